/*
 * Formats a cent amount as a two-decimal string.
 */
@file:JvmName("PaymentsUtilKt")

package jp.co.ralnotra.android.overflow.utils.googlepay

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * For example, 12345 becomes 123.45.
 */
fun Long.centsToString(): String =
    BigDecimal(this).divide(PaymentsUtil.CENTS).setScale(2, RoundingMode.HALF_EVEN).toString()
