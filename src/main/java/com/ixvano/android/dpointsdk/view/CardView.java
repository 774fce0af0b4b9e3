/*
 * Card screen container that either detects an upward vertical fling or hands a whole gesture to
 * its listener. On each ACTION_DOWN it asks CardViewListener.shouldIntercept. When the answer is
 * true, it claims the gesture and reports the final ACTION_UP through onTouchUp. Otherwise it
 * feeds events to a GestureDetector whose FlingListener reports onSwipeUp. setScaledDensity must
 * be called before the fling thresholds mean anything.
 */
package com.ixvano.android.dpointsdk.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixvano.android.dpointsdk.R;
import com.ixvano.android.dpointsdk.fragment.CardFragment;
import com.ixvano.android.dpointsdk.log.AppLog;

import java.util.Locale;

/**
 * カード画面（カード詳細画面） View
 */
public class CardView extends RelativeLayout {

    private static final String logTag = CardFragment.class.getSimpleName();

    private float scaledDensity;
    private GestureDetector gestureDetector;
    private CardViewListener listener;
    private boolean intercepting;

    private class FlingListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * フリック検知
         */
        @Override
        public boolean onFling(final MotionEvent event1, final MotionEvent event2,
                               final float velocityX, final float velocityY) {

            if (event2 == null || event1 == null) {
                return false;
            }

            AppLog.debug(logTag, ".onFling: "
                    + String.format(Locale.US, "%f, %f - %f, %f  r:%f v:%f",
                    event1.getX(), event1.getY(), event2.getX(), event2.getY(),
                    Math.abs((event1.getX() - event2.getX()) / (event1.getY() - event2.getY())),
                    velocityY));

            // Kill the fling if x and y are moving too much (as
            // opposed to a vertical fling)
            if (Math.abs((event1.getX() - event2.getX()) / (event1.getY() - event2.getY())) > 0.2F) {
                // Rejected when horizontal travel is more than 0.2 of vertical: dx 30 over dy 200
                // gives 0.15 and passes, while dx 50 gives 0.25 and fails. With no vertical
                // travel, the float division gives Infinity, which is rejected, or NaN when dx is
                // also 0, which passes here but fails the distance check.
                return false;
            }

            // Otherwise check if the fling moved far enough upward and fast enough to hide the frame
            if (event1.getY() - event2.getY() > CardView.this.scaledDensity * 80
                    && Math.abs(velocityY) > CardView.this.scaledDensity * 100) {

                // Reached only when upward travel exceeds 80 times scaledDensity and speed exceeds
                // 100 times it: at 3.0 that means over 240 px at over 300 px/s. While the field is
                // still 0, any upward move at nonzero speed counts. True is returned even with no
                // listener set.
                if (listener != null)
                    listener.onSwipeUp();
                return true;
            }

            return false;
        }
    }

    public interface CardViewListener {
        void onTouchUp();

        boolean shouldIntercept();

        void onSwipeUp();
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector(context);
    }

    public CardView(Context context) {
        super(context);
        initGestureDetector(context);
    }

    public CardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initGestureDetector(context);
    }

    private void initGestureDetector(Context context) {
        gestureDetector = new GestureDetector(context, new FlingListener());
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (listener != null) {
                // Decided once per gesture; the flag holds for later events until onTouchEvent
                // clears it on ACTION_UP, and with no listener it keeps its previous value.
                intercepting = listener.shouldIntercept();
                AppLog.info(logTag, "onTouchDown mIsIntercept:" + intercepting);
            }
        }
        if (!intercepting) {
            // The inner card layout gets a listener that consumes every touch, so touches on it
            // are not handed back up as unhandled.
            findViewById(R.id.rl_card_view).setOnTouchListener(new OnTouchListener() {
                @Override
                @SuppressLint("ClickableViewAccessibility")
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            // A true result from the detector takes the rest of the gesture away from the
            // children.
            return gestureDetector.onTouchEvent(event);
        }
        // Returning true routes the rest of the gesture to this view's onTouchEvent.
        return true;

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // The flag is cleared only when a listener exists; without one it stays set and every
        // later gesture is consumed here.
        if (intercepting) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (listener != null) {
                    listener.onTouchUp();
                    AppLog.info(logTag, "onTouchUp");
                    intercepting = false;
                }
            }
            return true;
        }
        return false;
    }

    public void setOnCardViewListener(CardViewListener listener) {
        this.listener = listener;
    }

    public void setScaledDensity(float density) {
        scaledDensity = density;
    }
}
