/*
 * Maps the CouponRedeemed model onto rows of the class_CouponRedeemed table. Each
 * realmGet$/realmSet$ accessor reads or writes one column of the row held in proxyState, using
 * column indices resolved once by CouponRedeemedColumnInfo. Static helpers cover the rest of the
 * table's life: initTable creates the 30-column schema with id as an indexed primary key, and
 * validateTable checks an existing file against that schema. The JSON, copy, insert and detach
 * helpers move data between unmanaged objects, JSON and the table. storeIds is the one link
 * column; it points at class_RealmInteger rows, and each helper hands its elements to
 * RealmIntegerRealmProxy.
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

import jp.co.ralnotra.android.model.CouponRedeemed;
import jp.co.ralnotra.android.model.RealmInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of CouponRedeemed whose field values live in a table row, not in Java fields. A
 * proxy works only after its proxyState holds both a Realm and a row, which the code that builds
 * one sets straight after construction. Equality and hashing follow the row's location, not the
 * field values.
 */
public class CouponRedeemedRealmProxy extends CouponRedeemed
    implements RealmObjectProxy, CouponRedeemedRealmProxyInterface {

  /**
   * Holds the column position of every model field, looked up by name so the accessors do not
   * depend on the order in which columns were added. validateTable builds one instance per table,
   * and it reaches each proxy through the proxy's constructor.
   */
  static final class CouponRedeemedColumnInfo extends ColumnInfo {

    /**
     * Column indices are longs because the table API addresses columns with long indices. Each
     * index is final and fixed when the info object is built, so a table with different column
     * positions needs a new info object.
     */
    public final long idColumn;
    public final long couponIdColumn;
    public final long couponInstanceIdColumn;
    public final long titleColumn;
    public final long descriptionColumn;
    public final long startDateColumn;
    public final long endDateColumn;
    public final long lastUpdateDateColumn;
    public final long termsAndConditionsColumn;
    public final long redemptionTypeColumn;
    public final long redemptionTextColumn;
    public final long redemptionImageColumn;
    /**
     * The stored column is named mRedemptionDate, prefix included. Renaming the field means the
     * string literals here, in initTable and in validateTable must all change together.
     */
    public final long mRedemptionDateColumn;
    public final long merchantIdColumn;
    /**
     * Index of the one link-list column. It is read with getLinkList, not a scalar getter, and is
     * also the column whose link target validateTable compares with class_RealmInteger.
     */
    public final long storeIdsColumn;
    public final long paymentProviderSuccessUrlColumn;
    public final long giftColumn;
    public final long giftIdColumn;
    public final long giftBatchIdColumn;
    public final long giftedDateColumn;
    public final long burntColumn;
    /**
     * Like mRedemptionDateColumn, the prefix is part of the stored column name. The same literal
     * appears in FIELD_NAMES, initTable, validateTable and both JSON readers.
     */
    public final long mBurnDateColumn;
    public final long rewardColumn;
    public final long typeTextColumn;
    public final long kazasuCodeColumn;
    public final long orderNumberColumn;
    public final long redemptionExpiryDateColumn;
    public final long subTitleColumn;
    public final long offerTypeColumn;
    public final long offerTypeColorColumn;

    /**
     * Resolves all 30 indices in field order by calling getValidColumnIndex with the Realm path,
     * the class name and the field name. Each name-to-index pair is recorded as it is found, and
     * the map is handed to the base class at the end.
     */
    CouponRedeemedColumnInfo(String path, Table table) {
      // The initial capacity of 30 is one slot per field, the same count validateTable demands of
      // the table.
      final Map<String, Long> indicesMap = new HashMap<String, Long>(30);
      this.idColumn = getValidColumnIndex(path, table, "CouponRedeemed", "id");
      indicesMap.put("id", this.idColumn);

      this.couponIdColumn = getValidColumnIndex(path, table, "CouponRedeemed", "couponId");
      indicesMap.put("couponId", this.couponIdColumn);

      this.couponInstanceIdColumn = getValidColumnIndex(path, table, "CouponRedeemed", "couponInstanceId");
      indicesMap.put("couponInstanceId", this.couponInstanceIdColumn);

      this.titleColumn = getValidColumnIndex(path, table, "CouponRedeemed", "title");
      indicesMap.put("title", this.titleColumn);

      this.descriptionColumn = getValidColumnIndex(path, table, "CouponRedeemed", "description");
      indicesMap.put("description", this.descriptionColumn);

      this.startDateColumn = getValidColumnIndex(path, table, "CouponRedeemed", "startDate");
      indicesMap.put("startDate", this.startDateColumn);

      this.endDateColumn = getValidColumnIndex(path, table, "CouponRedeemed", "endDate");
      indicesMap.put("endDate", this.endDateColumn);

      this.lastUpdateDateColumn = getValidColumnIndex(path, table, "CouponRedeemed", "lastUpdateDate");
      indicesMap.put("lastUpdateDate", this.lastUpdateDateColumn);

      this.termsAndConditionsColumn = getValidColumnIndex(path, table, "CouponRedeemed", "termsAndConditions");
      indicesMap.put("termsAndConditions", this.termsAndConditionsColumn);

      this.redemptionTypeColumn = getValidColumnIndex(path, table, "CouponRedeemed", "redemptionType");
      indicesMap.put("redemptionType", this.redemptionTypeColumn);

      this.redemptionTextColumn = getValidColumnIndex(path, table, "CouponRedeemed", "redemptionText");
      indicesMap.put("redemptionText", this.redemptionTextColumn);

      this.redemptionImageColumn = getValidColumnIndex(path, table, "CouponRedeemed", "redemptionImage");
      indicesMap.put("redemptionImage", this.redemptionImageColumn);

      this.mRedemptionDateColumn = getValidColumnIndex(path, table, "CouponRedeemed", "mRedemptionDate");
      indicesMap.put("mRedemptionDate", this.mRedemptionDateColumn);

      this.merchantIdColumn = getValidColumnIndex(path, table, "CouponRedeemed", "merchantId");
      indicesMap.put("merchantId", this.merchantIdColumn);

      this.storeIdsColumn = getValidColumnIndex(path, table, "CouponRedeemed", "storeIds");
      indicesMap.put("storeIds", this.storeIdsColumn);

      this.paymentProviderSuccessUrlColumn = getValidColumnIndex(path, table, "CouponRedeemed", "paymentProviderSuccessUrl");
      indicesMap.put("paymentProviderSuccessUrl", this.paymentProviderSuccessUrlColumn);

      this.giftColumn = getValidColumnIndex(path, table, "CouponRedeemed", "gift");
      indicesMap.put("gift", this.giftColumn);

      this.giftIdColumn = getValidColumnIndex(path, table, "CouponRedeemed", "giftId");
      indicesMap.put("giftId", this.giftIdColumn);

      this.giftBatchIdColumn = getValidColumnIndex(path, table, "CouponRedeemed", "giftBatchId");
      indicesMap.put("giftBatchId", this.giftBatchIdColumn);

      this.giftedDateColumn = getValidColumnIndex(path, table, "CouponRedeemed", "giftedDate");
      indicesMap.put("giftedDate", this.giftedDateColumn);

      this.burntColumn = getValidColumnIndex(path, table, "CouponRedeemed", "burnt");
      indicesMap.put("burnt", this.burntColumn);

      this.mBurnDateColumn = getValidColumnIndex(path, table, "CouponRedeemed", "mBurnDate");
      indicesMap.put("mBurnDate", this.mBurnDateColumn);

      this.rewardColumn = getValidColumnIndex(path, table, "CouponRedeemed", "reward");
      indicesMap.put("reward", this.rewardColumn);

      this.typeTextColumn = getValidColumnIndex(path, table, "CouponRedeemed", "typeText");
      indicesMap.put("typeText", this.typeTextColumn);

      this.kazasuCodeColumn = getValidColumnIndex(path, table, "CouponRedeemed", "kazasuCode");
      indicesMap.put("kazasuCode", this.kazasuCodeColumn);

      this.orderNumberColumn = getValidColumnIndex(path, table, "CouponRedeemed", "orderNumber");
      indicesMap.put("orderNumber", this.orderNumberColumn);

      this.redemptionExpiryDateColumn = getValidColumnIndex(path, table, "CouponRedeemed", "redemptionExpiryDate");
      indicesMap.put("redemptionExpiryDate", this.redemptionExpiryDateColumn);

      this.subTitleColumn = getValidColumnIndex(path, table, "CouponRedeemed", "subTitle");
      indicesMap.put("subTitle", this.subTitleColumn);

      this.offerTypeColumn = getValidColumnIndex(path, table, "CouponRedeemed", "offerType");
      indicesMap.put("offerType", this.offerTypeColumn);

      this.offerTypeColorColumn = getValidColumnIndex(path, table, "CouponRedeemed", "offerTypeColor");
      indicesMap.put("offerTypeColor", this.offerTypeColorColumn);

      // The map is handed over only once all 30 entries are in, so the base class never holds a
      // partial set of names.
      setIndicesMap(indicesMap);
    }

  }
  /**
   * Narrowed from the base ColumnInfo in the constructor. Passing info built for another model
   * class fails there with a ClassCastException.
   */
  private final CouponRedeemedColumnInfo columnInfo;
  /**
   * Holds the Realm and row this proxy is bound to. It starts empty, and every accessor
   * dereferences both, so they must be set before the first get or set.
   */
  private final ProxyState<CouponRedeemed> proxyState;
  /**
   * Lazily built wrapper over the storeIds link list, kept per proxy so repeated reads return the
   * same RealmList instance.
   */
  private RealmList<RealmInteger> storeIdsList;

  /**
   * Field names in the same order in which initTable adds the columns. They are exposed read-only
   * through getFieldNames.
   */
  private static final List<String> FIELD_NAMES;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("id");
    fieldNames.add("couponId");
    fieldNames.add("couponInstanceId");
    fieldNames.add("title");
    fieldNames.add("description");
    fieldNames.add("startDate");
    fieldNames.add("endDate");
    fieldNames.add("lastUpdateDate");
    fieldNames.add("termsAndConditions");
    fieldNames.add("redemptionType");
    fieldNames.add("redemptionText");
    fieldNames.add("redemptionImage");
    fieldNames.add("mRedemptionDate");
    fieldNames.add("merchantId");
    fieldNames.add("storeIds");
    fieldNames.add("paymentProviderSuccessUrl");
    fieldNames.add("gift");
    fieldNames.add("giftId");
    fieldNames.add("giftBatchId");
    fieldNames.add("giftedDate");
    fieldNames.add("burnt");
    fieldNames.add("mBurnDate");
    fieldNames.add("reward");
    fieldNames.add("typeText");
    fieldNames.add("kazasuCode");
    fieldNames.add("orderNumber");
    fieldNames.add("redemptionExpiryDate");
    fieldNames.add("subTitle");
    fieldNames.add("offerType");
    fieldNames.add("offerTypeColor");
    // Published as an unmodifiable view, so callers of getFieldNames cannot add or remove names.
    // The backing list is held only by this initializer.
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * Stores the narrowed column info and a ProxyState tied to this instance. No Realm or row is
   * attached yet, so the accessors are unusable until a caller sets both, as
   * createOrUpdateUsingJsonObject and copyOrUpdate do.
   */
  CouponRedeemedRealmProxy(ColumnInfo columnInfo) {
    this.columnInfo = (CouponRedeemedColumnInfo) columnInfo;
    this.proxyState = new ProxyState<CouponRedeemed>(CouponRedeemed.class, this);
  }

  /**
   * Every accessor first calls checkIfValid on the owning Realm, so an unusable Realm fails before
   * the row is read. The long cell is narrowed to int, which gives back exactly what realmSet$id
   * stored, since that setter only writes int values.
   */
  @SuppressWarnings("cast")
  public int realmGet$id() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.idColumn);
  }

  /**
   * Widens the int to long, the width the row stores integers in. id is the primary-key column set
   * up in initTable, and this setter writes it like any other long column.
   */
  public void realmSet$id(int value) {
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.idColumn, (long) value);
  }

  /**
   * Same read as id, without the primary-key role. couponId's column is created non-nullable, so
   * there is no null case to handle.
   */
  @SuppressWarnings("cast")
  public int realmGet$couponId() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.couponIdColumn);
  }

  /**
   * Stores couponId as a long. copy, update and the JSON readers all write this field through
   * here.
   */
  public void realmSet$couponId(int value) {
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.couponIdColumn, (long) value);
  }

  /**
   * The string getters return getString's result directly, null included. There is no separate
   * isNull test like the one the date getters make.
   */
  public String realmGet$couponInstanceId() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.couponInstanceIdColumn);
  }

  /**
   * A null value goes through setNull and returns early. That works only on a nullable column,
   * which validateTable insists on for couponInstanceId.
   */
  public void realmSet$couponInstanceId(String value) {
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.couponInstanceIdColumn);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.couponInstanceIdColumn, value);
  }

  /**
   * Returns the title cell as stored, null when the column was cleared.
   */
  public String realmGet$title() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.titleColumn);
  }

  /**
   * Same null handling as the other string setters: null clears the cell, and any other value, the
   * empty string included, is stored as given.
   */
  public void realmSet$title(String value) {
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.titleColumn);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.titleColumn, value);
  }

  /**
   * Reads the description cell, which initTable creates nullable.
   */
  public String realmGet$description() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.descriptionColumn);
  }

  /**
   * A null description clears the cell instead of storing an empty string, so a later read gives
   * back null.
   */
  public void realmSet$description(String value) {
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.descriptionColumn);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.descriptionColumn, value);
  }

  /**
   * Checks isNull before reading, so a cleared date comes back as null, not as a Date. The cast to
   * java.util.Date only narrows the reference type.
   */
  public Date realmGet$startDate() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.startDateColumn)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.startDateColumn);
  }

  /**
   * Clears the cell for null; otherwise the Date is written with setDate.
   */
  public void realmSet$startDate(Date value) {
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.startDateColumn);
      return;
    }
    proxyState.getRow$realm().setDate(columnInfo.startDateColumn, value);
  }

  /**
   * Same null-first read as startDate, for endDate's own column.
   */
  public Date realmGet$endDate() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.endDateColumn)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.endDateColumn);
  }

  /**
   * Writes or clears endDate. No ordering against startDate is checked here.
   */
  public void realmSet$endDate(Date value) {
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.endDateColumn);
      return;
    }
    proxyState.getRow$realm().setDate(columnInfo.endDateColumn, value);
  }

  /**
   * Returns null when lastUpdateDate holds no value.
   */
  public Date realmGet$lastUpdateDate() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.lastUpdateDateColumn)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastUpdateDateColumn);
  }

  /**
   * Writes or clears lastUpdateDate. Callers that want it kept current must set it themselves.
   */
  public void realmSet$lastUpdateDate(Date value) {
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.lastUpdateDateColumn);
      return;
    }
    proxyState.getRow$realm().setDate(columnInfo.lastUpdateDateColumn, value);
  }

  /**
   * Reads termsAndConditions as stored.
   */
  public String realmGet$termsAndConditions() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.termsAndConditionsColumn);
  }

  /**
   * A null value clears the cell; any other string replaces it whole.
   */
  public void realmSet$termsAndConditions(String value) {
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.termsAndConditionsColumn);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.termsAndConditionsColumn, value);
  }

  /**
   * The one boxed Integer field. A null cell maps to null, not 0, which is why its column is
   * created nullable while the int columns are not. For example, a cleared cell reads back as
   * null, while a stored 2 reads back as 2.
   */
  @SuppressWarnings("cast")
  public Integer realmGet$redemptionType() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.redemptionTypeColumn)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.redemptionTypeColumn);
  }

  /**
   * The null branch has to return before the (long) cast, because that cast unboxes value and
   * would throw on null.
   */
  public void realmSet$redemptionType(Integer value) {
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.redemptionTypeColumn);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.redemptionTypeColumn, (long) value);
  }

  /**
   * Reads redemptionText as stored.
   */
  public String realmGet$redemptionText() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.redemptionTextColumn);
  }

  /**
   * A null value clears the redemptionText cell.
   */
  public void realmSet$redemptionText(String value) {
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.redemptionTextColumn);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.redemptionTextColumn, value);
  }

  /**
   * Reads redemptionImage as stored.
   */
  public String realmGet$redemptionImage() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.redemptionImageColumn);
  }

  /**
   * A null value clears the redemptionImage cell.
   */
  public void realmSet$redemptionImage(String value) {
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.redemptionImageColumn);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.redemptionImageColumn, value);
  }

  /**
   * The null-first check returns null for an unset mRedemptionDate.
   */
  public Date realmGet$mRedemptionDate() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.mRedemptionDateColumn)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.mRedemptionDateColumn);
  }

  /**
   * Writes or clears mRedemptionDate through the column resolved under its prefixed name.
   */
  public void realmSet$mRedemptionDate(Date value) {
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.mRedemptionDateColumn);
      return;
    }
    proxyState.getRow$realm().setDate(columnInfo.mRedemptionDateColumn, value);
  }

  /**
   * merchantId's column is non-nullable, so the getter can return a primitive with no null check.
   */
  @SuppressWarnings("cast")
  public int realmGet$merchantId() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.merchantIdColumn);
  }

  /**
   * Stores merchantId as a long.
   */
  public void realmSet$merchantId(int value) {
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.merchantIdColumn, (long) value);
  }

  /**
   * Builds the RealmList on first use from the row's LinkView and the owning Realm, then returns
   * the same instance on later calls. The cached list wraps the LinkView, not a copy of its
   * contents.
   */
  public RealmList<RealmInteger> realmGet$storeIds() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (storeIdsList != null) {
      return storeIdsList;
    } else {
      // getLinkList yields the link view for this row's storeIds cell. Binding the RealmList to
      // RealmInteger.class ties its elements to the linked table's model.
      LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.storeIdsColumn);
      storeIdsList = new RealmList<RealmInteger>(RealmInteger.class, linkView, proxyState.getRealm$realm());
      return storeIdsList;
    }
  }

  /**
   * Replaces the whole list. The existing links are cleared first, so passing null or an empty
   * list leaves storeIds empty, not unchanged. The cached storeIdsList is not rebuilt, since it
   * wraps the same link view.
   */
  public void realmSet$storeIds(RealmList<RealmInteger> value) {
    proxyState.getRealm$realm().checkIfValid();
    LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.storeIdsColumn);
    links.clear();
    if (value == null) {
      return;
    }
    // Only the row index of each element is linked, so every element must already be a managed
    // object in this Realm. An unmanaged RealmInteger has to be copied in first, for example
    // through copyOrUpdate.
    for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
      // The checks run per element after the clear, so an exception here leaves the list cleared
      // and holding only the elements added before the offending one.
      if (!(RealmObject.isValid(linkedObject))) {
        throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
      }
      // Realm instances are compared by identity, so an element from another Realm instance is
      // refused even if that instance opened the same file.
      if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
        throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
      }
      // Appends the element's row index to the link view, preserving the order of value.
      links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
    }
  }

  /**
   * Reads paymentProviderSuccessUrl as stored, null included.
   */
  public String realmGet$paymentProviderSuccessUrl() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.paymentProviderSuccessUrlColumn);
  }

  /**
   * A null value clears the cell; any other string is stored unchanged.
   */
  public void realmSet$paymentProviderSuccessUrl(String value) {
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.paymentProviderSuccessUrlColumn);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.paymentProviderSuccessUrlColumn, value);
  }

  /**
   * Boolean column created non-nullable, so the getter returns a primitive. The (boolean) cast has
   * no effect.
   */
  public boolean realmGet$gift() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.giftColumn);
  }

  /**
   * Writes gift directly, with no null case because the parameter is primitive.
   */
  public void realmSet$gift(boolean value) {
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.giftColumn, value);
  }

  /**
   * Reads giftId as stored.
   */
  public String realmGet$giftId() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.giftIdColumn);
  }

  /**
   * A null value clears giftId.
   */
  public void realmSet$giftId(String value) {
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.giftIdColumn);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.giftIdColumn, value);
  }

  /**
   * Reads giftBatchId as stored.
   */
  public String realmGet$giftBatchId() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.giftBatchIdColumn);
  }

  /**
   * A null value clears giftBatchId.
   */
  public void realmSet$giftBatchId(String value) {
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.giftBatchIdColumn);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.giftBatchIdColumn, value);
  }

  /**
   * Returns null when giftedDate holds no value.
   */
  public Date realmGet$giftedDate() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.giftedDateColumn)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.giftedDateColumn);
  }

  /**
   * Writes or clears giftedDate. It is independent of the gift flag; neither is set from the
   * other.
   */
  public void realmSet$giftedDate(Date value) {
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.giftedDateColumn);
      return;
    }
    proxyState.getRow$realm().setDate(columnInfo.giftedDateColumn, value);
  }

  /**
   * Non-nullable boolean read for burnt.
   */
  public boolean realmGet$burnt() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.burntColumn);
  }

  /**
   * Writes burnt. mBurnDate is a separate column and is not touched here.
   */
  public void realmSet$burnt(boolean value) {
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.burntColumn, value);
  }

  /**
   * Returns null when mBurnDate holds no value.
   */
  public Date realmGet$mBurnDate() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.mBurnDateColumn)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.mBurnDateColumn);
  }

  /**
   * Writes or clears mBurnDate.
   */
  public void realmSet$mBurnDate(Date value) {
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.mBurnDateColumn);
      return;
    }
    proxyState.getRow$realm().setDate(columnInfo.mBurnDateColumn, value);
  }

  /**
   * Non-nullable boolean read for reward.
   */
  public boolean realmGet$reward() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.rewardColumn);
  }

  /**
   * Writes reward as a plain boolean.
   */
  public void realmSet$reward(boolean value) {
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.rewardColumn, value);
  }

  /**
   * Reads typeText as stored.
   */
  public String realmGet$typeText() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.typeTextColumn);
  }

  /**
   * A null value clears typeText.
   */
  public void realmSet$typeText(String value) {
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.typeTextColumn);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.typeTextColumn, value);
  }

  /**
   * Reads kazasuCode as stored.
   */
  public String realmGet$kazasuCode() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.kazasuCodeColumn);
  }

  /**
   * A null value clears kazasuCode.
   */
  public void realmSet$kazasuCode(String value) {
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.kazasuCodeColumn);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.kazasuCodeColumn, value);
  }

  /**
   * orderNumber is a non-nullable int column, read as a long and narrowed back to int.
   */
  @SuppressWarnings("cast")
  public int realmGet$orderNumber() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.orderNumberColumn);
  }

  /**
   * Stores orderNumber widened to long.
   */
  public void realmSet$orderNumber(int value) {
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.orderNumberColumn, (long) value);
  }

  /**
   * Returns null when redemptionExpiryDate holds no value.
   */
  public Date realmGet$redemptionExpiryDate() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.redemptionExpiryDateColumn)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.redemptionExpiryDateColumn);
  }

  /**
   * Writes or clears redemptionExpiryDate.
   */
  public void realmSet$redemptionExpiryDate(Date value) {
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.redemptionExpiryDateColumn);
      return;
    }
    proxyState.getRow$realm().setDate(columnInfo.redemptionExpiryDateColumn, value);
  }

  /**
   * Reads subTitle as stored.
   */
  public String realmGet$subTitle() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.subTitleColumn);
  }

  /**
   * A null value clears subTitle.
   */
  public void realmSet$subTitle(String value) {
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.subTitleColumn);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.subTitleColumn, value);
  }

  /**
   * Reads offerType as stored.
   */
  public String realmGet$offerType() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.offerTypeColumn);
  }

  /**
   * A null value clears offerType.
   */
  public void realmSet$offerType(String value) {
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.offerTypeColumn);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.offerTypeColumn, value);
  }

  /**
   * Reads offerTypeColor as stored, with no format check on the text.
   */
  public String realmGet$offerTypeColor() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.offerTypeColorColumn);
  }

  /**
   * A null value clears offerTypeColor.
   */
  public void realmSet$offerTypeColor(String value) {
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.offerTypeColorColumn);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.offerTypeColorColumn, value);
  }

  /**
   * Creates the table only when class_CouponRedeemed is absent; otherwise the existing table is
   * returned untouched, so this method never alters the columns of a file that already has the
   * class. Columns are added in FIELD_NAMES order. Whether an existing table matches is
   * validateTable's job.
   */
  public static Table initTable(ImplicitTransaction transaction) {
    if (!transaction.hasTable("class_CouponRedeemed")) {
      Table table = transaction.getTable("class_CouponRedeemed");
      // The third argument is nullability: false for the int and boolean fields, true for the
      // strings, the dates and the boxed redemptionType. These flags are the same ones
      // validateTable later demands.
      table.addColumn(RealmFieldType.INTEGER, "id", false);
      table.addColumn(RealmFieldType.INTEGER, "couponId", false);
      table.addColumn(RealmFieldType.STRING, "couponInstanceId", true);
      table.addColumn(RealmFieldType.STRING, "title", true);
      table.addColumn(RealmFieldType.STRING, "description", true);
      table.addColumn(RealmFieldType.DATE, "startDate", true);
      table.addColumn(RealmFieldType.DATE, "endDate", true);
      table.addColumn(RealmFieldType.DATE, "lastUpdateDate", true);
      table.addColumn(RealmFieldType.STRING, "termsAndConditions", true);
      table.addColumn(RealmFieldType.INTEGER, "redemptionType", true);
      table.addColumn(RealmFieldType.STRING, "redemptionText", true);
      table.addColumn(RealmFieldType.STRING, "redemptionImage", true);
      table.addColumn(RealmFieldType.DATE, "mRedemptionDate", true);
      table.addColumn(RealmFieldType.INTEGER, "merchantId", false);
      // addColumnLink needs the target table to exist, so the RealmInteger table is created here
      // first if the file lacks it.
      if (!transaction.hasTable("class_RealmInteger")) {
        RealmIntegerRealmProxy.initTable(transaction);
      }
      // storeIds is a LIST link column pointing at class_RealmInteger rows, not a column of plain
      // integers.
      table.addColumnLink(RealmFieldType.LIST, "storeIds", transaction.getTable("class_RealmInteger"));
      table.addColumn(RealmFieldType.STRING, "paymentProviderSuccessUrl", true);
      table.addColumn(RealmFieldType.BOOLEAN, "gift", false);
      table.addColumn(RealmFieldType.STRING, "giftId", true);
      table.addColumn(RealmFieldType.STRING, "giftBatchId", true);
      table.addColumn(RealmFieldType.DATE, "giftedDate", true);
      table.addColumn(RealmFieldType.BOOLEAN, "burnt", false);
      table.addColumn(RealmFieldType.DATE, "mBurnDate", true);
      table.addColumn(RealmFieldType.BOOLEAN, "reward", false);
      table.addColumn(RealmFieldType.STRING, "typeText", true);
      table.addColumn(RealmFieldType.STRING, "kazasuCode", true);
      table.addColumn(RealmFieldType.INTEGER, "orderNumber", false);
      table.addColumn(RealmFieldType.DATE, "redemptionExpiryDate", true);
      table.addColumn(RealmFieldType.STRING, "subTitle", true);
      table.addColumn(RealmFieldType.STRING, "offerType", true);
      table.addColumn(RealmFieldType.STRING, "offerTypeColor", true);
      // id gets a search index and is then made the primary key. validateTable demands both, so
      // dropping either line would make a newly created file fail its own validation.
      table.addSearchIndex(table.getColumnIndex("id"));
      table.setPrimaryKey("id");
      return table;
    }
    // Existing table: returned as found, with no column added or checked.
    return transaction.getTable("class_CouponRedeemed");
  }

  /**
   * Checks the file's class_CouponRedeemed table against this model and returns the resolved
   * column info for the proxies. A mismatch raises RealmMigrationNeededException carrying the file
   * path. The one exception is a null id in a nullable id column, which raises
   * IllegalStateException. Checks run field by field in declaration order and stop at the first
   * failure.
   */
  public static CouponRedeemedColumnInfo validateTable(ImplicitTransaction transaction) {
    if (!transaction.hasTable("class_CouponRedeemed")) {
      // A file without the class at all needs a migration before any proxy of this type can be
      // used.
      throw new RealmMigrationNeededException(transaction.getPath(), "The 'CouponRedeemed' class is missing from the schema for this Realm.");
    }
    Table table = transaction.getTable("class_CouponRedeemed");
    final long columnCount = table.getColumnCount();
    // The count check runs first, so an extra or missing column fails here before any per-field
    // message. With exactly 30 columns, a renamed field shows up below as a missing name.
    if (columnCount != 30) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 30 but was " + columnCount);
    }
    // Name-to-type map over all 30 columns. The per-field checks below test names and types
    // through it, not through positions.
    Map<String,RealmFieldType> columnTypes = new HashMap<String,RealmFieldType>();
    for (long i = 0; i < 30; i++) {
        columnTypes.put(table.getColumnName(i), table.getColumnType(i));
    }

    // Built before the per-field checks because the nullability, primary-key and link checks need
    // the resolved column indices.
    final CouponRedeemedColumnInfo columnInfo = new CouponRedeemedColumnInfo(transaction.getPath(), table);

    // Every field follows the same three steps: the name is present, the type matches, then the
    // nullability matches the Java type.
    if (!columnTypes.containsKey("id")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("id") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
    }
    // A nullable id column passes only if no row holds null in it; findFirstNull returns NO_MATCH
    // when there is none. This case raises IllegalStateException instead of asking for a
    // migration.
    if (table.isColumnNullable(columnInfo.idColumn) && table.findFirstNull(columnInfo.idColumn) != Table.NO_MATCH) {
      throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
    }
    // getPrimaryKey returns a column index, which is compared with id's index. A table keyed on
    // any other column, or on none, fails here.
    if (table.getPrimaryKey() != table.getColumnIndex("id")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
    }
    // The search index added in initTable is required too.
    if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
    }
    if (!columnTypes.containsKey("couponId")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'couponId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("couponId") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'couponId' in existing Realm file.");
    }
    // Primitive fields (couponId, merchantId, gift, burnt, reward, orderNumber) need non-nullable
    // columns, because their getters return primitives and have no way to report null.
    if (table.isColumnNullable(columnInfo.couponIdColumn)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'couponId' does support null values in the existing Realm file. Use corresponding boxed type for field 'couponId' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("couponInstanceId")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'couponInstanceId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("couponInstanceId") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'couponInstanceId' in existing Realm file.");
    }
    // For reference-typed fields the rule runs the other way: the column must be nullable, because
    // the setters write null through setNull.
    if (!table.isColumnNullable(columnInfo.couponInstanceIdColumn)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'couponInstanceId' is required. Either set @Required to field 'couponInstanceId' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("title")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("title") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.titleColumn)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("description")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("description") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'description' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.descriptionColumn)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("startDate")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'startDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    // Date fields must be stored as DATE columns; a column of any other type, such as INTEGER,
    // fails here with the type message.
    if (columnTypes.get("startDate") != RealmFieldType.DATE) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'startDate' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.startDateColumn)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'startDate' is required. Either set @Required to field 'startDate' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("endDate")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'endDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("endDate") != RealmFieldType.DATE) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'endDate' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.endDateColumn)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'endDate' is required. Either set @Required to field 'endDate' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("lastUpdateDate")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastUpdateDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("lastUpdateDate") != RealmFieldType.DATE) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'lastUpdateDate' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.lastUpdateDateColumn)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastUpdateDate' is required. Either set @Required to field 'lastUpdateDate' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("termsAndConditions")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'termsAndConditions' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("termsAndConditions") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'termsAndConditions' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.termsAndConditionsColumn)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'termsAndConditions' is required. Either set @Required to field 'termsAndConditions' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("redemptionType")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'redemptionType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    // redemptionType is stored as an INTEGER column like the int fields, but being boxed it
    // follows the reference-type nullability rule below.
    if (columnTypes.get("redemptionType") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'redemptionType' in existing Realm file.");
    }
    // Boxed Integer means the column must accept null, so a non-nullable INTEGER column fails even
    // though its type matched.
    if (!table.isColumnNullable(columnInfo.redemptionTypeColumn)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'redemptionType' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'redemptionType' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("redemptionText")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'redemptionText' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("redemptionText") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'redemptionText' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.redemptionTextColumn)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'redemptionText' is required. Either set @Required to field 'redemptionText' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("redemptionImage")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'redemptionImage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("redemptionImage") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'redemptionImage' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.redemptionImageColumn)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'redemptionImage' is required. Either set @Required to field 'redemptionImage' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("mRedemptionDate")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mRedemptionDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("mRedemptionDate") != RealmFieldType.DATE) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'mRedemptionDate' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.mRedemptionDateColumn)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mRedemptionDate' is required. Either set @Required to field 'mRedemptionDate' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("merchantId")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'merchantId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("merchantId") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'merchantId' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.merchantIdColumn)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'merchantId' does support null values in the existing Realm file. Use corresponding boxed type for field 'merchantId' or migrate using RealmObjectSchema.setNullable().");
    }
    // The link field is checked as a LIST column whose target table exists and matches. The
    // messages here are shorter than the scalar ones.
    if (!columnTypes.containsKey("storeIds")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'storeIds'");
    }
    if (columnTypes.get("storeIds") != RealmFieldType.LIST) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmInteger' for field 'storeIds'");
    }
    // Checked by name before the target comparison, so a missing RealmInteger class is reported as
    // such, not as a schema mismatch.
    if (!transaction.hasTable("class_RealmInteger")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmInteger' for field 'storeIds'");
    }
    Table storeIdsTargetTable = transaction.getTable("class_RealmInteger");
    // Compares the column's actual link target with class_RealmInteger by schema, not by object
    // identity.
    if (!table.getLinkTarget(columnInfo.storeIdsColumn).hasSameSchema(storeIdsTargetTable)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'storeIds': '" + table.getLinkTarget(columnInfo.storeIdsColumn).getName() + "' expected - was '" + storeIdsTargetTable.getName() + "'");
    }
    if (!columnTypes.containsKey("paymentProviderSuccessUrl")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'paymentProviderSuccessUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("paymentProviderSuccessUrl") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'paymentProviderSuccessUrl' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.paymentProviderSuccessUrlColumn)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'paymentProviderSuccessUrl' is required. Either set @Required to field 'paymentProviderSuccessUrl' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("gift")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'gift' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    // gift must be BOOLEAN and, as a primitive, non-nullable, as checked next.
    if (columnTypes.get("gift") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'gift' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.giftColumn)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'gift' does support null values in the existing Realm file. Use corresponding boxed type for field 'gift' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("giftId")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'giftId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("giftId") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'giftId' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.giftIdColumn)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'giftId' is required. Either set @Required to field 'giftId' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("giftBatchId")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'giftBatchId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("giftBatchId") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'giftBatchId' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.giftBatchIdColumn)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'giftBatchId' is required. Either set @Required to field 'giftBatchId' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("giftedDate")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'giftedDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("giftedDate") != RealmFieldType.DATE) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'giftedDate' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.giftedDateColumn)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'giftedDate' is required. Either set @Required to field 'giftedDate' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("burnt")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'burnt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("burnt") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'burnt' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.burntColumn)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'burnt' does support null values in the existing Realm file. Use corresponding boxed type for field 'burnt' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("mBurnDate")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mBurnDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("mBurnDate") != RealmFieldType.DATE) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'mBurnDate' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.mBurnDateColumn)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mBurnDate' is required. Either set @Required to field 'mBurnDate' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("reward")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'reward' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("reward") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'reward' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.rewardColumn)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'reward' does support null values in the existing Realm file. Use corresponding boxed type for field 'reward' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("typeText")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'typeText' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("typeText") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'typeText' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.typeTextColumn)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'typeText' is required. Either set @Required to field 'typeText' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("kazasuCode")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'kazasuCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("kazasuCode") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'kazasuCode' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.kazasuCodeColumn)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'kazasuCode' is required. Either set @Required to field 'kazasuCode' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("orderNumber")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'orderNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("orderNumber") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'orderNumber' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.orderNumberColumn)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'orderNumber' does support null values in the existing Realm file. Use corresponding boxed type for field 'orderNumber' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("redemptionExpiryDate")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'redemptionExpiryDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("redemptionExpiryDate") != RealmFieldType.DATE) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'redemptionExpiryDate' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.redemptionExpiryDateColumn)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'redemptionExpiryDate' is required. Either set @Required to field 'redemptionExpiryDate' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("subTitle")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'subTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("subTitle") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'subTitle' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.subTitleColumn)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'subTitle' is required. Either set @Required to field 'subTitle' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("offerType")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'offerType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("offerType") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'offerType' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.offerTypeColumn)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'offerType' is required. Either set @Required to field 'offerType' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("offerTypeColor")) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'offerTypeColor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("offerTypeColor") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'offerTypeColor' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.offerTypeColorColumn)) {
      throw new RealmMigrationNeededException(transaction.getPath(), "Field 'offerTypeColor' is required. Either set @Required to field 'offerTypeColor' or migrate using RealmObjectSchema.setNullable().");
    }
    // Reached only when all 30 fields passed. The same info object, built above, is returned for
    // the proxies to use.
    return columnInfo;
  }

  /**
   * The class_ prefix plus the model name. The same literal is repeated in initTable and
   * validateTable, so changing one alone would point them at different tables.
   */
  public static String getTableName() {
    return "class_CouponRedeemed";
  }

  /**
   * Returns the shared unmodifiable list built in the static initializer.
   */
  public static List<String> getFieldNames() {
    return FIELD_NAMES;
  }

  /**
   * Builds or updates one object from a JSONObject. With update true and a non-null id that
   * matches a row, a new proxy is bound to that row; otherwise a new object is created keyed by
   * the JSON id. Each key present in the JSON is then written; absent keys leave a matched row's
   * column as it was, or a new row's column as created. Must run inside a Realm write.
   */
  @SuppressWarnings("cast")
  public static CouponRedeemed createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    CouponRedeemed obj = null;
    if (update) {
      Table table = realm.getTable(CouponRedeemed.class);
      // The primary key column is looked up from the table instead of assuming id's position.
      long pkColumnIndex = table.getPrimaryKey();
      long rowIndex = Table.NO_MATCH;
      // JSONObject.isNull is true both for an absent key and for JSON null, so in either case no
      // lookup happens and rowIndex stays NO_MATCH.
      if (!json.isNull("id")) {
        // For example, {"id": 7} looks up the row whose primary-key cell holds 7.
        rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
      }
      if (rowIndex != Table.NO_MATCH) {
        // A matched row gets a new proxy bound by hand, Realm first and then row. The setters
        // below need both before they write.
        obj = new io.realm.CouponRedeemedRealmProxy(realm.schema.getColumnInfo(CouponRedeemed.class));
        ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
        ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
      }
    }
    // Reached when update is false or no row matched, so a new object is created.
    if (obj == null) {
      // When the JSON has an id, its value is passed to createObject so the new row is created
      // already keyed.
      if (json.has("id")) {
        if (json.isNull("id")) {
          obj = (io.realm.CouponRedeemedRealmProxy) realm.createObject(CouponRedeemed.class, null);
        } else {
          obj = (io.realm.CouponRedeemedRealmProxy) realm.createObject(CouponRedeemed.class, json.getInt("id"));
        }
      } else {
        // With no id key, the object is created without a key value.
        obj = (io.realm.CouponRedeemedRealmProxy) realm.createObject(CouponRedeemed.class);
      }
    }
    // id is written again even on rows that were just matched or keyed by it. For those, this
    // stores the same number back.
    if (json.has("id")) {
      if (json.isNull("id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
      } else {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$id((int) json.getInt("id"));
      }
    }
    // Primitive fields reject JSON null with IllegalArgumentException. Fields handled earlier have
    // already been written by then, so the surrounding write must be cancelled to discard the
    // partial object.
    if (json.has("couponId")) {
      if (json.isNull("couponId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'couponId' to null.");
      } else {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$couponId((int) json.getInt("couponId"));
      }
    }
    // For nullable fields, a JSON null clears the column and an absent key leaves it alone.
    if (json.has("couponInstanceId")) {
      if (json.isNull("couponInstanceId")) {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$couponInstanceId(null);
      } else {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$couponInstanceId((String) json.getString("couponInstanceId"));
      }
    }
    if (json.has("title")) {
      if (json.isNull("title")) {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$title(null);
      } else {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
      }
    }
    if (json.has("description")) {
      if (json.isNull("description")) {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$description(null);
      } else {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$description((String) json.getString("description"));
      }
    }
    if (json.has("startDate")) {
      if (json.isNull("startDate")) {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$startDate(null);
      } else {
        // A date may arrive as a string, parsed by JsonUtils.stringToDate, or as a number taken as
        // milliseconds since the epoch. For example, 0 becomes the epoch itself.
        Object timestamp = json.get("startDate");
        if (timestamp instanceof String) {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$startDate(JsonUtils.stringToDate((String) timestamp));
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$startDate(new Date(json.getLong("startDate")));
        }
      }
    }
    if (json.has("endDate")) {
      if (json.isNull("endDate")) {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$endDate(null);
      } else {
        // Same two accepted forms for endDate: a string to parse, or epoch milliseconds.
        Object timestamp = json.get("endDate");
        if (timestamp instanceof String) {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$endDate(JsonUtils.stringToDate((String) timestamp));
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$endDate(new Date(json.getLong("endDate")));
        }
      }
    }
    if (json.has("lastUpdateDate")) {
      if (json.isNull("lastUpdateDate")) {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$lastUpdateDate(null);
      } else {
        // Same string-or-millis handling for lastUpdateDate.
        Object timestamp = json.get("lastUpdateDate");
        if (timestamp instanceof String) {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$lastUpdateDate(JsonUtils.stringToDate((String) timestamp));
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$lastUpdateDate(new Date(json.getLong("lastUpdateDate")));
        }
      }
    }
    if (json.has("termsAndConditions")) {
      if (json.isNull("termsAndConditions")) {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$termsAndConditions(null);
      } else {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$termsAndConditions((String) json.getString("termsAndConditions"));
      }
    }
    // The boxed redemptionType accepts JSON null and clears the cell. A number is read with
    // getInt.
    if (json.has("redemptionType")) {
      if (json.isNull("redemptionType")) {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$redemptionType(null);
      } else {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$redemptionType((int) json.getInt("redemptionType"));
      }
    }
    if (json.has("redemptionText")) {
      if (json.isNull("redemptionText")) {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$redemptionText(null);
      } else {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$redemptionText((String) json.getString("redemptionText"));
      }
    }
    if (json.has("redemptionImage")) {
      if (json.isNull("redemptionImage")) {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$redemptionImage(null);
      } else {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$redemptionImage((String) json.getString("redemptionImage"));
      }
    }
    if (json.has("mRedemptionDate")) {
      if (json.isNull("mRedemptionDate")) {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$mRedemptionDate(null);
      } else {
        Object timestamp = json.get("mRedemptionDate");
        // mRedemptionDate's JSON key carries the prefix too, so JSON using a key without it is
        // ignored.
        if (timestamp instanceof String) {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$mRedemptionDate(JsonUtils.stringToDate((String) timestamp));
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$mRedemptionDate(new Date(json.getLong("mRedemptionDate")));
        }
      }
    }
    // merchantId is primitive, so a JSON null throws as it does for id and couponId.
    if (json.has("merchantId")) {
      if (json.isNull("merchantId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'merchantId' to null.");
      } else {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$merchantId((int) json.getInt("merchantId"));
      }
    }
    // A JSON null clears the list through the setter. An array replaces the list: it is cleared,
    // then each element object is built by RealmIntegerRealmProxy with the same update flag and
    // appended in array order.
    if (json.has("storeIds")) {
      if (json.isNull("storeIds")) {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$storeIds(null);
      } else {
        ((CouponRedeemedRealmProxyInterface) obj).realmGet$storeIds().clear();
        // getJSONArray throws JSONException when storeIds is present but not an array.
        JSONArray array = json.getJSONArray("storeIds");
        for (int i = 0; i < array.length(); i++) {
          // Each array element must be a JSON object, since getJSONObject is used. Elements are
          // managed objects created or matched in this Realm, so the list add below can link them.
          RealmInteger item = RealmIntegerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          ((CouponRedeemedRealmProxyInterface) obj).realmGet$storeIds().add(item);
        }
      }
    }
    if (json.has("paymentProviderSuccessUrl")) {
      if (json.isNull("paymentProviderSuccessUrl")) {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$paymentProviderSuccessUrl(null);
      } else {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$paymentProviderSuccessUrl((String) json.getString("paymentProviderSuccessUrl"));
      }
    }
    // gift, burnt and reward follow the primitive rule: present and null throws, absent leaves the
    // value as it is.
    if (json.has("gift")) {
      if (json.isNull("gift")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'gift' to null.");
      } else {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$gift((boolean) json.getBoolean("gift"));
      }
    }
    if (json.has("giftId")) {
      if (json.isNull("giftId")) {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$giftId(null);
      } else {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$giftId((String) json.getString("giftId"));
      }
    }
    if (json.has("giftBatchId")) {
      if (json.isNull("giftBatchId")) {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$giftBatchId(null);
      } else {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$giftBatchId((String) json.getString("giftBatchId"));
      }
    }
    if (json.has("giftedDate")) {
      if (json.isNull("giftedDate")) {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$giftedDate(null);
      } else {
        // giftedDate takes the same string or epoch-millis forms as the other dates.
        Object timestamp = json.get("giftedDate");
        if (timestamp instanceof String) {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$giftedDate(JsonUtils.stringToDate((String) timestamp));
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$giftedDate(new Date(json.getLong("giftedDate")));
        }
      }
    }
    if (json.has("burnt")) {
      if (json.isNull("burnt")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'burnt' to null.");
      } else {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$burnt((boolean) json.getBoolean("burnt"));
      }
    }
    if (json.has("mBurnDate")) {
      if (json.isNull("mBurnDate")) {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$mBurnDate(null);
      } else {
        Object timestamp = json.get("mBurnDate");
        if (timestamp instanceof String) {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$mBurnDate(JsonUtils.stringToDate((String) timestamp));
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$mBurnDate(new Date(json.getLong("mBurnDate")));
        }
      }
    }
    if (json.has("reward")) {
      if (json.isNull("reward")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'reward' to null.");
      } else {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$reward((boolean) json.getBoolean("reward"));
      }
    }
    if (json.has("typeText")) {
      if (json.isNull("typeText")) {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$typeText(null);
      } else {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$typeText((String) json.getString("typeText"));
      }
    }
    if (json.has("kazasuCode")) {
      if (json.isNull("kazasuCode")) {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$kazasuCode(null);
      } else {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$kazasuCode((String) json.getString("kazasuCode"));
      }
    }
    if (json.has("orderNumber")) {
      if (json.isNull("orderNumber")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'orderNumber' to null.");
      } else {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$orderNumber((int) json.getInt("orderNumber"));
      }
    }
    if (json.has("redemptionExpiryDate")) {
      if (json.isNull("redemptionExpiryDate")) {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$redemptionExpiryDate(null);
      } else {
        Object timestamp = json.get("redemptionExpiryDate");
        if (timestamp instanceof String) {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$redemptionExpiryDate(JsonUtils.stringToDate((String) timestamp));
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$redemptionExpiryDate(new Date(json.getLong("redemptionExpiryDate")));
        }
      }
    }
    if (json.has("subTitle")) {
      if (json.isNull("subTitle")) {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$subTitle(null);
      } else {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$subTitle((String) json.getString("subTitle"));
      }
    }
    if (json.has("offerType")) {
      if (json.isNull("offerType")) {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$offerType(null);
      } else {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$offerType((String) json.getString("offerType"));
      }
    }
    if (json.has("offerTypeColor")) {
      if (json.isNull("offerTypeColor")) {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$offerTypeColor(null);
      } else {
        ((CouponRedeemedRealmProxyInterface) obj).realmSet$offerTypeColor((String) json.getString("offerTypeColor"));
      }
    }
    // The returned object is managed and belongs to realm in every branch.
    return obj;
  }

  /**
   * Streams one JSON object into a new object. Unlike the JSONObject path, it never looks up an
   * existing row, and it creates the object without a key value before reading any field. Fields
   * are applied in stream order, and unknown names are skipped.
   */
  @SuppressWarnings("cast")
  public static CouponRedeemed createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // Created before the stream is read, so the id from the JSON is applied afterwards through
    // realmSet$id.
    CouponRedeemed obj = realm.createObject(CouponRedeemed.class);
    // The reader must be positioned at the start of an object; it is left just past that object's
    // end.
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("id")) {
        // skipValue consumes the null before throwing, so the reader is past that value when the
        // exception propagates.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$id((int) reader.nextInt());
        }
      } else if (name.equals("couponId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'couponId' to null.");
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$couponId((int) reader.nextInt());
        }
      } else if (name.equals("couponInstanceId")) {
        // For nullable fields, skipValue consumes the null and the cell is cleared.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$couponInstanceId(null);
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$couponInstanceId((String) reader.nextString());
        }
      } else if (name.equals("title")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$title(null);
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$title((String) reader.nextString());
        }
      } else if (name.equals("description")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$description(null);
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$description((String) reader.nextString());
        }
      } else if (name.equals("startDate")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$startDate(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          // Numeric timestamps are epoch milliseconds. A negative number is read and dropped,
          // leaving the field as it was: -5 leaves startDate unset, while 0 sets the epoch.
          long timestamp = reader.nextLong();
          if (timestamp > -1) {
            ((CouponRedeemedRealmProxyInterface) obj).realmSet$startDate(new Date(timestamp));
          }
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$startDate(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("endDate")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$endDate(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          // Same rule for endDate: values of 0 or more are stored, negatives are ignored.
          long timestamp = reader.nextLong();
          if (timestamp > -1) {
            ((CouponRedeemedRealmProxyInterface) obj).realmSet$endDate(new Date(timestamp));
          }
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$endDate(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("lastUpdateDate")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$lastUpdateDate(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          // Same non-negative rule for lastUpdateDate.
          long timestamp = reader.nextLong();
          if (timestamp > -1) {
            ((CouponRedeemedRealmProxyInterface) obj).realmSet$lastUpdateDate(new Date(timestamp));
          }
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$lastUpdateDate(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("termsAndConditions")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$termsAndConditions(null);
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$termsAndConditions((String) reader.nextString());
        }
      } else if (name.equals("redemptionType")) {
        // The boxed redemptionType is the one integer field whose null token clears the cell
        // instead of throwing.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$redemptionType(null);
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$redemptionType((int) reader.nextInt());
        }
      } else if (name.equals("redemptionText")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$redemptionText(null);
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$redemptionText((String) reader.nextString());
        }
      } else if (name.equals("redemptionImage")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$redemptionImage(null);
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$redemptionImage((String) reader.nextString());
        }
      } else if (name.equals("mRedemptionDate")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$mRedemptionDate(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          // mRedemptionDate follows the same rule: non-numeric, non-null tokens are parsed as date
          // strings.
          long timestamp = reader.nextLong();
          if (timestamp > -1) {
            ((CouponRedeemedRealmProxyInterface) obj).realmSet$mRedemptionDate(new Date(timestamp));
          }
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$mRedemptionDate(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("merchantId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'merchantId' to null.");
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$merchantId((int) reader.nextInt());
        }
      } else if (name.equals("storeIds")) {
        // A null token clears the list through the setter. An array appends one RealmInteger per
        // element.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$storeIds(null);
        } else {
          // Elements are appended to whatever the list holds; unlike the JSONObject path, there is
          // no clear before the loop.
          reader.beginArray();
          while (reader.hasNext()) {
            // RealmIntegerRealmProxy reads each element object from the same reader, leaving it
            // positioned at the next element.
            RealmInteger item = RealmIntegerRealmProxy.createUsingJsonStream(realm, reader);
            ((CouponRedeemedRealmProxyInterface) obj).realmGet$storeIds().add(item);
          }
          // Must match beginArray, or the object-level loop would misread the remaining tokens.
          reader.endArray();
        }
      } else if (name.equals("paymentProviderSuccessUrl")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$paymentProviderSuccessUrl(null);
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$paymentProviderSuccessUrl((String) reader.nextString());
        }
      } else if (name.equals("gift")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'gift' to null.");
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$gift((boolean) reader.nextBoolean());
        }
      } else if (name.equals("giftId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$giftId(null);
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$giftId((String) reader.nextString());
        }
      } else if (name.equals("giftBatchId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$giftBatchId(null);
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$giftBatchId((String) reader.nextString());
        }
      } else if (name.equals("giftedDate")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$giftedDate(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          // giftedDate applies the same negative-number rule as the other dates.
          long timestamp = reader.nextLong();
          if (timestamp > -1) {
            ((CouponRedeemedRealmProxyInterface) obj).realmSet$giftedDate(new Date(timestamp));
          }
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$giftedDate(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("burnt")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'burnt' to null.");
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$burnt((boolean) reader.nextBoolean());
        }
      } else if (name.equals("mBurnDate")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$mBurnDate(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          // mBurnDate applies the same negative-number rule.
          long timestamp = reader.nextLong();
          if (timestamp > -1) {
            ((CouponRedeemedRealmProxyInterface) obj).realmSet$mBurnDate(new Date(timestamp));
          }
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$mBurnDate(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("reward")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'reward' to null.");
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$reward((boolean) reader.nextBoolean());
        }
      } else if (name.equals("typeText")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$typeText(null);
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$typeText((String) reader.nextString());
        }
      } else if (name.equals("kazasuCode")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$kazasuCode(null);
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$kazasuCode((String) reader.nextString());
        }
      } else if (name.equals("orderNumber")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'orderNumber' to null.");
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$orderNumber((int) reader.nextInt());
        }
      } else if (name.equals("redemptionExpiryDate")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$redemptionExpiryDate(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          // redemptionExpiryDate applies the same negative-number rule.
          long timestamp = reader.nextLong();
          if (timestamp > -1) {
            ((CouponRedeemedRealmProxyInterface) obj).realmSet$redemptionExpiryDate(new Date(timestamp));
          }
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$redemptionExpiryDate(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("subTitle")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$subTitle(null);
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$subTitle((String) reader.nextString());
        }
      } else if (name.equals("offerType")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$offerType(null);
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$offerType((String) reader.nextString());
        }
      } else if (name.equals("offerTypeColor")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$offerTypeColor(null);
        } else {
          ((CouponRedeemedRealmProxyInterface) obj).realmSet$offerTypeColor((String) reader.nextString());
        }
      } else {
        // Unknown names have their whole value skipped, nested objects and arrays included, so
        // extra JSON keys do not disturb parsing.
        reader.skipValue();
      }
    }
    // Closes the object begun above, leaving the reader after it.
    reader.endObject();
    return obj;
  }

  /**
   * Returns a managed object for the one given. It rejects objects owned by a Realm on another
   * thread and returns objects already in a Realm with this path unchanged. Otherwise it reuses a
   * cached result, updates the row with the same id when update is true and a match exists, or
   * copies into a new row. Must run inside a Realm write.
   */
  public static CouponRedeemed copyOrUpdate(Realm realm, CouponRedeemed object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    // Thread ids of the two Realm instances must match; objects from another thread are refused
    // before anything is read from them.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    // The same file path counts as the same Realm, so such an object is returned as is, without a
    // copy, even if it came through a different instance of that file.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return object;
    }
    // The cache is keyed by the source object. It makes a source reached twice within one copy map
    // to a single managed object.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (CouponRedeemed) cachedRealmObject;
    }
    CouponRedeemed realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(CouponRedeemed.class);
      long pkColumnIndex = table.getPrimaryKey();
      // Looks up the source's id in the primary-key column of this Realm's table.
      long rowIndex = table.findFirstLong(pkColumnIndex, ((CouponRedeemedRealmProxyInterface) object).realmGet$id());
      if (rowIndex != Table.NO_MATCH) {
        realmObject = new io.realm.CouponRedeemedRealmProxy(realm.schema.getColumnInfo(CouponRedeemed.class));
        ((RealmObjectProxy) realmObject).realmGet$proxyState().setRealm$realm(realm);
        ((RealmObjectProxy) realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
        // Cached before update runs, so any later request for the same source within this copy
        // reuses this proxy.
        cache.put(object, (RealmObjectProxy) realmObject);
      } else {
        // No row has this id, so the object is copied into a new row even though update was asked
        // for; the flag is still passed on to copy.
        canUpdate = false;
      }
    }
    if (canUpdate) {
      // update writes every field but id onto the matched row.
      return update(realm, realmObject, object, cache);
    } else {
      return copy(realm, object, update, cache);
    }
  }

  /**
   * Creates a row keyed by the source's id and copies every field across. The new object enters
   * the cache before any field is copied, so repeated references to the same source map to it.
   */
  public static CouponRedeemed copy(Realm realm, CouponRedeemed newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    // A source already copied in this run is returned without creating a second row.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (CouponRedeemed) cachedRealmObject;
    } else {
      // Passes the id as the key value so the row is created already keyed, before any other field
      // is written.
      CouponRedeemed realmObject = realm.createObject(CouponRedeemed.class, ((CouponRedeemedRealmProxyInterface) newObject).realmGet$id());
      cache.put(newObject, (RealmObjectProxy) realmObject);
      ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$id(((CouponRedeemedRealmProxyInterface) newObject).realmGet$id());
      ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$couponId(((CouponRedeemedRealmProxyInterface) newObject).realmGet$couponId());
      ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$couponInstanceId(((CouponRedeemedRealmProxyInterface) newObject).realmGet$couponInstanceId());
      ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$title(((CouponRedeemedRealmProxyInterface) newObject).realmGet$title());
      ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$description(((CouponRedeemedRealmProxyInterface) newObject).realmGet$description());
      ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$startDate(((CouponRedeemedRealmProxyInterface) newObject).realmGet$startDate());
      ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$endDate(((CouponRedeemedRealmProxyInterface) newObject).realmGet$endDate());
      ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$lastUpdateDate(((CouponRedeemedRealmProxyInterface) newObject).realmGet$lastUpdateDate());
      ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$termsAndConditions(((CouponRedeemedRealmProxyInterface) newObject).realmGet$termsAndConditions());
      ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$redemptionType(((CouponRedeemedRealmProxyInterface) newObject).realmGet$redemptionType());
      ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$redemptionText(((CouponRedeemedRealmProxyInterface) newObject).realmGet$redemptionText());
      ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$redemptionImage(((CouponRedeemedRealmProxyInterface) newObject).realmGet$redemptionImage());
      ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$mRedemptionDate(((CouponRedeemedRealmProxyInterface) newObject).realmGet$mRedemptionDate());
      ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$merchantId(((CouponRedeemedRealmProxyInterface) newObject).realmGet$merchantId());
      // A null source list copies nothing. Otherwise each element is reused from the cache or
      // copied through RealmIntegerRealmProxy.copyOrUpdate with the same update flag, keeping the
      // source order.
      RealmList<RealmInteger> storeIdsList = ((CouponRedeemedRealmProxyInterface) newObject).realmGet$storeIds();
      if (storeIdsList != null) {
        RealmList<RealmInteger> storeIdsRealmList = ((CouponRedeemedRealmProxyInterface) realmObject).realmGet$storeIds();
        for (int i = 0; i < storeIdsList.size(); i++) {
          RealmInteger storeIdsItem = storeIdsList.get(i);
          // The cache may already hold a managed copy of this element, for example when the same
          // RealmInteger appears twice in the list.
          RealmInteger cachestoreIds = (RealmInteger) cache.get(storeIdsItem);
          if (cachestoreIds != null) {
            storeIdsRealmList.add(cachestoreIds);
          } else {
            storeIdsRealmList.add(RealmIntegerRealmProxy.copyOrUpdate(realm, storeIdsList.get(i), update, cache));
          }
        }
      }
      ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$paymentProviderSuccessUrl(((CouponRedeemedRealmProxyInterface) newObject).realmGet$paymentProviderSuccessUrl());
      ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$gift(((CouponRedeemedRealmProxyInterface) newObject).realmGet$gift());
      ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$giftId(((CouponRedeemedRealmProxyInterface) newObject).realmGet$giftId());
      ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$giftBatchId(((CouponRedeemedRealmProxyInterface) newObject).realmGet$giftBatchId());
      ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$giftedDate(((CouponRedeemedRealmProxyInterface) newObject).realmGet$giftedDate());
      ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$burnt(((CouponRedeemedRealmProxyInterface) newObject).realmGet$burnt());
      ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$mBurnDate(((CouponRedeemedRealmProxyInterface) newObject).realmGet$mBurnDate());
      ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$reward(((CouponRedeemedRealmProxyInterface) newObject).realmGet$reward());
      ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$typeText(((CouponRedeemedRealmProxyInterface) newObject).realmGet$typeText());
      ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$kazasuCode(((CouponRedeemedRealmProxyInterface) newObject).realmGet$kazasuCode());
      ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$orderNumber(((CouponRedeemedRealmProxyInterface) newObject).realmGet$orderNumber());
      ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$redemptionExpiryDate(((CouponRedeemedRealmProxyInterface) newObject).realmGet$redemptionExpiryDate());
      ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$subTitle(((CouponRedeemedRealmProxyInterface) newObject).realmGet$subTitle());
      ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$offerType(((CouponRedeemedRealmProxyInterface) newObject).realmGet$offerType());
      ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$offerTypeColor(((CouponRedeemedRealmProxyInterface) newObject).realmGet$offerTypeColor());
      // The returned object is managed in realm and also recorded in the cache under newObject.
      return realmObject;
    }
  }

  /**
   * Writes one object straight through the native table API without building proxies, and returns
   * its row index. An object already in a Realm with this path just returns its own row index. An
   * id that already exists raises through throwDuplicatePrimaryKeyException, so this path does not
   * overwrite rows.
   */
  public static long insert(Realm realm, CouponRedeemed object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(CouponRedeemed.class);
    // The native pointer is fetched once and used for every write below.
    long tableNativePtr = table.getNativeTablePointer();
    CouponRedeemedColumnInfo columnInfo = (CouponRedeemedColumnInfo) realm.schema.getColumnInfo(CouponRedeemed.class);
    long pkColumnIndex = table.getPrimaryKey();
    // Boxed so that the null checks below can guard the lookup and the key write.
    Integer primaryKeyValue = ((CouponRedeemedRealmProxyInterface) object).realmGet$id();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      // Searches the primary-key column for the source's id; NO_MATCH means the key is free.
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$id());
    }
    if (rowIndex == Table.NO_MATCH) {
      // Adds exactly one empty row, then writes the key into it.
      rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
      if (primaryKeyValue != null) {
        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$id());
      }
    }
    else {
      // An existing row with this id means a duplicate key. The throw happens before any field of
      // the new object is written.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Recorded before the fields so the cache maps this object to its row while its links are
    // being inserted.
    cache.put(object, rowIndex);
    // Primitive fields are written unconditionally, since they have no null case.
    Table.nativeSetLong(tableNativePtr, columnInfo.couponIdColumn, rowIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$couponId());
    String realmGet$couponInstanceId = ((CouponRedeemedRealmProxyInterface)object).realmGet$couponInstanceId();
    // Nullable values are written only when non-null, so a null leaves the new row's cell as it
    // was created. insert only ever fills newly added rows.
    if (realmGet$couponInstanceId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.couponInstanceIdColumn, rowIndex, realmGet$couponInstanceId);
    }
    String realmGet$title = ((CouponRedeemedRealmProxyInterface)object).realmGet$title();
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, rowIndex, realmGet$title);
    }
    String realmGet$description = ((CouponRedeemedRealmProxyInterface)object).realmGet$description();
    if (realmGet$description != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$description);
    }
    java.util.Date realmGet$startDate = ((CouponRedeemedRealmProxyInterface)object).realmGet$startDate();
    if (realmGet$startDate != null) {
      // Dates are stored with nativeSetTimestamp from getTime, the milliseconds since the epoch.
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateColumn, rowIndex, realmGet$startDate.getTime());
    }
    java.util.Date realmGet$endDate = ((CouponRedeemedRealmProxyInterface)object).realmGet$endDate();
    if (realmGet$endDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateColumn, rowIndex, realmGet$endDate.getTime());
    }
    java.util.Date realmGet$lastUpdateDate = ((CouponRedeemedRealmProxyInterface)object).realmGet$lastUpdateDate();
    if (realmGet$lastUpdateDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateDateColumn, rowIndex, realmGet$lastUpdateDate.getTime());
    }
    String realmGet$termsAndConditions = ((CouponRedeemedRealmProxyInterface)object).realmGet$termsAndConditions();
    if (realmGet$termsAndConditions != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.termsAndConditionsColumn, rowIndex, realmGet$termsAndConditions);
    }
    Integer realmGet$redemptionType = ((CouponRedeemedRealmProxyInterface)object).realmGet$redemptionType();
    if (realmGet$redemptionType != null) {
      // The boxed redemptionType is written as a long only when present.
      Table.nativeSetLong(tableNativePtr, columnInfo.redemptionTypeColumn, rowIndex, realmGet$redemptionType.longValue());
    }
    String realmGet$redemptionText = ((CouponRedeemedRealmProxyInterface)object).realmGet$redemptionText();
    if (realmGet$redemptionText != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.redemptionTextColumn, rowIndex, realmGet$redemptionText);
    }
    String realmGet$redemptionImage = ((CouponRedeemedRealmProxyInterface)object).realmGet$redemptionImage();
    if (realmGet$redemptionImage != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.redemptionImageColumn, rowIndex, realmGet$redemptionImage);
    }
    java.util.Date realmGet$mRedemptionDate = ((CouponRedeemedRealmProxyInterface)object).realmGet$mRedemptionDate();
    if (realmGet$mRedemptionDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.mRedemptionDateColumn, rowIndex, realmGet$mRedemptionDate.getTime());
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.merchantIdColumn, rowIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$merchantId());
    // For each element, a row index already in the cache is reused; otherwise
    // RealmIntegerRealmProxy.insert adds the element and returns its row. Elements are linked in
    // list order.
    RealmList<RealmInteger> storeIdsList = ((CouponRedeemedRealmProxyInterface) object).realmGet$storeIds();
    if (storeIdsList != null) {
      long storeIdsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.storeIdsColumn, rowIndex);
      for (RealmInteger storeIdsItem : storeIdsList) {
        Long cacheItemIndexstoreIds = cache.get(storeIdsItem);
        if (cacheItemIndexstoreIds == null) {
          cacheItemIndexstoreIds = RealmIntegerRealmProxy.insert(realm, storeIdsItem, cache);
        }
        // Links this row's list to the element's row index.
        LinkView.nativeAdd(storeIdsNativeLinkViewPtr, cacheItemIndexstoreIds);
      }
      // The native link view handle is released once the list is filled. It is opened and closed
      // only when the source list is non-null.
      LinkView.nativeClose(storeIdsNativeLinkViewPtr);
    }
    String realmGet$paymentProviderSuccessUrl = ((CouponRedeemedRealmProxyInterface)object).realmGet$paymentProviderSuccessUrl();
    if (realmGet$paymentProviderSuccessUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.paymentProviderSuccessUrlColumn, rowIndex, realmGet$paymentProviderSuccessUrl);
    }
    // Booleans, like the int fields, are written unconditionally.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.giftColumn, rowIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$gift());
    String realmGet$giftId = ((CouponRedeemedRealmProxyInterface)object).realmGet$giftId();
    if (realmGet$giftId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.giftIdColumn, rowIndex, realmGet$giftId);
    }
    String realmGet$giftBatchId = ((CouponRedeemedRealmProxyInterface)object).realmGet$giftBatchId();
    if (realmGet$giftBatchId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.giftBatchIdColumn, rowIndex, realmGet$giftBatchId);
    }
    java.util.Date realmGet$giftedDate = ((CouponRedeemedRealmProxyInterface)object).realmGet$giftedDate();
    if (realmGet$giftedDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.giftedDateColumn, rowIndex, realmGet$giftedDate.getTime());
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.burntColumn, rowIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$burnt());
    java.util.Date realmGet$mBurnDate = ((CouponRedeemedRealmProxyInterface)object).realmGet$mBurnDate();
    if (realmGet$mBurnDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.mBurnDateColumn, rowIndex, realmGet$mBurnDate.getTime());
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.rewardColumn, rowIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$reward());
    String realmGet$typeText = ((CouponRedeemedRealmProxyInterface)object).realmGet$typeText();
    if (realmGet$typeText != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeTextColumn, rowIndex, realmGet$typeText);
    }
    String realmGet$kazasuCode = ((CouponRedeemedRealmProxyInterface)object).realmGet$kazasuCode();
    if (realmGet$kazasuCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.kazasuCodeColumn, rowIndex, realmGet$kazasuCode);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.orderNumberColumn, rowIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$orderNumber());
    java.util.Date realmGet$redemptionExpiryDate = ((CouponRedeemedRealmProxyInterface)object).realmGet$redemptionExpiryDate();
    if (realmGet$redemptionExpiryDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.redemptionExpiryDateColumn, rowIndex, realmGet$redemptionExpiryDate.getTime());
    }
    String realmGet$subTitle = ((CouponRedeemedRealmProxyInterface)object).realmGet$subTitle();
    if (realmGet$subTitle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.subTitleColumn, rowIndex, realmGet$subTitle);
    }
    String realmGet$offerType = ((CouponRedeemedRealmProxyInterface)object).realmGet$offerType();
    if (realmGet$offerType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.offerTypeColumn, rowIndex, realmGet$offerType);
    }
    String realmGet$offerTypeColor = ((CouponRedeemedRealmProxyInterface)object).realmGet$offerTypeColor();
    if (realmGet$offerTypeColor != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.offerTypeColorColumn, rowIndex, realmGet$offerTypeColor);
    }
    // Returns the index of the newly added row, the same value placed in the cache.
    return rowIndex;
  }

  /**
   * Same per-object work as the single insert, but the table pointer, column info and key column
   * are fetched once for the whole iterator. Objects already in the cache are skipped. Objects
   * managed by a Realm with this path are cached at their existing row index without writing.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(CouponRedeemed.class);
    long tableNativePtr = table.getNativeTablePointer();
    CouponRedeemedColumnInfo columnInfo = (CouponRedeemedColumnInfo) realm.schema.getColumnInfo(CouponRedeemed.class);
    long pkColumnIndex = table.getPrimaryKey();
    while (objects.hasNext()) {
      CouponRedeemed object = (CouponRedeemed) objects.next();
      // Cached objects fall to the continue below, so an object that appears twice in the iterator
      // is written only once.
      if (!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // A managed object of this file is recorded by its own row index so later links to it
          // resolve without a copy.
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
      } else {
        continue;
      }
      Integer primaryKeyValue = ((CouponRedeemedRealmProxyInterface) object).realmGet$id();
      long rowIndex = Table.NO_MATCH;
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$id());
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        if (primaryKeyValue != null) {
          Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$id());
        }
      } else {
        // A duplicate id throws partway through the batch. Objects already written stay in the
        // table unless the write is cancelled.
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      // Cached before the fields are written, as in the single-object insert.
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.couponIdColumn, rowIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$couponId());
      String realmGet$couponInstanceId = ((CouponRedeemedRealmProxyInterface)object).realmGet$couponInstanceId();
      if (realmGet$couponInstanceId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.couponInstanceIdColumn, rowIndex, realmGet$couponInstanceId);
      }
      String realmGet$title = ((CouponRedeemedRealmProxyInterface)object).realmGet$title();
      if (realmGet$title != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, rowIndex, realmGet$title);
      }
      String realmGet$description = ((CouponRedeemedRealmProxyInterface)object).realmGet$description();
      if (realmGet$description != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$description);
      }
      java.util.Date realmGet$startDate = ((CouponRedeemedRealmProxyInterface)object).realmGet$startDate();
      if (realmGet$startDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateColumn, rowIndex, realmGet$startDate.getTime());
      }
      java.util.Date realmGet$endDate = ((CouponRedeemedRealmProxyInterface)object).realmGet$endDate();
      if (realmGet$endDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateColumn, rowIndex, realmGet$endDate.getTime());
      }
      java.util.Date realmGet$lastUpdateDate = ((CouponRedeemedRealmProxyInterface)object).realmGet$lastUpdateDate();
      if (realmGet$lastUpdateDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateDateColumn, rowIndex, realmGet$lastUpdateDate.getTime());
      }
      String realmGet$termsAndConditions = ((CouponRedeemedRealmProxyInterface)object).realmGet$termsAndConditions();
      if (realmGet$termsAndConditions != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.termsAndConditionsColumn, rowIndex, realmGet$termsAndConditions);
      }
      Integer realmGet$redemptionType = ((CouponRedeemedRealmProxyInterface)object).realmGet$redemptionType();
      if (realmGet$redemptionType != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.redemptionTypeColumn, rowIndex, realmGet$redemptionType.longValue());
      }
      String realmGet$redemptionText = ((CouponRedeemedRealmProxyInterface)object).realmGet$redemptionText();
      if (realmGet$redemptionText != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.redemptionTextColumn, rowIndex, realmGet$redemptionText);
      }
      String realmGet$redemptionImage = ((CouponRedeemedRealmProxyInterface)object).realmGet$redemptionImage();
      if (realmGet$redemptionImage != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.redemptionImageColumn, rowIndex, realmGet$redemptionImage);
      }
      java.util.Date realmGet$mRedemptionDate = ((CouponRedeemedRealmProxyInterface)object).realmGet$mRedemptionDate();
      if (realmGet$mRedemptionDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.mRedemptionDateColumn, rowIndex, realmGet$mRedemptionDate.getTime());
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.merchantIdColumn, rowIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$merchantId());
      RealmList<RealmInteger> storeIdsList = ((CouponRedeemedRealmProxyInterface) object).realmGet$storeIds();
      if (storeIdsList != null) {
        // The link view is opened only when the list is non-null, and closed inside the same
        // branch.
        long storeIdsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.storeIdsColumn, rowIndex);
        for (RealmInteger storeIdsItem : storeIdsList) {
          Long cacheItemIndexstoreIds = cache.get(storeIdsItem);
          if (cacheItemIndexstoreIds == null) {
            cacheItemIndexstoreIds = RealmIntegerRealmProxy.insert(realm, storeIdsItem, cache);
          }
          LinkView.nativeAdd(storeIdsNativeLinkViewPtr, cacheItemIndexstoreIds);
        }
        LinkView.nativeClose(storeIdsNativeLinkViewPtr);
      }
      String realmGet$paymentProviderSuccessUrl = ((CouponRedeemedRealmProxyInterface)object).realmGet$paymentProviderSuccessUrl();
      if (realmGet$paymentProviderSuccessUrl != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.paymentProviderSuccessUrlColumn, rowIndex, realmGet$paymentProviderSuccessUrl);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.giftColumn, rowIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$gift());
      String realmGet$giftId = ((CouponRedeemedRealmProxyInterface)object).realmGet$giftId();
      if (realmGet$giftId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.giftIdColumn, rowIndex, realmGet$giftId);
      }
      String realmGet$giftBatchId = ((CouponRedeemedRealmProxyInterface)object).realmGet$giftBatchId();
      if (realmGet$giftBatchId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.giftBatchIdColumn, rowIndex, realmGet$giftBatchId);
      }
      java.util.Date realmGet$giftedDate = ((CouponRedeemedRealmProxyInterface)object).realmGet$giftedDate();
      if (realmGet$giftedDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.giftedDateColumn, rowIndex, realmGet$giftedDate.getTime());
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.burntColumn, rowIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$burnt());
      java.util.Date realmGet$mBurnDate = ((CouponRedeemedRealmProxyInterface)object).realmGet$mBurnDate();
      if (realmGet$mBurnDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.mBurnDateColumn, rowIndex, realmGet$mBurnDate.getTime());
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.rewardColumn, rowIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$reward());
      String realmGet$typeText = ((CouponRedeemedRealmProxyInterface)object).realmGet$typeText();
      if (realmGet$typeText != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.typeTextColumn, rowIndex, realmGet$typeText);
      }
      String realmGet$kazasuCode = ((CouponRedeemedRealmProxyInterface)object).realmGet$kazasuCode();
      if (realmGet$kazasuCode != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.kazasuCodeColumn, rowIndex, realmGet$kazasuCode);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.orderNumberColumn, rowIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$orderNumber());
      java.util.Date realmGet$redemptionExpiryDate = ((CouponRedeemedRealmProxyInterface)object).realmGet$redemptionExpiryDate();
      if (realmGet$redemptionExpiryDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.redemptionExpiryDateColumn, rowIndex, realmGet$redemptionExpiryDate.getTime());
      }
      String realmGet$subTitle = ((CouponRedeemedRealmProxyInterface)object).realmGet$subTitle();
      if (realmGet$subTitle != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.subTitleColumn, rowIndex, realmGet$subTitle);
      }
      String realmGet$offerType = ((CouponRedeemedRealmProxyInterface)object).realmGet$offerType();
      if (realmGet$offerType != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.offerTypeColumn, rowIndex, realmGet$offerType);
      }
      String realmGet$offerTypeColor = ((CouponRedeemedRealmProxyInterface)object).realmGet$offerTypeColor();
      if (realmGet$offerTypeColor != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.offerTypeColorColumn, rowIndex, realmGet$offerTypeColor);
      }
    }
  }

  /**
   * Like insert, but a matching id reuses that row instead of throwing. Every column is then
   * rewritten: nullable fields get explicit nulls, and the link list is cleared before refilling,
   * so nothing from the row's previous contents remains.
   */
  public static long insertOrUpdate(Realm realm, CouponRedeemed object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(CouponRedeemed.class);
    long tableNativePtr = table.getNativeTablePointer();
    CouponRedeemedColumnInfo columnInfo = (CouponRedeemedColumnInfo) realm.schema.getColumnInfo(CouponRedeemed.class);
    long pkColumnIndex = table.getPrimaryKey();
    Integer primaryKeyValue = ((CouponRedeemedRealmProxyInterface) object).realmGet$id();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$id());
    }
    // Only a missing id adds a row; a found row is overwritten in place below.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
      if (primaryKeyValue != null) {
        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$id());
      }
    }
    // Cached before the fields are written, so links to this object resolve to this row.
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.couponIdColumn, rowIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$couponId());
    String realmGet$couponInstanceId = ((CouponRedeemedRealmProxyInterface)object).realmGet$couponInstanceId();
    if (realmGet$couponInstanceId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.couponInstanceIdColumn, rowIndex, realmGet$couponInstanceId);
    } else {
      // The explicit setNull matters because the row may already hold a value from an earlier
      // write, which a skipped write would keep.
      Table.nativeSetNull(tableNativePtr, columnInfo.couponInstanceIdColumn, rowIndex);
    }
    String realmGet$title = ((CouponRedeemedRealmProxyInterface)object).realmGet$title();
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, rowIndex, realmGet$title);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.titleColumn, rowIndex);
    }
    String realmGet$description = ((CouponRedeemedRealmProxyInterface)object).realmGet$description();
    if (realmGet$description != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$description);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColumn, rowIndex);
    }
    java.util.Date realmGet$startDate = ((CouponRedeemedRealmProxyInterface)object).realmGet$startDate();
    if (realmGet$startDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateColumn, rowIndex, realmGet$startDate.getTime());
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.startDateColumn, rowIndex);
    }
    java.util.Date realmGet$endDate = ((CouponRedeemedRealmProxyInterface)object).realmGet$endDate();
    if (realmGet$endDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateColumn, rowIndex, realmGet$endDate.getTime());
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.endDateColumn, rowIndex);
    }
    java.util.Date realmGet$lastUpdateDate = ((CouponRedeemedRealmProxyInterface)object).realmGet$lastUpdateDate();
    if (realmGet$lastUpdateDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateDateColumn, rowIndex, realmGet$lastUpdateDate.getTime());
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateDateColumn, rowIndex);
    }
    String realmGet$termsAndConditions = ((CouponRedeemedRealmProxyInterface)object).realmGet$termsAndConditions();
    if (realmGet$termsAndConditions != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.termsAndConditionsColumn, rowIndex, realmGet$termsAndConditions);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.termsAndConditionsColumn, rowIndex);
    }
    Integer realmGet$redemptionType = ((CouponRedeemedRealmProxyInterface)object).realmGet$redemptionType();
    if (realmGet$redemptionType != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.redemptionTypeColumn, rowIndex, realmGet$redemptionType.longValue());
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.redemptionTypeColumn, rowIndex);
    }
    String realmGet$redemptionText = ((CouponRedeemedRealmProxyInterface)object).realmGet$redemptionText();
    if (realmGet$redemptionText != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.redemptionTextColumn, rowIndex, realmGet$redemptionText);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.redemptionTextColumn, rowIndex);
    }
    String realmGet$redemptionImage = ((CouponRedeemedRealmProxyInterface)object).realmGet$redemptionImage();
    if (realmGet$redemptionImage != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.redemptionImageColumn, rowIndex, realmGet$redemptionImage);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.redemptionImageColumn, rowIndex);
    }
    java.util.Date realmGet$mRedemptionDate = ((CouponRedeemedRealmProxyInterface)object).realmGet$mRedemptionDate();
    if (realmGet$mRedemptionDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.mRedemptionDateColumn, rowIndex, realmGet$mRedemptionDate.getTime());
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mRedemptionDateColumn, rowIndex);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.merchantIdColumn, rowIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$merchantId());
    // Opened and cleared whether or not the source list is null, so a null list leaves storeIds
    // empty.
    long storeIdsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.storeIdsColumn, rowIndex);
    LinkView.nativeClear(storeIdsNativeLinkViewPtr);
    RealmList<RealmInteger> storeIdsList = ((CouponRedeemedRealmProxyInterface) object).realmGet$storeIds();
    if (storeIdsList != null) {
      for (RealmInteger storeIdsItem : storeIdsList) {
        Long cacheItemIndexstoreIds = cache.get(storeIdsItem);
        if (cacheItemIndexstoreIds == null) {
          // Elements go through insertOrUpdate, so an element whose key already exists updates its
          // row instead of throwing.
          cacheItemIndexstoreIds = RealmIntegerRealmProxy.insertOrUpdate(realm, storeIdsItem, cache);
        }
        LinkView.nativeAdd(storeIdsNativeLinkViewPtr, cacheItemIndexstoreIds);
      }
    }
    // Closed outside the null check because it was opened outside it.
    LinkView.nativeClose(storeIdsNativeLinkViewPtr);
    String realmGet$paymentProviderSuccessUrl = ((CouponRedeemedRealmProxyInterface)object).realmGet$paymentProviderSuccessUrl();
    if (realmGet$paymentProviderSuccessUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.paymentProviderSuccessUrlColumn, rowIndex, realmGet$paymentProviderSuccessUrl);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.paymentProviderSuccessUrlColumn, rowIndex);
    }
    // gift, burnt and reward are written unconditionally, as in insert.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.giftColumn, rowIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$gift());
    String realmGet$giftId = ((CouponRedeemedRealmProxyInterface)object).realmGet$giftId();
    if (realmGet$giftId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.giftIdColumn, rowIndex, realmGet$giftId);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.giftIdColumn, rowIndex);
    }
    String realmGet$giftBatchId = ((CouponRedeemedRealmProxyInterface)object).realmGet$giftBatchId();
    if (realmGet$giftBatchId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.giftBatchIdColumn, rowIndex, realmGet$giftBatchId);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.giftBatchIdColumn, rowIndex);
    }
    java.util.Date realmGet$giftedDate = ((CouponRedeemedRealmProxyInterface)object).realmGet$giftedDate();
    if (realmGet$giftedDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.giftedDateColumn, rowIndex, realmGet$giftedDate.getTime());
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.giftedDateColumn, rowIndex);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.burntColumn, rowIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$burnt());
    java.util.Date realmGet$mBurnDate = ((CouponRedeemedRealmProxyInterface)object).realmGet$mBurnDate();
    if (realmGet$mBurnDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.mBurnDateColumn, rowIndex, realmGet$mBurnDate.getTime());
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mBurnDateColumn, rowIndex);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.rewardColumn, rowIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$reward());
    String realmGet$typeText = ((CouponRedeemedRealmProxyInterface)object).realmGet$typeText();
    if (realmGet$typeText != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeTextColumn, rowIndex, realmGet$typeText);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.typeTextColumn, rowIndex);
    }
    String realmGet$kazasuCode = ((CouponRedeemedRealmProxyInterface)object).realmGet$kazasuCode();
    if (realmGet$kazasuCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.kazasuCodeColumn, rowIndex, realmGet$kazasuCode);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.kazasuCodeColumn, rowIndex);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.orderNumberColumn, rowIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$orderNumber());
    java.util.Date realmGet$redemptionExpiryDate = ((CouponRedeemedRealmProxyInterface)object).realmGet$redemptionExpiryDate();
    if (realmGet$redemptionExpiryDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.redemptionExpiryDateColumn, rowIndex, realmGet$redemptionExpiryDate.getTime());
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.redemptionExpiryDateColumn, rowIndex);
    }
    String realmGet$subTitle = ((CouponRedeemedRealmProxyInterface)object).realmGet$subTitle();
    if (realmGet$subTitle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.subTitleColumn, rowIndex, realmGet$subTitle);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.subTitleColumn, rowIndex);
    }
    String realmGet$offerType = ((CouponRedeemedRealmProxyInterface)object).realmGet$offerType();
    if (realmGet$offerType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.offerTypeColumn, rowIndex, realmGet$offerType);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.offerTypeColumn, rowIndex);
    }
    String realmGet$offerTypeColor = ((CouponRedeemedRealmProxyInterface)object).realmGet$offerTypeColor();
    if (realmGet$offerTypeColor != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.offerTypeColorColumn, rowIndex, realmGet$offerTypeColor);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.offerTypeColorColumn, rowIndex);
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate. It fetches the table data once, skips objects already cached,
   * and records objects managed by a Realm with this path at their own row index.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(CouponRedeemed.class);
    long tableNativePtr = table.getNativeTablePointer();
    CouponRedeemedColumnInfo columnInfo = (CouponRedeemedColumnInfo) realm.schema.getColumnInfo(CouponRedeemed.class);
    long pkColumnIndex = table.getPrimaryKey();
    while (objects.hasNext()) {
      CouponRedeemed object = (CouponRedeemed) objects.next();
      if (!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
      } else {
        // A cached object is skipped, so repeats in the iterator are written once.
        continue;
      }
      Integer primaryKeyValue = ((CouponRedeemedRealmProxyInterface) object).realmGet$id();
      long rowIndex = Table.NO_MATCH;
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$id());
      }
      // Rows are added only for ids not found. A found id is updated in place, so the loop never
      // throws for duplicates.
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        if (primaryKeyValue != null) {
          Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$id());
        }
      }
      // Each object's row is cached before its fields and links are written.
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.couponIdColumn, rowIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$couponId());
      String realmGet$couponInstanceId = ((CouponRedeemedRealmProxyInterface)object).realmGet$couponInstanceId();
      if (realmGet$couponInstanceId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.couponInstanceIdColumn, rowIndex, realmGet$couponInstanceId);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.couponInstanceIdColumn, rowIndex);
      }
      String realmGet$title = ((CouponRedeemedRealmProxyInterface)object).realmGet$title();
      if (realmGet$title != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, rowIndex, realmGet$title);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.titleColumn, rowIndex);
      }
      String realmGet$description = ((CouponRedeemedRealmProxyInterface)object).realmGet$description();
      if (realmGet$description != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$description);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColumn, rowIndex);
      }
      java.util.Date realmGet$startDate = ((CouponRedeemedRealmProxyInterface)object).realmGet$startDate();
      if (realmGet$startDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateColumn, rowIndex, realmGet$startDate.getTime());
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.startDateColumn, rowIndex);
      }
      java.util.Date realmGet$endDate = ((CouponRedeemedRealmProxyInterface)object).realmGet$endDate();
      if (realmGet$endDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateColumn, rowIndex, realmGet$endDate.getTime());
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.endDateColumn, rowIndex);
      }
      java.util.Date realmGet$lastUpdateDate = ((CouponRedeemedRealmProxyInterface)object).realmGet$lastUpdateDate();
      if (realmGet$lastUpdateDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateDateColumn, rowIndex, realmGet$lastUpdateDate.getTime());
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateDateColumn, rowIndex);
      }
      String realmGet$termsAndConditions = ((CouponRedeemedRealmProxyInterface)object).realmGet$termsAndConditions();
      if (realmGet$termsAndConditions != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.termsAndConditionsColumn, rowIndex, realmGet$termsAndConditions);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.termsAndConditionsColumn, rowIndex);
      }
      Integer realmGet$redemptionType = ((CouponRedeemedRealmProxyInterface)object).realmGet$redemptionType();
      if (realmGet$redemptionType != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.redemptionTypeColumn, rowIndex, realmGet$redemptionType.longValue());
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.redemptionTypeColumn, rowIndex);
      }
      String realmGet$redemptionText = ((CouponRedeemedRealmProxyInterface)object).realmGet$redemptionText();
      if (realmGet$redemptionText != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.redemptionTextColumn, rowIndex, realmGet$redemptionText);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.redemptionTextColumn, rowIndex);
      }
      String realmGet$redemptionImage = ((CouponRedeemedRealmProxyInterface)object).realmGet$redemptionImage();
      if (realmGet$redemptionImage != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.redemptionImageColumn, rowIndex, realmGet$redemptionImage);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.redemptionImageColumn, rowIndex);
      }
      java.util.Date realmGet$mRedemptionDate = ((CouponRedeemedRealmProxyInterface)object).realmGet$mRedemptionDate();
      if (realmGet$mRedemptionDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.mRedemptionDateColumn, rowIndex, realmGet$mRedemptionDate.getTime());
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mRedemptionDateColumn, rowIndex);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.merchantIdColumn, rowIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$merchantId());
      // The list is cleared for every object, so each row's links end up matching exactly its
      // source list.
      long storeIdsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.storeIdsColumn, rowIndex);
      LinkView.nativeClear(storeIdsNativeLinkViewPtr);
      RealmList<RealmInteger> storeIdsList = ((CouponRedeemedRealmProxyInterface) object).realmGet$storeIds();
      if (storeIdsList != null) {
        for (RealmInteger storeIdsItem : storeIdsList) {
          Long cacheItemIndexstoreIds = cache.get(storeIdsItem);
          if (cacheItemIndexstoreIds == null) {
            cacheItemIndexstoreIds = RealmIntegerRealmProxy.insertOrUpdate(realm, storeIdsItem, cache);
          }
          LinkView.nativeAdd(storeIdsNativeLinkViewPtr, cacheItemIndexstoreIds);
        }
      }
      // Released per object, since a new link view is opened on each pass.
      LinkView.nativeClose(storeIdsNativeLinkViewPtr);
      String realmGet$paymentProviderSuccessUrl = ((CouponRedeemedRealmProxyInterface)object).realmGet$paymentProviderSuccessUrl();
      if (realmGet$paymentProviderSuccessUrl != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.paymentProviderSuccessUrlColumn, rowIndex, realmGet$paymentProviderSuccessUrl);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.paymentProviderSuccessUrlColumn, rowIndex);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.giftColumn, rowIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$gift());
      String realmGet$giftId = ((CouponRedeemedRealmProxyInterface)object).realmGet$giftId();
      if (realmGet$giftId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.giftIdColumn, rowIndex, realmGet$giftId);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.giftIdColumn, rowIndex);
      }
      String realmGet$giftBatchId = ((CouponRedeemedRealmProxyInterface)object).realmGet$giftBatchId();
      if (realmGet$giftBatchId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.giftBatchIdColumn, rowIndex, realmGet$giftBatchId);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.giftBatchIdColumn, rowIndex);
      }
      java.util.Date realmGet$giftedDate = ((CouponRedeemedRealmProxyInterface)object).realmGet$giftedDate();
      if (realmGet$giftedDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.giftedDateColumn, rowIndex, realmGet$giftedDate.getTime());
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.giftedDateColumn, rowIndex);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.burntColumn, rowIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$burnt());
      java.util.Date realmGet$mBurnDate = ((CouponRedeemedRealmProxyInterface)object).realmGet$mBurnDate();
      if (realmGet$mBurnDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.mBurnDateColumn, rowIndex, realmGet$mBurnDate.getTime());
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mBurnDateColumn, rowIndex);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.rewardColumn, rowIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$reward());
      String realmGet$typeText = ((CouponRedeemedRealmProxyInterface)object).realmGet$typeText();
      if (realmGet$typeText != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.typeTextColumn, rowIndex, realmGet$typeText);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.typeTextColumn, rowIndex);
      }
      String realmGet$kazasuCode = ((CouponRedeemedRealmProxyInterface)object).realmGet$kazasuCode();
      if (realmGet$kazasuCode != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.kazasuCodeColumn, rowIndex, realmGet$kazasuCode);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.kazasuCodeColumn, rowIndex);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.orderNumberColumn, rowIndex, ((CouponRedeemedRealmProxyInterface)object).realmGet$orderNumber());
      java.util.Date realmGet$redemptionExpiryDate = ((CouponRedeemedRealmProxyInterface)object).realmGet$redemptionExpiryDate();
      if (realmGet$redemptionExpiryDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.redemptionExpiryDateColumn, rowIndex, realmGet$redemptionExpiryDate.getTime());
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.redemptionExpiryDateColumn, rowIndex);
      }
      String realmGet$subTitle = ((CouponRedeemedRealmProxyInterface)object).realmGet$subTitle();
      if (realmGet$subTitle != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.subTitleColumn, rowIndex, realmGet$subTitle);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.subTitleColumn, rowIndex);
      }
      String realmGet$offerType = ((CouponRedeemedRealmProxyInterface)object).realmGet$offerType();
      if (realmGet$offerType != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.offerTypeColumn, rowIndex, realmGet$offerType);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.offerTypeColumn, rowIndex);
      }
      String realmGet$offerTypeColor = ((CouponRedeemedRealmProxyInterface)object).realmGet$offerTypeColor();
      if (realmGet$offerTypeColor != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.offerTypeColorColumn, rowIndex, realmGet$offerTypeColor);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.offerTypeColorColumn, rowIndex);
      }
    }
  }

  /**
   * Makes an unmanaged copy of a managed object down to maxDepth levels of links. The cache lets
   * objects met more than once share one copy, and lets a copy first made at a greater depth be
   * filled in further.
   */
  public static CouponRedeemed createDetachedCopy(CouponRedeemed realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Depth counts from the caller's start. For example, with maxDepth 1, this object copied at
    // depth 0 gets its storeIds elements copied at depth 1, whose own links are cut. A null
    // realmObject also yields null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    CouponRedeemed unmanagedObject;
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (CouponRedeemed)cachedObject.object;
      } else {
        unmanagedObject = (CouponRedeemed)cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
    } else {
      // Cached before its fields are filled, so a link that leads back here reuses this instance
      // instead of recursing.
      unmanagedObject = new CouponRedeemed();
      cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$id(((CouponRedeemedRealmProxyInterface) realmObject).realmGet$id());
    ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$couponId(((CouponRedeemedRealmProxyInterface) realmObject).realmGet$couponId());
    ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$couponInstanceId(((CouponRedeemedRealmProxyInterface) realmObject).realmGet$couponInstanceId());
    ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$title(((CouponRedeemedRealmProxyInterface) realmObject).realmGet$title());
    ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$description(((CouponRedeemedRealmProxyInterface) realmObject).realmGet$description());
    ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$startDate(((CouponRedeemedRealmProxyInterface) realmObject).realmGet$startDate());
    ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$endDate(((CouponRedeemedRealmProxyInterface) realmObject).realmGet$endDate());
    ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$lastUpdateDate(((CouponRedeemedRealmProxyInterface) realmObject).realmGet$lastUpdateDate());
    ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$termsAndConditions(((CouponRedeemedRealmProxyInterface) realmObject).realmGet$termsAndConditions());
    ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$redemptionType(((CouponRedeemedRealmProxyInterface) realmObject).realmGet$redemptionType());
    ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$redemptionText(((CouponRedeemedRealmProxyInterface) realmObject).realmGet$redemptionText());
    ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$redemptionImage(((CouponRedeemedRealmProxyInterface) realmObject).realmGet$redemptionImage());
    ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$mRedemptionDate(((CouponRedeemedRealmProxyInterface) realmObject).realmGet$mRedemptionDate());
    ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$merchantId(((CouponRedeemedRealmProxyInterface) realmObject).realmGet$merchantId());

    // Deep copy of storeIds
    if (currentDepth == maxDepth) {
      ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$storeIds(null);
    } else {
      // Reached only when currentDepth < maxDepth, so nextDepth is at most maxDepth. The new list
      // is attached before it is filled, and elements keep their managed order.
      RealmList<RealmInteger> managedstoreIdsList = ((CouponRedeemedRealmProxyInterface) realmObject).realmGet$storeIds();
      RealmList<RealmInteger> unmanagedstoreIdsList = new RealmList<RealmInteger>();
      ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$storeIds(unmanagedstoreIdsList);
      int nextDepth = currentDepth + 1;
      int size = managedstoreIdsList.size();
      for (int i = 0; i < size; i++) {
        // Each element is detached through RealmIntegerRealmProxy with the same cache, so a
        // RealmInteger listed twice maps to one unmanaged instance.
        RealmInteger item = RealmIntegerRealmProxy.createDetachedCopy(managedstoreIdsList.get(i), nextDepth, maxDepth, cache);
        unmanagedstoreIdsList.add(item);
      }
    }
    ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$paymentProviderSuccessUrl(((CouponRedeemedRealmProxyInterface) realmObject).realmGet$paymentProviderSuccessUrl());
    ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$gift(((CouponRedeemedRealmProxyInterface) realmObject).realmGet$gift());
    ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$giftId(((CouponRedeemedRealmProxyInterface) realmObject).realmGet$giftId());
    ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$giftBatchId(((CouponRedeemedRealmProxyInterface) realmObject).realmGet$giftBatchId());
    ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$giftedDate(((CouponRedeemedRealmProxyInterface) realmObject).realmGet$giftedDate());
    ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$burnt(((CouponRedeemedRealmProxyInterface) realmObject).realmGet$burnt());
    ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$mBurnDate(((CouponRedeemedRealmProxyInterface) realmObject).realmGet$mBurnDate());
    ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$reward(((CouponRedeemedRealmProxyInterface) realmObject).realmGet$reward());
    ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$typeText(((CouponRedeemedRealmProxyInterface) realmObject).realmGet$typeText());
    ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$kazasuCode(((CouponRedeemedRealmProxyInterface) realmObject).realmGet$kazasuCode());
    ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$orderNumber(((CouponRedeemedRealmProxyInterface) realmObject).realmGet$orderNumber());
    ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$redemptionExpiryDate(((CouponRedeemedRealmProxyInterface) realmObject).realmGet$redemptionExpiryDate());
    ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$subTitle(((CouponRedeemedRealmProxyInterface) realmObject).realmGet$subTitle());
    ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$offerType(((CouponRedeemedRealmProxyInterface) realmObject).realmGet$offerType());
    ((CouponRedeemedRealmProxyInterface) unmanagedObject).realmSet$offerTypeColor(((CouponRedeemedRealmProxyInterface) realmObject).realmGet$offerTypeColor());

    // Unmanaged, and also held in the cache under realmObject.
    return unmanagedObject;
  }

  /**
   * Copies every field but id from newObject onto the managed realmObject. id is skipped because
   * the row was found by that id, so it already matches.
   */
  static CouponRedeemed update(Realm realm, CouponRedeemed realmObject, CouponRedeemed newObject, Map<RealmModel, RealmObjectProxy> cache) {
    ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$couponId(((CouponRedeemedRealmProxyInterface) newObject).realmGet$couponId());
    ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$couponInstanceId(((CouponRedeemedRealmProxyInterface) newObject).realmGet$couponInstanceId());
    ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$title(((CouponRedeemedRealmProxyInterface) newObject).realmGet$title());
    ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$description(((CouponRedeemedRealmProxyInterface) newObject).realmGet$description());
    ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$startDate(((CouponRedeemedRealmProxyInterface) newObject).realmGet$startDate());
    ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$endDate(((CouponRedeemedRealmProxyInterface) newObject).realmGet$endDate());
    ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$lastUpdateDate(((CouponRedeemedRealmProxyInterface) newObject).realmGet$lastUpdateDate());
    ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$termsAndConditions(((CouponRedeemedRealmProxyInterface) newObject).realmGet$termsAndConditions());
    ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$redemptionType(((CouponRedeemedRealmProxyInterface) newObject).realmGet$redemptionType());
    ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$redemptionText(((CouponRedeemedRealmProxyInterface) newObject).realmGet$redemptionText());
    ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$redemptionImage(((CouponRedeemedRealmProxyInterface) newObject).realmGet$redemptionImage());
    ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$mRedemptionDate(((CouponRedeemedRealmProxyInterface) newObject).realmGet$mRedemptionDate());
    ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$merchantId(((CouponRedeemedRealmProxyInterface) newObject).realmGet$merchantId());
    RealmList<RealmInteger> storeIdsList = ((CouponRedeemedRealmProxyInterface) newObject).realmGet$storeIds();
    // The managed list is cleared before refilling, so the result matches the source list exactly.
    // A null source list leaves it empty.
    RealmList<RealmInteger> storeIdsRealmList = ((CouponRedeemedRealmProxyInterface) realmObject).realmGet$storeIds();
    storeIdsRealmList.clear();
    if (storeIdsList != null) {
      for (int i = 0; i < storeIdsList.size(); i++) {
        RealmInteger storeIdsItem = storeIdsList.get(i);
        RealmInteger cachestoreIds = (RealmInteger) cache.get(storeIdsItem);
        if (cachestoreIds != null) {
          storeIdsRealmList.add(cachestoreIds);
        } else {
          // Elements are copied with update passed as true whatever flag the caller used, so an
          // element with an existing key updates its row.
          storeIdsRealmList.add(RealmIntegerRealmProxy.copyOrUpdate(realm, storeIdsList.get(i), true, cache));
        }
      }
    }
    ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$paymentProviderSuccessUrl(((CouponRedeemedRealmProxyInterface) newObject).realmGet$paymentProviderSuccessUrl());
    ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$gift(((CouponRedeemedRealmProxyInterface) newObject).realmGet$gift());
    ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$giftId(((CouponRedeemedRealmProxyInterface) newObject).realmGet$giftId());
    ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$giftBatchId(((CouponRedeemedRealmProxyInterface) newObject).realmGet$giftBatchId());
    ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$giftedDate(((CouponRedeemedRealmProxyInterface) newObject).realmGet$giftedDate());
    ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$burnt(((CouponRedeemedRealmProxyInterface) newObject).realmGet$burnt());
    ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$mBurnDate(((CouponRedeemedRealmProxyInterface) newObject).realmGet$mBurnDate());
    ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$reward(((CouponRedeemedRealmProxyInterface) newObject).realmGet$reward());
    ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$typeText(((CouponRedeemedRealmProxyInterface) newObject).realmGet$typeText());
    ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$kazasuCode(((CouponRedeemedRealmProxyInterface) newObject).realmGet$kazasuCode());
    ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$orderNumber(((CouponRedeemedRealmProxyInterface) newObject).realmGet$orderNumber());
    ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$redemptionExpiryDate(((CouponRedeemedRealmProxyInterface) newObject).realmGet$redemptionExpiryDate());
    ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$subTitle(((CouponRedeemedRealmProxyInterface) newObject).realmGet$subTitle());
    ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$offerType(((CouponRedeemedRealmProxyInterface) newObject).realmGet$offerType());
    ((CouponRedeemedRealmProxyInterface) realmObject).realmSet$offerTypeColor(((CouponRedeemedRealmProxyInterface) newObject).realmGet$offerTypeColor());
    // Returns the managed object it was given, now holding newObject's values.
    return realmObject;
  }

  /**
   * Returns "Invalid object" for an invalid proxy without touching its row. Otherwise it lists
   * each field as {name:value}, with nulls as null. storeIds appears only by its size, for example
   * RealmList<RealmInteger>[3].
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("CouponRedeemed = [");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{couponId:");
    stringBuilder.append(realmGet$couponId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{couponInstanceId:");
    stringBuilder.append(realmGet$couponInstanceId() != null ? realmGet$couponInstanceId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{title:");
    stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{description:");
    stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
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
    stringBuilder.append("{lastUpdateDate:");
    stringBuilder.append(realmGet$lastUpdateDate() != null ? realmGet$lastUpdateDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{termsAndConditions:");
    stringBuilder.append(realmGet$termsAndConditions() != null ? realmGet$termsAndConditions() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{redemptionType:");
    stringBuilder.append(realmGet$redemptionType() != null ? realmGet$redemptionType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{redemptionText:");
    stringBuilder.append(realmGet$redemptionText() != null ? realmGet$redemptionText() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{redemptionImage:");
    stringBuilder.append(realmGet$redemptionImage() != null ? realmGet$redemptionImage() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mRedemptionDate:");
    stringBuilder.append(realmGet$mRedemptionDate() != null ? realmGet$mRedemptionDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{merchantId:");
    stringBuilder.append(realmGet$merchantId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{storeIds:");
    // Only the size is shown, so the string stays short whatever the list holds.
    stringBuilder.append("RealmList<RealmInteger>[").append(realmGet$storeIds().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{paymentProviderSuccessUrl:");
    stringBuilder.append(realmGet$paymentProviderSuccessUrl() != null ? realmGet$paymentProviderSuccessUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{gift:");
    stringBuilder.append(realmGet$gift());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{giftId:");
    stringBuilder.append(realmGet$giftId() != null ? realmGet$giftId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{giftBatchId:");
    stringBuilder.append(realmGet$giftBatchId() != null ? realmGet$giftBatchId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{giftedDate:");
    stringBuilder.append(realmGet$giftedDate() != null ? realmGet$giftedDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{burnt:");
    stringBuilder.append(realmGet$burnt());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mBurnDate:");
    stringBuilder.append(realmGet$mBurnDate() != null ? realmGet$mBurnDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{reward:");
    stringBuilder.append(realmGet$reward());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{typeText:");
    stringBuilder.append(realmGet$typeText() != null ? realmGet$typeText() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{kazasuCode:");
    stringBuilder.append(realmGet$kazasuCode() != null ? realmGet$kazasuCode() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{orderNumber:");
    stringBuilder.append(realmGet$orderNumber());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{redemptionExpiryDate:");
    stringBuilder.append(realmGet$redemptionExpiryDate() != null ? realmGet$redemptionExpiryDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{subTitle:");
    stringBuilder.append(realmGet$subTitle() != null ? realmGet$subTitle() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{offerType:");
    stringBuilder.append(realmGet$offerType() != null ? realmGet$offerType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{offerTypeColor:");
    stringBuilder.append(realmGet$offerTypeColor() != null ? realmGet$offerTypeColor() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes the Realm and row binding that the static helpers read to tell managed objects from
   * unmanaged ones.
   */
  @Override
  public ProxyState realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the same three things equals compares: Realm path, table name and row index, so equal
   * proxies hash alike. It needs a bound Realm and row, like the accessors.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index to 32 bits by XOR of its halves. For example, index 5 adds 5, and
    // index 4294967296 also adds 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Compares the location of the stored row, not field values. Two proxies for the same row in the
   * same file are equal even if obtained separately.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass() must match exactly, so an unmanaged CouponRedeemed is never equal to a proxy,
    // whatever its field values.
    if (o == null || getClass() != o.getClass()) return false;

    CouponRedeemedRealmProxy aCouponRedeemed = (CouponRedeemedRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aCouponRedeemed.proxyState.getRealm$realm().getPath();
    // Paths are compared null-safely: both null counts as a match.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aCouponRedeemed.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Same file and same table, so the row index alone decides the result.
    if (proxyState.getRow$realm().getIndex() != aCouponRedeemed.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

}
