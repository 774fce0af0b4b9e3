/*
 * A ConstraintLayout that changes one of its two measured dimensions so that height equals width
 * times aspectRatio. The constructor reads four styleable attributes. onMeasure then picks the
 * axis to change and passes rebuilt specs, with the original modes kept, to ConstraintLayout so
 * the children are laid out inside the adjusted size.
 */
package jp.co.ralnotra.android.view.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.ralnotra.android.R;

/*
aspectRatioに合わせて縦または横のサイズを調整するConstraintLayout
 */
public class AdjustSizeConstraintLayout extends ConstraintLayout {

    /**
     * aspectRatio is height divided by width, and the default of 1 gives a square.
     */
    float aspectRatio = 1f;
    /**
     * When false, the dimension that is too long is shrunk so the box fits inside the given size.
     * When true, the dimension that is too short is grown so the box covers it.
     */
    boolean adjustSizeMax = false;
    /**
     * When one of these two flags blocks the axis the first branch would change, the second branch
     * is still tested.
     */
    boolean disableWidth = false;
    boolean disableHeight = false;

    public AdjustSizeConstraintLayout(Context context) {
        this(context, null);
    }

    public AdjustSizeConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdjustSizeConstraintLayout(Context context, AttributeSet attrs, int defStyle ) {
        super( context, attrs, defStyle );
        if (attrs != null) {
            // The indexes are positions in the styleable array, so they must match its order. Note
            // that index 3 feeds disableWidth and index 2 feeds disableHeight.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdjustSizeConstraintLayout, defStyle, 0);
            aspectRatio = a.getFraction(0, 1, 1, aspectRatio);
            adjustSizeMax = a.getBoolean(1, adjustSizeMax);
            disableWidth = a.getBoolean(3, disableWidth);
            disableHeight = a.getBoolean(2, disableHeight);
            a.recycle();
        }

    }


    @Override
    protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec ) {
        int width = MeasureSpec.getSize( widthMeasureSpec );
        int height = MeasureSpec.getSize( heightMeasureSpec );
        int widthMode = MeasureSpec.getMode( widthMeasureSpec );
        int heightMode = MeasureSpec.getMode( heightMeasureSpec );

        // Example with a 1000x1000 spec and a ratio of 0.5: desiredWidth is 2000 and desiredHeight
        // is 500. In fit mode the height becomes 500, giving 1000x500. With adjustSizeMax the
        // width becomes 2000, giving 2000x1000.
        int desiredWidth = (int)(height / aspectRatio);
        int desiredHeight = (int)(width * aspectRatio);
        if( (!adjustSizeMax && desiredWidth > width || adjustSizeMax && desiredHeight > height) && !disableHeight){
            setMeasuredDimension(width, desiredHeight);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, widthMode);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(desiredHeight, heightMode);
        } else if( (!adjustSizeMax && desiredHeight > height || adjustSizeMax && desiredWidth > width) && !disableWidth){
            setMeasuredDimension(desiredWidth, height);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(desiredWidth, widthMode);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, heightMode);
        }
        // The final measured size comes from ConstraintLayout measuring with these specs.
        super.onMeasure( widthMeasureSpec, heightMeasureSpec );
    }

}
