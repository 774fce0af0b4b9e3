package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdApi

/**
 * Every property starts null and has a private setter, so only code inside this class can assign
 * it; readers must treat null as a possible value for each field.
 */
class GroupProduct {
    var saleTimeOfDay: TimeOfDay? = null
        private set
    var isCoupon: Boolean? = null
        private set
    var printingCouponCode: String? = null
        private set
    var dayPart: String? = null
        private set
    var price: String? = null
        private set
    var originalPrice: String? = null
        private set
    var imgUrlGif: String? = null
        private set
    var hasGifImg: Boolean? = null
        private set
    var image: Image? = null
        private set
    var kind: String? = null
        private set
    var productCode: String? = null
        private set
    var setType: String? = null
        private set
    var maxQuantityPerPurchase: Int? = null
        private set
    var tName: Translation? = null
        private set
    var tSubtitle: Translation? = null
        private set
    var tDescription: Translation? = null
        private set
    var tDisclaimer: Translation? = null
        private set
    var tNotes: Translation? = null
        private set
    var tSpecialNote: Translation? = null
        private set
    var tPrecautions: Translation? = null
        private set
    var tVideoTitle: Translation? = null
        private set
    var tVideoUrl: Translation? = null
        private set
    var timeLimitedOffer: NullTimeLimitedOffer? = null
        private set
    var updateDate: String? = null
        private set
    var validUntilDate: String? = null
        private set
    var isMscCertified: Boolean? = null
        private set
    var isRainforestAllianceCertified: Boolean? = null
        private set
    var detail: NullDetail? = null
        private set
    var includesDonation: Boolean? = null
        private set
    var detailUrl: NullUrl? = null
        private set



    // Maps a kind name to its protocol number, or -1 when unknown.
    private fun toKind(kind: String?): Int{
        // Matching is exact and case-sensitive. A null, lowercase or unlisted name yields -1
        // instead of throwing, so handle -1 before using the result as a Kind number.
        return when(kind){
            "KIND_NONE" -> McdApi.Kind.KIND_NONE.number
            "KIND_SIDE" -> McdApi.Kind.KIND_SIDE.number
            "KIND_BURGER" -> McdApi.Kind.KIND_BURGER.number
            "KIND_DRINK" -> McdApi.Kind.KIND_DRINK.number
            "KIND_MCCAFE" -> McdApi.Kind.KIND_MCCAFE.number
            else -> -1
        }
    }

    // Maps a set type name to its protocol number, or -1 when unknown.
    private fun toSetType(type: String?): Int{
        // Same rule as toKind: "SET_TYPE_HAPPY_SET" gives that enum's number, while null or
        // "set_type_happy_set" gives -1.
        return when(type){
            "SET_TYPE_NONE" -> McdApi.SetType.SET_TYPE_NONE.number
            "SET_TYPE_COMBINATION" -> McdApi.SetType.SET_TYPE_COMBINATION.number
            "SET_TYPE_VALUE_SET" -> McdApi.SetType.SET_TYPE_VALUE_SET.number
            "SET_TYPE_HAPPY_SET" -> McdApi.SetType.SET_TYPE_HAPPY_SET.number
            "SET_TYPE_VALUE_LUNCH" -> McdApi.SetType.SET_TYPE_VALUE_LUNCH.number
            else -> -1
        }
    }

}
