/*
 * Drives a product details screen: it binds an activity-scoped ProductViewModel and the fragment's
 * own view model to the layout, loads product menu data, images and upsell lists, and turns
 * bottom-button taps into add-to-cart, update-cart or checkout flows. LiveData observers set up in
 * bindData keep price totals, the toolbar title, button states and analytics in step with the view
 * model. A tap passes through onClickBottomButton, then an order-limit check, then a one-use
 * coupon check, then a timed confirmation dialog, and finally leaves the screen or opens checkout.
 * Delivery orders add store validation, minimum-price checks and a chain of one-time warning
 * dialogs driven by GlobalVarMgr flags.
 */
package jp.co.ralnotra.android.overflow.view.product.details

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.squareup.picasso.Picasso
import com.transitionseverywhere.AutoTransition
import com.transitionseverywhere.ChangeImageTransform
import com.transitionseverywhere.Crossfade
import com.transitionseverywhere.Slide
import com.transitionseverywhere.Transition
import com.transitionseverywhere.TransitionManager
import com.transitionseverywhere.TransitionSet
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentPocProductDetailsBinding
import jp.co.ralnotra.android.event.store.UpsellSetsTap
import jp.co.ralnotra.android.job.MenuJob
import jp.co.ralnotra.android.job.OrderLimitJob
import jp.co.ralnotra.android.mds.CartChecker
import jp.co.ralnotra.android.mds.DeliveryCheckoutActivity
import jp.co.ralnotra.android.mds.EdtStore
import jp.co.ralnotra.android.mds.GlobalVarMgr
import jp.co.ralnotra.android.mds.MdsLateNightApproachingDialog
import jp.co.ralnotra.android.mds.Uber3PrWarningDialog
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.model.mds.getMdsBreakfastEnd
import jp.co.ralnotra.android.model.mds.getMdsMinTotalPrice
import jp.co.ralnotra.android.model.mds.isCloseMdsBreakfastEnd
import jp.co.ralnotra.android.model.mds.isInMdsLateNightApproachingHours
import jp.co.ralnotra.android.overflow.model.toTime
import jp.co.ralnotra.android.overflow.view.order.OrderCheckoutActivity
import jp.co.ralnotra.android.overflow.view.product.ProductItemViewModel
import jp.co.ralnotra.android.overflow.view.product.choice.ProductDetailPairedUpsellFragment
import jp.co.ralnotra.android.overflow.view.product.choice.ProductGrillChoiceFragment
import jp.co.ralnotra.android.util.Decimal
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.McdClickGuard
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.Route
import jp.co.ralnotra.android.util.ScreenTransitionUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.BaseSupportFragment
import jp.co.ralnotra.android.view.menu.MenuManger
import jp.co.ralnotra.android.view.menu.NewMenuInfoActivity
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.base.BaseApiFragment
import jp.co.ralnotra.android.view.mop.base.MopBaseFragment
import jp.co.ralnotra.android.view.mop.commons.ProductDetailsButtonStatus
import jp.co.ralnotra.android.view.mop.dialog.WrapMessageDialogFragment
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.widget.DiscountBadgeSize
import jp.co.ralnotra.android.view.widget.DiscountBadgeView
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

/**
 * Subclasses supply the concrete view model and binding types. Several private helpers read the
 * hosting activity (ProductDetailsActivity or UpsellPDPActivity) and the shared Cart singleton, so
 * behaviour depends on where the fragment is hosted as well as on its own state.
 */
abstract class ProductDetailsFragment<VM : ProductDetailsViewModel, BD : FragmentPocProductDetailsBinding> :
    BaseApiFragment<VM, BD>() {

    /**
     * Non-null only for delivery orders. It is refreshed from ProductDetailsActivity each time
     * isDeliveryOrder runs, and the minimum-price and late-night checks read it.
     */
    var mdsConfig: MdsConfig? = null
    /**
     * Scoped to the activity, so every fragment in the same activity shares this instance and its
     * productDetail, menu and mcdStore.
     */
    var productViewModel: ProductViewModel? = null

    /**
     * Overwritten from ProductDetailsActivity whenever isDeliveryOrder runs, so a value set
     * through setFromMdsCheckout only holds in other hosts or until that method is next called.
     */
    private var isFromMdsCheckout = false

    override fun getLayoutResId(): Int = R.layout.fragment_poc_product_details

    @SuppressLint("CheckResult")
    override fun bindData() {
        super.bindData()

        productViewModel =
            ViewModelProviders.of(requireActivity()).get(ProductViewModel::class.java)
        // The fragment's view model takes the product detail from the shared activity-scoped view
        // model rather than loading it itself.
        viewModel.productDetail = productViewModel?.productDetail
        // isDeliveryOrder also copies mdsConfig and isFromMdsCheckout from the activity. The MDS
        // dialog and button checks at the end of this method depend on that.
        viewModel.isDelivery = isDeliveryOrder()

        MopBaseFragment.isShowCartIcon = true

        binding.tvAddToOrder.setOnClickListener { onClickBottomButton() }

        // isGoToCheck is set only while the button is enabled. A tap on a disabled button falls
        // through to onClickBottomButton with the flag false, and the add path there ignores the
        // DISABLED and null states.
        binding.btGoToCartScreen.setOnClickListener {
            if (viewModel.bottomButtonType.value != ProductDetailsButtonStatus.DISABLED) {
                isGoToCheck = true
            }
            onClickBottomButton()
        }

        // A price change recalculates the total and may fire the one-time item-view event, which
        // waits for a non-"0" price.
        viewModel.productPrice.observe(this) {
            viewModel.updateTotalPrice()
            trackItem()
        }

        viewModel.quantity.observe(this) {
            viewModel.updateTotalPrice()
        }

        // Offers get a coupon subtitle, and the title is held to one line so it leaves room for
        // the subtitle.
        viewModel.productName.observe(this) {
            binding.mcdToolBar.setTitle(it)
            if (viewModel.isOffer) {
                binding.mcdToolBar.setSubTitle(getString(R.string.mop_coupon_title))
                binding.mcdToolBar.getTitle().maxLines = 1
            }
        }

        // Each new product id starts a fresh menu lookup and rebuilds the upsell sections through
        // bindDataProductId.
        viewModel.productId.observe(this) {
            bindDataProductId(this@ProductDetailsFragment, it)
        }

        // Fires the add-to-cart analytics event. The category is "coupon" for offers, otherwise
        // the hosting activity's category, and an empty string when the host is not a
        // ProductDetailsActivity.
        viewModel.addToCartItem.observe(this) { value ->
            value?.let {
                val category =
                    if (viewModel.isOffer) {
                        "coupon"
                    } else {
                        (activity as? ProductDetailsActivity)?.category ?: ""
                    }
                if (isDeliveryOrder()) {
                    TrackUtil.mdsAddToCart(value, category, viewModel.productPrice.value)
                } else {
                    TrackUtil.menuDetailAddToCart(value, category, viewModel.productPrice.value)
                }
            }
        }

        // DISABLED turns off both bottom buttons and both quantity steppers. The steppers are
        // updated with postValue, so they change on a later main-thread pass, while the buttons
        // change at once.
        viewModel.bottomButtonType.observe(this) {
            if (it == ProductDetailsButtonStatus.DISABLED) {
                viewModel.isPlusButtonEnabled
                    .postValue(false)
                viewModel.isMinusButtonEnabled
                    .postValue(false)
                binding.btGoToCartScreen.isEnabled = false
                binding.tvAddToOrder.isEnabled = false
            } else {
                binding.btGoToCartScreen.isEnabled = true
                binding.tvAddToOrder.isEnabled = true
                // Any other state re-enables the buttons and lets the view model decide the
                // stepper states from the current quantity, which counts as 1 while quantity is
                // unset.
                viewModel.updateButtons(viewModel.quantity.value ?: 1)
            }
        }

        binding.tvMenuInfo.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvMenuInfo.paint.isAntiAlias = true

        // The toolbar back arrow uses the same pop-or-finish rule as the other exits from this
        // screen.
        binding.mcdToolBar.setIvLeftImageCallBack {
            popSelf()
        }
        // Both calls run after isDeliveryOrder has refreshed mdsConfig above, so the MDS checks
        // see the current delivery configuration.
        checkMdsDialogsShow()
        updateButtonsFromMdsCheckout()
    }

    /**
     * Called after the confirmation dialog on the checkout path. When the button state shows an
     * edit of an existing cart item (UPDATE_CONTENT or UPDATE_QUANTITY), the screen just closes;
     * every other state, null included, goes on to checkout.
     */
    fun goToCartScreen() {
        when (viewModel.bottomButtonType.value) {
            ProductDetailsButtonStatus.UPDATE_CONTENT,
            ProductDetailsButtonStatus.UPDATE_QUANTITY -> {
                popSelf()
            }
            else -> {
                toCheckOut()
            }
        }
    }

    override fun hideLoadingSpinner() {
        super.hideLoadingSpinner()

        binding.loadingContainer.hide()
    }

    open fun hideQuantityLayout() {
        binding.quantityLayout.visibility = View.GONE
    }

    fun isFromMdsCheckout(): Boolean {
        return isFromMdsCheckout
    }

    /**
     * Last step of the checkout path. A KODO order is one for which Cart.isKODOOrder returns true
     * for this offer. freeOrder can only be true when requireKODO is, so the first branch covers a
     * KODO order whose non-empty cart holds only free products.
     */
    fun keepOnCheckout() {
        val cart = Cart.sharedInstance()
        val requireKODO = cart.isKODOOrder(viewModel.offer)
        val freeOrder = requireKODO && cart.orderItems.isNotEmpty() &&
                DialogUtils.isOnlyContainFreeProducts(requireContext())
        when {
            requireKODO && freeOrder -> {
                // cart holds only free products: nothing to do
            }
            // A KODO order with an empty cart cannot go to checkout, so the user is told to add
            // more items and stays on the screen.
            requireKODO && cart.orderItems.isEmpty() -> {
                val context = requireContext()
                DialogUtils.showOneButtonAlertDialog(
                    context,
                    titleText = getString(R.string.dialog_kodo_coupon_add_more),
                    messageText = "",
                    buttonText = getString(R.string.common_ok)
                )
            }
            else -> {
                // Every other case goes through the order-limit check first. Only onSucceed
                // reaches addToCartAndCheckout.
                viewModel.checkOrderQuantity(object : OrderLimitJob.Callback {

                    // The dialog lets the user accept a smaller quantity. The quantity is set to
                    // exceededQuantity, then the go-to-cart button is clicked again. Its listener
                    // sets isGoToCheck again, so the whole checkout path reruns with the reduced
                    // amount.
                    override fun onExceedTheMaximum(exceededQuantity: Int) {
                        val act = requireActivity()
                        DialogUtils.showLtoOrderExceedTheMaximumDialog(act) {
                            viewModel.updateQuantity(exceededQuantity)
                            binding.btGoToCartScreen.performClick()
                        }
                    }

                    override fun onSucceed() {
                        addToCartAndCheckout()
                    }

                    override fun onFailedBecauseOfMaximum() {
                        DialogUtils.showLtoOrderCannotAddDialog(requireActivity())
                    }
                })
            }
        }
    }

    /**
     * Runs on every resume within the view's lifecycle scope, so the coroutine is cancelled when
     * the view is destroyed. The product menu is fetched on the IO dispatcher to learn whether a
     * GIF exists, and images are loaded back on the main dispatcher.
     */
    protected fun loadImages() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val pm = withContext(Dispatchers.IO) {
                MenuJob.getProductMenu(1, viewModel.productId.value.toString())
            }
            // Nothing loads when imageUrl is null or empty, even if the menu has a GIF.
            viewModel.imageUrl?.let { imageUrl ->
                if (!TextUtils.isEmpty(viewModel.imageUrl)) {
                    // The load is posted to the image view so that it runs after layout, when
                    // width holds the measured size rather than 0.
                    binding.productDetailsImageView.post {
                        val width = binding.productDetailsImageView.width
                        // Delivery offers always show the static image, even when a GIF exists.
                        // Otherwise a GIF wins over the static image, and the static image is the
                        // last fallback.
                        if (viewModel.isOffer && viewModel.isDelivery) {
                            ImageUtil.loadProductImage(
                                imageUrl,
                                binding.productDetailsImageView,
                                R.drawable.img_product_placeholder,
                                R.drawable.img_product_placeholder,
                                width
                            )
                            return@post
                        }
                        if (pm != null && pm.has_gif_img) {
                            ImageUtil.loadGif(
                                pm.img_url_gif,
                                binding.productDetailsImageView,
                                width,
                                R.drawable.img_product_placeholder
                            )
                            return@post
                        }
                        ImageUtil.loadProductImage(
                            imageUrl,
                            binding.productDetailsImageView,
                            R.drawable.img_product_placeholder,
                            R.drawable.img_product_placeholder,
                            width
                        )
                    }
                }
            }
        }
    }

    /**
     * Calls the top-level function of the same name in this package. The fully qualified call is
     * needed because this member has the same name and would otherwise call itself.
     */
    private fun updateSupress3PrWarningTag() {
        lifecycleScope.launch {
            jp.co.ralnotra.android.overflow.view.product.details.updateSupress3PrWarningTag()
        }
    }

    /**
     * Shared handler for both bottom buttons. isGoToCheck picks the checkout path (go-to-cart
     * button) over the add-or-update path (add button).
     */
    open fun onClickBottomButton() {
        if (isGoToCheck) {
            // After updateCancel, the go-to-cart button reads "back", and a tap simply closes the
            // screen. The flag is not reset in this case.
            if (isCancel) {
                popSelf()
                return
            }
            // Reset before any validation, so a later tap on the add button takes the add path,
            // even if this checkout attempt stops at a dialog.
            isGoToCheck = false
            if (isDeliveryOrder()) {
                // Delivery carts are first validated against the store and delivery config. Each
                // listener callback picks what happens next.
                CartChecker.validateBeforeCheckout(
                    viewModel.mcdStore,
                    mdsConfig,
                    object : CartChecker.Listener {
                        override fun onContinue() {
                            // A cart that passes validation must still meet the store's minimum
                            // total before keepOnCheckout runs.
                            checkMinPriceWhenCheckout { keepOnCheckout() }
                        }

                        override fun onItemsCannotCheckin(closestCheckIn: McdDir.Interval?) {
                            if (closestCheckIn != null) {
                                // The title depends on when the nearest check-in interval starts.
                                // A start below 12 * 60 = 720 uses the AM-style title; for
                                // example, 630 picks mds_start_order_after_x_title and 780 picks
                                // the _without_am variant. Both titles format start with toTime.
                                val titleRes =
                                    if (closestCheckIn.start < 12 * 60)
                                        R.string.mds_start_order_after_x_title
                                    else
                                        R.string.mds_start_order_after_x_title_without_am
                                DialogUtils.showTwoButtonsAlertDialog(
                                    activity,
                                    getString(
                                        titleRes,
                                        closestCheckIn.start.toTime()
                                    ),
                                    getString(R.string.mds_start_order_after_sometime_message),
                                    getString(R.string.product_checkout),
                                    {
                                        // Choosing checkout in the dialog continues the same way
                                        // as onContinue, through the minimum-price check.
                                        checkMinPriceWhenCheckout { keepOnCheckout() }
                                    },
                                    getString(R.string.common_cancel)
                                )
                            }
                        }

                        // Raises the CartChecker.showMenuInvalidDialog flag and closes the screen.
                        // The dialog itself is not shown here.
                        override fun onMenuInvalid() {
                            CartChecker.showMenuInvalidDialog = true
                            popSelf()
                        }
                    })
            } else {
                // Store orders skip validation and the minimum price, and go straight to the KODO
                // and order-limit checks.
                keepOnCheckout()
            }
        } else {
            when (viewModel.bottomButtonType.value) {
                // Null and DISABLED states do nothing. This also covers taps on the go-to-cart
                // button while it is disabled.
                null, ProductDetailsButtonStatus.DISABLED -> {
                    // 何もしない
                }
                else -> {
                    // Same order-limit handling as keepOnCheckout, but success adds or updates the
                    // cart and then leaves the screen instead of opening checkout.
                    viewModel.checkOrderQuantity(object : OrderLimitJob.Callback {

                        override fun onExceedTheMaximum(exceededQuantity: Int) {
                            val act = requireActivity()
                            DialogUtils.showLtoOrderExceedTheMaximumDialog(act) {
                                viewModel.updateQuantity(exceededQuantity)
                                // Clicking the add button again reruns this path with the quantity
                                // set to exceededQuantity.
                                binding.tvAddToOrder.performClick()
                            }
                        }

                        override fun onSucceed() {
                            addOrUpdateCart()
                        }

                        override fun onFailedBecauseOfMaximum() {
                            DialogUtils.showLtoOrderCannotAddDialog(requireActivity())
                        }
                    })
                }
            }
        }
    }

    /**
     * Pending disposables are cleared before super, so queued menu lookups and confirmation
     * dialogs do not touch the binding or run their callbacks once the view is gone. Because clear
     * is used rather than dispose, the same CompositeDisposable still accepts new work if a view
     * is created again.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()

        binding.loadingContainer.hide()
    }

    override fun onResume() {
        super.onResume()

        // Images are reloaded on each resume, so a return from another screen loads them again.
        loadImages()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Offers never show the introduction section, even though showIntroductionLayout can make
        // it visible later.
        if (viewModel.isOffer) {
            binding.introductionLayout.visibility = View.GONE
        }

        // Inside the paired-upsell host, the screen takes the sheet-style toolbar and hides the
        // go-to-cart button.
        if (isPairedUpsellDetail()) {
            updateViewsForUpsellPDP()
        }
    }

    /**
     * Uses the fragment's fragmentManager, not childFragmentManager, so the container id must
     * exist in the view hierarchy that manager controls. The default is the product details
     * container.
     */
    protected fun replaceFragment(
        fragment: BaseSupportFragment,
        id: Int = R.id.product_detials_fl_container
    ) {
        fragmentManager?.apply {
            beginTransaction()?.replace(id, fragment)?.commit()
        }
    }

    fun setFromMdsCheckout(isFromMdsCheckout: Boolean) {
        this.isFromMdsCheckout = isFromMdsCheckout
    }

    /**
     * The message is read from the application resources of the order-pay SDK instance, not from
     * this fragment's context.
     */
    fun showErrorDialouge() {
        viewModel.showErrorDialog(
            DorreriaOrderPay.sharedInstance().app.resources.getString(R.string.no_internet_connected)
        )
    }

    protected fun showGrillItemSelector(
        position: Int,
        grillItemList: List<Product>,
        selectedGrillItem: List<Product>?,
        callBack: ProductGrillChoiceFragment.Callback
    ) {
        ProductGrillChoiceFragment.show(
            childFragmentManager,
            position,
            grillItemList,
            selectedGrillItem,
            callBack
        )
    }

    fun showIntroductionLayout() {
        binding.introductionLayout.visibility = View.VISIBLE
    }

    override fun showLoadingSpinner() {
        super.showLoadingSpinner()

        binding.loadingContainer.show()
    }

    /**
     * Switches the checkout button into cancel mode. From then on, a tap on it closes the screen
     * (see onClickBottomButton).
     */
    fun updateCancel() {
        isCancel = true
        binding.btGoToCartScreen.text = getString(R.string.product_back)
    }

    /**
     * Single-code convenience form. Subclasses may override it, and it delegates to the list form.
     */
    protected open fun updatePdpPairedUpsells(targetCode: String) {
        updatePdpPairedUpsells(arrayListOf(targetCode))
    }

    /**
     * Shows paired upsells recommended by remote config for the given product codes. Nothing
     * happens inside a paired-upsell detail screen, so recommendations are never nested.
     */
    protected fun updatePdpPairedUpsells(targetCodes: List<String>) {
        if (isPairedUpsellDetail()) {
            return
        }
        val recommendedUpsells = RemoteConfigManager.pdpPairedUpsell
            .getRecommendedUpsells(targetCodes)
        // The recommended codes are passed through the shared menu. If the menu or
        // productViewModel is missing, the result is null and the section is hidden.
        val upSellFragment = productViewModel?.menu?.recommendUpsellProducts(
            recommendedUpsells
        )
        if (!upSellFragment.isNullOrEmpty()) {
            // An existing paired-upsell fragment in the container is updated in place, while an
            // empty container gets a new one. A fragment of any other type there is left as is.
            var fragment = fragmentManager?.findFragmentById(R.id.pdpPairedUpSellContainer)
            if (fragment == null) {
                replaceFragment(
                    ProductDetailPairedUpsellFragment.newInstance(
                        recommendedUpsells,
                        viewModel.category ?: ""
                    ),
                    R.id.pdpPairedUpSellContainer
                )
            } else if (fragment is ProductDetailPairedUpsellFragment) {
                fragment.updatePairedUpsells(recommendedUpsells)
            }
            binding.pdpPairedUpSellContainer.visibility = View.VISIBLE
            // The divider between the two upsell sections shows only when the upsell sets list is
            // also visible. initUpsell runs before this in bindDataProductId, so that visibility
            // is already settled.
            val upsellVisibility =
                if (binding.llProductDetailsUpsellSets.visibility == View.VISIBLE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.lineBetweenUpsellSet.visibility = upsellVisibility
        } else {
            // With no recommendations, the container and divider are both hidden, and the divider
            // stays hidden even when the upsell sets list shows.
            binding.pdpPairedUpSellContainer.visibility = View.GONE
            binding.lineBetweenUpsellSet.visibility = View.GONE
        }
    }

    /**
     * Set only by updateCancel, and never cleared in this class.
     */
    private var isCancel = false
    /**
     * Set by the go-to-cart button listener and cleared in onClickBottomButton before validation.
     * It tells the shared handler which path to take.
     */
    private var isGoToCheck = false
    /**
     * Holds the menu lookups and timed dialogs started by this fragment, and is cleared in
     * onDestroyView.
     */
    private val disposables = CompositeDisposable()
    /**
     * The add path always adds to or updates the cart and then leaves.
     */
    private fun addOrUpdateCart() {
        addToCartAndLeave()
    }

    private fun addToCart() {
        // The error flag is reset before the cart call, so the !viewModel.error checks in the
        // callers reflect only this attempt.
        viewModel.error = false
        viewModel.addToOrUpdateCart()
        viewModel.isAddToCart.postValue(true)
        logEventAtFirebaseAnalytics("add_to_cart_success")
    }

    private fun addToCartAction() {
        if (CommonUtils.checkForInternetConnectivity(
                DorreriaOrderPay.sharedInstance().app
            )
        ) {
            val autoTransition = AutoTransition()
            autoTransition.setOrdering(TransitionSet.ORDERING_TOGETHER)
            autoTransition.addTransition(Crossfade())
            autoTransition.addTransition(ChangeImageTransform())
            autoTransition.setDuration(1000)
            autoTransition.addTarget(binding.bottomButtonsLayout)

            val transitionSet = TransitionSet()
            transitionSet.addTransition(autoTransition)

            val slideTransition = Slide()
            slideTransition.addTarget(binding.bottomButtonsLayout)
            transitionSet.addTransition(slideTransition)
            transitionSet.setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
            transitionSet.setDuration(1000)

            autoTransition.addListener(object : Transition.TransitionListener {
                override fun onTransitionEnd(transition: Transition) {
                    val newTransitionSet = Slide()
                    newTransitionSet.setDuration(2000)
                    TransitionManager.beginDelayedTransition(
                        binding.bottomButtonsLayout,
                        newTransitionSet
                    )
                    viewModel.bottomButtonType.value = ProductDetailsButtonStatus.CHECK_OUT
                }

                override fun onTransitionResume(transition: Transition) {
                }

                override fun onTransitionPause(transition: Transition) {
                }

                override fun onTransitionCancel(transition: Transition) {
                }

                override fun onTransitionStart(transition: Transition) {
                }
            })

            TransitionManager.beginDelayedTransition(
                binding.bottomButtonsLayout,
                autoTransition
            )
            viewModel.bottomButtonType.value = ProductDetailsButtonStatus.TEMPORARY_ADDED
            viewModel.addToOrUpdateCart()
            updateCartIcon(isNeedAnimate = true)
            logEventAtFirebaseAnalytics("add_to_cart_success")
        } else {
            showErrorDialouge()
        }
    }

    /**
     * Checkout counterpart of addToCartAndLeave. A KODO coupon already in the cart blocks a second
     * one with the one-time-limit dialog.
     */
    private fun addToCartAndCheckout() {
        val cart = Cart.sharedInstance()
        if (cart.isKODOOrder(viewModel.offer)
            && cart.hasKODOInCart()
        ) {
            context?.let {
                DialogUtils.showOneButtonAlertDialog(
                    context = it,
                    titleText = getString(R.string.clr_coupon_one_time_limit_title),
                    messageText = getString(R.string.clr_coupon_one_time_limit_message),
                    buttonText = getString(R.string.mds_dialog_ok_button)
                )
            }
        } else {
            // Items being edited (non-empty editOrderItemId) are not added again on the checkout
            // path. The dialog and checkout still follow, as long as no earlier error is recorded.
            val editItemId = viewModel.editOrderItemId
            if (editItemId.isNullOrEmpty()) {
                addToCart()
            }
            // The confirmation dialog shows first, and goToCartScreen runs only after it is
            // dismissed, about 1.5 seconds later (see showAddOrUpdateCartDialog).
            if (!viewModel.error) {
                showAddOrUpdateCartDialog(getCartUpdateDialogMessageRes()) {
                    goToCartScreen()
                }
            }
        }
    }

    /**
     * Add-path ending. The one-time KODO guard is the same as on the checkout path, then the item
     * is added or updated, and the screen closes after the confirmation dialog.
     */
    private fun addToCartAndLeave() {
        val cart = Cart.sharedInstance()
        if (cart.isKODOOrder(viewModel.offer)
            && cart.hasKODOInCart()
        ) {
            context?.let {
                DialogUtils.showOneButtonAlertDialog(
                    context = it,
                    titleText = getString(R.string.clr_coupon_one_time_limit_title),
                    messageText = getString(R.string.clr_coupon_one_time_limit_message),
                    buttonText = getString(R.string.mds_dialog_ok_button)
                )
            }
        } else {
            addToCart()
            if (!viewModel.error) {
                showAddOrUpdateCartDialog(getCartUpdateDialogMessageRes()) {
                    popSelf()
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun bindDataProductId(fragment: ProductDetailsFragment<VM, BD>, productCode: Int?) {
        // Runs on RxJava: the menu lookup runs on the IO scheduler, and the views are updated on
        // the main thread. Any error in the chain only hides the menu-info link.
        disposables.add(Observable.just(productCode).subscribeOn(Schedulers.io()).map {
            MenuJob.getProductMenu(1, it.toString())
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({
            it?.let { menu ->
                val productNotes = MenuManger.getProductNotes(menu)
                if (productNotes.isEmpty()) {
                    fragment.binding.tvMenuProductNotes.visibility = View.GONE
                } else {
                    fragment.binding.tvMenuProductNotes.text = productNotes
                    fragment.binding.tvMenuProductNotes.visibility =
                        View.VISIBLE
                }

                // The short description shows only in non-English mode. Its text is set either
                // way.
                if (!LanguageManager.isEnglish()) {
                    fragment.binding.tvMenuShortDescription.visibility = View.VISIBLE
                } else {
                    fragment.binding.tvMenuShortDescription.visibility =
                        View.GONE
                }

                fragment.binding.tvMenuShortDescription.text = menu.short_description

                // The menu-info link opens NewMenuInfoActivity for this menu id and passes the
                // inverse of the view model's isAddition flag. McdClickGuard.guard is applied
                // after the listener is set.
                if (menu.isDisplayDescription) {
                    fragment.binding.tvMenuInfo.visibility = View.VISIBLE
                    fragment.binding.tvMenuInfo.setOnClickListener {
                        fragment.activity?.let { act ->
                            NewMenuInfoActivity.start(
                                act, "",
                                1,
                                menu.id.toInt(),
                                0,
                                !fragment.viewModel.isAddition,
                                true
                            )
                        }
                    }
                    McdClickGuard.guard(fragment.binding.tvMenuInfo)
                } else {
                    fragment.binding.tvMenuInfo.visibility = View.GONE
                }
                // Only the first matching certification applies: general Rainforest Alliance, then
                // its coffee variant, then MSC. The two Rainforest branches differ only in the
                // mark image, and each one hides the MSC block.
                if (menu.is_rainforest_alliance_certified) {
                    fragment.binding.rainforestMenuDetailsTips.visibility = View.VISIBLE
                    // set learn more for RA
                    fragment.binding.tvRALearnMore.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                    fragment.binding.tvRALearnMore.paint.isAntiAlias = true
                    fragment.binding.tvRALearnMore.setOnClickListener {
                        fragment.openRAWebsite()
                    }
                    fragment.binding.mscMenuDetailsTips.visibility = View.GONE
                    Picasso.get()
                        .load("https://www.ralnotra.co.jp/assets/images/rainforest_alliance_mark_v2_app.png")
                        .into(fragment.binding.ivCertifiedType)
                } else if (menu.is_rainforest_alliance_certified_coffee) {
                    fragment.binding.rainforestMenuDetailsTips.visibility = View.VISIBLE
                    fragment.binding.tvRALearnMore.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                    fragment.binding.tvRALearnMore.paint.isAntiAlias = true
                    fragment.binding.tvRALearnMore.setOnClickListener {
                        fragment.openRAWebsite()
                    }
                    fragment.binding.mscMenuDetailsTips.visibility = View.GONE
                    Picasso.get()
                        .load("https://www.ralnotra.co.jp/assets/images/rainforest_alliance_mark_v2_coffee_app.png")
                        .into(fragment.binding.ivCertifiedType)
                } else if (menu.is_msc_certified) {
                    fragment.binding.mscMenuDetailsTips.visibility = View.VISIBLE
                    fragment.binding.rainforestMenuDetailsTips.visibility = View.GONE
                    var url: String?

                    fragment.binding.mscLink.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                    fragment.binding.mscLink.paint.isAntiAlias = true

                    if (LanguageManager.isEnglish()) {
                        fragment.binding.ivMscCertified.setImageResource(R.drawable.ic_menu_type_msc_certified_en)
                        url = "www.msc.org"
                    } else {
                        fragment.binding.ivMscCertified.setImageResource(R.drawable.ic_menu_type_msc_certified)
                        url = "www.msc.org/jp"
                    }
                    fragment.binding.mscLink.text = url
                    fragment.binding.mscLink.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                    fragment.binding.mscLink.paint.isAntiAlias = true
                    fragment.binding.mscLink.setOnClickListener {
                        fragment.openBrowser("https://$url")
                    }
                } else {
                    // A product with no certification flag hides both blocks. This also clears any
                    // state left from an earlier product id.
                    fragment.binding.mscMenuDetailsTips.visibility = View.GONE
                    fragment.binding.rainforestMenuDetailsTips.visibility = View.GONE
                }
            }
        }, { _ ->
            fragment.binding.tvMenuInfo.visibility = View.GONE
        }))

        // Both upsell sections are rebuilt at once, without waiting for the menu lookup above.
        // initUpsell runs first, because the paired-upsell divider reads its visibility.
        fragment.initUpsell()
        updatePdpPairedUpsells(productCode.toString())
    }

    /**
     * The confirmation message is chosen from the add button's current label text. "Update" and
     * "update cart" labels give cart_updated, and any other label, including the add-and-back
     * label, gives added_to_cart.
     */
    private fun getCartUpdateDialogMessageRes(): Int {
        val addToCartString = binding.tvAddToOrder.text.toString()
        return when (addToCartString) {
            getString(R.string.product_add_to_cart_back) -> R.string.added_to_cart
            getString(R.string.product_update) -> R.string.cart_updated
            getString(R.string.product_update_cart) -> R.string.cart_updated
            else -> R.string.added_to_cart
        }
    }

    /**
     * Fills the upsell sets list with related products from the shared menu. It is skipped in
     * paired-upsell screens and when remote config turns upsells off.
     */
    private fun initUpsell() {
        if (isPairedUpsellDetail() || !RemoteConfigManager.upSellOnPdp) {
            return
        }
        // show upsell for product
        val relatedProducts: List<Product>? =
            productViewModel?.menu?.relatedProductsWith(viewModel.productId.value.toString())
        if (!relatedProducts.isNullOrEmpty()) {
            // When a cart item is being edited, or the screen was opened from the MDS checkout
            // coupon search, the section stays hidden even if related products exist.
            if (!viewModel.editOrderItemId.isNullOrEmpty() || isFromMdsCheckoutSearchCoupon()) {
                // do not show up sell on MDS and Mop product modify page
                binding.llProductDetailsUpsellSets.visibility = View.GONE
                return
            }

            binding.llProductDetailsUpsellSets.visibility = View.VISIBLE
            binding.productDetailsUpsellRv.layoutManager = LinearLayoutManager(requireContext())
            binding.productDetailsUpsellRv.adapter = upsellAdapter
            TrackUtil.upsellSetsViewed(
                category = viewModel.category ?: "",
                products = relatedProducts,
                isTarget = false
            )
            // The viewed event fires once per initUpsell call, before the adapter gets its data.
            upsellAdapter.setNewData(relatedProducts)
            return
        }
        binding.llProductDetailsUpsellSets.visibility = View.GONE
    }

    /**
     * Row adapter for the upsell sets list. Rows are recycled, so every visual property below is
     * set on each bind, not only when it differs from the default.
     */
    private val upsellAdapter =
        object : BaseQuickAdapter<Product, BaseViewHolder>(R.layout.item_product_details_upsell_sets) {
            override fun convert(helper: BaseViewHolder, item: Product?) {
                if (item == null) {
                    return
                }
                // Builds the row's display values from the product, with the price suffix taken
                // from the shared menu, or an empty suffix when the menu is missing.
                val itemViewModel = ProductItemViewModel().apply {
                    bind(
                        item,
                        (productViewModel?.menu
                            ?.getSymbolAfterPrice(item.code.toString()) ?: "")
                    )
                }
                ImageUtil.load(
                    itemViewModel.photo ?: "",
                    helper.getView(R.id.ivProductDetailsUpsellImage),
                    R.drawable.ic_logo_placeholder,
                    R.drawable.ic_logo_placeholder
                )
                if (LanguageManager.isEnglish()) { // EN mode
                    helper.setImageResource(
                        R.id.itemRecommendImage,
                        R.drawable.ic_recommended_new_en
                    )
                } else {
                    helper.setImageResource(R.id.itemRecommendImage, R.drawable.ic_recommended_new)
                }
                helper.setGone(R.id.itemRecommendImage, itemViewModel.isRecommended())
                helper.setText(R.id.productDetailsItemTvTitle, itemViewModel.name)
                helper.setText(R.id.tvPrice, itemViewModel.price)
                // Out-of-stock rows are dimmed to half opacity and their card is disabled. The
                // else branch restores full opacity and the enabled state on recycled rows.
                when (itemViewModel.isOutOfStock()) {
                    true -> {
                        helper.setAlpha(R.id.itemUpsellBody, 0.5f)
                        helper.setAlpha(R.id.itemRecommendImage, 0.5f)
                        helper.setAlpha(R.id.itemFlDiscountBadge, 0.5f)
                        helper.setAlpha(R.id.itemLlVLBadge, 0.5f)
                        helper.setEnabled(R.id.itemUpsellCard, false)
                    }
                    false -> {
                        helper.setAlpha(R.id.itemUpsellBody, 1f)
                        helper.setAlpha(R.id.itemRecommendImage, 1f)
                        helper.setAlpha(R.id.itemFlDiscountBadge, 1f)
                        helper.setAlpha(R.id.itemLlVLBadge, 1f)
                        helper.setEnabled(R.id.itemUpsellCard, true)
                    }
                }
                // A tap sends delivery or store analytics and posts an UpsellSetsTap event
                // carrying the product code on the default EventBus, then finishes the whole
                // hosting activity. Nothing happens if the fragment is detached.
                helper.getView<CardView>(R.id.itemUpsellCard).setOnClickListener {
                    if (isDeliveryOrder()) {
                        val productMenu =
                            MenuJob.getProductMenu(1, item.code.toString())
                        TrackUtil.mdsTapItem(
                            productMenu,
                            viewModel.category ?: ""
                        )
                    } else {
                        TrackUtil.tapUpsellSets(
                            category = viewModel.category ?: "",
                            product = MenuJob.getProductMenu(1, item.code.toString()),
                            rfmCode = null,
                            mainProdName = viewModel.productName.value.toString(),
                            isTarget = false
                        )
                    }
                    val activity = this@ProductDetailsFragment.activity
                    activity?.let {
                        EventBus.getDefault().post(
                            UpsellSetsTap(code = item.code)
                        )
                        it.finish()
                    }
                }

                // VL Badge
                val vlConfig = RemoteConfigManager.valueLunchLabel
                // With the value-lunch label turned on, both badges are hidden first, so a
                // recycled row never keeps a badge from an earlier product. They are shown again
                // only when original_price is set.
                if (vlConfig.enabled == true) {
                    helper.getView<View>(R.id.itemFlDiscountBadge).visibility = View.GONE
                    helper.getView<View>(R.id.itemLlVLBadge).visibility = View.GONE

                    val productMenu = MenuJob.getProductMenu(1, item.code.toString())
                    if (!productMenu?.original_price.isNullOrEmpty()) {
                        // In either discount-badge mode, the recommended image is hidden to make
                        // room for the badge.
                        if (vlConfig.isDiscountBadge || vlConfig.isDiscountTagAndBadge) {
                            helper.getView<View>(R.id.itemRecommendImage).visibility =
                                View.GONE
                        }
                        val price: String = productMenu?.original_price.orEmpty()
                        // The display price may carry a "~" suffix, which is stripped before
                        // subtraction. For example, original_price "500" and price "390~" give 500
                        // - 390 = 110, truncated to an integer before formatting.
                        val priceUnit: String = itemViewModel.price.replace("~", "")
                        var discountPrice =
                            Decimal.sub(price, priceUnit).toDouble().toInt()
                        val priceString =
                            CommonUtils.getFormattedAmount(discountPrice)

                        // In badge mode, the small discount badge shows the formatted difference,
                        // and binding ends there. In tag-and-badge mode, the badge layout shows
                        // instead, without the price text.
                        if (vlConfig.isDiscountBadge) {
                            val view =
                                helper.getView<DiscountBadgeView>(R.id.itemFlDiscountBadge)
                            view.visibility = View.VISIBLE
                            view.setSize(DiscountBadgeSize.SMALL)
                            view.setPrice(priceString, true)
                            return
                        }

                        if (vlConfig.isDiscountTagAndBadge) {
                            helper.getView<View>(R.id.itemLlVLBadge).visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

    /**
     * Delivery means a ProductDetailsActivity host with a non-null mdsConfig. Each call also
     * refreshes mdsConfig and isFromMdsCheckout from that activity, so later code may rely on this
     * having run. Any other host returns false and leaves both fields as they are.
     */
    private fun isDeliveryOrder(): Boolean {
        if (this.activity is ProductDetailsActivity) {
            mdsConfig = (activity as ProductDetailsActivity).mdsConfig
            isFromMdsCheckout = (activity as ProductDetailsActivity).isFromMdsCheckout

            return mdsConfig != null
        }

        return false
    }

    /**
     * True only when the MDS checkout flag is set and the intent's PARAM_TYPE, which counts as 0
     * when absent, equals ProductDetailsActivity.DetailsType.coupon. The flag is read as stored,
     * so callers run isDeliveryOrder first to refresh it.
     */
    private fun isFromMdsCheckoutSearchCoupon(): Boolean {
        val type = activity?.intent?.getIntExtra("PARAM_TYPE", 0)

        return isFromMdsCheckout && type == ProductDetailsActivity.DetailsType.coupon
    }

    /**
     * True when the host is an UpsellPDPActivity whose isPairedUpsellDetail flag is set.
     */
    private fun isPairedUpsellDetail(): Boolean {
        return (activity != null && activity is UpsellPDPActivity
                && (activity as UpsellPDPActivity).isPairedUpsellDetail)
    }

    private fun openRAWebsite() {
        ScreenTransitionUtil.onClickThroughUrl(
            Route().host("webview")
                .param("url", getString(R.string.learn_more_url))
                .toUrl(), false
        )
    }

    /**
     * Pops this fragment when the manager holds more than one fragment and the first one is not a
     * product details screen. Otherwise the activity finishes. For example, a list fragment
     * followed by this one pops, while a single details fragment, or details fragments stacked on
     * another details fragment, finish the activity.
     */
    private fun popSelf() {
        val stackSize = fragmentManager?.fragments?.size ?: 0
        if (stackSize > 1 && fragmentManager?.fragments?.get(0) !is ProductDetailsFragment<*, *>) {
            pop()
        } else activity?.finish()
    }

    /**
     * The late-night dialog is due only when all of these hold: the global one-time flag is still
     * set, mdsConfig exists, the order is immediate, the current time is within the approaching
     * hours, and the store is not a 3PR store.
     */
    private fun shouldShowLateNightApproachingDialog(): Boolean {
        if (!GlobalVarMgr.showLateNightApproachingDialog) {
            return false
        } else {
            mdsConfig?.let { mdsConfig ->
                if (mdsConfig.isImmediateOrder) {
                    if (!isInMdsLateNightApproachingHours()) {
                        return false
                    }
                    if (EdtStore.is3prStore(this.mdsConfig?.storeType)) {
                        return false
                    }
                    return true
                } else {
                    return false
                }
            } ?: run {
                return false
            }
        }
    }

    /**
     * The dialog appears 500 ms after the call and is dismissed 1000 ms later, and only then does
     * the callback run. Because the chain lives in disposables, leaving the view before then drops
     * both the dialog step and the callback.
     */
    @SuppressLint("CheckResult")
    private fun showAddOrUpdateCartDialog(@StringRes messageResId: Int, callback: () -> Unit) {
        disposables.add(Observable.timer(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                childFragmentManager?.let {
                    WrapMessageDialogFragment.show(it, getString(messageResId))
                }
            }
            .delay(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dlg ->
                dlg?.dismiss()
                callback()
            }))
    }

    /**
     * Shows the delivery warnings in a fixed order. The 3PR warning comes first, if flagged. Then
     * the late-night dialog, if due. Then the scheduled-order alert and the breakfast-end alert.
     * Each later step runs only when the earlier dialog closes.
     */
    private fun checkMdsDialogsShow() {
        if (!isDeliveryOrder()) {
            return
        }
        activity?.let { act ->
            if (!act.isFinishing) {
                // Each dialog flag is cleared as its dialog is shown, so each warning appears once
                // per flag setting across screens, not once per fragment.
                val fn = {
                    if (shouldShowLateNightApproachingDialog()) {
                        GlobalVarMgr.showLateNightApproachingDialog = false
                        MdsLateNightApproachingDialog.show(childFragmentManager) {
                            checkScheduledOrderDialog(act)
                            checkMenuEndDialog(act)
                        }
                    } else {
                        checkScheduledOrderDialog(act)
                        checkMenuEndDialog(act)
                    }
                }

                val showPrWarningDialog = GlobalVarMgr.show3PrWarningDialog
                if (showPrWarningDialog) {
                    childFragmentManager?.let {
                        // A checked box on the 3PR warning saves the suppression tag in a
                        // coroutine before the next dialogs run. The flag is cleared right after
                        // show returns, not when the user closes the dialog.
                        Uber3PrWarningDialog.show(it) { isChecked ->
                            if (isChecked) {
                                updateSupress3PrWarningTag()
                            }
                            fn()
                        }
                        GlobalVarMgr.show3PrWarningDialog = false
                        return
                    }
                } else {
                    fn()
                }
            }
        }
    }

    /**
     * Shows the scheduled-order warning once, then clears the global flag so later screens skip
     * it.
     */
    private fun checkScheduledOrderDialog(act: FragmentActivity) {
        val showScheduledHintAlert = GlobalVarMgr.showScheduledHintAlert
        if (showScheduledHintAlert) {
            DialogUtils.showOneButtonAlertDialog(
                act,
                R.string.mds_scheduled_order_warning_title,
                R.string.mds_scheduled_order_warning_message,
                R.string.mds_dialog_ok_button
            )
            GlobalVarMgr.showScheduledHintAlert = false
        }
    }

    /**
     * Runs only when the launching intent sets check_menu_end to true and the shared view model
     * has a store. The breakfast-end check passes 10 to isCloseMdsBreakfastEnd and needs a
     * non-null end time in minutes, which both the title and the message format with toTime.
     */
    private fun checkMenuEndDialog(act: FragmentActivity) {
        if (act.intent?.getBooleanExtra("check_menu_end", false) != true) {
            return
        }
        val mcdStore = productViewModel?.mcdStore ?: return
        if (!mcdStore.isCloseMdsBreakfastEnd(10)) {
            return
        }
        val minutes = mcdStore.getMdsBreakfastEnd() ?: return
        val title = getString(R.string.mds_finish_order_before_x_title, minutes.toTime())
        val message = getString(R.string.mds_finish_order_before_x_message, minutes.toTime())
        DialogUtils.showOneButtonAlertDialog(
            act,
            title,
            message,
            getString(R.string.mds_dialog_ok_button)
        )
    }

    /**
     * Blocks checkout until the cart plus this product reaches the store's minimum total for the
     * current mdsConfig. When no minimum applies, or any exception occurs while computing,
     * checkout goes ahead.
     */
    private fun checkMinPriceWhenCheckout(keepOn: () -> Unit) {
        val productPay = viewModel.productPrice.value
        val quantity: Int? = viewModel.quantity.value
        try {
            val store = viewModel.mcdStore
            var minTotalPrice = store?.getMdsMinTotalPrice(mdsConfig)
            if (minTotalPrice != null) {
                // The cart total excludes donations. The on-screen product (unit price × quantity)
                // is added to it, even though keepOnCheckout may not add the item again when it is
                // being edited.
                val productPriceSum = Cart.sharedInstance().totalAmountWithoutDonation.toString()

                var productTotal = Decimal.mul(productPay, quantity.toString())
                val productCost = Decimal.add(productPriceSum, productTotal)
                // Worked example: unit price "500", quantity 2 and cart total 800 give a cost of
                // 1800. A minimum of 2000 leaves an offset of 200, which is shown in the alert,
                // while a minimum of 1500 gives -300, and checkout continues.
                var costOffset = Decimal.sub(minTotalPrice.toString(), productCost)

                if (costOffset.toDouble() > 0) { // 未達到，不能結帳
                    context?.let { c ->
                        costOffset = Decimal.maxKeepTwoDecimalDown(costOffset)
                        DialogUtils.showOneButtonAlertDialog(
                            c,
                            c.getString(R.string.mds_cart_total_amount_is_not_enough),
                            c.getString(
                                R.string.mds_still_need_x_yen_to_reach_minimum_cost_alert,
                                CommonUtils.getFormattedAmount(costOffset)
                            ),
                            c.getString(R.string.mds_dialog_ok_button)
                        )
                    }
                } else {
                    keepOn()
                }
            } else {
                keepOn()
            }
        } catch (e: Exception) {
            keepOn()
        }
    }

    private fun showMinPriceDialog(keepOn: () -> Unit) {
        val productPay = viewModel.productPrice.value
        val quantity: Int? = viewModel.quantity.value
        try {
            val store = viewModel.mcdStore
            var minTotalPrice =
                store?.getMdsMinTotalPrice(mdsConfig)
            if (minTotalPrice != null) {
                val cart = Cart.sharedInstance()
                val totalAmount = cart.totalAmountWithoutDonation.toString()
                val editItemId = viewModel.editOrderItemId
                var productTotal = Decimal.mul(productPay, quantity.toString())
                var productCost = Decimal.add(
                    productTotal, Decimal.sub(
                        totalAmount,
                        cart.getSingleCartItemCost(editItemId).toString()
                    )
                )
                val costOffset = Decimal.sub(minTotalPrice.toString(), productCost)
                val finalCostOffset = Decimal.maxKeepTwoDecimalDown(costOffset)
                if (finalCostOffset.toDouble() > 0) {
                    DialogUtils.showTwoButtonsAlertDialog(
                        context,
                        getString(R.string.mds_less_than_min_total_price_and_update_cart),
                        getString(
                            R.string.mds_still_need_x_yen_to_reach_minimum_cost_alert,
                            CommonUtils.getFormattedAmount(finalCostOffset)
                        ),
                        getString(R.string.mds_update_cart),
                        { keepOn() },
                        getString(R.string.common_cancel)
                    )
                } else {
                    keepOn()
                }
            } else {
                keepOn()
            }
        } catch (e: Exception) {
            keepOn()
        }
    }

    /**
     * Opens delivery or store checkout and then closes this screen. A cart holding only free
     * products returns early, so the screen stays open and nothing is tracked.
     */
    private fun toCheckOut() {

        if (DialogUtils.isOnlyContainFreeProducts(requireContext())) {
            return
        }

        // Delivery checkout gets the shared store and mdsConfig, and its tracking event carries
        // the immediate-order flag, false when mdsConfig is missing. Store checkout gets the store
        // and menu instead.
        if (isDeliveryOrder()) {
            context?.let {
                DeliveryCheckoutActivity.start(
                    it, productViewModel?.mcdStore,
                    mdsConfig, true
                )
                TrackUtil.mdsBeginCheckout(mdsConfig?.isImmediateOrder ?: false)
            }
        } else {
            context?.let {
                OrderCheckoutActivity.start(
                    it, productViewModel?.mcdStore,
                    productViewModel?.menu
                )
                TrackUtil.menuDetailGoToCheckOut()
            }
        }

        popSelf()
    }

    /**
     * Set once the view event has been sent, so later price changes do not send it again for this
     * fragment instance.
     */
    private var isTracked = false
    private fun trackItem() {
        // Waits for a price other than "0". It also stores the resolved category in the view
        // model, and the upsell sections and their tracking read it from there.
        if (!isTracked && viewModel.productPrice.value != "0") {
            val category =
                if (viewModel.isOffer) {
                    "coupon"
                } else {
                    (activity as? ProductDetailsActivity)?.category ?: ""
                }
            viewModel.category = category
            // A single product and a combo product can both be present, and then each sends its
            // own view event in the same call.
            viewModel.currentProduct.value?.let {
                if (isDeliveryOrder()) {
                    TrackUtil.mdsItemViewed(
                        it,
                        null,
                        category,
                        viewModel.productPrice.value ?: ""
                    )
                } else {
                    TrackUtil.menuDetailViewItem(
                        it,
                        category,
                        viewModel.productPrice.value ?: ""
                    )
                }
                isTracked = true
            }

            viewModel.currentComboProduct.value?.let {
                if (isDeliveryOrder()) {
                    TrackUtil.mdsItemViewed(
                        null,
                        it,
                        category,
                        viewModel.productPrice.value ?: ""
                    )
                } else {
                    TrackUtil.menuDetailViewItem(
                        it,
                        category,
                        viewModel.productPrice.value ?: ""
                    )
                }
                isTracked = true
            }
        }
    }

    private fun updateButtonsFromMdsCheckout() {
        // isDeliveryOrder runs first in the condition and refreshes isFromMdsCheckout before the
        // coupon-search check reads it. A match switches the checkout button to cancel mode.
        if (isDeliveryOrder() && isFromMdsCheckoutSearchCoupon()) {
            updateCancel()
        }
    }

    /**
     * Adapts the screen for a paired-upsell sheet: no go-to-cart button, a rounded toolbar, and a
     * close icon in place of the back arrow. The close icon dismisses the parent only when that
     * parent is a DialogFragmentWrapper.
     */
    private fun updateViewsForUpsellPDP() {
        binding.btGoToCartScreen.visibility = View.GONE
        binding.mcdToolBar.setBarBackground(R.drawable.bg_rounded_left_top_white)
        binding.mcdToolBar.hideIvLeftImage()
        binding.mcdToolBar.setIvRightImageCallBack(R.drawable.ic_close_mds) {
            val parentFragment = parentFragment
            if (parentFragment is DialogFragmentWrapper) {
                parentFragment.dismissAllowingStateLoss()
            }
        }
        // The "update" label becomes "update cart" here. getCartUpdateDialogMessageRes maps both
        // labels to cart_updated, so the confirmation message stays the same.
        if (binding.tvAddToOrder.text.toString() == getString(R.string.product_update)) {
            binding.tvAddToOrder.text = getString(R.string.product_update_cart)
        }
    }

    interface onProductChoiceCallBack {
        fun callBack(code: Int, data: Intent?)

        fun scrollItemToTop(itemPosition: Int)
    }

}
