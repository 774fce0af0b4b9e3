package jp.co.ralnotra.android.overflow.model

import com.dorreria.orderandpay.sdk.stores.models.AdditionalProperties

fun Store.toStore(): com.dorreria.orderandpay.sdk.stores.models.Store {
    val additionalProperties = AdditionalProperties(0, 0)
    val stores: MutableList<String> = ArrayList()
    // Fields with no local source get empty strings, empty lists and zeroed additional properties;
    // both trailing flags are always true.
    return com.dorreria.orderandpay.sdk.stores.models.Store(
        id, name, address, phone, "",
        latitude, longitude, "", "", ArrayList(), ArrayList(),
        additionalProperties, stores, ArrayList(), "",
        true, true
    )
}
