package jp.co.ralnotra.android.kotlinx

import android.os.Bundle

/** The int stored under key, or null when the bundle holds no value under it. */
fun Bundle.getOptionalInt(key: String): Int? = if (containsKey(key)) getInt(key) else null
