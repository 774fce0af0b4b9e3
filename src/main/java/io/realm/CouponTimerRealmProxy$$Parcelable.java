/*
 * Lets a CouponTimerRealmProxy be parcelled through the CouponTimer$$Parcelable constructor,
 * adding nothing of its own.
 */
package io.realm;

import jp.co.ralnotra.android.model.CouponTimer$$Parcelable;

/**
 * Parcelable wrapper for "io.realm.CouponTimerRealmProxy".
 */
public class CouponTimerRealmProxy$$Parcelable extends CouponTimer$$Parcelable
{


    public CouponTimerRealmProxy$$Parcelable(CouponTimerRealmProxy couponTimer$$0) {
        super(couponTimer$$0);
    }

}
