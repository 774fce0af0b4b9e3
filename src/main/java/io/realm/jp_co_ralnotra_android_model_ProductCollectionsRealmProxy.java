package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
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

import jp.co.ralnotra.android.model.Customize;
import jp.co.ralnotra.android.model.ProductCollections;
import jp.co.ralnotra.android.model.RealmInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass of ProductCollections whose accessors go to the bound row through proxyState and
 * columnInfo. It also implements the proxy interface, and the static helpers below cast
 * ProductCollections objects, managed or not, to that interface to reach their values with one set
 * of calls.
 */
@SuppressWarnings("all")
public class jp_co_ralnotra_android_model_ProductCollectionsRealmProxy extends ProductCollections
    implements RealmObjectProxy, jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface {

    /**
     * Holds the column key of each of the twelve persisted properties, looked up once by name in
     * the table's schema, so accessors address columns by key rather than by name on every call.
     * Adding a property means adding a field here, a lookup in the schema constructor, a line in
     * copy(ColumnInfo, ColumnInfo), and raising the count passed to super.
     */
    static final class ProductCollectionsColumnInfo extends ColumnInfo {
        /**
         * Column key of the string primary key; besides the id accessors it is the column searched
         * by the lookups in copyOrUpdate, createOrUpdateUsingJsonObject, insert and
         * insertOrUpdate.
         */
        long idColumnIndex;
        long nameColumnIndex;
        long print_indexColumnIndex;
        long recommendedColumnIndex;
        long english_nameColumnIndex;
        long english_notation_htmlColumnIndex;
        long breakfastColumnIndex;
        long lunchColumnIndex;
        long dinnerColumnIndex;
        long regularColumnIndex;
        long snack_timeColumnIndex;
        long customizeColumnIndex;

        /**
         * Resolves every key from the ProductCollections object schema; addColumnDetails is given
         * the Java field name and the stored column name, which are the same string for all twelve
         * properties here.
         */
        ProductCollectionsColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed to the base class is the number of columns registered below,
            // twelve, one per addColumnDetails call.
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProductCollections");
            this.idColumnIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameColumnIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.print_indexColumnIndex = addColumnDetails("print_index", "print_index", objectSchemaInfo);
            this.recommendedColumnIndex = addColumnDetails("recommended", "recommended", objectSchemaInfo);
            this.english_nameColumnIndex = addColumnDetails("english_name", "english_name", objectSchemaInfo);
            this.english_notation_htmlColumnIndex = addColumnDetails("english_notation_html", "english_notation_html", objectSchemaInfo);
            this.breakfastColumnIndex = addColumnDetails("breakfast", "breakfast", objectSchemaInfo);
            this.lunchColumnIndex = addColumnDetails("lunch", "lunch", objectSchemaInfo);
            this.dinnerColumnIndex = addColumnDetails("dinner", "dinner", objectSchemaInfo);
            this.regularColumnIndex = addColumnDetails("regular", "regular", objectSchemaInfo);
            this.snack_timeColumnIndex = addColumnDetails("snack_time", "snack_time", objectSchemaInfo);
            this.customizeColumnIndex = addColumnDetails("customize", "customize", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the base class takes the source and the
         * mutability flag, then the key values are copied field by field by the two-argument copy.
         */
        ProductCollectionsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new instance rather than this one, so a caller can hold a copy whose
            // mutability differs from the original.
            return new ProductCollectionsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast to this class, so passing any other ColumnInfo subclass
            // raises ClassCastException before anything is copied.
            final ProductCollectionsColumnInfo src = (ProductCollectionsColumnInfo) rawSrc;
            final ProductCollectionsColumnInfo dst = (ProductCollectionsColumnInfo) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.nameColumnIndex = src.nameColumnIndex;
            dst.print_indexColumnIndex = src.print_indexColumnIndex;
            dst.recommendedColumnIndex = src.recommendedColumnIndex;
            dst.english_nameColumnIndex = src.english_nameColumnIndex;
            dst.english_notation_htmlColumnIndex = src.english_notation_htmlColumnIndex;
            dst.breakfastColumnIndex = src.breakfastColumnIndex;
            dst.lunchColumnIndex = src.lunchColumnIndex;
            dst.dinnerColumnIndex = src.dinnerColumnIndex;
            dst.regularColumnIndex = src.regularColumnIndex;
            dst.snack_timeColumnIndex = src.snack_timeColumnIndex;
            dst.customizeColumnIndex = src.customizeColumnIndex;
        }
    }

    /**
     * Built once, when the class is initialised, and handed out unchanged by
     * getExpectedObjectSchemaInfo; it describes the table layout this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy lives in; assigned only in realm$injectObjectContext
     * from the thread-local object context, and used by every accessor.
     */
    private ProductCollectionsColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row and carries the construction-time flags, accept
     * default values and excluded fields, that the setters consult; stays null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<ProductCollections> proxyState;
    /**
     * Lazily created wrappers around the row's list columns, one per list property, filled by the
     * matching getter on its first call and returned on later calls; the list setters write to a
     * freshly fetched OsList and leave these fields as they are.
     */
    private RealmList<RealmInteger> breakfastList;
    private RealmList<RealmInteger> lunchList;
    private RealmList<RealmInteger> dinnerList;
    private RealmList<RealmInteger> regularList;
    private RealmList<RealmInteger> snack_timeList;
    private RealmList<Customize> customizeList;

    /**
     * Package-private; the shown creators fill the thread-local object context just before calling
     * it. proxyState must already be non-null when this body runs, and realm$injectObjectContext
     * is the only shown code that assigns it; once construction is marked finished, the setters
     * stop treating calls as default-value writes.
     */
    jp_co_ralnotra_android_model_ProductCollectionsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The guard makes the injection happen once per instance; a second run would replace
        // proxyState and rebind the proxy to whatever row the context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so the creator must set it and construct the proxy on the
        // same thread, then clear it so a later construction does not pick up this row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ProductCollectionsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ProductCollections>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copies the two construction-time flags: whether values assigned while the object is
        // being built get written, and which list fields those values must not touch.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        // Every getter first calls checkIfValid on the owning Realm, so a read through a closed or
        // otherwise unusable Realm fails there instead of reaching the native row; the string is
        // then read by column key.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColumnIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // While the proxy is still being built, any value assigned to id is dropped: the row
        // already received its primary key when it was created, for example from the id passed to
        // createObjectInternal.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Outside construction the id can never be written: after the Realm check every call ends
        // in RealmException, even when the value equals the stored one.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the required name column; since both setter paths refuse null, a value written
        // through this proxy is never null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColumnIndex);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // During construction, setter calls come from values assigned while the object is
            // built; when the context does not accept default values, as newProxyInstance and the
            // update lookups set it, those values are discarded so they cannot overwrite the
            // stored row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            // Writes through the table with the last argument true, marking it as a default-value
            // write instead of a normal set; null was rejected just before because the column is
            // required.
            row.getTable().setString(columnInfo.nameColumnIndex, row.getObjectKey(), value, true);
            return;
        }
        // Normal path: the Realm is checked first, then null is refused, so both paths keep name
        // non-null before the row setter is reached.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.nameColumnIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$print_index() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads print_index as a string column; the setter below refuses null on both paths.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.print_indexColumnIndex);
    }

    @Override
    public void realmSet$print_index(String value) {
        // Same three-step shape as realmSet$name: construction writes obey acceptDefaultValue,
        // null raises IllegalArgumentException on either path, and normal writes go through the
        // row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'print_index' to null.");
            }
            row.getTable().setString(columnInfo.print_indexColumnIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'print_index' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.print_indexColumnIndex, value);
    }

    @Override
    public boolean realmGet$recommended() {
        proxyState.getRealm$realm().checkIfValid();
        // The cast is a no-op on a primitive; the value comes straight from the boolean column.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.recommendedColumnIndex);
    }

    @Override
    public void realmSet$recommended(boolean value) {
        // A primitive boolean cannot be null, so unlike the string setters there is no null check
        // on either path; the construction path still honours acceptDefaultValue.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.recommendedColumnIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.recommendedColumnIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$english_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.english_nameColumnIndex);
    }

    @Override
    public void realmSet$english_name(String value) {
        // Same rules as the other required string setters: during construction the value is
        // written only if defaults are accepted, and null is rejected on both paths.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'english_name' to null.");
            }
            row.getTable().setString(columnInfo.english_nameColumnIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'english_name' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.english_nameColumnIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$english_notation_html() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.english_notation_htmlColumnIndex);
    }

    @Override
    public void realmSet$english_notation_html(String value) {
        // english_notation_html follows the same pattern; the string is stored as given, with no
        // parsing of its contents.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'english_notation_html' to null.");
            }
            row.getTable().setString(columnInfo.english_notation_htmlColumnIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'english_notation_html' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.english_notation_htmlColumnIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmInteger> realmGet$breakfast() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (breakfastList != null) {
            // A cached RealmList is reused, so repeated calls return the same object; it wraps the
            // row's OsList rather than holding a copy of its elements.
            return breakfastList;
        } else {
            // First access fetches the list column from the row, wraps it as a RealmList of
            // RealmInteger tied to this Realm, and stores it in breakfastList for later calls.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.breakfastColumnIndex);
            breakfastList = new RealmList<RealmInteger>(RealmInteger.class, osList, proxyState.getRealm$realm());
            return breakfastList;
        }
    }

    @Override
    public void realmSet$breakfast(RealmList<RealmInteger> value) {
        if (proxyState.isUnderConstruction()) {
            // During construction the list is left alone when defaults are not accepted, or when
            // breakfast is in the exclude set; createOrUpdateUsingJsonObject puts every list
            // present in its JSON there, so the JSON value, not the default, fills it.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("breakfast")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                // An unmanaged list is rebuilt before linking because the link step below needs
                // row keys: null and already managed items are kept as they are, other items are
                // replaced by what copyToRealm returns. The caller's list is only read; value now
                // refers to a new list.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmInteger> original = value;
                value = new RealmList<RealmInteger>();
                for (RealmInteger item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Construction and normal calls both reach this point; the list column is fetched fresh
        // from the row rather than through the cached breakfastList.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.breakfastColumnIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are
        // the same.
        if (value != null && value.size() == osList.size()) {
            // Equal sizes: element i of the target is overwritten with the key of element i, so
            // assigning a list to itself leaves it intact. Example: target holds keys [4, 7, 9]
            // and value holds objects keyed [7, 4, 9]; three setRow calls give [7, 4, 9] without
            // ever emptying the list.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                // checkValidObject is called on each element before its key is read; the following
                // cast to RealmObjectProxy raises ClassCastException for any element that is not a
                // proxy.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Different sizes or a null value: the target is emptied first. Example: target [4, 7,
            // 9] and value with two objects keyed [2, 5]: removeAll, then two addRow calls give
            // [2, 5].
            osList.removeAll();
            // A null value leaves the list column empty; the column itself is never set to null.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmInteger> realmGet$lunch() {
        // Same lazy wrapping as realmGet$breakfast, over the lunch column and cached in lunchList.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (lunchList != null) {
            return lunchList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.lunchColumnIndex);
            lunchList = new RealmList<RealmInteger>(RealmInteger.class, osList, proxyState.getRealm$realm());
            return lunchList;
        }
    }

    @Override
    public void realmSet$lunch(RealmList<RealmInteger> value) {
        if (proxyState.isUnderConstruction()) {
            // Same rules as realmSet$breakfast; the string lunch checked here must equal the name
            // createOrUpdateUsingJsonObject adds to the exclude list, or JSON imports would have
            // their list overwritten by defaults.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("lunch")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                // Unmanaged RealmInteger items are copied into the Realm one by one so each has a
                // row key for the link step.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmInteger> original = value;
                value = new RealmList<RealmInteger>();
                for (RealmInteger item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.lunchColumnIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are
        // the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmInteger> realmGet$dinner() {
        // Same lazy wrapping, over the dinner column and cached in dinnerList.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (dinnerList != null) {
            return dinnerList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.dinnerColumnIndex);
            dinnerList = new RealmList<RealmInteger>(RealmInteger.class, osList, proxyState.getRealm$realm());
            return dinnerList;
        }
    }

    @Override
    public void realmSet$dinner(RealmList<RealmInteger> value) {
        if (proxyState.isUnderConstruction()) {
            // Dinner follows the breakfast setter's rules; its exclude-field name is dinner.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("dinner")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmInteger> original = value;
                value = new RealmList<RealmInteger>();
                for (RealmInteger item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.dinnerColumnIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are
        // the same.
        if (value != null && value.size() == osList.size()) {
            // Equal lengths overwrite positions; example: stored [1, 2] and value keyed [2, 1]
            // become [2, 1] by two setRow calls.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Unequal lengths or null: empty the column, then append in value order; an empty
            // value list leaves it empty as well.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmInteger> realmGet$regular() {
        // Same lazy wrapping, over the regular column and cached in regularList.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (regularList != null) {
            return regularList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.regularColumnIndex);
            regularList = new RealmList<RealmInteger>(RealmInteger.class, osList, proxyState.getRealm$realm());
            return regularList;
        }
    }

    @Override
    public void realmSet$regular(RealmList<RealmInteger> value) {
        if (proxyState.isUnderConstruction()) {
            // Regular follows the breakfast setter's rules; its exclude-field name is regular.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("regular")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmInteger> original = value;
                value = new RealmList<RealmInteger>();
                for (RealmInteger item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.regularColumnIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are
        // the same.
        if (value != null && value.size() == osList.size()) {
            // Element-by-element overwrite when sizes match, keyed by each element's row.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Rebuild path for regular when sizes differ or value is null.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmInteger> realmGet$snack_time() {
        // Same lazy wrapping, over the snack_time column and cached in snack_timeList.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (snack_timeList != null) {
            return snack_timeList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.snack_timeColumnIndex);
            snack_timeList = new RealmList<RealmInteger>(RealmInteger.class, osList, proxyState.getRealm$realm());
            return snack_timeList;
        }
    }

    @Override
    public void realmSet$snack_time(RealmList<RealmInteger> value) {
        if (proxyState.isUnderConstruction()) {
            // snack_time follows the breakfast setter's rules; its exclude-field name is
            // snack_time, underscore included.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("snack_time")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmInteger> original = value;
                value = new RealmList<RealmInteger>();
                for (RealmInteger item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.snack_timeColumnIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are
        // the same.
        if (value != null && value.size() == osList.size()) {
            // Sizes match: each position gets the key of the corresponding element.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Sizes differ or value is null: clear, then append.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Customize> realmGet$customize() {
        // Same lazy wrapping, but the list holds Customize objects and is cached in customizeList.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (customizeList != null) {
            return customizeList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.customizeColumnIndex);
            customizeList = new RealmList<Customize>(Customize.class, osList, proxyState.getRealm$realm());
            return customizeList;
        }
    }

    @Override
    public void realmSet$customize(RealmList<Customize> value) {
        if (proxyState.isUnderConstruction()) {
            // The customize list follows the same construction rules; its exclude-field name is
            // customize.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("customize")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Customize> original = value;
                value = new RealmList<Customize>();
                for (Customize item : original) {
                    // Here the items are Customize objects; managed or null ones are kept, others
                    // are copied into the Realm with copyToRealm before linking.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.customizeColumnIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are
        // the same.
        if (value != null && value.size() == osList.size()) {
            // Same in-place overwrite for equal lengths, storing Customize row keys.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Same clear-and-append path for customize when lengths differ or value is null.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy, for a deleted row or a closed Realm, yields a fixed text instead of
        // reading columns that can no longer be read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output with id a1, name Tea, print_index 3, recommended true, two breakfast
        // entries and other lists empty: ProductCollections =
        // proxy[{id:a1},{name:Tea},{print_index:3},{recommended:true},...,{breakfast:RealmList<RealmInteger>[2]},{lunch:RealmList<RealmInteger>[0]},...].
        StringBuilder stringBuilder = new StringBuilder("ProductCollections = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{print_index:");
        stringBuilder.append(realmGet$print_index());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recommended:");
        stringBuilder.append(realmGet$recommended());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{english_name:");
        stringBuilder.append(realmGet$english_name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{english_notation_html:");
        stringBuilder.append(realmGet$english_notation_html());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{breakfast:");
        // List fields print only their size, read through the getters, so calling toString also
        // fills the list caches.
        stringBuilder.append("RealmList<RealmInteger>[").append(realmGet$breakfast().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lunch:");
        stringBuilder.append("RealmList<RealmInteger>[").append(realmGet$lunch().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dinner:");
        stringBuilder.append("RealmList<RealmInteger>[").append(realmGet$dinner().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regular:");
        stringBuilder.append("RealmList<RealmInteger>[").append(realmGet$regular().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{snack_time:");
        stringBuilder.append("RealmList<RealmInteger>[").append(realmGet$snack_time().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customize:");
        stringBuilder.append("RealmList<Customize>[").append(realmGet$customize().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState to the static helpers and to other proxies, which read its Realm and row
     * to decide whether an object is already managed and to fetch its object key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Reads the Realm path, table name and object key; the same three values are among those
        // equals compares.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Combines the three values with the usual 31 multiplier starting from 17; a null path or
        // table name contributes 0. Equal proxies share path, table name and key, so they hash
        // alike.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves. Example: key 5 gives
        // 5 ^ 0 = 5; key 4294967297 (2^32 + 1) gives 4294967297 ^ 1 = 4294967296, whose low 32
        // bits cast to int are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so a plain ProductCollections, or any other class, is never equal to
        // this proxy.
        if (o == null || getClass() != o.getClass()) return false;

        jp_co_ralnotra_android_model_ProductCollectionsRealmProxy aProductCollections = (jp_co_ralnotra_android_model_ProductCollectionsRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aProductCollections.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared with a null check: two null paths count as a match, one null path
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Proxies of the same row are equal only when both Realms agree on being frozen and sit at
        // the same version ID; two proxies of one row read at different versions compare unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProductCollections.proxyState.getRow$realm().getTable().getName();
        // Table names are compared the same null-tolerant way as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally the object key within the table must match; only when every check passes is the
        // result true.
        if (proxyState.getRow$realm().getObjectKey() != aProductCollections.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the schema built once at class load; every caller receives the same instance.
        return expectedObjectSchemaInfo;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Builder for the ProductCollections class with twelve persisted properties and no
        // computed ones, matching the six plain and six list properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ProductCollections", false, 12, 0);
        // After the type come the primary key, indexed and required flags: only id is the primary
        // key, none of the plain properties is indexed, and all six are required, matching the
        // setters' null checks.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "print_index", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "recommended", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "english_name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "english_notation_html", RealmFieldType.STRING, false, false, true);
        // List properties link to another class by its internal name; five lists point at
        // RealmInteger and customize points at Customize.
        builder.addPersistedLinkProperty("", "breakfast", RealmFieldType.LIST, "RealmInteger");
        builder.addPersistedLinkProperty("", "lunch", RealmFieldType.LIST, "RealmInteger");
        builder.addPersistedLinkProperty("", "dinner", RealmFieldType.LIST, "RealmInteger");
        builder.addPersistedLinkProperty("", "regular", RealmFieldType.LIST, "RealmInteger");
        builder.addPersistedLinkProperty("", "snack_time", RealmFieldType.LIST, "RealmInteger");
        builder.addPersistedLinkProperty("", "customize", RealmFieldType.LIST, "Customize");
        return builder.build();
    }

    public static ProductCollectionsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Column keys depend on the schema of the Realm being opened, so this is built per schema
        // rather than stored statically.
        return new ProductCollectionsColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // The class name as used in the schema; it equals ClassNameHelper.INTERNAL_CLASS_NAME.
        return "ProductCollections";
    }

    /**
     * Creates a proxy bound to an existing row: the thread-local context gets the row, this
     * class's column info, no default values and no excluded fields, the proxy picks these up in
     * realm$injectObjectContext, and the context is cleared so a later construction cannot reuse
     * this row.
     */
    static jp_co_ralnotra_android_model_ProductCollectionsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ProductCollections.class), false, Collections.<String> emptyList());
        jp_co_ralnotra_android_model_ProductCollectionsRealmProxy proxyObject = new jp_co_ralnotra_android_model_ProductCollectionsRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    @SuppressWarnings("cast")
    public static ProductCollections createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the names of list fields present in the JSON; its capacity of six covers every
        // list property.
        final List<String> excludeFields = new ArrayList<String>(6);
        jp_co_ralnotra_android_model_ProductCollectionsRealmProxy obj = null;
        // With update set, an existing row whose id equals the JSON id is reused; a JSON null id
        // skips the lookup, so rowIndex stays NO_MATCH and a new object is created below.
        if (update) {
            Table table = realm.getTable(ProductCollections.class);
            ProductCollectionsColumnInfo columnInfo = (ProductCollectionsColumnInfo) realm.getSchema().getColumnInfo(ProductCollections.class);
            long pkColumnIndex = columnInfo.idColumnIndex;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("id")) {
                // getString reads the id as text; the lookup returns the first row in the primary
                // key column with that exact string.
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The try/finally clears the context even when building the proxy throws, so the
                // thread does not keep this row in its context.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ProductCollections.class), false, Collections.<String> emptyList());
                    obj = new jp_co_ralnotra_android_model_ProductCollectionsRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched: a new object is created, and list fields
        // present in the JSON are excluded from default values so only the JSON fills them.
        if (obj == null) {
            if (json.has("breakfast")) {
                excludeFields.add("breakfast");
            }
            if (json.has("lunch")) {
                excludeFields.add("lunch");
            }
            if (json.has("dinner")) {
                excludeFields.add("dinner");
            }
            if (json.has("regular")) {
                excludeFields.add("regular");
            }
            if (json.has("snack_time")) {
                excludeFields.add("snack_time");
            }
            if (json.has("customize")) {
                excludeFields.add("customize");
            }
            // Creating requires an id key in the JSON; an object without one fails here before any
            // row exists. A key present with value null is allowed and passes null as the primary
            // key.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (jp_co_ralnotra_android_model_ProductCollectionsRealmProxy) realm.createObjectInternal(ProductCollections.class, null, true, excludeFields);
            } else {
                obj = (jp_co_ralnotra_android_model_ProductCollectionsRealmProxy) realm.createObjectInternal(ProductCollections.class, json.getString("id"), true, excludeFields);
            }
        }
        // Each field is touched only when its key is present, so absent keys leave a reused row's
        // stored value, or a new object's default, as it was. A JSON null reaches the setter,
        // which refuses null for this required column with IllegalArgumentException.
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        // Same presence-then-null handling for print_index; its value is read with getString.
        if (json.has("print_index")) {
            if (json.isNull("print_index")) {
                ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) obj).realmSet$print_index(null);
            } else {
                ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) obj).realmSet$print_index((String) json.getString("print_index"));
            }
        }
        // recommended is a primitive boolean, so a JSON null is refused here directly instead of
        // in a setter.
        if (json.has("recommended")) {
            if (json.isNull("recommended")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'recommended' to null.");
            } else {
                ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) obj).realmSet$recommended((boolean) json.getBoolean("recommended"));
            }
        }
        // english_name and english_notation_html below follow the name pattern.
        if (json.has("english_name")) {
            if (json.isNull("english_name")) {
                ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) obj).realmSet$english_name(null);
            } else {
                ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) obj).realmSet$english_name((String) json.getString("english_name"));
            }
        }
        if (json.has("english_notation_html")) {
            if (json.isNull("english_notation_html")) {
                ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) obj).realmSet$english_notation_html(null);
            } else {
                ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) obj).realmSet$english_notation_html((String) json.getString("english_notation_html"));
            }
        }
        // A JSON null list goes through realmSet$breakfast(null), which empties the column. An
        // array replaces the current contents: the list is cleared, then each element, which must
        // be a JSON object or getJSONObject throws, is built by RealmInteger's JSON importer with
        // the same update flag and appended.
        if (json.has("breakfast")) {
            if (json.isNull("breakfast")) {
                ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) obj).realmSet$breakfast(null);
            } else {
                ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) obj).realmGet$breakfast().clear();
                // Example: a stored list of three entries and the array [{...}, {...}] end with
                // exactly two entries, in array order.
                JSONArray array = json.getJSONArray("breakfast");
                for (int i = 0; i < array.length(); i++) {
                    RealmInteger item = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) obj).realmGet$breakfast().add(item);
                }
            }
        }
        // Lunch uses the same clear-then-append import as breakfast.
        if (json.has("lunch")) {
            if (json.isNull("lunch")) {
                ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) obj).realmSet$lunch(null);
            } else {
                ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) obj).realmGet$lunch().clear();
                JSONArray array = json.getJSONArray("lunch");
                for (int i = 0; i < array.length(); i++) {
                    RealmInteger item = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) obj).realmGet$lunch().add(item);
                }
            }
        }
        // Dinner uses the same clear-then-append import.
        if (json.has("dinner")) {
            if (json.isNull("dinner")) {
                ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) obj).realmSet$dinner(null);
            } else {
                ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) obj).realmGet$dinner().clear();
                JSONArray array = json.getJSONArray("dinner");
                for (int i = 0; i < array.length(); i++) {
                    RealmInteger item = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) obj).realmGet$dinner().add(item);
                }
            }
        }
        // Regular uses the same clear-then-append import.
        if (json.has("regular")) {
            if (json.isNull("regular")) {
                ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) obj).realmSet$regular(null);
            } else {
                ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) obj).realmGet$regular().clear();
                JSONArray array = json.getJSONArray("regular");
                for (int i = 0; i < array.length(); i++) {
                    RealmInteger item = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) obj).realmGet$regular().add(item);
                }
            }
        }
        // snack_time uses the same clear-then-append import.
        if (json.has("snack_time")) {
            if (json.isNull("snack_time")) {
                ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) obj).realmSet$snack_time(null);
            } else {
                ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) obj).realmGet$snack_time().clear();
                JSONArray array = json.getJSONArray("snack_time");
                for (int i = 0; i < array.length(); i++) {
                    RealmInteger item = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) obj).realmGet$snack_time().add(item);
                }
            }
        }
        // customize elements go through Customize's JSON importer instead of RealmInteger's.
        if (json.has("customize")) {
            if (json.isNull("customize")) {
                ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) obj).realmSet$customize(null);
            } else {
                ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) obj).realmGet$customize().clear();
                JSONArray array = json.getJSONArray("customize");
                for (int i = 0; i < array.length(); i++) {
                    Customize item = jp_co_ralnotra_android_model_CustomizeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) obj).realmGet$customize().add(item);
                }
            }
        }
        // Returns the managed proxy, either the reused row or the newly created object; no further
        // copy step follows.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static ProductCollections createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Values are gathered into a plain ProductCollections first, and this object's row is
        // written only at the end by copyToRealmOrUpdate; its setters are reached through the
        // proxy interface cast.
        ProductCollections obj = new ProductCollections();
        final jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface objProxy = (jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) obj;
        // Set as soon as the name id is seen, even with a null value, and checked only after the
        // whole object has been read.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Each branch peeks first: a null token is consumed with skipValue and null is handed
            // to the setter, any other token is read as the type the field needs.
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("print_index")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$print_index((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$print_index(null);
                }
            } else if (name.equals("recommended")) {
                // The null token is consumed before throwing, so the reader does not stay on it;
                // recommended cannot be null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'recommended' to null.");
                } else {
                    objProxy.realmSet$recommended((boolean) reader.nextBoolean());
                }
            } else if (name.equals("english_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$english_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$english_name(null);
                }
            } else if (name.equals("english_notation_html")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$english_notation_html((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$english_notation_html(null);
                }
            } else if (name.equals("breakfast")) {
                // A null list is consumed and passed on as null. Otherwise a new empty RealmList
                // is set, the array is opened, each element is parsed by RealmInteger's stream
                // importer and appended through the getter, and the array is closed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$breakfast(null);
                } else {
                    objProxy.realmSet$breakfast(new RealmList<RealmInteger>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmInteger item = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$breakfast().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("lunch")) {
                // Lunch is read the same way as breakfast.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lunch(null);
                } else {
                    objProxy.realmSet$lunch(new RealmList<RealmInteger>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmInteger item = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$lunch().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("dinner")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dinner(null);
                } else {
                    objProxy.realmSet$dinner(new RealmList<RealmInteger>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmInteger item = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$dinner().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("regular")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$regular(null);
                } else {
                    objProxy.realmSet$regular(new RealmList<RealmInteger>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmInteger item = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$regular().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("snack_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$snack_time(null);
                } else {
                    objProxy.realmSet$snack_time(new RealmList<RealmInteger>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmInteger item = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$snack_time().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("customize")) {
                // customize elements are parsed by Customize's stream importer.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$customize(null);
                } else {
                    objProxy.realmSet$customize(new RealmList<Customize>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Customize item = jp_co_ralnotra_android_model_CustomizeRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$customize().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped together with their whole value, so extra keys in the
                // JSON do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so id may appear at any position in the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealmOrUpdate stores the collected values: a row with the same id is updated,
        // otherwise a new one is created.
        return realm.copyToRealmOrUpdate(obj);
    }

    public static ProductCollections copyOrUpdate(Realm realm, ProductCollectionsColumnInfo columnInfo, ProductCollections object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy, not frozen and with a Realm, is checked first: one from another thread's
        // Realm is refused, and one already in this Realm file, compared by path, is returned as
        // it is. Frozen objects and proxies of other files fall through and get copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed proxies already produced during this operation;
        // a hit returns that proxy, so each source object is stored once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProductCollections) cachedRealmObject;
        }

        ProductCollections realmObject = null;
        boolean canUpdate = update;
        // With update requested the id decides the route: no matching row turns the call into a
        // plain copy, while a match binds a proxy to that row and passes it to update.
        if (canUpdate) {
            Table table = realm.getTable(ProductCollections.class);
            long pkColumnIndex = columnInfo.idColumnIndex;
            long rowIndex = table.findFirstString(pkColumnIndex, ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled with the found row and no default values, and cleared
                    // in finally, as in newProxyInstance.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new jp_co_ralnotra_android_model_ProductCollectionsRealmProxy();
                    // The bound proxy is cached before update runs, so if the object graph leads
                    // back to this object the nested copy finds it in the cache instead of
                    // handling it again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Example: update true and a stored row with id a1 exists: update rewrites it. update true
        // and no such row: copy creates one. update false: copy, whatever is stored.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static ProductCollections copy(Realm realm, ProductCollectionsColumnInfo columnInfo, ProductCollections newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cached entry means this source was already copied during the same operation; the
        // earlier copy is returned.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProductCollections) cachedRealmObject;
        }

        Table table = realm.getTable(ProductCollections.class);
        // The builder collects the six plain values, the primary key among them, and creates the
        // row from them in one step; the caller's import flags are passed through.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all primitive, non-linked list values

        builder.addString(columnInfo.idColumnIndex, ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) newObject).realmGet$id());
        builder.addString(columnInfo.nameColumnIndex, ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) newObject).realmGet$name());
        builder.addString(columnInfo.print_indexColumnIndex, ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) newObject).realmGet$print_index());
        builder.addBoolean(columnInfo.recommendedColumnIndex, ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) newObject).realmGet$recommended());
        builder.addString(columnInfo.english_nameColumnIndex, ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) newObject).realmGet$english_name());
        builder.addString(columnInfo.english_notation_htmlColumnIndex, ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) newObject).realmGet$english_notation_html());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        jp_co_ralnotra_android_model_ProductCollectionsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The cache key is the source object, so a later cache.get on the same source, from a list
        // or from a cycle, returns this proxy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RealmInteger> breakfastList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) newObject).realmGet$breakfast();
        // A null source list leaves the new object's list as it is. Otherwise the target is
        // cleared and filled in source order, each element taken from the cache if already copied,
        // or else copied with RealmInteger's copyOrUpdate using the same update flag, cache and
        // flags.
        if (breakfastList != null) {
            RealmList<RealmInteger> breakfastRealmList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) realmObjectCopy).realmGet$breakfast();
            breakfastRealmList.clear();
            for (int i = 0; i < breakfastList.size(); i++) {
                RealmInteger breakfastItem = breakfastList.get(i);
                // Example: if one RealmInteger appears twice in breakfast and the first copy was
                // cached, the second occurrence comes from the cache and both entries link to the
                // same row.
                RealmInteger cacheitem = (RealmInteger) cache.get(breakfastItem);
                if (cacheitem != null) {
                    breakfastRealmList.add(cacheitem);
                } else {
                    breakfastRealmList.add(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_RealmIntegerRealmProxy.RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(RealmInteger.class), breakfastItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmInteger> lunchList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) newObject).realmGet$lunch();
        // Lunch is copied the same way into the new object's lunch list.
        if (lunchList != null) {
            RealmList<RealmInteger> lunchRealmList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) realmObjectCopy).realmGet$lunch();
            lunchRealmList.clear();
            for (int i = 0; i < lunchList.size(); i++) {
                RealmInteger lunchItem = lunchList.get(i);
                RealmInteger cacheitem = (RealmInteger) cache.get(lunchItem);
                if (cacheitem != null) {
                    lunchRealmList.add(cacheitem);
                } else {
                    lunchRealmList.add(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_RealmIntegerRealmProxy.RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(RealmInteger.class), lunchItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmInteger> dinnerList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) newObject).realmGet$dinner();
        // Dinner is copied the same way.
        if (dinnerList != null) {
            RealmList<RealmInteger> dinnerRealmList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) realmObjectCopy).realmGet$dinner();
            dinnerRealmList.clear();
            for (int i = 0; i < dinnerList.size(); i++) {
                RealmInteger dinnerItem = dinnerList.get(i);
                RealmInteger cacheitem = (RealmInteger) cache.get(dinnerItem);
                if (cacheitem != null) {
                    dinnerRealmList.add(cacheitem);
                } else {
                    dinnerRealmList.add(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_RealmIntegerRealmProxy.RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(RealmInteger.class), dinnerItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmInteger> regularList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) newObject).realmGet$regular();
        // Regular is copied the same way.
        if (regularList != null) {
            RealmList<RealmInteger> regularRealmList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) realmObjectCopy).realmGet$regular();
            regularRealmList.clear();
            for (int i = 0; i < regularList.size(); i++) {
                RealmInteger regularItem = regularList.get(i);
                RealmInteger cacheitem = (RealmInteger) cache.get(regularItem);
                if (cacheitem != null) {
                    regularRealmList.add(cacheitem);
                } else {
                    regularRealmList.add(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_RealmIntegerRealmProxy.RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(RealmInteger.class), regularItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmInteger> snack_timeList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) newObject).realmGet$snack_time();
        // snack_time is copied the same way.
        if (snack_timeList != null) {
            RealmList<RealmInteger> snack_timeRealmList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) realmObjectCopy).realmGet$snack_time();
            snack_timeRealmList.clear();
            for (int i = 0; i < snack_timeList.size(); i++) {
                RealmInteger snack_timeItem = snack_timeList.get(i);
                RealmInteger cacheitem = (RealmInteger) cache.get(snack_timeItem);
                if (cacheitem != null) {
                    snack_timeRealmList.add(cacheitem);
                } else {
                    snack_timeRealmList.add(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_RealmIntegerRealmProxy.RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(RealmInteger.class), snack_timeItem, update, cache, flags));
                }
            }
        }

        RealmList<Customize> customizeList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) newObject).realmGet$customize();
        // customize is copied the same way, through Customize's copyOrUpdate and column info.
        if (customizeList != null) {
            RealmList<Customize> customizeRealmList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) realmObjectCopy).realmGet$customize();
            customizeRealmList.clear();
            for (int i = 0; i < customizeList.size(); i++) {
                Customize customizeItem = customizeList.get(i);
                Customize cacheitem = (Customize) cache.get(customizeItem);
                if (cacheitem != null) {
                    customizeRealmList.add(cacheitem);
                } else {
                    customizeRealmList.add(jp_co_ralnotra_android_model_CustomizeRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_CustomizeRealmProxy.CustomizeColumnInfo) realm.getSchema().getColumnInfo(Customize.class), customizeItem, update, cache, flags));
                }
            }
        }

        // Returns the new proxy, the same object the cache now holds for newObject.
        return realmObjectCopy;
    }

    public static long insert(Realm realm, ProductCollections object, Map<RealmModel, Long> cache) {
        // An object already managed by this Realm file is not inserted again; its existing object
        // key is returned. Frozen objects and those of other files are written as new rows.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ProductCollections.class);
        // The native pointer lets the writes below go straight to the table without building
        // proxies.
        long tableNativePtr = table.getNativePtr();
        ProductCollectionsColumnInfo columnInfo = (ProductCollectionsColumnInfo) realm.getSchema().getColumnInfo(ProductCollections.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$id();
        // A null id skips the lookup, so rowIndex stays NO_MATCH and a row with a null primary key
        // is created.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // insert does not overwrite: a hit on the id is passed to
        // throwDuplicatePrimaryKeyException instead of being written over.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the lists are written, so an object reachable from its own lists resolves
        // to this row instead of being inserted again.
        cache.put(object, rowIndex);
        String realmGet$name = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$name();
        // Null strings are skipped rather than written, leaving the column as the new row has it.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$print_index = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$print_index();
        if (realmGet$print_index != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.print_indexColumnIndex, rowIndex, realmGet$print_index, false);
        }
        // The boolean has no null case and is written unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.recommendedColumnIndex, rowIndex, ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$recommended(), false);
        String realmGet$english_name = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$english_name();
        if (realmGet$english_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.english_nameColumnIndex, rowIndex, realmGet$english_name, false);
        }
        String realmGet$english_notation_html = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$english_notation_html();
        if (realmGet$english_notation_html != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.english_notation_htmlColumnIndex, rowIndex, realmGet$english_notation_html, false);
        }

        RealmList<RealmInteger> breakfastList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$breakfast();
        if (breakfastList != null) {
            // Each non-null list is written by appending row keys to the new row's list column; an
            // element already in the cache reuses its key, others are first inserted with
            // RealmInteger's insert.
            OsList breakfastOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.breakfastColumnIndex);
            for (RealmInteger breakfastItem : breakfastList) {
                Long cacheItemIndexbreakfast = cache.get(breakfastItem);
                if (cacheItemIndexbreakfast == null) {
                    cacheItemIndexbreakfast = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insert(realm, breakfastItem, cache);
                }
                // Example: with x cached as key 10 and y not yet inserted, breakfast [x, y]
                // appends 10, then the key returned for y.
                breakfastOsList.addRow(cacheItemIndexbreakfast);
            }
        }

        RealmList<RealmInteger> lunchList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$lunch();
        if (lunchList != null) {
            // Lunch is written the same way onto its own list column.
            OsList lunchOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lunchColumnIndex);
            for (RealmInteger lunchItem : lunchList) {
                Long cacheItemIndexlunch = cache.get(lunchItem);
                if (cacheItemIndexlunch == null) {
                    cacheItemIndexlunch = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insert(realm, lunchItem, cache);
                }
                lunchOsList.addRow(cacheItemIndexlunch);
            }
        }

        RealmList<RealmInteger> dinnerList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$dinner();
        if (dinnerList != null) {
            // Dinner is written the same way.
            OsList dinnerOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dinnerColumnIndex);
            for (RealmInteger dinnerItem : dinnerList) {
                Long cacheItemIndexdinner = cache.get(dinnerItem);
                if (cacheItemIndexdinner == null) {
                    cacheItemIndexdinner = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insert(realm, dinnerItem, cache);
                }
                dinnerOsList.addRow(cacheItemIndexdinner);
            }
        }

        RealmList<RealmInteger> regularList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$regular();
        if (regularList != null) {
            // Regular is written the same way.
            OsList regularOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.regularColumnIndex);
            for (RealmInteger regularItem : regularList) {
                Long cacheItemIndexregular = cache.get(regularItem);
                if (cacheItemIndexregular == null) {
                    cacheItemIndexregular = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insert(realm, regularItem, cache);
                }
                regularOsList.addRow(cacheItemIndexregular);
            }
        }

        RealmList<RealmInteger> snack_timeList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$snack_time();
        if (snack_timeList != null) {
            // snack_time is written the same way.
            OsList snack_timeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.snack_timeColumnIndex);
            for (RealmInteger snack_timeItem : snack_timeList) {
                Long cacheItemIndexsnack_time = cache.get(snack_timeItem);
                if (cacheItemIndexsnack_time == null) {
                    cacheItemIndexsnack_time = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insert(realm, snack_timeItem, cache);
                }
                snack_timeOsList.addRow(cacheItemIndexsnack_time);
            }
        }

        RealmList<Customize> customizeList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$customize();
        if (customizeList != null) {
            // customize is written the same way, inserting uncached elements through Customize's
            // insert.
            OsList customizeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customizeColumnIndex);
            for (Customize customizeItem : customizeList) {
                Long cacheItemIndexcustomize = cache.get(customizeItem);
                if (cacheItemIndexcustomize == null) {
                    cacheItemIndexcustomize = jp_co_ralnotra_android_model_CustomizeRealmProxy.insert(realm, customizeItem, cache);
                }
                customizeOsList.addRow(cacheItemIndexcustomize);
            }
        }

        // Returns the key of the row created above.
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, native pointer and column info are looked up once and reused for every object the
        // iterator yields.
        Table table = realm.getTable(ProductCollections.class);
        long tableNativePtr = table.getNativePtr();
        ProductCollectionsColumnInfo columnInfo = (ProductCollectionsColumnInfo) realm.getSchema().getColumnInfo(ProductCollections.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        ProductCollections object = null;
        while (objects.hasNext()) {
            object = (ProductCollections) objects.next();
            // Objects already in the cache, from an earlier item or call sharing the map, are
            // skipped entirely.
            if(!cache.containsKey(object)) {
                // A managed object of this Realm file is not written; its key is recorded in the
                // cache and the loop moves to the next object.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    // As in the single insert, a null id skips the lookup and yields a row with a
                    // null primary key.
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // Same duplicate rule as the single-object insert.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before its lists are written, for the same cycle reason as in the single
                // insert.
                cache.put(object, rowIndex);
                String realmGet$name = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$print_index = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$print_index();
                if (realmGet$print_index != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.print_indexColumnIndex, rowIndex, realmGet$print_index, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.recommendedColumnIndex, rowIndex, ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$recommended(), false);
                String realmGet$english_name = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$english_name();
                if (realmGet$english_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.english_nameColumnIndex, rowIndex, realmGet$english_name, false);
                }
                String realmGet$english_notation_html = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$english_notation_html();
                if (realmGet$english_notation_html != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.english_notation_htmlColumnIndex, rowIndex, realmGet$english_notation_html, false);
                }

                // List handling matches the single insert: append keys of cached or newly inserted
                // elements to the new row.
                RealmList<RealmInteger> breakfastList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$breakfast();
                if (breakfastList != null) {
                    OsList breakfastOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.breakfastColumnIndex);
                    for (RealmInteger breakfastItem : breakfastList) {
                        Long cacheItemIndexbreakfast = cache.get(breakfastItem);
                        if (cacheItemIndexbreakfast == null) {
                            cacheItemIndexbreakfast = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insert(realm, breakfastItem, cache);
                        }
                        breakfastOsList.addRow(cacheItemIndexbreakfast);
                    }
                }

                RealmList<RealmInteger> lunchList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$lunch();
                if (lunchList != null) {
                    OsList lunchOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lunchColumnIndex);
                    for (RealmInteger lunchItem : lunchList) {
                        Long cacheItemIndexlunch = cache.get(lunchItem);
                        if (cacheItemIndexlunch == null) {
                            cacheItemIndexlunch = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insert(realm, lunchItem, cache);
                        }
                        lunchOsList.addRow(cacheItemIndexlunch);
                    }
                }

                RealmList<RealmInteger> dinnerList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$dinner();
                if (dinnerList != null) {
                    OsList dinnerOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dinnerColumnIndex);
                    for (RealmInteger dinnerItem : dinnerList) {
                        Long cacheItemIndexdinner = cache.get(dinnerItem);
                        if (cacheItemIndexdinner == null) {
                            cacheItemIndexdinner = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insert(realm, dinnerItem, cache);
                        }
                        dinnerOsList.addRow(cacheItemIndexdinner);
                    }
                }

                RealmList<RealmInteger> regularList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$regular();
                if (regularList != null) {
                    OsList regularOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.regularColumnIndex);
                    for (RealmInteger regularItem : regularList) {
                        Long cacheItemIndexregular = cache.get(regularItem);
                        if (cacheItemIndexregular == null) {
                            cacheItemIndexregular = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insert(realm, regularItem, cache);
                        }
                        regularOsList.addRow(cacheItemIndexregular);
                    }
                }

                RealmList<RealmInteger> snack_timeList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$snack_time();
                if (snack_timeList != null) {
                    OsList snack_timeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.snack_timeColumnIndex);
                    for (RealmInteger snack_timeItem : snack_timeList) {
                        Long cacheItemIndexsnack_time = cache.get(snack_timeItem);
                        if (cacheItemIndexsnack_time == null) {
                            cacheItemIndexsnack_time = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insert(realm, snack_timeItem, cache);
                        }
                        snack_timeOsList.addRow(cacheItemIndexsnack_time);
                    }
                }

                // customize again uses Customize's insert for uncached elements.
                RealmList<Customize> customizeList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$customize();
                if (customizeList != null) {
                    OsList customizeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customizeColumnIndex);
                    for (Customize customizeItem : customizeList) {
                        Long cacheItemIndexcustomize = cache.get(customizeItem);
                        if (cacheItemIndexcustomize == null) {
                            cacheItemIndexcustomize = jp_co_ralnotra_android_model_CustomizeRealmProxy.insert(realm, customizeItem, cache);
                        }
                        customizeOsList.addRow(cacheItemIndexcustomize);
                    }
                }

            }
        }
    }

    public static long insertOrUpdate(Realm realm, ProductCollections object, Map<RealmModel, Long> cache) {
        // As in insert, a managed object of this Realm file is returned by key without writing.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ProductCollections.class);
        long tableNativePtr = table.getNativePtr();
        ProductCollectionsColumnInfo columnInfo = (ProductCollectionsColumnInfo) realm.getSchema().getColumnInfo(ProductCollections.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Unlike insert, a matching id reuses that row and its values are written over below; only
        // a miss creates a row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before the lists are written, so cycles resolve to this row.
        cache.put(object, rowIndex);
        String realmGet$name = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, false);
        }
        String realmGet$print_index = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$print_index();
        if (realmGet$print_index != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.print_indexColumnIndex, rowIndex, realmGet$print_index, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.print_indexColumnIndex, rowIndex, false);
        }
        // The boolean is written over unconditionally, whether the row is new or reused.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.recommendedColumnIndex, rowIndex, ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$recommended(), false);
        String realmGet$english_name = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$english_name();
        if (realmGet$english_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.english_nameColumnIndex, rowIndex, realmGet$english_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.english_nameColumnIndex, rowIndex, false);
        }
        String realmGet$english_notation_html = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$english_notation_html();
        if (realmGet$english_notation_html != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.english_notation_htmlColumnIndex, rowIndex, realmGet$english_notation_html, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.english_notation_htmlColumnIndex, rowIndex, false);
        }

        // The list column is opened before the source list is read so its current size can be
        // compared.
        OsList breakfastOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.breakfastColumnIndex);
        RealmList<RealmInteger> breakfastList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$breakfast();
        // Reconciles the stored list with the source like the list setters: equal sizes overwrite
        // in place, otherwise empty and append, and a null source list ends with an empty column.
        // Example: stored [3, 8] and source elements resolving to keys 8 and 5: two setRow calls
        // give [8, 5].
        if (breakfastList != null && breakfastList.size() == breakfastOsList.size()) {
            int objects = breakfastList.size();
            for (int i = 0; i < objects; i++) {
                RealmInteger breakfastItem = breakfastList.get(i);
                Long cacheItemIndexbreakfast = cache.get(breakfastItem);
                if (cacheItemIndexbreakfast == null) {
                    // Uncached elements go through RealmInteger's insertOrUpdate rather than
                    // insert, matching the update rule of this method.
                    cacheItemIndexbreakfast = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insertOrUpdate(realm, breakfastItem, cache);
                }
                breakfastOsList.setRow(i, cacheItemIndexbreakfast);
            }
        } else {
            // Sizes differ or the source is null: the stored list is emptied first, then refilled
            // only if a source list exists.
            breakfastOsList.removeAll();
            if (breakfastList != null) {
                for (RealmInteger breakfastItem : breakfastList) {
                    Long cacheItemIndexbreakfast = cache.get(breakfastItem);
                    if (cacheItemIndexbreakfast == null) {
                        cacheItemIndexbreakfast = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insertOrUpdate(realm, breakfastItem, cache);
                    }
                    breakfastOsList.addRow(cacheItemIndexbreakfast);
                }
            }
        }

        // Lunch is reconciled the same way.
        OsList lunchOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lunchColumnIndex);
        RealmList<RealmInteger> lunchList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$lunch();
        if (lunchList != null && lunchList.size() == lunchOsList.size()) {
            int objects = lunchList.size();
            for (int i = 0; i < objects; i++) {
                RealmInteger lunchItem = lunchList.get(i);
                Long cacheItemIndexlunch = cache.get(lunchItem);
                if (cacheItemIndexlunch == null) {
                    cacheItemIndexlunch = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insertOrUpdate(realm, lunchItem, cache);
                }
                lunchOsList.setRow(i, cacheItemIndexlunch);
            }
        } else {
            lunchOsList.removeAll();
            if (lunchList != null) {
                for (RealmInteger lunchItem : lunchList) {
                    Long cacheItemIndexlunch = cache.get(lunchItem);
                    if (cacheItemIndexlunch == null) {
                        cacheItemIndexlunch = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insertOrUpdate(realm, lunchItem, cache);
                    }
                    lunchOsList.addRow(cacheItemIndexlunch);
                }
            }
        }

        // Dinner is reconciled the same way.
        OsList dinnerOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dinnerColumnIndex);
        RealmList<RealmInteger> dinnerList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$dinner();
        if (dinnerList != null && dinnerList.size() == dinnerOsList.size()) {
            int objects = dinnerList.size();
            for (int i = 0; i < objects; i++) {
                RealmInteger dinnerItem = dinnerList.get(i);
                Long cacheItemIndexdinner = cache.get(dinnerItem);
                if (cacheItemIndexdinner == null) {
                    cacheItemIndexdinner = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insertOrUpdate(realm, dinnerItem, cache);
                }
                dinnerOsList.setRow(i, cacheItemIndexdinner);
            }
        } else {
            dinnerOsList.removeAll();
            if (dinnerList != null) {
                for (RealmInteger dinnerItem : dinnerList) {
                    Long cacheItemIndexdinner = cache.get(dinnerItem);
                    if (cacheItemIndexdinner == null) {
                        cacheItemIndexdinner = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insertOrUpdate(realm, dinnerItem, cache);
                    }
                    dinnerOsList.addRow(cacheItemIndexdinner);
                }
            }
        }

        // Regular is reconciled the same way.
        OsList regularOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.regularColumnIndex);
        RealmList<RealmInteger> regularList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$regular();
        if (regularList != null && regularList.size() == regularOsList.size()) {
            int objects = regularList.size();
            for (int i = 0; i < objects; i++) {
                RealmInteger regularItem = regularList.get(i);
                Long cacheItemIndexregular = cache.get(regularItem);
                if (cacheItemIndexregular == null) {
                    cacheItemIndexregular = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insertOrUpdate(realm, regularItem, cache);
                }
                regularOsList.setRow(i, cacheItemIndexregular);
            }
        } else {
            regularOsList.removeAll();
            if (regularList != null) {
                for (RealmInteger regularItem : regularList) {
                    Long cacheItemIndexregular = cache.get(regularItem);
                    if (cacheItemIndexregular == null) {
                        cacheItemIndexregular = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insertOrUpdate(realm, regularItem, cache);
                    }
                    regularOsList.addRow(cacheItemIndexregular);
                }
            }
        }

        // snack_time is reconciled the same way.
        OsList snack_timeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.snack_timeColumnIndex);
        RealmList<RealmInteger> snack_timeList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$snack_time();
        if (snack_timeList != null && snack_timeList.size() == snack_timeOsList.size()) {
            int objects = snack_timeList.size();
            for (int i = 0; i < objects; i++) {
                RealmInteger snack_timeItem = snack_timeList.get(i);
                Long cacheItemIndexsnack_time = cache.get(snack_timeItem);
                if (cacheItemIndexsnack_time == null) {
                    cacheItemIndexsnack_time = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insertOrUpdate(realm, snack_timeItem, cache);
                }
                snack_timeOsList.setRow(i, cacheItemIndexsnack_time);
            }
        } else {
            snack_timeOsList.removeAll();
            if (snack_timeList != null) {
                for (RealmInteger snack_timeItem : snack_timeList) {
                    Long cacheItemIndexsnack_time = cache.get(snack_timeItem);
                    if (cacheItemIndexsnack_time == null) {
                        cacheItemIndexsnack_time = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insertOrUpdate(realm, snack_timeItem, cache);
                    }
                    snack_timeOsList.addRow(cacheItemIndexsnack_time);
                }
            }
        }

        // customize is reconciled the same way through Customize's insertOrUpdate.
        OsList customizeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customizeColumnIndex);
        RealmList<Customize> customizeList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$customize();
        if (customizeList != null && customizeList.size() == customizeOsList.size()) {
            int objects = customizeList.size();
            for (int i = 0; i < objects; i++) {
                Customize customizeItem = customizeList.get(i);
                Long cacheItemIndexcustomize = cache.get(customizeItem);
                if (cacheItemIndexcustomize == null) {
                    cacheItemIndexcustomize = jp_co_ralnotra_android_model_CustomizeRealmProxy.insertOrUpdate(realm, customizeItem, cache);
                }
                customizeOsList.setRow(i, cacheItemIndexcustomize);
            }
        } else {
            customizeOsList.removeAll();
            if (customizeList != null) {
                for (Customize customizeItem : customizeList) {
                    Long cacheItemIndexcustomize = cache.get(customizeItem);
                    if (cacheItemIndexcustomize == null) {
                        cacheItemIndexcustomize = jp_co_ralnotra_android_model_CustomizeRealmProxy.insertOrUpdate(realm, customizeItem, cache);
                    }
                    customizeOsList.addRow(cacheItemIndexcustomize);
                }
            }
        }

        // Returns the key of the row written, whether it was reused or newly created.
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, native pointer and column info are fetched once for the whole iterator.
        Table table = realm.getTable(ProductCollections.class);
        long tableNativePtr = table.getNativePtr();
        ProductCollectionsColumnInfo columnInfo = (ProductCollectionsColumnInfo) realm.getSchema().getColumnInfo(ProductCollections.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        ProductCollections object = null;
        while (objects.hasNext()) {
            object = (ProductCollections) objects.next();
            // Objects already handled, present in the shared cache, are skipped.
            if(!cache.containsKey(object)) {
                // A managed object of this Realm file only has its key recorded, then the loop
                // continues.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A matching id reuses the row; there is no duplicate error on this path.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // Cached before its lists are written, for the same cycle reason as above.
                cache.put(object, rowIndex);
                String realmGet$name = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, false);
                }
                String realmGet$print_index = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$print_index();
                if (realmGet$print_index != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.print_indexColumnIndex, rowIndex, realmGet$print_index, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.print_indexColumnIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.recommendedColumnIndex, rowIndex, ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$recommended(), false);
                String realmGet$english_name = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$english_name();
                if (realmGet$english_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.english_nameColumnIndex, rowIndex, realmGet$english_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.english_nameColumnIndex, rowIndex, false);
                }
                String realmGet$english_notation_html = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$english_notation_html();
                if (realmGet$english_notation_html != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.english_notation_htmlColumnIndex, rowIndex, realmGet$english_notation_html, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.english_notation_htmlColumnIndex, rowIndex, false);
                }

                OsList breakfastOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.breakfastColumnIndex);
                RealmList<RealmInteger> breakfastList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$breakfast();
                if (breakfastList != null && breakfastList.size() == breakfastOsList.size()) {
                    // Named objectsize because objects already names the iterator parameter, and
                    // Java does not allow a local variable to reuse a parameter's name in the
                    // method body.
                    int objectsize = breakfastList.size();
                    for (int i = 0; i < objectsize; i++) {
                        RealmInteger breakfastItem = breakfastList.get(i);
                        Long cacheItemIndexbreakfast = cache.get(breakfastItem);
                        if (cacheItemIndexbreakfast == null) {
                            cacheItemIndexbreakfast = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insertOrUpdate(realm, breakfastItem, cache);
                        }
                        breakfastOsList.setRow(i, cacheItemIndexbreakfast);
                    }
                } else {
                    // Rebuild path: clear the stored list, then append keys of the source elements
                    // if the source is not null.
                    breakfastOsList.removeAll();
                    if (breakfastList != null) {
                        for (RealmInteger breakfastItem : breakfastList) {
                            Long cacheItemIndexbreakfast = cache.get(breakfastItem);
                            if (cacheItemIndexbreakfast == null) {
                                cacheItemIndexbreakfast = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insertOrUpdate(realm, breakfastItem, cache);
                            }
                            breakfastOsList.addRow(cacheItemIndexbreakfast);
                        }
                    }
                }

                // Lunch is reconciled as in the single-object insertOrUpdate.
                OsList lunchOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lunchColumnIndex);
                RealmList<RealmInteger> lunchList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$lunch();
                if (lunchList != null && lunchList.size() == lunchOsList.size()) {
                    int objectsize = lunchList.size();
                    for (int i = 0; i < objectsize; i++) {
                        RealmInteger lunchItem = lunchList.get(i);
                        Long cacheItemIndexlunch = cache.get(lunchItem);
                        if (cacheItemIndexlunch == null) {
                            cacheItemIndexlunch = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insertOrUpdate(realm, lunchItem, cache);
                        }
                        lunchOsList.setRow(i, cacheItemIndexlunch);
                    }
                } else {
                    lunchOsList.removeAll();
                    if (lunchList != null) {
                        for (RealmInteger lunchItem : lunchList) {
                            Long cacheItemIndexlunch = cache.get(lunchItem);
                            if (cacheItemIndexlunch == null) {
                                cacheItemIndexlunch = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insertOrUpdate(realm, lunchItem, cache);
                            }
                            lunchOsList.addRow(cacheItemIndexlunch);
                        }
                    }
                }

                // Dinner is reconciled the same way.
                OsList dinnerOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dinnerColumnIndex);
                RealmList<RealmInteger> dinnerList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$dinner();
                if (dinnerList != null && dinnerList.size() == dinnerOsList.size()) {
                    int objectsize = dinnerList.size();
                    for (int i = 0; i < objectsize; i++) {
                        RealmInteger dinnerItem = dinnerList.get(i);
                        Long cacheItemIndexdinner = cache.get(dinnerItem);
                        if (cacheItemIndexdinner == null) {
                            cacheItemIndexdinner = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insertOrUpdate(realm, dinnerItem, cache);
                        }
                        dinnerOsList.setRow(i, cacheItemIndexdinner);
                    }
                } else {
                    dinnerOsList.removeAll();
                    if (dinnerList != null) {
                        for (RealmInteger dinnerItem : dinnerList) {
                            Long cacheItemIndexdinner = cache.get(dinnerItem);
                            if (cacheItemIndexdinner == null) {
                                cacheItemIndexdinner = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insertOrUpdate(realm, dinnerItem, cache);
                            }
                            dinnerOsList.addRow(cacheItemIndexdinner);
                        }
                    }
                }

                // Regular is reconciled the same way.
                OsList regularOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.regularColumnIndex);
                RealmList<RealmInteger> regularList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$regular();
                if (regularList != null && regularList.size() == regularOsList.size()) {
                    int objectsize = regularList.size();
                    for (int i = 0; i < objectsize; i++) {
                        RealmInteger regularItem = regularList.get(i);
                        Long cacheItemIndexregular = cache.get(regularItem);
                        if (cacheItemIndexregular == null) {
                            cacheItemIndexregular = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insertOrUpdate(realm, regularItem, cache);
                        }
                        regularOsList.setRow(i, cacheItemIndexregular);
                    }
                } else {
                    regularOsList.removeAll();
                    if (regularList != null) {
                        for (RealmInteger regularItem : regularList) {
                            Long cacheItemIndexregular = cache.get(regularItem);
                            if (cacheItemIndexregular == null) {
                                cacheItemIndexregular = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insertOrUpdate(realm, regularItem, cache);
                            }
                            regularOsList.addRow(cacheItemIndexregular);
                        }
                    }
                }

                // snack_time is reconciled the same way.
                OsList snack_timeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.snack_timeColumnIndex);
                RealmList<RealmInteger> snack_timeList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$snack_time();
                if (snack_timeList != null && snack_timeList.size() == snack_timeOsList.size()) {
                    int objectsize = snack_timeList.size();
                    for (int i = 0; i < objectsize; i++) {
                        RealmInteger snack_timeItem = snack_timeList.get(i);
                        Long cacheItemIndexsnack_time = cache.get(snack_timeItem);
                        if (cacheItemIndexsnack_time == null) {
                            cacheItemIndexsnack_time = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insertOrUpdate(realm, snack_timeItem, cache);
                        }
                        snack_timeOsList.setRow(i, cacheItemIndexsnack_time);
                    }
                } else {
                    snack_timeOsList.removeAll();
                    if (snack_timeList != null) {
                        for (RealmInteger snack_timeItem : snack_timeList) {
                            Long cacheItemIndexsnack_time = cache.get(snack_timeItem);
                            if (cacheItemIndexsnack_time == null) {
                                cacheItemIndexsnack_time = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insertOrUpdate(realm, snack_timeItem, cache);
                            }
                            snack_timeOsList.addRow(cacheItemIndexsnack_time);
                        }
                    }
                }

                // customize is reconciled the same way through Customize's insertOrUpdate.
                OsList customizeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customizeColumnIndex);
                RealmList<Customize> customizeList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) object).realmGet$customize();
                if (customizeList != null && customizeList.size() == customizeOsList.size()) {
                    int objectsize = customizeList.size();
                    for (int i = 0; i < objectsize; i++) {
                        Customize customizeItem = customizeList.get(i);
                        Long cacheItemIndexcustomize = cache.get(customizeItem);
                        if (cacheItemIndexcustomize == null) {
                            cacheItemIndexcustomize = jp_co_ralnotra_android_model_CustomizeRealmProxy.insertOrUpdate(realm, customizeItem, cache);
                        }
                        customizeOsList.setRow(i, cacheItemIndexcustomize);
                    }
                } else {
                    customizeOsList.removeAll();
                    if (customizeList != null) {
                        for (Customize customizeItem : customizeList) {
                            Long cacheItemIndexcustomize = cache.get(customizeItem);
                            if (cacheItemIndexcustomize == null) {
                                cacheItemIndexcustomize = jp_co_ralnotra_android_model_CustomizeRealmProxy.insertOrUpdate(realm, customizeItem, cache);
                            }
                            customizeOsList.addRow(cacheItemIndexcustomize);
                        }
                    }
                }

            }
        }
    }

    public static ProductCollections createDetachedCopy(ProductCollections realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null beyond maxDepth or for a null input, so a nested call past the limit yields
        // a null element.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProductCollections unmanagedObject;
        // First visit: a new unmanaged object is made and recorded with the depth at which it was
        // reached.
        if (cachedObject == null) {
            unmanagedObject = new ProductCollections();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A cached copy made at the same or a smaller depth already holds at least as many
                // levels below it, so it is returned without further work.
                return (ProductCollections)cachedObject.object;
            }
            // Reached at a smaller depth than before: the same unmanaged instance is refilled with
            // more levels below it, and its recorded depth is lowered. Example: first met at depth
            // 2 with maxDepth 2 its lists were null; met again at depth 1, its lists are now
            // copied.
            unmanagedObject = (ProductCollections)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The cast assumes realmObject is a managed proxy; its values are read through the proxy
        // interface below.
        final Realm realm = (Realm)((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface unmanagedCopy = (jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) unmanagedObject;
        jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface realmSource = (jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) realmObject;
        // Plain values are copied at every depth, maxDepth included.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$print_index(realmSource.realmGet$print_index());
        unmanagedCopy.realmSet$recommended(realmSource.realmGet$recommended());
        unmanagedCopy.realmSet$english_name(realmSource.realmGet$english_name());
        unmanagedCopy.realmSet$english_notation_html(realmSource.realmGet$english_notation_html());

        // breakfast

        if (currentDepth == maxDepth) {
            // At maxDepth the lists are set to null rather than empty. Example: maxDepth 0 copies
            // only the plain fields of the top object, with all six lists null.
            unmanagedCopy.realmSet$breakfast(null);
        } else {
            RealmList<RealmInteger> managedbreakfastList = realmSource.realmGet$breakfast();
            RealmList<RealmInteger> unmanagedbreakfastList = new RealmList<RealmInteger>();
            // The new list is attached before it is filled; each element is detached at
            // currentDepth + 1 with the shared cache and appended in order.
            unmanagedCopy.realmSet$breakfast(unmanagedbreakfastList);
            int nextDepth = currentDepth + 1;
            int size = managedbreakfastList.size();
            for (int i = 0; i < size; i++) {
                // Example: currentDepth 0 and maxDepth 1 detach every breakfast element at depth
                // 1, where they are at maxDepth.
                RealmInteger item = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createDetachedCopy(managedbreakfastList.get(i), nextDepth, maxDepth, cache);
                unmanagedbreakfastList.add(item);
            }
        }

        // lunch

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$lunch(null);
        } else {
            RealmList<RealmInteger> managedlunchList = realmSource.realmGet$lunch();
            RealmList<RealmInteger> unmanagedlunchList = new RealmList<RealmInteger>();
            // Lunch is detached the same way.
            unmanagedCopy.realmSet$lunch(unmanagedlunchList);
            int nextDepth = currentDepth + 1;
            int size = managedlunchList.size();
            for (int i = 0; i < size; i++) {
                RealmInteger item = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createDetachedCopy(managedlunchList.get(i), nextDepth, maxDepth, cache);
                unmanagedlunchList.add(item);
            }
        }

        // dinner

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$dinner(null);
        } else {
            RealmList<RealmInteger> manageddinnerList = realmSource.realmGet$dinner();
            RealmList<RealmInteger> unmanageddinnerList = new RealmList<RealmInteger>();
            // Dinner is detached the same way.
            unmanagedCopy.realmSet$dinner(unmanageddinnerList);
            int nextDepth = currentDepth + 1;
            int size = manageddinnerList.size();
            for (int i = 0; i < size; i++) {
                RealmInteger item = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createDetachedCopy(manageddinnerList.get(i), nextDepth, maxDepth, cache);
                unmanageddinnerList.add(item);
            }
        }

        // regular

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$regular(null);
        } else {
            RealmList<RealmInteger> managedregularList = realmSource.realmGet$regular();
            RealmList<RealmInteger> unmanagedregularList = new RealmList<RealmInteger>();
            // Regular is detached the same way.
            unmanagedCopy.realmSet$regular(unmanagedregularList);
            int nextDepth = currentDepth + 1;
            int size = managedregularList.size();
            for (int i = 0; i < size; i++) {
                RealmInteger item = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createDetachedCopy(managedregularList.get(i), nextDepth, maxDepth, cache);
                unmanagedregularList.add(item);
            }
        }

        // snack_time

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$snack_time(null);
        } else {
            RealmList<RealmInteger> managedsnack_timeList = realmSource.realmGet$snack_time();
            RealmList<RealmInteger> unmanagedsnack_timeList = new RealmList<RealmInteger>();
            // snack_time is detached the same way.
            unmanagedCopy.realmSet$snack_time(unmanagedsnack_timeList);
            int nextDepth = currentDepth + 1;
            int size = managedsnack_timeList.size();
            for (int i = 0; i < size; i++) {
                RealmInteger item = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createDetachedCopy(managedsnack_timeList.get(i), nextDepth, maxDepth, cache);
                unmanagedsnack_timeList.add(item);
            }
        }

        // customize

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$customize(null);
        } else {
            RealmList<Customize> managedcustomizeList = realmSource.realmGet$customize();
            RealmList<Customize> unmanagedcustomizeList = new RealmList<Customize>();
            unmanagedCopy.realmSet$customize(unmanagedcustomizeList);
            int nextDepth = currentDepth + 1;
            int size = managedcustomizeList.size();
            for (int i = 0; i < size; i++) {
                // customize elements are detached through Customize's createDetachedCopy.
                Customize item = jp_co_ralnotra_android_model_CustomizeRealmProxy.createDetachedCopy(managedcustomizeList.get(i), nextDepth, maxDepth, cache);
                unmanagedcustomizeList.add(item);
            }
        }

        // Returns the instance also held in the cache for realmObject.
        return unmanagedObject;
    }

    static ProductCollections update(Realm realm, ProductCollectionsColumnInfo columnInfo, ProductCollections realmObject, ProductCollections newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(ProductCollections.class);
        // All values, the unchanged id included, go into one builder, which
        // updateExistingTopLevelObject applies to the stored object at the end.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields

        builder.addString(columnInfo.idColumnIndex, ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) newObject).realmGet$id());
        builder.addString(columnInfo.nameColumnIndex, ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) newObject).realmGet$name());
        builder.addString(columnInfo.print_indexColumnIndex, ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) newObject).realmGet$print_index());
        builder.addBoolean(columnInfo.recommendedColumnIndex, ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) newObject).realmGet$recommended());
        builder.addString(columnInfo.english_nameColumnIndex, ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) newObject).realmGet$english_name());
        builder.addString(columnInfo.english_notation_htmlColumnIndex, ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) newObject).realmGet$english_notation_html());

        // Lists are rebuilt from the source: each element comes from the cache or from
        // RealmInteger's copyOrUpdate with update forced to true, and the resulting list replaces
        // the stored one.
        RealmList<RealmInteger> breakfastList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) newObject).realmGet$breakfast();
        if (breakfastList != null) {
            RealmList<RealmInteger> managedbreakfastList = new RealmList<RealmInteger>();
            for (int i = 0; i < breakfastList.size(); i++) {
                RealmInteger breakfastItem = breakfastList.get(i);
                RealmInteger cachebreakfast = (RealmInteger) cache.get(breakfastItem);
                if (cachebreakfast != null) {
                    managedbreakfastList.add(cachebreakfast);
                } else {
                    managedbreakfastList.add(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_RealmIntegerRealmProxy.RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(RealmInteger.class), breakfastItem, true, cache, flags));
                }
            }
            // The whole rebuilt list goes into the builder; the stored list is replaced, not
            // merged.
            builder.addObjectList(columnInfo.breakfastColumnIndex, managedbreakfastList);
        } else {
            // A null source list is written as an empty list, so the stored list is cleared rather
            // than kept.
            builder.addObjectList(columnInfo.breakfastColumnIndex, new RealmList<RealmInteger>());
        }

        RealmList<RealmInteger> lunchList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) newObject).realmGet$lunch();
        if (lunchList != null) {
            RealmList<RealmInteger> managedlunchList = new RealmList<RealmInteger>();
            for (int i = 0; i < lunchList.size(); i++) {
                RealmInteger lunchItem = lunchList.get(i);
                RealmInteger cachelunch = (RealmInteger) cache.get(lunchItem);
                if (cachelunch != null) {
                    managedlunchList.add(cachelunch);
                } else {
                    managedlunchList.add(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_RealmIntegerRealmProxy.RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(RealmInteger.class), lunchItem, true, cache, flags));
                }
            }
            // Lunch is rebuilt and replaced the same way.
            builder.addObjectList(columnInfo.lunchColumnIndex, managedlunchList);
        } else {
            builder.addObjectList(columnInfo.lunchColumnIndex, new RealmList<RealmInteger>());
        }

        RealmList<RealmInteger> dinnerList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) newObject).realmGet$dinner();
        if (dinnerList != null) {
            RealmList<RealmInteger> manageddinnerList = new RealmList<RealmInteger>();
            for (int i = 0; i < dinnerList.size(); i++) {
                RealmInteger dinnerItem = dinnerList.get(i);
                RealmInteger cachedinner = (RealmInteger) cache.get(dinnerItem);
                if (cachedinner != null) {
                    manageddinnerList.add(cachedinner);
                } else {
                    manageddinnerList.add(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_RealmIntegerRealmProxy.RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(RealmInteger.class), dinnerItem, true, cache, flags));
                }
            }
            // Dinner is rebuilt and replaced the same way.
            builder.addObjectList(columnInfo.dinnerColumnIndex, manageddinnerList);
        } else {
            builder.addObjectList(columnInfo.dinnerColumnIndex, new RealmList<RealmInteger>());
        }

        RealmList<RealmInteger> regularList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) newObject).realmGet$regular();
        if (regularList != null) {
            RealmList<RealmInteger> managedregularList = new RealmList<RealmInteger>();
            for (int i = 0; i < regularList.size(); i++) {
                RealmInteger regularItem = regularList.get(i);
                RealmInteger cacheregular = (RealmInteger) cache.get(regularItem);
                if (cacheregular != null) {
                    managedregularList.add(cacheregular);
                } else {
                    managedregularList.add(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_RealmIntegerRealmProxy.RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(RealmInteger.class), regularItem, true, cache, flags));
                }
            }
            // Regular is rebuilt and replaced the same way.
            builder.addObjectList(columnInfo.regularColumnIndex, managedregularList);
        } else {
            builder.addObjectList(columnInfo.regularColumnIndex, new RealmList<RealmInteger>());
        }

        RealmList<RealmInteger> snack_timeList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) newObject).realmGet$snack_time();
        if (snack_timeList != null) {
            RealmList<RealmInteger> managedsnack_timeList = new RealmList<RealmInteger>();
            for (int i = 0; i < snack_timeList.size(); i++) {
                RealmInteger snack_timeItem = snack_timeList.get(i);
                RealmInteger cachesnack_time = (RealmInteger) cache.get(snack_timeItem);
                if (cachesnack_time != null) {
                    managedsnack_timeList.add(cachesnack_time);
                } else {
                    managedsnack_timeList.add(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_RealmIntegerRealmProxy.RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(RealmInteger.class), snack_timeItem, true, cache, flags));
                }
            }
            // snack_time is rebuilt and replaced the same way.
            builder.addObjectList(columnInfo.snack_timeColumnIndex, managedsnack_timeList);
        } else {
            builder.addObjectList(columnInfo.snack_timeColumnIndex, new RealmList<RealmInteger>());
        }

        RealmList<Customize> customizeList = ((jp_co_ralnotra_android_model_ProductCollectionsRealmProxyInterface) newObject).realmGet$customize();
        if (customizeList != null) {
            RealmList<Customize> managedcustomizeList = new RealmList<Customize>();
            for (int i = 0; i < customizeList.size(); i++) {
                Customize customizeItem = customizeList.get(i);
                Customize cachecustomize = (Customize) cache.get(customizeItem);
                if (cachecustomize != null) {
                    managedcustomizeList.add(cachecustomize);
                } else {
                    managedcustomizeList.add(jp_co_ralnotra_android_model_CustomizeRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_CustomizeRealmProxy.CustomizeColumnInfo) realm.getSchema().getColumnInfo(Customize.class), customizeItem, true, cache, flags));
                }
            }
            // customize is rebuilt through Customize's copyOrUpdate, also with update forced to
            // true.
            builder.addObjectList(columnInfo.customizeColumnIndex, managedcustomizeList);
        } else {
            builder.addObjectList(columnInfo.customizeColumnIndex, new RealmList<Customize>());
        }


        // Applies the builder's values to the stored object; until this call the row's own fields
        // and lists keep their previous values.
        builder.updateExistingTopLevelObject();
        // Returns the proxy bound in copyOrUpdate, which now reads the updated row.
        return realmObject;
    }

    public static final class ClassNameHelper {
        /**
         * The internal class name, the same string used for the schema builder and the column info
         * lookup.
         */
        public static final String INTERNAL_CLASS_NAME = "ProductCollections";
    }
}
