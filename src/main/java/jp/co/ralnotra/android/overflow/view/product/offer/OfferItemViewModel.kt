package jp.co.ralnotra.android.overflow.view.product.offer

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.dorreria.orderandpay.sdk.stores.models.Offer
import com.dorreria.orderandpay.sdk.stores.models.Store
import java.util.Date
import java.util.Locale
import jp.co.ralnotra.android.job.MaxQtyMcdCoup
import jp.co.ralnotra.android.kotlinx.getImageUrl
import jp.co.ralnotra.android.kotlinx.isCLRKodoReward
import jp.co.ralnotra.android.kotlinx.isCreatedByMcdCoupon
import jp.co.ralnotra.android.kotlinx.isPlxOffer
import jp.co.ralnotra.android.model.Coupon
import jp.co.ralnotra.android.util.DateUtil
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartConstants
import jp.co.ralnotra.android.view.mop.commons.DateFormat
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.mop.utils.Utils
import org.joda.time.DateTime
import unnamed.OpenStatus
import unnamed.openStatus

/**
 * Base view model for displaying an [com.dorreria.orderandpay.sdk.stores.models.Offer] item.
 */
open class OfferItemViewModel : ViewModel() {

    /**
     * Set by bind; any getter called before bind throws because this is lateinit.
     */
    protected lateinit var offer: Offer
    protected var store: Store? = null

    var offerCoupon: Coupon? = null

    fun bind(offer: Offer, store: Store?) {
        this.offer = offer
        this.store = store
    }

    /** Shows offer content description */
    fun getDescription() = offer.contentDescription

    /** Shows offer price with the coupon's symbol after the price */
    fun getPrice(): String {
        // A null or empty price shows "0", while an unparseable one shows "~".
        if (offer.offerPrice.isNullOrEmpty()) return "0"
        val pVal = MopUtil.extractPriceValue(offer.offerPrice).takeIf { it.isValid }
            ?: return "~"
        return CommonUtils.getFormattedAmount(pVal.value) + (offerCoupon?.symbolAfterPrice ?: "")
    }

    /** Shows offer type */
    fun getType() = offer.offerType

    /** Shows offer image */
    fun getImage(width: Int, height: Int) = offer.getImageUrl(width, height)

    /**
     * Only the first line of a CRLF-separated name is shown, so "A\r\nB" becomes "A".
     */
    fun getName() = offer.name.let { name ->
        if (!TextUtils.isEmpty(name) && name.contains("\r\n")) {
            val names = name.split("\r\n")
            if (names.isNotEmpty())
                names[0] else name
        } else name
    }

    /** Get raw image url */
    fun getRawImage() = offer.image

    /** Get daily time range */
    fun getDailyTime(): String {
        // A start of exactly "00:00" is blanked, so the range then reads "〜end".
        val startTime =
            offer.dailyStartTime?.let { minute ->
                Utils.convertMinutesToHoursAndMinutes(minute.toInt()).let { time ->
                    if (time == "00:00") "" else time
                }
            } ?: ""
        val endTime =
            offer.dailyEndTime?.let { minute ->
                Utils.convertMinutesToHoursAndMinutes(minute.toInt()).let { time ->
                    time
                }
            } ?: ""

        // If only one side is present, the other side is left blank around "〜".
        return when {
            startTime.isEmpty() && endTime.isEmpty() -> ""
            else -> "${startTime}〜$endTime"
        }
    }

    /**
     * English uses an explicit English-locale pattern, and other languages use the JST formatter.
     */
    fun getExpirationDate(): String = if (offer.endDate.isNullOrEmpty()) ""
    else if (LanguageManager.isEnglish()) {
        DateTime(offer.endDate).toString(DateFormat.COUPON_DATE_TIME_ENGLISH.raw, Locale.ENGLISH)
    } else DateUtil.formatJST(DateTime(offer.endDate).toDate())


    /**
     * Checks if offer is disabled
     */

    open fun isOfferDisabled(isMMROffer: Boolean = false): Boolean {

        //Checking store is off status
        store?.let {
            // A closed store disables every offer before any cart or time check runs.
            if (it.openStatus() == OpenStatus.closed) return true
        }

        //If offer is not active, it is disabled
        if (offer.isActive == false) return true

        //CLR Kodo rewards are looked up in the cart by instance id, other offers by offer id
        val isCLRAlreadyInTheCart =
            if (offer.isCLRKodoReward()) Cart.sharedInstance()
                .getOfferQuantityByOfferInstanceId(offer.offerInstanceUniqueId ?: "") > 0
            else
                Cart.sharedInstance().isOfferIsUsedInCartBefore(offer.id)


        //If the offer is not repeatable and already in the cart, it is disabled
        if (offer.isRepeatable == false && isCLRAlreadyInTheCart) return true

        //Max-qty checks for repeatable coupons, skipped for MMR offers
        if (!isMMROffer) {
            //For repeatable CLR Kodo Coupons maxQty based on the instance id
            if (offer.isRepeatable == true && offer.isCLRKodoReward()) {
                // A repeatable CLR Kodo reward is disabled once its quantity in the cart, counted
                // by instance id, reaches the per-instance maximum.
                if (Cart.sharedInstance()
                        .getOfferQuantityByOfferInstanceId(offer.offerInstanceUniqueId ?: "") >=
                    MaxQtyMcdCoup.getOfferMaxQty(offer.offerInstanceUniqueId)
                )
                    return true
            } else
            //For Mcd coupons maxQty based on the offer-id
                if (offer.isRepeatable == true && offer.isCreatedByMcdCoupon())
                    // Cart quantity here is counted by offer id, while the limit is looked up by
                    // instance id.
                    if (Cart.sharedInstance()
                            .getOfferQuantityByOfferId(offer.id) >=
                        MaxQtyMcdCoup.getOfferMaxQty(offer.offerInstanceUniqueId)
                    )
                        return true

            //For PLX offers maxQty based on the offer-id
            if (offer.isRepeatable == true && offer.isPlxOffer)
                if (Cart.sharedInstance()
                        .getOfferQuantityByOfferId(offer.id) >= CartConstants.maxIndividualOffersCount
                )
                    return true
        }

        //check offers start/end time
        val now = Date()

        val dailyStartTime = offer.dailyStartTime
        val dailyEndTime = offer.dailyEndTime
        if (dailyStartTime != null && dailyEndTime != null) {

            val start = dailyStartTime.toString().toIntOrNull()
            val end = dailyEndTime.toString().toIntOrNull()
            val nowSecond = DateTime(now).secondOfDay

            // Unparseable daily times leave the offer enabled.
            if (start == null || end == null)
                return false

            // When end precedes start, the window wraps, and the offer is enabled if now is after
            // start or before end.
            if (end < start) {
                return !(nowSecond > start * 60 || nowSecond < end * 60)
            } else {
                // Otherwise it is enabled only strictly between start and end, so both boundary
                // instants disable it.
                return !(nowSecond > start * 60 && nowSecond < end * 60)
            }
        }

        // Offers without both daily times are never disabled by time.
        return false
    }

}
