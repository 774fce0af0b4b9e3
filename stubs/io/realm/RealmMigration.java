// Stand-in for Realm Java's io.realm.RealmMigration (see RealmStore): the step that brings data of
// an older schema version to the configured one.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
