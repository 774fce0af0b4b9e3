/*
 * An image view, not a surface view, that plays a loading GIF from a drawable resource through
 * Glide. start loads the GIF into the view, which also starts its animation. stop halts the
 * animation only when the current drawable is a GifDrawable.
 */
package jp.co.ralnotra.android.view.framesurfaceview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import jp.co.ralnotra.android.R;

public class FrameSurfaceView extends androidx.appcompat.widget.AppCompatImageView {

    private static final int gifRes = R.drawable.burger_loading;

    public FrameSurfaceView(Context context) {
        super(context);
    }

    public FrameSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        if (getContext() != null) {
            try {
                RequestBuilder<GifDrawable> requestBuilder = Glide.with(getContext())
                        .asGif()
                        .load(gifRes)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                // Replaces the current drawable; calling start again reloads the GIF.
                requestBuilder.into(this);
            } catch(Exception e) {
                // Load errors are reported instead of thrown, and the view keeps whatever it
                // showed before.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    public void stop() {
        // The instanceof check is false for null, so an empty view or a non-GIF drawable is left
        // as is.
        if (getDrawable() != null && getDrawable() instanceof GifDrawable) {
             GifDrawable drawable = (GifDrawable) getDrawable();
             if (drawable.isRunning()) {
                 drawable.stop();
             }
        }
    }

}
