/*
 * Declares the binding type for a fragment layout that holds a banner row, a product RecyclerView
 * and an included tax section. Each view is exposed as a final field, and the bound
 * ProductListViewModel is held as a @Bindable property. A concrete subclass resolves the views,
 * passes them to the constructor and implements setVm so that model changes reach the views.
 * Callers get an instance from the static inflate overloads, which inflate the layout resource, or
 * from bind, which attaches to a view that already holds that layout. The overloads without a
 * component forward to the deprecated ones with the default DataBindingComponent.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.view.product.ProductListViewModel;

public abstract class FragmentOverflowProductListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout dtLayout;

    @NonNull
    public final ImageView ivDtIcon;

    @NonNull
    public final RecyclerView productRecyclerView;

    /**
     * A nested binding for the included tax layout rather than a View, so the included layout's
     * views are reached through this object.
     */
    @NonNull
    public final LayoutProductTaxBinding taxLayout;

    @NonNull
    public final TextView tvAnnotationLabel;

    @NonNull
    public final TextView tvDtLink;

    @NonNull
    public final TextView tvDtTitle;

    @Bindable
    protected ProductListViewModel mVm;

    /**
     * Views arrive by position, so a subclass must pass them in exactly this order. Swapping two
     * of the three TextView arguments would still compile but would bind the wrong views.
     */
    protected FragmentOverflowProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout dtLayout, ImageView ivDtIcon, RecyclerView productRecyclerView,
        LayoutProductTaxBinding taxLayout, TextView tvAnnotationLabel, TextView tvDtLink, TextView tvDtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dtLayout = dtLayout;
        this.ivDtIcon = ivDtIcon;
        this.productRecyclerView = productRecyclerView;
        this.taxLayout = taxLayout;
        this.tvAnnotationLabel = tvAnnotationLabel;
        this.tvDtLink = tvDtLink;
        this.tvDtTitle = tvDtTitle;
    }

    /**
     * Abstract, so the concrete binding decides how a new model marks state and schedules a
     * rebind.
     */
    public abstract void setVm(@Nullable ProductListViewModel vm);

    @Nullable
    public ProductListViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentOverflowProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOverflowProductListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the inflated root is left unattached and its XML layout params
        // are not resolved against a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOverflowProductListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOverflowProductListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOverflowProductListBinding>inflateInternal(inflater, R.layout.fragment_overflow_product_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentOverflowProductListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentOverflowProductListBinding>inflateInternal(inflater, R.layout.fragment_overflow_product_list, null, false, component);
    }

    @Deprecated
    public static FragmentOverflowProductListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentOverflowProductListBinding)bind(component, view, R.layout.fragment_overflow_product_list);
    }
}
