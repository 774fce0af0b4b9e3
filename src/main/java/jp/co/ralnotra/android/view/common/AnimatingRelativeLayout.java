/*
 * Shows a loading layout after a delay and plays the AnimationDrawable background of its
 * loading_image child. show from hide enters showing and posts, on a main-looper handler, a run
 * after delayTime. That run either parks in locking while setLock(true) holds, or makes the view
 * visible and starts a looping, callback-wrapped animation. hide cancels a pending or parked show
 * outright. When the view is shown, hide enters hiding, and the animation's end-of-pass callback,
 * or an immediate call when not animating, sets the view GONE. State changes are made under
 * stateLock, and detach resets everything to hide.
 */
package jp.co.ralnotra.android.view.common;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import jp.co.ralnotra.android.R;

/**
 * ローディングアニメーション表示用レイアウト
 * showとhideを列挙しても問題がないようなlock・シンクロ
 **/
public class AnimatingRelativeLayout extends RelativeLayout {
    /**
     * This is the monitor for every state change, and isLock is read and written under it as well.
     */
    private StateLock stateLock;
    /**
     * The handler is created in doShowing and set back to null once the delayed run fires or is
     * cancelled.
     */
    private Handler _handler;
    private ImageView loadingImage;
    /**
     * This is the delay in milliseconds before the view appears. It is overwritten by each
     * show(Integer) and reused by show().
     */
    private Integer delayTime = 500;
    /**ローディング中に呼び出しを抑制*/
    private boolean isLock = false;
    /**
     * This is set true once doShow has started an animation, and doHiding reads it to decide
     * whether to wait for the finish callback.
     */
    private boolean isAnimating = false;

    public AnimatingRelativeLayout(Context context) {
        this(context, null);
    }

    public AnimatingRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimations();
    }

    /**
     * hide動作
     */
    private void doHide() {
        // This cancels a pending delayed show, so hide during showing or locking means the view
        // never appears.
        removeHandler();

        // In showing or locking this class has not made the view visible yet, so only the state
        // changes.
        if (this.stateLock.state == State.showing || this.stateLock.state == State.locking) {
            this.stateLock.state = State.hide;

        } else if (this.stateLock.state == State.hiding) {
            stopAnimation();
            this.stateLock.state = State.hide;
            setVisibility(GONE);
        }

    }

    /**
     * hiding動作
     */
    private void doHiding() {
        // While animating the view stays visible. The animation's finish callback calls doHide, which sees hiding
        // and hides it at the end of the current pass. Without an animation it is hidden at once.
        this.stateLock.state = State.hiding;
        if (!isAnimating) {
            doHide();
        }
    }

    /**
     * show動作
     */
    private void doShow() {

        // From hiding the view is still visible and animating, so only the state flips back. The
        // next finish callback then finds show and leaves the view up.
        if (this.stateLock.state == State.hiding) {
            this.stateLock.state = State.show;

        } else if (this.stateLock.state == State.showing) {
            this.stateLock.state = State.show;
            setVisibility(VISIBLE);
            try {
                // The background of loading_image must be an AnimationDrawable. It is replaced by
                // a wrapped copy whose start() loops, so the listener fires at the end of every
                // pass and calls doHide under stateLock.
                AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getBackground();
                AnimationDrawableWithCallback animationDrawableWithCallback = new AnimationDrawableWithCallback(animationDrawable);
                animationDrawableWithCallback.setAnimationFinishListener(new AnimationDrawableWithCallback.IAnimationFinishListener() {
                    @Override
                    public void onAnimationFinished(AnimationDrawable drawable) {
                        synchronized(stateLock) {
                            doHide();
                        }
                    }
                });
                loadingImage.setBackground(animationDrawableWithCallback);
                animationDrawableWithCallback.start();
                isAnimating = true;
            } catch (Exception e) {
                isAnimating = false;
            }
        }
    }

    /**
     * showing動作
     */
    private void doShowing() {
        // Example: show() from hide with the default 500 enters showing. A hide within 500 ms
        // cancels the post and the view never shows; otherwise doShow runs, or the state parks in
        // locking.
        this.stateLock.state = State.showing;
        // Clearing an existing handler ensures that only one delayed show is pending.
        if(_handler == null) {
            _handler = new Handler(Looper.getMainLooper());
        } else {
            _handler.removeCallbacksAndMessages(null);
        }
        _handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The handler is dropped before taking the lock, so a later doShowing creates a
                // fresh one.
                removeHandler();
                synchronized(stateLock) {
                    if (isLock) {
                        stateLock.state = State.locking;
                    } else {
                        doShow();
                    }
                }
            }
        }, delayTime);
    }

    private void initAnimations() {
        this.stateLock = new StateLock();
        this.stateLock.state = (this.getVisibility() == VISIBLE) ? State.show : State.hide;
    }

    private void removeHandler() {
        if(_handler != null) {
            _handler.removeCallbacksAndMessages(null);
            _handler = null;
        }
    }

    /**
     * Exceptions, such as a null loadingImage or a non-animation background, are ignored.
     */
    private void stopAnimation() {
        try {
            AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getBackground();
            animationDrawable.stop();
            // Clearing the callback detaches the drawable from the view, so it stops invalidating
            // it.
            animationDrawable.setCallback(null);

        } catch (Exception e) {

        }
    }

    // 同期用の状態保持オブジェクト
    class StateLock {
        State state;
    }

    // 表示状態
    enum State {
        /**
         * locking means the delay elapsed while setLock(true) was in force, and the show waits for
         * setLock(false).
         */
        showing, locking, show, hiding, hide,
    }

    public void show() {
        show(delayTime);
    }

    /**
     * ローディング表示。
     * @param delayTime ミリ秒
     */
    public void show(Integer delayTime) {
        // The value is stored even when the state makes this call a no-op, so a pending timer
        // keeps its old delay.
        this.delayTime = delayTime;
        synchronized (this.stateLock) {
            State state = this.stateLock.state;
            switch (state) {
                // When already shown or pending, this does nothing.
                case showing:
                case locking:
                case show: {
                    break;
                }
                case hiding: {
                    doShow();
                    break;
                }
                case hide: {
                    doShowing();
                    break;
                }
            }
        }
    }

    /**
     * ローディング非表示。
     */
    public void hide() {
        synchronized (this.stateLock) {
            State state = this.stateLock.state;
            switch (state) {
                // A pending or parked show is cancelled, and visibility is left as it was.
                case showing:
                case locking:
                {
                    doHide();
                    break;
                }
                case show: {
                    doHiding();
                    break;
                }
                case hiding: {
                }
                case hide: {
                    break;
                }
            }
        }
    }

    /**
     * ローディング表示中
     */
    public boolean isShownLoading() {
        // This returns true as soon as show was requested, including during the delay before the
        // view is visible.
        synchronized (this.stateLock) {
            State state = this.stateLock.state;
            switch (state) {
                case showing:
                case locking:
                case show: {
                    return true;
                }
                case hiding: { return false; }
                case hide: { return false; }
            }
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The child is looked up again on each attach, because detach sets it to null.
        loadingImage = (ImageView) findViewById(R.id.loading_image);
    }

    // デタッチ時のクリア.
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After this, the state is reset to hide and the view is hidden, so a later show starts over.
        removeHandler();
        stopAnimation();
        this.loadingImage = null;
        synchronized (this.stateLock) {
            this.stateLock.state = State.hide;
        }
        setVisibility(GONE);
    }

    /**
     * ローディング中の再生中の処理並列呼び出し抑制, ロックオン・オフ
     */
    public void setLock(boolean aLock) {
        // Only a change to false while in locking shows the view. The state is set to showing
        // first because doShow only acts from showing or hiding.
        synchronized (this.stateLock) {
            if(isLock != aLock) {
                if(!aLock && this.stateLock.state == State.locking) {
                    this.stateLock.state = State.showing;
                    doShow();
                }
            }
            isLock = aLock;
        }
    }
}
