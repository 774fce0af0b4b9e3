/*
 * Carries the outcome of a loyalty card request. Each constructor records the action code and sets
 * eventType itself: failure for the exception constructor, success for the card and points
 * constructors. Each constructor fills only the one payload field it takes and leaves the others
 * null. Lombok generates the accessors, equality and toString.
 */
package jp.co.ralnotra.android.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import jp.co.ralnotra.android.model.LoyaltyCard;
import jp.co.ralnotra.android.model.LoyaltyCardPoints;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Event carrying the result of a loyalty card request.
 */
@Data
@EqualsAndHashCode
@NoArgsConstructor
@ToString
public class LoyaltyCardsEvent extends BaseEvent {

	Exception exception;
	LoyaltyCard loyaltyCard;
	LoyaltyCardPoints loyaltyCardPoints;
	int actionType;
	int eventType;

	public LoyaltyCardsEvent(int actionType, Exception exception) {
		this.actionType = actionType;
		this.eventType = EventType.onFailure;
		this.exception = exception;
	}

	public LoyaltyCardsEvent(int actionType, LoyaltyCard loyaltyCard) {
		this.actionType = actionType;
		this.eventType = EventType.onSuccess;
		this.loyaltyCard = loyaltyCard;
	}

	public LoyaltyCardsEvent(int actionType,
			LoyaltyCardPoints loyaltyCardPoints) {
		this.actionType = actionType;
		this.eventType = EventType.onSuccess;
		this.loyaltyCardPoints = loyaltyCardPoints;
	}

	/**
	 * Source-retained holder for the int action codes. Since actionType is a plain int, nothing
	 * limits it to these values.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface ActionType {
		public static final int getLoyaltyCards = 10;
		public static final int addLoyaltyCardsPoints = 20;
	}

	@Retention(RetentionPolicy.SOURCE)
	public @interface EventType {
		public static final int none = 0;
		public static final int onSuccess = 1;
		public static final int onFailure = 2;
	}
}
