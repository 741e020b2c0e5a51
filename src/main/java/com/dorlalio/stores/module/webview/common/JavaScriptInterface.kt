/*
 * Bridges a page's JavaScript to the hosting activity: the page calls the annotated methods to
 * read the token and base request parameters, send report data, return a location result or start
 * a payment. Results go back as a return value (getBaseInfo), as a javascript: URL loaded into the
 * same WebView (getToken), as an activity result (onLocationResult), or through the registered
 * listener (callNativePay). The activity is resolved from the WebView's context when the object is
 * built. Bridge calls arrive off the UI thread, which is why WebView and listener work is posted
 * with runOnUiThread.
 */
package com.dorlalio.stores.module.webview.common

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.library.base.utils.CommonUtils
import com.dorlalio.library.location.bean.LocationBean
import com.dorlalio.stores.app.DorlaLioApplication
import com.dorlalio.stores.bean.pay.PayBean
import com.dorlalio.stores.http.ParamsBuilder
import com.dorlalio.stores.module.common.helper.DorlaLioReportHelper
import com.dorlalio.stores.utils.DorlaLioLanguageUtils
import com.dorlalio.stores.utils.DorlaLioUtils
import com.dorlalio.stores.utils.getCurrentCurrencyCode
import com.google.gson.Gson

/**
 * 对外暴露的与JS对接的接口封装；
 * <p>
 * 使用方法：
 * 1）为需要被JS调用的方法加上注解@JavascriptInterface
 * 2）将该类实例作为一个接口暴露给JS，命名为JHAPP
 */
class JavaScriptInterface {

    private var webView: WebView
    private var activity: Activity
    /**
     * Stays null until setJavaScriptInterfaceListener is called. While it is null, pay requests
     * from the page are dropped.
     */
    private var listener: JavaScriptInterfaceListener? = null

    companion object {

        /**
         * Passed as the first argument of onCallBack; only JAVASCRIPT_ACTION_TO_PAY is sent from
         * this class.
         */
        const val JAVASCRIPT_ACTION_SHARE = 1 // 分享
        const val JAVASCRIPT_ACTION_TO_PAY = 2 // 去支付

    }

    constructor(webView: WebView) {
        this.webView = webView
        // The !! throws if the context does not resolve to an activity, so this object can only be
        // built for a WebView hosted in an activity.
        activity = ActivityUtils.getActivityByContext(webView.context)!!
    }

    /**
     * 拼接 javascript: 前缀，供 webView.loadUrl 调用 JS 方法
     */
    private fun createJsFun(funName: String): String {
        // For example, createJsFun("f(1)") gives "javascript:f(1)".
        return "javascript:$funName"
    }


    @JavascriptInterface
    fun onLocationResult(json: String) {

        LogUtils.e(json)
        // A null parse result, for example from the JSON text null, skips setResult, but the
        // activity finishes in either case.
        val locationBean = Gson().fromJson(json, LocationBean::class.java)

        if (locationBean != null) {
            val intent = android.content.Intent()
            // The cast requires LocationBean to be Parcelable; the bean is stored under the data
            // extra.
            intent.putExtra("data", locationBean as Parcelable)
            activity.setResult(Activity.RESULT_OK, intent)
        }

        activity.finish()
    }

    @JavascriptInterface
    fun getToken(params: String) {

        LogUtils.d(params)

        // params is only logged. Gson turns the token into a JS literal, so abc is sent as
        // takenCallBack("abc") and a null token as takenCallBack(null).
        val token = DorlaLioUtils.token

        if (activity != null) {
            // loadUrl must run on the UI thread, while this method runs on the bridge thread.
            activity.runOnUiThread { webView.loadUrl(createJsFun("takenCallBack(${Gson().toJson(token)})")) }
        }

    }

    @JavascriptInterface
    fun getBaseInfo(params: String?): String {

        // params is ignored. The fixed keys below are joined by buildStr, and the string is
        // returned synchronously to the calling script.
        val paramsBuilder = ParamsBuilder()

        paramsBuilder.add("token", DorlaLioUtils.token)
        paramsBuilder.add("ucasta", DorlaLioUtils.ucasta)
        paramsBuilder.add("lang", DorlaLioLanguageUtils.language)
        paramsBuilder.add("os", "Android")
        paramsBuilder.add("version", AppUtils.getAppVersionName())
        paramsBuilder.add("region_code", DorlaLioUtils.getRegionCode(0))
        paramsBuilder.add("currency_code", getCurrentCurrencyCode( this ))

        // This lookup uses a different argument from the region_code entry above. lld is added
        // only when getLldValue returns non-null.
        val regionCode = DorlaLioUtils.getRegionCode(-1)
        val lld = CommonUtils.getLldValue(DorlaLioApplication.application, regionCode)

        lld?.let {

            paramsBuilder.add("lld", it)
        }

        val baseParams = paramsBuilder.buildStr()
        LogUtils.dTag("JavascriptInterface", "method = getBaseInfo, params = $baseParams")
        return baseParams
    }


    @JavascriptInterface
    fun report(params: String?) {

        // A null payload is ignored. The empty callback means the report result is discarded.
        params?:return

        DorlaLioReportHelper.report(params) {}
    }



    @JavascriptInterface
    fun getLocation() {
        // Only logs; no location is sent back to the page.
        LogUtils.d()
    }

    @JavascriptInterface
    fun callNativePay(params: String?) {
        LogUtils.d(params)
        LogUtils.dTag("JavascriptInterface", "method = toPay, params = $params")

        // Null params stop here after logging. A JSON null still parses to a null payInfo, which
        // is forwarded to the listener.
        params?: return

        val payInfo: PayBean? = Gson().fromJson(params, PayBean::class.java)

        // Posted to the UI thread so the listener can work with views.
        activity.runOnUiThread {
            listener?.onCallBack(JAVASCRIPT_ACTION_TO_PAY, payInfo)
        }
    }

    /**
     * DorlaLioWebView calls this only when its activity implements JavaScriptInterfaceListener.
     */
    fun setJavaScriptInterfaceListener(listener: JavaScriptInterfaceListener) {
        this.listener = listener
    }

    /**
     * js 交互回调事件监听
     */
    interface JavaScriptInterfaceListener {
        fun onCallBack(action: Int, result: Any?)
    }

}
