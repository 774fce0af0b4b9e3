/*
 * Keeps one order line and turns it into text for a list row. bind stores the OrderItem and
 * rebuilds the adapter's strings, and every getter reads that same stored item, so all of them
 * return null or false until bind has received a non-null item. Prices come from the shared Cart
 * and are formatted by CommonUtils. The edit-button and combo flags look at sub-items, grill items
 * and the current menu's grill products.
 */
package jp.co.ralnotra.android.view.mop.order

import androidx.lifecycle.ViewModel

import com.dorreria.orderandpay.sdk.orders.models.OrderItem

import jp.co.ralnotra.android.overflow.model.ComboItemData as NewComboItemData
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.adapter.TextViewListAdapter
import jp.co.ralnotra.android.view.mop.models.ComboItemData
import jp.co.ralnotra.android.view.mop.utils.CommonUtils

open class OrderItemViewModel: ViewModel() {

    protected var orderItem: OrderItem? = null
    val textViewListAdapter: TextViewListAdapter = TextViewListAdapter()

    /** [textViewListAdapter] and [unitPrice] in the getter form several lists call. */
    @JvmName("textViewListAdapterOf")
    fun getTextViewListAdapter(): TextViewListAdapter = textViewListAdapter

    @JvmName("unitPriceOf")
    fun getUnitPrice(): String? = unitPrice
    var isPriceDisplay: Boolean = false
    var isButtonsDisplay: Boolean = false

    /**
     * A null argument keeps the previously bound item but still rebuilds the list, so the adapter
     * shows the old contents again, or an empty list before any bind.
     */
    fun bind(orderItem: OrderItem?) {
        orderItem?.let {
            this.orderItem = it
        }
        updateItemsList()
    }

    val orderName: String?
        get() = orderItem?.productName ?: null

    val price: String?
        get() = orderItem?.let {
            // The total cost here differs from unitPrice, which asks the Cart for the single-item
            // price; both values go through toInt before formatting.
            CommonUtils.getFormattedAmount(Cart.sharedInstance().getSingleCartItemCost(it).toInt())
        } ?: null

    val quantity: String?
        get() = orderItem?.quantity?.toString() ?: null

    val unitPrice: String?
        get() = orderItem?.let {
            CommonUtils.getFormattedAmount(Cart.sharedInstance().getSingleCartItemPrice(it).toInt())
        } ?: null

    /**
     * Returns true at the first sub-item shown in the cart, and false when there is no item, no
     * sub-item list, or no such sub-item.
     */
    val isComboOrder: Boolean get() {
        this.orderItem?.items?.let { itemsList ->
            for (item in itemsList) {
                if (item.isShowingInCart) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * The parameter shadows the stored orderItem. For either combo type, a present item product is
     * looked up as a grill product, and a missing menu gives false. A present product choice gives
     * true, and any other product gives false.
     */
    fun isOrderItemEditableOrHasGrill(orderItem: OrderItem): Boolean {
        orderItem.let { order ->
            if (order.product is ComboItemData) {
                (order.product as ComboItemData).let {
                    if (it.itemProduct != null) {
                        return Cart.sharedInstance()?.currentMenu?.isGrillProduct(it.itemProduct?.code) ?: false
                    } else if (it.productChoice != null) {
                        return true
                    }
                }
            }
            if (order.product is NewComboItemData) {
                (order.product as NewComboItemData).let {
                    if (it.itemProduct != null) {
                        return Cart.sharedInstance()?.currentMenu?.isGrillProduct(it.itemProduct?.code) ?: false
                    } else if (it.productChoice != null) {
                        return true
                    }
                }
            }
        }

        return false
    }

    /**
     * The checks run in order and the first match decides. If the details data is either combo
     * type, the grill lookup result is returned directly, even when false, so the sub-item checks
     * below never run.
     */
    val isShowEditButton: Boolean get() {
        if (this.orderItem?.grillItems?.let { !it.isEmpty() } == true) {
            return true
        }
        if (Cart.sharedInstance()?.currentMenu?.isGrillProduct(this.orderItem?.productCode) == true) {
            return true
        }
        if (this.orderItem?.productDetailsData is ComboItemData ) {
            (this.orderItem?.productDetailsData as ComboItemData).let {
                return Cart.sharedInstance()?.currentMenu?.isGrillProduct(it.itemProduct?.code) ?: false
            }
        } else
            if (this.orderItem?.productDetailsData is NewComboItemData ) {
                (this.orderItem?.productDetailsData as NewComboItemData).let {
                    return Cart.sharedInstance()?.currentMenu?.isGrillProduct(it.itemProduct?.code) ?: false
                }
            }

        // Reached only when the details data is neither combo type.
        orderItem?.items?.let { itemsList ->
            if (itemsList.firstOrNull { isOrderItemEditableOrHasGrill(it) } != null) {
                return true
            }

            // A sub-item with a null grill list counts as having no grills.
            itemsList.firstOrNull { orderItem ->
                !(orderItem.grillItems?.let { it.isEmpty() } ?: true)
            }?.let {
                return true
            }

            for (item in itemsList) {
                if (item.isShowingInCart) {
                    return true
                }
            }
        }

        return false
    }

    protected fun updateItemsList() {

        val names = mutableListOf<String>()

        orderItem?.let { order ->

            order.items?.let { itemsList ->
                for (item in itemsList) {

                    // Items with this product code are not listed
                    if (item.productCode == 708001) continue

                    val name = item.productName
                    name?.let { productName ->

                        val isItemHaveGrill = item.grillItems?.let { it.isNotEmpty() } ?: false
                        if (isItemHaveGrill) {

                            var subItemName: String? = null

                            val subItems = item.grillItems?.map {
                                it.productName
                            }?.toMutableList()

                            subItems?.let {
                                if (it.isNotEmpty()) {
                                    subItemName = if (LanguageManager.isEnglish()) {
                                        " with " + it.joinToString(", ")
                                    } else {
                                        " （" + it.joinToString("、") + "）"
                                    }
                                }
                            }

                            names.add("$productName${subItemName ?: ""}")
                        } else {
                            names.add(productName)
                        }

                    }
                }
            }

            // For a combo, its grill items are added by displayOrder, highest first, using their
            // cart names. Otherwise the order's own grill items are added, and a null name becomes
            // an empty string.
            val data = order.productDetailsData
            if (data is ComboItemData) {
                data.grillItem?.sortedByDescending {
                    it.displayOrder
                }?.let { list ->
                    for (product in list) {
                        names.add(product.localisedName.cartName)
                    }
                }
            } else order.grillItems?.let { grills ->
                for (grill in grills) {
                    val name = grill.productName ?: ""
                    names.add(name)
                }
            }

        }

        // Duplicates collapse to their first position with a count, so names [A, B, A] give ["A *
        // 2", "B"]; the count is taken from the full names list.
        val filteredItems = arrayListOf<String>()
        filteredItems.addAll(names.distinct())
        for ((index, name) in filteredItems.withIndex()) {
            val filtered = names.filter { it == name }
            if (filtered.count() > 1) {
                filteredItems[index] = name + " * " + filtered.count()
            } else {
                filteredItems[index] = name
            }
        }

        textViewListAdapter.updateItems(filteredItems)
    }
}
