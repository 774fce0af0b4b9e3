/*
 * Declares the typed data binding for the item_grill_choice layout: three view fields, a nullable
 * vm variable, and static factories that inflate or bind the layout. The factories without a
 * component argument pass DataBindingUtil's default component to their overloads, which hand the
 * layout id to ViewDataBinding. A concrete subclass supplies setVm and the rebinding work, so the
 * views change only through that subclass.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.view.product.choice.ProductGrillChoiceViewModel;

public abstract class ItemGrillChoiceBinding extends ViewDataBinding {

    /**
     * Holds the view model read while binding; it stays null until setVm runs, and getVm just
     * returns it.
     */
    @Bindable
    protected ProductGrillChoiceViewModel mVm;

    @NonNull
    public final LinearLayout grillItem;

    @NonNull
    public final CardView productChoiceItem;

    @NonNull
    public final ImageView productChoiceSelect;

    /**
     * Receives view references the subclass has already located; _localFieldCount tells
     * ViewDataBinding how many observed fields it must track.
     */
    protected ItemGrillChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout grillItem, CardView productChoiceItem
            , ImageView productChoiceSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.grillItem = grillItem;
        this.productChoiceItem = productChoiceItem;
        this.productChoiceSelect = productChoiceSelect;
    }

    /**
     * Implementations store the vm and schedule a rebind.
     */
    public abstract void setVm(@Nullable ProductGrillChoiceViewModel vm);

    @Nullable
    public ProductGrillChoiceViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ItemGrillChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGrillChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_grill_choice through ViewDataBinding and attaches to root only when
        // attachToRoot is true.
        return ViewDataBinding.<ItemGrillChoiceBinding>inflateInternal(inflater, R.layout.item_grill_choice, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGrillChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGrillChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return ViewDataBinding.<ItemGrillChoiceBinding>inflateInternal(inflater, R.layout.item_grill_choice, null, false, component);
    }

    public static ItemGrillChoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGrillChoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated; the cast assumes the view came from
        // item_grill_choice.
        return (ItemGrillChoiceBinding)bind(component, view, R.layout.item_grill_choice);
    }
}
