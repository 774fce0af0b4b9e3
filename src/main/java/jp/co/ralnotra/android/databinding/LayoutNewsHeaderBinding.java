/*
 * Binds the news header layout: two banner views, three text views, a service card and two
 * dividers under a LinearLayout root. Two fields use app view classes, HomeMMRBannerView and
 * HomeMopBannerView, so their lookup results are typed to those classes. Both inflate overloads
 * lead to bind, which resolves eight IDs in a fixed order and throws NullPointerException naming
 * the first one not found.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.home.HomeMMRBannerView;
import jp.co.ralnotra.android.view.home.HomeMopBannerView;

public final class LayoutNewsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The dividers are plain View fields, so callers get only generic View methods on them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final HomeMMRBannerView homeMMRBannerView;

  @NonNull
  public final HomeMopBannerView homeMopBannerView;

  /**
   * Despite their names, mdsLayout, menuLayout and mopLayout are TextView instances, so text can
   * be set on them directly.
   */
  @NonNull
  public final TextView mdsLayout;

  @NonNull
  public final TextView menuLayout;

  @NonNull
  public final TextView mopLayout;

  @NonNull
  public final CardView serviceLayout;

  private LayoutNewsHeaderBinding(@NonNull LinearLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull HomeMMRBannerView homeMMRBannerView,
      @NonNull HomeMopBannerView homeMopBannerView, @NonNull TextView mdsLayout,
      @NonNull TextView menuLayout, @NonNull TextView mopLayout, @NonNull CardView serviceLayout) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.homeMMRBannerView = homeMMRBannerView;
    this.homeMopBannerView = homeMopBannerView;
    this.mdsLayout = mdsLayout;
    this.menuLayout = menuLayout;
    this.mopLayout = mopLayout;
    this.serviceLayout = serviceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the header root instead of parent, which bind depends on.
    // Attaching afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_news_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsHeaderBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it still holds the ID that failed.
    int id;
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.homeMMRBannerView;
      // findChildViewById is generic, so the assignment fixes the result type. A view with this ID
      // but of a different class throws ClassCastException here.
      HomeMMRBannerView homeMMRBannerView = ViewBindings.findChildViewById(rootView, id);
      if (homeMMRBannerView == null) {
        break missingId;
      }

      id = R.id.homeMopBannerView;
      HomeMopBannerView homeMopBannerView = ViewBindings.findChildViewById(rootView, id);
      if (homeMopBannerView == null) {
        break missingId;
      }

      id = R.id.mdsLayout;
      TextView mdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mdsLayout == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      TextView menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.mopLayout;
      TextView mopLayout = ViewBindings.findChildViewById(rootView, id);
      if (mopLayout == null) {
        break missingId;
      }

      id = R.id.serviceLayout;
      CardView serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must be a LinearLayout for the cast.
      return new LayoutNewsHeaderBinding((LinearLayout) rootView, divider1, divider2,
          homeMMRBannerView, homeMopBannerView, mdsLayout, menuLayout, mopLayout, serviceLayout);
    }
    // Builds the message from the resource name; for example, it ends in id/serviceLayout if that
    // card was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
