/*
 * Holds typed references to the root FrameLayout and seven child views of the
 * product_addition_choice_list_item layout, with no data binding or observers involved. inflate
 * creates the view tree and passes it to bind. bind looks up each required child by id in a fixed
 * order and stops at the first missing one. In that case it throws a NullPointerException naming
 * that id's resource name; otherwise it builds the holder through the private constructor.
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

/**
 * Immutable holder: each field is final and set once by the constructor, which only bind calls.
 */
public final class ProductAdditionChoiceListItemBinding implements ViewBinding {
    /**
     * The layout's own root, returned by getRoot; bind casts the passed view to FrameLayout, so a
     * root of any other type fails with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView productAdditionChoiceItem;

    @NonNull
    public final ImageView productAdditionChoiceItemIvSel;

    @NonNull
    public final LinearLayout productAdditionChoiceItemLL;

    @NonNull
    public final TextView productAdditionChoiceItemTvPriceDiff;

    @NonNull
    public final TextView productAdditionChoiceItemTvoutOfStock;

    @NonNull
    public final ImageView productAdditionChoiceIv;

    @NonNull
    public final TextView productAdditionChoiceTvName;

    @NonNull
    public static ProductAdditionChoiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so no parent layout params are applied to
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductAdditionChoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned view is the layout's own root
        // and not the parent, then attaches by hand. Passing attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.product_addition_choice_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind after every child has been found non-null.
     */
    private ProductAdditionChoiceListItemBinding(@NonNull FrameLayout rootView,
            @NonNull CardView productAdditionChoiceItem,
            @NonNull ImageView productAdditionChoiceItemIvSel,
            @NonNull LinearLayout productAdditionChoiceItemLL,
            @NonNull TextView productAdditionChoiceItemTvPriceDiff,
            @NonNull TextView productAdditionChoiceItemTvoutOfStock,
            @NonNull ImageView productAdditionChoiceIv, @NonNull TextView productAdditionChoiceTvName) {
        this.rootView = rootView;
        this.productAdditionChoiceItem = productAdditionChoiceItem;
        this.productAdditionChoiceItemIvSel = productAdditionChoiceItemIvSel;
        this.productAdditionChoiceItemLL = productAdditionChoiceItemLL;
        this.productAdditionChoiceItemTvPriceDiff = productAdditionChoiceItemTvPriceDiff;
        this.productAdditionChoiceItemTvoutOfStock = productAdditionChoiceItemTvoutOfStock;
        this.productAdditionChoiceIv = productAdditionChoiceIv;
        this.productAdditionChoiceTvName = productAdditionChoiceTvName;
    }

    @NonNull
    public static ProductAdditionChoiceListItemBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so after a break the error message
        // names exactly the view that was missing.
        int id;
        // Labelled block: any missing child breaks out to the throw below, and the return at the
        // end is reached only when all seven lookups succeed.
        missingId: {
            id = R.id.productAdditionChoiceItem;
            // Searches rootView's descendants for the id and returns null if none match, which
            // triggers the break.
            CardView productAdditionChoiceItem = ViewBindings.findChildViewById(rootView, id);
            if (productAdditionChoiceItem == null) {
                break missingId;
            }

            id = R.id.productAdditionChoiceItemIvSel;
            ImageView productAdditionChoiceItemIvSel = ViewBindings.findChildViewById(rootView, id);
            if (productAdditionChoiceItemIvSel == null) {
                break missingId;
            }

            id = R.id.productAdditionChoiceItemLL;
            LinearLayout productAdditionChoiceItemLL = ViewBindings.findChildViewById(rootView, id);
            if (productAdditionChoiceItemLL == null) {
                break missingId;
            }

            id = R.id.productAdditionChoiceItemTvPriceDiff;
            TextView productAdditionChoiceItemTvPriceDiff = ViewBindings.findChildViewById(rootView, id);
            if (productAdditionChoiceItemTvPriceDiff == null) {
                break missingId;
            }

            id = R.id.productAdditionChoiceItemTvoutOfStock;
            TextView productAdditionChoiceItemTvoutOfStock = ViewBindings.findChildViewById(rootView, id);
            if (productAdditionChoiceItemTvoutOfStock == null) {
                break missingId;
            }

            id = R.id.productAdditionChoiceIv;
            ImageView productAdditionChoiceIv = ViewBindings.findChildViewById(rootView, id);
            if (productAdditionChoiceIv == null) {
                break missingId;
            }

            id = R.id.productAdditionChoiceTvName;
            TextView productAdditionChoiceTvName = ViewBindings.findChildViewById(rootView, id);
            if (productAdditionChoiceTvName == null) {
                break missingId;
            }

            // Reached only when all seven children are non-null; rootView itself is cast here,
            // which is why it must be a FrameLayout.
            return new ProductAdditionChoiceListItemBinding((FrameLayout) rootView, productAdditionChoiceItem,
                    productAdditionChoiceItemIvSel, productAdditionChoiceItemLL,
                    productAdditionChoiceItemTvPriceDiff, productAdditionChoiceItemTvoutOfStock,
                    productAdditionChoiceIv, productAdditionChoiceTvName);
        }
        // Turns the numeric id into its resource name for the message; for example, if the
        // LinearLayout lookup fails, the message names productAdditionChoiceItemLL.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
