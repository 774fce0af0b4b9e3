/*
 * Gives typed access to the views of the activity_map_location layout, including a map view, an
 * address label, a pin and several control rows. Both inflate overloads inflate the layout and
 * pass its root to bind. bind resolves twelve required views by id, in declaration order, and
 * either builds the holder or throws with the resource name of the first missing id. getRoot
 * returns the ConstraintLayout that all lookups searched under.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import jp.co.ralnotra.android.R;

/**
 * Instances come only from bind, so every field is non-null and fixed to the tree it was bound to.
 */
public final class ActivityMapLocationBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout, so a layout with a different root type fails with a
     * ClassCastException, not a missing-view error.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addressName;

    @NonNull
    public final LinearLayout bottomPanel;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final Button confirmAddress;

    /**
     * The binding only locates the MapView. Forwarding lifecycle calls such as onCreate and
     * onResume to it is left to the owner of this binding.
     */
    @NonNull
    public final MapView map;

    @NonNull
    public final TextView outOfRangeHint;

    @NonNull
    public final ImageView pin;

    @NonNull
    public final LinearLayout resetPinLayout;

    @NonNull
    public final LinearLayout showMyLocationLayout;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final TextView tvShowMyLocation;

    @NonNull
    public final TextView tvSubTitle;

    /**
     * Only bind calls this constructor, after checking each argument for null, so the constructor
     * just stores the references.
     */
    private ActivityMapLocationBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView addressName, @NonNull LinearLayout bottomPanel,
            @NonNull ImageView closeButton, @NonNull Button confirmAddress, @NonNull MapView map,
            @NonNull TextView outOfRangeHint, @NonNull ImageView pin,
            @NonNull LinearLayout resetPinLayout, @NonNull LinearLayout showMyLocationLayout,
            @NonNull LinearLayout titleBar, @NonNull TextView tvShowMyLocation,
            @NonNull TextView tvSubTitle) {
        this.rootView = rootView;
        this.addressName = addressName;
        this.bottomPanel = bottomPanel;
        this.closeButton = closeButton;
        this.confirmAddress = confirmAddress;
        this.map = map;
        this.outOfRangeHint = outOfRangeHint;
        this.pin = pin;
        this.resetPinLayout = resetPinLayout;
        this.showMyLocationLayout = showMyLocationLayout;
        this.titleBar = titleBar;
        this.tvShowMyLocation = tvShowMyLocation;
        this.tvSubTitle = tvSubTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root carries no container layout params until the caller
     * attaches it.
     */
    @NonNull
    public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent but not attached, so its layout params come from
        // parent. The returned view is therefore the layout root, which is what bind needs. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_map_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks views up in field order. For example, if both pin and titleBar are absent, only pin is
     * reported, because the pin lookup runs first and ends the search.
     */
    @NonNull
    public static ActivityMapLocationBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view can be reported by name.
        int id;
        // A break leaves this block with id set to the failed lookup, which the code after the
        // block reports.
        missingId: {
            id = R.id.addressName;
            TextView addressName = ViewBindings.findChildViewById(rootView, id);
            if (addressName == null) {
                break missingId;
            }

            id = R.id.bottomPanel;
            LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.confirmAddress;
            Button confirmAddress = ViewBindings.findChildViewById(rootView, id);
            if (confirmAddress == null) {
                break missingId;
            }

            id = R.id.map;
            // A view with this id that is not a MapView fails with a ClassCastException at this
            // assignment rather than the missing-view message.
            MapView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.outOfRangeHint;
            TextView outOfRangeHint = ViewBindings.findChildViewById(rootView, id);
            if (outOfRangeHint == null) {
                break missingId;
            }

            id = R.id.pin;
            ImageView pin = ViewBindings.findChildViewById(rootView, id);
            if (pin == null) {
                break missingId;
            }

            id = R.id.resetPinLayout;
            LinearLayout resetPinLayout = ViewBindings.findChildViewById(rootView, id);
            if (resetPinLayout == null) {
                break missingId;
            }

            id = R.id.showMyLocationLayout;
            LinearLayout showMyLocationLayout = ViewBindings.findChildViewById(rootView, id);
            if (showMyLocationLayout == null) {
                break missingId;
            }

            id = R.id.titleBar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvShowMyLocation;
            TextView tvShowMyLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvShowMyLocation == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            // Reached only after all twelve lookups returned non-null values.
            return new ActivityMapLocationBinding((ConstraintLayout) rootView, addressName,
                    bottomPanel, closeButton, confirmAddress, map, outOfRangeHint, pin,
                    resetPinLayout, showMyLocationLayout, titleBar, tvShowMyLocation, tvSubTitle);
        }
        // Maps the id left by the failed lookup to its package:type/entry resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
