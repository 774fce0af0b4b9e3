/*
 * Gives typed access to the views of the fragment_gotouchi_instant_win_run layout. These are a
 * camera preview with a graphic overlay, a check-in banner, a re-scan image button with its
 * positioning guidelines, two further guidelines and a timeout container. inflate builds the tree
 * and calls bind. bind resolves all ten children by ID in declaration order and returns the
 * binding only when each one is present. Otherwise it throws with the resource name of the first
 * absent ID. The fields are final and public, and the root is reachable through getRoot.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.samples.vision.barcodereader.ui.camera.CameraSourcePreview;
import com.google.android.gms.samples.vision.barcodereader.ui.camera.GraphicOverlay;

import jp.co.ralnotra.android.R;

public final class FragmentGotouchiInstantWinRunBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Its ID is check_in_banner; the field name differs from the ID spelling.
     */
    @NonNull
    public final ImageView checkInBanner;

    @NonNull
    public final Guideline errorTop;

    /**
     * A custom type from the imported camera package. The layout must declare exactly this class
     * (or a subclass) under graphicOverlay, or bind throws ClassCastException.
     */
    @NonNull
    public final GraphicOverlay graphicOverlay;

    /**
     * The same type rule applies: the view under the preview ID must be a CameraSourcePreview.
     */
    @NonNull
    public final CameraSourcePreview preview;

    @NonNull
    public final ImageButton reScanButton;

    /**
     * This and the next two guidelines are required by bind like any other view, even though
     * guidelines draw nothing.
     */
    @NonNull
    public final Guideline reScanButtonLeft;

    @NonNull
    public final Guideline reScanButtonRight;

    @NonNull
    public final Guideline reScanButtonTop;

    @NonNull
    public final Guideline scanningTop;

    /**
     * A nested ConstraintLayout found by ID; its children are not bound here.
     */
    @NonNull
    public final ConstraintLayout timeoutContainer;

    /**
     * Private: instances come only from bind with every argument already checked against null.
     */
    private FragmentGotouchiInstantWinRunBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkInBanner,
            @NonNull Guideline errorTop, @NonNull GraphicOverlay graphicOverlay, @NonNull CameraSourcePreview preview,
            @NonNull ImageButton reScanButton, @NonNull Guideline reScanButtonLeft,
            @NonNull Guideline reScanButtonRight, @NonNull Guideline reScanButtonTop, @NonNull Guideline scanningTop,
            @NonNull ConstraintLayout timeoutContainer) {
        this.rootView = rootView;
        this.checkInBanner = checkInBanner;
        this.errorTop = errorTop;
        this.graphicOverlay = graphicOverlay;
        this.preview = preview;
        this.reScanButton = reScanButton;
        this.reScanButtonLeft = reScanButtonLeft;
        this.reScanButtonRight = reScanButtonRight;
        this.reScanButtonTop = reScanButtonTop;
        this.scanningTop = scanningTop;
        this.timeoutContainer = timeoutContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGotouchiInstantWinRunBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the caller must place the root in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGotouchiInstantWinRunBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so root is the layout's own top view. The parent, if any, only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_gotouchi_instant_win_run, parent, false);
        // Attaching needs a non-null parent; a null one makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGotouchiInstantWinRunBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so breaking out leaves it set to the first missing
        // view's ID. Later checks never run after a failure.
        missingId: {
            // This is checked first, so if every view is missing the error names check_in_banner.
            id = R.id.check_in_banner;
            ImageView checkInBanner = ViewBindings.findChildViewById(rootView, id);
            if (checkInBanner == null) {
                break missingId;
            }

            id = R.id.errorTop;
            Guideline errorTop = ViewBindings.findChildViewById(rootView, id);
            if (errorTop == null) {
                break missingId;
            }

            // This lookup and the preview lookup assign to custom types. A view of the wrong class
            // under these IDs fails with ClassCastException, not the missing-view error.
            id = R.id.graphicOverlay;
            GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
            if (graphicOverlay == null) {
                break missingId;
            }

            id = R.id.preview;
            CameraSourcePreview preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            id = R.id.reScanButton;
            ImageButton reScanButton = ViewBindings.findChildViewById(rootView, id);
            if (reScanButton == null) {
                break missingId;
            }

            id = R.id.reScanButtonLeft;
            Guideline reScanButtonLeft = ViewBindings.findChildViewById(rootView, id);
            if (reScanButtonLeft == null) {
                break missingId;
            }

            id = R.id.reScanButtonRight;
            Guideline reScanButtonRight = ViewBindings.findChildViewById(rootView, id);
            if (reScanButtonRight == null) {
                break missingId;
            }

            id = R.id.reScanButtonTop;
            Guideline reScanButtonTop = ViewBindings.findChildViewById(rootView, id);
            if (reScanButtonTop == null) {
                break missingId;
            }

            id = R.id.scanningTop;
            Guideline scanningTop = ViewBindings.findChildViewById(rootView, id);
            if (scanningTop == null) {
                break missingId;
            }

            // This is the last lookup, so timeoutContainer is reported missing only when all nine
            // earlier views were found.
            id = R.id.timeoutContainer;
            ConstraintLayout timeoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (timeoutContainer == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; any other root type throws ClassCastException
            // here.
            return new FragmentGotouchiInstantWinRunBinding((ConstraintLayout) rootView, checkInBanner, errorTop,
                    graphicOverlay, preview, reScanButton, reScanButtonLeft, reScanButtonRight, reScanButtonTop,
                    scanningTop, timeoutContainer);
        }
        // The message ends with the missing view's full resource name, for example id/reScanButton
        // when only that button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
