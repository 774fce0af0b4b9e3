/*
 * Declares paired get and set methods for a string id, a div_mark string and one linked AllergenM
 * object.
 */
package io.realm;

import jp.co.ralnotra.android.model.AllergenM;

/**
 * アレルギー関連
 */
public interface ProductMenuAllergenRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String id);
    public String realmGet$div_mark();
    public void realmSet$div_mark(String div_mark);
    public AllergenM realmGet$allergen();
    public void realmSet$allergen(AllergenM allergen);
}
