/*
 * Binds the fragment_gotouchi_instant_win_rewords layout: a couponImage inside a ScrollView root.
 * inflate produces the tree and calls bind. bind checks the one child by ID and takes the scroll
 * view from the root itself.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class FragmentGotouchiInstantWinRewordsBinding implements ViewBinding {
    /**
     * Holds the same instance as scrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView couponImage;

    @NonNull
    public final ScrollView scrollView;

    private FragmentGotouchiInstantWinRewordsBinding(@NonNull ScrollView rootView, @NonNull ImageView couponImage,
            @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.couponImage = couponImage;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGotouchiInstantWinRewordsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGotouchiInstantWinRewordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches inside inflate, so root is the ScrollView. Attachment, if requested, is
        // done on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_gotouchi_instant_win_rewords, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGotouchiInstantWinRewordsBinding bind(@NonNull View rootView) {
        int id;
        // couponImage is the only lookup, so it is the only ID this error path can report.
        missingId: {
            id = R.id.couponImage;
            ImageView couponImage = ViewBindings.findChildViewById(rootView, id);
            if (couponImage == null) {
                break missingId;
            }

            // The root is used as the scroll view by cast, not by lookup. A non-ScrollView root
            // throws ClassCastException rather than the missing-view error.
            ScrollView scrollView = (ScrollView) rootView;

            return new FragmentGotouchiInstantWinRewordsBinding((ScrollView) rootView, couponImage,
                    scrollView);
        }
        // The message carries the full resource name of couponImage's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
