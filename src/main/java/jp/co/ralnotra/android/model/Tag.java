/*
 * Plain mutable holder for a set of nullable Boolean flags, an int childNumber and a prefectureTag
 * string. An instance comes from the all-arguments constructor, the no-argument constructor, or
 * TagBuilder, which collects values through chained calls and passes them to the all-arguments
 * constructor in build. Getters and setters drop the "is" prefix of the fields; for example,
 * getFelica reads isFelica.
 */
package jp.co.ralnotra.android.model;

public class Tag {

	/**
	 * Boolean wrappers give three states: true, false, or null when no value was given. No Boolean
	 * field here has a default.
	 */
	protected Boolean isFelica;
    /**
     * Defaults to -1 rather than 0 in both the no-argument constructor and TagBuilder; as a
     * primitive int it has no null state.
     */
    protected int childNumber;
    protected Boolean couponNews;
    protected Boolean specialGiftNews;
    protected Boolean productNews;
    protected Boolean deprecatedPushMessage;
    protected Boolean registrationSkipped;
    protected Boolean isBluetooth;
    protected Boolean isLocationService;
    protected Boolean isNGLP2;
    protected Boolean registeredDPoint;
    protected Boolean registeredRPoint;
    protected String prefectureTag;

    /**
     * Arguments are taken by position, and most are Boolean, so a caller that swaps two of them
     * still compiles but stores each value in the wrong field. TagBuilder.build must keep to
     * exactly this order.
     */
    public Tag(Boolean isFelica, int childNumber, Boolean couponNews, Boolean specialGiftNews, Boolean productNews,
            Boolean deprecatedPushMessage, Boolean registrationSkipped, Boolean isBluetooth, Boolean isLocationService,
            Boolean isNGLP2, Boolean registeredDPoint, Boolean registeredRPoint, String prefectureTag) {
        this.isFelica = isFelica;
        this.childNumber = childNumber;
        this.couponNews = couponNews;
        this.specialGiftNews = specialGiftNews;
        this.productNews = productNews;
        this.deprecatedPushMessage = deprecatedPushMessage;
        this.registrationSkipped = registrationSkipped;
        this.isBluetooth = isBluetooth;
        this.isLocationService = isLocationService;
        this.isNGLP2 = isNGLP2;
        this.registeredDPoint = registeredDPoint;
        this.registeredRPoint = registeredRPoint;
        this.prefectureTag = prefectureTag;
    }

    /**
     * Leaves every Boolean and prefectureTag null and sets childNumber to -1, the same state that
     * builder().build() produces.
     */
    public Tag(){
        childNumber = -1;
    }

    /**
     * Each call returns a new, independent builder.
     */
    public static TagBuilder builder() {
        return new TagBuilder();
    }

    /**
     * Getters return null when a flag was never given, so a caller that unboxes the result to
     * boolean gets a NullPointerException.
     */
    public Boolean getBluetooth() {
        return isBluetooth;
    }

    public int getChildNumber() {
        return childNumber;
    }

    public Boolean getCouponNews() {
        return couponNews;
    }

    public Boolean getDeprecatedPushMessage() {
        return deprecatedPushMessage;
    }

    public Boolean getFelica() {
        return isFelica;
    }

    public Boolean getLocationService() {
        return isLocationService;
    }

    public Boolean getNGLP2() {
        return isNGLP2;
    }

    public String getPrefectureTag() {
        return prefectureTag;
    }

    public Boolean getProductNews() {
        return productNews;
    }

    public Boolean getRegisteredDPoint() {
        return registeredDPoint;
    }

    public Boolean getRegisteredRPoint() {
        return registeredRPoint;
    }

    public Boolean getRegistrationSkipped() {
        return registrationSkipped;
    }

    public Boolean getSpecialGiftNews() {
        return specialGiftNews;
    }

    public void setBluetooth(Boolean isBluetooth) {
        this.isBluetooth = isBluetooth;
    }

    public void setChildNumber(int childNumber) {
        this.childNumber = childNumber;
    }

    public void setCouponNews(Boolean couponNews) {
        this.couponNews = couponNews;
    }

    public void setDeprecatedPushMessage(Boolean deprecatedPushMessage) {
        this.deprecatedPushMessage = deprecatedPushMessage;
    }

    public void setFelica(Boolean isFelica) {
        this.isFelica = isFelica;
    }

    public void setLocationService(Boolean isLocationService) {
        this.isLocationService = isLocationService;
    }

    public void setNGLP2(Boolean isNGLP2) {
        this.isNGLP2 = isNGLP2;
    }

    public void setPrefectureTag(String prefectureTag) {
        this.prefectureTag = prefectureTag;
    }

    public void setProductNews(Boolean productNews) {
        this.productNews = productNews;
    }

    public void setRegisteredDPoint(Boolean registeredDPoint) {
        this.registeredDPoint = registeredDPoint;
    }

    public void setRegisteredRPoint(Boolean registeredRPoint) {
        this.registeredRPoint = registeredRPoint;
    }

    public void setRegistrationSkipped(Boolean registrationSkipped) {
        this.registrationSkipped = registrationSkipped;
    }

    public void setSpecialGiftNews(Boolean specialGiftNews) {
        this.specialGiftNews = specialGiftNews;
    }

    /**
     * Each method stores its argument and returns this, so calls can be chained; any field never
     * set stays null, and childNumber stays -1.
     */
    public static class TagBuilder {
        private Boolean couponNews;
        private Boolean deprecatedPushMessage;
        private Boolean isBluetooth;
        private Boolean isFelica;
        private Boolean isLocationService;
        private Boolean isNGLP2;
        private String prefectureTag;
        private Boolean productNews;
        private Boolean registeredDPoint;
        private Boolean registeredRPoint;
        private Boolean registrationSkipped;
        private Boolean specialGiftNews;
        /**
         * Matches the no-argument constructor's default, so a Tag from an empty builder equals new
         * Tag() field by field.
         */
        private int childNumber = -1;

        /**
         * Creates a new Tag on every call, so the builder can be reused. Because Boolean and
         * String are immutable, later builder calls do not change Tags that were already built.
         * For example, builder().isFelica(true).childNumber(2).build() gives isFelica true,
         * childNumber 2 and every other field null.
         */
        public Tag build() {
            return new Tag(isFelica, childNumber, couponNews, specialGiftNews, productNews, deprecatedPushMessage,
                    registrationSkipped, isBluetooth, isLocationService, isNGLP2, registeredDPoint, registeredRPoint,
                    prefectureTag);
        }

        public TagBuilder childNumber(int childNumber) {
            this.childNumber = childNumber;
            return this;
        }

        public TagBuilder couponNews(Boolean couponNews) {
            this.couponNews = couponNews;
            return this;
        }

        public TagBuilder deprecatedPushMessage(Boolean deprecatedPushMessage) {
            this.deprecatedPushMessage = deprecatedPushMessage;
            return this;
        }

        public TagBuilder isBluetooth(Boolean isBluetooth) {
            this.isBluetooth = isBluetooth;
            return this;
        }

        public TagBuilder isFelica(Boolean isFelica) {
            this.isFelica = isFelica;
            return this;
        }

        public TagBuilder isLocationService(Boolean isLocationService) {
            this.isLocationService = isLocationService;
            return this;
        }

        public TagBuilder isNGLP2(Boolean isNGLP2) {
            this.isNGLP2 = isNGLP2;
            return this;
        }

        public TagBuilder prefectureTag(String prefectureTag) {
            this.prefectureTag = prefectureTag;
            return this;
        }

        public TagBuilder productNews(Boolean productNews) {
            this.productNews = productNews;
            return this;
        }

        public TagBuilder registeredDPoint(Boolean registeredDPoint) {
            this.registeredDPoint = registeredDPoint;
            return this;
        }

        public TagBuilder registeredRPoint(Boolean registeredRPoint) {
            this.registeredRPoint = registeredRPoint;
            return this;
        }

        public TagBuilder registrationSkipped(Boolean registrationSkipped) {
            this.registrationSkipped = registrationSkipped;
            return this;
        }

        public TagBuilder specialGiftNews(Boolean specialGiftNews) {
            this.specialGiftNews = specialGiftNews;
            return this;
        }
    }
}
