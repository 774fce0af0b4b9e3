/*
 * Binds the item_mds_dialog_slot layout to typed fields for its ConstraintLayout root and four
 * child views. Both inflate methods inflate without attaching, add the root to parent only on
 * request, and then call bind. bind looks up each child by id in a fixed order and either builds
 * the instance or throws a NullPointerException that names the first id it did not find.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ItemMdsDialogSlotBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, typed as the layout's root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final ImageView ivRadio;

  @NonNull
  public final View line;

  @NonNull
  public final TextView slotName;

  private ItemMdsDialogSlotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clockIcon, @NonNull ImageView ivRadio, @NonNull View line,
      @NonNull TextView slotName) {
    this.rootView = rootView;
    this.clockIcon = clockIcon;
    this.ivRadio = ivRadio;
    this.line = line;
    this.slotName = slotName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMdsDialogSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMdsDialogSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it while false defers attaching;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_mds_dialog_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMdsDialogSlotBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Each missing view breaks out of this block with id still holding that view's id, which the
    // code after the block turns into the error message.
    missingId: {
      id = R.id.clockIcon;
      ImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.ivRadio;
      ImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.slotName;
      TextView slotName = ViewBindings.findChildViewById(rootView, id);
      if (slotName == null) {
        break missingId;
      }

      // The cast assumes the root of item_mds_dialog_slot is a ConstraintLayout.
      return new ItemMdsDialogSlotBinding((ConstraintLayout) rootView, clockIcon, ivRadio, line,
          slotName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
