/*
 * Gives typed access to the child views of layout_rewards_consent_dialog_en, binding the same ten
 * ids with the same view types as the consent dialog binding above, so this layout must contain
 * all ten for bind to succeed. inflate builds the tree and passes it to bind, and bind also
 * accepts a tree inflated elsewhere. Lookups run in a fixed order and the object is built only
 * when every one succeeds, so no instance holds a missing view. getRoot returns the
 * ConstraintLayout that bind received.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class LayoutRewardsConsentDialogEnBinding implements ViewBinding {
    /**
     * Reachable only through getRoot; it is the view passed to bind after a cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is final and assigned once in the constructor, which runs only after
     * bind has found every view.
     */
    @NonNull
    public final TextView btnAgreeJoin;

    @NonNull
    public final FrameLayout btnAgreeJoinContainer;

    @NonNull
    public final ProgressBar btnAgreeJoinLoading;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final ImageView ivRewardsLogo;

    @NonNull
    public final LinearLayout layoutHeader;

    @NonNull
    public final LinearLayout layoutTerms;

    @NonNull
    public final TextView tvMinorConsent;

    @NonNull
    public final TextView tvTermsLink;

    @NonNull
    public final TextView tvTermsText;

    /**
     * Private so that bind, which does the null checks, is the only way to create an instance.
     */
    private LayoutRewardsConsentDialogEnBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnAgreeJoin, @NonNull FrameLayout btnAgreeJoinContainer,
            @NonNull ProgressBar btnAgreeJoinLoading, @NonNull TextView btnCancel,
            @NonNull ImageView ivRewardsLogo, @NonNull LinearLayout layoutHeader,
            @NonNull LinearLayout layoutTerms, @NonNull TextView tvMinorConsent,
            @NonNull TextView tvTermsLink, @NonNull TextView tvTermsText) {
        this.rootView = rootView;
        this.btnAgreeJoin = btnAgreeJoin;
        this.btnAgreeJoinContainer = btnAgreeJoinContainer;
        this.btnAgreeJoinLoading = btnAgreeJoinLoading;
        this.btnCancel = btnCancel;
        this.ivRewardsLogo = ivRewardsLogo;
        this.layoutHeader = layoutHeader;
        this.layoutTerms = layoutTerms;
        this.tvMinorConsent = tvMinorConsent;
        this.tvTermsLink = tvTermsLink;
        this.tvTermsText = tvTermsText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRewardsConsentDialogEnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Hands false to LayoutInflater.inflate and adds the view to parent itself, so the returned
     * root is this layout's ConstraintLayout and not parent; parent still supplies layout params.
     * attachToParent set to true needs a non-null parent.
     */
    @NonNull
    public static LayoutRewardsConsentDialogEnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_rewards_consent_dialog_en, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a ConstraintLayout passes the lookups but then throws ClassCastException
     * at the cast before construction.
     */
    @NonNull
    public static LayoutRewardsConsentDialogEnBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Because id is assigned before each lookup, it always names the view that was just
            // sought. If the first nine are found but tvTermsText is not, id equals
            // R.id.tvTermsText at the break and the message names it.
            id = R.id.btnAgreeJoin;
            TextView btnAgreeJoin = ViewBindings.findChildViewById(rootView, id);
            if (btnAgreeJoin == null) {
                break missingId;
            }

            id = R.id.btnAgreeJoinContainer;
            FrameLayout btnAgreeJoinContainer = ViewBindings.findChildViewById(rootView, id);
            if (btnAgreeJoinContainer == null) {
                break missingId;
            }

            id = R.id.btnAgreeJoinLoading;
            ProgressBar btnAgreeJoinLoading = ViewBindings.findChildViewById(rootView, id);
            if (btnAgreeJoinLoading == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.ivRewardsLogo;
            ImageView ivRewardsLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivRewardsLogo == null) {
                break missingId;
            }

            id = R.id.layoutHeader;
            LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.layoutTerms;
            LinearLayout layoutTerms = ViewBindings.findChildViewById(rootView, id);
            if (layoutTerms == null) {
                break missingId;
            }

            id = R.id.tvMinorConsent;
            TextView tvMinorConsent = ViewBindings.findChildViewById(rootView, id);
            if (tvMinorConsent == null) {
                break missingId;
            }

            id = R.id.tvTermsLink;
            TextView tvTermsLink = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsLink == null) {
                break missingId;
            }

            id = R.id.tvTermsText;
            TextView tvTermsText = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsText == null) {
                break missingId;
            }

            // Only reached once all ten views are non-null, as the constructor's annotations
            // require.
            return new LayoutRewardsConsentDialogEnBinding((ConstraintLayout) rootView,
                    btnAgreeJoin, btnAgreeJoinContainer, btnAgreeJoinLoading, btnCancel,
                    ivRewardsLogo, layoutHeader, layoutTerms, tvMinorConsent, tvTermsLink,
                    tvTermsText);
        }
        // Runs only after a break; getResourceName gives the full package:type/entry name of the
        // missing id for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
