/*
 * A dialog that lets the user pick a month and a year on two number pickers and passes the choice
 * to a DatePickerDialog.OnDateSetListener. showDatePicker shows the fragment, then sets the
 * starting month, year and listener. onCreateDialog reads those fields when it builds the pickers.
 * The set button reports the picked values, and cancel just dismisses.
 */
package jp.co.ralnotra.android.view.mop.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.util.Calendar
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.util.LanguageManager

class DatePickerDialogFragment : DialogFragment() {

    private var month: Int = 0
    private var year: Int = 0
    var listener: DatePickerDialog.OnDateSetListener? = null

    /**
     * A null becomes 0, which onCreateDialog reads as "use the current month or year".
     */
    fun bindData(month: Int?, year: Int?) {
        this.month = month ?: 0
        this.year = year ?: 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val builder = AlertDialog.Builder(it)

            val inflater = requireActivity().layoutInflater
            val view: View = inflater.inflate(R.layout.dialog_date_picker, null)
            val dateInstance = Calendar.getInstance()
            val monthPicker = view.findViewById<NumberPicker>(R.id.picker_month)
            val yearPicker = view.findViewById<NumberPicker>(R.id.picker_year)
            monthPicker.apply {
                minValue = 1
                maxValue = 12
            }
            // The picker is 1-based, so a Calendar month of 4 (May) shows as 5, and a month of 15
            // shows as 12.
            if (month == 0)//0 means this month, it is index from 0
                monthPicker.value = dateInstance.get(Calendar.MONTH) + 1
            else {
                if (month > 12) {
                    monthPicker.value = 12
                } else {
                    monthPicker.value = month
                }
            }
            val currentYear = dateInstance.get(Calendar.YEAR)
            yearPicker.apply {
                // Years are held as offsets from 2000, so in 2025 the range is 25 to 50, from this
                // year to 25 years ahead.
                minValue = currentYear - 2000
                maxValue = currentYear - 1975
            }
            if (year == 0)//0 means this year
                yearPicker.value = currentYear - 2000
            else
                yearPicker.value = year

            val setStr :String = if (LanguageManager.isEnglish()) "set" else getString(R.string.set)
            builder.setView(view)
                // Add action buttons
                .setPositiveButton(setStr) { _, _ ->
                    this.listener?.onDateSet(
                        null,
                        yearPicker.value,
                        monthPicker.value,
                        0
                    )
                }
                .setNegativeButton(
                    R.string.common_cancel
                ) { _, _ ->
                    this.dismiss()
                }
            builder.create()
        } ?: throw Throwable("Activity cannot be null")
    }


    companion object {
        private const val TAG = "DatePickerDialogFragment"
        fun newInstance(): DatePickerDialogFragment {
            return DatePickerDialogFragment()
        }

        fun showDatePicker(
            fragmentManager: FragmentManager,
            month: Int?,
            year: Int?,
            listener: DatePickerDialog.OnDateSetListener? = null
        ): DatePickerDialogFragment {
            val dialog = newInstance()
            // bindData can follow show() because show() commits the fragment transaction
            // asynchronously, so onCreateDialog runs later.
            dialog.show(fragmentManager, TAG)
            dialog.bindData(month, year)
            dialog.listener = listener
            return dialog
        }
    }
}
