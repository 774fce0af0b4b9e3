/*
 * Fetches content tags, one batch of offers and an offer's terms through the offer service, and
 * returns each outcome as a Results value. The private constants fix the offer query: weighting
 * order, descending direction, a tag expression and the fields to request. Every method follows
 * the same pattern. A successful body is wrapped with Results.success, any other response goes to
 * handleError, and any thrown exception becomes Results.failure.
 */
package jp.co.ralnotra.android.network.newvmob.repositorys

import jp.co.ralnotra.android.network.newvmob.clients.OfferClient
import jp.co.ralnotra.android.network.newvmob.model.PlxContentTag
import jp.co.ralnotra.android.network.newvmob.model.PlxOffer
import jp.co.ralnotra.android.network.newvmob.model.PlxOfferTnc
import jp.co.ralnotra.android.wmop.network.Results

object OfferRepository : BaseVmobRepository() {
    private const val ORDER_BY = "Weighting"
    private const val ORDER_DIRECTION = "desc"
    private const val TAG_CODE = "Daily"
    private const val TAG_EXPRESSION = "(NOT kazasu_content)"
    /**
     * Comma-separated list, passed as the last argument of the offer request.
     */
    private const val FIELDS = "isRespawningOffer,id,isReward,startDate,redemptionCount,termsAndConditions,description,sortOrder,daysOfWeek,title,offerInstanceUniqueId,respawnsInDays,contentTagReferenceCodes,extendedData,endDate,image,weighting,dailyStartTime,dailyEndTime"

    /**
     * Fixed at 300 and used as the limit of the single offer request; getOffers makes no further
     * calls for more results.
     */
    private fun limitPerCall(): Int {
        return 300
    }

    /**
     * Asks only for tags matching the TAG_CODE value.
     */
    suspend fun getContentTags(): Results<List<PlxContentTag>> = try {
        val response = OfferClient.service.getContentTags(
            TAG_CODE
        )
        if (response.isSuccessful) Results.success(response.body() ?: Unit) as Results<List<PlxContentTag>>
        else response.handleError()
    } catch (e: Exception) {
        Results.failure(e)
    }

    suspend fun getOffers(): Results<List<PlxOffer>?> = try {
        // Arguments are positional and must match the service's parameter order, so swapping the
        // two false flags or the two strings would change the query without a compile error.
        val response = OfferClient.service.getOffers(
            0,
            limitPerCall(),
            true,
            ORDER_BY,
            ORDER_DIRECTION,
            false,
            false,
            TAG_EXPRESSION,
            FIELDS
        )
        if (response.isSuccessful) Results.success(response.body() ?: Unit) as Results<List<PlxOffer>?>
        else response.handleError()
    } catch (e: Exception) {
        Results.failure(e)
    }

    suspend fun getTermsAndConditions(offerId: Int): Results<List<PlxOfferTnc>> = try {
        val response = OfferClient.service.getTermsAndConditions(offerId)
        // As elsewhere, a null body becomes Unit under an unchecked cast.
        if (response.isSuccessful) Results.success(response.body() ?: Unit) as Results<List<PlxOfferTnc>>
        else response.handleError()
    } catch (e: Exception) {
        Results.failure(e)
    }
}
