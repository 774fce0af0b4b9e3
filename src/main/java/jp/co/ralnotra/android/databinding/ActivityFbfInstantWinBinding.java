/*
 * Binds the activity_fbf_instant_win layout, whose root is a BottomSheetLayout, to six typed child
 * views plus the root under a second name. inflate builds the tree and passes it to bind. bind
 * looks up the child ids in a fixed order and either returns a filled binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flipboard.bottomsheet.BottomSheetLayout;

import jp.co.ralnotra.android.R;

public final class ActivityFbfInstantWinBinding implements ViewBinding {
    @NonNull
    private final BottomSheetLayout rootView;

    @NonNull
    public final ConstraintLayout bmLoadingContainer;

    /**
     * Same object as the private rootView and as getRoot's result; it is the root itself, not a
     * child found by id.
     */
    @NonNull
    public final BottomSheetLayout bottomsheet;

    @NonNull
    public final ImageView checkInLoading;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout footerContainer;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    private ActivityFbfInstantWinBinding(@NonNull BottomSheetLayout rootView,
            @NonNull ConstraintLayout bmLoadingContainer, @NonNull BottomSheetLayout bottomsheet,
            @NonNull ImageView checkInLoading, @NonNull ConstraintLayout container,
            @NonNull ConstraintLayout footerContainer, @NonNull Guideline guidelineLeft,
            @NonNull Guideline guidelineRight) {
        this.rootView = rootView;
        this.bmLoadingContainer = bmLoadingContainer;
        this.bottomsheet = bottomsheet;
        this.checkInLoading = checkInLoading;
        this.container = container;
        this.footerContainer = footerContainer;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
    }

    @Override
    @NonNull
    public BottomSheetLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFbfInstantWinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFbfInstantWinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the BottomSheetLayout root rather than
        // parent; attaching needs a non-null parent and is done by addView.
        View root = inflater.inflate(R.layout.activity_fbf_instant_win, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFbfInstantWinBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Resource ids in this layout use underscores and the fields use camel case, so
            // R.id.bm_loading_container is stored in bmLoadingContainer and guideline_left in
            // guidelineLeft.
            id = R.id.bm_loading_container;
            ConstraintLayout bmLoadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (bmLoadingContainer == null) {
                break missingId;
            }

            // No lookup or null check is needed, since bottomsheet is the root view itself; the
            // cast throws ClassCastException right here, before the later lookups, when the root
            // is not a BottomSheetLayout.
            BottomSheetLayout bottomsheet = (BottomSheetLayout) rootView;

            id = R.id.check_in_loading;
            ImageView checkInLoading = ViewBindings.findChildViewById(rootView, id);
            if (checkInLoading == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.footerContainer;
            ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
            if (footerContainer == null) {
                break missingId;
            }

            id = R.id.guideline_left;
            Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guideline_right;
            Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            // rootView is passed twice, once as the private root and once as bottomsheet, so both
            // fields hold the same instance.
            return new ActivityFbfInstantWinBinding((BottomSheetLayout) rootView, bmLoadingContainer,
                    bottomsheet, checkInLoading, container, footerContainer, guidelineLeft,
                    guidelineRight);
        }
        // id still holds the last id tried, for example R.id.check_in_loading when that lookup
        // returned null, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
