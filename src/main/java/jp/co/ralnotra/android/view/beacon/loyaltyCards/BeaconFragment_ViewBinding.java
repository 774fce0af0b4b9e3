/*
 * Looks up the beacon search's loading image by id, stores it in BeaconFragment's field and clears
 * the field on unbind; each binding unbinds once.
 */
package jp.co.ralnotra.android.view.beacon.loyaltyCards;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

/**
 * The binding ButterKnife generates for BeaconFragment's @BindView field: the loading animation of the beacon search.
 */
public class BeaconFragment_ViewBinding implements Unbinder {

    private BeaconFragment target;

    @UiThread
    public BeaconFragment_ViewBinding(BeaconFragment target, View source) {
        this.target = target;

        // Throws when the view lacks the id or the view found is not an ImageView.
        target.loading = Utils.findRequiredViewAsType(source, R.id.check_in_loading, "field 'loading'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeaconFragment target = this.target;
        // Target is nulled on the first unbind, so a second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.loading = null;
    }
}
