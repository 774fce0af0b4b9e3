/*
 * Realm object that wraps one nullable Integer. getValue and setValue go through realmGet$value
 * and realmSet$value rather than the field, so a subclass that overrides those accessors supplies
 * the value.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_RealmIntegerRealmProxyInterface;

public class RealmInteger extends RealmObject implements jp_co_ralnotra_android_model_RealmIntegerRealmProxyInterface {
    private Integer value;

    /**
     * Injects the object context only when the instance is a RealmObjectProxy.
     */
    public RealmInteger() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Integer getValue() {
        return realmGet$value();
    }

    @Override
    public Integer realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(Integer value) {
        this.value = value;
    }

    public void setValue(Integer value) {
        realmSet$value( value );
    }
}
