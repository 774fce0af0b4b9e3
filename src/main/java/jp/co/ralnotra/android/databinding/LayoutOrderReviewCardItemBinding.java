/*
 * Binds the views of the order-review card row to typed fields, so callers reach them without
 * their own lookups. Both inflate overloads end in bind. bind looks up seven child views by id in
 * a fixed order and either builds the binding or throws at the first one that is absent. Every
 * field is final and set once in the private constructor, so a binding always reflects the view
 * tree it was built from, and a re-inflated layout needs a new bind call.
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

public final class LayoutOrderReviewCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View centerLine;

  @NonNull
  public final ImageView ivCardCheck;

  @NonNull
  public final ImageView ivCardDrawable;

  @NonNull
  public final TextView tvCardErrorMessage;

  @NonNull
  public final TextView tvCardExpireDate;

  @NonNull
  public final TextView tvCardNumber;

  private LayoutOrderReviewCardItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull View centerLine, @NonNull ImageView ivCardCheck, @NonNull ImageView ivCardDrawable,
      @NonNull TextView tvCardErrorMessage, @NonNull TextView tvCardExpireDate,
      @NonNull TextView tvCardNumber) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.centerLine = centerLine;
    this.ivCardCheck = ivCardCheck;
    this.ivCardDrawable = ivCardDrawable;
    this.tvCardErrorMessage = tvCardErrorMessage;
    this.tvCardExpireDate = tvCardExpireDate;
    this.tvCardNumber = tvCardNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderReviewCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderReviewCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is always deferred and done by hand below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.layout_order_review_card_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderReviewCardItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets each failed lookup break straight to the throw after it and skip the
    // constructor. Only the path where every view is found reaches the return inside.
    missingId: {
      id = R.id.bottomLine;
      // Each lookup searches below rootView. A null result means the inflated layout lacks that
      // id, which ends binding with an exception instead of leaving a null field.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.centerLine;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.ivCardCheck;
      ImageView ivCardCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCardCheck == null) {
        break missingId;
      }

      id = R.id.ivCardDrawable;
      ImageView ivCardDrawable = ViewBindings.findChildViewById(rootView, id);
      if (ivCardDrawable == null) {
        break missingId;
      }

      id = R.id.tvCardErrorMessage;
      TextView tvCardErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCardErrorMessage == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout because it is cast here; any other root type fails with a
      // ClassCastException even when every child was found.
      return new LayoutOrderReviewCardItemBinding((LinearLayout) rootView, bottomLine, centerLine,
          ivCardCheck, ivCardDrawable, tvCardErrorMessage, tvCardExpireDate, tvCardNumber);
    }
    // id still holds the lookup that failed. If bottomLine and centerLine are found but
    // ivCardCheck is not, the message ends with a name of the form package:id/ivCardCheck.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
