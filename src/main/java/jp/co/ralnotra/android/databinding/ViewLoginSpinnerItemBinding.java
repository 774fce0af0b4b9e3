/*
 * Gives typed access to view_login_spinner_item, whose root is itself a TextView. No child lookup
 * takes place, and text1 and getRoot return the same object.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.ralnotra.android.R;

public final class ViewLoginSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same reference as rootView; bind assigns both from casts of the one root view.
   */
  @NonNull
  public final TextView text1;

  private ViewLoginSpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.view_login_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginSpinnerItemBinding bind(@NonNull View rootView) {
    // No child lookup would fail on a null root, and casting null succeeds in Java, so without
    // this check bind would build an instance with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root view is not a TextView, this throws ClassCastException.
    TextView text1 = (TextView) rootView;

    return new ViewLoginSpinnerItemBinding((TextView) rootView, text1);
  }
}
