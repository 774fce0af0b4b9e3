package jp.co.ralnotra.android.overflow.view.order

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.orders.models.Card
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityOrderCheckoutNewBinding
import jp.co.ralnotra.android.model.PaymentConfig
import jp.co.ralnotra.android.overflow.model.Menu
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.commons.CardProvider
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.wmop.model.proto.McdApi

class OrderCheckoutActivity : BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {

    companion object {

        private const val PARAM_NAME_STORE = "PARAM_NAME_STORE"

        /**
         * A null context makes this a silent no-op. The store is passed as its serialized bytes
         * and is put in the intent only when non-null.
         */
        fun start(
            context: Context?,
            store: McdApi.Store?,
            menu: Menu?
        ) {
            context ?: return

            val intent = Intent(context, OrderCheckoutActivity::class.java)
            store?.also { intent.putExtra(PARAM_NAME_STORE, it.toByteArray()) }
            context.startActivity(intent)
        }
    }

    private var selectedCardId = ""

    internal lateinit var orderReviewBinding: ActivityOrderCheckoutNewBinding
    internal var orderCheckoutViewModel: OrderCheckoutViewModel? = null

    private var cardListAdapter: BaseQuickAdapter<Card, BaseViewHolder>? = null

    /**
     * A null config returns before touching the layout, so it keeps whatever visibility it already
     * had.
     */
    private fun initAuPayPromotion(auPay: PaymentConfig?) {
        auPay ?: return
        val body = if (LanguageManager.isJp()) auPay.jpMessage else auPay.enMessage
        // The layout is hidden when the message for the current language is null or blank, even if
        // shouldBeDisplayed() allows it.
        if (body.isNullOrBlank() || !auPay.shouldBeDisplayed()) {
            orderReviewBinding.paymentMethodInclude.auPayPromotionLayout.isVisible = false
            return
        } else {
            orderReviewBinding.paymentMethodInclude.auPayPromotionLayout.isVisible = true
            orderReviewBinding.paymentMethodInclude.auPayPromotion.text = body
            // A null showIcon hides the icon; only an explicit true shows it.
            orderReviewBinding.paymentMethodInclude.auPayPromotionIcon.isVisible = auPay.showIcon == true
        }
    }

    /**
     * The cart check and quantity refresh run before the bag view is built from bagData.
     */
    internal fun initBags(isNeedToSetPlasticToOneByDefault: Boolean = false) {
        orderCheckoutViewModel?.checkBagsInCart()
        updateBagsQuantity()
        orderCheckoutViewModel?.bagManager?.bagData?.also {
            orderReviewBinding.pickUpTypeLayoutInclude.bagView.initBagView(it)
        }

        // Minus does nothing until an order item is stored for the chosen small bag kind.
        orderReviewBinding.pickUpTypeLayoutInclude.bagView.setSmallMinusClickListener { isPlasticBag, tvQuantity, ivMinusQuantity, ivPlusQuantity ->
            (if (isPlasticBag) orderCheckoutViewModel?.smallPlasticOrderItem else orderCheckoutViewModel?.smallOrderItem)?.also {
                deductQuantity(
                    tvQuantity,
                    ivMinusQuantity,
                    ivPlusQuantity,
                    it,
                    isBags = true
                )
            }
        }

        // The first callback runs when no item exists yet. The second one raises the quantity of
        // the stored item.
        orderReviewBinding.pickUpTypeLayoutInclude.bagView.setSmallPlusClickListener(
            { isPlastic, tvQuantity, ivMinusQuantity ->
                orderCheckoutViewModel?.bagManager?.bagData?.small?.also {
                    addToCart(it) { orderItem, isAdded ->
                        if (isPlastic) {
                            orderCheckoutViewModel?.smallPlasticOrderItem = orderItem
                        } else {
                            orderCheckoutViewModel?.smallOrderItem = orderItem
                        }

                        // The view shows 1 and minus is enabled only when the callback reports the
                        // item as added. The returned item is stored either way.
                        if (isAdded) {
                            tvQuantity.text = "1"
                            ivMinusQuantity.isEnabled = true
                        }
                    }
                }
            },
            { isPlastic, tvQuantity, ivMinusQuantity, ivPlusQuantity ->
                (if (isPlastic) orderCheckoutViewModel?.smallPlasticOrderItem else orderCheckoutViewModel?.smallOrderItem)?.also {
                    addQuantity(
                        tvQuantity,
                        ivMinusQuantity,
                        ivPlusQuantity,
                        it,
                        isBags = true
                    )
                }
            }
        )

        orderReviewBinding.pickUpTypeLayoutInclude.bagView.setLargeMinusClickListener { tvQuantity, ivMinusQuantity,
                                                                                        ivPlusQuantity ->
            orderCheckoutViewModel?.largeOrderItem?.also {
                deductQuantity(
                    tvQuantity,
                    ivMinusQuantity,
                    ivPlusQuantity,
                    it,
                    isBags = true
                )
            }
        }

        orderReviewBinding.pickUpTypeLayoutInclude.bagView.setLargePlusClickListener({ tvQuantity, ivMinusQuantity ->
            orderCheckoutViewModel?.bagManager?.bagData?.large?.also {
                addToCart(it) { orderItem, isAdHoc ->
                    orderCheckoutViewModel?.largeOrderItem = orderItem
                    if (isAdHoc) {
                        tvQuantity.text = 1.toString()
                        ivMinusQuantity.isEnabled = true
                    }
                }
            }
        }, { tvQuantity, ivMinusQuantity, ivPlusQuantity ->
            orderCheckoutViewModel?.largeOrderItem?.also {
                addQuantity(tvQuantity, ivMinusQuantity, ivPlusQuantity, it, isBags = true)
            }
        })

        // This runs after all listeners are registered.
        setDefaultPlasticBagQuantityIfNeeded(isNeedToSetPlasticToOneByDefault)
    }

    private fun initCard() {
        cardListAdapter = object :
            BaseQuickAdapter<Card, BaseViewHolder>(R.layout.layout_order_review_card_item, null) {
            override fun convert(helper: BaseViewHolder, item: Card?) {
                // A card without a number leaves the number and brand icon views as they were.
                if (item == null) return
                item.cardNumber?.also { cardNumber ->
                    val cardProvider = CardProvider.getCardProviderByNumber(cardNumber)
                    helper.setText(R.id.tvCardNumber, CommonUtils.addMaskToCardNumber(cardNumber))
                    cardProvider?.drawable?.also {
                        helper.setImageDrawable(R.id.ivCardDrawable, it)
                    }
                }
                helper.setText(R.id.tvCardExpireDate, item.cardExpiry)
                // The check mark is driven only by equality with selectedCardId, so changing the
                // selection needs a rebind to show.
                helper.getView<ImageView>(R.id.ivCardCheck).isSelected =
                    item.cardId == selectedCardId
            }
        }
        cardListAdapter?.bindToRecyclerView(orderReviewBinding.paymentMethodInclude.rvCardList)
    }

    /**
     * Same rules as the au PAY promotion: a null config leaves the layout unchanged, and a blank
     * message or shouldBeDisplayed() false hides it.
     */
    private fun initCreditCardPromotion(creditCard: PaymentConfig?) {
        creditCard ?: return
        val body = if (LanguageManager.isJp()) creditCard.jpMessage else creditCard.enMessage
        if (body.isNullOrBlank() || !creditCard.shouldBeDisplayed()) {
            orderReviewBinding.paymentMethodInclude.creditCardPromotionLayout.isVisible = false
            return
        } else {
            orderReviewBinding.paymentMethodInclude.creditCardPromotionLayout.isVisible = true
            orderReviewBinding.paymentMethodInclude.creditCardPromotion.text = body
            orderReviewBinding.paymentMethodInclude.creditCardPromotionIcon.isVisible = creditCard.showIcon == true
        }
    }

    /**
     * Same rules as the au PAY promotion: a null config leaves the layout unchanged, and a blank
     * message or shouldBeDisplayed() false hides it.
     */
    private fun initDPayPromotion(dPay: PaymentConfig?) {
        dPay ?: return
        val body = if (LanguageManager.isJp()) dPay.jpMessage else dPay.enMessage
        if (body.isNullOrBlank() || !dPay.shouldBeDisplayed()) {
            orderReviewBinding.paymentMethodInclude.dPayPromotionLayout.isVisible = false
            return
        } else {
            orderReviewBinding.paymentMethodInclude.dPayPromotionLayout.isVisible = true
            orderReviewBinding.paymentMethodInclude.dPayPromotion.text = body
            orderReviewBinding.paymentMethodInclude.dPayPromotionIcon.isVisible = dPay.showIcon == true
        }
    }
}
