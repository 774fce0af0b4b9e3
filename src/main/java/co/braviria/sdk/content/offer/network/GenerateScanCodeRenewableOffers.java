/*
 * Describes a signed POST on the OFFER API that asks for a scan code for one renewable offer, with
 * the response parsed as a single Offer.
 */
package co.braviria.sdk.content.offer.network;

import co.braviria.sdk.content.offer.model.Offer;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonRequest;

import java.util.Locale;

public class GenerateScanCodeRenewableOffers extends GsonRequest<Offer> {

    public GenerateScanCodeRenewableOffers(int offerId) {
        // The int is formatted through %s under Locale.US, so offerId 42 gives
        // "/redeemedOffers/renewable/generateScanCode/42".
        super(Method.POST, BaseRequest.API.OFFER,
            String.format(Locale.US, "/redeemedOffers/renewable/generateScanCode/%s", offerId),
            Offer.class
        );
    }

    @Override
    public boolean isSigned() {
        return true;
    }

    @Override
    public String getTag() {
        return "RP";
    }
}
