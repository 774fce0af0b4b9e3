/*
 * Describes a reward's exchange restriction and turns it into display text; TimeLimited alone
 * carries data, an end time rendered as a Tokyo-zone date, and the object cases return their
 * resource string as is.
 */
package jp.co.ralnotra.android.model.mmr

import android.annotation.SuppressLint
import android.content.Context
import jp.co.ralnotra.android.R
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

sealed class ExchangeCondition(val strResId: Int) {
    data class TimeLimited(val endTime: Long) :
        ExchangeCondition(R.string.mmr_reward_detail_condition_timelimit_s)

    object QuantityLimited : ExchangeCondition(R.string.mmr_reward_detail_condition_quantitylimited)
    object OnceLimited : ExchangeCondition(R.string.mmr_reward_detail_condition_once_limited)
    object MopLimited : ExchangeCondition(R.string.mmr_reward_detail_condition_mop_limited)

    /**
     * Suppresses lint's string-format argument check for the getString calls below.
     */
    @SuppressLint("StringFormatInvalid")
    fun getDisplayText(context: Context): String {
        return if (this is TimeLimited) {
            // Joda reads endTime as epoch milliseconds, and fixing the zone to Asia/Tokyo makes
            // the shown date independent of the device's timezone.
            val dateTime =
                DateTime(endTime, DateTimeZone.forID("Asia/Tokyo"))

            val format = context.getString(R.string.mmr_reward_detail_condition_timelimit_format)
            context.getString(
                R.string.mmr_reward_detail_condition_timelimit_s,
                dateTime.toString(format)
            )
        } else {
            context.getString(strResId)
        }
    }
}
