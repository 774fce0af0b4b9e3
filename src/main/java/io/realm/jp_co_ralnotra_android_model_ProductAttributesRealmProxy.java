/*
 * Backs the ProductAttributes model with a Realm row: the proxy subclass routes each field read
 * and write to a native table through ProxyState, and static helpers move objects into and out of
 * the database. Column keys for the eight string properties and the holidays link list come from
 * ProductAttributesColumnInfo, which looks them up by name in the schema. insert and
 * insertOrUpdate write unmanaged objects through native table calls. copy and copyOrUpdate build
 * rows with OsObjectBuilder and return managed proxies, createDetachedCopy goes the other way to
 * unmanaged objects up to a depth limit, and two JSON readers feed the same paths. ProductHolidays
 * elements are handed to that proxy's matching helpers, with one identity cache passed down each
 * call chain so a source object maps to a single row.
 */
package io.realm;

import android.annotation.TargetApi;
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

import jp.co.ralnotra.android.model.ProductAttributes;
import jp.co.ralnotra.android.model.ProductHolidays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance wraps one row, and its state comes from the thread-local object context rather
 * than from constructor arguments, so that context has to be set before an instance is
 * constructed.
 */
public class jp_co_ralnotra_android_model_ProductAttributesRealmProxy extends ProductAttributes
    implements RealmObjectProxy, jp_co_ralnotra_android_model_ProductAttributesRealmProxyInterface {

    /**
     * Maps each property to the column key the current schema gave it. addColumnDetails resolves
     * the key by property name, so renaming a property means changing the name both here and in
     * createExpectedObjectSchemaInfo.
     */
    static final class ProductAttributesColumnInfo extends ColumnInfo {

        /**
         * Column keys, one per persisted property. The schema constructor and copy(ColumnInfo,
         * ColumnInfo) must both assign every one, or a copied info would keep a stale key.
         */
        long symbolAfterPriceColumn;
        long productUpdateDateColumn;
        long collectionAnnotationHtmlColumn;
        long englishCollectionAnnotationHtmlColumn;
        long collectionTopNotesHtmlColumn;
        long englishCollectionTopNotesHtmlColumn;
        long tier3PriceTitleColumn;
        long englishTier3PriceTitleColumn;
        long holidaysColumn;

        ProductAttributesColumnInfo(OsSchemaInfo schemaInfo) {
            // The 9 matches the nine columns registered below and must change when a property is
            // added or removed.
            super(9);
            // The lookup uses the internal class name, the same one that
            // createExpectedObjectSchemaInfo and ClassNameHelper declare.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProductAttributes");
            this.symbolAfterPriceColumn = addColumnDetails("symbol_after_price", "symbol_after_price", objectSchemaInfo);
            this.productUpdateDateColumn = addColumnDetails("product_update_date", "product_update_date", objectSchemaInfo);
            this.collectionAnnotationHtmlColumn = addColumnDetails("collection_annotation_html", "collection_annotation_html", objectSchemaInfo);
            this.englishCollectionAnnotationHtmlColumn = addColumnDetails("english_collection_annotation_html", "english_collection_annotation_html", objectSchemaInfo);
            this.collectionTopNotesHtmlColumn = addColumnDetails("collection_top_notes_html", "collection_top_notes_html", objectSchemaInfo);
            this.englishCollectionTopNotesHtmlColumn = addColumnDetails("english_collection_top_notes_html", "english_collection_top_notes_html", objectSchemaInfo);
            this.tier3PriceTitleColumn = addColumnDetails("tier3_price_title", "tier3_price_title", objectSchemaInfo);
            this.englishTier3PriceTitleColumn = addColumnDetails("english_tier3_price_title", "english_tier3_price_title", objectSchemaInfo);
            this.holidaysColumn = addColumnDetails("holidays", "holidays", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes the mutability flag, and
         * then every key is carried over through the two-argument copy.
         */
        ProductAttributesColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a clone with the requested mutability. The keys are duplicated, not resolved
         * again from the schema.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ProductAttributesColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be ProductAttributesColumnInfo instances; any other ColumnInfo makes
         * these casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProductAttributesColumnInfo src = (ProductAttributesColumnInfo) rawSrc;
            final ProductAttributesColumnInfo dst = (ProductAttributesColumnInfo) rawDst;
            dst.symbolAfterPriceColumn = src.symbolAfterPriceColumn;
            dst.productUpdateDateColumn = src.productUpdateDateColumn;
            dst.collectionAnnotationHtmlColumn = src.collectionAnnotationHtmlColumn;
            dst.englishCollectionAnnotationHtmlColumn = src.englishCollectionAnnotationHtmlColumn;
            dst.collectionTopNotesHtmlColumn = src.collectionTopNotesHtmlColumn;
            dst.englishCollectionTopNotesHtmlColumn = src.englishCollectionTopNotesHtmlColumn;
            dst.tier3PriceTitleColumn = src.tier3PriceTitleColumn;
            dst.englishTier3PriceTitleColumn = src.englishTier3PriceTitleColumn;
            dst.holidaysColumn = src.holidaysColumn;
        }
    }

    /**
     * Built once when the class loads and handed to every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set in realm$injectObjectContext from the thread-local context. Every accessor reads its
     * column keys through it.
     */
    private ProductAttributesColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields for this instance. It stays
     * null until realm$injectObjectContext runs.
     */
    private ProxyState<ProductAttributes> proxyState;
    /**
     * Wrapper created lazily by realmGet$holidays and kept so that repeated calls return the same
     * RealmList object.
     */
    private RealmList<ProductHolidays> holidaysList;

    /**
     * proxyState must already be non-null when this body runs, so realm$injectObjectContext has to
     * have run first; otherwise setConstructionFinished throws NullPointerException. Setters check
     * isUnderConstruction to choose their construction branch, and this call is the last step of
     * construction.
     */
    jp_co_ralnotra_android_model_ProductAttributesRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info and construction flags from the thread-local
     * BaseRealm.objectContext into this proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call leaves the state it finds untouched, so injection happens at most once per
        // instance.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set up for ProductAttributes, as newProxyInstance does.
        this.columnInfo = (ProductAttributesColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ProductAttributes>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the string column of this row. The owning realm is validated before the row is
     * touched, and a null cell comes back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$symbol_after_price() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.symbolAfterPriceColumn);
    }

    /**
     * Write path shared by the string setters. During construction the write goes through the
     * row's table by object key, and it is dropped when the context rejects default values. After
     * construction the realm is validated and the row is updated in place.
     */
    @Override
    public void realmSet$symbol_after_price(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context does not accept default values, any assignment made during
            // construction is discarded and the stored value stays as it is.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is stored as a null cell, not an empty string. The column is declared nullable
            // in createExpectedObjectSchemaInfo.
            if (value == null) {
                row.getTable().setNull(columnInfo.symbolAfterPriceColumn, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.symbolAfterPriceColumn, row.getObjectKey(), value, true);
            }
            return;
        }
        // Outside construction, the realm is validated before the row is modified.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.symbolAfterPriceColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.symbolAfterPriceColumn, value);
        }
    }

    /**
     * Same read pattern as symbol_after_price, applied to productUpdateDateColumn. The value is
     * returned as stored text; it is not parsed as a date.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$product_update_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productUpdateDateColumn);
    }

    /**
     * Mirrors realmSet$symbol_after_price for productUpdateDateColumn. The string is stored
     * exactly as given, so its format is up to the caller.
     */
    @Override
    public void realmSet$product_update_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productUpdateDateColumn, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.productUpdateDateColumn, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productUpdateDateColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.productUpdateDateColumn, value);
        }
    }

    /**
     * Reads collectionAnnotationHtmlColumn and returns the markup text unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$collection_annotation_html() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.collectionAnnotationHtmlColumn);
    }

    /**
     * Uses the same construction and validity handling as realmSet$symbol_after_price, targeting
     * collectionAnnotationHtmlColumn.
     */
    @Override
    public void realmSet$collection_annotation_html(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.collectionAnnotationHtmlColumn, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.collectionAnnotationHtmlColumn, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.collectionAnnotationHtmlColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.collectionAnnotationHtmlColumn, value);
        }
    }

    /**
     * Reads englishCollectionAnnotationHtmlColumn under the same validity check as the other
     * string getters.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$english_collection_annotation_html() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.englishCollectionAnnotationHtmlColumn);
    }

    /**
     * Writes englishCollectionAnnotationHtmlColumn. Null clears the cell, and construction-time
     * writes follow the default-value flag.
     */
    @Override
    public void realmSet$english_collection_annotation_html(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.englishCollectionAnnotationHtmlColumn, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.englishCollectionAnnotationHtmlColumn, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.englishCollectionAnnotationHtmlColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.englishCollectionAnnotationHtmlColumn, value);
        }
    }

    /**
     * Reads collectionTopNotesHtmlColumn; a null cell is returned as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$collection_top_notes_html() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.collectionTopNotesHtmlColumn);
    }

    /**
     * Writes collectionTopNotesHtmlColumn with the construction and null handling described at
     * realmSet$symbol_after_price.
     */
    @Override
    public void realmSet$collection_top_notes_html(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.collectionTopNotesHtmlColumn, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.collectionTopNotesHtmlColumn, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.collectionTopNotesHtmlColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.collectionTopNotesHtmlColumn, value);
        }
    }

    /**
     * Reads englishCollectionTopNotesHtmlColumn after validating the realm.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$english_collection_top_notes_html() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.englishCollectionTopNotesHtmlColumn);
    }

    /**
     * Writes englishCollectionTopNotesHtmlColumn. During construction the write is either applied
     * through the table or dropped, depending on the default-value flag.
     */
    @Override
    public void realmSet$english_collection_top_notes_html(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.englishCollectionTopNotesHtmlColumn, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.englishCollectionTopNotesHtmlColumn, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.englishCollectionTopNotesHtmlColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.englishCollectionTopNotesHtmlColumn, value);
        }
    }

    /**
     * Reads tier3PriceTitleColumn after validating the realm.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$tier3_price_title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tier3PriceTitleColumn);
    }

    /**
     * Writes tier3PriceTitleColumn and maps null to a null cell, like the other string setters.
     */
    @Override
    public void realmSet$tier3_price_title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tier3PriceTitleColumn, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.tier3PriceTitleColumn, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tier3PriceTitleColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tier3PriceTitleColumn, value);
        }
    }

    /**
     * Reads englishTier3PriceTitleColumn, the last of the eight string columns.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$english_tier3_price_title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.englishTier3PriceTitleColumn);
    }

    /**
     * Writes englishTier3PriceTitleColumn with the same two branches as
     * realmSet$symbol_after_price.
     */
    @Override
    public void realmSet$english_tier3_price_title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.englishTier3PriceTitleColumn, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.englishTier3PriceTitleColumn, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.englishTier3PriceTitleColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.englishTier3PriceTitleColumn, value);
        }
    }

    /**
     * Returns a live list bound to the row's link column. The first call wraps the native OsList
     * in a RealmList and stores it in holidaysList, and later calls return that same object.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<ProductHolidays> realmGet$holidays() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (holidaysList != null) {
            return holidaysList;
        } else {
            // getModelList resolves this row's link list for holidaysColumn. The RealmList is
            // typed to ProductHolidays, so its elements come back as that model.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.holidaysColumn);
            holidaysList = new RealmList<ProductHolidays>(ProductHolidays.class, osList, proxyState.getRealm$realm());
            return holidaysList;
        }
    }

    /**
     * Replaces the row's holidays links with the elements of value. During construction an
     * unmanaged list is first made managed. After that, positions are either overwritten in place
     * when the sizes are equal, or the list is emptied and refilled. Passing null leaves the link
     * list empty.
     */
    @Override
    public void realmSet$holidays(RealmList<ProductHolidays> value) {
        if (proxyState.isUnderConstruction()) {
            // Dropped during construction when defaults are not accepted, so no linked objects are
            // created for a row that is only being wrapped.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("holidays")) {
                // createOrUpdateUsingJsonObject puts holidays in the exclude list when its JSON
                // carries that key. The constructor's value is then skipped here, and the JSON
                // value is applied afterwards.
                return;
            }
            // An unmanaged list is rebuilt element by element. Null entries and already-managed
            // objects are kept as they are, and each unmanaged one is replaced by the managed copy
            // that copyToRealm returns. A managed list skips this step.
            if (value != null && !value.isManaged()) {
                // This cast throws ClassCastException if the owning realm is any BaseRealm other
                // than a Realm.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ProductHolidays> original = value;
                value = new RealmList<ProductHolidays>();
                for (ProductHolidays item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both cases end up here: a construction write with accepted defaults and an ordinary
        // write update the same native list.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.holidaysColumn);
        // Lists of equal length are updated element by element.
        if (value != null && value.size() == osList.size()) {
            // Example: if the stored list holds 3 keys and value has 3 elements, positions 0, 1
            // and 2 are overwritten with setRow and the list length does not change.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ProductHolidays linkedObject = value.get(i);
                // Each element is checked before its object key is read. The next line reads that
                // key through a cast to RealmObjectProxy, which only managed proxies satisfy.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // When the sizes differ or value is null, all links are removed first. Example: 3
            // stored keys and a 2-element value leave exactly 2 keys, in value's order.
            osList.removeAll();
            if (value == null) {
                // A null value therefore means an emptied list, not an untouched one.
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ProductHolidays linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Exposes the per-instance state to the static helpers, which use it to find the row key and
     * owning realm of managed objects.
     */
    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Describes the expected ProductAttributes table: eight string columns and one list of links
     * to ProductHolidays. The 9 passed to the builder equals the number of properties added below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ProductAttributes", false, 9, 0);
        // Each string property is declared with the same three false flags. The setters and insert
        // paths write null into these columns and rely on them accepting it.
        builder.addPersistedProperty("", "symbol_after_price", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "product_update_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "collection_annotation_html", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "english_collection_annotation_html", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "collection_top_notes_html", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "english_collection_top_notes_html", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tier3_price_title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "english_tier3_price_title", RealmFieldType.STRING, false, false, false);
        // holidays is a LIST column whose elements link to the ProductHolidays table by its
        // internal class name.
        builder.addPersistedLinkProperty("", "holidays", RealmFieldType.LIST, "ProductHolidays");
        return builder.build();
    }

    /**
     * Returns the shared instance built when the class loads, not a fresh one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new ProductAttributesColumnInfo whose keys are resolved against the given
     * schema.
     */
    @SuppressWarnings("cast")
    public static ProductAttributesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProductAttributesColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name as the internal class name used for the schema and table lookups in
     * this class.
     */
    public static String getSimpleClassName() {
        return "ProductAttributes";
    }

    /**
     * Holds the table-facing class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ProductAttributes";
    }

    /**
     * Writes an unmanaged ProductAttributes and its holidays as new rows and returns the new
     * object key. An object already managed by a live realm at the same path is not written again,
     * and its existing key is returned. The cache maps each written object to its key and is
     * shared with the ProductHolidays helpers.
     */
    @SuppressWarnings("cast")
    public static long insert(Realm realm, ProductAttributes object, Map<RealmModel, Long> cache) {
        // Because of the path comparison, a managed object from another realm file is copied as a
        // new row. A frozen object always fails this test and is treated as a value to copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        // The table, its native pointer and the column keys are fetched once and reused for every
        // write below.
        Table table = realm.getTable(ProductAttributes.class);
        long tableNativePtr = table.getNativePtr();
        ProductAttributesColumnInfo columnInfo = (ProductAttributesColumnInfo) realm.getSchema().getColumnInfo(ProductAttributes.class);
        // A new row is created every time; no existing row is searched for.
        long objectKey = OsObject.createRow(table);
        // The key is cached before holidays are written, so a child path that reaches this same
        // object again finds the key instead of inserting a duplicate row.
        cache.put(object, objectKey);
        String realmGet$symbol_after_price = object.realmGet$symbol_after_price();
        // Null strings are not written, which leaves the new row's starting value for that column.
        // insertOrUpdate writes explicit nulls instead.
        if (realmGet$symbol_after_price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.symbolAfterPriceColumn, objectKey, realmGet$symbol_after_price, false);
        }
        String realmGet$product_update_date = object.realmGet$product_update_date();
        if (realmGet$product_update_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productUpdateDateColumn, objectKey, realmGet$product_update_date, false);
        }
        String realmGet$collection_annotation_html = object.realmGet$collection_annotation_html();
        if (realmGet$collection_annotation_html != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectionAnnotationHtmlColumn, objectKey, realmGet$collection_annotation_html, false);
        }
        String realmGet$english_collection_annotation_html = object.realmGet$english_collection_annotation_html();
        if (realmGet$english_collection_annotation_html != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.englishCollectionAnnotationHtmlColumn, objectKey, realmGet$english_collection_annotation_html, false);
        }
        String realmGet$collection_top_notes_html = object.realmGet$collection_top_notes_html();
        if (realmGet$collection_top_notes_html != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectionTopNotesHtmlColumn, objectKey, realmGet$collection_top_notes_html, false);
        }
        String realmGet$english_collection_top_notes_html = object.realmGet$english_collection_top_notes_html();
        if (realmGet$english_collection_top_notes_html != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.englishCollectionTopNotesHtmlColumn, objectKey, realmGet$english_collection_top_notes_html, false);
        }
        String realmGet$tier3_price_title = object.realmGet$tier3_price_title();
        if (realmGet$tier3_price_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tier3PriceTitleColumn, objectKey, realmGet$tier3_price_title, false);
        }
        String realmGet$english_tier3_price_title = object.realmGet$english_tier3_price_title();
        if (realmGet$english_tier3_price_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.englishTier3PriceTitleColumn, objectKey, realmGet$english_tier3_price_title, false);
        }

        // A null list leaves the link column as created. Otherwise each element is linked in
        // iteration order.
        RealmList<ProductHolidays> holidaysList = object.realmGet$holidays();
        if (holidaysList != null) {
            OsList holidaysOsList = new OsList(table.getUncheckedRow(objectKey), columnInfo.holidaysColumn);
            for (ProductHolidays holidaysItem : holidaysList) {
                // The cache is checked per element, so a ProductHolidays instance seen earlier in
                // this call chain reuses its key. Example: a list [a, a] inserts a once and adds
                // its key twice.
                Long cacheItemIndexholidays = cache.get(holidaysItem);
                if (cacheItemIndexholidays == null) {
                    cacheItemIndexholidays = jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.insert(realm, holidaysItem, cache);
                }
                // addRow appends, so the row's list order matches the order of holidaysList.
                holidaysOsList.addRow(cacheItemIndexholidays);
            }
        }

        return objectKey;
    }

    /**
     * Same flow as insert, with two differences: a null string is written as an explicit null, and
     * holidays elements go through ProductHolidays insertOrUpdate. This overload still creates a
     * new row for the ProductAttributes object itself.
     */
    @SuppressWarnings("cast")
    public static long insertOrUpdate(Realm realm, ProductAttributes object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ProductAttributes.class);
        long tableNativePtr = table.getNativePtr();
        ProductAttributesColumnInfo columnInfo = (ProductAttributesColumnInfo) realm.getSchema().getColumnInfo(ProductAttributes.class);
        // As in insert, the row is new and its key is cached before any link is written.
        long objectKey = OsObject.createRow(table);
        cache.put(object, objectKey);
        String realmGet$symbol_after_price = object.realmGet$symbol_after_price();
        if (realmGet$symbol_after_price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.symbolAfterPriceColumn, objectKey, realmGet$symbol_after_price, false);
        } else {
            // Writing an explicit null makes the column's final value equal the object's value,
            // whatever the row started with.
            Table.nativeSetNull(tableNativePtr, columnInfo.symbolAfterPriceColumn, objectKey, false);
        }
        String realmGet$product_update_date = object.realmGet$product_update_date();
        if (realmGet$product_update_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productUpdateDateColumn, objectKey, realmGet$product_update_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productUpdateDateColumn, objectKey, false);
        }
        String realmGet$collection_annotation_html = object.realmGet$collection_annotation_html();
        if (realmGet$collection_annotation_html != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectionAnnotationHtmlColumn, objectKey, realmGet$collection_annotation_html, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.collectionAnnotationHtmlColumn, objectKey, false);
        }
        String realmGet$english_collection_annotation_html = object.realmGet$english_collection_annotation_html();
        if (realmGet$english_collection_annotation_html != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.englishCollectionAnnotationHtmlColumn, objectKey, realmGet$english_collection_annotation_html, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.englishCollectionAnnotationHtmlColumn, objectKey, false);
        }
        String realmGet$collection_top_notes_html = object.realmGet$collection_top_notes_html();
        if (realmGet$collection_top_notes_html != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.collectionTopNotesHtmlColumn, objectKey, realmGet$collection_top_notes_html, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.collectionTopNotesHtmlColumn, objectKey, false);
        }
        String realmGet$english_collection_top_notes_html = object.realmGet$english_collection_top_notes_html();
        if (realmGet$english_collection_top_notes_html != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.englishCollectionTopNotesHtmlColumn, objectKey, realmGet$english_collection_top_notes_html, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.englishCollectionTopNotesHtmlColumn, objectKey, false);
        }
        String realmGet$tier3_price_title = object.realmGet$tier3_price_title();
        if (realmGet$tier3_price_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tier3PriceTitleColumn, objectKey, realmGet$tier3_price_title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tier3PriceTitleColumn, objectKey, false);
        }
        String realmGet$english_tier3_price_title = object.realmGet$english_tier3_price_title();
        if (realmGet$english_tier3_price_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.englishTier3PriceTitleColumn, objectKey, realmGet$english_tier3_price_title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.englishTier3PriceTitleColumn, objectKey, false);
        }

        // The OsList is opened before the model's list is read, so that its current size can be
        // compared.
        OsList holidaysOsList = new OsList(table.getUncheckedRow(objectKey), columnInfo.holidaysColumn);
        RealmList<ProductHolidays> holidaysList = object.realmGet$holidays();
        // Equal sizes, including two empty lists, take the overwrite branch. Example: sizes 2 and
        // 2 rewrite positions 0 and 1.
        if (holidaysList != null && holidaysList.size() == holidaysOsList.size()) {
            // Lists of equal length are updated element by element.
            int objectCount = holidaysList.size();
            for (int i = 0; i < objectCount; i++) {
                ProductHolidays holidaysItem = holidaysList.get(i);
                Long cacheItemIndexholidays = cache.get(holidaysItem);
                if (cacheItemIndexholidays == null) {
                    cacheItemIndexholidays = jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.insertOrUpdate(realm, holidaysItem, cache);
                }
                holidaysOsList.setRow(i, cacheItemIndexholidays);
            }
        } else {
            // Otherwise the links are cleared and then rebuilt in order, unless the model list is
            // null, in which case zero links remain.
            holidaysOsList.removeAll();
            if (holidaysList != null) {
                for (ProductHolidays holidaysItem : holidaysList) {
                    Long cacheItemIndexholidays = cache.get(holidaysItem);
                    if (cacheItemIndexholidays == null) {
                        cacheItemIndexholidays = jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.insertOrUpdate(realm, holidaysItem, cache);
                    }
                    holidaysOsList.addRow(cacheItemIndexholidays);
                }
            }
        }

        return objectKey;
    }

    /**
     * Bulk form of insert over one iterator. The cache also removes duplicates across iterations,
     * so an object yielded twice is written once.
     */
    @SuppressWarnings("cast")
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The schema lookups sit outside the loop because every element uses the ProductAttributes
        // table.
        Table table = realm.getTable(ProductAttributes.class);
        long tableNativePtr = table.getNativePtr();
        ProductAttributesColumnInfo columnInfo = (ProductAttributesColumnInfo) realm.getSchema().getColumnInfo(ProductAttributes.class);
        ProductAttributes object = null;
        while (objects.hasNext()) {
            object = (ProductAttributes) objects.next();
            // Objects already in the cache were handled earlier in this call chain and are
            // skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed, unfrozen object from a realm at the same path is recorded with its
            // existing key and not rewritten. Nothing is returned here, so the cache is the only
            // place that key ends up.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // Each remaining object gets a new row, and null strings are left unwritten as in
            // insert.
            long objectKey = OsObject.createRow(table);
            cache.put(object, objectKey);
            String realmGet$symbol_after_price = object.realmGet$symbol_after_price();
            if (realmGet$symbol_after_price != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.symbolAfterPriceColumn, objectKey, realmGet$symbol_after_price, false);
            }
            String realmGet$product_update_date = object.realmGet$product_update_date();
            if (realmGet$product_update_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productUpdateDateColumn, objectKey, realmGet$product_update_date, false);
            }
            String realmGet$collection_annotation_html = object.realmGet$collection_annotation_html();
            if (realmGet$collection_annotation_html != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.collectionAnnotationHtmlColumn, objectKey, realmGet$collection_annotation_html, false);
            }
            String realmGet$english_collection_annotation_html = object.realmGet$english_collection_annotation_html();
            if (realmGet$english_collection_annotation_html != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.englishCollectionAnnotationHtmlColumn, objectKey, realmGet$english_collection_annotation_html, false);
            }
            String realmGet$collection_top_notes_html = object.realmGet$collection_top_notes_html();
            if (realmGet$collection_top_notes_html != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.collectionTopNotesHtmlColumn, objectKey, realmGet$collection_top_notes_html, false);
            }
            String realmGet$english_collection_top_notes_html = object.realmGet$english_collection_top_notes_html();
            if (realmGet$english_collection_top_notes_html != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.englishCollectionTopNotesHtmlColumn, objectKey, realmGet$english_collection_top_notes_html, false);
            }
            String realmGet$tier3_price_title = object.realmGet$tier3_price_title();
            if (realmGet$tier3_price_title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tier3PriceTitleColumn, objectKey, realmGet$tier3_price_title, false);
            }
            String realmGet$english_tier3_price_title = object.realmGet$english_tier3_price_title();
            if (realmGet$english_tier3_price_title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.englishTier3PriceTitleColumn, objectKey, realmGet$english_tier3_price_title, false);
            }

            // Links are appended after the object's own strings, and each ProductHolidays is
            // looked up in the cache before being inserted.
            RealmList<ProductHolidays> holidaysList = ((jp_co_ralnotra_android_model_ProductAttributesRealmProxyInterface) object).realmGet$holidays();
            if (holidaysList != null) {
                OsList holidaysOsList = new OsList(table.getUncheckedRow(objectKey), columnInfo.holidaysColumn);
                for (ProductHolidays holidaysItem : holidaysList) {
                    Long cacheItemIndexholidays = cache.get(holidaysItem);
                    if (cacheItemIndexholidays == null) {
                        cacheItemIndexholidays = jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.insert(realm, holidaysItem, cache);
                    }
                    holidaysOsList.addRow(cacheItemIndexholidays);
                }
            }

        }
    }

    /**
     * Bulk form of insertOrUpdate. Skipping and key reuse work as in the bulk insert, while
     * strings and holidays are written as in the single-object insertOrUpdate.
     */
    @SuppressWarnings("cast")
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ProductAttributes.class);
        long tableNativePtr = table.getNativePtr();
        ProductAttributesColumnInfo columnInfo = (ProductAttributesColumnInfo) realm.getSchema().getColumnInfo(ProductAttributes.class);
        ProductAttributes object = null;
        while (objects.hasNext()) {
            object = (ProductAttributes) objects.next();
            // The containsKey check comes before the managed-object test, so an object already
            // handled costs no native call.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objectKey = OsObject.createRow(table);
            cache.put(object, objectKey);
            String realmGet$symbol_after_price = object.realmGet$symbol_after_price();
            if (realmGet$symbol_after_price != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.symbolAfterPriceColumn, objectKey, realmGet$symbol_after_price, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.symbolAfterPriceColumn, objectKey, false);
            }
            String realmGet$product_update_date = object.realmGet$product_update_date();
            if (realmGet$product_update_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productUpdateDateColumn, objectKey, realmGet$product_update_date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.productUpdateDateColumn, objectKey, false);
            }
            String realmGet$collection_annotation_html = object.realmGet$collection_annotation_html();
            if (realmGet$collection_annotation_html != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.collectionAnnotationHtmlColumn, objectKey, realmGet$collection_annotation_html, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.collectionAnnotationHtmlColumn, objectKey, false);
            }
            String realmGet$english_collection_annotation_html = object.realmGet$english_collection_annotation_html();
            if (realmGet$english_collection_annotation_html != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.englishCollectionAnnotationHtmlColumn, objectKey, realmGet$english_collection_annotation_html, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.englishCollectionAnnotationHtmlColumn, objectKey, false);
            }
            String realmGet$collection_top_notes_html = object.realmGet$collection_top_notes_html();
            if (realmGet$collection_top_notes_html != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.collectionTopNotesHtmlColumn, objectKey, realmGet$collection_top_notes_html, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.collectionTopNotesHtmlColumn, objectKey, false);
            }
            String realmGet$english_collection_top_notes_html = object.realmGet$english_collection_top_notes_html();
            if (realmGet$english_collection_top_notes_html != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.englishCollectionTopNotesHtmlColumn, objectKey, realmGet$english_collection_top_notes_html, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.englishCollectionTopNotesHtmlColumn, objectKey, false);
            }
            String realmGet$tier3_price_title = object.realmGet$tier3_price_title();
            if (realmGet$tier3_price_title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tier3PriceTitleColumn, objectKey, realmGet$tier3_price_title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tier3PriceTitleColumn, objectKey, false);
            }
            String realmGet$english_tier3_price_title = object.realmGet$english_tier3_price_title();
            if (realmGet$english_tier3_price_title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.englishTier3PriceTitleColumn, objectKey, realmGet$english_tier3_price_title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.englishTier3PriceTitleColumn, objectKey, false);
            }

            // For each object, the link list of its new row is compared by size with the model
            // list to choose between overwriting and rebuilding.
            OsList holidaysOsList = new OsList(table.getUncheckedRow(objectKey), columnInfo.holidaysColumn);
            RealmList<ProductHolidays> holidaysList = ((jp_co_ralnotra_android_model_ProductAttributesRealmProxyInterface) object).realmGet$holidays();
            if (holidaysList != null && holidaysList.size() == holidaysOsList.size()) {
                // Lists of equal length are updated element by element.
                int objectCount = holidaysList.size();
                for (int i = 0; i < objectCount; i++) {
                    ProductHolidays holidaysItem = holidaysList.get(i);
                    Long cacheItemIndexholidays = cache.get(holidaysItem);
                    if (cacheItemIndexholidays == null) {
                        cacheItemIndexholidays = jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.insertOrUpdate(realm, holidaysItem, cache);
                    }
                    holidaysOsList.setRow(i, cacheItemIndexholidays);
                }
            } else {
                holidaysOsList.removeAll();
                if (holidaysList != null) {
                    for (ProductHolidays holidaysItem : holidaysList) {
                        Long cacheItemIndexholidays = cache.get(holidaysItem);
                        if (cacheItemIndexholidays == null) {
                            cacheItemIndexholidays = jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.insertOrUpdate(realm, holidaysItem, cache);
                        }
                        holidaysOsList.addRow(cacheItemIndexholidays);
                    }
                }
            }

        }
    }

    /**
     * Builds a proxy over an existing row. The thread-local context is filled first because
     * construction reads its realm, row and column info from there, and it is passed an empty
     * exclude list.
     */
    @SuppressWarnings("cast")
    static jp_co_ralnotra_android_model_ProductAttributesRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The exclude list can stay empty: with defaults rejected, realmSet$holidays returns
        // before it reaches its exclude check.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ProductAttributes.class), false, Collections.<String> emptyList());
        jp_co_ralnotra_android_model_ProductAttributesRealmProxy obj = new jp_co_ralnotra_android_model_ProductAttributesRealmProxy();
        // Clearing the context right after construction keeps this row and realm from carrying
        // over into the next proxy built on this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed equivalent of object. A managed object from the same realm path is
     * returned as is, and one from a realm on another thread is refused. A cached copy is reused,
     * and anything else is copied into new rows.
     */
    public static ProductAttributes copyOrUpdate(Realm realm, ProductAttributesColumnInfo columnInfo, ProductAttributes object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // This test runs before the path comparison, so even a same-path object owned by
            // another thread's instance is rejected with IllegalArgumentException.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file and same thread means the object is already managed here, so no copy is
            // made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache holds managed copies made earlier in this operation, keyed by their source
        // object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProductAttributes) cachedRealmObject;
        }

        // No existing row is searched for. update is only passed on to the ProductHolidays copies
        // made inside copy.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new managed row from an unmanaged object and returns its proxy. The strings go in
     * through OsObjectBuilder in one step. The holidays are linked afterwards because each element
     * may need copying itself.
     */
    public static ProductAttributes copy(Realm realm, ProductAttributesColumnInfo columnInfo, ProductAttributes newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again here because copy is public and can be called directly, not
        // only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProductAttributes) cachedRealmObject;
        }

        Table table = realm.getTable(ProductAttributes.class);
        // flags go to the builder and are also passed to each nested copyOrUpdate.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Null strings are passed straight to addString, which the nullable columns accept.
        builder.addString(columnInfo.symbolAfterPriceColumn, newObject.realmGet$symbol_after_price());
        builder.addString(columnInfo.productUpdateDateColumn, newObject.realmGet$product_update_date());
        builder.addString(columnInfo.collectionAnnotationHtmlColumn, newObject.realmGet$collection_annotation_html());
        builder.addString(columnInfo.englishCollectionAnnotationHtmlColumn, newObject.realmGet$english_collection_annotation_html());
        builder.addString(columnInfo.collectionTopNotesHtmlColumn, newObject.realmGet$collection_top_notes_html());
        builder.addString(columnInfo.englishCollectionTopNotesHtmlColumn, newObject.realmGet$english_collection_top_notes_html());
        builder.addString(columnInfo.tier3PriceTitleColumn, newObject.realmGet$tier3_price_title());
        builder.addString(columnInfo.englishTier3PriceTitleColumn, newObject.realmGet$english_tier3_price_title());

        // createNewObject creates the row with all eight strings set, and newProxyInstance wraps
        // it without applying defaults.
        jp_co_ralnotra_android_model_ProductAttributesRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching before the holidays loop lets a nested copy that refers back to this object
        // reuse managedCopy instead of copying it again.
        cache.put(newObject, managedCopy);

        // Copy the linked holidays, reusing already copied objects
        RealmList<ProductHolidays> holidaysUnmanagedList = newObject.realmGet$holidays();
        if (holidaysUnmanagedList != null) {
            RealmList<ProductHolidays> holidaysManagedList = managedCopy.realmGet$holidays();
            // The new row's managed list is cleared before it is filled, so it ends up holding
            // only the source elements, in source order.
            holidaysManagedList.clear();
            for (int i = 0; i < holidaysUnmanagedList.size(); i++) {
                ProductHolidays holidaysUnmanagedItem = holidaysUnmanagedList.get(i);
                // Elements already copied in this operation are linked directly. Example: a source
                // list [h, h] copies h once and links the same managed object twice.
                ProductHolidays cacheholidays = (ProductHolidays) cache.get(holidaysUnmanagedItem);
                if (cacheholidays != null) {
                    holidaysManagedList.add(cacheholidays);
                } else {
                    // Column info for ProductHolidays is looked up in the realm schema once for
                    // each uncached element.
                    jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.ProductHolidaysColumnInfo holidaysColumnInfo = (jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.ProductHolidaysColumnInfo) realm.getSchema().getColumnInfo(ProductHolidays.class);
                    holidaysManagedList.add(jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.copyOrUpdate(realm, holidaysColumnInfo, holidaysUnmanagedItem, update, cache, flags));
                }
            }
        }

        // A null source list leaves the new row's holidays untouched.
        return managedCopy;
    }

    /**
     * Produces an unmanaged copy of a managed object, following links down to maxDepth, and
     * returns null past that depth or for null input. The cache records, for each source object,
     * its copy and the shallowest depth at which that copy was filled.
     */
    public static ProductAttributes createDetachedCopy(ProductAttributes realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // The depth test comes first, so a call beyond maxDepth returns null without touching the
        // cache.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check the cache
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProductAttributes unmanagedObject;
        // On the first visit, a new empty ProductAttributes is cached with the current depth
        // before its fields are filled, so a cycle back to this object stops at the cached
        // instance.
        if (cachedObject == null) {
            // Create new unmanaged object
            unmanagedObject = new ProductAttributes();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The copy was already filled at the same or a shallower depth, so it holds at
                // least as many levels as this call would produce, and it is returned unchanged.
                return (ProductAttributes)cachedObject.object;
            }
            unmanagedObject = (ProductAttributes)cachedObject.object;
            // The object is now reached at a shallower depth than before, so the same instance is
            // filled again to gain the deeper links it missed. Example: first seen at depth 2 with
            // maxDepth 2, it got null holidays; a later visit at depth 0 fills them in.
            cachedObject.minDepth = currentDepth;
        }
        jp_co_ralnotra_android_model_ProductAttributesRealmProxyInterface unmanagedCopy = (jp_co_ralnotra_android_model_ProductAttributesRealmProxyInterface) unmanagedObject;
        jp_co_ralnotra_android_model_ProductAttributesRealmProxyInterface realmSource = (jp_co_ralnotra_android_model_ProductAttributesRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Strings are plain values and are copied at every depth.
        unmanagedCopy.realmSet$symbol_after_price(realmSource.realmGet$symbol_after_price());
        unmanagedCopy.realmSet$product_update_date(realmSource.realmGet$product_update_date());
        unmanagedCopy.realmSet$collection_annotation_html(realmSource.realmGet$collection_annotation_html());
        unmanagedCopy.realmSet$english_collection_annotation_html(realmSource.realmGet$english_collection_annotation_html());
        unmanagedCopy.realmSet$collection_top_notes_html(realmSource.realmGet$collection_top_notes_html());
        unmanagedCopy.realmSet$english_collection_top_notes_html(realmSource.realmGet$english_collection_top_notes_html());
        unmanagedCopy.realmSet$tier3_price_title(realmSource.realmGet$tier3_price_title());
        unmanagedCopy.realmSet$english_tier3_price_title(realmSource.realmGet$english_tier3_price_title());

        // Deep copy of holidays
        if (currentDepth == maxDepth) {
            // At the limit, holidays becomes null rather than an empty list. Example: maxDepth 0
            // gives a copy with its strings only and null holidays.
            unmanagedCopy.realmSet$holidays(null);
        } else {
            RealmList<ProductHolidays> managedholidaysList = realmSource.realmGet$holidays();
            RealmList<ProductHolidays> unmanagedholidaysList = new RealmList<ProductHolidays>();
            // The empty list is attached before any element is added, and each element is created
            // at currentDepth + 1.
            unmanagedCopy.realmSet$holidays(unmanagedholidaysList);
            int nextDepth = currentDepth + 1;
            int size = managedholidaysList.size();
            for (int i = 0; i < size; i++) {
                // Example: with currentDepth 0 and maxDepth 1, each holiday is copied at depth 1,
                // which is also its own limit.
                ProductHolidays item = jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.createDetachedCopy(managedholidaysList.get(i), nextDepth, maxDepth, cache);
                unmanagedholidaysList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged ProductAttributes, then copies it
     * into the realm with copyToRealm and returns the managed result. Unknown names are skipped,
     * and names that are absent leave whatever the new ProductAttributes holds.
     */
    @TargetApi(11)
    public static ProductAttributes createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ProductAttributes obj = new ProductAttributes();
        jp_co_ralnotra_android_model_ProductAttributesRealmProxyInterface objProxy = (jp_co_ralnotra_android_model_ProductAttributesRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject and endObject
        // bracket the field loop.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("symbol_after_price")) {
                // A JSON null token still has to be consumed with skipValue before the field is
                // set to null, or the next nextName call would land on that value.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$symbol_after_price((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$symbol_after_price(null);
                }
            } else if (name.equals("product_update_date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$product_update_date((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$product_update_date(null);
                }
            } else if (name.equals("collection_annotation_html")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$collection_annotation_html((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$collection_annotation_html(null);
                }
            } else if (name.equals("english_collection_annotation_html")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$english_collection_annotation_html((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$english_collection_annotation_html(null);
                }
            } else if (name.equals("collection_top_notes_html")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$collection_top_notes_html((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$collection_top_notes_html(null);
                }
            } else if (name.equals("english_collection_top_notes_html")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$english_collection_top_notes_html((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$english_collection_top_notes_html(null);
                }
            } else if (name.equals("tier3_price_title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tier3_price_title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tier3_price_title(null);
                }
            } else if (name.equals("english_tier3_price_title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$english_tier3_price_title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$english_tier3_price_title(null);
                }
            } else if (name.equals("holidays")) {
                // holidays takes either null or an array of objects. Each array element is read by
                // the ProductHolidays reader from the current stream position.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$holidays(null);
                } else {
                    // A new empty list replaces whatever the field held before elements are
                    // appended through the getter.
                    objProxy.realmSet$holidays(new RealmList<ProductHolidays>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ProductHolidays item = jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$holidays().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // For any other name, including a misspelled field name, the whole value is
                // skipped, nested content included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The holidays read above are still unmanaged at this point; copyToRealm copies them
        // together with this object through copyOrUpdate and copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a managed ProductAttributes first and then applies the JSON values to it through the
     * setters. Keys absent from json keep the values set at creation, and a key present with null
     * writes null. update does nothing for this object and is only passed to each ProductHolidays
     * element.
     */
    public static ProductAttributes createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1 is enough for the single field that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(1);
        // Excluding holidays when json supplies it makes the construction-time setter skip that
        // field, so the field is filled only from the JSON below.
        if (json.has("holidays")) {
            excludeFields.add("holidays");
        }
        ProductAttributes obj = realm.createObjectInternal(ProductAttributes.class, true, excludeFields);
        jp_co_ralnotra_android_model_ProductAttributesRealmProxyInterface objProxy = (jp_co_ralnotra_android_model_ProductAttributesRealmProxyInterface) obj;
        if (json.has("symbol_after_price")) {
            // isNull is tested before getString, so an explicit JSON null becomes a database null.
            if (json.isNull("symbol_after_price")) {
                objProxy.realmSet$symbol_after_price(null);
            } else {
                objProxy.realmSet$symbol_after_price((String) json.getString("symbol_after_price"));
            }
        }
        if (json.has("product_update_date")) {
            if (json.isNull("product_update_date")) {
                objProxy.realmSet$product_update_date(null);
            } else {
                objProxy.realmSet$product_update_date((String) json.getString("product_update_date"));
            }
        }
        if (json.has("collection_annotation_html")) {
            if (json.isNull("collection_annotation_html")) {
                objProxy.realmSet$collection_annotation_html(null);
            } else {
                objProxy.realmSet$collection_annotation_html((String) json.getString("collection_annotation_html"));
            }
        }
        if (json.has("english_collection_annotation_html")) {
            if (json.isNull("english_collection_annotation_html")) {
                objProxy.realmSet$english_collection_annotation_html(null);
            } else {
                objProxy.realmSet$english_collection_annotation_html((String) json.getString("english_collection_annotation_html"));
            }
        }
        if (json.has("collection_top_notes_html")) {
            if (json.isNull("collection_top_notes_html")) {
                objProxy.realmSet$collection_top_notes_html(null);
            } else {
                objProxy.realmSet$collection_top_notes_html((String) json.getString("collection_top_notes_html"));
            }
        }
        if (json.has("english_collection_top_notes_html")) {
            if (json.isNull("english_collection_top_notes_html")) {
                objProxy.realmSet$english_collection_top_notes_html(null);
            } else {
                objProxy.realmSet$english_collection_top_notes_html((String) json.getString("english_collection_top_notes_html"));
            }
        }
        if (json.has("tier3_price_title")) {
            if (json.isNull("tier3_price_title")) {
                objProxy.realmSet$tier3_price_title(null);
            } else {
                objProxy.realmSet$tier3_price_title((String) json.getString("tier3_price_title"));
            }
        }
        if (json.has("english_tier3_price_title")) {
            if (json.isNull("english_tier3_price_title")) {
                objProxy.realmSet$english_tier3_price_title(null);
            } else {
                objProxy.realmSet$english_tier3_price_title((String) json.getString("english_tier3_price_title"));
            }
        }
        if (json.has("holidays")) {
            if (json.isNull("holidays")) {
                objProxy.realmSet$holidays(null);
            } else {
                // The managed list is cleared first, so the result holds exactly the JSON array's
                // elements, in order.
                objProxy.realmGet$holidays().clear();
                JSONArray array = json.getJSONArray("holidays");
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be a JSON object, or getJSONObject throws JSONException;
                    // elements added before the failure stay in the list.
                    ProductHolidays item = jp_co_ralnotra_android_model_ProductHolidaysRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$holidays().add(item);
                }
            }
        }
        // Returns the managed object itself, not a copy.
        return obj;
    }

    /**
     * Builds a one-line summary: each string is shown as is or as null, and holidays is reduced to
     * its element count. Example: with two holidays and only symbol_after_price set to X, it
     * renders ProductAttributes =
     * proxy[{symbol_after_price:X},{product_update_date:null},...,{holidays:RealmList<ProductHolidays>[2]}].
     */
    @Override
    public String toString() {
        // Checked first so that a deleted row or closed realm gives a fixed string instead of an
        // exception from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProductAttributes = proxy[");
        stringBuilder.append("{symbol_after_price:");
        stringBuilder.append(realmGet$symbol_after_price() != null ? realmGet$symbol_after_price() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_update_date:");
        stringBuilder.append(realmGet$product_update_date() != null ? realmGet$product_update_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{collection_annotation_html:");
        stringBuilder.append(realmGet$collection_annotation_html() != null ? realmGet$collection_annotation_html() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{english_collection_annotation_html:");
        stringBuilder.append(realmGet$english_collection_annotation_html() != null ? realmGet$english_collection_annotation_html() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{collection_top_notes_html:");
        stringBuilder.append(realmGet$collection_top_notes_html() != null ? realmGet$collection_top_notes_html() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{english_collection_top_notes_html:");
        stringBuilder.append(realmGet$english_collection_top_notes_html() != null ? realmGet$english_collection_top_notes_html() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tier3_price_title:");
        stringBuilder.append(realmGet$tier3_price_title() != null ? realmGet$tier3_price_title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{english_tier3_price_title:");
        stringBuilder.append(realmGet$english_tier3_price_title() != null ? realmGet$english_tier3_price_title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{holidays:");
        // Only the size is printed, so no linked ProductHolidays is rendered.
        stringBuilder.append("RealmList<ProductHolidays>[").append(realmGet$holidays().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the row's identity, which is the realm path, table name and object key, using the
     * usual 17 and 31 scheme. Field values are not included, so editing a field keeps the same
     * hash.
     */
    @Override
    @SuppressWarnings("cast")
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its two halves. Example: key 5 gives 5 ^ 0 =
        // 5.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same object key in the same table of the same
     * realm file, with the same frozen state and at the same version. Field contents are not
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires an exact class match, so a plain ProductAttributes is never equal to a proxy.
        if (getClass() != o.getClass()) return false;

        jp_co_ralnotra_android_model_ProductAttributesRealmProxy aProductAttributes = (jp_co_ralnotra_android_model_ProductAttributesRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aProductAttributes.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen view and a live view of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version IDs must also match, so two frozen snapshots at different versions differ
        // even for the same row. hashCode leaves the version out, which still gives equal objects
        // equal hashes.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProductAttributes.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The final check compares the row keys within the table.
        if (proxyState.getRow$realm().getObjectKey() != aProductAttributes.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
