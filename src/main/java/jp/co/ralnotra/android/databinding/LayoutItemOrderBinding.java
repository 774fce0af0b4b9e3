/*
 * Binds the order-row layout, giving callers typed access to its nine child views. These are two
 * spacer views, an arrow image and six text labels for date, item names, order number and its
 * prefix, refund marker and total. Callers get an instance from either inflate overload, which
 * both end in bind, or by calling bind on a view they already have. Bind resolves every child by
 * id and fails on the first one it cannot find, so a returned object never holds a null field.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class LayoutItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, not a subclass, so the lookup for it accepts whatever widget the layout
   * uses for this id.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final View marginTop;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvItemNameList;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderNumberPrefix;

  @NonNull
  public final TextView tvRefunded;

  @NonNull
  public final TextView tvTotalAmount;

  private LayoutItemOrderBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView ivArrow, @NonNull View marginTop, @NonNull TextView tvDate,
      @NonNull TextView tvItemNameList, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderNumberPrefix, @NonNull TextView tvRefunded,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivArrow = ivArrow;
    this.marginTop = marginTop;
    this.tvDate = tvDate;
    this.tvItemNameList = tvItemNameList;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderNumberPrefix = tvOrderNumberPrefix;
    this.tvRefunded = tvRefunded;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The parent only supplies layout params, and
    // the manual addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set.
    // For example, if tvDate is absent, bottomLine, ivArrow and marginTop have already been found,
    // id holds R.id.tvDate, and tvItemNameList through tvTotalAmount are never searched.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.marginTop;
      View marginTop = ViewBindings.findChildViewById(rootView, id);
      if (marginTop == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvItemNameList;
      TextView tvItemNameList = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNameList == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderNumberPrefix;
      TextView tvOrderNumberPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberPrefix == null) {
        break missingId;
      }

      id = R.id.tvRefunded;
      TextView tvRefunded = ViewBindings.findChildViewById(rootView, id);
      if (tvRefunded == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeed. The root itself must be a LinearLayout, or
      // this cast throws.
      return new LayoutItemOrderBinding((LinearLayout) rootView, bottomLine, ivArrow, marginTop,
          tvDate, tvItemNameList, tvOrderNumber, tvOrderNumberPrefix, tvRefunded, tvTotalAmount);
    }
    // Converts the failing id to its resource name for the exception text. The exception type is
    // NullPointerException, not a checked exception, so callers are not forced to handle it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
