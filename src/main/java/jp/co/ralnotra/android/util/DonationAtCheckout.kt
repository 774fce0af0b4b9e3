/*
 * Holds nullable enabled and expanded flags, each false unless given otherwise.
 */
package jp.co.ralnotra.android.util

class DonationAtCheckout(val enabled: Boolean? = false, val expanded: Boolean? = false)
