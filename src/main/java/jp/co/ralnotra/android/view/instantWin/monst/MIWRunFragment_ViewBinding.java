/*
 * Binds runContainer in the source view to the fragment's webView field, failing if it is missing
 * or not a WebView. unbind clears the field and throws on a second call.
 */
package jp.co.ralnotra.android.view.instantWin.monst;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class MIWRunFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MIWRunFragment target;

    @UiThread
    public MIWRunFragment_ViewBinding(MIWRunFragment target, View source) {
        super(target, source);

        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.runContainer, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        MIWRunFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the field lets the null checks in onPause and onResume skip the unbound view.
        target.webView = null;

        super.unbind();
    }
}
