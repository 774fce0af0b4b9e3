/*
 * Holds typed references to the views of the fragment_category layout, so callers avoid repeated
 * findViewById lookups. inflate builds the layout and passes its root to bind. bind looks up each
 * of the eighteen required children in turn, builds the object only when all are found, and
 * otherwise throws naming the first id it could not find. getRoot returns the root, which bind
 * requires to be a PercentRelativeLayout.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.common.MaxLayout;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;

/**
 * Every field is final and assigned once in the private constructor, so each reference lasts as
 * long as this binding.
 */
public final class FragmentCategoryBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot.
     */
    @NonNull
    private final PercentRelativeLayout rootView;

    @NonNull
    public final TextView BtCheckOut;

    @NonNull
    public final MaxLayout bottomSheet;

    @NonNull
    public final LinearLayout bottomSheetContentLayout;

    @NonNull
    public final LinearLayout btClearOrderList;

    @NonNull
    public final RelativeLayout cardLayout;

    @NonNull
    public final FrameLayout cartNumberLayout;

    @NonNull
    public final RelativeLayout categoryBottomLayout;

    @NonNull
    public final ImageView ivCart;

    @NonNull
    public final AnimatingLayout loadingContainer;

    @NonNull
    public final FrameSurfaceView loadingImage;

    @NonNull
    public final View maskView;

    @NonNull
    public final McdToolBar mcdToolBar;

    @NonNull
    public final RecyclerView rvOrderList;

    @NonNull
    public final PagerSlidingTabStrip tabs;

    @NonNull
    public final TextView tvCartNumber;

    @NonNull
    public final TextView tvTotalAmount;

    @NonNull
    public final View viewBottomMargin;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Inflates without a parent, so the root gets no parent layout params and is not attached to
     * anything.
     */
    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false always returns the layout's root rather than the
        // parent, which is the view bind expects.
        View root = inflater.inflate(R.layout.fragment_category, parent, false);
        // The root is added to the parent only when asked. A true attachToParent therefore needs a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCategoryBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping construction and jumping
        // to the exception below.
        missingId: {
            id = R.id.BtCheckOut;
            // Searches the views below rootView for this id and returns null when none matches.
            TextView BtCheckOut = ViewBindings.findChildViewById(rootView, id);
            if (BtCheckOut == null) {
                break missingId;
            }

            id = R.id.bottom_sheet;
            MaxLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.id.bottomSheetContentLayout;
            LinearLayout bottomSheetContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetContentLayout == null) {
                break missingId;
            }

            id = R.id.btClearOrderList;
            LinearLayout btClearOrderList = ViewBindings.findChildViewById(rootView, id);
            if (btClearOrderList == null) {
                break missingId;
            }

            id = R.id.cardLayout;
            RelativeLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }

            id = R.id.cartNumberLayout;
            FrameLayout cartNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (cartNumberLayout == null) {
                break missingId;
            }

            id = R.id.categoryBottomLayout;
            RelativeLayout categoryBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (categoryBottomLayout == null) {
                break missingId;
            }

            id = R.id.ivCart;
            ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
            if (ivCart == null) {
                break missingId;
            }

            id = R.id.loading_container;
            AnimatingLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }

            id = R.id.loading_image;
            FrameSurfaceView loadingImage = ViewBindings.findChildViewById(rootView, id);
            if (loadingImage == null) {
                break missingId;
            }

            id = R.id.maskView;
            View maskView = ViewBindings.findChildViewById(rootView, id);
            if (maskView == null) {
                break missingId;
            }

            id = R.id.mcdToolBar;
            McdToolBar mcdToolBar = ViewBindings.findChildViewById(rootView, id);
            if (mcdToolBar == null) {
                break missingId;
            }

            id = R.id.rvOrderList;
            RecyclerView rvOrderList = ViewBindings.findChildViewById(rootView, id);
            if (rvOrderList == null) {
                break missingId;
            }

            id = R.id.tabs;
            PagerSlidingTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.tvCartNumber;
            TextView tvCartNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCartNumber == null) {
                break missingId;
            }

            id = R.id.tvTotalAmount;
            TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            id = R.id.viewBottomMargin;
            View viewBottomMargin = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomMargin == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded. A root that is not a
            // PercentRelativeLayout fails this cast with a ClassCastException.
            return new FragmentCategoryBinding((PercentRelativeLayout) rootView, BtCheckOut,
                    bottomSheet, bottomSheetContentLayout, btClearOrderList, cardLayout,
                    cartNumberLayout, categoryBottomLayout, ivCart, loadingContainer, loadingImage,
                    maskView, mcdToolBar, rvOrderList, tabs, tvCartNumber, tvTotalAmount,
                    viewBottomMargin, viewPager);
        }
        // Turns the numeric id into its resource name for the message, for example the name for
        // R.id.tabs when the tab strip is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private, so instances come only from bind, which has already checked every view for null.
     */
    private FragmentCategoryBinding(@NonNull PercentRelativeLayout rootView,
            @NonNull TextView BtCheckOut, @NonNull MaxLayout bottomSheet,
            @NonNull LinearLayout bottomSheetContentLayout, @NonNull LinearLayout btClearOrderList,
            @NonNull RelativeLayout cardLayout, @NonNull FrameLayout cartNumberLayout,
            @NonNull RelativeLayout categoryBottomLayout, @NonNull ImageView ivCart,
            @NonNull AnimatingLayout loadingContainer, @NonNull FrameSurfaceView loadingImage,
            @NonNull View maskView, @NonNull McdToolBar mcdToolBar,
            @NonNull RecyclerView rvOrderList, @NonNull PagerSlidingTabStrip tabs,
            @NonNull TextView tvCartNumber, @NonNull TextView tvTotalAmount,
            @NonNull View viewBottomMargin, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.BtCheckOut = BtCheckOut;
        this.bottomSheet = bottomSheet;
        this.bottomSheetContentLayout = bottomSheetContentLayout;
        this.btClearOrderList = btClearOrderList;
        this.cardLayout = cardLayout;
        this.cartNumberLayout = cartNumberLayout;
        this.categoryBottomLayout = categoryBottomLayout;
        this.ivCart = ivCart;
        this.loadingContainer = loadingContainer;
        this.loadingImage = loadingImage;
        this.maskView = maskView;
        this.mcdToolBar = mcdToolBar;
        this.rvOrderList = rvOrderList;
        this.tabs = tabs;
        this.tvCartNumber = tvCartNumber;
        this.tvTotalAmount = tvTotalAmount;
        this.viewBottomMargin = viewBottomMargin;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public PercentRelativeLayout getRoot() {
        return rootView;
    }
}
