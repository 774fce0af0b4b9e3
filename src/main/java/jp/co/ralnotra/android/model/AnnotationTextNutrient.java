/*
 * Holds a nutrient annotation with Japanese-side and English versions of both a text and a
 * fixed-notes string, plus a single link. The two getCurrent methods each pick a version using
 * LanguageManager. The realmGet$ and realmSet$ methods implement the Realm proxy interface over
 * the public fields.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxyInterface;

import jp.co.ralnotra.android.util.LanguageManager;

public class AnnotationTextNutrient extends RealmObject
        implements jp_co_ralnotra_android_model_AnnotationTextNutrientRealmProxyInterface {

    public String english_fixed_notes;
    public String english_text;
    public String fixed_notes;
    /**
     * Only one link is kept, so both languages share it.
     */
    public String link;
    public String text;

    public AnnotationTextNutrient() {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns english_fixed_notes when LanguageManager reports English and fixed_notes otherwise.
     * The language is checked on every call, so the result follows a language change without
     * reloading the object. There is no fallback, so a missing version gives null.
     */
    public String getCurrentFixedNotes() {
        String text;
        if (LanguageManager.INSTANCE.isEnglish()) {
            text = realmGet$english_fixed_notes();
        } else {
            text = realmGet$fixed_notes();
        }
        return text;
    }

    /**
     * Chooses in the same way as getCurrentFixedNotes, but between english_text and text. The two
     * getters decide independently, so a caller that reads both checks the language twice.
     */
    public String getCurrentText() {
        String text;
        if (LanguageManager.INSTANCE.isEnglish()) {
            text = realmGet$english_text();
        } else {
            text = realmGet$text();
        }
        return text;
    }

    @Override
    public String realmGet$english_fixed_notes() {
        return english_fixed_notes;
    }

    @Override
    public String realmGet$english_text() {
        return english_text;
    }

    @Override
    public String realmGet$fixed_notes() {
        return fixed_notes;
    }

    @Override
    public String realmGet$link() {
        return link;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$english_fixed_notes(String value) {
        this.english_fixed_notes = value;
    }

    @Override
    public void realmSet$english_text(String value) {
        this.english_text = value;
    }

    @Override
    public void realmSet$fixed_notes(String value) {
        this.fixed_notes = value;
    }

    @Override
    public void realmSet$link(String value) {
        this.link = value;
    }

    @Override
    public void realmSet$text(String value) {
        this.text = value;
    }

    /**
     * The body is empty; AnnotationText.recycle calls it after unlinking this object.
     */
    public void recycle() {
    }
}
