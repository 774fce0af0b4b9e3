/*
 * Height and rotation animations for views. collapseView shrinks a view from its measured height
 * to nothing and then hides it. expandView measures the view's full height against the parent
 * width, starts it at 1 px and grows it until it ends at WRAP_CONTENT. Both take their default
 * duration from the height in dp, so taller views take longer. The rotation helpers turn a view
 * between 0 and 180 degrees.
 */
package jp.co.ralnotra.android.view.mop.utils

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation

class AnimationUtils {
    companion object {
        fun collapseView(view: View) {
            // Uses the last measured height, so the view must already have been measured; a height
            // of 0 gives a zero-length animation.
            val initialHeight = view.measuredHeight
            val animation: Animation =
                object : Animation() {
                    override fun applyTransformation(
                        interpolatedTime: Float,
                        t: Transformation
                    ) {
                        // On the final frame the view becomes GONE and its height is left at the
                        // last partial value, which expandView overwrites when it runs.
                        if (interpolatedTime == 1f) {
                            view.visibility = View.GONE
                        } else {
                            view.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                            view.requestLayout()
                        }
                    }

                    // Returning true tells the framework that bounds change each frame, so layout
                    // is redone while the animation runs.
                    override fun willChangeBounds(): Boolean {
                        return true
                    }
                }
            // Duration in ms equals the height in dp: 300 px at density 2.0 gives 150 ms.
            animation.duration = (initialHeight / view.context.resources.displayMetrics.density).toInt().toLong()
            view.startAnimation(animation)
        }

        fun expandView(view: View, duration: Long? = null, listener: Animation.AnimationListener? = null) {
            // With no parent view or a parent width of 0, the width is unconstrained, so wrapped
            // text may measure shorter than it will be once laid out.
            val parentWidth = (view.parent as? View)?.width ?: 0
            view.measure(
                View.MeasureSpec.makeMeasureSpec(
                    parentWidth,
                    if (parentWidth > 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED
                ),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val targetHeight = view.measuredHeight
            // Shrinks the view to 1 px before making it visible, so it doesn't appear at its old
            // full height before the first frame.
            view.layoutParams.height = 1
            view.visibility = View.VISIBLE
            val animation: Animation =
                object : Animation() {
                    override fun applyTransformation(
                        interpolatedTime: Float,
                        t: Transformation
                    ) {
                        // The last frame switches to WRAP_CONTENT, so the expanded view still
                        // resizes if its content changes later.
                        view.layoutParams.height =
                            if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                        view.requestLayout()
                    }

                    override fun willChangeBounds(): Boolean {
                        return true
                    }
                }
            // A caller-given duration replaces the height-based default.
            duration?.let {
                animation.duration = it
            } ?: run {
                animation.duration = (targetHeight / view.context.resources.displayMetrics.density).toInt().toLong()
            }
            listener?.let {
                animation.setAnimationListener(it)
            }
            view.startAnimation(animation)
        }

        /**
         * Animates the "rotation" property between absolute angles, so the view jumps to `from`
         * first whatever its current rotation is.
         */
        fun createRotateAnimator(target: View, from: Float, to: Float): ObjectAnimator {
            return ObjectAnimator.ofFloat(target, "rotation", from, to).apply {
                duration = 300
                interpolator = LinearInterpolator()
            }
        }

        fun rotateToDownside(view: View) {
            createRotateAnimator(view,180f,0f).start()
        }

        fun rotateToUpside(view: View) {
            createRotateAnimator(view,0f,180f).start()
        }
    }
}
