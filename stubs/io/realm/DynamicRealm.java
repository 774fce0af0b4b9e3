// Stand-in for Realm Java's io.realm.DynamicRealm (see RealmStore): the Realm as a migration sees
// it, with classes named by their simple names.
package io.realm;

public class DynamicRealm {
    private final RealmStore store;
    private final RealmSchema schema;

    DynamicRealm(RealmStore store) {
        this.store = store;
        this.schema = new RealmSchema(store);
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        Class<?> type = store.classNamed(className);
        if (type == null) {
            throw new IllegalArgumentException("Class does not exist in the Realm: " + className);
        }
        return new RealmQuery<>(store, type, true);
    }
}
