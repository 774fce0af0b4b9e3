/*
 * Loads the categories for the cart's selected menu type, puts a promoted category first and a
 * coupon category after the default set (or at index 1), drops categories disabled by time of day,
 * and publishes the result through newCategoryList. A separate path, started by getProductCode,
 * fetches one product, finds its category in categoryList and posts either the matching product to
 * selectedProduct or false to isSelectedProductExist. That path needs loadData to have filled
 * categoryList first, or the category lookup fails and false is posted.
 */
package jp.co.ralnotra.android.view.mop.categoryList

import androidx.lifecycle.MutableLiveData
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.OptionType
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.stores.models.Category
import com.dorreria.orderandpay.sdk.stores.models.Product
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.base.BaseApiViewModel
import jp.co.ralnotra.android.view.mop.commons.ErrorHandling
import jp.co.ralnotra.android.view.mop.utils.Utils

class CategoryListViewModel : BaseApiViewModel() {

  var categoryList: List<Category>? = null
  val newCategoryList = MutableLiveData<List<Category>>()
  var lastOrderProduct: Product? = null
  /**
   * Category id that the coupon category is placed after, compared as a string with Category.id.
   */
  private var defaultSetId = "30"
  /**
   * Position of the coupon category in the published list, which is -1 after loadData when no
   * category with the coupon name survives filtering.
   */
  var offerIndex: Int = 0
  val selectedProduct = MutableLiveData<Product>()
  val isSelectedProductExist = MutableLiveData<Boolean>()
  val hideLoad = MutableLiveData<Boolean>()

  /**
   * Fetches the product from the selected store, and any failure posts false. tryOption allows one
   * retry through the first option's product code.
   */
  private fun getSelectedProduct(productId: Int, tryOption: Boolean = true) {
    DorreriaOrderPay
      .sharedInstance()
      .storesProvider
      .getProduct(
          Cart.sharedInstance().selectedStore.id, productId, object : CallBackResult {
        override fun success(data: Any?) {
          checkProductIsExist(data as Product, productId, tryOption)
        }

        override fun failure(error: MopError) {
          isSelectedProductExist.postValue(false)
        }
      })
  }

  private fun checkProductIsExist(product: Product, selectedProductMenuId: Int, tryOption: Boolean) {
    // Category ids are strings, so they are converted with toInt to compare with
    // product.categoryId.
    val category = categoryList?.firstOrNull { it.id?.toInt() == product.categoryId }

    if (category == null) {
      // With no matching category, a product whose options are all alternate sizes is retried once
      // with its first option's code. The retry passes false, so it cannot recurse again. A first
      // option with the same code as the request would only fetch the same product, so false is
      // posted instead.
      if (product.isAlternateSize() && tryOption) {
        val productCode = product.options.first().productCode
        if (productCode != selectedProductMenuId) {
          lastOrderProduct = product
          getSelectedProduct(productCode, false)
        } else {
          isSelectedProductExist.postValue(false)
        }
      } else {
        isSelectedProductExist.postValue(false)
      }
      return
    }

    DorreriaOrderPay.sharedInstance().storesProvider
        .getProducts(Cart.sharedInstance().selectedStore.id, Cart.sharedInstance().selectedMenuType, category.id, true,
            object : CallBackResult {
              override fun success(data: Any?) {
                hideLoadingSpinnerByEvent()
                (data as? MutableList<Product>)?.also { products ->
                  val filteredProduct = if(category.id == null) products.filter { it.isRecommended }
                  else products

                  // Matches by product code, not by id.
                  filteredProduct.firstOrNull { it.code == product.code }?.also {
                    selectedProduct.postValue(it)
                  } ?: run {
                    isSelectedProductExist.postValue(false)
                  }
                } ?: run {
                  isSelectedProductExist.postValue(false)
                }
              }

              override fun failure(error: MopError) {
                isSelectedProductExist.postValue(false)
              }
            })
  }

  // True when the product has several options and all of them are alternate sizes
  private fun Product.isAlternateSize() = options?.let {
    // A single option or null options gives false.
    if (it.size > 1) it.all { option -> option.optionType == OptionType.ALTERNATE_SIZE } else false
  } ?: false

  /**
   * Promoted categories and those without a time of day are always enabled. Otherwise the
   * utility's result is negated, and missing times are passed as empty strings.
   */
  private fun isEnabled(category: Category): Boolean {
    if (category.promoted) return true
    return if (category.timeOfDay == null) true
    else {
      val startTime: String = category.timeOfDay?.startTime ?: ""
      val endTime: String = category.timeOfDay?.endTime ?: ""
      !Utils.checkIfCurrentTimefallInStartOREndTime(startTime, endTime)
    }
  }

  fun checkCouponCategory() {
    categoryList?.also { categories ->
      (newCategoryList.value as? ArrayList<Category>)?.apply {
        filter { it.name == MopUtil.getString(R.string.product_category_coupon) }.also {
          if (it.isEmpty()) {
            // Here offerIndex comes from the already filtered list. For example, with the default
            // set at 2, the coupon goes to 3.
            val index = indexOfFirst { category -> category.id == defaultSetId }
            if (index != -1) {
              add(index + 1, MopUtil.getCouponCategory())
              offerIndex = index + 1
            } else {
              add(1, MopUtil.getCouponCategory())
              offerIndex = 1
            }
            newCategoryList.value = this
          }
        }
      }
    }
  }

  fun getProductCode(productCode: Int) {
    // A code of 0 means no product, so false is posted without a request.
    if (productCode == 0) {
      isSelectedProductExist.postValue(false)
    } else {
      getSelectedProduct(productCode)
    }
  }

  fun getStringOptionsFromProduct(product: Product) =
      product.options.map {
        // SINGLE and COMBO options give their variant name and all others their cart name, one
        // entry per option in order.
        if (it.optionType == OptionType.SINGLE || it.optionType == OptionType.COMBO) {
          it.localisedProductName.variantName
        } else {
          it.localisedProductName.cartName
        }
      }

  fun loadData() {
    showLoadingSpinnerByEvent()
    DorreriaOrderPay.sharedInstance().storesProvider.getCategories(Cart.sharedInstance().selectedMenuType, object : CallBackResult
    {
      override fun failure(error: MopError) {
        hideLoadingSpinnerByEvent()
        val errorMessage = ErrorHandling.handleError(error)
        showErrorDialog(errorMessage)
      }

      override fun success(data: Any?) {
        val categories = data as MutableList<Category>
        // An empty result shows the dialog and leaves categoryList and newCategoryList unchanged.
        if (categories.isEmpty()) {
          hideLoadingSpinnerByEvent()
          showErrorDialog(
              DorreriaOrderPay.sharedInstance().resourcesUtil.resources().getString(R.string.no_item_found_please_try_later))
          return;
        }

        val promotedItemsCategory = MopUtil.getPromotedItemsCategory()
        // The promoted category is always first, so the fallback index 1 puts the coupon right
        // after it. With the default set at index 3, the coupon goes to 4 before filtering.
        categories.add(0, promotedItemsCategory)

        // Searched after the promoted insert, so every original index is shifted up by one.
        val index = categories.indexOfFirst { category -> category.id == defaultSetId }

        if (index != -1) {
          categories.add(index + 1, MopUtil.getCouponCategory())
          offerIndex = index + 1
        } else {
          categories.add(1, MopUtil.getCouponCategory())
          offerIndex = 1
        }

        // offerIndex is taken from the filtered list.
        val enabledCategories = categories.filter { isEnabled(it) }.toMutableList()
        offerIndex = enabledCategories.indexOfFirst { it.name == MopUtil.getString(R.string.product_category_coupon) }
        categoryList = enabledCategories
        newCategoryList.value = categoryList
        callUiWhenApiCallFinishedEvent()
      }
    })
  }
}
