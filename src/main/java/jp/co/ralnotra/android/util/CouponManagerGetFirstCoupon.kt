/*
 * Narrows a coupon query to records whose mergedId field contains the given string. It returns
 * null instead of a query when either the id or the incoming query is null.
 */
package jp.co.ralnotra.android.util

import io.realm.RealmQuery

import jp.co.ralnotra.android.database.DatabaseManager
import jp.co.ralnotra.android.model.Coupon

/**
 * mergedId を含むクーポンに絞り込む条件。
 */
private class CouponManagerGetFirstCoupon(private val mergedId: String?) : DatabaseManager.WhereConstraint<Coupon>() {
    override fun constraint(realmQuery: RealmQuery<Coupon>?): RealmQuery<Coupon>? {
        if (mergedId != null && realmQuery != null) {
            return realmQuery.contains("mergedId", mergedId)
        }
        return null
    }
}
