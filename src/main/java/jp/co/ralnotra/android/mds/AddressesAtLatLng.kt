/*
 * Reverse-geocodes a LatLng to at most one address; returns null if the geocoder throws.
 */
package jp.co.ralnotra.android.mds

import com.google.android.gms.maps.model.LatLng

internal fun AddAddressActivity.getAddressesAt(centerLatLng: LatLng) =
    try { geocoder.getFromLocation(centerLatLng.latitude, centerLatLng.longitude, 1) }
    catch (e: Exception) { null }
