package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Dispatch class for the default module. Every model class in the module needs its own branch in
 * createDetachedCopy, and each branch must pair that class with the proxy class of the same name.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns an unmanaged copy of a managed object by handing the object to the proxy class for
     * its model class. The object must be a proxy instance, because the model class is read as the
     * superclass of the object's class. A null object fails with a NullPointerException before any
     * branch runs. An instance of a plain model class yields that class's parent instead, which
     * matches none of the branches below and ends at the throw. The cache is passed unchanged to
     * every proxy call, so one map serves the whole copy.
     */
    @Override
    public RealmModel createDetachedCopy(RealmModel realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The model class is taken as the superclass of the given object's class
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) realmObject.getClass().getSuperclass();

        // Each branch compares with equals, so only the exact model class matches and a subclass
        // of it does not. The root object is copied starting at depth 0, and maxDepth is passed on
        // as given. clazz.cast checks the returned copy against the model class at runtime, so a
        // copy of the wrong type fails with a ClassCastException instead of being returned. Every
        // listed class appears in exactly one branch, so the order of the branches does not change
        // which proxy is chosen. The order only sets how many comparisons run before a match, with
        // classes near the top found first.
        if (clazz.equals(jp.co.ralnotra.android.model.mds.MdsStoreMenuBanner.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.mds.MdsStoreMenuBanner) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ZipCode.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ZipCodeRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ZipCode) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.StoreSearchHistory.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.StoreSearchHistory) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.StoreCheckDate.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.StoreCheckDate) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.Store.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_StoreRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.Store) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.RealmString.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_RealmStringRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.RealmString) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.RealmInteger.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.RealmInteger) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuProductChoice.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductMenuProductChoice) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuProductCategory.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductMenuProductCategory) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuNutrient.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductMenuNutrient) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuCountryMaterial.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductMenuCountryMaterial) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuAllergen.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductMenuAllergen) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductMenu.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductMenu) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductHolidays.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductHolidays) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductGroupInfoDesc.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductGroupInfoDesc) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductGroupInfo.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductGroupInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductCollections.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductCollections) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductChoicesBean.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductChoicesBean) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductChoices.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductChoicesRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductChoices) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductCategoryM.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductCategoryM) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductAttributes.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductAttributesRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductAttributes) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.Prefecture.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_PrefectureRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.Prefecture) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.OpenHour.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_OpenHourRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.OpenHour) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.NutrientM.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_NutrientMRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.NutrientM) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.Notification.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_NotificationRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.Notification) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.News.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_NewsRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.News) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ModifiedDatetime.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ModifiedDatetime) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.MenuProductCollections.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.MenuProductCollections) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.MenuHeader.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_MenuHeaderRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.MenuHeader) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.MenuBanner.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_MenuBannerRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.MenuBanner) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.Favorite.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_FavoriteRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.Favorite) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.Customize.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CustomizeRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.Customize) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.CouponTimer.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CouponTimerRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.CouponTimer) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.CouponRedeemed.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CouponRedeemedRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.CouponRedeemed) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.Coupon.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CouponRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.Coupon) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.CoachMark.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CoachMarkRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.CoachMark) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.City.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CityRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.City) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.AppMenuBanner.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.AppMenuBanner) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextProductMenu.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.AnnotationTextProductMenu) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextNutrient.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.AnnotationTextNutrient) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextCountryMaterial.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.AnnotationTextCountryMaterial) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextAllergen.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.AnnotationTextAllergen) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.AnnotationText.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.AnnotationText) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.AllergenM.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AllergenMRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.AllergenM) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.AddProductMenu.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AddProductMenuRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.AddProductMenu) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.AddProductCategoryM.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.AddProductCategoryM) realmObject, 0, maxDepth, cache));
        }
        // Reached only when the superclass matches none of the listed model classes. That happens
        // for an object that is not a proxy, or for a model class that has no branch above.
        throw getMissingProxyClassException(clazz);
    }

}
