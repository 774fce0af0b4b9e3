/*
 * Wraps a SwitchCompat in a LoginCommonView whose edit value is the checked state. User toggles
 * reach onCheckedChanged through the binding, move focus to loginLayout and validate as focused.
 * setChecked changes the state while that path is blocked and validates with the view's actual
 * focus. A click on the wrapper moves focus to loginLayout through a guarded listener.
 */
package jp.co.ralnotra.android.view.login.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.Unbinder;

import clickguard.ClickGuard;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.McdClickGuard;

public class LoginSwitchView extends LoginCommonView<Boolean> {

    @BindView(R.id.loginSwitch)
    protected SwitchCompat loginSwitch;

    private Unbinder unbinder;
    /**
     * True only while setChecked updates the switch, so a programmatic change is not handled as a
     * user toggle.
     */
    private boolean disableCheckedChanged = false;
    private ClickGuard.GuardedOnClickListener guardedOnClickListener = McdClickGuard.wrap(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loginLayout.requestFocus();
        }
    });

    public LoginSwitchView(Context context) {
        this(context, null, 0);
    }

    public LoginSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Boolean getEditValue() {
        return isChecked();
    }

    @Override
    public void putEditValue(Boolean values) {
        setChecked(values);
    }

    public LoginSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Instance field initializers, including onClickListener, have already run here, so
        // setUpViews can register it.
        if (createView(context, getLayoutRes(), this) != null) {
            setUpViews(context, attrs, defStyleAttr);
        }
    }

    @LayoutRes
    @Override
    protected int getLayoutRes() {
        return R.layout.view_login_switch;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException ignored) {
        }
    }

    @OnCheckedChanged(R.id.loginSwitch)
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (disableCheckedChanged) {
            return;
        }
        // For a user toggle, focus passes to loginLayout and validation is told the view is
        // focused.
        loginLayout.requestFocus();
        onValidate(true, isChecked);
    }

    public boolean isChecked() {
        return loginSwitch.isChecked();
    }

    public void setChecked(boolean checked) {
        // finally resets the flag even if setChecked throws, so later user toggles are still
        // handled.
        try {
            disableCheckedChanged = true;
            loginSwitch.setChecked(checked);
        } finally {
            disableCheckedChanged = false;
        }

        onValidate(hasFocus(), checked);
    }

    @Override
    protected void setUpViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super.setUpViews(context, attrs, defStyleAttr);

        unbinder = ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoginEditView, defStyleAttr, 0);
            // The initial state comes from the first attribute of the LoginEditView styleable,
            // false when absent. With no attributes the switch keeps its layout state.
            setChecked(a.getBoolean(0, false));
            a.recycle();
        }

        setOnClickListener(onClickListener);
    }

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Delegates to the listener built by McdClickGuard.wrap, whose inner action moves
            // focus to loginLayout.
            guardedOnClickListener.onClick(v);
        }
    };

}
