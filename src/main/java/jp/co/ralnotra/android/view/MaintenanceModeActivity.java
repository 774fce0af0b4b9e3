package jp.co.ralnotra.android.view;

import android.os.Bundle;

import jp.co.ralnotra.android.view.webview.WebViewActivity;

/**
 * Shown when the back end reports maintenance: the maintenance notice page in the in-app browser,
 * under the given title.
 */
public class MaintenanceModeActivity extends WebViewActivity {

    public static Bundle newStartActivityBundle(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("webAppUrl", url);
        bundle.putString("WEB_APP_TITLE", title);
        return bundle;
    }
}
