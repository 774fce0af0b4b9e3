package jp.co.ralnotra.android.overflow.view.store

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.stores.models.Store
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.model.Store.FeatureType
import jp.co.ralnotra.android.overflow.model.accessDirection
import jp.co.ralnotra.android.overflow.model.realId
import jp.co.ralnotra.android.overflow.model.toStore
import jp.co.ralnotra.android.overflow.network.repositorys.StoreRepository
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.util.DumbActivityLifecycleCallbacks
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.UserPrefsManager
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.adapter.FeaturesListAdapter
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.store.FeatureListItemViewModel
import jp.co.ralnotra.android.view.mop.utils.Utils
import kotlinx.coroutines.launch
import unnamed.getImageUrl
import unnamed.isInMopOpeningHours
import unnamed.isOutOfMopService
import unnamed.serviceStartTime
import unnamed.storeId

/**
 * One store as the overflow screens show it: the store finder rows, the store card of the
 * checkout, check-in, pickup and order detail pages, and the nearby store panel. Distances are
 * measured from the location handed in; favorites go through UserPrefsManager.
 */
class StoreViewModel : BaseViewModel() {

    enum class StoreType { NORMAL, NEAREST, LASTORDER }

    lateinit var store: Store
    var storeType = StoreType.NORMAL
    var distance = 0f
    // Distance from the map's default location, which orders the list while the user's is unknown
    var tempDistance = 0f
    var couponPage = false
    private var history = false

    val currentLocation = MutableLiveData<LatLng>()
    val isFavorite = MutableLiveData<Boolean>()
    val addFavoriteSuccess = MutableLiveData<Boolean>()
    val favoriteOperationError = MutableLiveData<Boolean>()
    val isShowStoreOperatingState = MutableLiveData<Boolean>()

    private val featuresAdapter = FeaturesListAdapter()

    companion object {
        fun newInstance(store: Store): StoreViewModel {
            val model = StoreViewModel()
            model.store = store
            return model
        }

        /**
         * The user's default store (server side first, then the local copy); for a delivery order,
         * the store that delivers it. Null when there is none.
         */
        fun newInstanceOfDefaultStore(isDelivery: Boolean = false): StoreViewModel? {
            val deliveryStore = if (isDelivery) {
                OverFlowCache.apiStore4Delivery?.takeIf { it.hasStore() }?.store?.toStore()
            } else null
            val store = deliveryStore
                ?: DorreriaOrderPay.sharedInstance().configurationProvider.userDefaultStore
                ?: StoreCache.getDefaultStore()
            return store?.let { newInstance(it) }
        }
    }

    val storeId: Int
        get() = store.id

    // The directory's id of the store, as the favorites and the tracking know it
    val rawStoreId: String
        get() = store.storeId()

    internal fun getRealStoreId(): String = store.realId ?: store.id.toString()

    val storeName: String
        get() = store.name

    val storeAddress: String
        get() = Utils.getValueOrNone(store.address)

    val storeImage: String
        get() = store.getImageUrl()

    val storeLatLang: LatLng
        get() = LatLng(store.latitude, store.longitude)

    val accessDirections: String
        get() = store.accessDirection

    fun hasAccessDirections(): Boolean = accessDirections.isNotEmpty()

    fun getPhoneNumber(): String = Utils.getValueOrNone(store.phone)

    val storePinIcon: Int
        get() = if (isFavorite.value == true) R.drawable.ic_store_pin_favorite else R.drawable.ic_store_pin_normal

    private fun distanceTo(latLng: LatLng): Float {
        val results = floatArrayOf(0f, 0f)
        Location.distanceBetween(latLng.latitude, latLng.longitude, store.latitude, store.longitude, results)
        return results[0]
    }

    fun loadDistance(latLng: LatLng) {
        distance = distanceTo(latLng)
    }

    fun loadTempDistance(latLng: LatLng) {
        tempDistance = distanceTo(latLng)
    }

    /**
     * Measured from currentLocation when it is set, else the loaded distance; "" when neither is
     * known.
     */
    val distanceStr: String
        get() {
            val location = currentLocation.value
            return when {
                location != null -> MopUtil.formatDistance(distanceTo(location))
                distance > 0f -> MopUtil.formatDistance(distance)
                else -> ""
            }
        }

    fun showDistance(): Boolean = distanceStr.isNotEmpty()

    // Open for mobile orders now
    val isStoreEnabled: Boolean
        get() = !store.isOutOfMopService()

    val isShowOperatingState: Boolean
        get() = isShowStoreOperatingState.value != false

    val isNearest: Boolean
        get() = storeType == StoreType.NEAREST

    // The store of the last order, or the store of an order in the order history
    val isLastUsedStore: Boolean
        get() = history || storeType == StoreType.LASTORDER

    fun setHistory(isHistory: Boolean) {
        history = isHistory
    }

    // Only the nearest store carries a type label; the last used store has its own label
    val storeTypeValue: String
        get() = if (isNearest) storeType.name else ""

    // The closed mask covers the store icon while the store takes no mobile orders
    fun hideIconMask(): Boolean = isStoreEnabled

    fun storeOperatingState(): String = when {
        store.isEnabled == false -> MopUtil.getString(R.string.store_detail_not_available)
        !isStoreEnabled -> MopUtil.getString(R.string.store_detail_out_of_service)
        else -> MopUtil.getString(R.string.store_detail_open)
    }

    fun showStoreOperatingStartTime(): String = store.serviceStartTime()

    fun showStoreOpenStateLayout(): Boolean = !isStoreEnabled && showStoreOperatingStartTime().isNotEmpty()

    val featuresListAdapter: FeaturesListAdapter
        get() {
            val items = store.featureList.mapNotNull { key ->
                FeatureType.values().firstOrNull { it.key == key }?.let {
                    FeatureListItemViewModel.newInstance(it.key, MopUtil.getString(it.stringResId))
                }
            }
            featuresAdapter.updateItems(items)
            return featuresAdapter
        }

    val isBreakfastMenuEnabled: Boolean
        get() = MopUtil.getTodaysOpeningHoursOfStore(store)?.let {
            MopUtil.isMenuOrServiceAvailableNow(it.breakfastMenuHours)
        } ?: false

    val isRegularMenuEnabled: Boolean
        get() {
            // The MOP hours, when the store has them, decide over today's day-menu hours
            store.isInMopOpeningHours()?.let { return it }
            return MopUtil.getTodaysOpeningHoursOfStore(store)?.let {
                MopUtil.isMenuOrServiceAvailableNow(it.dayMenuHours)
            } ?: false
        }

    fun updateStore(store: Store) {
        this.store = store
    }

    suspend fun loadStore(): Store? = StoreRepository.getStore(rawStoreId)

    fun saveThisAsADefaultStore() {
        StoreCache.cacheDefaultStore(store)
        if (AuthenticationManager.isLoggedIn()) {
            DorreriaOrderPay.sharedInstance().configurationProvider.userDefaultStore = store
        }
        Cart.sharedInstance().selectedStore = store
    }

    fun checkFavoriteStatus() {
        viewModelScope.launch {
            isFavorite.postValue(UserPrefsManager.getFavoriteStoreIds().contains(getRealStoreId()))
        }
    }

    /**
     * Adding happens at once; removing asks for confirmation first.
     */
    fun toggleFavorite() {
        if (isFavorite.value == true) {
            DialogUtils.deleteFavoriteAlert(DumbActivityLifecycleCallbacks.getInstance().latestActivity()) {
                viewModelScope.launch { removeFavoriteStore() }
            }
        } else {
            viewModelScope.launch {
                TrackUtil.addStoreFavorite(store.storeId(), "store_card")
                val response = UserPrefsManager.addFavoriteStore(getRealStoreId())
                if (response.isSuccessful) {
                    isFavorite.postValue(true)
                    addFavoriteSuccess.postValue(true)
                } else if (response.isNeedShowError) {
                    favoriteOperationError.postValue(true)
                }
            }
        }
    }
}
