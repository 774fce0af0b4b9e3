package io.realm;

/**
 * The Realm-generated accessor interface of {@code AnnotationTextProductMenuSellingTime}:
 * the model reads and writes its persisted fields through these.
 */
public interface jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxyInterface {
    public String realmGet$link();
    public String realmGet$text();
    public Integer realmGet$type();
    public void realmSet$link(String value);
    public void realmSet$text(String value);
    public void realmSet$type(Integer value);
}
