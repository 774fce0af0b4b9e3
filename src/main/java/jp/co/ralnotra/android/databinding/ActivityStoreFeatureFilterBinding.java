/*
 * Declares the typed handle for the store feature filter layout: five final view references, a
 * protected model field that the concrete subclass fills through setViewModel, and static inflate
 * and bind factories. Each factory without a component argument forwards to its overload with
 * DataBindingUtil.getDefaultComponent(). That overload then calls the ViewDataBinding helper with
 * the layout id and casts the result to this type.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mop.store.StoreFeatureViewModel;

public abstract class ActivityStoreFeatureFilterBinding extends ViewDataBinding {

    @Bindable
    protected StoreFeatureViewModel mViewModel;

    @NonNull
    public final Button btSure;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RecyclerView rvFeatures;
    @NonNull
    public final FrameLayout titleLayout;
    @NonNull
    public final TextView tvClear;
    /**
     * The subclass passes the views in after mapping the layout, and they stay fixed for the
     * binding's lifetime.
     */
    protected ActivityStoreFeatureFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btSure, ImageView ivClose, RecyclerView rvFeatures, FrameLayout titleLayout, TextView tvClear
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSure = btSure;
        this.ivClose = ivClose;
        this.rvFeatures = rvFeatures;
        this.titleLayout = titleLayout;
        this.tvClear = tvClear;
    }
    /**
     * Implemented by the subclass, which decides whether setting the model also schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable jp.co.ralnotra.android.view.mop.store.StoreFeatureViewModel viewModel);

    @Nullable
    public StoreFeatureViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is true, the inflated layout is added to root; when false, root only
     * supplies layout parameters, and a null root supplies none.
     */
    @NonNull
    public static ActivityStoreFeatureFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityStoreFeatureFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityStoreFeatureFilterBinding>inflateInternal(inflater, R.layout.activity_store_feature_filter, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityStoreFeatureFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityStoreFeatureFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and no attaching, so the root view's layout parameters are not resolved
        // against any container.
        return ViewDataBinding.<ActivityStoreFeatureFilterBinding>inflateInternal(inflater, R.layout.activity_store_feature_filter, null, false, component);
    }
    /**
     * Expects a view that is the root of an activity_store_feature_filter hierarchy, and returns
     * its binding cast to this type.
     */
    public static ActivityStoreFeatureFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityStoreFeatureFilterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityStoreFeatureFilterBinding)bind(component, view, R.layout.activity_store_feature_filter);
    }
}
