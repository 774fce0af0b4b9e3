/*
 * Shows the user's obtained coupon groups in a two-column grid with a full-width header, built
 * from a JSON list passed in the launching intent. Expired coupons are dropped before display and
 * again on each resume, and groups left empty are removed, with the adapter refreshed only when
 * something changed. Tapping a group opens its detail screen with that group's coupons and the
 * store and origin extras forwarded. If that screen returns RESULT_OK, this activity passes the
 * same result up and closes.
 */
package jp.co.ralnotra.android.view.mmr

import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.reflect.TypeToken

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityUserMmrCouponsBinding
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.mmr.MMRTracks
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.KBaseV1Activity
import jp.co.ralnotra.android.view.common.GridSpacingItemDecoration
import jp.co.ralnotra.android.wmop.util.GsonObj

import org.joda.time.DateTime

class UserMMRCouponsActivity :
    KBaseV1Activity<ActivityUserMmrCouponsBinding>(
        ActivityUserMmrCouponsBinding::inflate
    ) {

    private var list: MutableList<GroupedMMRCoupon>? = null
    private var adapter: MMRRewardedCouponsAdapter? = null
    private var useMMRCouponLauncher: ActivityResultLauncher<Intent>? = null

    override fun init(savedInstanceState: Bundle?) {
        // A non-OK result leaves this screen open; RESULT_OK is forwarded with its data, if any,
        // and then this activity finishes.
        useMMRCouponLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    if (it.data != null) {
                        setResult(RESULT_OK, it.data)
                    } else {
                        setResult(RESULT_OK)
                    }
                    finish()
                }
            }
        binding.titleBar
            .setTitle(R.string.mmr_coupon_obtained)
            .setIvLeftImageCallBack { onBackPressedSupport() }

        val fromCoupon = intent.getBooleanExtra("FROM_COUPON", false)
        val store = intent.getSerializableExtra("EXTRA_STORE")
        val listStr = intent.getStringExtra(COUPON_LIST)
        list =
            if (listStr != null)
                // A missing extra leaves list null, so no adapter, layout manager or decoration is
                // set up, and filtering in onResume does nothing.
                GsonObj.gson.fromJson(listStr, object : TypeToken<List<GroupedMMRCoupon>?>() {}.type)
            else
                null
        // Expired coupons are removed before the adapter first receives the list, so the returned
        // change flag is not needed here.
        filterCoupons(list)
        list?.let {
            val adapter = MMRRewardedCouponsAdapter(
                it,
                matchParent = true,
                hasHeader = true,
                detailList = true,
            )
            // The tapped group's coupons are serialised back to JSON for the detail screen, and i
            // is the position passed to tracking.
            adapter.onClick = { coupon, i ->
                useMMRCouponLauncher?.launch(
                    Intent(
                        this,
                        MMRRewardedCouponDetailActivity::class.java
                    ).apply {
                        putExtra("EXTRA_COUPON_LIST", GsonObj.gson.toJson(coupon.coupons))
                        putExtra("EXTRA_STORE", store)
                        putExtra("FROM_COUPON", fromCoupon)
                    })
                TrackUtil.tapCoupon(
                    coupon,
                    MMRTracks(getString(R.string.mmr_coupon_obtained), i),
                    "coupons_rewards"
                )
            }
            this.adapter = adapter
            binding.recycleView.adapter = adapter

            val gridLayoutManager = GridLayoutManager(binding.recycleView.context, 2)
            binding.recycleView.layoutManager = gridLayoutManager.apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // The !! depends on this.adapter being assigned above, before the layout
                        // manager is attached.
                        val itemViewType: Int = this@UserMMRCouponsActivity.adapter!!.getItemViewType(position)
                        // The header spans both columns; every other type takes one of two.
                        return if (itemViewType == MMRRewardedCouponsAdapter.TYPE_HEADER) spanCount else 1
                    }
                }
            }

            // Adds the 10dp spacing only when the view has no decoration yet, so the spacing is
            // not doubled.
            if (binding.recycleView.itemDecorationCount == 0) {
                binding.recycleView.addItemDecoration(
                    GridSpacingItemDecoration(
                        2,
                        MyApplication.getContext().dpToPx(10).toInt(),
                        false
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Coupons can expire while this screen is in the background, so the list is filtered again
        // on each resume and redrawn only when filterCoupons reports a change.
        if (filterCoupons(list)) {
            adapter?.notifyDataSetChanged()
        }
        TrackUtil.mmrCouponsRewards(this)
    }

    /**
     * Changes the given list in place and returns true if any coupon expired or any group was
     * emptied and removed; a null list returns false.
     */
    private fun filterCoupons(list: MutableList<GroupedMMRCoupon>?): Boolean {
        var needUpdate = false
        list ?: return false
        val now = DateTime()
        val iterator =
            list.listIterator(list.size) // iterate backwards so that groups can be removed while iterating
        while (iterator.hasPrevious()) {
            val checkCoupons = iterator.previous()
            val it = checkCoupons.coupons
            // Only coupons with an end date strictly before now are removed; those without an end
            // date are kept. For example, for end dates of yesterday and tomorrow, one coupon is
            // removed and count becomes 1.
            val isModify = it.removeAll {
                it.endDate != null && DateTime(it.endDate).isBefore(now)
            }
            // count is rewritten on every pass, even when nothing was removed, so it always equals
            // the number of remaining coupons.
            checkCoupons.count = it.size
            if (isModify) {
                needUpdate = true
            }
            if (it.isEmpty()) { // if list is empty then remove group data
                // Removes the group that previous just returned; walking backwards means no group
                // is skipped.
                iterator.remove()
                needUpdate = true
            }
        }
        return needUpdate
    }

    companion object {
        const val COUPON_LIST = "COUPON_LIST"
    }
}
