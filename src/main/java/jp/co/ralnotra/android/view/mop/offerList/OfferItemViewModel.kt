/*
 * Formats one store offer for a list item. bind stores the offer, and every getter reads it.
 * isOfferDisabled combines the offer's flags, the shared Cart state and the current time of day to
 * decide whether the item can be chosen.
 */
package jp.co.ralnotra.android.view.mop.offerList

import androidx.lifecycle.ViewModel
import com.dorreria.orderandpay.sdk.stores.models.Offer
import java.util.Date
import java.util.Locale
import jp.co.ralnotra.android.kotlinx.getImageUrl
import jp.co.ralnotra.android.kotlinx.isPlxOffer
import jp.co.ralnotra.android.util.DateUtil
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.Cart.CartConstants
import jp.co.ralnotra.android.view.mop.commons.DateFormat
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.mop.utils.Utils
import org.joda.time.DateTime

class OfferItemViewModel : ViewModel() {

    /**
     * Set only by bind. Because the property is lateinit, calling any getter before bind throws.
     */
    private lateinit var offer: Offer

    fun bind(offer : Offer) {
        this.offer = offer
    }

    fun getType() : String {
        return this.offer.offerType;
    }

    fun getName() : String {
        return this.offer.name;
    }

    fun getPrice() : String {
        return if (this.offer.offerPrice == null || this.offer.offerPrice.isEmpty()) "0" else {
            CommonUtils.getFormattedAmount(this.offer.offerPrice.replace("\uffe5", "").toInt());
        }
    }

    fun getDescription() : String{
        return this.offer.contentDescription;
    }

    fun getExpirationDate() : String{

        // English users get the server pattern reformatted with Locale.US. Everyone else gets
        // endDate parsed by Joda DateTime and passed to DateUtil.formatJST.
        if (LanguageManager.isEnglish()){
            return Utils.formatDate(this.offer.endDate,
                DateFormat.OFFERS_SERVER_DATE_TIME.raw,
                DateFormat.COUPON_DATE_TIME_ENGLISH.raw,
                Locale.US)
        }
        return DateUtil.formatJST(DateTime(this.offer.endDate).toDate())
    }

    fun getDailyTime() : String {
        if (offer.dailyStartTime != null && offer.dailyEndTime != null){
            // Both values are minutes since midnight. parseInt throws on non-numeric text.
            return Utils.convertMinutesToHoursAndMinutes(Integer.parseInt(offer.dailyStartTime))
                    .toString() + " \u301c " +
                    Utils.convertMinutesToHoursAndMinutes(Integer.parseInt(offer.dailyEndTime))
                        .toString()
        }else{
            return "";
        }
    }

    fun getImage(width: Int, height: Int) : String?{
        return this.offer.getImageUrl(width, height);
    }

    /**
     * Checks run in order and the first match returns true.
     */
    fun isOfferDisabled() : Boolean {

        if(!this.offer.isActive){
            return true;
        }

        if (!this.offer.isRepeatable) {
            val cart = Cart.sharedInstance()
            if (cart.isOfferIsUsedInCartBefore(offer.id)) {
                return true;
            }

        }

        if (this.offer.isRepeatable) {
            val cart = Cart.sharedInstance()
            // The cap depends on isPlxOffer. Reaching the cap exactly already disables the offer.
            if (cart.getOfferQuantityByOfferId(offer.id) >= CartConstants.getMaxIndividualOffersCount(offer.isPlxOffer)) {
                return true;
            }
        }

        // disable if active time not current
        if (offer.dailyStartTime != null && offer.dailyEndTime != null){
            val startTime = offer.dailyStartTime!!.toIntOrNull()
            val endTime = offer.dailyEndTime!!.toIntOrNull()

            if (startTime != null && endTime != null){
                val currentSeconds = DateTime().secondOfDay

                // Minutes are scaled to seconds. With 540 and 1020, the offer is enabled only
                // strictly between 32400 and 61200 seconds, so 09:00:00 itself is disabled.
                // Non-numeric times skip this check.
                if (currentSeconds <= startTime * 60 || currentSeconds >= endTime * 60){
                    return true
                }
            }
        }

        return false;
    }
}
