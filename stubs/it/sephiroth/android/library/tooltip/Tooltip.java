// Stand-in for the target-tooltip library (it.sephiroth.android.library.tooltip), which no registry serves here.
// Written from its caller: Tooltip.make builds a view over the activity's content with a text bubble beside an anchor
// view; it closes on a touch (per its ClosePolicy) or after a timeout, and reports shown / closed / hidden.
package it.sephiroth.android.library.tooltip;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class Tooltip {
    private Tooltip() {
    }

    public enum Gravity { LEFT, RIGHT, TOP, BOTTOM, CENTER }

    public static final class ClosePolicy {
        /** Any touch closes the tooltip and is consumed. */
        public static final ClosePolicy TOUCH_ANYWHERE_CONSUME = new ClosePolicy(true);

        final boolean consume;

        private ClosePolicy(boolean consume) {
            this.consume = consume;
        }
    }

    public interface Callback {
        void onTooltipClose(TooltipView view, boolean fromUser, boolean containsTouch);

        void onTooltipFailed(TooltipView view);

        void onTooltipShown(TooltipView view);

        void onTooltipHidden(TooltipView view);
    }

    public interface TooltipView {
        void show();

        void hide();
    }

    public static final class Builder {
        View anchor;
        Gravity gravity = Gravity.BOTTOM;
        ClosePolicy closePolicy = ClosePolicy.TOUCH_ANYWHERE_CONSUME;
        long showDuration;
        CharSequence text;
        long fadeDuration;
        boolean fitToScreen;
        long showDelay;
        int styleId;
        Callback callback;

        public Builder anchor(View view, Gravity gravity) {
            this.anchor = view;
            this.gravity = gravity;
            return this;
        }

        public Builder closePolicy(ClosePolicy policy, long showDuration) {
            this.closePolicy = policy;
            this.showDuration = showDuration;
            return this;
        }

        /** HTML markup such as &lt;br&gt; is honoured. */
        public Builder text(CharSequence text) {
            this.text = Html.fromHtml(String.valueOf(text), Html.FROM_HTML_MODE_LEGACY);
            return this;
        }

        public Builder fadeDuration(long fadeDuration) {
            this.fadeDuration = fadeDuration;
            return this;
        }

        /** Keeps the bubble inside the screen's width. */
        public Builder fitToScreen(boolean fitToScreen) {
            this.fitToScreen = fitToScreen;
            return this;
        }

        public Builder showDelay(long showDelay) {
            this.showDelay = showDelay;
            return this;
        }

        /** This stand-in draws no arrow. */
        public Builder withArrow(boolean withArrow) {
            return this;
        }

        /** This stand-in draws no overlay of its own (a callback may tint the tooltip view). */
        public Builder withOverlay(boolean withOverlay) {
            return this;
        }

        /** The style applied to the bubble's text. */
        public Builder withStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        public Builder withCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    public static TooltipView make(Context context, Builder builder) {
        return new TooltipViewImpl(context, builder);
    }

    @SuppressLint("ViewConstructor")
    static final class TooltipViewImpl extends FrameLayout implements TooltipView {
        private final Builder builder;
        private final TextView bubble;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private boolean shown;

        TooltipViewImpl(Context context, Builder builder) {
            super(context);
            this.builder = builder;
            bubble = new TextView(context, null, 0, builder.styleId);
            bubble.setText(builder.text);
            if (builder.styleId == 0) {
                bubble.setBackgroundColor(Color.DKGRAY);
                bubble.setTextColor(Color.WHITE);
            }
            int padding = Math.round(8 * getResources().getDisplayMetrics().density);
            bubble.setPadding(padding, padding, padding, padding);
            addView(bubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void show() {
            handler.postDelayed(this::attach, builder.showDelay);
        }

        private void attach() {
            Context context = getContext();
            if (shown || !(context instanceof Activity) || builder.anchor == null) {
                if (builder.callback != null) builder.callback.onTooltipFailed(this);
                return;
            }
            ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
            content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            shown = true;
            setAlpha(0f);
            animate().alpha(1f).setDuration(builder.fadeDuration);
            getViewTreeObserver().addOnGlobalLayoutListener(this::place);
            if (builder.callback != null) builder.callback.onTooltipShown(this);
            if (builder.showDuration > 0) handler.postDelayed(() -> close(false, false), builder.showDuration);
        }

        /** Puts the bubble beside the anchor, on the side the gravity names. */
        private void place() {
            int[] anchorAt = new int[2];
            int[] selfAt = new int[2];
            builder.anchor.getLocationInWindow(anchorAt);
            getLocationInWindow(selfAt);
            int ax = anchorAt[0] - selfAt[0];
            int ay = anchorAt[1] - selfAt[1];
            int aw = builder.anchor.getWidth();
            int ah = builder.anchor.getHeight();
            int bw = bubble.getWidth();
            int bh = bubble.getHeight();
            float x = ax + (aw - bw) / 2f;
            float y = ay + (ah - bh) / 2f;
            switch (builder.gravity) {
                case TOP: y = ay - bh; break;
                case BOTTOM: y = ay + ah; break;
                case LEFT: x = ax - bw; break;
                case RIGHT: x = ax + aw; break;
                default: break;
            }
            if (builder.fitToScreen) x = Math.max(0, Math.min(x, getWidth() - bw));
            bubble.setX(x);
            bubble.setY(y);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() != MotionEvent.ACTION_DOWN) return builder.closePolicy.consume;
            boolean inside = event.getX() >= bubble.getX() && event.getX() <= bubble.getX() + bubble.getWidth()
                    && event.getY() >= bubble.getY() && event.getY() <= bubble.getY() + bubble.getHeight();
            close(true, inside);
            return builder.closePolicy.consume;
        }

        @Override
        public void hide() {
            close(false, false);
        }

        private void close(boolean fromUser, boolean containsTouch) {
            if (!shown) return;
            shown = false;
            handler.removeCallbacksAndMessages(null);
            if (builder.callback != null) builder.callback.onTooltipClose(this, fromUser, containsTouch);
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            if (builder.callback != null) builder.callback.onTooltipHidden(this);
        }
    }
}
