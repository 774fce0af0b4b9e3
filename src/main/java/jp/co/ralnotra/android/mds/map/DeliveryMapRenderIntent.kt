package jp.co.ralnotra.android.mds.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * A pure value describing how the delivery map should be rendered this pass.
 */
internal data class DeliveryMapRenderIntent(
    val userMarkerConfig: UserMarkerConfig,
    val storeMarkerVisible: Boolean,
    val riderMarkerVisible: Boolean,
    val riderLocation: LatLng?,
    val arrowConfig: ArrowConfig?,
    val cameraConfig: CameraConfig,
) {
    companion object {
        /** The fallback intent: just the user pin, labeled at the top, camera fit to the two points. */
        fun empty(
            userLocation: LatLng,
            storeLocation: LatLng,
            basePadding: Int,
        ): DeliveryMapRenderIntent {
            // The builder needs at least one point. If user and store coincide, the bounds have
            // zero area and the camera fit depends on padding alone.
            val bounds = LatLngBounds.Builder()
                .include(userLocation)
                .include(storeLocation)
                .build()
            // Store and rider markers are hidden and there is no arrow, so only the user pin
            // shows. EDT has no minutes but a fixed top position.
            return DeliveryMapRenderIntent(
                userMarkerConfig = UserMarkerConfig(
                    location = userLocation,
                    showEdt = false,
                    edtMinutes = null,
                    edtPosition = EdtPosition.TOP,
                ),
                storeMarkerVisible = false,
                riderMarkerVisible = false,
                riderLocation = null,
                arrowConfig = null,
                cameraConfig = CameraConfig(bounds, CameraPadding.create(basePadding)),
            )
        }
    }
}
