/*
 * Binds the back button to BMQRCodeFragment's btnBack field and routes its clicks through a
 * debouncing listener to onClickBackButton. unbind then clears the field and the listener before
 * calling the base class unbind, and a second unbind throws.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.beacon.loyaltyCards.BarcodeFragment_ViewBinding;

public class BMQRCodeFragment_ViewBinding extends BarcodeFragment_ViewBinding {
    private BMQRCodeFragment target;

    /**
     * Kept so unbind can remove the click listener from the bound view.
     */
    private View view2131362022;

    @UiThread
    public BMQRCodeFragment_ViewBinding(final BMQRCodeFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails when the layout has no btn_back, with the description naming the
        // field and method.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBackButton'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        view2131362022 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBackButton();
            }
        });
    }

    @Override
    public void unbind() {
        BMQRCodeFragment target = this.target;
        // target is set to null on the first unbind, so calling it again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;

        view2131362022.setOnClickListener(null);
        view2131362022 = null;

        super.unbind();
    }
}
