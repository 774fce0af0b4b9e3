/*
 * Declares the abstract data-binding type for the offer list header: public final fields for four
 * views and for the nested tax layout binding, plus static bind and inflate helpers. Every helper
 * resolves to ViewDataBinding.bind or inflateInternal with the header layout ID, and the library
 * supplies the concrete subclass that calls the protected constructor.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mds.AddressInput;

public abstract class HeaderMdsOfferListBinding extends ViewDataBinding {

    @NonNull
    public final View bottomMargin;

    @NonNull
    public final TextView error;

    @NonNull
    public final AddressInput redeemCode;

    @NonNull
    public final LayoutProductTaxMdsBinding taxLayout;

    @NonNull
    public final TextView useCouponButton;

    // Bind Methods

    public static HeaderMdsOfferListBinding bind(@NonNull View view) {
        // Delegates to the two-argument overload with the default binding component set through
        // DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderMdsOfferListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID tells the library which binding to build for the given view.
        return (HeaderMdsOfferListBinding) ViewDataBinding.bind(component, view, R.layout.header_mds_offer_list);
    }

    // Inflate Methods

    @NonNull
    public static HeaderMdsOfferListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component to the overload that inflates with no parent and no
        // attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderMdsOfferListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderMdsOfferListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the inflated root gets no layout parameters from a parent.
        return (HeaderMdsOfferListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_mds_offer_list,
        null,
        false, component);
    }

    @NonNull
    @Deprecated
    public static HeaderMdsOfferListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (HeaderMdsOfferListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_mds_offer_list,
        root,
        attachToRoot, component);
    }

	/**
	 * Called by the concrete subclass with views it has already found. _localFieldCount tells the
	 * superclass how many observable fields to track. taxLayout is the binding of an included
	 * layout, not a plain view.
	 */
	protected HeaderMdsOfferListBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomMargin, TextView error,
	AddressInput redeemCode, LayoutProductTaxMdsBinding taxLayout, TextView useCouponButton) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bottomMargin = bottomMargin;
        this.error = error;
        this.redeemCode = redeemCode;
        this.taxLayout = taxLayout;
        this.useCouponButton = useCouponButton;
	}
}
