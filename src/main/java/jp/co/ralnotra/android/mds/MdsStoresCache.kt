/*
 * Process-wide singleton that holds the store directory, the available-store EDT data and pending
 * EDT values, all as shared mutable state. Its checks only read these fields, so callers must fill
 * dir and edtAvailableStore before hasFullData returns true, and clearEdtStore resets only the
 * available-store part.
 */
package jp.co.ralnotra.android.mds

import jp.co.ralnotra.android.model.mds.AvailableStore
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.wmop.model.proto.McdDir

object MdsStoresCache {
    var dir: McdDir.Dir? = null
    var edtAvailableStore: AvailableStore? = null

    var paymentMethodChanged = false
    var newImmediateOrderEdt: Int? = null
    var newScheduleOrderEdt: Long? = null

    var tmpDeliveredEdtStore: EdtStore? = null

    fun hasAllStores() = dir != null

    fun hasFullData() = dir != null && edtAvailableStore != null

    fun hasImmediateOrderUpdate(mdsConfig: MdsConfig?): Boolean {
        val immediateOrderEdt = newImmediateOrderEdt ?: return false
        // True only when a new value is pending, the config is in immediate mode, and its EDT is
        // unset or different: pending 30 against config 25 gives true, against 30 gives false.
        return mdsConfig?.isImmediateOrder == true
                && (mdsConfig.immediateOrderEdt == null || immediateOrderEdt != mdsConfig.immediateOrderEdt)
    }

    fun hasScheduleOrderUpdate(mdsConfig: MdsConfig?): Boolean {
        val scheduleOrderEdt = newScheduleOrderEdt ?: return false
        return mdsConfig?.isScheduleOrder == true
                && (mdsConfig.scheduleOrderEdt == null || scheduleOrderEdt != mdsConfig.scheduleOrderEdt)
    }

    /**
     * A stored delivered EDT store is the only thing this checks.
     */
    fun recreateWithImmediateOrder() = tmpDeliveredEdtStore != null

    fun clearEdtStore() {
        edtAvailableStore = null
    }
}
