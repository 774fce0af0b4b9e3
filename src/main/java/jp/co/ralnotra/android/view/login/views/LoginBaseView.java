/*
 * Abstract labelled input for login forms, built around one EditText with underline views, a
 * length counter and an optional reset-password link. The constructor inflates the subclass's
 * layout, then setUpViews binds the children, applies styled attributes and installs the password
 * filter. Each text change, and each setter for text or length bounds, runs the parent's
 * onValidate, which reaches doValidate to set or clear the error message. Password fields
 * revalidate only when the text differs from the snapshot taken just before the change.
 */
package jp.co.ralnotra.android.view.login.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import clickguard.ClickGuard;

import java.util.Arrays;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.util.MopUtil;

public abstract class LoginBaseView extends LoginCommonView<CharSequence> {

  @BindView(R.id.loginEditText)
  protected EditText editText;

  @BindView(R.id.loginEditNormalUnderLineView)
  protected View normalUnderLineView;

  @BindView(R.id.loginEditBoldUnderLineView)
  protected View boldUnderLineView;

  @BindView(R.id.loginEditCounterTextView)
  protected TextView counterTextView;

  @BindView(R.id.tvResetPassWord)
  @Nullable
  protected TextView tvResetPassWord;

  protected InputMethodManager inputMethodManager;

  /**
   * Lengths in characters: a maxLength of 0 removes the upper bound and hides the counter, and a
   * minLength of 0 imposes no lower bound.
   */
  protected int minLength;
  protected int maxLength;

  private Unbinder unbinder;

  /**
   * Text captured before each edit of a password field, compared after the edit to skip
   * revalidation when nothing changed.
   */
  private String prePassword;

  /**
   * A click anywhere on the view moves focus into the edit text.
   */
  protected ClickGuard.GuardedOnClickListener guardedOnClickListener = McdClickGuard
      .wrap(new OnClickListener() {
        @Override
        public void onClick(View view) {
          editText.requestFocus();
        }
      });

  // Rejects non-alphanumeric input in password fields and shows an error instead.
  private final InputFilter passwordInputFilter = new InputFilter() {
    @Override
    public CharSequence filter(CharSequence source,
        int start,
        int end,
        Spanned dest,
        int dstart,
        int dend) {
      // Each inserted chunk is checked as a whole: pasting "ab1" passes while "ab!" is dropped
      // entirely. Deletions pass an empty source, which fails the pattern but raises no error
      // because its length is 0.
      if (isMatchedPassword(source.toString())) {
        return source;
      } else {
        if (source.length() > 0) {
          setError(getContext().getString(R.string.symbols_not_supported));
          updateViews(hasFocus());
        }
        return "";
      }
    }
  };

  @Override
  public CharSequence getEditValue() {
    return getText();
  }

  @Override
  public void putEditValue(CharSequence value) {
    setText(value);
  }

  public LoginBaseView(Context context) {
    this(context, null);
  }

  public LoginBaseView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LoginBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Binding happens inside setUpViews, so the child fields stay null when createView returns
    // null.
    if (createView(context, getLayoutRes(), this) != null) {
      setUpViews(context, attrs, defStyleAttr);
    }
  }

  @OnTextChanged(value = R.id.loginEditText,
      callback = OnTextChanged.Callback.BEFORE_TEXT_CHANGED)
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    if (isPasswordView()) {
      prePassword = text.toString();
    }
  }

  @Override
  protected boolean doValidate(boolean hasFocus) {
    // A true result, which this method also returns whenever it sets an error, ends validation
    // early.
    if (super.doValidate(hasFocus)) {
      return true;
    }

    // Only the variation bits are kept, so class flags such as TYPE_CLASS_TEXT do not affect the
    // email and password checks.
    int inputType = getInputType() & InputType.TYPE_MASK_VARIATION;
    CharSequence currentText = getValidateArg();

    // Example: 5 characters with maxLength 20 passes 5 and 20 to the counter format.
    if (maxLength > 0) {
      counterTextView.setText(String.format(getContext().getString(R.string.view_login_length_info),
          currentText.length(),
          maxLength));
    }

    // Empty input clears any error and returns false, so an empty field is never flagged here.
    if (currentText == null || currentText.length() == 0) {
      setError(null);
      return false;
    } else if (maxLength > 0 && currentText.length() > maxLength) {
      setError(String.format(getContext().getString(R.string.view_login_error_max_length),
          getTitle()));
    } else if (currentText.length() < minLength) {
      // A title equal to the auth_password string selects a dedicated password message over the
      // generic minimum-length one.
      if (TextUtils.equals(getTitle(), getContext().getString(R.string.auth_password))) {
        setError(getContext().getString(R.string.auth_password_error));
      } else {
        setError(String.format(getContext().getString(R.string.view_login_error_min_length),
            getTitle()));
      }
    } else if (inputType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS &&
        !MopUtil.INSTANCE.isValidEmail(currentText.toString())) {
      setError(String.format(getContext().getString(R.string.auth_email_error)));
    } else {
      setError(null);
      return false;
    }
    return true;
  }

  public CharSequence getHint() {
    return editText.getHint();
  }

  public int getInputType() {
    return editText.getInputType();
  }

  public int getMaxLength() {
    return maxLength;
  }

  public int getMinLength() {
    return minLength;
  }

  /**
   * Each call returns a new listener, but all of them delegate to the one guarded listener, so the
   * view and its edit text share a guard.
   */
  protected OnClickListener getOnClickListener() {
    return new OnClickListener() {
      @Override
      public void onClick(View v) {
        guardedOnClickListener.onClick(v);
      }
    };
  }

  public CharSequence getText() {
    return editText.getText();
  }

  @Override
  protected List<View> getUpdateViews() {
    List<View> views = super.getUpdateViews();
    // The parent's list is extended in place with this view's underlines and counter.
    views.addAll(Arrays.asList(boldUnderLineView, normalUnderLineView, counterTextView));
    return views;
  }

  public boolean isMatchedPassword(String input) {
    // Requires at least one ASCII letter or digit and nothing else, so the empty string does not
    // match.
    return input.matches("^[0-9a-zA-Z]+$");
  }

  public boolean isPasswordView() {
    final int inputType = getInputType() & InputType.TYPE_MASK_VARIATION;
    return inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD || inputType
        == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
  }

  @OnTextChanged(value = R.id.loginEditText,
      callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  public void onAfterTextChanged(Editable editable) {
    if (isPasswordView()) {
      // An edit that leaves the text unchanged, such as a symbol the filter rejected, is skipped;
      // revalidating valid text there would call setError(null) and erase the message the filter
      // just set.
      if (!editable.toString().equals(prePassword)) {
        onValidate(hasFocus(), editable);
      }
    } else {
      onValidate(hasFocus(), editable);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // A repeated unbind throws IllegalStateException, which is swallowed so detaching never
    // crashes.
    try {
      if (unbinder != null) {
        unbinder.unbind();
      }
    } catch (IllegalStateException e) {
    }
  }

  @OnEditorAction(R.id.loginEditText)
  public boolean onEditorAction(TextView textView,
      int actionId,
      KeyEvent keyEvent) {
    // Next moves focus to the view on the right, falling back to the one below; the action is
    // consumed even when neither exists.
    if (actionId == EditorInfo.IME_ACTION_NEXT) {
      View view = focusSearch(View.FOCUS_RIGHT);
      if (view == null) {
        view = focusSearch(View.FOCUS_DOWN);
      }
      if (view != null) {
        view.requestFocus();
      }
      return true;
    }
    return false;
  }

  @OnTextChanged(R.id.loginEditText)
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    if (isPasswordView()) {
      if (!text.toString().equals(prePassword)) {
        onValidate(hasFocus(), text);
      }
    } else {
      onValidate(hasFocus(), text);
    }
  }

  @Override
  protected void restoreCustomState(LoginCommonView.SavedState state) {
    super.restoreCustomState(state);
    // Each setter revalidates, so restored bounds take effect on the current text at once.
    setMinLength(state.minLength);
    setMaxLength(state.maxLength);
    setInputType(state.inputType);
  }

  @Override
  protected void saveCustomState(LoginCommonView.SavedState state) {
    super.saveCustomState(state);
    state.minLength = getMinLength();
    state.maxLength = getMaxLength();
    state.inputType = getInputType();
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    editText.setEnabled(enabled);
  }

  public void setHint(CharSequence hint) {
    editText.setHint(hint);
  }

  public void setInputType(int type) {
    editText.setInputType(type);
  }

  public void setMaxLength(int maxLength) {
    this.maxLength = maxLength;
    onValidate(hasFocus(), getText());
  }

  public void setMinLength(int minLength) {
    this.minLength = minLength;
    onValidate(hasFocus(), getText());
  }

  public void setText(CharSequence text) {
    editText.setText(text);
    // The cursor moves to the end of non-empty text; null or empty text leaves the selection
    // alone.
    if (!TextUtils.isEmpty(text)) {
      editText.setSelection(text.length());
    }
    onValidate(hasFocus(), getText());
  }

  @Override
  protected void setUpViews(Context context, AttributeSet attrs, int defStyleAttr) {
    super.setUpViews(context, attrs, defStyleAttr);
    unbinder = ButterKnife.bind(this);
    inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

    if (attrs != null) {
      TypedArray ta = context.obtainStyledAttributes(attrs,
          R.styleable.LoginEditView,
          defStyleAttr,
          0);
      // Styled attributes are read by raw index into R.styleable.LoginEditView, so these indexes
      // must follow that array's order.
      setHint(ta.getText(6));
      // A missing attribute yields 0; the input type is set before the filter check below because
      // isPasswordView reads it.
      setInputType(ta.getInt(3, 0));
      putEditValue(ta.getText(12));
      setMaxLength(ta.getInt(8, 0));
      setMinLength(ta.getInt(10, 0));
      ta.recycle();
    }

    OnClickListener clickListener = getOnClickListener();
    this.setOnClickListener(clickListener);
    editText.setOnClickListener(clickListener);

    // The filter replaces any filters already on the edit text, and DEFAULT overrides the
    // monospace typeface Android gives password input types.
    if (isPasswordView()) {
      editText.setFilters(new InputFilter[]{passwordInputFilter});
      editText.setTypeface(Typeface.DEFAULT);
    }
  }

  @Override
  protected void updateViews(boolean hasFocus) {
    super.updateViews(hasFocus);

    // With no max length the counter is hidden and the reset-password link with it; when a max
    // length exists, the link's visibility is left untouched.
    counterTextView.setVisibility((maxLength > 0) ? View.VISIBLE : View.GONE);
    if (counterTextView.getVisibility() == View.GONE) {
      if (tvResetPassWord != null) {
        tvResetPassWord.setVisibility(View.GONE);
      }
    }
  }

  public boolean validateResult() {
    // Validates as if unfocused; the result is true when an error was reported, not when the input
    // is valid.
    return doValidate(false);
  }
}
