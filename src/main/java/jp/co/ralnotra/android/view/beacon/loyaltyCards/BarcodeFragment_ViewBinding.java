/*
 * Connects a BarcodeFragment to its inflated layout by finding the camera preview and the graphic
 * overlay by id and storing them in the fragment's fields. unbind clears both fields and can be
 * called only once.
 */
package jp.co.ralnotra.android.view.beacon.loyaltyCards;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.samples.vision.barcodereader.ui.camera.CameraSourcePreview;
import com.google.android.gms.samples.vision.barcodereader.ui.camera.GraphicOverlay;

import jp.co.ralnotra.android.R;

public class BarcodeFragment_ViewBinding implements Unbinder {

    private BarcodeFragment target;

    @UiThread
    public BarcodeFragment_ViewBinding(BarcodeFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception that names the field if the id is missing or the view
        // has another type, so the layout must contain both views.
        target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", CameraSourcePreview.class);
        target.mGraphicOverlay = Utils.findRequiredViewAsType(source, R.id.graphicOverlay, "field 'mGraphicOverlay'", GraphicOverlay.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BarcodeFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPreview = null;
        target.mGraphicOverlay = null;
    }


}
