/*
 * Implements each loyalty-card operation as one network call. Every method builds a request object
 * from its own arguments and passes it, with the caller's callback, to Network.execute. The class
 * holds no fields, so no call depends on an earlier one and any instance behaves the same.
 */
package co.braviria.sdk.content.loyaltycard;

import co.braviria.sdk.VMob;
import co.braviria.sdk.content.loyaltycard.model.AddPointsInfo;
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCard;
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardExpiryPoints;
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardPoints;
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardSearchCriteria;
import co.braviria.sdk.content.loyaltycard.model.PointsTransaction;
import co.braviria.sdk.content.loyaltycard.network.LoyaltyCardExpiryPointsGetRequest;
import co.braviria.sdk.content.loyaltycard.network.LoyaltyCardInstanceActivateRequest;
import co.braviria.sdk.content.loyaltycard.network.LoyaltyCardOfferActivateRequest;
import co.braviria.sdk.content.loyaltycard.network.LoyaltyCardPointsAddRequest;
import co.braviria.sdk.content.loyaltycard.network.LoyaltyCardPointsGetRequest;
import co.braviria.sdk.content.loyaltycard.network.LoyaltyCardsGetRequest;
import co.braviria.sdk.network.Network;

import java.util.Date;
import java.util.List;

/**
 * Impl Manager which allows you to interact with loyalty cards and offers.
 */
public class LoyaltyCardsManager implements ILoyaltyCardsManager {

	@Override
	public void activateInstance(int instanceId, VMob.ResultCallback<Void> resultCallback) {
		// The callback is typed Void because the activate request returns no body.
		Network.execute(new LoyaltyCardInstanceActivateRequest(instanceId), resultCallback);
	}

	@Override
	public void activateOffer(String offerId, int cardId, VMob.ResultCallback<Void> resultCallback) {
		// The offer ID and the card ID go into a single request together.
		Network.execute(new LoyaltyCardOfferActivateRequest(offerId, cardId), resultCallback);
	}

	@Override
	public void addPoints(AddPointsInfo addPointsInfo, VMob.ResultCallback<LoyaltyCardPoints> resultCallback) {
		// The whole AddPointsInfo goes to the request; the reply arrives as LoyaltyCardPoints.
		Network.execute(new LoyaltyCardPointsAddRequest(addPointsInfo), resultCallback);
	}

	@Override
	public void getExpiryPoints(int loyaltyCardId, int numberOfDays, VMob.ResultCallback<List<LoyaltyCardExpiryPoints>> resultCallback) {
		// The day count goes to the request unchecked, so zero or negative values are sent as
		// given.
		Network.execute(new LoyaltyCardExpiryPointsGetRequest(loyaltyCardId, numberOfDays), resultCallback);
	}

	@Override
	public void getLoyaltyCards(LoyaltyCardSearchCriteria searchCriteria, VMob.ResultCallback<List<LoyaltyCard>> resultCallback) {
		// The search criteria object goes to the request as is; no fields are read here.
		Network.execute(new LoyaltyCardsGetRequest(searchCriteria), resultCallback);
	}

	@Override
	public void getPointsTransactions(int loyaltyCardId, Date fromDate, Date toDate, VMob.ResultCallback<List<PointsTransaction>> resultCallback) {
		// Both dates go to the request unchecked, including a reversed or null range.
		Network.execute(new LoyaltyCardPointsGetRequest(loyaltyCardId, fromDate, toDate), resultCallback);
	}

}
