/*
 * Date field for the login form: tapping or focusing it opens a calendar dialog, and the chosen
 * day is kept in two forms. A fixed yyyy-MM-dd string goes in the edit text's tag, and a
 * language-dependent text is shown to the user. setUpViews sets the allowed range: a 100-to-6-year
 * window plus a preselected date for a birthday field, and today as the upper bound otherwise. On
 * focus changes the shown text becomes the validate arg, and doValidate checks it against now and
 * that range.
 */
package jp.co.ralnotra.android.view.login.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import clickguard.ClickGuard;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.LanguageManager;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.util.MopUtil;

public class LoginDatePickerView extends LoginBaseView {
    /**
     * tagFormat defines the stored value and is fixed to one locale so the value does not vary by
     * device. dateFormat follows the device's short date format. doValidate parses the shown text
     * with the same format that displays it.
     */
    final SimpleDateFormat tagFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    final DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(getContext());
    /**
     * The shown text uses this pattern or the English one, chosen through LanguageManager each
     * time. Formatting and parsing must make the same choice, or doValidate cannot parse what was
     * shown.
     */
    final SimpleDateFormat newDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.ENGLISH);
    final SimpleDateFormat englishDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
    /**
     * Range limits and preselected date set by setUpViews; null means no limit or no preselection.
     */
    private Date startDate;
    private Date endDate;
    private Date defaultDate;
    /**
     * Built once in the constructor, so every listener returned by getOnClickListener shares this
     * one guarded instance.
     */
    protected ClickGuard.GuardedOnClickListener guardedOnClickListener;

    public LoginDatePickerView(Context context) {
        this(context, null);
    }

    public LoginDatePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginDatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        guardedOnClickListener = McdClickGuard.wrap(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If focus is already inside this view the picker opens here. Otherwise moving
                // focus to loginLayout reaches onFocusChanged through its focus listener, which
                // opens it. A second dialog is blocked by the tag check in showDatePicker.
                if (LoginDatePickerView.this.hasFocus()) {
                    launchDatePicker(LoginDatePickerView.this, (AppCompatActivity) getContext(), inputMethodManager);
                }
                loginLayout.requestFocus();
            }
        });
    }

    static void launchDatePicker(LoginDatePickerView loginDatePickerView, AppCompatActivity appCompatActivity, InputMethodManager inputMethodManager) {
        loginDatePickerView.showDatePicker(appCompatActivity, inputMethodManager);
    }

    private void showDatePicker(AppCompatActivity appCompatActivity, InputMethodManager inputMethodManager) {
        // The keyboard is hidden first so it is not left open under the dialog.
        View focus = appCompatActivity.getCurrentFocus();
        if (focus != null) {
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        // Expects a non-empty back stack. The top entry's name is used as the tag of the fragment
        // that hosts the dialog, and if no such fragment is found no dialog is shown.
        FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1);
        Fragment fragment = fragmentManager.findFragmentByTag(backStackEntry.getName());
        if (fragment != null) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();

            // The fixed tag keeps a second dialog from opening while one is already shown.
            if (childFragmentManager.findFragmentByTag("DatePickerDialog") == null) {
                final Calendar dateTimeCalendar = Calendar.getInstance();
                CalendarDatePickerDialogFragment calendarDatePickerDialogFragment = new CalendarDatePickerDialogFragment();
                calendarDatePickerDialogFragment.setThemeCustom(R.style.BetterPickersRadialTimePickerDialog_Cust);
                calendarDatePickerDialogFragment.setCancelText(MopUtil.INSTANCE.getString(R.string.common_cancel));
                calendarDatePickerDialogFragment.setDoneText(MopUtil.INSTANCE.getString(R.string.common_sure));
                // A limit that is not set reaches setDateRange as null.
                MonthAdapter.CalendarDay startDate = null;
                if (this.startDate != null) {
                    dateTimeCalendar.setTime(this.startDate);
                    startDate = new MonthAdapter.CalendarDay(dateTimeCalendar);
                }
                MonthAdapter.CalendarDay endDate = null;
                if (this.endDate != null) {
                    dateTimeCalendar.setTime(this.endDate);
                    endDate = new MonthAdapter.CalendarDay(dateTimeCalendar);
                }
                calendarDatePickerDialogFragment.setDateRange(startDate, endDate);
                if (defaultDate != null) {
                    dateTimeCalendar.setTime(defaultDate);
                    calendarDatePickerDialogFragment.setPreselectedDate(dateTimeCalendar.get(Calendar.YEAR), dateTimeCalendar.get(Calendar.MONTH), dateTimeCalendar.get(Calendar.DAY_OF_MONTH));
                }
                // A date already chosen replaces defaultDate as the preselection; a tag that does
                // not parse leaves defaultDate in place.
                if (editText.getTag() != null) {
                    try {
                        dateTimeCalendar.setTime(tagFormat.parse(editText.getTag().toString()));
                        calendarDatePickerDialogFragment.setPreselectedDate(dateTimeCalendar.get(Calendar.YEAR), dateTimeCalendar.get(Calendar.MONTH), dateTimeCalendar.get(Calendar.DAY_OF_MONTH));
                    } catch (ParseException e) {
                    }
                }
                calendarDatePickerDialogFragment.setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
                    @Override
                    public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                        // Time is set to midnight so the tag and the text depend only on the day
                        // picked.
                        dateTimeCalendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
                        editText.setTag(tagFormat.format(dateTimeCalendar.getTime()));
                        if (LanguageManager.INSTANCE.isEnglish()) {
                            editText.setText(englishDateFormat.format(dateTimeCalendar.getTime()));
                        } else {
                            editText.setText(newDateFormat.format(dateTimeCalendar.getTime()));
                        }
                    }
                });
                calendarDatePickerDialogFragment.show(childFragmentManager, "DatePickerDialog");
            }
        }
    }

    /**
     * Checks the validate arg parsed with the shown date format. Empty input clears the error. A
     * date after now, before startDate, or after endDate sets an error and returns true. Text that
     * cannot be parsed clears the error and passes.
     */
    @Override
    protected boolean doValidate(boolean needUpdate) {
        // A true result from the parent means it already set an error, so that message is kept.
        if (super.doValidate(needUpdate)) {
            return true;
        }
        // Example: a day later than the current moment fails first. For a field without the
        // birthday flag, today passes because its midnight is earlier than now, while tomorrow
        // fails.
        CharSequence editValue = getValidateArg();
        if (editValue == null || editValue.length() == 0) {
            setError(null);
        } else {
            Date document = null;
            try {
                document = (LanguageManager.INSTANCE.isEnglish() ? englishDateFormat : newDateFormat).parse(editValue.toString());
                if (document.compareTo(new Date()) > 0) {
                    // The message template takes the field title as its argument.
                    setError(String.format(getContext().getString(R.string.view_login_error_birthday), getTitle()));
                    return true;
                } else if (this.startDate != null && document.compareTo(this.startDate) < 0) {
                    setError(getContext().getString(R.string.view_login_error_birthday_start));
                    return true;
                } else if (this.endDate != null && document.compareTo(this.endDate) > 0) {
                    setError(getContext().getString(R.string.view_login_error_birthday_end));
                    return true;
                }
            } catch (ParseException e) {
            }
            setError(null);
        }
        return false;
    }

    @Override
    @LayoutRes
    protected int getLayoutRes() {
        return R.layout.view_login_date_picker;
    }

    @Override
    public void onFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            // Gaining focus opens the picker at once; losing it hides any keyboard the edit text
            // raised.
            showDatePicker((AppCompatActivity) getContext(), inputMethodManager);
        } else {
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        // The shown text, not the tag, becomes the validate arg, so doValidate parses the
        // language-dependent form.
        setValidateArg(getText());
        super.onFocusChanged(v, hasFocus);
    }

    @Override
    protected void setUpViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super.setUpViews(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray attributesArray = context.obtainStyledAttributes(attrs, R.styleable.LoginEditView, defStyleAttr, 0);
            // The birthday flag is stored as a view tag and read back below; without attrs it
            // stays unset and the field gets the general range.
            this.setTag(R.id.tag_is_birthday, attributesArray.getBoolean(7, false));
            attributesArray.recycle();
        }
        Calendar calendar = Calendar.getInstance();
        Boolean isBirthDay = (Boolean) this.getTag(R.id.tag_is_birthday);
        Date today = new Date();
        calendar.setTime(today);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Cutting the time to midnight makes every range bound a whole day.
        today = calendar.getTime();
        // For a birthday field, startDate is 100 years and one day before today, endDate 6 years
        // and one day before, and defaultDate 13 years and one day before, all at midnight.
        // Otherwise only endDate is set, to today.
        if (isBirthDay != null && isBirthDay) {
            calendar.setTime(today);
            calendar.add(Calendar.YEAR, -100);
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            startDate = calendar.getTime();
            calendar.setTime(today);
            calendar.add(Calendar.YEAR, -6);
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            endDate = calendar.getTime();
            calendar.setTime(today);
            calendar.add(Calendar.YEAR, -13);
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            defaultDate = calendar.getTime();
        } else {
            endDate = today;
        }
    }

    @Override
    public CharSequence getEditValue() {
        // Returns the fixed-format tag, or null when no date has been picked or put.
        return (String) editText.getTag();
    }

    @Override
    public void putEditValue(CharSequence value) {
        // A value that does not parse leaves the shown text unchanged, but it is still stored as
        // the tag below.
        if (value != null) {
            Calendar calendar = Calendar.getInstance();
            android.text.format.DateFormat.getDateFormat(getContext());
            try {
                calendar.setTime(tagFormat.parse(value.toString()));
                if (LanguageManager.INSTANCE.isEnglish()) {
                    editText.setText(englishDateFormat.format(calendar.getTime()));
                } else {
                    editText.setText(newDateFormat.format(calendar.getTime()));
                }
            } catch (ParseException e) {
            }
        } else {
            setText(null);
        }
        editText.setTag(value);
    }

    @Override
    protected View.OnClickListener getOnClickListener() {
        // Each call returns a new wrapper around the shared guarded listener, so all returned
        // listeners share one guard.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guardedOnClickListener.onClick(v);
            }
        };
    }
}
