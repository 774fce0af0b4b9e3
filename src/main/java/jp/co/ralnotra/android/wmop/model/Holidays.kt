package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdDir

/**
 * Domain model
 */
class Holidays {
    
    /**
     * Holiday list
     */
    var holidays: List<String>? = null
        private set
    
    /**
     * Convert Domain Model to Proto object
     */
    fun toProto(): McdDir.Holidays {
        // A null list is sent as an empty repeated field instead of failing the build.
        return McdDir.Holidays.newBuilder()
            .addAllHolidays(holidays ?: emptyList())
            .build()
    }
}
