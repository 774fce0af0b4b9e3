/*
 * Gives typed access to the seventeen views of the menu detail layout, all held under a
 * LinearLayout root, so callers do not repeat lookups. Both inflate overloads end in bind. bind
 * resolves each view by ID in a fixed order and builds the object only when every lookup succeeds;
 * otherwise it throws, naming the first missing ID. An instance holds nothing but these final
 * references, so it stays tied to the one view tree it was bound to.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class FragmentMenuDetaileBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; it is typed as LinearLayout because bind casts the
     * root it receives to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Despite its name this field is a RelativeLayout found by R.id.cardView; the CardView in this
     * layout is menuFooter.
     */
    @NonNull
    public final RelativeLayout cardView;

    @NonNull
    public final RelativeLayout imageFrame;

    @NonNull
    public final View menuBottomMargine;

    @NonNull
    public final TextView menuDesc;

    @NonNull
    public final CardView menuFooter;

    @NonNull
    public final RelativeLayout menuFooterFrame;

    @NonNull
    public final ImageView menuFooterImage;

    /**
     * The LinearLayout holding the limited icons; the four ImageViews below are separate fields,
     * each resolved by its own ID rather than through this container.
     */
    @NonNull
    public final LinearLayout menuIconLimited;

    @NonNull
    public final ImageView menuIconLimitedArea;

    @NonNull
    public final ImageView menuIconLimitedQuantityList;

    @NonNull
    public final ImageView menuIconLimitedShop;

    @NonNull
    public final ImageView menuIconLimitedTime;

    @NonNull
    public final ImageView menuImage;

    @NonNull
    public final TextView menuName;

    @NonNull
    public final TextView menuPrice;

    @NonNull
    public final View menuSeparator;

    @NonNull
    public final TextView menuUpdateDate;

    /**
     * Private, so instances come only from bind, which passes a non-null value for every argument.
     */
    private FragmentMenuDetaileBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout cardView, @NonNull RelativeLayout imageFrame,
            @NonNull View menuBottomMargine, @NonNull TextView menuDesc,
            @NonNull CardView menuFooter, @NonNull RelativeLayout menuFooterFrame,
            @NonNull ImageView menuFooterImage, @NonNull LinearLayout menuIconLimited,
            @NonNull ImageView menuIconLimitedArea,
            @NonNull ImageView menuIconLimitedQuantityList,
            @NonNull ImageView menuIconLimitedShop, @NonNull ImageView menuIconLimitedTime,
            @NonNull ImageView menuImage, @NonNull TextView menuName,
            @NonNull TextView menuPrice, @NonNull View menuSeparator,
            @NonNull TextView menuUpdateDate) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imageFrame = imageFrame;
        this.menuBottomMargine = menuBottomMargine;
        this.menuDesc = menuDesc;
        this.menuFooter = menuFooter;
        this.menuFooterFrame = menuFooterFrame;
        this.menuFooterImage = menuFooterImage;
        this.menuIconLimited = menuIconLimited;
        this.menuIconLimitedArea = menuIconLimitedArea;
        this.menuIconLimitedQuantityList = menuIconLimitedQuantityList;
        this.menuIconLimitedShop = menuIconLimitedShop;
        this.menuIconLimitedTime = menuIconLimitedTime;
        this.menuImage = menuImage;
        this.menuName = menuName;
        this.menuPrice = menuPrice;
        this.menuSeparator = menuSeparator;
        this.menuUpdateDate = menuUpdateDate;
    }

    /**
     * Returns the same view that bind received, so it is the view a caller adds to or returns from
     * its container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root's layout_* attributes have no container to resolve against and
     * are not applied.
     */
    @NonNull
    public static FragmentMenuDetaileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMenuDetaileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, but still passes parent so the root gets
        // LayoutParams that suit that container; attaching is done by hand below, so both paths
        // reach bind with the root itself.
        View root = inflater.inflate(R.layout.fragment_menu_detaile, parent, false);
        // When attachToParent is true, parent must be non-null; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMenuDetaileBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block and is reported by its ID.
        int id;
        // Each step writes id before it searches, so after a break id holds exactly the ID that
        // failed. For example, if menu_desc is absent, cardView, image_frame and
        // menu_bottom_margine succeed, id is R.id.menu_desc at the break, and the message names
        // that resource. Lookups run in this order, so only the first missing view is reported
        // even if several are absent.
        missingId: {
            id = R.id.cardView;
            RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.image_frame;
            RelativeLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
            if (imageFrame == null) {
                break missingId;
            }

            id = R.id.menu_bottom_margine;
            View menuBottomMargine = ViewBindings.findChildViewById(rootView, id);
            if (menuBottomMargine == null) {
                break missingId;
            }

            id = R.id.menu_desc;
            TextView menuDesc = ViewBindings.findChildViewById(rootView, id);
            if (menuDesc == null) {
                break missingId;
            }

            id = R.id.menu_footer;
            CardView menuFooter = ViewBindings.findChildViewById(rootView, id);
            if (menuFooter == null) {
                break missingId;
            }

            id = R.id.menu_footer_frame;
            RelativeLayout menuFooterFrame = ViewBindings.findChildViewById(rootView, id);
            if (menuFooterFrame == null) {
                break missingId;
            }

            id = R.id.menu_footer_image;
            ImageView menuFooterImage = ViewBindings.findChildViewById(rootView, id);
            if (menuFooterImage == null) {
                break missingId;
            }

            id = R.id.menu_icon_limited;
            LinearLayout menuIconLimited = ViewBindings.findChildViewById(rootView, id);
            if (menuIconLimited == null) {
                break missingId;
            }

            id = R.id.menu_icon_limited_area;
            ImageView menuIconLimitedArea = ViewBindings.findChildViewById(rootView, id);
            if (menuIconLimitedArea == null) {
                break missingId;
            }

            id = R.id.menu_icon_limited_quantity_list;
            ImageView menuIconLimitedQuantityList = ViewBindings.findChildViewById(rootView, id);
            if (menuIconLimitedQuantityList == null) {
                break missingId;
            }

            id = R.id.menu_icon_limited_shop;
            ImageView menuIconLimitedShop = ViewBindings.findChildViewById(rootView, id);
            if (menuIconLimitedShop == null) {
                break missingId;
            }

            id = R.id.menu_icon_limited_time;
            ImageView menuIconLimitedTime = ViewBindings.findChildViewById(rootView, id);
            if (menuIconLimitedTime == null) {
                break missingId;
            }

            id = R.id.menu_image;
            ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
            if (menuImage == null) {
                break missingId;
            }

            id = R.id.menu_name;
            TextView menuName = ViewBindings.findChildViewById(rootView, id);
            if (menuName == null) {
                break missingId;
            }

            id = R.id.menu_price;
            TextView menuPrice = ViewBindings.findChildViewById(rootView, id);
            if (menuPrice == null) {
                break missingId;
            }

            id = R.id.menu_separator;
            View menuSeparator = ViewBindings.findChildViewById(rootView, id);
            if (menuSeparator == null) {
                break missingId;
            }

            id = R.id.menu_update_date;
            TextView menuUpdateDate = ViewBindings.findChildViewById(rootView, id);
            if (menuUpdateDate == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded; the cast then needs rootView to
            // be a LinearLayout, and any other root type throws ClassCastException here.
            return new FragmentMenuDetaileBinding((LinearLayout) rootView, cardView, imageFrame,
                    menuBottomMargine, menuDesc, menuFooter, menuFooterFrame, menuFooterImage,
                    menuIconLimited, menuIconLimitedArea, menuIconLimitedQuantityList,
                    menuIconLimitedShop, menuIconLimitedTime, menuImage, menuName, menuPrice,
                    menuSeparator, menuUpdateDate);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its readable
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
