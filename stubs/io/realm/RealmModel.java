// Stand-in for Realm Java's io.realm.RealmModel (the Realm AAR needs Android native libraries that
// these machines lack; see RealmStore): the marker of a class whose objects a Realm can hold.
package io.realm;

public interface RealmModel {
}
