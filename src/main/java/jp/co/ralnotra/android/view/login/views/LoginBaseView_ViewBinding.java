/*
 * Binds the login edit view's children to a LoginBaseView, adding to the bindings made by the
 * parent binding class, whose constructor runs first. The required edit text sends editor actions
 * and all three text-change callbacks to the target's own handlers. The underline views, the
 * counter and an optional reset-password label are only stored in target fields. unbind clears
 * this class's fields and listeners first, then lets the parent release the shared ones.
 */
package jp.co.ralnotra.android.view.login.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class LoginBaseView_ViewBinding extends LoginCommonView_ViewBinding {
  /**
   * Set to null by unbind; a null target marks the binding as already released.
   */
  private LoginBaseView target;

  private View editTextView;

  /**
   * Kept so unbind can remove this exact watcher instance, because a TextView removes a watcher
   * only by reference.
   */
  private TextWatcher editTextWatcher;

  @UiThread
  public LoginBaseView_ViewBinding(LoginBaseView target) {
    this(target, target);
  }

  @UiThread
  public LoginBaseView_ViewBinding(final LoginBaseView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.loginEditText, "field 'editText', method 'onEditorAction', method 'beforeTextChanged', method 'onTextChanged', and method 'onAfterTextChanged'");
    target.editText = Utils.castView(view, R.id.loginEditText, "field 'editText'", EditText.class);
    editTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    editTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.beforeTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onAfterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(editTextWatcher);
    target.boldUnderLineView = Utils.findRequiredView(source, R.id.loginEditBoldUnderLineView, "field 'boldUnderLineView'");
    target.normalUnderLineView = Utils.findRequiredView(source, R.id.loginEditNormalUnderLineView, "field 'normalUnderLineView'");
    target.counterTextView = Utils.findRequiredViewAsType(source, R.id.loginEditCounterTextView, "field 'counterTextView'", TextView.class);
    // Optional lookup: a layout without this id leaves the field null instead of throwing.
    target.tvResetPassWord = Utils.findOptionalViewAsType(source, R.id.tvResetPassWord, "field 'tvResetPassWord'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginBaseView target = this.target;
    // A second unbind fails here, before any field is touched; the view's detach handler catches
    // this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.boldUnderLineView = null;
    target.normalUnderLineView = null;
    target.counterTextView = null;
    target.tvResetPassWord = null;

    ((TextView) editTextView).setOnEditorActionListener(null);
    ((TextView) editTextView).removeTextChangedListener(editTextWatcher);
    editTextWatcher = null;
    editTextView = null;

    // The parent's fields and focus listeners are released only after this class has released its
    // own.
    super.unbind();
  }
}
