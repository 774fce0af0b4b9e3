package co.braviria.sdk.content.offer.network;

import co.braviria.sdk.network.request.GsonRequest;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * This request retrieves the Terms and Conditions of an Offer
 */
public class GetTermsAndConditionsRequest extends GsonRequest<GetTermsAndConditionsRequest.TermsAndConditions[]> {

    /**
     * Constructor to specify the Terms and Conditions to be retrieved
     * @param offerId Unique ID of the Offer
     */
    public GetTermsAndConditionsRequest(int offerId) {
        // Locale.US keeps the offer id in ASCII digits whatever the device locale.
        super(Method.GET, API.OFFER, String.format(Locale.US, "/offers/%d/termsAndConditions", offerId), TermsAndConditions[].class);
    }

    @Override
    protected void deliverResponseToCallback(TermsAndConditions[] response) {
        // Only the first entry's content is delivered; an empty array delivers null.
        final String content = response.length > 0 ? response[0].mContent : null;
        mResultCallback.onSuccess(content);
    }

    @Override
    public boolean needsAccessToken() {
        return true;
    }

    // *****************************************************************************
    //
    // ******************************* Inner Classes *******************************
    //
    // *****************************************************************************
    static class TermsAndConditions {

        /**
         * Field names map to the JSON keys; mOfferId is parsed but never read here.
         */
        @SerializedName("offerId")
        private int mOfferId;

        @SerializedName("content")
        private String mContent;

    }

}
