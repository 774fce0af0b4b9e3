/*
 * Binds the fragment_coffee_stamp_instant_win_induce_card layout to typed view fields. Either
 * inflate overload builds the view tree from that layout resource and passes its root to bind.
 * bind looks up each required child by id, throws on the first one absent, and otherwise hands all
 * of them to the private constructor. After that the binding only holds references: callers read
 * the public final fields for child views and getRoot for the root RelativeLayout.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AdjustSizeConstraintLayout;

public final class FragmentCoffeeStampInstantWinInduceCardBinding implements ViewBinding {
  /**
   * Holds the same object bind received as its argument, cast to RelativeLayout there. A layout
   * whose root is another type therefore fails in bind with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Space guidelineBottom;

  @NonNull
  public final ImageButton loginDButton;

  @NonNull
  public final ImageButton loginRButton;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final View mainImageBottom;

  @NonNull
  public final View mainImageTop;

  @NonNull
  public final Space space;

  @NonNull
  public final AdjustSizeConstraintLayout topContainer;

  /**
   * Reachable only through bind, which calls it once every lookup has returned non-null, so none
   * of the fields is ever null.
   */
  private FragmentCoffeeStampInstantWinInduceCardBinding(@NonNull RelativeLayout rootView,
      @NonNull Space guidelineBottom, @NonNull ImageButton loginDButton,
      @NonNull ImageButton loginRButton, @NonNull ImageView mainImage,
      @NonNull View mainImageBottom, @NonNull View mainImageTop, @NonNull Space space,
      @NonNull AdjustSizeConstraintLayout topContainer) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.loginDButton = loginDButton;
    this.loginRButton = loginRButton;
    this.mainImage = mainImage;
    this.mainImageBottom = mainImageBottom;
    this.mainImageTop = mainImageTop;
    this.space = space;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoffeeStampInstantWinInduceCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoffeeStampInstantWinInduceCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if any, only supplies layout parameters for
    // the root, and attaching is left to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_coffee_stamp_instant_win_induce_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoffeeStampInstantWinInduceCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view, so
    // only one missing view is reported. Example: with loginRButton absent, guidelineBottom and
    // loginDButton pass, id stays R.id.loginRButton, and the message names it.
    missingId: {
      id = R.id.guidelineBottom;
      Space guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.loginDButton;
      ImageButton loginDButton = ViewBindings.findChildViewById(rootView, id);
      if (loginDButton == null) {
        break missingId;
      }

      id = R.id.loginRButton;
      ImageButton loginRButton = ViewBindings.findChildViewById(rootView, id);
      if (loginRButton == null) {
        break missingId;
      }

      id = R.id.mainImage;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.mainImageBottom;
      View mainImageBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainImageBottom == null) {
        break missingId;
      }

      id = R.id.mainImageTop;
      View mainImageTop = ViewBindings.findChildViewById(rootView, id);
      if (mainImageTop == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.topContainer;
      AdjustSizeConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      return new FragmentCoffeeStampInstantWinInduceCardBinding((RelativeLayout) rootView,
          guidelineBottom, loginDButton, loginRButton, mainImage, mainImageBottom, mainImageTop,
          space, topContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
