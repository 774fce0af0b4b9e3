/*
 * Assigns the loading overlay fields of IWAbstractActivity on top of the toolbar activity
 * bindings. The constructor fills them after the superclass binds, and unbind clears them before
 * delegating up.
 */
package jp.co.ralnotra.android.view.instantWin.common;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.ToolBarActivity_ViewBinding;

public class IWAbstractActivity_ViewBinding extends ToolBarActivity_ViewBinding {
    private IWAbstractActivity target;

    @UiThread
    public IWAbstractActivity_ViewBinding(IWAbstractActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IWAbstractActivity_ViewBinding(IWAbstractActivity target, View source) {
        super(target, source);

        this.target = target;

        target.loadingContainer = Utils.findRequiredView(source, R.id.bm_loading_container, "field 'loadingContainer'");
        target.loading = Utils.findRequiredViewAsType(source, R.id.check_in_loading, "field 'loading'", ImageView.class);
    }

    @Override
    public void unbind() {
        IWAbstractActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        // IWAbstractActivity.onDestroy catches this.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingContainer = null;
        target.loading = null;

        super.unbind();
    }
}
