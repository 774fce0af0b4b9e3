/*
 * Builds a store's request URLs from the root URLs in its api field. The menu and coupon URLs
 * extend storeUrl, which joins api.catRootUrl and the store id with a slash. The service URLs each
 * join their own api root with a fixed service path.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdDir

/**
 * For catRootUrl "r" and id "7" this gives "r/7". No slash is trimmed, so the root is used as
 * given.
 */
fun storeUrl(store: McdDir.Store): String = "${store.api.catRootUrl}/${store.id}"

fun menuUrl(store: McdDir.Store): String = storeUrl(store) + "/menu.json"

fun deliveryMenuUrl(store: McdDir.Store): String = storeUrl(store) + "/mcdelivery_menu.json"

fun mopCouponMenuUrl(store: McdDir.Store): String = storeUrl(store) + "/mop_coupon_menu"

fun deliveryCouponMenuUrl(store: McdDir.Store): String = storeUrl(store) + "/mcdelivery_coupon_menu"

/**
 * This is an extension, so it is called as store.resvUrl(), unlike tidUrl(store) and
 * orderUrl(store).
 */
fun McdDir.Store.resvUrl(): String = "${api.resvRootUrl}/app/mcdresv.ReservationService"

fun tidUrl(store: McdDir.Store): String = "${store.api.tidRootUrl}/app/mcdtid.UserPosIdService"

fun orderUrl(store: McdDir.Store): String = "${store.api.ordRootUrl}/app/mcdord.UserOrderService"

fun McdDir.Store.deliveryOrderUrl(): String = "${api.ordRootUrl}/app/mcdord.DeliveryOrderService"
