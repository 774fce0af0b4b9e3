package jp.co.ralnotra.android.mds.map

import com.google.android.gms.maps.model.LatLngBounds

/**
 * Camera config.
 *
 * @property bounds
 * @property padding
 */
data class CameraConfig(
    val bounds: LatLngBounds,
    val padding: CameraPadding
)
