/*
 * Declares realmGet$/realmSet$ pairs for one product group entry, which holds both a ProductMenu
 * link and a separate Integer menu_id.
 */
package io.realm;

import jp.co.ralnotra.android.model.ProductMenu;

public interface ProductGroupInfoDescRealmProxyInterface {
    public String realmGet$size_name();
    public void realmSet$size_name(String value);
    /**
     * The menu link and menu_id have separate setters, so nothing here keeps the two in step.
     */
    public ProductMenu realmGet$menu();
    public void realmSet$menu(ProductMenu value);
    public Integer realmGet$is_default();
    public void realmSet$is_default(Integer value);
    public Integer realmGet$menu_id();
    public void realmSet$menu_id(Integer value);
    public Integer realmGet$print_index();
    public void realmSet$print_index(Integer value);
}
