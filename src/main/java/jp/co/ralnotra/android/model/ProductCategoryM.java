/*
 * Persists a product category keyed by a required Integer id, with a display name, a print index,
 * an annotation and a list of product menus. recycle tears down the object graph: it first unlinks
 * the menus and the annotation from this category, then calls recycle on each child. The cascade
 * thus moves downward through ProductMenu and AnnotationTextProductMenu.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_ProductCategoryMRealmProxyInterface;

import java.util.Iterator;

public class ProductCategoryM extends RealmObject
        implements jp_co_ralnotra_android_model_ProductCategoryMRealmProxyInterface {
    @PrimaryKey
    @Required
    public Integer id;
    public String name;
    /**
     * Nullable Integer; this class applies no ordering by it.
     */
    public Integer print_index;
    public AnnotationTextProductMenu annotation_text;
    public RealmList<ProductMenu> product_menu;

    public ProductCategoryM() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Detaches the menu list and the annotation, then recycles each one. A local unmanaged copy keeps
     * the old menus reachable for the loop after the field is nulled. On a managed object these
     * setters write to the database and need an open write transaction. A null list or annotation
     * is skipped.
     */
    public void recycle() {
        if (realmGet$product_menu() != null) {
            RealmList productMenuList = new RealmList();
            productMenuList.addAll(realmGet$product_menu());
            realmSet$product_menu(null);
            Iterator it = productMenuList.iterator();
            // Recycling runs only after the list field is nulled, so the category no longer
            // references any menu while its children are torn down.
            while (it.hasNext()) {
                ProductMenu menu = (ProductMenu) it.next();
                menu.recycle();
            }
        }

        if (realmGet$annotation_text() != null) {
            // The reference is taken before the setter because the getter returns null once the
            // field is cleared, and it is needed to recycle the annotation.
            AnnotationTextProductMenu annotationTextM = realmGet$annotation_text();
            realmSet$annotation_text(null);
            annotationTextM.recycle();
        }
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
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
    public AnnotationTextProductMenu realmGet$annotation_text() {
        return annotation_text;
    }

    @Override
    public void realmSet$annotation_text(AnnotationTextProductMenu annotation_text) {
        this.annotation_text = annotation_text;
    }

    @Override
    public RealmList<ProductMenu> realmGet$product_menu() {
        return product_menu;
    }

    @Override
    public void realmSet$product_menu(RealmList<ProductMenu> product_menu) {
        this.product_menu = product_menu;
    }
}
