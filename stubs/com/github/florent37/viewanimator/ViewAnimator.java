// Stand-in for ViewAnimator (com.github.florent37:viewanimator), which no registry serves here. Written from its
// callers: animate(views) opens a chain of steps run one after another (thenAnimate), each step a group of builders
// run together (andAnimate); start() plays the chain with android.animation and returns it for cancel().
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {
    private final List<List<AnimationBuilder>> steps = new ArrayList<>();
    private AnimatorSet animatorSet;
    private boolean cancelled;

    private ViewAnimator() {
    }

    public static AnimationBuilder animate(View... views) {
        return new ViewAnimator().thenAnimate(views);
    }

    AnimationBuilder thenAnimate(View... views) {
        steps.add(new ArrayList<>());
        return andAnimate(views);
    }

    AnimationBuilder andAnimate(View... views) {
        AnimationBuilder builder = new AnimationBuilder(this, views);
        steps.get(steps.size() - 1).add(builder);
        return builder;
    }

    boolean isCancelled() {
        return cancelled;
    }

    ViewAnimator start() {
        List<Animator> stepSets = new ArrayList<>();
        for (List<AnimationBuilder> step : steps) {
            List<Animator> together = new ArrayList<>();
            for (AnimationBuilder builder : step) together.add(builder.createAnimatorSet());
            AnimatorSet stepSet = new AnimatorSet();
            stepSet.playTogether(together);
            stepSets.add(stepSet);
        }
        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(stepSets);
        AnimationBuilder first = steps.get(0).get(0);
        View firstView = first.views.length > 0 ? first.views[0] : null;
        if (first.waitForHeight && firstView != null && firstView.getHeight() == 0) {
            // Started once the view is laid out, so values that depend on its size apply.
            firstView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    firstView.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (!cancelled) animatorSet.start();
                    return true;
                }
            });
        } else {
            animatorSet.start();
        }
        return this;
    }

    /** Stops the chain; the steps' stop callbacks do not run. */
    public void cancel() {
        cancelled = true;
        if (animatorSet != null) animatorSet.cancel();
    }

    static Animator.AnimatorListener listener(ViewAnimator owner, AnimationListener.Start start, AnimationListener.Stop stop) {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (start != null) start.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (stop != null && !owner.isCancelled()) stop.onStop();
            }
        };
    }
}
