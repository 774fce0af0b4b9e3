/*
 * Inflates or wraps the main MDS layout and gives typed references to fourteen of its parts under
 * a LinearLayout root. Thirteen are plain views, and one, lateNightCallout, is a nested binding
 * built from an included view. Both inflate overloads pass the inflated root to bind. bind finds
 * each part by ID in a fixed order and, only when every lookup succeeds, creates the binding
 * through the private constructor. If any view is absent, bind throws a NullPointerException
 * naming the first missing ID.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.ShadowLayout;
import jp.co.ralnotra.android.view.common.EmergenciesNotifier;
import jp.co.ralnotra.android.view.mds.AddressListView;

public final class FragmentMdsMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressListView addressListView;

  @NonNull
  public final EmergenciesNotifier emergenciesNotifier;

  @NonNull
  public final ImageView ivProductImage;

  /**
   * This field holds a binding object rather than a view, so the callout's own children are
   * reached through the nested binding's members, and its root view through that binding.
   */
  @NonNull
  public final ViewMdsLateNightCalloutBinding lateNightCallout;

  @NonNull
  public final LinearLayout llToAddAddress;

  @NonNull
  public final TextView mdsTip4;

  @NonNull
  public final TextView mdsTip5;

  @NonNull
  public final TextView mdsTip6;

  @NonNull
  public final ShadowLayout productLayout;

  @NonNull
  public final TextView startOrderBtn;

  @NonNull
  public final TextView startScheduledOrder;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  /**
   * The constructor receives the nested callout binding already built by bind, not the raw
   * included view, and stores each argument unchanged.
   */
  private FragmentMdsMainBinding(@NonNull LinearLayout rootView,
      @NonNull AddressListView addressListView, @NonNull EmergenciesNotifier emergenciesNotifier,
      @NonNull ImageView ivProductImage, @NonNull ViewMdsLateNightCalloutBinding lateNightCallout,
      @NonNull LinearLayout llToAddAddress, @NonNull TextView mdsTip4, @NonNull TextView mdsTip5,
      @NonNull TextView mdsTip6, @NonNull ShadowLayout productLayout,
      @NonNull TextView startOrderBtn, @NonNull TextView startScheduledOrder,
      @NonNull TextView tvPriceSymbol, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice) {
    this.rootView = rootView;
    this.addressListView = addressListView;
    this.emergenciesNotifier = emergenciesNotifier;
    this.ivProductImage = ivProductImage;
    this.lateNightCallout = lateNightCallout;
    this.llToAddAddress = llToAddAddress;
    this.mdsTip4 = mdsTip4;
    this.mdsTip5 = mdsTip5;
    this.mdsTip6 = mdsTip6;
    this.productLayout = productLayout;
    this.startOrderBtn = startOrderBtn;
    this.startScheduledOrder = startScheduledOrder;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMdsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMdsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. The parent only supplies layout params, and the addView
    // below attaches the root only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mds_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMdsMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in the order written, and id is overwritten before each one, so whenever a
    // lookup fails and breaks out, id names exactly that view.
    missingId: {
      id = R.id.addressListView;
      AddressListView addressListView = ViewBindings.findChildViewById(rootView, id);
      if (addressListView == null) {
        break missingId;
      }

      id = R.id.emergenciesNotifier;
      EmergenciesNotifier emergenciesNotifier = ViewBindings.findChildViewById(rootView, id);
      if (emergenciesNotifier == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.lateNightCallout;
      // The included callout is fetched as a plain View because its concrete type belongs to the
      // nested layout, not to this one.
      View lateNightCallout = ViewBindings.findChildViewById(rootView, id);
      if (lateNightCallout == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found and before the later lookups,
      // so it is built even if a later view then turns out to be missing.
      ViewMdsLateNightCalloutBinding binding_lateNightCallout = ViewMdsLateNightCalloutBinding.bind(lateNightCallout);

      id = R.id.llToAddAddress;
      LinearLayout llToAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (llToAddAddress == null) {
        break missingId;
      }

      id = R.id.mdsTip4;
      TextView mdsTip4 = ViewBindings.findChildViewById(rootView, id);
      if (mdsTip4 == null) {
        break missingId;
      }

      id = R.id.mdsTip5;
      TextView mdsTip5 = ViewBindings.findChildViewById(rootView, id);
      if (mdsTip5 == null) {
        break missingId;
      }

      id = R.id.mdsTip6;
      TextView mdsTip6 = ViewBindings.findChildViewById(rootView, id);
      if (mdsTip6 == null) {
        break missingId;
      }

      id = R.id.productLayout;
      ShadowLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.startOrderBtn;
      TextView startOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (startOrderBtn == null) {
        break missingId;
      }

      id = R.id.startScheduledOrder;
      TextView startScheduledOrder = ViewBindings.findChildViewById(rootView, id);
      if (startScheduledOrder == null) {
        break missingId;
      }

      id = R.id.tvPriceSymbol;
      TextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes that is the layout's root element type; a
      // different root fails with ClassCastException only after all fourteen lookups succeeded.
      return new FragmentMdsMainBinding((LinearLayout) rootView, addressListView,
          emergenciesNotifier, ivProductImage, binding_lateNightCallout, llToAddAddress, mdsTip4,
          mdsTip5, mdsTip6, productLayout, startOrderBtn, startScheduledOrder, tvPriceSymbol,
          tvProductName, tvProductPrice);
    }
    // getResourceName gives the full name of the failed ID in the form package:id/entry, for
    // example ending in id/tvProductPrice when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
