/*
 * Data-binding entry point for the button_item_only layout. Every inflate and bind overload
 * funnels into the ViewDataBinding helpers with this layout's id, and the layout-specific subclass
 * does the view mapping. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.co.ralnotra.android.R;

/**
 * Abstract base for the data-binding layout button_item_only. The concrete class maps the views and
 * applies the variables.
 */
public abstract class ButtonItemOnlyBinding extends ViewDataBinding {
  protected ButtonItemOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ButtonItemOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ButtonItemOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ButtonItemOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the library choose the concrete binding registered for it; root
    // and attachToRoot are forwarded exactly as given.
    return ViewDataBinding.<ButtonItemOnlyBinding>inflateInternal(inflater, R.layout.button_item_only, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ButtonItemOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ButtonItemOnlyBinding>inflateInternal(inflater, R.layout.button_item_only, null, false, component);
  }

  public static ButtonItemOnlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonItemOnlyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from button_item_only, because the library's bind
    // looks up the binding registered for that layout id.
    return (ButtonItemOnlyBinding)bind(component, view, R.layout.button_item_only);
  }
}
