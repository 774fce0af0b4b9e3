/*
 * Wraps the info link row: a FrameLayout root holding a nested FrameLayout, infoLinkLayout, and a
 * TextView, tvInfoLinkTitle. The inflate overloads inflate the layout detached and pass the root
 * to bind, which resolves both children or throws naming the first one it could not find.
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

public final class ItemMmrInfoLinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout infoLinkLayout;

  @NonNull
  public final TextView tvInfoLinkTitle;

  @NonNull
  public static ItemMmrInfoLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMmrInfoLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false, so it returns the layout's root; when
    // attaching is requested, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.item_mmr_info_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMmrInfoLinkBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView, not rootView itself, so
      // infoLinkLayout must be a separate descendant even though the root is also a FrameLayout.
      id = R.id.infoLinkLayout;
      FrameLayout infoLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLinkLayout == null) {
        break missingId;
      }

      id = R.id.tvInfoLinkTitle;
      TextView tvInfoLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoLinkTitle == null) {
        break missingId;
      }

      // The root cast to FrameLayout fails with ClassCastException if the layout's top element is
      // some other class.
      return new ItemMmrInfoLinkBinding((FrameLayout) rootView, infoLinkLayout, tvInfoLinkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemMmrInfoLinkBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout infoLinkLayout, @NonNull TextView tvInfoLinkTitle) {
    this.rootView = rootView;
    this.infoLinkLayout = infoLinkLayout;
    this.tvInfoLinkTitle = tvInfoLinkTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
