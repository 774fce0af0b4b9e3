/*
 * Binds the banner layout: a LinearLayout root holding a ViewPager2 named viewPagerBanner and a
 * LinearLayout named indicatorContainer. inflate creates the tree and defers to bind. bind finds
 * both children and only then builds the instance, so code using the pager or the indicator
 * container can rely on both being present.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import jp.co.ralnotra.android.R;

public final class LayoutMmrBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final ViewPager2 viewPagerBanner;

  private LayoutMmrBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout indicatorContainer, @NonNull ViewPager2 viewPagerBanner) {
    this.rootView = rootView;
    this.indicatorContainer = indicatorContainer;
    this.viewPagerBanner = viewPagerBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMmrBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMmrBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done separately so that bind
    // receives the banner root rather than the parent.
    View root = inflater.inflate(R.layout.layout_mmr_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMmrBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The indicator container is looked up first and the pager second, so when both are missing
      // the exception names indicatorContainer.
      id = R.id.indicatorContainer;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.viewPagerBanner;
      ViewPager2 viewPagerBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBanner == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new LayoutMmrBannerBinding((LinearLayout) rootView, indicatorContainer,
          viewPagerBanner);
    }
    // getResourceName gives a package:type/entry string, which is appended to the fixed message of
    // the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
