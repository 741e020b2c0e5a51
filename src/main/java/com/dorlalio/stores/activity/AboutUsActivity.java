/*
 * Shows an about page by loading a web page from the API host into the layout's WebView when the
 * activity is created.
 */
package com.dorlalio.stores.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlalio.stores.R;
import com.dorlalio.stores.net.Api;

public class AboutUsActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutusactivity);
        WebView webView = findViewById(R.id.web_view);
        // The page is always fetched over plain http, with the scheme joined in front of the host
        // constant.
        webView.loadUrl("http://" + Api.BASE_URL_NOHTTP + "/about/about.html ");

    }
}
