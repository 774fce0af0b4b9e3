/*
 * Pairs a store with its edt, today-availability and store type, and classifies the type by exact
 * string match against three fixed values. The instance checks use the held type, the companion
 * checks take any nullable type, and null matches none of them.
 */
package jp.co.ralnotra.android.mds

import jp.co.ralnotra.android.wmop.model.proto.McdDir

class EdtStore(
    val store: McdDir.Store?,
    val edt: Int?,
    var availableToday: Boolean?,
    val storeType: String?,
){
    fun is3prStore(): Boolean {
        return STORE_TYPE_MDS_3PR == storeType
    }

    fun isHybridStore(): Boolean {
        return STORE_TYPE_HYBIRD_3PR == storeType
    }

    companion object {
        private const val STORE_TYPE_MDS_3PR = "mds_3pr"
        private const val STORE_TYPE_HYBIRD_3PR = "hybrid_3pr"
        private const val STORE_TYPE_NON_3PR = "non_3pr"

        fun is3prStore(storeType: String?): Boolean {
            return STORE_TYPE_MDS_3PR == storeType
        }

        fun isHybridStore(storeType: String?): Boolean {
            return STORE_TYPE_HYBIRD_3PR == storeType
        }

        fun isNon3prStore(storeType: String?): Boolean {
            return STORE_TYPE_NON_3PR == storeType
        }
    }
}
