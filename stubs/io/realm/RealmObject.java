// Stand-in for Realm Java's io.realm.RealmObject (see RealmStore): the base of the app's models. It
// holds no state, so Gson and reflection see only the model's own fields.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** True while a Realm holds this very object (a query result, or what copyToRealm returned). */
    public static boolean isManaged(RealmModel object) {
        return RealmStore.isManaged(object);
    }

    public boolean isManaged() {
        return isManaged(this);
    }

    /** Queries here run synchronously, so an object is always loaded. */
    public final boolean load() {
        return true;
    }
}
