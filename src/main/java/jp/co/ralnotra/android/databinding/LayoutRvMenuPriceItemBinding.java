/*
 * Binds the three text views of layout_rv_menu_price_item to typed fields. inflate produces the
 * view tree and passes it to bind, which finds tvPrice, tvPriceSymbol and tvType in that order and
 * builds the object only when all three exist, throwing for the first one absent. getRoot returns
 * the LinearLayout that bind received.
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

public final class LayoutRvMenuPriceItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceSymbol;

    @NonNull
    public final TextView tvType;

    /**
     * Private so that only bind, after its checks, creates instances.
     */
    private LayoutRvMenuPriceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPrice,
            @NonNull TextView tvPriceSymbol, @NonNull TextView tvType) {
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
    public static LayoutRvMenuPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater and attaches by hand, so the returned root is the item's
     * LinearLayout rather than parent. attachToParent set to true needs a non-null parent.
     */
    @NonNull
    public static LayoutRvMenuPriceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_rv_menu_price_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the cast on success throws ClassCastException.
     */
    @NonNull
    public static LayoutRvMenuPriceItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id tracks the view being sought. If tvPrice and tvPriceSymbol are found but tvType
            // is not, id is R.id.tvType at the break and the message names tvType.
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

            return new LayoutRvMenuPriceItemBinding((LinearLayout) rootView, tvPrice, tvPriceSymbol,
                    tvType);
        }
        // getResourceName gives the full package:type/entry name of the failed id for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
