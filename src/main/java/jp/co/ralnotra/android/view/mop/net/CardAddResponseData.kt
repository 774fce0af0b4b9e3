/*
 * Card reply with a token, its expiry date and the requested card number, plus the shared status
 * fields.
 */
package jp.co.ralnotra.android.view.mop.net

class CardAddResponseData(
		val token : String,
		val token_expire_date : String,
		val req_card_number : String,
		status : String,
		code : String,
		message : String)
	: BaseDataResponse(
	status = status,
	code = code,
	message = message ) {
}
