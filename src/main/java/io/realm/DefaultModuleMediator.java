/*
 * Routes the Realm library's persistence operations for a fixed set of 45 model classes to the
 * matching per-class proxy, for example Store to jp_co_ralnotra_android_model_StoreRealmProxy.
 * Each entry point first settles which model class it is handling. It either strips one level of
 * subclassing from a managed proxy object or takes a Class argument as given, then walks an
 * if/else chain in one fixed order and forwards its arguments unchanged. A class outside the chain
 * ends in getMissingProxyClassException. The static modelClasses set, the schema map, the two name
 * lookups and every dispatch chain cover the same 45 classes, so adding or removing a model means
 * editing all of them together. The collection inserts call the proxy once for the first element
 * and then hand it the partly consumed iterator, and newInstance fills and clears a shared object
 * context around each proxy construction.
 */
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
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import org.json.JSONException;
import org.json.JSONObject;
import android.util.JsonReader;
import java.io.IOException;
import io.realm.internal.Row;
import java.util.List;

/**
 * Registers this mediator as a Realm module. The base RealmProxyMediator supplies checkClass,
 * checkClassName and the exception factories called throughout, and the overrides below answer its
 * questions one model class at a time. Every method visits the 45 classes in the same order as the
 * set built in the static block: MdsStoreMenuBanner from the mds subpackage first,
 * AddProductCategoryM last. Each test is an exact equality, so a class's position in a chain only
 * changes how many equals calls run before it matches, never which branch wins.
 */
@RealmModule
class DefaultModuleMediator extends RealmProxyMediator {

    /**
     * Shared, read-only registry of the model classes this module manages. It is filled once in
     * the static initializer and returned as is by getModelClasses, so every caller sees the same
     * instance and none can add or remove a class through it.
     */
    private static final Set modelClasses;
    static {
        // HashMap rounds the requested capacity of 45 up to a 64-slot table with a resize
        // threshold of 48, so all 45 additions below fit without rehashing. A duplicate add would
        // be silently ignored by the HashSet, so the final size equals the number of distinct
        // classes listed.
        Set set = new HashSet(45);
        // MdsStoreMenuBanner is the only model imported from the mds subpackage. Elsewhere in the
        // file it is matched by its Class object, and getClazzImpl and getSimpleClassNameImpl use
        // only its bare simple name.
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
        // Wrapping only after all adds means the mutable HashSet never escapes the initializer.
        // Calling add or remove on the returned view throws UnsupportedOperationException, while
        // reads pass straight through to the underlying set.
        modelClasses = Collections.unmodifiableSet(set);
    }

    /**
     * Writes one object through the proxy of its model class and returns the long that the proxy's
     * insert produces. The class is found by the same proxy-unwrapping rule as copyOrUpdate, so a
     * managed Store proxy and a plain new Store both reach the Store branch. The cache map goes to
     * the proxy untouched, so a caller can reuse one map across several calls. A class that is not
     * one of the 45 listed falls through to the exception in the final else.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map cache) {
        // A managed object is an instance of a proxy subclass, so one getSuperclass step yields
        // the model class, while an unmanaged object already is the model class. Only one level is
        // removed, so an object whose class sits two levels below a model class matches no branch
        // and reaches the exception.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Each branch casts to the matched model type. The cast holds because clazz was taken from
        // the object itself and is either the object's own class or its direct parent.
        if (clazz.equals(MdsStoreMenuBanner.class)) {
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
            // Reached for any class outside the 45 listed, including RealmModel types that belong
            // to another module. The factory's result is thrown, so this path never returns a
            // value.
            throw getMissingProxyClassException(clazz);
        }
    }

    // Dispatches to the generated proxy of the model's class (the superclass when given a proxy).
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Differs from the single-object insert only in which proxy method it calls; whether to
        // add a new row or change an existing one is decided inside each proxy's insertOrUpdate.
        // The unchecked cast is needed because getSuperclass is not typed as a RealmModel
        // subclass. The annotation silences the warning for this one declaration only.
        @SuppressWarnings("unchecked")
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) (object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(MdsStoreMenuBanner.class)) {
            // Branch order and casts mirror insert exactly. Keep the two chains in step: a class
            // present in one and absent from the other would be insertable but not updatable, or
            // the reverse.
            return jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.insertOrUpdate(realm, (MdsStoreMenuBanner) object, cache);
        } else if (clazz.equals(StoreSearchHistory.class)) {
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
            return jp_co_ralnotra_android_model_AnnotationTextRealmProxy.insertOrUpdate(realm, (AnnotationText) object, cache);
        } else if (clazz.equals(AllergenM.class)) {
            return jp_co_ralnotra_android_model_AllergenMRealmProxy.insertOrUpdate(realm, (AllergenM) object, cache);
        } else if (clazz.equals(AddProductMenu.class)) {
            return jp_co_ralnotra_android_model_AddProductMenuRealmProxy.insertOrUpdate(realm, (AddProductMenu) object, cache);
        } else if (clazz.equals(AddProductCategoryM.class)) {
            return jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.insertOrUpdate(realm, (AddProductCategoryM) object, cache);
        } else {
            // Same missing-proxy failure as in insert, for the same set of unknown classes.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a collection whose elements are all expected to share the first element's model
     * class. One cache map is created here and passed to both proxy calls, so entries recorded
     * while inserting the first element are visible while the rest are inserted. An empty
     * collection allocates the map and then does nothing: no proxy is called and no exception is
     * thrown.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The capacity is only a sizing hint taken from the element count. The map still grows if
        // the proxies store more than objects.size() entries.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  the first element determines the table type
            object = iterator.next();
            // Only the first element is classified; later elements are not examined here, so a
            // mixed collection is handled entirely by the proxy chosen from element one. Example:
            // [Store a, Store b, Coupon c] picks the Store branch in both chains, and c reaches
            // the Store proxy's iterator-based insert along with b.
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            // The first element goes through the same single-object proxy insert that the
            // one-object method uses. Its long result is discarded because this overload returns
            // nothing.
            if (clazz.equals(MdsStoreMenuBanner.class)) {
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
                throw getMissingProxyClassException(clazz);
            }

            // With exactly one element the iterator is already exhausted, so this second dispatch
            // is skipped. Otherwise the iterator, advanced past the first element by next(), is
            // handed to the proxy's iterator overload, which takes the remaining elements. The
            // first element is not passed a second time because it has already been consumed.
            if (iterator.hasNext()) {
                if (clazz.equals(MdsStoreMenuBanner.class)) {
                    // This chain repeats the first one with clazz unchanged, so the remaining
                    // elements go to the same proxy class as element one; nothing is recomputed
                    // from the later elements.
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
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same two-phase shape as the collection insert above, but every call goes to a proxy's
     * insertOrUpdate, leaving the add-or-update decision to each proxy. The method-level unchecked
     * suppression covers the Class cast taken from getSuperclass when the first element is
     * managed.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // As in insert, one map serves both phases. An empty collection leaves it unused and
        // returns without calling any proxy.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access first element to determine schema
            RealmModel first = iterator.next();
            if (first instanceof RealmObjectProxy) {
                object = first;
            }
            Class<? extends RealmModel> clazz;
            // The two branches give the same result as the ternary used elsewhere. Example: an
            // unmanaged Coupon leaves object null and yields Coupon.class directly, while a
            // managed Coupon proxy yields Coupon.class through getSuperclass.
            if (object != null) {
                clazz = (Class<? extends RealmModel>) object.getClass().getSuperclass();
            } else {
                clazz = first.getClass();
            }
            if (clazz.equals(MdsStoreMenuBanner.class)) {
                // first, not object, is cast and passed, so an unmanaged first element still
                // reaches the proxy even though object is null in that case.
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
                throw getMissingProxyClassException(clazz);
            }
            // The remaining elements go to the proxy chosen from the first one through its
            // iterator overload, sharing the same cache, exactly as in the collection insert.
            if (iterator.hasNext()) {
                if (clazz.equals(MdsStoreMenuBanner.class)) {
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
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Hands an object to its proxy's copyOrUpdate and returns the result typed as the model class.
     * The update flag, cache and flags set are passed through unchanged, so whether an existing
     * object is updated is left to the proxy. Each branch first fetches that class's column info
     * from the realm's schema, so the schema must already know the class before this method is
     * called.
     */
    @Override
    public RealmModel copyOrUpdate(Realm realm, RealmModel model, boolean update, Map cache, Set flags) {
        // model is either generated by RealmProxy (so its superclass is the model type)
        // or the original type extending directly from RealmObject
        Class clazz = (model instanceof RealmObjectProxy) ? model.getClass().getSuperclass() : model.getClass();

        if (clazz.equals(MdsStoreMenuBanner.class)) {
            // Each branch performs two casts. The ColumnInfo cast fails with ClassCastException if
            // the schema holds info of another proxy's type. clazz.cast then checks the proxy's
            // result against the model class at run time before it is returned as RealmModel.
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.MdsStoreMenuBannerColumnInfo) realm.getSchema().getColumnInfo(MdsStoreMenuBanner.class), (MdsStoreMenuBanner) model, update, cache, flags));
        } else if (clazz.equals(StoreSearchHistory.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.StoreSearchHistoryColumnInfo) realm.getSchema().getColumnInfo(StoreSearchHistory.class), (StoreSearchHistory) model, update, cache, flags));
        } else if (clazz.equals(StoreCheckDate.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.StoreCheckDateColumnInfo) realm.getSchema().getColumnInfo(StoreCheckDate.class), (StoreCheckDate) model, update, cache, flags));
        } else if (clazz.equals(Store.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_StoreRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_StoreRealmProxy.StoreColumnInfo) realm.getSchema().getColumnInfo(Store.class), (Store) model, update, cache, flags));
        } else if (clazz.equals(RealmString.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_RealmStringRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), (RealmString) model, update, cache, flags));
        } else if (clazz.equals(RealmInteger.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_RealmIntegerRealmProxy.RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(RealmInteger.class), (RealmInteger) model, update, cache, flags));
        } else if (clazz.equals(ProductMenuProductChoice.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy.ProductMenuProductChoiceColumnInfo) realm.getSchema().getColumnInfo(ProductMenuProductChoice.class), (ProductMenuProductChoice) model, update, cache, flags));
        } else if (clazz.equals(ProductMenuProductCategory.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy.ProductMenuProductCategoryColumnInfo) realm.getSchema().getColumnInfo(ProductMenuProductCategory.class), (ProductMenuProductCategory) model, update, cache, flags));
        } else if (clazz.equals(ProductMenuNutrient.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy.ProductMenuNutrientColumnInfo) realm.getSchema().getColumnInfo(ProductMenuNutrient.class), (ProductMenuNutrient) model, update, cache, flags));
        } else if (clazz.equals(ProductMenuCountryMaterialInfo.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.ProductMenuCountryMaterialInfoColumnInfo) realm.getSchema().getColumnInfo(ProductMenuCountryMaterialInfo.class), (ProductMenuCountryMaterialInfo) model, update, cache, flags));
        } else if (clazz.equals(ProductMenuCountryMaterial.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy.ProductMenuCountryMaterialColumnInfo) realm.getSchema().getColumnInfo(ProductMenuCountryMaterial.class), (ProductMenuCountryMaterial) model, update, cache, flags));
        } else if (clazz.equals(ProductMenuAllergen.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy.ProductMenuAllergenColumnInfo) realm.getSchema().getColumnInfo(ProductMenuAllergen.class), (ProductMenuAllergen) model, update, cache, flags));
        } else if (clazz.equals(ProductMenu.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductMenuRealmProxy.ProductMenuColumnInfo) realm.getSchema().getColumnInfo(ProductMenu.class), (ProductMenu) model, update, cache, flags));
        } else if (clazz.equals(ProductHolidays.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.ProductHolidaysColumnInfo) realm.getSchema().getColumnInfo(ProductHolidays.class), (ProductHolidays) model, update, cache, flags));
        } else if (clazz.equals(ProductGroupInfoDesc.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy.ProductGroupInfoDescColumnInfo) realm.getSchema().getColumnInfo(ProductGroupInfoDesc.class), (ProductGroupInfoDesc) model, update, cache, flags));
        } else if (clazz.equals(ProductGroupInfo.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.ProductGroupInfoColumnInfo) realm.getSchema().getColumnInfo(ProductGroupInfo.class), (ProductGroupInfo) model, update, cache, flags));
        } else if (clazz.equals(ProductCollections.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.ProductCollectionsColumnInfo) realm.getSchema().getColumnInfo(ProductCollections.class), (ProductCollections) model, update, cache, flags));
        } else if (clazz.equals(ProductChoicesBean.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy.ProductChoicesBeanColumnInfo) realm.getSchema().getColumnInfo(ProductChoicesBean.class), (ProductChoicesBean) model, update, cache, flags));
        } else if (clazz.equals(ProductChoices.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductChoicesRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductChoicesRealmProxy.ProductChoicesColumnInfo) realm.getSchema().getColumnInfo(ProductChoices.class), (ProductChoices) model, update, cache, flags));
        } else if (clazz.equals(ProductCategoryM.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.ProductCategoryMColumnInfo) realm.getSchema().getColumnInfo(ProductCategoryM.class), (ProductCategoryM) model, update, cache, flags));
        } else if (clazz.equals(ProductAttributes.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductAttributesRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductAttributesRealmProxy.ProductAttributesColumnInfo) realm.getSchema().getColumnInfo(ProductAttributes.class), (ProductAttributes) model, update, cache, flags));
        } else if (clazz.equals(OpenHour.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_OpenHourRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_OpenHourRealmProxy.OpenHourColumnInfo) realm.getSchema().getColumnInfo(OpenHour.class), (OpenHour) model, update, cache, flags));
        } else if (clazz.equals(NutrientM.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_NutrientMRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_NutrientMRealmProxy.NutrientMColumnInfo) realm.getSchema().getColumnInfo(NutrientM.class), (NutrientM) model, update, cache, flags));
        } else if (clazz.equals(Notification.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_NotificationRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_NotificationRealmProxy.NotificationColumnInfo) realm.getSchema().getColumnInfo(Notification.class), (Notification) model, update, cache, flags));
        } else if (clazz.equals(News.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_NewsRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_NewsRealmProxy.NewsColumnInfo) realm.getSchema().getColumnInfo(News.class), (News) model, update, cache, flags));
        } else if (clazz.equals(ModifiedDatetime.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.ModifiedDatetimeColumnInfo) realm.getSchema().getColumnInfo(ModifiedDatetime.class), (ModifiedDatetime) model, update, cache, flags));
        } else if (clazz.equals(MenuProductCollections.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy.MenuProductCollectionsColumnInfo) realm.getSchema().getColumnInfo(MenuProductCollections.class), (MenuProductCollections) model, update, cache, flags));
        } else if (clazz.equals(MenuHeader.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_MenuHeaderRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_MenuHeaderRealmProxy.MenuHeaderColumnInfo) realm.getSchema().getColumnInfo(MenuHeader.class), (MenuHeader) model, update, cache, flags));
        } else if (clazz.equals(MenuBanner.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_MenuBannerRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_MenuBannerRealmProxy.MenuBannerColumnInfo) realm.getSchema().getColumnInfo(MenuBanner.class), (MenuBanner) model, update, cache, flags));
        } else if (clazz.equals(Favorite.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_FavoriteRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_FavoriteRealmProxy.FavoriteColumnInfo) realm.getSchema().getColumnInfo(Favorite.class), (Favorite) model, update, cache, flags));
        } else if (clazz.equals(Customize.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_CustomizeRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_CustomizeRealmProxy.CustomizeColumnInfo) realm.getSchema().getColumnInfo(Customize.class), (Customize) model, update, cache, flags));
        } else if (clazz.equals(CouponTimer.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_CouponTimerRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_CouponTimerRealmProxy.CouponTimerColumnInfo) realm.getSchema().getColumnInfo(CouponTimer.class), (CouponTimer) model, update, cache, flags));
        } else if (clazz.equals(CouponRedeemed.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_CouponRedeemedRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_CouponRedeemedRealmProxy.CouponRedeemedColumnInfo) realm.getSchema().getColumnInfo(CouponRedeemed.class), (CouponRedeemed) model, update, cache, flags));
        } else if (clazz.equals(Coupon.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_CouponRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_CouponRealmProxy.CouponColumnInfo) realm.getSchema().getColumnInfo(Coupon.class), (Coupon) model, update, cache, flags));
        } else if (clazz.equals(CoachMark.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_CoachMarkRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_CoachMarkRealmProxy.CoachMarkColumnInfo) realm.getSchema().getColumnInfo(CoachMark.class), (CoachMark) model, update, cache, flags));
        } else if (clazz.equals(AppMenuBanner.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.AppMenuBannerColumnInfo) realm.getSchema().getColumnInfo(AppMenuBanner.class), (AppMenuBanner) model, update, cache, flags));
        } else if (clazz.equals(AnnotationTextProductMenuSellingTime.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy.AnnotationTextProductMenuSellingTimeColumnInfo) realm.getSchema().getColumnInfo(AnnotationTextProductMenuSellingTime.class), (AnnotationTextProductMenuSellingTime) model, update, cache, flags));
        } else if (clazz.equals(AnnotationTextProductMenu.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.AnnotationTextProductMenuColumnInfo) realm.getSchema().getColumnInfo(AnnotationTextProductMenu.class), (AnnotationTextProductMenu) model, update, cache, flags));
        } else if (clazz.equals(AnnotationTextNutrient.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.AnnotationTextNutrientColumnInfo) realm.getSchema().getColumnInfo(AnnotationTextNutrient.class), (AnnotationTextNutrient) model, update, cache, flags));
        } else if (clazz.equals(AnnotationTextCountryMaterial.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.AnnotationTextCountryMaterialColumnInfo) realm.getSchema().getColumnInfo(AnnotationTextCountryMaterial.class), (AnnotationTextCountryMaterial) model, update, cache, flags));
        } else if (clazz.equals(AnnotationTextAllergen.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.AnnotationTextAllergenColumnInfo) realm.getSchema().getColumnInfo(AnnotationTextAllergen.class), (AnnotationTextAllergen) model, update, cache, flags));
        } else if (clazz.equals(AnnotationText.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_AnnotationTextRealmProxy.AnnotationTextColumnInfo) realm.getSchema().getColumnInfo(AnnotationText.class), (AnnotationText) model, update, cache, flags));
        } else if (clazz.equals(AllergenM.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AllergenMRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_AllergenMRealmProxy.AllergenMColumnInfo) realm.getSchema().getColumnInfo(AllergenM.class), (AllergenM) model, update, cache, flags));
        } else if (clazz.equals(AddProductMenu.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AddProductMenuRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_AddProductMenuRealmProxy.AddProductMenuColumnInfo) realm.getSchema().getColumnInfo(AddProductMenu.class), (AddProductMenu) model, update, cache, flags));
        } else if (clazz.equals(AddProductCategoryM.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.AddProductCategoryMColumnInfo) realm.getSchema().getColumnInfo(AddProductCategoryM.class), (AddProductCategoryM) model, update, cache, flags));
        } else {
            // Objects whose model class is outside this module end here before any schema lookup
            // is made.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the column metadata for one model class from the OS-level schema info by delegating
     * to that class's proxy. Unlike the object-based methods, the Class argument is used as given
     * with no superclass step, so callers must pass the model class itself; a proxy class would
     * miss every branch and reach the exception.
     */
    @java.lang.Override()
    public ColumnInfo createColumnInfo(Class clazz, OsSchemaInfo schemaInfo) {
        io.realm.internal.RealmProxyMediator.checkClass(clazz);
        // The fully qualified names in this method refer to the same classes as the imported
        // simple names used elsewhere, so the matching is identical.
        if (clazz.equals(jp.co.ralnotra.android.model.mds.MdsStoreMenuBanner.class)) {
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
            return jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Called through the base-class name here, but it is the same inherited static factory
            // the other methods call unqualified.
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces an unmanaged copy of a managed object through its proxy. Every branch passes 0 as
     * the starting depth and maxDepth as the limit, so depth counts from the object given here.
     * Example: maxDepth 2 on a managed News object calls the News proxy with 0 and 2. The cache
     * map is passed through for the proxy's use.
     */
    @java.lang.Override()
    public RealmModel createDetachedCopy(RealmModel realmObject, int maxDepth, Map cache) {
        // Managed objects are proxy subclasses; the model class is their superclass.
        Class superclass = realmObject.getClass().getSuperclass();
        // There is no proxy check here. An unmanaged model instance is therefore classified by its
        // parent class and reaches the exception at the bottom, unless that parent is itself one
        // of the listed models.
        if (superclass.equals(MdsStoreMenuBanner.class)) {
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
            return (RealmModel) superclass.cast(jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.createDetachedCopy((AddProductCategoryM) realmObject, 0, maxDepth, cache));
        } else {
            // The error is reported with the superclass, so its message names the parent class of
            // whatever object was passed in.
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(superclass);
        }
    }

    /**
     * Creates a managed object of class E from a JSONObject through that class's proxy, passing
     * the update flag through unchanged. The generic signature lets clazz.cast return E directly,
     * so callers get a typed result without a cast of their own. A JSONException raised by the
     * proxy while reading fields propagates unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        // Here clazz is the requested model class, not one derived from an instance, so a proxy
        // class passed by mistake matches nothing and reaches the exception.
        if (clazz.equals(MdsStoreMenuBanner.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StoreSearchHistory.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StoreCheckDate.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Store.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_StoreRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmInteger.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductMenuProductChoice.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductMenuProductCategory.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductMenuNutrient.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductMenuCountryMaterialInfo.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductMenuCountryMaterial.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductMenuAllergen.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductMenu.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductHolidays.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductGroupInfoDesc.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductGroupInfo.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductCollections.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductChoicesBean.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductChoices.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductChoicesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductCategoryM.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductAttributes.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductAttributesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OpenHour.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_OpenHourRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NutrientM.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_NutrientMRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Notification.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_NotificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(News.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_NewsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ModifiedDatetime.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MenuProductCollections.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MenuHeader.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_MenuHeaderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MenuBanner.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_MenuBannerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Favorite.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_FavoriteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Customize.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CustomizeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CouponTimer.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CouponTimerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CouponRedeemed.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CouponRedeemedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Coupon.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CouponRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CoachMark.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CoachMarkRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AppMenuBanner.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnnotationTextProductMenuSellingTime.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnnotationTextProductMenu.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnnotationTextNutrient.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnnotationTextCountryMaterial.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnnotationTextAllergen.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnnotationText.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AllergenM.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AllergenMRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AddProductMenu.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AddProductMenuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AddProductCategoryM.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object from a streaming JsonReader into the realm through the proxy of the
     * requested class and returns it. Unlike the JSONObject path there is no update flag. An
     * IOException thrown while reading propagates to the caller.
     */
    @Override
    public RealmModel createUsingJsonStream(Class clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);
        
            // The method is not generic, so the cast result is widened to RealmModel and a caller
            // that needs the concrete type must cast again.
            if (clazz.equals(MdsStoreMenuBanner.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(StoreSearchHistory.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(StoreCheckDate.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(Store.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_StoreRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(RealmString.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_RealmStringRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(RealmInteger.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductMenuProductChoice.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductMenuProductCategory.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductMenuNutrient.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductMenuCountryMaterialInfo.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductMenuCountryMaterial.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductMenuAllergen.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductMenu.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductHolidays.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductGroupInfoDesc.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductGroupInfo.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductCollections.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductChoicesBean.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductChoices.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductChoicesRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductCategoryM.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ProductAttributes.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductAttributesRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(OpenHour.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_OpenHourRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(NutrientM.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_NutrientMRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(Notification.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_NotificationRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(News.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_NewsRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(ModifiedDatetime.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(MenuProductCollections.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(MenuHeader.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_MenuHeaderRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(MenuBanner.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_MenuBannerRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(Favorite.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_FavoriteRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(Customize.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_CustomizeRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(CouponTimer.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_CouponTimerRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(CouponRedeemed.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_CouponRedeemedRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(Coupon.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_CouponRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(CoachMark.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_CoachMarkRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(AppMenuBanner.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(AnnotationTextProductMenuSellingTime.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(AnnotationTextProductMenu.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(AnnotationTextNutrient.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(AnnotationTextCountryMaterial.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(AnnotationTextAllergen.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(AnnotationText.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(AllergenM.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AllergenMRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(AddProductMenu.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AddProductMenuRealmProxy.createUsingJsonStream(realm, reader));
            } else            if (clazz.equals(AddProductCategoryM.class)) {
                return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.createUsingJsonStream(realm, reader));
            } else {
                throw getMissingProxyClassException(clazz);
            }
        
    }

    /**
     * Reverse of getSimpleClassNameImpl: turns a model's simple name back into its Class. Matching
     * uses String.equals, so it is exact and case-sensitive. Example: "Coupon" returns
     * Coupon.class, while "coupon" or a package-qualified name matches nothing and reaches
     * getMissingProxyClassException with that string. The mds model is found by its bare name
     * "MdsStoreMenuBanner"; no package prefix is accepted.
     */
    @Override
    public Class getClazzImpl(String className) {
        checkClassName(className);
        
            if (className.equals("MdsStoreMenuBanner")) {
                return MdsStoreMenuBanner.class;
            } else            if (className.equals("StoreSearchHistory")) {
                return StoreSearchHistory.class;
            } else            if (className.equals("StoreCheckDate")) {
                return StoreCheckDate.class;
            } else            if (className.equals("Store")) {
                return Store.class;
            } else            if (className.equals("RealmString")) {
                return RealmString.class;
            } else            if (className.equals("RealmInteger")) {
                return RealmInteger.class;
            } else            if (className.equals("ProductMenuProductChoice")) {
                return ProductMenuProductChoice.class;
            } else            if (className.equals("ProductMenuProductCategory")) {
                return ProductMenuProductCategory.class;
            } else            if (className.equals("ProductMenuNutrient")) {
                return ProductMenuNutrient.class;
            } else            if (className.equals("ProductMenuCountryMaterialInfo")) {
                return ProductMenuCountryMaterialInfo.class;
            } else            if (className.equals("ProductMenuCountryMaterial")) {
                return ProductMenuCountryMaterial.class;
            } else            if (className.equals("ProductMenuAllergen")) {
                return ProductMenuAllergen.class;
            } else            if (className.equals("ProductMenu")) {
                return ProductMenu.class;
            } else            if (className.equals("ProductHolidays")) {
                return ProductHolidays.class;
            } else            if (className.equals("ProductGroupInfoDesc")) {
                return ProductGroupInfoDesc.class;
            } else            if (className.equals("ProductGroupInfo")) {
                return ProductGroupInfo.class;
            } else            if (className.equals("ProductCollections")) {
                return ProductCollections.class;
            } else            if (className.equals("ProductChoicesBean")) {
                return ProductChoicesBean.class;
            } else            if (className.equals("ProductChoices")) {
                return ProductChoices.class;
            } else            if (className.equals("ProductCategoryM")) {
                return ProductCategoryM.class;
            } else            if (className.equals("ProductAttributes")) {
                return ProductAttributes.class;
            } else            if (className.equals("OpenHour")) {
                return OpenHour.class;
            } else            if (className.equals("NutrientM")) {
                return NutrientM.class;
            } else            if (className.equals("Notification")) {
                return Notification.class;
            } else            if (className.equals("News")) {
                return News.class;
            } else            if (className.equals("ModifiedDatetime")) {
                return ModifiedDatetime.class;
            } else            if (className.equals("MenuProductCollections")) {
                return MenuProductCollections.class;
            } else            if (className.equals("MenuHeader")) {
                return MenuHeader.class;
            } else            if (className.equals("MenuBanner")) {
                return MenuBanner.class;
            } else            if (className.equals("Favorite")) {
                return Favorite.class;
            } else            if (className.equals("Customize")) {
                return Customize.class;
            } else            if (className.equals("CouponTimer")) {
                return CouponTimer.class;
            } else            if (className.equals("CouponRedeemed")) {
                return CouponRedeemed.class;
            } else            if (className.equals("Coupon")) {
                return Coupon.class;
            } else            if (className.equals("CoachMark")) {
                return CoachMark.class;
            } else            if (className.equals("AppMenuBanner")) {
                return AppMenuBanner.class;
            } else            if (className.equals("AnnotationTextProductMenuSellingTime")) {
                return AnnotationTextProductMenuSellingTime.class;
            } else            if (className.equals("AnnotationTextProductMenu")) {
                return AnnotationTextProductMenu.class;
            } else            if (className.equals("AnnotationTextNutrient")) {
                return AnnotationTextNutrient.class;
            } else            if (className.equals("AnnotationTextCountryMaterial")) {
                return AnnotationTextCountryMaterial.class;
            } else            if (className.equals("AnnotationTextAllergen")) {
                return AnnotationTextAllergen.class;
            } else            if (className.equals("AnnotationText")) {
                return AnnotationText.class;
            } else            if (className.equals("AllergenM")) {
                return AllergenM.class;
            } else            if (className.equals("AddProductMenu")) {
                return AddProductMenu.class;
            } else            if (className.equals("AddProductCategoryM")) {
                return AddProductCategoryM.class;
            } else {
                // This overload of the exception factory takes the name string rather than a
                // Class, because no Class was found for it.
                throw getMissingProxyClassException(className);
            }
        
    }

    /**
     * Builds a new map on every call from each proxy's expected schema description, keyed by the
     * same 45 classes as modelClasses. Each caller gets its own mutable HashMap, so changes made
     * to it do not affect later calls.
     */
    @Override
    public Map getExpectedObjectSchemaInfoMap() {
        // As with the set at the top, 45 entries fit the 64-slot initial table (threshold 48)
        // without rehashing.
        Map map = new HashMap(45);
        map.put(MdsStoreMenuBanner.class, jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StoreSearchHistory.class, jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StoreCheckDate.class, jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Store.class, jp_co_ralnotra_android_model_StoreRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmString.class, jp_co_ralnotra_android_model_RealmStringRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmInteger.class, jp_co_ralnotra_android_model_RealmIntegerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductMenuProductChoice.class, jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductMenuProductCategory.class, jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductMenuNutrient.class, jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductMenuCountryMaterialInfo.class, jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductMenuCountryMaterial.class, jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductMenuAllergen.class, jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductMenu.class, jp_co_ralnotra_android_model_ProductMenuRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductHolidays.class, jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductGroupInfoDesc.class, jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductGroupInfo.class, jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductCollections.class, jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductChoicesBean.class, jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductChoices.class, jp_co_ralnotra_android_model_ProductChoicesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductCategoryM.class, jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProductAttributes.class, jp_co_ralnotra_android_model_ProductAttributesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OpenHour.class, jp_co_ralnotra_android_model_OpenHourRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NutrientM.class, jp_co_ralnotra_android_model_NutrientMRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Notification.class, jp_co_ralnotra_android_model_NotificationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(News.class, jp_co_ralnotra_android_model_NewsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ModifiedDatetime.class, jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MenuProductCollections.class, jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MenuHeader.class, jp_co_ralnotra_android_model_MenuHeaderRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MenuBanner.class, jp_co_ralnotra_android_model_MenuBannerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Favorite.class, jp_co_ralnotra_android_model_FavoriteRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Customize.class, jp_co_ralnotra_android_model_CustomizeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CouponTimer.class, jp_co_ralnotra_android_model_CouponTimerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CouponRedeemed.class, jp_co_ralnotra_android_model_CouponRedeemedRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Coupon.class, jp_co_ralnotra_android_model_CouponRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CoachMark.class, jp_co_ralnotra_android_model_CoachMarkRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AppMenuBanner.class, jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AnnotationTextProductMenuSellingTime.class, jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AnnotationTextProductMenu.class, jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AnnotationTextNutrient.class, jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AnnotationTextCountryMaterial.class, jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AnnotationTextAllergen.class, jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AnnotationText.class, jp_co_ralnotra_android_model_AnnotationTextRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AllergenM.class, jp_co_ralnotra_android_model_AllergenMRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AddProductMenu.class, jp_co_ralnotra_android_model_AddProductMenuRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AddProductCategoryM.class, jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    /**
     * Returns the same unmodifiable set on every call with no copy made, so callers cannot change
     * which classes the module claims.
     */
    @Override
    public Set getModelClasses() {
        return modelClasses;
    }

    /**
     * Maps a model Class to the name string accepted by getClazzImpl. Each string is the class's
     * simple name, so the pair round-trips: Coupon.class gives "Coupon", and "Coupon" gives
     * Coupon.class back. The mds model yields "MdsStoreMenuBanner" with no subpackage. A proxy
     * class is not equal to its model class and would reach the exception, so callers must pass
     * the model class.
     */
    @Override
    public String getSimpleClassNameImpl(Class clazz) {
        checkClass(clazz);
        if (clazz.equals(MdsStoreMenuBanner.class)) {
            return "MdsStoreMenuBanner";
        } else if (clazz.equals(StoreSearchHistory.class)) {
            return "StoreSearchHistory";
        } else if (clazz.equals(StoreCheckDate.class)) {
            return "StoreCheckDate";
        } else if (clazz.equals(Store.class)) {
            return "Store";
        } else if (clazz.equals(RealmString.class)) {
            return "RealmString";
        } else if (clazz.equals(RealmInteger.class)) {
            return "RealmInteger";
        } else if (clazz.equals(ProductMenuProductChoice.class)) {
            return "ProductMenuProductChoice";
        } else if (clazz.equals(ProductMenuProductCategory.class)) {
            return "ProductMenuProductCategory";
        } else if (clazz.equals(ProductMenuNutrient.class)) {
            return "ProductMenuNutrient";
        } else if (clazz.equals(ProductMenuCountryMaterialInfo.class)) {
            return "ProductMenuCountryMaterialInfo";
        } else if (clazz.equals(ProductMenuCountryMaterial.class)) {
            return "ProductMenuCountryMaterial";
        } else if (clazz.equals(ProductMenuAllergen.class)) {
            return "ProductMenuAllergen";
        } else if (clazz.equals(ProductMenu.class)) {
            return "ProductMenu";
        } else if (clazz.equals(ProductHolidays.class)) {
            return "ProductHolidays";
        } else if (clazz.equals(ProductGroupInfoDesc.class)) {
            return "ProductGroupInfoDesc";
        } else if (clazz.equals(ProductGroupInfo.class)) {
            return "ProductGroupInfo";
        } else if (clazz.equals(ProductCollections.class)) {
            return "ProductCollections";
        } else if (clazz.equals(ProductChoicesBean.class)) {
            return "ProductChoicesBean";
        } else if (clazz.equals(ProductChoices.class)) {
            return "ProductChoices";
        } else if (clazz.equals(ProductCategoryM.class)) {
            return "ProductCategoryM";
        } else if (clazz.equals(ProductAttributes.class)) {
            return "ProductAttributes";
        } else if (clazz.equals(OpenHour.class)) {
            return "OpenHour";
        } else if (clazz.equals(NutrientM.class)) {
            return "NutrientM";
        } else if (clazz.equals(Notification.class)) {
            return "Notification";
        } else if (clazz.equals(News.class)) {
            return "News";
        } else if (clazz.equals(ModifiedDatetime.class)) {
            return "ModifiedDatetime";
        } else if (clazz.equals(MenuProductCollections.class)) {
            return "MenuProductCollections";
        } else if (clazz.equals(MenuHeader.class)) {
            return "MenuHeader";
        } else if (clazz.equals(MenuBanner.class)) {
            return "MenuBanner";
        } else if (clazz.equals(Favorite.class)) {
            return "Favorite";
        } else if (clazz.equals(Customize.class)) {
            return "Customize";
        } else if (clazz.equals(CouponTimer.class)) {
            return "CouponTimer";
        } else if (clazz.equals(CouponRedeemed.class)) {
            return "CouponRedeemed";
        } else if (clazz.equals(Coupon.class)) {
            return "Coupon";
        } else if (clazz.equals(CoachMark.class)) {
            return "CoachMark";
        } else if (clazz.equals(AppMenuBanner.class)) {
            return "AppMenuBanner";
        } else if (clazz.equals(AnnotationTextProductMenuSellingTime.class)) {
            return "AnnotationTextProductMenuSellingTime";
        } else if (clazz.equals(AnnotationTextProductMenu.class)) {
            return "AnnotationTextProductMenu";
        } else if (clazz.equals(AnnotationTextNutrient.class)) {
            return "AnnotationTextNutrient";
        } else if (clazz.equals(AnnotationTextCountryMaterial.class)) {
            return "AnnotationTextCountryMaterial";
        } else if (clazz.equals(AnnotationTextAllergen.class)) {
            return "AnnotationTextAllergen";
        } else if (clazz.equals(AnnotationText.class)) {
            return "AnnotationText";
        } else if (clazz.equals(AllergenM.class)) {
            return "AllergenM";
        } else if (clazz.equals(AddProductMenu.class)) {
            return "AddProductMenu";
        } else if (clazz.equals(AddProductCategoryM.class)) {
            return "AddProductCategoryM";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Answers true for 15 of the 45 models and false for the other 30; for example Store and
     * StoreSearchHistory are listed, while StoreCheckDate is not. It tests with isAssignableFrom
     * rather than equals, so subclasses of a listed model also answer true. Unlike the other
     * class-based lookups here, it calls no checkClass and throws no exception: any class that is
     * neither a listed model nor a subclass of one simply gets false.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class clazz) {
            // The || chain stops at the first test that holds. Example: for the proxy class of
            // News, the News test is the first to pass, because the proxy extends News, and
            // evaluation ends there with true.
            return StoreSearchHistory.class.isAssignableFrom(clazz)
            || Store.class.isAssignableFrom(clazz)
            || ProductGroupInfo.class.isAssignableFrom(clazz)
            || ProductCollections.class.isAssignableFrom(clazz)
            || ProductChoices.class.isAssignableFrom(clazz)
            || ProductCategoryM.class.isAssignableFrom(clazz)
            || NutrientM.class.isAssignableFrom(clazz)
            || Notification.class.isAssignableFrom(clazz)
            || News.class.isAssignableFrom(clazz)
            || Favorite.class.isAssignableFrom(clazz)
            || CouponRedeemed.class.isAssignableFrom(clazz)
            || Coupon.class.isAssignableFrom(clazz)
            || CoachMark.class.isAssignableFrom(clazz)
            || AllergenM.class.isAssignableFrom(clazz)
            || AddProductCategoryM.class.isAssignableFrom(clazz)
            ;
    }

    /**
     * Every one of the 45 models answers false, so the module declares no embedded type. The
     * branches still enumerate each class so that an unknown class is rejected with
     * getMissingProxyClassException rather than answered false. Matching is by equality, so the
     * model class itself must be passed, not a proxy subclass.
     */
    @Override
    public boolean isEmbedded(Class clazz) {
        if (clazz.equals(MdsStoreMenuBanner.class)) {
            return false;
        } else if (clazz.equals(StoreSearchHistory.class)) {
            return false;
        } else if (clazz.equals(StoreCheckDate.class)) {
            return false;
        } else if (clazz.equals(Store.class)) {
            return false;
        } else if (clazz.equals(RealmString.class)) {
            return false;
        } else if (clazz.equals(RealmInteger.class)) {
            return false;
        } else if (clazz.equals(ProductMenuProductChoice.class)) {
            return false;
        } else if (clazz.equals(ProductMenuProductCategory.class)) {
            return false;
        } else if (clazz.equals(ProductMenuNutrient.class)) {
            return false;
        } else if (clazz.equals(ProductMenuCountryMaterialInfo.class)) {
            return false;
        } else if (clazz.equals(ProductMenuCountryMaterial.class)) {
            return false;
        } else if (clazz.equals(ProductMenuAllergen.class)) {
            return false;
        } else if (clazz.equals(ProductMenu.class)) {
            return false;
        } else if (clazz.equals(ProductHolidays.class)) {
            return false;
        } else if (clazz.equals(ProductGroupInfoDesc.class)) {
            return false;
        } else if (clazz.equals(ProductGroupInfo.class)) {
            return false;
        } else if (clazz.equals(ProductCollections.class)) {
            return false;
        } else if (clazz.equals(ProductChoicesBean.class)) {
            return false;
        } else if (clazz.equals(ProductChoices.class)) {
            return false;
        } else if (clazz.equals(ProductCategoryM.class)) {
            return false;
        } else if (clazz.equals(ProductAttributes.class)) {
            return false;
        } else if (clazz.equals(OpenHour.class)) {
            return false;
        } else if (clazz.equals(NutrientM.class)) {
            return false;
        } else if (clazz.equals(Notification.class)) {
            return false;
        } else if (clazz.equals(News.class)) {
            return false;
        } else if (clazz.equals(ModifiedDatetime.class)) {
            return false;
        } else if (clazz.equals(MenuProductCollections.class)) {
            return false;
        } else if (clazz.equals(MenuHeader.class)) {
            return false;
        } else if (clazz.equals(MenuBanner.class)) {
            return false;
        } else if (clazz.equals(Favorite.class)) {
            return false;
        } else if (clazz.equals(Customize.class)) {
            return false;
        } else if (clazz.equals(CouponTimer.class)) {
            return false;
        } else if (clazz.equals(CouponRedeemed.class)) {
            return false;
        } else if (clazz.equals(Coupon.class)) {
            return false;
        } else if (clazz.equals(CoachMark.class)) {
            return false;
        } else if (clazz.equals(AppMenuBanner.class)) {
            return false;
        } else if (clazz.equals(AnnotationTextProductMenuSellingTime.class)) {
            return false;
        } else if (clazz.equals(AnnotationTextProductMenu.class)) {
            return false;
        } else if (clazz.equals(AnnotationTextNutrient.class)) {
            return false;
        } else if (clazz.equals(AnnotationTextCountryMaterial.class)) {
            return false;
        } else if (clazz.equals(AnnotationTextAllergen.class)) {
            return false;
        } else if (clazz.equals(AnnotationText.class)) {
            return false;
        } else if (clazz.equals(AllergenM.class)) {
            return false;
        } else if (clazz.equals(AddProductMenu.class)) {
            return false;
        } else if (clazz.equals(AddProductCategoryM.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates the managed proxy object for a row. The realm, row, column info, default-value flag
     * and excluded-field list are stored in the object context, and then the proxy is built with
     * its no-argument constructor. Within this method the context is the only channel through
     * which those values can reach the new proxy, which is why set must come before construction.
     */
    @Override
    public RealmModel newInstance(Class clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List excludeFields) {
        // Fetched outside the try, so a failure here skips the finally. Every failure after set,
        // including checkClass, the baseRealm cast and an unknown class, still reaches clear.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here. A wrong type throws
            // ClassCastException inside the try, so the context is still cleared.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after the context is filled; if it throws, the finally block undoes
            // the set.
            checkClass(clazz);

            // clazz.cast would throw ClassCastException if a proxy were not an instance of its
            // paired model. When it passes, the cast only changes the static type to RealmModel.
            if (clazz.equals(MdsStoreMenuBanner.class)) {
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
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally keeps this call's values out of the next use of the same
            // context, whether construction succeeded, failed, or the class was unknown.
            objectContext.clear();
        }
    }

    /**
     * Fixed answer: the method reports true regardless of any argument or state.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

    /**
     * Never completes normally. Every listed model throws getNotEmbeddedClassException naming its
     * fully qualified class, and any other class throws getMissingProxyClassException. This
     * matches isEmbedded answering false for all 45 models: with no embedded type in the module,
     * no branch copies unmanagedRealmObject into a parent.
     */
    @Override
    @SuppressWarnings("cast")
    public void updateEmbeddedObject(Realm realm, RealmModel unmanagedRealmObject, RealmModel embeddedParent, Map cache, Set flags) {
        // The parent is classified by its superclass with no proxy check, so it is treated as a
        // managed proxy. An unmanaged parent is classified by its own parent class instead.
        Class<?> clazz = embeddedParent.getClass().getSuperclass();

        if (clazz.equals(MdsStoreMenuBanner.class)) {
            // The message uses the full package-qualified name, here including the mds subpackage,
            // unlike the simple names returned by getSimpleClassNameImpl.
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
            // Classes outside the module get the missing-proxy error rather than the not-embedded
            // one, so the exception type tells an unknown class apart from a known class that is
            // not embedded.
            throw getMissingProxyClassException(clazz);
        }
    }

}
