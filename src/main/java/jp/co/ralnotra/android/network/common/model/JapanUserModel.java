/*
 * Holds the profile and flag values as plain mutable fields, each with one getter and one setter
 * and no other logic, so a Gson pass over the exposed fields can save and restore the whole
 * object. Values are boxed (Integer, Boolean, TreeMap), so a missing value stays null and can be
 * told apart from 0 or false. Four flags also have is-style readers that return the same fields as
 * their get-style ones.
 */
package jp.co.ralnotra.android.network.common.model;

import com.google.gson.annotations.Expose;

import java.util.TreeMap;

/**
 * The user's profile and settings as the app keeps them on the device (ContentsManager.Preference
 * stores it as JSON of the exposed fields) and exchanges them with the CRM consumer record
 * (Consumer4Vmob). The login state flags start false; the other values are null until known.
 */
public class JapanUserModel {
    @Expose
    protected String memberId;
    @Expose
    protected String userName;
    @Expose
    protected String email;
    @Expose
    protected String password;
    @Expose
    protected String nickName;
    @Expose
    protected String firstName;
    @Expose
    protected String lastName;
    /**
     * This is an Integer, not an int, so it may be null; a caller that unboxes it without a check
     * gets a NullPointerException, and the same holds for the other Integer and Boolean fields.
     */
    @Expose
    protected Integer gender;
    @Expose
    protected String birthDay;
    @Expose
    protected Integer numberChild;
    @Expose
    protected String childBirthDay;
    @Expose
    protected String zipCode;
    @Expose
    protected String state;
    @Expose
    protected String region;
    @Expose
    protected Integer jobType;
    @Expose
    protected Integer pendingEcrm;
    @Expose
    protected Integer mascotId;
    @Expose
    protected String userId;
    @Expose
    protected String memId;
    /**
     * The JSON key is "AdvExId" with a capital A, because the key is the field name and not the
     * accessor name.
     */
    @Expose
    protected String AdvExId;
    /**
     * Gson reads Object values back as its own types: numbers become Double and nested objects
     * become LinkedTreeMap, so a value saved as 3 comes back as 3.0. TreeMap keeps its keys in
     * String order, which is also the order in which they are written.
     */
    @Expose
    protected TreeMap<String, Object> AdvRsv;
    /**
     * The JSON key is "DPointNo", taken from the field name, while the accessors are getDPointNo
     * and setDPointNo.
     */
    @Expose
    protected String DPointNo;
    @Expose
    protected String felicaId;
    /**
     * The stored key is "isEnableMFA", but Kotlin sees the property as enableMFA through
     * getEnableMFA and setEnableMFA.
     */
    @Expose
    protected Boolean isEnableMFA;
    @Expose
    protected Boolean couponNews;
    @Expose
    protected Boolean productNews;
    @Expose
    protected Boolean specialGiftNews;
    @Expose
    protected Boolean deprecatedPushMessage;
    @Expose
    protected Boolean receiveKetchupPushNotifications;
    /**
     * Set at construction; Gson builds through the implicit no-argument constructor, so stored
     * JSON that lacks this key still reads back false. An explicit JSON null would set the field
     * to null.
     */
    @Expose
    protected Boolean isRegistered = false;
    /**
     * Unlike isRegistered, loggedIn and convertedUser, this flag has no initializer and stays null
     * until it is set or read from storage.
     */
    @Expose
    protected Boolean isConnectedFacebook;
    @Expose
    protected Boolean isConnectedTwitter;
    @Expose
    protected Boolean newNGLP2appUser;
    @Expose
    protected Boolean skip;
    @Expose
    protected Boolean loggedIn = false;
    /**
     * Defaults to false on construction, like loggedIn above.
     */
    @Expose
    protected Boolean convertedUser = false;
    @Expose
    protected Boolean confirmWhenClaim;
    @Expose
    protected String lastRCN;
    @Expose
    protected String pendingRCN;
    @Expose
    protected String lastDCN;
    @Expose
    protected String pendingDCN;
    @Expose
    protected Boolean registeredRPoint;
    @Expose
    protected Boolean registeredDPoint;
    @Expose
    protected String accessTokenTw;
    @Expose
    protected String thirdPartyUserIdTw;
    @Expose
    protected String thirdPartySecretTw;
    @Expose
    protected String accessTokenFb;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public Integer getNumberChild() {
        return numberChild;
    }

    public void setNumberChild(Integer numberChild) {
        this.numberChild = numberChild;
    }

    public String getChildBirthDay() {
        return childBirthDay;
    }

    public void setChildBirthDay(String childBirthDay) {
        this.childBirthDay = childBirthDay;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public Integer getJobType() {
        return jobType;
    }

    public void setJobType(Integer jobType) {
        this.jobType = jobType;
    }

    public Integer getPendingEcrm() {
        return pendingEcrm;
    }

    public void setPendingEcrm(Integer pendingEcrm) {
        this.pendingEcrm = pendingEcrm;
    }

    public Integer getMascotId() {
        return mascotId;
    }

    public void setMascotId(Integer mascotId) {
        this.mascotId = mascotId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMemId() {
        return memId;
    }

    public void setMemId(String memId) {
        this.memId = memId;
    }

    public String getAdvExId() {
        return AdvExId;
    }

    public void setAdvExId(String AdvExId) {
        this.AdvExId = AdvExId;
    }

    /**
     * Returns the held map itself and not a copy, so a caller's changes to it show in this model
     * and in the next save.
     */
    public TreeMap<String, Object> getAdvRsv() {
        return AdvRsv;
    }

    /**
     * Keeps the map it is given as it is; later changes the caller makes to that map reach this
     * model.
     */
    public void setAdvRsv(TreeMap<String, Object> AdvRsv) {
        this.AdvRsv = AdvRsv;
    }

    public String getDPointNo() {
        return DPointNo;
    }

    public void setDPointNo(String DPointNo) {
        this.DPointNo = DPointNo;
    }

    public String getFelicaId() {
        return felicaId;
    }

    public void setFelicaId(String felicaId) {
        this.felicaId = felicaId;
    }

    /**
     * Reads the field isEnableMFA, since the accessors drop the "is" prefix that the field name
     * carries.
     */
    public Boolean getEnableMFA() {
        return isEnableMFA;
    }

    public void setEnableMFA(Boolean isEnableMFA) {
        this.isEnableMFA = isEnableMFA;
    }

    public Boolean getCouponNews() {
        return couponNews;
    }

    public void setCouponNews(Boolean couponNews) {
        this.couponNews = couponNews;
    }

    public Boolean getProductNews() {
        return productNews;
    }

    public void setProductNews(Boolean productNews) {
        this.productNews = productNews;
    }

    public Boolean getSpecialGiftNews() {
        return specialGiftNews;
    }

    public void setSpecialGiftNews(Boolean specialGiftNews) {
        this.specialGiftNews = specialGiftNews;
    }

    public Boolean getDeprecatedPushMessage() {
        return deprecatedPushMessage;
    }

    public void setDeprecatedPushMessage(Boolean deprecatedPushMessage) {
        this.deprecatedPushMessage = deprecatedPushMessage;
    }

    public Boolean getReceiveKetchupPushNotifications() {
        return receiveKetchupPushNotifications;
    }

    public void setReceiveKetchupPushNotifications(Boolean receiveKetchupPushNotifications) {
        this.receiveKetchupPushNotifications = receiveKetchupPushNotifications;
    }

    /**
     * Returns the same field as isRegistered(), so either reader may be used, and setRegistered
     * changes both.
     */
    public Boolean getRegistered() {
        return isRegistered;
    }

    public void setRegistered(Boolean isRegistered) {
        this.isRegistered = isRegistered;
    }

    public Boolean getConnectedFacebook() {
        return isConnectedFacebook;
    }

    public void setConnectedFacebook(Boolean isConnectedFacebook) {
        this.isConnectedFacebook = isConnectedFacebook;
    }

    /**
     * Returns the same field as isConnectedTwitter().
     */
    public Boolean getConnectedTwitter() {
        return isConnectedTwitter;
    }

    public void setConnectedTwitter(Boolean isConnectedTwitter) {
        this.isConnectedTwitter = isConnectedTwitter;
    }

    /**
     * Returns the same field as isNewNGLP2appUser().
     */
    public Boolean getNewNGLP2appUser() {
        return newNGLP2appUser;
    }

    public void setNewNGLP2appUser(Boolean newNGLP2appUser) {
        this.newNGLP2appUser = newNGLP2appUser;
    }

    public Boolean getSkip() {
        return skip;
    }

    public void setSkip(Boolean skip) {
        this.skip = skip;
    }

    /**
     * Returns the same field as isLoggedIn(): false by default, and null only after
     * setLoggedIn(null) or a stored JSON null.
     */
    public Boolean getLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(Boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public Boolean getConvertedUser() {
        return convertedUser;
    }

    public void setConvertedUser(Boolean convertedUser) {
        this.convertedUser = convertedUser;
    }

    public Boolean getConfirmWhenClaim() {
        return confirmWhenClaim;
    }

    public void setConfirmWhenClaim(Boolean confirmWhenClaim) {
        this.confirmWhenClaim = confirmWhenClaim;
    }

    public String getLastRCN() {
        return lastRCN;
    }

    public void setLastRCN(String lastRCN) {
        this.lastRCN = lastRCN;
    }

    public String getPendingRCN() {
        return pendingRCN;
    }

    public void setPendingRCN(String pendingRCN) {
        this.pendingRCN = pendingRCN;
    }

    public String getLastDCN() {
        return lastDCN;
    }

    public void setLastDCN(String lastDCN) {
        this.lastDCN = lastDCN;
    }

    public String getPendingDCN() {
        return pendingDCN;
    }

    public void setPendingDCN(String pendingDCN) {
        this.pendingDCN = pendingDCN;
    }

    public Boolean getRegisteredRPoint() {
        return registeredRPoint;
    }

    public void setRegisteredRPoint(Boolean registeredRPoint) {
        this.registeredRPoint = registeredRPoint;
    }

    public Boolean getRegisteredDPoint() {
        return registeredDPoint;
    }

    public void setRegisteredDPoint(Boolean registeredDPoint) {
        this.registeredDPoint = registeredDPoint;
    }

    public String getAccessTokenTw() {
        return accessTokenTw;
    }

    public void setAccessTokenTw(String accessTokenTw) {
        this.accessTokenTw = accessTokenTw;
    }

    public String getThirdPartyUserIdTw() {
        return thirdPartyUserIdTw;
    }

    public void setThirdPartyUserIdTw(String thirdPartyUserIdTw) {
        this.thirdPartyUserIdTw = thirdPartyUserIdTw;
    }

    public String getThirdPartySecretTw() {
        return thirdPartySecretTw;
    }

    public void setThirdPartySecretTw(String thirdPartySecretTw) {
        this.thirdPartySecretTw = thirdPartySecretTw;
    }

    public String getAccessTokenFb() {
        return accessTokenFb;
    }

    public void setAccessTokenFb(String accessTokenFb) {
        this.accessTokenFb = accessTokenFb;
    }

    /** Kotlin callers read and write these flags as isLoggedIn and isRegistered. */
    public Boolean isLoggedIn() {
        // Returns the boxed value, so a caller that tests it as a boolean must handle null.
        return loggedIn;
    }

    public Boolean isRegistered() {
        // Returns the same field as getRegistered, which starts false.
        return isRegistered;
    }

    /** Kotlin callers read and write this flag as isConnectedTwitter. */
    public Boolean isConnectedTwitter() {
        return isConnectedTwitter;
    }

    /** Kotlin callers read and write this flag as isNewNGLP2appUser. */
    public Boolean isNewNGLP2appUser() {
        return newNGLP2appUser;
    }
}
