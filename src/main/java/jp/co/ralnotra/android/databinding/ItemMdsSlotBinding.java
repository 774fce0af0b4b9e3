/*
 * Gives typed access to the item_mds_slot layout: a RelativeLayout root with two image views and
 * two text views beneath it. The inflate overloads always inflate detached, add the root to parent
 * only when asked, and pass it to bind. bind checks the four ids one after another and returns a
 * binding only when every view exists; otherwise it reports the first missing id by resource name
 * in a NullPointerException.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ItemMdsSlotBinding implements ViewBinding {
  /**
   * Returned by getRoot; the four public fields are the children found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFoldingState;

  @NonNull
  public final ImageView ivSubtract;

  @NonNull
  public final TextView tvSlotStatus;

  @NonNull
  public final TextView tvSlotTitle;

  private ItemMdsSlotBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFoldingState,
      @NonNull ImageView ivSubtract, @NonNull TextView tvSlotStatus,
      @NonNull TextView tvSlotTitle) {
    this.rootView = rootView;
    this.ivFoldingState = ivFoldingState;
    this.ivSubtract = ivSubtract;
    this.tvSlotStatus = tvSlotStatus;
    this.tvSlotTitle = tvSlotTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMdsSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMdsSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mds_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMdsSlotBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, so if both ivSubtract and tvSlotTitle are absent, the
    // error names ivSubtract.
    missingId: {
      id = R.id.ivFoldingState;
      ImageView ivFoldingState = ViewBindings.findChildViewById(rootView, id);
      if (ivFoldingState == null) {
        break missingId;
      }

      id = R.id.ivSubtract;
      ImageView ivSubtract = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtract == null) {
        break missingId;
      }

      id = R.id.tvSlotStatus;
      TextView tvSlotStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotStatus == null) {
        break missingId;
      }

      id = R.id.tvSlotTitle;
      TextView tvSlotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout.
      return new ItemMdsSlotBinding((RelativeLayout) rootView, ivFoldingState, ivSubtract,
          tvSlotStatus, tvSlotTitle);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
