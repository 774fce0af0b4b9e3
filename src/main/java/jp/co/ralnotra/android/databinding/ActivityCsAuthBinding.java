/*
 * Binds the views of the activity_cs_auth layout (three buttons, a McdToolBar, a LinearLayout and
 * a TextView) to non-null fields. Inflation feeds the root to bind, which looks up the six views
 * by ID in order. It throws a NullPointerException naming the first missing one, and otherwise
 * builds the binding through the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.McdToolBar;

public final class ActivityCsAuthBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the six view fields are public, final and set once.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnToTutorial;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final LinearLayout termsBottomView;

  @NonNull
  public final TextView tvAuthNote;

  private ActivityCsAuthBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnRegister, @NonNull Button btnToTutorial, @NonNull McdToolBar mcdToolBar,
      @NonNull LinearLayout termsBottomView, @NonNull TextView tvAuthNote) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.btnToTutorial = btnToTutorial;
    this.mcdToolBar = mcdToolBar;
    this.termsBottomView = termsBottomView;
    this.tvAuthNote = tvAuthNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCsAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCsAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only shapes the layout
    // params; addView attaches it afterwards and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_cs_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCsAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup so the break reports the right view; if btnLogin and
    // btnRegister exist but btnToTutorial does not, id ends as R.id.btnToTutorial and mcdToolBar,
    // termsBottomView and tvAuthNote are not searched.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnToTutorial;
      Button btnToTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnToTutorial == null) {
        break missingId;
      }

      id = R.id.mcdToolBar;
      McdToolBar mcdToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mcdToolBar == null) {
        break missingId;
      }

      id = R.id.termsBottomView;
      LinearLayout termsBottomView = ViewBindings.findChildViewById(rootView, id);
      if (termsBottomView == null) {
        break missingId;
      }

      id = R.id.tvAuthNote;
      TextView tvAuthNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthNote == null) {
        break missingId;
      }

      // All six views were found; the cast throws ClassCastException unless the layout's top
      // element is a ConstraintLayout.
      return new ActivityCsAuthBinding((ConstraintLayout) rootView, btnLogin, btnRegister,
          btnToTutorial, mcdToolBar, termsBottomView, tvAuthNote);
    }
    // Converts the integer ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
