/*
 * Holds direct references to the views of the dialog_coffee_stamp_instant_win_tutorial_terms
 * layout, so callers can reach the agree button, message image and spacer without looking them up
 * again. Both inflate overloads create the view tree and hand it to bind, which finds each
 * required child by id and builds the instance. bind can also be called on its own for a tree that
 * is already inflated. The lookups run in a fixed order, and the first missing id ends binding
 * with an exception that names it.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class DialogCoffeeStampInstantWinTutorialTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton agreeButton;

  /**
   * This is the same object as the root view, not a separate child; bind takes it from the root
   * rather than by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Space guidelineAgreeBottom;

  @NonNull
  public final ImageView messageImage;

  private DialogCoffeeStampInstantWinTutorialTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton agreeButton, @NonNull ConstraintLayout container,
      @NonNull Space guidelineAgreeBottom, @NonNull ImageView messageImage) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.container = container;
    this.guidelineAgreeBottom = guidelineAgreeBottom;
    this.messageImage = messageImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoffeeStampInstantWinTutorialTermsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoffeeStampInstantWinTutorialTermsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_coffee_stamp_instant_win_tutorial_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoffeeStampInstantWinTutorialTermsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.agreeButton;
      ImageButton agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children and their descendants, so
      // the root itself is cast here instead; a root that is not a ConstraintLayout fails with a
      // ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guidelineAgreeBottom;
      Space guidelineAgreeBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAgreeBottom == null) {
        break missingId;
      }

      id = R.id.messageImage;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      return new DialogCoffeeStampInstantWinTutorialTermsBinding((ConstraintLayout) rootView, agreeButton,
          container, guidelineAgreeBottom, messageImage);
    }
    // Reached only through a break. For example, if agreeButton is found but guidelineAgreeBottom
    // is not, id still holds R.id.guidelineAgreeBottom and that resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
