package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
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

/**
 * Routes writes for every model class listed in the imports to that class's matching proxy helper.
 * Any model class added to the schema needs a branch in both chains of insertOrUpdate below, or
 * writes of it end in getMissingProxyClassException.
 */
@RealmModule
class DefaultModuleMediator extends RealmProxyMediator {

    /**
     * Unchecked because the superclass of a proxy is cast to a model class without a runtime
     * check.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases. next() takes the first element off it, and the same
        // iterator, now past that element, is handed to the bulk helper. For example, with three
        // Store objects, one goes through the single-object call and the remaining two through the
        // iterator call, so none is written twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Stays null unless the first element is a proxy. The null check then picks how the model
        // class is found.
        RealmModel object = null;
        // Sized to the whole collection. The same map is passed to the single-object call and to
        // the bulk call, so whatever the first call records in it is still there when the rest are
        // written.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access first element to determine schema
            RealmModel first = iterator.next();
            // Managed objects are proxy instances rather than plain model instances, so getClass()
            // on them would not equal any model class below.
            if (first instanceof RealmObjectProxy) {
                object = first;
            }
            Class<? extends RealmModel> clazz;
            if (object != null) {
                // A proxy's direct superclass is the model class it stands for. Taking it lets
                // managed and unmanaged objects of the same model reach the same branch.
                clazz = (Class<? extends RealmModel>) object.getClass().getSuperclass();
            } else {
                // An unmanaged object is a plain model instance, so its own class is already the
                // model class.
                clazz = first.getClass();
            }
            // Matching uses equals, not instanceof, so only the exact model class selects a
            // branch. A subclass of a model class that is not a proxy matches nothing and reaches
            // the exception. Because each test is exact, the order of the branches does not change
            // which one is taken.
            if (clazz.equals(MdsStoreMenuBanner.class)) {
                // The cast cannot fail here: clazz was taken from first, and it equals the class
                // named in this branch.
                jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.insertOrUpdate(realm, (MdsStoreMenuBanner) first, cache);
            } else if (clazz.equals(StoreSearchHistory.class)) {
                jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.insertOrUpdate(realm, (StoreSearchHistory) first, cache);
            } else if (clazz.equals(StoreCheckDate.class)) {
                jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.insertOrUpdate(realm, (StoreCheckDate) first, cache);
            } else if (clazz.equals(Store.class)) {
                jp_co_ralnotra_android_model_StoreRealmProxy.insertOrUpdate(realm, (Store) first, cache);
            } else if (clazz.equals(RealmString.class)) {
                jp_co_ralnotra_android_model_RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) first, cache);
            } else if (clazz.equals(RealmInteger.class)) {
                jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insertOrUpdate(realm, (RealmInteger) first, cache);
            } else if (clazz.equals(ProductMenuProductChoice.class)) {
                jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy.insertOrUpdate(realm, (ProductMenuProductChoice) first, cache);
            } else if (clazz.equals(ProductMenuProductCategory.class)) {
                jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy.insertOrUpdate(realm, (ProductMenuProductCategory) first, cache);
            } else if (clazz.equals(ProductMenuNutrient.class)) {
                jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy.insertOrUpdate(realm, (ProductMenuNutrient) first, cache);
            } else if (clazz.equals(ProductMenuCountryMaterialInfo.class)) {
                jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.insertOrUpdate(realm, (ProductMenuCountryMaterialInfo) first, cache);
            } else if (clazz.equals(ProductMenuCountryMaterial.class)) {
                jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy.insertOrUpdate(realm, (ProductMenuCountryMaterial) first, cache);
            } else if (clazz.equals(ProductMenuAllergen.class)) {
                jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy.insertOrUpdate(realm, (ProductMenuAllergen) first, cache);
            } else if (clazz.equals(ProductMenu.class)) {
                jp_co_ralnotra_android_model_ProductMenuRealmProxy.insertOrUpdate(realm, (ProductMenu) first, cache);
            } else if (clazz.equals(ProductHolidays.class)) {
                jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.insertOrUpdate(realm, (ProductHolidays) first, cache);
            } else if (clazz.equals(ProductGroupInfoDesc.class)) {
                jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy.insertOrUpdate(realm, (ProductGroupInfoDesc) first, cache);
            } else if (clazz.equals(ProductGroupInfo.class)) {
                jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.insertOrUpdate(realm, (ProductGroupInfo) first, cache);
            } else if (clazz.equals(ProductCollections.class)) {
                jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.insertOrUpdate(realm, (ProductCollections) first, cache);
            } else if (clazz.equals(ProductChoicesBean.class)) {
                jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy.insertOrUpdate(realm, (ProductChoicesBean) first, cache);
            } else if (clazz.equals(ProductChoices.class)) {
                jp_co_ralnotra_android_model_ProductChoicesRealmProxy.insertOrUpdate(realm, (ProductChoices) first, cache);
            } else if (clazz.equals(ProductCategoryM.class)) {
                jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.insertOrUpdate(realm, (ProductCategoryM) first, cache);
            } else if (clazz.equals(ProductAttributes.class)) {
                jp_co_ralnotra_android_model_ProductAttributesRealmProxy.insertOrUpdate(realm, (ProductAttributes) first, cache);
            } else if (clazz.equals(OpenHour.class)) {
                jp_co_ralnotra_android_model_OpenHourRealmProxy.insertOrUpdate(realm, (OpenHour) first, cache);
            } else if (clazz.equals(NutrientM.class)) {
                jp_co_ralnotra_android_model_NutrientMRealmProxy.insertOrUpdate(realm, (NutrientM) first, cache);
            } else if (clazz.equals(Notification.class)) {
                jp_co_ralnotra_android_model_NotificationRealmProxy.insertOrUpdate(realm, (Notification) first, cache);
            } else if (clazz.equals(News.class)) {
                jp_co_ralnotra_android_model_NewsRealmProxy.insertOrUpdate(realm, (News) first, cache);
            } else if (clazz.equals(ModifiedDatetime.class)) {
                jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.insertOrUpdate(realm, (ModifiedDatetime) first, cache);
            } else if (clazz.equals(MenuProductCollections.class)) {
                jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy.insertOrUpdate(realm, (MenuProductCollections) first, cache);
            } else if (clazz.equals(MenuHeader.class)) {
                jp_co_ralnotra_android_model_MenuHeaderRealmProxy.insertOrUpdate(realm, (MenuHeader) first, cache);
            } else if (clazz.equals(MenuBanner.class)) {
                jp_co_ralnotra_android_model_MenuBannerRealmProxy.insertOrUpdate(realm, (MenuBanner) first, cache);
            } else if (clazz.equals(Favorite.class)) {
                jp_co_ralnotra_android_model_FavoriteRealmProxy.insertOrUpdate(realm, (Favorite) first, cache);
            } else if (clazz.equals(Customize.class)) {
                jp_co_ralnotra_android_model_CustomizeRealmProxy.insertOrUpdate(realm, (Customize) first, cache);
            } else if (clazz.equals(CouponTimer.class)) {
                jp_co_ralnotra_android_model_CouponTimerRealmProxy.insertOrUpdate(realm, (CouponTimer) first, cache);
            } else if (clazz.equals(CouponRedeemed.class)) {
                jp_co_ralnotra_android_model_CouponRedeemedRealmProxy.insertOrUpdate(realm, (CouponRedeemed) first, cache);
            } else if (clazz.equals(Coupon.class)) {
                jp_co_ralnotra_android_model_CouponRealmProxy.insertOrUpdate(realm, (Coupon) first, cache);
            } else if (clazz.equals(CoachMark.class)) {
                jp_co_ralnotra_android_model_CoachMarkRealmProxy.insertOrUpdate(realm, (CoachMark) first, cache);
            } else if (clazz.equals(AppMenuBanner.class)) {
                jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.insertOrUpdate(realm, (AppMenuBanner) first, cache);
            } else if (clazz.equals(AnnotationTextProductMenuSellingTime.class)) {
                jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy.insertOrUpdate(realm, (AnnotationTextProductMenuSellingTime) first, cache);
            } else if (clazz.equals(AnnotationTextProductMenu.class)) {
                jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.insertOrUpdate(realm, (AnnotationTextProductMenu) first, cache);
            } else if (clazz.equals(AnnotationTextNutrient.class)) {
                jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.insertOrUpdate(realm, (AnnotationTextNutrient) first, cache);
            } else if (clazz.equals(AnnotationTextCountryMaterial.class)) {
                jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.insertOrUpdate(realm, (AnnotationTextCountryMaterial) first, cache);
            } else if (clazz.equals(AnnotationTextAllergen.class)) {
                jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.insertOrUpdate(realm, (AnnotationTextAllergen) first, cache);
            } else if (clazz.equals(AnnotationText.class)) {
                jp_co_ralnotra_android_model_AnnotationTextRealmProxy.insertOrUpdate(realm, (AnnotationText) first, cache);
            } else if (clazz.equals(AllergenM.class)) {
                jp_co_ralnotra_android_model_AllergenMRealmProxy.insertOrUpdate(realm, (AllergenM) first, cache);
            } else if (clazz.equals(AddProductMenu.class)) {
                jp_co_ralnotra_android_model_AddProductMenuRealmProxy.insertOrUpdate(realm, (AddProductMenu) first, cache);
            } else if (clazz.equals(AddProductCategoryM.class)) {
                jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.insertOrUpdate(realm, (AddProductCategoryM) first, cache);
            } else {
                // Thrown before anything is written, so a collection of an unlisted class leaves
                // the realm untouched.
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for a one-element collection, whose only element was already written above.
            if (iterator.hasNext()) {
                // This chain must list the same classes as the one above. The class was already
                // confirmed there, and only the call differs: each helper now receives the
                // iterator rather than a single object.
                if (clazz.equals(MdsStoreMenuBanner.class)) {
                    // The helper takes every remaining element from the iterator under this one
                    // class. A different model class further along the collection is not caught
                    // here.
                    jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StoreSearchHistory.class)) {
                    jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StoreCheckDate.class)) {
                    jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Store.class)) {
                    jp_co_ralnotra_android_model_StoreRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmString.class)) {
                    jp_co_ralnotra_android_model_RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmInteger.class)) {
                    jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductMenuProductChoice.class)) {
                    jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductMenuProductCategory.class)) {
                    jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductMenuNutrient.class)) {
                    jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductMenuCountryMaterialInfo.class)) {
                    jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductMenuCountryMaterial.class)) {
                    jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductMenuAllergen.class)) {
                    jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductMenu.class)) {
                    jp_co_ralnotra_android_model_ProductMenuRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductHolidays.class)) {
                    jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductGroupInfoDesc.class)) {
                    jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductGroupInfo.class)) {
                    jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductCollections.class)) {
                    jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductChoicesBean.class)) {
                    jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductChoices.class)) {
                    jp_co_ralnotra_android_model_ProductChoicesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductCategoryM.class)) {
                    jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductAttributes.class)) {
                    jp_co_ralnotra_android_model_ProductAttributesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OpenHour.class)) {
                    jp_co_ralnotra_android_model_OpenHourRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NutrientM.class)) {
                    jp_co_ralnotra_android_model_NutrientMRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Notification.class)) {
                    jp_co_ralnotra_android_model_NotificationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(News.class)) {
                    jp_co_ralnotra_android_model_NewsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ModifiedDatetime.class)) {
                    jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MenuProductCollections.class)) {
                    jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MenuHeader.class)) {
                    jp_co_ralnotra_android_model_MenuHeaderRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MenuBanner.class)) {
                    jp_co_ralnotra_android_model_MenuBannerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Favorite.class)) {
                    jp_co_ralnotra_android_model_FavoriteRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Customize.class)) {
                    jp_co_ralnotra_android_model_CustomizeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CouponTimer.class)) {
                    jp_co_ralnotra_android_model_CouponTimerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CouponRedeemed.class)) {
                    jp_co_ralnotra_android_model_CouponRedeemedRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Coupon.class)) {
                    jp_co_ralnotra_android_model_CouponRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CoachMark.class)) {
                    jp_co_ralnotra_android_model_CoachMarkRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AppMenuBanner.class)) {
                    jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AnnotationTextProductMenuSellingTime.class)) {
                    jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AnnotationTextProductMenu.class)) {
                    jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AnnotationTextNutrient.class)) {
                    jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AnnotationTextCountryMaterial.class)) {
                    jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AnnotationTextAllergen.class)) {
                    jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AnnotationText.class)) {
                    jp_co_ralnotra_android_model_AnnotationTextRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AllergenM.class)) {
                    jp_co_ralnotra_android_model_AllergenMRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AddProductMenu.class)) {
                    jp_co_ralnotra_android_model_AddProductMenuRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AddProductCategoryM.class)) {
                    jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // Reached only if a class appears in the first chain but not in this one. By
                    // then the first element has already been written by the single-object call.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }
}
