// Stand-in for Realm Java's io.realm.RealmObjectSchema (see RealmStore): one class as a migration
// changes it. The stored objects are instances of the app's model classes, so their fields always
// follow the classes: adding, removing and renaming fields and keys change nothing stored, and
// transform rewrites each stored object of the class.
package io.realm;

public class RealmObjectSchema {
    private final RealmStore store;
    final Class<?> type;

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    RealmObjectSchema(RealmStore store, Class<?> type) {
        this.store = store;
        this.type = type;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        if (type != null) {
            for (Object row : store.rows(type)) {
                function.apply(new DynamicRealmObject(row));
            }
        }
        return this;
    }
}
