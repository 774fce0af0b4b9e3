// Stand-in for betterpickers' CalendarDatePickerDialogFragment: the served AAR (3.1.0) is built on the
// android.support DialogFragment, which the app's androidx fragment managers cannot show. This one is an androidx
// DialogFragment around the platform date picker: the date range, the preselected day and the button texts apply,
// and Done hands the picked day to the OnDateSetListener.
package com.codetroopers.betterpickers.calendardatepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class CalendarDatePickerDialogFragment extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth);
    }

    private int themeResId;
    private String doneText;
    private String cancelText;
    private MonthAdapter.CalendarDay minDate;
    private MonthAdapter.CalendarDay maxDate;
    private final Calendar preselected = Calendar.getInstance();
    private OnDateSetListener onDateSetListener;

    public CalendarDatePickerDialogFragment setThemeCustom(int themeResId) {
        this.themeResId = themeResId;
        return this;
    }

    public CalendarDatePickerDialogFragment setDoneText(String doneText) {
        this.doneText = doneText;
        return this;
    }

    public CalendarDatePickerDialogFragment setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    /** Either end may be null: that side is open. */
    public CalendarDatePickerDialogFragment setDateRange(MonthAdapter.CalendarDay startDate, MonthAdapter.CalendarDay endDate) {
        this.minDate = startDate;
        this.maxDate = endDate;
        return this;
    }

    public CalendarDatePickerDialogFragment setPreselectedDate(int year, int monthOfYear, int dayOfMonth) {
        preselected.set(year, monthOfYear, dayOfMonth);
        return this;
    }

    public CalendarDatePickerDialogFragment setOnDateSetListener(OnDateSetListener listener) {
        this.onDateSetListener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DatePickerDialog dialog = new DatePickerDialog(requireContext(), themeResId, null,
                preselected.get(Calendar.YEAR), preselected.get(Calendar.MONTH), preselected.get(Calendar.DAY_OF_MONTH));
        final DatePicker picker = dialog.getDatePicker();
        if (minDate != null) picker.setMinDate(minDate.getDateInMillis());
        if (maxDate != null) picker.setMaxDate(maxDate.getDateInMillis());
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, doneText != null ? doneText : getString(android.R.string.ok), (d, which) -> {
            if (onDateSetListener != null) {
                onDateSetListener.onDateSet(this, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText != null ? cancelText : getString(android.R.string.cancel), (d, which) -> d.cancel());
        return dialog;
    }
}
