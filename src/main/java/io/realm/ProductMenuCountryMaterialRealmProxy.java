/*
 * Keeps a ProductMenuCountryMaterial record in one row of a Realm table: seven nullable scalar
 * columns and one link-list column pointing at ProductMenuCountryMaterialInfo rows. Instance
 * accessors read and write the row held in proxyState, using column indices resolved once by name
 * in ProductMenuCountryMaterialColumnInfo. Static helpers create or check the table schema, build
 * managed objects from a JSONObject or a streaming JsonReader, copy plain objects in, write them
 * straight through native table calls, and make unmanaged detached copies. Nested info items are
 * always handed to ProductMenuCountryMaterialInfoRealmProxy. An identity cache passed through each
 * walk maps every source object to a single target, so shared or cyclic references produce one row
 * or copy rather than several.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.ralnotra.android.model.ProductMenuCountryMaterial;
import jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductMenuCountryMaterialRealmProxy extends ProductMenuCountryMaterial
    implements RealmObjectProxy, ProductMenuCountryMaterialRealmProxyInterface {

    /**
     * Maps each persisted field name to its column index in the live table. The indices come from
     * the table itself rather than from FIELD_NAMES order, so accessors stay correct even if the
     * stored column order differs from declaration order.
     */
    static final class ProductMenuCountryMaterialColumnInfo extends ColumnInfo {

        /**
         * Column index of the nullable string id; read and written by realmGet$id/realmSet$id and
         * by the native insert paths.
         */
        public final long idIndex;
        public final long img_urlIndex;
        public final long web_nameIndex;
        public final long link_urlIndex;
        public final long link_textIndex;
        public final long finish_countryIndex;
        /**
         * Index of the integer column that backs the nullable Integer print_index.
         */
        public final long print_indexIndex;
        /**
         * Index of the link-list column whose entries are row indices in the
         * ProductMenuCountryMaterialInfo table.
         */
        public final long materialIndex;

        /**
         * Looks up each column by name through getValidColumnIndex, handing over the Realm path
         * and class name so a lookup failure can name the file and class. The constructor does no
         * type or nullability checks; validateTable does those after building this object.
         */
        ProductMenuCountryMaterialColumnInfo(String path, Table table) {
            // The initial capacity matches the eight columns added below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.idIndex = getValidColumnIndex(path, table, "ProductMenuCountryMaterial", "id");
            indicesMap.put("id", this.idIndex);
            this.img_urlIndex = getValidColumnIndex(path, table, "ProductMenuCountryMaterial", "img_url");
            indicesMap.put("img_url", this.img_urlIndex);
            this.web_nameIndex = getValidColumnIndex(path, table, "ProductMenuCountryMaterial", "web_name");
            indicesMap.put("web_name", this.web_nameIndex);
            this.link_urlIndex = getValidColumnIndex(path, table, "ProductMenuCountryMaterial", "link_url");
            indicesMap.put("link_url", this.link_urlIndex);
            this.link_textIndex = getValidColumnIndex(path, table, "ProductMenuCountryMaterial", "link_text");
            indicesMap.put("link_text", this.link_textIndex);
            this.finish_countryIndex = getValidColumnIndex(path, table, "ProductMenuCountryMaterial", "finish_country");
            indicesMap.put("finish_country", this.finish_countryIndex);
            this.print_indexIndex = getValidColumnIndex(path, table, "ProductMenuCountryMaterial", "print_index");
            indicesMap.put("print_index", this.print_indexIndex);
            this.materialIndex = getValidColumnIndex(path, table, "ProductMenuCountryMaterial", "material");
            indicesMap.put("material", this.materialIndex);

            // Registers the same name-to-index pairs with the ColumnInfo base class, so code that
            // only has field names can find columns without knowing the typed fields above.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared with every other proxy of this class in the same Realm; the constructor casts to the
     * concrete type, so a ColumnInfo for another class would fail there with ClassCastException.
     */
    private final ProductMenuCountryMaterialColumnInfo columnInfo;
    /**
     * Holds the owning Realm and the row; every accessor takes both from here, and
     * realmGet$proxyState exposes it to the copy and insert helpers.
     */
    private final ProxyState<ProductMenuCountryMaterial> proxyState;
    /**
     * Cached wrapper around the material link list. It is built on the first realmGet$material
     * call and then returned unchanged, so callers all share one RealmList instance for this
     * proxy.
     */
    private RealmList<ProductMenuCountryMaterialInfo> materialList;
    /**
     * Declared field names in schema order. The list is unmodifiable, so the instance returned by
     * getFieldNames can be shared without callers changing it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The order here matches the column order that initTable creates: six strings, then
        // print_index, then material.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("img_url");
        fieldNames.add("web_name");
        fieldNames.add("link_url");
        fieldNames.add("link_text");
        fieldNames.add("finish_country");
        fieldNames.add("print_index");
        fieldNames.add("material");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private; the proxy only gets its row and Realm later through proxyState, so
     * accessors must not be called until that is set up.
     */
    ProductMenuCountryMaterialRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ProductMenuCountryMaterialColumnInfo) columnInfo;
        this.proxyState = new ProxyState<ProductMenuCountryMaterial>(ProductMenuCountryMaterial.class, this);
    }

    /**
     * Every getter first calls checkIfValid on the Realm so that a closed or wrong-thread Realm
     * fails fast instead of reading stale native memory.
     */
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // A null cell comes back as null, because the column is created nullable.
        return proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * String setters share one pattern: null clears the cell with setNull, and any other value is
     * stored as is. An empty string is kept as an empty string, not turned into null.
     */
    @Override
    public void realmSet$id(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idIndex, value);
    }

    /**
     * Like realmGet$id, this reads straight from the row each time, so the result is never cached
     * on the proxy.
     */
    @Override
    public String realmGet$img_url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.img_urlIndex);
    }

    @Override
    public void realmSet$img_url(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.img_urlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.img_urlIndex, value);
    }

    /**
     * Returns null when the web_name cell holds null, since the column is nullable.
     */
    @Override
    public String realmGet$web_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.web_nameIndex);
    }

    @Override
    public void realmSet$web_name(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.web_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.web_nameIndex, value);
    }

    /**
     * Reads link_url from the row on every call; nothing is kept in a Java field.
     */
    @Override
    public String realmGet$link_url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.link_urlIndex);
    }

    @Override
    public void realmSet$link_url(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.link_urlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.link_urlIndex, value);
    }

    /**
     * Reads link_text from the row on every call.
     */
    @Override
    public String realmGet$link_text() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.link_textIndex);
    }

    @Override
    public void realmSet$link_text(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.link_textIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.link_textIndex, value);
    }

    /**
     * Reads finish_country from the row on every call.
     */
    @Override
    public String realmGet$finish_country() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.finish_countryIndex);
    }

    @Override
    public void realmSet$finish_country(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.finish_countryIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.finish_countryIndex, value);
    }

    /**
     * The isNull check must come first: getLong has no way to report null, so without it a null
     * cell would surface as a number instead of null.
     */
    @Override
    public Integer realmGet$print_index() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.print_indexIndex)) {
            return null;
        }
        // The stored value is a long and is narrowed to int, which keeps only the low 32 bits; a
        // stored 4294967297 would come back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.print_indexIndex);
    }

    /**
     * Unboxing only happens after the null check, so passing null stores a null cell instead of
     * throwing NullPointerException.
     */
    @Override
    public void realmSet$print_index(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.print_indexIndex);
            return;
        }
        // The int is widened to long for storage, so every int value round-trips exactly through
        // realmGet$print_index.
        proxyState.getRow$realm().setLong(columnInfo.print_indexIndex, (long) value);
    }

    /**
     * Returns a live list backed by the row's link view. Changes made through it go straight to
     * the stored links, and it reflects later writes made by other paths.
     */
    @Override
    public RealmList<ProductMenuCountryMaterialInfo> realmGet$material() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (materialList != null) {
            return materialList;
        } else {
            // The link view is fetched only on the first call; later calls reuse the cached
            // RealmList, which still points at the same row's links.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.materialIndex);
            materialList = new RealmList<ProductMenuCountryMaterialInfo>(ProductMenuCountryMaterialInfo.class, linkView, proxyState.getRealm$realm());
            return materialList;
        }
    }

    /**
     * Replaces every link of this row with links to the given objects, in the order given. Each
     * element must already be managed by this same Realm instance, because only its row index is
     * stored.
     */
    @Override
    public void realmSet$material(RealmList<ProductMenuCountryMaterialInfo> value) {
        proxyState.getRealm$realm().checkIfValid();
        // Clearing happens before any validation, so a null value leaves the list empty, and an
        // element rejected partway leaves only the elements before it linked.
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.materialIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Elements are treated as generic RealmModel values because only their proxy state and row
        // index are needed.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // Rejects unmanaged objects and deleted rows, since neither has a row index that could
            // be linked.
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compares Realm instances by reference, not by path, so an object from another open
            // instance of the same file is still rejected.
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the target row index is stored. The link stays meaningful only while that row
            // is in the ProductMenuCountryMaterialInfo table.
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Creates the table and its columns when it does not exist; otherwise returns the existing
     * table untouched, without checking its columns. validateTable does those checks.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ProductMenuCountryMaterial")) {
            Table table = transaction.getTable("class_ProductMenuCountryMaterial");
            // The third argument marks the column nullable, which every scalar column here needs
            // because the accessors store null for null values.
            table.addColumn(RealmFieldType.STRING, "id", true);
            table.addColumn(RealmFieldType.STRING, "img_url", true);
            table.addColumn(RealmFieldType.STRING, "web_name", true);
            table.addColumn(RealmFieldType.STRING, "link_url", true);
            table.addColumn(RealmFieldType.STRING, "link_text", true);
            table.addColumn(RealmFieldType.STRING, "finish_country", true);
            table.addColumn(RealmFieldType.INTEGER, "print_index", true);
            // The link column needs its target table to exist, so the info table is created first
            // when it is missing.
            if (!transaction.hasTable("class_ProductMenuCountryMaterialInfo")) {
                ProductMenuCountryMaterialInfoRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "material", transaction.getTable("class_ProductMenuCountryMaterialInfo"));
            table.setPrimaryKey("");
            return table;
        }
        // When the table already exists, no columns are added or checked here.
        return transaction.getTable("class_ProductMenuCountryMaterial");
    }

    /**
     * Checks that the stored table matches this class: class present, exactly eight columns, every
     * field present with the expected type and nullability, and the link column pointing at a
     * table with the info schema. The first mismatch throws RealmMigrationNeededException with the
     * file path. On success it returns the column indices used by every proxy of this class.
     */
    public static ProductMenuCountryMaterialColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ProductMenuCountryMaterial")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'ProductMenuCountryMaterial' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ProductMenuCountryMaterial");
        // An exact count check: a table with an extra column fails here even if all eight expected
        // fields are present.
        if (table.getColumnCount() != 8) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 8 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map over the eight columns so the checks below can look fields up
        // by name no matter where each column sits.
        for (long i = 0; i < 8; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability and link checks need the
        // resolved column indices.
        final ProductMenuCountryMaterialColumnInfo columnInfo = new ProductMenuCountryMaterialColumnInfo(transaction.getPath(), table);

        // Each string field goes through the same three checks: the name exists, the type is
        // STRING, and the column is nullable. All three must hold for realmSet$ with null to work.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // A non-nullable column is rejected even though the data might fit, because the String
        // field can be null and writing null would otherwise fail later.
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' is required. Either set @Required to field 'id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("img_url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'img_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("img_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'img_url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.img_urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'img_url' is required. Either set @Required to field 'img_url' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("web_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'web_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("web_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'web_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.web_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'web_name' is required. Either set @Required to field 'web_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("link_url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'link_url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.link_urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_url' is required. Either set @Required to field 'link_url' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("link_text")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_text") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'link_text' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.link_textIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_text' is required. Either set @Required to field 'link_text' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("finish_country")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'finish_country' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("finish_country") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'finish_country' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.finish_countryIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'finish_country' is required. Either set @Required to field 'finish_country' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("print_index")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'print_index' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // print_index must be an INTEGER column; the Java side reads it with getLong and narrows
        // it to int.
        if (columnTypes.get("print_index") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'print_index' in existing Realm file.");
        }
        // The column must allow null because the field is a boxed Integer that
        // realmSet$print_index writes as null.
        if (!table.isColumnNullable(columnInfo.print_indexIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'print_index' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'print_index' or migrate using RealmObjectSchema.setNullable().");
        }
        // material must be a LIST link column, and its target table must exist with the same
        // schema as ProductMenuCountryMaterialInfo.
        if (!columnTypes.containsKey("material")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'material'");
        }
        if (columnTypes.get("material") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ProductMenuCountryMaterialInfo' for field 'material'");
        }
        if (!transaction.hasTable("class_ProductMenuCountryMaterialInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ProductMenuCountryMaterialInfo' for field 'material'");
        }
        Table materialInfoTable = transaction.getTable("class_ProductMenuCountryMaterialInfo");
        // hasSameSchema compares column layouts rather than table identity, so a link to a
        // differently named table with matching columns would also pass.
        if (!table.getLinkTarget(columnInfo.materialIndex).hasSameSchema(materialInfoTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'material': '" + table.getLinkTarget(columnInfo.materialIndex).getName() + "' expected - was '" + materialInfoTable.getName() + "'");
        }
        return columnInfo;
    }

    /**
     * Same name used by initTable and validateTable; the persisted table name is the class name
     * with a class_ prefix.
     */
    public static String getTableName() {
        return "class_ProductMenuCountryMaterial";
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot reorder or extend the schema field
     * list.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new managed row via createObject and then copies over only the keys present
     * in json. Absent keys keep the new row's defaults, and a JSON null sets the field to null.
     * The update flag is not used for this object itself; it is only passed on to each nested info
     * item.
     */
    @SuppressWarnings("cast")
    public static ProductMenuCountryMaterial createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ProductMenuCountryMaterial obj = realm.createObject(ProductMenuCountryMaterial.class);
        // has and isNull are checked separately so that a missing key leaves the field alone,
        // while an explicit JSON null clears it.
        if (json.has("id")) {
            if (json.isNull("id")) {
                ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$id(null);
            } else {
                ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("img_url")) {
            if (json.isNull("img_url")) {
                ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$img_url(null);
            } else {
                ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$img_url((String) json.getString("img_url"));
            }
        }
        if (json.has("web_name")) {
            if (json.isNull("web_name")) {
                ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$web_name(null);
            } else {
                ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$web_name((String) json.getString("web_name"));
            }
        }
        if (json.has("link_url")) {
            if (json.isNull("link_url")) {
                ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$link_url(null);
            } else {
                ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$link_url((String) json.getString("link_url"));
            }
        }
        if (json.has("link_text")) {
            if (json.isNull("link_text")) {
                ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$link_text(null);
            } else {
                ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$link_text((String) json.getString("link_text"));
            }
        }
        if (json.has("finish_country")) {
            if (json.isNull("finish_country")) {
                ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$finish_country(null);
            } else {
                ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$finish_country((String) json.getString("finish_country"));
            }
        }
        // getInt throws JSONException when the value cannot be read as an int, and the row created
        // above is left in the Realm with the fields set so far.
        if (json.has("print_index")) {
            if (json.isNull("print_index")) {
                ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$print_index(null);
            } else {
                ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$print_index((int) json.getInt("print_index"));
            }
        }
        // A JSON null for material clears the link list through realmSet$material; an array
        // replaces the list contents.
        if (json.has("material")) {
            if (json.isNull("material")) {
                ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$material(null);
            } else {
                ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmGet$material().clear();
                // getJSONArray throws JSONException when material is present but not an array.
                JSONArray array = json.getJSONArray("material");
                for (int i = 0; i < array.length(); i++) {
                    // Every array element must be a JSON object. Each one becomes its own info row
                    // through the nested proxy, so repeating an element in the array makes
                    // separate rows.
                    ProductMenuCountryMaterialInfo item = ProductMenuCountryMaterialInfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmGet$material().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Streaming version of the JSON import: reads exactly one JSON object from reader into a new
     * managed row. Unknown keys are skipped, and keys not present keep the new row's defaults.
     */
    @SuppressWarnings("cast")
    public static ProductMenuCountryMaterial createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before any token is read, so a malformed stream still leaves the
        // partly filled row in the Realm.
        ProductMenuCountryMaterial obj = realm.createObject(ProductMenuCountryMaterial.class);
        // The reader must sit on the start of an object; beginObject throws IOException otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek does not consume the token, so a NULL must be consumed explicitly with
                // skipValue before the next name is read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                }
            } else if (name.equals("img_url")) {
                // Same null-or-string handling as id: consume the null token, or read the string.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$img_url(null);
                } else {
                    ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$img_url((String) reader.nextString());
                }
            } else if (name.equals("web_name")) {
                // Same null-or-string handling as id.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$web_name(null);
                } else {
                    ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$web_name((String) reader.nextString());
                }
            } else if (name.equals("link_url")) {
                // Same null-or-string handling as id.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$link_url(null);
                } else {
                    ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$link_url((String) reader.nextString());
                }
            } else if (name.equals("link_text")) {
                // Same null-or-string handling as id.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$link_text(null);
                } else {
                    ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$link_text((String) reader.nextString());
                }
            } else if (name.equals("finish_country")) {
                // Same null-or-string handling as id.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$finish_country(null);
                } else {
                    ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$finish_country((String) reader.nextString());
                }
            } else if (name.equals("print_index")) {
                // For print_index, a non-null token goes through nextInt, which throws when the
                // token is not a number that fits in an int.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$print_index(null);
                } else {
                    ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$print_index((int) reader.nextInt());
                }
            } else if (name.equals("material")) {
                // For material, a null token clears the link list; otherwise the value must be an
                // array of objects.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmSet$material(null);
                } else {
                    // Unlike the JSONObject path, the list is not cleared first; items are
                    // appended to whatever the newly created row's list already holds.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The nested call reads one whole object from the same reader, leaving it
                        // positioned at the next array element or the array's end.
                        ProductMenuCountryMaterialInfo item = ProductMenuCountryMaterialInfoRealmProxy.createUsingJsonStream(realm, reader);
                        ((ProductMenuCountryMaterialRealmProxyInterface) obj).realmGet$material().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Any unexpected key has its value skipped whole, including nested objects or
                // arrays, so the reader stays in step.
                reader.skipValue();
            }
        }
        // Closes the object opened above; the reader is then positioned after this object for the
        // caller.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed object for object in realm. An object already managed by a Realm with the
     * same path is returned as is. An object already mapped in cache returns its existing copy.
     * Anything else is copied into a new row. The update flag is passed on unchanged to copy.
     */
    public static ProductMenuCountryMaterial copyOrUpdate(Realm realm, ProductMenuCountryMaterial object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A managed object whose Realm has a different b value from realm is rejected before
            // anything is read or written.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Same-path objects already live in this file, so no copy is made. This is checked
            // after the b test, so mismatched instances of the same file never reach here.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The identity cache makes an object that appears twice in one graph map to a single
        // managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProductMenuCountryMaterial) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row and copies every field of newObject into it, following material
     * links through the info proxy. Unless a cached copy already exists, a new row is always
     * created.
     */
    @SuppressWarnings("cast")
    public static ProductMenuCountryMaterial copy(Realm realm, ProductMenuCountryMaterial newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Checked again here because copy can be reached without copyOrUpdate having checked the
        // cache.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProductMenuCountryMaterial) cachedRealmObject;
        } else {
            ProductMenuCountryMaterial realmObject = realm.createObject(ProductMenuCountryMaterial.class);
            // The new object is cached before its fields or links are copied, so a reference cycle
            // through the material items back to newObject resolves to this row instead of
            // recursing forever.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((ProductMenuCountryMaterialRealmProxyInterface) realmObject).realmSet$id(((ProductMenuCountryMaterialRealmProxyInterface) newObject).realmGet$id());
            ((ProductMenuCountryMaterialRealmProxyInterface) realmObject).realmSet$img_url(((ProductMenuCountryMaterialRealmProxyInterface) newObject).realmGet$img_url());
            ((ProductMenuCountryMaterialRealmProxyInterface) realmObject).realmSet$web_name(((ProductMenuCountryMaterialRealmProxyInterface) newObject).realmGet$web_name());
            ((ProductMenuCountryMaterialRealmProxyInterface) realmObject).realmSet$link_url(((ProductMenuCountryMaterialRealmProxyInterface) newObject).realmGet$link_url());
            ((ProductMenuCountryMaterialRealmProxyInterface) realmObject).realmSet$link_text(((ProductMenuCountryMaterialRealmProxyInterface) newObject).realmGet$link_text());
            ((ProductMenuCountryMaterialRealmProxyInterface) realmObject).realmSet$finish_country(((ProductMenuCountryMaterialRealmProxyInterface) newObject).realmGet$finish_country());
            ((ProductMenuCountryMaterialRealmProxyInterface) realmObject).realmSet$print_index(((ProductMenuCountryMaterialRealmProxyInterface) newObject).realmGet$print_index());

            // Reads through the interface, so on a plain ProductMenuCountryMaterial this is
            // whatever list the object holds, possibly null; null skips link copying and leaves
            // the new list empty.
            RealmList<ProductMenuCountryMaterialInfo> materialList = ((ProductMenuCountryMaterialRealmProxyInterface) newObject).realmGet$material();
            if (materialList != null) {
                // The destination is the live list of the new row, so each add below writes a link
                // immediately.
                RealmList<ProductMenuCountryMaterialInfo> materialRealmList = ((ProductMenuCountryMaterialRealmProxyInterface) realmObject).realmGet$material();
                for (int i = 0; i < materialList.size(); i++) {
                    ProductMenuCountryMaterialInfo materialItem = materialList.get(i);
                    // An item already copied earlier in this walk is linked to its existing row
                    // instead of being copied again.
                    ProductMenuCountryMaterialInfo cachematerial = (ProductMenuCountryMaterialInfo) cache.get(materialItem);
                    if (cachematerial != null) {
                        materialRealmList.add(cachematerial);
                    } else {
                        // Items not yet in the cache go through the info proxy's copyOrUpdate,
                        // which also returns same-Realm items without copying.
                        materialRealmList.add(ProductMenuCountryMaterialInfoRealmProxy.copyOrUpdate(realm, materialList.get(i), update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes object straight into a new table row through native calls, skipping proxy creation,
     * and returns the row index. An object already managed by a Realm with the same path is not
     * written again; its current row index is returned.
     */
    public static long insert(Realm realm, ProductMenuCountryMaterial object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table and column indices are fetched once and then used for all the native calls below.
        Table table = realm.a(ProductMenuCountryMaterial.class);
        long tableNativePtr = table.getNativeTablePointer();
        ProductMenuCountryMaterialColumnInfo columnInfo = (ProductMenuCountryMaterialColumnInfo) realm.c.a(ProductMenuCountryMaterial.class);
        // Adds exactly one empty row and returns its index, which is the value this method
        // returns.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Cached before any fields are written so that nested items pointing back at object reuse
        // this row index instead of inserting again.
        cache.put(object, rowIndex);
        String realmGet$id = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$id();
        // Null fields are skipped instead of written, so their cells keep the value of a freshly
        // added empty row.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id);
        }
        String realmGet$img_url = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$img_url();
        if (realmGet$img_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.img_urlIndex, rowIndex, realmGet$img_url);
        }
        String realmGet$web_name = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$web_name();
        if (realmGet$web_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.web_nameIndex, rowIndex, realmGet$web_name);
        }
        String realmGet$link_url = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$link_url();
        if (realmGet$link_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.link_urlIndex, rowIndex, realmGet$link_url);
        }
        String realmGet$link_text = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$link_text();
        if (realmGet$link_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.link_textIndex, rowIndex, realmGet$link_text);
        }
        String realmGet$finish_country = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$finish_country();
        if (realmGet$finish_country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.finish_countryIndex, rowIndex, realmGet$finish_country);
        }
        // The boxed Integer is null-checked before longValue to avoid unboxing null.
        Integer realmGet$print_index = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$print_index();
        if (realmGet$print_index != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.print_indexIndex, rowIndex, realmGet$print_index.longValue());
        }
        RealmList<ProductMenuCountryMaterialInfo> materialList = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$material();
        // A null list writes no links; a non-null list is linked in iteration order, and duplicate
        // entries become duplicate links.
        if (materialList != null) {
            // Opens a native handle on the new row's link list; it is closed after the loop.
            long materialNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.materialIndex, rowIndex);
            Long cacheItemIndexmaterial;
            for (ProductMenuCountryMaterialInfo materialItem : materialList) {
                // An item already written in this batch, or a same-path managed item seen earlier,
                // supplies its row index from the cache.
                cacheItemIndexmaterial = cache.get(materialItem);
                if (cacheItemIndexmaterial == null) {
                    // Nested items are written through the info proxy's insert, which also adds
                    // them to the cache.
                    cacheItemIndexmaterial = ProductMenuCountryMaterialInfoRealmProxy.insert(realm, materialItem, cache);
                }
                // Stores only the target row index, so the info row must already exist before this
                // call, which the branch above ensures.
                LinkView.nativeAdd(materialNativeLinkViewPtr, cacheItemIndexmaterial);
            }
            // Closes the native handle opened above once every link has been added.
            LinkView.nativeClose(materialNativeLinkViewPtr);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: looks up the table and column indices once, then writes each object
     * from the iterator. Objects already in the cache are skipped, so duplicates in the iterator,
     * or objects written as nested items earlier, are written only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.a(ProductMenuCountryMaterial.class);
        long tableNativePtr = table.getNativeTablePointer();
        ProductMenuCountryMaterialColumnInfo columnInfo = (ProductMenuCountryMaterialColumnInfo) realm.c.a(ProductMenuCountryMaterial.class);
        // Declared outside the loop and reassigned on every pass; the next() result is cast, so a
        // non-ProductMenuCountryMaterial element throws ClassCastException.
        ProductMenuCountryMaterial object = null;
        while (objects.hasNext()) {
            object = (ProductMenuCountryMaterial) objects.next();
            if(!cache.containsKey(object)) {
                // Same-path managed objects are not copied; their current row index is recorded so
                // later links can point at them.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here the body matches the single-object insert: add a row, cache it first,
                // then write only the non-null fields and the links.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$id = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id);
                }
                String realmGet$img_url = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$img_url();
                if (realmGet$img_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.img_urlIndex, rowIndex, realmGet$img_url);
                }
                String realmGet$web_name = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$web_name();
                if (realmGet$web_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.web_nameIndex, rowIndex, realmGet$web_name);
                }
                String realmGet$link_url = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$link_url();
                if (realmGet$link_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.link_urlIndex, rowIndex, realmGet$link_url);
                }
                String realmGet$link_text = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$link_text();
                if (realmGet$link_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.link_textIndex, rowIndex, realmGet$link_text);
                }
                String realmGet$finish_country = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$finish_country();
                if (realmGet$finish_country != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.finish_countryIndex, rowIndex, realmGet$finish_country);
                }
                Integer realmGet$print_index = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$print_index();
                if (realmGet$print_index != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.print_indexIndex, rowIndex, realmGet$print_index.longValue());
                }
                // As in insert, a null list writes no links and leaves the native link view
                // unopened.
                RealmList<ProductMenuCountryMaterialInfo> materialList = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$material();
                if (materialList != null) {
                    long materialNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.materialIndex, rowIndex);
                    Long cacheItemIndexmaterial;
                    // Nested items share this call's cache, so an info item used by several
                    // parents becomes one row linked from each.
                    for (ProductMenuCountryMaterialInfo materialItem : materialList) {
                        cacheItemIndexmaterial = cache.get(materialItem);
                        if (cacheItemIndexmaterial == null) {
                            cacheItemIndexmaterial = ProductMenuCountryMaterialInfoRealmProxy.insert(realm, materialItem, cache);
                        }
                        LinkView.nativeAdd(materialNativeLinkViewPtr, cacheItemIndexmaterial);
                    }
                    LinkView.nativeClose(materialNativeLinkViewPtr);
                }
            }
        }
    }

    /**
     * Like insert it always adds a new row, but it writes explicit nulls for null fields, clears
     * the link list before filling it, and sends nested items through the info proxy's
     * insertOrUpdate. A same-path managed object returns its existing row index without any write.
     */
    public static long insertOrUpdate(Realm realm, ProductMenuCountryMaterial object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.a(ProductMenuCountryMaterial.class);
        long tableNativePtr = table.getNativeTablePointer();
        ProductMenuCountryMaterialColumnInfo columnInfo = (ProductMenuCountryMaterialColumnInfo) realm.c.a(ProductMenuCountryMaterial.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Cached before the fields are written, for the same cycle reason as in insert.
        cache.put(object, rowIndex);
        String realmGet$id = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id);
        } else {
            // Null is written explicitly, so the stored cell is null even where the new row's
            // default might differ.
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex);
        }
        String realmGet$img_url = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$img_url();
        if (realmGet$img_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.img_urlIndex, rowIndex, realmGet$img_url);
        } else {
            // Same explicit-null handling as id.
            Table.nativeSetNull(tableNativePtr, columnInfo.img_urlIndex, rowIndex);
        }
        String realmGet$web_name = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$web_name();
        if (realmGet$web_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.web_nameIndex, rowIndex, realmGet$web_name);
        } else {
            // Same explicit-null handling as id.
            Table.nativeSetNull(tableNativePtr, columnInfo.web_nameIndex, rowIndex);
        }
        String realmGet$link_url = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$link_url();
        if (realmGet$link_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.link_urlIndex, rowIndex, realmGet$link_url);
        } else {
            // Same explicit-null handling as id.
            Table.nativeSetNull(tableNativePtr, columnInfo.link_urlIndex, rowIndex);
        }
        String realmGet$link_text = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$link_text();
        if (realmGet$link_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.link_textIndex, rowIndex, realmGet$link_text);
        } else {
            // Same explicit-null handling as id.
            Table.nativeSetNull(tableNativePtr, columnInfo.link_textIndex, rowIndex);
        }
        String realmGet$finish_country = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$finish_country();
        if (realmGet$finish_country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.finish_countryIndex, rowIndex, realmGet$finish_country);
        } else {
            // Same explicit-null handling as id.
            Table.nativeSetNull(tableNativePtr, columnInfo.finish_countryIndex, rowIndex);
        }
        Integer realmGet$print_index = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$print_index();
        if (realmGet$print_index != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.print_indexIndex, rowIndex, realmGet$print_index.longValue());
        } else {
            // print_index also gets an explicit null rather than a skipped write.
            Table.nativeSetNull(tableNativePtr, columnInfo.print_indexIndex, rowIndex);
        }
        // The link view is opened whether or not the object has a list, so the clear below always
        // runs.
        long materialNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.materialIndex, rowIndex);
        // Clearing first means the stored links end up matching the object's list exactly, or stay
        // empty when that list is null.
        LinkView.nativeClear(materialNativeLinkViewPtr);
        RealmList<ProductMenuCountryMaterialInfo> materialList = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$material();
        if (materialList != null) {
            Long cacheItemIndexmaterial;
            for (ProductMenuCountryMaterialInfo materialItem : materialList) {
                cacheItemIndexmaterial = cache.get(materialItem);
                if (cacheItemIndexmaterial == null) {
                    // Nested items not yet in the cache go through the info proxy's
                    // insertOrUpdate, so the whole graph is written with update semantics.
                    cacheItemIndexmaterial = ProductMenuCountryMaterialInfoRealmProxy.insertOrUpdate(realm, materialItem, cache);
                }
                LinkView.nativeAdd(materialNativeLinkViewPtr, cacheItemIndexmaterial);
            }
        }
        // Closed outside the null check because the link view is opened in both cases.
        LinkView.nativeClose(materialNativeLinkViewPtr);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: table and column indices are looked up once, objects already
     * in the cache are skipped, and same-path managed objects only have their row index recorded.
     * Each remaining object gets a new row with explicit nulls and a cleared, then refilled, link
     * list.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.a(ProductMenuCountryMaterial.class);
        long tableNativePtr = table.getNativeTablePointer();
        ProductMenuCountryMaterialColumnInfo columnInfo = (ProductMenuCountryMaterialColumnInfo) realm.c.a(ProductMenuCountryMaterial.class);
        ProductMenuCountryMaterial object = null;
        while (objects.hasNext()) {
            object = (ProductMenuCountryMaterial) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each new object adds one row; the cache entry is made before any field writes so
                // nested back-references reuse it.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$id = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex);
                }
                String realmGet$img_url = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$img_url();
                if (realmGet$img_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.img_urlIndex, rowIndex, realmGet$img_url);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.img_urlIndex, rowIndex);
                }
                String realmGet$web_name = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$web_name();
                if (realmGet$web_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.web_nameIndex, rowIndex, realmGet$web_name);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.web_nameIndex, rowIndex);
                }
                String realmGet$link_url = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$link_url();
                if (realmGet$link_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.link_urlIndex, rowIndex, realmGet$link_url);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.link_urlIndex, rowIndex);
                }
                String realmGet$link_text = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$link_text();
                if (realmGet$link_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.link_textIndex, rowIndex, realmGet$link_text);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.link_textIndex, rowIndex);
                }
                String realmGet$finish_country = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$finish_country();
                if (realmGet$finish_country != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.finish_countryIndex, rowIndex, realmGet$finish_country);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.finish_countryIndex, rowIndex);
                }
                Integer realmGet$print_index = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$print_index();
                if (realmGet$print_index != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.print_indexIndex, rowIndex, realmGet$print_index.longValue());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.print_indexIndex, rowIndex);
                }
                // As in the single-object form, the link view is opened and cleared even when the
                // object's list is null, and it is closed once every link is added.
                long materialNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.materialIndex, rowIndex);
                LinkView.nativeClear(materialNativeLinkViewPtr);
                RealmList<ProductMenuCountryMaterialInfo> materialList = ((ProductMenuCountryMaterialRealmProxyInterface)object).realmGet$material();
                if (materialList != null) {
                    Long cacheItemIndexmaterial;
                    for (ProductMenuCountryMaterialInfo materialItem : materialList) {
                        cacheItemIndexmaterial = cache.get(materialItem);
                        if (cacheItemIndexmaterial == null) {
                            cacheItemIndexmaterial = ProductMenuCountryMaterialInfoRealmProxy.insertOrUpdate(realm, materialItem, cache);
                        }
                        LinkView.nativeAdd(materialNativeLinkViewPtr, cacheItemIndexmaterial);
                    }
                }
                LinkView.nativeClose(materialNativeLinkViewPtr);
            }
        }
    }

    /**
     * Builds an unmanaged ProductMenuCountryMaterial holding realmObject's values, following
     * material links down to maxDepth. The cache maps each managed object to its copy and the
     * lowest depth at which it was copied, so shared items are copied once and reference cycles
     * end. Returns null when realmObject is null or currentDepth exceeds maxDepth.
     */
    public static ProductMenuCountryMaterial createDetachedCopy(ProductMenuCountryMaterial realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProductMenuCountryMaterial unmanagedObject;
        // When an object is met again at a depth no lower than before, its existing copy already
        // has at least as many levels, so it is returned as is. When it is met at a shallower
        // depth, the same copy is refilled from there. For example, first reached at depth 2 with
        // maxDepth 2 (links cut), then at depth 1, minDepth becomes 1 and its material list is
        // rebuilt one level deeper.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ProductMenuCountryMaterial)cachedObject.object;
            } else {
                unmanagedObject = (ProductMenuCountryMaterial)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // New copies are cached before their fields are filled, so a cycle back to this object
            // during the link walk returns this same copy.
            unmanagedObject = new ProductMenuCountryMaterial();
            // The CacheData records the depth this copy was first made at, for the minDepth test
            // above.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((ProductMenuCountryMaterialRealmProxyInterface) unmanagedObject).realmSet$id(((ProductMenuCountryMaterialRealmProxyInterface) realmObject).realmGet$id());
        ((ProductMenuCountryMaterialRealmProxyInterface) unmanagedObject).realmSet$img_url(((ProductMenuCountryMaterialRealmProxyInterface) realmObject).realmGet$img_url());
        ((ProductMenuCountryMaterialRealmProxyInterface) unmanagedObject).realmSet$web_name(((ProductMenuCountryMaterialRealmProxyInterface) realmObject).realmGet$web_name());
        ((ProductMenuCountryMaterialRealmProxyInterface) unmanagedObject).realmSet$link_url(((ProductMenuCountryMaterialRealmProxyInterface) realmObject).realmGet$link_url());
        ((ProductMenuCountryMaterialRealmProxyInterface) unmanagedObject).realmSet$link_text(((ProductMenuCountryMaterialRealmProxyInterface) realmObject).realmGet$link_text());
        ((ProductMenuCountryMaterialRealmProxyInterface) unmanagedObject).realmSet$finish_country(((ProductMenuCountryMaterialRealmProxyInterface) realmObject).realmGet$finish_country());
        ((ProductMenuCountryMaterialRealmProxyInterface) unmanagedObject).realmSet$print_index(((ProductMenuCountryMaterialRealmProxyInterface) realmObject).realmGet$print_index());

        // Deep copy of material
        if (currentDepth == maxDepth) {
            ((ProductMenuCountryMaterialRealmProxyInterface) unmanagedObject).realmSet$material(null);
        } else {
            // At depth below maxDepth the copy gets a fresh unmanaged list holding detached copies
            // of each linked item at currentDepth plus one. For example, with maxDepth 1 and
            // currentDepth 0, the items are copied at depth 1.
            RealmList<ProductMenuCountryMaterialInfo> managedmaterialList = ((ProductMenuCountryMaterialRealmProxyInterface) realmObject).realmGet$material();
            // The list is set on the copy before it is filled, so the copy already holds it if a
            // cycle leads back here during the loop.
            RealmList<ProductMenuCountryMaterialInfo> unmanagedmaterialList = new RealmList<ProductMenuCountryMaterialInfo>();
            ((ProductMenuCountryMaterialRealmProxyInterface) unmanagedObject).realmSet$material(unmanagedmaterialList);
            int nextDepth = currentDepth + 1;
            // Size is read once; the managed list is only read, so it does not change during the
            // loop.
            int size = managedmaterialList.size();
            for (int i = 0; i < size; i++) {
                // A null item from the nested call (beyond maxDepth) would be added as null; with
                // nextDepth at most maxDepth here, this call gets a depth within the limit.
                ProductMenuCountryMaterialInfo item = ProductMenuCountryMaterialInfoRealmProxy.createDetachedCopy(managedmaterialList.get(i), nextDepth, maxDepth, cache);
                unmanagedmaterialList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Prints each field as {name:value} inside ProductMenuCountryMaterial = [...], with null shown
     * as the text null. For material only the list's size is printed, not its items.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so a deleted row or closed Realm gives a fixed text instead of the
        // accessors throwing.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProductMenuCountryMaterial = [");
        stringBuilder.append("{id:");
        // Each getter runs twice, once for the null test and once for the value; both read the
        // same row.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{img_url:");
        stringBuilder.append(realmGet$img_url() != null ? realmGet$img_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{web_name:");
        stringBuilder.append(realmGet$web_name() != null ? realmGet$web_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_url:");
        stringBuilder.append(realmGet$link_url() != null ? realmGet$link_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_text:");
        stringBuilder.append(realmGet$link_text() != null ? realmGet$link_text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{finish_country:");
        stringBuilder.append(realmGet$finish_country() != null ? realmGet$finish_country() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{print_index:");
        stringBuilder.append(realmGet$print_index() != null ? realmGet$print_index() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{material:");
        // realmGet$material builds and caches the list wrapper on first use, so printing an object
        // can create its materialList.
        stringBuilder.append("RealmList<ProductMenuCountryMaterialInfo>[").append(realmGet$material().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets the static helpers and realmSet$material read this proxy's Realm and row without
     * casting to the concrete class.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes row identity only: Realm path, table name and row index. Two proxies for the same row
     * hash alike whatever their field values, matching equals below.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // Each part is combined as 31 * result + part, starting from 17; a null path or table name
        // adds 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its high and low halves; index 5
        // contributes 5, and index 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same row of the same table in the same Realm
     * file, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses exact class equality, so only another ProductMenuCountryMaterialRealmProxy can be
        // equal, never a plain ProductMenuCountryMaterial.
        if (o == null || getClass() != o.getClass()) return false;

        ProductMenuCountryMaterialRealmProxy aProductMenuCountryMaterial = (ProductMenuCountryMaterialRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aProductMenuCountryMaterial.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths are equal, and a null against a non-null path
        // is not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProductMenuCountryMaterial.proxyState.getRow$realm().getTable().getName();
        // Table names are compared with the same null-safe rule as paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: once path and table agree, the row index alone decides equality.
        if (proxyState.getRow$realm().getIndex() != aProductMenuCountryMaterial.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
