/*
 * Shows a point balance card that switches between opted-in, not-opted-in, error and restricted
 * layouts by toggling visibility on the inflated binding's views. setMMRState drives the normal
 * path: it picks the opted-in or before-opt-in banner, then either feeds points to the ticker and
 * fills the expiry notice, or clears the ticker. setErrorState and setRestrictedMode replace that
 * layout on their own, and the click setters route taps to caller lambdas. lastValue is shared by
 * setTicker and resetPoints, so the first value after creation or a reset appears without
 * animation.
 */
package jp.co.ralnotra.android.view.home

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat

import com.robinhood.ticker.TickerView

import java.util.Date

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.LayoutHomeMmrBannerBinding
import jp.co.ralnotra.android.kotlinx.formatEnglishDateWithOrdinal
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.view.mop.utils.CommonUtils

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class HomeMMRBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Holds the ticker's default duration, read once in init, so an increase can restore it after
     * a decrease has set the duration to 0.
     */
    private var animaDuration: Long = 0
    /**
     * Value last written to the ticker; null means nothing has been written since creation or
     * resetPoints.
     */
    private var lastValue: Int? = null
    /**
     * Size in pixels that every fitting pass starts from; minTextSize is the floor that shrinking
     * never goes below.
     */
    private val defaultTextSize: Float
    private val minTextSize: Float

    /**
     * Passing this as the parent attaches the inflated layout inside the card.
     */
    val binding = LayoutHomeMmrBannerBinding.inflate(LayoutInflater.from(context), this)

    init {
        defaultTextSize = resources.getDimension(R.dimen.sp_38)
        minTextSize = resources.getDimension(R.dimen.sp_18)
        // The gradient is applied to the text present at inflation; text set on these views later
        // would not carry the span.
        tintGradient(binding.newArrivalTitle)
        tintGradient(binding.newArrivalBtn)

        binding.point.apply {
            setAnimationInterpolator(OvershootInterpolator())
            typeface = ResourcesCompat.getFont(context, R.font.speedee)

            if (animaDuration == 0L) {
                animaDuration = animationDuration
            }

            setAnimateMeasurementChange(true)
        }
    }

    private fun adjustPointTextSize(numberStr: String) {
        val pointTextView = binding.point

        // A width of 0 means pointsLayout has not been laid out yet, so fitting is deferred until
        // after layout, when real widths exist.
        if (binding.pointsLayout.width == 0) {
            binding.pointsLayout.post {
                adjustPointTextSizeInternal(pointTextView, numberStr)
            }
            return
        }

        adjustPointTextSizeInternal(pointTextView, numberStr)
    }

    /**
     * Fits the number into pointsLayout by subtracting the icon, unit and arrow widths with their
     * horizontal margins, plus dp_16 and two dp_3, from the layout width. Example: default 100px,
     * measured text 400px, available 300px gives a factor of 0.75, times 0.95 is 0.7125, so the
     * size becomes 71.25px unless minTextSize is larger.
     */
    private fun adjustPointTextSizeInternal(tickerView: TickerView, numberStr: String) {
        val originalTextSize = defaultTextSize
        // Resetting first lets a shorter number grow back after a long one shrank the text.
        tickerView.textSize = originalTextSize

        val paint = Paint().apply {
            textSize = originalTextSize
            typeface = tickerView.typeface
        }

        // Measured with a standalone Paint at the default size, so the result does not depend on
        // the ticker's current size.
        val pointTextWidth = paint.measureText(numberStr)

        var totalExtraWidth = 0

        val iconLayoutParams = binding.pointIcon.layoutParams
        totalExtraWidth += binding.pointIcon.width +
                (if (iconLayoutParams is ViewGroup.MarginLayoutParams) iconLayoutParams.marginStart else 0) +
                (if (iconLayoutParams is ViewGroup.MarginLayoutParams) iconLayoutParams.marginEnd else 0)

        val unitLayoutParams = binding.pointUnit.layoutParams
        totalExtraWidth += binding.pointUnit.width +
                (if (unitLayoutParams is ViewGroup.MarginLayoutParams) unitLayoutParams.marginStart else 0) +
                (if (unitLayoutParams is ViewGroup.MarginLayoutParams) unitLayoutParams.marginEnd else 0)

        val arrowLayoutParams = binding.rightArrow.layoutParams
        totalExtraWidth += binding.rightArrow.width +
                (if (arrowLayoutParams is ViewGroup.MarginLayoutParams) arrowLayoutParams.marginStart else 0) +
                (if (arrowLayoutParams is ViewGroup.MarginLayoutParams) arrowLayoutParams.marginEnd else 0)

        val extraMargin = resources.getDimensionPixelSize(R.dimen.dp_16) +
                resources.getDimensionPixelSize(R.dimen.dp_3) * 2

        totalExtraWidth += extraMargin

        val availableWidth = binding.pointsLayout.width - totalExtraWidth

        // If availableWidth is zero or negative, the default size is kept rather than scaling to
        // nothing.
        if (availableWidth > 0 && pointTextWidth > availableWidth) {
            val scaleFactor = availableWidth / pointTextWidth
            val newTextSize = (originalTextSize * (scaleFactor * 0.95f)).coerceAtLeast(minTextSize)
            tickerView.textSize = newTextSize
        }
    }

    private fun resetPoints() {
        binding.point.text = ""
        lastValue = null
    }

    /**
     * A null expiryPoints hides the notice; a null expiryDate with points present is formatted as
     * epoch 0.
     */
    private fun setExpirePoints(expiryPoints: Int?, expiryDate: Long?) {
        if (expiryPoints == null) {
            binding.pointExpireNotice.visibility = View.GONE
            return
        }
        binding.pointExpireNotice.visibility = View.VISIBLE
        binding.tvHomeExpirePoint.text = CommonUtils.getFormattedSignedAmount(expiryPoints.toString())

        // Japanese dates use the Asia/Tokyo zone and a pattern from resources; otherwise the
        // ordinal date helper is used. trimStart drops any leading whitespace the template
        // produces.
        binding.tvHomeExpirePointDate.text = (if (LanguageManager.isJp()) {
            getContext().getString(
                R.string.will_expire_on_s,
                DateTime(expiryDate ?: 0L, DateTimeZone.forID("Asia/Tokyo"))
                    .toString(getContext().getString(R.string.will_expire_format))
            )
        } else {
            getContext().getString(
                R.string.will_expire_on_s,
                Date(expiryDate ?: 0L).formatEnglishDateWithOrdinal()
            )
        }).trimStart()
    }

    /**
     * Also hides the error and restricted banners, so a fresh state clears either of them.
     */
    private fun setIsOptIn(isOptIn: Boolean) {
        binding.beforeOptInBanner.visibility = if (isOptIn) View.GONE else View.VISIBLE
        binding.mmrBanner.visibility = if (isOptIn) View.VISIBLE else View.GONE
        binding.errorState.visibility = View.GONE
        binding.restrictedModeBanner.visibility = View.GONE
    }

    private fun setPoint(point: Int) {
        // Undoes the INVISIBLE set by setErrorState and setRestrictedMode.
        binding.pointGroup.visibility = View.VISIBLE

        binding.point.let { ticker ->
            setTicker(ticker, point)
        }
    }

    /**
     * An unchanged formatted string returns early, with no resize or animation. The first value,
     * or any value after the text was emptied, is set directly. A higher value scrolls down at the
     * saved duration and starts the sliding line afterwards. A lower value scrolls up with zero
     * duration.
     */
    private fun setTicker(tickerView: TickerView, newValue: Int) {
        val oldValue = tickerView.text
        val formattedValueString = CommonUtils.getFormattedAmount(newValue)
        val lastInt = lastValue

        if (oldValue == formattedValueString) {
            return
        }

        adjustPointTextSize(formattedValueString)

        if (lastInt == null || oldValue.isNullOrEmpty()) {
            lastValue = newValue
            tickerView.text = formattedValueString
            return
        }

        if (newValue > lastInt) {
            tickerView.apply {
                animationDuration = animaDuration
                setPreferredScrollingDirection(TickerView.ScrollingDirection.DOWN)
                // Posted on this view so the line animation starts once the ticker's scroll has
                // had animationDuration milliseconds to finish.
                this@HomeMMRBannerView.postDelayed({
                    binding.slidingLineView.startLineAnimation()
                }, animationDuration)
            }
        } else {
            tickerView.apply {
                // Zero duration makes decreases appear instantly; animaDuration keeps the default
                // for the next increase.
                animationDuration = 0
                setPreferredScrollingDirection(TickerView.ScrollingDirection.UP)
            }
        }

        lastValue = newValue
        tickerView.text = formattedValueString
    }

    /**
     * Builds a horizontal three-colour gradient spanning the measured text width, then applies it
     * to every character through GradientSpan.
     */
    private fun tintGradient(textView: TextView) {
        val text = textView.text
        val spannableString = SpannableString(text)

        val shader = LinearGradient(
            0f, 0f, // Gradient start coordinates
            textView.paint.measureText(text.toString()),
            textView.textSize,
            intArrayOf(
                Color.parseColor("#FF910063"),
                Color.parseColor("#FFDB0007"),
                Color.parseColor("#FFE8720A")
            ),
            floatArrayOf(0f, 0.5f, 1f), // Colors' positions
            Shader.TileMode.CLAMP // Gradient behavior outside shader range
        )

        spannableString.setSpan(
            GradientSpan(shader),
            0,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.text = spannableString
    }

    /**
     * Worked out from visibility, so it is false after setErrorState or setRestrictedMode, since
     * both hide mmrBanner.
     */
    fun isOptIn(): Boolean {
        return binding.beforeOptInBanner.visibility != View.VISIBLE && binding.mmrBanner.visibility == View.VISIBLE
    }

    fun setErrorState() {
        binding.apply {
            errorState.visibility = View.VISIBLE
            beforeOptInBanner.visibility = View.GONE
            mmrBanner.visibility = View.GONE
            slidingLineView.visibility = View.GONE
            restrictedModeBanner.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the point group's space in the layout.
            pointGroup.visibility = View.INVISIBLE
        }
    }

    fun setMMRState(state: MMRState) {
        setIsOptIn(state.isOptedIn)

        if (state.isOptedIn) {
            setPoint(state.points)
            setExpirePoints(state.expiryPoints, state.expiryDate)
        } else {
            resetPoints()
        }
    }

    /**
     * The points area and the before-opt-in banner share one callback.
     */
    fun setOnMMRClick(onclick: () -> Unit) {
        binding.apply {
            pointsLayout.setOnClickListener {
                onclick()
            }

            beforeOptInBanner.setOnClickListener {
                onclick()
            }
        }
    }

    fun setOnMemberCardOnClick(onclick: () -> Unit) {
        binding.apply {
            memberCard.setOnClickListener {
                onclick()
            }
        }
    }

    fun setOnRestrictedClick(onclick: () -> Unit) {
        binding.apply {
            restrictedModeBanner.setOnClickListener {
                onclick()
            }
        }
    }

    fun setOnRetry(onRetry: () -> Unit) {
        binding.errorState.setOnClickListener {
            onRetry()
        }
    }

    fun setRestrictedMode() {
        binding.apply {
            restrictedModeBanner.visibility = View.VISIBLE
            beforeOptInBanner.visibility = View.GONE
            mmrBanner.visibility = View.GONE
            errorState.visibility = View.GONE
            slidingLineView.visibility = View.GONE
            pointGroup.visibility = View.INVISIBLE
        }
    }

    /**
     * Sets the given shader on the paint each time the spanned text is drawn.
     */
    class GradientSpan(private val shader: Shader) :
        CharacterStyle() {
        override fun updateDrawState(paint: TextPaint) {
            paint.shader = shader
        }
    }
}
