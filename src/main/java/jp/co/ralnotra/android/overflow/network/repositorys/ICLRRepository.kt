/*
 * Declares suspending operations for carts, offers, reservations and scan codes, each returning
 * its payload inside Results. Cart reads and reservation creation take a CLRApplication, while the
 * offer, scan-code and deletion calls are keyed by ids instead.
 */
package jp.co.ralnotra.android.overflow.network.repositorys

import jp.co.ralnotra.android.model.clr.CLRApplication
import jp.co.ralnotra.android.model.clr.CLRCart
import jp.co.ralnotra.android.model.clr.CLROffer
import jp.co.ralnotra.android.model.clr.CLROfferResult
import jp.co.ralnotra.android.model.clr.CLRReservation
import jp.co.ralnotra.android.model.clr.CLRScanCode
import jp.co.ralnotra.android.model.clr.CLRScanCodeType
import jp.co.ralnotra.android.wmop.network.Results

interface ICLRRepository {

    suspend fun getCarts(application: CLRApplication): Results<List<CLRCart>>

    suspend fun getLastDaysAllCarts(application: CLRApplication): Results<List<CLRCart>>

    /**
     * Every filter defaults to null, so a caller can pass only the filters it needs.
     */
    suspend fun searchOffers(
        ignoreDailyTimeFilter: Boolean? = null,
        ignoreDayFilter: Boolean? = null,
        venueIds: List<String>? = null
    ): Results<CLROfferResult>

    suspend fun getOffer(
        id: String,
        storeId: Int,
        offerInstanceId: String? = null
    ): Results<CLROffer>

    suspend fun createReservation(
        application: CLRApplication,
        itemId: String,
        itemType: String,
        venueId: String? = null
    ): Results<CLRReservation>

    /**
     * Unless given, venueId is null and type is MARKET_LONG.
     */
    suspend fun requestScanCode(
        cartId: String,
        venueId: String? = null,
        type: CLRScanCodeType = CLRScanCodeType.MARKET_LONG
    ): Results<CLRScanCode>

    /**
     * Needs both the cart id and the reservation id, and a successful result carries only Unit.
     */
    suspend fun deleteReservation(cartId: String, reservationId: String): Results<Unit>

    suspend fun deleteCart(id: String): Results<Unit>
}
