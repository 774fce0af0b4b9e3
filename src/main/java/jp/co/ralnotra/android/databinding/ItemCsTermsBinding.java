/*
 * Binds the item_cs_terms layout: a ConstraintLayout root holding a title image and a
 * TermsWebView, both required. Both inflate overloads run through bind. bind looks up ivTitle,
 * then webView, and throws a NullPointerException naming the first one it cannot find.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.instantWin.coffeestamp.TermsWebView;

public final class ItemCsTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Typed as TermsWebView, so the view with the webView ID in the layout must be that class or a
   * subclass. Otherwise the lookup assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TermsWebView webView;

  private ItemCsTermsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTitle,
      @NonNull TermsWebView webView) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCsTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCsTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cs_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCsTermsBinding bind(@NonNull View rootView) {
    int id;
    // If ivTitle is missing, the block exits before webView is searched, so each call reports only
    // one missing ID.
    missingId: {
      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      TermsWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ItemCsTermsBinding((ConstraintLayout) rootView, ivTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
