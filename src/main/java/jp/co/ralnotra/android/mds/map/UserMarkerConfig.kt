/*
 * Bundles what is needed to place a user marker and its optional EDT label.
 */
package jp.co.ralnotra.android.mds.map

import com.google.android.gms.maps.model.LatLng

internal data class UserMarkerConfig(
    val location: LatLng,
    val showEdt: Boolean,
    val edtMinutes: Int?,
    val edtPosition: EdtPosition
)
