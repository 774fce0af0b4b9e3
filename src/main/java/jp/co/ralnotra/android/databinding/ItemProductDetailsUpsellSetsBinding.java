/*
 * Binds ten child views of the item_product_details_upsell_sets layout, whose root is a
 * LinearLayout holding a nested CardView, to typed fields. Both inflate overloads end in bind.
 * bind looks each id up in field order, breaks at the first absent one and throws a
 * NullPointerException naming it. If every view is found, bind passes them all to the private
 * constructor, so a returned instance always has every field set.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.widget.DiscountBadgeView;

public final class ItemProductDetailsUpsellSetsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as DiscountBadgeView, so bind's assignment to that type fails with ClassCastException
     * if the id names a view of another class.
     */
    @NonNull
    public final DiscountBadgeView itemFlDiscountBadge;

    @NonNull
    public final FrameLayout itemLlVLBadge;

    @NonNull
    public final ImageView itemRecommendImage;

    @NonNull
    public final LinearLayout itemUpsellBody;

    /**
     * A nested CardView, not the root. getRoot returns the outer LinearLayout.
     */
    @NonNull
    public final CardView itemUpsellCard;

    /**
     * One of two ImageView fields, alongside itemRecommendImage. They share a type, so only their
     * distinct ids keep them apart.
     */
    @NonNull
    public final ImageView ivProductDetailsUpsellImage;

    @NonNull
    public final TextView productDetailsItemTvTitle;

    @NonNull
    public final LinearLayout productPriceLayout;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceUnit;

    @NonNull
    public static ItemProductDetailsUpsellSetsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductDetailsUpsellSetsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build LayoutParams. attachToRoot stays false, and attaching
        // is done by addView below.
        View root = inflater.inflate(R.layout.item_product_details_upsell_sets, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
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
     * Private, so bind is the only way to build an instance, and it stores references without
     * checks. Arguments repeat types (two ImageViews, two LinearLayouts, two TextViews), so their
     * order must match the call in bind exactly.
     */
    private ItemProductDetailsUpsellSetsBinding(@NonNull LinearLayout rootView,
            @NonNull DiscountBadgeView itemFlDiscountBadge, @NonNull FrameLayout itemLlVLBadge,
            @NonNull ImageView itemRecommendImage, @NonNull LinearLayout itemUpsellBody,
            @NonNull CardView itemUpsellCard, @NonNull ImageView ivProductDetailsUpsellImage,
            @NonNull TextView productDetailsItemTvTitle, @NonNull LinearLayout productPriceLayout,
            @NonNull TextView tvPrice, @NonNull TextView tvPriceUnit) {
        this.rootView = rootView;
        this.itemFlDiscountBadge = itemFlDiscountBadge;
        this.itemLlVLBadge = itemLlVLBadge;
        this.itemRecommendImage = itemRecommendImage;
        this.itemUpsellBody = itemUpsellBody;
        this.itemUpsellCard = itemUpsellCard;
        this.ivProductDetailsUpsellImage = ivProductDetailsUpsellImage;
        this.productDetailsItemTvTitle = productDetailsItemTvTitle;
        this.productPriceLayout = productPriceLayout;
        this.tvPrice = tvPrice;
        this.tvPriceUnit = tvPriceUnit;
    }

    @NonNull
    public static ItemProductDetailsUpsellSetsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        missingId: {
            // Lookups run in field order, and the first absent id is the only one reported.
            // Example: if itemUpsellCard and tvPrice are both missing, the break happens at
            // itemUpsellCard and the message names that id.
            id = R.id.itemFlDiscountBadge;
            // The generic lookup result is cast to DiscountBadgeView on assignment. A view of the
            // wrong class under this id fails with ClassCastException rather than the missing-view
            // message.
            DiscountBadgeView itemFlDiscountBadge = ViewBindings.findChildViewById(rootView, id);
            if (itemFlDiscountBadge == null) {
                break missingId;
            }

            id = R.id.itemLlVLBadge;
            FrameLayout itemLlVLBadge = ViewBindings.findChildViewById(rootView, id);
            if (itemLlVLBadge == null) {
                break missingId;
            }

            id = R.id.itemRecommendImage;
            ImageView itemRecommendImage = ViewBindings.findChildViewById(rootView, id);
            if (itemRecommendImage == null) {
                break missingId;
            }

            id = R.id.itemUpsellBody;
            LinearLayout itemUpsellBody = ViewBindings.findChildViewById(rootView, id);
            if (itemUpsellBody == null) {
                break missingId;
            }

            id = R.id.itemUpsellCard;
            CardView itemUpsellCard = ViewBindings.findChildViewById(rootView, id);
            if (itemUpsellCard == null) {
                break missingId;
            }

            id = R.id.ivProductDetailsUpsellImage;
            ImageView ivProductDetailsUpsellImage = ViewBindings.findChildViewById(rootView, id);
            if (ivProductDetailsUpsellImage == null) {
                break missingId;
            }

            id = R.id.productDetailsItemTvTitle;
            TextView productDetailsItemTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (productDetailsItemTvTitle == null) {
                break missingId;
            }

            id = R.id.productPriceLayout;
            LinearLayout productPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (productPriceLayout == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvPriceUnit;
            TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceUnit == null) {
                break missingId;
            }

            // Runs only after all ten lookups succeed. The cast requires the layout root to be a
            // LinearLayout.
            return new ItemProductDetailsUpsellSetsBinding((LinearLayout) rootView,
                    itemFlDiscountBadge, itemLlVLBadge, itemRecommendImage, itemUpsellBody,
                    itemUpsellCard, ivProductDetailsUpsellImage, productDetailsItemTvTitle,
                    productPriceLayout, tvPrice, tvPriceUnit);
        }
        // id holds the failed lookup's id. getResourceName expands it to the package:type/entry
        // name appended to the fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
