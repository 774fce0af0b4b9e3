/*
 * Binds BMTutorialTermsFragment's label and agree button, and wires the button's clicks to
 * onClickAgreeButton through a DebouncingOnClickListener. The button view is also kept in its own
 * field, so unbind can remove that listener after clearing the fragment's fields.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class BMTutorialTermsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BMTutorialTermsFragment target;

    private View btnAgreeView;

    @UiThread
    public BMTutorialTermsFragment_ViewBinding(BMTutorialTermsFragment target, View source) {
        super(target, source);
        this.target = target;

        // UI
        target.labelTerms = Utils.findRequiredViewAsType(source, R.id.label_terms, "field 'labelTerms'", TextView.class);

        View view;
        // The message names both the field and the method, since a missing btn_agree breaks both.
        view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onClickAgreeButton'");
        target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", ImageButton.class);
        btnAgreeView = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has just handled,
        // so a quick double tap calls onClickAgreeButton once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAgreeButton();
            }
        });
    }

    @Override
    public void unbind() {
        BMTutorialTermsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelTerms = null;
        target.btnAgree = null;

        // Removing the listener stops a later click from reaching the fragment, whose btnAgree is
        // now null.
        btnAgreeView.setOnClickListener(null);
        btnAgreeView = null;

        super.unbind();
    }
}
