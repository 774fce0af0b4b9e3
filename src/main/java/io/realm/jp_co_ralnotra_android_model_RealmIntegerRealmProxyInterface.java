package io.realm;

/**
 * The Realm-generated accessor interface of {@code RealmInteger}:
 * the model reads and writes its persisted fields through these.
 */
public interface jp_co_ralnotra_android_model_RealmIntegerRealmProxyInterface {
    public Integer realmGet$value();
    public void realmSet$value(Integer value);
}
