package jp.co.ralnotra.android.mds.map

import android.graphics.Point
import com.google.android.gms.maps.model.LatLng
import kotlin.math.roundToInt

/** Size of the drawable pin box (48 dp); half of it is the screen offset to the pin's centre. */
const val PIN_BOX_DP = 48f

/**
 * Lifts [position] from its anchor to the screen-centre of its circular pin by [offsetPx].
 *
 * Projected through the supplied coordinate converters rather than the live map projection.
 */
private fun liftToPinCentre(
    position: LatLng,
    offsetPx: Int,
    toScreen: (LatLng) -> Point,
    fromScreen: (Point) -> LatLng,
): LatLng {
    val screen = toScreen(position)
    // Screen y grows downward, so subtracting moves the point up on screen.
    return fromScreen(Point(screen.x, screen.y - offsetPx))
}

/**
 * Resolves the polyline path's two endpoints, lifted to the screen-centre of their source pins.
 *
 * `offsetPx <= 0` leaves the two endpoints unchanged; otherwise each is shifted up by the
 * rounded offset.
 */
internal fun pathBetweenPinCenters(
    start: LatLng,
    end: LatLng,
    offsetPx: Float,
    toScreen: (LatLng) -> Point,
    fromScreen: (Point) -> LatLng,
): Pair<LatLng, LatLng> {
    // A non-positive offset skips both projection round trips.
    if (offsetPx <= 0f) return start to end
    // Point holds whole pixels. For example, density 1.33 gives 31.92, which rounds to 32.
    val px = offsetPx.roundToInt()
    return liftToPinCentre(start, px, toScreen, fromScreen) to
        liftToPinCentre(end, px, toScreen, fromScreen)
}

/**
 * The number of pixels to lift a coordinate by so it sits on the circular pin's screen-centre.
 */
internal fun pinCenterOffsetPx(density: Float): Float = density * (PIN_BOX_DP / 2)
