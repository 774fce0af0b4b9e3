/*
 * Gives typed access to the root RelativeLayout of layout content_base_toolbar_store_filter, which
 * exposes no child views. The inflate overloads inflate the layout detached, optionally attach it,
 * and pass it to bind, which only checks and casts the root.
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

public final class ContentBaseToolbarStoreFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ContentBaseToolbarStoreFilterBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBaseToolbarStoreFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBaseToolbarStoreFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_base_toolbar_store_filter, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBaseToolbarStoreFilterBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at run time, so null is rejected explicitly
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentBaseToolbarStoreFilterBinding((RelativeLayout) rootView);
  }
}
