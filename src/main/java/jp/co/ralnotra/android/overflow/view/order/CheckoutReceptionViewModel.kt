/*
 * Decides, for each pickup type, whether the store held in OverFlowCache offers it now.
 */
package jp.co.ralnotra.android.overflow.view.order

import jp.co.ralnotra.android.overflow.model.toHoursMap
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.wmop.model.proto.McdDir

import unnamed.isInHoursMap

class CheckoutReceptionViewModel: BaseViewModel() {

    /**
     * Read once, when the view model is created. Later changes to the cache are not seen.
     */
    var store: McdDir.Store? = null

    init {
        store = OverFlowCache.apiStore?.store
    }

    /**
     * Returns false when there is no store or the method is not supported. Otherwise the result
     * comes from the method's business hours.
     */
    fun isEnableReception(type: OrderPickupType): Boolean {
        val store = store ?: return false

        val deliverMethods = when (type) {
            OrderPickupType.EAT_IN_TABLE_SERVICE -> store.deliveryMethod.tableDelivery
            OrderPickupType.EAT_IN_FRONT_COUNTER -> store.deliveryMethod.eatIn
            OrderPickupType.CURB_SIDE -> store.deliveryMethod.curbsidePickUp
            OrderPickupType.TAKE_OUT -> store.deliveryMethod.takeOut
            OrderPickupType.DRIVE_THRU -> store.deliveryMethod.driveThru
            OrderPickupType.ADDRESS_DELIVERY -> store.deliveryMethod.mcDelivery
        }

        if (!deliverMethods.isSupported) return false

        // The method's business hours are converted to a map, and isInHoursMap decides the result.
        val hoursMap = deliverMethods.businessHours.businessHoursMap.toHoursMap()
        return hoursMap.isInHoursMap()
    }
}
