/*
 * Lists a store's products that match a typed title, page by page, and lets the user change shelf
 * status one product at a time or in a batch. A search action stores the trimmed title and starts
 * a refresh; the refresh listener resets pageNum to 1 and requestData posts the title and page,
 * then replaces or appends adapter rows and mirrors them in allItems. Adapter callbacks and the
 * batch button call requestShelve, and its success starts another refresh so the list shows the
 * new status. showManager and showNoManager switch between browsing mode and batch-selection mode,
 * which share pageNum, allItems and the ListView's checked positions.
 */
package com.dorlalio.stores.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.adapter.ProductManagerAdapter;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.listener.HttpRequestCallbackWithGenericity;
import com.dorlalio.stores.net.model.BaseResponse;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.ProductListBean;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.widget.ClearEditText;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索商品 -管理
 *
 */
public class SearchProductManagerActivity extends BaseActivity {
    TextView titleRight;
    LinearLayout llBottomOne;
    ImageView ivSelectBg;
    LinearLayout llAllSelect;
    LinearLayout llGroupStatus;
    LinearLayout llBottomTwo;
    ListView listView;
    TwinklingRefreshLayout refreshLayout;
    TextView tvShelveStatus;
    ClearEditText etOrderNum;
    LinearLayout llNoData;
    private ProductManagerAdapter adapter;
    /**
     * Mirrors the select-all icon; the select-all click and every row click rewrite it.
     */
    boolean isAllselected = false;
    /**
     * Page most recently asked for, starting at 1. Load-more raises it before requesting, and a
     * failed later page rolls it back.
     */
    int pageNum = 1;
    List<ProductListBean.ItemBean> items = new ArrayList<>();
    /**
     * Every row loaded since the last page-1 response, in list order, so its indexes match the
     * ListView positions used by select-all and the batch button.
     */
    private List<ProductListBean.ItemBean> allItems;
    /**
     * Sets the batch direction: "0" makes the batch button send status "1", any other value sends
     * "0". Within this class it stays "1".
     */
    public String shelve = "1";
    /**
     * Last searched title. Refresh and load-more reuse it, so paging stays on the same query.
     */
    private String title;
    /**
     * Request code for the add and edit screens; a RESULT_OK return with it reloads the list.
     */
    public static final int REQUEST_PRODUCT = 202;
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_product_manager);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {

        titleRight.setText(R.string.取消);
        // The no-data view starts visible because no search has run yet.
        llNoData.setVisibility(View.VISIBLE);
        allItems = new ArrayList<>();
        adapter = new ProductManagerAdapter(this);
        listView.setAdapter(adapter);
        adapter.setChangeListener(new ProductManagerAdapter.OnChangeListener() {
            @Override
            public void change(String types, int position) {
                Intent intent = new Intent();
                ProductListBean.ItemBean item = adapter.getDatas().get(position);

                if ("off_shelf".equals(types)) {//下架
                    // Single-product change: off_shelf sends status "0" and on_shelf sends "1",
                    // with this product's id alone as ids.
                    requestShelve("biz/waimai/product/product/batch_status", "0", item.product_id);
                } else if ("on_shelf".equals(types)) {//上架
                    requestShelve("biz/waimai/product/product/batch_status", "1", item.product_id);
                } else if ("repair".equals(types)) {//修改
                    intent.setClass(SearchProductManagerActivity.this, AddOutDeliverProductActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("item", item);
                    intent.putExtras(bundle);
                    intent.putExtra("types", "repair");
                    startActivityForResult(intent, REQUEST_PRODUCT);
                } else if ("add_spec".equals(types)) {//添加规格
                    intent.setClass(SearchProductManagerActivity.this, SpecificationActivity.class);
                    intent.putExtra("product_id", item.product_id);
                    startActivity(intent);
                } else if ("add_attr".equals(types)) {//添加属性
                    intent.setClass(SearchProductManagerActivity.this, AddAttributeActivity.class);
                    intent.putExtra("product_id", item.product_id);
                    startActivity(intent);
                }

            }
        });


        llAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag, then checks or unchecks positions 0 to allItems.size() - 1,
                // which covers every loaded row.
                isAllselected = !isAllselected;
                if (isAllselected) {
                    ivSelectBg.setImageResource(R.mipmap.checkbox_on_bg);
                    for (int i = 0; i < allItems.size(); i++) {
                        listView.setItemChecked(i, true);
                    }
                } else {
                    ivSelectBg.setImageResource(R.mipmap.checkbox_off_bg);
                    for (int i = 0; i < allItems.size(); i++) {
                        listView.setItemChecked(i, false);
                    }
                }

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only true values are counted, since the array can keep entries for unchecked
                // rows. Example: with 3 rows loaded and rows 0 and 2 checked, count is 2, not 3,
                // so the icon shows off; checking row 1 makes count 3 and turns it on.
                SparseBooleanArray array = listView.getCheckedItemPositions();
                int count = 0;
                for (int i = 0; i < array.size(); i++) {
                    if (array.valueAt(i)) {
                        count += 1;
                    }
                }
                if (count == allItems.size())
                {
                    isAllselected = true;
                    ivSelectBg.setImageResource(R.mipmap.checkbox_on_bg);
                }else {
                    isAllselected = false;
                    ivSelectBg.setImageResource(R.mipmap.checkbox_off_bg);
                }

            }
        });

        //下拉刷新
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setPullDownStr(getString(R.string.下拉刷新));
        headerView.setRefreshingStr(getString(R.string.正在刷新));
        headerView.setReleaseRefreshStr(getString(R.string.释放刷新));
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xFF745D5C);
        refreshLayout.setHeaderView(headerView);
        LoadingView footerView = new LoadingView(this);
        refreshLayout.setBottomView(footerView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                llNoData.setVisibility(View.GONE);
                // A refresh always restarts at page 1 and hides the no-data view until the
                // response decides it.
                pageNum = 1;
                requestData("biz/waimai/product/product/items", title, pageNum, false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The field is raised before the request; onFailure lowers it again, so a failed
                // page 3 is asked for as page 3 next time.
                pageNum += 1;
                requestData("biz/waimai/product/product/items", title, pageNum, false);
            }
        });
        refreshLayout.setAutoLoadMore(true);

        llGroupStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gathers the product ids of checked rows through allItems, whose indexes match
                // ListView positions.
                List<ProductListBean.ItemBean> datas = new ArrayList<>();
                datas = adapter.getDatas();
                String ids = "";
                SparseBooleanArray array = listView.getCheckedItemPositions();
                for (int i = 0; i < array.size(); i++) {
                    if (array.valueAt(i)) {
                        // Each id is put in front with a trailing comma. Example: checked
                        // positions 0 and 2 with ids 11 and 13 give "13,11,", and the substring
                        // below drops the last comma to send "13,11".
                        ids = allItems.get(array.keyAt(i)).product_id + "," + ids;
                    }
                }
                Log.e("xxxxxxxxxxxxxxxx", ids);
                // An empty string means no row is checked, so only a toast is shown and no request
                // is sent.
                if (TextUtils.isEmpty(ids)) {
                    ToastUtil.show(SearchProductManagerActivity.this, getString(R.string.没有选中需要上下架的));
                } else {

                    if ("0".equals(shelve)) {
                        requestShelve("biz/waimai/product/product/batch_status", "1", ids.substring(0, ids.length() - 1));
                    } else {
                        requestShelve("biz/waimai/product/product/batch_status", "0", ids.substring(0, ids.length() - 1));
                    }
                }
            }
        });


        etOrderNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed; any other action returns false
                // so the editor's default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) etOrderNum.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(SearchProductManagerActivity.this.
                                            getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    title = etOrderNum.getText().toString().trim();
                    // An empty title starts no refresh, so earlier results stay on screen.
                    if (TextUtils.isEmpty(title)) {
                        ToastUtil.show(SearchProductManagerActivity.this, R.string.请输入商品名称);
                    } else {
                        // startRefresh leads to onRefresh, which requests page 1 with this title.
                        refreshLayout.startRefresh();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Posts {"title", "page"} as JSON. isCancel only decides whether a progress dialog is shown,
     * and every call here passes false.
     */
    public void requestData(String url, String title, int pageNum, boolean isCancel) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", title);
            jsonObject.put("page", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String str = jsonObject.toString();
        if (isCancel) {
            ProgressDialogUtil.showProgressDialog(this);
        }
        HttpRequestUtil.httpRequestWithGenericity(url, str, new HttpRequestCallbackWithGenericity<BaseResponse<ProductListBean>>() {
            @Override
            public void onSuccess(BaseResponse<ProductListBean> data) {
                // Both finish calls run whichever gesture started the request, so the active
                // indicator always stops.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                // The rows of this page alone. They replace or extend the adapter depending on
                // the page asked for.
                items = data.getData().items;
                // pageNum here is the parameter, the page this response answers, not the field.
                // Page 1 leaves batch mode, clears allItems and replaces the adapter rows; later
                // pages append. Either way allItems.addAll below keeps it in step: 20 rows on page
                // 1 and 20 on page 2 give 40.
                if (pageNum == 1) {
                    showNoManager();
                    allItems.clear();
                    listView.setAdapter(adapter);
                    adapter.setDatas(items);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.appendDatas(items);
                    adapter.notifyDataSetChanged();
                }
                allItems.addAll(items);
                // total_count is compared as the string "0".
                if ("0".equals(data.getData().total_count)) {
                    llNoData.setVisibility(View.VISIBLE);
                } else
                    llNoData.setVisibility(View.GONE);


            }

            @Override
            public void onFailure(int code, String message) {
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                ProgressDialogUtil.dismiss();
                // The field is rolled back only for a later page, and only if no other request has
                // moved it since. A failed page 1 leaves it at 1.
                if (pageNum > 1 && SearchProductManagerActivity.this.pageNum == pageNum) {
                    SearchProductManagerActivity.this.pageNum -= 1;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A product added or edited with RESULT_OK reloads the list from page 1.
        if (requestCode == REQUEST_PRODUCT && resultCode == RESULT_OK) {
            refreshLayout.startRefresh();
        }

    }

    /**
     * 上下架请求
     */
    public void requestShelve(String url, String status, String ids) {
        // ids is one product id or a comma-joined list. The progress dialog stays up until either
        // callback dismisses it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", status);
            jsonObject.put("ids", ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String str = jsonObject.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, str, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse data) {
                ProgressDialogUtil.dismiss();
                // The refresh that follows reloads page 1, so the changed status appears.
                pageNum = 1;

                refreshLayout.startRefresh();
                ToastUtil.show(SearchProductManagerActivity.this, getString(R.string.修改成功));
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure only the dialog is closed; the list and selection stay as they were.
                ProgressDialogUtil.dismiss();
            }
        });
    }

    /**
     * Receives the clicks wired by the view binder for right_tv, iv_back, ll_product_manager and
     * ll_add_product.
     */
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.right_tv:
                // right_tv leaves batch mode.
                showNoManager();
                break;
            case R.id.ll_product_manager:
                // Enters batch mode: row check boxes are shown, the batch label follows shelve,
                // and showManager swaps the bottom bars.
                adapter.setCheckboxStatus(true);
                adapter.notifyDataSetChanged();
                if ("0".equals(shelve)) {
                    tvShelveStatus.setText(R.string.上架);
                } else {
                    tvShelveStatus.setText(R.string.下架);
                }
                showManager();
                break;
            case R.id.ll_add_product:
                intent.setClass(SearchProductManagerActivity.this, AddOutDeliverProductActivity.class);
                intent.putExtra("types", "add");
                startActivityForResult(intent, REQUEST_PRODUCT);
                break;
        }
    }

    /**
     * Browsing mode: refresh and load-more are re-enabled, check boxes are hidden, the first
     * bottom bar is shown and right_tv is hidden. Each page-1 response also calls this.
     */
    public void showNoManager() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setAutoLoadMore(true);
        adapter.setCheckboxStatus(false);
        adapter.notifyDataSetChanged();
        llBottomOne.setVisibility(View.VISIBLE);
        llBottomTwo.setVisibility(View.GONE);
        titleRight.setVisibility(View.INVISIBLE);
    }

    public void showManager() {

        // Select-all is reset so the icon and flag start off on every entry into batch mode.
        if (isAllselected) {
            isAllselected = !isAllselected;
            ivSelectBg.setImageResource(R.mipmap.checkbox_off_bg);
        }
        List<ProductListBean.ItemBean> datas = adapter.getDatas();
        // Unchecks every row the adapter holds, so no earlier choice carries into the new batch.
        for (int i = 0; i < datas.size(); i++) {
            listView.setItemChecked(i, false);
        }
        // Pulling is disabled so rows and their positions stay fixed while the user selects.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setAutoLoadMore(false);
        llBottomOne.setVisibility(View.GONE);
        llBottomTwo.setVisibility(View.VISIBLE);
        titleRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
