/*
 * Declares an abstract data-binding class for the restricted offer list layout, holding one
 * TextView for the learn-more link. Every static entry point ends in ViewDataBinding's
 * inflateInternal or bind with layout_offer_list_restricted. The overloads without a component
 * argument fill it in from DataBindingUtil.getDefaultComponent().
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;

public abstract class LayoutOfferListRestrictedBinding extends ViewDataBinding {
  @NonNull
  public final TextView learnMoreLink;

  /**
   * _bindingComponent, _root and _localFieldCount are passed unchanged to ViewDataBinding; only
   * learnMoreLink is stored here.
   */
  protected LayoutOfferListRestrictedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView learnMoreLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.learnMoreLink = learnMoreLink;
  }

  @NonNull
  public static LayoutOfferListRestrictedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutOfferListRestrictedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOfferListRestrictedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOfferListRestrictedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOfferListRestrictedBinding>inflateInternal(inflater, R.layout.layout_offer_list_restricted, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutOfferListRestrictedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<LayoutOfferListRestrictedBinding>inflateInternal(inflater, R.layout.layout_offer_list_restricted, null, false, component);
  }

  @Deprecated
  public static LayoutOfferListRestrictedBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns the base type, so the result is cast. The layout ID tells the
    // data-binding lookup which layout the view came from.
    return (LayoutOfferListRestrictedBinding)bind(component, view, R.layout.layout_offer_list_restricted);
  }
}
