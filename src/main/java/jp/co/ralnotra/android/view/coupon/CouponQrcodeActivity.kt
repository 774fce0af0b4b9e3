/*
 * Shows the customer's redeemed coupons as swipeable QR code pages with a tab indicator. The
 * merged ids from the intent go to a view model that this activity shares with each page fragment.
 * The pager is built only when the redeemed coupon list arrives. A customer external id that
 * arrives later is stored in the adapter for pages created afterwards, and it is pushed into
 * existing pages so they redraw their codes.
 */
package jp.co.ralnotra.android.view.coupon

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import jp.co.ralnotra.android.databinding.ActivityCouponQrcodeBinding
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.CouponRedeemed
import jp.co.ralnotra.android.view.KBaseV1Activity

class CouponQrcodeActivity : KBaseV1Activity<ActivityCouponQrcodeBinding>(ActivityCouponQrcodeBinding::inflate) {

    companion object {
        const val EXTRA_COUPON_MERGED_IDS = "extra_coupon_merged_ids"
    }

    private lateinit var couponQrcodeViewModel: CouponQrcodeViewModel

    override fun init(savedInstanceState: Bundle?) {
        val filteredMergedCouponId = intent.getStringArrayListExtra(EXTRA_COUPON_MERGED_IDS)

        // The view model is scoped to this activity, so each CouponQrcodeFragment that fetches it
        // through its host in onAttach gets this same instance.
        couponQrcodeViewModel = ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(CouponQrcodeViewModel::class.java)

        couponQrcodeViewModel.setFilteredMergedIds(filteredMergedCouponId)

        couponQrcodeViewModel.loadingEvent.observe(this) { loadingState ->
            when (loadingState.loading) {
                true -> binding.loadingView.show()
                false -> binding.loadingView.hide()
            }
            when (loadingState.loadSuccess) {
                true -> {

                }
                false -> {

                }
            }
        }

        // Each emitted list builds a new adapter from that list and binds the tab indicator to the
        // pager, with the tab callback leaving tabs unlabelled.
        couponQrcodeViewModel.redeemedCouponList.observe(this) { list ->
            initViewPager2(list)
            TabLayoutMediator(binding.pageIndicator, binding.viewPager2){ _, _ -> }.attach()
        }

        // Pages created after this point receive the id through their arguments. Before an adapter
        // exists, the safe cast yields null and no page gets the id.
        couponQrcodeViewModel.customerExternalId.observe(this) { europeExternalId ->
            (binding.viewPager2.adapter as? QrcodeSlidePagerAdapter)?.let { adapter ->
                adapter.externalId = europeExternalId
                // Pages not yet created, or already destroyed, are not found by tag and are
                // skipped.
                repeat(adapter.itemCount) { pos ->
                    (adapter.getFragment(pos) as? CouponQrcodeFragment)?.updateQrcodeImage(europeExternalId)
                }
            }
        }

        binding.closeButton.setOnClickListener {
            finish()
        }
    }

    private fun initViewPager2(couponList: List<CouponRedeemed>) {
        val imageViewWidth = MyApplication.getContext().dpToPx(30f).toInt()
        val pagerPeekWidth = MyApplication.getContext().dpToPx(18f).toInt()
        // Each page shifts left by this amount times its offset. At density 2 the widths are 60
        // and 36 px, so the page at position 1 moves 96 px toward the current page and part of it
        // stays visible.
        val offSetX = pagerPeekWidth + imageViewWidth
        binding.viewPager2.apply {
            val pageTransformer = ViewPager2.PageTransformer {page, position ->
                page.translationX = -offSetX * position
            }

            addItemDecoration(HorizontalMarginItemDecoration(this@CouponQrcodeActivity, imageViewWidth))
            setPageTransformer(pageTransformer)
            // Keeps one page built on each side, so neighbours exist for the peek and can be
            // reached by getFragment.
            setOffscreenPageLimit(1)
            adapter = QrcodeSlidePagerAdapter(this@CouponQrcodeActivity, couponList)
        }
    }

    private class QrcodeSlidePagerAdapter(
        val fa: FragmentActivity,
        val list: List<CouponRedeemed>
    ) : FragmentStateAdapter(fa) {
        var externalId: String? = null
        override fun getItemCount(): Int = list.size

        override fun createFragment(position: Int): Fragment {
            val mergedCouponId = list[position].mergedId
            return CouponQrcodeFragment.newInstance(mergedCouponId, externalId)
        }

        fun getFragment(pos: Int): Fragment?  {
            // FragmentStateAdapter tags fragments "f" plus the item id, and getItemId is not
            // overridden, so the id equals the position.
            val fragmentTag = "f$pos"
            return fa.supportFragmentManager.findFragmentByTag(fragmentTag)
        }
    }


    class HorizontalMarginItemDecoration(
        context: Context,
        private val horizontalMarginPx: Int
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.left = horizontalMarginPx
            outRect.right = horizontalMarginPx
        }
    }
}
