/*
 * Shows a shop's daily figures and a grid of shop functions, and refreshes the figures from the
 * shop info endpoint. onCreateView binds the views and onActivityCreated builds the grid and fires
 * the first request; a pull-to-refresh and the fragment becoming unhidden each fire it again. Each
 * successful reply writes today's order count and amount, stores the cloud-print flag with Hawk
 * and clears isLoadding, which the grid's click handler checks before opening anything. Grid
 * entries open activities or web pages whose addresses come from static Api fields. When one of
 * those fields is null, requestURL refetches the app info first and opens the page from its reply.
 */
package com.dorlalio.stores.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.activity.AdvertisingSpaceAuctionActivity;
import com.dorlalio.stores.activity.BusinessHoursSettingActivity;
import com.dorlalio.stores.activity.EvalueManagerActivity;
import com.dorlalio.stores.activity.IdentifyWebViewActivity;
import com.dorlalio.stores.activity.ProductManagerActivity;
import com.dorlalio.stores.activity.ShopSettingActivity;
import com.dorlalio.stores.activity.SupplyWebViewActivity;
import com.dorlalio.stores.adapter.ShopFunctionAdapter;
import com.dorlalio.stores.net.Api;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Yr;
import com.dorlalio.stores.widget.GridViewForScrollView;
import com.orhanobut.hawk.Hawk;

import org.json.JSONObject;

public class ShopManagerFragment extends BaseFragment {

    TextView tvOrderNum;
    TextView tvTodayAmount;
    GridViewForScrollView gridView;
    TextView titleName;
    ImageView titleBack;
    SwipeRefreshLayout refreshLayout;
    private ShopFunctionAdapter shopFunctionAdapter;

    /**
     * Icons by grid position. Their order has to stay in step with the shop_manager string array
     * handed to the adapter with them, and with cases 0 to 8 of the click switch.
     */
    int[] imags = {R.mipmap.icon_shop_manager, R.mipmap.icon_shop_set, R.mipmap.icon_eva_manager,
            R.mipmap.icon_sport_manager, R.mipmap.icon_send_cooperation,
            R.mipmap.icon_money_manager, R.mipmap.icon_shop_nav, R.mipmap.icon_auction, R.mipmap.icon_supply};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_manager, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();

        // The layout is measured before its first setRefreshing(true), since it may not have been
        // laid out yet at this point in the lifecycle.
        refreshLayout.measure(0, 0);
        refreshLayout.setRefreshing(true);
        request("biz/v3/shop/shop/info");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when a show/hide transaction reveals the fragment again, so the figures are
        // reloaded each time it comes back into view.
        if (!hidden) {
            refreshLayout.setRefreshing(true);
            request("biz/v3/shop/shop/info");
        }
    }

    private void initData() {
        titleName.setText(R.string.店铺管理);
        titleBack.setVisibility(View.GONE);
        String[] strings = getResources().getStringArray(R.array.shop_manager);
        shopFunctionAdapter = new ShopFunctionAdapter(getActivity(), imags, strings);
        gridView.setAdapter(shopFunctionAdapter);
        // 功能列表item点击
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Every click is ignored while isLoadding is true. It starts true, and only a
                // successful shop info reply sets it to false, so the grid stays inert until then.
                if (!isLoadding) {
                    Intent intent = new Intent();
                    switch (position) {
                        case 0:// 商品管理
                            intent.setClass(getActivity(), ProductManagerActivity.class);
                            startActivity(intent);
                            break;
                        case 1:// 店铺设置
                            intent.setClass(getActivity(), ShopSettingActivity.class);
                            startActivity(intent);
                            break;
                        case 2:// 评价管理
                            intent.setClass(getActivity(), EvalueManagerActivity.class);
                            startActivity(intent);
                            break;
                        case 3:// 活动管理
                            // A null address means it is not known yet. requestURL fetches the app
                            // info and opens the page once the reply arrives, so this tap opens
                            // nothing by itself.
                            if (Api.ACTIVITYCENTER == null) {
                                requestURL(getActivity(), "ACTIVITYCENTER");
                            } else {
                                intent.setClass(getActivity(), IdentifyWebViewActivity.class);
                                intent.putExtra("type", "web");
                                intent.putExtra("url", Api.ACTIVITYCENTER);
                                startActivity(intent);
                            }
                            break;
                        case 4:// 配送合作
                            if (Api.DISTRIBUTIONCOOPERATION == null) {
                                requestURL(getActivity(), "DISTRIBUTIONCOOPERATION");
                            } else {
                                intent.setClass(getActivity(), IdentifyWebViewActivity.class);
                                intent.putExtra("url", Api.DISTRIBUTIONCOOPERATION);
                                startActivity(intent);
                            }
                            break;
                        case 5:// 资金管理
                            if (Api.RECONCILIATION == null) {
                                requestURL(getActivity(), "RECONCILIATION");
                            } else {
                                intent.setClass(getActivity(), IdentifyWebViewActivity.class);
                                intent.putExtra("url", Api.RECONCILIATION);
                                startActivity(intent);
                            }
                            break;
                        case 6:// 营业时间
                            intent.setClass(getActivity(), BusinessHoursSettingActivity.class);
                            startActivity(intent);
                            break;
                        case 7:// 广告竞拍
                            AdvertisingSpaceAuctionActivity.Companion.start(getActivity());
                            break;
                        case 8:// 进货平台
                            intent.setClass(getActivity(), SupplyWebViewActivity.class);
                            intent.putExtra("url", Api.SUPPLYCHAIN);
                            intent.putExtra("supply", true);
                            startActivity(intent);
                            break;
                    }
                }
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新请求数据
                request("biz/v3/shop/shop/info");
            }
        });
        Yr.d(Api.SUPPLYCHAIN);
        //判断supplyChain是否有值，有值就显示，没有值就隐藏
        if (Api.SUPPLYCHAIN == null) {
            shopFunctionAdapter.setHideView(View.GONE);
        }
    }

    /**
     * 重新请求应用信息后打开对应网页
     */
    private void requestURL(Context context, final String url) {
        try {
            // Passes null as the body, unlike request, which sends an empty JSON object.
            HttpRequestUtil.httpRequest(Api.APP_INFO, null, new HttpRequestCallback() {
                @Override
                public void onSuccess(BizResponse responseData) {
                    // Only an error code of "0" updates the Api addresses and opens a page.
                    if (responseData.error.equals("0")) {
                        Api.appInfo(responseData.data.siteurl, responseData.data.wmbizurl
                                , responseData.data.attachurl, responseData.data.supplier_url);
                        Intent intent = new Intent(getActivity(), IdentifyWebViewActivity.class);
                        // The key is turned into an address only after appInfo has been given the
                        // new site values, so refreshedUrl reads the fields as they stand after
                        // that call.
                        intent.putExtra("url", refreshedUrl(url));
                        startActivity(intent);
                    }
                }

                @Override
                public void onFailure(int httpStatus, String msg) {

                }
            });
        } catch (Exception e) {
            // Any exception thrown by httpRequest while issuing the call ends in a toast instead
            // of a page.
            ToastUtil.show(context, context.getResources().getString(R.string.解析异常));
        }
    }

    /**
     * Maps a key passed to requestURL to the matching Api field, read at call time. An unknown key
     * comes back unchanged: "RECONCILIATION" yields Api.RECONCILIATION, while "OTHER" yields
     * "OTHER" itself.
     */
    private static String refreshedUrl(String key) {
        if ("ACTIVITYCENTER".equals(key)) {
            return Api.ACTIVITYCENTER;
        } else if ("DISTRIBUTIONCOOPERATION".equals(key)) {
            return Api.DISTRIBUTIONCOOPERATION;
        } else if ("RECONCILIATION".equals(key)) {
            return Api.RECONCILIATION;
        }
        return key;
    }

    /**
     * Gate for grid clicks, set from request and from its success callback.
     */
    boolean isLoadding = true;

    public void request(String url) {
        isLoadding = true;
        // Sends an empty JSON object as the body. The same endpoint path is used from
        // onActivityCreated, onHiddenChanged and the pull-to-refresh listener.
        HttpRequestUtil.httpRequest(url, new JSONObject().toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse responseData) {
                // The spinner is stopped before parsing, so a bad payload still ends the refresh.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                try {
                    // Cleared before the fields are read, so clicks are enabled even if filling
                    // the views then throws.
                    isLoadding = false;
                    Data data = responseData.data;
                    tvOrderNum.setText(data.today_order);
                    tvTodayAmount.setText(data.today_amount);
                    // Any print_type other than "1", including null or empty, stores false, so the
                    // stored flag is rewritten on every successful reply.
                    if (!TextUtils.isEmpty(data.print_type) && data.print_type.equals("1")) {//1 云打印
                        Hawk.put("cloud_receive_print", true);
                    } else {
                        Hawk.put("cloud_receive_print", false);
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), R.string.出现异常, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int httpStatus, String msg) {
                super.onFailure(httpStatus, msg);
                // Stops the spinner without touching isLoadding, so the click gate keeps the value
                // it had before this request.
                refreshLayout.setRefreshing(false);
            }
        });
    }
}
