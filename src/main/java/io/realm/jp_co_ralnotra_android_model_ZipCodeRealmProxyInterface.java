package io.realm;

import jp.co.ralnotra.android.model.City;
import jp.co.ralnotra.android.model.Prefecture;

/**
 * The Realm-generated accessor interface of {@code ZipCode}:
 * the model reads and writes its persisted fields through these.
 */
public interface jp_co_ralnotra_android_model_ZipCodeRealmProxyInterface {
    public City realmGet$city();
    public int realmGet$code();
    public Prefecture realmGet$prefecture();
    public void realmSet$city(City value);
    public void realmSet$code(int value);
    public void realmSet$prefecture(Prefecture value);
}
