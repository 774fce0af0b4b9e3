/*
 * Holds one selling time annotation: a text, a link and an Integer type. It also declares the int
 * constants that name the type values. The accessors implement the Realm proxy interface over the
 * public fields.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxyInterface;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AnnotationTextProductMenuSellingTime extends RealmObject
        implements jp_co_ralnotra_android_model_AnnotationTextProductMenuSellingTimeRealmProxyInterface {

    public String link;
    public String text;
    public Integer type;

    /**
     * An annotation used only to group three int constants, 1, 2 and 3. SOURCE retention drops it
     * after compiling, and the type field is a plain Integer, so any value or null can be stored
     * there.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SellingTimeType {
        int BF = 1;
        int DAY = 2;
        int A24H = 3;
    }

    public AnnotationTextProductMenuSellingTime() {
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
    public Integer realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$link(String value) {
        this.link = value;
    }

    @Override
    public void realmSet$text(String value) {
        this.text = value;
    }

    @Override
    public void realmSet$type(Integer value) {
        this.type = value;
    }

    /**
     * The body is empty; AnnotationTextProductMenu.recycle calls it for each detached entry.
     */
    public void recycle() {
    }
}
