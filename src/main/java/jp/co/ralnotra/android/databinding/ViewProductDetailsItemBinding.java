/*
 * Binds a product details item whose views are inflated straight into a caller's parent, exposing
 * a LinearLayout, a title TextView and a RecyclerView. inflate adds the layout's contents to the
 * parent and then binds the parent itself as the root, so the root is a plain View with no cast.
 * This binding has only one inflate form, and that form requires a parent.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ViewProductDetailsItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final LinearLayout grillLayout;
    @NonNull
    public final TextView productDetailTitle;
    @NonNull
    public final RecyclerView productDetailsItemRv;

    private ViewProductDetailsItemBinding(@NonNull View rootView2, @NonNull LinearLayout grillLayout2, @NonNull TextView productDetailTitle2, @NonNull RecyclerView productDetailsItemRv2) {
        this.rootView = rootView2;
        this.grillLayout = grillLayout2;
        this.productDetailTitle = productDetailTitle2;
        this.productDetailsItemRv = productDetailsItemRv2;
    }

    @NonNull
    public static ViewProductDetailsItemBinding bind(@NonNull View rootView2) {
        // Lookups run grillLayout, productDetailTitle, then productDetailsItemRv; i holds the ID
        // being searched, so the exception names the first one not found.
        int i = R.id.grillLayout;
        LinearLayout grillLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.grillLayout);
        if (grillLayout2 != null) {
            i = R.id.productDetailTitle;
            TextView productDetailTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.productDetailTitle);
            if (productDetailTitle2 != null) {
                i = R.id.productDetailsItemRv;
                RecyclerView productDetailsItemRv2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.productDetailsItemRv);
                if (productDetailsItemRv2 != null) {
                    // rootView2 is kept as given, so the root is whatever view was passed in, and
                    // after inflate that is the parent.
                    return new ViewProductDetailsItemBinding(rootView2, grillLayout2, productDetailTitle2, productDetailsItemRv2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewProductDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent throws NullPointerException with message "parent" before any inflation,
        // since the layout can only be inflated into a parent.
        if (parent != null) {
            // The two-argument inflate attaches the inflated views to parent, so bind then
            // searches under parent and the binding's root is parent, not a newly made view.
            inflater.inflate(R.layout.view_product_details_item, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
