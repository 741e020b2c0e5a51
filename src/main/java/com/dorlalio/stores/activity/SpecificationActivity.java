/*
 * Shows the specification items of one product in a pull-to-refresh list and lets the user add,
 * edit or delete them. The product id and discount flag arrive as intent extras. A refresh posts
 * the product id to the item endpoint and replaces the adapter's data. A refresh runs on start, on
 * pull-down, and on a "spe_ok" RefreshEvent. Row callbacks from the adapter record the row
 * position in p, and the delete response later uses it to drop that row locally. When the discount
 * flag is "1", adding and deleting are refused with a toast.
 */
package com.dorlalio.stores.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.adapter.SpecificationAdapter;
import com.dorlalio.stores.model.RefreshEvent;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
* 规格列表界面
*/
public class SpecificationActivity extends BaseActivity {
  TextView titleName;
  ListView lvMessage;
  LinearLayout llBottom;
  TwinklingRefreshLayout refreshLayout;
  SimpleMultiStateView mMultiStateView;

  private SpecificationAdapter adapter;
  private String product_id;
  private String is_discount_product; // 1-折扣
  private List<Item> itemes = new ArrayList<>();
  /**
   * This is the position of the row last acted on through the adapter; it stays at -1 until the
   * first row callback fires.
   */
  private int p=-1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_specification);
    // Binding must come before initData, because initData uses lvMessage and refreshLayout right
    // away.
    ButterKnife.bind(this);
    initData();
  }

  private void initData() {
    // The activity registers here and unregisters in onDestroy, so RefreshEvents reach it for its
    // whole lifetime.
    EventBus.getDefault().register(this);
    product_id = getIntent().getStringExtra("product_id");
    is_discount_product=getIntent().getStringExtra("is_discount_product");
    adapter = new SpecificationAdapter(this);
    lvMessage.setAdapter(adapter);
    adapter.setChangeListener(new SpecificationAdapter.OnChangeListener() {
      @Override
      public void change(String type, int position) {
        // The position is stored before the type check so that a delete's success callback removes
        // this same row.
        p=position;
        Item item=adapter.getDatas().get(position);
        if ("delete".equals(type)) {
          if(isDiscountProduct()){
            ToastUtil.show(R.string.折扣活动中的商品无法修改);
            return;
          }
          requestDelete("biz/waimai/product/spec/delete", item.spec_id);
        }

        if ("update".equals(type)) {
          // Editing is not blocked for discounted products here; instead, the discount flag is
          // passed on to AddSpecificationActivity together with the item.
          Intent intent = new Intent(context, AddSpecificationActivity.class);
          Bundle bundle=new Bundle();
          bundle.putSerializable("item", item);
          intent.putExtras(bundle);
          intent.putExtra("type","repair");
          intent.putExtra("is_discount_product",is_discount_product);
          context.startActivity(intent);
        }
      }
    });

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
        request("biz/waimai/product/spec/items", product_id);
      }

      @Override
      public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
      }
    });
    // Only pull-down refresh is used; onLoadMore is empty and load-more is turned off.
    refreshLayout.setEnableLoadmore(false);
    // Starting a refresh from code triggers onRefresh, which performs the first load of the list.
    refreshLayout.startRefresh();
  }

  /**
   * Returns true only for the exact string "1"; null or any other value counts as not discounted.
   */
  private boolean isDiscountProduct() {
    if("1".equals(is_discount_product)){
      return true;
    }
    return false;
  }

  /**
   * Receives clicks from the back and bottom views wired by the view binder; any other id falls
   * through the switch with no action.
   */
  public void onClick(View view) {
    Intent intent = new Intent();
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.ll_bottom:
        if(isDiscountProduct()){
          ToastUtil.show(R.string.折扣活动中的商品无法修改);
          return;
        }
        intent.setClass(this, AddSpecificationActivity.class);
        intent.putExtra("type","add");
        intent.putExtra("product_id", product_id);
        startActivity(intent);
        break;
    }
  }

  /**
   * Sends {"product_id": ...} and stops the refresh spinner on either outcome. On success, the
   * list, the title and the empty or content state all follow the response.
   */
  public void request(String url, String product_id) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("product_id", product_id);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    HttpRequestUtil.httpRequest(url, jsonObject.toString(), new HttpRequestCallback() {
      @Override
      public void onSuccess(BizResponse response) {
        refreshLayout.finishRefreshing();
        Data data=response.data;
        // The fetched list replaces the adapter's data as a whole; updateUI then picks the content
        // or empty state from the new count.
        itemes = data.items;
        adapter.setDatas(itemes);
        adapter.notifyDataSetChanged();
        titleName.setText(data.product_name);
        updateUI();
      }

      @Override
      public void onFailure(int code, String msg) {
        refreshLayout.finishRefreshing();
      }

    });

  }

  public void requestDelete(String url, String spec_id) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("spec_id", spec_id);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    String content = jsonObject.toString();
    // The progress dialog is dismissed in both the success and the failure callback.
    ProgressDialogUtil.showProgressDialog(this);
    HttpRequestUtil.httpRequest(url, content, new HttpRequestCallback() {
      @Override
      public void onSuccess(BizResponse response) {
        ProgressDialogUtil.dismiss();
        ToastUtil.show(SpecificationActivity.this,getString(R.string.删除成功));
        // Removes position p, the row whose delete was requested, from the adapter's list without
        // fetching the list again.
        adapter.getDatas().remove(p);
        adapter.notifyDataSetChanged();
        updateUI();
      }

      @Override
      public void onFailure(int code, String msg) {
        ProgressDialogUtil.dismiss();
      }
    });

  }

  @Subscribe
  public void onEventMainThread(RefreshEvent event) {
    // Only the "spe_ok" message reloads the list; startRefresh leads back to request through
    // onRefresh.
    if(event.getmMsg().equals("spe_ok")){
      refreshLayout.startRefresh();
    }
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Chooses the content or empty view from the adapter's current count, so it must run after each
   * change to the data.
   */
  private void updateUI() {
    // 10001: 内容, 10003: 空
    if (adapter.getCount() > 0) {
      mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    } else {
      mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }
  }
}
