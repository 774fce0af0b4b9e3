/*
 * Draws an animated stream of flat arrow markers along the straight segment between the two ends
 * of a DeliveryPathAnnotation on a GoogleMap. show builds the markers and an invisible polyline
 * for the current zoom, then starts an endless ValueAnimator whose frames call placeArrows to
 * slide each arrow toward the end point and swap in clipped icon frames inside the padded bands at
 * both ends. onCameraMove re-places the arrows at the current animation value, and
 * updateOnCameraChange rebuilds them once zoom drifts by more than 0.3. currentAnnotation,
 * arrowMarkers and arrowAnimator are the shared state that hide and release tear down.
 */
package jp.co.ralnotra.android.mds

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.mds.map.pathBetweenPinCenters
import jp.co.ralnotra.android.mds.map.pinCenterOffsetPx
import jp.co.ralnotra.android.util.Logger
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin

class DeliveryPathOverlay(
    private val context: Context,
    private val mapView: GoogleMap
) {

    /**
     * Marker order is slot order: index i starts at fraction i/size of the usable range, which
     * placeArrows relies on.
     */
    private val arrowMarkers = mutableListOf<Marker>()
    /**
     * Holds the annotation as passed to show, not the adjusted copy, because that copy depends on
     * the camera projection and is recomputed on every placement.
     */
    var currentAnnotation: DeliveryPathAnnotation? = null
        private set

    private var arrowBitmap: Bitmap? = getArrowBitmapWithFixedSize(context, R.drawable.ic_mds_map_delivery_path)
    private var arrowAnimator: ValueAnimator? = null
    /**
     * Zoom at the last full rebuild; updateOnCameraChange measures drift against it.
     */
    private var lastZoomLevel: Float = 0f
    private var lastArrowCount: Int = 0 // 前回の矢印数を記録
    /**
     * Transparent, zero-width line between the adjusted endpoints, added and removed together with
     * the arrows.
     */
    private var deliveryPathPolyline: Polyline? = null

    // アニメーション用：全体矢印 + フレーム別（下→上 / 上→下）のアイコン
    private val clipFrameCount = 8
    /**
     * Built lazily by ensureArrowDescriptors; the three fields are set together or not at all.
     */
    private var fullArrowDescriptor: BitmapDescriptor? = null
    private var clipBottomDescriptors: List<BitmapDescriptor>? = null
    private var clipTopDescriptors: List<BitmapDescriptor>? = null

    /**
     * Endpoints go through screen coordinates with a density-scaled pixel offset, so the result
     * changes whenever the camera moves and is never cached.
     */
    private fun DeliveryPathAnnotation.betweenPinCenters(): DeliveryPathAnnotation {
        val projection = mapView.projection
        val (start, end) = pathBetweenPinCenters(
            startLocation,
            endLocation,
            pinCenterOffsetPx(context.resources.displayMetrics.density),
            projection::toScreenLocation,
            projection::fromScreenLocation
        )
        return DeliveryPathAnnotation(start, end)
    }

    /**
     * hide runs first so the animator is cancelled and the markers are removed before the bitmap
     * is recycled.
     */
    fun release() {
        Logger.debug("DeliveryMap", "hide in release")
        hide()
        arrowBitmap?.recycle()
        arrowBitmap = null
        currentAnnotation = null
    }

    /**
     * Draws the drawable into a 20 × 24 dp bitmap, e.g. 40 × 48 px at density 2; returns null when
     * getDrawable does.
     */
    private fun getArrowBitmapWithFixedSize(context: Context, drawableId: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, drawableId) ?: return null
        val density = context.resources.displayMetrics.density
        val targetWidth = (20 * density).toInt()
        val targetHeight = (24 * density).toInt()
        val bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, targetWidth, targetHeight)
        drawable.draw(canvas)
        return bitmap
    }

    private fun calculatePaddingMeters(annotation: DeliveryPathAnnotation, zoomLevel: Float): Float {
        // Web Mercator ground resolution: 156543.03392 m per pixel at zoom 0 on the equator,
        // scaled by cos(latitude) and halved per zoom level. At latitude 35° and zoom 15 this is
        // about 3.91 m/px.
        val metersPerPixel =
            ((156543.03392 * cos(annotation.startLocation.latitude * Math.PI / 180)) /
                    2.0.pow(zoomLevel.toDouble()))
        // A fixed 20 px band, not scaled by density; at 3.91 m/px it is about 78 m.
        val paddingPixels = 20f
        return (paddingPixels * metersPerPixel).toFloat()
    }

    private fun calculatePaddingFraction(annotation: DeliveryPathAnnotation, zoomLevel: Float): Float {
        val paddingMeters = calculatePaddingMeters(annotation, zoomLevel)
        val totalDistance = annotation.calculateDistance()
        // Example: 78 m over a distance of 1000 gives 0.078. The 0.4 cap keeps at least 20% of the
        // path usable; a zero distance with positive padding divides to infinity and also ends at
        // 0.4.
        return (paddingMeters / totalDistance).coerceIn(0f, 0.4f)
    }

    private fun calculateArrowCount(annotation: DeliveryPathAnnotation, zoomLevel: Float): Int {
        val metersPerPixel =
            ((156543.03392 * cos(annotation.startLocation.latitude * Math.PI / 180)) /
                    2.0.pow(zoomLevel.toDouble()))
        val spacingPixels = 8
        // Spacing is 8 dp in metres, e.g. 8 × 2 × 3.91 ≈ 62.6 m at density 2.
        val spacingInMeters = (metersPerPixel * spacingPixels * context.resources.displayMetrics.density).toFloat()
        val totalDistance = annotation.calculateDistance()
        val paddingMeters = calculatePaddingMeters(annotation, zoomLevel)
        val effectiveDistance = totalDistance - (paddingMeters * 2)
        // No arrows when the two padding bands cover the whole path; show then adds only the
        // polyline and no animation starts.
        if (effectiveDistance <= 0) return 0
        // Example: 1000 minus 2 × 78 leaves 843, and 843 / 62.6 gives 13 arrows; a positive
        // remainder shorter than one spacing still yields 1.
        val count = (effectiveDistance.coerceAtLeast(spacingInMeters) / spacingInMeters).toInt().coerceAtLeast(1)
        val maxArrows = 500
        return count.coerceAtMost(maxArrows)
    }

    private fun calculateAlpha(arrowProgress: Float, annotation: DeliveryPathAnnotation): Float {
        val fadePixels = 3f * context.resources.displayMetrics.density
        val currentZoom = mapView.cameraPosition?.zoom ?: 15f
        val metersPerPixel =
            (156543.03392 * cos(annotation.startLocation.latitude * Math.PI / 180)) /
                    2.0.pow(currentZoom.toDouble())
        // 両端でフェードする区間（パス全体に対する割合）
        val fadeFraction = ((fadePixels * metersPerPixel).toFloat() / annotation.calculateDistance())
            .coerceIn(0f, 0.5f)
        val alpha = when {
            arrowProgress < fadeFraction -> arrowProgress / fadeFraction
            arrowProgress > 1f - fadeFraction -> (1f - arrowProgress) / fadeFraction
            else -> 1f
        }
        return alpha.coerceIn(0f, 1f)
    }

    fun show(annotation: DeliveryPathAnnotation) {
        // Zoom is read at call time, so the same annotation gets more arrows when zoomed in.
        currentAnnotation = annotation
        // 毎回最新のカメラズーム値を取得
        val currentZoom = mapView.cameraPosition?.zoom ?: 15f
        val centered = annotation.betweenPinCenters()
        val newArrowCount = calculateArrowCount(centered, currentZoom)

        // 既存マーカーがあり、かつ「前回と矢印数が同じ」ならアニメーション継続のみ
        if (arrowMarkers.isNotEmpty() && arrowMarkers.size == newArrowCount) {
            startArrowFlowAnimation(annotation, newArrowCount)
            return
        }

        lastArrowCount = newArrowCount
        lastZoomLevel = currentZoom
        Logger.debug("DeliveryMap", "hide before show")

        // まず表示中の矢印・線を消す
        clearOverlay()

        deliveryPathPolyline = mapView.addPolyline(
            PolylineOptions()
                .add(centered.startLocation, centered.endLocation)
                .color(ContextCompat.getColor(context, android.R.color.transparent))
                .width(0f)
        )

        ensureArrowDescriptors()
        // Without a bitmap there are no descriptors, so only the polyline is added and isShowing
        // stays false.
        val full = fullArrowDescriptor ?: return

        // 両端のパディングを除いた範囲に矢印を並べる
        val paddingFraction = calculatePaddingFraction(centered, currentZoom)
        val usable = 1f - 2f * paddingFraction

        for (i in 0 until newArrowCount) {
            // i/n is the slot placeArrows computes at flow value 0, so the animation starts
            // without a jump.
            val progressRaw = i.toFloat() / newArrowCount
            val progress = paddingFraction + progressRaw * usable
            val position = centered.interpolate(progress)
            // Bearing is clockwise from north, the convention flat-marker rotation uses, with the
            // icon turned a further 90° counter-clockwise.
            val rotation = calculateBearingFromPosition(position, centered.endLocation) - 90f

            // 初期状態で端付近なら、少し中にクリップしたアイコンを使う
            val (icon, tag) = descriptorForArrowProgress(progressRaw, paddingFraction)

            val markerOptions = MarkerOptions()
                .position(position)
                .icon(icon ?: full)
                .anchor(0.5f, 0.5f)
                .rotation(rotation)
                .flat(true)

            val marker = mapView.addMarker(markerOptions)

            // A null marker is skipped, leaving the list shorter than newArrowCount, so the next
            // show with that count rebuilds instead of reusing.
            if (marker != null) {
                marker.tag = tag
                arrowMarkers.add(marker)
            }
        }
        Logger.debug("DeliveryMap", "add: ${arrowMarkers.map { it.id }}")
        startArrowFlowAnimation(annotation, newArrowCount)
    }

    /**
     * Forgetting the annotation makes later camera callbacks return early.
     */
    fun hide() {
        clearOverlay()
        currentAnnotation = null
        lastArrowCount = 0
    }

    fun isShowing(): Boolean = arrowMarkers.isNotEmpty()

    private fun clearOverlay() {
        // Cancelled before markers are removed so no update frame touches a removed marker.
        arrowAnimator?.cancel()
        arrowAnimator = null

        Logger.debug("DeliveryMap", "hide: ${arrowMarkers.map { it.id }}")
        arrowMarkers.forEach { it.remove() }
        arrowMarkers.clear()

        deliveryPathPolyline?.remove()
        deliveryPathPolyline = null
    }

    /**
     * Clearing first empties arrowMarkers, which forces show past its reuse branch even when the
     * arrow count is unchanged.
     */
    fun updateOnCameraChange() {
        val annotation = currentAnnotation ?: return
        val currentZoom = mapView.cameraPosition?.zoom ?: 15f
        val diff = abs(currentZoom - lastZoomLevel)
        if (diff > 0.3f) {
            lastZoomLevel = currentZoom
            Logger.debug("DeliveryMap", "hide when updateOnCameraChange")
            clearOverlay()
            Logger.debug("DeliveryMap", "show when updateOnCameraChange")
            show(annotation)
        }
    }

    fun onCameraMove() {
        val annotation = currentAnnotation ?: return
        // Uses the animator's current value, or 0 when none runs, so arrows follow the
        // re-projected endpoints without skipping ahead.
        val progress = (arrowAnimator?.animatedValue as? Float) ?: 0f
        placeArrows(annotation, progress)
    }

    private fun placeArrows(annotation: DeliveryPathAnnotation, flowProgress: Float) {
        if (arrowMarkers.isEmpty()) return
        val currentZoom = mapView.cameraPosition?.zoom ?: 15f

        val centered = annotation.betweenPinCenters()

        val paddingFraction = calculatePaddingFraction(centered, currentZoom)
        val usable = 1f - 2f * paddingFraction
        val size = arrowMarkers.size

        arrowMarkers.forEachIndexed { i, marker ->
            val progress = (i.toFloat() / size + flowProgress) % 1f
            // Maps the slot into the padded range, e.g. padding 0.078 puts slot 0.05 at 0.05 ×
            // 0.844 + 0.078 ≈ 0.120 of the path.
            val position = centered.interpolate(progress * usable + paddingFraction)
            val rotation = calculateBearingFromPosition(position, centered.endLocation) - 90f
            marker.position = position
            marker.rotation = rotation

            val (icon, tag) = descriptorForArrowProgress(progress, paddingFraction)
            // The tag records the current frame so setIcon runs only when an arrow enters another
            // frame; with missing descriptors the icon is left as is.
            if (icon != null && marker.tag != tag) {
                marker.tag = tag
                marker.setIcon(icon)
            }
        }
    }

    // 進行度に応じて、パディング帯だけクリップした矢印アイコンを返す
    private fun descriptorForArrowProgress(
        progress: Float,
        paddingFraction: Float
    ): Pair<BitmapDescriptor?, Int> {
        // Returns the icon and a tag: 0 for the full arrow, 1000 + frame in the start band, 2000 +
        // frame in the end band, and (null, 0) when descriptors can't be built.
        ensureArrowDescriptors()
        val full = fullArrowDescriptor ?: return null to 0
        val bottomList = clipBottomDescriptors ?: return null to 0
        val topList = clipTopDescriptors ?: return null to 0

        val pad = paddingFraction.coerceIn(0f, 0.4f)
        // Without padding there is no band to clip.
        if (pad <= 0f) return full to 0

        val p = progress.coerceIn(0f, 1f)

        if (p < pad) {
            // スタート帯：下→上に出現（クリップ）
            val local = (p / pad).coerceIn(0f, 1f)
            // Splits the band into 8 frames; subtracting 0.0001 keeps local = 1 on frame 7 instead
            // of 8. Example: pad 0.1 and p 0.05 give local 0.5, then 3.9999, frame 3, tag 1003.
            val idx = ((local * clipFrameCount) - 0.0001f).toInt().coerceIn(0, clipFrameCount - 1)
            // The start band uses frames that keep the right-hand columns of the bitmap, widening
            // as the arrow moves inward.
            return topList[idx] to (1000 + idx)
        } else if (p > (1f - pad)) {
            // エンド帯：上→下に消える（クリップ）
            val local = ((1f - p) / pad).coerceIn(0f, 1f)
            val idx = ((local * clipFrameCount) - 0.0001f).toInt().coerceIn(0, clipFrameCount - 1)
            return bottomList[idx] to (2000 + idx)
        } else {
            return full to 0
        }
    }

    /**
     * Descriptors are shared by all markers and built once; each list holds frames with visible
     * fractions i/(n − 1), from 0 to 1, so frame 0 is blank.
     */
    private fun ensureArrowDescriptors() {
        if (fullArrowDescriptor != null
            && clipBottomDescriptors != null
            && clipTopDescriptors != null
        ) return

        val base = arrowBitmap ?: return

        fullArrowDescriptor = BitmapDescriptorFactory.fromBitmap(base)

        clipBottomDescriptors = List(clipFrameCount) { i ->
            val frac = if (clipFrameCount <= 1) 1f else (i.toFloat() / (clipFrameCount - 1))
            BitmapDescriptorFactory.fromBitmap(createClipBottomBitmap(base, frac))
        }

        clipTopDescriptors = List(clipFrameCount) { i ->
            val frac = if (clipFrameCount <= 1) 1f else (i.toFloat() / (clipFrameCount - 1))
            BitmapDescriptorFactory.fromBitmap(createClipTopBitmap(base, frac))
        }
    }

    /**
     * Keeps the leftmost columns of src up to the visible fraction and fades them by that
     * fraction, at full output size so every frame shares the same anchor. Example: width 40 and
     * fraction 4/7 give 22 columns at alpha 145.
     */
    private fun createClipBottomBitmap(src: Bitmap, visibleFraction: Float): Bitmap {
        val frac = visibleFraction.coerceIn(0f, 1f)
        val w = src.width
        val h = src.height
        val visibleW = (w * frac - 0.0001f).toInt().coerceIn(0, w)
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // Fraction 0 leaves a fully transparent bitmap.
        if (visibleW == 0) return out

        val canvas = Canvas(out)
        val srcRect = Rect(0, 0, visibleW, h)
        val dstRect = Rect(0, 0, visibleW, h)
        val paint = Paint().apply {
            alpha = (255f * frac - 0.0001f).toInt().coerceIn(0, 255)
        }
        canvas.drawBitmap(src, srcRect, dstRect, paint)
        return out
    }

    /**
     * Mirror of createClipBottomBitmap, keeping the rightmost columns with source and destination
     * aligned on the right edge.
     */
    private fun createClipTopBitmap(src: Bitmap, visibleFraction: Float): Bitmap {
        val frac = visibleFraction.coerceIn(0f, 1f)
        val w = src.width
        val h = src.height
        val visibleW = (w * frac - 0.0001f).toInt().coerceIn(0, w)
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        if (visibleW == 0) return out

        val canvas = Canvas(out)
        val srcRect = Rect(w - visibleW, 0, w, h)
        val dstRect = Rect(w - visibleW, 0, w, h)
        val paint = Paint().apply {
            alpha = (255f * frac - 0.0001f).toInt().coerceIn(0, 255)
        }
        canvas.drawBitmap(src, srcRect, dstRect, paint)
        return out
    }

    /**
     * Initial great-circle bearing, normalised into [0, 360); due east along the equator gives 90.
     */
    private fun calculateBearingFromPosition(from: LatLng, to: LatLng): Float {
        val lat1 = Math.toRadians(from.latitude)
        val lon1 = Math.toRadians(from.longitude)
        val lat2 = Math.toRadians(to.latitude)
        val lon2 = Math.toRadians(to.longitude)
        val deltaLon = lon2 - lon1
        val x = sin(deltaLon) * cos(lat2)
        val y = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(deltaLon)
        val bearingRad = atan2(x, y)
        return ((Math.toDegrees(bearingRad) + 360) % 360).toFloat()
    }

    private fun startArrowFlowAnimation(annotation: DeliveryPathAnnotation, arrowCount: Int) {
        arrowAnimator?.cancel()
        arrowAnimator = null
        if (arrowMarkers.isEmpty()) return

        // One second per arrow: a cycle carries each arrow across the whole usable range, so each
        // advances one spacing per second whatever the count.
        val durationMs = arrowCount * 1000L

        arrowAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = durationMs
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            addUpdateListener { update ->
                val progress = update.animatedValue as Float
                // Uses the annotation given here, so a reuse call from show redirects the running
                // flow to the new annotation.
                placeArrows(annotation, progress)
            }
            start()
        }
    }
}
