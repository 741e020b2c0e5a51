/*
 * Stand-in for TwinklingRefreshLayout's listener adapter (com.lcodecore:tkrefreshlayout, not served
 * by any registry): the callbacks the app's pages override, both empty by default.
 */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
