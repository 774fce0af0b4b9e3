/*
 * Shows the user's obtained rewards as a two-column grid. The caller passes the data through
 * companion statics that start sets before launching the activity. In init, a view model is built
 * from those statics, the activity registers itself as its delegate, and loadData is called.
 * Results come back through vmDidFetchUserRewards into the adapter. The adapter binds each item's
 * texts, badge and image, colors and formats its expiry date, and either disables the item or
 * opens the reward detail screen on tap.
 */
package jp.co.ralnotra.android.view.mmr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityMmrUserRewardsBinding
import jp.co.ralnotra.android.databinding.ItemMmrUserRewardsBinding
import jp.co.ralnotra.android.kotlinx.ValidityStatus
import jp.co.ralnotra.android.kotlinx.ViewModelFactory
import jp.co.ralnotra.android.kotlinx.exchangeEndAtSecondsOrNull
import jp.co.ralnotra.android.kotlinx.formatEnglishDateWithOrdinal
import jp.co.ralnotra.android.kotlinx.getBadge
import jp.co.ralnotra.android.kotlinx.imageSmallURL
import jp.co.ralnotra.android.kotlinx.isPlxReward
import jp.co.ralnotra.android.kotlinx.rewardTag
import jp.co.ralnotra.android.kotlinx.validityStatus
import jp.co.ralnotra.android.model.mmr.MMRTracks
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.KBaseV1Activity
import jp.co.ralnotra.android.view.mmr.widget.BadgeSize
import jp.co.ralnotra.android.wmop.model.proto.MMRCat
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class MMRUserRewardsActivity : KBaseV1Activity<ActivityMmrUserRewardsBinding>(ActivityMmrUserRewardsBinding::inflate), MMRUserRewardsViewModelDelegate {

    companion object {
        /**
         * Must be the only way this activity is launched, since init reads these statics.
         * Launching by any other route leaves the view model factory with nulls. A second call
         * before init runs overwrites the previous values.
         */
        fun start(context: Context, availableUserRewards: List<MMRCat.UserReward>, rewardsMap: Map<Int, MMRCat.Reward>, plxRewardsMap: Map<Int, MMRCat.Reward>) {
            this.availableUserRewards = availableUserRewards
            this.rewardsMap = rewardsMap
            this.plxRewardsMap = plxRewardsMap
            context.startActivity(Intent(context, MMRUserRewardsActivity::class.java))
        }
        private var availableUserRewards: List<MMRCat.UserReward>? = null
        private var rewardsMap: Map<Int, MMRCat.Reward>? = null
        private var plxRewardsMap: Map<Int, MMRCat.Reward>? = null
    }

    private lateinit var viewModel: MMRUserRewardsViewModel

    override fun init(savedInstanceState: Bundle?) {
        binding.mcdToolBar.setTitle(R.string.mmr_coupon_obtained).setFinishActivity(this)
        // ViewModelProvider runs the factory lambda only when no view model exists yet for this
        // owner. On a configuration change the existing instance is reused, so the statics, which
        // are null by then, are not read again.
        viewModel = ViewModelProvider(
            this,
            factory = ViewModelFactory {
                MMRUserRewardsViewModel(
                    this, availableUserRewards, rewardsMap, plxRewardsMap
                )
            }
        )[MMRUserRewardsViewModel::class.java].also { it.delegate = this }
        // Drops the static references to the passed data once the view model has been built with
        // them.
        availableUserRewards = null
        rewardsMap = null
        binding.availableRewardsRv.adapter = availableAdapter
        binding.availableRewardsRv.layoutManager = GridLayoutManager(this, 2)
        viewModel.loadData()
    }

    override fun onResume() {
        super.onResume()
        TrackUtil.mmrRewards(this)
    }

    private var availableAdapter = UserRewardsItemAdapter()

    override fun vmDidFetchUserRewards(availableRewards: List<UserRewardItemData>) {
        // An empty result hides the whole list instead of showing a blank grid.
        binding.availableRewardsRv.visibility = if (availableRewards.isEmpty()) View.GONE else View.VISIBLE
        availableAdapter.setNewData(availableRewards)
    }

    private class UserRewardsItemAdapter
        : BaseQuickAdapter<UserRewardItemData, BaseViewHolder>(R.layout.item_mmr_user_rewards) {
        override fun convert(holder: BaseViewHolder, item: UserRewardItemData) {
            val binding = ItemMmrUserRewardsBinding.bind(holder.itemView)
            val reward = item.reward
            with(binding) {
                tvTitle.text = reward.title
                tvRewardTag.text = reward.rewardTag(mContext)
                discountImageView.updateBadge(reward.getBadge(), BadgeSize.MEDIUM)
                couponImageView.loadImage(
                    imageUrl = reward.imageSmallURL,
                    isCoupon = reward.rewardType == MMRCat.RewardType.REWARD_TYPE_COUPON,
                    fillImage = reward.isPlxReward()
                )
                val exchangeEndAt = item.reward.exchangeEndAtSecondsOrNull()
                // The status depends on the current time and on the reward's exchange end, which
                // may be null.
                val validityStatus = item.userReward.validityStatus(System.currentTimeMillis(), exchangeEndAt)
                // Rewards ending today or tomorrow get a highlight color; every other status uses
                // the normal color.
                if (validityStatus == ValidityStatus.ValidUntilToday || validityStatus == ValidityStatus.ValidUntilTomorrow) {
                    tvExpireDate.setTextColor(mContext.getColor(R.color.c_db0007))
                } else {
                    tvExpireDate.setTextColor(mContext.getColor(R.color.c_6f))
                }
                tvExpireDate.text = formatExpireDate(item.userReward, exchangeEndAt)
                // Views are recycled, so an empty listener is set here to replace a listener left
                // over from an earlier enabled item.
                if (validityStatus == ValidityStatus.Used || validityStatus == ValidityStatus.Expired) {
                    disableView.visibility = View.VISIBLE
                    root.setOnClickListener {}
                } else {
                    disableView.visibility = View.GONE
                    root.setOnClickListener {
                        val src = mContext.getString(R.string.mmr_coupon_obtained)
                        // The adapter position at tap time is recorded as the item's position in
                        // the tracking data.
                        val mmrTracks = MMRTracks(src, holder.adapterPosition)
                        MMRRewardDetailActivity.start(mContext, reward, item.userReward, mmrTracks)
                        TrackUtil.tapReward(
                            reward, item.userReward, mmrTracks, "mmr_rewards"
                        )
                    }
                }
            }
        }

        /**
         * Formats the usable end date, capped by the exchange end date, as a localized "valid until" text.
         * @return the formatted text, or an empty string when the reward has no usable end date
         */
        fun formatExpireDate(userReward: MMRCat.UserReward, exchangeEndAtSeconds: Long? = null): String {
            // Without a usable end date nothing is shown, not even the "valid until" label.
            if (!userReward.hasUsableEndAt())
                return ""
            // The earlier of the two end dates wins. For example, usable end 1,700,000,000 s and
            // exchange end 1,699,000,000 s give 1,699,000,000 s, which becomes 1,699,000,000,000
            // ms. A null exchange end falls back to the usable end itself.
            return DateTime(
                minOf(
                    userReward.usableEndAt.seconds,
                    exchangeEndAtSeconds ?: userReward.usableEndAt.seconds
                ) * 1000,
                DateTimeZone.forID("Asia/Tokyo")
            ).toDate().run {
                (if (LanguageManager.isEnglish()) {
                    formatEnglishDateWithOrdinal()
                } else {
                    // The pattern comes from resources. The Tokyo time zone is set on the
                    // formatter because the Date produced above carries no zone, so the printed
                    // day matches Tokyo regardless of the device zone.
                    SimpleDateFormat(
                        this@UserRewardsItemAdapter.mContext.getString(
                            R.string.mmr_coupon_date_format
                        ), Locale.JAPAN
                    ).apply {
                        isLenient = true
                        timeZone = TimeZone.getTimeZone("Asia/Tokyo")
                    }.format(this)
                }).run {
                    // The formatted date, English or Japanese, is inserted into the localized
                    // "valid until" template.
                    this@UserRewardsItemAdapter.mContext.getString(R.string.mmr_coupon_valid_x_date, this)
                }
            }
        }
    }
}
