/*
 * Holds one menu product as a Realm-persisted record. It has scalar fields for names, prices,
 * images, notes, limits and flags, and links to nested Realm objects such as the group,
 * categories, allergens, nutrients and country materials. The helper methods choose between
 * English and print text through LanguageManager, map null flags to false, turn an empty price
 * into an empty string, and test the type and nested lists. recycle takes the nested graph apart
 * by clearing each child link before calling that child's own recycle. Every helper reads fields
 * through the realmGet$/realmSet$ pairs that implement Realm's generated proxy interface.
 */
package jp.co.ralnotra.android.model;

import android.text.TextUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_ProductMenuRealmProxyInterface;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import jp.co.ralnotra.android.util.LanguageManager;

/**
 * Extending RealmObject lets Realm persist the class. The generated interface declares one
 * realmGet$/realmSet$ pair per persisted field, so adding, renaming or retyping a field means
 * changing its pair below to match.
 */
public class ProductMenu extends RealmObject implements jp_co_ralnotra_android_model_ProductMenuRealmProxyInterface {

    @Index
    public Integer id;
    /**
     * Stored as a separate Integer beside the linked group object, and nothing in this class keeps
     * the two in step.
     */
    public Integer group_id;
    public String rfm_code;
    /**
     * english_name and print_name are the two candidates getRealName chooses between, and no
     * helper in this class reads english_web_name.
     */
    public String english_name;
    public String print_name;
    public String english_web_name;
    public String description;
    /**
     * isCombo compares this field with the literal "set", and any other value, including null,
     * makes that check false.
     */
    public String type;
    /**
     * price is a boxed Integer, while mds_price, tier3_price and original_price are Strings, so
     * callers must parse those before doing arithmetic.
     */
    public Integer price;
    public String mds_price;
    public String tier3_price;
    /**
     * A boxed Boolean can be true, false or null, and unlike the two tier3 flags this one has no
     * helper that maps null to false.
     */
    public Boolean sold_on_mds;
    /**
     * A RealmList field declared without an initializer is null on a new unmanaged instance until
     * it is set.
     */
    public RealmList<ProductMenuProductChoice> choices;
    /**
     * Primitive booleans like this one default to false and cannot hold null, unlike the boxed
     * Boolean fields in this class.
     */
    public boolean is_new_arrival;
    public String original_price;
    /**
     * recycle sets this link to null before recycling the object it pointed to.
     */
    public ProductGroupInfo group;
    /**
     * getRealTags picks between product_tags and english_product_tags using the same language rule
     * that getRealName uses.
     */
    public String product_tags;
    public String english_product_tags;
    /**
     * Kept as raw text, and no date parsing happens in this class.
     */
    public String update_date;

    /**
     * has_gif_img is stored as its own flag next to the four image URL strings, and no helper here
     * checks it against img_url_gif.
     */
    public boolean has_gif_img;
    public String img_url_gif;
    public String img_url_l;
    public String img_url_m;
    public String img_url_s;
    /**
     * This print_index is a String, whereas the print_index fields of the country-material classes
     * are Integers.
     */
    public String print_index;

    /**
     * recycle clears this list and recycles each category it held.
     */
    public RealmList<ProductMenuProductCategory> product_category;
    public String main_course;

    public String product_notes;
    public String english_product_notes;
    public String print_note;
    /**
     * A boxed Integer, so an unset weight reads as null rather than 0.
     */
    public Integer weight;

    public String nutrient_notes;
    public String english_nutrient_notes;
    public String nutrient_print_note;
    public String country_of_origin_notes;


    /**
     * The offer start and end are raw strings, and this class never compares them with the current
     * time.
     */
    public boolean is_time_limited;
    public String time_limited_offer_started_at;
    public String time_limited_offer_ended_at;
    /**
     * A single linked object that recycle detaches and recycles in the same way as group.
     */
    public AnnotationTextProductMenuSellingTime selling_time;
    public String selling_time_type;
    /**
     * These three limits are boxed Integers rather than booleans, so callers compare numeric
     * values and must allow for null.
     */
    public Integer is_area_limited;
    public Integer is_shop_limited;
    public Integer is_quantity_limited;

    /**
     * Both tier3 flags may be null, and the getTier3PriceDontShowOn… getters read that null as
     * false.
     */
    public Boolean tier3_price_dont_show_on_product_card;
    public Boolean tier3_price_dont_show_on_product_detail;
    /**
     * Exposed unchanged by isHide_buy_button, and as a primitive it defaults to false.
     */
    public boolean hide_buy_button;

    public String short_description;
    /**
     * isDisplayDescription requires this list and nutrient to both be non-empty.
     */
    public RealmList<ProductMenuAllergen> allergen;
    public String allergen_notes;
    public String english_allergen_notes;
    /**
     * A nullable Boolean, stored apart from the allergen list, and no code here derives one from
     * the other.
     */
    public Boolean is_allergy_free;
    public RealmList<ProductMenuNutrient> nutrient;

    /**
     * Both availability bounds are raw strings, returned as they are by the getMop_availability_
     * getters.
     */
    public String mop_availability_start;
    public String mop_availability_end;

    /**
     * recycle walks this list, and each element clears and recycles its own material list, so the
     * teardown reaches two levels below the menu.
     */
    public RealmList<ProductMenuCountryMaterial> country_material;

    /**
     * A boxed Integer, so it may be null.
     */
    public Integer item_type;

    /**
     * Primitive certification flags that default to false when unset.
     */
    public boolean is_rainforest_alliance_certified;
    public boolean is_rainforest_alliance_certified_coffee;
    public boolean is_msc_certified;

    /**
     * Because these are static final, they are not Realm fields and are never stored with the
     * object.
     */
    public static final String RA_ICON_COFFEE = "assets/images/rainforest_alliance_mark_v2_coffee_app.png";
    public static final String RA_ICON_V2 = "assets/images/rainforest_alliance_mark_v2_app.png";

    /**
     * SOURCE retention discards ItemType as an annotation at compile time. Its int constants stay
     * usable at run time, holding the values 0 through 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
        int Header = 0;
        int GetMenu = 1;
        int Footer = 2;
        int HappySet = 3;
    }

    /**
     * Realm's generated proxy subclass runs this constructor too. The instanceof test is true only
     * for that proxy, which gets its Realm object context here, while a plain new ProductMenu()
     * skips the call and stays unmanaged.
     */
    public ProductMenu() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns english_name when LanguageManager.INSTANCE reports English and print_name otherwise,
     * with no fallback. If the chosen field is null, the result is null even when the other name
     * is set.
     */
    public String getRealName() {
        return LanguageManager.INSTANCE.isEnglish() ? realmGet$english_name() : realmGet$print_name();
    }

    /**
     * Uses the same language switch as getRealName, so a null tag string in the chosen language
     * comes back as null.
     */
    public String getRealTags() {
        return LanguageManager.INSTANCE.isEnglish() ? realmGet$english_product_tags() : realmGet$product_tags();
    }

    /**
     * Maps a null stored flag to Boolean.FALSE so callers can unbox the result safely, and returns
     * a stored TRUE or FALSE unchanged.
     */
    public Boolean getTier3PriceDontShowOnProductCard() {
        return realmGet$tier3_price_dont_show_on_product_card() == null ? Boolean.FALSE : realmGet$tier3_price_dont_show_on_product_card();
    }

    /**
     * Applies the same null-to-FALSE rule as the card variant, here to the detail flag.
     */
    public Boolean getTier3PriceDontShowOnProductDetail() {
        return realmGet$tier3_price_dont_show_on_product_detail() == null ? Boolean.FALSE : realmGet$tier3_price_dont_show_on_product_detail();
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so the result is never null: null gives "",
     * "" gives "", and "480" gives "480".
     */
    public String getTier3price() {
        return TextUtils.isEmpty(realmGet$tier3_price()) ? "" : realmGet$tier3_price();
    }

    public boolean isHide_buy_button() {
        return realmGet$hide_buy_button();
    }

    /**
     * Returns the raw string, null included, with no parsing or default.
     */
    public String getMop_availability_start() {
        return realmGet$mop_availability_start();
    }

    public String getMop_availability_end() {
        return realmGet$mop_availability_end();
    }

    /**
     * Putting the literal first means a null type returns false instead of throwing. The match is
     * exact and case-sensitive, so "Set" is not a combo.
     */
    public boolean isCombo() {
        return "set".equals(realmGet$type());
    }

    /**
     * Both lists must be non-null and non-empty. Two allergens with no nutrients gives false, and
     * so does a null allergen list with five nutrients, while two and five gives true. The null
     * checks run first, so isEmpty is never called on null.
     */
    public boolean isDisplayDescription() {
        return realmGet$allergen() != null && !realmGet$allergen().isEmpty()
                && realmGet$nutrient() != null && !realmGet$nutrient().isEmpty();
    }

    /**
     * Detaches the nested objects from this menu and recycles each of them.
     */
    public void recycle() {
        // Each block keeps the same order: copy the reference into a local, set the field to null,
        // then recycle the child through the local. The null check skips any part that was never
        // set.
        if (realmGet$group() != null) {
            ProductGroupInfo name = realmGet$group();
            realmSet$group(null);
            name.recycle();
        }
        // The loop walks the list held in the local variable after the field has been cleared, so
        // an empty list simply recycles nothing.
        if (realmGet$product_category() != null) {
            RealmList<ProductMenuProductCategory> name = realmGet$product_category();
            realmSet$product_category(null);
            for (ProductMenuProductCategory it : name) {
                it.recycle();
            }
        }
        // Handles a single object the same way as group, with no loop.
        if (realmGet$selling_time() != null) {
            AnnotationTextProductMenuSellingTime name = realmGet$selling_time();
            realmSet$selling_time(null);
            name.recycle();
        }
        if (realmGet$allergen() != null) {
            RealmList<ProductMenuAllergen> name = realmGet$allergen();
            realmSet$allergen(null);
            for (ProductMenuAllergen it : name) {
                it.recycle();
            }
        }
        if (realmGet$nutrient() != null) {
            RealmList<ProductMenuNutrient> name = realmGet$nutrient();
            realmSet$nutrient(null);
            for (ProductMenuNutrient it : name) {
                it.recycle();
            }
        }
        // Each ProductMenuCountryMaterial.recycle call in turn clears its material list and
        // recycles every info row in it.
        if (realmGet$country_material() != null) {
            RealmList<ProductMenuCountryMaterial> name = realmGet$country_material();
            realmSet$country_material(null);
            for (ProductMenuCountryMaterial it : name) {
                it.recycle();
            }
        }
    }

    /**
     * Each getter from here on returns its backing field. On a managed object, Realm's proxy
     * overrides them to read the stored row, which is why the helpers above call realmGet$ rather
     * than reading fields directly.
     */
    @Override
    public Integer realmGet$id() {
        return this.id;
    }

    @Override
    public Integer realmGet$group_id() {
        return this.group_id;
    }

    @Override
    public String realmGet$rfm_code() {
        return this.rfm_code;
    }

    @Override
    public String realmGet$english_name() {
        return this.english_name;
    }

    @Override
    public String realmGet$print_name() {
        return this.print_name;
    }

    @Override
    public String realmGet$english_web_name() {
        return this.english_web_name;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public String realmGet$type() {
        return this.type;
    }

    @Override
    public Integer realmGet$price() {
        return this.price;
    }

    @Override
    public String realmGet$mds_price() {
        return this.mds_price;
    }

    @Override
    public String realmGet$tier3_price() {
        return this.tier3_price;
    }

    @Override
    public Boolean realmGet$sold_on_mds() {
        return this.sold_on_mds;
    }

    @Override
    public RealmList<ProductMenuProductChoice> realmGet$choices() {
        return this.choices;
    }

    @Override
    public boolean realmGet$is_new_arrival() {
        return this.is_new_arrival;
    }

    @Override
    public String realmGet$original_price() {
        return this.original_price;
    }

    @Override
    public ProductGroupInfo realmGet$group() {
        return this.group;
    }

    @Override
    public String realmGet$product_tags() {
        return this.product_tags;
    }

    @Override
    public String realmGet$english_product_tags() {
        return this.english_product_tags;
    }

    @Override
    public String realmGet$update_date() {
        return this.update_date;
    }

    @Override
    public boolean realmGet$has_gif_img() {
        return this.has_gif_img;
    }

    @Override
    public String realmGet$img_url_gif() {
        return this.img_url_gif;
    }

    @Override
    public String realmGet$img_url_l() {
        return this.img_url_l;
    }

    @Override
    public String realmGet$img_url_m() {
        return this.img_url_m;
    }

    @Override
    public String realmGet$img_url_s() {
        return this.img_url_s;
    }

    @Override
    public String realmGet$print_index() {
        return this.print_index;
    }

    @Override
    public RealmList<ProductMenuProductCategory> realmGet$product_category() {
        return this.product_category;
    }

    @Override
    public String realmGet$main_course() {
        return this.main_course;
    }

    @Override
    public String realmGet$product_notes() {
        return this.product_notes;
    }

    @Override
    public String realmGet$english_product_notes() {
        return this.english_product_notes;
    }

    @Override
    public String realmGet$print_note() {
        return this.print_note;
    }

    @Override
    public Integer realmGet$weight() {
        return this.weight;
    }

    @Override
    public String realmGet$nutrient_notes() {
        return this.nutrient_notes;
    }

    @Override
    public String realmGet$english_nutrient_notes() {
        return this.english_nutrient_notes;
    }

    @Override
    public String realmGet$nutrient_print_note() {
        return this.nutrient_print_note;
    }

    @Override
    public String realmGet$country_of_origin_notes() {
        return this.country_of_origin_notes;
    }

    @Override
    public boolean realmGet$is_time_limited() {
        return this.is_time_limited;
    }

    @Override
    public String realmGet$time_limited_offer_started_at() {
        return this.time_limited_offer_started_at;
    }

    @Override
    public String realmGet$time_limited_offer_ended_at() {
        return this.time_limited_offer_ended_at;
    }

    @Override
    public AnnotationTextProductMenuSellingTime realmGet$selling_time() {
        return this.selling_time;
    }

    @Override
    public String realmGet$selling_time_type() {
        return this.selling_time_type;
    }

    @Override
    public Integer realmGet$is_area_limited() {
        return this.is_area_limited;
    }

    @Override
    public Integer realmGet$is_shop_limited() {
        return this.is_shop_limited;
    }

    @Override
    public Integer realmGet$is_quantity_limited() {
        return this.is_quantity_limited;
    }

    /**
     * May return null; getTier3PriceDontShowOnProductCard gives the null-safe value.
     */
    @Override
    public Boolean realmGet$tier3_price_dont_show_on_product_card() {
        return this.tier3_price_dont_show_on_product_card;
    }

    @Override
    public Boolean realmGet$tier3_price_dont_show_on_product_detail() {
        return this.tier3_price_dont_show_on_product_detail;
    }

    @Override
    public boolean realmGet$hide_buy_button() {
        return this.hide_buy_button;
    }

    @Override
    public String realmGet$short_description() {
        return this.short_description;
    }

    /**
     * Returns the list itself, which isDisplayDescription and recycle test for null before using
     * it.
     */
    @Override
    public RealmList<ProductMenuAllergen> realmGet$allergen() {
        return this.allergen;
    }

    @Override
    public String realmGet$allergen_notes() {
        return this.allergen_notes;
    }

    @Override
    public String realmGet$english_allergen_notes() {
        return this.english_allergen_notes;
    }

    @Override
    public Boolean realmGet$is_allergy_free() {
        return this.is_allergy_free;
    }

    @Override
    public RealmList<ProductMenuNutrient> realmGet$nutrient() {
        return this.nutrient;
    }

    @Override
    public String realmGet$mop_availability_start() {
        return this.mop_availability_start;
    }

    @Override
    public String realmGet$mop_availability_end() {
        return this.mop_availability_end;
    }

    @Override
    public RealmList<ProductMenuCountryMaterial> realmGet$country_material() {
        return this.country_material;
    }

    @Override
    public Integer realmGet$item_type() {
        return this.item_type;
    }

    @Override
    public boolean realmGet$is_rainforest_alliance_certified() {
        return this.is_rainforest_alliance_certified;
    }

    @Override
    public boolean realmGet$is_rainforest_alliance_certified_coffee() {
        return this.is_rainforest_alliance_certified_coffee;
    }

    @Override
    public boolean realmGet$is_msc_certified() {
        return this.is_msc_certified;
    }

    /**
     * Each setter assigns its field directly. On a managed object, the proxy override writes to
     * Realm instead and must run inside a write transaction, which includes the link-clearing
     * calls in recycle.
     */
    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public void realmSet$group_id(Integer group_id) {
        this.group_id = group_id;
    }

    @Override
    public void realmSet$rfm_code(String rfm_code) {
        this.rfm_code = rfm_code;
    }

    @Override
    public void realmSet$english_name(String english_name) {
        this.english_name = english_name;
    }

    @Override
    public void realmSet$print_name(String print_name) {
        this.print_name = print_name;
    }

    @Override
    public void realmSet$english_web_name(String english_web_name) {
        this.english_web_name = english_web_name;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$price(Integer price) {
        this.price = price;
    }

    @Override
    public void realmSet$mds_price(String mds_price) {
        this.mds_price = mds_price;
    }

    @Override
    public void realmSet$tier3_price(String tier3_price) {
        this.tier3_price = tier3_price;
    }

    @Override
    public void realmSet$sold_on_mds(Boolean sold_on_mds) {
        this.sold_on_mds = sold_on_mds;
    }

    @Override
    public void realmSet$choices(RealmList<ProductMenuProductChoice> choices) {
        this.choices = choices;
    }

    @Override
    public void realmSet$is_new_arrival(boolean is_new_arrival) {
        this.is_new_arrival = is_new_arrival;
    }

    @Override
    public void realmSet$original_price(String original_price) {
        this.original_price = original_price;
    }

    @Override
    public void realmSet$group(ProductGroupInfo group) {
        this.group = group;
    }

    @Override
    public void realmSet$product_tags(String product_tags) {
        this.product_tags = product_tags;
    }

    @Override
    public void realmSet$english_product_tags(String english_product_tags) {
        this.english_product_tags = english_product_tags;
    }

    @Override
    public void realmSet$update_date(String update_date) {
        this.update_date = update_date;
    }

    @Override
    public void realmSet$has_gif_img(boolean has_gif_img) {
        this.has_gif_img = has_gif_img;
    }

    @Override
    public void realmSet$img_url_gif(String img_url_gif) {
        this.img_url_gif = img_url_gif;
    }

    @Override
    public void realmSet$img_url_l(String img_url_l) {
        this.img_url_l = img_url_l;
    }

    @Override
    public void realmSet$img_url_m(String img_url_m) {
        this.img_url_m = img_url_m;
    }

    @Override
    public void realmSet$img_url_s(String img_url_s) {
        this.img_url_s = img_url_s;
    }

    @Override
    public void realmSet$print_index(String print_index) {
        this.print_index = print_index;
    }

    @Override
    public void realmSet$product_category(RealmList<ProductMenuProductCategory> product_category) {
        this.product_category = product_category;
    }

    @Override
    public void realmSet$main_course(String main_course) {
        this.main_course = main_course;
    }

    @Override
    public void realmSet$product_notes(String product_notes) {
        this.product_notes = product_notes;
    }

    @Override
    public void realmSet$english_product_notes(String english_product_notes) {
        this.english_product_notes = english_product_notes;
    }

    @Override
    public void realmSet$print_note(String print_note) {
        this.print_note = print_note;
    }

    @Override
    public void realmSet$weight(Integer weight) {
        this.weight = weight;
    }

    @Override
    public void realmSet$nutrient_notes(String nutrient_notes) {
        this.nutrient_notes = nutrient_notes;
    }

    @Override
    public void realmSet$english_nutrient_notes(String english_nutrient_notes) {
        this.english_nutrient_notes = english_nutrient_notes;
    }

    @Override
    public void realmSet$nutrient_print_note(String nutrient_print_note) {
        this.nutrient_print_note = nutrient_print_note;
    }

    @Override
    public void realmSet$country_of_origin_notes(String country_of_origin_notes) {
        this.country_of_origin_notes = country_of_origin_notes;
    }

    @Override
    public void realmSet$is_time_limited(boolean is_time_limited) {
        this.is_time_limited = is_time_limited;
    }

    @Override
    public void realmSet$time_limited_offer_started_at(String time_limited_offer_started_at) {
        this.time_limited_offer_started_at = time_limited_offer_started_at;
    }

    @Override
    public void realmSet$time_limited_offer_ended_at(String time_limited_offer_ended_at) {
        this.time_limited_offer_ended_at = time_limited_offer_ended_at;
    }

    @Override
    public void realmSet$selling_time(AnnotationTextProductMenuSellingTime selling_time) {
        this.selling_time = selling_time;
    }

    @Override
    public void realmSet$selling_time_type(String selling_time_type) {
        this.selling_time_type = selling_time_type;
    }

    @Override
    public void realmSet$is_area_limited(Integer is_area_limited) {
        this.is_area_limited = is_area_limited;
    }

    @Override
    public void realmSet$is_shop_limited(Integer is_shop_limited) {
        this.is_shop_limited = is_shop_limited;
    }

    @Override
    public void realmSet$is_quantity_limited(Integer is_quantity_limited) {
        this.is_quantity_limited = is_quantity_limited;
    }

    /**
     * Accepts null, which the public getter later reports as FALSE.
     */
    @Override
    public void realmSet$tier3_price_dont_show_on_product_card(Boolean tier3_price_dont_show_on_product_card) {
        this.tier3_price_dont_show_on_product_card = tier3_price_dont_show_on_product_card;
    }

    @Override
    public void realmSet$tier3_price_dont_show_on_product_detail(Boolean tier3_price_dont_show_on_product_detail) {
        this.tier3_price_dont_show_on_product_detail = tier3_price_dont_show_on_product_detail;
    }

    @Override
    public void realmSet$hide_buy_button(boolean hide_buy_button) {
        this.hide_buy_button = hide_buy_button;
    }

    @Override
    public void realmSet$short_description(String short_description) {
        this.short_description = short_description;
    }

    @Override
    public void realmSet$allergen(RealmList<ProductMenuAllergen> allergen) {
        this.allergen = allergen;
    }

    @Override
    public void realmSet$allergen_notes(String allergen_notes) {
        this.allergen_notes = allergen_notes;
    }

    @Override
    public void realmSet$english_allergen_notes(String english_allergen_notes) {
        this.english_allergen_notes = english_allergen_notes;
    }

    @Override
    public void realmSet$is_allergy_free(Boolean is_allergy_free) {
        this.is_allergy_free = is_allergy_free;
    }

    @Override
    public void realmSet$nutrient(RealmList<ProductMenuNutrient> nutrient) {
        this.nutrient = nutrient;
    }

    @Override
    public void realmSet$mop_availability_start(String mop_availability_start) {
        this.mop_availability_start = mop_availability_start;
    }

    @Override
    public void realmSet$mop_availability_end(String mop_availability_end) {
        this.mop_availability_end = mop_availability_end;
    }

    @Override
    public void realmSet$country_material(RealmList<ProductMenuCountryMaterial> country_material) {
        this.country_material = country_material;
    }

    @Override
    public void realmSet$item_type(Integer item_type) {
        this.item_type = item_type;
    }

    @Override
    public void realmSet$is_rainforest_alliance_certified(boolean is_rainforest_alliance_certified) {
        this.is_rainforest_alliance_certified = is_rainforest_alliance_certified;
    }

    @Override
    public void realmSet$is_rainforest_alliance_certified_coffee(boolean is_rainforest_alliance_certified_coffee) {
        this.is_rainforest_alliance_certified_coffee = is_rainforest_alliance_certified_coffee;
    }

    @Override
    public void realmSet$is_msc_certified(boolean is_msc_certified) {
        this.is_msc_certified = is_msc_certified;
    }
}
