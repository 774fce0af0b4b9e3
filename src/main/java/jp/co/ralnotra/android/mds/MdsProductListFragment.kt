/*
 * Shows a delivery-menu product list in which each row is either a titled two-column grid of
 * products or a banner image. loadMdsData runs on the view model: it reads the category's products
 * and customized groups off the main thread and builds productGroupList. It then puts the matching
 * banners at the head of that list, records original prices and signals the UI. The adapter from
 * buildAdapter binds the rows by item type. Each time the fragment becomes visible, a coroutine
 * fills the minimum-cost and additional-price tip texts and keeps its Job so onDestroyView can
 * cancel it.
 */
package jp.co.ralnotra.android.mds

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.stores.models.Category
import com.dorreria.orderandpay.sdk.stores.models.Product

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.mds.MdsStoreMenuBanner
import jp.co.ralnotra.android.model.mds.max3PrTotalPriceForDisplay
import jp.co.ralnotra.android.network.common.ApiSuccessResultCallback
import jp.co.ralnotra.android.overflow.view.product.CategoryViewModel
import jp.co.ralnotra.android.overflow.view.product.ProductGroup
import jp.co.ralnotra.android.overflow.view.product.ProductListFragment
import jp.co.ralnotra.android.util.DebounceHelper
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.ImageUtilLoader4HSBanner
import jp.co.ralnotra.android.util.ScreenTransitionUtil
import jp.co.ralnotra.android.util.TimeUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.common.GridSpacingItemDecoration
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.wmop.model.proto.McdApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.joda.time.DateTime
import androidx.lifecycle.viewModelScope
import jp.co.ralnotra.android.job.MenuJob
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.model.mds.isInMcDeliveryBusinessHours
import unnamed.isInMopOpeningHours
import jp.co.ralnotra.android.overflow.view.product.ProductListViewModel
import jp.co.ralnotra.android.util.MenuTypeTime
import jp.co.ralnotra.android.view.mop.Cart.Cart

class MdsProductListFragment : ProductListFragment() {

    companion object {
        private const val PARAM_NAME_SELECTED_CATEGORY = "PARAM_NAME_SELECTED_CATEGORY"


        /**
         * Puts the category into the arguments Bundle as a Serializable under
         * PARAM_NAME_SELECTED_CATEGORY, so the value is held in the fragment's arguments rather
         * than in a field.
         */
        fun newInstance(category: Category): MdsProductListFragment {
            return MdsProductListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(PARAM_NAME_SELECTED_CATEGORY, category)
                }
            }
        }
    }

    /**
     * Sends every load to the loadMdsData extension below instead of the base class's loading.
     */
    override fun loadData(
        category: Category,
        isSwitchShops: Boolean,
        store: McdApi.Store?
    ) {
        viewModel.loadMdsData(
            category,
            isSwitchShops,
            store
        )
    }

    /**
     * categoryId is not used; only the product and the category name reach the tracking event.
     */
    override fun trackTapMenuDetailViewItemList(
        product: Product,
        category: String?,
        categoryId: String?
    ) {
        TrackUtil.mdsTapItem(product, category)
    }


    override val categoryViewModelClass: Class<out CategoryViewModel>
        get() = MdsCategoryViewModel::class.java

    /**
     * Builds a multi-type adapter over viewModel.productGroupList, and each ProductGroup's item
     * type picks the layout. convert sends NORMAL rows to initProductGroupItem and BANNER rows to
     * initBannerView; any other type is left unbound.
     */
    override fun buildAdapter(): BaseQuickAdapter<ProductGroup, BaseViewHolder> {

        return object : BaseMultiItemQuickAdapter<ProductGroup, BaseViewHolder>(viewModel.productGroupList) {
            init {
                // 0: product list, 2: banner
                addItemType(ProductGroup.NORMAL, R.layout.layout_item_menu_product)
                addItemType(ProductGroup.BANNER, R.layout.content_menu_banner_shadow)
            }

            override fun convert(helper: BaseViewHolder, item: ProductGroup?) {
                when (helper.itemViewType) {
                    ProductGroup.NORMAL -> initProductGroupItem(helper, item)

                    ProductGroup.BANNER -> initBannerView(helper, item)
                }
            }

            /**
             * An http or https URL is rewritten in place into the in-app webview scheme. Because
             * banner.url itself is replaced, a second click finds the scheme prefix and does not
             * wrap it again. An empty or null url makes the click do nothing.
             */
            fun performBannerClick(banner: MdsStoreMenuBanner, position: Int) {
                if (!TextUtils.isEmpty(banner.url)) {
                    banner.url?.let {
                        if (it.startsWith("http")) {
                            banner.url = "exampleapp://webview?url=$it"
                        }
                    }
                    ScreenTransitionUtil.onClickThroughUrl(
                        banner.url,
                        false,
                        null
                    )
                }
            }

            /**
             * The tag on bannerImageView records which URL has already been fully bound. Recycled
             * views therefore skip reloading the same image, while a view that held a different
             * banner is reset first.
             */
            fun initBannerView(helper: BaseViewHolder, item: ProductGroup?) {

                val mdsStoreMenuBanner = item?.banner
                if (mdsStoreMenuBanner != null) {
                    val url = mdsStoreMenuBanner.image
                    val bannerImageView = helper.getView<ImageView>(R.id.bannerImage)
                    val cardView: CardView = helper.getView(R.id.cardView)
                    val dividerTopView: View? = helper.getView(R.id.bannerTop)

                    // An early return keeps the image and the measured ratio that were set by an
                    // earlier successful load for this same URL.
                    if (bannerImageView.getTag(R.id.coupon_adapter_banner_image_view_tag) != null &&
                        bannerImageView.getTag(R.id.coupon_adapter_banner_image_view_tag) == url ) {

                        return
                    }

                    //Before the image load success and calculate the image ratio,
                    // set a placeholder drawable to face the cell size fluctuation
                    bannerImageView.setImageDrawable(ColorDrawable(0xf8f7f0))
                    // The tag is cleared so this view counts as unbound until the new load
                    // succeeds; otherwise a recycled view would still carry the previous banner's
                    // URL.
                    bannerImageView.setTag(
                        R.id.coupon_adapter_banner_image_view_tag,
                        null
                    )
                    // A fixed placeholder ratio with a height of 0 makes ConstraintLayout derive
                    // the card height from its width, so the row has a stable size before the
                    // bitmap arrives.
                    val mLayoutParams = cardView.layoutParams
                    val mConstraintLayoutParams = mLayoutParams as ConstraintLayout.LayoutParams
                    mConstraintLayoutParams.dimensionRatio = "h,1080:590"
                    mConstraintLayoutParams.height = 0
                    cardView.layoutParams = mConstraintLayoutParams

                    // Repeated taps within 500 ms are ignored; the listener is installed again on
                    // every bind that passes the tag check.
                    DebounceHelper.click(bannerImageView!!, 500L) {
                        performBannerClick(mdsStoreMenuBanner, helper.adapterPosition)
                    }

                    // Loads the image with noCacheLoad and the banner loader; only the success
                    // callback is handled here.
                    ImageUtil.noCacheLoad(
                        ImageUtilLoader4HSBanner.getInstance(MyApplication.getContext()),
                        Uri.parse(url),
                        bannerImageView,
                        object : ApiSuccessResultCallback<Bitmap> {
                            override fun onSuccess(result: Bitmap?) {
                                if (bannerImageView != null) {
                                    val layoutParams = cardView.layoutParams
                                    val mConstraintLayoutParams =
                                        layoutParams as ConstraintLayout.LayoutParams

                                    // For example, a 1080x540 bitmap gives "h,1080:540", so the
                                    // card takes the image's own proportions. A null result keeps
                                    // the placeholder ratio and leaves the tag unset, so the next
                                    // bind tries again.
                                    if (result != null) {
                                        mConstraintLayoutParams.dimensionRatio =
                                            "h," + result.width + ":" + result.height
                                        mConstraintLayoutParams.height = 0
                                        cardView.layoutParams = mConstraintLayoutParams

                                        // Set the url to the tag to indicate this view has been bound
                                        // Due to the view reuse in recyclerView,
                                        // if one link is used to load an image, then
                                        // view.setTag(url) is the unique key to indicate the image with the link,
                                        // the tag also indicates the view has been bound with the link
                                        // We don't need to reload data for this view
                                        bannerImageView.setTag(
                                            R.id.coupon_adapter_banner_image_view_tag,
                                            url
                                        )
                                    }
                                }
                            }
                        }
                    )
                }
            }

            fun initProductGroupItem(helper: BaseViewHolder, item: ProductGroup?) {
                // A null item leaves the recycled row as it was. The header layout is shown when
                // either the title or the subtitle is non-empty.
                item?.let { productGroup ->
                    helper.getView<View>(R.id.groupNameLayout).visibility =
                        if (!productGroup.title.isNullOrEmpty() || !productGroup.subTitle.isNullOrEmpty()) View.VISIBLE else View.GONE
                    helper.setText(R.id.tvTitle, productGroup.title)
                    helper.setGone(R.id.tvSubtitle, !productGroup.subTitle.isNullOrEmpty())
                    helper.setText(R.id.tvSubtitle, productGroup.subTitle)
                    val recyclerView = helper.getView<RecyclerView>(R.id.rvProduct)
                    // A new two-column GridLayoutManager is set on every bind.
                    recyclerView.layoutManager = GridLayoutManager(context, 2)
                    // Item decorations build up on a recycled RecyclerView, so the spacing
                    // decoration is added only when none is present yet.
                    if (recyclerView.itemDecorationCount < 1) {
                        recyclerView.addItemDecoration(
                                        GridSpacingItemDecoration(
                                                2,
                                                MyApplication.getContext().dpToPx(16f).toInt(),
                                                true
                                        )
                                )
                    }

                    // Each nested adapter gets three callbacks: item clicks go to the fragment,
                    // and original-price and price-symbol lookups go to the fragment's view model
                    // by argument.
                    recyclerView.adapter =
                        ProductAdapter(
                            productGroup.productList,
                            { this@MdsProductListFragment.onItemClicked(it) },
                            {
                                this@MdsProductListFragment.viewModel.getOriginalPriceByProductCode(
                                    it
                                )
                            },
                            {
                                this@MdsProductListFragment.viewModel.getSymbolAfterPrice(
                                    it
                                )
                            }
                        )
                }
            }
        }
    }

    /**
     * Set by updateMdsTips and cancelled in onDestroyView, so the coroutine does not write to
     * binding after the view is gone.
     */
    private var mdsTipsJob: Job? = null

    private fun updateMdsTips() {

        mdsTipsJob = MainScope().launch(Dispatchers.Main) {

            // The minimum-cost text is worked out on the IO dispatcher from the current store and
            // the time that MdsUtils.getRightTime returns for the config and the current DateTime.
            // The views are then set back on Main.
            val minCost = withContext(Dispatchers.IO) {
                TimeUtil.getMDSStoreMinCostStr(categoryViewModel?.apiStore, MdsUtils.getRightTime(mdsConfig, DateTime()))
            }

            val store = categoryViewModel?.apiStore?.store
            // With no store available, a fixed amount of 6000 is formatted instead of the store's
            // value.
            val additionalPrice = if (store != null) {
                store.max3PrTotalPriceForDisplay(categoryViewModel?.menu?.isMds3PrStore() ?: false)
            } else {
                6000
            }

            // Hides the general bottom note and shows the delivery note that holds the two tip
            // texts.
            binding.taxLayout.bottomNote.visibility = View.GONE
            binding.taxLayout.mdsNote.visibility = View.VISIBLE
            binding.taxLayout.mdsTip4.text = minCost
            binding.taxLayout.mdsTip6.text = MyApplication.getContext().getString(R.string.mds_tips_6, CommonUtils.getFormattedAmount(additionalPrice))
        }
    }

    /**
     * The tips are rebuilt on every visibility so they follow the current time and store.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()

        updateMdsTips()
    }

    /**
     * The job is cancelled before super.onDestroyView so it cannot touch binding once the view is
     * torn down.
     */
    override fun onDestroyView() {
        mdsTipsJob?.cancel()
        mdsTipsJob = null
        super.onDestroyView()
    }
}

/**
 * Adds a banner only when its mds_collections contains categoryId and its daypart matches the
 * current menu time. For example, with banners A (collections include the category, daypart
 * breakfast) and B (other collections), at breakfast time one banner group for A is added.
 */
private fun ProductListViewModel.addBannersToGroupsHead(
    categoryId: String?,
    productGroupList: MutableList<ProductGroup>
) {
    val bannerInfo = MenuJob.getMdsStoreMenuBanners() ?: ArrayList()
    val categorizedBanners = ArrayList<MdsStoreMenuBanner>()
    bannerInfo.forEach {
        if (it.mds_collections.indexOf(categoryId) >= 0) {
            categorizedBanners.add(it)
        }
    }
    // Keep only banners whose daypart matches the current menu time (breakfast, regular, dinner)
    val filteredBanners = filterByDate(categorizedBanners, this.mdsConfig)
    // If no banners match, no banner groups are added and the list is left as is.
    val bannerProductGroups = filteredBanners.toProductGroups()
    // Inserting at index 0 keeps the banners in their original order, ahead of every product
    // group.
    productGroupList.addAll(0, bannerProductGroups)
}

/**
 * A null or empty input is returned as it is. Otherwise each banner is kept at most once, because
 * the else-if chain stops at the first daypart that matches the current menu time.
 */
private fun filterByDate(
    categorizedBanners: List<MdsStoreMenuBanner>?,
    mdsConfig: MdsConfig?
): List<MdsStoreMenuBanner>? {
    if (!categorizedBanners.isNullOrEmpty()) {
        val filteredList = ArrayList<MdsStoreMenuBanner>()
        categorizedBanners.forEach {
            if (it.daypart.indexOf("breakfast") >= 0 && TimeUtil.getMdsStoreMenuBannerTime(mdsConfig) == MenuTypeTime.BREAKFAST) {
                // if breakfast, then breakfast MdsProductGroup
                filteredList.add(it)
            } else if (it.daypart.indexOf("regular") >= 0 && TimeUtil.getMdsStoreMenuBannerTime(mdsConfig) == MenuTypeTime.REGULAR) {
                // if regular, then regular MdsProductGroup
                filteredList.add(it)
            } else if (it.daypart.indexOf("dinner") >= 0 && TimeUtil.getMdsStoreMenuBannerTime(mdsConfig) == MenuTypeTime.DINNER) {
                // if dinner, then dinner MdsProductGroup
                filteredList.add(it)
            }
        }
        return filteredList
    } else {
        return categorizedBanners
    }
}

fun ProductListViewModel.loadMdsData(
    category: Category,
    isSwitchShops: Boolean = false,
    store: McdApi.Store?
) {
    // These fields are set before the coroutine starts, so the name, id and store update even when
    // the product load is skipped.
    categoryName.value = category.name
    categoryId = category.id
    this.store = store
    viewModelScope.launch {
        // An existing productList is reused unless shops are switched; a null menu also ends the
        // load without touching the lists.
        if (this@loadMdsData.productList != null && !isSwitchShops) {
            return@launch
        }
        val menu = this@loadMdsData.menu ?: return@launch
        // Products are validated whenever the order is scheduled. Otherwise the check follows the
        // order type: delivery orders need the store to be within delivery business hours, and
        // other orders need it to be within opening hours. A null store gives false.
        val needValidate = this@loadMdsData.mdsConfig?.isScheduleOrder == true || if (Cart.sharedInstance()
                .isDeliveryOrder()
        ) store?.store?.isInMcDeliveryBusinessHours() == true else store?.store?.isInMopOpeningHours() == true

        // The two menu reads run one after the other on the IO dispatcher, and both use an empty
        // string when categoryId is null.
        this@loadMdsData.productList = withContext(Dispatchers.IO) {
            menu.categoryProducts(this@loadMdsData.categoryId.orEmpty(), needValidate)
        }
        val productGroups = withContext(Dispatchers.IO) {
            menu.categoryCustomizedProductGroups(this@loadMdsData.categoryId.orEmpty(), needValidate)
        }
        // Rebuilds the group list from scratch. Ungrouped products form the first group only when
        // there are any, the customized groups follow, and the banners are then put in front of
        // both.
        this@loadMdsData.productGroupList = ArrayList()
        this@loadMdsData.productList?.takeIf { it.isNotEmpty() }
            ?.let { this@loadMdsData.productGroupList?.add(ProductGroup(productList = it)) }
        productGroups?.let {
            this@loadMdsData.productGroupList?.addAll(it)
        }
        this@loadMdsData.productGroupList?.let {
            addBannersToGroupsHead(this@loadMdsData.categoryId, it)
        }

        //add info of original price
        withContext(Dispatchers.IO) {
            // Fills originalPricesMap keyed by product code string. Groups with a null productList
            // and products with a missing or empty original_price add nothing, so lookups for
            // those codes find no entry.
            this@loadMdsData.productGroupList?.map { it.productList }
                ?.forEach { productList ->
                    productList?.forEach { productMds ->
                        MenuJob.getProductMenu(
                            1,
                            productMds.code.toString()
                        )?.original_price?.takeIf { it.isNotEmpty() }?.let { price ->
                            this@loadMdsData.originalPricesMap[productMds.code.toString()] = price
                        }
                    }
                }
        }
        // Runs only after the price map is filled, so the UI it notifies can read original prices
        // straight away.
        callUiWhenApiCallFinishedEvent()
    }
}

// Banners to Groups for display
private fun List<MdsStoreMenuBanner>?.toProductGroups():
        List<ProductGroup> {
    // Gives one BANNER group per banner in list order; a null or empty list gives no groups.
    return if (!this.isNullOrEmpty()) {
        this.map { ProductGroup(itemType = ProductGroup.BANNER, banner = it) }
    } else {
        emptyList()
    }
}
