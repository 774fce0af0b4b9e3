/*
 * Wraps one representative reservation and the number of reservations that share its itemId. Each
 * getter derives a display value from reservation.offer and returns a fallback when the offer is
 * missing: an empty title, a price of -1 that the adapter shows as "~", itemId in place of the
 * offer id, and no image URL.
 */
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
        // A reservation with no offer is never treated as a reward.
        return reservation.offer?.let { offer ->
            offer.isMMRReward()
        } ?: false
    }
    
 
    /**
     * 商品IDを取得
     */
    fun getItemId(): String {
        return reservation.itemId
    }
    
    /**
     * オファーIDを取得
     */
    fun getOfferId(): String {
        return reservation.offer?.id ?: reservation.itemId
    }

    /**
     * タイトルを取得
     */
    fun getTitle(): String {
        return reservation.offer?.title ?: ""
    }

    /**
     * 価格を取得
     */
    fun getPrice(): Int {
        // The result is -1 when there is no offer or when the display configuration or its price
        // resolves to null.
        return reservation.offer?.parseDisplayConfiguration()?.extractPrice() ?: -1
    }
    
    /**
     * 割引額を取得
     */
    fun getDiscountAmount(): Int? {
        // Discount text that is not an integer yields null, and the caller then shows the full
        // price.
        return reservation.offer?.parseFullDisplayConfiguration()
            ?.discountAmount?.toIntOrNull()
    }
    
    /**
     * 画像URLを取得
     */
    fun getImageUrl(): String? {
        // Only the first image whose type is "Default" is used. Its file path is turned into a PNG
        // URL, and when no image matches the result is null.
        return reservation.offer?.images?.firstOrNull { it.type == "Default" }?.file?.let { path ->
            ContentsManager.getPngImageUrl(path, null, null)
        }
    }
}
