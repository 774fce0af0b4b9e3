/*
 * Describes a signed GET to "/categories" on the OFFER API, with the response parsed as a Category
 * array.
 */
package co.braviria.sdk.content.offer.network;

import co.braviria.sdk.content.offer.model.Category;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonListRequest;

public class OfferCategoriesGetRequest extends GsonListRequest<Category[]> {

    public OfferCategoriesGetRequest(boolean includeConsumerExcludedCategories) {
        super(Method.GET, BaseRequest.API.OFFER, "/categories", Category[].class);

        // The flag is a primitive boolean, so every request adds this parameter as either true or
        // false.
        addParameter("includeConsumerExcludedCategories", includeConsumerExcludedCategories);
    }

    @Override
    public boolean isSigned() {
        return true;
    }

    @Override
    public String getTag() {
        return "CG";
    }
}
