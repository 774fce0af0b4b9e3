/*
 * Adds the top container and footer views of IWAbstractBaseActivity to the activity bindings.
 * Construction binds the inherited loading views first through super, and unbind clears these two
 * fields before the inherited ones.
 */
package jp.co.ralnotra.android.view.instantWin.common;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class IWAbstractBaseActivity_ViewBinding extends IWAbstractActivity_ViewBinding {
    private IWAbstractBaseActivity target;

    @UiThread
    public IWAbstractBaseActivity_ViewBinding(IWAbstractBaseActivity target) {
        // Searches from the window's decor view, so it works only after the activity's layout has
        // been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IWAbstractBaseActivity_ViewBinding(IWAbstractBaseActivity target, View source) {
        super(target, source);

        this.target = target;

        target.baseTopContainer = Utils.findRequiredView(source, R.id.base_top_container, "field 'baseTopContainer'");
        target.footerContainer = Utils.findRequiredView(source, R.id.footerContainer, "field 'footerContainer'");
    }

    @Override
    public void unbind() {
        IWAbstractBaseActivity target = this.target;
        // A repeated unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseTopContainer = null;
        target.footerContainer = null;

        super.unbind();
    }
}
