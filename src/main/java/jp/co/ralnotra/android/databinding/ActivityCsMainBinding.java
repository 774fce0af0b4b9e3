/*
 * Binds the activity_cs_main layout to typed fields. inflate builds the view tree from that layout
 * resource, adds it to a parent only when asked, and hands the root to bind. bind looks up each of
 * the 33 child views by resource id in a fixed sequence. Only when every one is found does it
 * build an immutable holder through the private constructor; the first lookup that comes back
 * empty ends the search and raises a NullPointerException naming that id. Callers then reach views
 * through the public final fields and use getRoot for the LinearLayout at the top of the tree.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.McdToolBar;

/**
 * Every instance comes from bind, since the constructor is private, so each public field refers to
 * a view found under the same root and none of them is null.
 */
public final class ActivityCsMainBinding implements ViewBinding {
    /**
     * Top of the inflated tree; kept private and handed out through getRoot, while the 33 public
     * fields below are views found beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Field names repeat the resource ids they were found by, capital letters included, so
     * DPointLayout holds the view with R.id.DPointLayout.
     */
    @NonNull
    public final CardView DPointLayout;

    @NonNull
    public final CardView RPointLayout;

    @NonNull
    public final TextView btMobileOrderCTA;

    @NonNull
    public final CardView couponCTALayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ImageView ivTopHeader;

    /**
     * Declared with the app's own McdToolBar type; the view carrying R.id.mcdToolBar has to be
     * that class or a subclass, or bind fails with a ClassCastException when it assigns the lookup
     * result.
     */
    @NonNull
    public final McdToolBar mcdToolBar;

    @NonNull
    public final CardView menuCTALayout;

    /**
     * Held as a plain View, so anything beyond the View API needs a cast by the caller.
     */
    @NonNull
    public final View orLine;

    @NonNull
    public final NestedScrollView parentScrollView;

    /**
     * A Guideline only positions other views inside a ConstraintLayout, yet it is still a required
     * lookup: a layout without R.id.pointGuideline makes bind throw.
     */
    @NonNull
    public final Guideline pointGuideline;

    @NonNull
    public final LinearLayout pointOpenNoteLayout;

    @NonNull
    public final CardView privacyCTALayout;

    /**
     * Only found here; nothing in this class sets an adapter or layout manager on this
     * RecyclerView.
     */
    @NonNull
    public final RecyclerView rvProduct;

    /**
     * stamp1 to stamp4 are four separate fields with four separate ids, not a collection, so code
     * that walks them in order has to list them itself.
     */
    @NonNull
    public final ImageView stamp1;

    @NonNull
    public final ImageView stamp2;

    @NonNull
    public final ImageView stamp3;

    @NonNull
    public final ImageView stamp4;

    @NonNull
    public final LinearLayout stampLayout;

    @NonNull
    public final TextView toolBarTvPointName;

    @NonNull
    public final TextView tvCouponCtaNote;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDateNote;

    @NonNull
    public final TextView tvMainNote;

    @NonNull
    public final TextView tvMenuSubTitle;

    @NonNull
    public final TextView tvMenuTitle;

    @NonNull
    public final TextView tvMobileOrderTitle;

    @NonNull
    public final TextView tvOr;

    @NonNull
    public final TextView tvPointNote;

    @NonNull
    public final TextView tvPointSubTitle;

    @NonNull
    public final TextView tvPointTitle;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvTutorial;

    /**
     * Private and called only from bind after all 33 lookups succeed; its parameters are
     * positional, so their order has to match the argument list in bind exactly, and because many
     * share a type a swap would still compile.
     */
    private ActivityCsMainBinding(@NonNull LinearLayout rootView, @NonNull CardView DPointLayout,
            @NonNull CardView RPointLayout, @NonNull TextView btMobileOrderCTA,
            @NonNull CardView couponCTALayout, @NonNull ConstraintLayout headerLayout,
            @NonNull ImageView ivTopHeader, @NonNull McdToolBar mcdToolBar,
            @NonNull CardView menuCTALayout, @NonNull View orLine,
            @NonNull NestedScrollView parentScrollView, @NonNull Guideline pointGuideline,
            @NonNull LinearLayout pointOpenNoteLayout, @NonNull CardView privacyCTALayout,
            @NonNull RecyclerView rvProduct, @NonNull ImageView stamp1, @NonNull ImageView stamp2,
            @NonNull ImageView stamp3, @NonNull ImageView stamp4, @NonNull LinearLayout stampLayout,
            @NonNull TextView toolBarTvPointName, @NonNull TextView tvCouponCtaNote,
            @NonNull TextView tvDate, @NonNull TextView tvDateNote, @NonNull TextView tvMainNote,
            @NonNull TextView tvMenuSubTitle, @NonNull TextView tvMenuTitle,
            @NonNull TextView tvMobileOrderTitle, @NonNull TextView tvOr,
            @NonNull TextView tvPointNote, @NonNull TextView tvPointSubTitle,
            @NonNull TextView tvPointTitle, @NonNull TextView tvPrivacy,
            @NonNull TextView tvTutorial) {
        this.rootView = rootView;
        this.DPointLayout = DPointLayout;
        this.RPointLayout = RPointLayout;
        this.btMobileOrderCTA = btMobileOrderCTA;
        this.couponCTALayout = couponCTALayout;
        this.headerLayout = headerLayout;
        this.ivTopHeader = ivTopHeader;
        this.mcdToolBar = mcdToolBar;
        this.menuCTALayout = menuCTALayout;
        this.orLine = orLine;
        this.parentScrollView = parentScrollView;
        this.pointGuideline = pointGuideline;
        this.pointOpenNoteLayout = pointOpenNoteLayout;
        this.privacyCTALayout = privacyCTALayout;
        this.rvProduct = rvProduct;
        this.stamp1 = stamp1;
        this.stamp2 = stamp2;
        this.stamp3 = stamp3;
        this.stamp4 = stamp4;
        this.stampLayout = stampLayout;
        this.toolBarTvPointName = toolBarTvPointName;
        this.tvCouponCtaNote = tvCouponCtaNote;
        this.tvDate = tvDate;
        this.tvDateNote = tvDateNote;
        this.tvMainNote = tvMainNote;
        this.tvMenuSubTitle = tvMenuSubTitle;
        this.tvMenuTitle = tvMenuTitle;
        this.tvMobileOrderTitle = tvMobileOrderTitle;
        this.tvOr = tvOr;
        this.tvPointNote = tvPointNote;
        this.tvPointSubTitle = tvPointSubTitle;
        this.tvPointTitle = tvPointTitle;
        this.tvPrivacy = tvPrivacy;
        this.tvTutorial = tvTutorial;
    }

    /**
     * Returns the same LinearLayout that bind received, on every call; no new view is made.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
     * attributes are dropped and the tree is left unattached.
     */
    @NonNull
    public static ActivityCsMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, serves two roles: it lets the inflater turn the root's layout_
     * attributes into matching LayoutParams, and, if attachToParent is true, it receives the root
     * through addView.
     */
    @NonNull
    public static ActivityCsMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because with true LayoutInflater returns
        // the parent instead of the new root and bind would then be handed the wrong view.
        View root = inflater.inflate(R.layout.activity_cs_main, parent, false);
        // A true attachToParent needs a non-null parent; with null, parent.addView throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is absent the root is already inside
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Accepts a tree inflated from activity_cs_main or any tree with the same ids and view types;
     * rootView itself must be a LinearLayout.
     */
    @NonNull
    public static ActivityCsMainBinding bind(@NonNull View rootView) {
        // Set to each id just before its lookup, so after a break it still names the view that was
        // not found.
        int id;
        // The labeled block has two exits: the return at its end when every view is found, or a
        // break out to the throw below.
        missingId: {
            id = R.id.DPointLayout;
            // findChildViewById returns null when no view under rootView carries the id, which is
            // what each of these checks tests.
            CardView DPointLayout = ViewBindings.findChildViewById(rootView, id);
            if (DPointLayout == null) {
                break missingId;
            }

            id = R.id.RPointLayout;
            CardView RPointLayout = ViewBindings.findChildViewById(rootView, id);
            if (RPointLayout == null) {
                break missingId;
            }

            id = R.id.btMobileOrderCTA;
            TextView btMobileOrderCTA = ViewBindings.findChildViewById(rootView, id);
            if (btMobileOrderCTA == null) {
                break missingId;
            }

            id = R.id.couponCTALayout;
            CardView couponCTALayout = ViewBindings.findChildViewById(rootView, id);
            if (couponCTALayout == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.ivTopHeader;
            ImageView ivTopHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivTopHeader == null) {
                break missingId;
            }

            id = R.id.mcdToolBar;
            McdToolBar mcdToolBar = ViewBindings.findChildViewById(rootView, id);
            if (mcdToolBar == null) {
                break missingId;
            }

            id = R.id.menuCTALayout;
            CardView menuCTALayout = ViewBindings.findChildViewById(rootView, id);
            if (menuCTALayout == null) {
                break missingId;
            }

            id = R.id.orLine;
            View orLine = ViewBindings.findChildViewById(rootView, id);
            if (orLine == null) {
                break missingId;
            }

            id = R.id.parentScrollView;
            NestedScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
            if (parentScrollView == null) {
                break missingId;
            }

            id = R.id.pointGuideline;
            Guideline pointGuideline = ViewBindings.findChildViewById(rootView, id);
            if (pointGuideline == null) {
                break missingId;
            }

            id = R.id.pointOpenNoteLayout;
            LinearLayout pointOpenNoteLayout = ViewBindings.findChildViewById(rootView, id);
            if (pointOpenNoteLayout == null) {
                break missingId;
            }

            id = R.id.privacyCTALayout;
            CardView privacyCTALayout = ViewBindings.findChildViewById(rootView, id);
            if (privacyCTALayout == null) {
                break missingId;
            }

            id = R.id.rvProduct;
            RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
            if (rvProduct == null) {
                break missingId;
            }

            id = R.id.stamp1;
            ImageView stamp1 = ViewBindings.findChildViewById(rootView, id);
            if (stamp1 == null) {
                break missingId;
            }

            id = R.id.stamp2;
            ImageView stamp2 = ViewBindings.findChildViewById(rootView, id);
            if (stamp2 == null) {
                break missingId;
            }

            id = R.id.stamp3;
            ImageView stamp3 = ViewBindings.findChildViewById(rootView, id);
            if (stamp3 == null) {
                break missingId;
            }

            id = R.id.stamp4;
            ImageView stamp4 = ViewBindings.findChildViewById(rootView, id);
            if (stamp4 == null) {
                break missingId;
            }

            id = R.id.stampLayout;
            LinearLayout stampLayout = ViewBindings.findChildViewById(rootView, id);
            if (stampLayout == null) {
                break missingId;
            }

            id = R.id.toolBarTvPointName;
            TextView toolBarTvPointName = ViewBindings.findChildViewById(rootView, id);
            if (toolBarTvPointName == null) {
                break missingId;
            }

            id = R.id.tvCouponCtaNote;
            TextView tvCouponCtaNote = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponCtaNote == null) {
                break missingId;
            }

            id = R.id.tvDate;
            // Worked case: if a tree lacks tvDate but has everything before it, lookups run
            // through tvCouponCtaNote, this lookup returns null, id keeps R.id.tvDate and the
            // message names tvDate; later ids are never checked, so only the first gap in this
            // order is reported.
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDateNote;
            TextView tvDateNote = ViewBindings.findChildViewById(rootView, id);
            if (tvDateNote == null) {
                break missingId;
            }

            id = R.id.tvMainNote;
            TextView tvMainNote = ViewBindings.findChildViewById(rootView, id);
            if (tvMainNote == null) {
                break missingId;
            }

            id = R.id.tvMenuSubTitle;
            TextView tvMenuSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuSubTitle == null) {
                break missingId;
            }

            id = R.id.tvMenuTitle;
            TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuTitle == null) {
                break missingId;
            }

            id = R.id.tvMobileOrderTitle;
            TextView tvMobileOrderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMobileOrderTitle == null) {
                break missingId;
            }

            id = R.id.tvOr;
            TextView tvOr = ViewBindings.findChildViewById(rootView, id);
            if (tvOr == null) {
                break missingId;
            }

            id = R.id.tvPointNote;
            TextView tvPointNote = ViewBindings.findChildViewById(rootView, id);
            if (tvPointNote == null) {
                break missingId;
            }

            id = R.id.tvPointSubTitle;
            TextView tvPointSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPointSubTitle == null) {
                break missingId;
            }

            id = R.id.tvPointTitle;
            TextView tvPointTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPointTitle == null) {
                break missingId;
            }

            id = R.id.tvPrivacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tvTutorial;
            TextView tvTutorial = ViewBindings.findChildViewById(rootView, id);
            if (tvTutorial == null) {
                break missingId;
            }

            // The cast happens only after all lookups pass, so a root that is not a LinearLayout
            // surfaces as a ClassCastException here rather than as a missing-id error.
            return new ActivityCsMainBinding((LinearLayout) rootView, DPointLayout, RPointLayout,
                    btMobileOrderCTA, couponCTALayout, headerLayout, ivTopHeader, mcdToolBar,
                    menuCTALayout, orLine, parentScrollView, pointGuideline, pointOpenNoteLayout,
                    privacyCTALayout, rvProduct, stamp1, stamp2, stamp3, stamp4, stampLayout,
                    toolBarTvPointName, tvCouponCtaNote, tvDate, tvDateNote, tvMainNote,
                    tvMenuSubTitle, tvMenuTitle, tvMobileOrderTitle, tvOr, tvPointNote,
                    tvPointSubTitle, tvPointTitle, tvPrivacy, tvTutorial);
        }
        // getResourceName gives the full package:type/entry name, so an absent tvTutorial yields a
        // message ending in id/tvTutorial.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller ever gets a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
