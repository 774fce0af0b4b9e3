package io.realm;

import jp.co.ralnotra.android.model.ProductGroupInfoDesc;

/**
 * Declares accessor pairs for a product group, whose entries are held as a RealmList of
 * ProductGroupInfoDesc objects.
 */
public interface ProductGroupInfoRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public RealmList<ProductGroupInfoDesc> realmGet$list();
    public void realmSet$list(RealmList<ProductGroupInfoDesc> value);
}
