/*
 * Plain Gson data holder for the JSON kept in a consumer's extended-data string. Each
 * @SerializedName fixes the JSON key, so renaming a Java field does not change the stored format,
 * but changing an annotation does. Most yes/no values are stored as "1"/"0" strings, while a few
 * are Boolean, where null means the key was absent. Consumer4Vmob fills an instance through
 * setters and a few direct field writes before serialising it, and reads a parsed instance back
 * field by field.
 */
package jp.co.ralnotra.android.network.vmob.model;

import com.google.gson.annotations.SerializedName;

import java.util.TreeMap;

public class ConsumerExtendedData4Vmob {
    /**
     * Copied through unchanged in both directions between the profile and the JSON.
     */
    @SerializedName("pending_ecrm")
    protected Integer pendingEcrm;
    /**
     * Raw birthday text kept alongside the Consumer's parsed date, so the text survives even when
     * it does not parse as "yyyy-MM-dd".
     */
    @SerializedName("birthday_date_string_representation")
    protected String birthdayDateStringRepresentation;
    /**
     * Child count. Null here means no count; Consumer4Vmob never writes -1 and, on read, replaces
     * a missing value with 0.
     */
    @SerializedName("num_children")
    protected Integer numberChild;
    /**
     * The key differs from the field name: this holds the child's birthday, and Consumer4Vmob
     * converts its separators to hyphens on read.
     */
    @SerializedName("ygst_birthday")
    protected String childBirthDay;
    @SerializedName("zip_code")
    protected String zipCode;
    /**
     * Holds one of the Consumer4Vmob.JobTag labels rather than a numeric code.
     */
    @SerializedName("job_type")
    protected String jobType;
    /**
     * This and the next two news fields hold "1" or "0".
     */
    @SerializedName("news_coupon")
    protected String couponNews;
    @SerializedName("new_products")
    protected String productNews;
    @SerializedName("special_gift")
    protected String specialGiftNews;
    @SerializedName("user_id")
    protected String userId;
    @SerializedName("mem_id")
    protected String memId;
    @SerializedName("password")
    protected String password;
    /**
     * The key and accessor keep the spelling masscot; the profile side calls it mascotId.
     */
    @SerializedName("masscot_id")
    protected Integer masscotId;
    @SerializedName("pointCardDisplay")
    protected String pointCardDisplay;
    @SerializedName("pointCardType")
    protected Integer pointCardType;
    /**
     * Prefecture code from the zip-code lookup, held as a string.
     */
    @SerializedName("prefecture_id")
    protected String stateId;
    /**
     * Prefecture name and, in the next field, city name, both filled from the same zip-code
     * lookup.
     */
    @SerializedName("prefecture")
    protected String state;
    @SerializedName("city_name")
    protected String region;
    /**
     * A TreeMap keeps keys sorted. When Gson reads into Object values, JSON numbers become Double
     * and nested objects become maps.
     */
    @SerializedName("adv_rsv")
    protected TreeMap<String, Object> AdvRsv;
    @SerializedName("pushNewsCampain")
    protected String pushNewsCampain;
    /**
     * A Boolean so that null can mean absent; Consumer4Vmob then keeps its own default on read.
     */
    @SerializedName("receiveKetchupPushNotification")
    protected Boolean receiveKetchupPushNotifications;
    @SerializedName("nickName")
    protected String nickName;
    /**
     * This and the two connection fields hold "1" or "0" strings, not booleans.
     */
    @SerializedName("isRegistered")
    protected String isRegistered;
    @SerializedName("isConnectedFacebook")
    protected String isConnectedFacebook;
    @SerializedName("isConnectedTwitter")
    protected String isConnectedTwitter;
    /**
     * Written only when true, so a stored false is never produced by Consumer4Vmob.
     */
    @SerializedName("newNGLP2appUser")
    protected Boolean newNGLP2appUser;
    /**
     * Capitalised field read and written directly by Consumer4Vmob, stored under the key ex_id.
     */
    @SerializedName("ex_id")
    protected String AdvExId;
    /**
     * Written and read directly by Consumer4Vmob without the accessors.
     */
    @SerializedName("DPointNo")
    protected String DPointNo;


    public Integer getPendingEcrm() {
        return pendingEcrm;
    }

    public String getBirthdayDateStringRepresentation() {
        return birthdayDateStringRepresentation;
    }

    public Integer getNumberChild() {
        return numberChild;
    }

    public void setPendingEcrm(Integer pendingEcrm) {
        this.pendingEcrm = pendingEcrm;
    }

    public void setBirthdayDateStringRepresentation(String birthdayDateStringRepresentation) {
        this.birthdayDateStringRepresentation = birthdayDateStringRepresentation;
    }

    public void setNumberChild(Integer numberChild) {
        this.numberChild = numberChild;
    }

    public String getChildBirthDay() {
        return childBirthDay;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setChildBirthDay(String childBirthDay) {
        this.childBirthDay = childBirthDay;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getCouponNews() {
        return couponNews;
    }

    public String getProductNews() {
        return productNews;
    }

    public void setCouponNews(String couponNews) {
        this.couponNews = couponNews;
    }

    public void setProductNews(String productNews) {
        this.productNews = productNews;
    }

    public String getSpecialGiftNews() {
        return specialGiftNews;
    }

    public void setSpecialGiftNews(String specialGiftNews) {
        this.specialGiftNews = specialGiftNews;
    }

    public String getUserId() {
        return userId;
    }

    public String getMemId() {
        return memId;
    }

    public String getPassword() {
        return password;
    }

    public Integer getMasscotId() {
        return masscotId;
    }

    public String getPointCardDisplay() {
        return pointCardDisplay;
    }

    public Integer getPointCardType() {
        return pointCardType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMemId(String memId) {
        this.memId = memId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMasscotId(Integer masscotId) {
        this.masscotId = masscotId;
    }

    public void setPointCardDisplay(String pointCardDisplay) {
        this.pointCardDisplay = pointCardDisplay;
    }

    public void setPointCardType(Integer pointCardType) {
        this.pointCardType = pointCardType;
    }

    public String getStateId() {
        return stateId;
    }

    public String getState() {
        return state;
    }

    public String getRegion() {
        return region;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public TreeMap<String, Object> getAdvRsv() {
        return AdvRsv;
    }

    /**
     * Stores the given map reference itself, so later changes to that map show up in this object.
     */
    public void setAdvRsv(TreeMap<String, Object> advRsv) {
        AdvRsv = advRsv;
    }

    public String getPushNewsCampain() {
        return pushNewsCampain;
    }

    public void setPushNewsCampain(String pushNewsCampain) {
        this.pushNewsCampain = pushNewsCampain;
    }

    public Boolean getReceiveKetchupPushNotifications() {
        return receiveKetchupPushNotifications;
    }

    public void setReceiveKetchupPushNotifications(Boolean receiveKetchupPushNotifications) {
        this.receiveKetchupPushNotifications = receiveKetchupPushNotifications;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIsRegistered() {
        return isRegistered;
    }

    public void setIsRegistered(String isRegistered) {
        this.isRegistered = isRegistered;
    }

    public String getIsConnectedFacebook() {
        return isConnectedFacebook;
    }

    public void setIsConnectedFacebook(String isConnectedFacebook) {
        this.isConnectedFacebook = isConnectedFacebook;
    }

    public String getIsConnectedTwitter() {
        return isConnectedTwitter;
    }

    public void setIsConnectedTwitter(String isConnectedTwitter) {
        this.isConnectedTwitter = isConnectedTwitter;
    }

    public Boolean getNewNGLP2appUser() {
        return newNGLP2appUser;
    }

    public void setNewNGLP2appUser(Boolean newNGLP2appUser) {
        this.newNGLP2appUser = newNGLP2appUser;
    }

    public String getAdvExId() {
        return AdvExId;
    }
    public String getDPointNo() {
        return DPointNo;
    }

    public void setAdvExId(String advExId) {
        AdvExId = advExId;
    }

    public void setDPointNo(String dPointNo) {
        DPointNo = dPointNo;
    }
}
