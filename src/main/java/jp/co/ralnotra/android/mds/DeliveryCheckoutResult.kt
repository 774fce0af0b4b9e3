/*
 * Defines three outcome values for a checkout result, visible only within this module.
 */
package jp.co.ralnotra.android.mds

internal enum class DeliveryCheckoutResult {
    success, error, cancelled
}
