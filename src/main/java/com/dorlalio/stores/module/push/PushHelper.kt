/*
 * Receives push messages and acts on them. onMessageReceived plays a notification voice chosen by
 * message type and app language, then dealAction sends the message to a dialog, an EventBus event
 * or a print request. onMessageOpened handles a tapped notification by routing to login, to
 * BusinessHelper, to the booking order list or to the message's link. The singleton keeps one
 * reference per dialog kind so a new dialog can dismiss the old one, and only one new-order dialog
 * is visible at a time. initPushInfo needs the "push_init" preference to be false, MainActivity to
 * be in the activity stack, and no request already in flight.
 */
package com.dorlalio.stores.module.push

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.event.CommonEvent
import com.dorlalio.stores.bean.push.PushExtrasBean
import com.dorlalio.stores.bean.push.PushInfoBean
import com.dorlalio.stores.databinding.DialogCommonConfirmBinding
import com.dorlalio.stores.module.common.dialog.ApplyAuthDialog
import com.dorlalio.stores.module.common.dialog.CommonConfirmDialog
import com.dorlalio.stores.module.common.dialog.CommonSingleBtnDialog
import com.dorlalio.stores.module.common.helper.BusinessHelper
import com.dorlalio.stores.module.login.activity.LoginActivity
import com.dorlalio.stores.module.main.MainActivity
import com.dorlalio.stores.module.order.advance.AdvanceOrderActivity
import com.dorlalio.stores.module.order.dialog.ReceiveNewOrderDialog
import com.dorlalio.stores.module.print.utils.BluetoothConnectService
import com.dorlalio.stores.utils.DorlaLioAppLinkUtils
import com.dorlalio.stores.utils.DorlaLioLanguageUtils
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.media.MediaPlayManager
import com.dorlalio.stores.utils.toResString
import com.dorlalio.takeaway.libs.dialog.DorlaLioBaseDialog2
import com.dorlalio.stores.utils.EGetSSPUtils
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import org.greenrobot.eventbus.EventBus

object PushHelper {

    private const val TAG = "PushHelper"

    /**
     * Created on first use, which is the first call to initPushInfo or buildPushInitObservable.
     */
    private val pushModel: PushModel by lazy { PushModel() }
    /**
     * Last dialog built by showDialog, kept so the next call can dismiss it before replacing it.
     */
    private var mDialog: Dialog? = null
    /**
     * Dialog from hasNewOrderChecked. showNewOrderDialog and noNewOrderChecked dismiss it, and it
     * never opens while mNewOrderDialog is showing.
     */
    private var mNewOrderDialog2: DorlaLioBaseDialog2<DialogCommonConfirmBinding>? = null
    /**
     * Dialog from showNewOrderDialog. It takes priority over mNewOrderDialog2.
     */
    private var mNewOrderDialog: ReceiveNewOrderDialog? = null

    /**
     * Set just before subscribing and cleared on the first item, on error or on completion, so
     * overlapping initPushInfo calls start only one request.
     */
    private var isInitPushInfoIng: Boolean = false

    /**
     * 推送信息初始化
     *
     * 仅当activity列表中已有[MainActivity]时才进行初始化。
     */
    fun initPushInfo() {
        // This method reads the "push_init" flag but never writes it.
        if (EGetSSPUtils.getBoolean("push_init", false)) {
            // 已初始化则不再重复请求
            return;
        }
        // 在activity列表中查找[MainActivity]
        var activityList:List<Activity>? = ActivityUtils.getActivityList()
        var mainActivity:Activity? = null;
        if (activityList != null) {
            for (it in activityList) {
                if (it.javaClass.name == MainActivity::class.java.name) {
                    mainActivity = it;
                    break;
                }
            }
        }

        // With no MainActivity in the stack, no request is made and a later call must try again.
        if (mainActivity == null) {
            return;
        }


        if (isInitPushInfoIng) {
            return;
        }

        isInitPushInfoIng = true;

        // The emitted PushInfoBean is ignored. The three callbacks only release the in-flight
        // flag.
        buildPushInitObservable().subscribe({
            isInitPushInfoIng = false;
        },{
            isInitPushInfoIng = false;
        },{
            isInitPushInfoIng = false;
        })

    }

    /**
     * 构建推送信息初始化请求
     */
    fun buildPushInitObservable(): Observable<PushInfoBean> {
        // Callers that subscribe here directly skip the preference, MainActivity and in-flight
        // guards of initPushInfo.
        return pushModel.initPushInfo();
    }

    /**
     * 已接收到推送消息，在这里可以获取到传来的参数extrasBean
     */
    fun onMessageReceived(context: Context, extrasBean: PushExtrasBean?){
        LogUtils.d("-----onMessageReceived -- extras: $extrasBean")
        // A null bean gets neither a sound nor an action.
        if (extrasBean == null) {
            return
        }

        // The sound comes before the action. playSound catches its own exceptions, so a playback
        // failure never stops dealAction.
        playSound(context, extrasBean);
        dealAction(context, extrasBean)
    }


    /**
     * 播放提示音（通知栏）
     */
    private fun playSound(context: Context, extras: PushExtrasBean) {
        try {
            // An empty type plays nothing. Any non-empty type reaches playVoice.
            if (!TextUtils.isEmpty(extras.type)) {
                var fileId: Int
                // The language code picks the file variant, and unknown codes fall back to en_us.
                // For example, "bookingOrder" with "vi_vn" gives R.raw.booking_order_vi_vn_1,
                // while "bookingOrder" with "fr_fr" gives R.raw.booking_order_en_us_1.
                val language = DorlaLioLanguageUtils.getLanguage(context)
                when (extras.type) {
                    "newOrder" -> fileId = if (DorlaLioUtils.automatic && DorlaLioUtils.autoPrint) {
                        when (language) {
                            "zh_cn" -> R.raw.auto_order_1
                            "en_us" -> R.raw.auto_order_en_us_1
                            "km_kh" -> R.raw.auto_order_km_kh_1
                            "vi_vn" -> R.raw.auto_order_vi_vn_1
                            "lo_la" -> R.raw.auto_order_lo_la_1
                            else -> R.raw.auto_order_en_us_1
                        }
                    } else {
                        when (language) {
                            "zh_cn" -> R.raw.new_order_1
                            "en_us" -> R.raw.new_order_en_us_1
                            "km_kh" -> R.raw.new_order_km_kh_1
                            "vi_vn" -> R.raw.new_order_vi_vn_1
                            "lo_la" -> R.raw.new_order_lo_la_1
                            else -> R.raw.new_order_en_us_1
                        }
                    }
                    "bookingOrder" -> fileId = when (language) {
                        "zh_cn" -> R.raw.booking_order_1
                        "en_us" -> R.raw.booking_order_en_us_1
                        "km_kh" -> R.raw.booking_order_km_kh_1
                        "vi_vn" -> R.raw.booking_order_vi_vn_1
                        "lo_la" -> R.raw.booking_order_lo_la_1
                        else -> R.raw.booking_order_en_us_1
                    }
                    "adminCancelOrder", "userCancelOrder" -> fileId = when (language) {
                        "zh_cn" -> R.raw.admin_cancel_order_1
                        "en_us" -> R.raw.admin_cancel_order_en_us_1
                        "km_kh" -> R.raw.admin_cancel_order_km_kh_1
                        "vi_vn" -> R.raw.admin_cancel_order_vi_vn_1
                        "lo_la" -> R.raw.admin_cancel_order_lo_la_1
                        else -> R.raw.admin_cancel_order_en_us_1
                    }
                    "bookingTimeEndOrder" -> fileId = when (language) {
                        "zh_cn" -> R.raw.booking_time_end_order_1
                        "en_us" -> R.raw.booking_time_end_order_en_us_1
                        "km_kh" -> R.raw.booking_time_end_order_km_kh_1
                        "vi_vn" -> R.raw.booking_time_end_order_vi_vn_1
                        "lo_la" -> R.raw.booking_time_end_order_lo_la_1
                        else -> R.raw.booking_time_end_order_en_us_1
                    }
                    "selfBookingOrder" -> fileId = when (language) {
                        "zh_cn" -> R.raw.self_booking_order_1
                        "en_us" -> R.raw.self_booking_order_en_us_1
                        "km_kh" -> R.raw.self_booking_order_km_kh_1
                        "vi_vn" -> R.raw.self_booking_order_vi_vn_1
                        "lo_la" -> R.raw.self_booking_order_lo_la_1
                        else -> R.raw.self_booking_order_en_us_1
                    }
                    "urgeOrder" -> fileId = when (language) {
                        "zh_cn" -> R.raw.urge_order_1
                        "en_us" -> R.raw.urge_order_en_us_1
                        "km_kh" -> R.raw.urge_order_km_kh_1
                        "vi_vn" -> R.raw.urge_order_vi_vn_1
                        "lo_la" -> R.raw.urge_order_lo_la_1
                        else -> R.raw.urge_order_en_us_1
                    }
                    "refundOrder" -> fileId = when (language) {
                        "zh_cn" -> R.raw.refund_order_1
                        "en_us" -> R.raw.refund_order_en_us_1
                        "km_kh" -> R.raw.refund_order_km_kh_1
                        "vi_vn" -> R.raw.refund_order_vi_vn_1
                        "lo_la" -> R.raw.refund_order_lo_la_1
                        else -> R.raw.refund_order_en_us_1
                    }
                    "applyAuth" -> fileId = 0
                    "newOrder_native" -> fileId = when (language) {
                        "zh_cn" -> R.raw.new_order_1
                        "en_us" -> R.raw.new_order_en_us_1
                        "km_kh" -> R.raw.new_order_km_kh_1
                        "vi_vn" -> R.raw.new_order_vi_vn_1
                        "lo_la" -> R.raw.new_order_lo_la_1
                        else -> R.raw.new_order_en_us_1
                    }
                    "selfOrder" -> fileId = when(language) {
                        "zh_cn" -> R.raw.self_order_1
                        "en_us" -> R.raw.self_order_en_us_1
                        "km_kh" -> R.raw.self_order_km_kh_1
                        "vi_vn" -> R.raw.self_order_vi_vn_1
                        "lo_la" -> R.raw.self_order_lo_la_1
                        else -> R.raw.self_order_en_us_1
                    }
                    else -> fileId = when (language) {
                        "zh_cn" -> R.raw.new_msg_1
                        "en_us" -> R.raw.new_msg_en_us_1
                        "km_kh" -> R.raw.new_msg_km_kh_1
                        "vi_vn" -> R.raw.new_msg_vi_vn_1
                        "lo_la" -> R.raw.new_msg_lo_la_1
                        else -> R.raw.new_msg_en_us_1
                    }
                }
                LogUtils.d(TAG, "NotifySound : soundVoice = ${extras.type}; fileName = $fileId")
                MediaPlayManager.getInstance().playVoice(context, fileId)
            }
        } catch (e: Exception) {
            // Exceptions are logged and swallowed, so nothing is rethrown to onMessageReceived.
            e.printStackTrace()
            LogUtils.d(TAG, "NotifySound : " + e.message)
        }
    }


    /**
     * This variant knows only zh_cn and km_kh; every other language gets en_us. It yields 0 for
     * every type except newOrder with auto print, and newOrder_native.
     */
    private fun playSound2(context: Context, extras: PushExtrasBean) {
        try {
            if (!TextUtils.isEmpty(extras.type)) {
                var fileId: Int


                val language: String = DorlaLioLanguageUtils.getLanguage(context)
                when(extras.type){
                    "newOrder" -> fileId =  if (DorlaLioUtils.automatic && DorlaLioUtils.autoPrint ){
                        when (language) {
                            "zh_cn" -> R.raw.auto_order_1
                            "km_kh" -> R.raw.auto_order_km_kh_1
                            else -> R.raw.auto_order_en_us_1
                        }
                    }else{
                         // A newOrder without both automatic and autoPrint gets 0 here.
                         0
                    }
                    "newOrder_native" ->fileId= when (language) {
                        "zh_cn" -> R.raw.new_order_1
                        "km_kh" -> R.raw.new_order_km_kh_1
                        else -> R.raw.new_order_en_us_1
                    }
                    else -> fileId = 0
                }

                LogUtils.d(TAG, "NotifySound : soundVoice = ${extras.type}; fileName = $fileId")
                MediaPlayManager.getInstance().playVoice(context, fileId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.d(TAG, "NotifySound : " + e.message)
        }
    }


    /**
     * 推送消息处理
     */
    private fun dealAction(context: Context, extras: PushExtrasBean) {
        LogUtils.d("-----dealAction:" + extras.type + " -- link: " + extras.link)

        // Types not listed, and a null type, do nothing.
        when (extras.type) {
            "newOrder_native" -> hasNewOrderChecked(extras.title, extras.content)
            "adminCancelOrder" -> EventBus.getDefault().post(CommonEvent(CommonEvent.NEW_ORDER_REFRESH))
            "bookingTimeEndOrder" -> {
                // The check button runs the callback, which opens extras.link. printOrder is
                // posted at once, whatever the auto-print flags and whether or not the dialog
                // could be shown.
                showDialog(extras.title, extras.content) { openLink(context, extras) }
                printOrder(extras.orderno);
            }
            "refundOrder" ->
                showDialog(extras.title, extras.content) { openLink(context, extras) }
            "newOrder" ->{
                // The receive time in milliseconds is stored even when showNewOrderDialog returns
                // early for a missing order number or no top activity.
                showNewOrderDialog(extras)
                EGetSSPUtils.put("received_order_time", System.currentTimeMillis())
            }
            "selfOrder", "userCancelOrder", "autoOrder" -> {}

            "bookingOrder" ->{
                showNewOrderDialog(extras)
                EGetSSPUtils.put("received_order_time", System.currentTimeMillis())
            }
            "selfBookingOrder" -> if (DorlaLioUtils.automatic && DorlaLioUtils.autoPrint) {
                    printOrder(extras.orderno);
                }
            //申请授权
            "applyAuth" -> showApplyAuthDialog(extras)
            "urgeOrder" ->
                showDialog(extras.title, extras.content) { openLink(context, extras) }
            // 修改密码，点确定 --》登出
            "resetPwd" -> showSingleDialog(extras.title, extras.content)
            // 更改账户，点确定 --》登出
            "changeAccount" -> showSingleDialog(extras.title, extras.content)
            else -> {}
        }
    }

    /**
     * 比如通知栏消息，需要进行页面跳转
     */
    fun onMessageOpened(context: Context, extras: String?) {
        // With no foreground activity, the tap is ignored.
        val activity: Activity = ActivityUtils.getTopActivity() ?: return
        // A logged-out user is sent to login, and the extras are never parsed.
        if (!DorlaLioUtils.isHasLogin()) {
            LoginActivity.start(activity)
            return
        }

        LogUtils.d("-----onMessageOpened -- extras: $extras")
        // The notification's JSON extras are parsed into the same bean type used by
        // onMessageReceived.
        val extrasBean: PushExtrasBean = Gson().fromJson(extras, PushExtrasBean::class.java) ?: return
        // BusinessHelper handles the message first. A true result ends the handling here.
        if (BusinessHelper.dealPushMessage(context, extrasBean)) {
            return
        }

        // Closed orders open the booking order list. All others follow extras.link, if one is
        // present.
        if (extrasBean.isClosedOrder) {
            toBookingOrderList(activity)
        } else {
            openLink(context, extrasBean)
        }
    }


    /**
     * The only button finishes MainActivity and then logs out, using the top activity captured
     * before the dialog was shown.
     */
    private fun showSingleDialog(title: String?, content: String?) {
        val activity: Activity = ActivityUtils.getTopActivity() ?: return
        CommonSingleBtnDialog(activity, false)
                .setTitleTips(title)
                .setMsg(content)
                .setRightButton(R.string.dialog_registered_login) {
                    ActivityUtils.finishActivity(MainActivity::class.java)
                    DorlaLioUtils.loginOut(activity)
                }.show()
    }

    private fun showApplyAuthDialog(extras: PushExtrasBean) {
        val activity: Activity = ActivityUtils.getTopActivity() ?: return
        ApplyAuthDialog(activity, extras).show()
    }

    /**
     * A null order number posts nothing. Otherwise a CommonEvent with code 1004 carries the order
     * number to EventBus subscribers.
     */
    private fun printOrder(orderNo: String?) {
        orderNo ?: return
        val event = CommonEvent(CommonEvent.PRINT_ORDER)
        event.orderNo = orderNo
        EventBus.getDefault().post(event)
    }

    /**
     * A visible previous dialog is dismissed first, and a null title falls back to the prompt
     * string. Only the right "check" button runs the callback.
     */
    private fun showDialog(title: String?, content: String?, callback: (() -> Unit)? = null) {
        val activity = ActivityUtils.getTopActivity() ?: return
        LogUtils.d(TAG, "---showDialog()--$activity")
        if (mDialog != null && mDialog!!.isShowing) mDialog?.dismiss()
        mDialog = CommonConfirmDialog(activity)
        mDialog?.run {
            // The dialog was just assigned a CommonConfirmDialog, so this cast succeeds.
            val dialog = this as? CommonConfirmDialog
            dialog?.run {
                setTitleTips(title ?: toResString(R.string.prompt))
                        .setMsg(content).setLeftButton(R.string.got_it)
                        .setRightButton(R.string.check) {
                            callback?.invoke()
                        }.show()
            }
        }
    }

    /**
     * 跳转到订单页
     */
    internal fun toOrderList(context: Context?) {
        // FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity context. The "id" extra set
        // to 0 is passed to MainActivity.
        context ?: return
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("id", 0)
        context.startActivity(intent)
    }

    /**
     * 跳转到预约订单页
     */
    internal fun toBookingOrderList(context: Context?) {
        // Same routing as toOrderList, but to AdvanceOrderActivity and with no extras.
        context ?: return
        val intent = Intent(context, AdvanceOrderActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    internal fun openLink(context: Context, extras: PushExtrasBean) {
        // The link opens from the current top activity, not from the passed context. A null or
        // empty link does nothing.
        val activity:Activity = ActivityUtils.getTopActivity() ?: return;
        val link = extras.link;
        if (!link.isNullOrEmpty()) {
            DorlaLioAppLinkUtils.openActivityByUri(activity, Uri.parse(link));
        }
    }

    private fun showNewOrderDialog(extrasBean: PushExtrasBean){
        val orderNo = extrasBean.orderno
        // With no order number there is no print request and no dialog.
        if (orderNo.isNullOrEmpty()) {
            return;
        }
        // Only "newOrder" triggers printing here, and only when automatic mode, blueStatus and the
        // printer status check are all true. bookingOrder never prints at this point.
        if (extrasBean.type == "newOrder") {
            if (DorlaLioUtils.automatic
                    && DorlaLioUtils.blueStatus
                    && BluetoothConnectService.isBluePrintStatus()) {
                printOrder(extrasBean.orderno);
            }
        }

        val activity = ActivityUtils.getTopActivity() ?: return
        LogUtils.d(TAG, "---showDialog()--$activity")

        // Both new-order dialogs are dismissed first, so the new one replaces whatever was
        // showing.
        if (mNewOrderDialog2 != null && mNewOrderDialog2!!.isShowing) {
            mNewOrderDialog2!!.dismiss()
        }

        if (mNewOrderDialog != null && mNewOrderDialog!!.isShowing) {
            mNewOrderDialog!!.dismiss()
        }

        mNewOrderDialog = ReceiveNewOrderDialog(activity, extrasBean);
        // Confirming opens the booking list or the order list based on isClosedOrder and then
        // posts code 1003. Cancelling posts 1003 as well.
        mNewOrderDialog!!.setOnConfirmListener {
            if (extrasBean.isClosedOrder) {
                PushHelper.toBookingOrderList(activity)
            } else {
                PushHelper.toOrderList(activity)
            }
            EventBus.getDefault().post(CommonEvent(CommonEvent.NEW_ORDER));
        }
        mNewOrderDialog!!.setOnCancelListener {
            EventBus.getDefault().post(CommonEvent(CommonEvent.NEW_ORDER))
        }
        mNewOrderDialog!!.show()
    }

    /**
     * 原生弹窗
     */
    private fun hasNewOrderChecked(title: String?, content: String?) {
        // An open ReceiveNewOrderDialog takes priority, so this native dialog is skipped rather
        // than stacked.
        if (mNewOrderDialog != null && mNewOrderDialog!!.isShowing) {
            return
        }

        val activity = ActivityUtils.getTopActivity() ?: return
        LogUtils.d(TAG, "---hasNewOrderChecked()--$activity")
        if (mNewOrderDialog2 != null && mNewOrderDialog2!!.isShowing) {
            mNewOrderDialog2!!.dismiss()
        }
        mNewOrderDialog2 = CommonConfirmDialog(activity)
        mNewOrderDialog2?.run {
            val dialog = this as? CommonConfirmDialog
            dialog?.run {
                setTitleTips(title).setMsg(content)
                        .setLeftButton(R.string.got_it) {
                            EventBus.getDefault().post(CommonEvent(CommonEvent.NEW_ORDER_REFRESH))
                        }.setRightButton(R.string.check) {
                            toOrderList(activity)
                        }.show()
            }
        }
    }

    /**
     * Dismisses whichever new-order dialog is showing. The references stay set, and their
     * isShowing checks keep later calls correct.
     */
    fun noNewOrderChecked() {
        if (mNewOrderDialog != null && mNewOrderDialog!!.isShowing) {
            mNewOrderDialog!!.dismiss()
        }
        if (mNewOrderDialog2 != null && mNewOrderDialog2!!.isShowing) {
            mNewOrderDialog2!!.dismiss()
        }
    }

}
