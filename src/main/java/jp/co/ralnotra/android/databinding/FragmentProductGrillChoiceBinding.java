/*
 * Gives typed access to the grill choice layout's views. inflate creates the view tree and hands
 * it to bind, which looks up each required child by id and either returns a binding holding the
 * root and all five views or throws. The layout root must be a ConstraintLayout, since bind casts
 * rootView to that type.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class FragmentProductGrillChoiceBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final TextView doneButton;

    @NonNull
    public final RecyclerView grillItemChoice;

    @NonNull
    public final TextView grillItemChoiceDesc;

    @NonNull
    public final TextView grillItemChoiceTitle;

    @NonNull
    public static FragmentProductGrillChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductGrillChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the view is added by hand afterwards;
        // passing true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_product_grill_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private FragmentProductGrillChoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
            @NonNull TextView doneButton, @NonNull RecyclerView grillItemChoice,
            @NonNull TextView grillItemChoiceDesc, @NonNull TextView grillItemChoiceTitle) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.doneButton = doneButton;
        this.grillItemChoice = grillItemChoice;
        this.grillItemChoiceDesc = grillItemChoiceDesc;
        this.grillItemChoiceTitle = grillItemChoiceTitle;
    }

    @NonNull
    public static FragmentProductGrillChoiceBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of the labelled block leaves
        // id set to the first missing view, and later views are not searched.
        missingId: {
            id = R.id.closeBtn;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.doneButton;
            TextView doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.grillItemChoice;
            RecyclerView grillItemChoice = ViewBindings.findChildViewById(rootView, id);
            if (grillItemChoice == null) {
                break missingId;
            }

            id = R.id.grillItemChoiceDesc;
            TextView grillItemChoiceDesc = ViewBindings.findChildViewById(rootView, id);
            if (grillItemChoiceDesc == null) {
                break missingId;
            }

            id = R.id.grillItemChoiceTitle;
            TextView grillItemChoiceTitle = ViewBindings.findChildViewById(rootView, id);
            if (grillItemChoiceTitle == null) {
                break missingId;
            }

            // Reached only when all five views were found; a root that is not a ConstraintLayout
            // fails the cast with ClassCastException.
            return new FragmentProductGrillChoiceBinding((ConstraintLayout) rootView, closeBtn,
                    doneButton, grillItemChoice, grillItemChoiceDesc, grillItemChoiceTitle);
        }
        // Turns the missing id into its resource name for the exception message, for example the
        // name of closeBtn when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
