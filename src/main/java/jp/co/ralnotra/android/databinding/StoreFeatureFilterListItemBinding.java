/*
 * Binds the store_feature_filter_list_item layout by looking up four child views by id under a
 * FrameLayout root. Each lookup runs in order, and the first one that returns null jumps out of
 * the labeled block. The id that failed is then reported in a NullPointerException. The inflate
 * overloads inflate the layout unattached, optionally add it to a parent, and then go through
 * bind.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class StoreFeatureFilterListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivFeatureIcon;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvFeatureName;

  private StoreFeatureFilterListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivChecked, @NonNull ImageView ivFeatureIcon,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvFeatureName) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.ivFeatureIcon = ivFeatureIcon;
    this.rootLayout = rootLayout;
    this.tvFeatureName = tvFeatureName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFeatureFilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFeatureFilterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below and not by the inflater, so parent must be
    // non-null when it is true.
    View root = inflater.inflate(R.layout.store_feature_filter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFeatureFilterListItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup being attempted, so breaking out leaves it naming the
    // view that was not found.
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ivFeatureIcon;
      ImageView ivFeatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFeatureIcon == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvFeatureName;
      TextView tvFeatureName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root is cast to FrameLayout, so a root of
      // any other type throws ClassCastException.
      return new StoreFeatureFilterListItemBinding((FrameLayout) rootView, ivChecked, ivFeatureIcon,
          rootLayout, tvFeatureName);
    }
    // Example: if ivFeatureIcon is absent, id is R.id.ivFeatureIcon here, and its resource name is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
