/*
 * Binds the activity_monst_instant_win layout, which has a ConstraintLayout root, to typed fields.
 * Inflating passes the new tree to bind, which looks up eleven required descendants one by one. It
 * builds the object only when all of them are present; otherwise it throws NullPointerException
 * naming the first missing id. Because the constructor is private and only bind calls it, every
 * public field is non-null and fixed for the life of the instance. footerContainerBottom and
 * footerContainerTop are looked up by id with no type narrower than View.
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

public final class ActivityMonstInstantWinBinding implements ViewBinding {
  /**
   * Private root, reached only through getRoot.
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

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View footerContainerBottom;

  @NonNull
  public final View footerContainerTop;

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
   * The argument order follows the lookup order in bind, with the root first.
   */
  private ActivityMonstInstantWinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bmLoadingContainer, @NonNull ImageView checkInLoading,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout footerContainer,
      @NonNull View footerContainerBottom, @NonNull View footerContainerTop,
      @NonNull ImageButton footerInfoButton, @NonNull ImageButton footerRewordButton,
      @NonNull ImageButton footerTopButton, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight) {
    this.rootView = rootView;
    this.bmLoadingContainer = bmLoadingContainer;
    this.checkInLoading = checkInLoading;
    this.container = container;
    this.footerContainer = footerContainer;
    this.footerContainerBottom = footerContainerBottom;
    this.footerContainerTop = footerContainerTop;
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
  public static ActivityMonstInstantWinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the tree detached, with no parent; any layout params come later from whoever adds
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonstInstantWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The manual addView below attaches the tree
    // instead, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_monst_instant_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonstInstantWinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // When several views are missing, only the first in this order is reported. If
    // footerContainerTop and guideline_left are both absent, the break happens at
    // footerContainerTop, and guideline_left is never looked up.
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

      id = R.id.footerContainerBottom;
      View footerContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (footerContainerBottom == null) {
        break missingId;
      }

      id = R.id.footerContainerTop;
      View footerContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (footerContainerTop == null) {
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

      // The root is cast only after every lookup, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new ActivityMonstInstantWinBinding((ConstraintLayout) rootView, bmLoadingContainer,
          checkInLoading, container, footerContainer, footerContainerBottom, footerContainerTop,
          footerInfoButton, footerRewordButton, footerTopButton, guidelineLeft, guidelineRight);
    }
    // The message joins the fixed text with the package:type/entry resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
