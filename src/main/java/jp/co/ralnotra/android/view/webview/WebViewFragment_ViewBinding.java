/*
 * Sets the fields in one pass on the UI thread, the base views first and then these two. unbind
 * reverses this, clearing these fields before calling the base, and works only once.
 */
package jp.co.ralnotra.android.view.webview;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

/**
 * Binds WebViewFragment's web view and progress bar on top of the views BaseFragment_ViewBinding
 * binds.
 */
public class WebViewFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WebViewFragment target;

  @UiThread
  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the layout lacks the id or holds another view type, so a layout
    // change fails at binding rather than later.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", McDonaldsWebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.progress = null;

    super.unbind();
  }
}
