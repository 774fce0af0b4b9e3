/*
 * Shows one store's menu as a tab strip over a pager of category pages, with a bottom-sheet cart
 * and a chain of dialogs at start-up. initViews reads the launch extras, creates the category view
 * model and observes its LiveData: the category list fills the pager, and a requested product
 * either opens its details screen or brings up the item-unavailable dialog. Start-up dialogs
 * (rewards sign-up, drive-thru, store closed, bag fee) are handed to a SequenceDialogManager, and
 * each task calls its completion callback when its dialog closes. Cart rows change quantity
 * through the shared Cart singleton, with caps from OrderLimitJob, and the total and count labels
 * are refreshed from the Cart after each successful update. EventBus, registered in initViews and
 * unregistered in onDestroy, delivers events that close the screen, flag a cancel notice or
 * request a product by code.
 */
package jp.co.ralnotra.android.overflow.view.product

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.OptionType
import com.dorreria.orderandpay.sdk.commons.OrderStatue
import com.dorreria.orderandpay.sdk.commons.ProductClass
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Category
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo
import com.dorreria.orderandpay.sdk.stores.models.ProductOptions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable
import java.util.concurrent.TimeUnit
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.cache.UserTagCache
import jp.co.ralnotra.android.databinding.ActivityStoreMenuBinding
import jp.co.ralnotra.android.event.GoHomeEvent
import jp.co.ralnotra.android.event.ProductNotAvailableEvent
import jp.co.ralnotra.android.event.RefreshOfferListEvent
import jp.co.ralnotra.android.event.store.CloseMopMenuListEvent
import jp.co.ralnotra.android.event.store.UpsellSetsTap
import jp.co.ralnotra.android.job.CheckoutBlocker
import jp.co.ralnotra.android.job.OrderLimitJob
import jp.co.ralnotra.android.kotlinx.ViewModelFactory
import jp.co.ralnotra.android.kotlinx.isClrOffer
import jp.co.ralnotra.android.kotlinx.isCreatedByMcdCoupon
import jp.co.ralnotra.android.kotlinx.isCreatedByPlxOffer
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.model.mmr.OptInStatus
import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.overflow.model.toStore
import jp.co.ralnotra.android.overflow.view.order.OrderCheckoutActivity
import jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsActivity
import jp.co.ralnotra.android.overflow.view.product.offer.OfferListFragment
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.SnowplowTracker
import jp.co.ralnotra.android.util.TextChangedWatcher
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.LorroviaManager
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.util.dialog.SequenceDialogManager
import jp.co.ralnotra.android.view.mmr.MMRConsentTermWebActivity
import jp.co.ralnotra.android.view.mmr.MMROptInDelegate
import jp.co.ralnotra.android.view.mmr.MMRStoreMenuViewModel
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartConstants
import jp.co.ralnotra.android.view.mop.Cart.CartResultType
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.dialog.DtAlertDialog
import jp.co.ralnotra.android.view.mop.dialog.MessageDialogFragment
import jp.co.ralnotra.android.view.mop.dialog.WithoutItemDialogFragment
import jp.co.ralnotra.android.view.mop.event.CancelOrderEvent
import jp.co.ralnotra.android.view.mop.order.OrderItemViewModel
import jp.co.ralnotra.android.view.mop.store.StoreViewModel
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.JoinMMRFeedBackDialogFragment

/**
 * Open so that subclasses can supply another view model class through getViewModelClass and fill
 * in the empty hooks onShowMenuEndDialog, onShowScheduledOrderAlert and onTotalAmountChanged.
 * Delivery mode is decided only by mdsConfig being non-null, and many dialogs and tracking calls
 * branch on it.
 */
open class StoreMenuActivity : BaseAppCompatActivity(), MMROptInDelegate {
    /**
     * Intent extra keys. PARAM_MCD_STORE carries protobuf bytes that initViews parses with
     * McdDir.Store.parseFrom. PARAM_NAME_PRODUCT carries a Serializable that is kept only when it
     * is a SelectedProduct.
     */
    companion object {
        const val PARAM_IS_FROM_CAMPAIGN = "PARAM_IS_FROM_CAMPAIGN"
        const val PARAM_MCD_STORE = "PARAM_MCD_STORE"

        const val PARAM_NAME_SELECTED_PRODUCT_MENU_ID = "PARAM_NAME_SELECTED_PRODUCT_MENU_ID"
        const val PARAM_NAME_SELECTED_CATEGORY_ID = "PARAM_NAME_SELECTED_CATEGORY_ID"
        const val PARAM_NAME_SELECTED_IS_STORE_CLOSE = "PARAM_NAME_SELECTED_IS_STORE_CLOSE"
        const val PARAM_NAME_SELECTED_IS_SHOW_DT_ALERT = "PARAM_NAME_SELECTED_IS_SHOW_DT_ALERT"
        const val PARAM_NAME_PRODUCT_IS_OFFER = "PARAM_NAME_PRODUCT_IS_OFFER"
        const val PARAM_NAME_PRODUCT = "PARAM_NAME_PRODUCT"
        const val PARAM_NAME_SELECTED_PRODUCT = "PARAM_NAME_SELECTED_PRODUCT"
        const val PARAM_NAME_SELECTED_PRODUCT_MENU_TYPE = "PARAM_NAME_SELECTED_PRODUCT_MENU_TYPE"
        const val PARAM_NAME_IS_OFFLINE = "PARAM_NAME_IS_OFFLINE"
    }

    /**
     * Filled from the view model's category list. loadViewPager hands this same list instance to
     * the pager adapter, so clearing and refilling it changes what the adapter reads. The
     * adapter's notifyDataSetChanged call in setData is what makes the pager pick up the change.
     */
    private val categoryList = arrayListOf<Category>()

    /**
     * initViews passes this class to ViewModelProviders, so an override must name a
     * CategoryViewModel subclass that the default factory can build.
     */
    open fun getViewModelClass(): Class<out CategoryViewModel> = CategoryViewModel::class.java

    /**
     * -1 means no product was requested. Both product-lookup observers reset it to -1 once the
     * lookup answers. In offer mode it is also given to the pager adapter as the id of the
     * preselected offer.
     */
    private var selectedProductMenuId: Int = -1
    /**
     * Matched against category ids in the category observer. The value -1 stands for the offer
     * category, as in initViews and switchCategory.
     */
    private var selectedCategoryId: Int = 0
    private var selectedProductIsOffer: Boolean = false
    /**
     * Taken from the launch intent and passed to the offer list fragment. showWithoutItemDialog
     * tracks it and then sets it to null, so later offer pages receive null.
     */
    private var selectedProduct: SelectedProduct? = null
    var selectedStore: McdDir.Store? = null
    /**
     * Cleared by showStoreCloseHint and after a details screen is opened, so the closed-store hint
     * appears once. While it is still true, it is also forwarded to the details screens.
     */
    private var isStoreClose = false
    /**
     * Cleared on every pause and once the drive-thru alert has been queued or shown. After that,
     * showDriveThruDialog never passes its own check again, and new offer pages receive false.
     */
    private var isShowDtAlert = false
    var selectedStoreMenu: McdApi.Menu? = null

    /**
     * Title of the page last reported by sendEvent. It is null until the first report, and it is
     * passed as the category to the product details screens, with "" used while it is null.
     */
    private var lastSendCategory: String? = null
    /**
     * Page the pager opens on outside offer mode. It is set by the category-id match, by the
     * requested product's category, and by sendEvent whenever a new page title is reported.
     */
    private var selectedIndex: Int = 0
    /**
     * Stays null until checkOrder first finds a non-empty cart and calls initOrderList. That is
     * why every use goes through a safe call.
     */
    var orderListAdapter: BaseQuickAdapter<OrderItem, BaseViewHolder>? = null
    /**
     * Its null state tells loadViewPager that this is the first load, and sendEvent reports
     * nothing until it exists.
     */
    private var pagerAdapter: TabPageIndicatorAdapter? = null

    lateinit var storeMenuBinding: ActivityStoreMenuBinding
    /**
     * Assigned in initViews before initListener adds its callback. clearOrderList, onPause and the
     * row and mask touch handlers all read its state, so none of them may run earlier.
     */
    lateinit var behavior: BottomSheetBehavior<LinearLayout>
    //-------------------MDS-------------------

    var mdsConfig: MdsConfig? = null

    /**
     * Created in initViews. Callers still use safe calls, and showDriveThruDialog and
     * showPlasticBagFeeDialog return early while it is null.
     */
    var viewModel: CategoryViewModel? = null

    /**
     * Built by a custom factory so that this activity can be set as the MMR delegate.
     */
    var mmrStoreMenuViewModel: MMRStoreMenuViewModel? = null

    /**
     * Opens the consent terms page from the consent dialog. Its result is handled by the callback
     * registered in initViews.
     */
    private lateinit var consentTermLauncher: ActivityResultLauncher<Intent>

    var productOutage: McdApi.ProductOutage? = null

    var isShowedSelectProd = false

    /**
     * In delivery mode this screen skips the closed-store hint, the drive-thru alert, the bag fee
     * dialog, the checkout end-time alert and some removal tracking.
     */
    fun isDelivery(): Boolean {
        return mdsConfig != null
    }

    /**
     * Dialog sequence built by the category observer when no product lookup is needed.
     * optInSuccess and the consent dialog's retry path use it to dismiss or extend the current
     * task. It stays null if that path has not run yet.
     */
    private var manager: SequenceDialogManager? = null

    override fun getLayoutResId(): Int = R.layout.activity_store_menu

    /**
     * Setup order matters. EventBus is registered first, the extras are read, then the toolbar is
     * set up, the view models are created and the observers attached. The bottom sheet behaviour
     * is taken before initListener uses it. registerForActivityResult must be called before the
     * activity reaches STARTED, which is why it is here and not in a click handler.
     */
    override fun initViews(binding: ViewDataBinding) {
        // Paired with the unregister call in onDestroy. Without that call, EventBus would keep a
        // reference to the finished activity.
        EventBus.getDefault().register(this)
        selectedProductMenuId = intent.getIntExtra(PARAM_NAME_SELECTED_PRODUCT_MENU_ID, -1)
        selectedCategoryId = intent.getIntExtra(PARAM_NAME_SELECTED_CATEGORY_ID, 0)
        isStoreClose = intent.getBooleanExtra(PARAM_NAME_SELECTED_IS_STORE_CLOSE, false)
        isShowDtAlert = intent.getBooleanExtra(PARAM_NAME_SELECTED_IS_SHOW_DT_ALERT, false)
        selectedProductIsOffer = intent.getBooleanExtra(PARAM_NAME_PRODUCT_IS_OFFER, false)
        val serializablePro: Serializable? = intent.getSerializableExtra(PARAM_NAME_PRODUCT)
        if (serializablePro is SelectedProduct) {
            selectedProduct = serializablePro
        }
        // A missing extra leaves selectedStore null. The toolbar title and the store id used in
        // tracking then fall back to a null name and to 0.
        selectedStore = intent.getByteArrayExtra(PARAM_MCD_STORE)?.let { McdDir.Store.parseFrom(it) }
        val isFromCampaign = intent.getBooleanExtra(PARAM_IS_FROM_CAMPAIGN, false)

        // Shown right away, without a queue, only when no product was passed in.
        // showStoreCloseHint clears isStoreClose, so the queued call in the category observer does
        // not repeat it.
        if (isStoreClose && selectedProduct == null) {
           showStoreCloseHint()
        }

        // 默认大品类。标记下属于offer
        if (selectedCategoryId == -1) {
            // Category id -1 marks the offer tab, so the pager is built in offer mode even if the
            // product-is-offer extra was false.
            selectedProductIsOffer = true
        }

        TrackUtil.menuLocalViewed()
        LorroviaManager.dismiss()

        // The cast holds only because getLayoutResId returns activity_store_menu, whose generated
        // binding is ActivityStoreMenuBinding.
        storeMenuBinding = binding as ActivityStoreMenuBinding
        storeMenuBinding.mcdToolBar.hideBottomLine()
            .setTitle(String.format(getString(R.string.product_store_name, selectedStore?.name)))
            .setIvLeftImageCallBack {
                // The toolbar's back arrow takes the same route as a back press with at most one
                // back stack entry. It leaves at once when the cart is empty and asks for
                // confirmation otherwise.
                showConfirmDialog()
            }
        viewModel = ViewModelProviders.of(this).get(getViewModelClass())
        // ViewModelProvider returns an existing instance after a configuration change without
        // calling the factory. The delegate is therefore set again with also, so that it points at
        // this activity and not an earlier one.
        mmrStoreMenuViewModel = ViewModelProvider(this, ViewModelFactory {
            MMRStoreMenuViewModel(delegate = this)
        }).get(MMRStoreMenuViewModel::class.java).also { it.delegate = this }
        // mcdStore and the skip flag must be set before loadData, since the load reads them.
        viewModel?.mcdStore = selectedStore
        viewModel?.isSkipCheckCategoryProducts = isFromCampaign
        viewModel?.loadData()
        // Each emission replaces the categories and picks the start page. It then either starts
        // the product lookup, or builds the pager and queues the start-up dialogs.
        viewModel?.newCategoryList?.observe(this, Observer {
            categoryList.clear()
            categoryList.addAll(it)

            // Ids are compared as strings. For example, selectedCategoryId 12 matches a category
            // whose id is "12". With no match, selectedIndex keeps its value, which is 0 on the
            // first load.
            var index = categoryList.indexOfFirst { it.id == selectedCategoryId.toString() }
            // 没有选中的id时不用定位
            if (index != -1) selectedIndex = index

            // A non-offer product id, or a campaign launch, sends this path to the product lookup.
            // The pager is then built by the isSelectedProductExist or selectedProduct observer,
            // not here.
            if ((selectedProductMenuId != -1 && !selectedProductIsOffer) || isFromCampaign) {
                viewModel?.getProductCode(selectedProductMenuId)
            } else {
                // Builds the pages now and hides the spinner. The dialogs below are queued into
                // the field manager so that they show one after another.
                loadViewPager(selectedProductIsOffer)
                hideLoadingSpinner()
                manager = SequenceDialogManager()
                // The rewards sign-up is offered only to a logged-in user who has not opted in.
                // showMMRStartDialog uses insertNext, not enqueue, to place its task.
                if (AuthenticationManager.isLoggedIn() && !MMRState.isOptedIn()) {
                    showMMRStartDialog(manager!!)
                }
                // In offer mode the drive-thru alert is not queued here. loadViewPager shows it
                // directly instead when no offer id was passed.
                if (!selectedProductIsOffer) {
                    showDriveThruDialog(manager)
                }
                if (isStoreClose) {
                    showStoreCloseHint(manager)
                }
                // 带couponId时不显示塑料袋费用提示
                if (selectedProductMenuId == -1 && selectedProduct?.couponId.isNullOrEmpty()) {
                    // The bag fee notice is skipped when a product id or a coupon id came with the
                    // launch.
                    showPlasticBagFeeDialog(manager!!)
                }
                // Starts the queued tasks. Before this call, none of the dialogs above is visible.
                manager!!.execute()
            }
            // Tells the MDS hooks whether a product lookup is still pending. For example, a launch
            // with product menu id 34 (not an offer) passes false here, and the later lookup
            // observers report true instead.
            checkMdsDialogsShow(selectedProductMenuId == -1)
        })

        // The spinner follows each event's Boolean. When contentIfNotHandled gives null, the run
        // block is skipped and the spinner stays as it is.
        viewModel?.loadingSpinnerEvent?.observe(this, Observer {
            it?.contentIfNotHandled?.run {
                if (this) {
                    showLoadingSpinner()
                } else {
                    hideLoadingSpinner()
                }
            }
        })

        // Every emission is handled as the requested product being unavailable, whatever value it
        // carries.
        viewModel?.isSelectedProductExist?.observe(this, Observer {
            // 商品不存在
            selectedProductMenuId = -1
            hideLoadingSpinner()
            // 按顺序执行SequenceDialogManager里的任务
            SequenceDialogManager().let {
                // The unavailable dialog is enqueued first, together with its drive-thru and MDS
                // tasks. The store-closed and bag fee tasks follow. loadViewPager runs straight
                // away between the enqueues and is not itself a queued task.
                showWithoutItemDialog(it)
                loadViewPager()
                if (isStoreClose) {
                    showStoreCloseHint(it)
                }
                showPlasticBagFeeDialog(it)
                it.execute()
            }
        })

        // Handles the looked-up product. It opens the product's page and then either its details
        // screen or the unavailable dialog.
        viewModel?.selectedProduct?.observe(this, Observer {
            // 商品存在
            selectedProductMenuId = -1
            SequenceDialogManager().let { sequenceDialogManager ->
                it?.let { product ->
                    //findIndex
                    var category = categoryList.find { cate ->
                        cate.id?.toInt() == product.categoryId
                    }

                    // When no category matches, category is null and indexOf gives -1. ViewPager
                    // treats a negative current item as the first page.
                    selectedIndex = categoryList.indexOf(category)
                    loadViewPager()
                    // Outside a campaign, an unknown category or an out-of-stock product counts as
                    // unavailable. A campaign launch skips the category check, in line with
                    // isSkipCheckCategoryProducts, and only stock is checked.
                    if (!isFromCampaign && (category == null || product.isOutOfStock)) {
                        showWithoutItemDialog(sequenceDialogManager)
                        showPlasticBagFeeDialog(sequenceDialogManager)
                        sequenceDialogManager.execute()
                        // The return leaves before the execute call at the end of the block, since
                        // this branch has already started the queue.
                        return@Observer
                    }

                    if (isFromCampaign && product.isOutOfStock) {
                        showWithoutItemDialog(sequenceDialogManager)
                        showPlasticBagFeeDialog(sequenceDialogManager)
                        sequenceDialogManager.execute()
                        return@Observer
                    }
                    // lifecycleScope dispatches on Dispatchers.Main.immediate. From this
                    // main-thread observer, toDetail therefore runs at once, and the details
                    // screen still sees the old isStoreClose value.
                    lifecycleScope.launch {
                        toDetail(product)
                    }
                    // Cleared only after the details screen has been given the flag, so the hint
                    // is not shown again on this screen.
                    isStoreClose = false
                } ?: run {
                    // A null product goes through the same unavailable and bag fee sequence.
                    showWithoutItemDialog(sequenceDialogManager)
                    showPlasticBagFeeDialog(sequenceDialogManager)
                }
                // 按顺序执行SequenceDialogManager里的任务
                sequenceDialogManager.execute()
            }
        })
        // Must come before initListener, which adds the sheet callback to this behaviour.
        behavior = BottomSheetBehavior.from(storeMenuBinding.bottomSheet)
        initListener()
        // Success needs both RESULT_OK and the success extra. A newly opted-in status then takes
        // the same path as a direct opt-in. A cancel reopens the start dialog with the cache check
        // off, in a new local manager that is separate from the field.
        consentTermLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK &&
                result.data?.getBooleanExtra("extra_opt_in_success", false) == true) {
                // The int extra is used as an index into OptInStatus.values(). A missing extra
                // gives -1, which takeIf turns into null, so no status matches.
                val status = result.data?.getIntExtra("extra_opt_in_status", -1)?.takeIf { it >= 0 }?.let { OptInStatus.values()[it] }
                if (status == OptInStatus.NEWLY_OPTED_IN) {
                    optInSuccess()
                }
            }
            else if (result.resultCode == Activity.RESULT_CANCELED) {
                val manager = SequenceDialogManager()
                showMMRStartDialog(manager, false)
                manager.execute()
            }
        }
    }

    /**
     * Hook for subclasses. The flag is true when no product lookup is pending.
     */
    open fun checkMdsDialogsShow(isShow: Boolean) {
        onShowMenuEndDialog(isShow)
        onShowScheduledOrderAlert(isShow)
    }

    /**
     * Only the first call creates the adapter, so the offer id and offer instance id are fixed at
     * that point. Later calls only push the category list again and move to the chosen page.
     */
    private fun loadViewPager(isOffer: Boolean = false) {
        // Captured before the adapter is assigned, so that the page-change listener is added only
        // once.
        val isFirstLoad = pagerAdapter == null
        if (pagerAdapter == null) {
            pagerAdapter = TabPageIndicatorAdapter(
                supportFragmentManager,
                if (isOffer) selectedProductMenuId else -1,
                if (isOffer) selectedProduct?.offerInstanceUniqueId ?: "" else ""
            )
            storeMenuBinding.viewPager.adapter = pagerAdapter
            storeMenuBinding.tabs.setViewPager(storeMenuBinding.viewPager)
        }
        // setData calls notifyDataSetChanged. Together with POSITION_NONE, this rebuilds every
        // page fragment.
        pagerAdapter?.setData(categoryList)
        // The tab strip does not watch the adapter, so it is told of the new pages.
        storeMenuBinding.tabs.notifyDataSetChanged()

        // Added only on the first load. Every selected page is reported through sendEvent.
        if (isFirstLoad) storeMenuBinding.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                sendEvent(position)
            }
        })

        // Keeps up to three pages on each side of the current page alive instead of rebuilding
        // them.
        storeMenuBinding.viewPager.offscreenPageLimit = 3
        // Offer mode opens the view model's offer page, or page 1 when the view model or its index
        // is null. Otherwise it opens selectedIndex.
        storeMenuBinding.viewPager.currentItem = if (isOffer) {
            viewModel?.offerIndex ?: 1
        } else {
            selectedIndex
        }

        // Setting currentItem to the page already shown fires no onPageSelected, so the page is
        // reported here. sendEvent ignores a repeat of the same title.
        sendEvent(storeMenuBinding.viewPager.currentItem)
        // Offer mode with no offer id shows the drive-thru alert directly, since the category
        // observer did not queue it in this mode.
        if (isOffer && selectedProductMenuId == -1) {
            showDriveThruDialog()
        }
    }

    /**
     * Called by the total-amount text watcher after each change of the total label. It is empty
     * here.
     */
    open fun onTotalAmountChanged() {
    }

    /**
     * Does nothing while the sheet is collapsed. Otherwise it asks for confirmation, clears the
     * cart and tells the offer list to refresh.
     */
    protected fun clearOrderList() {
        if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            return
        }
        TrackUtil.menuRemoveAllCartItems()
        DialogUtils.showTwoButtonsAlertDialog(
            this@StoreMenuActivity,
            R.string.product_remove_all_confirmation,
            null,
            okButtonTextId = R.string.product_remove_all_yes,
            okButtonClickAction = {
                clearOrders()
                // 清空列表的时候刷新offer列表
                EventBus.getDefault().post(RefreshOfferListEvent())
            },
            cancelButtonTextId = R.string.product_remove_all_no
        )
    }

    /**
     * Empties the shared cart, then collapses and hides every cart view. The list adapter gets
     * null data, which leaves its rows empty.
     */
    protected open fun clearCartAndUpdateViews() {
        Cart.sharedInstance().clearCart()
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        storeMenuBinding.categoryBottomLayout.visibility = View.GONE
        storeMenuBinding.bottomSheet.visibility = View.GONE
        storeMenuBinding.viewBottomMargin.visibility = View.GONE
        orderListAdapter?.setNewData(null)
    }

    /**
     * Each item is tracked before clearCartAndUpdateViews runs, because clearing the cart empties
     * the list this loop reads.
     */
    private fun clearOrders() {
        Cart.sharedInstance().orderItems.forEach {
            TrackUtil.removeFormCart(it)
            // Selection removal is tracked only outside delivery mode, but coupon removal always.
            // The store id is parsed to an Int, and a missing or non-numeric id becomes 0.
            if (!isDelivery()) SnowplowTracker.trackSelectRemoveFromCart("coupons_mop", it, clearAll = true)
            SnowplowTracker.trackRemoveCoupon("coupons_mop", it, selectedStore?.id?.toIntOrNull()?: 0)
        }
        clearCartAndUpdateViews()
    }

    /**
     * Hook for subclasses. It is empty here.
     */
    open fun onShowMenuEndDialog(isShow: Boolean) {

    }

    /**
     * Hook for subclasses. It is empty here.
     */
    open fun onShowScheduledOrderAlert(isShow: Boolean) {

    }

    /**
     * Wires the cart bar, checkout button, total watcher, sheet callback, clear button and the
     * mask. It reads behavior, so it must run after that is assigned.
     */
    private fun initListener() {
        storeMenuBinding.apply {
            // Each tap on the cart bar toggles the sheet between expanded and collapsed.
            categoryBottomLayout.setOnClickListener {
                //收起或展开Category
                if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            // Starts checkout through toCheckOut. Subclasses may override that method.
            BtCheckOut.setOnClickListener {
                toCheckOut()
            }

            // Any change of the total label, from setOrderList, removeCartItem or updateOrderItem,
            // triggers the hook.
            tvTotalAmount.addTextChangedListener(object : TextChangedWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    onTotalAmountChanged()
                }
            })
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                // The mask is visible in every state except collapsed, including dragging and
                // settling.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // 展开时显示遮罩
                    maskView.visibility = if (newState == BottomSheetBehavior.STATE_COLLAPSED) View.GONE else View.VISIBLE
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // slideOffset runs from 0 at collapsed to 1 at expanded, so the mask fades in
                    // as the sheet rises.
                    maskView.alpha = slideOffset
                }
            })

            //清空菜单 bottom
            btClearOrderList.setOnClickListener {
                clearOrderList()
            }

            // A touch on the mask is consumed only while the sheet is expanded, and it collapses
            // the sheet. In any other state the touch passes through.
            maskView.setOnTouchListener { _, _ ->
                if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    true
                } else {
                    false
                }
            }

            // 屏蔽掉bottom sheet的点击事件
            bottomSheet.setOnTouchListener { v, event -> true }
        }
    }

    /**
     * Tracks a cart view, then loads the Cart's items into the list adapter and copies the total
     * and item count into the labels.
     */
    protected open fun setOrderList() {
        if (isDelivery()) {
            // Delivery tracking also sends the title of the page now on screen.
            TrackUtil.mdsViewCart(Cart.sharedInstance().orderItems, pagerAdapter?.getPageTitle(storeMenuBinding.viewPager.currentItem)?.toString())
        } else {
            TrackUtil.menuViewCart(Cart.sharedInstance().orderItems)
        }
        orderListAdapter?.setNewData(Cart.sharedInstance().orderItems)
        // toInt drops any fractional part of the cart total before it is formatted.
        storeMenuBinding.tvTotalAmount.text = CommonUtils.getFormattedAmount(Cart.sharedInstance().totalCartAmount.toInt()).toString()
        storeMenuBinding.tvCartNumber.text = Cart.sharedInstance().totalCartItemsCount.toString()
    }

    /**
     * Run on each resume. An empty cart hides all cart views. A non-empty one shows them, creates
     * the list adapter on first use and refreshes the list.
     */
    private fun checkOrder() {
        val list = Cart.sharedInstance().orderItems
        if (list.isEmpty()) {
            storeMenuBinding.categoryBottomLayout.visibility = View.GONE
            storeMenuBinding.bottomSheet.visibility = View.GONE
            storeMenuBinding.viewBottomMargin.visibility = View.GONE
            orderListAdapter?.setNewData(null)
        } else {
            storeMenuBinding.categoryBottomLayout.visibility = View.VISIBLE
            storeMenuBinding.bottomSheet.visibility = View.VISIBLE
            storeMenuBinding.viewBottomMargin.visibility = View.VISIBLE
            //初始化购物车列表
            if (orderListAdapter == null) {
                initOrderList()
            }
            setOrderList()
        }
    }

    /**
     * After the removal, an empty adapter hides the cart views and collapses the sheet. Otherwise
     * the count and total labels are refreshed from the Cart.
     */
    protected open fun removeCartItem(item: OrderItem) {
        Cart.sharedInstance().removeFromCart(item)
        orderListAdapter?.notifyDataSetChanged()

        if (orderListAdapter?.data?.size == 0) {
            storeMenuBinding.categoryBottomLayout.visibility = View.GONE
            storeMenuBinding.bottomSheet.visibility = View.GONE
            storeMenuBinding.viewBottomMargin.visibility = View.GONE
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }else {
            storeMenuBinding.tvCartNumber.text =
                Cart.sharedInstance().totalCartItemsCount.toString()
            storeMenuBinding.tvTotalAmount.text =
                CommonUtils.getFormattedAmount(Cart.sharedInstance().totalCartAmount.toInt())
                    .toString()
        }
    }

    /**
     * Set when an edit screen is opened from the cart, so that onPause leaves the sheet expanded
     * for the return. onResume clears it.
     */
    private var isGotoEdit = false
    private fun initOrderList() {
        // Binds one cart row. For each row it works out whether the plus button may be enabled
        // under the item's quantity cap.
        orderListAdapter = object : BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.layout_order_review_item, null) {
            override fun convert(helper: BaseViewHolder, item: OrderItem?) {
                if (item == null)  return
                // A new OrderItemViewModel is bound for each row bind and supplies every label
                // shown.
                val orderItemViewModel = OrderItemViewModel()
                orderItemViewModel.bind(item);

                // In this adapter's setGone the flag means visible. Combo rows show their sub-item
                // list, and other rows hide it.
                if (orderItemViewModel.isComboOrder) {
                    helper.setGone(R.id.comboLayout, true)
                    val recyclerView = helper.getView<RecyclerView>(R.id.rvComboTitle)
                    recyclerView.adapter = orderItemViewModel.textViewListAdapter
                } else {
                    helper.setGone(R.id.comboLayout, false)
                }
                helper.setText(R.id.tvOrderTitle, orderItemViewModel.orderName)
                helper.setText(R.id.tvOrderPrice, orderItemViewModel.unitPrice)
                helper.setText(R.id.tvQuantity, orderItemViewModel.quantity)
                helper.setGone(R.id.btnEditCombo, orderItemViewModel.isShowEditButton)

                helper.run {
                    // An offerId of null or 0 means a plain item, capped by OrderLimitJob against
                    // the individual item limit.
                    if (item.offerId == null || item.offerId == 0) {
                        val maxQuantity = OrderLimitJob.getItemMaxQuantityInCart(
                            item,
                            item.quantity,
                            CartConstants.maxIndividualItemsCount
                        )
                        // The comparison is done on strings. For example, a quantity "3" with a
                        // maximum of 3 disables plus.
                        setEnabled(
                            R.id.ivPlusQuantity,
                            orderItemViewModel.quantity != maxQuantity.toString()
                        )
                    } else {
                        // A missing or non-repeatable offer allows 1. A repeatable one is capped
                        // by delivery mode, coupon origin or the offer limit. For instance, a cap
                        // of 8 from OrderLimitJob and an offer limit of 5 give min(8, 5) = 5.
                        val maxItemCount = item.offer?.let { offer ->
                            if (!offer.isRepeatable) {
                                1
                            } else {
                                val maxIndividualOffersCount = CartConstants.getMaxIndividualOffersCount(item.isCreatedByPlxOffer())
                                if (isDelivery() && !item.isCreatedByPlxOffer()) {
                                    OrderLimitJob.getItemMaxQuantityInCart(item, item.quantity,
                                        maxIndividualOffersCount)
                                }else if (item.isCreatedByMcdCoupon()) {
                                    OrderLimitJob.getItemMaxQuantityInCart(
                                        item,
                                        item.quantity,
                                        CartConstants.maxIndividualItemsCount
                                    )
                                } else {
                                    Math.min(
                                        OrderLimitJob.getItemMaxQuantityInCart(
                                            item,
                                            item.quantity,
                                            maxIndividualOffersCount
                                        ),
                                        maxIndividualOffersCount
                                    )
                                }
                            }
                        } ?: run {
                            1
                        }
                        val isClrOffer = item.offer?.isClrOffer() ?: false
                        // CLR offers also share a cart-wide total of 5. Once clrOfferTotalQuantity
                        // reaches 5, plus is disabled on every CLR row.
                        val isTotalMax =
                            isClrOffer && Cart.sharedInstance().clrOfferTotalQuantity >= 5
                        setEnabled(R.id.ivPlusQuantity, orderItemViewModel.quantity != maxItemCount.toString() && !isTotalMax)
                    }
                    // Only these three child views report clicks to the child click listener
                    // below.
                    addOnClickListener(R.id.ivMinusQuantity)
                        .addOnClickListener(R.id.ivPlusQuantity)
                        .addOnClickListener(R.id.btnEditCombo)
                }
            }
        }
        orderListAdapter?.bindToRecyclerView(storeMenuBinding.rvOrderList)
        // Tapping a row expands a collapsed sheet. An expanded sheet is left as it is.
        orderListAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // Row views are looked up by position. A row that is not laid out gives null views, and
        // then the quantity actions are skipped through tvQuantity?.run.
        orderListAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as OrderItem
            val tvQuantity = (adapter.getViewByPosition(storeMenuBinding.rvOrderList, position, R.id.tvQuantity) as? TextView)
            val tvOrderPrice = (adapter.getViewByPosition(storeMenuBinding.rvOrderList, position, R.id.tvOrderPrice) as? TextView)
            val ivPlusQuantity = (adapter.getViewByPosition(storeMenuBinding.rvOrderList, position, R.id.ivPlusQuantity) as? ImageView)
            when (view.id) {
                R.id.ivMinusQuantity -> {
                    tvQuantity?.run {
                        deductQuantity(this, tvOrderPrice, ivPlusQuantity, item, position)
                    }
                }
                R.id.ivPlusQuantity -> {
                    tvQuantity?.run {
                        addQuantity(this, tvOrderPrice, ivPlusQuantity, item, position)
                    }
                }
                R.id.btnEditCombo -> {
                    // Combos open the combo editor. A Product with choices or options opens the
                    // addition editor. Anything else opens the single-item editor. A null product
                    // opens nothing but still sets isGotoEdit below.
                    val product = item.product
                    if (product != null) {
                        TrackUtil.menuModifyCartItems()
                        when {
                            product is ProductCombo -> {
                                ProductDetailsActivity.startComboEdit(
                                    this,
                                    item.id,
                                    false,
                                    viewModel?.apiStore,
                                    mdsConfig
                                )
                            }
                            product is Product && (product.additionalChoices.isNotEmpty() || product.options.isNotEmpty()) ->
                                ProductDetailsActivity.startAddition(
                                    this,
                                    orderItemId = item.id,
                                    category = this.lastSendCategory ?: "",
                                    store = viewModel?.apiStore,
                                    mdsConfig = mdsConfig
                                ).let {
                                    isGotoEdit = true
                                    // Leaves before the isGotoEdit line below. The flag has
                                    // already been set just above.
                                    return@setOnItemChildClickListener
                                }
                            else ->
                                ProductDetailsActivity.startSingleEdit(
                                    this, item.id,
                                    viewModel?.apiStore,
                                    mdsConfig
                                )
                        }
                    }
                    isGotoEdit = true
                }
            }
        }
    }

    /**
     * Picks a details screen from the product. Value meals open the combo screen, products with
     * additional choices open the addition screen, and the rest depend on their options. When
     * options is null, the let block is skipped and nothing opens.
     */
    fun toDetail(product: Product, checkMenuEnd: Boolean = false, showBagFee: Boolean = false) {
        if (isFinishing) return
        product.options?.let {
            // The only option when there is exactly one. It is used only as the fallback when no
            // option that is not ALTERNATE_SIZE is found below.
            val selectedOptions: ProductOptions? = if (it.size == 1) {
                it[0]
            } else {
                null
            }

            if (product.productClass == ProductClass.VALUE_MEAL) {
                // 传入上一个页面的category
                ProductDetailsActivity.startCombo(
                    this,
                    product.code,
                    lastSendCategory ?: "",
                    viewModel?.apiStore,
                    isStoreClose,
                    mdsConfig,
                    checkMenuEnd,
                    showBagFee = showBagFee
                )

            } else {
                // The null check is covered by isNullOrEmpty as well, so this is just "has
                // additional choices".
                if (product.additionalChoices != null && !product.additionalChoices.isNullOrEmpty()) {
                    ProductDetailsActivity.startAddition(
                        this, product,
                        category = lastSendCategory ?: "",
                        store = viewModel?.apiStore,
                        showStoreClosedHint = isStoreClose,
                        mdsConfig = mdsConfig,
                        checkMenuEnd = checkMenuEnd,
                        showBagFee = showBagFee
                    )
                } else {
                    // For example, options [S, M] that are both ALTERNATE_SIZE give null and, with
                    // two options, open the addition screen. [S] alone gives null but falls back
                    // to S on the single screen. [S, X] with X of another type opens the single
                    // screen with X.
                    val selectedOption = product.options!!.firstOrNull {
                        it.optionType != OptionType.ALTERNATE_SIZE
                    }
                    if (product.options.size > 1 && selectedOption == null) {
                        ProductDetailsActivity.startAddition(
                            this, product,
                            category = lastSendCategory ?: "",
                            store = viewModel?.apiStore,
                            showStoreClosedHint = isStoreClose,
                            mdsConfig = mdsConfig,
                            checkMenuEnd = checkMenuEnd,
                            showBagFee = showBagFee
                        )
                    } else {
                        ProductDetailsActivity.startSingle(
                            this, product, selectedOption ?: selectedOptions,
                            lastSendCategory ?: "",
                            viewModel?.apiStore, isStoreClose,
                            mdsConfig,
                            checkMenuEnd,
                            showBagFee = showBagFee
                        )
                    }
                }
            }
        }
    }

    /**
     * Raises the quantity by one, up to the same cap that the row binder uses, with the displayed
     * quantity as the base. The item is changed before the Cart update and restored if the update
     * fails.
     */
    private fun addQuantity(
        tvQuantity: TextView,
        tvOrderPrice: TextView?,
        ivPlusQuantity: ImageView?,
        orderItem: OrderItem,
        position: Int
    ) {
        // The current quantity is read back from the row's label, which the binder and earlier
        // updates filled with an integer.
        val quantity = tvQuantity.text.toString().toInt()
        // An offerId of null or 0 falls through to the plain-item cap at the end.
        val maxItemCount = orderItem.offerId?.takeIf { it != 0 }?.let { _ ->
            orderItem.offer?.let { offer ->
                if (!offer.isRepeatable) {
                    1
                } else {
                    val maxIndividualOffersCount = CartConstants.getMaxIndividualOffersCount(orderItem.isCreatedByPlxOffer())
                    if (isDelivery() && !orderItem.isCreatedByPlxOffer()) {
                        OrderLimitJob.getItemMaxQuantityInCart(orderItem, quantity,
                            maxIndividualOffersCount)
                    }else if (orderItem.isCreatedByMcdCoupon()) {
                        OrderLimitJob.getItemMaxQuantityInCart(
                            orderItem,
                            quantity,
                            CartConstants.maxIndividualItemsCount
                        )
                    } else {
                        Math.min(OrderLimitJob.getItemMaxQuantityInCart(orderItem, quantity, maxIndividualOffersCount),
                            maxIndividualOffersCount)
                    }
                }
            } ?: run {
                1
            }
        } ?: run {
            OrderLimitJob.getItemMaxQuantityInCart(
                orderItem,
                quantity,
                CartConstants.maxIndividualItemsCount
            )
        }
        var newQuantity = quantity + 1
        // For example, with quantity 4 and a cap of 5 the new quantity is 5. With quantity 5 and a
        // cap of 5 it stays 5, and the update is still sent.
        if (newQuantity >= maxItemCount) {
            newQuantity = maxItemCount
        }
        // Set before the update because Cart.update reads the item. The failure callback puts the
        // old value back.
        orderItem.quantity = newQuantity
        this.updateOrderItem(orderItem) { success ->
            if (!success) {
                orderItem.quantity = quantity
            } else {
                tvQuantity.text = newQuantity.toString()
                // Here CLR is detected by the offer type string, while the row binder uses
                // isClrOffer.
                val isClrOffer = orderItem.offer?.offerType == "CLR"
                val isTotalMax = isClrOffer && Cart.sharedInstance().clrOfferTotalQuantity >= 5
                if (newQuantity == maxItemCount || isTotalMax) {
                    ivPlusQuantity?.isEnabled = false
                    // Reaching the cap, or the CLR total, disables plus on this row and may redraw
                    // the list for limited items.
                    updateLimitedOrdersWhenIncrease(orderItem)
                }
                // 当前修改CLR的数量以后 刷新下CLR的列表
                if (orderItem.offer?.offerType == "CLR") {
                    orderListAdapter?.notifyDataSetChanged()
                }
                // The offer id is sent so the offer list can refresh the entries for that offer.
                EventBus.getDefault().post(RefreshOfferListEvent(orderItem.offerId))
                if (this.isDelivery()) {
                    TrackUtil.mdsAddToCart(orderItem)
                } else {
                    TrackUtil.addToCart(orderItem, Cart.sharedInstance().totalCartItemsCount)
                    SnowplowTracker.trackSelectAddToCart("coupons_mop", orderItem)
                }
            }
        }
    }

    /**
     * At quantity 1 the user is asked whether to remove the item. Otherwise it lowers the quantity
     * by one, never below 1, and rolls back if the update fails.
     */
    private fun deductQuantity(
        tvQuantity: TextView,
        tvOrderPrice: TextView?,
        ivPlusQuantity: ImageView?,
        orderItem: OrderItem,
        position: Int
    ) {
        val quantity = tvQuantity.text.toString().toInt()
        if (quantity == 1) {
            DialogUtils.showTwoButtonsAlertDialog(this,
                R.string.checkout_remove_confirmation,
                null,
                okButtonTextId = R.string.checkout_remove_yes,
                okButtonClickAction = {
                    removeCartItem(orderItem)
                    TrackUtil.removeFormCart(orderItem)
                    if (!isDelivery()) SnowplowTracker.trackSelectRemoveFromCart("coupons_mop", orderItem, clearAll = true)
                    SnowplowTracker.trackRemoveCoupon("coupons_mop", orderItem, selectedStore?.id?.toIntOrNull()?: 0)
                    EventBus.getDefault().post(RefreshOfferListEvent(orderItem.offerId))
                },
                cancelButtonTextId = R.string.checkout_remove_no
            )
        } else {
            //最少为1
            var newQuantity = quantity - 1
            // Keeps the result at 1 or above. This only matters if the label held 0 or less.
            if (newQuantity <= 1) newQuantity = 1
            orderItem.quantity = newQuantity
            //减少购买数量
            updateOrderItem(orderItem) { success ->
                if (success) {
                     EventBus.getDefault().post(RefreshOfferListEvent(orderItem.offerId))
                    tvQuantity.text = newQuantity.toString()
                    ivPlusQuantity?.isEnabled = true
                    TrackUtil.removeFormCart(orderItem, Cart.sharedInstance().totalCartItemsCount)
                    if (!isDelivery()) SnowplowTracker.trackSelectRemoveFromCart("coupons_mop", orderItem)
                    SnowplowTracker.trackRemoveCoupon("coupons_mop", orderItem, selectedStore?.id?.toIntOrNull()?: 0)
                    // May redraw the list when this decrease brings a limited item back under its
                    // cap.
                    updateLimitedOrdersWhenDecrease(orderItem, newQuantity)
                    // 当前修改CLR的数量以后 刷新下CLR的列表
                    if (orderItem.offer?.offerType == "CLR") {
                        orderListAdapter?.notifyDataSetChanged()
                    }
                }else {
                    orderItem.quantity = quantity
                }
            }
        }
    }

    /**
     * Updates the order item after the quantity of the item changes.
     * @param orderItem The given order item to be updated.
     */
    private fun updateOrderItem(orderItem: OrderItem, callBack: (Boolean) -> Unit) {
        // When there is no connectivity, callBack is invoked with false.
        if (CommonUtils.checkForInternetConnectivity(DorreriaOrderPay.sharedInstance().app)) {
            // UPDATED refreshes the labels and reports success. ITEM_NOT_FOUND fails without a
            // message. Any other result shows its message and fails.
            val resultType = Cart.sharedInstance().update(orderItem)
            when (resultType) {
                CartResultType.UPDATED -> {
                    storeMenuBinding.tvTotalAmount.text = CommonUtils.getFormattedAmount(
                        Cart.sharedInstance().totalCartAmount.toInt()
                    ).toString()
                    storeMenuBinding.tvCartNumber.text =
                        Cart.sharedInstance().totalCartItemsCount.toString()
                    callBack(true)
                }
                CartResultType.ITEM_NOT_FOUND -> {
                    callBack(false)
                }
                else -> {
                    showErrorMessageDialog(
                        resultType.resultMessage
                    )
                    callBack(false)
                }
            }
        } else {
            callBack(false)
        }
    }

    /**
     * For items under an order limit, the whole list is redrawn so that every row's plus button is
     * rebound against the new cart.
     */
    private fun updateLimitedOrdersWhenIncrease(orderItem: OrderItem) {
        if (OrderLimitJob.hasOrderLimit(orderItem)) {
            orderListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 减少之后如果数量正好比上限少1，刷新列表
     */
    private fun updateLimitedOrdersWhenDecrease(orderItem: OrderItem, quantity: Int) {
        // For example, with a cap of 5 and a new quantity of 4, 4 + 1 equals 5, so the list is
        // redrawn and plus can be enabled again. The cap is computed with the new quantity.
        if (OrderLimitJob.hasOrderLimit(orderItem)) {
            val newQuantity = quantity + 1
            if (newQuantity == OrderLimitJob.getItemMaxQuantityInCart(orderItem, quantity, CartConstants.maxIndividualItemsCount)) {
               orderListAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * With more than one back stack entry the fragment stack is popped. Otherwise it behaves like
     * the toolbar back arrow.
     */
    override fun onBackPressedSupport() {
        if (supportFragmentManager?.run { backStackEntryCount > 1 } == true) {
            super.onBackPressedSupport()
        } else {
            showConfirmDialog()
        }
    }

    private var isShowCancelOrderDialog = false
    /**
     * Closes the screen when the order is pending, checked in, paid or failed capture. finish does
     * not return, so the checks below still run. The deferred cancel notice is shown, the edit
     * flag cleared and the cart views refreshed.
     */
    override fun onResume() {
        super.onResume()
        val fullOrder = DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder
        when (fullOrder?.status()) {
            OrderStatue.PENDING,
            OrderStatue.CHECKED_IN,
            OrderStatue.PAID,
            OrderStatue.FAILED_CAPTURE -> {
                finish()
            }
            else -> {}
        }
        if (isShowCancelOrderDialog) {
            showCancelOrderDialog()
            isShowCancelOrderDialog = false
        }
        isGotoEdit = false
        checkOrder()
        checkShowCheckoutAlert()
    }

    override fun onPause() {
        // Collapses the expanded sheet after 500 ms, unless the user went to an edit screen from
        // the cart.
        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED && !isGotoEdit) {
            Handler().postDelayed({
                 behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }, 500)
        }
        // Cleared on each pause, so the drive-thru alert cannot appear after the screen has once
        // left the foreground.
        isShowDtAlert = false
        super.onPause()
    }

    /**
     * Outside delivery mode, a one-button alert with the end time is shown when CheckoutBlocker
     * reports that ordering is close to ending.
     */
    private fun checkShowCheckoutAlert() {
        if (!isDelivery()) {
            CheckoutBlocker.checkIfCloseToEndTime(object: CheckoutBlocker.Callback {
                override fun onCloseToEndTime(
                    isCloseToEndTime: Boolean,
                    endTime: McdDir.Interval?
                ) {
                    if (isCloseToEndTime) {
                        DialogUtils.showOneButtonAlertDialog(
                            this@StoreMenuActivity,
                            getString(
                                R.string.place_order_by_x,
                                CheckoutBlocker.getEndTimeStr(endTime)
                            ),
                            getString(R.string.cannot_be_ordered_after_the_specified_time),
                            getString(R.string.place_order_alert_confirmed)
                        )
                    }
                }
            })
        }
    }

    /**
     * Clears the flag first, so each call shows the hint at most once, and returns early in
     * delivery mode. With a manager the hint is a queued task whose OK button moves the queue on.
     * Without one it is an error dialog shown at once.
     */
    private fun showStoreCloseHint(manager: SequenceDialogManager? = null) {
        isStoreClose = false
        if (isDelivery()) {
            return
        }
        if (manager != null) {
            manager.enqueue(SequenceDialogManager.DialogTask { next ->
                DialogUtils.showOneButtonAlertDialog(this,
                    MopUtil.getString(R.string.product_store_not_available),
                    "",
                    MopUtil.getString(R.string.common_ok),
                    {
                        next()
                    }
                )
            })
        } else {
            DialogUtils.showGeneralErrorDialog(
                this,
                MopUtil.getString(R.string.product_store_not_available)
            )
        }
    }


    /**
     * Builds one fragment per category. A category whose name equals the coupon category string
     * gets an offer list with the preselected offer. Every other category gets a product list.
     */
    inner class TabPageIndicatorAdapter(
        fm: FragmentManager,
        private var selectedOfferId: Int = -1,
        private var selectedOfferInstanceUniqueId: String = ""
    ) : FragmentStatePagerAdapter(fm) {
        /**
         * Replaced as a whole by setData. It holds the same list instance as the activity's
         * categoryList.
         */
        private var categoryList: List<Category> = ArrayList()

        override fun getCount(): Int {
            return categoryList.size
        }

        override fun getItem(position: Int): Fragment {
            return if (categoryList[position].name == this@StoreMenuActivity
                    .resources.getString(R.string.product_category_coupon)
            ) {
                createOfferListFragment(
                    categoryList[position], selectedOfferId, selectedOfferInstanceUniqueId, isShowDtAlert, selectedProduct)
            } else {
                createProductListFragment(categoryList[position])
            }
        }

        /**
         * POSITION_NONE makes the pager drop and rebuild every page after notifyDataSetChanged,
         * instead of keeping old fragments.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        override fun getPageTitle(position: Int): CharSequence {
            return categoryList[position].name
        }

        /**
         * Must be followed by the tab strip's own refresh, as in loadViewPager.
         */
        fun setData(list: List<Category>) {
            categoryList = list
            notifyDataSetChanged()
        }
    }

    /**
     * Needs a non-delivery mode, no remote skip, a store that supports drive-thru and is enabled,
     * and isShowDtAlert. With a manager the alert is a queued task that finishes on dismiss.
     * Without one it is shown at once.
     */
    fun showDriveThruDialog(manager: SequenceDialogManager? = null) {
        if (isDelivery() || RemoteConfigManager.skipDTAlert()) return
        val store = viewModel?.apiStore?.store?.toStore() ?: return
        val storeViewModel = StoreViewModel.newInstance(store)
        if (storeViewModel.isSupportDrivethr && storeViewModel.isStoreEnabled && isShowDtAlert) {
            // Also returns when viewModel is null or reports drive-thru as supported. The alert
            // shows only when the view model answers false.
            if (viewModel?.isDriveThruSupported() != false) return
            supportFragmentManager?.let { fm ->
                if (manager != null) {
                    manager.enqueue(SequenceDialogManager.DialogTask { onDismiss ->
                        DtAlertDialog.show(fm) {
                            onDismiss()
                        }
                    })
                } else {
                    DtAlertDialog.show(fm)
                }
                // 显示一次以后不再显示
                isShowDtAlert = false
            }
        }
    }

    /**
     * 进入开启MMR的流程
     * @param isNeedCheckAppCache 是否检查应用中的配置（控制是否要开启MMR）
     */
    private fun showMMRStartDialog(manager: SequenceDialogManager, isNeedCheckAppCache: Boolean = true) {
        // Does nothing in MMR restricted mode, or when the cache check is on and the user already
        // has opt-in tags.
        if (RemoteConfigManager.isMMRRestrictedMode()) return
        supportFragmentManager?.let { fm ->
            if (isNeedCheckAppCache && UserTagCache.hasMMROptInTags()) return
            manager.insertNext(SequenceDialogManager.DialogTask { dialogCompletion ->
                val consentTask = SequenceDialogManager.DialogTask {
                    showConsentDialog()
                }
                // The consent task is inserted while the start task runs, so it comes straight
                // after the start dialog. Confirm lets it run, and cancel calls cancel on it
                // before finishing.
                manager.insertNext(consentTask)
                MMRStartDialogFragment.show(
                    fragmentManager = fm,
                    confirmClick = { dialogCompletion() },
                    cancelClick = {
                        consentTask.cancel()
                        dialogCompletion()
                    },
                    showLoadingContainer = { needToShow ->
                        if (needToShow) {
                            showLoadingSpinner()
                        } else {
                            hideLoadingSpinner()
                        }
                    },
                    showErrorMessageDialog = {
                        showErrorMessageDialog(getString(R.string.common_error_response))
                    }
                )
            })
        }
    }

    /**
     * Shows the consent dialog with three callbacks. A successful new opt-in takes the success
     * path. The second callback reopens the start dialog without the cache check. The third opens
     * the terms page through consentTermLauncher.
     */
    private fun showConsentDialog() {
        val entryPoint = if (isDelivery()) TrackUtil.EntryPoint.MDS_START else TrackUtil.EntryPoint.MOP_START
        supportFragmentManager?.let { fm ->
            RewardsConsentDialogFragment.show(fm, entryPoint, { withSuccess, optInStatus ->
                if (withSuccess && optInStatus == OptInStatus.NEWLY_OPTED_IN) {
                    optInSuccess()
                }
            }, {
                // With the field manager, the start task is inserted and the current task
                // dismissed, so the start dialog comes back next. Without a manager, a new queue
                // is started for it.
                val currentManager = manager
                if (currentManager != null) {
                    showMMRStartDialog(currentManager, isNeedCheckAppCache = false)
                    currentManager.dismissCurrentTask()
                } else {
                    val dialogManager = SequenceDialogManager()
                    showMMRStartDialog(dialogManager, isNeedCheckAppCache = false)
                    dialogManager.execute()
                }
            }, {
                val consentTermUrl = getString(R.string.rewards_consent_terms_link)
                consentTermLauncher.launch(
                    MMRConsentTermWebActivity.getIntent(
                        this,
                        consentTermUrl,
                        Endpoint.mmrTerms
                    )
                )
            })
        }
    }

    @SuppressLint("CheckResult")
    private fun showCancelOrderDialog(){
        // Waits 500 ms, then shows the cancel notice on the main thread, and dismisses it 1000 ms
        // later.
        Observable.timer(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                supportFragmentManager?.let {
                    MessageDialogFragment.show(
                        it,
                        getString(R.string.product_cancel_order_hint)
                    )
                }
            }
            .delay(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                it?.dismiss()
            }
    }

    /**
     * Skipped in delivery mode, without a view model, or when the view model says not to show it.
     * On close it records that the notice was shown, then moves the queue on.
     */
    private fun showPlasticBagFeeDialog(manager: SequenceDialogManager) {
        if (isDelivery() || viewModel == null || viewModel!!.shouldShowPlasticDialog().not()) return
        manager.enqueue(SequenceDialogManager.DialogTask { next ->
            PlasticBagsFeeDialog.show(supportFragmentManager) {
                viewModel?.markHasShowPlasticBag()
                next()
            }
        })
    }

    //region EventBus
    /**
     * 监听跳转首页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoHomeEvent(event: GoHomeEvent) {
        // Closes this screen when the app asks to go home.
        finish()
    }

    /**
     * 监听关闭MOP菜单页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseMopMenuListEvent(event: CloseMopMenuListEvent) {
        // Closes this screen when the event asks to close the menu.
        finish()
    }

    /**
     * 监听取消订单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
     fun onCancelOrderEvent(event: CancelOrderEvent) {
        // Only sets a flag. onResume shows the notice and clears the flag, so the notice appears
        // once the screen is in front.
        isShowCancelOrderDialog = true
    }

    /**
     * 监听 product 不可用时显示弹框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun productNotAvailable(event: ProductNotAvailableEvent) {
        // Shows the unavailable dialog. Its continue button does nothing more.
        supportFragmentManager?.let {
            WithoutItemDialogFragment.show(
                it,
                object : WithoutItemDialogFragment.OnButtonClickListener {
                    override fun onContinueOrder() {
                    }
                }
            )
        }
    }

    /**
     * 监听UpsellSetsTap
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun upsellSetsTap(event: UpsellSetsTap) {
        // Starts the same lookup as a launch with a product. The result arrives through the
        // selectedProduct or isSelectedProductExist observer.
        viewModel?.getProductCode(event.code)
    }


    /**
     * Unregisters the subscriber that initViews registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    //endregion
    fun showWithoutItemDialog(manager: SequenceDialogManager? = null) {
        // With a manager, the unavailable dialog, the drive-thru alert and the MDS check are
        // queued in that order. Without one, continuing shows the drive-thru alert and runs the
        // MDS check directly. Tracking and clearing selectedProduct happen right away in both
        // cases, before any queued dialog appears.
        supportFragmentManager?.let { fm ->
            if (manager != null) {
                manager.enqueue(SequenceDialogManager.DialogTask { next ->
                    WithoutItemDialogFragment.show(fm,
                        object : WithoutItemDialogFragment.OnButtonClickListener {
                            override fun onContinueOrder() {
                                next()
                            }
                        }
                    )
                })
                // DT Alert
                showDriveThruDialog(manager)
                manager.enqueue(SequenceDialogManager.DialogTask { next ->
                    checkMdsDialogsShow(selectedProductMenuId == -1)
                    next()
                })
            } else {
                WithoutItemDialogFragment.show(fm, object : WithoutItemDialogFragment.OnButtonClickListener {
                    override fun onContinueOrder() {
                        showDriveThruDialog()
                        checkMdsDialogsShow(selectedProductMenuId == -1)
                    }
                })
            }
        }

        TrackUtil.sorryItemNotAvailable(StoreCache.getDefaultStore() ?.id, Cart.sharedInstance().selectedMenuType, selectedProduct)
        selectedProduct = null
    }

    /**
     * -1 moves to the offer page, or page 1 when the view model or its index is null. Other ids
     * are compared as Ints with the category ids, and an unknown id leaves the page as it is.
     */
    fun switchCategory(categoryId: Int) {
        if (categoryId == -1) {
            storeMenuBinding.viewPager.setCurrentItem(viewModel?.offerIndex ?: 1, true)
            return
        }
        val index = categoryList.indexOfFirst { it.id?.toInt() == categoryId }
        if (index != -1) storeMenuBinding.viewPager.setCurrentItem(index, true)
    }

    /**
     * An empty cart finishes the screen at once. Otherwise the user must confirm, which clears the
     * cart before finishing. Cancel only records the choice.
     */
    open fun showConfirmDialog() {
        if (Cart.sharedInstance().orderItems.isEmpty()) {
            finish()
            return
        }
        TrackUtil.menuStoreChangePrompt()
        DialogUtils.showTwoButtonsAlertDialog(
            this@StoreMenuActivity,
            R.string.product_clear_cart_title_new,
            R.string.product_clear_cart_message_new,
            R.string.product_clear_cart_choose_store_new,
            {
                TrackUtil.menuStoreChangeConfirm()
                Cart.sharedInstance().clearCart()
                finish()
            },
            R.string.common_cancel,
            {
                TrackUtil.menuStoreChangeCancel()
            })
    }

    override fun showLoadingSpinner() {
        storeMenuBinding.loadingContainer.show()
    }

    override fun hideLoadingSpinner() {
        storeMenuBinding.loadingContainer.hide()
    }

    /**
     * Does nothing when DialogUtils reports that the cart holds only free products. Otherwise it
     * records the checkout and opens checkout with the store and menu.
     */
    open fun toCheckOut() {
        if (DialogUtils.isOnlyContainFreeProducts(this)) return
        TrackUtil.goToCheckOut("menu_local")
        OrderCheckoutActivity.start(this, viewModel?.apiStore, viewModel?.menu)
    }

    /**
     * Hook that subclasses may override. The pager adapter calls it for the coupon category page.
     */
    open fun createOfferListFragment(
        category: Category,
        selectedOfferId: Int = -1,
        selectedOfferInstanceUniqueId: String? = "",
        isShowDtAlert: Boolean,
        selectedProduct: SelectedProduct? = null
    ): OfferListFragment =
        OfferListFragment.newInstance(
            category.name,
            selectedOfferId,
            selectedOfferInstanceUniqueId,
            isShowDtAlert, selectedProduct)

    /**
     * Hook that subclasses may override. The pager adapter calls it for every non-coupon page.
     */
    open fun createProductListFragment(category: Category): Fragment {
        return ProductListFragment.newInstance(category)
    }


    /**
     * Reports a page only when its title differs from the last one. For example, swiping to
     * "Drinks" twice reports it once, and updates lastSendCategory and selectedIndex.
     */
    fun sendEvent(position: Int) {
        if (pagerAdapter == null) return
        val categoryName = pagerAdapter?.getPageTitle(position)?.toString()
        if (lastSendCategory == null || lastSendCategory != categoryName) {
            TrackUtil.menuLocalItemViewed(this, categoryName)
            lastSendCategory = categoryName
            selectedIndex = position
        }
    }

    //region MMROptInDelegate
    override fun optInFailure() {
        showErrorMessageDialog(getString(R.string.common_error_response))
    }

    /**
     * Records the opt-in with the current page title and shows the feedback dialog. Closing that
     * dialog dismisses the field manager's current task, if the manager exists.
     */
    override fun optInSuccess() {
        val entryPoint =
            if (isDelivery()) TrackUtil.EntryPoint.MDS_START else TrackUtil.EntryPoint.MOP_START
        TrackUtil.mmrOptIn(
            entryPoint,
            categoryName = pagerAdapter?.getPageTitle(storeMenuBinding.viewPager.currentItem)?.toString()
        )
        JoinMMRFeedBackDialogFragment.show(
            supportFragmentManager
        ) {
            manager?.dismissCurrentTask()
        }
    }
    //endregion
}
