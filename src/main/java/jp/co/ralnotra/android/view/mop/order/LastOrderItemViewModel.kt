package jp.co.ralnotra.android.view.mop.order

import androidx.lifecycle.ViewModel
import com.dorreria.orderandpay.sdk.orders.models.HistoryOrderItem
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.view.mop.adapter.TextViewListAdapter
import jp.co.ralnotra.android.view.mop.utils.CommonUtils

/**
 * A view model for the order items
 */
internal open class LastOrderItemViewModel : ViewModel() {

    /**
     * The order
     */
    protected var orderItem: HistoryOrderItem? = null

    /**
     * Flag if the buttons should be displayed
     */
    var isButtonsDisplay: Boolean = false

    /**
     * Flag to determine if the price should be displayed
     */
    var isPriceDisplay: Boolean = false

    /**
     * Text view list adapter array list of string
     */
    val textViewListAdapter = TextViewListAdapter()

    /**
     * Builds the suffix listing the grill options of an item, or null if there are none
     */
    private fun generateGrillItemName(grillItems: List<HistoryOrderItem>?): String? {

        // Returns null when grillItems is null or empty, so the caller adds no suffix.
        val listItemName = ArrayList<String>()

        grillItems?.let { items ->

            if (items.isNotEmpty()) {
                val grillNone = MopUtil.getString(R.string.product_none)

                // English puts the none label before each name; otherwise it goes after it.
                items.forEach { item ->
                    val grillItem =
                            if (LanguageManager.isEnglish()) "$grillNone ${item.productName}"
                            else "${item.productName} $grillNone"

                    listItemName.add(grillItem)
                }

                if (listItemName.isNotEmpty()) {
                    // English gives " with A, B"; otherwise " （A、B）" with full-width brackets and
                    // separator.
                    return if (LanguageManager.isEnglish()) {
                        " with ${listItemName.joinToString(", ")}"
                    } else {
                        val listContent = listItemName.joinToString("、")
                        " （$listContent）"
                    }
                }

            }
        }

        return null
    }

    /**
     * Binds the order item and refreshes the item list
     */
    fun bind(orderItem: HistoryOrderItem?) {
        // A null argument keeps the previously bound item, but the list is still rebuilt.
        if (orderItem != null) {
            this.orderItem = orderItem
        }
        updateItemsList()
    }

    /**
     * The order name
     */
    val orderName: String?
        get() {
            // With a null or non-zero offerId, an empty product name falls back to the first
            // sub-item's name, or "" when there are no sub-items; offerId 0 returns productName
            // unchanged, possibly null.
            orderItem?.let { order ->
                return if (order.offerId == null || order.offerId != 0) {
                    if (order.productName?.isNotEmpty() == true) {
                        order.productName
                    } else {
                        // Show description as the combo name
                        if (order.items?.isNotEmpty() == true) {
                            order.items?.first()?.productName
                        } else {
                            ""
                        }
                    }
                } else {
                    order.productName
                }
            }
            return null
        }

    /**
     * The price
     */
    val price: String?
        get() {
            // toInt truncates, so a lineTotal of 390.9 is formatted from 390.
            orderItem?.let { order ->
                return CommonUtils.getFormattedAmount(order.lineTotal.toInt())
            }
            return null
        }

    /**
     * The quantity
     */
    val quantity: String?
        get() {
            orderItem?.let { item ->
                return item.quantity.toString()
            }
            return null
        }

    /**
     * The unit price
     */
    val unitPrice: String?
        get() {
            orderItem?.let { item ->
                val unitPrice = if (item.unitPrice == 0.0) item.lineTotal else item.unitPrice
                return CommonUtils.getFormattedAmount(unitPrice.toInt())
            }
            return null
        }

    /**
     * Flags if the item is a combo
     */
    val isComboOrder: Boolean
        get() = orderItem != null && orderItem?.items != null

    /**
     * Adds items in the list
     */
    protected fun updateItemsList() {
        // Entries are kept in order: sub-item names first, then the order's own grill options.
        val list = mutableListOf<String>()

        orderItem?.let { orderItem ->

            orderItem.items?.let { order ->

                for (item in order) {
                    // Product code 708001 is not listed
                    if (item.productCode == 708001) {
                        continue
                    }

                    val name = item.productName
                    // Sub-items without a name add no entry.
                    if (name != null) {
                        val grillName = generateGrillItemName(item.grillItems)
                        val grillItemName = generateGrillItemName(item.grillItems)
                        if (grillItemName.isNullOrEmpty()) {
                            list.add(name)
                        } else {
                            list.add(name + grillName)
                        }
                    }
                }
            }
            // For a non-zero offerId, the list's first entry is dropped when the first sub-item
            // is listed and has no grill options.
            orderItem.offerId?.let { offerId ->

                if (offerId != 0 && list.isNotEmpty()) {
                    val firstItem = orderItem.items?.first()
                    val isNotNull = firstItem != null && firstItem.productCode != 708001 &&
                            firstItem.productName != null && firstItem.grillItems.isNullOrEmpty()
                    if (isNotNull) {
                        list.removeAt(0)
                    }
                }
            }

            val none = MopUtil.getString(R.string.product_none)

            orderItem.grillItems?.let { grillItems ->
                grillItems.forEach { item ->
                    val refinedName =
                            if (LanguageManager.isEnglish()) "$none ${item.productName}"
                            else "${item.productName} $none"
                    list.add(refinedName)
                }
            }
        }

        // distinct keeps first-occurrence order while counts use the full list, e.g. Fries, Cola,
        // Fries becomes "Fries * 2", "Cola".
        val newList = ArrayList<String>()
        newList.addAll(list.distinct())
        newList.mapIndexed { index, listItem ->
            // Append the count for repeated items
            val totalNumberOfSameItem = list.count { it == listItem }
            if (totalNumberOfSameItem > 1) {
                newList[index] = "$listItem * $totalNumberOfSameItem"
            } else {
                newList[index] = listItem
            }
        }
        textViewListAdapter.updateItems(newList)
    }
}
