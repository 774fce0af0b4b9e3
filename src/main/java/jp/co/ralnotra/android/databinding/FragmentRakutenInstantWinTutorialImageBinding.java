/*
 * Holds typed references to one inflated layout whose root is a RelativeLayout, plus four of its
 * descendant views, so callers need no id lookups of their own. Both inflate overloads build the
 * view tree and pass it to bind. bind checks each required id in a fixed order and creates the
 * instance only when all four are present. Otherwise it throws, naming the first id it could not
 * find.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class FragmentRakutenInstantWinTutorialImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Guideline guidelineButtonLeft;

    @NonNull
    public final Guideline guidelineButtonRight;

    @NonNull
    public final ImageView imageTutorial;

    @NonNull
    public final ImageButton nextButton;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private FragmentRakutenInstantWinTutorialImageBinding(@NonNull RelativeLayout rootView,
            @NonNull Guideline guidelineButtonLeft, @NonNull Guideline guidelineButtonRight,
            @NonNull ImageView imageTutorial, @NonNull ImageButton nextButton) {
        this.rootView = rootView;
        this.guidelineButtonLeft = guidelineButtonLeft;
        this.guidelineButtonRight = guidelineButtonRight;
        this.imageTutorial = imageTutorial;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRakutenInstantWinTutorialImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container, and the caller
        // must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRakutenInstantWinTutorialImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching
        // stays false so inflate returns the layout root rather than the parent, which bind needs.
        View root = inflater.inflate(R.layout.fragment_rakuten_instant_win_tutorial_image, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRakutenInstantWinTutorialImageBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block and skips the return, and id still
        // holds the id that was not found.
        missingId: {
            id = R.id.guideline_button_left;
            // The result is cast on assignment, so a view of another class under this id throws
            // ClassCastException instead of taking the null path.
            Guideline guidelineButtonLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineButtonLeft == null) {
                break missingId;
            }

            id = R.id.guideline_button_right;
            Guideline guidelineButtonRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineButtonRight == null) {
                break missingId;
            }

            id = R.id.image_tutorial;
            ImageView imageTutorial = ViewBindings.findChildViewById(rootView, id);
            if (imageTutorial == null) {
                break missingId;
            }

            id = R.id.nextButton;
            ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            return new FragmentRakutenInstantWinTutorialImageBinding((RelativeLayout) rootView,
                    guidelineButtonLeft, guidelineButtonRight, imageTutorial, nextButton);
        }
        // If only image_tutorial is absent, id equals R.id.image_tutorial, and the message ends
        // with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
