/*
 * Shows a store's menu as one tab per category in a ViewPager, with a bottom-sheet cart summary
 * that mirrors the shared Cart. initView reads the arguments set by newInstance and takes the
 * activity-scoped CategoryListViewModel. Its category list either builds the pager directly or
 * first looks up a preselected product; that lookup ends in the product detail screen or a "not
 * available" dialog. The cart sheet is rebuilt from Cart.sharedInstance() each time the fragment
 * becomes visible. Plus, minus, remove and clear actions change the Cart, refresh the totals and
 * post RefreshOfferListEvent so the offer list can refresh itself.
 */
package jp.co.ralnotra.android.view.mop

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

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
import jp.co.ralnotra.android.databinding.FragmentCategoryBinding
import jp.co.ralnotra.android.event.RefreshOfferListEvent
import jp.co.ralnotra.android.kotlinx.isCreatedByPlxOffer
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.KBaseV1Fragment
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartConstants
import jp.co.ralnotra.android.view.mop.Cart.CartResultType
import jp.co.ralnotra.android.view.mop.categoryList.CategoryListViewModel
import jp.co.ralnotra.android.view.mop.dialog.DtAlertDialog
import jp.co.ralnotra.android.view.mop.dialog.WithoutItemDialogFragment
import jp.co.ralnotra.android.view.mop.offerList.OfferListFragment
import jp.co.ralnotra.android.view.mop.order.OrderItemViewModel
import jp.co.ralnotra.android.view.mop.order.OrderReviewActivity
import jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsActivity
import jp.co.ralnotra.android.view.mop.productList.ProductListFragment
import jp.co.ralnotra.android.view.mop.store.StoreViewModel
import jp.co.ralnotra.android.view.mop.utils.CommonUtils

import org.greenrobot.eventbus.EventBus

/**
 * Back navigation from the toolbar casts the host activity to MopCategoryActivity when this
 * fragment is the only back-stack entry, so it must be hosted there.
 */
class CategoryFragment : KBaseV1Fragment<FragmentCategoryBinding>(FragmentCategoryBinding::inflate) {
    /**
     * Assigned at the end of initView; the listeners and onSupportInvisible read it, so they must
     * not run before initView.
     */
    private lateinit var behavior: BottomSheetBehavior<LinearLayout>
    /**
     * Filled from newCategoryList and handed to the pager adapter by reference, so clearing it
     * here also empties the adapter's list until setData notifies it.
     */
    private val categoryList = ArrayList<Category>()
    private var orderListAdapter: BaseQuickAdapter<OrderItem, BaseViewHolder>? = null
    private var pagerAdapter: TabPageIndicatorAdapter? = null
    private var viewModel: CategoryListViewModel? = null
    /**
     * -1 means no product is preselected; it is reset to -1 once the view model answers the
     * lookup.
     */
    private var selectedProductMenuId = -1
    /**
     * Compared with Category.id as a string, so 12 matches a category whose id is "12".
     */
    private var selectedCategoryId = 0
    /**
     * Tab to show when the pager is built; sendEvent keeps it in step with the page the user
     * swipes to.
     */
    private var selectedIndex = 0
    private var selectedProduct: SelectedProduct? = null
    /**
     * When true, selectedProductMenuId is passed to the offer tab as an offer id instead of being
     * looked up as a product.
     */
    private var selectedProductIsOffer = false
    private var isStoreClose = false
    /**
     * Consumed once: cleared after the drive-through alert is shown and whenever the fragment
     * becomes invisible.
     */
    private var isShowDtAlert: Boolean = false

    companion object {
        /**
         * Each key written here is read back in initView with matching defaults, so a key renamed
         * on one side only falls back to the default.
         */
        fun newInstance(selectedProductMenuId: Int, isOffer: Boolean = false, isStoreClose: Boolean = false,
            isShowDtAlert: Boolean = false, selectedProduct: SelectedProduct?, selectedCategoryId: Int = 0): CategoryFragment {
            val args = Bundle()
            args.putInt("PARAM_NAME_SELECTED_PRODUCT_MENU_ID", selectedProductMenuId)
            args.putInt("PARAM_NAME_SELECTED_CATEGORY_ID", selectedCategoryId)
            args.putBoolean("PARAM_NAME_PRODUCT_IS_OFFER", isOffer)
            args.putBoolean("PARAM_NAME_SELECTED_IS_STORE_CLOSE", isStoreClose)
            args.putBoolean("PARAM_NAME_SELECTED_IS_SHOW_DT_ALERT", isShowDtAlert)
            args.putSerializable("PARAM_NAME_PRODUCT", selectedProduct)
            val fragment = CategoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_category

    /**
     * The cart may have changed on another screen, for example in ProductDetailsActivity, so the
     * sheet is re-synced with the Cart here. The edit flag is cleared now that the edit screen has
     * returned.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        isGotoEdit = false
        checkOrder()
        viewModel?.checkCouponCategory()
    }

    /**
     * Set when an edit screen is opened from the cart, so onSupportInvisible leaves the sheet
     * expanded for the user's return.
     */
    private var isGotoEdit = false

    /**
     * An expanded sheet is collapsed 500 ms later unless an edit was launched from it. The
     * drive-through flag is dropped so the alert cannot appear after leaving this screen.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            if (!isGotoEdit) {
                Handler().postDelayed({
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }, 500)
            }
        }
        isShowDtAlert = false
    }

    /**
     * Name of the last tab reported to tracking; it suppresses repeated reports and is passed as
     * the category name to the detail screens.
     */
    private var lastSendCategory: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.mcdToolBar.hideBottomLine().setIvLeftImageCallBack {
            initView1Pop()
        }
        // The store name may be null if no default store is cached; it is formatted into the title
        // string as given.
        binding.mcdToolBar.setTitle(
                String.format(getString(R.string.product_store_name,
                        StoreCache.getDefaultStore()?.name)))
        // A missing argument bundle yields the same defaults newInstance uses: -1 for no product,
        // 0 for the category and false for every flag.
        selectedProductMenuId = arguments?.getInt("PARAM_NAME_SELECTED_PRODUCT_MENU_ID", -1) ?: -1
        selectedCategoryId = arguments?.getInt("PARAM_NAME_SELECTED_CATEGORY_ID", 0) ?: 0
        selectedProductIsOffer = arguments?.getBoolean("PARAM_NAME_PRODUCT_IS_OFFER", false) ?: false
        isStoreClose = arguments?.getBoolean("PARAM_NAME_SELECTED_IS_STORE_CLOSE", false) ?: false
        isShowDtAlert = arguments?.getBoolean("PARAM_NAME_SELECTED_IS_SHOW_DT_ALERT", false) ?: false
        selectedProduct = (arguments?.getSerializable("PARAM_NAME_PRODUCT") as? SelectedProduct)
        // Scoped to the activity, so other fragments in the same activity share this view model
        // and its LiveData.
        viewModel = activity?.let { ViewModelProviders.of(it).get(CategoryListViewModel::class.java) }
        if (viewModel != null) {
            viewModel?.loadData()
            viewModel?.newCategoryList?.observe(this, Observer {
                categoryList.clear()
                categoryList.addAll(it)
                // If no category matches, selectedIndex keeps its previous value, which is 0 on
                // first load.
                val index = categoryList.indexOfFirst { it.id == selectedCategoryId.toString() }
                if (index != -1) {
                    selectedIndex = index
                }
                // Only a non-offer preselection triggers a product lookup. Its result arrives
                // through selectedProduct or isSelectedProductExist, and those observers build the
                // pager instead of this one.
                if (selectedProductMenuId != -1 && !selectedProductIsOffer) {
                    viewModel?.getProductCode(selectedProductMenuId)
                } else {
                    loadViewPager(selectedProductIsOffer)
                    hideLoadingSpinner()
                    // In the offer path the drive-through alert is raised from loadViewPager
                    // instead.
                    if (!selectedProductIsOffer) {
                        showDriveThruDialog()
                    }
                }
            })
            // getContentIfNotHandled hands each spinner event out once, so a redelivered event
            // does not toggle the spinner again.
            viewModel?.loadingSpinnerEvent?.observe(this, Observer { liveEvent ->
                liveEvent?.getContentIfNotHandled()?.let { loadingSpinnerEventData ->
                    if (loadingSpinnerEventData) {
                        showLoadingSpinner()
                    } else {
                        hideLoadingSpinner()
                    }
                }
            })
            // Any emission here is treated as "product not found"; the value itself is ignored.
            viewModel?.isSelectedProductExist?.observe(this, Observer {
                selectedProductMenuId = -1
                hideLoadingSpinner()
                showWithoutItemDialog()
                loadViewPager()
            })
            // A null product means the lookup failed. In that case the pager is still built so the
            // menu remains usable behind the dialog.
            viewModel?.selectedProduct?.observe(this, Observer {
                selectedProductMenuId = -1
                if (it == null) {
                    showWithoutItemDialog()
                    loadViewPager()
                    return@Observer
                }
                // Finds the tab holding the product. selectedIndex becomes -1 when none matches,
                // and ViewPager clamps that to the first tab.
                val category: Category? = categoryList.firstOrNull { category -> category.id?.toInt() == it.categoryId }
                selectedIndex = categoryList.indexOf(category)
                loadViewPager()
                // The detail screen opens only when the product's category exists and the product
                // is in stock; otherwise the user sees the unavailable dialog.
                if (category != null && !it.isOutOfStock) {
                    var tProduct: Product = it
                    if (viewModel != null) {
                        // When the view model holds a last-ordered product, it is opened in place
                        // of the looked-up one.
                        val lastOrderProduct = viewModel!!.lastOrderProduct
                        if (lastOrderProduct != null) {
                            tProduct= lastOrderProduct
                        }
                    }
                    toDetail(tProduct)
                } else {
                    showWithoutItemDialog()
                }
            })
        } else {
            throw Exception("Invalid Activity")
        }
        // Obtained after the observers are registered; initListener needs it, so the two lines
        // must stay in this order.
        behavior = BottomSheetBehavior.from(binding.bottomSheet)
        initListener()
    }

    /**
     * The adapter is built only once, so the offer id and instance id chosen on the first call
     * stay fixed for its lifetime. Later calls only refresh the category list and reselect a tab.
     */
    private fun loadViewPager(isOffer: Boolean = false) {
        if (pagerAdapter == null) {
            val offerId = if (isOffer) selectedProductMenuId else -1
            // Falls back to an empty id when not in offer mode or when no selected product was
            // passed.
            val offerInstanceId = if (isOffer) selectedProduct?.offerInstanceUniqueId ?: "" else ""
            pagerAdapter = TabPageIndicatorAdapter(childFragmentManager, offerId, offerInstanceId)
            binding.viewPager.adapter = pagerAdapter
            binding.tabs.setViewPager(binding.viewPager)
        }
        pagerAdapter?.setData(categoryList)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                sendEvent(position)
            }
        })
        // Keeps every category page alive, so switching tabs does not recreate the product lists.
        binding.viewPager.offscreenPageLimit = categoryList.size
        // Offer mode opens the view model's offer tab, falling back to index 1 when no value is
        // available. Otherwise it opens selectedIndex.
        binding.viewPager.currentItem = if (isOffer) viewModel?.offerIndex ?: 1 else selectedIndex
        // Called directly because setting the current item fires onPageSelected only when the page
        // actually changes, and the first tab would otherwise go unreported.
        sendEvent(binding.viewPager.currentItem)
        // In the offer path the drive-through alert shows only once no preselected offer id
        // remains.
        if (isOffer && selectedProductMenuId == -1) {
            showDriveThruDialog()
        }
    }

    /**
     * Reports a tab view only when its title differs from the last one reported. For example,
     * selecting A, then B, then B again sends two events. selectedIndex is updated only on those
     * reports.
     */
    fun sendEvent(position: Int) {
        if (pagerAdapter != null) {
            val categoryName: String? = pagerAdapter?.getPageTitle(position)?.toString()
            if (lastSendCategory == null || lastSendCategory != categoryName) {
                TrackUtil.menuLocalItemViewed(activity, categoryName)
                lastSendCategory = categoryName
                selectedIndex = position
            }
        }
    }

    private fun initListener() {
        // Tapping the sheet header toggles between expanded and collapsed.
        binding.bottomSheetContentLayout.setOnClickListener {
            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        binding.BtCheckOut.setOnClickListener {
            toCheckOut()
        }
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset runs from 0 when collapsed to 1 when expanded, so the mask fades in
                // as the sheet opens.
                binding.maskView?.alpha = slideOffset
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }
        })
        binding.btClearOrderList.setOnClickListener {
            // Clearing works only from an expanded sheet. The tracking call fires before the user
            // confirms.
            if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) return@setOnClickListener
            TrackUtil.menuRemoveAllCartItems()
            DialogUtils.showTwoButtonsAlertDialog(context, R.string.product_remove_all_confirmation, null,
                    R.string.product_remove_all_yes, {
                clearOrders()
                // Posted without an offer id, because every item, including any offers, has just
                // been removed.
                EventBus.getDefault().post(RefreshOfferListEvent())
            }, R.string.product_remove_all_no)
        }
        // The mask swallows a touch only to collapse an expanded sheet; when collapsed, touches
        // pass through to the pager.
        binding.maskView.setOnTouchListener { _, _ ->
            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                true
            } else {
                false
            }
        }
        // Consumes every touch on the sheet so it does not fall through to the pager beneath.
        binding.bottomSheet.setOnTouchListener { _, _ -> true }
    }

    /**
     * Builds the cart adapter once; checkOrder calls it lazily when the cart first has items.
     */
    private fun initOrderList() {
        orderListAdapter = object : BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.layout_order_review_item, null) {
            // Each row is bound through a fresh OrderItemViewModel. The plus icon is dimmed to 0.5
            // when the row is already at its quantity limit.
            override fun convert(helper: BaseViewHolder, item: OrderItem?) {
                item?.let {
                    val orderItemViewModel = OrderItemViewModel()
                    orderItemViewModel.bind(it)
                    if (orderItemViewModel.isComboOrder) {
                        // The boolean means "visible", so the combo sub-list is shown only for
                        // combo orders.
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
                    // Offer rows use the same limit as addQuantity. A repeatable offer gets the
                    // offer maximum, and any other offer gets 1, so a non-repeatable offer at
                    // quantity "1" is always dimmed.
                    if (it.offerId != null && it.offerId != 0) {
                        val maxQuantity = if (it.offer?.isRepeatable == true) {
                            CartConstants.getMaxIndividualOffersCount(it.isCreatedByPlxOffer())
                        } else 1
                        if (orderItemViewModel.quantity == maxQuantity.toString()) {
                            helper.setAlpha(R.id.ivPlusQuantity, 0.5f)
                        } else {
                            helper.setAlpha(R.id.ivPlusQuantity, 1f)
                        }
                    } else {
                        if (orderItemViewModel.quantity == CartConstants.maxIndividualItemsCount.toString()) {
                            helper.setAlpha(R.id.ivPlusQuantity, 0.5f)
                        } else {
                            helper.setAlpha(R.id.ivPlusQuantity, 1f)
                        }
                    }
                    // These child views must be registered for setOnItemChildClickListener below
                    // to receive their taps.
                    helper.addOnClickListener(R.id.ivMinusQuantity)
                            .addOnClickListener(R.id.ivPlusQuantity)
                            .addOnClickListener(R.id.btnEditCombo)
                }
            }
        }
        orderListAdapter?.bindToRecyclerView(binding.rvOrderList)
        // Tapping a row in the collapsed sheet opens the sheet instead of editing.
        orderListAdapter?.setOnItemClickListener { adapter, view, position ->
            if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        orderListAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val orderItem = adapter.getItem(position) as OrderItem
            // Looked up from the bound row; the values are null if that row is not currently laid
            // out, and then plus and minus do nothing.
            val tvQuantity = adapter.getViewByPosition(binding.rvOrderList, position, R.id.tvQuantity) as? TextView
            val tvOrderPrice = adapter.getViewByPosition(binding.rvOrderList, position, R.id.tvOrderPrice) as? TextView
            val ivPlusQuantity = adapter.getViewByPosition(binding.rvOrderList, position, R.id.ivPlusQuantity) as? ImageView
            when (view.id) {
                R.id.ivMinusQuantity -> {
                    if (tvQuantity != null) {
                        deductQuantity(tvQuantity, tvOrderPrice, ivPlusQuantity, orderItem, position)
                    }
                }
                R.id.ivPlusQuantity -> {
                    if (tvQuantity != null) {
                        addQuantity(tvQuantity, tvOrderPrice, ivPlusQuantity, orderItem, position)
                    }
                }
                // A combo opens the combo editor, and a product with additional choices opens the
                // addition screen. Anything else opens the single-item editor. isGotoEdit keeps
                // the sheet expanded for the user's return.
                R.id.btnEditCombo -> {
                    context?.let {
                        orderItem.product?.let { product ->
                            TrackUtil.menuModifyCartItems()
                            if (product is ProductCombo) {
                                ProductDetailsActivity.startComboEdit(it, orderItem.id, false)
                            } else if (product is Product && product.additionalChoices.isNotEmpty()) {
                                ProductDetailsActivity.startAddition(it, null, orderItem.id, lastSendCategory
                                        ?: "")
                            } else {
                                ProductDetailsActivity.startSingleEdit(it, orderItem.id)
                            }
                        }
                        isGotoEdit = true
                    }
                }
            }
        }
    }

    /**
     * Takes the current quantity from the row's text rather than the item. It sets the new
     * quantity on the item before calling updateOrderItem and restores the old value if the update
     * fails.
     */
    private fun addQuantity(tvQuantity: TextView, tvOrderPrice: TextView?, ivPlusQuantity: ImageView?,
                            orderItem: OrderItem, position: Int) {
        val beforeQuantity = Integer.parseInt(tvQuantity.text.toString())
        var currentQuantity = beforeQuantity
        // A null or zero offerId marks a regular item with the individual-item limit. Otherwise
        // the offer's limit applies, which is 1 for a non-repeatable offer.
        val maxQuantity = if (orderItem.offerId != null) {
            if (orderItem.offerId == 0) {
                CartConstants.maxIndividualItemsCount
            } else {
                if (orderItem.offer?.isRepeatable == true) {
                    CartConstants.getMaxIndividualOffersCount(orderItem.isCreatedByPlxOffer())
                } else 1
            }
        } else
            CartConstants.maxIndividualItemsCount
        // Clamped to the limit: with a limit of 1 and a current quantity of 1, 1 + 1 = 2 is cut
        // back to 1, and the update is still sent.
        currentQuantity += 1
        if (currentQuantity >= maxQuantity) {
            currentQuantity = maxQuantity
        }
        orderItem.quantity = currentQuantity
        // A val snapshot of the new quantity for the callback to display.
        val currentQuantityCopy = currentQuantity
        updateOrderItem(orderItem) {
            if (!it) {
                orderItem.quantity = beforeQuantity
            } else {
                tvQuantity.text = currentQuantityCopy.toString()
                // The plus icon is dimmed only when the new quantity reaches the limit.
                if (currentQuantityCopy == maxQuantity) {
                    ivPlusQuantity?.alpha = 0.5f
                }
                EventBus.getDefault().post(RefreshOfferListEvent(orderItem.offerId))
                TrackUtil.addToCart(orderItem, Cart.sharedInstance().totalCartItemsCount)
            }
        }
    }

    private fun deductQuantity(tvQuantity: TextView, tvOrderPrice: TextView?, ivPlusQuantity: ImageView?,
                               orderItem: OrderItem, position: Int) {
        // At quantity 1 it asks for confirmation and removes the item instead of going to 0.
        // Otherwise it lowers the quantity by one, for example from 3 to 2, and restores the old
        // value if the update fails.
        val beforeQuantity = Integer.parseInt(tvQuantity.text.toString())
        var currentQuantity = beforeQuantity
        if (currentQuantity == 1) {
            /**
             * This is only when quantity is 1.
             * After confirmation the item is removed from the cart.
             */
            DialogUtils.showTwoButtonsAlertDialog(context, R.string.checkout_remove_confirmation, null,
                    R.string.checkout_remove_yes, {
                removeCartItem(orderItem)
                TrackUtil.removeFormCart(orderItem)
                EventBus.getDefault().post(RefreshOfferListEvent(orderItem.offerId))
            }, R.string.checkout_remove_no)
            return
        }
        currentQuantity -= 1

        if (currentQuantity <= 1)
            currentQuantity = 1
        orderItem.quantity = currentQuantity
        val currentQuantityCopy = currentQuantity
        updateOrderItem(orderItem) {
            if (it) {
                EventBus.getDefault().post(RefreshOfferListEvent(orderItem.offerId))
                tvQuantity.text = currentQuantityCopy.toString()
                // After any successful decrease the item is below its limit, so the plus icon
                // returns to full opacity.
                ivPlusQuantity?.alpha = 1f
                TrackUtil.removeFormCart(orderItem, Cart.sharedInstance().totalCartItemsCount)
            } else {
                orderItem.quantity = beforeQuantity
            }
        }
    }

    /**
     * Pops this screen when more than one back-stack entry exists; otherwise the host activity
     * asks the user to confirm leaving.
     */
    private fun initView1Pop() {
        val fragmentManager = fragmentManager
        if ((fragmentManager?.backStackEntryCount ?: 0) > 1) {
            pop()
        } else {
            if (this.activity != null) {
                (activity as MopCategoryActivity).showConfirmDialog()
            }
        }
    }

    /**
     * Checks the adapter's data after removal, so that data must reflect the cart's list, as
     * setOrderList arranges. An emptied cart hides the sheet and skips the total update.
     */
    private fun removeCartItem(orderItem: OrderItem) {
        Cart.sharedInstance().removeFromCart(orderItem)
        orderListAdapter?.notifyDataSetChanged()
        if (orderListAdapter?.data?.size == 0) {
            binding.categoryBottomLayout.visibility = View.GONE
            binding.bottomSheet.visibility = View.GONE
            binding.viewBottomMargin.visibility = View.GONE
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            return
        }
        // The cart total is truncated to an Int before formatting.
        val formattedAmount = CommonUtils.getFormattedAmount(Cart.sharedInstance().totalCartAmount.toInt())
        binding.tvCartNumber.text = Cart.sharedInstance().totalCartItemsCount.toString()
        binding.tvTotalAmount.text = formattedAmount
    }

    private fun clearOrders() {
        // Removal is tracked per item before clearCart, because afterwards the list holds nothing
        // to report.
        Cart.sharedInstance().orderItems?.let {
            it.forEach { orderItem ->
                TrackUtil.removeFormCart(orderItem)
            }
        }
        Cart.sharedInstance().clearCart()
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        binding.categoryBottomLayout.visibility = View.GONE
        binding.bottomSheet.visibility = View.GONE
        binding.viewBottomMargin.visibility = View.GONE
        orderListAdapter?.setNewData(null)
    }

    /**
     * When isOnlyContainFreeProducts reports true, checkout is not started.
     */
    private fun toCheckOut() {
        if (DialogUtils.isOnlyContainFreeProducts(requireContext())) return
        TrackUtil.goToCheckOut("menu_local")
        startActivity(Intent(activity, OrderReviewActivity::class.java))
    }

    /**
     * Shows or hides all three bottom views together, depending on whether the shared cart has
     * items.
     */
    private fun checkOrder() {
        if (Cart.sharedInstance().orderItems.isEmpty()) {
            binding.categoryBottomLayout.visibility = View.GONE
            binding.bottomSheet.visibility = View.GONE
            binding.viewBottomMargin.visibility = View.GONE
            orderListAdapter?.setNewData(null)
        } else {
            binding.categoryBottomLayout.visibility = View.VISIBLE
            binding.bottomSheet.visibility = View.VISIBLE
            binding.viewBottomMargin.visibility = View.VISIBLE
            if (orderListAdapter == null) {
                initOrderList()
            }
            setOrderList()
        }
    }

    /**
     * Each call also reports a cart view to tracking, which happens every time the fragment
     * becomes visible with items in the cart.
     */
    private fun setOrderList() {
        TrackUtil.menuViewCart(Cart.sharedInstance().orderItems)
        orderListAdapter?.setNewData(Cart.sharedInstance().orderItems)
        val formattedAmount = CommonUtils.getFormattedAmount(
                Cart.sharedInstance().totalCartAmount.toInt())
        binding.tvTotalAmount.text = formattedAmount
        binding.tvCartNumber.text = Cart.sharedInstance().totalCartItemsCount.toString()
    }

    /**
     * Continuing from the dialog leads on to the drive-through alert. selectedProduct is sent to
     * tracking before being cleared, so the two lines must stay in this order.
     */
    private fun showWithoutItemDialog() {
        val fragmentManager = fragmentManager
        if (fragmentManager != null) {
            WithoutItemDialogFragment.show(fragmentManager, object : WithoutItemDialogFragment.OnButtonClickListener {
                override fun onContinueOrder() {
                    showDriveThruDialog()
                }
            })
        }
        TrackUtil.sorryItemNotAvailable(StoreCache.getDefaultStore()?.id, Cart.sharedInstance().selectedMenuType, selectedProduct)
        selectedProduct = null
    }

    /**
     * A page whose category name equals the coupon string becomes an offer list that receives the
     * fixed offer ids and the outer isShowDtAlert as it stands when the page is created. Every
     * other category becomes a product list.
     */
    inner class TabPageIndicatorAdapter(fm: FragmentManager, private var selectedOfferId: Int = -1, private var selectedOfferInstanceUniqueId: String = "") : FragmentStatePagerAdapter(fm) {
        /**
         * setData replaces this list with the caller's own, without copying it.
         */
        private var categoryList: List<Category> = ArrayList()

        override fun getPageTitle(position: Int): String {
            return (categoryList[position] as Category).name
        }

        override fun getCount(): Int {
            return categoryList.size
        }

        override fun getItem(position: Int): Fragment {
            return if (categoryList[position].name == resources.getString(R.string.product_category_coupon)) {
                OfferListFragment.newInstance(categoryList[position].name, selectedOfferId, selectedOfferInstanceUniqueId, isShowDtAlert)
            } else {
                ProductListFragment.newInstance(categoryList[position])
            }
        }

        /**
         * POSITION_NONE makes the ViewPager drop and recreate every page on notifyDataSetChanged,
         * so new category data always rebuilds the tabs.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        fun setData(data: List<Category>) {
            categoryList = data
            notifyDataSetChanged()
        }
    }

    private fun updateOrderItem(orderItem: OrderItem, callBack: (Boolean) -> Unit) {
        // Without connectivity nothing is updated and callBack reports failure.
        if (CommonUtils.checkForInternetConnectivity(DorreriaOrderPay.sharedInstance().app)) {
            // Only UPDATED refreshes the totals and reports success. An item missing from the cart
            // fails silently, and any other result shows its message before failing.
            val resultType = Cart.sharedInstance().update(orderItem)
            when (resultType) {
                CartResultType.UPDATED -> {
                    val formattedAmount = CommonUtils.getFormattedAmount(
                            Cart.sharedInstance().totalCartAmount.toInt())
                    binding.tvTotalAmount.text = formattedAmount
                    binding.tvCartNumber.text = Cart.sharedInstance().totalCartItemsCount.toString()
                    callBack(true)
                }
                CartResultType.ITEM_NOT_FOUND -> {
                    callBack(false)
                }
                else -> {
                    showErrorMessageDialog(resultType.resultMessage)
                    callBack(false)
                }
            }
        } else {
            callBack(false)
        }
    }

    fun showLoadingSpinner() {
        binding.loadingContainer.show()
    }

    fun hideLoadingSpinner() {
        binding.loadingContainer.hide()
    }

    /**
     * Does nothing when the product has no options. optionCount holds the single option when there
     * is exactly one; otherwise it is null.
     */
    private fun toDetail(product: Product) {
        product.options?.let { options ->
            val optionCount = if (options.size == 1) options[0] else null
            // The checks run in order: value meals open the combo screen, then products with
            // additional choices open the addition screen. In the remaining case, more than one
            // option, all of them ALTERNATE_SIZE, opens the addition screen. Anything else opens
            // the single screen, for example a product with one option, which passes that option
            // along.
            when {
                product.productClass == ProductClass.VALUE_MEAL -> {
                    ProductDetailsActivity.startCombo(context, product.code, lastSendCategory
                            ?: "")
                }
                product.additionalChoices != null && !product.additionalChoices.isEmpty() -> {
                    ProductDetailsActivity.startAddition(context, product, null, lastSendCategory
                            ?: "")
                }
                else -> {
                    // Null when every option is ALTERNATE_SIZE.
                    val hasNotAltOption = product.options.find { (it as ProductOptions).optionType != OptionType.ALTERNATE_SIZE }
                    if (product.options.size > 1 && hasNotAltOption == null) {
                        ProductDetailsActivity.startAddition(context, product, null, lastSendCategory
                                ?: "")
                    } else {
                        ProductDetailsActivity.startSingle(context, product, optionCount, lastSendCategory ?: "")
                    }
                }
            }
        }
    }

    /**
     * Shows the alert only when remote config does not skip it, the default store supports
     * drive-through and is enabled, the flag is set, and a fragment manager exists. Showing it
     * clears the flag, so it appears at most once until the flag is set again.
     */
    fun showDriveThruDialog() {
        if (!RemoteConfigManager.skipDTAlert()) {
            val storeViewModel = StoreViewModel.newInstanceOfDefaultStore()
            if (storeViewModel != null && (storeViewModel.isSupportDrivethr && storeViewModel.isStoreEnabled) && isShowDtAlert) {
                val fragmentManager = fragmentManager
                fragmentManager?.run {
                    DtAlertDialog.show(this)
                    isShowDtAlert = false
                }
            }
        }
    }
}
