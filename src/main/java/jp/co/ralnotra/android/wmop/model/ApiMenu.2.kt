package jp.co.ralnotra.android.wmop.model

import com.google.protobuf.Int32Value
import com.google.protobuf.StringValue
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdCoup
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import jp.co.ralnotra.android.wmop.model.proto.McdRetinaImage
import jp.co.ralnotra.android.wmop.model.proto.McdTranslation

/**
 * ApiMenu holds no state of its own. It only groups the nested model classes that map onto
 * McdApi.Menu messages.
 */
class ApiMenu {

    /**
     * LimitedAbility maps string keys to Ability entries. toProto turns it into
     * McdApi.Menu.LimitedAbility, keeping every key, including those whose value is null.
     */
    class LimitedAbility {

        /**
         * A null map and an empty map give the same result from toProto: a message with no ability
         * entries. Keys cannot repeat, so each key becomes exactly one proto map entry.
         */
        private var ability: MutableMap<String, Ability?>? = null

        /**
         * Each call builds a new message from the current map and leaves the map unchanged. For
         * example, {"a" to x, "b" to null} gives two entries. "a" holds x.toProto(), and "b" holds
         * the default Ability message, so "b" is still present rather than dropped.
         */
        fun toProto(): McdApi.Menu.LimitedAbility {
            // Protobuf map builders reject null values with a NullPointerException. Every value
            // therefore has to be non-null before putAllAbility, which is why null entries are
            // replaced rather than passed through. For a null entry, the class comparisons are
            // checked from top to bottom. The only one that holds is the comparison of the Ability
            // message class with itself, so the replacement is Ability.getDefaultInstance(). The
            // other branches compare against different classes, and the trailing RuntimeException
            // is thrown only when none of the comparisons match. Reordering the branches does not
            // change the result for null entries.
            return McdApi.Menu.LimitedAbility.newBuilder()
                .putAllAbility(
                    // Entries without a value fall back to the default value of the proto value type
                    (ability ?: emptyMap()).mapValues { it.value?.toProto() ?: if (McdApi.Menu.LimitedAbility.Ability::class.java == Int::class.javaObjectType) 0 as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == Boolean::class.javaObjectType) false as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == String::class.java) "" as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == Long::class.javaObjectType) 0L as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == Double::class.javaObjectType) 0.0 as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == Float::class.javaObjectType) 0.0f as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == Int32Value::class.java) Int32Value.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == StringValue::class.java) StringValue.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdDir.Dir::class.java) McdDir.Dir.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdDir.Translation::class.java) McdDir.Translation.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdDir.ImagePacket::class.java) McdDir.ImagePacket.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdDir.Image::class.java) McdDir.Image.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdDir.Store::class.java) McdDir.Store.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdDir.Store.CommonOrderConfig::class.java) McdDir.Store.CommonOrderConfig.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdDir.Store.CommonOrderConfig.DayLimitation::class.java) McdDir.Store.CommonOrderConfig.DayLimitation.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdDir.Store.MOPOrderConfig::class.java) McdDir.Store.MOPOrderConfig.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdDir.Store.McDeliveryOrderConfig::class.java) McdDir.Store.McDeliveryOrderConfig.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdDir.Store.CallCenter::class.java) McdDir.Store.CallCenter.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdDir.Store.Images::class.java) McdDir.Store.Images.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdDir.Store.Details::class.java) McdDir.Store.Details.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdDir.Store.Details.Features::class.java) McdDir.Store.Details.Features.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdDir.Store.DeliveryMethod::class.java) McdDir.Store.DeliveryMethod.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdDir.Store.DeliveryMethod.LimitedHoursService::class.java) McdDir.Store.DeliveryMethod.LimitedHoursService.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdDir.StoreApi::class.java) McdDir.StoreApi.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdDir.BusinessHours::class.java) McdDir.BusinessHours.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdDir.Interval::class.java) McdDir.Interval.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdDir.Menu::class.java) McdDir.Menu.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdDir.Menu.Product::class.java) McdDir.Menu.Product.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdDir.Menu.Product.Images::class.java) McdDir.Menu.Product.Images.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.Collection::class.java) McdApi.Collection.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.Product::class.java) McdApi.Product.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.Price::class.java) McdApi.Price.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.PriceTax::class.java) McdApi.PriceTax.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.NullPrice::class.java) McdApi.NullPrice.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.Component::class.java) McdApi.Component.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.GroupProduct::class.java) McdApi.GroupProduct.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.GroupProduct.Image::class.java) McdApi.GroupProduct.Image.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.GroupProduct.NullTimeLimitedOffer::class.java) McdApi.GroupProduct.NullTimeLimitedOffer.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.GroupProduct.NullAllergen::class.java) McdApi.GroupProduct.NullAllergen.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.GroupProduct.NullAllergen.Allergen::class.java) McdApi.GroupProduct.NullAllergen.Allergen.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.GroupProduct.NullNutrient::class.java) McdApi.GroupProduct.NullNutrient.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.GroupProduct.NullNutrient.Nutrient::class.java) McdApi.GroupProduct.NullNutrient.Nutrient.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.GroupProduct.NullCountryOfOrigin::class.java) McdApi.GroupProduct.NullCountryOfOrigin.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial::class.java) McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.NullLink::class.java) McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.NullLink.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.Material::class.java) McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.Material.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.GroupProduct.NullDetail::class.java) McdApi.GroupProduct.NullDetail.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.GroupProduct.NullUrl::class.java) McdApi.GroupProduct.NullUrl.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.GroupMenu::class.java) McdApi.GroupMenu.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.GroupMenu.Allergen::class.java) McdApi.GroupMenu.Allergen.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.GroupMenu.Nutrient::class.java) McdApi.GroupMenu.Nutrient.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.TimeOfDay::class.java) McdApi.TimeOfDay.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.ProductCodeList::class.java) McdApi.ProductCodeList.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.Menu::class.java) McdApi.Menu.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.Menu.SizeVariants::class.java) McdApi.Menu.SizeVariants.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.Menu.SizeVariants.Size::class.java) McdApi.Menu.SizeVariants.Size.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.Menu.RelatedSets::class.java) McdApi.Menu.RelatedSets.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.Menu.Grills::class.java) McdApi.Menu.Grills.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.Menu.LimitedAbility::class.java) McdApi.Menu.LimitedAbility.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.Menu.LimitedAbility.Ability::class.java) McdApi.Menu.LimitedAbility.Ability.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.ProductDetail::class.java) McdApi.ProductDetail.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.ProductOutage::class.java) McdApi.ProductOutage.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.Store::class.java) McdApi.Store.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.Store.Settings::class.java) McdApi.Store.Settings.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.Store.Settings.Veritrans::class.java) McdApi.Store.Settings.Veritrans.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.Store.DaypartAbility::class.java) McdApi.Store.DaypartAbility.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.ProductDetails::class.java) McdApi.ProductDetails.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdApi.ValidationError::class.java) McdApi.ValidationError.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdCoup.Collection::class.java) McdCoup.Collection.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdCoup.AnyReward::class.java) McdCoup.AnyReward.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdTranslation.Translation::class.java) McdTranslation.Translation.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else if (McdApi.Menu.LimitedAbility.Ability::class.java == McdRetinaImage.RetinaImage::class.java) McdRetinaImage.RetinaImage.getDefaultInstance() as McdApi.Menu.LimitedAbility.Ability
                    else throw java.lang.RuntimeException("Not supported. Add yourself")
                    })
                .build()
        }

        /**
         * Ability is the model-side value stored under each LimitedAbility key. Its properties
         * start as null and have private setters. Code outside this class can read them but cannot
         * assign them, so a freshly constructed instance stays all-null unless it is filled from
         * inside the class.
         */
        class Ability {

            /**
             * checkinable, checkoutable and visible are each a nullable list of Interval. Null
             * means the list was never set, which is separate from an empty list. Code reading
             * these properties has to handle both cases.
             */
            var checkinable: List<Interval>? = null
                private set
            var checkoutable: List<Interval>? = null
                private set
            /**
             * productCode is nullable like the lists. Callers must not assume it is present just
             * because the Ability entry exists under a key.
             */
            var productCode: String? = null
                private set
            var visible: List<Interval>? = null
                private set

        }
    }
}
