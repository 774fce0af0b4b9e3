package jp.co.ralnotra.android.overflow.view.store

import jp.co.ralnotra.android.util.SpUtil

object AppUtils {
    private const val KEY_COUPON_REFRESH_TIME = "coupon_refresh_time"

    /** When the coupons are next due to be loaded again (epoch ms), as the app keeps it; 0 when it keeps none. */
    fun getCouponRefreshTime(): Long = SpUtil.get()?.getLong(KEY_COUPON_REFRESH_TIME, 0L) ?: 0L
}
