/*
 * Binds the coupon variant of the product tax layout, whose FrameLayout root holds one required
 * bottomNote text. inflate always resolves to bind. bind either returns a binding holding the root
 * and that text or throws if the text is missing.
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

public final class LayoutProductTaxCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bottomNote;

  private LayoutProductTaxCouponBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bottomNote) {
    this.rootView = rootView;
    this.bottomNote = bottomNote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductTaxCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductTaxCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.layout_product_tax_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductTaxCouponBinding bind(@NonNull View rootView) {
    // The single lookup needs no labeled block; failing it reports R.id.bottomNote by its resource
    // name.
    TextView bottomNote = ViewBindings.findChildViewById(rootView, R.id.bottomNote);
    if (bottomNote == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.bottomNote);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout; a different root type fails with a ClassCastException.
    return new LayoutProductTaxCouponBinding((FrameLayout) rootView, bottomNote);
  }
}
