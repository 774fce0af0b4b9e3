/*
 * Message for one check-in step, tagged by an EventId and carrying whichever source event or toast
 * message produced it. Each specialised constructor picks the id from its argument.
 */
package jp.co.ralnotra.android.view.beacon.util;

import androidx.annotation.StringRes;

import jp.co.ralnotra.android.event.BaseEvent;

public class CheckInEvent extends BaseEvent {

    public enum EventId {
        goBeacon,
        checkInBeacon,
        goQrCode,
        checkInQrCode,
        toastClose,
    }

    private EventId eventId;

    private BeaconEvent beaconEvent;
    private BarCodeEvent barCodeEvent;

    /**
     * Stays 0 unless set by the toast constructor or the setter.
     */
    @StringRes
    private int messageId;

    public CheckInEvent() {
    }

    public CheckInEvent(EventId eventId) {
        this.eventId = eventId;
    }

    /**
     * An int argument is a string resource for a toast, so this form is always tagged toastClose.
     */
    public CheckInEvent(@StringRes int messageId) {
        this.eventId = EventId.toastClose;
        this.messageId = messageId;
    }

    /**
     * Wrapping a beacon result always tags it checkInBeacon, which BeaconFragment relies on when
     * it forwards results.
     */
    public CheckInEvent(BeaconEvent beaconEvent) {
        eventId = EventId.checkInBeacon;
        this.beaconEvent = beaconEvent;
    }

    /**
     * A barcode result is tagged checkInQrCode in the same way.
     */
    public CheckInEvent(BarCodeEvent barCodeEvent) {
        eventId = EventId.checkInQrCode;
        this.barCodeEvent = barCodeEvent;
    }

    public BarCodeEvent getBarCodeEvent() {
        return barCodeEvent;
    }

    public BeaconEvent getBeaconEvent() {
        return beaconEvent;
    }

    public EventId getEventId() {
        return eventId;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setBarCodeEvent(BarCodeEvent barCodeEvent) {
        this.barCodeEvent = barCodeEvent;
    }

    public void setBeaconEvent(BeaconEvent beaconEvent) {
        this.beaconEvent = beaconEvent;
    }

    public void setEventId(EventId eventId) {
        this.eventId = eventId;
    }

    public void setMessageId(@StringRes int messageId) {
        this.messageId = messageId;
    }
}
