package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdDir

/**
 * catRootUrl "r" with id 5 gives "r/5"; no slash is trimmed, so a root ending in "/" yields a
 * double slash.
 */
fun McdDir.Store.storeUrl(): String = "${api.catRootUrl}/$id"

fun McdDir.Store.menuUrl(): String = storeUrl() + "/menu.json"

fun McdDir.Store.deliveryMenuUrl(): String = storeUrl() + "/mcdelivery_menu.json"

fun McdDir.Store.mopCouponMenuUrl(): String = storeUrl() + "/mop_coupon_menu"

fun McdDir.Store.deliveryCouponMenuUrl(): String = storeUrl() + "/mcdelivery_coupon_menu"

/**
 * These endpoint URLs ignore the store id, so every store sharing an api gets the same URL.
 */
fun McdDir.Store.resvUrl(): String = "${api.resvRootUrl}/app/mcdresv.ReservationService"

fun McdDir.Store.tidUrl(): String = "${api.tidRootUrl}/app/mcdtid.UserPosIdService"

fun McdDir.Store.orderUrl(): String = "${api.ordRootUrl}/app/mcdord.UserOrderService"

fun McdDir.Store.deliveryOrderUrl(): String = "${api.ordRootUrl}/app/mcdord.DeliveryOrderService"
