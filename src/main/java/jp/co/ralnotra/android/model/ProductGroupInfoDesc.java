/*
 * Persists one size option within a product group: a menu id, Japanese and English size names, a
 * default flag, a print index and a link to its ProductMenu. getRealSizeName picks the size name
 * by the language flag. recycle unlinks the menu before recycling it, which carries on the
 * teardown started by ProductGroupInfo.recycle.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxyInterface;

import jp.co.ralnotra.android.util.LanguageManager;

public class ProductGroupInfoDesc extends RealmObject
        implements jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxyInterface {
    public Integer menu_id;
    public String size_name;
    public String english_size_name;
    /**
     * A primitive boolean, so it reads false when unset.
     */
    public boolean is_default;
    public Integer print_index;

    /**
     * menu_id and menu are separate fields; nothing here keeps them in step.
     */
    public ProductMenu menu;

    public ProductGroupInfoDesc() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void recycle() {
        if (realmGet$menu() != null) {
            // The reference is saved first because the field is nulled on the next line; the menu
            // is recycled only after this entry stops pointing to it.
            ProductMenu productMenu = realmGet$menu();
            realmSet$menu(null);
            productMenu.recycle();
        }
    }

    public String getRealSizeName() {
        // Same rule as ProductGroupInfo.getRealName: a null English size name is returned as is.
        if (LanguageManager.INSTANCE.isEnglish()) {
            return realmGet$english_size_name();
        }
        return realmGet$size_name();
    }

    @Override
    public Integer realmGet$menu_id() {
        return menu_id;
    }

    @Override
    public void realmSet$menu_id(Integer menu_id) {
        this.menu_id = menu_id;
    }

    @Override
    public String realmGet$size_name() {
        return size_name;
    }

    @Override
    public void realmSet$size_name(String size_name) {
        this.size_name = size_name;
    }

    @Override
    public String realmGet$english_size_name() {
        return english_size_name;
    }

    @Override
    public void realmSet$english_size_name(String english_size_name) {
        this.english_size_name = english_size_name;
    }

    @Override
    public boolean realmGet$is_default() {
        return is_default;
    }

    @Override
    public void realmSet$is_default(boolean is_default) {
        this.is_default = is_default;
    }

    @Override
    public Integer realmGet$print_index() {
        return print_index;
    }

    @Override
    public void realmSet$print_index(Integer print_index) {
        this.print_index = print_index;
    }

    @Override
    public ProductMenu realmGet$menu() {
        return menu;
    }

    @Override
    public void realmSet$menu(ProductMenu menu) {
        this.menu = menu;
    }
}
