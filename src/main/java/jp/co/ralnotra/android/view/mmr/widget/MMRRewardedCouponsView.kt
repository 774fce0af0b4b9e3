/*
 * A horizontal strip that shows up to five grouped coupons, with a see-all option when there are
 * more. setCoupons builds a new adapter on each call. The coupon callback and the see-all callback
 * are kept on the view and handed to each new adapter. This way onSeeMoreClick and setCoupons can
 * be called in either order.
 */
package jp.co.ralnotra.android.view.mmr.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.ralnotra.android.databinding.LayoutMmrRewardedCouponsBinding
import jp.co.ralnotra.android.view.common.SpaceItemDecoration
import jp.co.ralnotra.android.view.mmr.GroupedMMRCoupon
import jp.co.ralnotra.android.view.mmr.MMRRewardedCouponsAdapter

class MMRRewardedCouponsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = LayoutMmrRewardedCouponsBinding.inflate(LayoutInflater.from(context), this)

    private var seeAllClickListener: (() -> Unit)? = null

    var onCouponClick: ((GroupedMMRCoupon, position: Int) -> Unit)? = null

    /**
     * Read from the current adapter, so it holds at most five items and is empty before setCoupons
     * runs.
     */
    val coupons: List<GroupedMMRCoupon>
        get() = (binding.couponsRv.adapter as? MMRRewardedCouponsAdapter)?.groupedMMRCoupons ?: emptyList()

    init {
        binding.couponsRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // 2 dp is turned into pixels for the item spacing; at density 3.0 this gives 6 px.
        binding.couponsRv.addItemDecoration(
            SpaceItemDecoration(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    2f,
                    resources.displayMetrics
                ).toInt()
            )
        )
    }

    /**
     * Calling it with no argument clears the callback.
     */
    fun onCouponClick(onCouponClick: ((GroupedMMRCoupon, position: Int) -> Unit)? = null) {
        this.onCouponClick = onCouponClick
    }

    /**
     * The inline see-all entry calls the same listener and passes this view as the clicked view.
     */
    fun onSeeMoreClick(listener: View.OnClickListener) {
        binding.seeMore.setOnClickListener(listener)
        // Also set listener for the inline show all text in adapter
        seeAllClickListener = { listener.onClick(this) }
        (binding.couponsRv.adapter as? MMRRewardedCouponsAdapter)?.onSeeAllClick = seeAllClickListener
    }

    fun setCoupons(groupedMMRCoupons: List<GroupedMMRCoupon>) {
        // With 7 coupons, the first 5 are shown and see-all is enabled; with exactly 5 the flag
        // stays false.
        val needShowSeeAll = groupedMMRCoupons.size > 5
        val rewardedCoupons = groupedMMRCoupons.take(5)
        val adapter = MMRRewardedCouponsAdapter(
            groupedMMRCoupons = rewardedCoupons,
            showSeeAll = needShowSeeAll
        )
        // The property is read at click time, so a callback set after setCoupons still gets the
        // clicks.
        adapter.onClick = { couponData, position ->
            onCouponClick?.invoke(couponData, position)
        }
        adapter.onSeeAllClick = seeAllClickListener
        binding.couponsRv.adapter = adapter
    }
}
