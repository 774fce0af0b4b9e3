/*
 * Maps each persisted model class to its proxy class and forwards every storage operation to a
 * static method on that proxy. Most hooks first settle on a model class. That is either the class
 * passed in or the class of an object, where a proxy instance is resolved to its superclass. The
 * hook then walks an if-chain of exact class comparisons over the same 48 classes, in the same
 * order, and calls the matching proxy. Bulk inserts route on the first element only and hand the
 * rest over as an iterator. Schema metadata, name lookups, key and embedded flags, and new
 * instances come from the same list.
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
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import org.json.JSONException;
import org.json.JSONObject;
import android.util.JsonReader;
import io.realm.internal.Row;
import java.util.List;

/**
 * Marked as a Realm module; it subclasses RealmProxyMediator and overrides its mediator hooks one
 * by one. Adding a model class means adding it to the static set, the schema map, both name
 * lookups, isEmbedded, newInstance, updateEmbeddedObject and every dispatch chain. It also goes in
 * hasPrimaryKeyImpl if it has a key. A class left out of one chain makes only that operation
 * throw, while the other operations keep working for it.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Raw Set holding the 48 model classes. It is assigned once in the static block and returned
     * as the same instance by getModelClasses, so every caller shares one object. Because it is an
     * unmodifiable view, an add or remove made through it throws UnsupportedOperationException
     * instead of changing the module.
     */
    private static final Set modelClasses;
    static {
        // The initial capacity of 48 equals the number of add calls below. This is a HashSet, so
        // iteration order comes from hashing and not from the order of the add calls; reordering
        // them changes nothing that callers of getModelClasses can observe.
        Set<Class<? extends RealmModel>> modelClassSet = new HashSet<Class<? extends RealmModel>>(48);
        // The only class outside the main model package. It lives in the mds subpackage, and its
        // proxy name carries that extra segment. Even so, getClazzImpl and getSimpleClassNameImpl
        // know it only by the bare name MdsStoreMenuBanner.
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
        // After this line the mutable set is reachable only through the local variable, which goes
        // out of scope. No code can change the contents afterwards, so the set of model classes
        // stays fixed for the life of the class.
        modelClasses = Collections.unmodifiableSet(modelClassSet);
    }

    /**
     * Inserts one object. It hands the object and the caller's cache to the static insert of the
     * proxy for its class and returns that proxy's long result unchanged. The cache map is passed
     * through untouched, so any entries the proxy records stay visible to later calls that receive
     * the same map. The collection variant below relies on this by reusing one map for all
     * elements.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Proxies subclass the model class, so resolve to the model class itself
        Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Every test in this chain is exact Class equality, so the order of the branches never
        // changes which proxy is chosen. Example: an object of a plain subclass of Store that is
        // not a proxy resolves to that subclass. It matches none of the 48 tests and ends at the
        // throw at the bottom.
        if (clazz.equals(MdsStoreMenuBanner.class)) {
            // This downcast cannot fail. clazz equals MdsStoreMenuBanner only when the object is
            // that class itself or a proxy whose superclass it is, and both are instances of
            // MdsStoreMenuBanner.
            return jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.insert(realm, (MdsStoreMenuBanner) object, cache);
        } else if (clazz.equals(ZipCode.class)) {
            // ZipCode is one of the classes hasPrimaryKeyImpl reports as keyed. Plain insert still
            // calls the proxy's insert directly and does no key handling of its own in this
            // method.
            return jp_co_ralnotra_android_model_ZipCodeRealmProxy.insert(realm, (ZipCode) object, cache);
        } else if (clazz.equals(StoreSearchHistory.class)) {
            return jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.insert(realm, (StoreSearchHistory) object, cache);
        } else if (clazz.equals(StoreCheckDate.class)) {
            return jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.insert(realm, (StoreCheckDate) object, cache);
        } else if (clazz.equals(Store.class)) {
            // Store, StoreCheckDate and StoreSearchHistory share a name prefix but are separate
            // classes here. A StoreCheckDate object is never routed to the Store proxy, because
            // the test compares Class objects, not names or assignability.
            return jp_co_ralnotra_android_model_StoreRealmProxy.insert(realm, (Store) object, cache);
        } else if (clazz.equals(RealmString.class)) {
            // RealmString and RealmInteger are ordinary entries in the model list, each with its
            // own proxy. This method gives them no special treatment compared with any other
            // listed class.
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
            // ProductMenu is tested after five ProductMenu-prefixed relatives and long before
            // AddProductMenu. Because the match is exact, none of those classes can capture a
            // ProductMenu object, and ProductMenu cannot capture theirs.
            return jp_co_ralnotra_android_model_ProductMenuRealmProxy.insert(realm, (ProductMenu) object, cache);
        } else if (clazz.equals(ProductHolidays.class)) {
            return jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.insert(realm, (ProductHolidays) object, cache);
        } else if (clazz.equals(ProductGroupInfoDesc.class)) {
            return jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy.insert(realm, (ProductGroupInfoDesc) object, cache);
        } else if (clazz.equals(ProductGroupInfo.class)) {
            // ProductGroupInfo and ProductGroupInfoDesc are tested in adjacent branches and go to
            // different proxies. An object of either class reaches only its own proxy's insert.
            return jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.insert(realm, (ProductGroupInfo) object, cache);
        } else if (clazz.equals(ProductCollections.class)) {
            return jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.insert(realm, (ProductCollections) object, cache);
        } else if (clazz.equals(ProductChoicesBean.class)) {
            return jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy.insert(realm, (ProductChoicesBean) object, cache);
        } else if (clazz.equals(ProductChoices.class)) {
            // ProductChoices and ProductChoicesBean are distinct model classes with separate
            // proxies. hasPrimaryKeyImpl lists only ProductChoices as keyed, although this method
            // routes both the same way.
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
            // MenuProductCollections goes to its own proxy, separate from the ProductCollections
            // branch further up. The shared suffix has no effect on routing.
            return jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy.insert(realm, (MenuProductCollections) object, cache);
        } else if (clazz.equals(MenuHeader.class)) {
            return jp_co_ralnotra_android_model_MenuHeaderRealmProxy.insert(realm, (MenuHeader) object, cache);
        } else if (clazz.equals(MenuBanner.class)) {
            // MenuBanner, AppMenuBanner and MdsStoreMenuBanner are three separate model classes.
            // Each has its own branch and proxy in this chain and in every other chain of this
            // class.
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
            // Coupon is checked after CouponTimer and CouponRedeemed. Since the check is equality,
            // the order among the three is irrelevant; each object goes to the proxy for its exact
            // class.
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
            // AnnotationText comes after its five AnnotationText-prefixed relatives. Each of the
            // six is a separate model class with its own proxy.
            return jp_co_ralnotra_android_model_AnnotationTextRealmProxy.insert(realm, (AnnotationText) object, cache);
        } else if (clazz.equals(AllergenM.class)) {
            return jp_co_ralnotra_android_model_AllergenMRealmProxy.insert(realm, (AllergenM) object, cache);
        } else if (clazz.equals(AddProductMenu.class)) {
            return jp_co_ralnotra_android_model_AddProductMenuRealmProxy.insert(realm, (AddProductMenu) object, cache);
        } else if (clazz.equals(AddProductCategoryM.class)) {
            // Last class in every chain. AddProductCategoryM is kept apart from ProductCategoryM
            // above; each has its own proxy, and hasPrimaryKeyImpl reports both as keyed.
            return jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.insert(realm, (AddProductCategoryM) object, cache);
        } else {
            // Reached when the resolved class is none of the 48. The base-class helper builds the
            // exception for clazz and it is thrown here, so this method inserts nothing for that
            // object and returns no value.
            throw getMissingProxyClassException(clazz);
        }
    }

    // Routes an insert-or-update call to the proxy class matching the model's type.
    @Override
    @SuppressWarnings({"cast", "unchecked"})
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        // Same proxy-to-superclass step as insert, but the result is typed as Class<? extends
        // RealmModel>. Example: a managed News instance is a proxy, so clazz becomes News.class,
        // and an unmanaged News gives News.class directly; either way the News branch runs.
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Branch order mirrors the static set and every other chain in this class. Keeping the
        // order aligned makes it easy to check, when a class is added, that no chain skipped it.
        if (clazz.equals(MdsStoreMenuBanner.class)) {
            // MdsStoreMenuBanner is not among the classes hasPrimaryKeyImpl reports as keyed,
            // whereas ZipCode in the next branch is. This method calls the same insertOrUpdate
            // entry point for both, and any difference in handling is left to each proxy.
            return jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.insertOrUpdate(realm, (MdsStoreMenuBanner) obj, cache);
        } else if (clazz.equals(ZipCode.class)) {
            return jp_co_ralnotra_android_model_ZipCodeRealmProxy.insertOrUpdate(realm, (ZipCode) obj, cache);
        } else if (clazz.equals(StoreSearchHistory.class)) {
            return jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.insertOrUpdate(realm, (StoreSearchHistory) obj, cache);
        } else if (clazz.equals(StoreCheckDate.class)) {
            return jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.insertOrUpdate(realm, (StoreCheckDate) obj, cache);
        } else if (clazz.equals(Store.class)) {
            // Store is one of the 18 classes hasPrimaryKeyImpl reports as keyed; StoreCheckDate,
            // just above, is not. The call shape here is identical for both.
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
            // ProductMenu is not reported as keyed by hasPrimaryKeyImpl, while ProductGroupInfo
            // and ProductCollections further down are. This method passes all of them through in
            // the same way.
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
            // Notification, and News in the next branch, are both reported as keyed by
            // hasPrimaryKeyImpl. ModifiedDatetime, two branches further on, is not.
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
            // Coupon and CouponRedeemed are keyed according to hasPrimaryKeyImpl, but CouponTimer
            // is not. Each still reaches its own proxy's insertOrUpdate.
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
            // AddProductCategoryM is keyed per hasPrimaryKeyImpl, but AddProductMenu, checked just
            // before it, is not.
            return jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.insertOrUpdate(realm, (AddProductCategoryM) obj, cache);
        } else {
            // Thrown for any class outside the module's list. The proxy is never called, and no
            // value is returned.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Inserts a whole collection in two phases. The first element goes through the proxy's
     * single-object insert; then, if anything remains, the same proxy's iterator insert takes the
     * rest. The proxy is picked from the first element alone, so the remaining elements are passed
     * on without being type-checked here, and a collection that mixes model classes sends all of
     * them to the first element's proxy. Return values are discarded, and an empty collection does
     * nothing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases. Advancing it once for the first element leaves it on
        // the second, which is exactly where the iterator overload later begins.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Stays null only when the collection is empty, and in that case it is never read.
        RealmModel object = null;
        // One cache serves the whole call and is sized to the collection. For example, 200 objects
        // start with a map of initial capacity 200. The single insert and the iterator insert both
        // receive this same map.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything. No class is resolved and nothing is thrown,
        // whatever the declared element type.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // The long returned by the single-object insert is dropped. This bulk method returns
            // void, so callers get no per-object result.
            if (clazz.equals(MdsStoreMenuBanner.class)) {
                // Same proxy call that the single-object insert uses, so the first element is
                // handled exactly as if it had been inserted alone. Whatever that call puts in the
                // cache is then available to the iterator phase.
                jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.insert(realm, (MdsStoreMenuBanner) object, cache);
            } else if (clazz.equals(ZipCode.class)) {
                jp_co_ralnotra_android_model_ZipCodeRealmProxy.insert(realm, (ZipCode) object, cache);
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
            } else if (clazz.equals(Prefecture.class)) {
                jp_co_ralnotra_android_model_PrefectureRealmProxy.insert(realm, (Prefecture) object, cache);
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
            } else if (clazz.equals(City.class)) {
                jp_co_ralnotra_android_model_CityRealmProxy.insert(realm, (City) object, cache);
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
                // Thrown before the iterator is touched again, so an unknown first element aborts
                // the call and nothing reaches the iterator phase.
                throw getMissingProxyClassException(clazz);
            }
            // With one element the iterator is already exhausted here, and the method ends after
            // the single insert. With three elements, the two remaining objects go to the iterator
            // overload in a single call.
            if (iterator.hasNext()) {
                if (clazz.equals(MdsStoreMenuBanner.class)) {
                    // Passes the live iterator, not a fresh one, so the first element is not
                    // inserted a second time. The proxy continues from the second element with the
                    // same cache.
                    jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(ZipCode.class)) {
                    jp_co_ralnotra_android_model_ZipCodeRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(StoreSearchHistory.class)) {
                    jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(StoreCheckDate.class)) {
                    jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(Store.class)) {
                    // A collection whose first element is a Store ends up here whatever follows
                    // it. For example, a Store followed by a City is handed in full to the Store
                    // proxy's iterator insert.
                    jp_co_ralnotra_android_model_StoreRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(RealmString.class)) {
                    jp_co_ralnotra_android_model_RealmStringRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(RealmInteger.class)) {
                    jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(ProductMenuProductChoice.class)) {
                    jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(ProductMenuProductCategory.class)) {
                    jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(ProductMenuNutrient.class)) {
                    jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(ProductMenuCountryMaterialInfo.class)) {
                    jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(ProductMenuCountryMaterial.class)) {
                    jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(ProductMenuAllergen.class)) {
                    jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(ProductMenu.class)) {
                    // ProductMenu collections take this branch only when the first element is
                    // exactly a ProductMenu or its proxy. A first element of a
                    // ProductMenu-prefixed relative goes to that relative's proxy instead.
                    jp_co_ralnotra_android_model_ProductMenuRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(ProductHolidays.class)) {
                    jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(ProductGroupInfoDesc.class)) {
                    jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(ProductGroupInfo.class)) {
                    jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(ProductCollections.class)) {
                    jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(ProductChoicesBean.class)) {
                    jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(ProductChoices.class)) {
                    jp_co_ralnotra_android_model_ProductChoicesRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(ProductCategoryM.class)) {
                    jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(ProductAttributes.class)) {
                    jp_co_ralnotra_android_model_ProductAttributesRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(Prefecture.class)) {
                    jp_co_ralnotra_android_model_PrefectureRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(OpenHour.class)) {
                    jp_co_ralnotra_android_model_OpenHourRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(NutrientM.class)) {
                    jp_co_ralnotra_android_model_NutrientMRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(Notification.class)) {
                    jp_co_ralnotra_android_model_NotificationRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(News.class)) {
                    jp_co_ralnotra_android_model_NewsRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(ModifiedDatetime.class)) {
                    jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(MenuProductCollections.class)) {
                    jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(MenuHeader.class)) {
                    jp_co_ralnotra_android_model_MenuHeaderRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(MenuBanner.class)) {
                    jp_co_ralnotra_android_model_MenuBannerRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(Favorite.class)) {
                    jp_co_ralnotra_android_model_FavoriteRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(Customize.class)) {
                    jp_co_ralnotra_android_model_CustomizeRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(CouponTimer.class)) {
                    jp_co_ralnotra_android_model_CouponTimerRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(CouponRedeemed.class)) {
                    jp_co_ralnotra_android_model_CouponRedeemedRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(Coupon.class)) {
                    jp_co_ralnotra_android_model_CouponRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(CoachMark.class)) {
                    jp_co_ralnotra_android_model_CoachMarkRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(City.class)) {
                    jp_co_ralnotra_android_model_CityRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(AppMenuBanner.class)) {
                    jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(AnnotationTextProductMenuSellingTime.class)) {
                    jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(AnnotationTextProductMenu.class)) {
                    jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(AnnotationTextNutrient.class)) {
                    jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(AnnotationTextCountryMaterial.class)) {
                    jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(AnnotationTextAllergen.class)) {
                    jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(AnnotationText.class)) {
                    jp_co_ralnotra_android_model_AnnotationTextRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(AllergenM.class)) {
                    jp_co_ralnotra_android_model_AllergenMRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(AddProductMenu.class)) {
                    jp_co_ralnotra_android_model_AddProductMenuRealmProxy.insert(realm, iterator, cache);
                    return;
                } else if (clazz.equals(AddProductCategoryM.class)) {
                    jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.insert(realm, iterator, cache);
                    return;
                } else {
                    // Uses the class resolved from the first element; it is never recomputed from
                    // the elements that follow.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Bulk insert-or-update with the same two-phase layout as the bulk insert. The first element
     * is handled alone, the rest go through the iterator, and the proxy is chosen from the first
     * element only. The second chain has no return statements; the method simply ends when the
     * chain does.
     */
    @Override
    public <E extends RealmModel> void insertOrUpdate(Realm realm, Collection<E> objects) {

        // Advanced once for the first element and then passed on as it is, so the proxy's iterator
        // overload starts at the second element.
        Iterator<E> iterator = objects.iterator();
        // Shared by both phases and sized to the collection; for example, 5 objects give an
        // initial capacity of 5. The diamond infers HashMap<RealmModel, Long> from the declared
        // type.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());

        // An empty collection leaves the method at once, without resolving a class or throwing.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            RealmModel object = iterator.next();

            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<E> clazz = (object instanceof RealmObjectProxy) ? (Class<E>) object.getClass().getSuperclass() : (Class<E>) object.getClass();

            // the first element is inserted on its own
            if (clazz.equals(MdsStoreMenuBanner.class)) {
                // The single-object result is ignored; only the work the proxy does and the cache
                // entries it leaves matter to the iterator phase that follows.
                jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.insertOrUpdate(realm, (MdsStoreMenuBanner) object, cache);
            } else if (clazz.equals(ZipCode.class)) {
                jp_co_ralnotra_android_model_ZipCodeRealmProxy.insertOrUpdate(realm, (ZipCode) object, cache);
            } else if (clazz.equals(StoreSearchHistory.class)) {
                jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.insertOrUpdate(realm, (StoreSearchHistory) object, cache);
            } else if (clazz.equals(StoreCheckDate.class)) {
                jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.insertOrUpdate(realm, (StoreCheckDate) object, cache);
            } else if (clazz.equals(Store.class)) {
                jp_co_ralnotra_android_model_StoreRealmProxy.insertOrUpdate(realm, (Store) object, cache);
            } else if (clazz.equals(RealmString.class)) {
                jp_co_ralnotra_android_model_RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) object, cache);
            } else if (clazz.equals(RealmInteger.class)) {
                jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insertOrUpdate(realm, (RealmInteger) object, cache);
            } else if (clazz.equals(ProductMenuProductChoice.class)) {
                jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy.insertOrUpdate(realm, (ProductMenuProductChoice) object, cache);
            } else if (clazz.equals(ProductMenuProductCategory.class)) {
                jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy.insertOrUpdate(realm, (ProductMenuProductCategory) object, cache);
            } else if (clazz.equals(ProductMenuNutrient.class)) {
                jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy.insertOrUpdate(realm, (ProductMenuNutrient) object, cache);
            } else if (clazz.equals(ProductMenuCountryMaterialInfo.class)) {
                jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.insertOrUpdate(realm, (ProductMenuCountryMaterialInfo) object, cache);
            } else if (clazz.equals(ProductMenuCountryMaterial.class)) {
                jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy.insertOrUpdate(realm, (ProductMenuCountryMaterial) object, cache);
            } else if (clazz.equals(ProductMenuAllergen.class)) {
                jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy.insertOrUpdate(realm, (ProductMenuAllergen) object, cache);
            } else if (clazz.equals(ProductMenu.class)) {
                jp_co_ralnotra_android_model_ProductMenuRealmProxy.insertOrUpdate(realm, (ProductMenu) object, cache);
            } else if (clazz.equals(ProductHolidays.class)) {
                jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.insertOrUpdate(realm, (ProductHolidays) object, cache);
            } else if (clazz.equals(ProductGroupInfoDesc.class)) {
                jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy.insertOrUpdate(realm, (ProductGroupInfoDesc) object, cache);
            } else if (clazz.equals(ProductGroupInfo.class)) {
                jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.insertOrUpdate(realm, (ProductGroupInfo) object, cache);
            } else if (clazz.equals(ProductCollections.class)) {
                jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.insertOrUpdate(realm, (ProductCollections) object, cache);
            } else if (clazz.equals(ProductChoicesBean.class)) {
                jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy.insertOrUpdate(realm, (ProductChoicesBean) object, cache);
            } else if (clazz.equals(ProductChoices.class)) {
                jp_co_ralnotra_android_model_ProductChoicesRealmProxy.insertOrUpdate(realm, (ProductChoices) object, cache);
            } else if (clazz.equals(ProductCategoryM.class)) {
                jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.insertOrUpdate(realm, (ProductCategoryM) object, cache);
            } else if (clazz.equals(ProductAttributes.class)) {
                jp_co_ralnotra_android_model_ProductAttributesRealmProxy.insertOrUpdate(realm, (ProductAttributes) object, cache);
            } else if (clazz.equals(Prefecture.class)) {
                jp_co_ralnotra_android_model_PrefectureRealmProxy.insertOrUpdate(realm, (Prefecture) object, cache);
            } else if (clazz.equals(OpenHour.class)) {
                jp_co_ralnotra_android_model_OpenHourRealmProxy.insertOrUpdate(realm, (OpenHour) object, cache);
            } else if (clazz.equals(NutrientM.class)) {
                jp_co_ralnotra_android_model_NutrientMRealmProxy.insertOrUpdate(realm, (NutrientM) object, cache);
            } else if (clazz.equals(Notification.class)) {
                jp_co_ralnotra_android_model_NotificationRealmProxy.insertOrUpdate(realm, (Notification) object, cache);
            } else if (clazz.equals(News.class)) {
                jp_co_ralnotra_android_model_NewsRealmProxy.insertOrUpdate(realm, (News) object, cache);
            } else if (clazz.equals(ModifiedDatetime.class)) {
                jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.insertOrUpdate(realm, (ModifiedDatetime) object, cache);
            } else if (clazz.equals(MenuProductCollections.class)) {
                jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy.insertOrUpdate(realm, (MenuProductCollections) object, cache);
            } else if (clazz.equals(MenuHeader.class)) {
                jp_co_ralnotra_android_model_MenuHeaderRealmProxy.insertOrUpdate(realm, (MenuHeader) object, cache);
            } else if (clazz.equals(MenuBanner.class)) {
                jp_co_ralnotra_android_model_MenuBannerRealmProxy.insertOrUpdate(realm, (MenuBanner) object, cache);
            } else if (clazz.equals(Favorite.class)) {
                jp_co_ralnotra_android_model_FavoriteRealmProxy.insertOrUpdate(realm, (Favorite) object, cache);
            } else if (clazz.equals(Customize.class)) {
                jp_co_ralnotra_android_model_CustomizeRealmProxy.insertOrUpdate(realm, (Customize) object, cache);
            } else if (clazz.equals(CouponTimer.class)) {
                jp_co_ralnotra_android_model_CouponTimerRealmProxy.insertOrUpdate(realm, (CouponTimer) object, cache);
            } else if (clazz.equals(CouponRedeemed.class)) {
                jp_co_ralnotra_android_model_CouponRedeemedRealmProxy.insertOrUpdate(realm, (CouponRedeemed) object, cache);
            } else if (clazz.equals(Coupon.class)) {
                jp_co_ralnotra_android_model_CouponRealmProxy.insertOrUpdate(realm, (Coupon) object, cache);
            } else if (clazz.equals(CoachMark.class)) {
                jp_co_ralnotra_android_model_CoachMarkRealmProxy.insertOrUpdate(realm, (CoachMark) object, cache);
            } else if (clazz.equals(City.class)) {
                jp_co_ralnotra_android_model_CityRealmProxy.insertOrUpdate(realm, (City) object, cache);
            } else if (clazz.equals(AppMenuBanner.class)) {
                jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.insertOrUpdate(realm, (AppMenuBanner) object, cache);
            } else if (clazz.equals(AnnotationTextProductMenuSellingTime.class)) {
                jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy.insertOrUpdate(realm, (AnnotationTextProductMenuSellingTime) object, cache);
            } else if (clazz.equals(AnnotationTextProductMenu.class)) {
                jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.insertOrUpdate(realm, (AnnotationTextProductMenu) object, cache);
            } else if (clazz.equals(AnnotationTextNutrient.class)) {
                jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.insertOrUpdate(realm, (AnnotationTextNutrient) object, cache);
            } else if (clazz.equals(AnnotationTextCountryMaterial.class)) {
                jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.insertOrUpdate(realm, (AnnotationTextCountryMaterial) object, cache);
            } else if (clazz.equals(AnnotationTextAllergen.class)) {
                jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.insertOrUpdate(realm, (AnnotationTextAllergen) object, cache);
            } else if (clazz.equals(AnnotationText.class)) {
                jp_co_ralnotra_android_model_AnnotationTextRealmProxy.insertOrUpdate(realm, (AnnotationText) object, cache);
            } else if (clazz.equals(AllergenM.class)) {
                jp_co_ralnotra_android_model_AllergenMRealmProxy.insertOrUpdate(realm, (AllergenM) object, cache);
            } else if (clazz.equals(AddProductMenu.class)) {
                jp_co_ralnotra_android_model_AddProductMenuRealmProxy.insertOrUpdate(realm, (AddProductMenu) object, cache);
            } else if (clazz.equals(AddProductCategoryM.class)) {
                jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.insertOrUpdate(realm, (AddProductCategoryM) object, cache);
            } else {
                // An unknown first element throws here, before the iterator phase, so the
                // remaining elements are never handed to any proxy.
                throw getMissingProxyClassException(clazz);
            }

            // the remaining elements are inserted through the iterator
            if (iterator.hasNext()) {
                if (clazz.equals(MdsStoreMenuBanner.class)) {
                    // Receives the live iterator and the cache already used for the first element.
                    // A one-element collection never reaches this call.
                    jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ZipCode.class)) {
                    jp_co_ralnotra_android_model_ZipCodeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StoreSearchHistory.class)) {
                    jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StoreCheckDate.class)) {
                    jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Store.class)) {
                    // When the first element is a Store, every remaining element, whatever its
                    // class, is passed to the Store proxy's iterator overload.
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
                    // Taken only when the first element's resolved class is exactly ProductMenu. A
                    // collection starting with a ProductMenuAllergen goes to that class's proxy
                    // instead.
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
                } else if (clazz.equals(Prefecture.class)) {
                    jp_co_ralnotra_android_model_PrefectureRealmProxy.insertOrUpdate(realm, iterator, cache);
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
                } else if (clazz.equals(City.class)) {
                    jp_co_ralnotra_android_model_CityRealmProxy.insertOrUpdate(realm, iterator, cache);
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
                    // Same class as the first chain used; later elements never influence which
                    // branch runs.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Copies an object into the Realm, or updates the existing copy, and returns the proxy's
     * result typed as E. For the resolved class it looks up that class's ColumnInfo through
     * realm.getSchema() and casts it to the matching proxy's nested ColumnInfo type. It then
     * passes that ColumnInfo, the object, the update flag, the proxy cache and the import flags.
     * This cache maps objects to RealmObjectProxy values, unlike the Long-valued caches of the
     * insert methods, so the two kinds of cache are not interchangeable.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // The ColumnInfo lookup happens only inside the branch that matches, so a class outside
        // the list never touches the schema before the throw at the end.
        if (clazz.equals(MdsStoreMenuBanner.class)) {
            // clazz.cast checks the proxy's result against the model class at run time. The
            // proxy's return value is typed as an MdsStoreMenuBanner, so the check passes, and the
            // value comes back typed as E.
            return clazz.cast(jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.MdsStoreMenuBannerColumnInfo) realm.getSchema().getColumnInfo(MdsStoreMenuBanner.class), (MdsStoreMenuBanner) obj, update, cache, flags));
        } else if (clazz.equals(ZipCode.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ZipCodeRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ZipCodeRealmProxy.ZipCodeColumnInfo) realm.getSchema().getColumnInfo(ZipCode.class), (ZipCode) obj, update, cache, flags));
        } else if (clazz.equals(StoreSearchHistory.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.StoreSearchHistoryColumnInfo) realm.getSchema().getColumnInfo(StoreSearchHistory.class), (StoreSearchHistory) obj, update, cache, flags));
        } else if (clazz.equals(StoreCheckDate.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.StoreCheckDateColumnInfo) realm.getSchema().getColumnInfo(StoreCheckDate.class), (StoreCheckDate) obj, update, cache, flags));
        } else if (clazz.equals(Store.class)) {
            // Trace for a Store: clazz is Store.class, and the schema is asked for Store's
            // ColumnInfo. That ColumnInfo is cast to StoreColumnInfo, and a mismatch would throw
            // ClassCastException there. The proxy's result is then cast back to Store.
            return clazz.cast(jp_co_ralnotra_android_model_StoreRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_StoreRealmProxy.StoreColumnInfo) realm.getSchema().getColumnInfo(Store.class), (Store) obj, update, cache, flags));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_RealmStringRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), (RealmString) obj, update, cache, flags));
        } else if (clazz.equals(RealmInteger.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_RealmIntegerRealmProxy.RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(RealmInteger.class), (RealmInteger) obj, update, cache, flags));
        } else if (clazz.equals(ProductMenuProductChoice.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy.ProductMenuProductChoiceColumnInfo) realm.getSchema().getColumnInfo(ProductMenuProductChoice.class), (ProductMenuProductChoice) obj, update, cache, flags));
        } else if (clazz.equals(ProductMenuProductCategory.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy.ProductMenuProductCategoryColumnInfo) realm.getSchema().getColumnInfo(ProductMenuProductCategory.class), (ProductMenuProductCategory) obj, update, cache, flags));
        } else if (clazz.equals(ProductMenuNutrient.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy.ProductMenuNutrientColumnInfo) realm.getSchema().getColumnInfo(ProductMenuNutrient.class), (ProductMenuNutrient) obj, update, cache, flags));
        } else if (clazz.equals(ProductMenuCountryMaterialInfo.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.ProductMenuCountryMaterialInfoColumnInfo) realm.getSchema().getColumnInfo(ProductMenuCountryMaterialInfo.class), (ProductMenuCountryMaterialInfo) obj, update, cache, flags));
        } else if (clazz.equals(ProductMenuCountryMaterial.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy.ProductMenuCountryMaterialColumnInfo) realm.getSchema().getColumnInfo(ProductMenuCountryMaterial.class), (ProductMenuCountryMaterial) obj, update, cache, flags));
        } else if (clazz.equals(ProductMenuAllergen.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy.ProductMenuAllergenColumnInfo) realm.getSchema().getColumnInfo(ProductMenuAllergen.class), (ProductMenuAllergen) obj, update, cache, flags));
        } else if (clazz.equals(ProductMenu.class)) {
            // For a ProductMenu the schema lookup and the ColumnInfo cast both use ProductMenu,
            // never one of its ProductMenu-prefixed relatives, because the branch was chosen by
            // exact equality.
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductMenuRealmProxy.ProductMenuColumnInfo) realm.getSchema().getColumnInfo(ProductMenu.class), (ProductMenu) obj, update, cache, flags));
        } else if (clazz.equals(ProductHolidays.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.ProductHolidaysColumnInfo) realm.getSchema().getColumnInfo(ProductHolidays.class), (ProductHolidays) obj, update, cache, flags));
        } else if (clazz.equals(ProductGroupInfoDesc.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy.ProductGroupInfoDescColumnInfo) realm.getSchema().getColumnInfo(ProductGroupInfoDesc.class), (ProductGroupInfoDesc) obj, update, cache, flags));
        } else if (clazz.equals(ProductGroupInfo.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.ProductGroupInfoColumnInfo) realm.getSchema().getColumnInfo(ProductGroupInfo.class), (ProductGroupInfo) obj, update, cache, flags));
        } else if (clazz.equals(ProductCollections.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.ProductCollectionsColumnInfo) realm.getSchema().getColumnInfo(ProductCollections.class), (ProductCollections) obj, update, cache, flags));
        } else if (clazz.equals(ProductChoicesBean.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy.ProductChoicesBeanColumnInfo) realm.getSchema().getColumnInfo(ProductChoicesBean.class), (ProductChoicesBean) obj, update, cache, flags));
        } else if (clazz.equals(ProductChoices.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductChoicesRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductChoicesRealmProxy.ProductChoicesColumnInfo) realm.getSchema().getColumnInfo(ProductChoices.class), (ProductChoices) obj, update, cache, flags));
        } else if (clazz.equals(ProductCategoryM.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.ProductCategoryMColumnInfo) realm.getSchema().getColumnInfo(ProductCategoryM.class), (ProductCategoryM) obj, update, cache, flags));
        } else if (clazz.equals(ProductAttributes.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductAttributesRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductAttributesRealmProxy.ProductAttributesColumnInfo) realm.getSchema().getColumnInfo(ProductAttributes.class), (ProductAttributes) obj, update, cache, flags));
        } else if (clazz.equals(Prefecture.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_PrefectureRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_PrefectureRealmProxy.PrefectureColumnInfo) realm.getSchema().getColumnInfo(Prefecture.class), (Prefecture) obj, update, cache, flags));
        } else if (clazz.equals(OpenHour.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_OpenHourRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_OpenHourRealmProxy.OpenHourColumnInfo) realm.getSchema().getColumnInfo(OpenHour.class), (OpenHour) obj, update, cache, flags));
        } else if (clazz.equals(NutrientM.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_NutrientMRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_NutrientMRealmProxy.NutrientMColumnInfo) realm.getSchema().getColumnInfo(NutrientM.class), (NutrientM) obj, update, cache, flags));
        } else if (clazz.equals(Notification.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_NotificationRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_NotificationRealmProxy.NotificationColumnInfo) realm.getSchema().getColumnInfo(Notification.class), (Notification) obj, update, cache, flags));
        } else if (clazz.equals(News.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_NewsRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_NewsRealmProxy.NewsColumnInfo) realm.getSchema().getColumnInfo(News.class), (News) obj, update, cache, flags));
        } else if (clazz.equals(ModifiedDatetime.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.ModifiedDatetimeColumnInfo) realm.getSchema().getColumnInfo(ModifiedDatetime.class), (ModifiedDatetime) obj, update, cache, flags));
        } else if (clazz.equals(MenuProductCollections.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy.MenuProductCollectionsColumnInfo) realm.getSchema().getColumnInfo(MenuProductCollections.class), (MenuProductCollections) obj, update, cache, flags));
        } else if (clazz.equals(MenuHeader.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_MenuHeaderRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_MenuHeaderRealmProxy.MenuHeaderColumnInfo) realm.getSchema().getColumnInfo(MenuHeader.class), (MenuHeader) obj, update, cache, flags));
        } else if (clazz.equals(MenuBanner.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_MenuBannerRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_MenuBannerRealmProxy.MenuBannerColumnInfo) realm.getSchema().getColumnInfo(MenuBanner.class), (MenuBanner) obj, update, cache, flags));
        } else if (clazz.equals(Favorite.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_FavoriteRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_FavoriteRealmProxy.FavoriteColumnInfo) realm.getSchema().getColumnInfo(Favorite.class), (Favorite) obj, update, cache, flags));
        } else if (clazz.equals(Customize.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CustomizeRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_CustomizeRealmProxy.CustomizeColumnInfo) realm.getSchema().getColumnInfo(Customize.class), (Customize) obj, update, cache, flags));
        } else if (clazz.equals(CouponTimer.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CouponTimerRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_CouponTimerRealmProxy.CouponTimerColumnInfo) realm.getSchema().getColumnInfo(CouponTimer.class), (CouponTimer) obj, update, cache, flags));
        } else if (clazz.equals(CouponRedeemed.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CouponRedeemedRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_CouponRedeemedRealmProxy.CouponRedeemedColumnInfo) realm.getSchema().getColumnInfo(CouponRedeemed.class), (CouponRedeemed) obj, update, cache, flags));
        } else if (clazz.equals(Coupon.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CouponRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_CouponRealmProxy.CouponColumnInfo) realm.getSchema().getColumnInfo(Coupon.class), (Coupon) obj, update, cache, flags));
        } else if (clazz.equals(CoachMark.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CoachMarkRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_CoachMarkRealmProxy.CoachMarkColumnInfo) realm.getSchema().getColumnInfo(CoachMark.class), (CoachMark) obj, update, cache, flags));
        } else if (clazz.equals(City.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CityRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_CityRealmProxy.CityColumnInfo) realm.getSchema().getColumnInfo(City.class), (City) obj, update, cache, flags));
        } else if (clazz.equals(AppMenuBanner.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.AppMenuBannerColumnInfo) realm.getSchema().getColumnInfo(AppMenuBanner.class), (AppMenuBanner) obj, update, cache, flags));
        } else if (clazz.equals(AnnotationTextProductMenuSellingTime.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy.AnnotationTextProductMenuSellingTimeColumnInfo) realm.getSchema().getColumnInfo(AnnotationTextProductMenuSellingTime.class), (AnnotationTextProductMenuSellingTime) obj, update, cache, flags));
        } else if (clazz.equals(AnnotationTextProductMenu.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.AnnotationTextProductMenuColumnInfo) realm.getSchema().getColumnInfo(AnnotationTextProductMenu.class), (AnnotationTextProductMenu) obj, update, cache, flags));
        } else if (clazz.equals(AnnotationTextNutrient.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.AnnotationTextNutrientColumnInfo) realm.getSchema().getColumnInfo(AnnotationTextNutrient.class), (AnnotationTextNutrient) obj, update, cache, flags));
        } else if (clazz.equals(AnnotationTextCountryMaterial.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.AnnotationTextCountryMaterialColumnInfo) realm.getSchema().getColumnInfo(AnnotationTextCountryMaterial.class), (AnnotationTextCountryMaterial) obj, update, cache, flags));
        } else if (clazz.equals(AnnotationTextAllergen.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.AnnotationTextAllergenColumnInfo) realm.getSchema().getColumnInfo(AnnotationTextAllergen.class), (AnnotationTextAllergen) obj, update, cache, flags));
        } else if (clazz.equals(AnnotationText.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_AnnotationTextRealmProxy.AnnotationTextColumnInfo) realm.getSchema().getColumnInfo(AnnotationText.class), (AnnotationText) obj, update, cache, flags));
        } else if (clazz.equals(AllergenM.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AllergenMRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_AllergenMRealmProxy.AllergenMColumnInfo) realm.getSchema().getColumnInfo(AllergenM.class), (AllergenM) obj, update, cache, flags));
        } else if (clazz.equals(AddProductMenu.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AddProductMenuRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_AddProductMenuRealmProxy.AddProductMenuColumnInfo) realm.getSchema().getColumnInfo(AddProductMenu.class), (AddProductMenu) obj, update, cache, flags));
        } else if (clazz.equals(AddProductCategoryM.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.AddProductCategoryMColumnInfo) realm.getSchema().getColumnInfo(AddProductCategoryM.class), (AddProductCategoryM) obj, update, cache, flags));
        } else {
            // Thrown without reading the schema or calling any proxy when the class is none of the
            // 48.
            throw getMissingProxyClassException(clazz);
        }
    }

    // Picks the matching proxy for the given model class and builds its column info from the schema.
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs the base-class check on the argument before any branch. The chain then compares the
        // argument itself, with no superclass step, so a proxy class passed here would match none
        // of the 48 tests.
        checkClass(clazz);
        if (clazz.equals(MdsStoreMenuBanner.class)) {
            // Only schemaInfo is forwarded; the class argument serves only to choose the branch.
            return jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ZipCode.class)) {
            return jp_co_ralnotra_android_model_ZipCodeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StoreSearchHistory.class)) {
            return jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StoreCheckDate.class)) {
            return jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Store.class)) {
            // The ColumnInfo built here is of the type that copyOrUpdate later casts to
            // StoreColumnInfo for the same class, since both come from the Store proxy.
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
            return jp_co_ralnotra_android_model_AnnotationTextRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AllergenM.class)) {
            return jp_co_ralnotra_android_model_AllergenMRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AddProductMenu.class)) {
            return jp_co_ralnotra_android_model_AddProductMenuRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AddProductCategoryM.class)) {
            return jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // An unknown class throws after the check above has passed, and no ColumnInfo is
            // built.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a copy of a managed object that is detached from the Realm, bounded by maxDepth.
     * Depth 0 is passed as the starting level for every class. The cache maps objects already
     * handled to their CacheData, so the proxy can reuse entries. Precondition: realmObject must
     * be a proxy instance, because its class is taken as the superclass with no instanceof test.
     */
    @Override
    public RealmModel createDetachedCopy(RealmModel realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The model class is taken as the superclass of the given object's class
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) realmObject.getClass().getSuperclass();

        // This chain uses separate if statements rather than else-if. Each body returns, so at
        // most one runs and the effect matches the other chains. Classes here are written fully
        // qualified but name the same classes as the imports.
        if (clazz.equals(jp.co.ralnotra.android.model.mds.MdsStoreMenuBanner.class)) {
            // The starting depth is fixed at 0; only maxDepth and the cache come from the caller.
            // clazz.cast then checks that the proxy's copy is an MdsStoreMenuBanner.
            return clazz.cast(jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.mds.MdsStoreMenuBanner) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ZipCode.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ZipCodeRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ZipCode) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.StoreSearchHistory.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.StoreSearchHistory) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.StoreCheckDate.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.StoreCheckDate) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.Store.class)) {
            // For a managed Store the superclass is Store, so this branch runs and the Store proxy
            // produces the copy at starting depth 0.
            return clazz.cast(jp_co_ralnotra_android_model_StoreRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.Store) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.RealmString.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_RealmStringRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.RealmString) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.RealmInteger.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.RealmInteger) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuProductChoice.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductMenuProductChoice) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuProductCategory.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductMenuProductCategory) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuNutrient.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductMenuNutrient) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuCountryMaterial.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductMenuCountryMaterial) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuAllergen.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductMenuAllergen) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductMenu.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductMenuRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductMenu) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductHolidays.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductHolidays) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductGroupInfoDesc.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductGroupInfoDesc) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductGroupInfo.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductGroupInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductCollections.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductCollections) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductChoicesBean.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductChoicesBean) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductChoices.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductChoicesRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductChoices) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductCategoryM.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductCategoryM) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ProductAttributes.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ProductAttributesRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ProductAttributes) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.Prefecture.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_PrefectureRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.Prefecture) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.OpenHour.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_OpenHourRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.OpenHour) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.NutrientM.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_NutrientMRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.NutrientM) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.Notification.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_NotificationRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.Notification) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.News.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_NewsRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.News) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.ModifiedDatetime.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.ModifiedDatetime) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.MenuProductCollections.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.MenuProductCollections) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.MenuHeader.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_MenuHeaderRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.MenuHeader) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.MenuBanner.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_MenuBannerRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.MenuBanner) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.Favorite.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_FavoriteRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.Favorite) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.Customize.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CustomizeRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.Customize) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.CouponTimer.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CouponTimerRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.CouponTimer) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.CouponRedeemed.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CouponRedeemedRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.CouponRedeemed) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.Coupon.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CouponRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.Coupon) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.CoachMark.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CoachMarkRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.CoachMark) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.City.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CityRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.City) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.AppMenuBanner.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.AppMenuBanner) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextProductMenu.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.AnnotationTextProductMenu) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextNutrient.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.AnnotationTextNutrient) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextCountryMaterial.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.AnnotationTextCountryMaterial) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextAllergen.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.AnnotationTextAllergen) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.AnnotationText.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AnnotationTextRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.AnnotationText) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.AllergenM.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AllergenMRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.AllergenM) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.AddProductMenu.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AddProductMenuRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.AddProductMenu) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(jp.co.ralnotra.android.model.AddProductCategoryM.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.createDetachedCopy((jp.co.ralnotra.android.model.AddProductCategoryM) realmObject, 0, maxDepth, cache));
        }
        // Reached when the superclass matches none of the 48 classes. An example is an unmanaged
        // object whose own superclass is not a listed model class.
        throw getMissingProxyClassException(clazz);
    }


    /**
     * Creates a managed object from a JSONObject, or updates one when update is true, by
     * forwarding realm, json and update to the chosen proxy. The class arrives as a raw Class and
     * is checked with checkClass first. The result is narrowed with clazz.cast before the cast to
     * RealmModel. A JSONException thrown by the proxy passes straight through to the caller.
     */
    @Override
    public RealmModel createOrUpdateUsingJsonObject(Class clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The base-class check runs before any branch; only after it passes does the chain compare
        // the class.
        checkClass(clazz);

        // Here clazz is the requested model class itself, not a class taken from an object, so no
        // superclass step is needed; a proxy class passed in would match nothing.
        if (clazz.equals(jp.co.ralnotra.android.model.mds.MdsStoreMenuBanner.class)) {
            // The json object and the update flag reach the proxy exactly as the caller supplied
            // them; this method inspects neither.
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ZipCode.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ZipCodeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.StoreSearchHistory.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.StoreCheckDate.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.Store.class)) {
            // For Store.class the Store proxy reads the JSONObject, and clazz.cast confirms the
            // result is a Store before it is returned as a RealmModel.
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_StoreRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.RealmString.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.RealmInteger.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuProductChoice.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuProductCategory.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuNutrient.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuCountryMaterial.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuAllergen.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenu.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductMenuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductHolidays.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductGroupInfoDesc.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductGroupInfo.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductCollections.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductChoicesBean.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductChoices.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductChoicesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductCategoryM.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductAttributes.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ProductAttributesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.Prefecture.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_PrefectureRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.OpenHour.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_OpenHourRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.NutrientM.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_NutrientMRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.Notification.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_NotificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.News.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_NewsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ModifiedDatetime.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.MenuProductCollections.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.MenuHeader.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_MenuHeaderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.MenuBanner.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_MenuBannerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.Favorite.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_FavoriteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.Customize.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_CustomizeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.CouponTimer.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_CouponTimerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.CouponRedeemed.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_CouponRedeemedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.Coupon.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_CouponRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.CoachMark.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_CoachMarkRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.City.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_CityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AppMenuBanner.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextProductMenu.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextNutrient.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextCountryMaterial.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextAllergen.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationText.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AllergenM.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AllergenMRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AddProductMenu.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AddProductMenuRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AddProductCategoryM.class)) {
            return (RealmModel) clazz.cast(jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Thrown for a class outside the list after checkClass has passed; the JSON is not
            // read in that case.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object from a JsonReader through the chosen proxy and returns it as E. Unlike the
     * JSONObject variant there is no update flag. An IOException raised while reading propagates
     * to the caller. The (E) cast after clazz.cast adds no further check, since clazz.cast has
     * already verified the type at run time.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws java.io.IOException{
        // Checked before the reader is touched, so the stream position is unchanged until a branch
        // matches.
        checkClass(clazz);

        if (clazz.equals(jp.co.ralnotra.android.model.mds.MdsStoreMenuBanner.class)) {
            // The reader is handed over as it is; this method neither advances it nor closes it.
            return (E) clazz.cast(jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ZipCode.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ZipCodeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.StoreSearchHistory.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.StoreCheckDate.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_StoreCheckDateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.Store.class)) {
            // For Store.class the Store proxy consumes the stream, and the result is confirmed as
            // a Store by clazz.cast.
            return (E) clazz.cast(jp_co_ralnotra_android_model_StoreRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.RealmString.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_RealmStringRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.RealmInteger.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuProductChoice.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductMenuProductChoiceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuProductCategory.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuNutrient.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuCountryMaterial.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenuAllergen.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductMenu.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductMenuRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductHolidays.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductGroupInfoDesc.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductGroupInfo.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductCollections.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductChoicesBean.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductChoicesBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductChoices.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductChoicesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductCategoryM.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ProductAttributes.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ProductAttributesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.Prefecture.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_PrefectureRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.OpenHour.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_OpenHourRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.NutrientM.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_NutrientMRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.Notification.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_NotificationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.News.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_NewsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.ModifiedDatetime.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.MenuProductCollections.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.MenuHeader.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_MenuHeaderRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.MenuBanner.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_MenuBannerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.Favorite.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_FavoriteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.Customize.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_CustomizeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.CouponTimer.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_CouponTimerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.CouponRedeemed.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_CouponRedeemedRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.Coupon.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_CouponRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.CoachMark.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_CoachMarkRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.City.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_CityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AppMenuBanner.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextProductMenu.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextNutrient.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextCountryMaterial.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationTextAllergen.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AnnotationText.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_AnnotationTextRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AllergenM.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_AllergenMRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AddProductMenu.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_AddProductMenuRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.ralnotra.android.model.AddProductCategoryM.class)) {
            return (E) clazz.cast(jp_co_ralnotra_android_model_AddProductCategoryMRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // An unknown class throws before the reader is passed to any proxy, so the stream is
            // left where it was.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Resolves a model class from its simple class name. Matching uses exact, case-sensitive
     * String.equals: "Store" returns Store.class, "store" throws, and "ProductMenu" never matches
     * "ProductMenuAllergen". For all 48 classes it is the inverse of getSimpleClassNameImpl.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The base-class name check runs first; the equals calls below are reached only if it
        // passes.
        checkClassName(className);

        if (className.equals("MdsStoreMenuBanner")) {
            // The name carries no package, so this bare name maps to the class in the mds
            // subpackage. Two model classes with the same simple name could not both be resolved
            // by this lookup.
            return jp.co.ralnotra.android.model.mds.MdsStoreMenuBanner.class;
        } else if (className.equals("ZipCode")) {
            return jp.co.ralnotra.android.model.ZipCode.class;
        } else if (className.equals("StoreSearchHistory")) {
            return jp.co.ralnotra.android.model.StoreSearchHistory.class;
        } else if (className.equals("StoreCheckDate")) {
            return jp.co.ralnotra.android.model.StoreCheckDate.class;
        } else if (className.equals("Store")) {
            // Only the exact string "Store" lands here. "StoreCheckDate" and "StoreSearchHistory"
            // were already matched by their own earlier branches, and a prefix alone matches
            // nothing.
            return jp.co.ralnotra.android.model.Store.class;
        } else if (className.equals("RealmString")) {
            return jp.co.ralnotra.android.model.RealmString.class;
        } else if (className.equals("RealmInteger")) {
            return jp.co.ralnotra.android.model.RealmInteger.class;
        } else if (className.equals("ProductMenuProductChoice")) {
            return jp.co.ralnotra.android.model.ProductMenuProductChoice.class;
        } else if (className.equals("ProductMenuProductCategory")) {
            return jp.co.ralnotra.android.model.ProductMenuProductCategory.class;
        } else if (className.equals("ProductMenuNutrient")) {
            return jp.co.ralnotra.android.model.ProductMenuNutrient.class;
        } else if (className.equals("ProductMenuCountryMaterialInfo")) {
            return jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo.class;
        } else if (className.equals("ProductMenuCountryMaterial")) {
            return jp.co.ralnotra.android.model.ProductMenuCountryMaterial.class;
        } else if (className.equals("ProductMenuAllergen")) {
            return jp.co.ralnotra.android.model.ProductMenuAllergen.class;
        } else if (className.equals("ProductMenu")) {
            // "ProductMenu" is compared as a whole string, so the earlier ProductMenu-prefixed
            // names never reach this branch, and this one never returns their classes.
            return jp.co.ralnotra.android.model.ProductMenu.class;
        } else if (className.equals("ProductHolidays")) {
            return jp.co.ralnotra.android.model.ProductHolidays.class;
        } else if (className.equals("ProductGroupInfoDesc")) {
            return jp.co.ralnotra.android.model.ProductGroupInfoDesc.class;
        } else if (className.equals("ProductGroupInfo")) {
            return jp.co.ralnotra.android.model.ProductGroupInfo.class;
        } else if (className.equals("ProductCollections")) {
            return jp.co.ralnotra.android.model.ProductCollections.class;
        } else if (className.equals("ProductChoicesBean")) {
            return jp.co.ralnotra.android.model.ProductChoicesBean.class;
        } else if (className.equals("ProductChoices")) {
            return jp.co.ralnotra.android.model.ProductChoices.class;
        } else if (className.equals("ProductCategoryM")) {
            return jp.co.ralnotra.android.model.ProductCategoryM.class;
        } else if (className.equals("ProductAttributes")) {
            return jp.co.ralnotra.android.model.ProductAttributes.class;
        } else if (className.equals("Prefecture")) {
            return jp.co.ralnotra.android.model.Prefecture.class;
        } else if (className.equals("OpenHour")) {
            return jp.co.ralnotra.android.model.OpenHour.class;
        } else if (className.equals("NutrientM")) {
            return jp.co.ralnotra.android.model.NutrientM.class;
        } else if (className.equals("Notification")) {
            return jp.co.ralnotra.android.model.Notification.class;
        } else if (className.equals("News")) {
            return jp.co.ralnotra.android.model.News.class;
        } else if (className.equals("ModifiedDatetime")) {
            return jp.co.ralnotra.android.model.ModifiedDatetime.class;
        } else if (className.equals("MenuProductCollections")) {
            return jp.co.ralnotra.android.model.MenuProductCollections.class;
        } else if (className.equals("MenuHeader")) {
            return jp.co.ralnotra.android.model.MenuHeader.class;
        } else if (className.equals("MenuBanner")) {
            return jp.co.ralnotra.android.model.MenuBanner.class;
        } else if (className.equals("Favorite")) {
            return jp.co.ralnotra.android.model.Favorite.class;
        } else if (className.equals("Customize")) {
            return jp.co.ralnotra.android.model.Customize.class;
        } else if (className.equals("CouponTimer")) {
            return jp.co.ralnotra.android.model.CouponTimer.class;
        } else if (className.equals("CouponRedeemed")) {
            return jp.co.ralnotra.android.model.CouponRedeemed.class;
        } else if (className.equals("Coupon")) {
            // "Coupon" returns Coupon.class; "CouponTimer" and "CouponRedeemed" return their own
            // classes from the branches above.
            return jp.co.ralnotra.android.model.Coupon.class;
        } else if (className.equals("CoachMark")) {
            return jp.co.ralnotra.android.model.CoachMark.class;
        } else if (className.equals("City")) {
            return jp.co.ralnotra.android.model.City.class;
        } else if (className.equals("AppMenuBanner")) {
            return jp.co.ralnotra.android.model.AppMenuBanner.class;
        } else if (className.equals("AnnotationTextProductMenuSellingTime")) {
            return jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime.class;
        } else if (className.equals("AnnotationTextProductMenu")) {
            return jp.co.ralnotra.android.model.AnnotationTextProductMenu.class;
        } else if (className.equals("AnnotationTextNutrient")) {
            return jp.co.ralnotra.android.model.AnnotationTextNutrient.class;
        } else if (className.equals("AnnotationTextCountryMaterial")) {
            return jp.co.ralnotra.android.model.AnnotationTextCountryMaterial.class;
        } else if (className.equals("AnnotationTextAllergen")) {
            return jp.co.ralnotra.android.model.AnnotationTextAllergen.class;
        } else if (className.equals("AnnotationText")) {
            return jp.co.ralnotra.android.model.AnnotationText.class;
        } else if (className.equals("AllergenM")) {
            return jp.co.ralnotra.android.model.AllergenM.class;
        } else if (className.equals("AddProductMenu")) {
            return jp.co.ralnotra.android.model.AddProductMenu.class;
        } else if (className.equals("AddProductCategoryM")) {
            return jp.co.ralnotra.android.model.AddProductCategoryM.class;
        } else {
            // Uses the String overload of the exception helper, because no Class exists for an
            // unknown name.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Builds a new HashMap on every call, pairing each of the 48 model classes with the expected
     * schema object its proxy reports. The map is raw and mutable. A fresh one is returned each
     * time, so changes made by one caller do not reach the next.
     */
    @Override
    public Map getExpectedObjectSchemaInfoMap() {
        // Capacity 48 matches the 48 put calls below.
        Map map = new HashMap<>(48);
        // Keys are model classes, not proxy classes, the same keys that the static modelClasses
        // set holds.
        map.put(MdsStoreMenuBanner.class, jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ZipCode.class, jp_co_ralnotra_android_model_ZipCodeRealmProxy.getExpectedObjectSchemaInfo());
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
        map.put(Prefecture.class, jp_co_ralnotra_android_model_PrefectureRealmProxy.getExpectedObjectSchemaInfo());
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
        map.put(City.class, jp_co_ralnotra_android_model_CityRealmProxy.getExpectedObjectSchemaInfo());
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
        // Every one of the 48 model classes has an entry by this point; the map is handed to the
        // caller as it stands.
        return map;
    }

    /**
     * Returns the shared unmodifiable set built in the static block. No copy is made, so repeated
     * calls return the identical object.
     */
    @Override
    public Set getModelClasses() {
        return modelClasses;
    }

    /**
     * Inverse of getClazzImpl: it maps each of the 48 classes to its bare simple name. Round trip:
     * Store.class gives "Store", and getClazzImpl("Store") gives Store.class back.
     * MdsStoreMenuBanner also yields its bare name, without the mds subpackage.
     */
    @Override
    public String getSimpleClassNameImpl(Class clazz) {
        // The base-class check runs first, and then the exact-equality chain picks the name.
        checkClass(clazz);

        if (clazz.equals(MdsStoreMenuBanner.class)) {
            // Returns the bare name even though the class sits in a subpackage; this is the same
            // string getClazzImpl accepts for it.
            return "MdsStoreMenuBanner";
        } else if (clazz.equals(ZipCode.class)) {
            return "ZipCode";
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
        } else if (clazz.equals(Prefecture.class)) {
            return "Prefecture";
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
        } else if (clazz.equals(City.class)) {
            return "City";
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
            // A class that passes the check but is not one of the 48 throws rather than returning
            // a name.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports whether a class has a primary key. 18 of the 48 classes are listed, and every other
     * class, known or unknown, yields false without any check or exception. The test is
     * isAssignableFrom, not equality, so a proxy class of a listed model, or any other subclass of
     * one, also yields true.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class clazz) {
        // Examples: Store.class and the Store proxy class both give true, because each is
        // assignable to Store. StoreCheckDate.class gives false, since it appears nowhere in this
        // expression. ProductMenu.class gives false, while ProductGroupInfo.class gives true. The
        // || chain stops at the first true term, so the order of terms does not change the answer.
        return ZipCode.class.isAssignableFrom(clazz) || StoreSearchHistory.class.isAssignableFrom(clazz)
                || Store.class.isAssignableFrom(clazz) || ProductGroupInfo.class.isAssignableFrom(clazz)
                || ProductCollections.class.isAssignableFrom(clazz) || ProductChoices.class.isAssignableFrom(clazz)
                || ProductCategoryM.class.isAssignableFrom(clazz) || Prefecture.class.isAssignableFrom(clazz)
                || NutrientM.class.isAssignableFrom(clazz) || Notification.class.isAssignableFrom(clazz)
                || News.class.isAssignableFrom(clazz) || Favorite.class.isAssignableFrom(clazz)
                || CouponRedeemed.class.isAssignableFrom(clazz) || Coupon.class.isAssignableFrom(clazz)
                || CoachMark.class.isAssignableFrom(clazz) || City.class.isAssignableFrom(clazz)
                || AllergenM.class.isAssignableFrom(clazz) || AddProductCategoryM.class.isAssignableFrom(clazz);
    }

    /**
     * Returns false for each of the 48 classes, so no model class in this module is embedded. The
     * test is exact equality and there is no checkClass call. A proxy class or any class outside
     * the list reaches the throw rather than getting false.
     */
    @Override
    public boolean isEmbedded(Class clazz) {
        // MdsStoreMenuBanner is non-embedded like every other entry; each branch returns the same
        // constant.
        if (clazz.equals(MdsStoreMenuBanner.class)) {
            return false;
        } else if (clazz.equals(ZipCode.class)) {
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
        } else if (clazz.equals(Prefecture.class)) {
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
        } else if (clazz.equals(City.class)) {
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
            // Unlike hasPrimaryKeyImpl, which answers false for unknown classes, this method
            // throws for them.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a new proxy instance for a model class, bound to a given realm, row and column info.
     * The values are placed in the object context read from BaseRealm.objectContext, the matching
     * proxy is constructed with no arguments, and the context is cleared in a finally block on
     * every exit. The result is the new proxy, checked against clazz at run time.
     */
    @Override
    public RealmModel newInstance(Class clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List excludeFields) {
         // Fetched before the try, so the finally block always clears the same context object that
         // was filled.
         final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Filled before any proxy is constructed. The proxy constructors below take no
            // arguments and run while the context holds the realm, row, column info, default-value
            // flag and excluded fields.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Checked inside the try, so a failing check still reaches the finally and clears the
            // context.
            RealmProxyMediator.checkClass(clazz);

            if (clazz.equals(jp.co.ralnotra.android.model.mds.MdsStoreMenuBanner.class)) {
                // A new proxy is created on every call; clazz.cast confirms it is an instance of
                // the requested model class before it is returned.
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.ZipCode.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_ZipCodeRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.StoreSearchHistory.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.StoreCheckDate.class)) {
                return (RealmModel) clazz.cast(new jp_co_ralnotra_android_model_StoreCheckDateRealmProxy());
            } else if (clazz.equals(jp.co.ralnotra.android.model.Store.class)) {
                // For Store.class a new Store proxy is created while the context still holds the
                // row and column info passed in.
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
                // An unknown class throws after the context has been set; the finally below still
                // clears it.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, normal return or exception, so the values set above never
            // outlive this call.
            objectContext.clear();
        }
    }

    /**
     * Returns true unconditionally; nothing in this class reads the value.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

    /**
     * Never completes normally. For each of the 48 classes it throws the not-embedded exception,
     * which is consistent with isEmbedded returning false for all of them. Any other class gets
     * the missing-proxy exception. The class is taken as the superclass of realmObject, so the
     * method expects a proxy instance.
     */
    @Override
    public void updateEmbeddedObject(Realm realm, RealmModel unmanagedObject, RealmModel realmObject, Map cache, Set flags) {
        // Superclass with no instanceof test: for a managed Store proxy this is Store.class, which
        // then selects the Store branch below.
        Class clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(jp.co.ralnotra.android.model.mds.MdsStoreMenuBanner.class)) {
            // The message names the fully qualified class, unlike getSimpleClassNameImpl, which
            // gives only the bare name.
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.mds.MdsStoreMenuBanner");
        } else if (clazz.equals(jp.co.ralnotra.android.model.ZipCode.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ZipCode");
        } else if (clazz.equals(jp.co.ralnotra.android.model.StoreSearchHistory.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.StoreSearchHistory");
        } else if (clazz.equals(jp.co.ralnotra.android.model.StoreCheckDate.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.StoreCheckDate");
        } else if (clazz.equals(jp.co.ralnotra.android.model.Store.class)) {
            // A managed Store ends here and throws, so no embedded update is possible for Store.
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
            // Reached when the superclass is not one of the listed classes, for instance when
            // realmObject is not a proxy of this module's models.
            throw getMissingProxyClassException(clazz);
        }
    }

}
