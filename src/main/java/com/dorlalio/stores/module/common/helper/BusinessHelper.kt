/*
 * Gathers app-wide store helpers in one singleton: it remembers which order numbers were already
 * handled, opens image previews, checks that ABA is installed, builds localized H5 page addresses,
 * and routes pushes and customer service to either the IM chat or MQManager. It also offers map
 * navigation and formats order numbers, prices and URL parameters. The received-order list is the
 * only mutable state; it is loaded lazily from EGetSSPUtils and written back there on each new
 * order. Chat calls go through the imPresenter of a DorlaLioActivity, so another kind of Activity
 * gets no chat. Each call checks DorlaLioUtils.isSupportEtalk() to choose between IM and
 * MQManager.
 */
package com.dorlalio.stores.module.common.helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.library.base.utils.OperationUtils
import com.dorlalio.library.image2.album.PictureSelectorHelper
import com.dorlalio.library.image2.album.bean.BaseImageItem
import com.dorlalio.library.meiqia.MQManager
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioActivity
import com.dorlalio.stores.app.DorlaLioConstant
import com.dorlalio.stores.bean.common.CommonListBean
import com.dorlalio.stores.bean.common.ImageBean
import com.dorlalio.stores.bean.im.IMParams
import com.dorlalio.stores.bean.push.PushExtrasBean
import com.dorlalio.stores.module.common.dialog.CommonListDialog
import com.dorlalio.stores.module.common.dialog.CommonSingleBtnDialog
import com.dorlalio.stores.module.im.EGetSIMManager
import com.dorlalio.stores.module.login.activity.LoginActivity
import com.dorlalio.stores.module.webview.WebViewActivity
import com.dorlalio.stores.utils.DorlaLioAppLinkUtils
import com.dorlalio.stores.utils.DorlaLioLanguageUtils
import com.dorlalio.stores.utils.EGetSSPUtils
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.addCurrencySymbol
import com.dorlalio.stores.utils.formatCDN
import com.dorlalio.stores.utils.formatRateValue
import com.dorlalio.stores.utils.getCurrencyBetweenRate
import com.dorlalio.stores.utils.getCurrentCurrencyCode
import com.dorlalio.stores.utils.getDorlaLioTopActivity
import com.dorlalio.stores.utils.getPrimaryCurrencyCode
import com.dorlalio.stores.utils.showToast
import com.dorlalio.stores.utils.toResString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 帮助类
 */
object BusinessHelper {
    /**
     * Package the Google navigation intent is bound to in guidance; both schema templates take
     * latitude then longitude and are filled with String.format.
     */
    const val GOOGLE = "com.google.android.apps.maps"
    const val SCHEMA_WAZE = "https://waze.com/ul?ll=%s,%s&navigate=yes"
    const val SCHEMA_GOOGLE = "google.navigation:q=%s,%s"

    /**
     * In-memory copy of the persisted received_orders JSON array; haveBeenReceived only adds order
     * numbers it has not seen, and nothing here removes entries, so it grows for the life of the
     * process.
     */
    private val receivedOrders = ArrayList<String?>()

    /**
     * 判断订单是否已接收过，未接收过则记录orderNo
     */
    fun haveBeenReceived(orderNo: String): Boolean {
        // An empty list triggers a read from storage, so the first call after process start
        // restores earlier order numbers; when storage is empty too, the read simply repeats on
        // the next call.
        if(receivedOrders.isEmpty()) {
            val old = EGetSSPUtils.getString("received_orders", null)
            LogUtils.d("-----old: $old")
            if (!old.isNullOrEmpty()) {
                receivedOrders.addAll(
                    Gson().fromJson(old, object : TypeToken<List<String?>?>(){}.type)
                )
            }
        }
        LogUtils.d("------$orderNo--receivedOrders: $receivedOrders")
        // Example: a first call with A001 returns false and saves ["A001"]; a second call with
        // A001 returns true and writes nothing.
        if(receivedOrders.contains(orderNo)) {
            return true
        }

        // The whole list is serialized and saved after every new order, so the record survives a
        // restart.
        receivedOrders.add(orderNo)
        val latest = Gson().toJson(receivedOrders)
        EGetSSPUtils.put("received_orders", latest)
        return false
    }


    /**
     * 打开预览图片
     */
    fun openPreviewPicture(activity: Activity, imageItem: ImageBean) {
        // A single image is wrapped in a list and shown from index 0 through the list overload.
        val list = ArrayList<ImageBean>()
        list.add(imageItem)
        openPreviewPicture(activity, list, 0)
    }

    /**
     * 打开预览图片
     */
    fun openPreviewPicture(activity: Activity, uriList: ArrayList<Uri>, position: Int = 0) {
        val list = ArrayList<BaseImageItem>()
        for (uri in uriList) {
            val item = BaseImageItem()
            // Each URI string is passed through formatCDN with DorlaLioConstant.CDN_PREVIEW before
            // PictureSelectorHelper receives it, the same treatment the ImageBean overload
            // applies.
            item.imageUrl = uri.toString().formatCDN(DorlaLioConstant.CDN_PREVIEW)
            list.add(item)
        }

        PictureSelectorHelper.openPreviewPicture(activity, list, position)
    }

    /**
     * 打开预览图片
     */
    fun openPreviewPicture(activity: Activity, imageList: List<ImageBean>, startPos: Int = 0) {
        // An empty list returns before any viewer opens, so startPos is never applied to an empty
        // list.
        if(imageList.isEmpty()) return

        val list = ArrayList<BaseImageItem>()
        for (imageBean in imageList) {
            val item = BaseImageItem()
            item.imageUrl = imageBean.imageUrl.formatCDN(DorlaLioConstant.CDN_PREVIEW)
            list.add(item)
        }

        PictureSelectorHelper.openPreviewPicture(activity, list, startPos)
    }

    /**
     * 判断ABA是否安装
     */
    fun judgeABAIsInstall(activity: Activity, showDialog: Boolean = true, onClickListener: View.OnClickListener? = null): Boolean {
        // Returns true at once when the package is installed; otherwise it may show a one-button
        // dialog but still returns false immediately, so the result never depends on the user's
        // choice.
        val aba_package = "com.paygo24.ibank"

        //判断ABA是否安装
        if (AppUtils.isAppInstalled(aba_package)) {
            return true
        }

        if (showDialog) {
            val dialog = CommonSingleBtnDialog(activity)
            dialog.setMsg(R.string.ask_install_aba)
                .setLeftBtnText(toResString(R.string.confirm))
                .setOnDismissListener {
                    // The listener runs on every dismissal, however the dialog was closed, and
                    // receives the confirm button view looked up from the dialog.
                    onClickListener?.onClick(dialog.findViewById(R.id.commonConfirmConfirm))
                }
            dialog.show()
        }

        return false
    }

    /**
     * 关于我们h5链接
     */
    val aboutUsUrl: String get() {
        // These H5 pages differ only in the type query value; each getter appends the current
        // language on every read, so a language change is picked up on the next access.
        return "https://h5.store-portal.example/member/protocol?type=21&lang=" + DorlaLioLanguageUtils.getLanguage()
    }

    /**
     * 配送说明h5链接
     */
    val deliveryHelpUrl: String get() {
        return "https://h5.store-portal.example/member/protocol?type=22&lang=" + DorlaLioLanguageUtils.getLanguage()
    }

    /**
     * 注册协议
     */
    val registerUrl: String get() {
        return "https://h5.store-portal.example/member/protocol?type=23&lang=" + DorlaLioLanguageUtils.getLanguage()
    }

    /**
     * 隐私协议
     */
    val privacyAgreement: String get() {
        return "https://h5.store-portal.example/member/protocol?type=24&lang=" + DorlaLioLanguageUtils.getLanguage()
    }

    /**
     * 注销账户协议
     */
    fun getDestroyAccountAgreementUrl(): String {
        return "https://h5.store-portal.example/member/protocol?type=25&lang=" + DorlaLioLanguageUtils.getLanguage()
    }

    /**
     * 优惠活动规则
     */
    fun getPromotionRuleUrl(): String {
        return "https://h5.store-portal.example/member/protocol?type=26&lang=" + DorlaLioLanguageUtils.getLanguage()
    }

    /**
     * 处理推送消息
     */
    fun dealPushMessage(context: Context, pushExtrasBean: PushExtrasBean?): Boolean {
        // Returns true when the push is a chat or MQ type and is consumed, even when no top
        // activity exists to open it; false tells the caller the push was not handled here.
        if(pushExtrasBean == null) return false

        if(pushExtrasBean.isTalkorType) {
            val activity = getDorlaLioTopActivity(context)
            if(activity != null) {
                val chatId = pushExtrasBean.talkorChatId
                if(chatId != null) {
                    // With a chat id the chat opens directly (isChat true); without one it opens
                    // with isChat false, the mode openChatContactList uses. Both paths mark from =
                    // 1.
                    openChat(activity,true, IMParams().apply {
                        this.chat_id = chatId
                        this.from = 1
                    })
                } else {
                    openChat(activity,false, IMParams().apply {
                        this.from = 1
                    })
                }

            }
            return true
        } else if(pushExtrasBean.isMeiqiaType) {
            val activity = getDorlaLioTopActivity(context)
            if(activity != null) {
                contactServiceForMQ(activity)
            }
            return true
        }

        return false
    }



    /**
     * 启动联系客服页面，需要传入商家信息
     */
    private fun createMqBaseNeedInfo(): HashMap<String, String> {
        // The keys are fixed Chinese labels plus uuid, tel and avatar, and null fields become
        // empty strings. Without store info only the language entry is filled.
        val infoMap = HashMap<String, String>()

        val info = DorlaLioUtils.getStoreInfo()
        if(info != null) {
            val storeName = info.store_name?.getCurrentText() ?: ""
            infoMap["商家名称"] = storeName

            val store_id = info.store_id.toString()
            infoMap["商家ID"] = store_id

            val uuid = DorlaLioUtils.getUid()
            infoMap["uuid"] = uuid ?: ""

            val mobile = info.mobile
            infoMap["tel"] = mobile ?: ""

            val avatar = info.logo
            infoMap["avatar"] = avatar ?: ""
        }

        // Maps the app language code to a display name: zh_cn and km_kh have their own strings,
        // and any other code shows English.
        val showLanguageFlag = when (DorlaLioLanguageUtils.getLanguage()) {
            "zh_cn" -> toResString(R.string.chinese)
            "km_kh" -> toResString(R.string.km)
            else -> toResString(R.string.english)
        }
        infoMap["系统语言"] = showLanguageFlag

        return infoMap
    }

    /**
     * Requests IM data with false as the second argument, unlike openChat which passes true, then
     * hands the result to EGetSIMManager.startConnect.
     */
    fun initChat(activity: Activity) {
        // The IM connection is started only when IM is enabled and the user is logged in. An
        // activity that is not an DorlaLioActivity is skipped.
        if(!isOpenImModel()) return
        if(!DorlaLioUtils.isHasLogin()) return

        (activity as? DorlaLioActivity<*, *>)?.imPresenter?.requestIMData(IMParams(), false) {
            EGetSIMManager.startConnect(activity, it!!)
        }
    }

    private fun isOpenImModel(): Boolean {
        return DorlaLioUtils.isSupportEtalk()
    }

    /**
     * 联系客服
     */
    fun contactService(activity: Activity, imParams: IMParams? = null) {
        // The choice between IM and MQManager is made on every call, so a change in
        // DorlaLioUtils.isSupportEtalk() applies to the next contact.
        if(isOpenImModel()) {
            contactServiceForIm(activity, imParams)
        } else {
            contactServiceForMQ(activity)
        }
    }

    /**
     * 联系客服
     */
    private fun contactServiceForIm(activity: Activity, imParams: IMParams?) {
        openChat(activity, true, imParams)
    }

    /**
     * 打开消息页面
     */
    fun openChat(activity: Activity, isChat: Boolean, imParams: IMParams?) {
        (activity as? DorlaLioActivity<*, *>)?.imPresenter?.requestIMData(imParams?:IMParams(), true) {
            // This does nothing unless activity is an DorlaLioActivity with an IM presenter.
            EGetSIMManager.startChat(activity, it!!, isChat)
        }
    }

    /**
     * 联系客服
     */
    private fun contactServiceForMQ(activity: Activity) {
        // MQManager is only opened for a logged-in user; anyone else is sent to login and no
        // service screen opens.
        if(!DorlaLioUtils.isHasLogin()) {
            LoginActivity.start(activity)
            return
        }

        val infoMap = createMqBaseNeedInfo()

        //客服电话
        val serviceMobile = DorlaLioUtils.getServiceMobile()

        //mq的语言参数
        val language = when(DorlaLioLanguageUtils.getLanguage()) {
            "zh_cn" -> "language_CN"
            "km_kh" -> "language_km"
            else -> "language_EN"
        }

        // The agent id is shop_ plus the store id, or just shop_ when no store info exists. It
        // goes to MQManager with the info map, the MQ language name (other languages fall back to
        // English) and the service phone number.
        val agentId = "shop_${DorlaLioUtils.getStoreInfo()?.store_id?:""}"

        MQManager.start(activity, agentId, infoMap, language, serviceMobile)
    }

    /**
     * With IM on, the chat opens with isChat false and default params; otherwise the same
     * MQManager screen as contactService opens.
     */
    fun openChatContactList(activity: Activity) {
        if(isOpenImModel()) {
            openChat(activity, false, null)
        } else {
            contactServiceForMQ(activity)
        }
    }

    /**
     * 路径导航
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    fun guidance(context: Context, latitude: Double, longitude: Double) {
        LogUtils.d("guidance()--($latitude, $longitude)")
        // Shows a list dialog built from R.array.map_select; position 0 opens Waze, 1 opens Google
        // navigation, and any other position does nothing.
        CommonListDialog(context, CommonListBean(toResString(R.string.dialog_title_navigation), context.resources.getStringArray(R.array.map_select)))
            .setItemOnClick { position, _ ->
                when (position) {
                    0 -> try {
                        // Example: latitude 11.55 and longitude 104.92 produce a Waze address with
                        // ll=11.55,104.92 and navigate=yes.
                        val uri = String.format(SCHEMA_WAZE, latitude, longitude)
                        val startWaze = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                        context.startActivity(startWaze)
                    } catch (e: ActivityNotFoundException) {
                        // When no app handles the Waze address, a toast is shown and the store
                        // page for Waze is tried; if that also fails, the error is swallowed.
                        showToast(R.string.tip_app_not_install)

                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze"))
                            context.startActivity(intent)
                        } catch (e1: Exception) {
                        }
                    }
                    1 -> try {
                        val uri = String.format(SCHEMA_GOOGLE, latitude, longitude)
                        // setPackage limits the intent to Google Maps, so without that app the
                        // start fails and a toast appears instead of another app opening.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(GOOGLE)
                        context.startActivity(intent)
                    } catch (e1: ActivityNotFoundException) {
                        showToast(R.string.toast_not_google)
                    }
                }
            }
            .show()
    }

    /**
     * 格式化订单号
     */
    fun formatOrderNo(orderNo: String?): String? {
        // Inserts a hyphen before the last eight characters. Example: ABC12345678 (11 characters)
        // becomes ABC-12345678; null or eight characters or fewer are returned unchanged.
        return if(orderNo != null && orderNo.length > 8) {
            orderNo.substring(0, orderNo.length - 8) + "-" + orderNo.substring(orderNo.length - 8)
        } else {
            orderNo
        }
    }


    /**
     * 将金额转换为当前币种金额，并添加当前币种符号
     */
    fun formatPriceValue(value: Double?, currencyCode: String?, sourceRate: Double): String {
        // Converts and rounds first, then appends the symbol of the current currency to the
        // result.
        return formatPriceValueByNoSymbol(value, currencyCode, sourceRate).addCurrencySymbol(getCurrentCurrencyCode())
    }

     /**
      * 将金额转换为当前币种金额，保留两位小数，不带币种符号
      */
        fun formatPriceValueByNoSymbol(value: Double?, currencyCode: String?, sourceRate: Double): Double? {
            // When the display currency is the primary currency, the value is only rounded to two
            // places and both rates are ignored.
            val currentCurrencyCode = getCurrentCurrencyCode()
            val primaryCurrencyCode = getPrimaryCurrencyCode()

            if (currentCurrencyCode == primaryCurrencyCode) {
                return OperationUtils.formatDigits(value, 2)
            }

            // If the value's own currency is already the display currency, the given sourceRate is
            // used; otherwise the rate between the primary and display currency is looked up. A
            // null value yields null.
            val rate = if (currentCurrencyCode != currencyCode) {
                getCurrencyBetweenRate(primaryCurrencyCode, currentCurrencyCode)
            } else {
                sourceRate
            }

            return value?.formatRateValue(rate, 2)
        }

    /**
     * url统一添加参数，已有该参数时不重复添加
     */
    fun urlAddParams(url: String?, key: String?, value: String?): String? {
        // A null url or key returns the url untouched.
        if(url == null) return url
        if(key == null) return url

        val startIndex = url.indexOf("?")
        if(startIndex < 0) {
            // No query yet, so the pair starts one. Example: page with key lang and value en
            // becomes page?lang=en.
            return "$url?$key=$value"
        } else {
            // The search starts at the first ? and looks for ?key= or &key=, so a name that merely
            // ends in the key, such as xlang, does not count. Example: a?lang=km stays unchanged
            // for lang; a?x=1 becomes a?x=1&lang=en.
            val hasParam = url.run { indexOf("?$key=", startIndex) >= 0 || indexOf("&$key=", startIndex) >= 0 }
            return if(hasParam) {
                url
            } else {
                "$url&$key=$value"
            }
        }
    }

    /**
     * Opens a banner's link: an app link in the app, a web page in the web view.
     */
    fun dealRouteData(link: String?) {
        // Without a top activity nothing happens.
        val activity = ActivityUtils.getTopActivity() ?: return
        // A link that DorlaLioAppLinkUtils opens stops here; otherwise only text starting with
        // http opens the web view, and anything else is ignored.
        if (link.isNullOrEmpty() || DorlaLioAppLinkUtils.openActivityByUri(activity, link)) return
        if (link.startsWith("http")) WebViewActivity.start(activity, link, "")
    }

    /**
     * Opens the chat of a chat notification (its value is the chat id) from the activity on top.
     */
    fun openChatByScheme(context: Context, chatId: String?) {
        // A non-null chat id opens that chat; null opens with isChat false. Both are marked from =
        // 1, as in dealPushMessage.
        val activity = getDorlaLioTopActivity(context) ?: return
        openChat(activity, chatId != null, IMParams().apply {
            this.chat_id = chatId
            this.from = 1
        })
    }
}
