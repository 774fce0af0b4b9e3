/*
 * Holds one stored menu snapshot as a Realm object: a version string, two update dates, a
 * ModifiedDatetime record, an AnnotationText, a shared ProductAttributes object and nine lists of
 * menu-related objects. Each field is read and written through its realmGet$ and realmSet$ pair.
 * On an unmanaged instance the pair uses the plain field, and on a Realm-managed proxy Realm
 * overrides it to reach the stored row. recycle takes seven of these references, clears each one
 * on the header first, and then recycles the detached child or each element of the detached list.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface;

import java.util.Date;

import jp.co.ralnotra.android.model.mds.MdsStoreMenuBanner;

/**
 * A Realm entity whose field names double as the stored column names, so renaming a field means
 * renaming its accessor pair and migrating existing data.
 */
public class MenuHeader extends RealmObject implements jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface {
    public String version;

    public AnnotationText annotation_text;

    public ModifiedDatetime modified_datetime;

    public Date update_at;

    public Date update_date;

    /**
     * Each RealmList field may be null on an unmanaged instance, and recycle checks for null
     * before using one.
     */
    public RealmList<AllergenM> allergen_m;

    public RealmList<NutrientM> nutrient_m;

    public RealmList<ProductCategoryM> product_category_m;

    public RealmList<ProductGroupInfo> product_group_info;

    public RealmList<ProductMenu> product_menu;

    public RealmList<ProductChoices> product_choice;

    public RealmList<ProductCollections> product_collections;

    public RealmList<MdsStoreMenuBanner> mds_store_menu_banners;

    public RealmList<AppMenuBanner> app_menu_banners;

    /**
     * A single object rather than a list, and recycle leaves it attached.
     */
    public ProductAttributes common_product_attributes;

    /**
     * When Realm creates its proxy subclass, the proxy receives its object context here. A plain
     * new MenuHeader() skips this step and stays unmanaged until it is copied into a Realm.
     */
    public MenuHeader() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The accessor pairs below satisfy the Realm proxy interface: on an unmanaged object they just
     * return or assign the field.
     */
    @Override
    public RealmList<AllergenM> realmGet$allergen_m() {
        return this.allergen_m;
    }

    @Override
    public AnnotationText realmGet$annotation_text() {
        return this.annotation_text;
    }

    @Override
    public RealmList<AppMenuBanner> realmGet$app_menu_banners() {
        return this.app_menu_banners;
    }

    @Override
    public ProductAttributes realmGet$common_product_attributes() {
        return this.common_product_attributes;
    }

    @Override
    public RealmList<MdsStoreMenuBanner> realmGet$mds_store_menu_banners() {
        return this.mds_store_menu_banners;
    }

    @Override
    public ModifiedDatetime realmGet$modified_datetime() {
        return this.modified_datetime;
    }

    @Override
    public RealmList<NutrientM> realmGet$nutrient_m() {
        return this.nutrient_m;
    }

    @Override
    public RealmList<ProductCategoryM> realmGet$product_category_m() {
        return this.product_category_m;
    }

    @Override
    public RealmList<ProductChoices> realmGet$product_choice() {
        return this.product_choice;
    }

    @Override
    public RealmList<ProductCollections> realmGet$product_collections() {
        return this.product_collections;
    }

    @Override
    public RealmList<ProductGroupInfo> realmGet$product_group_info() {
        return this.product_group_info;
    }

    @Override
    public RealmList<ProductMenu> realmGet$product_menu() {
        return this.product_menu;
    }

    @Override
    public Date realmGet$update_at() {
        return this.update_at;
    }

    @Override
    public Date realmGet$update_date() {
        return this.update_date;
    }

    @Override
    public String realmGet$version() {
        return this.version;
    }

    @Override
    public void realmSet$allergen_m(RealmList<AllergenM> allergen_m) {
        this.allergen_m = allergen_m;
    }

    @Override
    public void realmSet$annotation_text(AnnotationText annotation_text) {
        this.annotation_text = annotation_text;
    }

    @Override
    public void realmSet$app_menu_banners(RealmList<AppMenuBanner> app_menu_banners) {
        this.app_menu_banners = app_menu_banners;
    }

    @Override
    public void realmSet$common_product_attributes(ProductAttributes common_product_attributes) {
        this.common_product_attributes = common_product_attributes;
    }

    @Override
    public void realmSet$mds_store_menu_banners(RealmList<MdsStoreMenuBanner> mds_store_menu_banners) {
        this.mds_store_menu_banners = mds_store_menu_banners;
    }

    @Override
    public void realmSet$modified_datetime(ModifiedDatetime modified_datetime) {
        this.modified_datetime = modified_datetime;
    }

    @Override
    public void realmSet$nutrient_m(RealmList<NutrientM> nutrient_m) {
        this.nutrient_m = nutrient_m;
    }

    @Override
    public void realmSet$product_category_m(RealmList<ProductCategoryM> product_category_m) {
        this.product_category_m = product_category_m;
    }

    @Override
    public void realmSet$product_choice(RealmList<ProductChoices> product_choice) {
        this.product_choice = product_choice;
    }

    @Override
    public void realmSet$product_collections(RealmList<ProductCollections> product_collections) {
        this.product_collections = product_collections;
    }

    @Override
    public void realmSet$product_group_info(RealmList<ProductGroupInfo> product_group_info) {
        this.product_group_info = product_group_info;
    }

    @Override
    public void realmSet$product_menu(RealmList<ProductMenu> product_menu) {
        this.product_menu = product_menu;
    }

    @Override
    public void realmSet$update_at(Date update_at) {
        this.update_at = update_at;
    }

    @Override
    public void realmSet$update_date(Date update_date) {
        this.update_date = update_date;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }

    /*
     * Recycle recursivity
     */
    public void recycle() {
        // The steps run in a fixed order: modified_datetime, the five lists, then annotation_text.
        // product_choice, product_collections, both banner lists, common_product_attributes,
        // version and the two dates are left untouched. If the header is managed by Realm, each
        // realmSet$ here writes to the database and must run inside a write transaction.
        if (realmGet$modified_datetime() != null) {
            ModifiedDatetime modifiedDatetime = realmGet$modified_datetime();
            // The reference is cleared on the header before the child is recycled, so the header
            // no longer points at it even if the child's recycle throws. ModifiedDatetime.recycle
            // does nothing, so for this field the net effect is only the detach.
            realmSet$modified_datetime(null);
            modifiedDatetime.recycle();
        }
        if (realmGet$allergen_m() != null) {
            // The local variable keeps the list after the field is cleared, so the loop below
            // still has something to walk.
            RealmList<AllergenM> tempAllergen_m = realmGet$allergen_m();
            realmSet$allergen_m(null);
            // An empty list simply skips the loop. Each element must be non-null, because recycle
            // is called on it directly.
            for (AllergenM allergenM : tempAllergen_m) {
                allergenM.recycle();
            }
        }
        if (realmGet$nutrient_m() != null) {
            RealmList<NutrientM> tempNutrient_m = realmGet$nutrient_m();
            realmSet$nutrient_m(null);
            // NutrientM.recycle is a no-op, so this loop only matters for a subclass that
            // overrides it.
            for (NutrientM nutrientM : tempNutrient_m) {
                nutrientM.recycle();
            }
        }
        if (realmGet$product_category_m() != null) {
            RealmList<ProductCategoryM> tempProduct_category_m = realmGet$product_category_m();
            realmSet$product_category_m(null);
            for (ProductCategoryM categoryM : tempProduct_category_m) {
                categoryM.recycle();
            }
        }
        if (realmGet$product_group_info() != null) {
            RealmList<ProductGroupInfo> tempProduct_group_info = realmGet$product_group_info();
            realmSet$product_group_info(null);
            for (ProductGroupInfo groupInfo : tempProduct_group_info) {
                groupInfo.recycle();
            }
        }
        if (realmGet$product_menu() != null) {
            RealmList<ProductMenu> tempProduct_menu = realmGet$product_menu();
            realmSet$product_menu(null);
            for (ProductMenu productMenu : tempProduct_menu) {
                productMenu.recycle();
            }
        }
        // annotation_text is handled last, with the same detach-then-recycle order as
        // modified_datetime.
        if (realmGet$annotation_text() != null) {
            AnnotationText annotationText = realmGet$annotation_text();
            realmSet$annotation_text(null);
            annotationText.recycle();
        }
    }

}
