/*
 * Binds the content_pad_instant_win_reword_result layout, the largest of these, whose root
 * ConstraintLayout has twelve required children. Callers normally use an inflate overload, which
 * builds the tree and passes its root to bind; bind alone suits a view that is already inflated.
 * bind looks up each child by id in a fixed order and either builds a binding with every field set
 * or throws and names the first missing child. The root itself is exposed both as getRoot and as
 * container.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ContentPadInstantWinRewordResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the cast root in bind, not from a lookup, so it is always the same object as getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView couponImage;

  @NonNull
  public final View couponImageLeft;

  @NonNull
  public final View couponImageRight;

  @NonNull
  public final ImageView goCouponBottom;

  @NonNull
  public final ImageButton goCouponButton;

  @NonNull
  public final ConstraintLayout goCouponButtonContainer;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final View indexContainerTop;

  @NonNull
  public final ImageView indexImage;

  @NonNull
  public final ConstraintLayout indexImageContainer;

  @NonNull
  public final ConstraintLayout infoContainer;

  private ContentPadInstantWinRewordResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView couponImage,
      @NonNull View couponImageLeft, @NonNull View couponImageRight,
      @NonNull ImageView goCouponBottom, @NonNull ImageButton goCouponButton,
      @NonNull ConstraintLayout goCouponButtonContainer, @NonNull ImageView headerImage,
      @NonNull ImageView imageView2, @NonNull View indexContainerTop,
      @NonNull ImageView indexImage, @NonNull ConstraintLayout indexImageContainer,
      @NonNull ConstraintLayout infoContainer) {
    this.rootView = rootView;
    this.container = container;
    this.couponImage = couponImage;
    this.couponImageLeft = couponImageLeft;
    this.couponImageRight = couponImageRight;
    this.goCouponBottom = goCouponBottom;
    this.goCouponButton = goCouponButton;
    this.goCouponButtonContainer = goCouponButtonContainer;
    this.headerImage = headerImage;
    this.imageView2 = imageView2;
    this.indexContainerTop = indexContainerTop;
    this.indexImage = indexImage;
    this.indexImageContainer = indexImageContainer;
    this.infoContainer = infoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPadInstantWinRewordResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot build LayoutParams for the root, so its layout size
    // attributes are applied only once a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPadInstantWinRewordResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false makes the inflater produce LayoutParams of the parent's type
    // without attaching; attaching happens below so the binding, not the parent, is returned.
    View root = inflater.inflate(R.layout.content_pad_instant_win_reword_result, parent, false);
    // If this flag is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPadInstantWinRewordResultBinding bind(@NonNull View rootView) {
    // Casting first means a root of another view class fails with ClassCastException before any
    // child is searched.
    ConstraintLayout rootView_ = (ConstraintLayout) rootView;
    int id;
    // Each step stores the id before the search, so a break out of this labelled block leaves id
    // naming the failed view. With twelve sequential checks, if everything up to headerImage is
    // found but imageView2 is not, the loop of checks stops at the eighth one and id equals
    // R.id.imageView2; later views are never searched.
    missingId: {
      id = R.id.couponImage;
      ImageView couponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.couponImageLeft;
      View couponImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (couponImageLeft == null) {
        break missingId;
      }

      id = R.id.couponImageRight;
      View couponImageRight = ViewBindings.findChildViewById(rootView, id);
      if (couponImageRight == null) {
        break missingId;
      }

      id = R.id.goCouponBottom;
      ImageView goCouponBottom = ViewBindings.findChildViewById(rootView, id);
      if (goCouponBottom == null) {
        break missingId;
      }

      id = R.id.goCouponButton;
      ImageButton goCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (goCouponButton == null) {
        break missingId;
      }

      id = R.id.goCouponButtonContainer;
      ConstraintLayout goCouponButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (goCouponButtonContainer == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.indexContainerTop;
      View indexContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (indexContainerTop == null) {
        break missingId;
      }

      id = R.id.indexImage;
      ImageView indexImage = ViewBindings.findChildViewById(rootView, id);
      if (indexImage == null) {
        break missingId;
      }

      id = R.id.indexImageContainer;
      ConstraintLayout indexImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (indexImageContainer == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as container, then the twelve found views in field
      // order.
      return new ContentPadInstantWinRewordResultBinding((ConstraintLayout) rootView, rootView_,
          couponImage, couponImageLeft, couponImageRight, goCouponBottom, goCouponButton,
          goCouponButtonContainer, headerImage, imageView2, indexContainerTop, indexImage,
          indexImageContainer, infoContainer);
    }
    // Converts the stored id into its package:type/entry resource name, so a layout that lacks
    // imageView2 produces a message ending in id/imageView2.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised here because no binding can be built with that field left
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
