/*
 * Captures the generic type List<CouponBanner> so Gson can deserialize banner arrays despite
 * erasure.
 */
package jp.co.ralnotra.android.util

import com.google.gson.reflect.TypeToken

import jp.co.ralnotra.android.model.CouponBanner

private class CouponManagerHandleCouponBannerListType : TypeToken<List<CouponBanner>>()
