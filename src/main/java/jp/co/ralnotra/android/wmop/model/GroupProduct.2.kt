package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdDir

/**
 * Holder for nested models that convert into the matching McdApi.GroupProduct proto messages. It
 * has no state of its own.
 */
class GroupProduct
{
    // Model for a country-of-origin record in which every field may be null. toProto turns it into
    // a proto message and puts a type default in place of each null field.
    class NullCountryOfOrigin
    {
        // A null list and an empty list convert alike: no entries are added to the message. A
        // non-empty list keeps its order, because map and addAll both follow iteration order.
        private var countryMaterial: List<CountryMaterial>? = null
        // A null value is sent as an empty string, so the message cannot tell missing notes from
        // an explicit empty one.
        private var notes: String? = null
        // A null value is sent as false, so the message cannot tell a missing flag from an
        // explicit false.
        private var valid: Boolean? = null

        // Builds a new McdApi.GroupProduct.NullCountryOfOrigin on every call and leaves this
        // object's fields as they were. Each null field is replaced first, because protobuf
        // builder setters throw NullPointerException when given null. Example: with all three
        // fields null, the result has valid = false, notes = "" and no country materials.
        fun toProto(): McdApi.GroupProduct.NullCountryOfOrigin
        {
            //@formatter:off
            val builder = McdApi.GroupProduct.NullCountryOfOrigin.newBuilder()
            // Copied into a local so that the null check, the default below and setValid all use
            // one value. The field itself stays null after the call.
            var _val = valid
            // Unset fields fall back to the default value of their type.
            if (_val == null)
            {when {
                // Conditions are checked top to bottom, and only the first true one runs.
                // Boolean::class.java is the primitive boolean class, so this int check is false
                // and the next branch matches, which makes an unset valid false. No later branch
                // and not the else are ever reached here, so their casts never execute and the
                // exception is never thrown for this field.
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
                        // The first-match rule for valid applies here too. This Boolean check is
                        // false and the String check below matches, so a null notes becomes an
                        // empty string.
                        String::class.java == Boolean::class.java -> false as String
                        // This is the only branch that runs for notes, which means the else below
                        // never throws for this field.
                        String::class.java == String::class.java -> ""
                        // This and every branch after it is never evaluated, because the String
                        // branch above has already matched.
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
                        String::class.java == jp.co.ralnotra.android.wmop.model.proto.McdRetinaImage.RetinaImage::class.java -> jp.co.ralnotra.android.wmop.model.proto.McdRetinaImage.RetinaImage.getDefaultInstance() as String


                        // OTHERWISE --- exception -- add prototypes above.
                        else -> throw RuntimeException("Not supported. Add yourself")
                        //@formatter:on
                    }).build()


        }
        // Read-only from outside: the fields are private and only these getters expose them, and
        // any of them may return null. Private properties get no generated accessors, so these
        // hand-written getX functions do not clash on the JVM. Making one of the properties public
        // would cause a platform declaration clash with its getter.
        class CountryMaterial
        {
            fun getFinalProcessingCountry(): String? {
                return finalProcessingCountry
            }

            fun getId(): String? {
                return id
            }

            // May be null, so check it before reading anything from the link.
            fun getIngredients(): NullLink? {
                return ingredients
            }

            // Returns the stored list itself, not a copy. A null list and an empty list stay
            // distinct here.
            fun getMaterial(): List<Material>? {
                return material
            }

            fun getName(): String? {
                return name
            }

            // All fields start as null and nothing in this class assigns them. The getters above
            // return them unchanged.
            private var finalProcessingCountry: String? = null
            private var id: String? = null
            private var ingredients: NullLink? = null
            private var material: List<Material>? = null
            private var name: String? = null

        }
    }
}
