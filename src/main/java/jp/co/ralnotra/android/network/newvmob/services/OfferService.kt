/*
 * Declares Retrofit suspend endpoints for offers: content tags by code, a filtered and ordered
 * offer list, and an offer's terms and conditions. All of them use CONSUMER authentication with
 * the access token and return a list wrapped in a Response.
 */
package jp.co.ralnotra.android.network.newvmob.services

import co.braviria.sdk.authentication.model.RequestAuthenticationType
import jp.co.ralnotra.android.network.newvmob.model.PlxContentTag
import jp.co.ralnotra.android.network.newvmob.model.PlxOffer
import jp.co.ralnotra.android.network.newvmob.model.PlxOfferTnc
import jp.co.ralnotra.android.network.newvmob.model.RequestMeta
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface OfferService {
    @GET("contentTags")
    @RequestMeta(
        authenticationType = RequestAuthenticationType.CONSUMER,
        needAccessToken = true,
        needRefreshToken = false
    )
    suspend fun getContentTags(
        @Query("tagCode") tagCode: String
    ): Response<List<PlxContentTag>>

    /**
     * All nine parameters are non-null, so every call sends each one, URL-encoded, in declaration
     * order. For example, offset = 20 and limit = 10 start the query as offers?offset=20&limit=10,
     * and the Booleans are written as true or false.
     */
    @GET("offers")
    @RequestMeta(
        authenticationType = RequestAuthenticationType.CONSUMER,
        needAccessToken = true,
        needRefreshToken = false
    )
    suspend fun getOffers(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("ignoreDailyTimeFilter") ignoreDailyTimeFilter: Boolean,
        @Query("orderBy") orderBy: String,
        @Query("orderDirection") orderDirection: String,
        @Query("ignoreDayFilter") ignoreDayFilter: Boolean,
        @Query("isRankedSearch") isRankedSearch: Boolean,
        @Query("tagExpression") tagExpression: String,
        @Query("fields") fields: String
    ): Response<List<PlxOffer>>

    /**
     * offerId is an Int path segment, and the reply is parsed as a list of PlxOfferTnc rather than
     * a single object.
     */
    @GET("offers/{offerId}/termsAndConditions")
    @RequestMeta(
        authenticationType = RequestAuthenticationType.CONSUMER,
        needAccessToken = true,
        needRefreshToken = false
    )
    suspend fun getTermsAndConditions(
        @Path("offerId") offerId: Int
    ): Response<List<PlxOfferTnc>>
}
