/*
 * Binds the fragment_loyalty_cards_beacon layout, whose PercentRelativeLayout root holds a single
 * required image, check_in_loading. Inflating goes through bind, which returns the binding when
 * that child exists and otherwise throws a NullPointerException naming its id.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class FragmentLoyaltyCardsBeaconBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView checkInLoading;

  private FragmentLoyaltyCardsBeaconBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView checkInLoading) {
    this.rootView = rootView;
    this.checkInLoading = checkInLoading;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyCardsBeaconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyCardsBeaconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_loyalty_cards_beacon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyCardsBeaconBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, leaving this block always means check_in_loading was not found, and id
    // holds its value for the message.
    missingId: {
      id = R.id.check_in_loading;
      ImageView checkInLoading = ViewBindings.findChildViewById(rootView, id);
      if (checkInLoading == null) {
        break missingId;
      }

      // The root must be a PercentRelativeLayout, or this cast throws ClassCastException.
      return new FragmentLoyaltyCardsBeaconBinding((PercentRelativeLayout) rootView, checkInLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
