/*
 * Shows a read-only summary of one order passed in the intent as a serializable Data under "data".
 * The summary covers order number, time, code, customer, product list, package fee, totals and
 * discount lines. Confirming posts the order's spend_number as "code" to biz/quan/set and closes
 * the screen on success. initData fills every view once, from onCreate. onClick relies on the
 * order field that initData sets, so confirm sends nothing when no data arrived.
 */
package com.dorlalio.stores.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.adapter.CommonAdapter;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Data;
import com.dorlalio.stores.net.model.Order;
import com.dorlalio.stores.net.model.ProductList;
import com.dorlalio.stores.net.model.Waimai;
import com.dorlalio.stores.utils.NumberFormatUtils;
import com.dorlalio.stores.utils.ProgressDialogUtil;
import com.dorlalio.stores.utils.ToastUtil;
import com.dorlalio.stores.utils.Utils;
import com.dorlalio.stores.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WaimaiResumeActivity extends BaseActivity{
    TextView titleName;
    LinearLayout llBottom;
    RadioButton rbOpen;
    TextView tvOrderNum;// 订单号
    TextView tvOrderTime;// 下单时间
    TextView tvCode;// 验证码
    TextView tvDate;// 配送时间
    TextView tvName;// 客户名字
    TextView tvMobile;// 客户联系方式
    TextView tvNote;// 客户要求
    NoScrollListView llNoScrollListView;
    TextView tvPackagePrice;// 包装费
    LinearLayout llPackagePrice;
    TextView tvTotalAmount;// 价格
    TextView tvFirst;// 首单立减
    TextView tvHongBag;// 红包抵扣
    TextView tvManJian;// 满减优惠
    TextView tvActualAmount;// 总计
    TextView tvYouhuiPrice;// 优惠金额



    private Data  waimaiTicketData;//外卖信息
    private Waimai waimaiInfo;
    private NumberFormatUtils nf;
    /**
     * Set in initData only when the intent carries data; onClick checks it for null before
     * sending.
     */
    private Order order;
    private CommonAdapter commonAdapter;
    /**
     * Passed to CommonAdapter as its rows once initData replaces it with the intent's product
     * list.
     */
    private List<ProductList> waimaiResultList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waimai_resume);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.到店订单确认);
        nf = NumberFormatUtils.getInstance();
        // Without a "data" extra, the whole block below is skipped and every view keeps its layout
        // content.
        waimaiTicketData = (Data) getIntent().getSerializableExtra("data");
        if (waimaiTicketData != null ) {
            // 加载数据
            waimaiResultList = waimaiTicketData.product_list;
            waimaiInfo = waimaiTicketData.waimai;
            order = waimaiInfo.order;
            tvOrderNum.setText(order.order_id);
            // Utils.convertDate formats order.dateline with the pattern "yyyy-MM-dd HH:mm".
            String createTime = Utils.convertDate(order.dateline, "yyyy-MM-dd HH:mm");
            tvOrderTime.setText(createTime);
            tvCode.setText(order.spend_number);
            tvName.setText(order.contact);
            tvMobile.setText(order.mobile);
            tvNote.setText(order.intro);
            commonAdapter = new CommonAdapter(this, "ziti");
            commonAdapter.setResult(waimaiResultList);
            llNoScrollListView.setAdapter(commonAdapter);
                /*总包装费*/
            double packageDouble = 0;
            // The package fee is the sum, over all products, of package_price times
            // product_number, skipping products whose package_price is empty. Example: "1.5" x "2"
            // plus "0.5" x "4" gives 3 + 2 = 5, so the fee row is shown with nf.format(5).
            for (int i = 0; i < waimaiResultList.size(); i++) {
                if (!TextUtils.isEmpty(waimaiResultList.get(i).package_price)) {
                    double v = Double.parseDouble(waimaiResultList.get(i).package_price);
                    packageDouble = packageDouble + v * Integer.parseInt(waimaiResultList.get(i).product_number);
                }
            }
            // The fee row and its value are shown or hidden together; a total of exactly 0 hides
            // both.
            if (packageDouble > 0) {
                llPackagePrice.setVisibility(View.VISIBLE);
                tvPackagePrice.setVisibility(View.VISIBLE);
                tvPackagePrice.setText(nf.format(packageDouble));
            } else {
                llPackagePrice.setVisibility(View.GONE);
                tvPackagePrice.setVisibility(View.GONE);
            }
            // The coupon amount is shown with a leading minus sign, as a deduction.
            tvYouhuiPrice.setText("-"+nf.format(order.coupon));
            tvTotalAmount.setText(nf.format(order.total_price));
            tvActualAmount.setText(nf.format(order.amount));


            /*首单立减  粉色*/
            if (!TextUtils.isEmpty(order.first_youhui) && Double.parseDouble(order.first_youhui) > 0) {
                // Reached only when first_youhui is non-empty and parses above zero, so "" or "0"
                // hides the line. The hongbao and order_youhui lines below follow the same rule,
                // each prefixing its label to the formatted amount.
                tvFirst.setVisibility(View.VISIBLE);
                tvFirst.setText(getString(R.string.首单立减)+nf.format(order.first_youhui));
            } else {
                tvFirst.setVisibility(View.GONE);
            }

        /*红包抵扣*/
            if (!TextUtils.isEmpty(order.hongbao) && Double.parseDouble(order.hongbao) > 0) {
                tvHongBag.setVisibility(View.VISIBLE);
                tvHongBag.setText(getString(R.string.红包抵扣) + nf.format(order.hongbao));
            } else {
                tvHongBag.setVisibility(View.GONE);
            }

        /*满减优惠*/
            if (!TextUtils.isEmpty(order.order_youhui) && Double.parseDouble(order.order_youhui) > 0) {
                tvManJian.setVisibility(View.VISIBLE);
                tvManJian.setText(getString(R.string.满减优惠) + nf.format(order.order_youhui));
            } else {
                tvManJian.setVisibility(View.GONE);
            }


        }
    }

    /**
     * back_view and tv_cancel both just close the screen. tv_confirm sends the order's code only
     * when initData set order.
     */
    public void onClick(View view) {


        switch (view.getId()) {

            case R.id.back_view:
                finish();
                break;


            case R.id.tv_cancel:
                finish();

                break;
            case R.id.tv_confirm:
                if (order != null) {
                    requestCode("biz/quan/set", order.spend_number);
                }
                break;

        }

    }

    /**
     * @param requestAdd // 请求地址
     * @param code       // 核销码
     */
    public void requestCode(final String requestAdd, String code) {
        // Posts {"code": code} to the given endpoint. onSuccess shows a toast and closes the
        // screen, while onFailure only dismisses the dialog, so the user can try again.
        JSONObject jsonp = new JSONObject();
        try {
            jsonp.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = jsonp.toString();
        // Uses ProgressDialogUtil rather than the base activity's dialog methods; both callbacks
        // dismiss it through ProgressDialogUtil.dismiss.
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(requestAdd, params, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse responseString) {
                ProgressDialogUtil.dismiss();
                ToastUtil.show(WaimaiResumeActivity.this, getString(R.string.核销成功));
                finish();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                ProgressDialogUtil.dismiss();
            }
        });
    }

}
