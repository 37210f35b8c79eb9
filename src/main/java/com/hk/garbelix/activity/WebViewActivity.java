/*
 * Hosts a WebView with JavaScript and DOM storage turned on. It shows page progress in a bar,
 * keeps link navigation inside the view, and destroys the view when the activity goes.
 */
package com.hk.garbelix.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.hk.garbelix.R;

/**
 * In-app web page: loads "web_url" under the title "page_title"; "load_from_cache" prefers the
 * cached copy. Back steps through the page history first.
 */
public class WebViewActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        String title = getIntent().getStringExtra("page_title");
        // A missing title shows as empty text.
        setTitle(title == null ? "" : title);
        ProgressBar progressBar = findViewById(R.id.pb_loadweb);
        webView = findViewById(R.id.wv_content);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        if (getIntent().getBooleanExtra("load_from_cache", false)) {
            // Cached content is used even when stale. Without the extra, the default cache mode
            // applies.
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // Setting any WebViewClient makes links open in this view instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides at 100 and comes back once the next load reports less.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super so its resources are freed along with the activity.
        webView.destroy();
        super.onDestroy();
    }
}
