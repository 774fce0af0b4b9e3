/*
 * Maps the AnnotationText model onto a Realm table made only of links: one list link and three
 * single-object links. It also moves instances between unmanaged Java objects, managed rows, JSON
 * input and depth-limited detached copies. Column keys are resolved once per schema into
 * AnnotationTextColumnInfo. Each proxy receives them through the thread's object context, which
 * createProxy fills and realm$injectObjectContext reads before the constructor ends the
 * construction phase. Accessors read and write links on the backing Row. The static copy, insert
 * and JSON methods walk the four link fields and recurse into the linked types' proxies. They pass
 * along an identity cache so that an object reached twice within one call chain maps to one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.ralnotra.android.model.AnnotationText;
import jp.co.ralnotra.android.model.AnnotationTextAllergen;
import jp.co.ralnotra.android.model.AnnotationTextCountryMaterial;
import jp.co.ralnotra.android.model.AnnotationTextNutrient;
import jp.co.ralnotra.android.model.AnnotationTextProductMenu;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass of AnnotationText whose fields live in a Realm row rather than in Java fields.
 * Every realmGet$/realmSet$ override goes through proxyState, which holds the realm, the row and
 * the construction flags for this instance.
 */
public class jp_co_ralnotra_android_model_AnnotationTextRealmProxy extends AnnotationText
        implements RealmObjectProxy, jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface {

    /**
     * Holds the native column keys of the four link columns of the "AnnotationText" table;
     * super(4) sizes the base class for exactly those four columns. The second constructor and the
     * copy overrides let a mutable or immutable snapshot be taken from an existing instance
     * without reading the schema again.
     */
    static final class AnnotationTextColumnInfo extends ColumnInfo {
        /**
         * These keys are only valid for the schema they were read from. Every accessor below
         * passes them straight to Row, OsList or Table calls, so a wrong key reads or writes the
         * wrong column.
         */
        long productMenuColKey;
        long countryMaterialColKey;
        long allergenColKey;
        long nutrientColKey;

        /**
         * Looks up each property by name in the "AnnotationText" object schema and stores the
         * returned key. The same string is passed as both the Java-side and the internal name
         * because they are identical here. The names must match the ones declared in
         * createExpectedObjectSchemaInfo.
         */
        AnnotationTextColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AnnotationText");
            this.productMenuColKey = addColumnDetails("product_menu", "product_menu", objectSchemaInfo);
            this.countryMaterialColKey = addColumnDetails("country_material", "country_material", objectSchemaInfo);
            this.allergenColKey = addColumnDetails("allergen", "allergen", objectSchemaInfo);
            this.nutrientColKey = addColumnDetails("nutrient", "nutrient", objectSchemaInfo);
        }

        /**
         * super(src, mutable) copies the base-class data, and copy(src, this) then copies the four
         * keys. Both steps are needed for a complete clone.
         */
        AnnotationTextColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Used by the base class when it needs a copy with a given mutability; it delegates to
            // the copying constructor.
            return new AnnotationTextColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument belongs to another model. Any
            // new column key added to this class also needs an assignment here, or copies will
            // lose it.
            AnnotationTextColumnInfo src = (AnnotationTextColumnInfo) rawSrc;
            AnnotationTextColumnInfo dst = (AnnotationTextColumnInfo) rawDst;
            dst.productMenuColKey = src.productMenuColKey;
            dst.countryMaterialColKey = src.countryMaterialColKey;
            dst.allergenColKey = src.allergenColKey;
            dst.nutrientColKey = src.nutrientColKey;
        }
    }

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo. The running
     * schema is expected to contain this description of the table.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 4 matches the four addPersistedLinkProperty calls below. The class name
        // "AnnotationText" is the same string used by getSimpleClassName, ClassNameHelper and the
        // column lookup.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AnnotationText", false, 4, 0);
        // product_menu is declared as a LIST of links to AnnotationTextProductMenu. The other
        // three properties are OBJECT links, meaning one nullable reference each, to the named
        // target tables.
        builder.addPersistedLinkProperty("", "product_menu", RealmFieldType.LIST, "AnnotationTextProductMenu");
        builder.addPersistedLinkProperty("", "country_material", RealmFieldType.OBJECT, "AnnotationTextCountryMaterial");
        builder.addPersistedLinkProperty("", "allergen", RealmFieldType.OBJECT, "AnnotationTextAllergen");
        builder.addPersistedLinkProperty("", "nutrient", RealmFieldType.OBJECT, "AnnotationTextNutrient");
        return builder.build();
    }


    // Heap version of class data
    private AnnotationTextColumnInfo columnInfo;
    /**
     * Has no initializer, so a value assigned during superclass construction is not overwritten
     * when this class's fields are initialized. It stays null until realm$injectObjectContext
     * runs, and every accessor dereferences it.
     */
    private ProxyState<AnnotationText> proxyState;
    /**
     * Lazily created wrapper around the native list column, built on the first
     * realmGet$product_menu. Later calls return the same RealmList instance, which reads the
     * native list rather than a snapshot.
     */
    private RealmList<AnnotationTextProductMenu> productMenuList;


    /**
     * proxyState is never assigned in this constructor, so realm$injectObjectContext must already
     * have run by the time this body executes; otherwise this line throws NullPointerException.
     * Marking construction finished switches every setter from the default-value path to the
     * normal write path.
     */
    jp_co_ralnotra_android_model_AnnotationTextRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded-field list from the
     * thread-local object context that createProxy fills just before construction. The early
     * return makes a second call a no-op, so the state from the first injection is kept.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so it only carries values when construction happens on the
        // thread that called realmObjectContext.set.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AnnotationTextColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AnnotationText>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the realm is still usable before touching the row. It then wraps the native list
     * for productMenuColKey in a RealmList typed to AnnotationTextProductMenu and caches it in
     * productMenuList.
     */
    @SuppressWarnings("unused")
    @Override
    public RealmList<AnnotationTextProductMenu> realmGet$product_menu() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (productMenuList != null) {
            return productMenuList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.productMenuColKey);
            productMenuList = new RealmList<AnnotationTextProductMenu>(AnnotationTextProductMenu.class, osList, proxyState.getRealm$realm());
            return productMenuList;
        }
    }

    /**
     * Has two phases. While the object is under construction, a value is ignored unless default
     * values are accepted and "product_menu" is not excluded, and unmanaged items are first copied
     * into the realm. Then, in both phases, the native list is rewritten from value. A null value
     * empties the stored list.
     */
    @SuppressWarnings("unused")
    @Override
    public void realmSet$product_menu(RealmList<AnnotationTextProductMenu> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("product_menu")) {
                return;
            }
            // Builds a new list so the caller's unmanaged list is left unchanged. Null and
            // already-managed items are kept as they are, and each unmanaged item is replaced by
            // its copyToRealm result. Example: [managed A, unmanaged B] becomes [A, managed copy
            // of B].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AnnotationTextProductMenu> original = value;
                value = new RealmList<AnnotationTextProductMenu>();
                for (AnnotationTextProductMenu item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached both after the construction block and for ordinary writes. The construction
        // block has no return, so default values are also written through this path.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.productMenuColKey);
        // Lists of equal length are overwritten element by element
        if (value != null && value.size() == modelList.size()) {
            // Example: the stored list holds 3 keys and value has 3 items, so positions 0, 1 and 2
            // are replaced with setRow. If value had 2 items instead, the else branch clears the
            // list and appends 2 keys.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AnnotationTextProductMenu linkedObject = value.get(i);
                // Each item is validated before its object key is read. An item that cannot be
                // linked from this row's realm fails here, before the native list changes at that
                // position.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow((int) i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Runs for a size mismatch and for null alike. For null, the list is left empty rather
            // than unchanged.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AnnotationTextProductMenu linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns null when the link column is empty. Otherwise it asks the realm for a proxy of the
     * linked AnnotationTextCountryMaterial row. It passes false for default values and no excluded
     * fields, so the returned proxy never writes defaults.
     */
    @SuppressWarnings("unused")
    @Override
    public AnnotationTextCountryMaterial realmGet$country_material() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.countryMaterialColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(AnnotationTextCountryMaterial.class, proxyState.getRow$realm().getLink(columnInfo.countryMaterialColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same two-phase structure as realmSet$product_menu, but for a single link. During
     * construction it honors the default-value and exclusion rules, copies an unmanaged value into
     * the realm, writes the link and returns. After construction it nullifies or sets the link on
     * the row.
     */
    @SuppressWarnings("unused")
    @Override
    public void realmSet$country_material(AnnotationTextCountryMaterial value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("country_material")) {
                return;
            }
            // copyToRealm turns an unmanaged value into a managed row so that it has an object key
            // to link to. A value that is already managed is linked as it is.
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.countryMaterialColKey);
                return;
            }
            proxyState.checkValidObject(value);
            // Writes through the table with the row's own key. The final true flags the write as a
            // default value, which distinguishes it from the post-construction setLink call below.
            row.getTable().setLink(columnInfo.countryMaterialColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        // Outside construction the realm is checked first. A null value clears the link instead of
        // being ignored.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.countryMaterialColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.countryMaterialColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Same lookup as realmGet$country_material, using allergenColKey and the
     * AnnotationTextAllergen class. An empty link yields null.
     */
    @SuppressWarnings("unused")
    @Override
    public AnnotationTextAllergen realmGet$allergen() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.allergenColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(AnnotationTextAllergen.class, proxyState.getRow$realm().getLink(columnInfo.allergenColKey), false, Collections.<String>emptyList());
    }

    /**
     * Follows the realmSet$country_material pattern on allergenColKey. Construction-time writes
     * honor the default-value and "allergen" exclusion rules and are flagged as defaults. Later
     * writes set or nullify the link after checking the realm.
     */
    @SuppressWarnings("unused")
    @Override
    public void realmSet$allergen(AnnotationTextAllergen value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("allergen")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                // An unmanaged allergen is stored as a new managed row before linking. The local
                // value then refers to that managed copy, not the caller's object.
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.allergenColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.allergenColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.allergenColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.allergenColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Same lookup as the other single-link getters, using nutrientColKey and the
     * AnnotationTextNutrient class. An empty link yields null.
     */
    @SuppressWarnings("unused")
    @Override
    public AnnotationTextNutrient realmGet$nutrient() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.nutrientColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(AnnotationTextNutrient.class, proxyState.getRow$realm().getLink(columnInfo.nutrientColKey), false, Collections.<String>emptyList());
    }

    /**
     * Follows the realmSet$country_material pattern on nutrientColKey. A null value clears the
     * link in both phases, and a non-null value must be valid for this realm before its key is
     * written.
     */
    @SuppressWarnings("unused")
    @Override
    public void realmSet$nutrient(AnnotationTextNutrient value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("nutrient")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.nutrientColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.nutrientColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.nutrientColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.nutrientColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Fills the thread's object context so that the constructor, through
     * realm$injectObjectContext, picks up this realm, row and column info. It then clears the
     * context so a later construction on the same thread does not inherit this row. Passing false
     * for default values means setters called during construction return without writing.
     */
    static jp_co_ralnotra_android_model_AnnotationTextRealmProxy createProxy(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        realmObjectContext.set(realm, row, realm.getSchema().getColumnInfo(AnnotationText.class), false, Collections.<String>emptyList());
        final jp_co_ralnotra_android_model_AnnotationTextRealmProxy obj = new jp_co_ralnotra_android_model_AnnotationTextRealmProxy();
        realmObjectContext.clear();

        return obj;
    }

    /**
     * Creates a new row for newObject and registers its proxy in cache before any links are
     * copied. Each link is then copied: the list item by item, and the three single links one at a
     * time. A target already in cache is reused; any other target is delegated to that type's
     * copyOrUpdate. The unused columnInfo parameter is kept for signature uniformity.
     */
    public static AnnotationText copy(Realm realm, AnnotationTextColumnInfo columnInfo, AnnotationText newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> ignoreFlags) {
        // A source object already copied earlier in this call chain returns its earlier copy. An
        // object reached twice therefore still produces one row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AnnotationText) cachedRealmObject;
        }

        final Table table = realm.getTable(AnnotationText.class);
        // The builder only creates the row here. This table has no plain value columns, so all
        // content is written afterwards through the proxy's link setters.
        OsObjectBuilder builder = new OsObjectBuilder(table, ignoreFlags);
        // Cache the new object before copying its links so cyclic references resolve to it
        Row row = builder.createNewObject();
        jp_co_ralnotra_android_model_AnnotationTextRealmProxy realmObjectCopy = createProxy(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<AnnotationTextProductMenu> product_menuList = newObject.realmGet$product_menu();
        if (product_menuList != null) {
            RealmList<AnnotationTextProductMenu> product_menuRealmList = realmObjectCopy.realmGet$product_menu();
            // The copy's list is cleared first so it ends up holding exactly the source items in
            // source order.
            product_menuRealmList.clear();
            for (int i = 0; i < product_menuList.size(); i++) {
                AnnotationTextProductMenu item = product_menuList.get(i);
                AnnotationTextProductMenu cacheitem = (AnnotationTextProductMenu) cache.get(item);
                if (cacheitem != null) {
                    product_menuRealmList.add(cacheitem);
                } else {
                    // Passes the same update flag, cache and ignoreFlags down, so objects nested
                    // under a product menu share this cache and are also created at most once.
                    product_menuRealmList.add(jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.AnnotationTextProductMenuColumnInfo) realm.getSchema().getColumnInfo(AnnotationTextProductMenu.class), item, update, cache, ignoreFlags));
                }
            }
        }

        AnnotationTextCountryMaterial country_materialObj = newObject.realmGet$country_material();
        if (country_materialObj == null) {
            // A null source link is written explicitly as null through the setter, which nullifies
            // the column on the new row.
            realmObjectCopy.realmSet$country_material(null);
        } else {
            AnnotationTextCountryMaterial cachecountry_material = (AnnotationTextCountryMaterial) cache.get(country_materialObj);
            if (cachecountry_material != null) {
                realmObjectCopy.realmSet$country_material(cachecountry_material);
            } else {
                // Delegates to the AnnotationTextCountryMaterial proxy with the shared cache. The
                // returned managed object is what gets linked.
                realmObjectCopy.realmSet$country_material(jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.AnnotationTextCountryMaterialColumnInfo) realm.getSchema().getColumnInfo(AnnotationTextCountryMaterial.class), country_materialObj, update, cache, ignoreFlags));
            }
        }

        AnnotationTextAllergen allergenObj = newObject.realmGet$allergen();
        if (allergenObj == null) {
            // Handled like country_material: an explicit null, a cached copy, or a delegated
            // copyOrUpdate of AnnotationTextAllergen.
            realmObjectCopy.realmSet$allergen(null);
        } else {
            AnnotationTextAllergen cacheallergen = (AnnotationTextAllergen) cache.get(allergenObj);
            if (cacheallergen != null) {
                realmObjectCopy.realmSet$allergen(cacheallergen);
            } else {
                realmObjectCopy.realmSet$allergen(jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.AnnotationTextAllergenColumnInfo) realm.getSchema().getColumnInfo(AnnotationTextAllergen.class), allergenObj, update, cache, ignoreFlags));
            }
        }

        AnnotationTextNutrient nutrientObj = newObject.realmGet$nutrient();
        if (nutrientObj == null) {
            // Handled the same way for nutrient, with AnnotationTextNutrient's proxy doing the
            // nested copy.
            realmObjectCopy.realmSet$nutrient(null);
        } else {
            AnnotationTextNutrient cachenutrient = (AnnotationTextNutrient) cache.get(nutrientObj);
            if (cachenutrient != null) {
                realmObjectCopy.realmSet$nutrient(cachenutrient);
            } else {
                realmObjectCopy.realmSet$nutrient(jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.AnnotationTextNutrientColumnInfo) realm.getSchema().getColumnInfo(AnnotationTextNutrient.class), nutrientObj, update, cache, ignoreFlags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Returns a live managed object from a realm at the same path unchanged; no copy is made. An
     * object owned by another thread throws. Otherwise the cache is consulted and, on a miss, copy
     * runs. Frozen objects skip the first check and are always copied. Example: a managed object
     * from a realm at a different path on this thread reaches copy.
     */
    public static AnnotationText copyOrUpdate(Realm realm, AnnotationTextColumnInfo columnInfo, AnnotationText object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> ignoreFlags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // is rejected even when the path matches.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Catches objects already copied earlier in the same copy call chain, for instance through
        // a shared link.
        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (AnnotationText) realmObject;
        }

        return copy(realm, columnInfo, object, update, cache, ignoreFlags);
    }

    /**
     * Builds an unmanaged copy that follows links up to maxDepth. Past maxDepth, or for null
     * input, it returns null. With maxDepth 0, the root's product_menu is set to null, and each
     * single-link call is made at depth 1, which exceeds 0. cache maps each managed object to its
     * unmanaged copy and the smallest depth at which it was filled.
     */
    public static AnnotationText createDetachedCopy(AnnotationText realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        AnnotationText unmanagedObject;
        // First visit: the new unmanaged object is cached right away, so cycles back to this
        // object return it instead of recursing forever.
        if (cachedObject == null) {
            unmanagedObject = new AnnotationText();
            cache.put(realmObject, new CacheData(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.minDepth) {
            return (AnnotationText) cachedObject.object;
        } else {
            // Reached again at a shallower depth, the same instance is reused and refilled with
            // the larger remaining budget. Example: first filled at depth 3, now reached at depth
            // 1, so minDepth becomes 1 and its links are copied again further down.
            unmanagedObject = (AnnotationText) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm)((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of product_menu
        if (currentDepth == maxDepth) {
            // At the depth limit the list field is set to null rather than to an empty list.
            unmanagedObject.realmSet$product_menu(null);
        } else {
            RealmList<AnnotationTextProductMenu> managedproduct_menuList = realmObject.realmGet$product_menu();
            RealmList<AnnotationTextProductMenu> unmanagedproduct_menuList = new RealmList<AnnotationTextProductMenu>();
            unmanagedObject.realmSet$product_menu(unmanagedproduct_menuList);
            // Each list item is copied one level deeper than this object, through the item type's
            // own createDetachedCopy with the shared cache.
            int nextDepth = currentDepth + 1;
            int size = managedproduct_menuList.size();
            for (int i = 0; i < size; i++) {
                AnnotationTextProductMenu item = managedproduct_menuList.get(i);
                AnnotationTextProductMenu unmanagedCopy = jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedproduct_menuList.add(unmanagedCopy);
            }
        }

        // Deep copy of country_material
        unmanagedObject.realmSet$country_material(jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.createDetachedCopy(realmObject.realmGet$country_material(), currentDepth + 1, maxDepth, cache));

        // Deep copy of allergen
        unmanagedObject.realmSet$allergen(jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.createDetachedCopy(realmObject.realmGet$allergen(), currentDepth + 1, maxDepth, cache));

        // Deep copy of nutrient
        unmanagedObject.realmSet$nutrient(jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.createDetachedCopy(realmObject.realmGet$nutrient(), currentDepth + 1, maxDepth, cache));

        // Returns the same instance that is stored in cache. Later visits within this traversal
        // therefore see the filled object.
        return unmanagedObject;
    }

    /**
     * Creates a new managed AnnotationText from a JSON object. Every key present in the JSON is
     * excluded from default values. The object is then created, and each present key is applied:
     * an explicit JSON null clears the list or link, and an object or array is turned into linked
     * rows by the target type's own createOrUpdateUsingJsonObject. Example: {"allergen":null}
     * excludes only "allergen" and clears that link, while absent keys keep whatever defaults the
     * construction wrote.
     */
    public static AnnotationText createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 4 covers the four link keys, the most that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("product_menu")) {
            excludeFields.add("product_menu");
        }
        if (json.has("country_material")) {
            excludeFields.add("country_material");
        }
        if (json.has("allergen")) {
            excludeFields.add("allergen");
        }
        if (json.has("nutrient")) {
            excludeFields.add("nutrient");
        }
        // true accepts default values from construction, except for the fields listed in
        // excludeFields, which are about to be set from JSON.
        AnnotationText obj = realm.createObjectInternal(AnnotationText.class, true, excludeFields);
        if (json.has("product_menu")) {
            if (json.isNull("product_menu")) {
                ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) obj).realmSet$product_menu(null);
            } else {
                ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) obj).realmGet$product_menu().clear();
                // The list was cleared just before this line, so the stored list ends up holding
                // exactly the array elements in array order. Each element must be a JSON object,
                // since getJSONObject is used.
                JSONArray array = json.getJSONArray("product_menu");
                for (int i = 0; i < array.length(); i++) {
                    AnnotationTextProductMenu item = jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) obj).realmGet$product_menu().add(item);
                }
            }
        }
        if (json.has("country_material")) {
            if (json.isNull("country_material")) {
                ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) obj).realmSet$country_material(null);
            } else {
                // The nested object is created or updated with the same update flag, then linked
                // through the managed setter.
                AnnotationTextCountryMaterial countryMaterialObj = jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("country_material"), update);
                ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) obj).realmSet$country_material(countryMaterialObj);
            }
        }
        if (json.has("allergen")) {
            if (json.isNull("allergen")) {
                ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) obj).realmSet$allergen(null);
            } else {
                // Same pattern for allergen. A JSON value that is present but not an object makes
                // getJSONObject throw JSONException.
                AnnotationTextAllergen allergenObj = jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("allergen"), update);
                ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) obj).realmSet$allergen(allergenObj);
            }
        }
        if (json.has("nutrient")) {
            if (json.isNull("nutrient")) {
                ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) obj).realmSet$nutrient(null);
            } else {
                // Same pattern for nutrient, delegating to the AnnotationTextNutrient proxy.
                AnnotationTextNutrient nutrientObj = jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("nutrient"), update);
                ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) obj).realmSet$nutrient(nutrientObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a streaming reader into a new unmanaged AnnotationText, then
     * stores it with copyToRealm and returns the managed result. Keys may arrive in any order, and
     * unrecognized names are skipped. Repeated keys are all processed, so the last occurrence
     * wins.
     */
    @TargetApi(11)
    public static AnnotationText createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        AnnotationText obj = new AnnotationText();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("product_menu")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A JSON null token still has to be consumed with skipValue. Otherwise the
                    // next nextName call would find a value where it expects a name.
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) obj).realmSet$product_menu(null);
                } else {
                    ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) obj).realmSet$product_menu(new RealmList<AnnotationTextProductMenu>());
                    // A fresh list is installed just before this point, so array items are
                    // appended to an empty list. The nested reader call consumes one whole element
                    // per iteration, and endArray closes the array.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AnnotationTextProductMenu item = jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.createUsingJsonStream(realm, reader);
                        ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) obj).realmGet$product_menu().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("country_material")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) obj).realmSet$country_material(null);
                } else {
                    // The nested proxy reads the whole nested object from the same reader, leaving
                    // it positioned at the next key of this object.
                    AnnotationTextCountryMaterial countryMaterialObj = jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.createUsingJsonStream(realm, reader);
                    ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) obj).realmSet$country_material(countryMaterialObj);
                }
            } else if (name.equals("allergen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) obj).realmSet$allergen(null);
                } else {
                    AnnotationTextAllergen allergenObj = jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.createUsingJsonStream(realm, reader);
                    ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) obj).realmSet$allergen(allergenObj);
                }
            } else if (name.equals("nutrient")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) obj).realmSet$nutrient(null);
                } else {
                    AnnotationTextNutrient nutrientObj = jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.createUsingJsonStream(realm, reader);
                    ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) obj).realmSet$nutrient(nutrientObj);
                }
            } else {
                // Values of unknown keys are skipped whole, including nested objects or arrays, so
                // parsing stays aligned.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Only now does the object enter the realm. copyToRealm walks the links, so nested items
        // read above are linked through the cache-aware copy path.
        return realm.copyToRealm(obj);
    }

    /**
     * Writes one object and everything it links to as new rows, and returns the object key. A live
     * managed object from a realm at the same path is not inserted again; its existing key is
     * returned. Null links are skipped, so they keep the new row's initial state. Linked objects
     * already in cache reuse their recorded key.
     */
    public static long insert(Realm realm, AnnotationText object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AnnotationText.class);
        // The raw table pointer is fetched once and reused for each nativeSetLink call below.
        long tableNativePtr = table.getNativePtr();
        AnnotationTextColumnInfo columnInfo = (AnnotationTextColumnInfo) realm.getSchema().getColumnInfo(AnnotationText.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the links are written. A link chain that leads back to this
        // object then reuses this key instead of creating a second row.
        cache.put(object, objKey);
        RealmList<AnnotationTextProductMenu> product_menuList = ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) object).realmGet$product_menu();
        if (product_menuList != null) {
            // Wraps the new row's list column, and each addRow appends one key in source order.
            // Example: a source list [X, X] appends X's key twice, because the second lookup hits
            // the cache.
            OsList product_menuOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.productMenuColKey);
            for (AnnotationTextProductMenu product_menuItem : product_menuList) {
                Long cacheItemIndexproduct_menu = cache.get(product_menuItem);
                if (cacheItemIndexproduct_menu == null) {
                    cacheItemIndexproduct_menu = jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.insert(realm, product_menuItem, cache);
                }
                product_menuOsList.addRow(cacheItemIndexproduct_menu);
            }
        }

        AnnotationTextCountryMaterial country_materialObj = ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) object).realmGet$country_material();
        if (country_materialObj != null) {
            Long cacheItemIndexcountry_material = cache.get(country_materialObj);
            if (cacheItemIndexcountry_material == null) {
                cacheItemIndexcountry_material = jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.insert(realm, country_materialObj, cache);
            }
            // The final false marks this as an ordinary write, not a default value. The target key
            // came either from the cache or from a fresh recursive insert.
            Table.nativeSetLink(tableNativePtr, columnInfo.countryMaterialColKey, objKey, cacheItemIndexcountry_material, false);
        }

        AnnotationTextAllergen allergenObj = ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) object).realmGet$allergen();
        if (allergenObj != null) {
            Long cacheItemIndexallergen = cache.get(allergenObj);
            if (cacheItemIndexallergen == null) {
                cacheItemIndexallergen = jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.insert(realm, allergenObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.allergenColKey, objKey, cacheItemIndexallergen, false);
        }

        AnnotationTextNutrient nutrientObj = ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) object).realmGet$nutrient();
        if (nutrientObj != null) {
            Long cacheItemIndexnutrient = cache.get(nutrientObj);
            if (cacheItemIndexnutrient == null) {
                cacheItemIndexnutrient = jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.insert(realm, nutrientObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.nutrientColKey, objKey, cacheItemIndexnutrient, false);
        }

        return objKey;
    }

    /**
     * Batch form of insert. The table, pointer and column info are looked up once for all objects.
     * Objects already in cache are skipped. A live managed object from a realm at the same path
     * has its existing key recorded and gets no new row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AnnotationText.class);
        long tableNativePtr = table.getNativePtr();
        AnnotationTextColumnInfo columnInfo = (AnnotationTextColumnInfo) realm.getSchema().getColumnInfo(AnnotationText.class);
        AnnotationText object = null;
        while (objects.hasNext()) {
            object = (AnnotationText) objects.next();
            // A duplicate in the iterator, or an object already inserted as someone's link, is
            // skipped here, so each object gets at most one row per shared cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        // continue moves to the next object without touching links, since the
                        // managed row already has its own.
                        continue;
                    }
                }
                // Same per-object steps as the single-object insert: create a row, cache its key,
                // then append list keys and set the non-null links.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                RealmList<AnnotationTextProductMenu> product_menuList = ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) object).realmGet$product_menu();
                if (product_menuList != null) {
                    OsList product_menuOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.productMenuColKey);
                    for (AnnotationTextProductMenu product_menuItem : product_menuList) {
                        Long cacheItemIndexproduct_menu = cache.get(product_menuItem);
                        if (cacheItemIndexproduct_menu == null) {
                            cacheItemIndexproduct_menu = jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.insert(realm, product_menuItem, cache);
                        }
                        product_menuOsList.addRow(cacheItemIndexproduct_menu);
                    }
                }

                AnnotationTextCountryMaterial country_materialObj = ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) object).realmGet$country_material();
                if (country_materialObj != null) {
                    Long cacheItemIndexcountry_material = cache.get(country_materialObj);
                    if (cacheItemIndexcountry_material == null) {
                        cacheItemIndexcountry_material = jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.insert(realm, country_materialObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.countryMaterialColKey, objKey, cacheItemIndexcountry_material, false);
                }

                AnnotationTextAllergen allergenObj = ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) object).realmGet$allergen();
                if (allergenObj != null) {
                    Long cacheItemIndexallergen = cache.get(allergenObj);
                    if (cacheItemIndexallergen == null) {
                        cacheItemIndexallergen = jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.insert(realm, allergenObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.allergenColKey, objKey, cacheItemIndexallergen, false);
                }

                AnnotationTextNutrient nutrientObj = ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) object).realmGet$nutrient();
                if (nutrientObj != null) {
                    Long cacheItemIndexnutrient = cache.get(nutrientObj);
                    if (cacheItemIndexnutrient == null) {
                        cacheItemIndexnutrient = jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.insert(realm, nutrientObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.nutrientColKey, objKey, cacheItemIndexnutrient, false);
                }

            }
        }
    }

    /**
     * Like insert, but uses insertOrUpdate for linked objects and writes every link column
     * explicitly. A null single link is nullified, and the list is either overwritten position by
     * position or cleared and refilled. It returns the key of the row written, or the existing key
     * for a live managed object from a realm at the same path.
     */
    public static long insertOrUpdate(Realm realm, AnnotationText object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AnnotationText.class);
        long tableNativePtr = table.getNativePtr();
        AnnotationTextColumnInfo columnInfo = (AnnotationTextColumnInfo) realm.getSchema().getColumnInfo(AnnotationText.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        // The native list is wrapped before the source list is read so that its current size can
        // be compared with the source size.
        OsList product_menuOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.productMenuColKey);
        RealmList<AnnotationTextProductMenu> product_menuList = ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) object).realmGet$product_menu();
        // Example: native list of size 2 and source of size 2, so setRow replaces positions 0 and
        // 1. A source of size 3 clears the list and appends 3 keys. A null source leaves the list
        // empty.
        if (product_menuList != null && product_menuList.size() == product_menuOsList.size()) {
            // Replace all values in the list
            int objects = product_menuList.size();
            for (int i = 0; i < objects; i++) {
                AnnotationTextProductMenu product_menuItem = product_menuList.get(i);
                Long cacheItemIndexproduct_menu = cache.get(product_menuItem);
                if (cacheItemIndexproduct_menu == null) {
                    cacheItemIndexproduct_menu = jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.insertOrUpdate(realm, product_menuItem, cache);
                }
                product_menuOsList.setRow(i, cacheItemIndexproduct_menu);
            }
        } else {
            // Remove all current items
            product_menuOsList.removeAll();
            if (product_menuList != null) {
                // Add all the new values
                for (AnnotationTextProductMenu product_menuItem : product_menuList) {
                    Long cacheItemIndexproduct_menu = cache.get(product_menuItem);
                    if (cacheItemIndexproduct_menu == null) {
                        cacheItemIndexproduct_menu = jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.insertOrUpdate(realm, product_menuItem, cache);
                    }
                    product_menuOsList.addRow(cacheItemIndexproduct_menu);
                }
            }
        }

        AnnotationTextCountryMaterial country_materialObj = ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) object).realmGet$country_material();
        if (country_materialObj != null) {
            Long cacheItemIndexcountry_material = cache.get(country_materialObj);
            if (cacheItemIndexcountry_material == null) {
                cacheItemIndexcountry_material = jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.insertOrUpdate(realm, country_materialObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.countryMaterialColKey, objKey, cacheItemIndexcountry_material, false);
        } else {
            // Unlike insert, a null link is written out as null instead of being left untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.countryMaterialColKey, objKey);
        }

        AnnotationTextAllergen allergenObj = ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) object).realmGet$allergen();
        if (allergenObj != null) {
            Long cacheItemIndexallergen = cache.get(allergenObj);
            if (cacheItemIndexallergen == null) {
                cacheItemIndexallergen = jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.insertOrUpdate(realm, allergenObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.allergenColKey, objKey, cacheItemIndexallergen, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.allergenColKey, objKey);
        }

        AnnotationTextNutrient nutrientObj = ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) object).realmGet$nutrient();
        if (nutrientObj != null) {
            Long cacheItemIndexnutrient = cache.get(nutrientObj);
            if (cacheItemIndexnutrient == null) {
                cacheItemIndexnutrient = jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.insertOrUpdate(realm, nutrientObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.nutrientColKey, objKey, cacheItemIndexnutrient, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.nutrientColKey, objKey);
        }

        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, sharing one table lookup and one cache across all objects. The
     * cache and same-realm checks come first, and each remaining object gets a row whose list and
     * three links are written as in the single-object form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AnnotationText.class);
        long tableNativePtr = table.getNativePtr();
        AnnotationTextColumnInfo columnInfo = (AnnotationTextColumnInfo) realm.getSchema().getColumnInfo(AnnotationText.class);
        AnnotationText object = null;
        while (objects.hasNext()) {
            object = (AnnotationText) objects.next();
            // Objects already present in cache, whether earlier in the iterator or as links of
            // earlier objects, are not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                OsList product_menuOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.productMenuColKey);
                RealmList<AnnotationTextProductMenu> product_menuList = ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) object).realmGet$product_menu();
                // The same size comparison as the single-object form picks between
                // position-by-position replacement and clear-and-append.
                if (product_menuList != null && product_menuList.size() == product_menuOsList.size()) {
                    // Replace all values in the list
                    int objectsSize = product_menuList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        AnnotationTextProductMenu product_menuItem = product_menuList.get(i);
                        Long cacheItemIndexproduct_menu = cache.get(product_menuItem);
                        if (cacheItemIndexproduct_menu == null) {
                            cacheItemIndexproduct_menu = jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.insertOrUpdate(realm, product_menuItem, cache);
                        }
                        product_menuOsList.setRow(i, cacheItemIndexproduct_menu);
                    }
                } else {
                    // Remove all current items
                    product_menuOsList.removeAll();
                    if (product_menuList != null) {
                        // Add all the new values
                        for (AnnotationTextProductMenu product_menuItem : product_menuList) {
                            Long cacheItemIndexproduct_menu = cache.get(product_menuItem);
                            if (cacheItemIndexproduct_menu == null) {
                                cacheItemIndexproduct_menu = jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxy.insertOrUpdate(realm, product_menuItem, cache);
                            }
                            product_menuOsList.addRow(cacheItemIndexproduct_menu);
                        }
                    }
                }

                AnnotationTextCountryMaterial country_materialObj = ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) object).realmGet$country_material();
                if (country_materialObj != null) {
                    Long cacheItemIndexcountry_material = cache.get(country_materialObj);
                    if (cacheItemIndexcountry_material == null) {
                        cacheItemIndexcountry_material = jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxy.insertOrUpdate(realm, country_materialObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.countryMaterialColKey, objKey, cacheItemIndexcountry_material, false);
                } else {
                    // An absent country_material is stored as an explicit null link on the row.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.countryMaterialColKey, objKey);
                }

                AnnotationTextAllergen allergenObj = ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) object).realmGet$allergen();
                if (allergenObj != null) {
                    Long cacheItemIndexallergen = cache.get(allergenObj);
                    if (cacheItemIndexallergen == null) {
                        cacheItemIndexallergen = jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxy.insertOrUpdate(realm, allergenObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.allergenColKey, objKey, cacheItemIndexallergen, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.allergenColKey, objKey);
                }

                AnnotationTextNutrient nutrientObj = ((jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface) object).realmGet$nutrient();
                if (nutrientObj != null) {
                    Long cacheItemIndexnutrient = cache.get(nutrientObj);
                    if (cacheItemIndexnutrient == null) {
                        cacheItemIndexnutrient = jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxy.insertOrUpdate(realm, nutrientObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.nutrientColKey, objKey, cacheItemIndexnutrient, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.nutrientColKey, objKey);
                }

            }
        }
    }

    /**
     * Exposes this proxy's state to other code. The setters and copy methods in this class read
     * linked objects' rows through it to get their object keys.
     */
    @SuppressWarnings("cast")
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return (ProxyState<?>) proxyState;
    }

    /**
     * Returns the schema description built once at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column info by resolving the four property names against the given schema.
     */
    public static AnnotationTextColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AnnotationTextColumnInfo(schemaInfo);
    }

    /**
     * The table's class name, the same string used in the schema builder and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "AnnotationText";
    }

    /**
     * Returns "Invalid object" for a proxy that is no longer valid. Otherwise it lists the list's
     * size and, for each single link, only the target type name or "null". Linked contents are
     * never printed, so cyclic links cannot recurse. Example: "AnnotationText =
     * proxy[{product_menu:RealmList<AnnotationTextProductMenu>[2]},{country_material:null},{allergen:null},{nutrient:AnnotationTextNutrient}]".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AnnotationText = proxy[");
        stringBuilder.append("{product_menu:");
        stringBuilder.append("RealmList<AnnotationTextProductMenu>[").append(realmGet$product_menu().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country_material:");
        stringBuilder.append(realmGet$country_material() != null ? "AnnotationTextCountryMaterial" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allergen:");
        stringBuilder.append(realmGet$allergen() != null ? "AnnotationTextAllergen" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nutrient:");
        stringBuilder.append(realmGet$nutrient() != null ? "AnnotationTextNutrient" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the realm path, table name and object key, which are the same three values
        // equals requires to match. Equal proxies therefore hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Uses the usual 17/31 accumulation; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high and low halves. Example: key 5 has a
        // zero high half, so it contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are the same class, come from realms with the same path,
     * frozen state and version ID, and point at the same table and object key. Example: two
     * proxies for one row, read at different realm versions, are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        jp_co_ralnotra_android_model_AnnotationTextRealmProxy aAnnotationText = (jp_co_ralnotra_android_model_AnnotationTextRealmProxy)o;

        BaseRealm otherRealm = aAnnotationText.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String otherRealmPath = otherRealm.getPath();
        String thisRealmPath = thisRealm.getPath();
        if (otherRealmPath == null ? thisRealmPath != null : !otherRealmPath.equals(thisRealmPath)) return false;
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        // The version check makes proxies taken at different snapshots of the same data compare
        // unequal, even when they point at the same row.
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAnnotationText.proxyState.getRow$realm().getTable().getName();

        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Object keys are compared last, after the cheaper realm and table checks have passed.
        if (proxyState.getRow$realm().getObjectKey() != aAnnotationText.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal table name as a compile-time constant. It must stay equal to the name
     * used when building the schema.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AnnotationText";
    }
}
