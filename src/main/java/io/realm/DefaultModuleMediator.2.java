package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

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

@RealmModule
class DefaultModuleMediator extends RealmProxyMediator {

    // Dispatches to the generated proxy of the model's class (the superclass when given a proxy).
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A managed object is an instance of its proxy class, which directly extends the model
        // class, so stepping up one superclass recovers the model class. Without this step, every
        // managed object would match no branch and reach the exception at the end. The cast is
        // unchecked because getSuperclass() returns a plain Class<?>.
        @SuppressWarnings("unchecked")
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) (object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass());

        // Branches compare classes with equals(), not instanceof, so only an exact model class
        // matches. That makes the order of the branches irrelevant, and it means a plain subclass
        // of a model class matches nothing. The casts in each branch cannot fail: the object is
        // either that exact class or its proxy, and the proxy is a subclass.
        if (clazz.equals(MdsStoreMenuBanner.class)) {
            // Each proxy class name is built from the model's full package name with dots replaced
            // by underscores, followed by the class name and "RealmProxy". The mds segment here
            // comes from MdsStoreMenuBanner's subpackage.
            return jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.insertOrUpdate(realm, (MdsStoreMenuBanner) object, cache);
        } else if (clazz.equals(StoreSearchHistory.class)) {
            // The cache is handed on unchanged to each proxy. It maps objects already written in
            // this pass to the long value they returned, so an object reached twice through links
            // is written only once. The same long value is returned to the caller.
            return jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.insertOrUpdate(realm, (StoreSearchHistory) object, cache);
        } else if (clazz.equals(StoreCheckDate.class)) {
            return jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.insertOrUpdate(realm, (StoreCheckDate) object, cache);
        } else if (clazz.equals(Store.class)) {
            return jp_co_ralnotra_android_model_StoreRealmProxy.insertOrUpdate(realm, (Store) object, cache);
        } else if (clazz.equals(RealmString.class)) {
            return jp_co_ralnotra_android_model_RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) object, cache);
        } else if (clazz.equals(RealmInteger.class)) {
            return jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insertOrUpdate(realm, (RealmInteger) object, cache);
        } else if (clazz.equals(ProductMenuProductChoice.class)) {
            return jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy.insertOrUpdate(realm, (ProductMenuProductChoice) object, cache);
        } else if (clazz.equals(ProductMenuProductCategory.class)) {
            return jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy.insertOrUpdate(realm, (ProductMenuProductCategory) object, cache);
        } else if (clazz.equals(ProductMenuNutrient.class)) {
            return jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy.insertOrUpdate(realm, (ProductMenuNutrient) object, cache);
        } else if (clazz.equals(ProductMenuCountryMaterialInfo.class)) {
            return jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.insertOrUpdate(realm, (ProductMenuCountryMaterialInfo) object, cache);
        } else if (clazz.equals(ProductMenuCountryMaterial.class)) {
            return jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy.insertOrUpdate(realm, (ProductMenuCountryMaterial) object, cache);
        } else if (clazz.equals(ProductMenuAllergen.class)) {
            return jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy.insertOrUpdate(realm, (ProductMenuAllergen) object, cache);
        } else if (clazz.equals(ProductMenu.class)) {
            // ProductMenu and the ProductMenu* classes are separate branches because matching is
            // by exact class, even though their names share a prefix.
            return jp_co_ralnotra_android_model_ProductMenuRealmProxy.insertOrUpdate(realm, (ProductMenu) object, cache);
        } else if (clazz.equals(ProductHolidays.class)) {
            return jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.insertOrUpdate(realm, (ProductHolidays) object, cache);
        } else if (clazz.equals(ProductGroupInfoDesc.class)) {
            return jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy.insertOrUpdate(realm, (ProductGroupInfoDesc) object, cache);
        } else if (clazz.equals(ProductGroupInfo.class)) {
            return jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.insertOrUpdate(realm, (ProductGroupInfo) object, cache);
        } else if (clazz.equals(ProductCollections.class)) {
            return jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.insertOrUpdate(realm, (ProductCollections) object, cache);
        } else if (clazz.equals(ProductChoicesBean.class)) {
            return jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy.insertOrUpdate(realm, (ProductChoicesBean) object, cache);
        } else if (clazz.equals(ProductChoices.class)) {
            return jp_co_ralnotra_android_model_ProductChoicesRealmProxy.insertOrUpdate(realm, (ProductChoices) object, cache);
        } else if (clazz.equals(ProductCategoryM.class)) {
            return jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.insertOrUpdate(realm, (ProductCategoryM) object, cache);
        } else if (clazz.equals(ProductAttributes.class)) {
            return jp_co_ralnotra_android_model_ProductAttributesRealmProxy.insertOrUpdate(realm, (ProductAttributes) object, cache);
        } else if (clazz.equals(OpenHour.class)) {
            return jp_co_ralnotra_android_model_OpenHourRealmProxy.insertOrUpdate(realm, (OpenHour) object, cache);
        } else if (clazz.equals(NutrientM.class)) {
            return jp_co_ralnotra_android_model_NutrientMRealmProxy.insertOrUpdate(realm, (NutrientM) object, cache);
        } else if (clazz.equals(Notification.class)) {
            return jp_co_ralnotra_android_model_NotificationRealmProxy.insertOrUpdate(realm, (Notification) object, cache);
        } else if (clazz.equals(News.class)) {
            return jp_co_ralnotra_android_model_NewsRealmProxy.insertOrUpdate(realm, (News) object, cache);
        } else if (clazz.equals(ModifiedDatetime.class)) {
            return jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.insertOrUpdate(realm, (ModifiedDatetime) object, cache);
        } else if (clazz.equals(MenuProductCollections.class)) {
            return jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy.insertOrUpdate(realm, (MenuProductCollections) object, cache);
        } else if (clazz.equals(MenuHeader.class)) {
            return jp_co_ralnotra_android_model_MenuHeaderRealmProxy.insertOrUpdate(realm, (MenuHeader) object, cache);
        } else if (clazz.equals(MenuBanner.class)) {
            return jp_co_ralnotra_android_model_MenuBannerRealmProxy.insertOrUpdate(realm, (MenuBanner) object, cache);
        } else if (clazz.equals(Favorite.class)) {
            return jp_co_ralnotra_android_model_FavoriteRealmProxy.insertOrUpdate(realm, (Favorite) object, cache);
        } else if (clazz.equals(Customize.class)) {
            return jp_co_ralnotra_android_model_CustomizeRealmProxy.insertOrUpdate(realm, (Customize) object, cache);
        } else if (clazz.equals(CouponTimer.class)) {
            return jp_co_ralnotra_android_model_CouponTimerRealmProxy.insertOrUpdate(realm, (CouponTimer) object, cache);
        } else if (clazz.equals(CouponRedeemed.class)) {
            return jp_co_ralnotra_android_model_CouponRedeemedRealmProxy.insertOrUpdate(realm, (CouponRedeemed) object, cache);
        } else if (clazz.equals(Coupon.class)) {
            return jp_co_ralnotra_android_model_CouponRealmProxy.insertOrUpdate(realm, (Coupon) object, cache);
        } else if (clazz.equals(CoachMark.class)) {
            return jp_co_ralnotra_android_model_CoachMarkRealmProxy.insertOrUpdate(realm, (CoachMark) object, cache);
        } else if (clazz.equals(AppMenuBanner.class)) {
            return jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.insertOrUpdate(realm, (AppMenuBanner) object, cache);
        } else if (clazz.equals(AnnotationTextProductMenuSellingTime.class)) {
            return jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy.insertOrUpdate(realm, (AnnotationTextProductMenuSellingTime) object, cache);
        } else if (clazz.equals(AnnotationTextProductMenu.class)) {
            return jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.insertOrUpdate(realm, (AnnotationTextProductMenu) object, cache);
        } else if (clazz.equals(AnnotationTextNutrient.class)) {
            return jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.insertOrUpdate(realm, (AnnotationTextNutrient) object, cache);
        } else if (clazz.equals(AnnotationTextCountryMaterial.class)) {
            return jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.insertOrUpdate(realm, (AnnotationTextCountryMaterial) object, cache);
        } else if (clazz.equals(AnnotationTextAllergen.class)) {
            return jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.insertOrUpdate(realm, (AnnotationTextAllergen) object, cache);
        } else if (clazz.equals(AnnotationText.class)) {
            // AnnotationText and its AnnotationText* variants are dispatched independently, each
            // to its own proxy.
            return jp_co_ralnotra_android_model_AnnotationTextRealmProxy.insertOrUpdate(realm, (AnnotationText) object, cache);
        } else if (clazz.equals(AllergenM.class)) {
            return jp_co_ralnotra_android_model_AllergenMRealmProxy.insertOrUpdate(realm, (AllergenM) object, cache);
        } else if (clazz.equals(AddProductMenu.class)) {
            return jp_co_ralnotra_android_model_AddProductMenuRealmProxy.insertOrUpdate(realm, (AddProductMenu) object, cache);
        } else if (clazz.equals(AddProductCategoryM.class)) {
            return jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.insertOrUpdate(realm, (AddProductCategoryM) object, cache);
        } else {
            // This is reached for a null-free object whose class is not one listed here. That
            // covers a class outside this module, or a subclass of a model that is not its proxy.
            // No row is written before the exception is thrown.
            throw getMissingProxyClassException(clazz);
        }
    }

}
