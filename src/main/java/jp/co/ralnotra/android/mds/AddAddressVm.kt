/*
 * ViewModel behind an address add/edit screen that keeps draft addresses built from a map pick or
 * a zip-code lookup and checks their coordinates through AnyCarryMgr.validateLatLng. It writes
 * addresses through AddressRepository and reports outcomes via LiveData. Typed text is geocoded
 * only after a debounce that cancels the previous attempt. Network work toggles the loading flag
 * and both button-enable flags together. Calling initAddressData first decides whether
 * saveOrUpdateAddress creates a new record or updates an existing one.
 */
package jp.co.ralnotra.android.mds

import android.location.Geocoder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng

import io.reactivex.disposables.Disposable

import jp.co.ralnotra.android.model.LoadEvent
import jp.co.ralnotra.android.model.mds.Address
import jp.co.ralnotra.android.model.mds.toMdsAddress
import jp.co.ralnotra.android.model.mds.toMdsIdAddress
import jp.co.ralnotra.android.model.mds.toPrefCityAddress1Address2
import jp.co.ralnotra.android.overflow.network.repositorys.AddressRepository
import jp.co.ralnotra.android.overflow.network.repositorys.ZipCodeRepository
import jp.co.ralnotra.android.wmop.model.proto.McdDyAddr
import jp.co.ralnotra.android.wmop.model.proto.McdZipCode
import jp.co.ralnotra.android.wmop.network.Results

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddAddressVm : ViewModel() {

    var addressFromMap: Address? = null
    var addressFromZip: Address? = null
    /**
     * When non-null, saveOrUpdateAddress takes the update path, and updateAddress reads this
     * address's id to identify the record.
     */
    var editingAddress: Address? = null
    var currentLocation: LatLng? = null
    val displayLoadingView = MutableLiveData<Boolean>() // 是否顯示loading圖
    val operateAddressResult = MutableLiveData<OperationState>()
    val saveAddressBtnEnable = MutableLiveData<Boolean>()
    val updateAddressBtnEnable = MutableLiveData<Boolean>()
    val latLngAddress = MutableLiveData<Address>()
    val zipCodeValid = MutableLiveData<LoadEvent<McdZipCode.Zipcode>>()
    val outOfAreaError = MutableLiveData<Boolean>()
    val zipCodeLatLng = MutableLiveData<Pair<McdZipCode.Zipcode, LatLng>>()

    /**
     * Holds the pending debounced geocode coroutine and the subscription handed back by
     * validateLatLng. Each new verifyAddrOnTextChanged call cancels both.
     */
    private var job: Job? = null
    private var disposable: Disposable? = null

    /**
     * A null address means a new entry, and addressFromMap is left untouched. A non-null address
     * is also copied into addressFromMap, so the map draft starts from the edited record.
     */
    fun initAddressData(address: Address?) {
        editingAddress = address
        address?.let {
            updateAddressFromMap(it)
        }
    }

    fun checkZipCodeValid(zipCode: String) {
        // Codes shorter than seven characters fail at once with no network call. For example,
        // "123456" posts ERROR_ZIP_CODE_LESS_THAN_7, while longer input goes to the repository
        // unchanged.
        if (zipCode.isEmpty() || zipCode.length < 7) {
            zipCodeValid.postValue(LoadEvent.failure(ERROR_ZIP_CODE_LESS_THAN_7))
            return
        }

        viewModelScope.launch {
            displayLoadingView.postValue(true)
            // Any repository failure is reported as ERROR_ZIP_CODE_INVALID. Success carries the
            // Zipcode data itself.
            when (val results = ZipCodeRepository.getAddressByZipCode(zipCode)) {
                is Results.Success -> {
                    zipCodeValid.postValue(LoadEvent.success(results.data))
                }
                is Results.Failure -> {
                    zipCodeValid.postValue(LoadEvent.failure(ERROR_ZIP_CODE_INVALID))
                }
            }
            displayLoadingView.postValue(false)
        }
    }

    fun saveAddress(address: Address) {
        // The buttons are disabled before the request starts, so repeated taps cannot launch a
        // second create. Both outcomes re-enable them.
        showLoadingAndDisableButtons()
        viewModelScope.launch {
            when (val results =
                AddressRepository.createAddress(McdDyAddr.CreateAddressInput.newBuilder().setAddress(address.toMdsAddress())
                    .build())) {
                is Results.Success -> {
                    hideLoadingAndEnableButtons()
                    // hideLoadingAndEnableButtons queues its changes with postValue, while this
                    // setValue runs immediately. Observers therefore see the result before the
                    // buttons come back.
                    operateAddressResult.value = OperationState(ACTION.SAVE, true, address)
                }
                is Results.Failure -> {
                    hideLoadingAndEnableButtons()
                    operateAddressResult.value = OperationState(ACTION.SAVE, false)
                }
            }
        }
    }

    fun removeAddressFromMap() {
        addressFromMap = null
    }

    /**
     * An existing draft is mutated in place, so anything already holding that instance sees the
     * new fields. A new Address is built only when none exists.
     */
    fun updateAddressFromMap(mapAddress: Address) {
        addressFromMap?.apply {
            zipCode = mapAddress.zipCode
            prefecture = mapAddress.prefecture
            city = mapAddress.city
            address1 = mapAddress.address1
            address2 = mapAddress.address2
            latitude = mapAddress.latitude
            longitude = mapAddress.longitude
        }
        if (addressFromMap == null) {
            addressFromMap = Address(
                zipCode = mapAddress.zipCode,
                prefecture = mapAddress.prefecture,
                city = mapAddress.city,
                address1 = mapAddress.address1,
                address2 = mapAddress.address2,
                latitude = mapAddress.latitude,
                longitude = mapAddress.longitude
            )
        }
    }

    /**
     * Zip data has no street detail, so address2 is not touched, and town becomes address1. A
     * missing latLng stores 0.0 for both coordinates.
     */
    fun updateAddressFromZip(zipcodeAddress: McdZipCode.Address, zipcode: String, latLng: LatLng? = null) {
        addressFromZip?.apply {
            this.zipCode = zipcode
            prefecture = zipcodeAddress.pref
            city = zipcodeAddress.city
            address1 = zipcodeAddress.town
            latitude = latLng?.latitude ?: 0.0
            longitude = latLng?.longitude ?: 0.0
        }
        if (addressFromZip == null) {
            addressFromZip = Address(
                zipCode = zipcode,
                prefecture = zipcodeAddress.pref,
                city = zipcodeAddress.city,
                address1 = zipcodeAddress.town,
                latitude = latLng?.latitude ?: 0.0,
                longitude = latLng?.longitude ?: 0.0
            )
        }
    }

    fun updateAddress(address: Address) {
        showLoadingAndDisableButtons()
        viewModelScope.launch {
            // The record id comes from editingAddress, while every other field comes from the
            // address argument.
            val editing = editingAddress ?: return@launch
            when (val results =
                AddressRepository.updateAddress(McdDyAddr.UpdateAddressInput.newBuilder().setIdAddress(address.toMdsIdAddress(editing.id))
                    .build())) {
                is Results.Success -> {
                    hideLoadingAndEnableButtons()
                    operateAddressResult.value = OperationState(ACTION.UPDATE, true, address)
                }
                is Results.Failure -> {
                    hideLoadingAndEnableButtons()
                    operateAddressResult.value = OperationState(ACTION.UPDATE, false)
                }
            }
        }
    }

    fun deleteAddress(idAddress: McdDyAddr.IdAddress) {
        // Only the loading flag is toggled here. The save and update button states are left as
        // they were.
        viewModelScope.launch {
            displayLoadingView.postValue(true)
            val input = McdDyAddr.DeleteAddressInput.newBuilder().setId(idAddress.id).build()
            when (val results = AddressRepository.deleteAddress(input)) {
                is Results.Success -> {
                    operateAddressResult.value = OperationState(ACTION.DELETE, true)
                }
                is Results.Failure -> {
                    operateAddressResult.value = OperationState(ACTION.DELETE, false)
                }
            }
            displayLoadingView.postValue(false)
        }
    }

    fun saveOrUpdateAddress(addr: Address) {
        if (editingAddress != null) {
            updateAddress(addr)
        } else {
            saveAddress(addr)
        }
    }

    fun showLoadingAndDisableButtons() {
        displayLoadingView.postValue(true)
        saveAddressBtnEnable.postValue(false)
        updateAddressBtnEnable.postValue(false)
    }

    fun hideLoadingAndEnableButtons() {
        displayLoadingView.postValue(false)
        saveAddressBtnEnable.postValue(true)
        updateAddressBtnEnable.postValue(true)
    }

    fun verifyAddrOnTextChanged(
        geocoder: Geocoder?,
        addr: Address,
        success: () -> Unit = {}
    ) {
        // Dropping the previous coroutine and subscription means only the latest text is geocoded
        // and validated. Older callbacks cannot overwrite newer results.
        job?.also {
            if (it.isActive) it.cancel()
        }
        disposable?.let {
            if (!it.isDisposed) disposable?.dispose()
        }
        // Debounce the text input before geocoding the typed address
        job = viewModelScope.launch(Dispatchers.Main) {
            // If another keystroke arrives within these 500 ms, the cancellation above ends this
            // coroutine before it geocodes.
            delay(500L)
            // The Geocoder lookup blocks, so it runs on the IO dispatcher. A null geocoder or any
            // thrown exception yields a null list.
            val addressList = withContext(Dispatchers.IO) {
                try {
                    geocoder?.getFromLocationName(addr.toPrefCityAddress1Address2(), 1)
                } catch (e: Exception) {
                    return@withContext null
                }
            }
            // When geocoding finds nothing, the coordinates stay at 0.0, 0.0, and that pair is
            // still sent for validation.
            var lat = 0.0
            var lng = 0.0
            if (!addressList.isNullOrEmpty()) {
                addressList[0].let {
                    lat = it.latitude
                    lng = it.longitude
                }
            }
            // success runs only when the result reports isOK. A negative result and the error
            // callback both set outOfAreaError, and every path re-enables the buttons. The
            // returned subscription is kept so the next call can dispose it.
            AnyCarryMgr.validateLatLng(lat, lng, {
                if (it.isOK()) {
                    success()
                    outOfAreaError.postValue(false)
                } else {
                    outOfAreaError.postValue(true)
                }
                hideLoadingAndEnableButtons()
            }, {
                outOfAreaError.postValue(true)
                hideLoadingAndEnableButtons()
            }, disposableCallback = {
                disposable = it
            })
        }
        job?.start()
    }

    /**
     * Validates the coordinates already stored on addr, with no geocoding and no debounce. The
     * loading state is set here and cleared in both callbacks.
     */
    fun validateAddress(addr: Address, success: () -> Unit) {
        showLoadingAndDisableButtons()
        AnyCarryMgr.validateLatLng(addr.latitude, addr.longitude, {
            if (it.isOK()) {
                success()
                outOfAreaError.postValue(false)
            } else {
                outOfAreaError.postValue(true)
            }
            hideLoadingAndEnableButtons()
        }, {
            outOfAreaError.postValue(true)
            hideLoadingAndEnableButtons()
        })
    }

    companion object {
        /**
         * Negative codes are used so the two zip-code failures can be told apart in zipCodeValid:
         * too short versus rejected by the lookup.
         */
        const val ERROR_ZIP_CODE_LESS_THAN_7 = -1
        const val ERROR_ZIP_CODE_INVALID = -2
    }

}
