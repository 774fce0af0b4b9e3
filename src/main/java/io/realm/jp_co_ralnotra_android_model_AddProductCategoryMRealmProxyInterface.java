/*
 * Declares paired realmGet$ and realmSet$ accessors for four properties: Integer id, String name,
 * Integer print_index, and product_menu, a RealmList of AddProductMenu objects.
 */
package io.realm;

import jp.co.ralnotra.android.model.AddProductMenu;

public interface jp_co_ralnotra_android_model_AddProductCategoryMRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public Integer realmGet$print_index();
    public void realmSet$print_index(Integer value);
    public RealmList<AddProductMenu> realmGet$product_menu();
    public void realmSet$product_menu(RealmList<AddProductMenu> value);
}
