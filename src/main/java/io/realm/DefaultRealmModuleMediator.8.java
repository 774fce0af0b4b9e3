package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotation marks this class as a Realm module. A model class can only go through the JSON
 * path below if it has a branch in the dispatch chain.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {


    /**
     * Creates or updates one object of type clazz from json in realm by handing the call to that
     * model's proxy class. realm, json and update are passed through unchanged, so the proxy alone
     * decides what update means. A JSONException from the proxy reaches the caller unchanged.
     */
    @Override
    public RealmModel createOrUpdateUsingJsonObject(Class clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // This check runs before any branch is tested, so every call passes through the base
        // class's validation of clazz before dispatch.
        checkClass(clazz);

        // Each test uses Class.equals, which matches only the exact class. A subclass of a listed
        // model never matches and falls through to the exception. Because every test is an exact
        // match and each class appears once, the branch order does not change which proxy runs. It
        // only changes how many comparisons are made. With 48 branches, AddProductCategoryM is
        // reached only after 47 failed tests.
        if (clazz.equals(jp.co.ralnotra.android.model.mds.MdsStoreMenuBanner.class)) {
            // clazz is a raw Class, so clazz.cast returns Object and the outer (RealmModel) cast
            // is needed for the return type. clazz.cast also checks at run time that the proxy
            // returned an instance of clazz, and throws ClassCastException if it did not.
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ZipCode.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ZipCodeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.StoreSearchHistory.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.StoreCheckDate.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.Store.class)) {
            // Each branch must pair a model class with the proxy of the same model. A mismatched
            // pair still compiles, but clazz.cast then fails at run time whenever the proxy
            // returns some other type.
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_StoreRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.RealmString.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.RealmInteger.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuProductChoice.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuProductCategory.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuNutrient.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuCountryMaterial.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuAllergen.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenu.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductHolidays.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductGroupInfoDesc.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductGroupInfo.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductCollections.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductChoicesBean.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductChoices.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductChoicesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductCategoryM.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductAttributes.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductAttributesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.Prefecture.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_PrefectureRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.OpenHour.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_OpenHourRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.NutrientM.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_NutrientMRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.Notification.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_NotificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.News.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_NewsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ModifiedDatetime.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.MenuProductCollections.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.MenuHeader.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_MenuHeaderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.MenuBanner.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_MenuBannerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.Favorite.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_FavoriteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.Customize.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_CustomizeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.CouponTimer.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_CouponTimerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.CouponRedeemed.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_CouponRedeemedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.Coupon.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_CouponRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.CoachMark.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_CoachMarkRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.City.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_CityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AppMenuBanner.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextProductMenu.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextNutrient.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextCountryMaterial.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextAllergen.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationText.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AllergenM.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AllergenMRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AddProductMenu.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AddProductMenuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AddProductCategoryM.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // This is reached for any class without a branch, including subclasses of listed
            // models. The exception is built by the base class and thrown here, so this method
            // never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

}
