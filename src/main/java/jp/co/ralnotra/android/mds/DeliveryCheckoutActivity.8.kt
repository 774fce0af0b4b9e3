package jp.co.ralnotra.android.mds

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.norvenor.common.utils.LineEndClickableSpan
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.UserTagCache
import jp.co.ralnotra.android.databinding.ActivityDeliveryCheckoutBinding
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.view.mmr.MMRCheckoutViewModelDelegate
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.wmop.model.proto.McdApi

class DeliveryCheckoutActivity: BaseAppCompatActivity(), MMRCheckoutViewModelDelegate {

    companion object {
        fun start(context: Context?, store: McdApi.Store?, mdsConfig: MdsConfig?, isFromPlp: Boolean = false) {
            // A null context makes this a no-op.
            context ?: return
            val intent = Intent(context, DeliveryCheckoutActivity::class.java).apply {
                putExtra("mds_config", mdsConfig)
                // The store travels as its serialized bytes; when it is null the extra is left out
                // entirely.
                store?.let {
                    putExtra("PARAM_NAME_STORE", it.toByteArray())
                }
                putExtra("from_mds_plp", isFromPlp)
            }

            context.startActivity(intent)
        }

    }

    /**
     * The touch listener never calls performClick; it only observes the event and passes it on.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initNotesBelowCashPaymentAndEdt() {
        // A null mdsConfig fails the == true check and hides both notes.
        if (mdsConfig?.isImmediateOrder == true && !UserTagCache.isReject3PrUser && EdtStore.isHybridStore(mdsConfig?.storeType)) {
            // Exactly one of the two notes is visible in this branch.
            if (UserTagCache.isPreOrderPaidByCash) {
                orderReviewBinding.noteBelowEdt.visibility = View.VISIBLE
                orderReviewBinding.paymentMethodInclude.noteBelowCashPayment.visibility = View.GONE
            }else {
                orderReviewBinding.noteBelowEdt.visibility = View.GONE
                orderReviewBinding.paymentMethodInclude.noteBelowCashPayment.visibility = View.VISIBLE
                val span = object : LineEndClickableSpan() {
                    override fun onTextClick(widget: View) {
                        MdsBottomWebFragment.show(
                            supportFragmentManager,
                            getString(
                                R.string.mds_cash_delivery_view_detail_title
                            ),
                            getString(
                                R.string.mds_url_cash_delivery_detail
                            )
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = true
                        // Other languages keep the default typeface; only the underline changes.
                        if (LanguageManager.isJp()) {
                            ds.typeface = ResourcesCompat.getFont(
                                this@DeliveryCheckoutActivity,
                                R.font.noto_sans_jp_demilight
                            )
                        }
                    }
                }
                orderReviewBinding.paymentMethodInclude.noteBelowCashPayment.text = getNoteBelowCashPayment(false, span)
                // Without LinkMovementMethod the ClickableSpan never receives clicks.
                orderReviewBinding.paymentMethodInclude.noteBelowCashPayment.movementMethod =
                    LinkMovementMethod.getInstance()
                // Remembers where the touch was released so the span knows the click position
                orderReviewBinding.paymentMethodInclude.noteBelowCashPayment.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        // The touch listener runs before the view's own touch handling, so these
                        // coordinates are set before onTextClick fires for the same release.
                        span.lastClickX = event.x.toInt()
                        span.lastClickY = event.y.toInt()
                    }
                    // Returning false leaves the event unconsumed, so the movement method still
                    // dispatches the span's click; this listener only records the position.
                    return@setOnTouchListener false
                }
                fixNoteLineFeed(orderReviewBinding.paymentMethodInclude.noteBelowCashPayment, span)
            }
        } else {
            orderReviewBinding.noteBelowEdt.visibility = View.GONE
            orderReviewBinding.paymentMethodInclude.noteBelowCashPayment.visibility = View.GONE
        }
    }

    private lateinit var orderReviewBinding: ActivityDeliveryCheckoutBinding
    private var mdsConfig: MdsConfig? = null
}
