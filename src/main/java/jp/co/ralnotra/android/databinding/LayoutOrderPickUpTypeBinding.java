/*
 * Wraps the views of the layout_order_pick_up_type layout as typed, non-null fields. The static
 * inflate methods build the view tree and hand its root to bind. bind looks up each required child
 * by ID in a fixed order and throws as soon as one is missing, so an instance exists only when
 * every view was found. Callers then reach the views through the public fields, and reach the root
 * LinearLayout through getRoot.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class LayoutOrderPickUpTypeBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it was given to LinearLayout, so the layout's
   * top-level element must be a LinearLayout or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor and is never null, because
   * bind returns no instance unless the lookup for every ID succeeded.
   */
  @NonNull
  public final LinearLayout bagsLayout;

  @NonNull
  public final Button btChooseSizeAndQuantity;

  @NonNull
  public final FrameLayout curbsideLayout;

  @NonNull
  public final FrameLayout dtLayout;

  /**
   * Typed as plain View, so any kind of view may carry this ID in the layout; the other fields
   * need their exact class or a subclass.
   */
  @NonNull
  public final View dtLine;

  @NonNull
  public final ImageView ivLargeMinusQuantity;

  @NonNull
  public final ImageView ivLargePlusQuantity;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivSmallMinusQuantity;

  @NonNull
  public final ImageView ivSmallPlusQuantity;

  @NonNull
  public final ImageView ivSmallProductImage;

  @NonNull
  public final ConstraintLayout largeBagLayout;

  @NonNull
  public final RelativeLayout quantityLayout;

  @NonNull
  public final FrameLayout receiveCounterLayout;

  @NonNull
  public final ConstraintLayout smallBagLayout;

  @NonNull
  public final FrameLayout tableDeliveryLayout;

  @NonNull
  public final FrameLayout takeOutLayout;

  @NonNull
  public final TextView tvLargePriceUnit;

  @NonNull
  public final TextView tvLargeProductPrice;

  @NonNull
  public final TextView tvLargeQuantity;

  @NonNull
  public final TextView tvProductSubTitle;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvReceptionCounter;

  @NonNull
  public final TextView tvSmallPriceUnit;

  @NonNull
  public final TextView tvSmallProductPrice;

  @NonNull
  public final TextView tvSmallProductSubTitle;

  @NonNull
  public final TextView tvSmallProductTitle;

  @NonNull
  public final TextView tvSmallQuantity;

  /**
   * Private so that bind is the only way to build an instance; its arguments come in the same
   * order as the lookups in bind, and the fields hold the same view objects that were found, with
   * no copies.
   */
  private LayoutOrderPickUpTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bagsLayout, @NonNull Button btChooseSizeAndQuantity,
      @NonNull FrameLayout curbsideLayout, @NonNull FrameLayout dtLayout, @NonNull View dtLine,
      @NonNull ImageView ivLargeMinusQuantity, @NonNull ImageView ivLargePlusQuantity,
      @NonNull ImageView ivProductImage, @NonNull ImageView ivSmallMinusQuantity,
      @NonNull ImageView ivSmallPlusQuantity, @NonNull ImageView ivSmallProductImage,
      @NonNull ConstraintLayout largeBagLayout, @NonNull RelativeLayout quantityLayout,
      @NonNull FrameLayout receiveCounterLayout, @NonNull ConstraintLayout smallBagLayout,
      @NonNull FrameLayout tableDeliveryLayout, @NonNull FrameLayout takeOutLayout,
      @NonNull TextView tvLargePriceUnit, @NonNull TextView tvLargeProductPrice,
      @NonNull TextView tvLargeQuantity, @NonNull TextView tvProductSubTitle,
      @NonNull TextView tvProductTitle, @NonNull TextView tvReceptionCounter,
      @NonNull TextView tvSmallPriceUnit, @NonNull TextView tvSmallProductPrice,
      @NonNull TextView tvSmallProductSubTitle, @NonNull TextView tvSmallProductTitle,
      @NonNull TextView tvSmallQuantity) {
    this.rootView = rootView;
    this.bagsLayout = bagsLayout;
    this.btChooseSizeAndQuantity = btChooseSizeAndQuantity;
    this.curbsideLayout = curbsideLayout;
    this.dtLayout = dtLayout;
    this.dtLine = dtLine;
    this.ivLargeMinusQuantity = ivLargeMinusQuantity;
    this.ivLargePlusQuantity = ivLargePlusQuantity;
    this.ivProductImage = ivProductImage;
    this.ivSmallMinusQuantity = ivSmallMinusQuantity;
    this.ivSmallPlusQuantity = ivSmallPlusQuantity;
    this.ivSmallProductImage = ivSmallProductImage;
    this.largeBagLayout = largeBagLayout;
    this.quantityLayout = quantityLayout;
    this.receiveCounterLayout = receiveCounterLayout;
    this.smallBagLayout = smallBagLayout;
    this.tableDeliveryLayout = tableDeliveryLayout;
    this.takeOutLayout = takeOutLayout;
    this.tvLargePriceUnit = tvLargePriceUnit;
    this.tvLargeProductPrice = tvLargeProductPrice;
    this.tvLargeQuantity = tvLargeQuantity;
    this.tvProductSubTitle = tvProductSubTitle;
    this.tvProductTitle = tvProductTitle;
    this.tvReceptionCounter = tvReceptionCounter;
    this.tvSmallPriceUnit = tvSmallPriceUnit;
    this.tvSmallProductPrice = tvSmallProductPrice;
    this.tvSmallProductSubTitle = tvSmallProductSubTitle;
    this.tvSmallProductTitle = tvSmallProductTitle;
    this.tvSmallQuantity = tvSmallQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, or that inflate created, so a caller can add
    // it to a window or container.
    return rootView;
  }

  @NonNull
  public static LayoutOrderPickUpTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against a container, and
    // nothing is attached; the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderPickUpTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build the root's layout params, but
    // leaves the view detached; attaching is done separately below so that the root, not the
    // parent, is what gets bound.
    View root = inflater.inflate(R.layout.layout_order_pick_up_type, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a lookup failure in bind throws while the view is
    // already in the parent.
    return bind(root);
  }

  /**
   * Binds an existing tree, for example a view inflated elsewhere from this layout; rootView must
   * be a LinearLayout holding every listed ID below it, or the call throws.
   */
  @NonNull
  public static LayoutOrderPickUpTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and falling
    // through to the throw below; reaching the end of the block normally means all lookups
    // succeeded.
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the ID of the view
      // that was not found and no separate tracking is needed.
      id = R.id.bagsLayout;
      // findChildViewById searches below rootView and returns null when no view carries the ID;
      // the result is cast to the declared type, so a view of the wrong class under this ID throws
      // ClassCastException instead of breaking out.
      LinearLayout bagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bagsLayout == null) {
        break missingId;
      }

      id = R.id.btChooseSizeAndQuantity;
      Button btChooseSizeAndQuantity = ViewBindings.findChildViewById(rootView, id);
      if (btChooseSizeAndQuantity == null) {
        break missingId;
      }

      id = R.id.curbsideLayout;
      FrameLayout curbsideLayout = ViewBindings.findChildViewById(rootView, id);
      if (curbsideLayout == null) {
        break missingId;
      }

      id = R.id.dtLayout;
      FrameLayout dtLayout = ViewBindings.findChildViewById(rootView, id);
      if (dtLayout == null) {
        break missingId;
      }

      id = R.id.dtLine;
      View dtLine = ViewBindings.findChildViewById(rootView, id);
      if (dtLine == null) {
        break missingId;
      }

      id = R.id.ivLargeMinusQuantity;
      ImageView ivLargeMinusQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivLargeMinusQuantity == null) {
        break missingId;
      }

      id = R.id.ivLargePlusQuantity;
      ImageView ivLargePlusQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivLargePlusQuantity == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ivSmallMinusQuantity;
      ImageView ivSmallMinusQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallMinusQuantity == null) {
        break missingId;
      }

      id = R.id.ivSmallPlusQuantity;
      ImageView ivSmallPlusQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallPlusQuantity == null) {
        break missingId;
      }

      id = R.id.ivSmallProductImage;
      ImageView ivSmallProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallProductImage == null) {
        break missingId;
      }

      id = R.id.largeBagLayout;
      ConstraintLayout largeBagLayout = ViewBindings.findChildViewById(rootView, id);
      if (largeBagLayout == null) {
        break missingId;
      }

      id = R.id.quantityLayout;
      RelativeLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.receiveCounterLayout;
      FrameLayout receiveCounterLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveCounterLayout == null) {
        break missingId;
      }

      id = R.id.smallBagLayout;
      ConstraintLayout smallBagLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallBagLayout == null) {
        break missingId;
      }

      id = R.id.tableDeliveryLayout;
      FrameLayout tableDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.takeOutLayout;
      FrameLayout takeOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (takeOutLayout == null) {
        break missingId;
      }

      id = R.id.tvLargePriceUnit;
      TextView tvLargePriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLargePriceUnit == null) {
        break missingId;
      }

      id = R.id.tvLargeProductPrice;
      TextView tvLargeProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeProductPrice == null) {
        break missingId;
      }

      id = R.id.tvLargeQuantity;
      TextView tvLargeQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeQuantity == null) {
        break missingId;
      }

      id = R.id.tvProductSubTitle;
      TextView tvProductSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSubTitle == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvReceptionCounter;
      TextView tvReceptionCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvReceptionCounter == null) {
        break missingId;
      }

      id = R.id.tvSmallPriceUnit;
      TextView tvSmallPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvSmallProductPrice;
      TextView tvSmallProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallProductPrice == null) {
        break missingId;
      }

      id = R.id.tvSmallProductSubTitle;
      TextView tvSmallProductSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallProductSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSmallProductTitle;
      TextView tvSmallProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallProductTitle == null) {
        break missingId;
      }

      id = R.id.tvSmallQuantity;
      TextView tvSmallQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallQuantity == null) {
        break missingId;
      }

      // The cast is the point where a root of another type fails, with ClassCastException; it runs
      // only after all the child lookups have succeeded.
      return new LayoutOrderPickUpTypeBinding((LinearLayout) rootView, bagsLayout,
          btChooseSizeAndQuantity, curbsideLayout, dtLayout, dtLine, ivLargeMinusQuantity,
          ivLargePlusQuantity, ivProductImage, ivSmallMinusQuantity, ivSmallPlusQuantity,
          ivSmallProductImage, largeBagLayout, quantityLayout, receiveCounterLayout,
          smallBagLayout, tableDeliveryLayout, takeOutLayout, tvLargePriceUnit,
          tvLargeProductPrice, tvLargeQuantity, tvProductSubTitle, tvProductTitle,
          tvReceptionCounter, tvSmallPriceUnit, tvSmallProductPrice, tvSmallProductSubTitle,
          tvSmallProductTitle, tvSmallQuantity);
    }
    // Only the first missing ID is reported, because the lookups stop at the first null. Example:
    // if bagsLayout and btChooseSizeAndQuantity are found but curbsideLayout is not, id equals
    // R.id.curbsideLayout here, getResourceName gives a name of the form
    // package:id/curbsideLayout, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never need to check
    // the result of bind or inflate for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
