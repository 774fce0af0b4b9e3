/*
 * Models one straight leg of a delivery path between two map coordinates. It gives the leg's
 * compass heading, its length and points along it, which suits placing and rotating a moving
 * marker.
 */
package jp.co.ralnotra.android.mds

import android.location.Location

import com.google.android.gms.maps.model.LatLng

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

data class DeliveryPathAnnotation(
    val startLocation: LatLng,
    val endLocation: LatLng,
) {
    /**
     * Initial great-circle bearing from start to end, in degrees clockwise from north. atan2
     * returns values in (-180, 180], so adding 360 and taking the remainder maps them into [0,
     * 360): for example, -90 becomes 270.
     */
    fun calculateBearing(): Float {
        val from = startLocation
        val to = endLocation
        
        val lat1 = Math.toRadians(from.latitude)
        val lon1 = Math.toRadians(from.longitude)
        val lat2 = Math.toRadians(to.latitude)
        val lon2 = Math.toRadians(to.longitude)
        
        val dLon = lon2 - lon1
        
        val y = sin(dLon) * cos(lat2)
        val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLon)
        
        val bearing = Math.toDegrees(atan2(y, x))
        return ((bearing + 360) % 360).toFloat()
    }
    
    /**
     * Location.distanceBetween writes the distance in meters into results[0].
     */
    fun calculateDistance(): Float {
        val results = FloatArray(1)
        Location.distanceBetween(
            startLocation.latitude, startLocation.longitude,
            endLocation.latitude, endLocation.longitude,
            results
        )
        return results[0]
    }
    
    /**
     * Linear interpolation in raw latitude and longitude, not along the great circle. Fraction 0
     * gives the start, 1 gives the end, and values outside 0..1 extend past the ends.
     */
    fun interpolate(fraction: Float): LatLng {
        val lat = startLocation.latitude + (endLocation.latitude - startLocation.latitude) * fraction
        val lng = startLocation.longitude + (endLocation.longitude - startLocation.longitude) * fraction
        return LatLng(lat, lng)
    }
}
