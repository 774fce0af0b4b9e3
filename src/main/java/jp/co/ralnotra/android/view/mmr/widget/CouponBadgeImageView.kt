/*
 * Shows a coupon badge image chosen by the RewardBadge type. Off and Free make the view visible
 * with a shared discount background and their own text image, and they hide the price row. None
 * and DiscountedPrice hide the whole view. The deprecated Boolean method maps onto the same
 * updateBadge path.
 */
package jp.co.ralnotra.android.view.mmr.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.kotlinx.RewardBadge
import jp.co.ralnotra.android.view.mop.utils.CommonUtils

/**
 * 优惠券 Badge 图标（包含背景和文字）
 * 支持 Off、Free 类型，None 和 DiscountedPrice 时隐藏
 */
class CouponBadgeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?= null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val badgeImage: ImageView
    private val priceContainer: LinearLayout
    private val symbolLabel: TextView
    private val priceLabel: TextView
    private val offLabel: TextView

    init {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and can
        // be found right away. Each id must exist in view_coupon_badge, or assigning null to the
        // non-null vals throws.
        LayoutInflater.from(context).inflate(R.layout.view_coupon_badge, this, true)

        badgeImage = findViewById(R.id.badgeImage)
        priceContainer = findViewById(R.id.priceContainer)
        symbolLabel = findViewById(R.id.symbolLabel)
        priceLabel = findViewById(R.id.priceLabel)
        offLabel = findViewById(R.id.offLabel)
    }

    /**
     * 配置价格标签（符号、价格、OFF）
     *
     * @param price 价格（整数）
     * @param size Badge 尺寸
     */
    private fun configurePriceLabels(price: Int, size: BadgeSize) {
        // textSize is set in sp, the unit the TextView setter uses; LARGE, for example, gives 15,
        // 27 and 14 sp for the symbol, price and OFF labels.
        symbolLabel.textSize = size.symbolSizeSp

        // 设置价格字号
        priceLabel.textSize = size.priceSizeSp

        // 使用 CommonUtils.getFormattedAmount 格式化价格
        priceLabel.text = CommonUtils.getFormattedAmount(price)

        // 设置 OFF 字号
        offLabel.textSize = size.offSizeSp
    }

    /**
     * 更新 Badge 显示
     *
     * @param badge Badge 类型（None/Off/Free/DiscountedPrice）
     * @param size Badge 尺寸
     */
    fun updateBadge(badge: RewardBadge, size: BadgeSize = BadgeSize.MEDIUM) {
        // The hidden cases change only this view's visibility and leave the children as they were.
        // Each shown case resets visibility, the price row, the background and the image, so the
        // result does not depend on the previous badge.
        when (badge) {
            is RewardBadge.DiscountedPrice -> {
                visibility = View.GONE
            }

            is RewardBadge.None -> {
                visibility = View.GONE
            }

            is RewardBadge.Off -> {
                visibility = View.VISIBLE
                priceContainer.visibility = View.GONE
                badgeImage.setBackgroundResource(R.drawable.ic_mmr_item_discount_bg)
                badgeImage.setImageResource(getDealImageRes())
            }

            is RewardBadge.Free -> {
                visibility = View.VISIBLE
                priceContainer.visibility = View.GONE
                badgeImage.setBackgroundResource(R.drawable.ic_mmr_item_discount_bg)
                badgeImage.setImageResource(getFreeImageRes())
            }
        }
    }

    /**
     * 获取 Deal Badge 图片资源 ID
     */
    private fun getDealImageRes(): Int {
        return R.drawable.deal_text
    }

    /**
     * 获取 Free Badge 图片资源 ID
     */
    private fun getFreeImageRes(): Int {
        return R.drawable.free_text
    }

    /**
     * 更新图片资源
     *
     * @deprecated 使用 updateBadge() 代替
     * @param isFree true = Free，false = Deal
     */
    @Deprecated("Use updateBadge() instead")
    fun updateImageResource(isFree: Boolean) {
        // true maps to RewardBadge.Free and false to RewardBadge.Off, and the size falls back to
        // MEDIUM.
        updateBadge(if (isFree) RewardBadge.Free else RewardBadge.Off)
    }
}
