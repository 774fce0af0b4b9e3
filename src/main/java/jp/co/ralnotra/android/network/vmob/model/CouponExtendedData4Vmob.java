/*
 * Gson target for a coupon's extended-data JSON, holding display text, video links, pricing, flags
 * and product codes for one coupon. The seven annotated fields read the JSON keys named in their
 * annotations; the others are read from keys spelled exactly like the field names. Each field is
 * stored as received and returned unchanged by its getter, so checking and converting values is
 * left to callers. Prices and amounts stay strings, so nothing is parsed or validated here.
 */
package jp.co.ralnotra.android.network.vmob.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouponExtendedData4Vmob {

    /**
     * Read from JSON key "URL-L"; the annotation is required because a hyphenated key cannot match
     * a Java field name.
     */
    @SerializedName("URL-L")
    protected String video1;

    /**
     * Read from JSON key "URL-R", the partner of video1.
     */
    @SerializedName("URL-R")
    protected String video2;

    /**
     * Read from JSON key "Explanation_text".
     */
    @SerializedName("Explanation_text")
    protected String videoExplanation;

    @SerializedName("subTitle")
    protected String subTitle;

    @SerializedName("typeText")
    protected String typeText;

    @SerializedName("offerType")
    protected String offerType;

    @SerializedName("offerTypeColor")
    protected String offerTypeColor;

    /**
     * Unannotated, so Gson matches the capitalised key "OriginalPrice"; renaming the field would
     * change the key it reads.
     */
    protected String OriginalPrice;

    protected String discountAmount;

    protected String description;

    /**
     * Boxed Boolean, so a key missing from the JSON stays null rather than false, and callers must
     * allow for null.
     */
    protected Boolean includesDonation;

    /**
     * Boxed for the same reason as includesDonation: absent means null.
     */
    protected Boolean showStamp;

    /**
     * Single code; productCodes below holds a list and is filled independently from its own key.
     */
    protected String productCode;

    /**
     * List element type String, so each JSON array item must be a string.
     */
    protected List<String> productCodes;

    /**
     * Null when the key is absent; an empty JSON array gives an empty list.
     */
    protected List<String> tags;

    protected String videoUrl;

    protected String videoTitle;

    protected String englishVideoUrl;

    protected String englishVideoTitle;

    protected String note;

    /**
     * Kept as a string exactly as the JSON supplies it, not converted to a boolean.
     */
    protected String hsSoldOut;

    public String getDescription() {
        return description;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getEnglishVideoTitle() {
        return englishVideoTitle;
    }

    public String getEnglishVideoUrl() {
        return englishVideoUrl;
    }

    public String getHsSoldOut() {
        return hsSoldOut;
    }

    public Boolean getIncludesDonation() {
        return includesDonation;
    }

    public String getNote() {
        return note;
    }

    public String getOfferType() {
        return offerType;
    }

    public String getOfferTypeColor() {
        return offerTypeColor;
    }

    public String getOriginalPrice() {
        return OriginalPrice;
    }

    public String getProductCode() {
        return productCode;
    }

    public List<String> getProductCodes() {
        return productCodes;
    }

    public Boolean getShowStamp() {
        return showStamp;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTypeText() {
        return typeText;
    }

    public String getVideo1() {
        return video1;
    }

    public String getVideo2() {
        return video2;
    }

    public String getVideoExplanation() {
        return videoExplanation;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setEnglishVideoTitle(String englishVideoTitle) {
        this.englishVideoTitle = englishVideoTitle;
    }

    public void setEnglishVideoUrl(String englishVideoUrl) {
        this.englishVideoUrl = englishVideoUrl;
    }

    public void setHsSoldOut(String hsSoldOut) {
        this.hsSoldOut = hsSoldOut;
    }

    public void setIncludesDonation(Boolean includesDonation) {
        this.includesDonation = includesDonation;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public void setOfferTypeColor(String offerTypeColor) {
        this.offerTypeColor = offerTypeColor;
    }

    /**
     * Assigns the capitalised field directly, since the parameter name differs in case from the
     * field.
     */
    public void setOriginalPrice(String originalPrice) {
        OriginalPrice = originalPrice;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductCodes(List<String> productCodes) {
        this.productCodes = productCodes;
    }

    public void setShowStamp(Boolean showStamp) {
        this.showStamp = showStamp;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public void setVideo1(String video1) {
        this.video1 = video1;
    }

    public void setVideo2(String video2) {
        this.video2 = video2;
    }

    public void setVideoExplanation(String videoExplanation) {
        this.videoExplanation = videoExplanation;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
