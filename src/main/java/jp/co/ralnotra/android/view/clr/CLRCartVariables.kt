/*
 * Keeps one process-wide cart of coupon reservations, grouped into one item per item ID. It also
 * stores the cart ID from the latest add and the item that was last touched. addItemReservation
 * and removeItemReservation are the only calls that change the item list; a removal drops an item
 * once its quantity reaches 0 and clears cartId once no items are left. Readers get copies or
 * derived values, canAddCoupon gates new selections, and checkLocalDataConsistency compares local
 * state with a server cart. convertToCarts rebuilds one open cart from local state, and clean
 * resets cartId, the current item and the items together.
 */
package jp.co.ralnotra.android.view.clr

import jp.co.ralnotra.android.model.clr.CLRCart
import jp.co.ralnotra.android.model.clr.CLRCartState
import jp.co.ralnotra.android.model.clr.CLRReservation

/**
 * 優惠券購物車變量管理
 */
object CLRCartVariables {
    private const val TAG = "CLRCartVariables"
    
    // 最大數量限制（客戶端本地驗證）
    private const val MAX_QUANTITY = 5
    
    // 購物車ID
    var cartId: String? = null
        /**
         * Only addItemReservation, removeItemReservation and clean change cartId, and every add
         * overwrites it with the caller's ID.
         */
        private set
    
    // 當前商品ID
    private var currentItemId: String? = null
    
    // 購物車項目列表
    private val _items = mutableListOf<CouponCartItem>()
    /**
     * Returns a snapshot copy, so callers cannot mutate the backing list, and later changes do not
     * show in a list they already hold.
     */
    val items: List<CouponCartItem>
        get() = _items.toList()
    
    // 當前商品索引
    val currentItemIndex: Int?
        get() {
            // Resolves the last touched item ID to a position on every read. It yields null when
            // no item was touched or when that item has since been removed, because indexOfFirst
            // then gives -1.
            return currentItemId?.let { id ->
                _items.indexOfFirst { it.getItemId() == id }.takeIf { it >= 0 }
            }
        }
    
    // 總數量
    val totalQuantity: Int
        get() = _items.sumOf { it.getQuantity() }
    
    // 最大數量
    val maxQuantity: Int
        get() = MAX_QUANTITY
    
    // 購物車是否為空
    val isEmpty: Boolean
        get() = _items.isEmpty()
    
    // 購物車是否已滿
    val isFull: Boolean
        get() = totalQuantity >= MAX_QUANTITY
    
    // 收集所有預約
    val allReservations: List<CLRReservation>
        get() = _items.flatMap { it.getReservations() }
    
    /**
     * 添加優惠券預約到購物車
     */
    fun addItemReservation(cartId: String, coupon: ClrCartCoupon, reservation: CLRReservation) {
        this.cartId = cartId
        this.currentItemId = coupon.getItemId()
        
        // Items are keyed by item ID, so a second reservation for the same coupon item joins the
        // existing entry instead of adding a duplicate.
        val existingIndex = _items.indexOfFirst { it.getItemId() == coupon.getItemId() }
        
        if (existingIndex >= 0) {
            // 已存在，添加到現有項目
            _items[existingIndex].addReservation(reservation)
        } else {
            // 新項目
            val newItem = CouponCartItem(
                coupon = coupon,
                reservations = mutableListOf(reservation)
            )
            _items.add(newItem)
        }
    }
    
    /**
     * 從購物車中移除預約
     */
    fun removeItemReservation(reservation: CLRReservation) {
        // The removed reservation's item becomes current even when no matching item exists, so
        // currentItemIndex can then be null.
        currentItemId = reservation.itemId
        
        val index = _items.indexOfFirst { it.getItemId() == reservation.itemId }
        if (index >= 0) {
            _items[index].removeReservation(reservation)
            
            // An item whose quantity falls to 0 is dropped, so it no longer counts for isEmpty,
            // items or the consistency check.
            if (_items[index].getQuantity() == 0) {
                _items.removeAt(index)
            }
        }
        
        // 如果購物車為空，清除 cartId
        if (_items.isEmpty()) {
            // Until the next add sets a new ID, convertToCarts returns an empty list.
            cartId = null
        }
    }
    
    /**
     * 獲取指定位置的項目
     */
    fun getItem(at: Int): CouponCartItem? {
        // An out-of-range index, negative ones included, returns null instead of throwing.
        return _items.getOrNull(at)
    }
    
    /**
     * 檢查是否可以添加指定優惠券
     */
    fun canAddCoupon(coupon: ClrCartCoupon): Boolean {
        // 如果已經有 KODO 項目，就不能再選
        if (coupon.isKODO() && _items.any { it.isKODOItem() }) {
            return false
        }
        
        // 如果同一個商品已經達到最大數量，就不能再選
        val existingItem = _items.find { it.getItemId() == coupon.getItemId() }
        // This compares against the item's own maximum, not MAX_QUANTITY; the cart-wide total is
        // not checked here (see isFull).
        if (existingItem != null && existingItem.getQuantity() >= existingItem.getMaxQuantity()) {
            return false
        }
        
        return true
    }
    
    /**
     * 檢查本地和服務器數據一致性
     */
    fun checkLocalDataConsistency(cart: CLRCart?): Boolean {
        if (cart == null) {
            // With no server cart, local data agrees only when the local cart has no items.
            return isEmpty
        }
        
        // 比較商品ID與預約ID（去重、排序後以逗號連接）
        val serverItemIds = cart.reservations.map { it.itemId }.distinct().sorted().joinToString(",")
        // Reservations without an ID are skipped, duplicates are removed and sorting makes order
        // irrelevant. For example, server reservations on items B, A, A with IDs r2, r1, null give
        // "A,B" and "r1,r2".
        val serverReservationIds = cart.reservations.map { it.id }.filterNotNull().distinct().sorted().joinToString(",")
        
        val localItemIds = _items.map { it.getItemId() }.distinct().sorted().joinToString(",")
        val localReservationIds = _items.flatMap { it.getReservations() }.mapNotNull { it.id }.distinct().sorted().joinToString(",")
        
        // Both strings must match, so the same reservation IDs grouped under a different set of
        // item IDs still count as inconsistent.
        val isConsistent = (localItemIds == serverItemIds) && (localReservationIds == serverReservationIds)
        
        return isConsistent
    }
    
    /**
     * 清空購物車
     */
    fun clean() {
        cartId = null
        currentItemId = null
        _items.clear()
    }
    
    /**
     * 轉換為 CLRCart 列表
     */
    fun convertToCarts(): List<CLRCart> {
        // Without a cart ID, an empty list is returned rather than a cart with no ID.
        val cartId = this.cartId ?: return emptyList()
        val allReservations = this.allReservations
        
        // Always exactly one locally built cart: application "InStore", empty expiry, OPEN state,
        // no sale info, and every reservation across all items.
        return listOf(
            CLRCart(
                id = cartId,
                application = "InStore",
                expiresInUtc = "",
                state = CLRCartState.OPEN.value,
                saleInfo = null,
                reservations = allReservations
            )
        )
    }
}
