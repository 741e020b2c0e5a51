package com.dorlalio.stores.utils;

import android.app.Activity;

import com.dorlalio.stores.module.common.helper.BusinessHelper;

/**
 * Customer service chat of the old "mine" page: the program's contact path.
 */
public final class MeiQiaHelper {
    public static final MeiQiaHelper INSTANCE = new MeiQiaHelper();

    public void startMQChat(Activity activity) {
        BusinessHelper.INSTANCE.contactService(activity, null);
    }
}
