/*
 * Binds the views of the activity_clr_qrcode layout to typed final fields; the set of fields and
 * ids matches the drive-thru binding, but the layout resource differs. The inflate overloads
 * inflate that layout and pass its root to bind. bind resolves eight required children by id in
 * declaration order and returns an instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id. getRoot returns the root as a
 * CoordinatorLayout.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;

public final class ActivityClrQrcodeBinding implements ViewBinding {
    /**
     * Private, reached through getRoot, which exposes the root typed as CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final FrameLayout btnCloseContainer;

    @NonNull
    public final ProgressBar btnCloseLoading;

    @NonNull
    public final FrameLayout contentArea;

    @NonNull
    public final AnimatingLayout loadingContainer;

    @NonNull
    public final FrameSurfaceView loadingImage;

    @NonNull
    public final RecyclerView rvCouponList;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after null-checking each view, so no field ever holds null.
     */
    private ActivityClrQrcodeBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView btnClose,
            @NonNull FrameLayout btnCloseContainer, @NonNull ProgressBar btnCloseLoading,
            @NonNull FrameLayout contentArea, @NonNull AnimatingLayout loadingContainer,
            @NonNull FrameSurfaceView loadingImage, @NonNull RecyclerView rvCouponList,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnCloseContainer = btnCloseContainer;
        this.btnCloseLoading = btnCloseLoading;
        this.contentArea = contentArea;
        this.loadingContainer = loadingContainer;
        this.loadingImage = loadingImage;
        this.rvCouponList = rvCouponList;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attachment, so the root's layout_ attributes are not
     * applied against any parent.
     */
    @NonNull
    public static ActivityClrQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClrQrcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the returned view is the layout root that bind
        // casts; if the caller asked to attach, addView does it afterwards.
        View root = inflater.inflate(R.layout.activity_clr_qrcode, parent, false);
        // A caller passing true must also pass a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups use ViewBindings.findChildViewById, which searches the descendants of rootView, and
     * run in the order of the fields. The first absent view stops binding. The root itself must be
     * a CoordinatorLayout for the final cast to succeed.
     */
    @NonNull
    public static ActivityClrQrcodeBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // Setting id before each lookup makes a break report exactly the failing view: if
            // btnClose through contentArea are found but loading_container is not, id ends as
            // R.id.loading_container.
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnCloseContainer;
            FrameLayout btnCloseContainer = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseContainer == null) {
                break missingId;
            }

            id = R.id.btnCloseLoading;
            ProgressBar btnCloseLoading = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseLoading == null) {
                break missingId;
            }

            id = R.id.contentArea;
            FrameLayout contentArea = ViewBindings.findChildViewById(rootView, id);
            if (contentArea == null) {
                break missingId;
            }

            id = R.id.loading_container;
            AnimatingLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }

            id = R.id.loading_image;
            FrameSurfaceView loadingImage = ViewBindings.findChildViewById(rootView, id);
            if (loadingImage == null) {
                break missingId;
            }

            id = R.id.rvCouponList;
            RecyclerView rvCouponList = ViewBindings.findChildViewById(rootView, id);
            if (rvCouponList == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eight views were found, so the constructor receives no null
            // argument.
            return new ActivityClrQrcodeBinding((CoordinatorLayout) rootView, btnClose, btnCloseContainer,
                    btnCloseLoading, contentArea, loadingContainer, loadingImage, rvCouponList,
                    tvTitle);
        }
        // Converts the int id to its full package:type/entry resource name for the message; an id
        // unknown to these resources would raise Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException with the resource name replaces a half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
