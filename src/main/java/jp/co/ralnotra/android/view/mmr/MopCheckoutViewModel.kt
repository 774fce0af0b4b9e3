/*
 * Prepares a mobile-order checkout by getting a POS ID token and, when the shared cart holds offer
 * products, building a CLR offer cart and validating it to get an offers token. prepareCreateOrder
 * drives the flow: getClrCartItems reads the shared Cart, then loadTIDToken and createOfferCart
 * run at the same time. Afterwards the reservations are written back into the shared Cart and the
 * result goes to a callback. createOfferCart reuses an OPEN CLR cart only when its reservations
 * match the requested units exactly; otherwise it builds a new one. The companion's
 * cleanMopCLROpenCarts deletes OPEN MOP carts in the background.
 */
package jp.co.ralnotra.android.view.mmr

import androidx.lifecycle.viewModelScope
import jp.co.ralnotra.android.model.clr.CLRApplication
import jp.co.ralnotra.android.model.clr.CLRCart
import jp.co.ralnotra.android.model.clr.CLRCartState
import jp.co.ralnotra.android.overflow.model.ComboItemData
import jp.co.ralnotra.android.overflow.model.OfferProduct
import jp.co.ralnotra.android.overflow.model.offerProduct
import jp.co.ralnotra.android.overflow.network.repositorys.ICLRRepository
import jp.co.ralnotra.android.overflow.network.repositorys.IMMRRepository
import jp.co.ralnotra.android.overflow.network.repositorys.OrderRepository
import jp.co.ralnotra.android.util.CLRDataSourceManager
import jp.co.ralnotra.android.util.MMRDataSourceManager
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdOrder
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

open class MopCheckoutViewModel @JvmOverloads constructor(
    repository: IMMRRepository = MMRDataSourceManager.getRepository(),
    delegate: MMRCheckoutViewModelDelegate
) : MMRBaseCheckoutViewModel(repository, delegate) {

    /**
     * Set by createOfferCart just before validation, so it still holds the chosen cart even when
     * validation then fails.
     */
    private var currentCLRCart: CLRCart? = null
    /**
     * Fetched once at construction from CLRDataSourceManager, separately from the injected MMR
     * repository.
     */
    private val clrRepository: ICLRRepository = CLRDataSourceManager.getRepository()

    /**
     * Empty override, so a token load failure triggers no extra action in this view model.
     */
    override fun handleTokenLoadFailure() {
    }

    /**
     * Returns the offers token paired with the CLR cart it was validated against; any thrown
     * exception is caught below and returned as a failure, so callers only see Results.
     */
    internal suspend fun createOfferCart(
        store: McdApi.Store,
        cartItems: List<CLRCartItem>
    ): Results<Pair<String, CLRCart>> {
        return try {
            // OPEN 状態のカートを取得
            val cartResult = clrRepository.getCarts(CLRApplication.MOP)
            if (cartResult is Results.Failure) return cartResult
            // Only the first OPEN cart is examined; any other OPEN carts are left untouched.
            var cart = (cartResult as Results.Success).data.firstOrNull { it.state == CLRCartState.OPEN.value }

            // 既存カートの予約内容がアイテムと一致しなければ削除
            if (cart != null) {
                // Expands each item into one ID per unit, e.g. A×2 and B×1 give [A, A, B]; sorting
                // both lists makes the check an order-independent match against the reservation
                // IDs.
                val totalQuantity = cartItems.flatMap { item ->
                    List(item.quantity) { item.itemId }
                }.sorted()
                val reservationIds = cart.reservations.map { it.itemId }.sorted()
                if (totalQuantity != reservationIds) {
                    // The delete result is not checked; clearing cart forces a new cart to be
                    // built below.
                    clrRepository.deleteCart(cart.id)
                    cart = null
                }
            }
            // Without a reusable cart, one reservation is created per unit, so quantity 3 means
            // three createReservation calls for the same item.
            val currentCLRCart = cart ?: run {
                val itemIds = mutableListOf<String>()
                cartItems.forEach { item ->
                    repeat(item.quantity) {
                        // venueId drops a single leading "0" from the store ID, e.g. "0123"
                        // becomes "123"; removePrefix strips it only once.
                        val reservation = clrRepository.createReservation(
                            application = CLRApplication.MOP,
                            itemId = item.itemId,
                            itemType = item.itemType,
                            venueId = store.store.id.removePrefix("0")
                        )
                        // The first failed reservation is returned at once; reservations already
                        // made in this loop stay in place.
                        when (reservation) {
                            is Results.Success -> {
                                itemIds.add(item.itemId)
                            }
                            is Results.Failure -> return reservation
                        }
                    }
                }
                // 必要なアイテムがすべて含まれている OPEN カートを見つける
                val cartsResult = clrRepository.getCarts(CLRApplication.MOP)
                // The new cart is found by re-reading the carts and matching the comma-joined
                // sorted IDs of the successful reservations, e.g. "A,A,B".
                if (cartsResult is Results.Failure) return cartsResult
                val totalQuantityArr = itemIds.sorted().joinToString(",")
                (cartsResult as Results.Success).data.firstOrNull { cart ->
                    cart.state == CLRCartState.OPEN.value &&
                            totalQuantityArr == cart.reservations.map { it.itemId }.sorted().joinToString(",")
                } ?: return Results.failure(Throwable("Failed to find matching OPEN cart"))
            }
            this.currentCLRCart = currentCLRCart
            // Validation uses the cart ID only; the offers token comes solely from this step.
            val verificationOfferCartResult = verificationOfferCart(store, currentCLRCart.id)
            when (verificationOfferCartResult) {
                is Results.Success -> {
                    val offersToken = verificationOfferCartResult.data
                    Results.success(Pair(offersToken, currentCLRCart))
                }
                is Results.Failure -> verificationOfferCartResult
            }
        } catch (e: Exception) {
            Results.failure(e)
        }
    }

    /**
     * Sends the full store ID, without the prefix stripping used for venueId, and keeps only
     * offersToken from the response.
     */
    private suspend fun verificationOfferCart(store: McdApi.Store, offerCartId: String): Results<String> {
        val verificationOfferCartInput = McdOrder.ValidateOfferCartInput.newBuilder()
            .setStoreId(store.store.id)
            .setOfferCartId(offerCartId)
            .build()
        val verificationOfferCartOutput = OrderRepository.validateOfferCart(store, verificationOfferCartInput)
        return when(verificationOfferCartOutput) {
            is Results.Success -> Results.success(verificationOfferCartOutput.data.offersToken)
            is Results.Failure -> verificationOfferCartOutput
        }
    }

    /**
     * Groups the shared cart's offer products by "offerId|offerType|offerInstanceUniqueId" and
     * sums their quantities; LinkedHashMap keeps the order in which keys first appear.
     */
    internal fun getClrCartItems(): List<CLRCartItem> {
        val cartInstance: Cart = Cart.sharedInstance()

        // すべての OfferProduct を集計してアイテムタイプごとの数量カウントを作成
        val cartItems: MutableMap<String, Int> = LinkedHashMap()

        val orderItems = cartInstance.orderItems

        // すべての OfferProduct を集計してアイテムタイプごとの数量カウントを作成
        orderItems.forEach { orderItem ->

            if (orderItem.offerProduct == null && orderItem.items != null) {
                // For an order item without its own offer product, the first child whose
                // ComboItemData carries one is copied onto the order item. This changes the shared
                // cart, so later calls find offerProduct already set.
                val matchingItem = orderItem.items
                    ?.firstOrNull { orderItem ->
                        val comboItemData = orderItem.product as? ComboItemData
                        return@firstOrNull comboItemData?.offerProduct != null
                    }
                if (matchingItem != null) {
                    val comboItemData = matchingItem.product as ComboItemData
                    orderItem.offerProduct = OfferProduct(
                        0,
                        comboItemData.offerProduct!!.codeIndex,
                        comboItemData.offerProduct!!.name,
                        comboItemData.offerProduct!!.price,
                        comboItemData.offerProduct!!.node,
                        comboItemData.offerProduct!!.offer,
                        comboItemData.offerProduct!!.offerId
                    )
                }
            }
            val offerProduct: OfferProduct? = orderItem.offerProduct
            if (offerProduct != null) {
                // Missing type or unique ID become empty strings, e.g. offerId 12 and type "X"
                // give "12|X|". Two such order items with quantities 1 and 2 become one entry with
                // quantity 3.
                val output = offerProduct.offerId.toString() + "|" +
                        (offerProduct.offer.offerType ?: "") + "|" +
                        (offerProduct.offer.offerInstanceUniqueId ?: "")
                val currentCount = cartItems[output] ?: 0
                cartItems[output] = currentCount + orderItem.quantity
            }
        }
        // マップを CLRCartItem のリストに変換
        return cartItems.map { (key, quantity) ->
            val parts = key.split("|")
            // The first key part becomes the item ID and the second the item type; getOrElse
            // supplies "" for any missing part.
            CLRCartItem(parts[0], parts.getOrElse(1) { "" }, parts.getOrElse(2) { "" }, quantity)
        }
    }

    /**
     * The callback gets the POS ID token ("" if unavailable), the offers token (null when there
     * are no offer items or the offer step fails) and the last error.
     */
    fun prepareCreateOrder(store: McdApi.Store, callback: (String, String?, Throwable?) -> Unit) {
        viewModelScope.launch {
            try {
                var lastError: Throwable? = null
                var offersToken: String? = null
                var posIdToken = ""
                // coroutineScope waits for both async tasks; if one throws, the other is cancelled
                // and the outer catch reports it.
                coroutineScope {
                    // Started before reading the cart so the token load overlaps with offer-cart
                    // creation.
                    val deferredNonce = async { loadTIDToken(store) }

                    // カートアイテム取得ののち検証
                    val cartItems = getClrCartItems()

                    // カートアイテムが存在する場合のみ createOfferCart を呼び出す（nonce に依存しない）
                    val deferredOffers = if (cartItems.isNotEmpty()) {
                        async { createOfferCart(store, cartItems) }
                    } else {
                        // With no offer items, the offer step is skipped entirely and adds no
                        // error.
                        null
                    }
                    val nonce = deferredNonce.await()
                    val offersTokenResults = deferredOffers?.await()
                    // A missing token records an error, but the offer result is still processed.
                    // An offer failure assigned next replaces this error.
                    if (nonce == null) {
                        lastError = Throwable("Failed to get POS ID Token")
                    } else {
                        posIdToken = nonce
                    }
                    when (offersTokenResults) {
                        is Results.Success -> {
                            offersToken = offersTokenResults.data.first
                            val reservations = offersTokenResults.data.second
                            // Copies the cart's reservations into the shared Cart's offer products
                            // for the order that follows.
                            Cart.sharedInstance().setReservationIdsToOfferProduct(reservations.reservations)
                        }
                        is Results.Failure -> lastError = offersTokenResults.error
                        null -> {}
                    }
                }
                // Called once with whatever succeeded, even when one part failed.
                callback(posIdToken, offersToken, lastError)

            } catch (e: Exception) {
                callback("", null, e)
            }
        }
    }

    companion object {
        private const val TAG = "MopCheckoutViewModel"

    /**
     * Runs in GlobalScope, so it is not tied to any view model and returns at once. A failed fetch
     * or any exception is silently ignored, and each OPEN cart's delete result is unchecked.
     */
    fun cleanMopCLROpenCarts() {
        GlobalScope.launch {
            try {
                val repository: ICLRRepository = CLRDataSourceManager.getRepository()
                val data = repository.getCarts(CLRApplication.MOP)
                when (data) {
                    is Results.Success -> {
                        val carts = data.data.filter { it.state == CLRCartState.OPEN.value }
                        carts.forEach { cart ->
                            repository.deleteCart(cart.id)
                        }
                    }

                    is Results.Failure -> {}
                }
            } catch (e: Exception) {
                // 削除に失敗しても何もしない
            }
        }
    }
    }
}
