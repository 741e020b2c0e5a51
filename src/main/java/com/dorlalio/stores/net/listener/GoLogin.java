/*
 * Declares one no-argument callback, goLogin, for implementers to supply.
 */
package com.dorlalio.stores.net.listener;

public interface GoLogin {

    /**
     * 去登录
     */
    void goLogin();
}
