package jp.co.ralnotra.android.overflow.model

import com.google.gson.Gson
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductChoice

/**
 * localisedChoiceName holds JSON extension data. Null, empty or unparseable text gives null
 * instead of throwing.
 */
fun ProductChoice.getExtendData(): ProductChoiceExtendData? {
    return localisedChoiceName?.takeIf {
        it.isNotEmpty()
    }?.let {
        try {
            Gson().fromJson(localisedChoiceName, ProductChoiceExtendData::class.java)
        } catch (e: Exception) {
            null
        }
    }
}

fun ProductChoice.getReferenceProduct(): Product? {
    return getExtendData()?.referenceProduct
}

fun ProductChoice.getParentCode(): Int? {
    // Codes are stored as text, so a non-numeric value gives null.
    return getExtendData()?.parentCode?.toIntOrNull()
}

fun ProductChoice.getRootCode(): Int? {
    return getExtendData()?.rootCode?.toIntOrNull()
}
