/*
 * Sets the activity_shop_deliver layout as this screen's content and binds it with ButterKnife,
 * then calls initData, whose body is empty.
 */
package com.dorlalio.stores.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;

public class ShopDeliverActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_deliver);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

    }
}
