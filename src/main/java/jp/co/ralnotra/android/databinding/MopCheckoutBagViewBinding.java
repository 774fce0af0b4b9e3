/*
 * Wraps mop_checkout_bag_view with plain view binding. bind looks up twenty-five child views by id
 * under a LinearLayout root and stores them in final fields, and both inflate overloads inflate
 * the layout and then call bind. Lookup is all-or-nothing: if any id is absent, bind stops at that
 * id and throws a NullPointerException naming its resource, so no partially filled binding is ever
 * built. There are no dirty flags, variables or rebinds; an instance is a fixed set of view
 * references obtained once.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.ralnotra.android.R;

/**
 * A view binding class for the layout/mop_checkout_bag_view.xml.
 */
public final class MopCheckoutBagViewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the layout root to LinearLayout, so a root of
   * any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bagsLayout;

  @NonNull
  public final Button btChoosePlasticSizeAndQuantity;

  @NonNull
  public final Button btChooseSizeAndQuantity;

  /**
   * The plus and minus ImageViews come in pairs for each bag row. This class attaches no
   * listeners, so the code that uses the binding must wire any quantity changes.
   */
  @NonNull
  public final ImageView ivLargeMinusQuantity;

  @NonNull
  public final ImageView ivLargePlusQuantity;

  @NonNull
  public final ImageView ivNationalLaunchMinusQuantity;

  @NonNull
  public final ImageView ivNationalLaunchPlusQuantity;

  @NonNull
  public final ImageView ivSmallMinusQuantity;

  @NonNull
  public final ImageView ivSmallPlasticMinusQuantity;

  @NonNull
  public final ImageView ivSmallPlasticPlusQuantity;

  @NonNull
  public final ImageView ivSmallPlusQuantity;

  @NonNull
  public final LinearLayout largeBagLayout;

  @NonNull
  public final LinearLayout nationalLaunchBagLayout;

  @NonNull
  public final LinearLayout nationalLaunchBagsLayout;

  @NonNull
  public final TextView nationalLaunchProductPrice;

  @NonNull
  public final LinearLayout plasticBagsLayout;

  @NonNull
  public final LinearLayout smallBagLayout;

  @NonNull
  public final LinearLayout smallPlasticBagLayout;

  /**
   * The price and quantity TextViews are only held here, and nothing in this class sets their
   * text.
   */
  @NonNull
  public final TextView tvLargeProductPrice;

  @NonNull
  public final TextView tvLargeQuantity;

  @NonNull
  public final TextView tvNationalLaunchQuantity;

  @NonNull
  public final TextView tvSmallPlasticProductPrice;

  @NonNull
  public final TextView tvSmallPlasticQuantity;

  @NonNull
  public final TextView tvSmallProductPrice;

  @NonNull
  public final TextView tvSmallQuantity;

  /**
   * Private, so instances come only from bind, which passes a found view for every argument.
   */
  private MopCheckoutBagViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bagsLayout, @NonNull Button btChoosePlasticSizeAndQuantity, @NonNull Button btChooseSizeAndQuantity, @NonNull ImageView ivLargeMinusQuantity, @NonNull ImageView ivLargePlusQuantity, @NonNull ImageView ivNationalLaunchMinusQuantity, @NonNull ImageView ivNationalLaunchPlusQuantity, @NonNull ImageView ivSmallMinusQuantity, @NonNull ImageView ivSmallPlasticMinusQuantity, @NonNull ImageView ivSmallPlasticPlusQuantity, @NonNull ImageView ivSmallPlusQuantity, @NonNull LinearLayout largeBagLayout, @NonNull LinearLayout nationalLaunchBagLayout, @NonNull LinearLayout nationalLaunchBagsLayout, @NonNull TextView nationalLaunchProductPrice, @NonNull LinearLayout plasticBagsLayout, @NonNull LinearLayout smallBagLayout, @NonNull LinearLayout smallPlasticBagLayout, @NonNull TextView tvLargeProductPrice, @NonNull TextView tvLargeQuantity, @NonNull TextView tvNationalLaunchQuantity, @NonNull TextView tvSmallPlasticProductPrice, @NonNull TextView tvSmallPlasticQuantity, @NonNull TextView tvSmallProductPrice, @NonNull TextView tvSmallQuantity) {
    this.rootView = rootView;
    this.bagsLayout = bagsLayout;
    this.btChoosePlasticSizeAndQuantity = btChoosePlasticSizeAndQuantity;
    this.btChooseSizeAndQuantity = btChooseSizeAndQuantity;
    this.ivLargeMinusQuantity = ivLargeMinusQuantity;
    this.ivLargePlusQuantity = ivLargePlusQuantity;
    this.ivNationalLaunchMinusQuantity = ivNationalLaunchMinusQuantity;
    this.ivNationalLaunchPlusQuantity = ivNationalLaunchPlusQuantity;
    this.ivSmallMinusQuantity = ivSmallMinusQuantity;
    this.ivSmallPlasticMinusQuantity = ivSmallPlasticMinusQuantity;
    this.ivSmallPlasticPlusQuantity = ivSmallPlasticPlusQuantity;
    this.ivSmallPlusQuantity = ivSmallPlusQuantity;
    this.largeBagLayout = largeBagLayout;
    this.nationalLaunchBagLayout = nationalLaunchBagLayout;
    this.nationalLaunchBagsLayout = nationalLaunchBagsLayout;
    this.nationalLaunchProductPrice = nationalLaunchProductPrice;
    this.plasticBagsLayout = plasticBagsLayout;
    this.smallBagLayout = smallBagLayout;
    this.smallPlasticBagLayout = smallPlasticBagLayout;
    this.tvLargeProductPrice = tvLargeProductPrice;
    this.tvLargeQuantity = tvLargeQuantity;
    this.tvNationalLaunchQuantity = tvNationalLaunchQuantity;
    this.tvSmallPlasticProductPrice = tvSmallPlasticProductPrice;
    this.tvSmallPlasticQuantity = tvSmallPlasticQuantity;
    this.tvSmallProductPrice = tvSmallProductPrice;
    this.tvSmallQuantity = tvSmallQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MopCheckoutBagViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is inflated detached, the XML root's layout params are not applied,
    // and the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MopCheckoutBagViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false, so that bind receives the layout root rather than
    // the parent. Attaching is then done separately with addView.
    View root = inflater.inflate(R.layout.mop_checkout_bag_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MopCheckoutBagViewBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the code after the block can report which view was missing.
    int id;
    // Labeled block: each failed lookup breaks out past the return, so reaching the code after the
    // block always means some lookup failed.
    missingId: {
      id = R.id.bagsLayout;
      // Returns null when no view under rootView has this id. Assigning the result to a typed
      // variable casts it, so a view of another class fails with ClassCastException.
      LinearLayout bagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bagsLayout == null) {
        break missingId;
      }

      // Lookups run in field order and the first missing id wins. For example, if both buttons
      // were absent, only btChoosePlasticSizeAndQuantity would be reported.
      id = R.id.btChoosePlasticSizeAndQuantity;
      Button btChoosePlasticSizeAndQuantity = ViewBindings.findChildViewById(rootView, id);
      if (btChoosePlasticSizeAndQuantity == null) {
        break missingId;
      }

      id = R.id.btChooseSizeAndQuantity;
      Button btChooseSizeAndQuantity = ViewBindings.findChildViewById(rootView, id);
      if (btChooseSizeAndQuantity == null) {
        break missingId;
      }

      id = R.id.ivLargeMinusQuantity;
      ImageView ivLargeMinusQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivLargeMinusQuantity == null) {
        break missingId;
      }

      id = R.id.ivLargePlusQuantity;
      ImageView ivLargePlusQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivLargePlusQuantity == null) {
        break missingId;
      }

      id = R.id.ivNationalLaunchMinusQuantity;
      ImageView ivNationalLaunchMinusQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivNationalLaunchMinusQuantity == null) {
        break missingId;
      }

      id = R.id.ivNationalLaunchPlusQuantity;
      ImageView ivNationalLaunchPlusQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivNationalLaunchPlusQuantity == null) {
        break missingId;
      }

      id = R.id.ivSmallMinusQuantity;
      ImageView ivSmallMinusQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallMinusQuantity == null) {
        break missingId;
      }

      id = R.id.ivSmallPlasticMinusQuantity;
      ImageView ivSmallPlasticMinusQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallPlasticMinusQuantity == null) {
        break missingId;
      }

      id = R.id.ivSmallPlasticPlusQuantity;
      ImageView ivSmallPlasticPlusQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallPlasticPlusQuantity == null) {
        break missingId;
      }

      id = R.id.ivSmallPlusQuantity;
      ImageView ivSmallPlusQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallPlusQuantity == null) {
        break missingId;
      }

      // The bag row containers are required just like the controls, and a missing one aborts bind.
      id = R.id.largeBagLayout;
      LinearLayout largeBagLayout = ViewBindings.findChildViewById(rootView, id);
      if (largeBagLayout == null) {
        break missingId;
      }

      id = R.id.nationalLaunchBagLayout;
      LinearLayout nationalLaunchBagLayout = ViewBindings.findChildViewById(rootView, id);
      if (nationalLaunchBagLayout == null) {
        break missingId;
      }

      id = R.id.nationalLaunchBagsLayout;
      LinearLayout nationalLaunchBagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (nationalLaunchBagsLayout == null) {
        break missingId;
      }

      id = R.id.nationalLaunchProductPrice;
      TextView nationalLaunchProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (nationalLaunchProductPrice == null) {
        break missingId;
      }

      id = R.id.plasticBagsLayout;
      LinearLayout plasticBagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (plasticBagsLayout == null) {
        break missingId;
      }

      id = R.id.smallBagLayout;
      LinearLayout smallBagLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallBagLayout == null) {
        break missingId;
      }

      id = R.id.smallPlasticBagLayout;
      LinearLayout smallPlasticBagLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallPlasticBagLayout == null) {
        break missingId;
      }

      // The price and quantity views are checked last, so a failure here means every earlier
      // lookup succeeded.
      id = R.id.tvLargeProductPrice;
      TextView tvLargeProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeProductPrice == null) {
        break missingId;
      }

      id = R.id.tvLargeQuantity;
      TextView tvLargeQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeQuantity == null) {
        break missingId;
      }

      id = R.id.tvNationalLaunchQuantity;
      TextView tvNationalLaunchQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalLaunchQuantity == null) {
        break missingId;
      }

      id = R.id.tvSmallPlasticProductPrice;
      TextView tvSmallPlasticProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallPlasticProductPrice == null) {
        break missingId;
      }

      id = R.id.tvSmallPlasticQuantity;
      TextView tvSmallPlasticQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallPlasticQuantity == null) {
        break missingId;
      }

      id = R.id.tvSmallProductPrice;
      TextView tvSmallProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallProductPrice == null) {
        break missingId;
      }

      id = R.id.tvSmallQuantity;
      TextView tvSmallQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallQuantity == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded, and rootView itself is cast to
      // LinearLayout for the root field.
      return new MopCheckoutBagViewBinding((LinearLayout) rootView, bagsLayout, btChoosePlasticSizeAndQuantity, btChooseSizeAndQuantity, ivLargeMinusQuantity, ivLargePlusQuantity, ivNationalLaunchMinusQuantity, ivNationalLaunchPlusQuantity, ivSmallMinusQuantity, ivSmallPlasticMinusQuantity, ivSmallPlasticPlusQuantity, ivSmallPlusQuantity, largeBagLayout, nationalLaunchBagLayout, nationalLaunchBagsLayout, nationalLaunchProductPrice, plasticBagsLayout, smallBagLayout, smallPlasticBagLayout, tvLargeProductPrice, tvLargeQuantity, tvNationalLaunchQuantity, tvSmallPlasticProductPrice, tvSmallPlasticQuantity, tvSmallProductPrice, tvSmallQuantity);
    }
    // Turns the numeric id into its resource name, in the form package:id/tvSmallQuantity, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time instead of leaving a null in a field that is marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
