/*
 * Event-bus message reporting the result of a loyalty card action: which action ran, whether it
 * succeeded or failed, and the card, points transaction or exception it produced. Each of the
 * three tagged constructors sets the event type from its payload, so a caller picks success or
 * failure by the argument type it passes. The no-argument constructor and setters leave every
 * field to be filled in by hand.
 */
package jp.co.ralnotra.android.view.beacon.event;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.model.LoyaltyCard;
import jp.co.ralnotra.android.model.PointsTransaction;

public class LoyaltyCardsEvent extends BaseEvent {

    /**
     * Values passed as the BaseEvent tag; LoyaltyCardsJob compares the tag with realTime to decide
     * whether to run an init call first.
     */
    public class Tags {
        public static final String oneShot = "oneShot";
        public static final String realTime = "realTime";
        public static final String goStart = "goStart";
    }

    /**
     * Holds one of the ActionType values; the no-argument constructor leaves it 0, which matches
     * none of them.
     */
    int actionType;

    /**
     * Holds one of the EventType values; it stays 0 (none) unless a tagged constructor or the
     * setter changes it.
     */
    int eventType;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ActionType.getLoyaltyCards, ActionType.addLoyaltyCardsPoints, ActionType.getLoyaltyCardsTransactionId})
    public @interface ActionType {
        int getLoyaltyCards = 10;

        int addLoyaltyCardsPoints = 20;

        int getLoyaltyCardsTransactionId = 30;
    }

    LoyaltyCard loyaltyCard;

    PointsTransaction pointsTransaction;

    Exception exception;

    public LoyaltyCardsEvent() {
    }

    public int getActionType() {
        return actionType;
    }

    public int getEventType() {
        return eventType;
    }

    public Exception getException() {
        return exception;
    }

    public LoyaltyCard getLoyaltyCard() {
        return loyaltyCard;
    }

    public PointsTransaction getPointsTransaction() {
        return pointsTransaction;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public void setLoyaltyCard(LoyaltyCard loyaltyCard) {
        this.loyaltyCard = loyaltyCard;
    }

    public void setPointsTransaction(PointsTransaction pointsTransaction) {
        this.pointsTransaction = pointsTransaction;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({EventType.none, EventType.onSuccess, EventType.onFailure})
    public @interface EventType {
        int none = 0;

        int onSuccess = 1;

        int onFailure = 2;
    }

    /**
     * A card payload marks the event onSuccess even when the card is null, as
     * LoyaltyCardsJob.getLoyaltyCards posts it.
     */
    public LoyaltyCardsEvent(String tag, @ActionType int actionType, LoyaltyCard loyaltyCard) {
        setTag(tag);
        this.actionType = actionType;
        this.eventType = EventType.onSuccess;
        this.loyaltyCard = loyaltyCard;
    }

    /**
     * A transaction payload also means onSuccess, with the card left null.
     */
    public LoyaltyCardsEvent(String tag, @ActionType int actionType, PointsTransaction pointsTransaction) {
        setTag(tag);
        this.actionType = actionType;
        this.eventType = EventType.onSuccess;
        this.pointsTransaction = pointsTransaction;
    }

    /**
     * An exception payload marks the event onFailure; the card and transaction stay null.
     */
    public LoyaltyCardsEvent(String tag, @ActionType int actionType, Exception exception) {
        setTag(tag);
        this.actionType = actionType;
        this.eventType = EventType.onFailure;
        this.exception = exception;
    }
}
