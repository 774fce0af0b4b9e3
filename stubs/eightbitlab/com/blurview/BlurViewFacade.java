// Stand-in for BlurView's (com.eightbitlab:blurview) BlurViewFacade, which no registry serves here: the settings that
// BlurView.setupWith returns, chained by the callers.
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

public interface BlurViewFacade {
    BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable);

    BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm);

    BlurViewFacade setBlurRadius(float radius);

    BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix);

    BlurViewFacade setBlurEnabled(boolean enabled);
}
