/*
 * Binds the start layout's info icon, plain title and GradientTextView title to typed final
 * fields, with a ConstraintLayout root. The inflate overloads inflate the layout and pass its root
 * to bind. bind finds each child by ID in a fixed order and throws on the first one that is
 * missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.widget.GradientTextView;

public final class ViewMmrStartCommonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivInfo;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final GradientTextView tvTitle1;

    @NonNull
    public static ViewMmrStartCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMmrStartCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when attaching is requested, the root is added to the
        // parent by hand before binding.
        View root = inflater.inflate(R.layout.view_mmr_start_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ViewMmrStartCommonBinding(@NonNull ConstraintLayout rootView2, @NonNull ImageView ivInfo2, @NonNull TextView tvTitle2, @NonNull GradientTextView tvTitle12) {
        this.rootView = rootView2;
        this.ivInfo = ivInfo2;
        this.tvTitle = tvTitle2;
        this.tvTitle1 = tvTitle12;
    }

    @NonNull
    public static ViewMmrStartCommonBinding bind(@NonNull View rootView2) {
        // Lookups run ivInfo, then tvTitle, then tvTitle1, and i always holds the ID being
        // searched, so the NullPointerException reports the first absent view by its resource
        // name.
        int i = R.id.ivInfo;
        ImageView ivInfo2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.ivInfo);
        if (ivInfo2 != null) {
            i = R.id.tvTitle;
            TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvTitle);
            if (tvTitle2 != null) {
                i = R.id.tvTitle1;
                // A view under tvTitle1 that is not a GradientTextView makes this cast throw
                // ClassCastException rather than the missing-view error.
                GradientTextView tvTitle12 = (GradientTextView) ViewBindings.findChildViewById(rootView2, R.id.tvTitle1);
                if (tvTitle12 != null) {
                    // The root is cast, not searched, so it must itself be a ConstraintLayout.
                    return new ViewMmrStartCommonBinding((ConstraintLayout) rootView2, ivInfo2, tvTitle2, tvTitle12);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
