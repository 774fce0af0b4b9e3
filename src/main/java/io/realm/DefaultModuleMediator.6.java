package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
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

/**
 * Maps each model class in this module to the static helpers of its matching proxy class. Every
 * model class needs a branch in both createColumnInfo and createDetachedCopy. A class that is
 * listed in only one of them still works for the other operation, and fails only when the missing
 * one is called.
 */
@RealmModule
class DefaultModuleMediator extends RealmProxyMediator {

    /**
     * Builds the column metadata for one model class from the schema info. The lookup uses exact
     * class equality, so the argument must be the model class itself. Passing a subclass or a
     * proxy class matches no branch and ends in the exception at the bottom.
     */
    @java.lang.Override()
    public ColumnInfo createColumnInfo(Class clazz, OsSchemaInfo schemaInfo) {
        // This check runs before the chain because the first comparison calls clazz.equals, which
        // would throw on a null argument instead of producing the library's own error.
        io.realm.internal.RealmProxyMediator.checkClass(clazz);
        // Each class appears in exactly one branch and the tests are exact equality, so the
        // branches can be reordered freely. If a class were listed twice, only the first branch
        // would ever be reached.
        if (clazz.equals(jp.co.ralnotra.android.model.mds.MdsStoreMenuBanner.class)) {
            // The proxy helper reads that class's columns out of the schema info that was passed
            // in. This method only dispatches and adds nothing of its own.
            return jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.StoreSearchHistory.class)) {
            return jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.StoreCheckDate.class)) {
            return jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.Store.class)) {
            return jp_co_ralnotra_android_model_StoreRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.RealmString.class)) {
            return jp_co_ralnotra_android_model_RealmStringRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.RealmInteger.class)) {
            return jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuProductChoice.class)) {
            return jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuProductCategory.class)) {
            return jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuNutrient.class)) {
            return jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo.class)) {
            return jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuCountryMaterial.class)) {
            return jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuAllergen.class)) {
            return jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenu.class)) {
            return jp_co_ralnotra_android_model_ProductMenuRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductHolidays.class)) {
            return jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductGroupInfoDesc.class)) {
            return jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductGroupInfo.class)) {
            return jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductCollections.class)) {
            return jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductChoicesBean.class)) {
            return jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductChoices.class)) {
            return jp_co_ralnotra_android_model_ProductChoicesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductCategoryM.class)) {
            return jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductAttributes.class)) {
            return jp_co_ralnotra_android_model_ProductAttributesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.OpenHour.class)) {
            return jp_co_ralnotra_android_model_OpenHourRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.NutrientM.class)) {
            return jp_co_ralnotra_android_model_NutrientMRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.Notification.class)) {
            return jp_co_ralnotra_android_model_NotificationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.News.class)) {
            return jp_co_ralnotra_android_model_NewsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.ModifiedDatetime.class)) {
            return jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.MenuProductCollections.class)) {
            return jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.MenuHeader.class)) {
            return jp_co_ralnotra_android_model_MenuHeaderRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.MenuBanner.class)) {
            return jp_co_ralnotra_android_model_MenuBannerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.Favorite.class)) {
            return jp_co_ralnotra_android_model_FavoriteRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.Customize.class)) {
            return jp_co_ralnotra_android_model_CustomizeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.CouponTimer.class)) {
            return jp_co_ralnotra_android_model_CouponTimerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.CouponRedeemed.class)) {
            return jp_co_ralnotra_android_model_CouponRedeemedRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.Coupon.class)) {
            return jp_co_ralnotra_android_model_CouponRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.CoachMark.class)) {
            return jp_co_ralnotra_android_model_CoachMarkRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.AppMenuBanner.class)) {
            return jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime.class)) {
            return jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextProductMenu.class)) {
            return jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextNutrient.class)) {
            return jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextCountryMaterial.class)) {
            return jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextAllergen.class)) {
            return jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationText.class)) {
            return jp_co_ralnotra_android_model_AnnotationTextRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.AllergenM.class)) {
            return jp_co_ralnotra_android_model_AllergenMRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.AddProductMenu.class)) {
            return jp_co_ralnotra_android_model_AddProductMenuRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.ralnotra.android.model.AddProductCategoryM.class)) {
            // A new model class must be added above this else, in this method and also in
            // createDetachedCopy, or lookups for it fall through to the exception.
            return jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class without a branch here, including classes that belong to
            // another module or have no proxy.
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns an unmanaged copy of a managed object. The argument must be a managed proxy
     * instance, because dispatch goes through its superclass. A plain model instance created with
     * new has a superclass that matches no branch, so it reaches the exception. A null argument
     * throws at getClass before any branch runs.
     */
    @java.lang.Override()
    public RealmModel createDetachedCopy(RealmModel realmObject, int maxDepth, Map cache) {
        // Managed objects are proxy subclasses; the model class is their superclass.
        Class superclass = realmObject.getClass().getSuperclass();
        // The comparison is against the superclass, not the runtime class. The runtime class is
        // the proxy, which never appears in this chain.
        if (superclass.equals(MdsStoreMenuBanner.class)) {
            // Each branch starts the copy at depth 0 for the root object and passes the caller's
            // maxDepth and cache through unchanged, so the limits come from the caller rather than
            // from this method. superclass.cast makes the returned object an instance of the model
            // class. If the helper returned anything else, the cast would throw
            // ClassCastException.
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.createDetachedCopy((MdsStoreMenuBanner) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(StoreSearchHistory.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.createDetachedCopy((StoreSearchHistory) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(StoreCheckDate.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.createDetachedCopy((StoreCheckDate) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(Store.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_StoreRealmProxy.createDetachedCopy((Store) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(RealmString.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_RealmStringRealmProxy.createDetachedCopy((RealmString) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(RealmInteger.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createDetachedCopy((RealmInteger) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(ProductMenuProductChoice.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy.createDetachedCopy((ProductMenuProductChoice) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(ProductMenuProductCategory.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy.createDetachedCopy((ProductMenuProductCategory) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(ProductMenuNutrient.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy.createDetachedCopy((ProductMenuNutrient) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(ProductMenuCountryMaterialInfo.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.createDetachedCopy((ProductMenuCountryMaterialInfo) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(ProductMenuCountryMaterial.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy.createDetachedCopy((ProductMenuCountryMaterial) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(ProductMenuAllergen.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy.createDetachedCopy((ProductMenuAllergen) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(ProductMenu.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_ProductMenuRealmProxy.createDetachedCopy((ProductMenu) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(ProductHolidays.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.createDetachedCopy((ProductHolidays) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(ProductGroupInfoDesc.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy.createDetachedCopy((ProductGroupInfoDesc) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(ProductGroupInfo.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.createDetachedCopy((ProductGroupInfo) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(ProductCollections.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.createDetachedCopy((ProductCollections) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(ProductChoicesBean.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy.createDetachedCopy((ProductChoicesBean) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(ProductChoices.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_ProductChoicesRealmProxy.createDetachedCopy((ProductChoices) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(ProductCategoryM.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.createDetachedCopy((ProductCategoryM) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(ProductAttributes.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_ProductAttributesRealmProxy.createDetachedCopy((ProductAttributes) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(OpenHour.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_OpenHourRealmProxy.createDetachedCopy((OpenHour) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(NutrientM.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_NutrientMRealmProxy.createDetachedCopy((NutrientM) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(Notification.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_NotificationRealmProxy.createDetachedCopy((Notification) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(News.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_NewsRealmProxy.createDetachedCopy((News) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(ModifiedDatetime.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.createDetachedCopy((ModifiedDatetime) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(MenuProductCollections.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy.createDetachedCopy((MenuProductCollections) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(MenuHeader.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_MenuHeaderRealmProxy.createDetachedCopy((MenuHeader) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(MenuBanner.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_MenuBannerRealmProxy.createDetachedCopy((MenuBanner) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(Favorite.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_FavoriteRealmProxy.createDetachedCopy((Favorite) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(Customize.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_CustomizeRealmProxy.createDetachedCopy((Customize) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(CouponTimer.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_CouponTimerRealmProxy.createDetachedCopy((CouponTimer) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(CouponRedeemed.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_CouponRedeemedRealmProxy.createDetachedCopy((CouponRedeemed) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(Coupon.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_CouponRealmProxy.createDetachedCopy((Coupon) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(CoachMark.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_CoachMarkRealmProxy.createDetachedCopy((CoachMark) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(AppMenuBanner.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.createDetachedCopy((AppMenuBanner) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(AnnotationTextProductMenuSellingTime.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy.createDetachedCopy((AnnotationTextProductMenuSellingTime) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(AnnotationTextProductMenu.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.createDetachedCopy((AnnotationTextProductMenu) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(AnnotationTextNutrient.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.createDetachedCopy((AnnotationTextNutrient) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(AnnotationTextCountryMaterial.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.createDetachedCopy((AnnotationTextCountryMaterial) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(AnnotationTextAllergen.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.createDetachedCopy((AnnotationTextAllergen) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(AnnotationText.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_AnnotationTextRealmProxy.createDetachedCopy((AnnotationText) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(AllergenM.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_AllergenMRealmProxy.createDetachedCopy((AllergenM) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(AddProductMenu.class)) {
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_AddProductMenuRealmProxy.createDetachedCopy((AddProductMenu) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(AddProductCategoryM.class)) {
            // A new model class must be added above this else, in this method and also in
            // createColumnInfo.
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.createDetachedCopy((AddProductCategoryM) realmObject, 0, maxDepth, cache));
        } else {
            // The error is built from the superclass, so it names the model class that lacks a
            // branch rather than the proxy type of the argument.
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(superclass);
        }
    }
}
