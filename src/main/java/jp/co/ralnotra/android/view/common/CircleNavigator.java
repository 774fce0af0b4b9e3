/*
 * Draws a row of page dots for a pager indicator and moves a filled dot over them as pager
 * callbacks arrive. The pager callbacks only store currentIndex and offset and invalidate; onDraw
 * turns them into a position. onMeasure and centerX share one width formula, so the row is centred
 * in whatever width the view gets.
 */
package jp.co.ralnotra.android.view.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * The page dots under the tutorial pagers: one outlined circle per page, the current page's
 * filled. With followTouch the filled dot slides with the finger; without it, it jumps when the
 * page is selected.
 */
public class CircleNavigator extends View implements IPagerNavigator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int radius;
    private final int circleSpacing;
    private final int strokeWidth;
    private int circleCount;
    private int circleColor = Color.GRAY;
    private boolean followTouch = true;
    private int currentIndex;
    private float offset;

    public CircleNavigator(Context context) {
        super(context);
        radius = UIUtil.dip2px(context, 3);
        circleSpacing = UIUtil.dip2px(context, 8);
        strokeWidth = UIUtil.dip2px(context, 1);
    }

    public int getCircleCount() {
        return circleCount;
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public boolean isFollowTouch() {
        return followTouch;
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The stroke is added on both sides so the outlines are not clipped. At a density of 1,
        // with 4 dots, this is 4*6 + 3*8 + 2 = 50 by 8 pixels. resolveSize still obeys an exact or
        // at-most limit from the parent.
        int width = circleCount * radius * 2 + Math.max(circleCount - 1, 0) * circleSpacing + strokeWidth * 2;
        int height = radius * 2 + strokeWidth * 2;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float centerX(float index) {
        float total = circleCount * radius * 2 + Math.max(circleCount - 1, 0) * circleSpacing;
        float start = (getWidth() - total) / 2f;
        // A fractional index lands between two dots. In a 50-pixel view of 4 dots, start is 1,
        // index 0 sits at 4, index 1 at 18 and index 1.5 at 25.
        return start + radius + index * (radius * 2 + circleSpacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setColor(circleColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < circleCount; i++) {
            canvas.drawCircle(centerX(i), cy, radius, paint);
        }
        // The filled dot is drawn after the outlines so it covers the current one; with no dots
        // there is nothing to fill.
        if (circleCount > 0) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX(currentIndex + (followTouch ? offset : 0f)), cy, radius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (followTouch && position < circleCount) {
            currentIndex = position;
            // The last page has no next dot, so its offset is pinned to 0 and the dot stays on the
            // final circle; positions past the dot count are ignored.
            offset = position == circleCount - 1 ? 0f : positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (position < circleCount) {
            currentIndex = position;
            offset = 0f;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        // The measured width depends on circleCount, so a new layout pass is needed as well as a
        // redraw.
        requestLayout();
        invalidate();
    }
}
