/*
 * Binds the views of a card list row whose root is a SwipeMenuLayout. Both inflate overloads
 * inflate the layout without attaching it, add the root to the parent only when asked, and pass
 * the root to bind. bind looks up seven child views by id in order and builds the binding only if
 * all of them are found. The first missing view stops the lookups and raises a
 * NullPointerException naming that id. The swipeMenuLayout field is the root itself, so it and
 * getRoot return the same object.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.SwipeMenuLayout;

/** Public implementation of {@link ViewBinding} for {@code layout_item_card_item.xml}. */
public final class LayoutItemCardItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final Button btDelete;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCardDrawable;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvCardExpireDate;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public static LayoutItemCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached. A
    // caller that adds it later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given here only for layout parameters; the addView below does the attaching. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind with every view already checked. rootView and
   * swipeMenuLayout receive the same object.
   */
  private LayoutItemCardItemBinding(@NonNull SwipeMenuLayout rootView, @NonNull View bottomLine,
      @NonNull Button btDelete, @NonNull RelativeLayout contentLayout, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCardDrawable, @NonNull SwipeMenuLayout swipeMenuLayout,
      @NonNull TextView tvCardExpireDate, @NonNull TextView tvCardNumber) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btDelete = btDelete;
    this.contentLayout = contentLayout;
    this.ivArrow = ivArrow;
    this.ivCardDrawable = ivCardDrawable;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvCardExpireDate = tvCardExpireDate;
    this.tvCardNumber = tvCardNumber;
  }

  @NonNull
  public static LayoutItemCardItemBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the failed lookup is still available for the
    // error message after a break.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, a missing ivArrow
      // leaves id as R.id.ivArrow, and ivCardDrawable and the two text views are never searched.
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btDelete;
      Button btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCardDrawable;
      ImageView ivCardDrawable = ViewBindings.findChildViewById(rootView, id);
      if (ivCardDrawable == null) {
        break missingId;
      }

      // The swipe layout is the root view itself, so it is cast instead of looked up. A root of
      // any other class throws ClassCastException here, after the first five lookups have already
      // succeeded.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.tvCardExpireDate;
      TextView tvCardExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpireDate == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      return new LayoutItemCardItemBinding((SwipeMenuLayout) rootView, bottomLine, btDelete,
          contentLayout, ivArrow, ivCardDrawable, swipeMenuLayout, tvCardExpireDate, tvCardNumber);
    }
    // Reached only through a break. It converts the id of the first missing view into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
