/*
 * Gives typed access to the views of layout_coupon_mmr_banner, which are inflated straight into a
 * parent supplied by the caller. inflate adds the layout's views to parent and then binds parent
 * itself. So the root held here is that parent container, not a view created by the layout, and
 * getRoot returns a plain View. bind looks up the six required ids in order and either builds the
 * holder or throws, naming the first missing view.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

/**
 * Used to get reference to View that corresponds in the XML.
 */
public final class LayoutCouponMmrBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout beforeOptInBanner;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final View indicator;

  @NonNull
  public final LinearLayout mmrExchangeableBanner;

  @NonNull
  public final AppCompatTextView pointText;

  private LayoutCouponMmrBannerBinding(@NonNull View rootView,
      @NonNull LinearLayout beforeOptInBanner, @NonNull TextView btn1, @NonNull TextView btn2,
      @NonNull View indicator, @NonNull LinearLayout mmrExchangeableBanner,
      @NonNull AppCompatTextView pointText) {
    this.rootView = rootView;
    this.beforeOptInBanner = beforeOptInBanner;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.indicator = indicator;
    this.mmrExchangeableBanner = mmrExchangeableBanner;
    this.pointText = pointText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponMmrBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because @NonNull is not enforced at runtime; without a parent
    // there is nowhere to add the views and nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so after this call they are
    // parent's descendants and bind can find them from it.
    inflater.inflate(R.layout.layout_coupon_mmr_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCouponMmrBannerBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id.
    int id;
    // id is set before each lookup, so on a break it names the view that was not found. For
    // example, it holds R.id.indicator if btn1 and btn2 exist but indicator does not.
    missingId: {
      id = R.id.beforeOptInBanner;
      LinearLayout beforeOptInBanner = ViewBindings.findChildViewById(rootView, id);
      if (beforeOptInBanner == null) {
        break missingId;
      }

      id = R.id.btn1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.mmrExchangeableBanner;
      LinearLayout mmrExchangeableBanner = ViewBindings.findChildViewById(rootView, id);
      if (mmrExchangeableBanner == null) {
        break missingId;
      }

      id = R.id.pointText;
      AppCompatTextView pointText = ViewBindings.findChildViewById(rootView, id);
      if (pointText == null) {
        break missingId;
      }

      return new LayoutCouponMmrBannerBinding(rootView, beforeOptInBanner, btn1, btn2, indicator,
          mmrExchangeableBanner, pointText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
