/*
 * Binds the activity_coupon_detail layout, with a LinearLayout root, to typed fields for a
 * McdToolBar and three TextViews. inflate creates the view tree, and bind resolves each child by
 * id in the order toolbar, content, expire date, notes. If any child is absent, bind stops at the
 * first one and throws a NullPointerException carrying its resource name. Otherwise it returns an
 * instance whose fields are all non-null.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.McdToolBar;

public final class ActivityCouponDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final McdToolBar mcdToolBar;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvExpireDate;

    @NonNull
    public final TextView tvNotes;

    /**
     * Only bind calls this, after checking each view, so the fields never hold null.
     */
    private ActivityCouponDetailBinding(@NonNull LinearLayout rootView,
            @NonNull McdToolBar mcdToolBar, @NonNull TextView tvContent,
            @NonNull TextView tvExpireDate, @NonNull TextView tvNotes) {
        this.rootView = rootView;
        this.mcdToolBar = mcdToolBar;
        this.tvContent = tvContent;
        this.tvExpireDate = tvExpireDate;
        this.tvNotes = tvNotes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved against a parent.
     */
    @NonNull
    public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to inflate keeps the returned view as the LinearLayout root that bind
        // casts; attaching is left to addView.
        View root = inflater.inflate(R.layout.activity_coupon_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCouponDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // If, say, mcdToolBar and tvContent are found but tvExpireDate is not, the break
            // leaves id at R.id.tvExpireDate and tvNotes is never looked up.
            id = R.id.mcdToolBar;
            McdToolBar mcdToolBar = ViewBindings.findChildViewById(rootView, id);
            if (mcdToolBar == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvExpireDate;
            TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExpireDate == null) {
                break missingId;
            }

            id = R.id.tvNotes;
            TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
            if (tvNotes == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout and throws ClassCastException
            // otherwise.
            return new ActivityCouponDetailBinding((LinearLayout) rootView, mcdToolBar, tvContent,
                    tvExpireDate, tvNotes);
        }
        // The int id becomes a full resource name for the message; an id unknown to these
        // resources would raise Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
