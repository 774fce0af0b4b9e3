/*
 * Enumerates three action kinds: SAVE, UPDATE and DELETE.
 */
package jp.co.ralnotra.android.mds

enum class ACTION {
    SAVE, UPDATE, DELETE
}
