/*
 * Coordinates in-store cart coupon operations between the remote repository, an offer cache and
 * the shared CLRCartVariables state, and reports outcomes to two optional delegates. Each public
 * operation launches a coroutine on the supplied scope and fetches the INSTORE carts. Add and
 * delete first compare the server's OPEN cart with local state; on a mismatch they delete that
 * cart and wipe local data before doing anything else. Add and delete each hold their own
 * AtomicBoolean, so a second call made while one is running returns at once with no callback.
 * After local state changes, notifyCartChanged rebuilds a single cart from CLRCartVariables and
 * pushes it to the view model delegate.
 */
package jp.co.ralnotra.android.view.clr

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.model.clr.CLRApplication
import jp.co.ralnotra.android.model.clr.CLRCart
import jp.co.ralnotra.android.model.clr.CLRCartState
import jp.co.ralnotra.android.model.clr.CLRError
import jp.co.ralnotra.android.model.clr.CLRFailureCode
import jp.co.ralnotra.android.model.clr.CLROffer
import jp.co.ralnotra.android.model.clr.CLRReservation
import jp.co.ralnotra.android.model.clr.isBreakfastExclusive
import jp.co.ralnotra.android.model.clr.isReward
import jp.co.ralnotra.android.model.clr.shouldShowBreakfastTimeEndingPopup
import jp.co.ralnotra.android.model.clr.toClrCartCoupon
import jp.co.ralnotra.android.overflow.network.repositorys.ICLRRepository
import jp.co.ralnotra.android.util.CLRDataSourceManager
import jp.co.ralnotra.android.util.SnowplowTracker
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Manages all cart operations for CLR
 * Handles: Loading, adding, deleting coupons and carts
 */
class CLRCartManager(
    private val repository: ICLRRepository,
    private val offerCacheManager: CLROfferCacheManager,
    private val errorHandler: CLRErrorHandler,
    var viewModelDelegate: CLRViewModelDelegate?,
    var cartManagerDelegate: CLRCartManagerDelegate?,
    private val coroutineScope: CoroutineScope
) {
    /**
     * Taken by compareAndSet at the start of addCouponByOfferId and released in the coroutine's
     * finally block. A call rejected by this flag gets no vmDidAddCoupon callback.
     */
    private val isAddingCoupon = AtomicBoolean(false)
    /**
     * Same pattern for deleteOneReservationByOfferId, released in its finally block.
     */
    private val isDeletingCoupon = AtomicBoolean(false)
    
    // Token and cartId storage
    private var qrCodeToken: String = ""
    private var driveThruNumber: String = ""
    private var scanCodeCartId: String = ""
    
    // Clear all local cart data
    private fun clearLocalCartData() {
        // Clear local token / in-store cart info
        qrCodeToken = ""
        driveThruNumber = ""
        scanCodeCartId = ""
        // Both shared holders, the data source manager's selected id and CLRCartVariables, are
        // reset together. The delegate is told only after every field is cleared.
        CLRDataSourceManager.selectedCartId = null
        CLRCartVariables.clean()
        cartManagerDelegate?.onCartDataCleared()
    }
    
    // Delete carts that are in "open" state
    // Only deletes carts with OPEN state, not CLOSED or DELETED
    private suspend fun deleteOpenCarts(carts: List<CLRCart>, showErrorDialog: Boolean = false) {
        // Compares the raw state string, so carts in any other state are left alone. Deletions run
        // one after another, each awaited before the next.
        val openCarts = carts.filter { it.state == CLRCartState.OPEN.value }
        
        // Delete open carts, handling CART_NOT_FOUND gracefully
        for (cart in openCarts) {
            val results = repository.deleteCart(cart.id)
            when (results) {
                is Results.Success -> {
                    Log.d(TAG, "Successfully deleted OPEN cart ${cart.id}")
                }
                is Results.Failure -> {
                    // A CLRError of type CART_NOT_FOUND counts as already deleted. Any other
                    // error, including one that is not a CLRError, goes to the dialog check. The
                    // loop carries on either way, so one failure does not stop the remaining
                    // deletions.
                    val cartNotFound = (results.error as? CLRError)?.type == CLRFailureCode.CART_NOT_FOUND.value
                    if (cartNotFound) {
                        // Cart is already gone; nothing to report
                    } else if (showErrorDialog) {
                        // Only show error dialog for real errors, not CART_NOT_FOUND
                        errorHandler.handleError(results.error)
                    }
                }
            }
        }
    }
    
    // Notify cart changes
    // Builds the cart from CLRCartVariables only
    private fun notifyCartChanged() {
        val cartId = CLRCartVariables.cartId
        // With no local cart id, the view receives an empty list rather than a cart with zero
        // reservations.
        if (cartId == null) {
            viewModelDelegate?.vmDidUpdateShoppingCart(emptyList())
            return
        }
        
        val allReservations = CLRCartVariables.allReservations
        // Only the id and reservations come from local state. The other constructor arguments are
        // fixed literals: "InStore", an empty string, the OPEN state and null.
        val cart = CLRCart(
            cartId,
            "InStore",
            "",
            CLRCartState.OPEN.value,
            null,
            allReservations
        )
        
        val cartsList = listOf(cart)
        cartsList.forEach { cart ->
            cart.reservations.forEach { reservation ->
                if (reservation.offer == null) {
                    // Reservations without an offer are filled from the cache by itemId, so the
                    // view has offer details to show.
                    reservation.offer = offerCacheManager.getOfferById(reservation.itemId)
                }
            }
        }
        
        viewModelDelegate?.vmDidUpdateShoppingCart(cartsList)
    }

    // Validate coupon can be added
    // Checks cart and coupon limits before calling repository
    private fun validateCouponAddition(offer: CLROffer): Boolean {
        // Check cart item limit
        if (CLRCartVariables.isFull) {
            // Each refusal sends both an error type and vmDidAddCoupon(false). Returning false
            // then stops addCouponByOfferId before any repository call.
            viewModelDelegate?.vmDidShowError(CLRErrorType.CART_FULL)
            viewModelDelegate?.vmDidAddCoupon(false)
            return false
        }
        
        // Check coupon-level limits
        val cartCoupon = offer.toClrCartCoupon()
        if (!CLRCartVariables.canAddCoupon(cartCoupon)) {
            // Order matters. The KODO check comes first, so a one-time KODO coupon added while a
            // KODO item is already present reports KODO_LIMIT, not ONE_TIME_LIMIT. Any other
            // refusal falls through to COUPON_QUANTITY_LIMIT.
            val errorType = when {
                cartCoupon.isKODO() && CLRCartVariables.items.any { it.isKODOItem() } -> {
                    CLRErrorType.KODO_LIMIT
                }
                offer.isOneTimeCoupon -> {
                    CLRErrorType.ONE_TIME_LIMIT
                }
                else -> {
                    CLRErrorType.COUPON_QUANTITY_LIMIT
                }
            }
            viewModelDelegate?.vmDidShowError(errorType)
            viewModelDelegate?.vmDidAddCoupon(false)
            return false
        }
        
        return true
    }
    
    // Add coupon to cart by offer ID
    fun addCouponByOfferId(
        offerId: String,
        venueId: String?,
        storeId: String?,
        positionInList: Int = -1,
        offerInstanceId: String? = null
    ) {
        // Use venueId if present, otherwise fallback to storeId
        val effectiveStoreId: String? = venueId ?: storeId
        // venueId wins when both ids are given. If both are null, the call returns silently, with
        // no callback and without taking the flag.
        val effectiveStoreIdStr: String = effectiveStoreId ?: return
        
        // Only the first caller flips false to true; later callers return immediately. The flag
        // stays held for the whole network sequence inside the coroutine.
        if (!isAddingCoupon.compareAndSet(false, true)) {
            return
        }
        // The offer lookup parses storeId, not venueId, as an Int. It uses 0 when storeId is null
        // or not numeric; for example "12a" gives 0.
        coroutineScope.launch {
            try {
                // Pre-compute storeId as Int for offer fetching
                val storeIdInt = storeId?.toIntOrNull() ?: 0
                
                // Get offer
                val offer = offerCacheManager.getOfferByIdWithFetch(offerId, storeIdInt, offerInstanceId)
                if (offer == null) {
                    viewModelDelegate?.vmDidAddCoupon(false)
                    return@launch
                }
                
                // Check breakfast time ending popup
                if (shouldShowBreakfastTimeEndingPopup(offer)) {
                    // This branch ends the add without calling vmDidAddCoupon. The delegate gets
                    // the same arguments so it can repeat the add after the popup.
                    viewModelDelegate?.vmShouldShowBreakfastTimeEndingPopup(offerId, venueId, positionInList, offerInstanceId)
                    return@launch
                }
                
                // Validate limits BEFORE creating reservation
                if (!validateCouponAddition(offer)) {
                    // validateCouponAddition has already sent the error and the failure callback.
                    return@launch
                }
                
                // Get cart
                var cartId: String? = null
                var shouldStartReservation = false
                
                // This first fetch runs before the reservation. It checks consistency and picks
                // the first OPEN cart if there is more than one.
                when (val cartsResult = repository.getCarts(CLRApplication.INSTORE)) {
                    is Results.Failure -> {
                        errorHandler.handleError(cartsResult.error)
                        viewModelDelegate?.vmDidAddCoupon(false)
                        return@launch
                    }
                    is Results.Success -> {
                        val carts = cartsResult.data
                        val openCart = carts.firstOrNull { it.state == CLRCartState.OPEN.value }
                        
                        // Validate local data consistency
                        if (!CLRCartVariables.checkLocalDataConsistency(openCart)) {
                            // On a mismatch, the steps run in order: the server's open cart is
                            // deleted (its result ignored), local state is cleared, the view gets
                            // an empty cart, a generic OTHER error is reported, and then the add
                            // fails.
                            if (openCart != null) {
                                // The delete result is ignored
                                repository.deleteCart(openCart.id)
                            }
                            clearLocalCartData()
                            viewModelDelegate?.vmDidUpdateShoppingCart(emptyList())
                            errorHandler.handleError(
                                CLRError(CLRFailureCode.OTHER.value, "cart coupons are inconsistent", 500, "cart coupons are inconsistent", null)
                            )
                            viewModelDelegate?.vmDidAddCoupon(false)
                            return@launch
                        }
                        
                        if (openCart != null) {
                            // When there is no OPEN cart, cartId stays null and the carts are
                            // fetched again after the reservation is created.
                            cartId = openCart.id
                        } else {
                            // No open cart exists yet; look it up again after the reservation
                            shouldStartReservation = true
                        }
                    }
                }
                
                // Reservation params based on offerInstance
                val itemsId = if (offer.isReward()) {
                    // Reward offers reserve an OfferInstance by offerInstanceId, falling back to
                    // offer.id. For example, a reward with a null offerInstanceId sends offer.id
                    // with type "OfferInstance". Other offers always send offer.id with type
                    // "Offer".
                    offer.offerInstanceId ?: offer.id
                } else {
                    offer.id
                }
                val itemsType = if (offer.isReward()) "OfferInstance" else "Offer"
                
                // Create reservation
                // Always pass venueId when creating reservation
                val venueIdToSend = effectiveStoreIdStr
                
                // venueIdToSend is the venueId-or-storeId chosen at the start, so a call given
                // only storeId still sends a value.
                val reservationResult = repository.createReservation(
                    CLRApplication.INSTORE,
                    itemsId,
                    itemsType,
                    venueIdToSend
                )
                
                if (reservationResult is Results.Failure) {
                    errorHandler.handleError(reservationResult.error)
                    viewModelDelegate?.vmDidAddCoupon(false)
                    return@launch
                }
                
                // Failure has already returned above, so only Success reaches this cast.
                var reservation = (reservationResult as Results.Success).data
                var finalCartId = cartId
                
                // If shouldStartReservation is true, get the newly created cart
                if (shouldStartReservation || finalCartId == null) {
                    // shouldStartReservation is only set while cartId is null, so this branch runs
                    // exactly when finalCartId is null. A failed fetch leaves it null and leads to
                    // the CART_NOT_FOUND report below.
                    when (val cartsResult = repository.getCarts(CLRApplication.INSTORE)) {
                        is Results.Failure -> {
                            // Ignore failure; finalCartId stays null
                        }
                        is Results.Success -> {
                            val newCarts = cartsResult.data
                            val newOpenCart = newCarts.firstOrNull { it.state == CLRCartState.OPEN.value }
                            finalCartId = newOpenCart?.id
                        }
                    }
                }
                
                // Reached when no OPEN cart can be found even after the reservation succeeded.
                if (finalCartId == null) {
                    errorHandler.handleError(
                        CLRError(CLRFailureCode.CART_NOT_FOUND.value, "error", 500, "Cart not found", null)
                    )
                    viewModelDelegate?.vmDidAddCoupon(false)
                    return@launch
                }
                
                // Fall back to reservationId when the reservation has no id
                reservation = reservation.copy(id = reservation.id ?: reservation.reservationId)
                
                // Set positionInList and offer
                reservation.positionInList = positionInList
                // The id fallback is applied through copy. positionInList and offer are then set
                // on that copy, which is the object stored locally.
                reservation.offer = offer
                
                // Update items variable
                val cartCoupon = offer.toClrCartCoupon(positionInList)
                // The coupon carries the same positionInList. Local state is updated before
                // notifyCartChanged, so the view shows the new item before vmDidAddCoupon(true)
                // arrives.
                CLRCartVariables.addItemReservation(finalCartId, cartCoupon, reservation)
                
                // Notify delegate
                notifyCartChanged()
                viewModelDelegate?.vmDidAddCoupon(true)
            } catch (e: Exception) {
                // Any exception thrown inside the try, including one from a delegate call, ends
                // the add as a failure.
                errorHandler.handleError(e)
                viewModelDelegate?.vmDidAddCoupon(false)
            } finally {
                // Every return@launch inside the try passes through here, so the flag is released
                // on each exit path.
                isAddingCoupon.set(false)
            }
        }
    }
    
    // Clear all carts: deletes OPEN carts on the server, then cleans local data
    // Local data is cleaned even when loading or deleting carts fails
    fun clearAllCarts() {
        // There is no guard flag and no completion callback. Local data is cleared on every
        // branch: load failure, success, and exception.
        coroutineScope.launch {
            try {
                when (val result = repository.getCarts(CLRApplication.INSTORE)) {
                    is Results.Failure -> {
                        // Clear local data even if we can't get carts
                        clearLocalCartData()
                    }
                    is Results.Success -> {
                        val carts = result.data
                        // showErrorDialog = true means every deletion error except CART_NOT_FOUND
                        // reaches the error handler. Local data stays visible until all deletions
                        // finish, unlike loadCartsAndClear.
                        deleteOpenCarts(carts, showErrorDialog = true)
                        // Clean local data after deletion
                        clearLocalCartData()
                    }
                }
            } catch (e: Exception) {
                // Clear local data even on error - ensures consistency
                clearLocalCartData()
            }
        }
    }
    
    // Delete all breakfast-exclusive coupons from the cart
    fun deleteBreakfastExclusiveCoupons(
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The cart id is checked before launching, so onError for a missing cart runs
        // synchronously on the caller's thread.
        val cartId = CLRCartVariables.cartId
        if (cartId == null) {
            onError(CLRError(CLRFailureCode.CART_NOT_FOUND.value, "error", 500, "Cart not found", null))
            return
        }
        
        coroutineScope.launch {
            try {
                // Delete all breakfast-exclusive reservations one by one
                val breakfastReservations = CLRCartVariables.allReservations.filter {
                    // filter builds a new list, so removing reservations from CLRCartVariables
                    // inside the loop does not change what is iterated.
                    it.isBreakfastExclusive()
                }
                
                if (breakfastReservations.isEmpty()) {
                    // Having nothing to delete counts as success.
                    onSuccess()
                    return@launch
                }
                
                var lastError: Throwable? = null
                var successCount = 0
                var failureCount = 0
                
                breakfastReservations.forEach { reservation ->
                    val reservationId = reservation.id ?: reservation.reservationId ?: ""
                    // A reservation with neither id nor reservationId is skipped and counts as
                    // neither a success nor a failure.
                    if (reservationId.isEmpty()) return@forEach
                    
                    // Deletions run one at a time. Only the last error is kept, and local removal
                    // happens only for server-confirmed deletions.
                    val result = repository.deleteReservation(cartId, reservationId)
                    if (result is Results.Failure) {
                        lastError = result.error
                        failureCount++
                    } else {
                        CLRCartVariables.removeItemReservation(reservation)
                        successCount++
                    }
                }
                
                // The view is notified once after the loop, whether or not any deletion succeeded.
                notifyCartChanged()
                
                // Partial success is reported as success. For example, with 3 reservations where 1
                // is deleted and 2 fail, onSuccess is called. If every reservation was skipped for
                // a missing id, lastError is null and the generic OTHER error is sent.
                if (successCount > 0) {
                    // At least some deletions succeeded
                    onSuccess()
                } else {
                    // All deletions failed
                    onError(lastError ?: CLRError(CLRFailureCode.OTHER.value, "error", 500, "Failed to delete breakfast coupons", null))
                }
            } catch (e: Exception) {
                // An exception skips notifyCartChanged, so the view is not refreshed even if some
                // deletions had already been applied locally.
                onError(e)
            }
        }
    }

    // Delete one reservation by offer ID; a cart item id picks the reservation with that id
    fun deleteOneReservationByOfferId(offerId: String, cartItemId: String? = null) {
        // The local cart id is checked before the flag is taken and is later used for the delete
        // call. The reservation itself is looked up in the server's open cart.
        val cartIdValue = CLRCartVariables.cartId
        if (cartIdValue == null) {
            errorHandler.handleError(
                CLRError(CLRFailureCode.CART_NOT_FOUND.value, "error", 500, "Cart not found", null)
            )
            viewModelDelegate?.vmDidDeleteReservation(false)
            return
        }
        
        // Same single-flight rule as adding: an overlapping call returns with no callback.
        if (!isDeletingCoupon.compareAndSet(false, true)) {
            return
        }
        
        coroutineScope.launch {
            try {
                // Get cart from backend
                when (val cartsResult = repository.getCarts(CLRApplication.INSTORE)) {
                    is Results.Failure -> {
                        errorHandler.handleError(cartsResult.error)
                        viewModelDelegate?.vmDidDeleteReservation(false)
                        return@launch
                    }
                    is Results.Success -> {
                        val carts = cartsResult.data
                        val openCart = carts.firstOrNull { it.state == CLRCartState.OPEN.value }
                        
                        // Check local data consistency
                        if (!CLRCartVariables.checkLocalDataConsistency(openCart)) {
                            // Delete cart from backend; the result is ignored
                            if (openCart != null) {
                                // The mismatch handling mirrors addCouponByOfferId: delete the
                                // server cart, clear local data, send an empty cart, report an
                                // OTHER error, then fail.
                                repository.deleteCart(openCart.id)
                            }
                            
                            // Clean local data (both variable and delegate)
                            clearLocalCartData()
                            viewModelDelegate?.vmDidUpdateShoppingCart(emptyList())
                            errorHandler.handleError(
                                CLRError(CLRFailureCode.OTHER.value, "cart coupons are inconsistent", 500, "cart coupons are inconsistent", null)
                            )
                            viewModelDelegate?.vmDidDeleteReservation(false)
                            return@launch
                        }
                        
                        // No open cart on the server, even though local data matched, is reported
                        // as CART_NOT_FOUND.
                        if (openCart == null) {
                            errorHandler.handleError(
                                CLRError(CLRFailureCode.CART_NOT_FOUND.value, "error", 500, "Cart not found", null)
                            )
                            viewModelDelegate?.vmDidDeleteReservation(false)
                            return@launch
                        }
                        
                        // Find reservation to delete
                        val reservationToDelete = openCart.reservations.firstOrNull {
                            // Picks the first reservation whose itemId equals offerId. When
                            // cartItemId is given, its id, or else its reservationId, must also
                            // match. For example, with two reservations of one offer with ids "r1"
                            // and "r2", cartItemId "r2" selects the second. If nothing matches,
                            // the coroutine returns with no delegate callback.
                            it.itemId == offerId && (cartItemId == null || (it.id ?: it.reservationId) == cartItemId)
                        } ?: return@launch
                        
                        // Delete reservation from backend
                        val reservationId = reservationToDelete.id ?: reservationToDelete.reservationId ?: ""
                        
                        // Uses cartIdValue captured before launch, not openCart.id.
                        val result = repository.deleteReservation(cartIdValue, reservationId)
                        if (result is Results.Failure) {
                            // Handle CART_NOT_FOUND specifically - clean local data (both variable and delegate)
                            val shouldCleanData = (result.error as? CLRError)?.type == CLRFailureCode.CART_NOT_FOUND.value
                            // CART_NOT_FOUND also clears local state, but the error is still
                            // passed to the handler and the delete fails.
                            if (shouldCleanData) {
                                clearLocalCartData()
                            }
                            // Always handle the error
                            errorHandler.handleError(result.error)
                            viewModelDelegate?.vmDidDeleteReservation(false)
                            return@launch
                        }
                        
                        // Set offer and positionInList for analytics
                        if (reservationToDelete.offer == null) {
                            reservationToDelete.offer = offerCacheManager.getOfferById(reservationToDelete.itemId)
                        }
                        // Position is the 1-based index in the server's reservation list. indexOf
                        // uses equals, so it gives the first equal entry.
                        reservationToDelete.positionInList = openCart.reservations.indexOf(reservationToDelete)+1
                        
                        // Track Snowplow analytics for REMOVE_COUPON action
                        val couponStore = StoreCache.getCouponStore()
                        // The removal is only tracked when a coupon store is cached.
                        if (couponStore != null) {
                            val storeId = couponStore.id
                            SnowplowTracker.trackRemoveCoupon(
                                screenName = "cart_coupons",
                                reservation = reservationToDelete,
                                storeId = storeId
                            )
                        }
                        
                        // Remove from items and notify delegate
                        CLRCartVariables.removeItemReservation(reservationToDelete)
                        // Local removal happens before the view refresh, and the success callback
                        // comes last.
                        notifyCartChanged()
                        // Notify successful deletion
                        viewModelDelegate?.vmDidDeleteReservation(true)
                    }
                }
            } catch (e: Exception) {
                // Handle CART_NOT_FOUND specifically - clean local data (both variable and delegate)
                val clrError = e as? CLRError
                // A thrown CLRError of type CART_NOT_FOUND clears local data, just like the
                // returned failure above.
                if (clrError?.type == CLRFailureCode.CART_NOT_FOUND.value) {
                    clearLocalCartData()
                }
                
                errorHandler.handleError(e)
                viewModelDelegate?.vmDidDeleteReservation(false)
            } finally {
                isDeletingCoupon.set(false)
            }
        }
    }
    
    // Load carts from server and clear all:
    // 1. Cleans local data first
    // 2. Then deletes OPEN carts asynchronously
    fun loadCartsAndClear() {
        // Clean local data immediately
        // This ensures subsequent operations don't see stale cart data
        clearLocalCartData()
        
        // Local data was already cleared synchronously, so the view hears onCartDataCleared before
        // any network call. Server-side deletion follows with showErrorDialog = false, so errors
        // are only logged or dropped.
        coroutineScope.launch {
            try {
                when (val result = repository.getCarts(CLRApplication.INSTORE)) {
                    is Results.Failure -> {
                        // A failed load only logs; no deletion is attempted, and local data stays
                        // cleared.
                        Log.w(TAG, "Failed to load carts before clearing: ${result.error}")
                        return@launch
                    }
                    is Results.Success<List<CLRCart>> -> {
                        val carts = result.data
                        
                        // Delete carts that are in "open" state
                        deleteOpenCarts(carts, showErrorDialog = false)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error in loadCartsAndClear", e)
                // Continue even if errors occur
            }
        }
    }
    
    companion object {
        private const val TAG = "CLRCartManager"

        // Cart limits
        private const val MAX_CART_ITEMS = 5
        private const val MAX_SINGLE_COUPON_QUANTITY = 2
    }
}
