/*
 * Maps the OpenHour model, four nullable string properties called day, start, end and note, onto a
 * Realm table and back. Column keys are looked up once per schema into OpenHourColumnInfo, and
 * that object is shared by the static write paths (copy, insert, insertOrUpdate and the JSON
 * readers) and by each managed proxy's accessors. newProxyInstance fills the thread-local object
 * context before calling the constructor, and the constructor expects proxyState to be set from
 * that context already. Getters and setters on a proxy go straight to its row, checking the Realm
 * first. equals and hashCode compare row identity (Realm path, table name and object key), never
 * field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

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
import java.util.Map;
import java.util.Set;

import jp.co.ralnotra.android.model.OpenHour;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subtype of OpenHour whose overridden accessors read and write the database row held in
 * proxyState.
 */
public class jp_co_ralnotra_android_model_OpenHourRealmProxy extends OpenHour implements RealmObjectProxy, jp_co_ralnotra_android_model_OpenHourRealmProxyInterface {
    /**
     * Built once when the class loads and returned as is by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedSchemaInfo();
    /**
     * Taken from the object context in realm$injectObjectContext; gives the column key of each
     * property for this proxy's table.
     */
    private OpenHourColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; that method also uses the null check to
     * bind the proxy only once.
     */
    private ProxyState<OpenHour> proxyState;

    /**
     * Holds the column key of each of the four properties, looked up by name; the 4 passed to
     * super matches that count.
     */
    static final class OpenHourColumnInfo extends ColumnInfo {
        long dayIndex;
        long endIndex;
        long noteIndex;
        long startIndex;

        @Override // io.realm.internal.ColumnInfo
        protected final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            OpenHourColumnInfo openHourColumnInfo = (OpenHourColumnInfo) columnInfo;
            OpenHourColumnInfo openHourColumnInfo2 = (OpenHourColumnInfo) columnInfo2;
            openHourColumnInfo2.dayIndex = openHourColumnInfo.dayIndex;
            openHourColumnInfo2.startIndex = openHourColumnInfo.startIndex;
            openHourColumnInfo2.endIndex = openHourColumnInfo.endIndex;
            openHourColumnInfo2.noteIndex = openHourColumnInfo.noteIndex;
        }

        @Override // io.realm.internal.ColumnInfo
        protected final ColumnInfo copy(boolean z) {
            return new OpenHourColumnInfo(this, z);
        }

        /**
         * super copies the base state first, then copy fills the four keys this subclass adds.
         */
        OpenHourColumnInfo(ColumnInfo columnInfo, boolean z) {
            super(columnInfo, z);
            copy(columnInfo, this);
        }

        /**
         * Finds the "OpenHour" object schema and registers each property with the same name for
         * both arguments of addColumnDetails.
         */
        OpenHourColumnInfo(OsSchemaInfo osSchemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("OpenHour");
            this.dayIndex = addColumnDetails("day", "day", objectSchemaInfo);
            this.startIndex = addColumnDetails("start", "start", objectSchemaInfo);
            this.endIndex = addColumnDetails("end", "end", objectSchemaInfo);
            this.noteIndex = addColumnDetails("note", "note", objectSchemaInfo);
        }
    }

    /**
     * The context is set with acceptDefaultValue false and no excluded fields, then the
     * constructor picks it up through realm$injectObjectContext. Clearing it afterwards leaves no
     * row bound in the context for the next construction on this thread.
     */
    static jp_co_ralnotra_android_model_OpenHourRealmProxy newProxyInstance(BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        realmObjectContext.set(baseRealm, row, baseRealm.getSchema().getColumnInfo(OpenHour.class), false, Collections.emptyList());
        jp_co_ralnotra_android_model_OpenHourRealmProxy proxy = new jp_co_ralnotra_android_model_OpenHourRealmProxy();
        realmObjectContext.clear();
        return proxy;
    }

    /**
     * Returns the argument unchanged when it is an unfrozen proxy already held by a Realm at this
     * path. Otherwise it returns a copy already made during this operation, or makes one. Frozen
     * proxies skip both checks, so they are always copied or served from map.
     */
    public static OpenHour copyOrUpdate(Realm realm, OpenHourColumnInfo openHourColumnInfo, OpenHour openHour, boolean z, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        if ((openHour instanceof RealmObjectProxy) && !RealmObject.isFrozen(openHour)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) openHour;
            // The thread check comes before the path check, so an object from the same file but
            // opened on another thread throws instead of being returned.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return openHour;
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        RealmObjectProxy realmObjectProxy2 = map.get(openHour);
        // map lets repeated references to one source object within the same operation share a
        // single managed copy.
        return realmObjectProxy2 != null ? (OpenHour) realmObjectProxy2 : copy(realm, openHourColumnInfo, openHour, z, map, set);
    }

    /**
     * Writes one object as a new row with the native setters and returns the new row's object key.
     * An unfrozen proxy already in a Realm at this path only has its existing key returned, and no
     * row is created.
     */
    public static long insert(Realm realm, OpenHour openHour, Map<RealmModel, Long> map) {
        if ((openHour instanceof RealmObjectProxy) && !RealmObject.isFrozen(openHour)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) openHour;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OpenHour.class);
        long nativePtr = table.getNativePtr();
        OpenHourColumnInfo openHourColumnInfo = (OpenHourColumnInfo) realm.getSchema().getColumnInfo(OpenHour.class);
        long createRow = OsObject.createRow(table);
        // Records the source object's new key in the caller's map before the values are written.
        map.put(openHour, Long.valueOf(createRow));
        String realmGet$day = openHour.realmGet$day();
        // Null values are not written at all, so those columns keep whatever the new row starts
        // with; insertOrUpdate sets them to null explicitly.
        if (realmGet$day != null) {
            Table.nativeSetString(nativePtr, openHourColumnInfo.dayIndex, createRow, realmGet$day, false);
        }
        String realmGet$start = openHour.realmGet$start();
        if (realmGet$start != null) {
            Table.nativeSetString(nativePtr, openHourColumnInfo.startIndex, createRow, realmGet$start, false);
        }
        String realmGet$end = openHour.realmGet$end();
        if (realmGet$end != null) {
            Table.nativeSetString(nativePtr, openHourColumnInfo.endIndex, createRow, realmGet$end, false);
        }
        String realmGet$note = openHour.realmGet$note();
        if (realmGet$note != null) {
            Table.nativeSetString(nativePtr, openHourColumnInfo.noteIndex, createRow, realmGet$note, false);
        }
        return createRow;
    }

    /**
     * Same path as insert, except that a null value is written with nativeSetNull. It never looks
     * up an existing row, so every unmanaged object passed in adds a new row.
     */
    public static long insertOrUpdate(Realm realm, OpenHour openHour, Map<RealmModel, Long> map) {
        if ((openHour instanceof RealmObjectProxy) && !RealmObject.isFrozen(openHour)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) openHour;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OpenHour.class);
        long nativePtr = table.getNativePtr();
        OpenHourColumnInfo openHourColumnInfo = (OpenHourColumnInfo) realm.getSchema().getColumnInfo(OpenHour.class);
        long createRow = OsObject.createRow(table);
        map.put(openHour, Long.valueOf(createRow));
        String realmGet$day = openHour.realmGet$day();
        if (realmGet$day != null) {
            Table.nativeSetString(nativePtr, openHourColumnInfo.dayIndex, createRow, realmGet$day, false);
        } else {
            Table.nativeSetNull(nativePtr, openHourColumnInfo.dayIndex, createRow, false);
        }
        String realmGet$start = openHour.realmGet$start();
        if (realmGet$start != null) {
            Table.nativeSetString(nativePtr, openHourColumnInfo.startIndex, createRow, realmGet$start, false);
        } else {
            Table.nativeSetNull(nativePtr, openHourColumnInfo.startIndex, createRow, false);
        }
        String realmGet$end = openHour.realmGet$end();
        if (realmGet$end != null) {
            Table.nativeSetString(nativePtr, openHourColumnInfo.endIndex, createRow, realmGet$end, false);
        } else {
            Table.nativeSetNull(nativePtr, openHourColumnInfo.endIndex, createRow, false);
        }
        String realmGet$note = openHour.realmGet$note();
        if (realmGet$note != null) {
            Table.nativeSetString(nativePtr, openHourColumnInfo.noteIndex, createRow, realmGet$note, false);
        } else {
            Table.nativeSetNull(nativePtr, openHourColumnInfo.noteIndex, createRow, false);
        }
        return createRow;
    }

    /**
     * Batch form of insert: the table, its native pointer and the column info are resolved once
     * for all objects. An object already in map is skipped, so a duplicate in the iterator is
     * written only once. A same-path proxy only has its existing key recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        long j;
        Table table = realm.getTable(OpenHour.class);
        long nativePtr = table.getNativePtr();
        OpenHourColumnInfo openHourColumnInfo = (OpenHourColumnInfo) realm.getSchema().getColumnInfo(OpenHour.class);
        while (it.hasNext()) {
            OpenHour openHour = (OpenHour) it.next();
            if (!map.containsKey(openHour)) {
                if ((openHour instanceof RealmObjectProxy) && !RealmObject.isFrozen(openHour)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) openHour;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        map.put(openHour, Long.valueOf(realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey()));
                        continue;
                    }
                }
                long createRow = OsObject.createRow(table);
                map.put(openHour, Long.valueOf(createRow));
                String realmGet$day = openHour.realmGet$day();
                if (realmGet$day != null) {
                    // j carries the new row key for the remaining setters; both branches set it,
                    // so the later writes target the same row.
                    j = createRow;
                    Table.nativeSetString(nativePtr, openHourColumnInfo.dayIndex, createRow, realmGet$day, false);
                } else {
                    j = createRow;
                }
                String realmGet$start = openHour.realmGet$start();
                if (realmGet$start != null) {
                    Table.nativeSetString(nativePtr, openHourColumnInfo.startIndex, j, realmGet$start, false);
                }
                String realmGet$end = openHour.realmGet$end();
                if (realmGet$end != null) {
                    Table.nativeSetString(nativePtr, openHourColumnInfo.endIndex, j, realmGet$end, false);
                }
                String realmGet$note = openHour.realmGet$note();
                if (realmGet$note != null) {
                    Table.nativeSetString(nativePtr, openHourColumnInfo.noteIndex, j, realmGet$note, false);
                }
            }
        }
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as the batch insert, writing explicit
     * nulls for absent values.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        long j;
        long j2;
        Table table = realm.getTable(OpenHour.class);
        long nativePtr = table.getNativePtr();
        OpenHourColumnInfo openHourColumnInfo = (OpenHourColumnInfo) realm.getSchema().getColumnInfo(OpenHour.class);
        while (it.hasNext()) {
            OpenHour openHour = (OpenHour) it.next();
            if (!map.containsKey(openHour)) {
                if ((openHour instanceof RealmObjectProxy) && !RealmObject.isFrozen(openHour)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) openHour;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        map.put(openHour, Long.valueOf(realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey()));
                        continue;
                    }
                }
                long createRow = OsObject.createRow(table);
                map.put(openHour, Long.valueOf(createRow));
                String realmGet$day = openHour.realmGet$day();
                if (realmGet$day != null) {
                    j = createRow;
                    Table.nativeSetString(nativePtr, openHourColumnInfo.dayIndex, createRow, realmGet$day, false);
                } else {
                    j = createRow;
                    Table.nativeSetNull(nativePtr, openHourColumnInfo.dayIndex, j, false);
                }
                String realmGet$start = openHour.realmGet$start();
                if (realmGet$start != null) {
                    Table.nativeSetString(nativePtr, openHourColumnInfo.startIndex, j, realmGet$start, false);
                } else {
                    Table.nativeSetNull(nativePtr, openHourColumnInfo.startIndex, j, false);
                }
                String realmGet$end = openHour.realmGet$end();
                if (realmGet$end != null) {
                    Table.nativeSetString(nativePtr, openHourColumnInfo.endIndex, j, realmGet$end, false);
                } else {
                    Table.nativeSetNull(nativePtr, openHourColumnInfo.endIndex, j, false);
                }
                String realmGet$note = openHour.realmGet$note();
                if (realmGet$note != null) {
                    j2 = j;
                    Table.nativeSetString(nativePtr, openHourColumnInfo.noteIndex, j, realmGet$note, false);
                } else {
                    j2 = j;
                    Table.nativeSetNull(nativePtr, openHourColumnInfo.noteIndex, j2, false);
                }
            }
        }
    }

    /**
     * Returns the proxy already cached for this source if there is one. Otherwise it collects all
     * four values in an OsObjectBuilder, which creates the row in one step with the given import
     * flags, and wraps that row in a new proxy.
     */
    public static OpenHour copy(Realm realm, OpenHourColumnInfo openHourColumnInfo, OpenHour openHour, boolean z, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        RealmObjectProxy realmObjectProxy = map.get(openHour);
        if (realmObjectProxy != null) {
            return (OpenHour) realmObjectProxy;
        }
        Table table = realm.getTable(OpenHour.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        osObjectBuilder.addString(openHourColumnInfo.dayIndex, openHour.realmGet$day());
        osObjectBuilder.addString(openHourColumnInfo.startIndex, openHour.realmGet$start());
        osObjectBuilder.addString(openHourColumnInfo.endIndex, openHour.realmGet$end());
        osObjectBuilder.addString(openHourColumnInfo.noteIndex, openHour.realmGet$note());
        jp_co_ralnotra_android_model_OpenHourRealmProxy newProxyInstance = newProxyInstance(realm, osObjectBuilder.createNewObject());
        // Caching the result means a second reference to the same source within this operation
        // reuses this row instead of creating another.
        map.put(openHour, newProxyInstance);
        return newProxyInstance;
    }

    public static OpenHourColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new OpenHourColumnInfo(osSchemaInfo);
    }

    public static String getSimpleClassName() {
        return "OpenHour";
    }

    /**
     * Builds an unmanaged OpenHour holding the row's current four values, or returns null when the
     * depth limit is passed or the input is null. map keeps one copy per source along with the
     * shallowest depth it was seen at. Example: cached at depth 2, asked at depth 3 returns the
     * cached copy as is; asked at depth 1 it sets minDepth to 1 and copies the values in again.
     */
    public static OpenHour createDetachedCopy(OpenHour openHour, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        OpenHour openHour2;
        if (currentDepth > maxDepth || openHour == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(openHour);
        if (cacheData == null) {
            openHour2 = new OpenHour();
            // The new copy is registered before its values are filled in.
            map.put(openHour, new RealmObjectProxy.CacheData<>(currentDepth, openHour2));
        } else if (currentDepth >= cacheData.minDepth) {
            return (OpenHour) cacheData.object;
        } else {
            OpenHour openHour3 = (OpenHour) cacheData.object;
            cacheData.minDepth = currentDepth;
            openHour2 = openHour3;
        }
        Realm realm = (Realm) ((RealmObjectProxy) openHour).realmGet$proxyState().getRealm$realm();
        openHour2.realmSet$day(openHour.realmGet$day());
        openHour2.realmSet$start(openHour.realmGet$start());
        openHour2.realmSet$end(openHour.realmGet$end());
        openHour2.realmSet$note(openHour.realmGet$note());
        return openHour2;
    }

    /**
     * Creates a new managed object first, then sets only the keys present in the JSON. An explicit
     * JSON null stores null, and an absent key leaves that column untouched. Each call adds a new
     * object.
     */
    public static OpenHour createOrUpdateUsingJsonObject(Realm realm, JSONObject jSONObject, boolean z) throws JSONException {
        OpenHour openHour = (OpenHour) realm.createObjectInternal(OpenHour.class, true, Collections.emptyList());
        if (jSONObject.has("day")) {
            if (jSONObject.isNull("day")) {
                openHour.realmSet$day(null);
            } else {
                openHour.realmSet$day(jSONObject.getString("day"));
            }
        }
        if (jSONObject.has("start")) {
            if (jSONObject.isNull("start")) {
                openHour.realmSet$start(null);
            } else {
                openHour.realmSet$start(jSONObject.getString("start"));
            }
        }
        if (jSONObject.has("end")) {
            if (jSONObject.isNull("end")) {
                openHour.realmSet$end(null);
            } else {
                openHour.realmSet$end(jSONObject.getString("end"));
            }
        }
        if (jSONObject.has("note")) {
            if (jSONObject.isNull("note")) {
                openHour.realmSet$note(null);
            } else {
                openHour.realmSet$note(jSONObject.getString("note"));
            }
        }
        return openHour;
    }

    @TargetApi(11)
    public static OpenHour createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        OpenHour openHour = new OpenHour();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("day")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    openHour.realmSet$day(jsonReader.nextString());
                } else {
                    // The null token has to be consumed here, or the next nextName call would find
                    // a value where it expects a name.
                    jsonReader.skipValue();
                    openHour.realmSet$day(null);
                }
            } else if (nextName.equals("start")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    openHour.realmSet$start(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    openHour.realmSet$start(null);
                }
            } else if (nextName.equals("end")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    openHour.realmSet$end(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    openHour.realmSet$end(null);
                }
            } else if (nextName.equals("note")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    openHour.realmSet$note(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    openHour.realmSet$note(null);
                }
            } else {
                // The value of an unrecognised key is skipped whole, including any nested object
                // or array.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // The managed copy is returned, not the local openHour built above.
        return realm.copyToRealm(openHour);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    /**
     * Declares the four properties as STRING, in the same order the column info registers them.
     */
    private static OsObjectSchemaInfo createExpectedSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "OpenHour", false, 4, 0);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        builder.addPersistedProperty("", "day", realmFieldType, false, false, false);
        builder.addPersistedProperty("", "start", realmFieldType, false, false, false);
        builder.addPersistedProperty("", "end", realmFieldType, false, false, false);
        builder.addPersistedProperty("", "note", realmFieldType, false, false, false);
        return builder.build();
    }

    public static final class ClassNameHelper {
        /**
         * Same name that getSimpleClassName returns and that the column info looks up.
         */
        public static final String INTERNAL_CLASS_NAME = "OpenHour";
    }

    /**
     * Package-private; it relies on proxyState already being set from the object context. Marking
     * construction finished moves the setters out of their construction-time mode and into direct
     * row writes.
     */
    jp_co_ralnotra_android_model_OpenHourRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    @Override // io.realm.internal.RealmObjectProxy
    public void realm$injectObjectContext() {
        // Early return, so a second call cannot rebind the proxy to another row or Realm.
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        this.columnInfo = (OpenHourColumnInfo) realmObjectContext.getColumnInfo();
        ProxyState<OpenHour> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.setRealm$realm(realmObjectContext.getRealm());
        this.proxyState.setRow$realm(realmObjectContext.getRow());
        this.proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
    }

    @Override // jp.co.ralnotra.android.model.OpenHour, io.realm.jp_co_ralnotra_android_model_OpenHourRealmProxyInterface
    public String realmGet$day() {
        // Every getter and setter calls checkIfValid on the owning Realm before it touches the
        // row.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.dayIndex);
    }

    @Override // jp.co.ralnotra.android.model.OpenHour, io.realm.jp_co_ralnotra_android_model_OpenHourRealmProxyInterface
    public String realmGet$end() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.endIndex);
    }

    @Override // jp.co.ralnotra.android.model.OpenHour, io.realm.jp_co_ralnotra_android_model_OpenHourRealmProxyInterface
    public String realmGet$note() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.noteIndex);
    }

    @Override // io.realm.internal.RealmObjectProxy
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override // jp.co.ralnotra.android.model.OpenHour, io.realm.jp_co_ralnotra_android_model_OpenHourRealmProxyInterface
    public String realmGet$start() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.startIndex);
    }

    @Override // jp.co.ralnotra.android.model.OpenHour, io.realm.jp_co_ralnotra_android_model_OpenHourRealmProxyInterface
    public void realmSet$day(String str) {
        // Outside construction it checks the Realm and writes straight to the row, using setNull
        // for null. During construction it writes through the table only when acceptDefaultValue
        // is true and otherwise drops the value. newProxyInstance passes false, so any set made
        // while such a proxy is still being built is ignored.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.dayIndex);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.dayIndex, str);
                return;
            }
        }
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (str == null) {
                row.getTable().setNull(this.columnInfo.dayIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.dayIndex, row.getObjectKey(), str, true);
            }
        }
    }

    @Override // jp.co.ralnotra.android.model.OpenHour, io.realm.jp_co_ralnotra_android_model_OpenHourRealmProxyInterface
    public void realmSet$end(String str) {
        // Same two modes as realmSet$day, applied to the end column.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.endIndex);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.endIndex, str);
                return;
            }
        }
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (str == null) {
                row.getTable().setNull(this.columnInfo.endIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.endIndex, row.getObjectKey(), str, true);
            }
        }
    }

    @Override // jp.co.ralnotra.android.model.OpenHour, io.realm.jp_co_ralnotra_android_model_OpenHourRealmProxyInterface
    public void realmSet$note(String str) {
        // Same two modes as realmSet$day, applied to the note column.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.noteIndex);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.noteIndex, str);
                return;
            }
        }
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (str == null) {
                row.getTable().setNull(this.columnInfo.noteIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.noteIndex, row.getObjectKey(), str, true);
            }
        }
    }

    @Override // jp.co.ralnotra.android.model.OpenHour, io.realm.jp_co_ralnotra_android_model_OpenHourRealmProxyInterface
    public void realmSet$start(String str) {
        // Same two modes as realmSet$day, applied to the start column.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.startIndex);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.startIndex, str);
                return;
            }
        }
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (str == null) {
                row.getTable().setNull(this.columnInfo.startIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.startIndex, row.getObjectKey(), str, true);
            }
        }
    }

    @Override
    public String toString() {
        // An object that is no longer valid gets a fixed placeholder, and no column is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("OpenHour = proxy[");
        sb.append("{day:");
        // A null value prints as the text "null"; each getter runs twice when its value is
        // non-null.
        sb.append(realmGet$day() != null ? realmGet$day() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{start:");
        sb.append(realmGet$start() != null ? realmGet$start() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{end:");
        sb.append(realmGet$end() != null ? realmGet$end() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{note:");
        sb.append(realmGet$note() != null ? realmGet$note() : "null");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Combines Realm path, table name and object key with the usual 31 multiplier, starting
        // from 527 (17 * 31), so two proxies on the same row hash alike. The key is folded to an
        // int as (key >>> 32) ^ key; for example, key 5 gives 5.
        String path = this.proxyState.getRealm$realm().getPath();
        String name = this.proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (name != null ? name.hashCode() : 0)) * 31) + ((int) ((objectKey >>> 32) ^ objectKey));
    }

    @Override
    public boolean equals(Object obj) {
        // Proxies are equal only when path, frozen state, version, table name and object key all
        // match. Two proxies on one row, one from a live Realm and one from a frozen Realm, are
        // therefore unequal, and so are two frozen ones at different versions.
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        jp_co_ralnotra_android_model_OpenHourRealmProxy other = (jp_co_ralnotra_android_model_OpenHourRealmProxy) obj;
        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = other.proxyState.getRealm$realm();
        String path = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String name = this.proxyState.getRow$realm().getTable().getName();
        String name2 = other.proxyState.getRow$realm().getTable().getName();
        if (name != null) {
            if (!name.equals(name2)) {
                return false;
            }
        } else if (name2 != null) {
            return false;
        }
        return this.proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
    }
}
