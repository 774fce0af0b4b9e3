package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdDir

/**
 * Holds store parts that may each be null and can only be assigned inside this class; toProto
 * gathers them into one McdApi.Store message.
 */
class ApiStore {
    var store: Store? = null
        private set
    var settings: Settings? = null
        private set
    var mopDaypartAbilities: Map<String, DaypartAbility>? = null
        private set
    var mopDaypartAbilityLists: Map<String, DaypartAbilityList>? = null
        private set
    var mcDeliveryDaypartAbilities: Map<String, DaypartAbility>? = null
        private set
    var mcDeliveryDaypartAbilityLists: Map<String, DaypartAbilityList>? = null
        private set

    // Missing parts fall back to the default instance of their proto message.
    fun toProto(): McdApi.Store {
        // A null map adds no entries, so that field comes out as an empty map rather than failing.
        // Map keys are copied unchanged.
        return McdApi.Store.newBuilder()
            .setStore(store?.toProto() ?: McdDir.Store.getDefaultInstance())
            .setSettings(settings?.toProto() ?: McdApi.Store.Settings.getDefaultInstance())
            .putAllMopDaypartAbilities((mopDaypartAbilities ?: emptyMap()).mapValues { it.value?.toProto() ?: McdApi.Store.DaypartAbility.getDefaultInstance() })
            .putAllMcDeliveryDaypartAbilities((mcDeliveryDaypartAbilities ?: emptyMap()).mapValues { it.value?.toProto() ?: McdApi.Store.DaypartAbility.getDefaultInstance() })
            .putAllMopDaypartAbilityLists((mopDaypartAbilityLists ?: emptyMap()).mapValues { it.value?.toProto() ?: McdApi.DaypartAbilityList.getDefaultInstance() })
            .putAllMcDeliveryDaypartAbilityLists((mcDeliveryDaypartAbilityLists ?: emptyMap()).mapValues { it.value?.toProto() ?: McdApi.DaypartAbilityList.getDefaultInstance() })
            .build()
    }
}
