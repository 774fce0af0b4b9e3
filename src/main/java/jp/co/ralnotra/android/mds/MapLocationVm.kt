/*
 * Holds the state of a map location picker and checks picked points. selectAddress stores a
 * geocoded address and its coordinate, and derives a display name with toAddressName. It sends
 * that name, or a failure, through parseAddressName. When the name is usable it calls
 * validateLatLng, which asks AnyCarryMgr about the point. Each answer is cached per coordinate in
 * latLngMap and posted to latlngAvailable.
 */
package jp.co.ralnotra.android.mds

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import java.util.concurrent.ConcurrentHashMap
import jp.co.ralnotra.android.model.LoadEvent
import jp.co.ralnotra.android.model.mds.Address
import jp.co.ralnotra.android.model.mds.RespCode

class MapLocationVm : ViewModel() {
    val defaultLocation = LatLng(35.681367, 139.767152)
    var currentLocation: LatLng? = null
    var initLocation: LatLng? = null
    var initAddress: Address? = null

    var selectedAddress: android.location.Address? = null
    var addressName: String? = null
    var selectedLatLng: LatLng? = null

    /**
     * Keys are compared by LatLng equality, so only an exact repeat of a coordinate matches. A
     * failed check also stores an entry, so each validated point gets one.
     */
    var latLngMap = ConcurrentHashMap<LatLng, RespCode>()
    val latlngAvailable = MutableLiveData<LoadEvent<RespCode>>()
    val parseAddressName = MutableLiveData<LoadEvent<String>>()

    private fun logAddress(selectedAddress: android.location.Address?) {
        selectedAddress?.apply {
            IntRange(0, maxAddressLineIndex).joinToString(",") { idx ->
                getAddressLine(idx)
            }
            adminArea
            subAdminArea
            countryName
            featureName
            locality
            phone
            postalCode
            premises
            subLocality
            subThoroughfare
            thoroughfare
            latitude
            longitude
        }
    }

    fun selectAddress(addrPair: Pair<android.location.Address, LatLng>) {
        selectedAddress = addrPair.first
        selectedLatLng = addrPair.second

        addressName = selectedAddress?.toAddressName()
        // A null or blank name posts a failure and skips validation. The new address and
        // coordinate are still kept.
        if (addressName.isNullOrBlank().not()) {
            // Setting value directly only works on the main thread, so selectAddress must be
            // called there.
            parseAddressName.value = LoadEvent(success = true, data = addressName)
            selectedLatLng?.apply {
                validateLatLng(this)
            }
        } else {
            parseAddressName.value = LoadEvent(success = false)
        }

        logAddress(selectedAddress)
    }

    fun validateLatLng(latLng: LatLng) {
        AnyCarryMgr.validateLatLng(
            latLng.latitude,
            latLng.longitude,
            { resp: RespCode ->
                latLngMap[latLng] = resp
                // postValue can be called from any thread. If several posts arrive before the main
                // thread handles them, only the last one is delivered.
                latlngAvailable.postValue(LoadEvent.success(resp))
            },
            { e: Throwable ->
                // On failure, store a default code and post the error message.
                latLngMap[latLng] = RespCode()
                latlngAvailable.postValue(LoadEvent.failure(e.message))
            }
        )
    }
}
