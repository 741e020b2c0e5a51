/*
 * Connects the order-detail screen's views to fields of OrderDetailActivity, and later releases
 * them. bind looks up each view by id in the given source through the Finder, casts it to the
 * field's type and stores it on the target. It also hooks three views to the activity's single
 * onClick. It returns an InnerUnbinder that keeps the target and those three views. One call to
 * that unbinder's unbind nulls every field bind set and removes the three click listeners; a
 * second call throws, so the owner calls it once, after bind.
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

import cn.iwgang.countdownview.CountdownView;

import com.dorlalio.stores.R;
import com.dorlalio.stores.widget.AutoScrollTextView;
import com.dorlalio.stores.widget.NoScrollListView;
import com.dorlalio.stores.widget.NoteLabelView;
import com.dorlalio.stores.widget.OrderRecordView;
import com.dorlalio.stores.widget.countdown.CountdownTextView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.xdj.view.SimpleMultiStateView;

/**
 * The binder reaches straight into the activity's fields, so those fields cannot be private, and
 * it must stay in the activity's package to see package-private ones. The bound on T lets the same
 * code serve a subclass of the activity.
 */
public class OrderDetailActivity$$ViewBinder<T extends com.dorlalio.stores.activity.OrderDetailActivity> implements ViewBinder<T> {
  /**
   * Binding is all-or-nothing only in the sense that it stops early: the first view that cannot be
   * found or cast throws and no unbinder is returned. Fields assigned before that point stay set,
   * and later listeners are never attached. The source is whatever the Finder knows how to search,
   * such as an activity or a view.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so the click views can be recorded on it as they
    // are found, and a subclass can supply its own type through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // This one local is reused for every lookup; each step overwrites it, so it only means
    // something between a find and the cast or listener setup that follows.
    View view;
    // Unlike the other lookups, this id is written as a literal number rather than an R.id
    // constant; the Finder treats both alike.
    view = finder.findRequiredView(source, 2131297297, "field 'titleName'");
    target.titleName = finder.castView(view, 2131297297, "field 'titleName'");
    // Each pair follows the same pattern. findRequiredView fails with an exception naming the
    // quoted description if the id is absent. castView then checks the view against the field's
    // declared type and fails the same way on a mismatch.
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_today_amount, "field 'tvTodayAmount'");
    target.tvTodayAmount = finder.castView(view, R.id.tv_today_amount, "field 'tvTodayAmount'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.tv_oder_num, "field 'tvOderNum'");
    target.tvOderNum = finder.castView(view, R.id.tv_oder_num, "field 'tvOderNum'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.lv_product, "field 'lvProduct'");
    target.lvProduct = finder.castView(view, R.id.lv_product, "field 'lvProduct'");
    view = finder.findRequiredView(source, R.id.tv_package_price, "field 'tvPackagePrice'");
    target.tvPackagePrice = finder.castView(view, R.id.tv_package_price, "field 'tvPackagePrice'");
    view = finder.findRequiredView(source, R.id.ll_package_price, "field 'llPackagePrice'");
    target.llPackagePrice = finder.castView(view, R.id.ll_package_price, "field 'llPackagePrice'");
    view = finder.findRequiredView(source, R.id.tv_send_amount, "field 'tvSendAmount'");
    target.tvSendAmount = finder.castView(view, R.id.tv_send_amount, "field 'tvSendAmount'");
    view = finder.findRequiredView(source, R.id.special_deliver_tv, "field 'tvSpecialDeliver'");
    target.tvSpecialDeliver = finder.castView(view, R.id.special_deliver_tv, "field 'tvSpecialDeliver'");
    view = finder.findRequiredView(source, R.id.ll_send_amount, "field 'llSendAmount'");
    target.llSendAmount = finder.castView(view, R.id.ll_send_amount, "field 'llSendAmount'");
    view = finder.findRequiredView(source, R.id.tv_shop_subsidy_freight, "field 'tvShopSubsidyFreight'");
    target.tvShopSubsidyFreight = finder.castView(view, R.id.tv_shop_subsidy_freight, "field 'tvShopSubsidyFreight'");
    view = finder.findRequiredView(source, R.id.ll_shop_subsidy_freight, "field 'llShopSubsidyFreight'");
    target.llShopSubsidyFreight = finder.castView(view, R.id.ll_shop_subsidy_freight, "field 'llShopSubsidyFreight'");
    view = finder.findRequiredView(source, R.id.tv_first_discount, "field 'tvFirstDiscount'");
    target.tvFirstDiscount = finder.castView(view, R.id.tv_first_discount, "field 'tvFirstDiscount'");
    view = finder.findRequiredView(source, R.id.ll_first_discount, "field 'llFirstDiscount'");
    target.llFirstDiscount = finder.castView(view, R.id.ll_first_discount, "field 'llFirstDiscount'");
    view = finder.findRequiredView(source, R.id.tv_red_packet_discount, "field 'tvRedPacketDiscount'");
    target.tvRedPacketDiscount = finder.castView(view, R.id.tv_red_packet_discount, "field 'tvRedPacketDiscount'");
    view = finder.findRequiredView(source, R.id.ll_red_packet_discount, "field 'llRedPacketDiscount'");
    target.llRedPacketDiscount = finder.castView(view, R.id.ll_red_packet_discount, "field 'llRedPacketDiscount'");
    view = finder.findRequiredView(source, R.id.tv_abstract_discount, "field 'tvAbstractDiscount'");
    target.tvAbstractDiscount = finder.castView(view, R.id.tv_abstract_discount, "field 'tvAbstractDiscount'");
    view = finder.findRequiredView(source, R.id.ll_abstract_discount, "field 'llAbstractDiscount'");
    target.llAbstractDiscount = finder.castView(view, R.id.ll_abstract_discount, "field 'llAbstractDiscount'");
    view = finder.findRequiredView(source, R.id.ll_product_info, "field 'llProductInfo'");
    target.llProductInfo = finder.castView(view, R.id.ll_product_info, "field 'llProductInfo'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_send_time, "field 'tvSendTime'");
    target.tvSendTime = finder.castView(view, R.id.tv_send_time, "field 'tvSendTime'");
    view = finder.findRequiredView(source, R.id.tv_send_time_title, "field 'tvSendTimeTitle'");
    target.tvSendTimeTitle = finder.castView(view, R.id.tv_send_time_title, "field 'tvSendTimeTitle'");
    view = finder.findRequiredView(source, R.id.tv_send_type, "field 'tvSendType'");
    target.tvSendType = finder.castView(view, R.id.tv_send_type, "field 'tvSendType'");
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'");
    target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'");
    view = finder.findRequiredView(source, R.id.tv_payment_offer, "field 'tvPaymentOffer'");
    target.tvPaymentOffer = finder.castView(view, R.id.tv_payment_offer, "field 'tvPaymentOffer'");
    view = finder.findRequiredView(source, R.id.ll_payment_offer, "field 'llPaymentOffer'");
    target.llPaymentOffer = finder.castView(view, R.id.ll_payment_offer, "field 'llPaymentOffer'");
    view = finder.findRequiredView(source, R.id.tv_addr, "field 'tvAddr'");
    target.tvAddr = finder.castView(view, R.id.tv_addr, "field 'tvAddr'");
    view = finder.findRequiredView(source, R.id.lv_log, "field 'lvLog'");
    target.lvLog = finder.castView(view, R.id.lv_log, "field 'lvLog'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv'");
    target.rightTv = finder.castView(view, R.id.right_tv, "field 'rightTv'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.tv_look_path, "field 'tvLookPath'");
    target.tvLookPath = finder.castView(view, R.id.tv_look_path, "field 'tvLookPath'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.iv_customer_call, "field 'ivCustomerCall'");
    target.ivCustomerCall = finder.castView(view, R.id.iv_customer_call, "field 'ivCustomerCall'");
    view = finder.findRequiredView(source, R.id.iv_receive_address, "field 'ivReceiveAddress'");
    target.ivReceiveAddress = finder.castView(view, R.id.iv_receive_address, "field 'ivReceiveAddress'");
    view = finder.findRequiredView(source, R.id.multi_state_view, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, R.id.multi_state_view, "field 'multiStateView'");
    view = finder.findRequiredView(source, R.id.tv_youhui_discount, "field 'tvYouhuiDiscount'");
    target.tvYouhuiDiscount = finder.castView(view, R.id.tv_youhui_discount, "field 'tvYouhuiDiscount'");
    view = finder.findRequiredView(source, R.id.ll_youhui_discount, "field 'llYouhuiDiscount'");
    target.llYouhuiDiscount = finder.castView(view, R.id.ll_youhui_discount, "field 'llYouhuiDiscount'");
    view = finder.findRequiredView(source, R.id.iv_label_newuser, "field 'ivLabelNewuser'");
    target.ivLabelNewuser = finder.castView(view, R.id.iv_label_newuser, "field 'ivLabelNewuser'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_userStatus, "field 'tvUserStatus'");
    target.tvUserStatus = finder.castView(view, R.id.tv_userStatus, "field 'tvUserStatus'");
    view = finder.findRequiredView(source, R.id.tv_day_num, "field 'tvDayNum'");
    target.tvDayNum = finder.castView(view, R.id.tv_day_num, "field 'tvDayNum'");
    view = finder.findRequiredView(source, R.id.ll_distance, "field 'llDistance'");
    target.llDistance = finder.castView(view, R.id.ll_distance, "field 'llDistance'");
    view = finder.findRequiredView(source, R.id.layout, "field 'Toplayout'");
    target.Toplayout = finder.castView(view, R.id.layout, "field 'Toplayout'");
    // The description names both the field and onClick because this one view is stored on the
    // activity and also gets a listener, so a lookup failure reports both uses.
    view = finder.findRequiredView(source, R.id.iv_price_desc, "field 'ivPriceDesc' and method 'onClick'");
    target.ivPriceDesc = finder.castView(view, R.id.iv_price_desc, "field 'ivPriceDesc'");
    // The unbinder keeps its own reference to this view. unbind nulls target.ivPriceDesc, so that
    // field cannot be relied on later to reach the view and detach its listener.
    unbinder.priceDescView = view;
    // A debouncing listener is used so that a burst of rapid taps reaches the activity as a single
    // click, not several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three click hooks in this method call the same onClick on the activity. That method
        // must tell them apart by the view passed in, for example by its id.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_expected_income, "field 'tvExpectedIncome'");
    target.tvExpectedIncome = finder.castView(view, R.id.tv_expected_income, "field 'tvExpectedIncome'");
    view = finder.findRequiredView(source, R.id.tv_wechat_account, "field 'tvWechatAccount'");
    target.tvWechatAccount = finder.castView(view, R.id.tv_wechat_account, "field 'tvWechatAccount'");
    view = finder.findRequiredView(source, R.id.iv_huodao, "field 'ivDaiShou'");
    target.ivDaiShou = finder.castView(view, R.id.iv_huodao, "field 'ivDaiShou'");
    view = finder.findRequiredView(source, R.id.ll_wechat, "field 'll_wechat'");
    target.ll_wechat = finder.castView(view, R.id.ll_wechat, "field 'll_wechat'");
    view = finder.findRequiredView(source, R.id.ll_service_fee, "field 'll_service_fee'");
    target.ll_service_fee = finder.castView(view, R.id.ll_service_fee, "field 'll_service_fee'");
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'tv_service_fee'");
    target.tv_service_fee = finder.castView(view, R.id.tv_fee, "field 'tv_service_fee'");
    view = finder.findRequiredView(source, R.id.ll_warn_big_order, "field 'llLargeOrder'");
    target.llLargeOrder = finder.castView(view, R.id.ll_warn_big_order, "field 'llLargeOrder'");
    view = finder.findRequiredView(source, R.id.vat_ll, "field 'vatLl'");
    target.vatLl = finder.castView(view, R.id.vat_ll, "field 'vatLl'");
    view = finder.findRequiredView(source, R.id.vat_tv, "field 'vatTv'");
    target.vatTv = finder.castView(view, R.id.vat_tv, "field 'vatTv'");
    view = finder.findRequiredView(source, R.id.vat_amount_tv, "field 'vatAmountTv'");
    target.vatAmountTv = finder.castView(view, R.id.vat_amount_tv, "field 'vatAmountTv'");
    view = finder.findRequiredView(source, R.id.ll_product_list, "field 'llProductList'");
    target.llProductList = finder.castView(view, R.id.ll_product_list, "field 'llProductList'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'll_Time'");
    target.ll_Time = finder.castView(view, R.id.ll_time, "field 'll_Time'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    // countDownView and timerView are two separate countdown widgets with their own ids and field
    // types. A layout missing either one makes bind throw here.
    view = finder.findRequiredView(source, R.id.countdown_view, "field 'countDownView'");
    target.countDownView = finder.castView(view, R.id.countdown_view, "field 'countDownView'");
    view = finder.findRequiredView(source, R.id.timer_view, "field 'timerView'");
    target.timerView = finder.castView(view, R.id.timer_view, "field 'timerView'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    view = finder.findRequiredView(source, R.id.llSendInfo, "field 'llSenderInfo'");
    target.llSenderInfo = finder.castView(view, R.id.llSendInfo, "field 'llSenderInfo'");
    view = finder.findRequiredView(source, R.id.tv_send_name, "field 'tvSendName'");
    target.tvSendName = finder.castView(view, R.id.tv_send_name, "field 'tvSendName'");
    view = finder.findRequiredView(source, R.id.tv_send_mobile, "field 'tvSendMoble'");
    target.tvSendMoble = finder.castView(view, R.id.tv_send_mobile, "field 'tvSendMoble'");
    view = finder.findRequiredView(source, R.id.addrLayout, "field 'addrLayout'");
    target.addrLayout = finder.castView(view, R.id.addrLayout, "field 'addrLayout'");
    view = finder.findRequiredView(source, R.id.noteLabelDetail, "field 'noteLabelView'");
    target.noteLabelView = finder.castView(view, R.id.noteLabelDetail, "field 'noteLabelView'");
    view = finder.findRequiredView(source, R.id.orderDetailRecord, "field 'mOrderRecordView'");
    target.mOrderRecordView = finder.castView(view, R.id.orderDetailRecord, "field 'mOrderRecordView'");
    // This view is only clicked, never stored on the activity. The unbinder's clickView is
    // therefore the only reference kept to it.
    view = finder.findRequiredView(source, 2131297296, "method 'onClick'");
    // The view is saved before its listener is attached, so the unbinder can clear that listener
    // during unbind.
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like the view above, the order-schedule view exists only for its click. It is kept on the
    // unbinder so unbind can remove the listener.
    view = finder.findRequiredView(source, R.id.ll_order_schedule, "method 'onClick'");
    unbinder.orderScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The caller must keep this unbinder and call unbind when the views go away. Without that, the
    // activity's fields and the three listeners keep referring to the old views.
    return unbinder;
  }

  /**
   * Subclass binders can override this to return a subclass of InnerUnbinder that clears extra
   * bindings of their own. bind uses whatever this returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the state bind leaves behind: the target, plus the three views that have listeners.
   * unbind needs the views to detach those listeners after the activity's own fields are gone.
   */
  protected static class InnerUnbinder<T extends com.dorlalio.stores.activity.OrderDetailActivity> implements Unbinder {
    /**
     * A null target marks the unbinder as used. It starts non-null from the constructor and is
     * cleared at the end of unbind.
     */
    private T target;

    /**
     * Set by bind; there is no activity field for this view, so this is the only handle to its
     * listener.
     */
    View clickView;

    /**
     * The same view as the activity's ivPriceDesc, kept here so its listener can be removed after
     * that field is nulled.
     */
    View priceDescView;

    /**
     * Set by bind for the order-schedule view; like clickView it has no matching activity field.
     */
    View orderScheduleView;

    /**
     * Only bind fills the view fields, after this constructor runs. An unbinder built here and
     * unbound before bind sets them would hit null views in unbind(T).
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * final, so the once-only check cannot be skipped by subclasses; they change what is cleared
     * by overriding unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // The field is copied into a local so the null check and the call below act on the same
      // reference.
      T target = this.target;
      // A second call finds the target already null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // If unbind(T) throws, the target is not nulled below, so a later call would try the
      // clearing again instead of reporting that bindings are already cleared.
      unbind(target);
      // Clearing the target only after the fields are released is what makes later calls fail at
      // the check above.
      this.target = null;
    }

    /**
     * Nulls each activity field in the same order bind assigned them and detaches the three click
     * listeners. The views stay in the layout; only the activity's references and the listeners
     * are dropped.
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
      target.tvShopSubsidyFreight = null;
      target.llShopSubsidyFreight = null;
      target.tvFirstDiscount = null;
      target.llFirstDiscount = null;
      target.tvRedPacketDiscount = null;
      target.llRedPacketDiscount = null;
      target.tvAbstractDiscount = null;
      target.llAbstractDiscount = null;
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
      target.tvPaymentOffer = null;
      target.llPaymentOffer = null;
      target.tvAddr = null;
      target.lvLog = null;
      target.rightTv = null;
      target.tvTwo = null;
      target.tvLookPath = null;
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
      // The listener is removed through the unbinder's own reference, which bind set together with
      // target.ivPriceDesc.
      priceDescView.setOnClickListener(null);
      target.ivPriceDesc = null;
      target.tvExpectedIncome = null;
      target.tvWechatAccount = null;
      target.ivDaiShou = null;
      target.ll_wechat = null;
      target.ll_service_fee = null;
      target.tv_service_fee = null;
      target.llLargeOrder = null;
      target.vatLl = null;
      target.vatTv = null;
      target.vatAmountTv = null;
      target.llProductList = null;
      target.ll_Time = null;
      target.tv_time = null;
      target.countDownView = null;
      target.timerView = null;
      target.tvThree = null;
      target.llSenderInfo = null;
      target.tvSendName = null;
      target.tvSendMoble = null;
      target.addrLayout = null;
      target.noteLabelView = null;
      target.mOrderRecordView = null;

      // These two views have no activity fields, so their listeners are removed last, through the
      // references bind stored on this unbinder.
      clickView.setOnClickListener(null);
      orderScheduleView.setOnClickListener(null);
    }
  }
}
