/*
 * Inflates or wraps the empty_mmr_history layout, whose root LinearLayout is the only view it
 * exposes. Both inflate overloads end in bind, which performs no child lookups and only checks and
 * casts the root.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.ralnotra.android.R;

/**
 * A view binding class for the layout/empty_mmr_history.xml.
 */
public final class EmptyMmrHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static EmptyMmrHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyMmrHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Never attaches during inflation; the root is added afterwards only when asked, and a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.empty_mmr_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private EmptyMmrHistoryBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyMmrHistoryBinding bind(@NonNull View rootView) {
        // A null root fails at once with an exception naming the argument, before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new EmptyMmrHistoryBinding((LinearLayout) rootView);
    }
}
