/*
 * Posts card details to the 4gtoken endpoint through Retrofit and returns the response as an Rx
 * Single. The card number, expiry, security code and token key are fixed at construction and
 * wrapped in CardAddData only when makeApiCall runs.
 */
package jp.co.ralnotra.android.overflow.model

import io.reactivex.Single

import jp.co.ralnotra.android.view.mop.net.BaseRxApiCall
import jp.co.ralnotra.android.view.mop.net.CardAddData
import jp.co.ralnotra.android.view.mop.net.CardAddResponseData
import jp.co.ralnotra.android.view.mop.net.RxApiCall

import retrofit2.http.Body
import retrofit2.http.POST

class CardAddCall(
    private val cardNumber: String,
    private val cardExpire: String,
    private val securityCode: String,
    private val tokenKey: String,
) : BaseRxApiCall<CardAddResponseData>() {

    interface CallService {
        @POST("4gtoken")
        fun apiCall(@Body cardAddData: CardAddData): Single<CardAddResponseData>
    }

    /**
     * Each call creates a new service proxy from the shared Retrofit instance. With Retrofit's Rx
     * adapter, the request is sent only when the Single is subscribed.
     */
    override fun makeApiCall(): Single<CardAddResponseData> {
        return RxApiCall.Companion.getRetrofit().create(CallService::class.java).apiCall(
            CardAddData(
                cardNumber,
                cardExpire,
                securityCode,
                "",
                tokenKey
            )
        )
    }
}
