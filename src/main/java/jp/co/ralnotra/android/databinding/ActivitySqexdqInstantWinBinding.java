/*
 * Binds a layout with a ConstraintLayout root to eleven required views, exposed as public final
 * fields. inflate inflates the layout resource and passes the root to bind. bind looks up each
 * view by id in a fixed order and stops at the first one missing. It then throws with that id's
 * resource name; if every view is found, it passes all the references to the private constructor.
 * The field references do not change after construction.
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

public final class ActivitySqexdqInstantWinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bmLoadingContainer;

  @NonNull
  public final ImageView checkInLoading;

  @NonNull
  public final ImageView checkInLoading1st;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout footerContainer;

  /**
   * Typed as plain View, so the lookup accepts any view class that carries this id, unlike the
   * other fields, which require a specific class.
   */
  @NonNull
  public final View footerContainerBottom;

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
   * Private so that only bind creates instances, after it has proved that every argument is
   * non-null.
   */
  private ActivitySqexdqInstantWinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bmLoadingContainer, @NonNull ImageView checkInLoading,
      @NonNull ImageView checkInLoading1st, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout footerContainer, @NonNull View footerContainerBottom,
      @NonNull ImageButton footerInfoButton, @NonNull ImageButton footerRewordButton,
      @NonNull ImageButton footerTopButton, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight) {
    this.rootView = rootView;
    this.bmLoadingContainer = bmLoadingContainer;
    this.checkInLoading = checkInLoading;
    this.checkInLoading1st = checkInLoading1st;
    this.container = container;
    this.footerContainer = footerContainer;
    this.footerContainerBottom = footerContainerBottom;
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
  public static ActivitySqexdqInstantWinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySqexdqInstantWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when the caller asks to attach, because with true the inflater returns
    // the parent, not the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_sqexdq_instant_win, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySqexdqInstantWinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any null result breaks out of this block, leaving id set to the lookup that failed. For
    // example, a missing check_in_loading_1st leaves id equal to R.id.check_in_loading_1st, and
    // container and the later views are not checked.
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

      id = R.id.check_in_loading_1st;
      // A view with this id but a class other than ImageView causes ClassCastException on
      // assignment rather than a break.
      ImageView checkInLoading1st = ViewBindings.findChildViewById(rootView, id);
      if (checkInLoading1st == null) {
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

      // Runs only when all eleven lookups succeed; casting rootView throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivitySqexdqInstantWinBinding((ConstraintLayout) rootView, bmLoadingContainer,
          checkInLoading, checkInLoading1st, container, footerContainer, footerContainerBottom,
          footerInfoButton, footerRewordButton, footerTopButton, guidelineLeft, guidelineRight);
    }
    // Only reachable by break; getResourceName converts the failing numeric id into its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
