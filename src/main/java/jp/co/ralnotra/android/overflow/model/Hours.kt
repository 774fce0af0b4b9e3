/*
 * Pairs a fixed start value with an end value that can be reassigned.
 */
package jp.co.ralnotra.android.overflow.model

data class Hours(val start: Int, var end: Int)
