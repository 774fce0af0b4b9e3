/*
 * Declares the data-binding form of the MDS product tax layout. It exposes the same six views as
 * the plain product tax binding: a FrameLayout, a bottom note, and a LinearLayout note with three
 * tips. The class is abstract. Its static inflate and bind calls go through ViewDataBinding for
 * R.layout.layout_product_tax_mds, which builds the concrete class and fills these final fields.
 * The overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated ones that take it explicitly.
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

public abstract class LayoutProductTaxMdsBinding extends ViewDataBinding {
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

  protected LayoutProductTaxMdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomLayout, TextView bottomNote, LinearLayout mdsNote, TextView mdsTip4,
      TextView mdsTip5, TextView mdsTip6) {
    // A local field count of zero from the subclass means ViewDataBinding tracks no observable
    // fields for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.bottomNote = bottomNote;
    this.mdsNote = mdsNote;
    this.mdsTip4 = mdsTip4;
    this.mdsTip5 = mdsTip5;
    this.mdsTip6 = mdsTip6;
  }

  @NonNull
  public static LayoutProductTaxMdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutProductTaxMdsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Supplies the default component so callers can use the non-deprecated signature.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutProductTaxMdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates layout_product_tax_mds and binds it through the data-binding
    // mapper, returning the concrete subclass.
    return ViewDataBinding.<LayoutProductTaxMdsBinding>inflateInternal(inflater, R.layout.layout_product_tax_mds, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutProductTaxMdsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent, @Nullable final Object component) {
    // ViewDataBinding handles attachToParent itself here, so with true the root is already in
    // parent on return.
    return ViewDataBinding.<LayoutProductTaxMdsBinding>inflateInternal(inflater, R.layout.layout_product_tax_mds, parent, attachToParent, component);
  }

  public static LayoutProductTaxMdsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated layout_product_tax_mds; the default component is
    // used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProductTaxMdsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding builds for the view; the result is
    // cast to this type.
    return (LayoutProductTaxMdsBinding)bind(component, view, R.layout.layout_product_tax_mds);
  }
}
