/*
 * Groups the annotation texts for one set of content: a single allergen note, a
 * country-of-material note, a nutrient note and a list of per-category product menu notes. All of
 * them are Realm-linked objects reached through the proxy accessors. recycle walks this tree,
 * cutting each link before recycling the child it pointed to.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface;

public class AnnotationText extends RealmObject
        implements jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface {

    public AnnotationTextAllergen allergen;
    public AnnotationTextCountryMaterial country_material;
    public AnnotationTextNutrient nutrient;
    public RealmList<AnnotationTextProductMenu> product_menu;

    public AnnotationText() {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public AnnotationTextAllergen realmGet$allergen() {
        return allergen;
    }

    @Override
    public AnnotationTextCountryMaterial realmGet$country_material() {
        return country_material;
    }

    @Override
    public AnnotationTextNutrient realmGet$nutrient() {
        return nutrient;
    }

    @Override
    public RealmList<AnnotationTextProductMenu> realmGet$product_menu() {
        return product_menu;
    }

    @Override
    public void realmSet$allergen(AnnotationTextAllergen value) {
        this.allergen = value;
    }

    @Override
    public void realmSet$country_material(AnnotationTextCountryMaterial value) {
        this.country_material = value;
    }

    @Override
    public void realmSet$nutrient(AnnotationTextNutrient value) {
        this.nutrient = value;
    }

    @Override
    public void realmSet$product_menu(RealmList<AnnotationTextProductMenu> value) {
        this.product_menu = value;
    }

    /**
     * Handles the product menu list first, then country material, allergen and nutrient, and each
     * step is skipped when its link is null. Each child is read, the link is set to null and only
     * then is the detached child recycled, so this object never points at a child mid-recycle.
     */
    public void recycle() {
        if (realmGet$product_menu() != null) {
            RealmList<AnnotationTextProductMenu> temp = realmGet$product_menu();
            realmSet$product_menu(null);
            // Each product menu clears its own index map and recycles its selling times, so the
            // teardown reaches the leaves of the tree.
            for (AnnotationTextProductMenu menu : temp) {
                menu.recycle();
            }
        }
        if (realmGet$country_material() != null) {
            AnnotationTextCountryMaterial temp = realmGet$country_material();
            realmSet$country_material(null);
            // The country material, allergen and nutrient classes have empty recycle bodies, so
            // for these three children the real effect is the nulled link.
            temp.recycle();
        }
        if (realmGet$allergen() != null) {
            AnnotationTextAllergen temp = realmGet$allergen();
            realmSet$allergen(null);
            temp.recycle();
        }
        if (realmGet$nutrient() != null) {
            AnnotationTextNutrient temp = realmGet$nutrient();
            realmSet$nutrient(null);
            temp.recycle();
        }
    }
}
