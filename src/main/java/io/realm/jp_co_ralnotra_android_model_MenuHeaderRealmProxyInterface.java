/*
 * Declares fifteen getter and setter pairs for the menu header record, which links to the menu's
 * other records. Nine fields are RealmLists: allergens, nutrients, categories, choices,
 * collections, group info, product menu and two kinds of banners. Three are single links, to
 * AnnotationText, ProductAttributes and ModifiedDatetime. Two are Dates, and one is the version
 * string.
 */
package io.realm;

import java.util.Date;
import jp.co.ralnotra.android.model.AllergenM;
import jp.co.ralnotra.android.model.AnnotationText;
import jp.co.ralnotra.android.model.AppMenuBanner;
import jp.co.ralnotra.android.model.ModifiedDatetime;
import jp.co.ralnotra.android.model.NutrientM;
import jp.co.ralnotra.android.model.ProductAttributes;
import jp.co.ralnotra.android.model.ProductCategoryM;
import jp.co.ralnotra.android.model.ProductChoices;
import jp.co.ralnotra.android.model.ProductCollections;
import jp.co.ralnotra.android.model.ProductGroupInfo;
import jp.co.ralnotra.android.model.ProductMenu;
import jp.co.ralnotra.android.model.mds.MdsStoreMenuBanner;

/**
 * The Realm-generated accessor interface of {@code MenuHeader}:
 * the model reads and writes its persisted fields through these.
 */
public interface jp_co_ralnotra_android_model_MenuHeaderRealmProxyInterface {
    public RealmList<AllergenM> realmGet$allergen_m();
    /**
     * This is a single AnnotationText whose own interface links allergen, country-material and
     * nutrient notes and a list of product-menu entries.
     */
    public AnnotationText realmGet$annotation_text();
    public RealmList<AppMenuBanner> realmGet$app_menu_banners();
    public ProductAttributes realmGet$common_product_attributes();
    public RealmList<MdsStoreMenuBanner> realmGet$mds_store_menu_banners();
    /**
     * Points to one ModifiedDatetime record; some of its Date fields carry the same names as
     * fields here, such as product_menu and annotation_text.
     */
    public ModifiedDatetime realmGet$modified_datetime();
    public RealmList<NutrientM> realmGet$nutrient_m();
    public RealmList<ProductCategoryM> realmGet$product_category_m();
    public RealmList<ProductChoices> realmGet$product_choice();
    public RealmList<ProductCollections> realmGet$product_collections();
    public RealmList<ProductGroupInfo> realmGet$product_group_info();
    public RealmList<ProductMenu> realmGet$product_menu();
    public Date realmGet$update_at();
    public Date realmGet$update_date();
    public String realmGet$version();
    /**
     * Each setter takes the type its getter returns, so a list field is set with a whole
     * RealmList, not one item at a time.
     */
    public void realmSet$allergen_m(RealmList<AllergenM> value);
    public void realmSet$annotation_text(AnnotationText value);
    public void realmSet$app_menu_banners(RealmList<AppMenuBanner> value);
    public void realmSet$common_product_attributes(ProductAttributes value);
    public void realmSet$mds_store_menu_banners(RealmList<MdsStoreMenuBanner> value);
    public void realmSet$modified_datetime(ModifiedDatetime value);
    public void realmSet$nutrient_m(RealmList<NutrientM> value);
    public void realmSet$product_category_m(RealmList<ProductCategoryM> value);
    public void realmSet$product_choice(RealmList<ProductChoices> value);
    public void realmSet$product_collections(RealmList<ProductCollections> value);
    public void realmSet$product_group_info(RealmList<ProductGroupInfo> value);
    public void realmSet$product_menu(RealmList<ProductMenu> value);
    public void realmSet$update_at(Date value);
    public void realmSet$update_date(Date value);
    public void realmSet$version(String value);
}
