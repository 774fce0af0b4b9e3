/*
 * Derives an Int coupon id from the instance string's hashCode, with null giving 0.
 */
package jp.co.ralnotra.android.job

object IDGenJob {

    fun couponId(coupInstanceId: String?) : Int {
        return coupInstanceId?.hashCode() ?: 0
    }

}
