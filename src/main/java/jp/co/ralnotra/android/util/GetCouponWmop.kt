package jp.co.ralnotra.android.util

/**
 * [CouponManager.getCoupon] で WMOP クーポンの読み込み処理を実行し、その結果を返す。
 */
internal suspend fun getCouponWmop(loadWmop: suspend () -> Boolean): Boolean = loadWmop()
