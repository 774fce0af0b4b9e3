/*
 * Injectable entry point for feedback that passes each submission and its callback unchanged to
 * FeedbackRepository, which makes the network call and reports the result.
 */
package com.dorreria.orderandpay.sdk.feedback

import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.feedback.models.FeedbackItem
import com.dorreria.orderandpay.sdk.feedback.models.FeedbackResponse

import javax.inject.Inject

class FeedbackProvider @Inject constructor(
    private val feedbackRepository: FeedbackRepository
) {

        fun submitFeedBack(feedbackItem: FeedbackItem, result: CallBackResult) {

        feedbackRepository.submitFeedBack(feedbackItem, result)
    }

}
