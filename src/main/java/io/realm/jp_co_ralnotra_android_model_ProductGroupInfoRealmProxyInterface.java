package io.realm;

import jp.co.ralnotra.android.model.ProductGroupInfoDesc;

/**
 * The Realm-generated accessor interface of {@code ProductGroupInfo}:
 * the model reads and writes its persisted fields through these.
 */
public interface jp_co_ralnotra_android_model_ProductGroupInfoRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$english_name();
    public void realmSet$english_name(String value);
    public RealmList<ProductGroupInfoDesc> realmGet$list();
    public void realmSet$list(RealmList<ProductGroupInfoDesc> value);
}
