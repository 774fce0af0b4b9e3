/*
 * Binds the terms row holder's container and text views from its item view and releases them.
 * Because it implements Unbinder directly, it has no parent bindings to chain. A second unbind
 * throws IllegalStateException.
 */
package jp.co.ralnotra.android.view.instantWin.coffeestamp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class CIWInfoAdapter$TermsHolder_ViewBinding implements Unbinder {
    private CIWInfoAdapter.TermsHolder target;

    @UiThread
    public CIWInfoAdapter$TermsHolder_ViewBinding(CIWInfoAdapter.TermsHolder target, View source) {
        this.target = target;

        // The id content_container maps to contentContainer and text_terms to termsText; a missing
        // view or wrong type throws.
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", ConstraintLayout.class);
        target.termsText = Utils.findRequiredViewAsType(source, R.id.text_terms, "field 'termsText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CIWInfoAdapter.TermsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentContainer = null;
        target.termsText = null;
    }
}
