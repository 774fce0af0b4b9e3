/*
 * Binds a ConstraintLayout-rooted layout to five typed descendants, one of which is itself a
 * ConstraintLayout. inflate creates the tree from the layout resource and delegates to bind. bind
 * resolves the ids in declaration order and returns a fully populated binding, or throws with the
 * resource name of the first missing id. The fields are final and public, and the root is reached
 * through getRoot.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class FragmentSqexdqInstantWinResultBinding implements ViewBinding {
    /**
     * The bound root, returned by getRoot with its ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton bannerButton;

    /**
     * Found by id among the root's descendants like the other fields, and must be a
     * ConstraintLayout or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout bannerContainer;

    @NonNull
    public final ImageView bannerTitle;

    /**
     * Held as plain View, so whatever view class has this id can bind.
     */
    @NonNull
    public final View footerContainer;

    @NonNull
    public final ImageView trailerImage;

    /**
     * Invoked only by bind, once every lookup has returned a view.
     */
    private FragmentSqexdqInstantWinResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton bannerButton, @NonNull ConstraintLayout bannerContainer,
            @NonNull ImageView bannerTitle, @NonNull View footerContainer,
            @NonNull ImageView trailerImage) {
        this.rootView = rootView;
        this.bannerButton = bannerButton;
        this.bannerContainer = bannerContainer;
        this.bannerTitle = bannerTitle;
        this.footerContainer = footerContainer;
        this.trailerImage = trailerImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSqexdqInstantWinResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching. The caller must add the returned root to a
        // view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSqexdqInstantWinResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the return value is this layout's root even
        // when a parent is supplied for layout params.
        View root = inflater.inflate(R.layout.fragment_sqexdq_instant_win_result, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSqexdqInstantWinResultBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets one throw site serve all five lookups. A break skips the return
        // and carries the failing id in id.
        missingId: {
            id = R.id.bannerButton;
            ImageButton bannerButton = ViewBindings.findChildViewById(rootView, id);
            if (bannerButton == null) {
                break missingId;
            }

            id = R.id.bannerContainer;
            ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.bannerTitle;
            ImageView bannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (bannerTitle == null) {
                break missingId;
            }

            // For example, if footerContainer is the first missing view, the three earlier lookups
            // succeed, id becomes R.id.footerContainer, and trailerImage is never looked up.
            id = R.id.footerContainer;
            View footerContainer = ViewBindings.findChildViewById(rootView, id);
            if (footerContainer == null) {
                break missingId;
            }

            id = R.id.trailerImage;
            ImageView trailerImage = ViewBindings.findChildViewById(rootView, id);
            if (trailerImage == null) {
                break missingId;
            }

            // Casting the root requires it to be a ConstraintLayout, and a different root class
            // throws ClassCastException.
            return new FragmentSqexdqInstantWinResultBinding((ConstraintLayout) rootView,
                    bannerButton, bannerContainer, bannerTitle, footerContainer, trailerImage);
        }
        // The missing id is reported by its full resource name, which getResourceName resolves
        // through the root's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
