/*
 * Keeps the slot-by-slot state of a combo product on its details screen and turns it into cart
 * lines. comboItemList maps slot positions to ComboItemData. updateItemFromChoice rewrites that
 * map when the user picks a choice or toggles a grill ingredient. isButtonDisabled reads it to see
 * whether every slot is filled, and getSubCartItems converts the filled slots into OrderItems.
 * Subclasses supply the product data, the cart item and the loading steps.
 */
package jp.co.ralnotra.android.view.mop.productDetails

import androidx.lifecycle.MutableLiveData

import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo

import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.mop.base.BaseApiViewModel
import jp.co.ralnotra.android.view.mop.event.LiveEvent
import jp.co.ralnotra.android.view.mop.models.ComboItemData
import jp.co.ralnotra.android.view.mop.models.grillRequestItems

abstract class ProductDetailsMultipleModel : BaseApiViewModel() {

    /**
     * Observers learn through this event that the product data is ready; nothing in this class
     * posts to it.
     */
    val onDataReadyEvent: MutableLiveData<LiveEvent<Boolean>> = MutableLiveData()


    /**
     * Product Data
     */
    abstract fun getProductId(): Int

    abstract fun getProductName(): String

    abstract fun getImageurl(): String

    abstract fun getPrice(): Double

    abstract fun getOrderItemForCart(quantity: Int): OrderItem?

    /*
   * Combo & Choice product part
   */
    var comboItemList: MutableMap<Int, ComboItemData> = LinkedHashMap()

    /**
     * Scratch map used only inside updateItemFromChoice, cleared at the start of each call, that
     * holds slots pushed aside by additional choices until they are re-appended.
     */
    var comboItemEditList: MutableMap<Int, ComboItemData> = LinkedHashMap()

    /**
     * Grill ingredients chosen for slot 0, toggled by product code in updateItemFromChoice and
     * assigned by reference to that slot's grillItem.
     */
    var grillItems: ArrayList<Product> = ArrayList()

    /**
     * Builds one OrderItem with quantity 1 and the eat-in price for each slot whose itemProduct is
     * set, in the map's insertion order; empty slots are skipped. Example: slot 0 has a burger,
     * slot 1 has no drink picked and slot 2 has fries, which gives two items.
     */
    protected fun getSubCartItems(): List<OrderItem> {
        val orderItems: MutableList<OrderItem> = ArrayList()

        for ((key, value) in comboItemList) {

            // only the first position carries the grill request items
            val requestItems = if (key == 0) {
                // Grill ingredients are sorted by descending displayOrder before conversion.
                grillRequestItems(value.grillItem?.sortedByDescending { it.displayOrder })
            } else {
                null
            }

            value.itemProduct?.let {

                val choice = value.productChoice
                if (choice != null) {
                    // A choice flagged shouldAppendToOrderBase forces the additional-choice flag
                    // to true; otherwise the slot's own isAdditionalChoice is used.
                    val addToCartChoiceOverride = choice.shouldAppendToOrderBase
                    val orderItem = OrderItem(
                        1,
                        it.doubleEatInPrice,
                        false,
                        null,
                        null,
                        if (addToCartChoiceOverride) addToCartChoiceOverride else value.isAdditionalChoice,
                        it.code,
                        it.localisedName?.cartName ?: "",
                        null,
                        value.isBaseProduct.not(),
                        value,
                        null,
                        null,
                        null,
                        grillItems = requestItems

                    )
                    orderItems.add(orderItem)
                } else {
                    val orderItem = OrderItem(
                        1,
                        it.doubleEatInPrice,
                        false,
                        null,
                        null,
                        value.isAdditionalChoice,
                        it.code,
                        it.localisedName?.cartName ?: "",
                        null,
                        value.isBaseProduct.not(),
                        value,
                        null,
                        null,
                        null,
                        grillItems = requestItems
                    )
                    orderItems.add(orderItem)
                }

            }
        }
        return orderItems
    }

    abstract fun getCurrentProduct(): ProductCombo

    /**
     * Returns true as soon as any slot has no selected product; an empty map leaves the button
     * enabled.
     */
    fun isButtonDisabled(): Boolean {
        var isDisabled = false
        for ((_, value) in comboItemList) {
            if (value.itemProduct == null) {
                isDisabled = true
                break
            }
        }
        return isDisabled
    }

    open fun updateItemFromChoice ( choiceCode: Int,selectChoice: Product,itemPosition: Int,isGrill:Boolean = false){

        // Grill toggling applies only to slot 0: a product whose code is not yet in grillItems is
        // added, otherwise it is removed, and each tap is tracked with an added or removed flag.
        if(isGrill && itemPosition ==0){
            val grilledItem = grillItems.find { selectChoice.code == it.code }
            if(grilledItem == null) {
                grillItems.add(selectChoice)
                TrackUtil.tapGrillIngredient(getCurrentProduct(), selectChoice, true)
            }else{
                grillItems.remove(selectChoice)
                TrackUtil.tapGrillIngredient(getCurrentProduct(), selectChoice, false)
            }
        }

        comboItemEditList.clear()
        var isFound = false
        var oldCurPos = -1
        // Looks for a choice slot at itemPosition whose current product differs from selectChoice.
        // A base slot, or picking the same product again, leaves isFound false, so nothing is
        // replaced.
        for ((index,value) in comboItemList) {
            if (value.productChoice!=null) { // do not replace a choice with the same one
                if (index == itemPosition) {
                    if(value.itemProduct != selectChoice) {

                        isFound = true
                        oldCurPos = index
                        break
                    }
                }
            }

            if (index == itemPosition) {
                // A slot at itemPosition that is not being replaced takes the shared grill list.
                value.grillItem = grillItems
            }
        }

        if (isFound) {
            val value = comboItemList.getValue(oldCurPos)
            // The slot keeps its parent code, choice and flags but takes the new product; putting
            // on an existing key keeps its place in the LinkedHashMap order.
            comboItemList.put(oldCurPos, ComboItemData(value.parentCode,selectChoice,value.productChoice,value.isBaseProduct,value.isAdditionalChoice))



            if (selectChoice.additionalChoices?.isNotEmpty() == true) {
                for(additionalChoiceCode in selectChoice.additionalChoices!!){
                    // Each additional choice of the new product goes into key oldCurPos+1, and
                    // whatever occupied that key is first saved to comboItemEditList so it is not
                    // lost.
                    if(comboItemList.containsKey(oldCurPos+1)){
                        comboItemList[oldCurPos+1]?.let { comboItemEditList.put(comboItemEditList.size,it) }

                    }
                    comboItemList.put(oldCurPos+1, ComboItemData(selectChoice.code,null,additionalChoiceCode,isBaseProduct = false,isAdditionalChoice = true))
                }

            }

        }

        // Saved slots are appended at key size, which is a new key as long as the keys run from 0
        // to size-1. Example: with keys 0, 1 and 2 and a choice at 0 that has one additional
        // choice, old slot 1 is saved, key 1 becomes the additional choice, and the old slot lands
        // at key 3.
        if(comboItemEditList.isNotEmpty() && comboItemEditList.size>0){
            for(value in comboItemEditList.values){
                comboItemList.put(comboItemList.size,value)
            }
        }

    }

    abstract fun updateItems()

    abstract fun startLoadingData()
}
