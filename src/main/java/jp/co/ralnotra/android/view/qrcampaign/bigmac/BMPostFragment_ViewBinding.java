/*
 * Binds BMPostFragment's back button on top of the views that BMAnimationBaseFragment_ViewBinding
 * binds, and routes its debounced clicks to onClickBackButton.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class BMPostFragment_ViewBinding extends BMAnimationBaseFragment_ViewBinding {

    private BMPostFragment target;

    private View btnBackView;

    @UiThread
    public BMPostFragment_ViewBinding(final BMPostFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBackButton'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickBackButton();
            }
        });
    }

    @Override
    public void unbind() {
        BMPostFragment target = this.target;
        // Target is cleared on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;

        // The listener is removed before the parent's unbind, so the button no longer calls into
        // the released fragment.
        btnBackView.setOnClickListener(null);
        btnBackView = null;

        super.unbind();
    }
}
