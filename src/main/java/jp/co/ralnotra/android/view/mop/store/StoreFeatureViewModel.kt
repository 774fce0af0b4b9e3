/*
 * Supplies the list of store features for the store-feature screen. loadData posts the features
 * held in StoreCache, or a default list built from Store.FeatureType when the cache is empty.
 * cacheFeatureList writes a list back to that cache, so later loads reuse it instead of rebuilding
 * the defaults. Labels are resolved through the application context at build time.
 */
package jp.co.ralnotra.android.view.mop.store

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData

import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.Store
import jp.co.ralnotra.android.model.StoreFeature
import jp.co.ralnotra.android.view.mop.base.BaseViewModel

class StoreFeatureViewModel: BaseViewModel() {

    /**
     * Filled through postValue, so observers receive the list on the main thread some time after
     * loadData returns, not during the call.
     */
    val featureList: MutableLiveData<List<StoreFeature>> = MutableLiveData()
    val selectedFeatureKeyList: ArrayList<String> = arrayListOf()

    /**
     * Builds sixteen entries, one per feature type, in the order of these blocks. Each entry takes
     * its label from the type's string resource and its drawable and key from the same constant.
     */
    private fun initFeatures(): List<StoreFeature> = mutableListOf<StoreFeature>().apply {
        Store.FeatureType.FREE_WIFI.run {
            add(StoreFeature(getString(stringResId), drawableResId, key))
        }
        Store.FeatureType.OPEN_HOUR_24H.run {
            add(StoreFeature(getString(stringResId), drawableResId, key))
        }
        Store.FeatureType.DRIVETHR.run {
            add(StoreFeature(getString(stringResId), drawableResId, key))
        }
        Store.FeatureType.SEATS_100S.run {
            add(StoreFeature(getString(stringResId), drawableResId, key))
        }
        Store.FeatureType.BF.run {
            add(StoreFeature(getString(stringResId), drawableResId, key))
        }
        Store.FeatureType.MCCAFE_IBC.run {
            add(StoreFeature(getString(stringResId), drawableResId, key))
        }
        Store.FeatureType.MCCAFE.run {
            add(StoreFeature(getString(stringResId), drawableResId, key))
        }
        Store.FeatureType.BP.run {
            add(StoreFeature(getString(stringResId), drawableResId, key))
        }
        Store.FeatureType.PLAYLAND.run {
            add(StoreFeature(getString(stringResId), drawableResId, key))
        }
        Store.FeatureType.MCADVENT.run {
            add(StoreFeature(getString(stringResId), drawableResId, key))
        }
        Store.FeatureType.PARK.run {
            add(StoreFeature(getString(stringResId), drawableResId, key))
        }
        Store.FeatureType.GEL.run {
            add(StoreFeature(getString(stringResId), drawableResId, key))
        }
        Store.FeatureType.TABLE_DELIVERY.run {
            add(StoreFeature(getString(stringResId), drawableResId, key))
        }
        Store.FeatureType.MOP.run {
            add(StoreFeature(getString(stringResId), drawableResId, key))
        }
        Store.FeatureType.MDS.run {
            add(StoreFeature(getString(stringResId), drawableResId, key))
        }
        Store.FeatureType.PARK_AND_GO.run {
            add(StoreFeature(getString(stringResId), drawableResId, key))
        }

    }

    /**
     * Goes through the application context rather than an activity, so labels follow the app-level
     * configuration at the moment the defaults are built.
     */
    fun getString(@StringRes resId: Int): String =
        MyApplication.getContext().getString(resId)

    fun cacheFeatureList(list: ArrayList<StoreFeature>) {
        StoreCache.cacheFeatures(list)
    }

    /**
     * An empty cache makes every call build a fresh default list, because the defaults are posted
     * but never written to StoreCache. Only a later cacheFeatureList call stops the rebuild.
     */
    fun loadData() {
        StoreCache.features.let {
            featureList.postValue(it.ifEmpty {
                initFeatures()
            })
        }
    }
}
