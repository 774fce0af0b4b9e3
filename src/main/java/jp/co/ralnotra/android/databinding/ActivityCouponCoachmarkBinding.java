/*
 * Binds the activity_coupon_coachmark layout, whose root must be a LinearLayout, to fields for a
 * close Button, a CirclePageIndicator and a ViewPager. The inflate overloads inflate the layout
 * and pass the root to bind. bind requires close, indicator and pager by id and throws a
 * NullPointerException naming the first one absent. The container field is the root itself, so
 * container and getRoot return the same view.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import jp.co.ralnotra.android.R;

public final class ActivityCouponCoachmarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button close;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CirclePageIndicator indicator;

    @NonNull
    public final ViewPager pager;

    /**
     * Private; bind is the only caller and passes rootView twice, as both root and container.
     */
    private ActivityCouponCoachmarkBinding(@NonNull LinearLayout rootView, @NonNull Button close,
            @NonNull LinearLayout container, @NonNull CirclePageIndicator indicator,
            @NonNull ViewPager pager) {
        this.rootView = rootView;
        this.close = close;
        this.container = container;
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCouponCoachmarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCouponCoachmarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the LinearLayout root that bind needs;
        // attaching is left to the addView below.
        View root = inflater.inflate(R.layout.activity_coupon_coachmark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCouponCoachmarkBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // Lookups run close, indicator, pager; id is set before each so a break reports the
            // one that failed.
            id = R.id.close;
            Button close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            // The container is the root view, not a child: findChildViewById searches only below
            // rootView, so the root is taken by cast instead of looked up, and no id check or
            // break applies to it.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.indicator;
            CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            return new ActivityCouponCoachmarkBinding((LinearLayout) rootView, close, container,
                    indicator, pager);
        }
        // The int id becomes a full resource name for the message; this throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
