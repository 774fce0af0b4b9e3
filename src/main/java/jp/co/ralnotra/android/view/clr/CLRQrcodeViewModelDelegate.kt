package jp.co.ralnotra.android.view.clr

/**
 * CLR QRコードビューモデル用のデリゲートインターフェース
 */
interface CLRQrcodeViewModelDelegate {
    
    /**
     * QRコードが更新された
     */
    fun vmDidUpdateQRCode(qrCodeToken: String, cartId: String, expiration: String)
    
    /**
     * ドライブスルー番号が更新された
     */
    fun vmDidUpdateDriveThruNumber(driveThruNumber: String, cartId: String, expiration: String)
    
    /**
     * ドライブスルー可用性が更新された
     */
    fun vmDidUpdateDriveThruAvailability(isAvailable: Boolean)
    
    /**
     * API呼出しエラー
     */
    fun vmDidShowAPIError(title: String, message: String)
    
    /**
     * カートが使用済み
     */
    fun vmDidEncounterCartIsRedeemed()
    
    /**
     * カートが見つからない
     */
    fun vmDidEncounterCartNotFound()
    
    /**
     * カートアイテムが無効
     */
    fun vmDidEncounterCartItemInvalid()
    
    /**
     * エラーページ表示
     */
    fun vmDidShowErrorPage(title: String, message: String)
}
