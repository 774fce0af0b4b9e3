/*
 * Exposes the menu screen's views as typed fields. inflate loads activity_menu and hands the root
 * to bind, which looks up nine child views by id in a fixed order. It then either builds the
 * binding or throws for the first id not found. Beyond these view references, fixed once
 * construction ends, no state is kept.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;
import jp.co.ralnotra.android.view.widget.NearbyStoresView;

/**
 * A view binding class for the layout file {@code activity_menu.xml}.
 */
public final class ActivityMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied root to PercentRelativeLayout, so any other root
   * type throws ClassCastException before construction.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final AnimatingLayout loadingContainer;

  @NonNull
  public final FrameSurfaceView loadingImage;

  @NonNull
  public final NearbyStoresView nearByStoresView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final FrameLayout toStoreLayout;

  @NonNull
  public final TextView tvBannerSubtitle;

  @NonNull
  public final TextView tvChooseStore;

  private ActivityMenuBinding(@NonNull PercentRelativeLayout rootView, @NonNull ImageView ivStore,
      @NonNull AnimatingLayout loadingContainer, @NonNull FrameSurfaceView loadingImage,
      @NonNull NearbyStoresView nearByStoresView, @NonNull ViewPager pager,
      @NonNull PagerSlidingTabStrip tabs, @NonNull FrameLayout toStoreLayout,
      @NonNull TextView tvBannerSubtitle, @NonNull TextView tvChooseStore) {
    this.rootView = rootView;
    this.ivStore = ivStore;
    this.loadingContainer = loadingContainer;
    this.loadingImage = loadingImage;
    this.nearByStoresView = nearByStoresView;
    this.pager = pager;
    this.tabs = tabs;
    this.toStoreLayout = toStoreLayout;
    this.tvBannerSubtitle = tvBannerSubtitle;
    this.tvChooseStore = tvChooseStore;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that gives a detached view, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, because attaching is done separately
    // below; parent is still passed so layout params are made for it.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // Tracks the id under test so that the code after the block can name whichever lookup failed.
    int id;
    missingId: {
      id = R.id.ivStore;
      ImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        // Any null result leaves the labelled block at once; for example, if pager is missing,
        // tabs and the later views are never searched and the error names pager.
        break missingId;
      }

      id = R.id.loading_container;
      AnimatingLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_image;
      FrameSurfaceView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.nearByStoresView;
      NearbyStoresView nearByStoresView = ViewBindings.findChildViewById(rootView, id);
      if (nearByStoresView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      PagerSlidingTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toStoreLayout;
      FrameLayout toStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (toStoreLayout == null) {
        break missingId;
      }

      id = R.id.tvBannerSubtitle;
      TextView tvBannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerSubtitle == null) {
        break missingId;
      }

      id = R.id.tvChooseStore;
      TextView tvChooseStore = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseStore == null) {
        break missingId;
      }

      // Only reached when each of the nine lookups returned a view.
      return new ActivityMenuBinding((PercentRelativeLayout) rootView, ivStore, loadingContainer,
          loadingImage, nearByStoresView, pager, tabs, toStoreLayout, tvBannerSubtitle,
          tvChooseStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the missing id rather than its raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
