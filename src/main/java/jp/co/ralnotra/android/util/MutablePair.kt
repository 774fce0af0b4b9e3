package jp.co.ralnotra.android.util

/** A pair whose two values can be changed in place. */
data class MutablePair<A, B>(var first: A, var second: B)
