/*
 * Shows one URL in the bound web view, configured by a URL, a cookie flag and a web-storage flag
 * passed as arguments. newInstance stores them, onCreate copies them into fields, and onCreateView
 * turns on web storage, installs the auth, progress and geolocation handlers, sets cookie
 * acceptance, and then loads the page. The back key first walks the page history. onDestroyView
 * restores the process-wide cookie setting that was captured before loading, then destroys the web
 * view.
 */
package jp.co.ralnotra.android.view.webview;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.DeepLinkManager;
import jp.co.ralnotra.android.util.LocationUtil;
import jp.co.ralnotra.android.view.BaseFragment;

/**
 * Receives URL redirects and load errors from the bound web view through the two implemented
 * callbacks.
 */
public class WebViewFragment extends BaseFragment implements McDonaldsWebView.OnUrlCallback, McDonaldsWebView.OnErrorListener {
    // argument keys
    private static final String ARGUMENT_URL = "ARGUMENT_URL";
    private static final String ARGUMENT_ACCEPT_COOKIE = "ARGUMENT_ACCEPT_COOKIE";
    private static final String ARGUMENT_ACCEPT_WEBSTORAGE = "ARGUMENT_ACCEPT_WEBSTORAGE";

    /**
     * These fields are filled from the arguments in onCreate and must be set before onCreateView
     * reads them.
     */
    private String mUrl;
    private boolean mAcceptCookie;
    private boolean mAcceptWebStorage;

    @BindView(R.id.webview)
    McDonaldsWebView webview;
    @BindView(R.id.progress)
    ProgressBar progress;

    private Unbinder unbinder;

    private OnCampaignWebViewUrlRedirect mOnCampaignWebViewUrlRedirect;

    /**
     * Process-wide CookieManager acceptance as it was when the view was created. onDestroyView
     * passes it back to webview.acceptCookie.
     */
    private boolean isAcceptCookie = false;

    /**
     * The shorter overloads default the missing flags to false.
     */
    public static WebViewFragment newInstance(String url) {
        return newInstance(url, false);
    }

    public static WebViewFragment newInstance(String url, boolean acceptCookie) {
        return newInstance(url, acceptCookie, false);
    }

    /**
     * Flags go into the arguments bundle rather than fields, so they are read back in onCreate
     * whenever the fragment is created.
     */
    public static WebViewFragment newInstance(String url, boolean acceptCookie, boolean acceptWebStorage) {

        WebViewFragment fragment = new WebViewFragment();

        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_URL, url);
        bundle.putBoolean(ARGUMENT_ACCEPT_COOKIE, acceptCookie);
        bundle.putBoolean(ARGUMENT_ACCEPT_WEBSTORAGE, acceptWebStorage);

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Returns true when there was history and one page was popped, and false otherwise, including
     * before the view exists.
     */
    public boolean handleOnKeyBack() {
        if (webview != null && webview.mWebView != null && webview.mWebView.canGoBack()) {
            webview.mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void handleUrlRedirect(String url) {
        // Redirects are dropped once the fragment is detached, because the deep-link handler needs
        // an activity.
        if (getActivity() == null) return;
        DeepLinkManager.INSTANCE.handleDeepLinkInWebView(webview.mWebView, url, getActivity());
    }

    @Override
    public boolean onBackPressedSupport() {
        // The web view's history is consumed first; only when it is empty does the normal back
        // handling run.
        if (handleOnKeyBack()) {
            return true;
        }

        return super.onBackPressedSupport();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getArguments() is assumed non-null, so instances must be created through newInstance.
        mUrl = getArguments().getString(ARGUMENT_URL);
        mAcceptCookie = getArguments().getBoolean(ARGUMENT_ACCEPT_COOKIE, false);
        mAcceptWebStorage = getArguments().getBoolean(ARGUMENT_ACCEPT_WEBSTORAGE, false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_webview, container, false);

        unbinder = ButterKnife.bind(this,view);

        // Web storage is only ever switched on here; a false flag leaves the web view's default
        // untouched.
        if (mAcceptWebStorage) {
            this.webview.acceptWebStorage(true);
        }

        isAcceptCookie = CookieManager.getInstance().acceptCookie();

        // The auth prompt is installed only for cookie-accepting pages; otherwise the web view's
        // own auth handling is left alone.
        if (mAcceptCookie) {
            webview.setOnReceivedHttpAuthRequestListener(new McDonaldsWebView.OnReceivedHttpAuthRequestListener() {
                @Override
                public void onReceivedHttpAuthRequest(final WebView view, final McDonaldsWebView.DummyHttpAuthHandler handler, final String host, final String realm) {

                    // check for found password
                    String[] httpAuthUsernamePassword = view.getHttpAuthUsernamePassword(host, realm);
                    //  found password
                    if (httpAuthUsernamePassword != null && handler.getBasicAuth() != null) {
                        handler.proceed(view, host, realm, httpAuthUsernamePassword[0], httpAuthUsernamePassword[1]);
                        return;
                    }

                    //  not found password
                    if (httpAuthUsernamePassword == null && handler.getBasicAuth() == null) {
                        Context context = new ContextThemeWrapper(getContext(), R.style.MaterialDialog_Cust);
                        MaterialDialog dialog = new MaterialDialog.Builder(context)
                                .customView(R.layout.dialog_http_auth, false)
                                .cancelable(false)
                                .positiveText(R.string.setting_dialog_ok_button)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        final String username = ((EditText) dialog.findViewById(R.id.username_edit)).getText().toString();
                                        final String password = ((EditText) dialog.findViewById(R.id.password_edit)).getText().toString();
                                        handler.proceed(view, host, realm, username, password);
                                        dialog.dismiss();
                                    }
                                })
                                .negativeText(R.string.setting_dialog_cancel_button)
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Cancel hands control back to the handler with no
                                        // credentials.
                                        handler.cancel(getContext());
                                        dialog.dismiss();
                                    }
                                })
                                .cancelable(false)
                                .build();
                        dialog.show();
                        return;
                    }

                    //  otherwise clear the stored credentials and retry
                    handler.clear(getContext());
                    onReceivedHttpAuthRequest(view, handler, host, realm);
                }
            });
        }
        // 設定
        webview.acceptCookie(mAcceptCookie);

        webview.setHandleUrlCallbacks(this);

        webview.setOnLoadProgressListener(new McDonaldsWebView.OnLoadProgressListener() {
            @Override
            public void hideLoader() {
                // Null checks guard against callbacks arriving after unbind has cleared progress.
                if (progress != null)
                    progress.setVisibility(View.GONE);
            }

            @Override
            public void showLoader() {
                if (progress != null)
                    progress.setVisibility(View.VISIBLE);
            }
        });

        // A missing skip_location_handle parameter or the value "false" installs the location
        // handler. Any other value, such as "true", leaves the prompt unhandled here.
        String locationPermissionParameter = Uri.parse(mUrl).getQueryParameter("skip_location_handle");
        if (locationPermissionParameter == null || locationPermissionParameter.equals("false")) {
            webview.setOnGeolocationPermissionsShowPrompt(new McDonaldsWebView.OnGeolocationPermissionsShowPrompt() {
                @Override
                public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                    // Runtime permission is requested only when there is an activity and
                    // permission is not yet granted. Every other case grants the origin at once.
                    if(getActivity()!=null && !LocationUtil.INSTANCE.checkLocationPermissionIsGranted(getActivity())){
                        RxPermissions fragmentRxPermissions = new RxPermissions(WebViewFragment.this);
                        fragmentRxPermissions.requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                                .subscribe(new Observer<Permission>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(Permission permission) {
                                        if (permission.granted) {
                                            // The third argument false means the decision is not
                                            // retained, so the next request for this origin
                                            // prompts again.
                                            callback.invoke(origin, true, false);
                                        } else {
                                            callback.invoke(origin, false, false);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });
                    }else{
                        callback.invoke(origin, true, false);
                    }
                }
            });
        }

        // Loading comes last so every listener and the cookie setting are in place before the
        // first request.
        webview.loadUrl(mUrl);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        try {
            if (webview != null) {
                // Cookie acceptance is restored before destroy, while the web view still exists.
                webview.acceptCookie(isAcceptCookie);
            }
            if (webview != null) {
                webview.destroy();
            }
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
            // do nothing
        }

    }

    @Override
    public void onError(String s) {
        // Forwards the error to whatever was registered with setHandleUrlCallbacks.
        mOnCampaignWebViewUrlRedirect.showError(s);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (webview != null) {
            webview.pauseTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (null != webview) {
            webview.resumeTimers();
        }
    }

    public void reload() {
        // Does nothing before the view is created or after it has been unbound.
        if(webview == null)
            return;

        webview.reload();
    }

    public void setHandleUrlCallbacks(OnCampaignWebViewUrlRedirect handleUrlCallbacks) {
        mOnCampaignWebViewUrlRedirect = handleUrlCallbacks;
    }

    private static class BasicAuth {
        final String host;
        final String realm;
        final String username;
        final String password;

        public BasicAuth(String host, String realm, String username, String password) {
            this.host = host;
            this.realm = realm;
            this.username = username;
            this.password = password;
        }
    }

    /**
     * The activity or host registers it through setHandleUrlCallbacks; showError receives load
     * errors from onError.
     */
    public interface OnCampaignWebViewUrlRedirect {
        boolean openActivityByUrl(String url);

        void showError(String error);
    }
}
