/*
 * Serializable holder for a server error's code, location, reason, message and title.
 */
package jp.co.ralnotra.android.network.mop

import java.io.Serializable

class MopServerError (var errorCode: String?, var location: String?, var reason: String?, var message: String?, var title: String?) : Serializable
