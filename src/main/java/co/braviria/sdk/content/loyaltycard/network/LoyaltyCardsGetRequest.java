/*
 * Builds an authenticated GET on the offer API that decodes a JSON array into LoyaltyCard objects.
 * When search criteria are given, they add merchant and tag expression filters as query
 * parameters.
 */
package co.braviria.sdk.content.loyaltycard.network;

import co.braviria.sdk.content.loyaltycard.model.LoyaltyCard;
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardSearchCriteria;
import co.braviria.sdk.network.request.GsonListRequest;

import com.android.volley.Request;

/**
 * Requests loyalty cards.
 */
public class LoyaltyCardsGetRequest extends GsonListRequest<LoyaltyCard[]> {

    public LoyaltyCardsGetRequest(final LoyaltyCardSearchCriteria criteria) {
        super(Request.Method.GET, API.OFFER, "/loyaltycards", LoyaltyCard[].class);

        if (criteria == null) {
            // Without criteria no filter parameters are added
            return;
        }

        // Both filters are copied straight from the criteria together, with no check on their
        // values here.
        addQueryParameter("merchantId", criteria.getMerchantId());
        addQueryParameter("tagExpression", criteria.getTagsFilterExpression());
    }

    @Override
    public String getOperationCode() {
        return "LR";
    }

    @Override
    public boolean requiresAuthentication() {
        return true;
    }

}
