// Stand-in for BlurView (com.eightbitlab:blurview), which no registry serves here. Written from its callers: a
// FrameLayout that shows, behind its children, a blurred copy of the part of the root view it covers. Before each draw
// pass of the window the root is drawn, scaled down, into a bitmap that the blur algorithm then blurs.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private static final float SCALE = 8f;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Settings settings;
    private Bitmap blurred;
    private boolean rendering;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Blurs what rootView draws under this view. */
    public BlurViewFacade setupWith(ViewGroup rootView) {
        if (settings != null) settings.detach();
        settings = new Settings(rootView);
        setWillNotDraw(false);
        if (isAttachedToWindow()) settings.attach();
        invalidate();
        return settings;
    }

    /** Turns the blur set up by setupWith on or off; before setupWith there is nothing to turn. */
    public void setBlurEnabled(boolean enabled) {
        if (settings != null) settings.setBlurEnabled(enabled);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (settings != null) settings.attach();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (settings != null) settings.detach();
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(Canvas canvas) {
        // Skipped while the root draws into the blur bitmap, so the view does not blur itself.
        if (rendering) return;
        if (settings != null && settings.enabled && blurred != null) {
            canvas.drawBitmap(blurred, null, new Rect(0, 0, getWidth(), getHeight()), paint);
        }
        super.draw(canvas);
    }

    private final class Settings implements BlurViewFacade, ViewTreeObserver.OnPreDrawListener {
        final ViewGroup root;
        Drawable frameClear;
        BlurAlgorithm algorithm = new RenderScriptBlur(getContext());
        float radius = 16f;
        boolean fixedMatrix;
        boolean enabled = true;
        int[] offset;

        Settings(ViewGroup root) {
            this.root = root;
        }

        void attach() {
            root.getViewTreeObserver().addOnPreDrawListener(this);
        }

        void detach() {
            root.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        @Override
        public boolean onPreDraw() {
            if (enabled && getVisibility() == VISIBLE && getWidth() > 0 && getHeight() > 0) update();
            return true;
        }

        private void update() {
            int w = Math.max(1, (int) Math.ceil(getWidth() / SCALE));
            int h = Math.max(1, (int) Math.ceil(getHeight() / SCALE));
            Bitmap bitmap = blurred != null && blurred.getWidth() == w && blurred.getHeight() == h
                    ? blurred : Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            if (offset == null || !fixedMatrix) {
                int[] rootLocation = new int[2];
                int[] location = new int[2];
                root.getLocationOnScreen(rootLocation);
                getLocationOnScreen(location);
                offset = new int[] {rootLocation[0] - location[0], rootLocation[1] - location[1]};
            }
            Canvas canvas = new Canvas(bitmap);
            canvas.scale(1f / SCALE, 1f / SCALE);
            canvas.translate(offset[0], offset[1]);
            if (frameClear != null) {
                frameClear.setBounds(0, 0, root.getWidth(), root.getHeight());
                frameClear.draw(canvas);
            }
            rendering = true;
            try {
                root.draw(canvas);
            } finally {
                rendering = false;
            }
            blurred = algorithm.blur(bitmap, radius / SCALE * 2f);
        }

        @Override
        public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
            frameClear = frameClearDrawable;
            return this;
        }

        @Override
        public BlurViewFacade setBlurAlgorithm(BlurAlgorithm blurAlgorithm) {
            algorithm.destroy();
            algorithm = blurAlgorithm;
            return this;
        }

        @Override
        public BlurViewFacade setBlurRadius(float blurRadius) {
            radius = blurRadius;
            return this;
        }

        @Override
        public BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
            fixedMatrix = hasFixedTransformationMatrix;
            offset = null;
            return this;
        }

        @Override
        public BlurViewFacade setBlurEnabled(boolean blurEnabled) {
            enabled = blurEnabled;
            invalidate();
            return this;
        }
    }
}
