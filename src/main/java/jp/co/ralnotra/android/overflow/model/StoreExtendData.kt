package jp.co.ralnotra.android.overflow.model

import java.io.Serializable
import jp.co.ralnotra.android.wmop.model.proto.McdDir

/**
 * What the SDK's Store cannot hold of a directory store; toStore() writes it as JSON into the
 * store's zipCode and extendData reads it back.
 */
data class StoreExtendData(
    val realId: String? = null,
    val accessDirection: String? = null,
    val restaurantServiceHours: ServiceHours? = null,
    val driveThruServiceHours: ServiceHours? = null,
    val breakfastServiceHours: BreakfastServiceHours? = null,
    val storeUrl: String? = null,
    val foeStatus: McdDir.Store.FoeStatus? = null,
    val clrEnabled: Boolean? = null,
    val hasBreakfastServiceHours: Boolean? = null,
    val hasDriveThruServiceHours: Boolean? = null,
    // MOP opening hours by date (yyyy-MM-dd)
    val mopBusinessHoursMap: Map<String, Hours>? = null
) : Serializable
