/*
 * Plays the result animation after a QR scan: a point image pops in, then a white flash, a
 * rotating background, a star and title, the logo and bottom bar, a ribbon and finally endless
 * confetti. startAnimation builds ViewAnimator chains and links them through onStop callbacks. The
 * point chain starts the main and background-rotation chains, and the main chain starts the ribbon
 * and, only while the fragment is resumed, the confetti. Every started animator is collected in
 * animators so stopAnimation can cancel it. The two share buttons log a tap and post a click event
 * on the default EventBus.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.github.jinatonic.confetti.ConfettiManager;
import com.github.jinatonic.confetti.ConfettiSource;
import com.github.jinatonic.confetti.ConfettoGenerator;
import com.github.jinatonic.confetti.Utils;
import com.github.jinatonic.confetti.confetto.BitmapConfetto;
import com.github.jinatonic.confetti.confetto.Confetto;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacClickEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * BigMacQRのアニメーション制御をおこなうFragment
 * 両方のアニメーションを受け持つ base fragment となっている
 */
public class BMAnimationBaseFragment extends BMBaseFragment {

    @BindView(R.id.image_bg_rotate)
    ImageView imageBgRotate;
    @BindView(R.id.image_get_point)
    ImageView imageGetPoint;
    @BindView(R.id.layout_logo)
    PercentRelativeLayout layoutLogo;
    @BindView(R.id.viewWhite)
    View viewWhite;
    @BindView(R.id.image_star_shadow)
    ImageView imageStarShadow;
    @BindView(R.id.image_star)
    ImageView imageStar;
    @BindView(R.id.image_rankup)
    ImageView imageRankup;
    @BindView(R.id.label_rankup_title)
    TextView labelRankupTitle;
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;
    @BindView(R.id.image_title)
    ImageView imageTitle;
    @BindView(R.id.layout_ribon)
    PercentRelativeLayout layoutRibon;
    @BindView(R.id.label_sub_copy)
    TextView labelSubCopy;
    @BindView(R.id.layout_bottom)
    PercentRelativeLayout layoutBottom;
    @BindView(R.id.label_point)
    TextView labelPoint;
    @BindView(R.id.view_confetti)
    View viewConfetti;
    @BindView(R.id.btn_twitter)
    ImageButton btnTwitter;
    @BindView(R.id.btn_facebook)
    ImageButton btnFacebook;

    // アニメーション
    ConfettiManager confettiManager;
    /**
     * The builders are fields so the onStop callbacks can test them for null; stopAnimation nulls
     * them, which keeps a running chain from starting its successors.
     */
    AnimationBuilder rotateBackgroundAnimation;
    AnimationBuilder pointAnimation;
    AnimationBuilder mainAnimation;
    AnimationBuilder ribbonAnimation;
    AnimationBuilder backgroundRotateAnimation;

    // 表示状態
    private boolean isActive = false;

    // アニメーション保持配列
    List<ViewAnimator> animators = new ArrayList<>();

    //---------------------------------------------------------------------------
    // Publics
    //---------------------------------------------------------------------------

    @Override
    public void onPause() {

        // isActive is read only when the main chain ends, to decide on confetti; if that moment
        // falls while paused, confetti is skipped and resuming does not start it.
        super.onPause();

        // ステータス管理
        isActive = false;
    }

    @Override
    public void onResume() {

        super.onResume();

        // ステータス管理
        isActive = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){

        // Applied once per created view, after the base class has handled onViewCreated.
        super.onViewCreated(view, savedInstanceState);

        // 連打防止
        McdClickGuard.guard(btnTwitter, btnFacebook);
    }

    /**
     * 結果画面用アニメーション開始（試食結果・ランクアップ）
     *
     * @param isTasting 試食の場合true
     * @param isRankup ランクアップの場合true
     */
    public void startAnimation(boolean isTasting, boolean isRankup, Bitmap bitmap) {

        Point size = new Point();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(getContext().WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getSize(size);

        // 本体
        ViewGroup container = (ViewGroup) getView();

        // 点数セット(試食：50/購入：100)
        if (isTasting) {
            // The tasting result shows the 50-point image; any other scan shows the 100-point
            // image and is the only case that logs the result-display event.
            imageGetPoint.setImageResource(R.drawable.bm_50point);
        } else {
            imageGetPoint.setImageResource(R.drawable.bm_100point);
            // ログ用QRコード読み取り
            ContentsManager.logEvent("BIGMac50th-qrResult-Display", null);
        }

        // ランクアップ
        if (isRankup) {
            // Without a rank-up the image is cleared rather than left alone, so an image set by an
            // earlier call does not stay visible.
            imageRankup.setImageResource(R.drawable.bm_rankup);
        } else {
            // データクリア
            imageRankup.setImageBitmap(null);
        }

        // リボンアニメーション
        ribbonAnimation = ViewAnimator.animate(layoutRibon)
                .alpha(0.0f, 1.0f)
                .duration(700);

        //　背景回転アニメーション
        backgroundRotateAnimation = ViewAnimator.animate(imageBgRotate)
                .alpha(0.0f, 1.0f)
                .rotation(18.0f)
                .startDelay(1000)
                .duration(500)
                .thenAnimate(imageBgRotate)
                .rotation(180.0f)
                .duration(5000);

        // メインアニメーション
        mainAnimation = ViewAnimator.animate(viewWhite)
                .alpha(0.0f, 1.0f)
                .startDelay(1350)
                .duration(500)
                // 0.5秒で表示＆消えるアニメーション
                .thenAnimate(imageGetPoint, layoutLogo, imageBgRotate)
                .alpha(0.0f, 0.0f)
                .duration(0)
                .thenAnimate(viewWhite)
                .alpha(1.0f, 0.0f)
                .duration(500)
                .thenAnimate(imageBgRotate)
                // 5秒で表示＆回転
                .alpha(0.0f, 1.0f)
                .duration(5000)
                .rotation(180.0f)
                // 星、0.5秒で表示＆ちょっと回転
                // 影は0.1秒遅れて0.5秒で表示しちょっと回転
                .andAnimate(imageStar)
                .alpha(0.0f, 1.0f)
                .scale(4.0f, 1.0f)
                .rotation(40.0f, 0.0F)
                .duration(500)
                .andAnimate(imageStarShadow)
                .startDelay(100)
                .alpha(0.0f, 1.0f)
                .scale(4.0f, 1.0f)
                .rotation(40.0f, 0.0F)
                .duration(500)
                // 影消す
                .thenAnimate(imageStarShadow)
                .alpha(1.0f, 0.0f)
                .scale(1.0f, 1.5f)
                .duration(300)
                // タイトルを表示させる
                .andAnimate(layoutTitle, labelRankupTitle)
                .alpha(0.0f, 1.0f)
                .duration(500)
                // ロゴとボトムとランクアップを表示させる
                .thenAnimate(layoutLogo, layoutBottom, imageRankup)
                .alpha(1.0f, 1.0f)
                .duration(0)
                .onStop(new AnimationListener.Stop() {
                    // Runs once the whole main chain has ended, that is after its last step
                    // instantly shows the logo, bottom bar and rank-up image at full opacity.
                    @Override
                    public void onStop() {

                        // リボンアニメ開始
                        if (ribbonAnimation != null) {
                            // The 700 ms ribbon fade starts before the isActive check, so it plays
                            // even while paused; it goes into animators so stopAnimation can
                            // cancel it.
                            animators.add(ribbonAnimation.start());
                        }

                        // 表示状態の場合のみ動作する
                        if(!isActive) {
                            // Everything below builds and starts the confetti, which only begins
                            // while the fragment is resumed.
                            return;
                        }

                        // 定数
                        final int MARGIN_TOP = (int) MyApplication.getContext().dpToPx(6);
                        // 最大値設定
                        final int MIN_SPEED = (int) MyApplication.getContext().dpToPx(150);
                        // MAX_SPEED is the base downward speed and MIN_SPEED its spread, so pieces
                        // fall at between MAX_SPEED - MIN_SPEED and MAX_SPEED + MIN_SPEED;
                        // horizontally they drift at 0 give or take MIN_SPEED, left or right.
                        final int MAX_SPEED = (int) MyApplication.getContext().dpToPx(300);
                        // Each piece starts at 180 degrees give or take 180, so anywhere from 0 to
                        // 360.
                        final int rotateCount = (int) 180;
                        // Spin acceleration is 360 give or take 180, capped at a target rotational
                        // speed of 360.
                        final int rotateSpeed = (int) 180;
                        // Ten entries, with each of five colours listed twice, which keeps every
                        // colour equally likely.
                        final int[] colors = {
                                Color.parseColor("#8bffb2"),
                                Color.parseColor("#f92a89"),
                                Color.parseColor("#fe795a"),
                                Color.parseColor("#c9ff5f"),
                                Color.parseColor("#2a72f1"),

                                Color.parseColor("#8bffb2"),
                                Color.parseColor("#f92a89"),
                                Color.parseColor("#fe795a"),
                                Color.parseColor("#c9ff5f"),
                                Color.parseColor("#2a72f1")
                        };

                        // 紙吹雪開始位置
                        ConfettiSource confettiSource = new ConfettiSource(0, -MARGIN_TOP, container.getWidth(), -MARGIN_TOP);

                        // The bitmaps are built once per run, before the manager starts, so
                        // generateConfetto only picks from the list.
                        List<Bitmap> bitmaps = new ArrayList<>();
                        int[] paperSizes = new int[]{
                                (int) MyApplication.getContext().dpToPx(4),
                                (int) MyApplication.getContext().dpToPx(6),
                                (int) MyApplication.getContext().dpToPx(8),
                                (int) MyApplication.getContext().dpToPx(10),
                                (int) MyApplication.getContext().dpToPx(12),
                        };
                        // Every size is paired with every colour entry: 5 sizes x 10 entries = 50
                        // square bitmaps.
                        for (int sizeOfPaper : paperSizes) {
                            for (int color : colors) {
                                bitmaps.add(Utils.createSquareBitmap(color, sizeOfPaper));
                            }
                        }

                        // Captured as a final count for the generator; random.nextInt(50) returns
                        // 0 to 49, so every bitmap index is reachable and none falls outside the
                        // list.
                        final int numBitmaps = bitmaps.size();
                        // Pieces are emitted from a line across the container's full width just
                        // above its top edge, 40 per second and none at the start; the emission
                        // duration of Long.MAX_VALUE keeps it going until stopAnimation calls
                        // terminate.
                        confettiManager = new ConfettiManager(getContext(), new ConfettoGenerator() {
                            @Override
                            public Confetto generateConfetto(Random random) {
                                return new BitmapConfetto(bitmaps.get(random.nextInt(numBitmaps)));
                            }
                        }, confettiSource, container)
                                .setVelocityX(0, MIN_SPEED)
                                .setVelocityY(MAX_SPEED, MIN_SPEED)
                                .setInitialRotation(rotateCount, rotateCount) // 初期角度
                                .setRotationalAcceleration(rotateSpeed * 2, rotateSpeed) // 加速度
                                .setTargetRotationalVelocity(rotateSpeed * 2) // 加速MAX
                                .setNumInitialCount(0) // 初期表示数
                                .setEmissionDuration(Long.MAX_VALUE) // 発生持続時間
                                .setEmissionRate(40) // 毎秒発生数
                                .animate();
                    }
                });

        // 中心再生アニメーション
        pointAnimation = ViewAnimator.animate(imageGetPoint)
                .scale(0.0f, 0.0f)
                .andAnimate(layoutLogo, imageRankup, imageStar, imageStarShadow, labelRankupTitle,
                        layoutTitle, layoutRibon, layoutBottom, viewWhite)
                .alpha(0.0f, 0.0f)
                .duration(50)

                .thenAnimate(imageGetPoint)
                .alpha(1.0f, 1.0f)
                .scale(0.0f, 1.0f)
                .duration(400)

                // ロゴを表示させる
                .thenAnimate(layoutLogo)
                .alpha(0.0f, 1.0f)
                .duration(200)

                .onStop(new AnimationListener.Stop() {
                    // Fires after the point chain's three steps (50 + 400 + 200 = 650 ms): hide
                    // everything, pop the point image from scale 0 to 1, then fade the logo in.
                    @Override
                    public void onStop() {

                        // アニメーション開始
                        if (mainAnimation != null) {
                            // The main and background-rotation chains start together here; their
                            // start delays of 1350 ms and 1000 ms make the background rotation
                            // begin first and the white flash 350 ms later.
                            animators.add(mainAnimation.start());
                        }

                        // 背景
                        if (backgroundRotateAnimation != null) {
                            animators.add(backgroundRotateAnimation.start());
                        }
                    }
                });

        // 背景アニメーション
        rotateBackgroundAnimation = ViewAnimator.animate(imageBgRotate)
                .rotation(90.0f)
                .duration(2500);
        // This rotation starts at once and runs for 2500 ms alongside the point chain started
        // next, so the background is already turning before either onStop fires.
        animators.add(rotateBackgroundAnimation.start());

        // 中心アニメーション
        animators.add(pointAnimation.start());
    }

    /**
     * アニメーション停止（全アニメーション）
     */
    public void stopAnimation() {

        // アニメーション消去
        // The builders go first: where a cancel runs the stop callbacks, they then start nothing
        // and add nothing to the list being walked.
        rotateBackgroundAnimation = null;
        pointAnimation = null;
        mainAnimation = null;
        ribbonAnimation = null;
        backgroundRotateAnimation = null;

        // アニメーション停止
        for (ViewAnimator animator : animators) {

            // Cancels every animator started so far, then drops the list.
            if (animator != null) {
                // cancel is called only on entries that exist; a repeat call to stopAnimation
                // finds an empty list and null builders and does nothing more.
                animator.cancel();
            }
        }

        // アニメーション停止
        animators.clear();

        // Ends the endless emission set up in startAnimation; the field is nulled so a later
        // stopAnimation skips this step.
        if (confettiManager != null) {
            confettiManager.terminate();
            confettiManager = null;
        }
    }

    //---------------------------------------------------------------------------
    // Onclick
    //---------------------------------------------------------------------------

    /**
     * Facebookボタン押下
     */
    @OnClick(R.id.btn_facebook)
    void onClickFacebookButton() {

        // タップログ
        ContentsManager.logEvent("BIGMac50th-share-FB-Start", null);

        // 処理
        EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goFacebook));
    }

    /**
     * Twitterボタン押下
     */
    @OnClick(R.id.btn_twitter)
    void onClickTwitterButton() {

        // タップログ
        ContentsManager.logEvent("BIGMac50th-share-twitter-Start", null);

        // 処理
        EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goTwitter));
    }
}
