/*
 * Holds a Realm-stored menu entry with a description, an id, two image URL strings, an item type,
 * a print index, a print name and a selling time type. The realmGet$ and realmSet$ methods
 * implement the Realm proxy interface over the public fields. Every numeric field is a nullable
 * Integer, so each one may be absent. recycle is called on each entry by
 * AddProductCategoryM.recycle.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface;

public class AddProductMenu extends RealmObject
        implements jp_co_ralnotra_android_model_AddProductMenuRealmProxyInterface {

    public String description;
    @Index
    public Integer id;

    public String img_url_l;
    public String img_url_s;

    public Integer item_type;
    public Integer print_index;
    public String print_name;

    public Integer selling_time_type;

    public AddProductMenu() {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$img_url_l() {
        return img_url_l;
    }

    @Override
    public String realmGet$img_url_s() {
        return img_url_s;
    }

    @Override
    public Integer realmGet$item_type() {
        return item_type;
    }

    @Override
    public Integer realmGet$print_index() {
        return print_index;
    }

    @Override
    public String realmGet$print_name() {
        return print_name;
    }

    @Override
    public Integer realmGet$selling_time_type() {
        return selling_time_type;
    }

    @Override
    public void realmSet$description(String value) {
        this.description = value;
    }

    @Override
    public void realmSet$id(Integer value) {
        this.id = value;
    }

    @Override
    public void realmSet$img_url_l(String value) {
        this.img_url_l = value;
    }

    @Override
    public void realmSet$img_url_s(String value) {
        this.img_url_s = value;
    }

    @Override
    public void realmSet$item_type(Integer value) {
        this.item_type = value;
    }

    @Override
    public void realmSet$print_index(Integer value) {
        this.print_index = value;
    }

    @Override
    public void realmSet$print_name(String value) {
        this.print_name = value;
    }

    @Override
    public void realmSet$selling_time_type(Integer value) {
        this.selling_time_type = value;
    }

    /**
     * The body is empty, so when AddProductCategoryM.recycle calls it nothing changes on the entry
     * itself.
     */
    public void recycle() {
    }
}
