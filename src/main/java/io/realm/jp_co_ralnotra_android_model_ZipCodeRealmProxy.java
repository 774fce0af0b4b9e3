/*
 * Maps ZipCode model objects onto a Realm table whose integer primary key is code and whose two
 * links point at Prefecture and City rows. A proxy instance reads and writes its fields straight
 * through a row. It gets column keys from ZipCodeColumnInfo and keeps its realm, row and
 * default-value settings in ProxyState, which realm$injectObjectContext fills from a thread-local
 * object context. Static helpers build the schema, create or update rows from JSON or from
 * unmanaged objects, bulk-insert, and make detached copies. Links are handled by the matching
 * Prefecture and City proxy helpers, and a per-call cache keyed by source object stops shared or
 * repeated objects from being written twice.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.ralnotra.android.model.City;
import jp.co.ralnotra.android.model.Prefecture;
import jp.co.ralnotra.android.model.ZipCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ZipCodeのRealmクラス
 *
 */
@SuppressWarnings("all")
public class jp_co_ralnotra_android_model_ZipCodeRealmProxy extends ZipCode
        implements RealmObjectProxy, jp_co_ralnotra_android_model_ZipCodeRealmProxyInterface {

    /**
     * Holds the keys of the three ZipCode columns, resolved by name from the schema once, so
     * accessors don't look them up on each call.
     */
    static final class ZipCodeColumnInfo extends ColumnInfo {
        long codeColumn;
        long prefectureColumn;
        long cityColumn;

        ZipCodeColumnInfo(OsSchemaInfo schemaInfo) {
            // 3 is the number of columns registered below.
            super(3);
            // All three keys are read from the object schema named ZipCode in the given schema
            // info.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ZipCode");
            this.codeColumn = addColumnDetails("code", "code", objectSchemaInfo);
            this.prefectureColumn = addColumnDetails("prefecture", "prefecture", objectSchemaInfo);
            this.cityColumn = addColumnDetails("city", "city", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the mutable flag goes to the base class and the three keys are
         * then copied field by field.
         */
        ZipCodeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ZipCodeColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ZipCodeColumnInfo src = (ZipCodeColumnInfo) rawSrc;
            final ZipCodeColumnInfo dst = (ZipCodeColumnInfo) rawDst;
            dst.codeColumn = src.codeColumn;
            dst.prefectureColumn = src.prefectureColumn;
            dst.cityColumn = src.cityColumn;
        }
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ZipCode";
    }

    /**
     * Built once when the class loads and shared by all instances; getExpectedObjectSchemaInfo
     * hands out this same object.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();
    /**
     * Set only in realm$injectObjectContext; every accessor reads its column keys through it.
     */
    private ZipCodeColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; the null check there means injection happens only
     * once per instance.
     */
    private ProxyState<ZipCode> proxyState;

    jp_co_ralnotra_android_model_ZipCodeRealmProxy() {
        // After this the proxy is no longer under construction, so realmSet$code throws and the
        // link setters write through instead of following the default-value rules. proxyState must
        // already be set when this line runs.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Guard so that a second call keeps the realm, row and column info already in place.
        if (this.proxyState != null) {
            return;
        }
        // This thread-local is filled by newProxyInstance, createOrUpdateUsingJsonObject and
        // copyOrUpdate just before they build a proxy; the row, column info, default-value flag
        // and excluded field names all come from it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ZipCodeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ZipCode>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$code() {
        // The realm is validated before the row is touched; every getter and setter here does the
        // same.
        proxyState.getRealm$realm().checkIfValid();
        // The column is read as a long and narrowed to int, matching realmSet$code, which only
        // takes int values.
        return (int) proxyState.getRow$realm().getLong(columnInfo.codeColumn);
    }

    public void realmSet$code(int value) {
        // Returning here keeps construction from reaching the exception below.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key can't be changed after it is set.
        proxyState.getRealm$realm().checkIfValid();
        // Reached on every call after construction, whatever the value, even one equal to the
        // stored code.
        throw new RealmException("Primary key field 'code' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public Prefecture realmGet$prefecture() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link returns null without building a Prefecture proxy.
        if (proxyState.getRow$realm().isNullLink(columnInfo.prefectureColumn)) {
            return null;
        }
        // The stored object key is resolved to a Prefecture through the realm, with default values
        // not accepted and no excluded fields.
        return (jp.co.ralnotra.android.model.Prefecture) proxyState.getRealm$realm().get(
                        jp.co.ralnotra.android.model.Prefecture.class,
                        proxyState.getRow$realm().getLink(columnInfo.prefectureColumn),
                        false, Collections.<String>emptyList());
    }

    public void realmSet$prefecture(Prefecture value) {
        // The cast to Realm is needed for copyToRealmOrUpdate in the construction branch.
        Realm realm = (Realm) proxyState.getRealm$realm();
        // During construction the assignment counts as a default value. It is applied only when
        // defaults are accepted and prefecture is not excluded; createOrUpdateUsingJsonObject
        // excludes it when its JSON carries its own prefecture.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("prefecture")) {
                return;
            }
            Prefecture $realmValue = value;
            // An unmanaged Prefecture is copied into the realm first, so the link always points at
            // a stored row; a managed one is used as it is.
            if (value != null && !RealmObject.isManaged(value)) {
                $realmValue = (Prefecture) realm.copyToRealmOrUpdate((Prefecture) value);
            }
            Row row = proxyState.getRow$realm();
            if ($realmValue == null) {
                row.nullifyLink(columnInfo.prefectureColumn);
            } else {
                proxyState.checkValidObject($realmValue);
                // The link is set through the table, using this row's key and the target's key.
                row.getTable().setLink(columnInfo.prefectureColumn,
                        row.getObjectKey(),
                        ((RealmObjectProxy) $realmValue).realmGet$proxyState().getRow$realm().getObjectKey(),
                        true);
            }
            return;
        }

        // After construction an unmanaged value is not copied in but goes straight to
        // checkValidObject, which is why copy passes objects already made managed by copyOrUpdate.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.prefectureColumn);
        } else {
            proxyState.checkValidObject((RealmModel) value);
            // Only the target's object key is stored, not the Prefecture object itself.
            proxyState.getRow$realm().setLink(columnInfo.prefectureColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @SuppressWarnings("cast")
    public City realmGet$city() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link returns null without building a City proxy.
        if (proxyState.getRow$realm().isNullLink(columnInfo.cityColumn)) {
            return null;
        }
        return (jp.co.ralnotra.android.model.City) proxyState.getRealm$realm().get(
                        jp.co.ralnotra.android.model.City.class,
                        proxyState.getRow$realm().getLink(columnInfo.cityColumn),
                        false, Collections.<String>emptyList());
    }

    public void realmSet$city(City value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        // Same default-value rules as realmSet$prefecture, with city as the excluded field name.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("city")) {
                return;
            }
            City $realmValue = value;
            // An unmanaged City is stored first, so the link always targets a stored row.
            if (value != null && !RealmObject.isManaged(value)) {
                $realmValue = (City) realm.copyToRealmOrUpdate((City) value);
            }
            Row row = proxyState.getRow$realm();
            if ($realmValue == null) {
                row.nullifyLink(columnInfo.cityColumn);
            } else {
                proxyState.checkValidObject($realmValue);
                row.getTable().setLink(columnInfo.cityColumn,
                        row.getObjectKey(),
                        ((RealmObjectProxy) $realmValue).realmGet$proxyState().getRow$realm().getObjectKey(),
                        true);
            }
            return;
        }

        // As for prefecture, a value passed after construction must already be managed for
        // checkValidObject.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.cityColumn);
        } else {
            proxyState.checkValidObject((RealmModel) value);
            proxyState.getRow$realm().setLink(columnInfo.cityColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Lets the static helpers reach the realm and row behind any ZipCode proxy.
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    public static ZipCodeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Keys are read from the schema info given, so each schema gets its own instance.
        return new ZipCodeColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ZipCode";
    }

    private static OsObjectSchemaInfo createSchemaInfo() {
        // Declares the ZipCode class, sized for the three persisted properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ZipCode", false, 3, 0);
        // code is the integer primary-key column that all lookups by code use.
        builder.addPersistedProperty("", "code", RealmFieldType.INTEGER, true, false, true);

        // prefecture and city are single-object links to the Prefecture and City classes.
        builder.addPersistedLinkProperty("", "prefecture", RealmFieldType.OBJECT, "Prefecture");

        builder.addPersistedLinkProperty("", "city", RealmFieldType.OBJECT, "City");

        return builder.build();
    }

    static jp_co_ralnotra_android_model_ZipCodeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // realm$injectObjectContext reads the realm, row and column info from this thread-local.
        // The context is filled before the constructor runs and cleared right after, so later
        // proxies don't reuse this row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ZipCode.class), false, Collections.<String>emptyList());
        io.realm.jp_co_ralnotra_android_model_ZipCodeRealmProxy proxyObject = new io.realm.jp_co_ralnotra_android_model_ZipCodeRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Returns a managed ZipCode built from json. With update true and a non-null code that matches
     * a stored row, that row is wrapped and its links overwritten; otherwise a new row is created.
     * For example {"code":1000001,"city":null} with no matching row creates row 1000001 with city
     * excluded from defaults, then clears city. A missing code key throws
     * IllegalArgumentException. Nested objects go through the Prefecture and City helpers with the
     * same update flag.
     */
    public static ZipCode createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Holds the link names the JSON supplies, so construction does not apply defaults to them
        // before the JSON values are set; a capacity of 2 covers both links.
        final List<String> excludeFields = new ArrayList<String>(2);
        jp.co.ralnotra.android.model.ZipCode obj = null;
        if (update) {
            Table table = realm.getTable(ZipCode.class);
            long pkColumnInfo = ((ZipCodeColumnInfo) realm.getSchema().getColumnInfo(ZipCode.class)).codeColumn;
            long rowIndex = Table.NO_MATCH;
            // isNull is also true when the key is absent, so a null or missing code leaves
            // rowIndex at NO_MATCH and falls through to creation.
            if (!json.isNull("code")) {
                // The lookup reads code with getLong, while creation below reads it with getInt.
                rowIndex = table.findFirstLong(pkColumnInfo, json.getLong("code"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The finally clears the thread-local context even if the constructor throws.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ZipCode.class), false, Collections.<String> emptyList());
                    obj = new io.realm.jp_co_ralnotra_android_model_ZipCodeRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row had this code.
        if (obj == null) {
            if (json.has("prefecture")) {
                excludeFields.add("prefecture");
            }
            if (json.has("city")) {
                excludeFields.add("city");
            }
            if (json.has("code")) {
                if (json.isNull("code")) {
                    // A present but null code passes a null primary key to createObjectInternal,
                    // with default values accepted and the JSON's link names excluded.
                    obj = (io.realm.jp_co_ralnotra_android_model_ZipCodeRealmProxy) realm.createObjectInternal(ZipCode.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.jp_co_ralnotra_android_model_ZipCodeRealmProxy) realm.createObjectInternal(ZipCode.class, json.getInt("code"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'code'.");
            }
        }
        // A link is set only when its key is present: an absent key leaves the current or default
        // link as it is, and a JSON null clears it.
        if (json.has("prefecture")) {
            if (json.isNull("prefecture")) {
                ((jp_co_ralnotra_android_model_ZipCodeRealmProxyInterface) obj).realmSet$prefecture(null);
            } else {
                // The nested object is created or updated through the Prefecture helper before it
                // is linked, so it is managed when realmSet$prefecture checks it.
                jp.co.ralnotra.android.model.Prefecture prefectureObj = jp_co_ralnotra_android_model_PrefectureRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("prefecture"), update);
                ((jp_co_ralnotra_android_model_ZipCodeRealmProxyInterface) obj).realmSet$prefecture(prefectureObj);
            }
        }
        if (json.has("city")) {
            if (json.isNull("city")) {
                ((jp_co_ralnotra_android_model_ZipCodeRealmProxyInterface) obj).realmSet$city(null);
            } else {
                jp.co.ralnotra.android.model.City cityObj = jp_co_ralnotra_android_model_CityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("city"), update);
                ((jp_co_ralnotra_android_model_ZipCodeRealmProxyInterface) obj).realmSet$city(cityObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged ZipCode, then stores it with
     * copyToRealmOrUpdate, so a stored row with the same code is updated rather than rejected.
     * Names other than code, prefecture and city are skipped, so {"code":1000001,"extra":1} gives
     * a ZipCode with code 1000001.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ZipCode createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set only after a non-null code is read, and checked once the whole object has been
        // consumed.
        boolean jsonHasPrimaryKey = false;
        final ZipCode obj = new ZipCode();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("code")) {
                // A null code is consumed before the exception, so the reader has moved past it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
                } else {
                    obj.realmSet$code((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("prefecture")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$prefecture(null);
                } else {
                    // The nested object is read from the same reader, which consumes its tokens
                    // before the next name is read.
                    jp.co.ralnotra.android.model.Prefecture prefectureObj = jp_co_ralnotra_android_model_PrefectureRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$prefecture(prefectureObj);
                }
            } else if (name.equals("city")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$city(null);
                } else {
                    jp.co.ralnotra.android.model.City cityObj = jp_co_ralnotra_android_model_CityRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$city(cityObj);
                }
            } else {
                // Skipping keeps the reader lined up on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked before this ZipCode is written, so nothing for it is stored when code is
        // missing.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'code'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Returns a managed ZipCode for object. A live proxy from a realm on another thread is
     * rejected, and one already in this realm's file is returned unchanged; frozen objects skip
     * both checks and are copied. With update true, a stored row with the same code is updated
     * through updateExisting; otherwise copy creates a new row.
     */
    public static ZipCode copyOrUpdate(Realm realm, ZipCodeColumnInfo columnInfo, ZipCode object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An unmanaged ZipCode has no realm and goes on to the copy path.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path comparison, so an object from the same
                // file on another thread throws instead of being returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced in this call tree, so an
        // object reached twice, for example through a cycle, ends up as one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ZipCode) cachedRealmObject;
        }

        io.realm.jp_co_ralnotra_android_model_ZipCodeRealmProxy realmObject = null;
        // copy() still receives the caller's update flag even when no existing row was found
        boolean canUpdate = update;
        if (update) {
            Table table = realm.getTable(ZipCode.class);
            long pkColumnInfo = columnInfo.codeColumn;
            // Lookup by primary key: if code 1000001 is already stored, that row is reused and its
            // links are replaced.
            long rowIndex = table.findFirstLong(pkColumnInfo, object.realmGet$code());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.jp_co_ralnotra_android_model_ZipCodeRealmProxy();
                    // Cached before updateExisting follows the links, so a link that leads back to
                    // this object finds this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        // canUpdate is false when update was false or no row matched; in both cases copy creates a
        // new row.
        if (canUpdate) {
            return updateExisting(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes every field of newObject onto the stored row behind realmObject and returns that same
     * proxy. Null links are written as null. Linked objects not found in the cache go through
     * their proxy's copyOrUpdate with update always true, so a nested object whose key is stored
     * updates that row.
     */
    static ZipCode updateExisting(Realm realm, ZipCodeColumnInfo columnInfo, ZipCode realmObject, ZipCode newObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(ZipCode.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The code written here equals the stored key, because the row was found by it.
        builder.addInteger(columnInfo.codeColumn, newObject.realmGet$code());

        jp.co.ralnotra.android.model.Prefecture prefectureObj = newObject.realmGet$prefecture();
        if (prefectureObj == null) {
            builder.addNull(columnInfo.prefectureColumn);
        } else {
            // A cached proxy means the linked Prefecture was already handled in this call tree and
            // is reused.
            jp.co.ralnotra.android.model.Prefecture cachePrefecture = (jp.co.ralnotra.android.model.Prefecture) cache.get(prefectureObj);
            if (cachePrefecture != null) {
                builder.addObject(columnInfo.prefectureColumn, cachePrefecture);
            } else {
                builder.addObject(columnInfo.prefectureColumn, jp_co_ralnotra_android_model_PrefectureRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_PrefectureRealmProxy.PrefectureColumnInfo) realm.getSchema().getColumnInfo(Prefecture.class), prefectureObj, true, cache, flags));
            }
        }

        jp.co.ralnotra.android.model.City cityObj = newObject.realmGet$city();
        if (cityObj == null) {
            builder.addNull(columnInfo.cityColumn);
        } else {
            // A cached City is reused in the same way as a cached Prefecture above.
            jp.co.ralnotra.android.model.City cacheCity = (jp.co.ralnotra.android.model.City) cache.get(cityObj);
            if (cacheCity != null) {
                builder.addObject(columnInfo.cityColumn, cacheCity);
            } else {
                builder.addObject(columnInfo.cityColumn, jp_co_ralnotra_android_model_CityRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_CityRealmProxy.CityColumnInfo) realm.getSchema().getColumnInfo(City.class), cityObj, true, cache, flags));
            }
        }

        // The builder only collects values; they are applied to the row at this call.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Creates a new row from newObject and returns its proxy, or returns the cached proxy if
     * newObject was already copied in this call tree. Linked objects are copied or updated with
     * the caller's update flag.
     */
    public static ZipCode copy(Realm realm, ZipCodeColumnInfo columnInfo, ZipCode newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ZipCode) cachedRealmObject;
        }

        Table table = realm.getTable(ZipCode.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.codeColumn, newObject.realmGet$code());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance finishes construction, so the realmSet$ calls below take the direct
        // write path and need managed values.
        io.realm.jp_co_ralnotra_android_model_ZipCodeRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        jp.co.ralnotra.android.model.Prefecture prefectureObj = newObject.realmGet$prefecture();
        if (prefectureObj == null) {
            realmObjectCopy.realmSet$prefecture(null);
        } else {
            jp.co.ralnotra.android.model.Prefecture cachePrefecture = (jp.co.ralnotra.android.model.Prefecture) cache.get(prefectureObj);
            if (cachePrefecture != null) {
                realmObjectCopy.realmSet$prefecture(cachePrefecture);
            } else {
                // copyOrUpdate returns a managed Prefecture, which passes checkValidObject in the
                // setter.
                realmObjectCopy.realmSet$prefecture(jp_co_ralnotra_android_model_PrefectureRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_PrefectureRealmProxy.PrefectureColumnInfo) realm.getSchema().getColumnInfo(Prefecture.class), prefectureObj, update, cache, flags));
            }
        }

        jp.co.ralnotra.android.model.City cityObj = newObject.realmGet$city();
        if (cityObj == null) {
            realmObjectCopy.realmSet$city(null);
        } else {
            jp.co.ralnotra.android.model.City cacheCity = (jp.co.ralnotra.android.model.City) cache.get(cityObj);
            if (cacheCity != null) {
                realmObjectCopy.realmSet$city(cacheCity);
            } else {
                // The same holds for City: its copyOrUpdate result is managed before it is linked.
                realmObjectCopy.realmSet$city(jp_co_ralnotra_android_model_CityRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_CityRealmProxy.CityColumnInfo) realm.getSchema().getColumnInfo(City.class), cityObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row and returns its object key without building a proxy. An object
     * already managed by this realm file just returns its key. A stored row with the same code
     * makes throwDuplicatePrimaryKeyException throw. Null links are left untouched on the new row.
     */
    public static long insert(Realm realm, ZipCode object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ZipCode.class);
        long tableNativePtr = table.getNativePtr();
        ZipCodeColumnInfo columnInfo = (ZipCodeColumnInfo) realm.getSchema().getColumnInfo(ZipCode.class);
        long pkColumnIndex = columnInfo.codeColumn;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$code();
        if (primaryKeyValue != null) {
            // Finds a stored row with this code; if code 1000001 is already stored, the duplicate
            // exception below is raised.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$code());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its code already set, as a primary key requires.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$code());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the links are followed, so a linked object that points back here
        // resolves to this row instead of being inserted again.
        cache.put(object, rowIndex);

        Prefecture prefectureObj = object.realmGet$prefecture();
        if (prefectureObj != null) {
            // A cached key means the Prefecture was inserted earlier in this call tree; otherwise
            // it is inserted now and its key is used.
            Long cachePrefecture = cache.get(prefectureObj);
            if (cachePrefecture == null) {
                cachePrefecture = Long.valueOf(jp_co_ralnotra_android_model_PrefectureRealmProxy.insert(realm, prefectureObj, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.prefectureColumn, rowIndex, cachePrefecture, false);
        }

        City cityObj = object.realmGet$city();
        if (cityObj != null) {
            // City keys are resolved the same way, through the cache or a fresh insert.
            Long cacheCity = cache.get(cityObj);
            if (cacheCity == null) {
                cacheCity = Long.valueOf(jp_co_ralnotra_android_model_CityRealmProxy.insert(realm, cityObj, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.cityColumn, rowIndex, cacheCity, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert that shares one table, native pointer and column info across the
     * iterator. Objects already in the cache are skipped, so a repeated object is written once,
     * and objects already managed by this realm only record their key. Each element must be a
     * ZipCode, or the cast throws.
     */
    public static void insert(Realm realm, java.util.Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ZipCode.class);
        long tableNativePtr = table.getNativePtr();
        ZipCodeColumnInfo columnInfo = (ZipCodeColumnInfo) realm.getSchema().getColumnInfo(ZipCode.class);
        long pkColumnIndex = columnInfo.codeColumn;
        ZipCode object = null;
        while (objects.hasNext()) {
            object = (ZipCode) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((jp_co_ralnotra_android_model_ZipCodeRealmProxyInterface) object).realmGet$code();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((jp_co_ralnotra_android_model_ZipCodeRealmProxyInterface) object).realmGet$code());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((jp_co_ralnotra_android_model_ZipCodeRealmProxyInterface) object).realmGet$code());
                } else {
                    // As in the single-object insert, a duplicate code throws and the remaining
                    // elements are not processed.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);

                Prefecture prefectureObj = ((jp_co_ralnotra_android_model_ZipCodeRealmProxyInterface) object).realmGet$prefecture();
                if (prefectureObj != null) {
                    Long cachePrefecture = cache.get(prefectureObj);
                    if (cachePrefecture == null) {
                        cachePrefecture = Long.valueOf(jp_co_ralnotra_android_model_PrefectureRealmProxy.insert(realm, prefectureObj, cache));
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.prefectureColumn, rowIndex, cachePrefecture, false);
                }

                City cityObj = ((jp_co_ralnotra_android_model_ZipCodeRealmProxyInterface) object).realmGet$city();
                if (cityObj != null) {
                    Long cacheCity = cache.get(cityObj);
                    if (cacheCity == null) {
                        cacheCity = Long.valueOf(jp_co_ralnotra_android_model_CityRealmProxy.insert(realm, cityObj, cache));
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.cityColumn, rowIndex, cacheCity, false);
                }
            }
        }
    }

    /**
     * Like insert, but a stored row with the same code is reused instead of rejected. Both links
     * are always rewritten, either to the target's key or to null, so the row ends up matching
     * object.
     */
    public static long insertOrUpdate(Realm realm, ZipCode object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ZipCode.class);
        long tableNativePtr = table.getNativePtr();
        ZipCodeColumnInfo columnInfo = (ZipCodeColumnInfo) realm.getSchema().getColumnInfo(ZipCode.class);
        long pkColumnIndex = columnInfo.codeColumn;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$code();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$code());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$code());
        }
        cache.put(object, rowIndex);

        Prefecture prefectureObj = object.realmGet$prefecture();
        if (prefectureObj != null) {
            Long cachePrefecture = cache.get(prefectureObj);
            if (cachePrefecture == null) {
                cachePrefecture = Long.valueOf(jp_co_ralnotra_android_model_PrefectureRealmProxy.insertOrUpdate(realm, prefectureObj, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.prefectureColumn, rowIndex, cachePrefecture, false);
        } else {
            // Clears any link the reused row may still hold.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.prefectureColumn, rowIndex);
        }

        City cityObj = object.realmGet$city();
        if (cityObj != null) {
            Long cacheCity = cache.get(cityObj);
            if (cacheCity == null) {
                cacheCity = Long.valueOf(jp_co_ralnotra_android_model_CityRealmProxy.insertOrUpdate(realm, cityObj, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.cityColumn, rowIndex, cacheCity, false);
        } else {
            // A null city likewise clears any old city link on a reused row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.cityColumn, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same skipping rules as the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, java.util.Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ZipCode.class);
        long tableNativePtr = table.getNativePtr();
        ZipCodeColumnInfo columnInfo = (ZipCodeColumnInfo) realm.getSchema().getColumnInfo(ZipCode.class);
        long pkColumnIndex = columnInfo.codeColumn;
        ZipCode object = null;
        while (objects.hasNext()) {
            object = (ZipCode) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((jp_co_ralnotra_android_model_ZipCodeRealmProxyInterface) object).realmGet$code();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((jp_co_ralnotra_android_model_ZipCodeRealmProxyInterface) object).realmGet$code());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((jp_co_ralnotra_android_model_ZipCodeRealmProxyInterface) object).realmGet$code());
                }
                cache.put(object, rowIndex);

                Prefecture prefectureObj = ((jp_co_ralnotra_android_model_ZipCodeRealmProxyInterface) object).realmGet$prefecture();
                if (prefectureObj != null) {
                    Long cachePrefecture = cache.get(prefectureObj);
                    if (cachePrefecture == null) {
                        cachePrefecture = Long.valueOf(jp_co_ralnotra_android_model_PrefectureRealmProxy.insertOrUpdate(realm, prefectureObj, cache));
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.prefectureColumn, rowIndex, cachePrefecture, false);
                } else {
                    // Nullifying keeps a reused row from keeping a stale prefecture link.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.prefectureColumn, rowIndex);
                }

                City cityObj = ((jp_co_ralnotra_android_model_ZipCodeRealmProxyInterface) object).realmGet$city();
                if (cityObj != null) {
                    Long cacheCity = cache.get(cityObj);
                    if (cacheCity == null) {
                        cacheCity = Long.valueOf(jp_co_ralnotra_android_model_CityRealmProxy.insertOrUpdate(realm, cityObj, cache));
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.cityColumn, rowIndex, cacheCity, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.cityColumn, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject that follows links down to maxDepth; links below
     * that become null. With maxDepth 1, this ZipCode is copied at depth 0, its Prefecture and
     * City at depth 1, and their own links at depth 2 come back null. A null input returns null.
     */
    public static ZipCode createDetachedCopy(ZipCode realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed object and records the shallowest depth at which it
        // was copied.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        jp.co.ralnotra.android.model.ZipCode unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new jp.co.ralnotra.android.model.ZipCode();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made earlier at the same or a shallower depth already reaches at least as
            // far, so it is reused. If it was made deeper, for example minDepth 2 now met at depth
            // 1, the same unmanaged object is refilled from here so its links reach one level
            // further.
            if (currentDepth >= cachedObject.minDepth) {
                return (ZipCode)cachedObject.object;
            }
            unmanagedObject = (ZipCode)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((jp_co_ralnotra_android_model_ZipCodeRealmProxyInterface) unmanagedObject).realmSet$code(((jp_co_ralnotra_android_model_ZipCodeRealmProxyInterface) realmObject).realmGet$code());

        // Deep copy of prefecture
        ((jp_co_ralnotra_android_model_ZipCodeRealmProxyInterface) unmanagedObject).realmSet$prefecture(jp_co_ralnotra_android_model_PrefectureRealmProxy.createDetachedCopy(((jp_co_ralnotra_android_model_ZipCodeRealmProxyInterface) realmObject).realmGet$prefecture(), currentDepth + 1, maxDepth, cache));

        // Deep copy of city
        ((jp_co_ralnotra_android_model_ZipCodeRealmProxyInterface) unmanagedObject).realmSet$city(jp_co_ralnotra_android_model_CityRealmProxy.createDetachedCopy(((jp_co_ralnotra_android_model_ZipCodeRealmProxyInterface) realmObject).realmGet$city(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A proxy whose row is no longer valid prints a fixed text instead of reading fields.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Links are shown only by type name or null, giving for example ZipCode =
        // proxy[{code:1000001},{prefecture:Prefecture},{city:null}].
        StringBuilder stringBuilder = new StringBuilder("ZipCode = proxy[");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prefecture:");
        stringBuilder.append(realmGet$prefecture() != null ? "Prefecture" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(realmGet$city() != null ? "City" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the realm file path, the table name and the object key, which equals also
        // compares, so equal proxies hash alike; equals also checks frozen state and version,
        // which are left out here.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves; a key of 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of this exact class can be equal; an unmanaged ZipCode never is.
        if (o == null || getClass() != o.getClass()) return false;

        jp_co_ralnotra_android_model_ZipCodeRealmProxy aZipCode = (jp_co_ralnotra_android_model_ZipCodeRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aZipCode.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of the same row read at different realm versions are not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aZipCode.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With file, frozen state, version and table all matching, the object key alone decides.
        if (proxyState.getRow$realm().getObjectKey() != aZipCode.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
