/*
 * Realm object that keys a postal code by its int value and links it to one City and one
 * Prefecture object. Getters and setters go through the realmGet$/realmSet$ accessors, so a proxy
 * subclass that overrides them supplies the stored links.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_ZipCodeRealmProxyInterface;

/**
 * 郵便番号の構造化
 */
public class ZipCode extends RealmObject implements jp_co_ralnotra_android_model_ZipCodeRealmProxyInterface {

    /**
     * The key is an int, so leading zeros are lost when a code written as text is converted; for
     * example, the text 0123456 becomes 123456, and a caller that displays the code has to restore
     * the zeros.
     */
    @PrimaryKey
    private int code;
    /**
     * Either link may be null when it was never set; nothing here checks that the city belongs to
     * the prefecture.
     */
    private City city;
    private Prefecture prefecture;

    /**
     * Injects the object context only when the instance is a RealmObjectProxy.
     */
    public ZipCode() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public City getCity() {
        return realmGet$city();
    }


    public int getCode() {
        return  realmGet$code();
    }

    public Prefecture getPrefecture() {
        return  realmGet$prefecture();
    }

    @Override
    public City realmGet$city() {
        return city;
    }

    @Override
    public int realmGet$code() {
        return code;
    }

    @Override
    public Prefecture realmGet$prefecture() {
        return prefecture;
    }

    @Override
    public void realmSet$city(City city) {
        this.city = city;
    }

    @Override
    public void realmSet$code(int code) {
        this.code = code;
    }

    @Override
    public void realmSet$prefecture(Prefecture prefecture) {
        this.prefecture = prefecture;
    }

    public void setCity(City city) {
        realmSet$city( city );
    }

    public void setCode(int code) {
        realmSet$code( code );
    }

    public void setPrefecture(Prefecture prefecture) {
        realmSet$prefecture( prefecture );
    }
}
