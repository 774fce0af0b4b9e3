/*
 * Adds the mainImage binding on top of IWInduceFragment's bindings and clears it on unbind,
 * throwing if unbind is called twice.
 */
package jp.co.ralnotra.android.view.instantWin.coffeestamp;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.instantWin.common.IWInduceFragment_ViewBinding;

public class CIWInduceFragment_ViewBinding extends IWInduceFragment_ViewBinding {
    private CIWInduceFragment target;

    @UiThread
    public CIWInduceFragment_ViewBinding(CIWInduceFragment target, View source) {
        // Binds the parent class's views first so they are ready before this class binds its own.
        super(target, source);

        this.target = target;

        // Throws if the layout has no mainImage or it is not an ImageView.
        target.mainImage = Utils.findRequiredViewAsType(source, R.id.mainImage, "field 'mainImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        CIWInduceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainImage = null;

        // The parent's bindings are released after this class's field is cleared.
        super.unbind();
    }
}
