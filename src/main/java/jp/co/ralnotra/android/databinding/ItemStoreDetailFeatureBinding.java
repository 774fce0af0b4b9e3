/*
 * Binds a store-detail feature row, whose LinearLayout root holds an ImageView and a TextView, to
 * typed fields. inflate creates the view from R.layout.item_store_detail_feature and delegates to
 * bind. bind is the only caller of the private constructor and throws unless both children exist.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ItemStoreDetailFeatureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivFeature;

    @NonNull
    public final TextView tvFeature;

    private ItemStoreDetailFeatureBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivFeature, @NonNull TextView tvFeature) {
        this.rootView = rootView;
        this.ivFeature = ivFeature;
        this.tvFeature = tvFeature;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoreDetailFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoreDetailFeatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned View is the row itself. Attaching to the parent is
        // done explicitly below.
        View root = inflater.inflate(R.layout.item_store_detail_feature, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoreDetailFeatureBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id last searched for, so breaking out reports the first missing child:
        // iv_feature is checked before tv_feature.
        missingId: {
            id = R.id.iv_feature;
            ImageView ivFeature = ViewBindings.findChildViewById(rootView, id);
            if (ivFeature == null) {
                break missingId;
            }

            id = R.id.tv_feature;
            TextView tvFeature = ViewBindings.findChildViewById(rootView, id);
            if (tvFeature == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a LinearLayout.
            return new ItemStoreDetailFeatureBinding((LinearLayout) rootView, ivFeature,
                    tvFeature);
        }
        // For example, a layout lacking tv_feature passes the first lookup and fails here with
        // tv_feature's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
