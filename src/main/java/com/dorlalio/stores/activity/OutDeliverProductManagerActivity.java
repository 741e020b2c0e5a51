/*
 * Shows a paged list of the shop's products, filtered by category and by shelf status and sorted
 * by sales, and lets the user shelve, unshelve or edit products one at a time or in a batch. A
 * change to a filter, to the sort or to the data ends in refreshLayout.startRefresh, whose
 * onRefresh resets to page 1 and calls requestData; load-more raises pageNum and fetches the next
 * page. The filters live in cateId, shelve and down. The fetched rows live in allItems, whose
 * indexes match the ListView's checked positions. Two popups pick the category and the shelf
 * status, and a manage mode swaps the bottom bar and turns off refreshing while rows are being
 * checked.
 */
package com.dorlalio.stores.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorlalio.stores.R;
import com.dorlalio.stores.adapter.ClassifyPopLeftAdapter;
import com.dorlalio.stores.adapter.ClassifyPopRightAdapter;
import com.dorlalio.stores.adapter.OrderByPopAdapter;
import com.dorlalio.stores.adapter.ProductManagerAdapter;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.listener.HttpRequestCallbackWithGenericity;
import com.dorlalio.stores.net.model.BaseResponse;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Childrens;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.net.model.ProductListBean;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;
import com.dorlalio.stores.widget.MyPopupWindow;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OutDeliverProductManagerActivity extends BaseActivity {

    @BindView(R.id.ll_bottom_two) LinearLayout llBottomTwo;
    @BindView(R.id.right_second_tv) TextView rightSecondTv;
    @BindView(R.id.right_tv) TextView titleRight;
    @BindView(R.id.list_view) ListView listView;
    @BindView(R.id.ll_bottom_one) LinearLayout llBottomOne;
    @BindView(R.id.iv_select_bg) ImageView ivSelectBg;
    @BindView(R.id.ll_all_select) LinearLayout llAllSelect;
    @BindView(R.id.refresh_layout) TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.ll_group_status) LinearLayout llGroupStatus;
    @BindView(R.id.tv_shelve_status) TextView tvShelveStatus;
    @BindView(R.id.title_name)  TextView titleName;
    @BindView(R.id.orderby) TextView orderby;
    @BindView(R.id.classify) TextView classify;
    @BindView(R.id.line) View line;
    @BindView(R.id.iv_sale)  ImageView ivSale;
    private ProductManagerAdapter adapter;
    /**
     * Tracks the select-all checkbox. The item click listener recomputes it after every tap, and
     * showManager clears it.
     */
    boolean isAllselected = false;
    /**
     * The page last requested: 1 on refresh, raised by load-more, and lowered again if that load
     * fails.
     */
    int pageNum = 1;
    /**
     * Sales-order flag flipped by ll_sale; true goes with down "0" and false with down "1".
     */
    public boolean orderDown = true;
    List<String> orderbyData = new ArrayList<>();
    private FrameLayout mFrDiss;
    ListView orderByList;
    ListView popLeftList;
    ListView popRightList;
    ClassifyPopLeftAdapter leftAdapter;
    OrderByPopAdapter orderByAdapter;
    ClassifyPopRightAdapter rightAdapter;
    MyPopupWindow classifyPop;
    MyPopupWindow orderByPop;
    View popView;
    View orderByView;
    /**
     * Category filter sent as cate_id; an empty value means all categories.
     */
    String cateId = "";
    /**
     * Sales sort value sent to the server as "sales".
     */
    private String down = "0";
    /**
     * Shelf filter sent as "status": "1" for the first order-by choice and "0" for the second. It
     * also decides which way a batch change goes.
     */
    public String shelve = "1";
    /**
     * Children of the chosen top-level category, in the same order as the right popup list, so its
     * positions index this list.
     */
    List<Childrens> shopCateChildrens = new ArrayList<>();
    Map<String, List<Childrens>> shopCate = new HashMap<>();
    /**
     * Top-level categories. Index 0 holds a blank Item added in initData, so that position 0 of
     * the left list means all and fetched categories start at 1.
     */
    List<Item> shopCateData = new ArrayList<>();
    int position = 0;
    /**
     * Holds only the last page fetched.
     */
    private List<ProductListBean.ItemBean> items = new ArrayList<>();
    /**
     * Collects every page since page 1; checked ListView positions index into it.
     */
    private List<ProductListBean.ItemBean> allItems;
    /**
     * Request code for adding a product; onActivityResult treats it the same as REQUEST_PRODUCT.
     */
    private int ADD_PRODUCT = 205;
    public static final int REQUEST_PRODUCT = 202;
    /**
     * Saved scroll state: the first visible row and its top offset, restored after the next fetch
     * while needRestorePosition is set.
     */
    private int s_index;
    private int s_top;
    private boolean needRestorePosition = false;     //是否需要恢复Listview位置


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_deliver_product_manager);
        ButterKnife.bind(this);
        initData();
    }

    @Override protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, which covers the first open and every return from
        // another screen.
        refreshLayout.startRefresh();

    }

    /**
     * Wires the adapter, the list listeners, the refresh listener and both popups, then fetches
     * the categories. It runs once from onCreate, after ButterKnife has bound the views.
     */
    private void initData() {
        titleName.setText(R.string.店铺商品管理);
        titleRight.setText(R.string.取消);
        rightSecondTv.setText(R.string.商品搜索);
        rightSecondTv.setVisibility(View.VISIBLE);
        adapter = new ProductManagerAdapter(this);
        allItems = new ArrayList<>();
        listView.setAdapter(adapter);
        adapter.setChangeListener(new ProductManagerAdapter.OnChangeListener() {
            @Override public void change(String state, int position) {
                // position is the adapter row, which indexes the same data shown in the ListView.
                ProductListBean.ItemBean itemBean = adapter.getDatas().get(position);
                Intent intent = new Intent();
                // The scroll position is saved before acting, so the refresh that follows a status
                // change can put the list back where it was.
                s_index = listView.getFirstVisiblePosition();
                View v = listView.getChildAt(0);
                s_top = (v == null) ? 0 : v.getTop();
                needRestorePosition = true; //开启滚动标志
                // Rows whose discount batch status is "1" are refused with a toast and no request.
                if(TextUtils.equals(itemBean.getDiscount_batch_status(), "1")){
                    ToastUtil.show(OutDeliverProductManagerActivity.this, getString(R.string.折扣活动中的商品无法修改));
                }else{
                    if ("off_shelf".equals(state)) {
                        // "off_shelf" sends status "0" and "on_shelf" sends status "1", each for
                        // this single product id.
                        requestShelve("biz/waimai/product/product/batch_status", "0", itemBean.product_id);
                    } else if ("on_shelf".equals(state)) {
                        requestShelve("biz/waimai/product/product/batch_status", "1", itemBean.product_id);
                    } else if ("repair".equals(state)) {//修改商品
                        intent.setClass(OutDeliverProductManagerActivity.this, AddOutDeliverProductActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("item", itemBean);
                        intent.putExtras(bundle);
                        intent.putExtra("types", "repair");
                        // The edit screen is started for a result, so an OK result triggers a
                        // refresh in onActivityResult.
                        startActivityForResult(intent, REQUEST_PRODUCT);
                    } else if ("add_spec".equals(state)) {//加规格
                        intent.setClass(OutDeliverProductManagerActivity.this, SpecificationActivity.class);
                        intent.putExtra("product_id", itemBean.product_id);
                        intent.putExtra("is_discount_product", itemBean.is_discount_product);
                        startActivity(intent);
                    } else if ("add_attr".equals(state)) {//加属性
                        intent.setClass(OutDeliverProductManagerActivity.this, AddAttributeActivity.class);
                        intent.putExtra("product_id", itemBean.product_id);
                        startActivity(intent);
                    }
                }
            }
        });
        llAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Select-all toggles. Checking skips discount rows so they never join a batch,
                // while clearing unchecks every row.
                isAllselected = !isAllselected;
                if (isAllselected) {
                    ivSelectBg.setImageResource(R.mipmap.checkbox_on_bg);
                    for (int i = 0; i < allItems.size(); i++) {
                        if(!TextUtils.equals(allItems.get(i).getDiscount_batch_status(), "1") ){
                            listView.setItemChecked(i, true);
                        }
                    }
                } else {
                    ivSelectBg.setImageResource(R.mipmap.checkbox_off_bg);
                    for (int i = 0; i < allItems.size(); i++) {
                        listView.setItemChecked(i, false);
                    }
                }
            }
        });
        //list中的item点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // A tapped discount row is unchecked again at once, so it can never stay selected.
                if(TextUtils.equals(allItems.get(i).getDiscount_batch_status(), "1")){
                    listView.setItemChecked(i, false);
                }else{
                    // The checked-position array can hold entries whose value is false after a row
                    // is unchecked, so only true values are counted.
                    SparseBooleanArray positions = listView.getCheckedItemPositions();
                    int selectCount = 0;
                    for (int j = 0; j < positions.size(); j++) {
                        if (positions.valueAt(j)) {
                            selectCount++;
                        }
                    }
                    List<ProductListBean.ItemBean> itemLists = new ArrayList<>();
                    int count = 0;
                    for(int j=0;j<allItems.size(); j++){
                        if (TextUtils.equals(allItems.get(j).getDiscount_batch_status(), "1")) {
                            count++;
                        }
                    }
                    // Everything counts as selected when the checked rows equal the rows that can
                    // be checked. For example, 10 loaded items with 2 discount rows need 8 checks
                    // to turn the select-all box on.
                    if (selectCount == (allItems.size()-count)) {
                        isAllselected = true;
                        ivSelectBg.setImageResource(R.mipmap.checkbox_on_bg);
                    } else {
                        isAllselected = false;
                        ivSelectBg.setImageResource(R.mipmap.checkbox_off_bg);
                    }
                }
            }
        });
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setPullDownStr(getString(R.string.下拉刷新));
        headerView.setRefreshingStr(getString(R.string.正在刷新));
        headerView.setReleaseRefreshStr(getString(R.string.释放刷新));
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);

        refreshLayout.setHeaderView(headerView);
        LoadingView footerView = new LoadingView(this);
        refreshLayout.setBottomView(footerView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            //refresh data here
            @Override public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull refresh always restarts at page 1, which makes requestData replace the
                // list rather than append to it.
                pageNum = 1;
                requestData("biz/waimai/product/product/items", cateId, shelve, down, pageNum, false);
            }

            //load more data here
            @Override public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // pageNum is raised before the request, and onFailure lowers it again, so a failed
                // page is asked for again on the next load-more.
                pageNum++;
                requestData("biz/waimai/product/product/items", cateId, shelve, down, pageNum, false);
            }

        });
        refreshLayout.setAutoLoadMore(true);


        //弹窗数据及点击事件
        popView = LayoutInflater.from(this).inflate(R.layout.popup_choose_classify, null);
        mFrDiss = popView.findViewById(R.id.fl_dimess);
        popLeftList = popView.findViewById(R.id.left_list);
        popRightList = popView.findViewById(R.id.right_list);

        leftAdapter = new ClassifyPopLeftAdapter(this);
        popLeftList.setAdapter(leftAdapter);
        // This placeholder is added before any fetch, so ruestCate appends the real categories
        // after it and its loop starts at 1.
        shopCateData.add(new Item());

        popLeftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is the "all" entry: it clears the category filter and empties the
                // right list.
                if (position == 0) {
                    cateId = "";
                    pageNum = 1;
                    refreshLayout.startRefresh();
                    classify.setText(getString(R.string.全部));
                    List<Childrens> shopCate = new ArrayList<>();
                    rightAdapter.setData(shopCate);
                    dismiss();
                } else {
                    // Any other position shows that category's children on the right and filters
                    // by the top-level category itself.
                    rightAdapter.setData(shopCateData.get(position).childrens);
                    shopCateChildrens = shopCateData.get(position).childrens;
                    pageNum = 1;
                    cateId = shopCateData.get(position).cate_id;
                    classify.setText(shopCateData.get(position).title);
                    refreshLayout.startRefresh();
                    dismiss();
                }
                // Highlights the tapped left row in both branches.
                leftAdapter.setPosition(position);
            }
        });

        rightAdapter = new ClassifyPopRightAdapter(this);
        popRightList.setAdapter(rightAdapter);
        popRightList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pageNum = 1;
                // The highlight needs cate_id to be a decimal integer, because parseInt throws
                // NumberFormatException on any other text.
                rightAdapter.setId(Integer.parseInt(shopCateChildrens.get(position).cate_id));
                cateId = shopCateChildrens.get(position).cate_id;
                refreshLayout.startRefresh();
                classify.setText(shopCateChildrens.get(position).title);
                dismiss();
            }
        });
        // A tap on the area outside the two lists closes the category popup.
        mFrDiss.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (classifyPop.isShowing()) {
                    dismiss();
                }
            }
        });

        orderbyData.add(getString(R.string.已上架));
        orderbyData.add(getString(R.string.未上架));

        //弹窗数据及点击事件
        orderByView = LayoutInflater.from(this).inflate(R.layout.popup_choose_orderby, null);
        orderByList = orderByView.findViewById(R.id.orderby_list);
        orderByAdapter = new OrderByPopAdapter(this);
        orderByAdapter.setData(orderbyData);
        orderByList.setAdapter(orderByAdapter);
        orderByList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 selects status "1" and position 1 selects status "0", matching the
                // order in which orderbyData was filled.
                orderByAdapter.setPosition(position);
                orderByAdapter.notifyDataSetChanged();
                orderby.setText(orderbyData.get(position));
                switch (position) {
                    case 0:
                        shelve = "1";
                        break;
                    case 1:
                        shelve = "0";
                        break;
                    default:
                        break;
                }
                pageNum = 1;
                refreshLayout.startRefresh();
                orderByPopDismiss();
            }
        });
        // Both popups are built once here and reused each time they open.
        orderByPop = initPopupWindow(orderByView);
        classifyPop = initPopupWindow(popView);


        llGroupStatus.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {

                String ids = "";
                SparseBooleanArray positions = listView.getCheckedItemPositions();
                for (int j = 0; j < positions.size(); j++) {
                    if (positions.valueAt(j)) {
                        // Each checked id is put in front of the string with a trailing comma. For
                        // example, checked rows with ids 10 and then 20 give "20,10,", and the
                        // substring below drops the last comma to send "20,10".
                        ids = allItems.get(positions.keyAt(j)).getProduct_id() + "," + ids;
                    }
                }
                if (TextUtils.isEmpty(ids)) {
                    ToastUtil.show(OutDeliverProductManagerActivity.this, getString(R.string.没有选中需要上下架的));
                } else {
                    // The batch goes the opposite way to the filter: when unshelved items are
                    // listed ("0") it shelves them, and otherwise it unshelves them.
                    if ("0".equals(shelve)) {
                        requestShelve("biz/waimai/product/product/batch_status", "1", ids.substring(0, ids.length() - 1));
                    } else {
                        requestShelve("biz/waimai/product/product/batch_status", "0", ids.substring(0, ids.length() - 1));
                    }
                }
            }
        });
        // Categories are fetched only after the left adapter and the placeholder exist, because
        // the callback appends to shopCateData and selects rows in that adapter.
        ruestCate("biz/waimai/product/cate/all");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the add or edit screen triggers a refresh here.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ADD_PRODUCT || requestCode == REQUEST_PRODUCT) {
                refreshLayout.startRefresh();
            }
        }
    }

    /**
     * Posts the filters and the page number as JSON and renders the reply. Page 1 replaces the
     * rows and leaves manage mode; any later page is appended.
     */
    public void requestData(String api, String cateId, String status, String sales, int page, boolean showDialog) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cate_id", cateId);
            jsonObject.put("status", status);
            jsonObject.put("sales", sales);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String str = jsonObject.toString();
        if (showDialog) {
            ProgressDialogUtil.showProgressDialog(this);
        }
        HttpRequestUtil.httpRequestWithGenericity(api, str, new HttpRequestCallbackWithGenericity<BaseResponse<ProductListBean>>() {
            @Override public void onSuccess(BaseResponse<ProductListBean> response) {
                super.onSuccess(response);
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                // items takes only this page. allItems is rebuilt from the pages in the same
                // order, so its indexes follow the adapter rows.
                items = response.getData().getItems();
                // The first page asked for replaces the list.
                if (page == 1) {
                    allItems.clear();
                    // showNoManager here means every first page returns the screen to browsing
                    // mode with the checkboxes hidden.
                    showNoManager();
                    listView.setAdapter(adapter);
                    adapter.setDatas(items);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.appendDatas(items);
                    adapter.notifyDataSetChanged();
                }
                allItems.addAll(items);
                // If a row action saved a scroll position, it is restored once rows are present.
                // The flag is then cleared, so later loads keep their own position.
                if (needRestorePosition && allItems.size()>0){
                    listView.setSelectionFromTop(s_index, s_top);
                    needRestorePosition = false;
                }

            }

            @Override public void onFailure(int errorCode, String errorMessage) {
                super.onFailure(errorCode, errorMessage);
                // Only a failed load-more rolls pageNum back, and only if no refresh has reset it
                // since. For example, page 3 failing while pageNum is still 3 leaves pageNum at 2,
                // so the next load-more asks for page 3 again.
                if (page > 1 && pageNum == page) {
                    pageNum--;
                }
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                ProgressDialogUtil.dismiss();
            }

            @Override public void goLogin() {
                super.goLogin();
            }
        });
    }

    /**
     * Fetches every category with an empty JSON body and appends them after the placeholder.
     * shopCate maps each category id to its children; the placeholder's null id is skipped.
     */
    public void ruestCate(String api) {
        HttpRequestUtil.httpRequest(api, new JSONObject().toString(), new HttpRequestCallback() {
            @Override public void onSuccess(BizResponse response) {
                shopCateData.addAll(response.data.items);
                for (Item item : shopCateData) {
                    if (item.cate_id != null) {
                        shopCate.put(item.cate_id, item.childrens);
                    }
                }
                leftAdapter.setData(shopCateData);
                // Starting at 1 skips the placeholder. When the current cateId matches a top-level
                // category, that row is highlighted and its children are shown on the right.
                for (int i = 1; i < shopCateData.size(); i++) {
                    if (shopCateData.get(i).cate_id.equals(cateId)) {
                        leftAdapter.setPosition(i);
                        shopCateChildrens = shopCateData.get(i).childrens;
                        rightAdapter.setData(shopCateChildrens);
                    }
                }
            }

            @Override public void onFailure(int errorCode, String errorMessage) {
            }
        });
    }

    /**
     * Sends a status and a comma-separated list of product ids. On success it restarts at page 1
     * so the list shows the change; on failure it only closes the progress dialog.
     */
    public void requestShelve(String api, String status, String ids) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", status);
            jsonObject.put("ids", ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String str = jsonObject.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(api, str, new HttpRequestCallback() {
            @Override public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                pageNum = 1;
                refreshLayout.startRefresh();
                ToastUtil.show(OutDeliverProductManagerActivity.this, getString(R.string.修改成功));
            }

            @Override public void onFailure(int errorCode, String errorMessage) {
                ProgressDialogUtil.dismiss();
            }
        });
    }


    /**
     * Closes the category popup if it is showing, then resets both header labels through
     * reverseView.
     */
    private void dismiss() {
        if (classifyPop != null && classifyPop.isShowing()) {
            classifyPop.dismiss();
        }
        reverseView();
    }

    /**
     * Does the same as dismiss, but for the order-by popup.
     */
    private void orderByPopDismiss() {
        if (orderByPop != null && orderByPop.isShowing()) {
            orderByPop.dismiss();
        }
        reverseView();
    }

    /**
     * Puts the down arrow and the normal text color back on both headers, so neither one looks
     * active.
     */
    private void reverseView() {
        Drawable drawable = getResources().getDrawable(R.mipmap.arrow_down);
        // setCompoundDrawables draws the drawable at the bounds it already has, so the bounds are
        // set to its natural size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        classify.setCompoundDrawables(null, null, drawable, null);
        orderby.setCompoundDrawables(null, null, drawable, null);
        classify.setTextColor(ContextCompat.getColor(this,R.color.text_color));
        orderby.setTextColor(ContextCompat.getColor(this,R.color.text_color));

    }

    /**
     * Marks one header with the up arrow and the highlight color while its popup is open.
     */
    private void selectedView(TextView textView) {
        Drawable drawable = getResources().getDrawable(R.mipmap.arrow_up);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
        textView.setTextColor(ContextCompat.getColor(this,R.color.sky_blu_color));
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        clear();
    }

    private void clear() {
        // The lists and the map are handed to clearListMaps and then dropped when the activity is
        // destroyed.
        clearListMaps(new Object[]{items, shopCateData, allItems, orderbyData, shopCateChildrens, shopCate, shopCateData});
        items = null;
        shopCateData = null;
        allItems = null;
        orderbyData = null;
        shopCateChildrens = null;
        shopCate = null;
        shopCateData = null;
        if (checkNotNull(orderByAdapter)) orderByAdapter = null;
    }

    @OnClick({R.id.right_tv, R.id.finish, R.id.ll_add_product, R.id.ll_product_manager, R.id.ll_sale, R.id.classify_layout, R.id.orderby_layout, R.id.right_second_tv})
    public void onClick(View view) {
        // A single Intent is shared by the branches that start another screen.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.right_tv:
                // right_tv is visible only in manage mode, where it returns the screen to
                // browsing.
                showNoManager();
                break;
            case R.id.ll_add_product:
                intent.setClass(this, AddOutDeliverProductActivity.class);
                intent.putExtra("types", "add");
                startActivityForResult(intent, ADD_PRODUCT);
                break;
            case R.id.ll_product_manager:
                // Turns on the row checkboxes and labels the batch button after the current
                // filter, then enters manage mode.
                adapter.setCheckboxStatus(true);
                adapter.notifyDataSetChanged();
                if ("0".equals(shelve)) {
                    tvShelveStatus.setText(R.string.上架);
                } else {
                    tvShelveStatus.setText(R.string.下架);
                }
                showManager();
                break;
            case R.id.ll_sale:
                dismiss();
                orderByPopDismiss();
                // Each tap flips the sales order and reloads; the refresh listener resets pageNum
                // to 1.
                orderDown = !orderDown;
                if (orderDown) {
                    ivSale.setImageResource(R.mipmap.arrow_down_up);
                    down = "0";
                    refreshLayout.startRefresh();
                } else {
                    ivSale.setImageResource(R.mipmap.arrow_up_down);
                    down = "1";
                    refreshLayout.startRefresh();
                }
                break;
            case R.id.classify_layout:
                orderByPopDismiss();
                // Opening one popup closes the other one first, and tapping the same header again
                // closes its own popup.
                if (classifyPop.isShowing()) {
                    dismiss();
                } else {
                    classifyPop.showAsDropDown(line);
                    selectedView(classify);
                }
                break;
            case R.id.orderby_layout:
                dismiss();
                if (orderByPop.isShowing()) {
                    orderByPopDismiss();
                } else {
                    orderByPop.showAsDropDown(line);
                    selectedView(orderby);
                }
                break;
            case R.id.right_second_tv:
                intent.setClass(this, SearchProductManagerActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Browsing mode: refresh and load-more are on, the checkboxes are hidden, and the first bottom
     * bar and the search entry are shown.
     */
    public void showNoManager() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setAutoLoadMore(true);
        adapter.setCheckboxStatus(false);
        adapter.notifyDataSetChanged();
        llBottomOne.setVisibility(View.VISIBLE);
        llBottomTwo.setVisibility(View.GONE);
        titleRight.setVisibility(View.GONE);
        rightSecondTv.setVisibility(View.VISIBLE);
    }

    /**
     * Manage mode: unchecks every row and clears select-all so a batch starts empty. It also turns
     * off refresh and load-more, so the rows and the positions checked in them stay put.
     */
    public void showManager() {
        if (isAllselected) {
            isAllselected = !isAllselected;
            ivSelectBg.setImageResource(R.mipmap.checkbox_off_bg);
        }
        List<ProductListBean.ItemBean> datas = adapter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            listView.setItemChecked(i, false);
        }
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setAutoLoadMore(false);
        llBottomOne.setVisibility(View.GONE);
        llBottomTwo.setVisibility(View.VISIBLE);
        titleRight.setVisibility(View.VISIBLE);
        rightSecondTv.setVisibility(View.GONE);
    }

    // 弹窗铺满标题栏以下的区域
    private MyPopupWindow initPopupWindow(View view) {
        // The height is the screen height minus dipToPx(98) minus the status bar. For example, a
        // 1920-pixel screen, 294 for the dp term and a 72-pixel status bar give a 1554-pixel
        // popup.
        int height = Utils.getScreenH(this) - Utils.dipToPx(this, 98.0F) - Utils.getStatusBarHeight(this);
        return new MyPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

}
