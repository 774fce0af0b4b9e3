/*
 * Binds the checkout donation layout: a FrameLayout root holding a RecyclerView of amounts, four
 * animation images, a toggle image, an expandable LinearLayout and a details text. inflate creates
 * the view tree, adds it to a parent only on request, and hands the root to bind. bind looks up
 * each child by id and throws a NullPointerException naming the first id it cannot find. The
 * binding only holds view references and adds no behavior.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class LayoutOrderCheckoutDonationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView donationAmountRv;

  @NonNull
  public final ImageView ivDonationAnim10;

  @NonNull
  public final ImageView ivDonationAnim100;

  @NonNull
  public final ImageView ivDonationAnim150;

  @NonNull
  public final ImageView ivDonationAnim50;

  @NonNull
  public final ImageView ivDonationToggle;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final TextView tvDonationDetails;

  private LayoutOrderCheckoutDonationBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView donationAmountRv, @NonNull ImageView ivDonationAnim10,
      @NonNull ImageView ivDonationAnim100, @NonNull ImageView ivDonationAnim150,
      @NonNull ImageView ivDonationAnim50, @NonNull ImageView ivDonationToggle,
      @NonNull LinearLayout llExpand, @NonNull TextView tvDonationDetails) {
    this.rootView = rootView;
    this.donationAmountRv = donationAmountRv;
    this.ivDonationAnim10 = ivDonationAnim10;
    this.ivDonationAnim100 = ivDonationAnim100;
    this.ivDonationAnim150 = ivDonationAnim150;
    this.ivDonationAnim50 = ivDonationAnim50;
    this.ivDonationToggle = ivDonationToggle;
    this.llExpand = llExpand;
    this.tvDonationDetails = tvDonationDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderCheckoutDonationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no container to take layout parameters from and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderCheckoutDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout root itself rather
    // than the parent, which is what bind needs; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_order_checkout_donation, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderCheckoutDonationBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the first view that
    // was not found.
    int id;
    // The labelled block is left by break on the first failed lookup or by return when every view
    // is found, so the code after the block runs only on failure.
    missingId: {
      id = R.id.donationAmountRv;
      RecyclerView donationAmountRv = ViewBindings.findChildViewById(rootView, id);
      if (donationAmountRv == null) {
        break missingId;
      }

      id = R.id.ivDonationAnim10;
      ImageView ivDonationAnim10 = ViewBindings.findChildViewById(rootView, id);
      if (ivDonationAnim10 == null) {
        break missingId;
      }

      id = R.id.ivDonationAnim100;
      ImageView ivDonationAnim100 = ViewBindings.findChildViewById(rootView, id);
      if (ivDonationAnim100 == null) {
        break missingId;
      }

      id = R.id.ivDonationAnim150;
      ImageView ivDonationAnim150 = ViewBindings.findChildViewById(rootView, id);
      if (ivDonationAnim150 == null) {
        break missingId;
      }

      id = R.id.ivDonationAnim50;
      ImageView ivDonationAnim50 = ViewBindings.findChildViewById(rootView, id);
      if (ivDonationAnim50 == null) {
        break missingId;
      }

      id = R.id.ivDonationToggle;
      ImageView ivDonationToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivDonationToggle == null) {
        break missingId;
      }

      id = R.id.llExpand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.tvDonationDetails;
      TextView tvDonationDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDonationDetails == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new LayoutOrderCheckoutDonationBinding((FrameLayout) rootView, donationAmountRv,
          ivDonationAnim10, ivDonationAnim100, ivDonationAnim150, ivDonationAnim50,
          ivDonationToggle, llExpand, tvDonationDetails);
    }
    // getResourceName turns the numeric id into its resource entry name, so a missing
    // ivDonationToggle is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
