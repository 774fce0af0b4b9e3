/*
 * Binds the coffee-stamp instant-win screen's views to typed, non-null fields so callers skip
 * repeated lookups. Both inflate overloads inflate R.layout.activity_coffee_stamp_instant_win and
 * hand the root to bind. bind finds nine required children by ID in a fixed order. It either
 * throws a NullPointerException naming the first absent one or passes them all to the private
 * constructor. The object holds only these references.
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

public final class ActivityCoffeeStampInstantWinBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which ViewBinding requires; the other fields are
   * public and final, set once by the constructor.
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

  private ActivityCoffeeStampInstantWinBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityCoffeeStampInstantWinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoffeeStampInstantWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for it
    // while attachment stays under this method's control; when attachToParent is true, parent must
    // not be null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_coffee_stamp_instant_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoffeeStampInstantWinBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves the ID of the missing view; if
    // bm_loading_container and check_in_loading are found but container is not, id ends as
    // R.id.container and the later six views are never searched.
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

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new ActivityCoffeeStampInstantWinBinding((ConstraintLayout) rootView,
          bmLoadingContainer, checkInLoading, container, footerContainer, footerInfoButton,
          footerRewordButton, footerTopButton, guidelineLeft, guidelineRight);
    }
    // getResourceName turns the integer ID into its full resource name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
