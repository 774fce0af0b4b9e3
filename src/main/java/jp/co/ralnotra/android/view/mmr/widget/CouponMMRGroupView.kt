/*
 * A vertical LinearLayout that inflates the coupon group layout: a title row, a how-to-use link,
 * the program banner, the rewarded coupon list and an error state. setMMRData decides which of
 * these are shown. The other methods pass click callbacks on to the child views or change their
 * margins and visibility.
 */
package jp.co.ralnotra.android.view.mmr.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.isVisible

import jp.co.ralnotra.android.databinding.LayoutMmrCouponGroupViewBinding
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.util.McdClickGuard
import jp.co.ralnotra.android.view.mmr.GroupedMMRCoupon
import jp.co.ralnotra.android.view.mmr.MMRData

class CouponMMRGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: LayoutMmrCouponGroupViewBinding =
        LayoutMmrCouponGroupViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    /**
     * The cast assumes the parent gives MarginLayoutParams. Assigning layoutParams back makes the
     * new margins take effect.
     */
    private fun setMarginHorizontal(view: View, leftDp: Int, rightDp: Int) {
        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = MyApplication.getContext().dpToPx(leftDp).toInt()
            rightMargin = MyApplication.getContext().dpToPx(rightDp).toInt()
            view.layoutParams = this
        }
    }

    /**
     * Returns the coupons held by the list child.
     */
    fun getMMRCoupons(): List<GroupedMMRCoupon> = binding.rewardedCoupons.coupons

    fun onCouponClick(onCouponClick: (GroupedMMRCoupon, Int) -> Unit) {
        binding.rewardedCoupons.onCouponClick { coupon, startIndex ->
            onCouponClick.invoke(coupon, startIndex)
        }
    }

    fun onHowToUseClick(onClick: () -> Unit) {
        binding.tvHowToUse.setOnClickListener {
            onClick.invoke()
        }
        McdClickGuard.guard(binding.tvHowToUse)
    }

    fun onSeeMore(onSeeMore: () -> Unit) {
        binding.rewardedCoupons.onSeeMoreClick {
            onSeeMore.invoke()
        }
    }

    fun setCouponTitleVisible(isVisible: Boolean) {
        binding.titleLayout.isVisible = isVisible
    }

    fun setHowToUseUnderline() {
        binding.tvHowToUse.paintFlags = binding.tvHowToUse.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    fun setHowToUseVisible(isVisible: Boolean) {
        binding.tvHowToUse.isVisible = isVisible
    }

    /**
     * Null data hides the list, banner and error. An error shows only the error state. Missing
     * state hides the banner and list. Not opted in shows only the banner. Opted in hides the
     * banner and shows the list only when there are coupons.
     */
    fun setMMRData(mmrData: MMRData?) {
        if (mmrData == null) {
            binding.rewardedCoupons.isVisible = false
            binding.couponMmrBannerView.isVisible = false
            binding.errorState.root.isVisible = false
            return
        }
        binding.errorState.root.isVisible = mmrData.error
        if (mmrData.error) {
            binding.couponMmrBannerView.isVisible = false
            binding.rewardedCoupons.isVisible = false
            return
        }
        val coupons = mmrData.mmrCoupons
        val mmrState = mmrData.mmrState
        if (mmrState == null) {
            binding.couponMmrBannerView.isVisible = false
            binding.rewardedCoupons.isVisible = false
            return
        }
        binding.couponMmrBannerView.setIsOptIn(mmrState.isOptedIn)
        // In the opted-in branch the banner is hidden again, and its points text is still set
        // while hidden.
        binding.couponMmrBannerView.isVisible = !mmrState.isOptedIn
        if (mmrState.isOptedIn) {
            binding.couponMmrBannerView.setPoint(mmrState.points)
            val couponsNotEmpty = coupons.isNotEmpty()
            binding.rewardedCoupons.isVisible = couponsNotEmpty
            binding.couponMmrBannerView.isVisible = false
            if (couponsNotEmpty) {
                // With no coupons the list is not updated, so it keeps its earlier coupons while
                // hidden.
                binding.rewardedCoupons.setCoupons(coupons)
            }
        } else {
            binding.rewardedCoupons.isVisible = false
        }
    }

    /**
     * The banner and the list get 3 dp side margins, and the title row gets 6 dp.
     */
    fun setMargin4OfferList() {
        setMarginHorizontal(binding.couponMmrBannerView, 3, 3)
        setMarginHorizontal(binding.rewardedCoupons, 3, 3)
        setMarginHorizontal(binding.titleLayout, 6, 6)
    }

    fun setOnRetry(retry: () -> Unit) {
        binding.errorState.btnRetry.setOnClickListener {
            retry.invoke()
        }
    }

    /**
     * toExchange and toMym both set the banner's single click listener, so the later call replaces
     * the earlier one.
     */
    fun toExchange(toChangeReward: () -> Unit) {
        binding.couponMmrBannerView.setOnClickListener {
            toChangeReward.invoke()
        }
    }

    fun toMym(toMym: () -> Unit) {
        binding.couponMmrBannerView.setOnClickListener {
            toMym.invoke()
        }
    }

}
