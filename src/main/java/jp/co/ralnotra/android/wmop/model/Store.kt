package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdDir

class Store {
    var address: String? = null
    var api: StoreApi? = null
    var breakfastHours: BusinessHours? = null
    var clrEnabled: Boolean = false
    var deliveryMethod: DeliveryMethod? = null
    var details: Details? = null
    var foeStatus: String? = null
    var id: String? = null
    var images: Images? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var mcDeliveryCallCenter: CallCenter? = null
    var mcDeliveryEnabled: Boolean = false
    var mcDeliveryOrderConfig: McDeliveryOrderConfig? = null
    var mopEnabled: Boolean = false
    var mopOrderConfig: MOPOrderConfig? = null
    var name: String? = null
    var openingHours: BusinessHours? = null
    var tAddress: Translation? = null
    var tName: Translation? = null
    var updatedAt: String? = null
    var zipcode: String? = null

    /**
     * Recomputed on each read from foeStatus, so it always follows the latest string.
     */
    val foe_status get() = toFoeStatues(foeStatus)

    /**
     * Mutates this instance and returns it; no new Store is created. Fields not listed here (id,
     * api, images, tAddress, tName, updatedAt, zipcode) are left as they are.
     */
    fun copyWith(
        address: String? = null,
        breakfastHours: BusinessHours? = null,
        clrEnabled: Boolean? = null,
        deliveryMethod: DeliveryMethod? = null,
        details: Details? = null,
        foeStatus: String? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        mcDeliveryCallCenter: CallCenter? = null,
        mcDeliveryEnabled: Boolean? = null,
        mcDeliveryOrderConfig: McDeliveryOrderConfig? = null,
        mopEnabled: Boolean? = null,
        mopOrderConfig: MOPOrderConfig? = null,
        name: String? = null,
        openingHours: BusinessHours? = null,

        ): Store {
        // Every nullable field is overwritten, so an omitted argument resets it to null.
        this.address = address
        this.breakfastHours = breakfastHours
        // The Boolean flags are the exception: passing null keeps the current value.
        this.clrEnabled = clrEnabled ?: this.clrEnabled
        this.deliveryMethod = deliveryMethod
        this.foeStatus = foeStatus
        this.latitude = latitude
        this.longitude = longitude
        this.mcDeliveryCallCenter = mcDeliveryCallCenter
        this.mcDeliveryEnabled = mcDeliveryEnabled ?: this.mcDeliveryEnabled
        this.mcDeliveryOrderConfig = mcDeliveryOrderConfig
        this.mopEnabled = mopEnabled ?: this.mopEnabled
        this.mopOrderConfig = mopOrderConfig
        this.name = name
        this.openingHours = openingHours
        return this
    }

    // Maps the textual FOE status to its proto enum number, or -1 when unknown.
    private fun toFoeStatues(status: String?): Int {
        // Matching ignores case; a null or unrecognised status falls through to -1.
        return when (status?.uppercase()) {
            "NORMAL" -> McdDir.Store.FoeStatus.NORMAL.number
            "WARNING" -> McdDir.Store.FoeStatus.WARNING.number
            "OFFLINE" -> McdDir.Store.FoeStatus.OFFLINE.number
            else -> -1
        }
    }
}
