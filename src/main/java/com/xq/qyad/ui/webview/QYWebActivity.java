/*
 * Shows the page named by the qy_web_url extra in a WebView, with the title bar hidden when
 * qy_web_noToolbar is true. Whenever the page reports its title, that title replaces the bar's
 * text, and the back button finishes the activity.
 */
package com.xq.qyad.ui.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.xq.qyad.ui.BaseActivity;
import com.xy.hlzz.R;

import lib.ui.core.style.ActivityStyler;

/**
 * A web page (qy_web_url) under a title bar with a back button, hidden when qy_web_noToolbar.
 */
public class QYWebActivity extends BaseActivity {

    public WebView webView;
    public TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qy_web);
        ActivityStyler.apply(this);
        String url = getIntent().getStringExtra("qy_web_url");
        boolean noToolbar = getIntent().getBooleanExtra("qy_web_noToolbar", false);
        findViewById(R.id.title_bar).setVisibility(noToolbar ? View.GONE : View.VISIBLE);
        titleText = findViewById(R.id.title_text);
        findViewById(R.id.back_button).setOnClickListener(v -> finish());
        webView = findViewById(R.id.web_view);
        // Setting a plain WebViewClient makes the WebView load the links followed inside the page
        // itself, rather than handing each URL to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleText.setText(title);
            }
        });
        webView.loadUrl(url);
    }
}
