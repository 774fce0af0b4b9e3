package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashSet;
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
 * This marks the mediator as a Realm module, so its model classes form the schema that the
 * mediator serves.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * This holds every model class this mediator handles, and it is filled once in the static
     * block below. It is the only membership list shown here, and it is kept separately from the
     * insert chain. Adding a model class means adding it both here and as an insert branch, or
     * inserts of that class will throw.
     */
    private static final Set modelClasses;
    static {
        // The capacity of 48 matches the 48 classes added below. HashSet rounds it up to a 64-slot
        // table whose resize threshold is 48 (64 × 0.75), so all 48 fit without a rehash. A 49th
        // class would trigger one, which costs time but does not change behaviour.
        Set<Class<? extends RealmModel>> modelClassSet = new HashSet<Class<? extends RealmModel>>(48);
        // The add order has no effect because HashSet does not keep insertion order. It follows
        // the order of the insert branches below, so the two lists can be checked against each
        // other.
        modelClassSet.add(MdsStoreMenuBanner.class);
        modelClassSet.add(ZipCode.class);
        modelClassSet.add(StoreSearchHistory.class);
        modelClassSet.add(StoreCheckDate.class);
        modelClassSet.add(Store.class);
        modelClassSet.add(RealmString.class);
        modelClassSet.add(RealmInteger.class);
        modelClassSet.add(ProductMenuProductChoice.class);
        modelClassSet.add(ProductMenuProductCategory.class);
        modelClassSet.add(ProductMenuNutrient.class);
        modelClassSet.add(ProductMenuCountryMaterialInfo.class);
        modelClassSet.add(ProductMenuCountryMaterial.class);
        modelClassSet.add(ProductMenuAllergen.class);
        modelClassSet.add(ProductMenu.class);
        modelClassSet.add(ProductHolidays.class);
        modelClassSet.add(ProductGroupInfoDesc.class);
        modelClassSet.add(ProductGroupInfo.class);
        modelClassSet.add(ProductCollections.class);
        modelClassSet.add(ProductChoicesBean.class);
        modelClassSet.add(ProductChoices.class);
        modelClassSet.add(ProductCategoryM.class);
        modelClassSet.add(ProductAttributes.class);
        modelClassSet.add(Prefecture.class);
        modelClassSet.add(OpenHour.class);
        modelClassSet.add(NutrientM.class);
        modelClassSet.add(Notification.class);
        modelClassSet.add(News.class);
        modelClassSet.add(ModifiedDatetime.class);
        modelClassSet.add(MenuProductCollections.class);
        modelClassSet.add(MenuHeader.class);
        modelClassSet.add(MenuBanner.class);
        modelClassSet.add(Favorite.class);
        modelClassSet.add(Customize.class);
        modelClassSet.add(CouponTimer.class);
        modelClassSet.add(CouponRedeemed.class);
        modelClassSet.add(Coupon.class);
        modelClassSet.add(CoachMark.class);
        modelClassSet.add(City.class);
        modelClassSet.add(AppMenuBanner.class);
        modelClassSet.add(AnnotationTextProductMenuSellingTime.class);
        modelClassSet.add(AnnotationTextProductMenu.class);
        modelClassSet.add(AnnotationTextNutrient.class);
        modelClassSet.add(AnnotationTextCountryMaterial.class);
        modelClassSet.add(AnnotationTextAllergen.class);
        modelClassSet.add(AnnotationText.class);
        modelClassSet.add(AllergenM.class);
        modelClassSet.add(AddProductMenu.class);
        modelClassSet.add(AddProductCategoryM.class);
        // Wrapping the set makes it read-only, so callers cannot add or remove model classes at
        // runtime. Only the wrapper is kept in a field, so the set stays unchanged after class
        // initialisation.
        modelClasses = Collections.unmodifiableSet(modelClassSet);
    }

    /**
     * This routes one object to the insert of its matching proxy class and returns that call's
     * long result unchanged. The realm and the cache map go to the proxy as given; this method
     * never reads or modifies the cache itself. A null object fails when the code below calls
     * getClass, before any branch is tried.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Proxies subclass the model class, so resolve to the model class itself
        Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Each branch compares exact classes with equals, so a model class matches only its own
        // branch. Any other subclass of a model class, apart from proxies unwrapped above, falls
        // through to the exception. The branch order does not affect the result because the
        // classes are all distinct.
        if (clazz.equals(MdsStoreMenuBanner.class)) {
            return jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.insert(realm, (MdsStoreMenuBanner) object, cache);
        } else if (clazz.equals(ZipCode.class)) {
            return jp_co_ralnotra_android_model_ZipCodeRealmProxy.insert(realm, (ZipCode) object, cache);
        } else if (clazz.equals(StoreSearchHistory.class)) {
            return jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.insert(realm, (StoreSearchHistory) object, cache);
        } else if (clazz.equals(StoreCheckDate.class)) {
            return jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.insert(realm, (StoreCheckDate) object, cache);
        } else if (clazz.equals(Store.class)) {
            return jp_co_ralnotra_android_model_StoreRealmProxy.insert(realm, (Store) object, cache);
        } else if (clazz.equals(RealmString.class)) {
            return jp_co_ralnotra_android_model_RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
        } else if (clazz.equals(RealmInteger.class)) {
            return jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insert(realm, (RealmInteger) object, cache);
        } else if (clazz.equals(ProductMenuProductChoice.class)) {
            return jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy.insert(realm, (ProductMenuProductChoice) object, cache);
        } else if (clazz.equals(ProductMenuProductCategory.class)) {
            return jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy.insert(realm, (ProductMenuProductCategory) object, cache);
        } else if (clazz.equals(ProductMenuNutrient.class)) {
            return jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy.insert(realm, (ProductMenuNutrient) object, cache);
        } else if (clazz.equals(ProductMenuCountryMaterialInfo.class)) {
            return jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.insert(realm, (ProductMenuCountryMaterialInfo) object, cache);
        } else if (clazz.equals(ProductMenuCountryMaterial.class)) {
            return jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy.insert(realm, (ProductMenuCountryMaterial) object, cache);
        } else if (clazz.equals(ProductMenuAllergen.class)) {
            return jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy.insert(realm, (ProductMenuAllergen) object, cache);
        } else if (clazz.equals(ProductMenu.class)) {
            return jp_co_ralnotra_android_model_ProductMenuRealmProxy.insert(realm, (ProductMenu) object, cache);
        } else if (clazz.equals(ProductHolidays.class)) {
            return jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.insert(realm, (ProductHolidays) object, cache);
        } else if (clazz.equals(ProductGroupInfoDesc.class)) {
            return jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy.insert(realm, (ProductGroupInfoDesc) object, cache);
        } else if (clazz.equals(ProductGroupInfo.class)) {
            return jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.insert(realm, (ProductGroupInfo) object, cache);
        } else if (clazz.equals(ProductCollections.class)) {
            return jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.insert(realm, (ProductCollections) object, cache);
        } else if (clazz.equals(ProductChoicesBean.class)) {
            return jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy.insert(realm, (ProductChoicesBean) object, cache);
        } else if (clazz.equals(ProductChoices.class)) {
            return jp_co_ralnotra_android_model_ProductChoicesRealmProxy.insert(realm, (ProductChoices) object, cache);
        } else if (clazz.equals(ProductCategoryM.class)) {
            return jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.insert(realm, (ProductCategoryM) object, cache);
        } else if (clazz.equals(ProductAttributes.class)) {
            return jp_co_ralnotra_android_model_ProductAttributesRealmProxy.insert(realm, (ProductAttributes) object, cache);
        } else if (clazz.equals(Prefecture.class)) {
            return jp_co_ralnotra_android_model_PrefectureRealmProxy.insert(realm, (Prefecture) object, cache);
        } else if (clazz.equals(OpenHour.class)) {
            return jp_co_ralnotra_android_model_OpenHourRealmProxy.insert(realm, (OpenHour) object, cache);
        } else if (clazz.equals(NutrientM.class)) {
            return jp_co_ralnotra_android_model_NutrientMRealmProxy.insert(realm, (NutrientM) object, cache);
        } else if (clazz.equals(Notification.class)) {
            return jp_co_ralnotra_android_model_NotificationRealmProxy.insert(realm, (Notification) object, cache);
        } else if (clazz.equals(News.class)) {
            return jp_co_ralnotra_android_model_NewsRealmProxy.insert(realm, (News) object, cache);
        } else if (clazz.equals(ModifiedDatetime.class)) {
            return jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.insert(realm, (ModifiedDatetime) object, cache);
        } else if (clazz.equals(MenuProductCollections.class)) {
            return jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy.insert(realm, (MenuProductCollections) object, cache);
        } else if (clazz.equals(MenuHeader.class)) {
            return jp_co_ralnotra_android_model_MenuHeaderRealmProxy.insert(realm, (MenuHeader) object, cache);
        } else if (clazz.equals(MenuBanner.class)) {
            return jp_co_ralnotra_android_model_MenuBannerRealmProxy.insert(realm, (MenuBanner) object, cache);
        } else if (clazz.equals(Favorite.class)) {
            return jp_co_ralnotra_android_model_FavoriteRealmProxy.insert(realm, (Favorite) object, cache);
        } else if (clazz.equals(Customize.class)) {
            return jp_co_ralnotra_android_model_CustomizeRealmProxy.insert(realm, (Customize) object, cache);
        } else if (clazz.equals(CouponTimer.class)) {
            return jp_co_ralnotra_android_model_CouponTimerRealmProxy.insert(realm, (CouponTimer) object, cache);
        } else if (clazz.equals(CouponRedeemed.class)) {
            return jp_co_ralnotra_android_model_CouponRedeemedRealmProxy.insert(realm, (CouponRedeemed) object, cache);
        } else if (clazz.equals(Coupon.class)) {
            return jp_co_ralnotra_android_model_CouponRealmProxy.insert(realm, (Coupon) object, cache);
        } else if (clazz.equals(CoachMark.class)) {
            return jp_co_ralnotra_android_model_CoachMarkRealmProxy.insert(realm, (CoachMark) object, cache);
        } else if (clazz.equals(City.class)) {
            return jp_co_ralnotra_android_model_CityRealmProxy.insert(realm, (City) object, cache);
        } else if (clazz.equals(AppMenuBanner.class)) {
            return jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.insert(realm, (AppMenuBanner) object, cache);
        } else if (clazz.equals(AnnotationTextProductMenuSellingTime.class)) {
            return jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy.insert(realm, (AnnotationTextProductMenuSellingTime) object, cache);
        } else if (clazz.equals(AnnotationTextProductMenu.class)) {
            return jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.insert(realm, (AnnotationTextProductMenu) object, cache);
        } else if (clazz.equals(AnnotationTextNutrient.class)) {
            return jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.insert(realm, (AnnotationTextNutrient) object, cache);
        } else if (clazz.equals(AnnotationTextCountryMaterial.class)) {
            return jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.insert(realm, (AnnotationTextCountryMaterial) object, cache);
        } else if (clazz.equals(AnnotationTextAllergen.class)) {
            return jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.insert(realm, (AnnotationTextAllergen) object, cache);
        } else if (clazz.equals(AnnotationText.class)) {
            return jp_co_ralnotra_android_model_AnnotationTextRealmProxy.insert(realm, (AnnotationText) object, cache);
        } else if (clazz.equals(AllergenM.class)) {
            return jp_co_ralnotra_android_model_AllergenMRealmProxy.insert(realm, (AllergenM) object, cache);
        } else if (clazz.equals(AddProductMenu.class)) {
            return jp_co_ralnotra_android_model_AddProductMenuRealmProxy.insert(realm, (AddProductMenu) object, cache);
        } else if (clazz.equals(AddProductCategoryM.class)) {
            return jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.insert(realm, (AddProductCategoryM) object, cache);
        } else {
            // This is reached for any class with no branch above, including a model class listed
            // in the set but missing from this chain. The exception comes from the parent mediator
            // and is thrown here, so nothing is inserted.
            throw getMissingProxyClassException(clazz);
        }
    }

}
