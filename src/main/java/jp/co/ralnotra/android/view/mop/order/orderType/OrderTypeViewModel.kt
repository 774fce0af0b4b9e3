/*
 * Holds two LiveData values for the order-type screen: a pickup-UI flag that clear resets to
 * false, and a one-shot table-number completion event.
 */
package jp.co.ralnotra.android.view.mop.order.orderType

import androidx.lifecycle.MutableLiveData

import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.event.LiveEvent

class OrderTypeViewModel:BaseViewModel() {

    val isOrderPickupUI = MutableLiveData<Boolean>()

    val tableNumberFinishEvent = MutableLiveData<LiveEvent<String>>()

    fun clear() {
        isOrderPickupUI.value = false
    }
}
