/*
 * Dispatches Realm's generic model operations to the proxy class of one of three models: ZipCode,
 * Prefecture and City. Most methods compare the model class against these three in turn and call
 * the matching proxy's static method, throwing the missing-proxy exception for any other class.
 * When an object is passed instead of a class, a RealmObjectProxy is a subclass of its model, so
 * its superclass gives the model class, while an unmanaged object's own class is used.
 * MODEL_CLASSES is the one shared state, built once and read-only. newInstance fills the shared
 * object context before constructing a proxy and clears it afterwards.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.ralnotra.android.model.City;
import jp.co.ralnotra.android.model.Prefecture;
import jp.co.ralnotra.android.model.ZipCode;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class NGLP1ModuleMediator extends RealmProxyMediator {

    /**
     * Built once in the static initializer and wrapped as unmodifiable, so callers cannot alter
     * the set that getModelClasses hands out.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(3);
        modelClasses.add(ZipCode.class);
        modelClasses.add(Prefecture.class);
        modelClasses.add(City.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is built on each call, with initial capacity 3 for the three models, mapping
        // each model class to the schema its proxy expects.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(3);
        map.put(ZipCode.class, jp_co_ralnotra_android_model_ZipCodeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Prefecture.class, jp_co_ralnotra_android_model_PrefectureRealmProxy.getExpectedObjectSchemaInfo());
        map.put(City.class, jp_co_ralnotra_android_model_CityRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any comparison; a class that passes it but is none of the three
        // still reaches the missing-proxy exception below.
        checkClass(clazz);

        if (clazz.equals(ZipCode.class)) {
            return jp_co_ralnotra_android_model_ZipCodeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Prefecture.class)) {
            return jp_co_ralnotra_android_model_PrefectureRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(City.class)) {
            return jp_co_ralnotra_android_model_CityRealmProxy.createColumnInfo(schemaInfo);
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Maps a model class to its short name, so City.class gives "City"; getClazzImpl does the
     * reverse lookup, and the two must stay in step when a model is added.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(ZipCode.class)) {
            return "ZipCode";
        }
        if (clazz.equals(Prefecture.class)) {
            return "Prefecture";
        }
        if (clazz.equals(City.class)) {
            return "City";
        }
        throw getMissingProxyClassException(clazz);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context obtained here is filled with the realm, row, column info, default-value flag
        // and excluded fields before any proxy is constructed.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The finally block clears the context on every path, including when checkClass or the
        // missing-proxy branch throws, so no values are left behind for the next call.
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(ZipCode.class)) {
                return clazz.cast(new jp_co_ralnotra_android_model_ZipCodeRealmProxy());
            }
            if (clazz.equals(Prefecture.class)) {
                return clazz.cast(new jp_co_ralnotra_android_model_PrefectureRealmProxy());
            }
            if (clazz.equals(City.class)) {
                return clazz.cast(new jp_co_ralnotra_android_model_CityRealmProxy());
            }
            throw getMissingProxyClassException(clazz);
        } finally {
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable set itself, not a copy.
        return MODEL_CLASSES;
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: a managed City whose runtime class is the City proxy resolves to City through
        // getSuperclass, and an unmanaged City resolves to City directly, so both reach this City
        // branch. The schema's column info is cast to the proxy's own column-info type, and
        // update, cache and flags are passed through as given.
        if (clazz.equals(ZipCode.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ZipCodeRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_ZipCodeRealmProxy.ZipCodeColumnInfo) realm.getSchema().d(ZipCode.class), (ZipCode) obj, update, cache, flags));
        }
        if (clazz.equals(Prefecture.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_PrefectureRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_PrefectureRealmProxy.PrefectureColumnInfo) realm.getSchema().d(Prefecture.class), (Prefecture) obj, update, cache, flags));
        }
        if (clazz.equals(City.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CityRealmProxy.copyOrUpdate(realm, (jp_co_ralnotra_android_model_CityRealmProxy.CityColumnInfo) realm.getSchema().d(City.class), (City) obj, update, cache, flags));
        }
        throw getMissingProxyClassException(clazz);
    }

    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Uses the same class resolution as copyOrUpdate; the matching proxy's insert result is
        // returned directly, and the caller's cache map is handed to it.
        Class<? extends RealmModel> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(ZipCode.class)) {
            return jp_co_ralnotra_android_model_ZipCodeRealmProxy.insert(realm, (ZipCode) object, cache);
        } else if (clazz.equals(Prefecture.class)) {
            return jp_co_ralnotra_android_model_PrefectureRealmProxy.insert(realm, (Prefecture) object, cache);
        } else if (clazz.equals(City.class)) {
            return jp_co_ralnotra_android_model_CityRealmProxy.insert(realm, (City) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // An empty collection does nothing: no cache is created and no proxy is called.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        if (iterator.hasNext()) {
            // The first object decides which proxy handles the remaining ones.
            object = iterator.next();
            Class<? extends RealmModel> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
            // One cache, sized to the collection, is passed to both the single insert and the bulk
            // insert below, so both calls work on the same map.
            Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
            if (clazz.equals(ZipCode.class)) {
                jp_co_ralnotra_android_model_ZipCodeRealmProxy.insert(realm, (ZipCode) object, cache);
            } else if (clazz.equals(Prefecture.class)) {
                jp_co_ralnotra_android_model_PrefectureRealmProxy.insert(realm, (Prefecture) object, cache);
            } else if (clazz.equals(City.class)) {
                jp_co_ralnotra_android_model_CityRealmProxy.insert(realm, (City) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The iterator is already past the first object, so for [c1, c2, c3] of City the proxy
            // gets c1 alone above and an iterator positioned at c2 here; a one-element collection
            // stops after the single insert.
            if (iterator.hasNext()) {
                if (clazz.equals(ZipCode.class)) {
                    jp_co_ralnotra_android_model_ZipCodeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Prefecture.class)) {
                    jp_co_ralnotra_android_model_PrefectureRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(City.class)) {
                    jp_co_ralnotra_android_model_CityRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Same class resolution and dispatch as the single-object insert, but calling each proxy's
        // insertOrUpdate.
        Class<? extends RealmModel> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();
        if (clazz.equals(ZipCode.class)) {
            return jp_co_ralnotra_android_model_ZipCodeRealmProxy.insertOrUpdate(realm, (ZipCode) obj, cache);
        } else if (clazz.equals(Prefecture.class)) {
            return jp_co_ralnotra_android_model_PrefectureRealmProxy.insertOrUpdate(realm, (Prefecture) obj, cache);
        } else if (clazz.equals(City.class)) {
            return jp_co_ralnotra_android_model_CityRealmProxy.insertOrUpdate(realm, (City) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // Follows the same flow as the collection insert: nothing happens on empty input, and one
        // cache sized to the collection is shared by the single call and the bulk call.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        if (iterator.hasNext()) {
            // The first object decides which proxy handles the remaining ones.
            object = iterator.next();
            Class<? extends RealmModel> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
            Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
            if (clazz.equals(ZipCode.class)) {
                jp_co_ralnotra_android_model_ZipCodeRealmProxy.insertOrUpdate(realm, (ZipCode) object, cache);
            } else if (clazz.equals(Prefecture.class)) {
                jp_co_ralnotra_android_model_PrefectureRealmProxy.insertOrUpdate(realm, (Prefecture) object, cache);
            } else if (clazz.equals(City.class)) {
                jp_co_ralnotra_android_model_CityRealmProxy.insertOrUpdate(realm, (City) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            if (iterator.hasNext()) {
                if (clazz.equals(ZipCode.class)) {
                    jp_co_ralnotra_android_model_ZipCodeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Prefecture.class)) {
                    jp_co_ralnotra_android_model_PrefectureRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(City.class)) {
                    jp_co_ralnotra_android_model_CityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        // The update flag and the JSONObject are handed to the proxy as given; a JSONException
        // from the proxy propagates to the caller.
        checkClass(clazz);

        if (clazz.equals(ZipCode.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ZipCodeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Prefecture.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_PrefectureRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(City.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        throw getMissingProxyClassException(clazz);
    }

    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        // The reader is handed to the matching proxy; an IOException from it propagates to the
        // caller.
        checkClass(clazz);

        if (clazz.equals(ZipCode.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ZipCodeRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Prefecture.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_PrefectureRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(City.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CityRealmProxy.createUsingJsonStream(realm, reader));
        }
        throw getMissingProxyClassException(clazz);
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The superclass is always taken, with no RealmObjectProxy check, so realmObject must be a
        // proxy: an unmanaged City would resolve to the class City extends, match none of the
        // three, and reach the missing-proxy exception. Each proxy call starts at depth 0 and gets
        // the caller's maxDepth and cache.
        if (clazz.equals(ZipCode.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_ZipCodeRealmProxy.createDetachedCopy((ZipCode) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Prefecture.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_PrefectureRealmProxy.createDetachedCopy((Prefecture) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(City.class)) {
            return clazz.cast(jp_co_ralnotra_android_model_CityRealmProxy.createDetachedCopy((City) realmObject, 0, maxDepth, cache));
        }
        throw getMissingProxyClassException(clazz);
    }

    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // checkClassName runs first; a name that passes it but is not one of the three short names
        // reaches the missing-proxy exception built from that name.
        checkClassName(className);

        if (className.equals("ZipCode")) {
            return ZipCode.class;
        }
        if (className.equals("Prefecture")) {
            return Prefecture.class;
        }
        if (className.equals("City")) {
            return City.class;
        }
        throw getMissingProxyClassException(className);
    }

    /**
     * Returns true on every call, whatever model classes are registered.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom makes this true for the three models and any subclass of them,
        // including their proxies, and false for anything else, instead of throwing as the
        // class-dispatching methods do.
        return ZipCode.class.isAssignableFrom(clazz)
                || Prefecture.class.isAssignableFrom(clazz)
                || City.class.isAssignableFrom(clazz);
    }

    @Override
    public void updateEmbeddedObject(Realm realm, RealmModel unmanagedSrcObject, RealmModel managedDstObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) managedDstObject.getClass().getSuperclass();

        // None of the three models is embedded, so every path throws: a known model gets the
        // not-embedded exception with its fully qualified name, and anything else gets the
        // missing-proxy exception.
        if (clazz.equals(ZipCode.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.ZipCode");
        }
        if (clazz.equals(Prefecture.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.Prefecture");
        }
        if (clazz.equals(City.class)) {
            throw getNotEmbeddedClassException("jp.co.ralnotra.android.model.City");
        }
        throw getMissingProxyClassException(clazz);
    }


    @Override
    public boolean isEmbedded(Class<? extends RealmModel> clazz) {
        // Compares the exact class, so only the model classes themselves answer false; a proxy
        // subclass or any other class reaches the missing-proxy exception.
        if (clazz.equals(ZipCode.class)) {
            return false;
        }
        if (clazz.equals(Prefecture.class)) {
            return false;
        }
        if (clazz.equals(City.class)) {
            return false;
        }
        throw getMissingProxyClassException(clazz);
    }
}
