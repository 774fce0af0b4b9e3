/*
 * Asks for a gift code for one offer through a signed POST to "/giftCodes" on the CONSUMER API.
 * Gson parses the reply into the nested GiftCode holder, and onResponse unwraps it so the callback
 * receives only the code string.
 */
package co.braviria.sdk.content.offer.network;

import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

import com.google.gson.annotations.SerializedName;

public class GiftOfferCodeGetRequest extends GsonRequest<GiftOfferCodeGetRequest.GiftCode> {

    public GiftOfferCodeGetRequest(int offerId) {
        super(Method.POST, BaseRequest.API.CONSUMER, "/giftCodes", GiftCode.class);

        // offerId travels in the request body, not in the query string.
        addBodyParameter("offerId", offerId);
    }

    @Override
    protected void onResponse(GiftCode response) {
        callback.onSuccess(response.getCode());
    }

    @Override
    public boolean isSigned() {
        return true;
    }

    @Override
    public String getTag() {
        return "GO";
    }

    /**
     * Maps the JSON key giftCode onto mCode, which is read only through getCode.
     */
    public static class GiftCode {

        @SerializedName("giftCode")
        private String mCode;

        public String getCode() {
            return mCode;
        }
    }
}
