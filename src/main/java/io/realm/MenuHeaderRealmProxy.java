/*
 * Maps the MenuHeader model onto a Realm table with nine columns: a nullable string, a nullable
 * date, two to-one links and five link lists. Each proxy instance is bound through proxyState to
 * one Realm and one row. Every accessor first checks that Realm, then reads or writes that row
 * using the column indices held in MenuHeaderColumnInfo, and each list getter keeps its RealmList
 * wrapper. The static methods create the table (initTable), check an existing file and return its
 * column indices (validateTable), build objects from JSON trees or streams, copy unmanaged object
 * graphs into a Realm, bulk-insert them through native table calls, and make detached copies up to
 * a depth limit. The copy, insert and detach paths pass one identity cache through their nested
 * calls, so a shared or cyclic object maps to one row or one copy.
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
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.ralnotra.android.model.AllergenM;
import jp.co.ralnotra.android.model.AnnotationText;
import jp.co.ralnotra.android.model.MenuHeader;
import jp.co.ralnotra.android.model.ModifiedDatetime;
import jp.co.ralnotra.android.model.NutrientM;
import jp.co.ralnotra.android.model.ProductCategoryM;
import jp.co.ralnotra.android.model.ProductGroupInfo;
import jp.co.ralnotra.android.model.ProductMenu;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model, so a managed MenuHeader can be handed out wherever the model type is
 * expected. Every realmGet$ and realmSet$ method is overridden to work on the bound table row
 * instead of on Java fields, and the interface it implements is what the static methods below cast
 * to when they fill objects.
 */
public class MenuHeaderRealmProxy extends MenuHeader
    implements RealmObjectProxy, MenuHeaderRealmProxyInterface {

    /**
     * Holds where each of the nine MenuHeader columns sits in the table of one Realm file.
     * Positions are resolved by column name once, so accessors and the native insert paths can
     * address cells by index. The values apply only to the table they were read from, which is why
     * validateTable builds a fresh instance for each file it checks.
     */
    static final class MenuHeaderColumnInfo extends ColumnInfo {
        /**
         * Each of these nine fields is one column index inside the class_MenuHeader table of the
         * file this info was built for. The accessors and the insert methods pass them straight to
         * the row and to the native calls.
         */
        public final long versionColumn;
        public final long update_dateColumn;
        public final long modified_datetimeColumn;
        public final long allergen_mColumn;
        public final long nutrient_mColumn;
        public final long product_category_mColumn;
        public final long product_group_infoColumn;
        public final long product_menuColumn;
        public final long annotation_textColumn;

        /**
         * Looks up each column in the given table by name and records name-to-index pairs in a map
         * sized for the nine entries. path is passed to every lookup and comes from the
         * transaction, so it names the Realm file being read.
         */
        MenuHeaderColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            // The lookups run in field order. A maintainer adding a field must add both the final
            // field and its map entry here, or index-based and name-based access will disagree.
            this.versionColumn = getValidColumnIndex(path, table, "MenuHeader", "version");
            indicesMap.put("version", versionColumn);
            this.update_dateColumn = getValidColumnIndex(path, table, "MenuHeader", "update_date");
            indicesMap.put("update_date", update_dateColumn);
            this.modified_datetimeColumn = getValidColumnIndex(path, table, "MenuHeader", "modified_datetime");
            indicesMap.put("modified_datetime", modified_datetimeColumn);
            this.allergen_mColumn = getValidColumnIndex(path, table, "MenuHeader", "allergen_m");
            indicesMap.put("allergen_m", allergen_mColumn);
            this.nutrient_mColumn = getValidColumnIndex(path, table, "MenuHeader", "nutrient_m");
            indicesMap.put("nutrient_m", nutrient_mColumn);
            this.product_category_mColumn = getValidColumnIndex(path, table, "MenuHeader", "product_category_m");
            indicesMap.put("product_category_m", product_category_mColumn);
            this.product_group_infoColumn = getValidColumnIndex(path, table, "MenuHeader", "product_group_info");
            indicesMap.put("product_group_info", product_group_infoColumn);
            this.product_menuColumn = getValidColumnIndex(path, table, "MenuHeader", "product_menu");
            indicesMap.put("product_menu", product_menuColumn);
            this.annotation_textColumn = getValidColumnIndex(path, table, "MenuHeader", "annotation_text");
            indicesMap.put("annotation_text", annotation_textColumn);

            // The map is handed to the base class only after all nine lookups have run, so it
            // holds the complete set of indices.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Binds this proxy to its Realm and its row. Every getter and setter goes through it, and
     * realmGet$proxyState exposes it so other proxies and the static paths can compare Realms and
     * read the row index.
     */
    private final ProxyState proxyState;
    /**
     * Column indices for this class, cast once in the constructor and used for every cell access
     * on the bound row.
     */
    private final MenuHeaderColumnInfo columnInfo;
    /**
     * Each list field below holds the RealmList wrapper that the matching getter creates on its
     * first call and returns on later calls. They start null, and none of the setters assigns
     * them.
     */
    private RealmList<AllergenM> allergen_mRealmList;
    private RealmList<NutrientM> nutrient_mRealmList;
    private RealmList<ProductCategoryM> product_category_mRealmList;
    private RealmList<ProductGroupInfo> product_group_infoRealmList;
    private RealmList<ProductMenu> product_menuRealmList;

    /**
     * Field names in the same order in which initTable adds the columns. getFieldNames returns
     * this list read-only.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("version");
        fieldNames.add("update_date");
        fieldNames.add("modified_datetime");
        fieldNames.add("allergen_m");
        fieldNames.add("nutrient_m");
        fieldNames.add("product_category_m");
        fieldNames.add("product_group_info");
        fieldNames.add("product_menu");
        fieldNames.add("annotation_text");
        // Because the list is unmodifiable, getFieldNames can return this one shared instance
        // without callers being able to change it.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must be a MenuHeaderColumnInfo, otherwise the cast throws ClassCastException.
     * The ProxyState starts out knowing only the model class and this proxy. The accessors
     * dereference the Realm and row it holds, so those must be set before any accessor is called.
     */
    MenuHeaderRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MenuHeaderColumnInfo)columnInfo;
        this.proxyState = new ProxyState(MenuHeader.class, this);
    }

    /**
     * Reads the version cell of the bound row after the Realm check. The cast only narrows the
     * result of getString to String.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$version() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.versionColumn);
    }

    /**
     * A null value is stored as an explicit null cell. The column accepts nulls because initTable
     * creates it as nullable and validateTable requires it to be.
     */
    @Override
    public void realmSet$version(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.versionColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.versionColumn, (String) value);
    }

    /**
     * Unlike version, this getter tests isNull before calling getDate, so an empty cell comes back
     * as null without a date being read at all.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$update_date() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.update_dateColumn)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.update_dateColumn);
    }

    /**
     * Null clears the cell with setNull. Any other Date is written through setDate as given.
     */
    @Override
    public void realmSet$update_date(Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.update_dateColumn);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.update_dateColumn, value);
    }

    /**
     * A to-one link is stored as a row index in the target table. This getter turns it back into a
     * ModifiedDatetime by asking the owning Realm for that row.
     */
    @Override
    @SuppressWarnings("cast")
    public ModifiedDatetime realmGet$modified_datetime() {
        proxyState.getRealm$realm().checkIfValid();
        // isNullLink tests the link cell itself, so no target row is looked up when the link is
        // empty.
        if (proxyState.getRow$realm().isNullLink(columnInfo.modified_datetimeColumn)) {
            return null;
        }
        return (ModifiedDatetime) proxyState.getRealm$realm().get(ModifiedDatetime.class, proxyState.getRow$realm().getLink(columnInfo.modified_datetimeColumn));
    }

    /**
     * Null removes the link. Otherwise value must be a valid managed object whose Realm is this
     * very Realm instance, or IllegalArgumentException is thrown and the link is left as it was.
     */
    @Override
    public void realmSet$modified_datetime(ModifiedDatetime value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.modified_datetimeColumn);
            return;
        }
        if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Realm instances are compared by reference. An object from a second instance is rejected
        // even when both instances are open on the same file.
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Only the target's row index is stored, so the link follows that row and its later
        // changes rather than copying its contents.
        proxyState.getRow$realm().setLink(columnInfo.modified_datetimeColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the list backed by this row's allergen_m link list. The first call wraps the
     * LinkView in a RealmList and stores it. Later calls return that same wrapper, so callers
     * share one list object per proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<AllergenM> realmGet$allergen_m() {
        // The Realm check runs before the cache test, so even the cached wrapper is not handed out
        // from a Realm that fails the check.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (allergen_mRealmList != null) {
            return allergen_mRealmList;
        } else {
            // getLinkList returns the row's link list for this column. The RealmList wraps it
            // together with the Realm, so adds and removes through the wrapper change this row.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.allergen_mColumn);
            allergen_mRealmList = new RealmList<AllergenM>(AllergenM.class, linkView, proxyState.getRealm$realm());
            return allergen_mRealmList;
        }
    }

    /**
     * Replaces the whole list. The stored links are cleared first, so both null and an empty list
     * leave allergen_m empty.
     */
    @Override
    public void realmSet$allergen_m(RealmList<AllergenM> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.allergen_mColumn);
        // Clearing happens before the null test. Passing null therefore empties the list rather
        // than leaving it unchanged.
        links.clear();
        if (value == null) {
            return;
        }
        // Each element is checked while the links are being added. If the third element fails
        // either check, the list keeps the first two links and the exception propagates.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the element's row index is appended, in the order of value, so the list refers
            // to the existing rows rather than copying them.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same caching as realmGet$allergen_m, for the nutrient_m column. The wrapper is built on
     * first use from this row's link list and then reused.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<NutrientM> realmGet$nutrient_m() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (nutrient_mRealmList != null) {
            return nutrient_mRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.nutrient_mColumn);
            nutrient_mRealmList = new RealmList<NutrientM>(NutrientM.class, linkView, proxyState.getRealm$realm());
            return nutrient_mRealmList;
        }
    }

    /**
     * Same replace rule as realmSet$allergen_m: the links are cleared first, then each element
     * must be a valid managed object of this Realm instance, and a failing element leaves only the
     * links added before it.
     */
    @Override
    public void realmSet$nutrient_m(RealmList<NutrientM> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.nutrient_mColumn);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Lazily wraps and then reuses the product_category_m link list of this row, in the same way
     * as the other list getters.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<ProductCategoryM> realmGet$product_category_m() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (product_category_mRealmList != null) {
            return product_category_mRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.product_category_mColumn);
            product_category_mRealmList = new RealmList<ProductCategoryM>(ProductCategoryM.class, linkView, proxyState.getRealm$realm());
            return product_category_mRealmList;
        }
    }

    /**
     * Replaces the product_category_m links. Null or an empty list leaves the list empty, and the
     * per-element checks match the other list setters.
     */
    @Override
    public void realmSet$product_category_m(RealmList<ProductCategoryM> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.product_category_mColumn);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Lazily wraps and then reuses the product_group_info link list of this row.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<ProductGroupInfo> realmGet$product_group_info() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (product_group_infoRealmList != null) {
            return product_group_infoRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.product_group_infoColumn);
            product_group_infoRealmList = new RealmList<ProductGroupInfo>(ProductGroupInfo.class, linkView, proxyState.getRealm$realm());
            return product_group_infoRealmList;
        }
    }

    /**
     * Replaces the product_group_info links with the row indices of the given managed objects, in
     * their order, after clearing the existing ones.
     */
    @Override
    public void realmSet$product_group_info(RealmList<ProductGroupInfo> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.product_group_infoColumn);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Lazily wraps and then reuses the product_menu link list of this row.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<ProductMenu> realmGet$product_menu() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (product_menuRealmList != null) {
            return product_menuRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.product_menuColumn);
            product_menuRealmList = new RealmList<ProductMenu>(ProductMenu.class, linkView, proxyState.getRealm$realm());
            return product_menuRealmList;
        }
    }

    /**
     * Replaces the product_menu links. As in the other list setters, the same-Realm check compares
     * instances, not file paths.
     */
    @Override
    public void realmSet$product_menu(RealmList<ProductMenu> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.product_menuColumn);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the annotation_text to-one link. An empty link gives null, otherwise the Realm turns
     * the stored row index into an AnnotationText.
     */
    @Override
    @SuppressWarnings("cast")
    public AnnotationText realmGet$annotation_text() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.annotation_textColumn)) {
            return null;
        }
        return (AnnotationText) proxyState.getRealm$realm().get(AnnotationText.class, proxyState.getRow$realm().getLink(columnInfo.annotation_textColumn));
    }

    /**
     * Same rules as realmSet$modified_datetime: null clears the link, and anything else must be a
     * valid managed object of this same Realm instance.
     */
    @Override
    public void realmSet$annotation_text(AnnotationText value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.annotation_textColumn);
            return;
        }
        if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.annotation_textColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Creates the class_MenuHeader table with its nine columns when the transaction does not yet
     * have it. An existing table is returned unchanged and its layout is not checked here;
     * validateTable does that. Columns are added in FIELD_NAMES order.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MenuHeader")) {
            Table table = transaction.getTable("class_MenuHeader");
            // The third argument makes version and update_date nullable, which validateTable later
            // insists on and which the setters rely on when they store nulls.
            table.addColumn(RealmFieldType.STRING, "version", true);
            table.addColumn(RealmFieldType.DATE, "update_date", true);
            // A link column needs its target table to exist. Each missing target class is
            // therefore set up first through its own proxy, which can recurse further into the
            // tables it links to.
            if (!transaction.hasTable("class_ModifiedDatetime")) {
                ModifiedDatetimeRealmProxy.initTable(transaction);
            }
            // OBJECT creates a to-one link column. The five LIST columns that follow hold ordered
            // lists of links into their target tables.
            table.addColumnLink(RealmFieldType.OBJECT, "modified_datetime", transaction.getTable("class_ModifiedDatetime"));
            if (!transaction.hasTable("class_AllergenM")) {
                AllergenMRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "allergen_m", transaction.getTable("class_AllergenM"));
            if (!transaction.hasTable("class_NutrientM")) {
                NutrientMRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "nutrient_m", transaction.getTable("class_NutrientM"));
            if (!transaction.hasTable("class_ProductCategoryM")) {
                ProductCategoryMRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "product_category_m", transaction.getTable("class_ProductCategoryM"));
            if (!transaction.hasTable("class_ProductGroupInfo")) {
                ProductGroupInfoRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "product_group_info", transaction.getTable("class_ProductGroupInfo"));
            if (!transaction.hasTable("class_ProductMenu")) {
                ProductMenuRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "product_menu", transaction.getTable("class_ProductMenu"));
            if (!transaction.hasTable("class_AnnotationText")) {
                AnnotationTextRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "annotation_text", transaction.getTable("class_AnnotationText"));
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_MenuHeader");
    }

    /**
     * Checks that an existing Realm file holds a MenuHeader table laid out as this class expects,
     * and returns the column indices for it. Any mismatch throws RealmMigrationNeededException
     * with the file path. The checks stop at the first failure and run in field order.
     */
    public static MenuHeaderColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MenuHeader")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'MenuHeader' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MenuHeader");
        // Exactly nine columns are required. A table with ten columns fails here with the message
        // "expected 9 but was 10" even when the nine expected ones are all present.
        if (table.getColumnCount() != 9) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 9 but was " + table.getColumnCount());
        }
        // The names and types of the nine columns are gathered into a map, so the per-field checks
        // below find each field by name wherever its column sits.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 9; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved before the per-field checks because the nullability and
        // link-target checks address columns by index.
        final MenuHeaderColumnInfo columnInfo = new MenuHeaderColumnInfo(transaction.getPath(), table);

        // Each scalar field must exist, have the expected type and be nullable, matching how
        // initTable creates it.
        if (!columnTypes.containsKey("version")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'version' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.versionColumn)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'version' is required. Either set @Required to field 'version' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("update_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'update_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("update_date") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'update_date' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.update_dateColumn)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'update_date' is required. Either set @Required to field 'update_date' or migrate using RealmObjectSchema.setNullable().");
        }
        // A link field is checked in three steps: the column type, then the presence of the target
        // class table, then the target's schema. hasSameSchema compares the table the column
        // actually links to with the table found by name.
        if (!columnTypes.containsKey("modified_datetime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'modified_datetime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("modified_datetime") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ModifiedDatetime' for field 'modified_datetime'");
        }
        if (!transaction.hasTable("class_ModifiedDatetime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ModifiedDatetime' for field 'modified_datetime'");
        }
        Table table_1 = transaction.getTable("class_ModifiedDatetime");
        if (!table.getLinkTarget(columnInfo.modified_datetimeColumn).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'modified_datetime': '" + table.getLinkTarget(columnInfo.modified_datetimeColumn).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        // List fields go through the same three steps as the to-one links, with LIST as the
        // required column type.
        if (!columnTypes.containsKey("allergen_m")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'allergen_m'");
        }
        if (columnTypes.get("allergen_m") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'AllergenM' for field 'allergen_m'");
        }
        if (!transaction.hasTable("class_AllergenM")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_AllergenM' for field 'allergen_m'");
        }
        Table table_2 = transaction.getTable("class_AllergenM");
        if (!table.getLinkTarget(columnInfo.allergen_mColumn).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'allergen_m': '" + table.getLinkTarget(columnInfo.allergen_mColumn).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("nutrient_m")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'nutrient_m'");
        }
        if (columnTypes.get("nutrient_m") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'NutrientM' for field 'nutrient_m'");
        }
        if (!transaction.hasTable("class_NutrientM")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_NutrientM' for field 'nutrient_m'");
        }
        Table table_3 = transaction.getTable("class_NutrientM");
        if (!table.getLinkTarget(columnInfo.nutrient_mColumn).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'nutrient_m': '" + table.getLinkTarget(columnInfo.nutrient_mColumn).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        if (!columnTypes.containsKey("product_category_m")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'product_category_m'");
        }
        if (columnTypes.get("product_category_m") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ProductCategoryM' for field 'product_category_m'");
        }
        if (!transaction.hasTable("class_ProductCategoryM")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ProductCategoryM' for field 'product_category_m'");
        }
        Table table_4 = transaction.getTable("class_ProductCategoryM");
        if (!table.getLinkTarget(columnInfo.product_category_mColumn).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'product_category_m': '" + table.getLinkTarget(columnInfo.product_category_mColumn).getName() + "' expected - was '" + table_4.getName() + "'");
        }
        if (!columnTypes.containsKey("product_group_info")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'product_group_info'");
        }
        if (columnTypes.get("product_group_info") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ProductGroupInfo' for field 'product_group_info'");
        }
        if (!transaction.hasTable("class_ProductGroupInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ProductGroupInfo' for field 'product_group_info'");
        }
        Table table_5 = transaction.getTable("class_ProductGroupInfo");
        if (!table.getLinkTarget(columnInfo.product_group_infoColumn).hasSameSchema(table_5)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'product_group_info': '" + table.getLinkTarget(columnInfo.product_group_infoColumn).getName() + "' expected - was '" + table_5.getName() + "'");
        }
        if (!columnTypes.containsKey("product_menu")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'product_menu'");
        }
        if (columnTypes.get("product_menu") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ProductMenu' for field 'product_menu'");
        }
        if (!transaction.hasTable("class_ProductMenu")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ProductMenu' for field 'product_menu'");
        }
        Table table_6 = transaction.getTable("class_ProductMenu");
        if (!table.getLinkTarget(columnInfo.product_menuColumn).hasSameSchema(table_6)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'product_menu': '" + table.getLinkTarget(columnInfo.product_menuColumn).getName() + "' expected - was '" + table_6.getName() + "'");
        }
        // annotation_text is checked last, as a to-one link, with OBJECT as the required type.
        if (!columnTypes.containsKey("annotation_text")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'annotation_text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("annotation_text") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'AnnotationText' for field 'annotation_text'");
        }
        if (!transaction.hasTable("class_AnnotationText")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_AnnotationText' for field 'annotation_text'");
        }
        Table table_7 = transaction.getTable("class_AnnotationText");
        if (!table.getLinkTarget(columnInfo.annotation_textColumn).hasSameSchema(table_7)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'annotation_text': '" + table.getLinkTarget(columnInfo.annotation_textColumn).getName() + "' expected - was '" + table_7.getName() + "'");
        }
        // Reached only when every field has passed, so callers receive indices that are valid for
        // this file.
        return columnInfo;
    }

    /**
     * Name of the backing table. initTable and validateTable use the same literal.
     */
    public static String getTableName() {
        return "class_MenuHeader";
    }

    /**
     * Returns the shared unmodifiable list, so no copy is made per call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds a MenuHeader from a parsed JSON object. Every call creates a new row with
     * realm.createObject; update is only passed on to the nested proxies for linked objects. A key
     * missing from json leaves its field untouched, and a JSON null sets the field to null or
     * empties the list. A JSONException from a wrongly typed value propagates after the row has
     * already been created.
     */
    @SuppressWarnings("cast")
    public static MenuHeader createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The object is created before any key is read, so everything below works through the
        // managed setters and their checks.
        MenuHeader obj = realm.createObject(MenuHeader.class);
        // has is tested before isNull, so an absent key and a key with a null value are told
        // apart: only the second writes null.
        if (json.has("version")) {
            if (json.isNull("version")) {
                ((MenuHeaderRealmProxyInterface) obj).realmSet$version(null);
            } else {
                ((MenuHeaderRealmProxyInterface) obj).realmSet$version((String) json.getString("version"));
            }
        }
        if (json.has("update_date")) {
            if (json.isNull("update_date")) {
                ((MenuHeaderRealmProxyInterface) obj).realmSet$update_date(null);
            } else {
                // update_date accepts either a string, parsed by JsonUtils.stringToDate, or a
                // number, read with getLong as epoch milliseconds. For example, 1500 becomes a
                // Date 1.5 seconds after the epoch.
                Object timestamp = json.get("update_date");
                if (timestamp instanceof String) {
                    ((MenuHeaderRealmProxyInterface) obj).realmSet$update_date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((MenuHeaderRealmProxyInterface) obj).realmSet$update_date(new Date(json.getLong("update_date")));
                }
            }
        }
        if (json.has("modified_datetime")) {
            if (json.isNull("modified_datetime")) {
                ((MenuHeaderRealmProxyInterface) obj).realmSet$modified_datetime(null);
            } else {
                // The nested object is created through ModifiedDatetimeRealmProxy with the same
                // realm and update flag, then linked. It is already managed by this Realm at that
                // point, so the setter's checks pass.
                ModifiedDatetime modified_datetimeObj = ModifiedDatetimeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("modified_datetime"), update);
                ((MenuHeaderRealmProxyInterface) obj).realmSet$modified_datetime(modified_datetimeObj);
            }
        }
        // For a list, the managed list is cleared, then each array element becomes a new AllergenM
        // appended in array order. An array of three objects gives three links. getJSONObject
        // throws JSONException if an element is not an object.
        if (json.has("allergen_m")) {
            if (json.isNull("allergen_m")) {
                ((MenuHeaderRealmProxyInterface) obj).realmSet$allergen_m(null);
            } else {
                ((MenuHeaderRealmProxyInterface) obj).realmGet$allergen_m().clear();
                JSONArray array = json.getJSONArray("allergen_m");
                for (int i = 0; i < array.length(); i++) {
                    AllergenM item = AllergenMRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((MenuHeaderRealmProxyInterface) obj).realmGet$allergen_m().add(item);
                }
            }
        }
        // nutrient_m follows the same clear-then-append pattern. Each element is created through
        // NutrientMRealmProxy with the same update flag.
        if (json.has("nutrient_m")) {
            if (json.isNull("nutrient_m")) {
                ((MenuHeaderRealmProxyInterface) obj).realmSet$nutrient_m(null);
            } else {
                ((MenuHeaderRealmProxyInterface) obj).realmGet$nutrient_m().clear();
                JSONArray array = json.getJSONArray("nutrient_m");
                for (int i = 0; i < array.length(); i++) {
                    NutrientM item = NutrientMRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((MenuHeaderRealmProxyInterface) obj).realmGet$nutrient_m().add(item);
                }
            }
        }
        // product_category_m is rebuilt from its array in order, one nested object per element.
        if (json.has("product_category_m")) {
            if (json.isNull("product_category_m")) {
                ((MenuHeaderRealmProxyInterface) obj).realmSet$product_category_m(null);
            } else {
                ((MenuHeaderRealmProxyInterface) obj).realmGet$product_category_m().clear();
                JSONArray array = json.getJSONArray("product_category_m");
                for (int i = 0; i < array.length(); i++) {
                    ProductCategoryM item = ProductCategoryMRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((MenuHeaderRealmProxyInterface) obj).realmGet$product_category_m().add(item);
                }
            }
        }
        // product_group_info is rebuilt from its array in order, one nested object per element.
        if (json.has("product_group_info")) {
            if (json.isNull("product_group_info")) {
                ((MenuHeaderRealmProxyInterface) obj).realmSet$product_group_info(null);
            } else {
                ((MenuHeaderRealmProxyInterface) obj).realmGet$product_group_info().clear();
                JSONArray array = json.getJSONArray("product_group_info");
                for (int i = 0; i < array.length(); i++) {
                    ProductGroupInfo item = ProductGroupInfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((MenuHeaderRealmProxyInterface) obj).realmGet$product_group_info().add(item);
                }
            }
        }
        // product_menu is rebuilt from its array in order, one nested object per element.
        if (json.has("product_menu")) {
            if (json.isNull("product_menu")) {
                ((MenuHeaderRealmProxyInterface) obj).realmSet$product_menu(null);
            } else {
                ((MenuHeaderRealmProxyInterface) obj).realmGet$product_menu().clear();
                JSONArray array = json.getJSONArray("product_menu");
                for (int i = 0; i < array.length(); i++) {
                    ProductMenu item = ProductMenuRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((MenuHeaderRealmProxyInterface) obj).realmGet$product_menu().add(item);
                }
            }
        }
        // annotation_text is handled like modified_datetime: null unlinks, and an object is
        // created through its proxy and then linked.
        if (json.has("annotation_text")) {
            if (json.isNull("annotation_text")) {
                ((MenuHeaderRealmProxyInterface) obj).realmSet$annotation_text(null);
            } else {
                AnnotationText annotation_textObj = AnnotationTextRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("annotation_text"), update);
                ((MenuHeaderRealmProxyInterface) obj).realmSet$annotation_text(annotation_textObj);
            }
        }
        // Returns the managed object itself, bound to the row created at the start.
        return obj;
    }

    /**
     * Streams one JSON object into a new MenuHeader. The reader must be positioned at the start of
     * an object and is left just past its closing brace. Names are matched exactly and unknown
     * names have their values skipped. Repeated keys are applied in turn, so for a scalar the last
     * value wins, while list items keep accumulating because lists are never cleared here.
     */
    public static MenuHeader createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MenuHeader obj = realm.createObject(MenuHeader.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("version")) {
                // A JSON null still has to be consumed with skipValue before the field is set.
                // Otherwise the next nextName call would find the null token instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MenuHeaderRealmProxyInterface) obj).realmSet$version(null);
                } else {
                    ((MenuHeaderRealmProxyInterface) obj).realmSet$version((String) reader.nextString());
                }
            } else if (name.equals("update_date")) {
                // peek decides the date format without consuming anything. NULL, NUMBER and
                // everything else each take a different branch.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MenuHeaderRealmProxyInterface) obj).realmSet$update_date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // A number is read as epoch milliseconds. Any other non-null token is read as
                    // a string and parsed by JsonUtils.stringToDate.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((MenuHeaderRealmProxyInterface) obj).realmSet$update_date(new Date(timestamp));
                    }
                } else {
                    ((MenuHeaderRealmProxyInterface) obj).realmSet$update_date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("modified_datetime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MenuHeaderRealmProxyInterface) obj).realmSet$modified_datetime(null);
                } else {
                    // The nested call consumes the whole nested object, which leaves the reader on
                    // the next name of this object.
                    ModifiedDatetime modified_datetimeObj = ModifiedDatetimeRealmProxy.createUsingJsonStream(realm, reader);
                    ((MenuHeaderRealmProxyInterface) obj).realmSet$modified_datetime(modified_datetimeObj);
                }
            } else if (name.equals("allergen_m")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MenuHeaderRealmProxyInterface) obj).realmSet$allergen_m(null);
                } else {
                    // beginArray and endArray bracket the items. Each nested call reads exactly
                    // one element object, and hasNext turns false at the closing bracket.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AllergenM item = AllergenMRealmProxy.createUsingJsonStream(realm, reader);
                        ((MenuHeaderRealmProxyInterface) obj).realmGet$allergen_m().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("nutrient_m")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MenuHeaderRealmProxyInterface) obj).realmSet$nutrient_m(null);
                } else {
                    // nutrient_m items are read one object at a time and appended in stream order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        NutrientM item = NutrientMRealmProxy.createUsingJsonStream(realm, reader);
                        ((MenuHeaderRealmProxyInterface) obj).realmGet$nutrient_m().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("product_category_m")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MenuHeaderRealmProxyInterface) obj).realmSet$product_category_m(null);
                } else {
                    // product_category_m items are read one object at a time and appended in
                    // stream order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ProductCategoryM item = ProductCategoryMRealmProxy.createUsingJsonStream(realm, reader);
                        ((MenuHeaderRealmProxyInterface) obj).realmGet$product_category_m().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("product_group_info")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MenuHeaderRealmProxyInterface) obj).realmSet$product_group_info(null);
                } else {
                    // product_group_info items are read one object at a time and appended in
                    // stream order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ProductGroupInfo item = ProductGroupInfoRealmProxy.createUsingJsonStream(realm, reader);
                        ((MenuHeaderRealmProxyInterface) obj).realmGet$product_group_info().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("product_menu")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MenuHeaderRealmProxyInterface) obj).realmSet$product_menu(null);
                } else {
                    // product_menu items are read one object at a time and appended in stream
                    // order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ProductMenu item = ProductMenuRealmProxy.createUsingJsonStream(realm, reader);
                        ((MenuHeaderRealmProxyInterface) obj).realmGet$product_menu().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("annotation_text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MenuHeaderRealmProxyInterface) obj).realmSet$annotation_text(null);
                } else {
                    // The nested AnnotationText is read from the stream and then linked, which
                    // passes the setter's same-Realm check because it was created in realm.
                    AnnotationText annotation_textObj = AnnotationTextRealmProxy.createUsingJsonStream(realm, reader);
                    ((MenuHeaderRealmProxyInterface) obj).realmSet$annotation_text(annotation_textObj);
                }
            } else {
                // A value under an unknown name is skipped whole, including any nested object or
                // array, so extra keys in the input do not disturb parsing.
                reader.skipValue();
            }
        }
        // endObject expects the closing brace, which comes next once hasNext reports no more
        // names.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a MenuHeader managed by realm for object. An object from a Realm on another thread
     * is rejected. An object already managed by a Realm on the same file path is returned
     * unchanged. An object already copied during this operation comes from cache. Anything else
     * goes through copy.
     */
    public static MenuHeader copyOrUpdate(Realm realm, MenuHeader object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // threadId is compared first, so a same-path object from another thread still throws
        // instead of being returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Matching is by file path, so a different Realm instance opened on the same file counts
        // as the same Realm here and no copy is made.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // cache maps source objects to the managed objects made from them in this operation.
        // Reusing those entries keeps a shared child as a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MenuHeader) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row and copies every field of newObject into it, following linked
     * objects through their own proxies. update is only passed on to those nested calls.
     */
    public static MenuHeader copy(Realm realm, MenuHeader newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MenuHeader) cachedRealmObject;
        } else {
            MenuHeader realmObject = realm.createObject(MenuHeader.class);
            // The new object is cached before any link is followed. If the graph links back to
            // newObject, the nested copy then finds this row instead of recursing without end.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((MenuHeaderRealmProxyInterface) realmObject).realmSet$version(((MenuHeaderRealmProxyInterface) newObject).realmGet$version());
            ((MenuHeaderRealmProxyInterface) realmObject).realmSet$update_date(((MenuHeaderRealmProxyInterface) newObject).realmGet$update_date());

            // The cache is checked before delegating, so a ModifiedDatetime already copied in this
            // operation is linked again rather than copied a second time.
            ModifiedDatetime modified_datetimeObj = ((MenuHeaderRealmProxyInterface) newObject).realmGet$modified_datetime();
            if (modified_datetimeObj != null) {
                ModifiedDatetime cachemodified_datetime = (ModifiedDatetime) cache.get(modified_datetimeObj);
                if (cachemodified_datetime != null) {
                    ((MenuHeaderRealmProxyInterface) realmObject).realmSet$modified_datetime(cachemodified_datetime);
                } else {
                    ((MenuHeaderRealmProxyInterface) realmObject).realmSet$modified_datetime(ModifiedDatetimeRealmProxy.copyOrUpdate(realm, modified_datetimeObj, update, cache));
                }
            } else {
                ((MenuHeaderRealmProxyInterface) realmObject).realmSet$modified_datetime(null);
            }

            // A null source list is skipped. Otherwise each item is taken from cache or copied
            // with AllergenMRealmProxy.copyOrUpdate, then appended in source order to the new
            // row's managed list.
            RealmList<AllergenM> allergen_mList = ((MenuHeaderRealmProxyInterface) newObject).realmGet$allergen_m();
            if (allergen_mList != null) {
                RealmList<AllergenM> allergen_mRealmList = ((MenuHeaderRealmProxyInterface) realmObject).realmGet$allergen_m();
                for (int i = 0; i < allergen_mList.size(); i++) {
                    AllergenM allergen_mItem = allergen_mList.get(i);
                    AllergenM cacheallergen_m = (AllergenM) cache.get(allergen_mItem);
                    if (cacheallergen_m != null) {
                        allergen_mRealmList.add(cacheallergen_m);
                    } else {
                        allergen_mRealmList.add(AllergenMRealmProxy.copyOrUpdate(realm, allergen_mList.get(i), update, cache));
                    }
                }
            }

            // nutrient_m items are resolved through cache or NutrientMRealmProxy.copyOrUpdate and
            // appended in order.
            RealmList<NutrientM> nutrient_mList = ((MenuHeaderRealmProxyInterface) newObject).realmGet$nutrient_m();
            if (nutrient_mList != null) {
                RealmList<NutrientM> nutrient_mRealmList = ((MenuHeaderRealmProxyInterface) realmObject).realmGet$nutrient_m();
                for (int i = 0; i < nutrient_mList.size(); i++) {
                    NutrientM nutrient_mItem = nutrient_mList.get(i);
                    NutrientM cachenutrient_m = (NutrientM) cache.get(nutrient_mItem);
                    if (cachenutrient_m != null) {
                        nutrient_mRealmList.add(cachenutrient_m);
                    } else {
                        nutrient_mRealmList.add(NutrientMRealmProxy.copyOrUpdate(realm, nutrient_mList.get(i), update, cache));
                    }
                }
            }

            // product_category_m items are resolved through cache or their proxy's copyOrUpdate
            // and appended in order.
            RealmList<ProductCategoryM> product_category_mList = ((MenuHeaderRealmProxyInterface) newObject).realmGet$product_category_m();
            if (product_category_mList != null) {
                RealmList<ProductCategoryM> product_category_mRealmList = ((MenuHeaderRealmProxyInterface) realmObject).realmGet$product_category_m();
                for (int i = 0; i < product_category_mList.size(); i++) {
                    ProductCategoryM product_category_mItem = product_category_mList.get(i);
                    ProductCategoryM cacheproduct_category_m = (ProductCategoryM) cache.get(product_category_mItem);
                    if (cacheproduct_category_m != null) {
                        product_category_mRealmList.add(cacheproduct_category_m);
                    } else {
                        product_category_mRealmList.add(ProductCategoryMRealmProxy.copyOrUpdate(realm, product_category_mList.get(i), update, cache));
                    }
                }
            }

            // product_group_info items are resolved through cache or their proxy's copyOrUpdate
            // and appended in order.
            RealmList<ProductGroupInfo> product_group_infoList = ((MenuHeaderRealmProxyInterface) newObject).realmGet$product_group_info();
            if (product_group_infoList != null) {
                RealmList<ProductGroupInfo> product_group_infoRealmList = ((MenuHeaderRealmProxyInterface) realmObject).realmGet$product_group_info();
                for (int i = 0; i < product_group_infoList.size(); i++) {
                    ProductGroupInfo product_group_infoItem = product_group_infoList.get(i);
                    ProductGroupInfo cacheproduct_group_info = (ProductGroupInfo) cache.get(product_group_infoItem);
                    if (cacheproduct_group_info != null) {
                        product_group_infoRealmList.add(cacheproduct_group_info);
                    } else {
                        product_group_infoRealmList.add(ProductGroupInfoRealmProxy.copyOrUpdate(realm, product_group_infoList.get(i), update, cache));
                    }
                }
            }

            // product_menu items are resolved through cache or their proxy's copyOrUpdate and
            // appended in order.
            RealmList<ProductMenu> product_menuList = ((MenuHeaderRealmProxyInterface) newObject).realmGet$product_menu();
            if (product_menuList != null) {
                RealmList<ProductMenu> product_menuRealmList = ((MenuHeaderRealmProxyInterface) realmObject).realmGet$product_menu();
                for (int i = 0; i < product_menuList.size(); i++) {
                    ProductMenu product_menuItem = product_menuList.get(i);
                    ProductMenu cacheproduct_menu = (ProductMenu) cache.get(product_menuItem);
                    if (cacheproduct_menu != null) {
                        product_menuRealmList.add(cacheproduct_menu);
                    } else {
                        product_menuRealmList.add(ProductMenuRealmProxy.copyOrUpdate(realm, product_menuList.get(i), update, cache));
                    }
                }
            }

            // annotation_text is resolved like modified_datetime: cached copy first, otherwise
            // copyOrUpdate. A null source link is written as null.
            AnnotationText annotation_textObj = ((MenuHeaderRealmProxyInterface) newObject).realmGet$annotation_text();
            if (annotation_textObj != null) {
                AnnotationText cacheannotation_text = (AnnotationText) cache.get(annotation_textObj);
                if (cacheannotation_text != null) {
                    ((MenuHeaderRealmProxyInterface) realmObject).realmSet$annotation_text(cacheannotation_text);
                } else {
                    ((MenuHeaderRealmProxyInterface) realmObject).realmSet$annotation_text(AnnotationTextRealmProxy.copyOrUpdate(realm, annotation_textObj, update, cache));
                }
            } else {
                ((MenuHeaderRealmProxyInterface) realmObject).realmSet$annotation_text(null);
            }
            // The returned object is the one stored in cache for newObject, so later lookups in
            // the same operation get this instance.
            return realmObject;
        }
    }

    /**
     * Writes object as a new row through native table calls and returns its row index. If object
     * is already managed by a Realm on the same path, its existing index is returned and nothing
     * is written. Null scalars and null links are skipped, so those cells keep whatever a new row
     * holds. Linked objects are inserted first unless cache already has their row.
     */
    public static long insert(Realm realm, MenuHeader object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table pointer and column info are fetched once and used for every native write
        // below.
        Table table = realm.getTable(MenuHeader.class);
        long tableNativePtr = table.getNativeTablePointer();
        MenuHeaderColumnInfo columnInfo = (MenuHeaderColumnInfo) realm.schema.getColumnInfo(MenuHeader.class);
        // nativeAddEmptyRow with a count of 1 appends one row and returns its index. Every write
        // below targets that index.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Recording the row before any link is written lets a cycle back to object resolve to this
        // row instead of inserting it again.
        cache.put(object, Long.valueOf(rowIndex));
        String realmGet$version = ((MenuHeaderRealmProxyInterface)object).realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionColumn, rowIndex, realmGet$version);
        }
        java.util.Date realmGet$update_date = ((MenuHeaderRealmProxyInterface)object).realmGet$update_date();
        if (realmGet$update_date != null) {
            // Dates are stored as the epoch milliseconds from getTime, through nativeSetTimestamp.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.update_dateColumn, rowIndex, realmGet$update_date.getTime());
        }

        ModifiedDatetime modified_datetimeObj = ((MenuHeaderRealmProxyInterface)object).realmGet$modified_datetime();
        if (modified_datetimeObj != null) {
            // In this method cache values are row indices, not objects. A miss inserts the
            // ModifiedDatetime and yields its new index.
            Long cachemodified_datetime = cache.get(modified_datetimeObj);
            if (cachemodified_datetime == null) {
                cachemodified_datetime = ModifiedDatetimeRealmProxy.insert(realm, modified_datetimeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.modified_datetimeColumn, rowIndex, cachemodified_datetime);
        }

        RealmList<AllergenM> allergen_mList = ((MenuHeaderRealmProxyInterface) object).realmGet$allergen_m();
        if (allergen_mList != null) {
            // A native LinkView handle is opened for the list cell, given one row index per item
            // in list order, and closed with nativeClose after the loop.
            long allergen_mNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.allergen_mColumn, rowIndex);
            for (AllergenM allergen_mItem : allergen_mList) {
                Long cacheItemIndexallergen_m = cache.get(allergen_mItem);
                if (cacheItemIndexallergen_m == null) {
                    cacheItemIndexallergen_m = AllergenMRealmProxy.insert(realm, allergen_mItem, cache);
                }
                // An item already in cache is linked by its recorded index without being written
                // again. For example, the same AllergenM listed twice is inserted once and linked
                // twice.
                LinkView.nativeAdd(allergen_mNativeLinkViewPtr, cacheItemIndexallergen_m);
            }
            LinkView.nativeClose(allergen_mNativeLinkViewPtr);
        }

        RealmList<NutrientM> nutrient_mList = ((MenuHeaderRealmProxyInterface) object).realmGet$nutrient_m();
        if (nutrient_mList != null) {
            // nutrient_m is filled the same way: open the link view, add one index per item, then
            // close it.
            long nutrient_mNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.nutrient_mColumn, rowIndex);
            for (NutrientM nutrient_mItem : nutrient_mList) {
                Long cacheItemIndexnutrient_m = cache.get(nutrient_mItem);
                if (cacheItemIndexnutrient_m == null) {
                    cacheItemIndexnutrient_m = NutrientMRealmProxy.insert(realm, nutrient_mItem, cache);
                }
                LinkView.nativeAdd(nutrient_mNativeLinkViewPtr, cacheItemIndexnutrient_m);
            }
            LinkView.nativeClose(nutrient_mNativeLinkViewPtr);
        }

        RealmList<ProductCategoryM> product_category_mList = ((MenuHeaderRealmProxyInterface) object).realmGet$product_category_m();
        if (product_category_mList != null) {
            // product_category_m uses its own link view handle, opened and closed around its loop.
            long product_category_mNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.product_category_mColumn, rowIndex);
            for (ProductCategoryM product_category_mItem : product_category_mList) {
                Long cacheItemIndexproduct_category_m = cache.get(product_category_mItem);
                if (cacheItemIndexproduct_category_m == null) {
                    cacheItemIndexproduct_category_m = ProductCategoryMRealmProxy.insert(realm, product_category_mItem, cache);
                }
                LinkView.nativeAdd(product_category_mNativeLinkViewPtr, cacheItemIndexproduct_category_m);
            }
            LinkView.nativeClose(product_category_mNativeLinkViewPtr);
        }

        RealmList<ProductGroupInfo> product_group_infoList = ((MenuHeaderRealmProxyInterface) object).realmGet$product_group_info();
        if (product_group_infoList != null) {
            // product_group_info uses its own link view handle, opened and closed around its loop.
            long product_group_infoNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.product_group_infoColumn, rowIndex);
            for (ProductGroupInfo product_group_infoItem : product_group_infoList) {
                Long cacheItemIndexproduct_group_info = cache.get(product_group_infoItem);
                if (cacheItemIndexproduct_group_info == null) {
                    cacheItemIndexproduct_group_info = ProductGroupInfoRealmProxy.insert(realm, product_group_infoItem, cache);
                }
                LinkView.nativeAdd(product_group_infoNativeLinkViewPtr, cacheItemIndexproduct_group_info);
            }
            LinkView.nativeClose(product_group_infoNativeLinkViewPtr);
        }

        RealmList<ProductMenu> product_menuList = ((MenuHeaderRealmProxyInterface) object).realmGet$product_menu();
        if (product_menuList != null) {
            // product_menu uses its own link view handle, opened and closed around its loop.
            long product_menuNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.product_menuColumn, rowIndex);
            for (ProductMenu product_menuItem : product_menuList) {
                Long cacheItemIndexproduct_menu = cache.get(product_menuItem);
                if (cacheItemIndexproduct_menu == null) {
                    cacheItemIndexproduct_menu = ProductMenuRealmProxy.insert(realm, product_menuItem, cache);
                }
                LinkView.nativeAdd(product_menuNativeLinkViewPtr, cacheItemIndexproduct_menu);
            }
            LinkView.nativeClose(product_menuNativeLinkViewPtr);
        }

        AnnotationText annotation_textObj = ((MenuHeaderRealmProxyInterface)object).realmGet$annotation_text();
        if (annotation_textObj != null) {
            // annotation_text is written only when present; a null link is skipped like the other
            // null fields.
            Long cacheannotation_text = cache.get(annotation_textObj);
            if (cacheannotation_text == null) {
                cacheannotation_text = AnnotationTextRealmProxy.insert(realm, annotation_textObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.annotation_textColumn, rowIndex, cacheannotation_text);
        }
        // Callers that link to this object store the returned index.
        return rowIndex;
    }

    /**
     * Inserts every MenuHeader from objects using the same per-field rules as the single-object
     * insert, with the table and column info looked up once for the whole batch. Objects already
     * in cache, whether from earlier items or as children of them, are skipped. Objects managed by
     * a Realm on the same path only have their existing row index recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MenuHeader.class);
        long tableNativePtr = table.getNativeTablePointer();
        MenuHeaderColumnInfo columnInfo = (MenuHeaderColumnInfo) realm.schema.getColumnInfo(MenuHeader.class);
        MenuHeader object = null;
        while (objects.hasNext()) {
            object = (MenuHeader) objects.next();
            // A repeated object in the iterator is written only once, because the second time it
            // is already in cache.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object's existing index is cached, so later items linking to it
                    // reuse that row instead of copying it.
                    cache.put(object, Long.valueOf(((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex()));
                    continue;
                }
                // Each new object gets its own appended row, recorded in cache before its links
                // are written.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, Long.valueOf(rowIndex));
                String realmGet$version = ((MenuHeaderRealmProxyInterface)object).realmGet$version();
                if (realmGet$version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.versionColumn, rowIndex, realmGet$version);
                }
                java.util.Date realmGet$update_date = ((MenuHeaderRealmProxyInterface)object).realmGet$update_date();
                if (realmGet$update_date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.update_dateColumn, rowIndex, realmGet$update_date.getTime());
                }

                ModifiedDatetime modified_datetimeObj = ((MenuHeaderRealmProxyInterface)object).realmGet$modified_datetime();
                if (modified_datetimeObj != null) {
                    Long cachemodified_datetime = cache.get(modified_datetimeObj);
                    if (cachemodified_datetime == null) {
                        cachemodified_datetime = ModifiedDatetimeRealmProxy.insert(realm, modified_datetimeObj, cache);
                    }
                    // Here the to-one link is set through table.setLink rather than the static
                    // native call. Both take the column, this row and the target row index.
                    table.setLink(columnInfo.modified_datetimeColumn, rowIndex, cachemodified_datetime);
                }

                RealmList<AllergenM> allergen_mList = ((MenuHeaderRealmProxyInterface) object).realmGet$allergen_m();
                if (allergen_mList != null) {
                    // List cells are filled through native link view handles exactly as in the
                    // single-object insert.
                    long allergen_mNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.allergen_mColumn, rowIndex);
                    for (AllergenM allergen_mItem : allergen_mList) {
                        Long cacheItemIndexallergen_m = cache.get(allergen_mItem);
                        if (cacheItemIndexallergen_m == null) {
                            cacheItemIndexallergen_m = AllergenMRealmProxy.insert(realm, allergen_mItem, cache);
                        }
                        LinkView.nativeAdd(allergen_mNativeLinkViewPtr, cacheItemIndexallergen_m);
                    }
                    LinkView.nativeClose(allergen_mNativeLinkViewPtr);
                }

                RealmList<NutrientM> nutrient_mList = ((MenuHeaderRealmProxyInterface) object).realmGet$nutrient_m();
                if (nutrient_mList != null) {
                    long nutrient_mNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.nutrient_mColumn, rowIndex);
                    for (NutrientM nutrient_mItem : nutrient_mList) {
                        Long cacheItemIndexnutrient_m = cache.get(nutrient_mItem);
                        if (cacheItemIndexnutrient_m == null) {
                            cacheItemIndexnutrient_m = NutrientMRealmProxy.insert(realm, nutrient_mItem, cache);
                        }
                        LinkView.nativeAdd(nutrient_mNativeLinkViewPtr, cacheItemIndexnutrient_m);
                    }
                    LinkView.nativeClose(nutrient_mNativeLinkViewPtr);
                }

                RealmList<ProductCategoryM> product_category_mList = ((MenuHeaderRealmProxyInterface) object).realmGet$product_category_m();
                if (product_category_mList != null) {
                    long product_category_mNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.product_category_mColumn, rowIndex);
                    for (ProductCategoryM product_category_mItem : product_category_mList) {
                        Long cacheItemIndexproduct_category_m = cache.get(product_category_mItem);
                        if (cacheItemIndexproduct_category_m == null) {
                            cacheItemIndexproduct_category_m = ProductCategoryMRealmProxy.insert(realm, product_category_mItem, cache);
                        }
                        LinkView.nativeAdd(product_category_mNativeLinkViewPtr, cacheItemIndexproduct_category_m);
                    }
                    LinkView.nativeClose(product_category_mNativeLinkViewPtr);
                }

                RealmList<ProductGroupInfo> product_group_infoList = ((MenuHeaderRealmProxyInterface) object).realmGet$product_group_info();
                if (product_group_infoList != null) {
                    long product_group_infoNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.product_group_infoColumn, rowIndex);
                    for (ProductGroupInfo product_group_infoItem : product_group_infoList) {
                        Long cacheItemIndexproduct_group_info = cache.get(product_group_infoItem);
                        if (cacheItemIndexproduct_group_info == null) {
                            cacheItemIndexproduct_group_info = ProductGroupInfoRealmProxy.insert(realm, product_group_infoItem, cache);
                        }
                        LinkView.nativeAdd(product_group_infoNativeLinkViewPtr, cacheItemIndexproduct_group_info);
                    }
                    LinkView.nativeClose(product_group_infoNativeLinkViewPtr);
                }

                RealmList<ProductMenu> product_menuList = ((MenuHeaderRealmProxyInterface) object).realmGet$product_menu();
                if (product_menuList != null) {
                    long product_menuNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.product_menuColumn, rowIndex);
                    for (ProductMenu product_menuItem : product_menuList) {
                        Long cacheItemIndexproduct_menu = cache.get(product_menuItem);
                        if (cacheItemIndexproduct_menu == null) {
                            cacheItemIndexproduct_menu = ProductMenuRealmProxy.insert(realm, product_menuItem, cache);
                        }
                        LinkView.nativeAdd(product_menuNativeLinkViewPtr, cacheItemIndexproduct_menu);
                    }
                    LinkView.nativeClose(product_menuNativeLinkViewPtr);
                }

                AnnotationText annotation_textObj = ((MenuHeaderRealmProxyInterface)object).realmGet$annotation_text();
                if (annotation_textObj != null) {
                    Long cacheannotation_text = cache.get(annotation_textObj);
                    if (cacheannotation_text == null) {
                        cacheannotation_text = AnnotationTextRealmProxy.insert(realm, annotation_textObj, cache);
                    }
                    // As with modified_datetime above, the link goes through table.setLink with
                    // the target index taken from cache or a nested insert.
                    table.setLink(columnInfo.annotation_textColumn, rowIndex, cacheannotation_text);
                }
            }
        }
    }

    /**
     * Works like insert, but every cell is written explicitly. Null scalars become null cells,
     * null links are cleared, and each link list is emptied before being refilled, so the row
     * holds exactly the values of object. Nested objects go through the other proxies'
     * insertOrUpdate. A new row is added for every object that is not already managed by a Realm
     * on the same path.
     */
    public static long insertOrUpdate(Realm realm, MenuHeader object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MenuHeader.class);
        long tableNativePtr = table.getNativeTablePointer();
        MenuHeaderColumnInfo columnInfo = (MenuHeaderColumnInfo) realm.schema.getColumnInfo(MenuHeader.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, Long.valueOf(rowIndex));
        String realmGet$version = ((MenuHeaderRealmProxyInterface)object).realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionColumn, rowIndex, realmGet$version);
        } else {
            // Null is written with nativeSetNull instead of being skipped, so the cell ends up
            // null whatever it held before.
            Table.nativeSetNull(tableNativePtr, columnInfo.versionColumn, rowIndex);
        }
        java.util.Date realmGet$update_date = ((MenuHeaderRealmProxyInterface)object).realmGet$update_date();
        if (realmGet$update_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.update_dateColumn, rowIndex, realmGet$update_date.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.update_dateColumn, rowIndex);
        }

        ModifiedDatetime modified_datetimeObj = ((MenuHeaderRealmProxyInterface)object).realmGet$modified_datetime();
        if (modified_datetimeObj != null) {
            Long cachemodified_datetime = cache.get(modified_datetimeObj);
            if (cachemodified_datetime == null) {
                cachemodified_datetime = ModifiedDatetimeRealmProxy.insertOrUpdate(realm, modified_datetimeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.modified_datetimeColumn, rowIndex, cachemodified_datetime);
        } else {
            // A null link is cleared with nativeNullifyLink rather than left as it was.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.modified_datetimeColumn, rowIndex);
        }

        // The link view is opened and cleared even when the source list is null, so a null list
        // ends up as an empty list in the row.
        long allergen_mNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.allergen_mColumn, rowIndex);
        LinkView.nativeClear(allergen_mNativeLinkViewPtr);
        RealmList<AllergenM> allergen_mList = ((MenuHeaderRealmProxyInterface) object).realmGet$allergen_m();
        if (allergen_mList != null) {
            for (AllergenM allergen_mItem : allergen_mList) {
                Long cacheItemIndexallergen_m = cache.get(allergen_mItem);
                if (cacheItemIndexallergen_m == null) {
                    cacheItemIndexallergen_m = AllergenMRealmProxy.insertOrUpdate(realm, allergen_mItem, cache);
                }
                LinkView.nativeAdd(allergen_mNativeLinkViewPtr, cacheItemIndexallergen_m);
            }
        }
        // The handle is closed outside the null check because it was also opened outside it.
        LinkView.nativeClose(allergen_mNativeLinkViewPtr);

        // nutrient_m is cleared and refilled in the same way, with nested rows from
        // NutrientMRealmProxy.insertOrUpdate.
        long nutrient_mNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.nutrient_mColumn, rowIndex);
        LinkView.nativeClear(nutrient_mNativeLinkViewPtr);
        RealmList<NutrientM> nutrient_mList = ((MenuHeaderRealmProxyInterface) object).realmGet$nutrient_m();
        if (nutrient_mList != null) {
            for (NutrientM nutrient_mItem : nutrient_mList) {
                Long cacheItemIndexnutrient_m = cache.get(nutrient_mItem);
                if (cacheItemIndexnutrient_m == null) {
                    cacheItemIndexnutrient_m = NutrientMRealmProxy.insertOrUpdate(realm, nutrient_mItem, cache);
                }
                LinkView.nativeAdd(nutrient_mNativeLinkViewPtr, cacheItemIndexnutrient_m);
            }
        }
        LinkView.nativeClose(nutrient_mNativeLinkViewPtr);

        // product_category_m is cleared and refilled from the source list, if there is one.
        long product_category_mNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.product_category_mColumn, rowIndex);
        LinkView.nativeClear(product_category_mNativeLinkViewPtr);
        RealmList<ProductCategoryM> product_category_mList = ((MenuHeaderRealmProxyInterface) object).realmGet$product_category_m();
        if (product_category_mList != null) {
            for (ProductCategoryM product_category_mItem : product_category_mList) {
                Long cacheItemIndexproduct_category_m = cache.get(product_category_mItem);
                if (cacheItemIndexproduct_category_m == null) {
                    cacheItemIndexproduct_category_m = ProductCategoryMRealmProxy.insertOrUpdate(realm, product_category_mItem, cache);
                }
                LinkView.nativeAdd(product_category_mNativeLinkViewPtr, cacheItemIndexproduct_category_m);
            }
        }
        LinkView.nativeClose(product_category_mNativeLinkViewPtr);

        // product_group_info is cleared and refilled from the source list, if there is one.
        long product_group_infoNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.product_group_infoColumn, rowIndex);
        LinkView.nativeClear(product_group_infoNativeLinkViewPtr);
        RealmList<ProductGroupInfo> product_group_infoList = ((MenuHeaderRealmProxyInterface) object).realmGet$product_group_info();
        if (product_group_infoList != null) {
            for (ProductGroupInfo product_group_infoItem : product_group_infoList) {
                Long cacheItemIndexproduct_group_info = cache.get(product_group_infoItem);
                if (cacheItemIndexproduct_group_info == null) {
                    cacheItemIndexproduct_group_info = ProductGroupInfoRealmProxy.insertOrUpdate(realm, product_group_infoItem, cache);
                }
                LinkView.nativeAdd(product_group_infoNativeLinkViewPtr, cacheItemIndexproduct_group_info);
            }
        }
        LinkView.nativeClose(product_group_infoNativeLinkViewPtr);

        // product_menu is cleared and refilled from the source list, if there is one.
        long product_menuNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.product_menuColumn, rowIndex);
        LinkView.nativeClear(product_menuNativeLinkViewPtr);
        RealmList<ProductMenu> product_menuList = ((MenuHeaderRealmProxyInterface) object).realmGet$product_menu();
        if (product_menuList != null) {
            for (ProductMenu product_menuItem : product_menuList) {
                Long cacheItemIndexproduct_menu = cache.get(product_menuItem);
                if (cacheItemIndexproduct_menu == null) {
                    cacheItemIndexproduct_menu = ProductMenuRealmProxy.insertOrUpdate(realm, product_menuItem, cache);
                }
                LinkView.nativeAdd(product_menuNativeLinkViewPtr, cacheItemIndexproduct_menu);
            }
        }
        LinkView.nativeClose(product_menuNativeLinkViewPtr);

        AnnotationText annotation_textObj = ((MenuHeaderRealmProxyInterface)object).realmGet$annotation_text();
        if (annotation_textObj != null) {
            Long cacheannotation_text = cache.get(annotation_textObj);
            if (cacheannotation_text == null) {
                cacheannotation_text = AnnotationTextRealmProxy.insertOrUpdate(realm, annotation_textObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.annotation_textColumn, rowIndex, cacheannotation_text);
        } else {
            // A missing annotation_text clears the link cell.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.annotation_textColumn, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It uses the same skip rules as the batch insert, then writes
     * every cell of each new row explicitly, including nulls and cleared lists.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MenuHeader.class);
        long tableNativePtr = table.getNativeTablePointer();
        MenuHeaderColumnInfo columnInfo = (MenuHeaderColumnInfo) realm.schema.getColumnInfo(MenuHeader.class);
        MenuHeader object = null;
        while (objects.hasNext()) {
            object = (MenuHeader) objects.next();
            // An object seen before in this batch, or inserted as a child of an earlier item, is
            // not written again.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, Long.valueOf(((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex()));
                    continue;
                }
                // One appended row per new object, cached before its links so cycles reuse it.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, Long.valueOf(rowIndex));
                String realmGet$version = ((MenuHeaderRealmProxyInterface)object).realmGet$version();
                if (realmGet$version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.versionColumn, rowIndex, realmGet$version);
                } else {
                    // Nulls are stored explicitly, as in the single-object insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.versionColumn, rowIndex);
                }
                java.util.Date realmGet$update_date = ((MenuHeaderRealmProxyInterface)object).realmGet$update_date();
                if (realmGet$update_date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.update_dateColumn, rowIndex, realmGet$update_date.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.update_dateColumn, rowIndex);
                }

                ModifiedDatetime modified_datetimeObj = ((MenuHeaderRealmProxyInterface)object).realmGet$modified_datetime();
                if (modified_datetimeObj != null) {
                    Long cachemodified_datetime = cache.get(modified_datetimeObj);
                    if (cachemodified_datetime == null) {
                        cachemodified_datetime = ModifiedDatetimeRealmProxy.insertOrUpdate(realm, modified_datetimeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.modified_datetimeColumn, rowIndex, cachemodified_datetime);
                } else {
                    // Null to-one links are cleared rather than skipped.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.modified_datetimeColumn, rowIndex);
                }

                // Each link view is opened, cleared, filled from the source list if present, and
                // then closed.
                long allergen_mNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.allergen_mColumn, rowIndex);
                LinkView.nativeClear(allergen_mNativeLinkViewPtr);
                RealmList<AllergenM> allergen_mList = ((MenuHeaderRealmProxyInterface) object).realmGet$allergen_m();
                if (allergen_mList != null) {
                    for (AllergenM allergen_mItem : allergen_mList) {
                        Long cacheItemIndexallergen_m = cache.get(allergen_mItem);
                        if (cacheItemIndexallergen_m == null) {
                            cacheItemIndexallergen_m = AllergenMRealmProxy.insertOrUpdate(realm, allergen_mItem, cache);
                        }
                        LinkView.nativeAdd(allergen_mNativeLinkViewPtr, cacheItemIndexallergen_m);
                    }
                }
                LinkView.nativeClose(allergen_mNativeLinkViewPtr);

                long nutrient_mNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.nutrient_mColumn, rowIndex);
                LinkView.nativeClear(nutrient_mNativeLinkViewPtr);
                RealmList<NutrientM> nutrient_mList = ((MenuHeaderRealmProxyInterface) object).realmGet$nutrient_m();
                if (nutrient_mList != null) {
                    for (NutrientM nutrient_mItem : nutrient_mList) {
                        Long cacheItemIndexnutrient_m = cache.get(nutrient_mItem);
                        if (cacheItemIndexnutrient_m == null) {
                            cacheItemIndexnutrient_m = NutrientMRealmProxy.insertOrUpdate(realm, nutrient_mItem, cache);
                        }
                        LinkView.nativeAdd(nutrient_mNativeLinkViewPtr, cacheItemIndexnutrient_m);
                    }
                }
                LinkView.nativeClose(nutrient_mNativeLinkViewPtr);

                long product_category_mNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.product_category_mColumn, rowIndex);
                LinkView.nativeClear(product_category_mNativeLinkViewPtr);
                RealmList<ProductCategoryM> product_category_mList = ((MenuHeaderRealmProxyInterface) object).realmGet$product_category_m();
                if (product_category_mList != null) {
                    for (ProductCategoryM product_category_mItem : product_category_mList) {
                        Long cacheItemIndexproduct_category_m = cache.get(product_category_mItem);
                        if (cacheItemIndexproduct_category_m == null) {
                            cacheItemIndexproduct_category_m = ProductCategoryMRealmProxy.insertOrUpdate(realm, product_category_mItem, cache);
                        }
                        LinkView.nativeAdd(product_category_mNativeLinkViewPtr, cacheItemIndexproduct_category_m);
                    }
                }
                LinkView.nativeClose(product_category_mNativeLinkViewPtr);

                long product_group_infoNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.product_group_infoColumn, rowIndex);
                LinkView.nativeClear(product_group_infoNativeLinkViewPtr);
                RealmList<ProductGroupInfo> product_group_infoList = ((MenuHeaderRealmProxyInterface) object).realmGet$product_group_info();
                if (product_group_infoList != null) {
                    for (ProductGroupInfo product_group_infoItem : product_group_infoList) {
                        Long cacheItemIndexproduct_group_info = cache.get(product_group_infoItem);
                        if (cacheItemIndexproduct_group_info == null) {
                            cacheItemIndexproduct_group_info = ProductGroupInfoRealmProxy.insertOrUpdate(realm, product_group_infoItem, cache);
                        }
                        LinkView.nativeAdd(product_group_infoNativeLinkViewPtr, cacheItemIndexproduct_group_info);
                    }
                }
                LinkView.nativeClose(product_group_infoNativeLinkViewPtr);

                long product_menuNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.product_menuColumn, rowIndex);
                LinkView.nativeClear(product_menuNativeLinkViewPtr);
                RealmList<ProductMenu> product_menuList = ((MenuHeaderRealmProxyInterface) object).realmGet$product_menu();
                if (product_menuList != null) {
                    for (ProductMenu product_menuItem : product_menuList) {
                        Long cacheItemIndexproduct_menu = cache.get(product_menuItem);
                        if (cacheItemIndexproduct_menu == null) {
                            cacheItemIndexproduct_menu = ProductMenuRealmProxy.insertOrUpdate(realm, product_menuItem, cache);
                        }
                        LinkView.nativeAdd(product_menuNativeLinkViewPtr, cacheItemIndexproduct_menu);
                    }
                }
                LinkView.nativeClose(product_menuNativeLinkViewPtr);

                AnnotationText annotation_textObj = ((MenuHeaderRealmProxyInterface)object).realmGet$annotation_text();
                if (annotation_textObj != null) {
                    Long cacheannotation_text = cache.get(annotation_textObj);
                    if (cacheannotation_text == null) {
                        cacheannotation_text = AnnotationTextRealmProxy.insertOrUpdate(realm, annotation_textObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.annotation_textColumn, rowIndex, cacheannotation_text);
                } else {
                    // A null annotation_text clears the link; otherwise the cached or newly
                    // inserted row is linked.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.annotation_textColumn, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged MenuHeader holding the data of realmObject, following links down to
     * maxDepth. A null object or a depth beyond maxDepth gives null. cache maps each managed
     * object to its copy and the shallowest depth it was copied at, so an object reached twice
     * yields one copy and cycles end.
     */
    public static MenuHeader createDetachedCopy(MenuHeader realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, with maxDepth 2 a call at depth 3 returns null, and the parent stores that
        // null as its link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MenuHeader standaloneObject;
        if (cachedObject != null) {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The object was already copied at this depth or a shallower one, so that copy has
                // at least as much depth left and is returned unchanged. For example, an object
                // copied at depth 1 and reached again at depth 2 keeps its depth-1 copy.
                return (MenuHeader)cachedObject.object;
            } else {
                // The object is now reached at a shallower depth than before, for example first at
                // 3 and now at 1. The same instance is reused and its fields are filled again
                // below with the larger depth budget, and minDepth is lowered so later visits
                // compare against the new depth.
                standaloneObject = (MenuHeader)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MenuHeader();
            // The copy is cached before its fields are filled, so a link path that comes back to
            // realmObject gets this instance instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((MenuHeaderRealmProxyInterface)standaloneObject).realmSet$version(((MenuHeaderRealmProxyInterface)realmObject).realmGet$version());
        ((MenuHeaderRealmProxyInterface)standaloneObject).realmSet$update_date(((MenuHeaderRealmProxyInterface)realmObject).realmGet$update_date());

        // Deep copy of modified_datetime
        ((MenuHeaderRealmProxyInterface)standaloneObject).realmSet$modified_datetime(ModifiedDatetimeRealmProxy.createDetachedCopy(((MenuHeaderRealmProxyInterface)realmObject).realmGet$modified_datetime(), currentDepth + 1, maxDepth, cache));

        // Deep copy of allergen_m
        if (currentDepth == maxDepth) {
            ((MenuHeaderRealmProxyInterface)standaloneObject).realmSet$allergen_m(null);
        } else {
            // Below maxDepth, a new unmanaged RealmList is attached to the copy first and then
            // filled with detached copies made at currentDepth + 1. At maxDepth the list is set to
            // null instead, while the to-one links are still requested, at maxDepth + 1.
            RealmList<AllergenM> managedallergen_mList = ((MenuHeaderRealmProxyInterface)realmObject).realmGet$allergen_m();
            RealmList<AllergenM> standalonallergen_mList = new RealmList<AllergenM>();
            ((MenuHeaderRealmProxyInterface)standaloneObject).realmSet$allergen_m(standalonallergen_mList);
            // The children are one link step deeper, so with maxDepth 1 and this object at depth 0
            // each list item is copied at depth 1, the limit.
            int nextDepth = currentDepth + 1;
            // The size is read once before the loop; items are copied in list order.
            int size = managedallergen_mList.size();
            for (int i = 0; i < size; i++) {
                AllergenM item = AllergenMRealmProxy.createDetachedCopy(managedallergen_mList.get(i), nextDepth, maxDepth, cache);
                standalonallergen_mList.add(item);
            }
        }

        // Deep copy of nutrient_m
        if (currentDepth == maxDepth) {
            ((MenuHeaderRealmProxyInterface)standaloneObject).realmSet$nutrient_m(null);
        } else {
            // nutrient_m is deep-copied in the same way, into a fresh unmanaged list.
            RealmList<NutrientM> managednutrient_mList = ((MenuHeaderRealmProxyInterface)realmObject).realmGet$nutrient_m();
            RealmList<NutrientM> standalonnutrient_mList = new RealmList<NutrientM>();
            ((MenuHeaderRealmProxyInterface)standaloneObject).realmSet$nutrient_m(standalonnutrient_mList);
            int nextDepth = currentDepth + 1;
            int size = managednutrient_mList.size();
            for (int i = 0; i < size; i++) {
                NutrientM item = NutrientMRealmProxy.createDetachedCopy(managednutrient_mList.get(i), nextDepth, maxDepth, cache);
                standalonnutrient_mList.add(item);
            }
        }

        // Deep copy of product_category_m
        if (currentDepth == maxDepth) {
            ((MenuHeaderRealmProxyInterface)standaloneObject).realmSet$product_category_m(null);
        } else {
            // product_category_m is deep-copied in the same way, into a fresh unmanaged list.
            RealmList<ProductCategoryM> managedproduct_category_mList = ((MenuHeaderRealmProxyInterface)realmObject).realmGet$product_category_m();
            RealmList<ProductCategoryM> standalonproduct_category_mList = new RealmList<ProductCategoryM>();
            ((MenuHeaderRealmProxyInterface)standaloneObject).realmSet$product_category_m(standalonproduct_category_mList);
            int nextDepth = currentDepth + 1;
            int size = managedproduct_category_mList.size();
            for (int i = 0; i < size; i++) {
                ProductCategoryM item = ProductCategoryMRealmProxy.createDetachedCopy(managedproduct_category_mList.get(i), nextDepth, maxDepth, cache);
                standalonproduct_category_mList.add(item);
            }
        }

        // Deep copy of product_group_info
        if (currentDepth == maxDepth) {
            ((MenuHeaderRealmProxyInterface)standaloneObject).realmSet$product_group_info(null);
        } else {
            // product_group_info is deep-copied in the same way, into a fresh unmanaged list.
            RealmList<ProductGroupInfo> managedproduct_group_infoList = ((MenuHeaderRealmProxyInterface)realmObject).realmGet$product_group_info();
            RealmList<ProductGroupInfo> standalonproduct_group_infoList = new RealmList<ProductGroupInfo>();
            ((MenuHeaderRealmProxyInterface)standaloneObject).realmSet$product_group_info(standalonproduct_group_infoList);
            int nextDepth = currentDepth + 1;
            int size = managedproduct_group_infoList.size();
            for (int i = 0; i < size; i++) {
                ProductGroupInfo item = ProductGroupInfoRealmProxy.createDetachedCopy(managedproduct_group_infoList.get(i), nextDepth, maxDepth, cache);
                standalonproduct_group_infoList.add(item);
            }
        }

        // Deep copy of product_menu
        if (currentDepth == maxDepth) {
            ((MenuHeaderRealmProxyInterface)standaloneObject).realmSet$product_menu(null);
        } else {
            // product_menu is deep-copied in the same way, into a fresh unmanaged list.
            RealmList<ProductMenu> managedproduct_menuList = ((MenuHeaderRealmProxyInterface)realmObject).realmGet$product_menu();
            RealmList<ProductMenu> standalonproduct_menuList = new RealmList<ProductMenu>();
            ((MenuHeaderRealmProxyInterface)standaloneObject).realmSet$product_menu(standalonproduct_menuList);
            int nextDepth = currentDepth + 1;
            int size = managedproduct_menuList.size();
            for (int i = 0; i < size; i++) {
                ProductMenu item = ProductMenuRealmProxy.createDetachedCopy(managedproduct_menuList.get(i), nextDepth, maxDepth, cache);
                standalonproduct_menuList.add(item);
            }
        }

        // Deep copy of annotation_text
        ((MenuHeaderRealmProxyInterface)standaloneObject).realmSet$annotation_text(AnnotationTextRealmProxy.createDetachedCopy(((MenuHeaderRealmProxyInterface)realmObject).realmGet$annotation_text(), currentDepth + 1, maxDepth, cache));
        // Returns the filled copy, which is also the instance held in cache for realmObject.
        return standaloneObject;
    }

        /**
         * Returns a one-line summary. An object for which RealmObject.isValid is false prints only
         * "Invalid object". Scalars print their values, to-one links print only the class name or
         * null, and lists print their element type and size, for example RealmList<AllergenM>[3]
         * for three links.
         */
        @Override
        public String toString() {
            // The validity test comes first because the getters below run the Realm check and read
            // the row.
            if (!RealmObject.isValid(this)) {
                return "Invalid object";
            }
            StringBuilder stringBuilder = new StringBuilder("MenuHeader = [");
            stringBuilder.append("{version:");
            // Each nullable getter is called twice, once for the null test and once for the value.
            stringBuilder.append(realmGet$version() != null ? realmGet$version() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{update_date:");
            stringBuilder.append(realmGet$update_date() != null ? realmGet$update_date() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{modified_datetime:");
            stringBuilder.append(realmGet$modified_datetime() != null ? "ModifiedDatetime" : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{allergen_m:");
            // A list prints only its element count from the managed list, never its items.
            stringBuilder.append("RealmList<AllergenM>[").append(realmGet$allergen_m().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{nutrient_m:");
            stringBuilder.append("RealmList<NutrientM>[").append(realmGet$nutrient_m().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{product_category_m:");
            stringBuilder.append("RealmList<ProductCategoryM>[").append(realmGet$product_category_m().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{product_group_info:");
            stringBuilder.append("RealmList<ProductGroupInfo>[").append(realmGet$product_group_info().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{product_menu:");
            stringBuilder.append("RealmList<ProductMenu>[").append(realmGet$product_menu().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{annotation_text:");
            stringBuilder.append(realmGet$annotation_text() != null ? "AnnotationText" : "null");
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }

    /**
     * Exposes this proxy's binding so other proxies and the static copy and insert paths can reach
     * its Realm and row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines file path, table name and row index with the 17 and 31 scheme, so it agrees with
     * equals. Two separate proxies for the same row of the same file get the same hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded into an int by XOR of its high and low halves. For row
        // 0x100000002 that is 0x100000003, which casts to 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when both are of this exact class and refer to the same row index of
     * the same table in a Realm file at the same path; field values are not compared. A plain
     * unmanaged MenuHeader is never equal to a proxy, because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MenuHeaderRealmProxy aMenuHeader = (MenuHeaderRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMenuHeader.proxyState.getRealm$realm().getPath();
        // The path comparison is null-safe: two null paths count as equal, and a null path never
        // equals a non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMenuHeader.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, once file and table are known to match.
        if (proxyState.getRow$realm().getIndex() != aMenuHeader.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
