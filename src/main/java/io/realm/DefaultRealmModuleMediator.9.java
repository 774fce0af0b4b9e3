package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

/**
 * Routes Realm operations to the proxy class of each model. Both methods must list the same model
 * set. A model added to one chain but not the other works for JSON import but not for name lookup,
 * or the reverse.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Reads one object for clazz from the reader and hands it to that model's proxy. Any
     * IOException from the reader propagates unchanged to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws java.io.IOException{
        // This runs before any branch, so every class-specific path sees an argument that has
        // already passed the base-class check.
        checkClass(clazz);

        // Matching uses exact Class equality, not isAssignableFrom. A subclass of a model, or a
        // proxy class itself, matches no branch and ends at the exception below.
        if (clazz.equals(jp.co.ralnotra.android.model.mds.MdsStoreMenuBanner.class)) {
            // The (E) cast is unchecked, but clazz.cast checks at runtime. Because this branch
            // matched clazz exactly, the proxy must return an instance of that class.
            return (E) clazz.cast(jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ZipCode.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ZipCodeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.StoreSearchHistory.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.StoreCheckDate.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.Store.class)) {
            // Each branch is tried in turn. The cost of a lookup grows with how far down the chain
            // the class appears, about 48 comparisons for the last one.
            return (E) clazz.cast(jp_co_ralnotra_android_model_StoreRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.RealmString.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_RealmStringRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.RealmInteger.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuProductChoice.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuProductCategory.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuNutrient.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuCountryMaterial.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuAllergen.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenu.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductMenuRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductHolidays.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductGroupInfoDesc.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductGroupInfo.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductCollections.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductChoicesBean.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductChoices.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductChoicesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductCategoryM.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductAttributes.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductAttributesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.Prefecture.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_PrefectureRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.OpenHour.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_OpenHourRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.NutrientM.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_NutrientMRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.Notification.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_NotificationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.News.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_NewsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ModifiedDatetime.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.MenuProductCollections.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.MenuHeader.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_MenuHeaderRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.MenuBanner.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_MenuBannerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.Favorite.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_FavoriteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.Customize.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_CustomizeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.CouponTimer.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_CouponTimerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.CouponRedeemed.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_CouponRedeemedRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.Coupon.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_CouponRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.CoachMark.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_CoachMarkRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.City.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_CityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AppMenuBanner.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextProductMenu.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextNutrient.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextCountryMaterial.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextAllergen.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationText.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AllergenM.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_AllergenMRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AddProductMenu.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_AddProductMenuRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AddProductCategoryM.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Reached for any class outside the set above. The method throws here instead of
            // returning null, so callers never get a null model back.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a stored class name back to its model class. It accepts exactly the same set of classes
     * that createUsingJsonStream handles.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // This validates the name before the chain, so the comparisons below never run on an input
        // the base class rejects.
        checkClassName(className);

        // The key is the simple class name, not the fully qualified one. That is how the class
        // from the mds sub-package is found as "MdsStoreMenuBanner". Simple names must therefore
        // be unique across all model packages; otherwise the earlier branch would win.
        if (className.equals("MdsStoreMenuBanner")) {
            // This is the only model here outside the main model package. Its key is still just
            // its simple name.
            return jp.co.ralnotra.android.model.mds.MdsStoreMenuBanner.class;
        } else if (className.equals("ZipCode")) {
            return jp.co.ralnotra.android.model.ZipCode.class;
        } else if (className.equals("StoreSearchHistory")) {
            return jp.co.ralnotra.android.model.StoreSearchHistory.class;
        } else if (className.equals("StoreCheckDate")) {
            return jp.co.ralnotra.android.model.StoreCheckDate.class;
        } else if (className.equals("Store")) {
            // String.equals is exact, so "Store" never matches "StoreSearchHistory" or
            // "StoreCheckDate". The branch order is free.
            return jp.co.ralnotra.android.model.Store.class;
        } else if (className.equals("RealmString")) {
            return jp.co.ralnotra.android.model.RealmString.class;
        } else if (className.equals("RealmInteger")) {
            // "RealmInteger" and "RealmString" are ordinary model classes in this chain. They get
            // no special treatment beyond their own branch.
            return jp.co.ralnotra.android.model.RealmInteger.class;
        } else if (className.equals("ProductMenuProductChoice")) {
            return jp.co.ralnotra.android.model.ProductMenuProductChoice.class;
        } else if (className.equals("ProductMenuProductCategory")) {
            return jp.co.ralnotra.android.model.ProductMenuProductCategory.class;
        } else if (className.equals("ProductMenuNutrient")) {
            return jp.co.ralnotra.android.model.ProductMenuNutrient.class;
        } else if (className.equals("ProductMenuCountryMaterialInfo")) {
            return jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo.class;
        } else if (className.equals("ProductMenuCountryMaterial")) {
            return jp.co.ralnotra.android.model.ProductMenuCountryMaterial.class;
        } else if (className.equals("ProductMenuAllergen")) {
            return jp.co.ralnotra.android.model.ProductMenuAllergen.class;
        } else if (className.equals("ProductMenu")) {
            // Exact matching keeps "ProductMenu" apart from the longer names that start with it,
            // whichever is tested first.
            return jp.co.ralnotra.android.model.ProductMenu.class;
        } else if (className.equals("ProductHolidays")) {
            return jp.co.ralnotra.android.model.ProductHolidays.class;
        } else if (className.equals("ProductGroupInfoDesc")) {
            return jp.co.ralnotra.android.model.ProductGroupInfoDesc.class;
        } else if (className.equals("ProductGroupInfo")) {
            return jp.co.ralnotra.android.model.ProductGroupInfo.class;
        } else if (className.equals("ProductCollections")) {
            return jp.co.ralnotra.android.model.ProductCollections.class;
        } else if (className.equals("ProductChoicesBean")) {
            return jp.co.ralnotra.android.model.ProductChoicesBean.class;
        } else if (className.equals("ProductChoices")) {
            return jp.co.ralnotra.android.model.ProductChoices.class;
        } else if (className.equals("ProductCategoryM")) {
            return jp.co.ralnotra.android.model.ProductCategoryM.class;
        } else if (className.equals("ProductAttributes")) {
            return jp.co.ralnotra.android.model.ProductAttributes.class;
        } else if (className.equals("Prefecture")) {
            return jp.co.ralnotra.android.model.Prefecture.class;
        } else if (className.equals("OpenHour")) {
            return jp.co.ralnotra.android.model.OpenHour.class;
        } else if (className.equals("NutrientM")) {
            return jp.co.ralnotra.android.model.NutrientM.class;
        } else if (className.equals("Notification")) {
            return jp.co.ralnotra.android.model.Notification.class;
        } else if (className.equals("News")) {
            return jp.co.ralnotra.android.model.News.class;
        } else if (className.equals("ModifiedDatetime")) {
            return jp.co.ralnotra.android.model.ModifiedDatetime.class;
        } else if (className.equals("MenuProductCollections")) {
            return jp.co.ralnotra.android.model.MenuProductCollections.class;
        } else if (className.equals("MenuHeader")) {
            return jp.co.ralnotra.android.model.MenuHeader.class;
        } else if (className.equals("MenuBanner")) {
            return jp.co.ralnotra.android.model.MenuBanner.class;
        } else if (className.equals("Favorite")) {
            return jp.co.ralnotra.android.model.Favorite.class;
        } else if (className.equals("Customize")) {
            return jp.co.ralnotra.android.model.Customize.class;
        } else if (className.equals("CouponTimer")) {
            return jp.co.ralnotra.android.model.CouponTimer.class;
        } else if (className.equals("CouponRedeemed")) {
            return jp.co.ralnotra.android.model.CouponRedeemed.class;
        } else if (className.equals("Coupon")) {
            // "Coupon" is tested after "CouponTimer" and "CouponRedeemed". It still matches only
            // itself, because the comparison is whole-string and case-sensitive.
            return jp.co.ralnotra.android.model.Coupon.class;
        } else if (className.equals("CoachMark")) {
            return jp.co.ralnotra.android.model.CoachMark.class;
        } else if (className.equals("City")) {
            return jp.co.ralnotra.android.model.City.class;
        } else if (className.equals("AppMenuBanner")) {
            return jp.co.ralnotra.android.model.AppMenuBanner.class;
        } else if (className.equals("AnnotationTextProductMenuSellingTime")) {
            return jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime.class;
        } else if (className.equals("AnnotationTextProductMenu")) {
            return jp.co.ralnotra.android.model.AnnotationTextProductMenu.class;
        } else if (className.equals("AnnotationTextNutrient")) {
            return jp.co.ralnotra.android.model.AnnotationTextNutrient.class;
        } else if (className.equals("AnnotationTextCountryMaterial")) {
            return jp.co.ralnotra.android.model.AnnotationTextCountryMaterial.class;
        } else if (className.equals("AnnotationTextAllergen")) {
            return jp.co.ralnotra.android.model.AnnotationTextAllergen.class;
        } else if (className.equals("AnnotationText")) {
            // "AnnotationText" comes last among its prefixed siblings. That order only affects how
            // many comparisons run before a match, not which class is returned.
            return jp.co.ralnotra.android.model.AnnotationText.class;
        } else if (className.equals("AllergenM")) {
            return jp.co.ralnotra.android.model.AllergenM.class;
        } else if (className.equals("AddProductMenu")) {
            return jp.co.ralnotra.android.model.AddProductMenu.class;
        } else if (className.equals("AddProductCategoryM")) {
            return jp.co.ralnotra.android.model.AddProductCategoryM.class;
        } else {
            // Unknown names throw here, including case variants such as "store" and the empty
            // string. No fallback class is ever returned.
            throw getMissingProxyClassException(className);
        }
    }

}
