package co.braviria.sdk.content.loyaltycard;

import co.braviria.sdk.VMob;
import co.braviria.sdk.content.loyaltycard.model.AddPointsInfo;
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCard;
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardExpiryPoints;
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardPoints;
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardSearchCriteria;
import co.braviria.sdk.content.loyaltycard.model.PointsTransaction;

import java.util.Date;
import java.util.List;

/**
 * Manager which allows you to interact with loyalty cards and offers.
 */
public interface ILoyaltyCardsManager {

	/**
	 * Retrieve the loyalty cards matching the search criteria.
	 * 
	 * @param searchCriteria
	 *            The search criteria.
	 * @param resultCallback
	 *            Called with the result.
	 */
	void getLoyaltyCards(LoyaltyCardSearchCriteria searchCriteria, VMob.ResultCallback<List<LoyaltyCard>> resultCallback);

	/**
	 * Retrieve the points transactions. i.e. the point changes to the card balance over time.
	 * 
	 * @param loyaltyCardId
	 *            The ID of the loyalty card.
	 * @param fromDate
	 *            The date from which the transactions should start.
	 * @param toDate
	 *            The date at which the transactions should end.
	 * @param resultCallback
	 *            Called with the result.
	 */
	void getPointsTransactions(int loyaltyCardId, Date fromDate, Date toDate, VMob.ResultCallback<List<PointsTransaction>> resultCallback);

	/**
	 * Retrieve the expiring points. i.e. the points to expire within a number of days.
	 * 
	 * @param loyaltyCardId
	 *            The ID of the loyalty card.
	 * @param numberOfDays
	 *            The number of days from the current date, from which points expiry is required.
	 * @param resultCallback
	 *            Called with the result.
	 */
	void getExpiryPoints(int loyaltyCardId, int numberOfDays, VMob.ResultCallback<List<LoyaltyCardExpiryPoints>> resultCallback);

	/**
	 * Activate a loyalty card instance.
	 * 
	 * @param instanceId
	 *            The instance ID of the loyalty card.
	 * @param resultCallback
	 *            Called with the result.
	 */
	void activateInstance(int instanceId, VMob.ResultCallback<Void> resultCallback);

	/**
	 * Activate a loyalty card offer.
	 * 
	 * @param offerId
	 *            The ID of the offer to be issued.
	 * @param cardId
	 *            The ID of the loyalty card.
	 * @param resultCallback
	 *            Called with the result.
	 */
	void activateOffer(String offerId, int cardId, VMob.ResultCallback<Void> resultCallback);

	/**
	 * Add points to the loyalty card.
	 * 
	 * @param addPointsInfo
	 *            Includes the loyalty card ID and the number of points you are adding.
	 * @param resultCallback
	 *            Called with the result.
	 */
	void addPoints(AddPointsInfo addPointsInfo, VMob.ResultCallback<LoyaltyCardPoints> resultCallback);

}
