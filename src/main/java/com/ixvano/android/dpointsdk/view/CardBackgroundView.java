/*
 * Layout that draws a white rounded card over or in place of its children, driven by a progress
 * value from 0 to 2 that ObjectAnimator sets through setProgress. animateProgress bounces the card
 * from 0 to 1 and then fades it out from 1 to 2 to uncover the children. After that it either
 * reveals the target view or tells the CardFragment that the animation ended. hideCard later
 * animates this view, and the target if visible, away and asks the CardActivity to show its
 * explain dialog. animateProgress stores the target and fragment in fields, and revealTarget and
 * hideCard reuse them, so they always act on the latest pair.
 */
package com.ixvano.android.dpointsdk.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;

import com.ixvano.android.dpointsdk.R;
import com.ixvano.android.dpointsdk.activity.CardActivity;
import com.ixvano.android.dpointsdk.fragment.CardFragment;

public class CardBackgroundView extends RelativeLayout {

    // Size of bounce card
    private static final float SCALE = 0.2f;

    // Maximum alpha of the card
    private static final int FADE_COLOR = 255;

    /**
     * Starts at 2, so a view that was never animated draws only its children and no card; 0 to 1
     * is the bounce and 1 to 2 the fade.
     */
    private float progress = 2;
    private float cornerRadius;
    private Paint paint;
    private RectF rect;

    /**
     * setProgress only stores the value, so each animation frame needs this invalidate to make
     * dispatchDraw run with the new progress.
     */
    private final ValueAnimator.AnimatorUpdateListener updateListener
            = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(final ValueAnimator animation) {
            CardBackgroundView.this.invalidate();
        }
    };

    private View targetView;
    private CardFragment callback;

    public CardBackgroundView(final Context context) {
        super(context);
        init();
    }

    public CardBackgroundView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public CardBackgroundView(final Context context, final AttributeSet attributeSet, final int defStyle) {
        super(context, attributeSet, defStyle);
        init();
    }

    private void init() {
        cornerRadius = getResources().getDimension(R.dimen.card_corner_width);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        rect = new RectF();
    }

    private void revealTarget() {
        if (targetView == null) {
            return;
        }
        targetView.setVisibility(VISIBLE);
        // The target is made visible first so the inflated show_campaign animator has something on
        // screen to animate; the fragment is told only after this reveal ends.
        final Animator revealAnim = AnimatorInflater.loadAnimator(getContext(), R.animator.show_campaign);
        revealAnim.setTarget(targetView);
        revealAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);

                if (callback != null) {
                    callback.onCardAnimationEnd();
                }
            }
        });
        revealAnim.start();
    }

    public void hideCard() {
        final Animator hideCardAnim = AnimatorInflater.loadAnimator(getContext(), R.animator.hide_card);
        hideCardAnim.setTarget(this);

        Animator hideTargetAnim = null;
        // Only a visible target gets its own hide animator; an absent or hidden one leaves the set
        // playing the card animator alone.
        if (targetView != null && targetView.getVisibility() == VISIBLE) {
            hideTargetAnim = AnimatorInflater.loadAnimator(getContext(), R.animator.hide_card);
            hideTargetAnim.setTarget(targetView);
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (callback == null) {
                    return;
                }
                // Once the fragment is no longer resumed, no dialog is shown. The activity must be
                // a CardActivity, or the cast below throws ClassCastException.
                if (!callback.isResumed()) {
                    return;
                }

                if (callback.getActivity() != null) {
                    ((CardActivity)callback.getActivity()).showExplainDialog();
                }
            }
        });
        if (hideTargetAnim != null) {
            animatorSet.play(hideCardAnim).with(hideTargetAnim);
        } else {
            animatorSet.play(hideCardAnim);
        }
        animatorSet.start();
    }

    /**
     * @param fragment Callback
     * @param target   View to display after card is faded
     */
    public void animateProgress(CardFragment fragment, final View target) {
        targetView = target;
        callback = fragment;

        // Bounce the card, then fade it out (to show the contents of the mCampaign frame)
        final ObjectAnimator bounceAnim = ObjectAnimator.ofFloat(this, "progress", 0, 1);
        bounceAnim.setDuration(300);
        bounceAnim.addUpdateListener(updateListener);

        // Both animators resolve the "progress" property by reflection to setProgress. The fade
        // runs 600 ms on an accelerating curve, so the card stays nearly opaque at first and then
        // vanishes quickly.
        final ObjectAnimator fadeOutAnim = ObjectAnimator.ofFloat(this, "progress", 1, 2);
        fadeOutAnim.setDuration(600);
        fadeOutAnim.setInterpolator(new AccelerateInterpolator());
        fadeOutAnim.addUpdateListener(updateListener);

        final AnimatorSet set = new AnimatorSet();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);

                // Show Campaign Frame if hidden
                if (targetView != null && targetView.getVisibility() == INVISIBLE) {
                    // Only an INVISIBLE target is revealed, and the fragment hears of the end
                    // after that reveal; a visible, GONE or absent target goes straight to the
                    // callback below.
                    revealTarget();
                } else if (callback != null) {
                    callback.onCardAnimationEnd();
                }
            }
        });
        // The fade starts only after the bounce finishes, for 900 ms in total.
        set.play(fadeOutAnim).after(bounceAnim);
        set.start();
    }

    @Override
    protected void dispatchDraw(final Canvas canvas) {

        // Above 1 the children are drawn under the card, and at exactly 2 the card is gone, so
        // drawing stops here. At 1 or below the children are not drawn at all and only the card
        // shows.
        if (progress > 1) {
            super.dispatchDraw(canvas);

            if (progress == 2) {
                return;
            }
        }

        float width = getWidth();
        float height = getHeight();
        float radius = cornerRadius;
        float offX = 0;
        float offY = 0;
        float alpha = 255;

        if (progress < 1) {
            // Example for a 1000 by 600 view at progress 0.5: scale is 0.9, the card is 900 by
            // 540, and offsets of 50 and 30 keep it centred. Alpha is 191.25, drawn as 192. At 0
            // the card is 80 percent size at half alpha.
            float scale = (1 - SCALE) + SCALE * progress;
            alpha = (FADE_COLOR * 0.5f + 0.5f * FADE_COLOR * progress);
            width *= scale;
            height *= scale;
            radius *= scale;
            offX = (getWidth() >> 1) * (1 - scale);
            offY = (getHeight() >> 1) * (1 - scale);
        } else if (progress > 1 && progress < 2) {
            // At 1.5 alpha is 127.5, drawn as 128; at exactly 1 neither branch runs and alpha
            // stays 255.
            alpha = FADE_COLOR * (2 - progress);
        }

        paint.setAlpha((int) Math.ceil(alpha));

        rect.set(offX, offY, width + offX, height + offY);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @SuppressWarnings("unused")
    @Keep
    public void setProgress(float progress) {
        this.progress = progress;
    }
}
