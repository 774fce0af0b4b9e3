/*
 * Maps the ProductGroupInfoDesc model onto a Realm table of five nullable columns: an integer
 * menu_id, a link to a ProductMenu row, a string size_name, and integers print_index and
 * is_default. A proxy instance reads and writes one row through its ProxyState, using column
 * indices resolved once by the nested column-info class. Static helpers create the table and check
 * an existing one against the expected schema. Other static helpers build rows from JSON, copy
 * unmanaged objects in, insert rows directly through the native table, and make detached copies
 * back out. Each static path handles the menu link by calling the matching ProductMenuRealmProxy
 * helper with the same cache.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.ralnotra.android.model.ProductGroupInfoDesc;
import jp.co.ralnotra.android.model.ProductMenu;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductGroupInfoDescRealmProxy extends ProductGroupInfoDesc
        implements ProductGroupInfoDescRealmProxyInterface, RealmObjectProxy {

    /**
     * Holds the native column index of each of the five fields for one opened table, so accessors
     * never look up columns by name.
     */
    static final class ProductGroupInfoDescColumnInfo extends ColumnInfo {

        public final long menuIdColumn;
        public final long menuColumn;
        public final long sizeNameColumn;
        public final long printIndexColumn;
        public final long isDefaultColumn;

        /**
         * Resolves each index by field name through getValidColumnIndex, passing the path and
         * class name along with the column name. Each index is also registered under its column
         * name through setIndicesMap, so callers can look columns up by name.
         */
        ProductGroupInfoDescColumnInfo(String path, Table table) {
            // The initial capacity of 5 matches the five fields put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.menuIdColumn = getValidColumnIndex(path, table, "ProductGroupInfoDesc", "menu_id");
            indicesMap.put("menu_id", this.menuIdColumn);

            this.menuColumn = getValidColumnIndex(path, table, "ProductGroupInfoDesc", "menu");
            indicesMap.put("menu", this.menuColumn);

            this.sizeNameColumn = getValidColumnIndex(path, table, "ProductGroupInfoDesc", "size_name");
            indicesMap.put("size_name", this.sizeNameColumn);

            this.printIndexColumn = getValidColumnIndex(path, table, "ProductGroupInfoDesc", "print_index");
            indicesMap.put("print_index", this.printIndexColumn);

            this.isDefaultColumn = getValidColumnIndex(path, table, "ProductGroupInfoDesc", "is_default");
            indicesMap.put("is_default", this.isDefaultColumn);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Supplies the column index for every getter and setter, so no accessor needs the table's
     * names.
     */
    private final ProductGroupInfoDescColumnInfo columnInfo;
    /**
     * Reports the Realm instance and the row this proxy reads and writes; every accessor goes
     * through it.
     */
    private final ProxyState proxyState;
    /**
     * Field names in the same order as the columns initTable adds.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("menu_id");
        fieldNames.add("menu");
        fieldNames.add("size_name");
        fieldNames.add("print_index");
        fieldNames.add("is_default");
        // Wrapped unmodifiable because getFieldNames hands out this one shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast requires the supplied ColumnInfo to be a ProductGroupInfoDescColumnInfo; any other
     * kind throws ClassCastException here.
     */
    ProductGroupInfoDescRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ProductGroupInfoDescColumnInfo) columnInfo;
        this.proxyState = new ProxyState(ProductGroupInfoDesc.class, this);
    }

    /**
     * Checks the Realm before touching the row, then maps a null cell to null. The stored long is
     * narrowed to int, so a stored 4294967297 comes back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$menu_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Without this test a null cell would be read as a number instead of null.
        if (proxyState.getRow$realm().isNull(columnInfo.menuIdColumn)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.menuIdColumn);
    }

    /**
     * Null is handled first because passing a null Integer to setLong would unbox it and throw
     * NullPointerException. Any other value is widened from int to long.
     */
    @Override
    public void realmSet$menu_id(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.menuIdColumn);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.menuIdColumn, value);
    }

    /**
     * Returns null when the link is empty; otherwise asks the Realm for the ProductMenu at the
     * linked row index.
     */
    @Override
    @SuppressWarnings("cast")
    public ProductMenu realmGet$menu() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.menuColumn)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ProductMenu.class, proxyState.getRow$realm().getLink(columnInfo.menuColumn));
    }

    /**
     * Clears the link on null. Any other value must pass RealmObject.isValid and belong to this
     * very Realm instance before its row index is stored as the link.
     */
    @Override
    public void realmSet$menu(ProductMenu value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.menuColumn);
            return;
        }
        if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Compared by reference, so a managed object from another Realm instance is rejected even
        // when both instances open the same file.
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Only the target row index is stored; the ProductMenu row itself is not copied.
        proxyState.getRow$realm().setLink(columnInfo.menuColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Unlike the integer getters there is no separate null test; the row's string value is
     * returned as read.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$size_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sizeNameColumn);
    }

    /**
     * Null becomes a null cell, which initTable permits by creating this column nullable.
     */
    @Override
    public void realmSet$size_name(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sizeNameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sizeNameColumn, value);
    }

    /**
     * Same pattern as menu_id: a null cell gives null, and any other stored long is narrowed to
     * int.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$print_index() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.printIndexColumn)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.printIndexColumn);
    }

    /**
     * Null is written as a null cell. Any other value is widened to long; it is never
     * range-checked.
     */
    @Override
    public void realmSet$print_index(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.printIndexColumn);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.printIndexColumn, value);
    }

    /**
     * Although named like a flag, the column is a nullable integer and the value comes back as an
     * int, not a boolean.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$is_default() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isDefaultColumn)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.isDefaultColumn);
    }

    /**
     * Stores any int, not only 0 or 1; null clears the cell.
     */
    @Override
    public void realmSet$is_default(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isDefaultColumn);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.isDefaultColumn, value);
    }

    /**
     * Creates the table on first use and adds the five columns in FIELD_NAMES order; if the table
     * already exists it is returned as is, with no schema check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ProductGroupInfoDesc")) {
            Table table = transaction.getTable("class_ProductGroupInfoDesc");
            // The final true makes the column nullable, which validateTable later demands for
            // every non-link field.
            table.addColumn(RealmFieldType.INTEGER, "menu_id", true);
            // The ProductMenu table must exist before the link column can name it as its target.
            if (!transaction.hasTable("class_ProductMenu")) {
                ProductMenuRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "menu", transaction.getTable("class_ProductMenu"));
            table.addColumn(RealmFieldType.STRING, "size_name", true);
            table.addColumn(RealmFieldType.INTEGER, "print_index", true);
            table.addColumn(RealmFieldType.INTEGER, "is_default", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_ProductGroupInfoDesc");
    }

    /**
     * Checks an existing table in a fixed order: the table exists, it has exactly five columns,
     * then per field the name, the type and nullability, plus the link target for menu. Any
     * mismatch throws RealmMigrationNeededException with the Realm path. On success it returns the
     * column info that proxies then use.
     */
    public static ProductGroupInfoDescColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ProductGroupInfoDesc")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'ProductGroupInfoDesc' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ProductGroupInfoDesc");
        final long columnCount = table.getColumnCount();
        // The count must be exactly 5; a table with all five fields plus a sixth column is still
        // rejected here.
        if (columnCount != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Since the count is exactly 5, indices 0 to 4 cover every column, so the map holds the
        // whole table.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability and link-target checks below
        // need its column indices.
        final ProductGroupInfoDescColumnInfo columnInfo = new ProductGroupInfoDescColumnInfo(transaction.getPath(), table);

        // A missing name is reported by the later containsKey checks, field by field.
        if (!columnTypes.containsKey("menu_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'menu_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("menu_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'menu_id' in existing Realm file.");
        }
        // An Integer field may hold null, so a non-nullable column cannot store every value the
        // model allows.
        if (!table.isColumnNullable(columnInfo.menuIdColumn)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'menu_id' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'menu_id' or migrate using RealmObjectSchema.setNullable().");
        }
        
        if (!columnTypes.containsKey("menu")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'menu' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("menu") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ProductMenu' for field 'menu'");
        }
        // The link column alone isn't enough; the target class table must exist too.
        if (!transaction.hasTable("class_ProductMenu")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ProductMenu' for field 'menu'");
        }
        Table table_1 = transaction.getTable("class_ProductMenu");
        // The link column's target table must have the same schema as the current ProductMenu
        // table.
        if (!table.getLinkTarget(columnInfo.menuColumn).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'menu': '" + table.getLinkTarget(columnInfo.menuColumn).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        
        if (!columnTypes.containsKey("size_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'size_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("size_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'size_name' in existing Realm file.");
        }
        // Same rule as the integer fields: the column must be nullable, even though the message is
        // worded differently.
        if (!table.isColumnNullable(columnInfo.sizeNameColumn)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'size_name' is required. Either set @Required to field 'size_name' or migrate using RealmObjectSchema.setNullable().");
        }
        
        if (!columnTypes.containsKey("print_index")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'print_index' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("print_index") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'print_index' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.printIndexColumn)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'print_index' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'print_index' or migrate using RealmObjectSchema.setNullable().");
        }
        
        if (!columnTypes.containsKey("is_default")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_default' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_default") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'is_default' in existing Realm file.");
        }
        // This is the last check; reaching the return means all five fields matched.
        if (!table.isColumnNullable(columnInfo.isDefaultColumn)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_default' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'is_default' or migrate using RealmObjectSchema.setNullable().");
        }
        
        return columnInfo;
    }

    /**
     * The name every helper here uses for this class's table.
     */
    public static String getTableName() {
        return "class_ProductGroupInfoDesc";
    }

    /**
     * Returns the shared unmodifiable list, so callers can read it but not change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Each call creates a new managed row with realm.createObject; the update flag is passed on
     * only to the nested ProductMenu call. A key that is absent leaves that field as created,
     * while a key with JSON null sets it to null. For example, {"menu_id":3,"size_name":null} sets
     * menu_id to 3 and size_name to null and leaves the other three fields untouched.
     */
    @SuppressWarnings("cast")
    public static ProductGroupInfoDesc createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ProductGroupInfoDesc obj = realm.createObject(ProductGroupInfoDesc.class);
        // has and isNull are tested separately so that an absent key and an explicit null are
        // treated differently.
        if (json.has("menu_id")) {
            if (json.isNull("menu_id")) {
                ((ProductGroupInfoDescRealmProxyInterface) obj).realmSet$menu_id(null);
            } else {
                ((ProductGroupInfoDescRealmProxyInterface) obj).realmSet$menu_id((int) json.getInt("menu_id"));
            }
        }
        // A non-null menu value must be a JSON object, because getJSONObject is used to read it.
        if (json.has("menu")) {
            if (json.isNull("menu")) {
                ((ProductGroupInfoDescRealmProxyInterface) obj).realmSet$menu(null);
            } else {
                // The nested menu is built in the same Realm first, so the setter's same-Realm
                // check accepts it.
                ProductMenu menuObj = ProductMenuRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("menu"), update);
                ((ProductGroupInfoDescRealmProxyInterface) obj).realmSet$menu(menuObj);
            }
        }
        // getString is used for the text, so the JSON value is read as a string.
        if (json.has("size_name")) {
            if (json.isNull("size_name")) {
                ((ProductGroupInfoDescRealmProxyInterface) obj).realmSet$size_name(null);
            } else {
                ((ProductGroupInfoDescRealmProxyInterface) obj).realmSet$size_name((String) json.getString("size_name"));
            }
        }
        if (json.has("print_index")) {
            if (json.isNull("print_index")) {
                ((ProductGroupInfoDescRealmProxyInterface) obj).realmSet$print_index(null);
            } else {
                ((ProductGroupInfoDescRealmProxyInterface) obj).realmSet$print_index((int) json.getInt("print_index"));
            }
        }
        // Read with getInt and stored as an integer, as for the other integer fields.
        if (json.has("is_default")) {
            if (json.isNull("is_default")) {
                ((ProductGroupInfoDescRealmProxyInterface) obj).realmSet$is_default(null);
            } else {
                ((ProductGroupInfoDescRealmProxyInterface) obj).realmSet$is_default((int) json.getInt("is_default"));
            }
        }
        // The returned object is managed and already holds every field that was present in the
        // JSON.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new managed row. The reader must be positioned
     * at the start of an object, and it is left just past the object's end. Names are matched
     * exactly, and a field that never appears keeps the value it was created with.
     */
    @SuppressWarnings("cast")
    public static ProductGroupInfoDesc createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before parsing, so a parse error midway leaves a partly filled row in
        // the transaction.
        ProductGroupInfoDesc obj = realm.createObject(ProductGroupInfoDesc.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("menu_id")) {
                // A null token must still be consumed with skipValue, or the next nextName call
                // would find the reader still on the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductGroupInfoDescRealmProxyInterface) obj).realmSet$menu_id(null);
                } else {
                    ((ProductGroupInfoDescRealmProxyInterface) obj).realmSet$menu_id((int) reader.nextInt());
                }
            } else if (name.equals("menu")) {
                // Same null handling for the link: the token is consumed and the link is cleared.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductGroupInfoDescRealmProxyInterface) obj).realmSet$menu(null);
                } else {
                    // The nested call reads the whole menu object from the same reader, leaving it
                    // at this object's next name.
                    ProductMenu menuObj = ProductMenuRealmProxy.createUsingJsonStream(realm, reader);
                    ((ProductGroupInfoDescRealmProxyInterface) obj).realmSet$menu(menuObj);
                }
            } else if (name.equals("size_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductGroupInfoDescRealmProxyInterface) obj).realmSet$size_name(null);
                } else {
                    ((ProductGroupInfoDescRealmProxyInterface) obj).realmSet$size_name((String) reader.nextString());
                }
            } else if (name.equals("print_index")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductGroupInfoDescRealmProxyInterface) obj).realmSet$print_index(null);
                } else {
                    ((ProductGroupInfoDescRealmProxyInterface) obj).realmSet$print_index((int) reader.nextInt());
                }
            } else if (name.equals("is_default")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductGroupInfoDescRealmProxyInterface) obj).realmSet$is_default(null);
                } else {
                    ((ProductGroupInfoDescRealmProxyInterface) obj).realmSet$is_default((int) reader.nextInt());
                }
            } else {
                // Unknown names have their value skipped, nested objects and arrays included, so
                // parsing continues at the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so a caller reading an enclosing array or object stays in
        // step.
        reader.endObject();
        return obj;
    }

    /**
     * Decides whether the object needs copying at all. An object managed by a Realm on another
     * thread throws, one already managed by a Realm on the same file is returned unchanged, and
     * one already copied in this pass comes from the cache. Anything else goes to copy.
     */
    public static ProductGroupInfoDesc copyOrUpdate(Realm realm, ProductGroupInfoDesc object, boolean update,
        Map<RealmModel, RealmObjectProxy> cache) {
        // Thread ids are compared before paths, so a same-file object from another thread throws
        // rather than being returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Compared by file path, not by instance, so an object from another instance of the same
        // file on this thread is returned uncopied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache is shared across one copy pass, so an object reached twice maps to a single
        // managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProductGroupInfoDesc) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a managed row and copies each field into it through the proxy setters; the menu is
     * copied or reused through ProductMenuRealmProxy.copyOrUpdate with the same cache and update
     * flag.
     */
    public static ProductGroupInfoDesc copy(Realm realm, ProductGroupInfoDesc newObject, boolean update,
        Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProductGroupInfoDesc) cachedRealmObject;
        } else {
            ProductGroupInfoDesc realmObject = realm.createObject(ProductGroupInfoDesc.class);
            // Cached before any field is copied, so a chain of links that leads back to this
            // object reuses this row instead of looping.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((ProductGroupInfoDescRealmProxyInterface) realmObject).realmSet$menu_id(((ProductGroupInfoDescRealmProxyInterface) newObject).realmGet$menu_id());
            // Read through the interface getter, which works for both managed and unmanaged
            // sources.
            ProductMenu menuObj = ((ProductGroupInfoDescRealmProxyInterface) newObject).realmGet$menu();
            if (menuObj != null) {
                // A menu already copied in this pass is linked directly instead of being copied
                // again.
                ProductMenu cachemenu = (ProductMenu) cache.get(menuObj);
                if (cachemenu != null) {
                    ((ProductGroupInfoDescRealmProxyInterface) realmObject).realmSet$menu(cachemenu);
                } else {
                    ((ProductGroupInfoDescRealmProxyInterface) realmObject).realmSet$menu(ProductMenuRealmProxy.copyOrUpdate(realm, (ProductMenu) menuObj, update, cache));
                }
            } else {
                ((ProductGroupInfoDescRealmProxyInterface) realmObject).realmSet$menu(null);
            }
            ((ProductGroupInfoDescRealmProxyInterface) realmObject).realmSet$size_name(((ProductGroupInfoDescRealmProxyInterface) newObject).realmGet$size_name());
            ((ProductGroupInfoDescRealmProxyInterface) realmObject).realmSet$print_index(((ProductGroupInfoDescRealmProxyInterface) newObject).realmGet$print_index());
            ((ProductGroupInfoDescRealmProxyInterface) realmObject).realmSet$is_default(((ProductGroupInfoDescRealmProxyInterface) newObject).realmGet$is_default());
            // The returned object is the new managed copy, not the object passed in.
            return realmObject;
        }
    }

    /**
     * Writes straight to the native table without making a proxy and returns the new row index.
     * Fields that are null are skipped, so they keep whatever the new empty row holds. An object
     * already managed by a Realm on the same file is not copied; its existing row index is
     * returned.
     */
    public static long insert(Realm realm, ProductGroupInfoDesc object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ProductGroupInfoDesc.class);
        long tableNativePtr = table.getNativeTablePointer();
        ProductGroupInfoDescColumnInfo columnInfo = (ProductGroupInfoDescColumnInfo) realm.schema.getColumnInfo(ProductGroupInfoDesc.class);
        // Appends exactly one empty row; its index is where every field below is written.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Recorded before the menu is handled, so a link chain back to this object finds its row
        // index.
        cache.put(object, rowIndex);
        Number primitiveObj = ((ProductGroupInfoDescRealmProxyInterface) object).realmGet$menu_id();
        if (primitiveObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.menuIdColumn, rowIndex, primitiveObj.longValue());
        }
        ProductMenu menuObj = ((ProductGroupInfoDescRealmProxyInterface) object).realmGet$menu();
        Long cachemenu;
        if (menuObj != null) {
            // A menu already inserted in this pass is linked by its cached row index instead of
            // being inserted again.
            cachemenu = cache.get(menuObj);
            if (cachemenu == null) {
                // The nested insert adds to the same cache, so shared menus across a batch become
                // one row.
                cachemenu = ProductMenuRealmProxy.insert(realm, menuObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.menuColumn, rowIndex, cachemenu);
        }
        String realmGet$size_name = ((ProductGroupInfoDescRealmProxyInterface) object).realmGet$size_name();
        if (realmGet$size_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizeNameColumn, rowIndex, realmGet$size_name);
        }
        Number realmGet$print_index = ((ProductGroupInfoDescRealmProxyInterface) object).realmGet$print_index();
        if (realmGet$print_index != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.printIndexColumn, rowIndex, realmGet$print_index.longValue());
        }
        Number realmGet$is_default = ((ProductGroupInfoDescRealmProxyInterface) object).realmGet$is_default();
        if (realmGet$is_default != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.isDefaultColumn, rowIndex, realmGet$is_default.longValue());
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, pointer and column info are fetched once for the whole
     * iterator. Objects already in the cache are skipped, and objects managed by a Realm on the
     * same file are only recorded with their existing row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ProductGroupInfoDesc.class);
        long tableNativePtr = table.getNativeTablePointer();
        ProductGroupInfoDescColumnInfo columnInfo = (ProductGroupInfoDescColumnInfo) realm.schema.getColumnInfo(ProductGroupInfoDesc.class);
        while (objects.hasNext()) {
            // The cast requires every element to be a ProductGroupInfoDesc; another model type
            // throws ClassCastException.
            ProductGroupInfoDesc object = (ProductGroupInfoDesc) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    // Skips the field writes; the object's existing row stands for it in the
                    // cache.
                    continue;
                }
                // Each remaining object gets its own new row, filled the same way as in the
                // single-object insert.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                Number primitiveObj = ((ProductGroupInfoDescRealmProxyInterface) object).realmGet$menu_id();
                if (primitiveObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.menuIdColumn, rowIndex, primitiveObj.longValue());
                }
                ProductMenu menuObj = ((ProductGroupInfoDescRealmProxyInterface) object).realmGet$menu();
                Long cachemenu;
                if (menuObj != null) {
                    cachemenu = cache.get(menuObj);
                    if (cachemenu == null) {
                        cachemenu = ProductMenuRealmProxy.insert(realm, menuObj, cache);
                    }
                    // Links this row to the cached or newly inserted menu row.
                    table.setLink(columnInfo.menuColumn, rowIndex, cachemenu);
                }
                String realmGet$size_name = ((ProductGroupInfoDescRealmProxyInterface) object).realmGet$size_name();
                if (realmGet$size_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sizeNameColumn, rowIndex, realmGet$size_name);
                }
                Number realmGet$print_index = ((ProductGroupInfoDescRealmProxyInterface) object).realmGet$print_index();
                if (realmGet$print_index != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.printIndexColumn, rowIndex, realmGet$print_index.longValue());
                }
                Number realmGet$is_default = ((ProductGroupInfoDescRealmProxyInterface) object).realmGet$is_default();
                if (realmGet$is_default != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.isDefaultColumn, rowIndex, realmGet$is_default.longValue());
                }
            }
        }
    }

    /**
     * Like insert, but each null field is written out explicitly as null and a null menu clears
     * the link. The object still gets a new row; no existing row is looked up here. The nested
     * menu goes through ProductMenuRealmProxy.insertOrUpdate with the same cache.
     */
    public static long insertOrUpdate(Realm realm, ProductGroupInfoDesc object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ProductGroupInfoDesc.class);
        long tableNativePtr = table.getNativeTablePointer();
        ProductGroupInfoDescColumnInfo columnInfo = (ProductGroupInfoDescColumnInfo) realm.schema.getColumnInfo(ProductGroupInfoDesc.class);
        // A fresh row is appended here just as in insert.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        Number primitiveObj = ((ProductGroupInfoDescRealmProxyInterface) object).realmGet$menu_id();
        if (primitiveObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.menuIdColumn, rowIndex, primitiveObj.longValue());
        } else {
            // Writing null explicitly means the row's content does not depend on the defaults of a
            // new row.
            Table.nativeSetNull(tableNativePtr, columnInfo.menuIdColumn, rowIndex);
        }
        ProductMenu menuObj = ((ProductGroupInfoDescRealmProxyInterface) object).realmGet$menu();
        Long cachemenu;
        if (menuObj != null) {
            cachemenu = cache.get(menuObj);
            if (cachemenu == null) {
                cachemenu = ProductMenuRealmProxy.insertOrUpdate(realm, menuObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.menuColumn, rowIndex, cachemenu);
        } else {
            // Clears the link column rather than leaving it untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.menuColumn, rowIndex);
        }
        String realmGet$size_name = ((ProductGroupInfoDescRealmProxyInterface) object).realmGet$size_name();
        if (realmGet$size_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizeNameColumn, rowIndex, realmGet$size_name);
        } else {
            // Null strings are written as null cells, which validateTable requires the column to
            // allow.
            Table.nativeSetNull(tableNativePtr, columnInfo.sizeNameColumn, rowIndex);
        }
        Number realmGet$print_index = ((ProductGroupInfoDescRealmProxyInterface) object).realmGet$print_index();
        if (realmGet$print_index != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.printIndexColumn, rowIndex, realmGet$print_index.longValue());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.printIndexColumn, rowIndex);
        }
        Number realmGet$is_default = ((ProductGroupInfoDescRealmProxyInterface) object).realmGet$is_default();
        if (realmGet$is_default != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.isDefaultColumn, rowIndex, realmGet$is_default.longValue());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isDefaultColumn, rowIndex);
        }
        // The index of the row just written, so a caller can link to it.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as the batch insert; every other
     * object gets a new row with nulls written explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ProductGroupInfoDesc.class);
        long tableNativePtr = table.getNativeTablePointer();
        ProductGroupInfoDescColumnInfo columnInfo = (ProductGroupInfoDescColumnInfo) realm.schema.getColumnInfo(ProductGroupInfoDesc.class);
        while (objects.hasNext()) {
            ProductGroupInfoDesc object = (ProductGroupInfoDesc) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object managed by a Realm on the same file keeps its own row and is not
                    // rewritten.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // New row for this object, cached before the link so cycles resolve to it.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                Number primitiveObj = ((ProductGroupInfoDescRealmProxyInterface) object).realmGet$menu_id();
                if (primitiveObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.menuIdColumn, rowIndex, primitiveObj.longValue());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.menuIdColumn, rowIndex);
                }
                ProductMenu menuObj = ((ProductGroupInfoDescRealmProxyInterface) object).realmGet$menu();
                Long cachemenu;
                if (menuObj != null) {
                    cachemenu = cache.get(menuObj);
                    if (cachemenu == null) {
                        // Nested menus use insertOrUpdate too, so their null fields are written
                        // the same way.
                        cachemenu = ProductMenuRealmProxy.insertOrUpdate(realm, menuObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.menuColumn, rowIndex, cachemenu);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.menuColumn, rowIndex);
                }
                String realmGet$size_name = ((ProductGroupInfoDescRealmProxyInterface) object).realmGet$size_name();
                if (realmGet$size_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sizeNameColumn, rowIndex, realmGet$size_name);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sizeNameColumn, rowIndex);
                }
                Number realmGet$print_index = ((ProductGroupInfoDescRealmProxyInterface) object).realmGet$print_index();
                if (realmGet$print_index != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.printIndexColumn, rowIndex, realmGet$print_index.longValue());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.printIndexColumn, rowIndex);
                }
                Number realmGet$is_default = ((ProductGroupInfoDescRealmProxyInterface) object).realmGet$is_default();
                if (realmGet$is_default != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.isDefaultColumn, rowIndex, realmGet$is_default.longValue());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isDefaultColumn, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth levels of links; a link deeper than that comes
     * back null. With maxDepth 0 the top object is copied at depth 0, but the menu call runs at
     * depth 1, returns null, and the copy's menu is null. The cache maps each managed object to
     * its copy together with the shallowest depth it was reached at.
     */
    public static ProductGroupInfoDesc createDetachedCopy(ProductGroupInfoDesc realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Also ends recursion at an empty link: a null source gives a null copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        ProductGroupInfoDesc standaloneObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // An object first reached deeper is refilled when it is reached again at a shallower
        // depth, so its links can go further down.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ProductGroupInfoDesc)cachedObject.object;
            } else {
                standaloneObject = (ProductGroupInfoDesc)cachedObject.object;
                // Records the new, shallower depth so a later visit at this depth or deeper
                // returns early.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A plain model instance, not a proxy, so its setters store values in memory only.
            standaloneObject = new ProductGroupInfoDesc();
            // Cached before the menu recursion, so a cycle back to this object reuses this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((ProductGroupInfoDescRealmProxyInterface) standaloneObject).realmSet$menu_id(((ProductGroupInfoDescRealmProxyInterface) realmObject).realmGet$menu_id());

        // Deep copy of menu
        ((ProductGroupInfoDescRealmProxyInterface) standaloneObject).realmSet$menu(ProductMenuRealmProxy.createDetachedCopy(((ProductGroupInfoDescRealmProxyInterface) realmObject).realmGet$menu(), currentDepth + 1, maxDepth, cache));
        ((ProductGroupInfoDescRealmProxyInterface) standaloneObject).realmSet$size_name(((ProductGroupInfoDescRealmProxyInterface) realmObject).realmGet$size_name());
        ((ProductGroupInfoDescRealmProxyInterface) standaloneObject).realmSet$print_index(((ProductGroupInfoDescRealmProxyInterface) realmObject).realmGet$print_index());
        ((ProductGroupInfoDescRealmProxyInterface) standaloneObject).realmSet$is_default(((ProductGroupInfoDescRealmProxyInterface) realmObject).realmGet$is_default());
        // The copy holds plain values and links to other detached copies only.
        return standaloneObject;
    }

    /**
     * Reads each field through the getters; an invalid object gives a fixed text instead. The menu
     * shows only as ProductMenu or null, so the linked row's fields are never read. For example:
     * ProductGroupInfoDesc =
     * [{menu_id:3},{menu:null},{size_name:M},{print_index:1},{is_default:0}].
     */
    @Override
    public String toString() {
        // Tested first because the getters below would throw on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProductGroupInfoDesc = [");
        stringBuilder.append("{menu_id:");
        // The getter runs twice, once for the null test and once for the value.
        stringBuilder.append(realmGet$menu_id() != null ? realmGet$menu_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{menu:");
        stringBuilder.append(realmGet$menu() != null ? "ProductMenu" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{size_name:");
        stringBuilder.append(realmGet$size_name() != null ? realmGet$size_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{print_index:");
        stringBuilder.append(realmGet$print_index() != null ? realmGet$print_index() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_default:");
        stringBuilder.append(realmGet$is_default() != null ? realmGet$is_default() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers and the link setter access to this proxy's Realm and row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row index, the same three values equals compares, so
     * equal proxies hash alike. The row index is folded by XOR of its halves: row 4294967299 gives
     * 4294967299 ^ 1, which narrows to 2.
     */
    @Override
    public int hashCode() {
        // No checkIfValid here, unlike the getters; the path and row are read directly.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class and share the Realm path, table name
     * and row index, so proxies from different instances of one file that point at the same row
     * are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared exactly, so an unmanaged ProductGroupInfoDesc never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        ProductGroupInfoDescRealmProxy aProductGroupInfoDesc = (ProductGroupInfoDescRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aProductGroupInfoDesc.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProductGroupInfoDesc.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last; path and table already match at this point.
        if (proxyState.getRow$realm().getIndex() != aProductGroupInfoDesc.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
