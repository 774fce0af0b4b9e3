/*
 * Binds the activity_gotouchi_instant_win layout to typed fields so callers can reach its views
 * without repeated lookups. Callers either inflate the layout, which hands the new tree to bind,
 * or call bind on a tree they already have. bind finds ten required descendants in a fixed order
 * and builds the object only when every one of them is found. The constructor is private and
 * reached only from bind, so each instance holds non-null references that never change after
 * construction.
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

public final class ActivityGotouchiInstantWinBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is kept private and exposed through getRoot as a ConstraintLayout.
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
  public final View footerGuideContainer;

  @NonNull
  public final ImageButton footerInfoButton;

  @NonNull
  public final ImageButton footerRunButton;

  @NonNull
  public final ImageButton footerTopButton;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument is null here.
   */
  private ActivityGotouchiInstantWinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bmLoadingContainer, @NonNull ImageView checkInLoading,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout footerContainer,
      @NonNull View footerGuideContainer, @NonNull ImageButton footerInfoButton,
      @NonNull ImageButton footerRunButton, @NonNull ImageButton footerTopButton,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight) {
    this.rootView = rootView;
    this.bmLoadingContainer = bmLoadingContainer;
    this.checkInLoading = checkInLoading;
    this.container = container;
    this.footerContainer = footerContainer;
    this.footerGuideContainer = footerGuideContainer;
    this.footerInfoButton = footerInfoButton;
    this.footerRunButton = footerRunButton;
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
  public static ActivityGotouchiInstantWinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes take effect only once some caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGotouchiInstantWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from the parent without
    // attaching the tree; the addView below does the attaching. When attachToParent is true,
    // parent must be non-null, or addView is called on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_gotouchi_instant_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGotouchiInstantWinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run top to bottom and id is set before each one, so on a break it names the view
    // that failed. For example, if only check_in_loading is absent, the first lookup passes. id is
    // then set to R.id.check_in_loading, that lookup returns null, and the block exits holding
    // that id.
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

      id = R.id.footerGuideContainer;
      View footerGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerGuideContainer == null) {
        break missingId;
      }

      id = R.id.footerInfoButton;
      ImageButton footerInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (footerInfoButton == null) {
        break missingId;
      }

      id = R.id.footerRunButton;
      ImageButton footerRunButton = ViewBindings.findChildViewById(rootView, id);
      if (footerRunButton == null) {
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

      // The root is cast only here, after all lookups have passed; a root that is not a
      // ConstraintLayout throws ClassCastException instead of a missing-view error.
      return new ActivityGotouchiInstantWinBinding((ConstraintLayout) rootView, bmLoadingContainer,
          checkInLoading, container, footerContainer, footerGuideContainer, footerInfoButton,
          footerRunButton, footerTopButton, guidelineLeft, guidelineRight);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which id is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
