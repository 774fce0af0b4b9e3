/*
 * Backs the ProductMenuCountryMaterial model with a Realm database row. Each realmGet$/realmSet$
 * accessor reads or writes one column of the row held in proxyState, using column keys that
 * ProductMenuCountryMaterialColumnInfo resolves once from the schema declared here. Static helpers
 * move data in and out of Realm: JSON objects and streams become managed objects,
 * copy/copyOrUpdate and insert/insertOrUpdate write unmanaged graphs into the table, and
 * createDetachedCopy reads a managed object back into plain objects down to a depth limit. The
 * material list links to ProductMenuCountryMaterialInfo rows and is passed to that class's
 * matching helpers item by item, with one identity cache shared through each pass so an object
 * reached twice maps to a single row. Proxies are built through newProxyInstance, which fills the
 * thread-local object context before construction so realm$injectObjectContext can pick up the
 * realm, row and column info.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.ralnotra.android.model.ProductMenuCountryMaterial;
import jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of the model whose accessors go to a stored row instead of the model's own fields.
 * Equality and hashing depend on where that row lives, not on its field values.
 */
public class jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy extends ProductMenuCountryMaterial
        implements
        RealmObjectProxy,
        jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface {

    /**
     * Holds one column key per persisted property, looked up by name in the schema's
     * ProductMenuCountryMaterial table. Accessors address cells with these keys, so the registered
     * names must match those declared in createExpectedObjectSchemaInfo.
     */
    static final class ProductMenuCountryMaterialColumnInfo extends ColumnInfo {
        /**
         * One key for each of the eight properties. The schema constructor fills them, and
         * copy(ColumnInfo, ColumnInfo) duplicates them.
         */
        long idColumn;
        long imgUrlColumn;
        long webNameColumn;
        long linkUrlColumn;
        long linkTextColumn;
        long finishCountryColumn;
        long printIndexColumn;
        long materialColumn;

        ProductMenuCountryMaterialColumnInfo(OsSchemaInfo schemaInfo) {
            // 8 is the number of columns registered below, and it equals the persisted property
            // count given to the schema builder.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProductMenuCountryMaterial");
            // Each property is registered with the same string as both its public and internal
            // name, and the returned key is stored in the matching field.
            this.idColumn = addColumnDetails("id", "id", objectSchemaInfo);
            this.imgUrlColumn = addColumnDetails("img_url", "img_url", objectSchemaInfo);
            this.webNameColumn = addColumnDetails("web_name", "web_name", objectSchemaInfo);
            this.linkUrlColumn = addColumnDetails("link_url", "link_url", objectSchemaInfo);
            this.linkTextColumn = addColumnDetails("link_text", "link_text", objectSchemaInfo);
            this.finishCountryColumn = addColumnDetails("finish_country", "finish_country", objectSchemaInfo);
            this.printIndexColumn = addColumnDetails("print_index", "print_index", objectSchemaInfo);
            this.materialColumn = addColumnDetails("material", "material", objectSchemaInfo);
        }

        ProductMenuCountryMaterialColumnInfo(ColumnInfo src, boolean mutable) {
            // The base constructor takes over the source's shared details. copy then fills the
            // eight key fields, which the base class does not know about.
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ProductMenuCountryMaterialColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProductMenuCountryMaterialColumnInfo src = (ProductMenuCountryMaterialColumnInfo) rawSrc;
            final ProductMenuCountryMaterialColumnInfo dst = (ProductMenuCountryMaterialColumnInfo) rawDst;
            dst.idColumn = src.idColumn;
            dst.imgUrlColumn = src.imgUrlColumn;
            dst.webNameColumn = src.webNameColumn;
            dst.linkUrlColumn = src.linkUrlColumn;
            dst.linkTextColumn = src.linkTextColumn;
            dst.finishCountryColumn = src.finishCountryColumn;
            dst.printIndexColumn = src.printIndexColumn;
            dst.materialColumn = src.materialColumn;
        }
    }

    /**
     * Built once when the class is loaded and returned by getExpectedObjectSchemaInfo, so every
     * caller shares the same description object.
     */
    private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set in realm$injectObjectContext together with proxyState. Every accessor reads its column
     * key from this holder.
     */
    private ProductMenuCountryMaterialColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. After that it carries the realm, the row,
     * the default-value flag and the excluded field names that every accessor consults.
     */
    private ProxyState<ProductMenuCountryMaterial> proxyState;
    /**
     * Built lazily over the row's link list and then kept, so repeated reads of material return
     * the same RealmList instance.
     */
    private RealmList<jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo> materialRealmList;

    /**
     * proxyState must already be set when this body runs, or the call throws NullPointerException.
     * Marking construction as finished moves the setters from their construction-time branch to
     * normal checked writes.
     */
    jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early when proxyState already exists makes a second call harmless and keeps
        // the context captured the first time.
        if (this.proxyState != null) {
            return;
        }
        // The object context is per thread. A caller such as newProxyInstance must fill it just
        // before the proxy is constructed, because every value below is read from it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ProductMenuCountryMaterialColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<ProductMenuCountryMaterial>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColumn);
    }

    @Override
    public void realmSet$id(String value) {
        // During construction, a write goes straight to the table with a trailing true flag, or is
        // dropped entirely when default values are not accepted. That way the model's field
        // initialisers cannot overwrite a row that already holds data. After construction, the
        // realm is checked and the row is updated, with null stored as a null cell.
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance sets acceptDefaultValue to false, so assignments made while
            // wrapping an existing row are ignored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.idColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$img_url() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imgUrlColumn);
    }

    @Override
    public void realmSet$img_url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imgUrlColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.imgUrlColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imgUrlColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imgUrlColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$web_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.webNameColumn);
    }

    @Override
    public void realmSet$web_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.webNameColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.webNameColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.webNameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.webNameColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$link_url() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.linkUrlColumn);
    }

    @Override
    public void realmSet$link_url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.linkUrlColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.linkUrlColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.linkUrlColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.linkUrlColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$link_text() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.linkTextColumn);
    }

    @Override
    public void realmSet$link_text(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.linkTextColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.linkTextColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.linkTextColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.linkTextColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$finish_country() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.finishCountryColumn);
    }

    @Override
    public void realmSet$finish_country(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.finishCountryColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.finishCountryColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.finishCountryColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.finishCountryColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$print_index() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.printIndexColumn)) {
            return null;
        }
        // The stored long is narrowed to int, so only values within int range come back intact.
        // For example, 4294967301 (2^32 + 5) would read back as 5.
        return (int) proxyState.getRow$realm().getLong(columnInfo.printIndexColumn);
    }

    @Override
    public void realmSet$print_index(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.printIndexColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.printIndexColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.printIndexColumn);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.printIndexColumn, value);
    }

    @Override
    public RealmList<jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo> realmGet$material() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (materialRealmList != null) {
            return materialRealmList;
        } else {
            // getModelList gives the native list of object keys stored in the material column. The
            // RealmList wraps it together with the item class and this realm.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.materialColumn);
            materialRealmList = new RealmList<jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo>(jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo.class, osList, proxyState.getRealm$realm());
            return materialRealmList;
        }
    }

    @Override
    public void realmSet$material(RealmList<jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo> value) {
        // During construction, the call is ignored when defaults are not accepted or when material
        // is among the excluded fields. createOrUpdateUsingJsonObject relies on this so the JSON
        // alone fills the list.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("material")) {
                return;
            }
            // An unmanaged list is rebuilt so that every non-null unmanaged item is first copied
            // into this realm with copyToRealm. Null items and already managed items are kept as
            // they are. Outside construction nothing is copied, so each item goes straight to
            // checkValidObject below.
            if (value != null && !value.isManaged()) {
                final RealmList<jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo> original = value;
                value = new RealmList<jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo>();
                for (jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(((Realm) proxyState.getRealm$realm()).copyToRealm(item));
                    }
                }
            }
        }

        // Both phases end here, writing the object keys of the possibly rebuilt list into the
        // row's link list.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.materialColumn);
        // A null list counts as zero items.
        int objects = (value == null) ? 0 : value.size();
        // When the sizes are equal, the existing slots are overwritten in place; any other size
        // clears the link list and appends. For example, 3 stored links and 3 new items give three
        // setRow calls, while 3 stored and 2 new give removeAll followed by two addRow calls. With
        // null and links present, the links are cleared and the method returns; with null and no
        // links, nothing changes.
        if (objects == osList.size()) {
            for (int i = 0; i < objects; i++) {
                jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo linkedObject = value.get(i);
                // Each item is validated before the key of its row is read through the
                // RealmObjectProxy cast.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing first means the order of the stored links afterwards is exactly the order
            // of value.
            osList.removeAll();
            if (value == null) return;
            for (int i = 0; i < objects; i++) {
                jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares a table named ProductMenuCountryMaterial with 8 persisted and 0 computed
        // properties, matching the eight column registrations in
        // ProductMenuCountryMaterialColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ProductMenuCountryMaterial", false, 8, 0);
        // All seven scalar columns pass false for primary key, indexed and required, so none is a
        // key and each accepts null. The null branches in the setters and insert helpers rely on
        // this.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "img_url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "web_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "link_url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "link_text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "finish_country", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "print_index", RealmFieldType.INTEGER, false, false, false);
        // material is stored as a list of links into the ProductMenuCountryMaterialInfo table
        // rather than as a value.
        builder.addPersistedLinkProperty("", "material", RealmFieldType.LIST, "ProductMenuCountryMaterialInfo");
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load; no new schema object is created per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    /**
     * Resolves the eight column keys against the given schema through the holder's schema
     * constructor.
     */
    public static ProductMenuCountryMaterialColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProductMenuCountryMaterialColumnInfo(schemaInfo);
    }

    /**
     * Returns the same string as the schema table name and ClassNameHelper.INTERNAL_CLASS_NAME, so
     * these three must change together.
     */
    public static String getSimpleClassName() {
        return "ProductMenuCountryMaterial";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ProductMenuCountryMaterial";
    }

    @SuppressWarnings("cast")
    public static jp.co.ralnotra.android.model.ProductMenuCountryMaterial createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        // Excluding material when the JSON carries it stops construction from writing a default
        // list that the JSON is about to replace.
        if (json.has("material")) {
            excludeFields.add("material");
        }
        // Passing true lets construction-time default values be written, except for the fields
        // named in excludeFields.
        jp.co.ralnotra.android.model.ProductMenuCountryMaterial obj = realm.createObjectInternal(jp.co.ralnotra.android.model.ProductMenuCountryMaterial.class, true, excludeFields);

        final jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface objProxy = (jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("img_url")) {
            if (json.isNull("img_url")) {
                objProxy.realmSet$img_url(null);
            } else {
                objProxy.realmSet$img_url((String) json.getString("img_url"));
            }
        }
        if (json.has("web_name")) {
            if (json.isNull("web_name")) {
                objProxy.realmSet$web_name(null);
            } else {
                objProxy.realmSet$web_name((String) json.getString("web_name"));
            }
        }
        if (json.has("link_url")) {
            if (json.isNull("link_url")) {
                objProxy.realmSet$link_url(null);
            } else {
                objProxy.realmSet$link_url((String) json.getString("link_url"));
            }
        }
        if (json.has("link_text")) {
            if (json.isNull("link_text")) {
                objProxy.realmSet$link_text(null);
            } else {
                objProxy.realmSet$link_text((String) json.getString("link_text"));
            }
        }
        if (json.has("finish_country")) {
            if (json.isNull("finish_country")) {
                objProxy.realmSet$finish_country(null);
            } else {
                objProxy.realmSet$finish_country((String) json.getString("finish_country"));
            }
        }
        if (json.has("print_index")) {
            if (json.isNull("print_index")) {
                objProxy.realmSet$print_index(null);
            } else {
                // getInt accepts any value that JSONObject can convert to int and throws
                // JSONException otherwise.
                objProxy.realmSet$print_index((int) json.getInt("print_index"));
            }
        }
        if (json.has("material")) {
            if (json.isNull("material")) {
                objProxy.realmSet$material(null);
            } else {
                // The list is cleared first. Each JSON element then becomes a
                // ProductMenuCountryMaterialInfo through that class's own JSON helper and is
                // appended in array order, so an empty array leaves the list empty.
                objProxy.realmGet$material().clear();
                JSONArray array = json.getJSONArray("material");
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be a JSON object, because getJSONObject throws
                    // JSONException for any other kind of element.
                    jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo item = jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$material().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static jp.co.ralnotra.android.model.ProductMenuCountryMaterial createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final jp.co.ralnotra.android.model.ProductMenuCountryMaterial obj = new jp.co.ralnotra.android.model.ProductMenuCountryMaterial();
        final jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface objProxy = (jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys may arrive in any order. A repeated key overwrites the earlier value, because
            // each branch simply calls the setter.
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null must still be consumed with skipValue, so the reader is left
                // positioned at the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                } else {
                    objProxy.realmSet$id((String) reader.nextString());
                }
            } else if (name.equals("img_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$img_url(null);
                } else {
                    objProxy.realmSet$img_url((String) reader.nextString());
                }
            } else if (name.equals("web_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$web_name(null);
                } else {
                    objProxy.realmSet$web_name((String) reader.nextString());
                }
            } else if (name.equals("link_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$link_url(null);
                } else {
                    objProxy.realmSet$link_url((String) reader.nextString());
                }
            } else if (name.equals("link_text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$link_text(null);
                } else {
                    objProxy.realmSet$link_text((String) reader.nextString());
                }
            } else if (name.equals("finish_country")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$finish_country(null);
                } else {
                    objProxy.realmSet$finish_country((String) reader.nextString());
                }
            } else if (name.equals("print_index")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$print_index(null);
                } else {
                    // nextInt throws if the token cannot be read as an int, which ends the parse
                    // before copyToRealm runs.
                    objProxy.realmSet$print_index((int) reader.nextInt());
                }
            } else if (name.equals("material")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$material(null);
                } else {
                    // Starts a fresh unmanaged list, so material holds exactly the items of this
                    // array, appended in stream order until the array closes.
                    objProxy.realmSet$material(new RealmList<jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is read by the item class's own stream helper, which
                        // consumes exactly one object from the reader.
                        jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo item = jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$material().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // An unknown key is skipped together with its whole value, including any nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the unmanaged graph into managed rows and returns the managed object,
        // not obj itself.
        return realm.copyToRealm(obj);
    }

    // The new proxy takes its realm, row and column info from the thread-local object context while it is constructed.
    static jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Sets acceptDefaultValue to false with no excluded fields, so setters called during
        // construction are ignored and the wrapped row keeps its stored values.
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(jp.co.ralnotra.android.model.ProductMenuCountryMaterial.class), false, Collections.EMPTY_LIST);
        jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy proxyObject = new jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy();
        // Clearing afterwards stops this context from leaking into the next proxy built on the
        // same thread.
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Managed, non-frozen input is checked first. An object from another thread's realm throws
     * IllegalArgumentException, and one already in a realm at the same path is returned untouched.
     * Frozen or unmanaged input, or managed input from a realm at another path on the same thread,
     * goes on to the identity cache and then to copy.
     */
    public static jp.co.ralnotra.android.model.ProductMenuCountryMaterial copyOrUpdate(Realm realm, ProductMenuCountryMaterialColumnInfo columnInfo, jp.co.ralnotra.android.model.ProductMenuCountryMaterial object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache holds copies made earlier in this same pass. A hit returns that copy, so one
        // source object yields one row even when it is reached through several lists.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (jp.co.ralnotra.android.model.ProductMenuCountryMaterial) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes realmObject into a new row and returns a managed proxy for it. The scalar fields go
     * into an OsObjectBuilder so the row is created with them in one step, and links are set only
     * afterwards.
     */
    public static jp.co.ralnotra.android.model.ProductMenuCountryMaterial copy(Realm realm, ProductMenuCountryMaterialColumnInfo columnInfo, jp.co.ralnotra.android.model.ProductMenuCountryMaterial realmObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {

        // Repeated here so that a direct call to copy also maps an object seen earlier in the pass
        // to its existing copy.
        RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (jp.co.ralnotra.android.model.ProductMenuCountryMaterial) cachedRealmObject;
        }

        Table table = realm.getTable(jp.co.ralnotra.android.model.ProductMenuCountryMaterial.class);
        // The flags are handed to the builder unchanged. This method itself does not branch on
        // them or on update.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColumn, ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) realmObject).realmGet$id());
        builder.addString(columnInfo.imgUrlColumn, ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) realmObject).realmGet$img_url());
        builder.addString(columnInfo.webNameColumn, ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) realmObject).realmGet$web_name());
        builder.addString(columnInfo.linkUrlColumn, ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) realmObject).realmGet$link_url());
        builder.addString(columnInfo.linkTextColumn, ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) realmObject).realmGet$link_text());
        builder.addString(columnInfo.finishCountryColumn, ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) realmObject).realmGet$finish_country());
        builder.addInteger(columnInfo.printIndexColumn, ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) realmObject).realmGet$print_index());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.createNewObject();
        // Registering the copy before material is walked means a list item that leads back to this
        // object finds the copy in the cache instead of recursing without end.
        jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(realmObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo> materialRealmList = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) realmObject).realmGet$material();
        // A null source list leaves the new row's list as created. Otherwise the list is cleared
        // and refilled in source order, using cached copies where they exist.
        if (materialRealmList != null) {
            RealmList<jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo> materialManagedCopy = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) realmObjectCopy).realmGet$material();
            materialManagedCopy.clear();
            for (int i = 0; i < materialRealmList.size(); i++) {
                jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo materialItem = materialRealmList.get(i);
                jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo cachematerial = (jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo) cache.get(materialItem);
                if (cachematerial != null) {
                    materialManagedCopy.add(cachematerial);
                } else {
                    // Items not copied yet go through the item class's copyOrUpdate with the same
                    // update flag, cache and flags, so they get the same thread and path checks.
                    materialManagedCopy.add(jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.ProductMenuCountryMaterialInfoColumnInfo) realm.getSchema().getColumnInfo(jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo.class), materialItem, update, cache, flags));
                }
            }
        }
        return realmObjectCopy;
    }

    /**
     * Returns the object key of the row that holds object. A non-frozen object already managed by
     * a realm at the same path is not written again; its own key is returned instead.
     */
    public static long insert(Realm realm, jp.co.ralnotra.android.model.ProductMenuCountryMaterial object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(jp.co.ralnotra.android.model.ProductMenuCountryMaterial.class);
        // The native pointer and the column info are fetched once and reused for every field write
        // below.
        long tableNativePtr = table.getNativePtr();
        ProductMenuCountryMaterialColumnInfo columnInfo = (ProductMenuCountryMaterialColumnInfo) realm.getSchema().getColumnInfo(jp.co.ralnotra.android.model.ProductMenuCountryMaterial.class);
        // The row is created and cached before any field or link is written, so a list item that
        // refers back to this object gets this key.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$id = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$id();
        // Null values are skipped rather than written, leaving each such cell as createRow made
        // it.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColumn, objKey, realmGet$id, false);
        }
        String realmGet$img_url = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$img_url();
        if (realmGet$img_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imgUrlColumn, objKey, realmGet$img_url, false);
        }
        String realmGet$web_name = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$web_name();
        if (realmGet$web_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webNameColumn, objKey, realmGet$web_name, false);
        }
        String realmGet$link_url = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$link_url();
        if (realmGet$link_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkUrlColumn, objKey, realmGet$link_url, false);
        }
        String realmGet$link_text = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$link_text();
        if (realmGet$link_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkTextColumn, objKey, realmGet$link_text, false);
        }
        String realmGet$finish_country = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$finish_country();
        if (realmGet$finish_country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.finishCountryColumn, objKey, realmGet$finish_country, false);
        }
        Integer realmGet$print_index = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$print_index();
        if (realmGet$print_index != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.printIndexColumn, objKey, realmGet$print_index, false);
        }

        RealmList<jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo> materialList = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$material();
        if (materialList != null) {
            // Links are appended in list order. Each item's key comes from the cache or from a
            // nested insert, so a duplicate item in the list becomes a repeated link to one row.
            OsList materialOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.materialColumn);
            for (jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo materialItem : materialList) {
                Long cacheItemIndexmaterial = cache.get(materialItem);
                if (cacheItemIndexmaterial == null) {
                    cacheItemIndexmaterial = jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.insert(realm, materialItem, cache);
                }
                materialOsList.addRow(cacheItemIndexmaterial);
            }
        }
        return objKey;
    }

    /**
     * Batch form of insert that shares one table, native pointer and column info across the loop.
     * Objects already in the cache are skipped entirely, so an object that appears twice in the
     * iterator is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(jp.co.ralnotra.android.model.ProductMenuCountryMaterial.class);
        long tableNativePtr = table.getNativePtr();
        ProductMenuCountryMaterialColumnInfo columnInfo = (ProductMenuCountryMaterialColumnInfo) realm.getSchema().getColumnInfo(jp.co.ralnotra.android.model.ProductMenuCountryMaterial.class);
        jp.co.ralnotra.android.model.ProductMenuCountryMaterial object = null;
        while (objects.hasNext()) {
            object = (jp.co.ralnotra.android.model.ProductMenuCountryMaterial) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A non-frozen object managed by a realm at the same path gets its
                        // existing key cached, and no row is created for it.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);

                String realmGet$id = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColumn, objKey, realmGet$id, false);
                }
                String realmGet$img_url = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$img_url();
                if (realmGet$img_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imgUrlColumn, objKey, realmGet$img_url, false);
                }
                String realmGet$web_name = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$web_name();
                if (realmGet$web_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.webNameColumn, objKey, realmGet$web_name, false);
                }
                String realmGet$link_url = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$link_url();
                if (realmGet$link_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linkUrlColumn, objKey, realmGet$link_url, false);
                }
                String realmGet$link_text = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$link_text();
                if (realmGet$link_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linkTextColumn, objKey, realmGet$link_text, false);
                }
                String realmGet$finish_country = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$finish_country();
                if (realmGet$finish_country != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.finishCountryColumn, objKey, realmGet$finish_country, false);
                }
                Integer realmGet$print_index = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$print_index();
                if (realmGet$print_index != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.printIndexColumn, objKey, realmGet$print_index, false);
                }

                RealmList<jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo> materialList = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$material();
                if (materialList != null) {
                    // The link list is only ever appended to here, never cleared, because the row
                    // was just created.
                    OsList materialOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.materialColumn);
                    for (jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo materialItem : materialList) {
                        Long cacheItemIndexmaterial = cache.get(materialItem);
                        if (cacheItemIndexmaterial == null) {
                            cacheItemIndexmaterial = jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.insert(realm, materialItem, cache);
                        }
                        materialOsList.addRow(cacheItemIndexmaterial);
                    }
                }

            }
        }
    }

    /**
     * Works like insert, but every scalar column is written, with explicit nulls, and the material
     * list is reconciled instead of only appended.
     */
    public static long insertOrUpdate(Realm realm, jp.co.ralnotra.android.model.ProductMenuCountryMaterial object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(jp.co.ralnotra.android.model.ProductMenuCountryMaterial.class);
        long tableNativePtr = table.getNativePtr();
        ProductMenuCountryMaterialColumnInfo columnInfo = (ProductMenuCountryMaterialColumnInfo) realm.getSchema().getColumnInfo(jp.co.ralnotra.android.model.ProductMenuCountryMaterial.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$id = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColumn, objKey, realmGet$id, false);
        } else {
            // A null value is stored as an explicit null cell, where insert would skip the write.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColumn, objKey, false);
        }
        String realmGet$img_url = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$img_url();
        if (realmGet$img_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imgUrlColumn, objKey, realmGet$img_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imgUrlColumn, objKey, false);
        }
        String realmGet$web_name = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$web_name();
        if (realmGet$web_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webNameColumn, objKey, realmGet$web_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.webNameColumn, objKey, false);
        }
        String realmGet$link_url = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$link_url();
        if (realmGet$link_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkUrlColumn, objKey, realmGet$link_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.linkUrlColumn, objKey, false);
        }
        String realmGet$link_text = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$link_text();
        if (realmGet$link_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkTextColumn, objKey, realmGet$link_text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.linkTextColumn, objKey, false);
        }
        String realmGet$finish_country = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$finish_country();
        if (realmGet$finish_country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.finishCountryColumn, objKey, realmGet$finish_country, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.finishCountryColumn, objKey, false);
        }
        Integer realmGet$print_index = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$print_index();
        if (realmGet$print_index != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.printIndexColumn, objKey, realmGet$print_index, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.printIndexColumn, objKey, false);
        }

        OsList materialOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.materialColumn);
        RealmList<jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo> materialList = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$material();
        // When the list is not null and has the same length as the stored one, each slot is
        // overwritten by index. Otherwise the stored links are removed and, if the list is not
        // null, re-added in order, so a null list ends as an empty link list.
        if (materialList != null && materialList.size() == materialOsList.size()) {
            int objects = materialList.size();
            for (int i = 0; i < objects; i++) {
                jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo materialItem = materialList.get(i);
                Long cacheItemIndexmaterial = cache.get(materialItem);
                if (cacheItemIndexmaterial == null) {
                    // Items missing from the cache are written through the item class's
                    // insertOrUpdate, which shares the same cache, so later lists reuse the key.
                    cacheItemIndexmaterial = jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.insertOrUpdate(realm, materialItem, cache);
                }
                materialOsList.setRow(i, cacheItemIndexmaterial);
            }
        } else {
            materialOsList.removeAll();
            if (materialList != null) {
                for (jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo materialItem : materialList) {
                    Long cacheItemIndexmaterial = cache.get(materialItem);
                    if (cacheItemIndexmaterial == null) {
                        cacheItemIndexmaterial = jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.insertOrUpdate(realm, materialItem, cache);
                    }
                    materialOsList.addRow(cacheItemIndexmaterial);
                }
            }
        }

        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skip and same-realm shortcut as the batch
     * insert, and the same null and list handling as the single-object form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(jp.co.ralnotra.android.model.ProductMenuCountryMaterial.class);
        long tableNativePtr = table.getNativePtr();
        ProductMenuCountryMaterialColumnInfo columnInfo = (ProductMenuCountryMaterialColumnInfo) realm.getSchema().getColumnInfo(jp.co.ralnotra.android.model.ProductMenuCountryMaterial.class);
        jp.co.ralnotra.android.model.ProductMenuCountryMaterial object = null;
        while (objects.hasNext()) {
            object = (jp.co.ralnotra.android.model.ProductMenuCountryMaterial) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$id = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColumn, objKey, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idColumn, objKey, false);
                }
                String realmGet$img_url = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$img_url();
                if (realmGet$img_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imgUrlColumn, objKey, realmGet$img_url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imgUrlColumn, objKey, false);
                }
                String realmGet$web_name = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$web_name();
                if (realmGet$web_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.webNameColumn, objKey, realmGet$web_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.webNameColumn, objKey, false);
                }
                String realmGet$link_url = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$link_url();
                if (realmGet$link_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linkUrlColumn, objKey, realmGet$link_url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.linkUrlColumn, objKey, false);
                }
                String realmGet$link_text = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$link_text();
                if (realmGet$link_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linkTextColumn, objKey, realmGet$link_text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.linkTextColumn, objKey, false);
                }
                String realmGet$finish_country = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$finish_country();
                if (realmGet$finish_country != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.finishCountryColumn, objKey, realmGet$finish_country, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.finishCountryColumn, objKey, false);
                }
                Integer realmGet$print_index = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$print_index();
                if (realmGet$print_index != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.printIndexColumn, objKey, realmGet$print_index, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.printIndexColumn, objKey, false);
                }

                OsList materialOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.materialColumn);
                RealmList<jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo> materialList = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) object).realmGet$material();
                if (materialList != null && materialList.size() == materialOsList.size()) {
                    // Named objectsCount because objects already names the iterator in this scope.
                    int objectsCount = materialList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo materialItem = materialList.get(i);
                        Long cacheItemIndexmaterial = cache.get(materialItem);
                        if (cacheItemIndexmaterial == null) {
                            cacheItemIndexmaterial = jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.insertOrUpdate(realm, materialItem, cache);
                        }
                        materialOsList.setRow(i, cacheItemIndexmaterial);
                    }
                } else {
                    materialOsList.removeAll();
                    if (materialList != null) {
                        for (jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo materialItem : materialList) {
                            Long cacheItemIndexmaterial = cache.get(materialItem);
                            if (cacheItemIndexmaterial == null) {
                                cacheItemIndexmaterial = jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.insertOrUpdate(realm, materialItem, cache);
                            }
                            materialOsList.addRow(cacheItemIndexmaterial);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds unmanaged copies of a managed object graph, down to maxDepth. The cache maps each
     * managed object to its copy and to the smallest depth at which that copy was filled, so a
     * shared object becomes one copy and cycles stop.
     */
    public static jp.co.ralnotra.android.model.ProductMenuCountryMaterial createDetachedCopy(jp.co.ralnotra.android.model.ProductMenuCountryMaterial realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond the depth limit, and for null input, the result is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        jp.co.ralnotra.android.model.ProductMenuCountryMaterial unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new jp.co.ralnotra.android.model.ProductMenuCountryMaterial();
            // A first visit records the current depth as the minimum, before any field is copied,
            // so links that lead back here hit the cache.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Suppose maxDepth is 2 and an object is first met at depth 2: its material is set
                // to null. If the same object is met again at depth 1, minDepth drops to 1 and the
                // same copy is refilled, this time with its list copied down to depth 2.
                return (jp.co.ralnotra.android.model.ProductMenuCountryMaterial) cachedObject.object;
            }
            unmanagedObject = (jp.co.ralnotra.android.model.ProductMenuCountryMaterial) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface unmanagedCopy = (jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) unmanagedObject;
        jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface realmSource = (jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface) realmObject;
        // The scalar fields are copied on every visit that reaches this point, including a refill
        // at a smaller depth.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$img_url(realmSource.realmGet$img_url());
        unmanagedCopy.realmSet$web_name(realmSource.realmGet$web_name());
        unmanagedCopy.realmSet$link_url(realmSource.realmGet$link_url());
        unmanagedCopy.realmSet$link_text(realmSource.realmGet$link_text());
        unmanagedCopy.realmSet$finish_country(realmSource.realmGet$finish_country());
        unmanagedCopy.realmSet$print_index(realmSource.realmGet$print_index());

        // Deep copy of material
        if (currentDepth == maxDepth) {
            // At the depth limit, material is set to null rather than to an empty list.
            unmanagedCopy.realmSet$material(null);
        } else {
            RealmList<jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo> managedmaterialList = realmSource.realmGet$material();
            RealmList<jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo> unmanagedmaterialList = new RealmList<jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo>();
            // The new list is attached before it is filled. Each item is copied one level deeper
            // through the item class's own createDetachedCopy, using the same cache.
            unmanagedCopy.realmSet$material(unmanagedmaterialList);
            int nextDepth = currentDepth + 1;
            int size = managedmaterialList.size();
            for (int i = 0; i < size; i++) {
                jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo item = jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxy.createDetachedCopy(managedmaterialList.get(i), nextDepth, maxDepth, cache);
                unmanagedmaterialList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted or otherwise invalid object prints as Invalid object instead of failing in the
        // accessors. Otherwise the output looks like ProductMenuCountryMaterial =
        // proxy[{id:A1},{img_url:null},...,{material:RealmList<ProductMenuCountryMaterialInfo>[2]}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProductMenuCountryMaterial = proxy[");
        stringBuilder.append("{id:");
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
        // Only the size of the list is printed, not its items, so printing never walks into linked
        // objects.
        stringBuilder.append("RealmList<ProductMenuCountryMaterialInfo>[").append(realmGet$material().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes where the row lives rather than its field values: the realm path, the table name
        // and the object key, combined with the 17/31 scheme.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded as key XOR (key >>> 32). For key 5 this gives 5, so the result
        // is 31 * (31 * (31 * 17 + pathHash) + tableHash) + 5, with int overflow wrapping around.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only if they have the same class and point to the same realm path,
        // frozen state, realm version, table and object key. Field values are never compared, and
        // a plain unmanaged model never equals a proxy, because their classes differ.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        String realmName = proxyState.getRealm$realm().getPath();
        String otherRealmName = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy)o).proxyState.getRealm$realm().getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        // These checks make a frozen snapshot differ from a live object at the same row, and make
        // snapshots of different versions differ from each other. hashCode leaves these checks
        // out, so such objects share a hash without being equal, which the hash contract allows.
        boolean frozen = proxyState.getRealm$realm().isFrozen();
        boolean otherframed = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy)o).proxyState.getRealm$realm().isFrozen();
        if (frozen != otherframed) return false;

        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy)o).proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy)o).proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is compared last, after the realm and table checks, because the same key
        // number can occur in another table or realm.
        if (proxyState.getRow$realm().getObjectKey() != ((jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxy)o).proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
