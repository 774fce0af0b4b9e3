/*
 * Finds the user's position and offers the closest order-enabled store, if it is within a distance
 * of 1000. Call initLocationManager before getLocation, or no provider is found and nothing
 * happens. getLocation reads a cached fix, then starts a LocationProvider whose callback stores
 * each new fix in currentLocation and calls getAllStores. getAllStores loads the store directory
 * once into StoreRepository.dir and builds StoreViewModels sorted by distance. showNearbyStores
 * then refreshes the first one and posts it to nearbyStoreObs. While isShowed is true, nothing is
 * posted.
 */
package jp.co.ralnotra.android.overflow.viewModel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.dorreria.orderandpay.sdk.stores.models.Store
import jp.co.ralnotra.android.overflow.model.mopValidStores
import jp.co.ralnotra.android.overflow.model.toStore
import jp.co.ralnotra.android.overflow.network.repositorys.StoreRepository
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.utils.LocationProvider
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NearbyStoresModel : BaseViewModel() {

    var activity: Activity? = null

    var isShowed = false

    var locationManager: LocationManager? = null

    private var locationProvider: LocationProvider? = null

    val currentLocation = MutableLiveData<LatLng>()

    val nearbyStoreObs = MutableLiveData<StoreViewModel>()

    /**
     * Each new fix reloads the store list, so the stores are sorted again on every location
     * update.
     */
    private var locationCallBack: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            // A result without a fix is ignored
            val lastLocation = locationResult.lastLocation ?: return
            currentLocation.value = LatLng(
                lastLocation.latitude,
                lastLocation.longitude
            )
            getAllStores()
        }
    }

    /**
     * Distance is loaded only when a location is known. Without one, the list keeps directory
     * order, so index 0 is not necessarily the closest store.
     */
    private fun generateStoreVms(storesList: List<Store>): List<StoreViewModel> {
        val storeVms = java.util.ArrayList<StoreViewModel>()
        storesList.forEach {
            storeVms.add(
                StoreViewModel.newInstance(it).apply {
                    currentLocation.value?.let<LatLng, Unit> {
                        loadDistance(
                            it
                        )
                    }
                }
            )
        }
        return if (currentLocation.value != null) {
            storeVms.sortedBy {
                it.distance
            }
        } else {
            storeVms
        }
    }

    /**
     * The provider is built once, from the held activity. With a null activity none is built and
     * location updates never start.
     */
    private fun initLocationClient() {
        if (locationProvider == null) {
            activity?.let {
                locationProvider = object : LocationProvider(it, locationCallBack) {
                }
            }
        }
        locationProvider?.isEnabled = true
    }

    /**
     * The isShowed check runs inside the Main coroutine, so it reads the flag at run time rather
     * than at call time.
     */
    private fun showNearbyStores(list: List<StoreViewModel>) {
        viewModelScope.launch (Dispatchers.Main) {
            if (isShowed) {
                return@launch
            }
            if (list.isNotEmpty()) {
                val closestStoreModel = list[0]
                // Fresh data is fetched for the first store only. If the fetch returns null, the
                // directory copy is kept.
                val store = withContext(Dispatchers.IO) {
                    StoreRepository.getStore(closestStoreModel.rawStoreId)
                }
                if (store != null) {
                    closestStoreModel.updateStore(store)
                }
                // For example, a store at 850 that is enabled is posted, while one at 1200 or a
                // disabled one posts nothing.
                if (closestStoreModel.distance <= 1000 && closestStoreModel.isStoreEnabled)
                    nearbyStoreObs.postValue(closestStoreModel)
            }
        }
    }

    fun getAllStores() {
        // The directory is fetched from the network only when none is cached. Any non-success
        // result is dropped silently, and no stores are shown.
        if (StoreRepository.dir == null) {
            viewModelScope.launch(Dispatchers.IO) {
                when (val result = StoreRepository.getAllStores()) {
                    is Results.Success -> {
                        // The cast throws ClassCastException if data is not a McdDir.Dir.
                        val dir = result.data as McdDir.Dir
                        StoreRepository.dir = dir
                        showNearbyStores(
                            generateStoreVms(
                                dir.mopValidStores().map {
                                    it.toStore(false)
                                }
                            )
                        )
                    }
                    else -> {
                    }
                }
            }
        } else {
            StoreRepository.dir?.let {
                showNearbyStores(
                    generateStoreVms(it.mopValidStores().map { t ->
                        t.toStore(false)
                    })
                )
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun getLocation() {
        var lm = locationManager
        val providers = lm?.getProviders(true)
        var location: Location?
        var locationProvider: String?

        val bestProvider = when {
            // The network provider is preferred over GPS when both are enabled.
            providers?.contains(LocationManager.NETWORK_PROVIDER) == true -> LocationManager.NETWORK_PROVIDER
            providers?.contains(LocationManager.GPS_PROVIDER) == true -> LocationManager.GPS_PROVIDER
            else -> null
        }

        if (bestProvider == null) {
            return
        } else {
            locationProvider = bestProvider
        }

        location = lm?.getLastKnownLocation(locationProvider)

        // This falls back to GPS when the chosen provider has no cached fix. If GPS was already
        // chosen, the same query simply repeats.
        if (location == null && providers?.contains(LocationManager.GPS_PROVIDER) == true)
            location = lm?.getLastKnownLocation(LocationManager.GPS_PROVIDER)

        if (location != null) {
            currentLocation.value = LatLng(
                location.latitude,
                location.longitude
            )
            getAllStores()
        }
        // Updates start even without a cached fix, so a later fix can still trigger the store
        // search.
        initLocationClient()
    }

    /**
     * Only the first call stores the activity and manager. Later calls are ignored until onCleared
     * resets them.
     */
    fun initLocationManager(activity: Activity?) {
        if (locationManager == null) {
            this.activity = activity
            locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        }
    }

    /**
     * Stops location updates and drops the references to the activity and manager.
     */
    override fun onCleared() {
        locationProvider?.isEnabled = false
        locationProvider = null
        activity = null
        locationManager = null
        super.onCleared()
    }
}
