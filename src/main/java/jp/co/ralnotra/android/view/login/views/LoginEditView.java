/*
 * A login form input row that wraps the base view's text field with a subtitle, a lock icon, an
 * overlay and an optional underlined text link that switches the field between hidden and visible
 * password input. setUpViews binds the child views, wires the link, and reads the subtitle and the
 * lock-icon setting from XML attributes. updateViews then decides what is shown from the input
 * type and from whether the inner field is focusable. A non-focusable field is drawn as locked:
 * the overlay, the lock icon and a non-empty subtitle appear, and the counter, underlines and
 * password link disappear. View bindings are released on detach and made again on the next attach.
 */
package jp.co.ralnotra.android.view.login.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Arrays;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.MopUtil;

public class LoginEditView extends LoginBaseView {

    @BindView(R.id.loginEditShowPasswordButton) protected ImageButton showPasswordButton;
    @Nullable @BindView(R.id.loginEditOverlayView) protected View overlayView;
    @BindView(R.id.loginEditSubTitleView) protected TextView subTitleView;
    @Nullable @BindView(R.id.tvLoginEditShowPassword) protected TextView tvLoginEditShowPassword;
    @BindView(R.id.loginEditLockButton) protected ImageButton editLockButton;
    /**
     * Holds the current ButterKnife binding; it is null after a detach, which is how
     * onAttachedToWindow knows it must bind again.
     */
    private Unbinder unbinder;

    public LoginEditView(Context context) {
        this(context, null, 0);
    }

    public LoginEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @LayoutRes
    protected int getLayoutRes() {
        return R.layout.view_login_edit_new;
    }

    public CharSequence getSubTitle() {
        return subTitleView.getText();
    }

    /**
     * The lock button joins the base list only when the layout contains the text password link.
     */
    @Override
    protected List<View> getUpdateViews() {
        List<View> list = super.getUpdateViews();
        if (tvLoginEditShowPassword != null) {
            list.addAll(Arrays.asList(editLockButton));
        }
        return list;
    }

    /**
     * Reports whether the inner field is focusable, treating a missing field as not focusable;
     * updateViews uses false to show the locked state.
     */
    public boolean getViewFocusable() {
        return editText == null ? false : editText.isFocusable();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Bindings cleared by a previous detach are restored before the view is used again.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nulling the unbinder lets the next attach bind again; the catch absorbs the
        // IllegalStateException the bindings throw when they are already cleared.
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
        // The keyboard is forced open when the inner field gains focus and hidden when it loses
        // focus; this step is skipped when there is no input method manager.
        if (inputMethodManager != null) {
            if (hasFocus) {
                inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
            } else {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        // The current text is stored as the validation argument before the base focus handling
        // runs.
        setValidateArg(getText());
        super.onFocusChanged(v, hasFocus);
    }

    /**
     * Focusability goes only to the inner field, without calling the base, and validation runs
     * again with the current focus and text; with no inner field nothing changes.
     */
    @Override
    public void setFocusable(boolean focusable) {
        if (editText != null) {
            editText.setFocusable(focusable);
            onValidate(hasFocus(), getText());
        }
    }

    /**
     * The overlay covers a non-focusable field, so it gets the same listener and taps on a locked
     * field still reach the caller.
     */
    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        super.setOnClickListener(clickListener);
        if (overlayView != null) {
            overlayView.setOnClickListener(clickListener);
        }
    }

    public void setSubTitle(CharSequence text) {
        subTitleView.setText(text);
    }

    @Override
    protected void setUpViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super.setUpViews(context, attrs, defStyleAttr);
        // Binding happens after the base setup so the bound fields exist for the rest of this
        // method.
        unbinder = ButterKnife.bind(this);
        if (tvLoginEditShowPassword != null) {
            // The anti-alias flag is set again afterwards because setFlags replaces every paint
            // flag with the underline flag alone.
            tvLoginEditShowPassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvLoginEditShowPassword.getPaint().setAntiAlias(true);
            // The typeface is captured once so it can be put back after each input type change,
            // since setInputType may switch password fields to a different typeface.
            final Typeface typeface = editText.getTypeface();
            tvLoginEditShowPassword.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int inputType = getInputType();
                    // Only the variation bits are swapped and the class bits are kept. For
                    // example, TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD (0x81) becomes 0x91,
                    // a visible password, and the label switches to the hide text. Any other
                    // variation leaves the type unchanged.
                    int variation = inputType & InputType.TYPE_MASK_VARIATION;
                    if (variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                        inputType &= ~InputType.TYPE_MASK_VARIATION;
                        inputType |= InputType.TYPE_TEXT_VARIATION_PASSWORD;
                        tvLoginEditShowPassword.setText(MopUtil.INSTANCE.getString(R.string.auth_password_show));
                    } else if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                        inputType &= ~InputType.TYPE_MASK_VARIATION;
                        inputType |= InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
                        tvLoginEditShowPassword.setText(MopUtil.INSTANCE.getString(R.string.auth_password_not_show));
                    }
                    editText.setInputType(inputType);
                    // After the type change, the cursor is placed at the end of the text.
                    editText.setSelection(editText.getText().toString().length());
                    editText.setTypeface(typeface);
                }
            });
        }
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.LoginEditView,
                    defStyleAttr, 0);
            // The text at styleable index 11 becomes the subtitle; it is null when the attribute
            // is not set.
            final CharSequence subTitle = typedArray.getText(11);
            setSubTitle(subTitle);
            // The flag is stored as a tag on the button for updateViews to read. Without XML
            // attributes no tag is set, and updateViews then hides the icon.
            boolean isHideLockIcon = typedArray.getBoolean(5, false);
            editLockButton.setTag(R.id.tag_hide_lock_icon, isHideLockIcon);
            typedArray.recycle();
        }
    }

    @Override
    protected void updateViews(boolean isFocused) {
        super.updateViews(isFocused);
        int variation = getInputType() & InputType.TYPE_MASK_VARIATION;
        int visibility = View.GONE;
        // The counter needs a length limit; with no limit it is INVISIBLE rather than GONE, so it
        // keeps its space in the layout.
        counterTextView.setVisibility(maxLength > 0 ? VISIBLE : INVISIBLE);
        if (tvLoginEditShowPassword != null) {
            if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                tvLoginEditShowPassword.setVisibility(VISIBLE);
            } else {
                tvLoginEditShowPassword.setVisibility(View.GONE);
            }
        }

        if (!getViewFocusable()) {
            // The icon appears only when the tag is explicitly false; a true or missing tag hides
            // it. For example, a view built in code with no attributes has no tag, so its icon
            // stays gone.
            Boolean isHideLockIcon = (Boolean) editLockButton.getTag(R.id.tag_hide_lock_icon);
            editLockButton.setVisibility((isHideLockIcon != null && !isHideLockIcon ? VISIBLE : View.GONE));
            if (overlayView != null) {
                overlayView.setVisibility(VISIBLE);
            }
            if (tvLoginEditShowPassword != null) {
                tvLoginEditShowPassword.setVisibility(GONE);
            }
            counterTextView.setVisibility(GONE);
            boldUnderLineView.setVisibility(INVISIBLE);
            normalUnderLineView.setVisibility(INVISIBLE);
            // The subtitle is shown only when it has text; otherwise it stays GONE.
            if (getSubTitle() != null && getSubTitle().length() > 0) {
                visibility = VISIBLE;
            }
            subTitleView.setVisibility(visibility);
        } else {
            // In the editable state the lock icon, overlay and subtitle are all removed.
            editLockButton.setVisibility(GONE);
            if (overlayView != null) {
                overlayView.setVisibility(GONE);
            }
            subTitleView.setVisibility(GONE);
        }
    }

}
