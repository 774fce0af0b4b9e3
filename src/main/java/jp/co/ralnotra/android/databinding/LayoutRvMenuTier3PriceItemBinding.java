/*
 * Binds tvPrice, tvPriceSymbol and tvType from layout_rv_menu_tier3_price_item to typed fields,
 * using the same ids and view types as the price item binding above, so this layout must define
 * all three. inflate builds the tree and calls bind. bind checks each id in order, throws for the
 * first one absent, and otherwise constructs the object around the LinearLayout root that getRoot
 * returns.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class LayoutRvMenuTier3PriceItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceSymbol;

    @NonNull
    public final TextView tvType;

    private LayoutRvMenuTier3PriceItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvPrice, @NonNull TextView tvPriceSymbol, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.tvPrice = tvPrice;
        this.tvPriceSymbol = tvPriceSymbol;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRvMenuTier3PriceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view afterwards, so the LinearLayout itself
     * comes back and not parent; parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static LayoutRvMenuTier3PriceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_rv_menu_tier3_price_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the cast before construction throws ClassCastException.
     */
    @NonNull
    public static LayoutRvMenuTier3PriceItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // If tvPrice is absent, id is still R.id.tvPrice at the break, so the message names
            // tvPrice even though the later views were never checked.
            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvPriceSymbol;
            TextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceSymbol == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            return new LayoutRvMenuTier3PriceItemBinding((LinearLayout) rootView, tvPrice,
                    tvPriceSymbol, tvType);
        }
        // Runs only after a break; getResourceName converts the id into its package:type/entry
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
