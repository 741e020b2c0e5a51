/*
 * Keeps the store app's session, configuration, push, region and store data in persistent
 * key-value storage through EGetSSPUtils. Beans are written as Gson JSON under fixed string keys,
 * and each getter reads and parses the stored value again on every call, so nothing is cached in
 * memory. Login, user and status keys are written and cleared together, and isHasLogin and
 * getToken read them back. The object also builds HTTP and WebView user agents, wraps contexts
 * with the chosen locale, creates storage directories, opens system screens and throttles repeated
 * clicks through one in-memory timestamp. Top-level helpers at the end treat an Int status as a
 * set of bit flags.
 */
package com.dorlalio.stores.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.LocaleList
import android.os.PowerManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils

import cn.jpush.android.api.JPushInterface

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.NetworkUtils.NetworkType
import com.dorlalio.library.base.utils.CommonUtils
import com.dorlalio.library.base.utils.LibFileUtils
import com.dorlalio.library.image2.album.bean.BaseImageItem
import com.dorlalio.library.location.bean.LocationBean
import com.dorlalio.stores.R
import com.dorlalio.stores.app.DorlaLioApplication
import com.dorlalio.stores.app.DorlaLioConstant
import com.dorlalio.stores.bean.common.ConfigBean
import com.dorlalio.stores.bean.common.DevConfig
import com.dorlalio.stores.bean.common.ImageBean
import com.dorlalio.stores.bean.common.LanguageBean
import com.dorlalio.stores.bean.common.TakeawayConfigBean
import com.dorlalio.stores.bean.customer.Customer
import com.dorlalio.stores.bean.event.CommonEvent
import com.dorlalio.stores.bean.login.LoginBean
import com.dorlalio.stores.bean.mine.Currency
import com.dorlalio.stores.bean.mine.CurrencyRate
import com.dorlalio.stores.bean.mine.StoreApply
import com.dorlalio.stores.bean.mine.StoreInfo
import com.dorlalio.stores.bean.push.PushInfoBean
import com.dorlalio.stores.bean.update.ConfigureBean
import com.dorlalio.stores.module.im.EGetSIMManager
import com.dorlalio.stores.module.login.activity.LoginActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File
import java.text.DecimalFormat
import java.util.Locale

import org.greenrobot.eventbus.EventBus

object DorlaLioUtils {
  /**
   * Time in milliseconds of the last call to isFastClick or isPrintFastClick; both read and
   * overwrite it, so a call to one also restarts the window of the other.
   */
  private var lastClickTime: Long = 0
  /**
   * Window in milliseconds used by isFastClick; isPrintFastClick uses its own 1000 ms window.
   */
  private const val MIN_CLICK_DELAY_TIME = 500

  private val currencyRateList = HashMap<String, CurrencyRate>()
  private var currencyCache = HashMap<String, Currency>()

  /**
   * 保存request id
   */
  fun saveRequestId(requestId: String?) {
    // Null or empty ids are ignored, so a previously stored request id stays in place.
    if (requestId.isNullOrEmpty()) {
      return
    }
    EGetSSPUtils.put("request_id", requestId)
  }

  /**
   * 清除request id
   */
  fun clearRequestId() {
    EGetSSPUtils.remove("request_id")
  }

  fun getRequestId(): String? {
    // Unlike getUUID, which falls back to an empty string, this returns null when no request id
    // has been saved.
    return EGetSSPUtils.getString("request_id", null)
  }

  /**
   * 是否可使用Google服务
   */
  fun isGoogleAvailable(): Boolean {
    return GoogleApiAvailability.getInstance()
      .isGooglePlayServicesAvailable(DorlaLioApplication.application) == ConnectionResult.SUCCESS
  }

  /**
   * 设备的唯一标识
   */
  fun saveUUID(uuid: String?) {
    // An empty or null uuid leaves the stored one untouched.
    if (uuid.isNullOrEmpty()) {
      return
    }
    EGetSSPUtils.put("uuid", uuid)
  }

  /**
   * 设备的唯一标识
   */
  fun getUUID(): String? {
    return EGetSSPUtils.getString("uuid", "")
  }

  /**
   * 保存app的配置项
   */
  fun saveConfig(configBean: ConfigBean?) {
    val json = Gson().toJson(configBean)
    EGetSSPUtils.put("config", json)
    // The config is written before the event is posted, so listeners of CommonEvent.BASE_CONFIG can
    // already read the new values through getConfig.
    EventBus.getDefault().post(CommonEvent(CommonEvent.BASE_CONFIG))
  }

  /**
   * 获取app的配置项
   */
  fun getConfig(): ConfigBean? {
    // Gson returns null for a null JSON string, so with no saved config this returns null, and the
    // is* checks below use their own defaults.
    val string = EGetSSPUtils.getString("config", null)
    return Gson().fromJson(string, ConfigBean::class.java)
  }

  fun isImAvailable(): Boolean {
    return getConfig()?.store_talk_tool_set ?: 0 > 0
  }

  fun isSupportEtalk(): Boolean {
    // True only when the stored talk tool setting is exactly 2; a missing config gives false.
    return getConfig()?.store_talk_tool_set == 2
  }

  fun isJPush(): Boolean {
    // With no stored config, JPush is treated as the push channel and TPNS is not.
    return getConfig()?.isJPush() ?: true
  }

  fun isTpns(): Boolean {
    return getConfig()?.isTpns() ?: false
  }

  /**
   * 保存外卖的配置
   */
  fun saveTakeawayConfig(configBean: TakeawayConfigBean?) {
    val json = Gson().toJson(configBean)
    EGetSSPUtils.put("config_takeaway", json)
  }

  /**
   * 获取外卖的配置
   */
  fun getTakeawayConfig(): TakeawayConfigBean? {
    val string = EGetSSPUtils.getString("config_takeaway", null)
    return Gson().fromJson(string, TakeawayConfigBean::class.java)
  }

  fun savePushId(type: Int, registerId: String?) {
    // The stored push info is read, one field is changed and the whole bean is written back, so
    // the other channel's id is kept.
    val pushInfo = getPushInfo()
    // Type 1 sets the JPush registration id and type 2 sets the TPNS token; any other type changes
    // nothing but still rewrites the stored bean.
    when (type) {
      1 -> pushInfo.jPushId = registerId
      2 -> pushInfo.tpsnToken = registerId
    }
    savePushInfo(pushInfo)
  }

  fun getPushId(type: Int): String? {
    val pushInfo = getPushInfo()
    return when (type) {
      1 -> {
        var registerID = pushInfo.jPushId
        // When no JPush id is stored, it is fetched from the JPush SDK. It is then saved back on
        // every call, so later calls read it from storage.
        if (registerID.isNullOrEmpty()) {
          registerID = JPushInterface.getRegistrationID(DorlaLioApplication.application)
        }
        savePushId(1, registerID)
        registerID
      }
      2 -> pushInfo.tpsnToken
      else -> null
    }
  }

  /**
   * 获取推送通道的信息
   */
  fun getPushInfo(): PushInfoBean {
    val string = EGetSSPUtils.getString("push_info")
    // A missing or unparsable-to-null value yields a fresh PushInfoBean, so callers never get
    // null.
    return Gson().fromJson(string, PushInfoBean::class.java) ?: PushInfoBean()
  }

  fun percentageFormat(value: Float): String {
    // Rounds to a whole percent, e.g. 0.256f gives "26%" and 1.5f gives "150%".
    val format = DecimalFormat("#0%")
    return format.format(value)
  }

  /**
   * 保存推送通道的信息
   */
  private fun savePushInfo(pushInfoBean: PushInfoBean?) {
    val json = Gson().toJson(pushInfoBean)
    EGetSSPUtils.put("push_info", json)
  }

  /**
   * 保存语言列表
   */
  fun saveLanguageList(value: String?) {
    EGetSSPUtils.put("language_list", value)
  }

  /**
   * 获取软件支持的语言列表信息
   */
  fun getLanguageList(): ArrayList<LanguageBean> {
    val languageString = EGetSSPUtils.getString("language_list")
    val languageList = ArrayList<LanguageBean>()
    // Parse errors are swallowed, and an empty list is returned in that case.
    try {
      val list = Gson().fromJson<ArrayList<LanguageBean>>(
        languageString, object : TypeToken<ArrayList<LanguageBean>>() {
        }.type
      )
      list?.forEach {
        // Only entries whose locale is in DorlaLioConstant.supportLanguage are kept, so
        // unsupported languages sent by the server are dropped.
        if (DorlaLioConstant.supportLanguage.contains(it.locale)) {
          languageList.add(it)
        }
      }
    } catch (e: Exception) {

    }
    return languageList
  }

  /**
   * 获取HttpClient的userAgent
   */
  fun buildUserAgent(): String {
    // Builds a string shaped like "E-GetS-Store/<version> (Linux; Android <release>;
    // <brand>/<model>) NetType/WiFi Lang/<language>", followed by " lld/<value>" when one is
    // available.
    val stringBuilder = StringBuilder("E-GetS-Store/")
    stringBuilder.append(AppUtils.getAppVersionName())
    stringBuilder.append(" ")

    stringBuilder.append("(Linux; Android ${Build.VERSION.RELEASE}; ")
    stringBuilder.append(Build.BRAND)
    stringBuilder.append("/")
    stringBuilder.append(Build.MODEL)
    stringBuilder.append(")")
    stringBuilder.append(" ")

    stringBuilder.append("NetType/")
    stringBuilder.append(getNetworkName())
    stringBuilder.append(" ")

    stringBuilder.append("Lang/")
    stringBuilder.append(DorlaLioLanguageUtils.getLanguage())
    addLldValue(stringBuilder)

    return stringBuilder.toString()
  }

  /**
   * 获取WebView的userAgent
   */
  fun buildWebViewUserAgent(webViewUserAgent: String): String {
    // Keeps the WebView's own user agent and appends the app, network, language and lld parts,
    // separated by single spaces.
    val stringBuilder = StringBuilder(webViewUserAgent)
    stringBuilder.append(" ")
    stringBuilder.append("E-GetS/")
    stringBuilder.append(AppUtils.getAppVersionName())
    stringBuilder.append(" ")

    stringBuilder.append("NetType/")
    stringBuilder.append(getNetworkName())
    stringBuilder.append(" ")

    stringBuilder.append("Lang/")
    stringBuilder.append(DorlaLioLanguageUtils.getLanguage())
    addLldValue(stringBuilder)
    return stringBuilder.toString()
  }

  /**
   * 追加lld标识
   */
  private fun addLldValue(stringBuilder: StringBuilder) {
    // The region code defaults to 0 here when none is stored, rather than the usual -1.
    val lldValue = CommonUtils.getLldValue(DorlaLioApplication.application, getRegionCode(0))
    if (lldValue != null) {
      stringBuilder.append(" ")
      stringBuilder.append("lld/")
      stringBuilder.append(lldValue)
    }
  }

  private fun getNetworkName(): String? {
    // A failure while reading the network type is treated like an unknown type.
    val networkType: NetworkType? = try {
      NetworkUtils.getNetworkType()
    } catch (e: Exception) {
      null
    }
    // Starts from the localized unknown text, which is kept for every type not matched below,
    // including null.
    var networkName: String? =
      DorlaLioApplication.application.getString(R.string.un_known)
    when (networkType) {
      NetworkType.NETWORK_WIFI -> networkName = "WiFi"
      NetworkType.NETWORK_2G -> networkName = "2G"
      NetworkType.NETWORK_3G -> networkName = "3G"
      NetworkType.NETWORK_4G -> networkName = "4G"
      NetworkType.NETWORK_5G -> networkName = "5G"
      else -> {}
    }
    return networkName
  }

  fun loginOut(context: Context?) {
    // The chat is ended before the stored login is cleared. A null context only clears the data
    // and opens no screen.
    EGetSIMManager.endChat()
    clearLoginInfo()
    if (context != null) {
      // All activities are finished before LoginActivity starts, so the back stack holds only the
      // login screen.
      ActivityUtils.finishAllActivities()
      LoginActivity.start(context)
    }
  }

  fun clearLoginInfo() {
    // Writes null to the user, login and review status keys, which ends the session as seen by
    // isHasLogin and getToken.
    EGetSSPUtils.put("user", null)
    EGetSSPUtils.put("login", null)
    EGetSSPUtils.put("review_status", null)
  }

  fun getToken(): String? {
    val loginBean = getLoginBean()
    return loginBean?.token
  }

  fun getUcasta(): String? {
    val loginBean = getLoginBean()
    return loginBean?.ucasta
  }

  fun isHasLogin(): Boolean {
    // Logged in means the stored review status is exactly "1" and the stored login bean holds a
    // non-empty token.
    val hasLogin = EGetSSPUtils.getString("review_status") == "1"
    if (hasLogin) {
      return !getToken().isNullOrEmpty()
    }
    return false
  }

  fun getLoginBean(): LoginBean? {
    val string = EGetSSPUtils.getString("login", null)
    return Gson().fromJson(string, LoginBean::class.java)
  }

  fun saveStatus(status: String) {
    EGetSSPUtils.put("review_status", status)
  }

  fun saveLogin(loginBean: LoginBean) {
    // The user info inside the login bean is also stored under its own key, so getCustomer and
    // getUid see it.
    val json = Gson().toJson(loginBean)
    EGetSSPUtils.put("login", json)
    val userInfo = loginBean.userInfo
    if (userInfo != null) {
      saveCustomer(userInfo)
    }
  }

  fun clearLogin() {
    EGetSSPUtils.remove("login")
  }

  fun saveLastLoginUser(mobile: String) {
    EGetSSPUtils.put("last_mobile", mobile)
  }

  /**
   * 上次登录的账号
   */
  fun getShowLastMobile(): Array<String?>? {
    val lastMobile = EGetSSPUtils.getString("last_mobile")
    if (!lastMobile.isNullOrEmpty()) {
      // The two code lists are matched by index, so getDefaultCode must hold at least as many
      // entries as getDefaultCodeRequest, in the same order.
      val defaultCodeRequest = getDefaultCodeRequest()
      val defaultCode = getDefaultCode()
      // The first prefix that matches wins. For example, with prefix "86" at index 0 and a stored
      // number "8612345", the result is the display code at index 0 and "12345".
      defaultCodeRequest.forEachIndexed { index, s ->
        if (lastMobile.startsWith(s)) {
          return arrayOf(defaultCode[index], lastMobile.substringAfter(s))
        }
      }
    }
    return null
  }

  fun getLastMobileForIM(): Array<String?>? {
    val lastMobile = EGetSSPUtils.getString("last_mobile")
    if (!lastMobile.isNullOrEmpty()) {
      val defaultCodeRequest = getDefaultCodeRequest()
      defaultCodeRequest.forEach { s ->
        if (lastMobile.startsWith(s)) {
          // Unlike getShowLastMobile, this returns the matched request prefix itself instead of
          // its display code.
          return arrayOf(s, lastMobile.substringAfter(s))
        }
      }
    }
    return null
  }

  /**
   * 保存入驻信息
   */
  fun saveStoreApply(bean: StoreApply) {
    val json = Gson().toJson(bean)
    LogUtils.d("保存记录$json")
    // The application draft is keyed by the last login mobile, so each account keeps its own
    // draft. When no mobile is stored, the key "store_apply" is used.
    val lastMobile = (EGetSSPUtils.getString("last_mobile") ?: "store_apply")
    EGetSSPUtils.put(lastMobile, json)
  }

  fun getStoreApply(): StoreApply? {
    // Uses the same key choice as saveStoreApply, so a draft is read back only under the mobile
    // that was current when it was saved.
    val lastMobile = (EGetSSPUtils.getString("last_mobile") ?: "store_apply")
    val string = EGetSSPUtils.getString(lastMobile, null)
    return Gson().fromJson(string, StoreApply::class.java)
  }

  fun changeToken(loginBean: LoginBean) {
    // Only the token and ucasta are replaced, and the other login fields are kept. Nothing happens
    // when no login is stored.
    val login = getLoginBean()
    if (login != null) {
      login.token = loginBean.token
      login.ucasta = loginBean.ucasta
      saveLogin(login)
    }
  }


  fun getUid(): String? {
    // Reads the uuid of the stored customer, not the device value saved by saveUUID.
    return getCustomer()?.uuid
  }

  fun getCustomer(): Customer? {
    val string = EGetSSPUtils.getString("user", null)
    return Gson().fromJson(string, Customer::class.java)
  }

  fun saveCustomer(customer: Customer) {
    val json = Gson().toJson(customer)
    EGetSSPUtils.put("user", json)
  }

  fun getServiceMobile(defaultMobile: String = ""): String {
    // Falls back to defaultMobile when the config, its phone or the phone's current text is
    // missing.
    return getConfig()?.phone?.currentText ?: defaultMobile
  }

  fun saveLocationInfo(locationBean: LocationBean) {
    val json = Gson().toJson(locationBean)
    EGetSSPUtils.put("location", json)
  }

  fun getLocationInfo(): LocationBean? {
    val string = EGetSSPUtils.getString("location")
    return Gson().fromJson(string, LocationBean::class.java)
  }

  /**
   * 获取店铺信息
   */
  fun getStoreInfo(): StoreInfo? {
    val string = EGetSSPUtils.getString("store_info", null)
    return Gson().fromJson(string, StoreInfo::class.java)
  }

  /**
   * 保存店铺信息
   */
  fun saveStoreInfo(storeInfo: StoreInfo) {
    val json = Gson().toJson(storeInfo)
    EGetSSPUtils.put("store_info", json)
  }

  /**
   * 把BaseImageItem转成ImageBean
   */
  fun parseImageBean(dataList: MutableList<BaseImageItem>?): List<ImageBean> {
    val list = ArrayList<ImageBean>()
    // A null list gives an empty result. Each item's imagePath is copied into imageUri.
    dataList?.forEach {
      val bean = ImageBean()
      bean.imageUrl = it.imageUrl
      bean.imageUri = it.imagePath
      list.add(bean)
    }
    return list
  }

  /**
   * 获取自动接单状态
   */
  fun getAutomatic(): Boolean {
    val storeInfo = getStoreInfo()
    // Returns false when no store info has been saved.
    return storeInfo?.isAutomaticOrder() ?: false
  }

  /**
   * 保存自动接单状态
   */
  fun saveAutomatic(status: Int) {
    val storeInfo = getStoreInfo()
    // Does nothing when no store info is stored, so the flag is only kept once store info exists.
    if (storeInfo != null) {
      storeInfo.is_automatic_order = status
      saveStoreInfo(storeInfo)
    }
  }

  /**
   * 保存自动打印配置
   */
  fun saveAutoPrint(status: Int) {
    EGetSSPUtils.put("auto_print", status)
  }

  /**
   * 获取自动打印配置
   */
  fun getAutoPrint(): Boolean {
    return true
  }

  /**
   * 获取云打印开关状态
   */
  fun getCloudStatus(): Boolean {
    return EGetSSPUtils.getBoolean("cloudStatus", false)
  }

  /**
   * 保存云打印开关状态
   */
  fun saveCloudPrintStatus(openCloud: Boolean) {
    EGetSSPUtils.put("cloudStatus", openCloud)
  }

  /**
   * 获取蓝牙打印开关状态
   */
  fun getBlueStatus(): Boolean {
    return EGetSSPUtils.getBoolean("blueStatus", false)
  }

  /**
   * 保存蓝牙打印开关状态
   */
  fun saveBluePrintStatus(openBlue: Boolean) {
    EGetSSPUtils.put("blueStatus", openBlue)
  }

  /**
   * 保存android_id
   */
  fun saveAndroidId(id: String?) {
    EGetSSPUtils.put("android_id", id)
  }

  /**
   * 获取android_id
   */
  fun getAndroidID(): String? {
    return EGetSSPUtils.getString("android_id")

  }

  /**
   * 清除存储的android_id
   */
  fun clearSPAndroidId() {
    EGetSSPUtils.remove("android_id")
  }

  /**
   * 是否插sim
   */
  fun isTelephonyEnabled(context: Context?): Boolean {
    if (context != null) {
      val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
      if (tm != null) {
        // Only SIM_STATE_READY counts, so an absent, locked or not-yet-ready SIM gives false, as
        // does a null context.
        return tm.simState == TelephonyManager.SIM_STATE_READY
      }
    }
    return false
  }

  /**
   * 拨打电话
   */
  fun callPhone(context: Context?, phoneNum: String?) {
    if (phoneNum == null) {
      return
    }
    // 用intent启动拨打电话
    try {
      // ACTION_DIAL opens the dialer with the number filled in and does not place the call itself.
      // A null context starts nothing.
      val intent = Intent(Intent.ACTION_DIAL)
      val data = Uri.parse("tel:$phoneNum")
      intent.data = data
      context?.startActivity(intent)
    } catch (e: Exception) {
      showToast("Phone service is not available.")
    }

  }

  /**
   * 复制到剪贴版
   */
  fun copy(context: Context, res: String?, toast: Boolean = true) {
    // Any failure is swallowed, and in that case no toast is shown.
    try { //获取剪贴板管理器：
      val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
      val mClipData = ClipData.newPlainText("text", res)
      cm.setPrimaryClip(mClipData)
      if (toast) {
        showToast(R.string.copy_success)
      }
    } catch (e: Exception) {

    }
  }

  /**
   * 获取当前的地区编码
   */
  fun getRegionCode(defaultValue: Long = -1): Long {
    // Returns defaultValue, -1 unless given, when no region has been saved.
    return EGetSSPUtils.getLong("region") ?: defaultValue
  }

  /**
   * 保存或更新app的地区编码
   */
  fun saveRegionCode(regionCode: Long) {
    EGetSSPUtils.put("region", regionCode)
  }

  fun removeRegionCode() {
    EGetSSPUtils.remove("region")
  }

  /**
   * 下载apk保存地址
   */
  fun getSaveDownloadApkPath(): String {
    // The directory is created when missing. A null path gives an empty string.
    val createFilePath = LibFileUtils.createFilePathInExternalFiles(
      DorlaLioApplication.application,
      "app",
      false
    )
    val file = File(createFilePath)
    if (!file.exists()) {
      file.mkdirs()
    }
    return createFilePath ?: ""
  }

  /**
   * 保存完本地图片后通知媒体库扫描
   */
  fun sendImageChangeBroadcast(imgPath: String) {
    if (TextUtils.isEmpty(imgPath)) {
      return
    }
    val imgFile = File(imgPath)
    // Only existing regular files are passed to the media scanner; directories and missing paths
    // are skipped.
    if (!imgFile.exists() || !imgFile.isFile) {
      return
    }
    MediaScannerConnection.scanFile(
      DorlaLioApplication.application,
      arrayOf(imgFile.absolutePath), null, null
    )
  }

  fun getCameraPath(): String {
    val picPath =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        ""
      } else {
        Environment.getExternalStorageDirectory()
          .toString() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator
      }
    val file = File(picPath)
    if (!file.exists()) {
      file.mkdirs()
    }
    return picPath
  }

  /**
   * 缓存目录
   */
  fun getAppCachePath(): String {
    val path = DorlaLioApplication.application.externalCacheDir?.absolutePath
    // Returns an empty string when external cache storage is unavailable.
    val file = File(path ?: return "")
    if (!file.exists()) {
      file.mkdirs()
    }
    return path ?: ""
  }

  fun getAppImageCachePath(): String {
    // A trailing slash is kept, so callers can append a file name directly.
    val path = "${getAppCachePath()}/image/"
    val file = File(path)
    if (!file.exists()) {
      file.mkdirs()
    }
    return path
  }


  /**
   * 适配语言
   */
  fun attachBaseContext(context: Context?): Context? {
    // LocaleList and setLocales need API 24, so older versions get the context unchanged.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      updateResources(context)
    } else context
  }

  /**
   * 适配语言
   */
  private fun updateResources(context: Context?): Context? {
    if (context == null) {
      return context
    }
    val resources = context.resources
    val locale = getSetLocale()
    val configuration = resources.configuration

    // Both the single locale and the locale list are set, and createConfigurationContext returns a
    // new context that carries them.
    configuration.setLocale(locale)
    configuration.setLocales(LocaleList(locale))
    return context.createConfigurationContext(configuration)
  }

  private fun getSetLocale(): Locale {
    val language = DorlaLioLanguageUtils.getLanguage()
    // "zh_cn" maps to simplified Chinese and "km_kh" to Khmer; every other language setting falls
    // back to English.
    val locale = if (language == "zh_cn") {
      Locale.SIMPLIFIED_CHINESE
    } else if (language == "km_kh") {
      Locale("km")
    } else {
      Locale.ENGLISH
    }
    // Also changes the JVM default locale, which affects formatting everywhere in the process, not
    // only the returned context.
    Locale.setDefault(locale)
    return locale
  }

  fun getSaveImagePath(): String {
    val createFilePath =
      LibFileUtils.createFilePathInExternalFiles(DorlaLioApplication.application, "image", false)
    val file = File(createFilePath)
    if (!file.exists()) {
      file.mkdirs()
    }
    return createFilePath ?: ""
  }

  /**
   * 消除电池优化判断
   */
  fun ignoreBatteryOptimization(context: Context) {
    // Battery optimization queries exist only from API 23, so below that this does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      try {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val hasIgnored = powerManager.isIgnoringBatteryOptimizations(context.packageName)
        // The system request screen is opened only when the app is not already exempt. Failures
        // are printed and not rethrown.
        if (!hasIgnored) {
          val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
          intent.data = Uri.parse("package:" + context.packageName)
          context.startActivity(intent)
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }


  /**
   * 打开系统通知设置界面
   */
  fun openNotificationSettings(context: Context?) {
    try {
      val intent = Intent()
      // NEW_TASK lets the screen start from a non-activity context.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      // API 26 and up use the public notification settings action. Versions 21 to 25 use the same
      // action string with package and uid extras, and older ones open the app details screen.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("app_package", context?.packageName)
        intent.putExtra("app_uid", context?.applicationInfo?.uid)
      } else {
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:" + (context?.packageName ?: null))
      }
      context?.startActivity(intent)
    } catch (e: Exception) {
      e.printStackTrace()
      // If the chosen screen cannot be opened, the general settings screen is tried as a fallback.
      try {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_SETTINGS
        context?.startActivity(intent)
      } catch (ex: Exception) {
        ex.printStackTrace()
      }
    }
  }

  fun isFastClick(): Boolean {
    // For example, with lastClickTime 1000 and a current time of 1300, the difference 300 is below
    // 500, so the call returns true.
    val isFast = System.currentTimeMillis() - lastClickTime < MIN_CLICK_DELAY_TIME
    if (isFast) {
      LogUtils.e("-----isFastClick-----")
    }
    // The timestamp is updated even for rejected clicks, so taps repeated every 300 ms keep being
    // rejected until a 500 ms pause.
    lastClickTime = System.currentTimeMillis()
    return isFast
  }

  //快速点击时间处理
  fun isPrintFastClick(): Boolean {
    // Uses a 1000 ms window, but the timestamp is shared with isFastClick.
    val isFast = System.currentTimeMillis() - lastClickTime < 1 * 1000
    if (isFast) {
      LogUtils.e("-----isFastClick-----")
    }
    lastClickTime = System.currentTimeMillis()
    return isFast
  }

  /**
   * Each property reads storage again through its getter. The JvmName keeps the generated getter
   * from clashing on the JVM with the matching get function.
   */
  val token: String? @JvmName("tokenValue") get() = getToken()
  val ucasta: String? @JvmName("ucastaValue") get() = getUcasta()
  val uid: String? @JvmName("uidValue") get() = getUid()
  val config: ConfigBean? @JvmName("configValue") get() = getConfig()
  val automatic: Boolean @JvmName("automaticValue") get() = getAutomatic()
  val autoPrint: Boolean @JvmName("autoPrintValue") get() = getAutoPrint()
  val blueStatus: Boolean @JvmName("blueStatusValue") get() = getBlueStatus()
  val locationInfo: LocationBean? @JvmName("locationInfoValue") get() = getLocationInfo()
  val devConfigInfo: DevConfig? @JvmName("devConfigInfoValue") get() = getDevConfigInfo()

  /**
   * Returns null when no dev config has been stored.
   */
  fun getDevConfigInfo(): DevConfig? = Gson().fromJson(EGetSSPUtils.getString("dev_config", null), DevConfig::class.java)

  fun saveDevConfigInfo(devConfig: DevConfig) = EGetSSPUtils.put("dev_config", Gson().toJson(devConfig))

  fun toDial(context: Context?, phoneNum: String?) = callPhone(context, phoneNum)

  /** The last part of a path or URL, without its query. */
  fun getFileName(url: String?): String? = url?.substringBefore('?')?.substringAfterLast('/')

  /**
   * Removes the stored update record kept under the constant update key.
   */
  fun clearUpdate() = EGetSSPUtils.remove(DorlaLioConstant.SP_KEY_UPDATE)

  fun clearHuaweiConfigure() = EGetSSPUtils.remove(DorlaLioConstant.SP_KEY_HUAWEI_CONFIGURE)

  /** Gaode maps are shown when the saved configure allows them for this version. */
  fun hasGdMap(): Boolean = Gson().fromJson(EGetSSPUtils.getString(DorlaLioConstant.SP_KEY_HUAWEI_CONFIGURE, null), ConfigureBean::class.java)?.hasGdMap() == true

  /**
   * Google maps are used exactly when Play services report success.
   */
  fun useGoogleMap(): Boolean = isGoogleAvailable()

  /** The app's version name, in full (3.2.5.20230427.1) or as users see it (3.2.5); old screens' callers. */
  fun getVersionName(full: Boolean): String = if (full) com.dorlalio.stores.BuildConfig.VERSION_NAME else com.dorlalio.stores.BuildConfig.DISPLAY_VERSION_NAME
}

/**
 * Top-level shortcut that shares DorlaLioUtils' click timestamp.
 */
fun isFastClick(): Boolean = DorlaLioUtils.isFastClick()

/**
 * Statuses are bits: whether the status has this one.
 */
fun isStatus(status: Int?, flag: Int): Boolean = status != null && status and flag != 0

/**
 * The JvmName keeps this extension from clashing on the JVM with the two-argument isStatus. For
 * example, status 6 (binary 110) with flag 2 gives 6 and 2 = 2, so the result is true; flag 1
 * gives false, and a null status always gives false.
 */
@JvmName("isStatusOf")
fun Int?.isStatus(flag: Int): Boolean = isStatus(this, flag)

/**
 * Whether the status has any of these bits.
 */
fun isContainStatus(status: Int?, vararg flags: Int): Boolean = flags.any { isStatus(status, it) }

/**
 * For example, status 6 with flags 1 and 4 is true because 4 matches. With no flags, the result is
 * false.
 */
@JvmName("isContainStatusOf")
fun Int?.isContainStatus(vararg flags: Int): Boolean = isContainStatus(this, *flags)
