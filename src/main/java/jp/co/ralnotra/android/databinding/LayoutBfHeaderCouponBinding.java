/*
 * Binds the BF header coupon layout, a FrameLayout root with one TextView, tvBFNote. inflate
 * inflates the layout detached, adds it to parent only on request, then calls bind, which finds
 * the text view and wraps both in an instance.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class LayoutBfHeaderCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBFNote;

  private LayoutBfHeaderCouponBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBFNote) {
    this.rootView = rootView;
    this.tvBFNote = tvBFNote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBfHeaderCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBfHeaderCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false gives layout params without adding the view;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_bf_header_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBfHeaderCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tvBFNote;
      TextView tvBFNote = ViewBindings.findChildViewById(rootView, id);
      if (tvBFNote == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new LayoutBfHeaderCouponBinding((FrameLayout) rootView, tvBFNote);
    }
    // Reached only through break, with id still set to the lookup that failed; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
