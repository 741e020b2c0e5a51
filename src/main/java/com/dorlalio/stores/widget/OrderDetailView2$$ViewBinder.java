/*
 * Looks up every view that OrderDetailView2 declares with @BindView, casts it to the declared
 * field type, and stores it in the target's field. It also returns an Unbinder that later sets the
 * same fields back to null. bind must run first, and it creates the unbinder before any lookup.
 * The id-to-field pairs in bind and the list of fields cleared in InnerUnbinder.unbind are kept in
 * step, field by field, so a field added to OrderDetailView2 needs an entry in both places.
 */
package com.dorlalio.stores.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

/**
 * Binder for OrderDetailView2 and any subclass of it, through the bounded type T. It writes
 * straight into the target's package-private fields, so this class must stay in the same package
 * as the view.
 */
public class OrderDetailView2$$ViewBinder<T extends OrderDetailView2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before the lookups and holds the target from the start. If a required
    // view is missing and a lookup throws, no unbinder is returned and bind does not finish.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an exception when the id is absent from source, rather than
    // returning null. castView then checks that the found view matches the field's declared type,
    // here LinearLayout, and fails on a mismatch.
    target.vatLl = finder.castView(finder.findRequiredView(source, R.id.vat_ll, "field 'vatLl'"), R.id.vat_ll, "field 'vatLl'");
    target.vatTv = finder.castView(finder.findRequiredView(source, R.id.vat_tv, "field 'vatTv'"), R.id.vat_tv, "field 'vatTv'");
    target.vatAmountTv = finder.castView(finder.findRequiredView(source, R.id.vat_amount_tv, "field 'vatAmountTv'"), R.id.vat_amount_tv, "field 'vatAmountTv'");
    target.ivLabelNewUser = finder.castView(finder.findRequiredView(source, R.id.iv_label_newuser, "field 'ivLabelNewUser'"), R.id.iv_label_newuser, "field 'ivLabelNewUser'");
    target.tvContact = finder.castView(finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'"), R.id.tv_contact, "field 'tvContact'");
    target.tvMobile = finder.castView(finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'"), R.id.tv_mobile, "field 'tvMobile'");
    target.tvAddr = finder.castView(finder.findRequiredView(source, R.id.tv_addr, "field 'tvAddr'"), R.id.tv_addr, "field 'tvAddr'");
    target.tvDistance = finder.castView(finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'"), R.id.tv_distance, "field 'tvDistance'");
    target.tvSendTime = finder.castView(finder.findRequiredView(source, R.id.tv_send_time, "field 'tvSendTime'"), R.id.tv_send_time, "field 'tvSendTime'");
    target.tvSendTimeTitle = finder.castView(finder.findRequiredView(source, R.id.tv_send_time_title, "field 'tvSendTimeTitle'"), R.id.tv_send_time_title, "field 'tvSendTimeTitle'");
    target.tvIncome = finder.castView(finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'"), R.id.tv_income, "field 'tvIncome'");
    target.tvPaymentOffer = finder.castView(finder.findRequiredView(source, R.id.tv_payment_offer, "field 'tvPaymentOffer'"), R.id.tv_payment_offer, "field 'tvPaymentOffer'");
    target.llPaymentOffer = finder.castView(finder.findRequiredView(source, R.id.ll_payment_offer, "field 'llPaymentOffer'"), R.id.ll_payment_offer, "field 'llPaymentOffer'");
    target.tvYujiMoney = finder.castView(finder.findRequiredView(source, R.id.tv_yuji_money, "field 'tvYujiMoney'"), R.id.tv_yuji_money, "field 'tvYujiMoney'");
    target.RlYuji = finder.castView(finder.findRequiredView(source, R.id.rl_yuji, "field 'RlYuji'"), R.id.rl_yuji, "field 'RlYuji'");
    target.tvOrderNum = finder.castView(finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'"), R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderTime = finder.castView(finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvNote = finder.castView(finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'"), R.id.tv_note, "field 'tvNote'");
    target.tvPackagePrice = finder.castView(finder.findRequiredView(source, R.id.tv_package_price, "field 'tvPackagePrice'"), R.id.tv_package_price, "field 'tvPackagePrice'");
    target.llPackagePrice = finder.castView(finder.findRequiredView(source, R.id.ll_package_price, "field 'llPackagePrice'"), R.id.ll_package_price, "field 'llPackagePrice'");
    target.tvYouhuiDiscount = finder.castView(finder.findRequiredView(source, R.id.tv_youhui_discount, "field 'tvYouhuiDiscount'"), R.id.tv_youhui_discount, "field 'tvYouhuiDiscount'");
    target.llYouhuiDiscount = finder.castView(finder.findRequiredView(source, R.id.ll_youhui_discount, "field 'llYouhuiDiscount'"), R.id.ll_youhui_discount, "field 'llYouhuiDiscount'");
    target.tvSendAmount = finder.castView(finder.findRequiredView(source, R.id.tv_send_amount, "field 'tvSendAmount'"), R.id.tv_send_amount, "field 'tvSendAmount'");
    target.tvShopSubsidyFreight = finder.castView(finder.findRequiredView(source, R.id.tv_shop_subsidy_freight, "field 'tvShopSubsidyFreight'"), R.id.tv_shop_subsidy_freight, "field 'tvShopSubsidyFreight'");
    target.tvSpecialDeliver = finder.castView(finder.findRequiredView(source, R.id.special_deliver_tv, "field 'tvSpecialDeliver'"), R.id.special_deliver_tv, "field 'tvSpecialDeliver'");
    target.llSendAmount = finder.castView(finder.findRequiredView(source, R.id.ll_send_amount, "field 'llSendAmount'"), R.id.ll_send_amount, "field 'llSendAmount'");
    target.tvFirstDiscount = finder.castView(finder.findRequiredView(source, R.id.tv_first_discount, "field 'tvFirstDiscount'"), R.id.tv_first_discount, "field 'tvFirstDiscount'");
    target.llFirstDiscount = finder.castView(finder.findRequiredView(source, R.id.ll_first_discount, "field 'llFirstDiscount'"), R.id.ll_first_discount, "field 'llFirstDiscount'");
    target.tvRedPacketDiscount = finder.castView(finder.findRequiredView(source, R.id.tv_red_packet_discount, "field 'tvRedPacketDiscount'"), R.id.tv_red_packet_discount, "field 'tvRedPacketDiscount'");
    target.llRedPacketDiscount = finder.castView(finder.findRequiredView(source, R.id.ll_red_packet_discount, "field 'llRedPacketDiscount'"), R.id.ll_red_packet_discount, "field 'llRedPacketDiscount'");
    target.tvAbstractDiscount = finder.castView(finder.findRequiredView(source, R.id.tv_abstract_discount, "field 'tvAbstractDiscount'"), R.id.tv_abstract_discount, "field 'tvAbstractDiscount'");
    target.llAbstractDiscount = finder.castView(finder.findRequiredView(source, R.id.ll_abstract_discount, "field 'llAbstractDiscount'"), R.id.ll_abstract_discount, "field 'llAbstractDiscount'");
    target.ivCall = finder.castView(finder.findRequiredView(source, R.id.iv_call, "field 'ivCall'"), R.id.iv_call, "field 'ivCall'");
    target.ivAddress = finder.castView(finder.findRequiredView(source, R.id.iv_address, "field 'ivAddress'"), R.id.iv_address, "field 'ivAddress'");
    target.llExtend = finder.castView(finder.findRequiredView(source, R.id.ll_extend, "field 'llExtend'"), R.id.ll_extend, "field 'llExtend'");
    target.llProductInfo = finder.castView(finder.findRequiredView(source, R.id.ll_product_info, "field 'llProductInfo'"), R.id.ll_product_info, "field 'llProductInfo'");
    target.productTitleLl = finder.castView(finder.findRequiredView(source, R.id.product_info_title_ll, "field 'productTitleLl'"), R.id.product_info_title_ll, "field 'productTitleLl'");
    // lineV is declared as a plain View, so the found view is assigned directly with no castView
    // step.
    target.lineV = finder.findRequiredView(source, R.id.line1, "field 'lineV'");
    // The field name iv_extend is used exactly as declared in OrderDetailView2. Binding depends
    // only on the id and the field, not on any naming pattern.
    target.iv_extend = finder.castView(finder.findRequiredView(source, R.id.iv_extend, "field 'iv_extend'"), R.id.iv_extend, "field 'iv_extend'");
    target.tvExtendStatus = finder.castView(finder.findRequiredView(source, R.id.tv_extend_status, "field 'tvExtendStatus'"), R.id.tv_extend_status, "field 'tvExtendStatus'");
    target.tvOrderStatusLabel = finder.castView(finder.findRequiredView(source, R.id.tv_order_status_label, "field 'tvOrderStatusLabel'"), R.id.tv_order_status_label, "field 'tvOrderStatusLabel'");
    target.tvPayType = finder.castView(finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'"), R.id.tv_pay_type, "field 'tvPayType'");
    target.tvUserStatus = finder.castView(finder.findRequiredView(source, R.id.tv_userStatus, "field 'tvUserStatus'"), R.id.tv_userStatus, "field 'tvUserStatus'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.llDistance = finder.castView(finder.findRequiredView(source, R.id.ll_distance, "field 'llDistance'"), R.id.ll_distance, "field 'llDistance'");
    target.tvDayNum = finder.castView(finder.findRequiredView(source, R.id.tv_day_num, "field 'tvDayNum'"), R.id.tv_day_num, "field 'tvDayNum'");
    // The id and the field name differ here; the link between them is only this explicit pair.
    // Renaming either side needs a matching edit in this method and in unbind.
    target.ivDaiShou = finder.castView(finder.findRequiredView(source, R.id.iv_huodao, "field 'ivDaiShou'"), R.id.iv_huodao, "field 'ivDaiShou'");
    target.llLargeOrder = finder.castView(finder.findRequiredView(source, R.id.ll_warn_big_order, "field 'llLargeOrder'"), R.id.ll_warn_big_order, "field 'llLargeOrder'");
    target.llProductList = finder.castView(finder.findRequiredView(source, R.id.ll_product_list, "field 'llProductList'"), R.id.ll_product_list, "field 'llProductList'");
    target.addrLayout = finder.castView(finder.findRequiredView(source, R.id.addrLayout, "field 'addrLayout'"), R.id.addrLayout, "field 'addrLayout'");
    // NoteLabelView and OrderRecordView are project view types. castView checks the found views
    // against those classes, so the layout must use the same classes for these two ids.
    target.noteLabelView = finder.castView(finder.findRequiredView(source, R.id.noteLabel, "field 'noteLabelView'"), R.id.noteLabel, "field 'noteLabelView'");
    target.mOrderRecordView = finder.castView(finder.findRequiredView(source, R.id.orderRecordLayout, "field 'mOrderRecordView'"), R.id.orderRecordLayout, "field 'mOrderRecordView'");
    // The returned unbinder is the only handle for clearing these fields later.
    return unbinder;
  }

  /**
   * Hook that lets a subclass binder supply its own InnerUnbinder subclass, which can then clear
   * extra fields by overriding unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind runs, so that the fields set in bind can be cleared once.
   */
  protected static class InnerUnbinder<T extends OrderDetailView2> implements Unbinder {
    /**
     * Non-null while bindings are live; set to null after the first unbind, which marks the
     * unbinder as used.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the check against a second call cannot be skipped by a subclass. Subclasses change
     * only the per-field clearing in unbind(T).
     */
    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws IllegalStateException instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before the held reference is dropped, because unbind(T) needs the
      // target to reach its fields.
      unbind(target);
      target = null;
    }

    /**
     * Sets every field that bind assigned back to null, covering the same fields, so the view
     * stops holding references to its child views. After this, any use of those fields in
     * OrderDetailView2 meets null.
     */
    protected void unbind(T target) {
      target.vatLl = null;
      target.vatTv = null;
      target.vatAmountTv = null;
      target.ivLabelNewUser = null;
      target.tvContact = null;
      target.tvMobile = null;
      target.tvAddr = null;
      target.tvDistance = null;
      target.tvSendTime = null;
      target.tvSendTimeTitle = null;
      target.tvIncome = null;
      target.tvPaymentOffer = null;
      target.llPaymentOffer = null;
      target.tvYujiMoney = null;
      target.RlYuji = null;
      target.tvOrderNum = null;
      target.tvOrderTime = null;
      target.tvNote = null;
      target.tvPackagePrice = null;
      target.llPackagePrice = null;
      target.tvYouhuiDiscount = null;
      target.llYouhuiDiscount = null;
      target.tvSendAmount = null;
      target.tvShopSubsidyFreight = null;
      target.tvSpecialDeliver = null;
      target.llSendAmount = null;
      target.tvFirstDiscount = null;
      target.llFirstDiscount = null;
      target.tvRedPacketDiscount = null;
      target.llRedPacketDiscount = null;
      target.tvAbstractDiscount = null;
      target.llAbstractDiscount = null;
      target.ivCall = null;
      target.ivAddress = null;
      target.llExtend = null;
      target.llProductInfo = null;
      target.productTitleLl = null;
      target.lineV = null;
      target.iv_extend = null;
      target.tvExtendStatus = null;
      target.tvOrderStatusLabel = null;
      target.tvPayType = null;
      target.tvUserStatus = null;
      target.tvAddress = null;
      target.llDistance = null;
      target.tvDayNum = null;
      target.ivDaiShou = null;
      target.llLargeOrder = null;
      target.llProductList = null;
      target.addrLayout = null;
      target.noteLabelView = null;
      target.mOrderRecordView = null;
    }
  }
}
