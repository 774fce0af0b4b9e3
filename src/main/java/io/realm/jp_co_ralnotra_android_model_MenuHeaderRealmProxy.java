/*
 * Binds the MenuHeader model to a Realm table. Each proxy instance reads and writes one stored row
 * through its ProxyState, while the static methods describe the schema, resolve column keys and
 * move MenuHeader graphs between unmanaged objects, JSON and the database. Every instance accessor
 * first validates the owning Realm, then reads or writes a column whose key comes from
 * MenuHeaderColumnInfo; the nine list properties are wrapped once and cached in per-field
 * RealmList fields. Objects reach the table by parsing JSON (createOrUpdateUsingJsonObject,
 * createUsingJsonStream), by copyOrUpdate and copy, which build a managed copy through
 * OsObjectBuilder, or by insert and insertOrUpdate, which write native rows directly. The copy and
 * insert paths pass an identity map named cache into the linked models' own proxy classes, so an
 * object met twice is stored once and a cycle in the graph ends; createDetachedCopy runs the other
 * way and produces unmanaged objects down to a depth limit.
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
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.ralnotra.android.model.AllergenM;
import jp.co.ralnotra.android.model.AnnotationText;
import jp.co.ralnotra.android.model.AppMenuBanner;
import jp.co.ralnotra.android.model.MenuHeader;
import jp.co.ralnotra.android.model.ModifiedDatetime;
import jp.co.ralnotra.android.model.NutrientM;
import jp.co.ralnotra.android.model.ProductAttributes;
import jp.co.ralnotra.android.model.ProductCategoryM;
import jp.co.ralnotra.android.model.ProductChoices;
import jp.co.ralnotra.android.model.ProductCollections;
import jp.co.ralnotra.android.model.ProductGroupInfo;
import jp.co.ralnotra.android.model.ProductMenu;
import jp.co.ralnotra.android.model.mds.MdsStoreMenuBanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for MenuHeader whenever the object is managed: it extends the model class so callers
 * keep the MenuHeader type, and it overrides every realmGet$/realmSet$ accessor so values come
 * from and go to the row held in proxyState instead of Java fields. In this code the only place
 * that constructs one is newProxyFromRow, which fills the thread-local context that
 * realm$injectObjectContext consumes.
 */
@SuppressWarnings("all")
public class jp_co_ralnotra_android_model_MenuHeaderRealmProxy extends MenuHeader
    implements RealmObjectProxy, jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface {

    /**
     * Resolves each persisted MenuHeader property to its column key in the open schema. Accessors
     * and the static writers index rows with these keys; none of the code here uses a hard-coded
     * column position.
     */
    static final class MenuHeaderColumnInfo extends ColumnInfo {
        /**
         * One column key per persisted property. A key must be set both in the schema constructor
         * and in copy(ColumnInfo, ColumnInfo); a key left out of either keeps its previous value
         * and would address the wrong column.
         */
        long versionColumn;
        long update_dateColumn;
        long update_atColumn;
        long modified_datetimeColumn;
        long allergen_mColumn;
        long nutrient_mColumn;
        long product_category_mColumn;
        long product_group_infoColumn;
        long product_menuColumn;
        long product_collectionsColumn;
        long product_choiceColumn;
        long annotation_textColumn;
        long common_product_attributesColumn;
        long app_menu_bannersColumn;
        long mds_store_menu_bannersColumn;

        /**
         * Looks up the MenuHeader object schema and records each property through
         * addColumnDetails. The Java field name and the stored name are passed as the same string
         * for every property, so if a stored name ever differed, only the second argument would
         * change.
         */
        MenuHeaderColumnInfo(OsSchemaInfo schemaInfo) {
            // The count handed to the base class matches the fifteen addColumnDetails calls below;
            // a new property needs both a new call and a higher count.
            super(15);
            // Looked up by the internal class name, the same literal that getSimpleClassName,
            // ClassNameHelper and createExpectedObjectSchemaInfo use; if any of them diverged, the
            // lookup would target another schema entry.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MenuHeader");
            this.versionColumn = addColumnDetails("version", "version", objectSchemaInfo);
            this.update_dateColumn = addColumnDetails("update_date", "update_date", objectSchemaInfo);
            this.update_atColumn = addColumnDetails("update_at", "update_at", objectSchemaInfo);
            this.modified_datetimeColumn = addColumnDetails("modified_datetime", "modified_datetime", objectSchemaInfo);
            this.allergen_mColumn = addColumnDetails("allergen_m", "allergen_m", objectSchemaInfo);
            this.nutrient_mColumn = addColumnDetails("nutrient_m", "nutrient_m", objectSchemaInfo);
            this.product_category_mColumn = addColumnDetails("product_category_m", "product_category_m", objectSchemaInfo);
            this.product_group_infoColumn = addColumnDetails("product_group_info", "product_group_info", objectSchemaInfo);
            this.product_menuColumn = addColumnDetails("product_menu", "product_menu", objectSchemaInfo);
            this.product_collectionsColumn = addColumnDetails("product_collections", "product_collections", objectSchemaInfo);
            this.product_choiceColumn = addColumnDetails("product_choice", "product_choice", objectSchemaInfo);
            this.annotation_textColumn = addColumnDetails("annotation_text", "annotation_text", objectSchemaInfo);
            this.common_product_attributesColumn = addColumnDetails("common_product_attributes", "common_product_attributes", objectSchemaInfo);
            this.app_menu_bannersColumn = addColumnDetails("app_menu_banners", "app_menu_banners", objectSchemaInfo);
            this.mds_store_menu_bannersColumn = addColumnDetails("mds_store_menu_banners", "mds_store_menu_banners", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the base constructor carries over what ColumnInfo
         * itself holds, and copy(src, this) then fills the fifteen typed key fields declared in
         * this subclass.
         */
        MenuHeaderColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new snapshot of these keys with the requested mutability; the receiver is not
         * changed.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MenuHeaderColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to MenuHeaderColumnInfo, so column info of another model fails
         * here with ClassCastException. Keys are copied one to one, and the list must stay in step
         * with the field declarations above.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MenuHeaderColumnInfo src = (MenuHeaderColumnInfo) rawSrc;
            final MenuHeaderColumnInfo dst = (MenuHeaderColumnInfo) rawDst;
            dst.versionColumn = src.versionColumn;
            dst.update_dateColumn = src.update_dateColumn;
            dst.update_atColumn = src.update_atColumn;
            dst.modified_datetimeColumn = src.modified_datetimeColumn;
            dst.allergen_mColumn = src.allergen_mColumn;
            dst.nutrient_mColumn = src.nutrient_mColumn;
            dst.product_category_mColumn = src.product_category_mColumn;
            dst.product_group_infoColumn = src.product_group_infoColumn;
            dst.product_menuColumn = src.product_menuColumn;
            dst.product_collectionsColumn = src.product_collectionsColumn;
            dst.product_choiceColumn = src.product_choiceColumn;
            dst.annotation_textColumn = src.annotation_textColumn;
            dst.common_product_attributesColumn = src.common_product_attributesColumn;
            dst.app_menu_bannersColumn = src.app_menu_bannersColumn;
            dst.mds_store_menu_bannersColumn = src.mds_store_menu_bannersColumn;
        }
    }

    /**
     * Built once during class initialisation and only read afterwards; getExpectedObjectSchemaInfo
     * returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table, taken from the thread-local context in
     * realm$injectObjectContext; it stays null until that method has run, and every accessor
     * depends on it.
     */
    private MenuHeaderColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the default-value flag and the excluded field names. It has no
     * initializer, so a value stored while MenuHeader's constructor is still running is not reset
     * before this class's constructor body executes.
     */
    private ProxyState<MenuHeader> proxyState;
    /**
     * Wrappers around the row's native link lists, one per list property. Each getter creates its
     * wrapper on first use and returns that same object on later calls; the setters never touch
     * these fields, because they write to the native list the wrapper already points at.
     */
    private RealmList<AllergenM> allergen_mRealmList;
    private RealmList<NutrientM> nutrient_mRealmList;
    private RealmList<ProductCategoryM> product_category_mRealmList;
    private RealmList<ProductGroupInfo> product_group_infoRealmList;
    private RealmList<ProductMenu> product_menuRealmList;
    private RealmList<ProductCollections> product_collectionsRealmList;
    private RealmList<ProductChoices> product_choiceRealmList;
    private RealmList<AppMenuBanner> app_menu_bannersRealmList;
    private RealmList<MdsStoreMenuBanner> mds_store_menu_bannersRealmList;

    /**
     * Package-private; newProxyFromRow is its caller in this code. The body dereferences
     * proxyState, so realm$injectObjectContext must already have filled it during superclass
     * construction, or a NullPointerException follows.
     */
    jp_co_ralnotra_android_model_MenuHeaderRealmProxy() {
        // Ends the construction phase. From here on every realmSet$ call skips the default-value
        // branch and takes the ordinary path with its Realm validity check.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info and import options out of BaseRealm.objectContext into this
     * proxy. The null test makes any second call a no-op, so the state captured by the first call
     * is never replaced.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is kept per thread, so it must be filled on the same thread that constructs
        // the proxy, which is what newProxyFromRow does just before calling the constructor.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast fails if the context carries column info of another model class, which would
        // mean the context was prepared for a different proxy.
        this.columnInfo = (MenuHeaderColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<MenuHeader>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the exclusion list steer only the realmSet$ calls made while
        // construction is in progress. newProxyFromRow passes false and an empty list, so values
        // assigned by MenuHeader's initializers never reach an existing row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads version from the row. A null column gives null, since version is declared nullable in
     * the schema.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$version() {
        // Each getter starts with this check, so reading through a Realm that can no longer be
        // used fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.versionColumn);
    }

    /**
     * Two write paths. While the proxy is under construction, the write goes straight to the table
     * with the default flag set, and only if defaults are accepted; afterwards the Realm is
     * validated and the row is written directly. In both paths null clears the column.
     */
    @Override
    public void realmSet$version(String value) {
        // True from realm$injectObjectContext until the constructor calls setConstructionFinished,
        // a window that covers assignments made by MenuHeader's own constructor and field
        // initializers.
        if (proxyState.isUnderConstruction()) {
            // With defaults refused, as newProxyFromRow arranges, an initializer value for version
            // is dropped so it cannot overwrite the string already stored in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this as a default-value write on the table; the ordinary
                // path below writes through the row without that flag.
                row.getTable().setNull(columnInfo.versionColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.versionColumn, row.getObjectKey(), value, true);
            return;
        }
        // The construction branch above makes no validity check; this one guards every ordinary
        // write made after construction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.versionColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.versionColumn, value);
    }

    /**
     * Returns null for a null timestamp. The isNull test comes first, so getDate is only reached
     * when the column holds a value.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$update_date() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.update_dateColumn)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.update_dateColumn);
    }

    /**
     * Same two-path write as realmSet$version, storing a Date. Null sets the column to null rather
     * than to a zero time.
     */
    @Override
    public void realmSet$update_date(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            // Dropping the write here keeps a constructor-assigned date default from replacing the
            // timestamp stored in an existing row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.update_dateColumn, row.getObjectKey(), true);
                return;
            }
            // Default-flagged timestamp write, reached only during construction with defaults
            // accepted.
            row.getTable().setDate(columnInfo.update_dateColumn, row.getObjectKey(), value, true);
            return;
        }
        // Ordinary path: validate the Realm, then either clear the column or write the date
        // through the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.update_dateColumn);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.update_dateColumn, (java.util.Date) value);
    }

    /**
     * Reads update_at by the same rules as realmGet$update_date; both are independent, nullable
     * timestamp columns.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$update_at() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.update_atColumn)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.update_atColumn);
    }

    /**
     * Writes update_at by the rules of realmSet$update_date: ignored during construction when
     * defaults are refused, a default-flagged table write when they are accepted, and a checked
     * row write once construction has finished.
     */
    @Override
    public void realmSet$update_at(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.update_atColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.update_atColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.update_atColumn);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.update_atColumn, (java.util.Date) value);
    }

    /**
     * A null link yields null. Otherwise realm.get wraps the stored object key in a
     * ModifiedDatetime proxy with defaults refused and nothing excluded, so that class's
     * initializers do not overwrite the linked row.
     */
    @Override
    @SuppressWarnings("cast")
    public ModifiedDatetime realmGet$modified_datetime() {
        proxyState.getRealm$realm().checkIfValid();
        // isNullLink is tested before getLink, so getLink is only read for a link column that
        // holds a target.
        if (proxyState.getRow$realm().isNullLink(columnInfo.modified_datetimeColumn)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ModifiedDatetime.class, proxyState.getRow$realm().getLink(columnInfo.modified_datetimeColumn), false, Collections.<String>emptyList());
    }

    /**
     * Links this row to a ModifiedDatetime, or clears the link for null. During construction an
     * unmanaged value is first copied in; after construction value must already be managed,
     * because it is cast to RealmObjectProxy to reach its row key.
     */
    @Override
    public void realmSet$modified_datetime(ModifiedDatetime value) {
        // Cast up front because the construction branch may need copyToRealm, a method of Realm,
        // for an unmanaged default.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // Defaults refused: the constructor's value for this link is ignored and no object is
            // copied in.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // default value of the field was overridden.
            if (proxyState.getExcludeFields$realm().contains("modified_datetime")) {
                // createOrUpdateUsingJsonObject puts modified_datetime in the exclusion list when
                // the JSON carries that key, so no default object is copied into the Realm and
                // linked only to be replaced by the JSON value a moment later.
                return;
            }
            // A default ModifiedDatetime created by the constructor is unmanaged; it is copied
            // into the Realm first so that a row key exists to link to.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null clears the link column on the row being built.
                row.nullifyLink(columnInfo.modified_datetimeColumn);
            } else {
                // checkValidObject runs before the value's row key is read on the next line, so an
                // object it rejects never reaches the link column.
                proxyState.checkValidObject(value);
                // Default-flagged link write through the table, mirroring the scalar setters
                // during construction.
                row.getTable().setLink(columnInfo.modified_datetimeColumn, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        // Ordinary path: nothing is copied here, so an unmanaged value would not pass the
        // RealmObjectProxy cast used to read its key.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.modified_datetimeColumn);
            return;
        }
        // The value is checked first; then its object key, not the Java object, is what the link
        // column stores.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.modified_datetimeColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Builds the RealmList once per proxy. On the first call the native list for the column is
     * fetched and wrapped, and the wrapper is kept in allergen_mRealmList for later calls. The
     * result is never null for a managed object; an empty column gives an empty list.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<AllergenM> realmGet$allergen_m() {
        // The validity check runs even when the cached wrapper is returned, so a wrapper is never
        // handed out from a Realm that can no longer be used.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (allergen_mRealmList != null) {
            return allergen_mRealmList;
        } else {
            // The native list is bound to this row and column; the RealmList built next reads and
            // writes through it, so it always reflects the stored list.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.allergen_mColumn);
            allergen_mRealmList = new RealmList<AllergenM>(AllergenM.class, osList, proxyState.getRealm$realm());
            return allergen_mRealmList;
        }
    }

    /**
     * Replaces the contents of the stored allergen_m list with value. During construction an
     * unmanaged list is first rebuilt from managed items; unlike the scalar and single-link
     * setters, this branch does not return, so execution continues to the shared write below.
     */
    @Override
    public void realmSet$allergen_m(RealmList<AllergenM> value) {
        // Construction phase: decide whether the constructor's list is wanted at all, and if so
        // make every item managed.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject lists allergen_m here when the JSON carries it, so a
            // default list from the constructor is neither copied into the Realm nor written.
            if (proxyState.getExcludeFields$realm().contains("allergen_m")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                // Only an unmanaged list needs the Realm; a managed list skips this block and is
                // written as it is.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AllergenM> original = value;
                // A new list collects the converted items: null entries and already managed
                // entries are kept as they are, and each unmanaged AllergenM is stored with
                // copyToRealmOrUpdate. The nutrient_m, product_category_m, product_group_info,
                // product_collections and product_choice setters use the same call.
                value = new RealmList<AllergenM>();
                for (AllergenM item : original) {
                    // Managed items are reused, so an AllergenM already in the Realm is linked,
                    // not copied again.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // The managed object returned by copyToRealmOrUpdate takes the place of
                        // the unmanaged item at the same position.
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Shared write path for both phases: validate the Realm, then reconcile the row's native
        // list with value.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.allergen_mColumn);
        // Null counts as size 0, but it never takes the in-place branch, because that branch also
        // requires value to be non-null.
        int objs = (value == null) ? 0 : value.size();
        // Worked case: the stored list holds 3 keys and value has 3 items, so keys are overwritten
        // at positions 0, 1 and 2; with 2 items instead, the stored list is emptied and 2 keys are
        // appended; with null, it is emptied and the method returns.
        if ((value != null) && (objs == osList.size())) {
            // Same length: overwrite each element in place instead of clearing the list.
            int i = 0;
            for (RealmModel linkedObject : value) {
                // By now each element must be a managed object of this Realm; outside construction
                // nothing converts unmanaged items, and the next line casts each one to
                // RealmObjectProxy to read its key.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Sizes differ or value is null: empty the stored list, then rebuild it.
            osList.removeAll();
            if (value == null) {
                // Returning here leaves an empty list; a list column has no null state, so null
                // and an empty list end up stored the same way.
                return;
            }
            for (RealmModel linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                // Items are appended in iteration order, so the stored order follows value.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same lazy wrapping as realmGet$allergen_m: the native NutrientM list is wrapped on first
     * call, and nutrient_mRealmList then serves every later call on this proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<NutrientM> realmGet$nutrient_m() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (nutrient_mRealmList != null) {
            return nutrient_mRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.nutrient_mColumn);
            nutrient_mRealmList = new RealmList<NutrientM>(NutrientM.class, osList, proxyState.getRealm$realm());
            return nutrient_mRealmList;
        }
    }

    /**
     * Mirrors realmSet$allergen_m for nutrient_m: default handling during construction, conversion
     * of unmanaged items with copyToRealmOrUpdate, then an in-place overwrite when sizes match and
     * a clear-and-append otherwise.
     */
    @Override
    public void realmSet$nutrient_m(RealmList<NutrientM> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded when a JSON import will set nutrient_m itself, so the constructor's list is
            // discarded.
            if (proxyState.getExcludeFields$realm().contains("nutrient_m")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                // The Realm is needed here only for copying unmanaged NutrientM items; null
                // entries are kept without a copy.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<NutrientM> original = value;
                value = new RealmList<NutrientM>();
                for (NutrientM item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Fetched from the row on every call rather than taken from nutrient_mRealmList; both
        // refer to the same stored list.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.nutrient_mColumn);
        int objs = (value == null) ? 0 : value.size();
        // Example: a stored list of 4 NutrientM keys and a value of 4 items keeps the length and
        // overwrites every slot; a value of 5 items takes the removeAll branch and appends all 5.
        if ((value != null) && (objs == osList.size())) {
            // Same length: overwrite each element in place instead of clearing the list.
            int i = 0;
            for (RealmModel linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (RealmModel linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                // Each key is appended only after checkValidObject accepts its object.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Lazily wraps the product_category_m link list and returns the same wrapper on every later
     * call on this proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<ProductCategoryM> realmGet$product_category_m() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (product_category_mRealmList != null) {
            return product_category_mRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.product_category_mColumn);
            product_category_mRealmList = new RealmList<ProductCategoryM>(ProductCategoryM.class, osList, proxyState.getRealm$realm());
            return product_category_mRealmList;
        }
    }

    /**
     * Writes the product_category_m list by the shared reconcile pattern; outside construction
     * value must already hold managed ProductCategoryM objects.
     */
    @Override
    public void realmSet$product_category_m(RealmList<ProductCategoryM> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skips the write when a JSON import has claimed product_category_m, leaving the
            // constructor's list unused.
            if (proxyState.getExcludeFields$realm().contains("product_category_m")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ProductCategoryM> original = value;
                value = new RealmList<ProductCategoryM>();
                for (ProductCategoryM item : original) {
                    // Managed items are reused as they are; only unmanaged ones are copied, each
                    // becoming the managed object that copyToRealmOrUpdate returns.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Taken from the row each time; only the getter keeps a wrapper in
        // product_category_mRealmList.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.product_category_mColumn);
        int objs = (value == null) ? 0 : value.size();
        // Equal sizes keep the native list's length and only swap keys; any difference, or null,
        // rebuilds the list from scratch.
        if ((value != null) && (objs == osList.size())) {
            // Same length: overwrite each element in place instead of clearing the list.
            int i = 0;
            for (RealmModel linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // After removeAll the list is empty, so a null value leaves product_category_m empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (RealmModel linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Lazily wraps the product_group_info link list; the first call stores the wrapper and later
     * calls return it.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<ProductGroupInfo> realmGet$product_group_info() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (product_group_infoRealmList != null) {
            return product_group_infoRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.product_group_infoColumn);
            product_group_infoRealmList = new RealmList<ProductGroupInfo>(ProductGroupInfo.class, osList, proxyState.getRealm$realm());
            return product_group_infoRealmList;
        }
    }

    /**
     * Replaces the stored product_group_info list with value by the shared reconcile pattern used
     * for every list property of this class.
     */
    @Override
    public void realmSet$product_group_info(RealmList<ProductGroupInfo> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The exclusion list is consulted only while the object is being built; ordinary
            // writes never look at it.
            if (proxyState.getExcludeFields$realm().contains("product_group_info")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ProductGroupInfo> original = value;
                value = new RealmList<ProductGroupInfo>();
                for (ProductGroupInfo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Unmanaged ProductGroupInfo items are copied with copyToRealmOrUpdate
                        // before they can be linked.
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.product_group_infoColumn);
        int objs = (value == null) ? 0 : value.size();
        // In-place branch: setRow replaces keys by position, so a value holding the same objects
        // in a new order leaves them in that new order without any removals.
        if ((value != null) && (objs == osList.size())) {
            // Same length: overwrite each element in place instead of clearing the list.
            int i = 0;
            for (RealmModel linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                // The index i advances with the iteration, pairing the n-th element of value with
                // stored position n.
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Sizes differ or value is null: clear first, then append.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (RealmModel linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Lazily wraps the product_menu link list; product_menuRealmList keeps the wrapper for later
     * calls.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<ProductMenu> realmGet$product_menu() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (product_menuRealmList != null) {
            return product_menuRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.product_menuColumn);
            product_menuRealmList = new RealmList<ProductMenu>(ProductMenu.class, osList, proxyState.getRealm$realm());
            return product_menuRealmList;
        }
    }

    /**
     * Same reconcile as the other list setters, with one difference during construction: unmanaged
     * ProductMenu items are added with copyToRealm instead of copyToRealmOrUpdate, so each is
     * copied in as a new object.
     */
    @Override
    public void realmSet$product_menu(RealmList<ProductMenu> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when a JSON import will fill product_menu itself.
            if (proxyState.getExcludeFields$realm().contains("product_menu")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ProductMenu> original = value;
                value = new RealmList<ProductMenu>();
                for (ProductMenu item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm here, not copyToRealmOrUpdate; the returned managed
                        // ProductMenu replaces the unmanaged item at the same position.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.product_menuColumn);
        int objs = (value == null) ? 0 : value.size();
        // Equal lengths overwrite by position; otherwise the stored list is cleared and refilled
        // in value's order.
        if ((value != null) && (objs == osList.size())) {
            // Same length: overwrite each element in place instead of clearing the list.
            int i = 0;
            for (RealmModel linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Emptying first makes the appends below produce exactly value's items, nothing left
            // over from before.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (RealmModel linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Lazily wraps the product_collections link list and returns the cached wrapper on every later
     * call.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<ProductCollections> realmGet$product_collections() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (product_collectionsRealmList != null) {
            return product_collectionsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.product_collectionsColumn);
            product_collectionsRealmList = new RealmList<ProductCollections>(ProductCollections.class, osList, proxyState.getRealm$realm());
            return product_collectionsRealmList;
        }
    }

    /**
     * Replaces the stored product_collections list with value; unmanaged items are converted only
     * during construction, with copyToRealmOrUpdate.
     */
    @Override
    public void realmSet$product_collections(RealmList<ProductCollections> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A JSON import that carries product_collections sets it later, so the constructor's
            // default list is dropped here.
            if (proxyState.getExcludeFields$realm().contains("product_collections")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ProductCollections> original = value;
                value = new RealmList<ProductCollections>();
                for (ProductCollections item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Each unmanaged ProductCollections becomes the managed object returned by
                        // copyToRealmOrUpdate.
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.product_collectionsColumn);
        int objs = (value == null) ? 0 : value.size();
        // Example: stored 2, value 2 gives two setRow calls; stored 2, value 0 gives removeAll and
        // no appends, leaving an empty list.
        if ((value != null) && (objs == osList.size())) {
            // Same length: overwrite each element in place instead of clearing the list.
            int i = 0;
            for (RealmModel linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Reached for a size mismatch or a null value; the list is emptied either way.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (RealmModel linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Lazily wraps the product_choice link list; the wrapper is built once per proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<ProductChoices> realmGet$product_choice() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (product_choiceRealmList != null) {
            return product_choiceRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.product_choiceColumn);
            product_choiceRealmList = new RealmList<ProductChoices>(ProductChoices.class, osList, proxyState.getRealm$realm());
            return product_choiceRealmList;
        }
    }

    /**
     * Replaces the stored product_choice list with value by the shared reconcile pattern; after
     * construction each item must already be managed.
     */
    @Override
    public void realmSet$product_choice(RealmList<ProductChoices> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // When a JSON import claims product_choice, the constructor's list is neither
            // converted nor written.
            if (proxyState.getExcludeFields$realm().contains("product_choice")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ProductChoices> original = value;
                value = new RealmList<ProductChoices>();
                for (ProductChoices item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Unmanaged ProductChoices items are copied with copyToRealmOrUpdate; null
                        // and managed items pass through untouched.
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.product_choiceColumn);
        int objs = (value == null) ? 0 : value.size();
        // The in-place branch needs value non-null and of the stored length; everything else is
        // rebuilt with removeAll and append.
        if ((value != null) && (objs == osList.size())) {
            // Same length: overwrite each element in place instead of clearing the list.
            int i = 0;
            for (RealmModel linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            // A null value stops here, after removeAll, leaving an empty list.
            if (value == null) {
                return;
            }
            for (RealmModel linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns the AnnotationText this row links to, or null when the link column is empty.
     */
    @Override
    @SuppressWarnings("cast")
    public AnnotationText realmGet$annotation_text() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check comes first so getLink is read only for a link that points somewhere.
        if (proxyState.getRow$realm().isNullLink(columnInfo.annotation_textColumn)) {
            return null;
        }
        // A proxy for the linked key is created with defaults refused, so that class's
        // initializers leave the stored row alone.
        return proxyState.getRealm$realm().get(AnnotationText.class, proxyState.getRow$realm().getLink(columnInfo.annotation_textColumn), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$modified_datetime: during construction an unmanaged default is copied
     * in with copyToRealm unless excluded; afterwards value must already be managed or null.
     */
    @Override
    public void realmSet$annotation_text(AnnotationText value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // default value of the field was overridden.
            if (proxyState.getExcludeFields$realm().contains("annotation_text")) {
                // Excluded when a JSON import will supply annotation_text, so no default object is
                // copied in and linked.
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // The returned managed object replaces value, giving it a row key that the link
                // below can store.
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null clears the link during construction.
                row.nullifyLink(columnInfo.annotation_textColumn);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.annotation_textColumn, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        // Ordinary path: validity check, then null clears the link and anything else must be a
        // managed proxy.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.annotation_textColumn);
            return;
        }
        // Validated before its key is read on the next line.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.annotation_textColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Returns the linked ProductAttributes, or null when the link column is empty; a non-null
     * result is a proxy built by realm.get for the stored key.
     */
    @Override
    @SuppressWarnings("cast")
    public ProductAttributes realmGet$common_product_attributes() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.common_product_attributesColumn)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ProductAttributes.class, proxyState.getRow$realm().getLink(columnInfo.common_product_attributesColumn), false, Collections.<String>emptyList());
    }

    /**
     * Links common_product_attributes by the same rules as the other single-link setters: copy an
     * unmanaged default during construction, require a managed value afterwards, clear the link
     * for null.
     */
    @Override
    public void realmSet$common_product_attributes(ProductAttributes value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // default value of the field was overridden.
            if (proxyState.getExcludeFields$realm().contains("common_product_attributes")) {
                // Skips the default when a JSON import will set common_product_attributes itself.
                return;
            }
            // Only an unmanaged default needs copyToRealm; a managed value is linked directly.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null clears the link column on the row under construction.
                row.nullifyLink(columnInfo.common_product_attributesColumn);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.common_product_attributesColumn, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        // After construction, value is never copied, only validated and linked.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.common_product_attributesColumn);
            return;
        }
        // The link column stores the value's object key.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.common_product_attributesColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Lazily wraps the app_menu_banners link list and keeps the wrapper in
     * app_menu_bannersRealmList.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<AppMenuBanner> realmGet$app_menu_banners() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (app_menu_bannersRealmList != null) {
            return app_menu_bannersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.app_menu_bannersColumn);
            app_menu_bannersRealmList = new RealmList<AppMenuBanner>(AppMenuBanner.class, osList, proxyState.getRealm$realm());
            return app_menu_bannersRealmList;
        }
    }

    /**
     * Replaces the stored app_menu_banners list with value. During construction unmanaged items
     * are added with copyToRealm, as in realmSet$product_menu, rather than with
     * copyToRealmOrUpdate.
     */
    @Override
    public void realmSet$app_menu_banners(RealmList<AppMenuBanner> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded when a JSON import will set app_menu_banners, so the constructor's list is
            // discarded.
            if (proxyState.getExcludeFields$realm().contains("app_menu_banners")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AppMenuBanner> original = value;
                value = new RealmList<AppMenuBanner>();
                for (AppMenuBanner item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm copies each unmanaged AppMenuBanner in as a new managed
                        // object before it is linked.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.app_menu_bannersColumn);
        int objs = (value == null) ? 0 : value.size();
        // Matching sizes overwrite keys by position; a different size, or null, clears and
        // appends.
        if ((value != null) && (objs == osList.size())) {
            // Same length: overwrite each element in place instead of clearing the list.
            int i = 0;
            for (RealmModel linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // After removeAll a null value returns at once and leaves the list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (RealmModel linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Lazily wraps the mds_store_menu_banners link list; later calls return the stored wrapper.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<MdsStoreMenuBanner> realmGet$mds_store_menu_banners() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mds_store_menu_bannersRealmList != null) {
            return mds_store_menu_bannersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mds_store_menu_bannersColumn);
            mds_store_menu_bannersRealmList = new RealmList<MdsStoreMenuBanner>(MdsStoreMenuBanner.class, osList, proxyState.getRealm$realm());
            return mds_store_menu_bannersRealmList;
        }
    }

    /**
     * Replaces the stored mds_store_menu_banners list with value; during construction unmanaged
     * items are copied in with copyToRealm.
     */
    @Override
    public void realmSet$mds_store_menu_banners(RealmList<MdsStoreMenuBanner> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when a JSON import has claimed mds_store_menu_banners.
            if (proxyState.getExcludeFields$realm().contains("mds_store_menu_banners")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MdsStoreMenuBanner> original = value;
                value = new RealmList<MdsStoreMenuBanner>();
                for (MdsStoreMenuBanner item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm, as in the product_menu and app_menu_banners setters, copies
                        // each unmanaged MdsStoreMenuBanner in as a new object.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mds_store_menu_bannersColumn);
        int objs = (value == null) ? 0 : value.size();
        // Same-size overwrite keeps the list's length; otherwise the list is rebuilt in value's
        // order.
        if ((value != null) && (objs == osList.size())) {
            // Same length: overwrite each element in place instead of clearing the list.
            int i = 0;
            for (RealmModel linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (RealmModel linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                // Appended only after checkValidObject accepts the item.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the table this proxy expects: fifteen persisted properties, three scalar and
     * twelve links, matching the keys that MenuHeaderColumnInfo looks up. Properties are declared
     * in the order listed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The last two counts give 15 persisted and 0 computed properties, which equals the number
        // of add calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MenuHeader", false, 15, 0);
        // The three boolean flags leave each scalar column without primary key, index or required
        // constraint, so version and both dates may hold null, which is what the null branches of
        // the setters write.
        builder.addPersistedProperty("", "version", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "update_date", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "update_at", RealmFieldType.DATE, false, false, false);
        // OBJECT declares a single link to one row of the named class, and LIST an ordered list of
        // links. The class-name string must match the internal name of the target model.
        builder.addPersistedLinkProperty("", "modified_datetime", RealmFieldType.OBJECT, "ModifiedDatetime");
        builder.addPersistedLinkProperty("", "allergen_m", RealmFieldType.LIST, "AllergenM");
        builder.addPersistedLinkProperty("", "nutrient_m", RealmFieldType.LIST, "NutrientM");
        builder.addPersistedLinkProperty("", "product_category_m", RealmFieldType.LIST, "ProductCategoryM");
        builder.addPersistedLinkProperty("", "product_group_info", RealmFieldType.LIST, "ProductGroupInfo");
        builder.addPersistedLinkProperty("", "product_menu", RealmFieldType.LIST, "ProductMenu");
        builder.addPersistedLinkProperty("", "product_collections", RealmFieldType.LIST, "ProductCollections");
        builder.addPersistedLinkProperty("", "product_choice", RealmFieldType.LIST, "ProductChoices");
        builder.addPersistedLinkProperty("", "annotation_text", RealmFieldType.OBJECT, "AnnotationText");
        builder.addPersistedLinkProperty("", "common_product_attributes", RealmFieldType.OBJECT, "ProductAttributes");
        builder.addPersistedLinkProperty("", "app_menu_banners", RealmFieldType.LIST, "AppMenuBanner");
        builder.addPersistedLinkProperty("", "mds_store_menu_banners", RealmFieldType.LIST, "MdsStoreMenuBanner");
        // Returns the finished, immutable description that expectedObjectSchemaInfo keeps.
        return builder.build();
    }

    /**
     * Hands out the schema description built at class initialisation; every call returns the same
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds new column info by resolving keys against the given schema; each call creates a
     * separate object.
     */
    public static MenuHeaderColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MenuHeaderColumnInfo(schemaInfo);
    }

    /**
     * Internal model name; the same literal appears in ClassNameHelper,
     * createExpectedObjectSchemaInfo and the MenuHeaderColumnInfo constructor, so all four have to
     * agree.
     */
    public static String getSimpleClassName() {
        return "MenuHeader";
    }

    public static final class ClassNameHelper {
        /**
         * Compile-time constant, so code that reads it has the string inlined at compile time.
         */
        public static final String INTERNAL_CLASS_NAME = "MenuHeader";
    }

    /**
     * Creates one managed MenuHeader and fills it from a JSONObject. Absent keys keep the
     * constructor's defaults, keys holding JSON null clear the value or empty the list, and nested
     * objects and arrays are parsed by the linked models' proxy classes with the same update flag.
     * The flag is only passed on; this method always creates a new MenuHeader row.
     */
    @SuppressWarnings("cast")
    public static MenuHeader createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Each link key present in the JSON is excluded from default handling, so the constructor
        // does not create a default linked object or list that would be replaced at once. The
        // capacity 12 equals the number of link properties; scalar keys are never excluded.
        final List<String> excludeFields = new ArrayList<String>(12);
        // json.has is true even for a key whose value is JSON null, so a null link is excluded too
        // and then cleared below.
        if (json.has("modified_datetime")) {
            excludeFields.add("modified_datetime");
        }
        if (json.has("allergen_m")) {
            excludeFields.add("allergen_m");
        }
        if (json.has("nutrient_m")) {
            excludeFields.add("nutrient_m");
        }
        if (json.has("product_category_m")) {
            excludeFields.add("product_category_m");
        }
        if (json.has("product_group_info")) {
            excludeFields.add("product_group_info");
        }
        if (json.has("product_menu")) {
            excludeFields.add("product_menu");
        }
        if (json.has("product_collections")) {
            excludeFields.add("product_collections");
        }
        if (json.has("product_choice")) {
            excludeFields.add("product_choice");
        }
        if (json.has("annotation_text")) {
            excludeFields.add("annotation_text");
        }
        if (json.has("common_product_attributes")) {
            excludeFields.add("common_product_attributes");
        }
        if (json.has("app_menu_banners")) {
            excludeFields.add("app_menu_banners");
        }
        if (json.has("mds_store_menu_banners")) {
            excludeFields.add("mds_store_menu_banners");
        }
        // Defaults are accepted, so MenuHeader's initializers are written to the new row, except
        // for the link fields listed in excludeFields.
        MenuHeader obj = realm.createObjectInternal(MenuHeader.class, true, excludeFields);

        // version is written only when the key exists: JSON null clears it, and any other value is
        // read with getString.
        if (json.has("version")) {
            // isNull catches both a missing value and JSON null; since has was already true, only
            // JSON null reaches the first branch.
            if (json.isNull("version")) {
                ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$version(null);
            } else {
                ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$version((String) json.getString("version"));
            }
        }
        // A string is parsed by JsonUtils.stringToDate; any other non-null value is read with
        // getLong as milliseconds since the epoch, so 0 gives the epoch itself and 60000 one
        // minute after it.
        if (json.has("update_date")) {
            if (json.isNull("update_date")) {
                ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$update_date(null);
            } else {
                Object timestamp = json.get("update_date");
                // The runtime type of the value picks the conversion, so "update_date": "..." and
                // "update_date": 1234 are both accepted.
                if (timestamp instanceof String) {
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$update_date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$update_date(new Date(json.getLong("update_date")));
                }
            }
        }
        // Same string-or-number handling as update_date, applied to update_at.
        if (json.has("update_at")) {
            if (json.isNull("update_at")) {
                ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$update_at(null);
            } else {
                Object timestamp = json.get("update_at");
                if (timestamp instanceof String) {
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$update_at(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$update_at(new Date(json.getLong("update_at")));
                }
            }
        }
        // The nested object is created or updated by ModifiedDatetime's proxy class and then
        // linked; since the key was excluded at creation, this is the only value written to the
        // link.
        if (json.has("modified_datetime")) {
            if (json.isNull("modified_datetime")) {
                ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$modified_datetime(null);
            } else {
                // getJSONObject throws JSONException when the value is not an object, which ends
                // the whole import.
                ModifiedDatetime modified_datetimeObj = jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("modified_datetime"), update);
                ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$modified_datetime(modified_datetimeObj);
            }
        }
        // A JSON array replaces the list: it is cleared first, then each element is parsed into an
        // AllergenM and appended in array order. An array of two objects leaves exactly two
        // entries.
        if (json.has("allergen_m")) {
            if (json.isNull("allergen_m")) {
                ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$allergen_m(null);
            } else {
                ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmGet$allergen_m().clear();
                // getJSONArray throws JSONException when the value is neither null nor an array,
                // and getJSONObject does the same for a non-object element.
                JSONArray array = json.getJSONArray("allergen_m");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is parsed with the same realm and update flag, so nested
                    // objects follow the same rules as this one.
                    AllergenM item = jp_co_ralnotra_android_model_AllergenMRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmGet$allergen_m().add(item);
                }
            }
        }
        // JSON null empties nutrient_m through realmSet$nutrient_m(null); an array clears the list
        // and appends one parsed NutrientM per element.
        if (json.has("nutrient_m")) {
            if (json.isNull("nutrient_m")) {
                ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$nutrient_m(null);
            } else {
                ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmGet$nutrient_m().clear();
                JSONArray array = json.getJSONArray("nutrient_m");
                for (int i = 0; i < array.length(); i++) {
                    // Parsed in array order; element i ends up at list position i.
                    NutrientM item = jp_co_ralnotra_android_model_NutrientMRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmGet$nutrient_m().add(item);
                }
            }
        }
        // product_category_m follows the same replace-the-list rule: clear, then append one
        // ProductCategoryM per array element.
        if (json.has("product_category_m")) {
            if (json.isNull("product_category_m")) {
                ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$product_category_m(null);
            } else {
                ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmGet$product_category_m().clear();
                JSONArray array = json.getJSONArray("product_category_m");
                for (int i = 0; i < array.length(); i++) {
                    // Nested parsing is delegated so this method never reads ProductCategoryM's
                    // own keys.
                    ProductCategoryM item = jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmGet$product_category_m().add(item);
                }
            }
        }
        // product_group_info: JSON null empties the list; an array replaces its contents in order.
        if (json.has("product_group_info")) {
            if (json.isNull("product_group_info")) {
                ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$product_group_info(null);
            } else {
                ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmGet$product_group_info().clear();
                JSONArray array = json.getJSONArray("product_group_info");
                for (int i = 0; i < array.length(); i++) {
                    // One ProductGroupInfo per array element, created or updated by its own proxy
                    // class.
                    ProductGroupInfo item = jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmGet$product_group_info().add(item);
                }
            }
        }
        // product_menu is rebuilt from the array, or emptied for JSON null.
        if (json.has("product_menu")) {
            if (json.isNull("product_menu")) {
                ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$product_menu(null);
            } else {
                ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmGet$product_menu().clear();
                JSONArray array = json.getJSONArray("product_menu");
                for (int i = 0; i < array.length(); i++) {
                    // Each element becomes a ProductMenu through its class's JSON import before it
                    // is appended.
                    ProductMenu item = jp_co_ralnotra_android_model_ProductMenuRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmGet$product_menu().add(item);
                }
            }
        }
        // product_collections: the same clear-then-append handling as the other lists.
        if (json.has("product_collections")) {
            if (json.isNull("product_collections")) {
                ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$product_collections(null);
            } else {
                ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmGet$product_collections().clear();
                JSONArray array = json.getJSONArray("product_collections");
                for (int i = 0; i < array.length(); i++) {
                    // Nested parsing with the shared update flag; an empty array leaves an empty
                    // list.
                    ProductCollections item = jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmGet$product_collections().add(item);
                }
            }
        }
        // product_choice follows the same rules; an absent key leaves whatever the constructor put
        // in the list.
        if (json.has("product_choice")) {
            if (json.isNull("product_choice")) {
                ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$product_choice(null);
            } else {
                ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmGet$product_choice().clear();
                JSONArray array = json.getJSONArray("product_choice");
                for (int i = 0; i < array.length(); i++) {
                    // Each ProductChoices is appended right after it is parsed.
                    ProductChoices item = jp_co_ralnotra_android_model_ProductChoicesRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmGet$product_choice().add(item);
                }
            }
        }
        // annotation_text: JSON null clears the link; an object is imported and linked.
        if (json.has("annotation_text")) {
            if (json.isNull("annotation_text")) {
                ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$annotation_text(null);
            } else {
                // Created or updated by AnnotationText's proxy class before it is linked.
                AnnotationText annotation_textObj = jp_co_ralnotra_android_model_AnnotationTextRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("annotation_text"), update);
                ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$annotation_text(annotation_textObj);
            }
        }
        // common_product_attributes: JSON null clears the link, an object is imported and linked.
        if (json.has("common_product_attributes")) {
            if (json.isNull("common_product_attributes")) {
                ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$common_product_attributes(null);
            } else {
                // The nested ProductAttributes is built first so that its key exists when the link
                // is written.
                ProductAttributes common_product_attributesObj = jp_co_ralnotra_android_model_ProductAttributesRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("common_product_attributes"), update);
                ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$common_product_attributes(common_product_attributesObj);
            }
        }
        // app_menu_banners is rebuilt from the array, or emptied for JSON null.
        if (json.has("app_menu_banners")) {
            if (json.isNull("app_menu_banners")) {
                ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$app_menu_banners(null);
            } else {
                ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmGet$app_menu_banners().clear();
                JSONArray array = json.getJSONArray("app_menu_banners");
                for (int i = 0; i < array.length(); i++) {
                    // One AppMenuBanner per element, appended in array order.
                    AppMenuBanner item = jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmGet$app_menu_banners().add(item);
                }
            }
        }
        // mds_store_menu_banners: same replace-the-list handling as the other lists.
        if (json.has("mds_store_menu_banners")) {
            if (json.isNull("mds_store_menu_banners")) {
                ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$mds_store_menu_banners(null);
            } else {
                ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmGet$mds_store_menu_banners().clear();
                JSONArray array = json.getJSONArray("mds_store_menu_banners");
                for (int i = 0; i < array.length(); i++) {
                    // Parsed by MdsStoreMenuBanner's proxy class in the mds package, then
                    // appended.
                    MdsStoreMenuBanner item = jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmGet$mds_store_menu_banners().add(item);
                }
            }
        }
        // The returned object is managed, and the nested objects created above belong to the same
        // Realm.
        return obj;
    }

    /**
     * Parses one JSON object from the stream into an unmanaged MenuHeader, then copies the whole
     * graph into the Realm with a single copyToRealm call. Unlike createOrUpdateUsingJsonObject,
     * nothing is excluded: a missing key keeps the value the MenuHeader constructor set, and
     * nested values are parsed by the linked classes' createUsingJsonStream methods.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static MenuHeader createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain MenuHeader, not a proxy: every setter below works on the unmanaged object until
        // the final copy.
        MenuHeader obj = new MenuHeader();
        // beginObject throws if the stream is not positioned at an object.
        reader.beginObject();
        // Members are read in stream order; a repeated key is applied again, so its last
        // occurrence wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Non-null values are read with nextString, which also accepts a number token and
            // returns its text.
            if (name.equals("version")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$version((String) reader.nextString());
                } else {
                    // The null token still has to be consumed before the next name can be read.
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$version(null);
                }
            } else if (name.equals("update_date")) {
                // Three shapes are accepted: null, a number taken as milliseconds, or a string
                // handed to JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$update_date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // nextLong fails for a number that does not fit a long.
                    long timestamp = reader.nextLong();
                    // Only timestamps of 0 or more are stored; a negative number such as -1 is
                    // consumed but leaves update_date as the constructor set it.
                    if (timestamp > -1) {
                        ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$update_date(new Date(timestamp));
                    }
                } else {
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$update_date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("update_at")) {
                // update_at takes the same three shapes as update_date.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$update_at(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // As for update_date, a negative number is read and discarded without changing
                    // update_at.
                    if (timestamp > -1) {
                        ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$update_at(new Date(timestamp));
                    }
                } else {
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$update_at(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("modified_datetime")) {
                // JSON null clears the link; an object is parsed from the stream in place.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$modified_datetime(null);
                } else {
                    // The reader stands at the nested object, which ModifiedDatetime's proxy
                    // consumes completely before control returns here.
                    ModifiedDatetime modified_datetimeObj = jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.createUsingJsonStream(realm, reader);
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$modified_datetime(modified_datetimeObj);
                }
            } else if (name.equals("allergen_m")) {
                // A null array token clears allergen_m.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$allergen_m(null);
                } else {
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$allergen_m(new RealmList<AllergenM>());
                    // A fresh list is installed just before this, so the loop appends to it and
                    // any list from the constructor is discarded.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each pass hands the reader to AllergenM's parser, which consumes exactly
                        // one array element.
                        AllergenM item = jp_co_ralnotra_android_model_AllergenMRealmProxy.createUsingJsonStream(realm, reader);
                        ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmGet$allergen_m().add(item);
                    }
                    // endArray checks that every element was consumed.
                    reader.endArray();
                }
            } else if (name.equals("nutrient_m")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$nutrient_m(null);
                } else {
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$nutrient_m(new RealmList<NutrientM>());
                    // nutrient_m gets a new empty list before the array is read; elements are
                    // appended as they are parsed.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // NutrientM's stream parser reads one element per pass.
                        NutrientM item = jp_co_ralnotra_android_model_NutrientMRealmProxy.createUsingJsonStream(realm, reader);
                        ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmGet$nutrient_m().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("product_category_m")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$product_category_m(null);
                } else {
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$product_category_m(new RealmList<ProductCategoryM>());
                    // product_category_m is read the same way: a fresh list, then one
                    // ProductCategoryM per element.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The returned item is added to the list installed just before the array.
                        ProductCategoryM item = jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.createUsingJsonStream(realm, reader);
                        ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmGet$product_category_m().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("product_group_info")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$product_group_info(null);
                } else {
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$product_group_info(new RealmList<ProductGroupInfo>());
                    // product_group_info: fresh list, then the elements in order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Parsed element by element from the shared reader.
                        ProductGroupInfo item = jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.createUsingJsonStream(realm, reader);
                        ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmGet$product_group_info().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("product_menu")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$product_menu(null);
                } else {
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$product_menu(new RealmList<ProductMenu>());
                    // product_menu: fresh list, then one ProductMenu per element.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The reader moves past each element as ProductMenu's parser consumes it.
                        ProductMenu item = jp_co_ralnotra_android_model_ProductMenuRealmProxy.createUsingJsonStream(realm, reader);
                        ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmGet$product_menu().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("product_collections")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$product_collections(null);
                } else {
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$product_collections(new RealmList<ProductCollections>());
                    // product_collections: the constructor's list is replaced before the elements
                    // are read.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // One ProductCollections per array element.
                        ProductCollections item = jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.createUsingJsonStream(realm, reader);
                        ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmGet$product_collections().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("product_choice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$product_choice(null);
                } else {
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$product_choice(new RealmList<ProductChoices>());
                    // product_choice: fresh list, filled in array order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // ProductChoices' parser consumes one element per pass.
                        ProductChoices item = jp_co_ralnotra_android_model_ProductChoicesRealmProxy.createUsingJsonStream(realm, reader);
                        ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmGet$product_choice().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("annotation_text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$annotation_text(null);
                } else {
                    // The nested AnnotationText is parsed in place and then linked on the
                    // unmanaged object.
                    AnnotationText annotation_textObj = jp_co_ralnotra_android_model_AnnotationTextRealmProxy.createUsingJsonStream(realm, reader);
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$annotation_text(annotation_textObj);
                }
            } else if (name.equals("common_product_attributes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$common_product_attributes(null);
                } else {
                    // The nested ProductAttributes is parsed in place and then linked.
                    ProductAttributes common_product_attributesObj = jp_co_ralnotra_android_model_ProductAttributesRealmProxy.createUsingJsonStream(realm, reader);
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$common_product_attributes(common_product_attributesObj);
                }
            } else if (name.equals("app_menu_banners")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$app_menu_banners(null);
                } else {
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$app_menu_banners(new RealmList<AppMenuBanner>());
                    // app_menu_banners: fresh list, then one AppMenuBanner per element.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Parsed by AppMenuBanner's proxy class from the shared reader.
                        AppMenuBanner item = jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.createUsingJsonStream(realm, reader);
                        ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmGet$app_menu_banners().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mds_store_menu_banners")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$mds_store_menu_banners(null);
                } else {
                    ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmSet$mds_store_menu_banners(new RealmList<MdsStoreMenuBanner>());
                    // mds_store_menu_banners: fresh list, filled as the array is read.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is parsed by MdsStoreMenuBanner's proxy class in the mds
                        // package.
                        MdsStoreMenuBanner item = jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.createUsingJsonStream(realm, reader);
                        ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) obj).realmGet$mds_store_menu_banners().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped whole, nested objects or arrays included, so extra
                // fields in the input are ignored.
                reader.skipValue();
            }
        }
        // endObject checks that the whole object was consumed and leaves the reader just past it.
        reader.endObject();
        // copyToRealm copies the unmanaged graph, nested objects included, and returns the managed
        // MenuHeader; obj itself is not used afterwards.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy: the thread-local context is filled, the constructor
     * consumes it through realm$injectObjectContext, and the context is then cleared.
     */
    static jp_co_ralnotra_android_model_MenuHeaderRealmProxy newProxyFromRow(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Defaults are refused and nothing is excluded: MenuHeader's initializers still run, but
        // none of their values reach the row, so the stored data stays intact.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MenuHeader.class), false, Collections.<String>emptyList());
        // Construction reads the context filled just above; the order of these two steps cannot be
        // swapped.
        jp_co_ralnotra_android_model_MenuHeaderRealmProxy obj = new jp_co_ralnotra_android_model_MenuHeaderRealmProxy();
        // Clearing keeps a later construction on this thread from picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed MenuHeader for object. A live proxy already in this Realm file is returned
     * unchanged, one copied earlier in this pass comes from cache, and anything else is copied by
     * copy; a managed object from another thread is refused.
     */
    public static MenuHeader copyOrUpdate(Realm realm, MenuHeaderColumnInfo columnInfo, MenuHeader object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen and unmanaged objects skip this block and are always copied; only live proxies
        // are checked for thread and file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Objects are confined to their Realm's thread, so an object from a Realm on another
            // thread is refused with IllegalArgumentException.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object already lives in this Realm and is returned as it
            // is; an object from another file on the same thread falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to copies made earlier in this call tree; a hit returns that
        // copy, so shared references stay shared.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MenuHeader) cachedRealmObject;
        }

        // Everything else is copied, recursively, by copy.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates the row with its scalar fields through one OsObjectBuilder, wraps it in a proxy,
     * registers it in cache, and only then resolves links. Registering first matters: a linked
     * object that points back to this MenuHeader finds the copy in cache instead of recursing
     * without end.
     */
    public static MenuHeader copy(Realm realm, MenuHeaderColumnInfo columnInfo, MenuHeader newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Guards against copying the same source twice when copy is called directly rather than
        // through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MenuHeader) cachedRealmObject;
        }

        // The source is read through the accessor interface, so it may be an unmanaged MenuHeader
        // or a proxy from another Realm.
        jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface realmObjectSource = (jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) newObject;
        Table table = realm.getTable(MenuHeader.class);
        // The caller's import flags travel with the builder and apply when the object is created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.versionColumn, realmObjectSource.realmGet$version());
        builder.addDate(columnInfo.update_dateColumn, realmObjectSource.realmGet$update_date());
        // The builder holds these values until createNewObject runs, so the row appears with its
        // scalars already set.
        builder.addDate(columnInfo.update_atColumn, realmObjectSource.realmGet$update_at());

        // Create the managed object
        Row row = builder.createNewObject();
        // The proxy is built on the new row with defaults refused, so MenuHeader's initializers
        // cannot overwrite the values the builder just stored.
        jp_co_ralnotra_android_model_MenuHeaderRealmProxy realmObjectCopy = newProxyFromRow(realm, row);
        // Registered before any link is copied, so back-references resolve to this copy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        ModifiedDatetime modified_datetimeObj = realmObjectSource.realmGet$modified_datetime();
        // A null source link becomes a null link on the copy.
        if (modified_datetimeObj == null) {
            realmObjectCopy.realmSet$modified_datetime(null);
        } else {
            // The target may already have been copied in this pass, either directly or along
            // another path in the graph.
            ModifiedDatetime cachemodified_datetime = (ModifiedDatetime) cache.get(modified_datetimeObj);
            if (cachemodified_datetime != null) {
                realmObjectCopy.realmSet$modified_datetime(cachemodified_datetime);
            } else {
                // Recursive copy through ModifiedDatetime's proxy with the same update flag, cache
                // and import flags; its column info comes from the schema, since only MenuHeader's
                // is passed in.
                realmObjectCopy.realmSet$modified_datetime(jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.ModifiedDatetimeColumnInfo) realm.getSchema().getColumnInfo(ModifiedDatetime.class), modified_datetimeObj, update, cache, flags));
            }
        }

        // A source list can be null when the source is unmanaged; the copy then keeps its empty
        // list.
        RealmList<AllergenM> allergen_mList = realmObjectSource.realmGet$allergen_m();
        if (allergen_mList != null) {
            // Obtained through the copy's getter, so realmObjectCopy's cached wrapper is filled in
            // place.
            RealmList<AllergenM> allergen_mRealmList = realmObjectCopy.realmGet$allergen_m();
            // Emptied before refilling; for a row just created it holds nothing anyway.
            allergen_mRealmList.clear();
            // Copied in source order; an item listed twice is copied once and added twice, since
            // the second lookup hits cache.
            for (int i = 0; i < allergen_mList.size(); i++) {
                AllergenM allergen_mItem = allergen_mList.get(i);
                // A hit reuses the copy made earlier in this call tree.
                AllergenM cacheallergen_m = (AllergenM) cache.get(allergen_mItem);
                if (cacheallergen_m != null) {
                    allergen_mRealmList.add(cacheallergen_m);
                } else {
                    // A miss copies the AllergenM through its class's copyOrUpdate, which also
                    // records it in cache for later hits.
                    allergen_mRealmList.add(jp_co_ralnotra_android_model_AllergenMRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_AllergenMRealmProxy.AllergenMColumnInfo) realm.getSchema().getColumnInfo(AllergenM.class), allergen_mItem, update, cache, flags));
                }
            }
        }

        // nutrient_m is copied item by item, reusing cache hits and recursing through NutrientM's
        // copyOrUpdate for misses.
        RealmList<NutrientM> nutrient_mList = realmObjectSource.realmGet$nutrient_m();
        if (nutrient_mList != null) {
            RealmList<NutrientM> nutrient_mRealmList = realmObjectCopy.realmGet$nutrient_m();
            nutrient_mRealmList.clear();
            for (int i = 0; i < nutrient_mList.size(); i++) {
                NutrientM nutrient_mItem = nutrient_mList.get(i);
                NutrientM cachenutrient_m = (NutrientM) cache.get(nutrient_mItem);
                if (cachenutrient_m != null) {
                    nutrient_mRealmList.add(cachenutrient_m);
                } else {
                    // Each NutrientM copy is added at the position its source held.
                    nutrient_mRealmList.add(jp_co_ralnotra_android_model_NutrientMRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_NutrientMRealmProxy.NutrientMColumnInfo) realm.getSchema().getColumnInfo(NutrientM.class), nutrient_mItem, update, cache, flags));
                }
            }
        }

        // product_category_m: same per-item copy with cache reuse.
        RealmList<ProductCategoryM> product_category_mList = realmObjectSource.realmGet$product_category_m();
        if (product_category_mList != null) {
            RealmList<ProductCategoryM> product_category_mRealmList = realmObjectCopy.realmGet$product_category_m();
            product_category_mRealmList.clear();
            for (int i = 0; i < product_category_mList.size(); i++) {
                ProductCategoryM product_category_mItem = product_category_mList.get(i);
                ProductCategoryM cacheproductCategoryM = (ProductCategoryM) cache.get(product_category_mItem);
                if (cacheproductCategoryM != null) {
                    product_category_mRealmList.add(cacheproductCategoryM);
                } else {
                    // Misses go through ProductCategoryM's copyOrUpdate with the shared cache.
                    product_category_mRealmList.add(jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.ProductCategoryMColumnInfo) realm.getSchema().getColumnInfo(ProductCategoryM.class), product_category_mItem, update, cache, flags));
                }
            }
        }

        // product_group_info: same per-item copy; a null source list leaves the copy empty.
        RealmList<ProductGroupInfo> product_group_infoList = realmObjectSource.realmGet$product_group_info();
        if (product_group_infoList != null) {
            RealmList<ProductGroupInfo> product_group_infoRealmList = realmObjectCopy.realmGet$product_group_info();
            product_group_infoRealmList.clear();
            for (int i = 0; i < product_group_infoList.size(); i++) {
                ProductGroupInfo product_group_infoItem = product_group_infoList.get(i);
                ProductGroupInfo cacheproductGroupInfo = (ProductGroupInfo) cache.get(product_group_infoItem);
                if (cacheproductGroupInfo != null) {
                    product_group_infoRealmList.add(cacheproductGroupInfo);
                } else {
                    // Misses are copied by ProductGroupInfo's own proxy class.
                    product_group_infoRealmList.add(jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.ProductGroupInfoColumnInfo) realm.getSchema().getColumnInfo(ProductGroupInfo.class), product_group_infoItem, update, cache, flags));
                }
            }
        }

        // product_menu: copied in order, with shared items reused from cache.
        RealmList<ProductMenu> product_menuList = realmObjectSource.realmGet$product_menu();
        if (product_menuList != null) {
            RealmList<ProductMenu> product_menuRealmList = realmObjectCopy.realmGet$product_menu();
            product_menuRealmList.clear();
            for (int i = 0; i < product_menuList.size(); i++) {
                ProductMenu product_menuItem = product_menuList.get(i);
                ProductMenu cacheproductMenu = (ProductMenu) cache.get(product_menuItem);
                if (cacheproductMenu != null) {
                    product_menuRealmList.add(cacheproductMenu);
                } else {
                    // Misses go through ProductMenu's copyOrUpdate.
                    product_menuRealmList.add(jp_co_ralnotra_android_model_ProductMenuRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductMenuRealmProxy.ProductMenuColumnInfo) realm.getSchema().getColumnInfo(ProductMenu.class), product_menuItem, update, cache, flags));
                }
            }
        }

        // product_collections: same per-item copy.
        RealmList<ProductCollections> product_collectionsList = realmObjectSource.realmGet$product_collections();
        if (product_collectionsList != null) {
            RealmList<ProductCollections> product_collectionsRealmList = realmObjectCopy.realmGet$product_collections();
            product_collectionsRealmList.clear();
            for (int i = 0; i < product_collectionsList.size(); i++) {
                ProductCollections product_collectionsItem = product_collectionsList.get(i);
                ProductCollections cacheproductCollections = (ProductCollections) cache.get(product_collectionsItem);
                if (cacheproductCollections != null) {
                    product_collectionsRealmList.add(cacheproductCollections);
                } else {
                    // Misses are copied with the same update flag and import flags.
                    product_collectionsRealmList.add(jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.ProductCollectionsColumnInfo) realm.getSchema().getColumnInfo(ProductCollections.class), product_collectionsItem, update, cache, flags));
                }
            }
        }

        // product_choice: same per-item copy with cache reuse.
        RealmList<ProductChoices> product_choiceList = realmObjectSource.realmGet$product_choice();
        if (product_choiceList != null) {
            RealmList<ProductChoices> product_choiceRealmList = realmObjectCopy.realmGet$product_choice();
            product_choiceRealmList.clear();
            for (int i = 0; i < product_choiceList.size(); i++) {
                ProductChoices product_choiceItem = product_choiceList.get(i);
                ProductChoices cacheproductChoices = (ProductChoices) cache.get(product_choiceItem);
                if (cacheproductChoices != null) {
                    product_choiceRealmList.add(cacheproductChoices);
                } else {
                    // Misses go through ProductChoices' copyOrUpdate.
                    product_choiceRealmList.add(jp_co_ralnotra_android_model_ProductChoicesRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductChoicesRealmProxy.ProductChoicesColumnInfo) realm.getSchema().getColumnInfo(ProductChoices.class), product_choiceItem, update, cache, flags));
                }
            }
        }

        // annotation_text: null writes a null link; otherwise the cached copy or a fresh recursive
        // copy is linked.
        AnnotationText annotation_textObj = realmObjectSource.realmGet$annotation_text();
        if (annotation_textObj == null) {
            realmObjectCopy.realmSet$annotation_text(null);
        } else {
            // A cache hit avoids copying an AnnotationText that several objects share.
            AnnotationText cacheannotation_text = (AnnotationText) cache.get(annotation_textObj);
            if (cacheannotation_text != null) {
                realmObjectCopy.realmSet$annotation_text(cacheannotation_text);
            } else {
                // The copyOrUpdate result is managed, so the ordinary setter path accepts it.
                realmObjectCopy.realmSet$annotation_text(jp_co_ralnotra_android_model_AnnotationTextRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_AnnotationTextRealmProxy.AnnotationTextColumnInfo) realm.getSchema().getColumnInfo(AnnotationText.class), annotation_textObj, update, cache, flags));
            }
        }

        // common_product_attributes follows the same null, cache-hit or recursive-copy choice.
        ProductAttributes common_product_attributesObj = realmObjectSource.realmGet$common_product_attributes();
        if (common_product_attributesObj == null) {
            realmObjectCopy.realmSet$common_product_attributes(null);
        } else {
            ProductAttributes cachecommon_product_attributes = (ProductAttributes) cache.get(common_product_attributesObj);
            if (cachecommon_product_attributes != null) {
                realmObjectCopy.realmSet$common_product_attributes(cachecommon_product_attributes);
            } else {
                // Recursive copy through ProductAttributes' proxy class.
                realmObjectCopy.realmSet$common_product_attributes(jp_co_ralnotra_android_model_ProductAttributesRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ProductAttributesRealmProxy.ProductAttributesColumnInfo) realm.getSchema().getColumnInfo(ProductAttributes.class), common_product_attributesObj, update, cache, flags));
            }
        }

        // app_menu_banners: copied item by item in source order.
        RealmList<AppMenuBanner> app_menu_bannersList = realmObjectSource.realmGet$app_menu_banners();
        if (app_menu_bannersList != null) {
            RealmList<AppMenuBanner> app_menu_bannersRealmList = realmObjectCopy.realmGet$app_menu_banners();
            app_menu_bannersRealmList.clear();
            for (int i = 0; i < app_menu_bannersList.size(); i++) {
                AppMenuBanner app_menu_bannersItem = app_menu_bannersList.get(i);
                AppMenuBanner cachemAppMenuBanner = (AppMenuBanner) cache.get(app_menu_bannersItem);
                if (cachemAppMenuBanner != null) {
                    app_menu_bannersRealmList.add(cachemAppMenuBanner);
                } else {
                    // Misses go through AppMenuBanner's copyOrUpdate.
                    app_menu_bannersRealmList.add(jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.AppMenuBannerColumnInfo) realm.getSchema().getColumnInfo(AppMenuBanner.class), app_menu_bannersItem, update, cache, flags));
                }
            }
        }

        // mds_store_menu_banners: copied item by item in source order.
        RealmList<MdsStoreMenuBanner> mds_store_menu_bannersList = realmObjectSource.realmGet$mds_store_menu_banners();
        if (mds_store_menu_bannersList != null) {
            RealmList<MdsStoreMenuBanner> mds_store_menu_bannersRealmList = realmObjectCopy.realmGet$mds_store_menu_banners();
            mds_store_menu_bannersRealmList.clear();
            for (int i = 0; i < mds_store_menu_bannersList.size(); i++) {
                MdsStoreMenuBanner mds_store_menu_bannersItem = mds_store_menu_bannersList.get(i);
                MdsStoreMenuBanner cachemMdsStoreMenuBanner = (MdsStoreMenuBanner) cache.get(mds_store_menu_bannersItem);
                if (cachemMdsStoreMenuBanner != null) {
                    mds_store_menu_bannersRealmList.add(cachemMdsStoreMenuBanner);
                } else {
                    // Misses go through MdsStoreMenuBanner's copyOrUpdate in the mds package.
                    mds_store_menu_bannersRealmList.add(jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.MdsStoreMenuBannerColumnInfo) realm.getSchema().getColumnInfo(MdsStoreMenuBanner.class), mds_store_menu_bannersItem, update, cache, flags));
                }
            }
        }

        // Returns the managed copy; the source object is not modified.
        return realmObjectCopy;
    }

    /**
     * Writes object into a new row through low-level table calls and returns its object key
     * without building a proxy. Null scalars and null links are skipped, leaving the fresh row's
     * null defaults, and each linked object is inserted through its own proxy class unless cache
     * already holds its key.
     */
    public static long insert(Realm realm, MenuHeader object, Map<RealmModel, Long> cache) {
        // A live proxy already stored in this Realm file is not written again: its existing key is
        // returned and cache is left unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(MenuHeader.class);
        // The native pointer is fetched once and reused by every nativeSet call below.
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the Realm's schema, not from a parameter.
        MenuHeaderColumnInfo columnInfo = (MenuHeaderColumnInfo) realm.getSchema().getColumnInfo(MenuHeader.class);
        // Always a new row; the schema declares no primary key, so there is no existing row to
        // look up.
        long rowIndex = OsObject.createRow(table);
        // Cached before links are written, so a linked object that points back here reuses this
        // row instead of inserting another.
        cache.put(object, rowIndex);
        String realmGet$version = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$version();
        // Skipping null leaves the column in its initial null state.
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionColumn, rowIndex, realmGet$version, false);
        }
        java.util.Date realmGet$update_date = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$update_date();
        if (realmGet$update_date != null) {
            // getTime gives milliseconds since the epoch, the value handed to nativeSetTimestamp.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.update_dateColumn, rowIndex, realmGet$update_date.getTime(), false);
        }
        java.util.Date realmGet$update_at = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$update_at();
        if (realmGet$update_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.update_atColumn, rowIndex, realmGet$update_at.getTime(), false);
        }

        // Single links are inserted depth-first: the target's key must exist before it can be
        // stored here.
        ModifiedDatetime modified_datetimeObj = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$modified_datetime();
        if (modified_datetimeObj != null) {
            // A key in cache means the target was inserted earlier in this call tree.
            Long cache_modified_datetime = cache.get(modified_datetimeObj);
            if (cache_modified_datetime == null) {
                // Otherwise the ModifiedDatetime is inserted now, which also records it in cache.
                cache_modified_datetime = jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.insert(realm, modified_datetimeObj, cache);
            }
            // The final false marks an ordinary write, not a default-value write.
            Table.nativeSetLink(tableNativePtr, columnInfo.modified_datetimeColumn, rowIndex, cache_modified_datetime, false);
        }

        // A null source list is skipped, leaving the list column empty.
        RealmList<AllergenM> allergen_mList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$allergen_m();
        if (allergen_mList != null) {
            // The list on the new row starts empty, so items are simply appended in source order.
            OsList allergen_mOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.allergen_mColumn);
            for (AllergenM allergen_mItem : allergen_mList) {
                // Per item, cache decides between reusing a key and inserting the AllergenM; an
                // item listed twice is inserted once and linked twice.
                Long cacheItemIndexallergen_m = cache.get(allergen_mItem);
                if (cacheItemIndexallergen_m == null) {
                    cacheItemIndexallergen_m = jp_co_ralnotra_android_model_AllergenMRealmProxy.insert(realm, allergen_mItem, cache);
                }
                // Appends the target's key, whether reused or just created.
                allergen_mOsList.addRow(cacheItemIndexallergen_m);
            }
        }

        // nutrient_m is inserted the same way: each item reused from cache or inserted, then
        // appended.
        RealmList<NutrientM> nutrient_mList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$nutrient_m();
        if (nutrient_mList != null) {
            OsList nutrient_mOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nutrient_mColumn);
            for (NutrientM nutrient_mItem : nutrient_mList) {
                Long cacheItemIndexnutrient_m = cache.get(nutrient_mItem);
                if (cacheItemIndexnutrient_m == null) {
                    cacheItemIndexnutrient_m = jp_co_ralnotra_android_model_NutrientMRealmProxy.insert(realm, nutrient_mItem, cache);
                }
                nutrient_mOsList.addRow(cacheItemIndexnutrient_m);
            }
        }

        // product_category_m: same append-with-cache handling.
        RealmList<ProductCategoryM> product_category_mList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$product_category_m();
        if (product_category_mList != null) {
            OsList product_category_mOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_category_mColumn);
            for (ProductCategoryM product_category_mItem : product_category_mList) {
                Long cacheItemIndexproductCategoryM = cache.get(product_category_mItem);
                if (cacheItemIndexproductCategoryM == null) {
                    cacheItemIndexproductCategoryM = jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.insert(realm, product_category_mItem, cache);
                }
                product_category_mOsList.addRow(cacheItemIndexproductCategoryM);
            }
        }

        // product_group_info: same append-with-cache handling.
        RealmList<ProductGroupInfo> product_group_infoList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$product_group_info();
        if (product_group_infoList != null) {
            OsList product_group_infoOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_group_infoColumn);
            for (ProductGroupInfo product_group_infoItem : product_group_infoList) {
                Long cacheItemIndexproductGroupInfo = cache.get(product_group_infoItem);
                if (cacheItemIndexproductGroupInfo == null) {
                    cacheItemIndexproductGroupInfo = jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.insert(realm, product_group_infoItem, cache);
                }
                product_group_infoOsList.addRow(cacheItemIndexproductGroupInfo);
            }
        }

        // product_menu: same append-with-cache handling.
        RealmList<ProductMenu> product_menuList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$product_menu();
        if (product_menuList != null) {
            OsList product_menuOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_menuColumn);
            for (ProductMenu product_menuItem : product_menuList) {
                Long cacheItemIndexproductMenu = cache.get(product_menuItem);
                if (cacheItemIndexproductMenu == null) {
                    cacheItemIndexproductMenu = jp_co_ralnotra_android_model_ProductMenuRealmProxy.insert(realm, product_menuItem, cache);
                }
                product_menuOsList.addRow(cacheItemIndexproductMenu);
            }
        }

        // product_collections: same append-with-cache handling.
        RealmList<ProductCollections> product_collectionsList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$product_collections();
        if (product_collectionsList != null) {
            OsList product_collectionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_collectionsColumn);
            for (ProductCollections product_collectionsItem : product_collectionsList) {
                Long cacheItemIndexproductCollections = cache.get(product_collectionsItem);
                if (cacheItemIndexproductCollections == null) {
                    cacheItemIndexproductCollections = jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.insert(realm, product_collectionsItem, cache);
                }
                product_collectionsOsList.addRow(cacheItemIndexproductCollections);
            }
        }

        // product_choice: same append-with-cache handling.
        RealmList<ProductChoices> product_choiceList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$product_choice();
        if (product_choiceList != null) {
            OsList product_choiceOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_choiceColumn);
            for (ProductChoices product_choiceItem : product_choiceList) {
                Long cacheItemIndexproductChoices = cache.get(product_choiceItem);
                if (cacheItemIndexproductChoices == null) {
                    cacheItemIndexproductChoices = jp_co_ralnotra_android_model_ProductChoicesRealmProxy.insert(realm, product_choiceItem, cache);
                }
                product_choiceOsList.addRow(cacheItemIndexproductChoices);
            }
        }

        // annotation_text: linked only when present; the target is inserted first if cache lacks
        // it.
        AnnotationText annotation_textObj = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$annotation_text();
        if (annotation_textObj != null) {
            Long cache_annotation_text = cache.get(annotation_textObj);
            if (cache_annotation_text == null) {
                cache_annotation_text = jp_co_ralnotra_android_model_AnnotationTextRealmProxy.insert(realm, annotation_textObj, cache);
            }
            // Ordinary link write with the target's key.
            Table.nativeSetLink(tableNativePtr, columnInfo.annotation_textColumn, rowIndex, cache_annotation_text, false);
        }

        // common_product_attributes: same conditional link as annotation_text.
        ProductAttributes common_product_attributesObj = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$common_product_attributes();
        if (common_product_attributesObj != null) {
            Long cache_common_product_attributes = cache.get(common_product_attributesObj);
            if (cache_common_product_attributes == null) {
                cache_common_product_attributes = jp_co_ralnotra_android_model_ProductAttributesRealmProxy.insert(realm, common_product_attributesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.common_product_attributesColumn, rowIndex, cache_common_product_attributes, false);
        }

        // app_menu_banners: items are appended in source order, each inserted only on a cache
        // miss.
        RealmList<AppMenuBanner> app_menu_bannersList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$app_menu_banners();
        if (app_menu_bannersList != null) {
            OsList app_menu_bannersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.app_menu_bannersColumn);
            for (AppMenuBanner app_menu_bannersItem : app_menu_bannersList) {
                Long cacheItemIndexmAppMenuBanner = cache.get(app_menu_bannersItem);
                if (cacheItemIndexmAppMenuBanner == null) {
                    cacheItemIndexmAppMenuBanner = jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.insert(realm, app_menu_bannersItem, cache);
                }
                app_menu_bannersOsList.addRow(cacheItemIndexmAppMenuBanner);
            }
        }

        // mds_store_menu_banners: same append-with-cache handling, through the mds package's proxy
        // class.
        RealmList<MdsStoreMenuBanner> mds_store_menu_bannersList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$mds_store_menu_banners();
        if (mds_store_menu_bannersList != null) {
            OsList mds_store_menu_bannersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mds_store_menu_bannersColumn);
            for (MdsStoreMenuBanner mds_store_menu_bannersItem : mds_store_menu_bannersList) {
                Long cacheItemIndexmMdsStoreMenuBanner = cache.get(mds_store_menu_bannersItem);
                if (cacheItemIndexmMdsStoreMenuBanner == null) {
                    cacheItemIndexmMdsStoreMenuBanner = jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.insert(realm, mds_store_menu_bannersItem, cache);
                }
                mds_store_menu_bannersOsList.addRow(cacheItemIndexmMdsStoreMenuBanner);
            }
        }

        // The new row's key, which callers store in their own link columns.
        return rowIndex;
    }

    /**
     * Bulk form of insert: table, native pointer and column info are fetched once, then each
     * MenuHeader is written as in the single-object insert. Objects already in cache are skipped,
     * and live proxies of this file only have their existing key recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MenuHeader.class);
        long tableNativePtr = table.getNativePtr();
        MenuHeaderColumnInfo columnInfo = (MenuHeaderColumnInfo) realm.getSchema().getColumnInfo(MenuHeader.class);
        // Reassigned on each pass; the cast below throws ClassCastException if the iterator yields
        // another model type.
        MenuHeader object = null;
        while (objects.hasNext()) {
            object = (MenuHeader) objects.next();
            // A MenuHeader reached earlier, in this loop or as a link of an earlier object, is not
            // inserted again.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Managed objects are recorded so later links to them resolve to their current
                // key.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // A new row for each remaining object, cached before its links are written.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            // Scalars follow the single-object rules: null values are skipped.
            String realmGet$version = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$version();
            if (realmGet$version != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.versionColumn, rowIndex, realmGet$version, false);
            }
            java.util.Date realmGet$update_date = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$update_date();
            if (realmGet$update_date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.update_dateColumn, rowIndex, realmGet$update_date.getTime(), false);
            }
            java.util.Date realmGet$update_at = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$update_at();
            if (realmGet$update_at != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.update_atColumn, rowIndex, realmGet$update_at.getTime(), false);
            }

            // Single links reuse cached keys or insert the target first.
            ModifiedDatetime modified_datetimeObj = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$modified_datetime();
            if (modified_datetimeObj != null) {
                Long cache_modified_datetime = cache.get(modified_datetimeObj);
                if (cache_modified_datetime == null) {
                    cache_modified_datetime = jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.insert(realm, modified_datetimeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.modified_datetimeColumn, rowIndex, cache_modified_datetime, false);
            }

            // Lists on the new row start empty and are filled by appending.
            RealmList<AllergenM> allergen_mList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$allergen_m();
            if (allergen_mList != null) {
                OsList allergen_mOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.allergen_mColumn);
                for (AllergenM allergen_mItem : allergen_mList) {
                    Long cacheItemIndexallergen_m = cache.get(allergen_mItem);
                    if (cacheItemIndexallergen_m == null) {
                        cacheItemIndexallergen_m = jp_co_ralnotra_android_model_AllergenMRealmProxy.insert(realm, allergen_mItem, cache);
                    }
                    allergen_mOsList.addRow(cacheItemIndexallergen_m);
                }
            }

            RealmList<NutrientM> nutrient_mList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$nutrient_m();
            if (nutrient_mList != null) {
                OsList nutrient_mOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nutrient_mColumn);
                for (NutrientM nutrient_mItem : nutrient_mList) {
                    Long cacheItemIndexnutrient_m = cache.get(nutrient_mItem);
                    if (cacheItemIndexnutrient_m == null) {
                        cacheItemIndexnutrient_m = jp_co_ralnotra_android_model_NutrientMRealmProxy.insert(realm, nutrient_mItem, cache);
                    }
                    nutrient_mOsList.addRow(cacheItemIndexnutrient_m);
                }
            }

            // product_category_m and the lists after it repeat the same append pattern for this
            // object.
            RealmList<ProductCategoryM> product_category_mList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$product_category_m();
            if (product_category_mList != null) {
                OsList product_category_mOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_category_mColumn);
                for (ProductCategoryM product_category_mItem : product_category_mList) {
                    Long cacheItemIndexproductCategoryM = cache.get(product_category_mItem);
                    if (cacheItemIndexproductCategoryM == null) {
                        cacheItemIndexproductCategoryM = jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.insert(realm, product_category_mItem, cache);
                    }
                    product_category_mOsList.addRow(cacheItemIndexproductCategoryM);
                }
            }

            RealmList<ProductGroupInfo> product_group_infoList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$product_group_info();
            if (product_group_infoList != null) {
                OsList product_group_infoOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_group_infoColumn);
                for (ProductGroupInfo product_group_infoItem : product_group_infoList) {
                    Long cacheItemIndexproductGroupInfo = cache.get(product_group_infoItem);
                    if (cacheItemIndexproductGroupInfo == null) {
                        cacheItemIndexproductGroupInfo = jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.insert(realm, product_group_infoItem, cache);
                    }
                    product_group_infoOsList.addRow(cacheItemIndexproductGroupInfo);
                }
            }

            RealmList<ProductMenu> product_menuList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$product_menu();
            if (product_menuList != null) {
                OsList product_menuOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_menuColumn);
                for (ProductMenu product_menuItem : product_menuList) {
                    Long cacheItemIndexproductMenu = cache.get(product_menuItem);
                    if (cacheItemIndexproductMenu == null) {
                        cacheItemIndexproductMenu = jp_co_ralnotra_android_model_ProductMenuRealmProxy.insert(realm, product_menuItem, cache);
                    }
                    product_menuOsList.addRow(cacheItemIndexproductMenu);
                }
            }

            RealmList<ProductCollections> product_collectionsList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$product_collections();
            if (product_collectionsList != null) {
                OsList product_collectionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_collectionsColumn);
                for (ProductCollections product_collectionsItem : product_collectionsList) {
                    Long cacheItemIndexproductCollections = cache.get(product_collectionsItem);
                    if (cacheItemIndexproductCollections == null) {
                        cacheItemIndexproductCollections = jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.insert(realm, product_collectionsItem, cache);
                    }
                    product_collectionsOsList.addRow(cacheItemIndexproductCollections);
                }
            }

            RealmList<ProductChoices> product_choiceList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$product_choice();
            if (product_choiceList != null) {
                OsList product_choiceOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_choiceColumn);
                for (ProductChoices product_choiceItem : product_choiceList) {
                    Long cacheItemIndexproductChoices = cache.get(product_choiceItem);
                    if (cacheItemIndexproductChoices == null) {
                        cacheItemIndexproductChoices = jp_co_ralnotra_android_model_ProductChoicesRealmProxy.insert(realm, product_choiceItem, cache);
                    }
                    product_choiceOsList.addRow(cacheItemIndexproductChoices);
                }
            }

            // Single links follow the same pattern, skipped when null.
            AnnotationText annotation_textObj = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$annotation_text();
            if (annotation_textObj != null) {
                Long cache_annotation_text = cache.get(annotation_textObj);
                if (cache_annotation_text == null) {
                    cache_annotation_text = jp_co_ralnotra_android_model_AnnotationTextRealmProxy.insert(realm, annotation_textObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.annotation_textColumn, rowIndex, cache_annotation_text, false);
            }

            ProductAttributes common_product_attributesObj = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$common_product_attributes();
            if (common_product_attributesObj != null) {
                Long cache_common_product_attributes = cache.get(common_product_attributesObj);
                if (cache_common_product_attributes == null) {
                    cache_common_product_attributes = jp_co_ralnotra_android_model_ProductAttributesRealmProxy.insert(realm, common_product_attributesObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.common_product_attributesColumn, rowIndex, cache_common_product_attributes, false);
            }

            // app_menu_banners and mds_store_menu_banners close the per-object pass before the
            // loop moves on.
            RealmList<AppMenuBanner> app_menu_bannersList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$app_menu_banners();
            if (app_menu_bannersList != null) {
                OsList app_menu_bannersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.app_menu_bannersColumn);
                for (AppMenuBanner app_menu_bannersItem : app_menu_bannersList) {
                    Long cacheItemIndexmAppMenuBanner = cache.get(app_menu_bannersItem);
                    if (cacheItemIndexmAppMenuBanner == null) {
                        cacheItemIndexmAppMenuBanner = jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.insert(realm, app_menu_bannersItem, cache);
                    }
                    app_menu_bannersOsList.addRow(cacheItemIndexmAppMenuBanner);
                }
            }

            RealmList<MdsStoreMenuBanner> mds_store_menu_bannersList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$mds_store_menu_banners();
            if (mds_store_menu_bannersList != null) {
                OsList mds_store_menu_bannersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mds_store_menu_bannersColumn);
                for (MdsStoreMenuBanner mds_store_menu_bannersItem : mds_store_menu_bannersList) {
                    Long cacheItemIndexmMdsStoreMenuBanner = cache.get(mds_store_menu_bannersItem);
                    if (cacheItemIndexmMdsStoreMenuBanner == null) {
                        cacheItemIndexmMdsStoreMenuBanner = jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.insert(realm, mds_store_menu_bannersItem, cache);
                    }
                    mds_store_menu_bannersOsList.addRow(cacheItemIndexmMdsStoreMenuBanner);
                }
            }

        }
    }

    /**
     * Like insert, except that null scalars and null links are written explicitly as null, each
     * list goes through a same-size check before being filled, and nested objects use their
     * classes' insertOrUpdate. A new row is still created on each call, since MenuHeader has no
     * primary key to match against.
     */
    public static long insertOrUpdate(Realm realm, MenuHeader object, Map<RealmModel, Long> cache) {
        // A live proxy of this file returns its existing key unchanged, as in insert.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(MenuHeader.class);
        long tableNativePtr = table.getNativePtr();
        MenuHeaderColumnInfo columnInfo = (MenuHeaderColumnInfo) realm.getSchema().getColumnInfo(MenuHeader.class);
        // A new row, cached before links so back-references reuse it.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$version = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$version();
        // Non-null strings are written; null takes the explicit branch below.
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionColumn, rowIndex, realmGet$version, false);
        } else {
            // Explicit null write where insert simply skips the column.
            Table.nativeSetNull(tableNativePtr, columnInfo.versionColumn, rowIndex, false);
        }
        java.util.Date realmGet$update_date = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$update_date();
        if (realmGet$update_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.update_dateColumn, rowIndex, realmGet$update_date.getTime(), false);
        } else {
            // The same explicit null for a missing update_date.
            Table.nativeSetNull(tableNativePtr, columnInfo.update_dateColumn, rowIndex, false);
        }
        java.util.Date realmGet$update_at = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$update_at();
        if (realmGet$update_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.update_atColumn, rowIndex, realmGet$update_at.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.update_atColumn, rowIndex, false);
        }

        // Nested objects go through insertOrUpdate, so they follow these rules too.
        ModifiedDatetime modified_datetimeObj = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$modified_datetime();
        if (modified_datetimeObj != null) {
            Long cache_modified_datetime = cache.get(modified_datetimeObj);
            if (cache_modified_datetime == null) {
                cache_modified_datetime = jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.insertOrUpdate(realm, modified_datetimeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.modified_datetimeColumn, rowIndex, cache_modified_datetime, false);
        } else {
            // Clears the link instead of leaving the column untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.modified_datetimeColumn, rowIndex);
        }

        // This list belongs to the row created above, so its size is 0. The in-place branch is
        // therefore taken only for an empty source list, where the loop does nothing; for 3 source
        // items the else branch appends 3 keys.
        OsList allergen_mOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.allergen_mColumn);
        RealmList<AllergenM> allergen_mList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$allergen_m();
        // A null source list fails the first test and ends in the else branch, which clears and
        // adds nothing.
        if (allergen_mList != null && allergen_mList.size() == allergen_mOsList.size()) {
            // Same length: overwrite each element in place instead of clearing the list.
            int objects = allergen_mList.size();
            for (int i = 0; i < objects; i++) {
                AllergenM allergen_mItem = allergen_mList.get(i);
                Long cacheItemIndexallergen_m = cache.get(allergen_mItem);
                if (cacheItemIndexallergen_m == null) {
                    cacheItemIndexallergen_m = jp_co_ralnotra_android_model_AllergenMRealmProxy.insertOrUpdate(realm, allergen_mItem, cache);
                }
                // setRow writes the key at position i and keeps the list's length.
                allergen_mOsList.setRow(i, cacheItemIndexallergen_m);
            }
        } else {
            // Reached for any size mismatch or a null source.
            allergen_mOsList.removeAll();
            // Items are appended only for a non-null source.
            if (allergen_mList != null) {
                for (AllergenM allergen_mItem : allergen_mList) {
                    Long cacheItemIndexallergen_m = cache.get(allergen_mItem);
                    if (cacheItemIndexallergen_m == null) {
                        cacheItemIndexallergen_m = jp_co_ralnotra_android_model_AllergenMRealmProxy.insertOrUpdate(realm, allergen_mItem, cache);
                    }
                    // Each appended key comes from cache or a fresh insertOrUpdate of the
                    // AllergenM.
                    allergen_mOsList.addRow(cacheItemIndexallergen_m);
                }
            }
        }

        // nutrient_m goes through the same size check and overwrite-or-rebuild choice.
        OsList nutrient_mOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nutrient_mColumn);
        RealmList<NutrientM> nutrient_mList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$nutrient_m();
        if (nutrient_mList != null && nutrient_mList.size() == nutrient_mOsList.size()) {
            // Same length: overwrite each element in place instead of clearing the list.
            int objects = nutrient_mList.size();
            for (int i = 0; i < objects; i++) {
                NutrientM nutrient_mItem = nutrient_mList.get(i);
                Long cacheItemIndexnutrient_m = cache.get(nutrient_mItem);
                if (cacheItemIndexnutrient_m == null) {
                    cacheItemIndexnutrient_m = jp_co_ralnotra_android_model_NutrientMRealmProxy.insertOrUpdate(realm, nutrient_mItem, cache);
                }
                nutrient_mOsList.setRow(i, cacheItemIndexnutrient_m);
            }
        } else {
            nutrient_mOsList.removeAll();
            if (nutrient_mList != null) {
                for (NutrientM nutrient_mItem : nutrient_mList) {
                    Long cacheItemIndexnutrient_m = cache.get(nutrient_mItem);
                    if (cacheItemIndexnutrient_m == null) {
                        cacheItemIndexnutrient_m = jp_co_ralnotra_android_model_NutrientMRealmProxy.insertOrUpdate(realm, nutrient_mItem, cache);
                    }
                    nutrient_mOsList.addRow(cacheItemIndexnutrient_m);
                }
            }
        }

        // product_category_m: same size check against the new row's empty list.
        OsList product_category_mOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_category_mColumn);
        RealmList<ProductCategoryM> product_category_mList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$product_category_m();
        if (product_category_mList != null && product_category_mList.size() == product_category_mOsList.size()) {
            // Same length: overwrite each element in place instead of clearing the list.
            int objects = product_category_mList.size();
            for (int i = 0; i < objects; i++) {
                ProductCategoryM product_category_mItem = product_category_mList.get(i);
                Long cacheItemIndexproductCategoryM = cache.get(product_category_mItem);
                if (cacheItemIndexproductCategoryM == null) {
                    cacheItemIndexproductCategoryM = jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.insertOrUpdate(realm, product_category_mItem, cache);
                }
                product_category_mOsList.setRow(i, cacheItemIndexproductCategoryM);
            }
        } else {
            product_category_mOsList.removeAll();
            if (product_category_mList != null) {
                for (ProductCategoryM product_category_mItem : product_category_mList) {
                    Long cacheItemIndexproductCategoryM = cache.get(product_category_mItem);
                    if (cacheItemIndexproductCategoryM == null) {
                        cacheItemIndexproductCategoryM = jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.insertOrUpdate(realm, product_category_mItem, cache);
                    }
                    product_category_mOsList.addRow(cacheItemIndexproductCategoryM);
                }
            }
        }

        // product_group_info: same size check and rebuild.
        OsList product_group_infoOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_group_infoColumn);
        RealmList<ProductGroupInfo> product_group_infoList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$product_group_info();
        if (product_group_infoList != null && product_group_infoList.size() == product_group_infoOsList.size()) {
            // Same length: overwrite each element in place instead of clearing the list.
            int objects = product_group_infoList.size();
            for (int i = 0; i < objects; i++) {
                ProductGroupInfo product_group_infoItem = product_group_infoList.get(i);
                Long cacheItemIndexproductGroupInfo = cache.get(product_group_infoItem);
                if (cacheItemIndexproductGroupInfo == null) {
                    cacheItemIndexproductGroupInfo = jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.insertOrUpdate(realm, product_group_infoItem, cache);
                }
                product_group_infoOsList.setRow(i, cacheItemIndexproductGroupInfo);
            }
        } else {
            product_group_infoOsList.removeAll();
            if (product_group_infoList != null) {
                for (ProductGroupInfo product_group_infoItem : product_group_infoList) {
                    Long cacheItemIndexproductGroupInfo = cache.get(product_group_infoItem);
                    if (cacheItemIndexproductGroupInfo == null) {
                        cacheItemIndexproductGroupInfo = jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.insertOrUpdate(realm, product_group_infoItem, cache);
                    }
                    product_group_infoOsList.addRow(cacheItemIndexproductGroupInfo);
                }
            }
        }

        // product_menu: same size check and rebuild.
        OsList product_menuOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_menuColumn);
        RealmList<ProductMenu> product_menuList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$product_menu();
        if (product_menuList != null && product_menuList.size() == product_menuOsList.size()) {
            // Same length: overwrite each element in place instead of clearing the list.
            int objects = product_menuList.size();
            for (int i = 0; i < objects; i++) {
                ProductMenu product_menuItem = product_menuList.get(i);
                Long cacheItemIndexproductMenu = cache.get(product_menuItem);
                if (cacheItemIndexproductMenu == null) {
                    cacheItemIndexproductMenu = jp_co_ralnotra_android_model_ProductMenuRealmProxy.insertOrUpdate(realm, product_menuItem, cache);
                }
                product_menuOsList.setRow(i, cacheItemIndexproductMenu);
            }
        } else {
            product_menuOsList.removeAll();
            if (product_menuList != null) {
                for (ProductMenu product_menuItem : product_menuList) {
                    Long cacheItemIndexproductMenu = cache.get(product_menuItem);
                    if (cacheItemIndexproductMenu == null) {
                        cacheItemIndexproductMenu = jp_co_ralnotra_android_model_ProductMenuRealmProxy.insertOrUpdate(realm, product_menuItem, cache);
                    }
                    product_menuOsList.addRow(cacheItemIndexproductMenu);
                }
            }
        }

        // product_collections: same size check and rebuild.
        OsList product_collectionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_collectionsColumn);
        RealmList<ProductCollections> product_collectionsList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$product_collections();
        if (product_collectionsList != null && product_collectionsList.size() == product_collectionsOsList.size()) {
            // Same length: overwrite each element in place instead of clearing the list.
            int objects = product_collectionsList.size();
            for (int i = 0; i < objects; i++) {
                ProductCollections product_collectionsItem = product_collectionsList.get(i);
                Long cacheItemIndexproductCollections = cache.get(product_collectionsItem);
                if (cacheItemIndexproductCollections == null) {
                    cacheItemIndexproductCollections = jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.insertOrUpdate(realm, product_collectionsItem, cache);
                }
                product_collectionsOsList.setRow(i, cacheItemIndexproductCollections);
            }
        } else {
            product_collectionsOsList.removeAll();
            if (product_collectionsList != null) {
                for (ProductCollections product_collectionsItem : product_collectionsList) {
                    Long cacheItemIndexproductCollections = cache.get(product_collectionsItem);
                    if (cacheItemIndexproductCollections == null) {
                        cacheItemIndexproductCollections = jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.insertOrUpdate(realm, product_collectionsItem, cache);
                    }
                    product_collectionsOsList.addRow(cacheItemIndexproductCollections);
                }
            }
        }

        // product_choice: same size check and rebuild.
        OsList product_choiceOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_choiceColumn);
        RealmList<ProductChoices> product_choiceList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$product_choice();
        if (product_choiceList != null && product_choiceList.size() == product_choiceOsList.size()) {
            // Same length: overwrite each element in place instead of clearing the list.
            int objects = product_choiceList.size();
            for (int i = 0; i < objects; i++) {
                ProductChoices product_choiceItem = product_choiceList.get(i);
                Long cacheItemIndexproductChoices = cache.get(product_choiceItem);
                if (cacheItemIndexproductChoices == null) {
                    cacheItemIndexproductChoices = jp_co_ralnotra_android_model_ProductChoicesRealmProxy.insertOrUpdate(realm, product_choiceItem, cache);
                }
                product_choiceOsList.setRow(i, cacheItemIndexproductChoices);
            }
        } else {
            product_choiceOsList.removeAll();
            if (product_choiceList != null) {
                for (ProductChoices product_choiceItem : product_choiceList) {
                    Long cacheItemIndexproductChoices = cache.get(product_choiceItem);
                    if (cacheItemIndexproductChoices == null) {
                        cacheItemIndexproductChoices = jp_co_ralnotra_android_model_ProductChoicesRealmProxy.insertOrUpdate(realm, product_choiceItem, cache);
                    }
                    product_choiceOsList.addRow(cacheItemIndexproductChoices);
                }
            }
        }

        // annotation_text is linked when present and explicitly cleared when null.
        AnnotationText annotation_textObj = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$annotation_text();
        if (annotation_textObj != null) {
            Long cache_annotation_text = cache.get(annotation_textObj);
            if (cache_annotation_text == null) {
                cache_annotation_text = jp_co_ralnotra_android_model_AnnotationTextRealmProxy.insertOrUpdate(realm, annotation_textObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.annotation_textColumn, rowIndex, cache_annotation_text, false);
        } else {
            // Explicit clear, unlike insert, which skips a null link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.annotation_textColumn, rowIndex);
        }

        // common_product_attributes: linked when present, cleared when null.
        ProductAttributes common_product_attributesObj = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$common_product_attributes();
        if (common_product_attributesObj != null) {
            Long cache_common_product_attributes = cache.get(common_product_attributesObj);
            if (cache_common_product_attributes == null) {
                cache_common_product_attributes = jp_co_ralnotra_android_model_ProductAttributesRealmProxy.insertOrUpdate(realm, common_product_attributesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.common_product_attributesColumn, rowIndex, cache_common_product_attributes, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.common_product_attributesColumn, rowIndex);
        }

        // app_menu_banners: same size check and rebuild.
        OsList app_menu_bannersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.app_menu_bannersColumn);
        RealmList<AppMenuBanner> app_menu_bannersList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$app_menu_banners();
        if (app_menu_bannersList != null && app_menu_bannersList.size() == app_menu_bannersOsList.size()) {
            // Same length: overwrite each element in place instead of clearing the list.
            int objects = app_menu_bannersList.size();
            for (int i = 0; i < objects; i++) {
                AppMenuBanner app_menu_bannersItem = app_menu_bannersList.get(i);
                Long cacheItemIndexmAppMenuBanner = cache.get(app_menu_bannersItem);
                if (cacheItemIndexmAppMenuBanner == null) {
                    cacheItemIndexmAppMenuBanner = jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.insertOrUpdate(realm, app_menu_bannersItem, cache);
                }
                app_menu_bannersOsList.setRow(i, cacheItemIndexmAppMenuBanner);
            }
        } else {
            app_menu_bannersOsList.removeAll();
            if (app_menu_bannersList != null) {
                for (AppMenuBanner app_menu_bannersItem : app_menu_bannersList) {
                    Long cacheItemIndexmAppMenuBanner = cache.get(app_menu_bannersItem);
                    if (cacheItemIndexmAppMenuBanner == null) {
                        cacheItemIndexmAppMenuBanner = jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.insertOrUpdate(realm, app_menu_bannersItem, cache);
                    }
                    app_menu_bannersOsList.addRow(cacheItemIndexmAppMenuBanner);
                }
            }
        }

        // mds_store_menu_banners: same size check and rebuild, through the mds package's proxy
        // class.
        OsList mds_store_menu_bannersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mds_store_menu_bannersColumn);
        RealmList<MdsStoreMenuBanner> mds_store_menu_bannersList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$mds_store_menu_banners();
        if (mds_store_menu_bannersList != null && mds_store_menu_bannersList.size() == mds_store_menu_bannersOsList.size()) {
            // Same length: overwrite each element in place instead of clearing the list.
            int objects = mds_store_menu_bannersList.size();
            for (int i = 0; i < objects; i++) {
                MdsStoreMenuBanner mds_store_menu_bannersItem = mds_store_menu_bannersList.get(i);
                Long cacheItemIndexmMdsStoreMenuBanner = cache.get(mds_store_menu_bannersItem);
                if (cacheItemIndexmMdsStoreMenuBanner == null) {
                    cacheItemIndexmMdsStoreMenuBanner = jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.insertOrUpdate(realm, mds_store_menu_bannersItem, cache);
                }
                mds_store_menu_bannersOsList.setRow(i, cacheItemIndexmMdsStoreMenuBanner);
            }
        } else {
            mds_store_menu_bannersOsList.removeAll();
            if (mds_store_menu_bannersList != null) {
                for (MdsStoreMenuBanner mds_store_menu_bannersItem : mds_store_menu_bannersList) {
                    Long cacheItemIndexmMdsStoreMenuBanner = cache.get(mds_store_menu_bannersItem);
                    if (cacheItemIndexmMdsStoreMenuBanner == null) {
                        cacheItemIndexmMdsStoreMenuBanner = jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.insertOrUpdate(realm, mds_store_menu_bannersItem, cache);
                    }
                    mds_store_menu_bannersOsList.addRow(cacheItemIndexmMdsStoreMenuBanner);
                }
            }
        }

        // Returns the key of the row this call created.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: shared table lookups, skips for objects already in cache, key
     * recording for live proxies of this file, and for each remaining object a new row written by
     * the explicit-null and size-check rules.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MenuHeader.class);
        long tableNativePtr = table.getNativePtr();
        MenuHeaderColumnInfo columnInfo = (MenuHeaderColumnInfo) realm.getSchema().getColumnInfo(MenuHeader.class);
        MenuHeader object = null;
        while (objects.hasNext()) {
            object = (MenuHeader) objects.next();
            // Already handled earlier in this pass, so not written a second time.
            if(cache.containsKey(object)) {
                continue;
            }
            // A live proxy of this file is recorded by its existing key and not rewritten.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // A new row per object, cached before any link is written.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$version = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$version();
            if (realmGet$version != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.versionColumn, rowIndex, realmGet$version, false);
            } else {
                // Null scalars are written as null explicitly.
                Table.nativeSetNull(tableNativePtr, columnInfo.versionColumn, rowIndex, false);
            }
            java.util.Date realmGet$update_date = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$update_date();
            if (realmGet$update_date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.update_dateColumn, rowIndex, realmGet$update_date.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.update_dateColumn, rowIndex, false);
            }
            java.util.Date realmGet$update_at = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$update_at();
            if (realmGet$update_at != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.update_atColumn, rowIndex, realmGet$update_at.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.update_atColumn, rowIndex, false);
            }

            ModifiedDatetime modified_datetimeObj = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$modified_datetime();
            if (modified_datetimeObj != null) {
                Long cache_modified_datetime = cache.get(modified_datetimeObj);
                if (cache_modified_datetime == null) {
                    cache_modified_datetime = jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.insertOrUpdate(realm, modified_datetimeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.modified_datetimeColumn, rowIndex, cache_modified_datetime, false);
            } else {
                // A null single link is cleared explicitly.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.modified_datetimeColumn, rowIndex);
            }

            // As in the single-object version, this list is empty on the fresh row, so only an
            // empty source takes the in-place branch.
            OsList allergen_mOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.allergen_mColumn);
            RealmList<AllergenM> allergen_mList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$allergen_m();
            // objectsCount is used here because objects already names the iterator.
            if (allergen_mList != null && allergen_mList.size() == allergen_mOsList.size()) {
                // Same length: overwrite each element in place instead of clearing the list.
                int objectsCount = allergen_mList.size();
                for (int i = 0; i < objectsCount; i++) {
                    AllergenM allergen_mItem = allergen_mList.get(i);
                    Long cacheItemIndexallergen_m = cache.get(allergen_mItem);
                    if (cacheItemIndexallergen_m == null) {
                        cacheItemIndexallergen_m = jp_co_ralnotra_android_model_AllergenMRealmProxy.insertOrUpdate(realm, allergen_mItem, cache);
                    }
                    allergen_mOsList.setRow(i, cacheItemIndexallergen_m);
                }
            } else {
                // Any other case clears, which changes nothing on a fresh row, then appends when
                // the source is non-null.
                allergen_mOsList.removeAll();
                if (allergen_mList != null) {
                    for (AllergenM allergen_mItem : allergen_mList) {
                        Long cacheItemIndexallergen_m = cache.get(allergen_mItem);
                        if (cacheItemIndexallergen_m == null) {
                            cacheItemIndexallergen_m = jp_co_ralnotra_android_model_AllergenMRealmProxy.insertOrUpdate(realm, allergen_mItem, cache);
                        }
                        allergen_mOsList.addRow(cacheItemIndexallergen_m);
                    }
                }
            }

            // nutrient_m: same per-object size check and rebuild.
            OsList nutrient_mOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nutrient_mColumn);
            RealmList<NutrientM> nutrient_mList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$nutrient_m();
            if (nutrient_mList != null && nutrient_mList.size() == nutrient_mOsList.size()) {
                // Same length: overwrite each element in place instead of clearing the list.
                int objectsCount = nutrient_mList.size();
                for (int i = 0; i < objectsCount; i++) {
                    NutrientM nutrient_mItem = nutrient_mList.get(i);
                    Long cacheItemIndexnutrient_m = cache.get(nutrient_mItem);
                    if (cacheItemIndexnutrient_m == null) {
                        cacheItemIndexnutrient_m = jp_co_ralnotra_android_model_NutrientMRealmProxy.insertOrUpdate(realm, nutrient_mItem, cache);
                    }
                    nutrient_mOsList.setRow(i, cacheItemIndexnutrient_m);
                }
            } else {
                nutrient_mOsList.removeAll();
                if (nutrient_mList != null) {
                    for (NutrientM nutrient_mItem : nutrient_mList) {
                        Long cacheItemIndexnutrient_m = cache.get(nutrient_mItem);
                        if (cacheItemIndexnutrient_m == null) {
                            cacheItemIndexnutrient_m = jp_co_ralnotra_android_model_NutrientMRealmProxy.insertOrUpdate(realm, nutrient_mItem, cache);
                        }
                        nutrient_mOsList.addRow(cacheItemIndexnutrient_m);
                    }
                }
            }

            // product_category_m: same size check and rebuild.
            OsList product_category_mOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_category_mColumn);
            RealmList<ProductCategoryM> product_category_mList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$product_category_m();
            if (product_category_mList != null && product_category_mList.size() == product_category_mOsList.size()) {
                // Same length: overwrite each element in place instead of clearing the list.
                int objectsCount = product_category_mList.size();
                for (int i = 0; i < objectsCount; i++) {
                    ProductCategoryM product_category_mItem = product_category_mList.get(i);
                    Long cacheItemIndexproductCategoryM = cache.get(product_category_mItem);
                    if (cacheItemIndexproductCategoryM == null) {
                        cacheItemIndexproductCategoryM = jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.insertOrUpdate(realm, product_category_mItem, cache);
                    }
                    product_category_mOsList.setRow(i, cacheItemIndexproductCategoryM);
                }
            } else {
                product_category_mOsList.removeAll();
                if (product_category_mList != null) {
                    for (ProductCategoryM product_category_mItem : product_category_mList) {
                        Long cacheItemIndexproductCategoryM = cache.get(product_category_mItem);
                        if (cacheItemIndexproductCategoryM == null) {
                            cacheItemIndexproductCategoryM = jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.insertOrUpdate(realm, product_category_mItem, cache);
                        }
                        product_category_mOsList.addRow(cacheItemIndexproductCategoryM);
                    }
                }
            }

            // product_group_info: same size check and rebuild.
            OsList product_group_infoOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_group_infoColumn);
            RealmList<ProductGroupInfo> product_group_infoList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$product_group_info();
            if (product_group_infoList != null && product_group_infoList.size() == product_group_infoOsList.size()) {
                // Same length: overwrite each element in place instead of clearing the list.
                int objectsCount = product_group_infoList.size();
                for (int i = 0; i < objectsCount; i++) {
                    ProductGroupInfo product_group_infoItem = product_group_infoList.get(i);
                    Long cacheItemIndexproductGroupInfo = cache.get(product_group_infoItem);
                    if (cacheItemIndexproductGroupInfo == null) {
                        cacheItemIndexproductGroupInfo = jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.insertOrUpdate(realm, product_group_infoItem, cache);
                    }
                    product_group_infoOsList.setRow(i, cacheItemIndexproductGroupInfo);
                }
            } else {
                product_group_infoOsList.removeAll();
                if (product_group_infoList != null) {
                    for (ProductGroupInfo product_group_infoItem : product_group_infoList) {
                        Long cacheItemIndexproductGroupInfo = cache.get(product_group_infoItem);
                        if (cacheItemIndexproductGroupInfo == null) {
                            cacheItemIndexproductGroupInfo = jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.insertOrUpdate(realm, product_group_infoItem, cache);
                        }
                        product_group_infoOsList.addRow(cacheItemIndexproductGroupInfo);
                    }
                }
            }

            // product_menu: same size check and rebuild.
            OsList product_menuOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_menuColumn);
            RealmList<ProductMenu> product_menuList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$product_menu();
            if (product_menuList != null && product_menuList.size() == product_menuOsList.size()) {
                // Same length: overwrite each element in place instead of clearing the list.
                int objectsCount = product_menuList.size();
                for (int i = 0; i < objectsCount; i++) {
                    ProductMenu product_menuItem = product_menuList.get(i);
                    Long cacheItemIndexproductMenu = cache.get(product_menuItem);
                    if (cacheItemIndexproductMenu == null) {
                        cacheItemIndexproductMenu = jp_co_ralnotra_android_model_ProductMenuRealmProxy.insertOrUpdate(realm, product_menuItem, cache);
                    }
                    product_menuOsList.setRow(i, cacheItemIndexproductMenu);
                }
            } else {
                product_menuOsList.removeAll();
                if (product_menuList != null) {
                    for (ProductMenu product_menuItem : product_menuList) {
                        Long cacheItemIndexproductMenu = cache.get(product_menuItem);
                        if (cacheItemIndexproductMenu == null) {
                            cacheItemIndexproductMenu = jp_co_ralnotra_android_model_ProductMenuRealmProxy.insertOrUpdate(realm, product_menuItem, cache);
                        }
                        product_menuOsList.addRow(cacheItemIndexproductMenu);
                    }
                }
            }

            // product_collections: same size check and rebuild.
            OsList product_collectionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_collectionsColumn);
            RealmList<ProductCollections> product_collectionsList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$product_collections();
            if (product_collectionsList != null && product_collectionsList.size() == product_collectionsOsList.size()) {
                // Same length: overwrite each element in place instead of clearing the list.
                int objectsCount = product_collectionsList.size();
                for (int i = 0; i < objectsCount; i++) {
                    ProductCollections product_collectionsItem = product_collectionsList.get(i);
                    Long cacheItemIndexproductCollections = cache.get(product_collectionsItem);
                    if (cacheItemIndexproductCollections == null) {
                        cacheItemIndexproductCollections = jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.insertOrUpdate(realm, product_collectionsItem, cache);
                    }
                    product_collectionsOsList.setRow(i, cacheItemIndexproductCollections);
                }
            } else {
                product_collectionsOsList.removeAll();
                if (product_collectionsList != null) {
                    for (ProductCollections product_collectionsItem : product_collectionsList) {
                        Long cacheItemIndexproductCollections = cache.get(product_collectionsItem);
                        if (cacheItemIndexproductCollections == null) {
                            cacheItemIndexproductCollections = jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.insertOrUpdate(realm, product_collectionsItem, cache);
                        }
                        product_collectionsOsList.addRow(cacheItemIndexproductCollections);
                    }
                }
            }

            // product_choice: same size check and rebuild.
            OsList product_choiceOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_choiceColumn);
            RealmList<ProductChoices> product_choiceList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$product_choice();
            if (product_choiceList != null && product_choiceList.size() == product_choiceOsList.size()) {
                // Same length: overwrite each element in place instead of clearing the list.
                int objectsCount = product_choiceList.size();
                for (int i = 0; i < objectsCount; i++) {
                    ProductChoices product_choiceItem = product_choiceList.get(i);
                    Long cacheItemIndexproductChoices = cache.get(product_choiceItem);
                    if (cacheItemIndexproductChoices == null) {
                        cacheItemIndexproductChoices = jp_co_ralnotra_android_model_ProductChoicesRealmProxy.insertOrUpdate(realm, product_choiceItem, cache);
                    }
                    product_choiceOsList.setRow(i, cacheItemIndexproductChoices);
                }
            } else {
                product_choiceOsList.removeAll();
                if (product_choiceList != null) {
                    for (ProductChoices product_choiceItem : product_choiceList) {
                        Long cacheItemIndexproductChoices = cache.get(product_choiceItem);
                        if (cacheItemIndexproductChoices == null) {
                            cacheItemIndexproductChoices = jp_co_ralnotra_android_model_ProductChoicesRealmProxy.insertOrUpdate(realm, product_choiceItem, cache);
                        }
                        product_choiceOsList.addRow(cacheItemIndexproductChoices);
                    }
                }
            }

            // annotation_text: linked when present, cleared when null.
            AnnotationText annotation_textObj = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$annotation_text();
            if (annotation_textObj != null) {
                Long cache_annotation_text = cache.get(annotation_textObj);
                if (cache_annotation_text == null) {
                    cache_annotation_text = jp_co_ralnotra_android_model_AnnotationTextRealmProxy.insertOrUpdate(realm, annotation_textObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.annotation_textColumn, rowIndex, cache_annotation_text, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.annotation_textColumn, rowIndex);
            }

            ProductAttributes common_product_attributesObj = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$common_product_attributes();
            if (common_product_attributesObj != null) {
                Long cache_common_product_attributes = cache.get(common_product_attributesObj);
                if (cache_common_product_attributes == null) {
                    cache_common_product_attributes = jp_co_ralnotra_android_model_ProductAttributesRealmProxy.insertOrUpdate(realm, common_product_attributesObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.common_product_attributesColumn, rowIndex, cache_common_product_attributes, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.common_product_attributesColumn, rowIndex);
            }

            // app_menu_banners: same size check and rebuild.
            OsList app_menu_bannersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.app_menu_bannersColumn);
            RealmList<AppMenuBanner> app_menu_bannersList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$app_menu_banners();
            if (app_menu_bannersList != null && app_menu_bannersList.size() == app_menu_bannersOsList.size()) {
                // Same length: overwrite each element in place instead of clearing the list.
                int objectsCount = app_menu_bannersList.size();
                for (int i = 0; i < objectsCount; i++) {
                    AppMenuBanner app_menu_bannersItem = app_menu_bannersList.get(i);
                    Long cacheItemIndexmAppMenuBanner = cache.get(app_menu_bannersItem);
                    if (cacheItemIndexmAppMenuBanner == null) {
                        cacheItemIndexmAppMenuBanner = jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.insertOrUpdate(realm, app_menu_bannersItem, cache);
                    }
                    app_menu_bannersOsList.setRow(i, cacheItemIndexmAppMenuBanner);
                }
            } else {
                app_menu_bannersOsList.removeAll();
                if (app_menu_bannersList != null) {
                    for (AppMenuBanner app_menu_bannersItem : app_menu_bannersList) {
                        Long cacheItemIndexmAppMenuBanner = cache.get(app_menu_bannersItem);
                        if (cacheItemIndexmAppMenuBanner == null) {
                            cacheItemIndexmAppMenuBanner = jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.insertOrUpdate(realm, app_menu_bannersItem, cache);
                        }
                        app_menu_bannersOsList.addRow(cacheItemIndexmAppMenuBanner);
                    }
                }
            }

            // mds_store_menu_banners: same size check and rebuild.
            OsList mds_store_menu_bannersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mds_store_menu_bannersColumn);
            RealmList<MdsStoreMenuBanner> mds_store_menu_bannersList = ((jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) object).realmGet$mds_store_menu_banners();
            if (mds_store_menu_bannersList != null && mds_store_menu_bannersList.size() == mds_store_menu_bannersOsList.size()) {
                // Same length: overwrite each element in place instead of clearing the list.
                int objectsCount = mds_store_menu_bannersList.size();
                for (int i = 0; i < objectsCount; i++) {
                    MdsStoreMenuBanner mds_store_menu_bannersItem = mds_store_menu_bannersList.get(i);
                    Long cacheItemIndexmMdsStoreMenuBanner = cache.get(mds_store_menu_bannersItem);
                    if (cacheItemIndexmMdsStoreMenuBanner == null) {
                        cacheItemIndexmMdsStoreMenuBanner = jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.insertOrUpdate(realm, mds_store_menu_bannersItem, cache);
                    }
                    mds_store_menu_bannersOsList.setRow(i, cacheItemIndexmMdsStoreMenuBanner);
                }
            } else {
                mds_store_menu_bannersOsList.removeAll();
                if (mds_store_menu_bannersList != null) {
                    for (MdsStoreMenuBanner mds_store_menu_bannersItem : mds_store_menu_bannersList) {
                        Long cacheItemIndexmMdsStoreMenuBanner = cache.get(mds_store_menu_bannersItem);
                        if (cacheItemIndexmMdsStoreMenuBanner == null) {
                            cacheItemIndexmMdsStoreMenuBanner = jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.insertOrUpdate(realm, mds_store_menu_bannersItem, cache);
                        }
                        mds_store_menu_bannersOsList.addRow(cacheItemIndexmMdsStoreMenuBanner);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged copy of a managed MenuHeader, following links down to maxDepth.
     * currentDepth counts hops from the starting object; at maxDepth the scalars are still copied,
     * list fields become null, and single links become null through the child calls. cache maps
     * each visited managed object to its unmanaged copy and the shallowest depth it was reached
     * at.
     */
    public static MenuHeader createDetachedCopy(MenuHeader realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the limit, or for a null link, nothing is copied; this null is what single links
        // receive one hop beyond maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Looked up before any field is copied, so repeated and cyclic references are caught.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MenuHeader unmanagedObject;
        // First visit: a new unmanaged object is created and registered.
        if (cachedObject == null) {
            unmanagedObject = new MenuHeader();
            // Registered before the fields are filled, so a cycle back here returns this same
            // copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so its links reach at least as
                // far as a copy from here would.
                return (MenuHeader)cachedObject.object;
            }
            // Reached more shallowly than before: the earlier copy is reused and refilled. With
            // maxDepth 2, an object first met at depth 2 got null lists; met again at depth 1,
            // minDepth becomes 1 and the lists below are rebuilt with items at depth 2.
            unmanagedObject = (MenuHeader)cachedObject.object;
            // The lower depth is recorded so later visits at depth 1 or deeper return this copy
            // unchanged.
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface unmanagedCopy = (jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) unmanagedObject;
        jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface realmSource = (jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface) realmObject;
        // Scalars are copied at every depth, maxDepth included.
        unmanagedCopy.realmSet$version(realmSource.realmGet$version());
        unmanagedCopy.realmSet$update_date(realmSource.realmGet$update_date());
        unmanagedCopy.realmSet$update_at(realmSource.realmGet$update_at());

        // Deep copy of modified_datetime
        unmanagedCopy.realmSet$modified_datetime(jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxy.createDetachedCopy(realmSource.realmGet$modified_datetime(), currentDepth + 1, maxDepth, cache));

        // Deep copy of allergen_m
        if (currentDepth == maxDepth) {
            // At maxDepth the list is not followed and becomes null, which differs from an empty
            // list on the unmanaged copy.
            unmanagedCopy.realmSet$allergen_m(null);
        } else {
            // For a managed source this getter never returns null, so size below is safe to read.
            RealmList<AllergenM> managedallergen_mList = realmSource.realmGet$allergen_m();
            RealmList<AllergenM> unmanagedallergen_mList = new RealmList<AllergenM>();
            // The empty list is attached before it is filled; items are then added in source
            // order.
            unmanagedCopy.realmSet$allergen_m(unmanagedallergen_mList);
            // nextDepth never exceeds maxDepth here, because this branch runs only when
            // currentDepth is below it.
            int nextDepth = currentDepth + 1;
            int size = managedallergen_mList.size();
            for (int i = 0; i < size; i++) {
                // Each item is copied one level deeper with the shared cache, so an AllergenM
                // shared by several lists gets one unmanaged copy.
                AllergenM item = jp_co_ralnotra_android_model_AllergenMRealmProxy.createDetachedCopy(managedallergen_mList.get(i), nextDepth, maxDepth, cache);
                unmanagedallergen_mList.add(item);
            }
        }

        // Deep copy of nutrient_m
        if (currentDepth == maxDepth) {
            // nutrient_m: null at maxDepth, otherwise rebuilt item by item one level deeper.
            unmanagedCopy.realmSet$nutrient_m(null);
        } else {
            RealmList<NutrientM> managednutrient_mList = realmSource.realmGet$nutrient_m();
            RealmList<NutrientM> unmanagednutrient_mList = new RealmList<NutrientM>();
            unmanagedCopy.realmSet$nutrient_m(unmanagednutrient_mList);
            int nextDepth = currentDepth + 1;
            int size = managednutrient_mList.size();
            for (int i = 0; i < size; i++) {
                NutrientM item = jp_co_ralnotra_android_model_NutrientMRealmProxy.createDetachedCopy(managednutrient_mList.get(i), nextDepth, maxDepth, cache);
                unmanagednutrient_mList.add(item);
            }
        }

        // Deep copy of product_category_m
        if (currentDepth == maxDepth) {
            // product_category_m: null at maxDepth, otherwise rebuilt one level deeper.
            unmanagedCopy.realmSet$product_category_m(null);
        } else {
            RealmList<ProductCategoryM> managedproduct_category_mList = realmSource.realmGet$product_category_m();
            RealmList<ProductCategoryM> unmanagedproduct_category_mList = new RealmList<ProductCategoryM>();
            unmanagedCopy.realmSet$product_category_m(unmanagedproduct_category_mList);
            int nextDepth = currentDepth + 1;
            int size = managedproduct_category_mList.size();
            for (int i = 0; i < size; i++) {
                ProductCategoryM item = jp_co_ralnotra_android_model_ProductCategoryMRealmProxy.createDetachedCopy(managedproduct_category_mList.get(i), nextDepth, maxDepth, cache);
                unmanagedproduct_category_mList.add(item);
            }
        }

        // Deep copy of product_group_info
        if (currentDepth == maxDepth) {
            // product_group_info: null at maxDepth, otherwise rebuilt one level deeper.
            unmanagedCopy.realmSet$product_group_info(null);
        } else {
            RealmList<ProductGroupInfo> manageproduct_group_infoList = realmSource.realmGet$product_group_info();
            RealmList<ProductGroupInfo> unmanageproduct_group_infoList = new RealmList<ProductGroupInfo>();
            unmanagedCopy.realmSet$product_group_info(unmanageproduct_group_infoList);
            int nextDepth = currentDepth + 1;
            int size = manageproduct_group_infoList.size();
            for (int i = 0; i < size; i++) {
                ProductGroupInfo item = jp_co_ralnotra_android_model_ProductGroupInfoRealmProxy.createDetachedCopy(manageproduct_group_infoList.get(i), nextDepth, maxDepth, cache);
                unmanageproduct_group_infoList.add(item);
            }
        }

        // Deep copy of product_menu
        if (currentDepth == maxDepth) {
            // product_menu: null at maxDepth, otherwise rebuilt one level deeper.
            unmanagedCopy.realmSet$product_menu(null);
        } else {
            RealmList<ProductMenu> manageproduct_menuList = realmSource.realmGet$product_menu();
            RealmList<ProductMenu> unmanageproduct_menuList = new RealmList<ProductMenu>();
            unmanagedCopy.realmSet$product_menu(unmanageproduct_menuList);
            int nextDepth = currentDepth + 1;
            int size = manageproduct_menuList.size();
            for (int i = 0; i < size; i++) {
                ProductMenu item = jp_co_ralnotra_android_model_ProductMenuRealmProxy.createDetachedCopy(manageproduct_menuList.get(i), nextDepth, maxDepth, cache);
                unmanageproduct_menuList.add(item);
            }
        }

        // Deep copy of product_collections
        if (currentDepth == maxDepth) {
            // product_collections: null at maxDepth, otherwise rebuilt one level deeper.
            unmanagedCopy.realmSet$product_collections(null);
        } else {
            RealmList<ProductCollections> manageproduct_collectionsList = realmSource.realmGet$product_collections();
            RealmList<ProductCollections> unmanageproduct_collectionsList = new RealmList<ProductCollections>();
            unmanagedCopy.realmSet$product_collections(unmanageproduct_collectionsList);
            int nextDepth = currentDepth + 1;
            int size = manageproduct_collectionsList.size();
            for (int i = 0; i < size; i++) {
                ProductCollections item = jp_co_ralnotra_android_model_ProductCollectionsRealmProxy.createDetachedCopy(manageproduct_collectionsList.get(i), nextDepth, maxDepth, cache);
                unmanageproduct_collectionsList.add(item);
            }
        }

        // Deep copy of product_choice
        if (currentDepth == maxDepth) {
            // product_choice: null at maxDepth, otherwise rebuilt one level deeper.
            unmanagedCopy.realmSet$product_choice(null);
        } else {
            RealmList<ProductChoices> manageproduct_choiceList = realmSource.realmGet$product_choice();
            RealmList<ProductChoices> unmanageproduct_choiceList = new RealmList<ProductChoices>();
            unmanagedCopy.realmSet$product_choice(unmanageproduct_choiceList);
            int nextDepth = currentDepth + 1;
            int size = manageproduct_choiceList.size();
            for (int i = 0; i < size; i++) {
                ProductChoices item = jp_co_ralnotra_android_model_ProductChoicesRealmProxy.createDetachedCopy(manageproduct_choiceList.get(i), nextDepth, maxDepth, cache);
                unmanageproduct_choiceList.add(item);
            }
        }

        // Deep copy of annotation_text
        unmanagedCopy.realmSet$annotation_text(jp_co_ralnotra_android_model_AnnotationTextRealmProxy.createDetachedCopy(realmSource.realmGet$annotation_text(), currentDepth + 1, maxDepth, cache));

        // Deep copy of common_product_attributes
        unmanagedCopy.realmSet$common_product_attributes(jp_co_ralnotra_android_model_ProductAttributesRealmProxy.createDetachedCopy(realmSource.realmGet$common_product_attributes(), currentDepth + 1, maxDepth, cache));

        // Deep copy of app_menu_banners
        if (currentDepth == maxDepth) {
            // app_menu_banners: null at maxDepth, otherwise rebuilt one level deeper.
            unmanagedCopy.realmSet$app_menu_banners(null);
        } else {
            RealmList<AppMenuBanner> manageapp_menu_bannersList = realmSource.realmGet$app_menu_banners();
            RealmList<AppMenuBanner> unmanageapp_menu_bannersList = new RealmList<AppMenuBanner>();
            unmanagedCopy.realmSet$app_menu_banners(unmanageapp_menu_bannersList);
            int nextDepth = currentDepth + 1;
            int size = manageapp_menu_bannersList.size();
            for (int i = 0; i < size; i++) {
                AppMenuBanner item = jp_co_ralnotra_android_model_AppMenuBannerRealmProxy.createDetachedCopy(manageapp_menu_bannersList.get(i), nextDepth, maxDepth, cache);
                unmanageapp_menu_bannersList.add(item);
            }
        }

        // Deep copy of mds_store_menu_banners
        if (currentDepth == maxDepth) {
            // mds_store_menu_banners: null at maxDepth, otherwise rebuilt one level deeper.
            unmanagedCopy.realmSet$mds_store_menu_banners(null);
        } else {
            RealmList<MdsStoreMenuBanner> manadems_store_menu_bannersList = realmSource.realmGet$mds_store_menu_banners();
            RealmList<MdsStoreMenuBanner> unmanadems_store_menu_bannersList = new RealmList<MdsStoreMenuBanner>();
            unmanagedCopy.realmSet$mds_store_menu_banners(unmanadems_store_menu_bannersList);
            int nextDepth = currentDepth + 1;
            int size = manadems_store_menu_bannersList.size();
            for (int i = 0; i < size; i++) {
                MdsStoreMenuBanner item = jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxy.createDetachedCopy(manadems_store_menu_bannersList.get(i), nextDepth, maxDepth, cache);
                unmanadems_store_menu_bannersList.add(item);
            }
        }

        // Returns the unmanaged copy, which other parts of the copied graph may also reach through
        // cache.
        return unmanagedObject;
    }

    /**
     * Prints scalars by value, single links by class name and lists by size, so printing never
     * walks linked objects.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy, such as one whose row was deleted, prints a fixed text and never
        // touches the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example: with version "2", null dates, no links and empty lists the text starts
        // {version:2},{update_date:null} and contains entries such as
        // {allergen_m:RealmList<AllergenM>[0]}.
        StringBuilder stringBuilder = new StringBuilder("MenuHeader = proxy[");
        stringBuilder.append("{version:");
        // Each getter is called twice, once for the null test and once for the value; dates print
        // through Date.toString.
        stringBuilder.append(realmGet$version() != null ? realmGet$version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{update_date:");
        stringBuilder.append(realmGet$update_date() != null ? realmGet$update_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{update_at:");
        stringBuilder.append(realmGet$update_at() != null ? realmGet$update_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modified_datetime:");
        // Only the class name is printed for a present link, never its fields.
        stringBuilder.append(realmGet$modified_datetime() != null ? "ModifiedDatetime" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allergen_m:");
        // Lists print their size in brackets; the getter always returns a list here, so no null
        // test is needed.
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
        stringBuilder.append("{product_collections:");
        stringBuilder.append("RealmList<ProductCollections>[").append(realmGet$product_collections().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_choice:");
        stringBuilder.append("RealmList<ProductChoices>[").append(realmGet$product_choice().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{annotation_text:");
        stringBuilder.append(realmGet$annotation_text() != null ? "AnnotationText" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{common_product_attributes:");
        stringBuilder.append(realmGet$common_product_attributes() != null ? "ProductAttributes" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{app_menu_banners:");
        stringBuilder.append("RealmList<AppMenuBanner>[").append(realmGet$app_menu_banners().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mds_store_menu_banners:");
        stringBuilder.append("RealmList<MdsStoreMenuBanner>[").append(realmGet$mds_store_menu_banners().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        // The closing bracket ends the text opened with "MenuHeader = proxy[".
        return stringBuilder.toString();
    }

    /**
     * Exposes the state captured in realm$injectObjectContext; it is null only if that method has
     * not run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm file path, the table name and the object key, so two proxies of the same
     * row in the same file hash alike whichever Java objects they are.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // The usual 17 and 31 accumulation; each step multiplies the running value by 31 before
        // adding the next part.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves: key 5 gives 5, and a key with
        // bits set only above bit 31 still changes the result.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they refer to the same row of the same table in the same file,
     * seen at the same Realm version and with the same frozen state. hashCode ignores the version,
     * which stays consistent because equal objects still hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so an unmanaged MenuHeader never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        jp_co_ralnotra_android_model_MenuHeaderRealmProxy aMenuHeader = (jp_co_ralnotra_android_model_MenuHeaderRealmProxy)o;

        BaseRealm otherRealm = aMenuHeader.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Path comparison that tolerates null on either side.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A frozen snapshot and a live object never compare equal, even for the same row.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // The same row read through Realms at different versions compares unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMenuHeader.proxyState.getRow$realm().getTable().getName();
        // Table names must match as well, with the same null tolerance as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally the object keys decide; every earlier test has already passed.
        if (proxyState.getRow$realm().getObjectKey() != aMenuHeader.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
