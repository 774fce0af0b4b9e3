/*
 * Binds the content_store_search_history layout, a LinearLayout root with one required TextView,
 * to a typed field. Both inflate methods pass the new view to bind, which throws if the TextView
 * is missing.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ContentStoreSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView storeSearchHistoryText;

  private ContentStoreSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView storeSearchHistoryText) {
    this.rootView = rootView;
    this.storeSearchHistoryText = storeSearchHistoryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStoreSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStoreSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; addView below attaches the root when requested and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.content_store_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentStoreSearchHistoryBinding bind(@NonNull View rootView) {
    // A single lookup needs no labelled block; the null check throws right away.
    int id = R.id.store_search_history_text;
    TextView storeSearchHistoryText = ViewBindings.findChildViewById(rootView, id);
    if (storeSearchHistoryText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires a LinearLayout root, otherwise ClassCastException after the text view was
    // found.
    return new ContentStoreSearchHistoryBinding((LinearLayout) rootView, storeSearchHistoryText);
  }
}
