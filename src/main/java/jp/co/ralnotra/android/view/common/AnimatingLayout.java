/*
 * Shows a loading indicator, a FrameSurfaceView child with id loading_image. show makes the layout
 * visible at once and starts the child after a delay posted on a main-looper Handler. hide cancels
 * any pending start, stops the child and sets the layout GONE. The child is looked up lazily and
 * cached, on attach or on show. On detach the handler is cleared and set to null and is not
 * recreated, so after that show only changes visibility.
 */
package jp.co.ralnotra.android.view.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;

/**
 * ローディングアニメーション表示用レイアウト
 */
public class AnimatingLayout extends RelativeLayout {
    private Handler handler;
    private FrameSurfaceView loadingImage;

    public AnimatingLayout(Context context) {
        this(context, null);
    }

    public AnimatingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimations();
    }

    private void initAnimations() {
        handler = new Handler(Looper.getMainLooper());
    }

    private void startLoadingImage() {
        if (loadingImage != null) {
            loadingImage.start();
        }
    }

    private void removeHandler() {
        if (handler != null) {
            // A null token removes every pending callback and message.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public void show() {
        show(0);
    }

    public void hide() {
        if (handler != null) {
            // This cancels a start that has not fired yet, so hide called during the delay wins.
            handler.removeCallbacksAndMessages(null);
        }
        if (loadingImage != null) {
            loadingImage.stop();
        }
        setVisibility(GONE);
    }

    /**
     * Example: show(300) makes the layout visible now and starts the child 300 ms later, and
     * show() uses 0. Each call posts another start.
     */
    public void show(int waitTimeMillisecond) {
        setVisibility(VISIBLE);

        initLoadingImage();

        if (handler != null) {
            handler.postDelayed(() -> {
                startLoadingImage();
            }, waitTimeMillisecond);
        }
    }

    /**
     * LoadingImageを取得.
     */
    public void initLoadingImage() {
        // The first lookup result is cached. If no such child exists it stays null, and start and
        // stop are skipped.
        if (loadingImage == null) {
            this.loadingImage = findViewById(R.id.loading_image);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Looking the child up on attach finds it once the layout's children have been inflated.
        initLoadingImage();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeHandler();
    }

}
