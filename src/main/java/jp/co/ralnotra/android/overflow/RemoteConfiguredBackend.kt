/*
 * Names the two backend values as lowercase raw strings matching their constants.
 */
package jp.co.ralnotra.android.overflow

enum class RemoteConfiguredBackend(var raw: String) {
    mop("mop"),
    wmop("wmop");
}
