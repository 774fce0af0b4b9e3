/*
 * Maps the AnnotationText model onto a Realm table whose four columns are all links: the list link
 * product_menu and the single-object links country_material, allergen and nutrient. Each instance
 * reads and writes its own row through proxyState, using column indices that
 * AnnotationTextColumnInfo resolves and validateTable checks against the stored schema. The static
 * methods create or check the table, build managed objects from JSON, copy unmanaged objects into
 * a Realm, write objects straight to native rows, and make unmanaged copies down to a depth limit.
 * The copy, insert and detach paths recurse into the linked classes' proxies and share one
 * identity cache, so an object reached twice maps to one row or one copy.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnnotationTextRealmProxy extends jp.co.ralnotra.android.model.AnnotationText
    implements RealmObjectProxy, AnnotationTextRealmProxyInterface {

    /**
     * Resolves every field's column index in the given table when constructed, so the accessors
     * address columns by number instead of looking names up on each call. The same indices are
     * also published by field name through setIndicesMap.
     */
    static final class AnnotationTextColumnInfo extends ColumnInfo {

        /**
         * Column indices in the AnnotationText table. They are final and are read only once, in
         * the constructor, and are never refreshed afterwards.
         */
        public final long productMenuIndex;
        public final long countryMaterialIndex;
        public final long allergenIndex;
        public final long nutrientIndex;

        AnnotationTextColumnInfo(String path, Table table) {
            // Sized for the four link fields; each put below pairs a field name with the index
            // just resolved for it.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.productMenuIndex = getValidColumnIndex(path, table, "AnnotationText", "product_menu");
            indicesMap.put("product_menu", this.productMenuIndex);
            this.countryMaterialIndex = getValidColumnIndex(path, table, "AnnotationText", "country_material");
            indicesMap.put("country_material", this.countryMaterialIndex);
            this.allergenIndex = getValidColumnIndex(path, table, "AnnotationText", "allergen");
            indicesMap.put("allergen", this.allergenIndex);
            this.nutrientIndex = getValidColumnIndex(path, table, "AnnotationText", "nutrient");
            indicesMap.put("nutrient", this.nutrientIndex);

            // Hands the name-to-index map to ColumnInfo, so the same indices can also be found by
            // field name rather than only through these typed fields.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Supplied by the caller and cast in the constructor; the cast throws ClassCastException if
     * any other ColumnInfo subtype is passed.
     */
    private final AnnotationTextColumnInfo columnInfo;
    /**
     * Holds the Realm and row this proxy is bound to; every accessor reads both of them through
     * this object.
     */
    private final ProxyState<jp.co.ralnotra.android.model.AnnotationText> proxyState;
    /**
     * Lazily built wrapper over the row's product_menu link list. Once set it is reused on every
     * later get, and the setter edits the same underlying link list rather than replacing this
     * field.
     */
    private RealmList<jp.co.ralnotra.android.model.AnnotationTextProductMenu> productMenu;
    /**
     * Field names in the same order in which initTable adds the columns.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("product_menu");
        fieldNames.add("country_material");
        fieldNames.add("allergen");
        fieldNames.add("nutrient");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only the model class and this proxy are given to ProxyState here; the Realm and row are read
     * later through getRealm$realm and getRow$realm.
     */
    AnnotationTextRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (AnnotationTextColumnInfo) columnInfo;
        this.proxyState = new ProxyState<jp.co.ralnotra.android.model.AnnotationText>(jp.co.ralnotra.android.model.AnnotationText.class, this);
    }

    @Override
    public RealmList<jp.co.ralnotra.android.model.AnnotationTextProductMenu> realmGet$product_menu() {
        // The Realm check runs before the row or the cache is touched, so a Realm that fails it
        // throws even when a cached list exists.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (productMenu != null) {
            return productMenu;
        }

        // The first call wraps the row's LinkView in a RealmList and stores it, so later calls
        // return that same list object.
        Class<jp.co.ralnotra.android.model.AnnotationTextProductMenu> targetType = jp.co.ralnotra.android.model.AnnotationTextProductMenu.class;
        LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.productMenuIndex);
        productMenu = new RealmList<jp.co.ralnotra.android.model.AnnotationTextProductMenu>(targetType, linkView, proxyState.getRealm$realm());
        return productMenu;
    }

    @Override
    public void realmSet$product_menu(RealmList<jp.co.ralnotra.android.model.AnnotationTextProductMenu> value) {
        proxyState.getRealm$realm().checkIfValid();
        // Clearing comes first, so a null argument empties the stored list instead of leaving the
        // old links. The cached productMenu wraps this same link list, so it reflects the change.
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.productMenuIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Elements are checked one at a time while links are added. If the third element fails,
        // the first two are already linked and stay linked after the exception. The Realm
        // comparison is by reference, so a managed object from a different Realm instance is
        // rejected even when both point at the same file.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the element's row index is stored, which is why the element must be managed by
            // this same Realm.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    public jp.co.ralnotra.android.model.AnnotationTextCountryMaterial realmGet$country_material() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link returns null. Otherwise the stored target row index is turned into a
        // managed AnnotationTextCountryMaterial through the Realm.
        if (proxyState.getRow$realm().isNullLink(columnInfo.countryMaterialIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(jp.co.ralnotra.android.model.AnnotationTextCountryMaterial.class, proxyState.getRow$realm().getLink(columnInfo.countryMaterialIndex));
    }

    @Override
    public void realmSet$country_material(jp.co.ralnotra.android.model.AnnotationTextCountryMaterial value) {
        // Null clears the link rather than throwing. Any other value must be a valid managed
        // object from this exact Realm instance, because only its row index is written into the
        // link column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.countryMaterialIndex);
            return;
        }
        if (!(RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.countryMaterialIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public jp.co.ralnotra.android.model.AnnotationTextAllergen realmGet$allergen() {
        // Same pattern as realmGet$country_material, applied to the allergen column and the
        // AnnotationTextAllergen class.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.allergenIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(jp.co.ralnotra.android.model.AnnotationTextAllergen.class, proxyState.getRow$realm().getLink(columnInfo.allergenIndex));
    }

    @Override
    public void realmSet$allergen(jp.co.ralnotra.android.model.AnnotationTextAllergen value) {
        // Same rules as realmSet$country_material: null clears the link, and anything else must be
        // valid and managed by this Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.allergenIndex);
            return;
        }
        if (!(RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.allergenIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public jp.co.ralnotra.android.model.AnnotationTextNutrient realmGet$nutrient() {
        // Same pattern as the other single-link getters, applied to the nutrient column.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.nutrientIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(jp.co.ralnotra.android.model.AnnotationTextNutrient.class, proxyState.getRow$realm().getLink(columnInfo.nutrientIndex));
    }

    @Override
    public void realmSet$nutrient(jp.co.ralnotra.android.model.AnnotationTextNutrient value) {
        // Same rules as the other single-link setters, applied to the nutrient column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.nutrientIndex);
            return;
        }
        if (!(RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.nutrientIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Creates the table only when it is missing, and returns an existing table unchanged, with no
     * check of its columns. Before each link column is added, the target class's table is created
     * through that proxy's initTable if it does not exist yet, because addColumnLink needs the
     * target Table. The columns are added in the order product_menu, country_material, allergen,
     * nutrient.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_AnnotationText")) {
            Table table = transaction.getTable("class_AnnotationText");

            if (!transaction.hasTable("class_AnnotationTextProductMenu")) {
                AnnotationTextProductMenuRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "product_menu", transaction.getTable("class_AnnotationTextProductMenu"));

            if (!transaction.hasTable("class_AnnotationTextCountryMaterial")) {
                AnnotationTextCountryMaterialRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "country_material", transaction.getTable("class_AnnotationTextCountryMaterial"));

            if (!transaction.hasTable("class_AnnotationTextAllergen")) {
                AnnotationTextAllergenRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "allergen", transaction.getTable("class_AnnotationTextAllergen"));

            if (!transaction.hasTable("class_AnnotationTextNutrient")) {
                AnnotationTextNutrientRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "nutrient", transaction.getTable("class_AnnotationTextNutrient"));
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_AnnotationText");
    }

    /**
     * Checks that the stored schema matches this class before the proxies are used. The table must
     * exist and have exactly four columns. Each field must be present with the right link type,
     * its target table must exist, and the link must point at a table with the same schema. The
     * first mismatch throws RealmMigrationNeededException carrying the Realm's path; on success
     * the resolved column info is returned.
     */
    public static AnnotationTextColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_AnnotationText")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'AnnotationText' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_AnnotationText");
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }

        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Exactly four columns can be read here because the count was checked just above; the map
        // is keyed by column name, so the checks below do not depend on column order.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        // Built before the per-field checks below, and it looks the columns up by name on its own;
        // the index fields it resolves are then used by the link-target comparisons.
        final AnnotationTextColumnInfo columnInfo = new AnnotationTextColumnInfo(transaction.getPath(), table);

        // Check properties
        if (!columnTypes.containsKey("product_menu")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'product_menu'");
        }
        // product_menu must be a LIST link; an OBJECT link or a plain value column with that name
        // fails here.
        if (columnTypes.get("product_menu") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'AnnotationTextProductMenu' for field 'product_menu'");
        }
        if (!transaction.hasTable("class_AnnotationTextProductMenu")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_AnnotationTextProductMenu' for field 'product_menu'");
        }
        Table table_1 = transaction.getTable("class_AnnotationTextProductMenu");
        // Compares the table the column actually links to with the class's own table by schema. A
        // column linking to some other table with a different layout is rejected.
        if (!table.getLinkTarget(columnInfo.productMenuIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'product_menu': '" + table.getLinkTarget(columnInfo.productMenuIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("country_material")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'country_material' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Each single link must be an OBJECT column; the same four-step check is repeated for
        // allergen and nutrient below.
        if (columnTypes.get("country_material") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'AnnotationTextCountryMaterial' for field 'country_material'");
        }
        if (!transaction.hasTable("class_AnnotationTextCountryMaterial")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_AnnotationTextCountryMaterial' for field 'country_material'");
        }
        Table table_2 = transaction.getTable("class_AnnotationTextCountryMaterial");
        if (!table.getLinkTarget(columnInfo.countryMaterialIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'country_material': '" + table.getLinkTarget(columnInfo.countryMaterialIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("allergen")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'allergen' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("allergen") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'AnnotationTextAllergen' for field 'allergen'");
        }
        if (!transaction.hasTable("class_AnnotationTextAllergen")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_AnnotationTextAllergen' for field 'allergen'");
        }
        Table table_3 = transaction.getTable("class_AnnotationTextAllergen");
        if (!table.getLinkTarget(columnInfo.allergenIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'allergen': '" + table.getLinkTarget(columnInfo.allergenIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        if (!columnTypes.containsKey("nutrient")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'nutrient' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nutrient") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'AnnotationTextNutrient' for field 'nutrient'");
        }
        if (!transaction.hasTable("class_AnnotationTextNutrient")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_AnnotationTextNutrient' for field 'nutrient'");
        }
        Table table_4 = transaction.getTable("class_AnnotationTextNutrient");
        if (!table.getLinkTarget(columnInfo.nutrientIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'nutrient': '" + table.getLinkTarget(columnInfo.nutrientIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }
        return columnInfo;
    }

    /**
     * Table names are the class name with the prefix "class_", the same name used by initTable and
     * validateTable.
     */
    public static String getTableName() {
        return "class_AnnotationText";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always starts with realm.createObject, so each call adds a new AnnotationText row. The
     * update flag is only passed on to the nested calls. A key that is absent leaves that field
     * untouched, and a JSON null clears it. For example, {"allergen": null, "nutrient": {}} clears
     * allergen and links nutrient to a newly built object, leaving the other two fields as
     * created.
     */
    public static jp.co.ralnotra.android.model.AnnotationText createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final jp.co.ralnotra.android.model.AnnotationText obj = realm.createObject(jp.co.ralnotra.android.model.AnnotationText.class);
        if (json.has("product_menu")) {
            if (json.isNull("product_menu")) {
                ((AnnotationTextRealmProxyInterface) obj).realmSet$product_menu(null);
            } else {
                ((AnnotationTextRealmProxyInterface) obj).realmGet$product_menu().clear();
                // getJSONArray throws JSONException when the value is not an array. Each element
                // must be a JSON object, and each element becomes a separate linked object
                // appended in array order.
                JSONArray array = json.getJSONArray("product_menu");
                for (int i = 0; i < array.length(); i++) {
                    jp.co.ralnotra.android.model.AnnotationTextProductMenu item = AnnotationTextProductMenuRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((AnnotationTextRealmProxyInterface) obj).realmGet$product_menu().add(item);
                }
            }
        }
        if (json.has("country_material")) {
            if (json.isNull("country_material")) {
                ((AnnotationTextRealmProxyInterface) obj).realmSet$country_material(null);
            } else {
                // getJSONObject throws JSONException when the value is present but not an object;
                // the nested proxy builds and returns the managed target.
                jp.co.ralnotra.android.model.AnnotationTextCountryMaterial countryMaterialObj = AnnotationTextCountryMaterialRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("country_material"), update);
                ((AnnotationTextRealmProxyInterface) obj).realmSet$country_material(countryMaterialObj);
            }
        }
        if (json.has("allergen")) {
            if (json.isNull("allergen")) {
                ((AnnotationTextRealmProxyInterface) obj).realmSet$allergen(null);
            } else {
                jp.co.ralnotra.android.model.AnnotationTextAllergen allergenObj = AnnotationTextAllergenRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("allergen"), update);
                ((AnnotationTextRealmProxyInterface) obj).realmSet$allergen(allergenObj);
            }
        }
        if (json.has("nutrient")) {
            if (json.isNull("nutrient")) {
                ((AnnotationTextRealmProxyInterface) obj).realmSet$nutrient(null);
            } else {
                jp.co.ralnotra.android.model.AnnotationTextNutrient nutrientObj = AnnotationTextNutrientRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("nutrient"), update);
                ((AnnotationTextRealmProxyInterface) obj).realmSet$nutrient(nutrientObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the reader, which must be positioned at its opening brace, and
     * consumes it through its closing brace. Keys may come in any order. A repeated product_menu
     * key appends its items again because the list is never cleared here, while a repeated
     * single-link key keeps the last value.
     */
    public static jp.co.ralnotra.android.model.AnnotationText createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final jp.co.ralnotra.android.model.AnnotationText obj = realm.createObject(jp.co.ralnotra.android.model.AnnotationText.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("product_menu")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must be consumed before the field is cleared; otherwise the
                    // next nextName call would fail on the unread value.
                    reader.skipValue();
                    ((AnnotationTextRealmProxyInterface) obj).realmSet$product_menu(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each nested call consumes exactly one object from the array, so the loop
                        // stops at the array's end.
                        jp.co.ralnotra.android.model.AnnotationTextProductMenu item = AnnotationTextProductMenuRealmProxy.createUsingJsonStream(realm, reader);
                        ((AnnotationTextRealmProxyInterface) obj).realmGet$product_menu().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("country_material")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AnnotationTextRealmProxyInterface) obj).realmSet$country_material(null);
                } else {
                    jp.co.ralnotra.android.model.AnnotationTextCountryMaterial countryMaterialObj = AnnotationTextCountryMaterialRealmProxy.createUsingJsonStream(realm, reader);
                    ((AnnotationTextRealmProxyInterface) obj).realmSet$country_material(countryMaterialObj);
                }
            } else if (name.equals("allergen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AnnotationTextRealmProxyInterface) obj).realmSet$allergen(null);
                } else {
                    jp.co.ralnotra.android.model.AnnotationTextAllergen allergenObj = AnnotationTextAllergenRealmProxy.createUsingJsonStream(realm, reader);
                    ((AnnotationTextRealmProxyInterface) obj).realmSet$allergen(allergenObj);
                }
            } else if (name.equals("nutrient")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AnnotationTextRealmProxyInterface) obj).realmSet$nutrient(null);
                } else {
                    jp.co.ralnotra.android.model.AnnotationTextNutrient nutrientObj = AnnotationTextNutrientRealmProxy.createUsingJsonStream(realm, reader);
                    ((AnnotationTextRealmProxyInterface) obj).realmSet$nutrient(nutrientObj);
                }
            } else {
                // Unknown keys are skipped whole, including any nested objects or arrays, so extra
                // JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Three outcomes, checked in order. An object managed by a Realm on another thread is
     * rejected. An object already managed by a Realm with this Realm's file path is returned as it
     * is, with no copy. Otherwise the cache is consulted, and copy runs only when the object has
     * not been copied yet.
     */
    public static jp.co.ralnotra.android.model.AnnotationText copyOrUpdate(Realm realm, jp.co.ralnotra.android.model.AnnotationText object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The match is by file path, not by instance, so an object from another Realm instance of
        // the same file on this thread is also returned unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // A cache hit means this object was already copied earlier in the same call tree, so the
        // earlier copy is reused instead of creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (jp.co.ralnotra.android.model.AnnotationText) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row and fills its links from newObject, copying each linked object
     * through its own proxy unless the cache already maps it.
     */
    public static jp.co.ralnotra.android.model.AnnotationText copy(Realm realm, jp.co.ralnotra.android.model.AnnotationText newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (jp.co.ralnotra.android.model.AnnotationText) cachedRealmObject;
        } else {
            jp.co.ralnotra.android.model.AnnotationText realmObject = realm.createObject(jp.co.ralnotra.android.model.AnnotationText.class);
            // The cache entry is written before any links are copied, so a link chain that leads
            // back to newObject resolves to realmObject instead of recursing without end.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            RealmList<jp.co.ralnotra.android.model.AnnotationTextProductMenu> productMenuList = ((AnnotationTextRealmProxyInterface) newObject).realmGet$product_menu();
            // A null list leaves the new object's product_menu list empty, since the object was
            // just created.
            if (productMenuList != null) {
                RealmList<jp.co.ralnotra.android.model.AnnotationTextProductMenu> productMenuRealmList = ((AnnotationTextRealmProxyInterface) realmObject).realmGet$product_menu();
                // Items are appended in source order; an item that appears twice is copied once
                // and linked twice, because the second lookup hits the cache.
                for (int i = 0; i < productMenuList.size(); i++) {
                    jp.co.ralnotra.android.model.AnnotationTextProductMenu productMenuItem = productMenuList.get(i);
                    jp.co.ralnotra.android.model.AnnotationTextProductMenu cacheproduct_menu = (jp.co.ralnotra.android.model.AnnotationTextProductMenu) cache.get(productMenuItem);
                    if (cacheproduct_menu != null) {
                        productMenuRealmList.add(cacheproduct_menu);
                    } else {
                        productMenuRealmList.add(AnnotationTextProductMenuRealmProxy.copyOrUpdate(realm, productMenuList.get(i), update, cache));
                    }
                }
            }

            // Each single link is either taken from the cache, copied through its proxy, or set to
            // null explicitly when the source has no value.
            jp.co.ralnotra.android.model.AnnotationTextCountryMaterial country_materialObj = ((AnnotationTextRealmProxyInterface) newObject).realmGet$country_material();
            if (country_materialObj != null) {
                jp.co.ralnotra.android.model.AnnotationTextCountryMaterial cachecountry_material = (jp.co.ralnotra.android.model.AnnotationTextCountryMaterial) cache.get(country_materialObj);
                if (cachecountry_material != null) {
                    ((AnnotationTextRealmProxyInterface) realmObject).realmSet$country_material(cachecountry_material);
                } else {
                    ((AnnotationTextRealmProxyInterface) realmObject).realmSet$country_material(AnnotationTextCountryMaterialRealmProxy.copyOrUpdate(realm, country_materialObj, update, cache));
                }
            } else {
                ((AnnotationTextRealmProxyInterface) realmObject).realmSet$country_material(null);
            }

            jp.co.ralnotra.android.model.AnnotationTextAllergen allergenObj = ((AnnotationTextRealmProxyInterface) newObject).realmGet$allergen();
            if (allergenObj != null) {
                jp.co.ralnotra.android.model.AnnotationTextAllergen cacheallergen = (jp.co.ralnotra.android.model.AnnotationTextAllergen) cache.get(allergenObj);
                if (cacheallergen != null) {
                    ((AnnotationTextRealmProxyInterface) realmObject).realmSet$allergen(cacheallergen);
                } else {
                    ((AnnotationTextRealmProxyInterface) realmObject).realmSet$allergen(AnnotationTextAllergenRealmProxy.copyOrUpdate(realm, allergenObj, update, cache));
                }
            } else {
                ((AnnotationTextRealmProxyInterface) realmObject).realmSet$allergen(null);
            }

            jp.co.ralnotra.android.model.AnnotationTextNutrient nutrientObj = ((AnnotationTextRealmProxyInterface) newObject).realmGet$nutrient();
            if (nutrientObj != null) {
                jp.co.ralnotra.android.model.AnnotationTextNutrient cachenutrient = (jp.co.ralnotra.android.model.AnnotationTextNutrient) cache.get(nutrientObj);
                if (cachenutrient != null) {
                    ((AnnotationTextRealmProxyInterface) realmObject).realmSet$nutrient(cachenutrient);
                } else {
                    ((AnnotationTextRealmProxyInterface) realmObject).realmSet$nutrient(AnnotationTextNutrientRealmProxy.copyOrUpdate(realm, nutrientObj, update, cache));
                }
            } else {
                ((AnnotationTextRealmProxyInterface) realmObject).realmSet$nutrient(null);
            }
            return realmObject;
        }
    }

    /**
     * Writes one object directly through native table calls, without creating a managed proxy, and
     * returns its row index. An object already managed by a Realm with this file path is not
     * written again; its existing row index is returned.
     */
    public static long insert(Realm realm, jp.co.ralnotra.android.model.AnnotationText object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(jp.co.ralnotra.android.model.AnnotationText.class);
        long tableNativePtr = table.getNativeTablePointer();
        AnnotationTextColumnInfo columnInfo = (AnnotationTextColumnInfo) realm.c.a(jp.co.ralnotra.android.model.AnnotationText.class);
        // One empty row is appended and the result is used as its row index; the links below fill
        // it in.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Cached before the links are written, so a link chain back to this object reuses this row
        // index instead of inserting it again.
        cache.put(object, rowIndex);

        RealmList<jp.co.ralnotra.android.model.AnnotationTextProductMenu> product_menuList = ((AnnotationTextRealmProxyInterface) object).realmGet$product_menu();
        if (product_menuList != null) {
            // The native link view handle is obtained only when the list is non-null and is closed
            // once all items are added.
            long product_menuNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.productMenuIndex, rowIndex);
            for (jp.co.ralnotra.android.model.AnnotationTextProductMenu productMenuItem : product_menuList) {
                Long cacheItemIndexproduct_menu = cache.get(productMenuItem);
                if (cacheItemIndexproduct_menu == null) {
                    // Items not seen yet in this call tree are inserted first through their own
                    // proxy, and the row index it returns is what gets linked.
                    cacheItemIndexproduct_menu = AnnotationTextProductMenuRealmProxy.insert(realm, productMenuItem, cache);
                }
                LinkView.nativeAdd(product_menuNativeLinkViewPtr, cacheItemIndexproduct_menu);
            }
            LinkView.nativeClose(product_menuNativeLinkViewPtr);
        }

        jp.co.ralnotra.android.model.AnnotationTextCountryMaterial country_materialObj = ((AnnotationTextRealmProxyInterface) object).realmGet$country_material();
        // A null single link is skipped, so the new row keeps the column's default empty link.
        if (country_materialObj != null) {
            Long cachecountry_material = cache.get(country_materialObj);
            if (cachecountry_material == null) {
                cachecountry_material = AnnotationTextCountryMaterialRealmProxy.insert(realm, country_materialObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.countryMaterialIndex, rowIndex, cachecountry_material.longValue());
        }

        jp.co.ralnotra.android.model.AnnotationTextAllergen allergenObj = ((AnnotationTextRealmProxyInterface) object).realmGet$allergen();
        if (allergenObj != null) {
            Long cacheallergen = cache.get(allergenObj);
            if (cacheallergen == null) {
                cacheallergen = AnnotationTextAllergenRealmProxy.insert(realm, allergenObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.allergenIndex, rowIndex, cacheallergen.longValue());
        }

        jp.co.ralnotra.android.model.AnnotationTextNutrient nutrientObj = ((AnnotationTextRealmProxyInterface) object).realmGet$nutrient();
        if (nutrientObj != null) {
            Long cachenutrient = cache.get(nutrientObj);
            if (cachenutrient == null) {
                cachenutrient = AnnotationTextNutrientRealmProxy.insert(realm, nutrientObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.nutrientIndex, rowIndex, cachenutrient.longValue());
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are fetched once for the
     * whole iterator. Any element that is not an AnnotationText fails the cast with
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(jp.co.ralnotra.android.model.AnnotationText.class);
        long tableNativePtr = table.getNativeTablePointer();
        AnnotationTextColumnInfo columnInfo = (AnnotationTextColumnInfo) realm.c.a(jp.co.ralnotra.android.model.AnnotationText.class);
        jp.co.ralnotra.android.model.AnnotationText object = null;
        while (objects.hasNext()) {
            object = (jp.co.ralnotra.android.model.AnnotationText) objects.next();
            // Objects already in the cache are skipped entirely, so an object listed twice in the
            // iterator produces one row.
            if(!cache.containsKey(object)) {
                // An object already managed by a Realm with this file path only records its
                // existing row index in the cache, and no row is added.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, Long.valueOf(((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex()));
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);

                RealmList<jp.co.ralnotra.android.model.AnnotationTextProductMenu> product_menuList = ((AnnotationTextRealmProxyInterface) object).realmGet$product_menu();
                if (product_menuList != null) {
                    long product_menuNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.productMenuIndex, rowIndex);
                    for (jp.co.ralnotra.android.model.AnnotationTextProductMenu productMenuItem : product_menuList) {
                        Long cacheItemIndexproduct_menu = cache.get(productMenuItem);
                        if (cacheItemIndexproduct_menu == null) {
                            cacheItemIndexproduct_menu = AnnotationTextProductMenuRealmProxy.insert(realm, productMenuItem, cache);
                        }
                        LinkView.nativeAdd(product_menuNativeLinkViewPtr, cacheItemIndexproduct_menu);
                    }
                    LinkView.nativeClose(product_menuNativeLinkViewPtr);
                }

                jp.co.ralnotra.android.model.AnnotationTextCountryMaterial country_materialObj = ((AnnotationTextRealmProxyInterface) object).realmGet$country_material();
                if (country_materialObj != null) {
                    Long cachecountry_material = cache.get(country_materialObj);
                    if (cachecountry_material == null) {
                        cachecountry_material = AnnotationTextCountryMaterialRealmProxy.insert(realm, country_materialObj, cache);
                    }
                    // Links are set through the Table wrapper here, while the single-object insert
                    // uses Table.nativeSetLink for the same step.
                    table.setLink(columnInfo.countryMaterialIndex, rowIndex, cachecountry_material);
                }

                jp.co.ralnotra.android.model.AnnotationTextAllergen allergenObj = ((AnnotationTextRealmProxyInterface) object).realmGet$allergen();
                if (allergenObj != null) {
                    Long cacheallergen = cache.get(allergenObj);
                    if (cacheallergen == null) {
                        cacheallergen = AnnotationTextAllergenRealmProxy.insert(realm, allergenObj, cache);
                    }
                    table.setLink(columnInfo.allergenIndex, rowIndex, cacheallergen);
                }

                jp.co.ralnotra.android.model.AnnotationTextNutrient nutrientObj = ((AnnotationTextRealmProxyInterface) object).realmGet$nutrient();
                if (nutrientObj != null) {
                    Long cachenutrient = cache.get(nutrientObj);
                    if (cachenutrient == null) {
                        cachenutrient = AnnotationTextNutrientRealmProxy.insert(realm, nutrientObj, cache);
                    }
                    table.setLink(columnInfo.nutrientIndex, rowIndex, cachenutrient);
                }
            }
        }
    }

    /**
     * Follows insert, with three differences: linked objects go through the targets'
     * insertOrUpdate, the list is cleared before it is filled, and null single links are nullified
     * explicitly. A fresh row is still added through nativeAddEmptyRow, and its index is returned.
     */
    public static long insertOrUpdate(Realm realm, jp.co.ralnotra.android.model.AnnotationText object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(jp.co.ralnotra.android.model.AnnotationText.class);
        long tableNativePtr = table.getNativeTablePointer();
        AnnotationTextColumnInfo columnInfo = (AnnotationTextColumnInfo) realm.c.a(jp.co.ralnotra.android.model.AnnotationText.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);

        // The link view is fetched and cleared whether or not the source list is null, and is
        // closed after the loop in every case.
        long product_menuNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.productMenuIndex, rowIndex);
        LinkView.nativeClear(product_menuNativeLinkViewPtr);
        RealmList<jp.co.ralnotra.android.model.AnnotationTextProductMenu> product_menuList = ((AnnotationTextRealmProxyInterface) object).realmGet$product_menu();
        if (product_menuList != null) {
            for (jp.co.ralnotra.android.model.AnnotationTextProductMenu productMenuItem : product_menuList) {
                Long cacheItemIndexproduct_menu = cache.get(productMenuItem);
                if (cacheItemIndexproduct_menu == null) {
                    cacheItemIndexproduct_menu = AnnotationTextProductMenuRealmProxy.insertOrUpdate(realm, productMenuItem, cache);
                }
                LinkView.nativeAdd(product_menuNativeLinkViewPtr, cacheItemIndexproduct_menu);
            }
        }
        LinkView.nativeClose(product_menuNativeLinkViewPtr);

        jp.co.ralnotra.android.model.AnnotationTextCountryMaterial country_materialObj = ((AnnotationTextRealmProxyInterface) object).realmGet$country_material();
        if (country_materialObj != null) {
            Long cachecountry_material = cache.get(country_materialObj);
            if (cachecountry_material == null) {
                cachecountry_material = AnnotationTextCountryMaterialRealmProxy.insertOrUpdate(realm, country_materialObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.countryMaterialIndex, rowIndex, cachecountry_material.longValue());
        } else {
            // Null single links are written as empty links rather than skipped.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.countryMaterialIndex, rowIndex);
        }

        jp.co.ralnotra.android.model.AnnotationTextAllergen allergenObj = ((AnnotationTextRealmProxyInterface) object).realmGet$allergen();
        if (allergenObj != null) {
            Long cacheallergen = cache.get(allergenObj);
            if (cacheallergen == null) {
                cacheallergen = AnnotationTextAllergenRealmProxy.insertOrUpdate(realm, allergenObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.allergenIndex, rowIndex, cacheallergen.longValue());
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.allergenIndex, rowIndex);
        }

        jp.co.ralnotra.android.model.AnnotationTextNutrient nutrientObj = ((AnnotationTextRealmProxyInterface) object).realmGet$nutrient();
        if (nutrientObj != null) {
            Long cachenutrient = cache.get(nutrientObj);
            if (cachenutrient == null) {
                cachenutrient = AnnotationTextNutrientRealmProxy.insertOrUpdate(realm, nutrientObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.nutrientIndex, rowIndex, cachenutrient.longValue());
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.nutrientIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Cache and path handling match the batch insert, and the
     * per-object writes match insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(jp.co.ralnotra.android.model.AnnotationText.class);
        long tableNativePtr = table.getNativeTablePointer();
        AnnotationTextColumnInfo columnInfo = (AnnotationTextColumnInfo) realm.c.a(jp.co.ralnotra.android.model.AnnotationText.class);
        jp.co.ralnotra.android.model.AnnotationText object = null;
        while (objects.hasNext()) {
            object = (jp.co.ralnotra.android.model.AnnotationText) objects.next();
            // A cached object is skipped, so repeats in the iterator write only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, Long.valueOf(((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex()));
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);

                long product_menuNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.productMenuIndex, rowIndex);
                LinkView.nativeClear(product_menuNativeLinkViewPtr);
                RealmList<jp.co.ralnotra.android.model.AnnotationTextProductMenu> product_menuList = ((AnnotationTextRealmProxyInterface) object).realmGet$product_menu();
                if (product_menuList != null) {
                    for (jp.co.ralnotra.android.model.AnnotationTextProductMenu productMenuItem : product_menuList) {
                        Long cacheItemIndexproduct_menu = cache.get(productMenuItem);
                        if (cacheItemIndexproduct_menu == null) {
                            cacheItemIndexproduct_menu = AnnotationTextProductMenuRealmProxy.insertOrUpdate(realm, productMenuItem, cache);
                        }
                        LinkView.nativeAdd(product_menuNativeLinkViewPtr, cacheItemIndexproduct_menu);
                    }
                }
                LinkView.nativeClose(product_menuNativeLinkViewPtr);

                jp.co.ralnotra.android.model.AnnotationTextCountryMaterial country_materialObj = ((AnnotationTextRealmProxyInterface) object).realmGet$country_material();
                if (country_materialObj != null) {
                    Long cachecountry_material = cache.get(country_materialObj);
                    if (cachecountry_material == null) {
                        cachecountry_material = AnnotationTextCountryMaterialRealmProxy.insertOrUpdate(realm, country_materialObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.countryMaterialIndex, rowIndex, cachecountry_material.longValue());
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.countryMaterialIndex, rowIndex);
                }

                jp.co.ralnotra.android.model.AnnotationTextAllergen allergenObj = ((AnnotationTextRealmProxyInterface) object).realmGet$allergen();
                if (allergenObj != null) {
                    Long cacheallergen = cache.get(allergenObj);
                    if (cacheallergen == null) {
                        cacheallergen = AnnotationTextAllergenRealmProxy.insertOrUpdate(realm, allergenObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.allergenIndex, rowIndex, cacheallergen.longValue());
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.allergenIndex, rowIndex);
                }

                jp.co.ralnotra.android.model.AnnotationTextNutrient nutrientObj = ((AnnotationTextRealmProxyInterface) object).realmGet$nutrient();
                if (nutrientObj != null) {
                    Long cachenutrient = cache.get(nutrientObj);
                    if (cachenutrient == null) {
                        cachenutrient = AnnotationTextNutrientRealmProxy.insertOrUpdate(realm, nutrientObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.nutrientIndex, rowIndex, cachenutrient.longValue());
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.nutrientIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy, following links only up to maxDepth. A null object, or a depth
     * past maxDepth, yields null. The cache maps each managed object to its copy and the
     * shallowest depth at which it was filled. For example, with maxDepth 1, the root is copied at
     * depth 0 and its product_menu items and single links at depth 1, but their own links are left
     * null.
     */
    public static jp.co.ralnotra.android.model.AnnotationText createDetachedCopy(jp.co.ralnotra.android.model.AnnotationText realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        jp.co.ralnotra.android.model.AnnotationText standaloneObject;
        // A copy filled at this depth or shallower is already at least as deep and is returned as
        // it is. A copy filled only deeper is reused as the same instance but refilled from this
        // shallower depth, so its links reach further.
        if (cachedObject != null) {
            // Reuse the cached object, or refill it because it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (jp.co.ralnotra.android.model.AnnotationText) cachedObject.object;
            }
            standaloneObject = (jp.co.ralnotra.android.model.AnnotationText) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new jp.co.ralnotra.android.model.AnnotationText();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        // Deep copy of product_menu
        if (currentDepth == maxDepth) {
            ((AnnotationTextRealmProxyInterface) standaloneObject).realmSet$product_menu(null);
        } else {
            RealmList<jp.co.ralnotra.android.model.AnnotationTextProductMenu> managedproduct_menuList = ((AnnotationTextRealmProxyInterface) realmObject).realmGet$product_menu();
            RealmList<jp.co.ralnotra.android.model.AnnotationTextProductMenu> standaloneproduct_menuList = new RealmList<jp.co.ralnotra.android.model.AnnotationTextProductMenu>();
            ((AnnotationTextRealmProxyInterface) standaloneObject).realmSet$product_menu(standaloneproduct_menuList);
            int nextDepth = currentDepth + 1;
            // The size is read once from the managed list, and items are appended in the same
            // order.
            int size = managedproduct_menuList.size();
            for (int i = 0; i < size; i++) {
                jp.co.ralnotra.android.model.AnnotationTextProductMenu item = AnnotationTextProductMenuRealmProxy.createDetachedCopy(managedproduct_menuList.get(i), nextDepth, maxDepth, cache);
                standaloneproduct_menuList.add(item);
            }
        }

        // Deep copy of country_material
        ((AnnotationTextRealmProxyInterface) standaloneObject).realmSet$country_material(AnnotationTextCountryMaterialRealmProxy.createDetachedCopy(((AnnotationTextRealmProxyInterface) realmObject).realmGet$country_material(), currentDepth + 1, maxDepth, cache));

        // Deep copy of allergen
        ((AnnotationTextRealmProxyInterface) standaloneObject).realmSet$allergen(AnnotationTextAllergenRealmProxy.createDetachedCopy(((AnnotationTextRealmProxyInterface) realmObject).realmGet$allergen(), currentDepth + 1, maxDepth, cache));

        // Deep copy of nutrient
        ((AnnotationTextRealmProxyInterface) standaloneObject).realmSet$nutrient(AnnotationTextNutrientRealmProxy.createDetachedCopy(((AnnotationTextRealmProxyInterface) realmObject).realmGet$nutrient(), currentDepth + 1, maxDepth, cache));
        return standaloneObject;
    }

    /**
     * Shows only the list's size and whether each single link is set, never the linked objects'
     * contents. For example: AnnotationText =
     * [{product_menu:RealmList<AnnotationTextProductMenu>[2]},{country_material:null},{allergen:AnnotationTextAllergen},{nutrient:null}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AnnotationText = [");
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

    /**
     * Gives the static methods above access to this proxy's Realm and row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row index with the 17/31 scheme, the same three
     * values equals compares, so equal proxies get equal hashes. The 64-bit row index is folded by
     * XORing its high half into its low half; row 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a proxy never equals a plain AnnotationText or a
        // different subclass.
        if (o == null || getClass() != o.getClass()) return false;
        AnnotationTextRealmProxy aAnnotationText = (AnnotationTextRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAnnotationText.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAnnotationText.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After matching path and table name, two proxies are equal exactly when they point at the
        // same row index.
        if (proxyState.getRow$realm().getIndex() != aAnnotationText.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
