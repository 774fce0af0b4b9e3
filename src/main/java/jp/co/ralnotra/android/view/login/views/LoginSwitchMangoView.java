/*
 * Reuses all of LoginSwitchView's behaviour with a different layout. LoginSwitchView's constructor
 * calls getLayoutRes, and this override makes it inflate view_login_switch_mango instead.
 */
package jp.co.ralnotra.android.view.login.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.LayoutRes;

import jp.co.ralnotra.android.R;

public class LoginSwitchMangoView extends LoginSwitchView {

    public LoginSwitchMangoView(Context context) {
        this(context, null, 0);
    }

    public LoginSwitchMangoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginSwitchMangoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @LayoutRes
    protected int getLayoutRes() {
        // Reads no field of this class, which matters because it runs during the superclass
        // constructor.
        return R.layout.view_login_switch_mango;
    }

}
