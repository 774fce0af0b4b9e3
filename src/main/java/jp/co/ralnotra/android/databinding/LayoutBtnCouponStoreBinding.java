/*
 * Binds the layout_btn_coupon_store layout, whose root is itself a TextView, so the binding holds
 * only that root and exposes no child fields. inflate builds the view and passes it to bind, which
 * rejects null and casts.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.ralnotra.android.R;

public final class LayoutBtnCouponStoreBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private LayoutBtnCouponStoreBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBtnCouponStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBtnCouponStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching it, and it is added to parent only when
        // attachToParent is true. In that case parent must not be null.
        View root = inflater.inflate(R.layout.layout_btn_coupon_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBtnCouponStoreBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the given view to be a TextView; anything else throws
        // ClassCastException.
        return new LayoutBtnCouponStoreBinding((TextView) rootView);
    }
}
