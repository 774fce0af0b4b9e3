package jp.co.ralnotra.android.util

/**
 * [CouponManager.getCoupon] で CLR/MOP クーポンの読み込み処理を実行し、その結果を返す。
 */
internal suspend fun getCouponClrOrMop(loadClrOrMop: suspend () -> Boolean): Boolean = loadClrOrMop()
