/*
 * Holds the product menu annotations for one category: a category id and a Realm list of selling
 * time notes. It also has an in-memory map for looking up those notes by an Integer key. recycle
 * empties the map and then recycles each selling time note. The accessors implement the Realm
 * proxy interface over the two stored fields.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxyInterface;

import java.util.HashMap;

public class AnnotationTextProductMenu extends RealmObject
        implements jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxyInterface {

    public Integer category_id;
    public RealmList<AnnotationTextProductMenuSellingTime> selling_time;

    @Ignore
    public HashMap<Integer, AnnotationTextProductMenuSellingTime> selling_time_index;

    public AnnotationTextProductMenu() {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public Integer realmGet$category_id() {
        return category_id;
    }

    @Override
    public RealmList<AnnotationTextProductMenuSellingTime> realmGet$selling_time() {
        return selling_time;
    }

    @Override
    public void realmSet$category_id(Integer value) {
        this.category_id = value;
    }

    @Override
    public void realmSet$selling_time(RealmList<AnnotationTextProductMenuSellingTime> value) {
        this.selling_time = value;
    }

    /**
     * The map is cleared before the field is dropped, so any other code holding the same map sees
     * it empty too. The selling time list is then detached before each entry is recycled. Both
     * steps skip null values.
     */
    public void recycle() {
        if (selling_time_index != null) {
            selling_time_index.clear();
            selling_time_index = null;
        }
        if (realmGet$selling_time() != null) {
            RealmList<AnnotationTextProductMenuSellingTime> temp = realmGet$selling_time();
            realmSet$selling_time(null);
            for (AnnotationTextProductMenuSellingTime time : temp) {
                time.recycle();
            }
        }
    }
}
