/*
 * Fills every view field of an order-reminder row holder from its inflated row and hands back an
 * object that later clears those same fields. bind first creates the InnerUnbinder around the
 * target, then assigns each field by looking up its layout id in the source view and casting the
 * result to the field's widget type. The unbinder holds the target until unbind() is called,
 * clears the fields through its overridable unbind(T), and then drops the target. A second
 * unbind() call throws. The field lists in bind and unbind(T) are kept in step so that no view
 * reference outlives the row after unbinding.
 */
package com.dorlalio.stores.adapter.orderManager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;

/**
 * Binder for the reminder adapter's ViewHolder; the type bound on T lets it write straight into
 * the holder's package-private fields.
 */
public class OrderReminderAdapter$ViewHolder$$ViewBinder <T extends OrderReminderAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each statement resolves one required view by id and casts it, passing the same id and a "field
   * 'name'" description twice so ButterKnife can name the missing or mistyped field in its error;
   * adding a field means adding a matching line here and a null assignment in
   * InnerUnbinder.unbind(T).
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any field is set, so it already holds the target that is
    // returned once all lookups succeed.
    OrderReminderAdapter$ViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    target.tvUserStatus = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_userStatus, "field 'tvUserStatus'"), R.id.tv_userStatus, "field 'tvUserStatus'");
    target.ivLabelNewUser = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_label_newuser, "field 'ivLabelNewUser'"), R.id.iv_label_newuser, "field 'ivLabelNewUser'");
    target.tvContact = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'"), R.id.tv_contact, "field 'tvContact'");
    target.tvMobile = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'"), R.id.tv_mobile, "field 'tvMobile'");
    target.tvAddr = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_addr, "field 'tvAddr'"), R.id.tv_addr, "field 'tvAddr'");
    target.tvDistance = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'"), R.id.tv_distance, "field 'tvDistance'");
    target.tvSendTime = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_send_time, "field 'tvSendTime'"), R.id.tv_send_time, "field 'tvSendTime'");
    target.llProduct = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_product, "field 'llProduct'"), R.id.ll_product, "field 'llProduct'");
    target.tvCancel = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'"), R.id.tv_cancel, "field 'tvCancel'");
    target.tvReceive = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_receive, "field 'tvReceive'"), R.id.tv_receive, "field 'tvReceive'");
    target.tvIncome = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'"), R.id.tv_income, "field 'tvIncome'");
    target.tvPaymentOffer = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_payment_offer, "field 'tvPaymentOffer'"), R.id.tv_payment_offer, "field 'tvPaymentOffer'");
    target.llPaymentOffer = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_payment_offer, "field 'llPaymentOffer'"), R.id.ll_payment_offer, "field 'llPaymentOffer'");
    target.tvYujiMoney = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yuji_money, "field 'tvYujiMoney'"), R.id.tv_yuji_money, "field 'tvYujiMoney'");
    target.tvOrderNum = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'"), R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderTime = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvNote = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'"), R.id.tv_note, "field 'tvNote'");
    target.tvPackagePrice = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_package_price, "field 'tvPackagePrice'"), R.id.tv_package_price, "field 'tvPackagePrice'");
    target.llPackagePrice = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_package_price, "field 'llPackagePrice'"), R.id.ll_package_price, "field 'llPackagePrice'");
    target.tvSendAmount = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_send_amount, "field 'tvSendAmount'"), R.id.tv_send_amount, "field 'tvSendAmount'");
    // This id breaks the tv_ prefix pattern used elsewhere (special_deliver_tv); a layout rename
    // must change both id arguments and the one in the description-free lookup alike.
    target.tvSpecialDeliver= (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.special_deliver_tv, "field 'tvSpecialDeliver'"), R.id.special_deliver_tv, "field 'tvSpecialDeliver'");
    target.llSendAmount = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_send_amount, "field 'llSendAmount'"), R.id.ll_send_amount, "field 'llSendAmount'");
    target.tvFirstDiscount = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_first_discount, "field 'tvFirstDiscount'"), R.id.tv_first_discount, "field 'tvFirstDiscount'");
    target.llFirstDiscount = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_first_discount, "field 'llFirstDiscount'"), R.id.ll_first_discount, "field 'llFirstDiscount'");
    target.tvRedPacketDiscount = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_red_packet_discount, "field 'tvRedPacketDiscount'"), R.id.tv_red_packet_discount, "field 'tvRedPacketDiscount'");
    target.llRedPacketDiscount = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_red_packet_discount, "field 'llRedPacketDiscount'"), R.id.ll_red_packet_discount, "field 'llRedPacketDiscount'");
    target.tvAbstractDiscount = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_abstract_discount, "field 'tvAbstractDiscount'"), R.id.tv_abstract_discount, "field 'tvAbstractDiscount'");
    target.llAbstractDiscount = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_abstract_discount, "field 'llAbstractDiscount'"), R.id.ll_abstract_discount, "field 'llAbstractDiscount'");
    target.ivCall = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_call, "field 'ivCall'"), R.id.iv_call, "field 'ivCall'");
    target.ivAddress = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_address, "field 'ivAddress'"), R.id.iv_address, "field 'ivAddress'");
    target.llExtend = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_extend, "field 'llExtend'"), R.id.ll_extend, "field 'llExtend'");
    target.llProductInfo = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_product_info, "field 'llProductInfo'"), R.id.ll_product_info, "field 'llProductInfo'");
    target.iv_extend = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_extend, "field 'iv_extend'"), R.id.iv_extend, "field 'iv_extend'");
    target.tvPayType = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'"), R.id.tv_pay_type, "field 'tvPayType'");
    target.tvYouhuiDiscount = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_youhui_discount, "field 'tvYouhuiDiscount'"), R.id.tv_youhui_discount, "field 'tvYouhuiDiscount'");
    target.llYouhuiDiscount = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_youhui_discount, "field 'llYouhuiDiscount'"), R.id.ll_youhui_discount, "field 'llYouhuiDiscount'");
    target.tvOrderStatusLabel = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_status_label, "field 'tvOrderStatusLabel'"), R.id.tv_order_status_label, "field 'tvOrderStatusLabel'");
    target.tvDayNum = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_day_num, "field 'tvDayNum'"), R.id.tv_day_num, "field 'tvDayNum'");
    // Field name and layout id differ here (ivDaiShou is bound to iv_huodao), so renaming either
    // side must keep this pairing intact.
    target.ivDaiShou = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_huodao, "field 'ivDaiShou'"), R.id.iv_huodao, "field 'ivDaiShou'");
    // llLargeOrder is bound to the ll_warn_big_order container; the adapter toggles its visibility
    // for large orders.
    target.llLargeOrder = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_warn_big_order, "field 'llLargeOrder'"), R.id.ll_warn_big_order, "field 'llLargeOrder'");
    target.vatLl = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.vat_ll, "field 'vatLl'"), R.id.vat_ll, "field 'vatLl'");
    target.vatTv = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.vat_tv, "field 'vatTv'"), R.id.vat_tv, "field 'vatTv'");
    target.vatAmountTv = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.vat_amount_tv, "field 'vatAmountTv'"), R.id.vat_amount_tv, "field 'vatAmountTv'");
    // The returned unbinder is the caller's only way to clear these references later.
    return unbinder;
  }

  /**
   * Overridable factory so a subclass can return its own InnerUnbinder that clears extra fields;
   * the default wraps the target directly.
   */
  protected OrderReminderAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    // Constructed as a raw type and returned under the generic signature, which compiles with an
    // unchecked conversion.
    return new OrderReminderAdapter$ViewHolder$$ViewBinder.InnerUnbinder(target);
  }

  /**
   * Holds the bound holder until unbinding and owns the single permitted clearing pass.
   */
  protected static class InnerUnbinder<T extends OrderReminderAdapter.ViewHolder> implements
      Unbinder {
    /**
     * Non-null while bindings are live; null marks that unbind() has already run.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so subclasses cannot skip the already-cleared check or the order below; they extend
     * unbind(T) instead.
     */
    @Override public final void unbind() {
      T target = this.target;
      // A second call finds the target null and fails fast, so double unbinding is reported
      // instead of silently repeated.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared first and the target reference dropped only afterwards, so the hook
      // always receives a live holder.
      unbind(target);
      this.target = null;
    }

    /**
     * Sets to null each field that bind assigned, so the holder no longer keeps its row's widgets
     * reachable; any field added to bind needs a line here too.
     */
    protected void unbind(T target) {
      target.tvUserStatus = null;
      target.ivLabelNewUser = null;
      target.tvContact = null;
      target.tvMobile = null;
      target.tvAddr = null;
      target.tvDistance = null;
      target.tvSendTime = null;
      target.llProduct = null;
      target.tvCancel = null;
      target.tvReceive = null;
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
      target.iv_extend = null;
      target.tvPayType = null;
      target.tvYouhuiDiscount = null;
      target.llYouhuiDiscount = null;
      target.tvOrderStatusLabel = null;
      target.tvDayNum = null;
      target.ivDaiShou = null;
      target.llLargeOrder = null;
      target.vatLl = null;
      target.vatTv = null;
      target.vatAmountTv = null;
    }
  }
}
