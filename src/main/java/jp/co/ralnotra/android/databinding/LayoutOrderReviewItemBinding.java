/*
 * Binds the order-review item row: a LinearLayout root holding title, price and quantity texts,
 * minus and plus quantity images, a combo section with an edit label and a RecyclerView, and a
 * divider. Both inflate overloads finish in bind. bind resolves the eleven child views in the
 * order the fields are declared and stops at the first one missing. The binding only holds
 * references; nothing here sets text, listeners or an adapter, so the caller fills rvComboTitle
 * and wires the quantity images.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class LayoutOrderReviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnEditCombo;

  @NonNull
  public final RelativeLayout comboLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivMinusQuantity;

  @NonNull
  public final ImageView ivPlusQuantity;

  @NonNull
  public final RelativeLayout quantityLayout;

  @NonNull
  public final RecyclerView rvComboTitle;

  @NonNull
  public final TextView tvDisplayQuantity;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvQuantity;

  private LayoutOrderReviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnEditCombo, @NonNull RelativeLayout comboLayout, @NonNull View divider,
      @NonNull ImageView ivMinusQuantity, @NonNull ImageView ivPlusQuantity,
      @NonNull RelativeLayout quantityLayout, @NonNull RecyclerView rvComboTitle,
      @NonNull TextView tvDisplayQuantity, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvOrderTitle, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.btnEditCombo = btnEditCombo;
    this.comboLayout = comboLayout;
    this.divider = divider;
    this.ivMinusQuantity = ivMinusQuantity;
    this.ivPlusQuantity = ivPlusQuantity;
    this.quantityLayout = quantityLayout;
    this.rvComboTitle = rvComboTitle;
    this.tvDisplayQuantity = tvDisplayQuantity;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderTitle = tvOrderTitle;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached and with no parent layout params, so the caller
    // decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The parent only supplies layout params here,
    // and the explicit addView below does the attaching, so both paths return the same root
    // object.
    View root = inflater.inflate(R.layout.layout_order_review_item, parent, false);
    if (attachToParent) {
      // This is reached only with attachToParent true, and parent must then be non-null or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderReviewItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out of this block skips the success return and falls through to the throw below. A
    // partly matching layout therefore never yields a binding with some fields unset.
    missingId: {
      id = R.id.btnEditCombo;
      // The lookups run in a fixed order, so when several ids are missing only the first one, in
      // this order, is reported.
      TextView btnEditCombo = ViewBindings.findChildViewById(rootView, id);
      if (btnEditCombo == null) {
        break missingId;
      }

      id = R.id.comboLayout;
      RelativeLayout comboLayout = ViewBindings.findChildViewById(rootView, id);
      if (comboLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivMinusQuantity;
      ImageView ivMinusQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivMinusQuantity == null) {
        break missingId;
      }

      id = R.id.ivPlusQuantity;
      ImageView ivPlusQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusQuantity == null) {
        break missingId;
      }

      id = R.id.quantityLayout;
      RelativeLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.rvComboTitle;
      // The RecyclerView is looked up like any other child. It has no adapter or layout manager at
      // this point; those must be attached before it shows rows.
      RecyclerView rvComboTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvComboTitle == null) {
        break missingId;
      }

      id = R.id.tvDisplayQuantity;
      TextView tvDisplayQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayQuantity == null) {
        break missingId;
      }

      id = R.id.tvOrderPrice;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderTitle;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root is cast to LinearLayout, so a
      // layout with another root type fails here with a ClassCastException.
      return new LayoutOrderReviewItemBinding((LinearLayout) rootView, btnEditCombo, comboLayout,
          divider, ivMinusQuantity, ivPlusQuantity, quantityLayout, rvComboTitle, tvDisplayQuantity,
          tvOrderPrice, tvOrderTitle, tvQuantity);
    }
    // Example: if btnEditCombo and comboLayout are found but divider is not, id is R.id.divider,
    // and the exception text names that id in the form package:id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
