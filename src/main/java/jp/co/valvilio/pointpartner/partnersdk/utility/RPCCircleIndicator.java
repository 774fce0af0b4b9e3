/*
 * Draws one dot per ViewPager page in a LinearLayout and animates the dot of the selected page.
 * Sizes, margin, animators, drawables, orientation and gravity come from XML attributes in
 * initAttributes, with defaults filled in afterwards. setViewPager then builds the dots from the
 * adapter count and registers a page-change listener. On each page change the listener reuses one
 * selected and one unselected Animator, aiming them at the new dot and at the previous one.
 * Zero-duration copies of the animators set each dot's starting state when the dots are built, and
 * lastSelectedIndex tells the listener which dot to animate back.
 */
package jp.co.valvilio.pointpartner.partnersdk.utility;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import jp.co.valvilio.pointpartner.partnersdk.R;

public class RPCCircleIndicator extends LinearLayout {
    /**
     * -1 means the value was not given in XML; initAttributes replaces any negative value with 5dp
     * converted to pixels.
     */
    private int itemMargin = -1;
    private int itemWidth = -1;
    private int itemHeight = -1;

    /**
     * The unselected animators use this same resource played backwards unless animatorReverseResId
     * is non-zero.
     */
    private int animatorResId = R.animator.rpcsdk_circle_indicator_scale_with_alpha;
    private int animatorReverseResId = 0;
    /**
     * Both stay 0 when the view is built without XML attributes and are then set to defaults at
     * the end of initAttributes.
     */
    private int selectedDrawableResId;
    private int unselectedDrawableResId;

    /**
     * The instant variants are the same animations with duration 0 and are used only when the dots
     * are built. The other two animate page changes and are shared by all dots, so at most one dot
     * runs each of them at a time.
     */
    private Animator selectedAnimator;
    private Animator selectedInstantAnimator;
    private Animator unselectedAnimator;
    private Animator unselectedInstantAnimator;

    private ViewPager viewPager;

    /**
     * Index of the dot shown as selected, or -1 when there is none, e.g. right after the dots are
     * rebuilt.
     */
    private int lastSelectedIndex = -1;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public final void onPageSelected(int index) {
            // Without pages there are no dots to change.
            if(viewPager.getAdapter() == null || viewPager.getAdapter().getCount() <= 0) {
                return;
            }

            // Each Animator is reused for every dot, so a running one is ended first, leaving its
            // current target at the end state before it is aimed at another dot.
            if(unselectedAnimator.isRunning()) {
                unselectedAnimator.end();
                unselectedAnimator.cancel();
            }
            if(selectedAnimator.isRunning()) {
                selectedAnimator.end();
                selectedAnimator.cancel();
            }

            // The previous dot switches to the unselected drawable and plays the unselected
            // animation; this is skipped while nothing has been selected yet.
            if(lastSelectedIndex >= 0) {
                final View prevView = getChildAt(lastSelectedIndex);
                if(prevView != null) {
                    prevView.setBackgroundResource(unselectedDrawableResId);
                    unselectedAnimator.setTarget(prevView);
                    unselectedAnimator.start();
                }
            }

            // getChildAt returns null when there is no dot at that index, and then only
            // lastSelectedIndex changes.
            final View selectedView = getChildAt(index);
            if(selectedView != null) {
                selectedView.setBackgroundResource(selectedDrawableResId);
                selectedAnimator.setTarget(selectedView);
                selectedAnimator.start();
            }
            lastSelectedIndex = index;
        }
        @Override
        public final void onPageScrolled(int index, float positionOffset, int positionOffsetPixels) {}
        @Override
        public final void onPageScrollStateChanged(int index) {}
    };

    public RPCCircleIndicator(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public RPCCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RPCCircleIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    /**
     * Runs from every constructor. When attrs is null the XML branch is skipped, so orientation
     * and gravity keep LinearLayout's defaults and only the fallbacks below apply.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.rpcsdk_CircleIndicator);
            itemWidth =
                    typedArray.getDimensionPixelSize(R.styleable.rpcsdk_CircleIndicator_rpcsdk_ci_width,
                            -1);
            itemHeight =
                    typedArray.getDimensionPixelSize(R.styleable.rpcsdk_CircleIndicator_rpcsdk_ci_height,
                            -1);
            itemMargin =
                    typedArray.getDimensionPixelSize(R.styleable.rpcsdk_CircleIndicator_rpcsdk_ci_margin,
                            -1);

            animatorResId =
                    typedArray.getResourceId(R.styleable.rpcsdk_CircleIndicator_rpcsdk_ci_animator,
                            R.animator.rpcsdk_circle_indicator_scale_with_alpha);
            animatorReverseResId =
                    typedArray.getResourceId(R.styleable.rpcsdk_CircleIndicator_rpcsdk_ci_animator_reverse, 0);
            selectedDrawableResId =
                    typedArray.getResourceId(R.styleable.rpcsdk_CircleIndicator_rpcsdk_ci_drawable,
                            R.drawable.rpcsdk_circle_indicator_white_radius);
            // Falls back to the selected drawable, so without this attribute both states share one
            // drawable and differ only by animation.
            unselectedDrawableResId =
                    typedArray.getResourceId(R.styleable.rpcsdk_CircleIndicator_rpcsdk_ci_drawable_unselected,
                            selectedDrawableResId);

            // Any value except VERTICAL, including a missing one (-1), gives a horizontal row.
            int orientation = typedArray.getInt(R.styleable.rpcsdk_CircleIndicator_rpcsdk_ci_orientation, -1);
            setOrientation(orientation == RPCCircleIndicator.VERTICAL ? RPCCircleIndicator.VERTICAL : RPCCircleIndicator.HORIZONTAL);

            int gravity = typedArray.getInt(R.styleable.rpcsdk_CircleIndicator_rpcsdk_ci_gravity, -1);
            // A missing gravity (-1) centres the dots.
            setGravity(gravity >= 0 ? gravity : Gravity.CENTER);

            typedArray.recycle();
        }

        // Converts 5dp to pixels with rounding: density 2.625 gives 5*2.625+0.5 = 13.625,
        // truncated to 13 px, and density 3 gives 15.5, so 15 px.
        itemWidth =
                itemWidth < 0 ? (int) (5 * getResources().getDisplayMetrics().density + 0.5f) : itemWidth;
        itemHeight =
                itemHeight < 0 ? (int) (5 * getResources().getDisplayMetrics().density + 0.5f) : itemHeight;
        itemMargin =
                itemMargin < 0 ? (int) (5 * getResources().getDisplayMetrics().density + 0.5f) : itemMargin;

        // A zero id has no animator resource behind it, so the default resource is used instead.
        animatorResId = (animatorResId == 0) ? R.animator.rpcsdk_circle_indicator_scale_with_alpha : animatorResId;

        selectedAnimator = AnimatorInflater.loadAnimator(context, animatorResId);

        // This is a separate instance from selectedAnimator, so setting its duration to 0 and its
        // target at build time leaves the page-change animation untouched.
        selectedInstantAnimator = AnimatorInflater.loadAnimator(context, animatorResId);
        selectedInstantAnimator.setDuration(0);

        // Without a reverse resource, the selected animation is loaded again and played backwards
        // through InvertInterpolator.
        if (animatorReverseResId == 0) {
            unselectedAnimator = AnimatorInflater.loadAnimator(context, animatorResId);
            unselectedAnimator.setInterpolator(new InvertInterpolator());
        } else {
            unselectedAnimator = AnimatorInflater.loadAnimator(context, animatorReverseResId);
        }

        if (animatorReverseResId == 0) {
            unselectedInstantAnimator = AnimatorInflater.loadAnimator(context, animatorResId);
            unselectedInstantAnimator.setInterpolator(new InvertInterpolator());
        } else {
            unselectedInstantAnimator = AnimatorInflater.loadAnimator(context, animatorReverseResId);
        }
        unselectedInstantAnimator.setDuration(0);

        // Without XML attributes these fields are still 0 here, so the white radius drawable
        // becomes the selected default and the unselected drawable copies it.
        selectedDrawableResId = (selectedDrawableResId == 0) ? R.drawable.rpcsdk_circle_indicator_white_radius : selectedDrawableResId;
        unselectedDrawableResId = (unselectedDrawableResId == 0) ? selectedDrawableResId : unselectedDrawableResId;
    }

    /**
     * Rebuilds every dot from the adapter's current count. Later changes to the adapter are not
     * picked up unless this is called again. With a null pager or adapter, only the field is
     * updated, after any different earlier pager is detached.
     */
    public final void setViewPager(ViewPager viewPager) {
        // Only a different earlier pager is detached; the same pager keeps its listener until it
        // is re-added below.
        if (this.viewPager != null && this.viewPager != viewPager) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null && viewPager.getAdapter() != null) {
            // Reset before the old dots are removed, so the final onPageSelected call does not
            // animate any dot as the previously selected one.
            lastSelectedIndex = -1;
            removeAllViews();

            int count = viewPager.getAdapter().getCount();
            if (count <= 0) {
                // No pages, nothing to show
            } else {
                // The dot at the pager's current item gets the selected drawable and instant
                // animation, and every other dot gets the unselected ones.
                int currentItem = viewPager.getCurrentItem();
                int orientation = RPCCircleIndicator.this.getOrientation();
                for (int i = 0; i < count; i++) {
                    if (currentItem == i) {
                        int selectedId = selectedDrawableResId;
                        Animator selectedAnimatorInstance = selectedInstantAnimator;

                        // The instant animator is shared across the loop, so ending it first
                        // leaves the previous dot at its end state before the animator moves to
                        // this one.
                        if(selectedAnimatorInstance.isRunning()) {
                            selectedAnimatorInstance.end();
                            selectedAnimatorInstance.cancel();
                        }

                        View selectedTab = new View(getContext());
                        selectedTab.setBackgroundResource(selectedId);

                        // addView wraps the size in LinearLayout params, which are read back just
                        // below to add the margins.
                        addView(selectedTab, itemWidth, itemHeight);

                        LayoutParams params = (LayoutParams) selectedTab.getLayoutParams();
                        // Margins go on both sides along the layout axis, so neighbouring dots end
                        // up 2*itemMargin apart, e.g. 26 px with a 13 px margin.
                        if(orientation != VERTICAL)
                        {
                            params.leftMargin = itemMargin;
                            params.rightMargin = itemMargin;
                        }
                        else
                        {
                            params.topMargin = itemMargin;
                            params.bottomMargin = itemMargin;
                        }
                        selectedTab.setLayoutParams(params);

                        selectedAnimatorInstance.setTarget(selectedTab);
                        selectedAnimatorInstance.start();
                    } else {
                        int unselectedId = unselectedDrawableResId;
                        Animator unselectedAnimatorInstance = unselectedInstantAnimator;

                        if(unselectedAnimatorInstance.isRunning()) {
                            unselectedAnimatorInstance.end();
                            unselectedAnimatorInstance.cancel();
                        }

                        View unselectedTab = new View(getContext());
                        unselectedTab.setBackgroundResource(unselectedId);

                        addView(unselectedTab, itemWidth, itemHeight);

                        LayoutParams params = (LayoutParams) unselectedTab.getLayoutParams();
                        if(orientation != VERTICAL)
                        {
                            params.leftMargin = itemMargin;
                            params.rightMargin = itemMargin;
                        }
                        else
                        {
                            params.topMargin = itemMargin;
                            params.bottomMargin = itemMargin;
                        }
                        unselectedTab.setLayoutParams(params);

                        unselectedAnimatorInstance.setTarget(unselectedTab);
                        unselectedAnimatorInstance.start();
                    }
                }
            }

            // Removing before adding keeps a single registration when the same pager is set again.
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.addOnPageChangeListener(pageChangeListener);
            // The listener is not told about the current page when it is registered, so it is
            // called once by hand. With lastSelectedIndex at -1, this only plays the selected
            // animation on the current dot.
            pageChangeListener.onPageSelected(viewPager.getCurrentItem());
        }
    }

    /**
     * Plays an animation backwards: |1 - t| maps t = 0 to 1, t = 0.25 to 0.75 and t = 1 to 0, so a
     * deselected dot moves from the selected end state back to the start.
     */
    private final class InvertInterpolator implements Interpolator {

        @Override
        public final float getInterpolation(float input) {
            return Math.abs(1.0f - input);
        }
    }
}
