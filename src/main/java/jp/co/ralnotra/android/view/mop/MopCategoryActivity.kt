/*
 * Hosts the menu category screen. It reads launch options from the intent, builds the root
 * CategoryFragment from them, and closes itself on home or close-menu bus events, or on resume
 * when the SDK reports an order already under way. It registers with EventBus in initViews and
 * unregisters in onDestroy. Back presses pop pushed fragments first and then ask before throwing
 * away a non-empty cart. A cancel-order event only sets a flag, and the hint dialog waits for the
 * next onResume.
 */
package jp.co.ralnotra.android.view.mop

import android.annotation.SuppressLint

import androidx.databinding.ViewDataBinding

import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.OrderStatue

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.event.GoHomeEvent
import jp.co.ralnotra.android.event.store.CloseMopMenuListEvent
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.LorroviaManager
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.dialog.MessageDialogFragment
import jp.co.ralnotra.android.view.mop.event.CancelOrderEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MopCategoryActivity : BaseAppCompatActivity() {
    /**
     * Set by onCancelOrderEvent and cleared in onResume right after the hint is shown, so each
     * event gives one hint.
     */
    private var isShowCancelOrderDialog = false

    override fun getLayoutResId(): Int {
        return R.layout.activity_mop_category
    }

    override fun initViews(binding: ViewDataBinding) {
        // Without this registration none of the @Subscribe handlers below receive events, and it
        // is undone in onDestroy.
        EventBus.getDefault().register(this)
        val defaultMenuId = intent.getIntExtra(PARAM_NAME_SELECTED_PRODUCT_MENU_ID, -1)
        val defaultSelectedCategoryId =
            intent.getIntExtra(PARAM_NAME_SELECTED_CATEGORY_ID, 0)
        val isStoreClose = intent.getBooleanExtra(PARAM_NAME_SELECTED_IS_STORE_CLOSE, false)
        val isShowDtAlert = intent.getBooleanExtra(PARAM_NAME_SELECTED_IS_SHOW_DT_ALERT, false)
        val isNeedToNavigate = intent.getBooleanExtra(PARAM_NAME_PRODUCT_IS_OFFER, false)
        val selectedProduct = intent.getSerializableExtra(PARAM_NAME_PRODUCT) as? SelectedProduct

        if (isStoreClose) {
            showStoreCloseHint()
        }
        // Offers mode is chosen when the category id is -1 or the offer flag is set. With no
        // category extra the id defaults to 0, so only the flag can turn it on.
        val isOffers =
            defaultSelectedCategoryId == -1 || isNeedToNavigate

        loadRootFragment(
            R.id.fl_container,
            CategoryFragment.newInstance(
                defaultMenuId,
                isOffers,
                isStoreClose,
                isShowDtAlert,
                selectedProduct,
                defaultSelectedCategoryId
            )
        )

        TrackUtil.menuLocalViewed()
        LorroviaManager.dismiss()
    }

    override fun onBackPressedSupport() {
        // More than one back-stack entry means a fragment sits above the root, so the default pop
        // applies. With one entry, or a null manager counted as 0, the confirm flow runs instead.
        if ((supportFragmentManager?.backStackEntryCount ?: 0) > 1) {
            super.onBackPressedSupport()
            return
        }
        showConfirmDialog()
    }

    private fun showStoreCloseHint() {
        DialogUtils.showGeneralErrorDialog(this, MopUtil.getString(R.string.product_store_not_available))
    }

    fun showConfirmDialog() {
        // With nothing in the cart there is nothing to lose, so the screen closes without asking.
        if (Cart.sharedInstance().orderItems.isEmpty()) {
            finish()
            return
        }
        TrackUtil.menuStoreChangePrompt()
        DialogUtils.showTwoButtonsAlertDialog(
            this,
            R.string.product_clear_cart_title,
            R.string.product_clear_cart_message,
            R.string.product_clear_cart_choose_store,
            {
                TrackUtil.menuStoreChangeConfirm()
                // The cart is emptied before finishing, so the next store starts with no items.
                Cart.sharedInstance().clearCart()
                finish()
            },
            R.string.common_cancel,
            {
                TrackUtil.menuStoreChangeCancel()
            })
    }

    /**
     * Both this handler and the close-menu handler below just close the screen, running on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoHomeEvent(event: GoHomeEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseMopMenuListEvent(event: CloseMopMenuListEvent) {
        finish()
    }

    companion object {
        /**
         * Intent extra keys whose values equal their names, shared with code that builds the
         * launch intent.
         */
        const val PARAM_NAME_SELECTED_PRODUCT_MENU_ID = "PARAM_NAME_SELECTED_PRODUCT_MENU_ID"
        const val PARAM_NAME_PRODUCT = "PARAM_NAME_PRODUCT"
        const val PARAM_NAME_PRODUCT_IS_OFFER = "PARAM_NAME_PRODUCT_IS_OFFER"
        const val PARAM_NAME_SELECTED_CATEGORY_ID = "PARAM_NAME_SELECTED_CATEGORY_ID"
        const val PARAM_NAME_SELECTED_PRODUCT = "PARAM_NAME_SELECTED_PRODUCT"
        const val PARAM_NAME_SELECTED_PRODUCT_MENU_TYPE = "PARAM_NAME_SELECTED_PRODUCT_MENU_TYPE"
        const val PARAM_NAME_SELECTED_IS_SHOW_DT_ALERT = "PARAM_NAME_SELECTED_IS_SHOW_DT_ALERT"
        const val PARAM_NAME_SELECTED_IS_STORE_CLOSE = "PARAM_NAME_SELECTED_IS_STORE_CLOSE"
        const val PARAM_NAME_IS_OFFLINE = "PARAM_NAME_IS_OFFLINE"
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelOrderEvent(event: CancelOrderEvent) {
        // Only a flag is set here; onResume shows the dialog.
        isShowCancelOrderDialog = true
    }

    override fun onResume() {
        super.onResume()
        val fullOrder = DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder
        // A null fullOrder gives a null status, which matches none of the four states, so the
        // screen stays open.
        val orderStatus = fullOrder?.status()
        if (orderStatus == OrderStatue.PENDING
            || orderStatus == OrderStatue.CHECKED_IN
            || orderStatus == OrderStatue.PAID
            || orderStatus == OrderStatue.FAILED_CAPTURE
        ) {
            // finish() does not return from onResume, so the cancel hint check below still runs.
            finish()
        }

        if (isShowCancelOrderDialog) {
            showCancelOrderDialog()
            isShowCancelOrderDialog = false
        }
    }

    /**
     * The hint appears 500 ms after the call and is dismissed 1000 ms later, about 1.5 s in all.
     * The second observeOn is needed because delay emits off the main thread. The subscription
     * result is discarded, which is what the suppression covers.
     */
    @SuppressLint("CheckResult")
    private fun showCancelOrderDialog() {
        // We need to show it first and then hide it after timeout.

        Observable.timer(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                val cancelDialog = supportFragmentManager?.let {
                    // The dialog returned here is passed down the chain, so the subscriber can
                    // dismiss that same instance.
                    MessageDialogFragment.show(
                        it,
                        getString(R.string.product_cancel_order_hint)
                    )
                }
                cancelDialog
            }
            .delay(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { dialog ->
                dialog?.dismiss()
            }


    }
}
