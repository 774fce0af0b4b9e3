/*
 * An edit field on a different layout that uses an image button, rather than the text link, to
 * reveal the password, while keeping the parent's locked and editable states. It redeclares the
 * overlay field and keeps its own unbinder, so its bindings are made and released separately from
 * those held by LoginEditView. updateViews runs the parent's logic first, then sets the button's
 * visibility from the input type and the locked state.
 */
package jp.co.ralnotra.android.view.login.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Arrays;
import java.util.List;

import jp.co.ralnotra.android.R;

public class LoginEditViewNew extends LoginEditView {

    /**
     * This field hides the parent's field of the same name. The bindings assign both from the same
     * view id, so code in this class and in LoginEditView each see the overlay.
     */
    @Nullable @BindView(R.id.loginEditOverlayView) protected View overlayView;
    private Unbinder unbinder;

    public LoginEditViewNew(Context context) {
        this(context, null, 0);
    }

    public LoginEditViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginEditViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @LayoutRes
    protected int getLayoutRes() {
        return R.layout.view_account_edit;
    }

    @Override
    protected List<View> getUpdateViews() {
        List<View> list = super.getUpdateViews();
        // Both buttons are added to the base list whichever password control the layout holds.
        list.addAll(Arrays.asList(showPasswordButton, editLockButton));
        return list;
    }

    @Override
    protected void onAttachedToWindow() {
        // Binding happens before the parent's attach handling, which then binds through its own
        // private unbinder if that one was cleared.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The parent releases its binding first, then this one. Nulling lets the next attach bind
        // again, and the catch absorbs an already-cleared binding.
        super.onDetachedFromWindow();
        try {
            if (unbinder != null) {
                unbinder.unbind();
                unbinder = null;
            }
        } catch (IllegalStateException ex) {
            // ignore
        }
    }

    @Override
    public void onFocusChanged(View v, boolean hasFocus) {
        // These are the same keyboard and validation steps as the parent's, and the super call
        // below runs them again.
        if (inputMethodManager != null) {
            if (hasFocus) {
                inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
            } else {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        setValidateArg(getText());
        super.onFocusChanged(v, hasFocus);
    }

    @Override
    public void setFocusable(boolean focusable) {
        if (editText != null) {
            editText.setFocusable(focusable);
            onValidate(hasFocus(), getText());
        }
    }

    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        super.setOnClickListener(clickListener);
        // The parent sets the listener on its own overlay field; this line covers the field
        // declared here.
        if (overlayView != null) {
            overlayView.setOnClickListener(clickListener);
        }
    }

    @Override
    protected void setUpViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super.setUpViews(context, attrs, defStyleAttr);
        unbinder = ButterKnife.bind(this);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.LoginEditView,
                    defStyleAttr, 0);
            typedArray.recycle();
        }
    }

    @Override
    protected void updateViews(boolean isFocused) {
        super.updateViews(isFocused);
        int variation = getInputType() & InputType.TYPE_MASK_VARIATION;
        int visibility = View.GONE;
        counterTextView.setVisibility(maxLength > 0 ? VISIBLE : INVISIBLE);
        // The button appears only for the hidden or visible password variations; the locked branch
        // below hides it again.
        showPasswordButton.setVisibility((variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) ? VISIBLE : GONE);
        // The locked state matches the parent's, except that it hides the image button instead of
        // the text link.
        if (!getViewFocusable()) {
            Boolean isHideLockIcon = (Boolean) editLockButton.getTag(R.id.tag_hide_lock_icon);
            editLockButton.setVisibility((isHideLockIcon != null && !isHideLockIcon ? VISIBLE : View.GONE));
            if (overlayView != null) {
                overlayView.setVisibility(VISIBLE);
            }
            showPasswordButton.setVisibility(GONE);
            counterTextView.setVisibility(GONE);
            boldUnderLineView.setVisibility(INVISIBLE);
            normalUnderLineView.setVisibility(INVISIBLE);
            if (getSubTitle() != null && getSubTitle().length() > 0) {
                visibility = VISIBLE;
            }
            subTitleView.setVisibility(visibility);
        } else {
            editLockButton.setVisibility(GONE);
            if (overlayView != null) {
                overlayView.setVisibility(GONE);
            }
            subTitleView.setVisibility(GONE);
        }
    }

}
