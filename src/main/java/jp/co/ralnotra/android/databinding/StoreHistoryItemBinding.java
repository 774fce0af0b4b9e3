/*
 * Holds direct references to the views of the store_history_item layout, which are a
 * RelativeLayout root, a divider view and a name text view. Both inflate overloads inflate the
 * layout and hand the new root to bind. bind looks up each child by id and fails fast, naming the
 * first child it cannot find.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class StoreHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvStoreSearchHistoryName;

  private StoreHistoryItemBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull TextView tvStoreSearchHistoryName) {
    this.rootView = rootView;
    this.line = line;
    this.tvStoreSearchHistoryName = tvStoreSearchHistoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false and added by hand afterwards, so bind
    // receives the item's own root rather than the parent. Passing attachToParent true therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.store_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreHistoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }

      TextView tvStoreSearchHistoryName = ViewBindings.findChildViewById(rootView, R.id.tvStoreSearchHistoryName);
      if (tvStoreSearchHistoryName == null) {
        id = R.id.tvStoreSearchHistoryName;
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; binding any other view as root
      // throws ClassCastException here.
      return new StoreHistoryItemBinding((RelativeLayout) rootView, line, tvStoreSearchHistoryName);
    }
    // getResourceName turns the failing id into its full resource name, so the exception message
    // identifies which child view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
