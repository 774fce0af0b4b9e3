/*
 * Loads a store's details, menu, coupon data and product outages, then publishes the menu's
 * categories with a coupon category inserted. It also resolves a product code to a product that
 * can be checked out and posts it or a not-found flag. Control runs from loadData to
 * loadStoreMenu, which builds menu and categoryList; the product lookups read both afterwards.
 * mcdStore must be set before loadData, since every loader stops or returns null without it. A
 * per-instance flag makes the plastic bag prompt show once.
 */
package jp.co.ralnotra.android.overflow.view.product

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dorreria.orderandpay.sdk.commons.OptionType
import com.dorreria.orderandpay.sdk.stores.models.Category
import com.dorreria.orderandpay.sdk.stores.models.Product

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.job.CouponFilterJob
import jp.co.ralnotra.android.job.IDGenJob
import jp.co.ralnotra.android.overflow.model.Menu
import jp.co.ralnotra.android.overflow.model.ProductStatus
import jp.co.ralnotra.android.overflow.network.repositorys.CouponRepository
import jp.co.ralnotra.android.overflow.network.repositorys.StoreRepository
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseApiViewModel
import jp.co.ralnotra.android.view.mop.commons.ErrorHandling
import jp.co.ralnotra.android.view.mop.utils.BagManager
import jp.co.ralnotra.android.view.mop.utils.Utils
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdCoup
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import jp.co.ralnotra.android.wmop.network.Results

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class CategoryViewModel : BaseApiViewModel() {
    /**
     * Stays null until loadStoreMenu succeeds; getSelectedProduct then finds no product, and
     * checkReloadCouponMenu throws at its !! on the reload path.
     */
    var menu: Menu? = null
    private var bagManager: BagManager? = null
    var apiStore: McdApi.Store? = null
    var mcdStore: McdDir.Store? = null

    /**
     * Replaced by loadStoreMenu with the menu's categories plus the coupon category;
     * checkProductIsExist matches a product's categoryId against these ids.
     */
    var categoryList = ArrayList<Category>()
        get() = field
        set(value) {
            field = value
        }
    /**
     * Observers receive this list; checkCouponCategory changes the same list object in place
     * before reassigning it.
     */
    val newCategoryList = MutableLiveData<List<Category>>()

    /**
     * Position at which the coupon category was last inserted.
     */
    var offerIndex = 0

    /**
     * The product is fetched on the IO dispatcher, and only a checkoutable status goes on.
     * tryOption is false on the retry made by checkProductIsExist, so the default-size fallback is
     * tried at most once.
     */
    private fun getSelectedProduct(id: Int, tryOption: Boolean = true) {

        viewModelScope.launch {

            val product = withContext(Dispatchers.IO) { menu?.getFullProduct(id.toString()) }

            if (product != null && product.status == ProductStatus.checkoutable.raw) {
                // When set, the category membership check is skipped and the product is posted as
                // found.
                if (isSkipCheckCategoryProducts) {
                    selectedProduct.postValue(product)
                } else {
                    checkProductIsExist(product, id, tryOption)
                }
            } else {
                isSelectedProductExist.postValue(false)
            }
        }

    }

    var isSkipCheckCategoryProducts: Boolean = false

    /**
     * Holds the product first requested when the lookup retries with its default size code.
     */
    var currentSelectedOptionSizeProduct: Product? = null

    val selectedProduct = MutableLiveData<Product>()
    val isSelectedProductExist = MutableLiveData<Boolean>()
    val hideLoad = MutableLiveData<Boolean>()

    /**
     * Id of the category after which the coupon category is inserted.
     */
    var defaultSetId: String = "3"


    /**
     * Finds the loaded category whose numeric id equals the product's categoryId; if none, only an
     * alternate-size product may retry once with its default size. For example, a request for 101
     * whose default size code is "100" retries with 100, while a default of "101" posts false.
     */
    private fun checkProductIsExist(selectedProduct: Product, selectedProductMenuId: Int, tryOption: Boolean) {
        val category = categoryList.firstOrNull { it.id?.toInt() == selectedProduct.categoryId  }
        if (category == null) {
            when {
                selectedProduct.isAlternateSize && tryOption -> {
                    val defaultSizeCode = menu?.getDefaultSizeCode(selectedProduct.code.toString())
                    when {
                        defaultSizeCode != null && defaultSizeCode != selectedProductMenuId.toString()-> {
                            currentSelectedOptionSizeProduct = selectedProduct
                            getSelectedProduct(defaultSizeCode.toInt(), false)
                        }
                        else -> {
                            isSelectedProductExist.postValue(false)
                        }
                    }
                }
                else -> {
                    isSelectedProductExist.postValue(false)
                }
            }
        } else {

            // Plain products and products of customized groups in the category are merged, and the
            // product is accepted only if one of them has the same code.
            viewModelScope.launch {
                val allProducts = arrayListOf<Product>()


                val products = withContext(Dispatchers.IO) { menu?.categoryProducts(selectedProduct.categoryId.toString()) }

                products?.let { allProducts.addAll(it) }

                val groups = withContext(Dispatchers.IO) { menu?.categoryCustomizedProductGroups(selectedProduct.categoryId.toString()) }

                groups?.forEach { group ->
                    group.productList?.let { productList -> allProducts.addAll(productList) }
                }

                if (allProducts.isNotEmpty()) {
                    val list = if (category.id == null) allProducts.filter { it.isRecommended } else allProducts
                    val p = list.firstOrNull { m -> m.code == selectedProduct.code }
                    p?.let {
                        this@CategoryViewModel.selectedProduct.postValue(p)
                    } ?: kotlin.run {
                        isSelectedProductExist.postValue(false)
                    }
                } else {
                    isSelectedProductExist.postValue(false)
                }
            }

        }
    }

    /**
     * 判断是不是已有商品的单品和套餐的共存商品
     */
    private val Product.isAlternateSize: Boolean
        get() = this.options?.let {
            // True only with more than one option, all of type ALTERNATE_SIZE; two such options
            // give true, one option or null options give false.
            if (it.size > 1) {
                it.firstOrNull { option -> option.optionType != OptionType.ALTERNATE_SIZE } == null
            } else {
                false
            }
        } ?: false

    private fun isEnabled(category: Category): Boolean {
        return if (category.promoted) {
            true
        } else {
            val timeOfDay = category.timeOfDay
            when {
                timeOfDay == null -> true
                else -> {
                    val startTime = timeOfDay.startTime ?: ""
                    val endTime = timeOfDay.endTime ?: ""
                    !Utils.checkIfCurrentTimefallInStartOREndTime(startTime, endTime)
                }
            }
        }
    }

    /**
     * Null when no store is set or the request fails; success data is cast to StoreCouponMenu.
     */
    open suspend fun loadCouponMenu(): McdCoup.StoreCouponMenu? {
        if (mcdStore == null) return null
        return when (val result = StoreRepository.getStoreCouponMenu(mcdStore!!)) {
            is Results.Success ->
                result.data as McdCoup.StoreCouponMenu
            is Results.Failure -> {
                null
            }
        }
    }

    /**
     * Maps each coupon key, through IDGenJob.couponId, back to the key itself; if two keys give
     * the same id, toMap keeps the later one. Null when the menu or its coupon map is null.
     */
    fun buildCouponIdsMap(couponMenu: McdCoup.StoreCouponMenu?): Map<Int, String>? =
        couponMenu?.couponsMap?.keys?.map {
            IDGenJob.couponId(it) to it
        }?.toMap()

    /**
     * Adds the coupon category back only when no category carries the localized coupon name. With
     * defaultSetId at index 2 it goes to index 3 and offerIndex becomes 3; with no match it goes
     * to index 1, which needs at least one category. Assigning value must happen on the main
     * thread.
     */
    fun checkCouponCategory() {
        val categories = newCategoryList.value as? ArrayList<Category> ?: return
        val couponCategory = categories.filter { it.name == MopUtil.getString(R.string.product_category_coupon) }
        if (couponCategory.isEmpty()) {
            val defaultIndex = categories.indexOfFirst { it.id == defaultSetId }
            if (defaultIndex == -1) {
                categories.add(1, Utils.couponCategory)
                offerIndex = 1
            } else {
                categories.add(defaultIndex + 1, Utils.couponCategory)
                offerIndex = defaultIndex + 1
            }
            newCategoryList.value = categories
        }
    }

    /**
     * The callback runs after the coupon menu is present or a reload was tried; a failed reload
     * leaves it null and the callback still runs.
     */
    fun checkReloadCouponMenu(callback: () -> Unit) {

        viewModelScope.launch {

           if ( menu?.couponMenu != null) {
               callback.invoke()
           } else {
               menu!!.couponMenu = withContext(Dispatchers.IO) { loadCouponMenu() }
               callback.invoke()
           }

        }
    }

    /**
     * Code 0 means no product and posts false at once.
     */
    fun getProductCode(productCode: Int) {
        when (productCode) {
            0 -> {
                isSelectedProductExist.postValue(false)
            }
            else -> {
                getSelectedProduct(productCode)
            }
        }
    }

    /**
     * Gives one label per option, in option order: SINGLE and COMBO options use variantName, all
     * others cartName.
     */
    fun getStringOptionsFromProduct(product: Product): List<String> {
        val result = arrayListOf<String>()
        product.options.forEach {
            when (it.optionType) {
                OptionType.SINGLE, OptionType.COMBO -> {
                    result.add(it.localisedProductName.variantName)
                }
                else -> {
                    result.add(it.localisedProductName.cartName)
                }
            }
        }
        return result
    }

    /**
     * False if any part of the chain to the drive-thru flag is missing.
     */
    fun isDriveThruSupported(): Boolean = apiStore?.store?.deliveryMethod?.driveThru?.isSupported ?: false

    /**
     * The spinner shown here is hidden on a missing store or a failure; on success loadStoreMenu
     * takes over hiding it.
     */
    open fun loadData() {
        showLoadingSpinnerByEvent()
        viewModelScope.launch {
            val store = mcdStore ?: run {
                hideLoadingSpinnerByEvent()
                return@launch
            }
            when (val result = StoreRepository.getStore(store)) {
                is Results.Success -> {
                    // A result that is not a McdApi.Store leaves apiStore null, and nothing is
                    // cached.
                    apiStore = result.data as? McdApi.Store
                    apiStore?.let {
                        OverFlowCache.saveApiStore(it)
                    }
                    loadStoreMenu(store)
                }
                is Results.Failure -> {
                    hideLoadingSpinnerByEvent()
                    val message = ErrorHandling.handleError(result.error)
                    showErrorDialog(message)
                }
            }
        }
    }

    suspend fun loadProductOutage(): McdApi.ProductOutage? {
        if (mcdStore == null) return null
        return when (val result = StoreRepository.getProductOutage(mcdStore!!)) {
            is Results.Success -> {
                result.data as McdApi.ProductOutage
            }
            is Results.Failure -> {
                null
            }
        }
    }

    open fun loadStoreMenu(mcdStore: McdDir.Store) {

        viewModelScope.launch {

            when (val menuResult = StoreRepository.getStoreMenu(mcdStore)) {
                is Results.Success -> {
                    val apiMenu = menuResult.data as? McdApi.Menu ?: run {
                        hideLoadingSpinnerByEvent()
                        return@launch
                    }

                    // The new menu keeps the store details and becomes the cart's current menu
                    // before any categories are read.
                    menu = Menu(apiMenu)
                    menu!!.apiStore = apiStore
                    Cart.sharedInstance().currentMenu = menu
                }
                is Results.Failure -> {
                    hideLoadingSpinnerByEvent()
                    val message = ErrorHandling.handleError(menuResult.error)
                    showErrorDialog(message)
                    return@launch
                }
            }

            categoryList = menu!!.getCategories() as ArrayList<Category>

            // With no categories the coroutine stops before coupon data is loaded and before any
            // list is posted.
            if (categoryList.isEmpty()) {
                hideLoadingSpinnerByEvent()
                hideLoadingSpinnerByEvent()
                return@launch
            }

            menu!!.couponMenu = withContext(Dispatchers.IO) { loadCouponMenu() }

            // Must follow the coupon menu load, since the id map is built from it.
            menu!!.couponIdsMap = withContext(Dispatchers.IO) { buildCouponIdsMap(menu?.couponMenu) }

            // Remaining user coupons are requested only for a logged-in user; otherwise the field
            // is left as it was.
            if (AuthenticationManager.isLoggedIn()) {
                menu!!.userRemainingCouponsOutput = withContext(Dispatchers.IO) { loadUserRemainingCouponOutput() }
            }

            menu!!.productOutage = withContext(Dispatchers.IO) { loadProductOutage() }

            // Called only after coupon, user coupon and outage data are set on the menu.
            CouponFilterJob.setMopMenu(menu)

            // Inserts the coupon category by the same rule as checkCouponCategory, so offerIndex
            // follows the same numbers.
            val defaultIndex = categoryList.indexOfFirst { it.id == defaultSetId }
            if (defaultIndex == -1) {
                categoryList.add(1, Utils.couponCategory)
                offerIndex = 1
            } else {
                categoryList.add(defaultIndex + 1, Utils.couponCategory)
                offerIndex = defaultIndex + 1
            }

            bagManager = BagManager(menu, listOf(1, 3, 2))

            // Posted only once the coupon category is in place and bagManager exists.
            newCategoryList.postValue(categoryList)

            hideLoadingSpinnerByEvent()
        }
    }

    /**
     * Null when no store is set or the request fails, though the repository call does not take the
     * store.
     */
    suspend fun loadUserRemainingCouponOutput(): McdCoup.GetUserRemainingCouponsOutput? {
        if (mcdStore == null) return null
        return when (val result = CouponRepository.getUserRemainingCoupon()) {
            is Results.Success ->
                result.data
            is Results.Failure -> {
                null
            }
        }
    }

    /**
     * 是否弹出塑料袋收费提示框
     */
    private var hasShowPlasticBag = false

    /**
     * Once set, shouldShowPlasticDialog returns false for the rest of this ViewModel's life.
     */
    fun markHasShowPlasticBag() {
        hasShowPlasticBag = true
    }

    /**
     * False before the menu has loaded, since bagManager is null then; during a national launch it
     * is always false.
     */
    fun shouldShowPlasticDialog(): Boolean {
        if (bagManager?.isNationalLaunch() == true) return false
        return bagManager?.isPlastic() == true && !hasShowPlasticBag

    }
}
