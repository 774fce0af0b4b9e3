package io.realm;

import jp.co.ralnotra.android.model.NutrientM;

/**
 * The Realm-generated accessor interface of {@code ProductMenuNutrient}:
 * the model reads and writes its persisted fields through these.
 */
public interface jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxyInterface {
    public String realmGet$id();
    public NutrientM realmGet$nutrient();
    public String realmGet$value();
    public void realmSet$id(String value);
    public void realmSet$nutrient(NutrientM value);
    public void realmSet$value(String value);
}
