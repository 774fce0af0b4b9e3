/*
 * Holds an allergen annotation with a Japanese-side text, an English text and a link.
 * getCurrentText chooses between the two texts using LanguageManager each time it is called. The
 * realmGet$ and realmSet$ methods implement the Realm proxy interface over the public fields.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxyInterface;

import jp.co.ralnotra.android.util.LanguageManager;

public class AnnotationTextAllergen extends RealmObject
        implements jp_co_ralnotra_android_model_AnnotationTextAllergenRealmProxyInterface {

    public String english_text;
    /**
     * A single link with no English variant, so the same link is used in both languages.
     */
    public String link;
    public String text;

    public AnnotationTextAllergen() {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns english_text when LanguageManager reports English and text otherwise, with no
     * fallback between them, so either result may be null. The local variable shadows the field,
     * and the values are read through the accessors.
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
    public String realmGet$english_text() {
        return english_text;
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
    public void realmSet$english_text(String value) {
        this.english_text = value;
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
