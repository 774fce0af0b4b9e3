/*
 * Persists one country-of-origin block of a menu product in Realm: finish country, image, link
 * text and URL, web name, an Integer print_index, and a list of ProductMenuCountryMaterialInfo
 * rows. ProductMenu.recycle calls recycle for each of its country_material entries, and recycle
 * clears the material link and then recycles each row that link held.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface;

public class ProductMenuCountryMaterial extends RealmObject
        implements jp_co_ralnotra_android_model_ProductMenuCountryMaterialRealmProxyInterface {
    public String finish_country;
    public String id;
    public String img_url;
    public String link_text;
    public String link_url;
    /**
     * This list is null on an unmanaged instance until it is set, and recycle checks for that
     * before touching it.
     */
    public RealmList<ProductMenuCountryMaterialInfo> material;
    /**
     * A boxed Integer, so it may be null, whereas ProductMenu stores its own print_index as a
     * String.
     */
    public Integer print_index;
    public String web_name;

    public ProductMenuCountryMaterial() {
        // Only Realm's proxy subclass passes this test and receives its object context, while a
        // plain new instance stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Follows the same order as ProductMenu.recycle: hold the list in a local, set the field to
     * null, then recycle each row from the local. An empty list recycles nothing.
     */
    public void recycle() {
        if (realmGet$material() != null) {
            RealmList<ProductMenuCountryMaterialInfo> name = realmGet$material();
            realmSet$material(null);
            for (ProductMenuCountryMaterialInfo it : name) {
                it.recycle();
            }
        }
    }

    @Override
    public String realmGet$finish_country() {
        return this.finish_country;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$img_url() {
        return this.img_url;
    }

    @Override
    public String realmGet$link_text() {
        return this.link_text;
    }

    @Override
    public String realmGet$link_url() {
        return this.link_url;
    }

    @Override
    public RealmList<ProductMenuCountryMaterialInfo> realmGet$material() {
        return this.material;
    }

    @Override
    public Integer realmGet$print_index() {
        return this.print_index;
    }

    @Override
    public String realmGet$web_name() {
        return this.web_name;
    }

    @Override
    public void realmSet$finish_country(String finish_country) {
        this.finish_country = finish_country;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$img_url(String img_url) {
        this.img_url = img_url;
    }

    @Override
    public void realmSet$link_text(String link_text) {
        this.link_text = link_text;
    }

    @Override
    public void realmSet$link_url(String link_url) {
        this.link_url = link_url;
    }

    @Override
    public void realmSet$material(RealmList<ProductMenuCountryMaterialInfo> material) {
        this.material = material;
    }

    @Override
    public void realmSet$print_index(Integer print_index) {
        this.print_index = print_index;
    }

    @Override
    public void realmSet$web_name(String web_name) {
        this.web_name = web_name;
    }

}
