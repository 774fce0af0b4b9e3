// Stand-in engine behind the io.realm classes in stubs/. Realm Java's own AAR needs Android native
// libraries that these machines lack (Realm.init fails with MissingLibraryException), so this keeps
// each Realm (one per configuration name) in memory, for the life of the process: a table of plain
// model objects per class, reached by reflection on the models' fields. Storing copies an object
// graph in (one stored object per primary key), queries read the stored objects, and a write
// transaction can be cancelled back to where it began. Realm's generated proxies and mediators are
// not used.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One ReentrantLock per store guards the tables, the set of stored objects and the snapshot. A
 * write transaction holds it from begin to commit or cancel, and queries, copying out and
 * isManaged take it too, so a reader waits for another thread's open transaction, whereas Realm
 * lets readers see the last committed version without waiting.
 */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Model> MODELS = new ConcurrentHashMap<>();

    final RealmConfiguration configuration;
    private final ReentrantLock lock = new ReentrantLock();
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private final Set<Object> rows = Collections.newSetFromMap(new IdentityHashMap<>());
    private long schemaVersion;
    private Snapshot snapshot;

    private RealmStore(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.schemaVersion = configuration.getSchemaVersion();
    }

    /** The store of the configuration's name; a newer schema version runs the migration first. */
    static RealmStore open(RealmConfiguration configuration) {
        RealmStore store;
        synchronized (STORES) {
            store = STORES.get(configuration.getRealmFileName());
            if (store == null) {
                store = new RealmStore(configuration);
                STORES.put(configuration.getRealmFileName(), store);
                return store;
            }
        }
        store.lock.lock();
        try {
            if (store.schemaVersion < configuration.getSchemaVersion()) {
                if (configuration.getMigration() == null) {
                    // Realm reports this case with a RealmMigrationNeededException; the stub
                    // throws IllegalStateException instead.
                    throw new IllegalStateException("Migration is required due to a schema version change ("
                            + store.schemaVersion + " -> " + configuration.getSchemaVersion() + ")");
                }
                store.beginTransaction();
                try {
                    configuration.getMigration().migrate(new DynamicRealm(store), store.schemaVersion,
                            configuration.getSchemaVersion());
                    store.schemaVersion = configuration.getSchemaVersion();
                    store.commitTransaction();
                } catch (RuntimeException e) {
                    store.cancelTransaction();
                    throw e;
                }
            } else if (store.schemaVersion > configuration.getSchemaVersion()) {
                throw new IllegalArgumentException("Provided schema version " + configuration.getSchemaVersion()
                        + " is less than last set version " + store.schemaVersion + ".");
            }
        } finally {
            store.lock.unlock();
        }
        return store;
    }

    static boolean isManaged(Object object) {
        List<RealmStore> stores;
        synchronized (STORES) {
            stores = new ArrayList<>(STORES.values());
        }
        for (RealmStore store : stores) {
            store.lock.lock();
            try {
                if (store.rows.contains(object)) return true;
            } finally {
                store.lock.unlock();
            }
        }
        return false;
    }

    // --- schema ---

    /** The fields Realm keeps of a model class: every instance field but static, transient and @Ignore. */
    static final class Model {
        final Class<?> type;
        final Map<String, Field> fields = new LinkedHashMap<>();
        Field primaryKey;

        Model(Class<?> type) {
            this.type = type;
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Ignore.class) || fields.containsKey(field.getName())) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.put(field.getName(), field);
                    if (field.isAnnotationPresent(PrimaryKey.class)) primaryKey = field;
                }
            }
        }

        Field field(String name) {
            Field field = fields.get(name);
            if (field == null) {
                throw new IllegalArgumentException("Invalid field name: '" + name + "' in class " + type.getSimpleName());
            }
            return field;
        }

        Object newInstance() {
            try {
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not create an instance of " + type.getName(), e);
            }
        }
    }

    static Model model(Class<?> type) {
        return MODELS.computeIfAbsent(type, Model::new);
    }

    static Object get(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object object, Field field, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    void checkClass(Class<?> type) {
        Set<Class<? extends RealmModel>> classes = configuration.getRealmObjectClasses();
        if (!classes.isEmpty() && !classes.contains(type)) {
            throw new IllegalArgumentException(type.getSimpleName() + " is not part of the schema for this Realm.");
        }
    }

    void checkHasPrimaryKey(Class<?> type) {
        if (model(type).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + type);
        }
    }

    /** The model class that Realm names by this simple name, as DynamicRealm and the schema do. */
    Class<?> classNamed(String className) {
        for (Class<?> type : configuration.getRealmObjectClasses()) {
            if (type.getSimpleName().equals(className)) return type;
        }
        for (Class<?> type : tables.keySet()) {
            if (type.getSimpleName().equals(className)) return type;
        }
        return null;
    }

    // --- transactions ---

    void beginTransaction() {
        lock.lock();
        if (snapshot != null) {
            lock.unlock();
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        snapshot = new Snapshot();
    }

    void commitTransaction() {
        checkInTransaction();
        snapshot = null;
        lock.unlock();
    }

    void cancelTransaction() {
        checkInTransaction();
        snapshot.restore();
        snapshot = null;
        lock.unlock();
    }

    boolean isInTransaction() {
        return lock.isHeldByCurrentThread() && snapshot != null;
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** What the tables and every stored object's fields held when the transaction began. */
    private final class Snapshot {
        private final Map<Class<?>, List<Object>> savedTables = new LinkedHashMap<>();
        private final Map<Object, Object[]> savedValues = new IdentityHashMap<>();

        Snapshot() {
            for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
                savedTables.put(table.getKey(), new ArrayList<>(table.getValue()));
                Model model = model(table.getKey());
                for (Object row : table.getValue()) {
                    Object[] values = new Object[model.fields.size() * 2];
                    int i = 0;
                    for (Field field : model.fields.values()) {
                        Object value = get(row, field);
                        values[i++] = value;
                        values[i++] = value instanceof List ? new ArrayList<Object>((List<?>) value) : null;
                    }
                    savedValues.put(row, values);
                }
            }
        }

        @SuppressWarnings("unchecked")
        void restore() {
            tables.clear();
            tables.putAll(savedTables);
            rows.clear();
            for (Map.Entry<Object, Object[]> entry : savedValues.entrySet()) {
                Object row = entry.getKey();
                Object[] values = entry.getValue();
                int i = 0;
                for (Field field : model(row.getClass()).fields.values()) {
                    Object value = values[i++];
                    List<Object> items = (List<Object>) values[i++];
                    set(row, field, value);
                    if (items != null) {
                        ((List<Object>) value).clear();
                        ((List<Object>) value).addAll(items);
                    }
                }
                rows.add(row);
            }
        }
    }

    // --- reading and writing ---

    /** The stored objects of a class, in the order they were stored. */
    List<Object> rows(Class<?> type) {
        lock.lock();
        try {
            List<Object> table = tables.get(type);
            return table == null ? new ArrayList<>() : new ArrayList<>(table);
        } finally {
            lock.unlock();
        }
    }

    void lock() {
        lock.lock();
    }

    void unlock() {
        lock.unlock();
    }

    @SuppressWarnings("unchecked")
    <E> E copyIn(E object, boolean update, IdentityHashMap<Object, Object> copies) {
        checkInTransaction();
        if (rows.contains(object)) return object;
        Object done = copies.get(object);
        if (done != null) return (E) done;
        Class<?> type = object.getClass();
        checkClass(type);
        Model model = model(type);
        Object target = null;
        if (model.primaryKey != null) {
            Object key = get(object, model.primaryKey);
            target = findByPrimaryKey(type, model.primaryKey, key);
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key + " of " + type.getSimpleName());
            }
        }
        if (target == null) {
            target = model.newInstance();
            tables.computeIfAbsent(type, k -> new ArrayList<>()).add(target);
            rows.add(target);
        }
        copies.put(object, target);
        for (Field field : model.fields.values()) {
            Object value = get(object, field);
            if (value instanceof RealmModel) {
                value = copyIn(value, update, copies);
            } else if (value instanceof List || (value == null && RealmList.class.isAssignableFrom(field.getType()))) {
                RealmList<Object> list = new RealmList<>();
                if (value != null) {
                    for (Object item : (List<?>) value) {
                        list.add(item instanceof RealmModel ? copyIn(item, update, copies) : item);
                    }
                }
                value = list;
            }
            set(target, field, value);
        }
        return (E) target;
    }

    private Object findByPrimaryKey(Class<?> type, Field primaryKey, Object key) {
        List<Object> table = tables.get(type);
        if (table == null) return null;
        for (Object row : table) {
            if (RealmQuery.sameValue(get(row, primaryKey), key)) return row;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    <E> E copyOut(E object, IdentityHashMap<Object, Object> copies) {
        // Copies any model object graph, stored or not, with no depth limit; Realm's copyFromRealm
        // instead rejects an object that is not a valid managed one.
        if (object == null) return null;
        Object done = copies.get(object);
        if (done != null) return (E) done;
        lock.lock();
        try {
            Model model = model(object.getClass());
            Object copy = model.newInstance();
            copies.put(object, copy);
            for (Field field : model.fields.values()) {
                Object value = get(object, field);
                if (value instanceof RealmModel) {
                    value = copyOut(value, copies);
                } else if (value instanceof List) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object item : (List<?>) value) {
                        list.add(item instanceof RealmModel ? copyOut(item, copies) : item);
                    }
                    value = list;
                }
                set(copy, field, value);
            }
            return (E) copy;
        } finally {
            lock.unlock();
        }
    }

    /** Removes stored objects from their tables; objects that link to them keep what they hold. */
    void delete(List<?> objects) {
        checkInTransaction();
        Set<Object> doomed = Collections.newSetFromMap(new IdentityHashMap<>());
        doomed.addAll(objects);
        // Realm itself sets single links to a deleted object to null and takes it out of every
        // list; here only the tables and the set of stored objects drop it.
        for (List<Object> table : tables.values()) {
            table.removeIf(doomed::contains);
        }
        rows.removeAll(doomed);
    }

    /** Drops a whole class, as removing its schema does. */
    void dropTable(Class<?> type) {
        checkInTransaction();
        List<Object> table = tables.remove(type);
        if (table != null) delete(table);
    }
}
