package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Maps each model class in this module to its proxy class through two parallel chains of 48
 * exact-class branches. A model class added to the module needs a branch in both chains; otherwise
 * it reaches the missing-proxy exception in whichever chain lacks it.
 */
@SuppressWarnings("all")
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Builds an empty proxy for clazz and binds it to the given realm, row and column info. It
     * never returns null: every branch either returns a new proxy or throws. acceptDefaultValue
     * and excludeFields are passed on unchanged through the object context.
     */
    @Override
    public RealmModel newInstance(Class clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List excludeFields) {
         // The proxy constructors take no arguments. The realm, row, column info and flags reach
         // them only through this context object.
         final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // This must run before any proxy is constructed. A proxy built without it would see
            // whatever the context held last, or nothing. Setting the context inside the try means
            // the finally block also clears it when checkClass or the final else throws.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // This runs after the context is set, so a rejected class still goes through the
            // finally block and leaves no state behind.
            RealmProxyMediator.checkClass(clazz);

            // Matching uses equals on the exact Class object. A subclass of a listed model class
            // matches no branch and ends in the missing-proxy exception. Because each test is an
            // exact match, the order of the branches does not change the result.
            if (clazz.equals(jp.co.ralnotra.android.model.mds.MdsStoreMenuBanner.class)) {
                // Class.cast types the new proxy as the requested model class. It throws
                // ClassCastException if the proxy is not an instance of clazz, so a branch that
                // pairs a class with the wrong proxy fails here rather than later.
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.ZipCode.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ZipCodeRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.StoreSearchHistory.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.StoreCheckDate.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_StoreCheckDateRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.Store.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_StoreRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.RealmString.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_RealmStringRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.RealmInteger.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_RealmIntegerRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuProductChoice.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuProductCategory.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuNutrient.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuCountryMaterial.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuAllergen.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenu.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductMenuRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.ProductHolidays.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductHolidaysRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.ProductGroupInfoDesc.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.ProductGroupInfo.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.ProductCollections.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductCollectionsRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.ProductChoicesBean.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.ProductChoices.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductChoicesRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.ProductCategoryM.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductCategoryMRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.ProductAttributes.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ProductAttributesRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.Prefecture.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_PrefectureRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.OpenHour.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_OpenHourRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.NutrientM.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_NutrientMRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.Notification.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_NotificationRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.News.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_NewsRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.ModifiedDatetime.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.MenuProductCollections.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.MenuHeader.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_MenuHeaderRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.MenuBanner.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_MenuBannerRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.Favorite.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_FavoriteRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.Customize.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_CustomizeRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.CouponTimer.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_CouponTimerRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.CouponRedeemed.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_CouponRedeemedRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.Coupon.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_CouponRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.CoachMark.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_CoachMarkRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.City.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_CityRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.AppMenuBanner.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_AppMenuBannerRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextProductMenu.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextNutrient.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextCountryMaterial.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextAllergen.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationText.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_AnnotationTextRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.AllergenM.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_AllergenMRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.AddProductMenu.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_AddProductMenuRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.AddProductCategoryM.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy());
            } else {
                // This is reached for any class with no branch above, including a class added to
                // the schema but not to this chain. The context is still cleared by the finally
                // block.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally drops the realm and row references on every exit path: a normal
            // return, a checkClass failure or a missing proxy. The next object built through this
            // context then cannot pick up a stale row.
            objectContext.clear();
        }
    }

    /**
     * Returns a fixed answer for the whole module, whatever the model class.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

    /**
     * None of the listed classes is embedded, so this method never returns normally. Every path
     * throws, either the not-embedded exception or the missing-proxy exception. unmanagedObject,
     * cache and flags are never read.
     */
    @Override
    public void updateEmbeddedObject(Realm realm, RealmModel unmanagedObject, RealmModel realmObject, Map cache, Set flags) {
        // realmObject is expected to be a proxy, whose superclass is the model class. If a plain
        // model instance is passed instead, its own superclass is matched, and that normally lands
        // in the final else.
        Class clazz = realmObject.getClass().getSuperclass();

        // This chain must list the same classes as the one in newInstance. A class present in only
        // one chain gets a proxy there but a missing-proxy error here, or the reverse.
        if (clazz.equals(jp.co.ralnotra.android.model.mds.MdsStoreMenuBanner.class)) {
            // The message text is a string literal, not derived from the class. Renaming or moving
            // a model class updates the class literal in the test but leaves this name stale.
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.mds.MdsStoreMenuBanner");
        } else if (clazz.equals(jp.co.ralnotra.android.model.ZipCode.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ZipCode");
        } else if (clazz.equals(jp.co.ralnotra.android.model.StoreSearchHistory.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.StoreSearchHistory");
        } else if (clazz.equals(jp.co.ralnotra.android.model.StoreCheckDate.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.StoreCheckDate");
        } else if (clazz.equals(jp.co.ralnotra.android.model.Store.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.Store");
        } else if (clazz.equals(jp.co.ralnotra.android.model.RealmString.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.RealmString");
        } else if (clazz.equals(jp.co.ralnotra.android.model.RealmInteger.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.RealmInteger");
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuProductChoice.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductMenuProductChoice");
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuProductCategory.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductMenuProductCategory");
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuNutrient.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductMenuNutrient");
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo");
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuCountryMaterial.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductMenuCountryMaterial");
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuAllergen.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductMenuAllergen");
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenu.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductMenu");
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductHolidays.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductHolidays");
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductGroupInfoDesc.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductGroupInfoDesc");
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductGroupInfo.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductGroupInfo");
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductCollections.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductCollections");
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductChoicesBean.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductChoicesBean");
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductChoices.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductChoices");
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductCategoryM.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductCategoryM");
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductAttributes.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ProductAttributes");
        } else if (clazz.equals(jp.co.ralnotra.android.model.Prefecture.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.Prefecture");
        } else if (clazz.equals(jp.co.ralnotra.android.model.OpenHour.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.OpenHour");
        } else if (clazz.equals(jp.co.ralnotra.android.model.NutrientM.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.NutrientM");
        } else if (clazz.equals(jp.co.ralnotra.android.model.Notification.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.Notification");
        } else if (clazz.equals(jp.co.ralnotra.android.model.News.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.News");
        } else if (clazz.equals(jp.co.ralnotra.android.model.ModifiedDatetime.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ModifiedDatetime");
        } else if (clazz.equals(jp.co.ralnotra.android.model.MenuProductCollections.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.MenuProductCollections");
        } else if (clazz.equals(jp.co.ralnotra.android.model.MenuHeader.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.MenuHeader");
        } else if (clazz.equals(jp.co.ralnotra.android.model.MenuBanner.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.MenuBanner");
        } else if (clazz.equals(jp.co.ralnotra.android.model.Favorite.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.Favorite");
        } else if (clazz.equals(jp.co.ralnotra.android.model.Customize.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.Customize");
        } else if (clazz.equals(jp.co.ralnotra.android.model.CouponTimer.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.CouponTimer");
        } else if (clazz.equals(jp.co.ralnotra.android.model.CouponRedeemed.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.CouponRedeemed");
        } else if (clazz.equals(jp.co.ralnotra.android.model.Coupon.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.Coupon");
        } else if (clazz.equals(jp.co.ralnotra.android.model.CoachMark.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.CoachMark");
        } else if (clazz.equals(jp.co.ralnotra.android.model.City.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.City");
        } else if (clazz.equals(jp.co.ralnotra.android.model.AppMenuBanner.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.AppMenuBanner");
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime");
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextProductMenu.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.AnnotationTextProductMenu");
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextNutrient.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.AnnotationTextNutrient");
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextCountryMaterial.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.AnnotationTextCountryMaterial");
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextAllergen.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.AnnotationTextAllergen");
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationText.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.AnnotationText");
        } else if (clazz.equals(jp.co.ralnotra.android.model.AllergenM.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.AllergenM");
        } else if (clazz.equals(jp.co.ralnotra.android.model.AddProductMenu.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.AddProductMenu");
        } else if (clazz.equals(jp.co.ralnotra.android.model.AddProductCategoryM.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.AddProductCategoryM");
        } else {
            // This is reached when the superclass of realmObject is not one of this module's model
            // classes, for example when realmObject is not a proxy at all.
            throw getMissingProxyClassException(clazz);
        }
    }

}
