/*
 * Backs the CouponTimer model with a row in the class_CouponTimer table, which holds one
 * non-nullable INTEGER column, expireTime. validateTable checks an existing table and returns a
 * CouponTimerColumnInfo, which the constructor casts and keeps. Each proxy then reads and writes
 * its row through its ProxyState after checking that the Realm is valid. The static helpers move
 * the single expireTime value between JSON, unmanaged objects and rows, using identity-keyed
 * caches so each source object maps to one row or one copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.ralnotra.android.model.CouponTimer;

import org.json.JSONObject;

/**
 * Stands in for a CouponTimer while its expireTime accessors read and write the stored row.
 */
public class CouponTimerRealmProxy extends jp.co.ralnotra.android.model.CouponTimer
    implements RealmObjectProxy, CouponTimerRealmProxyInterface {

    /**
     * Resolves the expireTime column index once by name, so the accessors can use a plain index
     * afterwards.
     */
    static final class CouponTimerColumnInfo extends ColumnInfo {


        /**
         * Index of expireTime as found by getValidColumnIndex in the given table.
         */
        public final long expireTimeColumn;

        CouponTimerColumnInfo(String path, Table table) {
            // A capacity of 1 matches the single field.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(1);
            this.expireTimeColumn = getValidColumnIndex(path, table, "CouponTimer", "expireTime");
            indicesMap.put("expireTime", this.expireTimeColumn);

            // Hands the name-to-index map to the ColumnInfo base class.
            setIndicesMap(indicesMap);
        }

    }

    /**
     * Cast from the argument the constructor receives; it supplies the column index that every
     * accessor uses.
     */
    private final CouponTimerColumnInfo columnInfo;
    /**
     * Holds the Realm and the row this proxy is bound to; the accessors, hashCode and equals all
     * go through it.
     */
    private final ProxyState<jp.co.ralnotra.android.model.CouponTimer> proxyState;
    private static final List<String> FIELD_NAMES;
    static {
        // Model field names in schema order, wrapped read-only so getFieldNames callers cannot
        // change them.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("expireTime");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must be a CouponTimerColumnInfo, or the cast throws ClassCastException.
     */
    CouponTimerRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CouponTimerColumnInfo) columnInfo;
        this.proxyState = new ProxyState<jp.co.ralnotra.android.model.CouponTimer>(jp.co.ralnotra.android.model.CouponTimer.class, this);
    }

    /**
     * Reads straight from the row each time; the proxy keeps no local copy of the value.
     */
    @SuppressWarnings("cast")
    public long realmGet$expireTime() {
        // Validates the Realm before any row access, here and in the setter.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.expireTimeColumn);
    }

    /**
     * Writes into the row at once, so other readers of the same row see the new value.
     */
    public void realmSet$expireTime(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.expireTimeColumn, (long) value);
    }

    /**
     * Returns the class_CouponTimer table, creating it with one non-nullable INTEGER column when
     * it is absent; an existing table is returned without checking its schema.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CouponTimer")) {
            Table table = transaction.getTable("class_CouponTimer");
            table.addColumn(RealmFieldType.INTEGER, "expireTime", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_CouponTimer");
    }

    /**
     * Throws RealmMigrationNeededException at the first mismatch between the stored table and the
     * model: table missing, column count not 1, expireTime missing, expireTime not INTEGER, or
     * expireTime nullable.
     */
    public static CouponTimerColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CouponTimer")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'CouponTimer' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CouponTimer");
        // A table with an extra column, for example a count of 2, fails here before any names are
        // examined.
        if (table.getColumnCount() != 1) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 1 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map over the columns so the checks below look fields up by name
        // rather than position.
        for (long i = 0; i < 1; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final CouponTimerColumnInfo columnInfo = new CouponTimerColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("expireTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'expireTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expireTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'expireTime' in existing Realm file.");
        }
        // A nullable column is rejected because the model field is a primitive long, which cannot
        // hold null.
        if (table.isColumnNullable(columnInfo.expireTimeColumn)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'expireTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'expireTime' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    public static String getTableName() {
        return "class_CouponTimer";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new object and then fills it from the JSON. If expireTime is absent, the
     * new row keeps its starting value. {"expireTime":1500} stores 1500, while {"expireTime":null}
     * throws after the object has already been created.
     */
    @SuppressWarnings("cast")
    public static jp.co.ralnotra.android.model.CouponTimer createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws org.json.JSONException {
        jp.co.ralnotra.android.model.CouponTimer obj = realm.createObject(jp.co.ralnotra.android.model.CouponTimer.class);
        if (json.has("expireTime")) {
            if (json.isNull("expireTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'expireTime' to null.");
            } else {
                ((CouponTimerRealmProxyInterface) obj).realmSet$expireTime((long) json.getLong("expireTime"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream, skipping unknown keys and leaving the reader after
     * the closing brace; a null expireTime is rejected.
     */
    @SuppressWarnings("cast")
    public static jp.co.ralnotra.android.model.CouponTimer createUsingJsonStream(Realm realm, JsonReader reader)
        throws java.io.IOException {
        jp.co.ralnotra.android.model.CouponTimer obj = realm.createObject(jp.co.ralnotra.android.model.CouponTimer.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("expireTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token before throwing, so the reader is not left in the
                    // middle of a value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'expireTime' to null.");
                } else {
                    ((CouponTimerRealmProxyInterface) obj).realmSet$expireTime((long) reader.nextLong());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object itself if it is already managed by a Realm at the same path. Otherwise it
     * returns a cached copy if one exists, or makes a new managed copy.
     */
    public static jp.co.ralnotra.android.model.CouponTimer copyOrUpdate(Realm realm, jp.co.ralnotra.android.model.CouponTimer object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Rejects a managed object whose Realm's b differs from this realm's b, before the path
        // check below could return it unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().b != realm.b) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache is keyed by the source object, so copying the same unmanaged instance twice in
        // one operation yields only one row.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (jp.co.ralnotra.android.model.CouponTimer) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static jp.co.ralnotra.android.model.CouponTimer copy(Realm realm, jp.co.ralnotra.android.model.CouponTimer newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Checked again because copy can also be called directly, bypassing copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (jp.co.ralnotra.android.model.CouponTimer) cachedRealmObject;
        } else {
            jp.co.ralnotra.android.model.CouponTimer realmObject = realm.createObject(jp.co.ralnotra.android.model.CouponTimer.class);
            // Registered before the field is copied, so a later lookup of the same source in this
            // operation finds the new managed object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((CouponTimerRealmProxyInterface) realmObject).realmSet$expireTime(((CouponTimerRealmProxyInterface) newObject).realmGet$expireTime());
            return realmObject;
        }
    }

    /**
     * Appends one row for an unmanaged object and returns its index. An object already managed at
     * this Realm's path is not copied; its existing row index is returned instead.
     */
    public static long insert(Realm realm, jp.co.ralnotra.android.model.CouponTimer object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.a(jp.co.ralnotra.android.model.CouponTimer.class);
        long tableNativePtr = table.getNativeTablePointer();
        CouponTimerColumnInfo columnInfo = (CouponTimerColumnInfo) realm.c.a(jp.co.ralnotra.android.model.CouponTimer.class);
        // Appends one empty row; the returned value is used as that row's index for the write
        // below.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Records the object-to-row mapping so callers can resolve the object to its row later.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeColumn, rowIndex, ((CouponTimerRealmProxyInterface)object).realmGet$expireTime());
        return rowIndex;
    }

    /**
     * Batch form: the table pointer and column info are fetched once. Each object not yet cached
     * is then either mapped to its existing row (if managed at the same path) or appended as a new
     * row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.a(jp.co.ralnotra.android.model.CouponTimer.class);
        long tableNativePtr = table.getNativeTablePointer();
        CouponTimerColumnInfo columnInfo = (CouponTimerColumnInfo) realm.c.a(jp.co.ralnotra.android.model.CouponTimer.class);
        jp.co.ralnotra.android.model.CouponTimer object = null;
        while (objects.hasNext()) {
            object = (jp.co.ralnotra.android.model.CouponTimer) objects.next();
            // An object already in the cache, such as the same instance appearing twice in the
            // iterator, is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeColumn, rowIndex, ((CouponTimerRealmProxyInterface)object).realmGet$expireTime());
            }
        }
    }

    /**
     * Follows the same steps as the single-object insert, appending a new row for each unmanaged
     * object; no existing row is searched for.
     */
    public static long insertOrUpdate(Realm realm, jp.co.ralnotra.android.model.CouponTimer object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.a(jp.co.ralnotra.android.model.CouponTimer.class);
        long tableNativePtr = table.getNativeTablePointer();
        CouponTimerColumnInfo columnInfo = (CouponTimerColumnInfo) realm.c.a(jp.co.ralnotra.android.model.CouponTimer.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeColumn, rowIndex, ((CouponTimerRealmProxyInterface)object).realmGet$expireTime());
        return rowIndex;
    }

    /**
     * Batch form whose flow matches the batch insert above step for step.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.a(jp.co.ralnotra.android.model.CouponTimer.class);
        long tableNativePtr = table.getNativeTablePointer();
        CouponTimerColumnInfo columnInfo = (CouponTimerColumnInfo) realm.c.a(jp.co.ralnotra.android.model.CouponTimer.class);
        jp.co.ralnotra.android.model.CouponTimer object = null;
        while (objects.hasNext()) {
            object = (jp.co.ralnotra.android.model.CouponTimer) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeColumn, rowIndex, ((CouponTimerRealmProxyInterface)object).realmGet$expireTime());
            }
        }
    }

    /**
     * Builds an unmanaged CouponTimer holding a copy of expireTime. Returns null when realmObject
     * is null or currentDepth exceeds maxDepth, for example depth 3 with maxDepth 2.
     */
    public static jp.co.ralnotra.android.model.CouponTimer createDetachedCopy(jp.co.ralnotra.android.model.CouponTimer realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        jp.co.ralnotra.android.model.CouponTimer unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: a copy cached at minDepth 2 and reached again at depth 3 is returned as
                // it is.
                return (jp.co.ralnotra.android.model.CouponTimer)cachedObject.object;
            }
            // When reached at a shallower depth, for example 1 against minDepth 2, the same
            // instance is kept, minDepth is lowered to 1 and the field is rewritten below.
            unmanagedObject = (jp.co.ralnotra.android.model.CouponTimer)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new jp.co.ralnotra.android.model.CouponTimer();
            // Records the depth at which the copy was first made, for the comparison above.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((CouponTimerRealmProxyInterface) unmanagedObject).realmSet$expireTime(((CouponTimerRealmProxyInterface) realmObject).realmGet$expireTime());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Returns a placeholder for an invalid object instead of reading its row; a valid one
        // prints as CouponTimer = [{expireTime:1500}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CouponTimer = [");
        stringBuilder.append("{expireTime:");
        stringBuilder.append(realmGet$expireTime());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity (Realm path, table name, row index) rather than expireTime,
     * consistent with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. Index 5 gives 5, while 4294967297 (high word 1, low
        // word 1) gives 4294967296, which truncates to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they refer to the same row index in a table of the same name, in
     * a Realm at the same path; the stored value is not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a plain CouponTimer never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        CouponTimerRealmProxy aCouponTimer = (CouponTimerRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCouponTimer.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, while one null and one non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCouponTimer.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, once path and table name already match.
        if (proxyState.getRow$realm().getIndex() != aCouponTimer.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
