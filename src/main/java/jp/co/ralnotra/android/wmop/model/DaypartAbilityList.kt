/*
 * Converts each DaypartAbility to its proto, keeping list order, into McdApi.DaypartAbilityList. A
 * null list gives an empty repeated field.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdApi

class DaypartAbilityList {
    var daypartAbilities: List<DaypartAbility>? = null
        private set

    fun toProto(): McdApi.DaypartAbilityList {
        val builder = McdApi.DaypartAbilityList.newBuilder()
        builder.addAllDaypartAbilities((daypartAbilities ?: emptyList()).map { it.toProto() })
        return builder.build()
    }
}
