/*
 * Forwards every order, card and payment request to the injected OrdersRepository and passes the
 * caller's CallBackResult along, so outcomes arrive through that callback. The class keeps no
 * state of its own, and each method returns whatever the repository call returns. The payment
 * authorization methods convert PaymentProvider to its raw value before delegating.
 */
package com.dorreria.orderandpay.sdk.orders

import com.dorreria.orderandpay.sdk.commons.PaymentProvider
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.orders.models.Card
import com.dorreria.orderandpay.sdk.orders.models.CardAdd
import com.dorreria.orderandpay.sdk.orders.models.CheckInOrder
import com.dorreria.orderandpay.sdk.orders.models.Order

import javax.inject.Inject

@SuppressWarnings("TooManyFunctions")
class OrdersProvider @Inject constructor(
    private val ordersRepository: OrdersRepository
) {

    fun addCard(cardAdd: CardAdd, result: CallBackResult) = ordersRepository.addCard(cardAdd, result)

    fun cancelOrder(fullOrderId: String, result: CallBackResult) =
            ordersRepository.cancelOrder(fullOrderId, result)

    fun checkIn(checkInOrder: CheckInOrder, result: CallBackResult) =
            ordersRepository.checkIn(checkInOrder, result)

    fun deleteCard(cardId: String, result: CallBackResult) =
            ordersRepository.deleteCard(cardId, result)

    fun getCardList(result: CallBackResult) = ordersRepository.getCardList(result)

    fun getFullOrder(fullOrderId: String, result: CallBackResult) =
            ordersRepository.getFullOrder(fullOrderId, result)

    /**
     * pageNumber and pageSize go through unchecked, so any paging limits or zero handling belong
     * to the repository.
     */
    fun getOrderHistory(pageNumber: Int, pageSize: Int, result: CallBackResult) =
            ordersRepository.getOrderHistory(pageNumber, pageSize, result)

    fun submitOrder(order: Order, result: CallBackResult) =
            ordersRepository.submitOrder(order, result)

    fun updateCard(
        card: Card,
        result: CallBackResult
    ) = ordersRepository.updateCard(card, result)


    /**
     * This overload has no appUrlScheme parameter and passes null for it, which matches the newer
     * overload with appUrlScheme left at its default. Kotlin prefers a candidate that needs no
     * default arguments, so a call that names result but omits appUrlScheme binds here.
     */
    @Deprecated(
        "Deprecated",
        replaceWith = ReplaceWith(
            "authorizeExternalPayment(\n" +
                    "        fullOrderId,\n" +
                    "        provider,\n" +
                    "        successUrl,\n" +
                    "        errorUrl,\n" +
                    "        cancelUrl,\n" +
                    "        appUrlScheme,\n" +
                    "        result\n" +
                    "    )"
        )
    )
    fun authorizeExternalPayment(
        fullOrderId: String,
        provider: PaymentProvider,
        successUrl: String,
        errorUrl: String,
        cancelUrl: String,
        result: CallBackResult
    ) = ordersRepository.authorizeExternalPayment(
        fullOrderId,
        provider.raw,
        successUrl,
        errorUrl,
        cancelUrl,
        null,
        result = result
    )

    /**
     *  Authorize External Payment
     *  @param appUrlScheme optional app URL scheme passed on with the authorization request
     */
    fun authorizeExternalPayment(
        fullOrderId: String,
        provider: PaymentProvider,
        successUrl: String,
        errorUrl: String,
        cancelUrl: String,
        appUrlScheme: String? = null,
        result: CallBackResult
    ) = ordersRepository.authorizeExternalPayment(
        fullOrderId,
        provider.raw,
        successUrl,
        errorUrl,
        cancelUrl,
        appUrlScheme,
        result = result
    )

    /**
     * This overload sends no force-fail flag to the repository. The overload below passes its
     * nullable isForceFailMode through as given.
     */
    fun authorizeCreditCardPayment(
        fullOrderId: String,
        cardId: String,
        result: CallBackResult
    ) = ordersRepository.authorizeCreditCardPayment(fullOrderId, cardId, result)

    fun authorizeCreditCardPayment(
        fullOrderId: String,
        cardId: String,
        isForceFailMode: Boolean?,
        result: CallBackResult
    ) = ordersRepository.authorizeCreditCardPayment(fullOrderId, cardId, isForceFailMode, result)
}
