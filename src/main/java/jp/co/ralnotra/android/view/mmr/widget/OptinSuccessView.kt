/*
 * A success overlay that plays a staged entrance and removes itself when the continue button is
 * tapped. showAnimation makes the view opaque and visible, then fades and scales the content in
 * over 100 ms. When that finishes, the Lottie animation starts and, if enabled, the text block
 * fades in after a delay. setShowMyMUI sets the flag and delay that this last step reads. dismiss
 * fades the view out and detaches it from its parent.
 */
package jp.co.ralnotra.android.view.mmr.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import jp.co.ralnotra.android.R

class OptinSuccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These views are all assigned in setupView, which runs from init, so they are set before any
     * public method can be called.
     */
    private lateinit var containerView: CardView
    private lateinit var contentView: ConstraintLayout
    private lateinit var successLottieView: LottieAnimationView
    private lateinit var textContentContainer: ConstraintLayout
    private lateinit var continueButton: TextView

    private var shouldShowMyMUI: Boolean = false
    private var myMUIDisplayDelay: Long = 1000
    /**
     * Keeps the text animation to one run per showAnimation; both showAnimation and setShowMyMUI
     * clear it.
     */
    private var isMYUIDisplayTriggered = false

    var onContinueButtonTapped: (() -> Unit)? = null

    init {
        setupView()
    }

    private fun setupView() {
        LayoutInflater.from(context).inflate(R.layout.view_optin_success, this, true)

        // Initialize views
        containerView = findViewById(R.id.cardView)
        contentView = findViewById(R.id.contentView)
        successLottieView = findViewById(R.id.successLottieView)
        textContentContainer = findViewById(R.id.textContentContainer)
        continueButton = findViewById(R.id.continueButton)

        // Setup continue button
        continueButton.setOnClickListener {
            // The callback runs before dismiss starts, so the view is still attached when the
            // caller reacts.
            onContinueButtonTapped?.invoke()
            dismiss()
        }

        viewTreeObserver.addOnGlobalLayoutListener {
        }
    }

    /**
     * The start values are set before the animators run, so the content does not briefly show at
     * full size and opacity.
     */
    private fun showMyMUI() {
        contentView.alpha = 0f
        contentView.scaleX = 0.95f
        contentView.scaleY = 0.95f

        // Animate content view
        val fadeAnimator = ObjectAnimator.ofFloat(contentView, "alpha", 0f, 1f)
        val scaleXAnimator = ObjectAnimator.ofFloat(contentView, "scaleX", 0.95f, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(contentView, "scaleY", 0.95f, 1f)

        val animatorSet = AnimatorSet().apply {
            playTogether(fadeAnimator, scaleXAnimator, scaleYAnimator)
            duration = 100
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    successLottieView.playAnimation()

                    // When setShowMyMUI asked for it, the text appears its delay (1000 ms by
                    // default) after the Lottie playback starts.
                    if (shouldShowMyMUI) {
                        postDelayed({
                            showTextContent()
                        }, myMUIDisplayDelay)
                    }
                }
            })
        }

        animatorSet.start()
    }

    private fun showTextContent() {
        // If showAnimation is called twice in quick succession, two delayed posts are queued; the
        // first sets the flag and animates, and the second returns here.
        if (isMYUIDisplayTriggered) return

        isMYUIDisplayTriggered = true

        // Show text content container
        textContentContainer.alpha = 0f
        textContentContainer.scaleX = 0.95f
        textContentContainer.scaleY = 0.95f

        val fadeAnimator = ObjectAnimator.ofFloat(textContentContainer, "alpha", 0f, 1f)
        val scaleXAnimator = ObjectAnimator.ofFloat(textContentContainer, "scaleX", 0.95f, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(textContentContainer, "scaleY", 0.95f, 1f)

        AnimatorSet().apply {
            playTogether(fadeAnimator, scaleXAnimator, scaleYAnimator)
            duration = 500
            start()
        }
    }

    /**
     * Both paths hide the view, remove it from its parent only when that parent is a ViewGroup,
     * and then call completion; with animation, this happens after the 300 ms fade.
     */
    fun dismiss(animated: Boolean = true, completion: (() -> Unit)? = null) {
        if (animated) {
            animate()
                .alpha(0f)
                .setDuration(300)
                .withEndAction {
                    visibility = View.GONE
                    (parent as? ViewGroup)?.removeView(this)
                    completion?.invoke()
                }
                .start()
        } else {
            visibility = View.GONE
            (parent as? ViewGroup)?.removeView(this)
            completion?.invoke()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    // Public API
    fun setShowMyMUI(show: Boolean, delay: Long = 1000) {
        shouldShowMyMUI = show
        myMUIDisplayDelay = delay
        isMYUIDisplayTriggered = false
    }

    fun showAnimation(completion: (() -> Unit)? = null) {
        // alpha is reset because an animated dismiss leaves it at 0.
        alpha = 1f
        visibility = View.VISIBLE
        isMYUIDisplayTriggered = false
        showMyMUI()

        // completion runs right after the animations start, not after they finish.
        completion?.invoke()
    }
}
