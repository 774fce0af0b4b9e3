/*
 * Turns an order-item row layout into an object with typed final references to its twelve child
 * views: title, price and an off label, two quantity texts with minus and plus images, two
 * RelativeLayout containers, an edit-combo text view, a RecyclerView of combo titles, and a
 * divider. The inflate overloads inflate the row and hand its root to bind, which finds the
 * children in a fixed order and throws on the first one missing, so no field of a built instance
 * is null. Nothing here sets text, listeners or an adapter; callers do that through the fields.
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

public final class LayoutClrOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnEditCombo;

  @NonNull
  public final RelativeLayout comboLayout;

  /**
   * Typed as plain View, so any kind of view carrying this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivMinusQuantity;

  @NonNull
  public final ImageView ivPlusQuantity;

  @NonNull
  public final RelativeLayout quantityLayout;

  /**
   * Only the reference is kept; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvComboTitle;

  @NonNull
  public final TextView tvDisplayQuantity;

  @NonNull
  public final TextView tvOffLabel;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvQuantity;

  /**
   * Private; reached only from bind once all twelve lookups have succeeded.
   */
  private LayoutClrOrderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnEditCombo,
      @NonNull RelativeLayout comboLayout, @NonNull View divider,
      @NonNull ImageView ivMinusQuantity, @NonNull ImageView ivPlusQuantity,
      @NonNull RelativeLayout quantityLayout, @NonNull RecyclerView rvComboTitle,
      @NonNull TextView tvDisplayQuantity, @NonNull TextView tvOffLabel,
      @NonNull TextView tvOrderPrice, @NonNull TextView tvOrderTitle, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.btnEditCombo = btnEditCombo;
    this.comboLayout = comboLayout;
    this.divider = divider;
    this.ivMinusQuantity = ivMinusQuantity;
    this.ivPlusQuantity = ivPlusQuantity;
    this.quantityLayout = quantityLayout;
    this.rvComboTitle = rvComboTitle;
    this.tvDisplayQuantity = tvDisplayQuantity;
    this.tvOffLabel = tvOffLabel;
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
  public static LayoutClrOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the row without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClrOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the row's own root is returned; attaching, when asked for, is
    // done by hand, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_clr_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClrOrderItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id naming the child that failed; only a
    // full pass reaches the return inside it.
    missingId: {
      id = R.id.btnEditCombo;
      TextView btnEditCombo = ViewBindings.findChildViewById(rootView, id);
      if (btnEditCombo == null) {
        break missingId;
      }

      id = R.id.comboLayout;
      // The lookup's generic result is cast to the declared type, so a view with this id but
      // another class throws ClassCastException here instead of being reported missing.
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
      RecyclerView rvComboTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvComboTitle == null) {
        break missingId;
      }

      id = R.id.tvDisplayQuantity;
      TextView tvDisplayQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayQuantity == null) {
        break missingId;
      }

      id = R.id.tvOffLabel;
      TextView tvOffLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOffLabel == null) {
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

      // The root must be a LinearLayout or this cast throws ClassCastException, and that is
      // checked only after all twelve children were found.
      return new LayoutClrOrderItemBinding((LinearLayout) rootView, btnEditCombo, comboLayout,
          divider, ivMinusQuantity, ivPlusQuantity, quantityLayout, rvComboTitle, tvDisplayQuantity,
          tvOffLabel, tvOrderPrice, tvOrderTitle, tvQuantity);
    }
    // id is the first missing child in lookup order; with tvOffLabel and tvQuantity both absent,
    // tvOffLabel is named, since it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
