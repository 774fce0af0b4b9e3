// Stand-in for BlurView's (com.eightbitlab:blurview) BlurAlgorithm, which no registry serves here.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

public interface BlurAlgorithm {
    /** Blurs the bitmap (in place where it can) and returns the result. */
    Bitmap blur(Bitmap bitmap, float blurRadius);

    void destroy();
}
