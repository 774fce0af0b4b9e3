/*
 * Binds a layout with a ConstraintLayout root to seven required views: an image, three buttons, a
 * toolbar-typed view, a LinearLayout and a TextView. inflate inflates the layout resource and
 * passes the root to bind. bind looks up each view in a fixed order and either builds the binding
 * through the private constructor or throws naming the first id that was not found.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.McdToolBar;

public final class ActivityVsAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authImage;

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

  /**
   * Private, so every instance comes from bind with all seven references already checked for null.
   */
  private ActivityVsAuthBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView authImage,
      @NonNull Button btnLogin, @NonNull Button btnRegister, @NonNull Button btnToTutorial,
      @NonNull McdToolBar mcdToolBar, @NonNull LinearLayout termsBottomView,
      @NonNull TextView tvAuthNote) {
    this.rootView = rootView;
    this.authImage = authImage;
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
  public static ActivityVsAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVsAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the returned view is the layout root; with true the inflater would
    // return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_vs_auth, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVsAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A missing view breaks out of the block with id still holding its id. For example, a missing
    // btnRegister stops the lookups before btnToTutorial, so only btnRegister is named in the
    // exception.
    missingId: {
      id = R.id.authImage;
      ImageView authImage = ViewBindings.findChildViewById(rootView, id);
      if (authImage == null) {
        break missingId;
      }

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
      // A view with this id that is not of the toolbar class fails the assignment with
      // ClassCastException instead of breaking out.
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

      // Reached only when all seven views are found; the rootView cast throws ClassCastException
      // for a non-ConstraintLayout root.
      return new ActivityVsAuthBinding((ConstraintLayout) rootView, authImage, btnLogin,
          btnRegister, btnToTutorial, mcdToolBar, termsBottomView, tvAuthNote);
    }
    // Only a break reaches here; the id is resolved to its resource name so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
