/*
 * Wraps an inflated card layout whose RelativeLayout root holds six Guidelines, two ImageViews, a
 * login ImageButton and a ConstraintLayout sub-container, all exposed as final fields. Unlike the
 * binding above it, this one has no register button or button container. An instance comes only
 * from bind, reached directly or through either inflate method. bind returns one only after all
 * ten children are found under the root.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class FragmentRakutenInstantWinInduceCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineButtonLeft;

  @NonNull
  public final Guideline guidelineButtonRight;

  @NonNull
  public final Guideline guidelineImageLeft;

  @NonNull
  public final Guideline guidelineImageRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView image1View;

  @NonNull
  public final ImageView image2View;

  @NonNull
  public final ImageButton loginButton;

  @NonNull
  public final ConstraintLayout subContainer;

  private FragmentRakutenInstantWinInduceCardBinding(@NonNull RelativeLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineButtonLeft,
      @NonNull Guideline guidelineButtonRight, @NonNull Guideline guidelineImageLeft,
      @NonNull Guideline guidelineImageRight, @NonNull Guideline guidelineTop,
      @NonNull ImageView image1View, @NonNull ImageView image2View,
      @NonNull ImageButton loginButton, @NonNull ConstraintLayout subContainer) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineButtonLeft = guidelineButtonLeft;
    this.guidelineButtonRight = guidelineButtonRight;
    this.guidelineImageLeft = guidelineImageLeft;
    this.guidelineImageRight = guidelineImageRight;
    this.guidelineTop = guidelineTop;
    this.image1View = image1View;
    this.image2View = image2View;
    this.loginButton = loginButton;
    this.subContainer = subContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRakutenInstantWinInduceCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRakutenInstantWinInduceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so it returns the inflated root rather than the
    // parent. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_rakuten_instant_win_induce_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRakutenInstantWinInduceCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    // Lookups start with the six Guidelines and end with subContainer. A layout lacking only
    // subContainer still runs all nine earlier lookups before breaking with id set to
    // R.id.subContainer.
    missingId: {
      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_button_left;
      Guideline guidelineButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonLeft == null) {
        break missingId;
      }

      id = R.id.guideline_button_right;
      Guideline guidelineButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonRight == null) {
        break missingId;
      }

      id = R.id.guideline_image_left;
      Guideline guidelineImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineImageLeft == null) {
        break missingId;
      }

      id = R.id.guideline_image_right;
      Guideline guidelineImageRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineImageRight == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // image1View and image2View have separate IDs, so a layout holding only one of the two
      // ImageViews fails at the other.
      id = R.id.image1View;
      ImageView image1View = ViewBindings.findChildViewById(rootView, id);
      if (image1View == null) {
        break missingId;
      }

      id = R.id.image2View;
      ImageView image2View = ViewBindings.findChildViewById(rootView, id);
      if (image2View == null) {
        break missingId;
      }

      // R.id.loginButton is also used by the induce binding. Each lookup searches only under its
      // own root, so the shared ID does not mix the two layouts.
      id = R.id.loginButton;
      ImageButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.subContainer;
      ConstraintLayout subContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContainer == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise, even
      // though every child was found.
      return new FragmentRakutenInstantWinInduceCardBinding((RelativeLayout) rootView,
          guidelineBottom, guidelineButtonLeft, guidelineButtonRight, guidelineImageLeft,
          guidelineImageRight, guidelineTop, image1View, image2View, loginButton, subContainer);
    }
    // The ID left in id after the break is turned into its package:type/entry resource name, so
    // the message names the child that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
