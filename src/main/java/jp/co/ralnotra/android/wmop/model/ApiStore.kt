/*
 * Turns a tree of nullable model objects into McdApi.Store protobuf messages, one toProto per
 * class. ApiStore.toProto calls toProto on its store and settings and on each value of its four
 * daypart maps. Settings.toProto in turn calls Veritrans.toProto, and DaypartAbility.toProto calls
 * toProto on each Interval in its lists. The fields have public getters and private setters, and
 * nothing is cached, so each call builds a fresh message from the current field values. At every
 * level a null becomes a default proto instance, an empty collection or an empty string, so no
 * builder setter is ever handed null.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import com.google.protobuf.Int32Value
import com.google.protobuf.StringValue
import jp.co.ralnotra.android.wmop.model.proto.McdCoup
import jp.co.ralnotra.android.wmop.model.proto.McdRetinaImage
import jp.co.ralnotra.android.wmop.model.proto.McdTranslation

/**
 * Aggregates the store record, its payment settings and four keyed tables of daypart abilities
 * into one object. Only toProto reads them, and it maps each part one to one onto a field of
 * McdApi.Store.
 */
class ApiStore {
    /**
     * Converted by its own toProto. When null, the built message carries
     * McdDir.Store.getDefaultInstance() in its store field instead of leaving the field unset.
     */
    var store: Store? = null
        private set
    /**
     * When null, McdApi.Store.Settings.getDefaultInstance() is used, so neither Veritrans block
     * comes from this object.
     */
    var settings: Settings? = null
        private set
    /**
     * Keys pass unchanged into the proto map field of the same name. A null map adds no entries,
     * the same as an empty map.
     */
    var mopDaypartAbilities: Map<String, DaypartAbility>? = null
        private set
    /**
     * Keyed the same way as mopDaypartAbilities, but each value is a DaypartAbilityList. It goes
     * into the mopDaypartAbilityLists proto map.
     */
    var mopDaypartAbilityLists: Map<String, DaypartAbilityList>? = null
        private set
    /**
     * Same shape as mopDaypartAbilities, written into the separate mcDeliveryDaypartAbilities
     * proto map, so the two sets of keys never collide.
     */
    var mcDeliveryDaypartAbilities: Map<String, DaypartAbility>? = null
        private set
    /**
     * Same shape as mopDaypartAbilityLists, written into the mcDeliveryDaypartAbilityLists proto
     * map.
     */
    var mcDeliveryDaypartAbilityLists: Map<String, DaypartAbilityList>? = null
        private set

    // Missing parts fall back to the default instance of their proto message.
    fun toProto(): McdApi.Store {
        // Each of the four maps is rebuilt with mapValues, which keeps every key and its iteration
        // order and converts only the value. A null value is replaced by its default instance
        // rather than passed on, because protobuf map builders reject null values. Example:
        // mopDaypartAbilities = {"a": x, "b": null} puts "a" -> x.toProto() and "b" -> an empty
        // DaypartAbility. The four putAll calls target different map fields, so their order does
        // not change the result.
        return McdApi.Store.newBuilder()
            .setStore(store?.toProto() ?: McdDir.Store.getDefaultInstance())
            .setSettings(settings?.toProto() ?: McdApi.Store.Settings.getDefaultInstance())
            .putAllMopDaypartAbilities((mopDaypartAbilities ?: emptyMap()).mapValues { it.value?.toProto() ?: McdApi.Store.DaypartAbility.getDefaultInstance() })
            .putAllMcDeliveryDaypartAbilities((mcDeliveryDaypartAbilities ?: emptyMap()).mapValues { it.value?.toProto() ?: McdApi.Store.DaypartAbility.getDefaultInstance() })
            .putAllMopDaypartAbilityLists((mopDaypartAbilityLists ?: emptyMap()).mapValues { it.value?.toProto() ?: McdApi.DaypartAbilityList.getDefaultInstance() })
            .putAllMcDeliveryDaypartAbilityLists((mcDeliveryDaypartAbilityLists ?: emptyMap()).mapValues { it.value?.toProto() ?: McdApi.DaypartAbilityList.getDefaultInstance() })
            .build()
    }

    /**
     * Four lists of Interval, one for each pair of breakfast or regular with checkin or checkout.
     * Each list maps to a repeated field of McdApi.Store.DaypartAbility of the same name.
     */
    class DaypartAbility {

        /**
         * A null list and an empty list produce the same proto: no entries in
         * breakfastCheckinable.
         */
        var breakfastCheckinable: List<Interval>? = null
            private set
        var breakfastCheckoutable: List<Interval>? = null
            private set
        var regularCheckinable: List<Interval>? = null
            private set
        var regularCheckoutable: List<Interval>? = null
            private set

        /**
         * Each list is converted element by element with Interval.toProto, keeping its order, and
         * orEmpty turns a null list into zero entries. The builder calls run in a different order
         * from the field declarations, but each call fills its own repeated field, so the order is
         * irrelevant. Example: regularCheckoutable with two intervals and the other three null
         * gives a message with two regularCheckoutable entries and nothing else.
         */
        fun toProto(): McdApi.Store.DaypartAbility {
            return McdApi.Store.DaypartAbility.newBuilder()
                    .addAllBreakfastCheckoutable(breakfastCheckoutable.orEmpty().map { it.toProto() })
                    .addAllRegularCheckoutable(regularCheckoutable.orEmpty().map { it.toProto() })
                    .addAllBreakfastCheckinable(breakfastCheckinable.orEmpty().map { it.toProto() })
                    .addAllRegularCheckinable(regularCheckinable.orEmpty().map { it.toProto() })
                    .build()
        }
    }

    /**
     * Holds two Veritrans configurations, veritrans and mcDeliveryVeritrans. They are converted
     * independently into the two Veritrans fields of McdApi.Store.Settings.
     */
    class Settings {
        /**
         * When null, Settings.toProto writes an all-default Veritrans message, not one built by
         * Veritrans.toProto.
         */
        var veritrans: Veritrans? = null
            private set
        /**
         * Converted separately from veritrans, so one may be set while the other falls back to the
         * default instance.
         */
        var mcDeliveryVeritrans: Veritrans? = null
            private set

        /**
         * Carries two private strings that no shown code outside this class can read. toProto is
         * their only consumer, and it copies both into McdApi.Store.Settings.Veritrans.
         */
        class Veritrans {
            /**
             * Copied by toProto into the proto merchantId field. When null, the fallback chosen
             * through the local type variable is used.
             */
            private var merchantId: String? = null
            /**
             * Copied by toProto into the proto tokenApiKey field, with the same null fallback as
             * merchantId.
             */
            private var tokenApiKey: String? = null

            /**
             * Resolves merchantId, then tokenApiKey, each time by keeping the stored value or,
             * when it is null, picking a substitute by comparing type against a chain of classes.
             * Each resolved value is then set on one builder. Neither field of the object is
             * modified, since only local copies are reassigned.
             */
            fun toProto(): McdApi.Store.Settings.Veritrans {
                // A single builder accumulates both fields. builder2 below refers to the same
                // object, because protobuf setters return the builder they were called on.
                val builder: McdApi.Store.Settings.Veritrans.Builder = McdApi.Store.Settings.Veritrans.newBuilder()
                // A missing value falls back to the default of its type.
                val type: Class<*> = String::class.java
                // Works on a local copy so the fallback can be assigned without writing back to
                // the field. A later call to toProto still sees null in this.merchantId.
                var merchantId: String? = this.merchantId
                // Only null triggers the fallback. An empty or blank merchantId is passed through
                // unchanged.
                if (merchantId == null) {
                    if (type == Int::class.javaObjectType) {
                        merchantId = 0 as String
                    } else if (type == Boolean::class.javaObjectType) {
                        merchantId = false as String
                    } else if (type == String::class.java) {
                        merchantId = ""
                    } else if (type == Long::class.javaObjectType) {
                        merchantId = 0L as String
                    } else if (type == Double::class.javaObjectType) {
                        merchantId = 0.0 as String
                    } else if (type == Float::class.javaObjectType) {
                        merchantId = 0.0f as String
                    } else if (type == Int32Value::class.java) {
                        merchantId = Int32Value.getDefaultInstance() as String
                    } else if (type == StringValue::class.java) {
                        merchantId = StringValue.getDefaultInstance() as String
                    } else if (type == McdDir.Dir::class.java) {
                        merchantId = McdDir.Dir.getDefaultInstance() as String
                    } else if (type == McdDir.Translation::class.java) {
                        merchantId = McdDir.Translation.getDefaultInstance() as String
                    } else if (type == McdDir.ImagePacket::class.java) {
                        merchantId = McdDir.ImagePacket.getDefaultInstance() as String
                    } else if (type == McdDir.Image::class.java) {
                        merchantId = McdDir.Image.getDefaultInstance() as String
                    } else if (type == McdDir.Store::class.java) {
                        merchantId = McdDir.Store.getDefaultInstance() as String
                    } else if (type == McdDir.Store.CommonOrderConfig::class.java) {
                        merchantId = McdDir.Store.CommonOrderConfig.getDefaultInstance() as String
                    } else if (type == McdDir.Store.CommonOrderConfig.DayLimitation::class.java) {
                        merchantId = McdDir.Store.CommonOrderConfig.DayLimitation.getDefaultInstance() as String
                    } else if (type == McdDir.Store.MOPOrderConfig::class.java) {
                        merchantId = McdDir.Store.MOPOrderConfig.getDefaultInstance() as String
                    } else if (type == McdDir.Store.McDeliveryOrderConfig::class.java) {
                        merchantId = McdDir.Store.McDeliveryOrderConfig.getDefaultInstance() as String
                    } else if (type == McdDir.Store.CallCenter::class.java) {
                        merchantId = McdDir.Store.CallCenter.getDefaultInstance() as String
                    } else if (type == McdDir.Store.Images::class.java) {
                        merchantId = McdDir.Store.Images.getDefaultInstance() as String
                    } else if (type == McdDir.Store.Details::class.java) {
                        merchantId = McdDir.Store.Details.getDefaultInstance() as String
                    } else if (type == McdDir.Store.Details.Features::class.java) {
                        merchantId = McdDir.Store.Details.Features.getDefaultInstance() as String
                    } else if (type == McdDir.Store.DeliveryMethod::class.java) {
                        merchantId = McdDir.Store.DeliveryMethod.getDefaultInstance() as String
                    } else if (type == McdDir.Store.DeliveryMethod.LimitedHoursService::class.java) {
                        merchantId = McdDir.Store.DeliveryMethod.LimitedHoursService.getDefaultInstance() as String
                    } else if (type == McdDir.StoreApi::class.java) {
                        merchantId = McdDir.StoreApi.getDefaultInstance() as String
                    } else if (type == McdDir.BusinessHours::class.java) {
                        merchantId = McdDir.BusinessHours.getDefaultInstance() as String
                    } else if (type == McdDir.Interval::class.java) {
                        merchantId = McdDir.Interval.getDefaultInstance() as String
                    } else if (type == McdDir.Menu::class.java) {
                        merchantId = McdDir.Menu.getDefaultInstance() as String
                    } else if (type == McdDir.Menu.Product::class.java) {
                        merchantId = McdDir.Menu.Product.getDefaultInstance() as String
                    } else if (type == McdDir.Menu.Product.Images::class.java) {
                        merchantId = McdDir.Menu.Product.Images.getDefaultInstance() as String
                    } else if (type == McdApi.Collection::class.java) {
                        merchantId = McdApi.Collection.getDefaultInstance() as String
                    } else if (type == McdApi.Product::class.java) {
                        merchantId = McdApi.Product.getDefaultInstance() as String
                    } else if (type == McdApi.Price::class.java) {
                        merchantId = McdApi.Price.getDefaultInstance() as String
                    } else if (type == McdApi.PriceTax::class.java) {
                        merchantId = McdApi.PriceTax.getDefaultInstance() as String
                    } else if (type == McdApi.NullPrice::class.java) {
                        merchantId = McdApi.NullPrice.getDefaultInstance() as String
                    } else if (type == McdApi.Component::class.java) {
                        merchantId = McdApi.Component.getDefaultInstance() as String
                    } else if (type == McdApi.GroupProduct::class.java) {
                        merchantId = McdApi.GroupProduct.getDefaultInstance() as String
                    } else if (type == McdApi.GroupProduct.Image::class.java) {
                        merchantId = McdApi.GroupProduct.Image.getDefaultInstance() as String
                    } else if (type == McdApi.GroupProduct.NullTimeLimitedOffer::class.java) {
                        merchantId = McdApi.GroupProduct.NullTimeLimitedOffer.getDefaultInstance() as String
                    } else if (type == McdApi.GroupProduct.NullAllergen::class.java) {
                        merchantId = McdApi.GroupProduct.NullAllergen.getDefaultInstance() as String
                    } else if (type == McdApi.GroupProduct.NullAllergen.Allergen::class.java) {
                        merchantId = McdApi.GroupProduct.NullAllergen.Allergen.getDefaultInstance() as String
                    } else if (type == McdApi.GroupProduct.NullNutrient::class.java) {
                        merchantId = McdApi.GroupProduct.NullNutrient.getDefaultInstance() as String
                    } else if (type == McdApi.GroupProduct.NullNutrient.Nutrient::class.java) {
                        merchantId = McdApi.GroupProduct.NullNutrient.Nutrient.getDefaultInstance() as String
                    } else if (type == McdApi.GroupProduct.NullCountryOfOrigin::class.java) {
                        merchantId = McdApi.GroupProduct.NullCountryOfOrigin.getDefaultInstance() as String
                    } else if (type == McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial::class.java) {
                        merchantId = McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.getDefaultInstance() as String
                    } else if (type == McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.NullLink::class.java) {
                        merchantId = McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.NullLink.getDefaultInstance() as String
                    } else if (type == McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.Material::class.java) {
                        merchantId = McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.Material.getDefaultInstance() as String
                    } else if (type == McdApi.GroupProduct.NullDetail::class.java) {
                        merchantId = McdApi.GroupProduct.NullDetail.getDefaultInstance() as String
                    } else if (type == McdApi.GroupProduct.NullUrl::class.java) {
                        merchantId = McdApi.GroupProduct.NullUrl.getDefaultInstance() as String
                    } else if (type == McdApi.GroupMenu::class.java) {
                        merchantId = McdApi.GroupMenu.getDefaultInstance() as String
                    } else if (type == McdApi.GroupMenu.Allergen::class.java) {
                        merchantId = McdApi.GroupMenu.Allergen.getDefaultInstance() as String
                    } else if (type == McdApi.GroupMenu.Nutrient::class.java) {
                        merchantId = McdApi.GroupMenu.Nutrient.getDefaultInstance() as String
                    } else if (type == McdApi.TimeOfDay::class.java) {
                        merchantId = McdApi.TimeOfDay.getDefaultInstance() as String
                    } else if (type == McdApi.ProductCodeList::class.java) {
                        merchantId = McdApi.ProductCodeList.getDefaultInstance() as String
                    } else if (type == McdApi.Menu::class.java) {
                        merchantId = McdApi.Menu.getDefaultInstance() as String
                    } else if (type == McdApi.Menu.SizeVariants::class.java) {
                        merchantId = McdApi.Menu.SizeVariants.getDefaultInstance() as String
                    } else if (type == McdApi.Menu.SizeVariants.Size::class.java) {
                        merchantId = McdApi.Menu.SizeVariants.Size.getDefaultInstance() as String
                    } else if (type == McdApi.Menu.RelatedSets::class.java) {
                        merchantId = McdApi.Menu.RelatedSets.getDefaultInstance() as String
                    } else if (type == McdApi.Menu.Grills::class.java) {
                        merchantId = McdApi.Menu.Grills.getDefaultInstance() as String
                    } else if (type == McdApi.Menu.LimitedAbility::class.java) {
                        merchantId = McdApi.Menu.LimitedAbility.getDefaultInstance() as String
                    } else if (type == McdApi.Menu.LimitedAbility.Ability::class.java) {
                        merchantId = McdApi.Menu.LimitedAbility.Ability.getDefaultInstance() as String
                    } else if (type == McdApi.ProductDetail::class.java) {
                        merchantId = McdApi.ProductDetail.getDefaultInstance() as String
                    } else if (type == McdApi.ProductOutage::class.java) {
                        merchantId = McdApi.ProductOutage.getDefaultInstance() as String
                    } else if (type == McdApi.Store::class.java) {
                        merchantId = McdApi.Store.getDefaultInstance() as String
                    } else if (type == McdApi.Store.Settings::class.java) {
                        merchantId = McdApi.Store.Settings.getDefaultInstance() as String
                    } else if (type == McdApi.Store.Settings.Veritrans::class.java) {
                        merchantId = McdApi.Store.Settings.Veritrans.getDefaultInstance() as String
                    } else if (type == McdApi.Store.DaypartAbility::class.java) {
                        merchantId = McdApi.Store.DaypartAbility.getDefaultInstance() as String
                    } else if (type == McdApi.ProductDetails::class.java) {
                        merchantId = McdApi.ProductDetails.getDefaultInstance() as String
                    } else if (type == McdApi.ValidationError::class.java) {
                        merchantId = McdApi.ValidationError.getDefaultInstance() as String
                    } else if (type == McdCoup.Collection::class.java) {
                        merchantId = McdCoup.Collection.getDefaultInstance() as String
                    } else if (type == McdCoup.AnyReward::class.java) {
                        merchantId = McdCoup.AnyReward.getDefaultInstance() as String
                    } else if (type == McdTranslation.Translation::class.java) {
                        merchantId = McdTranslation.Translation.getDefaultInstance() as String
                    } else {
                        // Any type other than McdRetinaImage.RetinaImage stops the conversion with
                        // the exception below, so no partial Veritrans message is built.
                        if (type != McdRetinaImage.RetinaImage::class.java) {
                            throw RuntimeException("Not supported. Add yourself")
                        }
                        merchantId = McdRetinaImage.RetinaImage.getDefaultInstance() as String
                    }
                }
                // Passes the resolved merchantId, which is never null once the String branch has
                // run. The call is made before tokenApiKey is examined.
                val builder2: McdApi.Store.Settings.Veritrans.Builder = builder.setMerchantId(merchantId)
                // Repeats the merchantId procedure for tokenApiKey, again on a local copy and
                // driven by the same type value.
                var tokenApiKey: String? = this.tokenApiKey
                // As with merchantId, only null is replaced. An empty string passes through as is.
                if (tokenApiKey == null) {
                    if (type == Int::class.javaObjectType) {
                        tokenApiKey = 0 as String
                    } else if (type == Boolean::class.javaObjectType) {
                        tokenApiKey = false as String
                    } else if (type == String::class.java) {
                        tokenApiKey = ""
                    } else if (type == Long::class.javaObjectType) {
                        tokenApiKey = 0L as String
                    } else if (type == Double::class.javaObjectType) {
                        tokenApiKey = 0.0 as String
                    } else if (type == Float::class.javaObjectType) {
                        tokenApiKey = 0.0f as String
                    } else if (type == Int32Value::class.java) {
                        tokenApiKey = Int32Value.getDefaultInstance() as String
                    } else if (type == StringValue::class.java) {
                        tokenApiKey = StringValue.getDefaultInstance() as String
                    } else if (type == McdDir.Dir::class.java) {
                        tokenApiKey = McdDir.Dir.getDefaultInstance() as String
                    } else if (type == McdDir.Translation::class.java) {
                        tokenApiKey = McdDir.Translation.getDefaultInstance() as String
                    } else if (type == McdDir.ImagePacket::class.java) {
                        tokenApiKey = McdDir.ImagePacket.getDefaultInstance() as String
                    } else if (type == McdDir.Image::class.java) {
                        tokenApiKey = McdDir.Image.getDefaultInstance() as String
                    } else if (type == McdDir.Store::class.java) {
                        tokenApiKey = McdDir.Store.getDefaultInstance() as String
                    } else if (type == McdDir.Store.CommonOrderConfig::class.java) {
                        tokenApiKey = McdDir.Store.CommonOrderConfig.getDefaultInstance() as String
                    } else if (type == McdDir.Store.CommonOrderConfig.DayLimitation::class.java) {
                        tokenApiKey = McdDir.Store.CommonOrderConfig.DayLimitation.getDefaultInstance() as String
                    } else if (type == McdDir.Store.MOPOrderConfig::class.java) {
                        tokenApiKey = McdDir.Store.MOPOrderConfig.getDefaultInstance() as String
                    } else if (type == McdDir.Store.McDeliveryOrderConfig::class.java) {
                        tokenApiKey = McdDir.Store.McDeliveryOrderConfig.getDefaultInstance() as String
                    } else if (type == McdDir.Store.CallCenter::class.java) {
                        tokenApiKey = McdDir.Store.CallCenter.getDefaultInstance() as String
                    } else if (type == McdDir.Store.Images::class.java) {
                        tokenApiKey = McdDir.Store.Images.getDefaultInstance() as String
                    } else if (type == McdDir.Store.Details::class.java) {
                        tokenApiKey = McdDir.Store.Details.getDefaultInstance() as String
                    } else if (type == McdDir.Store.Details.Features::class.java) {
                        tokenApiKey = McdDir.Store.Details.Features.getDefaultInstance() as String
                    } else if (type == McdDir.Store.DeliveryMethod::class.java) {
                        tokenApiKey = McdDir.Store.DeliveryMethod.getDefaultInstance() as String
                    } else if (type == McdDir.Store.DeliveryMethod.LimitedHoursService::class.java) {
                        tokenApiKey = McdDir.Store.DeliveryMethod.LimitedHoursService.getDefaultInstance() as String
                    } else if (type == McdDir.StoreApi::class.java) {
                        tokenApiKey = McdDir.StoreApi.getDefaultInstance() as String
                    } else if (type == McdDir.BusinessHours::class.java) {
                        tokenApiKey = McdDir.BusinessHours.getDefaultInstance() as String
                    } else if (type == McdDir.Interval::class.java) {
                        tokenApiKey = McdDir.Interval.getDefaultInstance() as String
                    } else if (type == McdDir.Menu::class.java) {
                        tokenApiKey = McdDir.Menu.getDefaultInstance() as String
                    } else if (type == McdDir.Menu.Product::class.java) {
                        tokenApiKey = McdDir.Menu.Product.getDefaultInstance() as String
                    } else if (type == McdDir.Menu.Product.Images::class.java) {
                        tokenApiKey = McdDir.Menu.Product.Images.getDefaultInstance() as String
                    } else if (type == McdApi.Collection::class.java) {
                        tokenApiKey = McdApi.Collection.getDefaultInstance() as String
                    } else if (type == McdApi.Product::class.java) {
                        tokenApiKey = McdApi.Product.getDefaultInstance() as String
                    } else if (type == McdApi.Price::class.java) {
                        tokenApiKey = McdApi.Price.getDefaultInstance() as String
                    } else if (type == McdApi.PriceTax::class.java) {
                        tokenApiKey = McdApi.PriceTax.getDefaultInstance() as String
                    } else if (type == McdApi.NullPrice::class.java) {
                        tokenApiKey = McdApi.NullPrice.getDefaultInstance() as String
                    } else if (type == McdApi.Component::class.java) {
                        tokenApiKey = McdApi.Component.getDefaultInstance() as String
                    } else if (type == McdApi.GroupProduct::class.java) {
                        tokenApiKey = McdApi.GroupProduct.getDefaultInstance() as String
                    } else if (type == McdApi.GroupProduct.Image::class.java) {
                        tokenApiKey = McdApi.GroupProduct.Image.getDefaultInstance() as String
                    } else if (type == McdApi.GroupProduct.NullTimeLimitedOffer::class.java) {
                        tokenApiKey = McdApi.GroupProduct.NullTimeLimitedOffer.getDefaultInstance() as String
                    } else if (type == McdApi.GroupProduct.NullAllergen::class.java) {
                        tokenApiKey = McdApi.GroupProduct.NullAllergen.getDefaultInstance() as String
                    } else if (type == McdApi.GroupProduct.NullAllergen.Allergen::class.java) {
                        tokenApiKey = McdApi.GroupProduct.NullAllergen.Allergen.getDefaultInstance() as String
                    } else if (type == McdApi.GroupProduct.NullNutrient::class.java) {
                        tokenApiKey = McdApi.GroupProduct.NullNutrient.getDefaultInstance() as String
                    } else if (type == McdApi.GroupProduct.NullNutrient.Nutrient::class.java) {
                        tokenApiKey = McdApi.GroupProduct.NullNutrient.Nutrient.getDefaultInstance() as String
                    } else if (type == McdApi.GroupProduct.NullCountryOfOrigin::class.java) {
                        tokenApiKey = McdApi.GroupProduct.NullCountryOfOrigin.getDefaultInstance() as String
                    } else if (type == McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial::class.java) {
                        tokenApiKey = McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.getDefaultInstance() as String
                    } else if (type == McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.NullLink::class.java) {
                        tokenApiKey = McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.NullLink.getDefaultInstance() as String
                    } else if (type == McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.Material::class.java) {
                        tokenApiKey = McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.Material.getDefaultInstance() as String
                    } else if (type == McdApi.GroupProduct.NullDetail::class.java) {
                        tokenApiKey = McdApi.GroupProduct.NullDetail.getDefaultInstance() as String
                    } else if (type == McdApi.GroupProduct.NullUrl::class.java) {
                        tokenApiKey = McdApi.GroupProduct.NullUrl.getDefaultInstance() as String
                    } else if (type == McdApi.GroupMenu::class.java) {
                        tokenApiKey = McdApi.GroupMenu.getDefaultInstance() as String
                    } else if (type == McdApi.GroupMenu.Allergen::class.java) {
                        tokenApiKey = McdApi.GroupMenu.Allergen.getDefaultInstance() as String
                    } else if (type == McdApi.GroupMenu.Nutrient::class.java) {
                        tokenApiKey = McdApi.GroupMenu.Nutrient.getDefaultInstance() as String
                    } else if (type == McdApi.TimeOfDay::class.java) {
                        tokenApiKey = McdApi.TimeOfDay.getDefaultInstance() as String
                    } else if (type == McdApi.ProductCodeList::class.java) {
                        tokenApiKey = McdApi.ProductCodeList.getDefaultInstance() as String
                    } else if (type == McdApi.Menu::class.java) {
                        tokenApiKey = McdApi.Menu.getDefaultInstance() as String
                    } else if (type == McdApi.Menu.SizeVariants::class.java) {
                        tokenApiKey = McdApi.Menu.SizeVariants.getDefaultInstance() as String
                    } else if (type == McdApi.Menu.SizeVariants.Size::class.java) {
                        tokenApiKey = McdApi.Menu.SizeVariants.Size.getDefaultInstance() as String
                    } else if (type == McdApi.Menu.RelatedSets::class.java) {
                        tokenApiKey = McdApi.Menu.RelatedSets.getDefaultInstance() as String
                    } else if (type == McdApi.Menu.Grills::class.java) {
                        tokenApiKey = McdApi.Menu.Grills.getDefaultInstance() as String
                    } else if (type == McdApi.Menu.LimitedAbility::class.java) {
                        tokenApiKey = McdApi.Menu.LimitedAbility.getDefaultInstance() as String
                    } else if (type == McdApi.Menu.LimitedAbility.Ability::class.java) {
                        tokenApiKey = McdApi.Menu.LimitedAbility.Ability.getDefaultInstance() as String
                    } else if (type == McdApi.ProductDetail::class.java) {
                        tokenApiKey = McdApi.ProductDetail.getDefaultInstance() as String
                    } else if (type == McdApi.ProductOutage::class.java) {
                        tokenApiKey = McdApi.ProductOutage.getDefaultInstance() as String
                    } else if (type == McdApi.Store::class.java) {
                        tokenApiKey = McdApi.Store.getDefaultInstance() as String
                    } else if (type == McdApi.Store.Settings::class.java) {
                        tokenApiKey = McdApi.Store.Settings.getDefaultInstance() as String
                    } else if (type == McdApi.Store.Settings.Veritrans::class.java) {
                        tokenApiKey = McdApi.Store.Settings.Veritrans.getDefaultInstance() as String
                    } else if (type == McdApi.Store.DaypartAbility::class.java) {
                        tokenApiKey = McdApi.Store.DaypartAbility.getDefaultInstance() as String
                    } else if (type == McdApi.ProductDetails::class.java) {
                        tokenApiKey = McdApi.ProductDetails.getDefaultInstance() as String
                    } else if (type == McdApi.ValidationError::class.java) {
                        tokenApiKey = McdApi.ValidationError.getDefaultInstance() as String
                    } else if (type == McdCoup.Collection::class.java) {
                        tokenApiKey = McdCoup.Collection.getDefaultInstance() as String
                    } else if (type == McdCoup.AnyReward::class.java) {
                        tokenApiKey = McdCoup.AnyReward.getDefaultInstance() as String
                    } else if (type == McdTranslation.Translation::class.java) {
                        tokenApiKey = McdTranslation.Translation.getDefaultInstance() as String
                    } else {
                        // Same guard as for merchantId. An unlisted type throws here after
                        // merchantId has already been set on the builder, and nothing is returned.
                        if (type != McdRetinaImage.RetinaImage::class.java) {
                            throw RuntimeException("Not supported. Add yourself")
                        }
                        tokenApiKey = McdRetinaImage.RetinaImage.getDefaultInstance() as String
                    }
                }
                // Both fields are now set, so build yields a complete message. Example: merchantId
                // "m1" with tokenApiKey null gives merchantId "m1" and tokenApiKey "". If both are
                // null, both become "".
                return builder2.setTokenApiKey(tokenApiKey).build()
            }
        }

        // Missing payment settings fall back to their default instances
        fun toProto(): McdApi.Store.Settings = McdApi.Store.Settings.newBuilder()
            .setVeritrans(veritrans?.toProto() ?: McdApi.Store.Settings.Veritrans.getDefaultInstance())
            .setMcDeliveryVeritrans(mcDeliveryVeritrans?.toProto() ?: McdApi.Store.Settings.Veritrans.getDefaultInstance())
            .build()
    }
}
