/*
 * Exposes fourteen typed views of layout_delivery_checkout_config as public final fields. They
 * include the root LinearLayout configRoot, an AddressInput for the coupon code, a CheckBox, an
 * EditText and several image and text views. The protected constructor sets each field once from
 * positional arguments whose order the subclass must follow. The static inflate overloads resolve
 * to inflateInternal with the layout id and the bind overloads to ViewDataBinding's bind. Forms
 * without a component fall back to DataBindingUtil's default component.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mds.AddressInput;

/**
 * Abstract base for the data-binding layout layout_delivery_checkout_config. The concrete class maps the views and
 * applies the variables.
 */
public abstract class LayoutDeliveryCheckoutConfigBinding extends ViewDataBinding {
  /**
   * Filled from slot 0, which is the layout root itself, so this field and getRoot() refer to the
   * same view.
   */
  @NonNull
  public final LinearLayout configRoot;

  @NonNull
  public final AddressInput couponCode;

  @NonNull
  public final CheckBox dropOffCheckbox;

  @NonNull
  public final TextView dropOffDetail;

  @NonNull
  public final ImageView ivDropOffSel;

  @NonNull
  public final ImageView ivHandDeliveryAtTheDoorSel;

  @NonNull
  public final LinearLayout methodDropOff;

  @NonNull
  public final LinearLayout methodHandDeliveryAtTheDoor;

  @NonNull
  public final EditText preferredDeliveryLocation;

  @NonNull
  public final TextView preferredDeliveryLocationCharsLimitNote;

  @NonNull
  public final TextView preferredDeliveryLocationTitle;

  @NonNull
  public final TextView tvDropOffNote;

  @NonNull
  public final TextView useCouponButton;

  @NonNull
  public final TextView useCouponError;

  /**
   * The subclass passes slots 0 to 13 in exactly this parameter order. Inserting a field means
   * updating the constructor, the super call and the id table together.
   */
  protected LayoutDeliveryCheckoutConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout configRoot,
      AddressInput couponCode,
      CheckBox dropOffCheckbox,
      TextView dropOffDetail,
      ImageView ivDropOffSel,
      ImageView ivHandDeliveryAtTheDoorSel,
      LinearLayout methodDropOff,
      LinearLayout methodHandDeliveryAtTheDoor,
      EditText preferredDeliveryLocation,
      TextView preferredDeliveryLocationCharsLimitNote,
      TextView preferredDeliveryLocationTitle,
      TextView tvDropOffNote,
      TextView useCouponButton,
      TextView useCouponError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.configRoot = configRoot;
    this.couponCode = couponCode;
    this.dropOffCheckbox = dropOffCheckbox;
    this.dropOffDetail = dropOffDetail;
    this.ivDropOffSel = ivDropOffSel;
    this.ivHandDeliveryAtTheDoorSel = ivHandDeliveryAtTheDoorSel;
    this.methodDropOff = methodDropOff;
    this.methodHandDeliveryAtTheDoor = methodHandDeliveryAtTheDoor;
    this.preferredDeliveryLocation = preferredDeliveryLocation;
    this.preferredDeliveryLocationCharsLimitNote = preferredDeliveryLocationCharsLimitNote;
    this.preferredDeliveryLocationTitle = preferredDeliveryLocationTitle;
    this.tvDropOffNote = tvDropOffNote;
    this.useCouponButton = useCouponButton;
    this.useCouponError = useCouponError;
  }

  @NonNull
  public static LayoutDeliveryCheckoutConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDeliveryCheckoutConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the view is added to root, and a non-null root still supplies
    // layout params either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDeliveryCheckoutConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDeliveryCheckoutConfigBinding>inflateInternal(inflater, R.layout.layout_delivery_checkout_config, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutDeliveryCheckoutConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent, so the caller adds getRoot() to a container.
    return ViewDataBinding.<LayoutDeliveryCheckoutConfigBinding>inflateInternal(inflater, R.layout.layout_delivery_checkout_config, null, false, component);
  }

  public static LayoutDeliveryCheckoutConfigBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, such as one that is part of a larger screen.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDeliveryCheckoutConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from layout_delivery_checkout_config.
    return (LayoutDeliveryCheckoutConfigBinding)bind(component, view, R.layout.layout_delivery_checkout_config);
  }
}
