/*
 * Maps the Prefecture model onto a Realm table row. A proxy subclass reads and writes columns
 * through a ProxyState that holds the realm and the row. Column keys are resolved once into
 * PrefectureColumnInfo. Static helpers cover four jobs: copying a plain Prefecture into a realm
 * (copyOrUpdate, which hands off to copy or update), bulk insert and insertOrUpdate that write
 * straight to the native table by object key, detaching a managed object into plain objects down
 * to a depth, and building objects from JSON. Each City in the cities link list is handed to the
 * City proxy's matching helper with the same identity cache, so shared or cyclic references are
 * written once. Proxies built here are created only while BaseRealm.objectContext holds their
 * realm, row and column info, and that context is cleared right after.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

import jp.co.ralnotra.android.model.City;
import jp.co.ralnotra.android.model.Prefecture;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class jp_co_ralnotra_android_model_PrefectureRealmProxy extends Prefecture
    implements RealmObjectProxy, jp_co_ralnotra_android_model_PrefectureRealmProxyInterface {

    /**
     * Holds the column key for each of the four persisted fields. Each key is looked up by its
     * name in the schema's "Prefecture" object info and kept as a long for the row and table calls
     * below.
     */
    static final class PrefectureColumnInfo extends ColumnInfo {
        long codeIndex;
        long nameIndex;
        long citiesIndex;
        long tagIndex;

        PrefectureColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 passed to the base class must match the number of addColumnDetails calls that
            // follow.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Prefecture");
            this.codeIndex = addColumnDetails("code", "code", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.citiesIndex = addColumnDetails("cities", "cities", objectSchemaInfo);
            this.tagIndex = addColumnDetails("tag", "tag", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info with the given mutability; copy(src, this) then
         * fills in the four keys.
         */
        PrefectureColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PrefectureColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PrefectureColumnInfo src = (PrefectureColumnInfo) rawSrc;
            final PrefectureColumnInfo dst = (PrefectureColumnInfo) rawDst;
            dst.codeIndex = src.codeIndex;
            dst.nameIndex = src.nameIndex;
            dst.citiesIndex = src.citiesIndex;
            dst.tagIndex = src.tagIndex;
        }
    }

    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext. Every getter and setter reads its column keys from
     * here.
     */
    private PrefectureColumnInfo columnInfo;
    private ProxyState<Prefecture> proxyState;
    /**
     * The RealmList wrapper for cities is created on the first read and reused for the life of
     * this proxy.
     */
    private RealmList<City> citiesCache;

    @SuppressWarnings("unused")
    public static final class ClassNameHelper {
        /**
         * Internal class name; it matches the "Prefecture" name used in the schema lookups below.
         */
        public static final String INTERNAL_CLASS_NAME = "Prefecture";
    }

    /**
     * proxyState must already be non-null when this body runs, which means
     * realm$injectObjectContext has run against a prepared thread-local context. Callers in this
     * class set that context before construction and clear it afterwards.
     */
    jp_co_ralnotra_android_model_PrefectureRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded-field list from the
     * thread-local context into a new ProxyState. A second call returns at once, so an injected
     * proxy is never rebound to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PrefectureColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Prefecture>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int realmGet$code() {
        // The realm is validated before the row is touched, the same as in every other accessor
        // here.
        proxyState.getRealm$realm().checkIfValid();
        // The column is read as a long and narrowed to int. Every value this class writes comes
        // from the int getter or json.getInt, so the narrowing returns the stored value.
        return (int) proxyState.getRow$realm().getLong(columnInfo.codeIndex);
    }

    @Override
    public void realmSet$code(int value) {
        // While the proxy is under construction the primary key was already fixed when the row was
        // created, so the call does nothing.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key property, and we shouldn't allow to set it if the object is managed by a realm and
        // it's already a part of that realm.
        proxyState.getRealm$realm().checkIfValid();
        // After construction, any assignment throws, even one that repeats the current value.
        throw new io.realm.exceptions.RealmException("Primary key field 'code' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // During construction a value is written only if the context accepts default values;
            // otherwise the call is a no-op.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            // Writes through the table by object key with the trailing flag set to true, unlike
            // the plain row write used after construction.
            row.getTable().setString(columnInfo.nameIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // name is required by the schema, so null is rejected both during and after construction.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    @Override
    public RealmList<City> realmGet$cities() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (citiesCache != null) {
            return citiesCache;
        } else {
            // On the first read the native link list for the cities column is wrapped with this
            // realm and cached for later calls.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.citiesIndex);
            citiesCache = new RealmList<City>(City.class, osList, proxyState.getRealm$realm());
            return citiesCache;
        }
    }

    @Override
    public void realmSet$cities(RealmList<City> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when cities is in the excluded fields. createOrUpdateUsingJsonObject adds it
            // there when the JSON carries cities, so only the JSON value is applied.
            if (proxyState.getExcludeFields$realm().contains("cities")) {
                return;
            }
            // An unmanaged list is rebuilt: null and already-managed items are kept as they are,
            // and every other City is stored with copyToRealmOrUpdate first, because only managed
            // objects have a row key to link to.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<City> original = value;
                value = new RealmList<City>();
                for (City item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.citiesIndex);
        // When the new size equals the stored size, links are overwritten in place by index;
        // otherwise the list is emptied and refilled. Example: stored 3 with new 3 gives three
        // setRow calls; stored 3 with new 2 gives removeAll then two addRow calls. A null value
        // counts as size 0: an empty stored list is left as it is, and a non-empty one is emptied.
        int objects = (value != null) ? value.size() : 0;
        if (objects == modelList.size()) {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each item must pass checkValidObject before its object key is read from its own
                // proxy state. The cast assumes the item is a managed proxy.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }
        modelList.removeAll();
        if (value == null) {
            return;
        }
        objects = value.size();
        for (int i = 0; i < objects; i++) {
            RealmModel linkedObject = value.get(i);
            proxyState.checkValidObject(linkedObject);
            modelList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public String realmGet$tag() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tagIndex);
    }

    @Override
    public void realmSet$tag(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            // tag is optional in the schema, so null is stored as a null cell instead of being
            // rejected.
            if (value == null) {
                row.getTable().setNull(columnInfo.tagIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tagIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tagIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tagIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 4 matches the four properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Prefecture", false, 4, 0);
        // code is the primary key and required. Lookups in copyOrUpdate, insert and the JSON paths
        // search this column.
        builder.addPersistedProperty("", "code", RealmFieldType.INTEGER, Property.PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
        builder.addPersistedLinkProperty("", "cities", RealmFieldType.LIST, "City");
        // tag is the only optional column, which matches the null handling in realmSet$tag.
        builder.addPersistedProperty("", "tag", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static PrefectureColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PrefectureColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Prefecture";
    }

    /**
     * Wraps an existing row in a new proxy by loading the thread-local context for the constructor
     * and clearing it once the proxy exists.
     */
    static jp_co_ralnotra_android_model_PrefectureRealmProxy newProxyFromRow(
        BaseRealm realm, Row unmanagedRow) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        final ColumnInfo columnInfo = realm.getSchema().getColumnInfo(Prefecture.class);
        // false turns off default values and the empty list excludes no fields, so construction
        // writes nothing to the row.
        context.set(realm, unmanagedRow, columnInfo, false, Collections.<String>emptyList());
        jp_co_ralnotra_android_model_PrefectureRealmProxy obj = new jp_co_ralnotra_android_model_PrefectureRealmProxy();
        context.clear();
        return obj;
    }

    /**
     * Returns the object itself if it is a non-frozen proxy already in a realm with the same path.
     * It throws if that realm is on another thread. Otherwise it reuses a cached result, or picks
     * update when update is set and a row with the same code exists, and copy in every other case.
     * Example: with update true, code 13 present goes to update and code 13 absent goes to copy.
     */
    public static Prefecture copyOrUpdate(Realm realm, PrefectureColumnInfo columnInfo,
        Prefecture object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // A proxy from the same thread but a realm at a different path falls through and
                // is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the managed proxy already produced for it in this
        // call tree, so repeated or cyclic references resolve to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Prefecture) cachedRealmObject;
        }

        Prefecture realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Prefecture.class);
            long pkColumnIndex = columnInfo.codeIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$code());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context is set in try/finally so it is cleared even if constructing the
                    // proxy throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new jp_co_ralnotra_android_model_PrefectureRealmProxy();
                    // The proxy is cached before update runs, so a nested City that links back to
                    // this Prefecture reuses it instead of copying it again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the scalar fields, then fills the cities list. Each City is reused
     * from the cache or passed to the City proxy's copyOrUpdate with the same update flag.
     */
    public static Prefecture copy(Realm realm, PrefectureColumnInfo columnInfo,
        Prefecture newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Prefecture) cachedRealmObject;
        }

        Table table = realm.getTable(Prefecture.class);
        // The builder collects the column values and creates the row in one step; flags are passed
        // through to it unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.codeIndex, newObject.realmGet$code());
        builder.addString(columnInfo.nameIndex, newObject.realmGet$name());
        builder.addString(columnInfo.tagIndex, newObject.realmGet$tag());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        jp_co_ralnotra_android_model_PrefectureRealmProxy realmObjectCopy = newProxyFromRow(realm, row);
        // The new proxy is cached under the source object before any links are followed.
        cache.put(newObject, realmObjectCopy);

        RealmList<City> citiesList = newObject.realmGet$cities();
        if (citiesList != null) {
            RealmList<City> citiesRealmList = realmObjectCopy.realmGet$cities();
            // The new row's list is cleared before the source items are appended in order.
            citiesRealmList.clear();
            for (int i = 0; i < citiesList.size(); i++) {
                City citiesItem = citiesList.get(i);
                // A City that appears more than once, or that was already copied elsewhere in this
                // call, links to the same managed row.
                City cachecities = (City) cache.get(citiesItem);
                if (cachecities != null) {
                    citiesRealmList.add(cachecities);
                } else {
                    citiesRealmList.add(jp_co_ralnotra_android_model_CityRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_CityRealmProxy.CityColumnInfo) realm.getSchema().getColumnInfo(City.class), citiesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object to the table by object key and returns that key. A same-realm managed
     * proxy just returns its existing key. A code already present in the table throws a
     * duplicate-primary-key exception; otherwise a row is created with that key. Example:
     * inserting two plain objects that both have code 1 fails on the second.
     */
    public static long insert(Realm realm, Prefecture object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Prefecture.class);
        long tableNativePtr = table.getNativePtr();
        PrefectureColumnInfo columnInfo = (PrefectureColumnInfo) realm.getSchema().getColumnInfo(Prefecture.class);
        long codeIndex = columnInfo.codeIndex;
        Object primaryKeyValue = object.realmGet$code();
        // Returns the matching object key, or NO_MATCH when no row has this code.
        long objKey = Table.nativeFindFirstInt(tableNativePtr, codeIndex, object.realmGet$code());
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, codeIndex, object.realmGet$code());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the cities are followed, so a City that leads back to this
        // object reuses the key.
        cache.put(object, objKey);
        String realmGet$name = object.realmGet$name();
        // A null name is skipped, leaving the column as it was when the row was created; tag is
        // handled the same way below.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
        }

        RealmList<City> citiesList = object.realmGet$cities();
        if (citiesList != null) {
            // The new row's cities list is appended to in source order.
            OsList citiesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.citiesIndex);
            for (City citiesItem : citiesList) {
                // A City with no cached key is inserted through the City proxy, which adds its own
                // key to the cache.
                Long cacheItemIndexcities = cache.get(citiesItem);
                if (cacheItemIndexcities == null) {
                    cacheItemIndexcities = jp_co_ralnotra_android_model_CityRealmProxy.insert(realm, citiesItem, cache);
                }
                citiesOsList.addRow(cacheItemIndexcities);
            }
        }

        String realmGet$tag = object.realmGet$tag();
        if (realmGet$tag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagIndex, objKey, realmGet$tag, false);
        }
        return objKey;
    }

    /**
     * Repeats the single-object insert for each element, fetching the table and column info only
     * once. Objects already in the cache are skipped, so a duplicate in the iterator is written
     * once. A same-realm managed proxy only records its existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Prefecture.class);
        long tableNativePtr = table.getNativePtr();
        PrefectureColumnInfo columnInfo = (PrefectureColumnInfo) realm.getSchema().getColumnInfo(Prefecture.class);
        long codeIndex = columnInfo.codeIndex;
        while (objects.hasNext()) {
            Prefecture object = (Prefecture) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            Object primaryKeyValue = object.realmGet$code();
            long objKey = Table.nativeFindFirstInt(tableNativePtr, codeIndex, object.realmGet$code());
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, codeIndex, object.realmGet$code());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, objKey);
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
            }

            RealmList<City> citiesList = object.realmGet$cities();
            if (citiesList != null) {
                OsList citiesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.citiesIndex);
                for (City citiesItem : citiesList) {
                    Long cacheItemIndexcities = cache.get(citiesItem);
                    if (cacheItemIndexcities == null) {
                        cacheItemIndexcities = jp_co_ralnotra_android_model_CityRealmProxy.insert(realm, citiesItem, cache);
                    }
                    citiesOsList.addRow(cacheItemIndexcities);
                }
            }

            String realmGet$tag = object.realmGet$tag();
            if (realmGet$tag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tagIndex, objKey, realmGet$tag, false);
            }
        }
    }

    /**
     * Works like insert, except that a row with the same code is reused and overwritten rather
     * than rejected. Null values are written as null, and the cities list is reconciled with the
     * stored one. Returns the object key.
     */
    public static long insertOrUpdate(Realm realm, Prefecture object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Prefecture.class);
        long tableNativePtr = table.getNativePtr();
        PrefectureColumnInfo columnInfo = (PrefectureColumnInfo) realm.getSchema().getColumnInfo(Prefecture.class);
        long codeIndex = columnInfo.codeIndex;
        object.realmGet$code();
        long objKey = Table.nativeFindFirstInt(tableNativePtr, codeIndex, object.realmGet$code());
        // A code not yet in the table creates a new row; a matching code selects that row for
        // overwriting.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, codeIndex, object.realmGet$code());
        }
        cache.put(object, objKey);
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
        }

        OsList citiesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.citiesIndex);
        RealmList<City> citiesList = object.realmGet$cities();
        // Uses the same in-place rule as realmSet$cities. Example: 2 stored and 2 source gives
        // setRow at 0 and 1; 3 source gives removeAll then three addRow calls; a null source only
        // empties the stored list.
        if (citiesList != null && citiesList.size() == citiesOsList.size()) {
            int objectCount = citiesList.size();
            for (int i = 0; i < objectCount; i++) {
                City citiesItem = citiesList.get(i);
                Long cacheItemIndexcities = cache.get(citiesItem);
                if (cacheItemIndexcities == null) {
                    // Missing City keys come from the City proxy's insertOrUpdate, so linked
                    // cities are upserted too.
                    cacheItemIndexcities = jp_co_ralnotra_android_model_CityRealmProxy.insertOrUpdate(realm, citiesItem, cache);
                }
                citiesOsList.setRow(i, cacheItemIndexcities);
            }
        } else {
            citiesOsList.removeAll();
            if (citiesList != null) {
                for (City citiesItem : citiesList) {
                    Long cacheItemIndexcities = cache.get(citiesItem);
                    if (cacheItemIndexcities == null) {
                        cacheItemIndexcities = jp_co_ralnotra_android_model_CityRealmProxy.insertOrUpdate(realm, citiesItem, cache);
                    }
                    citiesOsList.addRow(cacheItemIndexcities);
                }
            }
        }

        String realmGet$tag = object.realmGet$tag();
        if (realmGet$tag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagIndex, objKey, realmGet$tag, false);
        } else {
            // A null tag clears a value left by an earlier write to the same row.
            Table.nativeSetNull(tableNativePtr, columnInfo.tagIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Repeats insertOrUpdate for each element with the table and column info fetched once. Cached
     * objects are skipped, and same-realm managed proxies only record their key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Prefecture.class);
        long tableNativePtr = table.getNativePtr();
        PrefectureColumnInfo columnInfo = (PrefectureColumnInfo) realm.getSchema().getColumnInfo(Prefecture.class);
        long codeIndex = columnInfo.codeIndex;
        while (objects.hasNext()) {
            Prefecture object = (Prefecture) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            object.realmGet$code();
            long objKey = Table.nativeFindFirstInt(tableNativePtr, codeIndex, object.realmGet$code());
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, codeIndex, object.realmGet$code());
            }
            cache.put(object, objKey);
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
            }

            OsList citiesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.citiesIndex);
            RealmList<City> citiesList = object.realmGet$cities();
            if (citiesList != null && citiesList.size() == citiesOsList.size()) {
                int objectCount = citiesList.size();
                for (int i = 0; i < objectCount; i++) {
                    City citiesItem = citiesList.get(i);
                    Long cacheItemIndexcities = cache.get(citiesItem);
                    if (cacheItemIndexcities == null) {
                        cacheItemIndexcities = jp_co_ralnotra_android_model_CityRealmProxy.insertOrUpdate(realm, citiesItem, cache);
                    }
                    citiesOsList.setRow(i, cacheItemIndexcities);
                }
            } else {
                citiesOsList.removeAll();
                if (citiesList != null) {
                    for (City citiesItem : citiesList) {
                        Long cacheItemIndexcities = cache.get(citiesItem);
                        if (cacheItemIndexcities == null) {
                            cacheItemIndexcities = jp_co_ralnotra_android_model_CityRealmProxy.insertOrUpdate(realm, citiesItem, cache);
                        }
                        citiesOsList.addRow(cacheItemIndexcities);
                    }
                }
            }

            String realmGet$tag = object.realmGet$tag();
            if (realmGet$tag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tagIndex, objKey, realmGet$tag, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tagIndex, objKey, false);
            }
        }
    }

    /**
     * Copies a managed object into plain objects down to maxDepth. It returns null past that depth
     * or for null input. The cache keeps each copy with the smallest depth at which it was
     * reached. A later visit at the same or a greater depth reuses the copy. A shallower visit
     * refills the same instance, so more levels get copied.
     */
    public static Prefecture createDetachedCopy(Prefecture realmObject, int currentDepth,
        int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Prefecture unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Prefecture();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Prefecture)cachedObject.object;
            }
            unmanagedObject = (Prefecture)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$code(realmObject.realmGet$code());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());

        // At the depth limit cities is set to null rather than to an empty list.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$cities(null);
        } else {
            RealmList<City> managedcitiesList = realmObject.realmGet$cities();
            RealmList<City> unmanagedcitiesList = new RealmList<City>();
            // The empty list is attached before it is filled, so a cycle back to this object finds
            // a cached copy whose list is already in place.
            unmanagedObject.realmSet$cities(unmanagedcitiesList);
            int nextDepth = currentDepth + 1;
            int size = managedcitiesList.size();
            for (int i = 0; i < size; i++) {
                // nextDepth never exceeds maxDepth here, so a null item in the result comes only
                // from a null entry in the managed list.
                City item = jp_co_ralnotra_android_model_CityRealmProxy.createDetachedCopy(managedcitiesList.get(i), nextDepth, maxDepth, cache);
                unmanagedcitiesList.add(item);
            }
        }

        unmanagedObject.realmSet$tag(realmObject.realmGet$tag());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row with every field of newObject in one builder update and returns
     * the proxy it was given. Each City comes from the cache or from the City proxy's copyOrUpdate
     * with update forced to true.
     */
    static Prefecture update(Realm realm, PrefectureColumnInfo columnInfo, Prefecture realmObject,
        Prefecture newObject, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        Table table = realm.getTable(Prefecture.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The primary key is included as well; it equals the key copyOrUpdate used to find this
        // row.
        builder.addInteger(columnInfo.codeIndex, newObject.realmGet$code());
        builder.addString(columnInfo.nameIndex, newObject.realmGet$name());

        // Add the list of linked cities, reusing already copied objects from the cache
        RealmList<City> citiesList = newObject.realmGet$cities();
        if (citiesList != null) {
            RealmList<City> citiesManagedCopy = new RealmList<City>();
            for (int i = 0; i < citiesList.size(); i++) {
                City citiesItem = citiesList.get(i);
                City cachecities = (City) cache.get(citiesItem);
                if (cachecities != null) {
                    citiesManagedCopy.add(cachecities);
                } else {
                    citiesManagedCopy.add(
                            jp_co_ralnotra_android_model_CityRealmProxy.copyOrUpdate(realm,
                                    (jp_co_ralnotra_android_model_CityRealmProxy.CityColumnInfo) realm.getSchema().getColumnInfo(City.class),
                                    citiesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.citiesIndex, citiesManagedCopy);
        } else {
            // A null source list stores an empty list, so update always replaces the stored links.
            builder.addObjectList(columnInfo.citiesIndex, new RealmList<City>());
        }

        builder.addString(columnInfo.tagIndex, newObject.realmGet$tag());

        // The row is updated in place; no new row is created.
        builder.updateExistingTopLevelObject();

        // Return the managed object
        return realmObject;
    }

    /**
     * With update set, it looks for a row whose code matches the JSON and wraps that row in a
     * proxy. Otherwise it creates a new object keyed by code. Only fields present in the JSON are
     * then applied; absent keys leave the stored value unchanged.
     */
    public static Prefecture createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        jp_co_ralnotra_android_model_PrefectureRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Prefecture.class);
            long pkColumnIndex = ((PrefectureColumnInfo) realm.getSchema().getColumnInfo(Prefecture.class)).codeIndex;
            long objKey = Table.NO_MATCH;
            // A null or missing code leaves objKey at NO_MATCH, so the creation branch below runs.
            if (!json.isNull("code")) {
                objKey = table.findFirstLong(pkColumnIndex, json.getLong("code"));
            }
            if (objKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(Prefecture.class), false, Collections.<String> emptyList());
                    obj = new jp_co_ralnotra_android_model_PrefectureRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding cities while creating keeps any default list out of the new row, because
            // the JSON list is applied afterwards.
            if (json.has("cities")) {
                excludeFields.add("cities");
            }
            // A new object cannot be created without its primary key, so a missing code key
            // throws.
            if (!json.has("code")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'code'.");
            }
            if (json.isNull("code")) {
                obj = (jp_co_ralnotra_android_model_PrefectureRealmProxy) realm.createObjectInternal(Prefecture.class, null, true, excludeFields);
            } else {
                obj = (jp_co_ralnotra_android_model_PrefectureRealmProxy) realm.createObjectInternal(Prefecture.class, json.getInt("code"), true, excludeFields);
            }
        }

        if (json.has("name")) {
            // An explicit JSON null is passed to the setter; for name this throws because the
            // field is required.
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name(json.getString("name"));
            }
        }
        if (json.has("cities")) {
            if (json.isNull("cities")) {
                obj.realmSet$cities(null);
            } else {
                // The stored list is cleared, then each nested JSON object is turned into a City
                // with the same update flag and appended.
                obj.realmGet$cities().clear();
                JSONArray array = json.getJSONArray("cities");
                for (int i = 0; i < array.length(); i++) {
                    City item = jp_co_ralnotra_android_model_CityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$cities().add(item);
                }
            }
        }
        if (json.has("tag")) {
            if (json.isNull("tag")) {
                obj.realmSet$tag(null);
            } else {
                obj.realmSet$tag(json.getString("tag"));
            }
        }
        return obj;
    }

    /**
     * Reads the JSON into a plain Prefecture, accepting fields in any order and skipping unknown
     * keys. The result is stored with copyToRealmOrUpdate, so an existing row with the same code
     * is always updated.
     */
    @TargetApi(11)
    public static Prefecture createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final Prefecture obj = new Prefecture();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("code")) {
                // A null code is consumed and then rejected, since the primary key is required.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
                }
                obj.realmSet$code(reader.nextInt());
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$name(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$name(null);
                }
            } else if (name.equals("cities")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$cities(null);
                } else {
                    // A fresh list is set before the array is read; each element is parsed by the
                    // City proxy's stream reader and appended.
                    obj.realmSet$cities(new RealmList<City>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        City item = jp_co_ralnotra_android_model_CityRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$cities().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("tag")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$tag(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$tag(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after the whole object is consumed, so code may appear anywhere among the
        // keys.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'code'.");
        }
        // The plain object becomes managed here; its cities go through the same copy path.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Returns "Invalid object" for a deleted or closed proxy. Otherwise it returns, for example,
     * Prefecture = proxy[{code:1},{name:A},{cities:RealmList<City>[2]},{tag:null}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Prefecture = proxy[");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cities:");
        // cities is shown only as a count, so the linked objects are not read.
        stringBuilder.append("RealmList<City>[").append(realmGet$cities().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tag:");
        stringBuilder.append(realmGet$tag() != null ? realmGet$tag() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm path, table name and object key with the usual 17/31 scheme. The long key
     * is folded into an int by XOR with its upper half; for key 5 the folded value is 5.
     */
    @Override
    public int hashCode() {
        String path = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they share a realm path, frozen state, realm version, table
     * name and object key. Proxies for the same row read at different versions are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class check means a plain Prefecture never equals a proxy, even one holding the same
        // values.
        if (o == null || getClass() != o.getClass()) return false;

        jp_co_ralnotra_android_model_PrefectureRealmProxy aPrefecture = (jp_co_ralnotra_android_model_PrefectureRealmProxy)o;

        BaseRealm otherRealm = aPrefecture.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPrefecture.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aPrefecture.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }
}
