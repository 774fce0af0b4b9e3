package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdDir

/**
 * Opening hours by date (yyyy-MM-dd), as the directory JSON gives them.
 */
class BusinessHours {
    var businessHours: Map<String, Interval?>? = null
        private set
    var updatedAt: String? = null
        private set

    fun toProto(): McdDir.BusinessHours {
        // Proto maps take no null values, so an empty interval stands in for one
        return McdDir.BusinessHours.newBuilder()
            .putAllBusinessHours((businessHours ?: emptyMap()).mapValues { it.value?.toProto() ?: McdDir.Interval.getDefaultInstance() })
            .setUpdatedAt(updatedAt ?: "")
            .build()
    }
}
