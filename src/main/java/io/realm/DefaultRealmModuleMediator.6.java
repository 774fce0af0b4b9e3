package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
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

// Mediator that maps each model class to its generated proxy.
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Picks the matching proxy for the given model class and builds its column info from the schema.
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Argument checking runs before any equals call below, so a bad class argument is rejected
        // here rather than partway through the chain.
        checkClass(clazz);
        // Matching uses exact equals, not isAssignableFrom, so only the model class itself
        // matches. A subclass or proxy subclass of a model falls through to the exception at the
        // end. Because each class is tested once and matches are exact, the order of the branches
        // does not change the result.
        if (clazz.equals(MdsStoreMenuBanner.class)) {
            // Proxy names are the model's full package and class name with dots replaced by
            // underscores, plus a RealmProxy suffix. For this class in the mds subpackage, that
            // adds an extra _mds_ segment before MdsStoreMenuBanner. The class test and the proxy
            // must name the same model, or its column info is built from the wrong table.
            return jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ZipCode.class)) {
            return jp_co_ralnotra_android_model_ZipCodeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StoreSearchHistory.class)) {
            return jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StoreCheckDate.class)) {
            return jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Store.class)) {
            // Store, StoreCheckDate and StoreSearchHistory share a prefix but are separate
            // classes. Exact equals keeps each one on its own proxy.
            return jp_co_ralnotra_android_model_StoreRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmString.class)) {
            return jp_co_ralnotra_android_model_RealmStringRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmInteger.class)) {
            return jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductMenuProductChoice.class)) {
            return jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductMenuProductCategory.class)) {
            return jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductMenuNutrient.class)) {
            return jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductMenuCountryMaterialInfo.class)) {
            return jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductMenuCountryMaterial.class)) {
            return jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductMenuAllergen.class)) {
            return jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductMenu.class)) {
            // ProductMenu has several related classes such as ProductMenuAllergen and
            // ProductMenuNutrient. Each has its own branch and its own proxy, so removing one
            // branch does not reroute that class to ProductMenu's proxy. It goes to the exception
            // instead.
            return jp_co_ralnotra_android_model_ProductMenuRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductHolidays.class)) {
            return jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductGroupInfoDesc.class)) {
            return jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductGroupInfo.class)) {
            return jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductCollections.class)) {
            return jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductChoicesBean.class)) {
            return jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductChoices.class)) {
            return jp_co_ralnotra_android_model_ProductChoicesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductCategoryM.class)) {
            return jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductAttributes.class)) {
            return jp_co_ralnotra_android_model_ProductAttributesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Prefecture.class)) {
            return jp_co_ralnotra_android_model_PrefectureRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OpenHour.class)) {
            return jp_co_ralnotra_android_model_OpenHourRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NutrientM.class)) {
            return jp_co_ralnotra_android_model_NutrientMRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Notification.class)) {
            return jp_co_ralnotra_android_model_NotificationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(News.class)) {
            return jp_co_ralnotra_android_model_NewsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ModifiedDatetime.class)) {
            return jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MenuProductCollections.class)) {
            return jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MenuHeader.class)) {
            return jp_co_ralnotra_android_model_MenuHeaderRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MenuBanner.class)) {
            return jp_co_ralnotra_android_model_MenuBannerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Favorite.class)) {
            return jp_co_ralnotra_android_model_FavoriteRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Customize.class)) {
            return jp_co_ralnotra_android_model_CustomizeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CouponTimer.class)) {
            return jp_co_ralnotra_android_model_CouponTimerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CouponRedeemed.class)) {
            return jp_co_ralnotra_android_model_CouponRedeemedRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Coupon.class)) {
            // Coupon, CouponRedeemed and CouponTimer each need their own branch for the same
            // reason. A model missing from this chain cannot get column info even if a similarly
            // named one is present.
            return jp_co_ralnotra_android_model_CouponRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CoachMark.class)) {
            return jp_co_ralnotra_android_model_CoachMarkRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(City.class)) {
            return jp_co_ralnotra_android_model_CityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AppMenuBanner.class)) {
            return jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AnnotationTextProductMenuSellingTime.class)) {
            return jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AnnotationTextProductMenu.class)) {
            return jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AnnotationTextNutrient.class)) {
            return jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AnnotationTextCountryMaterial.class)) {
            return jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AnnotationTextAllergen.class)) {
            return jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AnnotationText.class)) {
            // AnnotationText is tested after its longer-named relatives, but ordering has no
            // effect because equals compares whole classes, not name prefixes.
            return jp_co_ralnotra_android_model_AnnotationTextRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AllergenM.class)) {
            return jp_co_ralnotra_android_model_AllergenMRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AddProductMenu.class)) {
            return jp_co_ralnotra_android_model_AddProductMenuRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AddProductCategoryM.class)) {
            // When a model class is added to the module, it also needs a branch here that calls
            // its own proxy. Without one, building that class's column info always ends in the
            // exception below.
            return jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Any class not listed above, including null-safe but unknown models and subclasses of
            // listed models, ends here. This throws instead of returning null, so callers never
            // receive a missing ColumnInfo.
            throw getMissingProxyClassException(clazz);
        }
    }
}
