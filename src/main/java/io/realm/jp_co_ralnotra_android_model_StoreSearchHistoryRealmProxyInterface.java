package io.realm;

/**
 * The Realm-generated accessor interface of {@code StoreSearchHistory}:
 * the model reads and writes its persisted fields through these.
 */
public interface jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxyInterface {
    public String realmGet$text();
    public void realmSet$text(String value);
}
