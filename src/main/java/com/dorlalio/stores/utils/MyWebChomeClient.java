/*
 * Forwards a web page's file-input requests to the callback given at construction, which picks the
 * files and answers the WebView. Both entry points, the old single-file one and onShowFileChooser,
 * end in that one callback object.
 */
package com.dorlalio.stores.utils;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A web page's file input, handed to the screen that picks the file.
 */
public class MyWebChomeClient extends WebChromeClient {
    /**
     * Implemented by the screen hosting the WebView; it must eventually answer the ValueCallback
     * it is handed.
     */
    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                                FileChooserParams fileChooserParams);
    }

    private final OpenFileChooserCallBack callBack;

    public MyWebChomeClient(OpenFileChooserCallBack callBack) {
        this.callBack = callBack;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        callBack.openFileChooserCallBack(uploadMsg, acceptType);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // The callback's answer is returned unchanged; true tells the WebView that
        // filePathCallback will be answered.
        return callBack.openFileChooserCallBackAndroid5(webView, filePathCallback, fileChooserParams);
    }
}
