package co.braviria.sdk.content.weightedcontent.model;

import java.util.Date;

/**
 * Filters and paging of a weighted content search; unset values send no query parameter.
 */
public class WeightedContentSearchCriteria {

    private Double latitude;
    private Double longitude;
    private Integer categoryId;
    private String tagsFilterExpression;
    private WeightedContent.Type[] contentTypes;
    private Date dateTime;
    private Integer limit;
    private Integer offset;
    private Integer regionId;
    private boolean includeVenueRelatedOffers;
    private boolean ignoreDailyTimeFilter;
    private Integer venueId;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getTagsFilterExpression() {
        return tagsFilterExpression;
    }

    public WeightedContent.Type[] getContentTypes() {
        return contentTypes;
    }

    public Date getDateTime() {
        return dateTime;
    }

    public Integer getLimit() {
        return limit;
    }

    public Integer getOffset() {
        return offset;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public boolean isIncludeVenueRelatedOffers() {
        return includeVenueRelatedOffers;
    }

    public boolean isIgnoreDailyTimeFilter() {
        return ignoreDailyTimeFilter;
    }

    public Integer getVenueId() {
        return venueId;
    }
}
