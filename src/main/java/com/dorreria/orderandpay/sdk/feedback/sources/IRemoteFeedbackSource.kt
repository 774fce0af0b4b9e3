/*
 * Retrofit endpoint that posts a feedback request, with an optional Authorization header, and
 * emits the parsed response as an RxJava Observable.
 */
package com.dorreria.orderandpay.sdk.feedback.sources

import com.dorreria.orderandpay.sdk.feedback.models.FeedbackRequest
import com.dorreria.orderandpay.sdk.feedback.models.FeedbackResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface IRemoteFeedbackSource {
    /**
     * The leading slash resolves this path from the host root, ignoring any path part of the base
     * URL.
     */
    @POST("/feedback/v1/feedback")
    fun submitFeedBack(@Header("Authorization") appTokenAuthorizationHeader: String?,
                       @Body feedbackRequest: FeedbackRequest): Observable<FeedbackResponse>
}
