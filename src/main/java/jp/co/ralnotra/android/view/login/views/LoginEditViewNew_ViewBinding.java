/*
 * Connects LoginEditViewNew's own overlay field to its view after the LoginEditView bindings have
 * been made, and clears that field before those bindings are released. A second unbind throws
 * IllegalStateException because the first unbind nulls the target.
 */
package jp.co.ralnotra.android.view.login.views;

import android.view.View;

import androidx.annotation.UiThread;

import jp.co.ralnotra.android.R;

public class LoginEditViewNew_ViewBinding extends LoginEditView_ViewBinding {
    private LoginEditViewNew target;

    @UiThread
    public LoginEditViewNew_ViewBinding(LoginEditViewNew target) {
        this(target, target);
    }

    @UiThread
    public LoginEditViewNew_ViewBinding(LoginEditViewNew target, View source) {
        super(target, source);

        this.target = target;

        // This assigns the field declared in LoginEditViewNew; the super constructor has already
        // assigned LoginEditView's field of the same name.
        target.overlayView = source.findViewById(R.id.loginEditOverlayView);
    }

    @Override
    public void unbind() {
        LoginEditViewNew target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.overlayView = null;

        super.unbind();
    }
}
