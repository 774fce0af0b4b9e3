/*
 * Binds three child views of the item_product_choice_sauce_list layout, whose root is a
 * LinearLayout: two TextViews and a RecyclerView. inflate delegates to bind, which looks the views
 * up in field order and throws a NullPointerException naming the first absent id. Otherwise bind
 * passes all three to the private constructor, so every field of a returned instance is set.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ItemProductChoiceSauceListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView productChoiceSauceItemName;

    @NonNull
    public final RecyclerView productChoiceSauceItemRv;

    /**
     * Resolved from R.id.product_choices_out_of_stock, which is snake case, unlike the camel-case
     * field name.
     */
    @NonNull
    public final TextView productChoicesOutOfStock;

    @NonNull
    public static ItemProductChoiceSauceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductChoiceSauceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams for the root. Attaching is left to the explicit
        // addView below.
        View root = inflater.inflate(R.layout.item_product_choice_sauce_list, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Private, and called only from bind after every null check. The two TextView arguments share
     * a type, so swapping them in that call would compile but bind the wrong views.
     */
    private ItemProductChoiceSauceListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView productChoiceSauceItemName,
            @NonNull RecyclerView productChoiceSauceItemRv,
            @NonNull TextView productChoicesOutOfStock) {
        this.rootView = rootView;
        this.productChoiceSauceItemName = productChoiceSauceItemName;
        this.productChoiceSauceItemRv = productChoiceSauceItemRv;
        this.productChoicesOutOfStock = productChoicesOutOfStock;
    }

    @NonNull
    public static ItemProductChoiceSauceListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        missingId: {
            // If several ids are absent, only the first in this order is reported. For example,
            // missing both the name and the RecyclerView reports productChoiceSauceItemName.
            id = R.id.productChoiceSauceItemName;
            TextView productChoiceSauceItemName = ViewBindings.findChildViewById(rootView, id);
            if (productChoiceSauceItemName == null) {
                break missingId;
            }

            id = R.id.productChoiceSauceItemRv;
            RecyclerView productChoiceSauceItemRv = ViewBindings.findChildViewById(rootView, id);
            if (productChoiceSauceItemRv == null) {
                break missingId;
            }

            id = R.id.product_choices_out_of_stock;
            TextView productChoicesOutOfStock = ViewBindings.findChildViewById(rootView, id);
            if (productChoicesOutOfStock == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, or it fails with
            // ClassCastException.
            return new ItemProductChoiceSauceListBinding((LinearLayout) rootView,
                    productChoiceSauceItemName, productChoiceSauceItemRv, productChoicesOutOfStock);
        }
        // Reached only through a break, so id names the failed lookup. Its package:type/entry
        // resource name forms the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
