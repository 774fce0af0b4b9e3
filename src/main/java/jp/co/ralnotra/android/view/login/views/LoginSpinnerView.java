/*
 * Wraps a Spinner in a LoginCommonView whose edit value is the selected item position, with -1
 * meaning no selection. The constructor inflates the layout and only then runs setUpViews, which
 * binds the spinner and underline views, resets the selection to -1 and validates it. Selection
 * callbacks from the binding pass the position and the current focus state to onValidate.
 * updateViews switches between a bold and a normal underline based on focus and error text.
 */
package jp.co.ralnotra.android.view.login.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;
import butterknife.Unbinder;

import java.util.Arrays;
import java.util.List;

import jp.co.ralnotra.android.R;

public class LoginSpinnerView extends LoginCommonView<Integer> {

    @BindView(R.id.loginEditSpinnerText)
    protected Spinner editText;

    @BindView(R.id.loginEditBoldUnderLineView)
    protected View boldUnderLineView;

    @BindView(R.id.loginEditNormalUnderLineView)
    protected View normalUnderLineView;

    private Unbinder unbinder;

    public LoginSpinnerView(Context context) {
        this(context, null, 0);
    }

    public LoginSpinnerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Integer getEditValue() {
        return getSelectedItemPosition();
    }

    @Override
    public void putEditValue(Integer values) {
        setSelection(values);
    }

    public LoginSpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // setUpViews runs only when createView returns a view, so if nothing is inflated the bound
        // fields stay unset.
        if (createView(context, getLayoutRes(), this) != null) {
            setUpViews(context, attrs, defStyleAttr);
        }
    }

    @LayoutRes
    @Override
    protected int getLayoutRes() {
        return R.layout.view_login_spinner;
    }

    @Override
    protected List<View> getUpdateViews() {
        // Appends both underlines to the list from the superclass, which must therefore be mutable
        // for addAll to succeed.
        List<View> views = super.getUpdateViews();
        views.addAll(Arrays.asList(boldUnderLineView, normalUnderLineView));
        return views;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // unbind throws IllegalStateException when the bindings are already cleared, as on a
        // second detach, and that case is ignored here.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException ignored) {
        }
    }

    @OnItemSelected(R.id.loginEditSpinnerText)
    void onItemSelected(int position) {
        onValidate(hasFocus(), position);
    }

    @OnItemSelected(value = R.id.loginEditSpinnerText,
                    callback = OnItemSelected.Callback.NOTHING_SELECTED)
    void onNothingSelected() {
        onValidate(hasFocus(), -1);
    }

    public Integer getSelectedItemPosition() {
        return editText.getSelectedItemPosition();
    }

    public void setAdapter(SpinnerAdapter adapter) {
        this.editText.setAdapter(adapter);
    }

    public void setSelection(Integer position) {
        this.editText.setSelection(position);
    }

    @Override
    protected void setUpViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super.setUpViews(context, attrs, defStyleAttr);

        unbinder = ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoginEditView, defStyleAttr, 0);
            a.recycle();
        }

        // Starts with no selection and validates position -1 directly, without waiting for a
        // selection callback.
        putEditValue(-1);
        onNothingSelected();

        // A click on the wrapper first moves focus to loginLayout, then performClick on the
        // Spinner opens its choices.
        setOnClickListener(v -> {
            loginLayout.requestFocus();
            editText.performClick();
        });

        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While this view is unfocused, the finger lift is consumed: focus moves to
                // loginLayout and the spinner is opened here. Any other event, or any event while
                // focused, falls through to the Spinner's own handling.
                if (event.getAction() == MotionEvent.ACTION_UP && !hasFocus()) {
                    loginLayout.requestFocus();
                    editText.performClick();
                    return true;
                }
                return false;
            }
        });

        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A centre key press while unfocused only moves focus to loginLayout and is
                // consumed, so that press does not open the spinner.
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && !hasFocus()) {
                    loginLayout.requestFocus();
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void updateViews(boolean gainFocus) {
        super.updateViews(gainFocus);

        // && binds tighter than ||, so bold means focused or a non-empty error. For example,
        // unfocused with error "" gives false and shows only the normal underline. Exactly one
        // underline is visible at a time.
        boolean bold = gainFocus || getError() != null && getError().length() > 0;

        boldUnderLineView.setVisibility(bold ? View.VISIBLE : View.INVISIBLE);
        normalUnderLineView.setVisibility(bold ? View.INVISIBLE : View.VISIBLE);
    }

}
