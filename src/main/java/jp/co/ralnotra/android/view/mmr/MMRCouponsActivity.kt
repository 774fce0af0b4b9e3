/*
 * Shows the rewards of one collection in two-column grids. Collection id 1 splits them into an
 * exchangeable and an unexchangeable section and can show the point balance; any other collection
 * shows a single list. The caller passes the collection through the static companion field, set by
 * getStartIntent or start just before the screen launches. init builds the view model from that
 * field, makes this activity its delegate and calls loadData; the two vmDid callbacks then fill
 * the lists and the balance. Tapping a reward opens the detail screen through a result launcher,
 * and an OK result from it is forwarded and closes this screen.
 */
package jp.co.ralnotra.android.view.mmr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityMmrCouponsBinding
import jp.co.ralnotra.android.databinding.ItemMmrCouponDetailBinding
import jp.co.ralnotra.android.kotlinx.ViewModelFactory
import jp.co.ralnotra.android.kotlinx.getBadge
import jp.co.ralnotra.android.kotlinx.imageSmallURL
import jp.co.ralnotra.android.kotlinx.isAvailable
import jp.co.ralnotra.android.kotlinx.isPlxReward
import jp.co.ralnotra.android.kotlinx.stateText
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.mds.toStr
import jp.co.ralnotra.android.model.mmr.CollectionItemData
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.model.mmr.MMRTracks
import jp.co.ralnotra.android.util.AdjustTracker
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.KBaseV1Activity
import jp.co.ralnotra.android.view.mmr.widget.BadgeSize
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.wmop.model.proto.MMRCat

class MMRCouponsActivity : KBaseV1Activity<ActivityMmrCouponsBinding>(ActivityMmrCouponsBinding::inflate),
    MMRCouponsViewModelDelegate {

    companion object {

        /**
         * Every instance reads this shared field rather than an intent extra, so calling start
         * again replaces the collection that any screen still open will use for its title, type
         * check and tracking.
         */
        private var collectionItemData: CollectionItemData? = null

        /**
         * Only stores the data and returns a bare intent, so the caller must launch it before
         * another start call overwrites the shared field.
         */
        fun getStartIntent(
            context: Context,
            collectionItemData: CollectionItemData
        ): Intent {
            this.collectionItemData = collectionItemData
            return Intent(context, MMRCouponsActivity::class.java)
        }

        fun start(context: Context, collectionItemData: CollectionItemData) {
            this.collectionItemData = collectionItemData
            context.startActivity(Intent(context, MMRCouponsActivity::class.java))
        }
    }

    /**
     * Captured at construction, which is the value from the most recent start call; onDestroy
     * compares against it by identity.
     */
    private val startedWithData = collectionItemData
    private lateinit var rewardDetailLauncher: ActivityResultLauncher<Intent>
    private lateinit var viewModel: MMRCouponsViewModel

    /**
     * Evaluated against the shared field on every call, so the answer follows whatever collection
     * was set last; a null collection counts as not coupon type.
     */
    private fun isCouponType(): Boolean {
        return collectionItemData?.collection?.id == 1
    }

    /**
     * Does nothing if the title's parent is not a LinearLayout inside a RelativeLayout. The layout
     * listener recomputes the margins whenever the point group is laid out again, and the posted
     * call covers the first measure.
     */
    private fun setupTitleLayout() {
        val titleTextView = binding.mcdToolBar.binding.tvTitle
        val linearLayout = titleTextView.parent as? LinearLayout ?: return

        val params = linearLayout.layoutParams as? RelativeLayout.LayoutParams ?: return

        // Keeps the title centred by reserving the point group's width on both sides
        fun adjustMargins(pointGroupWidth: Int) {
            // For example, a visible point group 60 px wide gives 60 px plus 8 dp on each side; a
            // hidden group or a zero width falls back to 45 dp.
            val margin = when {
                binding.pointGroup.visibility == View.VISIBLE && pointGroupWidth > 0 -> {
                    pointGroupWidth + MyApplication.getContext().dpToPx(8).toInt()
                }
                else -> MyApplication.getContext().dpToPx(45).toInt()
            }

            // Both margins are always set together, so checking one is enough; skipping unchanged
            // values avoids requesting another layout on every listener callback.
            if (params.rightMargin != margin) {
                params.leftMargin = margin
                params.rightMargin = margin
                linearLayout.layoutParams = params
            }
        }

        binding.pointGroup.addOnLayoutChangeListener { _, left, _, right, _, _, _, _, _ ->
            adjustMargins(right - left)
        }

        // The posted block runs after the view has been measured, so the width is known even if no
        // layout change is ever reported.
        binding.pointGroup.post {
            adjustMargins(binding.pointGroup.width)
        }
    }

    /**
     * Categories are found by their title resource, not by position, so their order in the list
     * does not matter; a category that is absent hides its title and grid.
     */
    private fun updateCouponTypeUI(categories: List<MMRRewardCategory>) {

        val exchangeableCategory = categories.firstOrNull {
            it.titleResId == R.string.mmr_reward_list_state_exchangeable
        }
        val unexchangeableCategory = categories.firstOrNull {
            it.titleResId == R.string.mmr_reward_list_state_unexchangeable
        }

        if (exchangeableCategory != null) {
            val adapter = CouponItemAdapter()
            adapter.setRewardClickListener { reward, tracks ->
                rewardDetailLauncher.launch(MMRRewardDetailActivity.getStartIntent(this, reward, tracks))
            }
            updateFirstSection(adapter, exchangeableCategory)
        } else {
            binding.tvExchangeableTitle.visibility = View.GONE
            binding.rvCouponList.visibility = View.GONE
        }

        if (unexchangeableCategory != null) {
            val adapter = CouponItemAdapter()
            adapter.setRewardClickListener { reward, tracks ->
                rewardDetailLauncher.launch(MMRRewardDetailActivity.getStartIntent(this, reward, tracks))
            }
            updateSecondSection(adapter, unexchangeableCategory)
        } else {
            binding.unexchangeableTitleLayout.visibility = View.GONE
            binding.rvRewardUnexchangeableList.visibility = View.GONE
        }
    }

    /**
     * A category that exists but has no rewards hides its section exactly as if it were missing.
     */
    private fun updateFirstSection(
        adapter: CouponItemAdapter,
        category: MMRRewardCategory
    ) {
        if (category.rewards.isEmpty()) {
            binding.tvExchangeableTitle.visibility = View.GONE
            binding.rvCouponList.visibility = View.GONE
            return
        }

        binding.tvExchangeableTitle.visibility = View.VISIBLE
        binding.tvExchangeableTitle.text = category.getTitle(this)
        binding.rvCouponList.visibility = View.VISIBLE
        if (binding.rvCouponList.adapter == null) {
            binding.rvCouponList.adapter = adapter
        }
        adapter.setNewData(category.rewards)
    }

    /**
     * Only the first category is used and the exchangeable views stay hidden; the list gets a 20
     * dp top margin because no section header sits above it.
     */
    private fun updateNonCouponTypeUI(categories: List<MMRRewardCategory>) {
        binding.tvExchangeableTitle.visibility = View.GONE
        binding.rvCouponList.visibility = View.GONE

        val category = categories.firstOrNull()
        if (category != null) {
            val adapter = CouponItemAdapter()
            adapter.setRewardClickListener { reward, tracks ->
                rewardDetailLauncher.launch(MMRRewardDetailActivity.getStartIntent(this, reward, tracks))
            }
            binding.unexchangeableTitleLayout.visibility = View.GONE
            binding.rvRewardUnexchangeableList.visibility = View.VISIBLE
            (binding.rvRewardUnexchangeableList.layoutParams as? LinearLayout.LayoutParams)?.let {
                it.topMargin = MyApplication.getContext().dpToPx(20).toInt()
                binding.rvRewardUnexchangeableList.layoutParams = it
            }
            if (binding.rvRewardUnexchangeableList.adapter == null) {
                binding.rvRewardUnexchangeableList.adapter = adapter
            }
            adapter.setNewData(category.rewards)
        } else {
            binding.unexchangeableTitleLayout.visibility = View.GONE
            binding.rvRewardUnexchangeableList.visibility = View.GONE
        }
    }

    /**
     * Unlike the first section, this one also shows an icon; a null iconResId leaves whatever
     * image the layout already holds.
     */
    private fun updateSecondSection(
        adapter: CouponItemAdapter,
        category: MMRRewardCategory
    ) {
        if (category.rewards.isEmpty()) {
            binding.unexchangeableTitleLayout.visibility = View.GONE
            binding.rvRewardUnexchangeableList.visibility = View.GONE
            return
        }

        binding.unexchangeableTitleLayout.visibility = View.VISIBLE
        binding.tvUnexchangeableTitle.text = category.getTitle(this)
        category.iconResId?.let { binding.ivUnexchangeableIcon.setImageResource(it) }
        binding.rvRewardUnexchangeableList.visibility = View.VISIBLE
        if (binding.rvRewardUnexchangeableList.adapter == null) {
            binding.rvRewardUnexchangeableList.adapter = adapter
        }
        adapter.setNewData(category.rewards)
    }

    override fun init(savedInstanceState: Bundle?) {
        // The factory runs only when the provider has no stored instance, so after a configuration
        // change the existing view model is reused and only its delegate is pointed at the new
        // activity.
        val factory = ViewModelFactory {
            MMRCouponsViewModel(
                collectionItemData,
                isCouponType(),
                this
            )
        }
        viewModel = ViewModelProvider(this, factory).get(MMRCouponsViewModel::class.java).also { it.delegate = this }

        // An OK result from the detail screen is passed on to this screen's caller with the same
        // data and this screen closes; any other result keeps the list open.
        rewardDetailLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK, result.data)
                finish()
            }
        }

        binding.rvCouponList.layoutManager = GridLayoutManager(this, 2)
        binding.rvRewardUnexchangeableList.layoutManager = GridLayoutManager(this, 2)
        binding.mcdToolBar
            .setTitle(collectionItemData?.collection?.tTitle?.toStr() ?: "")
            .setFinishActivity(this)
        binding.mcdToolBar.showBottomLine()

        binding.scrollView.setBackgroundColor(
            resources.getColor(R.color.c_f9)
        )

        // The point balance appears only for coupon collections when the user is logged in and
        // opted in; adjustMargins reads this visibility to size the title margins.
        binding.pointGroup.visibility = if (isCouponType() && AuthenticationManager.isLoggedIn() && MMRState.isOptedIn()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        setupTitleLayout()

        viewModel.loadData()
    }

    override fun onDestroy() {
        // Clears the shared field so the collection is not kept after the screen goes away. Only
        // a finishing instance whose data is still the shared one clears it.
        if (isFinishing && collectionItemData === startedWithData) {
            collectionItemData = null
        }
        super.onDestroy()
    }

    /**
     * Runs on every resume, so coming back from the detail screen records the category view and
     * the reward-selection event again.
     */
    override fun onResume() {
        super.onResume()
        TrackUtil.mmrCategoryDetail(this, collectionItemData)
        AdjustTracker.trackMmrSelectReward()
    }

    /**
     * The layout is chosen again on each update from the current collection id, not from the type
     * passed to the view model.
     */
    override fun vmDidUpdateCategories(categories: List<MMRRewardCategory>) {
        if (isCouponType()) {
            updateCouponTypeUI(categories)
        } else {
            updateNonCouponTypeUI(categories)
        }
    }

    override fun vmDidUpdateUserPoints(points: Int) {
        binding.point.text = CommonUtils.getFormattedAmount(points)
    }

    /**
     * Each bind builds a fresh view binding over the recycled item view and replaces its click
     * listener, so every property set here must be set on every bind.
     */
    private inner class CouponItemAdapter : BaseQuickAdapter<MMRCat.Reward, BaseViewHolder>(R.layout.item_mmr_coupon_detail) {
        /**
         * Null until a listener is set; then a tap only sends the tracking event and opens
         * nothing.
         */
        private var rewardClickListener: ((MMRCat.Reward, MMRTracks) -> Unit)? = null

        fun setRewardClickListener(listener: (MMRCat.Reward, MMRTracks) -> Unit) {
            rewardClickListener = listener
        }

        override fun convert(holder: BaseViewHolder, item: MMRCat.Reward) {
            val binding = ItemMmrCouponDetailBinding.bind(holder.itemView)
            binding.tvTitle.text = item.title
            binding.tvPtAmount.text = CommonUtils.getFormattedAmount(item.pointsRequired)
            binding.discountImageView.updateBadge(item.getBadge(), BadgeSize.MEDIUM)

            binding.couponImageView.loadImage(
                item.imageSmallURL,
                item.rewardType == MMRCat.RewardType.REWARD_TYPE_COUPON,
                item.isPlxReward()
            )

            binding.root.setOnClickListener {
                // The position is read when the tap happens rather than when the item is bound, so
                // it reflects the item's current place in the grid.
                val tracks = MMRTracks(
                    collectionItemData?.collection?.tTitle?.toStr() ?: "",
                    holder.adapterPosition
                )
                // The detail screen is launched before the tap event is sent.
                rewardClickListener?.invoke(item, tracks)
                TrackUtil.tapReward(
                    reward = item,
                    userReward = null,
                    screenName = "mmr_category_${collectionItemData?.collection?.tTitle?.toStr() ?: ""}",
                    tracks = tracks
                )
            }

            binding.tvFree.setHorizontalGradient(
                R.color.c_910063,
                R.color.c_db0007,
                R.color.c_e8720a
            )

            configureRewardState(binding, item)
        }

        /**
         * Price visibility depends on availability and cost. An unavailable reward shows its state
         * text instead of the logo, amount and unit. An available reward with 0 points shows the
         * free label, and the amount turns INVISIBLE so it keeps its space. Any other available
         * reward shows the amount.
         */
        private fun configureRewardState(
            binding: ItemMmrCouponDetailBinding,
            reward: MMRCat.Reward
        ) {
            // Reset on every bind because a recycled view may still show the label from a free
            // reward bound earlier.
            binding.tvFree.visibility = View.GONE
            if (!reward.isAvailable()) {
                binding.tvUnavailable.text = reward.stateText
                binding.tvUnavailable.visibility = View.VISIBLE
                binding.ptLogo.visibility = View.GONE
                binding.tvPtAmount.visibility = View.GONE
                binding.unitPtAmount.visibility = View.GONE
            } else {
                binding.tvUnavailable.visibility = View.GONE
                binding.ptLogo.visibility = View.VISIBLE
                binding.unitPtAmount.visibility = View.VISIBLE

                if (reward.pointsRequired == 0) {
                    binding.tvFree.visibility = View.VISIBLE
                    binding.tvPtAmount.visibility = View.INVISIBLE
                    binding.unitPtAmount.visibility = View.GONE
                } else {
                    binding.tvPtAmount.visibility = View.VISIBLE
                }
            }
        }
    }
}
