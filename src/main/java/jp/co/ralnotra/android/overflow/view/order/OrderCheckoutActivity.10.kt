package jp.co.ralnotra.android.overflow.view.order

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityOrderCheckoutNewBinding
import jp.co.ralnotra.android.event.login.AuthEvent
import jp.co.ralnotra.android.overflow.model.Menu
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.overflow.utils.WebPageManager
import jp.co.ralnotra.android.util.Decimal
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.login.LoginActivity
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.OrderPaymentType
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.dialog.NotLoginDialogFragment
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OrderCheckoutActivity : BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {
    private val TAG_TO_LOGIN: Int
    internal lateinit var orderReviewBinding: ActivityOrderCheckoutNewBinding
    internal var orderCheckoutViewModel: OrderCheckoutViewModel? = null
    private var isToLogin: Boolean = false

    // donation amount adapter
    private val donationAmountAdapter = DonationAmountAdapter()

    private var isTrackedDonationViewed = false

    companion object {
        /**
         * A null context is ignored. The store is passed as proto bytes and only when it is
         * non-null.
         */
        fun start(context: Context?, store: McdApi.Store?, menu: Menu?) {
            if (context == null) {
                return
            }
            val intent = Intent(context, OrderCheckoutActivity::class.java)
            if (store != null) {
                intent.putExtra("PARAM_NAME_STORE", store.toByteArray())
            }
            context.startActivity(intent)
        }
    }

    private fun updateDonationSize(orderItem: OrderItem, quantity: Int) {
        if (orderItem.productCode == 8040) {
            orderCheckoutViewModel?.donationSize = quantity
            // Amount is quantity times the donation product's eat-in price, with a missing price
            // counted as 0. For example, 3 × 10.0 gives 30, which is cut down to at most two
            // decimals and looked up among the preset amounts.
            val amount = Decimal.mul(quantity.toString(), (orderCheckoutViewModel?.donationProduct?.doubleEatInPrice ?: 0.0).toString())
            // indexOf gives -1 when the amount is not a preset, and the elvis covers a null view
            // model or list, so no preset is highlighted in either case.
            orderCheckoutViewModel?.donationSelected = Decimal.maxKeepTwoDecimalDown(amount).let {
                orderCheckoutViewModel?.donationAmounts?.indexOf(it)
            } ?: -1
            donationAmountAdapter.notifyDataSetChanged()
        }
    }

    private fun showLoginDialog(tag: Int = TAG_TO_LOGIN) {
        supportFragmentManager?.also {
            NotLoginDialogFragment.show(it, object : NotLoginDialogFragment.OnButtonClickListener {
                override fun onClickClose() {
                    isToLogin = false
                }

                override fun onClickReLogin() {
                    val intent = Intent(this@OrderCheckoutActivity, LoginActivity::class.java)
                    intent.putExtras(LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goReLoginMail))
                    // The tag is the request code, so the result handler can tell which login flow
                    // returned.
                    startActivityForResult(intent, tag)
                }

                override fun onClickRegister() {
                    val intent = Intent(this@OrderCheckoutActivity, LoginActivity::class.java)
                    intent.putExtras(LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goRegisterMail))
                    startActivityForResult(intent, tag)
                }
            })
        }
    }

    private fun showMsgPopup() {
        DialogUtils.showGeneralErrorDialog(
            this,
            getString(R.string.credit_cards_limit_title),
            getString(R.string.credit_cards_limit_content)
        )
    }

    private fun updateBagsQuantity() {
        orderCheckoutViewModel?.smallOrderItem?.let {
            val maxQuantity = getMaxQuantity(it)
            orderReviewBinding.pickUpTypeLayoutInclude.bagView.updateSmallQuantity(it.quantity, maxQuantity)
        }

        orderCheckoutViewModel?.largeOrderItem?.let {
            val maxQuantity = getMaxQuantity(it)
            orderReviewBinding.pickUpTypeLayoutInclude.bagView.updateLargeQuantity(it.quantity, maxQuantity)
        }

        orderCheckoutViewModel?.smallPlasticOrderItem?.let {
            val maxQuantity = getMaxQuantity(it)
            // Plastic small bags go through the small-bag setter, with the flag set to true.
            orderReviewBinding.pickUpTypeLayoutInclude.bagView.updateSmallQuantity(it.quantity, maxQuantity, true)
        }
        updateNationalLaunchBagsQuantity()
    }

    internal var gifDraw: GifDrawable? = null
    private fun startDonationAnim(pos: Int) {
        var cartItem = Cart.sharedInstance().orderItems
        // When the shared cart is empty, it is refilled from OverFlowCache and written back, so
        // the donation check below sees the cached items.
        if (cartItem.isEmpty()) {
            cartItem = OverFlowCache.getCartItem()
            Cart.sharedInstance().orderItems = cartItem
        }

        val productCodes = RemoteConfigManager.getDonationThankYou().productCodes()
        var hasDonationItem = false
        for (cart in cartItem) {
            if (productCodes.contains(cart.productCode.toString())) {
                hasDonationItem = true
            }
        }
        val enable = RemoteConfigManager.getDonationThankYou().enabled
        // Both values come from remote config. Nothing plays unless the cart holds a listed
        // product and enabled is exactly true.
        if (!hasDonationItem || enable != true) {
            return
        }

        val dst = orderReviewBinding.donationInclude.ivDonationAnim10
        val fifty = orderReviewBinding.donationInclude.ivDonationAnim50
        val hum = orderReviewBinding.donationInclude.ivDonationAnim100
        val hasThousand = orderReviewBinding.donationInclude.ivDonationAnim150
        val donationImgs = arrayListOf<ImageView>(dst, fifty, hum, hasThousand)
        // Only the image at pos stays visible. A pos outside 0..3 hides all four and skips the
        // animation.
        donationImgs.forEachIndexed { index, value ->
            value.visibility = if (index == pos) View.VISIBLE else View.GONE
        }

        // Stops any earlier animation before a new one is loaded, so two thank-you GIFs never play
        // at once.
        gifDraw?.stop()
        if(pos in 0 until donationImgs.size) {
            val dstImg = donationImgs[pos]
            val gif = if (RemoteConfigManager.getDonationThankYou().isMcHappyDay) {
                R.drawable.gif_donation_mchappy
            } else {
                R.drawable.gif_donation_usual
            }
            ImageUtil.loadGifNoCache(gif, dstImg,1) { gifDrawable ->
                gifDraw = gifDrawable

                gifDrawable?.registerAnimationCallback(object : AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable) {
                        // The Drawable callback may fire off the UI thread, so the view is hidden
                        // through runOnUiThread. The image disappears once the animation ends.
                        runOnUiThread {
                            dstImg.visibility = View.GONE
                        }
                    }
                })
                gifDrawable?.start()
            }
        }
    }

    private fun toWebView(title: String, url: String) {
        WebPageManager.openRightCloseWebView(this, title, url)
    }

    private fun toggleBags(isShow: Boolean) {
        if (!isShow) {
            hideBags()
            return
        }

        // bagType 0 means no bags are offered, so nothing is loaded or shown.
        if (orderCheckoutViewModel?.getBagManager()?.bagData?.bagType == 0) {
            return
        }

        // Bag data that loaded earlier is reused without a reload. The bags are shown only when it
        // has products.
        if (orderCheckoutViewModel?.getBagManager()?.bagData?.isLoadedSuccess == true) {
            if (orderCheckoutViewModel?.getBagManager()?.bagData?.hasProduct() == true) {
                showBags()
            }
            return
        }

        orderCheckoutViewModel?.loadBags {
            // The check is != false, so a null view model or bag data counts as loaded. showBags
            // still needs hasProduct to be exactly true.
            if (orderCheckoutViewModel?.getBagManager()?.bagData?.isLoadedSuccess != false) {
                // The loadBags callback may not run on the main thread, so the view update is
                // moved to Dispatchers.Main.
                GlobalScope.launch(Dispatchers.Main) {
                    if (orderCheckoutViewModel?.getBagManager()?.bagData?.hasProduct() == true) {
                        showBags()
                    }
                }
            }
        }
    }

    private fun toggleDonationView(isShow: Boolean) {
        if (isShow && RemoteConfigManager.getDonationAtCheckout().enabled == true) {
            orderReviewBinding.donationInclude.root.visibility = View.VISIBLE
        } else {
            orderReviewBinding.donationInclude.root.visibility = View.GONE
            return
        }

        // 是否要重新 render UI
        val shouldRefreshUI = donationAmountAdapter.data.isNullOrEmpty()
        if (shouldRefreshUI) {
            // adapter init
            orderReviewBinding.donationInclude.donationAmountRv.apply {
                layoutManager = GridLayoutManager(this@OrderCheckoutActivity, 4)
                adapter = donationAmountAdapter
            }
            donationAmountAdapter.setNewData(orderCheckoutViewModel?.donationAmounts)
        }

        // update donation size
        orderCheckoutViewModel?.getDonationOrderItemFromCart()?.also {
            updateDonationSize(it, it.quantity)
        }

        // open expand part
        val shouldExpand = RemoteConfigManager.getDonationAtCheckout().expanded == true
        toggleDonationExpand(shouldExpand)
    }

    private fun toggleDonationExpand(isVisiable: Boolean) {
        orderReviewBinding.donationInclude.llExpand.visibility =
            if (isVisiable) View.VISIBLE else View.GONE

        orderReviewBinding.donationInclude.ivDonationToggle.setImageResource(
            if (isVisiable) {
                // 只有真有露出才算 viewed
                trackDonationViewed()
                R.drawable.ic_donation_minus
            } else {
                R.drawable.ic_donation_plus
            }
        )
    }

    private fun trackAddPaymentType(orderPaymentType: OrderPaymentType) {
        // Payment info is tracked only while no payment method is selected yet, so switching
        // between methods does not track again.
        if (orderReviewBinding.paymentMethodInclude.cardLayout.isSelected ||
            orderReviewBinding.paymentMethodInclude.payPayLayout.isSelected ||
            orderReviewBinding.paymentMethodInclude.dPayLayout.isSelected ||
            orderReviewBinding.paymentMethodInclude.rPayLayout.isSelected ||
            orderReviewBinding.paymentMethodInclude.auPayLayout.isSelected
        ) {
            return
        }

        TrackUtil.addPaymentInfo(orderPaymentType)
    }

    private fun trackDonationViewed() {
        // Fires at most once per activity instance, however often the section is expanded.
        if (!isTrackedDonationViewed) {
            TrackUtil.donationViewed()
            isTrackedDonationViewed = true
        }
    }
}
