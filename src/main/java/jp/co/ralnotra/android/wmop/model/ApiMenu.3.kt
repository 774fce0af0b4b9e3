package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdApi

class ApiMenu {

    class LimitedAbility {

        class Ability(
            private val checkinable: List<Interval>? = null,
            private val checkoutable: List<Interval>? = null,
            private val productCode: String? = null,
            private val visible: List<Interval>? = null,
        ) {
            /**
             * Protobuf builders throw on null, so every nullable field is defaulted before it is
             * set; each list keeps its order in the message.
             */
            fun toProto(): McdApi.Menu.LimitedAbility.Ability {
                // Missing values are sent as an empty code and empty lists
                return McdApi.Menu.LimitedAbility.Ability.newBuilder()
                    .setProductCode(productCode ?: "")
                    .addAllVisible((visible ?: emptyList()).map { it.toProto() })
                    .addAllCheckoutable((checkoutable ?: emptyList()).map { it.toProto() })
                    .addAllCheckinable((checkinable ?: emptyList()).map { it.toProto() })
                    .build()
            }
        }
    }

    /**
     * Both fields may be null; nothing here fills in defaults.
     */
    class RelatedSets(
        val productCode: String? = null,
        val sets: List<String>? = null,
    )
}
