/*
 * Binds the stamp-card layout, a FrameLayout root holding three ImageViews, to typed fields. Both
 * inflate overloads inflate R.layout.fragment_loyalty_cards_stamp detached, add it to the parent
 * only when asked, and then hand the root to bind. bind looks up each child id and builds the
 * instance through the private constructor, and callers that already have an inflated view can
 * call bind directly.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class FragmentLoyaltyCardsStampBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageView flipflapImageView;

  @NonNull
  public final ImageView frontImageView;

  private FragmentLoyaltyCardsStampBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImageView, @NonNull ImageView flipflapImageView,
      @NonNull ImageView frontImageView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.flipflapImageView = flipflapImageView;
    this.frontImageView = frontImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyCardsStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyCardsStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params; the view is
    // added by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_loyalty_cards_stamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyCardsStampBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ids are checked in the order back, flipflap, front, and id always holds the one being looked
    // up, so the exception after the block names the first missing view.
    missingId: {
      id = R.id.back_image_view;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.flipflap_image_view;
      ImageView flipflapImageView = ViewBindings.findChildViewById(rootView, id);
      if (flipflapImageView == null) {
        break missingId;
      }

      id = R.id.front_image_view;
      ImageView frontImageView = ViewBindings.findChildViewById(rootView, id);
      if (frontImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a FrameLayout.
      return new FragmentLoyaltyCardsStampBinding((FrameLayout) rootView, backImageView,
          flipflapImageView, frontImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
