/*
 * Pairs an operation's ACTION and its success flag with an optional address.
 */
package jp.co.ralnotra.android.mds

import jp.co.ralnotra.android.model.mds.Address

class OperationState (val action: ACTION, val success: Boolean, val address: Address? = null)
