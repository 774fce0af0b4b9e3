/*
 * Stores product-level settings as public Realm fields: Japanese and English tier-3 price titles,
 * paired HTML annotation and top-notes text, a symbol shown after prices, a holiday list and an
 * update date string. Only the two price-title getters add logic: they turn a null or empty title
 * into "" so callers need no null check. Every other field is read and written only through its
 * realmGet$/realmSet$ pair.
 */
package jp.co.ralnotra.android.model;

import android.text.TextUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_ProductAttributesRealmProxyInterface;

public class ProductAttributes extends RealmObject
        implements jp_co_ralnotra_android_model_ProductAttributesRealmProxyInterface {
    /**
     * English counterpart of tier3_price_title; read it through getEnglishTier3priceTitle to get
     * "" instead of null.
     */
    public String english_tier3_price_title;
    public String collection_annotation_html;
    public String english_collection_annotation_html;
    public String collection_top_notes_html;
    public String english_collection_top_notes_html;
    public String symbol_after_price;
    /**
     * Holidays as date/name string pairs; null on an unmanaged instance until assigned.
     */
    public RealmList<ProductHolidays> holidays;
    public String tier3_price_title;
    /**
     * Kept as a raw string; nothing here parses it or checks its format.
     */
    public String product_update_date;

    public ProductAttributes() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a missing title comes back as "": null
     * gives "", while "Large" gives "Large". The accessor is called twice, so a managed object
     * reads the value twice.
     */
    public String getTier3priceTitle() {
        return TextUtils.isEmpty(realmGet$tier3_price_title()) ? "" : realmGet$tier3_price_title();
    }

    /**
     * Same null-to-empty rule as getTier3priceTitle, applied to the English title.
     */
    public String getEnglishTier3priceTitle() {
        return TextUtils.isEmpty(realmGet$english_tier3_price_title()) ? "" : realmGet$english_tier3_price_title();
    }

    @Override
    public String realmGet$english_tier3_price_title() {
        return english_tier3_price_title;
    }

    @Override
    public void realmSet$english_tier3_price_title(String english_tier3_price_title) {
        this.english_tier3_price_title = english_tier3_price_title;
    }

    @Override
    public String realmGet$collection_annotation_html() {
        return collection_annotation_html;
    }

    @Override
    public void realmSet$collection_annotation_html(String collection_annotation_html) {
        this.collection_annotation_html = collection_annotation_html;
    }

    @Override
    public String realmGet$english_collection_annotation_html() {
        return english_collection_annotation_html;
    }

    @Override
    public void realmSet$english_collection_annotation_html(String english_collection_annotation_html) {
        this.english_collection_annotation_html = english_collection_annotation_html;
    }

    @Override
    public String realmGet$collection_top_notes_html() {
        return collection_top_notes_html;
    }

    @Override
    public void realmSet$collection_top_notes_html(String collection_top_notes_html) {
        this.collection_top_notes_html = collection_top_notes_html;
    }

    @Override
    public String realmGet$english_collection_top_notes_html() {
        return english_collection_top_notes_html;
    }

    @Override
    public void realmSet$english_collection_top_notes_html(String english_collection_top_notes_html) {
        this.english_collection_top_notes_html = english_collection_top_notes_html;
    }

    @Override
    public String realmGet$symbol_after_price() {
        return symbol_after_price;
    }

    @Override
    public void realmSet$symbol_after_price(String symbol_after_price) {
        this.symbol_after_price = symbol_after_price;
    }

    @Override
    public RealmList<ProductHolidays> realmGet$holidays() {
        return holidays;
    }

    @Override
    public void realmSet$holidays(RealmList<ProductHolidays> holidays) {
        this.holidays = holidays;
    }

    @Override
    public String realmGet$tier3_price_title() {
        return tier3_price_title;
    }

    @Override
    public void realmSet$tier3_price_title(String tier3_price_title) {
        this.tier3_price_title = tier3_price_title;
    }

    @Override
    public String realmGet$product_update_date() {
        return product_update_date;
    }

    @Override
    public void realmSet$product_update_date(String product_update_date) {
        this.product_update_date = product_update_date;
    }
}
