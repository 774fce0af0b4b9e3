package io.realm;

/**
 * The Realm-generated accessor interface of {@code ProductHolidays}:
 * the model reads and writes its persisted fields through these.
 */
public interface jp_co_ralnotra_android_model_ProductHolidaysRealmProxyInterface {
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
