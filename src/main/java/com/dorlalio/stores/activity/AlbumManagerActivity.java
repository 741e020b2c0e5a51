/*
 * A menu screen that opens EviAlbumActivity for one of two albums, passing "type" "1" for the
 * ll_evi_album row and "2" for the ll_product_album row, after setting the title.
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

public class AlbumManagerActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ablum);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.相册管理);
    }

    @OnClick({R.id.back_navigation, R.id.ll_evi_album, R.id.ll_product_album})
    public void onClick(View view) {
        // One Intent is made for every click; the back case only finishes and never starts it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back_navigation:
                finish();
                break;
            case R.id.ll_evi_album:
                intent.setClass(AlbumManagerActivity.this, EviAlbumActivity.class);
                // EviAlbumActivity receives the album choice as a string extra, "1" or "2", rather
                // than an int.
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.ll_product_album:
                intent.setClass(AlbumManagerActivity.this, EviAlbumActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
        }
    }
}
