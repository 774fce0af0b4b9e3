/*
 * Holds the state of a product details screen, including quantity, button enablement, prices and
 * the item being added or edited, mostly as LiveData for binding. addQuantity and deductQuantity
 * change the quantity only while the matching button flag is true. They then recompute both flags
 * through updateButtons against maxQuantityOfSelectedProduct and report the change to tracking.
 * checkOrderQuantity adds the selected quantity to matching cart quantities, compares the sum with
 * that limit and reports one of three outcomes to a callback, and updateQuantity and
 * updateQuantityIfInvalid trim the quantity back down. Subclasses supply addToOrUpdateCart and may
 * override the selected id, its maximum and the cart count.
 */
package jp.co.ralnotra.android.overflow.view.product.details

import androidx.lifecycle.MutableLiveData

import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Offer
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo

import jp.co.ralnotra.android.job.MaxQtyPerPurchaseJob
import jp.co.ralnotra.android.job.OrderLimitJob
import jp.co.ralnotra.android.overflow.model.Menu
import jp.co.ralnotra.android.overflow.model.ProductDetail
import jp.co.ralnotra.android.util.Decimal
import jp.co.ralnotra.android.util.SnowplowTracker
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartConstants
import jp.co.ralnotra.android.view.mop.base.BaseApiViewModel
import jp.co.ralnotra.android.view.mop.commons.ProductDetailsButtonStatus
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.mop.utils.default
import jp.co.ralnotra.android.wmop.model.proto.McdApi

abstract class ProductDetailsViewModel : BaseApiViewModel() {

    // data
    var menu: Menu? = null
    var productDetail: ProductDetail? = null
    var mcdStore: McdApi.Store? = null
    var imageUrl: String? = null
    /**
     * Starts at 1, the lowest value at which updateButtons still leaves the minus button disabled.
     */
    var quantity: MutableLiveData<Int> = MutableLiveData<Int>().default(1)
    var isAddition = false
    var isDelivery = false
    var error = false
    var category: String? = null

    // editing order
    var editOrderItemId: String? = null

    // coupon
    var isOffer = false
    var offer: Offer? = null

    // binding data
    var isMinusButtonEnabled = MutableLiveData<Boolean>().default(false)
    var isPlusButtonEnabled = MutableLiveData<Boolean>().default(true)
    var isQuantityShowing = MutableLiveData<Boolean>().default(true)
    var isShowComboLayout = MutableLiveData<Boolean>().default(false)
    var bottomButtonType =
        MutableLiveData<ProductDetailsButtonStatus>().default(ProductDetailsButtonStatus.ADD_TO_ORDER)
    var productName = MutableLiveData<String>()
    var productPrice = MutableLiveData<String>().default("0")
    var orderTotalPrice = MutableLiveData<String>().default("0")

    var maxIndividualItemsCount = CartConstants.maxIndividualItemsCount

    /**
     * Defaults to productId; the limit checks and the cart count all read the product through this
     * property.
     */
    open val selectedProductId: Int?
        get() = productId.value

    /**
     * Recomputed from OrderLimitJob on every read, so a change to selectedProductId or
     * maxIndividualItemsCount takes effect on the next check.
     */
    open val maxQuantityOfSelectedProduct: Int
        get() = OrderLimitJob.getMaxIndividualItemsCount(selectedProductId, maxIndividualItemsCount)

    var productId = MutableLiveData<Int>()
    var addToCartItem = MutableLiveData<OrderItem>()
    var isAddToCart = MutableLiveData<Boolean>().default(false)

    var currentProduct = MutableLiveData<Product>()
    var currentComboProduct = MutableLiveData<ProductCombo>()

    fun addQuantity() {
        if (isPlusButtonEnabled.value == true) {
            TrackUtil.menuDetailIncreaseCartItem()
            quantity.value?.let { curValue ->
                val nextValue = curValue + 1
                // postValue applies later, so updateButtons receives nextValue directly instead of
                // reading quantity back.
                quantity.postValue(nextValue)
                updateButtons(nextValue)
                // Snowplow tracking is skipped for delivery, while TrackUtil above is called in
                // both cases.
                if (isDelivery.not()) {
                    SnowplowTracker.trackSelectIncreaseCartItem(
                        currentProduct.value,
                        currentComboProduct.value,
                        nextValue,
                        category
                    )
                }
            }
        }
    }

    fun deductQuantity() {
        if (isMinusButtonEnabled.value == true) {
            TrackUtil.menuDetailDecreaseCartItem()
            quantity.value?.let { curValue ->
                val nextValue = curValue - 1
                quantity.postValue(nextValue)
                updateButtons(nextValue)
                if (isDelivery.not()) {
                    SnowplowTracker.trackSelectDecreaseCartItem(
                        currentProduct.value,
                        currentComboProduct.value,
                        nextValue,
                        category
                    )
                }
            }
        }
    }

    abstract fun addToOrUpdateCart()

    /**
     * A null id never matches, even when editOrderItemId is also null.
     */
    fun isEditingOrder(cartOrderItemId: String?): Boolean {
        return if (cartOrderItemId != null) {
            cartOrderItemId == editOrderItemId
        } else {
            false
        }
    }

    /**
     * True when the cart item's own code or any sub-item's code equals code, so a combo containing
     * the product counts too; a null code never matches.
     */
    fun hasSameCodeOrSubItem(code: Int?, itemInCart: OrderItem): Boolean {
        val productCode = itemInCart.productCode
        return if (code != null && productCode == code) {
            true
        } else {
            itemInCart.items?.find {
                val itemCode = it.productCode
                code != null && itemCode == code
            } != null
        }
    }

    fun checkOrderQuantity(callback: OrderLimitJob.Callback) {
        // When MaxQtyPerPurchaseJob reports a maximum for this product, the cart-based check below
        // is skipped and the callback succeeds at once.
        if (MaxQtyPerPurchaseJob.hasMaxQty(selectedProductId)) {
            callback.onSucceed()
            return
        }

        val quantityInCart = getQuantityInCart()
        val maxQuantityOfSelectedProduct = maxQuantityOfSelectedProduct
        // An unset quantity is treated as one unit.
        val selectedQuantity = quantity.value ?: 1

        // With a maximum of 5: 5 already in the cart fails outright, 3 in cart plus 4 selected
        // exceeds by 2 and reports 2, and 3 plus 2 succeeds.
        if (quantityInCart >= maxQuantityOfSelectedProduct) {
            callback.onFailedBecauseOfMaximum()
        } else if (quantityInCart + selectedQuantity > maxQuantityOfSelectedProduct) {
            val exceededQuantity = quantityInCart + selectedQuantity - maxQuantityOfSelectedProduct
            callback.onExceedTheMaximum(exceededQuantity)
        } else {
            callback.onSucceed()
        }
    }

    open fun getQuantityInCart(): Int {
        // Only items matching the selected product contribute, and only when that product has an
        // order limit; otherwise the sum is 0.
        return Cart.sharedInstance().orderItems.sumBy { getQuantityIfHasProductLimit(it) }
    }

    fun getQuantityIfHasProductLimit(itemInCart: OrderItem): Int {
        return when {
            // The line being edited is left out, so its old quantity is not counted against the
            // limit.
            isEditingOrder(itemInCart.id) -> 0
            OrderLimitJob.hasOrderLimit(selectedProductId) && hasSameCodeOrSubItem(
                selectedProductId,
                itemInCart
            ) -> itemInCart.quantity
            else -> 0
        }
    }

    /**
     * 按钮联动
     */
    fun updateButtons(curValue: Int) {
        // With a maximum of 3, a value of 3 disables plus, and a value of 1 disables minus.
        isPlusButtonEnabled.postValue(curValue < maxQuantityOfSelectedProduct)
        isMinusButtonEnabled.postValue(curValue > 1)
    }

    fun updateQuantity(exceededQuantity: Int) {
        val curValue = quantity.value
        if (curValue != null) {
            // Set synchronously through value, unlike the posting add and deduct paths; a quantity
            // of 7 with 2 exceeded becomes 5.
            quantity.value = curValue - exceededQuantity
        }
    }

    fun updateQuantityIfInvalid() {
        val maxQuantityOfSelectedProduct = maxQuantityOfSelectedProduct
        quantity.value?.let { curValue ->
            val exceededQuantity = curValue - maxQuantityOfSelectedProduct
            if (exceededQuantity > 0) {
                updateQuantity(exceededQuantity)
            }
        }
    }

    /**
     * 更新所有的价格
     */
    fun updateTotalPrice() {
        // Unit price and quantity are multiplied as strings. The product passes through
        // Decimal.maxKeepTwoDecimalDown and is converted to an Int before formatting for display.
        val totalPriceDecimal = Decimal.mul(productPrice.value, quantity.value.toString())
        orderTotalPrice.postValue(
            CommonUtils.getFormattedAmount(
                Decimal.maxKeepTwoDecimalDown(
                    totalPriceDecimal
                ).toInt()
            )
        )
    }
}
