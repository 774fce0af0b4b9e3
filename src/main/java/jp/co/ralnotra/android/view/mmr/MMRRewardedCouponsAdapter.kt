/*
 * Turns a list of coupon groups into RecyclerView rows: an optional header row first, then one row
 * per group, then an optional "see all" footer that appears only when the list is non-empty.
 * getItemCount, getItemViewType and onBindViewHolder all shift positions by the header count
 * before indexing the list, so they must stay in step. Each group row shows its first coupon and
 * the group's count. The row also carries an image with rounded top corners, an expiry line and a
 * price area. Click callbacks reach rows through bindView.
 */
package jp.co.ralnotra.android.view.mmr

import android.graphics.Outline
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.LayoutMmrCouponBinding
import jp.co.ralnotra.android.databinding.LayoutMmrCouponHeaderBinding
import jp.co.ralnotra.android.kotlinx.formatEnglishDateWithOrdinal
import jp.co.ralnotra.android.kotlinx.couponBadge
import jp.co.ralnotra.android.kotlinx.priceBadge
import jp.co.ralnotra.android.kotlinx.isCLRCoupon
import jp.co.ralnotra.android.kotlinx.RewardBadge
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.view.mmr.widget.BadgeSize
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import org.joda.time.DateTime
import org.joda.time.Days

/**
 * matchParent stretches each coupon's content to full width, and detailList switches the expiry
 * line from a days-left message to a formatted end date. Both are fixed for the adapter's
 * lifetime.
 */
class MMRRewardedCouponsAdapter(
    val groupedMMRCoupons: List<GroupedMMRCoupon>, private val matchParent: Boolean = false,
    private val hasHeader: Boolean = false
    , private val detailList: Boolean = false
    , private val showSeeAll: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
        const val TYPE_SEE_ALL = 2
    }

    class SeeAllHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private val headerCount: Int
        get() = if (hasHeader) 1 else 0

    /**
     * The footer is dropped for an empty list, so an empty adapter with showSeeAll and no header
     * has zero items.
     */
    private val seeAllCount: Int
        get() = if (showSeeAll && groupedMMRCoupons.isNotEmpty()) 1 else 0

    override fun getItemCount(): Int {
        return headerCount + groupedMMRCoupons.size + seeAllCount
    }

    /**
     * Example with a header, three groups and showSeeAll: position 0 is the header, positions 1 to
     * 3 map to list indices 0 to 2, and position 4 gives adjustedIndex 3, which equals the size,
     * so it is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        if (hasHeader && position == 0) return TYPE_HEADER
        val adjustedIndex = position - headerCount
        if (showSeeAll && groupedMMRCoupons.isNotEmpty() && adjustedIndex == groupedMMRCoupons.size) return TYPE_SEE_ALL
        return TYPE_ITEM
    }

    /**
     * onClick is handed to a row when it is bound, so setting it later reaches only rows bound
     * afterwards. onSeeAllClick is read when the footer is tapped.
     */
    var onClick: ((group: GroupedMMRCoupon, position: Int) -> Unit)? = null
    var onSeeAllClick: (() -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SeeAllHolder) {
            holder.itemView.setOnClickListener {
                onSeeAllClick?.invoke()
            }
            return
        }
        if (holder is RewardedCouponHolder) {
            val adjustedPosition = position - headerCount
            // This width is set again on every bind because matchParent is the same for every row
            // of this adapter.
            if (matchParent) {
                holder.binding.couponContent.apply {
                    layoutParams = layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
                }
            }
            // The position given to the callback is the index in groupedMMRCoupons, not the
            // adapter position, so the header is already subtracted.
            holder.bindView(groupedMMRCoupons[adjustedPosition], onClick, adjustedPosition, detailList)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val binding =
                    LayoutMmrCouponHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderHolder(binding)
            }
            TYPE_SEE_ALL -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_mmr_main_footer, parent, false)
                SeeAllHolder(view)
            }
            else -> {
                val binding = LayoutMmrCouponBinding.inflate(LayoutInflater.from(parent.context))
                RewardedCouponHolder(binding)
            }
        }
    }

    class HeaderHolder(val binding: LayoutMmrCouponHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    class RewardedCouponHolder(val binding: LayoutMmrCouponBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is set for every group, but the views are filled only when the
         * group's count is above zero.
         */
        fun bindView(
            groupedMMRCoupon: GroupedMMRCoupon, onClick: ((group: GroupedMMRCoupon, pos: Int) -> Unit)?,
            pos: Int, detailList: Boolean
        ) {
            binding.root.setOnClickListener {
                onClick?.invoke(groupedMMRCoupon, pos)
            }
            if (groupedMMRCoupon.count > 0)
                fillCouponView(binding, groupedMMRCoupon.coupons.first(), groupedMMRCoupon.count, detailList)
        }

        /**
         * An outage coupon is dimmed to 0.6, disabled and has its price hidden. The expiry check
         * below may dim a coupon further, to 0.4, but only when it is not in an outage.
         */
        private fun fillCouponView(couponBinding: LayoutMmrCouponBinding, coupon: Coupon, couponCount: Int, detailList: Boolean) {
            val isOutage = coupon.outage
            binding.root.alpha = if (isOutage) 0.6f else 1.0f
            binding.root.isEnabled = !isOutage
            binding.root.isClickable = !isOutage
            couponBinding.outageHint.visibility = if (isOutage) View.VISIBLE else View.GONE
            couponBinding.priceLayout.visibility = if (isOutage) View.GONE else View.VISIBLE

            couponBinding.productImage.apply {
                // CLR coupons take a PNG URL from ContentsManager and others take their MMR image
                // URL. A null URL becomes an empty string.
                loadImage(
                    (if (coupon.isCLRCoupon) ContentsManager.getPngImageUrl(coupon.imageName, null, null) else coupon.getMMRImageUrl(false)) ?: "",
                    true, coupon.isCLRCoupon
                )
                // 8 dp is converted to pixels for the current screen density.
                val cornerRadius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics
                )
                // Extend the outline below the view so only the top corners are rounded
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        // The rectangle runs one radius below the view's bottom, so its lower
                        // rounded corners fall outside the view and are clipped away.
                        outline.setRoundRect(0, 0, view.width, (view.height + cornerRadius).toInt(), cornerRadius)
                    }
                }
                clipToOutline = true
            }
            // The count badge appears only for groups holding two or more coupons.
            couponBinding.countLayout.visibility = if (couponCount > 1) View.VISIBLE else View.GONE
            couponBinding.count.text = couponCount.toString()
            couponBinding.tvProductName.text = coupon.title
            val date = coupon.endDate
            couponBinding.tvExpirationDate.visibility = View.VISIBLE.takeIf { date != null } ?: View.GONE
            date?.let {
                // Both dates are cut to midnight, so expiry and the day difference are compared by
                // calendar day, not by time of day.
                val dateTime = DateTime(date).withTimeAtStartOfDay()
                val todayDateTime = DateTime().withTimeAtStartOfDay()
                val isExpired = dateTime.isBefore(todayDateTime)
                if (!isOutage) {
                    binding.root.alpha = if (isExpired) 0.4f else 1.0f
                    // Only clickability changes here. isEnabled keeps the value set by the outage
                    // check.
                    binding.root.isClickable = !isExpired
                }
                val expiresInDays =
                    Days.daysBetween(todayDateTime, dateTime).days
                if (detailList) {
                    // English uses the ordinal date helper. Other languages use the pattern from
                    // resources with the Japan locale and the Tokyo time zone.
                    val dateString = if (LanguageManager.isEnglish()) {
                        date.formatEnglishDateWithOrdinal()
                    } else {
                        SimpleDateFormat(
                            couponBinding.tvExpirationDate.context.getString(R.string.mmr_coupon_date_format),
                            Locale.JAPAN
                        ).apply {
                            isLenient = true
                            timeZone = TimeZone.getTimeZone("Asia/Tokyo")
                        }.format(date)
                    }
                    couponBinding.tvExpirationDate.text = couponBinding.tvExpirationDate.context.getString(
                            R.string.mmr_coupon_valid_x_date, dateString
                        )
                    // Expired, today-only and tomorrow-only coupons show in dark red, and those
                    // with more days left use c_29.
                    if (isExpired)
                        couponBinding.tvExpirationDate.setTextColor(
                            couponBinding.tvExpirationDate.context.getColor(R.color.darkRed)
                        )
                    else when {
                        expiresInDays == 1 || expiresInDays == 0 -> couponBinding.tvExpirationDate.setTextColor(
                            couponBinding.tvExpirationDate.context.getColor(R.color.darkRed)
                        )
                        expiresInDays > 1 -> couponBinding.tvExpirationDate.setTextColor(
                            couponBinding.tvExpirationDate.context.getColor(R.color.c_29)
                        )
                        else -> {}
                    }
                } else {
                    // In the compact list, an expired coupon gets empty text but its line stays
                    // visible.
                    couponBinding.tvExpirationDate.apply {
                        text = when {
                            expiresInDays > 1 -> {
                                setTextColor(context.getColor(R.color.c_6f))
                                // The count includes today, so a coupon ending in 3 days reads as
                                // valid for 4 days.
                                context.getString(
                                    R.string.mmr_coupon_valid_for_x_day,
                                    expiresInDays + 1
                                )
                            }
                            expiresInDays == 1 -> {
                                setTextColor(context.getColor(R.color.darkRed))
                                context.getString(R.string.mmr_coupon_effective_until_tomorrow)
                            }
                            expiresInDays == 0 -> {
                                setTextColor(context.getColor(R.color.darkRed))
                                context.getString(R.string.mmr_coupon_effective_until_today)
                            }
                            else -> ""
                        }
                    }
                }
            }

            // The discount image always shows the coupon badge at medium size, whatever happens
            // with the price fields below.
            val couponBadge = coupon.couponBadge
            couponBinding.discountImageView.updateBadge(couponBadge, BadgeSize.MEDIUM)
            val priceMode = coupon.priceBadge

            if (coupon.typeText != null) {
                try {
                    // Text like "￥500" parses to 500. A non-numeric value throws, and the catch
                    // hides the value, unit and "off" label.
                    val typeValue = coupon.typeText!!.replace("￥", "").toInt()
                    when (priceMode) {
                        is RewardBadge.Off -> {
                            // For an "off" coupon, the shown amount comes from discountAmount, not
                            // typeText. A missing or non-numeric amount becomes -1 and hides the
                            // price fields. typeText must still parse, or the catch hides them
                            // anyway.
                            val amount = coupon.discountAmount?.toIntOrNull() ?: -1
                            if (amount == -1) {
                                couponBinding.priceUnit2.visibility = View.GONE
                                couponBinding.couponValue.visibility = View.GONE
                                couponBinding.priceOffLabel.visibility = View.GONE
                            } else {
                                couponBinding.couponValue.text = CommonUtils.getFormattedAmount(amount)
                                couponBinding.priceUnit2.visibility = View.VISIBLE
                                couponBinding.couponValue.visibility = View.VISIBLE
                                couponBinding.priceOffLabel.visibility = View.VISIBLE
                            }
                        }
                        is RewardBadge.DiscountedPrice -> {
                            // A discounted price shows the typeText value with the currency unit
                            // but without the "off" label.
                            couponBinding.couponValue.text =
                                CommonUtils.getFormattedAmount(typeValue)
                            couponBinding.priceUnit2.visibility = View.VISIBLE
                            couponBinding.couponValue.visibility = View.VISIBLE
                            couponBinding.priceOffLabel.visibility = View.GONE
                        }
                        else -> {
                            // Other badge kinds are shown the same way as a discounted price.
                            couponBinding.couponValue.text =
                                CommonUtils.getFormattedAmount(typeValue)
                            couponBinding.priceUnit2.visibility = View.VISIBLE
                            couponBinding.couponValue.visibility = View.VISIBLE
                            couponBinding.priceOffLabel.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                    couponBinding.priceUnit2.visibility = View.GONE
                    couponBinding.couponValue.visibility = View.GONE
                    couponBinding.priceOffLabel.visibility = View.GONE
                }
            } else {
                // With no typeText, the whole price area except the badge is hidden.
                couponBinding.priceUnit2.visibility = View.GONE
                couponBinding.couponValue.visibility = View.GONE
                couponBinding.priceOffLabel.visibility = View.GONE
            }
        }
    }

}
