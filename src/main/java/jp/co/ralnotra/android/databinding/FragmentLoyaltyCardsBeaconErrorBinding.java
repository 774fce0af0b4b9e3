/*
 * Binds the fragment_loyalty_cards_beacon_error layout to typed fields: an error message image, a
 * Button with id check_in_qrcode, and the root itself exposed as overlay. bind looks up the two
 * child ids in order and throws a NullPointerException naming the first one missing. Otherwise it
 * builds the binding with the root cast to PercentRelativeLayout.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class FragmentLoyaltyCardsBeaconErrorBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView checkInErrorMessage;

  @NonNull
  public final Button checkInQrcode;

  /**
   * Not looked up by id: bind sets it to the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final PercentRelativeLayout overlay;

  private FragmentLoyaltyCardsBeaconErrorBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView checkInErrorMessage, @NonNull Button checkInQrcode,
      @NonNull PercentRelativeLayout overlay) {
    this.rootView = rootView;
    this.checkInErrorMessage = checkInErrorMessage;
    this.checkInQrcode = checkInQrcode;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyCardsBeaconErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyCardsBeaconErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_loyalty_cards_beacon_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyCardsBeaconErrorBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup; if check_in_qrcode is missing, the error message
    // lookup has already passed and id is R.id.check_in_qrcode.
    missingId: {
      id = R.id.check_in_error_message;
      ImageView checkInErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (checkInErrorMessage == null) {
        break missingId;
      }

      id = R.id.check_in_qrcode;
      Button checkInQrcode = ViewBindings.findChildViewById(rootView, id);
      if (checkInQrcode == null) {
        break missingId;
      }

      // This casts the root itself; a root of another type throws ClassCastException here, after
      // both lookups succeed.
      PercentRelativeLayout overlay = (PercentRelativeLayout) rootView;

      return new FragmentLoyaltyCardsBeaconErrorBinding((PercentRelativeLayout) rootView,
          checkInErrorMessage, checkInQrcode, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
