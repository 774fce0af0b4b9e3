// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy (see io.realm.RealmStore): the type
// of Realm's generated model subclasses. The stand-in keeps plain model objects and makes no
// proxies, so the models' "this instanceof RealmObjectProxy" checks are always false.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
