package jp.co.ralnotra.android.view.webview;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

/**
 * Looks up the fragment's web view and progress bar under its inflated view, as ButterKnife.bind in
 * WebViewFragment.onCreateView asks.
 */
public class WebViewFragment_ViewBinding implements Unbinder {

    private WebViewFragment target;

    @UiThread
    public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", McDonaldsWebView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.progress = null;
    }
}
