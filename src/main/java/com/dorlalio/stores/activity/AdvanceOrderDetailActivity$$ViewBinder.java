/*
 * Connects the activity's widget fields and click handling to its inflated layout, and later
 * disconnects them. bind asks the Finder for each view by resource id, casts it to the field's
 * declared type and stores it on the target. It also looks up five views that receive a
 * DebouncingOnClickListener calling target.onClick with the clicked view. Those five views are
 * kept on the InnerUnbinder that bind returns, so unbind can detach their listeners while it
 * clears the target's fields. bind has to finish before the activity reads any field, and the
 * returned unbinder accepts a single unbind call.
 */
package com.dorlalio.stores.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.AutoScrollTextView;
import com.dorlalio.stores.widget.NoScrollListView;
import com.dorlalio.stores.widget.NoteLabelView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.xdj.view.SimpleMultiStateView;

/**
 * Typed on T so any subclass of the activity can reuse these bindings; the fields it writes have
 * no access modifier on the activity, which is why this class has to sit in the same package.
 */
public class AdvanceOrderDetailActivity$$ViewBinder<T extends AdvanceOrderDetailActivity>
    implements ViewBinder<T> {

  /**
   * source is the object the Finder searches for views, here the activity itself; every lookup
   * uses findRequiredView, so a layout lacking any of these ids makes bind fail with an exception
   * carrying the quoted field description, and castView fails likewise if the view's class does
   * not match the field.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Obtained through the overridable createUnbinder hook so a subclass binder can supply an
    // unbinder that clears extra fields; the listener-carrying views are recorded on it below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // titleName receives the screen title in the activity's initData, so this binding must be
    // complete before that call.
    target.titleName =
        finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"),
            R.id.title_name, "field 'titleName'");
    // The resource id and field name differ here (refresh vs refreshLayout); the description
    // string is what appears in a failure message, so keep it naming the field.
    target.refreshLayout =
        finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'"),
            R.id.refresh, "field 'refreshLayout'");
    target.tvTodayAmount =
        finder.castView(finder.findRequiredView(source, R.id.tv_today_amount, "field 'tvTodayAmount'"),
            R.id.tv_today_amount, "field 'tvTodayAmount'");
    target.llBottom =
        finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"),
            R.id.ll_bottom, "field 'llBottom'");
    target.tvOderNum =
        finder.castView(finder.findRequiredView(source, R.id.tv_oder_num, "field 'tvOderNum'"),
            R.id.tv_oder_num, "field 'tvOderNum'");
    // The field's declared type is AutoScrollTextView, so the layout element with this id must be
    // that widget or castView rejects it.
    target.tvStatus =
        finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"),
            R.id.tv_status, "field 'tvStatus'");
    // Every binding in this method is required, so views the activity only shows under some
    // conditions must still exist in the layout.
    target.lvProduct =
        finder.castView(finder.findRequiredView(source, R.id.lv_product, "field 'lvProduct'"),
            R.id.lv_product, "field 'lvProduct'");
    target.tvPackagePrice = finder.castView(
        finder.findRequiredView(source, R.id.tv_package_price, "field 'tvPackagePrice'"),
        R.id.tv_package_price, "field 'tvPackagePrice'");
    target.llPackagePrice = finder.castView(
        finder.findRequiredView(source, R.id.ll_package_price, "field 'llPackagePrice'"),
        R.id.ll_package_price, "field 'llPackagePrice'");
    target.tvSendAmount = finder.castView(
        finder.findRequiredView(source, R.id.tv_send_amount, "field 'tvSendAmount'"),
        R.id.tv_send_amount, "field 'tvSendAmount'");
    target.tvSpecialDeliver = finder.castView(
        finder.findRequiredView(source, R.id.special_deliver_tv, "field 'tvSpecialDeliver'"),
        R.id.special_deliver_tv, "field 'tvSpecialDeliver'");
    target.llSendAmount =
        finder.castView(finder.findRequiredView(source, R.id.ll_send_amount, "field 'llSendAmount'"),
            R.id.ll_send_amount, "field 'llSendAmount'");
    target.tvFirstDiscount = finder.castView(
        finder.findRequiredView(source, R.id.tv_first_discount, "field 'tvFirstDiscount'"),
        R.id.tv_first_discount, "field 'tvFirstDiscount'");
    target.llFirstDiscount = finder.castView(
        finder.findRequiredView(source, R.id.ll_first_discount, "field 'llFirstDiscount'"),
        R.id.ll_first_discount, "field 'llFirstDiscount'");
    target.tvRedPacketDiscount = finder.castView(finder.findRequiredView(source, R.id.tv_red_packet_discount,
        "field 'tvRedPacketDiscount'"), R.id.tv_red_packet_discount,
        "field 'tvRedPacketDiscount'");
    target.llRedPacketDiscount = finder.castView(finder.findRequiredView(source, R.id.ll_red_packet_discount,
        "field 'llRedPacketDiscount'"), R.id.ll_red_packet_discount,
        "field 'llRedPacketDiscount'");
    target.tvAbstractDiscount = finder.castView(
        finder.findRequiredView(source, R.id.tv_abstract_discount, "field 'tvAbstractDiscount'"),
        R.id.tv_abstract_discount, "field 'tvAbstractDiscount'");
    target.llAbstractDiscount = finder.castView(
        finder.findRequiredView(source, R.id.ll_abstract_discount, "field 'llAbstractDiscount'"),
        R.id.ll_abstract_discount, "field 'llAbstractDiscount'");
    target.tvPaymentOffer =
        finder.castView(finder.findRequiredView(source, R.id.tv_payment_offer, "field 'tvPaymentOffer'"),
            R.id.tv_payment_offer, "field 'tvPaymentOffer'");
    target.llPaymentOffer =
        finder.castView(finder.findRequiredView(source, R.id.ll_payment_offer, "field 'llPaymentOffer'"),
            R.id.ll_payment_offer, "field 'llPaymentOffer'");
    target.llProductInfo =
        finder.castView(finder.findRequiredView(source, R.id.ll_product_info, "field 'llProductInfo'"),
            R.id.ll_product_info, "field 'llProductInfo'");
    target.tvPayType =
        finder.castView(finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'"),
            R.id.tv_pay_type, "field 'tvPayType'");
    target.tvName =
        finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name,
            "field 'tvName'");
    target.tvMobile =
        finder.castView(finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'"),
            R.id.tv_mobile, "field 'tvMobile'");
    target.tvDistance =
        finder.castView(finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'"),
            R.id.tv_distance, "field 'tvDistance'");
    target.tvOrderTime =
        finder.castView(finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"),
            R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvSendTime =
        finder.castView(finder.findRequiredView(source, R.id.tv_send_time, "field 'tvSendTime'"),
            R.id.tv_send_time, "field 'tvSendTime'");
    target.tvSendTimeTitle = finder.castView(
        finder.findRequiredView(source, R.id.tv_send_time_title, "field 'tvSendTimeTitle'"),
        R.id.tv_send_time_title, "field 'tvSendTimeTitle'");
    target.tvSendType =
        finder.castView(finder.findRequiredView(source, R.id.tv_send_type, "field 'tvSendType'"),
            R.id.tv_send_type, "field 'tvSendType'");
    target.tvIncome =
        finder.castView(finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'"),
            R.id.tv_income, "field 'tvIncome'");
    target.tvExpectedIncome = finder.castView(
        finder.findRequiredView(source, R.id.tv_expected_income, "field 'tvExpectedIncome'"),
        R.id.tv_expected_income, "field 'tvExpectedIncome'");
    target.tvAddr =
        finder.castView(finder.findRequiredView(source, R.id.tv_addr, "field 'tvAddr'"),
            R.id.tv_addr, "field 'tvAddr'");
    target.lvLog =
        finder.castView(finder.findRequiredView(source, R.id.lv_log, "field 'lvLog'"), R.id.lv_log,
            "field 'lvLog'");
    target.rightTv =
        finder.castView(finder.findRequiredView(source, R.id.right_tv, "field 'rightTv'"),
            R.id.right_tv, "field 'rightTv'");
    // Reused for each view that needs a click handler, with or without a field, so one lookup
    // result can be stored, cast and given a listener.
    View view;
    // The description names both the field and the onClick method, so a missing tv_two view
    // reports both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onClick'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    // Kept on the unbinder apart from target.tvTwo because unbind removes the listener through
    // this reference while it nulls the field.
    unbinder.tvTwoView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances, so
    // after a click on any of the five handled views further clicks are ignored until the main
    // thread runs the posted re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // Every handler forwards the view itself, so AdvanceOrderDetailActivity.onClick must
        // switch on view.getId() to tell the five sources apart.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onClick'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    unbinder.tvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.ivCustomerCall = finder.castView(
        finder.findRequiredView(source, R.id.iv_customer_call, "field 'ivCustomerCall'"),
        R.id.iv_customer_call, "field 'ivCustomerCall'");
    target.ivReceiveAddress = finder.castView(
        finder.findRequiredView(source, R.id.iv_receive_address, "field 'ivReceiveAddress'"),
        R.id.iv_receive_address, "field 'ivReceiveAddress'");
    // multiStateView drives the loading, content and error states in the activity; it is required
    // like the others, so the layout must contain it.
    target.multiStateView = finder.castView(
        finder.findRequiredView(source, R.id.multi_state_view, "field 'multiStateView'"),
        R.id.multi_state_view, "field 'multiStateView'");
    target.tvYouhuiDiscount = finder.castView(
        finder.findRequiredView(source, R.id.tv_youhui_discount, "field 'tvYouhuiDiscount'"),
        R.id.tv_youhui_discount, "field 'tvYouhuiDiscount'");
    target.llYouhuiDiscount = finder.castView(
        finder.findRequiredView(source, R.id.ll_youhui_discount, "field 'llYouhuiDiscount'"),
        R.id.ll_youhui_discount, "field 'llYouhuiDiscount'");
    target.ivLabelNewuser = finder.castView(
        finder.findRequiredView(source, R.id.iv_label_newuser, "field 'ivLabelNewuser'"),
        R.id.iv_label_newuser, "field 'ivLabelNewuser'");
    target.tvAddress =
        finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"),
            R.id.tv_address, "field 'tvAddress'");
    target.tvUserStatus =
        finder.castView(finder.findRequiredView(source, R.id.tv_userStatus, "field 'tvUserStatus'"),
            R.id.tv_userStatus, "field 'tvUserStatus'");
    target.tvDayNum =
        finder.castView(finder.findRequiredView(source, R.id.tv_day_num, "field 'tvDayNum'"),
            R.id.tv_day_num, "field 'tvDayNum'");
    target.llDistance =
        finder.castView(finder.findRequiredView(source, R.id.ll_distance, "field 'llDistance'"),
            R.id.ll_distance, "field 'llDistance'");
    // Bound to R.id.layout under the field name Toplayout; the activity anchors its cancel popup
    // to this view, so the id must stay in the layout.
    target.Toplayout =
        finder.castView(finder.findRequiredView(source, R.id.layout, "field 'Toplayout'"),
            R.id.layout, "field 'Toplayout'");
    // ivPriceDesc gets both a field and a click handler; its click reaches onClick, which opens
    // the price breakdown dialog.
    view = finder.findRequiredView(source, R.id.iv_price_desc, "field 'ivPriceDesc' and method 'onClick'");
    target.ivPriceDesc = finder.castView(view, R.id.iv_price_desc, "field 'ivPriceDesc'");
    unbinder.ivPriceDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The field and id names differ here (ivDaiShou vs iv_huodao), so search by the id when
    // tracing this view in the layout.
    target.ivDaiShou =
        finder.castView(finder.findRequiredView(source, R.id.iv_huodao, "field 'ivDaiShou'"),
            R.id.iv_huodao, "field 'ivDaiShou'");
    target.tvWechatAccount = finder.castView(
        finder.findRequiredView(source, R.id.tv_wechat_account, "field 'tvWechatAccount'"),
        R.id.tv_wechat_account, "field 'tvWechatAccount'");
    target.ll_wechat = finder.castView(finder.findRequiredView(source, R.id.ll_wechat, "field 'll_wechat'"),
        R.id.ll_wechat, "field 'll_wechat'");
    target.llLargeOrder = finder.castView(
        finder.findRequiredView(source, R.id.ll_warn_big_order, "field 'llLargeOrder'"),
        R.id.ll_warn_big_order, "field 'llLargeOrder'");
    target.vatLl = finder.castView(finder.findRequiredView(source, R.id.vat_ll, "field 'vatLl'"),
        R.id.vat_ll, "field 'vatLl'");
    target.vatTv = finder.castView(finder.findRequiredView(source, R.id.vat_tv, "field 'vatTv'"),
        R.id.vat_tv, "field 'vatTv'");
    target.vatAmountTv = finder.castView(
        finder.findRequiredView(source, R.id.vat_amount_tv, "field 'vatAmountTv'"),
        R.id.vat_amount_tv, "field 'vatAmountTv'");
    target.llProductList =
        finder.castView(finder.findRequiredView(source, R.id.ll_product_list, "field 'llProductList'"),
            R.id.ll_product_list, "field 'llProductList'");
    target.ll_service_fee =
        finder.castView(finder.findRequiredView(source, R.id.ll_service_fee, "field 'll_service_fee'"),
            R.id.ll_service_fee, "field 'll_service_fee'");
    // tv_service_fee is bound to R.id.tv_fee, not to an id matching its field name.
    target.tv_service_fee =
        finder.castView(finder.findRequiredView(source, R.id.tv_fee, "field 'tv_service_fee'"),
            R.id.tv_fee, "field 'tv_service_fee'");
    target.addrLayout =
        finder.castView(finder.findRequiredView(source, R.id.addrLayout, "field 'addrLayout'"),
            R.id.addrLayout, "field 'addrLayout'");
    target.advnceLabelView = finder.castView(
        finder.findRequiredView(source, R.id.advnceLabelView, "field 'advnceLabelView'"),
        R.id.advnceLabelView, "field 'advnceLabelView'");
    // back and ll_order_schedule have no activity field, only the onClick binding, so the unbinder
    // reference is the sole handle used later to clear their listeners.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_schedule, "method 'onClick'");
    unbinder.orderScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The caller owns this unbinder; calling unbind on it clears everything set above.
    return unbinder;
  }

  /** Unbinder that clears the click listeners and sets all views to null. */
  protected static class InnerUnbinder<T extends AdvanceOrderDetailActivity> implements Unbinder {
    /**
     * Reference to the bound activity; unbind sets it to null afterwards, which is how a second
     * unbind call is detected.
     */
    private T target;

    /**
     * Views whose click listeners were set during bind; backView and orderScheduleView are
     * reachable only through here because the activity has no fields for them.
     */
    View backView, tvTwoView, tvOneView, ivPriceDescView, orderScheduleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so subclasses cannot skip the guard: the first call clears bindings through unbind(T)
     * and drops the target, and a second call hits the null check and throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Runs before target is cleared, since unbind(T) needs the reference to null the activity's
      // fields.
      unbind(target);
      target = null;
    }

    /**
     * Overridable step that does the clearing; a subclass unbinder overriding it should call super
     * so these fields and listeners are still released.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.refreshLayout = null;
      target.tvTodayAmount = null;
      target.llBottom = null;
      target.tvOderNum = null;
      target.tvStatus = null;
      target.lvProduct = null;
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
      target.tvPaymentOffer = null;
      target.llPaymentOffer = null;
      target.llProductInfo = null;
      target.tvPayType = null;
      target.tvName = null;
      target.tvMobile = null;
      target.tvDistance = null;
      target.tvOrderTime = null;
      target.tvSendTime = null;
      target.tvSendTimeTitle = null;
      target.tvSendType = null;
      target.tvIncome = null;
      target.tvExpectedIncome = null;
      target.tvAddr = null;
      target.lvLog = null;
      target.rightTv = null;
      // Listeners are removed through the stored views rather than through target.tvTwo, which is
      // nulled on the next line; the unbinder's own reference makes this order work.
      tvTwoView.setOnClickListener(null);
      target.tvTwo = null;
      tvOneView.setOnClickListener(null);
      target.tvOne = null;
      target.ivCustomerCall = null;
      target.ivReceiveAddress = null;
      target.multiStateView = null;
      target.tvYouhuiDiscount = null;
      target.llYouhuiDiscount = null;
      target.ivLabelNewuser = null;
      target.tvAddress = null;
      target.tvUserStatus = null;
      target.tvDayNum = null;
      target.llDistance = null;
      target.Toplayout = null;
      ivPriceDescView.setOnClickListener(null);
      target.ivPriceDesc = null;
      target.ivDaiShou = null;
      target.tvWechatAccount = null;
      target.ll_wechat = null;
      target.llLargeOrder = null;
      target.vatLl = null;
      target.vatTv = null;
      target.vatAmountTv = null;
      target.llProductList = null;
      target.ll_service_fee = null;
      target.tv_service_fee = null;
      target.addrLayout = null;
      target.advnceLabelView = null;

      // Cleared last because these two views are never held in target fields; the listeners set in
      // bind capture target, so leaving them attached keeps a path from the views to the activity.
      backView.setOnClickListener(null);
      orderScheduleView.setOnClickListener(null);
    }
  }

  /**
   * Hook returning the unbinder that bind fills in; override it in a subclass binder to return an
   * InnerUnbinder subclass with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
}
