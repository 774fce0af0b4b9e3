/*
 * Wraps the fused location client so that one callback receives high-accuracy updates only while
 * isEnabled is true. Assigning isEnabled calls startLocationUpdates or stopLocationUpdates when
 * the value changes, and the private started flag keeps the request registered at most once.
 * askUserForPermission separately checks the device location settings against the same request,
 * and when they can be fixed it shows the system dialog from the context, which must then be an
 * Activity.
 */
package jp.co.ralnotra.android.view.mop.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

private const val TAG = "[MOP Location Provider]"

open class LocationProvider(
    val context: Context,
    val onLocationChanged: LocationCallback? = null
) {

    /**
     * Set when the settings dialog is launched; while it is true, askUserForPermission does
     * nothing, and nothing in this class clears it.
     */
    var isDialogOpen = false

    val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * True only between a successful requestLocationUpdates and the next stopLocationUpdates, and
     * only ever with a non-null callback.
     */
    private var started = false

    private val locationRequest: LocationRequest by lazy(LazyThreadSafetyMode.NONE) {
        LocationRequest().apply {
            interval = TimeUnit.SECONDS.toMillis(5L)
            fastestInterval = TimeUnit.SECONDS.toMillis(5L)
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // smallestDisplacement is in meters, so an update is delivered only after moving at
            // least 10 km, even though the interval is 5 seconds.
            smallestDisplacement = 10000f
        }
    }

    /**
     * The observer runs after the new value is stored, so startLocationUpdates already sees
     * isEnabled as true; assigning the same value again does nothing.
     */
    var isEnabled: Boolean by Delegates.observable(false) { _, old, new ->
        if (old != new) {
            if (new)
                startLocationUpdates()
            else
                stopLocationUpdates()
        }
    }

    /** The same switch as [isEnabled], in the setter form some callers use. */
    @JvmName("enable")
    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    @SuppressLint("MissingPermission")
    internal fun startLocationUpdates() {

        // Without a callback, or when disabled or already started, the call does nothing.
        onLocationChanged?.let {
            if (isEnabled) {

                if (!started) {
                    // If neither permission is granted, started stays false, so a later
                    // reStartLocation or isEnabled toggle tries again.
                    val permission: String = Manifest.permission.ACCESS_FINE_LOCATION

                    // Either fine or coarse location is enough for the fused client.
                    if (ContextCompat.checkSelfPermission(
                        context,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED) return@let
                    fusedLocationClient.requestLocationUpdates(
                        locationRequest,
                        it,
                        null
                    )
                    started = true
                }
            }
        }
    }

    internal fun stopLocationUpdates() {
        if (started) {
            started = false
            // The non-null assertion holds because started is set to true only inside the branch
            // where onLocationChanged is non-null.
            fusedLocationClient.removeLocationUpdates(onLocationChanged!!)
        }
    }

    fun askUserForPermission() {
        if (!isDialogOpen) {
            val builder =
                LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

            context?.apply {
                LocationServices.getSettingsClient(context).checkLocationSettings(builder.build())
                    ?.addOnCompleteListener {
                        try {
                            val response: LocationSettingsResponse? =
                                it.getResult(ApiException::class.java)
                            // All location settings are satisfied. The client can initialize location
                            // requests here.
                        } catch (exception: ApiException) {
                            // Only RESOLUTION_REQUIRED is handled; other status codes and a
                            // successful result leave everything unchanged.
                            when (exception.statusCode) {
                                CommonStatusCodes.RESOLUTION_REQUIRED -> {
                                    // Location settings are not satisfied. But could be fixed by showing the
                                    // user a dialog.
                                    try {
                                        // Set before the cast, so it stays true even if the
                                        // context is not an Activity and the ClassCastException is
                                        // swallowed.
                                        isDialogOpen = true
                                        // Cast to a resolvable exception.
                                        val resolvable: ResolvableApiException =
                                            exception as ResolvableApiException
                                        // Show the dialog by calling startResolutionForResult().
                                        resolvable.startResolutionForResult(context as Activity,
                                            900
                                        )
                                    } catch (e: IntentSender.SendIntentException) {
                                        // Ignore the error.
                                    } catch (e: ClassCastException) {
                                        // Ignore, should be an impossible error.
                                    }
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * Setting false then true stops and re-registers updates; if updates were already disabled,
     * the first assignment does nothing and this only starts them.
     */
    fun reStartLocation() {
        isEnabled = false
        isEnabled = true
    }


}
