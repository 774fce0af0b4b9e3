package jp.co.ralnotra.android.wmop.model

import com.google.protobuf.Int32Value

import jp.co.ralnotra.android.wmop.model.proto.McdDir

/**
 * Every property has a default, so Store() is valid. However, card and businessHours default to
 * null, and toProto needs both set.
 */
data class Store (
        private var id: String = "",
        private var orderId: String = "",
        private var displayType: String = "",
        private var accessToken: String = "",
        private var theme: String = "",
        private var themeVideo: String = "",
        private var type: String = "",
        private var storeCode: String = "",
        private var tdcsNo: String = "",
        private var name: String = "",
        private var phonetic: String = "",
        private var erraticImage: String = "",
        private var images: Images? = null,
        private var instructions: String = "",
        private var note: String = "",
        private var postalCode: String = "",
        private var address: String = "",
        private var latitude: String = "",
        private var longitude: String = "",
        private var areaCode: String = "",
        private var hideBusinessHours: Boolean = false,
        private var status: String = "",
        private var memoClose: String = "",
        private var ozOfferEnabled: Boolean = false,
        private var ozPaymentEnabled: Boolean = false,
        private var ozLoyaltyEnabled: Boolean = false,
        private var isEnabled: Boolean = false,
        private var weatherWarningArea3Code: String = "",
        private var weatherWarningArea16Code: String = "",
        private var calorieEnabled: Boolean = false,
        private var mcParkEnabled: Boolean = false,
        private var description: String = "",
        private var clickAndCollect: Boolean = false,
        private var deliveryMethod: DeliveryMethod? = null,
        private var moveTo: String = "",
        private var tpoEnabled: Boolean = false,
        private var drveeEnabled: Boolean = false,
        private var districtId: String = "",
        private var cashlessEnabled: Boolean = false,
        private var card: List<Card>? = null,
        private var waitingTime: Int = 0,
        private var catering: Boolean = false,
        private var deliveryOffer: Boolean = false,
        private var isAfEnabled: Boolean = false,
        private var dayOfWeek: String = "",
        private var businessHours: List<BusinessHours>? = null,
        private var callCenter: CallCenter? = null,
        private var details: Details? = null,
        private var mopAvailable: Boolean = false,
        private var mopZoneId: Int = 0,
        private var mopPickUpLocationId: String = "",
        private var isMopPickUpEnabled: Boolean = false,
        private var mopOrderConfig: MOPOrderConfig? = null,
        private var isMcDeliveryEnabled: Boolean = false,
        private var mcDeliveryZoneId: Int = 0,
        private var mcDeliveryLocationId: String = "",
        private var isEasyOcrEnabled: Boolean = false,
        private var easyOcrZoneId: Int = 0,
        private var easyOcrLocationId: String = "",
        private var mcDeliveryOrderConfig: McDeliveryOrderConfig? = null,
        private var isNintendoCheckedInBonusGranted: Boolean = false,
        private var geoElement: GeoElement? = null,
        private var isMopSelfCheckOutEnabled: Boolean = false,
        private var storeUpdatedAt: GigyaEmpty<Date>? = null,
        private var mopPickupEnabledUpdatedAt: GigyaEmpty<Date>? = null,
        private var availableStatusManualSetAt: GigyaEmpty<Date>? = null,
        private var callCenterUpdatedAt: GigyaEmpty<Date>? = null,
        private var isFoodCourtEnabled: Boolean = false,
        private var smartOrderingEnabled: Boolean = false,
        private var accountabilityEnabled: Boolean = false,
        private var waitingTimeUpdatedAt: GigyaEmpty<Int>? = null,
        private var tpoCheckInGeofenceRadius: Int = 0,
        private var modifiedAt: GigyaEmpty<Date>? = null,
        private var storeImageId: String = "",
        private var storeLogoImageId: String = "",
        private var image: String = ""
) {

    // This builds a new McdDir.Store from every property. Null nested objects are skipped, while
    // strings, flags and ids are always written, including their defaults of "", false and 0.
    fun toProto () : McdDir.Store {
        // Inside with, "this" means the builder, so the model is captured first to read its own
        // fields.
        val model = this
        with (McdDir.Store.newBuilder()) {
            setId(model.id)
            setOrderId(model.orderId)
            setDisplayType(model.displayType)
            setAccessToken(model.accessToken)
            setTheme(model.theme)
            setThemeVideo(model.themeVideo)
            setType(model.type)
            setStoreCode(model.storeCode)
            setTdcsNo(model.tdcsNo)
            setName(model.name)
            setPhonetic(model.phonetic)
            setErraticImage(model.erraticImage)
            // A null images, deliveryMethod, callCenter, details, order config or geoElement
            // leaves that proto field unset rather than empty.
            if (model.images != null)
                setImages(model.images!!.toProto())
            setInstructions(model.instructions)
            setNote(model.note)
            setPostalCode(model.postalCode)
            setAddress(model.address)
            setLatitude(model.latitude)
            setLongitude(model.longitude)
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
            // card must be non-null here because the !! throws on null. An empty list adds no
            // cards, and each element is appended in list order.
            for (cards in model.card!!) {
                addCards(cards.toProto())
            }
            setWaitingTime(model.waitingTime!!.toInt())
            setCatering(model.catering)
            setDeliveryOffer(model.deliveryOffer)
            setIsAfEnabled(model.isAfEnabled)
            setDayOfWeek(model.dayOfWeek)
            // businessHours must be non-null here because the !! throws on null. Entries are
            // appended in list order, so an empty list yields no business hours.
            for (business in model.businessHours!!) {
                addBusinessHours(business.toProto())
            }
            if (model.callCenter != null)
                setCallCenter(model.callCenter!!.toProto())
            if (model.details != null)
                setDetails(model.details!!.toProto())
            setMopAvailable(model.mopAvailable)
            // The zone id is widened from Int to Long, so any Int, e.g. 12 becoming 12L, fits
            // without overflow.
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
            // storeUpdatedAt has three states. A null wrapper leaves the field untouched. A
            // wrapper holding null clears the field. A wrapper holding a date sets the field to
            // the date's ISO string from getIsoDate. On this fresh builder, clearing and skipping
            // both leave the field unset.
            if (model.storeUpdatedAt != null) {
                if (model.storeUpdatedAt!!.get() == null)
                    clearStoreUpdatedAt()
                else
                    setStoreUpdatedAt(model.storeUpdatedAt!!.getIsoDate(model.storeUpdatedAt!!.get()!!))
            }
            // This follows the same three states as storeUpdatedAt: a null wrapper skips the
            // field, a null value clears it, and a date is sent as an ISO string.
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
            // The value is wrapped in Int32Value, so a stored 0 still counts as present, while
            // clearing leaves no wrapper at all.
            if (model.waitingTimeUpdatedAt != null) {
                if (model.waitingTimeUpdatedAt!!.get() == null)
                    clearWaitingTimeUpdatedAt()
                else
                    setWaitingTimeUpdatedAt(Int32Value.of(model.waitingTimeUpdatedAt!!.get()!!))
            }
            // The radius is widened from Int to Long the same way, so a default of 0 is sent as
            // 0L.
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
            // This return leaves toProto itself, not just the with block.
            return build()
        }
    }

    data class Images (
            private var thumbnail: Image? = null
    ) {

        /**
         * Unlike the nullable fields of Store, thumbnail is always set, so the result never has an
         * absent thumbnail.
         */
        fun toProto () : McdDir.Store.Images {
            val model = this
            with (McdDir.Store.Images.newBuilder()) {
                // Without a thumbnail the proto's default image is set
                setThumbnail(model.thumbnail?.toProto() ?: McdDir.Image.getDefaultInstance())
                return build()
            }
        }

    }

    data class MOPOrderConfig (
            var commonOrderConfig: CommonOrderConfig? = null)

}
