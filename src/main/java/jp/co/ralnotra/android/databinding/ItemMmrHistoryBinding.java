/*
 * Wraps the history row: a ConstraintLayout root with four required children, line, tvDate,
 * tvPointValue and tvType. inflate creates the layout and delegates to bind. bind looks the
 * children up in that order and stops at the first one it cannot find. A finished binding exposes
 * them as final fields set once in the constructor.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ItemMmrHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPointValue;

  @NonNull
  public final TextView tvType;

  @NonNull
  public static ItemMmrHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMmrHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params derived from parent
    // while keeping the layout root as the returned View.
    View root = inflater.inflate(R.layout.item_mmr_history, parent, false);
    // This path dereferences parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMmrHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Only the first missing view is reported. If both tvDate and tvType are absent, the block
      // is left at tvDate, and tvType is never looked up.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPointValue;
      TextView tvPointValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPointValue == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ItemMmrHistoryBinding((ConstraintLayout) rootView, line, tvDate, tvPointValue,
          tvType);
    }
    // The int ID becomes a readable name such as "jp.co.ralnotra.android:id/tvType" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemMmrHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView tvDate, @NonNull TextView tvPointValue, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.line = line;
    this.tvDate = tvDate;
    this.tvPointValue = tvPointValue;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type narrows ViewBinding's View to ConstraintLayout, so callers can use
    // layout-specific methods without a cast.
    return rootView;
  }
}
