// Stand-in for Realm Java's io.realm.DynamicRealmObject (see RealmStore): a stored object read and
// written by field name, as a migration does.
package io.realm;

import java.lang.reflect.Field;

public class DynamicRealmObject extends RealmObject {
    private final transient Object row;

    DynamicRealmObject(Object row) {
        this.row = row;
    }

    public int getInt(String fieldName) {
        Object value = RealmStore.get(row, field(fieldName));
        if (value == null) {
            throw new IllegalStateException("Field '" + fieldName + "' is null");
        }
        return ((Number) value).intValue();
    }

    public void set(String fieldName, Object value) {
        RealmStore.set(row, field(fieldName), value);
    }

    private Field field(String fieldName) {
        return RealmStore.model(row.getClass()).field(fieldName);
    }
}
