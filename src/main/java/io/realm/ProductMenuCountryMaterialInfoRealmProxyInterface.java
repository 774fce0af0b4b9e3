/*
 * Declares paired realmGet$ and realmSet$ accessors for a country name, a main raw material name
 * and a print index.
 */
package io.realm;

public interface ProductMenuCountryMaterialInfoRealmProxyInterface {
    public String realmGet$country_name();
    public void realmSet$country_name(String value);
    public String realmGet$main_raw_material_name();
    public void realmSet$main_raw_material_name(String value);
    /**
     * Boxed Integer, so the print index can hold null.
     */
    public Integer realmGet$print_index();
    public void realmSet$print_index(Integer value);
}
