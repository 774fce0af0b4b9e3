/*
 * Declares the data-binding type for the textview_item_only layout, which has no typed view fields
 * and one bindable string, mTitleText. Subclasses implement setTitleText to store and display it.
 * The inflate and bind overloads all resolve to ViewDataBinding calls on
 * R.layout.textview_item_only. They use DataBindingUtil's default component unless one is passed.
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

import jp.co.ralnotra.android.R;

public abstract class TextviewItemOnlyBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setTitleText; getTitleText returns it, and null before any call.
   */
  @Bindable
  protected String mTitleText;

  protected TextviewItemOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  @NonNull
  public static TextviewItemOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextviewItemOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextviewItemOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root.
    return ViewDataBinding.<TextviewItemOnlyBinding>inflateInternal(inflater, R.layout.textview_item_only, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TextviewItemOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TextviewItemOnlyBinding>inflateInternal(inflater, R.layout.textview_item_only, root, attachToRoot, component);
  }

  public static TextviewItemOnlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextviewItemOnlyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from textview_item_only.
    return (TextviewItemOnlyBinding)bind(component, view, R.layout.textview_item_only);
  }
}
