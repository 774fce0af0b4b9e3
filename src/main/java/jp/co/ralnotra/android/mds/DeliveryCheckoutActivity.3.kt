package jp.co.ralnotra.android.mds

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityDeliveryCheckoutBinding
import jp.co.ralnotra.android.model.PaymentConfig
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.model.mds.toDisplayName
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.commons.CardProvider
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdPay

class DeliveryCheckoutActivity : BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {

    private lateinit var orderReviewBinding: ActivityDeliveryCheckoutBinding

    private var mdsConfig: MdsConfig? = null
    private var deliveryTime: Long = 0L

    /**
     * Created on first access, not at activity construction.
     */
    private val reorderViewModel: ReorderViewModel by lazy {
        ReorderViewModel()
    }

    private var cardListAdapter: BaseQuickAdapter<McdPay.CardInfo, BaseViewHolder>? = null

    private var selectedCardId: String = ""

    companion object {

        fun start(context: Context?, store: McdApi.Store?, mdsConfig: MdsConfig?, isFromPlp: Boolean = false) {
            // A null context makes this a silent no-op.
            context ?: return
            val intent = Intent(context, DeliveryCheckoutActivity::class.java).apply {
                putExtra("mds_config", mdsConfig)
                // The store travels as its serialized bytes; the extra is left out entirely when
                // store is null.
                store?.let {
                    putExtra(
                        "PARAM_NAME_STORE",
                        it.toByteArray()
                    )
                }
                putExtra("from_mds_plp", isFromPlp)
            }
            context.startActivity(intent)
        }
    }

    private fun getNoteBelowCashPayment(lineFeed: Boolean = false, span: ClickableSpan): Spannable {
        val phrase = getString(R.string.mds_contactless_in_detail)
        val text = if (lineFeed) {
            getString(R.string.mds_note_below_cash_payment, "\n" + phrase)
        } else {
            getString(R.string.mds_note_below_cash_payment, phrase)
        }
        val spannableString = SpannableString(text)
        // The phrase is looked up in the final text, so with lineFeed the span starts after the
        // "\n" and covers only the phrase itself.
        val startPos = text.indexOf(phrase)
        // If the translated template drops the phrase, the note is returned unstyled rather than
        // spanning a wrong range.
        if (text.isBlank() || phrase.isBlank() || startPos < 0) {
            return spannableString
        }
        spannableString.setSpan(span, startPos, startPos + phrase.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Sums each ancestor's top until the scroll view's content child is reached, giving the view's
     * y inside the scrollable content. The view must sit inside that content. Otherwise the walk
     * reaches a parent that is not a View and the cast throws. Example: top 40 inside a box whose
     * top is 200, offset 16 → 224.
     */
    private fun getScrollY(view: View, scrollView: NestedScrollView, offset: Int = 0): Int {
        var tmpView = view
        var scrollY = 0
        while (tmpView != scrollView.getChildAt(0)) {
            scrollY += tmpView.top
            tmpView = tmpView.parent as View
        }

        return scrollY - offset
    }

    private fun getWindowHeight(): Int {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.heightPixels
    }

    /**
     * A null config leaves the promotion views as they are. Otherwise the message follows the app
     * language, and the block is hidden when that message is blank or shouldBeDisplayed() is
     * false.
     */
    private fun initAuPayPromotion(auPay: PaymentConfig?) {
        auPay?.let {
            val message = if (LanguageManager.isJp()) it.jpMessage else it.enMessage
            if (message.isNullOrBlank() || it.shouldBeDisplayed().not()) {
                orderReviewBinding.paymentMethodInclude.auPayPromotionLayout.visibility = View.GONE
            } else {
                orderReviewBinding.paymentMethodInclude.auPayPromotionLayout.visibility = View.VISIBLE
                orderReviewBinding.paymentMethodInclude.auPayPromotion.text = message
                val auPayPromotionIcon = orderReviewBinding.paymentMethodInclude.auPayPromotionIcon
                // A null showIcon is treated as false.
                if (auPay.showIcon == true) {
                    auPayPromotionIcon.visibility = View.VISIBLE
                } else {
                    auPayPromotionIcon.visibility = View.GONE
                }
            }
        }
    }

    private fun initCard() {
        cardListAdapter = object :
            BaseQuickAdapter<McdPay.CardInfo, BaseViewHolder>(R.layout.layout_order_review_card_item, null) {

            // Holders are recycled, so every per-card field is set again on each bind.
            override fun convert(helper: BaseViewHolder, item: McdPay.CardInfo?) {
                val sItem = item ?: return
                val cardNumber = sItem.cardNumber
                if (cardNumber != null) {
                    val cardProvider = CardProvider.getCardProviderByNumber(cardNumber)

                    helper.setText(R.id.tvCardNumber, CommonUtils.addMaskToCardNumber(cardNumber))

                    if (cardProvider != null) {
                        val drawable = cardProvider.drawable
                        drawable?.let {
                            helper.setImageDrawable(R.id.ivCardDrawable, it)
                        }
                    }
                }
                helper.setText(R.id.tvCardExpireDate, sItem.cardExpiry)

                // A card with no cardholder name counts as invalid. It is never shown as selected,
                // its check is disabled, its row is dimmed to half alpha, and the error message is
                // shown only for it.
                val isCardInvalid = TextUtils.isEmpty(sItem.cardholderName)
                var isSelected = false

                if (isCardInvalid.not()) {
                    // Only the card whose id equals selectedCardId gets the checked state.
                    if (sItem.cardId == selectedCardId) {
                        isSelected = true
                    }
                }

                helper.getView<ImageView>(R.id.ivCardCheck).isSelected = isSelected
                helper.setGone(R.id.tvCardErrorMessage, isCardInvalid)
                helper.setEnabled(R.id.ivCardCheck, isCardInvalid.not())

                val alpha = if (isCardInvalid) 0.5f else 1.0f
                helper.setAlpha(R.id.tvCardNumber, alpha)
                helper.setAlpha(R.id.tvCardExpireDate, alpha)
                helper.setAlpha(R.id.ivCardCheck, alpha)
            }
        }

        cardListAdapter?.bindToRecyclerView(orderReviewBinding.paymentMethodInclude.rvCardList)
    }

    private fun initCashPaymentVisible() {
        // Both branches set all three views, so calling this again after mdsConfig changes leaves
        // no stale visibility. 3PR stores offer no cash option and show a note instead.
        if (EdtStore.is3prStore(mdsConfig?.storeType)) {
            orderReviewBinding.paymentMethodInclude.cashOutsideLayout.visibility = View.GONE
            orderReviewBinding.paymentMethodInclude.cashLayout.visibility = View.GONE
            orderReviewBinding.paymentMethodInclude.cashPaymentUnavailableNote.visibility = View.VISIBLE
        } else {
            orderReviewBinding.paymentMethodInclude.cashOutsideLayout.visibility = View.VISIBLE
            orderReviewBinding.paymentMethodInclude.cashLayout.visibility = View.VISIBLE
            orderReviewBinding.paymentMethodInclude.cashPaymentUnavailableNote.visibility = View.GONE
        }
    }

    private fun initCashPromotion(cash: PaymentConfig?) {
        // Same rules as the au PAY promotion: null config changes nothing, a blank message or
        // shouldBeDisplayed() false hides the block.
        cash?.let {
            val message = if (LanguageManager.isJp()) it.jpMessage else it.enMessage
            if (message.isNullOrBlank() || it.shouldBeDisplayed().not()) {
                orderReviewBinding.paymentMethodInclude.cashPromotionLayout.visibility = View.GONE
            } else {
                orderReviewBinding.paymentMethodInclude.cashPromotionLayout.visibility = View.VISIBLE
                orderReviewBinding.paymentMethodInclude.cashPromotion.text = message

                val cashPromotionIcon = orderReviewBinding.paymentMethodInclude.cashPromotionIcon
                if (cash.showIcon == true) {
                    cashPromotionIcon.visibility = View.VISIBLE
                } else {
                    cashPromotionIcon.visibility = View.GONE
                }
            }
        }
    }

    private fun initCreditCardPromotion(creditCard: PaymentConfig?) {
        // Same rules as the au PAY promotion, applied to the credit-card block.
        creditCard?.let {
            val message = if (LanguageManager.isJp()) it.jpMessage else it.enMessage

            if (message.isNullOrBlank() || it.shouldBeDisplayed().not()) {
                orderReviewBinding.paymentMethodInclude.creditCardPromotionLayout.visibility = View.GONE
            } else {
                orderReviewBinding.paymentMethodInclude.creditCardPromotionLayout.visibility = View.VISIBLE
                orderReviewBinding.paymentMethodInclude.creditCardPromotion.text = message

                val creditCardPromotionIcon = orderReviewBinding.paymentMethodInclude.creditCardPromotionIcon
                if (creditCard.showIcon == true) {
                    creditCardPromotionIcon.visibility = View.VISIBLE
                } else {
                    creditCardPromotionIcon.visibility = View.GONE
                }
            }
        }
    }

    private fun initDPayPromotion(dPay: PaymentConfig?) {
        // Same rules as the au PAY promotion, applied to the d払い block.
        dPay?.let {
            val message = if (LanguageManager.isJp()) it.jpMessage else it.enMessage
            if (message.isNullOrBlank() || it.shouldBeDisplayed().not()) {
                orderReviewBinding.paymentMethodInclude.dPayPromotionLayout.visibility = View.GONE
            } else {
                orderReviewBinding.paymentMethodInclude.dPayPromotionLayout.visibility = View.VISIBLE
                orderReviewBinding.paymentMethodInclude.dPayPromotion.text = message

                val dPayPromotionIcon = orderReviewBinding.paymentMethodInclude.dPayPromotionIcon
                if (dPay.showIcon == true) {
                    dPayPromotionIcon.visibility = View.VISIBLE
                } else {
                    dPayPromotionIcon.visibility = View.GONE
                }
            }
        }
    }

    private fun initDestinationAddress() {
        // A missing config or address sets null, which the TextView shows as empty.
        orderReviewBinding.destinationAddressName.text = mdsConfig?.address?.toDisplayName()
    }

}
