package co.braviria.sdk.content.loyaltycard.network;

import co.braviria.sdk.network.request.BaseRequest;

/**
 * Activates a loyalty card on behalf of an app user
 */
public class LoyaltyCardInstanceActivateRequest extends BaseRequest<Void> {

    /**
     * Public constructor
     *
     * @param loyaltyCardId the loyalty card to activate
     */
    public LoyaltyCardInstanceActivateRequest(int loyaltyCardId) {
        // The card id travels in the POST body, not the path. The Void type means no response
        // payload is parsed.
        super(Method.POST, API.CONSUMER, "/consumers/loyaltycardinstances");

        addBodyParameter("loyaltyCardId", loyaltyCardId);
    }

    @Override
    public boolean requiresAuthentication() {
        return true;
    }

    @Override
    public String getOperationCode() {
        return "LA";
    }

}
