/*
 * Holds only the root LinearLayout of header_mmr_history, since no child views are looked up. Both
 * inflate overloads end in bind. The three-argument one inflates detached and calls parent.addView
 * itself only when attachToParent is true, so a null parent is allowed only with false.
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

public final class HeaderMmrHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static HeaderMmrHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMmrHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_mmr_history, parent, false);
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

  private HeaderMmrHistoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static HeaderMmrHistoryBinding bind(@NonNull View rootView) {
    // This is the only check. The cast on the return line throws a ClassCastException for any
    // other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeaderMmrHistoryBinding((LinearLayout) rootView);
  }
}
