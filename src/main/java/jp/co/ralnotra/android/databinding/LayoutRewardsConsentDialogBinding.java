/*
 * Gives typed access to the ten child views of the consent dialog layout so callers avoid repeated
 * id lookups. inflate builds the view tree from layout_rewards_consent_dialog and hands it to
 * bind, and bind can also be called on a tree inflated elsewhere. bind looks up each required
 * child in a fixed order and constructs the object only after all of them are found, so an
 * instance never holds a missing view. getRoot returns the same ConstraintLayout that bind
 * received.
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

public final class LayoutRewardsConsentDialogBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; it is the view given to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public view field is final and set once by the constructor, which bind reaches only
     * after each lookup has returned non-null.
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
     * Private so that instances come only from bind; the constructor stores its arguments without
     * checking them.
     */
    private LayoutRewardsConsentDialogBinding(@NonNull ConstraintLayout rootView,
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
    public static LayoutRewardsConsentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to LayoutInflater.inflate and attaches by hand afterwards, so the
     * layout's own root is returned rather than parent, while parent still shapes the root's
     * layout params. When attachToParent is true, parent must be non-null because addView is
     * called on it.
     */
    @NonNull
    public static LayoutRewardsConsentDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_rewards_consent_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must itself be a ConstraintLayout, or the cast on the success path throws
     * ClassCastException.
     */
    @NonNull
    public static LayoutRewardsConsentDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is set before each lookup so that a break leaves it naming the failed view. For
            // example, if btnAgreeJoin is found but btnAgreeJoinContainer is not, id is
            // R.id.btnAgreeJoinContainer when the throw runs. Moving an assignment after its
            // lookup would make the message report the wrong view.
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

            // Reached only when all ten lookups succeeded, which matches the constructor's
            // non-null annotations.
            return new LayoutRewardsConsentDialogBinding((ConstraintLayout) rootView, btnAgreeJoin,
                    btnAgreeJoinContainer, btnAgreeJoinLoading, btnCancel, ivRewardsLogo,
                    layoutHeader, layoutTerms, tvMinorConsent, tvTermsLink, tvTermsText);
        }
        // Runs only after a break; getResourceName turns the numeric id into its
        // package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
