/*
 * Enumerates order failure cases, each carrying a numeric raw code from 0 to 6 in declaration
 * order.
 */
package jp.co.ralnotra.android.overflow.model

enum class McdOrdError(var raw: Int) {
    getDeliveryOrderUseResvSlotFailed(raw = 0),
    getDeliveryOrderCreateAdmsFailed(raw = 1),
    unrecognized(raw = 2),
    timeOut(raw = 3),
    timeOutGettingAuthorizedOrder(raw = 4),
    creditCard3DSFailed(raw = 5),
    getDeliveryOrderOutsideLateNightArea(raw = 6);
}
