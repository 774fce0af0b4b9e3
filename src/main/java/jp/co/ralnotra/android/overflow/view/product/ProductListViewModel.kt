/*
 * Backs a product list screen for one menu category. loadData records the category and store, then
 * on a coroutine fetches the category's products and customized product groups from the Menu off
 * the main thread. It combines them into productGroupList and collects original prices by product
 * code before notifying the UI. menu must be set before loadData runs, because a null menu ends
 * the load without any result. The helper methods read this shared state to decide whether the
 * drive-thru banner shows and to build price and option text.
 */
package jp.co.ralnotra.android.overflow.view.product

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dorreria.orderandpay.sdk.stores.models.Category
import com.dorreria.orderandpay.sdk.stores.models.Product

import java.util.ArrayList
import java.util.HashMap

import jp.co.ralnotra.android.job.MenuJob
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.model.mds.isInMcDeliveryBusinessHours
import jp.co.ralnotra.android.overflow.model.CollectionType
import jp.co.ralnotra.android.overflow.model.Menu
import jp.co.ralnotra.android.overflow.model.toHoursMap
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.base.BaseApiViewModel
import jp.co.ralnotra.android.wmop.model.proto.McdApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.isInHoursMap
import unnamed.isInMopOpeningHours

class ProductListViewModel : BaseApiViewModel() {
    var menu: Menu? = null
    var productList: List<Product>? = null
    var mdsConfig: MdsConfig? = null
    var store: McdApi.Store? = null
    var categoryName = MutableLiveData<String>()
    /**
     * Starts empty and is replaced by loadData; driveThruPickupBannerEnable compares it with the
     * featured collection id.
     */
    var categoryId: String? = ""

    // ProductList and ProductGroupList
    var productGroupList: MutableList<ProductGroup>? = null

    /**
     * [MenuJob]より取得した元の値段
     */
    var originalPricesMap = HashMap<String, String>()

    /**
     * ドライブスルー注文時に有効か
     *
     * @return
     * true : 表示対象
     * false : 非表示
     */
    fun driveThruPickupBannerEnable(): Boolean {
        // 配送時は表示しない
        if (Cart.sharedInstance().isDeliveryOrder()) {
            return false
        }

        // IDがfeatured以外の場合は表示しない
        if (categoryId != CollectionType.featured.raw.toString()) {
            return false
        }

        // ドライブスルーのパラメータを取得
        // ドライブスルー未対応店舗の場合は表示しない
        if (store == null) {
            return false
        }
        val driveThruDeliveryOption =
            store!!.store.deliveryMethod.driveThru

        if (!driveThruDeliveryOption.isSupported) {
            return false
        }

        // The banner shows only when every earlier check passes and the current time falls within
        // the store's drive-thru business hours.
        val hoursMap =
            driveThruDeliveryOption.businessHours.businessHoursMap.toHoursMap()

        return hoursMap.isInHoursMap()
    }

    fun getOriginalPriceByProductCode(productCode:String?):String {
        // A null code, an empty code and an unknown code all return an empty string, so callers
        // can test for "" instead of null.
        if (productCode.isNullOrEmpty() || !originalPricesMap.containsKey(productCode)){
            return ""
        }
        return originalPricesMap[productCode] ?: ""
    }

    fun getStringOptionsFromProduct(product: Product): List<String> {
        val optionNames = ArrayList<String>()
        product.options.forEach {
            // SINGLE, COMBO and ALTERNATE_SIZE options are labelled by their variant name, and
            // every other option type uses its cart name, giving one entry per option in option
            // order.
            if (it.optionType == com.dorreria.orderandpay.sdk.commons.OptionType.SINGLE ||
                it.optionType == com.dorreria.orderandpay.sdk.commons.OptionType.COMBO
                ||
                it.optionType == com.dorreria.orderandpay.sdk.commons.OptionType.ALTERNATE_SIZE
            ) {
                optionNames.add(it.localisedProductName.variantName)
            } else {
                optionNames.add(it.localisedProductName.cartName)
            }
        }
        return optionNames
    }

    fun getSymbolAfterPrice(priceString: String?): String {
        // Returns an empty string while menu is unset.
        return menu?.getSymbolAfterPrice(priceString) ?: ""
    }

    fun loadData(category: Category, isSwitchShops:Boolean = false, store: McdApi.Store?) {
        categoryName.value = category.name
        categoryId = category.id
        this.store = store
        viewModelScope.launch {
            // A later call skips reloading once productList is filled, unless isSwitchShops forces
            // a refresh after the shop changes.
            if (!isSwitchShops && productList != null) return@launch
            val nMenu = menu ?: return@launch
            val isScheduleOrder = mdsConfig?.isScheduleOrder ?: false
            // Scheduled orders always validate. Otherwise validation depends on whether the store
            // is open now for delivery or for mobile ordering, chosen by the cart's order type,
            // and a null store gives false.
            val needValidate =
                isScheduleOrder || if (Cart.sharedInstance().isDeliveryOrder()) store?.store?.isInMcDeliveryBusinessHours() == true else store?.store?.isInMopOpeningHours() == true

            productList = withContext(Dispatchers.IO) {
                nMenu.categoryProducts(categoryId ?: "", needValidate)
            }
            val productGroups = withContext(Dispatchers.IO) {
                nMenu.categoryCustomizedProductGroups(categoryId ?: "", needValidate)
            }
            // The list is rebuilt on each load: the plain product list comes first as a single
            // group, added only when it is non-empty, followed by the customized groups.
            this@ProductListViewModel.productGroupList = ArrayList()

            if (productList != null && productList?.isNotEmpty() == true) {
                productGroupList?.add(ProductGroup(productList = productList))
            }
            productGroups?.let {it1 -> this@ProductListViewModel.productGroupList?.addAll(it1) }

            /**
             * [MenuJob]より元の値段を取得する
             */
            withContext(Dispatchers.IO){
                productGroupList?.forEach{productGroup->
                    productGroup.productList?.forEach{
                        // Each product is looked up with first argument 1. Only non-empty original
                        // prices are written, so an entry from an earlier load is kept when the
                        // new lookup has no price.
                        val p = MenuJob.getProductMenu(1, it.code.toString())
                        if(!p?.original_price.isNullOrEmpty()){
                            originalPricesMap[it.code.toString()] = p?.original_price.toString()
                        }
                    }
                }
            }

            // Runs after every price lookup has finished, so the UI reads a fully built
            // originalPricesMap and productGroupList.
            callUiWhenApiCallFinishedEvent()
        }
    }
}
