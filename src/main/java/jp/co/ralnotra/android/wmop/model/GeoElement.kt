package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdDir

/**
 * The geo element of a directory store; it carries no data the app reads.
 */
class GeoElement {
    fun toProto(): McdDir.Store.GeoElement = McdDir.Store.GeoElement.getDefaultInstance()
}
