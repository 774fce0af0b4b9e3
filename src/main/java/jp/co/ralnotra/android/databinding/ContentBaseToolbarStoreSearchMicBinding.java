/*
 * Wraps the root RelativeLayout of layout content_base_toolbar_store_search_mic and exposes no
 * children. Both inflate overloads end in bind, which checks the root for null and casts it; bind
 * also serves views inflated elsewhere.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.ralnotra.android.R;

public final class ContentBaseToolbarStoreSearchMicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ContentBaseToolbarStoreSearchMicBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBaseToolbarStoreSearchMicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBaseToolbarStoreSearchMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_base_toolbar_store_search_mic, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBaseToolbarStoreSearchMicBinding bind(@NonNull View rootView) {
    // Rejects a null root at run time, since the annotation alone does not prevent one.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentBaseToolbarStoreSearchMicBinding((RelativeLayout) rootView);
  }
}
