package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdDir
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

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

    @Expose
    @SerializedName("call_center")
    private val callCenter: CallCenter? = null

    @Expose
    @SerializedName("common_order_config")
    private val commonOrderConfig: CommonOrderConfig? = null

    class CallCenter internal constructor() {

        private val operatingHours: Interval? = null

        private val phoneNumber: String? = null

        // Missing values fall back to protobuf defaults, since the builder rejects null.
        fun toProto(): McdDir.Store.CallCenter {
            return McdDir.Store.CallCenter.newBuilder()
                    .setPhoneNumber(phoneNumber ?: "")
                    .setOperatingHours(operatingHours?.toProto() ?: McdDir.Interval.getDefaultInstance())
                    .build()
        }
    }

    class CommonOrderConfig internal constructor() {

        /**
         * Keys are nullable, so a null key may appear alongside the string keys. The map itself is
         * null when no limitations were supplied.
         */
        val dayLimitations: Map<String?, DayLimitation>? = null

        val maxQuantityOfAllTopProducts: Int? = null

        val maxQuantityOfEachTopProduct: Int? = null

        val maxTotalPrice: Int? = null
    }

    class DayLimitation internal constructor() : ProtoObject<McdDir.Store.CommonOrderConfig.DayLimitation?> {
        val minQuantityOfAllTopProducts: Int? = null


        val minQuantityOfEachTopProduct: Int? = null
    }

    class DeliveryMethod internal constructor() : ProtoObject<McdDir.Store.DeliveryMethod> {

        @Expose
        @SerializedName("ajax_url")
        private val ajaxUrl: String? = null

        @Expose
        @SerializedName("android_url")
        private val androidUrl: String? = null

        @Expose
        @SerializedName("browser_url")
        private val browserUrl: String? = null

        @Expose
        @SerializedName("ios_url")
        private val iosUrl: String? = null

        @Expose
        @SerializedName("limited_hours_service")
        private val limitedHoursService: LimitedHoursService? = null

        @Expose
        @SerializedName("time_stamp")
        private val timeStamp: Long? = null
        override fun toProto(): McdDir.Store.DeliveryMethod {
            // Absent fields become proto defaults: 0 for the time stamp and an empty string for
            // each URL. A missing value and an empty one therefore look the same once converted.
            return McdDir.Store.DeliveryMethod.newBuilder()
                    .setTimeStamp(timeStamp ?: 0)
                    .setBrowserUrl(browserUrl ?: "")
                    .setAndroidUrl(androidUrl ?: "")
                    .setIosUrl(iosUrl ?: "")
                    .setAjaxUrl(ajaxUrl ?: "")
                    .setLimitedHoursService(limitedHoursService?.toProto())
                    .build()
        }
    }

    class Details internal constructor() : ProtoObject<McdDir.Store.Details> {

        @Expose
        @SerializedName("features")
        private val features: Features? = null
        override fun toProto(): McdDir.Store.Details {
            return McdDir.Store.Details.newBuilder()
                    .setFeatures(features?.toProto())
                    .build()
        }
    }

    class Features internal constructor() : ProtoObject<McdDir.Store.Details.Features> {

        @Expose
        @SerializedName("service_managed")
        private val serviceManaged: List<String>? = null
        override fun toProto(): McdDir.Store.Details.Features {
            return McdDir.Store.Details.Features.newBuilder()
                    .addAllServiceManaged(serviceManaged)
                    .build()
        }
    }

    class Images internal constructor() : ProtoObject<McdDir.Store.Images> {

        @Expose
        @SerializedName("banner_img")
        private val bannerImg: ImageInfo? = null
        override fun toProto(): McdDir.Store.Images {
            return McdDir.Store.Images.newBuilder()
                    .setBannerImg(bannerImg?.toProto())
                    .build()
        }
    }

    class LimitedHoursService internal constructor() : ProtoObject<McdDir.Store.DeliveryMethod.LimitedHoursService> {

        @Expose
        @SerializedName("service")
        private val service: String? = null

        @Expose
        @SerializedName("start_hours")
        private val startHours: String? = null

        @Expose
        @SerializedName("stop_hours")
        private val stopHours: String? = null
        override fun toProto(): McdDir.Store.DeliveryMethod.LimitedHoursService {
            // Only these exact lowercase strings are recognised; matching is case-sensitive. A
            // null service or any other value, such as "EatIn" or "delivery", maps to UNKNOWN_OT
            // rather than failing.
            return McdDir.Store.DeliveryMethod.LimitedHoursService.newBuilder()
                    .setService(when (service) {
                        "mcdelivery" -> McdDir.OrderingType.MC_DELIVERY
                        "eatin" -> McdDir.OrderingType.EAT_IN
                        "takeout" -> McdDir.OrderingType.TAKE_OUT
                        "autocinema" -> McdDir.OrderingType.AUTO_CINEMA
                        "kiosk" -> McdDir.OrderingType.KIOSK
                        "mop" -> McdDir.OrderingType.MOP
                        "ads" -> McdDir.OrderingType.ADS
                        else -> McdDir.OrderingType.UNKNOWN_OT
                    })
                    .setStartHours(startHours ?: "")
                    .setStopHours(stopHours ?: "")
                    .build()
        }
    }

    class MOPOrderConfig internal constructor() : ProtoObject<McdDir.Store.MOPOrderConfig> {

        val maxQuantityOfEachTopProduct: Int? = null

        val maxTotalPrice: Int? = null

        val maxQuantityOfAllTopProducts: Int? = null

        /**
         * These Mob quantities are non-null Ints initialised to 0, unlike the nullable limits
         * beside them. Reading them always yields a number, and 0 stands for "unset".
         */
        val maxQuantityOfEachTopProductMob: Int = 0

        val minQuantityOfEachTopProduct: Int? = null

        val minQuantityOfAllTopProducts: Int? = null

        val maxLimitPriceCampAde: Int? = null

        val orderQuantityOfEachTopProductMob: Int = 0

        val minQuantityOfEachTopProductMob: Int = 0

        /**
         * Starts empty and is mutable, so entries can be added after the object is built. Values
         * may be null, so a present key does not guarantee a usable string.
         */
        val purchaseDemFMap = mutableMapOf<Int, String?>()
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

    class McDeliveryOrderConfig internal constructor() : ProtoObject<McdDir.Store.McDeliveryOrderConfig> {

        val minQuantityOfEachTopProduct: Int? = null

        val minQuantityOfAllTopProducts: Int? = null

        val indivisualQuantity: String? = null

        val maxNotOrderable: Int? = null

        val maxNotOrderableSys: Int? = null

        val onSalePeriod: String? = null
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

    class StoreInfo internal constructor() : ProtoObject<McdDir.StoreApi> {
        @Expose
        @SerializedName("contact_phone")
        private val contactPhone: String? = null

        @Expose
        @SerializedName("detail_url")
        private val detailUrl: String? = null

        @Expose
        @SerializedName("info_msg")
        private val infoMsg: String? = null

        @Expose
        @SerializedName("jp_scheme")
        private val jpScheme: String? = null

        @Expose
        @SerializedName("med_radius")
        private val medRadius: String? = null

        @Expose
        @SerializedName("mop_detail_json")
        private val mopDetailJson: String? = null

        @Expose
        @SerializedName("mop_stack")
        private val mopStack: String? = null

        @Expose
        @SerializedName("mop_url")
        private val mopUrl: String? = null

        @Expose
        @SerializedName("rtw_link")
        private val rtwLink: String? = null

        @Expose
        @SerializedName("self_cd")
        private val selfCd: String? = null

        @Expose
        @SerializedName("self_url")
        private val selfUrl: String? = null

        @Expose
        @SerializedName("voice_product_data")
        private val voiceProductData: String? = null

        @Expose
        @SerializedName("web_link")
        private val webLink: String? = null

        @Expose
        @SerializedName("offer_product_data")
        private val offerProductData: String? = null

        override fun toProto(): McdDir.StoreApi {
            // Each of the fourteen string fields falls back to "" because the proto builder takes
            // no null. Callers cannot tell an absent field from an empty one after conversion.
            // medRadius stays a string here and is not parsed as a number.
            return McdDir.StoreApi.newBuilder()
                    .setWebLink(webLink ?: "")
                    .setRtwLink(rtwLink ?: "")
                    .setOfferProductData(offerProductData ?: "")
                    .setContactPhone(contactPhone ?: "")
                    .setSelfUrl(selfUrl ?: "")
                    .setMopStack(mopStack ?: "")
                    .setMopUrl(mopUrl ?: "")
                    .setInfoMsg(infoMsg ?: "")
                    .setDetailUrl(detailUrl ?: "")
                    .setJpScheme(jpScheme ?: "")
                    .setSelfCd(selfCd ?: "")
                    .setVoiceProductData(voiceProductData ?: "")
                    .setMopDetailJson(mopDetailJson ?: "")
                    .setMedRadius(medRadius ?: "")
                    .build()
        }
    }
}
