/*
 * Binds the opt-in success card: a CardView root holding a content ConstraintLayout, a Lottie
 * animation view, title and subtitle labels, a continue TextView and layout helpers, each exposed
 * as a typed final field. inflate passes the inflated root to bind, which checks nine child IDs in
 * order. bind builds the binding only when all nine are present; any missing one ends in a
 * NullPointerException naming the first absent ID.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.ralnotra.android.R;

public final class ViewOptinSuccessBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    /**
     * The same object as the root: bind passes the cast root for both fields, so cardView and
     * getRoot() return one view.
     */
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout contentView;
    @NonNull
    public final TextView continueButton;
    @NonNull
    public final LinearLayout line2Layout;
    @NonNull
    public final TextView subtitleLabel1;
    @NonNull
    public final TextView subtitleLabel2;
    @NonNull
    public final LottieAnimationView successLottieView;
    @NonNull
    public final ConstraintLayout textContentContainer;
    /**
     * Typed as a plain View because bind applies no cast to it, so any kind of view under
     * titleAnchor is accepted.
     */
    @NonNull
    public final View titleAnchor;
    @NonNull
    public final TextView titleLabel;

    @NonNull
    public static ViewOptinSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOptinSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; if attachToParent is true the root is added to the parent
        // afterwards, and only then bound.
        View root = inflater.inflate(R.layout.view_optin_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    private ViewOptinSuccessBinding(@NonNull CardView rootView2, @NonNull CardView cardView2, @NonNull ConstraintLayout contentView2, @NonNull TextView continueButton2, @NonNull LinearLayout line2Layout2, @NonNull TextView subtitleLabel12, @NonNull TextView subtitleLabel22, @NonNull LottieAnimationView successLottieView2, @NonNull ConstraintLayout textContentContainer2, @NonNull View titleAnchor2, @NonNull TextView titleLabel2) {
        this.rootView = rootView2;
        this.cardView = cardView2;
        this.contentView = contentView2;
        this.continueButton = continueButton2;
        this.line2Layout = line2Layout2;
        this.subtitleLabel1 = subtitleLabel12;
        this.subtitleLabel2 = subtitleLabel22;
        this.successLottieView = successLottieView2;
        this.textContentContainer = textContentContainer2;
        this.titleAnchor = titleAnchor2;
        this.titleLabel = titleLabel2;
    }

    @NonNull
    public static ViewOptinSuccessBinding bind(@NonNull View rootView2) {
        // The root is cast to CardView with no lookup, so a root of another type throws
        // ClassCastException before any child is checked.
        CardView cardView2 = (CardView) rootView2;
        // i tracks the ID being searched, in this order: contentView, continueButton, line2Layout,
        // subtitleLabel1, subtitleLabel2, successLottieView, textContentContainer, titleAnchor,
        // titleLabel. For example, if only titleLabel is absent, all eight earlier lookups succeed
        // and the message names titleLabel.
        int i = R.id.contentView;
        ConstraintLayout contentView2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.contentView);
        if (contentView2 != null) {
            i = R.id.continueButton;
            TextView continueButton2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.continueButton);
            if (continueButton2 != null) {
                i = R.id.line2Layout;
                LinearLayout line2Layout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.line2Layout);
                if (line2Layout2 != null) {
                    i = R.id.subtitleLabel1;
                    TextView subtitleLabel12 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.subtitleLabel1);
                    if (subtitleLabel12 != null) {
                        i = R.id.subtitleLabel2;
                        TextView subtitleLabel22 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.subtitleLabel2);
                        if (subtitleLabel22 != null) {
                            i = R.id.successLottieView;
                            LottieAnimationView successLottieView2 = (LottieAnimationView) ViewBindings.findChildViewById(rootView2, R.id.successLottieView);
                            if (successLottieView2 != null) {
                                i = R.id.textContentContainer;
                                ConstraintLayout textContentContainer2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.textContentContainer);
                                if (textContentContainer2 != null) {
                                    i = R.id.titleAnchor;
                                    View titleAnchor2 = ViewBindings.findChildViewById(rootView2, R.id.titleAnchor);
                                    if (titleAnchor2 != null) {
                                        i = R.id.titleLabel;
                                        TextView titleLabel2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.titleLabel);
                                        if (titleLabel2 != null) {
                                            // cardView2 is passed twice, filling both rootView and
                                            // cardView with the same card.
                                            return new ViewOptinSuccessBinding(cardView2, cardView2, contentView2, continueButton2, line2Layout2, subtitleLabel12, subtitleLabel22, successLottieView2, textContentContainer2, titleAnchor2, titleLabel2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
