/*
 * Backs the in-store QR code screen. It requests scan codes for a cart, either a long QR token or
 * a short drive-thru number, checks whether a cart is still usable, and clears or deletes cart
 * data. Scan-code results reach the screen through a weakly held delegate, while the cart checks
 * and deletions report through callbacks passed by the caller. Each scan-code request first
 * confirms the cart is not redeemed, and any error it throws is routed to handleError. That picks
 * a delegate callback by failure code, or falls back to an error dialog or error page. The cart id
 * of the last successful request is kept, and later used as a fallback when deciding which cart to
 * check.
 */
package jp.co.ralnotra.android.view.clr

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.event.clr.CLRCartUpdateEvent
import jp.co.ralnotra.android.event.coupon.CLRCartLockedEvent
import jp.co.ralnotra.android.model.clr.CLRApplication
import jp.co.ralnotra.android.model.clr.CLRCart
import jp.co.ralnotra.android.model.clr.CLRCartState
import jp.co.ralnotra.android.model.clr.CLRError
import jp.co.ralnotra.android.model.clr.CLRFailureCode
import jp.co.ralnotra.android.model.clr.CLRScanCodeType
import jp.co.ralnotra.android.model.clr.isBreakfastExclusive
import jp.co.ralnotra.android.overflow.network.repositorys.ICLRRepository
import jp.co.ralnotra.android.util.CLRDataSourceManager
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class CLRQrcodeViewModel(
    private val storeId: String?, // null 可以
    delegate: CLRQrcodeViewModelDelegate? = null
) : ViewModel() {

    /**
     * Held weakly so the view model does not keep the screen alive. getDelegate returns null once
     * the screen is collected or after onCleared, and every delegate call uses ?. so it is then
     * skipped.
     */
    private var _delegate: WeakReference<CLRQrcodeViewModelDelegate>? = delegate?.let { WeakReference(it) }
    fun setDelegate(value: CLRQrcodeViewModelDelegate?) { _delegate = value?.let { WeakReference(it) } }
    fun getDelegate(): CLRQrcodeViewModelDelegate? = _delegate?.get()

    /**
     * Token from the last successful requestQRCode; a later failed request leaves it at its
     * previous value.
     */
    private var qrCodeToken: String = ""
    /**
     * Token from the last successful requestDriveThruNumber; a later failed request leaves it at
     * its previous value.
     */
    private var driveThruNumber: String = ""
    /**
     * Cart id of the last successful scan-code request of either kind.
     * checkCurrentCartStateAndDecide prefers it over the stored cart ids when no hint is given.
     */
    private var scanCodeCartId: String = ""
    var isDriveThruAvailable: Boolean = false
        private set

    private val repository: ICLRRepository = CLRDataSourceManager.getRepository()

    /**
     * Stores the flag and pushes it to the delegate right away, even if the value is unchanged.
     */
    fun setDriveThruAvailability(isAvailable: Boolean) {
        isDriveThruAvailable = isAvailable
        getDelegate()?.vmDidUpdateDriveThruAvailability(isAvailable)
    }

    /**
     * Looks the cart up among the recent in-store carts and throws CART_IS_REDEEMED if that cart
     * is redeemed. A cart missing from that list passes the check. A failed lookup throws the
     * repository error, so the calling scan-code request never starts.
     */
    private suspend fun ensureCartIsNotRedeemed(cartId: String) {
        when (val result = repository.getLastDaysAllCarts(CLRApplication.INSTORE)) {
            is Results.Success -> {
                val cart = result.data.firstOrNull { it.id == cartId }
                if (cart != null && cart.isRedeemed()) {
                    throw CLRError(CLRFailureCode.CART_IS_REDEEMED.value, "cart is redeemed", 500, null, null)
                }
            }
            is Results.Failure -> throw result.error
        }
    }

    /**
     * Runs action in viewModelScope. Cancellation is rethrown so the coroutine simply ends. Any
     * other error goes to handleError, where isUserAction chooses dialog or page for errors that
     * have no dedicated callback.
     */
    private fun executeWithErrorHandling(isUserAction: Boolean = false, action: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                action()
            } catch (e: CancellationException) {
                // キャンセルはそのまま伝播させる
                throw e
            } catch (e: Throwable) {
                handleError(e, isUserAction)
            }
        }
    }

    /**
     * Maps three known CLRError codes to their own delegate callbacks. Anything else, including
     * exceptions that are not CLRError, shows a dialog when the user triggered the request and a
     * full error page otherwise.
     */
    private fun handleError(error: Throwable, isUserAction: Boolean = false) {
        when {
            error is CLRError && error.type == CLRFailureCode.CART_IS_REDEEMED.value -> {
                getDelegate()?.vmDidEncounterCartIsRedeemed()
            }
            error is CLRError && error.type == CLRFailureCode.CART_NOT_FOUND.value -> {
                getDelegate()?.vmDidEncounterCartNotFound()
            }
            error is CLRError && error.type == CLRFailureCode.CART_ITEM_INVALID.value -> {
                getDelegate()?.vmDidEncounterCartItemInvalid()
            }
            else -> {
                if (isUserAction) {
                    showAPIErrorDialog(error)
                } else {
                    showErrorPage(error)
                }
            }
        }
    }

    /**
     * On success passes the data to onSuccess. On failure calls onFailure and then throws the
     * error, so executeWithErrorHandling still reports it; onFailure therefore only resets the UI
     * and does not handle the error.
     */
    private fun <T> handleResult(
        result: Results<T>,
        onSuccess: (T) -> Unit,
        onFailure: () -> Unit = {}
    ) {
        when (result) {
            is Results.Success -> onSuccess(result.data)
            is Results.Failure -> {
                onFailure()
                throw result.error
            }
        }
    }

    /**
     * Requests the short scan code shown as the drive-thru number. isUserAction is passed through,
     * so errors from a user-triggered request appear as a dialog.
     */
    fun requestDriveThruNumber(cart: CLRCart, venueId: String, isUserAction: Boolean = false) {
        executeWithErrorHandling(isUserAction) {
            ensureCartIsNotRedeemed(cart.id)
            val result = repository.requestScanCode(cart.id, venueId, CLRScanCodeType.MARKET_SHORT)
            handleResult(
                result = result,
                onSuccess = { scanCode ->
                    driveThruNumber = scanCode.token
                    scanCodeCartId = cart.id
                    getDelegate()?.vmDidUpdateDriveThruNumber(driveThruNumber, scanCodeCartId, scanCode.expiration)
                },
                onFailure = {
                    // 失敗時は空にしてUIを初期化
                    getDelegate()?.vmDidUpdateDriveThruNumber("", "", "")
                }
            )
        }
    }

    /**
     * Requests the long scan code used for the QR image. It always uses the default isUserAction
     * of false, so generic failures show the error page.
     */
    fun requestQRCode(cart: CLRCart, venueId: String) {
        executeWithErrorHandling {
            ensureCartIsNotRedeemed(cart.id)
            val result = repository.requestScanCode(cart.id, venueId, CLRScanCodeType.MARKET_LONG)
            handleResult(
                result = result,
                onSuccess = { scanCode ->
                    qrCodeToken = scanCode.token
                    scanCodeCartId = cart.id
                    getDelegate()?.vmDidUpdateQRCode(qrCodeToken, scanCodeCartId, scanCode.expiration)
                },
                onFailure = {
                    // 失敗時は空にしてUIを初期化
                    getDelegate()?.vmDidUpdateQRCode("", "", "")
                }
            )
        }
    }

    private fun showAPIErrorDialog(error: Throwable) {
        val (title, message) = when (error) {
            is CLRError -> MopUtil.getString(R.string.common_error_title) to MopUtil.getString(R.string.common_error_response)
            else -> MopUtil.getString(R.string.common_error_title) to MopUtil.getString(R.string.common_error_response)
        }
        getDelegate()?.vmDidShowAPIError(title, message)
    }

    private fun showErrorPage(error: Throwable) {
        val (title, message) = when (error) {
            is CLRError -> MopUtil.getString(R.string.common_error_title) to MopUtil.getString(R.string.common_error_response)
            else -> MopUtil.getString(R.string.common_error_title) to MopUtil.getString(R.string.common_error_response)
        }
        getDelegate()?.vmDidShowErrorPage(title, message)
    }

    /**
     * 対象のカートが OPEN 状態なら onCartShouldKeep を、存在しないか OPEN 以外なら
     * onCartShouldBeClear を呼び出す。
     */
    fun checkCurrentCartStateAndDecide(
        cartIdHint: String? = null,
        onCartShouldBeClear: () -> Unit,
        onCartShouldKeep: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Picks the cart to check in priority order: a non-empty hint, then the last scan-code
        // cart, then CLRCartVariables.cartId, then the selected cart id. For example, with no hint
        // and scanCodeCartId set by an earlier QR request, that cart is checked even if
        // CLRCartVariables.cartId is also set.
        val targetCartId: String? = when {
            !cartIdHint.isNullOrEmpty() -> cartIdHint
            scanCodeCartId.isNotEmpty() -> scanCodeCartId
            CLRCartVariables.cartId != null -> CLRCartVariables.cartId
            else -> CLRDataSourceManager.selectedCartId
        }

        // With no cart to check there is nothing to clear, so the caller is told to keep the cart
        // and no network call is made.
        if (targetCartId.isNullOrEmpty()) {
            onCartShouldKeep()
            return
        }

        viewModelScope.launch {
            try {
                // 少し待ってからカート一覧を取得する
                delay(500)
                // Reads the list from getCarts, unlike ensureCartIsNotRedeemed, which reads
                // getLastDaysAllCarts.
                val result = repository.getCarts(CLRApplication.INSTORE)
                when (result) {
                    is Results.Success -> {
                        // A cart missing from the list is treated like a cart that is not OPEN:
                        // the caller is told to clear it.
                        val cart = result.data.firstOrNull { it.id == targetCartId }
                        if (cart == null) {
                            onCartShouldBeClear()
                            return@launch
                        }
                        if (cart.state != CLRCartState.OPEN.value) {
                            onCartShouldBeClear()
                        } else {
                            onCartShouldKeep()
                        }
                    }
                    is Results.Failure -> {
                        onError(result.error)
                    }
                }
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        setDelegate(null)
    }

    /**
     * 現在のカートから朝食限定のリザベーションを削除し、完了後に onSuccess を呼び出す。
     */
    fun deleteBreakfastExclusiveCouponsAndClose(onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        viewModelScope.launch {
            try {
                val cartId = CLRCartVariables.cartId
                // With no current cart there is nothing to delete, so this counts as success.
                if (cartId == null) {
                    onSuccess()
                    return@launch
                }
                val baseReservations = CLRCartVariables.allReservations
                // フィルター後の各リザベーションを個別に処理
                val filteredReservations = baseReservations.filter { it.isBreakfastExclusive() }
                // Deletes each breakfast-exclusive reservation one at a time and removes it
                // locally only after its remote delete succeeds. The first failure stops the loop
                // and goes to onFailure. Reservations already deleted stay deleted, and the update
                // event is not posted.
                for (res in filteredReservations) {
                    // Falls back from id to reservationId. A reservation with neither is skipped
                    // rather than failing the whole run.
                    val id = res.id ?: res.reservationId ?: ""
                    if (id.isEmpty()) continue
                    when (val delResult = repository.deleteReservation(cartId, id)) {
                        is Results.Success -> {
                            CLRCartVariables.removeItemReservation(res)
                        }
                        is Results.Failure -> {
                            throw delResult.error ?: Exception("Failed to delete reservation")
                        }
                    }
                }
                // Reached only after every attempted deletion succeeded, so listeners are told
                // once that the cart changed.
                EventBus.getDefault().post(CLRCartUpdateEvent())

                onSuccess()
            } catch (e: CancellationException) {
                // 正常なキャンセルなのでエラーとして扱わない
                throw e
            } catch (e: Throwable) {
                onFailure(e)
            }
        }
    }

    /**
     * 現在のカートをリモートとローカルの双方から削除し、CLRCartLockedEvent を通知する
     */
    fun deleteCurrentCart(onComplete: () -> Unit) {
        viewModelScope.launch {
            val cartId = CLRCartVariables.cartId
            if (cartId != null) {
                try {
                    // An exception from the remote delete is only logged. The local cart is still
                    // cleaned, the lock event posted and onComplete called, so the caller always
                    // continues.
                    repository.deleteCart(cartId)
                } catch (e: Exception) {
                    android.util.Log.w("CLRQrcodeViewModel", "Failed to delete cart remotely: ${e.message}")
                }
            }
            CLRCartVariables.clean()
            EventBus.getDefault().post(CLRCartLockedEvent())
            onComplete()
        }
    }
}
