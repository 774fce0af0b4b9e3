/*
 * Routes the SDK's order, payment and saved-card operations through IRemoteOrdersSource, each as
 * an Rx request run on the IO scheduler whose outcome is delivered on the Android main thread to a
 * CallBackResult. Every method builds a bearer header from the shared configuration provider's
 * appToken at call time, so a changed token applies from the next call. Errors always pass through
 * ServerErrorHander.handle before reaching the caller. Some methods also keep the provider's saved
 * fullOrder in step with the server: submitOrder, getFullOrder and checkIn store the returned
 * order, while cancelOrder and 404 responses clear it.
 */
package com.dorreria.orderandpay.sdk.orders

import android.annotation.SuppressLint
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.OrderStatue
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.ServerErrorHander
import com.dorreria.orderandpay.sdk.orders.models.Card
import com.dorreria.orderandpay.sdk.orders.models.CardAdd
import com.dorreria.orderandpay.sdk.orders.models.CardUpdate
import com.dorreria.orderandpay.sdk.orders.models.CheckInOrder
import com.dorreria.orderandpay.sdk.orders.models.Order
import com.dorreria.orderandpay.sdk.orders.sources.IRemoteOrdersSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Holds no request state besides the injected source, so one instance can serve any number of
 * overlapping calls; each call is independent apart from the shared fullOrder in the configuration
 * provider.
 */
class OrdersRepository @Inject constructor(private val remoteOrdersSource: IRemoteOrdersSource) {

    /**
     * These five strings are the exact keys of the body map that authorizeExternalPayment sends.
     */
    private val successUrlKey = "successUrl"
    private val cancelUrlKey = "cancelUrl"
    private val errorUrlKey = "errorUrl"
    private val linePayUrlSchemeKey = "linePayUrlScheme"
    private val appUrlSchemeKey = "appUrlScheme"

    /**
     * The Disposable returned by subscribe is dropped here and in every method below, which is
     * what the CheckResult suppression covers; a started request runs to completion and then calls
     * back.
     */
    @SuppressLint("CheckResult")
    fun authorizeCreditCardPayment(
        fullOrderId: String,
        cardId: String,
        result: CallBackResult
    ) {
        val orderToken =
            "bearer ${DorreriaOrderPay.sharedInstance().configurationProvider.appToken}"
        // subscribeOn keeps the network work off the main thread, and observeOn moves both
        // callbacks onto it, so a CallBackResult implementation may touch UI directly.
        remoteOrdersSource.authorizeCreditCardPayment(orderToken, fullOrderId, cardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                result.success(it)
            }, {
                // Any throwable, HTTP or not, is converted by ServerErrorHander before the caller
                // sees it.
                result.failure(ServerErrorHander.handle(it))
            })
    }

    /**
     * Same request as the overload above, plus an optional force-fail value forwarded to the
     * source.
     */
    @SuppressLint("CheckResult")
    fun authorizeCreditCardPayment(
        fullOrderId: String,
        cardId: String,
        isForceFailMode: Boolean?,
        result: CallBackResult
    ) {
        val orderToken =
            "bearer ${DorreriaOrderPay.sharedInstance().configurationProvider.appToken}"
        // Only an explicit true sends "authorize"; both false and null leave forceFailMode null,
        // e.g. isForceFailMode = null gives the same request as passing false.
        var forceFailMode: String? = null

        if (isForceFailMode == true) {
            forceFailMode = "authorize"
        }

        remoteOrdersSource.authorizeCreditCardPayment(
            orderToken,
            fullOrderId,
            cardId,
            forceFailMode
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                result.success(it)
            }, {
                result.failure(ServerErrorHander.handle(it))
            })
    }

    @SuppressLint("CheckResult")
    fun addCard(
        cardAdd: CardAdd,
        result: CallBackResult
    ) {
        val orderToken =
            "bearer ${DorreriaOrderPay.sharedInstance().configurationProvider.appToken}"
        remoteOrdersSource.addCard(orderToken, cardAdd)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                result.success(it)
            }, {
                result.failure(ServerErrorHander.handle(it))
            })
    }

    /**
     * Because linePayURLScheme has a default but comes before result, a caller omitting it must
     * pass result by name.
     */
    @SuppressLint("CheckResult")
    fun authorizeExternalPayment(
        fullOrderId: String,
        provider: String,
        successUrl: String,
        errorUrl: String,
        cancelUrl: String,
        appUrlScheme: String?,
        linePayURLScheme: String? = null,
        result: CallBackResult
    ) {
        val orderToken =
            "bearer ${DorreriaOrderPay.sharedInstance().configurationProvider.appToken}"

        // For appUrlScheme = "app" and linePayURLScheme = null the map holds four entries: the
        // three URLs plus appUrlScheme.
        val map: HashMap<String, String> = HashMap()
        map[successUrlKey] = successUrl
        map[errorUrlKey] = errorUrl
        map[cancelUrlKey] = cancelUrl
        // appUrlScheme and linePayURLScheme are optional: when null their keys are left out of the
        // map entirely. The three URL keys are always present.
        linePayURLScheme?.let {
            map[linePayUrlSchemeKey] = it
        }
        appUrlScheme?.let {
            map[appUrlSchemeKey] = it
        }

        remoteOrdersSource.authorizeExternalPayment(
            orderToken,
            provider,
            fullOrderId,
            map
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                result.success(it)
            }, {
                result.failure(ServerErrorHander.handle(it))
            })
    }

    @SuppressLint("CheckResult")
    fun cancelOrder(fullOrderId: String, result: CallBackResult) {
        val orderToken =
            "bearer ${DorreriaOrderPay.sharedInstance().configurationProvider.appToken}"

        // fullOrderId is passed by name, so the call binds correctly whatever the source's
        // parameter order.
        remoteOrdersSource.cancelOrder(
            orderToken,
            fullOrderId = fullOrderId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A response with any status other than CANCELLED still reaches success, but the
                // saved full order is then kept.
                if (it.status() == OrderStatue.CANCELLED) {
                    // clear saved FullOrder if success
                    DorreriaOrderPay.sharedInstance().configurationProvider.clearFullOrder()
                }
                result.success(it)
            }, {
                // A 404 means the server no longer knows this order, so the local copy is dropped
                // too; any other error leaves it in place.
                if (it is HttpException && it.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                    // clear saved FullOrder if order in API not found
                    DorreriaOrderPay.sharedInstance().configurationProvider.clearFullOrder()
                }
                result.failure(ServerErrorHander.handle(it))
            })
    }

    @SuppressLint("CheckResult")
    fun checkIn(checkInOrder: CheckInOrder, result: CallBackResult) {
        val orderToken =
            "bearer ${DorreriaOrderPay.sharedInstance().configurationProvider.appToken}"

        // A missing paymentProvider falls back to "CreditCard", and a missing forceFailMode is
        // sent as null; pickupType and orderType must be non-null since their raw values are read
        // directly.
        remoteOrdersSource.checkIn(
            orderToken,
            checkInOrder.paymentProvider?.raw ?: "CreditCard",
            checkInOrder.fullOrderId,
            checkInOrder.pickupType.raw,
            checkInOrder.orderType.raw,
            checkInOrder.tableNumber,
            checkInOrder.parkingLotNumber,
            checkInOrder.forceFailMode?.raw
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The saved full order is replaced before the callback runs, so code reacting to
                // success already reads the checked-in order from the provider.
                DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder = it
                result.success(it)
            }, {
                // Same 404 handling as cancelOrder: the saved order is cleared, other failures
                // keep it.
                if (it is HttpException && it.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                    // clear saved FullOrder if order in API not found
                    DorreriaOrderPay.sharedInstance().configurationProvider.clearFullOrder()
                }
                result.failure(ServerErrorHander.handle(it))
            })
    }

    @SuppressLint("CheckResult")
    fun deleteCard(cardId: String, result: CallBackResult) {
        val orderToken =
            "bearer ${DorreriaOrderPay.sharedInstance().configurationProvider.appToken}"

        // Named arguments here put cardId and the header in the right slots independent of
        // declaration order.
        remoteOrdersSource.deleteCard(cardId = cardId, appTokenAuthorizationHeader = orderToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                result.success(it)
            }, {
                result.failure(ServerErrorHander.handle(it))
            })
    }

    @SuppressLint("CheckResult")
    fun getCardList(result: CallBackResult) {
        val orderToken =
            "bearer ${DorreriaOrderPay.sharedInstance().configurationProvider.appToken}"
        remoteOrdersSource.getCardList(orderToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                result.success(it)
            }, {
                result.failure(ServerErrorHander.handle(it))
            })
    }

    @SuppressLint("CheckResult")
    fun getFullOrder(fullOrderId: String, result: CallBackResult) {
        val orderToken =
            "bearer ${DorreriaOrderPay.sharedInstance().configurationProvider.appToken}"
        // Unlike cancelOrder and checkIn, a failure here never clears the saved full order, not
        // even on 404.
        remoteOrdersSource.getFullOrder(orderToken, fullOrderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The fetched order overwrites whatever full order was saved, even one with a
                // different id.
                DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder = it
                result.success(it)
            }, {
                result.failure(ServerErrorHander.handle(it))
            })
    }

    @SuppressLint("CheckResult")
    fun getOrderHistory(pageNumber: Int, pageSize: Int, result: CallBackResult) {
        val orderToken =
            "bearer ${DorreriaOrderPay.sharedInstance().configurationProvider.appToken}"
        // pageNumber and pageSize are forwarded unchecked; any range or base is decided by the
        // server.
        remoteOrdersSource.getOrderHistory(orderToken, pageNumber = pageNumber, pageSize = pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                result.success(it)
            }, {
                result.failure(ServerErrorHander.handle(it))
            })
    }

    @SuppressLint("CheckResult")
    fun submitOrder(order: Order, result: CallBackResult) {
        val orderToken =
            "bearer ${DorreriaOrderPay.sharedInstance().configurationProvider.appToken}"
        remoteOrdersSource.submitOrder(orderToken, order)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Storing the submitted order here is what later cancelOrder or checkIn calls rely
                // on having in the provider.
                DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder = it
                result.success(it)
            }, {
                result.failure(ServerErrorHander.handle(it))
            })
    }

    @SuppressLint("CheckResult")
    fun updateCard(card: Card, result: CallBackResult) {
        // With a null cardId the method returns before any request, and neither success nor
        // failure is called on result.
        val cardId = card.cardId ?: return
        val orderToken =
            "bearer ${DorreriaOrderPay.sharedInstance().configurationProvider.appToken}"
        remoteOrdersSource.updateCard(
            appTokenAuthorizationHeader = orderToken,
            cardId = cardId,
            cardUpdate = CardUpdate(card)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                result.success(it)
            }, {
                result.failure(ServerErrorHander.handle(it))
            })
    }
}
