/*
 * Declares eight getter and setter pairs for one country-of-origin entry: six Strings, a boxed
 * Integer print_index that can be null, and material. material is a RealmList of
 * ProductMenuCountryMaterialInfo rows, each with its own country name, main raw material name and
 * print_index.
 */
package io.realm;

import jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo;

/**
 * The Realm-generated accessor interface of {@code ProductMenuCountryMaterial}:
 * the model reads and writes its persisted fields through these.
 */
public interface jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface {
    public String realmGet$finish_country();
    public String realmGet$id();
    public String realmGet$img_url();
    public String realmGet$link_text();
    public String realmGet$link_url();
    public RealmList<ProductMenuCountryMaterialInfo> realmGet$material();
    public Integer realmGet$print_index();
    public String realmGet$web_name();
    public void realmSet$finish_country(String value);
    public void realmSet$id(String value);
    public void realmSet$img_url(String value);
    public void realmSet$link_text(String value);
    public void realmSet$link_url(String value);
    public void realmSet$material(RealmList<ProductMenuCountryMaterialInfo> value);
    public void realmSet$print_index(Integer value);
    public void realmSet$web_name(String value);
}
