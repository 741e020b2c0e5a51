/*
 * Shows one delivery order to the merchant and lets them act on it: the order id from the
 * launching Intent is sent to the detail endpoint, and the reply fills the price breakdown,
 * customer, delivery and log views. The reply also picks a status code that decides the text,
 * color and click action of up to three bottom buttons (tvOne, tvTwo, tvThree) and a cooking
 * timer. Every action (accept, cancel, refund, refuse, deliver, upload a cooking photo) posts to
 * its own endpoint and then calls request again, so the screen always redraws from a fresh
 * response. The fields data, orderId and type are shared by all handlers, and the cancel popup
 * reads the refuse list that requestRefuse fills in the background. onCreate must bind views
 * before initData runs, and onResume then starts the first load through the refresh layout.
 */
package com.dorlalio.stores.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.RequestParams;
import cn.iwgang.countdownview.CountdownView;

import com.dorlalio.stores.R;
import com.dorlalio.stores.module.main.MainActivity;
import com.dorlalio.stores.adapter.GridAdapter;
import com.dorlalio.stores.adapter.OrderLogsAdapter;
import com.dorlalio.stores.adapter.ProductAdapter;
import com.dorlalio.stores.dialog.BackDialog;
import com.dorlalio.stores.dialog.CallPhoneDialog;
import com.dorlalio.stores.dialog.PriceDescDialog;
import com.dorlalio.stores.dialog.RefuseDialog;
import com.dorlalio.stores.dialog.SecondCodeDialog;
import com.dorlalio.stores.dialog.TipDialog;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.net.model.PriceItemModel;
import com.dorlalio.stores.net.model.Staff;
import com.dorlalio.stores.print.IBasePrint;
import com.dorlalio.stores.print.PrintManager;
import com.dorlalio.stores.module.print.utils.print.BtPrintUtil;
import com.dorlalio.stores.utils.ImageCaptureManager;
import com.dorlalio.stores.utils.JudgeOrderStatus;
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
import com.dorlalio.stores.widget.OrderRecordView;
import com.dorlalio.stores.widget.countdown.CountdownTextView;
import com.google.android.gms.maps.model.LatLng;
import com.jakewharton.rxbinding2.view.RxView;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.zj.btsdk.BluetoothService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.right)
    TextView rightTv;
    @BindView(R.id.tv_status)
    AutoScrollTextView tvStatus;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_expected_income)
    TextView tvExpectedIncome;
    @BindView(R.id.iv_price_desc)
    ImageView ivPriceDesc;
    @BindView(R.id.tv_payType)
    TextView tvPayType;
    @BindView(R.id.tv_user_status)
    TextView tvUserStatus;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.lv_log)
    NoScrollListView lvLog;
    @BindView(R.id.tv_day_num)
    TextView tvDayNum;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_send_type)
    TextView tvSendType;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_send_time_title)
    TextView tvSendTimeTitle;
    @BindView(R.id.tv_oder_num)
    TextView tvOderNum;
    @BindView(R.id.tv_today_amount)
    TextView tvTodayAmount;
    @BindView(R.id.ll_product_info)
    LinearLayout llProductInfo;
    @BindView(R.id.ll_sender_info)
    LinearLayout llSenderInfo;
    @BindView(R.id.tv_send_amount)
    TextView tvSendAmount;
    @BindView(R.id.tv_send_name)
    TextView tvSendName;
    @BindView(R.id.tv_send_moble)
    TextView tvSendMoble;
    @BindView(R.id.order_record)
    OrderRecordView mOrderRecordView;
    @BindView(R.id.ll_Time)
    LinearLayout ll_Time;
    @BindView(R.id.Toplayout)
    LinearLayout Toplayout;
    @BindView(R.id.countdown_view)
    CountdownView countDownView;
    @BindView(R.id.timer_view)
    CountdownTextView timerView;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_service_fee)
    LinearLayout ll_service_fee;
    @BindView(R.id.tv_service_fee)
    TextView tv_service_fee;
    @BindView(R.id.ll_package_price)
    LinearLayout llPackagePrice;
    @BindView(R.id.ll_send_amount)
    LinearLayout llSendAmount;
    @BindView(R.id.ll_product_list)
    LinearLayout llProductList;
    @BindView(R.id.tv_package_price)
    TextView tvPackagePrice;
    @BindView(R.id.tv_first_discount)
    TextView tvFirstDiscount;
    @BindView(R.id.tv_red_packet_discount)
    TextView tvRedPacketDiscount;
    @BindView(R.id.tv_abstract_discount)
    TextView tvAbstractDiscount;
    @BindView(R.id.ll_payment_offer)
    LinearLayout llPaymentOffer;
    @BindView(R.id.tv_youhui_discount)
    TextView tvYouhuiDiscount;
    @BindView(R.id.tv_payment_offer)
    TextView tvPaymentOffer;
    @BindView(R.id.ll_distance)
    LinearLayout llDistance;
    @BindView(R.id.addr_layout)
    LinearLayout addrLayout;

    @BindView(R.id.ll_wechat)
    LinearLayout ll_wechat;
    @BindView(R.id.tv_wechat_account)
    TextView tvWechatAccount;
    @BindView(R.id.note_to_label)
    NoteLabelView noteLabelView;
    @BindView(R.id.tv_look_path)
    TextView tvLookPath;
    @BindView(R.id.multiStateView)
    SimpleMultiStateView multiStateView;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.ll_abstract_discount)
    LinearLayout llAbstractDiscount;
    @BindView(R.id.ll_youhui_discount)
    LinearLayout llYouhuiDiscount;
    @BindView(R.id.ll_first_discount)
    LinearLayout llFirstDiscount;
    @BindView(R.id.ll_redpacket_discount)
    LinearLayout llRedPacketDiscount;
    @BindView(R.id.ll_product)
    NoScrollListView lvProduct;
    @BindView(R.id.iv_call_customer)
    ImageView ivCustomerCall;
    @BindView(R.id.iv_navi)
    ImageView ivReceiveAddress;
    @BindView(R.id.iv_label_newuser)
    ImageView ivLabelNewuser;
    @BindView(R.id.ll_shop_subsidy_freight)
    LinearLayout llShopSubsidyFreight;
    @BindView(R.id.tv_shop_subsidy_freight)
    TextView tvShopSubsidyFreight;
    @BindView(R.id.tv_delivery)
    TextView tvSpecialDeliver;
    @BindView(R.id.iv_daishou)
    ImageView ivDaiShou;


    @BindView(R.id.ll_order_vat)
    LinearLayout vatLl;
    @BindView(R.id.tv_order_vat)
    TextView vatTv;
    @BindView(R.id.tv_order_vat_amount)
    TextView vatAmountTv;
    @BindView(R.id.tv_large_order)
    LinearLayout llLargeOrder;
    /**
     * Price breakdown groups from the last detail response (data.infos); showPriceDialog hands it
     * to PriceDescDialog as is, so it is null until the first load succeeds.
     */
    private List<List<PriceItemModel>> priceInfo;

    /**
     * Order id read once from the "order_id" extra in initData; every reload and order action uses
     * this field rather than data.order_id.
     */
    private String orderId;
    private OrderLogsAdapter orderLogsAdapter;
    private BluetoothService btService;
    private ProductAdapter productAdapter;
    /**
     * Snapshot of the last successful detail response; click handlers built in request read it
     * later, so they see whatever reply arrived most recently.
     */
    private Data data;
    /**
     * Web link for the order schedule, copied from data.log_link on every load and opened by the
     * ll_order_schedule click.
     */
    private String logLink;
    /**
     * Replaced by a new popup on each showCancelPupwindows call; the dismiss handlers inside that
     * popup test this field for null and for showing.
     */
    private PopupWindow CancelPopuwindow;
    /**
     * One TipDialog built in initData and reused for the accept confirmation; its positive and
     * negative listeners are set again each time it is shown.
     */
    private TipDialog dialog;
    /**
     * Int extra "type" from the launcher, -1 when absent; it picks which JudgeOrderStatus method
     * maps the order, turns on the reminder logic in showReminder and the post-switch pass after
     * the status switch.
     */
    private int type;
    /**
     * Status code from JudgeOrderStatus that drives the big switch in request's success callback;
     * values 101 to 119 have branches there.
     */
    private int orderStatus;
    /**
     * Created lazily and kept so the photo path it records when the camera starts can be read back
     * in onActivityResult.
     */
    private ImageCaptureManager captureManager;
    protected final int REQUEST_PERMISSION_CODE = 17;
    private boolean cloudSelected = false;
    private boolean bluSelected = false;
    /**
     * Starts empty and is filled once, in the background, by requestRefuse; the cancel popup's
     * grid shows it and indexes it by the tapped position.
     */
    private ArrayList<String> refuse;//拒绝理由

    /**
     * Camera and storage permissions asked for together before the cooking photo is taken in
     * cookFinish.
     */
    private String[] permission = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Printer object chosen in initPrint from PrintManager's current printer type and passed to
     * PrintUtils.PrintDlg when the print button is tapped.
     */
    private IBasePrint mIBasePrint;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding must come before initData, which sets text on and attaches listeners to the
        // bound views.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Loads the configured cancel reasons; on a reply with error "0" they are added to refuse, and
     * any other reply leaves the list empty. It runs only from initData, so the list is not filled
     * twice.
     */
    private void requestRefuse() {
        HttpRequestUtil.httpRequest("biz/waimai/app/config", null, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                if (bizResponse.error.equals("0")) {
                    refuse.addAll(bizResponse.data.refuse);
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }
        });
    }

    /**
     * Shared number formatter for all money labels; set in initData before any request can answer.
     */
    private NumberFormatUtils nf;

    /**
     * Sets up everything that doesn't depend on the order itself: reasons list, Bluetooth service,
     * titles, Intent extras, refresh header, empty and error states, the path link and the
     * printer. The order data itself is loaded later, from onResume.
     */
    private void initData() {
        nf = NumberFormatUtils.getInstance();
        refuse = new ArrayList<>();
        requestRefuse();

        // MainActivity.instance is a static that may be null, in which case btService stays null.
        if (MainActivity.instance != null) {
            btService = MainActivity.instance.getService();
        }

        titleName.setText(getString(R.string.订单详情));
        rightTv.setText(getString(R.string.打印订单));
        // Both extras are read before any request is made, because the refresh listener and retry
        // button send orderId.
        orderId = getIntent().getStringExtra("order_id");
        type = getIntent().getIntExtra("type", -1);

        // Header view for pull-to-refresh, with its three state strings, arrow icon and text color
        // set in ARGB form.
        SinaRefreshView sinaHead = new SinaRefreshView(this);
        sinaHead.setPullDownStr(getString(R.string.下拉刷新));
        sinaHead.setRefreshingStr(getString(R.string.正在刷新));
        sinaHead.setReleaseRefreshStr(getString(R.string.释放刷新));
        sinaHead.setArrowResource(R.mipmap.arrow);
        sinaHead.setTextColor(0xff745D5C);

        dialog = new TipDialog(this);
        refreshLayout.setHeaderView(sinaHead);
        LoadingView loadingView = new LoadingView(this);
        refreshLayout.setBottomView(loadingView);
        // Pulling down reloads the detail; loading more is turned off just below, so onLoadMore
        // stays empty.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                request("biz/v3/waimai/order/detail", orderId, false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });
        refreshLayout.setEnableLoadmore(false);

        // The error view's retry button exists only in that state's layout, so its click listener
        // is wired when the view is inflated; a tap switches to the loading view and requests the
        // detail again.
        multiStateView.setOnInflateListener(new MultiStateView.OnInflateListener() {
            @Override
            public void onInflate(int viewState, View inflatedView) {
                // 10004: 错误页
                if (viewState == MultiStateView.VIEW_STATE_ERROR) {
                    inflatedView.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                            request("biz/v3/waimai/order/detail", orderId, true);
                        }
                    });
                }
            }
        });

        // 10002: 加载中
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);

        // Opens the delivery path map with the customer point (lat, lng) and shop point (o_lat,
        // o_lng), parsed from the strings in data, so it needs a loaded response.
        tvLookPath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DeliverPathActivity.class);
                intent.putExtra("user",
                        new LatLng(Double.valueOf(data.lat), Double.valueOf(data.lng)));
                intent.putExtra("shop", new LatLng(Double.valueOf(data.o_lat), Double.valueOf(data.o_lng)));
                context.startActivity(intent);
            }
        });

        // Done last so the printer object exists before the first load makes the print button
        // visible.
        initPrint();
    }

    /**
     * 初始化打印对象
     */
    private void initPrint(){
        // This local type is the printer kind from PrintManager and shadows the field of the same
        // name, which holds the Intent's screen type.
        int type = PrintManager.INSTANCE.getType();
        mIBasePrint = PrintManager.INSTANCE.createPrintObject(this,type);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // startRefresh runs the header animation and the onRefresh listener from initData, so the
        // order is fetched again every time the screen comes to the front, for example after the
        // reply or cooking-photo screens close.
        refreshLayout.startRefresh();
    }

    public void getInfo(String status) {
    }

    /**
     * Click dispatcher for the views that aren't given listeners in code: back closes the screen,
     * the price icon opens the breakdown dialog and the schedule row opens logLink in a web view.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.iv_price_desc:
                showPriceDialog();
                break;

            case R.id.ll_order_schedule:
                Intent intent = new Intent(this, IdentifyWebViewActivity.class);
                intent.putExtra("url", logLink);
                startActivity(intent);
                break;

        }
    }


    /**
     * Uses priceInfo from the last load; before any load succeeds it passes null to the dialog.
     */
    private void showPriceDialog() {
        PriceDescDialog priceDescDialog = new PriceDescDialog(this);
        priceDescDialog.setData(priceInfo).show();
    }

    /**
     * Fetches the order detail for order_id from url and, on success, redraws the whole screen and
     * rebuilds every click listener from the new Data; on failure it shows the error state.
     */
    public void request(final String url, String order_id, boolean showLoading) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body is a JSON object with just "order_id", for example {"order_id":"123"}.
            jsonObject.put("order_id", order_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        HttpRequestUtil.httpRequest(url, json, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                // Stored first so that listeners created below, and methods such as
                // showCallPhoneDialog and requestChange, read this response.
                data = bizResponse.data;
                logLink = data.log_link;
                // Stops the pull-to-refresh animation whether the reload came from a pull,
                // onResume, the countdown end or an order action.
                refreshLayout.finishRefreshing();
                // 10001: 内容页
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                tvOderNum.setText(data.order_id);
                tvStatus.setText(data.order_status_label);
                // The large-order banner shows only when is_large_order is 1 and order_status is
                // not "8"; any other pair hides it, so a change in status between loads can clear
                // it.
                if (data.is_large_order == 1 && !TextUtils.equals("8",data.order_status)) {
                    llLargeOrder.setVisibility(View.VISIBLE);
                } else {
                    llLargeOrder.setVisibility(View.GONE);
                }

                // ParseUtil.showVatView decides from data.vat whether the tax row applies; if so,
                // the label holds the rate from getPercentNum and the amount is vat_amount parsed
                // as a double and formatted.
                if (ParseUtil.showVatView(data.vat)){
                    vatTv.setText(String.format(context.getString(R.string.增值税), NumberFormatUtils.getPercentNum(data.vat)));
                    vatAmountTv.setText(nf.format(Double.parseDouble(data.vat_amount)));
                }else{
                    vatLl.setVisibility(View.GONE);
                }

                // 服务费
                if (!TextUtils.isEmpty(data.fee)) {
                    // Reached when fee is non-empty; the amount is shown as a deduction, with a
                    // minus sign and the currency string before the raw fee text.
                    ll_service_fee.setVisibility(View.VISIBLE);
                    tv_service_fee.setText("-" + getString(R.string.meiyuan) + data.fee);
                }
                // is_new is compared with equals on the field itself, so this call expects it to
                // be present in the reply.
                if (data.is_new.equals("1")) {
                    ivLabelNewuser.setVisibility(View.VISIBLE);
                } else {
                    ivLabelNewuser.setVisibility(View.GONE);
                }
                // ivDaiShou is shown when pei_type is "1" or "3" while online_pay is "0"; every
                // other combination, including a null pei_type, hides it.
                if("1".equals(data.pei_type)&&"0".equals(data.online_pay)){
                    ivDaiShou.setVisibility(View.VISIBLE);
                }else if("3".equals(data.pei_type)&&"0".equals(data.online_pay)){
                    ivDaiShou.setVisibility(View.VISIBLE);
                }else{
                    ivDaiShou.setVisibility(View.GONE);
                }

                //商品列表
                UIUtils.initAllProducts(context, llProductList, data.products);
                //打包餐盒费
                if (!TextUtils.isEmpty(data.package_price) && Double.parseDouble(data.package_price) > 0) {
                    // Reached only when package_price is non-empty and parses above zero; "0" or a
                    // blank value hides the row.
                    llPackagePrice.setVisibility(View.VISIBLE);
                    tvPackagePrice.setText(nf.format(data.package_price));
                } else {
                    llPackagePrice.setVisibility(View.GONE);
                }
                //显示配送费
                if (!TextUtils.isEmpty(data.freight)) {
                    llSendAmount.setVisibility(View.VISIBLE);
                    // Cleared first because the lines below build the text with append, which
                    // would otherwise stack up on every reload.
                    tvSendAmount.setText("");
                    try {
                        if (!TextUtils.isEmpty(data.pei_amount)) {
                            // A struck-out original fee is shown only when pei_amount is larger
                            // than freight: with pei_amount "8" and freight "5" the text becomes
                            // the formatted 8 struck through, a space, then the formatted 5; with
                            // "5" and "5" only the 5 is shown.
                            if (Double.parseDouble(data.pei_amount) > Double.parseDouble(data.freight)) {
                                SpannableString content = new SpannableString(nf.format(data.pei_amount));
                                // The span covers the whole formatted string, from 0 to its
                                // length.
                                content.setSpan(new StrikethroughSpan(), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                tvSendAmount.setText(content);
                                tvSendAmount.append(" ");
                            }
                        }
                    } catch (Exception e) {
                        // A pei_amount or freight that doesn't parse lands here and skips only the
                        // strikethrough; the freight is still appended below.
                        e.printStackTrace();
                    }
                    // Runs after the try, so the charged freight always ends the text whether or
                    // not the original fee was shown.
                    tvSendAmount.append(nf.format(data.freight));
                } else {
                    // No freight in the reply hides the fee row and clears its text.
                    llSendAmount.setVisibility(View.GONE);
                    tvSendAmount.setText("");
                }

                //商家承担配送费
                if ( !TextUtils.isEmpty(data.shop_subsidy_freight) && Double.parseDouble(data.shop_subsidy_freight) >0){
                    // The shop's share of the freight is shown as a deduction only when the value
                    // is non-empty and parses above zero.
                    llShopSubsidyFreight.setVisibility(View.VISIBLE);
                    tvShopSubsidyFreight.setText("-" + nf.format(data.shop_subsidy_freight));
                }else{
                    llShopSubsidyFreight.setVisibility(View.GONE);
                }

                // The freight row's caption comes from freight_label when the server sends one;
                // otherwise a fixed string resource is used.
                if (!TextUtils.isEmpty(data.freight_label)) {
                    tvSpecialDeliver.setText(data.freight_label);
                } else {
                    tvSpecialDeliver.setText(R.string.用户支付配送费);
                }

                //首单优惠
                if (!TextUtils.isEmpty(data.first_youhui) && Double.parseDouble(data.first_youhui) > 0) {
                    // Each discount row below follows one rule: visible only when its string is
                    // non-empty and parses above zero, shown with a leading minus sign, and hidden
                    // otherwise, so rows don't carry over between reloads.
                    llFirstDiscount.setVisibility(View.VISIBLE);
                    tvFirstDiscount.setText("-" + nf.format(data.first_youhui));
                } else {
                    llFirstDiscount.setVisibility(View.GONE);
                }
                //红包抵扣
                if (!TextUtils.isEmpty(data.hongbao) && Double.parseDouble(data.hongbao) > 0) {
                    llRedPacketDiscount.setVisibility(View.VISIBLE);
                    tvRedPacketDiscount.setText("-" + nf.format(data.hongbao));
                } else {
                    llRedPacketDiscount.setVisibility(View.GONE);
                }
                //订单抽象优惠
                if (!TextUtils.isEmpty(data.order_youhui) && Double.parseDouble(data.order_youhui) > 0) {
                    llAbstractDiscount.setVisibility(View.VISIBLE);
                    tvAbstractDiscount.setText("-" + nf.format(data.order_youhui));
                } else {
                    llAbstractDiscount.setVisibility(View.GONE);
                }
                //优惠礼包
                if (!TextUtils.isEmpty(data.coupon) && Double.parseDouble(data.coupon) > 0) {
                    llYouhuiDiscount.setVisibility(View.VISIBLE);
                    tvYouhuiDiscount.setText("-" + nf.format(data.coupon));
                } else {
                    llYouhuiDiscount.setVisibility(View.GONE);
                }
                //支付优惠
                if (!TextUtils.isEmpty(data.payment_discount_amount) && Double.parseDouble(data.payment_discount_amount) > 0) {
                    llPaymentOffer.setVisibility(View.VISIBLE);
                    tvPaymentOffer.setText("-" + nf.format(data.payment_discount_amount));
                } else {
                    llPaymentOffer.setVisibility(View.GONE);
                }
                // amount is shown twice: here as income and further down in tvTodayAmount.
                tvIncome.setText(nf.format(data.amount));

                if (!TextUtils.isEmpty(data.yuji_price)) {
                    String yujiPrice = data.yuji_price;
                }
                // formatNegative is given yuji_price directly, so the expected income label
                // doesn't depend on the empty check just above.
                tvExpectedIncome.setText(nf.formatNegative(data.yuji_price));
                // Kept in the field so the price icon, via onClick and showPriceDialog, opens the
                // breakdown of this response.
                priceInfo = data.infos;
                // online_pay "1" means the online label; any other value, null included, gives the
                // cash label and also sets tvUserStatus, which the online branch leaves as it was.
                if ("1".equals(data.online_pay)) {
                    tvPayType.setText(R.string.在线支付);
                } else {
                    tvPayType.setText(R.string.货到付款);
                    tvUserStatus.setText(R.string.客户需支付);
                }
                tvName.setText(data.contact);
                tvMobile.setText(data.mobile);
                tvDayNum.setText("#" + data.day_num);
                // house is joined straight onto addr with no separator, for example "12 Main St"
                // and "Flat 3" give "12 Main StFlat 3".
                if (TextUtils.isEmpty(data.house)) {
                    tvAddr.setText(data.addr);
                } else {
                    tvAddr.setText(data.addr + data.house);
                }
                // A masked address containing five asterisks hides the address block; addr is read
                // without a null check, so the reply is expected to carry it.
                if (data.addr.contains("*****")) {
                    addrLayout.setVisibility(View.GONE);
                }
                tvDistance.setText(data.juli);
                // dateline is formatted with the "yyyy-MM-dd HH:mm" pattern by Utils.convertDate.
                String order_time = Utils.convertDate(data.dateline, "yyyy-MM-dd HH:mm");
                tvOrderTime.setText(order_time);
                // pei_type "3" swaps the send-time caption for the pickup caption; every other
                // type uses the delivery caption, and PeiTimeUtils fills the value from pei_time
                // and pei_type.
                if (TextUtils.equals("3", data.pei_type)) {
                    tvSendTimeTitle.setText(getString(R.string.到店时间m));
                } else {
                    tvSendTimeTitle.setText(getString(R.string.送达时间));
                }
                PeiTimeUtils.setPeiTimeLabel(tvSendTime,data.pei_time,data.pei_type);
                // The call icon shows when the customer mobile is present and holds no "*", or
                // else when a staff member with a mobile exists; otherwise it is hidden.
                if (data.mobile != null && !data.mobile.contains("*")) {
                    ivCustomerCall.setVisibility(View.VISIBLE);
                } else {
                    if (data.staff != null && !TextUtils.isEmpty(data.staff.mobile)) {
                        ivCustomerCall.setVisibility(View.VISIBLE);
                    } else
                        ivCustomerCall.setVisibility(View.GONE);
                }
                ivCustomerCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCallPhoneDialog();
                    }
                });
                // Same map launch as tvLookPath in initData, but from the address icon; the
                // listener is replaced on every reload.
                ivReceiveAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, DeliverPathActivity.class);
                        intent.putExtra("user",
                                new LatLng(Double.valueOf(data.lat), Double.valueOf(data.lng)));
                        intent.putExtra("shop", new LatLng(Double.valueOf(data.o_lat), Double.valueOf(data.o_lng)));
                        context.startActivity(intent);
                    }
                });

                noteLabelView.setData(data.intro, data.tag_list);

                // The record widget gets the logs only when order_status is "-1"; for every other
                // status it is given null, while the list below always receives all logs.
                if ("-1".equals(data.order_status)) {
                    mOrderRecordView.update(data.logs, false, false);
                } else {
                    mOrderRecordView.update(null, false, false);
                }
                // A new adapter is made on each reload and the full log list set on it, so stale
                // entries from an earlier response are dropped.
                orderLogsAdapter = new OrderLogsAdapter(context);
                lvLog.setAdapter(orderLogsAdapter);
                orderLogsAdapter.setDatas(data.logs);
                orderLogsAdapter.notifyDataSetChanged();
                tvTodayAmount.setText(nf.format(data.amount));
                // Only pei_type "0" to "3" change the send type label; "3" also turns the address
                // caption and text into pickup wording and hides distance, overwriting the address
                // set above.
                if ("0".equals(data.pei_type)) {
                    tvSendType.setText(getString(R.string.商家自主配送));
                } else if ("1".equals(data.pei_type)) {
                    tvSendType.setText(getString(R.string.平台配送));
                } else if ("2".equals(data.pei_type)) {
                    tvSendType.setText(getString(R.string.第三方代购及配送));
                } else if("3".equals(data.pei_type)){
                    // 到店
                    tvSendType.setText(R.string.到店);
                    tvAddress.setText(R.string.取用地址m);
                    llDistance.setVisibility(View.GONE);
                    tvAddr.setText(R.string.到店用餐);

                }

                // The sender row hides when there is no staff or the staff name is empty; it reads
                // bizResponse.data, which is the same object as data.
                if (bizResponse.data.staff == null || bizResponse.data.staff.name.isEmpty()) {
                    llSenderInfo.setVisibility(View.GONE);
                } else {
                    llSenderInfo.setVisibility(View.VISIBLE);
                    tvSendName.setText(data.staff.name);
                    tvSendMoble.setText(data.staff.mobile);
                }


                // The print button only becomes visible after a successful load, because printing
                // needs the loaded Data.
                rightTv.setVisibility(View.VISIBLE);

                // A new BtPrintUtil is created on each reload just to register a listener that
                // shows a toast when a print reports success.
                new BtPrintUtil().setOnPrintResultListener(success -> {
                    if (success) {
                        ToastUtil.show(context, R.string.打印成功);
                    }
                });

                // throttleFirst lets one tap through and drops further taps for one second, so a
                // double tap opens one print dialog; the dialog gets the printer object, the order
                // id passed to request and this Data.
                RxView.clicks(rightTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> PrintUtils.PrintDlg(context,mIBasePrint,order_id,data));

                // Copied out for showReminder in cases 110, 111 and 113.
                String cui_count = data.cui_count;
                // Reset to the blue background before the switch because several cases turn tvTwo
                // gray; without this an order that moves from a gray case to an active one would
                // keep the gray look.
                tvTwo.setBackgroundResource(R.drawable.bg_common_blu);

                // For type 6 the status is worked out from the order, refund, comment and delivery
                // fields; for any other type JudgeOrderStatus.results uses the type with the whole
                // Data.
                if (type == 6) {
                    orderStatus = JudgeOrderStatus.result(data.order_status, data.refund_status, data.comment_info,data.pei_type);
                } else {
                    orderStatus = JudgeOrderStatus.results(type, data);
                }

                // Hides the timer row and stops both timers so a countdown from an earlier
                // response can't keep running or fire its end listener; cases 115 and 119 turn the
                // row back on.
                ll_Time.setVisibility(View.GONE);
                countDownView.setVisibility(View.VISIBLE);
                timerView.setVisibility(View.VISIBLE);
                countDownView.stop();
                timerView.stop();

                // Each case sets the visibility, text and click action of tvOne and tvTwo (and in
                // some cases tvThree); a code with no case leaves the buttons as the previous load
                // or layout left them.
                switch (orderStatus) {
                    // Refund review: tvOne opens the refuse dialog with type "refuse", and tvTwo
                    // opens the refund dialog prefilled with data.amount and type "back";
                    // requestChange uses those type strings to pick the request fields and the
                    // toast.
                    case 101:
                        //退款审核
                        tvOne.setVisibility(View.VISIBLE);
                        tvTwo.setVisibility(View.VISIBLE);

                        tvOne.setText(getString(R.string.拒绝));
                        tvTwo.setText(getString(R.string.退款));
                        tvOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showRefuseDialog("refuse");
                            }
                        });
                        tvTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showBackDialog(data.amount, "back");
                            }
                        });
                        break;

                    // The next four cases are finished states: tvOne hidden and tvTwo a gray label
                    // with no new listener.
                    case 102:
                        //拒绝退款
                        tvOne.setVisibility(View.GONE);
                        tvTwo.setVisibility(View.VISIBLE);
                        tvTwo.setBackgroundResource(R.drawable.bg_gray);
                        tvTwo.setText(getString(R.string.已拒绝));
                        break;

                    case 103:
                        //已退款
                        tvOne.setVisibility(View.GONE);
                        tvTwo.setClickable(false);
                        tvTwo.setVisibility(View.VISIBLE);
                        tvTwo.setBackgroundResource(R.drawable.bg_gray);
                        tvTwo.setText(getString(R.string.已退款));
                        break;

                    case 104:
                        //弃单
                        tvOne.setVisibility(View.GONE);
                        tvTwo.setVisibility(View.VISIBLE);
                        tvTwo.setBackgroundResource(R.drawable.bg_gray);
                        tvTwo.setText(getString(R.string.已取消));
                        break;

                    // Waiting to be accepted: tvOne opens the cancel popup and tvTwo accepts the
                    // order.
                    case 105:
                        //待商家接单
                        rightTv.setVisibility(View.VISIBLE);
                        tvOne.setVisibility(View.VISIBLE);
                        tvTwo.setVisibility(View.VISIBLE);

                        tvOne.setText(getString(R.string.弃单));
                        tvTwo.setText(getString(R.string.接单));

                        tvOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showCancelPupwindows(orderId);
                            }
                        });
                        tvTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // pei_time "0" is taken as no booked time and accepts at once; any
                                // other value first asks for confirmation in the shared TipDialog,
                                // showing pei_time in "MM-dd HH:mm" form with the pickup wording
                                // when pei_type is "3".
                                if (data.pei_time.equals("0")) {
                                    requestChange("biz/v3/waimai/order/jiedan", orderId, "", "receive");
                                } else {
                                    dialog.setContent(getString(R.string.预订单));
                                    if (TextUtils.equals(data.pei_type,"3")) {
                                        dialog.setText(getString(R.string.该订单是预订单预计到店时间)+ Utils.convertDate(data.pei_time, "MM-dd HH:mm"));
                                    }else{
                                        dialog.setText(getString(R.string.该订单是预订单预计送达时间) + Utils.convertDate(data.pei_time, "MM-dd HH:mm"));
                                    }

                                    // Confirming sends the same accept request as the direct path
                                    // and closes the dialog; cancelling only closes it.
                                    dialog.setOnPositiveListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            requestChange("biz/v3/waimai/order/jiedan", orderId, "", "receive");
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.setOnNegativeListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                            }
                        });
                        break;

                    case 110:
                        //等待商家配送
                        showReminder(cui_count);

                        // tvTwo starts delivery through the pei endpoint with type "shop_send";
                        // tvOne has already been set by showReminder from cui_count and type.
                        tvTwo.setVisibility(View.VISIBLE);
                        tvTwo.setText(getString(R.string.开始配送));
                        tvTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                requestChange("biz/v3/waimai/order/pei", orderId, "", "shop_send");
                            }
                        });
                        break;

                    // Shop-run delivery: tvTwo marks delivery done through the delivered endpoint,
                    // and tvThree offers the cooking photo if one exists.
                    case 111:
                        //商家自主配送
                        showReminder(cui_count);

                        tvTwo.setVisibility(View.VISIBLE);
                        tvTwo.setText(getString(R.string.完成配送));
                        tvTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                requestChange("biz/v3/waimai/order/delivered", orderId, "", "complete");
                            }
                        });
                        cookFinishButton(data,tvThree);
                        break;

                    // Same look as case 110, but the button posts to the qiang endpoint with type
                    // "shop_qiang", which gives the same success toast.
                    case 113:
                        //等待配送员抢单（自定义运力）
                        showReminder(cui_count);

                        tvTwo.setVisibility(View.VISIBLE);
                        tvTwo.setText(getString(R.string.开始配送));
                        tvTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                requestChange("biz/v3/waimai/order/qiang", orderId, "", "shop_qiang");
                            }
                        });
                        break;

                    case 112:
                        //已配送
                        tvOne.setVisibility(View.GONE);
                        tvTwo.setVisibility(View.VISIBLE);
                        tvTwo.setBackgroundResource(R.drawable.bg_gray);
                        tvTwo.setText(getString(R.string.已配送));
                        cookFinishButton(data,tvThree);
                        break;

                    // Cases 108, 107 and 106 show tvOne as a done label; only 107 makes tvTwo
                    // active, opening the reply screen with comment_info.comment_id, so
                    // comment_info must be present for that code.
                    case 108:
                        //待评价
                        tvOne.setVisibility(View.VISIBLE);
                        tvTwo.setVisibility(View.VISIBLE);
                        tvTwo.setBackgroundResource(R.drawable.bg_gray);
                        tvOne.setText(getString(R.string.已完成));
                        tvTwo.setText(getString(R.string.待评价));
                        cookFinishButton(data,tvThree);
                        break;

                    case 107:
                        //配送评价完成
                        tvOne.setVisibility(View.VISIBLE);
                        tvTwo.setVisibility(View.VISIBLE);

                        tvOne.setText(getString(R.string.已完成));
                        tvTwo.setText(getString(R.string.回复评价));
                        tvTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, EvaluationReplyActivity.class);
                                intent.putExtra("comment_id", data.comment_info.comment_id);
                                startActivity(intent);
                            }
                        });
                        cookFinishButton(data,tvThree);
                        break;

                    case 106:
                        //评价已回复
                        tvOne.setVisibility(View.VISIBLE);
                        tvTwo.setVisibility(View.VISIBLE);
                        tvTwo.setBackgroundResource(R.drawable.bg_gray);
                        tvOne.setText(getString(R.string.已完成));
                        tvTwo.setText(getString(R.string.已回复));
                        cookFinishButton(data,tvThree);
                        break;

                    // Cooking photo available: the timer row shows how the finish time compared
                    // with the cooking deadline, and tvTwo opens the photo.
                    case 115:
                        //已出餐，可查看出餐照片
                        ll_Time.setVisibility(View.VISIBLE);
                        tvTwo.setVisibility(View.VISIBLE);
                        tvTwo.setText(context.getString(R.string.已出餐));
                        try {
                            // An empty or "0" cook_finish_time hides both the timer row and tvTwo;
                            // an empty shop_jiedan_time hides only the row, and the parse below
                            // then throws into the catch at the end of this case.
                            if (TextUtils.isEmpty(data.cook_finish_time)||TextUtils.equals(data.cook_finish_time,"0")) {
                                ll_Time.setVisibility(View.GONE);
                                tvTwo.setVisibility(View.GONE);
                            } else {
                                if (TextUtils.isEmpty(data.shop_jiedan_time)){
                                    ll_Time.setVisibility(View.GONE);
                                }else {
                                    ll_Time.setVisibility(View.VISIBLE);
                                }
                                countDownView.stop();
                                countDownView.setVisibility(View.GONE);
                                timerView.stop();
                                timerView.setVisibility(View.VISIBLE);

                                // Seconds become milliseconds: finish time minus (accept time plus
                                // cook_time minutes); for accept 1000 s, cook_time 15 and finish
                                // 2000 s this is 2,000,000 − (1,000,000 + 900,000) = 100,000 ms.
                                long time = Long.parseLong(data.cook_finish_time) * 1000 - (Long.parseLong(data.shop_jiedan_time) * 1000 + Integer.parseInt(data.cook_time) * 60 * 1000L);

                                // A positive result means the food came out after the deadline,
                                // shown in red with the overrun; zero or less shows the margin in
                                // the normal color; Math.abs gives the timer a non-negative span
                                // in both cases.
                                if (time > 0) {
                                    tv_time.setText(context.getString(R.string.已超时出餐));
                                    tv_time.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                                    timerView.setTextColor(ContextCompat.getColor(context, R.color.text_red));

                                    // The finish time is fixed, so the timer is drawn with
                                    // updateView() rather than started, unlike the live overdue
                                    // branch of case 119.
                                    timerView.setCountdownDeadineTime(Math.abs(time)).updateView();

                                } else {
                                    tv_time.setText(context.getString(R.string.距出餐超时));
                                    tv_time.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                                    timerView.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                                    timerView.setCountdownDeadineTime(Math.abs(time)).updateView();
                                }
                                tvTwo.setClickable(true);
                                tvTwo.setBackgroundResource(R.drawable.bg_common_blu_outline);
                                tvTwo.setTextColor(ContextCompat.getColor(context, R.color.blu_theme));
                                tvTwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        lookChucanPhoto();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    // Cooking in progress or just finished; three paths: a recorded finish with a
                    // photo shows the static result as in case 115; a known accept time shows a
                    // live countdown with tvTwo taking the photo; no accept time hides the row.
                    case 119:
                        //出餐
                        ll_Time.setVisibility(View.VISIBLE);
                        tvTwo.setVisibility(View.VISIBLE);
                        tvOne.setVisibility(View.GONE);
                        tvTwo.setText(context.getString(R.string.已出餐));
                        try {
                            // The photo branch needs a non-zero finish time and a non-empty
                            // chucandetail; a finished order with no photo falls to the live timer
                            // path.
                            if (!TextUtils.isEmpty(data.cook_finish_time) && !TextUtils.equals(data.cook_finish_time, "0")
                                    && !TextUtils.isEmpty(data.chucandetail)) {
                                countDownView.stop();
                                countDownView.setVisibility(View.GONE);
                                timerView.stop();
                                timerView.setVisibility(View.VISIBLE);
                                long time = Long.parseLong(data.cook_finish_time) * 1000 - (Long.parseLong(data.shop_jiedan_time) * 1000 + Integer.parseInt(data.cook_time) * 60 * 1000L);
                                if (time > 0) {
                                    tv_time.setText(context.getString(R.string.已超时出餐));
                                    tv_time.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                                    timerView.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                                    timerView.setCountdownDeadineTime(Math.abs(time)).updateView();
                                } else {
                                    tv_time.setText(context.getString(R.string.距出餐超时));
                                    tv_time.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                                    timerView.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                                    timerView.setCountdownDeadineTime(Math.abs(time)).updateView();
                                }
                                tvTwo.setClickable(true);
                                tvTwo.setBackgroundResource(R.drawable.bg_common_blu_outline);
                                tvTwo.setTextColor(ContextCompat.getColor(context, R.color.blu_theme));
                                tvTwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        lookChucanPhoto();
                                    }
                                });
                            } else {
                                if (!TextUtils.isEmpty(data.shop_jiedan_time)) {
                                    ll_Time.setVisibility(View.VISIBLE);
                                    // tvTwo now starts the cooking-photo flow through cookFinish
                                    // instead of opening a photo.
                                    tvTwo.setClickable(true);
                                    tvTwo.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            cookFinish(orderId);
                                        }
                                    });
                                    // Time left until the deadline: for accept time T seconds and
                                    // cook_time 20, the deadline is T×1000 + 1,200,000 ms, and
                                    // five minutes before it this gives 300,000.
                                    long countDownTime = Long.parseLong(data.shop_jiedan_time) * 1000 + Integer.parseInt(data.cook_time) * 60 * 1000L - System.currentTimeMillis();
                                    if (countDownTime > 0) {
                                        tv_time.setText(context.getString(R.string.距出餐超时));
                                        tv_time.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                                        countDownView.stop();
                                        countDownView.start(countDownTime);
                                        countDownView.setVisibility(View.VISIBLE);
                                        // When the countdown reaches zero the page refreshes, so
                                        // the status is judged again and the overdue branch takes
                                        // over.
                                        countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                            @Override
                                            public void onEnd(CountdownView cv) {
                                                refreshLayout.startRefresh();
                                            }
                                        });
                                        timerView.setVisibility(View.GONE);
                                        timerView.stop();

                                    } else {
                                        // Past the deadline, the countdown is hidden and the red
                                        // timer is started from the overrun, so it keeps growing
                                        // while the screen is open.
                                        tv_time.setText(context.getString(R.string.已超时出餐));
                                        tv_time.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                                        countDownView.stop();
                                        countDownView.setVisibility(View.GONE);
                                        timerView.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                                        timerView.setVisibility(View.VISIBLE);
                                        timerView.stop();
                                        timerView.setCountdownDeadineTime(Math.abs(countDownTime)).start();
                                    }
                                } else {
                                    // Without an accept time no deadline can be worked out, so the
                                    // row hides and both timers stay stopped.
                                    ll_Time.setVisibility(View.GONE);
                                    countDownView.stop();
                                    timerView.stop();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case 116:
                        //已取餐
                        tvOne.setVisibility(View.GONE);
                        tvTwo.setVisibility(View.GONE);
                        break;

                    // Waiting for a code check: tvTwo opens the code dialog, where a code can be
                    // typed or the scanner opened.
                    case 114:
                        //待扫码验证
                        tvOne.setVisibility(View.GONE);
                        tvTwo.setVisibility(View.VISIBLE);
                        tvTwo.setText(getString(R.string.验证核销));
                        tvTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showScanDialg();
                            }
                        });
                        break;
                    // Reminder pending: tvTwo opens the reply screen for this order; tvOne's
                    // background turns gray but its visibility is left as it was.
                    case 117:
                        //回复催单
                        tvTwo.setVisibility(View.VISIBLE);
                        tvTwo.setText(getString(R.string.回复催单));
                        tvOne.setBackgroundResource(R.drawable.bg_gray);
                        tvTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(context, ReplyReminderActivity.class);
                                intent.putExtra("order_id", orderId);
                                startActivity(intent);
                            }
                        });
                        cookFinishButton(data,tvThree);
                        break;

                    case 118:
                        //已回复
                        tvTwo.setVisibility(View.VISIBLE);
                        tvTwo.setBackgroundResource(R.drawable.bg_gray);
                        tvTwo.setText(R.string.已回复);
                        cookFinishButton(data,tvThree);
                        break;

                    default:
                        break;
                }

                // For type 6 only, a tvOne that the switch left hidden is reused: cui_count above
                // zero gives a gray label when reply_time is longer than one character, or a reply
                // button otherwise (a one-character value such as "0" gives the button);
                // refund_status "-1" gives a gray label; anything else hides it again.
                if (type == 6 && tvOne.getVisibility() == View.GONE) {
                    tvOne.setVisibility(View.VISIBLE);
                    // Unlike showReminder, cui_count is parsed here with no empty check, so this
                    // pass relies on the reply carrying a number.
                    if (Integer.parseInt(data.cui_count) > 0) {
                        if (data.reply_time.length() > 1) {
                            tvOne.setBackgroundResource(R.drawable.bg_gray);
                            tvOne.setTextColor(getResources().getColor(R.color.white));
                            tvOne.setText(R.string.已回复);
                        } else {
                            tvOne.setBackgroundResource(R.drawable.bg_common_blu);
                            tvOne.setTextColor(getResources().getColor(R.color.white));
                            tvOne.setText(R.string.回复催单);
                            tvOne.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, ReplyReminderActivity.class);
                                    intent.putExtra("order_id", orderId);
                                    startActivity(intent);
                                }
                            });
                        }
                    } else if ("-1".equals(data.refund_status)) {
                        tvOne.setBackgroundResource(R.drawable.bg_gray);
                        tvOne.setTextColor(getResources().getColor(R.color.white));
                        tvOne.setText(R.string.已拒绝);
                    } else {
                        tvOne.setVisibility(View.GONE);
                    }
                }
                // The path link shows only for pei_type "0"; pei_type is read with equals on the
                // field, so it must be present.
                tvLookPath.setVisibility(data.pei_type.equals("0") ? View.VISIBLE : View.GONE);
                boolean bottom = false;
                // The bottom bar stays visible only if at least one child is visible after all the
                // rules above, so a status with no actions doesn't leave an empty strip.
                for (int i = 0; i < llBottom.getChildCount(); i++) {
                    View view = llBottom.getChildAt(i);
                    if (view.getVisibility() == View.VISIBLE) {
                        bottom = true;
                        break;
                    }
                }
                llBottom.setVisibility(bottom ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // A failed load ends the refresh animation and shows the error view, whose retry
                // button from initData requests again.
                refreshLayout.finishRefreshing();
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        });
    }

    /**
     * Shows tvThree as a link to the cooking photo when chucandetail is non-empty and
     * cook_finish_time isn't "0"; otherwise tvThree is left as it was.
     */
    private void cookFinishButton(Data data,TextView tvThree){
        if(!TextUtils.isEmpty(data.chucandetail)&&!TextUtils.equals(data.cook_finish_time,"0")){
            tvThree.setVisibility(View.VISIBLE);
            tvThree.setText(context.getString(R.string.已出餐));
            tvThree.setBackgroundResource(R.drawable.bg_common_blu_outline);
            tvThree.setTextColor(ContextCompat.getColor(context, R.color.blu_theme));
            tvThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lookChucanPhoto();
                }
            });
        }
    }

    /**
     * Opens the image viewer with one picture: the chucandetail of the current data, wrapped in a
     * list under "pics".
     */
    private void lookChucanPhoto() {
        Intent intent=new Intent(this,LookImageActivity.class);
        Bundle bundle=new Bundle();
        List<String> chucandetails=new ArrayList<>();
        chucandetails.add(data.chucandetail);
        // The cast holds because the list was created as an ArrayList just above.
        bundle.putStringArrayList("pics", (ArrayList<String>) chucandetails);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //申请相机权限后拍出餐照片
    private void cookFinish(String orderid) {

       // Asks for the camera and storage permissions through the base class helper; if granted,
       // the photo flow starts for orderid, and if any is denied a toast explains that the camera
       // permission has to be turned on in settings.
       requestRuntimePermission(permission, new PermissionListener() {
           @Override
           public void onGranted() {
               takePhoto(orderid);
           }

           @Override
           public void onDenied(List<String> deniedPermission) {
               Toast.makeText(OrderDetailActivity.this, getString(R.string.请去设置中开启本应用的相机权限), Toast.LENGTH_SHORT).show();
           }
       });
    }

    /**
     * Starts the camera for a photo through ImageCaptureManager and opens CookFinishActivity with
     * "ORDER_ID"; if building the capture Intent throws IOException, a toast is shown and neither
     * screen opens.
     */
    private void takePhoto(String orderid) {
        Intent intent = new Intent(this, CookFinishActivity.class);
        intent.putExtra("ORDER_ID", orderid);
        Intent dispatchTakePictureIntent = new Intent();
        try {
            // The manager is kept in the field so onActivityResult can read the same photo path it
            // recorded here.
            if (captureManager == null) {
                captureManager = new ImageCaptureManager(this);
            }
            dispatchTakePictureIntent = captureManager.dispatchTakePictureIntent();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show(this, getString(R.string.出现异常));
            return;
        }
        // Request code 18 is what onActivityResult checks for to upload the photo.
        startActivityForResult(dispatchTakePictureIntent, 18);
        // CookFinishActivity is started right after the camera request, in that order.
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture with request code 18 is uploaded; a cancelled camera or any
        // other code does nothing here.
        if (resultCode == RESULT_OK) {
            if (requestCode == 18) {
                // A screen recreated while the camera was open has no captureManager; a new one
                // reads the photo path it kept.
                if (captureManager == null) {
                    captureManager = new ImageCaptureManager(this);
                }
                String photoPath = captureManager.getCurrentPhotoPath();
                // Uploads for the field orderId, the order this screen was opened with.
                postPhotos(photoPath, orderId);
            }
        }
    }

    @Override
    public void postPhotos(String photoPath, String orderId) {
        ProgressDialogUtil.showProgressDialog(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestParams params = new RequestParams();
        //压缩图片后上传
        String compressPath = Utils.compress(2, photoPath);
        // The compressed copy is uploaded, not the original path.
        params.addFormDataPart("file", new File(compressPath));
        HttpRequestUtil.requestFileData("biz/v3/waimai/order/chucan", params, jsonObject.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                ProgressDialogUtil.dismiss();
                // error "0" shows the server message and reloads the detail so the status switch
                // can move to the photo view; any other error only shows the message.
                if (TextUtils.equals("0", bizResponse.error)) {
                    ToastUtil.show(OrderDetailActivity.this, bizResponse.message);
                    request("biz/v3/waimai/order/detail",OrderDetailActivity.this.orderId,false);
                } else {
                    ToastUtil.show(OrderDetailActivity.this, bizResponse.message);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                ProgressDialogUtil.dismiss();
                // A failure shows its message except for error code -220, which gets no toast.
                if(errorCode!=-220){
                    ToastUtil.show(OrderDetailActivity.this, msg);
                }
            }

            @Override
            public void goLogin() {
                Utils.goLogin(OrderDetailActivity.this);
            }
        });
    }

    /**
     * 呼叫电话dialog
     */
    private void showCallPhoneDialog() {
        // Nothing happens until a detail has loaded and it carries a customer mobile.
        if (data == null) {
            return;
        }
        if (TextUtils.isEmpty(data.mobile)) {
            return;
        }
        // Before the dialog opens, the order id and the member uid are posted to the memberConcat
        // endpoint; data.member is read directly, so the reply must include it.
        requestMemberConcat(data.order_id, data.member.uid);

        CallPhoneDialog callPhoneDialog = new CallPhoneDialog(this);
        String tel = null;
        Staff staff = this.data.staff;
        // The dialog gets the staff mobile when one exists, or null, together with the customer
        // mobile.
        if (staff != null && !TextUtils.isEmpty(staff.mobile)) {
            tel = staff.mobile;
        }
        callPhoneDialog.setPhonenum(tel, this.data.mobile);
        callPhoneDialog.show();
    }

    /**
     * Posts {"order_id", "uid"} to the memberConcat endpoint; the success override only calls the
     * base callback.
     */
    private void requestMemberConcat(String orderId, String uid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", orderId);
            jsonObject.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        HttpRequestUtil.memberConcatRequest("biz/v3/waimai/order/memberConcat", json, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                super.onSuccess(bizResponse);
            }
        });
    }

    /**
     * 云打印
     */
    private void cloudPrint(String platId,int num){
        // Posts order_id, the copy count num and plat_id to the cloud print endpoint; a success
        // shows the server message and a failure shows nothing.
        JSONObject json = new JSONObject();
        try {
            json.put("order_id", orderId);
            json.put("num",num);
            json.put("plat_id",platId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest("biz/printer/printorder", json.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                ToastUtil.show(context,bizResponse.message);
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }

    /**
     * Opens a full-screen cancel popup in which the merchant picks a reason from refuse, types
     * one, or both, then confirms to cancel orderid.
     */
    private void showCancelPupwindows(String orderid) {
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_cancel_order, null);
        // Focusable and full screen, so the popup takes all touches and key events while it is
        // shown.
        CancelPopuwindow = new PopupWindow(layout, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT,
                true);
        CancelPopuwindow.setContentView(layout);
        CancelPopuwindow.setOutsideTouchable(true);
        // A non-null background lets outside touches and Back dismiss a PopupWindow on older
        // platform versions.
        CancelPopuwindow.setBackgroundDrawable(new BitmapDrawable());

        CancelPopuwindow.setFocusable(true);
        // With clipping off the popup may extend past the screen edges, so the full-screen layout
        // can also cover the system bar area.
        CancelPopuwindow.setClippingEnabled(false);
        // Tapping the CancelLayout area or the cancel button only closes the popup.
        LinearLayout cancelLayout = (LinearLayout) layout.findViewById(R.id.CancelLayout);
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CancelPopuwindow != null && CancelPopuwindow.isShowing()) {
                    CancelPopuwindow.dismiss();
                }
            }
        });

        TextView btnCancel = (TextView) layout.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CancelPopuwindow != null && CancelPopuwindow.isShowing()) {
                    CancelPopuwindow.dismiss();
                }
            }
        });

        // The grid shows the reasons loaded by requestRefuse; if that request hasn't answered yet,
        // the grid is empty and only typed text can be used.
        GridView gridView = layout.findViewById(R.id.grid);
        GridAdapter gridAdapter = new GridAdapter(refuse, context);
        gridView.setAdapter(gridAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The adapter keeps one selected position, -1 meaning none; each tap replaces it
                // and redraws the grid.
                gridAdapter.setPostionFlag(position);
                gridAdapter.notifyDataSetChanged();
            }
        });
        final EditText reasonEditText = layout.findViewById(R.id.edit_Text);

        // The popup is shown before the confirm button is wired; that is only a click listener, so
        // it still works.
        if (CancelPopuwindow != null && !CancelPopuwindow.isShowing()) {
            CancelPopuwindow.showAtLocation(Toplayout, Gravity.CENTER, 0, 0);
        }

        TextView trueAction = (TextView) layout.findViewById(R.id.btn_true);
        trueAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the check, so with no text and no reason it disappears
                // and the toast asks the user to try again.
                if (CancelPopuwindow != null && CancelPopuwindow.isShowing()) {
                    CancelPopuwindow.dismiss();
                }
                if (TextUtils.isEmpty(reasonEditText.getText())&&gridAdapter.getPostionFlag()==-1){
                    ToastUtil.show(context,getString(R.string.请选择理由或输入内容));
                    return;
                }
                // 未选择理由时只使用输入内容
                String reason = reasonEditText.getText().toString()
                        + (gridAdapter.getPostionFlag() == -1 ? "" : refuse.get(gridAdapter.getPostionFlag()));
                ProgressDialogUtil.showProgressDialog(context);
                // The reason is typed text followed directly by the picked reason, for example
                // "busy" and "Closed" give "busyClosed"; with no pick only the text is sent.
                requestCancelOrder(reason, orderid);
            }
        });
    }

    /**
     * Posts {"order_id", "reason"} to the cancel endpoint; error "0" shows a success toast and
     * reloads the detail for the field orderId, other errors show the server message, and a
     * failure only closes the progress dialog.
     */
    private void requestCancelOrder(String reason, String orderid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", orderid);
            jsonObject.put("reason", reason);
            HttpRequestUtil.httpRequest("biz/waimai/order/order/cancel", jsonObject.toString(), new HttpRequestCallback() {
                @Override
                public void onSuccess(BizResponse bizResponse) {
                    ProgressDialogUtil.dismiss();
                    if (bizResponse.error.equals("0")) {
                        ToastUtil.show(context, getString(R.string.弃单成功));
                       request("biz/v3/waimai/order/detail", orderId, false);
                    } else {
                        ToastUtil.show(context, bizResponse.message);
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    ProgressDialogUtil.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an order action to url with order_id, plus "reply" for type "refuse" or "back" for
     * type "back"; other types send only the id. Success reloads the detail and shows a toast
     * chosen by type.
     */
    public void requestChange(final String url, String order_id, String text, final String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", order_id);
            if ("refuse".equals(type)) {
                jsonObject.put("reply", text);
            } else if ("back".equals(type)) {
                jsonObject.put("back", text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        // Every call path dismisses this progress dialog in both callbacks.
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, json, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                ProgressDialogUtil.dismiss();
                // The reload is requested before the type-specific toast and any navigation below.
                request("biz/v3/waimai/order/detail", orderId, true);
                if ("refuse".equals(type)) {
                    ToastUtil.showToastWithImg(getString(R.string.拒绝完成), R.mipmap.ic_success);
                } else if ("back".equals(type)) {
                    ToastUtil.showToastWithImg(getString(R.string.退款完成), R.mipmap.ic_success);
                } else if ("cancel".equals(type)) {
                    ToastUtil.showToastWithImg(getString(R.string.弃单完成), R.mipmap.ic_success);
                } else if ("receive".equals(type)) {
                    ToastUtil.showToastWithImg(getString(R.string.接单完成), R.mipmap.ic_success);
                    // After accepting, a large order that isn't in status "8" gets an extra
                    // warning toast, judged from the data loaded before this action.
                    if (data.is_large_order == 1 && !TextUtils.equals("8",data.order_status)) {
                        ToastUtil.show(context,getString(R.string.该订单涉及数额较大请仔细核对商品信息));
                    }
                    // Accepting an order whose pei_time isn't "0" moves to the advance-order
                    // screen with type 1 and this order id, and closes this screen.
                    if (!data.pei_time.equals("0")) {
                        Intent intent = new Intent();
                        intent.setClass(context, AdvanceOrderDetailActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("order_id", data.order_id);
                        startActivity(intent);
                        finish();
                    }
                } else if ("shop_send".equals(type)) {
                    ToastUtil.showToastWithImg(getString(R.string.已开始配送请及时关注是否配送完成), R.mipmap.ic_success);
                } else if ("shop_qiang".equals(type)) {
                    ToastUtil.showToastWithImg(getString(R.string.已开始配送请及时关注是否配送完成), R.mipmap.ic_success);
                } else if ("complete".equals(type)) {
                    ToastUtil.showToastWithImg(getString(R.string.配送完成), R.mipmap.ic_success);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ProgressDialogUtil.dismiss();
            }
        });
    }


    /**
     * Makes tvOne a reply-to-reminder button only when type is 4 or 6 and cui_count parses above
     * zero; "2" shows it, while "" or "0" hide it, as does any other type.
     */
    public void showReminder(String cui_count) {
        if (type == 4 || type == 6) {
            if (!TextUtils.isEmpty(cui_count) && Integer.parseInt(cui_count) > 0) {
                tvOne.setVisibility(View.VISIBLE);
                tvOne.setText(getString(R.string.回复催单));
                tvOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(context, ReplyReminderActivity.class);
                        intent.putExtra("order_id", orderId);
                        startActivity(intent);
                    }
                });
            } else {
                tvOne.setVisibility(View.GONE);
            }
        } else {
            tvOne.setVisibility(View.GONE);
        }
    }

    /**
     * The code dialog has three actions: confirm checks the typed code, cancel closes, and scan
     * opens the scanner screen and closes the dialog.
     */
    public void showScanDialg() {
        final SecondCodeDialog secondCodeDialog = new SecondCodeDialog(this);
        secondCodeDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code shows a toast; otherwise the code is looked up on the quan/get
                // endpoint. The dialog closes in both cases.
                String code = secondCodeDialog.getcode();
                if (Utils.isEmpty(code)) {
                    ToastUtil.show(context, getString(R.string.核销码不能为空));
                } else {
                    requestCodeGet("biz/quan/get", code);
                }
                secondCodeDialog.dismiss();
            }
        });
        secondCodeDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondCodeDialog.dismiss();
            }
        });

        secondCodeDialog.setScanListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ScanOrderActivity.class);
                startActivity(intent);
                secondCodeDialog.dismiss();
            }
        });
        secondCodeDialog.show();
    }

    /**
     * The refuse dialog stays open while its text is empty and shows a prompt; a non-empty reason
     * is posted to refund_refused with the given type, and case 101 passes "refuse" so the text
     * goes out as "reply".
     */
    public void showRefuseDialog(final String type) {
        final RefuseDialog refuseDialog = new RefuseDialog(this);
        refuseDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refuseDialog.dismiss();
            }
        });
        refuseDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = refuseDialog.getContent();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show(context, getString(R.string.请输入拒绝退款原因));
                } else {
                    requestChange("biz/v3/waimai/order/refund_refused", orderId, content, type);
                    refuseDialog.dismiss();
                }
            }
        });
        refuseDialog.show();
    }

    /**
     * The refund dialog opens prefilled with the order amount; confirm closes it and posts its
     * content to the refund endpoint, and with type "back" from case 101 the content is sent as
     * "back" with no empty check.
     */
    public void showBackDialog(String amount, final String type) {
        final BackDialog backDialog = new BackDialog(this);
        backDialog.setContent(amount);

        backDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backDialog.dismiss();
            }
        });
        backDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = backDialog.getContent();
                backDialog.dismiss();
                requestChange("biz/v3/waimai/order/refund", orderId, content, type);
            }
        });
        backDialog.show();
    }


    /**
     * 请求获取核销码信息
     */
    public void requestCodeGet(final String url, String code) {
        // Posts {"code": code} to url; on success the returned Data is passed as a Serializable
        // extra "data" to WaimaiResumeActivity, and a failure only closes the progress dialog.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, json, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                ProgressDialogUtil.dismiss();
                // This local Data shadows the field, so a code lookup never replaces the order
                // shown on this screen.
                Data data = bizResponse.data;
                Intent intent = new Intent(context, WaimaiResumeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ProgressDialogUtil.dismiss();
            }
        });
    }
}
