/*
 * A custom view that plays a staged intro animation over a set of image views inflated from its
 * own layout. Construction and onFinishInflate each post initializeViews, which looks up the views
 * and puts them in their starting state: tiny, transparent or offset. animateAppearance resets
 * that state and then posts timed animations that grow, fade and slide each view into place. The
 * first layout after the views are found posts animateAppearance once on its own. Every method
 * checks introCircleImageView.isInitialized to tell whether the lookup has happened yet.
 */
package jp.co.ralnotra.android.view.mmr.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.PathInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import jp.co.ralnotra.android.R

class MMRIntroView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only in initializeViews, in this order, so the first one is the field the
     * isInitialized checks test.
     */
    private lateinit var introCircleImageView: ImageView
    private lateinit var shadowImageView: ImageView
    private lateinit var phoneImageView: ImageView
    private lateinit var fryImageView: ImageView
    private lateinit var burgerImageView: ImageView
    private lateinit var coinImageView: ImageView
    private lateinit var coin2ImageView: ImageView
    private lateinit var coin3ImageView: ImageView

    /**
     * Scales every delay and duration; at 1.0 coin3 starts at 800 ms, and at 2.0 it would start at
     * 1600 ms.
     */
    private val speed = 1.0
    private val easingInterpolator = PathInterpolator(0.05f, 0.81f, 0.43f, 1.0f)
    /**
     * Its second control point has y 1.34, above 1, so the curve overshoots: the coins grow past
     * full size and then settle back to 1.
     */
    private val bounceInterpolator = PathInterpolator(0.05f, 0.81f, 0.15f, 1.34f)
    private val constraintSet = ConstraintSet()
    /**
     * Distance in pixels that the phone image starts below its final place; it slides up by this
     * much.
     */
    private val phoneOffsetY = 30f

    init {
        LayoutInflater.from(context).inflate(R.layout.mmr_intro_view, this, true)
        // Posted so the lookup runs from the message queue instead of during construction.
        post {
            initializeViews()
        }
    }

    /**
     * Any exception is swallowed, which leaves the fields unassigned; callers then see
     * isInitialized as false and either skip or retry.
     */
    private fun initializeViews() {
        try {
            introCircleImageView = findViewById(R.id.introCircleImageView)
            shadowImageView = findViewById(R.id.shadowImageView)
            phoneImageView = findViewById(R.id.phoneImageView)
            fryImageView = findViewById(R.id.fryImageView)
            burgerImageView = findViewById(R.id.burgerImageView)
            coinImageView = findViewById(R.id.coinImageView)
            coin2ImageView = findViewById(R.id.coin2ImageView)
            coin3ImageView = findViewById(R.id.coin3ImageView)

            // ConstraintSet for positioning
            constraintSet.clone(this)

            // Set initial state
            setupInitialState()

        } catch (e: Exception) {
            // Handle initialization error silently
        }
    }

    /**
     * Returns early until the views have been looked up; otherwise every item is reset, so each
     * run starts from the same state.
     */
    private fun setupInitialState() {
        if (!::introCircleImageView.isInitialized) {
            return
        }

        // Main IntroCircle
        introCircleImageView.apply {
            // Shrinks the view to 1% of its size so it can grow to full size; food items and coins
            // start at the same scale.
            scaleX = 0.01f
            scaleY = 0.01f
        }

        // Shadow
        shadowImageView.apply {
            alpha = 0f
        }

        // PhoneImage
        phoneImageView.apply {
            alpha = 0f
            translationY = phoneOffsetY
        }

        // FoodItems
        fryImageView.apply {
            // Only scale is animated later, so this tilt stays on the view at the end of the
            // animation.
            rotation = -9.71f
            scaleX = 0.01f
            scaleY = 0.01f
            // Pivots come from the current size; a 120 px wide view gets pivotX 60, but before
            // layout the width is 0 and the pivot lands on the corner.
            pivotX = width / 2.0f
            pivotY = height / 2.0f
        }

        burgerImageView.apply {
            rotation = 7.12f
            scaleX = 0.01f
            scaleY = 0.01f
            pivotX = width / 2.0f
            pivotY = height / 2.0f
        }

        // Coins
        coinImageView.apply {
            rotation = -8.91f
            scaleX = 0.01f
            scaleY = 0.01f
            pivotX = width / 2.0f
            pivotY = height / 2.0f
        }

        coin2ImageView.apply {
            rotation = 8.13f
            scaleX = 0.01f
            scaleY = 0.01f
            pivotX = width / 2.0f
            pivotY = height / 2.0f
        }

        coin3ImageView.apply {
            scaleX = 0.01f
            scaleY = 0.01f
            pivotX = width / 2.0f
            pivotY = height / 2.0f
        }
    }

    /**
     * If the views are not found yet, it posts a lookup and then calls itself again from the same
     * posted block, so the animation still plays once the lookup succeeds.
     */
    fun animateAppearance() {
        if (!::introCircleImageView.isInitialized) {
            post {
                initializeViews()
                animateAppearance()
            }
            return
        }

        // Reset to initial state
        setupInitialState()

        // 1. IntroCircle appears first
        postDelayed({
            // At speed 1.0 the timeline runs: circle 100–400 ms, phone 250–450, shadow 400–700,
            // fry 500–800, burger 650–950 and the coins 700–1100 ms, each coin 50 ms after the
            // last.
            introCircleImageView.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration((300 * speed).toLong())
                .setInterpolator(easingInterpolator)
                .start()
        }, (100 * speed).toLong())

        // 2. Shadow fades in
        postDelayed({
            shadowImageView.animate()
                .alpha(1f)
                .setDuration((300 * speed).toLong())
                .setInterpolator(easingInterpolator)
                .start()
        }, (400 * speed).toLong())

        // 3. Fry appears
        postDelayed({
            fryImageView.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration((300 * speed).toLong())
                .setInterpolator(easingInterpolator)
                .start()
        }, (500 * speed).toLong())

        // 4. Burger appears
        postDelayed({
            burgerImageView.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration((300 * speed).toLong())
                .setInterpolator(easingInterpolator)
                .start()
        }, (650 * speed).toLong())

        // 5. Coins appear with bounce
        postDelayed({
            coinImageView.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration((300 * speed).toLong())
                .setInterpolator(bounceInterpolator)
                .start()
        }, (700 * speed).toLong())

        postDelayed({
            coin2ImageView.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration((300 * speed).toLong())
                .setInterpolator(bounceInterpolator)
                .start()
        }, (750 * speed).toLong())

        postDelayed({
            coin3ImageView.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration((300 * speed).toLong())
                .setInterpolator(bounceInterpolator)
                .start()
        }, (800 * speed).toLong())

        // 6. PhoneImage fades and slides in
        postDelayed({
            // Alpha and offset are set again just before starting so both animators begin from
            // known values; scheduled at 250 ms, this step runs before the shadow even though it
            // is numbered last.
            val animatorSet = AnimatorSet()
            phoneImageView.alpha = 0f
            phoneImageView.translationY = phoneOffsetY
            val phoneFadeIn = ObjectAnimator.ofFloat(phoneImageView, "alpha", 0f, 1f)
            val phoneSlideUp = ObjectAnimator.ofFloat(phoneImageView, "translationY", phoneOffsetY, 0f)

            animatorSet.playTogether(phoneFadeIn, phoneSlideUp)
            // The set's duration applies to both animators, so the fade and the slide finish
            // together after 200 ms.
            animatorSet.duration = (200 * speed).toLong()
            animatorSet.interpolator = AccelerateDecelerateInterpolator()
            animatorSet.start()
        }, (250 * speed).toLong())
    }

    /**
     * This posts a second initializeViews besides the one from init; a later run finds the same
     * views and resets them to the starting state again.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Wait for views to be ready
        if (!isInEditMode) {
            post {
                initializeViews()
            }
        }
    }

    /**
     * Cleared only once a layout happens after the views are found, so layouts before the lookup
     * keep checking.
     */
    private var isFirstLayout = true

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Auto-trigger animation on first layout if views are ready
        if (isFirstLayout && ::introCircleImageView.isInitialized) {
            post {
                animateAppearance()
            }
            // Cleared right away, not inside the posted block, so later layout passes never queue
            // a second run.
            isFirstLayout = false
        }
    }
}
