/*
 * Shows one order's details in a LinearLayout that inflates its own layout and binds its child
 * views on construction. setData copies an Item's fields into those views, choosing visibility and
 * labels from string flags such as pei_type and online_pay and from the numeric price fields, and
 * wires the call, map and expand click handlers to that same item. The expand state lives in a map
 * keyed by order_id that the caller supplies through setSelectedData; the view reads it during
 * setData, flips it on click, then reports the whole map back through ExpandImpl. setData can run
 * again on the same instance, so most branches set both the shown and the hidden case.
 */
package com.dorlalio.stores.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlalio.stores.R;
import com.dorlalio.stores.activity.DeliverPathActivity;
import com.dorlalio.stores.adapter.ProductInfoAdapter;
import com.dorlalio.stores.net.model.Item;
import com.dorlalio.stores.utils.NumberFormatUtils;
import com.dorlalio.stores.utils.ParseUtil;
import com.dorlalio.stores.utils.PeiTimeUtils;
import com.dorlalio.stores.utils.Utils;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

/**
 * Only the XML constructors exist, so the view is meant to be created from a layout; its children
 * come from R.layout.view_order_detail attached to this view itself.
 */
public class OrderDetailView extends LinearLayout {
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
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_payment_offer)
    TextView tvPaymentOffer;
    @BindView(R.id.ll_payment_offer)
    RelativeLayout llPaymentOffer;
    @BindView(R.id.tv_yuji_money)
    TextView tvYujiMoney;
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
    @BindView(R.id.tv_send_amount)
    TextView tvSendAmount;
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
    @BindView(R.id.ll_product)
    NoScrollListView mViewProductNslv;

    private NumberFormatUtils nf;
    private Context context;
    /**
     * Text of tvAddress as inflated, saved in init so it can be restored after a pei_type "3"
     * order has replaced it.
     */
    private CharSequence addressLabel;
    /**
     * Shared with the caller, not copied: keys are order_id values and true means the product
     * section is collapsed; while null, setData wires no expand toggle.
     */
    HashMap<String, Boolean> selected;
    ExpandImpl mExpandImpl;
    ProductInfoAdapter mAdapter;

    public OrderDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OrderDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Passing this as root attaches the layout directly to this view, and binding must finish
        // before the next lines read tvAddress.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_order_detail, this));
        nf = NumberFormatUtils.getInstance();
        addressLabel = tvAddress.getText();
    }

    /**
     * item and item.pei_type must be non-null, since both are dereferenced; the click listeners
     * are replaced on each call so they act on the latest item.
     */
    public void setData(final Item item) {
        if (ParseUtil.showLargeView(item.is_large_order)){
            llLargeOrder.setVisibility(View.VISIBLE);
        } else {
            llLargeOrder.setVisibility(View.GONE);
        }
        // An empty or null is_new leaves the new-user badge as it was, including any state from an
        // earlier setData.
        if (!TextUtils.isEmpty(item.is_new)){
            if (item.is_new.equals("0")){ // 0非新用户 1新用户
                ivLabelNewUser.setVisibility(GONE);
            } else {
                ivLabelNewUser.setVisibility(VISIBLE);
            }
        }
        tvOrderStatusLabel.setText(item.order_status_label);
        tvContact.setText(item.contact);
        // With a house value the text is addr followed by house with no separator, e.g. addr "12
        // Main St" and house "Flat 3" give "12 Main StFlat 3"; if house is set but addr is empty,
        // tvAddr keeps its previous text.
        if (TextUtils.isEmpty(item.house)) {
            tvAddr.setText(item.addr);
        } else {
            if (!TextUtils.isEmpty(item.addr)) {
                tvAddr.setText(item.addr + item.house);
            }
        }
        tvDistance.setText(item.juli);
        PeiTimeUtils.setPeiTimeLabel(tvSendTime,item.pei_time,item.pei_type);
        tvIncome.setText(NumberFormatUtils.getInstance().format(item.amount));
        tvYujiMoney.setText(NumberFormatUtils.getInstance().formatNegative(item.yuji_price));
        tvOrderNum.setText(item.order_id);
        tvDayNum.setText("#" + item.day_num);
        String orderTime = Utils.convertDate(item.dateline, "yyyy-MM-dd HH:mm");
        tvOrderTime.setText(orderTime);

        ivCall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.dialPhone(context, context.getString(R.string.你确定要拨打客户电话吗), item.mobile);
            }
        });
        ivAddress.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DeliverPathActivity.class);
                // The coordinates are parsed from strings only when the icon is tapped, so a
                // malformed value fails at click time, not in setData.
                intent.putExtra("user", new LatLng(Double.valueOf(item.lat), Double.valueOf(item.lng)));
                intent.putExtra("shop", new LatLng(Double.valueOf(item.o_lat), Double.valueOf(item.o_lng)));
                context.startActivity(intent);
            }
        });
        if (TextUtils.isEmpty(item.intro)) {
            tvNote.setText(R.string.无);
        } else {
            tvNote.setText(item.intro);
        }
        // Must run after the address block above, since pei_type "3" overwrites tvAddr; the else
        // branch restores the saved label because the same view may have shown a type-3 order
        // before.
        if (item.pei_type.equals("3")) {
            tvAddress.setText(R.string.取用地址m);
            tvAddr.setText(R.string.到店用餐);
            llDistance.setVisibility(View.GONE);
        } else {
            tvAddress.setText(addressLabel);
            llDistance.setVisibility(View.VISIBLE);
        }
        if ("1".equals(item.online_pay)) {
            tvPayType.setText(R.string.在线支付);
            tvUserStatus.setText(R.string.客户已支付);
        } else {
            tvPayType.setText(R.string.货到付款);
            tvUserStatus.setText(R.string.客户需支付);
        }
        // The ivDaiShou badge shows only for pei_type "1" together with online_pay "0"; any other
        // pair, null included, hides it.
        if ("1".equals(item.pei_type) && "0".equals(item.online_pay)) {
            ivDaiShou.setVisibility(View.VISIBLE);
        } else {
            ivDaiShou.setVisibility(View.GONE);
        }

        //vat
        if (ParseUtil.showVatView(item.vat)) {
            vatLl.setVisibility(VISIBLE);
            // vat_amount is parsed as a double, so it must be numeric whenever showVatView accepts
            // vat.
            vatTv.setText(String.format(context.getString(R.string.增值税), NumberFormatUtils.getPercentNum(item.vat)));
            vatAmountTv.setText(nf.format(Double.parseDouble(item.vat_amount)));
        } else {
            vatLl.setVisibility(GONE);
        }

        // set product info
        mAdapter = new ProductInfoAdapter(context);
        mViewProductNslv.setAdapter(mAdapter);
        mAdapter.setDatas(item.products);

        if (selected != null) {
            // A missing key counts as expanded: only an explicit true hides llProductInfo, selects
            // iv_extend and shows the expand label.
            if (selected.get(item.order_id) != null && selected.get(item.order_id)) {
                llProductInfo.setVisibility(View.GONE);
                iv_extend.setSelected(true);
                tvExtendStatus.setText(R.string.展开);
            } else {
                llProductInfo.setVisibility(View.VISIBLE);
                iv_extend.setSelected(false);
                tvExtendStatus.setText(R.string.收起);
            }
            // The listener only flips the map entry and notifies mExpandImpl; it changes no views,
            // so the new state appears when the caller runs setData again. E.g. no entry becomes
            // true, true becomes false, false becomes true.
            llExtend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
        // freight must be numeric when non-empty; "0" or a negative value hides the row, while
        // "3.5" shows it formatted by nf; package_price below follows the same rule.
        if (!TextUtils.isEmpty(item.freight) && Double.parseDouble(item.freight) > 0) {
            llSendAmount.setVisibility(VISIBLE);
            tvSendAmount.setText(nf.format(item.freight));
        } else {
            llSendAmount.setVisibility(GONE);
        }

        // The label falls back to the default resource when freight_label is empty, whether or not
        // the row is visible.
        if (!TextUtils.isEmpty(item.freight_label)) {
            tvSpecialDeliver.setText(item.freight_label);
        } else {
            tvSpecialDeliver.setText(R.string.配送费);
        }

        if (!TextUtils.isEmpty(item.package_price) && Double.parseDouble(item.package_price) > 0) {
            llPackagePrice.setVisibility(VISIBLE);
            tvPackagePrice.setText(nf.format(item.package_price));
        } else {
            llPackagePrice.setVisibility(GONE);
        }

    }

    /**
     * Toggles the product title, list container and divider together; a later setData with a
     * non-null selected map resets llProductInfo from that map but leaves the title and divider as
     * set here.
     */
    public void setShowProductInfo(boolean show) {
        productTitleLl.setVisibility(show ? VISIBLE : GONE);
        llProductInfo.setVisibility(show ? VISIBLE : GONE);
        lineV.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Call before setData: setData reads the map only while it runs, so a map set afterwards takes
     * effect at the next setData.
     */
    public void setSelectedData(HashMap<String, Boolean> selected, ExpandImpl impl) {
        this.selected = selected;
        this.mExpandImpl = impl;
    }


    public interface ExpandImpl {
        void expand(HashMap<String, Boolean> selected);
    }

}
