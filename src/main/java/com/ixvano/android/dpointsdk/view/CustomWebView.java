/*
 * SdkWebView subclass whose setup only installs the given WebViewClient, and whose user agent is
 * set from the phone name alone through setSdkUserAgent.
 */
package com.ixvano.android.dpointsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomWebView extends SdkWebView {
    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    void initUserAgent(@NonNull Context context, @NonNull String phoneName) {
        // The context argument is not used here.
        setSdkUserAgent(phoneName);
    }

    /**
     * WebViewの初期化
     */
    public void initWebView(@NonNull Context context, @NonNull String phoneName, @NonNull WebViewClient client) {
        setupWebView(context, phoneName, client, null);
    }

    /**
     * JavaScriptインタフェース設定無しの設定
     */
    @Override
    public void setupWebView(@NonNull Context context, @NonNull String phoneName,
                             @NonNull WebViewClient client, @Nullable String userId) {
        // super.setupWebView is not called, so context, phoneName and userId are all ignored here
        // and only the client is installed.
        super.setWebViewClient(client);
    }
}
