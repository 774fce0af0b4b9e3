/*
 * Distinguishes two opt-in outcomes: already opted in before, or opted in now.
 */
package jp.co.ralnotra.android.model.mmr

enum class OptInStatus {
    ALREADY_OPTED_IN,
    NEWLY_OPTED_IN,
}
