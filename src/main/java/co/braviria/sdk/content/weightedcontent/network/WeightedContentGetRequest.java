/*
 * Builds the GET request for /consumers/weightedContent on the consumer API and parses the reply
 * as a WeightedContent array. Every search criterion is turned into a query parameter inside the
 * constructor. The criteria object must be non-null, because its getters are called on it
 * directly.
 */
package co.braviria.sdk.content.weightedcontent.network;

import co.braviria.sdk.content.weightedcontent.model.WeightedContent;
import co.braviria.sdk.content.weightedcontent.model.WeightedContentSearchCriteria;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonListRequest;
import co.braviria.sdk.util.DateTimeUtils;
import co.braviria.sdk.util.Utils;

import java.util.Date;

public class WeightedContentGetRequest extends GsonListRequest<WeightedContent[]> {
    public WeightedContentGetRequest(WeightedContentSearchCriteria searchCriteria) {
        super(Method.GET, BaseRequest.API.CONSUMER, "/consumers/weightedContent", WeightedContent[].class);
        addQueryParameter("latitude", searchCriteria.getLatitude());
        addQueryParameter("longitude", searchCriteria.getLongitude());
        addQueryParameter("categoryId", searchCriteria.getCategoryId());
        addQueryParameter("tagExpression", searchCriteria.getTagsFilterExpression());
        // Content types are joined into one string by the Utils helper, which drops repeated
        // entries, so a type listed twice is sent once.
        addQueryParameter("include", Utils.convertObjectsArrayToStringWithoutDuplicates(searchCriteria.getContentTypes()));
        Date dateTime = searchCriteria.getDateTime();
        // dateTime is sent only when set, and is formatted with the UTC formatter so that the
        // value does not depend on the device time zone.
        if (dateTime != null) {
            addQueryParameter("dateTime", DateTimeUtils.createDateTimeFormatterUTC().format(dateTime));
        }
        addQueryParameter("limit", searchCriteria.getLimit());
        addQueryParameter("offset", searchCriteria.getOffset());
        addQueryParameter("regionId", searchCriteria.getRegionId());
        addQueryParameter("includeVenueRelatedOffers", Boolean.valueOf(searchCriteria.isIncludeVenueRelatedOffers()));
        addQueryParameter("ignoreDailyTimeFilter", Boolean.valueOf(searchCriteria.isIgnoreDailyTimeFilter()));
        addQueryParameter("venueId", searchCriteria.getVenueId());
    }

    @Override
    public String getApiShortCode() {
        return "TW";
    }

    @Override
    public boolean needsAccessToken() {
        return true;
    }
}
