/*
 * Binds the views of an order list row whose root is a LinearLayout. The inflate overloads create
 * the layout unattached, add it to a parent only on request, and hand the root to bind. bind finds
 * eight child views by id in a fixed order and, once all are present, casts the root and builds
 * the binding. A missing view ends the search with a NullPointerException naming its id.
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

/** Public implementation of {@link ViewBinding} for {@code layout_item_mds_order.xml}. */
public final class LayoutItemMdsOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvRefunded;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public static LayoutItemMdsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and receives no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMdsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout parameters here; attaching happens in the addView below. A
    // true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_mds_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so bind is the only creator, and all nine arguments have been checked for null there.
   */
  private LayoutItemMdsOrderBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView ivArrow, @NonNull View marginTop, @NonNull TextView tvDate,
      @NonNull TextView tvItemNameList, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvRefunded, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivArrow = ivArrow;
    this.marginTop = marginTop;
    this.tvDate = tvDate;
    this.tvItemNameList = tvItemNameList;
    this.tvOrderStatus = tvOrderStatus;
    this.tvRefunded = tvRefunded;
    this.tvTotalAmount = tvTotalAmount;
  }

  @NonNull
  public static LayoutItemMdsOrderBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so it survives a break and still names the lookup that
    // failed.
    int id;
    missingId: {
      // For example, if tvDate were missing, the three lookups before it succeed, id holds
      // R.id.tvDate at the break, and the four after it are skipped.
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

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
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

      // The cast to LinearLayout happens only after every lookup succeeded. A root of the wrong
      // class with all ids present is reported as ClassCastException, not as a missing id.
      return new LayoutItemMdsOrderBinding((LinearLayout) rootView, bottomLine, ivArrow, marginTop,
          tvDate, tvItemNameList, tvOrderStatus, tvRefunded, tvTotalAmount);
    }
    // Converts the stored id into its resource name so the exception tells which required view the
    // layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
