/*
 * Base for transparent surface views whose subclasses draw frames on a background thread at a
 * fixed interval. Each constructor registers the view as its own holder callback. surfaceCreated
 * marks the view alive and starts a HandlerThread that runs DrawRunnable. Each run locks the
 * canvas, calls onFrameDraw, posts the canvas, calls onFrameDrawFinish, then reposts itself after
 * frameDuration. surfaceDestroyed stops and joins that thread. isAlive and handler are shared
 * between the UI thread and the draw thread. Subclasses supply start, stop and isRunning, plus the
 * sizes used for wrap_content.
 */
package jp.co.ralnotra.android.view.framesurfaceview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import jp.co.ralnotra.android.util.Logger;

public abstract class BaseSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "BaseSurfaceView";

    /**
     * 50 ms between frames is about 20 frames per second.
     */
    public static final int DEFAULT_FRAME_DURATION_MILLISECOND = 50;

    private int frameDuration = DEFAULT_FRAME_DURATION_MILLISECOND;
    private boolean isRepeat;
    /**
     * Volatile because the surface callbacks write it on the UI thread while DrawRunnable reads it
     * on the draw thread.
     */
    private volatile boolean isAlive;
    private HandlerThread handlerThread;
    /**
     * Volatile and cleared on stop, so the draw thread sees null and stops reposting itself.
     */
    private volatile SurfaceViewHandler handler;

    private Canvas canvas;


    public BaseSurfaceView(Context context) {
        super(context);
        init();
    }

    public BaseSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化Surface视图
     */
    protected void init() {
        // The surface callbacks drive the draw thread's lifetime.
        getHolder().addCallback(this);
        setBackgroundTransparent();
    }

    public boolean isRepeat() {
        return isRepeat;
    }

    public void setRepeat(boolean repeat) {
        isRepeat = repeat;
    }

    /**
     * Surface视图是否正在运行
     */
    public abstract boolean isRunning();

    /**
     * 开始播放动画
     */
    public abstract void start();

    /**
     * 停止播放动画
     */
    public abstract void stop();

    protected abstract int getDefaultWidth();

    protected abstract int getDefaultHeight();

    /**
     * 渲染当前帧图像
     */
    protected abstract void onFrameDraw(Canvas canvas);

    /**
     * 当前帧图像渲染完成
     */
    protected abstract void onFrameDrawFinish();


    /**
     * 设置Surface为透明背景
     */
    private void setBackgroundTransparent() {
        getHolder().setFormat(PixelFormat.TRANSPARENT);//透明
        // Places the surface above the window, so the transparent pixels show the views beneath
        // it.
        setZOrderOnTop(true);//设置画布，背景透明
    }

    /**
     * 开始渲染线程
     */
    private void startDrawThread() {
        // A new thread is made on each surfaceCreated, because a thread that has quit cannot be
        // started again.
        handlerThread = new HandlerThread("SurfaceViewThread");
        handlerThread.start();
        // getLooper blocks until the new thread's looper is ready.
        handler = new SurfaceViewHandler(handlerThread.getLooper());
        handler.post(new DrawRunnable());
    }

    /**
     * 结束渲染线程
     */
    private void stopDrawThread() {
        // quit drops the pending delayed draw, and join waits for any draw already running. No
        // frame touches the surface after surfaceDestroyed returns.
        handlerThread.quit();
        handler = null;
        try {
            handlerThread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that join cleared.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = getMeasuredWidth();
        int heightSize = getMeasuredHeight();
        // For wrap_content (AT_MOST), the subclass default is used even if it is larger than the
        // parent allows. EXACTLY and UNSPECIFIED keep the size measured by super.
        widthSize = widthMode == MeasureSpec.AT_MOST ? getDefaultWidth() : widthSize;
        heightSize = heightMode == MeasureSpec.AT_MOST ? getDefaultHeight() : heightSize;
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        isAlive = true;
        startDrawThread();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The thread is joined before isAlive is cleared.
        stopDrawThread();
        isAlive = false;
    }

    /**
     * Takes effect at the next repost; the delay already queued keeps its old value.
     */
    public void setFrameDuration(int millisecond) {
        frameDuration = millisecond;
    }

    private class SurfaceViewHandler extends Handler {

        public SurfaceViewHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Handles no messages itself; it only runs the posted DrawRunnable.
            super.handleMessage(msg);
        }
    }

    private class DrawRunnable implements Runnable {

        @Override
        public void run() {
            // Returning here does not repost, so the draw loop ends.
            if (!isAlive) {
                return;
            }
            try {
                // lockCanvas may return null; onFrameDraw then receives null and nothing is
                // posted.
                canvas = getHolder().lockCanvas();
                try {
                    onFrameDraw(canvas);
                } finally {
                    if (canvas != null) {
                        getHolder().unlockCanvasAndPost(canvas);
                    }
                }
            } catch (Exception e) {
                // Any drawing error is only logged, and the loop goes on.
                Logger.error(TAG, e.getMessage());
            } finally {
                // Runs after every attempt, even a failed one.
                onFrameDrawFinish();
            }
            if (handler != null) {
                // Each frame is spaced by frameDuration plus the time the draw took.
                handler.postDelayed(this, frameDuration);
            }
        }
    }

}
