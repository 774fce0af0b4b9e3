/*
 * Builder fills a single criteria object in place, and create returns that same object, so setter
 * calls after create still change it. Both values are reference types, null until set, and either
 * setter also accepts null to clear a value.
 */
package co.braviria.sdk.content.loyaltycard.model;

/**
 * Filters of a loyalty cards search; unset values send no query parameter.
 */
public class LoyaltyCardSearchCriteria {

    private Integer merchantId;
    private String tagsFilterExpression;

    public Integer getMerchantId() {
        return merchantId;
    }

    public String getTagsFilterExpression() {
        return tagsFilterExpression;
    }

    public static class Builder {

        private final LoyaltyCardSearchCriteria criteria = new LoyaltyCardSearchCriteria();

        public Builder setMerchantId(Integer merchantId) {
            criteria.merchantId = merchantId;
            return this;
        }

        public Builder setTagsFilterExpression(String tagsFilterExpression) {
            criteria.tagsFilterExpression = tagsFilterExpression;
            return this;
        }

        public LoyaltyCardSearchCriteria create() {
            return criteria;
        }
    }
}
