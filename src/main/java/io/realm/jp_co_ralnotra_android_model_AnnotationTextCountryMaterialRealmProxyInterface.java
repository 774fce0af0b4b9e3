package io.realm;

/**
 * The Realm-generated accessor interface of {@code AnnotationTextCountryMaterial}:
 * the model reads and writes its persisted fields through these.
 */
public interface jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxyInterface {
    public String realmGet$link();
    public String realmGet$text();
    public void realmSet$link(String value);
    public void realmSet$text(String value);
}
