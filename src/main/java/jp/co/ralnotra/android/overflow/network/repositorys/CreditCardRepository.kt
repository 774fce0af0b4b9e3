/*
 * Sends card-service requests for a card-payment backend and turns each HTTP response into a
 * Results value. Each method builds or takes a protobuf input, posts it to a path under
 * Endpoint.pay through CreditCardClient.service with protoToRequestBody, and follows the same
 * steps. A success returns the body. A 401 calls AuthenticationManager.refreshWMopToken and
 * resends the same input once, but only when a non-empty token comes back. Any other failure goes
 * to handleError. The new token is not passed to the resend; only its non-emptiness decides
 * whether the resend happens.
 */
package jp.co.ralnotra.android.overflow.network.repositorys

import com.google.protobuf.MessageLite
import java.net.HttpURLConnection
import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.overflow.model.PaymentConst
import jp.co.ralnotra.android.overflow.network.CreditCardClient
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.wmop.model.proto.McdPay
import jp.co.ralnotra.android.wmop.network.Results

/**
 * Holds no fields, so each call is independent and the object carries no state between requests.
 */
object CreditCardRepository :BaseRepository(){

    /**
     * カードを追加する(3ds認証)
     */
    suspend fun addCardWithThreeDS(token: String): Results<McdPay.AddCardWithThreeDSOutput> {
        try {
            // The callback URL always comes from PaymentConst.card3dsDeeplink, never from the
            // caller; only the card token varies per call.
            val builder = McdPay.AddCardWithThreeDSInput.newBuilder().apply {
                cardToken = token
                callbackUrl = PaymentConst.card3dsDeeplink
            }
            val response =
                CreditCardClient.service.addCardWithThreeDS(
                    "${Endpoint.pay}/mcdpay.CardService/AddCardWithThreeDS",
                    protoToRequestBody(builder.build())
                )

            if (response.isSuccessful) {
                // A null body still counts as success and carries Unit as its value; the cast does
                // not check that value against the declared output type.
                return Results.success(response.body() ?: Unit) as Results<Nothing>
            }

            // 401 → refresh して1回だけ再試行
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // This refresh runs only on a 401. A null or empty token skips the resend and
                // falls through to handleError on this first 401 response.
                val newToken = AuthenticationManager.refreshWMopToken()
                if (!newToken.isNullOrEmpty()) {
                    // builder.build() is called again on the same builder, so the resend carries
                    // the same token and callback URL as the first attempt.
                    val retryResponse =
                        CreditCardClient.service.addCardWithThreeDS(
                            "${Endpoint.pay}/mcdpay.CardService/AddCardWithThreeDS",
                            protoToRequestBody(builder.build())
                        )
                    return if (retryResponse.isSuccessful) {
                        Results.success(retryResponse.body() ?: Unit) as Results<Nothing>
                    } else {
                        // Failures of the resend are reported from the resend's own response. A
                        // second 401 is not retried again, so at most two requests are made.
                        handleError(retryResponse)
                    }
                }
            }

            // This is reached for any non-401 failure, and for a 401 whose refresh gave no usable
            // token.
            return handleError(response)
        } catch (e: Exception) {
            // Catches exceptions from building the request, from the network call and from the
            // refresh. CancellationException is an Exception, so coroutine cancellation is also
            // returned here as a failure rather than rethrown.
            return Results.failure(e)
        }
    }

    /**
     * カードを削除する
     */
    suspend fun deleteCard(
        cardId: String
    ): Results<out MessageLite> {
        try {
            val builder = McdPay.DeleteCardInput.newBuilder().apply {
                // The card id is sent as given, with no check for an empty value.
                this.cardId = cardId
            }
            val response =
                CreditCardClient.service.deleteCard(
                    "${Endpoint.pay}/mcdpay.CardService/DeleteCard",
                    protoToRequestBody(builder.build())
                )

            if (response.isSuccessful) {
                // The same null-body rule as addCardWithThreeDS applies: success with Unit when
                // the body is empty.
                return Results.success(response.body() ?: Unit) as Results<Nothing>
            }

            // 401 → refresh して1回だけ再試行
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                val newToken = AuthenticationManager.refreshWMopToken()
                if (!newToken.isNullOrEmpty()) {
                    val retryResponse =
                        CreditCardClient.service.deleteCard(
                            "${Endpoint.pay}/mcdpay.CardService/DeleteCard",
                            protoToRequestBody(builder.build())
                        )
                    // One resend only. For example, a 401 followed by a 200 gives success, while a
                    // 401 followed by another 401 goes to handleError with the second response.
                    return if (retryResponse.isSuccessful) {
                        Results.success(retryResponse.body() ?: Unit) as Results<Nothing>
                    } else {
                        handleError(retryResponse)
                    }
                }
            }

            return handleError(response)
        } catch (e: Exception) {
            return Results.failure(e)
        }
    }


    /**
     * カード追加結果取得(3ds)
     */
    suspend fun getAddCardWithThreeDSResult(
        threedsId: String
    ): Results<McdPay.GetAddCardWithThreeDSResultOutput> {
        try {
            val builder = McdPay.GetAddCardWithThreeDSResultInput.newBuilder().apply {
                // The id is copied into the input unchanged; this method only reads a result and
                // changes nothing itself.
                this.threedsId = threedsId
            }
            val response =
                CreditCardClient.service.getAddCardWithThreeDSResult(
                    "${Endpoint.pay}/mcdpay.CardService/GetAddCardWithThreeDSResult",
                    protoToRequestBody(builder.build())
                )

            if (response.isSuccessful) {
                return Results.success(response.body() ?: Unit) as Results<Nothing>
            }

            // 401 → refresh して1回だけ再試行
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                val newToken = AuthenticationManager.refreshWMopToken()
                if (!newToken.isNullOrEmpty()) {
                    val retryResponse =
                        CreditCardClient.service.getAddCardWithThreeDSResult(
                            "${Endpoint.pay}/mcdpay.CardService/GetAddCardWithThreeDSResult",
                            protoToRequestBody(builder.build())
                        )
                    return if (retryResponse.isSuccessful) {
                        Results.success(retryResponse.body() ?: Unit) as Results<Nothing>
                    } else {
                        handleError(retryResponse)
                    }
                }
            }

            // For example, a 500 on the first call skips refresh entirely and is handled here.
            return handleError(response)
        } catch (e: Exception) {
            return Results.failure(e)
        }
    }

    /**
     * カード情報一覧取得
     */
    suspend fun getCards(): Results<out MessageLite> {
        try {
            // No fields are set, so the request carries a default GetCardInfosInput message.
            val builder = McdPay.GetCardInfosInput.newBuilder()
            val response = CreditCardClient.service.getCards(
                "${Endpoint.pay}/mcdpay.CardService/GetCardInfos",
                protoToRequestBody(builder.build())
            )
            if (response.isSuccessful) {
                return Results.success(response.body() ?: Unit) as Results<Nothing>
            }

            // 401 → refresh して1回だけ再試行
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                val newToken = AuthenticationManager.refreshWMopToken()
                if (!newToken.isNullOrEmpty()) {
                    val retryResponse =
                        CreditCardClient.service.getCards(
                            "${Endpoint.pay}/mcdpay.CardService/GetCardInfos",
                            protoToRequestBody(builder.build())
                        )
                    return if (retryResponse.isSuccessful) {
                        Results.success(retryResponse.body() ?: Unit) as Results<Nothing>
                    } else {
                        handleError(retryResponse)
                    }
                }
            }

            return handleError(response)
        } catch (e: Exception) {
            return Results.failure(e)
        }
    }

    /**
     * カード情報を更新する
     */
    suspend fun updateCardInfo(
        input: McdPay.UpdateCardInfoInput
    ): Results<out MessageLite> {
        try {
            // The caller's message is serialized as is; the same instance is serialized again for
            // the resend, so it must not change between the two calls.
            val response = CreditCardClient.service.updateCardInfo(
                "${Endpoint.pay}/mcdpay.CardService/UpdateCardInfo",
                protoToRequestBody(input)
            )
            if (response.isSuccessful) {
                return Results.success(response.body() ?: Unit) as Results<Nothing>
            }

            // 401 → refresh して1回だけ再試行
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                val newToken = AuthenticationManager.refreshWMopToken()
                if (!newToken.isNullOrEmpty()) {
                    val retryResponse =
                        CreditCardClient.service.updateCardInfo(
                            "${Endpoint.pay}/mcdpay.CardService/UpdateCardInfo",
                            protoToRequestBody(input)
                        )
                    // The resend uses the same input object, so the update is sent at most twice.
                    return if (retryResponse.isSuccessful) {
                        Results.success(retryResponse.body() ?: Unit) as Results<Nothing>
                    } else {
                        handleError(retryResponse)
                    }
                }
            }

            // This covers non-401 errors and a 401 where the refresh returned null or empty.
            return handleError(response)
        } catch (e: Exception) {
            return Results.failure(e)
        }
    }
}
