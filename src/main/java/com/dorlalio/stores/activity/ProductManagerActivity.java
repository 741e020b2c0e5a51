/*
 * Shows the product management menu: its two rows open the product list screen and the category
 * screen, and its back button closes it.
 */
package com.dorlalio.stores.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorlalio.stores.R;

public class ProductManagerActivity extends BaseActivity{
    @BindView(R.id.title_name)
    TextView titleName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_manager);
        // bind must come after setContentView so that titleName and the three click ids can be
        // found.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.商品管理);
    }


    @OnClick({R.id.title_back, R.id.ll_product_manager, R.id.ll_product_category_manager})
    public void onClick(View view) {
        // One empty Intent is given a target class per case, and the back case never starts it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_product_manager:
                intent.setClass(this, OutDeliverProductManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_product_category_manager:
                intent.setClass(this,ProductCategoryManagerActivity.class);
                startActivity(intent);
                break;
        }
    }
}
