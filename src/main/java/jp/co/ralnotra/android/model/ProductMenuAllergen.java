/*
 * Persists one allergen entry of a menu product as a Realm object: a linked AllergenM plus the
 * div_mark and id strings. ProductMenu.recycle reaches this class's recycle for each entry in its
 * allergen list, and that method detaches the AllergenM before recycling it.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxyInterface;

public class ProductMenuAllergen extends RealmObject
        implements jp_co_ralnotra_android_model_ProductMenuAllergenRealmProxyInterface {
    public AllergenM allergen;
    public String div_mark;
    public String id;

    public ProductMenuAllergen() {
        // The instanceof test is true only for Realm's generated proxy subclass, which receives
        // its object context here, while a plain new instance skips the call.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Detaches the allergen from this entry and recycles it.
     */
    public void recycle() {
        if (realmGet$allergen() != null) {
            AllergenM name = realmGet$allergen();
            realmSet$allergen(null);
            name.recycle();
        }
    }

    @Override
    public AllergenM realmGet$allergen() {
        return this.allergen;
    }

    @Override
    public String realmGet$div_mark() {
        return this.div_mark;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$allergen(AllergenM allergen) {
        this.allergen = allergen;
    }

    @Override
    public void realmSet$div_mark(String div_mark) {
        this.div_mark = div_mark;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }
}
