/*
 * Lets the user choose a shop category in two levels and hands the choice back to the calling
 * activity as its result. On create it binds the views, requests the category tree from the
 * server, and fills the left list with first-level items once the response carries error "0".
 * Tapping a parent with no children returns that parent at once; tapping one with children opens a
 * right-hand drawer that shows the children as selectable tags. The confirm button returns the
 * selected tags' titles and ids joined by commas, together with the parent's id and name. The
 * chosen parent is kept in fields shared by the list listener and the click handler.
 */
package com.dorlalio.stores.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.activity.BaseActivity;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallbackWithGenericity;
import com.dorlalio.stores.net.model.BaseResponse;
import com.dorlalio.stores.net.model.ShopCategory;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.widget.AutoScrollTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

public class ShopCategoryActivity extends BaseActivity {

    /**
     * These fields are assigned by the view binder during ButterKnife.bind and are null before
     * that call and after unbinding.
     */
    AutoScrollTextView titleName;
    TextView rightTv;
    ListView listViewParent;
    DrawerLayout drawerLayout;
    TagFlowLayout tagCategory;
    TextView tvReset;
    TextView tvOk;


    //Категория 1-го уровня
    private CategoryParentAdapter parentAdapter;
    private List<ShopCategory.ItemsBean> parentDataList;

    //Категория 2-го уровня
    private List<ShopCategory.ItemsBean.ChildrenBean> childrenDataList;

    /**
     * These fields hold the state of the most recently tapped parent, which the confirm handler
     * reads later.
     */
    private String parent_cate_id;
    private String child_cate_id;
    private String cate_names;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_category2);
        // Binding must come before any field use below, since the fields stay null until it runs.
        ButterKnife.bind(this);
        titleName.setText(getString(R.string.店铺分类));
        requestData();
        // The drawer is locked closed so it cannot be swiped open; it opens only through
        // openDrawer when a parent with children is tapped.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    private void requestData() {
        // The request is sent with no parameters. Any error code other than "0" shows the server's
        // message instead of filling the list, and a failure is passed only to the base callback.
        HttpRequestUtil.httpRequestWithGenericity("biz/waimai/cate/items", null, new HttpRequestCallbackWithGenericity<BaseResponse<ShopCategory>>() {
            @Override
            public void onSuccess(BaseResponse<ShopCategory> result) {
                super.onSuccess(result);
                if ("0".equals(result.error)) {
                    List<ShopCategory.ItemsBean> list = result.data.getItems();
                    // A null item list leaves the list view without an adapter or an item
                    // listener.
                    if(list != null) {
                        initListView(list);
                    }
                } else {
                    ToastUtil.show(ShopCategoryActivity.this, result.message);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    private void initListView(List<ShopCategory.ItemsBean> list) {
        parentAdapter = new CategoryParentAdapter(ShopCategoryActivity.this, list);
        listViewParent.setAdapter(parentAdapter);
        listViewParent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (list.size() > 0) {
                    // The parent name is read from the tapped row's text view rather than from the
                    // data item.
                    parent_cate_id = list.get(position).getCate_id();
                    TextView textView = view.findViewById(R.id.tv_category_name);
                    cate_names = textView.getText().toString();
                    childrenDataList = list.get(position).getChildren();
                    // For example, a parent with three children opens the drawer with three tags.
                    // A parent whose children are null or empty returns RESULT_OK at once with
                    // only parent_cate_id and cate_name.
                    if(childrenDataList != null && childrenDataList.size() > 0) {
                        initRightMenu(childrenDataList);
                    } else {
                        String cate_id = list.get(position).getCate_id();
                        Intent intent = new Intent();
                        intent.putExtra("parent_cate_id", cate_id);
                        intent.putExtra("cate_name", cate_names);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
    }

    private void initRightMenu(List<ShopCategory.ItemsBean.ChildrenBean> list) {
        //显示右侧布局
        initTagFlowLayout(list);
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * A new adapter is built on each call, and setting it again on the layout is how reset clears
     * the current tag selections.
     */
    private void initTagFlowLayout(List<ShopCategory.ItemsBean.ChildrenBean> list) {
        LayoutInflater mInflater = getLayoutInflater();
        TagAdapter tagAdapter = new TagAdapter<ShopCategory.ItemsBean.ChildrenBean>(list)
        {
            @Override
            public View getView(FlowLayout parent, int position, ShopCategory.ItemsBean.ChildrenBean childrenBean)
            {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_comment_tag,
                        tagCategory, false);
                // APP_LANGUAGE values 0, 1 and 2 choose getCn_title, getEn_title and getCa_title;
                // any other value leaves the tag text as it was inflated.
                switch (APP_LANGUAGE) {
                    case 0:
                        tv.setText(childrenBean.getCn_title());
                        break;
                    case 1:
                        tv.setText(childrenBean.getEn_title());
                        break;
                    case 2:
                        tv.setText(childrenBean.getCa_title());
                        break;
                }
                return tv;
            }
        };
        tagCategory.setAdapter( tagAdapter);
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            // The activity closes without setting a result.
            case R.id.finish :
                finish();
                break;
            case R.id.tv_reset :
                // Reset rebuilds the tags from the current children, which drops every selection.
                if(childrenDataList != null) {
                    initTagFlowLayout(childrenDataList);
                }
                break;
            case R.id.tv_ok :
                drawerLayout.closeDrawers();
                //获取二级分类
                Set<Integer> selectedPositions = tagCategory.getSelectedList();
                if(selectedPositions != null && selectedPositions.size() > 0) {
                    StringBuffer tagSB = new StringBuffer();
                    StringBuffer tagSbId = new StringBuffer();
                    // Each selected position adds one title, chosen by language, and one id, each
                    // followed by a comma, in the set's iteration order.
                    for (Integer position : selectedPositions) {
                        switch (APP_LANGUAGE) {
                            case 0:
                                tagSB.append(childrenDataList.get(position).getCn_title()).append(",");
                                break;
                            case 1:
                                tagSB.append(childrenDataList.get(position).getEn_title()).append(",");
                                break;
                            case 2:
                                tagSB.append(childrenDataList.get(position).getCa_title()).append(",");
                                break;
                        }
                        tagSbId.append(childrenDataList.get(position).getCate_id()).append(",");
                    }
                    // This removes the trailing comma. For example, with selected children titled
                    // A and C, ids 11 and 13, and a parent named P, the result is child_cate_id
                    // "11,13" and cate_name "P-A,C".
                    tagSB.deleteCharAt(tagSB.length() - 1);
                    tagSbId.deleteCharAt(tagSbId.length() - 1);
                    Intent intent = new Intent();
                    intent.putExtra("cate_name", cate_names + '-'+ tagSB.toString());
                    intent.putExtra("parent_cate_id", parent_cate_id);
                    intent.putExtra("child_cate_id", tagSbId.toString());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    //返回一级分类获取2级分类
                    Intent intent = new Intent();
                    // With no tag selected, only the parent's name and id go back, along with the
                    // child_cate_id field.
                    intent.putExtra("cate_name", cate_names);
                    intent.putExtra("parent_cate_id", parent_cate_id);
                    intent.putExtra("child_cate_id", child_cate_id);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
