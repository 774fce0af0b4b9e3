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
 * Routes bulk inserts to the generated per-class proxy for every model class in this module. Each
 * branch matches with equals on the exact class, so the order of the else-if chains does not
 * affect which proxy runs, even if one model class extends another.
 */
@RealmModule
class DefaultModuleMediator extends RealmProxyMediator {

    /**
     * Inserts a whole collection using only the class of its first element. A null collection
     * fails with a NullPointerException at objects.iterator(). A null first element fails at
     * object.getClass(), because instanceof is false for null.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // This single iterator serves both stages. The first element is taken from it here, and
        // the same iterator, now past that element, is handed to the proxy for the rest. A fresh
        // iterator would insert the first element twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The same map goes to the single-object insert and the iterator insert. Whatever the
        // proxies record for the first element is therefore still visible while the remaining
        // elements are written. The size is only an initial capacity, for example 40 for a
        // 40-element collection, and the map may grow beyond it.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection does nothing: no class check, no exception and no write.
        if (iterator.hasNext()) {
            //  the first element determines the table type
            object = iterator.next();
            // A managed object is an instance of a RealmObjectProxy subclass of its model class.
            // Stepping up one superclass recovers the model class. Without this step, no equals
            // check below would match a managed object, and it would reach the missing-proxy
            // exception.
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            // Only the first element's class picks the proxy for the whole collection. Elements
            // after the first are never compared with clazz here.
            if (clazz.equals(MdsStoreMenuBanner.class)) {
                // This overload takes one object. The matching call in the second chain takes the
                // iterator and writes all remaining elements.
                jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.insert(realm, (MdsStoreMenuBanner) object, cache);
            } else if (clazz.equals(StoreSearchHistory.class)) {
                jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.insert(realm, (StoreSearchHistory) object, cache);
            } else if (clazz.equals(StoreCheckDate.class)) {
                jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.insert(realm, (StoreCheckDate) object, cache);
            } else if (clazz.equals(Store.class)) {
                jp_co_ralnotra_android_model_StoreRealmProxy.insert(realm, (Store) object, cache);
            } else if (clazz.equals(RealmString.class)) {
                jp_co_ralnotra_android_model_RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
            } else if (clazz.equals(RealmInteger.class)) {
                jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insert(realm, (RealmInteger) object, cache);
            } else if (clazz.equals(ProductMenuProductChoice.class)) {
                jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy.insert(realm, (ProductMenuProductChoice) object, cache);
            } else if (clazz.equals(ProductMenuProductCategory.class)) {
                jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy.insert(realm, (ProductMenuProductCategory) object, cache);
            } else if (clazz.equals(ProductMenuNutrient.class)) {
                jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy.insert(realm, (ProductMenuNutrient) object, cache);
            } else if (clazz.equals(ProductMenuCountryMaterialInfo.class)) {
                jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.insert(realm, (ProductMenuCountryMaterialInfo) object, cache);
            } else if (clazz.equals(ProductMenuCountryMaterial.class)) {
                jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy.insert(realm, (ProductMenuCountryMaterial) object, cache);
            } else if (clazz.equals(ProductMenuAllergen.class)) {
                jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy.insert(realm, (ProductMenuAllergen) object, cache);
            } else if (clazz.equals(ProductMenu.class)) {
                jp_co_ralnotra_android_model_ProductMenuRealmProxy.insert(realm, (ProductMenu) object, cache);
            } else if (clazz.equals(ProductHolidays.class)) {
                jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.insert(realm, (ProductHolidays) object, cache);
            } else if (clazz.equals(ProductGroupInfoDesc.class)) {
                jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy.insert(realm, (ProductGroupInfoDesc) object, cache);
            } else if (clazz.equals(ProductGroupInfo.class)) {
                jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.insert(realm, (ProductGroupInfo) object, cache);
            } else if (clazz.equals(ProductCollections.class)) {
                jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.insert(realm, (ProductCollections) object, cache);
            } else if (clazz.equals(ProductChoicesBean.class)) {
                jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy.insert(realm, (ProductChoicesBean) object, cache);
            } else if (clazz.equals(ProductChoices.class)) {
                jp_co_ralnotra_android_model_ProductChoicesRealmProxy.insert(realm, (ProductChoices) object, cache);
            } else if (clazz.equals(ProductCategoryM.class)) {
                jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.insert(realm, (ProductCategoryM) object, cache);
            } else if (clazz.equals(ProductAttributes.class)) {
                jp_co_ralnotra_android_model_ProductAttributesRealmProxy.insert(realm, (ProductAttributes) object, cache);
            } else if (clazz.equals(OpenHour.class)) {
                jp_co_ralnotra_android_model_OpenHourRealmProxy.insert(realm, (OpenHour) object, cache);
            } else if (clazz.equals(NutrientM.class)) {
                jp_co_ralnotra_android_model_NutrientMRealmProxy.insert(realm, (NutrientM) object, cache);
            } else if (clazz.equals(Notification.class)) {
                jp_co_ralnotra_android_model_NotificationRealmProxy.insert(realm, (Notification) object, cache);
            } else if (clazz.equals(News.class)) {
                jp_co_ralnotra_android_model_NewsRealmProxy.insert(realm, (News) object, cache);
            } else if (clazz.equals(ModifiedDatetime.class)) {
                jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.insert(realm, (ModifiedDatetime) object, cache);
            } else if (clazz.equals(MenuProductCollections.class)) {
                jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy.insert(realm, (MenuProductCollections) object, cache);
            } else if (clazz.equals(MenuHeader.class)) {
                jp_co_ralnotra_android_model_MenuHeaderRealmProxy.insert(realm, (MenuHeader) object, cache);
            } else if (clazz.equals(MenuBanner.class)) {
                jp_co_ralnotra_android_model_MenuBannerRealmProxy.insert(realm, (MenuBanner) object, cache);
            } else if (clazz.equals(Favorite.class)) {
                jp_co_ralnotra_android_model_FavoriteRealmProxy.insert(realm, (Favorite) object, cache);
            } else if (clazz.equals(Customize.class)) {
                jp_co_ralnotra_android_model_CustomizeRealmProxy.insert(realm, (Customize) object, cache);
            } else if (clazz.equals(CouponTimer.class)) {
                jp_co_ralnotra_android_model_CouponTimerRealmProxy.insert(realm, (CouponTimer) object, cache);
            } else if (clazz.equals(CouponRedeemed.class)) {
                jp_co_ralnotra_android_model_CouponRedeemedRealmProxy.insert(realm, (CouponRedeemed) object, cache);
            } else if (clazz.equals(Coupon.class)) {
                jp_co_ralnotra_android_model_CouponRealmProxy.insert(realm, (Coupon) object, cache);
            } else if (clazz.equals(CoachMark.class)) {
                jp_co_ralnotra_android_model_CoachMarkRealmProxy.insert(realm, (CoachMark) object, cache);
            } else if (clazz.equals(AppMenuBanner.class)) {
                jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.insert(realm, (AppMenuBanner) object, cache);
            } else if (clazz.equals(AnnotationTextProductMenuSellingTime.class)) {
                jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy.insert(realm, (AnnotationTextProductMenuSellingTime) object, cache);
            } else if (clazz.equals(AnnotationTextProductMenu.class)) {
                jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.insert(realm, (AnnotationTextProductMenu) object, cache);
            } else if (clazz.equals(AnnotationTextNutrient.class)) {
                jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.insert(realm, (AnnotationTextNutrient) object, cache);
            } else if (clazz.equals(AnnotationTextCountryMaterial.class)) {
                jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.insert(realm, (AnnotationTextCountryMaterial) object, cache);
            } else if (clazz.equals(AnnotationTextAllergen.class)) {
                jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.insert(realm, (AnnotationTextAllergen) object, cache);
            } else if (clazz.equals(AnnotationText.class)) {
                jp_co_ralnotra_android_model_AnnotationTextRealmProxy.insert(realm, (AnnotationText) object, cache);
            } else if (clazz.equals(AllergenM.class)) {
                jp_co_ralnotra_android_model_AllergenMRealmProxy.insert(realm, (AllergenM) object, cache);
            } else if (clazz.equals(AddProductMenu.class)) {
                jp_co_ralnotra_android_model_AddProductMenuRealmProxy.insert(realm, (AddProductMenu) object, cache);
            } else if (clazz.equals(AddProductCategoryM.class)) {
                jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.insert(realm, (AddProductCategoryM) object, cache);
            } else {
                // Reached when the first element's class is not a model class of this module.
                // Nothing has been inserted at this point, because the throw comes before any
                // proxy call.
                throw getMissingProxyClassException(clazz);
            }

            // For a one-element collection the method ends here, after the single insert above.
            if (iterator.hasNext()) {
                // This chain must list the same classes as the first chain. If a class appeared
                // only in the first chain, its first element would already be written before the
                // throw below. The rest of the collection would then be left out.
                if (clazz.equals(MdsStoreMenuBanner.class)) {
                    // Receives the iterator after the first element has been consumed, so it
                    // starts at the second element.
                    jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StoreSearchHistory.class)) {
                    jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StoreCheckDate.class)) {
                    jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Store.class)) {
                    jp_co_ralnotra_android_model_StoreRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmString.class)) {
                    jp_co_ralnotra_android_model_RealmStringRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmInteger.class)) {
                    jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProductMenuProductChoice.class)) {
                    jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProductMenuProductCategory.class)) {
                    jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProductMenuNutrient.class)) {
                    jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProductMenuCountryMaterialInfo.class)) {
                    jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProductMenuCountryMaterial.class)) {
                    jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProductMenuAllergen.class)) {
                    jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProductMenu.class)) {
                    jp_co_ralnotra_android_model_ProductMenuRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProductHolidays.class)) {
                    jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProductGroupInfoDesc.class)) {
                    jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProductGroupInfo.class)) {
                    jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProductCollections.class)) {
                    jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProductChoicesBean.class)) {
                    jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProductChoices.class)) {
                    jp_co_ralnotra_android_model_ProductChoicesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProductCategoryM.class)) {
                    jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProductAttributes.class)) {
                    jp_co_ralnotra_android_model_ProductAttributesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OpenHour.class)) {
                    jp_co_ralnotra_android_model_OpenHourRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NutrientM.class)) {
                    jp_co_ralnotra_android_model_NutrientMRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Notification.class)) {
                    jp_co_ralnotra_android_model_NotificationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(News.class)) {
                    jp_co_ralnotra_android_model_NewsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ModifiedDatetime.class)) {
                    jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MenuProductCollections.class)) {
                    jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MenuHeader.class)) {
                    jp_co_ralnotra_android_model_MenuHeaderRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MenuBanner.class)) {
                    jp_co_ralnotra_android_model_MenuBannerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Favorite.class)) {
                    jp_co_ralnotra_android_model_FavoriteRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Customize.class)) {
                    jp_co_ralnotra_android_model_CustomizeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CouponTimer.class)) {
                    jp_co_ralnotra_android_model_CouponTimerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CouponRedeemed.class)) {
                    jp_co_ralnotra_android_model_CouponRedeemedRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Coupon.class)) {
                    jp_co_ralnotra_android_model_CouponRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CoachMark.class)) {
                    jp_co_ralnotra_android_model_CoachMarkRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AppMenuBanner.class)) {
                    jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AnnotationTextProductMenuSellingTime.class)) {
                    jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AnnotationTextProductMenu.class)) {
                    jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AnnotationTextNutrient.class)) {
                    jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AnnotationTextCountryMaterial.class)) {
                    jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AnnotationTextAllergen.class)) {
                    jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AnnotationText.class)) {
                    jp_co_ralnotra_android_model_AnnotationTextRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AllergenM.class)) {
                    jp_co_ralnotra_android_model_AllergenMRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AddProductMenu.class)) {
                    jp_co_ralnotra_android_model_AddProductMenuRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AddProductCategoryM.class)) {
                    jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Reachable only if this chain and the first one stop listing the same
                    // classes. In that case the first element has already been inserted by the
                    // first chain.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
