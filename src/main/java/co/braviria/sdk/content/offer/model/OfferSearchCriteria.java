/*
 * Holds the options of an offers search, filled by the Builder. The Builder writes into a single
 * instance and create returns that same instance, so setter calls after create still change
 * criteria already handed out. Boolean options are primitives and read as false until set; the
 * rest are reference types and stay null.
 */
package co.braviria.sdk.content.offer.model;

import java.util.Arrays;
import java.util.List;

/**
 * Filters, order and paging of an offers search. Unset values are left to the server's defaults.
 */
public class OfferSearchCriteria {

    private boolean rankedSearch;
    private boolean ignoreDayFilter;
    private boolean ignoreDailyTimeFilter;
    private String keyword;
    private Integer categoryId;
    private Integer merchantId;
    private List<Integer> venueIds;
    private OfferSortCriteria orderBy;
    private OfferSortOrder orderDir;
    /**
     * Integer, so until setLimitAndOffset is called both paging values are null rather than 0.
     */
    private Integer limit;
    private Integer offset;
    private String tagsFilterExpression;
    private List<Offer.Field> fields;

    public boolean isRankedSearch() {
        return rankedSearch;
    }

    public boolean isIgnoreDayFilter() {
        return ignoreDayFilter;
    }

    public boolean isIgnoreDailyTimeFilter() {
        return ignoreDailyTimeFilter;
    }

    public String getKeyword() {
        return keyword;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public Integer getMerchantId() {
        return merchantId;
    }

    public List<Integer> getVenueIds() {
        return venueIds;
    }

    public OfferSortCriteria getOrderBy() {
        return orderBy;
    }

    public OfferSortOrder getOrderDir() {
        return orderDir;
    }

    public Integer getLimit() {
        return limit;
    }

    public Integer getOffset() {
        return offset;
    }

    public String getTagsFilterExpression() {
        return tagsFilterExpression;
    }

    public List<Offer.Field> getFields() {
        return fields;
    }

    public static class Builder {

        private final OfferSearchCriteria criteria = new OfferSearchCriteria();

        /**
         * Sets both paging values at once; the ints are boxed, so after this call neither is null.
         */
        public Builder setLimitAndOffset(int limit, int offset) {
            criteria.limit = limit;
            criteria.offset = offset;
            return this;
        }

        public Builder setTagsFilterExpression(String tagsFilterExpression) {
            criteria.tagsFilterExpression = tagsFilterExpression;
            return this;
        }

        public Builder setRankedSearch(boolean rankedSearch) {
            criteria.rankedSearch = rankedSearch;
            return this;
        }

        /**
         * Which field the results are sorted on; the direction is set separately with
         * setSortDirection.
         */
        public Builder setSortCriteria(OfferSortCriteria orderBy) {
            criteria.orderBy = orderBy;
            return this;
        }

        public Builder setSortDirection(OfferSortOrder orderDir) {
            criteria.orderDir = orderDir;
            return this;
        }

        public Builder setIgnoreDailyTimeFilter(boolean ignoreDailyTimeFilter) {
            criteria.ignoreDailyTimeFilter = ignoreDailyTimeFilter;
            return this;
        }

        public Builder setFields(Offer.Field... fields) {
            // Arrays.asList wraps the varargs array in a fixed-size list: setFields() with no
            // arguments gives an empty list, while passing a null array gives null.
            criteria.fields = fields == null ? null : Arrays.asList(fields);
            return this;
        }

        public OfferSearchCriteria create() {
            return criteria;
        }
    }
}
