/*
 * Draws a ticket-shaped card behind its children: a white rounded rectangle inset by the padding,
 * with half-circle notches cut into both sides at one height, a blurred shadow of the same
 * outline, and a dotted line joining the notches. The notch height comes from the child with the
 * middle id, measured in window coordinates against this view after layout. Until that height is
 * measured, the notch sits at 70% of the inset height. updateNotchPosition sets notchY, then
 * updatePaths rebuilds all three paths, which onDraw paints and dispatchDraw uses to clip the
 * children. The first global layout and every size change run this recomputation, and the size
 * change is posted so that it runs after layout.
 */
package jp.co.ralnotra.android.view.mmr.widget

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import jp.co.ralnotra.android.R

/**
 * 优惠券形状的 Card View
 * 在 middle 子视图的垂直中点处，左右两侧加入对向的圆弧凹口，四个角为圆角
 */
class CouponCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 形状参数
    private var cornerRadius: Float = 0f
    /**
     * Each notch circle is centred on the card's side edge, so a notch cuts notchRadius deep into
     * the card.
     */
    private var notchRadius: Float = 0f

    // 颜色
    private var shadowColor = 0
    private var dashColor = 0

    // 尺寸参数
    private var cardPadding: Float = 0f

    // 中间视图 id
    private var middleViewId: Int = R.id.middle

    /**
     * The card fill is always white and cannot be set through attributes.
     */
    private val cardPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }
    /**
     * Assigned in init after the attributes are read, because its colour comes from shadowColor.
     */
    private val shadowPaint: Paint
    private val dashPaint: Paint

    /**
     * These paths are reused and reset before each rebuild in updatePaths. They stay empty until
     * the view has a non-zero size.
     */
    private val cardPath = Path()
    private val shadowPath = Path()
    private val dashPath = Path()

    // 计算后的凹口 Y 坐标
    private var notchY: Float = 0f

    init {
        // Read attributes
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.CouponCardView, 0, 0)
        try {
            // Attributes that are not set fall back to the dimen resources and hex colours given
            // here.
            cornerRadius = a.getDimension(R.styleable.CouponCardView_cornerRadius, a.resources.getDimension(R.dimen.dp_8))
            notchRadius = a.getDimension(R.styleable.CouponCardView_notchRadius, a.resources.getDimension(R.dimen.dp_5))
            shadowColor = a.getColor(R.styleable.CouponCardView_shadowColor, Color.parseColor("#1A000000"))
            dashColor = a.getColor(R.styleable.CouponCardView_dashColor, Color.parseColor("#ADADAD"))
            cardPadding = a.getDimension(R.styleable.CouponCardView_cardPadding, a.resources.getDimension(R.dimen.dp_4))
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            a.recycle()
        }

        // Shadow paint
        shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = shadowColor
            style = Paint.Style.FILL
            // The shadow path has the same outline as the card, so the shadow is visible only as
            // the blurred halo around the card's edges. The padding leaves room for that halo.
            maskFilter = BlurMaskFilter(resources.getDimension(R.dimen.dp_4), BlurMaskFilter.Blur.NORMAL)
        }

        // Dash paint
        dashPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = dashColor
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimension(R.dimen.dp_1)
            strokeCap = Paint.Cap.ROUND
            // Intervals of 1 dp on and 4 dp off; with the round cap, each short dash shows as a
            // dot.
            pathEffect = DashPathEffect(
                floatArrayOf(
                    resources.getDimension(R.dimen.dp_1),
                    resources.getDimension(R.dimen.dp_4)
                ), 0f
            )
        }

        // FrameLayout skips onDraw by default; without this line the card, shadow and dashes would
        // not be drawn.
        setWillNotDraw(false)
        // A software layer lets the BlurMaskFilter shadow render.
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        // 设置 padding
        val p = cardPadding.toInt()
        // Children are laid out inside the same inset that the card outline uses.
        setPadding(p, p, p, p)
    }

    // 构建优惠券路径
    private fun buildCouponPath(
        path: Path,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        notchY: Float
    ) {
        // Top edge + top-right corner
        path.moveTo(left + cornerRadius, top)
        // The outline is traced clockwise from the end of the top-left corner. Each corner arc
        // uses a square of side 2 × cornerRadius.
        path.lineTo(right - cornerRadius, top)
        path.arcTo(
            right - cornerRadius * 2,
            top,
            right,
            top + cornerRadius * 2,
            -90f,
            90f,
            false
        )

        // Right edge with inward notch (inward arc)
        path.lineTo(right, notchY - notchRadius)
        // The arc is centred on (right, notchY) and sweeps -180° from the top of the circle
        // through its leftmost point, which lies inside the card. For example, with right = 300,
        // notchY = 70 and notchRadius = 5, it runs from (300,65) through (295,70) to (300,75).
        path.arcTo(
            right - notchRadius,
            notchY - notchRadius,
            right + notchRadius,
            notchY + notchRadius,
            -90f,
            -180f,
            false
        )
        // The outline only looks right when notchY ± notchRadius stays between the two corner
        // arcs; otherwise the edges fold over each other.
        path.lineTo(right, bottom - cornerRadius)

        // Bottom-right corner
        path.arcTo(
            right - cornerRadius * 2,
            bottom - cornerRadius * 2,
            right,
            bottom,
            0f,
            90f,
            false
        )

        // Bottom edge
        path.lineTo(left + cornerRadius, bottom)

        // Bottom-left corner
        path.arcTo(
            left,
            bottom - cornerRadius * 2,
            left + cornerRadius * 2,
            bottom,
            90f,
            90f,
            false
        )

        // Left edge with inward notch
        path.lineTo(left, notchY + notchRadius)
        // This notch mirrors the right one: it starts at the bottom of the circle (90°) and sweeps
        // back through its rightmost point, which lies inside the card.
        path.arcTo(
            left - notchRadius,
            notchY - notchRadius,
            left + notchRadius,
            notchY + notchRadius,
            90f,
            -180f,
            false
        )
        path.lineTo(left, top + cornerRadius)

        // Top-left corner
        path.arcTo(left, top, left + cornerRadius * 2, top + cornerRadius * 2, 180f, 90f, false)

        path.close()
    }

    // 当找到 middle 子视图时更新凹口位置
    private fun updateNotchPosition() {
        // Returns null when neither this view nor any descendant has the id.
        val middleView = findViewById<View>(middleViewId)
        if (middleView != null) {
            val location = IntArray(2)
            middleView.getLocationInWindow(location)
            val pos = IntArray(2)
            getLocationInWindow(pos)
            // Subtracting the window positions gives the middle view's top relative to this view,
            // and half its height is added. For example, window y 400 against 250 with height 60
            // gives 150 + 30 = 180.
            notchY = location[1] - pos[1] + middleView.height / 2f
        }
        // Without the middle view the paths are still built, with the notch at its fallback.
        updatePaths(width.toFloat(), height.toFloat())
        // Invalidating makes onDraw and dispatchDraw pick up the rebuilt paths.
        invalidate()
    }

    // 更新路径，传入布局尺寸
    private fun updatePaths(width: Float, height: Float) {
        // Before layout the size is zero, so the previous paths are kept.
        if (width <= 0f || height <= 0f) return
        val left = cardPadding
        val top = cardPadding
        val right = width - cardPadding
        // Fallback example: with height 200 and padding 4, top is 4 and bottom is 196, so the
        // notch sits at 192 × 0.7 + 4 = 138.4. A measured notchY of 0 or less also takes this
        // fallback.
        val bottom = height - cardPadding

        // 如果 notchY 尚未计算，则回退到比例位置
        val computedNotchY = if (notchY > 0f) notchY else (bottom - top) * 0.7f + top

        // 主路径和阴影路径
        cardPath.reset()
        buildCouponPath(cardPath, left, top, right, bottom, computedNotchY)

        shadowPath.reset()
        buildCouponPath(shadowPath, left, top, right, bottom, computedNotchY)

        // 虚线路径（水平线），两端避开凹口与圆角
        dashPath.reset()
        // Both ends of the dashed line are pulled in by notchRadius + cornerRadius, so the line
        // stops short of each notch.
        dashPath.moveTo(left + notchRadius + cornerRadius, computedNotchY)
        dashPath.lineTo(right - notchRadius - cornerRadius, computedNotchY)
    }

    /**
     * Clipping to the card path cuts children off at the rounded corners and at the notches.
     */
    override fun dispatchDraw(canvas: Canvas) {
        // 先让自定义视图绘制背景，然后子视图在 path 范围内绘制
        canvas.save()
        canvas.clipPath(cardPath)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    /**
     * onDraw runs before dispatchDraw, so the children are painted over the card and the dashed
     * line.
     */
    override fun onDraw(canvas: Canvas) {
        // Draw shadow/card
        canvas.drawPath(shadowPath, shadowPaint)
        canvas.drawPath(cardPath, cardPaint)
        canvas.drawPath(dashPath, dashPaint)
        super.onDraw(canvas)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // 首次布局完成后尝试找到 middle 并计算 notch 位置
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so it runs only on the first global layout.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                updateNotchPosition()
            }
        })
    }

    /**
     * The posted call runs after layout, when the window positions reflect the new size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 尺寸变化时重新计算路径与 notch 位置
        post { updateNotchPosition() }
    }

    // 可供外部设置 middle id
    fun setMiddleViewId(viewId: Int) {
        // If no child has this id, the notch stays where it was (or at its fallback).
        middleViewId = viewId
        // If this is called before layout, width is 0 and updatePaths builds no paths.
        updateNotchPosition()
    }
}
