/*
 * Realm object holding one nullable Integer value, read and written through its
 * realmGet$/realmSet$ accessors. Its recycle method has an empty body, so calling it leaves the
 * object unchanged.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxyInterface;

public class ProductMenuProductCategory extends RealmObject
        implements jp_co_ralnotra_android_model_ProductMenuProductCategoryRealmProxyInterface {
    public Integer value;

    /**
     * Injects the object context only when the instance is a RealmObjectProxy.
     */
    public ProductMenuProductCategory() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public Integer realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(Integer value) {
        this.value = value;
    }

    public void recycle(){

    }
}
