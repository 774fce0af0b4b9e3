/*
 * Holds a Realm-stored allergen keyed by a string id, with a Japanese-side name, an English name,
 * a mandatory flag, a print index and a low_f string. getRealName picks the name to show from the
 * language reported by LanguageManager. The realmGet$ and realmSet$ methods implement the Realm
 * proxy interface over the public fields.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_AllergenMRealmProxyInterface;

import jp.co.ralnotra.android.util.LanguageManager;

public class AllergenM extends RealmObject implements jp_co_ralnotra_android_model_AllergenMRealmProxyInterface {

    public String english_name;
    @PrimaryKey
    @Required
    public String id;
    public String low_f;
    /**
     * A primitive boolean, so it can never be null and is false on a newly built object until it
     * is set.
     */
    public boolean mandatory;
    public String name;
    public Integer print_index;

    public AllergenM() {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns english_name when LanguageManager reports English and name otherwise. There is no
     * fallback, so a missing English name gives null even when name is set. Values are read
     * through the accessors so a managed proxy returns stored data; the local variable shadows the
     * field.
     */
    public String getRealName() {
        String name;
        if (LanguageManager.INSTANCE.isEnglish()) {
            name = realmGet$english_name();
        } else {
            name = realmGet$name();
        }
        return name;
    }

    @Override
    public String realmGet$english_name() {
        return english_name;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$low_f() {
        return low_f;
    }

    @Override
    public boolean realmGet$mandatory() {
        return mandatory;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public Integer realmGet$print_index() {
        return print_index;
    }

    @Override
    public void realmSet$english_name(String value) {
        this.english_name = value;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public void realmSet$low_f(String value) {
        this.low_f = value;
    }

    @Override
    public void realmSet$mandatory(boolean value) {
        this.mandatory = value;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public void realmSet$print_index(Integer value) {
        this.print_index = value;
    }

    /**
     * The body is empty, so calling it changes nothing.
     */
    public void recycle() {
    }
}
