/*
 * Realm-persisted record that ties an id and a string value to one NutrientM. The public fields
 * are read and written through the realmGet$/realmSet$ accessors. recycle detaches the linked
 * nutrient first and then recycles it.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxyInterface;

public class ProductMenuNutrient extends RealmObject
        implements jp_co_ralnotra_android_model_ProductMenuNutrientRealmProxyInterface {

    public String id;

    public NutrientM nutrient;

    public String value;

    /**
     * When the instance is a RealmObjectProxy, the constructor injects the object context so the
     * proxy is bound before any accessor runs; a plain instance skips this.
     */
    public ProductMenuNutrient() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public NutrientM realmGet$nutrient() {
        return nutrient;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$nutrient(NutrientM nutrient) {
        this.nutrient = nutrient;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }


    /**
     * The link is cleared before NutrientM.recycle is called, so this record no longer points at
     * the recycled nutrient. A null nutrient makes the call do nothing.
     */
    public void recycle(){
        if( realmGet$nutrient() != null ){
            NutrientM nutrientM = realmGet$nutrient();

            realmSet$nutrient( null );

            nutrientM.recycle();
        }
    }

}
