/*
 * Turns an AnimationDrawable into one that reports reaching its end. It copies every frame and
 * duration, then appends a zero-duration copy of the last frame as a marker. selectDrawable
 * catches any request for that marker index: it calls the listener instead of drawing, and stops
 * first when one-shot. finished is set by stop and cleared by start, so no callback fires while
 * stopped. start() runs in looping mode, so the listener fires once per pass.
 */
package jp.co.ralnotra.android.view.common;

import android.graphics.drawable.AnimationDrawable;

/**
 * 最終フレーム到達時にコールバックを呼んでくれるようになる拡張クラス
 */
public class AnimationDrawableWithCallback extends AnimationDrawable {

    /**
     * This is true after stop and blocks the callback until the next start.
     */
    private boolean                   finished          = false;
    private IAnimationFinishListener  animationFinishListener;

    /**
     * AnimationDrawableと同じ構造にし、最終フレームを加えてコンストラクタ
     * @param animationDrawable 元のAnimationDrawable
     */
    public AnimationDrawableWithCallback(AnimationDrawable animationDrawable) {

        // An n-frame source gives n+1 frames here, so 3 frames of 100 ms become 100, 100, 100, 0.
        // The source needs at least one frame, because the last index is read.
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            this.addFrame(animationDrawable.getFrame(i), animationDrawable.getDuration(i));
        }
        // 終了検知用に最終フレームをもう一度追加する
        this.addFrame(animationDrawable.getFrame(animationDrawable.getNumberOfFrames() - 1), 0);
    }

    @Override
    public void start() {
        // The no-argument start always loops, and start(true) plays once and stops at the
        // callback.
        this.start(false);
    }

    /**
     * Animationを開始する
     * @param aOneShot trueにするとAnimationは一回だけ実行される
     */
    public void start(boolean aOneShot) {
        // OneShotにするかどうか先に決める
        this.setOneShot(aOneShot);
        // 終了通知をリセットする
        finished = false;
        // 開始する
        super.start();
    }

    /**
     * AnimationDrawableと同じ構造にし、最終フレームを加えてコンストラクタ
     * 各フレームのフィルタ設定を一括設定する
     * @param animationDrawable 元のAnimationDrawable
     * @param aFilterBitmap 各フレームに設定するフィルタ設定
     */
    public AnimationDrawableWithCallback(AnimationDrawable animationDrawable, boolean aFilterBitmap) {
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            // setFilterBitmap is called on the source's frame objects, which are the same objects
            // passed to addFrame, so both drawables get the setting.
            animationDrawable.getFrame(i).setFilterBitmap(aFilterBitmap);
            this.addFrame(animationDrawable.getFrame(i), animationDrawable.getDuration(i));
        }
        // 終了検知用に最終フレームをもう一度追加する
        this.addFrame(animationDrawable.getFrame(animationDrawable.getNumberOfFrames() - 1), 0);
    }

    /**
     * 最終フレームを検知しコールバックする
     */
    @Override
    public boolean selectDrawable(int index) {
        // Index n, the marker, triggers this branch. With 3 source frames there are 4 frames in
        // total, and a request for index 3 lands here.
        if (index >= this.getNumberOfFrames() - 1) {
            // 終了済みでなければ終了を通知する
            if (!finished) {
                // OneShotの場合は停止する
                if (this.isOneShot()) this.stop();
                // コールバック
                if (this.animationFinishListener != null) this.animationFinishListener.onAnimationFinished(this);
            }
            // The marker is never selected, so the previously shown frame stays on screen.
            return false;
        }
        return super.selectDrawable(index);
    }

    /**
     * アニメーション終了コールバックを登録する
     * @param listener 終了時に呼ばれるリスナー
     */
    public void setAnimationFinishListener(IAnimationFinishListener listener) {
        // Only one listener is kept, each call replaces it, and null turns the callback off.
        this.animationFinishListener = listener;
    }

    @Override
    public void stop() {
        super.stop();
        // Setting finished after super.stop keeps a late marker request from calling the listener
        // again.
        this.finished = true;
    }

    public interface IAnimationFinishListener {
        /**
         * AnimationDrawableの最終フレーム到達時に呼ばれる
         * 
         * @param aAnimationDrawable
         *            通知元のAnimationDrawableオブジェクト
         */
        public void onAnimationFinished(AnimationDrawable aAnimationDrawable);
    }
}
