/*
 * Binds the top screen layout: a ConstraintLayout root with a footer area, header and main images,
 * and the runInstantWinButton. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds the four children by id and builds the instance only when all exist, so a
 * binding never holds a null view.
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

// ViewBinding-generated binding class.
public final class FragmentPadInstantWinTopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so bind accepts any view type that carries footerContainer.
     */
    @NonNull
    public final View footerContainer;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final ImageView mainImage;

    @NonNull
    public final ImageButton runInstantWinButton;

    private FragmentPadInstantWinTopBinding(@NonNull ConstraintLayout rootView,
            @NonNull View footerContainer, @NonNull ImageView headerImage,
            @NonNull ImageView mainImage, @NonNull ImageButton runInstantWinButton) {
        this.rootView = rootView;
        this.footerContainer = footerContainer;
        this.headerImage = headerImage;
        this.mainImage = mainImage;
        this.runInstantWinButton = runInstantWinButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPadInstantWinTopBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied as LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPadInstantWinTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the layout root, not the parent. attachToParent
        // true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_pad_instant_win_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPadInstantWinTopBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id names the view being searched, so a failed lookup reports the first missing view in
        // the order footerContainer, headerImage, mainImage, runInstantWinButton. A view with an
        // expected id but the wrong type throws ClassCastException on assignment.
        missingId: {
            id = R.id.footerContainer;
            View footerContainer = ViewBindings.findChildViewById(rootView, id);
            if (footerContainer == null) {
                break missingId;
            }

            id = R.id.headerImage;
            ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            id = R.id.mainImage;
            ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
            if (mainImage == null) {
                break missingId;
            }

            id = R.id.runInstantWinButton;
            ImageButton runInstantWinButton = ViewBindings.findChildViewById(rootView, id);
            if (runInstantWinButton == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentPadInstantWinTopBinding((ConstraintLayout) rootView, footerContainer,
                    headerImage, mainImage, runInstantWinButton);
        }
        // Reached only by a break; getResourceName turns the id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
