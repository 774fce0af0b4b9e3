/*
 * Describes a signed GET to "/externalmerchants" on the OFFER API, whose response GsonListRequest
 * parses as an ExternalMerchant array.
 */
package co.braviria.sdk.content.merchant.network;

import co.braviria.sdk.content.merchant.model.ExternalMerchant;
import co.braviria.sdk.crossreference.model.ExternalSystem;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonListRequest;

public class ExternalMerchantsGetRequest extends GsonListRequest<ExternalMerchant[]> {

    public ExternalMerchantsGetRequest(ExternalSystem externalSystem, boolean includeHidden) {
        super(Method.GET, BaseRequest.API.OFFER, "/externalmerchants", ExternalMerchant[].class);

        // The systemType filter is added only when an external system is given, while
        // includeHidden is added on every request.
        if (externalSystem != null) {
            addParameter("systemType", externalSystem.getCode());
        }
        addParameter("includeHidden", includeHidden);
    }

    @Override
    public boolean isSigned() {
        return true;
    }

    @Override
    public String getTag() {
        return "EM";
    }
}
