/*
 * Holds one cart coupon's display and purchase data and works out which ID the cart uses for it.
 * Only Reward coupons with an instance ID use that instance ID as the item ID.
 */
package jp.co.ralnotra.android.view.clr

data class ClrCartCoupon(
    val couponId: String = "",          // クーポンID
    val instanceId: String = "",        // インスタンスID（offerTypeが"Reward"の場合、アイテムIDとして使用）
    val offerType: String = "",         // オファータイプ
    val name: String = "",              // 画面表示名
    val imageUrl: String = "",          // 画面表示用のイメージのURL
    val price: Int = 0,                 // 購入価格
    val isOneTime:Boolean = false,      // ワンタイムクーポンかどうか
    val productCodes: List<String> = emptyList(),   // 対象商品のコードのリスト
    val position: Int = 0,              // クーポンの表示順序
    val contentTags: List<String> = emptyList()     // コンテンツタグ（"Coupon_Type_KODO"の判定に使用）
) {
    fun getItemId() : String {
        // A Reward coupon with instanceId "R1" yields "R1", but one with an empty instanceId falls
        // back to couponId, and so does every other offerType.
        return if (!offerType.equals("Reward") || instanceId.length <= 0) {
            couponId
        } else {
            instanceId
        }
    }

    fun isKODO() : Boolean {
        // The tag must match exactly, with case counted.
        return contentTags.contains("Coupon_Type_KODO")
    }
}
