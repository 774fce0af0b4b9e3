/*
 * Plays the multi-stage capsule animation for the instant-win run screen. When the last stage
 * ends, it logs a step and posts an RIWControlEvent that moves on to the result coupon.
 * updateViews picks the entry stage from the low byte of animationId. Chapter 01 slides in and
 * plays an introduction, then hands over to chapter 03, which chains p1, p2 and p3 through
 * frame-animation finish listeners and ViewAnimator stop listeners. Both entry stages wait for
 * runContainer to have a height and call reLayout before touching positions. onViewCreated must
 * wrap the frame drawables first, because the later stages cast them to
 * AnimationDrawableWithCallback.
 */
package jp.co.ralnotra.android.view.instantWin.rakuten;

import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import butterknife.BindView;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;

import java.util.Arrays;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AdjustSizeConstraintLayout;
import jp.co.ralnotra.android.view.common.AnimationDrawableWithCallback;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.RIWControlEvent;

import org.greenrobot.eventbus.EventBus;

public class RIWRunFragment extends RIWBaseFragment {

    /**
     * Holds the bundle key for the saved stage number, prefixed with the class name.
     */
    class BundleKeys {
        static final String animationId = "RIWRunFragment.animationId";
    }

    @BindView(R.id.runContainer)
    protected View runContainer;

    @BindView(R.id.introductionImage)
    protected ImageView introductionImage;

    @BindView(R.id.introductionBackgroundImage)
    protected View introductionBackgroundImage;

    @BindView(R.id.headerImage)
    protected ImageView headerImage;

    @BindView(R.id.toggleShadowImage)
    protected View toggleShadowImage;

    @BindView(R.id.toggleImage)
    protected ImageView toggleImage;

    @BindView(R.id.footer2ndImage)
    protected ImageView footer2ndImage;

    @BindView(R.id.finalBackgroundImage)
    protected View finalBackgroundImage;

    @BindView(R.id.finalCapsuleImage)
    protected ImageView finalCapsuleImage;

    @BindView(R.id.finalFlashImage)
    protected ImageView finalFlashImage;

    @BindView(R.id.finalLeftFooterImage)
    protected ImageView finalLeftFooterImage;

    @BindView(R.id.finalRightFooterImage)
    protected ImageView finalRightFooterImage;

    @BindView(R.id.finalLightImage)
    protected ImageView finalLightImage;

    @BindView(R.id.finalForegroundImage)
    protected View finalForegroundImage;

    @BindView(R.id.chapter02Container)
    protected AdjustSizeConstraintLayout chapter02Container;

    /**
     * The low byte holds the stage: 1, 3, or 4 once the final fade starts. Flag 0x100 is OR'd in
     * after the layout wait and 0x200 after the introduction. Only the low byte is saved and
     * switched on.
     */
    int animationId;

    /**
     * The arguments come from the inherited createBundle, and this screen adds nothing of its own
     * to them.
     */
    public static RIWRunFragment newInstance(InstantWinEvent event, @LayoutRes int tab01ResourceId, @LayoutRes int tab02ResourceId) {
        RIWRunFragment fragment = new RIWRunFragment();
        fragment.setArguments(fragment.createBundle(new Bundle(), event, tab01ResourceId, tab02ResourceId));
        return fragment;
    }

    @Override
    public boolean isVisibleToolbar() { return false; }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests a garbage collection after the base class has torn the view down.
        System.gc();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wraps each plain AnimationDrawable on these three images in
        // AnimationDrawableWithCallback, which the stages later cast to in order to set a finish
        // listener. A drawable that is not an AnimationDrawable, or is already wrapped, is left
        // alone, so a second call does not wrap it twice.
        List<ImageView> images = Arrays.asList(introductionImage, footer2ndImage, finalLightImage);
        for (ImageView view1 : images) {
            Drawable d = view1.getDrawable();
            if (!(d instanceof AnimationDrawable) || d instanceof AnimationDrawableWithCallback) {
                continue;
            }
            final AnimationDrawable drawable = (AnimationDrawable) d;
            view1.setImageDrawable(new AnimationDrawableWithCallback(drawable));
        }
    }

    protected void restoreLocalValues(Bundle savedInstanceState) {
        super.restoreLocalValues(savedInstanceState);
        // With no saved value the stage defaults to 1, so the introduction plays.
        animationId = savedInstanceState.getInt(BundleKeys.animationId, 1);
    }

    @Override
    protected void storeLocalValues(Bundle outState) {
        super.storeLocalValues(outState);
        // Masks off the 0x100 and 0x200 flags so a restored fragment sees only the stage number.
        outState.putInt(BundleKeys.animationId, animationId & 0xff);
    }

    /**
     * ビューにデータを反映する
     */
    protected void updateViews() {
        super.updateViews();
        // Stage 1 replays the introduction, and stages 2 and 3 both resume at the capsule stage.
        // Stage 4, where the final fade has already started, and any other value start nothing.
        switch (animationId & 0xff) {
            case 1:
                startAnimationChapter01();
                break;
            case 2:
            case 3:
                startAnimationChapter03();
                break;
        }
    }

    protected void sendEvent() {
        logEvent("campaignGacha-Display", null);
    }

    /**
     * Shifts chapter02Container up so the capsule area sits in view when it is taller than
     * runContainer, and moves headerImage by any shift past the cap. The fractions of 1334 scale
     * with the container height, and each product is taken before the integer division.
     */
    void reLayout() {
        int runContainerHeight = runContainer.getHeight();
        WindowManager wm = getActivity().getWindowManager();
        Display disp = wm.getDefaultDisplay();
        Point gPt = new Point();
        disp.getSize(gPt);
        // getSize can leave out system decoration such as the navigation bar that getRealSize
        // includes, so offsetNavigationY below is that difference.
        int offsetScreenY = gPt.y - runContainerHeight;
        Point cPt = new Point(0,0);
        disp.getRealSize(cPt);
        int offsetNavigationY = cPt.y - gPt.y;

        // Example with a container height of 1334 and runContainer 1000: the capsule bottom is 776
        // and half of runContainer is 500, so adjust is 276, clamped to maxAdjust 193. diffY is
        // then 141, which exceeds limitUnderY 94, so adjust becomes 240 and offsetScreenY 0. Since
        // 94 plus the navigation offset is not negative, the container moves by -240 and the
        // header by 240 - 193 = 47.
        if (chapter02Container.getHeight() > runContainerHeight) {
            int runContainerHeightHalf = (int) (runContainerHeight / 2);
            int posCapusuleBottom = (int) (chapter02Container.getHeight() * 776/1334);
            int maxAdjust = (int) (chapter02Container.getHeight() * 193/1334); // 調整上限
            int adjust = posCapusuleBottom - runContainerHeightHalf;
            // Caps the upward shift at maxAdjust.
            adjust = (adjust > maxAdjust) ? maxAdjust : adjust;

            int limitUnderY = (int) (chapter02Container.getHeight() * 94/1334);
            int diffY = chapter02Container.getHeight() - adjust - runContainerHeight;
            // If too much of the container would still hang below runContainer, the shift grows to
            // leave exactly limitUnderY below, possibly past maxAdjust, and the screen offset is
            // dropped.
            if (diffY > limitUnderY){
                adjust = chapter02Container.getHeight() - limitUnderY - runContainerHeight;
                offsetScreenY = 0;
            }
            // Translation is applied only when the shifted container still reaches the bottom of
            // runContainer once the navigation offset is counted.
            if((chapter02Container.getHeight() - adjust - runContainerHeight + offsetNavigationY) >= 0) {
                chapter02Container.setTranslationY(offsetScreenY - adjust);
            }
            // Only a shift beyond maxAdjust, which can come only from the limitUnderY branch,
            // moves the header, and only by the excess.
            if (adjust > maxAdjust){
                headerImage.setTranslationY(offsetScreenY + adjust - maxAdjust);
            }
        }
    }

    /**
     * アニメーション チャプター01
     */
    void startAnimationChapter01() {
        animationId = 1;
        // This zero-length animation with waitForHeight serves only to run its stop listener once
        // runContainer has been measured, so reLayout and getWidth see real sizes.
        animators.add(
                ViewAnimator.animate(runContainer)
                        .waitForHeight()
                        .duration(0)
                        .repeatCount(0)
                        .onStop(
                                new AnimationListener.Stop() {
                                    @Override
                                    public void onStop() {
                                        reLayout();
                                        // オープニングアニメーション
                                        animationId |= 0x100;
                                        introductionBackgroundImage.setVisibility(View.VISIBLE);
                                        // Slides the introduction image in from one width off the
                                        // left edge over 600 ms, making it visible as the slide
                                        // starts.
                                        animators.add(
                                                ViewAnimator.animate(introductionImage)
                                                        .translationX(-introductionImage.getWidth(), 0)
                                                        .duration(600)
                                                        .repeatCount(0)
                                                        .onStart(
                                                                new AnimationListener.Start() {
                                                                    @Override
                                                                    public void onStart() {
                                                                        introductionImage.setVisibility(View.VISIBLE);
                                                                    }
                                                                }
                                                        )
                                                        .onStop(
                                                                new AnimationListener.Stop() {
                                                                    @Override
                                                                    public void onStop() {
                                                                        // The cast depends on onViewCreated having wrapped
                                                                        // this drawable. Its frames play only after the
                                                                        // slide stops.
                                                                        AnimationDrawableWithCallback drawable = (AnimationDrawableWithCallback)introductionImage.getDrawable();
                                                                        drawable.setAnimationFinishListener(new AnimationDrawableWithCallback.IAnimationFinishListener() {
                                                                            @Override
                                                                            public void onAnimationFinished(AnimationDrawable drawable) {
                                                                                AnimationDrawableWithCallback animationDrawableWithCallback = (AnimationDrawableWithCallback)introductionImage.getDrawable();
                                                                                // Stops the frames and hides both introduction views
                                                                                // before the capsule stage begins.
                                                                                animationDrawableWithCallback.stop();
                                                                                introductionImage.setVisibility(View.INVISIBLE);
                                                                                introductionBackgroundImage.setVisibility(View.INVISIBLE);
                                                                                // startAnimationChapter03 resets animationId to 3
                                                                                // right after this, which drops both flags.
                                                                                animationId |= 0x200;
                                                                                startAnimationChapter03();
                                                                            }
                                                                        });
                                                                        drawable.start();
                                                                    }
                                                                }
                                                        ).start()
                                        );
                                    }
                                }
                        )
                        .start()
        );
    }

    /**
     * カプセルを揺らすアニメーション
     */
    void startAnimationChapter03() {
        // Whether entered from chapter 01 or directly on restore with 2 or 3, the stage becomes 3.
        animationId = 3;
        // Uses the same zero-length wait for runContainer's height as chapter 01 before reLayout.
        animators.add(
                ViewAnimator.animate(runContainer)
                        .waitForHeight()
                        .duration(0)
                        .repeatCount(0)
                        .onStop(
                                new AnimationListener.Stop() {
                                    @Override
                                    public void onStop() {
                                        animationId |= 0x100;
                                        reLayout();
                                        // The header and toggle shadow are hidden for the capsule
                                        // stage, and p1 follows at once.
                                        headerImage.setVisibility(View.INVISIBLE);
                                        toggleShadowImage.setVisibility(View.INVISIBLE);
                                        startAnimationChapter03p1();
                                    }
                                }
                        )
                        .start()
        );
    }

    /**
     * カプセルを揺らすアニメーションp1(マシンを表示)
     */
    void startAnimationChapter03p1() {
        footer2ndImage.setVisibility(View.VISIBLE);
        // Plays the footer frames once, and the finish listener hides the footer and moves to p2.
        AnimationDrawableWithCallback drawable = (AnimationDrawableWithCallback)footer2ndImage.getDrawable();
        drawable.setAnimationFinishListener(new AnimationDrawableWithCallback.IAnimationFinishListener() {
            @Override
            public void onAnimationFinished(AnimationDrawable drawable) {
                // アニメーション停止
                final AnimationDrawableWithCallback animationDrawableWithCallback = (AnimationDrawableWithCallback)footer2ndImage.getDrawable();
                animationDrawableWithCallback.stop();
                footer2ndImage.setVisibility(View.INVISIBLE);

                startAnimationChapter03p2();
            }
        });
        drawable.start();
        // toggleImage's frames start at the same time. Its drawable is not wrapped, so it is cast
        // to a plain AnimationDrawable.
        toggleImage.setVisibility(View.VISIBLE);
        ((AnimationDrawable)toggleImage.getDrawable()).start();
    }

    /**
     * カプセルを揺らすアニメーションp2(カプセルと左右のフッター)
     */
    void startAnimationChapter03p2() {
        // The positions below are taken once from measured sizes when p2 starts.
        finalBackgroundImage.setVisibility(View.VISIBLE);
        final List<ViewAnimator> animators = this.animators;

        // カプセルを振る + フラッシュ表示
        int capusuleToPos = finalBackgroundImage.getMeasuredHeight() - (int)(finalCapsuleImage.getMeasuredHeight() * 0.1);
        // translationY animates from capusuleToPos to capusuleFromPos: from near the bottom with
        // 10% of the capsule showing, up to centred. Example: a background of 1000 and a capsule
        // of 400 give 960 to 300, and a capsule 400 wide shakes by 20.
        int capusuleFromPos = (finalBackgroundImage.getMeasuredHeight() - finalCapsuleImage.getMeasuredHeight())/2;
        int capusuleMarginH = (int)(finalCapsuleImage.getMeasuredWidth() * 0.05);

        // The capsule and flash rise together over 2100 ms, then hold for 200 ms in a step with no
        // property. They then shake left and right over 800 ms, 3.1 s in all, and the flash frames
        // start with the rise.
        animators.add(
                ViewAnimator.animate(finalCapsuleImage, finalFlashImage)
                        .onStart(
                                new AnimationListener.Start() {
                                    @Override
                                    public void onStart() {
                                        finalCapsuleImage.setVisibility(View.VISIBLE);
                                        finalFlashImage.setVisibility(View.VISIBLE);
                                        // 震えているカプセルの内部でフラッシュを光らせる
                                        AnimationDrawable drawable =  (AnimationDrawable)finalFlashImage.getDrawable();
                                        drawable.start();
                                    }
                                }
                        )
                        .translationY(capusuleToPos, capusuleFromPos)
                        .duration(2100)
                        .thenAnimate()
                        .duration(200)
                        .thenAnimate(finalCapsuleImage, finalFlashImage)
                        .translationX(0, -capusuleMarginH, 0, capusuleMarginH, 0, -capusuleMarginH, 0)
                        .duration(800)
                        .start());

        // 画面左右から白いものが登場、動く
        int bottomStripBase = finalBackgroundImage.getMeasuredHeight() - finalLeftFooterImage.getMeasuredHeight();
        // The footer strips bob near the bottom edge in steps of 5% of the left footer height.
        // With a background of 1000 and a footer of 200, the levels are 800, 810, 820 and 830.
        int bottomStripStep = (int)(finalLeftFooterImage.getMeasuredHeight() * 0.05);

        int bottomStrip1 = bottomStripBase + bottomStripStep;
        int bottomStrip2 = bottomStripBase + bottomStripStep * 2;
        int bottomStrip3 = bottomStripBase + bottomStripStep * 3;

        // 右
        animators.add(
                ViewAnimator.animate(finalRightFooterImage)
                        .onStart(
                                new AnimationListener.Start() {
                                    @Override
                                    public void onStart() {
                                        finalRightFooterImage.setVisibility(View.VISIBLE);
                                    }
                                }
                        )
                        .translationX(finalLeftFooterImage.getMeasuredWidth(), 0)
                        .translationY(
                                bottomStrip1, bottomStripBase, bottomStrip1, bottomStripBase,
                                bottomStrip1, bottomStripBase, bottomStrip1, bottomStripBase,
                                bottomStrip1, bottomStripBase, bottomStrip1, bottomStripBase,
                                bottomStrip1, bottomStripBase, bottomStrip1, bottomStripBase,
                                bottomStrip1, bottomStripBase, bottomStrip1, bottomStripBase,
                                bottomStrip1, bottomStripBase, bottomStrip1, bottomStripBase)
                        .duration(2400)
                        .start()
        );

        // 左
        animators.add(
            ViewAnimator.animate(finalLeftFooterImage)
                    .onStart(
                            new AnimationListener.Start() {
                                // The left footer slides in from the left while bouncing lower,
                                // between strip2 and strip3, and settles to strip1. It then runs a
                                // 1300 ms second phase between strip1 and the base.
                                @Override
                                public void onStart() {
                                    finalLeftFooterImage.setVisibility(View.VISIBLE);
                                }
                            }
                    )
                    .translationX(-finalLeftFooterImage.getMeasuredWidth(), 0)
                    .translationY(
                            bottomStrip2, bottomStrip3, bottomStrip2, bottomStrip3,
                            bottomStrip2, bottomStrip3, bottomStrip2, bottomStrip3,
                            bottomStrip2, bottomStrip3, bottomStrip2, bottomStrip3,
                            bottomStrip2, bottomStrip3, bottomStrip2, bottomStrip3,
                            bottomStrip2, bottomStrip3, bottomStrip2, bottomStrip3,
                            bottomStrip2, bottomStrip2, bottomStrip2, bottomStrip1)
                    .duration(2400)
                    .thenAnimate(finalLeftFooterImage)
                    .translationY(
                            bottomStrip1, bottomStrip1, bottomStrip1, bottomStrip1,
                            bottomStrip1, bottomStrip1, bottomStripBase, bottomStripBase,
                            bottomStrip1, bottomStrip1, bottomStripBase, bottomStripBase,
                            bottomStrip1, bottomStrip1)
                    .duration(1300)
                    .onStop(
                            new AnimationListener.Stop() {
                                // Fires when the left footer's second phase ends, about 3.7 s into
                                // p2 and after the 3.1 s capsule chain, so p3 can hide the
                                // capsule.
                                @Override
                                public void onStop() {
                                    // OKアニメーション
                                    startAnimationChapter03p3();
                                }
                            }
                    ).start()
        );
    }

    /**
     * カプセルを振る、最後のアニメーション
     */
    void startAnimationChapter03p3() {
        finalCapsuleImage.setVisibility(View.INVISIBLE);
        // カプセル内で振っていたフラッシュの停止
        finalFlashImage.setVisibility(View.INVISIBLE);
        AnimationDrawable drawable = (AnimationDrawable)finalFlashImage.getDrawable();
        // The capsule and flash are hidden and the flash frames stopped before the finishing light
        // plays.
        drawable.stop();

        // OKアニメーション
        finalLightImage.setVisibility(View.VISIBLE);
        // The cast depends on onViewCreated having wrapped finalLightImage.
        AnimationDrawableWithCallback anotherDrawable = (AnimationDrawableWithCallback)finalLightImage.getDrawable();
        anotherDrawable.setAnimationFinishListener(new AnimationDrawableWithCallback.IAnimationFinishListener() {
            @Override
            public void onAnimationFinished(AnimationDrawable drawable) {
                AnimationDrawableWithCallback animationDrawableWithCallback = (AnimationDrawableWithCallback)finalLightImage.getDrawable();
                // When the light frames finish, the foreground fades from alpha 0 to 1 over 600
                // ms.
                animationDrawableWithCallback.stop();
                // 前景をフェードインして次へ
                animators.add(
                        ViewAnimator.animate(finalForegroundImage)
                                .alpha(0, 1)
                                .duration(600)
                                .onStart(
                                        new AnimationListener.Start() {
                                            @Override
                                            public void onStart() {
                                                // Stage 4 has no case in updateViews, so a fragment
                                                // restored from this point replays no stage.
                                                animationId = 4;
                                                finalForegroundImage.setVisibility(View.VISIBLE);
                                            }
                                        }
                                )
                                .onStop(
                                        new AnimationListener.Stop() {
                                            @Override
                                            public void onStop() {
                                                // After the fade, the next-step event is logged and
                                                // control moves to the result coupon with this
                                                // fragment's event.
                                                logEvent("campaignGacha-Next", null);
                                                EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goResultCoupon, event));
                                            }
                                        }
                                ).start()
                );
            }
        });
        anotherDrawable.start();
    }
}
