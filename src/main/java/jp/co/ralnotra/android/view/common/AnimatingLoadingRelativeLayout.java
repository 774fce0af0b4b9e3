/*
 * Keeps a loading layout's visibility in step with a small state value, guarded by synchronized
 * blocks on stateLock. show and hide change visibility at once, and calling either one again in
 * the matching state does nothing. The intermediate states showing and hiding are set and left
 * within the same call. The state starts from the construction-time visibility and is synced to
 * the current visibility again on detach.
 */
package jp.co.ralnotra.android.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * アニメーションなしのローディング表示用レイアウト
 * showとhideを列挙しても問題がないようなlock・シンクロ
 **/
public class AnimatingLoadingRelativeLayout extends RelativeLayout {
    /**
     * This is the monitor for show, hide and the detach sync, and it holds the current state.
     */
    private StateLock stateLock;

    public AnimatingLoadingRelativeLayout(Context context) {
        this(context, null);
    }

    public AnimatingLoadingRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatingLoadingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimations();
    }

    /**
     * hide動作
     */
    private void doHide() {

        // Leaving showing only changes the state and does not touch visibility.
        if (this.stateLock.state == State.showing) {
            this.stateLock.state = State.hide;
        } else if (this.stateLock.state == State.hiding) {
            this.stateLock.state = State.hide;
            setVisibility(GONE);
        }

    }

    /**
     * hiding動作
     */
    private void doHiding() {
        // Setting hiding first makes doHide take the branch that sets the view GONE.
        this.stateLock.state = State.hiding;
        doHide();
    }

    /**
     * show動作
     */
    private void doShow() {
        this.stateLock.state = State.show;
        setVisibility(VISIBLE);
    }

    /**
     * showing動作
     */
    private void doShowing() {
        // This delegates directly to doShow, so showing from hide makes the view visible at once.
        doShow();
    }

    private void initAnimations() {
        this.stateLock = new StateLock();
        // The state mirrors the XML visibility, and INVISIBLE counts as hide.
        this.stateLock.state = (this.getVisibility() == VISIBLE) ? State.show : State.hide;
    }

    // 同期用の状態保持オブジェクト
    class StateLock {
        State state;
    }

    // 表示状態
    enum State {
        /**
         * After any call returns, only show or hide is stored, because each path through showing
         * or hiding ends in one of them.
         */
        showing, show, hiding, hide,
    }

    /**
     * ローディング非表示。
     */
    public void hide() {
        // stateLock is kept across detach, so hide and show may be called at any time.
        synchronized (this.stateLock) {
            State state = this.stateLock.state;
            switch (state) {
                case showing: {
                    doHide();
                    break;
                }
                case show: {
                    doHiding();
                    break;
                }
                // hiding falls through to hide, and both leave things unchanged.
                case hiding: {
                }
                case hide: {
                    break;
                }
            }
        }
    }


    // デタッチ時のクリア.
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        synchronized (this.stateLock) {
            // A visibility change made directly through setVisibility is reflected in the state
            // from here on.
            this.stateLock.state = (this.getVisibility() == VISIBLE) ? State.show : State.hide;
        }
    }

    /**
     * ローディング表示。
     */
    public void show() {
        synchronized (this.stateLock) {
            State state = this.stateLock.state;
            switch (state) {
                // When already shown, show is a no-op, so repeated calls are harmless.
                case showing:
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
}
