/*
 * Wraps the main list footer, a layout whose only referenced view is its LinearLayout root.
 * Inflating yields the root, and bind just checks and casts it.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.ralnotra.android.R;

public final class ItemMmrMainFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static ItemMmrMainFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMmrMainFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, then attached with addView when requested, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.item_mmr_main_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMmrMainFooterBinding bind(@NonNull View rootView) {
    // There are no child lookups to dereference rootView, so this explicit check is what rejects
    // null. Without it, casting null would succeed and produce a binding whose getRoot returns
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the footer layout's root to be a LinearLayout.
    return new ItemMmrMainFooterBinding((LinearLayout) rootView);
  }

  private ItemMmrMainFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
