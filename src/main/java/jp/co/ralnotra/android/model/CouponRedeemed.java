/*
 * Realm record of a used coupon, keyed by merged id, so each merged id is stored at most once. It
 * keeps the generator, coupon id and instance id of the coupon, a redeemed id and an order number.
 * It also holds copies of the offer's display texts. Every field is reached through a plain getter
 * and setter.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 *
 * 利用済みクーポンの情報を管理するモデルクラス.
 *
 */
public class CouponRedeemed extends RealmObject {

    /**
     * Realm rejects inserting a second object whose merged id already exists, so this value must
     * be unique per redemption.
     */
    @PrimaryKey
    protected String mergedId;

    /**
     * Set to 0 by the constructor and stays there unless setCouponGenerator is called.
     */
    protected int couponGenerator;

    protected int couponId;

    protected String couponInstanceId;

    protected int redeemedId;

    protected int orderNumber;

    protected String offerType;
    protected String offerTypeColor;
    protected String typeText;
    protected String title;
    protected String subTitle;
    protected String description;
    protected String redemptionText;


    /**
     * Realm needs a public no-argument constructor to create instances; this one also sets the
     * generator to 0 explicitly.
     */
    public CouponRedeemed() {
        this.couponGenerator = 0;
    }

    public int getCouponGenerator() {
        return couponGenerator;
    }

    public void setCouponGenerator(int couponGenerator) {
        this.couponGenerator = couponGenerator;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getCouponInstanceId() {
        return couponInstanceId;
    }

    public void setCouponInstanceId(String couponInstanceId) {
        this.couponInstanceId = couponInstanceId;
    }

    public int getRedeemedId() {
        return redeemedId;
    }

    public void setRedeemedId(int redeemedId) {
        this.redeemedId = redeemedId;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOfferType() {
        return offerType;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public String getOfferTypeColor() {
        return offerTypeColor;
    }

    public void setOfferTypeColor(String offerTypeColor) {
        this.offerTypeColor = offerTypeColor;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRedemptionText() {
        return redemptionText;
    }

    public void setRedemptionText(String redemptionText) {
        this.redemptionText = redemptionText;
    }

    public void setMergedId(String mergedId) {
        this.mergedId = mergedId;
    }

    public String getMergedId() {
        return mergedId;
    }
}
