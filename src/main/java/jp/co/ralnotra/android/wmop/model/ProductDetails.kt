/*
 * Converts a string-keyed map of product details into the McdApi.ProductDetails protobuf message,
 * and provides per-type default values for entries that are absent. ProductDetails.toProto reads
 * its nullable map and converts each non-null value with that value's own toProto. Each null value
 * is replaced with the result of defaultProto, which here returns the McdApi.ProductDetail default
 * instance. All resulting pairs are then put into a message builder. defaultProto is a reified
 * lookup from a requested class to a zero value or a protobuf default instance, and it throws for
 * any class it does not list.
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
 * Holds the detail map and turns it into its protobuf form on demand; the map is the only state,
 * and toProto reads it without changing it.
 */
class ProductDetails {
    /**
     * Both the map and its values may be null; toProto treats a null map as empty and a null value
     * as a default message, so neither case reaches the builder.
     */
    var productDetails: Map<String, ProductDetail?>? = null
        private set

    /**
     * For example, {"A" to d, "B" to null} yields a message whose map has A mapped to d.toProto()
     * and B mapped to McdApi.ProductDetail.getDefaultInstance(); keys are copied unchanged.
     */
    fun toProto(): McdApi.ProductDetails {
        // Inside apply the receiver is the builder, which has its own productDetails accessor, so
        // the field must be read through this@ProductDetails to reach this class's map.
        return McdApi.ProductDetails.newBuilder().apply {
            // Protobuf map builders reject null values, so mapValues substitutes a default message
            // first; an empty or null map simply produces a message with an empty map.
            putAllProductDetails(
                (this@ProductDetails.productDetails ?: emptyMap()).mapValues { it.value?.toProto() ?: defaultProto<McdApi.ProductDetail>() }
            )
        }.build()
    }
}

// Default value used in place of a missing entry, chosen by the requested type.
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> defaultProto(): T {
    // Matches on exact Class equality, so a subclass or any type not listed falls through to the
    // exception in the else branch rather than to a related entry.
    return when (T::class.java) {
        // Kotlin primitive types are compared against their boxed Java classes via javaObjectType,
        // because a reified T appears here as the boxed class.
        Int::class.javaObjectType -> 0 as T
        Boolean::class.javaObjectType -> false as T
        // Scalar branches return plain zero-like values: 0, false, an empty string, 0L, 0.0 and
        // 0.0f.
        String::class.java -> "" as T
        Long::class.javaObjectType -> 0L as T
        Double::class.javaObjectType -> 0.0 as T
        Float::class.javaObjectType -> 0.0f as T
        // From here on every branch returns the shared default instance of a protobuf message
        // type, whose fields all read as their zero values.
        Int32Value::class.java -> Int32Value.getDefaultInstance() as T
        StringValue::class.java -> StringValue.getDefaultInstance() as T
        McdDir.Dir::class.java -> McdDir.Dir.getDefaultInstance() as T
        McdDir.Translation::class.java -> McdDir.Translation.getDefaultInstance() as T
        McdDir.ImagePacket::class.java -> McdDir.ImagePacket.getDefaultInstance() as T
        McdDir.Image::class.java -> McdDir.Image.getDefaultInstance() as T
        McdDir.Store::class.java -> McdDir.Store.getDefaultInstance() as T
        McdDir.Store.CommonOrderConfig::class.java -> McdDir.Store.CommonOrderConfig.getDefaultInstance() as T
        McdDir.Store.CommonOrderConfig.DayLimitation::class.java -> McdDir.Store.CommonOrderConfig.DayLimitation.getDefaultInstance() as T
        McdDir.Store.MOPOrderConfig::class.java -> McdDir.Store.MOPOrderConfig.getDefaultInstance() as T
        McdDir.Store.McDeliveryOrderConfig::class.java -> McdDir.Store.McDeliveryOrderConfig.getDefaultInstance() as T
        McdDir.Store.CallCenter::class.java -> McdDir.Store.CallCenter.getDefaultInstance() as T
        McdDir.Store.Images::class.java -> McdDir.Store.Images.getDefaultInstance() as T
        McdDir.Store.Details::class.java -> McdDir.Store.Details.getDefaultInstance() as T
        McdDir.Store.Details.Features::class.java -> McdDir.Store.Details.Features.getDefaultInstance() as T
        McdDir.Store.DeliveryMethod::class.java -> McdDir.Store.DeliveryMethod.getDefaultInstance() as T
        McdDir.Store.DeliveryMethod.LimitedHoursService::class.java -> McdDir.Store.DeliveryMethod.LimitedHoursService.getDefaultInstance() as T
        McdDir.StoreApi::class.java -> McdDir.StoreApi.getDefaultInstance() as T
        McdDir.BusinessHours::class.java -> McdDir.BusinessHours.getDefaultInstance() as T
        McdDir.Interval::class.java -> McdDir.Interval.getDefaultInstance() as T
        McdDir.Menu::class.java -> McdDir.Menu.getDefaultInstance() as T
        McdDir.Menu.Product::class.java -> McdDir.Menu.Product.getDefaultInstance() as T
        McdDir.Menu.Product.Images::class.java -> McdDir.Menu.Product.Images.getDefaultInstance() as T
        McdApi.Collection::class.java -> McdApi.Collection.getDefaultInstance() as T
        McdApi.Product::class.java -> McdApi.Product.getDefaultInstance() as T
        McdApi.Price::class.java -> McdApi.Price.getDefaultInstance() as T
        McdApi.PriceTax::class.java -> McdApi.PriceTax.getDefaultInstance() as T
        McdApi.NullPrice::class.java -> McdApi.NullPrice.getDefaultInstance() as T
        McdApi.Component::class.java -> McdApi.Component.getDefaultInstance() as T
        McdApi.GroupProduct::class.java -> McdApi.GroupProduct.getDefaultInstance() as T
        McdApi.GroupProduct.Image::class.java -> McdApi.GroupProduct.Image.getDefaultInstance() as T
        McdApi.GroupProduct.NullTimeLimitedOffer::class.java -> McdApi.GroupProduct.NullTimeLimitedOffer.getDefaultInstance() as T
        McdApi.GroupProduct.NullAllergen::class.java -> McdApi.GroupProduct.NullAllergen.getDefaultInstance() as T
        McdApi.GroupProduct.NullAllergen.Allergen::class.java -> McdApi.GroupProduct.NullAllergen.Allergen.getDefaultInstance() as T
        McdApi.GroupProduct.NullNutrient::class.java -> McdApi.GroupProduct.NullNutrient.getDefaultInstance() as T
        McdApi.GroupProduct.NullNutrient.Nutrient::class.java -> McdApi.GroupProduct.NullNutrient.Nutrient.getDefaultInstance() as T
        McdApi.GroupProduct.NullCountryOfOrigin::class.java -> McdApi.GroupProduct.NullCountryOfOrigin.getDefaultInstance() as T
        McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial::class.java -> McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.getDefaultInstance() as T
        McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.NullLink::class.java -> McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.NullLink.getDefaultInstance() as T
        McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.Material::class.java -> McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.Material.getDefaultInstance() as T
        McdApi.GroupProduct.NullDetail::class.java -> McdApi.GroupProduct.NullDetail.getDefaultInstance() as T
        McdApi.GroupProduct.NullUrl::class.java -> McdApi.GroupProduct.NullUrl.getDefaultInstance() as T
        McdApi.GroupMenu::class.java -> McdApi.GroupMenu.getDefaultInstance() as T
        McdApi.GroupMenu.Allergen::class.java -> McdApi.GroupMenu.Allergen.getDefaultInstance() as T
        McdApi.GroupMenu.Nutrient::class.java -> McdApi.GroupMenu.Nutrient.getDefaultInstance() as T
        McdApi.TimeOfDay::class.java -> McdApi.TimeOfDay.getDefaultInstance() as T
        McdApi.ProductCodeList::class.java -> McdApi.ProductCodeList.getDefaultInstance() as T
        McdApi.Menu::class.java -> McdApi.Menu.getDefaultInstance() as T
        McdApi.Menu.SizeVariants::class.java -> McdApi.Menu.SizeVariants.getDefaultInstance() as T
        McdApi.Menu.SizeVariants.Size::class.java -> McdApi.Menu.SizeVariants.Size.getDefaultInstance() as T
        McdApi.Menu.RelatedSets::class.java -> McdApi.Menu.RelatedSets.getDefaultInstance() as T
        McdApi.Menu.Grills::class.java -> McdApi.Menu.Grills.getDefaultInstance() as T
        McdApi.Menu.LimitedAbility::class.java -> McdApi.Menu.LimitedAbility.getDefaultInstance() as T
        McdApi.Menu.LimitedAbility.Ability::class.java -> McdApi.Menu.LimitedAbility.Ability.getDefaultInstance() as T
        // This is the branch reached from ProductDetails.toProto, which requests
        // McdApi.ProductDetail for each null map value.
        McdApi.ProductDetail::class.java -> McdApi.ProductDetail.getDefaultInstance() as T
        McdApi.ProductOutage::class.java -> McdApi.ProductOutage.getDefaultInstance() as T
        McdApi.Store::class.java -> McdApi.Store.getDefaultInstance() as T
        McdApi.Store.Settings::class.java -> McdApi.Store.Settings.getDefaultInstance() as T
        McdApi.Store.Settings.Veritrans::class.java -> McdApi.Store.Settings.Veritrans.getDefaultInstance() as T
        McdApi.Store.DaypartAbility::class.java -> McdApi.Store.DaypartAbility.getDefaultInstance() as T
        // The outer McdApi.ProductDetails message can itself be requested, giving a message with
        // an empty detail map.
        McdApi.ProductDetails::class.java -> McdApi.ProductDetails.getDefaultInstance() as T
        McdApi.ValidationError::class.java -> McdApi.ValidationError.getDefaultInstance() as T
        McdCoup.Collection::class.java -> McdCoup.Collection.getDefaultInstance() as T
        McdCoup.AnyReward::class.java -> McdCoup.AnyReward.getDefaultInstance() as T
        McdTranslation.Translation::class.java -> McdTranslation.Translation.getDefaultInstance() as T
        // The last supported type; any class not listed above, including a new message type, ends
        // in the RuntimeException below until a branch is added here.
        McdRetinaImage.RetinaImage::class.java -> McdRetinaImage.RetinaImage.getDefaultInstance() as T
        else -> throw RuntimeException("Not supported. Add yourself")
    }
}
