/*
 * Reduces the empty margin around a Lottie animation by scaling its content to the view's size,
 * using a strategy chosen from an OptimizationConfig. optimizeMargins first resets padding, view
 * scale, image matrix and scale type, then turns AUTO_BEST into a concrete method and dispatches
 * to it. View scaling, matrix transform and layout adjustment register a composition-loaded
 * listener and post their work to the view, so they act only once a composition exists and the
 * view has been given a size. calculateOptimalScale turns composition bounds and view size into
 * clamped per-axis scales for the first two strategies, while crop-only sets a scale type at once.
 * getTransformInfo and resetTransforms read back or undo the view-level state.
 */
package jp.co.ralnotra.android.util

import android.graphics.Matrix
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * LottieMarginOptimizer - Lottie动画空白区域优化工具
 *
 * 通过缩放策略消除Lottie动画周围的透明空白区域，使动画内容占据更多可见空间
 *
 * 核心原理：
 * 1. 获取Lottie动画的内容边界bounds
 * 2. 计算内容空间与视图空间的缩放比例
 * 3. 通过缩放将内容放大到填满整个视图空间
 *
 * 使用方法：
 * ```kotlin
 * // 基础优化 - 消除空白区域并填满空间
 * LottieMarginOptimizer.optimizeMargins(
 *     lottieView,
 *     LottieMarginOptimizer.OptimizationConfig(
 *         fillMode = LottieMarginOptimizer.FillMode.FILL_BOUNDS,
 *         enableLogging = true
 *     )
 * )
 *
 * // 保持内容比例
 * LottieMarginOptimizer.optimizeMargins(
 *     lottieView,
 *     LottieMarginOptimizer.OptimizationConfig(
 *         preserveAspectRatio = true,
 *         fillMode = LottieMarginOptimizer.FillMode.FIT_CENTER
 *     )
 * )
 * ```
 */
object LottieMarginOptimizer {

    /**
     * Default clamp range for the per-axis scales in calculateOptimalScale. A config may override
     * both, but coerceIn throws IllegalArgumentException if minScale ends up above maxScale.
     */
    private const val MAX_SCALE = 3.0f
    private const val MIN_SCALE = 0.5f
    private const val TAG = "LottieMarginOptimizer"

    /**
     * 优化配置类
     */
    data class OptimizationConfig(
        val method: OptimizationMethod = OptimizationMethod.AUTO_BEST,
        val minScale: Float = MIN_SCALE,
        val maxScale: Float = MAX_SCALE,
        val enableLogging: Boolean = false,
        val preserveAspectRatio: Boolean = true,
        val fillMode: FillMode = FillMode.FILL_BOUNDS
    )

    /**
     * 优化方法枚举
     */
    enum class OptimizationMethod {
        /**
         * AUTO_BEST is never dispatched on directly: optimizeMargins replaces it with the result
         * of selectBestMethod.
         */
        SCALE_VIEW,         // 视图缩放法
        MATRIX_TRANSFORM,   // 矩阵变换法
        LAYOUT_ADJUSTMENT,  // 布局调整法
        CROP_ONLY,          // 仅裁剪法
        AUTO_BEST           // 自动选择最佳方法
    }

    /**
     * 填充模式
     */
    enum class FillMode {
        /**
         * FILL_BOUNDS and CROP_CENTER are handled alike everywhere below: both map to CENTER_CROP
         * and both take the larger of the two axis scales, while FIT_CENTER takes the smaller.
         */
        FILL_BOUNDS,    // 填满边界
        FIT_CENTER,     // 适应空间，保持比例，可能有空隙
        CROP_CENTER     // 中心裁剪，可能裁掉部分内容
    }

    /**
     * 缩放计算结果
     */
    private data class ScaleResult(
        val scaleX: Float,          // X方向缩放比例
        val scaleY: Float,          // Y方向缩放比例
        val isValid: Boolean        // 计算是否有效
    ) {
        companion object {
            /**
             * Identity scales marked invalid. Both callers check isValid first and leave the view
             * untouched, so these 1.0 values are never applied.
             */
            fun invalid() = ScaleResult(1.0f, 1.0f, false)
        }
    }

    /**
     * 主要优化方法 - 通过缩放消除空白区域
     *
     * @param lottieView Lottie动画视图
     * @param config 优化配置
     */
    fun optimizeMargins(
        lottieView: LottieAnimationView,
        config: OptimizationConfig = OptimizationConfig()
    ) {
        // 步骤1：重置所有可能影响计算的设置
        applyBaseSettings(lottieView, config)

        // 步骤2：选择优化方法
        val method = if (config.method == OptimizationMethod.AUTO_BEST) {
            // selectBestMethod returns MATRIX_TRANSFORM, so AUTO_BEST runs as the matrix method.
            selectBestMethod(lottieView)
        } else {
            config.method
        }

        // 步骤3：执行具体的优化策略
        when (method) {
            // Only CROP_ONLY acts immediately. The other three wait for a composition-loaded
            // listener, so until then the view shows the state left by applyBaseSettings.
            OptimizationMethod.SCALE_VIEW -> applyViewScaling(lottieView, config)
            OptimizationMethod.MATRIX_TRANSFORM -> applyMatrixTransform(lottieView, config)
            OptimizationMethod.LAYOUT_ADJUSTMENT -> applyLayoutAdjustment(lottieView, config)
            OptimizationMethod.CROP_ONLY -> applyCropOnly(lottieView, config)
            OptimizationMethod.AUTO_BEST -> applyViewScaling(lottieView, config) // 备用方案
        }

        if (config.enableLogging) {
            // 优化完成
        }
    }

    /**
     * 简化版本 - 使用视图缩放法快速优化
     */
    fun quickOptimize(lottieView: LottieAnimationView) {
        // Runs view scaling with the defaults, aspect preservation and FILL_BOUNDS, so the larger
        // axis scale is applied to both axes.
        optimizeMargins(
            lottieView,
            OptimizationConfig(
                method = OptimizationMethod.SCALE_VIEW,
                enableLogging = true
            )
        )
    }

    /**
     * 应用基础设置 - 重置所有可能影响计算的属性
     */
    private fun applyBaseSettings(lottieView: LottieAnimationView, config: OptimizationConfig) {
        // 清除padding
        lottieView.setPadding(0, 0, 0, 0)

        // 设置ScaleType来控制填充行为
        lottieView.scaleType = when (config.fillMode) {
            // This scale type holds only until a deferred strategy replaces it: view scaling
            // switches to CENTER and the matrix method switches to MATRIX.
            FillMode.FILL_BOUNDS -> ImageView.ScaleType.CENTER_CROP  // 填充边界
            FillMode.FIT_CENTER -> ImageView.ScaleType.FIT_CENTER    // 适应空间，保持比例
            FillMode.CROP_CENTER -> ImageView.ScaleType.CENTER_CROP  // 裁剪填充
        }

        // 重置初始缩放，确保从同一基准开始计算
        lottieView.scaleX = 1f
        // Because the reset happens before the deferred work, a composition that never loads or a
        // failed size check leaves the view unscaled, not holding an earlier run's transform.
        lottieView.scaleY = 1f

        // 清除可能的矩阵变换
        lottieView.imageMatrix = Matrix()
    }

    /**
     * 视图缩放法 - 在合成加载后按计算结果设置视图缩放
     */
    private fun applyViewScaling(lottieView: LottieAnimationView, config: OptimizationConfig) {
        // Each call registers another listener. Posting from inside it delays reading width and
        // height until after the listener returns; a size that is still zero makes
        // calculateOptimalScale return invalid, and nothing changes.
        lottieView.addLottieOnCompositionLoadedListener { composition ->
            lottieView.post {
                val scaleResult = calculateOptimalScale(lottieView, composition, config)

                if (scaleResult.isValid) {
                    // The view's scale does the filling, so the content is drawn at its own size
                    // instead of already scaled by the ScaleType that applyBaseSettings set.
                    lottieView.scaleType = ImageView.ScaleType.CENTER
                    // 保持比例时使用统一缩放：FIT_CENTER取较小值，其余取较大值
                    if (config.preserveAspectRatio) {
                        // With the example scales 3 and 2, FILL_BOUNDS and CROP_CENTER pick 3 and
                        // crop, while FIT_CENTER picks 2 and leaves gaps.
                        val uniformScale = if (config.fillMode != FillMode.FIT_CENTER) {
                            max(scaleResult.scaleX, scaleResult.scaleY)
                        } else {
                            min(scaleResult.scaleX, scaleResult.scaleY)
                        }

                        // View scale acts around the view's pivot, which is its centre by default,
                        // so the enlarged content stays centred and can extend past the view's own
                        // bounds.
                        lottieView.scaleX = uniformScale
                        lottieView.scaleY = uniformScale

                        if (config.enableLogging) {
                            // AspectRatio保持模式
                        }
                    } else {
                        // Without aspect preservation each axis gets its own clamped scale and the
                        // content is stretched. With scales 3 and 2, it ends up 3 times wider and
                        // 2 times taller.
                        lottieView.scaleX = scaleResult.scaleX
                        lottieView.scaleY = scaleResult.scaleY

                        if (config.enableLogging) {
                            // 非均匀缩放模式
                        }
                    }
                }
            }
        }
    }

    /**
     * 缩放计算核心方法
     */
    private fun calculateOptimalScale(
        lottieView: LottieAnimationView,
        composition: LottieComposition,
        config: OptimizationConfig
    ): ScaleResult {
        val bounds = composition.bounds
        val viewWidth = lottieView.width
        val viewHeight = lottieView.height

        // 验证尺寸有效性
        if (viewWidth <= 0 || viewHeight <= 0 || bounds.isEmpty) {
            return ScaleResult.invalid()
        }

        val contentWidth = bounds.width().toFloat()
        val contentHeight = bounds.height().toFloat()

        // 验证内容尺寸
        if (contentWidth <= 0f || contentHeight <= 0f) {
            return ScaleResult.invalid()
        }

        // 核心计算：内容尺寸 → 视图尺寸的缩放比例
        val rawScaleX = viewWidth / contentWidth
        val rawScaleY = viewHeight / contentHeight

        // 将缩放限制在配置范围内
        val scaleX = rawScaleX.coerceIn(config.minScale, config.maxScale)
        // Clamping is applied per axis, so it can change the ratio between them: with a cap of 3,
        // raw scales of 5 and 2 become 3 and 2.
        val scaleY = rawScaleY.coerceIn(config.minScale, config.maxScale)

        if (config.enableLogging) {
            """
                缩放计算:
                内容尺寸: ${contentWidth}x${contentHeight}
                视图尺寸: ${viewWidth}x${viewHeight}
                原始缩放: X=$rawScaleX, Y=$rawScaleY
                约束缩放: X=$scaleX, Y=$scaleY
            """.trimIndent()
        }

        return ScaleResult(scaleX, scaleY, true)
    }

    /**
     * 矩阵变换法
     */
    private fun applyMatrixTransform(lottieView: LottieAnimationView, config: OptimizationConfig) {
        lottieView.addLottieOnCompositionLoadedListener { composition ->
            lottieView.post {
                val scaleResult = calculateOptimalScale(lottieView, composition, config)

                if (scaleResult.isValid) {
                    val matrix = Matrix()
                    val bounds = composition.bounds

                    // 缩放策略
                    val scale = if (config.preserveAspectRatio) {
                        if (config.fillMode != FillMode.FIT_CENTER) {
                            max(scaleResult.scaleX, scaleResult.scaleY)
                        } else {
                            min(scaleResult.scaleX, scaleResult.scaleY)
                        }
                    } else {
                        // Without aspect preservation only the X scale is used, and it is applied
                        // to both axes, so this method keeps the proportions either way.
                        scaleResult.scaleX
                    }

                    // 应用缩放
                    matrix.setScale(scale, scale)

                    // 计算居中偏移
                    val scaledContentWidth = bounds.width() * scale
                    val scaledContentHeight = bounds.height() * scale
                    // Example: 200x200 bounds scaled by 3 in a 600x400 view give 600x600 and
                    // offsets of 0 and -100, so 100 px of content extend past both the top edge
                    // and the bottom edge.
                    val offsetX = (lottieView.width - scaledContentWidth) / 2
                    val offsetY = (lottieView.height - scaledContentHeight) / 2

                    // postTranslate is applied after the scale, so the offsets are in view pixels
                    // and are not multiplied by the scale.
                    matrix.postTranslate(offsetX, offsetY)

                    // MATRIX makes the view draw through imageMatrix instead of fitting the
                    // content itself.
                    lottieView.scaleType = ImageView.ScaleType.MATRIX
                    lottieView.imageMatrix = matrix

                    if (config.enableLogging) {
                        // MatrixTransform 变换完成
                    }
                }
            }
        }
    }

    /**
     * 布局调整法
     */
    private fun applyLayoutAdjustment(lottieView: LottieAnimationView, config: OptimizationConfig) {
        lottieView.addLottieOnCompositionLoadedListener { composition ->
            lottieView.post {
                val bounds = composition.bounds
                val viewWidth = lottieView.width
                val viewHeight = lottieView.height
                // This method never calls calculateOptimalScale, so it checks sizes here and takes
                // no account of minScale or maxScale.
                if (bounds.width() <= 0 || bounds.height() <= 0 || viewWidth <= 0 || viewHeight <= 0) return@post

                val layoutParams = lottieView.layoutParams
                // Example: 200x100 bounds give ratio 2, and in a 300x400 view the width limits,
                // giving a 300x150 layout. Rounding up keeps that size on a later load.
                val contentRatio = bounds.width().toFloat() / bounds.height()

                when (config.fillMode) {
                    // FILL_BOUNDS and CROP_CENTER keep the layout size and only repeat the scale
                    // type that applyBaseSettings already set.
                    FillMode.FILL_BOUNDS -> {
                        // 保持原尺寸，通过ScaleType填满
                        lottieView.scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                    FillMode.FIT_CENTER -> {
                        // 根据内容比例调整布局尺寸
                        if (contentRatio * viewHeight >= viewWidth) {
                            layoutParams.width = viewWidth
                            layoutParams.height = ceil(viewWidth / contentRatio).toInt()
                        } else {
                            layoutParams.height = viewHeight
                            layoutParams.width = ceil(viewHeight * contentRatio).toInt()
                        }
                        // Assigning the params requests a new layout, so the new size takes effect
                        // only on the next layout pass.
                        lottieView.layoutParams = layoutParams
                        lottieView.scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                    FillMode.CROP_CENTER -> {
                        lottieView.scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                }

                if (config.enableLogging) {
                    // 布局调整完成
                }
            }
        }
    }

    /**
     * 仅裁剪法
     */
    private fun applyCropOnly(lottieView: LottieAnimationView, config: OptimizationConfig) {
        // Runs at once without waiting for a composition and sets the same scale type
        // applyBaseSettings just chose. The only visible changes are that earlier reset of
        // padding, scale and matrix.
        lottieView.scaleType = when (config.fillMode) {
            FillMode.FILL_BOUNDS -> ImageView.ScaleType.CENTER_CROP
            FillMode.FIT_CENTER -> ImageView.ScaleType.FIT_CENTER
            FillMode.CROP_CENTER -> ImageView.ScaleType.CENTER_CROP
        }

        if (config.enableLogging) {
            // 仅裁剪法应用完成
        }
    }

    /**
     * 选择最佳优化方法
     */
    private fun selectBestMethod(lottieView: LottieAnimationView): OptimizationMethod {
        return OptimizationMethod.MATRIX_TRANSFORM
    }

    /**
     * 当前应用的变换信息
     */
    data class TransformInfo(
        val scaleX: Float,
        val scaleY: Float,
        val scaleType: ImageView.ScaleType,
        val paddingLeft: Int,
        val paddingTop: Int,
        val paddingRight: Int,
        val paddingBottom: Int
    ) {
        /**
         * trimIndent strips the common leading whitespace of the raw string, leaving one heading
         * line followed by three dash lines.
         */
        override fun toString(): String {
            return """
                TransformInfo:
                - Scale: X=$scaleX, Y=$scaleY
                - ScaleType: $scaleType
                - Padding: L=$paddingLeft, T=$paddingTop, R=$paddingRight, B=$paddingBottom
            """.trimIndent()
        }
    }

    /**
     * 获取Lottie动画当前的变换信息
     */
    fun getTransformInfo(lottieView: LottieAnimationView): TransformInfo {
        // Captures view scale, scale type and padding but not the image matrix, so a matrix-method
        // result appears only as ScaleType MATRIX with a scale of 1.
        return TransformInfo(
            scaleX = lottieView.scaleX,
            scaleY = lottieView.scaleY,
            scaleType = lottieView.scaleType,
            paddingLeft = lottieView.paddingLeft,
            paddingTop = lottieView.paddingTop,
            paddingRight = lottieView.paddingRight,
            paddingBottom = lottieView.paddingBottom
        )
    }

    /**
     * 清除所有变换，恢复到原始状态
     */
    fun resetTransforms(lottieView: LottieAnimationView) {
        // Sets FIT_CENTER, the ImageView default, along with an identity matrix, which undoes the
        // effects of both the view-scaling and the matrix methods. Padding is set to zero, not to
        // any earlier value.
        lottieView.scaleX = 1f
        lottieView.scaleY = 1f
        lottieView.scaleType = ImageView.ScaleType.FIT_CENTER
        lottieView.imageMatrix = Matrix()
        lottieView.setPadding(0, 0, 0, 0)
    }
}
