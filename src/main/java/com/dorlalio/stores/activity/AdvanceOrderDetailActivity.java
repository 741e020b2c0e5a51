/*
 * Displays one advance order, fetched by the order id passed in the launching intent, and offers
 * actions on it. onCreate binds views and runs initData, which starts loading cancel reasons, sets
 * up the pull-to-refresh header and shows the loading state; onResume then calls startRefresh,
 * whose listener calls request for the detail endpoint. request's success callback fills the
 * views, hides amount rows that are empty or not positive, stores logLink and priceInfo for later
 * clicks, and wires printing. Clicks go through onClick, and requestChange ends by opening
 * OrderDetailActivity and finishing this screen.
 */
package com.dorlalio.stores.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.adapter.GridAdapter;
import com.dorlalio.stores.adapter.OrderLogsAdapter;
import com.dorlalio.stores.adapter.ProductAdapter;
import com.dorlalio.stores.dialog.PriceDescDialog;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.net.model.PriceItemModel;
import com.dorlalio.stores.print.IBasePrint;
import com.dorlalio.stores.print.PrintManager;
import com.dorlalio.stores.utils.NumberFormatUtils;
import com.dorlalio.stores.utils.ParseUtil;
import com.dorlalio.stores.utils.PeiTimeUtils;
import com.dorlalio.stores.module.print.utils.PrintUtils;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.UIUtils;
import com.dorlalio.stores.utils.Utils;
import com.dorlalio.stores.widget.AutoScrollTextView;
import com.dorlalio.stores.widget.NoScrollListView;
import com.dorlalio.stores.widget.NoteLabelView;
import com.google.android.gms.maps.model.LatLng;
import com.jakewharton.rxbinding2.view.RxView;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Widget fields carry no access modifier so the binder class in the same package can assign them
 * directly; they are null until ButterKnife.bind runs in onCreate.
 */
public class AdvanceOrderDetailActivity extends BaseActivity {

  TextView titleName;
  TwinklingRefreshLayout refreshLayout;
  TextView tvTodayAmount;
  LinearLayout llBottom;
  TextView tvOderNum;
  NoScrollListView lvProduct;
  TextView tvPackagePrice;
  LinearLayout llPackagePrice;
  TextView tvSendAmount;
  TextView tvSpecialDeliver;
  LinearLayout llSendAmount;
  TextView tvFirstDiscount;
  LinearLayout llFirstDiscount;
  TextView tvRedPacketDiscount;
  LinearLayout llRedPacketDiscount;

  TextView tvAbstractDiscount;
  LinearLayout llAbstractDiscount;

  TextView tvPaymentOffer;
  LinearLayout llPaymentOffer;
  LinearLayout llProductInfo;
  TextView tvPayType;
  TextView tvName;
  TextView tvMobile;
  TextView tvDistance;
  TextView tvOrderTime;
  TextView tvSendTime;
  TextView tvSendTimeTitle;
  TextView tvSendType;
  TextView tvIncome;
  TextView tvExpectedIncome;
  TextView tvAddr;
  //记录
  NoScrollListView lvLog;
  //右上角的item
  TextView rightTv;
  private boolean cloudSelected = false;
  private boolean bluSelected = false;
  private NumberFormatUtils nf;
  /**
   * Read once from the intent extra order_id in initData and sent as order_id in the detail,
   * change and print requests; it stays null if the extra is missing.
   */
  private String orderId;
  /**
   * Set from each successful detail response; until the first one arrives it is null, and the
   * order-schedule click passes whatever it holds to IdentifyWebViewActivity.
   */
  private String logLink;
  private int orderStatus;
  TextView tvTwo;
  TextView tvOne;
  ImageView ivCustomerCall;
  ImageView ivReceiveAddress;
  SimpleMultiStateView multiStateView;
  private OrderLogsAdapter orderLogsAdapter;
  TextView tvYouhuiDiscount;
  LinearLayout llYouhuiDiscount;
  ImageView ivLabelNewuser;
  TextView tvAddress;
  TextView tvUserStatus;
  TextView tvDayNum;
  LinearLayout llDistance;
  AutoScrollTextView tvStatus;
  LinearLayout Toplayout;
  /**
   * Replaced by a new PopupWindow each time showCancelPupwindows runs; the listeners created there
   * read this field, so they act on the latest popup.
   */
  private PopupWindow CancelPopuwindow;
  ImageView ivPriceDesc;
  /**
   * Price breakdown groups from the last detail response, handed to PriceDescDialog when
   * ivPriceDesc is clicked; null before the first success.
   */
  private List<List<PriceItemModel>> priceInfo;
  ImageView ivDaiShou;
  TextView tvWechatAccount;
  LinearLayout ll_wechat;
  LinearLayout llLargeOrder;
  LinearLayout vatLl;
  TextView vatTv;
  TextView vatAmountTv;
  LinearLayout llProductList;
  LinearLayout ll_service_fee;
  TextView tv_service_fee;
  LinearLayout addrLayout;
  NoteLabelView advnceLabelView;
  private ProductAdapter productAdapter;
  /**
   * Cancel reasons from the config endpoint; list positions match GridAdapter positions, and the
   * popup's confirm button looks up the chosen reason by that index.
   */
  private ArrayList<String> refuse = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_advance_order_detail);
    // Binding has to precede initData, which writes text into titleName and rightTv and configures
    // refreshLayout and multiStateView.
    ButterKnife.bind(this);
    initData();
  }

  /**
   * Fetches the app config with a null body and, when error is "0", appends its refuse list to the
   * cancel reasons; a failed request leaves the list as it was.
   */
  private void requestRefuse() {
    HttpRequestUtil.httpRequest("biz/waimai/app/config", null, new HttpRequestCallback() {
      @Override public void onSuccess(BizResponse response) {
        if (response.error.equals("0")) {
          refuse.addAll((response.data.refuse));
        }
      }

      @Override public void onFailure(int errorno, String strMsg) {

      }

      @Override public void goLogin() {
        Utils.goLogin(AdvanceOrderDetailActivity.this);
      }
    });
  }

  private void initData() {

    nf = NumberFormatUtils.getInstance();

    // Issued before the detail load and runs independently of it, so refuse can still be empty if
    // the cancel popup opens before this response arrives.
    requestRefuse();

    titleName.setText(getString(R.string.订单详情));
    rightTv.setText(getString(R.string.打印订单));

    orderId = getIntent().getStringExtra("order_id");
    getIntent().getIntExtra("type", -1);

    SinaRefreshView headerView = new SinaRefreshView(this);
    headerView.setPullDownStr(getString(R.string.下拉刷新));
    headerView.setRefreshingStr(getString(R.string.正在刷新));

    headerView.setReleaseRefreshStr(getString(R.string.释放刷新));
    headerView.setArrowResource(R.mipmap.arrow);
    headerView.setTextColor(0xff745D5C);

    refreshLayout.setHeaderView(headerView);
    final LoadingView loadingView = new LoadingView(this);
    refreshLayout.setBottomView(loadingView);
    // Every refresh, whether pulled by the user or started through startRefresh, reloads the
    // detail with showDialog false.
    refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
      @Override public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        request("biz/v3/waimai/order/detail", orderId, false);
      }

      @Override public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

      }
    });
    // Load-more is turned off, so the LoadingView footer and the empty onLoadMore handler are
    // never triggered.
    refreshLayout.setEnableLoadmore(false);

    // The error layout is inflated only when that state is first shown, so its retry button can
    // only be wired from this inflate callback; the retry calls request with showDialog true.
    multiStateView.setOnInflateListener((viewState, inflatedView) -> {
      if (viewState == MultiStateView.VIEW_STATE_ERROR) {
        inflatedView.findViewById(R.id.button)
            .setOnClickListener(v -> request("biz/v3/waimai/order/detail", orderId, true));
      }
    });
    // The loading state stays until the first request callback switches to content or error.
    multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
  }

  @Override protected void onResume() {
    super.onResume();
    // Runs on first start and on every return to this screen, so the order is reloaded each time;
    // startRefresh fires the onRefresh listener set in initData.
    refreshLayout.startRefresh();
  }

  /**
   * Shared handler for the five views the binder attaches listeners to, told apart by id: back
   * closes the screen, ll_order_schedule opens logLink in a web view, tv_one posts to the cancel
   * endpoint with type cancel, tv_two posts to apply_delivery with type eatout, and iv_price_desc
   * shows the price dialog.
   */
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.ll_order_schedule:
        Intent intent = new Intent(this, IdentifyWebViewActivity.class);
        intent.putExtra("url", logLink);
        startActivity(intent);
        break;
      case R.id.tv_one:
        String url = "biz/v3/waimai/order/cancel";
        requestChange(url,orderId,"cancel");
        break;
      case R.id.tv_two:
        String url1 = "biz/v3/waimai/order/apply_delivery";
        requestChange(url1,orderId,"eatout");
        break;
      case R.id.iv_price_desc:
        showPriceDialog();
        break;
    }
  }

  private void showPriceDialog() {
    new PriceDescDialog(this)
        .setData(priceInfo)
        .show();
  }

  public void request(String url, String orderId, boolean showDialog) {
    // The body carries only order_id, e.g. {"order_id":"123"}; with a null orderId the key is
    // absent, because Android's JSONObject.put removes the mapping for a null value.
    JSONObject jsObj = new JSONObject();
    try {
      jsObj.put("order_id", orderId);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    HttpRequestUtil.httpRequest(url, jsObj.toString(), new HttpRequestCallback() {
      @Override public void onSuccess(BizResponse response) {
        Data data = response.data;
        logLink = data.log_link;
        // The spinner stops and content is shown before the views are filled; the large-order
        // banner that follows appears only when is_large_order is 1 and order_status is not "8".
        refreshLayout.finishRefreshing();
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

        //标记大订单
        llLargeOrder.setVisibility(
            data.is_large_order == 1 && !TextUtils.equals("8", data.order_status) ? View.VISIBLE
                : View.GONE);

        //增值税
        if (ParseUtil.showVatView(data.vat)) {
          // The rate goes through getPercentNum into the formatted label, and the amount is parsed
          // to a double before nf formats it.
          vatTv.setText(String.format(context.getString(R.string.增值税),
              NumberFormatUtils.getPercentNum(data.vat)));

          vatAmountTv.setText(nf.format(Double.parseDouble(data.vat_amount)));
        } else {
          vatLl.setVisibility(View.GONE);
        }

        // The service-fee row is only switched on here, with the meiyuan string prefixed to the
        // raw fee text.
        if (!TextUtils.isEmpty(data.fee)) {
          ll_service_fee.setVisibility(View.VISIBLE);
          tv_service_fee.setText(getString(R.string.meiyuan) + data.fee);
        }

        tvOderNum.setText(data.order_id);
        tvStatus.setText(data.order_status_label);

        // The wx_account row follows whether that value is empty; the new-user label below shows
        // only when is_new equals "1".
        if (TextUtils.isEmpty(data.wx_account)){
          ll_wechat.setVisibility(View.GONE);
        }else {
          ll_wechat.setVisibility(View.VISIBLE);
          tvWechatAccount.setText(data.wx_account);
        }
        //新用户显示
        if (data.is_new.equals("1")){
          ivLabelNewuser.setVisibility(View.VISIBLE);
        }else {
          ivLabelNewuser.setVisibility(View.GONE);
        }

        //商品列表
        UIUtils.initAllProducts(AdvanceOrderDetailActivity.this,llProductList,data.products);

        // Each amount row uses the same rule: hidden when the string is empty or parses to zero or
        // less, otherwise shown with the formatted value; e.g. package_price "0.00" hides the row,
        // "1.5" shows it.
        if (TextUtils.isEmpty(data.package_price) || Double.parseDouble(data.package_price) <= 0) {
          llPackagePrice.setVisibility(View.GONE);
        }
        else {
          llPackagePrice.setVisibility(View.VISIBLE);
          tvPackagePrice.setText(nf.format(data.package_price));
        }

        if (TextUtils.isEmpty(data.freight) || Double.parseDouble(data.freight) <= 0) {
          llSendAmount.setVisibility(View.GONE);
        }
        else {
          llSendAmount.setVisibility(View.VISIBLE);
          tvSendAmount.setText(nf.format(data.freight));
        }

        // An empty freight_label falls back to the generic delivery-fee label, so the row never
        // keeps a label from an earlier order.
        if (!TextUtils.isEmpty(data.freight_label)) {
          tvSpecialDeliver.setText(data.freight_label);
        }else{
          tvSpecialDeliver.setText(R.string.配送费);
        }

        //货到付款代收标签
        if("1".equals(data.pei_type) && "0".equals(data.online_pay)){
          // The ivDaiShou tag needs pei_type "1" and online_pay "0" together; either value alone
          // leaves it hidden.
          ivDaiShou.setVisibility(View.VISIBLE);
        }else{
          ivDaiShou.setVisibility(View.GONE);
        }

        //首次下单优惠
        if (TextUtils.isEmpty(data.first_youhui) || Double.parseDouble(data.first_youhui) <= 0) {
          llFirstDiscount.setVisibility(View.GONE);
        }
        else {
          llFirstDiscount.setVisibility(View.VISIBLE);
          // Discounts are shown with a leading minus, so a first_youhui of "5" reads as "-"
          // followed by nf's formatting of 5.
          tvFirstDiscount.setText("-" + nf.format(data.first_youhui));
        }

        //红包
        if (TextUtils.isEmpty(data.hongbao) || Double.parseDouble(data.hongbao) <= 0) {
          llRedPacketDiscount.setVisibility(View.GONE);
        }
        else {
          llRedPacketDiscount.setVisibility(View.VISIBLE);
          tvRedPacketDiscount.setText("-" + nf.format(data.hongbao));
        }

        //满减
        if (TextUtils.isEmpty(data.order_youhui) || Double.parseDouble(data.order_youhui) <= 0) {
          llAbstractDiscount.setVisibility(View.GONE);
        }
        else {
          llAbstractDiscount.setVisibility(View.VISIBLE);
          tvAbstractDiscount.setText("-" + nf.format(data.order_youhui));
        }

        if (TextUtils.isEmpty(data.payment_discount_amount) || Double.parseDouble(data.payment_discount_amount) <= 0) {
          llPaymentOffer.setVisibility(View.GONE);
        }
        else {
          llPaymentOffer.setVisibility(View.VISIBLE);
          tvPaymentOffer.setText("-" + nf.format(data.payment_discount_amount));
        }

        //优惠
        if (TextUtils.isEmpty(data.coupon) || Double.parseDouble(data.coupon) <= 0) {
          llYouhuiDiscount.setVisibility(View.GONE);
        }
        else {
          llYouhuiDiscount.setVisibility(View.VISIBLE);
          tvYouhuiDiscount.setText("-" + nf.format(data.coupon));
        }
        if (TextUtils.isEmpty(data.payment_discount_amount) || Double.parseDouble(data.payment_discount_amount) <= 0) {
          llPaymentOffer.setVisibility(View.GONE);
        }
        else {
          llPaymentOffer.setVisibility(View.VISIBLE);
          tvPaymentOffer.setText("-" + nf.format(data.payment_discount_amount));
        }

        // tvIncome and, further down, tvTodayAmount both show amount, while tvExpectedIncome shows
        // yuji_price.
        tvIncome.setText(nf.format(data.amount));
        tvExpectedIncome.setText(nf.format(data.yuji_price));

        priceInfo = data.infos;

        //支付方式
        if ("1".equals(data.online_pay)) {
          // Any online_pay other than "1", including null, is treated as cash on delivery, and
          // only that branch sets tvUserStatus.
          tvPayType.setText(R.string.在线支付);
        }
        else {
          tvPayType.setText(R.string.货到付款);
          tvUserStatus.setText(R.string.客户需支付);
        }

        tvName.setText(data.contact);
        tvMobile.setText(data.mobile);
        tvDayNum.setText("#" + data.day_num);

        // house is appended directly after addr with no separator, e.g. addr "Main St 5" and house
        // "Apt 2" give "Main St 5Apt 2".
        if(TextUtils.isEmpty(data.house)){
          tvAddr.setText(data.addr);
        }else{
          tvAddr.setText(data.addr+data.house);
        }
        // An address containing five asterisks is treated as masked and the whole address layout
        // is hidden.
        if (data.addr.contains("*****")){
          addrLayout.setVisibility(View.GONE);
        }
        tvDistance.setText(data.juli);

        String orderTimeStr = Utils.convertDate(data.dateline, "yyyy-MM-dd HH:mm");
        tvOrderTime.setText(orderTimeStr);

        // pei_type "3" is the in-store case handled again below, so the time title switches to the
        // arrival-at-store label; any other value uses the delivery-time label.
        if (TextUtils.equals("3", data.pei_type)) {
          tvSendTimeTitle.setText(getString(R.string.到店时间m));
        }
        else {
          tvSendTimeTitle.setText(getString(R.string.送达时间));
        }

        PeiTimeUtils.setPeiTimeLabel(tvSendTime, data.pei_time, data.pei_type);

        // Listeners are reassigned on every successful load and capture this response's data, so
        // clicks use the latest mobile number and coordinates.
        ivCustomerCall.setOnClickListener(v -> {
          Utils.dialPhone(AdvanceOrderDetailActivity.this, getString(R.string.你确定要拨打客户电话吗),data.mobile);
        });
        ivReceiveAddress.setOnClickListener((view -> {
          // Coordinates arrive as strings and are parsed with Double.valueOf; the user and shop
          // positions travel as LatLng extras, which are Parcelable.
          LatLng user = new LatLng(Double.valueOf(data.lat), Double.valueOf(data.lng));
          LatLng shop = new LatLng(Double.valueOf(data.o_lat), Double.valueOf(data.o_lng));
          Intent intent = new Intent(context, DeliverPathActivity.class);
          intent.putExtra("user",user);
          intent.putExtra("shop",shop);
          context.startActivity(intent);
        }));

        //标签
        advnceLabelView.setData(data.intro,data.tag_list);

        //订单记录
        orderLogsAdapter = new OrderLogsAdapter(AdvanceOrderDetailActivity.this);
        // A new OrderLogsAdapter is created for each response and attached before its data is set,
        // replacing the previous one.
        lvLog.setAdapter(orderLogsAdapter);
        orderLogsAdapter.setDatas(data.logs);
        orderLogsAdapter.notifyDataSetChanged();
        tvTodayAmount.setText(nf.format(data.amount));
        // pei_type values "0" to "3" select the delivery type label; other values leave tvSendType
        // with its previous text.
        if ("0".equals(data.pei_type)) {
          tvSendType.setText(getString(R.string.商家自主配送));
        }
        else if ("1".equals(data.pei_type)) {
          tvSendType.setText(getString(R.string.平台送));
        }
        else if ("2".equals(data.pei_type)) {
          tvSendType.setText(getString(R.string.第三方代购及配送));
        }
        else if ("3".equals(data.pei_type)) {
          // Because this branch runs after the address was filled, it overrides tvAddr with the
          // eat-in text and hides the distance row for in-store orders.
          tvSendType.setText(R.string.到店);
          tvAddress.setText(R.string.取用地址m);
          llDistance.setVisibility(View.GONE);
          tvAddr.setText(R.string.到店用餐);
        }

        // The print entry is revealed only after data exists, since the print dialog needs this
        // response.
        rightTv.setVisibility(View.VISIBLE);
        // PrintManager builds the printer object for this activity; its result listener shows a
        // toast only when printing reports true.
        IBasePrint iBasePrint = PrintManager.INSTANCE.createPrintObject(AdvanceOrderDetailActivity.this);
        iBasePrint.setOnPrintResultListener((val) -> {
          if (val) ToastUtil.show(AdvanceOrderDetailActivity.this, R.string.打印成功);
        });
        // throttleFirst passes the first click in each one-second window and drops the rest, e.g.
        // clicks at 0.0 s and 0.4 s open one print dialog.
        RxView.clicks(rightTv).throttleFirst(1, TimeUnit.SECONDS).subscribe((val) -> {
          PrintUtils.PrintDlg(AdvanceOrderDetailActivity.this, iBasePrint, orderId, data);
        });

        // tvOne, whose click posts to the cancel endpoint, appears only while order_status is "0";
        // this must be decided before the bottom-bar check below reads the children.
        if (data.order_status.equals("0")) {
          tvOne.setVisibility(View.VISIBLE);
        } else {
          tvOne.setVisibility(View.GONE);
        }

        //有一个是显示的，linearlayout就显示出来，否则不显示
        boolean hasVisiableView=false;
        // llBottom is shown if at least one child is visible and hidden otherwise, e.g. tvOne gone
        // but tvTwo visible keeps the bar.
        for (int i = 0; i < llBottom.getChildCount(); i++) {
          View view = llBottom.getChildAt(i);
          if (view.getVisibility()==View.VISIBLE){
            hasVisiableView=true;
            break;
          }
        }
        llBottom.setVisibility(hasVisiableView?View.VISIBLE:View.GONE);
      }

      @Override public void onFailure(int errorno, String strMsg) {
        // Failure stops the spinner and switches to the error state, whose retry button was wired
        // in initData.
        refreshLayout.finishRefreshing();
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
      }

      @Override public void goLogin() {
        Utils.goLogin(AdvanceOrderDetailActivity.this);
      }
    });
  }

  /**
   * Posts an empty JSON object to url; for each returned item whose status is "1" it reads an int
   * stored in Hawk under that plat_id, defaulting to 1, and passes it as num to cloudPrint, while
   * a non-"0" error shows the server message.
   */
  public  void getInfo(String url) {
    JSONObject jsObj = new JSONObject();
    HttpRequestUtil.httpRequest(url, jsObj.toString(), new HttpRequestCallback() {
      @Override public void onSuccess(BizResponse response) {
        if (response.error.equals("0")) {
          List<Item> items = response.data.items;
          for (int i = 0; i < items.size(); i++) {
            if(items.get(i).status.equals("1")) {
              int anInt = Hawk.get(items.get(i).plat_id, 1);
              cloudPrint(items.get(i).plat_id, anInt);
            }
          }
        }
        else {
          ToastUtil.show(AdvanceOrderDetailActivity.this, response.message);
        }
      }

      @Override public void goLogin() {
        Utils.goLogin(AdvanceOrderDetailActivity.this);
      }

      @Override public void onFailure(int errorno, String strMsg) {

      }
    });
  }
  /**
   * The body holds order_id from the field plus num and plat_id; the server's message is shown on
   * success and failures show nothing.
   */
  private void cloudPrint(String plat_id,int num) {
    JSONObject jsObj = new JSONObject();
    try {
      jsObj.put("order_id", orderId);
      jsObj.put("num", num);
      jsObj.put("plat_id", plat_id);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    HttpRequestUtil.httpRequest("biz/printer/printorder", jsObj.toString(), new HttpRequestCallback() {
      @Override public void onSuccess(BizResponse response) {
        ToastUtil.show(AdvanceOrderDetailActivity.this, response.message);
      }

      @Override public void onFailure(int errorno, String strMsg) {

      }

      @Override public void goLogin() {
        Utils.goLogin(AdvanceOrderDetailActivity.this);
      }
    });
  }
  /**
   * Builds the cancel-reason popup each time it runs: a grid of refuse reasons, a free-text field
   * and confirm and cancel buttons, shown centered over Toplayout.
   */
  private void showCancelPupwindows(String orderId) {
    View inflate = LayoutInflater.from(this)
        .inflate(R.layout.layout_cancel_order, null);
    // Focusable true lets the EditText take keyboard input, and a background drawable together
    // with outside-touchable lets a touch outside the content dismiss the popup.
    CancelPopuwindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, true);
    CancelPopuwindow.setContentView(inflate);
    CancelPopuwindow.setOutsideTouchable(true);
    CancelPopuwindow.setBackgroundDrawable(new BitmapDrawable());
    //设置可触
    CancelPopuwindow.setFocusable(true);
    CancelPopuwindow.setClippingEnabled(false);
    // Tapping the outer CancelLayout or btnCancel only dismisses the popup; nothing is sent.
    LinearLayout CancelLayout = (LinearLayout) inflate.findViewById(R.id.CancelLayout);
    CancelLayout.setOnClickListener(v -> {
      if (CancelPopuwindow != null && CancelPopuwindow.isShowing()) {
        CancelPopuwindow.dismiss();
      }
    });
    TextView btnCancel = (TextView) inflate.findViewById(R.id.btnCancel);
    btnCancel.setOnClickListener(v -> {
      if (CancelPopuwindow != null && CancelPopuwindow.isShowing()) {
        CancelPopuwindow.dismiss();
      }
    });
    GridView grid = (GridView) inflate.findViewById(R.id.grid);
    final GridAdapter adapter = new GridAdapter(refuse, this);
    grid.setAdapter(adapter);
    // The adapter stores the tapped position as its flag; the confirm handler treats -1 as no
    // reason picked.
    grid.setOnItemClickListener((parent, view, position, id) -> {
      adapter.setPostionFlag(position);
      adapter.notifyDataSetChanged();
    });
    EditText text = (EditText) inflate.findViewById(R.id.edit_Text);
    if (CancelPopuwindow != null && !CancelPopuwindow.isShowing()) {
      CancelPopuwindow.showAtLocation(Toplayout, Gravity.CENTER, 0, 0);
    }
    TextView btnTrue = (TextView) inflate.findViewById(R.id.btn_true);
    // Confirm dismisses first, then: no text and no pick shows a toast; no text with a pick sends
    // that reason; typed text is sent with any picked reason appended directly, e.g. "late" plus
    // the reason at position 2 gives "late" + refuse.get(2).
    btnTrue.setOnClickListener(v -> {
      if (CancelPopuwindow != null && CancelPopuwindow.isShowing()) {
        CancelPopuwindow.dismiss();
      }
      if (TextUtils.isEmpty(text.getText())) {
        if (!(adapter.getPostionFlag() != -1)) {
          ToastUtil.show(this, getString(R.string.请选择理由或输入内容));
        }
        else {
          String reason = refuse.get(adapter.getPostionFlag());
          ProgressDialogUtil.showProgressDialog(this);
          requestCancelOrder(reason, orderId);
        }
      }
      else {
        String typed = text.getText()
            .toString();
        // 只输入了内容而没有选择理由时不拼接理由
        String pickedReason = adapter.getPostionFlag() == -1 ? "" : refuse.get(adapter.getPostionFlag());
        ProgressDialogUtil.showProgressDialog(this);
        requestCancelOrder(typed + pickedReason, orderId);
      }
    });
  }
  /**
   * Sends order_id and reason to the cancel endpoint; the progress dialog opened by the caller is
   * dismissed on success and on failure alike, and a success reloads the detail.
   */
  private void requestCancelOrder(String message, String orderId) {
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("order_id", orderId);
      jsonObject.put("reason", message);
      HttpRequestUtil.httpRequest("biz/waimai/order/order/cancel", jsonObject.toString(),
          new HttpRequestCallback() {
            @Override public void onSuccess(BizResponse response) {
              ProgressDialogUtil.dismiss();
              if (response.error.equals("0")) {
                ToastUtil.show(AdvanceOrderDetailActivity.this, getString(R.string.弃单成功));
                // Uses the activity's orderId field explicitly because the parameter of the same
                // name shadows it here.
                request("biz/v3/waimai/order/detail", AdvanceOrderDetailActivity.this.orderId, false);
              }
              else {
                ToastUtil.show(AdvanceOrderDetailActivity.this, response.message);
              }
            }

            @Override public void onFailure(int errorno, String strMsg) {
              ProgressDialogUtil.dismiss();
            }

            @Override public void goLogin() {
              Utils.goLogin(AdvanceOrderDetailActivity.this);
            }
          });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Posts order_id to the given url behind a progress dialog; type only chooses the success toast,
   * "cancel" or "eatout", and any other value shows none.
   */
  public void requestChange(String url, String orderId,String type) {
    JSONObject jsObj = new JSONObject();
    try {
      jsObj.put("order_id", orderId);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    final String body = jsObj.toString();
    ProgressDialogUtil.showProgressDialog(this);
    HttpRequestUtil.httpRequest(url, body, new HttpRequestCallback() {
      @Override
      public void onSuccess(BizResponse response) {
        ProgressDialogUtil.dismiss();
        // On success the refresh starts, then OrderDetailActivity is opened with this order id and
        // type 2 and this screen finishes.
        refreshLayout.startRefresh();
        if("cancel".equals(type)){
          ToastUtil.showToastWithImg(getString(R.string.放弃订单成功), R.mipmap.ic_success);
        }else if ("eatout".equals(type)){
          ToastUtil.showToastWithImg(getString(R.string.出餐成功), R.mipmap.ic_success);
        }

        Intent intent = new Intent();
        intent.setClass(AdvanceOrderDetailActivity.this ,OrderDetailActivity.class);
        intent.putExtra("order_id",orderId);
        intent.putExtra("type",2);
        startActivity(intent);
        finish();
      }
      @Override
      public void onFailure(int errorno, String strMsg) {
        // Failure only dismisses the dialog, leaving the screen unchanged.
        ProgressDialogUtil.dismiss();
      }

      @Override public void goLogin() {
        Utils.goLogin(AdvanceOrderDetailActivity.this);
      }
    });
  }
}
