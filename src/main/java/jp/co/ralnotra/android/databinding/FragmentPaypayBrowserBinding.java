/*
 * Declares the binding type for a browser screen made of a toolbar, a ProgressBar and a WebView,
 * and holds an InAppBrowserViewModel as a @Bindable property. A concrete subclass supplies the
 * three views through the constructor and implements setViewModel. Static inflate and bind
 * overloads create an instance or attach one to an existing view. The shorter overloads forward to
 * the deprecated ones with the default DataBindingComponent.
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

public abstract class FragmentPaypayBrowserBinding extends ViewDataBinding {

    @NonNull
    public final McdToolBar mcdToolBar;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final WebView webView;

    /**
     * Backing field for the viewModel property, returned by getViewModel and assigned only through
     * the subclass's setViewModel.
     */
    @Bindable
    protected InAppBrowserViewModel mViewModel;

    /**
     * Views arrive in a fixed order (toolbar, progress, web view), which the subclass must follow
     * when it passes the mapped views.
     */
    protected FragmentPaypayBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
    public static FragmentPaypayBrowserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated root is added to root, but the binding for this
        // layout is still what is returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPaypayBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPaypayBrowserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPaypayBrowserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout resource and creates the concrete binding with its
        // views already mapped.
        return ViewDataBinding.<FragmentPaypayBrowserBinding>inflateInternal(inflater, R.layout.fragment_paypay_browser, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentPaypayBrowserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<FragmentPaypayBrowserBinding>inflateInternal(inflater, R.layout.fragment_paypay_browser, null, false, component);
    }

    @Deprecated
    public static FragmentPaypayBrowserBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPaypayBrowserBinding)bind(component, view, R.layout.fragment_paypay_browser);
    }
}
