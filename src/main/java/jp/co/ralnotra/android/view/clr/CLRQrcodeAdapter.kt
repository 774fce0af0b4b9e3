/*
 * Shows one coupon row for each distinct reserved item on the QR code screen. updateCarts takes
 * the reservations of every cart, groups them by itemId and hands the adapter one
 * CLRQrcodeDisplayItem per group, with quantity set to the size of that group. convert then fills
 * each row from that item's getters: the title, the price or "~", the yen symbol, the discount
 * label, the quantity, a divider and an image.
 */
package jp.co.ralnotra.android.view.clr

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.model.clr.CLRCart
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.view.mop.utils.CommonUtils

/**
 * CLR QRコード画面専用のアダプター
 * 予約を商品IDごとに集約して表示
 */
class CLRQrcodeAdapter : BaseQuickAdapter<CLRQrcodeDisplayItem, BaseViewHolder>(
    R.layout.item_clr_qrcode_coupon, null
) {
    
    override fun convert(helper: BaseViewHolder, item: CLRQrcodeDisplayItem?) {

        if (item == null) return
        
        // headerLayoutCount is subtracted so the position matches an index in data; the row with
        // the last index hides its divider.
        val position = helper.layoutPosition - headerLayoutCount
        val isLast = position == data.size - 1

        // クーポン名
        helper.setText(R.id.tvCouponName, item.getTitle())
        // 価格
        val display = when (item.getPrice()) {
            -1 -> "~" to null

            else -> {
                val isExchangedReward = item.isExchangedReward()
                // A discount is shown only for a positive price on an MMR reward. For example, a
                // price of 300 with a discountAmount of 100 shows 100 with the off label, and a
                // missing discountAmount falls back to 300. A price of 0 shows 0 with no label.
                val showDiscount = item.getPrice() > 0 && isExchangedReward
                val amount = if (showDiscount) {
                    item.getDiscountAmount() ?: item.getPrice()
                } else {
                    item.getPrice()
                }

                // The second value of the pair records whether the off label should be shown; the
                // "~" branch leaves it null.
                CommonUtils.getFormattedAmount(amount) to showDiscount
            }
        }
        
        val tvPrice = helper.getView<TextView>(R.id.tvCouponPrice)
        // 「円」記号のTextViewを取得
        val tvYen: TextView? = try {
            // The yen view is found by searching the siblings of tvPrice for a TextView whose text
            // equals the money_symbols string. If no sibling matches, or any exception is thrown,
            // it is null and its visibility is left unchanged.
            val parent = tvPrice.parent
            if (parent is ViewGroup) {
                parent.children.filterIsInstance<TextView>()
                    .firstOrNull { it.text.toString() == mContext.getString(R.string.money_symbols) }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
        
        val tvOffLabel = helper.getView<TextView>(R.id.tvOffLabel)
        
        when (display.first) {
            "~" -> {
                tvPrice.text = "~"
                tvYen?.visibility = View.GONE
                tvOffLabel.visibility = View.GONE
            }
            else -> {
                tvPrice.text = display.first
                tvYen?.visibility = View.VISIBLE
                // The check is written against true because display.second is a nullable Boolean.
                tvOffLabel.visibility = if (display.second == true) View.VISIBLE else View.GONE
            }
        }
        
        // 数量表示
        helper.setText(R.id.tvCouponQuantity, "x ${item.quantity}")
        helper.setVisible(R.id.divider, !isLast)
        // 画像
        val imageUrl = item.getImageUrl()
        val imageView = helper.getView<ImageView>(R.id.ivCouponImage)
        if (!imageUrl.isNullOrEmpty()) {
            ImageUtil.load(imageUrl, imageView, R.drawable.ic_coupon_placeholder, R.drawable.ic_coupon_placeholder)
        } else {
            // The image is set even when there is no URL, so a recycled row never keeps the
            // previous coupon's picture.
            imageView.setImageResource(R.drawable.ic_coupon_placeholder)
        }
    }
    
    /**
     * CLRデータからアイテムを更新（商品IDごとに集約）
     */
    fun updateCarts(carts: List<CLRCart>) {
        // groupBy keeps the order in which each itemId first appears. Reservations A, B, A become
        // two rows, A x 2 and B x 1, and the first reservation of each group stands for the whole
        // group.
        val reservationsByItemId = carts.flatMap { it.reservations }
            .groupBy { it.itemId }
        
        val displayItems = reservationsByItemId.map { (_, reservations) ->
            CLRQrcodeDisplayItem(
                reservation = reservations.first(),
                quantity = reservations.size
            )
        }
        
        // setNewData replaces the whole list rather than appending to it.
        setNewData(displayItems)
    }
}
