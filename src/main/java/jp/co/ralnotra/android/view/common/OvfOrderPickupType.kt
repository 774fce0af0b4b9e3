package jp.co.ralnotra.android.view.common

/**
 * Ordinals follow declaration order, so reordering changes each ordinal.
 */
enum class OvfOrderPickupType {
    FRONT_CORNER,     //店頭レジ
    FRONT_COUNTER,    //サービスカウンター
    TABLE_SERVICE,    //店内着席
    CURB_SIDE,        //駐車場まで注文を配達
    DT_PICKUP,        //ドライブスルー
    ADDRESS_DELIVERY,
}
