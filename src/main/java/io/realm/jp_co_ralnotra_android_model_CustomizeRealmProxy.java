/*
 * Maps the Customize model onto a database table with four nullable string columns and a list of
 * links to RealmInteger rows, and supplies the managed proxy whose accessors read and write that
 * table's row. Objects enter the table along several paths: copy and copyOrUpdate build a managed
 * copy through OsObjectBuilder, insert and insertOrUpdate write rows directly through native table
 * calls, and the two JSON helpers parse values before storing them. Each path threads a
 * caller-owned identity cache, so an object reached twice in one call tree maps to one row, and
 * each hands list elements to the RealmInteger proxy. A proxy must be built through
 * newProxyInstance, which fills the thread-local object context that realm$injectObjectContext
 * copies into proxyState and clears it after construction.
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

import jp.co.ralnotra.android.model.Customize;
import jp.co.ralnotra.android.model.RealmInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class jp_co_ralnotra_android_model_CustomizeRealmProxy
  extends Customize
  implements RealmObjectProxy, jp_co_ralnotra_android_model_CustomizeRealmProxyInterface
{
  /**
   * Holds the native column keys for the five properties, resolved once by name against the live
   * schema; accessors and the insert paths index the row with these keys instead of looking names
   * up on every access.
   */
  static final class CustomizeColumnInfo
    extends ColumnInfo
  {
    long titleColumn;
    long english_titleColumn;
    long sub_titleColumn;
    long english_sub_titleColumn;
    long productsColumn;
    
    /**
     * super(5) reserves room for exactly the five columns registered below; a property added to
     * the schema needs both a field here and a matching addColumnDetails call, or its key stays
     * zero.
     */
    CustomizeColumnInfo(OsSchemaInfo schemaInfo)
    {
      super(5);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Customize");
      titleColumn = addColumnDetails("title", "title", objectSchemaInfo);
      english_titleColumn = addColumnDetails("english_title", "english_title", objectSchemaInfo);
      sub_titleColumn = addColumnDetails("sub_title", "sub_title", objectSchemaInfo);
      english_sub_titleColumn = addColumnDetails("english_sub_title", "english_sub_title", objectSchemaInfo);
      productsColumn = addColumnDetails("products", "products", objectSchemaInfo);
    }
    
    /**
     * Used by copy(boolean) to clone this info; the base constructor copies shared state, and
     * copy(src, this) then duplicates the five column keys.
     */
    CustomizeColumnInfo(ColumnInfo src, boolean mutable)
    {
      super(src, mutable);
      copy(src, this);
    }
    
    @Override
    protected final ColumnInfo copy(boolean mutable)
    {
      return new CustomizeColumnInfo(this, mutable);
    }
    
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst)
    {
      // Both casts assume the arguments are CustomizeColumnInfo instances; any other ColumnInfo
      // subtype throws ClassCastException here.
      CustomizeColumnInfo src = (CustomizeColumnInfo)rawSrc;
      CustomizeColumnInfo dst = (CustomizeColumnInfo)rawDst;
      dst.titleColumn = src.titleColumn;
      dst.english_titleColumn = src.english_titleColumn;
      dst.sub_titleColumn = src.sub_titleColumn;
      dst.english_sub_titleColumn = src.english_sub_titleColumn;
      dst.productsColumn = src.productsColumn;
    }
  }
  
  public static final class ClassNameHelper
  {
    /**
     * Table name used in the schema lookups; it must stay equal to the "Customize" literals in the
     * column-info constructor and in createExpectedObjectSchemaInfo.
     */
    public static final String INTERNAL_CLASS_NAME = "Customize";
  }
  
  /**
   * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Assigned only in realm$injectObjectContext; every getter and setter dereferences it, so it
   * must be set before any accessor runs.
   */
  private CustomizeColumnInfo columnInfo;
  /**
   * Lazily created on the first realmGet$products call and returned on every later call, so each
   * proxy wraps its native list only once.
   */
  private RealmList<RealmInteger> productsCache;
  /**
   * Stays null until realm$injectObjectContext runs; that method returns early once this is set,
   * so an instance takes its context only once.
   */
  private ProxyState<Customize> proxyState;
  
  jp_co_ralnotra_android_model_CustomizeRealmProxy()
  {
    // Ends the construction phase; after this the setters stop taking the default-value branch and
    // write through the row with a validity check.
    proxyState.setConstructionFinished();
  }
  
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
  {
    // Capacity is five persisted properties and no computed ones, matching the five add calls
    // below.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Customize", false, 5, 0);
    RealmFieldType type = RealmFieldType.STRING;
    // The three false flags leave each string column without primary key, index or required
    // constraint, so the column is nullable and every writer below may store null.
    builder.addPersistedProperty("", "title", type, false, false, false);
    builder.addPersistedProperty("", "english_title", type, false, false, false);
    builder.addPersistedProperty("", "sub_title", type, false, false, false);
    builder.addPersistedProperty("", "english_sub_title", type, false, false, false);
    // Declares products as a list of links into the RealmInteger table; there is no primary key in
    // this schema, so rows are never found again by key.
    builder.addPersistedLinkProperty("", "products", RealmFieldType.LIST, "RealmInteger");
    return builder.build();
  }
  
  /**
   * Creates a new managed row from an unmanaged object; the cache check first means an object
   * already copied earlier in the same call tree returns its existing managed copy.
   */
  public static Customize copy(Realm realm, CustomizeColumnInfo columnInfo, Customize newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags)
  {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Customize)cachedRealmObject;
    }
    Table table = realm.getTable(Customize.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // The four strings go into the builder before the row exists, while the list waits until after
    // createNewObject because links need a row to attach to.
    builder.addString(columnInfo.titleColumn, newObject.realmGet$title());
    builder.addString(columnInfo.english_titleColumn, newObject.realmGet$english_title());
    builder.addString(columnInfo.sub_titleColumn, newObject.realmGet$sub_title());
    builder.addString(columnInfo.english_sub_titleColumn, newObject.realmGet$english_sub_title());
    jp_co_ralnotra_android_model_CustomizeRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
    // The managed copy is cached before the list loop runs, so any path that leads back to
    // newObject while copying the list finds this copy instead of creating another row.
    cache.put(newObject, managedCopy);
    RealmList<RealmInteger> productsUnmanagedList = newObject.realmGet$products();
    // A null unmanaged list leaves the new row's list untouched; an empty list still clears it and
    // adds nothing.
    if (productsUnmanagedList != null)
    {
      RealmList<RealmInteger> productsManagedList = managedCopy.realmGet$products();
      productsManagedList.clear();
      int i = 0;
      while (i < productsUnmanagedList.size())
      {
        RealmInteger productsUnmanagedItem = productsUnmanagedList.get(i);
        // An item already in the cache is linked as-is; otherwise the RealmInteger proxy copies
        // it. If the unmanaged list holds the same item twice and the first copy was cached, both
        // slots link the same managed row.
        RealmInteger cachedProducts = (RealmInteger)cache.get(productsUnmanagedItem);
        if (cachedProducts != null) {
          productsManagedList.add(cachedProducts);
        } else {
          productsManagedList.add(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_RealmIntegerRealmProxy.RealmIntegerColumnInfo)realm.getSchema().getColumnInfo(RealmInteger.class), productsUnmanagedItem, update, cache, flags));
        }
        i += 1;
      }
    }
    return managedCopy;
  }
  
  /**
   * Returns object unchanged when it is a live proxy whose Realm has the same path as realm; a
   * proxy from another thread is rejected, while frozen objects, unmanaged objects and proxies
   * from a Realm at another path are copied. With no primary key, update never selects an existing
   * Customize row; it only reaches the RealmInteger copies.
   */
  public static Customize copyOrUpdate(Realm realm, CustomizeColumnInfo columnInfo, Customize object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags)
  {
    if ((object instanceof RealmObjectProxy) && (!RealmObject.isFrozen(object)))
    {
      RealmObjectProxy proxy = (RealmObjectProxy)object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null)
      {
        BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.objectContext.get();
    // Same cache check as in copy, so repeated references inside one import return one managed
    // object.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Customize)cachedRealmObject;
    }
    return copy(realm, columnInfo, object, update, cache, flags);
  }
  
  public static CustomizeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo)
  {
    return new CustomizeColumnInfo(schemaInfo);
  }
  
  /**
   * Reads one JSON object into an unmanaged Customize, then persists it. Keys other than the five
   * property names are skipped, and a JSON null sets the matching field to null. Example:
   * {"title":"A","extra":1,"products":null} gives title "A", skips extra, and sets products to
   * null.
   */
  @TargetApi(11)
  public static Customize createUsingJsonStream(Realm realm, JsonReader reader)
    throws IOException
  {
    Customize obj = new Customize();
    reader.beginObject();
    while (reader.hasNext())
    {
      String name = reader.nextName();
      if (name.equals("title"))
      {
        if (reader.peek() == JsonToken.NULL)
        {
          reader.skipValue();
          obj.realmSet$title(null);
        }
        else
        {
          obj.realmSet$title(reader.nextString());
        }
      }
      else if (name.equals("english_title"))
      {
        if (reader.peek() == JsonToken.NULL)
        {
          reader.skipValue();
          obj.realmSet$english_title(null);
        }
        else
        {
          obj.realmSet$english_title(reader.nextString());
        }
      }
      else if (name.equals("sub_title"))
      {
        if (reader.peek() == JsonToken.NULL)
        {
          reader.skipValue();
          obj.realmSet$sub_title(null);
        }
        else
        {
          obj.realmSet$sub_title(reader.nextString());
        }
      }
      else if (name.equals("english_sub_title"))
      {
        if (reader.peek() == JsonToken.NULL)
        {
          reader.skipValue();
          obj.realmSet$english_sub_title(null);
        }
        else
        {
          obj.realmSet$english_sub_title(reader.nextString());
        }
      }
      else if (name.equals("products"))
      {
        if (reader.peek() == JsonToken.NULL)
        {
          reader.skipValue();
          obj.realmSet$products(null);
        }
        else
        {
          // Each array element is handed to the RealmInteger stream parser, which must consume
          // exactly one value so that hasNext can be checked again for the next element.
          obj.realmSet$products(new RealmList<RealmInteger>());
          reader.beginArray();
          while (reader.hasNext()) {
            obj.realmGet$products().add(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createUsingJsonStream(realm, reader));
          }
          reader.endArray();
        }
      }
      else {
        reader.skipValue();
      }
    }
    reader.endObject();
    // The returned object is the managed copy produced by copyToRealm, not obj, which stays
    // unmanaged.
    return realm.copyToRealm(obj);
  }
  
  /**
   * Builds an unmanaged copy down to maxDepth. It returns null when realmObject is null or
   * currentDepth exceeds maxDepth. The cache maps each managed object to its copy and the
   * shallowest depth at which it was copied, so shared objects are copied once. Example with
   * maxDepth 1: this object at depth 0 gets its strings and its list, and each RealmInteger is
   * copied at depth 1.
   */
  public static Customize createDetachedCopy(Customize realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache)
  {
    if ((currentDepth <= maxDepth) && (realmObject != null))
    {
      RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
      Customize unmanagedObject;
      if (cachedObject == null)
      {
        unmanagedObject = new Customize();
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
      }
      else
      {
        // An earlier copy made at the same or a shallower depth already went at least as deep, so
        // it is reused as-is.
        if (currentDepth >= cachedObject.minDepth) {
          return (Customize)cachedObject.object;
        }
        // The object was copied before from a deeper level, so its children were cut off earlier;
        // the same instance is refilled from this shallower depth and its recorded depth lowered.
        unmanagedObject = (Customize)cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
      Realm objectRealm = (Realm)((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
      unmanagedObject.realmSet$title(realmObject.realmGet$title());
      unmanagedObject.realmSet$english_title(realmObject.realmGet$english_title());
      unmanagedObject.realmSet$sub_title(realmObject.realmGet$sub_title());
      unmanagedObject.realmSet$english_sub_title(realmObject.realmGet$english_sub_title());
      // At the depth limit the list is set to null rather than to an empty list, so a list cut off
      // by depth reads as null.
      if (currentDepth == maxDepth)
      {
        unmanagedObject.realmSet$products(null);
      }
      else
      {
        RealmList<RealmInteger> managedProductsList = realmObject.realmGet$products();
        RealmList<RealmInteger> unmanagedProductsList = new RealmList<RealmInteger>();
        unmanagedObject.realmSet$products(unmanagedProductsList);
        int nextDepth = currentDepth + 1;
        int size = managedProductsList.size();
        int i = 0;
        while (i < size)
        {
          // Each element is copied one level deeper and shares the same cache, so an element
          // already copied deeply enough is reused.
          unmanagedProductsList.add(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createDetachedCopy(managedProductsList.get(i), nextDepth, maxDepth, cache));
          i += 1;
        }
      }
      return unmanagedObject;
    }
    return null;
  }
  
  /**
   * Writes a new row straight through native calls, without creating a proxy, and returns its
   * object key. A live proxy already in a Realm at this path is not written again; its existing
   * key is returned. The new key is cached before the list is written, so later references to this
   * object link this row.
   */
  public static long insert(Realm realm, Customize object, Map<RealmModel, Long> cache)
  {
    if ((object instanceof RealmObjectProxy) && (!RealmObject.isFrozen(object)))
    {
      RealmObjectProxy proxy = (RealmObjectProxy)object;
      if ((proxy.realmGet$proxyState().getRealm$realm() != null) && (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(Customize.class);
    long tableNativePtr = table.getNativePtr();
    CustomizeColumnInfo columnInfo = (CustomizeColumnInfo)realm.getSchema().getColumnInfo(Customize.class);
    long objKey = OsObject.createRow(table);
    cache.put(object, Long.valueOf(objKey));
    String title = object.realmGet$title();
    // A null string is skipped rather than written, so the column keeps whatever value the new row
    // was created with.
    if (title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, objKey, title, false);
    }
    String englishTitle = object.realmGet$english_title();
    if (englishTitle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.english_titleColumn, objKey, englishTitle, false);
    }
    String subTitle = object.realmGet$sub_title();
    if (subTitle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.sub_titleColumn, objKey, subTitle, false);
    }
    String englishSubTitle = object.realmGet$english_sub_title();
    if (englishSubTitle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.english_sub_titleColumn, objKey, englishSubTitle, false);
    }
    RealmList<RealmInteger> productsList = object.realmGet$products();
    if (productsList != null)
    {
      OsList productsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.productsColumn);
      // Each list item is linked by object key: a cached item reuses its key, and any other item
      // is first inserted through the RealmInteger proxy.
      for (RealmInteger productsItem : productsList)
      {
        Long cacheItemIndex = cache.get(productsItem);
        if (cacheItemIndex == null) {
          cacheItemIndex = Long.valueOf(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insert(realm, productsItem, cache));
        }
        productsOsList.addRow(cacheItemIndex.longValue());
      }
    }
    return objKey;
  }
  
  /**
   * Like insert, but null strings are written explicitly with nativeSetNull and the list is
   * reconciled rather than only appended. Because the table has no primary key, there is no
   * existing row to find, and a fresh row is created here as well.
   */
  public static long insertOrUpdate(Realm realm, Customize object, Map<RealmModel, Long> cache)
  {
    if ((object instanceof RealmObjectProxy) && (!RealmObject.isFrozen(object)))
    {
      RealmObjectProxy proxy = (RealmObjectProxy)object;
      if ((proxy.realmGet$proxyState().getRealm$realm() != null) && (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(Customize.class);
    long tableNativePtr = table.getNativePtr();
    CustomizeColumnInfo columnInfo = (CustomizeColumnInfo)realm.getSchema().getColumnInfo(Customize.class);
    long objKey = OsObject.createRow(table);
    cache.put(object, Long.valueOf(objKey));
    String title = object.realmGet$title();
    if (title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, objKey, title, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.titleColumn, objKey, false);
    }
    String englishTitle = object.realmGet$english_title();
    if (englishTitle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.english_titleColumn, objKey, englishTitle, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.english_titleColumn, objKey, false);
    }
    String subTitle = object.realmGet$sub_title();
    if (subTitle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.sub_titleColumn, objKey, subTitle, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.sub_titleColumn, objKey, false);
    }
    String englishSubTitle = object.realmGet$english_sub_title();
    if (englishSubTitle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.english_sub_titleColumn, objKey, englishSubTitle, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.english_sub_titleColumn, objKey, false);
    }
    OsList productsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.productsColumn);
    RealmList<RealmInteger> productsList = object.realmGet$products();
    // When the sizes match, each slot is overwritten in place with setRow; otherwise the list is
    // emptied and rebuilt. Example: a new row has 0 entries, so a two-item list differs in size
    // and is added with two addRow calls, while a null list only runs removeAll.
    if ((productsList != null) && (productsList.size() == productsOsList.size()))
    {
      int i = 0;
      int size = productsList.size();
      while (i < size)
      {
        RealmInteger productsItem = productsList.get(i);
        Long cacheItemIndex = cache.get(productsItem);
        if (cacheItemIndex == null) {
          cacheItemIndex = Long.valueOf(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insertOrUpdate(realm, productsItem, cache));
        }
        productsOsList.setRow(i, cacheItemIndex.longValue());
        i += 1;
      }
    }
    else
    {
      productsOsList.removeAll();
      if (productsList != null)
      {
        for (RealmInteger productsItem : productsList)
        {
          Long cacheItemIndex = cache.get(productsItem);
          if (cacheItemIndex == null) {
            cacheItemIndex = Long.valueOf(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insertOrUpdate(realm, productsItem, cache));
          }
          productsOsList.addRow(cacheItemIndex.longValue());
        }
      }
    }
    return objKey;
  }
  
  /**
   * Creates the managed object first, then copies each JSON key that is present; absent keys keep
   * the values set during creation. When products is in the JSON it is put in excludeFields, so
   * realmSet$products ignores any value assigned during creation and the list is filled only from
   * the array below.
   */
  public static Customize createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
    throws JSONException
  {
    List<String> excludeFields = new ArrayList<String>(1);
    if (json.has("products")) {
      excludeFields.add("products");
    }
    Customize obj = (Customize)realm.createObjectInternal(Customize.class, true, excludeFields);
    if (json.has("title")) {
      if (json.isNull("title")) {
        obj.realmSet$title(null);
      } else {
        obj.realmSet$title(json.getString("title"));
      }
    }
    if (json.has("english_title")) {
      if (json.isNull("english_title")) {
        obj.realmSet$english_title(null);
      } else {
        obj.realmSet$english_title(json.getString("english_title"));
      }
    }
    if (json.has("sub_title")) {
      if (json.isNull("sub_title")) {
        obj.realmSet$sub_title(null);
      } else {
        obj.realmSet$sub_title(json.getString("sub_title"));
      }
    }
    if (json.has("english_sub_title")) {
      if (json.isNull("english_sub_title")) {
        obj.realmSet$english_sub_title(null);
      } else {
        obj.realmSet$english_sub_title(json.getString("english_sub_title"));
      }
    }
    if (json.has("products"))
    {
      if (json.isNull("products"))
      {
        obj.realmSet$products(null);
      }
      else
      {
        // Clearing first makes the stored list exactly the JSON array. Each element must be a JSON
        // object, or getJSONObject throws JSONException.
        obj.realmGet$products().clear();
        JSONArray array = json.getJSONArray("products");
        int i = 0;
        while (i < array.length())
        {
          RealmInteger item = jp_co_ralnotra_android_model_RealmIntegerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          obj.realmGet$products().add(item);
          i += 1;
        }
      }
    }
    return obj;
  }
  
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo()
  {
    return expectedSchemaInfo;
  }
  
  public static String getSimpleClassName()
  {
    return "Customize";
  }
  
  /**
   * Batch version of insert that looks up the table and column info once for all objects. Each
   * element must be a Customize, or the cast throws. An object already in the cache was written
   * earlier in this batch or reached through a list, so it is skipped.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache)
  {
    Table table = realm.getTable(Customize.class);
    long tableNativePtr = table.getNativePtr();
    CustomizeColumnInfo columnInfo = (CustomizeColumnInfo)realm.getSchema().getColumnInfo(Customize.class);
    while (objects.hasNext())
    {
      Customize object = (Customize)objects.next();
      if (!cache.containsKey(object))
      {
        if ((object instanceof RealmObjectProxy) && (!RealmObject.isFrozen(object)))
        {
          RealmObjectProxy proxy = (RealmObjectProxy)object;
          // A live proxy already in this Realm is not rewritten; its key is recorded so list items
          // that refer to it can link it.
          if ((proxy.realmGet$proxyState().getRealm$realm() != null) && (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())))
          {
            cache.put(object, Long.valueOf(proxy.realmGet$proxyState().getRow$realm().getObjectKey()));
            continue;
          }
        }
        long objKey = OsObject.createRow(table);
        cache.put(object, Long.valueOf(objKey));
        String title = object.realmGet$title();
        if (title != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, objKey, title, false);
        }
        String englishTitle = object.realmGet$english_title();
        if (englishTitle != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.english_titleColumn, objKey, englishTitle, false);
        }
        String subTitle = object.realmGet$sub_title();
        if (subTitle != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.sub_titleColumn, objKey, subTitle, false);
        }
        String englishSubTitle = object.realmGet$english_sub_title();
        if (englishSubTitle != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.english_sub_titleColumn, objKey, englishSubTitle, false);
        }
        RealmList<RealmInteger> productsList = object.realmGet$products();
        if (productsList != null)
        {
          OsList productsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.productsColumn);
          for (RealmInteger productsItem : productsList)
          {
            Long cacheItemIndex = cache.get(productsItem);
            if (cacheItemIndex == null) {
              cacheItemIndex = Long.valueOf(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insert(realm, productsItem, cache));
            }
            productsOsList.addRow(cacheItemIndex.longValue());
          }
        }
      }
    }
  }
  
  /**
   * Batch version of insertOrUpdate with the same cache, skip rules and null handling as the
   * single-object form.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache)
  {
    Table table = realm.getTable(Customize.class);
    long tableNativePtr = table.getNativePtr();
    CustomizeColumnInfo columnInfo = (CustomizeColumnInfo)realm.getSchema().getColumnInfo(Customize.class);
    while (objects.hasNext())
    {
      Customize object = (Customize)objects.next();
      if (!cache.containsKey(object))
      {
        if ((object instanceof RealmObjectProxy) && (!RealmObject.isFrozen(object)))
        {
          RealmObjectProxy proxy = (RealmObjectProxy)object;
          if ((proxy.realmGet$proxyState().getRealm$realm() != null) && (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())))
          {
            cache.put(object, Long.valueOf(proxy.realmGet$proxyState().getRow$realm().getObjectKey()));
            continue;
          }
        }
        long objKey = OsObject.createRow(table);
        cache.put(object, Long.valueOf(objKey));
        String title = object.realmGet$title();
        if (title != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, objKey, title, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.titleColumn, objKey, false);
        }
        String englishTitle = object.realmGet$english_title();
        if (englishTitle != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.english_titleColumn, objKey, englishTitle, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.english_titleColumn, objKey, false);
        }
        String subTitle = object.realmGet$sub_title();
        if (subTitle != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.sub_titleColumn, objKey, subTitle, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.sub_titleColumn, objKey, false);
        }
        String englishSubTitle = object.realmGet$english_sub_title();
        if (englishSubTitle != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.english_sub_titleColumn, objKey, englishSubTitle, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.english_sub_titleColumn, objKey, false);
        }
        OsList productsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.productsColumn);
        RealmList<RealmInteger> productsList = object.realmGet$products();
        // In-place update when the list sizes match; the continue at the end of this branch skips
        // the rebuild below, acting as its else branch.
        if ((productsList != null) && (productsList.size() == productsOsList.size()))
        {
          int i = 0;
          int size = productsList.size();
          while (i < size)
          {
            RealmInteger productsItem = productsList.get(i);
            Long cacheItemIndex = cache.get(productsItem);
            if (cacheItemIndex == null) {
              cacheItemIndex = Long.valueOf(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insertOrUpdate(realm, productsItem, cache));
            }
            productsOsList.setRow(i, cacheItemIndex.longValue());
            i += 1;
          }
          continue;
        }
        productsOsList.removeAll();
        if (productsList != null)
        {
          for (RealmInteger productsItem : productsList)
          {
            Long cacheItemIndex = cache.get(productsItem);
            if (cacheItemIndex == null) {
              cacheItemIndex = Long.valueOf(jp_co_ralnotra_android_model_RealmIntegerRealmProxy.insertOrUpdate(realm, productsItem, cache));
            }
            productsOsList.addRow(cacheItemIndex.longValue());
          }
        }
      }
    }
  }
  
  /**
   * Puts realm, row and column info into the thread-local context, constructs the proxy, which
   * takes that context on injection, then clears the context so a later construction on this
   * thread cannot pick up this row. Passing false for acceptDefaultValue makes setters called
   * during construction return without writing, which leaves the existing row as it is.
   */
  static jp_co_ralnotra_android_model_CustomizeRealmProxy newProxyInstance(BaseRealm realm, Row row)
  {
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(Customize.class), false, Collections.EMPTY_LIST);
    jp_co_ralnotra_android_model_CustomizeRealmProxy obj = new jp_co_ralnotra_android_model_CustomizeRealmProxy();
    objectContext.clear();
    return obj;
  }
  
  /**
   * Two proxies are equal only if their Realms have the same path, the same frozen state and the
   * same version, and their rows are in the same table with the same object key. The getClass
   * check means an unmanaged Customize never equals a proxy, and the same row read at two versions
   * is unequal.
   */
  @Override
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o != null) && (getClass() == o.getClass()))
    {
      jp_co_ralnotra_android_model_CustomizeRealmProxy other = (jp_co_ralnotra_android_model_CustomizeRealmProxy)o;
      BaseRealm realm = proxyState.getRealm$realm();
      BaseRealm otherRealm = other.proxyState.getRealm$realm();
      String path = realm.getPath();
      String otherPath = otherRealm.getPath();
      if (path == null ? otherPath != null : !path.equals(otherPath)) {
        return false;
      }
      if (realm.isFrozen() != otherRealm.isFrozen()) {
        return false;
      }
      if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
        return false;
      }
      String tableName = proxyState.getRow$realm().getTable().getName();
      String otherTableName = other.proxyState.getRow$realm().getTable().getName();
      if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
        return false;
      }
      return proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
    }
    return false;
  }
  
  @Override
  public int hashCode()
  {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long objKey = proxyState.getRow$realm().getObjectKey();
    // Starts from 527 (17 times 31) and mixes in path, table name and the key folded to 32 bits by
    // XORing its high and low halves; for objKey 5 the fold is 0 ^ 5 = 5. Version and frozen state
    // are left out, so equal proxies still hash alike.
    return ((527 + (realmName != null ? realmName.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31 + (int)(objKey >>> 32 ^ objKey);
  }
  
  @Override
  public void realm$injectObjectContext()
  {
    if (proxyState != null) {
      return;
    }
    BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    columnInfo = ((CustomizeColumnInfo)context.getColumnInfo());
    proxyState = new ProxyState<Customize>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }
  
  @Override
  public String realmGet$english_sub_title()
  {
    // Each getter validates the owning Realm before reading the column from the row.
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.english_sub_titleColumn);
  }
  
  @Override
  public String realmGet$english_title()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.english_titleColumn);
  }
  
  @Override
  public RealmList<RealmInteger> realmGet$products()
  {
    proxyState.getRealm$realm().checkIfValid();
    // Returns the wrapper made on an earlier call; the wrapper is a view of the row's native list,
    // so later changes to the list show through it.
    if (productsCache != null) {
      return productsCache;
    }
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.productsColumn);
    productsCache = new RealmList<RealmInteger>(RealmInteger.class, osList, proxyState.getRealm$realm());
    return productsCache;
  }
  
  @Override
  public ProxyState<?> realmGet$proxyState()
  {
    return proxyState;
  }
  
  @Override
  public String realmGet$sub_title()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.sub_titleColumn);
  }
  
  @Override
  public String realmGet$title()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.titleColumn);
  }
  
  /**
   * During construction the value is written only when acceptDefaultValue is set, through the
   * table with its default flag set to true; after construction it is written through the row once
   * the Realm has been validated. A null value stores null, which the nullable column allows.
   */
  @Override
  public void realmSet$english_sub_title(String value)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.english_sub_titleColumn, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.english_sub_titleColumn, row.getObjectKey(), value, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.english_sub_titleColumn);
      } else {
        proxyState.getRow$realm().setString(columnInfo.english_sub_titleColumn, value);
      }
    }
  }
  
  @Override
  public void realmSet$english_title(String value)
  {
    // Same two-phase write as realmSet$english_sub_title, applied to the english_title column.
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.english_titleColumn, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.english_titleColumn, row.getObjectKey(), value, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.english_titleColumn);
      } else {
        proxyState.getRow$realm().setString(columnInfo.english_titleColumn, value);
      }
    }
  }
  
  /**
   * During construction the call is ignored when defaults are not accepted or products is
   * excluded. Otherwise an unmanaged list is swapped for a new one in which each unmanaged item is
   * first copied into the Realm, while null and managed items are kept as they are. Once
   * construction has finished, no copying happens, and each element must already be a valid
   * managed object for checkValidObject.
   */
  @Override
  public void realmSet$products(RealmList<RealmInteger> value)
  {
    if (proxyState.isUnderConstruction())
    {
      if ((!proxyState.getAcceptDefaultValue$realm()) || (proxyState.getExcludeFields$realm().contains("products"))) {
        return;
      }
      // Copy unmanaged items into the realm before linking them
      if ((value != null) && (!value.isManaged()))
      {
        Realm realm = (Realm)proxyState.getRealm$realm();
        // The caller's list is left unchanged; only the local value points to the new list.
        RealmList<RealmInteger> original = value;
        value = new RealmList<RealmInteger>();
        for (RealmInteger item : original)
        {
          if ((item == null) || (RealmObject.isManaged(item))) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }
    // Both the construction path and the normal path reach this point, so the list is written the
    // same way in each.
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.productsColumn);
    // Same-size lists are overwritten slot by slot; otherwise the stored list is cleared and
    // refilled. Example: a stored list of 3 and a new value of 3 means setRow on slots 0 to 2, a
    // value of 2 means removeAll and then two addRow calls, and null leaves the list empty.
    if ((value != null) && (value.size() == osList.size()))
    {
      int size = value.size();
      int i = 0;
      while (i < size)
      {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        i += 1;
      }
    }
    else
    {
      osList.removeAll();
      if (value != null)
      {
        int size = value.size();
        int i = 0;
        while (i < size)
        {
          RealmModel linkedObject = value.get(i);
          proxyState.checkValidObject(linkedObject);
          osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
          i += 1;
        }
      }
    }
  }
  
  @Override
  public void realmSet$sub_title(String value)
  {
    // Same two-phase write as realmSet$english_sub_title, applied to the sub_title column.
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.sub_titleColumn, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.sub_titleColumn, row.getObjectKey(), value, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.sub_titleColumn);
      } else {
        proxyState.getRow$realm().setString(columnInfo.sub_titleColumn, value);
      }
    }
  }
  
  @Override
  public void realmSet$title(String value)
  {
    // Same two-phase write as realmSet$english_sub_title, applied to the title column.
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.titleColumn, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.titleColumn, row.getObjectKey(), value, true);
      }
    }
    else
    {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.titleColumn);
      } else {
        proxyState.getRow$realm().setString(columnInfo.titleColumn, value);
      }
    }
  }
}
