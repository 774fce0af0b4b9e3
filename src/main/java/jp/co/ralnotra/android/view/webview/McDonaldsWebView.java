/*
 * Wraps an Android WebView in a layout and forwards its page events to optional listeners set by
 * the host. Construction inflates the layout, registers a JavaScript bridge, applies the settings
 * and installs both clients, so everything is in place before loadUrl is called. The chrome client
 * drives the loader and geolocation prompts. The view client routes navigation, errors, page
 * completion and HTTP auth, and for auth it hands listeners a wrapper that completes or cancels
 * the pending request and keeps the credentials. Listener fields are read only when an event
 * fires, so the setters work before or after loading.
 */
package jp.co.ralnotra.android.view.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.WebViewDatabase;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import jp.co.ralnotra.android.R;
import lombok.Getter;

public class McDonaldsWebView extends RelativeLayout {

    /**
     * Any of these listeners may be null; each callback checks first and then either does nothing
     * or falls back to WebView handling.
     */
    protected OnUrlCallback mOnUrlCallback;
    protected OnErrorListener mOnErrorListener;
    protected OnLoadProgressListener mOnLoadProgressListener;
    protected OnReceivedHttpAuthRequestListener mOnReceivedHttpAuthRequestListener;

    protected OnGeolocationPermissionsShowPrompt onGeolocationPermissionsShowPrompt;

    WebView mWebView;
    private boolean isLoadError = false;

    public McDonaldsWebView(Context context) {
        super(context);
        initViews();
    }

    public McDonaldsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public McDonaldsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout root = (LinearLayout) layoutInflater.inflate(R.layout.content_webview, this, false);
        addView(root);
        mWebView = root.findViewById(R.id.webview);
        // This is registered before any page loads, so page scripts can reach the
        // AnalyticsWebInterface object under the name given here from the first page onward.
        mWebView.addJavascriptInterface(new AnalyticsWebInterface(getContext()), "JMAHandler");
        setUpWebSettings();
        setUpWebChromeClient();
        setUpWebViewClient();
    }

    private void setUpWebChromeClient() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress strictly between 0 and 100 shows the loader. For example, 42 shows it,
                // while 0 or 100 hides it.
                if (newProgress > 0 && newProgress < 100) {
                    showLoader();
                } else {
                    hideLoader();
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                if (onGeolocationPermissionsShowPrompt != null) {
                    onGeolocationPermissionsShowPrompt.onGeolocationPermissionsShowPrompt(origin, callback);
                } else {
                    // Without a host listener, every origin is granted location access for this
                    // request only, because the retain flag is false.
                    callback.invoke(origin, true, false);
                    super.onGeolocationPermissionsShowPrompt(origin, callback);
                }
            }
        });
    }

    private void setUpWebSettings() {
        WebSettings webSettings = mWebView.getSettings();
        // These settings enable scripts, a wide viewport, zoomed-out overview and pinch zoom
        // without on-screen buttons. Geolocation must be enabled here for the prompt handler above
        // to be reached.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDisplayZoomControls(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Every download is handed off as a browsable VIEW intent to another app, using only the
        // URL. If no app can open it, the download is silently dropped.
        mWebView.setDownloadListener((String url, String userAgent, String contentDisposition,
                                      String mimetype, long contentLength) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            if (getContext() != null) {
                try {
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
    }

    /**
     * @param accept {@link boolean}
     * Set session cookie mode from parameter.
     */
    public void acceptCookie(boolean accept) {
        // CookieManager is process-wide, so the first setting affects every WebView in the app,
        // while the third-party setting applies to this WebView only.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(accept);
        cookieManager.setAcceptThirdPartyCookies(mWebView, accept);
    }

    /**
     * @param accept {@link boolean}
     * Set web storage enabled from parameter.
     */
    public void acceptWebStorage(boolean accept) {
        mWebView.getSettings().setDomStorageEnabled(accept);
    }

    /**
     * Destroy WebView instance.
     */
    public void destroy() {
        if (mWebView == null) return;
        mWebView.destroy();
    }

    /**
     * Hides the loader.
     */
    protected void hideLoader() {
        if (mOnLoadProgressListener != null)
            mOnLoadProgressListener.hideLoader();
    }

    /**
     * @param url {@link String} url
     * Load the given URL.
     */
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history while there is any; otherwise false is returned so
        // the key is left to other handlers.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Pause all layout, parsing, and JavaScript timers for all WebView.
     */
    public void pauseTimers() {
        if (mWebView == null) return;
        mWebView.pauseTimers();
    }

    /**
     * Reload current URL.
     */
    public void reload() {
        if (mWebView == null) return;
        // Reloads by loading the current URL again rather than calling WebView.reload.
        mWebView.loadUrl(mWebView.getUrl());
    }

    /**
     * Resume all layout, parsing, and JavaScript timers for all WebView.
     */
    public void resumeTimers() {
        if (mWebView == null) return;
        mWebView.resumeTimers();
    }

    /**
     * @param listener {@link OnUrlCallback}
     */
    public void setHandleUrlCallbacks(OnUrlCallback listener) {
        mOnUrlCallback = listener;
    }

    /**
     * @param listener {@link OnErrorListener}
     */
    public void setOnErrorListener(OnErrorListener listener) {
        this.mOnErrorListener = listener;
    }

    /**
     * @param listener {@link OnGeolocationPermissionsShowPrompt}
     */
    public void setOnGeolocationPermissionsShowPrompt(OnGeolocationPermissionsShowPrompt listener) {
        this.onGeolocationPermissionsShowPrompt = listener;
    }

    /**
     * @param listener {@link OnLoadProgressListener}
     */
    public void setOnLoadProgressListener(OnLoadProgressListener listener) {
        this.mOnLoadProgressListener = listener;
    }

    /**
     * @param listener {@link OnReceivedHttpAuthRequestListener}
     */
    public void setOnReceivedHttpAuthRequestListener(OnReceivedHttpAuthRequestListener listener) {
        this.mOnReceivedHttpAuthRequestListener = listener;
    }

    protected void setUpWebViewClient() {
        mWebView.setWebViewClient(new WebViewClient() {
            // One wrapper is shared by all auth requests of this client, so it always points at
            // the handler of the latest request.
            final DummyHttpAuthHandler dummyHttpAuthHandler = new DummyHttpAuthHandler();

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page-finished event goes to the WebView's Context, and only if that Context
                // implements OnPageFinishedListener; there is no setter for this listener.
                if (view.getContext() instanceof OnPageFinishedListener) {
                    ((OnPageFinishedListener) view.getContext()).onPageFinished(view, url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // With a URL callback set, every navigation is handed to it and the WebView does
                // not load the URL itself. Without one, returning false lets the WebView load it.
                if (mOnUrlCallback != null) {
                    mOnUrlCallback.handleUrlRedirect(url);
                    return true;
                } else return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The listener receives null rather than the error code or description.
                if (mOnErrorListener != null) mOnErrorListener.onError(null);
                isLoadError = true;
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // The wrapper is pointed at this request's handler before the listener runs, so
                // its proceed or cancel reaches the request being asked about.
                dummyHttpAuthHandler.setHandler(handler);
                if (mOnReceivedHttpAuthRequestListener != null)
                    mOnReceivedHttpAuthRequestListener.onReceivedHttpAuthRequest(view, dummyHttpAuthHandler, host, realm);
                else
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Certificate errors are left to the default WebViewClient handling.
                super.onReceivedSslError(view, handler, error);
            }


        });
    }

    /**
     * Shows the loader.
     */
    protected void showLoader() {
        if (mOnLoadProgressListener != null)
            mOnLoadProgressListener.showLoader();
    }

    @FunctionalInterface
    public interface OnErrorListener {
        void onError(String error);
    }

    /**
     * Holds the credentials the user last proceeded with; Lombok generates getters for both
     * fields.
     */
    @Getter
    public class BasicAuth {

        private String username;
        private String password;

        BasicAuth(String username, String password) {
            this.username = username;
            this.password = password;
        }

        /**
         * Saves the pair in the WebView's credential store for this host and realm.
         */
        void setHttpAuthUsernamePassword(WebView view, String host, String realm) {
            view.setHttpAuthUsernamePassword(host, realm, username, password);
        }

    }

    @FunctionalInterface
    public interface OnGeolocationPermissionsShowPrompt {
        void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback);
    }

    @FunctionalInterface
    public interface OnUrlCallback {
        void handleUrlRedirect(String url);
    }

    public interface OnLoadProgressListener {
        void hideLoader();

        void showLoader();
    }

    public interface OnPageFinishedListener {
        void onPageFinished(WebView view, String url);
    }

    @FunctionalInterface
    public interface OnReceivedHttpAuthRequestListener {
        void onReceivedHttpAuthRequest(WebView view, DummyHttpAuthHandler handler, String host, String realm);
    }

    /**
     * Given to auth listeners in place of the platform handler, so that finishing a request also
     * keeps or clears the stored credentials.
     */
    public class DummyHttpAuthHandler {

        private HttpAuthHandler handler;

        private BasicAuth basicAuth;

        DummyHttpAuthHandler() {
        }
        
        /**
         * Cancels the pending request, then clears the saved credentials and the remembered
         * BasicAuth. handler is null until the first auth request arrives, so this method and
         * proceed must only be called from that callback onward.
         */
        public void cancel(Context context) {
            handler.cancel();
            clear(context);
        }

        public void clear(Context context) {
            WebViewDatabase webViewDatabase = WebViewDatabase.getInstance(context);
            // This clears the saved credentials for every host, not only the one being cancelled.
            webViewDatabase.clearHttpAuthUsernamePassword();
            basicAuth = null;
        }

        public BasicAuth getBasicAuth() {
            return basicAuth;
        }

        /**
         * Answers the request first, then records the pair as the current BasicAuth and saves it
         * for this host and realm.
         */
        public void proceed(WebView view, String host, String realm, String user, String password) {
            handler.proceed(user, password);
            basicAuth = new BasicAuth(user, password);
            basicAuth.setHttpAuthUsernamePassword(view, host, realm);
        }

        void setHandler(HttpAuthHandler handler) {
            this.handler = handler;
        }
    }

}
