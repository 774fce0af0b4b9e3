/*
 * Binds the fragment_loyalty_cards_flip layout, a FrameLayout root with three required image views
 * for back, flipflap and front, to typed fields. Both inflate overloads hand the root to bind.
 * bind looks the views up in that order and throws a NullPointerException naming the first id it
 * cannot find; the root is kept only for getRoot.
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

public final class FragmentLoyaltyCardsFlipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageView flipflapImageView;

  @NonNull
  public final ImageView frontImageView;

  private FragmentLoyaltyCardsFlipBinding(@NonNull FrameLayout rootView,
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
  public static FragmentLoyaltyCardsFlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyCardsFlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_loyalty_cards_flip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, or the cast in the return throws ClassCastException; that cast
   * happens only after all three lookups pass.
   */
  @NonNull
  public static FragmentLoyaltyCardsFlipBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup; with back_image_view present but flipflap_image_view
    // absent, id is R.id.flipflap_image_view and the front view is never searched.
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

      return new FragmentLoyaltyCardsFlipBinding((FrameLayout) rootView, backImageView,
          flipflapImageView, frontImageView);
    }
    // Resource name of the first missing id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
