/*
 * Binds the fragment_loyalty_cards_entry_error layout, where the required check_in_error_message
 * child is a TextView and the PercentRelativeLayout root also serves as overlay. The beacon error
 * binding uses the same id name for an ImageView, so each binding checks only its own layout. bind
 * performs one lookup and either builds the binding or throws a NullPointerException with that
 * id's resource name.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class FragmentLoyaltyCardsEntryErrorBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView checkInErrorMessage;

  /**
   * Set by bind from the root cast, so it and getRoot name the same view.
   */
  @NonNull
  public final PercentRelativeLayout overlay;

  private FragmentLoyaltyCardsEntryErrorBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull TextView checkInErrorMessage, @NonNull PercentRelativeLayout overlay) {
    this.rootView = rootView;
    this.checkInErrorMessage = checkInErrorMessage;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyCardsEntryErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyCardsEntryErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_loyalty_cards_entry_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyCardsEntryErrorBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, leaving this block means check_in_error_message is missing; a view
    // with that id but of another type would instead throw ClassCastException at the assignment.
    missingId: {
      id = R.id.check_in_error_message;
      TextView checkInErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (checkInErrorMessage == null) {
        break missingId;
      }

      // A root that is not a PercentRelativeLayout throws ClassCastException here.
      PercentRelativeLayout overlay = (PercentRelativeLayout) rootView;

      return new FragmentLoyaltyCardsEntryErrorBinding((PercentRelativeLayout) rootView,
          checkInErrorMessage, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
