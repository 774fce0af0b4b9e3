/*
 * Draws the source image onto a new pooled bitmap of the requested size, clipped so that only the
 * two top corners are rounded. The corner radius, given in dp, is also part of the disk cache key.
 */
package jp.co.ralnotra.android.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

import jp.co.ralnotra.android.main.MyApplication;

public class TopRoundGlideTransform extends BitmapTransformation {

    /**
     * Default radius in dp; it is converted to pixels on each transform.
     */
    private float radius = 9f;


    public TopRoundGlideTransform() {
    }

    public TopRoundGlideTransform(float radius) {
        this.radius = radius;
    }



    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int toRadius = (int) MyApplication.getContext().dpToPx(radius);
        Path path = new Path();
        // The radii are x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the top two corners curve; e.g. radius 9 rounds each top corner by dpToPx(9) pixels,
        // truncated to an int.
        path.addRoundRect(new RectF(0, 0, outWidth, outHeight), new float[]{toRadius, toRadius,  toRadius, toRadius, 0, 0, 0, 0}, Path.Direction.CW);
        canvas.clipPath(path);
        // The source is drawn at its own size from the origin and is not scaled to outWidth and
        // outHeight.
        canvas.drawBitmap(toTransform, 0, 0, null);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Including the radius keeps different radii from sharing cached results, e.g. the default
        // key text is TopRoundGlideTransform9.0.
        messageDigest.update(("TopRoundGlideTransform" + radius).getBytes());
    }
}
