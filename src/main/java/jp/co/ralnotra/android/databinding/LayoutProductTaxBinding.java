/*
 * Declares the data-binding form of the product tax layout, with six typed views exposed as final
 * fields: a FrameLayout, a bottom note text, and a LinearLayout note with three tip texts. The
 * class is abstract. Its static inflate and bind methods go through ViewDataBinding, which picks
 * the concrete class for R.layout.layout_product_tax and fills the fields. The overloads without a
 * component pass DataBindingUtil's default component, then delegate to the deprecated ones that
 * take it explicitly.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;

public abstract class LayoutProductTaxBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final TextView bottomNote;

  @NonNull
  public final LinearLayout mdsNote;

  @NonNull
  public final TextView mdsTip4;

  @NonNull
  public final TextView mdsTip5;

  @NonNull
  public final TextView mdsTip6;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
   * fields; the subclass passes zero, so nothing is observed.
   */
  protected LayoutProductTaxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomLayout, TextView bottomNote, LinearLayout mdsNote, TextView mdsTip4,
      TextView mdsTip5, TextView mdsTip6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.bottomNote = bottomNote;
    this.mdsNote = mdsNote;
    this.mdsTip4 = mdsTip4;
    this.mdsTip5 = mdsTip5;
    this.mdsTip6 = mdsTip6;
  }

  @NonNull
  public static LayoutProductTaxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, using whatever default component DataBindingUtil
    // holds.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutProductTaxBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Same as the component-taking overload, but fetches the default component first so callers
    // need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutProductTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout and binds it through the data-binding mapper, so the
    // returned object is the concrete implementation, not this abstract type.
    return ViewDataBinding.<LayoutProductTaxBinding>inflateInternal(inflater, R.layout.layout_product_tax, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutProductTaxBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent, @Nullable final Object component) {
    // Unlike the plain view bindings, attachToParent is handed to ViewDataBinding here, which
    // performs the attach as part of inflating.
    return ViewDataBinding.<LayoutProductTaxBinding>inflateInternal(inflater, R.layout.layout_product_tax, parent, attachToParent, component);
  }

  public static LayoutProductTaxBinding bind(@NonNull View view) {
    // Binds an already inflated view, which must come from layout_product_tax, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProductTaxBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view; the result is
    // cast back to this type.
    return (LayoutProductTaxBinding)bind(component, view, R.layout.layout_product_tax);
  }
}
