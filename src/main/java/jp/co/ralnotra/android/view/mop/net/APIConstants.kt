/*
 * Shared network-layer constants: the card endpoint path, a timeout, authorization header pieces,
 * the app time zone and locale, and an update flag.
 */
package jp.co.ralnotra.android.view.mop.net

import java.util.Locale

class APIConstants {

	companion object {

		const val BASE_VERITRANS_URL  = "https://api3.veritrans.co.jp/"

		const val API_CARD_ADD ="4gtoken"

		const val CONNECTION_TIMEOUT = 600L

		/**
		 * The trailing space lets a token be appended directly to form the header value.
		 */
		const val BEARER_WITH_SPACE ="Bearer "
		const val AUTHORIZATION = "Authorization"

		const val APP_TIME_ZONE_ID = "Japan"

		val APP_LOCALE: Locale = Locale.JAPAN

		const val IS_FORCE_UPDATE_REQUIRED = true


	}

}
