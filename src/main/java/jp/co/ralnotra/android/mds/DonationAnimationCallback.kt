/*
 * Hides the animated ImageView once its Animatable2Compat animation ends, after the base callback
 * runs, and clears the activity's gifDraw field.
 */
package jp.co.ralnotra.android.mds

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.vectordrawable.graphics.drawable.Animatable2Compat

class DonationAnimationCallback(
    private val animView :ImageView,
    private val activity: DeliveryCheckoutActivity
): Animatable2Compat.AnimationCallback() {

    override fun onAnimationEnd(draw: Drawable?) {
        super.onAnimationEnd(draw)
        animView.visibility = View.GONE
        activity.gifDraw = null
    }
}
