/*
 * A code entry field on its own layout that adds a directly set error message, a settable length
 * limit, and hiding of the image when XML supplies no drawable. setCustomError keeps the error
 * text, its container and the edit layout in step: a null message hides and deselects them, and
 * any other message shows and selects them.
 */
package jp.co.ralnotra.android.view.login.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import jp.co.ralnotra.android.R;

public class LoginOTPEditView extends LoginEditView {

    public LoginOTPEditView(Context context) {
        this(context, null, 0);
    }

    public LoginOTPEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginOTPEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.view_login_opt_edit;
    }

    /**
     * The shared error views are set here as well as through setError; the container and the edit
     * layout may be absent and are skipped when null.
     */
    public void setCustomError(CharSequence message) {
        setError(message);
        if (message == null) {
            errorTextView.setText(null);
            errorTextView.setVisibility(View.GONE);
            errorTextView.setSelected(false);
            if (errorMessageLayout != null) {
                errorMessageLayout.setVisibility(View.GONE);
            }
            if (editLayout != null) {
                editLayout.setSelected(false);
            }
        } else {
            errorTextView.setText(message);
            errorTextView.setVisibility(View.VISIBLE);
            errorTextView.setSelected(true);
            if (errorMessageLayout != null) {
                errorMessageLayout.setVisibility(View.VISIBLE);
            }
            if (editLayout != null) {
                editLayout.setSelected(true);
            }
        }
    }

    /**
     * Every existing input filter is replaced by a single length filter, so any filter set earlier
     * is dropped; for example, 6 accepts at most six characters.
     */
    public void setEditLength(int length) {
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(length);
        editText.setFilters(FilterArray);
    }

    @Override
    protected void setUpViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super.setUpViews(context, attrs, defStyleAttr);
        // The input method manager is assigned again after the parent's setup.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.LoginEditView,
                    defStyleAttr, 0);
            // Without a drawable at styleable index 1 the image is hidden; without any attributes
            // the image keeps its layout visibility.
            if (typedArray.getDrawable(1) == null) {
                imageView.setVisibility(View.GONE);
            }
            typedArray.recycle();
        }
    }

}
