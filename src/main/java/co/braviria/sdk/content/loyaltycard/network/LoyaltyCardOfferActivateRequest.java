package co.braviria.sdk.content.loyaltycard.network;

import co.braviria.sdk.network.request.BaseRequest;

import com.android.volley.Request;

/**
 * Activates an offer for a given loyalty card
 */
public class LoyaltyCardOfferActivateRequest extends BaseRequest<Void> {

    /**
     * Public constructor
     *
     * @param loyaltyCardInstanceId the id of the loyalty card instance id
     * @param offerId               the id of the offer to activate
     */
    public LoyaltyCardOfferActivateRequest(final String loyaltyCardInstanceId, final int offerId) {
        // The instance id is formatted into the path with %s. A null id becomes the text "null" in
        // the path.
        super(Request.Method.POST, API.CONSUMER, String.format("/consumers/loyaltyCardInstances/%s/offeractivation", loyaltyCardInstanceId));

        // The offer id is a body parameter, while the card instance id goes in the path.
        addBodyParameter("offerId", offerId);
    }

    @Override
    public boolean requiresAuthentication() {
        return true;
    }

    @Override
    public String getOperationCode() {
        return "LO";
    }

}
