/*
 * Shows one reward from the MMR catalog, lets the user exchange points for it, and lets them use
 * it after the exchange. init decodes the protobuf reward (and an optional user reward) from the
 * launching intent. It builds MMRRewardDetailViewModel with this activity as its delegate and
 * calls loadData. The view model answers through the vm* callbacks, which choose one of three
 * layouts: before exchange, after exchange or read-only. The isBtnClickLoading flag is shared by
 * every tap handler: the confirm dialog and the use requests set it, and the cancel action and the
 * result callbacks clear it. Launches that carry EXTRA_CAMPAIGN_CONFIG switch tracking to the
 * gacha variants and may show a tier banner instead of the toolbar.
 */
package jp.co.ralnotra.android.view.mmr

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.text.style.UpdateAppearance
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.google.android.flexbox.FlexboxLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.databinding.ActivityMmrRewardDetailBinding
import jp.co.ralnotra.android.event.coupon.CLRStoreUseCouponEvent
import jp.co.ralnotra.android.kotlinx.RewardBadge
import jp.co.ralnotra.android.kotlinx.ViewModelFactory
import jp.co.ralnotra.android.kotlinx.customizedCtaLabel
import jp.co.ralnotra.android.kotlinx.getBadge
import jp.co.ralnotra.android.kotlinx.imageLargeURL
import jp.co.ralnotra.android.kotlinx.isPlxReward
import jp.co.ralnotra.android.kotlinx.rewardTag
import jp.co.ralnotra.android.model.mmr.ExchangeCondition
import jp.co.ralnotra.android.model.mmr.MMRRewardCampaignConfigure
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.model.mmr.MMRTracks
import jp.co.ralnotra.android.model.mmr.RewardDetailExchangeLimit
import jp.co.ralnotra.android.overflow.network.repositorys.MMRRepository
import jp.co.ralnotra.android.overflow.utils.WebPageManager
import jp.co.ralnotra.android.util.AdjustTracker
import jp.co.ralnotra.android.util.MMRUtil
import jp.co.ralnotra.android.util.McdClickGuard
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.TrackUtil.BurnMethod
import jp.co.ralnotra.android.util.TrackUtil.RedemptionMethod
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.KBaseV1Activity
import jp.co.ralnotra.android.view.home.MainActivity
import jp.co.ralnotra.android.view.mmr.widget.BadgeSize
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.webview.CampaignActivity
import jp.co.ralnotra.android.wmop.model.proto.MMRCat
import org.greenrobot.eventbus.EventBus

/**
 * The view model keeps this activity in its delegate field and pushes state into the vm* methods
 * below. The activity drives the view model through loadData, exchangeRewardAndGetUserReward and
 * useAfterExchangedReward.
 */
class MMRRewardDetailActivity : KBaseV1Activity<ActivityMmrRewardDetailBinding>(ActivityMmrRewardDetailBinding::inflate),
    MMRRewardDetailViewModelDelegate {

    companion object {
        /**
         * The reward and user reward travel as protobuf byte arrays, and the tracks travel as a
         * Parcelable. vmDidExchangeReward reuses these same three keys for its result extras, so
         * anyone reading the result must use them too.
         */
        const val EXTRA_REWARD = "KEY_EXTRA_REWARD"
        const val EXTRA_USER_REWARD = "KEY_EXTRA_USER_REWARD"
        const val EXTRA_TRACKS = "EXTRA_TRACKS"
        /**
         * Neither start nor getStartIntent sets this extra. Its presence alone marks a campaign
         * launch, and it is checked in init, in onResume and on every redemption tracking call.
         */
        const val EXTRA_CAMPAIGN_CONFIG = "EXTRA_CAMPAIGN_CONFIG"

        // reward detail
        fun start(
            context: Context,
            reward: MMRCat.Reward,
            userReward: MMRCat.UserReward? = null,
            tracks: MMRTracks?
        ) {
            // When userReward is omitted, nothing is put under EXTRA_USER_REWARD, so the new
            // screen sees fromUserReward as false and the view model receives null.
            val intent = Intent(context, MMRRewardDetailActivity::class.java)
            intent.putExtra(EXTRA_REWARD, reward.toByteArray())
            userReward?.let {
                intent.putExtra(EXTRA_USER_REWARD, it.toByteArray())
            }
            tracks?.let {
                intent.putExtra(EXTRA_TRACKS, it)
            }
            context.startActivity(intent)
        }

        /**
         * Builds the same intent as start, minus the user reward, and leaves the launch to the
         * caller. That lets the caller start it for a result, which vmDidExchangeReward fills with
         * RESULT_OK and the exchanged reward.
         */
        fun getStartIntent(
            context: Context,
            reward: MMRCat.Reward,
            tracks: MMRTracks?
        ): Intent {
            val intent = Intent(context, MMRRewardDetailActivity::class.java)
            intent.putExtra(EXTRA_REWARD, reward.toByteArray())
            tracks?.let {
                intent.putExtra(EXTRA_TRACKS, it)
            }
            return intent
        }
    }

    /**
     * Stays null when no reward bytes arrived. In that case loadData never runs and every later
     * viewModel?. call does nothing, so the layout callbacks never fire.
     */
    private var viewModel: MMRRewardDetailViewModel? = null

    /**
     * True while a confirm dialog is open or a use request is pending. Tap handlers check it so
     * that a second tap does not start a second dialog or request.
     */
    private var isBtnClickLoading = false

    /**
     * Fixed at launch from whether user reward bytes were present. It is only forwarded to the
     * redemption tracking calls.
     */
    private var fromUserReward = false

    /**
     * init fills this from the cache, or with MMRState(false, 0) when nothing is cached, so the
     * view model block in init is not skipped for lack of state.
     */
    private var mmrState: MMRState? = null

    /**
     * Decoded in init. vmDidExchangeReward replaces it with the exchanged reward just before the
     * result is returned.
     */
    private var reward: MMRCat.Reward? = null

    private var userReward: MMRCat.UserReward? = null

    private var mmrTracks: MMRTracks? = null

    /**
     * Read only when EXTRA_CAMPAIGN_CONFIG is present, and handed to the view model as it is.
     */
    private var rewardCampaignConfig: MMRRewardCampaignConfigure? = null

    /**
     * The three layout callbacks share this method. It fills the fields that do not depend on the
     * exchange state and sets each section's visibility from whether its text is empty. It then
     * re-derives the labels that depend on those sections.
     */
    private fun bindBasicData(reward: MMRCat.Reward) {
        this.binding.apply {
            // image
            val rewardBadge = if (reward.rewardType == MMRCat.RewardType.REWARD_TYPE_COUPON) {
                reward.getBadge()
            } else {
                RewardBadge.None
            }
            discountImageView.updateBadge(rewardBadge, size = BadgeSize.LARGE)
            couponImageView.loadImage(
                reward.imageLargeURL,
                reward.rewardType == MMRCat.RewardType.REWARD_TYPE_COUPON,
                reward.isPlxReward()
            )

            // tag
            tvCouponTag.text = reward.rewardTag(this@MMRRewardDetailActivity)

            // title
            tvCouponTitle.text = reward.title
            // Hidden here on every bind. The before-exchange and after-exchange callbacks run
            // after this method and show it again with conditions or an expiry message.
            tvSubTitle.isVisible = false

            // rewardDetails
            tvRewardDetails.text = reward.details
            tvRewardDetails.isVisible = !reward.details.isNullOrEmpty()
            tvAlert.text = reward.alert
            tvAlert.isVisible = !reward.alert.isNullOrEmpty()
            tvDisclaimer.text = reward.disclaimer
            tvDisclaimer.isVisible = !reward.disclaimer.isNullOrEmpty()
            // The spacer shows when at least one of alert and disclaimer is shown. For example,
            // alert "x" with an empty disclaimer still shows it.
            placeHolderView.isVisible = tvAlert.isVisible || tvDisclaimer.isVisible

            // note tag
            val tagList = mutableListOf<String>()
            // A new layout manager and adapter are set on every bind. The list can hold only the
            // one-time-use tag, so the tag row is hidden for rewards that are not limited to one
            // use per user.
            couponTagRv.layoutManager = FlexboxLayoutManager(this@MMRRewardDetailActivity)
            if (reward.usableOneTimePerUser) {
                val tag = getString(R.string.coupon_one_time)
                tagList.add(tag)
            }
            val rewardTagAdapter =
                object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_mmr_coupon_tag, tagList) {
                    override fun convert(helper: BaseViewHolder, item: String?) {
                        helper.setText(R.id.tvTagName, item)
                    }
                }
            couponTagRv.adapter = rewardTagAdapter
            couponTagRv.isVisible = tagList.isNotEmpty()

            // note
            tvNote.text = reward.notes
            tvNote.isVisible = !reward.notes.isNullOrEmpty()

            // noteLabel
            tvNoteLabel.isVisible =
                reward.alert.isNullOrEmpty().not() || reward.disclaimer.isNullOrEmpty().not() || reward.notes.isNullOrEmpty()
                    .not() || tagList.isNullOrEmpty().not()

            // Must run after tvRewardDetails and tvNoteLabel have their visibility, because the
            // details label and the dash line are derived from them.
            checkOtherViewsStatus()
        }
    }

    /**
     * Called from bindBasicData and again from vmDidUpdateDetailPageInfo, because link visibility
     * can arrive separately from the basic data. Whichever call runs last leaves the label right.
     * For example, empty details plus a shown detail link still show the details label and the
     * dash line.
     */
    private fun checkOtherViewsStatus() {
        this.binding.apply {
            // rewardDetailsLabel
            val detailsLinksVisible =
                tvRewardDetails.isVisible || tvRewardDetailsLink.isVisible || tvRewardPartnershipTerms.isVisible
            tvRewardDetailsLabel.isVisible = detailsLinksVisible

            // dashline
            dashLine.isVisible = detailsLinksVisible || tvNoteLabel.isVisible
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.mcdToolBar.setIvLeftImageCallBack {
            onBackPressedSupport()
        }.hideBottomLine()

        // init reward data
        mmrState = MMRState.getCached() ?: MMRState(false, 0)
        // A missing extra gives null rather than an exception. A present reward that fails to
        // parse would throw from parseFrom.
        reward = intent?.getByteArrayExtra(EXTRA_REWARD)?.let { MMRCat.Reward.parseFrom(it) }
        userReward = intent?.getByteArrayExtra(EXTRA_USER_REWARD)?.let { MMRCat.UserReward.parseFrom(it) }
        fromUserReward = userReward != null
        mmrTracks = intent?.let {
            // API 33 and later use the typed getParcelableExtra overload. Older releases only have
            // the untyped, deprecated one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra(EXTRA_TRACKS, MMRTracks::class.java)
            } else {
                it.getParcelableExtra(EXTRA_TRACKS)
            }
        }
        intent?.let {
            if (it.hasExtra(EXTRA_CAMPAIGN_CONFIG)) {
                rewardCampaignConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra(EXTRA_CAMPAIGN_CONFIG, MMRRewardCampaignConfigure::class.java)
                } else {
                    it.getParcelableExtra(EXTRA_CAMPAIGN_CONFIG)
                }
                // For campaign launches the point burn is recorded with BurnMethod.GACHA as soon
                // as the screen opens. Ordinary exchanges record MMR_TAB burns from the confirm
                // dialog and from vmDidExchangeReward instead.
                TrackUtil.mmrBurnPoint(reward, mmrTracks, BurnMethod.GACHA)
            }
        }

        // vm
        mmrState?.let { mmrState ->
            reward?.let { reward ->
                viewModel = ViewModelProvider(this, ViewModelFactory {
                    MMRRewardDetailViewModel(mmrState, reward, MMRRepository, this, userReward, rewardCampaignConfig)
                }).get(MMRRewardDetailViewModel::class.java).also { it.delegate = this }
            }
        }
        // Set before loadData so that the first loading signal from the view model already reaches
        // loadingView.
        viewModel?.showLoading = {
            if (it) {
                binding.loadingView.show()
            } else {
                binding.loadingView.hide()
            }
        }
        viewModel?.loadData()

        TrackUtil.viewReward(reward, userReward, mmrTracks)
    }

    /**
     * When the view model asks for the exchanged list, the back press does not simply finish. It
     * sets MmrMainFragment's static flag and relaunches MainActivity with "to_mmr" and
     * FLAG_ACTIVITY_CLEAR_TOP, which removes the activities above an existing MainActivity in the
     * task.
     */
    override fun onBackPressedSupport() {
        viewModel?.let {
            if (it.needBackToExchangedList) {
                MmrMainFragment.goToExchangedList = true
                val MainActivity = Intent(this, MainActivity::class.java)
                MainActivity.putExtra("to_mmr", true)
                MainActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivityForResult(MainActivity, -1)
                return
            }
        }
        finish()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first, so each return to the screen is tracked again.
        AdjustTracker.trackMmrViewReward()
        // The gacha and ordinary detail page views are told apart only by whether the campaign
        // extra is present.
        if (intent?.hasExtra(EXTRA_CAMPAIGN_CONFIG) == true) {
            TrackUtil.mmrGachaRewardDetail(this)
        } else {
            TrackUtil.mmrRewardDetail(this)
        }
    }

    /**
     * Gives the view model the device clock rather than letting it read the clock itself.
     */
    override fun vmGetCurrentTime(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Reports the login state from AuthenticationManager.
     */
    override fun vmIsAuthed(): Boolean {
        return AuthenticationManager.isLoggedIn()
    }

    /**
     * Receives the link data that arrives after the basic bind. It hides the loader, underlines
     * and wires both links, then recomputes the details label because the link visibility just
     * changed.
     */
    override fun vmDidUpdateDetailPageInfo(
        hasDetailPage: Boolean,
        detailPageUrl: String?,
        hasPartnershipTermsUrl: Boolean,
        partnershipTermsUrl: String?,
        isGoods: Boolean
    ) {
        binding.apply {
            loadingView.hide()

            // tvRewardDetailsLink
            tvRewardDetailsLink.isVisible = hasDetailPage
            // The text is set from the resource and then read back, so that the underline span
            // covers exactly its full length.
            tvRewardDetailsLink.text = getString(R.string.mmr_reward_detail_page)
            val rewardDetailLinkText = tvRewardDetailsLink.text
            val rewardDetailLinkSpannable = SpannableString(rewardDetailLinkText)
            val rewardDetailLinkUnderLine = UnderlineSpan()
            rewardDetailLinkSpannable.setSpan(
                rewardDetailLinkUnderLine, 0, rewardDetailLinkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvRewardDetailsLink.text = rewardDetailLinkSpannable
            tvRewardDetailsLink.setOnClickListener {
                if (!isBtnClickLoading) {
                    WebPageManager.openInnerBrowserTab(this@MMRRewardDetailActivity, detailPageUrl ?: "")
                }
            }

            // tvRewardPartnershipTerms
            tvRewardPartnershipTerms.isVisible = hasPartnershipTermsUrl
            // The partnership terms text comes from the layout and is not set here. It is
            // underlined across its whole length the same way.
            val partnershipTermsText = tvRewardPartnershipTerms.text
            val partnershipTermsSpannable = SpannableString(partnershipTermsText)
            val partnershipTermsUnderLine = UnderlineSpan()
            partnershipTermsSpannable.setSpan(
                partnershipTermsUnderLine, 0, partnershipTermsText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvRewardPartnershipTerms.text = partnershipTermsSpannable
            tvRewardPartnershipTerms.setOnClickListener {
                if (!isBtnClickLoading) {
                    // The detail page opens in an in-app browser tab, while the partnership terms
                    // open in the external browser.
                    WebPageManager.openExternalBrowser(this@MMRRewardDetailActivity, partnershipTermsUrl ?: "")
                }
            }
            McdClickGuard.guard(tvRewardDetailsLink)
            McdClickGuard.guard(tvRewardPartnershipTerms)
            // Without this call, a details section that only has links would leave its label and
            // the dash line hidden.
            checkOtherViewsStatus()
        }
    }

    /**
     * Clears both loaders and the click lock before anything else. The error return and every
     * redeem branch therefore leave the buttons tappable again.
     */
    override fun vmDidUseAfterExchangedReward(
        redeemType: AfterExchangedRewardType?,
        error: String?
    ) {
        binding.loadingView.hide()
        binding.btnLoading.isVisible = false
        isBtnClickLoading = false
        // Any non-empty error shows the same generic load-failure message. The error text itself
        // is not shown to the user.
        if (error.isNullOrEmpty().not()) {
            val errorMessage = getString(R.string.mmr_failed_to_load_page)
            showErrorMessageDialog(errorMessage)
            return
        }
        // WebPage goes to the external browser and is tracked as GIFT_CODE. Download goes to an
        // in-app tab and Game goes to CampaignActivity; both are tracked as DIGITAL_DOWNLOAD.
        // Coupon starts the order flow and is tracked as MOP. A null type does nothing.
        when (redeemType) {
            is AfterExchangedRewardType.WebPage -> {
                val url = MMRUtil.handleProtocolUrl(redeemType.url)
                WebPageManager.openExternalBrowser(this, url)
                TrackUtil.mmrRedemptionStart(
                    reward,
                    mmrTracks,
                    RedemptionMethod.GIFT_CODE,
                    this.intent?.hasExtra(EXTRA_CAMPAIGN_CONFIG) == true,
                    fromUserReward
                )
            }
            is AfterExchangedRewardType.Download -> {
                val url = MMRUtil.handleProtocolUrl(redeemType.url)
                WebPageManager.openInnerBrowserTab(this, url)
                TrackUtil.mmrRedemptionStart(
                    reward,
                    mmrTracks,
                    RedemptionMethod.DIGITAL_DOWNLOAD,
                    this.intent?.hasExtra(EXTRA_CAMPAIGN_CONFIG) == true,
                    fromUserReward
                )
            }
            is AfterExchangedRewardType.Game -> {
                val intent = Intent(this, CampaignActivity::class.java)
                // Unlike the WebPage and Download branches, the game URL is passed on without
                // MMRUtil.handleProtocolUrl.
                intent.putExtra("url", redeemType.url)
                startActivityForResult(intent, -1)
                TrackUtil.mmrRedemptionStart(
                    reward,
                    mmrTracks,
                    RedemptionMethod.DIGITAL_DOWNLOAD,
                    this.intent?.hasExtra(EXTRA_CAMPAIGN_CONFIG) == true,
                    fromUserReward
                )
            }
            is AfterExchangedRewardType.Coupon -> {
                // The product code is parsed to Int, and a missing or non-numeric code becomes 0:
                // "1234" gives 1234, "A1" gives 0. A missing price becomes "0".
                val couponId = redeemType.rewardCoupon.couponId
                val couponName = reward?.title ?: ""
                ProductManager.isShowCouponTag = true
                ProductManager.checkOrder(
                    this,
                    SelectedProduct(
                        reward?.productCode?.toIntOrNull() ?: 0,
                        couponName,
                        null,
                        (reward?.couponPrice ?: 0).toString(),
                        true,
                        couponId
                    )
                )
                TrackUtil.mmrRedemptionStart(
                    reward,
                    mmrTracks,
                    RedemptionMethod.MOP,
                    this.intent?.hasExtra(EXTRA_CAMPAIGN_CONFIG) == true,
                    fromUserReward
                )
            }
            else -> {}
        }
    }

    @SuppressLint("SetTextI18n")
    override fun vmDidUpdateDetailBeforeExchange(
        state: MMRState,
        reward: MMRCat.Reward,
        exchangeLimit: RewardDetailExchangeLimit
    ) {
        // Runs the shared bind first, because it hides tvSubTitle and this method may show it
        // again for conditions.
        bindBasicData(reward)
        this.binding.apply {
            contentContainer.isVisible = true
            redeemLayout.isVisible = true
            titleBottomPlace.isVisible = true
            couponDetailContent.root.isVisible = true
            discountCodeContainer.isVisible = false

            // exchange points part
            couponDetailContent.tvPointValue.text = CommonUtils.getFormattedAmount(reward.pointsRequired)
            // Shows the same formatted amount as the point value, prefixed with "-". Available
            // points come from the state passed in, not from the cached field.
            couponDetailContent.tvUsagePoints.text = "-" + CommonUtils.getFormattedAmount(reward.pointsRequired)
            couponDetailContent.tvAvailablePoints.text = CommonUtils.getFormattedAmount(state.points)

            // expiration date part
            if (reward.hasUsableDaysSinceExchange() && reward.usableDaysSinceExchange > 0) {
                couponDetailContent.expireGroup.isVisible = true
                val expireText =
                    if (reward.rewardType == MMRCat.RewardType.REWARD_TYPE_COUPON) {
                        getString(R.string.usable_days_since_exchange_d, reward.usableDaysSinceExchange)
                    } else {
                        getString(R.string.usable_days_since_exchange_other_d, reward.usableDaysSinceExchange)
                    }
                couponDetailContent.tvExpireDate.text = expireText
            } else {
                couponDetailContent.expireGroup.isVisible = false
            }

            // conditions part
            val exchangeConditions = exchangeLimit.conditions
            if (exchangeConditions.isEmpty()) {
                tvSubTitle.isVisible = false
            } else {
                tvSubTitle.isVisible = true
                tvSubTitle.setTextColor(getColor(R.color.c_29))
                val conditions = exchangeConditions.toMutableList()
                // For a PLX coupon with no user reward yet, the MopLimited condition is dropped
                // from the shown list. The list is copied first, so exchangeLimit.conditions is
                // left as it was.
                if (reward.rewardType == MMRCat.RewardType.REWARD_TYPE_COUPON && userReward == null) {
                    if (reward.isPlxReward()) {
                        // remove mopLimited condition
                        conditions.remove(ExchangeCondition.MopLimited)
                    }
                }
                // Each remaining condition gets its own line, in the order given by exchangeLimit.
                tvSubTitle.text = conditions.joinToString("\n") {
                    it.getDisplayText(this@MMRRewardDetailActivity)
                }
            }

            // button part
            val buttonText = exchangeLimit.buttonCatKey.getDisplayText(this@MMRRewardDetailActivity)
            // An enabled button carries the label itself. A disabled one keeps tvRedeem empty and
            // shows the same label in tvRedeemDisabled instead.
            if (exchangeLimit.isRedeemable) {
                tvRedeem.text = buttonText
            } else {
                tvRedeem.text = ""
            }
            tvRedeem.isSelected = exchangeLimit.isRedeemable
            tvRedeemDisabled.isVisible = !exchangeLimit.isRedeemable
            tvRedeemDisabled.text = buttonText
            tvRedeem.setOnClickListener {
                // The listener checks isRedeemable again, so the disabled state cannot open the
                // confirm dialog.
                if (isBtnClickLoading.not() && exchangeLimit.isRedeemable) {
                    showCouponConfirmDialog()
                }
            }
        }
    }

    override fun vmDidUpdateDetailAfterExchanged(state: MMRState, reward: MMRCat.Reward, redeemStatus: RedeemStatus) {
        bindBasicData(reward)
        this.binding.apply {
            contentContainer.isVisible = false
            couponDetailContent.root.isVisible = false

            //redeem part
            titleBottomPlace.isVisible = true
            redeemLayout.isVisible = true
            tvRedeemDisabled.isVisible = false
            tvRedeem.isVisible = true
            tvRedeem.isSelected = true
            // The label comes from the button type's resource. For Download, a non-empty
            // customized CTA label takes its place. A null type leaves whatever text was there
            // before.
            val rewardBtnType = redeemStatus.afterExchangedBtnType
            if (rewardBtnType != null) {
                tvRedeem.text = getString(rewardBtnType.resId)

                if (rewardBtnType == AfterExchangedBtnType.Download) {
                    reward.customizedCtaLabel().let {
                       if(it.isNotEmpty()){
                           tvRedeem.text = it
                       }
                    }
                }
            }

            // code part
            if (redeemStatus.giftCode.isNullOrEmpty().not()) {
                contentContainer.isVisible = true
                discountCodeContainer.isVisible = true
                tvDiscountCode.text = redeemStatus.giftCode
                discountCodeCopyLayout.setOnClickListener {
                    val copyText = redeemStatus.giftCode ?: ""
                    if (copyText.isNotEmpty()) {
                        copyToClipboard(copyText)
                    }
                }
            } else {
                discountCodeContainer.isVisible = false
                // A gift-code reward that has a user reward but no code, and whose code field is
                // not meant to be hidden, is treated as a load failure and shows the error dialog.
                if (reward.rewardType == MMRCat.RewardType.REWARD_TYPE_GIFT_CODE && userReward != null &&
                    userReward?.id != null && reward.hideCodeField.not()
                ) {
                    val errorMessage = getString(R.string.mmr_failed_to_load_page)
                    showErrorMessageDialog(errorMessage)
                }
            }

            // subTitle(expire time part)
            tvSubTitle.text = redeemStatus.expireMsg
            tvSubTitle.isVisible = !redeemStatus.expireMsg.isNullOrEmpty()
            tvSubTitle.setTextColor(getColor(if (redeemStatus.expireColorIsRed == true) R.color.c_db0007 else R.color.c_29))
            // The main button uses the inline button spinner, while the two PLX buttons below use
            // the full-screen loader.
            tvRedeem.setOnClickListener {
                if (isBtnClickLoading.not()) useBtnClick(userReward, true)
            }

            // PLX rewards swap the single button for two routes. The store route goes through
            // clrStoreUse and the mobile order route through useBtnClick, each tracked separately.
            if (reward.isPlxReward()) {
                tvClrStore.setOnClickListener {
                    AdjustTracker.trackMmrStartRedemptionCouponViaStore()
                    clrStoreUse(reward, userReward)
                }
                tvClrMop.setOnClickListener {
                    AdjustTracker.trackMmrStartRedemptionCouponViaMop()
                    useBtnClick(userReward)
                }
                tvRedeem.isVisible = false
                clrBtnGroup.isVisible = true
            }
        }
    }

    /**
     * Shows only the shared content and hides the points section, the redeem area and its spacer.
     */
    override fun vmDidUpdateRewardDetailReadOnly(reward: MMRCat.Reward) {
        bindBasicData(reward)
        this.binding.apply {
            contentContainer.isVisible = false
            redeemLayout.isVisible = false
            titleBottomPlace.isVisible = false
        }
    }

    /**
     * An error shows one of two messages and unlocks the buttons. Success needs a non-null
     * userReward: it stores the reward, returns it with the user reward and the tracks under the
     * launch keys as RESULT_OK, finishes, and records the MMR_TAB burn.
     */
    override fun vmDidExchangeReward(reward: MMRCat.Reward, userReward: MMRCat.UserReward?, error: MMRExchangeError?) {
        binding.loadingView.hide()
        error?.let {
            val errorMessage = when (it) {
                is MMRExchangeError.ExchangeError -> {
                    getString(R.string.mmr_exchange_error_failed)
                }
                is MMRExchangeError.UnknownError -> {
                    getString(R.string.mmr_exchange_error_retry)
                }
            }
            val errorTitle = getString(R.string.mmr_exchange_error_title)
            DialogUtils.showGeneralErrorDialog(this, errorTitle, errorMessage)
            isBtnClickLoading = false
            return
        }
        if (userReward != null) {
            this.reward = reward
            val intent = Intent()
            intent.putExtra(EXTRA_REWARD, reward.toByteArray())
            intent.putExtra(EXTRA_USER_REWARD, userReward.toByteArray())
            intent.putExtra(EXTRA_TRACKS, mmrTracks)
            setResult(Activity.RESULT_OK, intent)
            finish()
            TrackUtil.mmrBurnPoint(reward, mmrTracks, BurnMethod.MMR_TAB)
        }
    }

    // asks the user to confirm the point exchange before it is requested
    private fun showCouponConfirmDialog() {
        // A missing reward counts as 0 points. Coupons get a coupon title with no message. Gift
        // codes get the other-reward title plus an alert message, and every other type gets that
        // title with an empty message.
        val pointsValue = CommonUtils.getFormattedAmount(reward?.pointsRequired ?: 0)
        var message = ""
        val title = if (reward?.rewardType == MMRCat.RewardType.REWARD_TYPE_COUPON) {
            getString(
                R.string.mmr_reward_detail_exchange_coupon_reward_d,
                pointsValue
            )
        } else {
            if (reward?.rewardType == MMRCat.RewardType.REWARD_TYPE_GIFT_CODE) {
                message = getString(R.string.mmr_reward_detail_exchange_gift_code_alert_message)
            }
            getString(
                R.string.mmr_reward_detail_exchange_other_reward_d,
                pointsValue
            )
        }
        val okBtn = getString(R.string.mmr_exchange)
        val cancelBtn = getString(R.string.common_cancel)


        DialogUtils.showTwoButtonsAlertDialog(
            this,
            title,
            message,
            okBtn,
            {
                // Confirming keeps isBtnClickLoading true. It is cleared only when
                // vmDidExchangeReward reports an error, or left as it is when the activity
                // finishes after success.
                binding.loadingView.show()
                // A missing reward sends id 0 to the view model.
                viewModel?.exchangeRewardAndGetUserReward(reward?.id ?: 0)
                TrackUtil.mmrBurnPointConfirm(reward, mmrTracks, BurnMethod.MMR_TAB)
                AdjustTracker.trackMmrStartRedemption()
            },
            cancelBtn,
            {
                isBtnClickLoading = false
                TrackUtil.mmrBurnPointCancel(reward, mmrTracks, BurnMethod.MMR_TAB)
            }
        )
        // Set right after the dialog is requested, so repeated redeem taps are ignored while it is
        // showing.
        isBtnClickLoading = true
        TrackUtil.mmrBurnPointStart(reward, mmrTracks, BurnMethod.MMR_TAB)
    }

    /**
     * For coupons, a pickup-order dialog may take over first. It returns true when it was shown,
     * and its action opens MainActivity with "toPickUpOrder" and finishes this screen. In that
     * case no use request is sent.
     */
    private fun useBtnClick(userReward: MMRCat.UserReward?, showBtnLoading: Boolean = false) {
        if (reward?.rewardType == MMRCat.RewardType.REWARD_TYPE_COUPON) {
            val isShowOrderDialog = DialogUtils.showedPickupOrderDialog(this) {
                val MainActivity = Intent(this, MainActivity::class.java)
                MainActivity.putExtra("toPickUpOrder", true)
                startActivityForResult(MainActivity, -1)
                finish()
                ""
            }
            if (isShowOrderDialog) {
                return
            }
        }
        // The inline button spinner or the full-screen loader is chosen by the caller.
        // vmDidUseAfterExchangedReward hides both.
        if (showBtnLoading) {
            binding.btnLoading.isVisible = true
        } else {
            binding.loadingView.show()
        }
        isBtnClickLoading = true
        viewModel?.useAfterExchangedReward(userReward)
    }

    /**
     * UNKNOWN and any tier not listed return without change, so the toolbar stays. TIER1 gets a
     * gradient name and TIER2 a red name in the title, while TIER3 gets its title with no
     * highlight.
     */
    override fun vmDidUpdateCampaignUIConfig(campaignConfig: MMRRewardCampaignConfigure) {
        if (campaignConfig.rewardTierType == RewardTierType.UNKNOWN) return
        val tvRewardTierTitleText = when (campaignConfig.rewardTierType) {
            RewardTierType.TIER1 -> {
                getString(
                    R.string.mmr_reward_tier1_s,
                    campaignConfig.rewardTypeName
                )
            }

            RewardTierType.TIER2 -> {
                getString(
                    R.string.mmr_reward_tier2_s,
                    campaignConfig.rewardTypeName
                )
            }

            RewardTierType.TIER3 -> {
                getString(
                    R.string.mmr_reward_tier3_s,
                    campaignConfig.rewardTypeName
                )
            }

            else -> return
        }
        // The hint view gets the name before the title is built, because TIER1 measures this
        // view's text width to size its gradient.
        binding.tvRewardTierNameHint.text = campaignConfig.rewardTypeName
        binding.tvRewardTierTitle.text = setTierTitleByTierType(tvRewardTierTitleText, campaignConfig.rewardTypeName?:"",campaignConfig.rewardTierType)
        binding.mcdToolBar.isVisible = false
        binding.rewardTierTitleLayout.isVisible = true
        binding.ivTierClose.setOnClickListener {
            // When closeCallBack is true, the activity finishes with RESULT_OK and no data.
            // Otherwise it finishes without setting a result, which leaves Activity's default of
            // RESULT_CANCELED unless an earlier call set one.
            if (campaignConfig.closeCallBack == true) {
                setResult(Activity.RESULT_OK)
            }
            finish()
        }
    }

    /**
     * Highlights only the first occurrence of the name in the title, and an empty name returns the
     * text unstyled. For example, the title "Get Gold now" with the name "Gold" gets a span from 4
     * to 8.
     */
    private fun setTierTitleByTierType(tvRewardTierTitleText : String , rewardTypeName : String, tierType: RewardTierType?): SpannableString {
        val text = SpannableString(tvRewardTierTitleText)
        if (rewardTypeName.isEmpty()) return text
        when (tierType) {
            RewardTierType.TIER1 -> {
                if (tvRewardTierTitleText.contains(rewardTypeName) && tierType != RewardTierType.UNKNOWN) {
                    val startIndex = tvRewardTierTitleText.indexOf(rewardTypeName)
                    if (startIndex >= 0) {
                        // The gradient width is the name measured in the hint view's paint, so the
                        // color change is spread over about one rendering of the name.
                        text.setSpan(
                            MMRTierGradientSpan(
                                this,
                                binding.tvRewardTierNameHint.paint.measureText(binding.tvRewardTierNameHint.text.toString()),
                                R.color.c_910063,
                                R.color.c_db0007,
                                R.color.c_e8720a,
                            ),
                            startIndex,
                            startIndex + rewardTypeName.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }

            RewardTierType.TIER2 -> {
                if (tvRewardTierTitleText.contains(rewardTypeName) && tierType != RewardTierType.UNKNOWN) {
                    val startIndex = tvRewardTierTitleText.indexOf(rewardTypeName)
                    if (startIndex >= 0) {
                        text.setSpan(
                            ForegroundColorSpan(getColor(R.color.c_db0007)),
                            startIndex,
                            startIndex + rewardTypeName.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }

            else -> {}
        }
        return text
    }


    /**
     * Any exception from the clipboard service is caught and turned into false. The only caller
     * ignores the returned value.
     */
    private fun copyToClipboard(copyStr: String): Boolean {
        return try {
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("Label", copyStr)
            clipboardManager.setPrimaryClip(clipData)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Does nothing without a user reward id. Otherwise it posts a sticky coupon event and opens
     * MainActivity with coupon flags and a SelectedProduct built like the Coupon redeem branch,
     * with the user reward id as the coupon id, then finishes.
     */
    private fun clrStoreUse(
        reward: MMRCat.Reward?,
        userReward: MMRCat.UserReward?
    ) {
        userReward?.id?.let { userRewardId ->
            if (StoreCache.couponStore == null) {
                // The selected feature list is cleared only when no coupon store is cached.
                StoreCache.clearSelectedFeatureList()
            }
            // 激活したクーポンを利用場面の報せ
            val parcePrice = reward?.couponPrice?.toString() ?: ""
            // A sticky post on the greenrobot EventBus is kept and delivered to subscribers that
            // register later. The screen opened next can therefore still receive it.
            EventBus.getDefault().postSticky(
                CLRStoreUseCouponEvent(
                    userRewardId,
                    reward?.title ?: "",
                    parcePrice
                )
            )

            val _intent = Intent(this, MainActivity::class.java)
            _intent.putExtra("EX_TO_COUPON", true)
            _intent.putExtra("PARAM_NAME_IS_SHOW_COUPON_TAG", true)
            _intent.putExtra(
                "PARAM_NAME_SELECTED_PRODUCT",
                SelectedProduct(
                    reward?.productCode?.toIntOrNull() ?: 0,
                    reward?.title ?: "",
                    null,
                    parcePrice,
                    true,
                    userRewardId
                )
            )
            // CLEAR_TOP removes the activities above an existing MainActivity, and finish also
            // closes this screen.
            _intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivityForResult(_intent, Activity.RESULT_OK)

            finish()
        }
    }


    /**
     * Paints the spanned characters with a three-color horizontal gradient running from x 0 to
     * textWidth. The start, center and end colors sit at 0, 0.5 and 1, and CLAMP keeps the end
     * colors beyond that range. For example, with textWidth 200 the center color falls at x 100.
     */
    class MMRTierGradientSpan(
        private val context: Context,
        private val textWidth : Float = 0.0f,
        private val startColorResId: Int,
        private val centerColorResId: Int,
        private val endColorResId: Int
    ) : CharacterStyle(), UpdateAppearance {
        /**
         * Color resources are resolved again on each draw-state update, using the stored context.
         */
        override fun updateDrawState(tp: TextPaint) {
            val colors = intArrayOf(
                context.getColor(startColorResId),
                context.getColor(centerColorResId),
                context.getColor(endColorResId)
            )
            val positions = floatArrayOf(0f, 0.5f, 1f)
            val gradient = LinearGradient(
                0f, 0f,
                textWidth, 0f,
                colors,
                positions,
                Shader.TileMode.CLAMP
            )
            tp.shader = gradient
        }
    }
}
