/*
 * Declares fourteen pairs of Date getters and setters, one pair per name, on the record that
 * MenuHeader links through modified_datetime. Some names match MenuHeader fields, such as
 * product_menu, annotation_text, product_category_m and common_product_attributes. Others do not:
 * nutrients, allergens, choices and collections differ from MenuHeader's nutrient_m, allergen_m,
 * product_choice and product_collections. startup_ads, announcements, mds_announments and
 * generic_menu_banners have no MenuHeader field with the same name.
 */
package io.realm;

import java.util.Date;

/**
 * The Realm-generated accessor interface of {@code ModifiedDatetime}:
 * the model reads and writes its persisted fields through these.
 */
public interface jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface {
    public Date realmGet$startup_ads();
    public Date realmGet$mds_announments();
    public Date realmGet$annotation_text();
    public Date realmGet$announcements();
    public Date realmGet$product_menu();
    public Date realmGet$product_category_m();
    public Date realmGet$collections();
    public Date realmGet$mds_store_menu_banners();
    public Date realmGet$nutrients();
    public Date realmGet$allergens();
    public Date realmGet$choices();
    public Date realmGet$product_group_info();
    public Date realmGet$generic_menu_banners();
    public Date realmGet$common_product_attributes();
    public void realmSet$startup_ads(Date value);
    public void realmSet$mds_announments(Date value);
    public void realmSet$annotation_text(Date value);
    public void realmSet$announcements(Date value);
    public void realmSet$product_menu(Date value);
    public void realmSet$product_category_m(Date value);
    public void realmSet$collections(Date value);
    public void realmSet$mds_store_menu_banners(Date value);
    public void realmSet$nutrients(Date value);
    public void realmSet$allergens(Date value);
    public void realmSet$choices(Date value);
    public void realmSet$product_group_info(Date value);
    public void realmSet$generic_menu_banners(Date value);
    public void realmSet$common_product_attributes(Date value);
}
