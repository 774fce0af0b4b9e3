/*
 * Converts a holder of an optional end time of day into the McdCoup.EndTimeOfDayCondition protobuf
 * message. The class keeps one nullable Int. toProto reads that value once and, if it is null,
 * replaces it with a default picked by matching the value's boxed Java class. It then passes the
 * result to a fresh generated builder and builds the message. The only state is that field, and
 * every call starts from a new builder, so toProto can be called any number of times.
 */
package jp.co.ralnotra.android.wmop.model

import com.google.protobuf.Int32Value
import com.google.protobuf.StringValue

import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdCoup
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import jp.co.ralnotra.android.wmop.model.proto.McdRetinaImage
import jp.co.ralnotra.android.wmop.model.proto.McdTranslation

/**
 * Holds only the value. Mapping to the wire form happens in toProto, which does not change the
 * object.
 */
class EndTimeOfDayCondition {

    /**
     * Null means no end time was given. The setter is private, so only code inside this class can
     * change the value; callers can read it but not assign it.
     */
    var endTimeOfDay: Int? = null
        private set

    /**
     * Returns a new message on each call. A non-null value is copied unchanged, for example 1830
     * stays 1830, while null becomes 0 through the fallback below. The value is not range-checked
     * here, so negative or out-of-day numbers go straight into the message.
     */
    fun toProto(): McdCoup.EndTimeOfDayCondition {
        // A new builder per call keeps field values from an earlier conversion out of this one.
        val builder = McdCoup.EndTimeOfDayCondition.newBuilder()
        // Copying to a local var gives one stable read of the mutable property. A smart cast to
        // non-null Int is allowed on the local after the null branch, but would not be allowed on
        // the property itself.
        var value = endTimeOfDay
        // Only the null case needs a substitute; a present value skips the whole when expression.
        if (value == null) {
            // A missing value falls back to the default instance of its type
            value = when (Int::class.javaObjectType) {
                // Int::class.javaObjectType is java.lang.Integer, so this branch matches and a
                // missing end time becomes 0. The `as Int` cast that closes the when expression
                // then succeeds on that 0.
                java.lang.Integer::class.java -> 0
                java.lang.Boolean::class.java -> false
                java.lang.String::class.java -> ""
                java.lang.Long::class.java -> 0L
                java.lang.Double::class.java -> 0.0
                java.lang.Float::class.java -> 0.0f
                // Each wrapper or message branch returns that type's getDefaultInstance(). A when
                // with a subject compares by equality, top to bottom, so the first Class equal to
                // the subject decides the result.
                Int32Value::class.java -> Int32Value.getDefaultInstance()
                StringValue::class.java -> StringValue.getDefaultInstance()
                McdDir.Dir::class.java -> McdDir.Dir.getDefaultInstance()
                McdDir.Translation::class.java -> McdDir.Translation.getDefaultInstance()
                McdDir.ImagePacket::class.java -> McdDir.ImagePacket.getDefaultInstance()
                McdDir.Image::class.java -> McdDir.Image.getDefaultInstance()
                McdDir.Store::class.java -> McdDir.Store.getDefaultInstance()
                McdDir.Store.CommonOrderConfig::class.java -> McdDir.Store.CommonOrderConfig.getDefaultInstance()
                McdDir.Store.CommonOrderConfig.DayLimitation::class.java -> McdDir.Store.CommonOrderConfig.DayLimitation.getDefaultInstance()
                McdDir.Store.MOPOrderConfig::class.java -> McdDir.Store.MOPOrderConfig.getDefaultInstance()
                McdDir.Store.McDeliveryOrderConfig::class.java -> McdDir.Store.McDeliveryOrderConfig.getDefaultInstance()
                McdDir.Store.CallCenter::class.java -> McdDir.Store.CallCenter.getDefaultInstance()
                McdDir.Store.Images::class.java -> McdDir.Store.Images.getDefaultInstance()
                McdDir.Store.Details::class.java -> McdDir.Store.Details.getDefaultInstance()
                McdDir.Store.Details.Features::class.java -> McdDir.Store.Details.Features.getDefaultInstance()
                McdDir.Store.DeliveryMethod::class.java -> McdDir.Store.DeliveryMethod.getDefaultInstance()
                McdDir.Store.DeliveryMethod.LimitedHoursService::class.java -> McdDir.Store.DeliveryMethod.LimitedHoursService.getDefaultInstance()
                McdDir.StoreApi::class.java -> McdDir.StoreApi.getDefaultInstance()
                McdDir.BusinessHours::class.java -> McdDir.BusinessHours.getDefaultInstance()
                McdDir.Interval::class.java -> McdDir.Interval.getDefaultInstance()
                McdDir.Menu::class.java -> McdDir.Menu.getDefaultInstance()
                McdDir.Menu.Product::class.java -> McdDir.Menu.Product.getDefaultInstance()
                McdDir.Menu.Product.Images::class.java -> McdDir.Menu.Product.Images.getDefaultInstance()
                McdApi.Collection::class.java -> McdApi.Collection.getDefaultInstance()
                McdApi.Product::class.java -> McdApi.Product.getDefaultInstance()
                McdApi.Price::class.java -> McdApi.Price.getDefaultInstance()
                McdApi.PriceTax::class.java -> McdApi.PriceTax.getDefaultInstance()
                McdApi.NullPrice::class.java -> McdApi.NullPrice.getDefaultInstance()
                McdApi.Component::class.java -> McdApi.Component.getDefaultInstance()
                McdApi.GroupProduct::class.java -> McdApi.GroupProduct.getDefaultInstance()
                McdApi.GroupProduct.Image::class.java -> McdApi.GroupProduct.Image.getDefaultInstance()
                McdApi.GroupProduct.NullTimeLimitedOffer::class.java -> McdApi.GroupProduct.NullTimeLimitedOffer.getDefaultInstance()
                McdApi.GroupProduct.NullAllergen::class.java -> McdApi.GroupProduct.NullAllergen.getDefaultInstance()
                McdApi.GroupProduct.NullAllergen.Allergen::class.java -> McdApi.GroupProduct.NullAllergen.Allergen.getDefaultInstance()
                McdApi.GroupProduct.NullNutrient::class.java -> McdApi.GroupProduct.NullNutrient.getDefaultInstance()
                McdApi.GroupProduct.NullNutrient.Nutrient::class.java -> McdApi.GroupProduct.NullNutrient.Nutrient.getDefaultInstance()
                McdApi.GroupProduct.NullCountryOfOrigin::class.java -> McdApi.GroupProduct.NullCountryOfOrigin.getDefaultInstance()
                McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial::class.java -> McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.getDefaultInstance()
                McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.NullLink::class.java -> McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.NullLink.getDefaultInstance()
                McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.Material::class.java -> McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.Material.getDefaultInstance()
                McdApi.GroupProduct.NullDetail::class.java -> McdApi.GroupProduct.NullDetail.getDefaultInstance()
                McdApi.GroupProduct.NullUrl::class.java -> McdApi.GroupProduct.NullUrl.getDefaultInstance()
                McdApi.GroupMenu::class.java -> McdApi.GroupMenu.getDefaultInstance()
                McdApi.GroupMenu.Allergen::class.java -> McdApi.GroupMenu.Allergen.getDefaultInstance()
                McdApi.GroupMenu.Nutrient::class.java -> McdApi.GroupMenu.Nutrient.getDefaultInstance()
                McdApi.TimeOfDay::class.java -> McdApi.TimeOfDay.getDefaultInstance()
                McdApi.ProductCodeList::class.java -> McdApi.ProductCodeList.getDefaultInstance()
                McdApi.Menu::class.java -> McdApi.Menu.getDefaultInstance()
                McdApi.Menu.SizeVariants::class.java -> McdApi.Menu.SizeVariants.getDefaultInstance()
                McdApi.Menu.SizeVariants.Size::class.java -> McdApi.Menu.SizeVariants.Size.getDefaultInstance()
                McdApi.Menu.RelatedSets::class.java -> McdApi.Menu.RelatedSets.getDefaultInstance()
                McdApi.Menu.Grills::class.java -> McdApi.Menu.Grills.getDefaultInstance()
                McdApi.Menu.LimitedAbility::class.java -> McdApi.Menu.LimitedAbility.getDefaultInstance()
                McdApi.Menu.LimitedAbility.Ability::class.java -> McdApi.Menu.LimitedAbility.Ability.getDefaultInstance()
                McdApi.ProductDetail::class.java -> McdApi.ProductDetail.getDefaultInstance()
                McdApi.ProductOutage::class.java -> McdApi.ProductOutage.getDefaultInstance()
                McdApi.Store::class.java -> McdApi.Store.getDefaultInstance()
                McdApi.Store.Settings::class.java -> McdApi.Store.Settings.getDefaultInstance()
                McdApi.Store.Settings.Veritrans::class.java -> McdApi.Store.Settings.Veritrans.getDefaultInstance()
                McdApi.Store.DaypartAbility::class.java -> McdApi.Store.DaypartAbility.getDefaultInstance()
                McdApi.ProductDetails::class.java -> McdApi.ProductDetails.getDefaultInstance()
                McdApi.ValidationError::class.java -> McdApi.ValidationError.getDefaultInstance()
                McdCoup.Collection::class.java -> McdCoup.Collection.getDefaultInstance()
                McdCoup.AnyReward::class.java -> McdCoup.AnyReward.getDefaultInstance()
                McdTranslation.Translation::class.java -> McdTranslation.Translation.getDefaultInstance()
                // If no branch equals the subject class, the else arm throws a RuntimeException
                // instead of producing a value, and toProto fails without building a message.
                McdRetinaImage.RetinaImage::class.java -> McdRetinaImage.RetinaImage.getDefaultInstance()
                else -> throw RuntimeException("Not supported. Add yourself")
            } as Int
        }
        // The builder's setter needs a non-null Int. The local now provides one on both paths: the
        // original value, or the substituted 0.
        builder.endTimeOfDay = value
        // build() returns an immutable message. The builder is not kept, so later changes to
        // endTimeOfDay do not affect messages already returned.
        return builder.build()
    }
}
