/*
 * Hosts a WebView page. initLogic wires the close button, a client that shows the progress bar
 * while a page loads, and a chrome client that updates the progress and the title. initData then
 * finds the URL, prepares cookies for it and loads it. Back moves through the WebView's history
 * before it closes the screen.
 */
package com.dorlalio.stores.module.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dorlalio.stores.databinding.ActivityWebViewBinding
import com.dorlalio.stores.module.common.mvp.DefaultMvpActivity
import com.dorlalio.stores.module.webview.common.CommonInterceptUrl
import com.dorlalio.stores.module.webview.common.SupplyCookieUtils
import com.dorlalio.stores.utils.DorlaLioAppLinkUtils

/**
 * 网页: the url comes from the extra "url" or from an app link's data
 */
class WebViewActivity : DefaultMvpActivity<ActivityWebViewBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, url: String?, title: String?) {
            // url and title may be null; a null url falls back to the app link data in initData.
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("url", url).putExtra("title", title))
        }
    }

    override fun createViewBinding(): ActivityWebViewBinding = ActivityWebViewBinding.inflate(layoutInflater)

    override fun initLogic() {
        super.initLogic()
        setTitleValue(intent.getStringExtra("title"))
        get().webViewToolbar.webViewClose.setOnClickListener { finish() }
        get().webView.webViewClient = object : WebViewClient() {
            // Every navigation is passed to CommonInterceptUrl; when it returns true the WebView
            // doesn't load the URL itself, and false lets it load.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean =
                CommonInterceptUrl().interceptUrl(this@WebViewActivity, url)

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                get().webViewProgress.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                get().webViewProgress.visibility = View.GONE
            }
        }
        get().webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                get().webViewProgress.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                // A page title is used only when no title extra was given, so a caller's title
                // always wins.
                if (intent.getStringExtra("title").isNullOrEmpty()) setTitleValue(title)
            }
        }
    }

    override fun initData() {
        // The "url" extra takes precedence; without it, the URL comes from the intent's app link
        // data, with "" passed as the default.
        val url = intent.getStringExtra("url") ?: DorlaLioAppLinkUtils.getWebViewPathUrl(intent.data, "")
        // This runs before loadUrl, so the cookies it sets are in place for the first request.
        SupplyCookieUtils.buildCookie(url, true)
        get().webView.loadUrl(url)
    }

    override fun back() {
        // Each back press goes one page back in the WebView, and the screen closes only when there
        // is no history left.
        if (get().webView.canGoBack()) get().webView.goBack() else finish()
    }
}
