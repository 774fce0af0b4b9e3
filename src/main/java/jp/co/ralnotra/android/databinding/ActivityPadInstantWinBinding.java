/*
 * Binds the activity_pad_instant_win layout, which has a ConstraintLayout root, to typed fields.
 * Inflating sends the new tree to bind, which requires nine descendants found in a fixed order. It
 * fails on the first absent one with a NullPointerException that names its id. The private
 * constructor runs only after all lookups succeed, so each public field is non-null and final.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ActivityPadInstantWinBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bmLoadingContainer;

  @NonNull
  public final ImageView checkInLoading;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final ImageButton footerInfoButton;

  @NonNull
  public final ImageButton footerRewordButton;

  @NonNull
  public final ImageButton footerTopButton;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Only bind calls this, passing the root cast to ConstraintLayout along with the nine views it
   * found.
   */
  private ActivityPadInstantWinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bmLoadingContainer, @NonNull ImageView checkInLoading,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout footerContainer,
      @NonNull ImageButton footerInfoButton, @NonNull ImageButton footerRewordButton,
      @NonNull ImageButton footerTopButton, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight) {
    this.rootView = rootView;
    this.bmLoadingContainer = bmLoadingContainer;
    this.checkInLoading = checkInLoading;
    this.container = container;
    this.footerContainer = footerContainer;
    this.footerInfoButton = footerInfoButton;
    this.footerRewordButton = footerRewordButton;
    this.footerTopButton = footerTopButton;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPadInstantWinBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPadInstantWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false keeps the tree detached while still using the parent
    // for layout params. The following addView attaches the tree only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_pad_instant_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPadInstantWinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten right before each lookup, so a break leaves it on the view that was not
    // found. For example, a layout lacking footerRewordButton exits here with id equal to
    // R.id.footerRewordButton, after the five earlier lookups have passed.
    missingId: {
      id = R.id.bm_loading_container;
      ConstraintLayout bmLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (bmLoadingContainer == null) {
        break missingId;
      }

      id = R.id.check_in_loading;
      ImageView checkInLoading = ViewBindings.findChildViewById(rootView, id);
      if (checkInLoading == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.footerInfoButton;
      ImageButton footerInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (footerInfoButton == null) {
        break missingId;
      }

      id = R.id.footerRewordButton;
      ImageButton footerRewordButton = ViewBindings.findChildViewById(rootView, id);
      if (footerRewordButton == null) {
        break missingId;
      }

      id = R.id.footerTopButton;
      ImageButton footerTopButton = ViewBindings.findChildViewById(rootView, id);
      if (footerTopButton == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the root cast can still throw
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPadInstantWinBinding((ConstraintLayout) rootView, bmLoadingContainer,
          checkInLoading, container, footerContainer, footerInfoButton, footerRewordButton,
          footerTopButton, guidelineLeft, guidelineRight);
    }
    // getResourceName gives the readable name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
