package io.realm;

import jp.co.ralnotra.android.model.ProductCollections;

/**
 * The Realm-generated accessor interface of {@code MenuProductCollections}:
 * the model reads and writes its persisted fields through these.
 */
public interface jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxyInterface {
    public RealmList<ProductCollections> realmGet$collections();
    public String realmGet$version();
    public void realmSet$collections(RealmList<ProductCollections> value);
    public void realmSet$version(String value);
}
