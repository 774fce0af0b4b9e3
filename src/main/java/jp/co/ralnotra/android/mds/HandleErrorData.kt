/*
 * Holds a mutable error title and message pair.
 */
package jp.co.ralnotra.android.mds

data class HandleErrorData(var title: String, var message: String)
