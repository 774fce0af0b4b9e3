/*
 * Tracks whether drive-thru is available for the store in StoreCache.couponStore and reports
 * changes to the delegate. checkDriveThruAvailability reads that store's drive-thru service hours
 * and passes the result to setDriveThruAvailability, which notifies only when the value changes.
 */
package jp.co.ralnotra.android.view.clr

import com.dorreria.orderandpay.sdk.stores.models.Store

import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.overflow.model.hasDriveThruServiceHours

/**
 * Drive Thru 可用性管理器
 */
class CLRDriveThruManager(
    var delegate: CLRViewModelDelegate?
) {
    /**
     * Starts as true, so a first check that finds no hours notifies false, while a first true
     * result sends nothing.
     */
    private var _isDriveThruAvailable: Boolean = true

    val isDriveThruAvailable: Boolean
        get() = _isDriveThruAvailable

    private fun getCurrentStore(): Store? {
        return StoreCache.couponStore
    }
    
    /**
     * 檢查 Drive Thru 可用性
     * 基於店鋪的服務時間信息
     */
    fun checkDriveThruAvailability() {
        val currentStore = getCurrentStore()
        // A missing store counts as unavailable.
        val isAvailable = currentStore?.hasDriveThruServiceHours() ?: false
        setDriveThruAvailability(isAvailable)
    }
    
    /**
     * 設置 Drive Thru 可用性
     */
    fun setDriveThruAvailability(isAvailable: Boolean) {
        if (_isDriveThruAvailable != isAvailable) {
            _isDriveThruAvailable = isAvailable
            delegate?.vmDidUpdateDriveThruAvailability(isAvailable)
        }
    }
}
