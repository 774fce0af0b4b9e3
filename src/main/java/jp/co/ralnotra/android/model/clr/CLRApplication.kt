/*
 * Pairs each application kind with the string value kept for it.
 */
package jp.co.ralnotra.android.model.clr

enum class CLRApplication(val value: String) {
    INSTORE("InStore"),
    MOP("MOP"),
}
