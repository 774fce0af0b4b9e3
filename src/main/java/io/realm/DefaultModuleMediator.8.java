package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;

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
import jp.co.ralnotra.android.model.mds.MdsStoreMenuBanner;

/**
 * Registers every model type this Realm schema knows about and maps each one to its proxy class.
 * The two methods below must list the same set of types: a type present in one list but not the
 * other fails only when that path is taken, not at startup.
 */
@RealmModule
class DefaultModuleMediator extends RealmProxyMediator {

    /**
     * Builds one object of the requested model type from the JSON value the reader is positioned
     * on, and adds it to the given Realm. Any IOException from the reader propagates unchanged to
     * the caller.
     */
    @Override
    public RealmModel createUsingJsonStream(Class clazz, Realm realm, JsonReader reader)
        throws IOException {
        // The validation runs before any comparison, so a bad argument is reported by the base
        // class rather than falling through to the missing-proxy error at the end.
        checkClass(clazz);
        
            // Matching uses Class.equals, so only the exact model class is accepted. A subclass of
            // a listed model, or a proxy instance's class, does not match and ends in the
            // exception below. The branches are mutually exclusive, so reordering them changes
            // only how many comparisons run, not the result.
            if (clazz.equals(MdsStoreMenuBanner.class)) {
                // The proxy's result is passed through clazz.cast and then typed as RealmModel. If
                // a branch pointed at the wrong proxy, the mismatch would surface here as a
                // ClassCastException instead of returning an object of the wrong type.
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(StoreSearchHistory.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(StoreCheckDate.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(Store.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_StoreRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(RealmString.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_RealmStringRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(RealmInteger.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductMenuProductChoice.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductMenuProductCategory.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductMenuNutrient.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductMenuCountryMaterialInfo.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductMenuCountryMaterial.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductMenuAllergen.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductMenu.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductHolidays.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductGroupInfoDesc.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductGroupInfo.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductCollections.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductChoicesBean.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductChoices.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductChoicesRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductCategoryM.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductAttributes.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductAttributesRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(OpenHour.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_OpenHourRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(NutrientM.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_NutrientMRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(Notification.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_NotificationRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(News.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_NewsRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ModifiedDatetime.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(MenuProductCollections.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(MenuHeader.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_MenuHeaderRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(MenuBanner.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_MenuBannerRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(Favorite.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_FavoriteRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(Customize.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_CustomizeRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(CouponTimer.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_CouponTimerRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(CouponRedeemed.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_CouponRedeemedRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(Coupon.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_CouponRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(CoachMark.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_CoachMarkRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(AppMenuBanner.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(AnnotationTextProductMenuSellingTime.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(AnnotationTextProductMenu.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(AnnotationTextNutrient.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(AnnotationTextCountryMaterial.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(AnnotationTextAllergen.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(AnnotationText.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(AllergenM.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AllergenMRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(AddProductMenu.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AddProductMenuRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(AddProductCategoryM.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.createUsingJsonStream(realm, reader));
            } else {
                // Reached for any class not listed above. The helper only builds the exception and
                // this line throws it, so the method never returns null.
                throw getMissingProxyClassException(clazz);
            }
        
    }

    /**
     * Resolves a stored class name to its model class. This is the reverse of the name each model
     * is registered under, so renaming a model class breaks lookups of the old name.
     */
    @Override
    public Class getClazzImpl(String className) {
        // The name is validated before matching, so an argument rejected by the base class never
        // reaches the string comparisons.
        checkClassName(className);
        
            // Keys are simple class names, with no package. MdsStoreMenuBanner lives in the mds
            // subpackage but is still looked up as "MdsStoreMenuBanner". Two models with the same
            // simple name in different packages could not both be resolved, because the first
            // matching branch always wins.
            if (className.equals("MdsStoreMenuBanner")) {
                // String.equals compares the whole name and is case-sensitive. For example,
                // "Store" does not match "StoreCheckDate" or "StoreSearchHistory", and "store"
                // matches nothing. Names that are prefixes of others are therefore resolved
                // correctly whatever their branch order.
                return MdsStoreMenuBanner.class;
            } else            if (className.equals("StoreSearchHistory")) {
                return StoreSearchHistory.class;
            } else            if (className.equals("StoreCheckDate")) {
                return StoreCheckDate.class;
            } else            if (className.equals("Store")) {
                return Store.class;
            } else            if (className.equals("RealmString")) {
                return RealmString.class;
            } else            if (className.equals("RealmInteger")) {
                return RealmInteger.class;
            } else            if (className.equals("ProductMenuProductChoice")) {
                return ProductMenuProductChoice.class;
            } else            if (className.equals("ProductMenuProductCategory")) {
                return ProductMenuProductCategory.class;
            } else            if (className.equals("ProductMenuNutrient")) {
                return ProductMenuNutrient.class;
            } else            if (className.equals("ProductMenuCountryMaterialInfo")) {
                return ProductMenuCountryMaterialInfo.class;
            } else            if (className.equals("ProductMenuCountryMaterial")) {
                return ProductMenuCountryMaterial.class;
            } else            if (className.equals("ProductMenuAllergen")) {
                return ProductMenuAllergen.class;
            } else            if (className.equals("ProductMenu")) {
                return ProductMenu.class;
            } else            if (className.equals("ProductHolidays")) {
                return ProductHolidays.class;
            } else            if (className.equals("ProductGroupInfoDesc")) {
                return ProductGroupInfoDesc.class;
            } else            if (className.equals("ProductGroupInfo")) {
                return ProductGroupInfo.class;
            } else            if (className.equals("ProductCollections")) {
                return ProductCollections.class;
            } else            if (className.equals("ProductChoicesBean")) {
                return ProductChoicesBean.class;
            } else            if (className.equals("ProductChoices")) {
                return ProductChoices.class;
            } else            if (className.equals("ProductCategoryM")) {
                return ProductCategoryM.class;
            } else            if (className.equals("ProductAttributes")) {
                return ProductAttributes.class;
            } else            if (className.equals("OpenHour")) {
                return OpenHour.class;
            } else            if (className.equals("NutrientM")) {
                return NutrientM.class;
            } else            if (className.equals("Notification")) {
                return Notification.class;
            } else            if (className.equals("News")) {
                return News.class;
            } else            if (className.equals("ModifiedDatetime")) {
                return ModifiedDatetime.class;
            } else            if (className.equals("MenuProductCollections")) {
                return MenuProductCollections.class;
            } else            if (className.equals("MenuHeader")) {
                return MenuHeader.class;
            } else            if (className.equals("MenuBanner")) {
                return MenuBanner.class;
            } else            if (className.equals("Favorite")) {
                return Favorite.class;
            } else            if (className.equals("Customize")) {
                return Customize.class;
            } else            if (className.equals("CouponTimer")) {
                return CouponTimer.class;
            } else            if (className.equals("CouponRedeemed")) {
                return CouponRedeemed.class;
            } else            if (className.equals("Coupon")) {
                return Coupon.class;
            } else            if (className.equals("CoachMark")) {
                return CoachMark.class;
            } else            if (className.equals("AppMenuBanner")) {
                return AppMenuBanner.class;
            } else            if (className.equals("AnnotationTextProductMenuSellingTime")) {
                return AnnotationTextProductMenuSellingTime.class;
            } else            if (className.equals("AnnotationTextProductMenu")) {
                return AnnotationTextProductMenu.class;
            } else            if (className.equals("AnnotationTextNutrient")) {
                return AnnotationTextNutrient.class;
            } else            if (className.equals("AnnotationTextCountryMaterial")) {
                return AnnotationTextCountryMaterial.class;
            } else            if (className.equals("AnnotationTextAllergen")) {
                return AnnotationTextAllergen.class;
            } else            if (className.equals("AnnotationText")) {
                return AnnotationText.class;
            } else            if (className.equals("AllergenM")) {
                return AllergenM.class;
            } else            if (className.equals("AddProductMenu")) {
                return AddProductMenu.class;
            } else            if (className.equals("AddProductCategoryM")) {
                return AddProductCategoryM.class;
            } else {
                // An unknown name throws instead of returning null. Callers can rely on a non-null
                // class whenever this method returns.
                throw getMissingProxyClassException(className);
            }
        
    }

}
