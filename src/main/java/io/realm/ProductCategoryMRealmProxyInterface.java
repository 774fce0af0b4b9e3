/*
 * Declares one realmGet$/realmSet$ pair for each stored field of a product category, so each field
 * is read and written through the interface.
 */
package io.realm;

import jp.co.ralnotra.android.model.AnnotationTextProductMenu;
import jp.co.ralnotra.android.model.ProductMenu;

public interface ProductCategoryMRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public Integer realmGet$print_index();
    public void realmSet$print_index(Integer value);
    public AnnotationTextProductMenu realmGet$annotation_text();
    public void realmSet$annotation_text(AnnotationTextProductMenu value);
    /**
     * This field is a to-many link: a RealmList of ProductMenu objects, not a single object.
     */
    public RealmList<ProductMenu> realmGet$product_menu();
    public void realmSet$product_menu(RealmList<ProductMenu> value);
}
