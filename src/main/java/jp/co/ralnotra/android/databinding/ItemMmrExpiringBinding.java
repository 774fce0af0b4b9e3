/*
 * Wraps the expiring-points row: a ConstraintLayout root with three required children, a plain
 * View named line and the TextViews tvExpiryDate and tvPointValue. The inflate overloads inflate
 * the layout detached, optionally add it to a parent, and hand it to bind. bind either returns a
 * binding with every field set or throws, so no instance ever holds a null child.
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

public final class ItemMmrExpiringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvPointValue;

  @NonNull
  public static ItemMmrExpiringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMmrExpiringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; passing false keeps the returned View as the
    // layout root, which bind needs, and addView below does any attaching.
    View root = inflater.inflate(R.layout.item_mmr_expiring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMmrExpiringBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // id is assigned before each lookup, so when a lookup fails and the block is left, id still
      // names that view. For example, if tvExpiryDate is absent, line has been found, the message
      // names tvExpiryDate, and tvPointValue is never searched.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvPointValue;
      TextView tvPointValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPointValue == null) {
        break missingId;
      }

      return new ItemMmrExpiringBinding((ConstraintLayout) rootView, line, tvExpiryDate,
          tvPointValue);
    }
    // getResourceName throws Resources.NotFoundException when id is not a known resource, and that
    // exception would then replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The constructor is private, so bind is the only way to create an instance, and it passes only
   * views it has already checked for null.
   */
  private ItemMmrExpiringBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvPointValue) {
    this.rootView = rootView;
    this.line = line;
    this.tvExpiryDate = tvExpiryDate;
    this.tvPointValue = tvPointValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
