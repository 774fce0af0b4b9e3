/*
 * Callback a host implements to receive the resume-delivery-order action.
 */
package jp.co.ralnotra.android.view.home

interface HomeMopBannerDelegate {
    fun onClickResumeDeliveryOrder()
}
