/*
 * Realm record marking a coupon as a favorite. It is keyed by merged id, so a coupon can be stored
 * once, and keeps the generator and coupon id alongside.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 *
 * お気に入りを管理するモデルクラス.
 *
 */
public class Favorite extends RealmObject {

    @PrimaryKey
    protected String mergedId;

    protected int couponGenerator;

    protected int couponId;

    /**
     * This is the no-argument constructor Realm requires, and it starts the generator at 0.
     */
    public Favorite() {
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

    public String getMergedId() {
        return mergedId;
    }

    public void setMergedId(String mergedId) {
        this.mergedId = mergedId;
    }

}
