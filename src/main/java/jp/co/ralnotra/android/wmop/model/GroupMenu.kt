package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdApi

class GroupMenu {
    var products: Map<String, GroupProduct?>? = null
        private set

    // A null entry becomes an empty product, since proto maps take no null values
    fun toProto(): McdApi.GroupMenu = McdApi.GroupMenu.newBuilder()
        .putAllProducts((products ?: emptyMap()).mapValues { it.value?.toProto() ?: McdApi.GroupProduct.getDefaultInstance() })
        .build()

    class Nutrient {
        var id: String? = null
        var name: String? = null
        var unit: String? = null
        var position: String? = null

        // Fields that are not set are sent as empty strings.
        fun toProto(): McdApi.GroupMenu.Nutrient {
            // Protobuf builder setters throw NullPointerException on null, so each nullable field
            // must fall back to a non-null value.
            val builder = McdApi.GroupMenu.Nutrient.newBuilder()
                .setId(id ?: "")
                .setName(name ?: "")
                .setUnit(unit ?: "")
                .setPosition(position ?: "")
            return builder.build()
        }
    }
}
