/*
 * Drives the rewards main tab: it sets up the lists, asks MMRMainViewModel to load data, and draws
 * each result when the view model calls back through the MMRMainViewModelDelegate vm* methods.
 * initView wires the adapters and starts the first load, and each later onSupportVisible reloads.
 * The callbacks fill in points, promotion and gacha banners, obtained rewards, reward collections
 * and footer links. Deep links arriving by EventBus or from MainActivity are parked in pending
 * fields and run once the view model reports its data loaded. Opt-in from either the consent
 * dialog or the consent-term page goes through vmDidOptIn, which updates the cached state, drops
 * items loaded for the guest view and reloads. Results from the reward detail and reward list
 * pages open the use-reward dialog.
 */
package jp.co.ralnotra.android.view.mmr

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.youth.banner.listener.OnPageChangeListener
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentMmrMainBinding
import jp.co.ralnotra.android.databinding.ItemMmrInfoLinkBinding
import jp.co.ralnotra.android.databinding.ItemMmrMainBinding
import jp.co.ralnotra.android.databinding.ItemMmrMainCollectionBinding
import jp.co.ralnotra.android.databinding.ItemMmrMainUserRewardBinding
import jp.co.ralnotra.android.event.coupon.CLRStoreUseCouponEvent
import jp.co.ralnotra.android.event.login.MMRRegisterEvent
import jp.co.ralnotra.android.event.mmr.MMRMainDeepLinkEvent
import jp.co.ralnotra.android.kotlinx.ValidityStatus
import jp.co.ralnotra.android.kotlinx.ViewModelFactory
import jp.co.ralnotra.android.kotlinx.exchangeEndAtSecondsOrNull
import jp.co.ralnotra.android.kotlinx.formatEnglishDateWithOrdinal
import jp.co.ralnotra.android.kotlinx.getBadge
import jp.co.ralnotra.android.kotlinx.imageSmallURL
import jp.co.ralnotra.android.kotlinx.stateText
import jp.co.ralnotra.android.kotlinx.isAvailable
import jp.co.ralnotra.android.kotlinx.isPlxReward
import jp.co.ralnotra.android.kotlinx.validityStatus
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.mds.toStr
import jp.co.ralnotra.android.mmr.MMRExchangeConfirmedDialog
import jp.co.ralnotra.android.model.mmr.CollectionItemData
import jp.co.ralnotra.android.model.mmr.FooterLink
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.model.mmr.MMRTracks
import jp.co.ralnotra.android.model.mmr.MMRUserRewardData
import jp.co.ralnotra.android.model.mmr.OptInStatus
import jp.co.ralnotra.android.model.mmr.PromotionBanner
import jp.co.ralnotra.android.model.mmr.RewardBanner
import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.overflow.utils.WebPageManager
import jp.co.ralnotra.android.overflow.view.product.RewardsConsentDialogFragment
import jp.co.ralnotra.android.util.AdjustTracker
import jp.co.ralnotra.android.util.DeepLinkManager
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.Logger
import jp.co.ralnotra.android.util.LoginChecker
import jp.co.ralnotra.android.util.LottieMarginOptimizer
import jp.co.ralnotra.android.util.MMRUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.KBaseV1Fragment
import jp.co.ralnotra.android.view.home.MainActivity
import jp.co.ralnotra.android.view.mmr.widget.BadgeSize
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.webview.CampaignActivity
import jp.co.ralnotra.android.wmop.model.proto.MMRCat
import jp.co.ralnotra.android.wmop.model.proto.MMRCat.Reward
import jp.co.ralnotra.android.wmop.model.proto.MMRCat.RewardType
import jp.co.ralnotra.android.wmop.model.proto.MMRCat.UserReward
import jp.co.ralnotra.android.wmop.network.Results
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import unnamed.JoinMMRFeedBackDialogFragment
import java.util.Date

/**
 * The fragment is its own view model delegate, so every vm* override below runs when
 * MMRMainViewModel reports back; the view binding is inflated through the base class.
 */
class MmrMainFragment :
    KBaseV1Fragment<FragmentMmrMainBinding>(FragmentMmrMainBinding::inflate),
    MMRMainViewModelDelegate {

    companion object {
        /**
         * Shared by all instances through the companion. While it is true, checkPendingDeepLink
         * skips every pending deep link, and the next vmDidUpdateUserRewards opens the exchanged
         * rewards list and resets it to null. Only "== true" is tested, so null and false act the
         * same.
         */
        var goToExchangedList: Boolean? = null

        fun newInstance() = MmrMainFragment()
    }

    /**
     * Shows at most five obtained rewards, with an optional trailing see-all cell; see
     * vmDidUpdateUserRewards.
     */
    private val userRewardsAdapter: UserRewardsAdapter by lazy {
        UserRewardsAdapter()
    }

    /**
     * One row per reward collection, each row holding its own horizontal list of rewards.
     */
    private val collectionAdapter: CollectionMenuAdapter by lazy {
        CollectionMenuAdapter()
    }

    private val footLinkAdapter: FooterLinkAdapter by lazy {
        FooterLinkAdapter()
    }

    // Banner
    private val indicators = mutableListOf<ImageView>()
    /**
     * The first onSupportVisible skips the reload because initView has already called loadData;
     * every later pass reloads.
     */
    private var isFirstLoad = true
    /**
     * Id of the coupon collection from the last vmDidUpdateMmrMenu; removeStaleCmsCouponCollection
     * uses it to find the row to drop. It stays -1 until the menu has loaded.
     */
    private var couponCollectionId = -1
    /**
     * Built at field initialisation with an empty list; the real banners reach the carousel
     * through binding.banner.setDatas, and taps forward both the banner and its page position.
     */
    private val promotionBannerAdapter = MmrPromotionBannerAdapter(emptyList()).apply {
        setOnBannerListener { data, position ->
            promotionBannerItemClick(data, position)
        }
    }

    /**
     * Stores the opted-in state this banner list was loaded for.
     * Cleared once the stale banners are hidden.
     */
    private var bannerOptedIn: Boolean? = null

    /**
     * Assigned in initView, so anything that reaches checkPendingDeepLink or loadData must run
     * after initView.
     */
    private lateinit var viewModel: MMRMainViewModel

    /**
     * Last gacha banner received; its title is passed to the gacha page when a pending gacha deep
     * link runs.
     */
    private var rewardBanner: RewardBanner? = null
    /**
     * Makes the gacha banner impression fire once per stretch of visibility; it resets when the
     * banner is hidden.
     */
    private var viewedRewardBanner = false
    /**
     * Together with lastToggleState, decides in shouldPlayIntroAnimation whether the intro
     * animation plays again.
     */
    private var hasPlayedIntroAnimation = false
    /**
     * Set by the login launcher callback and used once in vmDidUpdateMMRState to decide on the
     * consent dialog.
     */
    private var shouldShowConsent = false
    /**
     * True after onRegisterEvent when the join button started the login; it suppresses one consent
     * dialog and is cleared in vmDidUpdateMMRState.
     */
    private var isBackFromRegister = false
    /**
     * Records that the join button was tapped while the login check failed, so a later
     * MMRRegisterEvent can be tied to that tap.
     */
    private var isClickedJoinBtn = false
    /**
     * Last opted-in value drawn by toggleIsEnablePoints; the scroll view jumps to the top only
     * when this changes to true.
     */
    private var lastAgreedShown: Boolean? = null
    /**
     * Opted-in value from the previous onSupportVisible, read by shouldPlayIntroAnimation before
     * being updated.
     */
    private var lastToggleState: Boolean? = null

    /** Auth state captured on the previous visibility pass. */
    private var wasAuthedOnLastVisible: Boolean? = null

    // Pending MMR DeepLink
    private var pendingRewardId: String? = null
    /**
     * Cleared only inside the async collection lookup callback, not when the lookup starts.
     */
    private var pendingCollectionId: String? = null
    /**
     * Set by a gacha deep link and cleared as soon as the gacha page opens in
     * checkPendingDeepLink.
     */
    private var pendingToGachaPage: Boolean? = null

    // Launch to See all reward list.
    private lateinit var rewardsListLauncher: ActivityResultLauncher<Intent>

    // Launch to Reward Detail page.
    private lateinit var rewardDetailLauncher: ActivityResultLauncher<Intent>

    // Use to receive the login result from system And show the consent popup
    private lateinit var loginLauncher: ActivityResultLauncher<Intent>

    // Receives the consent term page result and applies the opt-in
    private lateinit var consentTermLauncher: ActivityResultLauncher<Intent>

    /**
     * The factory only runs when no view model exists for this owner yet. A retained instance
     * still points at an older fragment, so the delegate is reassigned to this instance
     * afterwards.
     */
    override fun initView(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory { MMRMainViewModel(delegate = this) },
        )[MMRMainViewModel::class.java].also { it.delegate = this }

        // Hide sections until data is loaded
        binding.userRewardsTitleView.isVisible = false
        binding.userRewardsRv.isVisible = false

        binding.collectionRv.layoutManager = LinearLayoutManager(requireContext())
        binding.collectionRv.apply {
            // Reward taps go through rewardDetailLauncher so the detail page's result comes back
            // to handleUseRewardDialog; with no context the tap is ignored.
            collectionAdapter.setRewardClickListener { data, mmrTrack ->
                this@MmrMainFragment.context?.let {
                    rewardDetailLauncher.launch(
                        MMRRewardDetailActivity.getStartIntent(it, data, mmrTrack),
                    )
                }
            }
            // The see-all page also returns through handleUseRewardDialog, via
            // rewardsListLauncher.
            collectionAdapter.setSeeAllClickListener { collectionItemData ->
                this@MmrMainFragment.context?.let {
                    rewardsListLauncher.launch(MMRCouponsActivity.getStartIntent(it, collectionItemData))
                }
            }
        }.adapter = collectionAdapter

        binding.tvDetails.apply {
            // Wraps the layout text and underlines its whole length, from 0 to text.length, before
            // putting it back.
            val content: SpannableString = SpannableString(text)
            content.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setText(content)
            setOnClickListener {
                WebPageManager.openInnerBrowserTab(
                    requireContext(),
                    Endpoint.getMmrLearnMore(),
                )
            }
        }

        // Horizontal, non-reversed list of obtained reward cards.
        binding.userRewardsRv.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false,
        )
        binding.userRewardsRv.adapter = userRewardsAdapter

        binding.footLinkRv.layoutManager = LinearLayoutManager(requireContext())
        binding.footLinkRv.adapter = footLinkAdapter
        // Hidden until vmDidUpdateFooterLinks receives a non-empty list.
        binding.footLinkRv.isVisible = false

        // Join tap button click listener
        binding.btnJoinTap.setOnClickListener {
            // When the check passes, the consent dialog opens at once. Otherwise the login flow
            // runs through loginLauncher and isClickedJoinBtn marks the tap for onRegisterEvent.
            if (LoginChecker.checkInFragment(this, loginLauncher)) {
                isClickedJoinBtn = false
                showConsentDialog()
            } else {
                isClickedJoinBtn = true
            }
        }

        // Point History link click listener
        binding.tvPointHistory.setOnClickListener {
            MMRHistoryListActivity.start(requireContext())
        }

        // Optimize the margins of the intro animation
        val optimizationConfig = LottieMarginOptimizer.OptimizationConfig(
            method = LottieMarginOptimizer.OptimizationMethod.MATRIX_TRANSFORM,
            fillMode = LottieMarginOptimizer.FillMode.FILL_BOUNDS,
        )

        LottieMarginOptimizer.optimizeMargins(
            lottieView = binding.introView,
            config = optimizationConfig,
        )

        // Needs viewLifecycleOwner, which exists only once the view is created, so this runs here
        // and not in onCreate.
        setUpBanner()

        // Show loading state before API calls
        isLoading(true)

        // Trigger API loading
        viewModel.loadData()
    }

    /**
     * Runs on the main thread; an event without a bundle is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deepLinkEvent(event: MMRMainDeepLinkEvent) {
        event.bundle?.let {
            checkDeepLinkData(it)
        }
    }

    /**
     * Sticky, so an event posted before this subscriber registered is still delivered; removing it
     * afterwards stops it from being delivered again. It only counts as a return from registration
     * if the join button started the login.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRegisterEvent(event: MMRRegisterEvent) {
        if (isClickedJoinBtn) {
            isBackFromRegister = true
            isClickedJoinBtn = false
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * Each key is stored and checkPendingDeepLink runs after each one. A bundle carrying both
     * gachaDeeplink and a rewardId therefore handles the gacha page first and the reward on the
     * next call. An absent gachaDeeplink reads as false.
     */
    fun checkDeepLinkData(bundle: Bundle?) {
        if (bundle == null) return

        // Check Gacha Deep Link first
        val gachaDeepLink = bundle.getBoolean("gachaDeeplink")
        if (gachaDeepLink) {
            pendingToGachaPage = true
            checkPendingDeepLink()
        }

        // Then check reward ID
        val rewardId = bundle.getString("rewardId")
        if (!rewardId.isNullOrEmpty()) {
            pendingRewardId = rewardId
            checkPendingDeepLink()
        }

        // Then check collection ID
        val collectionId = bundle.getString("collectionId")
        if (!collectionId.isNullOrEmpty()) {
            pendingCollectionId = collectionId
            checkPendingDeepLink()
        }
    }

    private fun isLoading(isLoading: Boolean) {
        // Shows the loading overlay while true and hides it while false.
        binding.loadingView.visible(isLoading)
    }

    private fun playIntroAnimation() {
        // When already attached, playback starts after a 200 ms delay. Otherwise it waits for the
        // attach, removes its own listener first so it fires only once, and plays at once.
        if (binding.introView.isAttachedToWindow) {
            binding.introView.postDelayed({
                binding.introView.playAnimation()
            }, 200)
        } else {
            binding.introView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    binding.introView.playAnimation()
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    /**
     * All launchers are registered in onCreate because the Activity Result API requires
     * registration before the fragment is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The reward detail page and the reward list page both share handleUseRewardDialog.
        rewardDetailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleUseRewardDialog(result)
        }

        rewardsListLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleUseRewardDialog(result)
        }

        // The callback only ever sets the flag to true; vmDidUpdateMMRState resets it after one
        // use.
        loginLauncher = LoginChecker.createLoginLauncher(this) { shouldShowConsent ->
            if (shouldShowConsent) {
                this.shouldShowConsent = true
            }
        }

        // Only a RESULT_OK result with extra_opt_in_success set applies the opt-in. A missing
        // extra_opt_in_status gives -1, so status is null and ALREADY_OPTED_IN is used, which
        // skips the first-time tracking and feedback dialog in vmDidOptIn.
        consentTermLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val isSuccess = data?.getBooleanExtra(
                    "extra_opt_in_success",
                    false,
                ) ?: false

                if (isSuccess) {
                    val statusOrdinal = data?.getIntExtra(
                        "extra_opt_in_status",
                        -1,
                    ) ?: -1

                    val status = if (statusOrdinal >= 0) {
                        OptInStatus.values()[statusOrdinal]
                    } else {
                        null
                    }

                    vmDidOptIn(
                        Results.Success(
                            status ?: OptInStatus.ALREADY_OPTED_IN,
                        ),
                    )
                }
            }
        }
    }

    /**
     * The dialog opens only when the result is RESULT_OK and both KEY_EXTRA_REWARD and
     * KEY_EXTRA_USER_REWARD hold protobuf bytes that parse; if any piece is absent nothing
     * happens. EXTRA_TRACKS is optional and may be null. It is read with the typed
     * getParcelableExtra on API 33 and later, and with the deprecated form below that.
     */
    private fun handleUseRewardDialog(result: ActivityResult?) {
        if (result != null &&
            result.resultCode == Activity.RESULT_OK &&
            result.data != null
        ) {
            val rewardData = result.data!!.getByteArrayExtra("KEY_EXTRA_REWARD")
            if (rewardData != null) {
                val reward = Reward.parseFrom(rewardData)
                if (reward != null) {
                    val userRewardData = result.data!!.getByteArrayExtra("KEY_EXTRA_USER_REWARD")
                    if (userRewardData != null) {
                        val userReward = UserReward.parseFrom(userRewardData)
                        if (userReward != null) {
                            showUseRewardDialog(
                                reward,
                                userReward,
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    result.data!!.getParcelableExtra("EXTRA_TRACKS", MMRTracks::class.java)
                                } else {
                                    @Suppress("DEPRECATION")
                                    result.data!!.getParcelableExtra<MMRTracks>("EXTRA_TRACKS")
                                },
                            )
                        }
                    }
                }
            }
        }
    }

    private fun checkPendingDeepLink() {
        // While the exchanged list is pending, deep links stay parked and are neither processed
        // nor cleared.
        if (goToExchangedList == true) {
            return
        }

        // Only process if ViewModel data is loaded
        if (viewModel.isDataLoaded()) {
            pendingRewardId?.let {
                // Cleared before the lookup starts, so another checkPendingDeepLink during the
                // lookup does not request the same reward again.
                pendingRewardId = null
                processRewardDeepLink(it)
            }

            pendingCollectionId?.let {
                processCollectionDeepLink(it)
            }

            // The gacha flag is cleared here at once. The reward id is cleared before its lookup
            // starts, and the collection id only inside its async callback.
            if (pendingToGachaPage == true) {
                // Uses whatever rewardBanner is current; if none has loaded, the gacha page opens
                // with an empty title.
                clickToGachaPage(rewardBanner)
                pendingToGachaPage = null
            }
        } else {
            // Only the reward and collection ids are logged; a parked gacha flag waits without a
            // log line.
            pendingRewardId?.let {
                Logger.debug("MmrMainFragment", "Data not yet loaded, waiting for rewardId: $it")
            }

            pendingCollectionId?.let {
                Logger.debug("MmrMainFragment", "Data not yet loaded, waiting for collectionId: $it")
            }
        }
    }

    private fun processRewardDeepLink(rewardId: String) {
        // On error the id is dropped without any message. A found reward opens the detail page
        // through rewardDetailLauncher with no tracks, so its result also reaches
        // handleUseRewardDialog.
        viewModel.getRewardById(rewardId) { reward, error ->
            if (error != null) {
                pendingRewardId = null
                return@getRewardById
            }
            if (reward != null) {
                context?.let {
                    rewardDetailLauncher.launch(
                        MMRRewardDetailActivity.getStartIntent(it, reward, null),
                    )
                }
            }
            pendingRewardId = null
        }
    }

    private fun processCollectionDeepLink(collectionId: String) {
        // The collection page starts with a plain start call, not a launcher, so it returns no
        // result to this fragment. The pending id is cleared on both error and success.
        viewModel.getCollectionById(collectionId) { data, error ->
            if (error != null) {
                pendingCollectionId = null
                return@getCollectionById
            }
            if (data != null) {
                MMRCouponsActivity.start(requireContext(), data)
            }
            pendingCollectionId = null
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()

        // A missing cached state counts as not opted in.
        val isOptedIn = MMRState.getCached()?.isOptedIn == true

        // Always toggle points UI
        toggleIsEnablePoints(isOptedIn)

        val shouldPlayAnimation = shouldPlayIntroAnimation(isOptedIn)
        if (shouldPlayAnimation) {
            playIntroAnimation()
            hasPlayedIntroAnimation = true
        }

        // Stored after shouldPlayIntroAnimation has read the previous value.
        lastToggleState = isOptedIn

        // Detect a login transition (was guest, now authed). Captured before
        // we update wasAuthedOnLastVisible so subsequent branches can reuse it.
        val isAuthed = vmIsAuthed()
        // Counts as a login only when the previous pass saw a guest. On the very first pass
        // wasAuthedOnLastVisible is null, so justLoggedIn is false. Example: first visit as guest
        // stores false; after logging in, the next pass gives false && true = true and forces the
        // stale items out.
        val justLoggedIn = wasAuthedOnLastVisible == false && isAuthed
        wasAuthedOnLastVisible = isAuthed

        // The first pass skips the reload because initView already started one.
        if (isFirstLoad) {
            isFirstLoad = false
        } else {
            // A fresh login forces the stale coupon collection and banners to be dropped.
            removeStaleCmsCouponCollection(forceRemove = justLoggedIn)
            hideStalePromotionBanner(forceHide = justLoggedIn)

            isLoading(true)
            viewModel.loadData()
        }

        TrackUtil.mmrMainTab(activity)
        AdjustTracker.trackMmrSelectReward()

        // MainActivity may hold a deep link bundle for this tab; it is handled and then cleared so
        // it runs only once.
        if (requireActivity() is MainActivity) {
            val activity = requireActivity() as MainActivity
            activity.mmrDeepLinkBundle?.let {
                checkDeepLinkData(it)
                activity.mmrDeepLinkBundle = null
            }
        }
    }

    /**
     * Never plays while opted in. Otherwise it plays on the first pass or after a pass that was
     * opted in. Example: guest, first pass gives true; next guest pass has hasPlayedIntroAnimation
     * true and lastToggleState false, so it gives false.
     */
    private fun shouldPlayIntroAnimation(currentState: Boolean): Boolean {
        if (currentState) return false

        return !this.hasPlayedIntroAnimation || this.lastToggleState == true
    }

    override fun vmIsAuthed(): Boolean = AuthenticationManager.isLoggedIn()

    /**
     * Wall-clock time in milliseconds since the epoch.
     */
    override fun vmGetCurrentTime(): Long = System.currentTimeMillis()

    @SuppressLint("SetTextI18n")
    override fun vmDidUpdateMMRState(state: MMRState?, error: String?) {
        if (error != null) {
            return
        }

        state?.let {
            toggleIsEnablePoints(state.isOptedIn)
            // The point count is formatted as a signed amount.
            binding.tvAvailablePoints.text = CommonUtils.getFormattedSignedAmount(it.points.toString())

            // Check if we need to show consent dialog for guest users
            if (shouldShowConsent) {
                shouldShowConsent = false
                if (!state.isOptedIn) {
                    if (!isBackFromRegister) {
                        showConsentDialog()
                    }
                }
                isBackFromRegister = false
            }

            // Handle expiry points
            if ((state.expiryPoints ?: 0) > 0) {
                binding.expirePointLayout.visibility = View.VISIBLE
                binding.tvExpirePoint.text = CommonUtils.getFormattedSignedAmount(state.expiryPoints.toString())
                binding.tvExpirePointDate.text = try {
                    // Japanese text formats the date in the Asia/Tokyo zone with a pattern from
                    // resources; other languages use the ordinal English date. A null expiryDate
                    // becomes epoch 0. Any formatting exception leaves the date text empty.
                    if (LanguageManager.isJp()) {
                        getString(
                            R.string.will_expire_on_s,
                            DateTime(
                                state.expiryDate ?: 0L,
                                DateTimeZone.forID("Asia/Tokyo"),
                            ).toString(getString(R.string.will_expire_format)),
                        )
                    } else {
                        getString(
                            R.string.will_expire_on_s,
                            Date(state.expiryDate ?: 0L).formatEnglishDateWithOrdinal(),
                        )
                    }.trimStart().toString()
                } catch (e: Exception) {
                    ""
                }
            } else {
                binding.expirePointLayout.visibility = View.GONE
            }
        }
    }

    override fun vmDidUpdatePromotionBanner(
        banners: List<PromotionBanner>,
        isOptedIn: Boolean,
        error: String?,
    ) {
        // On error the banners already shown stay as they were.
        if (error != null) return

        // Records the opted-in state this list belongs to, so hideStalePromotionBanner can tell a
        // list loaded for a guest.
        bannerOptedIn = isOptedIn

        // Zero banners hide every banner view, one shows the single card, and two or more show the
        // carousel with indicators.
        val shouldShowSingleBanner = banners.size == 1
        val shouldShowMultipleBanners = banners.size > 1

        // Set visibility based on banner count
        binding.singleBannerCard.isVisible = shouldShowSingleBanner
        binding.bannerLayout.isVisible = shouldShowMultipleBanners
        binding.indicatorContainer.isVisible = shouldShowMultipleBanners

        // Load single banner if needed
        if (shouldShowSingleBanner) {
            // The single card reports an impression for index 0, and taps use position 0, the
            // default.
            val banner = banners.firstOrNull()
            ImageUtil.load(banner?.image, binding.ivSingleBanner)

            // Track single banner impression
            viewModel.onBannerPageSelected(0)

            // Set click listener for single banner
            binding.singleBannerCard.setOnClickListener {
                promotionBannerItemClick(banner)
            }
        }

        // Load banner data for multiple banners
        if (shouldShowMultipleBanners) {
            // Load first banner to determine size
            ImageUtil.loadWithCallback(
                banners.first().image,
                binding.bannerSizeReference,
                0,
                0,
                object : ImageUtil.ImageLoadCallback {
                    override fun onSuccess() {
                        // Image loaded successfully, setup banner
                        setupIndicators(banners.size)
                        selectIndicator(0)
                        binding.banner.setDatas(banners)
                        viewModel.onBannerPageSelected(0)
                    }

                    override fun onError() {
                        // Image failed to load, hide the banner
                        binding.bannerLayout.isVisible = false
                        binding.indicatorContainer.isVisible = false
                    }
                },
            )
        }
    }

    @SuppressLint("SetTextI18n")
    override fun vmDidUpdateRewardBanner(banner: RewardBanner?, error: String?) {
        binding.mysteryBagPageLayout.isVisible = banner != null
        rewardBanner = banner

        // Reset on every call, so a tap always uses the latest banner.
        binding.mysteryBagPageLayout.setOnClickListener {
            TrackUtil.tapGachaBanner(banner)
            clickToGachaPage(banner)
        }

        binding.tvGachaJpLabel.isVisible = LanguageManager.isJp()
        binding.tvGachaEnPointLabel.isVisible = LanguageManager.isEnglish()

        banner?.let {
            // The placeholder stays visible until the image loads and remains if loading fails.
            binding.ivPlaceholder.isVisible = true
            ImageUtil.loadWithCallback(
                banner.imageURL,
                binding.ivMysteryBagPage,
                0,
                0,
                true,
                object : ImageUtil.ImageLoadCallback {
                    override fun onSuccess() {
                        binding.ivPlaceholder.isVisible = false
                    }

                    override fun onError() {
                        binding.ivPlaceholder.isVisible = true
                    }
                },
            )
            // Shown as the formatted point count, a space, and the points unit string.
            binding.tvMysteryBagPoints.text =
                CommonUtils.getFormattedAmount(banner.points) + " " + getString(R.string.mmr_points_unit)
        }

        // Track gacha banner impression only when shown and not yet tracked
        if (binding.mysteryBagPageLayout.isVisible && !viewedRewardBanner) {
            banner.let { TrackUtil.viewGachaBanner(it) }
            viewedRewardBanner = true
        } else if (!binding.mysteryBagPageLayout.isVisible) {
            viewedRewardBanner = false
        }

        // Process any pending deep link now that the reward banner is loaded
        checkPendingDeepLink()
    }

    override fun vmDidUpdateUserRewards(
        availableUserRewards: List<UserReward>,
        rewardsMap: Map<Int, Reward>,
        plxRewardsMap: Map<Int, Reward>,
        error: String?,
    ) {
        // Turned off before the error check, so the loading overlay never stays up after this
        // callback.
        isLoading(false)

        if (error != null) {
            showErrorMessageDialog(getString(R.string.mmr_loaded_failed))
            return
        }

        // Create user reward data list
        val userRewardDataList = mutableListOf<MMRUserRewardData>()
        // Each user reward is looked up in rewardsMap first, then plxRewardsMap; user rewards
        // found in neither map are dropped.
        for (userReward in availableUserRewards) {
            val reward = (rewardsMap[userReward.rewardId] ?: plxRewardsMap[userReward.rewardId])
            reward?.let { r ->
                val userRewardData = MMRUserRewardData(userReward, r)
                userRewardDataList.add(userRewardData)
            }
        }

        // User rewards title view listener
        binding.userRewardsTitleView.bindingData(getString(R.string.mmr_coupon_obtained)) {
            MMRUserRewardsActivity.start(
                requireContext(),
                availableUserRewards,
                rewardsMap,
                plxRewardsMap,
            )
        }

        binding.userRewardsTitleView.isVisible = userRewardDataList.isNotEmpty()
        binding.userRewardsRv.isVisible = userRewardDataList.isNotEmpty()

        // Only the first five are shown. Example: seven matched rewards give five cards plus a
        // see-all cell; exactly five give five cards and no see-all.
        userRewardsAdapter.setNewData(userRewardDataList.take(5))

        // Show/hide button based on data availability
        if (userRewardDataList.size > 5) {
            val seeAllClickListener: () -> Unit = {
                MMRUserRewardsActivity.start(
                    requireContext(),
                    availableUserRewards,
                    rewardsMap,
                    plxRewardsMap,
                )
            }
            userRewardsAdapter.setSeeAllClickListener(seeAllClickListener)
        } else {
            userRewardsAdapter.resetSeeAll()
        }

        // Track user reward list view event
        TrackUtil.viewUserRewardList(userRewardDataList, getString(R.string.mmr_coupon_obtained))

        // Check if there's a pending instruction to navigate to exchanged rewards list
        if (MmrMainFragment.goToExchangedList == true) {
            MMRUserRewardsActivity.start(requireContext(), availableUserRewards, rewardsMap, plxRewardsMap)
            MmrMainFragment.goToExchangedList = null
        }
    }

    override fun vmDidUpdateMmrMenu(
        collections: List<MMRCat.Collection>,
        rewardMap: Map<Int, Reward>,
        couponCollectionId: Int,
        gachaGame: MMRCat.GachaGame?,
        error: String?,
    ) {
        if (error != null) {
            showErrorMessageDialog(getString(R.string.mmr_loaded_failed))
            return
        }

        // Stored even when no collection row is built, for later use by
        // removeStaleCmsCouponCollection.
        this.couponCollectionId = couponCollectionId

        // Reward ids missing from rewardMap are skipped, and collections left with no rewards are
        // dropped. Example: a collection listing ids 3 and 9 where only 3 is in the map becomes a
        // row with one reward.
        val menuDataList = collections.mapNotNull { collection ->
            val rewards = collection.rewardIdsList
                .mapNotNull { id -> rewardMap[id] }

            if (rewards.isEmpty()) null else CollectionItemData(collection, rewards)
        }

        collectionAdapter.setNewData(menuDataList)
    }

    override fun vmDidUpdateFooterLinks(links: List<FooterLink>, error: String?) {
        if (error != null) return

        footLinkAdapter.setNewData(links)
        // The listener reads from the same links list passed to setNewData, so positions match.
        footLinkAdapter.setOnItemClickListener { _, _, position ->

            val info = links[position]
            val url = info.url
            // A non-null, non-zero resId gives the title from resources; otherwise the plain title
            // is used.
            val title = if (info.resId != null && info.resId != 0) {
                getString(info.resId!!)
            } else {
                info.title!!
            }

            // The terms link opens in a web view with a close button and title; every other link
            // opens in the in-app browser tab.
            if (info.resId == R.string.mmr_terms_tip_protocol) {
                WebPageManager.openRightCloseWebView(
                    requireContext(),
                    title,
                    url,
                )
            } else {
                WebPageManager.openInnerBrowserTab(
                    requireContext(),
                    url,
                )
            }
        }
        binding.footLinkRv.isVisible = links.isNotEmpty()
    }

    override fun vmDidOptIn(optInStatus: Results<OptInStatus>) {
        when (optInStatus) {
            is Results.Success -> {
                // Update the cached state as opted in
                MMRState.updateCache(MMRState(isOptedIn = true, points = 0))
                toggleIsEnablePoints(true)
                removeStaleCmsCouponCollection()
                // Only banners loaded for a guest are hidden.
                hideStalePromotionBanner()
                isLoading(true)
                viewModel.loadData()

                // ALREADY_OPTED_IN and other statuses skip tracking and the feedback dialog.
                if (optInStatus.data == OptInStatus.NEWLY_OPTED_IN) {
                    // Track only for first-time opt-in
                    TrackUtil.mmrOptIn(TrackUtil.EntryPoint.MMR_TAB)
                    JoinMMRFeedBackDialogFragment.show(childFragmentManager)
                }
            }
            is Results.Failure -> {
            }
        }
    }

    override fun vmDidUseAfterExchangedReward(
        reward: Reward,
        userReward: UserReward,
        mmrTracks: MMRTracks?,
        redeemType: AfterExchangedRewardType?,
        error: String?,
    ) {
        // An empty error string counts as success, like null.
        if (error != null && error.isNotEmpty()) {
            showErrorMessageDialog(getString(R.string.mmr_failed_to_load_page))
            return
        }

        context?.let { context ->
            when (redeemType) {
                is AfterExchangedRewardType.WebPage -> {
                    val url = MMRUtil.handleProtocolUrl(redeemType.url)
                    WebPageManager.openExternalBrowser(
                        context,
                        url,
                    )
                    TrackUtil.mmrRedemptionStart(
                        reward,
                        mmrTracks,
                        TrackUtil.RedemptionMethod.GIFT_CODE,
                        false,
                        false,
                    )
                }

                is AfterExchangedRewardType.Download -> {
                    // Download and game rewards are both tracked as DIGITAL_DOWNLOAD.
                    val url = MMRUtil.handleProtocolUrl(redeemType.url)
                    WebPageManager.openInnerBrowserTab(
                        context,
                        url,
                    )
                    TrackUtil.mmrRedemptionStart(
                        reward,
                        mmrTracks,
                        TrackUtil.RedemptionMethod.DIGITAL_DOWNLOAD,
                        false,
                        false,
                    )
                }

                is AfterExchangedRewardType.Game -> {
                    // The game URL goes to CampaignActivity as the url extra.
                    val intent = Intent(context, CampaignActivity::class.java)
                    intent.putExtra("url", redeemType.url)
                    context.startActivity(intent)
                    TrackUtil.mmrRedemptionStart(
                        reward,
                        mmrTracks,
                        TrackUtil.RedemptionMethod.DIGITAL_DOWNLOAD,
                        false,
                        false,
                    )
                }

                is AfterExchangedRewardType.Coupon -> {
                    // When this returns true, the coupon flow stops here; the lambda given to it
                    // sends MainActivity to the store.
                    if (DialogUtils.showedPickupOrderDialog(context) {
                            val mainActivity = activity as? MainActivity
                            mainActivity?.toStore()
                            ""
                        }
                    ) {
                        return
                    }

                    val couponId = redeemType.rewardCoupon.couponId
                    val couponName = reward.title ?: ""
                    ProductManager.isShowCouponTag = true

                    // A missing or non-numeric productCode becomes product code 0; the coupon tag
                    // flag is set before the order check.
                    ProductManager.checkOrder(
                        context,
                        SelectedProduct(
                            reward.productCode?.toIntOrNull() ?: 0,
                            couponName,
                            null,
                            reward.couponPrice.toString(),
                            true,
                            couponId,
                        ),
                    )
                    TrackUtil.mmrRedemptionStart(
                        reward,
                        mmrTracks,
                        TrackUtil.RedemptionMethod.MOP,
                        false,
                        false,
                    )
                }

                else -> {}
            }
        }
    }

    private fun mobileOrderClick(reward: Reward, userReward: UserReward, mmrTracks: MMRTracks?) {
        // Hands the reward, user reward and tracks to the view model.
        viewModel.useAfterExchangedReward(reward, userReward, mmrTracks)
    }

    private fun showUseRewardDialog(
        reward: Reward,
        userReward: UserReward,
        mmrTracks: MMRTracks?,
    ) {
        // Mobile order opens the detail page for gift codes and otherwise goes through the view
        // model. Cancelling shows the use-limit dialog. Store order posts a sticky
        // CLRStoreUseCouponEvent, so a later subscriber still gets it, before leaving for the
        // coupon screen. The event is posted even when the host is not MainActivity, in which case
        // navigation is skipped.
        MMRExchangeConfirmedDialog.show(childFragmentManager, reward, userReward, onMobileOrderClicked = {
            if (reward.rewardType == RewardType.REWARD_TYPE_GIFT_CODE) {
                context?.let { context ->
                    MMRRewardDetailActivity.start(
                        context,
                        reward = reward,
                        userReward = userReward,
                        tracks = mmrTracks,
                    )
                }
            } else {
                mobileOrderClick(reward, userReward, mmrTracks)
            }
        }, onCanceled = {
            showUseLimitDialog(userReward, reward.exchangeEndAtSecondsOrNull())
        }, onStoreOrderClicked = {
            val couponId = userReward.id
            EventBus.getDefault().postSticky(
                CLRStoreUseCouponEvent(
                    offerInstanceId = couponId,
                    couponName = reward.title,
                    couponPrice = reward.couponPrice.toString(),
                ),
            )
            val activity = activity as? MainActivity ?: return@show
            val intent = Bundle()
            intent.putBoolean("EX_TO_COUPON", true)
            intent.putBoolean("PARAM_NAME_IS_SHOW_COUPON_TAG", true)
            val selectProduct = SelectedProduct(
                reward.productCode?.toIntOrNull() ?: 0,
                reward.title,
                null,
                reward.couponPrice.toString(),
                true,
                userReward.id,
            )
            intent.putSerializable("PARAM_NAME_SELECTED_PRODUCT", selectProduct)
            activity.navigateToCouponFromInternal(intent)
        })
    }

    /**
     * Nothing is shown for a user reward without a usable end time.
     */
    private fun showUseLimitDialog(
        userReward: UserReward,
        exchangeEndAtSeconds: Long? = null,
    ) {
        if (!userReward.hasUsableEndAt()) {
            return
        }

        context?.let {
            // Turns the validity status into a day count: ValidForDays uses its own days, today
            // gives 1, tomorrow gives 2, and any other status gives 0.
            val text = when (val status = userReward.validityStatus(System.currentTimeMillis(), exchangeEndAtSeconds)) {
                is ValidityStatus.ValidForDays -> status.days
                ValidityStatus.ValidUntilToday -> 1
                ValidityStatus.ValidUntilTomorrow -> 2
                else -> 0
            }

            val title = getString(R.string.mmr_coupon_use_limit_x_day, text)
            val yes = getString(R.string.dialog_iw_button_ok)
            // Confirming scrolls the page back to the top.
            DialogUtils.showOneButtonAlertDialog(it, title, "", yes, {
                binding.scrollView.scrollTo(0, 0)
            })
        }
    }

    /**
     * Handle click to gacha page
     */
    private fun clickToGachaPage(rewardBanner: RewardBanner?) {
        // The user id is appended to the gacha URL; the banner title, or an empty string, becomes
        // the page title.
        val url = TrackUtil.appendUserIDToUrl(Endpoint.getGachaGameUrl())
        MMRCampaignActivity.open(requireContext(), url, rewardBanner?.title ?: "")
    }

    /**
     * Show/hide points UI based on points status
     */
    private fun toggleIsEnablePoints(isAgreed: Boolean) {
        // Refresh the main top bar
        val mainActivity = requireActivity() as? MainActivity
        // Refreshes the top bar in MainActivity; other hosts skip it.
        mainActivity?.checkMyMTopBar()
        binding.notAgreedTipsLayout.isVisible = !isAgreed
        binding.availablePointsLayout.isVisible = isAgreed
        // Expiry points are only hidden here; vmDidUpdateMMRState decides when they are shown.
        if (!isAgreed) binding.expirePointLayout.isVisible = false
        binding.viewShadow.isVisible = isAgreed
        binding.llAgreeBtnLayout.isVisible = !isAgreed
        binding.viewBottomMargin.isVisible = isAgreed

        // Scrolls to the top only when changing to agreed. Example: null then true scrolls; true
        // then true does not.
        if (isAgreed && lastAgreedShown != true) {
            binding.scrollView.scrollTo(0, 0)
        }
        lastAgreedShown = isAgreed
    }

    /**
     * Footer link rows; a non-zero resId wins over the plain title, matching the title rule in
     * vmDidUpdateFooterLinks.
     */
    private class FooterLinkAdapter :
        BaseQuickAdapter<FooterLink, BaseViewHolder>(R.layout.item_mmr_info_link) {
        override fun convert(holder: BaseViewHolder, item: FooterLink) {
            val binding = ItemMmrInfoLinkBinding.bind(holder.itemView)
            if ((item.resId ?: 0) != 0) {
                binding.tvInfoLinkTitle.text = mContext.getString(item.resId ?: R.string.empty)
            } else {
                binding.tvInfoLinkTitle.text = item.title
            }
        }
    }

    /**
     * Adds one see-all cell after the reward cards when showSeeAll is set and data is not empty.
     */
    private class UserRewardsAdapter :
        BaseQuickAdapter<MMRUserRewardData, BaseViewHolder>(R.layout.item_mmr_main_user_reward) {

        companion object {
            private const val VIEW_TYPE_REWARD = 1
            private const val VIEW_TYPE_SEE_ALL = 2
        }

        private var seeAllClickListener: (() -> Unit)? = null
        private var showSeeAll = false

        /**
         * Each card shows a small badge, the title and an expiry text coloured by the validity
         * status. A tap opens the detail page directly, with tracks naming the obtained-coupons
         * list and the card position.
         */
        override fun convert(holder: BaseViewHolder, item: MMRUserRewardData) {
            val binding = ItemMmrMainUserRewardBinding.bind(holder.itemView)
            val userReward = item.userReward
            val reward = item.reward

            val badge =
                reward.getBadge()
            binding.discountImageView.updateBadge(badge, BadgeSize.SMALL)
            binding.tvTitle.text = reward.title

            // Both the text and the colour come from the same status, computed against the current
            // time and the reward's exchange end.
            val status = userReward.validityStatus(currentTime = System.currentTimeMillis(), exchangeEndAtSeconds = reward.exchangeEndAtSecondsOrNull())
            binding.tvExpireDate.text = status.getDisplayText(mContext)
            binding.tvExpireDate.setTextColor(
                if (status.isDarkRed()) mContext.getColor(R.color.c_db0007) else mContext.getColor(R.color.c_29),
            )

            val imageUrl = reward.imageSmallURL
            binding.couponImageView.loadImage(
                imageUrl,
                isCoupon = reward.rewardType == RewardType.REWARD_TYPE_COUPON,
                fillImage = reward.isPlxReward(),
            )

            holder.itemView.setOnClickListener {
                val mmrTracks =
                    MMRTracks(mContext.getString(R.string.mmr_coupon_obtained), holder.adapterPosition)
                MMRRewardDetailActivity.start(mContext, reward, userReward, mmrTracks)
                TrackUtil.tapReward(reward, userReward, mmrTracks, "mmr_main")
            }
        }

        /**
         * The see-all position skips super, so convert is never asked for an item at data.size,
         * where there is none.
         */
        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            if (getItemViewType(position) == VIEW_TYPE_SEE_ALL) {
                holder.itemView.setOnClickListener { seeAllClickListener?.invoke() }
            } else {
                super.onBindViewHolder(holder, position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            if (viewType == VIEW_TYPE_SEE_ALL) {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_mmr_main_footer, parent, false)
                return BaseViewHolder(view)
            }
            return super.onCreateViewHolder(parent, viewType)
        }

        /**
         * Example: five rewards with showSeeAll gives six items; with an empty list the extra cell
         * is never added.
         */
        override fun getItemCount(): Int {
            val base = super.getItemCount()
            val extra = if (showSeeAll && data.isNotEmpty()) 1 else 0
            return base + extra
        }

        /**
         * The cell right after the last reward is the see-all cell.
         */
        override fun getItemViewType(position: Int): Int =
            if (showSeeAll && data.isNotEmpty() && position == data.size) {
                VIEW_TYPE_SEE_ALL
            } else {
                VIEW_TYPE_REWARD
            }

        fun setSeeAllClickListener(listener: () -> Unit) {
            seeAllClickListener = listener
            showSeeAll = true
        }

        fun resetSeeAll() {
            seeAllClickListener = null
            showSeeAll = false
        }
    }

    /**
     * Each row binds a title view whose see-all opens that collection, and a nested horizontal
     * list of rewards.
     */
    private inner class CollectionMenuAdapter :
        BaseQuickAdapter<CollectionItemData, BaseViewHolder>(R.layout.item_mmr_main_collection) {

        private var rewardClickListener: ((Reward, MMRTracks) -> Unit)? = null
        private var seeAllClickListener: ((CollectionItemData) -> Unit)? = null

        fun setRewardClickListener(listener: (Reward, MMRTracks) -> Unit) {
            this.rewardClickListener = listener
        }

        fun setSeeAllClickListener(listener: (CollectionItemData) -> Unit) {
            this.seeAllClickListener = listener
        }

        override fun convert(holder: BaseViewHolder, item: CollectionItemData) {
            val binding = ItemMmrMainCollectionBinding.bind(holder.itemView)
            val title = item.collection.tTitle.toStr()

            binding.itemTitleView.bindingData(title) {
                seeAllClickListener?.invoke(item)
            }

            binding.itemRv.layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)

            // A recycled row keeps its CommonAdapter and only swaps data, list name and listener.
            val rvAdapter = binding.itemRv.adapter as? CommonAdapter ?: CommonAdapter().also {
                binding.itemRv.adapter = it
            }

            rvAdapter.setNewData(item.rewards)
            rvAdapter.setItemListName(title)
            rvAdapter.setRewardClickListener(rewardClickListener)

            // Track view reward list event
            TrackUtil.viewRewardList(item.rewards, title)
        }
    }

    /**
     * Cards for one collection; itemListName and the card position make up the tracks for each
     * tap.
     */
    private class CommonAdapter :
        BaseQuickAdapter<Reward, BaseViewHolder>(R.layout.item_mmr_main) {

        private var rewardClickListener: ((Reward, MMRTracks) -> Unit)? = null
        private var itemListName: String = ""

        fun setRewardClickListener(listener: ((Reward, MMRTracks) -> Unit)?) {
            this.rewardClickListener = listener
        }

        fun setItemListName(itemListName: String) {
            this.itemListName = itemListName
        }

        override fun convert(holder: BaseViewHolder, item: Reward) {
            val binding = ItemMmrMainBinding.bind(holder.itemView)
            binding.tvTitle.text = item.title
            binding.tvPtAmount.text = CommonUtils.getFormattedAmount(item.pointsRequired)

            val badge =
                item.getBadge()
            binding.discountImageView.updateBadge(badge, BadgeSize.MEDIUM)

            val imageUrl = item.imageSmallURL
            binding.couponImageView.loadImage(
                imageUrl,
                item.rewardType == RewardType.REWARD_TYPE_COUPON,
                item.isPlxReward(),
            )

            // The outer listener runs first, then a tap is tracked with no user reward.
            holder.itemView.setOnClickListener {
                val mmrTracks = MMRTracks(itemListName, holder.adapterPosition)
                rewardClickListener?.invoke(item, mmrTracks)
                // Track tap reward event
                TrackUtil.tapReward(item, null, mmrTracks, "mmr_main")
            }

            // Apply gradient to the "Free" text
            binding.tvFree.setHorizontalGradient(
                R.color.c_910063,
                R.color.c_db0007,
                R.color.c_e8720a,
            )

            configureUnavailableState(binding, item)
        }

        /**
         * Configures UI state when coupon is unavailable
         */
        private fun configureUnavailableState(binding: ItemMmrMainBinding, item: Reward) {
            // An unavailable reward shows its state text instead of points.
            val isNotAvailable = item.isAvailable().not()
            val stateText = item.stateText
            updateStateContainers(binding, isNotAvailable, stateText, item)
        }

        /**
         * Updates visibility of state containers
         */
        private fun updateStateContainers(
            binding: ItemMmrMainBinding,
            isUnavailable: Boolean,
            stateText: String?,
            item: Reward,
        ) {
            // The Free label is reset first, so only configureZeroPointsDisplay can turn it back
            // on.
            binding.tvFree.visibility = View.GONE

            if (isUnavailable) {
                // Show unavailable state
                binding.tvUnavailable.text = stateText
                binding.tvUnavailable.visibility = View.VISIBLE
                binding.ptLogo.visibility = View.GONE
                binding.tvPtAmount.visibility = View.GONE
                binding.unitPtAmount.visibility = View.GONE
            } else {
                // Show available state
                binding.ptLogo.visibility = View.VISIBLE
                binding.tvPtAmount.visibility = View.VISIBLE
                binding.unitPtAmount.visibility = View.VISIBLE
                binding.tvUnavailable.visibility = View.GONE
                configureZeroPointsDisplay(binding, item)
            }
        }

        /**
         * Configures display for coupon with zero points required
         */
        private fun configureZeroPointsDisplay(binding: ItemMmrMainBinding, item: Reward) {
            // Example: pointsRequired 0 shows the Free label, with the amount INVISIBLE so it
            // keeps its space and the unit GONE; 150 shows the amount and unit.
            if (item.pointsRequired == 0) {
                // Show "Free" text instead of points
                binding.tvFree.visibility = View.VISIBLE
                binding.tvPtAmount.visibility = View.INVISIBLE
                binding.unitPtAmount.visibility = View.GONE
            } else {
                // Show points amount
                binding.tvFree.visibility = View.GONE
                binding.tvPtAmount.visibility = View.VISIBLE
                binding.unitPtAmount.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Acts only on banners loaded for a guest (bannerOptedIn false); null, meaning none loaded or
     * already hidden, and true do nothing. Without force it also needs the cached state opted in.
     * Clearing bannerOptedIn makes repeat calls do nothing until new banners arrive.
     */
    private fun hideStalePromotionBanner(forceHide: Boolean = false) {
        if (bannerOptedIn != false) return
        if (!forceHide && MMRState.getCached()?.isOptedIn != true) return
        binding.singleBannerCard.isVisible = false
        binding.bannerLayout.isVisible = false
        binding.indicatorContainer.isVisible = false
        bannerOptedIn = null
    }

    private fun removeStaleCmsCouponCollection(forceRemove: Boolean = false) {
        // Removes only the first row whose id matches couponCollectionId and which holds at least
        // one non-plx reward; without force, the cached state must show opted in.
        if (!forceRemove && MMRState.getCached()?.isOptedIn != true) return
        val collectionIndex = collectionAdapter.data.indexOfFirst { collection ->
            collection.collection.id == couponCollectionId &&
                collection.rewards.any { !it.isPlxReward() }
        }
        if (collectionIndex >= 0) {
            collectionAdapter.remove(collectionIndex)
        }
    }

    /**
     * A null banner is ignored; otherwise the tap is tracked with its position and its URL opens
     * as a deep link.
     */
    private fun promotionBannerItemClick(data: PromotionBanner?, position: Int = 0) {
        data?.let {
            TrackUtil.tapMmrMainBanner(banner = it, bannerIndex = position)
            DeepLinkManager.openLink(it.url)
        }
    }

    private fun showConsentDialog() {
        // A successful confirm goes through vmDidOptIn, with ALREADY_OPTED_IN when no status came
        // back. The terms link opens the consent term page, whose result lands in the
        // consentTermLauncher callback in onCreate.
        RewardsConsentDialogFragment.show(
            fragmentManager = childFragmentManager,
            entryPoint = TrackUtil.EntryPoint.MMR_TAB,
            confirmClick = { isSuccess, optedInStatus ->
                if (isSuccess) {
                    // Consent was completed successfully
                    // Convert OptInStatus to Results for existing vmDidOptIn method
                    val status = optedInStatus ?: OptInStatus.ALREADY_OPTED_IN
                    vmDidOptIn(Results.Success(status))
                }
            },
            onTermsLinkClicked = {
                val termsUrl = getString(R.string.rewards_consent_terms_link)
                val intent = MMRConsentTermWebActivity.getIntent(
                    requireContext(),
                    termsUrl,
                    Endpoint.getMmrTerms(),
                )
                consentTermLauncher.launch(intent)
            },
        )
    }

    /**
     * Set up the promotion banner carousel
     */
    private fun setUpBanner() {
        // The carousel follows the view lifecycle. Each page change moves the indicator and
        // reports an impression for that position.
        binding.banner.apply {
            addBannerLifecycleObserver(viewLifecycleOwner)
                .setAdapter(promotionBannerAdapter)
                .setBannerGalleryEffect(16, 16, 10, 1f)
                .addOnPageChangeListener(
                    object : OnPageChangeListener {
                        override fun onPageScrollStateChanged(state: Int) {}

                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int,
                        ) {
                        }

                        override fun onPageSelected(position: Int) {
                            selectIndicator(position)
                            // Track banner impression when user swipes to new banner
                            viewModel.onBannerPageSelected(position)
                        }
                    },
                )
        }
    }

    /**
     * The container is shown for one or more banners, but dots are only added for two or more.
     * Each dot is 7 dp square with 5 dp left and right margins.
     */
    private fun setupIndicators(count: Int) {
        indicators.clear()
        binding.indicatorContainer.removeAllViews()

        binding.indicatorContainer.isVisible = count >= 1

        // Only show indicators for multiple banners (more than 1)
        if (count > 1) {
            for (i in 0 until count) {
                val indicator = ImageView(context)
                indicator.setImageResource(R.drawable.mmr_banner_indicator_unselected)

                val layoutParams = LinearLayout.LayoutParams(MyApplication.getContext().dpToPx(7f).toInt(), MyApplication.getContext().dpToPx(7f).toInt())
                layoutParams.leftMargin = MyApplication.getContext().dpToPx(5f).toInt()
                layoutParams.rightMargin = MyApplication.getContext().dpToPx(5f).toInt()
                indicator.layoutParams = layoutParams

                indicators.add(indicator)
                binding.indicatorContainer.addView(indicator)
            }
        }
    }

    /**
     * Only the dot at position is selected; a position outside the list leaves every dot
     * unselected.
     */
    private fun selectIndicator(position: Int) {
        for (i in indicators.indices) {
            val resourceId = if (i == position) {
                R.drawable.mmr_banner_indicator_selected
            } else {
                R.drawable.mmr_banner_indicator_unselected
            }
            indicators[i].setImageResource(resourceId)
        }
    }
}
