/*
 * Binds the tutorial courses layout: a ConstraintLayout root, exposed both as getRoot and as
 * contentContainer, and a FlexboxLayout child. inflate creates the tree and passes it to bind.
 * bind casts the root and then requires flex_box, throwing NullPointerException with the resource
 * name if it is absent.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import jp.co.ralnotra.android.R;

public final class ContentCoffeestampInstantWinTutorialCoursesBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root layout itself.
     */
    @NonNull
    public final ConstraintLayout contentContainer;

    /**
     * Found only among the root's descendants, never the root itself, so the root cannot serve as
     * this view.
     */
    @NonNull
    public final FlexboxLayout flexBox;

    private ContentCoffeestampInstantWinTutorialCoursesBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout contentContainer,
        @NonNull FlexboxLayout flexBox
    ) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.flexBox = flexBox;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentCoffeestampInstantWinTutorialCoursesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentCoffeestampInstantWinTutorialCoursesBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot false keeps the inflated root as the return value. A true attachToParent
        // needs a non-null parent for the manual addView.
        View root = inflater.inflate(R.layout.content_coffeestamp_instant_win_tutorial_courses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentCoffeestampInstantWinTutorialCoursesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs ahead of the lookup, so a wrong root type fails here with
            // ClassCastException rather than with the missing-ID error.
            ConstraintLayout contentContainer = (ConstraintLayout) rootView;

            id = R.id.flex_box;
            FlexboxLayout flexBox = ViewBindings.findChildViewById(rootView, id);
            if (flexBox == null) {
                break missingId;
            }

            return new ContentCoffeestampInstantWinTutorialCoursesBinding((ConstraintLayout) rootView,
                contentContainer, flexBox);
        }
        // Reached only by breaking out of the block, when id equals R.id.flex_box, the one ID
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
