/*
 * Gives typed access to the buttons, layouts and texts of the dialog_login_regiser_card_new
 * layout. inflate creates the view tree and passes it to bind. bind looks up each child by id in a
 * fixed order and builds the binding only when every one is found; otherwise it throws, naming the
 * first id that was missing. getRoot and relativeLayout both refer to the same root
 * ConstraintLayout.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class DialogLoginRegiserCardNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button reLoginButton;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final LinearLayout snsLayout;

  @NonNull
  public final AppCompatTextView snsNote;

  @NonNull
  public final ConstraintLayout titleImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private DialogLoginRegiserCardNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull Button reLoginButton, @NonNull Button registerButton,
      @NonNull ConstraintLayout relativeLayout, @NonNull LinearLayout snsLayout,
      @NonNull AppCompatTextView snsNote, @NonNull ConstraintLayout titleImageView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.reLoginButton = reLoginButton;
    this.registerButton = registerButton;
    this.relativeLayout = relativeLayout;
    this.snsLayout = snsLayout;
    this.snsNote = snsNote;
    this.titleImageView = titleImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginRegiserCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginRegiserCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it picks up the parent's layout params, and it is added
    // to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_login_regiser_card_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginRegiserCardNewBinding bind(@NonNull View rootView) {
    int id;
    // On a break out of this labeled block, id holds the view that was not found. The resource
    // name is only resolved on that failure path.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.reLoginButton;
      Button reLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (reLoginButton == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // relativeLayout is the root itself, cast rather than looked up, so it cannot be missing and
      // sets no id. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.snsLayout;
      LinearLayout snsLayout = ViewBindings.findChildViewById(rootView, id);
      if (snsLayout == null) {
        break missingId;
      }

      id = R.id.sns_note;
      AppCompatTextView snsNote = ViewBindings.findChildViewById(rootView, id);
      if (snsNote == null) {
        break missingId;
      }

      id = R.id.titleImageView;
      // titleImageView is a ConstraintLayout container, so the cast type must match what the
      // layout declares under that id.
      ConstraintLayout titleImageView = ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DialogLoginRegiserCardNewBinding((ConstraintLayout) rootView, closeButton,
          reLoginButton, registerButton, relativeLayout, snsLayout, snsNote, titleImageView,
          titleTextView);
    }
    // Reached only through a break. It reports the id of the first view that was not found, in the
    // order the lookups run above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
