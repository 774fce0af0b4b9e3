/*
 * Declares accessors for a product category: boxed Integer id and print_index, which can hold
 * null, a name string, one AnnotationTextProductMenu and a RealmList of ProductMenu.
 */
package io.realm;

import jp.co.ralnotra.android.model.AnnotationTextProductMenu;
import jp.co.ralnotra.android.model.ProductMenu;

public interface jp_co_ralnotra_android_model_ProductCategoryMRealmProxyInterface {
    AnnotationTextProductMenu realmGet$annotation_text();

    Integer realmGet$id();

    String realmGet$name();

    Integer realmGet$print_index();

    RealmList<ProductMenu> realmGet$product_menu();

    void realmSet$annotation_text(AnnotationTextProductMenu annotationTextProductMenu);

    void realmSet$id(Integer num);

    void realmSet$name(String str);

    void realmSet$print_index(Integer num);

    void realmSet$product_menu(RealmList<ProductMenu> realmList);
}
