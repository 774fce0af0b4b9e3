/*
 * Fills LoginEditView's view fields by id from a source view and clears them again on unbind. The
 * constructor first binds the base class's fields through the super call, then this class's
 * fields. unbind works in reverse, clearing this class's fields before calling the super unbind.
 * The one-argument constructor uses the target itself as the source.
 */
package jp.co.ralnotra.android.view.login.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class LoginEditView_ViewBinding extends LoginBaseView_ViewBinding {
    private LoginEditView target;

    @UiThread
    public LoginEditView_ViewBinding(LoginEditView target) {
        this(target, target);
    }

    @UiThread
    public LoginEditView_ViewBinding(LoginEditView target, View source) {
        super(target, source);

        this.target = target;

        // The overlay and the text link may be absent, in which case they stay null. The two image
        // buttons and the subtitle are required, and ButterKnife fails the bind when one of them
        // is missing.
        target.overlayView = source.findViewById(R.id.loginEditOverlayView);
        target.showPasswordButton = Utils.findRequiredViewAsType(source, R.id.loginEditShowPasswordButton, "field 'showPasswordButton'", ImageButton.class);
        target.tvLoginEditShowPassword = Utils.findOptionalViewAsType(source, R.id.tvLoginEditShowPassword, "field 'tvLoginEditShowPassword'", TextView.class);
        target.editLockButton = Utils.findRequiredViewAsType(source, R.id.loginEditLockButton, "field 'editLockButton'", ImageButton.class);
        target.subTitleView = Utils.findRequiredViewAsType(source, R.id.loginEditSubTitleView, "field 'subTitleView'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginEditView target = this.target;
        // The target is nulled first, so a repeated unbind is rejected with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.overlayView = null;
        target.showPasswordButton = null;
        target.tvLoginEditShowPassword = null;
        target.editLockButton = null;
        target.subTitleView = null;

        super.unbind();
    }
}
