/*
 * Starts and stops fused location updates whenever isEnabled flips, sending each result to
 * onLocationChanged. newInstance must set that callback before the flag is turned on. The
 * updatesRequested flag keeps the client from registering twice and from removing a callback it
 * never registered.
 */
package com.dorreria.orderandpay.sdk.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import java.util.concurrent.TimeUnit

class LocationUtil {

    /**
     * The context comes from the SDK configuration when the object is built and is also used for
     * the permission check.
     */
    var context: Context = DorreriaOrderPay.sharedInstance().configurationProvider.context
    private var locationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    private var updatesRequested: Boolean = false
    lateinit var onLocationChanged: LocationCallback

    /**
     * The request is built once on first use without locking: 5000 ms intervals at high accuracy,
     * but the 10000 m displacement means an update only arrives after the device has moved about
     * 10 km.
     */
    private val locationRequestLazy = lazy(LazyThreadSafetyMode.NONE) {
        LocationRequest().apply {
            interval = TimeUnit.SECONDS.toMillis(5)
            fastestInterval = TimeUnit.SECONDS.toMillis(5)
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            smallestDisplacement = 10000F
        }
    }

    companion object {

        /**
         * Calling the constructor directly skips setting the lateinit callback, so starting
         * updates would throw.
         */
        fun newInstance(onLocationChanged: LocationCallback): LocationUtil {
            val locationUtil = LocationUtil()
            locationUtil.onLocationChanged = onLocationChanged
            return locationUtil
        }
    }

    private val locationRequest by locationRequestLazy

    /**
     * The getter creates a new delegate on every read, but `by` reads it only once, at
     * construction. Observable stores the new value before its callback runs, so startUpdates sees
     * isEnabled already true.
     */
    private val enabledDelegate: ReadWriteProperty<Any?, Boolean>
        get() {
            return Delegates.observable(false) { _, old, new ->
                if (old != new) {
                    if (new) {
                        startUpdates()
                    } else {
                        stopUpdates()
                    }
                }
            }
        }

    var isEnabled: Boolean by this.enabledDelegate

    /**
     * If the permission is missing, this returns with updatesRequested still false. Setting
     * isEnabled to true again does not retry because the value has not changed; calling
     * startUpdates directly does.
     */
    internal fun startUpdates() {
        if (!isEnabled || updatesRequested) return
        if ( permissionsGranted() ) {
            // With a null Looper, callbacks are delivered on the calling thread's Looper.
            locationClient.requestLocationUpdates(locationRequest, onLocationChanged, null)
            updatesRequested = true
        }
    }

    @SuppressLint("MissingPermission")
    internal fun stopUpdates() {
        if (!updatesRequested) return
        // The flag is cleared before removal, so a second stop does nothing.
        updatesRequested = false
        locationClient.removeLocationUpdates(onLocationChanged)
    }

    private fun permissionsGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }
}
