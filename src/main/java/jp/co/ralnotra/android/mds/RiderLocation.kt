/*
 * Gson-mapped rider position and delivery details. Every parameter has a default, so Kotlin
 * generates a no-argument constructor and Gson starts from these defaults for missing keys;
 * explicit JSON nulls still become null.
 */
package jp.co.ralnotra.android.mds

import com.google.gson.annotations.SerializedName

data class RiderLocation(
    @SerializedName("delivery_status")
    val deliveryStatus: Any? = Any(),
    @SerializedName("driver_profile")
    val driverProfile: DriverProfile? = DriverProfile(),
    @SerializedName("lat")
    val lat: Double? = 0.0,
    @SerializedName("long")
    val long: Double? = 0.0,
    @SerializedName("calculated_delivery_distance")
    val calculated_delivery_distance: String? = "",
    @SerializedName("calculated_delivery_datetime")
    val calculated_delivery_datetime: String? = "",
    @SerializedName("expected_delivery_datetime_at_create")
    val expectedDeliveryDatetimeAtCreate: String? = ""

)
