/*
 * Request body that CardAddCall posts: the card fields plus the client key.
 */
package jp.co.ralnotra.android.view.mop.net

data class CardAddData(
	val card_number: String,
	val card_expire : String,
	val cardholder_name : String,
	val security_code : String,
	val token_api_key : String) {
}
