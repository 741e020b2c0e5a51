package com.dorlalio.im.utils;

import com.dorlalio.im.base.IMConstant;
import com.dorlalio.im.common.IMDataManager;

public class IMUtils {

    /**
     * Whether a lost connection is taken up again: always for customers and riders, for the
     * store only when RECONNECTION_WHEN_FAIL_FOR_STORE allows it.
     */
    public static boolean needReConnect() {
        return !IMDataManager.isStoreClient() || IMConstant.RECONNECTION_WHEN_FAIL_FOR_STORE;
    }
}
