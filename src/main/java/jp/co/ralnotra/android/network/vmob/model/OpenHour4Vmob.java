/*
 * Converts one SDK OpenHours entry into the app's OpenHour. It copies day, start, end and note as
 * given.
 */
package jp.co.ralnotra.android.network.vmob.model;

import co.braviria.sdk.content.venue.model.OpenHours;

import jp.co.ralnotra.android.model.OpenHour;

public class OpenHour4Vmob {

    private final OpenHour openHour;

    public OpenHour4Vmob(OpenHours openHoursIn) {
        openHour = new OpenHour();
        openHour.setDay(openHoursIn.getDay());
        openHour.setStart(openHoursIn.getStart());
        openHour.setEnd(openHoursIn.getEnd());
        openHour.setNote(openHoursIn.getNote());
    }

    public OpenHour getOpenHour() {
        return openHour;
    }
}
