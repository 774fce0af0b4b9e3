package io.realm;

/**
 * The Realm-generated accessor interface of {@code AnnotationTextNutrient}:
 * the model reads and writes its persisted fields through these.
 */
public interface jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxyInterface {
    public String realmGet$english_fixed_notes();
    public String realmGet$english_text();
    public String realmGet$fixed_notes();
    public String realmGet$link();
    public String realmGet$text();
    public void realmSet$english_fixed_notes(String value);
    public void realmSet$english_text(String value);
    public void realmSet$fixed_notes(String value);
    public void realmSet$link(String value);
    public void realmSet$text(String value);
}
