package jp.co.ralnotra.android.mds

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.DropOffCache
import jp.co.ralnotra.android.databinding.ActivityDeliveryCheckoutBinding
import jp.co.ralnotra.android.event.login.AuthEvent
import jp.co.ralnotra.android.model.PaymentConfigs
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.overflow.model.MdsConst
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.common.OvfPaymentProvider
import jp.co.ralnotra.android.view.login.LoginActivity
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.OrderPaymentType
import jp.co.ralnotra.android.view.mop.Cart.OrderPickupType
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.dialog.NotLoginDialogFragment
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdPay

class DeliveryCheckoutActivity : BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {

    private lateinit var orderReviewBinding: ActivityDeliveryCheckoutBinding

    companion object {

        fun start(
            context: Context?,
            store: McdApi.Store?,
            mdsConfig: MdsConfig?,
            isFromPlp: Boolean = false,
        ) {
            // A null context skips the launch without error.
            context ?: return
            val intent = Intent(context, DeliveryCheckoutActivity::class.java)
            intent.putExtra("mds_config", mdsConfig)
            // The store is sent as serialized protobuf bytes and only when present, so the
            // receiver must parse bytes and handle their absence.
            store?.let {
                intent.putExtra("PARAM_NAME_STORE", store.toByteArray())
            }
            intent.putExtra("from_mds_plp", isFromPlp)
            context.startActivity(intent)
        }
    }

    private lateinit var orderCheckoutViewModel: DeliveryCheckoutViewModel

    private var selectOrderPickupType: OrderPickupType? = null
    private var selectOrderPaymentType: OrderPaymentType? = null

    private var cardListAdapter: BaseQuickAdapter<McdPay.CardInfo, BaseViewHolder>? = null
    private val donationAmountAdapter = DonationAmountAdapter()
    private var orderContinueDialog: OrderContinueDialog? = null
    /**
     * Request code used for every LoginActivity launch from this screen.
     */
    private val TAG_TO_LOGIN = 0

    /**
     * Marks the RAKUTEN_PAY row as the only selected method, stores the choice in the cart and
     * view model, and resets the delivery options for it.
     */
    private fun selectedRakutenPay() {
        val paymentMethodBinding = orderReviewBinding.paymentMethodInclude
        paymentMethodBinding.rPayLayout.isSelected = true
        paymentMethodBinding.cashLayout.isSelected = false
        paymentMethodBinding.dPayLayout.isSelected = false
        paymentMethodBinding.payPayLayout.isSelected = false
        paymentMethodBinding.cardLayout.isSelected = false
        paymentMethodBinding.auPayLayout.isSelected = false
        paymentMethodBinding.googlePayLayout.isSelected = false
        paymentMethodBinding.cardListLayout.isVisible = false

        // 選択マークの表示を切り替える
        isVisiable(
            false,
            paymentMethodBinding.ivCashSel,
            paymentMethodBinding.ivPayPaySel,
            paymentMethodBinding.ivDPaySel,
            paymentMethodBinding.ivCreditCardSel,
            paymentMethodBinding.ivAuPaySel,
            paymentMethodBinding.ivGooglePaySel
        )
        isVisiable(true, paymentMethodBinding.ivRPaySel)

        cardListAdapter?.notifyDataSetChanged()

        selectOrderPaymentType = OrderPaymentType.RAKUTEN_PAY
        val cart = Cart.sharedInstance()
        // The type was assigned just above, so the non-null assertion cannot fail; the Cart
        // singleton keeps the choice visible outside this screen.
        cart.mdsSelectedOrderPaymentType = selectOrderPaymentType!!
        orderCheckoutViewModel.setSelectedProvider(OvfPaymentProvider.RAKUTENPAY)

        orderReviewBinding.checkoutConfigInclude.apply {
            setEnableAlpha(true, methodDropOff)
            setEnable(true, methodDropOff)
            // The delivery method follows the drop-off checkbox state cached for the current
            // cash-pay selection.
            if (DropOffCache.isCheckBoxChecked(Cart.sharedInstance().isMdsOrderCashPaySelected)) {
                toggleDeliveryMethod(true)
            } else {
                toggleDeliveryMethod(false)
            }
            toggleDonationView(false)
        }
    }

    private fun setEnable(isEnable: Boolean, vararg views: View) {
        for (view in views) {
            view.isEnabled = isEnable
        }
    }

    private fun setEnableAlpha(isEnable: Boolean, vararg views: View) {
        for (view in views) {
            view.alpha = if (isEnable) {
                1.0f
            } else {
                // Half alpha is the dimmed look used for disabled controls; enabling restores full
                // opacity.
                0.5f
            }
        }
    }

    /**
     * enable is combined with the remote payment config; the result drives the row's enabled
     * state, dimming and reminder text.
     */
    private fun setGooglePayAvailable(enable: Boolean) {
        val configs = try {
            Gson().fromJson(RemoteConfigManager.mdsPaymentConfigs, PaymentConfigs::class.java)
        } catch (e: Exception) {
            null
        }
        // Google Pay needs both the remote flag and the caller's permission. A missing, malformed
        // or unparsable config yields null and so counts as disabled: enable=true with no
        // googlePay entry gives false.
        val config = (configs?.googlePay?.enable ?: false) && enable

        orderReviewBinding.paymentMethodInclude.googlePayLayout?.apply {
            isEnabled = config
            // Dimming is applied only once a pickup type has been chosen; before that the row
            // keeps its current alpha even when disabled.
            if (selectOrderPickupType != null) {
                orderReviewBinding.paymentMethodInclude.ivGooglePaySel.alpha = if (config) 1f else 0.5f
                orderReviewBinding.paymentMethodInclude.googlePayTitle.alpha = if (config) 1f else 0.5f
                orderReviewBinding.paymentMethodInclude.googlePayIcon.alpha = if (config) 1f else 0.5f
            }
            // The reminder is shown exactly when the method is unavailable.
            orderReviewBinding.paymentMethodInclude.googlePayRemind.isGone = config
        }

        // The promotion is only ever hidden here, never shown again when the method becomes
        // available.
        if (!config) {
            orderReviewBinding.paymentMethodInclude.googlePayPromotionLayout.isGone = true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupSmoothScroll(vararg editTexts: EditText) {
        editTexts.forEach { editText ->
            editText.setOnTouchListener { view, motionEvent ->
                // スクロール可能な場合のみ
                if (canVerticalScroll(editText)) {
                    // 親へのタッチイベントの伝播を抑制
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    // Interception is handed back to the parent when the finger lifts, so the
                    // outer view can scroll again on the next gesture.
                    if (motionEvent.action == MotionEvent.ACTION_UP) {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Returning false leaves the touch to the EditText itself, so cursor placement and
                // text scrolling still work; the listener only changes whether the parent may
                // intercept.
                return@setOnTouchListener false
            }
        }
    }

    private fun showCancelOrderDialog() {
        DialogUtils.showOneButtonAlertDialog(
            this,
            titleId = R.string.checkin_cancel_order_title,
            messageId = R.string.checkin_cancel_order_message,
            positiveButtonId = R.string.common_ok
        ) {
            // Without a connection the dialog closes and the order is left as it is.
            if (checkForNetworkConnection()) {
                orderCheckoutViewModel.cancelOrderAndContinueCheckout()
            }
        }
    }

    private fun showClearCartDialog() {
        DialogUtils.showTwoButtonsAlertDialog(
            this,
            titleId = R.string.mds_checkin_cancel_order_title,
            messageId = R.string.mds_checkin_cancel_order_message,
            positiveButtonId = R.string.mds_cancel_order_yes,
            positiveClick = {
                clearCartAndBackToMain()
            },
            negativeButtonId = R.string.mds_cancel_order_no,
            negativeClick = {
                checkAndSubmitOrder()
            })
    }

    private fun showConfirmEdtDialog(keepOn: () -> Unit) {
        MdsEdtConfirmDialog.show(supportFragmentManager, object : MdsEdtConfirmDialog.Callback {
            override fun onEdtOkButtonTapped(): Boolean = checkLateNightCartValidation().not()
            override fun onEdtEmptyErrorOccur() {
                orderCheckoutViewModel.immediateOrderEdtEmptyError.postValue(true)
            }

            override fun onEdtApiCallFailed() {
                orderCheckoutViewModel.showErrorDialog(MopUtil.getString(R.string.common_error_response))
            }

            override fun onEdtConfirm() {
                keepOn()
            }
        })
    }

    private fun showContinueOrderPopup() {
        supportFragmentManager?.apply {
            orderContinueDialog = OrderContinueDialog.show(this, object : OrderContinueDialog.Callback {
                override fun onBackButtonClick() {
                    orderCheckoutViewModel.doContinueOrderCancelOrder(true)
                }

                override fun onPaymentCompletedButtonClick() {
                    orderCheckoutViewModel.tryRecoverOrder(true)
                }
            })
        }
    }

    private fun showDeleteDonationDialog(onNext: () -> Unit = {}) {
        DialogUtils.showTwoButtonsAlertDialog(
            this,
            titleId = getString(R.string.dialog_donation_remove_title),
            messageId = getString(R.string.dialog_donation_remove_content),
            positiveButtonId = getString(R.string.remove_donation),
            positiveClick = {
                orderCheckoutViewModel.setDonationSize(0)
                orderCheckoutViewModel.setDonationSelected(-1)
                donationAmountAdapter.notifyDataSetChanged()
                orderCheckoutViewModel.donationOrderItemFromCart?.let {
                    // onNext runs afterwards even when the cart holds no donation item.
                    removeCartItem(it)
                }
                onNext.invoke()
            },
            negativeButtonId = getString(R.string.dialog_cancel)
        )
    }

    private fun showDialogForThirdPartyPayment(keepOn: () -> Unit) {
        // Only these four wallet types pass through PaymentServiceDialog first; every other type,
        // including null, continues straight away.
        if (selectOrderPaymentType != OrderPaymentType.PAY_PAY &&
            selectOrderPaymentType != OrderPaymentType.D_BARAI &&
            selectOrderPaymentType != OrderPaymentType.AU_PAY &&
            selectOrderPaymentType != OrderPaymentType.RAKUTEN_PAY
        ) {
            keepOn()
            return
        }
        // keepOn runs only from the dialog's callback, so dismissing the dialog any other way
        // stops the flow.
        PaymentServiceDialog.show(supportFragmentManager) {
            keepOn()
        }
    }

    private fun showDropOffDeliveryWebView() {
        val title = getString(R.string.mds_drop_off_delivery)

        MdsBottomWebFragment.show(supportFragmentManager, title, MdsConst.mds_drop_off_detail_url)
    }

    private fun showForceCancelDialog() {
        supportFragmentManager?.let {
            OrderCanceledDialogFragment.show(it, true, object : OrderCanceledDialogFragment.OnButtonClickListener {
                override fun ok() {
                    // The only exit from a forced cancel closes the checkout screen.
                    finish()
                }
            })
        }
    }

    private fun showLoginDialog() {
        supportFragmentManager?.let {
            NotLoginDialogFragment.show(it, object : NotLoginDialogFragment.OnButtonClickListener {
                override fun onClickReLogin() {
                    val intent = Intent(this@DeliveryCheckoutActivity, LoginActivity::class.java)
                    intent.putExtras(LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goReLoginMail))
                    // Re-login and registration share request code TAG_TO_LOGIN; only the event id
                    // in the extras tells them apart.
                    startActivityForResult(intent, TAG_TO_LOGIN)
                }

                override fun onClickRegister() {
                    val intent = Intent(this@DeliveryCheckoutActivity, LoginActivity::class.java)
                    intent.putExtras(LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goRegisterMail))
                    startActivityForResult(intent, TAG_TO_LOGIN)
                }

                override fun onClickClose() {
                }
            })
        }
    }
}
