/*
 * Maps each card error code from the McdPay model to the string resource shown for it. fromCode
 * turns a code received from elsewhere into an entry, and any code without an entry becomes
 * OTHER_ERROR.
 */
package jp.co.ralnotra.android.view.mop.cardAdd

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.wmop.model.proto.McdPay

enum class CardError(val code: McdPay.CardError.ErrorCode, val errorMsgResource: Int){
    CARD_INFO_INCORRECT(McdPay.CardError.ErrorCode.CARD_INFO_INCORRECT, R.string.credit_cards_three_ds_card_info_incorrect),
    CARD_CANNOT_BE_USED(McdPay.CardError.ErrorCode.CARD_CANNOT_BE_USED, R.string.credit_cards_three_ds_card_cannot_be_used),
    CARD_INSUFFICIENT_FUNDS(McdPay.CardError.ErrorCode.CARD_INSUFFICIENT_FUNDS, R.string.credit_cards_three_ds_card_insufficient_funds),
    CARD_COMPANY_NOT_FIND(McdPay.CardError.ErrorCode.CARD_COMPANY_NOT_FIND, R.string.credit_cards_three_ds_card_company_not_find),
    CARDHOLDER_NAME_NOT_SET(McdPay.CardError.ErrorCode.CARDHOLDER_NAME_NOT_SET, R.string.credit_cards_three_ds_cardholder_name_not_set),
    CARD_NOT_SUPPORT_THREEDS(McdPay.CardError.ErrorCode.CARD_NOT_SUPPORT_THREEDS, R.string.credit_cards_three_ds_card_not_support_threeds),
    THREEDS_AUTHENTICATION_FAILED(McdPay.CardError.ErrorCode.THREEDS_AUTHENTICATION_FAILED, R.string.credit_cards_three_ds_threeds_authentication_failed),
    THREEDS_AUTHENTICATION_TIMEOUT(McdPay.CardError.ErrorCode.THREEDS_AUTHENTICATION_TIMEOUT,R.string.credit_cards_three_ds_threeds_authentication_timeout),
    CARD_HAS_ALREADY_BEEN_ADDED(McdPay.CardError.ErrorCode.CARD_HAS_ALREADY_BEEN_ADDED,R.string.credit_cards_three_ds_card_has_already_been_added),

    /**
     * OTHER_ERROR is paired with SYSTEM, so fromCode(SYSTEM) returns it through a normal match,
     * and every code with no entry of its own also lands here through the fallback.
     */
    OTHER_ERROR(McdPay.CardError.ErrorCode.SYSTEM, R.string.common_error_response);

    companion object {
        /**
         * Scans values() in declaration order and returns the first entry whose code equals the
         * argument, so THREEDS_AUTHENTICATION_TIMEOUT gives its timeout message; the result is
         * never null.
         */
        fun fromCode(code: McdPay.CardError.ErrorCode): CardError {
            return values().firstOrNull {
                it.code == code
            } ?: CardError.OTHER_ERROR
        }
    }
}
