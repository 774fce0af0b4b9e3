/*
 * Creates the typed view holder for the rewarded coupon detail screen, whose root is a
 * FrameLayout. Both inflate overloads inflate R.layout.activity_mmr_rewarded_coupon_detail and
 * pass the root to bind. bind finds the four required children in order and either builds the
 * instance through the private constructor or throws a NullPointerException naming the first
 * missing id.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;

public final class ActivityMmrRewardedCouponDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the resource id loading_container, like loadingImage from loading_image. Field
   * names do not match the ids letter for letter, so renaming an id in the layout requires
   * changing bind.
   */
  @NonNull
  public final AnimatingLayout loadingContainer;

  @NonNull
  public final FrameSurfaceView loadingImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final McdToolBar titleBar;

  private ActivityMmrRewardedCouponDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AnimatingLayout loadingContainer, @NonNull FrameSurfaceView loadingImage,
      @NonNull RecyclerView recyclerView, @NonNull McdToolBar titleBar) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.loadingImage = loadingImage;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMmrRewardedCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMmrRewardedCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that the layout root is returned. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_mmr_rewarded_coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's FrameLayout root, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityMmrRewardedCouponDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The checks run in declared order. If both loading_container and titleBar are absent, the
      // exception names loading_container.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      McdToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The constructor arguments must follow its parameter order.
      return new ActivityMmrRewardedCouponDetailBinding((FrameLayout) rootView, loadingContainer,
          loadingImage, recyclerView, titleBar);
    }
    // id still holds the last id assigned before the break. Its full resource name forms the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
