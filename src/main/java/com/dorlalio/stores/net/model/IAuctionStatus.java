/*
 * Status string constants with static helpers that decide whether a status counts as finished.
 */
package com.dorlalio.stores.net.model;

import android.text.TextUtils;

public interface IAuctionStatus {

    String NO_START = "1"; //竞价未开始;
    String ING = "2";      //竞价中
    String END = "3";      //竞价结束
    String TAKE_EFFECT = "4"; //商家已生效
    String OVER = "5";    //过期

    static boolean isFinish(Data data){
        // A null Data counts as not finished.
        if (data == null){
            return false;
        }
        return isFinish(data.status);
    }
    /**
     * TextUtils.equals tolerates null, so a null status returns false; only END, TAKE_EFFECT and
     * OVER return true, e.g. "4" gives true and "2" gives false.
     */
    static boolean isFinish(String status){
        //如果是end
        if (TextUtils.equals(status,END)) {
            return true;
        }
        //已生效,说明该竞价已结束
        if (TextUtils.equals(status,TAKE_EFFECT)) {
            return true;
        }
        if (TextUtils.equals(status,OVER)) {
            return true;
        }
        return false;
    }
}
