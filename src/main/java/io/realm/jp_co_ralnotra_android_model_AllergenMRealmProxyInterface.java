/*
 * Declares paired realmGet$ and realmSet$ accessors for six properties: id, name, english_name and
 * low_f as String, print_index as Integer, and mandatory as boolean.
 */
package io.realm;

public interface jp_co_ralnotra_android_model_AllergenMRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$english_name();
    public void realmSet$english_name(String value);
    public String realmGet$low_f();
    public void realmSet$low_f(String value);
    public Integer realmGet$print_index();
    public void realmSet$print_index(Integer value);
    /**
     * Primitive, unlike the rest, so mandatory can never be null.
     */
    public boolean realmGet$mandatory();
    public void realmSet$mandatory(boolean value);
}
