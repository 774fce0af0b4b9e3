/*
 * Declares the data-binding class for the in-app browser layout: three typed views plus a bindable
 * view model, with the binding logic left to a concrete subclass. The static inflate and bind
 * methods route through ViewDataBinding, which creates the binding for this layout id. The
 * non-deprecated overloads only supply DataBindingUtil's default component and delegate to the
 * deprecated ones.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talraVel.ui.inappBrowser.InAppBrowserViewModel;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.McdToolBar;

public abstract class FragmentInappBrowserBinding extends ViewDataBinding {
  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WebView webView;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected InAppBrowserViewModel mViewModel;

  /**
   * _localFieldCount sizes the set of observable fields the binding tracks; the subclass passes
   * zero.
   */
  protected FragmentInappBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      McdToolBar mcdToolBar, ProgressBar progress, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcdToolBar = mcdToolBar;
    this.progress = progress;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable InAppBrowserViewModel viewModel);

  @Nullable
  public InAppBrowserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInappBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInappBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one; unlike the
   * inflate methods it carries no NonNull annotation.
   */
  public static FragmentInappBrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInappBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInappBrowserBinding>inflateInternal(inflater, R.layout.fragment_inapp_browser, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentInappBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInappBrowserBinding>inflateInternal(inflater, R.layout.fragment_inapp_browser, null, false, component);
  }

  @Deprecated
  public static FragmentInappBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_inapp_browser, since ViewDataBinding.bind
    // resolves the binding by that layout id.
    return (FragmentInappBrowserBinding)bind(component, view, R.layout.fragment_inapp_browser);
  }
}
