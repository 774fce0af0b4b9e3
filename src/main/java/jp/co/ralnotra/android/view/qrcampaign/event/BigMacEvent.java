/*
 * Holds the result of one campaign request: an EventId, a typed response and the exception that
 * ended the request, if any. Subclasses fix both T and the id in their constructors, so the event
 * class alone identifies which result it carries.
 */
package jp.co.ralnotra.android.view.qrcampaign.event;

import jp.co.ralnotra.android.event.BaseEvent;

public class BigMacEvent<T> extends BaseEvent {

    public enum EventId {
        bmGetUser, bmCheckNickName, bmSetUser,
        bmAddPointBarcode, bmAddPointShare,
        bmGetMyRanking, bmGetRanking, bmGetWinning
    }

    private EventId eventId;
    private T response;
    /**
     * Nothing enforces that exactly one of response or exception is set; both or neither may be
     * null.
     */
    private Exception exception;

    public BigMacEvent(EventId eventId, T response, Exception exception) {
        this.eventId = eventId;
        this.response = response;
        this.exception = exception;
    }

    public EventId getEventId() {
        return eventId;
    }

    public Exception getException() {
        return exception;
    }

    public T getResponse() {
        return response;
    }

    public void setEventId(EventId eventId) {
        this.eventId = eventId;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public void setResponse(T response) {
        this.response = response;
    }
}
