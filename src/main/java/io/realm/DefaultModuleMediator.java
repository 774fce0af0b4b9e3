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
 * Marks this mediator as the module that ties the listed model classes to their Realm proxies.
 * Every class added to modelClasses must also have a branch in insert, or inserting it throws.
 */
@RealmModule
class DefaultModuleMediator extends RealmProxyMediator {

    /**
     * The model classes this mediator can handle. A class that is not in this set has no proxy
     * here.
     */
    private static final Set modelClasses;
    static {
        // The initial capacity of 45 matches the 45 classes added below. With the default load
        // factor of 0.75, the table rounds up to 64 buckets and resizes only past 48 entries, so
        // all 45 fit without a rehash.
        Set set = new HashSet(45);
        set.add(MdsStoreMenuBanner.class);
        set.add(StoreSearchHistory.class);
        set.add(StoreCheckDate.class);
        set.add(Store.class);
        set.add(RealmString.class);
        set.add(RealmInteger.class);
        set.add(ProductMenuProductChoice.class);
        set.add(ProductMenuProductCategory.class);
        set.add(ProductMenuNutrient.class);
        set.add(ProductMenuCountryMaterialInfo.class);
        set.add(ProductMenuCountryMaterial.class);
        set.add(ProductMenuAllergen.class);
        set.add(ProductMenu.class);
        set.add(ProductHolidays.class);
        set.add(ProductGroupInfoDesc.class);
        set.add(ProductGroupInfo.class);
        set.add(ProductCollections.class);
        set.add(ProductChoicesBean.class);
        set.add(ProductChoices.class);
        set.add(ProductCategoryM.class);
        set.add(ProductAttributes.class);
        set.add(OpenHour.class);
        set.add(NutrientM.class);
        set.add(Notification.class);
        set.add(News.class);
        set.add(ModifiedDatetime.class);
        set.add(MenuProductCollections.class);
        set.add(MenuHeader.class);
        set.add(MenuBanner.class);
        set.add(Favorite.class);
        set.add(Customize.class);
        set.add(CouponTimer.class);
        set.add(CouponRedeemed.class);
        set.add(Coupon.class);
        set.add(CoachMark.class);
        set.add(AppMenuBanner.class);
        set.add(AnnotationTextProductMenuSellingTime.class);
        set.add(AnnotationTextProductMenu.class);
        set.add(AnnotationTextNutrient.class);
        set.add(AnnotationTextCountryMaterial.class);
        set.add(AnnotationTextAllergen.class);
        set.add(AnnotationText.class);
        set.add(AllergenM.class);
        set.add(AddProductMenu.class);
        set.add(AddProductCategoryM.class);
        // Wrapped read-only so that no caller can add or drop a model class after the static
        // initializer has run.
        modelClasses = Collections.unmodifiableSet(set);
    }

    /**
     * Writes the object through the proxy for its model class and returns that proxy's long
     * result. The cache map is passed on unchanged, so nested writes share one map. A null object
     * throws a NullPointerException at the getClass call below, before any branch is tried.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map cache) {
        // Managed objects are instances of a RealmObjectProxy subclass of the model class. Taking
        // the superclass turns them back into the model class, so the equals checks below can
        // match. Without this step every managed object would fall through to the missing-proxy
        // exception. Unmanaged objects already have the model class and use it directly.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Matching uses exact class equality, not instanceof. Each class hits at most one branch,
        // so the order of the chain does not change the result. It only follows the order of
        // modelClasses. A user subclass of a model class that is not a proxy matches nothing here
        // and ends in the exception.
        if (clazz.equals(MdsStoreMenuBanner.class)) {
            // Each branch casts to the matched model class. The cast cannot fail, because clazz
            // equality was just checked, or because a proxy instance is a subclass of that model
            // class.
            return jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.insert(realm, (MdsStoreMenuBanner) object, cache);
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
            // Reached for any class that has no branch above, including a model class added to
            // modelClasses without a matching branch. Nothing is written before the exception is
            // thrown.
            throw getMissingProxyClassException(clazz);
        }
    }

}
