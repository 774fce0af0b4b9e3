/*
 * Binds the "new" product tax layout, whose FrameLayout root holds a single required bottomNote
 * text. Both inflate overloads end in bind. bind returns the binding or throws when bottomNote is
 * absent from the inflated tree.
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

public final class LayoutProductTaxNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bottomNote;

  private LayoutProductTaxNewBinding(@NonNull FrameLayout rootView, @NonNull TextView bottomNote) {
    this.rootView = rootView;
    this.bottomNote = bottomNote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductTaxNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductTaxNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the attach is done below when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_product_tax_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductTaxNewBinding bind(@NonNull View rootView) {
    // The one required child is checked directly; a miss reports R.id.bottomNote by resource name.
    TextView bottomNote = ViewBindings.findChildViewById(rootView, R.id.bottomNote);
    if (bottomNote == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.bottomNote);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new LayoutProductTaxNewBinding((FrameLayout) rootView, bottomNote);
  }
}
