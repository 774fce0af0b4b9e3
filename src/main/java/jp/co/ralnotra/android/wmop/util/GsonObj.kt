/*
 * Holds one Gson instance, created on first access and then reused.
 */
package jp.co.ralnotra.android.wmop.util

import com.google.gson.Gson

object GsonObj {
    val gson : Gson by lazy {
        Gson()
    }
}
