/*
 * An ImageView that keeps its normally measured width and, when a non-zero scale is set, replaces
 * the measured height with width × scale.
 */
package jp.co.ralnotra.android.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class AdjustSizeImageView extends ImageView {

    /**
     * A value of 0 turns the adjustment off.
     */
    private double size_scale = 0;

    public AdjustSizeImageView(Context context)
    {
        super(context);
    }

    public AdjustSizeImageView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public AdjustSizeImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        if (size_scale == 0) {
            setMeasuredDimension(width, getMeasuredHeight());
        } else {
            // Example: width 300 with scale 0.5 gives a height of 150, and fractions are
            // truncated.
            setMeasuredDimension(width, (int)(width * size_scale));
        }
    }

    /**
     * This does not request a layout itself, so the new scale applies at the next measure pass.
     */
    public void setSizeScale(double size_scale)
    {
        this.size_scale = size_scale;
    }

}
