/*
 * Holds one opening-hours entry as four nullable strings (day, start, end, note) that Realm
 * persists, plus a DayType enum that pairs each day category with a string resource for display.
 * The public getters and setters go through the realmGet$/realmSet$ methods, so a managed
 * RealmObjectProxy subclass that overrides them can read and write the database, while an
 * unmanaged instance just uses the plain fields.
 */
package jp.co.ralnotra.android.model;

import androidx.annotation.StringRes;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_OpenHourRealmProxyInterface;

import jp.co.ralnotra.android.R;

public class OpenHour extends RealmObject implements jp_co_ralnotra_android_model_OpenHourRealmProxyInterface {

    /**
     * Each constant carries the resource id of its label; nothing in this class maps the stored
     * day string to a constant.
     */
    public enum DayType {
        TIME_BF(R.string.openhour_daytype_time_bf),
        TIME_IS_WD(R.string.openhour_daytype_time_is_wd),
        TIME_IS_ST(R.string.openhour_daytype_time_is_st),
        TIME_IS_HD(R.string.openhour_daytype_time_is_hd),
        TIME_DT_WD(R.string.openhour_daytype_time_dt_wd),
        TIME_DT_ST(R.string.openhour_daytype_time_dt_st),
        TIME_DT_HD(R.string.openhour_daytype_time_dt_hd);

        @StringRes
        private int stringResId;

        DayType(@StringRes int res) {
            this.stringResId = res;
        }

        public int getStringResId() {
            return stringResId;
        }
    }

    protected String day;
    protected String start;
    protected String end;
    protected String note;

    /**
     * Only an instance that is a RealmObjectProxy takes this branch and gets its object context
     * injected; a plain new OpenHour() stays unmanaged.
     */
    public OpenHour() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Calls realmGet$day rather than reading the field, so a proxy can supply the stored value.
     */
    public String getDay() {
        return realmGet$day();
    }

    public void setDay(String day) {
        realmSet$day(day);
    }

    public String getStart() {
        return realmGet$start();
    }

    public void setStart(String start) {
        realmSet$start(start);
    }

    public String getEnd() {
        return realmGet$end();
    }

    public void setEnd(String end) {
        realmSet$end(end);
    }

    public String getNote() {
        return realmGet$note();
    }

    public void setNote(String note) {
        realmSet$note(note);
    }

    @Override
    public String realmGet$day() {
        return day;
    }

    @Override
    public void realmSet$day(String day) {
        this.day = day;
    }

    @Override
    public String realmGet$start() {
        return start;
    }

    @Override
    public void realmSet$start(String start) {
        this.start = start;
    }

    @Override
    public String realmGet$end() {
        return end;
    }

    @Override
    public void realmSet$end(String end) {
        this.end = end;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    @Override
    public void realmSet$note(String note) {
        this.note = note;
    }
}
