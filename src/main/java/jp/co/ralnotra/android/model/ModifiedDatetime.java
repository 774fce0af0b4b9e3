/*
 * Keeps fourteen nullable Date values in one Realm object, each under a name that matches a data
 * set elsewhere, such as product_menu, nutrients or startup_ads. MenuHeader holds one of these,
 * and its recycle detaches it and then calls the no-op recycle here. Each value has a
 * realmGet$/realmSet$ pair that returns or assigns the field on an unmanaged instance; Realm
 * overrides the pair on a managed proxy to reach the stored row.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface;

import java.util.Date;

/**
 * {@code ModifiedDatetime} 日付
 */
public class ModifiedDatetime extends RealmObject
        implements jp_co_ralnotra_android_model_ModifiedDatetimeRealmProxyInterface {
    /**
     * Every field is an object Date with no default, so any of them may be null until set. Readers
     * must check for null before comparing.
     */
    public Date product_menu;

    public Date product_category_m;

    public Date collections;

    public Date mds_store_menu_banners;

    public Date announcements;

    public Date nutrients;

    public Date allergens;

    public Date choices;

    public Date product_group_info;

    public Date startup_ads;

    /**
     * The field name, its accessor pair and the stored column all share this exact spelling.
     * Changing one means changing all three and migrating data already saved.
     */
    public Date mds_announments;

    public Date annotation_text;

    public Date generic_menu_banners;

    public Date common_product_attributes;

    /**
     * Realm's proxy subclass gets its object context here; a directly constructed instance skips
     * this and stays unmanaged.
     */
    public ModifiedDatetime() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * There is nothing to detach here, since the fields are plain Date values rather than Realm
     * objects. MenuHeader.recycle can still call it in the same way as on the other children.
     */
    public void recycle() {
        //Nothing
    }

    /**
     * Straight field accessors required by the Realm proxy interface, one getter and one setter
     * per Date field.
     */
    @Override
    public Date realmGet$startup_ads() {
        return this.startup_ads;
    }

    @Override
    public Date realmGet$mds_announments() {
        return this.mds_announments;
    }

    @Override
    public Date realmGet$annotation_text() {
        return this.annotation_text;
    }

    @Override
    public Date realmGet$announcements() {
        return this.announcements;
    }

    @Override
    public Date realmGet$product_menu() {
        return this.product_menu;
    }

    @Override
    public Date realmGet$product_category_m() {
        return this.product_category_m;
    }

    @Override
    public Date realmGet$collections() {
        return this.collections;
    }

    @Override
    public Date realmGet$mds_store_menu_banners() {
        return this.mds_store_menu_banners;
    }

    @Override
    public Date realmGet$nutrients() {
        return this.nutrients;
    }

    @Override
    public Date realmGet$allergens() {
        return this.allergens;
    }

    @Override
    public Date realmGet$choices() {
        return this.choices;
    }

    @Override
    public Date realmGet$product_group_info() {
        return this.product_group_info;
    }

    @Override
    public Date realmGet$generic_menu_banners() {
        return this.generic_menu_banners;
    }

    @Override
    public Date realmGet$common_product_attributes() {
        return this.common_product_attributes;
    }

    @Override
    public void realmSet$startup_ads(Date startup_ads) {
        this.startup_ads = startup_ads;
    }

    @Override
    public void realmSet$mds_announments(Date mds_announments) {
        this.mds_announments = mds_announments;
    }

    @Override
    public void realmSet$annotation_text(Date annotation_text) {
        this.annotation_text = annotation_text;
    }

    @Override
    public void realmSet$announcements(Date announcements) {
        this.announcements = announcements;
    }

    @Override
    public void realmSet$product_menu(Date product_menu) {
        this.product_menu = product_menu;
    }

    @Override
    public void realmSet$product_category_m(Date product_category_m) {
        this.product_category_m = product_category_m;
    }

    @Override
    public void realmSet$collections(Date collections) {
        this.collections = collections;
    }

    @Override
    public void realmSet$mds_store_menu_banners(Date mds_store_menu_banners) {
        this.mds_store_menu_banners = mds_store_menu_banners;
    }

    @Override
    public void realmSet$nutrients(Date nutrients) {
        this.nutrients = nutrients;
    }

    @Override
    public void realmSet$allergens(Date allergens) {
        this.allergens = allergens;
    }

    @Override
    public void realmSet$choices(Date choices) {
        this.choices = choices;
    }

    @Override
    public void realmSet$product_group_info(Date product_group_info) {
        this.product_group_info = product_group_info;
    }

    @Override
    public void realmSet$generic_menu_banners(Date generic_menu_banners) {
        this.generic_menu_banners = generic_menu_banners;
    }

    @Override
    public void realmSet$common_product_attributes(Date common_product_attributes) {
        this.common_product_attributes = common_product_attributes;
    }
}
