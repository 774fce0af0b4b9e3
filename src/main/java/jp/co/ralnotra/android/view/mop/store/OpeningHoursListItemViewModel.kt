/*
 * Wraps one OpeningHours entry for a list row. newInstance must set item before any getter runs,
 * because all three getters read it.
 */
package jp.co.ralnotra.android.view.mop.store

import com.dorreria.orderandpay.sdk.stores.models.OpeningHours

import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.commons.Constants
import jp.co.ralnotra.android.view.mop.commons.DateFormat

class OpeningHoursListItemViewModel : BaseViewModel() {

    /**
     * When a date is present, it is reformatted from the server date-time pattern to month-day in
     * the default locale, with a trailing space added. Without a date this is empty.
     */
    val day
        get() = if (item.date != null) {
            item.date!!.let{
                MopUtil.formatDate(it,DateFormat.SERVER_DATE_TIME_NO_Z.raw,DateFormat.MONTH_DAY.raw,Constants.DEFAULT_LOCALE) + " "
            }
        } else {
            ""
        }

    val hours
        get() = MopUtil.getStoreTimingToDisplay(item)
    val week
        get() = item.day


    private lateinit var item: OpeningHours
    companion object {
        fun newInstance(item: OpeningHours): OpeningHoursListItemViewModel {
            val vm = OpeningHoursListItemViewModel()
            vm.item = item
            return vm
        }
    }
}
