/*
 * Holds the shared state of a product detail screen as LiveData fields: quantity, button
 * enablement, name and prices, plus offer and edit flags, while subclasses supply
 * addToOrUpdateCart. The plus and minus handlers compute the new quantity, post it, and pass that
 * same number to updateButtons so the button flags follow the value just posted. updateTotalPrice
 * reads productPrice and quantity and posts a formatted total to orderTotalPrice, so it gives a
 * current result only once both hold current values.
 */
package jp.co.ralnotra.android.view.mop.productDetails

import androidx.lifecycle.MutableLiveData

import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Offer
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo

import jp.co.ralnotra.android.util.Decimal
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.mop.Cart.CartConstants
import jp.co.ralnotra.android.view.mop.base.BaseApiViewModel
import jp.co.ralnotra.android.view.mop.commons.ProductDetailsButtonStatus
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.mop.utils.default

abstract class ProductDetailsViewModel : BaseApiViewModel() {

    var productCode: Int = 0

    var quantity: MutableLiveData<Int> = MutableLiveData<Int>().default(1)

    lateinit var isMinusButtonEnabled: MutableLiveData<Boolean>

    lateinit var isPlusButtonEnabled: MutableLiveData<Boolean>

    lateinit var isQuantityShowing: MutableLiveData<Boolean>

    lateinit var isShowComboLayout: MutableLiveData<Boolean>

    lateinit var bottomButtonType: MutableLiveData<ProductDetailsButtonStatus>

    lateinit var productName: MutableLiveData<String>

    lateinit var productPrice: MutableLiveData<String>

    lateinit var orderTotalPrice: MutableLiveData<String>

    init {
        isMinusButtonEnabled = MutableLiveData<Boolean>().default(false)
        isPlusButtonEnabled = MutableLiveData<Boolean>().default(true)
        isQuantityShowing = MutableLiveData<Boolean>().default(true)
        isShowComboLayout = MutableLiveData<Boolean>().default(false)
        bottomButtonType = MutableLiveData<ProductDetailsButtonStatus>().default(ProductDetailsButtonStatus.ADD_TO_ORDER)
        productName = MutableLiveData()
        productPrice = MutableLiveData<String>().default("0")
        orderTotalPrice = MutableLiveData<String>().default("0")
    }

    var imageUrl: String? = null

    /**
     * Upper bound for the quantity; updateButtons turns the plus button off once the quantity
     * reaches it.
     */
    var maxIndividualItemsCount: Int = CartConstants.maxIndividualItemsCount

    // product id
    var productId: MutableLiveData<Int> = MutableLiveData()

    var addToCartItem: MutableLiveData<OrderItem> = MutableLiveData()

    var isAddToCart: MutableLiveData<Boolean> = MutableLiveData<Boolean>().default(false)

    var currentProduct: MutableLiveData<Product> = MutableLiveData()

    var currentComboProduct: MutableLiveData<ProductCombo> = MutableLiveData()

    var editOrderItemId : String ?= null

    /**
     * Set by setOffer(Boolean) and kept apart from offer, which setOffer(Offer?) sets, so either
     * can change without touching the other.
     */
    private var isOffer : Boolean = false

    private var offer : Offer? = null

    var isMaxSet : Boolean = false

    var isAddition : Boolean = false

    var isError : Boolean = false

    fun addQuantity() {
        // Only a non-null plus flag goes further; the tracking call fires even when the button is
        // disabled, but the quantity changes only when it is enabled.
        isPlusButtonEnabled.value?.let {
            TrackUtil.menuDetailIncreaseCartItem()
            if (it) {
                quantity.value?.let { quantityValue ->
                    val value = quantityValue + 1
                    // postValue applies the new value later on the main thread, so the computed
                    // number is handed straight to updateButtons instead of reading quantity.value
                    // again.
                    quantity.postValue(value)
                    updateButtons(value)
                }
            }
        }
    }

    abstract fun addToOrUpdateCart()

    fun deductQuantity() {
        isMinusButtonEnabled.value?.let {
            if (it) {
                TrackUtil.menuDetailDecreaseCartItem()
                quantity.value?.let { quantityValue ->
                    val value = quantityValue - 1
                    quantity.postValue(value)
                    updateButtons(value)
                }
            }
        }
    }

    /**
     * With a max of 10, a value of 1 disables minus, 2 through 9 enable both buttons, and 10
     * disables plus.
     */
    fun updateButtons(curValue: Int) {
        isPlusButtonEnabled.postValue(curValue < maxIndividualItemsCount)
        isMinusButtonEnabled.postValue(curValue > 1)
    }

    fun updateTotalPrice() {
        // The price string is multiplied by the quantity through the Decimal helpers, passed
        // through maxKeepTwoDecimalDown and converted with toInt before formatting, so any
        // fractional part is dropped.
        val quantityXPrice = Decimal.maxKeepTwoDecimalDown(
            Decimal.mul(
                productPrice.value,
                quantity.value.toString()
            )
        ).toInt()
        orderTotalPrice.postValue(CommonUtils.getFormattedAmount(quantityXPrice))
    }

    fun setOffer(status : Boolean){
        isOffer = status
    }

    fun isOffer() : Boolean{
        return isOffer
    }

    /**
     * Overload of setOffer(Boolean) that stores the offer object itself; getOffer hands it back
     * and may return null.
     */
    fun setOffer(offer: Offer?){
        this.offer = offer
    }

    fun getOffer(): Offer?{
        return offer
    }

}
