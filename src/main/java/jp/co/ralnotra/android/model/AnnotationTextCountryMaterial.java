/*
 * Holds a country-of-material annotation with one text and one link. Neither has an English
 * variant, so callers read text whatever the language. The accessors implement the Realm proxy
 * interface over the public fields.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxyInterface;

public class AnnotationTextCountryMaterial extends RealmObject
        implements jp_co_ralnotra_android_model_AnnotationTextCountryMaterialRealmProxyInterface {

    public String link;
    public String text;

    public AnnotationTextCountryMaterial() {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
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
