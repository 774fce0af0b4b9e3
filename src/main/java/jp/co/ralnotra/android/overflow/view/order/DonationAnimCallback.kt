/*
 * Callback for an animated drawable that, once the animation ends, hides the image view showing it
 * and clears the activity's gifDraw reference.
 */
package jp.co.ralnotra.android.overflow.view.order

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.vectordrawable.graphics.drawable.Animatable2Compat

class DonationAnimCallback(private val animView: ImageView, private val activity: OrderCheckoutActivity) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        super.onAnimationEnd(drawable)
        animView.visibility = View.GONE
        activity.gifDraw = null
    }
}
