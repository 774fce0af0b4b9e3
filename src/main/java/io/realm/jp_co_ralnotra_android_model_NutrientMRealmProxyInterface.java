package io.realm;

/**
 * The Realm-generated accessor interface of {@code NutrientM}:
 * the model reads and writes its persisted fields through these.
 */
public interface jp_co_ralnotra_android_model_NutrientMRealmProxyInterface {
    public String realmGet$english_name();
    public String realmGet$id();
    public String realmGet$name();
    public String realmGet$parent_nutrition_id();
    public Integer realmGet$print_index();
    public String realmGet$unit();
    public void realmSet$english_name(String value);
    public void realmSet$id(String value);
    public void realmSet$name(String value);
    public void realmSet$parent_nutrition_id(String value);
    public void realmSet$print_index(Integer value);
    public void realmSet$unit(String value);
}
