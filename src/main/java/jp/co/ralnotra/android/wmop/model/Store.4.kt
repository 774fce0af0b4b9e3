package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdDir

// This file is an excerpt of the class Store. It holds the nested classes MOPOrderConfig and
// McDeliveryOrderConfig, which convert the order configuration to its proto form and expose its values.
// Members of the class used here, declared in other parts:
//   class CallCenter
//   class CommonOrderConfig
//   class DayLimitation
//   class DeliveryMethod
//   class LimitedHoursService
//   class Details
//   class Features
//   class Images
class Store {

    class MOPOrderConfig {
        private var commonOrderConfig: CommonOrderConfig? = null

        /**
         * Builds a new proto on every call and leaves this config unchanged.
         */
        fun toProto(): McdDir.Store.MOPOrderConfig {
            val builder = McdDir.Store.MOPOrderConfig.newBuilder()
            // A missing config is sent as the proto default instance
            builder.commonOrderConfig = commonOrderConfig?.toProto()
                ?: McdDir.Store.CommonOrderConfig.getDefaultInstance()
            return builder.build()
        }
    }

    /**
     * Each value can be set only inside this class and stays null until then, so callers must
     * treat null as an absent value.
     */
    class McDeliveryOrderConfig {
        var maxThirdPartyDriverTotalPrice: Int? = null
            private set
        var deliveryFee: Int? = null
            private set
        /**
         * Null is distinct from false here.
         */
        var scheduledOrderEnabled: Boolean? = null
            private set
        var scheduledOrderStartAfterStoreOpeningInMinutes: Int? = null
            private set
        var commonOrderConfig: CommonOrderConfig? = null
            private set
    }

}
