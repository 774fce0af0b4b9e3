package jp.co.ralnotra.android.view.clr

import jp.co.ralnotra.android.model.clr.CLRReservation
import jp.co.ralnotra.android.model.clr.isMMRReward
import jp.co.ralnotra.android.model.clr.parseDisplayConfiguration
import jp.co.ralnotra.android.model.clr.parseFullDisplayConfiguration
import jp.co.ralnotra.android.network.common.ContentsManager

/**
 * CLR QRコード画面表示用のクーポンアイテムデータクラス
 * 商品IDごとに集約された表示用データ
 */
data class CLRQrcodeDisplayItem(
    val reservation: CLRReservation,
    val quantity: Int
) {
    
    /**
     * オファーがMMRリワードか
     */
    fun isExchangedReward(): Boolean {
        // False when the reservation has no offer.
        return reservation.getOffer()?.let { offer ->
            offer.isMMRReward()
        } ?: false
    }
    
 
    /**
     * 商品IDを取得
     */
    fun getItemId(): String {
        return reservation.getItemId()
    }
    
    /**
     * オファーIDを取得
     */
    fun getOfferId(): String {
        // Without an offer, the item id stands in as the offer id.
        return reservation.getOffer()?.getId() ?: reservation.getItemId()
    }

    /**
     * タイトルを取得
     */
    fun getTitle(): String {
        return reservation.getOffer()?.getTitle() ?: ""
    }

    /**
     * 価格を取得
     */
    fun getPrice(): Int {
        // -1 means no offer or no parsable price. The adapter renders it as "~".
        return reservation.getOffer()?.parseDisplayConfiguration()?.extractPrice() ?: -1
    }
    
    /**
     * 割引額を取得
     */
    fun getDiscountAmount(): Int? {
        // Null when discountAmount is absent or not integer text.
        return reservation.getOffer()?.parseFullDisplayConfiguration()
            ?.discountAmount?.toIntOrNull()
    }
    
    /**
     * 画像URLを取得
     */
    fun getImageUrl(): String? {
        // Only the first image of type "Default" is used. Null if there is none or it has no file.
        return reservation.getOffer()?.getImages()?.firstOrNull { it.getType() == "Default" }?.getFile()?.let { path ->
            ContentsManager.getPngImageUrl(path, null, null)
        }
    }
}
