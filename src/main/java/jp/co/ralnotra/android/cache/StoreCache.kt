/*
 * Keeps store-related choices across launches by writing them through SpUtil under two cache
 * names, one for last-order stores and one for everything else. Store objects and feature lists
 * are turned into JSON with Gson on write and parsed back on every read, with parse failures
 * caught so readers get null or an empty list instead of an exception. Only couponStore also lives
 * in memory, and setting it to a non-null store mirrors it into the persisted pre-coupon entry.
 * The default store prefers the SDK's configured user default and reads the cached copy only when
 * that is null.
 */
package jp.co.ralnotra.android.cache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.stores.models.Store
import jp.co.ralnotra.android.model.StoreFeature
import jp.co.ralnotra.android.util.SpUtil

object StoreCache {
    private const val STORE_CACHE_NAME = "storeCache"
    /**
     * A separate cache name, so clearLastOrderStores and the lastOrderStores getter touch a
     * different cache than every other key in this object.
     */
    private const val LAST_STORE_CACHE_NAME = "lastOrderStore"

    private const val KEY_DEFAULT_STORE = "localDefaultStore"
    private const val KEY_IS_ENABLE_ENTER_STORE_LESS_THAN_200 =
        "key_is_enable_enter_store_less_than_200"
    private const val KEY_FEATURE_FILTER = "key_feature_filter"
    private const val KEY_IS_REQUEST_GPS_PERMISSION = "key_is_request_gps_permission"
    private const val KEY_LAST_STORE = "key_last_store"
    private var KEY_NEAREST_STORE = "key_nearest_store"

    private const val KEY_NEARBY_STORE_DATE = "KEY_NEARBY_STORE_DATE"
    private const val KEY_PRE_COUPON_STORE = "KEY_PRE_COUPON_STORE"
    private const val KEY_COUPON_STORE_SELECTED_BY_FAV = "KEY_COUPON_STORE_SELECTED_BY_FAV"

    /**
     * The JvmName annotations give Java callers couponStoreValue accessors, so they do not clash
     * with getCouponStore and setCouponStore below, which have the same JVM signatures.
     */
    @get:JvmName("couponStoreValue")
    @set:JvmName("couponStoreValue")
    var couponStore: Store? = null
        set(value) {
            field = value
            // Assigning null clears only the in-memory field; the persisted pre-coupon store is
            // left as it was and getPreCouponStore still returns it.
            if (value != null) {
                setPreCouponStore(field)
            }
        }

    fun cacheDefaultStore(store: Store?) {
        // A null store is ignored rather than clearing the saved entry, so from here the cached
        // default can be replaced but not removed.
        store?.let {
            SpUtil.cache(STORE_CACHE_NAME) {
                putString(KEY_DEFAULT_STORE, Gson().toJson(store))
            }
        }
    }

    fun cacheFeatures(featureList: List<StoreFeature>?) {
        // A null list is ignored; clearSelectedFeatureList is the only way here to blank the saved
        // filter.
        featureList?.let {
            SpUtil.cache(STORE_CACHE_NAME) {
                putString(KEY_FEATURE_FILTER, Gson().toJson(featureList))
            }
        }
    }

    fun cacheIsEnableEnterStoreLessThan200(isEnable: Boolean) {
        SpUtil.cache(STORE_CACHE_NAME) {
            putBoolean(KEY_IS_ENABLE_ENTER_STORE_LESS_THAN_200, isEnable)
        }
    }

    fun cacheIsRequestGpsPermission(isRequest: Boolean) {
        SpUtil.cache(STORE_CACHE_NAME) {
            putBoolean(KEY_IS_REQUEST_GPS_PERMISSION, isRequest)
        }
    }

    fun cacheLastOrderStores(storeList: List<Store>?) {
        // A null list leaves the previous entry in place; use clearLastOrderStores to empty it.
        storeList?.let {
            SpUtil.cache(LAST_STORE_CACHE_NAME) {
                putString(KEY_LAST_STORE, Gson().toJson(storeList))
            }
        }
    }

    // Falls back to the locally cached store when the SDK has no default store.
    @get:JvmName("defaultStoreValue")
    val defaultStore: Store?
        get() {
            val defaultStoreConfig =
                DorreriaOrderPay.sharedInstance().configurationProvider.userDefaultStore
            // If the SDK returns null and the cached JSON is absent or fails to parse, runCatching
            // turns any exception into null, so the caller gets null rather than a crash.
            return defaultStoreConfig ?: runCatching {
                Gson().fromJson(SpUtil.get(STORE_CACHE_NAME)?.getString(KEY_DEFAULT_STORE, ""), Store::class.java)
            }.getOrNull()
        }

    @get:JvmName("featuresValue")
    val features: List<StoreFeature>
        get() = runCatching {
            // The TypeToken keeps the generic List<StoreFeature> type, which a plain class literal
            // cannot express because of type erasure.
            val type = object : TypeToken<List<StoreFeature>>() {}.type
            Gson().fromJson<List<StoreFeature>>(SpUtil.get(STORE_CACHE_NAME)?.getString(KEY_FEATURE_FILTER, ""), type)
        }.getOrNull() ?: arrayListOf()

    /** Function forms of the properties above, for the callers that call them so. */
    fun getCouponStore(): Store? = couponStore

    fun setCouponStore(value: Store?) {
        couponStore = value
    }

    fun getDefaultStore(): Store? = defaultStore

    fun getFeatures(): List<StoreFeature> = features

    fun getLastOrderStores(): ArrayList<Store> = lastOrderStores

    fun getIsEnableEnterStoreLessThan200(): Boolean {
        // Comparing with true maps an unavailable cache, where the safe call yields null, to
        // false.
        return SpUtil.get(STORE_CACHE_NAME)?.getBoolean(KEY_IS_ENABLE_ENTER_STORE_LESS_THAN_200, false) == true
    }

    fun getIsRequestGpsPermission(): Boolean {
        // Defaults to true both when the key was never written and when the cache is unavailable,
        // so a request is assumed wanted until cacheIsRequestGpsPermission(false) is called.
        return SpUtil.get(STORE_CACHE_NAME)?.getBoolean(KEY_IS_REQUEST_GPS_PERMISSION, true) ?: true
    }

    @get:JvmName("lastOrderStoresValue")
    val lastOrderStores: ArrayList<Store>
        get() = runCatching {
            val type = object : TypeToken<List<Store>>() {}.type
            Gson().fromJson<ArrayList<Store>>(SpUtil.get(LAST_STORE_CACHE_NAME)?.getString(KEY_LAST_STORE, ""), type)
        }.getOrNull() ?: arrayListOf()

    val nearestStore: Store?
        get() = runCatching {
            Gson().fromJson(SpUtil.get(STORE_CACHE_NAME)?.getString(KEY_NEAREST_STORE, ""), Store::class.java)
        }.getOrNull()

    fun setNearestStore(value: Store?) {
        // Null deletes the key, so nearestStore then has nothing to parse and returns null.
        if (null == value) {
            SpUtil.cache(STORE_CACHE_NAME) {
                remove(KEY_NEAREST_STORE)
            }
        } else {
            SpUtil.cache(STORE_CACHE_NAME) {
                putString(KEY_NEAREST_STORE, Gson().toJson(value))
            }
        }
    }


    fun clearLastOrderStores() {
        SpUtil.cache(LAST_STORE_CACHE_NAME) {
            // Writes an empty string instead of removing the key; the getter turns whatever
            // fromJson gives for it, null or an exception, into an empty list.
            putString(KEY_LAST_STORE, "")
        }
    }

    fun getNearbyStoreDate(): String {
        return SpUtil.get(STORE_CACHE_NAME)?.getString(KEY_NEARBY_STORE_DATE, "") ?: ""
    }

    fun setNearbyStoreDate(value: String) {
        SpUtil.cache(STORE_CACHE_NAME) {
            putString(KEY_NEARBY_STORE_DATE, value)
        }
    }

    fun getPreCouponStore(): Store? {
        val examStore = runCatching {
            Gson().fromJson(SpUtil.get(STORE_CACHE_NAME)?.getString(KEY_PRE_COUPON_STORE, ""), Store::class.java)
        }.getOrNull()
        return examStore
    }

    fun setPreCouponStore(value: Store?) {
        // Null removes the entry; this branch is reached only by direct calls, since the
        // couponStore setter forwards non-null values only.
        if (null == value) {
            SpUtil.cache(STORE_CACHE_NAME) {
                remove(KEY_PRE_COUPON_STORE)
            }
        } else {
            SpUtil.cache(STORE_CACHE_NAME) {
                putString(KEY_PRE_COUPON_STORE, Gson().toJson(value))
            }
        }
    }


    fun isSelectedFromFav(): Boolean {
        return SpUtil.get(STORE_CACHE_NAME)?.getBoolean(KEY_COUPON_STORE_SELECTED_BY_FAV, false)
            ?: false
    }

    fun setSelectedFromFav(value: Boolean) {
        SpUtil.cache(STORE_CACHE_NAME) {
            putBoolean(KEY_COUPON_STORE_SELECTED_BY_FAV, value)
        }
    }

    fun clearSelectedFeatureList() {
        SpUtil.cache(STORE_CACHE_NAME) {
            // Blanks the saved filter, so features then falls back to an empty list.
            putString(KEY_FEATURE_FILTER, "")
        }
    }
}
