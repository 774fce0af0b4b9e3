/*
 * Declares paired realmGet$ and realmSet$ accessors for eight properties: id, item_type,
 * selling_time_type and print_index as Integer, and print_name, img_url_s, img_url_l and
 * description as String.
 */
package io.realm;

public interface jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface {
    /**
     * Each Integer here is boxed, so these accessors can carry null as well as a number.
     */
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$print_name();
    public void realmSet$print_name(String value);
    public String realmGet$img_url_s();
    public void realmSet$img_url_s(String value);
    public String realmGet$img_url_l();
    public void realmSet$img_url_l(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public Integer realmGet$item_type();
    public void realmSet$item_type(Integer value);
    public Integer realmGet$selling_time_type();
    public void realmSet$selling_time_type(Integer value);
    public Integer realmGet$print_index();
    public void realmSet$print_index(Integer value);
}
