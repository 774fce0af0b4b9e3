/*
 * Holds one flag, false unless the Builder sets it. The Builder writes into a single instance and
 * create returns that same instance each time.
 */
package co.braviria.sdk.content.offer.model;

/**
 * Criteria of the redeemed offers search.
 */
public class RedeemedOfferSearchCriteria {

    private boolean ignoreStartEndDates;

    public boolean isIgnoreStartEndDates() {
        return ignoreStartEndDates;
    }

    public static class Builder {

        private final RedeemedOfferSearchCriteria criteria = new RedeemedOfferSearchCriteria();

        public Builder setIgnoreStartEndDates(boolean ignoreStartEndDates) {
            criteria.ignoreStartEndDates = ignoreStartEndDates;
            return this;
        }

        public RedeemedOfferSearchCriteria create() {
            return criteria;
        }
    }
}
