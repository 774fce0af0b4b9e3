/*
 * Holds typed references to the seven child views of the OTP verification layout, plus its
 * LinearLayout root. inflate builds the view tree and passes it to bind. bind finds each child by
 * ID and creates the binding only when every child is present; otherwise it throws, naming the
 * first ID it could not find. The fields are final and are set once by the private constructor.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.login.views.LoginEditViewNew;
import jp.co.ralnotra.android.view.login.views.LoginOTPEditView;

/**
 * This class contains a variable to bind the following layout:
 * fragment_verify_otp.xml
 */
public final class FragmentVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button auth;

  @NonNull
  public final LoginOTPEditView authInputView;

  @NonNull
  public final LoginEditViewNew mailAddressView;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final TextView mfaConfirmAuthCodeHint;

  @NonNull
  public final TextView reSentAuthCode;

  @NonNull
  public final TextView serviceHint;

  @NonNull
  public static FragmentVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only for layout parameters, and attachment happens in the next
    // step. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private FragmentVerifyOtpBinding(@NonNull LinearLayout rootView, @NonNull Button auth,
      @NonNull LoginOTPEditView authInputView, @NonNull LoginEditViewNew mailAddressView,
      @NonNull McdToolBar mcdToolBar, @NonNull TextView mfaConfirmAuthCodeHint,
      @NonNull TextView reSentAuthCode, @NonNull TextView serviceHint) {
    this.rootView = rootView;
    this.auth = auth;
    this.authInputView = authInputView;
    this.mailAddressView = mailAddressView;
    this.mcdToolBar = mcdToolBar;
    this.mfaConfirmAuthCodeHint = mfaConfirmAuthCodeHint;
    this.reSentAuthCode = reSentAuthCode;
    this.serviceHint = serviceHint;
  }

  @NonNull
  public static FragmentVerifyOtpBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so when a lookup returns null and control leaves the
    // block, the message below names exactly that view.
    int id;
    // Each break skips the remaining lookups, so when several views are absent, the order of the
    // checks decides which ID is reported.
    missingId: {
      id = R.id.auth;
      Button auth = ViewBindings.findChildViewById(rootView, id);
      if (auth == null) {
        break missingId;
      }

      id = R.id.authInputView;
      LoginOTPEditView authInputView = ViewBindings.findChildViewById(rootView, id);
      if (authInputView == null) {
        break missingId;
      }

      id = R.id.mailAddressView;
      LoginEditViewNew mailAddressView = ViewBindings.findChildViewById(rootView, id);
      if (mailAddressView == null) {
        break missingId;
      }

      id = R.id.mcdToolBar;
      McdToolBar mcdToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mcdToolBar == null) {
        break missingId;
      }

      id = R.id.mfaConfirmAuthCodeHint;
      TextView mfaConfirmAuthCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (mfaConfirmAuthCodeHint == null) {
        break missingId;
      }

      id = R.id.reSentAuthCode;
      TextView reSentAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (reSentAuthCode == null) {
        break missingId;
      }

      id = R.id.serviceHint;
      TextView serviceHint = ViewBindings.findChildViewById(rootView, id);
      if (serviceHint == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root itself is cast, so a root of another
      // type throws ClassCastException instead of the missing-view error.
      return new FragmentVerifyOtpBinding((LinearLayout) rootView, auth, authInputView,
          mailAddressView, mcdToolBar, mfaConfirmAuthCodeHint, reSentAuthCode, serviceHint);
    }
    // Turns the numeric ID into its resource name for the error message. This runs only after a
    // break out of the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
