/*
 * Immutable inputs for the delivery map; INITIAL is the all-default starting value.
 */
package jp.co.ralnotra.android.mds.map

import com.google.android.gms.maps.model.LatLng

internal data class DeliveryMapState(
    val isMapReady: Boolean = false,
    val isDeliveringState: Boolean = false,
    val userLocation: LatLng? = null,
    val storeLocation: LatLng? = null,
    val riderLocation: LatLng? = null,
    val isDriverLocationUnavailable: Boolean = false,

    val edtMinutes: Int? = null,
    val distanceThreshold: Float = 500f,
) {
    /**
     * The rider location is not required; only readiness, the delivering state and the user and
     * store points are.
     */
    val shouldRenderMap: Boolean
        get() = isMapReady && isDeliveringState &&
                userLocation != null &&
                storeLocation != null

    companion object {
        val INITIAL = DeliveryMapState()
    }
}
