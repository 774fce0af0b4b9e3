/*
 * Shows one stamp-card campaign screen driven by a ValuedLunchConfig read from the launching
 * intent. `init` fills the labels, header image, product grid and empty stamp slots from that
 * config, then fetches the user's loyalty card. The fetch takes one of two paths: a coroutine call
 * to the repository, or a job whose answer comes back later as an `InstantWinEvent` through
 * EventBus. Both paths end in `loadLoyaltyCard`, which redraws the stamps, the card counter and
 * the coupon entry. A failed fetch shows a retry dialog that runs the fetch again, and a sticky
 * refresh event also triggers a fresh fetch.
 */
package jp.co.ralnotra.android.view.instantWin.valuestamp

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.braviria.sdk.network.AccessTokenUtils
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvenor.common.utils.DateHelper
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityVsMainBinding
import jp.co.ralnotra.android.job.PointCardJob
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.LoyaltyCard
import jp.co.ralnotra.android.model.ProductMenu
import jp.co.ralnotra.android.model.valuedlunch.ValuedLunchConfig
import jp.co.ralnotra.android.overflow.OverflowConfig
import jp.co.ralnotra.android.overflow.model.getCardData
import jp.co.ralnotra.android.overflow.network.repositorys.VlscCreditCardRepository
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.McdClickGuard
import jp.co.ralnotra.android.util.Route
import jp.co.ralnotra.android.util.ScreenTransitionUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.KBaseV1Activity
import jp.co.ralnotra.android.view.common.GridSpacingItemDecoration
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent
import jp.co.ralnotra.android.view.instantWin.event.RefreshLoyaltyCardsEvent
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob
import jp.co.ralnotra.android.view.menu.MenuManger
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.dialog.CSPointPromptDialog
import jp.co.ralnotra.android.view.mop.firebase.FirebaseUtil
import jp.co.ralnotra.android.wmop.model.proto.McdVlsc
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.random.Random

class VSMainActivity :
    KBaseV1Activity<ActivityVsMainBinding>(ActivityVsMainBinding::inflate) {

    /**
     * The key under which both this screen and the tutorial screen read or pass the config extra,
     * plus the request code that `onActivityResult` matches for the point-card barcode screen.
     */
    companion object {
        const val VS_CONFIG = "vsConfig"

        const val REQUEST_RPOINT_SDK_BARCODE = 1002
    }

    /**
     * Stays null if the intent carries no config; then every text is set from null and the stamp
     * and header steps return early.
     */
    private var vsConfig: ValuedLunchConfig? = null
    /**
     * Latest card from either fetch path; it is also passed to the tracking calls for the coupon
     * entrance.
     */
    private var loyaltyCard: LoyaltyCard? = null
    private var recommendedProductsAdapter: BaseQuickAdapter<ProductMenu, BaseViewHolder>? = null
    /**
     * Holds the four stamp ImageViews in order, so index n is stamp n+1. It is filled once by
     * `initStampsView` before any card data arrives.
     */
    private val imageViewArray: ArrayList<ImageView> = ArrayList()
    /**
     * Last measured size of `stamp1`, which every stamp image is resized to.
     */
    private var stampWidth = 0
    private var stampHeight = 0

    /**
     * The loading view is shown here and hidden in both success and failure branches of either
     * path, including inside the event handler for the job path.
     */
    private fun getLoyaltyCardsConfig() {
        showLoadingView(true)
        if (OverflowConfig.usingOverflow()) {
            loyaltyCardsOvf()
        } else {
            loyaltyCardsMop()
        }
    }

    /**
     * Reads the product list on an IO thread and hands it to the adapter on the main thread. A
     * null list leaves the grid's current data unchanged.
     */
    @SuppressLint("CheckResult")
    private fun getProductData() {
        vsConfig?.also {
            Observable
                .just(it)
                .subscribeOn(Schedulers.io())
                .map {
                    it.productList
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it != null) {
                        recommendedProductsAdapter?.setNewData(it)
                    }
                }
        }
    }

    private fun initCardNumberView() {
        // Placeholder counter shown before card data arrives; it matches what
        // `updateCardNumberView` would show for zero points.
        binding.cardNumber.text = "1 ${vsConfig?.main?.cardUnit}"
    }

    private fun initListener() {
        binding.btMobileOrderCTA.setOnClickListener {
            // Scrolls the outer scroll view down to the menu title's current top, so the grid
            // below it comes into view.
            binding.parentScrollView.smoothScrollTo(0, binding.tvMenuTitle.top)
        }
        binding.RPointLayout.setOnClickListener {
            showPointPromptDialog(true)
        }
        binding.DPointLayout.setOnClickListener {
            showPointPromptDialog(false)
        }
        binding.menuCTALayout.setOnClickListener {
            ScreenTransitionUtil.onClickThroughUrl("mcdonaldsjp://menu", false)
        }
        // Does nothing when there is no config, because the tutorial screen is given the same
        // config extra.
        binding.tvTutorial.setOnClickListener {
            vsConfig?.also {
                val intent = Intent(this, VSTutorialActivity::class.java).apply {
                    putExtra(VS_CONFIG, vsConfig)
                }
                startActivityForResult(intent, -1)
            }
        }
        binding.privacyCTALayout.setOnClickListener {
            vsConfig?.also {
                ScreenTransitionUtil.onClickThroughUrl(Route().host("webpage").param("url", vsConfig?.faqUrl).toUrl(), false)
            }
        }
        // Opens the stamp coupon list and clears the application's `isGoHome` flag before the tap
        // is tracked with the current config and card.
        binding.couponCTALayout.setOnClickListener {
            ScreenTransitionUtil.onClickThroughUrl("mcdonaldsjp://coupons?cat=stamp", true)
            MyApplication.isGoHome = false
            TrackUtil.tapVSCouponEntrance(vsConfig, loyaltyCard)
        }
    }

    private fun initProductAdapter() {
        binding.rvProduct.apply {
            // Turns off nested scrolling so the grid moves with the parent scroll view instead of
            // scrolling on its own.
            this.isNestedScrollingEnabled = false
            this.layoutManager = GridLayoutManager(this@VSMainActivity, 2)
            // The guard keeps repeated calls from stacking a second spacing decoration on the same
            // RecyclerView.
            if (this.itemDecorationCount < 1) {
                this.addItemDecoration(
                        GridSpacingItemDecoration(
                                2,
                                MyApplication.getContext().dpToPx(16f).toInt(),
                                true
                        )
                )
            }
        }

        recommendedProductsAdapter =
            object : BaseQuickAdapter<ProductMenu, BaseViewHolder>(
                R.layout.product_list_item_new,
                null
            ) {

                // Binds one product cell: name, a language-specific badge shown only for
                // period-limited items, price, image, a tap that opens the store, and tag chips.
                override fun convert(helper: BaseViewHolder, productMenu: ProductMenu?) {
                    if (productMenu == null) {
                        return
                    }

                    val name = MenuManger.getDisplayName(productMenu)
                    helper.setText(R.id.product_name_text_view, name)

                    if (LanguageManager.isEnglish()) {
                        helper.setImageResource(
                            R.id.item_recommend_image_view,
                            R.drawable.ic_recommended_new_en
                        )
                    } else {
                        helper.setImageResource(
                            R.id.item_recommend_image_view,
                            R.drawable.ic_recommended_new
                        )
                    }
                    helper.setVisible(
                        R.id.item_recommend_image_view, MenuManger.isPeriodLimit(productMenu)
                    )

                    val price = MenuManger.getDisPlayPrice(productMenu)

                    // An empty or "0" price hides the currency unit but still sets the price text.
                    if (price.isEmpty() || price == "0") {
                        helper.setVisible(R.id.priceUnit, false)
                    } else {
                        helper.setVisible(R.id.priceUnit, true)
                    }
                    helper.setText(R.id.cmnPrice, price)

                    // `imgUrl` stays empty when there is no large image URL; the empty value is
                    // then passed into `SelectedProduct` on tap.
                    var imgUrl = ""
                    if (productMenu.img_url_l != null) {
                        imgUrl = productMenu.img_url_l
                        ImageUtil.load(
                            imgUrl, helper.getView(R.id.item_image_view)
                        )
                    }

                    helper.setVisible(R.id.tvOutOfStock, false)
                    helper.getView<View>(R.id.cardView).setOnClickListener {
                        // Products without an `rfm_code` get a click listener that does nothing,
                        // so only coded products open the store.
                        if (!TextUtils.isEmpty(productMenu.rfm_code)) {
                            val product = SelectedProduct(
                                productMenu.rfm_code.toInt(),
                                name,
                                imgUrl,
                                price
                            )
                            ProductManager.toStore(this@VSMainActivity, product)
                        }
                    }

                    McdClickGuard.guard(helper.getView(R.id.cardView))
                    initProductTags(helper.getView(R.id.rvProductTags), productMenu.realTags)
                }
            }
        recommendedProductsAdapter?.bindToRecyclerView(binding.rvProduct)
    }

    /**
     * Splits the comma-separated tag string into chips laid out horizontally. For example, "a,b"
     * gives two chips. A null or empty string returns before the RecyclerView is touched.
     */
    private fun initProductTags(rvProductTags: RecyclerView, productTags: String?) {
        if (productTags.isNullOrEmpty()) {
            return
        }
        val productTagList = productTags.split(",")
        if (productTagList.isEmpty()) {
            return
        }
        rvProductTags.apply {
            layoutManager =
                ChipsLayoutManager.newBuilder(this@VSMainActivity).setScrollingEnabled(true)
                    .setOrientation(ChipsLayoutManager.HORIZONTAL).build()
            adapter =
                object : BaseQuickAdapter<String, BaseViewHolder>(
                    R.layout.layout_rv_product_tag, productTagList
                ) {
                    override fun convert(helper: BaseViewHolder, item: String?) {
                        if (item != null) {
                            helper.setText(R.id.tvTag, item)
                        }
                    }
                }
        }
    }

    /**
     * Must run before any card data is loaded, because `resetStampsView` and `updateStampsView`
     * index into this list.
     */
    private fun initStampsView() {
        imageViewArray.add(binding.stamp1)
        imageViewArray.add(binding.stamp2)
        imageViewArray.add(binding.stamp3)
        imageViewArray.add(binding.stamp4)
        resetStampsView()
    }

    /**
     * A missing or blank end date counts as still running. Otherwise the date helper decides
     * whether the end date is already past.
     */
    private fun isActivityEnd(): Boolean {
        return if (vsConfig?.campaignEnd.isNullOrBlank()) {
            false
        } else {
            DateHelper.isBeforeNow(vsConfig?.campaignEnd ?: "")
        }
    }

    /**
     * Single sink for both fetch paths. The same allocated and required counts drive the stamp
     * images, the card counter and the coupon entrance. The allocated count is also stored as a
     * Firebase user property.
     */
    private fun loadLoyaltyCard(loyaltyCard: LoyaltyCard) {
        updateStampsView(loyaltyCard.pointsAllocated, loyaltyCard.pointsRequired)
        updateCardNumberView(loyaltyCard.pointsAllocated, loyaltyCard.pointsRequired)
        updateCouponEnterView(loyaltyCard.pointsAllocated, loyaltyCard.pointsRequired)
        FirebaseUtil.setUserIdAtFirebaseUserProperty(
            "evm_stamps_gathered",
            "${loyaltyCard.pointsAllocated}"
        )
    }

    private fun loyaltyCardsMop() {
        val storageUrl = resources.getString(R.string.ciw_storage_url)
        // Falls back to a fixed campaign key when the config has none. That key is part of the
        // storage key built on the next line.
        val lcpf = vsConfig?.lcpf ?: "ValueLunch_2102"
        val storageKey = "pareference_${lcpf}_Instant_Win_key"
        val token = AccessTokenUtils.getInstance().legacyCurrentToken
        // The optional "wi" argument is parsed to an Int. When it is absent, the id is null.
        val instantWinId: Int? =
            args?.getString("wi")?.toInt()
        // The result of this call is not returned here; it arrives later in `onInstantWinEvent`.
        InstantWinJob.getLoyaltyCards(
            InstantWinEvent(
                TAG,
                300,
                lcpf,
                token,
                storageUrl,
                storageKey,
                null,
                instantWinId
            )
        )
    }

    private fun loyaltyCardsOvf() {
        // Runs in `lifecycleScope`, so the request is cancelled if the activity is destroyed
        // before it finishes.
        lifecycleScope.launch {
            when (val result = VlscCreditCardRepository.vlscFetchCards()) {
                is Results.Success -> {
                    showLoadingView(false)
                    val lcpf = vsConfig?.lcpf ?: "ValueLunch_2102"
                    // Chooses the card matching the campaign key from the fetched cards, using the
                    // same fallback key as the job path.
                    val cardData = (result.data as McdVlsc.FetchCardsOutput).getCardData(lcpf)
                    val loyaltyCard = LoyaltyCard().apply {
                        pointsAllocated = cardData.pointsAllocated
                        pointsRequired = cardData.pointsRequired
                    }
                    // The field is assigned before `loadLoyaltyCard` so that coupon tracking
                    // inside it sees the new card.
                    this@VSMainActivity.loyaltyCard = loyaltyCard
                    loadLoyaltyCard(loyaltyCard)
                }
                is Results.Failure -> {
                    showLoadingView(false)
                    DialogUtils.showRetryDialog(this@VSMainActivity) {
                        getLoyaltyCardsConfig()
                    }
                }
            }
        }
    }

    /**
     * Shows a placeholder image in each of the first `requiredStamps` slots. It returns without
     * changes when there are fewer placeholder images or image views than required stamps. For
     * example, a config needing 5 stamps returns here because only four views exist.
     */
    private fun resetStampsView() {
        val totalStamps = vsConfig?.main?.requiredStamps ?: 0
        val placeholderImages = vsConfig?.main?.stampPlaceholderImages
        if (placeholderImages.isNullOrEmpty() ||
            placeholderImages.size < totalStamps ||
            imageViewArray.size < totalStamps
        ) {
            return
        }
        repeat(totalStamps) {
            imageViewArray[it].visibility = View.VISIBLE
            ImageUtil.getLoader()
                .load(placeholderImages[it])
                .into(imageViewArray[it])
        }
    }

    private fun setPagerHeader() {
        if (!vsConfig?.images?.bgVsHeader.isNullOrBlank()) {
            // Posted so the view has been measured. `resize(width, 0)` scales the image to the
            // view width and keeps its aspect ratio.
            binding.ivTopHeader.post {
                val imageWidth = binding.ivTopHeader.width
                Picasso.get()
                    .load(vsConfig?.images?.bgVsHeader)
                    .resize(imageWidth, 0)
                    .into(binding.ivTopHeader)
            }
        }
    }

    private fun showLoadingView(show: Boolean) {
        if (show) {
            binding.loadingContainer.show()
        } else {
            binding.loadingContainer.hide()
        }
    }

    private fun showOrHideViewsBaseOnEndState() {
        // An ended campaign shows the end tip and hides the date and menu groups. A running one
        // shows the reverse.
        if (isActivityEnd()) {
            binding.endTip.visibility = View.VISIBLE
            binding.dateGroup.visibility = View.GONE
            binding.menuGroup.visibility = View.GONE
        } else {
            binding.endTip.visibility = View.GONE
            binding.dateGroup.visibility = View.VISIBLE
            binding.menuGroup.visibility = View.VISIBLE
        }
    }

    private fun showPoint(isRPoint: Boolean) {
        if (isRPoint) {
            // The request code ties the barcode screen's result to `onActivityResult`, which
            // clears the processing flag.
            PointCardJob.showRPointCard(this, REQUEST_RPOINT_SDK_BARCODE)
        } else {
            PointCardJob.showDPointCard()
        }
    }

    private fun showPointPromptDialog(isRPoint: Boolean) {
        // A cached choice skips the prompt and opens the point card straight away. Otherwise the
        // card opens only from the dialog's show-point button.
        if (ValueStampCache.isNotShowPointPromptNextTime()) {
            showPoint(isRPoint)
        } else {
            CSPointPromptDialog.show(supportFragmentManager,
                object : CSPointPromptDialog.OnButtonClickListener {
                    override fun onShowPoint() {
                        showPoint(isRPoint)
                    }
                })
        }
    }

    private fun updateCardNumberView(pointsAllocated: Int, pointsRequired: Int) {
        // The zero check avoids division by zero. For example, 9 allocated with 4 required gives 9
        // / 4 + 1 = 3, so the third card is shown.
        if (pointsRequired == 0) {
            return
        }
        binding.cardNumber.text = "${pointsAllocated / pointsRequired + 1} ${vsConfig?.main?.cardUnit}"
    }

    private fun updateCouponEnterView(pointsAllocated: Int, pointsRequired: Int) {
        // Shows the coupon entrance once allocated points reach the required count, for example 4
        // of 4, and records a view event each time it is shown.
        if (pointsAllocated >= pointsRequired) {
            binding.couponViewGroup.visibility = View.VISIBLE
            TrackUtil.viewVSCouponEntrance(vsConfig, loyaltyCard)
        } else {
            binding.couponViewGroup.visibility = View.GONE
        }
    }

    private fun updateStampsView(pointsAllocated: Int, pointsRequired: Int) {
        // The card only draws stamps when its required count equals the configured stamp total.
        // With zero required it returns before reset.
        val totalStamps = vsConfig?.main?.requiredStamps ?: 0
        if (pointsRequired == 0) {
            return
        }
        if (pointsRequired != totalStamps) { // incorrect config value
            return
        }
        // Only the stamps on the current card are drawn. For example, 9 allocated with 4 required
        // gives 1 stamp; 8 gives 0, so only placeholders remain after the reset.
        val count = pointsAllocated % pointsRequired
        resetStampsView()
        if (count <= 0 || imageViewArray.size < pointsRequired) {
            return
        }
        repeat(count) {
            // Each stamp randomly uses the left or right stamp image from the config.
            val stampImgUrl = when (Random.nextInt() % 2) {
                0 -> vsConfig?.images?.icoVsStampLeft
                else -> vsConfig?.images?.icoVsStampRight
            }
            if (!stampImgUrl.isNullOrBlank()) {
                // Waits for layout so `stamp1` has a size. Every stamp is loaded at that size into
                // slot `it`, replacing the placeholder set by the reset.
                binding.stamp1.post {
                    stampWidth = binding.stamp1.width
                    stampHeight = binding.stamp1.height
                    ImageUtil.getLoader()
                        .load(stampImgUrl)
                        .resize(stampWidth, stampHeight)
                        .into(imageViewArray[it])
                }
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // Config-dependent steps run only if the extra is present. The remaining setup still runs
        // without it.
        vsConfig = intent.getParcelableExtra(VS_CONFIG)
        vsConfig?.also {
            getProductData()
            setPagerHeader()
            showOrHideViewsBaseOnEndState()
        }

        binding.mcdToolBar.apply {
            setTitle(vsConfig?.main?.title ?: "")
                .hideIvLeftImage()
                .setIvRightImageCallBack(R.drawable.ic_close) {
                    finish()
                }
        }

        binding.stampNote.text = vsConfig?.main?.stampTips
        binding.endTip.text = vsConfig?.main?.campaignEndTips
        binding.tvDate.text = vsConfig?.main?.campaignDaterangeText
        binding.tvDateNote.text = vsConfig?.main?.dateTips
        binding.tvMenuTitle.text = vsConfig?.main?.productTitle
        binding.tvMenuSubTitle.text = vsConfig?.main?.productSubtitle
        binding.tvTutorial.apply {
            text = vsConfig?.main?.linkToTutorialText
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
        }
        binding.tvMainNote.text = vsConfig?.main?.campaignDescription
        binding.tvPrivacy.text = vsConfig?.main?.faqLinkText
        binding.tvCouponLinkTitle.text = vsConfig?.main?.couponsLinkTitle
        binding.tvCouponExpiryTips.text = vsConfig?.main?.couponsExpiryExplanation
        binding.tvCouponCtaNote.text = vsConfig?.main?.couponsDescription

        // Stamp views must be registered before the fetch starts. The listeners are attached last.
        initStampsView()
        initCardNumberView()
        initProductAdapter()
        getLoyaltyCardsConfig()
        initListener()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only the barcode request is handled here; other request codes go to the superclass.
        when (requestCode) {
            REQUEST_RPOINT_SDK_BARCODE -> {
                PointCardJob.setIsProcessingRPoint(false)
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInstantWinEvent(event: InstantWinEvent) {
        showLoadingView(false)
        when (event.eventType) {
            1 -> {
                val loyaltyCards = event.loyaltyCards
                if (!loyaltyCards.isNullOrEmpty()) {
                    loyaltyCard = loyaltyCards[0]
                    loyaltyCard?.let { loadLoyaltyCard(it) }
                }
            }
            2 -> {
                DialogUtils.showRetryDialog(this) {
                    getLoyaltyCardsConfig()
                }
            }
        }
    }

    /**
     * As a sticky subscriber, this also receives the last posted refresh event when it registers,
     * which starts another fetch.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRefreshLoyaltyCardsEvent(event: RefreshLoyaltyCardsEvent) {
        getLoyaltyCardsConfig()
    }
}
