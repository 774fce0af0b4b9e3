/*
 * Holds one store's data and turns it into the McdDir.Store protobuf message. Store.toProto reads
 * every field in a fixed sequence. It replaces null strings and numbers with proto defaults, sets
 * nested messages only when their source object is present, and hands each sub-message to the
 * toProto of a nested class. The nested classes cover call centers, order configs, delivery
 * methods, details, features, images, limited-hours service and store API info, and most of them
 * convert the same way, several through the ProtoObject interface. Gson annotations bind
 * snake_case JSON keys to some fields. Conversion only reads state; apart from assigning the
 * public properties, copyWith is the one method here that changes a Store.
 */
package jp.co.ralnotra.android.wmop.model

import com.google.protobuf.Int32Value
import java.util.Date
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Public properties are nullable and can be set from outside. The private fields further down
 * carry non-null defaults and are read only by toProto. toProto maps each nullable value onto a
 * protobuf default because builder setters reject null.
 */
class Store {
    var address: String? = null
    /**
     * Converted by its own toProto and set on the message only when non-null.
     */
    var api: StoreApi? = null
    var breakfastHours: BusinessHours? = null
    /**
     * The public Booleans are non-null and start false, so toProto copies them directly with no
     * fallback.
     */
    var clrEnabled: Boolean = false
    var deliveryMethod: DeliveryMethod? = null
    var details: Details? = null
    var foeStatus: String? = null
    var id: String? = null
    var images: Images? = null
    /**
     * Null coordinates are sent as 0.0 by toProto, so a missing location cannot be told apart from
     * the point 0.0, 0.0 in the message.
     */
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
     * No code in this class assigns the private fields from here to the end of the list. toProto
     * copies whatever they hold, so a Store built in code sends "", false or 0 for each of them.
     */
    private var orderId: String = ""
    private var displayType: String = ""
    private var accessToken: String = ""
    private var theme: String = ""
    private var themeVideo: String = ""
    private var type: String = ""
    private var storeCode: String = ""
    private var tdcsNo: String = ""
    private var phonetic: String = ""
    private var erraticImage: String = ""
    private var instructions: String = ""
    private var note: String = ""
    private var postalCode: String = ""
    private var areaCode: String = ""
    private var hideBusinessHours: Boolean = false
    private var status: String = ""
    private var memoClose: String = ""
    private var ozOfferEnabled: Boolean = false
    private var ozPaymentEnabled: Boolean = false
    private var ozLoyaltyEnabled: Boolean = false
    private var isEnabled: Boolean = false
    private var weatherWarningArea3Code: String = ""
    private var weatherWarningArea16Code: String = ""
    private var calorieEnabled: Boolean = false
    private var mcParkEnabled: Boolean = false
    private var description: String = ""
    private var clickAndCollect: Boolean = false
    private var moveTo: String = ""
    private var tpoEnabled: Boolean = false
    private var drveeEnabled: Boolean = false
    private var districtId: String = ""
    private var cashlessEnabled: Boolean = false
    private var card: List<Card>? = null
    private var waitingTime: Int = 0
    private var catering: Boolean = false
    private var deliveryOffer: Boolean = false
    private var isAfEnabled: Boolean = false
    private var dayOfWeek: String = ""
    private var businessHours: List<BusinessHours>? = null
    private var mopAvailable: Boolean = false
    private var mopZoneId: Int = 0
    private var mopPickUpLocationId: String = ""
    private var isMopPickUpEnabled: Boolean = false
    private var isMcDeliveryEnabled: Boolean = false
    private var mcDeliveryZoneId: Int = 0
    private var mcDeliveryLocationId: String = ""
    private var isEasyOcrEnabled: Boolean = false
    private var easyOcrZoneId: Int = 0
    private var easyOcrLocationId: String = ""
    private var isNintendoCheckedInBonusGranted: Boolean = false
    private var geoElement: GeoElement? = null
    private var isMopSelfCheckOutEnabled: Boolean = false
    /**
     * toProto treats each GigyaEmpty field in three ways: a null wrapper leaves the proto field
     * untouched, a wrapper whose get() is null clears it, and a wrapper holding a value sets it.
     */
    private var storeUpdatedAt: GigyaEmpty<Date>? = null
    private var mopPickupEnabledUpdatedAt: GigyaEmpty<Date>? = null
    private var availableStatusManualSetAt: GigyaEmpty<Date>? = null
    private var callCenterUpdatedAt: GigyaEmpty<Date>? = null
    private var isFoodCourtEnabled: Boolean = false
    private var smartOrderingEnabled: Boolean = false
    private var accountabilityEnabled: Boolean = false
    private var waitingTimeUpdatedAt: GigyaEmpty<Int>? = null
    private var tpoCheckInGeofenceRadius: Int = 0
    private var modifiedAt: GigyaEmpty<Date>? = null
    private var storeImageId: String = ""
    private var storeLogoImageId: String = ""
    private var image: String = ""

    /**
     * Recomputed from foeStatus on every read, so it follows later changes made through copyWith
     * or direct assignment; an unrecognised or null status yields -1.
     */
    val foe_status get() = toFoeStatues(foeStatus)

    /**
     * Changes this instance in place and returns the same object, so every holder of the reference
     * sees the update. The three Boolean arguments keep the current value when passed null. Every
     * other argument is assigned exactly as given, so leaving it out stores null in that property.
     * Properties not in the parameter list, such as id, images or zipcode, are left unchanged.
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
        this.address = address
        this.breakfastHours = breakfastHours
        this.clrEnabled = clrEnabled ?: this.clrEnabled
        this.deliveryMethod = deliveryMethod
        this.details = details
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
        // uppercase() makes the match case-insensitive: "warning" and "Warning" both give
        // WARNING.number. A null status skips the call through ?. and lands in else, giving -1.
        return when (status?.uppercase()) {
            "NORMAL" -> McdDir.Store.FoeStatus.NORMAL.number
            "WARNING" -> McdDir.Store.FoeStatus.WARNING.number
            "OFFLINE" -> McdDir.Store.FoeStatus.OFFLINE.number
            else -> -1
        }
    }

    /**
     * Read-only in Kotlin and never assigned in this class, so it holds a value only if Gson fills
     * it from the "call_center" key. toProto sends it as callCenter, separate from
     * mcDeliveryCallCenter.
     */
    @Expose
    @SerializedName("call_center")
    private val callCenter: CallCenter? = null

    @Expose
    @SerializedName("common_order_config")
    private val commonOrderConfig: CommonOrderConfig? = null

    /**
     * Builds a fresh McdDir.Store from this object without changing any of its fields. Null
     * strings become "" and null coordinates 0.0. Optional sub-messages are set only when their
     * source is non-null, and list fields are appended element by element.
     */
    fun toProto () : McdDir.Store {
        val model = this
        // Inside with, unqualified names resolve to the builder first, so this Store is captured
        // as model to reach its own fields instead of builder properties with the same names, such
        // as id.
        with (McdDir.Store.newBuilder()) {
            // Each null string becomes "" because protobuf string setters throw on null.
            setId(model.id ?: "")
            setOrderId(model.orderId)
            setDisplayType(model.displayType)
            setAccessToken(model.accessToken)
            setTheme(model.theme)
            setThemeVideo(model.themeVideo)
            setType(model.type)
            setStoreCode(model.storeCode)
            setTdcsNo(model.tdcsNo)
            setName(model.name ?: "")
            setPhonetic(model.phonetic)
            setErraticImage(model.erraticImage)
            // Message fields are set only when the source exists, so hasImages() and similar
            // checks stay false for missing data. The nested classes below often set a default
            // instance instead, which makes the field present even when empty.
            if (model.images != null)
                setImages(model.images!!.toProto())
            setInstructions(model.instructions)
            setNote(model.note)
            setPostalCode(model.postalCode)
            setAddress(model.address ?: "")
            setLatitude(model.latitude ?: 0.0)
            setLongitude(model.longitude ?: 0.0)
            if (model.tName != null)
                setTName(model.tName!!.toProto())
            if (model.tAddress != null)
                setTAddress(model.tAddress!!.toProto())
            setZipcode(model.zipcode ?: "")
            if (model.api != null)
                setApi(model.api!!.toProto())
            if (model.openingHours != null)
                setOpeningHours(model.openingHours!!.toProto())
            if (model.breakfastHours != null)
                setBreakfastHours(model.breakfastHours!!.toProto())
            // setFoeStatusValue takes the raw enum number, so the -1 from toFoeStatues is stored
            // as that number rather than being mapped to a named constant.
            setFoeStatusValue(model.foe_status)
            setClrEnabled(model.clrEnabled)
            setMopEnabled(model.mopEnabled)
            setMcDeliveryEnabled(model.mcDeliveryEnabled)
            if (model.mcDeliveryCallCenter != null)
                setMcDeliveryCallCenter(model.mcDeliveryCallCenter!!.toProto())
            setUpdatedAt(model.updatedAt ?: "")
            setAreaCode(model.areaCode)
            setHideBusinessHours(model.hideBusinessHours)
            setStatus(model.status)
            setMemoClose(model.memoClose)
            setOzOfferEnabled(model.ozOfferEnabled)
            setOzPaymentEnabled(model.ozPaymentEnabled)
            setOzLoyaltyEnabled(model.ozLoyaltyEnabled)
            setIsEnabled(model.isEnabled)
            setWeatherWarningArea3Code(model.weatherWarningArea3Code)
            setWeatherWarningArea16Code(model.weatherWarningArea16Code)
            setCalorieEnabled(model.calorieEnabled)
            setMcParkEnabled(model.mcParkEnabled)
            setDescription(model.description)
            setClickAndCollect(model.clickAndCollect)
            if (model.deliveryMethod != null)
                setDeliveryMethod(model.deliveryMethod!!.toProto())
            setMoveTo(model.moveTo)
            setTpoEnabled(model.tpoEnabled)
            setDrveeEnabled(model.drveeEnabled)
            setDistrictId(model.districtId)
            setCashlessEnabled(model.cashlessEnabled)
            // A null card list is treated as empty. An empty list adds no
            // cards, and each element is appended in list order.
            for (cards in model.card.orEmpty()) {
                addCards(cards.toProto())
            }
            setWaitingTime(model.waitingTime!!.toInt())
            setCatering(model.catering)
            setDeliveryOffer(model.deliveryOffer)
            setIsAfEnabled(model.isAfEnabled)
            setDayOfWeek(model.dayOfWeek)
            // A null businessHours list is treated as empty. Entries are
            // appended in list order, so an empty list yields no business hours.
            for (business in model.businessHours.orEmpty()) {
                addBusinessHours(business.toProto())
            }
            // callCenter and mcDeliveryCallCenter go into two different proto fields, each set
            // only when its own source is present.
            if (model.callCenter != null)
                setCallCenter(model.callCenter!!.toProto())
            if (model.details != null)
                setDetails(model.details!!.toProto())
            setMopAvailable(model.mopAvailable)
            // These zone-id setters take a Long, so the Int is widened: a mopZoneId of 12 is sent
            // as 12L. The same applies to the other zone ids and to tpoCheckInGeofenceRadius
            // further down.
            setMopZoneId(model.mopZoneId!!.toLong())
            setMopPickUpLocationId(model.mopPickUpLocationId)
            setIsMopPickUpEnabled(model.isMopPickUpEnabled)
            if (model.mopOrderConfig != null)
                setMopOrderConfig(model.mopOrderConfig!!.toProto())
            setIsMcDeliveryEnabled(model.isMcDeliveryEnabled)
            setMcDeliveryZoneId(model.mcDeliveryZoneId!!.toLong())
            setMcDeliveryLocationId(model.mcDeliveryLocationId)
            setIsEasyOcrEnabled(model.isEasyOcrEnabled)
            setEasyOcrZoneId(model.easyOcrZoneId!!.toLong())
            setEasyOcrLocationId(model.easyOcrLocationId)
            if (model.mcDeliveryOrderConfig != null)
                setMcDeliveryOrderConfig(model.mcDeliveryOrderConfig!!.toProto())
            setIsNintendoCheckedInBonusGranted(model.isNintendoCheckedInBonusGranted)
            if (model.geoElement != null)
                setGeoElement(model.geoElement!!.toProto())
            setIsMopSelfCheckOutEnabled(model.isMopSelfCheckOutEnabled)
            // The builder is fresh, so clearing and skipping both leave the timestamp unset; the
            // branches differ only in whether getIsoDate is called. For a wrapper holding a Date,
            // getIsoDate receives that same Date and its result goes straight to the setter.
            if (model.storeUpdatedAt != null) {
                if (model.storeUpdatedAt!!.get() == null)
                    clearStoreUpdatedAt()
                else
                    setStoreUpdatedAt(model.storeUpdatedAt!!.getIsoDate(model.storeUpdatedAt!!.get()!!))
            }
            if (model.mopPickupEnabledUpdatedAt != null) {
                if (model.mopPickupEnabledUpdatedAt!!.get() == null)
                    clearMopPickupEnabledUpdatedAt()
                else
                    setMopPickupEnabledUpdatedAt(model.mopPickupEnabledUpdatedAt!!.getIsoDate(model.mopPickupEnabledUpdatedAt!!.get()!!))
            }
            if (model.availableStatusManualSetAt != null) {
                if (model.availableStatusManualSetAt!!.get() == null)
                    clearAvailableStatusManualSetAt()
                else
                    setAvailableStatusManualSetAt(model.availableStatusManualSetAt!!.getIsoDate(model.availableStatusManualSetAt!!.get()!!))
            }
            if (model.callCenterUpdatedAt != null) {
                if (model.callCenterUpdatedAt!!.get() == null)
                    clearCallCenterUpdatedAt()
                else
                    setCallCenterUpdatedAt(model.callCenterUpdatedAt!!.getIsoDate(model.callCenterUpdatedAt!!.get()!!))
            }
            setIsFoodCourtEnabled(model.isFoodCourtEnabled)
            setSmartOrderingEnabled(model.smartOrderingEnabled)
            setAccountabilityEnabled(model.accountabilityEnabled)
            // Same three-way handling as the date fields, but the Int is boxed with Int32Value.of
            // instead of going through getIsoDate: a stored 300 becomes an Int32Value holding 300.
            if (model.waitingTimeUpdatedAt != null) {
                if (model.waitingTimeUpdatedAt!!.get() == null)
                    clearWaitingTimeUpdatedAt()
                else
                    setWaitingTimeUpdatedAt(Int32Value.of(model.waitingTimeUpdatedAt!!.get()!!))
            }
            setTpoCheckInGeofenceRadius(model.tpoCheckInGeofenceRadius!!.toLong())
            if (model.modifiedAt != null) {
                if (model.modifiedAt!!.get() == null)
                    clearModifiedAt()
                else
                    setModifiedAt(model.modifiedAt!!.getIsoDate(model.modifiedAt!!.get()!!))
            }
            setStoreImageId(model.storeImageId)
            setStoreLogoImageId(model.storeLogoImageId)
            setImage(model.image)
            // build() runs on the builder inside with, and its result is returned from toProto
            // directly.
            return build()
        }
    }

    /**
     * Both fields are read-only and get values only through deserialization. The internal
     * constructor limits creation to this module.
     */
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

    /**
     * Shared order limits, embedded in both MOPOrderConfig and McDeliveryOrderConfig.
     */
    class CommonOrderConfig internal constructor() {

        /**
         * Keyed by a day string; each DayLimitation value is converted with its own toProto.
         */
        val dayLimitations: Map<String?, DayLimitation>? = null

        val maxQuantityOfAllTopProducts: Int? = null

        val maxQuantityOfEachTopProduct: Int? = null

        val maxTotalPrice: Int? = null

        // Missing limits are sent as 0; a null key is dropped, as proto maps take no null key.
        fun toProto(): McdDir.Store.CommonOrderConfig {
            val builder = McdDir.Store.CommonOrderConfig.newBuilder()
                .setMaxQuantityOfAllTopProducts(maxQuantityOfAllTopProducts ?: 0)
                .setMaxQuantityOfEachTopProduct(maxQuantityOfEachTopProduct ?: 0)
                .setMaxTotalPrice(maxTotalPrice ?: 0)
            // forEach walks the map in its own iteration order. A map {"mon" -> A, null -> B}
            // produces one entry, "mon" -> A.toProto(), and a null map adds nothing.
            dayLimitations?.forEach { (day, limitation) ->
                if (day != null) builder.putDayLimitations(day, limitation.toProto())
            }
            return builder.build()
        }
    }

    /**
     * The ProtoObject type argument is nullable, yet toProto here always returns a built message.
     */
    class DayLimitation internal constructor() : ProtoObject<McdDir.Store.CommonOrderConfig.DayLimitation?> {
        val minQuantityOfAllTopProducts: Int? = null


        val minQuantityOfEachTopProduct: Int? = null

        val breakfastMinTotalPrice: Int? = null

        val regularMinTotalPrice: Int? = null

        /**
         * Every null minimum is sent as 0. With only regularMinTotalPrice = 500 set, the message
         * holds 0, 0, 0 and 500 in setter order.
         */
        override fun toProto(): McdDir.Store.CommonOrderConfig.DayLimitation =
            McdDir.Store.CommonOrderConfig.DayLimitation.newBuilder()
                .setMinQuantityOfAllTopProducts(minQuantityOfAllTopProducts ?: 0)
                .setMinQuantityOfEachTopProduct(minQuantityOfEachTopProduct ?: 0)
                .setBreakfastMinTotalPrice(breakfastMinTotalPrice ?: 0)
                .setRegularMinTotalPrice(regularMinTotalPrice ?: 0)
                .build()
    }

    /**
     * Lists each way a store can hand over an order, plus links and a time stamp; every field is
     * read-only and bound to a snake_case JSON key.
     */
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

        /**
         * Six optional order channels, each converted through Method.toProto when present.
         */
        @Expose @SerializedName("eat_in") private val eatIn: Method? = null
        @Expose @SerializedName("take_out") private val takeOut: Method? = null
        @Expose @SerializedName("drive_thru") private val driveThru: Method? = null
        @Expose @SerializedName("table_delivery") private val tableDelivery: Method? = null
        @Expose @SerializedName("curbside_pick_up") private val curbsidePickUp: Method? = null
        @Expose @SerializedName("mc_delivery") private val mcDelivery: Method? = null

        override fun toProto(): McdDir.Store.DeliveryMethod {
            // Absent fields become proto defaults: 0 for the time stamp and an empty string for
            // each URL. A missing value and an empty one therefore look the same once converted.
            // An absent message stays unset, as the proto setters take no null.
            val builder = McdDir.Store.DeliveryMethod.newBuilder()
                    .setTimeStamp(timeStamp ?: 0)
                    .setBrowserUrl(browserUrl ?: "")
                    .setAndroidUrl(androidUrl ?: "")
                    .setIosUrl(iosUrl ?: "")
                    .setAjaxUrl(ajaxUrl ?: "")
            // Each optional message is set only when non-null, so hasEatIn() and the like report
            // which channels the source data named.
            limitedHoursService?.let { builder.setLimitedHoursService(it.toProto()) }
            eatIn?.let { builder.setEatIn(it.toProto()) }
            takeOut?.let { builder.setTakeOut(it.toProto()) }
            driveThru?.let { builder.setDriveThru(it.toProto()) }
            tableDelivery?.let { builder.setTableDelivery(it.toProto()) }
            curbsidePickUp?.let { builder.setCurbsidePickUp(it.toProto()) }
            mcDelivery?.let { builder.setMcDelivery(it.toProto()) }
            return builder.build()
        }

        /** One way of receiving an order: whether the store offers it, and its hours by date. */
        class Method internal constructor() : ProtoObject<McdDir.Store.DeliveryMethod.Method> {
            @Expose @SerializedName("is_supported") private val isSupported: Boolean? = null
            @Expose @SerializedName("business_hours") private val businessHours: BusinessHours? = null

            /**
             * Unlike the outer class, an absent businessHours here is set as the BusinessHours
             * default instance, so the field is present even when empty. A null isSupported
             * becomes false.
             */
            override fun toProto(): McdDir.Store.DeliveryMethod.Method =
                McdDir.Store.DeliveryMethod.Method.newBuilder()
                    .setIsSupported(isSupported ?: false)
                    .setBusinessHours(businessHours?.toProto() ?: McdDir.BusinessHours.getDefaultInstance())
                    .build()
        }
    }

    /**
     * Descriptive store details, read-only and filled by deserialization; seatCount and
     * parkingSpaceCount are non-null and start at 0.
     */
    class Details internal constructor() : ProtoObject<McdDir.Store.Details> {

        @Expose
        @SerializedName("features")
        private val features: Features? = null
        private val id: String? = null
        private val name: String? = null
        private val phoneNumber: String? = null
        private val accessDirection: String? = null
        private val priceTier: String? = null
        private val seatCount: Int = 0
        private val parkingSpaceCount: Int = 0
        private val restaurantServiceHours: ServiceHoursInWeekdaysSaturdayHoliday? = null
        private val driveThruServiceHours: ServiceHoursInWeekdaysSaturdayHoliday? = null
        private val breakfastServiceHours: BreakfastServiceHours? = null
        private val comment: String? = null
        override fun toProto(): McdDir.Store.Details {
            // Scalars and features are set in one chain, with "" for null strings and the Features
            // default instance for a missing features object, so features is always present.
            val builder = McdDir.Store.Details.newBuilder()
                    .setFeatures(features?.toProto() ?: McdDir.Store.Details.Features.getDefaultInstance())
                    .setId(id ?: "").setName(name ?: "").setPhoneNumber(phoneNumber ?: "")
                    .setAccessDirection(accessDirection ?: "").setPriceTier(priceTier ?: "")
                    .setSeatCount(seatCount).setParkingSpaceCount(parkingSpaceCount).setComment(comment ?: "")
            // Service hours are optional and stay unset when null, so their presence on the
            // message mirrors presence in the source.
            restaurantServiceHours?.let { builder.setRestaurantServiceHours(it.toProto()) }
            driveThruServiceHours?.let { builder.setDriveThruServiceHours(it.toProto()) }
            breakfastServiceHours?.let { builder.setBreakfastServiceHours(it.toProto()) }
            return builder.build()
        }
    }

    /**
     * Breakfast hours for all days. It is not a ProtoObject but is called the same way, and
     * allDays is always set, as the Interval default instance when null.
     */
    class BreakfastServiceHours internal constructor() {
        private val allDays: Interval? = null

        fun toProto(): McdDir.BreakfastServiceHours = McdDir.BreakfastServiceHours.newBuilder()
            .setAllDays(allDays?.toProto() ?: McdDir.Interval.getDefaultInstance()).build()
    }

    /**
     * Each flag starts false, and serviceManaged, bound to "service_managed", starts null.
     */
    class Features internal constructor() : ProtoObject<McdDir.Store.Details.Features> {

        @Expose
        @SerializedName("service_managed")
        private val serviceManaged: List<String>? = null
        private val freeWifi = false
        private val open24Hours = false
        private val driveThrough = false
        private val moreThan100Seats = false
        private val breakfast = false
        private val mcCafeIbc = false
        private val mcCafe = false
        private val birthdayParties = false
        private val playground = false
        private val mcAdventure = false
        private val parking = false
        private val gel = false
        private val mop = false
        private val mds = false
        private val tableDelivery = false
        private val parkAndGo = false
        override fun toProto(): McdDir.Store.Details.Features {
            // addAllServiceManaged appends the list in order. A null list is passed as empty so
            // nothing is added, and duplicate strings stay as separate entries.
            return McdDir.Store.Details.Features.newBuilder()
                    .addAllServiceManaged(serviceManaged.orEmpty())
                    .setFreeWifi(freeWifi).setOpen24Hours(open24Hours).setDriveThrough(driveThrough)
                    .setMoreThan100Seats(moreThan100Seats).setBreakfast(breakfast).setMcCafeIbc(mcCafeIbc)
                    .setMcCafe(mcCafe).setBirthdayParties(birthdayParties).setPlayground(playground)
                    .setMcAdventure(mcAdventure).setParking(parking).setGel(gel).setMop(mop).setMds(mds)
                    .setTableDelivery(tableDelivery).setParkAndGo(parkAndGo)
                    .build()
        }
    }

    /**
     * bannerImg is bound to the "banner_img" key. Each image is set only when non-null, so an
     * Images with neither yields an empty message.
     */
    class Images internal constructor() : ProtoObject<McdDir.Store.Images> {

        @Expose
        @SerializedName("banner_img")
        private val bannerImg: Image? = null
        private val thumbnail: Image? = null
        override fun toProto(): McdDir.Store.Images {
            val builder = McdDir.Store.Images.newBuilder()
            bannerImg?.let { builder.setBannerImg(it.toProto()) }
            thumbnail?.let { builder.setThumbnail(it.toProto()) }
            return builder.build()
        }
    }

    /**
     * The service string is mapped to an OrderingType, while start and stop hours pass through as
     * text, with "" for null.
     */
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
            // Matching is exact and case-sensitive: "takeout" gives TAKE_OUT, but "TakeOut",
            // "take_out" or null all fall to UNKNOWN_OT.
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

    /**
     * Of this class's fields, toProto writes only commonOrderConfig; the other properties can be
     * read but stay out of the message. purchaseDemFMap is a mutable map owned by each instance
     * and starts empty.
     */
    class MOPOrderConfig internal constructor() : ProtoObject<McdDir.Store.MOPOrderConfig> {

        val maxQuantityOfEachTopProduct: Int? = null

        val maxTotalPrice: Int? = null

        val maxQuantityOfAllTopProducts: Int? = null

        val maxQuantityOfEachTopProductMob: Int = 0

        val minQuantityOfEachTopProduct: Int? = null

        val minQuantityOfAllTopProducts: Int? = null

        val maxLimitPriceCampAde: Int? = null

        val orderQuantityOfEachTopProductMob: Int = 0

        val minQuantityOfEachTopProductMob: Int = 0

        val purchaseDemFMap = mutableMapOf<Int, String?>()
        private var commonOrderConfig: CommonOrderConfig? = null

        override fun toProto(): McdDir.Store.MOPOrderConfig {
            // builder.commonOrderConfig = ... is Kotlin property syntax for setCommonOrderConfig,
            // so the field is always present in the result.
            val builder = McdDir.Store.MOPOrderConfig.newBuilder()
            // A missing config is sent as the proto default instance
            builder.commonOrderConfig = commonOrderConfig?.toProto()
                ?: McdDir.Store.CommonOrderConfig.getDefaultInstance()
            return builder.build()
        }
    }

    /**
     * toProto writes every var of this class and none of the read-only vals declared above them.
     */
    class McDeliveryOrderConfig internal constructor() : ProtoObject<McdDir.Store.McDeliveryOrderConfig> {

        val minQuantityOfEachTopProduct: Int? = null

        val minQuantityOfAllTopProducts: Int? = null

        val indivisualQuantity: String? = null

        val maxNotOrderable: Int? = null

        val maxNotOrderableSys: Int? = null

        val onSalePeriod: String? = null
        /**
         * private set keeps assignment inside the class, so outside code can read these values but
         * not change them.
         */
        var maxThirdPartyDriverTotalPrice: Int? = null
            private set
        var deliveryFee: Int? = null
            private set
        /**
         * A null scheduledOrderEnabled goes out as false, and a null start offset as 0. A store
         * with no setting therefore reads as not offering scheduled orders in the message.
         */
        var scheduledOrderEnabled: Boolean? = null
            private set
        var scheduledOrderStartAfterStoreOpeningInMinutes: Int? = null
            private set
        var commonOrderConfig: CommonOrderConfig? = null
            private set

        // Missing values are sent as the proto's defaults
        override fun toProto(): McdDir.Store.McDeliveryOrderConfig =
            McdDir.Store.McDeliveryOrderConfig.newBuilder()
                .setCommonOrderConfig(commonOrderConfig?.toProto() ?: McdDir.Store.CommonOrderConfig.getDefaultInstance())
                .setMaxThirdPartyDriverTotalPrice(maxThirdPartyDriverTotalPrice ?: 0)
                .setDeliveryFee(deliveryFee ?: 0)
                .setScheduledOrderEnabled(scheduledOrderEnabled ?: false)
                .setScheduledOrderStartAfterStoreOpeningInMinutes(scheduledOrderStartAfterStoreOpeningInMinutes ?: 0)
                .build()
    }

    /**
     * Converts to McdDir.StoreApi: fourteen string fields, each bound to a snake_case JSON key and
     * sent as "" when null.
     */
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

        /**
         * medRadius is held as a string and passed through unchanged; nothing here parses it.
         */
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

        /**
         * Setter order differs from declaration order, which does not affect the message. Each
         * null becomes "", so an empty value and a missing one look alike after conversion.
         */
        override fun toProto(): McdDir.StoreApi {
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
