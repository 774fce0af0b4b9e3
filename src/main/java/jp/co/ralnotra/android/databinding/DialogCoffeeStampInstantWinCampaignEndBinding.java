/*
 * Holds the views of a dialog layout with a ConstraintLayout root: a close ImageView, an inner
 * main container and a message image. The inflate overloads create the root and pass it to bind,
 * which resolves the three children before building the instance, so a returned binding has no
 * null fields. container and getRoot both expose the root.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

/**
 * A view binding class for the layout {@link jp.co.ralnotra.android.R.layout#dialog_coffee_stamp_instant_win_campaign_end}.
 */
public final class DialogCoffeeStampInstantWinCampaignEndBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as ImageView, so the layout may hold an ImageView or subclass under closeButton; a
     * Button there would fail the cast in bind.
     */
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout mainContainer;

    @NonNull
    public final ImageView messageImage;

    private DialogCoffeeStampInstantWinCampaignEndBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeButton, @NonNull ConstraintLayout container,
            @NonNull ConstraintLayout mainContainer, @NonNull ImageView messageImage) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.container = container;
        this.mainContainer = mainContainer;
        this.messageImage = messageImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCoffeeStampInstantWinCampaignEndBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCoffeeStampInstantWinCampaignEndBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root itself. Attaching is then done by
        // addView, which throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.dialog_coffee_stamp_instant_win_campaign_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCoffeeStampInstantWinCampaignEndBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // The cast sits between lookups. A missing closeButton is reported before a wrong root
            // type, while a wrong root type is reported before a missing mainContainer or
            // messageImage.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.mainContainer;
            ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.messageImage;
            ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
            if (messageImage == null) {
                break missingId;
            }

            return new DialogCoffeeStampInstantWinCampaignEndBinding((ConstraintLayout) rootView,
                    closeButton, container, mainContainer, messageImage);
        }
        // Reached only through a break; id then holds the last id assigned, for example
        // R.id.messageImage when the first two lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
