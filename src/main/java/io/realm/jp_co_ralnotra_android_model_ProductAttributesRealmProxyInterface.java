/*
 * Declares a getter and setter for each of nine properties. Eight are strings, several of them
 * HTML text with an English counterpart, and holidays is a RealmList of ProductHolidays.
 */
package io.realm;

import jp.co.ralnotra.android.model.ProductHolidays;

public interface jp_co_ralnotra_android_model_ProductAttributesRealmProxyInterface {
    String realmGet$collection_annotation_html();

    String realmGet$collection_top_notes_html();

    String realmGet$english_collection_annotation_html();

    String realmGet$english_collection_top_notes_html();

    String realmGet$english_tier3_price_title();

    /**
     * The only list-valued property here; every other accessor pair takes and returns a String.
     */
    RealmList<ProductHolidays> realmGet$holidays();

    /**
     * Held as a String, not a date type.
     */
    String realmGet$product_update_date();

    String realmGet$symbol_after_price();

    String realmGet$tier3_price_title();

    void realmSet$collection_annotation_html(String str);

    void realmSet$collection_top_notes_html(String str);

    void realmSet$english_collection_annotation_html(String str);

    void realmSet$english_collection_top_notes_html(String str);

    void realmSet$english_tier3_price_title(String str);

    void realmSet$holidays(RealmList<ProductHolidays> realmList);

    void realmSet$product_update_date(String str);

    void realmSet$symbol_after_price(String str);

    void realmSet$tier3_price_title(String str);
}
