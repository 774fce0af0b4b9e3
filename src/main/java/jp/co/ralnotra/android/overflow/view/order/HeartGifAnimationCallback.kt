package jp.co.ralnotra.android.overflow.view.order

import android.graphics.drawable.Drawable
import android.view.View
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

/**
 * Hides the donation heart on the pickup screen once its animation has played.
 */
class HeartGifAnimationCallback(private val activity: OrderPickupActivity) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        super.onAnimationEnd(drawable)
        activity.orderCollectBinding.ivHeartGif.visibility = View.GONE
    }
}
