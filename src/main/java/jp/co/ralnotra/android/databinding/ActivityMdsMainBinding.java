/*
 * Gives typed access to the activity_mds_main layout: a loading view, a toolbar and a container
 * frame under a RelativeLayout root. inflate produces the root and bind resolves the three
 * required children by id. bind either returns the holder or throws a NullPointerException naming
 * the first id it could not find.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.widget.LoadingView;

/**
 * Instances come only from bind, so all three fields are non-null.
 */
public final class ActivityMdsMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final McdToolBar mcdToolBar;

    @NonNull
    public final FrameLayout mdsRootContainer;

    /**
     * Only bind calls this constructor, after the null checks, so it just stores the references.
     */
    private ActivityMdsMainBinding(@NonNull RelativeLayout rootView,
            @NonNull LoadingView loadingView, @NonNull McdToolBar mcdToolBar,
            @NonNull FrameLayout mdsRootContainer) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.mcdToolBar = mcdToolBar;
        this.mdsRootContainer = mdsRootContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMdsMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMdsMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params but not attached, so bind receives the layout
        // root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_mds_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order loadingView, mcdToolBar, mdsRootContainer, and the first absent one
     * ends the search.
     */
    @NonNull
    public static ActivityMdsMainBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view can be reported by name.
        int id;
        // A break exits with id still set to the failed lookup.
        missingId: {
            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.mcdToolBar;
            McdToolBar mcdToolBar = ViewBindings.findChildViewById(rootView, id);
            if (mcdToolBar == null) {
                break missingId;
            }

            id = R.id.mdsRootContainer;
            FrameLayout mdsRootContainer = ViewBindings.findChildViewById(rootView, id);
            if (mdsRootContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout.
            return new ActivityMdsMainBinding((RelativeLayout) rootView, loadingView, mcdToolBar,
                    mdsRootContainer);
        }
        // The numeric id becomes a package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
