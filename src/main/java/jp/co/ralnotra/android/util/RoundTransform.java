/*
 * Picasso transformation that returns a copy of the bitmap with rounded corners by cutting the
 * image to a rounded-rectangle mask; the corner radius is given in dp and defaults to 9.
 */
package jp.co.ralnotra.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.squareup.picasso.Transformation;

import jp.co.ralnotra.android.main.MyApplication;

public class RoundTransform implements Transformation {
    private Context mContext;
    private int cornersRadius = 9;

    public RoundTransform(Context context) {
        mContext = context;
    }

    public RoundTransform(Context context, int cornersRadius) {
        mContext = context;
        this.cornersRadius = cornersRadius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        // cornersRadius is converted with dpToPx through the application context, not through
        // mContext.
        int radius = (int) MyApplication.getContext().dpToPx(cornersRadius);
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        RectF rectF = new RectF(new Rect(0, 0, w, h));
        canvas.drawRoundRect(rectF, radius, radius, paint);
        Paint srcInPaint = new Paint();
        // SRC_IN keeps source pixels only where the mask drawn above is opaque, so the areas
        // outside the rounded rectangle stay transparent.
        srcInPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0, 0, srcInPaint);
        // Picasso's Transformation contract expects the source to be recycled when a different
        // bitmap is returned.
        source.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        // The key includes the radius, so for example a radius of 12 gives roundcorner12, and
        // results with different radii are cached separately.
        return "roundcorner" + cornersRadius;
    }
}
