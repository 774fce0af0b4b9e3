/*
 * Turns one past order line into display values: name, total, quantity, unit price and a list of
 * component descriptions for the adapter. bind stores the item and rebuilds the list. The list
 * holds sub-item names with their grill changes, then the item's own grill changes, with repeated
 * lines merged into "text * count". The current language decides where the "none" word goes and
 * how grill changes are joined. The formatted properties return null until an item is bound.
 */
package jp.co.ralnotra.android.overflow.view.settings

import androidx.lifecycle.ViewModel
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.overflow.model.Item
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.view.mop.adapter.TextViewListAdapter
import jp.co.ralnotra.android.view.mop.utils.CommonUtils

open class LastOrderItemViewModel : ViewModel(){


    var isButtonsDisplay = false

    var isPriceDisplay = false

    /**
     * Protected, so subclasses can set it and then call updateItemsList themselves.
     */
    protected var orderItem: Item? = null

    val textViewListAdapter = TextViewListAdapter()

    private fun generateGrillItemName(grillItems: List<Item>?): String? {
        if (grillItems.isNullOrEmpty()) return null

        val noneString = MopUtil.getString(R.string.product_none)
        val items = grillItems.map {
            if (0 == it.quantity) {
                "${if (LanguageManager.isEnglish()) "$noneString ${it.productName}" else "${it.productName} $noneString"}"
            } else {
                "${it.productName}"
            }
        }

        if (items.isEmpty()) return null

        return if (LanguageManager.isEnglish()) {
            " with ${items.joinToString(separator = ", ")}"
        } else {
            " （${items.joinToString(separator = "、")}）"
        }
    }


    /**
     * A null argument keeps the previously bound item, but the list is rebuilt anyway.
     */
    fun bind(orderItem: Item?) {
        orderItem?.let {
            this.orderItem = it
        }

        updateItemsList()
    }

    val orderName: String?
        get() = orderItem?.let {
            if (!it.productName.isNullOrEmpty()) {
                return@let it.productName
            } else if (!it.subItems.isNullOrEmpty()) {
                return@let it.subItems?.first()?.productName
            } else {
                return@let ""
            }
        }

    val price: String?
        get() = orderItem?.let {
            // lineTotal is truncated to Int before formatting, so any fraction is dropped.
            return@let CommonUtils.getFormattedAmount(it.lineTotal.toInt())
        }

    val quantity: String?
        get() = orderItem?.let {
            return@let it.quantity.toString()
        }

    val unitPrice: String?
        get() = orderItem?.let { orderItem ->
            val price = if (0.0 == orderItem.unitPrice) {
                orderItem.lineTotal
            } else {
                orderItem.unitPrice
            }
            return@let CommonUtils.getFormattedAmount(price.toInt())
        }

    val isComboOrder: Boolean
        get() = orderItem?.let {
            // Counts as a combo whenever subItems is non-null, even if it is empty.
            return@let it.subItems != null
        } ?: false

    protected fun updateItemsList() {
        val newItems: ArrayList<String> = arrayListOf()

        orderItem?.let { orderItem ->

            if (orderItem.subItems != null) {
                val subItems = orderItem.subItems
                subItems?.forEach { subItem ->
                    if (subItem.productCode != 708001) {
                        subItem.productName?.let { productName ->
                            val grillItemName = generateGrillItemName(subItem.grills)
                            val stringBuilder = StringBuilder()
                            stringBuilder.append(productName)

                            if (!generateGrillItemName(subItem.grills).isNullOrEmpty()) {
                                stringBuilder.append(grillItemName)
                            }

                            newItems.add(stringBuilder.toString())
                        }
                    }
                }
            }

            // For offer orders, the first line is removed when the first sub-item has no grill
            // changes.
            if (orderItem.offerId != 0 && newItems.isNotEmpty()) {
                val grills = orderItem.subItems?.first()?.grills
                if (grills.isNullOrEmpty()) {
                    newItems.removeAt(0)
                }
            }

            val noneString = MopUtil.getString(R.string.product_none)

            // The item's own grill changes are appended after the sub-item lines, using the same
            // word order for "none".
            orderItem.grills?.forEach {
                if (0 == it.quantity) {
                    if (LanguageManager.isEnglish()) {
                        newItems.add("$noneString ${it.productName}")
                    } else {
                        newItems.add("${it.productName} $noneString")
                    }
                } else {
                    newItems.add(it.productName)
                }
            }
        }
        val tempItems: ArrayList<String> = arrayListOf()
        // distinct keeps first-occurrence order; a repeated line is then replaced by its total
        // count, so ["Fries", "Cola", "Fries"] becomes ["Fries * 2", "Cola"].
        tempItems.addAll(newItems.distinct())
        for ((index, value) in tempItems.withIndex()) {
            val count: Int = if (newItems.isNullOrEmpty()) 0 else newItems.count { it == value }
            if (count > 1) {
                tempItems[index] = "$value * $count"
            } else {
                tempItems[index] = value
            }
        }

        textViewListAdapter.updateItems(tempItems)
    }
}
