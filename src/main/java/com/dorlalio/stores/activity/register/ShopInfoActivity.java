/*
 * Shows a read-only detail screen for a shop passed in through the "shop_info" intent extra.
 * onCreate binds the views, sets the title and calls initData, which fills the text fields and
 * loads the images with Glide. Tapping any image opens LookImageActivity with a "pics" string list
 * and a "page" start index. The banner, logo, main picture and single environment photo each send
 * a one-item list built in the shared photoStr. When there is more than one environment photo,
 * they appear in a three-column grid instead, and a tap sends the full list with the tapped
 * position.
 */
package com.dorlalio.stores.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorlalio.stores.R;
import com.dorlalio.stores.activity.BaseActivity;
import com.dorlalio.stores.activity.LookImageActivity;
import com.dorlalio.stores.net.model.ShopInfo;
import com.dorlalio.stores.widget.AutoScrollTextView;

import java.util.ArrayList;
import java.util.List;

public class ShopInfoActivity extends BaseActivity {
    /**
     * These view fields are assigned by the companion ViewBinder during ButterKnife.bind and must
     * stay non-private for it.
     */
    AutoScrollTextView titleName;
    TextView tvShopName;
    TextView tvContactName;
    TextView tvServicePhone;
    TextView tvShopType;
    TextView tvShopArea;
    TextView tvShopAddress;
    TextView tvMapAddress;
    TextView tvShopTopPhoto;
    ImageView ivShopTopPhoto;
    TextView tvShopInsidePhoto;
    RecyclerView recyclerView;
    ImageView ivShopLogoPhoto;
    LinearLayout photoSingle;
    LinearLayout photoMulti;
    ImageView ivShopTopPhoto1;
    ImageView ivShopInsidePhoto1;
    ImageView ivShopLogoPhoto1;
    ImageView ivMainPicture;
    /**
     * Scratch list shared by every single-image handler; each clears it and adds one URL before
     * launching, so only one picture is sent.
     */
    private List<String> photoStr = new ArrayList<>();
    /**
     * Created only when the shop has at least one environment photo; otherwise it stays null.
     */
    private ShopPhotoAdapter mAdapter;
    /**
     * Read once in onCreate; the click handlers re-read its getters when tapped, not when
     * attached.
     */
    private ShopInfo mShopInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_info);
        // Must run after setContentView so the views exist, and before initData, which
        // dereferences the bound fields.
        ButterKnife.bind(this);

        titleName.setText(getString(R.string.资料详情));

        // If the extra is missing this is null, and initData's first getter call throws inside its
        // try block.
        mShopInfo = (ShopInfo) getIntent().getSerializableExtra("shop_info");
        initData();
    }


    private void initData() {
        // Any exception stops filling the remaining views; it is only printed, so the screen shows
        // whatever was set before the failure.
        try {
            // Non-empty titles are stacked one per line, e.g. cn "A", en "B", ca empty gives
            // "A\nB\n".
            StringBuffer shopName = new StringBuffer();
            if (!TextUtils.isEmpty(mShopInfo.getCn_title())) {
                shopName.append(mShopInfo.getCn_title());
                shopName.append("\n");
            }

            if (!TextUtils.isEmpty(mShopInfo.getEn_title())) {
                shopName.append(mShopInfo.getEn_title());
                shopName.append("\n");
            }

            if (!TextUtils.isEmpty(mShopInfo.getCa_title())) {
                shopName.append(mShopInfo.getCa_title());
            }


            // Builds the address the same way as the name, skipping empty parts.
            StringBuffer shopAddress = new StringBuffer();
            if (!TextUtils.isEmpty(mShopInfo.getCn_addr())) {
                shopAddress.append(mShopInfo.getCn_addr());
                shopAddress.append("\n");
            }

            if (!TextUtils.isEmpty(mShopInfo.getEn_addr())) {
                shopAddress.append(mShopInfo.getEn_addr());
                shopAddress.append("\n");
            }

            if (!TextUtils.isEmpty(mShopInfo.getCa_addr())) {
                shopAddress.append(mShopInfo.getCa_addr());
            }

            tvShopName.setText(shopName.toString());
            tvShopAddress.setText(shopAddress.toString());
            tvContactName.setText(mShopInfo.getContact());
            tvServicePhone.setText(mShopInfo.getPhone());
            tvShopType.setText(mShopInfo.getCate_str());
            // With city "X" and area "Y" this shows "X-Y"; with an empty area only "X".
            if (TextUtils.isEmpty(mShopInfo.getArea_name())) {
                tvShopArea.setText(mShopInfo.getCity_name());
            } else {
                tvShopArea.setText(mShopInfo.getCity_name() + "-" + mShopInfo.getArea_name());
            }
            tvMapAddress.setText(mShopInfo.getLat_lng_addr());

            // More than one environment photo selects the grid layout; null, empty or a single
            // photo selects the single-image layout.
            if (mShopInfo.getEnv() != null && mShopInfo.getEnv().size() > 1) {
                photoSingle.setVisibility(View.GONE);
                photoMulti.setVisibility(View.VISIBLE);
            } else {
                photoSingle.setVisibility(View.VISIBLE);
                photoMulti.setVisibility(View.GONE);
            }

            // Listeners are attached only when a banner exists, so a null banner leaves both
            // banner views without a tap action.
            if (mShopInfo.getBanner() != null) {
                Glide.with(this).load(mShopInfo.getBanner()).into(ivShopTopPhoto);
                Glide.with(this).load(mShopInfo.getBanner()).into(ivShopTopPhoto1);
                ivShopTopPhoto.setOnClickListener(new clickPhoto1());
                ivShopTopPhoto1.setOnClickListener(new clickPhoto1());
            }
            if (mShopInfo.getLogo() != null) {
                Glide.with(this).load(mShopInfo.getLogo()).into(ivShopLogoPhoto);
                Glide.with(this).load(mShopInfo.getLogo()).into(ivShopLogoPhoto1);
                ivShopLogoPhoto.setOnClickListener(view -> {
                    preview(mShopInfo.getLogo());
                });
                ivShopLogoPhoto1.setOnClickListener(view -> {
                    preview(mShopInfo.getLogo());
                });
            }

            if (mShopInfo.getMain_pic() != null) {
                Glide.with(this).load(mShopInfo.getMain_pic()).into(ivMainPicture);
                ivMainPicture.setOnClickListener(view -> {
                    preview(mShopInfo.getMain_pic());
                });

            }
            // Matches the layout choice above; an empty list takes neither branch, so no
            // environment photo is loaded.
            if (mShopInfo.getEnv() != null && mShopInfo.getEnv().size() > 1) {
                initRecyclerView();
            } else if (mShopInfo.getEnv() != null && mShopInfo.getEnv().size() == 1) {
                Glide.with(this).load(mShopInfo.getEnv().get(0).getPhoto()).into(ivShopInsidePhoto1);
                ivShopInsidePhoto1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoStr.clear();
                        photoStr.add(mShopInfo.getEnv().get(0).getPhoto());
                        Intent i = new Intent(ShopInfoActivity.this, LookImageActivity.class);
                        Bundle bundle = new Bundle();
                        // The cast holds because photoStr is always the ArrayList created at its
                        // declaration.
                        bundle.putStringArrayList("pics", (ArrayList<String>) photoStr);
                        i.putExtras(bundle);
                        i.putExtra("page", 0);
                        startActivity(i);
                    }
                });

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets up the environment photo grid; called only when there is more than one photo.
     */
    private void initRecyclerView() {
        // The layout manager is set before the empty check, so the grid is configured even if it
        // returns early.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);

        List<ShopInfo.EnvBean> envBeans = mShopInfo.getEnv();
        if (envBeans == null || envBeans.isEmpty()) {
            return;
        }
        mAdapter = new ShopPhotoAdapter(this);
        mAdapter.setData(envBeans);
        recyclerView.setAdapter(mAdapter);

        // Built once in the same order as the list handed to the adapter; the tapped position
        // becomes the viewer's start page.
        ArrayList<String> stringList = new ArrayList<>();
        for (ShopInfo.EnvBean bean : envBeans) {
            stringList.add(bean.getPhoto());
        }
        mAdapter.setOnItemClickListener(new ShopPhotoAdapter.OnItemClickListener() {
            @Override
            public void ItemClickListener(String path, int position) {
                Intent intent = new Intent(ShopInfoActivity.this, LookImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("pics", stringList);//传递一个ArrayList给Bundle
                intent.putExtras(bundle);
                intent.putExtra("page", position);
                startActivity(intent);
            }
        });

    }


    /**
     * Opens the viewer on one URL at page 0, reusing photoStr.
     */
    private void preview(String url) {
        photoStr.clear();
        photoStr.add(url);
        Intent i = new Intent(this, LookImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("pics", (ArrayList<String>) photoStr);
        i.putExtras(bundle);
        i.putExtra("page", 0);
        startActivity(i);
    }


    /**
     * Reached through the binder's debounced listener; only a view whose id is R.id.title_back
     * closes the screen, and other ids are ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }


    /**
     * Click handler shared by both banner image views; it opens the banner alone in the viewer.
     */
    private class clickPhoto1 implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            photoStr.clear();
            photoStr.add(mShopInfo.getBanner());
            Intent i = new Intent(ShopInfoActivity.this, LookImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("pics", (ArrayList<String>) photoStr);
            i.putExtras(bundle);
            i.putExtra("page", 0);
            startActivity(i);
        }
    }
}
