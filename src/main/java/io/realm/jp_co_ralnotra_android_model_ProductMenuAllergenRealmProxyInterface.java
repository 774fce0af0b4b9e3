package io.realm;

import jp.co.ralnotra.android.model.AllergenM;

/**
 * The Realm-generated accessor interface of {@code ProductMenuAllergen}:
 * the model reads and writes its persisted fields through these.
 */
public interface jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxyInterface {
    public AllergenM realmGet$allergen();
    public String realmGet$div_mark();
    public String realmGet$id();
    public void realmSet$allergen(AllergenM value);
    public void realmSet$div_mark(String value);
    public void realmSet$id(String value);
}
