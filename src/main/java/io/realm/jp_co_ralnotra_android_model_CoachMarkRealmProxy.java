/*
 * Maps the CoachMark model onto a Realm table with one persisted column, the required integer
 * primary key coachMarkId. A managed proxy reads its row through a ProxyState that
 * realm$injectObjectContext fills from BaseRealm.objectContext, so each place here that constructs
 * a proxy sets that context first and clears it afterwards. The static helpers bring objects into
 * the realm: JSON import, copyOrUpdate with copy or update, and insert or insertOrUpdate for bulk
 * writes that return object keys. createDetachedCopy goes the other way and builds unmanaged
 * snapshots. equals and hashCode compare realm path, table name and object key, never the id
 * value.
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
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.ralnotra.android.model.CoachMark;

import org.json.JSONException;
import org.json.JSONObject;

public class jp_co_ralnotra_android_model_CoachMarkRealmProxy extends CoachMark
    implements RealmObjectProxy, jp_co_ralnotra_android_model_CoachMarkRealmProxyInterface {

    /**
     * Holds the column key of the single coachMarkId property for the open schema; super(1) sizes
     * the base info for that one column.
     */
    static final class CoachMarkColumnInfo extends ColumnInfo {
        /**
         * Column key read by the getter, by the primary key lookups and by every OsObjectBuilder
         * write in this class.
         */
        long coachMarkIdColumn;

        CoachMarkColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CoachMark");
            // Registers the Java field name and the schema property name, which are both
            // coachMarkId here, and keeps the column key that addColumnDetails returns.
            this.coachMarkIdColumn = addColumnDetails("coachMarkId", "coachMarkId", objectSchemaInfo);
        }

        CoachMarkColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The base constructor cannot set this subclass field, so copy(src, this) fills
            // coachMarkIdColumn from the source info.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CoachMarkColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CoachMarkColumnInfo src = (CoachMarkColumnInfo) rawSrc;
            final CoachMarkColumnInfo dst = (CoachMarkColumnInfo) rawDst;
            // This line is the only per-class state that a copy has to carry over; any new column
            // field would need its own line here.
            dst.coachMarkIdColumn = src.coachMarkIdColumn;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor, equals and
     * hashCode dereference them without a check.
     */
    private CoachMarkColumnInfo columnInfo;
    private ProxyState<CoachMark> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run; every
     * construction in this class happens while objectContext holds a realm and a row.
     */
    jp_co_ralnotra_android_model_CoachMarkRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return keeps a proxy that is already bound to a row from being rebound to
        // whatever the context holds later.
        if (this.proxyState != null) {
            return;
        }
        // Copies realm, row, column info, the default-value flag and excluded fields from the
        // context that the caller filled just before construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (CoachMarkColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<CoachMark>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public int realmGet$coachMarkId() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long; the cast keeps the low 32 bits, which matches the int values
        // this class writes through getInt, nextInt and the int getter.
        return (int) proxyState.getRow$realm().getLong(columnInfo.coachMarkIdColumn);
    }

    @Override
    public void realmSet$coachMarkId(int value) {
        // After construction every call throws, even when it would set the same value, because the
        // key identifies the row.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // non-null Primary Key
        // Primary keys are always read-only
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid runs first, so an invalid realm raises its own error instead of this
        // primary key message.
        throw new RealmException("Primary key field 'coachMarkId' cannot be changed after object was created.");
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CoachMark", false, 1, 0);
        // primary key, not indexed, required
        builder.addPersistedProperty("", "coachMarkId", RealmFieldType.INTEGER, true, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    public static CoachMarkColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CoachMarkColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "CoachMark";
    }

    /**
     * Exposes the internal class name as a compile-time constant, the same string that
     * getSimpleClassName returns.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "CoachMark";
    }

    /**
     * With update true and a non-null coachMarkId, an existing row is wrapped and returned;
     * because the key is the only field, nothing in it changes. In every other case a new object
     * is created with the JSON key. For example, {"coachMarkId":5} with a row 5 present returns
     * that row's proxy, and without row 5 it creates one. A missing key throws
     * IllegalArgumentException, and an explicit null passes null to createObjectInternal.
     */
    @SuppressWarnings("cast")
    public static CoachMark createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        CoachMark obj = null;
        if (update) {
            Table table = realm.getTable(CoachMark.class);
            long pkColumnIndex = ((CoachMarkColumnInfo) realm.getSchema().getColumnInfo(CoachMark.class)).coachMarkIdColumn;
            long rowIndex = Table.NO_MATCH;
            // A null key skips the lookup, so rowIndex stays NO_MATCH and control falls through to
            // creation.
            if (!json.isNull("coachMarkId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("coachMarkId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false turns off default values, so field initializers of the model do not
                    // overwrite the stored row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CoachMark.class), false, excludeFields);
                    obj = new jp_co_ralnotra_android_model_CoachMarkRealmProxy();
                } finally {
                    // The finally block clears the context even if construction throws, so the
                    // next proxy built on this context does not pick up this row.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("coachMarkId")) {
                if (json.isNull("coachMarkId")) {
                    obj = (jp_co_ralnotra_android_model_CoachMarkRealmProxy) realm.createObjectInternal(CoachMark.class, null, true, excludeFields);
                } else {
                    obj = (jp_co_ralnotra_android_model_CoachMarkRealmProxy) realm.createObjectInternal(CoachMark.class, json.getInt("coachMarkId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'coachMarkId'.");
            }
        }
        return obj;
    }

    /**
     * Reads an unmanaged CoachMark from the stream and skips unknown keys. It then hands the
     * object to copyToRealmOrUpdate, so an id that already has a row reuses it instead of raising
     * a duplicate key error.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static CoachMark createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final CoachMark obj = new CoachMark();

        boolean jsonHasPrimaryKey = false;

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("coachMarkId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw, which leaves the reader
                    // positioned after the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'coachMarkId' to null.");
                } else {
                    ((jp_co_ralnotra_android_model_CoachMarkRealmProxyInterface) obj).realmSet$coachMarkId((int) reader.nextInt());
                    jsonHasPrimaryKey = true;
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // This check runs only after endObject, so a key that appears anywhere in the object
        // counts, and an object without it fails here.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'coachMarkId'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * A live object already managed by a realm at the same path is returned as is; one owned by a
     * realm on another thread is rejected. Frozen objects skip that check and are copied.
     * Otherwise, with update true and an existing row for the id, the row is wrapped, cached and
     * passed to update; without a row, canUpdate drops to false and copy creates one. For example,
     * update true and id 7: if row 7 exists it goes to update, if not it goes to copy.
     */
    public static CoachMark copyOrUpdate(Realm realm, CoachMarkColumnInfo columnInfo, CoachMark object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            //noinspection ConstantConditions
            BaseRealm previousBaseRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (previousBaseRealm != null) {
                if (previousBaseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                if (previousBaseRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object, so a source met twice in one operation maps to the
        // same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CoachMark) cachedRealmObject;
        } else {
            CoachMark realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(CoachMark.class);
                long pkColumnIndex = columnInfo.coachMarkIdColumn;
                long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$coachMarkId());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new jp_co_ralnotra_android_model_CoachMarkRealmProxy();
                        // The proxy is cached before update runs, so later lookups of the same
                        // source in this operation return it.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            }
            else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Writes the key into an OsObjectBuilder, creates the row and wraps it with newProxyInstance.
     * The result is cached under the source object, so a repeat of the same source returns the
     * first copy.
     */
    public static CoachMark copy(Realm realm, CoachMarkColumnInfo columnInfo, CoachMark newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CoachMark) cachedRealmObject;
        } else {
            OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(CoachMark.class), flags);
            builder.addInteger(columnInfo.coachMarkIdColumn, newObject.realmGet$coachMarkId());

            jp_co_ralnotra_android_model_CoachMarkRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Inserts one object and returns its object key. A live object already in this realm returns
     * its own key without a write. An id that already has a row goes to
     * throwDuplicatePrimaryKeyException, and primaryKeyValue is boxed for that exception's
     * message. Unlike the bulk version, this overload writes to the cache but never reads it.
     */
    public static long insert(Realm realm, CoachMark object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(CoachMark.class);
        long tableNativePtr = table.getNativePtr();
        CoachMarkColumnInfo columnInfo = (CoachMarkColumnInfo) realm.getSchema().getColumnInfo(CoachMark.class);
        long pkColumnIndex = columnInfo.coachMarkIdColumn;
        Object primaryKeyValue = ((jp_co_ralnotra_android_model_CoachMarkRealmProxyInterface) object).realmGet$coachMarkId();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$coachMarkId());
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$coachMarkId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        return rowIndex;
    }

    /**
     * The table, native pointer and key column are resolved once for the whole iterator. Objects
     * already in the cache are skipped, and managed objects from this realm only record their
     * existing key. A repeated id among fresh objects fails on its second occurrence, because the
     * first has already created its row: ids [3, 3] create row 3 and then throw.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CoachMark.class);
        long tableNativePtr = table.getNativePtr();
        CoachMarkColumnInfo columnInfo = (CoachMarkColumnInfo) realm.getSchema().getColumnInfo(CoachMark.class);
        long pkColumnIndex = columnInfo.coachMarkIdColumn;
        CoachMark object = null;
        while (objects.hasNext()) {
            object = (CoachMark) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
            Object primaryKeyValue = ((jp_co_ralnotra_android_model_CoachMarkRealmProxyInterface) object).realmGet$coachMarkId();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$coachMarkId());
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$coachMarkId());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            }
        }
    }

    /**
     * Like insert, except that a row which already has the id is reused and its key returned;
     * since the key is the only column, nothing else is written. For example, inserting id 4 when
     * row 4 exists returns row 4's key unchanged.
     */
    public static long insertOrUpdate(Realm realm, CoachMark object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(CoachMark.class);
        long tableNativePtr = table.getNativePtr();
        CoachMarkColumnInfo columnInfo = (CoachMarkColumnInfo) realm.getSchema().getColumnInfo(CoachMark.class);
        long pkColumnIndex = columnInfo.coachMarkIdColumn;
        Object primaryKeyValue = ((jp_co_ralnotra_android_model_CoachMarkRealmProxyInterface) object).realmGet$coachMarkId();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$coachMarkId());
        if (rowIndex == Table.NO_MATCH) {
            // Create new object
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        return rowIndex;
    }

    /**
     * Follows the same per-object rules as the bulk insert, but two objects with the same id both
     * map to the single row for that id instead of throwing.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CoachMark.class);
        long tableNativePtr = table.getNativePtr();
        CoachMarkColumnInfo columnInfo = (CoachMarkColumnInfo) realm.getSchema().getColumnInfo(CoachMark.class);
        long pkColumnIndex = columnInfo.coachMarkIdColumn;
        CoachMark object = null;
        while (objects.hasNext()) {
            object = (CoachMark) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
            Object primaryKeyValue = ((jp_co_ralnotra_android_model_CoachMarkRealmProxyInterface) object).realmGet$coachMarkId();
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$coachMarkId());
            if (rowIndex == Table.NO_MATCH) {
                // Create new object
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            }
        }
    }

    /**
     * Fills the context with the given row and this schema's column info, builds the proxy and
     * clears the context again. It is used where a row was just created by OsObjectBuilder.
     */
    static jp_co_ralnotra_android_model_CoachMarkRealmProxy newProxyInstance(BaseRealm baseRealm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(baseRealm, row, baseRealm.getSchema().getColumnInfo(CoachMark.class), false, Collections.<String>emptyList());
        jp_co_ralnotra_android_model_CoachMarkRealmProxy obj = new jp_co_ralnotra_android_model_CoachMarkRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns null beyond maxDepth or for a null input. A cached copy first reached at the same
     * depth or a shallower one is returned as is. A copy first reached deeper is refilled, and its
     * minDepth is lowered. For example, an object first seen at depth 2 and again at depth 1 is
     * refilled, and its minDepth becomes 1. The copy is a plain CoachMark, so the primary key
     * setter on it is not blocked.
     */
    public static CoachMark createDetachedCopy(CoachMark realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        jp_co_ralnotra_android_model_CoachMarkRealmProxyInterface unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CoachMark();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (CoachMark) cachedObject.object;
            }
            unmanagedObject = (jp_co_ralnotra_android_model_CoachMarkRealmProxyInterface) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The id is the only value to copy; the plain CoachMark setter is used, not this proxy's
        // setter, which throws after construction.
        unmanagedObject.realmSet$coachMarkId(((jp_co_ralnotra_android_model_CoachMarkRealmProxyInterface) realmObject).realmGet$coachMarkId());
        return (CoachMark) unmanagedObject;
    }

    /**
     * Writes the key column from newObject onto the row via updateExistingTopLevelObject and
     * returns the managed realmObject that the caller passed in. The caller found that row by this
     * same id, so the stored key keeps its value.
     */
    static CoachMark update(Realm realm, CoachMarkColumnInfo columnInfo, CoachMark realmObject, CoachMark newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(CoachMark.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.coachMarkIdColumn, newObject.realmGet$coachMarkId());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Invalid objects return a fixed text before any row access, which would otherwise fail. A
        // valid row with id 5 prints CoachMark = proxy[{coachMarkId:5}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CoachMark = proxy[");
        {
            stringBuilder.append("{coachMarkId:");
            stringBuilder.append(realmGet$coachMarkId());
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key with the usual 17/31 scheme. equals compares
     * these three and more, so equal proxies always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits of the 64-bit key into the low ones before narrowing to int.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means a plain CoachMark never equals a proxy, even with the same
        // id.
        if (o == null || getClass() != o.getClass()) return false;

        jp_co_ralnotra_android_model_CoachMarkRealmProxy aCoachMark = (jp_co_ralnotra_android_model_CoachMarkRealmProxy)o;

        BaseRealm otherRealm = aCoachMark.proxyState.getRealm$realm();

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Frozen state and version ID must match too, so proxies for the same row read at
        // different versions are not equal.
        if (otherRealm.isFrozen() != proxyState.getRealm$realm().isFrozen()) return false;
        if (!otherRealm.sharedRealm.getVersionID().equals(proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCoachMark.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The final check compares the row's object key, not the coachMarkId value.
        if (proxyState.getRow$realm().getObjectKey() != aCoachMark.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
