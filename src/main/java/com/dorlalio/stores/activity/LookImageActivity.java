/*
 * Image viewer that reads the "pics" string list from the intent and builds one LookImageFragment
 * per URL, passing each URL under "url". The fragments are paged in a ViewPager. Two text views
 * show the current position and the total count. An optional "page" extra selects the starting
 * image, and a page-change listener keeps the position text in sync. A click or the back key
 * closes the screen, and back also plays a fade transition.
 */
package com.dorlalio.stores.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.fragment.LookImageFragment;

import java.util.ArrayList;
import java.util.List;

public class LookImageActivity extends BaseActivity implements View.OnClickListener {

    FragmentManager manager;
    FragmentPagerAdapter pagerAdapter;
    List<Fragment> fragments = new ArrayList<>();
    List<String> pics = new ArrayList<>();
    @BindView(R.id.look_img_pager)
    ViewPager lookImgPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_image);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        TextView tvCurrent = findViewById(R.id.current_img);
        TextView tvCount = findViewById(R.id.img_count);
        // The intent must carry extras with a "pics" list. The loop below reads its size, so a
        // missing list fails here.
        pics = getIntent().getExtras().getStringArrayList("pics");
        manager = getSupportFragmentManager();
        for (int i = 0; i < pics.size(); i++) {
            Fragment fragment = new LookImageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", pics.get(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // The total is written once, because the list does not change after this point.
        tvCount.setText(pics.size() + "");
        pagerAdapter = new FragmentPagerAdapter(manager) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // The count comes from pics, which has the same length as fragments, since every
                // fragment is built up front before the adapter exists.
                return pics.size();
            }
        };
        lookImgPager.setAdapter(pagerAdapter);
        // -1 marks "no page given". In that case the pager starts at 0, and the position text
        // keeps its initial value until the first page change.
        int page = getIntent().getIntExtra("page", -1);
        if (page != -1) {
            lookImgPager.setCurrentItem(page);
            // Positions are 0-based but shown 1-based, so page 2 displays "3".
            tvCurrent.setText((page + 1) + "");
        }
        lookImgPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting position 0 shows "1", so the text always runs from 1 up to the total.
                tvCurrent.setText((position + 1) + "");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The fade animation is applied after finish so that it replaces the default exit
        // transition.
        overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
    }
}
