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
 * The set of branches in insertOrUpdate should match the model classes imported above. A class
 * added to one list but not the other fails at run time in the final else, not at compile time.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Routes an insert-or-update call to the proxy class matching the model's type.
    @Override
    @SuppressWarnings({"cast", "unchecked"})
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        // A managed object is an instance of a RealmObjectProxy subclass of its model class, so
        // the superclass is taken to get the model class itself. An unmanaged object is already
        // the model class. A non-proxy subclass of a model would keep its own class, match no
        // branch below and end in the exception. A null obj throws NullPointerException here,
        // before any branch runs.
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Each test uses equals, not instanceof, so a class matches at most one branch. Branch
        // order does not change the result, and a name that starts like another model's name
        // (ProductMenu, ProductMenuAllergen) cannot be caught by the wrong branch. Every model
        // class in this module needs its own branch here, or its objects fall through to the
        // exception.
        if (clazz.equals(MdsStoreMenuBanner.class)) {
            // The cast matches the class just tested: obj is either that model class or a proxy
            // subclass of it. The cache map and the return value are passed through unchanged, so
            // callers get exactly what the proxy's insertOrUpdate returns.
            return jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.insertOrUpdate(realm, (MdsStoreMenuBanner) obj, cache);
        } else if (clazz.equals(ZipCode.class)) {
            return jp_co_ralnotra_android_model_ZipCodeRealmProxy.insertOrUpdate(realm, (ZipCode) obj, cache);
        } else if (clazz.equals(StoreSearchHistory.class)) {
            return jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.insertOrUpdate(realm, (StoreSearchHistory) obj, cache);
        } else if (clazz.equals(StoreCheckDate.class)) {
            return jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.insertOrUpdate(realm, (StoreCheckDate) obj, cache);
        } else if (clazz.equals(Store.class)) {
            return jp_co_ralnotra_android_model_StoreRealmProxy.insertOrUpdate(realm, (Store) obj, cache);
        } else if (clazz.equals(RealmString.class)) {
            return jp_co_ralnotra_android_model_RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) obj, cache);
        } else if (clazz.equals(RealmInteger.class)) {
            return jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insertOrUpdate(realm, (RealmInteger) obj, cache);
        } else if (clazz.equals(ProductMenuProductChoice.class)) {
            return jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy.insertOrUpdate(realm, (ProductMenuProductChoice) obj, cache);
        } else if (clazz.equals(ProductMenuProductCategory.class)) {
            return jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy.insertOrUpdate(realm, (ProductMenuProductCategory) obj, cache);
        } else if (clazz.equals(ProductMenuNutrient.class)) {
            return jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy.insertOrUpdate(realm, (ProductMenuNutrient) obj, cache);
        } else if (clazz.equals(ProductMenuCountryMaterialInfo.class)) {
            return jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.insertOrUpdate(realm, (ProductMenuCountryMaterialInfo) obj, cache);
        } else if (clazz.equals(ProductMenuCountryMaterial.class)) {
            return jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy.insertOrUpdate(realm, (ProductMenuCountryMaterial) obj, cache);
        } else if (clazz.equals(ProductMenuAllergen.class)) {
            return jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy.insertOrUpdate(realm, (ProductMenuAllergen) obj, cache);
        } else if (clazz.equals(ProductMenu.class)) {
            return jp_co_ralnotra_android_model_ProductMenuRealmProxy.insertOrUpdate(realm, (ProductMenu) obj, cache);
        } else if (clazz.equals(ProductHolidays.class)) {
            return jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.insertOrUpdate(realm, (ProductHolidays) obj, cache);
        } else if (clazz.equals(ProductGroupInfoDesc.class)) {
            return jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy.insertOrUpdate(realm, (ProductGroupInfoDesc) obj, cache);
        } else if (clazz.equals(ProductGroupInfo.class)) {
            return jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.insertOrUpdate(realm, (ProductGroupInfo) obj, cache);
        } else if (clazz.equals(ProductCollections.class)) {
            return jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.insertOrUpdate(realm, (ProductCollections) obj, cache);
        } else if (clazz.equals(ProductChoicesBean.class)) {
            return jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy.insertOrUpdate(realm, (ProductChoicesBean) obj, cache);
        } else if (clazz.equals(ProductChoices.class)) {
            return jp_co_ralnotra_android_model_ProductChoicesRealmProxy.insertOrUpdate(realm, (ProductChoices) obj, cache);
        } else if (clazz.equals(ProductCategoryM.class)) {
            return jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.insertOrUpdate(realm, (ProductCategoryM) obj, cache);
        } else if (clazz.equals(ProductAttributes.class)) {
            return jp_co_ralnotra_android_model_ProductAttributesRealmProxy.insertOrUpdate(realm, (ProductAttributes) obj, cache);
        } else if (clazz.equals(Prefecture.class)) {
            return jp_co_ralnotra_android_model_PrefectureRealmProxy.insertOrUpdate(realm, (Prefecture) obj, cache);
        } else if (clazz.equals(OpenHour.class)) {
            return jp_co_ralnotra_android_model_OpenHourRealmProxy.insertOrUpdate(realm, (OpenHour) obj, cache);
        } else if (clazz.equals(NutrientM.class)) {
            return jp_co_ralnotra_android_model_NutrientMRealmProxy.insertOrUpdate(realm, (NutrientM) obj, cache);
        } else if (clazz.equals(Notification.class)) {
            return jp_co_ralnotra_android_model_NotificationRealmProxy.insertOrUpdate(realm, (Notification) obj, cache);
        } else if (clazz.equals(News.class)) {
            return jp_co_ralnotra_android_model_NewsRealmProxy.insertOrUpdate(realm, (News) obj, cache);
        } else if (clazz.equals(ModifiedDatetime.class)) {
            return jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.insertOrUpdate(realm, (ModifiedDatetime) obj, cache);
        } else if (clazz.equals(MenuProductCollections.class)) {
            return jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy.insertOrUpdate(realm, (MenuProductCollections) obj, cache);
        } else if (clazz.equals(MenuHeader.class)) {
            return jp_co_ralnotra_android_model_MenuHeaderRealmProxy.insertOrUpdate(realm, (MenuHeader) obj, cache);
        } else if (clazz.equals(MenuBanner.class)) {
            return jp_co_ralnotra_android_model_MenuBannerRealmProxy.insertOrUpdate(realm, (MenuBanner) obj, cache);
        } else if (clazz.equals(Favorite.class)) {
            return jp_co_ralnotra_android_model_FavoriteRealmProxy.insertOrUpdate(realm, (Favorite) obj, cache);
        } else if (clazz.equals(Customize.class)) {
            return jp_co_ralnotra_android_model_CustomizeRealmProxy.insertOrUpdate(realm, (Customize) obj, cache);
        } else if (clazz.equals(CouponTimer.class)) {
            return jp_co_ralnotra_android_model_CouponTimerRealmProxy.insertOrUpdate(realm, (CouponTimer) obj, cache);
        } else if (clazz.equals(CouponRedeemed.class)) {
            return jp_co_ralnotra_android_model_CouponRedeemedRealmProxy.insertOrUpdate(realm, (CouponRedeemed) obj, cache);
        } else if (clazz.equals(Coupon.class)) {
            return jp_co_ralnotra_android_model_CouponRealmProxy.insertOrUpdate(realm, (Coupon) obj, cache);
        } else if (clazz.equals(CoachMark.class)) {
            return jp_co_ralnotra_android_model_CoachMarkRealmProxy.insertOrUpdate(realm, (CoachMark) obj, cache);
        } else if (clazz.equals(City.class)) {
            return jp_co_ralnotra_android_model_CityRealmProxy.insertOrUpdate(realm, (City) obj, cache);
        } else if (clazz.equals(AppMenuBanner.class)) {
            return jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.insertOrUpdate(realm, (AppMenuBanner) obj, cache);
        } else if (clazz.equals(AnnotationTextProductMenuSellingTime.class)) {
            return jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy.insertOrUpdate(realm, (AnnotationTextProductMenuSellingTime) obj, cache);
        } else if (clazz.equals(AnnotationTextProductMenu.class)) {
            return jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.insertOrUpdate(realm, (AnnotationTextProductMenu) obj, cache);
        } else if (clazz.equals(AnnotationTextNutrient.class)) {
            return jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.insertOrUpdate(realm, (AnnotationTextNutrient) obj, cache);
        } else if (clazz.equals(AnnotationTextCountryMaterial.class)) {
            return jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.insertOrUpdate(realm, (AnnotationTextCountryMaterial) obj, cache);
        } else if (clazz.equals(AnnotationTextAllergen.class)) {
            return jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.insertOrUpdate(realm, (AnnotationTextAllergen) obj, cache);
        } else if (clazz.equals(AnnotationText.class)) {
            return jp_co_ralnotra_android_model_AnnotationTextRealmProxy.insertOrUpdate(realm, (AnnotationText) obj, cache);
        } else if (clazz.equals(AllergenM.class)) {
            return jp_co_ralnotra_android_model_AllergenMRealmProxy.insertOrUpdate(realm, (AllergenM) obj, cache);
        } else if (clazz.equals(AddProductMenu.class)) {
            return jp_co_ralnotra_android_model_AddProductMenuRealmProxy.insertOrUpdate(realm, (AddProductMenu) obj, cache);
        } else if (clazz.equals(AddProductCategoryM.class)) {
            // This is the last listed model. A new model branch can go anywhere before the final
            // else, since no two branches can match the same class.
            return jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.insertOrUpdate(realm, (AddProductCategoryM) obj, cache);
        } else {
            // This is reached for any class without a branch above, including a subclass that is
            // neither a listed model nor its proxy. The base class builds the exception, and this
            // method throws it instead of returning a value.
            throw getMissingProxyClassException(clazz);
        }
    }

}
