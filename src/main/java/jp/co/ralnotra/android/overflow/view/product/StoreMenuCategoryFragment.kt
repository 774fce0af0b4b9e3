/*
 * Shows a store's menu as one pager page per category under a tab strip, and keeps a bottom-sheet
 * cart list in step with the shared Cart singleton. initView reads the launch arguments, takes the
 * activity-scoped CategoryViewModel and observes its LiveData. A new category list picks the first
 * tab and then either builds the pager or asks for a preselected product, whose result opens a
 * details screen or the unavailable-item dialog. The cart list's plus and minus buttons change an
 * OrderItem's quantity through updateOrderItem and roll it back on failure. onSupportVisible
 * re-syncs the cart views each time the fragment shows, and sendEvent records each newly viewed
 * category title for tracking and for later detail launches.
 */
package jp.co.ralnotra.android.overflow.view.product

import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.astuetz.PagerSlidingTabStrip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.OptionType
import com.dorreria.orderandpay.sdk.commons.ProductClass
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Category
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo
import com.dorreria.orderandpay.sdk.stores.models.ProductOptions

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.event.RefreshOfferListEvent
import jp.co.ralnotra.android.overflow.view.order.OrderCheckoutActivity
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.KBaseFragment
import jp.co.ralnotra.android.view.common.AnimatingLayout
import jp.co.ralnotra.android.view.common.MaxLayout
import jp.co.ralnotra.android.view.common.McdToolBar
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartResultType
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.dialog.DtAlertDialog
import jp.co.ralnotra.android.view.mop.dialog.WithoutItemDialogFragment
import jp.co.ralnotra.android.view.mop.offerList.OfferListFragment
import jp.co.ralnotra.android.view.mop.order.OrderItemViewModel
import jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsActivity
import jp.co.ralnotra.android.view.mop.store.StoreViewModel
import jp.co.ralnotra.android.view.mop.utils.CommonUtils

import org.greenrobot.eventbus.EventBus

/**
 * Fragment showing the store menu by category, with the cart in a bottom sheet.
 */
class StoreMenuCategoryFragment : KBaseFragment() {

    /**
     * Latest categories from the view model. setData hands this same list instance to the pager
     * adapter, so clearing and refilling it also changes the adapter's data until the next setData
     * and notify.
     */
    private val categoryList = ArrayList<Category>()
    /**
     * Created by checkOrder the first time the cart has items. Until then it is null, which is why
     * every use goes through a safe call.
     */
    private var orderListAdapter: BaseQuickAdapter<OrderItem, BaseViewHolder>? = null
    /**
     * Assigned near the end of initView. The listeners, clearOrders, removeCartItem and
     * onSupportInvisible all read it, so they must not run before that assignment.
     */
    private lateinit var behavior: BottomSheetBehavior<LinearLayout>
    /**
     * Allows the drive-through alert. It starts from the arguments, is cleared once the alert is
     * shown and whenever the fragment becomes invisible, and its current value is passed to each
     * coupon page as that page is created.
     */
    private var isShowDtAlert = false

    private var viewModel: CategoryViewModel? = null

    /**
     * Set when the edit button is tapped, so that onSupportInvisible leaves the sheet expanded
     * while the edit screen is open; onSupportVisible resets it.
     */
    private var isGotoEdit: Boolean = false

    /**
     * Page to open in the pager. It is chosen from selectedCategoryId or from the preselected
     * product's category, and sendEvent overwrites it as the user pages.
     */
    private var selectedIndex = 0

    private var pagerAdapter: TabPageIndicatorAdapter? = null

    /**
     * Title last reported by sendEvent. It suppresses repeat reports and is passed as the category
     * to ProductDetailsActivity, as an empty string while it is null.
     */
    private var lastSendCategory: String? = null


    /**
     * A value of -1 means no preselected product. For a non-offer launch, any other value makes
     * the category observer look the product up; both lookup observers set it back to -1. For
     * offers it is the offer id handed to the pager adapter.
     */
    private var selectedProductMenuId = -1
    /**
     * Compared with each Category.id in its string form; it is 0 when the argument is absent.
     */
    private var selectedCategoryId = 0
    /**
     * Switches the launch into offer mode: no product lookup, the pager opens at the view model's
     * offerIndex, and the preselected ids go to the coupon page.
     */
    private var selectedProductIsOffer = false
    private var isStoreClose = false
    /**
     * Product from the arguments. It supplies the offer instance id for the coupon page and is
     * reported in the unavailable-item event, after which showWithoutItemDialog drops it.
     */
    private var selectedProduct: SelectedProduct? = null

    /**
     * Raises an item's quantity by one, up to a cap: 20 when offerId is null or 0, 2 for a
     * repeatable offer, and 1 for any other offer or when the offer object is null. The starting
     * value is read from the row's text view, not from orderItem. Example: a repeatable offer
     * showing 1 becomes 2, which equals the cap, so the plus icon is dimmed to half alpha.
     */
    private fun addQuantity(
            tvQuantity: TextView,
            tvOrderPrice: TextView?,
            ivPlusQuantity: ImageView?,
            orderItem: OrderItem, position: Int)
    {
        // The text is set by the adapter from OrderItemViewModel.quantity. toInt throws if the
        // text is not an integer.
        val quantity = tvQuantity.text.toString().toInt()
        var currentQty = quantity

        val limit: Int = when {
            orderItem.offerId == null -> 20
            orderItem.offerId == 0 -> 20
            else -> {
                orderItem.offer?.let {
                    when(orderItem.offer!!.isRepeatable){
                        true -> 2
                        else ->1
                    }
                }?:1

            }

        }

        // At the cap the value stays there, so a press at 20 sends 20 to the cart again rather
        // than 21.
        currentQty++

        if (currentQty >= limit) {
            currentQty = limit
        }

        // The new quantity is written before the update because Cart.update receives the item
        // itself. The old value stays in quantity so it can be put back.
        orderItem.quantity = currentQty
        updateOrderItem(orderItem) { result->
                if (!result){
                // Puts the item back in line with the text view, which has not changed.
                orderItem.quantity = quantity

                return@updateOrderItem
            }

            tvQuantity.text = "$currentQty"

            // The plus icon stays dimmed until deductQuantity or a rebind of the row restores full
            // alpha.
            if (currentQty == limit) {
                ivPlusQuantity?.alpha = 0.5f
            }

            // Offer lists are told about this offer id, and tracking is given the cart's new item
            // count.
            EventBus.getDefault().post(RefreshOfferListEvent(orderItem.offerId))
            TrackUtil.addToCart(orderItem, Cart.sharedInstance().totalCartItemsCount)
        }
    }

    /**
     * Shows or hides the bottom bar, the sheet and its spacer depending on whether the cart has
     * items. The adapter is built on first need and refilled from Cart on every call.
     */
    private fun checkOrder() {
        if (Cart.sharedInstance().orderItems.isEmpty()) {
            requireView().findViewById<RelativeLayout>(R.id.categoryBottomLayout).visibility = View.GONE
            requireView().findViewById<MaxLayout>(R.id.bottom_sheet).visibility = View.GONE
            requireView().findViewById<View>(R.id.viewBottomMargin).visibility = View.GONE
            orderListAdapter?.setNewData(null)
        } else {
            requireView().findViewById<RelativeLayout>(R.id.categoryBottomLayout).visibility = View.VISIBLE
            requireView().findViewById<MaxLayout>(R.id.bottom_sheet).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.viewBottomMargin).visibility = View.VISIBLE

            if (orderListAdapter == null) {
                // Must come before setOrderList, which fills the adapter.
                initOrderList()
            }

            setOrderList()
        }
    }

    /**
     * Each item is reported as removed before clearCart runs. The method then collapses the sheet
     * and hides the same views that checkOrder hides for an empty cart.
     */
    internal fun clearOrders() {
        for (orderItem: OrderItem in Cart.sharedInstance().orderItems) {
            TrackUtil.removeFormCart(orderItem)
        }
        Cart.sharedInstance().clearCart()

        behavior.state = BottomSheetBehavior.STATE_COLLAPSED

        requireView().findViewById<RelativeLayout>(R.id.categoryBottomLayout).visibility = View.GONE
        requireView().findViewById<MaxLayout>(R.id.bottom_sheet).visibility = View.GONE
        requireView().findViewById<View>(R.id.viewBottomMargin).visibility = View.GONE
        orderListAdapter?.setNewData(null)
    }

    /**
     * At a shown quantity of 1, asks for confirmation and removes the item only if the user
     * confirms. Otherwise it lowers the quantity by one. A failed update puts the old quantity
     * back on orderItem and leaves the views as they were.
     */
    private fun deductQuantity(
        tvQuantity: TextView,
        tvOrderPrice: TextView?,
        ivPlusQuantity: ImageView?,
        orderItem: OrderItem, position: Int) {
        val currentQty = tvQuantity.text.toString().toInt()

        if (currentQty == 1) {
            DialogUtils.showTwoButtonsAlertDialog(context,
                    R.string.checkout_remove_confirmation,
                    null,
                    R.string.checkout_remove_yes,
                    Runnable {
                        removeCartItem(orderItem)
                        TrackUtil.removeFormCart(orderItem)
                        EventBus.getDefault().post(RefreshOfferListEvent(orderItem.offerId))
                    },
                    R.string.checkout_remove_no)
        } else {
            var newQty = currentQty - 1

            // The floor only matters for a shown value of 0 or less. From 2, for example, the
            // result is 1, and the next press asks for removal.
            if (newQty <= 1) {
                newQty = 1
            }

            orderItem.quantity = newQty
            updateOrderItem(orderItem) {result->
                 if(result){
                     EventBus.getDefault().post(RefreshOfferListEvent(orderItem.offerId))
                     tvQuantity.text = "$newQty"
                     // Any decrease leaves the item below its cap, so the plus icon goes back to
                     // full alpha.
                     ivPlusQuantity?.alpha = 1f
                     TrackUtil.removeFormCart(orderItem, Cart.sharedInstance().totalCartItemsCount)
                 }
                else {
                     orderItem.quantity = currentQty
                 }
            }
        }
    }

    /**
     * Wires up the sheet header toggle, checkout, the mask fade, clear-all and the touch handling.
     * Every handler uses behavior, so initView calls this only after assigning it.
     */
    private fun initListener() {
        requireView().findViewById<LinearLayout>(R.id.bottomSheetContentLayout).setOnClickListener {
            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        requireView().findViewById<TextView>(R.id.BtCheckOut).setOnClickListener {
            TrackUtil.goToCheckOut("menu_local")

            // The store and menu come from the activity-scoped view model and are null if it is
            // missing.
            val store = viewModel?.apiStore
            OrderCheckoutActivity.start(activity,store, viewModel?.menu)
        }


        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

            }

            // The mask fades with the sheet, because slideOffset is 0 when collapsed and 1 when
            // expanded. A half-open sheet therefore gives the mask an alpha of 0.5.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val maskView = requireView().findViewById<View>(R.id.maskView)
                maskView?.let {
                    it.alpha = slideOffset
                }
            }
        })

        requireView().findViewById<LinearLayout>(R.id.btClearOrderList).setOnClickListener {
            // Clear-all only acts while the sheet is not collapsed, so taps on the button in the
            // collapsed bar do nothing.
            if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED)
                return@setOnClickListener

            TrackUtil.menuRemoveAllCartItems()

            DialogUtils.showTwoButtonsAlertDialog(context,
                    R.string.product_remove_all_confirmation,
                    null,
                    R.string.product_remove_all_yes,
                    Runnable { clearOrders()
                        // Unlike the per-item posts, this event is sent without an offer id.
                        EventBus.getDefault().post(RefreshOfferListEvent())
                    },
                    R.string.product_remove_all_no)
        }

        // While the sheet is expanded, a touch on the mask collapses it and is consumed. Otherwise
        // the touch is not consumed and goes on to the views below.
        requireView().findViewById<View>(R.id.maskView).setOnTouchListener { _, _ ->

            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                return@setOnTouchListener true
            }

            return@setOnTouchListener false
        }

        // Returning true consumes every touch on the sheet, so touches do not reach the views
        // beneath it.
        requireView().findViewById<MaxLayout>(R.id.bottom_sheet).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return true
            }
        })
    }

    /**
     * Builds the cart list adapter on rvOrderList. Each row binds a fresh OrderItemViewModel and
     * registers its minus, plus and edit buttons. Child clicks are matched to their row views by
     * adapter position and routed to deductQuantity, addQuantity or an edit screen.
     */
    private fun initOrderList() {
        orderListAdapter = object : BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.layout_order_review_item, null) {
            override fun convert(helper: BaseViewHolder, item: OrderItem?) {
                if(item!=null) {
                    val viewModel = OrderItemViewModel()
                    viewModel.bind(item)
                    // Combo items show the combo section with the view model's own list adapter;
                    // other items hide that section.
                    if (viewModel.isComboOrder) {
                        helper.setGone(R.id.comboLayout, true)
                        val rvComboTitle = helper.getView<View>(R.id.rvComboTitle) as RecyclerView
                        rvComboTitle.adapter = viewModel.textViewListAdapter
                    } else {
                        helper.setGone(R.id.comboLayout, false)
                    }
                    helper.setText(R.id.tvOrderName, viewModel.orderName)
                    helper.setText(R.id.tvOrderPrice, viewModel.unitPrice)
                    helper.setText(R.id.tvQuantity, viewModel.quantity)
                    helper.setGone(R.id.btnEditCombo, viewModel.isShowEditButton)

                    // Repeats addQuantity's caps, compared as strings against the shown quantity:
                    // 20 without an offer, and 2 or 1 by the offer rules. This way a rebound row
                    // keeps its dimmed plus icon; for example, a non-repeatable offer at "1" is
                    // dimmed.
                    when {
                        item.offerId == null -> {
                            if (viewModel.quantity == "20")
                                helper.setAlpha(R.id.ivPlusQuantity, 0.5f)
                            else
                                helper.setAlpha(R.id.ivPlusQuantity, 1f)
                        }
                        item.offerId == 0 -> {
                            if (viewModel.quantity == "20")
                                helper.setAlpha(R.id.ivPlusQuantity, 0.5f)
                            else
                                helper.setAlpha(R.id.ivPlusQuantity, 1f)
                        }
                        else -> {
                            val qho: Int = item.offer?.let {
                                when(item.offer!!.isRepeatable){
                                    true ->2
                                    else -> 1
                                }
                            }?:1

                            if (viewModel.quantity == qho.toString())
                                helper.setAlpha(R.id.ivPlusQuantity, 0.5f)
                            else
                                helper.setAlpha(R.id.ivPlusQuantity, 1f)
                        }
                    }
                    // Registering these views is what makes the child click listener below receive
                    // them.
                    helper.addOnClickListener(R.id.ivMinusQuantity)
                            .addOnClickListener(R.id.ivPlusQuantity)
                            .addOnClickListener(R.id.btnEditCombo)

                }
            }

        }

        orderListAdapter?.bindToRecyclerView(requireView().findViewById(R.id.rvOrderList))

        // Tapping a row while the sheet is collapsed expands it; when the sheet is already
        // expanded, nothing happens.
        orderListAdapter?.setOnItemClickListener { adapter, v, position ->
            if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        orderListAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val orderItem = adapter.getItem(position) as OrderItem

            // Each view is fetched by position and can be null when its row has no view holder; in
            // that case the minus and plus branches do nothing.
            val tvQuantity = adapter.getViewByPosition(requireView().findViewById(R.id.rvOrderList), position,
                    R.id.tvQuantity) as TextView?

            val tvOrderPrice = adapter.getViewByPosition(requireView().findViewById(R.id.rvOrderList), position,
                    R.id.tvOrderPrice) as TextView?

            val ivPlusQuantity = adapter.getViewByPosition(requireView().findViewById(R.id.rvOrderList), position,
                    R.id.ivPlusQuantity) as ImageView?

            when (view.id) {
                R.id.ivMinusQuantity -> {
                    tvQuantity?.let {
                        deductQuantity(it, tvOrderPrice, ivPlusQuantity, orderItem, position)
                    }
                }
                R.id.ivPlusQuantity -> {
                    tvQuantity?.let {
                        addQuantity(it, tvOrderPrice, ivPlusQuantity, orderItem, position)
                    }
                }
                // Combos open the combo editor. Plain products open the addition editor only when
                // they have additional choices, and anything else opens nothing. isGotoEdit is
                // still set in every case while a context exists.
                R.id.btnEditCombo -> {
                    context?.let {
                        val product = orderItem.product

                        if (product != null) {
                            TrackUtil.menuModifyCartItems()

                            when (product) {
                                is ProductCombo -> ProductDetailsActivity.startComboEdit(context, orderItem.id, false)
                                is Product -> {
                                    if (!product.additionalChoices.isEmpty()) {
                                        ProductDetailsActivity.startAddition(context, null, orderItem.id, lastSendCategory
                                                ?: "")
                                    }
                                }
                                else -> {
                                }
                            }
                        }

                        isGotoEdit = true
                    }
                }
            }
        }
    }


    override fun getLayoutResId(): Int {
        return R.layout.fragment_category
    }

    /**
     * Runs in a fixed order: the toolbar, then the arguments, then the view model and its
     * observers, and last the bottom-sheet behavior and listeners.
     */
    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<McdToolBar>(R.id.mcdToolBar).hideBottomLine().setIvLeftImageCallBack {

            // Pops this fragment when more than one back stack entry exists. Otherwise it asks the
            // hosting StoreMenuActivity to confirm; a null manager counts as 0 entries.
            if (fragmentManager?.backStackEntryCount ?: 0 > 1) {
                this.pop()
            } else {
                (activity as StoreMenuActivity?)?.showConfirmDialog()
            }
        }

        val name = StoreCache.getDefaultStore()?.name
        requireView().findViewById<McdToolBar>(R.id.mcdToolBar).setTitle(String.format(getString(R.string.product_store_name, name)))

        // Missing arguments fall back to the same defaults that newInstance uses.
        selectedProductMenuId = arguments?.getInt("PARAM_NAME_SELECTED_PRODUCT_MENU_ID",-1)?:-1
        selectedCategoryId = arguments?.getInt("PARAM_NAME_SELECTED_CATEGORY_ID",0)?:0
        selectedProductIsOffer = arguments?.getBoolean("PARAM_NAME_PRODUCT_IS_OFFER",false)?:false
        isStoreClose = arguments?.getBoolean("PARAM_NAME_SELECTED_IS_STORE_CLOSE",false)?:false
        isShowDtAlert = arguments?.getBoolean("PARAM_NAME_SELECTED_IS_SHOW_DT_ALERT",false)?:false
        selectedProduct = arguments?.getSerializable("PARAM_NAME_PRODUCT") as SelectedProduct?

        // init view model
        activity?.let {
            // Scoping to the activity means fragments of the same activity share this instance.
            // Without an activity, initView throws.
            viewModel = ViewModelProviders.of(it).get(CategoryViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        (activity as? StoreMenuActivity)?.let { viewModel?.mcdStore = it.selectedStore }

        // Observers are attached after loadData. LiveData still delivers its latest value to an
        // observer once that observer becomes active.
        viewModel?.loadData()

        viewModel?.newCategoryList?.observe(this@StoreMenuCategoryFragment){ list->
            categoryList.clear()
            categoryList.addAll(list)
            // Takes the first category whose id string equals selectedCategoryId; for example, 12
            // matches id "12". When nothing matches, selectedIndex keeps its previous value.
            selectedCategoryId.let {
                var index = -1
                categoryList.forEachIndexed { i, category ->
                    if(index == -1 && category.id == it.toString())
                        index = i
                }
                if(index!=-1)
                    selectedIndex = index
            }
            // A preselected non-offer product defers the pager until getProductCode answers
            // through selectedProduct or isSelectedProductExist. In every other case the pager is
            // built right away.
            if (selectedProductMenuId != -1 && !selectedProductIsOffer)
                viewModel?.getProductCode(selectedProductMenuId)
            else {
                loadViewPager(selectedProductIsOffer)
                hideLoadingSpinner()
                // For offers, loadViewPager shows the drive-through alert itself, and only when no
                // offer is preselected.
                if(!selectedProductIsOffer){
                    showDriveThruDialog()
                }
            }

        }

        viewModel?.loadingSpinnerEvent?.observe(this@StoreMenuCategoryFragment) { loading ->
            loading?.contentIfNotHandled?.let {
                if (it) {
                    showLoadingSpinner()
                } else {
                    hideLoadingSpinner()
                }
            }
        }

        // Any emission here ends the lookup, shows the unavailable dialog and builds the pager at
        // the current selectedIndex.
        viewModel?.isSelectedProductExist?.observe(this@StoreMenuCategoryFragment) {
            selectedProductMenuId = -1
            hideLoadingSpinner()
            showWithoutItemDialog()
            loadViewPager()
        }
        // A null product shows the dialog and returns before loadViewPager, so the pager is not
        // built on this path.
        viewModel?.selectedProduct?.observe(this@StoreMenuCategoryFragment) { product ->

            selectedProductMenuId = -1

            if (product == null) {
                showWithoutItemDialog()
                return@observe
            }

            // Each category id is converted to Int for the match. With no match, indexOf(null)
            // gives -1, which ViewPager treats as the first page.
            val categoryAtIndex = categoryList.firstOrNull{ category: Category ->  category.id?.toInt()==product.categoryId  }
            selectedIndex = categoryList.indexOf(categoryAtIndex)
            loadViewPager()
            if (categoryAtIndex == null||product.isOutOfStock) {
                showWithoutItemDialog()
                return@observe
            }



            // When options is null, nothing is opened. Value meals open the combo screen, products
            // with additional choices open the addition screen, and so do products with several
            // options that are all ALTERNATE_SIZE. Anything else opens the single screen, with the
            // only option when there is exactly one and null otherwise. Example: two size options
            // open the addition screen, and one option of another type opens the single screen.
            product.options?.let {
                var option: ProductOptions? = null
                if(product.options.size == 1){
                    option = product.options[0]
                }
                when {
                    product.productClass == ProductClass.VALUE_MEAL ->{
                        ProductDetailsActivity.startCombo(context, product.code, lastSendCategory ?: "")
                    }
                    product.additionalChoices != null && !product.additionalChoices.isEmpty() -> {
                        ProductDetailsActivity.startAddition(context, product, null, lastSendCategory ?: "")
                    }
                    else -> {
                        var hasNonAlternateSize = false
                        for((i,o)in product.options.withIndex()){
                            if(o.optionType != OptionType.ALTERNATE_SIZE) {
                                hasNonAlternateSize = true
                                break
                            }
                        }
                        if(product.options.size > 1&&!hasNonAlternateSize){
                            ProductDetailsActivity.startAddition(context,product,null,lastSendCategory?: "")
                        }else
                            ProductDetailsActivity.startSingle(context, product, option, lastSendCategory ?: "")
                    }
                }
            }
        }

        // BottomSheetBehavior.from throws if the sheet view's layout params carry no such
        // behavior. The cast only changes the generic type.
        behavior = BottomSheetBehavior.from(requireView().findViewById<MaxLayout>(R.id.bottom_sheet)) as BottomSheetBehavior<LinearLayout>
        initListener()

    }

    fun hideLoadingSpinner() {
        requireView().findViewById<AnimatingLayout>(R.id.loading_container).hide()
    }

    /**
     * On the first call, creates the adapter and binds the tab strip. Every call then pushes
     * categoryList, moves to the chosen page and reports that page through sendEvent.
     */
    private fun loadViewPager(isOffer:Boolean = false) {
        val isFirstLoad = pagerAdapter == null
        if(pagerAdapter==null){
            // The offer arguments are fixed when the adapter is created. Only an offer launch
            // passes the preselected offer id and instance id; other launches pass -1 and an empty
            // string.
            pagerAdapter = TabPageIndicatorAdapter(childFragmentManager, if(isOffer) selectedProductMenuId else -1,if(isOffer) selectedProduct?.offerInstanceUniqueId?:"" else "")
            requireView().findViewById<ViewPager>(R.id.viewPager).adapter = pagerAdapter

            val tabs = requireView().findViewById<PagerSlidingTabStrip>(R.id.tabs)
            tabs.setViewPager(requireView().findViewById(R.id.viewPager))
        }

        pagerAdapter?.setData(categoryList)
        // The tab strip does not watch the adapter, so it is told of the new pages.
        requireView().findViewById<PagerSlidingTabStrip>(R.id.tabs).notifyDataSetChanged()

        // The page listener is added only once, so later calls do not report each page change more
        // than once.
        if (isFirstLoad) requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                    }

                    override fun onPageSelected(position: Int) {
                        sendEvent(position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }

                })

        // Keeps three pages on each side of the current page alive.
        requireView().findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 3
        // Offer launches open offerIndex, or 1 when that is null; other launches open
        // selectedIndex.
        requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = if(isOffer) viewModel?.offerIndex?:1 else selectedIndex
        // This explicit call is needed because ViewPager does not call onPageSelected when the
        // current item does not change, for example when it is 0 on first load.
        sendEvent(requireView().findViewById<ViewPager>(R.id.viewPager).currentItem)
        if(isOffer&&selectedProductMenuId==-1) {
            showDriveThruDialog()
        }
    }

    /**
     * When the fragment leaves with the sheet expanded and no edit screen is being opened, the
     * sheet collapses after 500 ms. The alert flag is cleared so the drive-through alert cannot
     * appear again.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()

        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            if (!isGotoEdit) {
                Handler().postDelayed({ behavior.state = BottomSheetBehavior.STATE_COLLAPSED }, 500)
            }
        }

        isShowDtAlert = false
    }

    /**
     * On every return, runs checkOrder so the cart views match Cart's current contents, then asks
     * the view model to check the coupon category.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()

        isGotoEdit = false

        checkOrder()
        viewModel?.checkCouponCategory()
    }

    /**
     * Removes the item from Cart and redraws the list. If the adapter's list is now empty, the
     * cart views are hidden and the sheet collapsed; otherwise only the count and total are
     * refreshed.
     */
    private fun removeCartItem(orderItem: OrderItem) {
        Cart.sharedInstance().removeFromCart(orderItem)
        orderListAdapter?.notifyDataSetChanged()

        if (orderListAdapter?.data != null && orderListAdapter?.data?.size == 0) {
            requireView().findViewById<RelativeLayout>(R.id.categoryBottomLayout).visibility = View.GONE
            requireView().findViewById<MaxLayout>(R.id.bottom_sheet).visibility = View.GONE
            requireView().findViewById<View>(R.id.viewBottomMargin).visibility = View.GONE
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            // totalCartAmount is cut to an Int before formatting.
            val totalAmount = CommonUtils.getFormattedAmount(Cart.sharedInstance().totalCartAmount.toInt())
            requireView().findViewById<TextView>(R.id.tvCartNumber).text = Cart.sharedInstance().totalCartItemsCount.toString()
            requireView().findViewById<TextView>(R.id.tvTotalAmount).text = "$totalAmount"
        }
    }

    /**
     * Reports a page title only when it differs from the last one reported, and only then stores
     * position as selectedIndex. Example: swiping from A to B reports B, while selecting B again
     * reports nothing and leaves selectedIndex as it was.
     */
    fun sendEvent(position: Int) {
        if (pagerAdapter == null)
            return

        // getPageTitle throws for a position outside the category list.
        val currentItem = pagerAdapter!!.getPageTitle(position)?.toString()

        if (lastSendCategory != null && lastSendCategory == currentItem)
            return

        TrackUtil.menuLocalItemViewed(activity, currentItem)
        lastSendCategory = currentItem

        selectedIndex = position
    }


    /**
     * Logs a cart view on every call, then gives the adapter Cart's items and refreshes the total
     * and the item count.
     */
    private fun setOrderList() {
        TrackUtil.menuViewCart(Cart.sharedInstance().orderItems)
        orderListAdapter?.setNewData(Cart.sharedInstance().orderItems)

        val totalAmount = CommonUtils.getFormattedAmount(Cart.sharedInstance().totalCartAmount.toInt())
        requireView().findViewById<TextView>(R.id.tvTotalAmount).text = "$totalAmount"
        requireView().findViewById<TextView>(R.id.tvCartNumber).text = Cart.sharedInstance().totalCartItemsCount.toString()
    }

    /*
    show dialog to tell the user that the selected item is not available
     */
    private fun showWithoutItemDialog() {
        // Without a fragment manager no dialog appears, but the tracking and the clearing below
        // still run. Choosing to continue may show the drive-through alert.
        fragmentManager?.let {
            WithoutItemDialogFragment.show(it, object : WithoutItemDialogFragment.OnButtonClickListener {
                override fun onContinueOrder() {
                    showDriveThruDialog()
                }
            })
        }

        val curStore = StoreCache.getDefaultStore()
        TrackUtil.sorryItemNotAvailable(curStore?.id, Cart.sharedInstance().selectedMenuType, selectedProduct)

        // Cleared so this product is reported only once.
        selectedProduct = null
    }

    companion object {

        /**
         * The keys must match the ones initView reads. By default the launch is not an offer, the
         * store is open, no alert is shown and the category is 0.
         */
        fun newInstance(selectedProductMenuId: Int, isOffer: Boolean = false,isStoreClose:Boolean = false,
                        isShowDtAlert:Boolean = false, selectedProduct: SelectedProduct?,
                        selectedCategoryId: Int = 0): StoreMenuCategoryFragment {
            val arguments = Bundle()
            arguments.putInt("PARAM_NAME_SELECTED_PRODUCT_MENU_ID",selectedProductMenuId)
            arguments.putInt("PARAM_NAME_SELECTED_CATEGORY_ID", selectedCategoryId)
            arguments.putBoolean("PARAM_NAME_PRODUCT_IS_OFFER",isOffer)
            arguments.putBoolean("PARAM_NAME_SELECTED_IS_STORE_CLOSE",isStoreClose)
            arguments.putBoolean("PARAM_NAME_SELECTED_IS_SHOW_DT_ALERT",isShowDtAlert)
            arguments.putSerializable("PARAM_NAME_PRODUCT",selectedProduct)

            val pdf = StoreMenuCategoryFragment()
            pdf.arguments = arguments
            return pdf
        }
    }

    /**
     * Shows nothing when remote config skips the alert. Otherwise it needs the default store to
     * support drive-through and be enabled, and isShowDtAlert to be true. After the alert is shown
     * the flag is cleared, so the alert appears at most once until the flag is set again.
     */
    fun showDriveThruDialog(){
        if(RemoteConfigManager.skipDTAlert())
            return
        val viewModel = StoreViewModel.newInstanceOfDefaultStore()
        if (viewModel != null && viewModel.isSupportDrivethr && viewModel.isStoreEnabled && isShowDtAlert) {
            fragmentManager?.let {
                DtAlertDialog.show(it)
                isShowDtAlert = false
            }
        }
    }

    /**
     * Without connectivity the cart is not updated and callBack(false) is invoked. On UPDATED the
     * totals are refreshed before callBack(true). ITEM_NOT_FOUND fails without a message, and
     * other results show their message.
     */
    private fun updateOrderItem(orderItem: OrderItem,callBack: (result:Boolean) -> Unit) {
        // ITEM_NOT_FOUND reaches the end of the method after its callback, so like the other
        // branches it calls back exactly once.
        if (CommonUtils.checkForInternetConnectivity(DorreriaOrderPay.sharedInstance().app)) {
            val type = Cart.sharedInstance().update(orderItem)
            when (type) {
                 CartResultType.UPDATED -> {
                    // The totals are refreshed before the callback, so the caller updates its row
                    // after the totals already match Cart.
                    val totalAmount = CommonUtils.getFormattedAmount(Cart.sharedInstance().totalCartAmount.toInt())
                    requireView().findViewById<TextView>(R.id.tvTotalAmount).text = "$totalAmount"
                    requireView().findViewById<TextView>(R.id.tvCartNumber).text = Cart.sharedInstance().totalCartItemsCount.toString()
                     callBack(true)
                    return
                }
                CartResultType.ITEM_NOT_FOUND ->{
                    callBack(false)
                }
                 else -> {
                     showErrorMessageDialog(type.resultMessage)
                     callBack(false)
                     return
                 }
            }
        } else {
            callBack(false)
        }
    }

    /**
     * An inner class so that getItem can read resources and the current isShowDtAlert.
     * FragmentStatePagerAdapter calls getItem only when a page fragment has to be created.
     */
    inner class TabPageIndicatorAdapter(fm: FragmentManager,
                                        private var selectedOfferId: Int = -1,
                                        private var selectedOfferInstanceUniqueId: String = "")
                                            : FragmentStatePagerAdapter(fm) {
        /**
         * Replaced by setData; in practice it holds the fragment's categoryList instance.
         */
        private var categoryList: List<Category> = ArrayList()

        override fun getPageTitle(position: Int): CharSequence {
            return this.categoryList[position].name
        }

        override fun getCount(): Int {
            return categoryList.size
        }

        override fun getItem(position: Int): Fragment {

            // A category whose name equals the coupon string becomes an offer list page with the
            // preselected offer ids. Every other category becomes a product list page.
            if (this.categoryList[position].name.equals(resources.getString(R.string.product_category_coupon))) {
                return OfferListFragment.newInstance(this.categoryList[position].name,
                        selectedOfferId,selectedOfferInstanceUniqueId,isShowDtAlert)
            } else {
                return ProductListFragment.newInstance(this.categoryList[position])
            }
        }

        fun setData(categoryList: List<Category>) {
            this.categoryList = categoryList
            notifyDataSetChanged()
        }

        /**
         * POSITION_NONE makes the pager rebuild every page on each notifyDataSetChanged, so a new
         * category list replaces all pages.
         */
        override fun getItemPosition(obj: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }
    /**
     * Like hideLoadingSpinner, this needs the fragment's view to exist.
     */
    fun showLoadingSpinner() {
        requireView().findViewById<AnimatingLayout>(R.id.loading_container).show()
    }



}
