/*
 * Sends one feedback item to the remote feedback source. It builds the request from the shared SDK
 * configuration's app token and customer, then reports the outcome through the CallBackResult.
 */
package com.dorreria.orderandpay.sdk.feedback

import android.annotation.SuppressLint

import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.ServerErrorHander
import com.dorreria.orderandpay.sdk.feedback.models.FeedbackItem
import com.dorreria.orderandpay.sdk.feedback.models.FeedbackRequest
import com.dorreria.orderandpay.sdk.feedback.models.FeedbackResponse
import com.dorreria.orderandpay.sdk.feedback.sources.IRemoteFeedbackSource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class FeedbackRepository @Inject constructor(
    private val feedbackRemoteSource: IRemoteFeedbackSource
) {

    /**
     * CheckResult is suppressed because the returned Disposable is discarded, so the callback is
     * the only way the result comes back.
     */
    @SuppressLint("CheckResult")
    fun submitFeedBack(
        feedbackItem: FeedbackItem,
        result: CallBackResult
    ) {
        // The token and customer are read from the singleton on every call, so a configuration
        // change applies to the next submission.
        val authorization = "bearer ${DorreriaOrderPay.sharedInstance().configurationProvider.appToken}"
        val customer = DorreriaOrderPay.sharedInstance().configurationProvider.customer
        // The request body holds a list, so the single item is wrapped in a one-element list.
        val items = mutableListOf(feedbackItem)
        val request = FeedbackRequest(items, customer)
        // The call runs on the IO scheduler, and both the success and failure callbacks run on the
        // Android main thread.
        feedbackRemoteSource.submitFeedBack(
            authorization,
            request
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                result.success(it)
            }, {
                // Errors pass through ServerErrorHander before they reach the callback.
                result.failure(ServerErrorHander.handle(it))
            })
    }

}
