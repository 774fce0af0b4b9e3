/*
 * Describes one nutrient as a Realm object keyed by a required string id, with Japanese and
 * English names, a unit, a nullable print_index and a parent_nutrition_id string. getRealName
 * picks the display name from the current language. recycle is a no-op that MenuHeader.recycle
 * calls for each element of its nutrient list.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_NutrientMRealmProxyInterface;

import jp.co.ralnotra.android.util.LanguageManager;

public class NutrientM extends RealmObject implements jp_co_ralnotra_android_model_NutrientMRealmProxyInterface {
    @PrimaryKey
    @Required
    public String id;

    public String name;

    public String english_name;

    public String unit;

    /**
     * Nullable Integer, so callers that sort by it must handle null.
     */
    public Integer print_index;

    public String parent_nutrition_id;

    public NutrientM() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns english_name when LanguageManager.INSTANCE.isEnglish() is true, and name otherwise.
     * There is no fallback between the two, so an unset english_name yields null in English mode.
     */
    public String getRealName() {
        if (LanguageManager.INSTANCE.isEnglish()) {
            return realmGet$english_name();
        }
        return realmGet$name();
    }

    /**
     * Holds no child Realm objects, so there is nothing to detach.
     */
    public void recycle() {
        //Nothing
    }

    /**
     * Straight field accessors required by the Realm proxy interface.
     */
    @Override
    public String realmGet$english_name() {
        return this.english_name;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public String realmGet$parent_nutrition_id() {
        return this.parent_nutrition_id;
    }

    @Override
    public Integer realmGet$print_index() {
        return this.print_index;
    }

    @Override
    public String realmGet$unit() {
        return this.unit;
    }

    @Override
    public void realmSet$english_name(String english_name) {
        this.english_name = english_name;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$parent_nutrition_id(String parent_nutrition_id) {
        this.parent_nutrition_id = parent_nutrition_id;
    }

    @Override
    public void realmSet$print_index(Integer print_index) {
        this.print_index = print_index;
    }

    @Override
    public void realmSet$unit(String unit) {
        this.unit = unit;
    }
}
