/*
 * Finds the camera preview and graphic overlay in the fragment's view and assigns them to
 * IWAbstractBarcodeFragment, on top of the base fragment bindings. unbind clears them and then
 * lets the superclass clear its own fields.
 */
package jp.co.ralnotra.android.view.instantWin.common;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.gms.samples.vision.barcodereader.ui.camera.CameraSourcePreview;
import com.google.android.gms.samples.vision.barcodereader.ui.camera.GraphicOverlay;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class IWAbstractBarcodeFragment_ViewBinding extends BaseFragment_ViewBinding {
    private IWAbstractBarcodeFragment target;

    @UiThread
    public IWAbstractBarcodeFragment_ViewBinding(IWAbstractBarcodeFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", CameraSourcePreview.class);
        // The generic overlay field is matched by its raw class. The lookup fails if the view with
        // this id is missing or has another type.
        target.mGraphicOverlay = Utils.findRequiredViewAsType(source, R.id.graphicOverlay, "field 'mGraphicOverlay'", GraphicOverlay.class);
    }

    @Override
    public void unbind() {
        IWAbstractBarcodeFragment target = this.target;
        // Only the first unbind succeeds. Any later call throws, because target has been set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPreview = null;
        target.mGraphicOverlay = null;

        super.unbind();
    }
}
