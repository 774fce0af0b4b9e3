/*
 * Converts card infos from a payment response into SDK Card objects, keeping list order.
 */
package jp.co.ralnotra.android.overflow.model

import com.dorreria.orderandpay.sdk.orders.models.Card

import jp.co.ralnotra.android.wmop.model.proto.McdPay

val McdPay.GetCardInfosOutput.cards get() = cardInfosList.map { card -> Card(card.cardNumber, card.cardExpiry, card.cardId) }
