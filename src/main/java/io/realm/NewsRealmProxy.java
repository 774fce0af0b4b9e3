/*
 * Maps the News model onto a table named class_News, with each proxy instance wrapping one row
 * through proxyState. Every realmGet$ and realmSet$ accessor first checks the owning Realm, then
 * reads or writes the column whose index NewsColumnInfo resolved by name. initTable builds the 27
 * columns, setting up the linked RealmInteger, RealmString and Store tables first. validateTable
 * checks an existing file against that same schema and returns the resolved indices. Objects come
 * in from a JSONObject, from a streaming JsonReader, by copying another News through copyOrUpdate,
 * copy and update, or by direct native writes in insert and insertOrUpdate, while
 * createDetachedCopy turns managed rows back into plain objects. Nested Store and list elements
 * are handed to their own proxies, and one identity cache passed down every call keeps each source
 * object tied to a single row.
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
import io.realm.internal.TableOrView;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.ralnotra.android.model.News;
import jp.co.ralnotra.android.model.RealmInteger;
import jp.co.ralnotra.android.model.RealmString;
import jp.co.ralnotra.android.model.Store;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance is only usable after its ProxyState has been given both a Realm and a row, which
 * createOrUpdateUsingJsonObject and copyOrUpdate do right after calling the constructor. Every
 * accessor reaches the data through those two values, so a proxy built but not bound has nothing
 * to read or write.
 */
public class NewsRealmProxy extends News
    implements RealmObjectProxy, NewsRealmProxyInterface {

    /**
     * Holds, for one table, the column index of each of the 27 persisted fields, looked up by
     * field name. Accessors, validateTable and the native writers use these stored indices rather
     * than assuming column positions, so a table whose columns are in another order still maps
     * correctly as long as every name resolves.
     */
    static final class NewsColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long titleIndex;
        public final long descriptionIndex;
        public final long merchantIdIndex;
        public final long contentUrlIndex;
        public final long startDateIndex;
        public final long endDateIndex;
        public final long dailyStartTimeIndex;
        public final long dailyEndTimeIndex;
        public final long daysOfWeekAvailableIndex;
        public final long imageNameIndex;
        public final long tagsIndex;
        public final long activeIndex;
        public final long availableInAllStoresIndex;
        public final long closestStoreIndex;
        public final long distanceToClosestStoreIndex;
        public final long channelCodeIndex;
        public final long placementCodeIndex;
        public final long clickThroughUrlIndex;
        public final long dateCreatedIndex;
        public final long dateModifiedIndex;
        public final long weightIndex;
        public final long storesIndex;
        public final long imageDescriptionIndex;
        public final long characterIndex;
        public final long contextIndex;
        public final long personalizeIndex;

        /**
         * Each index comes from getValidColumnIndex, given the Realm path, the table, the class
         * name News and the field name. The map is presized to 27, matching the field count, and
         * its entries are added in the same order as fieldNames and as the columns initTable
         * creates.
         */
        NewsColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(27);
            this.idIndex = getValidColumnIndex(path, table, "News", "id");
            indicesMap.put("id", this.idIndex);
            this.titleIndex = getValidColumnIndex(path, table, "News", "title");
            indicesMap.put("title", this.titleIndex);
            this.descriptionIndex = getValidColumnIndex(path, table, "News", "description");
            indicesMap.put("description", this.descriptionIndex);
            this.merchantIdIndex = getValidColumnIndex(path, table, "News", "merchantId");
            indicesMap.put("merchantId", this.merchantIdIndex);
            this.contentUrlIndex = getValidColumnIndex(path, table, "News", "contentUrl");
            indicesMap.put("contentUrl", this.contentUrlIndex);
            this.startDateIndex = getValidColumnIndex(path, table, "News", "startDate");
            indicesMap.put("startDate", this.startDateIndex);
            this.endDateIndex = getValidColumnIndex(path, table, "News", "endDate");
            indicesMap.put("endDate", this.endDateIndex);
            this.dailyStartTimeIndex = getValidColumnIndex(path, table, "News", "dailyStartTime");
            indicesMap.put("dailyStartTime", this.dailyStartTimeIndex);
            this.dailyEndTimeIndex = getValidColumnIndex(path, table, "News", "dailyEndTime");
            indicesMap.put("dailyEndTime", this.dailyEndTimeIndex);
            this.daysOfWeekAvailableIndex = getValidColumnIndex(path, table, "News", "daysOfWeekAvailable");
            indicesMap.put("daysOfWeekAvailable", this.daysOfWeekAvailableIndex);
            this.imageNameIndex = getValidColumnIndex(path, table, "News", "imageName");
            indicesMap.put("imageName", this.imageNameIndex);
            this.tagsIndex = getValidColumnIndex(path, table, "News", "tags");
            indicesMap.put("tags", this.tagsIndex);
            this.activeIndex = getValidColumnIndex(path, table, "News", "active");
            indicesMap.put("active", this.activeIndex);
            this.availableInAllStoresIndex = getValidColumnIndex(path, table, "News", "availableInAllStores");
            indicesMap.put("availableInAllStores", this.availableInAllStoresIndex);
            this.closestStoreIndex = getValidColumnIndex(path, table, "News", "closestStore");
            indicesMap.put("closestStore", this.closestStoreIndex);
            this.distanceToClosestStoreIndex = getValidColumnIndex(path, table, "News", "distanceToClosestStore");
            indicesMap.put("distanceToClosestStore", this.distanceToClosestStoreIndex);
            this.channelCodeIndex = getValidColumnIndex(path, table, "News", "channelCode");
            indicesMap.put("channelCode", this.channelCodeIndex);
            this.placementCodeIndex = getValidColumnIndex(path, table, "News", "placementCode");
            indicesMap.put("placementCode", this.placementCodeIndex);
            this.clickThroughUrlIndex = getValidColumnIndex(path, table, "News", "clickThroughUrl");
            indicesMap.put("clickThroughUrl", this.clickThroughUrlIndex);
            this.dateCreatedIndex = getValidColumnIndex(path, table, "News", "dateCreated");
            indicesMap.put("dateCreated", this.dateCreatedIndex);
            this.dateModifiedIndex = getValidColumnIndex(path, table, "News", "dateModified");
            indicesMap.put("dateModified", this.dateModifiedIndex);
            this.weightIndex = getValidColumnIndex(path, table, "News", "weight");
            indicesMap.put("weight", this.weightIndex);
            this.storesIndex = getValidColumnIndex(path, table, "News", "stores");
            indicesMap.put("stores", this.storesIndex);
            this.imageDescriptionIndex = getValidColumnIndex(path, table, "News", "imageDescription");
            indicesMap.put("imageDescription", this.imageDescriptionIndex);
            this.characterIndex = getValidColumnIndex(path, table, "News", "character");
            indicesMap.put("character", this.characterIndex);
            this.contextIndex = getValidColumnIndex(path, table, "News", "context");
            indicesMap.put("context", this.contextIndex);
            this.personalizeIndex = getValidColumnIndex(path, table, "News", "personalize");
            indicesMap.put("personalize", this.personalizeIndex);

            // Called last, so the map handed to setIndicesMap already contains all 27
            // name-to-index pairs resolved above.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared by every accessor of this instance. The constructor casts whatever ColumnInfo it
     * receives, so passing info for another class fails right there with a ClassCastException
     * rather than later at a wrong column.
     */
    private final NewsColumnInfo columnInfo;
    /**
     * Holds the Realm and row this object is bound to. It is created in the constructor with
     * News.class and this proxy; callers then fill it with setRealm$realm and setRow$realm before
     * any accessor runs.
     */
    private final ProxyState proxyState;
    /**
     * Wrapper over the daysOfWeekAvailable link list, built on the first read and returned by
     * every later read. realmSet$daysOfWeekAvailable edits the stored links directly and leaves
     * this field as it is.
     */
    private RealmList<RealmInteger> daysOfWeekAvailableList;
    /**
     * Cached wrapper for the tags link list, built lazily by realmGet$tags in the same way as the
     * daysOfWeekAvailable cache.
     */
    private RealmList<RealmString> tagsList;
    /**
     * Cached wrapper for the stores link list. It is filled on first read and never reset by this
     * class.
     */
    private RealmList<Store> storesList;
    /**
     * Field names in exactly the column order initTable uses. The static block wraps them with
     * Collections.unmodifiableList, so callers of getFieldNames receive a view they cannot add to
     * or remove from.
     */
    private static final List<String> fieldNames;
    static {
        List<String> fieldNameList = new ArrayList<String>();
        fieldNameList.add("id");
        fieldNameList.add("title");
        fieldNameList.add("description");
        fieldNameList.add("merchantId");
        fieldNameList.add("contentUrl");
        fieldNameList.add("startDate");
        fieldNameList.add("endDate");
        fieldNameList.add("dailyStartTime");
        fieldNameList.add("dailyEndTime");
        fieldNameList.add("daysOfWeekAvailable");
        fieldNameList.add("imageName");
        fieldNameList.add("tags");
        fieldNameList.add("active");
        fieldNameList.add("availableInAllStores");
        fieldNameList.add("closestStore");
        fieldNameList.add("distanceToClosestStore");
        fieldNameList.add("channelCode");
        fieldNameList.add("placementCode");
        fieldNameList.add("clickThroughUrl");
        fieldNameList.add("dateCreated");
        fieldNameList.add("dateModified");
        fieldNameList.add("weight");
        fieldNameList.add("stores");
        fieldNameList.add("imageDescription");
        fieldNameList.add("character");
        fieldNameList.add("context");
        fieldNameList.add("personalize");
        fieldNames = Collections.unmodifiableList(fieldNameList);
    }

    /**
     * Keeps the given column indices and creates an empty ProxyState. The Realm and row are
     * attached afterwards by the caller, so construction alone does not touch the database.
     */
    NewsRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (NewsColumnInfo) columnInfo;
        this.proxyState = new ProxyState(News.class, this);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // Every accessor begins with checkIfValid on the owning Realm, so any failure it raises
        // happens before the row is read or written.
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long and the cast keeps only its low 32 bits. A stored 4294967297
        // would read back as 1, and 2147483648 as -2147483648.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Writes the primary key column of this row directly. The int widens to long without loss, so
     * any int round-trips through realmGet$id unchanged.
     */
    @Override
    public void realmSet$id(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idIndex, (long) value);
    }

    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    /**
     * A null title must go through setNull because setString is only ever handed non-null values
     * here. initTable creates this column NULLABLE, so clearing it is allowed.
     */
    @Override
    public void realmSet$title(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
    }

    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    @Override
    public void realmSet$description(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$merchantId() {
        // Same narrowing as for id: the long cell is cast to int, and merchantId has no null
        // branch because its column is NOT_NULLABLE.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.merchantIdIndex);
    }

    @Override
    public void realmSet$merchantId(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.merchantIdIndex, (long) value);
    }

    @Override
    public String realmGet$contentUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contentUrlIndex);
    }

    @Override
    public void realmSet$contentUrl(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contentUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.contentUrlIndex, value);
    }

    /**
     * Returns null when the cell is null, and only otherwise calls getDate. Callers therefore see
     * null for an unset or cleared startDate rather than a Date value.
     */
    @Override
    public Date realmGet$startDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.startDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.startDateIndex);
    }

    /**
     * Null clears the cell. Any other Date goes to setDate, which receives the object itself; the
     * stored value is whatever setDate records from it at this moment.
     */
    @Override
    public void realmSet$startDate(Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.startDateIndex, value);
    }

    @Override
    public Date realmGet$endDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.endDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.endDateIndex);
    }

    @Override
    public void realmSet$endDate(Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.endDateIndex, value);
    }

    /**
     * The isNull test must come first because the boxed return type distinguishes an empty cell
     * from zero. A stored 0 returns Integer 0, while a null cell returns null.
     */
    @Override
    public Integer realmGet$dailyStartTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dailyStartTimeIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.dailyStartTimeIndex);
    }

    @Override
    public void realmSet$dailyStartTime(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dailyStartTimeIndex);
            return;
        }
        // The Integer is unboxed and widened to long. The null case has already returned above, so
        // the unboxing here never meets a null.
        proxyState.getRow$realm().setLong(columnInfo.dailyStartTimeIndex, (long) value);
    }

    @Override
    public Integer realmGet$dailyEndTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dailyEndTimeIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.dailyEndTimeIndex);
    }

    @Override
    public void realmSet$dailyEndTime(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dailyEndTimeIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.dailyEndTimeIndex, (long) value);
    }

    /**
     * The RealmList wrapper is created once per proxy instance and then reused, so two reads
     * return the same RealmList object.
     */
    @Override
    public RealmList<RealmInteger> realmGet$daysOfWeekAvailable() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (daysOfWeekAvailableList != null) {
            return daysOfWeekAvailableList;
        } else {
            // Wraps the row's link list in a RealmList typed to RealmInteger and bound to this
            // proxy's Realm. The wrapper is stored in the field before it is returned.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.daysOfWeekAvailableIndex);
            daysOfWeekAvailableList = new RealmList<RealmInteger>(RealmInteger.class, linkView, proxyState.getRealm$realm());
            return daysOfWeekAvailableList;
        }
    }

    /**
     * Replaces the whole list. The stored links are cleared before any element is checked, so null
     * leaves the list empty. If an element fails a check, the exception leaves behind only the
     * links added before that element.
     */
    @Override
    public void realmSet$daysOfWeekAvailable(RealmList<RealmInteger> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.daysOfWeekAvailableIndex);
        links.clear();
        if (value == null) {
            // Delete all links from the table
            return;
        }
        // Every element must pass RealmObject.isValid and must belong to the very same Realm
        // instance, compared with != rather than by path. Its row index is then appended, so the
        // list keeps the iteration order of value.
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
     * Plain nullable String column. The getter returns getString's result directly, without its
     * own null check.
     */
    @Override
    public String realmGet$imageName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageNameIndex);
    }

    @Override
    public void realmSet$imageName(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imageNameIndex, value);
    }

    /**
     * Lazily wraps the tags link list in a RealmList of RealmString, mirroring
     * realmGet$daysOfWeekAvailable.
     */
    @Override
    public RealmList<RealmString> realmGet$tags() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tagsList != null) {
            return tagsList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.tagsIndex);
            tagsList = new RealmList<RealmString>(RealmString.class, linkView, proxyState.getRealm$realm());
            return tagsList;
        }
    }

    /**
     * Clear-then-refill, exactly as for daysOfWeekAvailable. Elements must be valid managed
     * RealmString objects of this same Realm instance, or the loop throws after the links are
     * already cleared.
     */
    @Override
    public void realmSet$tags(RealmList<RealmString> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.tagsIndex);
        links.clear();
        if (value == null) {
            // Delete all links from the table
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
     * A nullable Boolean column. An empty cell yields null, otherwise getBoolean's value is boxed,
     * so a tri-state of true, false and null survives a round trip.
     */
    @Override
    public Boolean realmGet$active() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.activeIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.activeIndex);
    }

    /**
     * Null clears the cell. A non-null Boolean is unboxed into setBoolean.
     */
    @Override
    public void realmSet$active(Boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.activeIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.activeIndex, value);
    }

    @Override
    public Boolean realmGet$availableInAllStores() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.availableInAllStoresIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.availableInAllStoresIndex);
    }

    @Override
    public void realmSet$availableInAllStores(Boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.availableInAllStoresIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.availableInAllStoresIndex, value);
    }

    /**
     * Reads the single-row OBJECT link to a Store rather than a scalar value.
     */
    @Override
    public Store realmGet$closestStore() {
        proxyState.getRealm$realm().checkIfValid();
        // isNullLink rather than isNull is used because this is a link column; a row with no
        // linked Store reads as null.
        if (proxyState.getRow$realm().isNullLink(columnInfo.closestStoreIndex)) {
            return null;
        }
        // Passes Store.class and the linked row index from getLink to realm.a and returns the
        // resulting Store.
        return proxyState.getRealm$realm().a(Store.class, proxyState.getRow$realm().getLink(columnInfo.closestStoreIndex));
    }

    /**
     * Null unlinks via nullifyLink. Any other value is checked before the link is written, so a
     * rejected value leaves the old link in place.
     */
    @Override
    public void realmSet$closestStore(Store value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.closestStoreIndex);
            return;
        }
        // The Store must be a managed object that is still valid. An unmanaged Store has to be
        // copied into the Realm first, for example through StoreRealmProxy.copyOrUpdate as copy
        // and update do.
        if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // The Store's Realm must be this exact instance; a Store from another instance is rejected
        // even if it points at the same file.
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores only the Store's row index in the link column, so the link follows that row and
        // no Store data is copied.
        proxyState.getRow$realm().setLink(columnInfo.closestStoreIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Nullable float column. Null comes back as null, otherwise the stored float is boxed.
     */
    @Override
    public Float realmGet$distanceToClosestStore() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.distanceToClosestStoreIndex)) {
            return null;
        }
        return (float) proxyState.getRow$realm().getFloat(columnInfo.distanceToClosestStoreIndex);
    }

    @Override
    public void realmSet$distanceToClosestStore(Float value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.distanceToClosestStoreIndex);
            return;
        }
        // Only unboxes the Float; the column type is FLOAT, so no precision changes at this point.
        proxyState.getRow$realm().setFloat(columnInfo.distanceToClosestStoreIndex, (float) value);
    }

    /**
     * channelCode, placementCode, clickThroughUrl and imageDescription below are plain nullable
     * String columns, handled the same way as title.
     */
    @Override
    public String realmGet$channelCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.channelCodeIndex);
    }

    @Override
    public void realmSet$channelCode(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.channelCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.channelCodeIndex, value);
    }

    @Override
    public String realmGet$placementCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.placementCodeIndex);
    }

    @Override
    public void realmSet$placementCode(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.placementCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.placementCodeIndex, value);
    }

    @Override
    public String realmGet$clickThroughUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.clickThroughUrlIndex);
    }

    @Override
    public void realmSet$clickThroughUrl(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.clickThroughUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.clickThroughUrlIndex, value);
    }

    /**
     * dateCreated and dateModified follow the startDate pattern: an isNull test first, then
     * getDate.
     */
    @Override
    public Date realmGet$dateCreated() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dateCreatedIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dateCreatedIndex);
    }

    @Override
    public void realmSet$dateCreated(Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateCreatedIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.dateCreatedIndex, value);
    }

    @Override
    public Date realmGet$dateModified() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dateModifiedIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dateModifiedIndex);
    }

    @Override
    public void realmSet$dateModified(Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateModifiedIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.dateModifiedIndex, value);
    }

    /**
     * Nullable Integer, narrowed from the stored long to int when read.
     */
    @Override
    public Integer realmGet$weight() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.weightIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.weightIndex);
    }

    @Override
    public void realmSet$weight(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.weightIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.weightIndex, (long) value);
    }

    /**
     * Lazily wraps the stores link list in a RealmList of Store and caches it in storesList.
     */
    @Override
    public RealmList<Store> realmGet$stores() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (storesList != null) {
            return storesList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.storesIndex);
            storesList = new RealmList<Store>(Store.class, linkView, proxyState.getRealm$realm());
            return storesList;
        }
    }

    /**
     * Rebuilds the stores links from value in iteration order. The old links are gone as soon as
     * clear runs, whether or not the elements pass their checks.
     */
    @Override
    public void realmSet$stores(RealmList<Store> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.storesIndex);
        links.clear();
        if (value == null) {
            // Delete all links from the table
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

    @Override
    public String realmGet$imageDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageDescriptionIndex);
    }

    @Override
    public void realmSet$imageDescription(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageDescriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imageDescriptionIndex, value);
    }

    /**
     * character and context below are nullable Integer columns with the same null-first read and
     * the same long-to-int narrowing as weight.
     */
    @Override
    public Integer realmGet$character() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.characterIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.characterIndex);
    }

    @Override
    public void realmSet$character(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.characterIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.characterIndex, (long) value);
    }

    @Override
    public Integer realmGet$context() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.contextIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.contextIndex);
    }

    @Override
    public void realmSet$context(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contextIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.contextIndex, (long) value);
    }

    /**
     * No null check: the column is created NOT_NULLABLE and the primitive return type has no null
     * to give.
     */
    @Override
    public boolean realmGet$personalize() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.personalizeIndex);
    }

    @Override
    public void realmSet$personalize(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.personalizeIndex, value);
    }

    /**
     * Creates class_News with all 27 columns when it is absent, otherwise returns the existing
     * table. Its column layout is the one validateTable and NewsColumnInfo expect.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // Only a missing table is built. An existing one is returned at the end without any column
        // check; that check is validateTable's job.
        if (!transaction.hasTable("class_News")) {
            // The Table obtained for the missing name gets its columns added in the same order
            // fieldNames lists them.
            Table table = transaction.getTable("class_News");
            // id and merchantId are NOT_NULLABLE to match their primitive int fields, as is
            // personalize for its primitive boolean. Every boxed Integer, Boolean, Float, String
            // and Date field gets a NULLABLE column.
            table.addColumn(RealmFieldType.INTEGER, "id", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "title", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "description", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "merchantId", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "contentUrl", Table.NULLABLE);
            table.addColumn(RealmFieldType.DATE, "startDate", Table.NULLABLE);
            table.addColumn(RealmFieldType.DATE, "endDate", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "dailyStartTime", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "dailyEndTime", Table.NULLABLE);
            // A link column needs its target table in place, so class_RealmInteger is set up
            // through its own proxy before addColumnLink refers to it.
            if (!transaction.hasTable("class_RealmInteger")) {
                RealmIntegerRealmProxy.initTable(transaction);
            }
            // daysOfWeekAvailable is a LIST link, so one News row can point to many RealmInteger
            // rows.
            table.addColumnLink(RealmFieldType.LIST, "daysOfWeekAvailable", transaction.getTable("class_RealmInteger"));
            table.addColumn(RealmFieldType.STRING, "imageName", Table.NULLABLE);
            // The RealmString table is created on demand for the same reason as RealmInteger, just
            // before the tags column links to it.
            if (!transaction.hasTable("class_RealmString")) {
                RealmStringRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "tags", transaction.getTable("class_RealmString"));
            table.addColumn(RealmFieldType.BOOLEAN, "active", Table.NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "availableInAllStores", Table.NULLABLE);
            // Both closestStore and stores link to class_Store, so the Store table must exist
            // before either link column is added.
            if (!transaction.hasTable("class_Store")) {
                StoreRealmProxy.initTable(transaction);
            }
            // closestStore is an OBJECT link that holds one row or none, while
            // daysOfWeekAvailable, tags and stores are LIST links.
            table.addColumnLink(RealmFieldType.OBJECT, "closestStore", transaction.getTable("class_Store"));
            table.addColumn(RealmFieldType.FLOAT, "distanceToClosestStore", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "channelCode", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "placementCode", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "clickThroughUrl", Table.NULLABLE);
            table.addColumn(RealmFieldType.DATE, "dateCreated", Table.NULLABLE);
            table.addColumn(RealmFieldType.DATE, "dateModified", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "weight", Table.NULLABLE);
            // In this same call the Store table was already ensured for closestStore, so this
            // check finds it present and the stores link is added directly.
            if (!transaction.hasTable("class_Store")) {
                StoreRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "stores", transaction.getTable("class_Store"));
            table.addColumn(RealmFieldType.STRING, "imageDescription", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "character", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "context", Table.NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "personalize", Table.NOT_NULLABLE);
            // The search index and the primary key are both set on id; validateTable later fails
            // if either one is missing.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_News");
    }

    /**
     * Checks an existing class_News table against the schema initTable builds, throwing at the
     * first difference, and on success returns the resolved NewsColumnInfo that proxies use.
     */
    public static NewsColumnInfo validateTable(ImplicitTransaction transaction) {
        // A missing table throws RealmMigrationNeededException carrying the Realm's path, rather
        // than creating the table.
        if (!transaction.hasTable("class_News")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'News' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_News");
        // The column count must be exactly 27. An extra column fails here even when every expected
        // column is present; with 28 columns the message reads expected 27 but was 28.
        if (table.getColumnCount() != 27) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 27 but was " + table.getColumnCount());
        }
        // Maps the name of each of the first 27 columns to its type, so the checks below find
        // fields by name and do not depend on column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 27; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved before the per-field checks because the nullability, primary-key
        // and link-target checks below read them from columnInfo.
        final NewsColumnInfo columnInfo = new NewsColumnInfo(transaction.getPath(), table);

        // Each field then passes up to three checks in turn: present in the map, of the expected
        // RealmFieldType, and with nullability matching its Java type. The first check that fails
        // throws.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // A nullable id column is tolerated as long as it holds no null values. Otherwise this
        // throws IllegalStateException, not a migration exception.
        if (table.isColumnNullable(columnInfo.idIndex) && table.findFirstNull(columnInfo.idIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
        }
        // The table's primary key must be the id column itself; the two column indices are
        // compared.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // Besides being the primary key, id must also carry a search index.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        // Strings must be nullable here. A non-nullable title column on disk fails, even though
        // every stored value in it would be non-null.
        if (!table.isColumnNullable(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("merchantId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'merchantId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("merchantId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'merchantId' in existing Realm file.");
        }
        // merchantId is a primitive int, so the rule is reversed from the String fields: a column
        // that allows null fails.
        if (table.isColumnNullable(columnInfo.merchantIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'merchantId' does support null values in the existing Realm file. Use corresponding boxed type for field 'merchantId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("contentUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'contentUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("contentUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'contentUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.contentUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'contentUrl' is required. Either set @Required to field 'contentUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("startDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'startDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("startDate") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'startDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.startDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'startDate' is required. Either set @Required to field 'startDate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("endDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'endDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("endDate") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'endDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.endDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'endDate' is required. Either set @Required to field 'endDate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("dailyStartTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'dailyStartTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dailyStartTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'dailyStartTime' in existing Realm file.");
        }
        // Boxed Integer fields need nullable columns. A required dailyStartTime column on disk
        // fails with the message about @Required or the primitive type.
        if (!table.isColumnNullable(columnInfo.dailyStartTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'dailyStartTime' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'dailyStartTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("dailyEndTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'dailyEndTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dailyEndTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'dailyEndTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dailyEndTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'dailyEndTime' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'dailyEndTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("daysOfWeekAvailable")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'daysOfWeekAvailable'");
        }
        // For a list field the column must be LIST. Then the target table must exist, and the
        // column's link target must have the same schema as class_RealmInteger.
        if (columnTypes.get("daysOfWeekAvailable") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmInteger' for field 'daysOfWeekAvailable'");
        }
        if (!transaction.hasTable("class_RealmInteger")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmInteger' for field 'daysOfWeekAvailable'");
        }
        Table realmIntegerTable = transaction.getTable("class_RealmInteger");
        // hasSameSchema compares the link column's actual target against the expected table. The
        // message names the actual target first and the expected table second.
        if (!table.getLinkTarget(columnInfo.daysOfWeekAvailableIndex).hasSameSchema(realmIntegerTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'daysOfWeekAvailable': '" + table.getLinkTarget(columnInfo.daysOfWeekAvailableIndex).getName() + "' expected - was '" + realmIntegerTable.getName() + "'");
        }
        if (!columnTypes.containsKey("imageName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'imageName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imageName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'imageName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imageNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'imageName' is required. Either set @Required to field 'imageName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("tags")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'tags'");
        }
        if (columnTypes.get("tags") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmString' for field 'tags'");
        }
        if (!transaction.hasTable("class_RealmString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmString' for field 'tags'");
        }
        Table realmStringTable = transaction.getTable("class_RealmString");
        // The tags link target is compared with class_RealmString in the same way.
        if (!table.getLinkTarget(columnInfo.tagsIndex).hasSameSchema(realmStringTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'tags': '" + table.getLinkTarget(columnInfo.tagsIndex).getName() + "' expected - was '" + realmStringTable.getName() + "'");
        }
        if (!columnTypes.containsKey("active")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'active' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("active") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Boolean' for field 'active' in existing Realm file.");
        }
        // active is a boxed Boolean, so its column must allow null.
        if (!table.isColumnNullable(columnInfo.activeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'active' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'active' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("availableInAllStores")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'availableInAllStores' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("availableInAllStores") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Boolean' for field 'availableInAllStores' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.availableInAllStoresIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'availableInAllStores' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'availableInAllStores' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("closestStore")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'closestStore' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // closestStore must be an OBJECT link, not a LIST, whose target matches class_Store's
        // schema.
        if (columnTypes.get("closestStore") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Store' for field 'closestStore'");
        }
        if (!transaction.hasTable("class_Store")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Store' for field 'closestStore'");
        }
        Table closestStoreTable = transaction.getTable("class_Store");
        // The link target is compared by schema with the current class_Store table, not by table
        // name.
        if (!table.getLinkTarget(columnInfo.closestStoreIndex).hasSameSchema(closestStoreTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'closestStore': '" + table.getLinkTarget(columnInfo.closestStoreIndex).getName() + "' expected - was '" + closestStoreTable.getName() + "'");
        }
        if (!columnTypes.containsKey("distanceToClosestStore")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'distanceToClosestStore' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("distanceToClosestStore") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Float' for field 'distanceToClosestStore' in existing Realm file.");
        }
        // distanceToClosestStore is a boxed Float, so its column must accept null.
        if (!table.isColumnNullable(columnInfo.distanceToClosestStoreIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'distanceToClosestStore' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'distanceToClosestStore' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("channelCode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'channelCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("channelCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'channelCode' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.channelCodeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'channelCode' is required. Either set @Required to field 'channelCode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("placementCode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'placementCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("placementCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'placementCode' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.placementCodeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'placementCode' is required. Either set @Required to field 'placementCode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("clickThroughUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clickThroughUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("clickThroughUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'clickThroughUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.clickThroughUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'clickThroughUrl' is required. Either set @Required to field 'clickThroughUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("dateCreated")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'dateCreated' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dateCreated") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'dateCreated' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dateCreatedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'dateCreated' is required. Either set @Required to field 'dateCreated' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("dateModified")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'dateModified' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dateModified") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'dateModified' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dateModifiedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'dateModified' is required. Either set @Required to field 'dateModified' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("stores")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'stores'");
        }
        if (columnTypes.get("stores") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Store' for field 'stores'");
        }
        // stores links to the same class_Store table as closestStore, and is checked separately as
        // a LIST column.
        if (!transaction.hasTable("class_Store")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Store' for field 'stores'");
        }
        Table storesTable = transaction.getTable("class_Store");
        if (!table.getLinkTarget(columnInfo.storesIndex).hasSameSchema(storesTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'stores': '" + table.getLinkTarget(columnInfo.storesIndex).getName() + "' expected - was '" + storesTable.getName() + "'");
        }
        if (!columnTypes.containsKey("imageDescription")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'imageDescription' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imageDescription") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'imageDescription' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imageDescriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'imageDescription' is required. Either set @Required to field 'imageDescription' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("character")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'character' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("character") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'character' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.characterIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'character' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'character' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("context")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'context' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("context") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'context' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.contextIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'context' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'context' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("personalize")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'personalize' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("personalize") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'personalize' in existing Realm file.");
        }
        // personalize is a primitive boolean, so a nullable column fails.
        if (table.isColumnNullable(columnInfo.personalizeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'personalize' does support null values in the existing Realm file. Use corresponding boxed type for field 'personalize' or migrate using RealmObjectSchema.setNullable().");
        }
        // Every check has passed by this point, so the returned indices are the ones the proxies
        // will use for this table.
        return columnInfo;
    }

    /**
     * The same table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_News";
    }

    /**
     * Returns the shared unmodifiable list built in the static block, not a fresh copy.
     */
    public static List<String> getFieldNames() {
        return fieldNames;
    }

    /**
     * Builds or updates a News from a JSONObject. With update set, an existing row with the same
     * id is reused; otherwise a new object is created. Afterwards each key present in the JSON is
     * written, and keys that are absent leave their fields untouched.
     */
    @SuppressWarnings("cast")
    public static News createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        News obj = null;
        // Only in update mode is an existing row looked up. Without update a new object is always
        // created, so a JSON id that already exists reaches createObject.
        if (update) {
            Table table = realm.a(News.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = TableOrView.NO_MATCH;
            // org.json's isNull is also true when the key is absent, so JSON without an id skips
            // the lookup and falls through to creating a new object.
            if (!json.isNull("id")) {
                // getLong reads the id to search the primary key column. A match makes rowIndex a
                // real row and binds a new proxy to it below.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != TableOrView.NO_MATCH) {
                // The new proxy takes its column info from realm.c.a for News.class, then gets the
                // Realm and the matched row set on its ProxyState, which its accessors need before
                // use.
                obj = new NewsRealmProxy(realm.c.a(News.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached when update is false or no row matched. The object is created with the JSON id
        // as its primary key value when one is given, or without a key argument when id is absent.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (NewsRealmProxy) realm.createObject(News.class, null);
                } else {
                    obj = (NewsRealmProxy) realm.createObject(News.class, json.getInt("id"));
                }
            } else {
                obj = (NewsRealmProxy) realm.createObject(News.class);
            }
        }
        // id is written even on a row found by id; the value equals the one the row was found by,
        // so it stays the same. For example, update=true and {"id":7} with row 7 present wraps row
        // 7 and writes 7 again.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                ((NewsRealmProxyInterface) obj).realmSet$id((int) json.getInt("id"));
            }
        }
        // From here each field follows one rule. A missing key leaves the field unchanged, so an
        // update touches only the keys that appear, and an explicit JSON null clears a nullable
        // field.
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((NewsRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((NewsRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                ((NewsRealmProxyInterface) obj).realmSet$description(null);
            } else {
                ((NewsRealmProxyInterface) obj).realmSet$description((String) json.getString("description"));
            }
        }
        // merchantId's column is NOT_NULLABLE, so a JSON null throws. By then the object already
        // exists and the earlier fields are written. getInt coerces numbers, so 3.9 is stored as
        // 3.
        if (json.has("merchantId")) {
            if (json.isNull("merchantId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'merchantId' to null.");
            } else {
                ((NewsRealmProxyInterface) obj).realmSet$merchantId((int) json.getInt("merchantId"));
            }
        }
        if (json.has("contentUrl")) {
            if (json.isNull("contentUrl")) {
                ((NewsRealmProxyInterface) obj).realmSet$contentUrl(null);
            } else {
                ((NewsRealmProxyInterface) obj).realmSet$contentUrl((String) json.getString("contentUrl"));
            }
        }
        if (json.has("startDate")) {
            if (json.isNull("startDate")) {
                ((NewsRealmProxyInterface) obj).realmSet$startDate(null);
            } else {
                // A string value is parsed with JsonUtils.stringToDate. Any other value is read
                // with getLong as milliseconds since the epoch, so 1500 becomes 1.5 seconds after
                // it.
                Object timestamp = json.get("startDate");
                if (timestamp instanceof String) {
                    ((NewsRealmProxyInterface) obj).realmSet$startDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((NewsRealmProxyInterface) obj).realmSet$startDate(new Date(json.getLong("startDate")));
                }
            }
        }
        if (json.has("endDate")) {
            if (json.isNull("endDate")) {
                ((NewsRealmProxyInterface) obj).realmSet$endDate(null);
            } else {
                // endDate accepts the same two forms as startDate: a parsable string, or a number
                // of epoch milliseconds.
                Object timestamp = json.get("endDate");
                if (timestamp instanceof String) {
                    ((NewsRealmProxyInterface) obj).realmSet$endDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((NewsRealmProxyInterface) obj).realmSet$endDate(new Date(json.getLong("endDate")));
                }
            }
        }
        // getInt also accepts numeric strings, so "30" and 30 store the same value. Only JSON null
        // clears the field.
        if (json.has("dailyStartTime")) {
            if (json.isNull("dailyStartTime")) {
                ((NewsRealmProxyInterface) obj).realmSet$dailyStartTime(null);
            } else {
                ((NewsRealmProxyInterface) obj).realmSet$dailyStartTime((int) json.getInt("dailyStartTime"));
            }
        }
        if (json.has("dailyEndTime")) {
            if (json.isNull("dailyEndTime")) {
                ((NewsRealmProxyInterface) obj).realmSet$dailyEndTime(null);
            } else {
                ((NewsRealmProxyInterface) obj).realmSet$dailyEndTime((int) json.getInt("dailyEndTime"));
            }
        }
        // A JSON null empties the list through realmSet$daysOfWeekAvailable. Otherwise the list is
        // cleared and refilled, so the JSON array replaces the stored elements instead of
        // appending to them.
        if (json.has("daysOfWeekAvailable")) {
            if (json.isNull("daysOfWeekAvailable")) {
                ((NewsRealmProxyInterface) obj).realmSet$daysOfWeekAvailable(null);
            } else {
                ((NewsRealmProxyInterface) obj).realmGet$daysOfWeekAvailable().clear();
                // getJSONArray throws JSONException if the value is not an array, which aborts the
                // method after the list has been cleared.
                JSONArray array = json.getJSONArray("daysOfWeekAvailable");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object. It is built or updated by
                    // RealmIntegerRealmProxy with the same update flag, and the result is appended
                    // in array order.
                    RealmInteger item = RealmIntegerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((NewsRealmProxyInterface) obj).realmGet$daysOfWeekAvailable().add(item);
                }
            }
        }
        if (json.has("imageName")) {
            if (json.isNull("imageName")) {
                ((NewsRealmProxyInterface) obj).realmSet$imageName(null);
            } else {
                ((NewsRealmProxyInterface) obj).realmSet$imageName((String) json.getString("imageName"));
            }
        }
        if (json.has("tags")) {
            if (json.isNull("tags")) {
                ((NewsRealmProxyInterface) obj).realmSet$tags(null);
            } else {
                ((NewsRealmProxyInterface) obj).realmGet$tags().clear();
                JSONArray array = json.getJSONArray("tags");
                for (int i = 0; i < array.length(); i++) {
                    // Tags elements are resolved one by one by RealmStringRealmProxy and appended
                    // in array order after the clear.
                    RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((NewsRealmProxyInterface) obj).realmGet$tags().add(item);
                }
            }
        }
        // getBoolean also accepts the strings "true" and "false", ignoring case; other values
        // throw JSONException.
        if (json.has("active")) {
            if (json.isNull("active")) {
                ((NewsRealmProxyInterface) obj).realmSet$active(null);
            } else {
                ((NewsRealmProxyInterface) obj).realmSet$active((boolean) json.getBoolean("active"));
            }
        }
        if (json.has("availableInAllStores")) {
            if (json.isNull("availableInAllStores")) {
                ((NewsRealmProxyInterface) obj).realmSet$availableInAllStores(null);
            } else {
                ((NewsRealmProxyInterface) obj).realmSet$availableInAllStores((boolean) json.getBoolean("availableInAllStores"));
            }
        }
        if (json.has("closestStore")) {
            if (json.isNull("closestStore")) {
                ((NewsRealmProxyInterface) obj).realmSet$closestStore(null);
            } else {
                // The nested object is built or updated through StoreRealmProxy with the same
                // update flag. Only then is it linked, so the link always points at a managed
                // Store.
                Store closestStoreObj = StoreRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("closestStore"), update);
                ((NewsRealmProxyInterface) obj).realmSet$closestStore(closestStoreObj);
            }
        }
        // getDouble is narrowed to float, so 0.1 is stored as the float nearest to 0.1 and may
        // read back with different trailing digits.
        if (json.has("distanceToClosestStore")) {
            if (json.isNull("distanceToClosestStore")) {
                ((NewsRealmProxyInterface) obj).realmSet$distanceToClosestStore(null);
            } else {
                ((NewsRealmProxyInterface) obj).realmSet$distanceToClosestStore((float) json.getDouble("distanceToClosestStore"));
            }
        }
        if (json.has("channelCode")) {
            if (json.isNull("channelCode")) {
                ((NewsRealmProxyInterface) obj).realmSet$channelCode(null);
            } else {
                ((NewsRealmProxyInterface) obj).realmSet$channelCode((String) json.getString("channelCode"));
            }
        }
        if (json.has("placementCode")) {
            if (json.isNull("placementCode")) {
                ((NewsRealmProxyInterface) obj).realmSet$placementCode(null);
            } else {
                ((NewsRealmProxyInterface) obj).realmSet$placementCode((String) json.getString("placementCode"));
            }
        }
        if (json.has("clickThroughUrl")) {
            if (json.isNull("clickThroughUrl")) {
                ((NewsRealmProxyInterface) obj).realmSet$clickThroughUrl(null);
            } else {
                ((NewsRealmProxyInterface) obj).realmSet$clickThroughUrl((String) json.getString("clickThroughUrl"));
            }
        }
        if (json.has("dateCreated")) {
            if (json.isNull("dateCreated")) {
                ((NewsRealmProxyInterface) obj).realmSet$dateCreated(null);
            } else {
                // dateCreated and dateModified accept either a date string or a number of
                // milliseconds, exactly like startDate.
                Object timestamp = json.get("dateCreated");
                if (timestamp instanceof String) {
                    ((NewsRealmProxyInterface) obj).realmSet$dateCreated(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((NewsRealmProxyInterface) obj).realmSet$dateCreated(new Date(json.getLong("dateCreated")));
                }
            }
        }
        if (json.has("dateModified")) {
            if (json.isNull("dateModified")) {
                ((NewsRealmProxyInterface) obj).realmSet$dateModified(null);
            } else {
                Object timestamp = json.get("dateModified");
                if (timestamp instanceof String) {
                    ((NewsRealmProxyInterface) obj).realmSet$dateModified(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((NewsRealmProxyInterface) obj).realmSet$dateModified(new Date(json.getLong("dateModified")));
                }
            }
        }
        if (json.has("weight")) {
            if (json.isNull("weight")) {
                ((NewsRealmProxyInterface) obj).realmSet$weight(null);
            } else {
                ((NewsRealmProxyInterface) obj).realmSet$weight((int) json.getInt("weight"));
            }
        }
        if (json.has("stores")) {
            if (json.isNull("stores")) {
                ((NewsRealmProxyInterface) obj).realmSet$stores(null);
            } else {
                ((NewsRealmProxyInterface) obj).realmGet$stores().clear();
                JSONArray array = json.getJSONArray("stores");
                for (int i = 0; i < array.length(); i++) {
                    // Each store element is created or updated through StoreRealmProxy and
                    // appended. A Store that appears twice in the array is linked twice.
                    Store item = StoreRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((NewsRealmProxyInterface) obj).realmGet$stores().add(item);
                }
            }
        }
        if (json.has("imageDescription")) {
            if (json.isNull("imageDescription")) {
                ((NewsRealmProxyInterface) obj).realmSet$imageDescription(null);
            } else {
                ((NewsRealmProxyInterface) obj).realmSet$imageDescription((String) json.getString("imageDescription"));
            }
        }
        if (json.has("character")) {
            if (json.isNull("character")) {
                ((NewsRealmProxyInterface) obj).realmSet$character(null);
            } else {
                ((NewsRealmProxyInterface) obj).realmSet$character((int) json.getInt("character"));
            }
        }
        if (json.has("context")) {
            if (json.isNull("context")) {
                ((NewsRealmProxyInterface) obj).realmSet$context(null);
            } else {
                ((NewsRealmProxyInterface) obj).realmSet$context((int) json.getInt("context"));
            }
        }
        // personalize's column is NOT_NULLABLE, so a JSON null throws, while a missing key leaves
        // the current value.
        if (json.has("personalize")) {
            if (json.isNull("personalize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'personalize' to null.");
            } else {
                ((NewsRealmProxyInterface) obj).realmSet$personalize((boolean) json.getBoolean("personalize"));
            }
        }
        // Returns the proxy bound to the found or created row, now carrying every key present in
        // the JSON.
        return obj;
    }

    /**
     * Unlike the JSONObject path, this never looks up an existing row. It creates the object up
     * front without a key and then applies fields in the order they appear in the stream.
     */
    @SuppressWarnings("cast")
    public static News createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // createObject is called before reading anything, so the row exists even if a later token
        // makes the method throw.
        News obj = realm.createObject(News.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are matched one by one with equals. Whichever branch matches must consume
            // exactly one value, or the reader gets out of step with the object's members.
            if (name.equals("id")) {
                // skipValue consumes the null token before the throw, since id's column cannot
                // hold null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    ((NewsRealmProxyInterface) obj).realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NewsRealmProxyInterface) obj).realmSet$title(null);
                } else {
                    ((NewsRealmProxyInterface) obj).realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NewsRealmProxyInterface) obj).realmSet$description(null);
                } else {
                    ((NewsRealmProxyInterface) obj).realmSet$description((String) reader.nextString());
                }
            } else if (name.equals("merchantId")) {
                // merchantId rejects null in the same way as id: the token is skipped, then
                // IllegalArgumentException is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'merchantId' to null.");
                } else {
                    ((NewsRealmProxyInterface) obj).realmSet$merchantId((int) reader.nextInt());
                }
            } else if (name.equals("contentUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NewsRealmProxyInterface) obj).realmSet$contentUrl(null);
                } else {
                    ((NewsRealmProxyInterface) obj).realmSet$contentUrl((String) reader.nextString());
                }
            } else if (name.equals("startDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NewsRealmProxyInterface) obj).realmSet$startDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // A NUMBER token is read as epoch milliseconds. Only values above -1 are
                    // stored, so 0 sets the epoch itself, while -1 or -5 are consumed and leave
                    // startDate as it was.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((NewsRealmProxyInterface) obj).realmSet$startDate(new Date(timestamp));
                    }
                } else {
                    ((NewsRealmProxyInterface) obj).realmSet$startDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("endDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NewsRealmProxyInterface) obj).realmSet$endDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // The same numeric rule applies to endDate: negative numbers are consumed but
                    // not stored.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((NewsRealmProxyInterface) obj).realmSet$endDate(new Date(timestamp));
                    }
                } else {
                    ((NewsRealmProxyInterface) obj).realmSet$endDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("dailyStartTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NewsRealmProxyInterface) obj).realmSet$dailyStartTime(null);
                } else {
                    ((NewsRealmProxyInterface) obj).realmSet$dailyStartTime((int) reader.nextInt());
                }
            } else if (name.equals("dailyEndTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NewsRealmProxyInterface) obj).realmSet$dailyEndTime(null);
                } else {
                    ((NewsRealmProxyInterface) obj).realmSet$dailyEndTime((int) reader.nextInt());
                }
            } else if (name.equals("daysOfWeekAvailable")) {
                // A JSON null empties the list. An array is read element by element without
                // clearing first, which is fine because the object was created at the start of
                // this method.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NewsRealmProxyInterface) obj).realmSet$daysOfWeekAvailable(null);
                } else {
                    // beginArray and endArray bracket the elements. Each element is read
                    // completely from the same reader by
                    // RealmIntegerRealmProxy.createUsingJsonStream before the loop checks hasNext
                    // again.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmInteger item = RealmIntegerRealmProxy.createUsingJsonStream(realm, reader);
                        ((NewsRealmProxyInterface) obj).realmGet$daysOfWeekAvailable().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("imageName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NewsRealmProxyInterface) obj).realmSet$imageName(null);
                } else {
                    ((NewsRealmProxyInterface) obj).realmSet$imageName((String) reader.nextString());
                }
            } else if (name.equals("tags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NewsRealmProxyInterface) obj).realmSet$tags(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each tags element is consumed from the shared reader by
                        // RealmStringRealmProxy and appended in stream order.
                        RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        ((NewsRealmProxyInterface) obj).realmGet$tags().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("active")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NewsRealmProxyInterface) obj).realmSet$active(null);
                } else {
                    ((NewsRealmProxyInterface) obj).realmSet$active((boolean) reader.nextBoolean());
                }
            } else if (name.equals("availableInAllStores")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NewsRealmProxyInterface) obj).realmSet$availableInAllStores(null);
                } else {
                    ((NewsRealmProxyInterface) obj).realmSet$availableInAllStores((boolean) reader.nextBoolean());
                }
            } else if (name.equals("closestStore")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NewsRealmProxyInterface) obj).realmSet$closestStore(null);
                } else {
                    // The nested Store object is read in full from the same reader, then linked. A
                    // new Store is created each time, because the stream path never looks rows up.
                    Store closestStoreObj = StoreRealmProxy.createUsingJsonStream(realm, reader);
                    ((NewsRealmProxyInterface) obj).realmSet$closestStore(closestStoreObj);
                }
            } else if (name.equals("distanceToClosestStore")) {
                // nextDouble narrowed to float, the same precision loss as in the JSONObject path.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NewsRealmProxyInterface) obj).realmSet$distanceToClosestStore(null);
                } else {
                    ((NewsRealmProxyInterface) obj).realmSet$distanceToClosestStore((float) reader.nextDouble());
                }
            } else if (name.equals("channelCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NewsRealmProxyInterface) obj).realmSet$channelCode(null);
                } else {
                    ((NewsRealmProxyInterface) obj).realmSet$channelCode((String) reader.nextString());
                }
            } else if (name.equals("placementCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NewsRealmProxyInterface) obj).realmSet$placementCode(null);
                } else {
                    ((NewsRealmProxyInterface) obj).realmSet$placementCode((String) reader.nextString());
                }
            } else if (name.equals("clickThroughUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NewsRealmProxyInterface) obj).realmSet$clickThroughUrl(null);
                } else {
                    ((NewsRealmProxyInterface) obj).realmSet$clickThroughUrl((String) reader.nextString());
                }
            } else if (name.equals("dateCreated")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NewsRealmProxyInterface) obj).realmSet$dateCreated(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((NewsRealmProxyInterface) obj).realmSet$dateCreated(new Date(timestamp));
                    }
                } else {
                    ((NewsRealmProxyInterface) obj).realmSet$dateCreated(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("dateModified")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NewsRealmProxyInterface) obj).realmSet$dateModified(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((NewsRealmProxyInterface) obj).realmSet$dateModified(new Date(timestamp));
                    }
                } else {
                    ((NewsRealmProxyInterface) obj).realmSet$dateModified(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("weight")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NewsRealmProxyInterface) obj).realmSet$weight(null);
                } else {
                    ((NewsRealmProxyInterface) obj).realmSet$weight((int) reader.nextInt());
                }
            } else if (name.equals("stores")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NewsRealmProxyInterface) obj).realmSet$stores(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Every stores element becomes a newly created Store, appended in stream
                        // order.
                        Store item = StoreRealmProxy.createUsingJsonStream(realm, reader);
                        ((NewsRealmProxyInterface) obj).realmGet$stores().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("imageDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NewsRealmProxyInterface) obj).realmSet$imageDescription(null);
                } else {
                    ((NewsRealmProxyInterface) obj).realmSet$imageDescription((String) reader.nextString());
                }
            } else if (name.equals("character")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NewsRealmProxyInterface) obj).realmSet$character(null);
                } else {
                    ((NewsRealmProxyInterface) obj).realmSet$character((int) reader.nextInt());
                }
            } else if (name.equals("context")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NewsRealmProxyInterface) obj).realmSet$context(null);
                } else {
                    ((NewsRealmProxyInterface) obj).realmSet$context((int) reader.nextInt());
                }
            } else if (name.equals("personalize")) {
                // A null personalize is consumed and then rejected, because the column is
                // NOT_NULLABLE.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'personalize' to null.");
                } else {
                    ((NewsRealmProxyInterface) obj).realmSet$personalize((boolean) reader.nextBoolean());
                }
            } else {
                // Names that match no field are skipped whole, nested objects and arrays included,
                // so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the caller's reader is positioned right after this
        // object.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed News for object. A managed object of this Realm is returned as is; in
     * update mode an existing row with the same id is updated; anything else is copied into a new
     * row. The cache is shared with nested calls.
     */
    public static News copyOrUpdate(Realm realm, News object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A managed source whose Realm has a different b from this realm is rejected with the
        // message about other threads.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().b != realm.b) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A managed object from a Realm with the same path is returned unchanged. Nothing is
        // copied and the cache is not touched.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        News realmObject = null;
        // Within one copy operation the cache maps each source object to its managed copy, so an
        // object reached twice in the object graph yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            realmObject = (News) cachedRealmObject;
        } else {
            if (update) {
                Table table = realm.a(News.class);
                long pkColumnIndex = table.getPrimaryKey();
                // Looks up the row by id on the primary key column. A found row gets a new proxy
                // and is cached before update runs, so nested references back to this object
                // resolve to that proxy.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((NewsRealmProxyInterface) object).realmGet$id());
                if (rowIndex != TableOrView.NO_MATCH) {
                    realmObject = new NewsRealmProxy(realm.c.a(News.class));
                    ((RealmObjectProxy) realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy) realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    // With no matching row, update is turned off for the rest of this call. copy
                    // then creates the object and passes update=false to nested copyOrUpdate calls
                    // too. For example, update=true and id 42 absent leads to copy with false.
                    update = false;
                }
            }

            if (update) {
                // Overwrites the found row's fields from object; the id already matches.
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
        // Reached only on a cache hit, returning the managed object made earlier in this same
        // operation.
        return realmObject;
    }

    /**
     * Creates a new managed News with object's id as primary key and copies every field onto it.
     * Linked objects are resolved through the cache or through their own copyOrUpdate.
     */
    public static News copy(Realm realm, News newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A cache hit returns the managed object from earlier in the operation, so a News
        // reachable along two paths is created once.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (News) cachedRealmObject;
        } else {
            // The new object is cached right after creation and before any field or link is
            // copied, so a nested object that points back to newObject finds this copy instead of
            // starting another.
            News realmObject = realm.createObject(News.class, ((NewsRealmProxyInterface) newObject).realmGet$id());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((NewsRealmProxyInterface) realmObject).realmSet$id(((NewsRealmProxyInterface) newObject).realmGet$id());
            ((NewsRealmProxyInterface) realmObject).realmSet$title(((NewsRealmProxyInterface) newObject).realmGet$title());
            ((NewsRealmProxyInterface) realmObject).realmSet$description(((NewsRealmProxyInterface) newObject).realmGet$description());
            ((NewsRealmProxyInterface) realmObject).realmSet$merchantId(((NewsRealmProxyInterface) newObject).realmGet$merchantId());
            ((NewsRealmProxyInterface) realmObject).realmSet$contentUrl(((NewsRealmProxyInterface) newObject).realmGet$contentUrl());
            ((NewsRealmProxyInterface) realmObject).realmSet$startDate(((NewsRealmProxyInterface) newObject).realmGet$startDate());
            ((NewsRealmProxyInterface) realmObject).realmSet$endDate(((NewsRealmProxyInterface) newObject).realmGet$endDate());
            ((NewsRealmProxyInterface) realmObject).realmSet$dailyStartTime(((NewsRealmProxyInterface) newObject).realmGet$dailyStartTime());
            ((NewsRealmProxyInterface) realmObject).realmSet$dailyEndTime(((NewsRealmProxyInterface) newObject).realmGet$dailyEndTime());
            // The list is copied in index order. Each element is taken from the cache when
            // present, otherwise through copyOrUpdate with this call's update flag, so an element
            // already handled is linked rather than copied again.
            RealmList<RealmInteger> daysOfWeekAvailableList = ((NewsRealmProxyInterface) newObject).realmGet$daysOfWeekAvailable();
            if (daysOfWeekAvailableList != null) {
                // The target list belongs to the freshly created row, so elements are appended
                // without clearing first.
                RealmList<RealmInteger> daysOfWeekAvailableRealmList = ((NewsRealmProxyInterface) realmObject).realmGet$daysOfWeekAvailable();
                for (int i = 0; i < daysOfWeekAvailableList.size(); i++) {
                    RealmInteger daysOfWeekAvailableItem = daysOfWeekAvailableList.get(i);
                    RealmInteger cacheditem = (RealmInteger) cache.get(daysOfWeekAvailableItem);
                    if (cacheditem != null) {
                        daysOfWeekAvailableRealmList.add(cacheditem);
                    } else {
                        daysOfWeekAvailableRealmList.add(RealmIntegerRealmProxy.copyOrUpdate(realm, daysOfWeekAvailableList.get(i), update, cache));
                    }
                }
            }
            ((NewsRealmProxyInterface) realmObject).realmSet$imageName(((NewsRealmProxyInterface) newObject).realmGet$imageName());
            // Tags are copied in index order, each reusing a cached RealmString or going through
            // RealmStringRealmProxy.copyOrUpdate.
            RealmList<RealmString> tagsList = ((NewsRealmProxyInterface) newObject).realmGet$tags();
            if (tagsList != null) {
                RealmList<RealmString> tagsRealmList = ((NewsRealmProxyInterface) realmObject).realmGet$tags();
                for (int i = 0; i < tagsList.size(); i++) {
                    RealmString tagsItem = tagsList.get(i);
                    RealmString cachedtags = (RealmString) cache.get(tagsItem);
                    if (cachedtags != null) {
                        tagsRealmList.add(cachedtags);
                    } else {
                        tagsRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, tagsList.get(i), update, cache));
                    }
                }
            }
            ((NewsRealmProxyInterface) realmObject).realmSet$active(((NewsRealmProxyInterface) newObject).realmGet$active());
            ((NewsRealmProxyInterface) realmObject).realmSet$availableInAllStores(((NewsRealmProxyInterface) newObject).realmGet$availableInAllStores());

            // A null closestStore is written as null. Otherwise a cached managed Store is reused,
            // or the Store is copied or updated through StoreRealmProxy with the same update flag.
            Store closestStoreObj = ((NewsRealmProxyInterface) newObject).realmGet$closestStore();
            if (closestStoreObj != null) {
                Store cachecloestStore = (Store) cache.get(closestStoreObj);
                if (cachecloestStore != null) {
                    ((NewsRealmProxyInterface) realmObject).realmSet$closestStore(cachecloestStore);
                } else {
                    ((NewsRealmProxyInterface) realmObject).realmSet$closestStore(StoreRealmProxy.copyOrUpdate(realm, closestStoreObj, update, cache));
                }
            } else {
                ((NewsRealmProxyInterface) realmObject).realmSet$closestStore(null);
            }
            ((NewsRealmProxyInterface) realmObject).realmSet$distanceToClosestStore(((NewsRealmProxyInterface) newObject).realmGet$distanceToClosestStore());
            ((NewsRealmProxyInterface) realmObject).realmSet$channelCode(((NewsRealmProxyInterface) newObject).realmGet$channelCode());
            ((NewsRealmProxyInterface) realmObject).realmSet$placementCode(((NewsRealmProxyInterface) newObject).realmGet$placementCode());
            ((NewsRealmProxyInterface) realmObject).realmSet$clickThroughUrl(((NewsRealmProxyInterface) newObject).realmGet$clickThroughUrl());
            ((NewsRealmProxyInterface) realmObject).realmSet$dateCreated(((NewsRealmProxyInterface) newObject).realmGet$dateCreated());
            ((NewsRealmProxyInterface) realmObject).realmSet$dateModified(((NewsRealmProxyInterface) newObject).realmGet$dateModified());
            ((NewsRealmProxyInterface) realmObject).realmSet$weight(((NewsRealmProxyInterface) newObject).realmGet$weight());
            // Stores are appended in order, each reusing a cached managed Store when the same
            // source object was already handled in this operation.
            RealmList<Store> storesList = ((NewsRealmProxyInterface) newObject).realmGet$stores();
            if (storesList != null) {
                RealmList<Store> storesRealmList = ((NewsRealmProxyInterface) realmObject).realmGet$stores();
                for (int i = 0; i < storesList.size(); i++) {
                    Store storesItem = storesList.get(i);
                    Store cachestores = (Store) cache.get(storesItem);
                    if (cachestores != null) {
                        storesRealmList.add(cachestores);
                    } else {
                        storesRealmList.add(StoreRealmProxy.copyOrUpdate(realm, storesList.get(i), update, cache));
                    }
                }
            }
            ((NewsRealmProxyInterface) realmObject).realmSet$imageDescription(((NewsRealmProxyInterface) newObject).realmGet$imageDescription());
            ((NewsRealmProxyInterface) realmObject).realmSet$character(((NewsRealmProxyInterface) newObject).realmGet$character());
            ((NewsRealmProxyInterface) realmObject).realmSet$context(((NewsRealmProxyInterface) newObject).realmGet$context());
            ((NewsRealmProxyInterface) realmObject).realmSet$personalize(((NewsRealmProxyInterface) newObject).realmGet$personalize());
            // Every field of newObject has been copied, including personalize and the three lists.
            return realmObject;
        }
    }

    /**
     * Writes object into the table through native calls without creating a proxy, and returns the
     * row index. An existing row with the same id is treated as an error.
     */
    public static long insert(Realm realm, News object, Map<RealmModel,Long> cache) {
        // A managed object of a Realm with the same path already has a row, so its index is
        // returned and nothing is written or cached.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.a(News.class);
        // The native table pointer, column indices and primary key column are read once and reused
        // for every write below.
        long tableNativePtr = table.getNativeTablePointer();
        NewsColumnInfo columnInfo = (NewsColumnInfo) realm.c.a(News.class);
        long pkColumnIndex = table.getPrimaryKey();
        Integer primaryKeyValue = ((NewsRealmProxyInterface) object).realmGet$id();
        long rowIndex = TableOrView.NO_MATCH;
        if (primaryKeyValue != null) {
            // Searches the primary key column for this object's id, so that a duplicate is
            // detected before any row is added.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((NewsRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == TableOrView.NO_MATCH) {
            // With no match, a new empty row is added and the id written into its primary key
            // column.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((NewsRealmProxyInterface) object).realmGet$id());
            }
        } else {
            // A row with this id already exists, and throwDuplicatePrimaryKeyException is called
            // with the id instead of overwriting it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is cached before any links are written, so a linked object that refers back to
        // this one finds its row index and is not inserted a second time.
        cache.put(object, rowIndex);
        // For a new row, null values are simply not written, leaving the cell as the new row holds
        // it. insertOrUpdate instead writes null explicitly.
        String realmGet$title = ((NewsRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title);
        }
        String realmGet$description = ((NewsRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description);
        }
        // merchantId is a primitive int and is always written; there is no null to skip.
        Table.nativeSetLong(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, ((NewsRealmProxyInterface) object).realmGet$merchantId());
        String realmGet$contentUrl = ((NewsRealmProxyInterface) object).realmGet$contentUrl();
        if (realmGet$contentUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentUrlIndex, rowIndex, realmGet$contentUrl);
        }
        java.util.Date realmGet$startDate = ((NewsRealmProxyInterface) object).realmGet$startDate();
        if (realmGet$startDate != null) {
            // Dates are stored through nativeSetTimestamp as their getTime() value in
            // milliseconds.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate.getTime());
        }
        java.util.Date realmGet$endDate = ((NewsRealmProxyInterface) object).realmGet$endDate();
        if (realmGet$endDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate.getTime());
        }
        Number realmGet$dailyStartTime = ((NewsRealmProxyInterface) object).realmGet$dailyStartTime();
        if (realmGet$dailyStartTime != null) {
            // Boxed numbers are read as Number and written with longValue(), so an Integer 30
            // becomes the long 30.
            Table.nativeSetLong(tableNativePtr, columnInfo.dailyStartTimeIndex, rowIndex, realmGet$dailyStartTime.longValue());
        }
        Number realmGet$dailyEndTime = ((NewsRealmProxyInterface) object).realmGet$dailyEndTime();
        if (realmGet$dailyEndTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.dailyEndTimeIndex, rowIndex, realmGet$dailyEndTime.longValue());
        }
        RealmList<RealmInteger> daysOfWeekAvailableList = ((NewsRealmProxyInterface) object).realmGet$daysOfWeekAvailable();
        if (daysOfWeekAvailableList != null) {
            // The native link view is opened only for a non-null list and closed by nativeClose
            // after the loop. Each element's row index comes from the cache or from inserting that
            // element first.
            long daysOfWeekAvailableNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.daysOfWeekAvailableIndex, rowIndex);
            for (RealmInteger daysOfWeekAvailableItem : daysOfWeekAvailableList) {
                Long cacheItemIndexdaysOfWeekAvailable = cache.get(daysOfWeekAvailableItem);
                if (cacheItemIndexdaysOfWeekAvailable == null) {
                    // An element not yet written in this operation is inserted now through
                    // RealmIntegerRealmProxy.insert, which adds its row index to the shared cache.
                    cacheItemIndexdaysOfWeekAvailable = RealmIntegerRealmProxy.insert(realm, daysOfWeekAvailableItem, cache);
                }
                LinkView.nativeAdd(daysOfWeekAvailableNativeLinkViewPtr, cacheItemIndexdaysOfWeekAvailable);
            }
            LinkView.nativeClose(daysOfWeekAvailableNativeLinkViewPtr);
        }
        String realmGet$imageName = ((NewsRealmProxyInterface) object).realmGet$imageName();
        if (realmGet$imageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageNameIndex, rowIndex, realmGet$imageName);
        }
        RealmList<RealmString> tagsList = ((NewsRealmProxyInterface) object).realmGet$tags();
        if (tagsList != null) {
            long tagsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsIndex, rowIndex);
            for (RealmString tagsItem : tagsList) {
                Long cacheItemIndextags = cache.get(tagsItem);
                if (cacheItemIndextags == null) {
                    cacheItemIndextags = RealmStringRealmProxy.insert(realm, tagsItem, cache);
                }
                LinkView.nativeAdd(tagsNativeLinkViewPtr, cacheItemIndextags);
            }
            LinkView.nativeClose(tagsNativeLinkViewPtr);
        }
        Boolean realmGet$active = ((NewsRealmProxyInterface) object).realmGet$active();
        if (realmGet$active != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, realmGet$active);
        }
        Boolean realmGet$availableInAllStores = ((NewsRealmProxyInterface) object).realmGet$availableInAllStores();
        if (realmGet$availableInAllStores != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.availableInAllStoresIndex, rowIndex, realmGet$availableInAllStores);
        }

        Store closestStoreObj = ((NewsRealmProxyInterface) object).realmGet$closestStore();
        if (closestStoreObj != null) {
            Long cacheclosestStore = cache.get(closestStoreObj);
            if (cacheclosestStore == null) {
                cacheclosestStore = StoreRealmProxy.insert(realm, closestStoreObj, cache);
            }
            // Only the Store's row index is written into the link column. The Store is inserted
            // first if the cache does not have it yet.
            Table.nativeSetLink(tableNativePtr, columnInfo.closestStoreIndex, rowIndex, cacheclosestStore);
        }
        Float realmGet$distanceToClosestStore = ((NewsRealmProxyInterface) object).realmGet$distanceToClosestStore();
        if (realmGet$distanceToClosestStore != null) {
            // The Float is unboxed into the native float setter.
            Table.nativeSetFloat(tableNativePtr, columnInfo.distanceToClosestStoreIndex, rowIndex, realmGet$distanceToClosestStore);
        }
        String realmGet$channelCode = ((NewsRealmProxyInterface) object).realmGet$channelCode();
        if (realmGet$channelCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.channelCodeIndex, rowIndex, realmGet$channelCode);
        }
        String realmGet$placementCode = ((NewsRealmProxyInterface) object).realmGet$placementCode();
        if (realmGet$placementCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.placementCodeIndex, rowIndex, realmGet$placementCode);
        }
        String realmGet$clickThroughUrl = ((NewsRealmProxyInterface) object).realmGet$clickThroughUrl();
        if (realmGet$clickThroughUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clickThroughUrlIndex, rowIndex, realmGet$clickThroughUrl);
        }
        java.util.Date realmGet$dateCreated = ((NewsRealmProxyInterface) object).realmGet$dateCreated();
        if (realmGet$dateCreated != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateCreatedIndex, rowIndex, realmGet$dateCreated.getTime());
        }
        java.util.Date realmGet$dateModified = ((NewsRealmProxyInterface) object).realmGet$dateModified();
        if (realmGet$dateModified != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateModifiedIndex, rowIndex, realmGet$dateModified.getTime());
        }
        Number realmGet$weight = ((NewsRealmProxyInterface) object).realmGet$weight();
        if (realmGet$weight != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight.longValue());
        }
        RealmList<Store> storesList = ((NewsRealmProxyInterface) object).realmGet$stores();
        if (storesList != null) {
            // Opened after this row and its earlier fields are written; a Store repeated in the
            // list gets its row index from the cache and adds the same link again.
            long storesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.storesIndex, rowIndex);
            for (Store storesItem : storesList) {
                Long cacheItemIndexstores = cache.get(storesItem);
                if (cacheItemIndexstores == null) {
                    cacheItemIndexstores = StoreRealmProxy.insert(realm, storesItem, cache);
                }
                LinkView.nativeAdd(storesNativeLinkViewPtr, cacheItemIndexstores);
            }
            LinkView.nativeClose(storesNativeLinkViewPtr);
        }
        String realmGet$imageDescription = ((NewsRealmProxyInterface) object).realmGet$imageDescription();
        if (realmGet$imageDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageDescriptionIndex, rowIndex, realmGet$imageDescription);
        }
        Number realmGet$character = ((NewsRealmProxyInterface) object).realmGet$character();
        if (realmGet$character != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.characterIndex, rowIndex, realmGet$character.longValue());
        }
        Number realmGet$context = ((NewsRealmProxyInterface) object).realmGet$context();
        if (realmGet$context != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.contextIndex, rowIndex, realmGet$context.longValue());
        }
        // personalize is primitive and always written, as the last column.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.personalizeIndex, rowIndex, ((NewsRealmProxyInterface) object).realmGet$personalize());
        // The returned index lets a caller that holds this News as a link point at the row.
        return rowIndex;
    }

    /**
     * Inserts several objects, reading table, pointer, column info and key column once. Each
     * object is written the same way as in the single-object insert. Objects already in the cache
     * are skipped, so a repeated object, or one already inserted as a link, is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.a(News.class);
        long tableNativePtr = table.getNativeTablePointer();
        NewsColumnInfo columnInfo = (NewsColumnInfo) realm.c.a(News.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            News object = (News) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of a Realm with the same path is recorded with its existing
                    // row index, so later links to it resolve without writing anything.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Integer primaryKeyValue = ((NewsRealmProxyInterface) object).realmGet$id();
                long rowIndex = TableOrView.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((NewsRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == TableOrView.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((NewsRealmProxyInterface) object).realmGet$id());
                    }
                } else {
                    // A row with this id already exists, so throwDuplicatePrimaryKeyException is
                    // called; objects written earlier in the loop stay written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the links are written, for the same back-reference reason as in
                // the single-object insert.
                cache.put(object, rowIndex);
                String realmGet$title = ((NewsRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title);
                }
                String realmGet$description = ((NewsRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, ((NewsRealmProxyInterface) object).realmGet$merchantId());
                String realmGet$contentUrl = ((NewsRealmProxyInterface) object).realmGet$contentUrl();
                if (realmGet$contentUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentUrlIndex, rowIndex, realmGet$contentUrl);
                }
                java.util.Date realmGet$startDate = ((NewsRealmProxyInterface) object).realmGet$startDate();
                if (realmGet$startDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate.getTime());
                }
                java.util.Date realmGet$endDate = ((NewsRealmProxyInterface) object).realmGet$endDate();
                if (realmGet$endDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate.getTime());
                }
                Number realmGet$dailyStartTime = ((NewsRealmProxyInterface) object).realmGet$dailyStartTime();
                if (realmGet$dailyStartTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.dailyStartTimeIndex, rowIndex, realmGet$dailyStartTime.longValue());
                }
                Number realmGet$dailyEndTime = ((NewsRealmProxyInterface) object).realmGet$dailyEndTime();
                if (realmGet$dailyEndTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.dailyEndTimeIndex, rowIndex, realmGet$dailyEndTime.longValue());
                }
                RealmList<RealmInteger> daysOfWeekAvailableList = ((NewsRealmProxyInterface) object).realmGet$daysOfWeekAvailable();
                if (daysOfWeekAvailableList != null) {
                    // Same open, add and close sequence as in the single insert; nested elements
                    // share this method's cache, so an element used by several News is inserted
                    // once.
                    long daysOfWeekAvailableNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.daysOfWeekAvailableIndex, rowIndex);
                    for (RealmInteger daysOfWeekAvailableItem : daysOfWeekAvailableList) {
                        Long cacheItemIndexdaysOfWeekAvailable = cache.get(daysOfWeekAvailableItem);
                        if (cacheItemIndexdaysOfWeekAvailable == null) {
                            cacheItemIndexdaysOfWeekAvailable = RealmIntegerRealmProxy.insert(realm, daysOfWeekAvailableItem, cache);
                        }
                        LinkView.nativeAdd(daysOfWeekAvailableNativeLinkViewPtr, cacheItemIndexdaysOfWeekAvailable);
                    }
                    LinkView.nativeClose(daysOfWeekAvailableNativeLinkViewPtr);
                }
                String realmGet$imageName = ((NewsRealmProxyInterface) object).realmGet$imageName();
                if (realmGet$imageName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageNameIndex, rowIndex, realmGet$imageName);
                }
                RealmList<RealmString> tagsList = ((NewsRealmProxyInterface) object).realmGet$tags();
                if (tagsList != null) {
                    long tagsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsIndex, rowIndex);
                    for (RealmString tagsItem : tagsList) {
                        Long cacheItemIndextags = cache.get(tagsItem);
                        if (cacheItemIndextags == null) {
                            cacheItemIndextags = RealmStringRealmProxy.insert(realm, tagsItem, cache);
                        }
                        LinkView.nativeAdd(tagsNativeLinkViewPtr, cacheItemIndextags);
                    }
                    LinkView.nativeClose(tagsNativeLinkViewPtr);
                }
                Boolean realmGet$active = ((NewsRealmProxyInterface) object).realmGet$active();
                if (realmGet$active != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, realmGet$active);
                }
                Boolean realmGet$availableInAllStores = ((NewsRealmProxyInterface) object).realmGet$availableInAllStores();
                if (realmGet$availableInAllStores != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.availableInAllStoresIndex, rowIndex, realmGet$availableInAllStores);
                }

                Store closestStoreObj = ((NewsRealmProxyInterface) object).realmGet$closestStore();
                if (closestStoreObj != null) {
                    Long cacheclosestStore = cache.get(closestStoreObj);
                    if (cacheclosestStore == null) {
                        cacheclosestStore = StoreRealmProxy.insert(realm, closestStoreObj, cache);
                    }
                    // The closestStore link is written through table.setLink using the Store's
                    // cached or freshly inserted row index.
                    table.setLink(columnInfo.closestStoreIndex, rowIndex, cacheclosestStore);
                }
                Float realmGet$distanceToClosestStore = ((NewsRealmProxyInterface) object).realmGet$distanceToClosestStore();
                if (realmGet$distanceToClosestStore != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.distanceToClosestStoreIndex, rowIndex, realmGet$distanceToClosestStore);
                }
                String realmGet$channelCode = ((NewsRealmProxyInterface) object).realmGet$channelCode();
                if (realmGet$channelCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.channelCodeIndex, rowIndex, realmGet$channelCode);
                }
                String realmGet$placementCode = ((NewsRealmProxyInterface) object).realmGet$placementCode();
                if (realmGet$placementCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.placementCodeIndex, rowIndex, realmGet$placementCode);
                }
                String realmGet$clickThroughUrl = ((NewsRealmProxyInterface) object).realmGet$clickThroughUrl();
                if (realmGet$clickThroughUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clickThroughUrlIndex, rowIndex, realmGet$clickThroughUrl);
                }
                java.util.Date realmGet$dateCreated = ((NewsRealmProxyInterface) object).realmGet$dateCreated();
                if (realmGet$dateCreated != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateCreatedIndex, rowIndex, realmGet$dateCreated.getTime());
                }
                java.util.Date realmGet$dateModified = ((NewsRealmProxyInterface) object).realmGet$dateModified();
                if (realmGet$dateModified != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateModifiedIndex, rowIndex, realmGet$dateModified.getTime());
                }
                Number realmGet$weight = ((NewsRealmProxyInterface) object).realmGet$weight();
                if (realmGet$weight != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight.longValue());
                }
                RealmList<Store> storesList = ((NewsRealmProxyInterface) object).realmGet$stores();
                if (storesList != null) {
                    // Stores links for this object; each Store is inserted through
                    // StoreRealmProxy.insert only on its first appearance in this operation.
                    long storesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.storesIndex, rowIndex);
                    for (Store storesItem : storesList) {
                        Long cacheItemIndexstores = cache.get(storesItem);
                        if (cacheItemIndexstores == null) {
                            cacheItemIndexstores = StoreRealmProxy.insert(realm, storesItem, cache);
                        }
                        LinkView.nativeAdd(storesNativeLinkViewPtr, cacheItemIndexstores);
                    }
                    LinkView.nativeClose(storesNativeLinkViewPtr);
                }
                String realmGet$imageDescription = ((NewsRealmProxyInterface) object).realmGet$imageDescription();
                if (realmGet$imageDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageDescriptionIndex, rowIndex, realmGet$imageDescription);
                }
                Number realmGet$character = ((NewsRealmProxyInterface) object).realmGet$character();
                if (realmGet$character != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.characterIndex, rowIndex, realmGet$character.longValue());
                }
                Number realmGet$context = ((NewsRealmProxyInterface) object).realmGet$context();
                if (realmGet$context != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.contextIndex, rowIndex, realmGet$context.longValue());
                }
                // Written last, after all links, for each object that was not skipped.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.personalizeIndex, rowIndex, ((NewsRealmProxyInterface) object).realmGet$personalize());
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same id is reused and fully overwritten
     * instead of raising a duplicate error. Every field is written, nulls included, so the row
     * ends up matching the object.
     */
    public static long insertOrUpdate(Realm realm, News object, Map<RealmModel,Long> cache) {
        // A managed object of a Realm with the same path is left alone; its current row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.a(News.class);
        long tableNativePtr = table.getNativeTablePointer();
        NewsColumnInfo columnInfo = (NewsColumnInfo) realm.c.a(News.class);
        long pkColumnIndex = table.getPrimaryKey();
        Integer primaryKeyValue = ((NewsRealmProxyInterface) object).realmGet$id();
        long rowIndex = TableOrView.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((NewsRealmProxyInterface) object).realmGet$id());
        }
        // Only when no row has this id is a new one added and keyed. Otherwise rowIndex already
        // points at the row to overwrite.
        if (rowIndex == TableOrView.NO_MATCH) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((NewsRealmProxyInterface) object).realmGet$id());
            }
        }
        cache.put(object, rowIndex);
        String realmGet$title = ((NewsRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title);
        } else {
            // Writing null explicitly clears a value left over from the previous contents of a
            // reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex);
        }
        String realmGet$description = ((NewsRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex);
        }
        // merchantId is always overwritten with the object's int.
        Table.nativeSetLong(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, ((NewsRealmProxyInterface) object).realmGet$merchantId());
        String realmGet$contentUrl = ((NewsRealmProxyInterface) object).realmGet$contentUrl();
        if (realmGet$contentUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentUrlIndex, rowIndex, realmGet$contentUrl);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentUrlIndex, rowIndex);
        }
        java.util.Date realmGet$startDate = ((NewsRealmProxyInterface) object).realmGet$startDate();
        if (realmGet$startDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex);
        }
        java.util.Date realmGet$endDate = ((NewsRealmProxyInterface) object).realmGet$endDate();
        if (realmGet$endDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, rowIndex);
        }
        Number realmGet$dailyStartTime = ((NewsRealmProxyInterface) object).realmGet$dailyStartTime();
        if (realmGet$dailyStartTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.dailyStartTimeIndex, rowIndex, realmGet$dailyStartTime.longValue());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dailyStartTimeIndex, rowIndex);
        }
        Number realmGet$dailyEndTime = ((NewsRealmProxyInterface) object).realmGet$dailyEndTime();
        if (realmGet$dailyEndTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.dailyEndTimeIndex, rowIndex, realmGet$dailyEndTime.longValue());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dailyEndTimeIndex, rowIndex);
        }
        // The link view is always opened and cleared, even for a null list, so the row ends with
        // exactly the given elements or with none. It is closed after the loop in both cases.
        long daysOfWeekAvailableNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.daysOfWeekAvailableIndex, rowIndex);
        LinkView.nativeClear(daysOfWeekAvailableNativeLinkViewPtr);
        RealmList<RealmInteger> daysOfWeekAvailableList = ((NewsRealmProxyInterface) object).realmGet$daysOfWeekAvailable();
        if (daysOfWeekAvailableList != null) {
            for (RealmInteger daysOfWeekAvailableItem : daysOfWeekAvailableList) {
                Long cacheItemIndexdaysOfWeekAvailable = cache.get(daysOfWeekAvailableItem);
                if (cacheItemIndexdaysOfWeekAvailable == null) {
                    // Nested elements also go through insertOrUpdate, so an element with an
                    // existing key updates its row instead of failing.
                    cacheItemIndexdaysOfWeekAvailable = RealmIntegerRealmProxy.insertOrUpdate(realm, daysOfWeekAvailableItem, cache);
                }
                LinkView.nativeAdd(daysOfWeekAvailableNativeLinkViewPtr, cacheItemIndexdaysOfWeekAvailable);
            }
        }
        LinkView.nativeClose(daysOfWeekAvailableNativeLinkViewPtr);
        String realmGet$imageName = ((NewsRealmProxyInterface) object).realmGet$imageName();
        if (realmGet$imageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageNameIndex, rowIndex, realmGet$imageName);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageNameIndex, rowIndex);
        }
        // Tags are cleared and rebuilt the same way: a null list leaves the row with no tags.
        long tagsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsIndex, rowIndex);
        LinkView.nativeClear(tagsNativeLinkViewPtr);
        RealmList<RealmString> tagsList = ((NewsRealmProxyInterface) object).realmGet$tags();
        if (tagsList != null) {
            for (RealmString tagsItem : tagsList) {
                Long cacheItemIndextags = cache.get(tagsItem);
                if (cacheItemIndextags == null) {
                    cacheItemIndextags = RealmStringRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                }
                LinkView.nativeAdd(tagsNativeLinkViewPtr, cacheItemIndextags);
            }
        }
        LinkView.nativeClose(tagsNativeLinkViewPtr);
        Boolean realmGet$active = ((NewsRealmProxyInterface) object).realmGet$active();
        if (realmGet$active != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, realmGet$active);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.activeIndex, rowIndex);
        }
        Boolean realmGet$availableInAllStores = ((NewsRealmProxyInterface) object).realmGet$availableInAllStores();
        if (realmGet$availableInAllStores != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.availableInAllStoresIndex, rowIndex, realmGet$availableInAllStores);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.availableInAllStoresIndex, rowIndex);
        }

        Store closestStoreObj = ((NewsRealmProxyInterface) object).realmGet$closestStore();
        if (closestStoreObj != null) {
            Long cacheclosestStore = cache.get(closestStoreObj);
            if (cacheclosestStore == null) {
                cacheclosestStore = StoreRealmProxy.insertOrUpdate(realm, closestStoreObj, cache);
            }
            // The link points at the Store row found in the cache or returned by
            // StoreRealmProxy.insertOrUpdate.
            Table.nativeSetLink(tableNativePtr, columnInfo.closestStoreIndex, rowIndex, cacheclosestStore);
        } else {
            // A null closestStore removes any link the reused row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.closestStoreIndex, rowIndex);
        }
        Float realmGet$distanceToClosestStore = ((NewsRealmProxyInterface) object).realmGet$distanceToClosestStore();
        if (realmGet$distanceToClosestStore != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.distanceToClosestStoreIndex, rowIndex, realmGet$distanceToClosestStore);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.distanceToClosestStoreIndex, rowIndex);
        }
        String realmGet$channelCode = ((NewsRealmProxyInterface) object).realmGet$channelCode();
        if (realmGet$channelCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.channelCodeIndex, rowIndex, realmGet$channelCode);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.channelCodeIndex, rowIndex);
        }
        String realmGet$placementCode = ((NewsRealmProxyInterface) object).realmGet$placementCode();
        if (realmGet$placementCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.placementCodeIndex, rowIndex, realmGet$placementCode);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.placementCodeIndex, rowIndex);
        }
        String realmGet$clickThroughUrl = ((NewsRealmProxyInterface) object).realmGet$clickThroughUrl();
        if (realmGet$clickThroughUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clickThroughUrlIndex, rowIndex, realmGet$clickThroughUrl);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clickThroughUrlIndex, rowIndex);
        }
        java.util.Date realmGet$dateCreated = ((NewsRealmProxyInterface) object).realmGet$dateCreated();
        if (realmGet$dateCreated != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateCreatedIndex, rowIndex, realmGet$dateCreated.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateCreatedIndex, rowIndex);
        }
        java.util.Date realmGet$dateModified = ((NewsRealmProxyInterface) object).realmGet$dateModified();
        if (realmGet$dateModified != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateModifiedIndex, rowIndex, realmGet$dateModified.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateModifiedIndex, rowIndex);
        }
        Number realmGet$weight = ((NewsRealmProxyInterface) object).realmGet$weight();
        if (realmGet$weight != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight.longValue());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.weightIndex, rowIndex);
        }
        // Stores are cleared before refilling, so elements dropped from the object's list are
        // unlinked from the row.
        long storesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.storesIndex, rowIndex);
        LinkView.nativeClear(storesNativeLinkViewPtr);
        RealmList<Store> storesList = ((NewsRealmProxyInterface) object).realmGet$stores();
        if (storesList != null) {
            for (Store storesItem : storesList) {
                Long cacheItemIndexstores = cache.get(storesItem);
                if (cacheItemIndexstores == null) {
                    cacheItemIndexstores = StoreRealmProxy.insertOrUpdate(realm, storesItem, cache);
                }
                LinkView.nativeAdd(storesNativeLinkViewPtr, cacheItemIndexstores);
            }
        }
        LinkView.nativeClose(storesNativeLinkViewPtr);
        String realmGet$imageDescription = ((NewsRealmProxyInterface) object).realmGet$imageDescription();
        if (realmGet$imageDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageDescriptionIndex, rowIndex, realmGet$imageDescription);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageDescriptionIndex, rowIndex);
        }
        Number realmGet$character = ((NewsRealmProxyInterface) object).realmGet$character();
        if (realmGet$character != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.characterIndex, rowIndex, realmGet$character.longValue());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.characterIndex, rowIndex);
        }
        Number realmGet$context = ((NewsRealmProxyInterface) object).realmGet$context();
        if (realmGet$context != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.contextIndex, rowIndex, realmGet$context.longValue());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contextIndex, rowIndex);
        }
        // personalize is overwritten last with the object's primitive value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.personalizeIndex, rowIndex, ((NewsRealmProxyInterface) object).realmGet$personalize());
        return rowIndex;
    }

    /**
     * The iterator form of insertOrUpdate. Table data is fetched once, and each object not already
     * in the cache is upserted exactly as in the single-object form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.a(News.class);
        long tableNativePtr = table.getNativeTablePointer();
        NewsColumnInfo columnInfo = (NewsColumnInfo) realm.c.a(News.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            News object = (News) objects.next();
            // Objects already in the cache were handled in this operation, as an earlier item or
            // as someone's link, and are not written again.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object with the same path only has its row index recorded for
                    // later links.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Integer primaryKeyValue = ((NewsRealmProxyInterface) object).realmGet$id();
                long rowIndex = TableOrView.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((NewsRealmProxyInterface) object).realmGet$id());
                }
                // An existing row with this id is overwritten; only when none exists is a row
                // added and keyed.
                if (rowIndex == TableOrView.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((NewsRealmProxyInterface) object).realmGet$id());
                    }
                }
                cache.put(object, rowIndex);
                String realmGet$title = ((NewsRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex);
                }
                String realmGet$description = ((NewsRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, ((NewsRealmProxyInterface) object).realmGet$merchantId());
                String realmGet$contentUrl = ((NewsRealmProxyInterface) object).realmGet$contentUrl();
                if (realmGet$contentUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentUrlIndex, rowIndex, realmGet$contentUrl);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contentUrlIndex, rowIndex);
                }
                java.util.Date realmGet$startDate = ((NewsRealmProxyInterface) object).realmGet$startDate();
                if (realmGet$startDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex);
                }
                java.util.Date realmGet$endDate = ((NewsRealmProxyInterface) object).realmGet$endDate();
                if (realmGet$endDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, rowIndex);
                }
                Number realmGet$dailyStartTime = ((NewsRealmProxyInterface) object).realmGet$dailyStartTime();
                if (realmGet$dailyStartTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.dailyStartTimeIndex, rowIndex, realmGet$dailyStartTime.longValue());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dailyStartTimeIndex, rowIndex);
                }
                Number realmGet$dailyEndTime = ((NewsRealmProxyInterface) object).realmGet$dailyEndTime();
                if (realmGet$dailyEndTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.dailyEndTimeIndex, rowIndex, realmGet$dailyEndTime.longValue());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dailyEndTimeIndex, rowIndex);
                }
                // The link view is cleared whether or not the list is null, then closed after
                // refilling.
                long daysOfWeekAvailableNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.daysOfWeekAvailableIndex, rowIndex);
                LinkView.nativeClear(daysOfWeekAvailableNativeLinkViewPtr);
                RealmList<RealmInteger> daysOfWeekAvailableList = ((NewsRealmProxyInterface) object).realmGet$daysOfWeekAvailable();
                if (daysOfWeekAvailableList != null) {
                    for (RealmInteger daysOfWeekAvailableItem : daysOfWeekAvailableList) {
                        Long cacheItemIndexdaysOfWeekAvailable = cache.get(daysOfWeekAvailableItem);
                        if (cacheItemIndexdaysOfWeekAvailable == null) {
                            cacheItemIndexdaysOfWeekAvailable = RealmIntegerRealmProxy.insertOrUpdate(realm, daysOfWeekAvailableItem, cache);
                        }
                        LinkView.nativeAdd(daysOfWeekAvailableNativeLinkViewPtr, cacheItemIndexdaysOfWeekAvailable);
                    }
                }
                LinkView.nativeClose(daysOfWeekAvailableNativeLinkViewPtr);
                String realmGet$imageName = ((NewsRealmProxyInterface) object).realmGet$imageName();
                if (realmGet$imageName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageNameIndex, rowIndex, realmGet$imageName);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageNameIndex, rowIndex);
                }
                long tagsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tagsIndex, rowIndex);
                LinkView.nativeClear(tagsNativeLinkViewPtr);
                RealmList<RealmString> tagsList = ((NewsRealmProxyInterface) object).realmGet$tags();
                if (tagsList != null) {
                    for (RealmString tagsItem : tagsList) {
                        Long cacheItemIndextags = cache.get(tagsItem);
                        if (cacheItemIndextags == null) {
                            cacheItemIndextags = RealmStringRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                        }
                        LinkView.nativeAdd(tagsNativeLinkViewPtr, cacheItemIndextags);
                    }
                }
                LinkView.nativeClose(tagsNativeLinkViewPtr);
                Boolean realmGet$active = ((NewsRealmProxyInterface) object).realmGet$active();
                if (realmGet$active != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, realmGet$active);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.activeIndex, rowIndex);
                }
                Boolean realmGet$availableInAllStores = ((NewsRealmProxyInterface) object).realmGet$availableInAllStores();
                if (realmGet$availableInAllStores != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.availableInAllStoresIndex, rowIndex, realmGet$availableInAllStores);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.availableInAllStoresIndex, rowIndex);
                }

                Store closestStoreObj = ((NewsRealmProxyInterface) object).realmGet$closestStore();
                if (closestStoreObj != null) {
                    Long cacheclosestStore = cache.get(closestStoreObj);
                    if (cacheclosestStore == null) {
                        cacheclosestStore = StoreRealmProxy.insertOrUpdate(realm, closestStoreObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.closestStoreIndex, rowIndex, cacheclosestStore);
                } else {
                    // Removes the closestStore link when the object has none.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.closestStoreIndex, rowIndex);
                }
                Float realmGet$distanceToClosestStore = ((NewsRealmProxyInterface) object).realmGet$distanceToClosestStore();
                if (realmGet$distanceToClosestStore != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.distanceToClosestStoreIndex, rowIndex, realmGet$distanceToClosestStore);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.distanceToClosestStoreIndex, rowIndex);
                }
                String realmGet$channelCode = ((NewsRealmProxyInterface) object).realmGet$channelCode();
                if (realmGet$channelCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.channelCodeIndex, rowIndex, realmGet$channelCode);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.channelCodeIndex, rowIndex);
                }
                String realmGet$placementCode = ((NewsRealmProxyInterface) object).realmGet$placementCode();
                if (realmGet$placementCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.placementCodeIndex, rowIndex, realmGet$placementCode);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.placementCodeIndex, rowIndex);
                }
                String realmGet$clickThroughUrl = ((NewsRealmProxyInterface) object).realmGet$clickThroughUrl();
                if (realmGet$clickThroughUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clickThroughUrlIndex, rowIndex, realmGet$clickThroughUrl);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.clickThroughUrlIndex, rowIndex);
                }
                java.util.Date realmGet$dateCreated = ((NewsRealmProxyInterface) object).realmGet$dateCreated();
                if (realmGet$dateCreated != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateCreatedIndex, rowIndex, realmGet$dateCreated.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateCreatedIndex, rowIndex);
                }
                java.util.Date realmGet$dateModified = ((NewsRealmProxyInterface) object).realmGet$dateModified();
                if (realmGet$dateModified != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateModifiedIndex, rowIndex, realmGet$dateModified.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateModifiedIndex, rowIndex);
                }
                Number realmGet$weight = ((NewsRealmProxyInterface) object).realmGet$weight();
                if (realmGet$weight != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight.longValue());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.weightIndex, rowIndex);
                }
                long storesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.storesIndex, rowIndex);
                // Clears the stores links before refilling them from the object's list.
                LinkView.nativeClear(storesNativeLinkViewPtr);
                RealmList<Store> storesList = ((NewsRealmProxyInterface) object).realmGet$stores();
                if (storesList != null) {
                    for (Store storesItem : storesList) {
                        Long cacheItemIndexstores = cache.get(storesItem);
                        if (cacheItemIndexstores == null) {
                            cacheItemIndexstores = StoreRealmProxy.insertOrUpdate(realm, storesItem, cache);
                        }
                        LinkView.nativeAdd(storesNativeLinkViewPtr, cacheItemIndexstores);
                    }
                }
                LinkView.nativeClose(storesNativeLinkViewPtr);
                String realmGet$imageDescription = ((NewsRealmProxyInterface) object).realmGet$imageDescription();
                if (realmGet$imageDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageDescriptionIndex, rowIndex, realmGet$imageDescription);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageDescriptionIndex, rowIndex);
                }
                Number realmGet$character = ((NewsRealmProxyInterface) object).realmGet$character();
                if (realmGet$character != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.characterIndex, rowIndex, realmGet$character.longValue());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.characterIndex, rowIndex);
                }
                Number realmGet$context = ((NewsRealmProxyInterface) object).realmGet$context();
                if (realmGet$context != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.contextIndex, rowIndex, realmGet$context.longValue());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contextIndex, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.personalizeIndex, rowIndex, ((NewsRealmProxyInterface) object).realmGet$personalize());
            }
        }
    }

    /**
     * Builds an unmanaged News from a managed one, following links at most maxDepth levels deep.
     * The cache maps each managed object to its copy and to the shallowest depth it was copied at.
     */
    public static News createDetachedCopy(News realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null source, returns null; list fields are set to null one
        // level earlier, at currentDepth == maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed source object, so one row reached along two paths
        // yields one unmanaged copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        News unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one; that copy went at least as deep
                // as this call would, so it is returned unchanged.
                return (News)cachedObject.object;
            } else {
                // Previously copied only at a deeper level: the same object is reused and refilled
                // from this shallower depth, and its minDepth is lowered. For example, first
                // reached at depth 2 with maxDepth 2 (lists null), then at depth 1, its lists now
                // get filled.
                unmanagedObject = (News)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new plain News is cached before any field is copied, so a link that cycles back to
            // this source returns the same object.
            unmanagedObject = new News();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
            ((NewsRealmProxyInterface) unmanagedObject).realmSet$id(((NewsRealmProxyInterface) realmObject).realmGet$id());
            ((NewsRealmProxyInterface) unmanagedObject).realmSet$title(((NewsRealmProxyInterface) realmObject).realmGet$title());
            ((NewsRealmProxyInterface) unmanagedObject).realmSet$description(((NewsRealmProxyInterface) realmObject).realmGet$description());
            ((NewsRealmProxyInterface) unmanagedObject).realmSet$merchantId(((NewsRealmProxyInterface) realmObject).realmGet$merchantId());
            ((NewsRealmProxyInterface) unmanagedObject).realmSet$contentUrl(((NewsRealmProxyInterface) realmObject).realmGet$contentUrl());
            ((NewsRealmProxyInterface) unmanagedObject).realmSet$startDate(((NewsRealmProxyInterface) realmObject).realmGet$startDate());
            ((NewsRealmProxyInterface) unmanagedObject).realmSet$endDate(((NewsRealmProxyInterface) realmObject).realmGet$endDate());
            ((NewsRealmProxyInterface) unmanagedObject).realmSet$dailyStartTime(((NewsRealmProxyInterface) realmObject).realmGet$dailyStartTime());
            ((NewsRealmProxyInterface) unmanagedObject).realmSet$dailyEndTime(((NewsRealmProxyInterface) realmObject).realmGet$dailyEndTime());

        // Deep copy of daysOfWeekAvailable
        if (currentDepth == maxDepth) {
            ((NewsRealmProxyInterface) unmanagedObject).realmSet$daysOfWeekAvailable(null);
        } else {
            // The new unmanaged RealmList is attached before it is filled. Elements are copied at
            // currentDepth + 1, so with currentDepth 0 and maxDepth 1 they are copied at depth 1.
            RealmList<RealmInteger> manageddaysOfWeekAvailableList = ((NewsRealmProxyInterface) realmObject).realmGet$daysOfWeekAvailable();
            RealmList<RealmInteger> unmanageddaysOfWeekAvailableList = new RealmList<RealmInteger>();
            ((NewsRealmProxyInterface) unmanagedObject).realmSet$daysOfWeekAvailable(unmanageddaysOfWeekAvailableList);
            int nextDepth = currentDepth + 1;
            int size = manageddaysOfWeekAvailableList.size();
            for (int i = 0; i < size; i++) {
                RealmInteger item = RealmIntegerRealmProxy.createDetachedCopy(manageddaysOfWeekAvailableList.get(i), nextDepth, maxDepth, cache);
                // Elements are appended in the managed list's order. A null returned for an
                // element is still added.
                unmanageddaysOfWeekAvailableList.add(item);
            }
        }

            ((NewsRealmProxyInterface) unmanagedObject).realmSet$imageName(((NewsRealmProxyInterface) realmObject).realmGet$imageName());

        // Deep copy of tags
        if (currentDepth == maxDepth) {
            ((NewsRealmProxyInterface) unmanagedObject).realmSet$tags(null);
        } else {
            // Tags are deep-copied element by element through RealmStringRealmProxy at the next
            // depth.
            RealmList<RealmString> managedtagsList = ((NewsRealmProxyInterface) realmObject).realmGet$tags();
            RealmList<RealmString> unmanagedtagsList = new RealmList<RealmString>();
            ((NewsRealmProxyInterface) unmanagedObject).realmSet$tags(unmanagedtagsList);
            int nextDepth = currentDepth + 1;
            int size = managedtagsList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = RealmStringRealmProxy.createDetachedCopy(managedtagsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtagsList.add(item);
            }
        }

            ((NewsRealmProxyInterface) unmanagedObject).realmSet$active(((NewsRealmProxyInterface) realmObject).realmGet$active());
            ((NewsRealmProxyInterface) unmanagedObject).realmSet$availableInAllStores(((NewsRealmProxyInterface) realmObject).realmGet$availableInAllStores());

            // Direct Reference: Store
            ((NewsRealmProxyInterface) unmanagedObject).realmSet$closestStore(StoreRealmProxy.createDetachedCopy(((NewsRealmProxyInterface) realmObject).realmGet$closestStore(), currentDepth + 1, maxDepth, cache));
            ((NewsRealmProxyInterface) unmanagedObject).realmSet$distanceToClosestStore(((NewsRealmProxyInterface) realmObject).realmGet$distanceToClosestStore());
            ((NewsRealmProxyInterface) unmanagedObject).realmSet$channelCode(((NewsRealmProxyInterface) realmObject).realmGet$channelCode());
            ((NewsRealmProxyInterface) unmanagedObject).realmSet$placementCode(((NewsRealmProxyInterface) realmObject).realmGet$placementCode());
            ((NewsRealmProxyInterface) unmanagedObject).realmSet$clickThroughUrl(((NewsRealmProxyInterface) realmObject).realmGet$clickThroughUrl());
            ((NewsRealmProxyInterface) unmanagedObject).realmSet$dateCreated(((NewsRealmProxyInterface) realmObject).realmGet$dateCreated());
            ((NewsRealmProxyInterface) unmanagedObject).realmSet$dateModified(((NewsRealmProxyInterface) realmObject).realmGet$dateModified());
            ((NewsRealmProxyInterface) unmanagedObject).realmSet$weight(((NewsRealmProxyInterface) realmObject).realmGet$weight());

        // Deep copy of stores
        if (currentDepth == maxDepth) {
            ((NewsRealmProxyInterface) unmanagedObject).realmSet$stores(null);
        } else {
            // Stores are copied one level deeper, sharing the cache with closestStore, so the same
            // Store in both places becomes one unmanaged object.
            RealmList<Store> managedstoresList = ((NewsRealmProxyInterface) realmObject).realmGet$stores();
            RealmList<Store> unmanagedstoresList = new RealmList<Store>();
            ((NewsRealmProxyInterface) unmanagedObject).realmSet$stores(unmanagedstoresList);
            int nextDepth = currentDepth + 1;
            int size = managedstoresList.size();
            for (int i = 0; i < size; i++) {
                Store item = StoreRealmProxy.createDetachedCopy(managedstoresList.get(i), nextDepth, maxDepth, cache);
                unmanagedstoresList.add(item);
            }
        }

            ((NewsRealmProxyInterface) unmanagedObject).realmSet$imageDescription(((NewsRealmProxyInterface) realmObject).realmGet$imageDescription());
            ((NewsRealmProxyInterface) unmanagedObject).realmSet$character(((NewsRealmProxyInterface) realmObject).realmGet$character());
            ((NewsRealmProxyInterface) unmanagedObject).realmSet$context(((NewsRealmProxyInterface) realmObject).realmGet$context());
            ((NewsRealmProxyInterface) unmanagedObject).realmSet$personalize(((NewsRealmProxyInterface) realmObject).realmGet$personalize());

        // The returned object is detached: later changes to it do not reach the Realm.
        return unmanagedObject;
    }

    /**
     * Copies every field except id from newObject onto the managed realmObject found by primary
     * key. Lists are cleared and rebuilt, and nested objects go through copyOrUpdate with update
     * fixed to true.
     */
    static News update(Realm realm, News realmObject, News newObject, Map<RealmModel, RealmObjectProxy> cache) {
            ((NewsRealmProxyInterface) realmObject).realmSet$title(((NewsRealmProxyInterface) newObject).realmGet$title());
            ((NewsRealmProxyInterface) realmObject).realmSet$description(((NewsRealmProxyInterface) newObject).realmGet$description());
            ((NewsRealmProxyInterface) realmObject).realmSet$merchantId(((NewsRealmProxyInterface) newObject).realmGet$merchantId());
            ((NewsRealmProxyInterface) realmObject).realmSet$contentUrl(((NewsRealmProxyInterface) newObject).realmGet$contentUrl());
            ((NewsRealmProxyInterface) realmObject).realmSet$startDate(((NewsRealmProxyInterface) newObject).realmGet$startDate());
            ((NewsRealmProxyInterface) realmObject).realmSet$endDate(((NewsRealmProxyInterface) newObject).realmGet$endDate());
            ((NewsRealmProxyInterface) realmObject).realmSet$dailyStartTime(((NewsRealmProxyInterface) newObject).realmGet$dailyStartTime());
            ((NewsRealmProxyInterface) realmObject).realmSet$dailyEndTime(((NewsRealmProxyInterface) newObject).realmGet$dailyEndTime());
            RealmList<RealmInteger> daysOfWeekAvailableList = ((NewsRealmProxyInterface) newObject).realmGet$daysOfWeekAvailable();
            RealmList<RealmInteger> daysOfWeekAvailableRealmList = ((NewsRealmProxyInterface) realmObject).realmGet$daysOfWeekAvailable();
            // Cleared before refilling so that the managed list ends up equal to newObject's list.
            // A null source list leaves it empty.
            daysOfWeekAvailableRealmList.clear();
            if (daysOfWeekAvailableList != null) {
                for (int i = 0; i < daysOfWeekAvailableList.size(); i++) {
                    RealmInteger daysOfWeekAvailableItem = daysOfWeekAvailableList.get(i);
                    RealmInteger cachedrealmInteger = (RealmInteger) cache.get(daysOfWeekAvailableItem);
                    if (cachedrealmInteger != null) {
                        daysOfWeekAvailableRealmList.add(cachedrealmInteger);
                    } else {
                        // Nested elements are always copied with update=true here, so an element
                        // whose key already exists updates that row instead of adding one.
                        daysOfWeekAvailableRealmList.add(RealmIntegerRealmProxy.copyOrUpdate(realm, daysOfWeekAvailableList.get(i), true, cache));
                    }
                }
            }
            ((NewsRealmProxyInterface) realmObject).realmSet$imageName(((NewsRealmProxyInterface) newObject).realmGet$imageName());
            RealmList<RealmString> tagsList = ((NewsRealmProxyInterface) newObject).realmGet$tags();
            RealmList<RealmString> tagsRealmList = ((NewsRealmProxyInterface) realmObject).realmGet$tags();
            // Tags are replaced wholesale: cleared, then refilled from newObject in order.
            tagsRealmList.clear();
            if (tagsList != null) {
                for (int i = 0; i < tagsList.size(); i++) {
                    RealmString tagsItem = tagsList.get(i);
                    RealmString cachedrealmString = (RealmString) cache.get(tagsItem);
                    if (cachedrealmString != null) {
                        tagsRealmList.add(cachedrealmString);
                    } else {
                        tagsRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, tagsList.get(i), true, cache));
                    }
                }
            }
            ((NewsRealmProxyInterface) realmObject).realmSet$active(((NewsRealmProxyInterface) newObject).realmGet$active());
            ((NewsRealmProxyInterface) realmObject).realmSet$availableInAllStores(((NewsRealmProxyInterface) newObject).realmGet$availableInAllStores());

            // A null closestStore unlinks. Otherwise the Store comes from the cache or from
            // StoreRealmProxy.copyOrUpdate with update=true.
            Store closestStoreObj = ((NewsRealmProxyInterface) newObject).realmGet$closestStore();
            if (closestStoreObj != null) {
                Store cachecloestStore = (Store) cache.get(closestStoreObj);
                if (cachecloestStore != null) {
                    ((NewsRealmProxyInterface) realmObject).realmSet$closestStore(cachecloestStore);
                } else {
                    ((NewsRealmProxyInterface) realmObject).realmSet$closestStore(StoreRealmProxy.copyOrUpdate(realm, closestStoreObj, true, cache));
                }
            } else {
                ((NewsRealmProxyInterface) realmObject).realmSet$closestStore(null);
            }
            ((NewsRealmProxyInterface) realmObject).realmSet$distanceToClosestStore(((NewsRealmProxyInterface) newObject).realmGet$distanceToClosestStore());
            ((NewsRealmProxyInterface) realmObject).realmSet$channelCode(((NewsRealmProxyInterface) newObject).realmGet$channelCode());
            ((NewsRealmProxyInterface) realmObject).realmSet$placementCode(((NewsRealmProxyInterface) newObject).realmGet$placementCode());
            ((NewsRealmProxyInterface) realmObject).realmSet$clickThroughUrl(((NewsRealmProxyInterface) newObject).realmGet$clickThroughUrl());
            ((NewsRealmProxyInterface) realmObject).realmSet$dateCreated(((NewsRealmProxyInterface) newObject).realmGet$dateCreated());
            ((NewsRealmProxyInterface) realmObject).realmSet$dateModified(((NewsRealmProxyInterface) newObject).realmGet$dateModified());
            ((NewsRealmProxyInterface) realmObject).realmSet$weight(((NewsRealmProxyInterface) newObject).realmGet$weight());
            RealmList<Store> storesList = ((NewsRealmProxyInterface) newObject).realmGet$stores();
            RealmList<Store> storesRealmList = ((NewsRealmProxyInterface) realmObject).realmGet$stores();
            // Clearing first drops stores that newObject no longer lists; the rest are relinked in
            // newObject's order.
            storesRealmList.clear();
            if (storesList != null) {
                for (int i = 0; i < storesList.size(); i++) {
                    Store storesItem = storesList.get(i);
                    Store cachedstore = (Store) cache.get(storesItem);
                    if (cachedstore != null) {
                        storesRealmList.add(cachedstore);
                    } else {
                        storesRealmList.add(StoreRealmProxy.copyOrUpdate(realm, storesList.get(i), true, cache));
                    }
                }
            }
            ((NewsRealmProxyInterface) realmObject).realmSet$imageDescription(((NewsRealmProxyInterface) newObject).realmGet$imageDescription());
            ((NewsRealmProxyInterface) realmObject).realmSet$character(((NewsRealmProxyInterface) newObject).realmGet$character());
            ((NewsRealmProxyInterface) realmObject).realmSet$context(((NewsRealmProxyInterface) newObject).realmGet$context());
            ((NewsRealmProxyInterface) realmObject).realmSet$personalize(((NewsRealmProxyInterface) newObject).realmGet$personalize());
        // Returns the same managed object it was given, now carrying newObject's values.
        return realmObject;
    }

    /**
     * Builds a readable dump of each field in column order, in the form News = [{name:value},...].
     */
    @Override
    public String toString() {
        // An invalid proxy prints a fixed text and never reaches the accessors, which would
        // otherwise run checkIfValid on every field.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("News = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        // Nullable fields print the word null instead of a value.
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{merchantId:");
        stringBuilder.append(realmGet$merchantId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contentUrl:");
        stringBuilder.append(realmGet$contentUrl() != null ? realmGet$contentUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDate:");
        stringBuilder.append(realmGet$startDate() != null ? realmGet$startDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endDate:");
        stringBuilder.append(realmGet$endDate() != null ? realmGet$endDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dailyStartTime:");
        stringBuilder.append(realmGet$dailyStartTime() != null ? realmGet$dailyStartTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dailyEndTime:");
        stringBuilder.append(realmGet$dailyEndTime() != null ? realmGet$dailyEndTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{daysOfWeekAvailable:");
        // Lists are shown only by element type and size, for example RealmList<RealmInteger>[3],
        // without printing their elements.
        stringBuilder.append("RealmList<RealmInteger>[").append(realmGet$daysOfWeekAvailable().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageName:");
        stringBuilder.append(realmGet$imageName() != null ? realmGet$imageName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tags:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$tags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(realmGet$active() != null ? realmGet$active() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{availableInAllStores:");
        stringBuilder.append(realmGet$availableInAllStores() != null ? realmGet$availableInAllStores() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{closestStore:");
        // A linked Store is shown only as the word Store, not expanded.
        stringBuilder.append(realmGet$closestStore() != null ? "Store" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distanceToClosestStore:");
        stringBuilder.append(realmGet$distanceToClosestStore() != null ? realmGet$distanceToClosestStore() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelCode:");
        stringBuilder.append(realmGet$channelCode() != null ? realmGet$channelCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{placementCode:");
        stringBuilder.append(realmGet$placementCode() != null ? realmGet$placementCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clickThroughUrl:");
        stringBuilder.append(realmGet$clickThroughUrl() != null ? realmGet$clickThroughUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateCreated:");
        stringBuilder.append(realmGet$dateCreated() != null ? realmGet$dateCreated() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateModified:");
        stringBuilder.append(realmGet$dateModified() != null ? realmGet$dateModified() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weight:");
        stringBuilder.append(realmGet$weight() != null ? realmGet$weight() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stores:");
        stringBuilder.append("RealmList<Store>[").append(realmGet$stores().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageDescription:");
        stringBuilder.append(realmGet$imageDescription() != null ? realmGet$imageDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{character:");
        stringBuilder.append(realmGet$character() != null ? realmGet$character() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{context:");
        stringBuilder.append(realmGet$context() != null ? realmGet$context() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personalize:");
        stringBuilder.append(realmGet$personalize());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives other proxies and the static helpers access to this object's Realm and row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the row, not its field values: the Realm path, the table name and the
     * row index, combined with the usual 17/31 scheme.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. Index 5 contributes 5, while 4294967296 gives
        // 4294967297 after the XOR and 1 after the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same Realm path, same table name and
     * same row index. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means only another NewsRealmProxy can match, so an unmanaged News
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        NewsRealmProxy aNews = (NewsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aNews.proxyState.getRealm$realm().getPath();
        // A null-safe comparison: two null paths count as equal, and a null path differs from a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aNews.proxyState.getRow$realm().getTable().getName();
        // Table names are compared the same null-safe way as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table but a different row index means different rows, so the proxies are
        // not equal.
        if (proxyState.getRow$realm().getIndex() != aNews.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
