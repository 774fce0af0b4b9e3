/*
 * A plain mutable bean: each setter stores its value as given, and each getter returns it
 * unchanged. Boxed fields stay null until set, while the two boolean flags always have a value,
 * false by default.
 */
package co.braviria.sdk.content.weightedcontent.model;

import java.util.Date;

/**
 * Filters and paging of a weighted content search; unset values send no query parameter.
 */
public class WeightedContentSearchCriteria {

    /**
     * Latitude and longitude are set separately, so either one can be set while the other stays
     * null.
     */
    private Double latitude;
    private Double longitude;
    private Integer categoryId;
    private String tagsFilterExpression;
    /**
     * The array is stored and returned as the same object, so changes the caller makes to its
     * elements show through in the criteria.
     */
    private WeightedContent.Type[] contentTypes;
    /**
     * Stored as given, not copied; changing the Date afterwards changes the criteria.
     */
    private Date dateTime;
    private Integer limit;
    private Integer offset;
    private Integer regionId;
    /**
     * Primitive, so it reads as false until set and can't be cleared to null.
     */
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

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setTagsFilterExpression(String tagsFilterExpression) {
        this.tagsFilterExpression = tagsFilterExpression;
    }

    public void setContentTypes(WeightedContent.Type[] contentTypes) {
        this.contentTypes = contentTypes;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * Takes an Integer, unlike the int of VenueSearchCriteria's builder, so passing null clears a
     * limit set earlier; setOffset works the same way.
     */
    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    public void setIncludeVenueRelatedOffers(boolean includeVenueRelatedOffers) {
        this.includeVenueRelatedOffers = includeVenueRelatedOffers;
    }

    public void setIgnoreDailyTimeFilter(boolean ignoreDailyTimeFilter) {
        this.ignoreDailyTimeFilter = ignoreDailyTimeFilter;
    }

    /**
     * Accepts null, which clears a venue set earlier.
     */
    public void setVenueId(Integer venueId) {
        this.venueId = venueId;
    }
}
