/*
 * Persists one row pairing a country name with a main raw material name, plus an Integer
 * print_index, as a leaf Realm object stored in ProductMenuCountryMaterial's material list. It
 * links no other Realm object, and ProductMenuCountryMaterial.recycle calls its recycle once for
 * each row.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxyInterface;

public class ProductMenuCountryMaterialInfo extends RealmObject
        implements jp_co_ralnotra_android_model_ProductMenuCountryMaterialInfoRealmProxyInterface {
    public String country_name;
    public String main_raw_material_name;
    /**
     * A boxed Integer, so an unset index reads as null rather than 0.
     */
    public Integer print_index;

    public ProductMenuCountryMaterialInfo() {
        // Only Realm's generated proxy subclass passes this instanceof test and receives its
        // object context.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Holds no nested objects, so there is nothing to recycle.
     */
    public void recycle() {
    }

    @Override
    public String realmGet$country_name() {
        return this.country_name;
    }

    @Override
    public String realmGet$main_raw_material_name() {
        return this.main_raw_material_name;
    }

    @Override
    public Integer realmGet$print_index() {
        return this.print_index;
    }

    @Override
    public void realmSet$country_name(String country_name) {
        this.country_name = country_name;
    }

    @Override
    public void realmSet$main_raw_material_name(String main_raw_material_name) {
        this.main_raw_material_name = main_raw_material_name;
    }

    @Override
    public void realmSet$print_index(Integer print_index) {
        this.print_index = print_index;
    }

}
