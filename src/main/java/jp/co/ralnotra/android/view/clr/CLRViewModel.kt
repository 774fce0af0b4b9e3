/*
 * Acts as a facade over four helpers, an error handler, an offer cache, a drive-thru manager and a
 * cart manager, and forwards each public call to one of them. It holds the single UI delegate
 * through a WeakReference. The managers are created with null delegates and receive the current
 * delegate in init and again each time the delegate property is set. The cart manager is given
 * viewModelScope as its coroutine scope. clearLocalCartData and the refresh variant of deleting
 * breakfast coupons also work on CLRCartVariables directly and report the resulting cart list to
 * the delegate.
 */
package jp.co.ralnotra.android.view.clr

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.lang.ref.WeakReference
import jp.co.ralnotra.android.model.clr.CLROffer
import jp.co.ralnotra.android.overflow.network.repositorys.ICLRRepository
import jp.co.ralnotra.android.util.CLRDataSourceManager

/**
 * CLR機能全体を統括する共通ViewModel
 * 各ビューでこのViewModelを使用して共通のカート操作を行う
 */
class CLRViewModel(
    private val storeId: String?,
    private val repository: ICLRRepository = CLRDataSourceManager.repository,
    delegate: CLRViewModelDelegate
) : ViewModel() {
    
    // デリゲートパターンでコールバックを処理（WeakReferenceで循環参照を防ぐ）
    private var _delegate: WeakReference<CLRViewModelDelegate>? = WeakReference(delegate)
    /**
     * The getter returns null once the referent has been collected or after onCleared.
     */
    var delegate: CLRViewModelDelegate?
        get() = _delegate?.get()
        set(value) {
            // Assigning null drops the reference, and the managers are then updated so they
            // receive the same value.
            _delegate = value?.let { WeakReference(it) }
            // 各マネージャーにもデリゲートを設定
            updateManagerDelegates()
        }
    
    // 分離されたマネージャークラス
    private val errorHandler = CLRErrorHandler(null)
    /**
     * errorHandler must be declared first because both this manager and cartManager take it as a
     * constructor argument.
     */
    private val offerCacheManager = CLROfferCacheManager(repository, errorHandler)
    private val driveThruManager = CLRDriveThruManager(null)
    private val cartManager = CLRCartManager(
        repository, 
        offerCacheManager, 
        errorHandler,
        null,
        null,
        coroutineScope = viewModelScope
    )
    
    // ===== Initialization =====
    
    init {
        // 各マネージャーにデリゲートを設定
        updateManagerDelegates()
    }
    
    // ===== Private Methods =====
    
    /**
     * 各マネージャーのデリゲートを更新
     */
    private fun updateManagerDelegates() {
        // The init block calls this after all the manager properties exist, because Kotlin runs
        // initializers in the order they are written. The delegate is read once, so every manager
        // receives the same instance, or null.
        val delegate = this.delegate
        errorHandler.delegate = delegate
        driveThruManager.delegate = delegate
        cartManager.viewModelDelegate = delegate
    }
    
    // ===== Public APIs =====
    /**
     * 共通のカート追加処理
     */
    fun addCouponByOfferId(offerId: String, venueId: String?, positionInList: Int = -1, offerInstanceId: String? = null) {
        // storeId from the constructor is added to the call, and a positionInList of -1 is the
        // default when no position is given.
        cartManager.addCouponByOfferId(offerId, venueId, storeId, positionInList, offerInstanceId)
    }


    /**
     * ローカルにあるCLR関連のデータを強制消去し、カート表示を更新する
     */
    fun clearLocalCartData() {
        // Only the local state is cleared, with no repository call, and the delegate is sent an
        // empty list at once.
        CLRCartVariables.clean()
        delegate?.vmDidUpdateShoppingCart(emptyList())
    }
    

    /**
     * 朝マッククーポンを削除
     */
    fun deleteBreakfastExclusiveCoupons(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        cartManager.deleteBreakfastExclusiveCoupons(onSuccess, onError)
    }

    /**
     * 朝マッククーポンを削除して、表示を更新
     */
    fun deleteBreakfastExclusiveCouponsAndRefresh(
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // On success, the carts are rebuilt from CLRCartVariables and reported to the delegate
        // before the caller's onSuccess runs. Errors go straight to onError without notifying the
        // delegate.
        deleteBreakfastExclusiveCoupons(
            onSuccess = {
                val cartItemList = CLRCartVariables.convertToCarts()
                delegate?.vmDidUpdateShoppingCart(cartItemList)
                onSuccess()
            },
            onError = onError
        )
    }

    /**
     * ドライブスルー可用性をチェック
     */
    fun checkDriveThruAvailability() {
        driveThruManager.checkDriveThruAvailability()
    }
    
    /**
     * ドライブスルー可用性を取得
     */
    fun isDriveThruAvailable(): Boolean {
        // Returns the result of the last check; this call does not start a new check.
        return driveThruManager.isDriveThruAvailable
    }

    override fun onCleared() {
        super.onCleared()
        // After this the delegate getter returns null, so later calls such as clearLocalCartData
        // notify no one.
        _delegate = null
    }
    
    /**
     * オファーキャッシュからCLROfferを取得（QRコード画面用）
     */
    fun getOfferCacheForQrcode(): Map<String, CLROffer> {
        return offerCacheManager.getOfferCacheForQrcode()
    }
    
    /**
     * CLROfferリストでキャッシュを外部から更新
     */
    fun updateOfferCacheFromCLROffers(clrOffers: List<CLROffer>) {
        offerCacheManager.updateOfferCacheFromCLROffers(clrOffers)
    }
    
    /**
     * カートを読み込んでクリア
     */
    fun loadCartsAndClear() {
        cartManager.loadCartsAndClear()
    }
    
    /**
     * すべてのカートを削除
     */
    fun clearAllCarts() {
        cartManager.clearAllCarts()
    }
    
    /**
     * 個別の予約を削除（Delete API）
     * @param offerId 対象のオファーID
     * @param cartItemId カート内アイテムID
     */
    fun deleteOneReservationByOfferId(offerId: String, cartItemId: String? = null) {
        // cartItemId is optional and is passed through as null when omitted.
        cartManager.deleteOneReservationByOfferId(offerId, cartItemId)
    }

}
