package io.realm;

/**
 * The Realm-generated accessor interface of {@code ProductMenuProductCategory}:
 * the model reads and writes its persisted fields through these.
 */
public interface jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxyInterface {
    public Integer realmGet$value();
    public void realmSet$value(Integer value);
}
