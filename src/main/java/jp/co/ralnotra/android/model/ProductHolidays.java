/*
 * Holds one holiday as a date string and a name, the element type of the holiday list in
 * ProductAttributes. Neither value is parsed or checked here; the accessors only read and write
 * the two fields.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_ProductHolidaysRealmProxyInterface;

public class ProductHolidays extends RealmObject
        implements jp_co_ralnotra_android_model_ProductHolidaysRealmProxyInterface {
    public String date;
    public String name;

    public ProductHolidays() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
