/*
 * Inflates or wraps the MDS reservation layout and exposes its one required RecyclerView, rvSlots,
 * under a LinearLayout root. Both inflate overloads pass the inflated root to bind. bind builds
 * the binding only when that list is found and otherwise throws a NullPointerException naming its
 * ID.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class FragmentMdsReservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSlots;

  private FragmentMdsReservationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSlots) {
    this.rootView = rootView;
    this.rvSlots = rvSlots;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMdsReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMdsReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attachment happens solely through the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mds_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMdsReservationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // With a single required view, a break can only mean rvSlots was not found under the root, so
    // id is always R.id.rvSlots after the block.
    missingId: {
      id = R.id.rvSlots;
      RecyclerView rvSlots = ViewBindings.findChildViewById(rootView, id);
      if (rvSlots == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout, or a ClassCastException is
      // thrown here.
      return new FragmentMdsReservationBinding((LinearLayout) rootView, rvSlots);
    }
    // The numeric ID is turned into its package:id/entry name so the message names the missing
    // list instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
