/*
 * Lets a CouponRedeemedRealmProxy be parcelled by passing it to the CouponRedeemed$$Parcelable
 * constructor, adding no behaviour of its own.
 */
package io.realm;

import jp.co.ralnotra.android.model.CouponRedeemed$$Parcelable;

/**
 * Parcelable wrapper for "io.realm.CouponRedeemedRealmProxy".
 */
public class CouponRedeemedRealmProxy$$Parcelable extends CouponRedeemed$$Parcelable
{


    public CouponRedeemedRealmProxy$$Parcelable(CouponRedeemedRealmProxy couponRedeemed$$0) {
        super(couponRedeemed$$0);
    }

}
