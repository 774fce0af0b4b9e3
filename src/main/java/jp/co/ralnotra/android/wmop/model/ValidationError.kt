/*
 * Converts an in-memory validation error into its protobuf counterpart, McdApi.ValidationError.
 * The single message field is read through a local copy. When it is null, a long chain picks a
 * fallback value by comparing the field's declared class, String, against boxed primitives,
 * protobuf wrapper types and the app's generated message types. Because String matches its own
 * branch, a null message is sent as an empty string, so the builder never receives null. No state
 * is shared beyond the one field, and toProto can be called any number of times, each call
 * building a new proto.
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
 * Holds one optional message and turns itself into the protobuf message. It has no constructor
 * parameters, so every instance starts with a null message.
 */
class ValidationError {

    /**
     * Readable from outside but assignable only inside this class. It starts as null, and toProto
     * treats null as a missing message rather than as an error.
     */
    var msg: String? = null
        private set

    /**
     * Builds the protobuf form in two steps: first settle a non-null message value, then set it on
     * a new builder and build. Reading the field does not modify it, so repeated calls on the same
     * instance yield equal messages.
     */
    fun toProto(): McdApi.ValidationError {
        // The builder is created up front but stays empty until the message value is settled
        // below. No other field of it is set, so every remaining proto field keeps its default.
        val builder = McdApi.ValidationError.newBuilder()
        // Copying the property into a local lets the null check and reassignment below work on a
        // stable value. Kotlin cannot smart-cast a mutable property, and assigning the fallback to
        // the local leaves the stored field untouched.
        var msg: String? = this.msg
        // A missing message falls back to the default value of its type
        if (msg == null) {
            // Each branch compares the declared Java class of the message, String, with one
            // candidate type. javaObjectType yields the boxed class, so Int is compared as
            // java.lang.Integer rather than the primitive int. Branches are tested top to bottom,
            // and the first equal class decides the fallback.
            if (String::class.java == Int::class.javaObjectType) {
                msg = 0 as String
            } else if (String::class.java == Boolean::class.javaObjectType) {
                msg = false as String
            } else if (String::class.java == String::class.java) {
                msg = ""
            } else if (String::class.java == Long::class.javaObjectType) {
                msg = 0L as String
            } else if (String::class.java == Double::class.javaObjectType) {
                msg = 0.0 as String
            } else if (String::class.java == Float::class.javaObjectType) {
                msg = 0.0f as String
            } else if (String::class.java == Int32Value::class.java) {
                msg = Int32Value.getDefaultInstance() as String
            } else if (String::class.java == StringValue::class.java) {
                msg = StringValue.getDefaultInstance() as String
            } else if (String::class.java == McdDir.Dir::class.java) {
                msg = McdDir.Dir.getDefaultInstance() as String
            } else if (String::class.java == McdDir.Translation::class.java) {
                msg = McdDir.Translation.getDefaultInstance() as String
            } else if (String::class.java == McdDir.ImagePacket::class.java) {
                msg = McdDir.ImagePacket.getDefaultInstance() as String
            } else if (String::class.java == McdDir.Image::class.java) {
                msg = McdDir.Image.getDefaultInstance() as String
            } else if (String::class.java == McdDir.Store::class.java) {
                msg = McdDir.Store.getDefaultInstance() as String
            } else if (String::class.java == McdDir.Store.CommonOrderConfig::class.java) {
                msg = McdDir.Store.CommonOrderConfig.getDefaultInstance() as String
            } else if (String::class.java == McdDir.Store.CommonOrderConfig.DayLimitation::class.java) {
                msg = McdDir.Store.CommonOrderConfig.DayLimitation.getDefaultInstance() as String
            } else if (String::class.java == McdDir.Store.MOPOrderConfig::class.java) {
                msg = McdDir.Store.MOPOrderConfig.getDefaultInstance() as String
            } else if (String::class.java == McdDir.Store.McDeliveryOrderConfig::class.java) {
                msg = McdDir.Store.McDeliveryOrderConfig.getDefaultInstance() as String
            } else if (String::class.java == McdDir.Store.CallCenter::class.java) {
                msg = McdDir.Store.CallCenter.getDefaultInstance() as String
            } else if (String::class.java == McdDir.Store.Images::class.java) {
                msg = McdDir.Store.Images.getDefaultInstance() as String
            } else if (String::class.java == McdDir.Store.Details::class.java) {
                msg = McdDir.Store.Details.getDefaultInstance() as String
            } else if (String::class.java == McdDir.Store.Details.Features::class.java) {
                msg = McdDir.Store.Details.Features.getDefaultInstance() as String
            } else if (String::class.java == McdDir.Store.DeliveryMethod::class.java) {
                msg = McdDir.Store.DeliveryMethod.getDefaultInstance() as String
            } else if (String::class.java == McdDir.Store.DeliveryMethod.LimitedHoursService::class.java) {
                msg = McdDir.Store.DeliveryMethod.LimitedHoursService.getDefaultInstance() as String
            } else if (String::class.java == McdDir.StoreApi::class.java) {
                msg = McdDir.StoreApi.getDefaultInstance() as String
            } else if (String::class.java == McdDir.BusinessHours::class.java) {
                msg = McdDir.BusinessHours.getDefaultInstance() as String
            } else if (String::class.java == McdDir.Interval::class.java) {
                msg = McdDir.Interval.getDefaultInstance() as String
            } else if (String::class.java == McdDir.Menu::class.java) {
                msg = McdDir.Menu.getDefaultInstance() as String
            } else if (String::class.java == McdDir.Menu.Product::class.java) {
                msg = McdDir.Menu.Product.getDefaultInstance() as String
            } else if (String::class.java == McdDir.Menu.Product.Images::class.java) {
                msg = McdDir.Menu.Product.Images.getDefaultInstance() as String
            } else if (String::class.java == McdApi.Collection::class.java) {
                msg = McdApi.Collection.getDefaultInstance() as String
            } else if (String::class.java == McdApi.Product::class.java) {
                msg = McdApi.Product.getDefaultInstance() as String
            } else if (String::class.java == McdApi.Price::class.java) {
                msg = McdApi.Price.getDefaultInstance() as String
            } else if (String::class.java == McdApi.PriceTax::class.java) {
                msg = McdApi.PriceTax.getDefaultInstance() as String
            } else if (String::class.java == McdApi.NullPrice::class.java) {
                msg = McdApi.NullPrice.getDefaultInstance() as String
            } else if (String::class.java == McdApi.Component::class.java) {
                msg = McdApi.Component.getDefaultInstance() as String
            } else if (String::class.java == McdApi.GroupProduct::class.java) {
                msg = McdApi.GroupProduct.getDefaultInstance() as String
            } else if (String::class.java == McdApi.GroupProduct.Image::class.java) {
                msg = McdApi.GroupProduct.Image.getDefaultInstance() as String
            } else if (String::class.java == McdApi.GroupProduct.NullTimeLimitedOffer::class.java) {
                msg = McdApi.GroupProduct.NullTimeLimitedOffer.getDefaultInstance() as String
            } else if (String::class.java == McdApi.GroupProduct.NullAllergen::class.java) {
                msg = McdApi.GroupProduct.NullAllergen.getDefaultInstance() as String
            } else if (String::class.java == McdApi.GroupProduct.NullAllergen.Allergen::class.java) {
                msg = McdApi.GroupProduct.NullAllergen.Allergen.getDefaultInstance() as String
            } else if (String::class.java == McdApi.GroupProduct.NullNutrient::class.java) {
                msg = McdApi.GroupProduct.NullNutrient.getDefaultInstance() as String
            } else if (String::class.java == McdApi.GroupProduct.NullNutrient.Nutrient::class.java) {
                msg = McdApi.GroupProduct.NullNutrient.Nutrient.getDefaultInstance() as String
            } else if (String::class.java == McdApi.GroupProduct.NullCountryOfOrigin::class.java) {
                msg = McdApi.GroupProduct.NullCountryOfOrigin.getDefaultInstance() as String
            } else if (String::class.java == McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial::class.java) {
                msg = McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.getDefaultInstance() as String
            } else if (String::class.java == McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.NullLink::class.java) {
                msg = McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.NullLink.getDefaultInstance() as String
            } else if (String::class.java == McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.Material::class.java) {
                msg = McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.Material.getDefaultInstance() as String
            } else if (String::class.java == McdApi.GroupProduct.NullDetail::class.java) {
                msg = McdApi.GroupProduct.NullDetail.getDefaultInstance() as String
            } else if (String::class.java == McdApi.GroupProduct.NullUrl::class.java) {
                msg = McdApi.GroupProduct.NullUrl.getDefaultInstance() as String
            } else if (String::class.java == McdApi.GroupMenu::class.java) {
                msg = McdApi.GroupMenu.getDefaultInstance() as String
            } else if (String::class.java == McdApi.GroupMenu.Allergen::class.java) {
                msg = McdApi.GroupMenu.Allergen.getDefaultInstance() as String
            } else if (String::class.java == McdApi.GroupMenu.Nutrient::class.java) {
                msg = McdApi.GroupMenu.Nutrient.getDefaultInstance() as String
            } else if (String::class.java == McdApi.TimeOfDay::class.java) {
                msg = McdApi.TimeOfDay.getDefaultInstance() as String
            } else if (String::class.java == McdApi.ProductCodeList::class.java) {
                msg = McdApi.ProductCodeList.getDefaultInstance() as String
            } else if (String::class.java == McdApi.Menu::class.java) {
                msg = McdApi.Menu.getDefaultInstance() as String
            } else if (String::class.java == McdApi.Menu.SizeVariants::class.java) {
                msg = McdApi.Menu.SizeVariants.getDefaultInstance() as String
            } else if (String::class.java == McdApi.Menu.SizeVariants.Size::class.java) {
                msg = McdApi.Menu.SizeVariants.Size.getDefaultInstance() as String
            } else if (String::class.java == McdApi.Menu.RelatedSets::class.java) {
                msg = McdApi.Menu.RelatedSets.getDefaultInstance() as String
            } else if (String::class.java == McdApi.Menu.Grills::class.java) {
                msg = McdApi.Menu.Grills.getDefaultInstance() as String
            } else if (String::class.java == McdApi.Menu.LimitedAbility::class.java) {
                msg = McdApi.Menu.LimitedAbility.getDefaultInstance() as String
            } else if (String::class.java == McdApi.Menu.LimitedAbility.Ability::class.java) {
                msg = McdApi.Menu.LimitedAbility.Ability.getDefaultInstance() as String
            } else if (String::class.java == McdApi.ProductDetail::class.java) {
                msg = McdApi.ProductDetail.getDefaultInstance() as String
            } else if (String::class.java == McdApi.ProductOutage::class.java) {
                msg = McdApi.ProductOutage.getDefaultInstance() as String
            } else if (String::class.java == McdApi.Store::class.java) {
                msg = McdApi.Store.getDefaultInstance() as String
            } else if (String::class.java == McdApi.Store.Settings::class.java) {
                msg = McdApi.Store.Settings.getDefaultInstance() as String
            } else if (String::class.java == McdApi.Store.Settings.Veritrans::class.java) {
                msg = McdApi.Store.Settings.Veritrans.getDefaultInstance() as String
            } else if (String::class.java == McdApi.Store.DaypartAbility::class.java) {
                msg = McdApi.Store.DaypartAbility.getDefaultInstance() as String
            } else if (String::class.java == McdApi.ProductDetails::class.java) {
                msg = McdApi.ProductDetails.getDefaultInstance() as String
            } else if (String::class.java == McdApi.ValidationError::class.java) {
                msg = McdApi.ValidationError.getDefaultInstance() as String
            } else if (String::class.java == McdCoup.Collection::class.java) {
                msg = McdCoup.Collection.getDefaultInstance() as String
            } else if (String::class.java == McdCoup.AnyReward::class.java) {
                msg = McdCoup.AnyReward.getDefaultInstance() as String
            } else if (String::class.java == McdTranslation.Translation::class.java) {
                msg = McdTranslation.Translation.getDefaultInstance() as String
            } else if (String::class.java == McdRetinaImage.RetinaImage::class.java) {
                msg = McdRetinaImage.RetinaImage.getDefaultInstance() as String
            } else {
                throw RuntimeException("Not supported. Add yourself")
            }
        }
        // By this point msg holds either the caller's text or the fallback, so setMsg gets a
        // non-null value, which protobuf-generated string setters require. build returns a new
        // immutable message on each call.
        return builder
            .setMsg(msg)
            .build()
    }
}
