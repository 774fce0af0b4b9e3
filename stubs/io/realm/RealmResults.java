// Stand-in for Realm Java's io.realm.RealmResults (see RealmStore): the stored objects that a query
// found, in its order. Deleting or changing them needs a write transaction.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final RealmStore store;
    private final List<Object> rows;
    private final boolean dynamic;

    RealmResults(RealmStore store, List<Object> rows, boolean dynamic) {
        this.store = store;
        this.rows = rows;
        this.dynamic = dynamic;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int location) {
        Object row = rows.get(location);
        return (E) (dynamic ? new DynamicRealmObject(row) : row);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Queries here run synchronously, so results are always loaded. */
    public boolean load() {
        return true;
    }

    public boolean deleteAllFromRealm() {
        store.delete(rows);
        boolean deleted = !rows.isEmpty();
        rows.clear();
        return deleted;
    }

    public void setNull(String fieldName) {
        store.checkInTransaction();
        for (Object row : rows) {
            Field field = RealmStore.model(row.getClass()).field(fieldName);
            if (field.getType().isPrimitive()) {
                throw new IllegalArgumentException("Field '" + fieldName + "' is not nullable.");
            }
            RealmStore.set(row, field, null);
        }
    }
}
