// Stand-in for Realm Java's io.realm.RealmSchema (see RealmStore): the classes of a Realm by name,
// as a migration reads, creates and removes them.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Names the configured model classes; create on a name with no known model class yields a schema
 * bound to no class, where Realm adds a new class.
 */
public class RealmSchema {
    private final RealmStore store;
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema(RealmStore store) {
        this.store = store;
        for (Class<? extends RealmModel> type : store.configuration.getRealmObjectClasses()) {
            classes.put(type.getSimpleName(), new RealmObjectSchema(store, type));
        }
    }

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public boolean contains(String className) {
        return classes.containsKey(className);
    }

    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(store, store.classNamed(className));
        classes.put(className, schema);
        return schema;
    }

    public void remove(String className) {
        RealmObjectSchema schema = classes.remove(className);
        if (schema == null) {
            throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
        }
        if (schema.type != null) store.dropTable(schema.type);
    }
}
