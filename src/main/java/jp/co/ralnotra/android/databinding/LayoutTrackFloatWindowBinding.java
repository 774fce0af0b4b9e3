/*
 * Wraps the float window layout's inflated views in typed fields so callers reach each child
 * without repeated lookups. Both inflate overloads create the view tree and hand its root to bind,
 * which finds each child by id and passes them to the private constructor. The root view fills
 * both the rootView and trackInfoRootLayout fields. If any looked-up child is absent, bind throws
 * a NullPointerException naming the first missing id instead of returning a partial binding.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.MaxLayout;

public final class LayoutTrackFloatWindowBinding implements ViewBinding {
    @NonNull
    private final MaxLayout rootView;

    @NonNull
    public final ImageView ivCloseFloatWindow;

    @NonNull
    public final ImageView ivDeleteInfo;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final MaxLayout trackInfoRootLayout;

    @NonNull
    public final TextView tvTrackInfo;

    private LayoutTrackFloatWindowBinding(@NonNull MaxLayout rootView, @NonNull ImageView ivCloseFloatWindow,
            @NonNull ImageView ivDeleteInfo, @NonNull NestedScrollView nestedScrollView,
            @NonNull FrameLayout rootLayout, @NonNull MaxLayout trackInfoRootLayout, @NonNull TextView tvTrackInfo) {
        this.rootView = rootView;
        this.ivCloseFloatWindow = ivCloseFloatWindow;
        this.ivDeleteInfo = ivDeleteInfo;
        this.nestedScrollView = nestedScrollView;
        this.rootLayout = rootLayout;
        this.trackInfoRootLayout = trackInfoRootLayout;
        this.tvTrackInfo = tvTrackInfo;
    }

    @Override
    @NonNull
    public MaxLayout getRoot() {
        // This is the same object held in trackInfoRootLayout.
        return rootView;
    }

    @NonNull
    public static LayoutTrackFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root stays detached and no parent layout
        // parameters are applied during inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTrackFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, because attaching would make inflate return the parent
        // rather than the layout root, and bind needs that root. When attachToParent is true,
        // parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.layout_track_float_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTrackFloatWindowBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Lookups run in a fixed order, so when several views are absent only the first one in
            // this sequence is reported.
            id = R.id.ivCloseFloatWindow;
            ImageView ivCloseFloatWindow = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseFloatWindow == null) {
                break missingId;
            }

            id = R.id.ivDeleteInfo;
            ImageView ivDeleteInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteInfo == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            // No id lookup is done for this field; the root itself is cast, so a root that is not
            // a MaxLayout raises ClassCastException rather than the missing-view error.
            MaxLayout trackInfoRootLayout = (MaxLayout) rootView;

            id = R.id.tvTrackInfo;
            TextView tvTrackInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTrackInfo == null) {
                break missingId;
            }

            return new LayoutTrackFloatWindowBinding((MaxLayout) rootView, ivCloseFloatWindow,
                    ivDeleteInfo, nestedScrollView, rootLayout, trackInfoRootLayout, tvTrackInfo);
        }
        // id still holds the value set just before the failed lookup, so the message names exactly
        // the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
