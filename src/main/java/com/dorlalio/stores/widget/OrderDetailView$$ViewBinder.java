/*
 * Wires an OrderDetailView's view fields to the children of its inflated layout and later clears
 * them again. bind looks up each id under the given source through the Finder, casts the found
 * view to the field's declared type, stores it on the target, and returns an InnerUnbinder that
 * holds the same target. Calling unbind on that object sets every field bind assigned back to
 * null, in the same order, and then drops its own reference so a second unbind call fails. The id
 * list in bind and the null list in unbind must stay in step with the @BindView fields on
 * OrderDetailView.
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
 * Typed to OrderDetailView or a subclass so a subclass target still exposes every package-level
 * field assigned below; the binder keeps no state of its own, so one instance can bind any number
 * of targets.
 */
public class OrderDetailView$$ViewBinder<T extends OrderDetailView> implements ViewBinder<T> {
  /**
   * Runs the lookups one after another; findRequiredView throws as soon as an id is absent from
   * source, so a layout missing one id leaves the fields before it assigned and the rest
   * untouched. The string passed with each call names the target field so the failure message
   * points at it.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every lookup; it only carries the raw View from findRequiredView into the
    // matching castView call.
    View view;
    // Each pair below follows one pattern: find the view by id, then cast it to the field's
    // declared type and store it on target.
    view = finder.findRequiredView(source, R.id.vat_ll, "field 'vatLl'");
    target.vatLl = (LinearLayout) finder.castView(view, R.id.vat_ll, "field 'vatLl'");
    view = finder.findRequiredView(source, R.id.vat_tv, "field 'vatTv'");
    target.vatTv = (TextView) finder.castView(view, R.id.vat_tv, "field 'vatTv'");
    view = finder.findRequiredView(source, R.id.vat_amount_tv, "field 'vatAmountTv'");
    target.vatAmountTv = (TextView) finder.castView(view, R.id.vat_amount_tv, "field 'vatAmountTv'");
    // The description string uses the field name ivLabelNewUser, not the id iv_label_newuser, so
    // error messages name the Java field.
    view = finder.findRequiredView(source, R.id.iv_label_newuser, "field 'ivLabelNewUser'");
    target.ivLabelNewUser = (ImageView) finder.castView(view, R.id.iv_label_newuser, "field 'ivLabelNewUser'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = (TextView) finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = (TextView) finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_addr, "field 'tvAddr'");
    target.tvAddr = (TextView) finder.castView(view, R.id.tv_addr, "field 'tvAddr'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = (TextView) finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tv_send_time, "field 'tvSendTime'");
    target.tvSendTime = (TextView) finder.castView(view, R.id.tv_send_time, "field 'tvSendTime'");
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'");
    target.tvIncome = (TextView) finder.castView(view, R.id.tv_income, "field 'tvIncome'");
    view = finder.findRequiredView(source, R.id.tv_payment_offer, "field 'tvPaymentOffer'");
    target.tvPaymentOffer = (TextView) finder.castView(view, R.id.tv_payment_offer, "field 'tvPaymentOffer'");
    // llPaymentOffer is a RelativeLayout, unlike the other ll-prefixed containers, so the layout
    // must declare this id as a RelativeLayout for the cast to hold.
    view = finder.findRequiredView(source, R.id.ll_payment_offer, "field 'llPaymentOffer'");
    target.llPaymentOffer = (RelativeLayout) finder.castView(view, R.id.ll_payment_offer, "field 'llPaymentOffer'");
    view = finder.findRequiredView(source, R.id.tv_yuji_money, "field 'tvYujiMoney'");
    target.tvYujiMoney = (TextView) finder.castView(view, R.id.tv_yuji_money, "field 'tvYujiMoney'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = (TextView) finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = (TextView) finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'");
    target.tvNote = (TextView) finder.castView(view, R.id.tv_note, "field 'tvNote'");
    view = finder.findRequiredView(source, R.id.tv_package_price, "field 'tvPackagePrice'");
    target.tvPackagePrice = (TextView) finder.castView(view, R.id.tv_package_price, "field 'tvPackagePrice'");
    view = finder.findRequiredView(source, R.id.ll_package_price, "field 'llPackagePrice'");
    target.llPackagePrice = (LinearLayout) finder.castView(view, R.id.ll_package_price, "field 'llPackagePrice'");
    view = finder.findRequiredView(source, R.id.tv_send_amount, "field 'tvSendAmount'");
    target.tvSendAmount = (TextView) finder.castView(view, R.id.tv_send_amount, "field 'tvSendAmount'");
    // The id special_deliver_tv and the field tvSpecialDeliver differ in word order; renaming
    // either means editing both this pair and OrderDetailView.
    view = finder.findRequiredView(source, R.id.special_deliver_tv, "field 'tvSpecialDeliver'");
    target.tvSpecialDeliver = (TextView) finder.castView(view, R.id.special_deliver_tv, "field 'tvSpecialDeliver'");
    view = finder.findRequiredView(source, R.id.ll_send_amount, "field 'llSendAmount'");
    target.llSendAmount = (LinearLayout) finder.castView(view, R.id.ll_send_amount, "field 'llSendAmount'");
    view = finder.findRequiredView(source, R.id.tv_first_discount, "field 'tvFirstDiscount'");
    target.tvFirstDiscount = (TextView) finder.castView(view, R.id.tv_first_discount, "field 'tvFirstDiscount'");
    view = finder.findRequiredView(source, R.id.ll_first_discount, "field 'llFirstDiscount'");
    target.llFirstDiscount = (LinearLayout) finder.castView(view, R.id.ll_first_discount, "field 'llFirstDiscount'");
    view = finder.findRequiredView(source, R.id.tv_red_packet_discount, "field 'tvRedPacketDiscount'");
    target.tvRedPacketDiscount = (TextView) finder.castView(view, R.id.tv_red_packet_discount, "field 'tvRedPacketDiscount'");
    view = finder.findRequiredView(source, R.id.ll_red_packet_discount, "field 'llRedPacketDiscount'");
    target.llRedPacketDiscount = (LinearLayout) finder.castView(view, R.id.ll_red_packet_discount, "field 'llRedPacketDiscount'");
    view = finder.findRequiredView(source, R.id.tv_abstract_discount, "field 'tvAbstractDiscount'");
    target.tvAbstractDiscount = (TextView) finder.castView(view, R.id.tv_abstract_discount, "field 'tvAbstractDiscount'");
    view = finder.findRequiredView(source, R.id.ll_abstract_discount, "field 'llAbstractDiscount'");
    target.llAbstractDiscount = (LinearLayout) finder.castView(view, R.id.ll_abstract_discount, "field 'llAbstractDiscount'");
    view = finder.findRequiredView(source, R.id.iv_call, "field 'ivCall'");
    target.ivCall = (ImageView) finder.castView(view, R.id.iv_call, "field 'ivCall'");
    view = finder.findRequiredView(source, R.id.iv_address, "field 'ivAddress'");
    target.ivAddress = (ImageView) finder.castView(view, R.id.iv_address, "field 'ivAddress'");
    view = finder.findRequiredView(source, R.id.ll_extend, "field 'llExtend'");
    target.llExtend = (LinearLayout) finder.castView(view, R.id.ll_extend, "field 'llExtend'");
    view = finder.findRequiredView(source, R.id.ll_product_info, "field 'llProductInfo'");
    target.llProductInfo = (LinearLayout) finder.castView(view, R.id.ll_product_info, "field 'llProductInfo'");
    view = finder.findRequiredView(source, R.id.product_info_title_ll, "field 'productTitleLl'");
    target.productTitleLl = (LinearLayout) finder.castView(view, R.id.product_info_title_ll, "field 'productTitleLl'");
    // lineV is declared as a plain View, so the found view is stored without castView and a widget
    // of any type with id line1 is accepted.
    view = finder.findRequiredView(source, R.id.line1, "field 'lineV'");
    target.lineV = view;
    view = finder.findRequiredView(source, R.id.iv_extend, "field 'iv_extend'");
    target.iv_extend = (ImageView) finder.castView(view, R.id.iv_extend, "field 'iv_extend'");
    view = finder.findRequiredView(source, R.id.tv_extend_status, "field 'tvExtendStatus'");
    target.tvExtendStatus = (TextView) finder.castView(view, R.id.tv_extend_status, "field 'tvExtendStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_status_label, "field 'tvOrderStatusLabel'");
    target.tvOrderStatusLabel = (TextView) finder.castView(view, R.id.tv_order_status_label, "field 'tvOrderStatusLabel'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = (TextView) finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_userStatus, "field 'tvUserStatus'");
    target.tvUserStatus = (TextView) finder.castView(view, R.id.tv_userStatus, "field 'tvUserStatus'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_distance, "field 'llDistance'");
    target.llDistance = (LinearLayout) finder.castView(view, R.id.ll_distance, "field 'llDistance'");
    view = finder.findRequiredView(source, R.id.tv_day_num, "field 'tvDayNum'");
    target.tvDayNum = (TextView) finder.castView(view, R.id.tv_day_num, "field 'tvDayNum'");
    // The id iv_huodao is bound to the field ivDaiShou; the names do not match, so search by both
    // when tracing this image.
    view = finder.findRequiredView(source, R.id.iv_huodao, "field 'ivDaiShou'");
    target.ivDaiShou = (ImageView) finder.castView(view, R.id.iv_huodao, "field 'ivDaiShou'");
    view = finder.findRequiredView(source, R.id.ll_warn_big_order, "field 'llLargeOrder'");
    target.llLargeOrder = (LinearLayout) finder.castView(view, R.id.ll_warn_big_order, "field 'llLargeOrder'");
    // The id ll_product resolves to a NoScrollListView, a type from the same package, even though
    // the ll prefix elsewhere marks LinearLayouts.
    view = finder.findRequiredView(source, R.id.ll_product, "field 'mViewProductNslv'");
    target.mViewProductNslv = (NoScrollListView) finder.castView(view, R.id.ll_product, "field 'mViewProductNslv'");
    // Handed to the caller, which must keep it to release the views later; bind itself retains
    // nothing.
    return unbinder;
  }

  /**
   * Kept as a separate protected factory so a subclass binder can return its own InnerUnbinder
   * subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind runs; static so it keeps no hidden reference to the binder
   * that created it.
   */
  protected static class InnerUnbinder<T extends OrderDetailView> implements Unbinder {
    /**
     * Non-null from construction until the first unbind call; null afterwards marks the bindings
     * as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call lands here because the first one nulled target, so a double release
      // fails fast instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields are reset so this unbinder no longer keeps the target view
      // reachable.
      target = null;
    }

    /**
     * Overridable hook that sets each field assigned in bind back to null, releasing references to
     * the inflated children; a subclass adding fields should call super and then clear its own.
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
      target.tvIncome = null;
      target.tvPaymentOffer = null;
      target.llPaymentOffer = null;
      target.tvYujiMoney = null;
      target.tvOrderNum = null;
      target.tvOrderTime = null;
      target.tvNote = null;
      target.tvPackagePrice = null;
      target.llPackagePrice = null;
      target.tvSendAmount = null;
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
      target.mViewProductNslv = null;
    }
  }
}
