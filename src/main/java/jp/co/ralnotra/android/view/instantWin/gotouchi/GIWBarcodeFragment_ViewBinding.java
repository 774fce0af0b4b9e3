/*
 * Binds the barcode fragment's views. It fills timeoutContainer and reScanButton from the layout
 * and sends reScanButton clicks to onClickReScanButton through a debouncing listener. unbind
 * undoes all of this before the parent binding releases its own views.
 */
package jp.co.ralnotra.android.view.instantWin.gotouchi;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.instantWin.common.IWAbstractBarcodeFragment_ViewBinding;

public class GIWBarcodeFragment_ViewBinding extends IWAbstractBarcodeFragment_ViewBinding {

    private GIWBarcodeFragment target;
    private View reScanButtonView;

    @UiThread
    public GIWBarcodeFragment_ViewBinding(final GIWBarcodeFragment target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredView throws when the ID is missing from the layout, so both fields are
        // non-null once construction finishes.
        target.timeoutContainer = Utils.findRequiredView(source, R.id.timeoutContainer, "field 'timeoutContainer'");
        View view;
        target.reScanButton = view = Utils.findRequiredView(source, R.id.reScanButton, "field 'reScanButton' and method 'onClickReScanButton'");
        // Kept so unbind can still detach the click listener after target.reScanButton has been
        // nulled.
        reScanButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickReScanButton(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        final GIWBarcodeFragment target = this.target;
        // A second unbind fails fast here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeoutContainer = null;
        target.reScanButton = null;

        reScanButtonView.setOnClickListener(null);
        reScanButtonView = null;

        super.unbind();
    }
}
