/*
 * Configures a platform WebView in its constructor: JavaScript and DOM storage on, and pages laid
 * out at their viewport width and zoomed out to fit.
 */
package com.om.xzy.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView with JavaScript and DOM storage on that opens links in itself.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A default WebViewClient makes followed links load inside this view instead of leaving
        // for another app.
        setWebViewClient(new WebViewClient());
    }
}
