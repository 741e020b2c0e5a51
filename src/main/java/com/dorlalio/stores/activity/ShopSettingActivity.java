/*
 * Shows the shop's setting screens as a plain list of text rows and starts the matching activity
 * when a row is tapped. Two parallel arrays drive it: names gives each row's label and screens
 * gives the activity at the same index.
 */
package com.dorlalio.stores.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorlalio.stores.R;

/**
 * Shop settings: notice, album, licences and identity, each opening its screen.
 */
public class ShopSettingActivity extends BaseActivity {
    /**
     * Kept in step with names: a tap on row i starts screens[i], so both arrays need the same
     * order and length.
     */
    private final Class<?>[] screens = {BulletinManagerActivity.class, AlbumManagerActivity.class,
            BusinessLicenseActivity.class, CateringLicenseActivity.class, IdentityVerifyActivity.class};
    private final int[] names = {R.string.公告管理, R.string.相册管理, R.string.营业执照, R.string.服务许可证, R.string.身份验证};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.店铺设置);
        ListView list = new ListView(this);
        setContentView(list);
        String[] labels = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            labels[i] = getString(names[i]);
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, screens[position])));
    }
}
