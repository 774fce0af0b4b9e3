/*
 * Shows either a looping flip animation or a static stamp icon, chosen by the Boolean given to
 * newInstance and stored in the arguments as -1, 0 or 1. For -1 the flip layout is inflated, and
 * its frame animation is wrapped in a callback drawable and started. Otherwise the stamp layout
 * shows the front image for 1 or the back image for 0. onPause and onResume stop and restart the
 * frame animation and any animators. onDestroyView tears the animation down before the views are
 * unbound.
 */
package jp.co.ralnotra.android.view.beacon.util;

import android.animation.Animator;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AnimationDrawableWithCallback;

public class FlipFragment extends Fragment implements Animator.AnimatorListener {

    //region Variables
    private static class BundleKeys {
        final static String iconType = "iconType";
    }

    @BindView(R.id.back_image_view)
    protected ImageView backImageView;

    @BindView(R.id.front_image_view)
    protected ImageView frontImageView;

    @BindView(R.id.flipflap_image_view)
    protected ImageView flipflapImageView;

    private AnimationDrawableWithCallback frameAnimation = null;

    private Unbinder unbinder;

    private Animator animatorLeftIn;
    private Animator animatorLeftOut;
    //endregion

    //region Constructor

    public static FlipFragment newInstance(Boolean iconFlag) {
        FlipFragment fragment = new FlipFragment();

        Bundle bundle = new Bundle();
        // Encodes the three Boolean states as ints: null gives -1, true gives 1 and false gives 0.
        // The flip layout is chosen on -1 alone.
        bundle.putInt(BundleKeys.iconType, iconFlag == null ? -1 : iconFlag ? 1 : 0);
        fragment.setArguments(bundle);

        return fragment;
    }

    //endregion

    //region Overrides

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Requires the arguments set by newInstance. -1 is also the fallback when the key is
        // missing, so that case inflates the flip layout.
        int iconType = getArguments().getInt(BundleKeys.iconType, -1);
        return inflater.inflate(iconType == -1 ? R.layout.fragment_loyalty_cards_flip : R.layout.fragment_loyalty_cards_stamp, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        int iconType = getArguments().getInt(BundleKeys.iconType, -1);
        if (iconType == -1) {
            AnimationDrawable animationLeftIn = (AnimationDrawable) flipflapImageView.getBackground();
            // The background AnimationDrawable is wrapped and set back as the background, so
            // frameAnimation is the drawable the view actually draws and the one stopped later.
            frameAnimation = new AnimationDrawableWithCallback(animationLeftIn);
            frameAnimation.setAnimationFinishListener(new AnimationDrawableWithCallback.IAnimationFinishListener() {
                @Override
                public void onAnimationFinished(AnimationDrawable drawable) {
                }
            });

            flipflapImageView.setBackground(frameAnimation);
            frameAnimation.start();
            flipflapImageView.setVisibility(View.VISIBLE);
            backImageView.setVisibility(View.INVISIBLE);
            frontImageView.setVisibility(View.INVISIBLE);
        } else {
            flipflapImageView.setVisibility(View.INVISIBLE);
            // Exactly one of the two stamp images is visible: front for 1, back for 0.
            backImageView.setVisibility(iconType == 1 ? View.INVISIBLE : View.VISIBLE);
            frontImageView.setVisibility(iconType == 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (animatorLeftIn != null) {
            animatorLeftIn.cancel();
        }
        if (animatorLeftOut != null) {
            animatorLeftOut.cancel();
        }
        if (frameAnimation != null) {
            // The frame animation is paused only while the flip view is shown, which matches the
            // condition used to restart it in onResume.
            if (flipflapImageView.getVisibility() == View.VISIBLE)
                frameAnimation.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (animatorLeftIn != null) {
            animatorLeftIn.start();
        }
        if (animatorLeftOut != null) {
            animatorLeftOut.start();
        }
        if (frameAnimation != null) {
            if (flipflapImageView.getVisibility() == View.VISIBLE)
                frameAnimation.start();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // stopAnimation uses flipflapImageView, so it must run before unbind sets that field to
        // null.
        stopAnimation();
        try {
            if (unbinder != null) unbinder.unbind();
        } catch (IllegalStateException e) {
        }
    }
    //endregion

    //region Functions
    private void stopAnimation() {
        if (frameAnimation != null) {
            try {
                frameAnimation.stop();
                // Clearing the callback and background detaches the drawable from the view.
                // frameAnimation is then nulled so onPause and onResume skip it.
                frameAnimation.setCallback(null);
                flipflapImageView.setBackground(null);
            } catch (Exception e) {
            }
            frameAnimation = null;
        }
    }

    //endregion

    // <editor-fold desc="AnimatorListener">

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Restarting the animator that just ended makes any animator using this listener loop.
        animator.start();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    // </editor-fold>
}
