/*
 * Application subclass that sets up shared services when the process starts and offers further
 * setup steps (other SDKs, push, IM chat, Meiqia) that other code must call later, since onCreate
 * never runs them. In onCreate, Hawk storage is set up before stored values from an earlier run
 * are cleared, and the language is applied before HTTP, reporting, image defaults, the log tag and
 * the Sunmi printer. The language comes from the saved choice, falling back to the system
 * language, and is applied again on every configuration change. The companion object sets
 * SmartRefreshLayout's default header and footer and gives static access to the running instance.
 */
package com.dorlalio.stores.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.TypedValue

import cn.jpush.android.api.JPushInterface

import com.blankj.utilcode.util.LogUtils
import com.dorlalio.library.base.base.BaseActivityLifecycleCallbacks
import com.dorlalio.library.base.utils.LibFileUtils
import com.dorlalio.library.image2.ImageDisplayUtils
import com.dorlalio.library.location.MapLocationManager
import com.dorlalio.library.location.bean.LocationBean
import com.dorlalio.library.location.listener.LocationCallBack
import com.dorlalio.library.meiqia.MQManager
import com.dorlalio.library.report.ReportHelper
import com.dorlalio.library.thirdlogin.ThirdHelper
import com.dorlalio.library.upload.UploadManager
import com.dorlalio.push.jg.JPushManager
import com.dorlalio.stores.R
import com.dorlalio.stores.http.DorlaLioApiHelper
import com.dorlalio.stores.http.DorlaLioHttpManager
import com.dorlalio.stores.module.im.manager.EGetSIMManager
import com.dorlalio.stores.module.print.utils.upay.SunmiPrintHelper
import com.dorlalio.stores.module.service.NetBroadcastReceiver
import com.dorlalio.stores.transfer.HawkHelper
import com.dorlalio.stores.utils.DorlaLioLanguageUtils
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.takeaway.libs.app.DorlaLioBaseApplication
import com.dorlalio.stores.utils.EGetSSPUtils
import com.google.android.gms.maps.MapsInitializer
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.bugly.crashreport.CrashReport

import java.util.Locale

class DorlaLioApplication : DorlaLioBaseApplication() {

    private var locationFailNum = 0
    private val locationFailRetryNum = 3

    override fun getActivityLifecycleCallbacks(): BaseActivityLifecycleCallbacks {
        return DorlaLioActivityLifecycleCallbacks()
    }

    override fun getLocale(base: Context?): Locale? {
        // With no base context the superclass decides the locale; otherwise the language utilities
        // decide it.
        base ?: return super.getLocale(base)
        return DorlaLioLanguageUtils.getLanguageLocale(base)
    }

    override fun onCreate() {
        super.onCreate()

        fixWebViewBugInMultiProcessAfterAndroid9()
        initRxError()
        initCrash(LibFileUtils.createFilePathInExternalFiles(this, "crash", false))
        initHawk()

        // Each launch clears the request id, stored Android id, update state, saved received
        // orders and Huawei configuration, so none of them carries over from the last run.
        resetInitData()
        onLanguageChange()

        initHttp()

        initReport()

        ImageDisplayUtils.init(
            R.mipmap.default_icon,
            R.mipmap.default_icon,
            R.mipmap.default_icon
        )

        LogUtils.getConfig().setGlobalTag("ShopApp")

        // 初始化商米打印
        if (Build.BRAND == "SUNMI") {
            // Runs only when Build.BRAND is exactly "SUNMI"; the string comparison is
            // case-sensitive.
            SunmiPrintHelper.getInstance().initSunmiPrinterService(this);
        }
    }

    private fun resetInitData() {
        DorlaLioUtils.clearRequestId()
        DorlaLioUtils.clearSPAndroidId()
        DorlaLioUtils.clearUpdate()
        EGetSSPUtils.remove("received_orders")
        DorlaLioUtils.clearHuaweiConfigure()
    }

    private fun initHawk() {
        HawkHelper.init(this)
    }

    private fun initLocation() {
        MapLocationManager.init(this, 1)
        // The last fix is saved for the web pages' location cookies; a failed fix is tried again
        // up to locationFailRetryNum times.
        MapLocationManager.addLocationCallBack(object : LocationCallBack {
            override fun location(locationBean: LocationBean) {
                if (locationBean.success) DorlaLioUtils.saveLocationInfo(locationBean)
                else if (locationFailNum++ < locationFailRetryNum) MapLocationManager.startOnce()
            }
        })
        MapLocationManager.startOnce()
    }

    private fun initGoogleMap() {
        // Asks for the LATEST renderer; the callback gets the renderer actually loaded, which
        // logRendererVersion logs.
        MapsInitializer.initialize(
            applicationContext, MapsInitializer.Renderer.LATEST
        ) { renderer -> logRendererVersion(renderer) }
    }

    private fun initHttp() {
        DorlaLioHttpManager.init()
    }

    private fun initReport() {
        ReportHelper.init(false, false)
    }

    /**
     * Not called from onCreate, so Bugly, image upload, location, Google Maps and the third-party
     * switch stay off until a caller runs this.
     */
    fun initOtherSDK() {
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false) // 腾讯Bugly
        initUpload()                    // 初始化图片
        initLocation()                  // 初始化地图
        initGoogleMap()                 // 初始化Google地图
        ThirdHelper.InitEnabled()        // 第三方库初始化开关
    }

    /**
     * Push registration and the network receiver start only once this is called.
     */
    fun initAfterAgreesPrivacyPolicy() {
        initPush()                      // 初始化推送
        NetBroadcastReceiver.register(this)
    }

    /**
     * 初始化聊天系统
     */
    fun initIMChat() {
        EGetSIMManager.init(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Applies the chosen language again so a system configuration change does not replace it.
        onLanguageChange()
    }

    /**
     * 切换语言
     */
    private fun onLanguageChange() {
        // The stored language wins; if it is null the system language is used, and if both are
        // null the locale is left unchanged.
        var language = DorlaLioLanguageUtils.getLanguage(this, null)
        if (language == null) {
            language = DorlaLioLanguageUtils.getSystemLanguage()
        }
        if (language != null) {
            DorlaLioLanguageUtils.updateLocaleLanguage(this, language)
        }
    }

    companion object {

        const val USE_FAKE_DATA = true    // 是否使用假数据

        // 使用自定义的 RefreshHeader  和  RefreshFooter
        init {
            // Runs once, when the companion is first loaded, so every SmartRefreshLayout made
            // afterwards gets these defaults.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout -> createRefreshHeader(context, layout) }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> createRefreshFooter(context) }
        }

        /**
         * 创建 RefreshHeader
         */
        private fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
            // Besides building the header, this sets the layout's own primary colors to
            // transparent and a dark grey.
            layout.setPrimaryColorsId(R.color.transparent, R.color.color_333333)
            val header = ClassicsHeader(context)
            header.setTextSizeTitle(TypedValue.COMPLEX_UNIT_SP, 15f)
            header.setTextSizeTime(TypedValue.COMPLEX_UNIT_SP, 12f)
            return header
        }

        /**
         * 创建 RefreshFooter
         */
        private fun createRefreshFooter(context: Context): RefreshFooter {
            val footer = ClassicsFooter(context).setDrawableSize(20f)
            footer.setTextSizeTitle(TypedValue.COMPLEX_UNIT_SP, 12f)
            return footer
        }

        private fun logRendererVersion(renderer: MapsInitializer.Renderer) {
            when (renderer) {
                // Any renderer other than LATEST or LEGACY is not logged.
                MapsInitializer.Renderer.LATEST -> LogUtils.i("GoogleMap", "The latest version of the renderer is used.")
                MapsInitializer.Renderer.LEGACY -> LogUtils.i("GoogleMap", "The legacy version of the renderer is used.")
                else -> {
                }
            }
        }

        /**
         * The cast throws if the stored base application is null or is not an DorlaLioApplication.
         */
        val applicationObj: DorlaLioApplication
            get() = DorlaLioBaseApplication.application as DorlaLioApplication

        @get:JvmName("applicationValue")
        val application: Application get() = DorlaLioBaseApplication.application

        fun getApplication(): Application = DorlaLioBaseApplication.application

        fun initMeiqia(key: String?) {
            // A null key skips Meiqia setup; any exception from MQManager.init is caught and
            // printed so the caller keeps going.
            if (key == null) {
                return
            }
            try {
                MQManager.init(applicationObj, false, key)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 初始化图片的上传类
         */
        fun initUpload() {
            val requestUrl = "https://img.shop.example"
            // isDevelop is the inverse of the release check on requestUrl; when true, the dev
            // bucket and endpoint are chosen, otherwise the release bucket and endpoint.
            val isDevelop = !DorlaLioApiHelper.isReleaseEnvironment(requestUrl)
            val bucketName: String
            val endPoint: String
            if (isDevelop) {
                bucketName = "dev-img-bucket"
                endPoint = "https://img-dev.shop.example"
            } else {
                bucketName = "release-img-bucket"
                endPoint = "https://oss-ap-southeast-1.aliyuncs.com"
            }
            // 初始化OSS
            val uploadManger = UploadManager.uploadManager
                .init(applicationObj, isDevelop, 1)
            // Hands the bucket, upload API address, endpoint, request URL and dev flag to the OSS
            // setup.
            uploadManger.initOssWhenNull(
                bucketName,
                "https://api.shop.example/1.0/user/upload/app",
                endPoint,
                requestUrl,
                isDevelop
            )
        }

        /**
         * 初始化推送
         */
        fun initPush() {
            // The push id for type 1 is cleared first, then replaced with the registration ID read
            // right after JPushManager.init; the log line reads back the value just saved.
            DorlaLioUtils.savePushId(1, null)

            // 初始化极光
            JPushManager.init(applicationObj, false)

            // 保存极光ID
            DorlaLioUtils.savePushId(1, JPushInterface.getRegistrationID(applicationObj))
            LogUtils.i("JPush", "注册成功，registerId为：" + DorlaLioUtils.getPushId(1))
        }
    }
}
