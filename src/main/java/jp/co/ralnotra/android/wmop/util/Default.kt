/*
 * Extension functions that turn a null receiver into a non-null default and return a non-null
 * receiver unchanged. Iterables fall back to an empty list and maps to an empty map. For other
 * values, the generic version picks a default from the reified type at each call site. Kotlin
 * chooses the Iterable and Map overloads for those receivers because they are more specific than
 * T?. The generic version therefore handles scalars, protobuf wrapper types and generated protobuf
 * messages. That version is inline, so its whole chain of class checks is copied into every call
 * site.
 */
package jp.co.ralnotra.android.wmop.util

import com.google.protobuf.Int32Value
import com.google.protobuf.StringValue
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdCoup
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import jp.co.ralnotra.android.wmop.model.proto.McdRetinaImage
import jp.co.ralnotra.android.wmop.model.proto.McdTranslation

//列表对象默认值扩展函数
fun <T> Iterable<T>?.defaultIfNull(): Iterable<T> =
        this ?: listOf()

//Map对象默认值扩展函数
fun <K, V> Map<K, V>?.defaultIfNull(): Map<K, V> =
        this ?: mapOf()


//proto字段默认值扩展函数
inline fun <reified T> T?.defaultIfNull(): T? {
       // Only a null receiver goes through the checks below. T is the non-null type inferred from
       // the receiver, so a null Int? gives T = Int and the first comparison returns 0.
       if(this == null){
           // Each comparison tests exact KClass equality, so the first matching line wins. A
           // subclass, or a T inferred as a broader type such as Any, matches nothing and falls
           // through to the exception.
           if (T::class == Int::class) return 0 as T
           if (T::class == Boolean::class) return false as T
           if (T::class == String::class) return "" as T
           // Each literal is written in the matching type, such as 0L or 0.0, because the cast to
           // the reified T checks the boxed class.
           if (T::class == Long::class) return 0L as T
           if (T::class == Double::class) return 0.0 as T
           if (T::class == Float::class) return 0F as T

           // Protobuf wrapper types get their shared default instance, whose value field is unset
           // and reads as zero or empty.
           if (T::class == Int32Value::class) return Int32Value.getDefaultInstance() as T
           if (T::class == StringValue::class) return StringValue.getDefaultInstance() as T

           // Generated message classes return getDefaultInstance(), the immutable instance with
           // every field unset. For example, a null McdDir.Store? skips every check above and
           // comes back as an empty Store here.
           if (T::class == McdDir.Dir::class) return McdDir.Dir.getDefaultInstance() as T
           if (T::class == McdDir.Translation::class) return McdDir.Translation.getDefaultInstance() as T
           if (T::class == McdDir.ImagePacket::class) return McdDir.ImagePacket.getDefaultInstance() as T
           if (T::class == McdDir.Image::class) return McdDir.Image.getDefaultInstance() as T
           if (T::class == McdDir.Store::class) return McdDir.Store.getDefaultInstance() as T
           if (T::class == McdDir.Store.CommonOrderConfig::class) return McdDir.Store.CommonOrderConfig.getDefaultInstance() as T
           if (T::class == McdDir.Store.CommonOrderConfig.DayLimitation::class) return McdDir.Store.CommonOrderConfig.DayLimitation.getDefaultInstance() as T
           if (T::class == McdDir.Store.MOPOrderConfig::class) return McdDir.Store.MOPOrderConfig.getDefaultInstance() as T
           if (T::class == McdDir.Store.McDeliveryOrderConfig::class) return McdDir.Store.McDeliveryOrderConfig.getDefaultInstance() as T
           if (T::class == McdDir.Store.CallCenter::class) return McdDir.Store.CallCenter.getDefaultInstance() as T
           if (T::class == McdDir.Store.Images::class) return McdDir.Store.Images.getDefaultInstance() as T
           if (T::class == McdDir.Store.Details::class) return McdDir.Store.Details.getDefaultInstance() as T
           if (T::class == McdDir.Store.Details.Features::class) return McdDir.Store.Details.Features.getDefaultInstance() as T
           if (T::class == McdDir.Store.DeliveryMethod::class) return McdDir.Store.DeliveryMethod.getDefaultInstance() as T
           if (T::class == McdDir.Store.DeliveryMethod.LimitedHoursService::class) return McdDir.Store.DeliveryMethod.LimitedHoursService.getDefaultInstance() as T
           if (T::class == McdDir.StoreApi::class) return McdDir.StoreApi.getDefaultInstance() as T
           if (T::class == McdDir.BusinessHours::class) return McdDir.BusinessHours.getDefaultInstance() as T
           if (T::class == McdDir.Interval::class) return McdDir.Interval.getDefaultInstance() as T
           if (T::class == McdDir.Menu::class) return McdDir.Menu.getDefaultInstance() as T
           if (T::class == McdDir.Menu.Product::class) return McdDir.Menu.Product.getDefaultInstance() as T
           if (T::class == McdDir.Menu.Product.Images::class) return McdDir.Menu.Product.Images.getDefaultInstance() as T
           // McdApi messages follow the same pattern. Nested messages such as GroupProduct.Image
           // each have their own line because every nested message is a separate class and would
           // not match its outer type.
           if (T::class == McdApi.Collection::class) return McdApi.Collection.getDefaultInstance() as T
           if (T::class == McdApi.Product::class) return McdApi.Product.getDefaultInstance() as T
           if (T::class == McdApi.Price::class) return McdApi.Price.getDefaultInstance() as T
           if (T::class == McdApi.PriceTax::class) return McdApi.PriceTax.getDefaultInstance() as T
           if (T::class == McdApi.NullPrice::class) return McdApi.NullPrice.getDefaultInstance() as T
           if (T::class == McdApi.Component::class) return McdApi.Component.getDefaultInstance() as T
           if (T::class == McdApi.GroupProduct::class) return McdApi.GroupProduct.getDefaultInstance() as T
           if (T::class == McdApi.GroupProduct.Image::class) return McdApi.GroupProduct.Image.getDefaultInstance() as T
           if (T::class == McdApi.GroupProduct.NullTimeLimitedOffer::class) return McdApi.GroupProduct.NullTimeLimitedOffer.getDefaultInstance() as T
           if (T::class == McdApi.GroupProduct.NullAllergen::class) return McdApi.GroupProduct.NullAllergen.getDefaultInstance() as T
           if (T::class == McdApi.GroupProduct.NullAllergen.Allergen::class) return McdApi.GroupProduct.NullAllergen.Allergen.getDefaultInstance() as T
           if (T::class == McdApi.GroupProduct.NullNutrient::class) return McdApi.GroupProduct.NullNutrient.getDefaultInstance() as T
           if (T::class == McdApi.GroupProduct.NullNutrient.Nutrient::class) return McdApi.GroupProduct.NullNutrient.Nutrient.getDefaultInstance() as T
           if (T::class == McdApi.GroupProduct.NullCountryOfOrigin::class) return McdApi.GroupProduct.NullCountryOfOrigin.getDefaultInstance() as T
           if (T::class == McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial::class) return McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.getDefaultInstance() as T
           if (T::class == McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.NullLink::class) return McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.NullLink.getDefaultInstance() as T
           if (T::class == McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.Material::class) return McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.Material.getDefaultInstance() as T
           if (T::class == McdApi.GroupProduct.NullDetail::class) return McdApi.GroupProduct.NullDetail.getDefaultInstance() as T
           if (T::class == McdApi.GroupProduct.NullUrl::class) return McdApi.GroupProduct.NullUrl.getDefaultInstance() as T
           if (T::class == McdApi.GroupMenu::class) return McdApi.GroupMenu.getDefaultInstance() as T
           if (T::class == McdApi.GroupMenu.Allergen::class) return McdApi.GroupMenu.Allergen.getDefaultInstance() as T
           if (T::class == McdApi.GroupMenu.Nutrient::class) return McdApi.GroupMenu.Nutrient.getDefaultInstance() as T
           if (T::class == McdApi.TimeOfDay::class) return McdApi.TimeOfDay.getDefaultInstance() as T
           if (T::class == McdApi.ProductCodeList::class) return McdApi.ProductCodeList.getDefaultInstance() as T
           if (T::class == McdApi.Menu::class) return McdApi.Menu.getDefaultInstance() as T
           if (T::class == McdApi.Menu.SizeVariants::class) return McdApi.Menu.SizeVariants.getDefaultInstance() as T
           if (T::class == McdApi.Menu.SizeVariants.Size::class) return McdApi.Menu.SizeVariants.Size.getDefaultInstance() as T
           if (T::class == McdApi.Menu.RelatedSets::class) return McdApi.Menu.RelatedSets.getDefaultInstance() as T
           if (T::class == McdApi.Menu.Grills::class) return McdApi.Menu.Grills.getDefaultInstance() as T
           if (T::class == McdApi.Menu.LimitedAbility::class) return McdApi.Menu.LimitedAbility.getDefaultInstance() as T
           if (T::class == McdApi.Menu.LimitedAbility.Ability::class) return McdApi.Menu.LimitedAbility.Ability.getDefaultInstance() as T

           // A new message type needs one line of this form before the throw. Order does not
           // change the result, since exact class equality lets at most one check match.
           if (T::class == McdApi.ProductDetail::class) return McdApi.ProductDetail.getDefaultInstance() as T
           if (T::class == McdApi.ProductOutage::class) return McdApi.ProductOutage.getDefaultInstance() as T
           if (T::class == McdApi.Store::class) return McdApi.Store.getDefaultInstance() as T
           if (T::class == McdApi.Store.Settings::class) return McdApi.Store.Settings.getDefaultInstance() as T
           if (T::class == McdApi.Store.Settings.Veritrans::class) return McdApi.Store.Settings.Veritrans.getDefaultInstance() as T
           if (T::class == McdApi.Store.DaypartAbility::class) return McdApi.Store.DaypartAbility.getDefaultInstance() as T
           if (T::class == McdApi.ProductDetails::class) return McdApi.ProductDetails.getDefaultInstance() as T
           if (T::class == McdApi.ValidationError::class) return McdApi.ValidationError.getDefaultInstance() as T

           // Types from the coupon, translation and retina image protos are handled the same way.
           if (T::class == McdCoup.Collection::class) return McdCoup.Collection.getDefaultInstance() as T
           if (T::class == McdCoup.AnyReward::class) return McdCoup.AnyReward.getDefaultInstance() as T
           if (T::class == McdTranslation.Translation::class) return McdTranslation.Translation.getDefaultInstance() as T
           if (T::class == McdRetinaImage.RetinaImage::class) return McdRetinaImage.RetinaImage.getDefaultInstance() as T

           // A null of any type not listed above reaches this throw at run time, not at compile
           // time. A call on a new type therefore compiles but fails the first time its value is
           // null.
           throw RuntimeException("Not supported. Add yourself")

       }
        // A non-null receiver is returned unchanged, yet the declared return type stays T?, so
        // callers still see a nullable type.
        return this
}
