package io.realm;

/**
 * The Realm-generated accessor interface of {@code AnnotationTextAllergen}:
 * the model reads and writes its persisted fields through these.
 */
public interface jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxyInterface {
    public String realmGet$english_text();
    public String realmGet$link();
    public String realmGet$text();
    public void realmSet$english_text(String value);
    public void realmSet$link(String value);
    public void realmSet$text(String value);
}
