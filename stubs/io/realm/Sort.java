// Stand-in for Realm Java's io.realm.Sort (see RealmStore): the order of a query's sort field.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
