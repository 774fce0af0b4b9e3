/*
 * Shows cart reservations as rows with a quantity stepper, one row per distinct item. updateCarts
 * flattens all carts, groups their reservations by item id into CLRCartDisplayItem rows, and
 * CartItemViewHolder binds each row's title, price, quantity and image. Plus, minus and long-press
 * actions never edit the list directly; they go out through the constructor callbacks, and the new
 * state arrives through a later updateCarts call. The buttonsEnabled flag is shared by all
 * holders, and each change to it rebinds every row.
 */
package jp.co.ralnotra.android.view.clr

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.model.clr.CLRCart
import jp.co.ralnotra.android.model.clr.CLRReservation
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.view.mop.utils.CommonUtils

/**
 * The three callbacks are the only way a row reports a user action; click handlers never modify
 * displayItems themselves.
 */
class CLRCartAdapter(
    private val onQuantityChanged: (itemId: String, offerInstanceId: String?, newQuantity: Int) -> Unit,
    private val onItemRemoved: (itemId: String) -> Unit,
    private val onShowDeleteConfirmation: (itemId: String) -> Unit
) : RecyclerView.Adapter<CLRCartAdapter.CartItemViewHolder>() {

    /**
     * Built by updateCarts with one entry per distinct item id, in the order each item first
     * appears across the carts.
     */
    private var displayItems: List<CLRCartDisplayItem> = emptyList()
    /**
     * Read by bind to style the buttons and read again by the click handlers at tap time, so a
     * change blocks taps even before the rows are rebound.
     */
    private var buttonsEnabled: Boolean = true

    inner class CartItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvOrderTitle: TextView = itemView.findViewById(R.id.tvOrderTitle)
        private val tvOrderPrice: TextView = itemView.findViewById(R.id.tvOrderPrice)
        private val tvQuantity: TextView = itemView.findViewById(R.id.tvQuantity)
        private val ivMinusQuantity: ImageView = itemView.findViewById(R.id.ivMinusQuantity)
        private val ivPlusQuantity: ImageView = itemView.findViewById(R.id.ivPlusQuantity)
        private val comboLayout: View = itemView.findViewById(R.id.comboLayout)
        private val quantityLayout: View = itemView.findViewById(R.id.quantityLayout)
        /**
         * Finds the currency symbol label by scanning the price view's siblings for a TextView
         * whose text equals the money_symbols string; it stays null if none matches or the lookup
         * throws, and every later use is null-safe.
         */
        private val tvPriceSymbol: TextView? = try {
            itemView.findViewById<View>(R.id.tvOrderPrice)?.parent?.let {
                val parent = it as? ViewGroup
                parent?.let {
                    (0 until parent.childCount).map { parent.getChildAt(it) }
                        .filterIsInstance<TextView>()
                        .find { it.text?.toString() == itemView.context.getString(R.string.money_symbols) }
                }
            }
        } catch (e: Exception) {
            null
        }
        private val tvOffLabel: TextView = itemView.findViewById(R.id.tvOffLabel)
        /**
         * Nullable so that when this view is absent, loadProductImage does nothing.
         */
        private val ivProductImage: android.widget.ImageView? = try {
            itemView.findViewById(R.id.ivProductImage)
        } catch (e: Exception) {
            null
        }

        fun bind(item: CLRCartDisplayItem) {
            // Set title
            tvOrderTitle.text = item.getTitle()

            // Set price and off label
            if (item.getPrice() == -1) {
                // Price unknown - show "~"
                tvOrderPrice.text = "~"
                tvPriceSymbol?.visibility = View.GONE
                tvOffLabel.visibility = View.GONE
            } else {
                // Check if this is a reward exchanged item
                val isRewardExchanged = item.getPrice() > 0 && item.isExchangedReward
                // Example: price 500 with discountAmount "300" shows 300 and the off label; a
                // missing or non-numeric discount falls back to 500.
                val totalPrice = if (isRewardExchanged) {
                    item.getDiscountAmount() ?: item.getPrice()
                } else {
                    item.getPrice()
                }
                tvOrderPrice.text = CommonUtils.getFormattedAmount(totalPrice)
                tvPriceSymbol?.visibility = View.VISIBLE
                tvOffLabel.visibility = if (isRewardExchanged) View.VISIBLE else View.GONE
            }

            // Set quantity
            tvQuantity.text = item.quantity.toString()

            // Show appropriate layout
            comboLayout.visibility = View.GONE
            quantityLayout.visibility = View.VISIBLE

            // --- Handle minus button state ---
            val minusButtonEnabled = item.canDecreaseQuantity()
            // When buttons are disabled, the enabled state still follows the item, but the view
            // becomes unclickable and is dimmed to half opacity.
            if (buttonsEnabled) {
                ivMinusQuantity.isEnabled = minusButtonEnabled
                ivMinusQuantity.isClickable = true
                ivMinusQuantity.alpha = 1.0f
            } else {
                ivMinusQuantity.isEnabled = minusButtonEnabled
                ivMinusQuantity.isClickable = false
                ivMinusQuantity.alpha = 0.5f
            }
            // minusButtonEnabled is captured when the row is bound, while buttonsEnabled is read
            // when the tap happens.
            ivMinusQuantity.setOnClickListener {
                if (!buttonsEnabled || !minusButtonEnabled) return@setOnClickListener
                val newQuantity = item.quantity - 1
                // Quantity 0 is never sent; for example, quantity 1 gives 0, so the user is asked
                // to confirm deletion by item id instead.
                if (newQuantity > 0) {
                    // Sends the offer id rather than the item id, plus the offer instance id when
                    // the reservation has one.
                    onQuantityChanged(item.getOfferId(), item.getOfferInstanceId(), newQuantity)
                } else {
                    onShowDeleteConfirmation(item.getItemId())
                }
            }

            // --- Handle plus button state ---
            val plusButtonEnabled = item.canIncreaseQuantity()
            if (buttonsEnabled) {
                ivPlusQuantity.isEnabled = plusButtonEnabled
                ivPlusQuantity.isClickable = true
                ivPlusQuantity.alpha = 1.0f
            } else {
                ivPlusQuantity.isEnabled = plusButtonEnabled
                ivPlusQuantity.isClickable = false
                ivPlusQuantity.alpha = 0.5f
            }
            ivPlusQuantity.setOnClickListener {
                if (!buttonsEnabled || !plusButtonEnabled) return@setOnClickListener
                val newQuantity = item.quantity + 1
                onQuantityChanged(item.getOfferId(), item.getOfferInstanceId(), newQuantity)
            }

            // Long click to remove item (not based on quantity)
            itemView.setOnLongClickListener {
                // Returns true even when disabled, so the long press is consumed and not passed
                // on.
                if (!buttonsEnabled) return@setOnLongClickListener true
                onItemRemoved(item.getItemId())
                true
            }

            // Load product image
            loadProductImage(item)
        }

        private fun canAddMoreItemsToCart(): Boolean {
            val totalItems = displayItems.sumOf { it.quantity }
            return totalItems < MAX_TOTAL_CART_QUANTITY
        }

        private fun loadProductImage(item: CLRCartDisplayItem) {
            ivProductImage?.let { imageView ->
                val imageUrl = item.getImageUrl()

                // Both null and empty URLs get the placeholder, which also replaces any image left
                // over from a recycled row.
                if (!imageUrl.isNullOrEmpty()) {
                    ImageUtil.load(
                        imageUrl,
                        imageView,
                        R.drawable.ic_coupon_placeholder,
                        R.drawable.ic_coupon_placeholder
                    )
                } else {
                    // Set default image if no URL
                    imageView.setImageResource(R.drawable.ic_coupon_placeholder)
                }
            }
        }
        
    }

    /**
     * The row is inflated without attaching it to the parent, because RecyclerView attaches it
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_clr_order_item, parent, false)
        return CartItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: CartItemViewHolder, position: Int) {
        val item = displayItems[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = displayItems.size

    /**
     * Only an actual change triggers the full rebind, so repeating the current value does nothing.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        if (buttonsEnabled != enabled) {
            buttonsEnabled = enabled
            notifyDataSetChanged()
        }
    }

    /**
     * Replaces the whole list and rebinds every row; no diff between the old and new lists is
     * computed.
     */
    fun updateCarts(carts: List<CLRCart>) {
        // Get all reservations from all carts and deduplicate by itemId
        val allReservations = mutableListOf<Pair<CLRReservation, String>>() // reservation + cartId

        for (cart in carts) {
            for (reservation in cart.reservations) {
                allReservations.add(Pair(reservation, cart.id))
            }
        }

        // Group by itemId; the quantity is the number of reservations per item
        val groupedItems = allReservations.groupBy { it.first.itemId }
        val items = groupedItems.map { (itemId, reservations) ->
            val firstReservation = reservations.first()
            // Every group holds at least one reservation, so first() cannot throw and quantity is
            // at least 1.
            val totalQuantity = reservations.size
            CLRCartDisplayItem(firstReservation.first, totalQuantity, firstReservation.second)
        }

        displayItems = items
        notifyDataSetChanged()
    }

    companion object {
        private const val MAX_TOTAL_CART_QUANTITY = 5
    }
}
