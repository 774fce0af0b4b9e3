/*
 * Wraps the item_checkout_donation layout, a LinearLayout root with four required child views.
 * inflate builds the view tree and hands it to bind. bind resolves each id in turn and stops at
 * the first one missing, throwing a NullPointerException naming that resource. The private
 * constructor just stores the found views.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ItemCheckoutDonationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout donationAmount1;

  @NonNull
  public final ImageView ivDonationAmount;

  @NonNull
  public final LinearLayout llDonation1;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public static ItemCheckoutDonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent for layout params but not attached, then added manually.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_checkout_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutDonationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so on a break the error names the first missing
    // view in the order donationAmount1, ivDonationAmount, llDonation1, tvAmount.
    missingId: {
      id = R.id.donationAmount1;
      FrameLayout donationAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (donationAmount1 == null) {
        break missingId;
      }

      id = R.id.ivDonationAmount;
      ImageView ivDonationAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivDonationAmount == null) {
        break missingId;
      }

      id = R.id.llDonation1;
      LinearLayout llDonation1 = ViewBindings.findChildViewById(rootView, id);
      if (llDonation1 == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ItemCheckoutDonationBinding((LinearLayout) rootView, donationAmount1,
          ivDonationAmount, llDonation1, tvAmount);
    }
    // Turns the numeric id into its resource name, so the message identifies the view, for example
    // one whose name ends in id/tvAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemCheckoutDonationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout donationAmount1, @NonNull ImageView ivDonationAmount,
      @NonNull LinearLayout llDonation1, @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.donationAmount1 = donationAmount1;
    this.ivDonationAmount = ivDonationAmount;
    this.llDonation1 = llDonation1;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
