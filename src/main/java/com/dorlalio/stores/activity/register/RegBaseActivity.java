package com.dorlalio.stores.activity.register;

import com.dorlalio.stores.activity.BaseActivity;

/**
 * Base of the screens of the store's sign-up.
 */
public class RegBaseActivity extends BaseActivity {
}
