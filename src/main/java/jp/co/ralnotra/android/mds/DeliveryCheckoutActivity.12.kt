package jp.co.ralnotra.android.mds

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.wallet.PaymentData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norvenor.common.utils.SimpleVMProvider
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityDeliveryCheckoutBinding
import jp.co.ralnotra.android.model.PaymentConfig
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.network.common.model.FirebaseEvent
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.overflow.utils.WebPageManager
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.OrderPaymentType
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.utils.OffersManager
import jp.co.ralnotra.android.view.webview.MdsTermWebActivity
import jp.co.ralnotra.android.wmop.model.proto.McdApi

class DeliveryCheckoutActivity : BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {

    val FROM_MDS_PLP = "from_mds_plp"
    private val TAG = this::class.java.simpleName

    companion object {
        private const val MDS_CONFIG_KEY = "mds_config"
        private const val PARAM_NAME_STORE = "PARAM_NAME_STORE"
        fun start(context: Context?, store: McdApi.Store?, mdsConfig: MdsConfig?, isFromPlp: Boolean = false) {
            // A null context starts nothing.
            val activity = context ?: return
            val intent = Intent(activity, DeliveryCheckoutActivity::class.java)
            intent.putExtra(MDS_CONFIG_KEY, mdsConfig)
            // The store is passed as protobuf bytes. A null store adds no extra.
            store?.let { intent.putExtra(PARAM_NAME_STORE, it.toByteArray()) }
            // This literal must stay equal to FROM_MDS_PLP, which is an instance property and so
            // cannot be read from the companion.
            intent.putExtra("from_mds_plp", isFromPlp)
            activity.startActivity(intent)
        }
    }

    private lateinit var orderReviewBinding: ActivityDeliveryCheckoutBinding
    private var orderListAdapter: BaseQuickAdapter<OrderItem, BaseViewHolder>? = null
    private var mdsConfig: MdsConfig? = null
    private var selectOrderPaymentType: OrderPaymentType? = null
    private lateinit var orderCheckoutViewModel: DeliveryCheckoutViewModel

    private val reorderViewModel: ReorderViewModel by lazy {
        SimpleVMProvider(this).get(ReorderViewModel::class.java)
    }

    // Google pay
    private val resolveGooglePaymentForResult = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult())
        { result: ActivityResult ->
            when (result.resultCode) {
                // A result with no data, or data that yields no PaymentData, does nothing here.
                // Result codes other than OK and CANCELED are ignored.
                Activity.RESULT_OK ->
                    result.data?.let { intent ->
                        PaymentData.getFromIntent(intent)?.let {
                            orderCheckoutViewModel.handleGooglePaySuccess(orderReviewBinding.btSubmit, it)
                        }
                    }

                Activity.RESULT_CANCELED -> {
                    // The user cancelled without selecting a payment method.
                    hideLoadingSpinner()
                    // Re-enabled so the user can try submitting again after cancelling.
                    orderReviewBinding.btSubmit.isEnabled = true
                }
            }
        }

    private fun initRPayPromotion(pay: PaymentConfig?) {
        pay?.run {
            val text = if (LanguageManager.isJp()) jpMessage else enMessage
            // Shown only when the text for the current language is non-blank and
            // shouldBeDisplayed() agrees. A null config leaves the layout's visibility as it was.
            val isVisibility = !text.isNullOrBlank() && shouldBeDisplayed()
            orderReviewBinding.paymentMethodInclude.rPayPromotionLayout.isVisible = isVisibility
            // Because run is inline, this return leaves initRPayPromotion itself, so the text and
            // icon stay unchanged while the layout is hidden.
            if (isVisibility.not()) return
            orderReviewBinding.paymentMethodInclude.rPayPromotion.text = text
            // showIcon is nullable, and null hides the icon.
            orderReviewBinding.paymentMethodInclude.rPayPromotionIcon.isVisible = showIcon == true
        }
    }

    private fun initLastPayment() {
        if (orderCheckoutViewModel.getIsMdsInView()) {
            orderReviewBinding.paymentMethodInclude.paymentMethodEmptyLayout.visibility = View.GONE
            orderReviewBinding.paymentMethodInclude.paymentMethodRealLayout.visibility = View.GONE
        }else{
            // first is the visibility of the real layout, second that of the empty layout.
            val paymentRealLayoutVisibility = orderCheckoutViewModel.getPaymentMethodLayoutVisibility(orderReviewBinding.paymentMethodInclude)
            orderReviewBinding.paymentMethodInclude.paymentMethodEmptyLayout.visibility = paymentRealLayoutVisibility.second
            orderReviewBinding.paymentMethodInclude.paymentMethodRealLayout.visibility = paymentRealLayoutVisibility.first
        }
    }

    private fun initTermView() {
        // The underlined, clickable terms text sits in the first view for Japanese and in the
        // second view otherwise, so the click listener moves with it.
        if (LanguageManager.isJp()) {
            orderReviewBinding.tvMdsInformationTerms.setText(R.string.mds_setting_information_terms)
            orderReviewBinding.tvMdsInformationTerms2.setText(R.string.mds_setting_information_terms_agreed)
            val content: Spannable = SpannableString(orderReviewBinding.tvMdsInformationTerms.text)
            val spans = UnderlineSpan()
            content.setSpan(spans, 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            orderReviewBinding.tvMdsInformationTerms.text = content

            orderReviewBinding.tvMdsInformationTerms.setOnClickListener {
                val intent = Intent(this, MdsTermWebActivity::class.java)
                intent.putExtra(
                    "WEB_APP_FROM",
                    FirebaseEvent.ContentType.screen_terms_and_condition.value
                )
                intent.putExtra("WEB_APP_TITLE", getString(R.string.setting_information_mds_term_service))
                intent.putExtra("webAppUrl", getString(R.string.setting_url_mds_terms_and_condition))
                startActivity(intent)
            }
        } else {
            // The trailing space separates this text from the linked terms that follow in the
            // second view.
            val text = "${getString(R.string.mds_setting_information_terms_agreed)} "
            orderReviewBinding.tvMdsInformationTerms.text = text
            orderReviewBinding.tvMdsInformationTerms2.setText(R.string.mds_setting_information_terms)

            val content: Spannable = SpannableString(orderReviewBinding.tvMdsInformationTerms2.text)
            val spans = UnderlineSpan()
            content.setSpan(spans, 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            orderReviewBinding.tvMdsInformationTerms2.text = content

            orderReviewBinding.tvMdsInformationTerms2.setOnClickListener {
                val intent = Intent(this, MdsTermWebActivity::class.java)
                intent.putExtra(
                    "WEB_APP_FROM",
                    FirebaseEvent.ContentType.screen_terms_and_condition.value
                )
                intent.putExtra("WEB_APP_TITLE", getString(R.string.setting_information_mds_term_service))
                intent.putExtra("webAppUrl", getString(R.string.setting_url_mds_terms_and_condition))
                startActivity(intent)
            }
        }

        orderReviewBinding.mdsTermCheckbox.setOnClickListener {
            checkStatus()
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden views take no space.
     */
    private fun isVisiable(isVisiable: Boolean, vararg views: View) {
        views.forEach { item ->
            item.visibility = if (isVisiable) View.VISIBLE else View.GONE
        }
    }

    private fun keepOnSubmitOrder() {
        // The cart is saved before the dialog, so it is stored whichever branch runs.
        OverFlowCache.saveDeliveryCartItem(Cart.sharedInstance().orderItems)
        showDialogForThirdPartyPayment {
            // Only credit card payment shows the spinner and waits for the 3DS check before
            // creating the order.
            if (selectOrderPaymentType == OrderPaymentType.CREDIT_CARD) {
                showLoadingSpinner()
                orderCheckoutViewModel.checkIfThreeDSRequired {
                    doOrderCreation()
                }
            } else {
                doOrderCreation()
            }
        }
    }

    private fun launchGooglePay(useGooglePay: Boolean) {
        if (!useGooglePay) return
        orderCheckoutViewModel
            .getLoadGooglePayDataTask()
            .addOnCompleteListener { completedTask ->
                if (completedTask.isSuccessful) {
                    completedTask.result?.let {
                        orderCheckoutViewModel.handleGooglePaySuccess(orderReviewBinding.btSubmit, it)
                    }
                } else {
                    // ResolvableApiException is a subclass of ApiException, so it must be matched
                    // first or the resolution flow would never launch.
                    when (val exception = completedTask.exception) {
                        is ResolvableApiException ->
                            resolveGooglePaymentForResult.launch(
                                IntentSenderRequest
                                    .Builder(exception.resolution)
                                    .build()
                            )

                        is ApiException ->
                            exception.message?.let {
                                // An ApiException with a null message shows no dialog.
                                orderCheckoutViewModel.showErrorDialog(it)
                            }

                        else ->
                            orderCheckoutViewModel.showErrorDialog(MopUtil.getString(R.string.common_error_response))
                    }
                }
            }
    }


    private fun loadOrderList() {
        // The cart wins when it has items; mdsConfig only refills an empty cart. The resulting
        // list is then written back to mdsConfig and cached, so both agree.
        if (Cart.sharedInstance().orderItems.isEmpty()) {
            mdsConfig?.orderItems?.let { Cart.sharedInstance().orderItems = it }
        }
        orderListAdapter?.setNewData(Cart.sharedInstance().orderItems)
        mdsConfig?.orderItems = Cart.sharedInstance().orderItems
        OverFlowCache.saveDeliveryOrderConfig(mdsConfig)
        OffersManager.saveMdsOfferIdList(Cart.sharedInstance().orderItems)
    }

    private fun notifyPaymentMethodChanged() {
        orderCheckoutViewModel.getImmediateOrderEdtByPayment()
        MdsStoresCache.setPaymentMethodChanged(true)
    }

    private fun openMmrRestrictedDetailPage() {
        WebPageManager.openInnerBrowserTab(this, RemoteConfigManager.mmrRestrictedDetailUrl)
    }

    /**
     * Logged as a non-fatal exception so the day-part values appear in Crashlytics without
     * crashing.
     */
    private fun record(currentDayPart: String?, openHours: String?, mopNow: String?) {
        FirebaseCrashlytics.getInstance().recordException(
            Throwable(
                "validDayPart: current_DayPart = $currentDayPart " +
                        " open_hours = $openHours  mop_now = $mopNow"
            )
        )
    }

    private fun removeCartItem(item: OrderItem) {
        Cart.sharedInstance().removeFromCart(item)
        orderListAdapter?.notifyDataSetChanged()
        // A null adapter gives null here, not 0, so the screen stays open and the total is still
        // updated.
        if (orderListAdapter?.data?.size == 0) {
            // Once the last item is removed there is nothing to check out, and the return skips
            // the total update.
            finish()
            return
        }
        updateTotalAmount()
    }
}
