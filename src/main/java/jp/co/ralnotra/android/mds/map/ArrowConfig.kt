package jp.co.ralnotra.android.mds.map

import com.google.android.gms.maps.model.LatLng

/**
 * Arrow config.
 *
 * @property startLocation
 * @property endLocation
 */
data class ArrowConfig(
    val startLocation: LatLng,
    val endLocation: LatLng
)
