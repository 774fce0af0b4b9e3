/*
 * Builds an authenticated GET to the consumer weighted content endpoint, copying each field of the
 * search criteria into a query parameter and parsing the response as an array of weighted content.
 * Content types are joined into one comma separated "include" value, and dateTime is formatted in
 * UTC.
 */
package co.braviria.sdk.content.weightedcontent.network;

import co.braviria.sdk.content.weightedcontent.model.WeightedContent;
import co.braviria.sdk.content.weightedcontent.model.WeightedContentSearchCriteria;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.network.request.GsonListRequest;
import co.braviria.sdk.util.DateTimeUtils;

import java.util.Date;

public class GetWeightedContentRequest extends GsonListRequest<WeightedContent[]> {

	public GetWeightedContentRequest(WeightedContentSearchCriteria searchCriteria) {
		super(Method.GET, BaseRequest.API.CONSUMER, "/consumers/weightedContent", WeightedContent[].class);
		addQueryParam("latitude", searchCriteria.getLatitude());
		addQueryParam("longitude", searchCriteria.getLongitude());
		addQueryParam("categoryId", searchCriteria.getCategoryId());
		addQueryParam("tagExpression", searchCriteria.getTagsFilterExpression());

		// The include parameter is added only for a non-empty type array; a null or empty array
		// sends no type filter at all.
		WeightedContent.Type[] contents = searchCriteria.getContentTypes();
		if (contents != null && contents.length > 0) {
			String contentTypeString = "";
			for (WeightedContent.Type type : contents) {
				contentTypeString += type.toString() + ",";
			}
			// The loop leaves a trailing comma, which is cut here: types A and B build "A,B," and
			// send "A,B". The check above guarantees the string is at least two characters long.
			contentTypeString = contentTypeString.substring(0, contentTypeString.length() - 1);
			addQueryParam("include", contentTypeString);
		}

		Date dateTime = searchCriteria.getDateTime();
		if (dateTime != null) {
			// A null date sends no dateTime parameter at all.
			addQueryParam("dateTime", DateTimeUtils.DATE_TIME_FORMATTER_UTC.format(dateTime));
		}

		addQueryParam("limit", searchCriteria.getLimit());
		addQueryParam("offset", searchCriteria.getOffset());

		addQueryParam("regionId", searchCriteria.getRegionId());

		addQueryParam("includeVenueRelatedOffers", searchCriteria.isIncludeVenueRelatedOffers());

		addQueryParam("ignoreDailyTimeFilter", searchCriteria.isIgnoreDailyTimeFilter());

		addQueryParam("venueId", searchCriteria.getVenueId());
	}

	@Override
	public boolean needsAccessToken() {
		return true;
	}
}
