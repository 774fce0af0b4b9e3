/*
 * Holds a Realm-stored category: an integer key, a name, a print index and a list of
 * AddProductMenu entries. The realmGet$ and realmSet$ methods implement the Realm proxy interface
 * over the public fields. recycle detaches the menu list and then recycles each menu in it.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_AddProductCategoryMRealmProxyInterface;

public class AddProductCategoryM extends RealmObject
        implements jp_co_ralnotra_android_model_AddProductCategoryMRealmProxyInterface {

    @PrimaryKey
    @Required
    public Integer id;
    public String name;
    public Integer print_index;
    public RealmList<AddProductMenu> product_menu;

    public AddProductCategoryM() {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public Integer realmGet$print_index() {
        return print_index;
    }

    @Override
    public RealmList<AddProductMenu> realmGet$product_menu() {
        return product_menu;
    }

    @Override
    public void realmSet$id(Integer value) {
        this.id = value;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public void realmSet$print_index(Integer value) {
        this.print_index = value;
    }

    @Override
    public void realmSet$product_menu(RealmList<AddProductMenu> value) {
        this.product_menu = value;
    }

    /**
     * Uses the accessors rather than the field, since a Realm proxy subclass overrides them to
     * read and write stored data. The list is taken and the field set to null before the loop, so
     * this category no longer refers to the menus being recycled. A null list does nothing.
     */
    public void recycle() {
        if (realmGet$product_menu() != null) {
            RealmList<AddProductMenu> temp = realmGet$product_menu();
            realmSet$product_menu(null);
            for (AddProductMenu menu : temp) {
                menu.recycle();
            }
        }
    }
}
