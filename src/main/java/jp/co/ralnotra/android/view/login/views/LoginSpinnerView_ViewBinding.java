/*
 * Connects a LoginSpinnerView to its child views. It looks up the spinner and both underline views
 * under source, assigns them to the view's fields and forwards the spinner's selection callbacks
 * to the view's two handlers. unbind reverses this and can succeed only once per binding.
 */
package jp.co.ralnotra.android.view.login.views;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class LoginSpinnerView_ViewBinding extends LoginCommonView_ViewBinding {
  private LoginSpinnerView target;

  private View viewLoginEditSpinnerText;

  @UiThread
  public LoginSpinnerView_ViewBinding(LoginSpinnerView target) {
    // Uses the view itself as the root for finding its children.
    this(target, target);
  }

  @UiThread
  public LoginSpinnerView_ViewBinding(final LoginSpinnerView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.loginEditSpinnerText, "field 'editText', method 'onItemSelected', and method 'onNothingSelected'");
    target.editText = Utils.castView(view, R.id.loginEditSpinnerText, "field 'editText'", Spinner.class);
    // The spinner is kept so unbind can remove the selection listener later.
    viewLoginEditSpinnerText = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
        target.onNothingSelected();
      }
    });
    target.boldUnderLineView = Utils.findRequiredView(source, R.id.loginEditBoldUnderLineView, "field 'boldUnderLineView'");
    target.normalUnderLineView = Utils.findRequiredView(source, R.id.loginEditNormalUnderLineView, "field 'normalUnderLineView'");
  }

  @Override
  public void unbind() {
    LoginSpinnerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw, which
    // LoginSpinnerView.onDetachedFromWindow catches.
    this.target = null;

    target.editText = null;
    target.boldUnderLineView = null;
    target.normalUnderLineView = null;

    ((AdapterView<?>) viewLoginEditSpinnerText).setOnItemSelectedListener(null);
    viewLoginEditSpinnerText = null;

    // The parent binding releases its own bindings last.
    super.unbind();
  }
}
