package jp.co.ralnotra.android.kotlinx

import android.content.Context
import androidx.annotation.StringRes
import jp.co.ralnotra.android.R

/**
 * Each state carries the string resource that getDisplayText resolves.
 */
sealed class ValidityStatus(@StringRes val strResId: Int) {
  // Empty state
  object NoValidity : ValidityStatus(R.string.mmr_reward_status_empty)

  // Used state
  object Used : ValidityStatus(R.string.mmr_reward_status_used)

  // Days-specific state
  data class ValidForDays(val days: Int) :
    ValidityStatus(R.string.mmr_reward_status_valid_for_days_d)

  // Expired state
  object Expired : ValidityStatus(R.string.mmr_reward_status_expired)

  object ValidUntilToday : ValidityStatus(R.string.mmr_reward_status_valid_until_today)

  object ValidUntilTomorrow : ValidityStatus(R.string.mmr_reward_status_valid_until_tomorrow)

  /**
   * Only ValidForDays passes an argument, filling its day count into the format string, e.g. days
   * = 3 fills 3; the other resources take no arguments.
   */
  fun getDisplayText(context: Context): String {
    return when (this) {
      is ValidForDays -> context.getString(strResId, days)
      else -> context.getString(strResId)
    }
  }

  /**
   * Whether the status is almost expired (valid until today or tomorrow) and shown in dark red
   */
  fun isDarkRed(): Boolean {
    // Only today and tomorrow count as nearly expired.
    return this is ValidUntilToday || this is ValidUntilTomorrow
  }
}
