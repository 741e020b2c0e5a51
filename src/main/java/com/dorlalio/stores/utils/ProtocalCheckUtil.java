package com.dorlalio.stores.utils;

import com.dorlalio.stores.net.listener.GoLogin;

/**
 * Holds who is told to log in again when the store has not accepted the agreement.
 */
public class ProtocalCheckUtil {
    private static GoLogin listener;

    public void setListener(GoLogin listener) {
        ProtocalCheckUtil.listener = listener;
    }
}
