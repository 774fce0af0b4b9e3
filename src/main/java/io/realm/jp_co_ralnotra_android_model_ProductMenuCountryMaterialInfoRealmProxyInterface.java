package io.realm;

/**
 * The Realm-generated accessor interface of {@code ProductMenuCountryMaterialInfo}:
 * the model reads and writes its persisted fields through these.
 */
public interface jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxyInterface {
    public String realmGet$country_name();
    public String realmGet$main_raw_material_name();
    public Integer realmGet$print_index();
    public void realmSet$country_name(String value);
    public void realmSet$main_raw_material_name(String value);
    public void realmSet$print_index(Integer value);
}
