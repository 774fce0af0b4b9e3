/*
 * Dialog variants; SorryDialogFragment picks its title and message by these.
 */
package jp.co.ralnotra.android.mds

enum class Type {

    mdsOrderCancelled,
    mdsOrderRefunded,
    mdsCreateAdmsFailed
}
