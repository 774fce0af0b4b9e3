/*
 * Binds the views of the activity_mmr_history_list layout. Its PercentRelativeLayout root holds a
 * ViewPager2 with a MagicIndicator, a points display, a toolbar and a loading overlay. Either
 * inflate overload passes the inflated root to bind. bind looks up ten child IDs in a fixed order
 * and either builds the binding with all of them or throws NullPointerException naming the first
 * one missing. Each public field is final and non-null once constructed, so callers can use them
 * without null checks.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMmrHistoryListBinding implements ViewBinding {
  /**
   * Returned by getRoot with the PercentRelativeLayout type, so the root's own type is available
   * without a cast.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View belowShadow;

  @NonNull
  public final ImageView ivPtLogo;

  @NonNull
  public final AnimatingLayout loadingContainer;

  @NonNull
  public final FrameSurfaceView loadingImage;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final ConstraintLayout pointsContainer;

  @NonNull
  public final TextView tvAvailablePoints;

  @NonNull
  public final TextView tvPointsUnit;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMmrHistoryListBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull View belowShadow, @NonNull ImageView ivPtLogo,
      @NonNull AnimatingLayout loadingContainer, @NonNull FrameSurfaceView loadingImage,
      @NonNull MagicIndicator magicIndicator, @NonNull McdToolBar mcdToolBar,
      @NonNull ConstraintLayout pointsContainer, @NonNull TextView tvAvailablePoints,
      @NonNull TextView tvPointsUnit, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.belowShadow = belowShadow;
    this.ivPtLogo = ivPtLogo;
    this.loadingContainer = loadingContainer;
    this.loadingImage = loadingImage;
    this.magicIndicator = magicIndicator;
    this.mcdToolBar = mcdToolBar;
    this.pointsContainer = pointsContainer;
    this.tvAvailablePoints = tvAvailablePoints;
    this.tvPointsUnit = tvPointsUnit;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMmrHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMmrHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind and
    // its cast depend on. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mmr_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMmrHistoryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The order of the checks decides which ID is reported. When belowShadow and viewPager are
    // both absent, the break happens at belowShadow, and viewPager is never searched.
    missingId: {
      id = R.id.belowShadow;
      View belowShadow = ViewBindings.findChildViewById(rootView, id);
      if (belowShadow == null) {
        break missingId;
      }

      id = R.id.ivPtLogo;
      ImageView ivPtLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPtLogo == null) {
        break missingId;
      }

      // The layout ID is loading_container while the field is loadingContainer, and loading_image
      // below maps to loadingImage; these lines are the only link between the names.
      id = R.id.loading_container;
      AnimatingLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_image;
      FrameSurfaceView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.mcdToolBar;
      McdToolBar mcdToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mcdToolBar == null) {
        break missingId;
      }

      id = R.id.pointsContainer;
      ConstraintLayout pointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsContainer == null) {
        break missingId;
      }

      id = R.id.tvAvailablePoints;
      TextView tvAvailablePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailablePoints == null) {
        break missingId;
      }

      id = R.id.tvPointsUnit;
      TextView tvPointsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsUnit == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast then requires rootView to be a
      // PercentRelativeLayout, or ClassCastException is thrown.
      return new ActivityMmrHistoryListBinding((PercentRelativeLayout) rootView, belowShadow,
          ivPtLogo, loadingContainer, loadingImage, magicIndicator, mcdToolBar, pointsContainer,
          tvAvailablePoints, tvPointsUnit, viewPager);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
