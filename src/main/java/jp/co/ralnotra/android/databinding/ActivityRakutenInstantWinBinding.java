/*
 * Binds one layout, whose root is a ConstraintLayout, to thirteen typed view references held in
 * public final fields. Both inflate methods inflate the layout resource and hand the result to
 * bind. bind looks up every required child by id in a fixed order. If all are found it builds the
 * binding through the private constructor; otherwise it throws, naming the first id that was
 * missing. The references never change after construction, and getRoot returns the same view that
 * bind received.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ActivityRakutenInstantWinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout badgeContainer;

  @NonNull
  public final TextView badgeText;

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
  public final Guideline guidelineBadgeLeft;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView instantWinTopBackground;

  /**
   * Private so instances only come from bind, which has already checked that every argument is
   * non-null before calling this.
   */
  private ActivityRakutenInstantWinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout badgeContainer, @NonNull TextView badgeText,
      @NonNull ConstraintLayout bmLoadingContainer, @NonNull ImageView checkInLoading,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout footerContainer,
      @NonNull ImageButton footerInfoButton, @NonNull ImageButton footerRewordButton,
      @NonNull ImageButton footerTopButton, @NonNull Guideline guidelineBadgeLeft,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ImageView instantWinTopBackground) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.badgeText = badgeText;
    this.bmLoadingContainer = bmLoadingContainer;
    this.checkInLoading = checkInLoading;
    this.container = container;
    this.footerContainer = footerContainer;
    this.footerInfoButton = footerInfoButton;
    this.footerRewordButton = footerRewordButton;
    this.footerTopButton = footerTopButton;
    this.guidelineBadgeLeft = guidelineBadgeLeft;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.instantWinTopBackground = instantWinTopBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRakutenInstantWinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRakutenInstantWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here because, with true, the inflater returns the parent instead of the
    // layout root, and bind must receive the root; a non-null parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_rakuten_instant_win, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRakutenInstantWinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so id still holds
    // the id that failed. For example, if badgeContainer is found but badgeText is not, control
    // reaches the throw with id equal to R.id.badgeText. Views later in the order are never
    // checked, so only the first missing one is reported.
    missingId: {
      id = R.id.badgeContainer;
      // The lookup searches the views below rootView; a view that has this id but a different
      // class fails the assignment with ClassCastException instead of breaking out.
      ConstraintLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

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

      id = R.id.guideline_badge_left;
      Guideline guidelineBadgeLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBadgeLeft == null) {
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

      id = R.id.instant_win_top_background;
      ImageView instantWinTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (instantWinTopBackground == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast of rootView itself throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityRakutenInstantWinBinding((ConstraintLayout) rootView, badgeContainer,
          badgeText, bmLoadingContainer, checkInLoading, container, footerContainer,
          footerInfoButton, footerRewordButton, footerTopButton, guidelineBadgeLeft, guidelineLeft,
          guidelineRight, instantWinTopBackground);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
