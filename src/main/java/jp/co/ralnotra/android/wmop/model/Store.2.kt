package jp.co.ralnotra.android.wmop.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.ralnotra.android.wmop.model.proto.McdDir

class Store {

    @Expose
    @SerializedName("call_center")
    private val callCenter: CallCenter? = null

    @Expose
    @SerializedName("common_order_config")
    private val commonOrderConfig: CommonOrderConfig? = null

    @Expose
    @SerializedName("delivery_method")
    private val deliveryMethod: DeliveryMethod? = null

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
    }

    class McDeliveryOrderConfig internal constructor() : ProtoObject<McdDir.Store.McDeliveryOrderConfig> {

        val minQuantityOfEachTopProduct: Int? = null

        val minQuantityOfAllTopProducts: Int? = null

        val indivisualQuantity: String? = null

        val maxNotOrderable: Int? = null

        val maxNotOrderableSys: Int? = null

        val onSalePeriod: String? = null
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
