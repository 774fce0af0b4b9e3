/*
 * Stores ModifiedDatetime objects in a Realm table named class_ModifiedDatetime that has six
 * nullable date columns, and copies them into and out of that table. initTable creates the table
 * when it is missing. validateTable checks an existing table and returns a
 * ModifiedDatetimeColumnInfo, whose column indices the accessors, JSON importers and native
 * inserts then use. A proxy instance reads and writes its own row through proxyState, and the
 * static helpers create rows from JSON objects, JSON streams or unmanaged objects, using identity
 * caches so each source object yields one row. createDetachedCopy goes the other way, and equals
 * and hashCode identify a proxy by Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.ralnotra.android.model.ModifiedDatetime;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each realmGet$ and realmSet$ override in this class reads or writes the row held in proxyState,
 * so the values live in the table rather than in Java fields of this object.
 */
public class ModifiedDatetimeRealmProxy extends ModifiedDatetime
    implements RealmObjectProxy, ModifiedDatetimeRealmProxyInterface {

    /**
     * Holds the column index of each of the six fields, resolved once per table by name, so
     * accessors and native writes address columns by number instead of looking names up on every
     * call.
     */
    static final class ModifiedDatetimeColumnInfo extends ColumnInfo {

        /**
         * Each index is fixed at construction, and validateTable later checks nullability through
         * these same values.
         */
        public final long allergenMIndex;
        public final long nutrientMIndex;
        public final long productCategoryMIndex;
        public final long productGroupInfoIndex;
        public final long productMenuIndex;
        public final long annotationTextIndex;

        ModifiedDatetimeColumnInfo(String path, Table table){
            // The capacity of 6 matches the six columns registered below, and the finished map,
            // keyed by field name, goes to setIndicesMap only after all six entries are stored.
            final Map<String, Long> outColumnIndexMap = new HashMap<String, Long>(6);

            // getValidColumnIndex receives the Realm path, the table and the class name along with
            // the column name, and each result is both kept in a field and recorded in the map
            // under the same name.
            this.allergenMIndex = this.getValidColumnIndex(path, table, "ModifiedDatetime", "allergen_m");
            outColumnIndexMap.put("allergen_m", allergenMIndex);

            this.nutrientMIndex = this.getValidColumnIndex(path, table, "ModifiedDatetime", "nutrient_m");
            outColumnIndexMap.put("nutrient_m", nutrientMIndex);

            this.productCategoryMIndex = this.getValidColumnIndex(path, table, "ModifiedDatetime", "product_category_m");
            outColumnIndexMap.put("product_category_m", productCategoryMIndex);

            this.productGroupInfoIndex = this.getValidColumnIndex(path, table, "ModifiedDatetime", "product_group_info");
            outColumnIndexMap.put("product_group_info", productGroupInfoIndex);

            this.productMenuIndex = this.getValidColumnIndex(path, table, "ModifiedDatetime", "product_menu");
            outColumnIndexMap.put("product_menu", productMenuIndex);

            this.annotationTextIndex = this.getValidColumnIndex(path, table, "ModifiedDatetime", "annotation_text");
            outColumnIndexMap.put("annotation_text", annotationTextIndex);

            setIndicesMap(outColumnIndexMap);
        }
    }

    /**
     * Supplies the column indices that every accessor below uses to reach this proxy's cells.
     */
    private final ModifiedDatetimeColumnInfo columnInfo;
    /**
     * Holds the Realm and row this proxy is bound to. The constructor sets neither, yet every
     * accessor dereferences both, so they must be in place before the first get or set.
     */
    private final ProxyState proxyState;
    private static final List<String> fieldNames;
    static {
        // Field names in the same order as the columns added by initTable and the indices stored
        // by ModifiedDatetimeColumnInfo.
        List<String> fieldNamesList = new ArrayList<String>();
        fieldNamesList.add("allergen_m");
        fieldNamesList.add("nutrient_m");
        fieldNamesList.add("product_category_m");
        fieldNamesList.add("product_group_info");
        fieldNamesList.add("product_menu");
        fieldNamesList.add("annotation_text");
        // Wrapped as unmodifiable so callers of getFieldNames cannot change the shared static
        // list.
        fieldNames = Collections.unmodifiableList(fieldNamesList);
    }

    ModifiedDatetimeRealmProxy(ColumnInfo columnInfo) {
        // The cast throws ClassCastException if it is given the ColumnInfo of another class, so
        // callers must pass the info built for this table.
        this.columnInfo = (ModifiedDatetimeColumnInfo) columnInfo;
        this.proxyState = new ProxyState<ModifiedDatetime>(ModifiedDatetime.class, this);
    }

    @Override
    public Date realmGet$allergen_m() {
        // Every accessor calls checkIfValid on the owning Realm before any row access, so that
        // check always runs before the cell is read or written.
        proxyState.getRealm$realm().checkIfValid();
        // The null test runs first, so an empty cell returns null and getDate is called only on a
        // cell that holds a value.
        if (proxyState.getRow$realm().isNull(columnInfo.allergenMIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.allergenMIndex);
    }

    @Override
    public void realmSet$allergen_m(Date value) {
        proxyState.getRealm$realm().checkIfValid();
        // A null argument clears the cell with setNull and returns early, so setDate is only ever
        // given a non-null Date.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.allergenMIndex);
            return;
        }
        // The Date goes straight to the row; setDate is the only call in this setter that writes a
        // value.
        proxyState.getRow$realm().setDate(columnInfo.allergenMIndex, value);
    }

    /**
     * nutrient_m follows the same order as allergen_m (valid check, null test, read), against
     * nutrientMIndex.
     */
    @Override
    public Date realmGet$nutrient_m() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.nutrientMIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.nutrientMIndex);
    }

    @Override
    public void realmSet$nutrient_m(Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nutrientMIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.nutrientMIndex, value);
    }

    /**
     * The product_category_m accessors address productCategoryMIndex; mixing up the index fields
     * here would read or write a neighbouring date column without any error.
     */
    @Override
    public Date realmGet$product_category_m() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.productCategoryMIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.productCategoryMIndex);
    }

    @Override
    public void realmSet$product_category_m(Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productCategoryMIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.productCategoryMIndex, value);
    }

    /**
     * product_group_info is a DATE column like the rest, so this getter returns a Date or null.
     */
    @Override
    public Date realmGet$product_group_info() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.productGroupInfoIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.productGroupInfoIndex);
    }

    @Override
    public void realmSet$product_group_info(Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productGroupInfoIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.productGroupInfoIndex, value);
    }

    @Override
    public Date realmGet$product_menu() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.productMenuIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.productMenuIndex);
    }

    @Override
    public void realmSet$product_menu(Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productMenuIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.productMenuIndex, value);
    }

    /**
     * annotation_text is stored and returned as a Date, the same as the other five fields, and not
     * as a string.
     */
    @Override
    public Date realmGet$annotation_text() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.annotationTextIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.annotationTextIndex);
    }

    @Override
    public void realmSet$annotation_text(Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.annotationTextIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.annotationTextIndex, value);
    }

    /**
     * Creates the table with its six columns only when it does not yet exist. Otherwise it returns
     * the existing table as it is, without checking its columns, which is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // getTable is called for a name that hasTable just reported absent, and the columns are
        // then added to the table it returns.
        if (!transaction.hasTable("class_ModifiedDatetime")) {
            Table table = transaction.getTable("class_ModifiedDatetime");
            // The third argument, true, makes each DATE column nullable, which the null-storing
            // accessors and validateTable's isColumnNullable checks rely on.
            table.addColumn(RealmFieldType.DATE, "allergen_m", true);
            table.addColumn(RealmFieldType.DATE, "nutrient_m", true);
            table.addColumn(RealmFieldType.DATE, "product_category_m", true);
            table.addColumn(RealmFieldType.DATE, "product_group_info", true);
            table.addColumn(RealmFieldType.DATE, "product_menu", true);
            table.addColumn(RealmFieldType.DATE, "annotation_text", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_ModifiedDatetime");
    }

    /**
     * Checks an existing table against the six expected fields and returns their column info. Each
     * mismatch throws RealmMigrationNeededException with the Realm path and a message naming the
     * field.
     */
    public static ModifiedDatetimeColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ModifiedDatetime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'ModifiedDatetime' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ModifiedDatetime");
        // The column count is checked before anything else, so a table with 5 or 7 columns fails
        // here with both numbers in the message, and the loop below reads only indices 0 through
        // 5.
        if (table.getColumnCount() != 6) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + table.getColumnCount());
        }
        // Map from name to type of the actual columns, used to test each field's presence and type
        // by name regardless of column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // With the count already proven to be 6, this loop covers every column exactly once.
        for (long i = 0; i < 6; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks because isColumnNullable needs each
        // field's index.
        final ModifiedDatetimeColumnInfo columnInfo = new ModifiedDatetimeColumnInfo(transaction.getPath(), table);

        // Each field gets three checks in this order: present, of type DATE, nullable. A
        // non-nullable column is rejected because every field here accepts null.
        if (!columnTypes.containsKey("allergen_m")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'allergen_m' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The type check comes after the presence check, so get never returns null for a missing
        // key at this point.
        if (columnTypes.get("allergen_m") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'allergen_m' in existing Realm file.");
        }
        // Nullability is read through the index stored in columnInfo, not through the loop
        // position.
        if (!table.isColumnNullable(columnInfo.allergenMIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'allergen_m' is required. Either set @Required to field 'allergen_m' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("nutrient_m")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'nutrient_m' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nutrient_m") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'nutrient_m' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nutrientMIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'nutrient_m' is required. Either set @Required to field 'nutrient_m' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("product_category_m")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'product_category_m' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("product_category_m") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'product_category_m' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.productCategoryMIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'product_category_m' is required. Either set @Required to field 'product_category_m' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("product_group_info")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'product_group_info' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("product_group_info") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'product_group_info' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.productGroupInfoIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'product_group_info' is required. Either set @Required to field 'product_group_info' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("product_menu")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'product_menu' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("product_menu") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'product_menu' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.productMenuIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'product_menu' is required. Either set @Required to field 'product_menu' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("annotation_text")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'annotation_text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("annotation_text") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'annotation_text' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.annotationTextIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'annotation_text' is required. Either set @Required to field 'annotation_text' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when all six fields pass all three checks; the returned indices are the
        // ones the proxies use.
        return columnInfo;
    }

    /**
     * Returns the same literal that initTable and validateTable use, so renaming the table means
     * changing every occurrence.
     */
    public static String getTableName() {
        return "class_ModifiedDatetime";
    }

    /**
     * Returns the shared unmodifiable list, in the column order created by initTable.
     */
    public static List<String> getFieldNames() {
        return fieldNames;
    }

    @SuppressWarnings("cast")
    public static ModifiedDatetime createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A new row is created first and then filled in, so keys missing from json leave that
        // field as the new row holds it.
        ModifiedDatetime obj = realm.createObject(ModifiedDatetime.class);
        // Each key has three cases: absent leaves the field alone, JSON null stores null, and any
        // other value is converted to a Date.
        if (json.has("allergen_m")) {
            if (json.isNull("allergen_m")) {
                ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$allergen_m(null);
            } else {
                // get returns the raw value, so its Java type decides which conversion runs.
                Object timestamp = json.get("allergen_m");
                // Strings go through JsonUtils.stringToDate. Any other value is read with getLong
                // as milliseconds since the epoch, so 86400000 becomes new Date(86400000), one day
                // past the epoch, while a value such as true makes getLong throw JSONException.
                if (timestamp instanceof String) {
                    ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$allergen_m(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$allergen_m(new Date(json.getLong("allergen_m")));
                }
            }
        }
        if (json.has("nutrient_m")) {
            if (json.isNull("nutrient_m")) {
                ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$nutrient_m(null);
            } else {
                Object timestamp = json.get("nutrient_m");
                if (timestamp instanceof String) {
                    ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$nutrient_m(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$nutrient_m(new Date(json.getLong("nutrient_m")));
                }
            }
        }
        if (json.has("product_category_m")) {
            if (json.isNull("product_category_m")) {
                ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_category_m(null);
            } else {
                Object timestamp = json.get("product_category_m");
                if (timestamp instanceof String) {
                    ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_category_m(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_category_m(new Date(json.getLong("product_category_m")));
                }
            }
        }
        if (json.has("product_group_info")) {
            if (json.isNull("product_group_info")) {
                ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_group_info(null);
            } else {
                Object timestamp = json.get("product_group_info");
                if (timestamp instanceof String) {
                    ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_group_info(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_group_info(new Date(json.getLong("product_group_info")));
                }
            }
        }
        if (json.has("product_menu")) {
            if (json.isNull("product_menu")) {
                ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_menu(null);
            } else {
                Object timestamp = json.get("product_menu");
                if (timestamp instanceof String) {
                    ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_menu(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_menu(new Date(json.getLong("product_menu")));
                }
            }
        }
        // This is the last of the six keys; other keys in json are never read.
        if (json.has("annotation_text")) {
            if (json.isNull("annotation_text")) {
                ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$annotation_text(null);
            } else {
                Object timestamp = json.get("annotation_text");
                if (timestamp instanceof String) {
                    ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$annotation_text(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$annotation_text(new Date(json.getLong("annotation_text")));
                }
            }
        }
        // The returned object is the managed instance from createObject, already holding the
        // parsed values.
        return obj;
    }

    @SuppressWarnings("cast")
    public static ModifiedDatetime createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The stream is read once, front to back, so keys are matched as they arrive instead of
        // being looked up.
        ModifiedDatetime obj = realm.createObject(ModifiedDatetime.class);

        // beginObject requires the next token to open an object, and endObject below must match
        // it, so every value in between has to be consumed.
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys may arrive in any order. A repeated key is applied again and overwrites the
            // earlier value, except when the later value is a negative number, which is ignored.
            String name = reader.nextName();
            if (name.equals("allergen_m")) {
                // peek does not consume, so the null token is skipped explicitly; without
                // skipValue the reader would still be on the value when nextName runs next.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$allergen_m(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // The number is always consumed, but only values of 0 and above are stored:
                    // 1000 becomes new Date(1000), while -1 or -5000 leave the field as it was.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$allergen_m(new Date(timestamp));
                    }
                } else {
                    ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$allergen_m(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("nutrient_m")) {
                // Any token that is neither NULL nor NUMBER reaches nextString in the final
                // branch, which expects a string value for stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$nutrient_m(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$nutrient_m(new Date(timestamp));
                    }
                } else {
                    ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$nutrient_m(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("product_category_m")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_category_m(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_category_m(new Date(timestamp));
                    }
                } else {
                    ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_category_m(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("product_group_info")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_group_info(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_group_info(new Date(timestamp));
                    }
                } else {
                    ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_group_info(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("product_menu")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_menu(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_menu(new Date(timestamp));
                    }
                } else {
                    ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$product_menu(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("annotation_text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$annotation_text(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$annotation_text(new Date(timestamp));
                    }
                } else {
                    ((ModifiedDatetimeRealmProxyInterface) obj).realmSet$annotation_text(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Values under unknown names are skipped whole, nested objects or arrays included,
                // which keeps the reader on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the caller's reader just past this object.
        reader.endObject();
        return obj;
    }

    /**
     * Returns an object managed by realm that stands for object, creating a new row only when no
     * existing one can be used.
     */
    public static ModifiedDatetime copyOrUpdate(Realm realm, ModifiedDatetime object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A proxy bound to a Realm on another thread is rejected before anything else, even if its
        // path matches.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm at the same path is returned as the same instance,
        // and no row is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps source objects to the rows already made for them during this operation,
        // so an object reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ModifiedDatetime) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates one row for newObject and copies all six dates across, unless the cache already maps
     * newObject.
     */
    public static ModifiedDatetime copy(Realm realm, ModifiedDatetime newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ModifiedDatetime) cachedRealmObject;
        } else {
            ModifiedDatetime realmObject = realm.createObject(ModifiedDatetime.class);
            // The cache entry is added before the fields are copied, so a later lookup of
            // newObject during the same operation finds this row instead of making another.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((ModifiedDatetimeRealmProxyInterface) realmObject).realmSet$allergen_m(((ModifiedDatetimeRealmProxyInterface) newObject).realmGet$allergen_m());
            ((ModifiedDatetimeRealmProxyInterface) realmObject).realmSet$nutrient_m(((ModifiedDatetimeRealmProxyInterface) newObject).realmGet$nutrient_m());
            ((ModifiedDatetimeRealmProxyInterface) realmObject).realmSet$product_category_m(((ModifiedDatetimeRealmProxyInterface) newObject).realmGet$product_category_m());
            ((ModifiedDatetimeRealmProxyInterface) realmObject).realmSet$product_group_info(((ModifiedDatetimeRealmProxyInterface) newObject).realmGet$product_group_info());
            ((ModifiedDatetimeRealmProxyInterface) realmObject).realmSet$product_menu(((ModifiedDatetimeRealmProxyInterface) newObject).realmGet$product_menu());
            ((ModifiedDatetimeRealmProxyInterface) realmObject).realmSet$annotation_text(((ModifiedDatetimeRealmProxyInterface) newObject).realmGet$annotation_text());
            return realmObject;
        }
    }

    /**
     * Writes object as a new row through native table calls, without creating a proxy, and returns
     * the row index.
     */
    public static long insert(Realm realm, ModifiedDatetime object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm at this path is not duplicated: its row index is
        // returned and the cache is left unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ModifiedDatetime.class);
        // The native table pointer and the column info are fetched once and then used for every
        // cell write below.
        long tableNativePtr = table.getNativeTablePointer();
        ModifiedDatetimeColumnInfo columnInfo = (ModifiedDatetimeColumnInfo) realm.schema.getColumnInfo(ModifiedDatetime.class);
        // nativeAddEmptyRow with count 1 appends one row, and its index goes into the cache before
        // any cell is written.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        // Only non-null dates are written, as their getTime() milliseconds; a null field writes
        // nothing to its cell in the new row.
        Date realmGet$allergen_m = ((ModifiedDatetimeRealmProxyInterface)object).realmGet$allergen_m();
        if (realmGet$allergen_m != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.allergenMIndex, rowIndex, realmGet$allergen_m.getTime());
        }
        Date realmGet$nutrient_m = ((ModifiedDatetimeRealmProxyInterface)object).realmGet$nutrient_m();
        if (realmGet$nutrient_m != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.nutrientMIndex, rowIndex, realmGet$nutrient_m.getTime());
        }
        Date realmGet$product_category_m = ((ModifiedDatetimeRealmProxyInterface)object).realmGet$product_category_m();
        if (realmGet$product_category_m != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.productCategoryMIndex, rowIndex, realmGet$product_category_m.getTime());
        }
        Date realmGet$product_group_info = ((ModifiedDatetimeRealmProxyInterface)object).realmGet$product_group_info();
        if (realmGet$product_group_info != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.productGroupInfoIndex, rowIndex, realmGet$product_group_info.getTime());
        }
        Date realmGet$product_menu = ((ModifiedDatetimeRealmProxyInterface)object).realmGet$product_menu();
        if (realmGet$product_menu != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.productMenuIndex, rowIndex, realmGet$product_menu.getTime());
        }
        Date realmGet$annotation_text = ((ModifiedDatetimeRealmProxyInterface)object).realmGet$annotation_text();
        if (realmGet$annotation_text != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.annotationTextIndex, rowIndex, realmGet$annotation_text.getTime());
        }
        // The index returned is that of the row appended above.
        return rowIndex;
    }

    /**
     * Applies the single-insert row writing to each object from the iterator, with the table,
     * pointer and column info looked up once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ModifiedDatetime.class);
        long tableNativePtr = table.getNativeTablePointer();
        ModifiedDatetimeColumnInfo columnInfo = (ModifiedDatetimeColumnInfo) realm.schema.getColumnInfo(ModifiedDatetime.class);
        ModifiedDatetime object = null;
        while (objects.hasNext()) {
            // Each element is cast to ModifiedDatetime, so an iterator holding another model type
            // throws ClassCastException here.
            object = (ModifiedDatetime) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator, or was inserted earlier with the same cache, gets one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A proxy of a Realm at this path is recorded under its existing row index and
                    // is not written again.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Every other object gets a fresh row, and the same cache-first order as the
                // single insert applies.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                Date realmGet$allergen_m = ((ModifiedDatetimeRealmProxyInterface)object).realmGet$allergen_m();
                if (realmGet$allergen_m != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.allergenMIndex, rowIndex, realmGet$allergen_m.getTime());
                }
                Date realmGet$nutrient_m = ((ModifiedDatetimeRealmProxyInterface)object).realmGet$nutrient_m();
                if (realmGet$nutrient_m != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.nutrientMIndex, rowIndex, realmGet$nutrient_m.getTime());
                }
                Date realmGet$product_category_m = ((ModifiedDatetimeRealmProxyInterface)object).realmGet$product_category_m();
                if (realmGet$product_category_m != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.productCategoryMIndex, rowIndex, realmGet$product_category_m.getTime());
                }
                Date realmGet$product_group_info = ((ModifiedDatetimeRealmProxyInterface)object).realmGet$product_group_info();
                if (realmGet$product_group_info != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.productGroupInfoIndex, rowIndex, realmGet$product_group_info.getTime());
                }
                Date realmGet$product_menu = ((ModifiedDatetimeRealmProxyInterface)object).realmGet$product_menu();
                if (realmGet$product_menu != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.productMenuIndex, rowIndex, realmGet$product_menu.getTime());
                }
                Date realmGet$annotation_text = ((ModifiedDatetimeRealmProxyInterface)object).realmGet$annotation_text();
                if (realmGet$annotation_text != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.annotationTextIndex, rowIndex, realmGet$annotation_text.getTime());
                }
            }
        }
    }

    /**
     * Writes a new row like insert, but a null field is written explicitly with nativeSetNull
     * instead of being left untouched.
     */
    public static long insertOrUpdate(Realm realm, ModifiedDatetime object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ModifiedDatetime.class);
        long tableNativePtr = table.getNativeTablePointer();
        ModifiedDatetimeColumnInfo columnInfo = (ModifiedDatetimeColumnInfo) realm.schema.getColumnInfo(ModifiedDatetime.class);
        // As in insert, the row index is cached before any cell is written.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        Date realmGet$allergen_m = ((ModifiedDatetimeRealmProxyInterface)object).realmGet$allergen_m();
        if (realmGet$allergen_m != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.allergenMIndex, rowIndex, realmGet$allergen_m.getTime());
        } else {
            // The explicit null write means each of the six cells is set by this method, whatever
            // the field holds.
            Table.nativeSetNull(tableNativePtr, columnInfo.allergenMIndex, rowIndex);
        }
        Date realmGet$nutrient_m = ((ModifiedDatetimeRealmProxyInterface)object).realmGet$nutrient_m();
        if (realmGet$nutrient_m != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.nutrientMIndex, rowIndex, realmGet$nutrient_m.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nutrientMIndex, rowIndex);
        }
        Date realmGet$product_category_m = ((ModifiedDatetimeRealmProxyInterface)object).realmGet$product_category_m();
        if (realmGet$product_category_m != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.productCategoryMIndex, rowIndex, realmGet$product_category_m.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productCategoryMIndex, rowIndex);
        }
        Date realmGet$product_group_info = ((ModifiedDatetimeRealmProxyInterface)object).realmGet$product_group_info();
        if (realmGet$product_group_info != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.productGroupInfoIndex, rowIndex, realmGet$product_group_info.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productGroupInfoIndex, rowIndex);
        }
        Date realmGet$product_menu = ((ModifiedDatetimeRealmProxyInterface)object).realmGet$product_menu();
        if (realmGet$product_menu != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.productMenuIndex, rowIndex, realmGet$product_menu.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productMenuIndex, rowIndex);
        }
        Date realmGet$annotation_text = ((ModifiedDatetimeRealmProxyInterface)object).realmGet$annotation_text();
        if (realmGet$annotation_text != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.annotationTextIndex, rowIndex, realmGet$annotation_text.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.annotationTextIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: for each object it applies the same cache and same-Realm
     * checks as the batch insert, then writes all six cells, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ModifiedDatetime.class);
        long tableNativePtr = table.getNativeTablePointer();
        ModifiedDatetimeColumnInfo columnInfo = (ModifiedDatetimeColumnInfo) realm.schema.getColumnInfo(ModifiedDatetime.class);
        ModifiedDatetime object = null;
        while (objects.hasNext()) {
            object = (ModifiedDatetime) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Only objects not yet cached and not already in this Realm reach this point, and
                // each gets one appended row.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                Date realmGet$allergen_m = ((ModifiedDatetimeRealmProxyInterface)object).realmGet$allergen_m();
                if (realmGet$allergen_m != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.allergenMIndex, rowIndex, realmGet$allergen_m.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.allergenMIndex, rowIndex);
                }
                Date realmGet$nutrient_m = ((ModifiedDatetimeRealmProxyInterface)object).realmGet$nutrient_m();
                if (realmGet$nutrient_m != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.nutrientMIndex, rowIndex, realmGet$nutrient_m.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nutrientMIndex, rowIndex);
                }
                Date realmGet$product_category_m = ((ModifiedDatetimeRealmProxyInterface)object).realmGet$product_category_m();
                if (realmGet$product_category_m != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.productCategoryMIndex, rowIndex, realmGet$product_category_m.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productCategoryMIndex, rowIndex);
                }
                Date realmGet$product_group_info = ((ModifiedDatetimeRealmProxyInterface)object).realmGet$product_group_info();
                if (realmGet$product_group_info != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.productGroupInfoIndex, rowIndex, realmGet$product_group_info.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productGroupInfoIndex, rowIndex);
                }
                Date realmGet$product_menu = ((ModifiedDatetimeRealmProxyInterface)object).realmGet$product_menu();
                if (realmGet$product_menu != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.productMenuIndex, rowIndex, realmGet$product_menu.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productMenuIndex, rowIndex);
                }
                Date realmGet$annotation_text = ((ModifiedDatetimeRealmProxyInterface)object).realmGet$annotation_text();
                if (realmGet$annotation_text != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.annotationTextIndex, rowIndex, realmGet$annotation_text.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.annotationTextIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged ModifiedDatetime holding the six dates of realmObject, and returns null
     * when realmObject is null or currentDepth exceeds maxDepth.
     */
    public static ModifiedDatetime createDetachedCopy(ModifiedDatetime realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps managed objects to their unmanaged copies and to the smallest depth at
        // which each was copied.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ModifiedDatetime unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Trace: first copied at depth 3 gives minDepth 3. Meeting it again at depth 4
                // returns that copy unchanged, while meeting it at depth 1 reuses the copy, lowers
                // minDepth to 1 and fills the fields again below.
                return (ModifiedDatetime)cachedObject.object;
            }
            unmanagedObject = (ModifiedDatetime)cachedObject.object;
            // The earlier unmanaged instance is kept, so references already handed out still point
            // at the refreshed copy.
            cachedObject.minDepth = currentDepth;
        } else {
            // A fresh unmanaged object is registered before its fields are set, with currentDepth
            // as its first minDepth.
            unmanagedObject = new ModifiedDatetime();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((ModifiedDatetimeRealmProxyInterface) unmanagedObject).realmSet$allergen_m(((ModifiedDatetimeRealmProxyInterface) realmObject).realmGet$allergen_m());
        ((ModifiedDatetimeRealmProxyInterface) unmanagedObject).realmSet$nutrient_m(((ModifiedDatetimeRealmProxyInterface) realmObject).realmGet$nutrient_m());
        ((ModifiedDatetimeRealmProxyInterface) unmanagedObject).realmSet$product_category_m(((ModifiedDatetimeRealmProxyInterface) realmObject).realmGet$product_category_m());
        ((ModifiedDatetimeRealmProxyInterface) unmanagedObject).realmSet$product_group_info(((ModifiedDatetimeRealmProxyInterface) realmObject).realmGet$product_group_info());
        ((ModifiedDatetimeRealmProxyInterface) unmanagedObject).realmSet$product_menu(((ModifiedDatetimeRealmProxyInterface) realmObject).realmGet$product_menu());
        ((ModifiedDatetimeRealmProxyInterface) unmanagedObject).realmSet$annotation_text(((ModifiedDatetimeRealmProxyInterface) realmObject).realmGet$annotation_text());
        // All six dates are set on every path that reaches this return.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An object whose row is no longer valid prints as Invalid object, and no cells are read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output has the shape ModifiedDatetime = [{allergen_m:null},{nutrient_m:...},...], in
        // column order. Each getter is called twice per field, and a null is printed as the text
        // null.
        StringBuilder stringBuilder = new StringBuilder("ModifiedDatetime = [");
        stringBuilder.append("{allergen_m:");
        stringBuilder.append(realmGet$allergen_m() != null ? realmGet$allergen_m() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nutrient_m:");
        stringBuilder.append(realmGet$nutrient_m() != null ? realmGet$nutrient_m() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_category_m:");
        stringBuilder.append(realmGet$product_category_m() != null ? realmGet$product_category_m() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_group_info:");
        stringBuilder.append(realmGet$product_group_info() != null ? realmGet$product_group_info() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_menu:");
        stringBuilder.append(realmGet$product_menu() != null ? realmGet$product_menu() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{annotation_text:");
        stringBuilder.append(realmGet$annotation_text() != null ? realmGet$annotation_text() : "null");
        stringBuilder.append("}");
        // The closing bracket follows the last field, with no comma after annotation_text.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        // Exposes the row binding; the static helpers above read the Realm and row of other
        // proxies through this method.
        return proxyState;
    }

    /**
     * Hashes the same three parts that equals compares (Realm path, table name and row index), so
     * equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Uses 17/31 combining, where a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row index is folded by XOR of its high and low 32 bits before the int cast, so row 7
        // contributes 7.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in a Realm at
     * the same path; the dates themselves are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a plain ModifiedDatetime, or any other class, never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        ModifiedDatetimeRealmProxy aModifiedDatetime = (ModifiedDatetimeRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aModifiedDatetime.proxyState.getRealm$realm().getPath();
        // This comparison tolerates null, and two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aModifiedDatetime.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aModifiedDatetime.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
