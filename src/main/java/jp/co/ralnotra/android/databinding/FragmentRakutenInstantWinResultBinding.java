/*
 * Binds the views of one result screen layout to typed final fields, so callers reach them without
 * repeated lookups. A caller gets an instance from inflate, which builds the view tree from the
 * layout resource and passes its root to bind, or from bind on a root it already holds. bind looks
 * up each required child by id in a fixed order and throws a NullPointerException naming the first
 * one absent. Only when all are found does it call the private constructor, so every field of a
 * returned instance is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class FragmentRakutenInstantWinResultBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores this same object in baseContainer
   * as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton bannerButton;

  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final ImageView bannerTitle;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by searching
   * for it.
   */
  @NonNull
  public final RelativeLayout baseContainer;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ConstraintLayout couponContainer;

  @NonNull
  public final ImageView couponImage;

  /**
   * Typed as plain View, so any view class carrying this id is accepted; infoMarginBottom is
   * declared the same way.
   */
  @NonNull
  public final View couponMarginBottom;

  @NonNull
  public final ImageButton facebookButton;

  @NonNull
  public final ImageButton goCouponButton;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final View infoMarginBottom;

  @NonNull
  public final ImageView patternBackground;

  @NonNull
  public final ImageButton twitterButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentRakutenInstantWinResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton bannerButton, @NonNull ConstraintLayout bannerContainer,
      @NonNull ImageView bannerTitle, @NonNull RelativeLayout baseContainer,
      @NonNull ConstraintLayout bottomContainer, @NonNull ConstraintLayout couponContainer,
      @NonNull ImageView couponImage, @NonNull View couponMarginBottom,
      @NonNull ImageButton facebookButton, @NonNull ImageButton goCouponButton,
      @NonNull ImageView headerImage, @NonNull ConstraintLayout infoContainer,
      @NonNull ImageView infoImage, @NonNull View infoMarginBottom,
      @NonNull ImageView patternBackground, @NonNull ImageButton twitterButton) {
    this.rootView = rootView;
    this.bannerButton = bannerButton;
    this.bannerContainer = bannerContainer;
    this.bannerTitle = bannerTitle;
    this.baseContainer = baseContainer;
    this.bottomContainer = bottomContainer;
    this.couponContainer = couponContainer;
    this.couponImage = couponImage;
    this.couponMarginBottom = couponMarginBottom;
    this.facebookButton = facebookButton;
    this.goCouponButton = goCouponButton;
    this.headerImage = headerImage;
    this.infoContainer = infoContainer;
    this.infoImage = infoImage;
    this.infoMarginBottom = infoMarginBottom;
    this.patternBackground = patternBackground;
    this.twitterButton = twitterButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRakutenInstantWinResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the inflater has no parent from which to build
    // layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRakutenInstantWinResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build layout parameters for the root, and
    // attaching is left to addView below. Passing attachToParent true with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_rakuten_instant_win_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRakutenInstantWinResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each failed lookup breaks past the constructor call to the error path, with id still holding
    // the id searched last, so the order of these lookups decides which missing view is reported.
    missingId: {
      id = R.id.bannerButton;
      // findChildViewById is generic, so this assignment casts the result to ImageButton; a view
      // of another class under this id throws ClassCastException instead of the missing-view
      // error.
      ImageButton bannerButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerButton == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bannerTitle;
      ImageView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      // The lookup helper searches only the root's descendants, so the root is taken by a cast. A
      // root that is not a RelativeLayout throws ClassCastException here, after the first three
      // lookups.
      RelativeLayout baseContainer = (RelativeLayout) rootView;

      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.couponContainer;
      ConstraintLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponContainer == null) {
        break missingId;
      }

      id = R.id.couponImage;
      ImageView couponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.couponMarginBottom;
      View couponMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (couponMarginBottom == null) {
        break missingId;
      }

      id = R.id.facebookButton;
      ImageButton facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.goCouponButton;
      ImageButton goCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (goCouponButton == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.infoMarginBottom;
      View infoMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (infoMarginBottom == null) {
        break missingId;
      }

      id = R.id.pattern_background;
      ImageView patternBackground = ViewBindings.findChildViewById(rootView, id);
      if (patternBackground == null) {
        break missingId;
      }

      id = R.id.twitterButton;
      ImageButton twitterButton = ViewBindings.findChildViewById(rootView, id);
      if (twitterButton == null) {
        break missingId;
      }

      return new FragmentRakutenInstantWinResultBinding((RelativeLayout) rootView, bannerButton,
          bannerContainer, bannerTitle, baseContainer, bottomContainer, couponContainer, couponImage,
          couponMarginBottom, facebookButton, goCouponButton, headerImage, infoContainer, infoImage,
          infoMarginBottom, patternBackground, twitterButton);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, if only
    // bannerTitle is absent, the first two lookups pass, id is R.id.bannerTitle, and the message
    // ends with :id/bannerTitle after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
