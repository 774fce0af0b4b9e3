/*
 * Holds one product's data in nullable Kotlin properties and converts it into McdApi
 * protocol-buffer messages of matching shape through toProto methods. GroupProduct.toProto fills a
 * single builder, asking each nested value (image, translations, time of day, offer, detail, URL)
 * for its own message and using a default instance, empty string, false or 0 wherever a property
 * is null. Kind and set type arrive as text and pass through two name tables to enum numbers; text
 * outside the tables leaves that enum field unset. NullCountryOfOrigin converts top down as well:
 * each CountryMaterial converts its NullLink and every Material, and a null list becomes an empty
 * repeated field.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdApi
import com.google.protobuf.Int32Value
import com.google.protobuf.StringValue
import jp.co.ralnotra.android.wmop.model.proto.McdCoup
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import jp.co.ralnotra.android.wmop.model.proto.McdRetinaImage
import jp.co.ralnotra.android.wmop.model.proto.McdTranslation

/**
 * One product as a set of optional values: scalars stay as nullable Kotlin types and nested values
 * are model objects that build their own message. Every property has a private setter, so outside
 * code can read values but not change them. Null here simply means absent; it is turned into a
 * concrete default only when toProto runs. Because toProto reads the properties without writing to
 * them, it can be called any number of times on the same instance, and each call builds the
 * message afresh from the current values.
 */
class GroupProduct {
    /**
     * Converted with TimeOfDay.toProto; when null, toProto sets McdApi.TimeOfDay's default
     * instance instead of leaving the field out, so the builder's time-of-day field is assigned on
     * every conversion.
     */
    var saleTimeOfDay: TimeOfDay? = null
        private set
    /**
     * A null flag is sent as false, so a reader of the message gets the same value for an unknown
     * coupon flag as for a product that is explicitly not a coupon.
     */
    var isCoupon: Boolean? = null
        private set
    /**
     * Copied verbatim; null becomes the empty string. Nothing ties this code to isCoupon during
     * conversion, so each of the two is sent as stored.
     */
    var printingCouponCode: String? = null
        private set
    /**
     * Day part stays plain text and is copied unchanged, unlike kind and set type, which are
     * mapped to enum numbers; null becomes the empty string.
     */
    var dayPart: String? = null
        private set
    /**
     * Prices are held and sent as text: toProto copies the string as given, so separators,
     * currency marks or decimals reach the message untouched, and null becomes the empty string.
     * Nothing here parses the value or checks it against originalPrice.
     */
    var price: String? = null
        private set
    /**
     * Sent as text like price and defaulted separately: a null originalPrice becomes the empty
     * string whether or not price is set, so a product with only a current price converts without
     * error.
     */
    var originalPrice: String? = null
        private set
    /**
     * imgUrlGif and hasGifImg are converted independently: a null URL becomes the empty string and
     * a null flag becomes false, and toProto sends the flag as stored whether or not a URL is
     * present.
     */
    var imgUrlGif: String? = null
        private set
    var hasGifImg: Boolean? = null
        private set
    /**
     * Converted by Image.toProto below; a null image is replaced with McdApi.GroupProduct.Image's
     * default instance instead of being left unset.
     */
    var image: Image? = null
        private set
    /**
     * Free text matched by toKind against five KIND_* names. Only an exact, case-sensitive match
     * sets the enum in the message: "KIND_DRINK" is written as McdApi.Kind.KIND_DRINK's number,
     * while "kind_drink", "DRINK" or null leave the field at the builder's default.
     */
    var kind: String? = null
        private set
    /**
     * Copied verbatim as the first field set on the builder; null becomes the empty string, so a
     * product without a code still converts rather than failing.
     */
    var productCode: String? = null
        private set
    /**
     * Handled like kind, through toSetType: one of the five SET_TYPE_* names sets the enum number,
     * and anything else, including null or a name with different letter case, leaves the field
     * unset.
     */
    var setType: String? = null
        private set
    /**
     * Null becomes 0. The value is copied without a range check, so zero or a negative number
     * reaches the message as given, and any purchase limit has to be enforced by whoever reads it.
     */
    var maxQuantityPerPurchase: Int? = null
        private set
    /**
     * Each of the nine t* properties is converted with Translation.toProto, and each null one is
     * replaced with McdDir.Translation's default instance, so all nine translation fields are
     * assigned on every conversion, whichever of them are filled in.
     */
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
    /**
     * Converted with its own toProto; null sets McdApi.GroupProduct.NullTimeLimitedOffer's default
     * instance.
     */
    var timeLimitedOffer: NullTimeLimitedOffer? = null
        private set
    /**
     * Dates are kept as strings and copied unparsed, so their format is whatever was stored and
     * nothing here checks that validUntilDate falls after updateDate; a null date becomes the
     * empty string.
     */
    var updateDate: String? = null
        private set
    var validUntilDate: String? = null
        private set
    /**
     * Both certification flags and includesDonation follow the rule of the other booleans in this
     * class: null is sent as false.
     */
    var isMscCertified: Boolean? = null
        private set
    var isRainforestAllianceCertified: Boolean? = null
        private set
    /**
     * Converted with NullDetail.toProto; null sets McdApi.GroupProduct.NullDetail's default
     * instance.
     */
    var detail: NullDetail? = null
        private set
    var includesDonation: Boolean? = null
        private set
    /**
     * Converted with NullUrl.toProto; null sets McdApi.GroupProduct.NullUrl's default instance.
     */
    var detailUrl: NullUrl? = null
        private set



    /**
     * The product picture in three sizes.
     */
    class Image {
        /**
         * The three sizes are independent nullable strings: toProto copies each one and writes the
         * empty string for any that is null, so having small does not imply that middle or large
         * is present.
         */
        var small: String? = null
            private set
        var middle: String? = null
            private set
        var large: String? = null
            private set

        /**
         * Each call starts a new builder and returns a new message, so nothing is shared between
         * conversions. The setter order does not matter, because every setter writes its own
         * field.
         */
        fun toProto(): McdApi.GroupProduct.Image = McdApi.GroupProduct.Image.newBuilder()
            .setSmall(small ?: "")
            .setMiddle(middle ?: "")
            .setLarge(large ?: "")
            .build()
    }

    /**
     * Nulls become the proto's defaults; an unknown kind or set type is left unset.
     */
    fun toProto(): McdApi.GroupProduct {
        // One fluent chain sets every field except kind and set type. Nested messages are produced
        // by the members' own toProto calls as the chain is evaluated, so an exception thrown by
        // any of them leaves this method before build is reached. Example: with only productCode
        // "P1" and price "300" stored, the message gets those two strings, empty strings for the
        // other text fields, false for every flag, 0 for the quantity and a default instance for
        // every nested message.
        val builder = McdApi.GroupProduct.newBuilder()
            .setProductCode(productCode ?: "")
            .setSaleTimeOfDay(saleTimeOfDay?.toProto() ?: McdApi.TimeOfDay.getDefaultInstance())
            .setIsCoupon(isCoupon ?: false)
            .setPrintingCouponCode(printingCouponCode ?: "")
            .setDayPart(dayPart ?: "")
            .setPrice(price ?: "")
            .setOriginalPrice(originalPrice ?: "")
            .setImgUrlGif(imgUrlGif ?: "")
            .setHasGifImg(hasGifImg ?: false)
            .setImage(image?.toProto() ?: McdApi.GroupProduct.Image.getDefaultInstance())
            .setMaxQuantityPerPurchase(maxQuantityPerPurchase ?: 0)
            .setTName(tName?.toProto() ?: McdDir.Translation.getDefaultInstance())
            .setTSubtitle(tSubtitle?.toProto() ?: McdDir.Translation.getDefaultInstance())
            .setTDescription(tDescription?.toProto() ?: McdDir.Translation.getDefaultInstance())
            .setTDisclaimer(tDisclaimer?.toProto() ?: McdDir.Translation.getDefaultInstance())
            .setTNotes(tNotes?.toProto() ?: McdDir.Translation.getDefaultInstance())
            .setTSpecialNote(tSpecialNote?.toProto() ?: McdDir.Translation.getDefaultInstance())
            .setTPrecautions(tPrecautions?.toProto() ?: McdDir.Translation.getDefaultInstance())
            .setTVideoTitle(tVideoTitle?.toProto() ?: McdDir.Translation.getDefaultInstance())
            .setTVideoUrl(tVideoUrl?.toProto() ?: McdDir.Translation.getDefaultInstance())
            .setTimeLimitedOffer(timeLimitedOffer?.toProto() ?: McdApi.GroupProduct.NullTimeLimitedOffer.getDefaultInstance())
            .setUpdateDate(updateDate ?: "")
            .setValidUntilDate(validUntilDate ?: "")
            .setIsMscCertified(isMscCertified ?: false)
            .setIsRainforestAllianceCertified(isRainforestAllianceCertified ?: false)
            .setDetail(detail?.toProto() ?: McdApi.GroupProduct.NullDetail.getDefaultInstance())
            .setIncludesDonation(includesDonation ?: false)
            .setDetailUrl(detailUrl?.toProto() ?: McdApi.GroupProduct.NullUrl.getDefaultInstance())
        // toKind gives -1 for null or unknown text, and takeIf drops that value, so kindValue, the
        // raw-number setter, is called only for a recognised name. Example: kind "KIND_SIDE"
        // yields McdApi.Kind.KIND_SIDE.number and the let block writes it; kind "SIDE" yields -1,
        // takeIf returns null, the let block is skipped and the field keeps the builder's default.
        // A mapped number below zero would be dropped in the same way.
        toKind(kind).takeIf { it >= 0 }?.let { builder.kindValue = it }
        // Same filter for set type: "SET_TYPE_HAPPY_SET" gives that enum's number, which is
        // written through setTypeValue; null or "HAPPY_SET" gives -1, and the field is not
        // touched.
        toSetType(setType).takeIf { it >= 0 }?.let { builder.setTypeValue = it }
        // build comes after both optional assignments, because an assignment made to the builder
        // after build would not appear in the returned message.
        return builder.build()
    }

    // Maps a kind name to its protocol number, or -1 when unknown.
    private fun toKind(kind: String?): Int{
        // Strings are compared for exact equality, so matching is sensitive to case and
        // whitespace, and null reaches the else branch. Only these five names are accepted; for
        // any other Kind value a branch has to be added here, otherwise toProto leaves the field
        // unset and raises no error.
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
        // Same exact-match table for set types: only the five SET_TYPE_* names listed map to a
        // number, and null or any other string gives -1, which toProto treats as leaving the field
        // unset.
        return when(type){
            "SET_TYPE_NONE" -> McdApi.SetType.SET_TYPE_NONE.number
            "SET_TYPE_COMBINATION" -> McdApi.SetType.SET_TYPE_COMBINATION.number
            "SET_TYPE_VALUE_SET" -> McdApi.SetType.SET_TYPE_VALUE_SET.number
            "SET_TYPE_HAPPY_SET" -> McdApi.SetType.SET_TYPE_HAPPY_SET.number
            "SET_TYPE_VALUE_LUNCH" -> McdApi.SetType.SET_TYPE_VALUE_LUNCH.number
            else -> -1
        }
    }

    /**
     * Country-of-origin block made of a valid flag, a list of CountryMaterial entries and
     * free-text notes. Its state is private with no getters, so it leaves the object only through
     * toProto.
     */
    class NullCountryOfOrigin {
        /**
         * Nullable here; toProto resolves a null value to false before setting it.
         */
        private var valid: Boolean? = null

        /**
         * One country-of-origin entry. It nests `NullLink` and `Material` under the same path as
         * `McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial`.
         */
        class CountryMaterial {

            /**
             * Text-and-URL pair with a valid flag, used by CountryMaterial as its ingredients
             * link. None of its fields has a getter, so toProto is the only way its values are
             * read.
             */
            class NullLink {
                /**
                 * text, url and valid may each be null independently; toProto resolves each one on
                 * its own, so a link with a URL but no text converts with the stored URL and a
                 * default text.
                 */
                private var text: String? = null
                private var url: String? = null
                /**
                 * A null valid is resolved to false by toProto, as the trace at the start of its
                 * chain shows.
                 */
                private var valid: Boolean? = null

                /**
                 * Resolves valid, then url, then text, each in the same way: a stored value is
                 * kept, and a null one is replaced by running through a chain of class comparisons
                 * that stops at the first candidate whose class equals the field's type. Each
                 * resolved value is set on the builder created at the start, and build is called
                 * once all three are set. Example: a link holding only url "u" converts to valid
                 * false, url "u" and an empty text.
                 */
                fun toProto(): McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.NullLink {
                    // These six locals are the plain candidates each chain tests first; a chain
                    // picks the one whose class equals the field's Kotlin type before any of the
                    // message classes are considered.
                    val defaultBoolean = false
                    // The builder is created before any resolution and receives each field as soon
                    // as that field is resolved.
                    val builder = McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.NullLink.newBuilder()
                    // Reading the property into a local lets the fallback reassign it without
                    // changing the stored field, and lets the compiler treat it as non-null when
                    // it is handed to the builder below.
                    var valid = this.valid
                    val defaultFloat = 0f
                    val defaultDouble = 0.0
                    val defaultLong = 0L
                    val defaultString = ""
                    val defaultInt = 0
                    // Only a null valid enters the chain; a stored true or false skips it and is
                    // set unchanged.
                    if (valid == null) {
                        // Tests run top to bottom and stop at the first match. Tracing a null
                        // valid: defaultInt's class is Int, not Boolean, so this test fails;
                        // defaultBoolean's class is Boolean, so the next test succeeds and valid
                        // becomes false. Once that branch is taken, the remaining tests and the
                        // final throw are bypassed.
                        if (defaultInt::class == Boolean::class) valid = defaultInt as Boolean
                        else if (defaultBoolean::class == Boolean::class) valid = defaultBoolean as Boolean
                        else if (defaultString::class == Boolean::class) valid = defaultString as Boolean
                        else if (defaultLong::class == Boolean::class) valid = defaultLong as Boolean
                        else if (defaultDouble::class == Boolean::class) valid = defaultDouble as Boolean
                        else if (defaultFloat::class == Boolean::class) valid = defaultFloat as Boolean
                        else if (Int32Value::class == Boolean::class) valid =
                            Int32Value.getDefaultInstance() as Boolean
                        else if (StringValue::class == Boolean::class) valid =
                            StringValue.getDefaultInstance() as Boolean
                        else if (McdDir.Dir::class == Boolean::class) valid =
                            McdDir.Dir.getDefaultInstance() as Boolean
                        else if (McdDir.Translation::class == Boolean::class) valid =
                            McdDir.Translation.getDefaultInstance() as Boolean
                        else if (McdDir.ImagePacket::class == Boolean::class) valid =
                            McdDir.ImagePacket.getDefaultInstance() as Boolean
                        else if (McdDir.Image::class == Boolean::class) valid =
                            McdDir.Image.getDefaultInstance() as Boolean
                        else if (McdDir.Store::class == Boolean::class) valid =
                            McdDir.Store.getDefaultInstance() as Boolean
                        else if (McdDir.Store.CommonOrderConfig::class == Boolean::class) valid =
                            McdDir.Store.CommonOrderConfig.getDefaultInstance() as Boolean
                        else if (McdDir.Store.CommonOrderConfig.DayLimitation::class == Boolean::class) valid =
                            McdDir.Store.CommonOrderConfig.DayLimitation.getDefaultInstance() as Boolean
                        else if (McdDir.Store.MOPOrderConfig::class == Boolean::class) valid =
                            McdDir.Store.MOPOrderConfig.getDefaultInstance() as Boolean
                        else if (McdDir.Store.McDeliveryOrderConfig::class == Boolean::class) valid =
                            McdDir.Store.McDeliveryOrderConfig.getDefaultInstance() as Boolean
                        else if (McdDir.Store.CallCenter::class == Boolean::class) valid =
                            McdDir.Store.CallCenter.getDefaultInstance() as Boolean
                        else if (McdDir.Store.Images::class == Boolean::class) valid =
                            McdDir.Store.Images.getDefaultInstance() as Boolean
                        else if (McdDir.Store.Details::class == Boolean::class) valid =
                            McdDir.Store.Details.getDefaultInstance() as Boolean
                        else if (McdDir.Store.Details.Features::class == Boolean::class) valid =
                            McdDir.Store.Details.Features.getDefaultInstance() as Boolean
                        else if (McdDir.Store.DeliveryMethod::class == Boolean::class) valid =
                            McdDir.Store.DeliveryMethod.getDefaultInstance() as Boolean
                        else if (McdDir.Store.DeliveryMethod.LimitedHoursService::class == Boolean::class) valid =
                            McdDir.Store.DeliveryMethod.LimitedHoursService.getDefaultInstance() as Boolean
                        else if (McdDir.StoreApi::class == Boolean::class) valid =
                            McdDir.StoreApi.getDefaultInstance() as Boolean
                        else if (McdDir.BusinessHours::class == Boolean::class) valid =
                            McdDir.BusinessHours.getDefaultInstance() as Boolean
                        else if (McdDir.Interval::class == Boolean::class) valid =
                            McdDir.Interval.getDefaultInstance() as Boolean
                        else if (McdDir.Menu::class == Boolean::class) valid =
                            McdDir.Menu.getDefaultInstance() as Boolean
                        else if (McdDir.Menu.Product::class == Boolean::class) valid =
                            McdDir.Menu.Product.getDefaultInstance() as Boolean
                        else if (McdDir.Menu.Product.Images::class == Boolean::class) valid =
                            McdDir.Menu.Product.Images.getDefaultInstance() as Boolean
                        else if (McdApi.Collection::class == Boolean::class) valid =
                            McdApi.Collection.getDefaultInstance() as Boolean
                        else if (McdApi.Product::class == Boolean::class) valid =
                            McdApi.Product.getDefaultInstance() as Boolean
                        else if (McdApi.Price::class == Boolean::class) valid =
                            McdApi.Price.getDefaultInstance() as Boolean
                        else if (McdApi.PriceTax::class == Boolean::class) valid =
                            McdApi.PriceTax.getDefaultInstance() as Boolean
                        else if (McdApi.NullPrice::class == Boolean::class) valid =
                            McdApi.NullPrice.getDefaultInstance() as Boolean
                        else if (McdApi.Component::class == Boolean::class) valid =
                            McdApi.Component.getDefaultInstance() as Boolean
                        else if (McdApi.GroupProduct::class == Boolean::class) valid =
                            McdApi.GroupProduct.getDefaultInstance() as Boolean
                        else if (McdApi.GroupProduct.Image::class == Boolean::class) valid =
                            McdApi.GroupProduct.Image.getDefaultInstance() as Boolean
                        else if (McdApi.GroupProduct.NullTimeLimitedOffer::class == Boolean::class) valid =
                            McdApi.GroupProduct.NullTimeLimitedOffer.getDefaultInstance() as Boolean
                        else if (McdApi.GroupProduct.NullAllergen::class == Boolean::class) valid =
                            McdApi.GroupProduct.NullAllergen.getDefaultInstance() as Boolean
                        else if (McdApi.GroupProduct.NullAllergen.Allergen::class == Boolean::class) valid =
                            McdApi.GroupProduct.NullAllergen.Allergen.getDefaultInstance() as Boolean
                        else if (McdApi.GroupProduct.NullNutrient::class == Boolean::class) valid =
                            McdApi.GroupProduct.NullNutrient.getDefaultInstance() as Boolean
                        else if (McdApi.GroupProduct.NullNutrient.Nutrient::class == Boolean::class) valid =
                            McdApi.GroupProduct.NullNutrient.Nutrient.getDefaultInstance() as Boolean
                        else if (McdApi.GroupProduct.NullCountryOfOrigin::class == Boolean::class) valid =
                            McdApi.GroupProduct.NullCountryOfOrigin.getDefaultInstance() as Boolean
                        else if (McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial::class == Boolean::class) valid =
                            McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.getDefaultInstance() as Boolean
                        else if (McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.NullLink::class == Boolean::class) valid =
                            McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.NullLink.getDefaultInstance() as Boolean
                        else if (McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.Material::class == Boolean::class) valid =
                            McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.Material.getDefaultInstance() as Boolean
                        else if (McdApi.GroupProduct.NullDetail::class == Boolean::class) valid =
                            McdApi.GroupProduct.NullDetail.getDefaultInstance() as Boolean
                        else if (McdApi.GroupProduct.NullUrl::class == Boolean::class) valid =
                            McdApi.GroupProduct.NullUrl.getDefaultInstance() as Boolean
                        else if (McdApi.GroupMenu::class == Boolean::class) valid =
                            McdApi.GroupMenu.getDefaultInstance() as Boolean
                        else if (McdApi.GroupMenu.Allergen::class == Boolean::class) valid =
                            McdApi.GroupMenu.Allergen.getDefaultInstance() as Boolean
                        else if (McdApi.GroupMenu.Nutrient::class == Boolean::class) valid =
                            McdApi.GroupMenu.Nutrient.getDefaultInstance() as Boolean
                        else if (McdApi.TimeOfDay::class == Boolean::class) valid =
                            McdApi.TimeOfDay.getDefaultInstance() as Boolean
                        else if (McdApi.ProductCodeList::class == Boolean::class) valid =
                            McdApi.ProductCodeList.getDefaultInstance() as Boolean
                        else if (McdApi.Menu::class == Boolean::class) valid =
                            McdApi.Menu.getDefaultInstance() as Boolean
                        else if (McdApi.Menu.SizeVariants::class == Boolean::class) valid =
                            McdApi.Menu.SizeVariants.getDefaultInstance() as Boolean
                        else if (McdApi.Menu.SizeVariants.Size::class == Boolean::class) valid =
                            McdApi.Menu.SizeVariants.Size.getDefaultInstance() as Boolean
                        else if (McdApi.Menu.RelatedSets::class == Boolean::class) valid =
                            McdApi.Menu.RelatedSets.getDefaultInstance() as Boolean
                        else if (McdApi.Menu.Grills::class == Boolean::class) valid =
                            McdApi.Menu.Grills.getDefaultInstance() as Boolean
                        else if (McdApi.Menu.LimitedAbility::class == Boolean::class) valid =
                            McdApi.Menu.LimitedAbility.getDefaultInstance() as Boolean
                        else if (McdApi.Menu.LimitedAbility.Ability::class == Boolean::class) valid =
                            McdApi.Menu.LimitedAbility.Ability.getDefaultInstance() as Boolean
                        else if (McdApi.ProductDetail::class == Boolean::class) valid =
                            McdApi.ProductDetail.getDefaultInstance() as Boolean
                        else if (McdApi.ProductOutage::class == Boolean::class) valid =
                            McdApi.ProductOutage.getDefaultInstance() as Boolean
                        else if (McdApi.Store::class == Boolean::class) valid =
                            McdApi.Store.getDefaultInstance() as Boolean
                        else if (McdApi.Store.Settings::class == Boolean::class) valid =
                            McdApi.Store.Settings.getDefaultInstance() as Boolean
                        else if (McdApi.Store.Settings.Veritrans::class == Boolean::class) valid =
                            McdApi.Store.Settings.Veritrans.getDefaultInstance() as Boolean
                        else if (McdApi.Store.DaypartAbility::class == Boolean::class) valid =
                            McdApi.Store.DaypartAbility.getDefaultInstance() as Boolean
                        else if (McdApi.ProductDetails::class == Boolean::class) valid =
                            McdApi.ProductDetails.getDefaultInstance() as Boolean
                        else if (McdApi.ValidationError::class == Boolean::class) valid =
                            McdApi.ValidationError.getDefaultInstance() as Boolean
                        else if (McdCoup.Collection::class == Boolean::class) valid =
                            McdCoup.Collection.getDefaultInstance() as Boolean
                        else if (McdCoup.AnyReward::class == Boolean::class) valid =
                            McdCoup.AnyReward.getDefaultInstance() as Boolean
                        else if (McdTranslation.Translation::class == Boolean::class) valid =
                            McdTranslation.Translation.getDefaultInstance() as Boolean
                        else if (McdRetinaImage.RetinaImage::class == Boolean::class) valid =
                            McdRetinaImage.RetinaImage.getDefaultInstance() as Boolean
                        else throw RuntimeException("Not supported. Add yourself")

                    }
                    // valid is non-null here, either stored or resolved to false. The order of the
                    // three builder assignments has no effect on the result, because each writes a
                    // separate field.
                    builder.valid = valid
                    // Same local-copy pattern as valid: the fallback can replace a null url
                    // without altering the property.
                    var url = this.url
                    if (url == null) {
                        // For url the target type is String. Tracing a null url: the Int and
                        // Boolean candidates fail, the third test finds that defaultString's class
                        // is String, and url becomes defaultString, the empty string; later tests
                        // are not evaluated.
                        if (defaultInt::class == String::class) url = defaultInt as String
                        else if (defaultBoolean::class == String::class) url = defaultBoolean as String
                        else if (defaultString::class == String::class) url = defaultString
                        else if (defaultLong::class == String::class) url = defaultLong as String
                        else if (defaultDouble::class == String::class) url = defaultDouble as String
                        else if (defaultFloat::class == String::class) url = defaultFloat as String
                        else if (Int32Value::class == String::class) url =
                            Int32Value.getDefaultInstance() as String
                        else if (StringValue::class == String::class) url =
                            StringValue.getDefaultInstance() as String
                        else if (McdDir.Dir::class == String::class) url =
                            McdDir.Dir.getDefaultInstance() as String
                        else if (McdDir.Translation::class == String::class) url =
                            McdDir.Translation.getDefaultInstance() as String
                        else if (McdDir.ImagePacket::class == String::class) url =
                            McdDir.ImagePacket.getDefaultInstance() as String
                        else if (McdDir.Image::class == String::class) url =
                            McdDir.Image.getDefaultInstance() as String
                        else if (McdDir.Store::class == String::class) url =
                            McdDir.Store.getDefaultInstance() as String
                        else if (McdDir.Store.CommonOrderConfig::class == String::class) url =
                            McdDir.Store.CommonOrderConfig.getDefaultInstance() as String
                        else if (McdDir.Store.CommonOrderConfig.DayLimitation::class == String::class) url =
                            McdDir.Store.CommonOrderConfig.DayLimitation.getDefaultInstance() as String
                        else if (McdDir.Store.MOPOrderConfig::class == String::class) url =
                            McdDir.Store.MOPOrderConfig.getDefaultInstance() as String
                        else if (McdDir.Store.McDeliveryOrderConfig::class == String::class) url =
                            McdDir.Store.McDeliveryOrderConfig.getDefaultInstance() as String
                        else if (McdDir.Store.CallCenter::class == String::class) url =
                            McdDir.Store.CallCenter.getDefaultInstance() as String
                        else if (McdDir.Store.Images::class == String::class) url =
                            McdDir.Store.Images.getDefaultInstance() as String
                        else if (McdDir.Store.Details::class == String::class) url =
                            McdDir.Store.Details.getDefaultInstance() as String
                        else if (McdDir.Store.Details.Features::class == String::class) url =
                            McdDir.Store.Details.Features.getDefaultInstance() as String
                        else if (McdDir.Store.DeliveryMethod::class == String::class) url =
                            McdDir.Store.DeliveryMethod.getDefaultInstance() as String
                        else if (McdDir.Store.DeliveryMethod.LimitedHoursService::class == String::class) url =
                            McdDir.Store.DeliveryMethod.LimitedHoursService.getDefaultInstance() as String
                        else if (McdDir.StoreApi::class == String::class) url =
                            McdDir.StoreApi.getDefaultInstance() as String
                        else if (McdDir.BusinessHours::class == String::class) url =
                            McdDir.BusinessHours.getDefaultInstance() as String
                        else if (McdDir.Interval::class == String::class) url =
                            McdDir.Interval.getDefaultInstance() as String
                        else if (McdDir.Menu::class == String::class) url =
                            McdDir.Menu.getDefaultInstance() as String
                        else if (McdDir.Menu.Product::class == String::class) url =
                            McdDir.Menu.Product.getDefaultInstance() as String
                        else if (McdDir.Menu.Product.Images::class == String::class) url =
                            McdDir.Menu.Product.Images.getDefaultInstance() as String
                        else if (McdApi.Collection::class == String::class) url =
                            McdApi.Collection.getDefaultInstance() as String
                        else if (McdApi.Product::class == String::class) url =
                            McdApi.Product.getDefaultInstance() as String
                        else if (McdApi.Price::class == String::class) url =
                            McdApi.Price.getDefaultInstance() as String
                        else if (McdApi.PriceTax::class == String::class) url =
                            McdApi.PriceTax.getDefaultInstance() as String
                        else if (McdApi.NullPrice::class == String::class) url =
                            McdApi.NullPrice.getDefaultInstance() as String
                        else if (McdApi.Component::class == String::class) url =
                            McdApi.Component.getDefaultInstance() as String
                        else if (McdApi.GroupProduct::class == String::class) url =
                            McdApi.GroupProduct.getDefaultInstance() as String
                        else if (McdApi.GroupProduct.Image::class == String::class) url =
                            McdApi.GroupProduct.Image.getDefaultInstance() as String
                        else if (McdApi.GroupProduct.NullTimeLimitedOffer::class == String::class) url =
                            McdApi.GroupProduct.NullTimeLimitedOffer.getDefaultInstance() as String
                        else if (McdApi.GroupProduct.NullAllergen::class == String::class) url =
                            McdApi.GroupProduct.NullAllergen.getDefaultInstance() as String
                        else if (McdApi.GroupProduct.NullAllergen.Allergen::class == String::class) url =
                            McdApi.GroupProduct.NullAllergen.Allergen.getDefaultInstance() as String
                        else if (McdApi.GroupProduct.NullNutrient::class == String::class) url =
                            McdApi.GroupProduct.NullNutrient.getDefaultInstance() as String
                        else if (McdApi.GroupProduct.NullNutrient.Nutrient::class == String::class) url =
                            McdApi.GroupProduct.NullNutrient.Nutrient.getDefaultInstance() as String
                        else if (McdApi.GroupProduct.NullCountryOfOrigin::class == String::class) url =
                            McdApi.GroupProduct.NullCountryOfOrigin.getDefaultInstance() as String
                        else if (McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial::class == String::class) url =
                            McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.getDefaultInstance() as String
                        else if (McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.NullLink::class == String::class) url =
                            McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.NullLink.getDefaultInstance() as String
                        else if (McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.Material::class == String::class) url =
                            McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.Material.getDefaultInstance() as String
                        else if (McdApi.GroupProduct.NullDetail::class == String::class) url =
                            McdApi.GroupProduct.NullDetail.getDefaultInstance() as String
                        else if (McdApi.GroupProduct.NullUrl::class == String::class) url =
                            McdApi.GroupProduct.NullUrl.getDefaultInstance() as String
                        else if (McdApi.GroupMenu::class == String::class) url =
                            McdApi.GroupMenu.getDefaultInstance() as String
                        else if (McdApi.GroupMenu.Allergen::class == String::class) url =
                            McdApi.GroupMenu.Allergen.getDefaultInstance() as String
                        else if (McdApi.GroupMenu.Nutrient::class == String::class) url =
                            McdApi.GroupMenu.Nutrient.getDefaultInstance() as String
                        else if (McdApi.TimeOfDay::class == String::class) url =
                            McdApi.TimeOfDay.getDefaultInstance() as String
                        else if (McdApi.ProductCodeList::class == String::class) url =
                            McdApi.ProductCodeList.getDefaultInstance() as String
                        else if (McdApi.Menu::class == String::class) url =
                            McdApi.Menu.getDefaultInstance() as String
                        else if (McdApi.Menu.SizeVariants::class == String::class) url =
                            McdApi.Menu.SizeVariants.getDefaultInstance() as String
                        else if (McdApi.Menu.SizeVariants.Size::class == String::class) url =
                            McdApi.Menu.SizeVariants.Size.getDefaultInstance() as String
                        else if (McdApi.Menu.RelatedSets::class == String::class) url =
                            McdApi.Menu.RelatedSets.getDefaultInstance() as String
                        else if (McdApi.Menu.Grills::class == String::class) url =
                            McdApi.Menu.Grills.getDefaultInstance() as String
                        else if (McdApi.Menu.LimitedAbility::class == String::class) url =
                            McdApi.Menu.LimitedAbility.getDefaultInstance() as String
                        else if (McdApi.Menu.LimitedAbility.Ability::class == String::class) url =
                            McdApi.Menu.LimitedAbility.Ability.getDefaultInstance() as String
                        else if (McdApi.ProductDetail::class == String::class) url =
                            McdApi.ProductDetail.getDefaultInstance() as String
                        else if (McdApi.ProductOutage::class == String::class) url =
                            McdApi.ProductOutage.getDefaultInstance() as String
                        else if (McdApi.Store::class == String::class) url =
                            McdApi.Store.getDefaultInstance() as String
                        else if (McdApi.Store.Settings::class == String::class) url =
                            McdApi.Store.Settings.getDefaultInstance() as String
                        else if (McdApi.Store.Settings.Veritrans::class == String::class) url =
                            McdApi.Store.Settings.Veritrans.getDefaultInstance() as String
                        else if (McdApi.Store.DaypartAbility::class == String::class) url =
                            McdApi.Store.DaypartAbility.getDefaultInstance() as String
                        else if (McdApi.ProductDetails::class == String::class) url =
                            McdApi.ProductDetails.getDefaultInstance() as String
                        else if (McdApi.ValidationError::class == String::class) url =
                            McdApi.ValidationError.getDefaultInstance() as String
                        else if (McdCoup.Collection::class == String::class) url =
                            McdCoup.Collection.getDefaultInstance() as String
                        else if (McdCoup.AnyReward::class == String::class) url =
                            McdCoup.AnyReward.getDefaultInstance() as String
                        else if (McdTranslation.Translation::class == String::class) url =
                            McdTranslation.Translation.getDefaultInstance() as String
                        else if (McdRetinaImage.RetinaImage::class == String::class) url =
                            McdRetinaImage.RetinaImage.getDefaultInstance() as String
                        else throw RuntimeException("Not supported. Add yourself")

                    }
                    // url is either the stored string or the empty-string default at this point.
                    builder.url = url
                    // Local copy again, so the text fallback can assign without touching the
                    // property.
                    var text = this.text
                    if (text == null) {
                        // This chain is arranged differently from url's: after the Int and Boolean
                        // tests fail, the third test asks whether defaultString's class differs
                        // from String. It does not, so the nested block is skipped and the
                        // trailing else assigns defaultString. The outcome matches url's: a null
                        // text becomes the empty string.
                        if (defaultInt::class == String::class) text = defaultInt as String
                        else if (defaultBoolean::class == String::class) text = defaultBoolean as String
                        else if (defaultString::class != String::class) {
                            // Entered only when defaultString's class is not String; it repeats
                            // the remaining candidates of the url chain in the same order and ends
                            // with the same exception.
                            if (defaultLong::class == String::class) text = defaultLong as String
                            else if (defaultDouble::class == String::class) text = defaultDouble as String
                            else if (defaultFloat::class == String::class) text = defaultFloat as String
                            else if (Int32Value::class == String::class) text =
                                Int32Value.getDefaultInstance() as String
                            else if (StringValue::class == String::class) text =
                                StringValue.getDefaultInstance() as String
                            else if (McdDir.Dir::class == String::class) text =
                                McdDir.Dir.getDefaultInstance() as String
                            else if (McdDir.Translation::class == String::class) text =
                                McdDir.Translation.getDefaultInstance() as String
                            else if (McdDir.ImagePacket::class == String::class) text =
                                McdDir.ImagePacket.getDefaultInstance() as String
                            else if (McdDir.Image::class == String::class) text =
                                McdDir.Image.getDefaultInstance() as String
                            else if (McdDir.Store::class == String::class) text =
                                McdDir.Store.getDefaultInstance() as String
                            else if (McdDir.Store.CommonOrderConfig::class == String::class) text =
                                McdDir.Store.CommonOrderConfig.getDefaultInstance() as String
                            else if (McdDir.Store.CommonOrderConfig.DayLimitation::class == String::class) text =
                                McdDir.Store.CommonOrderConfig.DayLimitation.getDefaultInstance() as String
                            else if (McdDir.Store.MOPOrderConfig::class == String::class) text =
                                McdDir.Store.MOPOrderConfig.getDefaultInstance() as String
                            else if (McdDir.Store.McDeliveryOrderConfig::class == String::class) text =
                                McdDir.Store.McDeliveryOrderConfig.getDefaultInstance() as String
                            else if (McdDir.Store.CallCenter::class == String::class) text =
                                McdDir.Store.CallCenter.getDefaultInstance() as String
                            else if (McdDir.Store.Images::class == String::class) text =
                                McdDir.Store.Images.getDefaultInstance() as String
                            else if (McdDir.Store.Details::class == String::class) text =
                                McdDir.Store.Details.getDefaultInstance() as String
                            else if (McdDir.Store.Details.Features::class == String::class) text =
                                McdDir.Store.Details.Features.getDefaultInstance() as String
                            else if (McdDir.Store.DeliveryMethod::class == String::class) text =
                                McdDir.Store.DeliveryMethod.getDefaultInstance() as String
                            else if (McdDir.Store.DeliveryMethod.LimitedHoursService::class == String::class) text =
                                McdDir.Store.DeliveryMethod.LimitedHoursService.getDefaultInstance() as String
                            else if (McdDir.StoreApi::class == String::class) text =
                                McdDir.StoreApi.getDefaultInstance() as String
                            else if (McdDir.BusinessHours::class == String::class) text =
                                McdDir.BusinessHours.getDefaultInstance() as String
                            else if (McdDir.Interval::class == String::class) text =
                                McdDir.Interval.getDefaultInstance() as String
                            else if (McdDir.Menu::class == String::class) text =
                                McdDir.Menu.getDefaultInstance() as String
                            else if (McdDir.Menu.Product::class == String::class) text =
                                McdDir.Menu.Product.getDefaultInstance() as String
                            else if (McdDir.Menu.Product.Images::class == String::class) text =
                                McdDir.Menu.Product.Images.getDefaultInstance() as String
                            else if (McdApi.Collection::class == String::class) text =
                                McdApi.Collection.getDefaultInstance() as String
                            else if (McdApi.Product::class == String::class) text =
                                McdApi.Product.getDefaultInstance() as String
                            else if (McdApi.Price::class == String::class) text =
                                McdApi.Price.getDefaultInstance() as String
                            else if (McdApi.PriceTax::class == String::class) text =
                                McdApi.PriceTax.getDefaultInstance() as String
                            else if (McdApi.NullPrice::class == String::class) text =
                                McdApi.NullPrice.getDefaultInstance() as String
                            else if (McdApi.Component::class == String::class) text =
                                McdApi.Component.getDefaultInstance() as String
                            else if (McdApi.GroupProduct::class == String::class) text =
                                McdApi.GroupProduct.getDefaultInstance() as String
                            else if (McdApi.GroupProduct.Image::class == String::class) text =
                                McdApi.GroupProduct.Image.getDefaultInstance() as String
                            else if (McdApi.GroupProduct.NullTimeLimitedOffer::class == String::class) text =
                                McdApi.GroupProduct.NullTimeLimitedOffer.getDefaultInstance() as String
                            else if (McdApi.GroupProduct.NullAllergen::class == String::class) text =
                                McdApi.GroupProduct.NullAllergen.getDefaultInstance() as String
                            else if (McdApi.GroupProduct.NullAllergen.Allergen::class == String::class) text =
                                McdApi.GroupProduct.NullAllergen.Allergen.getDefaultInstance() as String
                            else if (McdApi.GroupProduct.NullNutrient::class == String::class) text =
                                McdApi.GroupProduct.NullNutrient.getDefaultInstance() as String
                            else if (McdApi.GroupProduct.NullNutrient.Nutrient::class == String::class) text =
                                McdApi.GroupProduct.NullNutrient.Nutrient.getDefaultInstance() as String
                            else if (McdApi.GroupProduct.NullCountryOfOrigin::class == String::class) text =
                                McdApi.GroupProduct.NullCountryOfOrigin.getDefaultInstance() as String
                            else if (McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial::class == String::class) text =
                                McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.getDefaultInstance() as String
                            else if (McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.NullLink::class == String::class) text =
                                McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.NullLink.getDefaultInstance() as String
                            else if (McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.Material::class == String::class) text =
                                McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.Material.getDefaultInstance() as String
                            else if (McdApi.GroupProduct.NullDetail::class == String::class) text =
                                McdApi.GroupProduct.NullDetail.getDefaultInstance() as String
                            else if (McdApi.GroupProduct.NullUrl::class == String::class) text =
                                McdApi.GroupProduct.NullUrl.getDefaultInstance() as String
                            else if (McdApi.GroupMenu::class == String::class) text =
                                McdApi.GroupMenu.getDefaultInstance() as String
                            else if (McdApi.GroupMenu.Allergen::class == String::class) text =
                                McdApi.GroupMenu.Allergen.getDefaultInstance() as String
                            else if (McdApi.GroupMenu.Nutrient::class == String::class) text =
                                McdApi.GroupMenu.Nutrient.getDefaultInstance() as String
                            else if (McdApi.TimeOfDay::class == String::class) text =
                                McdApi.TimeOfDay.getDefaultInstance() as String
                            else if (McdApi.ProductCodeList::class == String::class) text =
                                McdApi.ProductCodeList.getDefaultInstance() as String
                            else if (McdApi.Menu::class == String::class) text =
                                McdApi.Menu.getDefaultInstance() as String
                            else if (McdApi.Menu.SizeVariants::class == String::class) text =
                                McdApi.Menu.SizeVariants.getDefaultInstance() as String
                            else if (McdApi.Menu.SizeVariants.Size::class == String::class) text =
                                McdApi.Menu.SizeVariants.Size.getDefaultInstance() as String
                            else if (McdApi.Menu.RelatedSets::class == String::class) text =
                                McdApi.Menu.RelatedSets.getDefaultInstance() as String
                            else if (McdApi.Menu.Grills::class == String::class) text =
                                McdApi.Menu.Grills.getDefaultInstance() as String
                            else if (McdApi.Menu.LimitedAbility::class == String::class) text =
                                McdApi.Menu.LimitedAbility.getDefaultInstance() as String
                            else if (McdApi.Menu.LimitedAbility.Ability::class == String::class) text =
                                McdApi.Menu.LimitedAbility.Ability.getDefaultInstance() as String
                            else if (McdApi.ProductDetail::class == String::class) text =
                                McdApi.ProductDetail.getDefaultInstance() as String
                            else if (McdApi.ProductOutage::class == String::class) text =
                                McdApi.ProductOutage.getDefaultInstance() as String
                            else if (McdApi.Store::class == String::class) text =
                                McdApi.Store.getDefaultInstance() as String
                            else if (McdApi.Store.Settings::class == String::class) text =
                                McdApi.Store.Settings.getDefaultInstance() as String
                            else if (McdApi.Store.Settings.Veritrans::class == String::class) text =
                                McdApi.Store.Settings.Veritrans.getDefaultInstance() as String
                            else if (McdApi.Store.DaypartAbility::class == String::class) text =
                                McdApi.Store.DaypartAbility.getDefaultInstance() as String
                            else if (McdApi.ProductDetails::class == String::class) text =
                                McdApi.ProductDetails.getDefaultInstance() as String
                            else if (McdApi.ValidationError::class == String::class) text =
                                McdApi.ValidationError.getDefaultInstance() as String
                            else if (McdCoup.Collection::class == String::class) text =
                                McdCoup.Collection.getDefaultInstance() as String
                            else if (McdCoup.AnyReward::class == String::class) text =
                                McdCoup.AnyReward.getDefaultInstance() as String
                            else if (McdTranslation.Translation::class == String::class) text =
                                McdTranslation.Translation.getDefaultInstance() as String
                            else if (McdRetinaImage.RetinaImage::class == String::class) text =
                                McdRetinaImage.RetinaImage.getDefaultInstance() as String
                            else throw RuntimeException("Not supported. Add yourself")

                        } else text = defaultString
                    }
                    // All three fields are set by now; build returns a new message from the
                    // builder created at the start of this call.
                    builder.text = text
                    return builder.build()
                }
            }

            /**
             * Country name and main raw material name for one material entry; both are nullable
             * and read-only outside the class.
             */
            class Material {
                /**
                 * A null countryName or mainRawMaterialName is written as the empty string by
                 * toProto below.
                 */
                var countryName: String? = null
                    private set

                var mainRawMaterialName: String? = null
                    private set

                /**
                 * Builds one Material message from a new builder; CountryMaterial.toProto calls it
                 * once for each list entry, in list order.
                 */
                fun toProto(): McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.Material {
                    return McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.Material.newBuilder()
                        .setCountryName(countryName ?: "")
                        .setMainRawMaterialName(mainRawMaterialName ?: "")
                        .build()
                }
            }

            // Nulls become the proto's defaults, as in NullLink.toProto.
            fun toProto(): McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial {
                // The repeated material field follows the list's order, and a null list and an
                // empty one both give no entries. A null ingredients link is replaced with
                // NullLink's default instance directly, so NullLink.toProto and its per-field
                // fallbacks are not run in that case. Example: id "A1", no name and two materials
                // give id "A1", an empty name and two Material messages in the same order.
                return McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.newBuilder()
                    .setId(id ?: "")
                    .setName(name ?: "")
                    .setFinalProcessingCountry(finalProcessingCountry ?: "")
                    .setIngredients(ingredients?.toProto()
                        ?: McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.NullLink.getDefaultInstance())
                    .addAllMaterial((material ?: listOf()).map { it.toProto() })
                    .build()
            }

            /**
             * Plain getters stand in for the private properties below and return the stored values
             * directly; none of them converts a value or replaces a null.
             */
            fun getFinalProcessingCountry(): String? {
                return finalProcessingCountry
            }

            fun getId(): String? {
                return id
            }

            /**
             * Returns the stored NullLink; since that class has no getters, a caller can only pass
             * it on or call its toProto.
             */
            fun getIngredients(): NullLink? {
                return ingredients
            }

            /**
             * Returns the stored list reference itself, not a copy, so the caller holds the same
             * List object that toProto later maps.
             */
            fun getMaterial(): List<Material>? {
                return material
            }

            fun getName(): String? {
                return name
            }

            /**
             * Backing state for the getters and toProto above. They are declared after the methods
             * but, like any Kotlin properties, start as null when the instance is created.
             */
            private var finalProcessingCountry: String? = null
            private var id: String? = null
            private var ingredients: NullLink? = null
            private var material: List<Material>? = null
            private var name: String? = null
        }
        /**
         * A null list and an empty list both produce no countryMaterial entries; entries are
         * converted in list order.
         */
        private var countryMaterial: List<CountryMaterial>? = null
        /**
         * A null notes value is resolved inside toProto by the when block passed to setNotes.
         */
        private var notes: String? = null

        /**
         * Resolves valid through a when over Java class comparisons, then sets valid, every
         * converted CountryMaterial and notes in one chain before building. The CountryMaterial
         * conversions run in list order, so an exception from any entry ends the whole call and no
         * message is returned. Example: valid null, two entries and notes null give valid false,
         * two countryMaterial messages in order and empty notes.
         */
        fun toProto(): McdApi.GroupProduct.NullCountryOfOrigin
        {
            //@formatter:off
            val builder = McdApi.GroupProduct.NullCountryOfOrigin.newBuilder()
            // _val is a local copy, so the fallback can assign it while the valid property stays
            // null.
            var _val = valid
            // Unset fields fall back to the default value of their type.
            if (_val == null)
            {when {
                // A when takes the first branch whose condition holds. Boolean::class.java is the
                // primitive boolean class and Int::class.java the primitive int class, so this
                // test fails; the next compares Boolean's class with itself and holds, so a null
                // valid becomes false. This is why the _val!! below meets a value: either valid
                // was stored or that branch assigned false.
                Boolean::class.java == Int::class.java -> _val = 0 as Boolean?
                Boolean::class.java == Boolean::class.java -> _val = false as Boolean?
                Boolean::class.java == String::class.java -> _val = "" as Boolean?
                Boolean::class.java == Long::class.java -> _val = 0L as Boolean?
                Boolean::class.java == Double::class.java -> _val = 0.0 as Boolean?
                Boolean::class.java == Float::class.java -> _val = 0.0F as Boolean?
                Boolean::class.java == com.google.protobuf.Int32Value::class.java -> _val = com.google.protobuf.Int32Value.getDefaultInstance() as Boolean?
                Boolean::class.java == com.google.protobuf.StringValue::class.java -> _val =com.google.protobuf.StringValue.getDefaultInstance() as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Dir::class.java ->_val = jp.co.ralnotra.android.wmop.model.proto.McdDir.Dir.getDefaultInstance() as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Translation::class.java -> _val =  jp.co.ralnotra.android.wmop.model.proto.McdDir.Translation.getDefaultInstance() as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.ImagePacket::class.java ->_val =  jp.co.ralnotra.android.wmop.model.proto.McdDir.ImagePacket.getDefaultInstance() as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Image::class.java -> _val =   jp.co.ralnotra.android.wmop.model.proto.McdDir.Image.getDefaultInstance() as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Store::class.java -> _val =  jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.getDefaultInstance() as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.CommonOrderConfig::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.CommonOrderConfig.getDefaultInstance() as Boolean?
                Boolean::class.java == McdDir.Store.CommonOrderConfig.DayLimitation::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.CommonOrderConfig.DayLimitation.getDefaultInstance() as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.MOPOrderConfig::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.MOPOrderConfig.getDefaultInstance() as Boolean?
                Boolean::class.java == McdDir.Store.McDeliveryOrderConfig::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.McDeliveryOrderConfig.getDefaultInstance() as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.CallCenter::class.java -> _val =  jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.CallCenter.getDefaultInstance() as Boolean?
                Boolean::class.java ==  jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.Images::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.Images.getDefaultInstance() as Boolean?
                Boolean::class.java ==  jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.Details::class.java ->_val =  jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.Details.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.Details.Features::class.java ->_val = jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.Details.Features.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.DeliveryMethod::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.DeliveryMethod.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.DeliveryMethod.LimitedHoursService::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.DeliveryMethod.LimitedHoursService.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.StoreApi::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdDir.StoreApi.getDefaultInstance()  as Boolean?
                Boolean::class.java ==  jp.co.ralnotra.android.wmop.model.proto.McdDir.BusinessHours::class.java ->_val = jp.co.ralnotra.android.wmop.model.proto.McdDir.BusinessHours.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Interval::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdDir.Interval.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Menu::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdDir.Menu.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Menu.Product::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdDir.Menu.Product.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Menu.Product.Images::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdDir.Menu.Product.Images.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Collection::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.Collection.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Product::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.Product.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Price::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.Price.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.PriceTax::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.PriceTax.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.NullPrice::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.NullPrice.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Component::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.Component.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.Image::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.Image.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullTimeLimitedOffer::class.java ->  _val =jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullTimeLimitedOffer.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullAllergen::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullAllergen.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullAllergen.Allergen::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullAllergen.Allergen.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullNutrient::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullNutrient.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullNutrient.Nutrient::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullNutrient.Nutrient.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullCountryOfOrigin::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullCountryOfOrigin.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.NullLink::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.NullLink.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.Material::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.Material.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullDetail::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullDetail.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullUrl::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullUrl.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupMenu::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupMenu.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupMenu.Allergen::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupMenu.Allergen.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupMenu.Nutrient::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupMenu.Nutrient.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.TimeOfDay::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.TimeOfDay.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.ProductCodeList::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.ProductCodeList.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Menu::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.Menu.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Menu.SizeVariants::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.Menu.SizeVariants.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Menu.SizeVariants.Size::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.Menu.SizeVariants.Size.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Menu.RelatedSets::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.Menu.RelatedSets.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Menu.Grills::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.Menu.Grills.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Menu.LimitedAbility::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.Menu.LimitedAbility.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Menu.LimitedAbility.Ability::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.Menu.LimitedAbility.Ability.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.ProductDetail::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.ProductDetail.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.ProductOutage::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.ProductOutage.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Store::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.Store.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Store.Settings::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.Store.Settings.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Store.Settings.Veritrans::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.Store.Settings.Veritrans.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Store.DaypartAbility::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.Store.DaypartAbility.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.ProductDetails::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.ProductDetails.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.ValidationError::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdApi.ValidationError.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdCoup.Collection::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdCoup.Collection.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdCoup.AnyReward::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdCoup.AnyReward.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdTranslation.Translation::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdTranslation.Translation.getDefaultInstance()  as Boolean?
                Boolean::class.java == jp.co.ralnotra.android.wmop.model.proto.McdRetinaImage.RetinaImage::class.java -> _val = jp.co.ralnotra.android.wmop.model.proto.McdRetinaImage.RetinaImage.getDefaultInstance()  as Boolean?

                // OTHERWISE --- exception -- add prototypes above.
                else -> throw RuntimeException("Not supported. Add yourself")
            }}
            //@formatter:on
            return builder.setValid(_val!!)
                    .addAllCountryMaterial(
                            (countryMaterial ?: listOf()).map { it.toProto() }
                    )
                    .setNotes(notes ?:  when {
                        //@formatter:off
                        String::class.java == Int::class.java -> 0 as String
                        // String::class.java is java.lang.String and Boolean::class.java is the
                        // primitive boolean class, so this test fails, as the Int test just before
                        // it does.
                        String::class.java == Boolean::class.java -> false as String
                        // This condition compares String's class with itself, so it is the branch
                        // taken: a null notes value is sent as the empty string, the same result
                        // the ?: "" fallbacks elsewhere in this file give.
                        String::class.java == String::class.java -> ""
                        String::class.java == Long::class.java -> 0L as String
                        String::class.java == Double::class.java -> 0.0 as String
                        String::class.java == Float::class.java -> 0.0F as String
                        String::class.java == com.google.protobuf.Int32Value::class.java -> com.google.protobuf.Int32Value.getDefaultInstance() as String
                        String::class.java == com.google.protobuf.StringValue::class.java -> com.google.protobuf.StringValue.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Dir::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdDir.Dir.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Translation::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdDir.Translation.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.ImagePacket::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdDir.ImagePacket.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Image::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdDir.Image.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Store::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.CommonOrderConfig::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.CommonOrderConfig.getDefaultInstance() as String
                        String::class.java == McdDir.Store.CommonOrderConfig.DayLimitation::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.CommonOrderConfig.DayLimitation.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.MOPOrderConfig::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.MOPOrderConfig.getDefaultInstance() as String
                        String::class.java == McdDir.Store.McDeliveryOrderConfig::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.McDeliveryOrderConfig.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.CallCenter::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.CallCenter.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.Images::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.Images.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.Details::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.Details.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.Details.Features::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.Details.Features.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.DeliveryMethod::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.DeliveryMethod.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.DeliveryMethod.LimitedHoursService::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdDir.Store.DeliveryMethod.LimitedHoursService.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.StoreApi::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdDir.StoreApi.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.BusinessHours::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdDir.BusinessHours.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Interval::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdDir.Interval.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Menu::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdDir.Menu.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Menu.Product::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdDir.Menu.Product.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdDir.Menu.Product.Images::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdDir.Menu.Product.Images.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Collection::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.Collection.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Product::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.Product.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Price::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.Price.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.PriceTax::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.PriceTax.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.NullPrice::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.NullPrice.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Component::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.Component.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.Image::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.Image.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullTimeLimitedOffer::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullTimeLimitedOffer.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullAllergen::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullAllergen.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullAllergen.Allergen::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullAllergen.Allergen.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullNutrient::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullNutrient.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullNutrient.Nutrient::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullNutrient.Nutrient.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullCountryOfOrigin::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullCountryOfOrigin.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.NullLink::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.NullLink.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.Material::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.Material.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullDetail::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullDetail.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullUrl::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupProduct.NullUrl.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupMenu::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupMenu.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupMenu.Allergen::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupMenu.Allergen.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupMenu.Nutrient::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.GroupMenu.Nutrient.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.TimeOfDay::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.TimeOfDay.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.ProductCodeList::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.ProductCodeList.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Menu::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.Menu.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Menu.SizeVariants::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.Menu.SizeVariants.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Menu.SizeVariants.Size::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.Menu.SizeVariants.Size.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Menu.RelatedSets::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.Menu.RelatedSets.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Menu.Grills::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.Menu.Grills.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Menu.LimitedAbility::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.Menu.LimitedAbility.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Menu.LimitedAbility.Ability::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.Menu.LimitedAbility.Ability.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.ProductDetail::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.ProductDetail.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.ProductOutage::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.ProductOutage.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Store::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.Store.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Store.Settings::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.Store.Settings.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Store.Settings.Veritrans::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.Store.Settings.Veritrans.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.Store.DaypartAbility::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.Store.DaypartAbility.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.ProductDetails::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.ProductDetails.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdApi.ValidationError::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdApi.ValidationError.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdCoup.Collection::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdCoup.Collection.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdCoup.AnyReward::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdCoup.AnyReward.getDefaultInstance() as String
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdTranslation.Translation::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdTranslation.Translation.getDefaultInstance() as String
                        // Last candidate in the list; if none of the conditions above held, the
                        // else branch would throw RuntimeException, and setNotes and build would
                        // not run.
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdRetinaImage.RetinaImage::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdRetinaImage.RetinaImage.getDefaultInstance() as String


                        // OTHERWISE --- exception -- add prototypes above.
                        else -> throw RuntimeException("Not supported. Add yourself")
                        //@formatter:on
                    }).build()


        }
    }

}
