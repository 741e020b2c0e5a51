/*
 * Activity that adds nothing to BaseActivity.
 */
package com.dorlalio.stores.activity;

public class WebX5Activity extends BaseActivity {
}
