/*
 * Binds the AddProductMenu model to a Realm table of eight nullable columns. The nested
 * column-info class resolves each field's column key once per schema. The proxy's
 * realmGet$/realmSet$ methods then read and write those columns on a bound Row instead of Java
 * fields. A proxy takes its realm, row and column keys from the thread-local object context, which
 * createProxy fills just before construction and clears right after. The static methods move data
 * in from JSON (object or stream), through OsObjectBuilder copies, or by writing native table
 * cells in the insert family; the copy and insert paths keep a cache keyed by source object so one
 * source yields one row. createDetachedCopy moves data back out into plain objects, and toString,
 * hashCode and equals identify a proxy by realm path, table and object key.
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.ralnotra.android.model.AddProductMenu;

import org.json.JSONException;
import org.json.JSONObject;

public class jp_co_ralnotra_android_model_AddProductMenuRealmProxy extends jp.co.ralnotra.android.model.AddProductMenu
    implements RealmObjectProxy, jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface {

    /**
     * Holds the column key of each persisted field for one schema. Every accessor passes these
     * keys to Row or Table calls, so they are only meaningful for the realm schema they were read
     * from.
     */
    static final class AddProductMenuColumnInfo extends ColumnInfo {
        /**
         * Column keys filled by addColumnDetails in the schema constructor, or copied from another
         * instance by copy(ColumnInfo, ColumnInfo); a new instance built through the copy
         * constructor starts with 0 until that copy runs.
         */
        long idIndex;
        long printNameIndex;
        long descriptionIndex;
        long printIndexIndex;
        long imgUrlSIndex;
        long imgUrlLIndex;
        long sellingTimeTypeIndex;
        long itemTypeIndex;

        /**
         * Looks up the stored AddProductMenu object schema and records each column's key; the
         * Java-side name and the stored name are identical for all eight fields. super(8) sizes
         * the base class for exactly these eight columns, so adding a field means raising that
         * count and adding a line here and in copy.
         */
        AddProductMenuColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AddProductMenu");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.printNameIndex = addColumnDetails("print_name", "print_name", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.printIndexIndex = addColumnDetails("print_index", "print_index", objectSchemaInfo);
            this.imgUrlSIndex = addColumnDetails("img_url_s", "img_url_s", objectSchemaInfo);
            this.imgUrlLIndex = addColumnDetails("img_url_l", "img_url_l", objectSchemaInfo);
            this.sellingTimeTypeIndex = addColumnDetails("selling_time_type", "selling_time_type", objectSchemaInfo);
            this.itemTypeIndex = addColumnDetails("item_type", "item_type", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base class receives the mutability flag, then every key is
         * taken over from src through copy(src, this).
         */
        AddProductMenuColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh instance carrying the same keys, with the requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AddProductMenuColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast to this class, so passing the column info of another model
            // fails with ClassCastException; any field added later must also be copied here or the
            // destination keeps 0 for it.
            final AddProductMenuColumnInfo src = (AddProductMenuColumnInfo) rawSrc;
            final AddProductMenuColumnInfo dst = (AddProductMenuColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.printNameIndex = src.printNameIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.printIndexIndex = src.printIndexIndex;
            dst.imgUrlSIndex = src.imgUrlSIndex;
            dst.imgUrlLIndex = src.imgUrlLIndex;
            dst.sellingTimeTypeIndex = src.sellingTimeTypeIndex;
            dst.itemTypeIndex = src.itemTypeIndex;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo; it describes
     * the columns the stored table is expected to have.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both start null and are filled only by realm$injectObjectContext; every accessor
     * dereferences them, so a proxy constructed outside createProxy's context fails on first use.
     */
    private AddProductMenuColumnInfo columnInfo;
    private ProxyState<jp.co.ralnotra.android.model.AddProductMenu> proxyState;

    /**
     * Relies on proxyState having been set by realm$injectObjectContext before this body runs; the
     * field has no initializer, so a value stored during superclass construction is not reset.
     * Marking construction finished switches the setters from the default-value path to the
     * live-row path.
     */
    jp_co_ralnotra_android_model_AddProductMenuRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: once proxyState exists, later calls return at once, so the
        // context is read at most once per proxy.
        if (this.proxyState != null) {
            return;
        }
        // Reads the thread-local context that createProxy set just before construction; realm,
        // row, default-value flag and excluded fields all come from it, so this must run while
        // that context is still populated.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AddProductMenuColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<jp.co.ralnotra.android.model.AddProductMenu>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns null for a null cell; otherwise the stored 64-bit long is narrowed to int, so a
     * value outside int range would wrap, for example 4294967303 (2^32 + 7) reads back as 7.
     */
    public Integer realmGet$id() {
        // checkIfValid throws if the realm is closed or used from another thread, before any row
        // access.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * While the proxy is still under construction, writes are dropped unless the context accepts
     * default values; when accepted they go through the Table with the default flag true. After
     * construction the realm is checked and the value goes straight to the row.
     */
    public void realmSet$id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value clears the cell rather than storing 0, which the nullable INTEGER
                // column allows.
                row.getTable().setNull(columnInfo.idIndex, row.getObjectKey(), true);
                return;
            }
            // The Integer unboxes to long here; the trailing true marks this as a default-value
            // write.
            row.getTable().setLong(columnInfo.idIndex, row.getObjectKey(), value, true);
            return;
        }
        // Live path: validity is checked only here, not in the construction branch above, which
        // runs before the proxy is handed out.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
    }

    /**
     * No isNull check is needed for strings: a null cell comes back from getString as null.
     */
    public String realmGet$print_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.printNameIndex);
    }

    /**
     * Same construction-time and live paths as realmSet$id, using setString instead of setLong.
     */
    public void realmSet$print_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.printNameIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.printNameIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.printNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.printNameIndex, value);
    }

    /**
     * Reads the description column; a null cell is returned as null.
     */
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    /**
     * Same two paths as the other setters: construction-time writes obey the default-value flag,
     * and live writes check the realm first.
     */
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
    }

    /**
     * Same null-then-narrow read as realmGet$id, on the print_index column.
     */
    public Integer realmGet$print_index() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.printIndexIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.printIndexIndex);
    }

    /**
     * Writes print_index as a long, or clears the cell when value is null.
     */
    public void realmSet$print_index(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.printIndexIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.printIndexIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.printIndexIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.printIndexIndex, value);
    }

    /**
     * Reads the img_url_s column; null passes through unchanged.
     */
    public String realmGet$img_url_s() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imgUrlSIndex);
    }

    /**
     * Same default-value and live paths as the other string setters, on the img_url_s column.
     */
    public void realmSet$img_url_s(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imgUrlSIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.imgUrlSIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imgUrlSIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imgUrlSIndex, value);
    }

    /**
     * Reads the img_url_l column; null passes through unchanged.
     */
    public String realmGet$img_url_l() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imgUrlLIndex);
    }

    /**
     * Same default-value and live paths as the other string setters, on the img_url_l column.
     */
    public void realmSet$img_url_l(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imgUrlLIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.imgUrlLIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imgUrlLIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imgUrlLIndex, value);
    }

    /**
     * Same null-then-narrow read as realmGet$id, on the selling_time_type column.
     */
    public Integer realmGet$selling_time_type() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.sellingTimeTypeIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.sellingTimeTypeIndex);
    }

    /**
     * Writes selling_time_type as a long, or clears the cell when value is null.
     */
    public void realmSet$selling_time_type(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sellingTimeTypeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.sellingTimeTypeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sellingTimeTypeIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.sellingTimeTypeIndex, value);
    }

    /**
     * Same null-then-narrow read as realmGet$id, on the item_type column.
     */
    public Integer realmGet$item_type() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.itemTypeIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.itemTypeIndex);
    }

    /**
     * Writes item_type as a long, or clears the cell when value is null.
     */
    public void realmSet$item_type(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.itemTypeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.itemTypeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.itemTypeIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.itemTypeIndex, value);
    }

    /**
     * Exposes the per-proxy state so static helpers can reach the realm and row of any
     * RealmObjectProxy through the interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns the single schema description built at class load; every caller gets the same
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column keys for a concrete schema; each call resolves the keys anew.
     */
    public static AddProductMenuColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AddProductMenuColumnInfo(schemaInfo);
    }

    /**
     * The model's plain class name, identical to the stored table's class name below.
     */
    public static String getSimpleClassName() {
        return "AddProductMenu";
    }

    /**
     * Holds the class name used when building the expected schema, so both places agree on
     * "AddProductMenu".
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AddProductMenu";
    }

    /**
     * Declares a non-embedded class with eight persisted properties and no computed ones. For id
     * the flags say indexed but not a primary key, and no property is required, so every column
     * accepts null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", ClassNameHelper.INTERNAL_CLASS_NAME, false, 8, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, true, false);
        builder.addPersistedProperty("", "print_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "print_index", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "img_url_s", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "img_url_l", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "selling_time_type", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "item_type", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Creates one managed object and fills it from the keys present in json; absent keys leave the
     * column as created. The object is created first, so a JSONException part-way through leaves a
     * partly filled row behind in the caller's transaction.
     */
    public static AddProductMenu createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // No fields are excluded, so every column can receive a value.
        final List<String> excludeFields = Collections.<String> emptyList();
        // Creates a managed row up front with default values accepted; the setters below then
        // write to that row.
        AddProductMenu obj = realm.createObjectInternal(AddProductMenu.class, true, excludeFields);

        // Three cases per key: absent leaves the column alone, JSON null writes null, and any
        // other value goes through getInt, which throws JSONException when the value can't be read
        // as an int. For example {"id":5,"print_name":null} sets id to 5, clears print_name and
        // leaves the other six columns untouched.
        if (json.has("id")) {
            if (json.isNull("id")) {
                ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$id(null);
            } else {
                ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$id((int) json.getInt("id"));
            }
        }
        // getString coerces non-string values to text, so a JSON number 12 would be stored as the
        // string "12".
        if (json.has("print_name")) {
            if (json.isNull("print_name")) {
                ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$print_name(null);
            } else {
                ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$print_name((String) json.getString("print_name"));
            }
        }
        // Same absent / null / value handling as print_name, for description.
        if (json.has("description")) {
            if (json.isNull("description")) {
                ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$description(null);
            } else {
                ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$description((String) json.getString("description"));
            }
        }
        // Same rules as id: a non-null value must be readable as an int or getInt throws.
        if (json.has("print_index")) {
            if (json.isNull("print_index")) {
                ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$print_index(null);
            } else {
                ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$print_index((int) json.getInt("print_index"));
            }
        }
        // Same absent / null / value handling as the other string keys, for img_url_s.
        if (json.has("img_url_s")) {
            if (json.isNull("img_url_s")) {
                ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$img_url_s(null);
            } else {
                ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$img_url_s((String) json.getString("img_url_s"));
            }
        }
        // Same absent / null / value handling as the other string keys, for img_url_l.
        if (json.has("img_url_l")) {
            if (json.isNull("img_url_l")) {
                ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$img_url_l(null);
            } else {
                ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$img_url_l((String) json.getString("img_url_l"));
            }
        }
        // Integer key handled like id; JSON null clears the column.
        if (json.has("selling_time_type")) {
            if (json.isNull("selling_time_type")) {
                ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$selling_time_type(null);
            } else {
                ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$selling_time_type((int) json.getInt("selling_time_type"));
            }
        }
        // Integer key handled like id; JSON null clears the column.
        if (json.has("item_type")) {
            if (json.isNull("item_type")) {
                ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$item_type(null);
            } else {
                ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$item_type((int) json.getInt("item_type"));
            }
        }
        // Returns the managed object; with no primary key, each call produces a new row.
        return obj;
    }

    /**
     * Streams one JSON object into a plain instance, then copies it into the realm in a single
     * step at the end.
     */
    @TargetApi(11)
    public static AddProductMenu createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain unmanaged instance, so nothing here writes to the realm until copyToRealm at the
        // end; a parse error leaves no row.
        jp.co.ralnotra.android.model.AddProductMenu obj = new jp.co.ralnotra.android.model.AddProductMenu();
        // Throws if the reader is not positioned at the start of an object.
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys are matched exactly; a key repeated in the stream is applied again, so its last
            // occurrence wins.
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null still has to be consumed with skipValue, or the next nextName would
                // hit the unread value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("print_name")) {
                // Same null-consume-then-set pattern as id; other values must be strings for
                // nextString.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$print_name(null);
                } else {
                    ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$print_name((String) reader.nextString());
                }
            } else if (name.equals("description")) {
                // Same null handling as the other string keys, for description.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$description(null);
                } else {
                    ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$description((String) reader.nextString());
                }
            } else if (name.equals("print_index")) {
                // nextInt fails when the token can't be read as an int, ending the parse.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$print_index(null);
                } else {
                    ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$print_index((int) reader.nextInt());
                }
            } else if (name.equals("img_url_s")) {
                // Same null handling as the other string keys, for img_url_s.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$img_url_s(null);
                } else {
                    ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$img_url_s((String) reader.nextString());
                }
            } else if (name.equals("img_url_l")) {
                // Same null handling as the other string keys, for img_url_l.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$img_url_l(null);
                } else {
                    ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$img_url_l((String) reader.nextString());
                }
            } else if (name.equals("selling_time_type")) {
                // Integer key handled like id.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$selling_time_type(null);
                } else {
                    ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$selling_time_type((int) reader.nextInt());
                }
            } else if (name.equals("item_type")) {
                // Integer key handled like id.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$item_type(null);
                } else {
                    ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) obj).realmSet$item_type((int) reader.nextInt());
                }
            } else {
                // Unknown keys are consumed and ignored, so extra fields in the payload don't fail
                // the parse.
                reader.skipValue();
            }
        }
        // Closes the object; the reader must then be past its closing brace.
        reader.endObject();
        // Copies the parsed values into a new managed row and returns the proxy for it.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed AddProductMenu for object: the object itself if it already lives in this
     * realm, a cached copy from this run, or a new copy.
     */
    public static AddProductMenu copyOrUpdate(Realm realm, AddProductMenuColumnInfo columnInfo, AddProductMenu object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and are always copied, even when they come from the same
        // file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                // A managed object from another thread's realm is rejected outright.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same file path on the same thread means the object already belongs here, so it
                // is returned unchanged; a managed object from a different file is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to proxies already created in this run; a hit returns that
        // proxy so one source never yields two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AddProductMenu) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding newObject's eight values and returns a proxy bound to it.
     */
    public static AddProductMenu copy(Realm realm, AddProductMenuColumnInfo columnInfo, AddProductMenu newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache check because copy is public and can be reached without copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AddProductMenu) cachedRealmObject;
        }
        // Values are staged against column keys and written together by createNewObject; null
        // Integers and Strings are passed through so the new cells hold null.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(AddProductMenu.class), flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) newObject).realmGet$id());
        // Each getter goes through the interface, so newObject may be a plain instance or a proxy
        // from another realm.
        builder.addString(columnInfo.printNameIndex, ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) newObject).realmGet$print_name());
        builder.addString(columnInfo.descriptionIndex, ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) newObject).realmGet$description());
        builder.addInteger(columnInfo.printIndexIndex, ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) newObject).realmGet$print_index());
        builder.addString(columnInfo.imgUrlSIndex, ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) newObject).realmGet$img_url_s());
        builder.addString(columnInfo.imgUrlLIndex, ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) newObject).realmGet$img_url_l());
        builder.addInteger(columnInfo.sellingTimeTypeIndex, ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) newObject).realmGet$selling_time_type());
        builder.addInteger(columnInfo.itemTypeIndex, ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) newObject).realmGet$item_type());

        // The row exists only from here; before this call nothing is written.
        Row row = builder.createNewObject();
        // createProxy ignores default values, so constructing the proxy cannot overwrite what the
        // builder just stored.
        jp_co_ralnotra_android_model_AddProductMenuRealmProxy realmObjectCopy = createProxy(realm, row);
        // Cached before returning so later references to newObject in the same run reuse this
        // copy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes object straight into native table cells without building a proxy, and returns the new
     * row's object key. A managed object of the same realm path is not copied and its existing key
     * is returned; this path has no thread check.
     */
    public static long insert(Realm realm, AddProductMenu object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // Table, native pointer and column keys are fetched per call; the batch overload fetches
        // them once for the whole iterator.
        Table table = realm.getTable(AddProductMenu.class);
        long tableNativePtr = table.getNativePtr();
        AddProductMenuColumnInfo columnInfo = (AddProductMenuColumnInfo) realm.getSchema().getColumnInfo(AddProductMenu.class);
        // rowIndex holds the new object's key, the same kind of value returned for managed objects
        // above.
        long rowIndex = OsObject.createRow(table);
        // Recorded in cache before the fields are written, so the caller's map already points at
        // this row.
        cache.put(object, rowIndex);
        Integer idValue = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$id();
        // Only non-null values are written; a null field leaves the cell as createRow made it. The
        // final false marks each write as not a default value.
        if (idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, idValue, false);
        }
        // String columns follow the same skip-on-null rule.
        String realmGet$print_name = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$print_name();
        if (realmGet$print_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.printNameIndex, rowIndex, realmGet$print_name, false);
        }
        String realmGet$description = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        // print_index uses the same skip-on-null rule as id.
        Integer print_indexValue = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$print_index();
        if (print_indexValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.printIndexIndex, rowIndex, print_indexValue, false);
        }
        // img_url_s uses the same skip-on-null rule as the other strings.
        String realmGet$img_url_s = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$img_url_s();
        if (realmGet$img_url_s != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imgUrlSIndex, rowIndex, realmGet$img_url_s, false);
        }
        // img_url_l uses the same skip-on-null rule as the other strings.
        String realmGet$img_url_l = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$img_url_l();
        if (realmGet$img_url_l != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imgUrlLIndex, rowIndex, realmGet$img_url_l, false);
        }
        // selling_time_type uses the same skip-on-null rule as id.
        Integer selling_time_typeValue = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$selling_time_type();
        if (selling_time_typeValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sellingTimeTypeIndex, rowIndex, selling_time_typeValue, false);
        }
        // item_type uses the same skip-on-null rule as id.
        Integer item_typeValue = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$item_type();
        if (item_typeValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.itemTypeIndex, rowIndex, item_typeValue, false);
        }
        return rowIndex;
    }

    /**
     * Same flow as insert, except every null field is written as an explicit null. With no primary
     * key in the schema, a new row is created here just as in insert.
     */
    public static long insertOrUpdate(Realm realm, AddProductMenu object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AddProductMenu.class);
        long tableNativePtr = table.getNativePtr();
        AddProductMenuColumnInfo columnInfo = (AddProductMenuColumnInfo) realm.getSchema().getColumnInfo(AddProductMenu.class);
        // Always a fresh row; no lookup of an existing row happens first.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // Each field either stores its value or explicitly clears the cell, so all eight cells are
        // set.
        Integer idValue = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$id();
        if (idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, idValue, false);
        } else {
            // Explicit null write, the one point where this method differs from insert.
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        // Same value-or-null rule for print_name.
        String realmGet$print_name = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$print_name();
        if (realmGet$print_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.printNameIndex, rowIndex, realmGet$print_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.printNameIndex, rowIndex, false);
        }
        // Same value-or-null rule for description.
        String realmGet$description = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        // Same value-or-null rule for print_index.
        Integer print_indexValue = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$print_index();
        if (print_indexValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.printIndexIndex, rowIndex, print_indexValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.printIndexIndex, rowIndex, false);
        }
        // Same value-or-null rule for img_url_s.
        String realmGet$img_url_s = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$img_url_s();
        if (realmGet$img_url_s != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imgUrlSIndex, rowIndex, realmGet$img_url_s, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imgUrlSIndex, rowIndex, false);
        }
        // Same value-or-null rule for img_url_l.
        String realmGet$img_url_l = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$img_url_l();
        if (realmGet$img_url_l != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imgUrlLIndex, rowIndex, realmGet$img_url_l, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imgUrlLIndex, rowIndex, false);
        }
        // Same value-or-null rule for selling_time_type.
        Integer selling_time_typeValue = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$selling_time_type();
        if (selling_time_typeValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sellingTimeTypeIndex, rowIndex, selling_time_typeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sellingTimeTypeIndex, rowIndex, false);
        }
        // Same value-or-null rule for item_type.
        Integer item_typeValue = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$item_type();
        if (item_typeValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.itemTypeIndex, rowIndex, item_typeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemTypeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Inserts every object from the iterator, looking up the table, native pointer and column keys
     * once. Each element must be an AddProductMenu or the cast inside the loop throws
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AddProductMenu.class);
        long tableNativePtr = table.getNativePtr();
        AddProductMenuColumnInfo columnInfo = (AddProductMenuColumnInfo) realm.getSchema().getColumnInfo(AddProductMenu.class);
        AddProductMenu object = null;
        while (objects.hasNext()) {
            object = (AddProductMenu) objects.next();
            // An object already in cache was handled earlier, so duplicates in the iterator
            // produce one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy)object;
                // A managed object of this realm is recorded with its existing key and gets no new
                // row.
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Same row creation and cache-before-write order as the single-object insert.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Integer idValue = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$id();
            // Nulls are skipped, leaving cells as created, exactly as in the single-object insert.
            if (idValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, idValue, false);
            }
            // Same skip-on-null rule for print_name.
            String realmGet$print_name = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$print_name();
            if (realmGet$print_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.printNameIndex, rowIndex, realmGet$print_name, false);
            }
            // Same skip-on-null rule for description.
            String realmGet$description = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
            }
            // Same skip-on-null rule for print_index.
            Integer print_indexValue = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$print_index();
            if (print_indexValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.printIndexIndex, rowIndex, print_indexValue, false);
            }
            // Same skip-on-null rule for img_url_s.
            String realmGet$img_url_s = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$img_url_s();
            if (realmGet$img_url_s != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imgUrlSIndex, rowIndex, realmGet$img_url_s, false);
            }
            // Same skip-on-null rule for img_url_l.
            String realmGet$img_url_l = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$img_url_l();
            if (realmGet$img_url_l != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imgUrlLIndex, rowIndex, realmGet$img_url_l, false);
            }
            // Same skip-on-null rule for selling_time_type.
            Integer selling_time_typeValue = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$selling_time_type();
            if (selling_time_typeValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.sellingTimeTypeIndex, rowIndex, selling_time_typeValue, false);
            }
            // Same skip-on-null rule for item_type.
            Integer item_typeValue = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$item_type();
            if (item_typeValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.itemTypeIndex, rowIndex, item_typeValue, false);
            }
        }
    }

    /**
     * Batch form of insertOrUpdate: the same cache and managed-object skips as the batch insert,
     * but null fields are written as explicit nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AddProductMenu.class);
        long tableNativePtr = table.getNativePtr();
        AddProductMenuColumnInfo columnInfo = (AddProductMenuColumnInfo) realm.getSchema().getColumnInfo(AddProductMenu.class);
        AddProductMenu object = null;
        while (objects.hasNext()) {
            object = (AddProductMenu) objects.next();
            // Duplicates and objects already handled by the caller are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy)object;
                // A managed object of this realm keeps its existing row and key.
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // A new row for each remaining object, as in the single-object insertOrUpdate.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Integer idValue = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$id();
            // Value-or-null writes, so all eight cells are set for each row.
            if (idValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, idValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
            }
            // Same value-or-null rule for print_name.
            String realmGet$print_name = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$print_name();
            if (realmGet$print_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.printNameIndex, rowIndex, realmGet$print_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.printNameIndex, rowIndex, false);
            }
            // Same value-or-null rule for description.
            String realmGet$description = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
            }
            // Same value-or-null rule for print_index.
            Integer print_indexValue = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$print_index();
            if (print_indexValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.printIndexIndex, rowIndex, print_indexValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.printIndexIndex, rowIndex, false);
            }
            // Same value-or-null rule for img_url_s.
            String realmGet$img_url_s = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$img_url_s();
            if (realmGet$img_url_s != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imgUrlSIndex, rowIndex, realmGet$img_url_s, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imgUrlSIndex, rowIndex, false);
            }
            // Same value-or-null rule for img_url_l.
            String realmGet$img_url_l = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$img_url_l();
            if (realmGet$img_url_l != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imgUrlLIndex, rowIndex, realmGet$img_url_l, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imgUrlLIndex, rowIndex, false);
            }
            // Same value-or-null rule for selling_time_type.
            Integer selling_time_typeValue = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$selling_time_type();
            if (selling_time_typeValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.sellingTimeTypeIndex, rowIndex, selling_time_typeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sellingTimeTypeIndex, rowIndex, false);
            }
            // Same value-or-null rule for item_type.
            Integer item_typeValue = ((jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) object).realmGet$item_type();
            if (item_typeValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.itemTypeIndex, rowIndex, item_typeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.itemTypeIndex, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed AddProductMenu into a plain instance, sharing one copy per source through
     * cache. realmObject must be a managed proxy, since it is cast to RealmObjectProxy below.
     */
    public static AddProductMenu createDetachedCopy(AddProductMenu realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at depth 0 copies and a call at depth 1 returns null; a null
        // source also yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache entry remembers the copy and the shallowest depth it was reached at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AddProductMenu unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AddProductMenu();
            // First visit: a new plain object is registered at the current depth before its fields
            // are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a deeper level, so the earlier copy already holds
                // these values.
                return (AddProductMenu) cachedObject.object;
            }
            // Reached at a shallower level than before: the same instance is reused and its
            // recorded depth is lowered, for example first seen at depth 2 and now at 1 gives
            // minDepth 1, and its fields are filled again below.
            unmanagedObject = (AddProductMenu) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface unmanagedCopy = (jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) unmanagedObject;
        // Reads go through the proxy getters, so each one checks that the source realm is still
        // valid.
        jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface realmSource = (jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface) realmObject;
        // All eight fields are plain values with no links, so depth only matters for the limit
        // check above.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$print_name(realmSource.realmGet$print_name());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$print_index(realmSource.realmGet$print_index());
        unmanagedCopy.realmSet$img_url_s(realmSource.realmGet$img_url_s());
        unmanagedCopy.realmSet$img_url_l(realmSource.realmGet$img_url_l());
        unmanagedCopy.realmSet$selling_time_type(realmSource.realmGet$selling_time_type());
        unmanagedCopy.realmSet$item_type(realmSource.realmGet$item_type());

        // The returned object is the cached instance, so repeated calls in one run hand back the
        // same copy.
        return unmanagedObject;
    }

    /**
     * Builds a proxy bound to row. The thread-local context must be filled before the constructor
     * runs and cleared after it.
     */
    static jp_co_ralnotra_android_model_AddProductMenuRealmProxy createProxy(BaseRealm realm, Row row) {
        // Ignore default values
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue false and no excluded fields: construction-time setter calls are
        // dropped, so the row's stored values stay as they are.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AddProductMenu.class), false, Collections.<String>emptyList());
        // The constructor's injection reads the context set just above.
        jp_co_ralnotra_android_model_AddProductMenuRealmProxy obj = new jp_co_ralnotra_android_model_AddProductMenuRealmProxy();
        // Cleared so a later construction on this thread cannot pick up this realm and row.
        objectContext.clear();
        return obj;
    }

    @Override
    public String toString() {
        // Checked first because the getters would throw on a deleted object or a closed realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as AddProductMenu = proxy[{id:3},{print_name:null},...] with the
        // eight fields in schema order. Each getter is called twice per field, once for the null
        // test and once for the value.
        StringBuilder stringBuilder = new StringBuilder("AddProductMenu = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{print_name:");
        stringBuilder.append(realmGet$print_name() != null ? realmGet$print_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{print_index:");
        stringBuilder.append(realmGet$print_index() != null ? realmGet$print_index() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{img_url_s:");
        stringBuilder.append(realmGet$img_url_s() != null ? realmGet$img_url_s() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{img_url_l:");
        stringBuilder.append(realmGet$img_url_l() != null ? realmGet$img_url_l() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selling_time_type:");
        stringBuilder.append(realmGet$selling_time_type() != null ? realmGet$selling_time_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{item_type:");
        stringBuilder.append(realmGet$item_type() != null ? realmGet$item_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Built only from realm path, table name and object key, so it does not change when field
     * values change. Any two proxies that equals accepts share all three inputs and therefore the
     * same hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 combination: each part multiplies the running total by 31 before adding
        // its own hash, and a null name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xoring its halves; key 5 contributes 5, and key 2^32
        // contributes 1.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a plain AddProductMenu never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        jp_co_ralnotra_android_model_AddProductMenuRealmProxy aAddProductMenu = (jp_co_ralnotra_android_model_AddProductMenuRealmProxy)o;

        // Realm identity is compared first: file path, frozen state and version must all match.
        BaseRealm otherRealm = aAddProductMenu.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String otherRealmPath = otherRealm.getPath();
        String realmPath = thisRealm.getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (otherRealmPath == null ? realmPath != null : !otherRealmPath.equals(realmPath)) return false;
        // A frozen proxy and a live proxy of the same row are not equal.
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        // Snapshots of the same row at different versions are also not equal.
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAddProductMenu.proxyState.getRow$realm().getTable().getName();
        // Same null-safe comparison as for paths, applied to table names.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Finally the object key must match; together these checks identify a single row in a
        // single snapshot.
        if (proxyState.getRow$realm().getObjectKey() != aAddProductMenu.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
