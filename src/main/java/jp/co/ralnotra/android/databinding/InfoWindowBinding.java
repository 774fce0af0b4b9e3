/*
 * Declares the data-binding base for the info_window layout. It holds four views and a Google Maps
 * Marker as its bindable view model. The static inflate and bind methods without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads, which call into
 * ViewDataBinding with R.layout.info_window. Subclasses decide what setViewModel does.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.model.Marker;

import jp.co.ralnotra.android.R;

public abstract class InfoWindowBinding extends ViewDataBinding {
  /**
   * Holds the Marker that setViewModel stores and getViewModel returns. It is null until a marker
   * is set.
   */
  @Bindable
  protected Marker mViewModel;

  @NonNull
  public final FrameLayout layoutData;

  @NonNull
  public final AppCompatTextView tvCurrentLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvToStore;

  protected InfoWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutData, AppCompatTextView tvCurrentLocation, TextView tvName,
      TextView tvToStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutData = layoutData;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvName = tvName;
    this.tvToStore = tvToStore;
  }

  /**
   * Implementations decide whether setting the marker also schedules a view update.
   */
  public abstract void setViewModel(@Nullable Marker viewModel);

  @Nullable
  public Marker getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static InfoWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the binding for R.layout.info_window through ViewDataBinding, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<InfoWindowBinding>inflateInternal(inflater, R.layout.info_window, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root keeps only the layout params declared
    // in the layout itself.
    return ViewDataBinding.<InfoWindowBinding>inflateInternal(inflater, R.layout.info_window, null, false, component);
  }

  @Deprecated
  public static InfoWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding created for R.layout.info_window.
    return (InfoWindowBinding)bind(component, view, R.layout.info_window);
  }
}
