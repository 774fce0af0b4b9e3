/*
 * Binds FlipFragment's back, front and flip image views from the inflated layout into its fields,
 * and clears them again on a single unbind call.
 */
package jp.co.ralnotra.android.view.beacon.util;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class FlipFragment_ViewBinding implements Unbinder {

    private FlipFragment target;

    @UiThread
    public FlipFragment_ViewBinding(FlipFragment target, View source) {
        this.target = target;

        // All three ids are required with an ImageView cast, so both the flip layout and the stamp
        // layout must contain each of them.
        target.backImageView = Utils.findRequiredViewAsType(source, R.id.back_image_view, "field 'backImageView'", ImageView.class);
        target.frontImageView = Utils.findRequiredViewAsType(source, R.id.front_image_view, "field 'frontImageView'", ImageView.class);
        target.flipflapImageView = Utils.findRequiredViewAsType(source, R.id.flipflap_image_view, "field 'flipflapImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlipFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeat unbind throw, which FlipFragment catches.
        this.target = null;

        target.backImageView = null;
        target.frontImageView = null;
        target.flipflapImageView = null;
    }
}
