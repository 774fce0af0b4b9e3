/*
 * Hosts a WebViewFragment under a title bar with close and refresh buttons. init reads the title,
 * URL and cookie and storage flags from the launching intent, adds the user id to the URL, and
 * mounts the fragment. The refresh button calls back into that same fragment instance. onDestroy
 * clears the view bindings, and sendEvent reports a screen name when the intent supplied one.
 */
package jp.co.ralnotra.android.view.webview;

import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.util.RemoteConfigManager;
import jp.co.ralnotra.android.util.TrackUtil;
import jp.co.ralnotra.android.view.KBaseActivity;

import org.jetbrains.annotations.Nullable;

public class WebViewActivity extends KBaseActivity {

    /**
     * Intent extra keys, shared with callers such as WebViewFaqActivity so that sender and
     * receiver use the same strings.
     */
    public class BundleKeys {
        public static final String acceptCookie = "acceptCookie";
        public static final String acceptWebStorage = "acceptWebStorage";
    }

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;

    private Unbinder unbinder;
    /**
     * Screen name taken from the WEB_APP_FROM extra; it stays null when the extra is absent, and
     * sendEvent then skips reporting.
     */
    String content_type_value = null;

    @Override
    public int layoutId() {
        return R.layout.activity_webview;
    }

    /**
     * Returns true only when the URL's host appears in the remote-config cookie whitelist. Any
     * exception raised while parsing or looking up the host yields false, for example when the URL
     * is null.
     */
    private boolean checkIsAcceptCookie(String url){
        try{
            Uri uri = Uri.parse(url);
            if (RemoteConfigManager.INSTANCE.appBrowserCookieWhiteList().contains(uri.getHost())){
                return true;
            }else{
                return false;
            }
        }catch (Exception e){
            return false;
        }

    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this);
        // The defaults apply when the intent has no extras: an empty title, an empty URL and both
        // flags off.
        String title = "";
        String url = "";
        boolean acceptCookie = false;
        boolean acceptWebStorage = false;
        if (getIntent().getExtras() != null) {
            content_type_value = getIntent().getExtras().getString("WEB_APP_FROM", null);
            title = getIntent().getExtras().getString("WEB_APP_TITLE", "");
            url = getIntent().getExtras().getString("webAppUrl");
            if (TextUtils.isEmpty(url)) {
                url = getIntent().getExtras().getString("url");
            }
            // The user id is appended after the fallback, so it is added whichever key supplied
            // the URL.
            url = TrackUtil.INSTANCE.appendUserIDToUrl(url);
            acceptCookie = getIntent().getExtras().getBoolean(BundleKeys.acceptCookie, false);
            acceptWebStorage = getIntent().getExtras().getBoolean(BundleKeys.acceptWebStorage, false);
        }
        // An empty title leaves whatever text the layout already shows in tvTitle.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // A whitelisted host forces cookies on even if the caller passed false. For any other host
        // the acceptCookie extra decides. Web storage always follows the extra.
        final WebViewFragment webviewFragment = WebViewFragment.newInstance(url, checkIsAcceptCookie(url) ? true : acceptCookie, acceptWebStorage);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.webview_container, webviewFragment);
        fragmentTransaction.commit();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.this.finish();
            }
        });
        ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this fragment instance, so refresh reloads the page
                // created here.
                webviewFragment.reload();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A second unbind throws IllegalStateException ("Bindings already cleared"), and that
        // exception is swallowed here.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
            // do nothing
        }
    }

    @Override
    protected void sendEvent() {
        super.sendEvent();
        if (content_type_value != null) {
            FirebaseEvent.setCurrentScreen(this, content_type_value, null);
        }
    }
}
