/*
 * Realm record storing one long expiry time through a plain getter and setter, next to a public
 * DEFAULT_TIME constant.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmObject;

/**
 *
 * クーポンの有効期限を管理するモデルクラス.
 *
 */
public class CouponTimer extends RealmObject {

    public static final long DEFAULT_TIME = 0x1B7740;
    private long expireTime;

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
