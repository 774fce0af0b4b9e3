/*
 * Holds a store menu as nullable fields and converts it into the McdApi.Menu protobuf message,
 * with one toProto per type. ApiMenu.toProto is the entry point: it calls toProto on each nested
 * value (SizeVariants, Grills, LimitedAbility, RelatedSets and the other menu types), and those
 * convert their own children, such as sizes, ability entries and intervals. Data flows from the
 * outer object down to the leaf messages, and the built protos are assembled on the way back up.
 * At each level shown here, a null scalar becomes its proto default (empty string or false), a
 * null list or map becomes empty, and a null message becomes the type's default instance before it
 * reaches a builder. The toProto methods shown only read fields and build new messages, so a
 * conversion leaves the object unchanged.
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
 * The store menu JSON: products, group menu, collections, size variants, related sets, grills and
 * limited abilities, as nullable fields; a null field means no value has been set.
 */
class ApiMenu {

    /**
     * Grill entries by key. Unlike the other maps, the value type is non-null, so toProto calls
     * toProto on each value directly with no default-instance fallback. If the map itself is null,
     * the built menu has no grills entries.
     */
    private var grills: Map<String, Grills>? = null

    /**
     * Product entries by key. A key whose value is null stays in the proto under the same key with
     * McdApi.Product's default instance. For example, {"A": null} becomes A mapped to an empty
     * product, so a reader of the proto still sees key A.
     */
    private var products: Map<String, Product?>? = null
    /**
     * A single group menu. When it is null, the builder still receives GroupMenu's default
     * instance, so the message field is always set explicitly, even when it has no content.
     */
    private var groupMenu: GroupMenu? = null
    /**
     * Collections in list order, which the repeated proto field keeps. The elements are non-null,
     * so each one is converted directly without a fallback.
     */
    private var collections: List<Collection>? = null
    /**
     * Follows the same null-value rule as products, but a null entry gets McdApi.Collection's
     * default instance.
     */
    private var valueLunchCollections: Map<String, Collection?>? = null
    /**
     * Size variants by key. A null value becomes McdApi.Menu.SizeVariants' default instance, which
     * has no name and no sizes.
     */
    private var sizeVariants: Map<String, SizeVariants?>? = null
    /**
     * Related sets by key. A null value becomes McdApi.Menu.RelatedSets' default instance rather
     * than a RelatedSets built with empty fields.
     */
    private var relatedSets: Map<String, RelatedSets?>? = null
    /**
     * Limited abilities by key. A null value becomes McdApi.Menu.LimitedAbility's default
     * instance. Non-null values convert through LimitedAbility.toProto, which applies its own
     * fallback to each inner entry.
     */
    private var limitedAbility: Map<String, LimitedAbility?>? = null

    /**
     * The store menu as its proto. Proto maps take no null values, so a null entry becomes the
     * default message; absent parts stay empty.
     */
    fun toProto(): McdApi.Menu = McdApi.Menu.newBuilder()
        .putAllProducts((products ?: emptyMap()).mapValues { it.value?.toProto() ?: McdApi.Product.getDefaultInstance() })
        .setGroupMenu(groupMenu?.toProto() ?: McdApi.GroupMenu.getDefaultInstance())
        .addAllCollections((collections ?: emptyList()).map { it.toProto() })
        .putAllValueLunchCollections((valueLunchCollections ?: emptyMap()).mapValues { it.value?.toProto() ?: McdApi.Collection.getDefaultInstance() })
        .putAllSizeVariants((sizeVariants ?: emptyMap()).mapValues { it.value?.toProto() ?: McdApi.Menu.SizeVariants.getDefaultInstance() })
        .putAllRelatedSets((relatedSets ?: emptyMap()).mapValues { it.value?.toProto() ?: McdApi.Menu.RelatedSets.getDefaultInstance() })
        .putAllGrills((grills ?: emptyMap()).mapValues { it.value.toProto() })
        .putAllLimitedAbility((limitedAbility ?: emptyMap()).mapValues { it.value?.toProto() ?: McdApi.Menu.LimitedAbility.getDefaultInstance() })
        .build()

    /**
     * The sizes a product comes in, with the size names.
     */
    class SizeVariants {
        // A name shared by all sizes of this variant. When it is null, the proto gets
        // McdDir.Translation's default instance.
        private var tName: Translation? = null
        // Sizes in list order. A null list converts to an empty repeated field, not to an error.
        private var sizes: List<Size>? = null

        // One selectable size: the product code it stands for, its own name, and a flag marking it
        // as the preselected size. Any of the three fields may be null.
        class Size {
            /**
             * When null, this is sent as the empty string.
             */
            private var productCode: String? = null
            /**
             * The size's own name, separate from the variant's tName. When null, the proto gets a
             * default Translation.
             */
            private var tName: Translation? = null
            /**
             * When null, the size is treated as not the default (false).
             */
            private var isDefault: Boolean? = null

            /**
             * Each field falls back on its own. For example, a Size with only productCode "X" set
             * yields code "X", a default Translation and isDefault false.
             */
            fun toProto(): McdApi.Menu.SizeVariants.Size = McdApi.Menu.SizeVariants.Size.newBuilder()
                .setProductCode(productCode ?: "")
                .setTName(tName?.toProto() ?: McdDir.Translation.getDefaultInstance())
                .setIsDefault(isDefault ?: false)
                .build()
        }

        // Converts the name first and then every size through Size.toProto, keeping the list
        // order. If sizes is absent, the message has a name and no sizes.
        fun toProto(): McdApi.Menu.SizeVariants = McdApi.Menu.SizeVariants.newBuilder()
            .setTName(tName?.toProto() ?: McdDir.Translation.getDefaultInstance())
            .addAllSizes((sizes ?: emptyList()).map { it.toProto() })
            .build()
    }

    /**
     * A product code paired with a list of grill strings. Both fields may be null.
     */
    class Grills {

        /**
         * When null, this reaches the proto as the empty string through the when in toProto.
         */
        private var productCode: String? = null
        /**
         * The strings are copied unchanged and in order into the repeated grills field. When the
         * list is null, no grills are added.
         */
        private var grills: List<String>? = null

        /**
         * Sets productCode inside apply on the builder, then adds the grill strings and builds.
         * The product code comes from the when below, which compares String::class.java with a
         * long series of classes and uses the first comparison that holds.
         */
        fun toProto(): McdApi.Menu.Grills =
            McdApi.Menu.Grills.newBuilder().apply {
                // Falls back to the default value of the field's type when productCode is null
                val optionalProductCode: Any =
                    when {
                        // Compares String with Integer. The two classes differ, so this branch is
                        // skipped, as is every branch written above the String one.
                        String::class.java == Integer::class.java -> {
                            productCode ?: Integer.valueOf(0)
                        }
                        String::class.java == java.lang.Boolean::class.java -> {
                            productCode ?: java.lang.Boolean.FALSE
                        }
                        // This is the first condition that holds, because both sides are the same
                        // class. It yields productCode, or "" when productCode is null. For
                        // example, a null productCode gives optionalProductCode = "", and the
                        // proto gets an empty product code.
                        String::class.java == String::class.java -> {
                            productCode ?: ""
                        }
                        // A when stops at its first true condition. Since the String branch
                        // already matched, none of the conditions from here down are evaluated for
                        // this field.
                        String::class.java == java.lang.Long::class.java -> {
                            productCode ?: java.lang.Long.valueOf(0)
                        }
                        String::class.java == java.lang.Double::class.java -> {
                            productCode ?: java.lang.Double.valueOf(0.0)
                        }
                        String::class.java == java.lang.Float::class.java -> {
                            productCode ?: java.lang.Float.valueOf(0.0f)
                        }
                        String::class.java == Int32Value::class.java -> {
                            Int32Value.getDefaultInstance()
                        }
                        String::class.java == StringValue::class.java -> {
                            StringValue.getDefaultInstance()
                        }
                        String::class.java == McdDir.Dir::class.java -> {
                            McdDir.Dir.getDefaultInstance()
                        }
                        String::class.java == McdDir.Translation::class.java -> {
                            McdDir.Translation.getDefaultInstance()
                        }
                        String::class.java == McdDir.ImagePacket::class.java -> {
                            McdDir.ImagePacket.getDefaultInstance()
                        }
                        String::class.java == McdDir.Image::class.java -> {
                            McdDir.Image.getDefaultInstance()
                        }
                        String::class.java == McdDir.Store::class.java -> {
                            McdDir.Store.getDefaultInstance()
                        }
                        String::class.java == McdDir.Store.CommonOrderConfig::class.java -> {
                            McdDir.Store.CommonOrderConfig.getDefaultInstance()
                        }
                        String::class.java == McdDir.Store.CommonOrderConfig.DayLimitation::class.java -> {
                            McdDir.Store.CommonOrderConfig.DayLimitation.getDefaultInstance()
                        }
                        String::class.java == McdDir.Store.MOPOrderConfig::class.java -> {
                            McdDir.Store.MOPOrderConfig.getDefaultInstance()
                        }
                        String::class.java == McdDir.Store.McDeliveryOrderConfig::class.java -> {
                            McdDir.Store.McDeliveryOrderConfig.getDefaultInstance()
                        }
                        String::class.java == McdDir.Store.CallCenter::class.java -> {
                            McdDir.Store.CallCenter.getDefaultInstance()
                        }
                        String::class.java == McdDir.Store.Images::class.java -> {
                            McdDir.Store.Images.getDefaultInstance()
                        }
                        String::class.java == McdDir.Store.Details::class.java -> {
                            McdDir.Store.Details.getDefaultInstance()
                        }
                        String::class.java == McdDir.Store.Details.Features::class.java -> {
                            McdDir.Store.Details.Features.getDefaultInstance()
                        }
                        String::class.java == McdDir.Store.DeliveryMethod::class.java -> {
                            McdDir.Store.DeliveryMethod.getDefaultInstance()
                        }
                        String::class.java == McdDir.Store.DeliveryMethod.LimitedHoursService::class.java -> {
                            McdDir.Store.DeliveryMethod.LimitedHoursService.getDefaultInstance()
                        }
                        String::class.java == McdDir.StoreApi::class.java -> {
                            McdDir.StoreApi.getDefaultInstance()
                        }
                        String::class.java == McdDir.BusinessHours::class.java -> {
                            McdDir.BusinessHours.getDefaultInstance()
                        }
                        String::class.java == McdDir.Interval::class.java -> {
                            McdDir.Interval.getDefaultInstance()
                        }
                        String::class.java == McdDir.Menu::class.java -> {
                            McdDir.Menu.getDefaultInstance()
                        }
                        String::class.java == McdDir.Menu.Product::class.java -> {
                            McdDir.Menu.Product.getDefaultInstance()
                        }
                        String::class.java == McdDir.Menu.Product.Images::class.java -> {
                            McdDir.Menu.Product.Images.getDefaultInstance()
                        }
                        String::class.java == McdApi.Collection::class.java -> {
                            McdApi.Collection.getDefaultInstance()
                        }
                        String::class.java == McdApi.Product::class.java -> {
                            McdApi.Product.getDefaultInstance()
                        }
                        String::class.java == McdApi.Price::class.java -> {
                            McdApi.Price.getDefaultInstance()
                        }
                        String::class.java == McdApi.PriceTax::class.java -> {
                            McdApi.PriceTax.getDefaultInstance()
                        }
                        String::class.java == McdApi.NullPrice::class.java -> {
                            McdApi.NullPrice.getDefaultInstance()
                        }
                        String::class.java == McdApi.Component::class.java -> {
                            McdApi.Component.getDefaultInstance()
                        }
                        String::class.java == McdApi.GroupProduct::class.java -> {
                            McdApi.GroupProduct.getDefaultInstance()
                        }
                        String::class.java == McdApi.GroupProduct.Image::class.java -> {
                            McdApi.GroupProduct.Image.getDefaultInstance()
                        }
                        String::class.java == McdApi.GroupProduct.NullTimeLimitedOffer::class.java -> {
                            McdApi.GroupProduct.NullTimeLimitedOffer.getDefaultInstance()
                        }
                        String::class.java == McdApi.GroupProduct.NullAllergen::class.java -> {
                            McdApi.GroupProduct.NullAllergen.getDefaultInstance()
                        }
                        String::class.java == McdApi.GroupProduct.NullAllergen.Allergen::class.java -> {
                            McdApi.GroupProduct.NullAllergen.Allergen.getDefaultInstance()
                        }
                        String::class.java == McdApi.GroupProduct.NullNutrient::class.java -> {
                            McdApi.GroupProduct.NullNutrient.getDefaultInstance()
                        }
                        String::class.java == McdApi.GroupProduct.NullNutrient.Nutrient::class.java -> {
                            McdApi.GroupProduct.NullNutrient.Nutrient.getDefaultInstance()
                        }
                        String::class.java == McdApi.GroupProduct.NullCountryOfOrigin::class.java -> {
                            McdApi.GroupProduct.NullCountryOfOrigin.getDefaultInstance()
                        }
                        String::class.java == McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial::class.java -> {
                            McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.getDefaultInstance()
                        }
                        String::class.java == McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.NullLink::class.java -> {
                            McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.NullLink.getDefaultInstance()
                        }
                        String::class.java == McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.Material::class.java -> {
                            McdApi.GroupProduct.NullCountryOfOrigin.CountryMaterial.Material.getDefaultInstance()
                        }
                        String::class.java == McdApi.GroupProduct.NullDetail::class.java -> {
                            McdApi.GroupProduct.NullDetail.getDefaultInstance()
                        }
                        String::class.java == McdApi.GroupProduct.NullUrl::class.java -> {
                            McdApi.GroupProduct.NullUrl.getDefaultInstance()
                        }
                        String::class.java == McdApi.GroupMenu::class.java -> {
                            McdApi.GroupMenu.getDefaultInstance()
                        }
                        String::class.java == McdApi.GroupMenu.Allergen::class.java -> {
                            McdApi.GroupMenu.Allergen.getDefaultInstance()
                        }
                        String::class.java == McdApi.GroupMenu.Nutrient::class.java -> {
                            McdApi.GroupMenu.Nutrient.getDefaultInstance()
                        }
                        String::class.java == McdApi.TimeOfDay::class.java -> {
                            McdApi.TimeOfDay.getDefaultInstance()
                        }
                        String::class.java == McdApi.ProductCodeList::class.java -> {
                            McdApi.ProductCodeList.getDefaultInstance()
                        }
                        String::class.java == McdApi.Menu::class.java -> {
                            McdApi.Menu.getDefaultInstance()
                        }
                        String::class.java == McdApi.Menu.SizeVariants::class.java -> {
                            McdApi.Menu.SizeVariants.getDefaultInstance()
                        }
                        String::class.java == McdApi.Menu.SizeVariants.Size::class.java -> {
                            McdApi.Menu.SizeVariants.Size.getDefaultInstance()
                        }
                        String::class.java == McdApi.Menu.RelatedSets::class.java -> {
                            McdApi.Menu.RelatedSets.getDefaultInstance()
                        }
                        String::class.java == McdApi.Menu.Grills::class.java -> {
                            McdApi.Menu.Grills.getDefaultInstance()
                        }
                        String::class.java == McdApi.Menu.LimitedAbility::class.java -> {
                            McdApi.Menu.LimitedAbility.getDefaultInstance()
                        }
                        String::class.java == McdApi.Menu.LimitedAbility.Ability::class.java -> {
                            McdApi.Menu.LimitedAbility.Ability.getDefaultInstance()
                        }
                        String::class.java == McdApi.ProductDetail::class.java -> {
                            McdApi.ProductDetail.getDefaultInstance()
                        }
                        String::class.java == McdApi.ProductOutage::class.java -> {
                            McdApi.ProductOutage.getDefaultInstance()
                        }
                        String::class.java == McdApi.Store::class.java -> {
                            McdApi.Store.getDefaultInstance()
                        }
                        String::class.java == McdApi.Store.Settings::class.java -> {
                            McdApi.Store.Settings.getDefaultInstance()
                        }
                        String::class.java == McdApi.Store.Settings.Veritrans::class.java -> {
                            McdApi.Store.Settings.Veritrans.getDefaultInstance()
                        }
                        String::class.java == McdApi.Store.DaypartAbility::class.java -> {
                            McdApi.Store.DaypartAbility.getDefaultInstance()
                        }
                        String::class.java == McdApi.ProductDetails::class.java -> {
                            McdApi.ProductDetails.getDefaultInstance()
                        }
                        String::class.java == McdApi.ValidationError::class.java -> {
                            McdApi.ValidationError.getDefaultInstance()
                        }
                        String::class.java == McdCoup.Collection::class.java -> {
                            McdCoup.Collection.getDefaultInstance()
                        }
                        String::class.java == McdCoup.AnyReward::class.java -> {
                            McdCoup.AnyReward.getDefaultInstance()
                        }
                        String::class.java == McdTranslation.Translation::class.java -> {
                            McdTranslation.Translation.getDefaultInstance()
                        }
                        String::class.java == McdRetinaImage.RetinaImage::class.java -> {
                            McdRetinaImage.RetinaImage.getDefaultInstance()
                        }
                        else -> {
                            throw RuntimeException("Not supported. Add yourself")
                        }
                    }
                // The cast to String holds because the chosen branch yields either productCode or
                // "", and both are Strings. optionalProductCode is typed Any only because the
                // when's branches differ in type.
                setProductCode(optionalProductCode as String)
            }.addAllGrills(grills ?: emptyList()).build()
    }

    /**
     * Maps keys to Ability entries. Each entry carries a product code and three interval lists.
     */
    class LimitedAbility {

        /**
         * Declared mutable, but toProto only reads it. Entries whose value is null are kept under
         * their key and given a fallback value.
         */
        private var ability: MutableMap<String, Ability?>? = null

        /**
         * Converts each non-null Ability with its own toProto. A null entry gets the value chosen
         * by the if-else chain below, which compares the proto Ability class with many classes in
         * turn.
         */
        fun toProto(): McdApi.Menu.LimitedAbility {
            // In that chain, every comparison before the one of McdApi.Menu.LimitedAbility.Ability
            // with itself pairs two different classes, so each is false. That self-comparison is
            // the first true one, so a null entry gets Ability.getDefaultInstance(). The casts in
            // the earlier branches are never executed, because an if runs only the branch it
            // takes. For example, {"P1": null} becomes P1 mapped to a default Ability, with an
            // empty product code and no intervals.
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
         * One ability entry: a product code and three interval lists. Its properties can be read
         * from outside the class but assigned only inside it.
         */
        class Ability {

            /**
             * Like the other two lists, a null value converts to an empty repeated field. Each
             * Interval goes through its own toProto, in list order.
             */
            var checkinable: List<Interval>? = null
                private set
            var checkoutable: List<Interval>? = null
                private set
            /**
             * When null, this is sent as the empty string, the same value a proto default Ability
             * carries.
             */
            var productCode: String? = null
                private set
            /**
             * The visible intervals. They are copied to the proto's visible field in their list
             * order.
             */
            var visible: List<Interval>? = null
                private set

            /**
             * The three lists fill three separate repeated fields, so the order of the add calls
             * does not change the result.
             */
            fun toProto(): McdApi.Menu.LimitedAbility.Ability {
                // Missing values are sent as an empty code and empty lists
                return McdApi.Menu.LimitedAbility.Ability.newBuilder()
                    .setProductCode(productCode ?: "")
                    .addAllVisible((visible ?: emptyList()).map { it.toProto() })
                    .addAllCheckoutable((checkoutable ?: emptyList()).map { it.toProto() })
                    .addAllCheckinable((checkinable ?: emptyList()).map { it.toProto() })
                    .build()
            }
        }
    }

    /**
     * Both fields may be null; toProto sends them as empty.
     */
    class RelatedSets(
        val productCode: String? = null,
        val sets: List<String>? = null,
    ) {
        /**
         * Because every constructor parameter has a default, Kotlin on the JVM also generates a
         * no-argument constructor, so an instance can have both fields null. The set strings are
         * copied in their list order, so for example sets ["S1", "S2"] stay in that order in the
         * repeated field.
         */
        fun toProto(): McdApi.Menu.RelatedSets = McdApi.Menu.RelatedSets.newBuilder()
            .setProductCode(productCode ?: "")
            .addAllSets(sets ?: emptyList())
            .build()
    }
}
