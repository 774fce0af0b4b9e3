/*
 * Holds the paging and filters of a venues search, filled by the Builder. The Builder writes into
 * a single instance that create returns, so later setter calls still change it.
 */
package co.braviria.sdk.content.venue.model;

import java.util.Date;

/**
 * Paging and filters of a venues search.
 */
public class VenueSearchCriteria {

    private Integer limit;
    private Integer offset;
    private Integer merchantId;
    private Date lastUpdateDate;

    public Integer getLimit() {
        return limit;
    }

    public Integer getOffset() {
        return offset;
    }

    public Integer getMerchantId() {
        return merchantId;
    }

    public Date getLastUpdateDate() {
        return lastUpdateDate;
    }

    public static class Builder {

        private final VenueSearchCriteria criteria = new VenueSearchCriteria();

        /**
         * Takes an int, so once set the limit is never null; the same holds for setOffset.
         */
        public Builder setLimit(int limit) {
            criteria.limit = limit;
            return this;
        }

        public Builder setOffset(int offset) {
            criteria.offset = offset;
            return this;
        }

        /**
         * Takes an Integer, so passing null clears a merchant set earlier.
         */
        public Builder setMerchantId(Integer merchantId) {
            criteria.merchantId = merchantId;
            return this;
        }

        public Builder setLastUpdateDate(Date lastUpdateDate) {
            criteria.lastUpdateDate = lastUpdateDate;
            // The Date is stored as given, not copied, so changing it afterwards changes the
            // criteria.
            return this;
        }

        public VenueSearchCriteria create() {
            return criteria;
        }
    }
}
