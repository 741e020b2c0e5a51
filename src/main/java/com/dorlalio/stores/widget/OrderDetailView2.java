/*
 * A LinearLayout that shows one order's details. On construction it inflates its layout, binds the
 * child views and remembers the address title. setData then fills text and visibility for one
 * order, wires the call, map and expand click handlers, and rebuilds the product rows through
 * initAllProducts, initSingleBag and createProductItem. The collapsed state of each order's
 * product list lives in a map handed in through setSelectedData. The click handler writes to that
 * map and reports it back, so setSelectedData has to be called before setData for the toggle to be
 * wired.
 */
package com.dorlalio.stores.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.activity.DeliverPathActivity;
import com.dorlalio.stores.dialog.CallPhoneDialog;
import com.dorlalio.stores.net.HttpRequestUtil;
import com.dorlalio.stores.net.listener.HttpRequestCallback;
import com.dorlalio.stores.net.model.BizResponse;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.net.model.ProductInfo;
import com.dorlalio.stores.utils.JsonUtils;
import com.dorlalio.stores.utils.NumberFormatUtils;
import com.dorlalio.stores.utils.ParseUtil;
import com.dorlalio.stores.utils.PeiTimeUtils;
import com.dorlalio.stores.utils.Utils;
import com.google.android.gms.maps.model.LatLng;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailView2 extends LinearLayout {
    @BindView(R.id.vat_ll)
    LinearLayout vatLl;
    @BindView(R.id.vat_tv)
    TextView vatTv;
    @BindView(R.id.vat_amount_tv)
    TextView vatAmountTv;
    @BindView(R.id.iv_label_newuser)
    ImageView ivLabelNewUser;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_send_time_title)
    TextView tvSendTimeTitle;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_payment_offer)
    TextView tvPaymentOffer;
    @BindView(R.id.ll_payment_offer)
    RelativeLayout llPaymentOffer;
    @BindView(R.id.tv_yuji_money)
    TextView tvYujiMoney;
    @BindView(R.id.rl_yuji)
    RelativeLayout RlYuji;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_package_price)
    TextView tvPackagePrice;
    @BindView(R.id.ll_package_price)
    LinearLayout llPackagePrice;
    @BindView(R.id.tv_youhui_discount)
    TextView tvYouhuiDiscount;
    @BindView(R.id.ll_youhui_discount)
    LinearLayout llYouhuiDiscount;
    @BindView(R.id.tv_send_amount)
    TextView tvSendAmount;
    @BindView(R.id.tv_shop_subsidy_freight)
    TextView tvShopSubsidyFreight;
    @BindView(R.id.special_deliver_tv)
    TextView tvSpecialDeliver;
    @BindView(R.id.ll_send_amount)
    LinearLayout llSendAmount;
    @BindView(R.id.tv_first_discount)
    TextView tvFirstDiscount;
    @BindView(R.id.ll_first_discount)
    LinearLayout llFirstDiscount;
    @BindView(R.id.tv_red_packet_discount)
    TextView tvRedPacketDiscount;
    @BindView(R.id.ll_red_packet_discount)
    LinearLayout llRedPacketDiscount;
    @BindView(R.id.tv_abstract_discount)
    TextView tvAbstractDiscount;
    @BindView(R.id.ll_abstract_discount)
    LinearLayout llAbstractDiscount;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.ll_extend)
    LinearLayout llExtend;
    @BindView(R.id.ll_product_info)
    LinearLayout llProductInfo;
    @BindView(R.id.product_info_title_ll)
    LinearLayout productTitleLl;
    @BindView(R.id.line1)
    View lineV;
    @BindView(R.id.iv_extend)
    ImageView iv_extend;

    @BindView(R.id.tv_extend_status)
    TextView tvExtendStatus;
    @BindView(R.id.tv_order_status_label)
    TextView tvOrderStatusLabel;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_userStatus)
    TextView tvUserStatus;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_distance)
    LinearLayout llDistance;

    @BindView(R.id.tv_day_num)
    TextView tvDayNum;
    @BindView(R.id.iv_huodao)
    ImageView ivDaiShou;
    @BindView(R.id.ll_warn_big_order)
    LinearLayout llLargeOrder;
    @BindView(R.id.ll_product_list)
    LinearLayout llProductList;
    @BindView(R.id.addrLayout)
    LinearLayout addrLayout;
    @BindView(R.id.noteLabel)
    NoteLabelView noteLabelView;
    @BindView(R.id.orderRecordLayout)
    OrderRecordView mOrderRecordView;
    /**
     * The context passed at construction, used for inflating rows, reading strings and starting
     * the map activity.
     */
    private Context context;
    /**
     * Number formatter obtained once in init and reused for all amounts and prices.
     */
    private NumberFormatUtils nf;
    /**
     * The tvAddress title text as inflated from the layout, captured once. setData can replace
     * that title for pei_type "3", so this saved value is what restores it when the same view
     * later shows an order of another type.
     */
    private CharSequence addressTitle;

    /**
     * Both constructors go through init, so every instance inflates the layout and binds views
     * before setData can be used.
     */
    public OrderDetailView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OrderDetailView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    /**
     * Runs once per instance, from either constructor.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;

        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_order_detail2, this);
        // Fills the @BindView fields through OrderDetailView2$$ViewBinder; until this returns,
        // every bound field is null.
        ButterKnife.bind(this, view);
        nf = NumberFormatUtils.getInstance();
        // Must come after the bind call, since tvAddress is only set by it.
        addressTitle = tvAddress.getText();
    }

    /**
     * Does nothing unless the item has a non-empty customer mobile. In that case it first sends
     * the member-contact request and then opens the dialog with both numbers. The staff number is
     * passed as null when the item has no staff or the staff mobile is empty.
     */
    private void showCallPhoneDialog(final Item item) {
        if (item != null && !TextUtils.isEmpty(item.mobile)) {
            requestMemberConcat(item.order_id, item.uid);

            final CallPhoneDialog dialog = new CallPhoneDialog(context);
            String staff_phone = null;
            if (item.staff != null && !TextUtils.isEmpty(item.staff.mobile)) {
                staff_phone = item.staff.mobile;
            }
            dialog.setPhonenum(staff_phone, item.mobile);
            dialog.show();
        }
    }

    /**
     * Posts order_id and uid as a JSON string. A JSONException is only printed, so the request is
     * still sent with whatever keys were added. The success callback only delegates to the parent
     * callback, so the response changes nothing in this view.
     */
    private void requestMemberConcat(String order_id, String uid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", order_id);
            jsonObject.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.memberConcatRequest("biz/v3/waimai/order/memberConcat", jsonObject.toString(), new HttpRequestCallback() {

            @Override
            public void onSuccess(BizResponse bizResponse) {
                super.onSuccess(bizResponse);
            }
        });
    }

    //按订单号记录商品列表的收起状态，由外部提供
    private HashMap<String, Boolean> selected;
    /**
     * Receives the whole expand map after each toggle. It may be null, in which case a toggle only
     * updates the map.
     */
    private ExpandImpl mExpandImpl;

    /**
     * Expects a non-null item, since its fields are read right away. Several branches below change
     * a view only in some cases, such as an unknown language value, an empty is_new, or an empty
     * addr with a house set. In those cases the view keeps whatever an earlier setData call left
     * there.
     */
    public void setData(final Item item) {
        // The large-order banner shows only when is_large_order is "1" and order_status is not
        // "8"; any other values hide it.
        if (TextUtils.equals("1", item.is_large_order) && !TextUtils.equals("8", item.order_status)) {
            llLargeOrder.setVisibility(VISIBLE);
        } else {
            llLargeOrder.setVisibility(GONE);
        }

        // Language index read from Hawk storage, defaulting to 0. Only 0, 1 and 2 pick a badge
        // image; any other value leaves the image unchanged.
        int language = Hawk.get("language", 0);
        switch (language) {
            case 0:
                ivLabelNewUser.setImageResource(R.mipmap.label_newuser);
                break;
            case 1:
                ivLabelNewUser.setImageResource(R.mipmap.label_newuser_en);
                break;
            case 2:
                ivLabelNewUser.setImageResource(R.mipmap.label_newuser_km);
                break;
        }
        if (!TextUtils.isEmpty(item.is_new)) {
            if (item.is_new.equals("0")) {
                // 非新客
                ivLabelNewUser.setVisibility(View.GONE);
            } else { // 新客
                ivLabelNewUser.setVisibility(View.VISIBLE);
            }
        }

        //订单状态文字描述
        tvOrderStatusLabel.setText(item.order_status_label);
        //联系人信息
        tvContact.setText(item.contact);

        // With no house, addr is shown alone. With a house, addr and house are joined with no
        // separator, so "A Street" and "5" give "A Street5". If addr is empty, tvAddr is left
        // untouched.
        if (TextUtils.isEmpty(item.house)) {
            tvAddr.setText(item.addr);
        } else {
            if (!TextUtils.isEmpty(item.addr)) {
                tvAddr.setText(item.addr + item.house);
            }
        }

        // An addr containing five asterisks hides the whole address layout. A null addr shows it.
        if (item.addr != null && item.addr.contains("*****")) {
            addrLayout.setVisibility(GONE);
        } else {
            addrLayout.setVisibility(VISIBLE);
        }

        tvDistance.setText(item.juli);

        if (TextUtils.equals("3", item.pei_type)) {
            tvSendTimeTitle.setText(context.getString(R.string.到店时间m));
        } else {
            tvSendTimeTitle.setText(context.getString(R.string.送达时间));
        }
        // PeiTimeUtils gets both pei_time and pei_type, so how the time text is built depends on
        // the delivery type as well as the time.
        PeiTimeUtils.setPeiTimeLabel(tvSendTime, item.pei_time, item.pei_type);
        tvIncome.setText(NumberFormatUtils.getInstance().format(item.amount));
        if (TextUtils.isEmpty(item.yuji_price)) {
            RlYuji.setVisibility(GONE);
        } else {
            RlYuji.setVisibility(VISIBLE);
            tvYujiMoney.setText(NumberFormatUtils.getInstance().formatNegative(item.yuji_price));
        }
        tvOrderNum.setText(item.order_id);
        // String concatenation turns a null day_num into the text "#null".
        tvDayNum.setText("#" + item.day_num);

        String dateline_time_label = Utils.convertDate(item.dateline, "yyyy-MM-dd HH:mm");
        tvOrderTime.setText(dateline_time_label);
        // The call icon shows when the customer mobile exists and has no "*" in it, or failing
        // that when a staff mobile exists. The dialog itself opens only for a non-empty customer
        // mobile.
        if (item.mobile != null && !item.mobile.contains("*")) {
            ivCall.setVisibility(View.VISIBLE);
        } else if (item.staff != null && !TextUtils.isEmpty(item.staff.mobile)) {
            ivCall.setVisibility(View.VISIBLE);
        } else{
            ivCall.setVisibility(View.GONE);
        }
        ivCall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showCallPhoneDialog(item);
            }
        });

        ivAddress.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DeliverPathActivity.class);
                // Coordinates are parsed with Utils.parseDouble for the customer ("user") and the
                // shop ("shop"), and passed as LatLng extras.
                intent.putExtra("user", new LatLng(Utils.parseDouble(item.lat), Utils.parseDouble(item.lng)));
                intent.putExtra("shop", new LatLng(Utils.parseDouble(item.o_lat), Utils.parseDouble(item.o_lng)));
                context.startActivity(intent);
            }
        });

        //订单标签
        noteLabelView.setData(item.intro, item.tag_list);

        // Has to run after the tvAddr assignment above: for pei_type "3" it overwrites the address
        // text with the dine-in string and hides the distance row. For other types the saved
        // addressTitle is put back.
        if ("3".equals(item.pei_type)) {
            tvAddress.setText(R.string.取用地址m);
            tvAddr.setText(R.string.到店用餐);
            llDistance.setVisibility(GONE);
        } else {
            tvAddress.setText(addressTitle);
            llDistance.setVisibility(VISIBLE);
        }

        //支付方式
        if ("1".equals(item.online_pay)) {
            tvPayType.setText(R.string.在线支付);
            tvUserStatus.setText(R.string.客户已支付);
        } else {
            tvPayType.setText(R.string.货到付款);
            tvUserStatus.setText(R.string.客户需支付);
        }
        //配送方式为1且货到付款时 显示代收款
        if ("1".equals(item.pei_type) && "0".equals(item.online_pay)) {
            ivDaiShou.setVisibility(VISIBLE);
        } else {
            ivDaiShou.setVisibility(GONE);
        }

        // When showVatView accepts item.vat, vat_amount must parse as a number, since
        // Double.parseDouble throws on null or non-numeric text.
        if (ParseUtil.showVatView(item.vat)) {
            vatLl.setVisibility(View.VISIBLE);
            vatTv.setText(String.format(context.getString(R.string.增值税), NumberFormatUtils
                    .getPercentNum(item.vat)));
            vatAmountTv.setText(nf.format(Double.parseDouble(item.vat_amount)));
        } else {
            vatLl.setVisibility(View.GONE);
        }

        //商品信息
        initAllProducts(item.products);


        // Expand handling is wired only after setSelectedData has supplied a map. In the map, true
        // means collapsed, and a missing or false entry means expanded.
        if (selected != null) {
            //商品列表的展开和收起
            if (selected.get(item.order_id) != null && selected.get(item.order_id)) {
                llProductInfo.setVisibility(GONE);
                iv_extend.setSelected(true);
                tvExtendStatus.setText(R.string.展开);
            } else {
                llProductInfo.setVisibility(VISIBLE);
                iv_extend.setSelected(false);
                tvExtendStatus.setText(R.string.收起);
            }

            // A click flips the entry, and a missing entry becomes true: collapsed. For example,
            // missing becomes true, then true becomes false. The click does not change any
            // visibility here; the new state takes effect on the next setData call, after
            // mExpandImpl is notified.
            llExtend.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selected.get(item.order_id) != null) {
                        selected.put(item.order_id, !selected.get(item.order_id));
                    } else {
                        selected.put(item.order_id, true);
                    }

                    if (mExpandImpl != null) {
                        mExpandImpl.expand(selected);
                    }
                }
            });
        }
        // freight must parse as a number whenever it is non-empty, since this check is outside the
        // try block. The row shows only for a freight above 0.
        if (!TextUtils.isEmpty(item.freight) && Double.parseDouble(item.freight) > 0) {
            llSendAmount.setVisibility(VISIBLE);
            tvSendAmount.setText("");
            try {
                // When pei_amount is larger than freight, pei_amount is shown struck through,
                // followed by a space and the freight. For example, 5 and 3 give a struck "5", a
                // space and then "3", each passed through nf.format. A pei_amount that fails to
                // parse is caught, so the freight is still appended alone.
                if (Double.parseDouble(item.pei_amount) > Double.parseDouble(item.freight)) {
                    SpannableString spannableString = new SpannableString(nf.format(item.pei_amount));
                    spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvSendAmount.setText(spannableString);
                    tvSendAmount.append(" ");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            tvSendAmount.append(nf.format(item.freight));
        } else {
            llSendAmount.setVisibility(GONE);
            tvSendAmount.setText("");
        }
        if (!TextUtils.isEmpty(item.freight_label)) {
            tvSpecialDeliver.setText(item.freight_label);
        } else {
            tvSpecialDeliver.setText(R.string.用户支付配送费);
        }


        // Each amount row below follows the same rule: show it only when the string is non-empty
        // and parses above 0. Discounts get a leading "-".
        if (!TextUtils.isEmpty(item.package_price) && Utils.parseDouble(item.package_price) > 0) {
            llPackagePrice.setVisibility(VISIBLE);
            tvPackagePrice.setText(nf.format(item.package_price));
        } else {
            llPackagePrice.setVisibility(GONE);
        }


        if (!TextUtils.isEmpty(item.coupon) && Utils.parseDouble(item.coupon) > 0) {
            llYouhuiDiscount.setVisibility(VISIBLE);
            tvYouhuiDiscount.setText("-" + nf.format(item.coupon));
        } else {
            llYouhuiDiscount.setVisibility(GONE);
        }


        if (!TextUtils.isEmpty(item.first_youhui) && Utils.parseDouble(item.first_youhui) > 0) {
            llFirstDiscount.setVisibility(VISIBLE);
            tvFirstDiscount.setText("-" + nf.format(item.first_youhui));
        } else {
            llFirstDiscount.setVisibility(GONE);
        }


        if (!TextUtils.isEmpty(item.hongbao) && Utils.parseDouble(item.hongbao) > 0) {
            llRedPacketDiscount.setVisibility(VISIBLE);
            tvRedPacketDiscount.setText("-" + nf.format(item.hongbao));
        } else {
            llRedPacketDiscount.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(item.order_youhui) && Utils.parseDouble(item.order_youhui) > 0) {
            llAbstractDiscount.setVisibility(VISIBLE);
            tvAbstractDiscount.setText("-" + nf.format(item.order_youhui));
        } else {
            llAbstractDiscount.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(item.payment_discount_amount) && Utils.parseDouble(item.payment_discount_amount) > 0) {
            llPaymentOffer.setVisibility(VISIBLE);
            tvPaymentOffer.setText("-" + nf.format(item.payment_discount_amount));
        } else {
            llPaymentOffer.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(item.payment_discount_amount) && Utils.parseDouble(item.payment_discount_amount) > 0) {
            llPaymentOffer.setVisibility(VISIBLE);
            tvPaymentOffer.setText("-" + nf.format(item.payment_discount_amount));
        } else {
            llPaymentOffer.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(item.package_price) && Utils.parseDouble(item.package_price) > 0) {
            llPackagePrice.setVisibility(VISIBLE);
            tvPackagePrice.setText(nf.format(item.package_price));
        } else {
            llPackagePrice.setVisibility(GONE);
        }


        // The order log is passed only when order_status is "-1". Every other status passes null.
        if ("-1".equals(item.order_status)) {
            mOrderRecordView.update(item.logs, false, true);
        } else {
            mOrderRecordView.update(null, false, true);
        }

    }


    /**
     * Appends rows to llProductList without clearing it; initAllProducts clears it first. A
     * product with no ingredients shows its own divider. A product with ingredients hides its
     * divider, adds one indented row per non-null ingredient, and shows only the last ingredient
     * row's divider. For example, one product with two ingredients gives three rows, with a
     * divider only under the third.
     */
    private void initSingleBag(List<ProductInfo> products) {
        for (int i = 0; i < products.size(); i++) {
            ProductInfo productInfo = products.get(i);
            View product = createProductItem(productInfo.product_name, productInfo.product_number,
                    productInfo.product_prices, productInfo.product_oldprices);

            boolean noIngredients = productInfo.ingredient == null || productInfo.ingredient.size() == 0;
            if (noIngredients) {
                product.findViewById(R.id.v_product_line).setVisibility(VISIBLE);
            } else {
                product.findViewById(R.id.v_product_line).setVisibility(GONE);
            }
            llProductList.addView(product);
            if (!noIngredients) {
                View last = null;
                List<ProductInfo.Ingredient> ingredientList = productInfo.ingredient;
                for (ProductInfo.Ingredient ingredient : ingredientList) {
                    if (ingredient == null) continue;
                    View view = createProductItem("  一 " + ingredient.title, String.valueOf(ingredient.number),
                            ingredient.total_price, null);
                    last = view.findViewById(R.id.v_product_line);
                    last.setVisibility(GONE);
                    llProductList.addView(view);
                }
                // If every ingredient entry is null, last stays null and the group ends up with no
                // visible divider.
                if (last != null) last.setVisibility(VISIBLE);
            }
        }
    }

    //分包后商品渲染，处理标题头
    private void initAllProducts(List<ProductInfo> orderProducts) {
        // A null list clears the rows and stops. An empty list also ends with no rows, after the
        // clear below.
        if (orderProducts == null) {
            llProductList.removeAllViews();
            return;
        }
        // The header height is set in dp and converted to pixels for this device.
        int headerHeight = Utils.dipToPx(context, 41);

        //初始化菜品列表
        llProductList.removeAllViews();
        // With several bags, JsonUtils splits the products into one list per bag. Each bag gets a
        // header and then its rows.
        if (JsonUtils.isMultiBags(orderProducts)) {
            List<List<ProductInfo>> products = JsonUtils.remakeProductList(orderProducts);
            for (int j = 0; j < products.size(); j++) {
                List<ProductInfo> bagProducts = products.get(j);
                View header = LayoutInflater.from(context).inflate(R.layout.item_multi_header, null);

                TextView tv = (TextView) header.findViewById(R.id.tv_header);
                if (0 == Hawk.get("language", 0)) {
                    // The addition j + 1 happens before the string concatenation, so j = 0 gives
                    // "1" followed by the label. Other languages put the number after the label.
                    tv.setText(j + 1 + context.getString(R.string.号打包袋));
                } else {
                    tv.setText(context.getString(R.string.号打包袋) + (j + 1));
                }
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
                llProductList.addView(header);

                // 打包数据
                initSingleBag(bagProducts);
            }
        } else {
            initSingleBag(orderProducts);
        }
    }


    /**
     * Inflates one product row with no parent, so each caller must add it to a container itself.
     * The quantity is shown with an "x" prefix.
     */
    private View createProductItem(String name, String num, String price, String old_price) {
        LinearLayout product = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.adapter_product_line, null);

        TextView tvName = (TextView) product.findViewById(R.id.tv_selected_classify);
        TextView tvNum = (TextView) product.findViewById(R.id.tv_product_num);
        TextView tvPrice = (TextView) product.findViewById(R.id.tv_product_price);
        TextView tvOldPrice = (TextView) product.findViewById(R.id.tv_product_old_price);

        tvName.setText(name);
        tvNum.setText("x" + num);
        tvPrice.setText(nf.format(price));
        // The old price shows struck through only when it is non-empty and its text differs from
        // price. The check compares strings, so "10" and "10.00" count as different. Otherwise the
        // old price is INVISIBLE, which keeps its space in the row.
        if (!TextUtils.isEmpty(old_price) && !TextUtils.equals(price, old_price)) {
            tvOldPrice.setVisibility(View.VISIBLE);
            tvOldPrice.getPaint().setFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

            tvOldPrice.setText(nf.format(old_price));
        } else {
            tvOldPrice.setVisibility(INVISIBLE);
        }


        return product;
    }

    /**
     * Shows or hides the product title, the product list and the line together. A later setData
     * with an expand map set can change llProductInfo again, so the last of the two calls decides
     * its visibility.
     */
    public void setShowProductInfo(boolean showProductInfo) {
        productTitleLl.setVisibility(showProductInfo ? VISIBLE : GONE);
        llProductInfo.setVisibility(showProductInfo ? VISIBLE : GONE);
        lineV.setVisibility(showProductInfo ? VISIBLE : GONE);
    }

    //借口回调 此控件会操作
    public void setSelectedData(HashMap<String, Boolean> productExpand, ExpandImpl expand) {
        // The map is kept by reference: toggles here change the caller's map, and the caller's
        // changes show on the next setData.
        this.selected = productExpand;
        this.mExpandImpl = expand;
    }

    /**
     * Callback that receives the expand map after a toggle has changed it.
     */
    public interface ExpandImpl {
        void expand(HashMap<String, Boolean> selected);
    }

}
