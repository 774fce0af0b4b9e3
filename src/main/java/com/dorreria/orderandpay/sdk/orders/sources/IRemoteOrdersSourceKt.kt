/*
 * Holds the query and path parameter names that IRemoteOrdersSource uses inside its Retrofit
 * annotations. They are declared const so the annotations can accept them.
 */
@file:JvmName("IRemoteOrdersSourceKt")

package com.dorreria.orderandpay.sdk.orders.sources

const val PARAM_CARD_ID = "cardId"
const val PARAM_FORCE_FAIL = "forceFail"
const val PARAM_ORDER_TYPE = "orderType"
const val PARAM_PAGE_NUMBER = "PageNumber"
const val PARAM_PAGE_SIZE = "PageSize"
const val PARAM_PARKING_LOT_NUMBER = "parkingLotNumber"
const val PARAM_PICKUP_TYPE = "pickupType"
const val PARAM_TABLE_NUMBER = "tableNumber"
