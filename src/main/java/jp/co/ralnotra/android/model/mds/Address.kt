package jp.co.ralnotra.android.model.mds

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties; every one has a
 * default, so Address() needs no arguments.
 */
@Parcelize
data class Address(
    var id: String = "",
    var zipCode: String = "",
    var prefecture: String = "",
    var city: String = "",
    var address1: String = "",
    var address2: String = "",
    var buildingType: BuildingType? = null,
    var buildingExterior: String = "",
    var companyName: String = "",
    var departmentName: String = "",
    var deliveryNote: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var customerName: String = "",
    var phoneNumber: String = "",
) : Parcelable
