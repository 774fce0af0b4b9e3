package jp.co.ralnotra.android.view.clr

import jp.co.ralnotra.android.model.clr.CLRCart

/**
 * CLR ViewModel通信用のデリゲートインターフェース
 * ViewModelからUIへの通信を一元管理
 */
interface CLRViewModelDelegate {
    /**
     * クーポンが追加されたときの処理
     * @param success 成功フラグ
     */
    fun vmDidAddCoupon(success: Boolean)
    
    /**
     * カートが削除されたときの処理
     * @param success 成功フラグ
     */
    fun vmDidDeleteCart(success: Boolean)
    
 /**
     * 個別の予約が削除されたときの処理
     * @param success 成功フラグ
     */
    fun vmDidDeleteReservation(success: Boolean)
    
    /**
     * API エラー発生時の処理
     * @param title エラータイトル
     * @param message エラーメッセージ
     */
    fun vmDidShowAPIError(title: String, message: String)
    
    /**
     * API エラー発生時の処理（カート情報をクリア）
     * @param title エラータイトル
     * @param message エラーメッセージ
     */
    fun vmDidShowAPIErrorAndClearCart(title: String, message: String, clearRemoteCart: Boolean = false)
    

    /**
     * 指定されたエラータイプの処理
     * @param errorType エラータイプ
     * @param title エラータイトル（オプション）
     * @param message エラーメッセージ（オプション）
     */
    fun vmDidShowError(errorType: CLRErrorType, title: String = "", message: String = "")

    /**
     * 朝マック終了時間ポップアップを表示する必要があることを通知
     * @param offerId クーポンID
     * @param venueId お店ID
     * @param positionInList リスト上の位置
     */
    fun vmShouldShowBreakfastTimeEndingPopup(offerId: String, venueId: String?, positionInList: Int, offerInstanceId: String? = null)

    /**
     * ドライブスルー可用性が更新されたときの処理
     * @param isAvailable ドライブスルー利用可能かどうか
     */
    fun vmDidUpdateDriveThruAvailability(isAvailable: Boolean)
    
    /**
     * カート情報が更新されたときの処理（マイバスケット用）
     * @param carts 更新されたカート情報のリスト
     */
    fun vmDidUpdateShoppingCart(carts: List<CLRCart>)
    
    /**
     * API処理中にクーポンリストのリロードが必要なことを通知
     * @param title エラータイトル
     * @param message エラーメッセージ
     */
    fun vmDidShowAPIErrorAndRefreshCoupons(title: String, message: String)
    
    /**
     * カートの可視性状態が変化したことを通知
     * @param isVisible カートが表示されているかどうか
     */
    fun vmDidUpdateCartVisibility(isVisible: Boolean)

}
