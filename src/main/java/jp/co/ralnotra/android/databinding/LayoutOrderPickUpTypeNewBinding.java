/*
 * Wraps the views of the layout_order_pick_up_type_new layout as typed, non-null fields, one of
 * which is the custom MopCheckoutBagView. The inflate methods create the tree and pass its root to
 * bind. bind looks up every required ID in a fixed order and throws on the first one it cannot
 * find. It then builds the instance that exposes those views and the root LinearLayout.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.view.order.MopCheckoutBagView;

public final class LayoutOrderPickUpTypeNewBinding implements ViewBinding {
  /**
   * Holds the view bind received, cast to LinearLayout; this is the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a MopCheckoutBagView or a subclass in the layout; the lookup in bind casts to that
   * type.
   */
  @NonNull
  public final MopCheckoutBagView bagView;

  @NonNull
  public final LinearLayout curbsideBody;

  @NonNull
  public final FrameLayout curbsideLayout;

  @NonNull
  public final LinearLayout dtBody;

  @NonNull
  public final FrameLayout dtLayout;

  /**
   * Declared as LinearLayout, so the layout must give this ID to a LinearLayout or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout dtLine;

  /**
   * Each public field is assigned once from a successful lookup, so none of them is ever null on a
   * constructed instance.
   */
  @NonNull
  public final ImageView ivCounterState;

  @NonNull
  public final ImageView ivCurbSideState;

  @NonNull
  public final ImageView ivDriveThruState;

  @NonNull
  public final ImageView ivTableDeliveryState;

  @NonNull
  public final ImageView ivTakeOutState;

  @NonNull
  public final LinearLayout receiveCounterBody;

  @NonNull
  public final FrameLayout receiveCounterLayout;

  @NonNull
  public final LinearLayout tableDeliveryBody;

  @NonNull
  public final FrameLayout tableDeliveryLayout;

  @NonNull
  public final LinearLayout takeOutBody;

  @NonNull
  public final FrameLayout takeOutLayout;

  @NonNull
  public final TextView tvReceptionCounter;

  /**
   * Reached only from bind after all eighteen child lookups have succeeded; the parameter order
   * must match the argument order at the call in bind.
   */
  private LayoutOrderPickUpTypeNewBinding(@NonNull LinearLayout rootView,
      @NonNull MopCheckoutBagView bagView, @NonNull LinearLayout curbsideBody,
      @NonNull FrameLayout curbsideLayout, @NonNull LinearLayout dtBody,
      @NonNull FrameLayout dtLayout, @NonNull LinearLayout dtLine, @NonNull ImageView ivCounterState,
      @NonNull ImageView ivCurbSideState, @NonNull ImageView ivDriveThruState,
      @NonNull ImageView ivTableDeliveryState, @NonNull ImageView ivTakeOutState,
      @NonNull LinearLayout receiveCounterBody, @NonNull FrameLayout receiveCounterLayout,
      @NonNull LinearLayout tableDeliveryBody, @NonNull FrameLayout tableDeliveryLayout,
      @NonNull LinearLayout takeOutBody, @NonNull FrameLayout takeOutLayout,
      @NonNull TextView tvReceptionCounter) {
    this.rootView = rootView;
    this.bagView = bagView;
    this.curbsideBody = curbsideBody;
    this.curbsideLayout = curbsideLayout;
    this.dtBody = dtBody;
    this.dtLayout = dtLayout;
    this.dtLine = dtLine;
    this.ivCounterState = ivCounterState;
    this.ivCurbSideState = ivCurbSideState;
    this.ivDriveThruState = ivDriveThruState;
    this.ivTableDeliveryState = ivTableDeliveryState;
    this.ivTakeOutState = ivTakeOutState;
    this.receiveCounterBody = receiveCounterBody;
    this.receiveCounterLayout = receiveCounterLayout;
    this.tableDeliveryBody = tableDeliveryBody;
    this.tableDeliveryLayout = tableDeliveryLayout;
    this.takeOutBody = takeOutBody;
    this.takeOutLayout = takeOutLayout;
    this.tvReceptionCounter = tvReceptionCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root view itself, not a copy; it is the same object whose children fill the
    // fields.
    return rootView;
  }

  @NonNull
  public static LayoutOrderPickUpTypeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderPickUpTypeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the inflated root rather than parent;
    // parent is still used to give the root its layout params.
    View root = inflater.inflate(R.layout.layout_order_pick_up_type_new, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing every ID looked up below; otherwise the call throws
   * NullPointerException for a missing ID or ClassCastException for a wrong type.
   */
  @NonNull
  public static LayoutOrderPickUpTypeNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this label skips the return, and control falls to the throw after the block;
    // id still holds the last ID looked up, which is the one that failed.
    missingId: {
      id = R.id.bagView;
      // The generic lookup result is cast to MopCheckoutBagView at this assignment, so a view of
      // another class under this ID throws here and never reaches the null check.
      MopCheckoutBagView bagView = ViewBindings.findChildViewById(rootView, id);
      if (bagView == null) {
        break missingId;
      }

      id = R.id.curbsideBody;
      LinearLayout curbsideBody = ViewBindings.findChildViewById(rootView, id);
      if (curbsideBody == null) {
        break missingId;
      }

      id = R.id.curbsideLayout;
      FrameLayout curbsideLayout = ViewBindings.findChildViewById(rootView, id);
      if (curbsideLayout == null) {
        break missingId;
      }

      id = R.id.dtBody;
      LinearLayout dtBody = ViewBindings.findChildViewById(rootView, id);
      if (dtBody == null) {
        break missingId;
      }

      id = R.id.dtLayout;
      FrameLayout dtLayout = ViewBindings.findChildViewById(rootView, id);
      if (dtLayout == null) {
        break missingId;
      }

      id = R.id.dtLine;
      LinearLayout dtLine = ViewBindings.findChildViewById(rootView, id);
      if (dtLine == null) {
        break missingId;
      }

      id = R.id.ivCounterState;
      ImageView ivCounterState = ViewBindings.findChildViewById(rootView, id);
      if (ivCounterState == null) {
        break missingId;
      }

      id = R.id.ivCurbSideState;
      ImageView ivCurbSideState = ViewBindings.findChildViewById(rootView, id);
      if (ivCurbSideState == null) {
        break missingId;
      }

      id = R.id.ivDriveThruState;
      ImageView ivDriveThruState = ViewBindings.findChildViewById(rootView, id);
      if (ivDriveThruState == null) {
        break missingId;
      }

      id = R.id.ivTableDeliveryState;
      ImageView ivTableDeliveryState = ViewBindings.findChildViewById(rootView, id);
      if (ivTableDeliveryState == null) {
        break missingId;
      }

      id = R.id.ivTakeOutState;
      ImageView ivTakeOutState = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeOutState == null) {
        break missingId;
      }

      id = R.id.receiveCounterBody;
      LinearLayout receiveCounterBody = ViewBindings.findChildViewById(rootView, id);
      if (receiveCounterBody == null) {
        break missingId;
      }

      id = R.id.receiveCounterLayout;
      FrameLayout receiveCounterLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveCounterLayout == null) {
        break missingId;
      }

      id = R.id.tableDeliveryBody;
      LinearLayout tableDeliveryBody = ViewBindings.findChildViewById(rootView, id);
      if (tableDeliveryBody == null) {
        break missingId;
      }

      id = R.id.tableDeliveryLayout;
      FrameLayout tableDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.takeOutBody;
      LinearLayout takeOutBody = ViewBindings.findChildViewById(rootView, id);
      if (takeOutBody == null) {
        break missingId;
      }

      id = R.id.takeOutLayout;
      FrameLayout takeOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (takeOutLayout == null) {
        break missingId;
      }

      id = R.id.tvReceptionCounter;
      TextView tvReceptionCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvReceptionCounter == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child has been found, so a missing ID is
      // reported even when the root type is also wrong.
      return new LayoutOrderPickUpTypeNewBinding((LinearLayout) rootView, bagView, curbsideBody,
          curbsideLayout, dtBody, dtLayout, dtLine, ivCounterState, ivCurbSideState,
          ivDriveThruState, ivTableDeliveryState, ivTakeOutState, receiveCounterBody,
          receiveCounterLayout, tableDeliveryBody, tableDeliveryLayout, takeOutBody, takeOutLayout,
          tvReceptionCounter);
    }
    // Example: if every lookup before ivTakeOutState succeeds and that one returns null, id is
    // R.id.ivTakeOutState, and the message names that ID as package:id/ivTakeOutState; later IDs
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
