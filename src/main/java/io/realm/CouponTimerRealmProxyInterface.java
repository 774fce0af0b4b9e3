/*
 * Declares the expireTime getter and setter that CouponTimerRealmProxy's static helpers call
 * through casts.
 */
package io.realm;

public interface CouponTimerRealmProxyInterface {
    public long realmGet$expireTime();
    public void realmSet$expireTime(long value);
}
