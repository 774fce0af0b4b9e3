package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Root Realm module for this app's model classes. Every model class that has to be built from JSON
 * needs its own branch in the dispatch below, because any class without one ends in the exception
 * at the end.
 */
@RealmModule
class DefaultModuleMediator extends RealmProxyMediator {

    /**
     * Passes a JSON object to the proxy for the exact model class given and returns that proxy's
     * result typed as E. The update flag goes through unchanged, so each proxy decides what it
     * means for its own class. JSONException from a proxy is not caught here and reaches the
     * caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The inherited check runs before any branch, so the class comparisons below only ever see
        // a class that passed it.
        checkClass(clazz);

        // Class.equals is an exact match. A subclass of a model, such as a proxy type itself,
        // matches no branch and falls through to the exception. Because the tests are mutually
        // exclusive, their order never changes which branch is taken, only how many comparisons
        // run first.
        if (clazz.equals(MdsStoreMenuBanner.class)) {
            // Each proxy is named after the full package path of its model, with dots turned into
            // underscores and "RealmProxy" added. This model sits in the mds subpackage, so its
            // proxy name carries an extra "mds_" segment before the class name.
            return clazz.cast(jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StoreSearchHistory.class)) {
            // Class.cast returns a null result unchanged. It throws ClassCastException only if a
            // proxy returns an object that is not an instance of clazz, which would mean this
            // branch is paired with the wrong proxy.
            return clazz.cast(jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StoreCheckDate.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Store.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_StoreRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmInteger.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductMenuProductChoice.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductMenuProductCategory.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductMenuNutrient.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductMenuCountryMaterialInfo.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductMenuCountryMaterial.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductMenuAllergen.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductMenu.class)) {
            // ProductMenu is checked after the ProductMenuX classes above, but since every test is
            // an exact match this order does not matter. A new ProductMenu variant can go anywhere
            // in the chain.
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductHolidays.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductGroupInfoDesc.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductGroupInfo.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductCollections.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductChoicesBean.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductChoices.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductChoicesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductCategoryM.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductAttributes.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductAttributesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OpenHour.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_OpenHourRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NutrientM.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_NutrientMRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Notification.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_NotificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(News.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_NewsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ModifiedDatetime.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MenuProductCollections.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MenuHeader.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_MenuHeaderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MenuBanner.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_MenuBannerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Favorite.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_FavoriteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Customize.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CustomizeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CouponTimer.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CouponTimerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CouponRedeemed.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CouponRedeemedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Coupon.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CouponRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CoachMark.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CoachMarkRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AppMenuBanner.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnnotationTextProductMenuSellingTime.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnnotationTextProductMenu.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnnotationTextNutrient.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnnotationTextCountryMaterial.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnnotationTextAllergen.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnnotationText.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AllergenM.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AllergenMRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AddProductMenu.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AddProductMenuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AddProductCategoryM.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached for any class not listed above, including null-free but unregistered model
            // types. The helper only builds the exception; it is thrown here so that the method
            // never returns without a value.
            throw getMissingProxyClassException(clazz);
        }
    }

}
