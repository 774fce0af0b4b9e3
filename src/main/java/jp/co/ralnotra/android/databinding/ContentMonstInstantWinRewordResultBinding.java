/*
 * Wraps the content_monst_instant_win_reword_result layout so callers get its views as typed final
 * fields instead of repeated id lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up nine required children by id, casts the root to ConstraintLayout and
 * hands everything to the private constructor. A missing child makes bind throw, so no instance
 * ever has an empty field.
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

public final class ContentMonstInstantWinRewordResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind fills it with the root itself, so it is the same object getRoot returns,
   * and changing it changes the whole inflated layout.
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

  private ContentMonstInstantWinRewordResultBinding(@NonNull ConstraintLayout rootView,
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
  public static ContentMonstInstantWinRewordResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container type to build LayoutParams from, so the
    // root's own size attributes take effect only once some caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMonstInstantWinRewordResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root LayoutParams suited to that parent without
    // attaching it; attaching by hand below lets the method return this binding rather than the
    // parent.
    View root = inflater.inflate(R.layout.content_monst_instant_win_reword_result, parent, false);
    // parent must be non-null here, or addView cannot be called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMonstInstantWinRewordResultBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another class fails with ClassCastException, not with
    // the missing-view message.
    ConstraintLayout rootView_ = (ConstraintLayout) rootView;
    int id;
    // Each step sets id before searching and breaks out of this labelled block on null, so after a
    // break id names the view that failed; if couponImage is found but couponImageBottom is not,
    // control leaves at the second check with id equal to R.id.couponImageBottom.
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

      return new ContentMonstInstantWinRewordResultBinding((ConstraintLayout) rootView,
          rootView_, couponImage, couponImageBottom, couponImageLeft, couponImageTop, descImage,
          goCouponButton, goCouponContainer, goCouponContainerBottom, imageView1);
    }
    // Maps the failing numeric id to its package:type/entry resource name, so the traced case
    // above gives a message ending in id/couponImageBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
