/*
 * Binds the item_mds_slot_detail layout, whose FrameLayout root contains a card, a select image
 * and a slot text view. inflate inflates detached, optionally adds the root to parent, and hands
 * it to bind. bind finds the three children by id, treats the root itself as slotDetailLayout, and
 * throws a NullPointerException naming the first child id it cannot find.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ItemMdsSlotDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot; slotDetailLayout refers to this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView detailView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Not a separate child: bind assigns the root view here.
   */
  @NonNull
  public final FrameLayout slotDetailLayout;

  @NonNull
  public final TextView tvSlot;

  private ItemMdsSlotDetailBinding(@NonNull FrameLayout rootView, @NonNull CardView detailView,
      @NonNull ImageView ivSelect, @NonNull FrameLayout slotDetailLayout,
      @NonNull TextView tvSlot) {
    this.rootView = rootView;
    this.detailView = detailView;
    this.ivSelect = ivSelect;
    this.slotDetailLayout = slotDetailLayout;
    this.tvSlot = tvSlot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMdsSlotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMdsSlotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_mds_slot_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMdsSlotDetailBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.detailView;
      CardView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so it has no missing-view check and cannot cause
      // the exception below.
      FrameLayout slotDetailLayout = (FrameLayout) rootView;

      id = R.id.tvSlot;
      TextView tvSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvSlot == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout.
      return new ItemMdsSlotDetailBinding((FrameLayout) rootView, detailView, ivSelect,
          slotDetailLayout, tvSlot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
