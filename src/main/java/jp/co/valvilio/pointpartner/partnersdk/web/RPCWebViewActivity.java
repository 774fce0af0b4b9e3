/*
 * Hosts a single WebView for a page. getUrl decides the page, which is the intent's data URI
 * unless a subclass overrides it. It handles progress and error display, a refresh button, back
 * navigation through the web history, and an optional redirect URL that closes the screen with OK.
 * Every navigation first goes through handleUrl, which is the hook the terms activities override.
 */
package jp.co.valvilio.pointpartner.partnersdk.web;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import jp.co.valvilio.pointpartner.partnersdk.R;

/**
 * Webview to display the contents of the R-Point Card WebView.
 */
public class RPCWebViewActivity extends AppCompatActivity {

    /**
     * Protected so that subclasses can reach the page. It is set in onCreate before any client is
     * attached.
     */
    protected WebView webView;

    private View progressView;
    private View errorView;

    /**
     * Taken from the REDIRECT_URL extra. When it is null, handleUrl never finishes the activity.
     */
    private String redirectUrl;

    /**
     * Returns null when the launching intent has no data.
     */
    protected String getUrl() {
        return getIntent().getDataString();
    }

    /**
     * onCreate method of PointPartner SDK.
     *
     * @param savedInstanceState The saved instance state.
     */
    @SuppressLint("setJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rpcsdk_webview);

        // The views must be looked up before the clients and the refresh listener below use them.
        webView = findViewById(R.id.rpcsdk_webview);
        progressView = findViewById(R.id.rpcsdk_webview_progress);
        errorView = findViewById(R.id.rpcsdk_webview_error);

        findViewById(R.id.rpcsdk_btn_webview_refresh).setOnClickListener(v -> reload(this));

        setSupportActionBar(findViewById(R.id.rpcsdk_webview_toolbar));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

            if (getIntent().hasExtra("rpcsdk.intent.extra.TITLE")) {
                getSupportActionBar().setTitle(getIntent().getStringExtra("rpcsdk.intent.extra.TITLE"));
            }
        }

        redirectUrl = getIntent().getStringExtra("rpcsdk.intent.extra.REDIRECT_URL");

        // JavaScript is on, the cache is skipped and cookies are accepted, so each load reaches
        // the network with the session cookies.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(
                    WebView view,
                    int errorCode,
                    String description,
                    String failingUrl
            ) {
                // Any load error hides the page behind the error view until the refresh button
                // calls reload.
                errorView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view load the URL itself; returning true means
                // handleUrl has dealt with it.
                return handleUrl(url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100% the bar slides up by its own height after 200 ms and is hidden when the
                // slide ends. A later load that finds it hidden shows it and slides it back after
                // 500 ms. Setting the listener to null stops an earlier end listener from hiding
                // the bar again.
                if (newProgress == 100) {
                    progressView.animate()
                            .translationY(-1 * progressView.getHeight())
                            .setStartDelay(200)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    progressView.setVisibility(View.GONE);
                                }
                            });
                } else if (progressView.getVisibility() == View.GONE) {
                    progressView.setVisibility(View.VISIBLE);
                    progressView.animate()
                            .translationY(0)
                            .setStartDelay(500)
                            .setListener(null);
                }
            }
        });
        // Back steps through the web history first. It finishes with RESULT_CANCELED only once
        // there is no page to go back to.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        };
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        // This runs inside super.onCreate for subclasses, so their getUrl is called before their
        // own onCreate body runs. The overrides shown only query RPCManager.
        webView.loadUrl(getUrl());
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up button finishes without setting a result, so the caller gets whatever
                // result was set earlier, or RESULT_CANCELED if none was set.
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    protected boolean handleUrl(@NonNull String url) {
        if (redirectUrl != null && url.contains(redirectUrl)) {
            setResult(RESULT_OK);
            finish();
        }

        return false;
    }

    /**
     * Reverses onReceivedError: it shows the page again, clears what was drawn and reloads the
     * current URL.
     */
    static void reload(RPCWebViewActivity rpcWebViewActivity) {
        rpcWebViewActivity.errorView.setVisibility(View.GONE);
        rpcWebViewActivity.webView.setVisibility(View.VISIBLE);
        rpcWebViewActivity.webView.clearView();
        rpcWebViewActivity.webView.reload();
    }
}
