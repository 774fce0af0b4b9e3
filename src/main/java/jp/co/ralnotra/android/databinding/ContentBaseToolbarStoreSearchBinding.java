/*
 * Wraps the root RelativeLayout of layout content_base_toolbar_store_search and binds no children.
 * Inflation goes through the three-argument inflate, which hands the detached root to bind; bind
 * rejects null and casts the root.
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

public final class ContentBaseToolbarStoreSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ContentBaseToolbarStoreSearchBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBaseToolbarStoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBaseToolbarStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned root is the layout's own view; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.content_base_toolbar_store_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBaseToolbarStoreSearchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RelativeLayout throws ClassCastException here.
    return new ContentBaseToolbarStoreSearchBinding((RelativeLayout) rootView);
  }
}
