/*
 * Holds optional filters for an advertisement search, filled in through the nested Builder. Every
 * field is a boxed type, so any filter the Builder never sets stays null.
 */
package co.braviria.sdk.content.advertisement.model;

public class AdSearchCriteria {
	private String mChannel;
	private Boolean mIgnoreDailyTimeFilter;
	private Integer mLimit;
	private Integer mMerchantId;
	private Integer mOffset;
	private String mPlacement;

	public String getChannel() {
		return mChannel;
	}

	public Integer getLimit() {
		return mLimit;
	}

	public Integer getMerchantId() {
		return mMerchantId;
	}

	public Integer getOffset() {
		return mOffset;
	}

	public String getPlacement() {
		return mPlacement;
	}

	public Boolean isIgnoreDailyTimeFilter() {
		return mIgnoreDailyTimeFilter;
	}

	/**
	 * create hands back the single instance this Builder wraps. A setter called after create still
	 * changes the object already returned, and a second create returns that same object.
	 */
	public static class Builder {
		private final AdSearchCriteria mAdSearchCriteria = new AdSearchCriteria();

		public AdSearchCriteria create() {
			return mAdSearchCriteria;
		}

		public Builder setChannel(String channel) {
			mAdSearchCriteria.mChannel = channel;
			return this;
		}

		public Builder setIgnoreDailyTimeFilter(boolean ignoreDailyTimeFilter) {
			mAdSearchCriteria.mIgnoreDailyTimeFilter = ignoreDailyTimeFilter;
			return this;
		}

		/**
		 * Limit and offset are stored together, so once this is called the criteria never carries
		 * one without the other.
		 */
		public Builder setLimitAndOffset(int limit, int offset) {
			mAdSearchCriteria.mLimit = limit;
			mAdSearchCriteria.mOffset = offset;
			return this;
		}

		public Builder setMerchantId(int merchantId) {
			mAdSearchCriteria.mMerchantId = merchantId;
			return this;
		}

		public Builder setPlacement(String placement) {
			mAdSearchCriteria.mPlacement = placement;
			return this;
		}
	}
}
