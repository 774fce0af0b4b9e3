package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;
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

// Mediator that maps model classes to their Realm proxies. These members create a proxy instance
// for a given model class, and report classes that cannot be embedded or that have no proxy.
@RealmModule
class DefaultModuleMediator extends RealmProxyMediator {

    /**
     * Builds the proxy that backs one model class and binds it to the given realm and row. clazz
     * must be one of the classes listed below; any other class ends in an exception. excludeFields
     * and acceptDefaultValue reach the proxy only through the shared context and are never read
     * directly here.
     */
    @Override
    public RealmModel newInstance(Class clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List excludeFields) {
        // The proxy reads its realm, row and column info from this shared context while it is
        // being built. So the context is filled here, before any constructor below runs, and
        // emptied in the finally block once construction ends.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The cast on baseRealm is unchecked. Any other type fails here with a
            // ClassCastException, and the finally block still clears the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // This check sits inside the try so that a rejected class still reaches the clear in
            // the finally block.
            checkClass(clazz);

            // Each branch compares with equals rather than instanceof, so only the exact model
            // class is matched, and the order of branches does not change the result. clazz.cast
            // returns the new proxy as the requested type, which relies on each proxy being
            // assignable to its model class.
            if (clazz.equals(MdsStoreMenuBanner.class)) {
                // Adding a model class to this module means adding a branch to this chain and a
                // matching branch to the chain in updateEmbeddedObject. A class that is missing
                // from this chain fails at runtime with the missing-proxy exception.
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy());
            } else if (clazz.equals(StoreSearchHistory.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy());
            } else if (clazz.equals(StoreCheckDate.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_StoreCheckDateRealmProxy());
            } else if (clazz.equals(Store.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_StoreRealmProxy());
            } else if (clazz.equals(RealmString.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_RealmStringRealmProxy());
            } else if (clazz.equals(RealmInteger.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_RealmIntegerRealmProxy());
            } else if (clazz.equals(ProductMenuProductChoice.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy());
            } else if (clazz.equals(ProductMenuProductCategory.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy());
            } else if (clazz.equals(ProductMenuNutrient.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy());
            } else if (clazz.equals(ProductMenuCountryMaterialInfo.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy());
            } else if (clazz.equals(ProductMenuCountryMaterial.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy());
            } else if (clazz.equals(ProductMenuAllergen.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy());
            } else if (clazz.equals(ProductMenu.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductMenuRealmProxy());
            } else if (clazz.equals(ProductHolidays.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductHolidaysRealmProxy());
            } else if (clazz.equals(ProductGroupInfoDesc.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy());
            } else if (clazz.equals(ProductGroupInfo.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy());
            } else if (clazz.equals(ProductCollections.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductCollectionsRealmProxy());
            } else if (clazz.equals(ProductChoicesBean.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy());
            } else if (clazz.equals(ProductChoices.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductChoicesRealmProxy());
            } else if (clazz.equals(ProductCategoryM.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductCategoryMRealmProxy());
            } else if (clazz.equals(ProductAttributes.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductAttributesRealmProxy());
            } else if (clazz.equals(OpenHour.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_OpenHourRealmProxy());
            } else if (clazz.equals(NutrientM.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_NutrientMRealmProxy());
            } else if (clazz.equals(Notification.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_NotificationRealmProxy());
            } else if (clazz.equals(News.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_NewsRealmProxy());
            } else if (clazz.equals(ModifiedDatetime.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy());
            } else if (clazz.equals(MenuProductCollections.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy());
            } else if (clazz.equals(MenuHeader.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_MenuHeaderRealmProxy());
            } else if (clazz.equals(MenuBanner.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_MenuBannerRealmProxy());
            } else if (clazz.equals(Favorite.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_FavoriteRealmProxy());
            } else if (clazz.equals(Customize.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_CustomizeRealmProxy());
            } else if (clazz.equals(CouponTimer.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_CouponTimerRealmProxy());
            } else if (clazz.equals(CouponRedeemed.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_CouponRedeemedRealmProxy());
            } else if (clazz.equals(Coupon.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_CouponRealmProxy());
            } else if (clazz.equals(CoachMark.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_CoachMarkRealmProxy());
            } else if (clazz.equals(AppMenuBanner.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_AppMenuBannerRealmProxy());
            } else if (clazz.equals(AnnotationTextProductMenuSellingTime.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy());
            } else if (clazz.equals(AnnotationTextProductMenu.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy());
            } else if (clazz.equals(AnnotationTextNutrient.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy());
            } else if (clazz.equals(AnnotationTextCountryMaterial.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy());
            } else if (clazz.equals(AnnotationTextAllergen.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy());
            } else if (clazz.equals(AnnotationText.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_AnnotationTextRealmProxy());
            } else if (clazz.equals(AllergenM.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_AllergenMRealmProxy());
            } else if (clazz.equals(AddProductMenu.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_AddProductMenuRealmProxy());
            } else if (clazz.equals(AddProductCategoryM.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy());
            } else {
                // Thrown for any class not listed above, such as a subclass of a model or a class
                // from another module. The context is still cleared on the way out.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing runs on every exit: a normal return, an unknown class, or a constructor
            // that throws. Without it, the realm and row from this call would still be set when
            // the next object is built from the same context.
            objectContext.clear();
        }
    }

    /**
     * Always true for this mediator.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

    /**
     * Rejects every class in this module, because none of them is embedded. It throws the
     * not-embedded exception with the full class name for a known class, and the missing-proxy
     * exception for any other.
     */
    @Override
    @SuppressWarnings("cast")
    public void updateEmbeddedObject(Realm realm, RealmModel unmanagedRealmObject, RealmModel embeddedParent, Map cache, Set flags) {
        // embeddedParent is expected to be a proxy, whose superclass is the model class checked
        // below. A plain instance of a model class yields that model's own parent type instead, so
        // it is not matched by any branch and ends in the missing-proxy exception.
        Class<?> clazz = embeddedParent.getClass().getSuperclass();

        // None of the classes in this module is embedded, so every known class throws and this
        // method never returns normally. The realm, unmanagedRealmObject, cache and flags
        // arguments are never read.
        if (clazz.equals(MdsStoreMenuBanner.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.mds.MdsStoreMenuBanner");
        } else if (clazz.equals(StoreSearchHistory.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.StoreSearchHistory");
        } else if (clazz.equals(StoreCheckDate.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.StoreCheckDate");
        } else if (clazz.equals(Store.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.Store");
        } else if (clazz.equals(RealmString.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.RealmString");
        } else if (clazz.equals(RealmInteger.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.RealmInteger");
        } else if (clazz.equals(ProductMenuProductChoice.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductMenuProductChoice");
        } else if (clazz.equals(ProductMenuProductCategory.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductMenuProductCategory");
        } else if (clazz.equals(ProductMenuNutrient.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductMenuNutrient");
        } else if (clazz.equals(ProductMenuCountryMaterialInfo.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo");
        } else if (clazz.equals(ProductMenuCountryMaterial.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductMenuCountryMaterial");
        } else if (clazz.equals(ProductMenuAllergen.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductMenuAllergen");
        } else if (clazz.equals(ProductMenu.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductMenu");
        } else if (clazz.equals(ProductHolidays.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductHolidays");
        } else if (clazz.equals(ProductGroupInfoDesc.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductGroupInfoDesc");
        } else if (clazz.equals(ProductGroupInfo.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductGroupInfo");
        } else if (clazz.equals(ProductCollections.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductCollections");
        } else if (clazz.equals(ProductChoicesBean.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductChoicesBean");
        } else if (clazz.equals(ProductChoices.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductChoices");
        } else if (clazz.equals(ProductCategoryM.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductCategoryM");
        } else if (clazz.equals(ProductAttributes.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductAttributes");
        } else if (clazz.equals(OpenHour.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.OpenHour");
        } else if (clazz.equals(NutrientM.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.NutrientM");
        } else if (clazz.equals(Notification.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.Notification");
        } else if (clazz.equals(News.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.News");
        } else if (clazz.equals(ModifiedDatetime.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ModifiedDatetime");
        } else if (clazz.equals(MenuProductCollections.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.MenuProductCollections");
        } else if (clazz.equals(MenuHeader.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.MenuHeader");
        } else if (clazz.equals(MenuBanner.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.MenuBanner");
        } else if (clazz.equals(Favorite.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.Favorite");
        } else if (clazz.equals(Customize.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.Customize");
        } else if (clazz.equals(CouponTimer.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.CouponTimer");
        } else if (clazz.equals(CouponRedeemed.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.CouponRedeemed");
        } else if (clazz.equals(Coupon.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.Coupon");
        } else if (clazz.equals(CoachMark.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.CoachMark");
        } else if (clazz.equals(AppMenuBanner.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.AppMenuBanner");
        } else if (clazz.equals(AnnotationTextProductMenuSellingTime.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime");
        } else if (clazz.equals(AnnotationTextProductMenu.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.AnnotationTextProductMenu");
        } else if (clazz.equals(AnnotationTextNutrient.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.AnnotationTextNutrient");
        } else if (clazz.equals(AnnotationTextCountryMaterial.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.AnnotationTextCountryMaterial");
        } else if (clazz.equals(AnnotationTextAllergen.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.AnnotationTextAllergen");
        } else if (clazz.equals(AnnotationText.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.AnnotationText");
        } else if (clazz.equals(AllergenM.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.AllergenM");
        } else if (clazz.equals(AddProductMenu.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.AddProductMenu");
        } else if (clazz.equals(AddProductCategoryM.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.AddProductCategoryM");
        } else {
            // Reached for a class that no branch above names, including a subclass of a listed
            // model. The match uses exact equality, not instanceof.
            throw getMissingProxyClassException(clazz);
        }
    }
}
