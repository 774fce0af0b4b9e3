package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import jp.co.ralnotra.android.model.AddProductCategoryM;
import jp.co.ralnotra.android.model.AddProductMenu;
import jp.co.ralnotra.android.model.AllergenM;
import jp.co.ralnotra.android.model.AnnotationText;
import jp.co.ralnotra.android.model.AnnotationTextAllergen;
import jp.co.ralnotra.android.model.AnnotationTextCountryMaterial;
import jp.co.ralnotra.android.model.AnnotationTextNutrient;
import jp.co.ralnotra.android.model.AnnotationTextProductMenu;
import jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime;
import jp.co.ralnotra.android.model.AppMenuBanner;
import jp.co.ralnotra.android.model.City;
import jp.co.ralnotra.android.model.CoachMark;
import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.model.CouponRedeemed;
import jp.co.ralnotra.android.model.CouponTimer;
import jp.co.ralnotra.android.model.Customize;
import jp.co.ralnotra.android.model.Favorite;
import jp.co.ralnotra.android.model.MenuBanner;
import jp.co.ralnotra.android.model.MenuHeader;
import jp.co.ralnotra.android.model.MenuProductCollections;
import jp.co.ralnotra.android.model.ModifiedDatetime;
import jp.co.ralnotra.android.model.News;
import jp.co.ralnotra.android.model.Notification;
import jp.co.ralnotra.android.model.NutrientM;
import jp.co.ralnotra.android.model.OpenHour;
import jp.co.ralnotra.android.model.Prefecture;
import jp.co.ralnotra.android.model.ProductAttributes;
import jp.co.ralnotra.android.model.ProductCategoryM;
import jp.co.ralnotra.android.model.ProductChoices;
import jp.co.ralnotra.android.model.ProductChoicesBean;
import jp.co.ralnotra.android.model.ProductCollections;
import jp.co.ralnotra.android.model.ProductGroupInfo;
import jp.co.ralnotra.android.model.ProductGroupInfoDesc;
import jp.co.ralnotra.android.model.ProductHolidays;
import jp.co.ralnotra.android.model.ProductMenu;
import jp.co.ralnotra.android.model.ProductMenuAllergen;
import jp.co.ralnotra.android.model.ProductMenuCountryMaterial;
import jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo;
import jp.co.ralnotra.android.model.ProductMenuNutrient;
import jp.co.ralnotra.android.model.ProductMenuProductCategory;
import jp.co.ralnotra.android.model.ProductMenuProductChoice;
import jp.co.ralnotra.android.model.RealmInteger;
import jp.co.ralnotra.android.model.RealmString;
import jp.co.ralnotra.android.model.Store;
import jp.co.ralnotra.android.model.StoreCheckDate;
import jp.co.ralnotra.android.model.StoreSearchHistory;
import jp.co.ralnotra.android.model.ZipCode;
import jp.co.ralnotra.android.model.mds.MdsStoreMenuBanner;

/**
 * A RealmProxyMediator that covers all Realm model classes of the application's model.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * This one set is handed out by getModelClasses on every call, so all callers share the same
     * instance. It must hold the same 48 classes that the map, the name lookup and isEmbedded
     * cover, or a class will be known to one method and rejected by another.
     */
    private static final Set modelClasses;

    /**
     * This builds a new map on each call, so changes a caller makes to the result do not affect
     * later calls.
     */
    @Override
    public Map getExpectedObjectSchemaInfoMap() {
        // The 48 matches the number of entries put below. HashMap rounds the capacity up to a
        // table of 64 slots, and with the default load factor of 0.75 its threshold is 64 * 0.75 =
        // 48, so all 48 entries fit without a rehash. A 49th model class would cause one resize
        // unless this number is raised.
        Map map = new HashMap<>(48);
        // Keys are the exact model classes, and each value is taken from that class's own proxy.
        // HashMap keeps no order, so the order of these puts carries no meaning; what matters is
        // that no class is missing or listed twice. A duplicate key would silently replace the
        // earlier entry and leave the map one short.
        map.put(MdsStoreMenuBanner.class, jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ZipCode.class, jp_co_ralnotra_android_model_ZipCodeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StoreSearchHistory.class, jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StoreCheckDate.class, jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Store.class, jp_co_ralnotra_android_model_StoreRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmString.class, jp_co_ralnotra_android_model_RealmStringRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmInteger.class, jp_co_ralnotra_android_model_RealmIntegerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductMenuProductChoice.class, jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductMenuProductCategory.class, jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductMenuNutrient.class, jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductMenuCountryMaterialInfo.class, jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductMenuCountryMaterial.class, jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductMenuAllergen.class, jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductMenu.class, jp_co_ralnotra_android_model_ProductMenuRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductHolidays.class, jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductGroupInfoDesc.class, jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductGroupInfo.class, jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductCollections.class, jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductChoicesBean.class, jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductChoices.class, jp_co_ralnotra_android_model_ProductChoicesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductCategoryM.class, jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductAttributes.class, jp_co_ralnotra_android_model_ProductAttributesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Prefecture.class, jp_co_ralnotra_android_model_PrefectureRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OpenHour.class, jp_co_ralnotra_android_model_OpenHourRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NutrientM.class, jp_co_ralnotra_android_model_NutrientMRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Notification.class, jp_co_ralnotra_android_model_NotificationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(News.class, jp_co_ralnotra_android_model_NewsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ModifiedDatetime.class, jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MenuProductCollections.class, jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MenuHeader.class, jp_co_ralnotra_android_model_MenuHeaderRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MenuBanner.class, jp_co_ralnotra_android_model_MenuBannerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Favorite.class, jp_co_ralnotra_android_model_FavoriteRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Customize.class, jp_co_ralnotra_android_model_CustomizeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CouponTimer.class, jp_co_ralnotra_android_model_CouponTimerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CouponRedeemed.class, jp_co_ralnotra_android_model_CouponRedeemedRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Coupon.class, jp_co_ralnotra_android_model_CouponRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CoachMark.class, jp_co_ralnotra_android_model_CoachMarkRealmProxy.getExpectedObjectSchemaInfo());
        map.put(City.class, jp_co_ralnotra_android_model_CityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AppMenuBanner.class, jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AnnotationTextProductMenuSellingTime.class, jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AnnotationTextProductMenu.class, jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AnnotationTextNutrient.class, jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AnnotationTextCountryMaterial.class, jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AnnotationTextAllergen.class, jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AnnotationText.class, jp_co_ralnotra_android_model_AnnotationTextRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AllergenM.class, jp_co_ralnotra_android_model_AllergenMRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AddProductMenu.class, jp_co_ralnotra_android_model_AddProductMenuRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AddProductCategoryM.class, jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    @Override
    public Set getModelClasses() {
        // The stored set is returned as it is, without a copy.
        return modelClasses;
    }

    /**
     * This maps a model class to its simple name and throws for any class it does not cover. The
     * branches follow the same order as the map above, which makes it easier to check both lists
     * when one changes.
     */
    @Override
    public String getSimpleClassNameImpl(Class clazz) {
        // The argument is passed to the base-class check before any comparison is made, so a
        // rejected argument never reaches the branch chain.
        checkClass(clazz);

        // Matching uses equals, so only the exact model class is accepted. A subclass falls
        // through every branch and reaches the exception, unlike hasPrimaryKeyImpl, which accepts
        // subclasses. Each returned string is the model class's simple name, so renaming a class
        // means renaming its string here as well.
        if (clazz.equals(MdsStoreMenuBanner.class)) {
            return "MdsStoreMenuBanner";
        } else if (clazz.equals(ZipCode.class)) {
            return "ZipCode";
        } else if (clazz.equals(StoreSearchHistory.class)) {
            return "StoreSearchHistory";
        } else if (clazz.equals(StoreCheckDate.class)) {
            return "StoreCheckDate";
        } else if (clazz.equals(Store.class)) {
            return "Store";
        } else if (clazz.equals(RealmString.class)) {
            return "RealmString";
        } else if (clazz.equals(RealmInteger.class)) {
            return "RealmInteger";
        } else if (clazz.equals(ProductMenuProductChoice.class)) {
            return "ProductMenuProductChoice";
        } else if (clazz.equals(ProductMenuProductCategory.class)) {
            return "ProductMenuProductCategory";
        } else if (clazz.equals(ProductMenuNutrient.class)) {
            return "ProductMenuNutrient";
        } else if (clazz.equals(ProductMenuCountryMaterialInfo.class)) {
            return "ProductMenuCountryMaterialInfo";
        } else if (clazz.equals(ProductMenuCountryMaterial.class)) {
            return "ProductMenuCountryMaterial";
        } else if (clazz.equals(ProductMenuAllergen.class)) {
            return "ProductMenuAllergen";
        } else if (clazz.equals(ProductMenu.class)) {
            return "ProductMenu";
        } else if (clazz.equals(ProductHolidays.class)) {
            return "ProductHolidays";
        } else if (clazz.equals(ProductGroupInfoDesc.class)) {
            return "ProductGroupInfoDesc";
        } else if (clazz.equals(ProductGroupInfo.class)) {
            return "ProductGroupInfo";
        } else if (clazz.equals(ProductCollections.class)) {
            return "ProductCollections";
        } else if (clazz.equals(ProductChoicesBean.class)) {
            return "ProductChoicesBean";
        } else if (clazz.equals(ProductChoices.class)) {
            return "ProductChoices";
        } else if (clazz.equals(ProductCategoryM.class)) {
            return "ProductCategoryM";
        } else if (clazz.equals(ProductAttributes.class)) {
            return "ProductAttributes";
        } else if (clazz.equals(Prefecture.class)) {
            return "Prefecture";
        } else if (clazz.equals(OpenHour.class)) {
            return "OpenHour";
        } else if (clazz.equals(NutrientM.class)) {
            return "NutrientM";
        } else if (clazz.equals(Notification.class)) {
            return "Notification";
        } else if (clazz.equals(News.class)) {
            return "News";
        } else if (clazz.equals(ModifiedDatetime.class)) {
            return "ModifiedDatetime";
        } else if (clazz.equals(MenuProductCollections.class)) {
            return "MenuProductCollections";
        } else if (clazz.equals(MenuHeader.class)) {
            return "MenuHeader";
        } else if (clazz.equals(MenuBanner.class)) {
            return "MenuBanner";
        } else if (clazz.equals(Favorite.class)) {
            return "Favorite";
        } else if (clazz.equals(Customize.class)) {
            return "Customize";
        } else if (clazz.equals(CouponTimer.class)) {
            return "CouponTimer";
        } else if (clazz.equals(CouponRedeemed.class)) {
            return "CouponRedeemed";
        } else if (clazz.equals(Coupon.class)) {
            return "Coupon";
        } else if (clazz.equals(CoachMark.class)) {
            return "CoachMark";
        } else if (clazz.equals(City.class)) {
            return "City";
        } else if (clazz.equals(AppMenuBanner.class)) {
            return "AppMenuBanner";
        } else if (clazz.equals(AnnotationTextProductMenuSellingTime.class)) {
            return "AnnotationTextProductMenuSellingTime";
        } else if (clazz.equals(AnnotationTextProductMenu.class)) {
            return "AnnotationTextProductMenu";
        } else if (clazz.equals(AnnotationTextNutrient.class)) {
            return "AnnotationTextNutrient";
        } else if (clazz.equals(AnnotationTextCountryMaterial.class)) {
            return "AnnotationTextCountryMaterial";
        } else if (clazz.equals(AnnotationTextAllergen.class)) {
            return "AnnotationTextAllergen";
        } else if (clazz.equals(AnnotationText.class)) {
            return "AnnotationText";
        } else if (clazz.equals(AllergenM.class)) {
            return "AllergenM";
        } else if (clazz.equals(AddProductMenu.class)) {
            return "AddProductMenu";
        } else if (clazz.equals(AddProductCategoryM.class)) {
            return "AddProductCategoryM";
        } else {
            // This is reached for any class that is not one of the 48 model classes handled here.
            // The returned exception is thrown rather than returned, so this method never yields
            // null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * This tells whether objects of the given class carry a primary key. Callers can pass any
     * class without triggering an exception, because unknown classes simply get false.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class clazz) {
        // Unlike the other lookups, this test uses isAssignableFrom, so a subclass of a listed
        // model class also reports a primary key. No checkClass call is made and there is no
        // exception path: any class not listed, including one outside this module, simply yields
        // false. A null argument makes isAssignableFrom throw NullPointerException. Eighteen of
        // the 48 model classes are listed; the other thirty are treated as having no primary key.
        // Adding or removing a primary key on a model class means editing this list too.
        return ZipCode.class.isAssignableFrom(clazz) || StoreSearchHistory.class.isAssignableFrom(clazz)
                || Store.class.isAssignableFrom(clazz) || ProductGroupInfo.class.isAssignableFrom(clazz)
                || ProductCollections.class.isAssignableFrom(clazz) || ProductChoices.class.isAssignableFrom(clazz)
                || ProductCategoryM.class.isAssignableFrom(clazz) || Prefecture.class.isAssignableFrom(clazz)
                || NutrientM.class.isAssignableFrom(clazz) || Notification.class.isAssignableFrom(clazz)
                || News.class.isAssignableFrom(clazz) || Favorite.class.isAssignableFrom(clazz)
                || CouponRedeemed.class.isAssignableFrom(clazz) || Coupon.class.isAssignableFrom(clazz)
                || CoachMark.class.isAssignableFrom(clazz) || City.class.isAssignableFrom(clazz)
                || AllergenM.class.isAssignableFrom(clazz) || AddProductCategoryM.class.isAssignableFrom(clazz);
    }

    /**
     * This says whether a model class is stored as an embedded object. The answer comes from a
     * fixed table, so changing a model class to embedded means changing its branch here.
     */
    @Override
    public boolean isEmbedded(Class clazz) {
        // Every model class here answers false, so no class in this module is treated as embedded.
        // Classes are matched with equals, so a subclass or an unknown class ends in the exception
        // below rather than defaulting to false. There is no checkClass call, so a null argument
        // fails with NullPointerException at the first equals.
        if (clazz.equals(MdsStoreMenuBanner.class)) {
            return false;
        } else if (clazz.equals(ZipCode.class)) {
            return false;
        } else if (clazz.equals(StoreSearchHistory.class)) {
            return false;
        } else if (clazz.equals(StoreCheckDate.class)) {
            return false;
        } else if (clazz.equals(Store.class)) {
            return false;
        } else if (clazz.equals(RealmString.class)) {
            return false;
        } else if (clazz.equals(RealmInteger.class)) {
            return false;
        } else if (clazz.equals(ProductMenuProductChoice.class)) {
            return false;
        } else if (clazz.equals(ProductMenuProductCategory.class)) {
            return false;
        } else if (clazz.equals(ProductMenuNutrient.class)) {
            return false;
        } else if (clazz.equals(ProductMenuCountryMaterialInfo.class)) {
            return false;
        } else if (clazz.equals(ProductMenuCountryMaterial.class)) {
            return false;
        } else if (clazz.equals(ProductMenuAllergen.class)) {
            return false;
        } else if (clazz.equals(ProductMenu.class)) {
            return false;
        } else if (clazz.equals(ProductHolidays.class)) {
            return false;
        } else if (clazz.equals(ProductGroupInfoDesc.class)) {
            return false;
        } else if (clazz.equals(ProductGroupInfo.class)) {
            return false;
        } else if (clazz.equals(ProductCollections.class)) {
            return false;
        } else if (clazz.equals(ProductChoicesBean.class)) {
            return false;
        } else if (clazz.equals(ProductChoices.class)) {
            return false;
        } else if (clazz.equals(ProductCategoryM.class)) {
            return false;
        } else if (clazz.equals(ProductAttributes.class)) {
            return false;
        } else if (clazz.equals(Prefecture.class)) {
            return false;
        } else if (clazz.equals(OpenHour.class)) {
            return false;
        } else if (clazz.equals(NutrientM.class)) {
            return false;
        } else if (clazz.equals(Notification.class)) {
            return false;
        } else if (clazz.equals(News.class)) {
            return false;
        } else if (clazz.equals(ModifiedDatetime.class)) {
            return false;
        } else if (clazz.equals(MenuProductCollections.class)) {
            return false;
        } else if (clazz.equals(MenuHeader.class)) {
            return false;
        } else if (clazz.equals(MenuBanner.class)) {
            return false;
        } else if (clazz.equals(Favorite.class)) {
            return false;
        } else if (clazz.equals(Customize.class)) {
            return false;
        } else if (clazz.equals(CouponTimer.class)) {
            return false;
        } else if (clazz.equals(CouponRedeemed.class)) {
            return false;
        } else if (clazz.equals(Coupon.class)) {
            return false;
        } else if (clazz.equals(CoachMark.class)) {
            return false;
        } else if (clazz.equals(City.class)) {
            return false;
        } else if (clazz.equals(AppMenuBanner.class)) {
            return false;
        } else if (clazz.equals(AnnotationTextProductMenuSellingTime.class)) {
            return false;
        } else if (clazz.equals(AnnotationTextProductMenu.class)) {
            return false;
        } else if (clazz.equals(AnnotationTextNutrient.class)) {
            return false;
        } else if (clazz.equals(AnnotationTextCountryMaterial.class)) {
            return false;
        } else if (clazz.equals(AnnotationTextAllergen.class)) {
            return false;
        } else if (clazz.equals(AnnotationText.class)) {
            return false;
        } else if (clazz.equals(AllergenM.class)) {
            return false;
        } else if (clazz.equals(AddProductMenu.class)) {
            return false;
        } else if (clazz.equals(AddProductCategoryM.class)) {
            return false;
        } else {
            // This has the same outcome as in getSimpleClassNameImpl: a class outside this module,
            // or a subclass of a model class, is rejected here instead of being reported as
            // non-embedded.
            throw getMissingProxyClassException(clazz);
        }
    }

}
