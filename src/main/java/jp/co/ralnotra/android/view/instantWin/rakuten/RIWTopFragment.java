/*
 * Runs the campaign top screen. On view creation, unless already done, it checks whether the
 * campaign has ended. It then either enables the start button, or disables it and posts a
 * ShowCampaignEndDialogEvent. A tap on the button logs and posts the event with action type 200.
 * updateViews starts the background animation from the saved stage: chapter 1 frames, then chapter
 * 2 frames with the chapter 3 image enlarged and spinning without end. animationId and
 * isCheckedCampaignEnd go through the saved-state bundle, so a restored fragment does not replay
 * chapter 1 once it has begun and does not repeat the check.
 */
package jp.co.ralnotra.android.view.instantWin.rakuten;

import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;

import java.util.Date;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.ShowCampaignEndDialogEvent;
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob;

import org.greenrobot.eventbus.EventBus;

public class RIWTopFragment extends RIWBaseFragment {

    class BundleKeys {
        /**
         * 1 チャプター1アニメーション再生
         * 2 チャプター2アニメーション再生
         */
        static final String animationId = "RIWTopFragment.animationId";

        /**
         * キャンペーン終了判定済みか
         */
        static final String isCheckedCampaignEnd = "RIWTopFragment.isCheckedCampaignEnd";
    }

    @BindView(R.id.chapter1AnimationImage)
    protected ImageView chapter1AnimationImage;

    @BindView(R.id.chapter2AnimationImage)
    protected ImageView chapter2AnimationImage;

    @BindView(R.id.chapter3AnimationImage)
    protected ImageView chapter3AnimationImage;

    @BindView(R.id.runInstantWinButton)
    protected View runInstantWinButton;

    /**
     * Holds 1 or 2. It becomes 2 as soon as startAnimationChapter01 runs, because that method goes
     * straight on to chapter 2.
     */
    int animationId;

    /**
     * Set before the check runs, so the end check and its dialog happen at most once per saved
     * state.
     */
    boolean isCheckedCampaignEnd;

    public static RIWTopFragment newInstance(InstantWinEvent event, @LayoutRes int tab01ResourceId, @LayoutRes int tab02ResourceId, boolean isCheckedCampaignEnd) {
        RIWTopFragment fragment = new RIWTopFragment();
        Bundle bundle = fragment.createBundle(new Bundle(), event, tab01ResourceId, tab02ResourceId);
        // Stored in the arguments under the same key that restoreLocalValues reads.
        bundle.putBoolean(BundleKeys.isCheckedCampaignEnd, isCheckedCampaignEnd);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     *フッター表示
     */
    public boolean isVisibleFooter() {
        return true;
    }

    /**
     * キャンペーンスタートボタンタップ
     */
    @OnClick(R.id.runInstantWinButton)
    void onClickRunInstantWinButton(View view) {
        logEvent("campaignTop-Next", null);
        // Posts the result of updating the event's action type to 200.
        EventBus.getDefault().post(event.updateActionType(200));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        McdClickGuard.guard(runInstantWinButton);
        if (!isCheckedCampaignEnd) {
            // キャンペーン期間チェック
            isCheckedCampaignEnd = true;
            Date now = new Date();
            boolean isCampaignEnd = InstantWinJob.isCampaignEnd(event, now);
            if (!isCampaignEnd) {
                runInstantWinButton.setEnabled(true);
            } else {
                runInstantWinButton.setEnabled(false);
                EventBus.getDefault().post(new ShowCampaignEndDialogEvent(event));
            }
        }
    }

    @Override
    protected void restoreLocalValues(Bundle savedInstanceState) {
        super.restoreLocalValues(savedInstanceState);
        // Defaults to stage 1 with the check not yet done.
        animationId = savedInstanceState.getInt(BundleKeys.animationId, 1);
        isCheckedCampaignEnd = savedInstanceState.getBoolean(BundleKeys.isCheckedCampaignEnd, false);
    }

    @Override
    protected void sendEvent() {
        logEvent("campaignTop-Display", null);
    }

    /**
     * アニメーション チャプター1
     */
    void startAnimationChapter01() {

        animationId = 1;

        // Starts chapter 1's frames, and chapter 2 begins at once without waiting for them to
        // finish.
        AnimationDrawable drawable = (AnimationDrawable) chapter1AnimationImage.getDrawable();
        drawable.start();

        startAnimationChapter02();
    }

    void startAnimationChapter02()
    {
        animationId = 2;

        AnimationDrawable drawable = (AnimationDrawable) chapter1AnimationImage.getDrawable();
        // When entered directly, as on restore with stage 2, the chapter 1 drawable is idle and is
        // shown on its last frame rather than replayed.
        if(!drawable.isRunning()){
            drawable.selectDrawable(drawable.getNumberOfFrames() - 1);
        }

        List<ViewAnimator> animators = this.animators;
        // Scales the chapter 3 image to 1.34 at once, which also starts the chapter 2 frames. The
        // image then rotates to 3600 degrees, ten turns, over 100 s (36 degrees per second),
        // repeating indefinitely.
        animators.add(
                ViewAnimator.animate(chapter3AnimationImage)
                        .duration(0)
                        .scale(1.34f)
                        .onStart(
                            new AnimationListener.Start() {
                                @Override
                                public void onStart() {
                                    AnimationDrawable drawable = (AnimationDrawable)chapter2AnimationImage.getDrawable();
                                    drawable.start();
                                }
                            }
                        )
                        .thenAnimate(chapter3AnimationImage)
                        .rotation(3600)
                        .duration(100000)
                        .repeatCount(ValueAnimator.INFINITE)
                        .start()
        );
     }

     @Override
     public void storeLocalValues(Bundle bundle) {
         super.storeLocalValues(bundle);
         // Only the low byte of animationId is saved.
         bundle.putInt(BundleKeys.animationId, animationId & 0xff);
         bundle.putBoolean(BundleKeys.isCheckedCampaignEnd, isCheckedCampaignEnd);
     }

    /**
     * ビューにデータを反映する
     */
    protected void updateViews() {
        super.updateViews();
        // Stage 1 plays from the start and stage 2 skips to chapter 2, while other values start
        // nothing.
        switch (animationId & 0xff) {
            case 1:
                startAnimationChapter01();
                break;
            case 2:
                startAnimationChapter02();
                break;
        }
    }
}
