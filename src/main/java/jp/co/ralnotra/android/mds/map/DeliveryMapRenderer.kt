/*
 * Draws the delivery map from DeliveryMapRenderIntent values. It creates the user, store and rider
 * markers once, then on each render sets marker visibility, rider position, camera bounds and
 * padding, the side of the user pin's EDT bubble, and the delivery path overlay. render and
 * onCameraChange both work under renderMutex on the main thread and share lastRenderIntent and the
 * last camera bearing, tilt and zoom, so a later camera change re-picks the bubble side from the
 * latest applied intent. The bubble side is chosen by projecting the user pin, its measured
 * bubble, the path segment and the rider or store pin into screen pixels and testing them for
 * overlaps. initMarkers must run before render for any marker to exist, and release stops the
 * pulse animator, the coroutine scope and the overlay.
 */
package jp.co.ralnotra.android.mds.map

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.mds.DeliveryPathAnnotation
import jp.co.ralnotra.android.mds.DeliveryPathOverlay
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Awaits [GoogleMap.animateCamera] completion in a coroutine context. */
internal suspend fun GoogleMap.animateCameraAwait(update: CameraUpdate) {
    // Resumes on onFinish and also on onCancel, so an animation cut short by another camera move
    // still returns normally instead of hanging. The isActive checks stop a resume after the
    // coroutine has already been cancelled or resumed.
    suspendCancellableCoroutine { cont ->
        animateCamera(
            update,
            object : GoogleMap.CancelableCallback {
                override fun onCancel() {
                    if (cont.isActive) cont.resume(Unit)
                }
                override fun onFinish() {
                    if (cont.isActive) cont.resume(Unit)
                }
            },
        )
        // When the awaiting coroutine is cancelled, the map animation is stopped too, so it does
        // not keep moving the camera after its caller has gone.
        cont.invokeOnCancellation { stopAnimation() }
    }
}

/**
 * Google Maps renderer.
 */
internal class DeliveryMapRenderer(
    private val context: Context,
    private val mapView: GoogleMap,
    private val deliveryPathOverlay: DeliveryPathOverlay,
    private val screenMetrics: ScreenMetrics
) {

    /**
     * Main.immediate runs launched work at once when the caller is already on the main thread,
     * which map and marker calls need. SupervisorJob keeps one failed launch from cancelling the
     * others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Keeps render and onCameraChange from interleaving, so lastRenderIntent, the camera fields
     * and the user marker icon are changed by one of them at a time. The lock stays held across
     * updateCamera's suspensions, including the polling delays in waitForMapLayout.
     */
    private val renderMutex = Mutex()

    /**
     * Pulse animator for the rider marker. startRiderAnimation replaces it and release cancels it.
     */
    private var riderAnimator: ValueAnimator? = null

    /**
     * The markers stay null until initMarkers runs, and riderMarker stays null if its drawable
     * cannot be loaded; every later use goes through a safe call, so those steps are skipped.
     */
    private var userMarker: Marker? = null
    private var riderMarker: Marker? = null
    private var storeMarker: Marker? = null

    /**
     * Starts as the caller's intent in render and is then replaced by the copy carrying the chosen
     * bubble side and padding, so camera changes reuse those choices.
     */
    private var lastRenderIntent: DeliveryMapRenderIntent? = null

    /**
     * Null until the first camera fit or camera-change check; onCameraChange only stores a
     * baseline while any of the three is null.
     */
    private var lastCameraBearing: Float? = null
    private var lastCameraTilt: Float? = null
    private var lastCameraZoom: Float? = null

    /**
     * Fits the camera to the user and store with 100 px padding over the full screen width and map
     * height. It then adds the user pin with no bubble, anchored at its bottom centre, the hidden
     * store pin, and, if its drawable loads, the hidden rider pin placed at the user location
     * until a render moves it.
     */
    fun initMarkers(userLocation: LatLng, storeLocation: LatLng) {
        val boundsBuilder = LatLngBounds.Builder()
        boundsBuilder.include(userLocation).include(storeLocation)
        val bounds = boundsBuilder.build()
        mapView.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                        bounds,
                        screenMetrics.screenWidth,
                        screenMetrics.mapHeight,
                        100
                )
        )

        val userIcon = generateUserIcon(showEdt = false)
        userMarker = mapView.addMarker(
                MarkerOptions()
                        .position(userLocation)
                        .icon(BitmapDescriptorFactory.fromBitmap(userIcon))
                        .anchor(0.5f, 1.0f)
        )

        storeMarker = mapView.addMarker(
                MarkerOptions()
                        .position(storeLocation)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_store_pin_normal))
                        .visible(false)
        )

        val riderBitmap = getBitmapFromVectorDrawable(R.drawable.ic_mds_driver_pin)
        if (riderBitmap != null) {
            riderMarker = mapView.addMarker(
                    MarkerOptions()
                            .position(userLocation)
                            .icon(BitmapDescriptorFactory.fromBitmap(riderBitmap))
                            .visible(false)
            )
            // The pulse starts right away even though the rider is hidden, and it runs until
            // release.
            riderMarker?.let { startRiderAnimation(it) }
        }
    }

    fun onCameraMove() {
        // Forwarded on every frame of camera motion, so the overlay can follow the map while it
        // moves.
        deliveryPathOverlay.onCameraMove()
    }

    /**
     * Runs when the camera settles. The bubble side is re-evaluated only if bearing moved more
     * than 0.5 degrees, tilt more than 0.5 degrees or zoom more than 0.02 levels since the last
     * recorded values. For example, zoom 15.00 to 15.01 with the same bearing and tilt stores the
     * new values but skips the update.
     */
    fun onCameraChange() {
        scope.launch {
            renderMutex.withLock {
                val intent = lastRenderIntent
                val position = mapView.cameraPosition
                val prevBearing = lastCameraBearing
                val prevTilt = lastCameraTilt
                val prevZoom = lastCameraZoom
                // With nothing earlier to compare against, the first check only records the
                // camera.
                if (prevBearing == null || prevTilt == null || prevZoom == null) {
                    lastCameraBearing = position.bearing
                    lastCameraTilt = position.tilt
                    lastCameraZoom = position.zoom
                    return@withLock
                }
                // Stored before the comparison result is used, so each later check is measured
                // against this settle and not against an older one.
                lastCameraBearing = position.bearing
                lastCameraTilt = position.tilt
                lastCameraZoom = position.zoom
                val bearingChanged = kotlin.math.abs(position.bearing - prevBearing) > 0.5f
                val tiltChanged = kotlin.math.abs(position.tilt - prevTilt) > 0.5f
                val zoomChanged = kotlin.math.abs(position.zoom - prevZoom) > 0.02f
                val shouldUpdateCameraPadding = bearingChanged || tiltChanged || zoomChanged
                // Runs on every settle, even below the thresholds, while the path is shown and the
                // rider is hidden, because the overlay's screen geometry depends on the camera.
                if (intent?.arrowConfig != null && intent.riderMarkerVisible == false) {
                    deliveryPathOverlay.updateOnCameraChange()
                }
                if (!shouldUpdateCameraPadding || intent == null) {
                    return@withLock
                }
                // Here updateCameraPadding is false and keepCurrent is true, so the padding is
                // kept and none is added; the camera is therefore never refit, and only the bubble
                // side and icon can change. With ignoreBounds, both sides count as placeable, so
                // only overlaps and the preferred side decide.
                updateEdtPositionBasedOnScreen(intent, updateCameraPadding = false, ignoreBounds = true, keepCurrent = true)
            }
        }
    }

    /**
     * Applies an intent in a fixed order: markers and rider position, then the camera fit to the
     * intent's bounds and padding, and only then the bubble side. The bubble side has to come
     * after the camera because it is picked from screen positions that depend on where the camera
     * ended up. Switching to Dispatchers.Main keeps every map call on the main thread whatever
     * dispatcher the caller uses.
     */
    suspend fun render(intent: DeliveryMapRenderIntent) {
        withContext(Dispatchers.Main) {
            renderMutex.withLock {
                // Stored first, so a camera change waiting on the mutex sees this intent even if a
                // later step returns early.
                lastRenderIntent = intent

                // Update UI
                updateMarkerVisibility(intent)
                // Moves the rider only while it is visible and has a location; otherwise it keeps
                // its last position.
                updateRiderPosition(intent)

                // Update camera first and wait for it to complete
                updateCamera(intent.cameraConfig, animate = false)

                // Then update user marker (which may recalculate padding)
                updateEdtPositionBasedOnScreen(intent, updateCameraPadding = true, keepCurrent = false)

                // Update delivery path overlay
                updateArrowAnimation(intent)

            }
        }
    }

    /**
     * Cancelling the scope drops any pending camera-change work, and later onCameraChange launches
     * never run their body. The markers themselves are not removed here.
     */
    fun release() {
        riderAnimator?.cancel()
        riderAnimator = null

        scope.cancel()
        deliveryPathOverlay.release()
    }

    private fun updateMarkerVisibility(intent: DeliveryMapRenderIntent) {
        // A null marker is skipped, for example before initMarkers or when the rider drawable
        // failed to load.
        storeMarker?.isVisible = intent.storeMarkerVisible
        riderMarker?.isVisible = intent.riderMarkerVisible
    }

    private fun updateRiderPosition(intent: DeliveryMapRenderIntent) {
        val location = intent.riderLocation
        if (intent.riderMarkerVisible && location != null) {
            riderMarker?.position = location
        }
    }

    /**
     * Sets the intent's padding on the map, then fits the bounds with zero extra padding, so the
     * map padding alone sets the margin around the bounds. It returns without moving the camera if
     * the map has no laid-out visible region after about half a second. Afterwards it records
     * bearing, tilt and zoom, so the next onCameraChange compares against the fitted camera
     * instead of treating this move as a change.
     */
    private suspend fun updateCamera(config: CameraConfig, animate: Boolean = false) {
        if (!waitForMapLayout()) return

        mapView.setPadding(
            config.padding.left,
            config.padding.top,
            config.padding.right,
            config.padding.bottom
        )

        Logger.debug(
            "DeliveryMap",
            "updateCamera: boundsSW=${config.bounds.southwest.latitude},${config.bounds.southwest.longitude} " +
                "boundsNE=${config.bounds.northeast.latitude},${config.bounds.northeast.longitude} " +
                "padding(l,t,r,b)=${config.padding.left},${config.padding.top},${config.padding.right},${config.padding.bottom} " +
                "screenW=${screenMetrics.screenWidth} mapH=${screenMetrics.mapHeight} animate=$animate"
        )

        // This form of newLatLngBounds, without a width and height, needs the map to be laid out
        // already, which is why waitForMapLayout runs first.
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(config.bounds, 0)
        if (!animate) {
            mapView.moveCamera(cameraUpdate)
        } else {
            mapView.animateCameraAwait(cameraUpdate)
        }
        val afterBounds = mapView.cameraPosition
        Logger.debug(
            "DeliveryMap",
            "updateCamera: afterBounds target=${afterBounds.target.latitude},${afterBounds.target.longitude} zoom=${afterBounds.zoom} bearing=${afterBounds.bearing} tilt=${afterBounds.tilt}"
        )
        val position = mapView.cameraPosition
        lastCameraBearing = position.bearing
        lastCameraTilt = position.tilt
        lastCameraZoom = position.zoom
    }

    /**
     * Polls up to 10 times at 50 ms intervals and then checks once more, so the wait is at most
     * about 500 ms. The delay suspends and does not block the main thread.
     */
    private suspend fun waitForMapLayout(): Boolean {
        repeat(10) {
            if (isMapLayoutReady()) return true
            delay(50)
        }
        return isMapLayoutReady()
    }

    /**
     * Equal corners mean a zero-size visible region, which is treated as a map that has not been
     * laid out yet.
     */
    private fun isMapLayoutReady(): Boolean {
        val region = mapView.projection.visibleRegion
        val bounds = region.latLngBounds
        return bounds.northeast != bounds.southwest
    }

    /**
     * Rebuilds the pin bitmap for the chosen side and re-anchors it, so the pin tip stays on the
     * user location whether the bubble sits above or below.
     */
    private fun updateUserMarker(config: UserMarkerConfig) {
        val bitmap = generateUserIcon(
            showEdt = config.showEdt,
            edtMinutes = config.edtMinutes,
            edtPosition = config.edtPosition
        )
        val (anchorX, anchorY) = calculateAnchor(
            config.edtPosition,
            config.showEdt,
            bitmap
        )
        Logger.debug(
            "DeliveryMap",
            "updateUserMarker: edtPosition=${config.edtPosition} anchor=($anchorX,$anchorY) bmp=${bitmap.width}x${bitmap.height} showEdt=${config.showEdt} edtMinutes=${config.edtMinutes}"
        )
        userMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
        userMarker?.setAnchor(anchorX, anchorY)
    }

    private fun calculateAnchor(
        edtPosition: EdtPosition,
        showEdt: Boolean,
        bitmap: Bitmap
    ): Pair<Float, Float> {
        // With no bubble, or with the bubble on top, the pin tip is the bitmap's bottom centre.
        if (!showEdt) return 0.5f to 1.0f

        val screenMetrics = screenMetrics
        val userIconHeight = screenMetrics.userIconHeight

        return when (edtPosition) {
            EdtPosition.TOP -> 0.5f to 1.0f
            EdtPosition.BOTTOM -> {
                // With the bubble below, the tip is userIconHeight down from the top, so the
                // anchor is that height over the bitmap height; for example, 48 px in a 120 px
                // bitmap gives 0.4.
                val anchorY = userIconHeight.toFloat() / bitmap.height
                0.5f to anchorY
            }
        }
    }

    private fun updateArrowAnimation(intent: DeliveryMapRenderIntent) {
        // A visible rider hides the path whether or not arrowConfig is set; otherwise the path
        // runs from the arrow's start to its end, or is hidden when there is no arrow.
        if (intent.riderMarkerVisible) {
            Logger.debug("DeliveryMap", "updateArrowAnimation: hide (rider visible)")
            deliveryPathOverlay.hide()
            return
        }
        val arrow = intent.arrowConfig
        if (arrow != null) {
            val annotation = DeliveryPathAnnotation(
                startLocation = arrow.startLocation,
                endLocation = arrow.endLocation
            )
            Logger.debug("DeliveryMap", "updateArrowAnimation: show")
            deliveryPathOverlay.show(annotation)
        } else {
            Logger.debug("DeliveryMap", "updateArrowAnimation: hide")
            deliveryPathOverlay.hide()
        }
    }

    /**
     * Swings the anchor Y between 1.0 and 1.1 and back, 700 ms each way, so the icon lifts by up
     * to a tenth of its height and settles again. Any earlier animator is cancelled first, so only
     * one drives the marker.
     */
    private fun startRiderAnimation(marker: Marker) {
        riderAnimator?.cancel()
        riderAnimator = ValueAnimator.ofFloat(1.0f, 1.1f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            duration = 700
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float
                marker.setAnchor(0.5f, value)
            }
            start()
        }
    }

    /**
     * Draws the drawable at its intrinsic size, with each side at least 15 px, so a drawable that
     * reports no size (-1) still gives a usable bitmap. It returns null only when the resource
     * cannot be loaded.
     */
    private fun getBitmapFromVectorDrawable(drawableId: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, drawableId) ?: return null
        val width = drawable.intrinsicWidth.coerceAtLeast(15)
        val height = drawable.intrinsicHeight.coerceAtLeast(15)
        val bitmap = createBitmap(width, height)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Picks the bubble side for the current screen and reapplies the user pin. The reference used
     * for overlaps and for the preferred side is the rider when it is visible and located,
     * otherwise the arrow's start; the path segment is ignored while the rider is visible. With
     * updateCameraPadding, the calculator recomputes padding for the chosen side, and with
     * keepCurrent false, padding can also grow where the bubble overflows. The camera is refit
     * only when the padding actually changed, so repeated calls do not move the camera needlessly.
     */
    private suspend fun updateEdtPositionBasedOnScreen(intent: DeliveryMapRenderIntent, updateCameraPadding: Boolean, ignoreBounds: Boolean = false, keepCurrent: Boolean = true) {
        val referenceLocation = if (intent.riderMarkerVisible && intent.riderLocation != null) {
            intent.riderLocation
        } else {
            intent.arrowConfig?.startLocation
        }
        val edtPositionResult = calculateEdtPosition(
            userLocation = intent.userMarkerConfig.location,
            referenceLocation = referenceLocation,
            cameraPadding = intent.cameraConfig.padding,
            currentEdtPosition = intent.userMarkerConfig.edtPosition,
            arrowConfig = if (intent.riderMarkerVisible) null else intent.arrowConfig,
            edtMinutes = intent.userMarkerConfig.edtMinutes,
            ignoreBounds = ignoreBounds,
            keepCurrent = keepCurrent
        )
        var updatedIntent = if (updateCameraPadding) {
            // Use calculator when padding also needs to be updated
            DeliveryMapConfigCalculator.updateWithEdtPosition(
                intent = intent,
                edtPosition = edtPositionResult.position,
                screenMetrics = screenMetrics
            )
        } else {
            // Just update EDT position without updating padding
            intent.copy(
                userMarkerConfig = intent.userMarkerConfig.copy(edtPosition = edtPositionResult.position)
            )
        }

        // Add extra padding in the direction where content doesn't fit
        if (!keepCurrent && (edtPositionResult.needsExtraLeftPadding || edtPositionResult.needsExtraRightPadding || edtPositionResult.needsExtraTopPadding || edtPositionResult.needsExtraBottomPadding)) {
            // Top and bottom grow by the full bubble height, and left and right by half its width,
            // since the bubble is centred horizontally on the pin. For example, edtHeight 120 on a
            // top padding of 200 gives 320.
            val edtWidth = screenMetrics.edtWidth
            val edtHeight = screenMetrics.edtHeight
            val currentPadding = updatedIntent.cameraConfig.padding

            val newPadding = currentPadding.copy(
                top = if (edtPositionResult.needsExtraTopPadding) {
                    currentPadding.top + edtHeight
                } else {
                    currentPadding.top
                },
                bottom = if (edtPositionResult.needsExtraBottomPadding) {
                    currentPadding.bottom + edtHeight
                } else {
                    currentPadding.bottom
                },
                left = if (edtPositionResult.needsExtraLeftPadding) {
                    currentPadding.left + edtWidth / 2
                } else {
                    currentPadding.left
                },
                right = if (edtPositionResult.needsExtraRightPadding) {
                    currentPadding.right + edtWidth / 2
                } else {
                    currentPadding.right
                }
            )

            updatedIntent = updatedIntent.copy(
                cameraConfig = updatedIntent.cameraConfig.copy(padding = newPadding)
            )
            Logger.debug(
                "DeliveryMap",
                "updateEdtPositionBasedOnScreen: adding extra padding left=${edtPositionResult.needsExtraLeftPadding} right=${edtPositionResult.needsExtraRightPadding} top=${edtPositionResult.needsExtraTopPadding} bottom=${edtPositionResult.needsExtraBottomPadding}"
            )
        }
        Logger.debug(
            "DeliveryMap",
            "updateEdtPositionBasedOnScreen: actual=${edtPositionResult.position} applied=${updatedIntent.userMarkerConfig.edtPosition} " +
                "updateCameraPadding=$updateCameraPadding ignoreBounds=$ignoreBounds keepCurrent=$keepCurrent"
        )
        // Stored before the refit, so later camera changes work from the chosen side and padding.
        lastRenderIntent = updatedIntent
        updateUserMarker(updatedIntent.userMarkerConfig)
        if ((updateCameraPadding || edtPositionResult.needsExtraLeftPadding || edtPositionResult.needsExtraRightPadding || edtPositionResult.needsExtraTopPadding || edtPositionResult.needsExtraBottomPadding) &&
            updatedIntent.cameraConfig.padding != intent.cameraConfig.padding) {
            updateCamera(updatedIntent.cameraConfig, animate = false)
        }
    }

    /**
     * The chosen side plus per-edge requests for extra camera padding. calculateEdtPosition only
     * ever sets the top flag.
     */
    private data class EdtPositionResult(
        val position: EdtPosition,
        val needsExtraLeftPadding: Boolean,
        val needsExtraRightPadding: Boolean,
        val needsExtraTopPadding: Boolean,
        val needsExtraBottomPadding: Boolean
    )

    /**
     * Works in screen pixels from the current projection. The usable area starts below the tips
     * banner plus basePadding and keeps basePadding from the other edges. A side is placeable when
     * its bubble fits that area, and clear when its bubble, grown by 8 dp, misses the path segment
     * and the bubble also misses the reference pin's box. The preferred side is TOP when the user
     * is higher on screen than the rider or store, BOTTOM otherwise, and TOP when there is neither
     * a reference nor an arrow.
     */
    private fun calculateEdtPosition(
        userLocation: LatLng,
        referenceLocation: LatLng?,
        cameraPadding: CameraPadding,
        currentEdtPosition: EdtPosition,
        arrowConfig: ArrowConfig?,
        edtMinutes: Int?,
        ignoreBounds: Boolean,
        keepCurrent: Boolean
    ): EdtPositionResult {
        val userPoint = mapView.projection.toScreenLocation(userLocation)

        val tipsHeight = screenMetrics.tipsHeight
        val basePadding = screenMetrics.basePadding

        val minPaddingTop = tipsHeight + basePadding
        val paddingTop = maxOf(cameraPadding.top.toFloat(), minPaddingTop.toFloat())
        val paddingRight = cameraPadding.right.toFloat()
        val paddingBottom = cameraPadding.bottom.toFloat()
        val paddingLeft = cameraPadding.left.toFloat()

        RectF(
            paddingLeft,
            paddingTop,
            (screenMetrics.screenWidth - paddingRight),
            (screenMetrics.mapHeight - paddingBottom)
        )

        val topRect = buildEdtBubbleRectOnScreen(userPoint, EdtPosition.TOP, edtMinutes)
        val bottomRect = buildEdtBubbleRectOnScreen(userPoint, EdtPosition.BOTTOM, edtMinutes)

        val screenRect = RectF(
            basePadding.toFloat(),
            minPaddingTop.toFloat(),
            (screenMetrics.screenWidth - basePadding).toFloat(),
            (screenMetrics.mapHeight - basePadding).toFloat()
        )

        val topWidth = topRect.right - topRect.left
        val topHalfWidth = topWidth / 2f
        /**
         * Both sides are checked against the top bubble's width, centred on the user point. For
         * example, a 200 px bubble at x = 100 with basePadding 16 spans 0 to 200 and fails,
         * because 0 is less than 16.
         */
        val canPlaceHorizontally = userPoint.x - topHalfWidth >= basePadding && userPoint.x + topHalfWidth <= (screenMetrics.screenWidth - basePadding)
        val topFitsVertically = topRect.top >= minPaddingTop && topRect.bottom <= screenRect.bottom
        /**
         * With ignoreBounds, both sides count as placeable, so only overlaps and preference
         * decide.
         */
        val canPlaceTop = if (ignoreBounds) true else (canPlaceHorizontally && topFitsVertically)
        val canPlaceBottom = if (ignoreBounds) true else (canPlaceHorizontally && (bottomRect.top >= minPaddingTop && bottomRect.bottom <= screenRect.bottom))

        val arrowLine = arrowConfig?.let {
            // Only the stretch from 10% to 95% of the way from the destination toward the store is
            // tested, so the parts of the path right next to either pin do not count.
            buildArrowNearEndSegmentOnScreen(it, startFrac = 0.1, endFrac = 0.95)
        }
        /**
         * An 8 dp margin is added around each bubble, so a path passing just beside it also counts
         * as a hit.
         */
        val inflate = 8f * context.resources.displayMetrics.density
        val pTop = inflateRect(topRect, inflate)
        val pBottom = inflateRect(bottomRect, inflate)
        val topIntersectsArrow = arrowLine != null && segmentIntersectsRect(arrowLine.first, arrowLine.second, pTop)
        val bottomIntersectsArrow = arrowLine != null && segmentIntersectsRect(arrowLine.first, arrowLine.second, pBottom)
        Logger.debug(
            "DeliveryMap",
            "arrowSegment: segment=$arrowLine topBubble=$topRect bottomBubble=$bottomRect intersectsTop=$topIntersectsArrow intersectsBottom=$bottomIntersectsArrow"
        )

        // Check if EDT intersects with reference marker (rider or store)
        val refMarker = referenceLocation?.let {
            // Treats the reference pin as a 48 dp square standing on its anchor point: 24 dp
            // either side horizontally and 48 dp upward.
            val refPoint = mapView.projection.toScreenLocation(it)
            val anchorOffset = 24f * context.resources.displayMetrics.density
            RectF(
                (refPoint.x.toFloat() - anchorOffset),
                (refPoint.y.toFloat() - anchorOffset * 2),
                (refPoint.x.toFloat() + anchorOffset),
                (refPoint.y.toFloat())
            )
        }
        val topIntersectsRef = refMarker != null && rectsIntersect(topRect, refMarker)
        val bottomIntersectsRef = refMarker != null && rectsIntersect(bottomRect, refMarker)
        Logger.debug(
            "DeliveryMap",
            "refMarkerRect: topBubble=$topRect refMarker=$refMarker intersectsTop=$topIntersectsRef intersectsBottom=$bottomIntersectsRef"
        )

        // - User above rider/store → EDT at TOP
        // - User below rider/store → EDT at BOTTOM
        val preferred = if (referenceLocation != null) {
            val refPoint = mapView.projection.toScreenLocation(referenceLocation)
            // Screen y grows downward, so a smaller y means the user is higher on the screen.
            val isAbove = userPoint.y < refPoint.y
            Logger.debug(
                "DeliveryMap",
                "preferred: userY=${userPoint.y} refY=${refPoint.y} isUserAboveOnScreen=$isAbove"
            )
            if (isAbove) EdtPosition.TOP else EdtPosition.BOTTOM
        } else if (arrowConfig != null) {
            val storePoint = mapView.projection.toScreenLocation(arrowConfig.startLocation)
            val isAbove = userPoint.y < storePoint.y
            Logger.debug(
                "DeliveryMap",
                "preferred: userY=${userPoint.y} storeY=${storePoint.y} isUserAboveOnScreen=$isAbove"
            )
            if (isAbove) EdtPosition.TOP else EdtPosition.BOTTOM
        } else {
            EdtPosition.TOP
        }

        val alternate = if (preferred == EdtPosition.TOP) EdtPosition.BOTTOM else EdtPosition.TOP
        val preferredCanPlace = if (preferred == EdtPosition.TOP) canPlaceTop else canPlaceBottom
        val alternateCanPlace = if (alternate == EdtPosition.TOP) canPlaceTop else canPlaceBottom

        // Check if preferred position intersects with arrow or rider/store
        val preferredNoArrowIntersect = if (preferred == EdtPosition.TOP) !topIntersectsArrow && !topIntersectsRef else !bottomIntersectsArrow && !bottomIntersectsRef
        val alternateNoArrowIntersect = if (alternate == EdtPosition.TOP) !topIntersectsArrow && !topIntersectsRef else !bottomIntersectsArrow && !bottomIntersectsRef

        /**
         * Being clear outranks fitting. For example, if TOP is preferred and clear but does not
         * fit, while BOTTOM fits and is clear, TOP is still returned.
         */
        val resultPosition = when {
            // If preferred: can place, no arrow intersection, and no ref intersection → use preferred
            preferredCanPlace && preferredNoArrowIntersect -> preferred
            // If preferred has no ref intersection (even if can't fully place within bounds) → still use preferred
            preferredNoArrowIntersect -> preferred
            // If alternate: can place, no arrow intersection, and no ref intersection → use alternate
            alternateCanPlace && alternateNoArrowIntersect -> alternate
            // If alternate has no ref intersection (even if can't fully place within bounds) → still use alternate
            alternateNoArrowIntersect -> alternate
            // If at least one can place → prefer that one
            preferredCanPlace -> preferred
            alternateCanPlace -> alternate
            // Fallback to preferred
            else -> preferred
        }

        // Check if we need extra padding in each direction
        // When TOP is selected but the top bubble doesn't fit vertically, add padding top
        val needsExtraTopPadding = (resultPosition == EdtPosition.TOP && !topFitsVertically)

        Logger.debug(
            "DeliveryMap",
            "calculateEdtPosition: userPoint=$userPoint preferred=$preferred canPlaceTop=$canPlaceTop canPlaceBottom=$canPlaceBottom " +
                "arrowIntersectsTop=$topIntersectsArrow arrowIntersectsBottom=$bottomIntersectsArrow " +
                "needsExtraLeft=false needsExtraRight=false needsExtraTop=$needsExtraTopPadding needsExtraBottom=false result=$resultPosition"
        )
        /**
         * The top flag is set only when TOP wins while its bubble leaves the usable area
         * vertically, so the caller can add top padding.
         */
        return EdtPositionResult(
            position = resultPosition,
            needsExtraLeftPadding = false,
            needsExtraRightPadding = false,
            needsExtraTopPadding = needsExtraTopPadding,
            needsExtraBottomPadding = false
        )
    }

    private fun buildArrowNearEndRectOnScreen(arrow: ArrowConfig): RectF = buildArrowNearEndRectOnScreen(arrow, insetRatioStart = 0.12, insetRatioEnd = 0.60, inflateDp = 24f)

    private fun buildArrowNearEndRectOnScreen(
        arrow: ArrowConfig,
        insetRatioStart: Double,
        insetRatioEnd: Double,
        inflateDp: Float
    ): RectF {
        val startLatLng = arrow.startLocation
        val endLatLng = arrow.endLocation

        val a = interpolateLatLng(endLatLng, startLatLng, fraction = insetRatioStart)
        val b = interpolateLatLng(endLatLng, startLatLng, fraction = insetRatioEnd)

        val pa = mapView.projection.toScreenLocation(a)
        val pb = mapView.projection.toScreenLocation(b)

        val inflate = inflateDp * context.resources.displayMetrics.density

        val left = minOf(pa.x, pb.x).toFloat() - inflate
        val top = minOf(pa.y, pb.y).toFloat() - inflate
        val right = maxOf(pa.x, pb.x).toFloat() + inflate
        val bottom = maxOf(pa.y, pb.y).toFloat() + inflate

        return RectF(left, top, right, bottom)
    }

    /**
     * Both ends are first lifted to the centres of their 48 dp pins, 24 dp up on screen, so the
     * tested segment runs between pin centres instead of pin tips; the points are then
     * interpolated in latitude and longitude and projected.
     */
    private fun buildArrowNearEndSegmentOnScreen(arrow: ArrowConfig, startFrac: Double, endFrac: Double): Pair<PointF, PointF> {
        val projection = mapView.projection
        val storeLatLng = arrow.startLocation
        val destLatLng = arrow.endLocation

        val (s, e) = pathBetweenPinCenters(
            start = storeLatLng,
            end = destLatLng,
            offsetPx = pinCenterOffsetPx(context.resources.displayMetrics.density),
            toScreen = projection::toScreenLocation,
            fromScreen = projection::fromScreenLocation
        )

        val a = interpolateLatLng(e, s, fraction = startFrac)
        val b = interpolateLatLng(e, s, fraction = endFrac)
        val pa = projection.toScreenLocation(a)
        val pb = projection.toScreenLocation(b)
        return PointF(pa.x.toFloat(), pa.y.toFloat()) to PointF(pb.x.toFloat(), pb.y.toFloat())
    }

    /**
     * Places the measured layout the same way the marker anchor does: centred on x, with its
     * bottom on the point for TOP, or with userIconHeight above the point for BOTTOM. It then
     * offsets to the bubble's own box inside the layout. For example, height 100, userIconHeight
     * 40 and point y 500 put the BOTTOM layout's top at 460.
     */
    private fun buildEdtBubbleRectOnScreen(markerPoint: android.graphics.Point, edtPosition: EdtPosition, edtMinutes: Int?): RectF {
        val measured = measureMarkerLayoutForBubble(edtPosition, edtMinutes)
        val extraY = when (edtPosition) {
            EdtPosition.TOP -> 1f
            EdtPosition.BOTTOM -> screenMetrics.userIconHeight.toFloat() / measured.height
        }

        val originLeft = (markerPoint.x - measured.width * 0.5f)
        val originTop = (markerPoint.y - measured.height * extraY)

        return RectF(
            originLeft + measured.bubbleLeft,
            originTop + measured.bubbleTop,
            originLeft + measured.bubbleRight,
            originTop + measured.bubbleBottom
        )
    }

    /**
     * Inflates the same language variant of the pin layout that generateUserIcon uses, with the
     * bubble forced visible and 0 minutes when the value is unknown. This lets both sides be
     * measured even while no bubble is shown.
     */
    private fun measureMarkerLayoutForBubble(position: EdtPosition, edtMinutes: Int?): MeasuredMarkerLayout {
        val layoutId = if (LanguageManager.isJp()) {
            R.layout.delivery_map_user_pin
        } else {
            R.layout.delivery_map_user_pin_en
        }

        val root = layoutInflater.inflate(layoutId, null)
        val expectedAtLayout = root.findViewById<FrameLayout>(R.id.expectedAtLayout)

        expectedAtLayout.visibility = View.VISIBLE
        root.findViewById<TextView>(R.id.tvEdtNumber)?.text = (edtMinutes ?: 0).toString()

        (root as LinearLayout).let {
            when (position) {
                EdtPosition.TOP -> Unit
                EdtPosition.BOTTOM -> {
                    it.removeView(expectedAtLayout)
                    // Moving the bubble to the end of the LinearLayout puts it below the pin, as
                    // generateUserIcon does for BOTTOM.
                    it.addView(expectedAtLayout)
                }
            }
        }

        // Measuring with no size limit and laying out at the measured size gives the layout's
        // natural dimensions and the bubble's position inside it.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val width = root.measuredWidth
        val height = root.measuredHeight
        root.layout(0, 0, width, height)

        val bubbleLeft = expectedAtLayout.left
        val bubbleTop = expectedAtLayout.top
        val bubbleRight = expectedAtLayout.right
        val bubbleBottom = expectedAtLayout.bottom

        return MeasuredMarkerLayout(
            width = width,
            height = height,
            bubbleLeft = bubbleLeft,
            bubbleTop = bubbleTop,
            bubbleRight = bubbleRight,
            bubbleBottom = bubbleBottom
        )
    }

    private data class MeasuredMarkerLayout(
        val width: Int,
        val height: Int,
        val bubbleLeft: Int,
        val bubbleTop: Int,
        val bubbleRight: Int,
        val bubbleBottom: Int
    )

    private data class RectF(val left: Float, val top: Float, val right: Float, val bottom: Float)
    private data class PointF(val x: Float, val y: Float)

    /**
     * Linear blend of latitude and longitude with the fraction clamped to 0..1, where 0 gives a
     * and 1 gives b. For example, latitude 35.0 to 35.2 at 0.25 gives 35.05.
     */
    private fun interpolateLatLng(a: LatLng, b: LatLng, fraction: Double): LatLng {
        val fim = fraction.coerceIn(0.0, 1.0)
        val lat = a.latitude + ((b.latitude - a.latitude) * fim)
        val lng = a.longitude + ((b.longitude - a.longitude) * fim)
        return LatLng(lat, lng)
    }

    private fun pointInRect(p: PointF, r: RectF): Boolean = p.x >= r.left && p.x <= r.right && p.y >= r.top && p.y <= r.bottom

    /**
     * Liang–Barsky clipping: each edge narrows the range [t0, t1] of positions along p1 to p2 that
     * lie inside the rect, and the segment hits the rect if that range stays non-empty. For
     * example, (0,5) to (10,5) against x 4..6, y 0..10 ends with t0 0.4 and t1 0.6, which is a
     * hit.
     */
    private fun segmentIntersectsRect(p1: PointF, p2: PointF, rect: RectF): Boolean {
        if (pointInRect(p1, rect) || pointInRect(p2, rect)) return true
        var t0 = 0f
        var t1 = 1f
        val dx = p2.x - p1.x
        val dy = p2.y - p1.y

        fun clip(p: Float, q: Float): Boolean {
            // A zero p means the segment runs parallel to this edge, so it is entirely outside
            // unless q, its inward distance to the edge, is non-negative.
            if (p == 0f) return q >= 0
            val r = q / p
            if (p < 0) {
                if (r > t1) return false
                if (r > t0) t0 = r
            } else {
                if (r < t0) return false
                if (r < t1) t1 = r
            }
            return true
        }

        if (!clip(-dx, p1.x - rect.left)) return false
        if (!clip(dx, rect.right - p1.x)) return false
        if (!clip(-dy, p1.y - rect.top)) return false
        if (!clip(dy, rect.bottom - p1.y)) return false
        return t0 <= t1
    }

    /**
     * Uses strict comparisons, so boxes that only touch along an edge do not count as overlapping.
     */
    private fun rectsIntersect(a: RectF, b: RectF): Boolean = a.left < b.right && a.right > b.left && a.top < b.bottom && a.bottom > b.top

    private fun intersectionArea(a: RectF, b: RectF): Float {
        val left = maxOf(a.left, b.left)
        val top = maxOf(a.top, b.top)
        val right = minOf(a.right, b.right)
        val bottom = minOf(a.bottom, b.bottom)
        val w = right - left
        val h = bottom - top
        return if (w > 0 && h > 0) w * h else 0f
    }

    private fun rectContains(outer: RectF, inner: RectF): Boolean = inner.left >= outer.left && inner.top >= outer.top && inner.right <= outer.right && inner.bottom <= outer.bottom

    private fun inflateRect(r: RectF, by: Float): RectF {
        // A non-positive amount returns the rect unchanged instead of shrinking it.
        if (by <= 0f) return r
        return RectF(r.left - by, r.top - by, r.right + by, r.bottom + by)
    }

    /**
     * Renders a freshly inflated pin layout to a bitmap through IconGenerator with no background,
     * so only the layout's own drawing appears. The bubble is shown only when showEdt is set and
     * the minutes are known; otherwise it is GONE and does not take up space in the bitmap. For
     * BOTTOM, the bubble is moved after the pin so it is drawn beneath it.
     */
    private fun generateUserIcon(
        showEdt: Boolean,
        edtMinutes: Int? = null,
        edtPosition: EdtPosition = EdtPosition.TOP
    ): Bitmap {
        val layoutId = if (LanguageManager.isJp()) {
            R.layout.delivery_map_user_pin
        } else {
            R.layout.delivery_map_user_pin_en
        }
        val root = layoutInflater.inflate(layoutId, null)
        val expectedAtLayout = root.findViewById<FrameLayout>(R.id.expectedAtLayout)
        if (showEdt && edtMinutes != null) {
            expectedAtLayout.visibility = View.VISIBLE
            root.findViewById<TextView>(R.id.tvEdtNumber)?.text = edtMinutes.toString()

            (root as LinearLayout).let {
                when (edtPosition) {
                    EdtPosition.TOP -> Unit
                    EdtPosition.BOTTOM -> {
                        it.removeView(expectedAtLayout)
                        it.addView(expectedAtLayout)
                    }
                }
            }
        } else {
            expectedAtLayout.visibility = View.GONE
        }

        val iconGenerator = IconGenerator(context)
        iconGenerator.setContentView(root)
        iconGenerator.setBackground(null)

        return iconGenerator.makeIcon()
    }
}
