/*
 * Shows the bag fee dialog when the checkout's bag data has a product, choosing the dialog flags
 * and the confirm and cancel actions by bag type.
 */
package jp.co.ralnotra.android.overflow.view.order

import jp.co.ralnotra.android.view.mop.utils.BagManager

internal fun OrderCheckoutActivity.showBagFees() {
    // A null view model, bag manager or bag data makes the chain null, not true, so no dialog is
    // shown.
    if (orderCheckoutViewModel?.bagManager?.bagData?.hasProduct() != true) {
        return
    }

    // For national launch bags, confirming opens the size and quantity choice with bags
    // initialised as true, and cancelling restores the choose button with bags initialised as
    // false.
    if (orderCheckoutViewModel?.bagManager?.bagData?.bagType == BagManager.BagType.NATIONAL_LAUNCH) {
        showBagFeeDialog(false, true, confirmAction = {
            orderReviewBinding.pickUpTypeLayoutInclude.bagView.chooseNationalLaunchSizeAndQuantity()
            initNationalLaunchBags(true)
        }, cancelAction = {
            orderReviewBinding.pickUpTypeLayoutInclude.bagView.showNationalLaunchChooseButton()
            initNationalLaunchBags(false)
        })
    } else {
        // True only for the PLASTIC type; on this branch, cancelling restores the choose button
        // without initialising bags again.
        val isLaunchNationAvailableAtAnyLocation: Boolean =
                orderCheckoutViewModel?.bagManager?.bagData?.bagType == BagManager.BagType.PLASTIC
        showBagFeeDialog(
                isLaunchNationAvailableAtAnyLocation,
                false,
                confirmAction = {
                    orderReviewBinding.pickUpTypeLayoutInclude.bagView.chooseSizeAndQuantity(isLaunchNationAvailableAtAnyLocation)
                    initBags(isLaunchNationAvailableAtAnyLocation)
                }, cancelAction = {
            orderReviewBinding.pickUpTypeLayoutInclude.bagView.showChooseButton(isLaunchNationAvailableAtAnyLocation)
        })
    }
}
