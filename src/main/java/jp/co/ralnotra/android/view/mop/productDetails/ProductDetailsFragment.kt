/*
 * A product detail screen built on a view-model and a data-binding layout. bindData wires the two
 * bottom buttons and the toolbar back icon to the add-to-cart and navigation flow, and subscribes
 * to the view-model's price, quantity, name, id, cart-item and button-state values. When the
 * product id arrives, the product's menu record is loaded on an IO thread and drives the notes,
 * description and certification panels. Coroutines in uiScope and RxJava subscriptions in
 * disposables are tied to the view and cancelled in onDestroyView. The three flags hold click
 * state between the button listeners and onClickBottomButton, and keep the view-item event to a
 * single send.
 */
package jp.co.ralnotra.android.view.mop.productDetails

import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo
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
import jp.co.ralnotra.android.databinding.FragmentProductDetailsBinding
import jp.co.ralnotra.android.job.MenuJob
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.McdClickGuard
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
import jp.co.ralnotra.android.view.mop.order.OrderReviewActivity
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class ProductDetailsFragment<VM : ProductDetailsViewModel, BD : FragmentProductDetailsBinding> :
    BaseApiFragment<VM, BD>() {
    override fun getLayoutResId() = R.layout.fragment_product_details

    /**
     * Set by updateCancel; while true, a go-to-cart click leaves the screen without adding
     * anything.
     */
    private var isCancel = false
    /**
     * Set by the go-to-cart button listener just before it calls onClickBottomButton. Each branch
     * of that method resets it to false, except the cancel branch, which leaves the screen
     * instead.
     */
    private var isGoToCheck = false
    /**
     * Guards trackItem, so the view-item event is sent at most once even though productPrice can
     * emit many times.
     */
    private var isTracked = false
    /**
     * SupervisorJob keeps one failed child from cancelling the scope. onDestroyView cancels only
     * the children, so the scope stays usable if the view is created again.
     */
    private val uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Cleared, not disposed, in onDestroyView. The composite stays reusable when bindData
     * subscribes again for a new view.
     */
    private val disposables = CompositeDisposable()

    interface onProductChoiceCallBack{
        fun callBack(code: Int, data: Intent?)
        fun needScrollToBottom()
    }

    open fun hideQuantityLayout() {
        binding.quantityLayout.visibility = View.GONE
    }

    fun showIntroductionLayout() {
        binding.introductionLayout.visibility = View.VISIBLE
    }

    /**
     * Fetches the menu record on Dispatchers.IO, then returns to the main thread. Nothing is
     * loaded when viewModel.imageUrl is null or empty. The load runs inside post, so the image
     * view has been laid out and its width is known. A GIF is used only when the menu record
     * exists and has has_gif_img true; otherwise the static imageUrl is loaded with the product
     * placeholder.
     */
    protected fun loadImages() {
        uiScope.launch {
            val productMenu = withContext(Dispatchers.IO) {
                MenuJob.getProductMenu(1,
                    viewModel.productId.value.toString())
            }
            val uri = viewModel.imageUrl
            if (uri != null && !TextUtils.isEmpty(viewModel.imageUrl)) {
                binding.productDetailsImageView.post {
                    val width = binding.productDetailsImageView.width
                    if (productMenu?.has_gif_img == true) {
                        ImageUtil.loadGif(productMenu.img_url_gif, binding.productDetailsImageView,
                            width, R.drawable.img_product_placeholder)
                    } else {
                        ImageUtil.load(uri, binding.productDetailsImageView, R.drawable.img_product_placeholder,
                            R.drawable.img_product_placeholder, width)
                    }
                }
            }
        }
    }

    /**
     * The container id defaults to the layout's fragment container. Returns silently when
     * fragmentManager is null.
     */
    protected fun replaceFragment(fragment: BaseSupportFragment, id: Int = R.id.product_detials_fl_container) {
        fragmentManager?.beginTransaction()?.replace(id, fragment)?.commit()
    }

    fun showErrorDialouge(){
        val string =
            DorreriaOrderPay.sharedInstance().app.resources.getString(R.string.no_internet_connected)
        viewModel.showErrorDialog(string)}

    private fun addToCartAction() {
        if (CommonUtils.checkForInternetConnectivity(DorreriaOrderPay.sharedInstance().app)) {
            val emptyAction = AutoTransition()
            emptyAction.ordering = TransitionSet.ORDERING_TOGETHER
            emptyAction.addTransition(Crossfade())
            emptyAction.addTransition(ChangeImageTransform())
            emptyAction.setDuration(1000)
            emptyAction.addTarget(binding.bottomButtonsLayout)

            val set: TransitionSet = TransitionSet()
            set.addTransition(emptyAction)

            val action = Slide()
            action.addTarget(binding.bottomButtonsLayout)
            set.addTransition(action)

            set.ordering = TransitionSet.ORDERING_SEQUENTIAL
            set.setDuration(1000)

            emptyAction.addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {}

                override fun onTransitionEnd(transition: Transition) {
                    val bottomSlideAction = Slide()
                    bottomSlideAction.setDuration(2000)

                    TransitionManager.beginDelayedTransition(binding.bottomButtonsLayout, bottomSlideAction)

                    viewModel.bottomButtonType.value = ProductDetailsButtonStatus.CHECK_OUT
                }

                override fun onTransitionCancel(transition: Transition) {}

                override fun onTransitionPause(transition: Transition) {}

                override fun onTransitionResume(transition: Transition) {}

            })
            TransitionManager.beginDelayedTransition(binding.bottomButtonsLayout, emptyAction)

            viewModel.bottomButtonType.value = ProductDetailsButtonStatus.TEMPORARY_ADDED

            viewModel.addToOrUpdateCart()
            updateCartIcon(true)
            logEventAtFirebaseAnalytics("add_to_cart_success")
        } else {
            showErrorDialouge()
        }
    }

    /**
     * Resets isError before adding, so an error from an earlier attempt does not block this one.
     * Callers read isError right after this returns to decide whether to navigate.
     */
    private fun addToCart() {
        viewModel.isError = false
        viewModel.addToOrUpdateCart()
        viewModel.isAddToCart.postValue(true)
        logEventAtFirebaseAnalytics("add_to_cart_success")
    }

    override fun showLoadingSpinner() {
        super.showLoadingSpinner()
        binding.loadingContainer.show()

    }

    override fun hideLoadingSpinner() {
        super.hideLoadingSpinner()
        binding.loadingContainer.hide()
    }

    /**
     * Children are cancelled and subscriptions cleared before super runs. Pending callbacks that
     * touch binding therefore stop before the view is torn down.
     */
    override fun onDestroyView() {
        uiScope.coroutineContext.cancelChildren()
        disposables.clear()
        super.onDestroyView()
    }


    /**
     * While editing an existing item (UPDATE_CONTENT or UPDATE_QUANTITY), the screen just closes
     * back to where it came from. Any other state goes on to checkout.
     */
    fun goToCartScreen() {
        if (viewModel.bottomButtonType.value == ProductDetailsButtonStatus.UPDATE_CONTENT || viewModel.bottomButtonType.value == ProductDetailsButtonStatus.UPDATE_QUANTITY) {
            popSelf()
        } else {
            toCheckOut()
        }
    }

    /**
     * Two paths share this method. With isGoToCheck set (go-to-cart button), it may add the item
     * and then navigate to cart or checkout. Without it (add-to-order button), it adds the item
     * and closes the screen, unless the button state is null or DISABLED.
     */
    open fun onClickBottomButton() {
        if (isGoToCheck) {
            if (isCancel) {
                popSelf()
                return
            }
            // For an order where isKODOOrder is true, a cart that holds only free products stops
            // the flow before anything is added.
            if (Cart.sharedInstance().isKODOOrder(viewModel.getOffer())) {
                if (DialogUtils.isOnlyContainFreeProducts(requireContext())) {
                    isGoToCheck = false
                    return
                }
            }
            // An item is added only when no editOrderItemId is set. When editing, the view-model
            // already holds the item, so the flow goes straight to goToCartScreen.
            if (viewModel.editOrderItemId.isNullOrEmpty()) {
                addToCart()
            }
            // isError is read immediately after addToCart. If the add failed, the flag is reset
            // and the user stays on this screen.
            if (viewModel.isError) {
                isGoToCheck = false
                return
            }
            goToCartScreen()
            isGoToCheck = false
        } else {
            val type = viewModel.bottomButtonType.value
            if (type != null && type != ProductDetailsButtonStatus.DISABLED) {
                addToCart()
                if (viewModel.isError) {
                    return
                }
                popSelf()
            }
        }
    }

    /**
     * Returns early when the cart holds only free products. Otherwise it records the checkout
     * event, opens the order review screen and closes this one.
     */
    private fun toCheckOut() {
        if (DialogUtils.isOnlyContainFreeProducts(requireContext())) {
            return
        }
        TrackUtil.menuDetailGoToCheckOut()
        startActivity(Intent(activity, OrderReviewActivity::class.java))
        popSelf()
    }

    /**
     * Pops just this fragment only when the manager holds more than one fragment and the first is
     * not a ProductDetailsFragment; otherwise the whole activity finishes. Example: fragments
     * [other, this] pops; [this] finishes; [ProductDetailsFragment, this] finishes. A null
     * fragmentManager gives a count of 0, which finishes.
     */
    private fun popSelf() {
        val count = fragmentManager?.fragments?.size ?: 0
        if (count > 1) {
            val isRoot = fragmentManager?.fragments?.get(0) is ProductDetailsFragment<*, *>
            if (!isRoot) {
                this.pop()
                return
            }
        }
        activity?.finish()
    }

    /**
     * Switches the go-to-cart button into a back button. Its next click reaches the isCancel
     * branch of onClickBottomButton and only leaves the screen.
     */
    fun updateCancel() {
        isCancel = true
        binding.btGoToCartScreen.text = getString(R.string.product_back)
    }

    private fun openRAWebsite() {
        ScreenTransitionUtil.onClickThroughUrl(Route().host("webview").param("url", getString(R.string.learn_more_url)).toUrl(), false)
    }

    override fun bindData() {
        super.bindData()
        // Sets a shared flag on MopBaseFragment, not on this instance, so it affects every screen
        // that reads it.
        MopBaseFragment.isShowCartIcon = true
        binding.tvAddToOrder.setOnClickListener {
            onClickBottomButton()
        }

        // Only a non-DISABLED state routes the click through the go-to-cart path. When DISABLED,
        // onClickBottomButton falls to its else branch, which also ignores DISABLED.
        binding.btGoToCartScreen.setOnClickListener {
            if (viewModel.bottomButtonType.value != ProductDetailsButtonStatus.DISABLED) {
                isGoToCheck = true
            }
            onClickBottomButton()
        }
        // A price change recomputes the total and retries the one-time view-item tracking, which
        // needs a price other than "0".
        viewModel.productPrice.observe(this) {
            viewModel.updateTotalPrice()
            trackItem()
        }
        viewModel.quantity.observe(this) {
            viewModel.updateTotalPrice()
        }

        // Requires a non-null name; the !! throws if the view-model emits null.
        viewModel.productName.observe(this) { productName ->
            binding.mcdToolBar.setTitle(productName!!)
        }

        // Each id emission starts its own subscription. The menu lookup runs on Schedulers.io, and
        // the result is applied on the main thread. A null menu leaves the panels as they are, and
        // an error only hides tvMenuInfo.
        viewModel.productId.observe(this) { productId ->
            disposables.add(Observable.just(productId)
                .subscribeOn(Schedulers.io())
                .map { _ ->
                    MenuJob.getProductMenu(1, productId.toString())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ menu ->
                    menu?.let {
                        val productNotes = MenuManger.getProductNotes(menu)
                        if (productNotes.isEmpty()) {
                            binding.tvMenuProductNotes.visibility = View.GONE
                        } else {
                            binding.tvMenuProductNotes.text = productNotes
                            binding.tvMenuProductNotes.visibility = View.VISIBLE
                        }
                        // The description section shows only when the menu allows it and isMaxSet
                        // is false. The short description text itself is hidden for English even
                        // when the section shows.
                        if (menu.isDisplayDescription && !viewModel.isMaxSet) {
                            binding.tvMenuShortDescription.visibility = if (!LanguageManager.isEnglish()) View.VISIBLE else View.GONE
                            binding.tvMenuShortDescription.text = it.short_description
                            binding.tvMenuInfo.visibility = View.VISIBLE
                            binding.tvMenuInfo.setOnClickListener {
                                activity?.let {
                                    // Passes the menu id converted to Int and the inverse of
                                    // viewModel.isAddition.
                                    NewMenuInfoActivity.start(it, "", 1, menu.id.toInt(), 0, !viewModel.isAddition)
                                }
                            }
                            McdClickGuard.guard(binding.tvMenuInfo)
                        } else {
                            binding.tvMenuInfo.visibility = View.GONE
                        }

                        // The three certification flags are checked in order, and only the first
                        // true one is shown. Example: a menu with both the first flag and
                        // is_msc_certified shows only the first panel, with the other panel
                        // hidden. When no flag is set, both panels are hidden.
                        if (menu.is_rainforest_alliance_certified) {
                            binding.rainforestMenuDetailsTips.visibility = View.VISIBLE
                            binding.tvRALearnMore.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                            binding.tvRALearnMore.paint.isAntiAlias = true
                            binding.tvRALearnMore.setOnClickListener {
                                openRAWebsite()
                            }
                            binding.mscMenuDetailsTips.visibility = View.GONE
                            val rainforest_alliance_mark_v2_app = "https://www.burgershop.example/assets/images/rainforest_alliance_mark_v2_app.png"
                            Picasso.get().load(rainforest_alliance_mark_v2_app).into(binding.ivCertifiedType)
                        } else if (menu.is_rainforest_alliance_certified_coffee) {
                            binding.rainforestMenuDetailsTips.visibility = View.VISIBLE
                            binding.tvRALearnMore.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                            binding.tvRALearnMore.paint.isAntiAlias = true
                            binding.tvRALearnMore.setOnClickListener {
                                openRAWebsite()
                            }
                            binding.mscMenuDetailsTips.visibility = View.GONE
                            val rainforest_alliance_mark_v2_coffee_app = "https://www.burgershop.example/assets/images/rainforest_alliance_mark_v2_coffee_app.png"
                            Picasso.get().load(rainforest_alliance_mark_v2_coffee_app).into(binding.ivCertifiedType)
                        } else if (menu.is_msc_certified) {
                            binding.mscMenuDetailsTips.visibility = View.VISIBLE
                            binding.rainforestMenuDetailsTips.visibility = View.GONE
                            binding.mscLink.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                            binding.mscLink.paint.isAntiAlias = true
                            var mscLinkStr = ""
                            if (LanguageManager.isEnglish()) {
                                binding.ivMscCertified.setImageResource(R.drawable.ic_menu_type_msc_certified_en)
                                mscLinkStr = "www.msc.org"
                            } else {
                                binding.ivMscCertified.setImageResource(R.drawable.ic_menu_type_msc_certified)
                                mscLinkStr = "www.msc.org/jp"
                            }
                            binding.mscLink.text = mscLinkStr
                            binding.mscLink.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                            binding.mscLink.paint.isAntiAlias = true
                            binding.mscLink.setOnClickListener {
                                openBrowser("https://" + mscLinkStr)
                            }
                        } else {
                            binding.mscMenuDetailsTips.visibility = View.GONE
                            binding.rainforestMenuDetailsTips.visibility = View.GONE
                        }
                    }
                }, { error ->
                    binding.tvMenuInfo.visibility = View.GONE
                }))
        }

        // Records the add-to-cart event. The category is "coupon" for offers, otherwise the host
        // ProductDetailsActivity's category, or "" when hosted elsewhere.
        viewModel.addToCartItem.observe(this) { data ->
            data?.let {
                val productId: String = it.productCode.toString()

                val category: String = if (viewModel.isOffer()) "coupon" else (activity as? ProductDetailsActivity)?.category
                        ?: ""
                TrackUtil.menuDetailAddToCart(it, category, viewModel.productPrice.value)
            }

        }

        // DISABLED turns off both bottom buttons and the plus button. Any other state re-enables
        // both bottom buttons and lets the view-model refresh buttons for the current quantity,
        // using 1 when the quantity is unset.
        viewModel.bottomButtonType.observe(this) { type ->
            if (type == ProductDetailsButtonStatus.DISABLED) {
                viewModel.isPlusButtonEnabled.postValue(false)
                binding.btGoToCartScreen.setEnabled(false)
                binding.tvAddToOrder.setEnabled(false)
            } else {
                binding.btGoToCartScreen.setEnabled(true)
                binding.tvAddToOrder.setEnabled(true)
                viewModel.updateButtons(viewModel.quantity.value ?: 1)

            }
        }

        binding.tvMenuInfo.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvMenuInfo.paint.isAntiAlias = true
        binding.mcdToolBar.setIvLeftImageCallBack {
            popSelf()
        }
    }

    /**
     * A null price passes the "0" check and is reported as "". isTracked is set only when a
     * product or combo is present, so a call made before either loads leaves tracking open for the
     * next price emission.
     */
    private fun trackItem() {
        if (!isTracked && viewModel.productPrice.value != "0") {
            val category: String = if (viewModel.isOffer()) "coupon" else (activity as? ProductDetailsActivity)?.category
                    ?: ""

            (viewModel.currentProduct.value as Product?)?.let {
                TrackUtil.menuDetailViewItem(it, category, viewModel.productPrice.value ?: "")
                isTracked = true
            }

            (viewModel.currentComboProduct.value as ProductCombo?)?.let {
                TrackUtil.menuDetailViewItem(it, category, viewModel.productPrice.value ?: "")
                isTracked = true
            }
        }
    }
}
