/*
 * Describes a signed GET to "/merchants" on the OFFER API, with category and paging values as
 * parameters and the body parsed as a Merchant array.
 */
package co.braviria.sdk.content.merchant.network;

import co.braviria.sdk.content.merchant.model.Merchant;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonListRequest;

public class MerchantsGetRequest extends GsonListRequest<Merchant[]> {

    public MerchantsGetRequest(Integer categoryId, Integer offset, Integer limit) {
        super(Method.GET, BaseRequest.API.OFFER, "/merchants", Merchant[].class);

        // All three values are added without a null check, so a null argument reaches addParameter
        // as null.
        addParameter("categoryId", categoryId);
        addParameter("offset", offset);
        addParameter("limit", limit);
    }

    @Override
    public boolean isSigned() {
        return true;
    }

    @Override
    public String getTag() {
        return "MG";
    }
}
