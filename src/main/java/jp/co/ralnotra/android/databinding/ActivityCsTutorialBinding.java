/*
 * Binds the activity_cs_tutorial layout, whose root is a ConstraintLayout, to seven typed child
 * views. inflate builds the tree, adds it to a parent only when asked, and passes the root to
 * bind. bind looks the seven views up by id in a fixed order and either returns a filled binding
 * or throws a NullPointerException naming the first id it could not find.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvenor.common.widget.InterceptViewPager;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.McdToolBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances come only from bind through the private constructor, so every public field is a
 * non-null view under the root returned by getRoot.
 */
public final class ActivityCsTutorialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bottomView;

    @NonNull
    public final Button btnAgree;

    @NonNull
    public final Button btnNext;

    /**
     * Typed as the MagicIndicator library view; the view with R.id.magicIndicator must be that
     * class, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final McdToolBar mcdToolBar;

    @NonNull
    public final LinearLayout termsBottomView;

    /**
     * InterceptViewPager comes from a separate package; the lookup only checks that the id exists
     * and that the view has this type.
     */
    @NonNull
    public final InterceptViewPager viewPager;

    private ActivityCsTutorialBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout bottomView, @NonNull Button btnAgree, @NonNull Button btnNext,
            @NonNull MagicIndicator magicIndicator, @NonNull McdToolBar mcdToolBar,
            @NonNull LinearLayout termsBottomView, @NonNull InterceptViewPager viewPager) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.btnAgree = btnAgree;
        this.btnNext = btnNext;
        this.magicIndicator = magicIndicator;
        this.mcdToolBar = mcdToolBar;
        this.termsBottomView = termsBottomView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCsTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCsTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the new root rather than parent; parent only
        // supplies LayoutParams here, and the attach happens next through addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_cs_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCsTutorialBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id on the absent view and the throw below
        // reports the first gap in the order bottomView, btnAgree, btnNext, magicIndicator,
        // mcdToolBar, termsBottomView, viewPager.
        missingId: {
            id = R.id.bottomView;
            FrameLayout bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.btnAgree;
            Button btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.btnNext;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.magicIndicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.mcdToolBar;
            McdToolBar mcdToolBar = ViewBindings.findChildViewById(rootView, id);
            if (mcdToolBar == null) {
                break missingId;
            }

            id = R.id.termsBottomView;
            LinearLayout termsBottomView = ViewBindings.findChildViewById(rootView, id);
            if (termsBottomView == null) {
                break missingId;
            }

            id = R.id.viewPager;
            InterceptViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new ActivityCsTutorialBinding((ConstraintLayout) rootView, bottomView, btnAgree,
                    btnNext, magicIndicator, mcdToolBar, termsBottomView, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
