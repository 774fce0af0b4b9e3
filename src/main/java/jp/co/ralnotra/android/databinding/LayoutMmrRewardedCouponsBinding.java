/*
 * Binds four child views of a layout that is inflated straight into a parent supplied by the
 * caller, and the parent then serves as the root. inflate adds the layout's views to that parent
 * and hands the parent to bind. bind looks up each view and either builds the binding or throws,
 * naming the first view it could not find.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.widget.HorizontalRecyclerView;

public final class LayoutMmrRewardedCouponsBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was given to bind; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView coin;

  @NonNull
  public final HorizontalRecyclerView couponsRv;

  @NonNull
  public final TextView seeMore;

  @NonNull
  public final TextView text;

  private LayoutMmrRewardedCouponsBinding(@NonNull View rootView, @NonNull ImageView coin,
      @NonNull HorizontalRecyclerView couponsRv, @NonNull TextView seeMore,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.coin = coin;
    this.couponsRv = couponsRv;
    this.seeMore = seeMore;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMmrRewardedCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are added directly into it, and without it
    // there would be nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated content to a non-null parent,
    // so the new views become children of parent.
    inflater.inflate(R.layout.layout_mmr_rewarded_coupons, parent);
    // Searches the parent, which now holds the inflated views among its children.
    return bind(parent);
  }

  @NonNull
  public static LayoutMmrRewardedCouponsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order: coin, couponsRv, seeMore, text. If couponsRv is absent,
    // seeMore and text are never searched, and id still holds R.id.couponsRv for the message.
    missingId: {
      id = R.id.coin;
      ImageView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.couponsRv;
      HorizontalRecyclerView couponsRv = ViewBindings.findChildViewById(rootView, id);
      if (couponsRv == null) {
        break missingId;
      }

      id = R.id.seeMore;
      TextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LayoutMmrRewardedCouponsBinding(rootView, coin, couponsRv, seeMore, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
