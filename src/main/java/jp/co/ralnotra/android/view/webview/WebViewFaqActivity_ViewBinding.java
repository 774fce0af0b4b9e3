/*
 * Binds the FAQ screen's contact button on top of the four title-bar views bound by
 * WebViewActivity_ViewBinding, and clears it on unbind before the parent clears its own views.
 */
package jp.co.ralnotra.android.view.webview;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class WebViewFaqActivity_ViewBinding extends WebViewActivity_ViewBinding {

    private WebViewFaqActivity target;

    @UiThread
    public WebViewFaqActivity_ViewBinding(WebViewFaqActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewFaqActivity_ViewBinding(WebViewFaqActivity target, View source) {
        // The parent binds the inherited views first, so a missing title-bar id fails before the
        // contact button is looked up.
        super(target, source);

        this.target = target;

        target.contact = Utils.findRequiredViewAsType(source, R.id.support_contact, "field 'contact'", Button.class);
    }

    @Override
    public void unbind() {
        WebViewFaqActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw at the check above.
        this.target = null;

        target.contact = null;

        super.unbind();
    }
}
