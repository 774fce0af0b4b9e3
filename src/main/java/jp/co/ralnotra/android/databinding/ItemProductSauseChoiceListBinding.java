/*
 * Gives typed access to an inflated sauce-choice list item: a RelativeLayout root, two ImageViews
 * and one LinearLayout. Both inflate overloads build the view from
 * R.layout.item_product_sause_choice_list and pass it to bind. bind looks up each child by id and
 * is the only caller of the private constructor, so every instance holds all four views.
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

public final class ItemProductSauseChoiceListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView productSauceChoice;

    @NonNull
    public final ImageView productSauceChoiceIv;

    @NonNull
    public final LinearLayout productSauceChoiceLl;

    private ItemProductSauseChoiceListBinding(@NonNull RelativeLayout rootView,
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
    public static ItemProductSauseChoiceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductSauseChoiceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. This makes inflate return the item view itself rather
        // than the parent, and the parent still supplies layout params; attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.item_product_sause_choice_list, parent, false);
        if (attachToParent) {
            // This call dereferences parent, so attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductSauseChoiceListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id into id before the null check. Breaking out of this block
        // therefore leaves id naming the first child that was not found, checked in field order.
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

            // The cast throws ClassCastException if the view passed in is not a RelativeLayout.
            return new ItemProductSauseChoiceListBinding((RelativeLayout) rootView,
                    productSauceChoice, productSauceChoiceIv, productSauceChoiceLl);
        }
        // The id is turned into its resource name for the message. For example, if only
        // productSauceChoiceIv is absent, the first lookup succeeds and the exception names
        // productSauceChoiceIv's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
