/*
 * Process-wide mutable holder for two identifiers, both starting as empty strings.
 */
package jp.co.ralnotra.android.overflow.model

object OtherConst {
    var fbInstanceId: String? = ""
    var externalId: String = ""
}
