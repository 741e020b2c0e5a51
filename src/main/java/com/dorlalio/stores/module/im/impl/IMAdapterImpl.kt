/*
 * Supplies the app-side behavior that the IM library's AdapterImpl calls into: region, language,
 * user agent and header values, toasts, and navigation to order, location, media and preview
 * screens. Chat events from the library are forwarded to the rest of the app as CommonEvent posts
 * on the default EventBus, with payloads in obj and obj2. Screens started for a result come back
 * through dealOnActivityResult. That method turns only request codes 37155, 37157 and 276 into
 * library objects.
 */
package com.dorlalio.stores.module.im.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.im.base.IMChatConstant
import com.dorlalio.im.bean.ChatConversationBean
import com.dorlalio.im.bean.ChatMessage
import com.dorlalio.im.bean.IMChatFileBean
import com.dorlalio.im.bean.IMChatOrderInfo
import com.dorlalio.im.bean.IMOrderContent
import com.dorlalio.im.callback.IMCallBack
import com.dorlalio.im.interfaces.AdapterImpl
import com.dorlalio.library.base.utils.CommonUtils
import com.dorlalio.library.image2.album.PictureSelectorHelper
import com.dorlalio.library.image2.album.bean.BaseImageItem
import com.dorlalio.library.image2.album.bean.PictureSelectorParams
import com.dorlalio.stores.app.DorlaLioApplication
import com.dorlalio.stores.bean.event.CommonEvent
import com.dorlalio.stores.module.im.activity.IMSelectOrderActivity
import com.dorlalio.stores.module.im.helper.IMBusinessHelper
import com.dorlalio.stores.module.location.SelectLocationActivity
import com.dorlalio.stores.module.location.navigation.NavigationLocationActivity
import com.dorlalio.stores.module.main.MainActivity
import com.dorlalio.stores.utils.DorlaLioAppLinkUtils
import com.dorlalio.stores.utils.DorlaLioLanguageUtils
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.showToast
import org.greenrobot.eventbus.EventBus

class IMAdapterImpl : AdapterImpl() {

    override fun getXLldValue(): String {
        // Built from the application context and the region code, with 0 passed as the fallback to
        // getRegionCode.
        return CommonUtils.getLldValue(DorlaLioApplication.applicationObj, DorlaLioUtils.getRegionCode(0L)) ?: ""
    }

    /**聊天内容条目点击处理*/
    override fun onClickInChatContentItem(context: Context?, type: Int, obj: Any?) {
        // Only type 7 is handled. obj may be either order type, and each cast is tried separately,
        // so a non-matching object just skips that branch.
        when (type) {
            7 -> {//订单信息
                val orderInfo = obj as? IMChatOrderInfo
                orderInfo?.run {
                    this@IMAdapterImpl.showToast("点击了订单模块: ${orderInfo.order_id}")
                }
                val orderInfo2 = obj as? IMOrderContent
                orderInfo2?.run {
                    // The link item's value is parsed as a URI and opened against the Activity
                    // behind the given context. A null link does nothing.
                    val uriStr = linkItem?.value
                    uriStr?.run {
                        val activity = ActivityUtils.getActivityByContext(context) ?: return@run
                        DorlaLioAppLinkUtils.openActivityByUri(activity, Uri.parse(uriStr))
                    }
                }
            }
        }
    }


    override fun showMessageToast(context: Context?, message: String?) {
        showToast(message)
    }

    override fun getRegionCode(): Long {
        return DorlaLioUtils.getRegionCode(0L)
    }


    override fun receiveChatMessage(messageBean: ChatMessage?, chatConversationBean: ChatConversationBean?) {
        // Posts event 1009 for app subscribers, with the message in obj and its conversation in
        // obj2.
        val commonEvent = CommonEvent(CommonEvent.COMMON_EVENT_WHAT_IM_MESSAGE)
        commonEvent.obj = messageBean
        commonEvent.obj2 = chatConversationBean
        EventBus.getDefault().post(commonEvent)
    }

    override fun sendNotification(context: Context?, chatMessage: ChatMessage?) {

    }

    override fun notifyWhenReceiveChatMessage(chatMessage: ChatMessage?): Boolean {
        //在消息中心,不通知
        val topActivity = ActivityUtils.getTopActivity() as? MainActivity
        topActivity?.run {
            if (this.currentIsMessageCenterFragment()) {
                return false
            }
        }
        return super.notifyWhenReceiveChatMessage(chatMessage)
    }


    override fun quitChat(quitType: Int) {
        // Only quit type 2 stores the quit flag through IMBusinessHelper. Other types leave the
        // stored flag unchanged.
        if (quitType == 2) {
            IMBusinessHelper.saveQuitIMStatus(true)
        }
    }

    override fun executeCallBack(action: Int, obj: Any?, obj2: Any?) {
        // Action 1 posts a bare event 1010. Action 2 posts event 1011 with the conversation, and
        // is dropped if obj is not a ChatConversationBean. Other actions do nothing.
        when (action) {
            1 -> {
                val commonEvent = CommonEvent(CommonEvent.COMMON_EVENT_WHAT_IM_SYNC_MESSAGE)
                EventBus.getDefault().post(commonEvent)
            }
            2 -> {
                val conversationBean = obj as? ChatConversationBean
                conversationBean?.run {
                    val commonEvent = CommonEvent(CommonEvent.COMMON_EVENT_WHAT_IM_UPDATE_CONVERSATION_BASE_INFO)
                    commonEvent.obj = conversationBean
                    EventBus.getDefault().post(commonEvent)
                }
            }
        }
    }

    /**
     * 选择订单
     */
    override fun chooseOrderItem(activity: Activity?, extraParams: MutableMap<String, String>?) {
        activity?.run {
            // Opens the order picker with request code 275 and passes the extra params through
            // unchanged.
            IMSelectOrderActivity.start(this, extraParams, IMChatConstant.REQUEST_CODE_ORDER)
        }
    }

    override fun getCurrentLang(): String {
        // Passes the five supported language codes through and maps any other value to en_us.
        return when (DorlaLioLanguageUtils.getLanguage()) {
            "en_us" -> "en_us"
            "zh_cn" -> "zh_cn"
            "km_kh" -> "km_kh"
            "lo_la" -> "lo_la"
            "vi_vn" -> "vi_vn"
            else -> "en_us"
        }
    }

    override fun startAlbumOrCamera(activity: Activity?, fileType: Int, callBack: IMCallBack<*>?) {
        val isAlbumType = isAlbumType(fileType)
        // Album mode allows up to 9 picks with no cropping, plus the two video length limits.
        // Camera mode sets only cropping and pick count.
        if (isAlbumType) {
            val selectParams = PictureSelectorParams.Builder()
                    .setCropValue(false)
                    .setSelectNumValue(9)
                    .setSelectVideoMaxSeconds_2(3)
                    .setRecorderVideoMaxSeconds_2(1)
                    .build();
            PictureSelectorHelper.openAlbumAll(activity!!, selectParams)
        } else {
            val selectParams = PictureSelectorParams.Builder()
                    .setCropValue(false)
                    .setSelectNumValue(9)
                    .build();
            PictureSelectorHelper.takePhoto(activity!!, selectParams)
        }
    }

    override fun openPreviewPicture(activity: Activity?, imageUrls: MutableList<String>?, pos: Int) {
        // Returns silently for a missing or destroyed activity or for no URLs, so the preview
        // never opens empty.
        if (activity == null || activity.isDestroyed || imageUrls.isNullOrEmpty()) {
            return
        }
        val baseImageList: MutableList<BaseImageItem> = ArrayList()
        val size = imageUrls.size
        // Each URL becomes a BaseImageItem in the same order, so pos points at the same image in
        // both lists.
        for (i in 0 until size) {
            val baseImageItem = BaseImageItem()
            baseImageItem.imageUrl = imageUrls[i]
            baseImageList.add(baseImageItem)
        }
        PictureSelectorHelper.openPreviewPicture(activity, baseImageList, pos)
    }

    override fun dealOnActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?): Any? {
        //选择图片本地图片
        if (resultCode == Activity.RESULT_OK
                && (requestCode == PictureSelectorHelper.REQUEST_ALBUM
                        || requestCode == PictureSelectorHelper.REQUEST_CAMERA)) {
            if (data != null) {
                val selectList = PictureSelectorHelper.parsePictureDataList(activity!!, data)
                if (!selectList.isNullOrEmpty()) {
                    val sendFileList = mutableListOf<IMChatFileBean>()
                    selectList.run {
                        var index = 0
                        val size = this.size
                        while (index < size) {
                            val imChatFileBean = IMChatFileBean()
                            val pictureBean = this[index]
                            imChatFileBean.localFileUrl = pictureBean.imageUrl
                            imChatFileBean.localFileUri = pictureBean.imagePath
                            imChatFileBean.duration = pictureBean.duration
                            // Video is checked before audio, so an item flagged as both becomes
                            // file type 3. An item flagged as neither, such as a plain photo,
                            // becomes 1.
                            imChatFileBean.file_type = when {
                                pictureBean.isVideo -> {
                                    IMChatFileBean.FILE_TYPE_VIDEO
                                }
                                pictureBean.isAudio -> {
                                    IMChatFileBean.FILE_TYPE_VOICE
                                }
                                else -> {
                                    IMChatFileBean.FILE_TYPE_IMAGE
                                }
                            }
                            sendFileList.add(imChatFileBean)
                            index++
                        }
                    }
                    return sendFileList
                }
            }
        }
        //地图
        if (resultCode == Activity.RESULT_OK && requestCode == 276) {
            // Request code 276 returns the string list from the "data" extra. The result is null
            // when the intent or the extra is missing.
            val stringArrayListExtra = data?.getStringArrayListExtra("data")
            LogUtils.d("--$stringArrayListExtra")
            return stringArrayListExtra
        }
        return null
    }


    override fun choosePosition(activity: Activity?, requestCode: Int) {
        activity?.run {
            // The caller's requestCode is passed straight through. dealOnActivityResult decodes
            // the location result only when that code is 276.
            SelectLocationActivity.startForResult(this, requestCode)
        }
    }

    override fun showMapForNavigation(activity: Activity?, message: ChatMessage?) {
        // Does nothing unless activity, message and its positionMessage are all present. Then it
        // opens navigation at that position's lat, lng and address.
        if (activity != null && message != null) {
            val positionMessage = message.positionMessage
            if (positionMessage != null) {
                NavigationLocationActivity.start(activity, positionMessage.lat,
                        positionMessage.lng, positionMessage.address)
            }
        }
    }

    override fun getUAValueStr(): String {
        return DorlaLioUtils.buildUserAgent()
    }
}
