/*
 * A WebView subclass that every constructor configures the same way. It enables JavaScript, file
 * access, storage, geolocation and wide-viewport layout, and appends a fixed suffix to the user
 * agent. It then registers a JavaScriptInterface named JHAPP, but only when its context resolves
 * to an activity that implements the JavaScript listener interface, and that activity becomes the
 * listener. Views hosted anywhere else get no JHAPP bridge.
 */
package com.dorlalio.stores.module.webview.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import com.blankj.utilcode.util.ActivityUtils
import com.dorlalio.stores.module.webview.common.JavaScriptInterface
import com.dorlalio.stores.utils.DorlaLioUtils

class DorlaLioWebView : WebView {

    constructor(context: Context) : super(context) {
        initWebSetting()
        addInterface()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initWebSetting()
        addInterface()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initWebSetting()
        addInterface()
    }

    private fun initWebSetting() {

        settings?.run {

            javaScriptEnabled = true // 设置支持js
            allowFileAccess = true // 设置可以访问文件
            databaseEnabled = true // 设置是否开启数据库
            setGeolocationEnabled(true)
            domStorageEnabled = true // 设置是否支持domStorage， 当应用不需要 LocalStorage 的时候 setDomStorageEnabled(false);
            displayZoomControls = true // 显示缩放工具
            layoutAlgorithm =  WebSettings.LayoutAlgorithm.SINGLE_COLUMN // 支持内容重新布局，一种折叠
            loadWithOverviewMode = true
            useWideViewPort = true // 使用比窗口宽度大的view
            cacheMode = WebSettings.LOAD_DEFAULT
            setJavaScriptCanOpenWindowsAutomatically(true) // 在js中调用window.open,设为false，不执行

            // The default agent is read before being replaced, so the result is the helper's
            // output with the suffix added at the end.
            userAgentString = DorlaLioUtils.buildWebViewUserAgent(settings.userAgentString) + " com.waimai.android"
        }
    }

    private fun addInterface() {

        // The lookup may return null. Both that case and an activity without the listener
        // interface skip registration, which also keeps the !! in JavaScriptInterface from being
        // reached with no activity.
        val activity: Activity? = ActivityUtils.getActivityByContext(context)

        val listener: JavaScriptInterface.JavaScriptInterfaceListener? =
            if (activity is JavaScriptInterface.JavaScriptInterfaceListener) activity else null

        listener?.let {
            val jsi = JavaScriptInterface(this)
            jsi.setJavaScriptInterfaceListener(it)
            this.addJavascriptInterface(jsi, "JHAPP")
        }
    }
}
