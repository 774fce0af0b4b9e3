package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdApi

class ApiStore {

    class DaypartAbility {

        /**
         * Setters are private; outside code can only read these, and each may be null.
         */
        var breakfastCheckinable: List<Interval>? = null
            private set
        var breakfastCheckoutable: List<Interval>? = null
            private set
        var regularCheckinable: List<Interval>? = null
            private set
        var regularCheckoutable: List<Interval>? = null
            private set

        /**
         * Null lists become empty repeated fields, so null and empty look the same once converted;
         * intervals keep their list order.
         */
        fun toProto(): McdApi.Store.DaypartAbility {
            return McdApi.Store.DaypartAbility.newBuilder()
                    .addAllBreakfastCheckoutable(breakfastCheckoutable.orEmpty().map { it.toProto() })
                    .addAllRegularCheckoutable(regularCheckoutable.orEmpty().map { it.toProto() })
                    .addAllBreakfastCheckinable(breakfastCheckinable.orEmpty().map { it.toProto() })
                    .addAllRegularCheckinable(regularCheckinable.orEmpty().map { it.toProto() })
                    .build()
        }
    }

    class Settings {
        var veritrans: Veritrans? = null
            private set
        var mcDeliveryVeritrans: Veritrans? = null
            private set
    }
}
