/*
 * Binds the coupon fragment's couponImage, throwing if the layout lacks it or it isn't an
 * ImageView. unbind clears that field before the parent binding releases its own views, and a
 * second unbind throws IllegalStateException.
 */
package jp.co.ralnotra.android.view.instantWin.gotouchi;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class GIWRewordFragment_ViewBinding extends BaseFragment_ViewBinding {

    private GIWRewordFragment target;

    @UiThread
    public GIWRewordFragment_ViewBinding(GIWRewordFragment target, View source) {
        super(target, source);
        this.target = target;

        target.couponImage = Utils.findRequiredViewAsType(source, R.id.couponImage, "field 'couponImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        final GIWRewordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.couponImage = null;

        super.unbind();
    }
}
