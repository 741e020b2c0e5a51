package com.dorlalio.stores.activity;

import android.os.Bundle;

import com.dorlalio.library.base.utils.CommonUtils;

/**
 * Message settings: the system's notification settings of the app.
 */
public class MessageSetActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.INSTANCE.openNotificationSettings(this, 0);
        finish();
    }
}
