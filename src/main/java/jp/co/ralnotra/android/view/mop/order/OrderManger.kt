/*
 * Fetches the user's orders, caches the stores of up to two checked-in or paid orders in
 * StoreCache, and reports results on EventBus. getFullOrder runs the orders call on an IO thread
 * and calls checkLastOrder inside map, then switches to the main thread. There it posts a
 * FullOrderEvent with the first priced non-offer item of a checked-in order. On an error
 * mentioning "401", generateNewToken logs in again and calls getFullOrder once more. The shared
 * reLoginRefetch flag makes that second attempt post an event instead of retrying again.
 */
package jp.co.ralnotra.android.view.mop.order

import android.annotation.SuppressLint
import com.dorreria.orderandpay.sdk.commons.OrderStatue
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.stores.models.Store
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.event.order.FullOrderEvent
import jp.co.ralnotra.android.event.store.StoreLastOrderUpdateEvent
import jp.co.ralnotra.android.model.LastFullOrder
import jp.co.ralnotra.android.model.OrderItem
import jp.co.ralnotra.android.network.mop.MopApi
import jp.co.ralnotra.android.util.Logger
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import org.greenrobot.eventbus.EventBus

class OrderManger {

    companion object {

        /**
         * Set only after a successful re-login, then read and cleared at the start of the next
         * getFullOrder, so it affects exactly one fetch.
         */
        private var reLoginRefetch = false

        internal fun checkLastOrder(data: List<LastFullOrder?>) {
            var isChange = false
            val lastStores = ArrayList<Store>()
            // Keep at most two stores of orders that are checked in or paid
            for (order in data) {
                if (order?.status == OrderStatue.CHECKED_IN.raw ||
                        order?.status == OrderStatue.PAID.raw) {
                    order.store?.let {
                        if (lastStores.size < 2)
                            lastStores.add(it)
                    }
                }
            }
            // Read before the cache is overwritten, so the comparison below sees the previous
            // stores.
            val oldLastStore = StoreCache.getLastOrderStores()
            StoreCache.cacheLastOrderStores(lastStores)
            // An empty old list always posts the update, even when the new list is also empty.
            if (oldLastStore.isEmpty()) {
                EventBus.getDefault().post(StoreLastOrderUpdateEvent())
            } else {
                // A change is a new list of a different length than the old one, or a different
                // store id at the same index.
                for ((i, value) in oldLastStore.withIndex()) {
                    if (i >= lastStores.size || value.id != lastStores[i].id) {
                        isChange = true
                    }
                }
                // Example: with old [A] and new [A, B], the loop finds no mismatch, so only the
                // size check reports the change.
                if (isChange || oldLastStore.size != lastStores.size) EventBus.getDefault().post(StoreLastOrderUpdateEvent())
            }
        }

        internal fun generateNewToken() {
            AuthenticationManager.reLogin(object : CallBackResult {
                override fun success(data: Any?) {
                    reLoginRefetch = true
                    // Passes an empty tag, so the event from this retry carries "" rather than the
                    // first caller's tag.
                    getFullOrder("")
                }

                override fun failure(error: MopError) {
                    // A failed re-login posts an event with no item and no tag.
                    EventBus.getDefault().post(FullOrderEvent())
                }
            })
        }

        @SuppressLint("CheckResult")
        fun getFullOrder(tag: String?) {
            // Captured before subscribing so onError knows whether this fetch already follows a
            // re-login; clearing it here limits the retry to one.
            val afterReLogin = reLoginRefetch
            reLoginRefetch = false
            val obs = MopApi.service.getOrders().subscribeOn(Schedulers.io())

            // Runs on the IO scheduler, so the cache write and any StoreLastOrderUpdateEvent
            // happen before the FullOrderEvent is posted.
            obs.map {
                checkLastOrder(it)
                it
            }.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<List<LastFullOrder>> {
                            override fun onSubscribe(d: Disposable) {
                            }

                            override fun onNext(lastOrders: List<LastFullOrder>) {
                                var item: OrderItem? = null
                                // A checked-in order with no qualifying item does not end the
                                // search; if no order qualifies, item stays null.
                                out@ for (order in lastOrders) {
                                    if (order.status == OrderStatue.CHECKED_IN.raw) {
                                        // First item that is not an offer and has a price
                                        item = order.items.firstOrNull {
                                            it.offerId == 0 && it.lineTotal != 0.0
                                        }
                                        if (item != null) {
                                            break@out
                                        }
                                    }
                                }
                                EventBus.getDefault().post(FullOrderEvent(item, tag))
                            }

                            override fun onError(e: Throwable) {
                                val message = e.message
                                // An error whose message contains "401" triggers one re-login and
                                // refetch instead of an immediate event.
                                if (message != null && message.contains("401") && !afterReLogin) {
                                    generateNewToken()
                                } else {
                                    EventBus.getDefault().post(FullOrderEvent(tag = tag))
                                }
                                // Logs only the cause of the error, on both branches.
                                Logger.error(tag, "", e.cause)
                            }

                            override fun onComplete() {
                            }
                        })
        }

    }

}
