/*
 * Backs a store detail screen by turning one SDK store into display strings, list adapters,
 * order-availability state and favorite status. The store is set after construction, usually
 * through newInstance, and every getter reads it on demand, so results change if it is replaced.
 * Favorite calls run in viewModelScope and report back only through the LiveData fields via
 * postValue. Opening-hours logic assumes the first openingHours entry is today: getTodayHours
 * reads it and the hours list drops it. saveThisAsADefaultStore pushes the same store into the
 * cache, the SDK configuration and the cart.
 */
package jp.co.ralnotra.android.view.mop.store

import android.app.Activity
import android.location.Location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.gms.maps.model.LatLng
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.stores.models.OpeningHours
import com.dorreria.orderandpay.sdk.stores.models.Store

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.model.Store.FeatureType
import jp.co.ralnotra.android.model.StoreFeature
import jp.co.ralnotra.android.overflow.model.BreakfastServiceHours
import jp.co.ralnotra.android.overflow.model.ServiceHours
import jp.co.ralnotra.android.overflow.model.accessDirection
import jp.co.ralnotra.android.overflow.model.breakfastServiceHours
import jp.co.ralnotra.android.overflow.model.driveThruServiceHours
import jp.co.ralnotra.android.overflow.model.realId
import jp.co.ralnotra.android.overflow.model.restaurantServiceHours
import jp.co.ralnotra.android.util.DumbActivityLifecycleCallbacks
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.UserPrefsManager
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.adapter.OpeningHoursListAdapter
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.commons.Constants
import jp.co.ralnotra.android.view.mop.commons.DateFormat
import jp.co.ralnotra.android.view.mop.utils.Utils

import kotlinx.coroutines.launch

import unnamed.getImageUrl
import unnamed.isInMopOpeningHours
import unnamed.storeId

/**
 * Feature labels are resolved once at construction, so they keep the strings of the locale active
 * at that time.
 */
class StoreDetailViewModel : BaseViewModel() {
    /**
     * Null is tolerated everywhere: getters fall back to "", 0, 0.0, false or null.
     */
    var store: Store? = null
    var isShowOpenHours = MutableLiveData<Boolean>()
    var currentLocation = MutableLiveData<LatLng>()
    /**
     * Starts with no value. toggleFavorite treats that the same as false, so a toggle before
     * checkFavoriteStatus finishes adds the store.
     */
    var isFavorite = MutableLiveData<Boolean>()
    var addFavoriteSuccess = MutableLiveData<Boolean>()
    /**
     * Set to true on a failed add or remove and never cleared here.
     */
    var favoriteOperationError = MutableLiveData<Boolean>()
    /**
     * Holds the lookup table that getFeaturesListAdapter matches against the store's feature keys.
     */
    private var features: List<StoreFeature> = ArrayList()

    init {
        features = initFeatures()
    }

    companion object {
        /**
         * Construction runs init before the store is assigned, which is fine because initFeatures
         * does not read the store.
         */
        fun newInstance(store: Store): StoreDetailViewModel {
            val model = StoreDetailViewModel()
            model.store = store
            return model
        }
    }

    /**
     * This is the id used for every favorite call. It prefers realId, then the numeric id as text,
     * then "" when there is no store.
     */
    internal fun getRealStoreId(): String {
        return this.store?.realId ?: (this.store?.id?.toString() ?: "")
    }

    private fun getTodayHours(): OpeningHours? {
        // Today is taken as the first openingHours entry. An empty or null list gives null.
        return store?.openingHours?.firstOrNull()
    }

    private fun initFeatures(): List<StoreFeature> =
        mutableListOf<StoreFeature>().apply {
            add(StoreFeature(MopUtil.getString(FeatureType.FREE_WIFI.stringResId),
                FeatureType.FREE_WIFI.drawableResId, FeatureType.FREE_WIFI.key))
            add(StoreFeature(MopUtil.getString(FeatureType.OPEN_HOUR_24H.stringResId),
                FeatureType.OPEN_HOUR_24H.drawableResId, FeatureType.OPEN_HOUR_24H.key))
            add(StoreFeature(MopUtil.getString(FeatureType.DRIVETHR.stringResId),
                FeatureType.DRIVETHR.drawableResId, FeatureType.DRIVETHR.key))
            add(StoreFeature(MopUtil.getString(FeatureType.SEATS_100S.stringResId),
                FeatureType.SEATS_100S.drawableResId, FeatureType.SEATS_100S.key))
            add(StoreFeature(MopUtil.getString(FeatureType.BF.stringResId),
                FeatureType.BF.drawableResId, FeatureType.BF.key))
            add(StoreFeature(MopUtil.getString(FeatureType.MCCAFE_IBC.stringResId),
                FeatureType.MCCAFE_IBC.drawableResId, FeatureType.MCCAFE_IBC.key))
            add(StoreFeature(MopUtil.getString(FeatureType.MCCAFE.stringResId),
                FeatureType.MCCAFE.drawableResId, FeatureType.MCCAFE.key))
            add(StoreFeature(MopUtil.getString(FeatureType.BP.stringResId),
                FeatureType.BP.drawableResId, FeatureType.BP.key))
            add(StoreFeature(MopUtil.getString(FeatureType.PLAYLAND.stringResId),
                FeatureType.PLAYLAND.drawableResId, FeatureType.PLAYLAND.key))
            add(StoreFeature(MopUtil.getString(FeatureType.MCADVENT.stringResId),
                FeatureType.MCADVENT.drawableResId, FeatureType.MCADVENT.key))
            add(StoreFeature(MopUtil.getString(FeatureType.PARK.stringResId),
                FeatureType.PARK.drawableResId, FeatureType.PARK.key))
            add(StoreFeature(MopUtil.getString(FeatureType.GEL.stringResId),
                FeatureType.GEL.drawableResId, FeatureType.GEL.key))
            add(StoreFeature(MopUtil.getString(FeatureType.TABLE_DELIVERY.stringResId),
                FeatureType.TABLE_DELIVERY.drawableResId, FeatureType.TABLE_DELIVERY.key))
            add(StoreFeature(MopUtil.getString(FeatureType.MOP.stringResId),
                FeatureType.MOP.drawableResId, FeatureType.MOP.key))
            add(StoreFeature(MopUtil.getString(FeatureType.MDS.stringResId),
                FeatureType.MDS.drawableResId, FeatureType.MDS.key))
            add(StoreFeature(MopUtil.getString(FeatureType.PARK_AND_GO.stringResId),
                FeatureType.PARK_AND_GO.drawableResId, FeatureType.PARK_AND_GO.key))
        }

    private fun removeFavorite() {
        // The alert is shown on whatever activity the lifecycle tracker reports as latest.
        val activity: Activity = DumbActivityLifecycleCallbacks.getInstance().latestActivity()
        DialogUtils.deleteFavoriteAlert(activity) {
            // The removal only runs from the dialog's callback, not when removeFavorite is called.
            viewModelScope.launch {
                // Analytics uses storeId() with "0" as the fallback, while the request uses
                // getRealStoreId, so the two ids can differ.
                TrackUtil.removeStoreFavorite(store?.storeId() ?: "0", "store_details")
                val favoriteResponse =
                    UserPrefsManager.removeFavoriteStore(getRealStoreId())
                if (favoriteResponse.isSuccessful) {
                    isFavorite.postValue(false)
                } else {
                    favoriteOperationError.postValue(true)
                }
            }

        }
    }

    fun addFavorite() {
        viewModelScope.launch {
            TrackUtil.addStoreFavorite(store?.storeId() ?: "0", "store_details")
            val favoriteResponse = UserPrefsManager.addFavoriteStore(getRealStoreId())
            if (favoriteResponse.isSuccessful) {
                isFavorite.postValue(true)
                addFavoriteSuccess.postValue(true)
            } else if (favoriteResponse.isNeedShowError) {
                favoriteOperationError.postValue(true)
            }
        }
    }

    fun checkFavoriteStatus(afterCheck: (() -> Unit)? = null) {
        viewModelScope.launch {
            val favoriteStoreIds = UserPrefsManager.getFavoriteStoreIds()
            // The match is done on getRealStoreId, so it must be in the same id form that the add
            // and remove calls store.
            if (favoriteStoreIds.contains(getRealStoreId())) {
                isFavorite.postValue(true)
            } else {
                isFavorite.postValue(false)
            }
            // postValue hands the value to the main thread later, so isFavorite.value may still be
            // the old value when this callback runs.
            afterCheck?.invoke()
        }
    }


    val accessDirections: String get() {
        return store?.accessDirection ?: ""
    }

    val breakfastServiceHours: BreakfastServiceHours? get() {
        return store?.breakfastServiceHours
    }

    val distanceStr: String get() {
        // With no known location this returns "" instead of a distance.
        if (currentLocation.value != null) {
            // distanceBetween writes the distance in metres to results[0] and the initial bearing
            // to results[1].
            val results = floatArrayOf(0.0f, 0.0f)
            // If the store is null, storeLatLang falls back to 0.0, 0.0, so the distance is
            // measured to that point.
            Location.distanceBetween(
                currentLocation.value!!.latitude,
                currentLocation.value!!.longitude,
                storeLatLang.latitude,
                storeLatLang.longitude,
                results
            )
            return MopUtil.formatDistance(results[0])
        }
        return ""
    }

    val driveThruServiceHours: ServiceHours? get() {
        return store?.driveThruServiceHours
    }

    /**
     * One adapter instance is kept, so each getFeaturesListAdapter call replaces its data instead
     * of making a new adapter.
     */
    private val featuresAdapter = object :
        BaseQuickAdapter<StoreFeature, BaseViewHolder>(R.layout.item_store_detail_feature) {
        override fun convert(viewHolder: BaseViewHolder, vm: StoreFeature?) {
            vm?.run {
                viewHolder.setImageResource(R.id.iv_feature, this.featureDrawable)
                viewHolder.setText(R.id.tv_feature, this.featureName)
            }
        }
    }

    /**
     * The output follows the store's featureList order, not the order in features. Unknown keys
     * are dropped and duplicate keys appear twice. A null store or list gives an empty adapter.
     */
    fun getFeaturesListAdapter(): BaseQuickAdapter<StoreFeature, BaseViewHolder> {
        val vmList = mutableListOf<StoreFeature>()
        // CURB_SIDE_DELIVERYとFRONT_COUNTER_EAT_INは表示しない
        this.store?.featureList?.filter {
            it != "CURB_SIDE_DELIVERY" && it != "FRONT_COUNTER_EAT_IN"
        }?.forEach { key ->
            val feature = features.firstOrNull { it.key == key }
            feature?.run {
                vmList.add(this)
            }
        }
        featuresAdapter.setNewData(vmList)
        return featuresAdapter
    }

    val mobileOrderStatus: String get() {
        // Checked first, so a disabled store reads "not available" even when a menu is open now.
        if (isMobileNotAvailable) {
            return MopUtil.getString(R.string.store_detail_not_available)
        }
        // Enabled but with neither the breakfast nor the regular menu available at this moment
        // reads "out of service".
        if (!isBreakfastMenuEnabled() && !isRegularMenuEnabled()) {
            return MopUtil.getString(R.string.store_detail_out_of_service)
        }
        return MopUtil.getString(R.string.store_detail_open)
    }

    /**
     * Mirrors mobileOrderStatus: grey when disabled, red when no menu is available, otherwise the
     * open colour. A null store or null isEnabled counts as enabled.
     */
    fun getMobileOrderStatusColor(): Int {
        if (store?.isEnabled == false) {
            return MopUtil.getColor(R.color.c_95)
        }
        if (!isBreakfastMenuEnabled() && !isRegularMenuEnabled()) {
            return MopUtil.getColor(R.color.c_db0007)
        }
        return MopUtil.getColor(R.color.c_29)
    }

    val note: String get() {
        return Utils.getValueOrNone(store?.memo ?: "")
    }

    val numberOfCarParks: String get() {
        // The elvis operator binds tighter than the comparison. A null count becomes 0 and fails >
        // 0, so 120 gives "120" and null or 0 gives "0".
        return if (store?.additionalProperties != null &&
            store?.additionalProperties?.numCarparks ?: 0 > 0
        ) {
            store?.additionalProperties?.numCarparks.toString()
        } else {
            "0"
        }
    }

    val numberOfSeats: String get() {
        return if (store?.additionalProperties != null &&
            store?.additionalProperties?.numSeats ?: 0 > 0
        ) {
            store?.additionalProperties?.numSeats.toString()
        } else {
            "0"
        }
    }

    val openingHoursListAdapter: OpeningHoursListAdapter get() {
        val adapter = OpeningHoursListAdapter()
        val vmList = mutableListOf<OpeningHoursListItemViewModel>()
        store?.openingHours?.forEach {
            vmList.add(OpeningHoursListItemViewModel.newInstance(it))
        }
        // The first entry is dropped because it is the same one getTodayHours shows as today. A
        // one-entry list gives an empty adapter, and a new adapter is built on every read.
        if (vmList.isNotEmpty()) {
            vmList.removeAt(0)
            adapter.updateItems(vmList)
        }
        return adapter
    }

    val phoneNumber: String get() {
        return Utils.getValueOrNone(store?.phone ?: "")
            ?: ""
    }

    val restaurantServiceHours: ServiceHours? get() {
        return store?.restaurantServiceHours
    }

    fun getStoreAddress(): String {
        return Utils.getValueOrNone(store?.address ?: "")
    }

    val storeId: Int get() {
        return store?.id ?: 0
    }

    val storeImage: String get() {
        var imgUrl = store?.getImageUrl() ?: ""
        if (imgUrl.isNotEmpty()) {
            val storeId = store?.id ?: 0
        }
        return imgUrl
    }

    /**
     * A missing store or coordinate becomes 0.0 instead of null.
     */
    val storeLatLang: LatLng get() {
        return LatLng(
            store?.latitude ?: 0.0,
            store?.longitude ?: 0.0
        )
    }

    fun getStoreName(): String {
        return store?.name ?: ""
    }

    fun getTodayDay(): String =
        getTodayHours()?.date?.let {
            MopUtil.formatDate(
                it, DateFormat.SERVER_DATE_TIME_NO_Z.raw,
                DateFormat.MONTH_DAY.raw, Constants.DEFAULT_LOCALE
            ) + " "
        } ?: ""

    fun getTodayOpenTime(): String = MopUtil.getStoreTimingToDisplay(getTodayHours())

    fun getTodayWeek(): String = getTodayHours()?.day ?: ""

    fun isBreakfastMenuEnabled(): Boolean {
        // The inner return leaves the function directly. False is returned when today's hours
        // can't be found.
        return MopUtil.getTodaysOpeningHoursOfStore(store)?.let {
            return MopUtil.isMenuOrServiceAvailableNow(it.breakfastMenuHours)
        } ?: false
    }

    val isMobileNotAvailable: Boolean get() {
        return store?.isEnabled?.not() ?: false
    }

    fun isRegularMenuEnabled(): Boolean {
        store?.run {
            // A non-null answer from isInMopOpeningHours wins. Only a null answer falls through to
            // checking today's dayMenuHours against the current time.
            this.isInMopOpeningHours()?.run { return this }
        }
        return MopUtil.getTodaysOpeningHoursOfStore(store)?.let {
            return MopUtil.isMenuOrServiceAvailableNow(it.dayMenuHours)
        } ?: false
    }

    fun saveThisAsADefaultStore() {
        // Always cached, even when the store is null. The SDK default is set only for a logged-in
        // user, and the cart only gets a non-null store.
        StoreCache.cacheDefaultStore(store)
        if (AuthenticationManager.isLoggedIn()) {
            val configProvider = DorreriaOrderPay.sharedInstance().configurationProvider
            configProvider.userDefaultStore = store
        }
        store?.run {
            Cart.sharedInstance().selectedStore = this
        }
    }

    fun toggleFavorite() {
        // Only an explicit true removes the favorite; false or no value yet adds it.
        if (isFavorite.value == true) {
            removeFavorite()
        } else {
            addFavorite()
        }
    }
}
