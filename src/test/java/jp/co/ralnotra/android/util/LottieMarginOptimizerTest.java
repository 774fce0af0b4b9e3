/*
 * Checks how LottieMarginOptimizer scales an animation to its view, using a 100x80 composition
 * built from inline JSON with no layers, in views sized in pixels. The drawn width is measured by
 * mapping the drawable's bounds through the image matrix and then multiplying by the view's
 * scaleX. That way a scale applied by either the matrix or the view is counted. Each test opens
 * the main screen first and idles the main looper after each change, so layout and posted work
 * have run before the next step.
 */
package jp.co.ralnotra.android.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.util.LottieMarginOptimizer.FillMode;
import jp.co.ralnotra.android.util.LottieMarginOptimizer.OptimizationConfig;
import jp.co.ralnotra.android.util.LottieMarginOptimizer.OptimizationMethod;

/** The scaling that makes a Lottie animation's content fill its view. */
@RunWith(RobolectricTestRunner.class)
public class LottieMarginOptimizerTest {

    /**
     * The quick (view scaling) optimization of a 100x80 animation in a 200x200 view draws it 2.5 times its size, the
     * larger of the two fills, once: 250 wide.
     */
    @Test
    public void theQuickOptimizationScalesTheContentOnce() throws Exception {
        // The JSON gives width 100, height 80 and 30 frames at 30 frames per second, enough for
        // the bounds the test relies on.
        LottieComposition composition = LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.7.0\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":100,\"h\":80,\"layers\":[]}", null).getValue();
        Rect bounds = composition.getBounds();
        Host.openMain();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LottieAnimationView view = new LottieAnimationView(activity);
        view.setComposition(composition);
        // Both sides use twice the width: 2 × 100 = 200, so the view is 200x200.
        activity.setContentView(view, new ViewGroup.LayoutParams(2 * bounds.width(), 2 * bounds.width()));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        LottieMarginOptimizer.INSTANCE.quickOptimize(view);
        for (int frame = 0; frame < 2; frame++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The drawable's bounds mapped through the image matrix give the drawn size inside the
        // view; scaleX below adds the view's own scale.
        RectF drawn = new RectF(view.getDrawable().getBounds());
        view.getImageMatrix().mapRect(drawn);
        // The fills are 200/100 = 2 across and 200/80 = 2.5 down; taking the larger gives 2.5 ×
        // 100 = 250, within 1 px. Applying the scale twice would give 625.
        assertEquals(2.5f * bounds.width(), drawn.width() * view.getScaleX(), 1f);
    }

    /**
     * Parses the same 100x80 JSON as the first test, so each view gets a composition of that size.
     */
    private static LottieComposition composition() {
        return LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.7.0\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":100,\"h\":80,\"layers\":[]}", null).getValue();
    }

    /**
     * Runs the main looper twice for 100 ms each, so layout passes and work posted from them both
     * get a turn.
     */
    private static void idle() {
        for (int frame = 0; frame < 2; frame++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Centre-cropping the 100x80 animation into a 200x200 view, by view scale or by matrix, draws it 250 wide. */
    @Test
    public void theCropCentreModeTakesTheLargerScale() throws Exception {
        Host.openMain();
        // Both methods must draw the same width of 250; the method's name is the failure message,
        // showing which one failed.
        for (OptimizationMethod method : new OptimizationMethod[] {OptimizationMethod.SCALE_VIEW, OptimizationMethod.MATRIX_TRANSFORM}) {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            LottieAnimationView view = new LottieAnimationView(activity);
            view.setComposition(composition());
            activity.setContentView(view, new ViewGroup.LayoutParams(200, 200));
            idle();
            LottieMarginOptimizer.INSTANCE.optimizeMargins(view,
                    new OptimizationConfig(method, 0.5f, 3f, false, true, FillMode.CROP_CENTER));
            idle();
            RectF drawn = new RectF(view.getDrawable().getBounds());
            view.getImageMatrix().mapRect(drawn);
            assertEquals(method.name(), 250f, drawn.width() * view.getScaleX(), 1f);
        }
    }

    /**
     * Fitting a 200x300 view to the 100x80 animation leaves it as it is while it has no size (hidden), makes it
     * 200x160 once laid out, and keeps that size on the next load.
     */
    @Test
    public void theLayoutAdjustmentFitsTheViewOnceItHasASize() throws Exception {
        Host.openMain();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LottieAnimationView view = new LottieAnimationView(activity);
        // A GONE view is never laid out and has no size, which is the case where the adjustment
        // must leave the layout as it is.
        view.setVisibility(View.GONE);
        activity.setContentView(view, new ViewGroup.LayoutParams(200, 300));
        idle();
        // The optimizer is attached before any composition is set; the sizes checked below change
        // only after a composition loads into a laid-out view.
        LottieMarginOptimizer.INSTANCE.optimizeMargins(view,
                new OptimizationConfig(OptimizationMethod.LAYOUT_ADJUSTMENT, 0.5f, 3f, false, true, FillMode.FIT_CENTER));
        view.setComposition(composition());
        idle();
        // While the view is hidden, its height stays at the 300 from its layout params.
        assertEquals(300, view.getLayoutParams().height);
        view.setVisibility(View.VISIBLE);
        idle();
        // Once visible, the width stays 200 and the height becomes 200 × 80 / 100 = 160; the
        // second load must keep 160 rather than shrink again.
        for (int load = 0; load < 2; load++) {
            view.setComposition(composition());
            idle();
            assertEquals(200, view.getWidth());
            assertEquals(160, view.getHeight());
        }
    }
}
