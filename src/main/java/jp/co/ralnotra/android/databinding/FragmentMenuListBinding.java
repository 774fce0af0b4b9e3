/*
 * Abstract data-binding class for the menu list layout, exposing its RecyclerView and a bindable
 * MenuViewModel variable. Every inflate and bind overload delegates to ViewDataBinding with
 * R.layout.fragment_menu_list. When no component is passed, they use DataBindingUtil's default
 * component. A subclass supplies setViewModel, and the data binding library supplies the concrete
 * instance for the layout ID.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.menu.MenuViewModel;

public abstract class FragmentMenuListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvProductGroup;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it is null until a view
   * model is set.
   */
  @Bindable
  protected MenuViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks;
   * rvProductGroup arrives already resolved from the mapped view tree.
   */
  protected FragmentMenuListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvProductGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvProductGroup = rvProductGroup;
  }

  public abstract void setViewModel(@Nullable MenuViewModel viewModel);

  @Nullable
  public MenuViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding in one step; the type argument
    // fixes the return type to this class.
    return ViewDataBinding.<FragmentMenuListBinding>inflateInternal(inflater, R.layout.fragment_menu_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuListBinding>inflateInternal(inflater, R.layout.fragment_menu_list, null, false, component);
  }

  public static FragmentMenuListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID lets the library pick the binding class for an existing view tree; the result
    // is cast back to this type.
    return (FragmentMenuListBinding)bind(component, view, R.layout.fragment_menu_list);
  }
}
