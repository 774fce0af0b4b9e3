/*
 * Binds the views of MdsTermWebActivity: the parent binding fills in the four inherited web-view
 * controls first, then this class adds the close button. Unbinding runs in reverse, clearing the
 * subclass field before delegating to the parent.
 */
package jp.co.ralnotra.android.view.webview;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class MdsTermWebActivity_ViewBinding extends WebViewActivity_ViewBinding {

    private MdsTermWebActivity target;

    @UiThread
    public MdsTermWebActivity_ViewBinding(MdsTermWebActivity target) {
        // Uses the window's decor view as the root, so every bound id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MdsTermWebActivity_ViewBinding(MdsTermWebActivity target, View source) {
        // The super constructor binds tvTitle, ivClose, ivShare and ivRefresh before closeButton
        // is looked up.
        super(target, source);

        this.target = target;

        target.closeButton = Utils.findRequiredViewAsType(source, R.id.closeButton, "field 'closeButton'", ImageView.class);
    }

    @Override
    public void unbind() {
        MdsTermWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind call throw instead of clearing twice.
        this.target = null;

        target.closeButton = null;

        // The parent clears the inherited fields and then applies the same one-shot check to its
        // own target.
        super.unbind();
    }
}
