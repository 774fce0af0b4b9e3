/*
 * Gives typed access to the views of the content_monst_instant_win_reword_result_top layout, with
 * the same nine required children and field types as ContentMonstInstantWinRewordResultBinding.
 * Either inflate call turns the layout into a view tree and passes its root to bind. bind finds
 * each child by id and builds the binding only when all of them exist; otherwise it throws and
 * names the first one it could not find.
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

public final class ContentMonstInstantWinRewordResultTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view, not a child found by id, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView couponImage;

  @NonNull
  public final View couponImageBottom;

  @NonNull
  public final Guideline couponImageLeft;

  @NonNull
  public final View couponImageTop;

  @NonNull
  public final ImageView descImage;

  @NonNull
  public final ImageButton goCouponButton;

  @NonNull
  public final ConstraintLayout goCouponContainer;

  @NonNull
  public final View goCouponContainerBottom;

  @NonNull
  public final ImageView imageView1;

  /**
   * Private so that bind, which rejects any null child first, is the only way to get an instance.
   */
  private ContentMonstInstantWinRewordResultTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView couponImage,
      @NonNull View couponImageBottom, @NonNull Guideline couponImageLeft,
      @NonNull View couponImageTop, @NonNull ImageView descImage,
      @NonNull ImageButton goCouponButton, @NonNull ConstraintLayout goCouponContainer,
      @NonNull View goCouponContainerBottom, @NonNull ImageView imageView1) {
    this.rootView = rootView;
    this.container = container;
    this.couponImage = couponImage;
    this.couponImageBottom = couponImageBottom;
    this.couponImageLeft = couponImageLeft;
    this.couponImageTop = couponImageTop;
    this.descImage = descImage;
    this.goCouponButton = goCouponButton;
    this.goCouponContainer = goCouponContainer;
    this.goCouponContainerBottom = goCouponContainerBottom;
    this.imageView1 = imageView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMonstInstantWinRewordResultTopBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so the caller must add
    // getRoot to a view hierarchy before it is displayed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMonstInstantWinRewordResultTopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching LayoutParams; false defers
    // attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.content_monst_instant_win_reword_result_top, parent, false);
    // A true flag with a null parent fails at this call, so callers that pass true must also pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMonstInstantWinRewordResultTopBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout fails at this cast, before any child is searched for.
    ConstraintLayout rootView_ = (ConstraintLayout) rootView;
    int id;
    // Lookups run in field order and stop at the first null; the break leaves id set to that
    // view's id, so only the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.couponImage;
      ImageView couponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.couponImageBottom;
      View couponImageBottom = ViewBindings.findChildViewById(rootView, id);
      if (couponImageBottom == null) {
        break missingId;
      }

      id = R.id.couponImageLeft;
      Guideline couponImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (couponImageLeft == null) {
        break missingId;
      }

      id = R.id.couponImageTop;
      View couponImageTop = ViewBindings.findChildViewById(rootView, id);
      if (couponImageTop == null) {
        break missingId;
      }

      id = R.id.descImage;
      ImageView descImage = ViewBindings.findChildViewById(rootView, id);
      if (descImage == null) {
        break missingId;
      }

      id = R.id.goCouponButton;
      ImageButton goCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (goCouponButton == null) {
        break missingId;
      }

      id = R.id.goCouponContainer;
      ConstraintLayout goCouponContainer = ViewBindings.findChildViewById(rootView, id);
      if (goCouponContainer == null) {
        break missingId;
      }

      id = R.id.goCouponContainerBottom;
      View goCouponContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (goCouponContainerBottom == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root goes in twice, once for rootView and
      // once for container.
      return new ContentMonstInstantWinRewordResultTopBinding((ConstraintLayout) rootView,
          rootView_, couponImage, couponImageBottom, couponImageLeft, couponImageTop, descImage,
          goCouponButton, goCouponContainer, goCouponContainerBottom, imageView1);
    }
    // getResourceName gives the full package:type/entry name of the failing id, which is used as
    // the message for the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
