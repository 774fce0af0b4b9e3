/*
 * Maps the ProductMenu model onto a Realm table of 25 columns. The columns hold nullable integers,
 * strings, a boolean and a date, plus two single links and four link lists into other model
 * tables. Each proxy instance is bound to one table row through a ProxyState, and every getter and
 * setter first runs the Realm's validity check and then reads or writes that row using column
 * indices from a ProductMenuColumnInfo built by validateTable. Static helpers create or check the
 * table schema, build managed objects from a JSON tree or stream, copy unmanaged object graphs in,
 * bulk-insert rows through native table calls, and build depth-limited unmanaged copies. The copy
 * and insert paths share an identity cache keyed by source object, so a shared or cyclic reference
 * maps to one row.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of the model: each realmGet$/realmSet$ override here reads or writes the bound row
 * instead of keeping the value in the object, so two proxies on the same row see each other's
 * writes. Implementing RealmObjectProxy exposes the ProxyState through realmGet$proxyState. The
 * link setters below rely on that accessor: they cast a linked value to RealmObjectProxy to read
 * its Realm instance and row index.
 */
public class ProductMenuRealmProxy extends jp.co.ralnotra.android.model.ProductMenu
        implements RealmObjectProxy, ProductMenuRealmProxyInterface {

    /**
     * Holds the column position of every ProductMenu field, looked up once by stored column name
     * so the accessors never search by name at run time. An instance is tied to the table it was
     * built from, and validateTable is the only place in this class that constructs one.
     */
    static final class ProductMenuColumnInfo extends ColumnInfo {

        /**
         * Each index is a position in the table passed to the constructor. The fields are final,
         * so if the table's columns move, a new ColumnInfo has to be built; an existing one cannot
         * be patched in place.
         */
        public final long idIndex;
        public final long printNameIndex;
        public final long groupIdIndex;
        /**
         * Column of the single link to a ProductGroupInfo row, read with getLink and written with
         * setLink rather than getLong and setLong.
         */
        public final long groupIndex;
        public final long priceIndex;
        public final long descriptionIndex;
        public final long weightIndex;
        public final long printIndexIndex;
        public final long printNoteIndex;
        public final long imgUrlSIndex;
        public final long imgUrlMIndex;
        public final long imgUrlLIndex;
        /**
         * Column of a link list; the index is handed to getLinkList or nativeGetLinkView, never to
         * a scalar getter.
         */
        public final long productCategoryIndex;
        public final long isTimeLimitedIndex;
        public final long isAreaLimitedIndex;
        public final long isShopLimitedIndex;
        public final long sellingTimeTypeIndex;
        public final long nutrientPrintNoteIndex;
        public final long itemTypeIndex;
        public final long sellingTimeIndex;
        /**
         * Column of the only boolean field; the other flag-like fields (is_time_limited and its
         * neighbours) are integer columns.
         */
        public final long isAllergyFreeIndex;
        public final long allergenIndex;
        public final long nutrientIndex;
        public final long countryMaterialIndex;
        /**
         * Column of the date field, written by the insert paths as milliseconds through
         * nativeSetTimestamp.
         */
        public final long updateDateIndex;

        /**
         * Fills every index through getValidColumnIndex from the table, the path and the stored
         * column name. It also records each name-to-index pair so the base class can answer
         * lookups by name. The order of the calls does not affect the result, because each index
         * comes from its name and not from its position in this list.
         */
        ProductMenuColumnInfo(String path, Table table) {
            // The initial capacity of 25 matches the 25 entries put below, so the map is sized for
            // the full field set from the start.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(25);
            this.idIndex = getValidColumnIndex(path, table, "ProductMenu", "id");
            indicesMap.put("id", this.idIndex);
            // From here on the stored name is snake case, and that name is the lookup key:
            // printNameIndex comes from "print_name", not from the Java-style name.
            this.printNameIndex = getValidColumnIndex(path, table, "ProductMenu", "print_name");
            indicesMap.put("print_name", this.printNameIndex);
            this.groupIdIndex = getValidColumnIndex(path, table, "ProductMenu", "group_id");
            indicesMap.put("group_id", this.groupIdIndex);
            this.groupIndex = getValidColumnIndex(path, table, "ProductMenu", "group");
            indicesMap.put("group", this.groupIndex);
            this.priceIndex = getValidColumnIndex(path, table, "ProductMenu", "price");
            indicesMap.put("price", this.priceIndex);
            this.descriptionIndex = getValidColumnIndex(path, table, "ProductMenu", "description");
            indicesMap.put("description", this.descriptionIndex);
            this.weightIndex = getValidColumnIndex(path, table, "ProductMenu", "weight");
            indicesMap.put("weight", this.weightIndex);
            this.printIndexIndex = getValidColumnIndex(path, table, "ProductMenu", "print_index");
            indicesMap.put("print_index", this.printIndexIndex);
            this.printNoteIndex = getValidColumnIndex(path, table, "ProductMenu", "print_note");
            indicesMap.put("print_note", this.printNoteIndex);
            this.imgUrlSIndex = getValidColumnIndex(path, table, "ProductMenu", "img_url_s");
            indicesMap.put("img_url_s", this.imgUrlSIndex);
            this.imgUrlMIndex = getValidColumnIndex(path, table, "ProductMenu", "img_url_m");
            indicesMap.put("img_url_m", this.imgUrlMIndex);
            this.imgUrlLIndex = getValidColumnIndex(path, table, "ProductMenu", "img_url_l");
            indicesMap.put("img_url_l", this.imgUrlLIndex);
            this.productCategoryIndex = getValidColumnIndex(path, table, "ProductMenu", "product_category");
            indicesMap.put("product_category", this.productCategoryIndex);
            this.isTimeLimitedIndex = getValidColumnIndex(path, table, "ProductMenu", "is_time_limited");
            indicesMap.put("is_time_limited", this.isTimeLimitedIndex);
            this.isAreaLimitedIndex = getValidColumnIndex(path, table, "ProductMenu", "is_area_limited");
            indicesMap.put("is_area_limited", this.isAreaLimitedIndex);
            this.isShopLimitedIndex = getValidColumnIndex(path, table, "ProductMenu", "is_shop_limited");
            indicesMap.put("is_shop_limited", this.isShopLimitedIndex);
            this.sellingTimeTypeIndex = getValidColumnIndex(path, table, "ProductMenu", "selling_time_type");
            indicesMap.put("selling_time_type", this.sellingTimeTypeIndex);
            this.nutrientPrintNoteIndex = getValidColumnIndex(path, table, "ProductMenu", "nutrient_print_note");
            indicesMap.put("nutrient_print_note", this.nutrientPrintNoteIndex);
            this.itemTypeIndex = getValidColumnIndex(path, table, "ProductMenu", "item_type");
            indicesMap.put("item_type", this.itemTypeIndex);
            this.sellingTimeIndex = getValidColumnIndex(path, table, "ProductMenu", "selling_time");
            indicesMap.put("selling_time", this.sellingTimeIndex);
            this.isAllergyFreeIndex = getValidColumnIndex(path, table, "ProductMenu", "is_allergy_free");
            indicesMap.put("is_allergy_free", this.isAllergyFreeIndex);
            this.allergenIndex = getValidColumnIndex(path, table, "ProductMenu", "allergen");
            indicesMap.put("allergen", this.allergenIndex);
            this.nutrientIndex = getValidColumnIndex(path, table, "ProductMenu", "nutrient");
            indicesMap.put("nutrient", this.nutrientIndex);
            this.countryMaterialIndex = getValidColumnIndex(path, table, "ProductMenu", "country_material");
            indicesMap.put("country_material", this.countryMaterialIndex);
            this.updateDateIndex = getValidColumnIndex(path, table, "ProductMenu", "update_date");
            indicesMap.put("update_date", this.updateDateIndex);

            // Hands the name-to-index map to the base ColumnInfo, so code that holds only a
            // ColumnInfo can resolve a column by its stored name.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once in the constructor and read by every accessor for column positions; it is never
     * reassigned, so all reads and writes of this proxy use one layout.
     */
    private final ProductMenuColumnInfo columnInfo;
    /**
     * Binds this object to its Realm instance and row. Every accessor reaches data only through
     * getRealm$realm and getRow$realm, and realmGet$proxyState exposes the same object to other
     * code.
     */
    private final ProxyState proxyState;
    /**
     * Stored field names in the same order as initTable adds columns and as validateTable checks
     * them. The list has 25 entries, matching the exact column count that validateTable demands.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("print_name");
        fieldNames.add("group_id");
        fieldNames.add("group");
        fieldNames.add("price");
        fieldNames.add("description");
        fieldNames.add("weight");
        fieldNames.add("print_index");
        fieldNames.add("print_note");
        fieldNames.add("img_url_s");
        fieldNames.add("img_url_m");
        fieldNames.add("img_url_l");
        fieldNames.add("product_category");
        fieldNames.add("is_time_limited");
        fieldNames.add("is_area_limited");
        fieldNames.add("is_shop_limited");
        fieldNames.add("selling_time_type");
        fieldNames.add("nutrient_print_note");
        fieldNames.add("item_type");
        fieldNames.add("selling_time");
        fieldNames.add("is_allergy_free");
        fieldNames.add("allergen");
        fieldNames.add("nutrient");
        fieldNames.add("country_material");
        fieldNames.add("update_date");
        // Wrapped so that callers of getFieldNames cannot add or remove names; the mutable backing
        // list stays local to this initializer.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must be the ProductMenuColumnInfo produced by validateTable. Any other
     * ColumnInfo fails the cast right here with ClassCastException, rather than at the first field
     * access.
     */
    ProductMenuRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ProductMenuColumnInfo) columnInfo;
        // This constructor supplies neither the Realm nor the row, so both have to reach the
        // ProxyState some other way before any accessor is used. The ProxyState receives the model
        // class and this proxy.
        this.proxyState = new ProxyState<jp.co.ralnotra.android.model.ProductMenu>(jp.co.ralnotra.android.model.ProductMenu.class, this);
    }

    /**
     * The column stores a long, and isNull is asked first because getLong alone cannot tell an
     * empty cell from zero. The int cast narrows the long, which is lossless for values written
     * through realmSet$id; for example, a stored 42L comes back as Integer 42.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$id() {
        // The Realm's own validity check runs before the row is touched, and every accessor in
        // this class starts the same way. Moving a row access ahead of it would let that access
        // skip the check.
        this.proxyState.getRealm$realm().checkIfValid();
        return (this.proxyState.getRow$realm().isNull(this.columnInfo.idIndex)) ? null : (int) this.proxyState.getRow$realm().getLong(this.columnInfo.idIndex);
    }

    /**
     * A null argument becomes an empty cell, not zero, which the nullable column made by initTable
     * allows. A non-null Integer is widened to long; for example, 7 is stored as 7L.
     */
    @SuppressWarnings("cast")
    public void realmSet$id(Integer value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.idIndex);
        } else {
            this.proxyState.getRow$realm().setLong(this.columnInfo.idIndex, (long) value);
        }
    }

    /**
     * The string column is nullable, so getString may return null, and that null passes straight
     * to the caller; the cast only restates the type.
     */
    @SuppressWarnings("cast")
    public String realmGet$print_name() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.printNameIndex);
    }

    /**
     * Null is written with setNull, so an absent name stays distinct from any stored text.
     */
    @SuppressWarnings("cast")
    public void realmSet$print_name(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.printNameIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.printNameIndex, value);
        }
    }

    /**
     * group_id is a separate integer column beside the group link. Neither accessor touches the
     * other column, so setting one leaves the other unchanged.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$group_id() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (this.proxyState.getRow$realm().isNull(this.columnInfo.groupIdIndex)) ? null : (int) this.proxyState.getRow$realm().getLong(this.columnInfo.groupIdIndex);
    }

    /**
     * Follows the same null-to-setNull mapping as realmSet$id, on the group_id column.
     */
    @SuppressWarnings("cast")
    public void realmSet$group_id(Integer value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.groupIdIndex);
        } else {
            this.proxyState.getRow$realm().setLong(this.columnInfo.groupIdIndex, (long) value);
        }
    }

    /**
     * Answers an unset link with null before getLink is asked for a target row index. Realm.get
     * then wraps that row index as a ProductGroupInfo object of this Realm. No wrapper is kept in
     * this proxy, so each call asks Realm.get again.
     */
    public jp.co.ralnotra.android.model.ProductGroupInfo realmGet$group() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.groupIndex)) {
            return null;
        }
        return this.proxyState.getRealm$realm().get(jp.co.ralnotra.android.model.ProductGroupInfo.class, this.proxyState.getRow$realm().getLink(this.columnInfo.groupIndex));
    }

    /**
     * Checks run in a fixed order. Null clears the link and returns. An object that fails
     * RealmObject.isValid, such as an unmanaged or deleted one, is rejected. An object managed by
     * a different Realm instance is rejected next. Only a row index is stored, so the target must
     * already live in this Realm; unmanaged objects must be copied in first, for example through
     * copyOrUpdate.
     */
    public void realmSet$group(jp.co.ralnotra.android.model.ProductGroupInfo value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().nullifyLink(this.columnInfo.groupIndex);
            return;
        } else if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        } else if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != this.proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores the target's row index in the link column. The target object itself is not
        // copied, so later writes to the target show up through this link.
        this.proxyState.getRow$realm().setLink(this.columnInfo.groupIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Price is held as a nullable integer column; whole numbers only, with an empty cell read back
     * as null rather than zero.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$price() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (this.proxyState.getRow$realm().isNull(this.columnInfo.priceIndex)) ? null : (int) this.proxyState.getRow$realm().getLong(this.columnInfo.priceIndex);
    }

    /**
     * A null price clears the cell; otherwise the Integer is widened and stored, e.g. 480 becomes
     * 480L.
     */
    @SuppressWarnings("cast")
    public void realmSet$price(Integer value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.priceIndex);
        } else {
            this.proxyState.getRow$realm().setLong(this.columnInfo.priceIndex, (long) value);
        }
    }

    /**
     * Returns the nullable description string exactly as the row holds it, null included.
     */
    @SuppressWarnings("cast")
    public String realmGet$description() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.descriptionIndex);
    }

    /**
     * Null clears the description cell through setNull; any non-null string is stored unchanged.
     */
    @SuppressWarnings("cast")
    public void realmSet$description(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.descriptionIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.descriptionIndex, value);
        }
    }

    /**
     * weight uses the same null-first read as the other integer columns, so an empty cell gives
     * null.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$weight() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (this.proxyState.getRow$realm().isNull(this.columnInfo.weightIndex)) ? null : (int) this.proxyState.getRow$realm().getLong(this.columnInfo.weightIndex);
    }

    /**
     * Writes weight as a long, or clears the cell when the argument is null.
     */
    @SuppressWarnings("cast")
    public void realmSet$weight(Integer value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.weightIndex);
        } else {
            this.proxyState.getRow$realm().setLong(this.columnInfo.weightIndex, (long) value);
        }
    }

    /**
     * print_index is a nullable integer column like price and weight; nothing in this class reads
     * it for ordering.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$print_index() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (this.proxyState.getRow$realm().isNull(this.columnInfo.printIndexIndex)) ? null : (int) this.proxyState.getRow$realm().getLong(this.columnInfo.printIndexIndex);
    }

    /**
     * A null argument empties the print_index cell; any Integer is widened to long before storage.
     */
    @SuppressWarnings("cast")
    public void realmSet$print_index(Integer value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.printIndexIndex);
        } else {
            this.proxyState.getRow$realm().setLong(this.columnInfo.printIndexIndex, (long) value);
        }
    }

    /**
     * Reads the nullable print_note string; an empty cell comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$print_note() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.printNoteIndex);
    }

    /**
     * Clears or sets print_note following the same null rule as the other string setters.
     */
    @SuppressWarnings("cast")
    public void realmSet$print_note(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.printNoteIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.printNoteIndex, value);
        }
    }

    /**
     * The three image URL columns (s, m, l) are independent nullable strings; this getter reads
     * only the first.
     */
    @SuppressWarnings("cast")
    public String realmGet$img_url_s() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.imgUrlSIndex);
    }

    /**
     * Null clears img_url_s; no format check is made on the text stored.
     */
    @SuppressWarnings("cast")
    public void realmSet$img_url_s(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.imgUrlSIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.imgUrlSIndex, value);
        }
    }

    /**
     * Reads img_url_m; null is passed through when the cell is empty.
     */
    @SuppressWarnings("cast")
    public String realmGet$img_url_m() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.imgUrlMIndex);
    }

    /**
     * Clears or sets img_url_m without touching the other two URL columns.
     */
    @SuppressWarnings("cast")
    public void realmSet$img_url_m(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.imgUrlMIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.imgUrlMIndex, value);
        }
    }

    /**
     * Reads img_url_l; null is passed through when the cell is empty.
     */
    @SuppressWarnings("cast")
    public String realmGet$img_url_l() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.imgUrlLIndex);
    }

    /**
     * Clears or sets img_url_l; the s and m columns keep their values.
     */
    @SuppressWarnings("cast")
    public void realmSet$img_url_l(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.imgUrlLIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.imgUrlLIndex, value);
        }
    }

    /**
     * Caches the RealmList wrapper over the product_category link list so repeated getter calls
     * return one object. It is filled on first use and never reset by this class.
     */
    private RealmList<jp.co.ralnotra.android.model.ProductMenuProductCategory> productCategoryList;

    /**
     * On the first call, wraps the row's LinkView in a RealmList bound to this Realm and keeps it.
     * The list is live: add or clear on it changes the stored links at once, and later calls
     * return the same wrapper.
     */
    public RealmList<jp.co.ralnotra.android.model.ProductMenuProductCategory> realmGet$product_category() {
        proxyState.getRealm$realm().checkIfValid();
        if (productCategoryList != null) {
            return productCategoryList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.productCategoryIndex);
            productCategoryList = new RealmList<jp.co.ralnotra.android.model.ProductMenuProductCategory>(jp.co.ralnotra.android.model.ProductMenuProductCategory.class, linkView, proxyState.getRealm$realm());
            return productCategoryList;
        }
    }

    /**
     * Replaces every link. The stored list is cleared before any element is checked, then each
     * element is validated and appended by row index in iteration order. A null argument leaves
     * the list empty. If an element fails, the exception leaves only the elements before it; for
     * example, [a, b, unmanaged c] ends as [a, b].
     */
    public void realmSet$product_category(RealmList<jp.co.ralnotra.android.model.ProductMenuProductCategory> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.productCategoryIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // The raw cast lets one loop treat every element as a RealmModel for the validity and
        // same-Realm checks, whatever the list's element type.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Appends the element's row index; duplicates are kept, so adding one object twice
            // stores its index twice.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Although named like a flag, this is a nullable integer column, so any int passes through
     * unchanged (2 stays 2); only an empty cell maps to null.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$is_time_limited() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (this.proxyState.getRow$realm().isNull(this.columnInfo.isTimeLimitedIndex)) ? null : (int) this.proxyState.getRow$realm().getLong(this.columnInfo.isTimeLimitedIndex);
    }

    /**
     * Stores any integer for is_time_limited; no range check restricts it to two values.
     */
    @SuppressWarnings("cast")
    public void realmSet$is_time_limited(Integer value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.isTimeLimitedIndex);
        } else {
            this.proxyState.getRow$realm().setLong(this.columnInfo.isTimeLimitedIndex, (long) value);
        }
    }

    /**
     * Reads is_area_limited as a nullable integer, following the same null-first rule as
     * is_time_limited.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$is_area_limited() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (this.proxyState.getRow$realm().isNull(this.columnInfo.isAreaLimitedIndex)) ? null : (int) this.proxyState.getRow$realm().getLong(this.columnInfo.isAreaLimitedIndex);
    }

    /**
     * Clears is_area_limited on null; otherwise the value is widened and written.
     */
    @SuppressWarnings("cast")
    public void realmSet$is_area_limited(Integer value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.isAreaLimitedIndex);
        } else {
            this.proxyState.getRow$realm().setLong(this.columnInfo.isAreaLimitedIndex, (long) value);
        }
    }

    /**
     * Reads is_shop_limited as a nullable integer; an empty cell returns null, not zero.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$is_shop_limited() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (this.proxyState.getRow$realm().isNull(this.columnInfo.isShopLimitedIndex)) ? null : (int) this.proxyState.getRow$realm().getLong(this.columnInfo.isShopLimitedIndex);
    }

    /**
     * Clears or sets is_shop_limited; its value is not tied to the other two limit columns.
     */
    @SuppressWarnings("cast")
    public void realmSet$is_shop_limited(Integer value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.isShopLimitedIndex);
        } else {
            this.proxyState.getRow$realm().setLong(this.columnInfo.isShopLimitedIndex, (long) value);
        }
    }

    /**
     * selling_time_type is an integer column separate from the selling_time link; neither accessor
     * updates the other.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$selling_time_type() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (this.proxyState.getRow$realm().isNull(this.columnInfo.sellingTimeTypeIndex)) ? null : (int) this.proxyState.getRow$realm().getLong(this.columnInfo.sellingTimeTypeIndex);
    }

    /**
     * Writes selling_time_type as a long, or an empty cell when null.
     */
    @SuppressWarnings("cast")
    public void realmSet$selling_time_type(Integer value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.sellingTimeTypeIndex);
        } else {
            this.proxyState.getRow$realm().setLong(this.columnInfo.sellingTimeTypeIndex, (long) value);
        }
    }

    /**
     * Reads the nullable nutrient_print_note text; it is stored apart from the nutrient link list.
     */
    @SuppressWarnings("cast")
    public String realmGet$nutrient_print_note() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.nutrientPrintNoteIndex);
    }

    /**
     * Null clears nutrient_print_note; a non-null string is stored as given.
     */
    @SuppressWarnings("cast")
    public void realmSet$nutrient_print_note(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.nutrientPrintNoteIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.nutrientPrintNoteIndex, value);
        }
    }

    /**
     * Reads item_type as a nullable integer; the stored long is narrowed to int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$item_type() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (this.proxyState.getRow$realm().isNull(this.columnInfo.itemTypeIndex)) ? null : (int) this.proxyState.getRow$realm().getLong(this.columnInfo.itemTypeIndex);
    }

    /**
     * Clears or writes item_type, widening the Integer to long.
     */
    @SuppressWarnings("cast")
    public void realmSet$item_type(Integer value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.itemTypeIndex);
        } else {
            this.proxyState.getRow$realm().setLong(this.columnInfo.itemTypeIndex, (long) value);
        }
    }

    /**
     * Uses the same null-link-first lookup as realmGet$group, returning a fresh
     * AnnotationTextProductMenuSellingTime wrapper for the linked row each time.
     */
    public jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime realmGet$selling_time() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.sellingTimeIndex)) {
            return null;
        }
        return this.proxyState.getRealm$realm().get(jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime.class, this.proxyState.getRow$realm().getLink(this.columnInfo.sellingTimeIndex));
    }

    /**
     * Same ordered checks as realmSet$group: null clears, an invalid object is rejected, another
     * Realm instance is rejected. Only then is the target's row index written into the
     * selling_time link column.
     */
    public void realmSet$selling_time(jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().nullifyLink(this.columnInfo.sellingTimeIndex);
            return;
        } else if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        } else if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != this.proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        this.proxyState.getRow$realm().setLink(this.columnInfo.sellingTimeIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * The null check comes first so an empty cell yields null rather than false, which would be
     * the only other choice for a primitive read.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$is_allergy_free() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (this.proxyState.getRow$realm().isNull(this.columnInfo.isAllergyFreeIndex)) ? null : (java.lang.Boolean) this.proxyState.getRow$realm().getBoolean(this.columnInfo.isAllergyFreeIndex);
    }

    /**
     * The boolean cast unboxes only in the non-null branch, so a null argument clears the cell and
     * never raises NullPointerException here.
     */
    @SuppressWarnings("cast")
    public void realmSet$is_allergy_free(Boolean value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.isAllergyFreeIndex);
        } else {
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.isAllergyFreeIndex, (boolean) value);
        }
    }

    /**
     * Cached live wrapper over the allergen link list; created on first getter call and reused
     * afterwards.
     */
    private RealmList<jp.co.ralnotra.android.model.ProductMenuAllergen> allergenList;

    /**
     * Builds the allergen RealmList from the row's LinkView once; later calls return that same
     * live list.
     */
    public RealmList<jp.co.ralnotra.android.model.ProductMenuAllergen> realmGet$allergen() {
        proxyState.getRealm$realm().checkIfValid();
        if (allergenList != null) {
            return allergenList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.allergenIndex);
            allergenList = new RealmList<jp.co.ralnotra.android.model.ProductMenuAllergen>(jp.co.ralnotra.android.model.ProductMenuAllergen.class, linkView, proxyState.getRealm$realm());
            return allergenList;
        }
    }

    /**
     * Clears the allergen links first, then appends each validated element. A null argument leaves
     * an empty list, and a failing element leaves only the earlier ones.
     */
    public void realmSet$allergen(RealmList<jp.co.ralnotra.android.model.ProductMenuAllergen> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.allergenIndex);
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
     * Cached live wrapper over the nutrient link list; it stays null until realmGet$nutrient is
     * first called.
     */
    private RealmList<jp.co.ralnotra.android.model.ProductMenuNutrient> nutrientList;

    /**
     * Wraps the nutrient LinkView in a RealmList on the first call and returns the cached list
     * afterwards.
     */
    public RealmList<jp.co.ralnotra.android.model.ProductMenuNutrient> realmGet$nutrient() {
        proxyState.getRealm$realm().checkIfValid();
        if (nutrientList != null) {
            return nutrientList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.nutrientIndex);
            nutrientList = new RealmList<jp.co.ralnotra.android.model.ProductMenuNutrient>(jp.co.ralnotra.android.model.ProductMenuNutrient.class, linkView, proxyState.getRealm$realm());
            return nutrientList;
        }
    }

    /**
     * Rewrites the nutrient links from the given list. Every element must be a valid object
     * managed by this same Realm instance, or IllegalArgumentException stops the loop partway.
     */
    public void realmSet$nutrient(RealmList<jp.co.ralnotra.android.model.ProductMenuNutrient> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.nutrientIndex);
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
     * Cached live wrapper over the country_material link list, shared by all later getter calls on
     * this proxy.
     */
    private RealmList<jp.co.ralnotra.android.model.ProductMenuCountryMaterial> countryMaterialList;

    /**
     * Creates the country_material RealmList over the row's LinkView once, then keeps returning
     * it.
     */
    public RealmList<jp.co.ralnotra.android.model.ProductMenuCountryMaterial> realmGet$country_material() {
        proxyState.getRealm$realm().checkIfValid();
        if (countryMaterialList != null) {
            return countryMaterialList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.countryMaterialIndex);
            countryMaterialList = new RealmList<jp.co.ralnotra.android.model.ProductMenuCountryMaterial>(jp.co.ralnotra.android.model.ProductMenuCountryMaterial.class, linkView, proxyState.getRealm$realm());
            return countryMaterialList;
        }
    }

    /**
     * Empties the country_material links and refills them in the argument's order. A null argument
     * leaves the list empty.
     */
    public void realmSet$country_material(RealmList<jp.co.ralnotra.android.model.ProductMenuCountryMaterial> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.countryMaterialIndex);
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
     * An empty cell is answered with null before getDate is called, so callers see null rather
     * than a placeholder date.
     */
    @SuppressWarnings("cast")
    public java.util.Date realmGet$update_date() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (this.proxyState.getRow$realm().isNull(this.columnInfo.updateDateIndex)) ? null : (java.util.Date) this.proxyState.getRow$realm().getDate(this.columnInfo.updateDateIndex);
    }

    /**
     * Null clears the date cell; otherwise the Date is written through setDate.
     */
    @SuppressWarnings("cast")
    public void realmSet$update_date(java.util.Date value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.updateDateIndex);
        } else {
            this.proxyState.getRow$realm().setDate(this.columnInfo.updateDateIndex, (java.util.Date) value);
        }
    }

    /**
     * Creates the ProductMenu table in the given transaction when it is missing, adding columns in
     * the FIELD_NAMES order. Each link target table is created first through its own proxy's
     * initTable, because addColumnLink needs the target Table. An existing table is returned as it
     * is, with no column check; validateTable does that work.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ProductMenu")) {
            // Reached only when hasTable reported no such table, so the Table obtained here is the
            // one the columns below are added to.
            Table table = transaction.getTable("class_ProductMenu");
            // Every scalar column is created with the nullable flag true, matching the boxed Java
            // types and the nullability that validateTable later requires.
            table.addColumn(RealmFieldType.INTEGER, "id", true);
            table.addColumn(RealmFieldType.STRING, "print_name", true);
            table.addColumn(RealmFieldType.INTEGER, "group_id", true);
            // The target table must exist before a link column can point at it, so it is created
            // on demand here.
            if (!transaction.hasTable("class_ProductGroupInfo")) {
                ProductGroupInfoRealmProxy.initTable(transaction);
            }
            // An OBJECT column holds at most one row index into the ProductGroupInfo table.
            table.addColumnLink(RealmFieldType.OBJECT, "group", transaction.getTable("class_ProductGroupInfo"));
            table.addColumn(RealmFieldType.INTEGER, "price", true);
            table.addColumn(RealmFieldType.STRING, "description", true);
            table.addColumn(RealmFieldType.INTEGER, "weight", true);
            table.addColumn(RealmFieldType.INTEGER, "print_index", true);
            table.addColumn(RealmFieldType.STRING, "print_note", true);
            table.addColumn(RealmFieldType.STRING, "img_url_s", true);
            table.addColumn(RealmFieldType.STRING, "img_url_m", true);
            table.addColumn(RealmFieldType.STRING, "img_url_l", true);
            if (!transaction.hasTable("class_ProductMenuProductCategory")) {
                ProductMenuProductCategoryRealmProxy.initTable(transaction);
            }
            // A LIST column holds an ordered list of row indices into the
            // ProductMenuProductCategory table.
            table.addColumnLink(RealmFieldType.LIST, "product_category", transaction.getTable("class_ProductMenuProductCategory"));
            table.addColumn(RealmFieldType.INTEGER, "is_time_limited", true);
            table.addColumn(RealmFieldType.INTEGER, "is_area_limited", true);
            table.addColumn(RealmFieldType.INTEGER, "is_shop_limited", true);
            table.addColumn(RealmFieldType.INTEGER, "selling_time_type", true);
            table.addColumn(RealmFieldType.STRING, "nutrient_print_note", true);
            table.addColumn(RealmFieldType.INTEGER, "item_type", true);
            if (!transaction.hasTable("class_AnnotationTextProductMenuSellingTime")) {
                AnnotationTextProductMenuSellingTimeRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "selling_time", transaction.getTable("class_AnnotationTextProductMenuSellingTime"));
            table.addColumn(RealmFieldType.BOOLEAN, "is_allergy_free", true);
            if (!transaction.hasTable("class_ProductMenuAllergen")) {
                ProductMenuAllergenRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "allergen", transaction.getTable("class_ProductMenuAllergen"));
            if (!transaction.hasTable("class_ProductMenuNutrient")) {
                ProductMenuNutrientRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "nutrient", transaction.getTable("class_ProductMenuNutrient"));
            if (!transaction.hasTable("class_ProductMenuCountryMaterial")) {
                ProductMenuCountryMaterialRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "country_material", transaction.getTable("class_ProductMenuCountryMaterial"));
            table.addColumn(RealmFieldType.DATE, "update_date", true);
            // validateTable rejects any file whose id column lacks a search index, so this index
            // has to be added at creation.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("");
            return table;
        }
        // Returns the existing table untouched; callers that need its layout checked must still
        // run validateTable.
        return transaction.getTable("class_ProductMenu");
    }

    /**
     * Checks an existing file against this class. It checks that the table exists, then that the
     * column count is exactly 25, then collects the column types by name, builds the ColumnInfo,
     * and finally checks each field for presence, type, nullability and, for links, the target
     * table. The first mismatch throws RealmMigrationNeededException carrying the file path, so
     * one problem is reported at a time.
     */
    public static ProductMenuColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ProductMenu")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'ProductMenu' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ProductMenu");
        // The count must match exactly, so an extra column fails as well as a missing one; for
        // example, 26 columns gives "expected 25 but was 26".
        if (table.getColumnCount() != 25) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 25 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reading columns 0 to 24 covers the whole table, because the count check above has
        // already fixed it at 25.
        for (long i = 0; i < 25; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because those checks need column positions. Its
        // indices come from names, not from loop positions, so the columns may appear in any order
        // in the file.
        final ProductMenuColumnInfo columnInfo = new ProductMenuColumnInfo(transaction.getPath(), table);

        // Each scalar field is checked in the same order: the name must exist, its stored type
        // must match, and the column must be nullable. id adds a fourth check, for its search
        // index.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'id' in existing Realm file.");
        }
        // The boxed Integer field can hold null, so a non-nullable id column in the file fails
        // here.
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'id' or migrate using RealmObjectSchema.setNullable().");
        }
        // Takes the index by name again rather than from columnInfo; both refer to the same "id"
        // column.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("print_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'print_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("print_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'print_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.printNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'print_name' is required. Either set @Required to field 'print_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("group_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'group_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("group_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'group_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.groupIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'group_id' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'group_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("group")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'group' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // A link field must be stored as OBJECT, its target class table must exist, and the link
        // must point at a table whose schema matches that class table.
        if (columnTypes.get("group") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ProductGroupInfo' for field 'group'");
        }
        if (!transaction.hasTable("class_ProductGroupInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ProductGroupInfo' for field 'group'");
        }
        Table groupTable = transaction.getTable("class_ProductGroupInfo");
        // Compares the table the link column actually targets with the expected ProductGroupInfo
        // table; the message names both, to show where they differ.
        if (!table.getLinkTarget(columnInfo.groupIndex).hasSameSchema(groupTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'group': '" + table.getLinkTarget(columnInfo.groupIndex).getName() + "' expected - was '" + groupTable.getName() + "'");
        }
        if (!columnTypes.containsKey("price")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("price") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'price' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.priceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'price' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'price' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("weight")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'weight' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("weight") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'weight' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.weightIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'weight' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'weight' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("print_index")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'print_index' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("print_index") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'print_index' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.printIndexIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'print_index' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'print_index' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("print_note")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'print_note' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("print_note") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'print_note' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.printNoteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'print_note' is required. Either set @Required to field 'print_note' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("img_url_s")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'img_url_s' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("img_url_s") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'img_url_s' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imgUrlSIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'img_url_s' is required. Either set @Required to field 'img_url_s' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("img_url_m")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'img_url_m' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("img_url_m") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'img_url_m' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imgUrlMIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'img_url_m' is required. Either set @Required to field 'img_url_m' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("img_url_l")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'img_url_l' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("img_url_l") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'img_url_l' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imgUrlLIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'img_url_l' is required. Either set @Required to field 'img_url_l' or migrate using RealmObjectSchema.setNullable().");
        }
        // List fields get the link-style checks with LIST as the type. The missing-field message
        // is shorter here than for scalar fields.
        if (!columnTypes.containsKey("product_category")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'product_category'");
        }
        if (columnTypes.get("product_category") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ProductMenuProductCategory' for field 'product_category'");
        }
        if (!transaction.hasTable("class_ProductMenuProductCategory")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ProductMenuProductCategory' for field 'product_category'");
        }
        Table productCategoryTable = transaction.getTable("class_ProductMenuProductCategory");
        // Checks that the product_category column targets a table whose schema matches the
        // ProductMenuProductCategory class table.
        if (!table.getLinkTarget(columnInfo.productCategoryIndex).hasSameSchema(productCategoryTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'product_category': '" + table.getLinkTarget(columnInfo.productCategoryIndex).getName() + "' expected - was '" + productCategoryTable.getName() + "'");
        }
        if (!columnTypes.containsKey("is_time_limited")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_time_limited' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_time_limited") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'is_time_limited' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.isTimeLimitedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_time_limited' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'is_time_limited' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("is_area_limited")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_area_limited' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_area_limited") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'is_area_limited' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.isAreaLimitedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_area_limited' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'is_area_limited' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("is_shop_limited")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_shop_limited' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_shop_limited") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'is_shop_limited' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.isShopLimitedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_shop_limited' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'is_shop_limited' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("selling_time_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'selling_time_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("selling_time_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'selling_time_type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sellingTimeTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'selling_time_type' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'selling_time_type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("nutrient_print_note")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'nutrient_print_note' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nutrient_print_note") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'nutrient_print_note' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nutrientPrintNoteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'nutrient_print_note' is required. Either set @Required to field 'nutrient_print_note' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("item_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'item_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("item_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'item_type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.itemTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'item_type' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'item_type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("selling_time")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'selling_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("selling_time") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'AnnotationTextProductMenuSellingTime' for field 'selling_time'");
        }
        if (!transaction.hasTable("class_AnnotationTextProductMenuSellingTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_AnnotationTextProductMenuSellingTime' for field 'selling_time'");
        }
        Table sellingTimeTable = transaction.getTable("class_AnnotationTextProductMenuSellingTime");
        if (!table.getLinkTarget(columnInfo.sellingTimeIndex).hasSameSchema(sellingTimeTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'selling_time': '" + table.getLinkTarget(columnInfo.sellingTimeIndex).getName() + "' expected - was '" + sellingTimeTable.getName() + "'");
        }
        if (!columnTypes.containsKey("is_allergy_free")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_allergy_free' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // is_allergy_free is the one field expected as BOOLEAN; the other flag-like fields must be
        // INTEGER.
        if (columnTypes.get("is_allergy_free") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Boolean' for field 'is_allergy_free' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.isAllergyFreeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_allergy_free' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'is_allergy_free' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("allergen")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'allergen'");
        }
        if (columnTypes.get("allergen") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ProductMenuAllergen' for field 'allergen'");
        }
        if (!transaction.hasTable("class_ProductMenuAllergen")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ProductMenuAllergen' for field 'allergen'");
        }
        Table allergenTable = transaction.getTable("class_ProductMenuAllergen");
        if (!table.getLinkTarget(columnInfo.allergenIndex).hasSameSchema(allergenTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'allergen': '" + table.getLinkTarget(columnInfo.allergenIndex).getName() + "' expected - was '" + allergenTable.getName() + "'");
        }
        if (!columnTypes.containsKey("nutrient")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'nutrient'");
        }
        if (columnTypes.get("nutrient") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ProductMenuNutrient' for field 'nutrient'");
        }
        if (!transaction.hasTable("class_ProductMenuNutrient")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ProductMenuNutrient' for field 'nutrient'");
        }
        Table nutrientTable = transaction.getTable("class_ProductMenuNutrient");
        if (!table.getLinkTarget(columnInfo.nutrientIndex).hasSameSchema(nutrientTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'nutrient': '" + table.getLinkTarget(columnInfo.nutrientIndex).getName() + "' expected - was '" + nutrientTable.getName() + "'");
        }
        if (!columnTypes.containsKey("country_material")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'country_material'");
        }
        if (columnTypes.get("country_material") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ProductMenuCountryMaterial' for field 'country_material'");
        }
        if (!transaction.hasTable("class_ProductMenuCountryMaterial")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ProductMenuCountryMaterial' for field 'country_material'");
        }
        Table countryMaterialTable = transaction.getTable("class_ProductMenuCountryMaterial");
        if (!table.getLinkTarget(columnInfo.countryMaterialIndex).hasSameSchema(countryMaterialTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'country_material': '" + table.getLinkTarget(columnInfo.countryMaterialIndex).getName() + "' expected - was '" + countryMaterialTable.getName() + "'");
        }
        if (!columnTypes.containsKey("update_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'update_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // update_date must be stored as a DATE column and be nullable, matching the java.util.Date
        // field.
        if (columnTypes.get("update_date") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'update_date' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.updateDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'update_date' is required. Either set @Required to field 'update_date' or migrate using RealmObjectSchema.setNullable().");
        }
        // Returned to the caller, which passes it to new proxies; the cast in the constructor
        // depends on this exact type.
        return columnInfo;
    }

    /**
     * The "class_" prefix plus the model name is the same literal used in initTable and
     * validateTable, so renaming requires changing all three.
     */
    public static String getTableName() {
        return "class_ProductMenu";
    }

    /**
     * Returns the shared unmodifiable list itself rather than a copy, which is possible only
     * because it cannot be changed.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds a new managed ProductMenu from a JSON object, key by key. For each key: absent leaves
     * the field at the new row's value, JSON null clears it, and any other value is converted and
     * set. Nested objects and list elements are built through their own proxies first and then
     * linked, with update passed on to them.
     */
    @SuppressWarnings("cast")
    public static jp.co.ralnotra.android.model.ProductMenu createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        jp.co.ralnotra.android.model.ProductMenu obj = null;
        // createObject is called on every path, so each call adds a new row. The update flag is
        // read only by the nested calls below.
        obj = realm.createObject(jp.co.ralnotra.android.model.ProductMenu.class);
        final ProductMenuRealmProxyInterface objProxy = (ProductMenuRealmProxyInterface) obj;
        // has and isNull separate the cases; for example, {"price": null} clears price, while {}
        // never touches it.
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                // JSONObject.getInt coerces: a number 3.9 gives 3, the string "12" gives 12, and a
                // non-numeric value throws JSONException, leaving the object partly filled.
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        if (json.has("print_name")) {
            if (json.isNull("print_name")) {
                objProxy.realmSet$print_name(null);
            } else {
                // getString also turns a non-string value into text; for example, the number 5
                // becomes "5".
                objProxy.realmSet$print_name((String) json.getString("print_name"));
            }
        }
        if (json.has("group_id")) {
            if (json.isNull("group_id")) {
                objProxy.realmSet$group_id(null);
            } else {
                objProxy.realmSet$group_id((int) json.getInt("group_id"));
            }
        }
        if (json.has("group")) {
            if (json.isNull("group")) {
                objProxy.realmSet$group(null);
            } else {
                // The nested object is created and stored first, because the link setter accepts
                // only objects already managed by this Realm.
                jp.co.ralnotra.android.model.ProductGroupInfo groupObj = ProductGroupInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("group"), update);
                objProxy.realmSet$group(groupObj);
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                objProxy.realmSet$price(null);
            } else {
                objProxy.realmSet$price((int) json.getInt("price"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("weight")) {
            if (json.isNull("weight")) {
                objProxy.realmSet$weight(null);
            } else {
                objProxy.realmSet$weight((int) json.getInt("weight"));
            }
        }
        if (json.has("print_index")) {
            if (json.isNull("print_index")) {
                objProxy.realmSet$print_index(null);
            } else {
                objProxy.realmSet$print_index((int) json.getInt("print_index"));
            }
        }
        if (json.has("print_note")) {
            if (json.isNull("print_note")) {
                objProxy.realmSet$print_note(null);
            } else {
                objProxy.realmSet$print_note((String) json.getString("print_note"));
            }
        }
        if (json.has("img_url_s")) {
            if (json.isNull("img_url_s")) {
                objProxy.realmSet$img_url_s(null);
            } else {
                objProxy.realmSet$img_url_s((String) json.getString("img_url_s"));
            }
        }
        if (json.has("img_url_m")) {
            if (json.isNull("img_url_m")) {
                objProxy.realmSet$img_url_m(null);
            } else {
                objProxy.realmSet$img_url_m((String) json.getString("img_url_m"));
            }
        }
        if (json.has("img_url_l")) {
            if (json.isNull("img_url_l")) {
                objProxy.realmSet$img_url_l(null);
            } else {
                objProxy.realmSet$img_url_l((String) json.getString("img_url_l"));
            }
        }
        if (json.has("product_category")) {
            if (json.isNull("product_category")) {
                objProxy.realmSet$product_category(null);
            } else {
                // Clears the live list before appending, so the stored links match the JSON array
                // exactly; an empty array leaves an empty list.
                objProxy.realmGet$product_category().clear();
                JSONArray array = json.getJSONArray("product_category");
                for (int i = 0; i < array.length(); i++) {
                    // Every array element must be a JSON object; getJSONObject throws
                    // JSONException for anything else, after earlier elements have already been
                    // added.
                    jp.co.ralnotra.android.model.ProductMenuProductCategory item = ProductMenuProductCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$product_category().add(item);
                }
            }
        }
        if (json.has("is_time_limited")) {
            if (json.isNull("is_time_limited")) {
                objProxy.realmSet$is_time_limited(null);
            } else {
                objProxy.realmSet$is_time_limited((int) json.getInt("is_time_limited"));
            }
        }
        if (json.has("is_area_limited")) {
            if (json.isNull("is_area_limited")) {
                objProxy.realmSet$is_area_limited(null);
            } else {
                objProxy.realmSet$is_area_limited((int) json.getInt("is_area_limited"));
            }
        }
        if (json.has("is_shop_limited")) {
            if (json.isNull("is_shop_limited")) {
                objProxy.realmSet$is_shop_limited(null);
            } else {
                objProxy.realmSet$is_shop_limited((int) json.getInt("is_shop_limited"));
            }
        }
        if (json.has("selling_time_type")) {
            if (json.isNull("selling_time_type")) {
                objProxy.realmSet$selling_time_type(null);
            } else {
                objProxy.realmSet$selling_time_type((int) json.getInt("selling_time_type"));
            }
        }
        if (json.has("nutrient_print_note")) {
            if (json.isNull("nutrient_print_note")) {
                objProxy.realmSet$nutrient_print_note(null);
            } else {
                objProxy.realmSet$nutrient_print_note((String) json.getString("nutrient_print_note"));
            }
        }
        if (json.has("item_type")) {
            if (json.isNull("item_type")) {
                objProxy.realmSet$item_type(null);
            } else {
                objProxy.realmSet$item_type((int) json.getInt("item_type"));
            }
        }
        if (json.has("selling_time")) {
            if (json.isNull("selling_time")) {
                objProxy.realmSet$selling_time(null);
            } else {
                jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime sellingTimeObj = AnnotationTextProductMenuSellingTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("selling_time"), update);
                objProxy.realmSet$selling_time(sellingTimeObj);
            }
        }
        if (json.has("is_allergy_free")) {
            if (json.isNull("is_allergy_free")) {
                objProxy.realmSet$is_allergy_free(null);
            } else {
                // getBoolean accepts true and false, and also the strings "true" and "false"; any
                // other value throws JSONException.
                objProxy.realmSet$is_allergy_free((boolean) json.getBoolean("is_allergy_free"));
            }
        }
        if (json.has("allergen")) {
            if (json.isNull("allergen")) {
                objProxy.realmSet$allergen(null);
            } else {
                objProxy.realmGet$allergen().clear();
                JSONArray array = json.getJSONArray("allergen");
                for (int i = 0; i < array.length(); i++) {
                    jp.co.ralnotra.android.model.ProductMenuAllergen item = ProductMenuAllergenRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$allergen().add(item);
                }
            }
        }
        if (json.has("nutrient")) {
            if (json.isNull("nutrient")) {
                objProxy.realmSet$nutrient(null);
            } else {
                objProxy.realmGet$nutrient().clear();
                JSONArray array = json.getJSONArray("nutrient");
                for (int i = 0; i < array.length(); i++) {
                    jp.co.ralnotra.android.model.ProductMenuNutrient item = ProductMenuNutrientRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$nutrient().add(item);
                }
            }
        }
        if (json.has("country_material")) {
            if (json.isNull("country_material")) {
                objProxy.realmSet$country_material(null);
            } else {
                objProxy.realmGet$country_material().clear();
                JSONArray array = json.getJSONArray("country_material");
                for (int i = 0; i < array.length(); i++) {
                    jp.co.ralnotra.android.model.ProductMenuCountryMaterial item = ProductMenuCountryMaterialRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$country_material().add(item);
                }
            }
        }
        if (json.has("update_date")) {
            if (json.isNull("update_date")) {
                objProxy.realmSet$update_date(null);
            } else {
                // A string goes through JsonUtils.stringToDate, and any other value is read as a
                // long of milliseconds since the epoch; for example, 1500 becomes a Date 1.5
                // seconds after the epoch.
                Object timestamp = json.get("update_date");
                if (timestamp instanceof String) {
                    objProxy.realmSet$update_date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$update_date(new Date(json.getLong("update_date")));
                }
            }
        }
        // Returns the managed object; any partial nested objects created before a JSONException
        // stay in the Realm.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a new managed ProductMenu. Keys are handled in
     * stream order, unknown keys are skipped, and nested objects and list elements are parsed by
     * their own proxies from the same reader. Duplicate keys are applied in turn, so the last
     * value wins for scalars, while list elements from both occurrences are appended.
     */
    @SuppressWarnings("cast")
    public static jp.co.ralnotra.android.model.ProductMenu createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        jp.co.ralnotra.android.model.ProductMenu obj = realm.createObject(jp.co.ralnotra.android.model.ProductMenu.class);
        final ProductMenuRealmProxyInterface objProxy = (ProductMenuRealmProxyInterface) obj;
        // The reader must sit at the object's opening brace; endObject at the end leaves it just
        // past the closing brace, so a caller can go on reading.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed with skipValue before the field is cleared; without
                // that, the next nextName would meet a value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                } else {
                    // nextInt accepts an integral number or numeric string; a fractional value
                    // such as 1.5 throws NumberFormatException.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("print_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$print_name(null);
                } else {
                    objProxy.realmSet$print_name((String) reader.nextString());
                }
            } else if (name.equals("group_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$group_id(null);
                } else {
                    objProxy.realmSet$group_id((int) reader.nextInt());
                }
            } else if (name.equals("group")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$group(null);
                } else {
                    // The nested proxy consumes the whole nested object from the shared reader,
                    // leaving the position at this object's next name.
                    jp.co.ralnotra.android.model.ProductGroupInfo groupObj = ProductGroupInfoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$group(groupObj);
                }
            } else if (name.equals("price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$price(null);
                } else {
                    objProxy.realmSet$price((int) reader.nextInt());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                } else {
                    objProxy.realmSet$description((String) reader.nextString());
                }
            } else if (name.equals("weight")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$weight(null);
                } else {
                    objProxy.realmSet$weight((int) reader.nextInt());
                }
            } else if (name.equals("print_index")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$print_index(null);
                } else {
                    objProxy.realmSet$print_index((int) reader.nextInt());
                }
            } else if (name.equals("print_note")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$print_note(null);
                } else {
                    objProxy.realmSet$print_note((String) reader.nextString());
                }
            } else if (name.equals("img_url_s")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$img_url_s(null);
                } else {
                    objProxy.realmSet$img_url_s((String) reader.nextString());
                }
            } else if (name.equals("img_url_m")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$img_url_m(null);
                } else {
                    objProxy.realmSet$img_url_m((String) reader.nextString());
                }
            } else if (name.equals("img_url_l")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$img_url_l(null);
                } else {
                    objProxy.realmSet$img_url_l((String) reader.nextString());
                }
            } else if (name.equals("product_category")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$product_category(null);
                } else {
                    // No clear is needed, because the object was just created with an empty list;
                    // elements are appended between beginArray and endArray.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        jp.co.ralnotra.android.model.ProductMenuProductCategory item = ProductMenuProductCategoryRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$product_category().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("is_time_limited")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$is_time_limited(null);
                } else {
                    objProxy.realmSet$is_time_limited((int) reader.nextInt());
                }
            } else if (name.equals("is_area_limited")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$is_area_limited(null);
                } else {
                    objProxy.realmSet$is_area_limited((int) reader.nextInt());
                }
            } else if (name.equals("is_shop_limited")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$is_shop_limited(null);
                } else {
                    objProxy.realmSet$is_shop_limited((int) reader.nextInt());
                }
            } else if (name.equals("selling_time_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$selling_time_type(null);
                } else {
                    objProxy.realmSet$selling_time_type((int) reader.nextInt());
                }
            } else if (name.equals("nutrient_print_note")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$nutrient_print_note(null);
                } else {
                    objProxy.realmSet$nutrient_print_note((String) reader.nextString());
                }
            } else if (name.equals("item_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$item_type(null);
                } else {
                    objProxy.realmSet$item_type((int) reader.nextInt());
                }
            } else if (name.equals("selling_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$selling_time(null);
                } else {
                    jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime sellingTimeObj = AnnotationTextProductMenuSellingTimeRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$selling_time(sellingTimeObj);
                }
            } else if (name.equals("is_allergy_free")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$is_allergy_free(null);
                } else {
                    // nextBoolean requires a JSON true or false token; a quoted "true" makes it
                    // throw.
                    objProxy.realmSet$is_allergy_free((boolean) reader.nextBoolean());
                }
            } else if (name.equals("allergen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$allergen(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        jp.co.ralnotra.android.model.ProductMenuAllergen item = ProductMenuAllergenRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$allergen().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("nutrient")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$nutrient(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        jp.co.ralnotra.android.model.ProductMenuNutrient item = ProductMenuNutrientRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$nutrient().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("country_material")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$country_material(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        jp.co.ralnotra.android.model.ProductMenuCountryMaterial item = ProductMenuCountryMaterialRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$country_material().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("update_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$update_date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Numbers are taken as epoch milliseconds, but only values above -1 are
                    // stored; for example, -5 is consumed and the field is left unset.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$update_date(new Date(timestamp));
                    }
                } else {
                    // Any token other than null or a number is read as a string and parsed by
                    // JsonUtils.stringToDate.
                    objProxy.realmSet$update_date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // skipValue consumes the whole unknown value, nested objects and arrays included,
                // keeping the reader aligned on the next name.
                reader.skipValue();
            }
        }
        // Closes the object so the reader is positioned after it; a missing closing brace makes
        // this throw.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed ProductMenu for the given object. An object from a Realm on another thread
     * is refused. An object already in a Realm at the same path is returned unchanged. An object
     * seen earlier in this copy is returned from the cache. Anything else goes through copy.
     */
    public static jp.co.ralnotra.android.model.ProductMenu copyOrUpdate(Realm realm, jp.co.ralnotra.android.model.ProductMenu object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // The thread check comes first, so a foreign-thread object is refused even when its path
        // matches.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Matching is by file path, not by instance, so an object from another open instance of
        // the same file on this thread is returned as it is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps source objects to their managed copies, so an object referenced twice in
        // one graph is copied only once.
        jp.co.ralnotra.android.model.ProductMenu realmObject = (jp.co.ralnotra.android.model.ProductMenu) cache.get(object);
        if (realmObject != null) {
            return (jp.co.ralnotra.android.model.ProductMenu) realmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates one managed row and copies every field of newObject into it. Scalars go through the
     * getter and setter pairs. Single links use the cache or a nested copyOrUpdate, and list
     * elements are appended the same way. The update flag is not read for this object's own row;
     * it is only passed on to the nested copyOrUpdate calls.
     */
    public static jp.co.ralnotra.android.model.ProductMenu copy(Realm realm, jp.co.ralnotra.android.model.ProductMenu newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (jp.co.ralnotra.android.model.ProductMenu) cachedRealmObject;
        } else {
            jp.co.ralnotra.android.model.ProductMenu realmObject = realm.createObject(jp.co.ralnotra.android.model.ProductMenu.class);
            // The copy is registered before any field is copied, so a cycle that leads back to
            // newObject finds this row instead of recursing without end.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            // newObject must implement ProductMenuRealmProxyInterface, as this cast requires; the
            // getters called on it supply the values copied below.
            ProductMenuRealmProxyInterface realmObjectSource = (ProductMenuRealmProxyInterface) newObject;
            ProductMenuRealmProxyInterface realmObjectCopy = (ProductMenuRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
            realmObjectCopy.realmSet$print_name(realmObjectSource.realmGet$print_name());
            realmObjectCopy.realmSet$group_id(realmObjectSource.realmGet$group_id());

            // A null source link is written as null explicitly, so the new row's link is cleared
            // rather than left alone.
            jp.co.ralnotra.android.model.ProductGroupInfo groupObj = realmObjectSource.realmGet$group();
            if (groupObj != null) {
                // A linked object already copied in this pass is reused, keeping shared references
                // shared in the copy.
                jp.co.ralnotra.android.model.ProductGroupInfo cachegroup = (jp.co.ralnotra.android.model.ProductGroupInfo) cache.get(groupObj);
                if (cachegroup != null) {
                    realmObjectCopy.realmSet$group(cachegroup);
                } else {
                    realmObjectCopy.realmSet$group(ProductGroupInfoRealmProxy.copyOrUpdate(realm, groupObj, update, cache));
                }
            } else {
                realmObjectCopy.realmSet$group(null);
            }
            realmObjectCopy.realmSet$price(realmObjectSource.realmGet$price());
            realmObjectCopy.realmSet$description(realmObjectSource.realmGet$description());
            realmObjectCopy.realmSet$weight(realmObjectSource.realmGet$weight());
            realmObjectCopy.realmSet$print_index(realmObjectSource.realmGet$print_index());
            realmObjectCopy.realmSet$print_note(realmObjectSource.realmGet$print_note());
            realmObjectCopy.realmSet$img_url_s(realmObjectSource.realmGet$img_url_s());
            realmObjectCopy.realmSet$img_url_m(realmObjectSource.realmGet$img_url_m());
            realmObjectCopy.realmSet$img_url_l(realmObjectSource.realmGet$img_url_l());

            // The new row's list starts empty, so elements are appended in source order; a null
            // source list leaves it empty.
            RealmList<jp.co.ralnotra.android.model.ProductMenuProductCategory> productCategoryList = realmObjectSource.realmGet$product_category();
            if (productCategoryList != null) {
                RealmList<jp.co.ralnotra.android.model.ProductMenuProductCategory> productCategoryRealmList = realmObjectCopy.realmGet$product_category();
                // Iterates by index, and the uncached branch reads the element with get(i) a
                // second time.
                for (int i = 0; i < productCategoryList.size(); i++) {
                    jp.co.ralnotra.android.model.ProductMenuProductCategory productCategoryItem = productCategoryList.get(i);
                    jp.co.ralnotra.android.model.ProductMenuProductCategory cacheproduct_category = (jp.co.ralnotra.android.model.ProductMenuProductCategory) cache.get(productCategoryItem);
                    if (cacheproduct_category != null) {
                        productCategoryRealmList.add(cacheproduct_category);
                    } else {
                        productCategoryRealmList.add(ProductMenuProductCategoryRealmProxy.copyOrUpdate(realm, productCategoryList.get(i), update, cache));
                    }
                }
            }
            realmObjectCopy.realmSet$is_time_limited(realmObjectSource.realmGet$is_time_limited());
            realmObjectCopy.realmSet$is_area_limited(realmObjectSource.realmGet$is_area_limited());
            realmObjectCopy.realmSet$is_shop_limited(realmObjectSource.realmGet$is_shop_limited());
            realmObjectCopy.realmSet$selling_time_type(realmObjectSource.realmGet$selling_time_type());
            realmObjectCopy.realmSet$nutrient_print_note(realmObjectSource.realmGet$nutrient_print_note());
            realmObjectCopy.realmSet$item_type(realmObjectSource.realmGet$item_type());

            jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime selling_timeObj = realmObjectSource.realmGet$selling_time();
            if (selling_timeObj != null) {
                jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime cacheselling_time = (jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime) cache.get(selling_timeObj);
                if (cacheselling_time != null) {
                    realmObjectCopy.realmSet$selling_time(cacheselling_time);
                } else {
                    realmObjectCopy.realmSet$selling_time(AnnotationTextProductMenuSellingTimeRealmProxy.copyOrUpdate(realm, selling_timeObj, update, cache));
                }
            } else {
                realmObjectCopy.realmSet$selling_time(null);
            }
            // Boxed Boolean is copied as is, so a null flag stays null in the copy.
            realmObjectCopy.realmSet$is_allergy_free(realmObjectSource.realmGet$is_allergy_free());

            RealmList<jp.co.ralnotra.android.model.ProductMenuAllergen> allergenList = realmObjectSource.realmGet$allergen();
            if (allergenList != null) {
                RealmList<jp.co.ralnotra.android.model.ProductMenuAllergen> allergenRealmList = realmObjectCopy.realmGet$allergen();
                for (int i = 0; i < allergenList.size(); i++) {
                    jp.co.ralnotra.android.model.ProductMenuAllergen allergenItem = allergenList.get(i);
                    jp.co.ralnotra.android.model.ProductMenuAllergen cacheallergen = (jp.co.ralnotra.android.model.ProductMenuAllergen) cache.get(allergenItem);
                    if (cacheallergen != null) {
                        allergenRealmList.add(cacheallergen);
                    } else {
                        allergenRealmList.add(ProductMenuAllergenRealmProxy.copyOrUpdate(realm, allergenList.get(i), update, cache));
                    }
                }
            }

            RealmList<jp.co.ralnotra.android.model.ProductMenuNutrient> nutrientList = realmObjectSource.realmGet$nutrient();
            if (nutrientList != null) {
                RealmList<jp.co.ralnotra.android.model.ProductMenuNutrient> nutrientRealmList = realmObjectCopy.realmGet$nutrient();
                for (int i = 0; i < nutrientList.size(); i++) {
                    jp.co.ralnotra.android.model.ProductMenuNutrient nutrientItem = nutrientList.get(i);
                    jp.co.ralnotra.android.model.ProductMenuNutrient cachenutrient = (jp.co.ralnotra.android.model.ProductMenuNutrient) cache.get(nutrientItem);
                    if (cachenutrient != null) {
                        nutrientRealmList.add(cachenutrient);
                    } else {
                        nutrientRealmList.add(ProductMenuNutrientRealmProxy.copyOrUpdate(realm, nutrientList.get(i), update, cache));
                    }
                }
            }

            RealmList<jp.co.ralnotra.android.model.ProductMenuCountryMaterial> country_materialList = realmObjectSource.realmGet$country_material();
            if (country_materialList != null) {
                RealmList<jp.co.ralnotra.android.model.ProductMenuCountryMaterial> country_materialRealmList = realmObjectCopy.realmGet$country_material();
                for (int i = 0; i < country_materialList.size(); i++) {
                    jp.co.ralnotra.android.model.ProductMenuCountryMaterial country_materialItem = country_materialList.get(i);
                    jp.co.ralnotra.android.model.ProductMenuCountryMaterial cachecountry_material = (jp.co.ralnotra.android.model.ProductMenuCountryMaterial) cache.get(country_materialItem);
                    if (cachecountry_material != null) {
                        country_materialRealmList.add(cachecountry_material);
                    } else {
                        country_materialRealmList.add(ProductMenuCountryMaterialRealmProxy.copyOrUpdate(realm, country_materialList.get(i), update, cache));
                    }
                }
            }
            // The date is copied last; its position in the copy order does not affect the result.
            realmObjectCopy.realmSet$update_date(realmObjectSource.realmGet$update_date());
            return realmObject;
        }
    }

    /**
     * Adds one row for the object through native table calls and returns its row index. An object
     * already managed in a Realm at the same path returns its existing row index instead. Null
     * fields are skipped rather than cleared, so they keep the new row's initial cell values.
     * Linked objects are inserted recursively unless already in the cache.
     */
    public static long insert(Realm realm, jp.co.ralnotra.android.model.ProductMenu object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(jp.co.ralnotra.android.model.ProductMenu.class);
        long tableNativePtr = table.getNativeTablePointer();
        // The column layout comes from the Realm schema and is cast to this class's ColumnInfo, so
        // the indices match the table obtained above.
        ProductMenuColumnInfo columnInfo = (ProductMenuColumnInfo) realm.schema.getColumnInfo(jp.co.ralnotra.android.model.ProductMenu.class);
        // Adds exactly one empty row; the returned index is where every native write below lands.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // The row index is cached before linked objects are inserted, so a cycle back to this
        // object reuses the row.
        cache.put(object, rowIndex);
        ProductMenuRealmProxyInterface objProxy = (ProductMenuRealmProxyInterface) object;

        Integer realmGet$id = objProxy.realmGet$id();
        // Only non-null values are written; a null id leaves the new row's cell as it was created.
        if (realmGet$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id);
        }
        String realmGet$print_name = objProxy.realmGet$print_name();
        if (realmGet$print_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.printNameIndex, rowIndex, realmGet$print_name);
        }
        Integer realmGet$group_id = objProxy.realmGet$group_id();
        if (realmGet$group_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.groupIdIndex, rowIndex, realmGet$group_id);
        }

        jp.co.ralnotra.android.model.ProductGroupInfo groupObj = objProxy.realmGet$group();
        if (groupObj != null) {
            // The cache returns a row index when the linked object has already been inserted in
            // this pass; otherwise a recursive insert produces one.
            Long cachegroup = cache.get(groupObj);
            if (cachegroup == null) {
                cachegroup = ProductGroupInfoRealmProxy.insert(realm, groupObj, cache);
            }
            // Writes the target's row index straight into the link column of the new row.
            Table.nativeSetLink(tableNativePtr, columnInfo.groupIndex, rowIndex, cachegroup);
        }

        Integer realmGet$price = objProxy.realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price);
        }
        String realmGet$description = objProxy.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description);
        }
        Integer realmGet$weight = objProxy.realmGet$weight();
        if (realmGet$weight != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight);
        }
        Integer realmGet$print_index = objProxy.realmGet$print_index();
        if (realmGet$print_index != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.printIndexIndex, rowIndex, realmGet$print_index);
        }
        String realmGet$print_note = objProxy.realmGet$print_note();
        if (realmGet$print_note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.printNoteIndex, rowIndex, realmGet$print_note);
        }
        String realmGet$img_url_s = objProxy.realmGet$img_url_s();
        if (realmGet$img_url_s != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imgUrlSIndex, rowIndex, realmGet$img_url_s);
        }
        String realmGet$img_url_m = objProxy.realmGet$img_url_m();
        if (realmGet$img_url_m != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imgUrlMIndex, rowIndex, realmGet$img_url_m);
        }
        String realmGet$img_url_l = objProxy.realmGet$img_url_l();
        if (realmGet$img_url_l != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imgUrlLIndex, rowIndex, realmGet$img_url_l);
        }

        RealmList<jp.co.ralnotra.android.model.ProductMenuProductCategory> productCategoryList = objProxy.realmGet$product_category();
        if (productCategoryList != null) {
            // Obtains a native handle to the new row's link list; it is released by nativeClose
            // once the elements are added.
            long productCategoryNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.productCategoryIndex, rowIndex);
            for (jp.co.ralnotra.android.model.ProductMenuProductCategory productCategoryItem : productCategoryList) {
                Long cacheproduct_category = cache.get(productCategoryItem);
                if (cacheproduct_category == null) {
                    cacheproduct_category = ProductMenuProductCategoryRealmProxy.insert(realm, productCategoryItem, cache);
                }
                // Appends each element's row index in list order, duplicates included.
                LinkView.nativeAdd(productCategoryNativeLinkViewPtr, cacheproduct_category);
            }
            // Releases the link-list handle; it is not used after this call.
            LinkView.nativeClose(productCategoryNativeLinkViewPtr);
        }
        Integer realmGet$is_time_limited = objProxy.realmGet$is_time_limited();
        if (realmGet$is_time_limited != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.isTimeLimitedIndex, rowIndex, realmGet$is_time_limited);
        }
        Integer realmGet$is_area_limited = objProxy.realmGet$is_area_limited();
        if (realmGet$is_area_limited != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.isAreaLimitedIndex, rowIndex, realmGet$is_area_limited);
        }
        Integer realmGet$is_shop_limited = objProxy.realmGet$is_shop_limited();
        if (realmGet$is_shop_limited != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.isShopLimitedIndex, rowIndex, realmGet$is_shop_limited);
        }
        Integer realmGet$selling_time_type = objProxy.realmGet$selling_time_type();
        if (realmGet$selling_time_type != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sellingTimeTypeIndex, rowIndex, realmGet$selling_time_type);
        }
        String realmGet$nutrient_print_note = objProxy.realmGet$nutrient_print_note();
        if (realmGet$nutrient_print_note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nutrientPrintNoteIndex, rowIndex, realmGet$nutrient_print_note);
        }
        Integer realmGet$item_type = objProxy.realmGet$item_type();
        if (realmGet$item_type != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.itemTypeIndex, rowIndex, realmGet$item_type);
        }

        jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime selling_timeObj = objProxy.realmGet$selling_time();
        if (selling_timeObj != null) {
            Long cacheselling_time = cache.get(selling_timeObj);
            if (cacheselling_time == null) {
                cacheselling_time = AnnotationTextProductMenuSellingTimeRealmProxy.insert(realm, selling_timeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sellingTimeIndex, rowIndex, cacheselling_time);
        }
        Boolean realmGet$is_allergy_free = objProxy.realmGet$is_allergy_free();
        if (realmGet$is_allergy_free != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isAllergyFreeIndex, rowIndex, realmGet$is_allergy_free);
        }

        RealmList<jp.co.ralnotra.android.model.ProductMenuAllergen> allergenList = objProxy.realmGet$allergen();
        if (allergenList != null) {
            long allergenNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.allergenIndex, rowIndex);
            for (jp.co.ralnotra.android.model.ProductMenuAllergen allergenItem : allergenList) {
                Long cacheallergen = cache.get(allergenItem);
                if (cacheallergen == null) {
                    cacheallergen = ProductMenuAllergenRealmProxy.insert(realm, allergenItem, cache);
                }
                LinkView.nativeAdd(allergenNativeLinkViewPtr, cacheallergen);
            }
            LinkView.nativeClose(allergenNativeLinkViewPtr);
        }

        RealmList<jp.co.ralnotra.android.model.ProductMenuNutrient> nutrientList = objProxy.realmGet$nutrient();
        if (nutrientList != null) {
            long nutrientNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.nutrientIndex, rowIndex);
            for (jp.co.ralnotra.android.model.ProductMenuNutrient nutrientItem : nutrientList) {
                Long cachenutrient = cache.get(nutrientItem);
                if (cachenutrient == null) {
                    cachenutrient = ProductMenuNutrientRealmProxy.insert(realm, nutrientItem, cache);
                }
                LinkView.nativeAdd(nutrientNativeLinkViewPtr, cachenutrient);
            }
            LinkView.nativeClose(nutrientNativeLinkViewPtr);
        }

        RealmList<jp.co.ralnotra.android.model.ProductMenuCountryMaterial> country_materialList = objProxy.realmGet$country_material();
        if (country_materialList != null) {
            long country_materialNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.countryMaterialIndex, rowIndex);
            for (jp.co.ralnotra.android.model.ProductMenuCountryMaterial country_materialItem : country_materialList) {
                Long cachecountry_material = cache.get(country_materialItem);
                if (cachecountry_material == null) {
                    cachecountry_material = ProductMenuCountryMaterialRealmProxy.insert(realm, country_materialItem, cache);
                }
                LinkView.nativeAdd(country_materialNativeLinkViewPtr, cachecountry_material);
            }
            LinkView.nativeClose(country_materialNativeLinkViewPtr);
        }
        java.util.Date realmGet$update_date = objProxy.realmGet$update_date();
        if (realmGet$update_date != null) {
            // Stored as milliseconds from Date.getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateDateIndex, rowIndex, realmGet$update_date.getTime());
        }
        // The returned row index is what a caller linking to this object would store.
        return rowIndex;
    }

    /**
     * Inserts many objects, fetching the table pointer and ColumnInfo once for all of them.
     * Objects already in the cache are skipped. Managed objects at the same path only have their
     * row index cached. Every other object gets a new row filled as in the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(jp.co.ralnotra.android.model.ProductMenu.class);
        long tableNativePtr = table.getNativeTablePointer();
        ProductMenuColumnInfo columnInfo = (ProductMenuColumnInfo) realm.schema.getColumnInfo(jp.co.ralnotra.android.model.ProductMenu.class);
        // Declared outside the loop and reassigned per element; each element must be a
        // ProductMenu, or the cast below throws ClassCastException.
        jp.co.ralnotra.android.model.ProductMenu object = null;
        while (objects.hasNext()) {
            object = (jp.co.ralnotra.android.model.ProductMenu) objects.next();
            // Skips an object inserted earlier in this pass or reached through another object's
            // links, so it never gets a second row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Records the existing row so later links in this batch point at it; no new
                    // row is added for such an object.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // One empty row per new object, filled field by field below.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                ProductMenuRealmProxyInterface objProxy = (ProductMenuRealmProxyInterface) object;

                Integer realmGet$id = objProxy.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id);
                }
                String realmGet$print_name = objProxy.realmGet$print_name();
                if (realmGet$print_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.printNameIndex, rowIndex, realmGet$print_name);
                }
                Integer realmGet$group_id = objProxy.realmGet$group_id();
                if (realmGet$group_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.groupIdIndex, rowIndex, realmGet$group_id);
                }

                jp.co.ralnotra.android.model.ProductGroupInfo groupObj = objProxy.realmGet$group();
                if (groupObj != null) {
                    Long cachegroup = cache.get(groupObj);
                    if (cachegroup == null) {
                        cachegroup = ProductGroupInfoRealmProxy.insert(realm, groupObj, cache);
                    }
                    // Links here are written through the Table's setLink rather than the native
                    // static call the single insert uses; both take the column, row and target row
                    // index.
                    table.setLink(columnInfo.groupIndex, rowIndex, cachegroup);
                }

                Integer realmGet$price = objProxy.realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price);
                }
                String realmGet$description = objProxy.realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description);
                }
                Integer realmGet$weight = objProxy.realmGet$weight();
                if (realmGet$weight != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight);
                }
                Integer realmGet$print_index = objProxy.realmGet$print_index();
                if (realmGet$print_index != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.printIndexIndex, rowIndex, realmGet$print_index);
                }
                String realmGet$print_note = objProxy.realmGet$print_note();
                if (realmGet$print_note != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.printNoteIndex, rowIndex, realmGet$print_note);
                }
                String realmGet$img_url_s = objProxy.realmGet$img_url_s();
                if (realmGet$img_url_s != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imgUrlSIndex, rowIndex, realmGet$img_url_s);
                }
                String realmGet$img_url_m = objProxy.realmGet$img_url_m();
                if (realmGet$img_url_m != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imgUrlMIndex, rowIndex, realmGet$img_url_m);
                }
                String realmGet$img_url_l = objProxy.realmGet$img_url_l();
                if (realmGet$img_url_l != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imgUrlLIndex, rowIndex, realmGet$img_url_l);
                }

                RealmList<jp.co.ralnotra.android.model.ProductMenuProductCategory> productCategoryList = objProxy.realmGet$product_category();
                if (productCategoryList != null) {
                    long productCategoryNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.productCategoryIndex, rowIndex);
                    for (jp.co.ralnotra.android.model.ProductMenuProductCategory productCategoryItem : productCategoryList) {
                        Long cacheproduct_category = cache.get(productCategoryItem);
                        if (cacheproduct_category == null) {
                            cacheproduct_category = ProductMenuProductCategoryRealmProxy.insert(realm, productCategoryItem, cache);
                        }
                        LinkView.nativeAdd(productCategoryNativeLinkViewPtr, cacheproduct_category);
                    }
                    LinkView.nativeClose(productCategoryNativeLinkViewPtr);
                }
                Integer realmGet$is_time_limited = objProxy.realmGet$is_time_limited();
                if (realmGet$is_time_limited != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.isTimeLimitedIndex, rowIndex, realmGet$is_time_limited);
                }
                Integer realmGet$is_area_limited = objProxy.realmGet$is_area_limited();
                if (realmGet$is_area_limited != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.isAreaLimitedIndex, rowIndex, realmGet$is_area_limited);
                }
                Integer realmGet$is_shop_limited = objProxy.realmGet$is_shop_limited();
                if (realmGet$is_shop_limited != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.isShopLimitedIndex, rowIndex, realmGet$is_shop_limited);
                }
                Integer realmGet$selling_time_type = objProxy.realmGet$selling_time_type();
                if (realmGet$selling_time_type != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.sellingTimeTypeIndex, rowIndex, realmGet$selling_time_type);
                }
                String realmGet$nutrient_print_note = objProxy.realmGet$nutrient_print_note();
                if (realmGet$nutrient_print_note != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nutrientPrintNoteIndex, rowIndex, realmGet$nutrient_print_note);
                }
                Integer realmGet$item_type = objProxy.realmGet$item_type();
                if (realmGet$item_type != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.itemTypeIndex, rowIndex, realmGet$item_type);
                }

                jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime selling_timeObj = objProxy.realmGet$selling_time();
                if (selling_timeObj != null) {
                    Long cacheselling_time = cache.get(selling_timeObj);
                    if (cacheselling_time == null) {
                        cacheselling_time = AnnotationTextProductMenuSellingTimeRealmProxy.insert(realm, selling_timeObj, cache);
                    }
                    // Same Table.setLink route as for group, writing the selling_time target row
                    // index.
                    table.setLink(columnInfo.sellingTimeIndex, rowIndex, cacheselling_time);
                }
                Boolean realmGet$is_allergy_free = objProxy.realmGet$is_allergy_free();
                if (realmGet$is_allergy_free != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isAllergyFreeIndex, rowIndex, realmGet$is_allergy_free);
                }

                RealmList<jp.co.ralnotra.android.model.ProductMenuAllergen> allergenList = objProxy.realmGet$allergen();
                if (allergenList != null) {
                    long allergenNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.allergenIndex, rowIndex);
                    for (jp.co.ralnotra.android.model.ProductMenuAllergen allergenItem : allergenList) {
                        Long cacheallergen = cache.get(allergenItem);
                        if (cacheallergen == null) {
                            cacheallergen = ProductMenuAllergenRealmProxy.insert(realm, allergenItem, cache);
                        }
                        LinkView.nativeAdd(allergenNativeLinkViewPtr, cacheallergen);
                    }
                    LinkView.nativeClose(allergenNativeLinkViewPtr);
                }

                RealmList<jp.co.ralnotra.android.model.ProductMenuNutrient> nutrientList = objProxy.realmGet$nutrient();
                if (nutrientList != null) {
                    long nutrientNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.nutrientIndex, rowIndex);
                    for (jp.co.ralnotra.android.model.ProductMenuNutrient nutrientItem : nutrientList) {
                        Long cachenutrient = cache.get(nutrientItem);
                        if (cachenutrient == null) {
                            cachenutrient = ProductMenuNutrientRealmProxy.insert(realm, nutrientItem, cache);
                        }
                        LinkView.nativeAdd(nutrientNativeLinkViewPtr, cachenutrient);
                    }
                    LinkView.nativeClose(nutrientNativeLinkViewPtr);
                }

                RealmList<jp.co.ralnotra.android.model.ProductMenuCountryMaterial> country_materialList = objProxy.realmGet$country_material();
                if (country_materialList != null) {
                    long country_materialNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.countryMaterialIndex, rowIndex);
                    for (jp.co.ralnotra.android.model.ProductMenuCountryMaterial country_materialItem : country_materialList) {
                        Long cachecountry_material = cache.get(country_materialItem);
                        if (cachecountry_material == null) {
                            cachecountry_material = ProductMenuCountryMaterialRealmProxy.insert(realm, country_materialItem, cache);
                        }
                        LinkView.nativeAdd(country_materialNativeLinkViewPtr, cachecountry_material);
                    }
                    LinkView.nativeClose(country_materialNativeLinkViewPtr);
                }
                java.util.Date realmGet$update_date = objProxy.realmGet$update_date();
                if (realmGet$update_date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateDateIndex, rowIndex, realmGet$update_date.getTime());
                }
            }
        }
    }

    /**
     * Writes one object into a new row, like insert, but every field is written. Null scalars are
     * set to null, a null link is nullified, and each link list is cleared before being filled.
     * Nested objects go through their own insertOrUpdate. An object already managed at the same
     * path returns its row index untouched.
     */
    public static long insertOrUpdate(Realm realm, jp.co.ralnotra.android.model.ProductMenu object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(jp.co.ralnotra.android.model.ProductMenu.class);
        long tableNativePtr = table.getNativeTablePointer();
        ProductMenuColumnInfo columnInfo = (ProductMenuColumnInfo) realm.schema.getColumnInfo(jp.co.ralnotra.android.model.ProductMenu.class);
        // A new row is added for every object that is not already managed in this Realm.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        ProductMenuRealmProxyInterface objProxy = (ProductMenuRealmProxyInterface) object;

        Integer realmGet$id = objProxy.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id);
        } else {
            // Writes the null explicitly; the cell is set to empty whatever it held before.
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex);
        }
        String realmGet$print_name = objProxy.realmGet$print_name();
        if (realmGet$print_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.printNameIndex, rowIndex, realmGet$print_name);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.printNameIndex, rowIndex);
        }
        Integer realmGet$group_id = objProxy.realmGet$group_id();
        if (realmGet$group_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.groupIdIndex, rowIndex, realmGet$group_id);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupIdIndex, rowIndex);
        }

        jp.co.ralnotra.android.model.ProductGroupInfo groupObj = objProxy.realmGet$group();
        if (groupObj != null) {
            Long cachegroup = cache.get(groupObj);
            if (cachegroup == null) {
                // Nested objects are written with insertOrUpdate as well, so their null fields are
                // also cleared explicitly.
                cachegroup = ProductGroupInfoRealmProxy.insertOrUpdate(realm, groupObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.groupIndex, rowIndex, cachegroup);
        } else {
            // A null group removes the link, so the row never keeps an older target.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.groupIndex, rowIndex);
        }

        Integer realmGet$price = objProxy.realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex);
        }
        String realmGet$description = objProxy.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex);
        }
        Integer realmGet$weight = objProxy.realmGet$weight();
        if (realmGet$weight != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.weightIndex, rowIndex);
        }
        Integer realmGet$print_index = objProxy.realmGet$print_index();
        if (realmGet$print_index != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.printIndexIndex, rowIndex, realmGet$print_index);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.printIndexIndex, rowIndex);
        }
        String realmGet$print_note = objProxy.realmGet$print_note();
        if (realmGet$print_note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.printNoteIndex, rowIndex, realmGet$print_note);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.printNoteIndex, rowIndex);
        }
        String realmGet$img_url_s = objProxy.realmGet$img_url_s();
        if (realmGet$img_url_s != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imgUrlSIndex, rowIndex, realmGet$img_url_s);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imgUrlSIndex, rowIndex);
        }
        String realmGet$img_url_m = objProxy.realmGet$img_url_m();
        if (realmGet$img_url_m != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imgUrlMIndex, rowIndex, realmGet$img_url_m);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imgUrlMIndex, rowIndex);
        }
        String realmGet$img_url_l = objProxy.realmGet$img_url_l();
        if (realmGet$img_url_l != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imgUrlLIndex, rowIndex, realmGet$img_url_l);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imgUrlLIndex, rowIndex);
        }

        // The list handle is taken and cleared whether or not the source list is null, so a null
        // source leaves an empty list.
        long productCategoryNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.productCategoryIndex, rowIndex);
        LinkView.nativeClear(productCategoryNativeLinkViewPtr);
        RealmList<jp.co.ralnotra.android.model.ProductMenuProductCategory> productCategoryList = objProxy.realmGet$product_category();
        if (productCategoryList != null) {
            for (jp.co.ralnotra.android.model.ProductMenuProductCategory productCategoryItem : productCategoryList) {
                Long cacheproduct_category = cache.get(productCategoryItem);
                if (cacheproduct_category == null) {
                    cacheproduct_category = ProductMenuProductCategoryRealmProxy.insertOrUpdate(realm, productCategoryItem, cache);
                }
                LinkView.nativeAdd(productCategoryNativeLinkViewPtr, cacheproduct_category);
            }
        }
        // Closed outside the null check, because the handle was opened unconditionally.
        LinkView.nativeClose(productCategoryNativeLinkViewPtr);

        Integer realmGet$is_time_limited = objProxy.realmGet$is_time_limited();
        if (realmGet$is_time_limited != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.isTimeLimitedIndex, rowIndex, realmGet$is_time_limited);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isTimeLimitedIndex, rowIndex);
        }
        Integer realmGet$is_area_limited = objProxy.realmGet$is_area_limited();
        if (realmGet$is_area_limited != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.isAreaLimitedIndex, rowIndex, realmGet$is_area_limited);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isAreaLimitedIndex, rowIndex);
        }
        Integer realmGet$is_shop_limited = objProxy.realmGet$is_shop_limited();
        if (realmGet$is_shop_limited != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.isShopLimitedIndex, rowIndex, realmGet$is_shop_limited);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isShopLimitedIndex, rowIndex);
        }
        Integer realmGet$selling_time_type = objProxy.realmGet$selling_time_type();
        if (realmGet$selling_time_type != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sellingTimeTypeIndex, rowIndex, realmGet$selling_time_type);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sellingTimeTypeIndex, rowIndex);
        }
        String realmGet$nutrient_print_note = objProxy.realmGet$nutrient_print_note();
        if (realmGet$nutrient_print_note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nutrientPrintNoteIndex, rowIndex, realmGet$nutrient_print_note);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nutrientPrintNoteIndex, rowIndex);
        }
        Integer realmGet$item_type = objProxy.realmGet$item_type();
        if (realmGet$item_type != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.itemTypeIndex, rowIndex, realmGet$item_type);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemTypeIndex, rowIndex);
        }

        jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime selling_timeObj = objProxy.realmGet$selling_time();
        if (selling_timeObj != null) {
            Long cacheselling_time = cache.get(selling_timeObj);
            if (cacheselling_time == null) {
                cacheselling_time = AnnotationTextProductMenuSellingTimeRealmProxy.insertOrUpdate(realm, selling_timeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sellingTimeIndex, rowIndex, cacheselling_time);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.sellingTimeIndex, rowIndex);
        }
        Boolean realmGet$is_allergy_free = objProxy.realmGet$is_allergy_free();
        if (realmGet$is_allergy_free != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isAllergyFreeIndex, rowIndex, realmGet$is_allergy_free);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isAllergyFreeIndex, rowIndex);
        }

        long allergenNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.allergenIndex, rowIndex);
        LinkView.nativeClear(allergenNativeLinkViewPtr);
        RealmList<jp.co.ralnotra.android.model.ProductMenuAllergen> allergenList = objProxy.realmGet$allergen();
        if (allergenList != null) {
            for (jp.co.ralnotra.android.model.ProductMenuAllergen allergenItem : allergenList) {
                Long cacheallergen = cache.get(allergenItem);
                if (cacheallergen == null) {
                    cacheallergen = ProductMenuAllergenRealmProxy.insertOrUpdate(realm, allergenItem, cache);
                }
                LinkView.nativeAdd(allergenNativeLinkViewPtr, cacheallergen);
            }
        }
        LinkView.nativeClose(allergenNativeLinkViewPtr);

        long nutrientNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.nutrientIndex, rowIndex);
        LinkView.nativeClear(nutrientNativeLinkViewPtr);
        RealmList<jp.co.ralnotra.android.model.ProductMenuNutrient> nutrientList = objProxy.realmGet$nutrient();
        if (nutrientList != null) {
            for (jp.co.ralnotra.android.model.ProductMenuNutrient nutrientItem : nutrientList) {
                Long cachenutrient = cache.get(nutrientItem);
                if (cachenutrient == null) {
                    cachenutrient = ProductMenuNutrientRealmProxy.insertOrUpdate(realm, nutrientItem, cache);
                }
                LinkView.nativeAdd(nutrientNativeLinkViewPtr, cachenutrient);
            }
        }
        LinkView.nativeClose(nutrientNativeLinkViewPtr);

        long country_materialNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.countryMaterialIndex, rowIndex);
        LinkView.nativeClear(country_materialNativeLinkViewPtr);
        RealmList<jp.co.ralnotra.android.model.ProductMenuCountryMaterial> country_materialList = objProxy.realmGet$country_material();
        if (country_materialList != null) {
            for (jp.co.ralnotra.android.model.ProductMenuCountryMaterial country_materialItem : country_materialList) {
                Long cachecountry_material = cache.get(country_materialItem);
                if (cachecountry_material == null) {
                    cachecountry_material = ProductMenuCountryMaterialRealmProxy.insertOrUpdate(realm, country_materialItem, cache);
                }
                LinkView.nativeAdd(country_materialNativeLinkViewPtr, cachecountry_material);
            }
        }
        LinkView.nativeClose(country_materialNativeLinkViewPtr);

        java.util.Date realmGet$update_date = objProxy.realmGet$update_date();
        if (realmGet$update_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateDateIndex, rowIndex, realmGet$update_date.getTime());
        } else {
            // A null date is written as an empty cell rather than skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.updateDateIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table and ColumnInfo are fetched once, objects already in
     * the cache are skipped, and each remaining object is written with explicit nulls, nullified
     * links and cleared lists.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(jp.co.ralnotra.android.model.ProductMenu.class);
        long tableNativePtr = table.getNativeTablePointer();
        ProductMenuColumnInfo columnInfo = (ProductMenuColumnInfo) realm.schema.getColumnInfo(jp.co.ralnotra.android.model.ProductMenu.class);
        jp.co.ralnotra.android.model.ProductMenu object = null;
        while (objects.hasNext()) {
            object = (jp.co.ralnotra.android.model.ProductMenu) objects.next();
            // An object already handled in this pass, directly or through a link, is not written
            // again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // A new row is added for each uncached object that is not managed at the same
                // path, and its index is cached before any nested write.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                ProductMenuRealmProxyInterface objProxy = (ProductMenuRealmProxyInterface) object;

                Integer realmGet$id = objProxy.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex);
                }
                String realmGet$print_name = objProxy.realmGet$print_name();
                if (realmGet$print_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.printNameIndex, rowIndex, realmGet$print_name);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.printNameIndex, rowIndex);
                }
                Integer realmGet$group_id = objProxy.realmGet$group_id();
                if (realmGet$group_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.groupIdIndex, rowIndex, realmGet$group_id);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.groupIdIndex, rowIndex);
                }

                jp.co.ralnotra.android.model.ProductGroupInfo groupObj = objProxy.realmGet$group();
                if (groupObj != null) {
                    Long cachegroup = cache.get(groupObj);
                    if (cachegroup == null) {
                        cachegroup = ProductGroupInfoRealmProxy.insertOrUpdate(realm, groupObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.groupIndex, rowIndex, cachegroup);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.groupIndex, rowIndex);
                }

                Integer realmGet$price = objProxy.realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.priceIndex, rowIndex, realmGet$price);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.priceIndex, rowIndex);
                }
                String realmGet$description = objProxy.realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex);
                }
                Integer realmGet$weight = objProxy.realmGet$weight();
                if (realmGet$weight != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.weightIndex, rowIndex);
                }
                Integer realmGet$print_index = objProxy.realmGet$print_index();
                if (realmGet$print_index != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.printIndexIndex, rowIndex, realmGet$print_index);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.printIndexIndex, rowIndex);
                }
                String realmGet$print_note = objProxy.realmGet$print_note();
                if (realmGet$print_note != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.printNoteIndex, rowIndex, realmGet$print_note);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.printNoteIndex, rowIndex);
                }
                String realmGet$img_url_s = objProxy.realmGet$img_url_s();
                if (realmGet$img_url_s != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imgUrlSIndex, rowIndex, realmGet$img_url_s);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imgUrlSIndex, rowIndex);
                }
                String realmGet$img_url_m = objProxy.realmGet$img_url_m();
                if (realmGet$img_url_m != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imgUrlMIndex, rowIndex, realmGet$img_url_m);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imgUrlMIndex, rowIndex);
                }
                String realmGet$img_url_l = objProxy.realmGet$img_url_l();
                if (realmGet$img_url_l != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imgUrlLIndex, rowIndex, realmGet$img_url_l);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imgUrlLIndex, rowIndex);
                }

                // Cleared before refilling, so the stored list always equals the source list, and
                // is empty when that list is null.
                long productCategoryNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.productCategoryIndex, rowIndex);
                LinkView.nativeClear(productCategoryNativeLinkViewPtr);
                RealmList<jp.co.ralnotra.android.model.ProductMenuProductCategory> productCategoryList = objProxy.realmGet$product_category();
                if (productCategoryList != null) {
                    for (jp.co.ralnotra.android.model.ProductMenuProductCategory productCategoryItem : productCategoryList) {
                        Long cacheproduct_category = cache.get(productCategoryItem);
                        if (cacheproduct_category == null) {
                            cacheproduct_category = ProductMenuProductCategoryRealmProxy.insertOrUpdate(realm, productCategoryItem, cache);
                        }
                        LinkView.nativeAdd(productCategoryNativeLinkViewPtr, cacheproduct_category);
                    }
                }
                LinkView.nativeClose(productCategoryNativeLinkViewPtr);

                Integer realmGet$is_time_limited = objProxy.realmGet$is_time_limited();
                if (realmGet$is_time_limited != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.isTimeLimitedIndex, rowIndex, realmGet$is_time_limited);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isTimeLimitedIndex, rowIndex);
                }
                Integer realmGet$is_area_limited = objProxy.realmGet$is_area_limited();
                if (realmGet$is_area_limited != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.isAreaLimitedIndex, rowIndex, realmGet$is_area_limited);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isAreaLimitedIndex, rowIndex);
                }
                Integer realmGet$is_shop_limited = objProxy.realmGet$is_shop_limited();
                if (realmGet$is_shop_limited != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.isShopLimitedIndex, rowIndex, realmGet$is_shop_limited);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isShopLimitedIndex, rowIndex);
                }
                Integer realmGet$selling_time_type = objProxy.realmGet$selling_time_type();
                if (realmGet$selling_time_type != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.sellingTimeTypeIndex, rowIndex, realmGet$selling_time_type);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sellingTimeTypeIndex, rowIndex);
                }
                String realmGet$nutrient_print_note = objProxy.realmGet$nutrient_print_note();
                if (realmGet$nutrient_print_note != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nutrientPrintNoteIndex, rowIndex, realmGet$nutrient_print_note);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nutrientPrintNoteIndex, rowIndex);
                }
                Integer realmGet$item_type = objProxy.realmGet$item_type();
                if (realmGet$item_type != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.itemTypeIndex, rowIndex, realmGet$item_type);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.itemTypeIndex, rowIndex);
                }

                jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime selling_timeObj = objProxy.realmGet$selling_time();
                if (selling_timeObj != null) {
                    Long cacheselling_time = cache.get(selling_timeObj);
                    if (cacheselling_time == null) {
                        cacheselling_time = AnnotationTextProductMenuSellingTimeRealmProxy.insertOrUpdate(realm, selling_timeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.sellingTimeIndex, rowIndex, cacheselling_time);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.sellingTimeIndex, rowIndex);
                }
                Boolean realmGet$is_allergy_free = objProxy.realmGet$is_allergy_free();
                if (realmGet$is_allergy_free != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isAllergyFreeIndex, rowIndex, realmGet$is_allergy_free);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isAllergyFreeIndex, rowIndex);
                }

                long allergenNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.allergenIndex, rowIndex);
                LinkView.nativeClear(allergenNativeLinkViewPtr);
                RealmList<jp.co.ralnotra.android.model.ProductMenuAllergen> allergenList = objProxy.realmGet$allergen();
                if (allergenList != null) {
                    for (jp.co.ralnotra.android.model.ProductMenuAllergen allergenItem : allergenList) {
                        Long cacheallergen = cache.get(allergenItem);
                        if (cacheallergen == null) {
                            cacheallergen = ProductMenuAllergenRealmProxy.insertOrUpdate(realm, allergenItem, cache);
                        }
                        LinkView.nativeAdd(allergenNativeLinkViewPtr, cacheallergen);
                    }
                }
                LinkView.nativeClose(allergenNativeLinkViewPtr);

                long nutrientNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.nutrientIndex, rowIndex);
                LinkView.nativeClear(nutrientNativeLinkViewPtr);
                RealmList<jp.co.ralnotra.android.model.ProductMenuNutrient> nutrientList = objProxy.realmGet$nutrient();
                if (nutrientList != null) {
                    for (jp.co.ralnotra.android.model.ProductMenuNutrient nutrientItem : nutrientList) {
                        Long cachenutrient = cache.get(nutrientItem);
                        if (cachenutrient == null) {
                            cachenutrient = ProductMenuNutrientRealmProxy.insertOrUpdate(realm, nutrientItem, cache);
                        }
                        LinkView.nativeAdd(nutrientNativeLinkViewPtr, cachenutrient);
                    }
                }
                LinkView.nativeClose(nutrientNativeLinkViewPtr);

                long country_materialNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.countryMaterialIndex, rowIndex);
                LinkView.nativeClear(country_materialNativeLinkViewPtr);
                RealmList<jp.co.ralnotra.android.model.ProductMenuCountryMaterial> country_materialList = objProxy.realmGet$country_material();
                if (country_materialList != null) {
                    for (jp.co.ralnotra.android.model.ProductMenuCountryMaterial country_materialItem : country_materialList) {
                        Long cachecountry_material = cache.get(country_materialItem);
                        if (cachecountry_material == null) {
                            cachecountry_material = ProductMenuCountryMaterialRealmProxy.insertOrUpdate(realm, country_materialItem, cache);
                        }
                        LinkView.nativeAdd(country_materialNativeLinkViewPtr, cachecountry_material);
                    }
                }
                LinkView.nativeClose(country_materialNativeLinkViewPtr);

                java.util.Date realmGet$update_date = objProxy.realmGet$update_date();
                if (realmGet$update_date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateDateIndex, rowIndex, realmGet$update_date.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updateDateIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed ProductMenu, following links up to maxDepth. Single
     * links beyond the depth become null through the nested call. Lists at exactly maxDepth are
     * set to null. The cache keyed by the managed object stores each copy with the smallest depth
     * at which it was reached, so shared objects become one shared copy.
     */
    @SuppressWarnings("cast")
    public static jp.co.ralnotra.android.model.ProductMenu createDetachedCopy(jp.co.ralnotra.android.model.ProductMenu realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Stops at the depth limit or on a null source; for example, with maxDepth 0 the top
        // object is copied but its group link comes back null from the nested call at depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        jp.co.ralnotra.android.model.ProductMenu unmanagedObject;
        // A hit means this managed object was copied earlier in the same call tree.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (jp.co.ralnotra.android.model.ProductMenu)cachedObject.object;
            } else {
                // Reached at a smaller depth than before, so the cached copy is refilled from here
                // and its links may reach further; for example, first seen at depth 2 and now at
                // depth 1, it gets one more level of children.
                unmanagedObject = (jp.co.ralnotra.android.model.ProductMenu)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // New copy, cached with the current depth before its fields are filled, so a cycle
            // back to it returns this same object.
            unmanagedObject = new jp.co.ralnotra.android.model.ProductMenu();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // Writes go through the interface, so the unmanaged model's own realmSet$ methods receive
        // the values.
        ProductMenuRealmProxyInterface unmanagedCopy = (ProductMenuRealmProxyInterface) unmanagedObject;
        ProductMenuRealmProxyInterface realmSource = (ProductMenuRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$print_name(realmSource.realmGet$print_name());
        unmanagedCopy.realmSet$group_id(realmSource.realmGet$group_id());

        // Deep copy of group
        unmanagedCopy.realmSet$group(ProductGroupInfoRealmProxy.createDetachedCopy(realmSource.realmGet$group(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$price(realmSource.realmGet$price());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$weight(realmSource.realmGet$weight());
        unmanagedCopy.realmSet$print_index(realmSource.realmGet$print_index());
        unmanagedCopy.realmSet$print_note(realmSource.realmGet$print_note());
        unmanagedCopy.realmSet$img_url_s(realmSource.realmGet$img_url_s());
        unmanagedCopy.realmSet$img_url_m(realmSource.realmGet$img_url_m());
        unmanagedCopy.realmSet$img_url_l(realmSource.realmGet$img_url_l());

        // Deep copy of product_category
        if (currentDepth == maxDepth) {
            // At the last allowed depth the list is set to null, not to an empty list, so readers
            // can tell "not loaded" from "no elements".
            unmanagedCopy.realmSet$product_category(null);
        } else {
            RealmList<jp.co.ralnotra.android.model.ProductMenuProductCategory> managedproduct_categoryList = realmSource.realmGet$product_category();
            // A fresh unmanaged list is set on the copy and then filled element by element.
            RealmList<jp.co.ralnotra.android.model.ProductMenuProductCategory> unmanagedproduct_categoryList = new RealmList<jp.co.ralnotra.android.model.ProductMenuProductCategory>();
            unmanagedCopy.realmSet$product_category(unmanagedproduct_categoryList);
            // Elements are copied one level deeper; with maxDepth 1 and currentDepth 0, elements
            // are copied at depth 1, and their own lists are set to null.
            int nextDepth = currentDepth + 1;
            int size = managedproduct_categoryList.size();
            for (int i = 0; i < size; i++) {
                // The nested call uses the same cache, so an element that appears in two lists
                // becomes one shared unmanaged object.
                jp.co.ralnotra.android.model.ProductMenuProductCategory item = ProductMenuProductCategoryRealmProxy.createDetachedCopy(managedproduct_categoryList.get(i), nextDepth, maxDepth, cache);
                unmanagedproduct_categoryList.add(item);
            }
        }
        unmanagedCopy.realmSet$is_time_limited(realmSource.realmGet$is_time_limited());
        unmanagedCopy.realmSet$is_area_limited(realmSource.realmGet$is_area_limited());
        unmanagedCopy.realmSet$is_shop_limited(realmSource.realmGet$is_shop_limited());
        unmanagedCopy.realmSet$selling_time_type(realmSource.realmGet$selling_time_type());
        unmanagedCopy.realmSet$nutrient_print_note(realmSource.realmGet$nutrient_print_note());
        unmanagedCopy.realmSet$item_type(realmSource.realmGet$item_type());

        // Deep copy of selling_time
        unmanagedCopy.realmSet$selling_time(AnnotationTextProductMenuSellingTimeRealmProxy.createDetachedCopy(realmSource.realmGet$selling_time(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$is_allergy_free(realmSource.realmGet$is_allergy_free());

        // Deep copy of allergen
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$allergen(null);
        } else {
            RealmList<jp.co.ralnotra.android.model.ProductMenuAllergen> managedallergenList = realmSource.realmGet$allergen();
            RealmList<jp.co.ralnotra.android.model.ProductMenuAllergen> unmanagedallergenList = new RealmList<jp.co.ralnotra.android.model.ProductMenuAllergen>();
            unmanagedCopy.realmSet$allergen(unmanagedallergenList);
            int nextDepth = currentDepth + 1;
            int size = managedallergenList.size();
            for (int i = 0; i < size; i++) {
                jp.co.ralnotra.android.model.ProductMenuAllergen item = ProductMenuAllergenRealmProxy.createDetachedCopy(managedallergenList.get(i), nextDepth, maxDepth, cache);
                unmanagedallergenList.add(item);
            }
        }

        // Deep copy of nutrient
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$nutrient(null);
        } else {
            RealmList<jp.co.ralnotra.android.model.ProductMenuNutrient> managednutrientList = realmSource.realmGet$nutrient();
            RealmList<jp.co.ralnotra.android.model.ProductMenuNutrient> unmanagednutrientList = new RealmList<jp.co.ralnotra.android.model.ProductMenuNutrient>();
            unmanagedCopy.realmSet$nutrient(unmanagednutrientList);
            int nextDepth = currentDepth + 1;
            int size = managednutrientList.size();
            for (int i = 0; i < size; i++) {
                jp.co.ralnotra.android.model.ProductMenuNutrient item = ProductMenuNutrientRealmProxy.createDetachedCopy(managednutrientList.get(i), nextDepth, maxDepth, cache);
                unmanagednutrientList.add(item);
            }
        }

        // Deep copy of country_material
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$country_material(null);
        } else {
            RealmList<jp.co.ralnotra.android.model.ProductMenuCountryMaterial> managedcountry_materialList = realmSource.realmGet$country_material();
            RealmList<jp.co.ralnotra.android.model.ProductMenuCountryMaterial> unmanagedcountry_materialList = new RealmList<jp.co.ralnotra.android.model.ProductMenuCountryMaterial>();
            unmanagedCopy.realmSet$country_material(unmanagedcountry_materialList);
            int nextDepth = currentDepth + 1;
            int size = managedcountry_materialList.size();
            for (int i = 0; i < size; i++) {
                jp.co.ralnotra.android.model.ProductMenuCountryMaterial item = ProductMenuCountryMaterialRealmProxy.createDetachedCopy(managedcountry_materialList.get(i), nextDepth, maxDepth, cache);
                unmanagedcountry_materialList.add(item);
            }
        }
        // The date value from the managed getter is passed to the copy as returned.
        unmanagedCopy.realmSet$update_date(realmSource.realmGet$update_date());
        return unmanagedObject;
    }

    /**
     * Builds a one-line summary of all 25 fields in FIELD_NAMES order. Scalars show their value or
     * null, single links show only the target type name, and lists show only their size, for
     * example {allergen:RealmList<ProductMenuAllergen>[3]}.
     */
    @Override
    public String toString() {
        // An object that fails RealmObject.isValid returns a fixed text without touching the row,
        // since the getters would otherwise hit the validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProductMenu = [");
        stringBuilder.append("{id:");
        // Each getter is called twice, once for the null test and once for the value; both read
        // the same row.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{print_name:");
        stringBuilder.append(realmGet$print_name() != null ? realmGet$print_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{group_id:");
        stringBuilder.append(realmGet$group_id() != null ? realmGet$group_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{group:");
        // Only the type name is printed, so nested objects are never expanded and cyclic links
        // cannot recurse.
        stringBuilder.append(realmGet$group() != null ? "ProductGroupInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(realmGet$price() != null ? realmGet$price() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weight:");
        stringBuilder.append(realmGet$weight() != null ? realmGet$weight() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{print_index:");
        stringBuilder.append(realmGet$print_index() != null ? realmGet$print_index() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{print_note:");
        stringBuilder.append(realmGet$print_note() != null ? realmGet$print_note() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{img_url_s:");
        stringBuilder.append(realmGet$img_url_s() != null ? realmGet$img_url_s() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{img_url_m:");
        stringBuilder.append(realmGet$img_url_m() != null ? realmGet$img_url_m() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{img_url_l:");
        stringBuilder.append(realmGet$img_url_l() != null ? realmGet$img_url_l() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_category:");
        // Calling the list getter here also creates and caches the wrapper if it did not exist
        // yet.
        stringBuilder.append("RealmList<ProductMenuProductCategory>[").append(realmGet$product_category().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_time_limited:");
        stringBuilder.append(realmGet$is_time_limited() != null ? realmGet$is_time_limited() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_area_limited:");
        stringBuilder.append(realmGet$is_area_limited() != null ? realmGet$is_area_limited() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_shop_limited:");
        stringBuilder.append(realmGet$is_shop_limited() != null ? realmGet$is_shop_limited() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selling_time_type:");
        stringBuilder.append(realmGet$selling_time_type() != null ? realmGet$selling_time_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nutrient_print_note:");
        stringBuilder.append(realmGet$nutrient_print_note() != null ? realmGet$nutrient_print_note() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{item_type:");
        stringBuilder.append(realmGet$item_type() != null ? realmGet$item_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selling_time:");
        stringBuilder.append(realmGet$selling_time() != null ? "AnnotationTextProductMenuSellingTime" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_allergy_free:");
        stringBuilder.append(realmGet$is_allergy_free() != null ? realmGet$is_allergy_free() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allergen:");
        stringBuilder.append("RealmList<ProductMenuAllergen>[").append(realmGet$allergen().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nutrient:");
        stringBuilder.append("RealmList<ProductMenuNutrient>[").append(realmGet$nutrient().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country_material:");
        stringBuilder.append("RealmList<ProductMenuCountryMaterial>[").append(realmGet$country_material().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{update_date:");
        // A Date is appended through its own toString, so its text depends on the default time
        // zone.
        stringBuilder.append(realmGet$update_date() != null ? realmGet$update_date() : "null");
        stringBuilder.append("}");
        // Closes the outer bracket; the last field has no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives other proxies and helpers access to this object's Realm and row, as the link setters
     * and copy paths in this class use it.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares: Realm path, table name and row index. Two
     * proxies on one row therefore hash alike. Moving or removing the row changes the result.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // Classic 31-multiplier combination starting from 17; a null path or table name
        // contributes 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int; for example, an index of 4294967297 (high word
        // 1, low word 1) folds to 0, while small indices such as 5 stay 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share class, Realm path, table name and row index,
     * regardless of field contents; for example, two wrappers for row 5 of one file are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison means a plain unmanaged model object never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        ProductMenuRealmProxy aProductMenu = (ProductMenuRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aProductMenu.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal, and one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProductMenu.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the cheaper identity checks have failed to decide.
        if (proxyState.getRow$realm().getIndex() != aProductMenu.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
