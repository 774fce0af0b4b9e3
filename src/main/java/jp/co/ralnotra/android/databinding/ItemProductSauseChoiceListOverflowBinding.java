/*
 * Binds the overflow variant of the sauce-choice list item,
 * R.layout.item_product_sause_choice_list_overflow, to a RelativeLayout root plus the same three
 * child fields the non-overflow item exposes. Both inflate overloads end in bind. bind resolves
 * every child by id before calling the private constructor, so a returned instance never holds a
 * null view.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ItemProductSauseChoiceListOverflowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView productSauceChoice;

    @NonNull
    public final ImageView productSauceChoiceIv;

    @NonNull
    public final LinearLayout productSauceChoiceLl;

    private ItemProductSauseChoiceListOverflowBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView productSauceChoice, @NonNull ImageView productSauceChoiceIv,
            @NonNull LinearLayout productSauceChoiceLl) {
        this.rootView = rootView;
        this.productSauceChoice = productSauceChoice;
        this.productSauceChoiceIv = productSauceChoiceIv;
        this.productSauceChoiceLl = productSauceChoiceLl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductSauseChoiceListOverflowBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent the root is not attached and gets no container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductSauseChoiceListOverflowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned View is the item root, not the parent.
        // When requested, attaching happens on the next line instead.
        View root = inflater.inflate(R.layout.item_product_sause_choice_list_overflow, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so passing attachToParent true with a null parent
            // fails.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductSauseChoiceListOverflowBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it holds the id of the first child
        // that could not be found. The order checked is productSauceChoice, then
        // productSauceChoiceIv, then productSauceChoiceLl.
        missingId: {
            id = R.id.productSauceChoice;
            ImageView productSauceChoice = ViewBindings.findChildViewById(rootView, id);
            if (productSauceChoice == null) {
                break missingId;
            }

            id = R.id.productSauceChoiceIv;
            ImageView productSauceChoiceIv = ViewBindings.findChildViewById(rootView, id);
            if (productSauceChoiceIv == null) {
                break missingId;
            }

            id = R.id.productSauceChoiceLl;
            LinearLayout productSauceChoiceLl = ViewBindings.findChildViewById(rootView, id);
            if (productSauceChoiceLl == null) {
                break missingId;
            }

            // Casting requires the layout's root to be a RelativeLayout; otherwise
            // ClassCastException is thrown.
            return new ItemProductSauseChoiceListOverflowBinding((RelativeLayout) rootView,
                    productSauceChoice, productSauceChoiceIv, productSauceChoiceLl);
        }
        // Reports the missing child by resource name rather than by raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
