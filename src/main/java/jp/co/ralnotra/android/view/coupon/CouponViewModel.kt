package jp.co.ralnotra.android.view.coupon

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.ralnotra.android.database.DatabaseManager
import jp.co.ralnotra.android.event.coupon.PendingUseCoupon
import jp.co.ralnotra.android.kotlinx.isKODO
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.model.CouponRedeemed
import jp.co.ralnotra.android.util.CouponManager
import jp.co.ralnotra.android.util.Logger
import kotlinx.coroutines.launch

/**
 * ViewModel for coupon management, loading coupons through CouponManager.
 */
class CouponViewModel(private val storeId: String? = null) : ViewModel() {
    
    // Coupon data sources
    enum class CouponDataSource {
        CLR,
    }
    
    // Current data source
    private var currentDataSource: CouponDataSource = getDataSourceForCurrentStore()
    
    // Get the appropriate data source based on current configuration
    private fun getDataSourceForCurrentStore(): CouponDataSource {
        return CouponDataSource.CLR
    }
    
    // Flag to track first load
    private var isFirstLoad = true
    
    // Get all available data sources
    val availableDataSources: List<CouponDataSource>
        get() = listOf(CouponDataSource.CLR)

    fun getCurrentDataSource(): CouponDataSource {
        return currentDataSource
    }

    /**
     * This only records the source. Nothing reloads until the next load call.
     */
    fun setCurrentDataSource(dataSource: CouponDataSource) {
        currentDataSource = dataSource
    }
    
    /**
     * Get descriptive text for a data source
     */
    fun getDataSourceDescription(dataSource: CouponDataSource): String {
        return when (dataSource) {
            // This when is exhaustive, so a new enum value will not compile until it gets a
            // description here.
            CouponDataSource.CLR -> "CLR Coupons"
        }
    }


    
    /**
     * Get count of KODO coupons from the database
     */
    fun getKODOCouponCount(): Int {
        // Any failure, including a null database result, yields 0, so 0 does not prove there are
        // no KODO coupons.
        return try {
            val allCoupons = DatabaseManager.load(CouponRedeemed::class.java)!!
            var kodoCount = 0
            
            // Counting is per redeemed row, so two rows with the same mergedId count twice. Rows
            // with no matching coupon are skipped.
            allCoupons.forEach { redeemedCoupon ->
                val coupon = CouponManager.getFirstCoupon(redeemedCoupon.mergedId)
                if (coupon != null && coupon.isKODO) {
                    kodoCount++
                }
            }
            
            Logger.debug("CouponViewModel", "getKODOCouponCount: found ${kodoCount} KODO coupons out of ${allCoupons.size} total")
            kodoCount
        } catch (e: Exception) {
            Logger.error("CouponViewModel", "Error counting KODO coupons", e)
            0
        }
    }
    
    /**
     * Check if a coupon is a CLR coupon
     */
    fun isCLRCoupon(coupon: Coupon): Boolean {
        // Generator values outside 10/11 and 0/1 make both this and isTraditionalCoupon return
        // false.
        return coupon.couponGenerator == Coupon.CouponGenerator.CLR_NORMAL || 
               coupon.couponGenerator == Coupon.CouponGenerator.CLR_REWARD
    }
    
    /**
     * Check if a coupon is a traditional coupon
     */
    fun isTraditionalCoupon(coupon: Coupon): Boolean {
        return coupon.couponGenerator == Coupon.CouponGenerator.VMOB_NORMAL || 
               coupon.couponGenerator == Coupon.CouponGenerator.VMOB_REWARD
    }


    
    /**
     * Load coupons through CouponManager
     * 
     * @param tag An optional tag passed on to CouponManager
     * @param pendingUseCoupon An optional specific coupon that was selected for use
     * @param targetCoupon An optional target coupon passed on to CouponManager
     * @param dataSource An optional parameter to specify which API to use, defaults to the current store's data source
     */
    fun loadCoupons(
        tag: String? = null,
        pendingUseCoupon: PendingUseCoupon? = null,
        targetCoupon: PendingUseCoupon? = null,
        dataSource: CouponDataSource? = null
    ) {
        viewModelScope.launch {
            // A null dataSource falls back to the store default, not to currentDataSource, so
            // calling with no argument undoes an earlier switch.
            try {
                // Set data source based on parameter or the current store's default
                val actualDataSource = dataSource ?: getDataSourceForCurrentStore()

                // Update the current data source if it changed
                if (currentDataSource != actualDataSource) {
                    Logger.debug("CouponViewModel", "Data source updated from $currentDataSource to $actualDataSource")
                    currentDataSource = actualDataSource
                }
                
                Logger.debug("CouponViewModel", "Loading coupons with data source: $actualDataSource, isFirstLoad: $isFirstLoad")
                
                // Load coupons using CouponManager with the appropriate data source
                CouponManager.getCoupon(
                    tag,
                    pendingUseCoupon,
                    targetCoupon,
                    actualDataSource,
                    isFirstLoad,
                    isFirstLoad
                )
                
                // Clear first load flag
                if (isFirstLoad) {
                    // This is cleared only after getCoupon returns without throwing, so a failed
                    // first load is retried as a first load.
                    isFirstLoad = false
                }
            } catch (e: Exception) {
                Logger.error("CouponViewModel", "Error loading coupons: ${e.message}", e)
            }
        }
    }
    
    /**
     * Reload coupons from CouponManager using the current data source
     */
    fun refreshCoupons(
        tag: String? = null,
        pendingUseCoupon: PendingUseCoupon? = null,
        targetCoupon: PendingUseCoupon? = null
    ) {
        // Passing currentDataSource explicitly keeps the selected source, where a null would reset
        // it to the store default.
        loadCoupons(tag, pendingUseCoupon, targetCoupon, currentDataSource)
    }
    
    /**
     * Reset the first load flag to allow coupons to be reloaded
     */
    fun resetFirstLoadFlag() {
        // The next load passes true for both first-load arguments of getCoupon.
        isFirstLoad = true
        Logger.debug("CouponViewModel", "First load flag reset")
    }
    
    /**
     * Switch to a different data source and load coupons from it
     * @param dataSource The data source to switch to
     * @param tag An optional tag passed on to CouponManager
     * @param pendingUseCoupon An optional specific coupon that was selected for use
     * @param targetCoupon An optional target coupon passed on to CouponManager
     */
    fun switchDataSource(
        dataSource: CouponDataSource,
        tag: String? = null,
        pendingUseCoupon: PendingUseCoupon? = null,
        targetCoupon: PendingUseCoupon? = null
    ) {
        // Selecting the source already in use does nothing and loads nothing. Use refreshCoupons
        // to reload.
        if (currentDataSource != dataSource) {
            // The source is set before loading, so loadCoupons sees no change and logs no update.
            currentDataSource = dataSource
            Logger.debug("CouponViewModel", "Switched data source to: $dataSource")
            
            // Immediately load coupons from the new data source
            loadCoupons(tag, pendingUseCoupon, targetCoupon, dataSource)
        }
    }
}
