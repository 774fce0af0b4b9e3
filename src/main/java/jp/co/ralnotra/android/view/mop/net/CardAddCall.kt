/*
 * Posts the card number, expiry, holder name and security code together with a client key, and
 * returns the parsed reply as a Single. The base class's apiCallWithCheck wraps this: it fails
 * when code is set and not "success", and it subscribes on the io scheduler.
 */
package jp.co.ralnotra.android.view.mop.net

import io.reactivex.Single
import jp.co.ralnotra.android.main.SecretKeys
import jp.co.ralnotra.android.overflow.OverflowConfig
import retrofit2.http.Body
import retrofit2.http.POST

class CardAddCall(private val cardNumber : String, private val cardExpire : String, private val securityCode : String, private val cardHolderName : String  ) : BaseRxApiCall<CardAddResponseData>(){

	override fun makeApiCall(): Single<CardAddResponseData> {

		// The key comes from SecretKeys and is chosen by OverflowConfig.usingOverflow(), so the
		// same request serves either configuration.
		val apiKey = if(OverflowConfig.usingOverflow())
			SecretKeys.overflowVeritransClientTokenKey
		else
			SecretKeys.veritransClientTokenKey

		return retrofit.create(CallService::class.java)
				.apiCall(CardAddData(
						card_number = this.cardNumber,
						card_expire = this.cardExpire,
						cardholder_name = this.cardHolderName,
						security_code = this.securityCode,
						token_api_key = apiKey)
				)
	}

	interface CallService{
		@POST(APIConstants.API_CARD_ADD)
		fun apiCall(
			@Body cardAddData : CardAddData
		): Single<CardAddResponseData>
	}
}
