/*
 * Loads the selected store's offers for the current menu type through the SDK, drops one-time
 * coupons that shared preferences mark as redeemed, and exposes a title and an emptiness flag as
 * LiveData. loadData sets the title and shows a spinner before the asynchronous request. The
 * success callback stores the list, filters it in place, posts isDataEmpty, signals the UI and
 * only then hides the spinner. Failures go to ErrorHandling, which may call loadData again with
 * the same title.
 */
package jp.co.ralnotra.android.view.mop.offerList

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.stores.models.Offer

import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.base.BaseApiViewModel
import jp.co.ralnotra.android.view.mop.commons.ErrorHandling
import jp.co.ralnotra.android.view.mop.utils.OffersManager

class OfferListViewModel : BaseApiViewModel() {

    /**
     * Holds the list from the last successful load; it is filtered in place, so after success it
     * only contains offers not marked as redeemed.
     */
    var offerList: MutableList<Offer>? = null
    var titleName = MutableLiveData<String>()
    var isDataEmpty = MutableLiveData<Boolean>()

    /**
     * Reads a JSON map from an offer's uniq id to a redeemed flag and removes every offer whose id
     * maps to true; for example, the map {"A":true,"B":false} with offers A, B and C leaves B and
     * C. Nothing happens if the stored map or offerList is null.
     */
    private fun checkForRedeemedOneTimeCoupon() {
        val oneTimeCoupons = mutableMapOf<String, Boolean>()
        val sharedPref = DorreriaOrderPay.sharedInstance().app.applicationContext?.getSharedPreferences(
            "COUPON_LIST", Context.MODE_PRIVATE)
        val oneTimeCouponList = sharedPref?.getString("COUPON_LIST_ITEM", "")
        val response = object : TypeToken<Map<String, Boolean>?>() {}.type
        val existingOneTimeCoupons = Gson().fromJson<Map<String, Boolean>>(oneTimeCouponList, response)
        if (existingOneTimeCoupons != null) {
            oneTimeCoupons.clear()
            oneTimeCoupons.putAll(existingOneTimeCoupons)

            // Matches are collected first and removed afterwards, because removing from the list
            // inside its own forEach would throw ConcurrentModificationException.
            val oldCouponListToBeRemoved = mutableListOf<Offer>()
            offerList?.let {
                oldCouponListToBeRemoved.clear()
                it.forEach { couponList ->
                    if (oneTimeCoupons.containsKey(OffersManager.getUniqId(couponList))) {
                        // A key that is present but false keeps the offer, so only coupons
                        // explicitly flagged true are dropped.
                        if (oneTimeCoupons[OffersManager.getUniqId(couponList)] == true) {
                            oldCouponListToBeRemoved.add(couponList)
                        }
                    }
                }
                if (oldCouponListToBeRemoved.isNotEmpty()) {
                    for (coupon in oldCouponListToBeRemoved) {
                        it.remove(coupon)
                    }
                }
            }
        }
    }

    fun loadData(titleName: String) {
        this.titleName.value = titleName
        showLoadingSpinnerByEvent()
        DorreriaOrderPay.sharedInstance().storesProvider.getStoreOffers(
            Cart.sharedInstance().selectedStore.id,
            Cart.sharedInstance().selectedMenuType,
            false,
            object : CallBackResult {
                // Both a null result and an empty list post isDataEmpty true. isDataEmpty reflects
                // the list after redeemed one-time coupons are filtered out.
                override fun success(data: Any?) {
                    // An unchecked cast: the callback delivers Any?, and a null result leaves
                    // offerList null.
                    offerList = data as MutableList<Offer>?
                    this@OfferListViewModel.offerList?.let {
                        if (it.isNotEmpty()) {
                            checkForRedeemedOneTimeCoupon()
                            isDataEmpty.postValue(it.isEmpty())
                        } else {
                            isDataEmpty.postValue(true)
                        }
                    } ?: run {
                        isDataEmpty.postValue(true)
                    }
                    // The UI is told the call has finished before the spinner is hidden; the
                    // failure path hides the spinner without sending this event.
                    callUiWhenApiCallFinishedEvent()
                    hideLoadingSpinnerByEvent()
                }

                override fun failure(error: MopError) {
                    ErrorHandling.handleError(error, object : ErrorHandling.ErrorHandlingListener {
                        override fun handleOrderCanceled(message: String?) {
                        }

                        override fun handleOrderAlreadyCheckedIn() {
                        }

                        override fun handleOrderAlreadyPaid() {
                        }

                        override fun callApiAgain(isApiCallRequired: Boolean) {
                            if (isApiCallRequired) {
                                // A retry reruns the whole load with the same title, so the
                                // spinner is shown again and offerList is replaced.
                                loadData(titleName)
                            }
                        }
                    })
                    hideLoadingSpinnerByEvent()
                }
            })
    }
}
